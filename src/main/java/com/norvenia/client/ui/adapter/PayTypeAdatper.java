/*
 * Lists payment methods with an icon, a name, an optional description and a selected mark, showing
 * only the first four unless expanded. The icon and description are chosen by comparing the
 * method's id with the TYPE_ constants.
 */
package com.norvenia.client.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvenia.client.R;
import com.norvenia.client.mode.PayMethod;

import java.util.List;

public class PayTypeAdatper extends CommonAdapter<PayMethod> {
    /**
     * False when built with the two-argument constructor. setExpanded does not itself request a
     * redraw.
     */
    private boolean expanded;

    /**
     * Compared with PayMethod.getId() in getView to pick the icon; an id matching none of them
     * leaves the icon background unchanged.
     */
    public static final int TYPE_DEFAULT = 1;
    public static final int TYPE_BALANCE = 2;

    public static final int TYPE_ALIPAY = 5;

    public static final int TYPE_BANK_CARD = 9;

    public static final int TYPE_WECHAT = 11;

    public static final int TYPE_SHIPPER = 31;
    public static final int TYPE_CONSIGNEE = 32;


    public PayTypeAdatper(Context context, List<PayMethod> items, boolean expanded) {
        super(context, items);
        this.expanded = expanded;

    }

    public PayTypeAdatper(Context context, List<PayMethod> items) {
        super(context, items);
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public int getCount() {
        //没有数据
        if(items == null) {
            return 0;
        }else if(items.size() <= 4) {
            return items.size();
        }else {
            if(expanded) {
                return items.size();
            }else {
                return 4;
            }
        }
    }


    @Override
    public View getView(int position, View parent, ViewGroup container) {
        CommonViewHolder holder = CommonViewHolder.obtain(context, parent, container, R.layout.item_pay_type, position);
        PayMethod pm = items.get(position);
        ImageView img = (ImageView) holder.findView(R.id.iv);
        TextView tv_payTypeDesc = (TextView) holder.findView(R.id.tv_payTypeDesc);
        String payTypeDesc = pm.getDescription();
        // Visibility follows whether a description exists, but its text is set only for Alipay,
        // bank card and WeChat; shipper and consignee hide it again below.
        if (payTypeDesc != null && !payTypeDesc.equals("")) {
            tv_payTypeDesc.setVisibility(View.VISIBLE);
        } else {
            tv_payTypeDesc.setVisibility(View.GONE);
        }
        switch (pm.getId()) {
            // The default type shows no icon.
            case TYPE_DEFAULT:
                img.setBackgroundResource(0);
                break;
            case TYPE_BALANCE:
                img.setBackgroundResource(R.drawable.zhifu_icon_yuejie);
                break;
            case TYPE_ALIPAY:
                img.setBackgroundResource(R.drawable.zhifu_icon_zhifubao);
                tv_payTypeDesc.setText(payTypeDesc);
                break;
            case TYPE_BANK_CARD:
                img.setBackgroundResource(R.drawable.zhifuzk_icon_yhkzf);
                tv_payTypeDesc.setText(payTypeDesc);
                break;
            case TYPE_WECHAT:
                img.setBackgroundResource(R.drawable.zhifu_icon_weixin);
                tv_payTypeDesc.setText(payTypeDesc);
                break;

            case TYPE_SHIPPER:
                img.setBackgroundResource(R.drawable.zhifu_shipper);
                tv_payTypeDesc.setVisibility(View.GONE);
                break;
            case TYPE_CONSIGNEE:
                img.setBackgroundResource(R.drawable.zhifu_consignee);
                tv_payTypeDesc.setVisibility(View.GONE);
                break;
        }
        ImageView checkImg = (ImageView) holder.findView(R.id.cb_select);
        // The check image reflects PayMethod.isSelected; the adapter itself never changes the
        // selection.
        if (pm.isSelected()) {
            checkImg.setBackgroundResource(R.drawable.zhifu_pay_type_selected);
        } else {
            checkImg.setBackgroundResource(R.drawable.zhifu_pay_type_nor);
        }
        holder.setText(R.id.tv_payType, pm.getName());
        return holder.getRoot();
    }

}

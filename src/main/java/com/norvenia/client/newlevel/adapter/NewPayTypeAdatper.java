/*
 * Lists the payment methods of an order. Each row shows a name, an icon chosen by the method id,
 * an optional description and a selected or unselected mark. With more than four methods, only the
 * first four rows are reported unless expanded is set through the constructor or setExpanded.
 * Selection is read from each bean's own flag, and this adapter never changes that flag.
 */
package com.norvenia.client.newlevel.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvenia.client.R;
import com.norvenia.client.newlevel.beans.OrderInfoBean;
import com.norvenia.client.ui.adapter.CommonAdapter;
import com.norvenia.client.ui.adapter.CommonViewHolder;

import java.util.List;

public class NewPayTypeAdatper extends CommonAdapter<OrderInfoBean.PayMethodBean>{

    /**
     * 余额
     */
    public static final int TYPE_BALANCE = 1;
    public static final int TYPE_YUEJIE = 2;
    /**
     * 支付宝
     */
    public static final int TYPE_ALIPAY = 5;
    /**
     * 银行卡支付
     */
    public static final int TYPE_BANK_CARD = 9;
    /**
     * 微信支付
     */
    public static final int TYPE_WECHAT = 11;
    /**
     * 货主支付
     */
    public static final int TYPE_SHIPPER = 31;
    /**
     * 收货方支付
     */
    public static final int TYPE_CONSIGNEE = 32;

    /**
     * Only read by getCount when there are more than four items. Setting it does not call
     * notifyDataSetChanged, so the row count changes on the next redraw.
     */
    private boolean expanded;

    public NewPayTypeAdatper(Context context, List<OrderInfoBean.PayMethodBean> items) {
        super(context, items);
    }

    public NewPayTypeAdatper(Context context, List<OrderInfoBean.PayMethodBean> items, boolean expanded) {
        super(context, items);
        this.expanded = expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public int getCount() {
        if (items == null)
            return 0;
        // For example, 6 methods give 4 rows when folded and 6 when expanded. 3 methods give 3
        // either way, and a null list gives 0.
        if (items.size() <= 4)
            return items.size();
        else
            return expanded ? items.size() : 4;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The holder reuses convertView when it can. Each branch below therefore sets every view
        // it touches, or a recycled row would show values from another method.
        CommonViewHolder vh = CommonViewHolder.obtain(context, convertView, parent, R.layout.item_pay_type, position);
        OrderInfoBean.PayMethodBean payType = items.get(position);

        ImageView iv = (ImageView) vh.findView(R.id.iv);
        TextView tvPayTypeDesc = (TextView) vh.findView(R.id.tv_payTypeDesc);
        String payTypeDesc = payType.getDescription();
        if (payTypeDesc != null && !payTypeDesc.equals(""))
            tvPayTypeDesc.setVisibility(View.VISIBLE);


        // The bean's name is set first. The balance case then overwrites it with a fixed label
        // followed by the balance amount in parentheses.
        vh.setText(R.id.tv_payType, payType.getName());
        // Ids 1, 2, 5, 9 and 11 pick a specific icon and show the description only when it is
        // non-empty. Ids 31 and 32 always hide the description. Any other id clears the icon and
        // follows the same non-empty rule for the description.
        switch (payType.getId()) {
            case TYPE_BALANCE:
                vh.setText(R.id.tv_payType, "余额 (" + payType.getBalance() + "元)");
                iv.setBackgroundResource(R.drawable.icon_balance_pay);
                tvPayTypeDesc.setText(payTypeDesc);
                if (TextUtils.isEmpty(payTypeDesc)) {
                    tvPayTypeDesc.setVisibility(View.GONE);
                } else {
                    tvPayTypeDesc.setVisibility(View.VISIBLE);
                }

                break;
            case TYPE_YUEJIE:
                iv.setBackgroundResource(R.drawable.zhifu_icon_yuejie);
                tvPayTypeDesc.setText(payTypeDesc);
                if (TextUtils.isEmpty(payTypeDesc)) {
                    tvPayTypeDesc.setVisibility(View.GONE);
                } else {
                    tvPayTypeDesc.setVisibility(View.VISIBLE);
                }
                break;
            case TYPE_ALIPAY:
                iv.setBackgroundResource(R.drawable.icon_aliapy);
                tvPayTypeDesc.setText(payTypeDesc);
                if (TextUtils.isEmpty(payTypeDesc)) {
                    tvPayTypeDesc.setVisibility(View.GONE);
                } else {
                    tvPayTypeDesc.setVisibility(View.VISIBLE);
                }
                break;
            case TYPE_BANK_CARD:
                iv.setBackgroundResource(R.drawable.zhifuzk_icon_yhkzf);
                tvPayTypeDesc.setText(payTypeDesc);
                if (TextUtils.isEmpty(payTypeDesc)) {
                    tvPayTypeDesc.setVisibility(View.GONE);
                } else {
                    tvPayTypeDesc.setVisibility(View.VISIBLE);
                }
                break;
            case TYPE_WECHAT:
                iv.setBackgroundResource(R.drawable.icon_weixin_pay);
                tvPayTypeDesc.setText(payTypeDesc);
                if (TextUtils.isEmpty(payTypeDesc)) {
                    tvPayTypeDesc.setVisibility(View.GONE);
                } else {
                    tvPayTypeDesc.setVisibility(View.VISIBLE);
                }
                break;
            case TYPE_SHIPPER:
                iv.setBackgroundResource(R.drawable.zhifu_shipper);
                tvPayTypeDesc.setVisibility(View.GONE);
                break;
            case TYPE_CONSIGNEE:
                iv.setBackgroundResource(R.drawable.zhifu_consignee);
                tvPayTypeDesc.setVisibility(View.GONE);
                break;
            default:
                // Resource 0 removes any icon a recycled row still carried.
                iv.setBackgroundResource(0);
                tvPayTypeDesc.setText(payTypeDesc);
                tvPayTypeDesc.setVisibility(TextUtils.isEmpty(payTypeDesc) ? View.GONE : View.VISIBLE);
                break;
        }

        ImageView cbSelected = (ImageView) vh.findView(R.id.cb_select);
        // The mark follows the bean's selected flag, so a selection made elsewhere shows only
        // after the list is redrawn.
        if (payType.isSelected()) {
            cbSelected.setBackgroundResource(R.drawable.icon_pay_type_selected);
        } else {
            cbSelected.setBackgroundResource(R.drawable.icon_pay_type_unselected);
        }

        // The root view is returned so the list can hand it back later as convertView for reuse.
        return vh.getRoot();
    }
}

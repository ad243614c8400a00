/*
 * Renders Discount items into item_disount rows, recycled through CommonViewHolder, in one of
 * three modes fixed at construction. Each row is first styled by its order type. It then shows
 * either a scaled price with the discount label or the raw price with the money label. Last, the
 * mode may override the background, text colors and marks. Most styling is written again on every
 * call, which is why the order-type styling and mark visibility come before the mode checks.
 */
package com.norvenia.client.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvenia.client.R;
import com.norvenia.client.mode.Discount;

import java.text.DecimalFormat;
import java.util.List;

public class SelectDiscountListAdapter extends CommonAdapter<Discount> {

    //所有优惠券默认显示
    public static final int MODE_DEFAULT = 0;
    //用于展示选取的优惠券
    public static final int MODE_SELECTED = 1;
    //展示所有不可用的
    public static final int MODE_UNUSABLE = 2;

    //表示当前的展示模式：0默认,1选取,2不可使用
    private int mode;


    /**
     * 适配器构造函数
     */
    public SelectDiscountListAdapter(Context context, List<Discount> mDatas,int mode) {
        super(context, mDatas);
        // Any value other than the three MODE_ constants matches no branch in getView, leaving
        // only the order-type styling.
        this.mode=mode;
    }

    /**
     * 根据是否可用设置文本控件字体颜色，不可用时设为浅灰
     */
    private void setTextColors(final CommonViewHolder holder, boolean enable) {
        // Called in every mode branch so a recycled row never keeps the grey or normal colors of
        // its last item. tv_couponType is not covered here and is colored separately.
        holder.setTextColor(R.id.tv_discountDescription,
                context.getResources().getColor(enable ? R.color.text_sub : R.color.deap_line));
        holder.setTextColor(R.id.tv_validTimeDesc, context.getResources().getColor(enable ? R.color.text_main : R.color.deap_line));
        holder.setTextColor(R.id.tv_discountName, context.getResources().getColor(enable ? R.color.text_important : R.color.deap_line));
        holder.setTextColor(R.id.tv_money_label, context.getResources().getColor(enable ? R.color.text_important : R.color.deap_line));
        holder.setTextColor(R.id.tv_discount_label, context.getResources().getColor(enable ? R.color.text_important : R.color.deap_line));
        holder.setTextColor(R.id.moneyOrCoupon, context.getResources().getColor(enable ? R.color.text_important : R.color.deap_line));
    }

    /**
     * 判断前一个优惠券可否使用
     */
    private boolean isPreviousEnabled(int position) {
        // Position 0 has no predecessor and counts as enabled, so a disabled first item still gets
        // the label.
        if (position == 0) {
            return true;
        }
        Discount previousDiscont = items.get(position - 1);
        // Only an isEnabled value of 1 counts as enabled; any other value, not just 0, returns
        // false.
        if (previousDiscont.getIsEnabled() == 1) {
            return true;
        } else {
            return false;
        }
    }



    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CommonViewHolder holder=  CommonViewHolder.obtain(context,convertView,parent,R.layout.item_disount, position);
        View view =  holder.getRoot();
        View fisrtMargin =view.findViewById(R.id.first_margin);
        // Top spacing appears only above the first row and is hidden when a recycled view lands
        // elsewhere.
        fisrtMargin.setVisibility(position==0?View.VISIBLE:View.GONE);
        Discount discount= items.get(position);
        TextView tv_discountName=  holder.findView(R.id.tv_discountName);
        TextView tv_couponType = holder.findView(R.id.tv_couponType);
        TextView tv_discountDescription=  holder.findView(R.id.tv_discountDescription);
        TextView tv_validTimeDesc=  holder.findView(R.id.tv_validTimeDesc);
        ImageView iv_canUseMark = holder.findView(R.id.iv_canUseMark);
        TextView tv_money_label=  holder.findView(R.id.tv_money_label);
        TextView tv_discount_label=  holder.findView(R.id.tv_discount_label);
        TextView moneyOrCoupon=  holder.findView(R.id.moneyOrCoupon);

        tv_discountDescription.setText(discount.getDesc());
        tv_validTimeDesc.setText(discount.getValidTimeDesc());
        tv_discountName.setText(discount.getTitle());

        // The two named order types get their own color, badge and card background. Anything else,
        // including null, falls to the common style, and the mode branches below may then override
        // the background.
        if ("货运券".equals(discount.getOrderType())) {
            tv_couponType.setTextColor(context.getResources().getColor(R.color.discount_freight_text));
            tv_couponType.setBackgroundResource(R.drawable.discount_freight_round);
            holder.findView(R.id.rl_root).setBackgroundResource(R.drawable.coupon_bg_huoyun);
        } else if ("搬家券".equals(discount.getOrderType())) {
            tv_couponType.setTextColor(context.getResources().getColor(R.color.discount_movehouse_text));
            tv_couponType.setBackgroundResource(R.drawable.discount_movehouse_round);
            holder.findView(R.id.rl_root).setBackgroundResource(R.drawable.coupon_bg_banjia);
        } else {
            tv_couponType.setTextColor(context.getResources().getColor(R.color.discount_common_text));
            tv_couponType.setBackgroundResource(R.drawable.discout_common_round);
            holder.findView(R.id.rl_root).setBackgroundResource(R.drawable.coupon_bg_tongyong);
        }
        tv_couponType.setText(discount.getOrderType());
        String coupon_type=discount.getCouponsType();
        // getCouponsType must not be null here, as equals is called on it.
        if (coupon_type.equals("10")) {
            tv_money_label.setVisibility(View.GONE);
            tv_discount_label.setVisibility(View.VISIBLE);
            // The price must parse as a float or NumberFormatException escapes getView. It is
            // multiplied by 10 and printed with at most two decimals, e.g. "0.85" gives 8.5 and
            // "0.123" gives 1.23.
            float price = Float.parseFloat(discount.getPrice());
            DecimalFormat df = new DecimalFormat("#.##");
            moneyOrCoupon.setText(df.format(price * 10));

        } else {
            tv_discount_label.setVisibility(View.GONE);
            tv_money_label.setVisibility(View.VISIBLE);
            moneyOrCoupon.setText(discount.getPrice());
        }


        iv_canUseMark.setVisibility(View.GONE);

        if (mode==MODE_SELECTED) {//当前需要可用的
            setTextColors(holder, true);
        } else if (mode==MODE_UNUSABLE) {//所有不可用优惠券
            holder.findView(R.id.rl_root).setBackgroundResource(R.drawable.coupon_bg_disenable);
            tv_couponType.setBackgroundResource(R.drawable.discount_cannot_use);
            holder.setTextColor(R.id.tv_couponType,
                    context.getResources().getColor(R.color.deap_line));
            setTextColors(holder, false);
            iv_canUseMark.setVisibility(View.VISIBLE);
            String status = discount.getStatus();
            // Status "1" picks the yishiyong icon; every other status, including null, picks
            // yiguoqi.
            if ("1".equals(status)) {
                iv_canUseMark.setImageResource(R.drawable.coupon_icon_yishiyong);
            } else {
                iv_canUseMark.setImageResource(R.drawable.coupon_icon_yiguoqi);
            }

        } else if (mode==MODE_DEFAULT) {//选择使用的优惠券
            // Only a value of exactly 0 greys the card here, while setTextColors below treats
            // every non-zero value as enabled.
            if (discount.getIsEnabled() == 0) {
                holder.findView(R.id.rl_root).setBackgroundResource(R.drawable.coupon_bg_disenable);
                holder.setTextColor(R.id.tv_couponType,
                        context.getResources().getColor(R.color.deap_line));
                  tv_couponType.setBackgroundResource(R.drawable.discount_cannot_use);
            }
            setTextColors(holder, discount.getIsEnabled() == 0 ? false : true);
            // The cannot_use_label shows on a disabled item whose predecessor is enabled or
            // absent, marking where disabled items begin. For example, isEnabled flags 1,1,0,0
            // show it on position 2 only.
            if (discount.getIsEnabled() == 0 && isPreviousEnabled(position)) {
                holder.findView(R.id.cannot_use_label).setVisibility(View.VISIBLE);
            } else {
                holder.findView(R.id.cannot_use_label).setVisibility(View.GONE);
            }
        }

        return holder.getRoot();


    }
}

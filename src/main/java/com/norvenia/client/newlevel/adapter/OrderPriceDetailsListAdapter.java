/*
 * Shows each bill entry as a name and amount row. BaseQuickAdapter holds the data and calls
 * convert once per row; the layout id is assigned to the base-class field right after super.
 */
package com.norvenia.client.newlevel.adapter;

import android.support.annotation.Nullable;

import com.norvenia.client.R;
import com.norvenia.client.newlevel.beans.OrderInfoBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 费用详情adapter
 */

public class OrderPriceDetailsListAdapter extends BaseQuickAdapter<OrderInfoBean.BillinfoBean, BaseViewHolder> {


    public OrderPriceDetailsListAdapter(@Nullable List<OrderInfoBean.BillinfoBean> data) {
        super(data);
        mLayoutResId = R.layout.order_price_details_item;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderInfoBean.BillinfoBean item) {
        helper.setText(R.id.tv_name,item.getBillName());
        helper.setText(R.id.tv_value,item.getBillMount());
        // The divider is hidden only on the last row. With 3 entries, rows 0 and 1 show it.
        helper.setVisible(R.id.view_line,helper.getAdapterPosition() != getItemCount() - 1);
    }
}

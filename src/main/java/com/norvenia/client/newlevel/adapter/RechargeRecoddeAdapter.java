/*
 * Lists recharge records under sticky month headers. StickyRecyclerHeadersAdapter groups adjacent
 * rows whose getHeaderId values match and draws one header per group. convert hides the top
 * divider on the first row of each group, using the same month key. Record times are seconds,
 * converted to milliseconds with 1000L, and rows must be sorted so that records from the same
 * month sit next to each other.
 */
package com.norvenia.client.newlevel.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvenia.client.R;
import com.norvenia.client.newlevel.beans.RechargeRecordBean;
import com.norvenia.client.newlevel.utils.AndroidUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 充值记录adapter
 */

public class RechargeRecoddeAdapter extends BaseQuickAdapter<RechargeRecordBean.RechargeRecordItemBean, BaseViewHolder> implements StickyRecyclerHeadersAdapter<RechargeRecoddeAdapter.Holder> {


    public RechargeRecoddeAdapter(@Nullable List<RechargeRecordBean.RechargeRecordItemBean> data) {
        super(data);
        mLayoutResId = R.layout.recharge_record_item;
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeRecordBean.RechargeRecordItemBean item) {
        int position = helper.getAdapterPosition();
        // The first row has no row before it, so its divider is always hidden.
        if (position == 0) {
            helper.setVisible(R.id.view_line1, false);

        } else if (position > 0) {
            // A key different from the previous row marks a new month group. A 3 May record after
            // a 28 April record hides the line, because a header sits between them.
            if (monthKeyMillis(getItem(position - 1)) != monthKeyMillis(item)) {
                helper.setVisible(R.id.view_line1, false);
            } else {
                helper.setVisible(R.id.view_line1, true);
            }
        }


        helper.setText(R.id.tv_1, "账户充值");
        // Multiplying by 1000L keeps the product a long even if getTime returns an int.
        helper.setText(R.id.tv_2, AndroidUtils.formatDateTime(new Date(item.getTime() * 1000L)));
        helper.setText(R.id.tv_3, "+" + item.getAmount() + "元");
    }


    @Override
    public long getHeaderId(int position) {
        // Records from the same month share a key, so they share one sticky header.
        return monthKeyMillis(getItem(position));
    }

    @Override
    public Holder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.date_header, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindHeaderViewHolder(Holder holder, int position) {
        Calendar date = Calendar.getInstance();
        date.setTimeInMillis(getItem(position).getTime() * 1000L);
        // Calendar.MONTH counts from 0, hence the +1: a MONTH value of 2 prints "3月/" followed by
        // the year.
        holder.tvDate.setText((date.get(Calendar.MONTH) + 1) + "月/" + date.get(Calendar.YEAR));
    }

    /**
     * The result is a month key. Setting DAY_OF_MONTH to 0 rolls back to the
     * last day of the previous month at 00:00:00, e.g. any time on 15 March becomes the last day
     * of February. Milliseconds are already 0 because the input is whole seconds.
     */
    private long monthKeyMillis(RechargeRecordBean.RechargeRecordItemBean item) {
        Calendar date = Calendar.getInstance();
        date.setTimeInMillis(item.getTime() * 1000L);
        date.set(Calendar.DAY_OF_MONTH, 0);
        date.set(Calendar.HOUR_OF_DAY, 0);
        date.set(Calendar.MINUTE, 0);
        date.set(Calendar.SECOND, 0);
        // Both Date.getTime and Calendar return the same epoch milliseconds; the result is
        // compared only for equality and never displayed.
        return date.getTime().getTime();
    }

    class Holder extends RecyclerView.ViewHolder {
        TextView tvDate;

        public Holder(View view) {
            super(view);
            tvDate = (TextView) view.findViewById(R.id.tv_date);
        }
    }
}

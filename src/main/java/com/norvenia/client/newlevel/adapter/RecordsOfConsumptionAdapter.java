/*
 * Renders consumption records in a RecyclerView under sticky month headers. Each record's time
 * field is in seconds, so every use multiplies it by 1000L before passing it to Calendar or Date.
 * The sticky-header adapter calls getHeaderId for a month key from monthKeyMillis at each
 * position. For each new key it builds a header with onCreateHeaderViewHolder and fills it with
 * onBindHeaderViewHolder. convert uses the same key to hide the divider on the first row of each
 * month.
 */
package com.norvenia.client.newlevel.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvenia.client.R;
import com.norvenia.client.newlevel.beans.RecordsOfConsumptionBean;
import com.norvenia.client.newlevel.utils.AndroidUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Lists consumption records. Consecutive items with the same month key from monthKeyMillis share
 * one sticky header.
 */
public class RecordsOfConsumptionAdapter extends BaseQuickAdapter<RecordsOfConsumptionBean.RecordsOfConsumptionItemBean, BaseViewHolder> implements StickyRecyclerHeadersAdapter<RecordsOfConsumptionAdapter.Holder> {

    public RecordsOfConsumptionAdapter(@Nullable List<RecordsOfConsumptionBean.RecordsOfConsumptionItemBean> data) {
        super(data);
        // Every row is inflated from records_of_consumption_item through the inherited layout
        // field.
        mLayoutResId = R.layout.records_of_consumption_item;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordsOfConsumptionBean.RecordsOfConsumptionItemBean item) {
        int adapterPosition = helper.getAdapterPosition();
        // The divider view_line1 is hidden on the first row and on any row whose month key differs
        // from the row above, so it only separates rows inside one month. A NO_POSITION value of
        // -1 matches neither branch and leaves the view as it was.
        if (adapterPosition == 0) {
            helper.setVisible(R.id.view_line1, false);
        } else if (adapterPosition > 0) {
            if (monthKeyMillis(getItem(adapterPosition - 1)) != monthKeyMillis(item)) {
                helper.setVisible(R.id.view_line1, false);
            } else {
                helper.setVisible(R.id.view_line1, true);
            }
        }
        helper.setText(R.id.tv_1, item.getType());
        // A refund flag of 1 shows the amount in green with a plus sign. Any other value shows it
        // in red with a minus sign, so an amount of 12.5 becomes "-12.5元".
        if (item.getRefund() == 1) {
            ((TextView) helper.getView(R.id.tv_3)).setTextColor(Color.parseColor("#20b92c"));
            helper.setText(R.id.tv_3, "+" + item.getAmount() + "元");
        } else {
            ((TextView) helper.getView(R.id.tv_3)).setTextColor(Color.parseColor("#ff6d6d"));
            helper.setText(R.id.tv_3, "-" + item.getAmount() + "元");
        }
        helper.setText(R.id.tv_2, AndroidUtils.formatDateTime(new Date(item.getTime() * 1000L)));
        helper.setText(R.id.tv_4, "订单号:" + item.getOrderid());
    }


    /**
     * Adjacent positions with equal ids share one header, so records from one month share a header
     * only when they sit next to each other in the list.
     */
    @Override
    public long getHeaderId(int position) {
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
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(getItem(position).getTime() * 1000L);
        // Calendar.MONTH is zero-based, hence the + 1. The default time zone is used here, the
        // same one monthKeyMillis uses.
        holder.dateText.setText((calendar.get(Calendar.MONTH) + 1) + "月/" + calendar.get(Calendar.YEAR));
    }


    class Holder extends RecyclerView.ViewHolder {
        TextView dateText;

        public Holder(View itemView) {
            super(itemView);
            dateText = (TextView) itemView.findViewById(R.id.tv_date);
        }
    }

    /**
     * Setting DATE to 0 makes the lenient Calendar roll back to the last day of the previous
     * month, so every time within one month maps to the same midnight value, and that value
     * differs for each month. Milliseconds are not cleared, but they are already zero because the
     * input is whole seconds times 1000.
     */
    private long monthKeyMillis(RecordsOfConsumptionBean.RecordsOfConsumptionItemBean group) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(group.getTime() * 1000L);
        calendar.set(Calendar.DATE, 0);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        return calendar.getTime().getTime();
    }
}

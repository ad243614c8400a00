/*
 * Binds each feedback record to one row of a BaseQuickAdapter list, filling its type, status,
 * content and creation time, and picks a background for the status label from the exact status
 * string.
 */
package com.norvenia.client.newlevel.adapter;

import android.support.annotation.Nullable;

import com.norvenia.client.R;
import com.norvenia.client.newlevel.beans.FeedbackItemBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class FeedbacksAdapter extends BaseQuickAdapter<FeedbackItemBean, BaseViewHolder> {

    public FeedbacksAdapter(@Nullable List<FeedbackItemBean> data) {
        super(data);
        // The layout is put into the base field after super(data), so every row inflates this one
        // layout.
        mLayoutResId = R.layout.adapter_feedback;
    }


    @Override
    protected void convert(BaseViewHolder holder, FeedbackItemBean item) {
        holder.setText(R.id.tv_type, item.getType());
        holder.setText(R.id.tv_status, item.getState());
        // Only two fixed status strings get a rounded background. Any other value sets resource 0,
        // which clears the background so a recycled row drops the one it had before.
        switch (item.getState()) {
            case "\u5df2\u63a5\u53d7":
                holder.setBackgroundRes(R.id.tv_status, R.drawable.bg_round_bg5);
                break;
            case "\u5df2\u5904\u7406":
                holder.setBackgroundRes(R.id.tv_status, R.drawable.bg_round_bg6);
                break;
            default:
                holder.setBackgroundRes(R.id.tv_status, 0);
                break;
        }
        holder.setText(R.id.tv_content, item.getContent());
        holder.setText(R.id.tv_time, item.getCreateTime());
    }
}

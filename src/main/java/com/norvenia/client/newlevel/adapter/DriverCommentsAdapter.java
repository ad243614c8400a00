/*
 * Binds driver comments into rows showing the comment time, a star rating and the comment text,
 * each taken directly from a DriverCommitItemBean.
 */
package com.norvenia.client.newlevel.adapter;

import android.support.annotation.Nullable;

import com.norvenia.client.R;
import com.norvenia.client.newlevel.beans.DriverCommitItemBean;
import com.norvenia.client.ui.view.MyRatingBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DriverCommentsAdapter extends BaseQuickAdapter<DriverCommitItemBean ,BaseViewHolder > {

    public DriverCommentsAdapter(@Nullable List<DriverCommitItemBean> data) {
        super(data);
        mLayoutResId = R.layout.driver_comment_item;
    }

    @Override
    protected void convert(BaseViewHolder helper, DriverCommitItemBean item) {
        // The rating bar below takes getStat as its count, so the number of stars drawn follows
        // the stat value.
        helper.setText(R.id.tv_time,item.getTime());
        ((MyRatingBar)helper.getView(R.id.rating_bar)).setCountNum(item.getStat());
        helper.setText(R.id.tv_comment,item.getContent());
    }
}

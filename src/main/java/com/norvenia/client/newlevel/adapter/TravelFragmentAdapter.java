/*
 * Binds each travel item's title and content strings into the two text views of
 * travel_fragment_item, with no other per-row logic.
 */
package com.norvenia.client.newlevel.adapter;

import android.support.annotation.Nullable;

import com.norvenia.client.R;
import com.norvenia.client.newlevel.beans.TravelItemBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TravelFragmentAdapter extends BaseQuickAdapter<TravelItemBean, BaseViewHolder> {

    public TravelFragmentAdapter(@Nullable List<TravelItemBean> data) {
        super(data);
        // The row layout is given through the inherited mLayoutResId field rather than through the
        // constructor argument.
        mLayoutResId = R.layout.travel_fragment_item;
    }

    @Override
    protected void convert(BaseViewHolder helper, TravelItemBean item) {
        helper.setText(R.id.tv_travel_item_title, item.getTitle());
        helper.setText(R.id.tv_travel_item_content, item.getContent());
    }
}

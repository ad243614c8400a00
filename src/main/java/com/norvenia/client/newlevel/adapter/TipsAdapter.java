/*
 * Shows tip amounts as selectable chips with 元 appended to each value. The selected item gets a
 * blue background with white text, and every other item gets a pale background with grey text.
 */
package com.norvenia.client.newlevel.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.norvenia.client.R;
import com.norvenia.client.newlevel.beans.TipItemBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TipsAdapter extends BaseQuickAdapter<TipItemBean, BaseViewHolder> {

    public TipsAdapter(@Nullable List<TipItemBean> data) {
        super(data);
        mLayoutResId = R.layout.tip_item;
    }

    @Override
    protected void convert(BaseViewHolder helper, TipItemBean item) {
        helper.setText(R.id.tv_tip, item.getTip() + "元");
        // Selection state is read only from the bean, so a row repaints only after its item
        // changes and the adapter rebinds that row.
        if (item.isSelected()) {
            helper.setBackgroundColor(R.id.ll_item, Color.parseColor("#44B0F9"));
            helper.setTextColor(R.id.tv_tip, Color.parseColor("#ffffff"));
        } else {
            helper.setBackgroundColor(R.id.ll_item, Color.parseColor("#E8F6FF"));
            helper.setTextColor(R.id.tv_tip, Color.parseColor("#666666"));
        }

    }
}

/*
 * Shows the city's driver tags as selectable chips: selected tags have a blue fill with white
 * text, and the others a pale blue fill with grey text. Selection is stored in each DriverTagBean,
 * so a change appears only after the item is bound again.
 */
package com.norvenia.client.newlevel.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import com.norvenia.client.R;
import com.norvenia.client.newlevel.beans.CityAttributeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DriverRemarksAdapter extends BaseQuickAdapter<CityAttributeBean.DriverTagBean,BaseViewHolder>{

    public DriverRemarksAdapter(@Nullable List<CityAttributeBean.DriverTagBean> data) {
        super(data);
        mLayoutResId = R.layout.driver_tag_item;
    }

    @Override
    protected void convert(BaseViewHolder helper, CityAttributeBean.DriverTagBean item) {
        helper.setText(R.id.tv_tag,item.getName());
        // Both branches set the background and the text color, so a recycled row never keeps the
        // previous item's selected look.
        if(item.isSelected()){
            helper.setBackgroundColor(R.id.ll_item, Color.parseColor("#44B0F9"));
            helper.setTextColor(R.id.tv_tag,Color.parseColor("#ffffff"));
        }else {
            helper.setBackgroundColor(R.id.ll_item,Color.parseColor("#E8F6FF"));
            helper.setTextColor(R.id.tv_tag,Color.parseColor("#666666"));
        }
    }
}

/*
 * Shows saved drivers with an avatar, a name, tags and a checkbox, and tracks which rows are
 * selected. The constructor reads the city attributes from the config store and maps
 * reserve-driver tag ids to names. convert uses that map to turn each driver's comma-separated tag
 * ids into labels. selectAll and deselectAll rewrite every item's checked flag and the shared
 * allChecked flag, then redraw. Unticking any single row clears allChecked and posts a type-3
 * event on the default EventBus.
 */
package com.norvenia.client.newlevel.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;

import client.bluerhino.cn.lib_image.imageutil.ImageLoad;

import co.lujun.androidtagview.TagContainerLayout;

import com.norvenia.client.R;
import com.norvenia.client.newlevel.beans.CityAttributeBean;
import com.norvenia.client.newlevel.beans.CollectedDriverBean;
import com.norvenia.client.newlevel.beans.CommonEventBean;
import com.norvenia.client.newlevel.utils.ConfigEnum;
import com.norvenia.client.newlevel.utils.ConfigUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyDriverListAdapter extends BaseQuickAdapter<CollectedDriverBean.DriverBean, BaseViewHolder> {

    /**
     * Set by selectAll and cleared by deselectAll or by unticking any row. While it is true,
     * convert ticks every checkbox no matter what the item's own flag holds.
     */
    private boolean allChecked = false;
    private CityAttributeBean cityAttribute;
    /**
     * Tag id to display name. It is filled once in the constructor and not rebuilt later.
     */
    private HashMap<Integer, String> tagNames = new HashMap<Integer, String>();

    public MyDriverListAdapter(Context context, @Nullable List<CollectedDriverBean.DriverBean> data) {
        super(data);
        mLayoutResId = R.layout.my_driver_list_item;
        cityAttribute = (CityAttributeBean) ConfigUtils.getInstance(context).get(ConfigEnum.CITY_ATTRIBUTE);
        if (cityAttribute.getReserveDriverTag() != null)
            for (CityAttributeBean.DriverTagBean item : cityAttribute.getReserveDriverTag()) {
                tagNames.put(item.getId(), item.getName());
            }
    }

    /**
     * 全选
     */
    public void selectAll() {
        allChecked = true;
        List<CollectedDriverBean.DriverBean> driverBeans = getData();
        for (CollectedDriverBean.DriverBean d : driverBeans) {
            d.setChecked(true);
        }
        notifyDataSetChanged();
    }

    /**
     * 全不选
     */
    public void deselectAll() {
        allChecked = false;
        List<CollectedDriverBean.DriverBean> driverBeans = getData();
        for (CollectedDriverBean.DriverBean d : driverBeans) {
            d.setChecked(false);
        }
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, final CollectedDriverBean.DriverBean driver) {
        ImageLoad.loadCircle(mContext, (ImageView) holder.getView(R.id.riv_driver_image), driver.getPicture());
        holder.setText(R.id.tv_driver_name, driver.getName());
        List<String> tagList = new ArrayList<String>();
        String tags = driver.getRemarkTag();
        if (!TextUtils.isEmpty(tags)) {
            // For example, a remark tag of "3,7" gives ids 3 and 7, and each is looked up in
            // tagNames. The free-text remark, if any, is added after these labels.
            String[] strings = tags.split(",");
            for (String string : strings) {
                tagList.add(tagNames.get(Integer.parseInt(string)));
            }
        }
        if (!TextUtils.isEmpty(driver.getRemark())) {
            tagList.add(driver.getRemark());
        }
        ((TagContainerLayout) holder.getView(R.id.tcl_tags)).setTags(tagList);
        holder.setText(R.id.tv_status, "在线");
        // The listener is attached before the checkbox state is restored below. So a restore that
        // changes the box also runs it, writing the state back into this bean.
        holder.setOnCheckedChangeListener(R.id.cb_item, new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                driver.setChecked(isChecked);
                // Only an untick acts here: it drops the select-all state and posts a
                // CommonEventBean of type 3 so subscribers can react. Ticking posts nothing.
                if (!isChecked) {
                    allChecked = false;
                    CommonEventBean bean = new CommonEventBean();
                    bean.setType(3);
                    EventBus.getDefault().post(bean);
                }
            }
        });
        if (allChecked)
            holder.setChecked(R.id.cb_item, true);
        else
            holder.setChecked(R.id.cb_item, driver.isChecked());

        // hide the divider on the last item
        if (holder.getAdapterPosition() == getItemCount() - 1) {
            holder.getView(R.id.view_line).setVisibility(View.INVISIBLE);
        }
        else {
            // Rows are recycled, so a view that was last earlier on must be made visible again
            // here.
            holder.getView(R.id.view_line).setVisibility(View.VISIBLE);
        }
    }
}

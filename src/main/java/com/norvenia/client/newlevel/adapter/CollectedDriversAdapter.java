/*
 * Binds the user's collected drivers into rows with avatar, name, car type, service count and a
 * set of tags. The constructor reads the city attribute config once to map tag ids to names. For
 * each driver, the comma-separated ids in remarkTag are looked up in that map, and the free-text
 * remark is added after them. Taps on the tags or on the cancel button do no work here; they post
 * CommonEventBean events of type 10 or 11 on the default EventBus, with the driver's data in the
 * bundle.
 */
package com.norvenia.client.newlevel.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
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

public class CollectedDriversAdapter extends BaseQuickAdapter<CollectedDriverBean.DriverBean,BaseViewHolder> {

    /**
     * Maps tag ids to display names; it is filled once from the city's reserve driver tags and
     * stays empty if the config lists none.
     */
    private HashMap<Integer ,String> tagNames = new HashMap<>();
    private CityAttributeBean attribute;

    public CollectedDriversAdapter(Context context,@Nullable List<CollectedDriverBean.DriverBean> data) {
        super(data);
        mLayoutResId = R.layout.collected_driver_list_item;
        // The CITY_ATTRIBUTE config entry must be present when the adapter is built, because
        // getReserveDriverTag is called on it straight away.
        attribute = (CityAttributeBean) ConfigUtils.getInstance(context).get(ConfigEnum.CITY_ATTRIBUTE);
        List<CityAttributeBean.DriverTagBean> driverTag = attribute.getReserveDriverTag();
        if(driverTag != null) {
            for (CityAttributeBean.DriverTagBean bean : driverTag) {
                tagNames.put(bean.getId(), bean.getName());
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, final CollectedDriverBean.DriverBean item) {
        ImageLoad.loadCircle(mContext,(ImageView) helper.getView(R.id.iv_head_icon),item.getPicture());
        helper.setText(R.id.tv_username,item.getName());
        helper.setText(R.id.tv_car_type,item.getCarName());
        // Reads "has served me N times", with N being the driver's order count.
        helper.setText(R.id.tv_service_times,"已为我服务"+item.getOrders()+"次");
        ArrayList<String> tags = new ArrayList<>();
        String remarkTag = item.getRemarkTag();
        if(!TextUtils.isEmpty(remarkTag)) {
            // For a remarkTag of "2,5" the tags become the names for ids 2 and 5. An id missing
            // from tagNames adds null, and a non-numeric piece makes parseInt throw
            // NumberFormatException.
            String[] remarkTagStrings = remarkTag.split(",");
            for (String string : remarkTagStrings) {
                tags.add(tagNames.get(Integer.parseInt(string)));
            }
        }

        // The remark is added after the mapped tags, so it is always the last tag shown.
        if(!TextUtils.isEmpty(item.getRemark())) {
            tags.add(item.getRemark());
        }

        TagContainerLayout tagContainerLayout = (TagContainerLayout) helper.getView(R.id.tcl_tags);

        if (!tags.isEmpty()) {
            // INVISIBLE rather than GONE keeps the space of both views, so the row height stays
            // the same whether the tags or the add-tips hint is showing.
            helper.getView(R.id.ll_add_tips_notification).setVisibility(View.INVISIBLE);
            tagContainerLayout.setVisibility(View.VISIBLE);
            tagContainerLayout.setTags(tags);
        } else {
            helper.getView(R.id.ll_add_tips_notification).setVisibility(View.VISIBLE);
            tagContainerLayout.setVisibility(View.INVISIBLE);
            // placeholder tag for the hidden tag container
            tags.add("a");
            tagContainerLayout.setTags(tags);
        }
        tagContainerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonEventBean commonEventBean = new CommonEventBean();
                commonEventBean.setType(10);
                // Values are turned into strings with "" +, so a null remark or remarkTag arrives
                // as the text "null".
                commonEventBean.getBundle().putString("did",""+item.getDid());
                commonEventBean.getBundle().putString("remark",""+item.getRemark());
                commonEventBean.getBundle().putString("remarkTag",""+item.getRemarkTag());
                EventBus.getDefault().post(commonEventBean);
            }
        });
        helper.getView(R.id.btn_cancel_collect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 11 carries only the driver id; removing the row is left to whoever handles
                // the event.
                CommonEventBean commonEventBean = new CommonEventBean();
                commonEventBean.setType(11);
                commonEventBean.getBundle().putString("did",""+item.getDid());
                EventBus.getDefault().post(commonEventBean);
            }
        });
    }
}

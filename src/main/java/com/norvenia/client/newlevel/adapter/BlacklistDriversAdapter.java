/*
 * Binds blacklisted drivers into rows showing a round avatar, the name and the car type, each with
 * a button that asks the server to take that driver off the blacklist. The request goes through
 * DataRequester.updateBlacklist. On success the adapter posts a CommonEventBean of type 14 on the
 * default EventBus, and on failure it shows a toast. The row itself is not removed here, so any
 * list refresh is left to whoever handles the event.
 */
package com.norvenia.client.newlevel.adapter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import client.bluerhino.cn.lib_image.imageutil.ImageLoad;

import com.norvenia.client.R;
import com.norvenia.client.newlevel.beans.CollectedDriverBean;
import com.norvenia.client.newlevel.beans.CommonEventBean;
import com.norvenia.client.newlevel.beans.JsonResultDataBaseBean;
import com.norvenia.client.newlevel.network.DataRequester;
import com.norvenia.client.newlevel.network.requester.HttpCallbackListener;
import com.norvenia.client.utils.CommonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BlacklistDriversAdapter extends BaseQuickAdapter<CollectedDriverBean.DriverBean,BaseViewHolder> {

    public BlacklistDriversAdapter(@Nullable List<CollectedDriverBean.DriverBean> data) {
        super(data);
        // Setting mLayoutResId after super gives BaseQuickAdapter the row layout it inflates for
        // each item.
        mLayoutResId = R.layout.blacklist_driver_list_item;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CollectedDriverBean.DriverBean item) {


        ImageLoad.loadCircle(mContext,(ImageView) helper.getView(R.id.iv_head_icon),item.getPicture());
        helper.setText(R.id.tv_username,item.getName());
        helper.setText(R.id.tv_car_type,item.getCarName());
        // A fresh listener is set on every bind, so a recycled row's button always acts on the
        // driver that row currently shows.
        helper.getView(R.id.btn_remove_from_blacklist).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.reportUmengEvent("Blacklist_remove");
                // The driver id is sent as a string built from getDid, together with the flag 1.
                DataRequester.getInstance(mContext).updateBlacklist(new HttpCallbackListener<JsonResultDataBaseBean<String>>() {
                    @Override
                    public void onSuccess(Bundle params, String action, JsonResultDataBaseBean<String> result) {
                        CommonEventBean commonEventBean = new CommonEventBean();
                        commonEventBean.setType(14);
                        EventBus.getDefault().post(commonEventBean);
                    }

                    @Override
                    public void onError(Bundle params, String action, int errorID, String errorCode, String msg, Exception e) {
                        // Toast reads "Operation failed, please try again later."
                        CommonUtils.showToast("操作失败，请稍后重试！");
                    }

                    @Override
                    public void onFinished(Bundle params, String action, boolean isSucc) {

                    }
                },""+item.getDid(),1);
            }
        });
    }
}

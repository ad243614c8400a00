/*
 * Binds recommended drivers into rows with avatar, name, car type and a reason line, plus a
 * collect button whose look follows the driver's favourite flag. Tapping the button sends the
 * driver id and the current flag to DataRequester.updateDriverBlockState. Success posts a
 * CommonEventBean of type 13 on the default EventBus, and failure shows a toast. The button is not
 * restyled on tap, so its look changes only when the row is bound again with a new favourite
 * value.
 */
package com.norvenia.client.newlevel.adapter;

import android.content.Context;
import android.graphics.Color;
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

public class CommendDriversAdapter extends BaseQuickAdapter<CollectedDriverBean.DriverBean, BaseViewHolder> {

    /**
     * Kept for DataRequester.getInstance in the click handler.
     */
    private Context context;

    public CommendDriversAdapter(Context context,@Nullable List<CollectedDriverBean.DriverBean> data) {
        super(data);
        this.context = context;
        mLayoutResId = R.layout.commend_driver_list_item;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CollectedDriverBean.DriverBean item) {
        ImageLoad.loadCircle(mContext, (ImageView) helper.getView(R.id.iv_head_icon), item.getPicture());
        helper.setText(R.id.tv_username, item.getName());
        helper.setText(R.id.tv_car_type, item.getCarName());
        // The service-times view is reused here to show the recommendation reason.
        helper.setText(R.id.tv_service_times, item.getReason());
        // Only a favourite value of 1 counts as collected, and the button then shows "collected"
        // in dark grey text; any other value shows "collect" in white text on the other
        // background.
        if (item.getFavourite() == 1) {
            helper.setBackgroundRes(R.id.btn_collect, R.drawable.shape_board3);
            helper.setTextColor(R.id.btn_collect, Color.parseColor("#333333"));
            helper.setText(R.id.btn_collect, "已收藏");
        } else {
            helper.setBackgroundRes(R.id.btn_collect, R.drawable.shape_board4);
            helper.setTextColor(R.id.btn_collect, Color.parseColor("#ffffff"));
            helper.setText(R.id.btn_collect, "收藏");
        }

        helper.getView(R.id.btn_collect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.reportUmengEvent("Personal_collectionbutton");
                // The flag sent is the item's favourite value as bound, not a toggled one.
                DataRequester.getInstance(context).updateDriverBlockState(new HttpCallbackListener<JsonResultDataBaseBean<String>>() {
                    @Override
                    public void onSuccess(Bundle params, String action, JsonResultDataBaseBean<String> result) {
                        CommonEventBean commonEventBean = new CommonEventBean();
                        commonEventBean.setType(13);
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
                }, "" + item.getDid(), item.getFavourite());
            }
        });
    }
}

package com.norvenia.client.newlevel.dialog;

import com.norvenia.client.newlevel.beans.CommonEventBean;

import org.greenrobot.eventbus.EventBus;

/**
 * 等待接单时的取消订单弹框: confirming posts a CommonEventBean of type 6, which makes the waiting
 * screen cancel the order.
 */
public class CancelOrder2Dialog extends CancelOrderDialog {

    public CancelOrder2Dialog() {
        setMessage("确定要取消订单吗？");
        setOnAction(new OnAction() {
            @Override
            public void onAction(int action) {
                if (action == ACTION_CONFIRM_CANCEL) {
                    CommonEventBean eventBean = new CommonEventBean();
                    eventBean.setType(6);
                    EventBus.getDefault().post(eventBean);
                }
            }
        });
    }
}

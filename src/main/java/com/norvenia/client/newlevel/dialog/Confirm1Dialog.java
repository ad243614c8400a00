package com.norvenia.client.newlevel.dialog;

import com.norvenia.client.R;
import com.norvenia.client.newlevel.beans.CommonEventBean;

import org.greenrobot.eventbus.EventBus;

/**
 * Asks before a collected driver is removed. Confirming posts a CommonEventBean of type 12 with
 * the driver's "did".
 */
public class Confirm1Dialog extends ConfirmDialog {

    private String did;

    @Override
    int message() {
        return R.string.views_uncollect_driver;
    }

    @Override
    void onConfirm() {
        CommonEventBean eventBean = new CommonEventBean();
        eventBean.setType(12);
        eventBean.getBundle().putString("did", did);
        EventBus.getDefault().post(eventBean);
    }

    public void setDid(String did) {
        this.did = did;
    }
}

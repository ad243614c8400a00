package com.norvenia.client.ui.dialog;

import android.app.Activity;
import android.view.View;

import client.bluerhino.cn.lib_pay.IPayMethodCallBack;

import com.norvenia.client.R;
import com.norvenia.client.utils.CommonUtils;
import com.norvenia.client.utils.PayUtil;

/**
 * Pay-way popup for topping up the balance: the popup of SelectPayWayPayDialog without the
 * balance row, each way handing the amount to PayUtil as a "recharge".
 */
public class SelectPayWayRechargeDialog {

    /**
     * A top-up has no order or trade number; its trade slot carries phoneNum, the account to
     * credit as typed (empty means the own account).
     */
    public static void show(final Activity activity, View root, final String money, final String phoneNum, final IPayMethodCallBack callBack) {
        SelectPayWayPayDialog.showPayWayDialogWithListener(activity, root, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.weixin:
                        if (CommonUtils.isWeixinInstalled(activity)) {
                            PayUtil.payByWeixin(activity, "recharge", null, phoneNum, money, callBack);
                        } else {
                            CommonUtils.showToast("请先安装微信客户端");
                        }
                        break;
                    case R.id.zhifubao:
                        PayUtil.payByAlipay(activity, "recharge", phoneNum, money, callBack);
                        break;
                    case R.id.yibao:
                        PayUtil.openPayWebView(activity, "recharge", phoneNum, money, callBack);
                        break;
                    default:
                        break;
                }
            }
        });
        // The balance cannot pay for its own top-up.
        SelectPayWayPayDialog.popupWindow.getContentView().findViewById(R.id.balance).setVisibility(View.GONE);
    }
}

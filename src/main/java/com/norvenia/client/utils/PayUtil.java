package com.norvenia.client.utils;

import android.app.Activity;

import com.norvenia.client.network.RequestController;
import com.norvenia.client.network.RequestParams;

import client.bluerhino.cn.lib_pay.IPayMethodCallBack;

/**
 * Payment entry points. The account balance pays through the server (code 1 when paid); WeChat,
 * Alipay and YeePay are billed outside this app, so they answer "not paid" (code 2).
 */
public class PayUtil {

    private static final int PAID = 1;
    private static final int NOT_PAID = 2;
    private static final String NOT_PAID_MSG = "支付未完成";

    /**
     * Pays an order.
     *
     * @param payWay     1 balance, 5 Alipay, 9 YeePay, 11 WeChat
     * @param useBalance 1 when the balance is used as well
     * @param payChannel 0 Alipay, 1 WeChat, 2 YeePay/balance, 3 other
     * @param ids        extra service ids or chosen driver ids, comma separated
     */
    public static void payOrder(Activity activity, String orderNum, String couponsId, int payWay, int useBalance,
                                int tip, int fromApp, int payChannel, String remark, String reserved, String ids,
                                final IPayMethodCallBack callBack) {
        if (payWay != 1) {
            callBack.callback(NOT_PAID, NOT_PAID_MSG);
            return;
        }
        RequestParams params = new RequestParams();
        params.put("orderNum", orderNum);
        params.put("couponsId", couponsId);
        params.putInt("payWay", payWay);
        params.putInt("useBalance", useBalance);
        params.putInt("tip", tip);
        params.putInt("fromApp", fromApp);
        params.putInt("payChannel", payChannel);
        if (remark != null) {
            params.put("remark", remark);
        }
        if (ids != null) {
            params.put("ids", ids);
        }
        RequestController.getInstance().requestEndpoint41(activity, new RequestController.OnResponse() {
            @Override
            public void onSuccessRespose(String response) {
                callBack.callback(PAID, "支付成功");
            }

            @Override
            public void onErrorResponse(int errorCode, String errorMessage) {
                callBack.callback(NOT_PAID, errorMessage);
            }
        }, params, "PayUtil");
    }

    public static void payByAlipay(Activity activity, String type, String tradeNum, String money,
                                   IPayMethodCallBack callBack) {
        callBack.callback(NOT_PAID, NOT_PAID_MSG);
    }

    public static void payByWeixin(Activity activity, String type, String prepayId, String tradeNum, String money,
                                   IPayMethodCallBack callBack) {
        callBack.callback(NOT_PAID, NOT_PAID_MSG);
    }

    /**
     * YeePay pays in its web page.
     */
    public static void openPayWebView(Activity activity, String type, String tradeNum, String money,
                                      IPayMethodCallBack callBack) {
        callBack.callback(NOT_PAID, NOT_PAID_MSG);
    }
}

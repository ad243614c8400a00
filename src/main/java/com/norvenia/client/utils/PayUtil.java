package com.norvenia.client.utils;

import android.app.Activity;

import client.bluerhino.cn.lib_pay.IPayMethodCallBack;

/**
 * Payment entry points. Paying through WeChat, Alipay, YeePay or the account balance is billed
 * outside this app, so every call answers "not paid" (code 2) and nothing is charged.
 */
public class PayUtil {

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
                                IPayMethodCallBack callBack) {
        callBack.callback(NOT_PAID, NOT_PAID_MSG);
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

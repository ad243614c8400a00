package com.norvenia.client.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.norvenia.client.eventbusmode.WeixinPayEvent;
import com.norvenia.client.network.BRURL;
import com.norvenia.client.network.RequestController;
import com.norvenia.client.network.RequestParams;
import com.norvenia.client.storage.StorageUserLoginInfo;
import com.norvenia.client.ui.activity.WebViewActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

import client.bluerhino.cn.lib_pay.IPayMethodCallBack;
import client.bluerhino.cn.lib_pay.pay_weixin.Constants;

/**
 * Payment entry points (code 1 paid, 2 not paid). The balance pays through the server. WeChat,
 * Alipay and YeePay pay the trade the server prepares: WeChat through the WeChat app (its answer
 * comes back as WeixinPayEvent), Alipay through its SDK, YeePay in its web page, where leaving the
 * page means not paid. type is "pay" (an order or another trade) or "recharge" (a top-up).
 */
public class PayUtil {

    private static final int PAID = 1;
    private static final int NOT_PAID = 2;
    private static final String NOT_PAID_MSG = "支付未完成";

    /** The callback waiting for WeChat's answer. */
    private final IPayMethodCallBack callBack;

    private PayUtil(IPayMethodCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Pays an order.
     *
     * @param payWay     1 balance, 5 Alipay, 9 YeePay, 11 WeChat
     * @param useBalance 1 when the balance is used as well
     * @param payChannel 0 Alipay, 1 WeChat, 2 YeePay/balance, 3 other
     * @param ids        extra service ids or chosen driver ids, comma separated
     */
    public static void payOrder(final Activity activity, String orderNum, String couponsId, final int payWay, int useBalance,
                                int tip, int fromApp, int payChannel, String remark, String reserved, String ids,
                                final IPayMethodCallBack callBack) {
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
        RequestController.getInstance().requestPrepayId(activity, new RequestController.OnResponse() {
            @Override
            public void onSuccessRespose(String response) {
                if (payWay == 1) {
                    callBack.callback(PAID, "支付成功");
                    return;
                }
                // The server prepared a trade of the sum still due for the other way.
                payTrade(activity, payWay, "pay", response, callBack);
            }

            @Override
            public void onErrorResponse(int errorCode, String errorMessage) {
                callBack.callback(NOT_PAID, errorMessage);
            }
        }, params, "PayUtil");
    }

    public static void payByAlipay(Activity activity, String type, String tradeNum, String money,
                                   IPayMethodCallBack callBack) {
        if ("recharge".equals(type)) {
            topUp(activity, 5, tradeNum, money, callBack);
        } else {
            alipay(activity, type, tradeNum, money, callBack);
        }
    }

    public static void payByWeixin(Activity activity, String type, String prepayId, String tradeNum, String money,
                                   IPayMethodCallBack callBack) {
        if ("recharge".equals(type)) {
            topUp(activity, 11, tradeNum, money, callBack);
        } else {
            weixin(activity, type, prepayId, tradeNum, money, callBack);
        }
    }

    /**
     * YeePay pays in its web page.
     */
    public static void openPayWebView(Activity activity, String type, String tradeNum, String money,
                                      IPayMethodCallBack callBack) {
        if ("recharge".equals(type)) {
            topUp(activity, 9, tradeNum, money, callBack);
        } else {
            yeePay(activity, type, tradeNum, money, callBack);
        }
    }

    /**
     * A top-up is a trade the server opens for the sum (phoneNum: the account to credit, empty for
     * the own one), then paid by the way chosen.
     */
    private static void topUp(final Activity activity, final int payWay, String phoneNum, String money,
                              final IPayMethodCallBack callBack) {
        RequestParams params = new RequestParams();
        params.put("money", money);
        params.putInt("payWay", payWay);
        if (!TextUtils.isEmpty(phoneNum)) {
            params.put("phone", phoneNum);
        }
        RequestController.getInstance().topUpMoney(activity, new RequestController.OnResponse() {
            @Override
            public void onSuccessRespose(String response) {
                payTrade(activity, payWay, "recharge", response, callBack);
            }

            @Override
            public void onErrorResponse(int errorCode, String errorMessage) {
                callBack.callback(NOT_PAID, errorMessage);
            }
        }, params, "PayUtil");
    }

    /** Pays the trade the server opened (its tradeNum, money and, for WeChat, prepayId) by the way chosen. */
    private static void payTrade(Activity activity, int payWay, String type, String response, IPayMethodCallBack callBack) {
        try {
            JSONObject trade = new JSONObject(response);
            String tradeNum = trade.getString("tradeNum");
            String money = trade.getString("money");
            if (payWay == 11) {
                weixin(activity, type, trade.optString("prepayId", null), tradeNum, money, callBack);
            } else if (payWay == 5) {
                alipay(activity, type, tradeNum, money, callBack);
            } else {
                yeePay(activity, type, tradeNum, money, callBack);
            }
        } catch (JSONException e) {
            callBack.callback(NOT_PAID, NOT_PAID_MSG);
        }
    }

    /** The server signs the WeChat pay request of the trade; the WeChat app pays it and answers through WXPayEntryActivity. */
    private static void weixin(final Activity activity, String type, String prepayId, String tradeNum, String money,
                               final IPayMethodCallBack callBack) {
        RequestParams params = new RequestParams();
        params.put("type", type);
        params.put("tradeNum", tradeNum);
        params.put("money", money);
        if (prepayId != null) {
            params.put("prepayId", prepayId);
        }
        RequestController.getInstance().requestWechatPayId(activity, new RequestController.OnResponse() {
            @Override
            public void onSuccessRespose(String response) {
                PayReq req = new PayReq();
                try {
                    JSONObject data = new JSONObject(response);
                    req.appId = Constants.APP_ID;
                    req.partnerId = data.getString("partnerid");
                    req.prepayId = data.getString("prepayid");
                    req.packageValue = data.getString("package");
                    req.nonceStr = data.getString("noncestr");
                    req.timeStamp = data.getString("timestamp");
                    req.sign = data.getString("sign");
                } catch (JSONException e) {
                    callBack.callback(NOT_PAID, NOT_PAID_MSG);
                    return;
                }
                IWXAPI api = WXAPIFactory.createWXAPI(activity, Constants.APP_ID);
                api.registerApp(Constants.APP_ID);
                PayUtil waiting = new PayUtil(callBack);
                EventBus.getDefault().register(waiting);
                if (!api.sendReq(req)) {
                    EventBus.getDefault().unregister(waiting);
                    callBack.callback(NOT_PAID, "微信支付未能发起，请确认已安装微信");
                }
            }

            @Override
            public void onErrorResponse(int errorCode, String errorMessage) {
                callBack.callback(NOT_PAID, errorMessage);
            }
        }, params, "PayUtil");
    }

    /** WeChat posts this only when it paid. */
    @Subscribe
    public void onEventMainThread(WeixinPayEvent event) {
        EventBus.getDefault().unregister(this);
        callBack.callback(PAID, "支付成功");
    }

    /** The Alipay SDK pays off the main thread; its answer comes back on it. */
    private static void alipay(final Activity activity, String type, String tradeNum, String money,
                               final IPayMethodCallBack callBack) {
        final String orderInfo = "out_trade_no=" + tradeNum + "&total_fee=" + money
                + "&subject=" + ("recharge".equals(type) ? "余额充值" : "订单支付") + "&notify_url=" + BRURL.aliPayBackUrl;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String memo = result.get("memo");
                        if ("9000".equals(result.get("resultStatus"))) {
                            callBack.callback(PAID, "支付成功");
                        } else {
                            callBack.callback(NOT_PAID, TextUtils.isEmpty(memo) ? NOT_PAID_MSG : memo);
                        }
                    }
                });
            }
        }).start();
    }

    /** The YeePay page of the trade; leaving it answers not paid, as the page itself never reports a payment. */
    private static void yeePay(final Activity activity, String type, String tradeNum, String money,
                               final IPayMethodCallBack callBack) {
        String url = "recharge".equals(type) ? String.format(BRURL.yipayTopUpUrl, tradeNum)
                : String.format(BRURL.payOrdersUrl, tradeNum, new StorageUserLoginInfo().getToken());
        final Application app = activity.getApplication();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityDestroyed(Activity a) {
                if (a instanceof WebViewActivity) {
                    app.unregisterActivityLifecycleCallbacks(this);
                    callBack.callback(NOT_PAID, "易宝支付未完成");
                }
            }

            @Override
            public void onActivityCreated(Activity a, Bundle bundle) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityResumed(Activity a) {
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle bundle) {
            }
        });
        WebViewActivity.startPay(activity, url);
    }
}

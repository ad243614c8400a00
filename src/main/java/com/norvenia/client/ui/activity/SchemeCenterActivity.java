/*
 * Routes a scheme string to a screen and then closes itself without setting any layout. The string
 * comes from the "action" extra or, failing that, from the intent data. An intent without a true
 * "noRestartTag" extra only calls MainActivity.restart and finishes, so the string is routed only
 * on a launch that carries the flag, such as one built by restartApp or startWebView. Routing
 * switches on the URI host and, for some hosts, on substrings of the query. Most targets are
 * opened only after StorageUserLoginInfo.requireLogin returns true.
 */
package com.norvenia.client.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import client.bluerhino.cn.lib_storage.JsonHelp;

import com.norvenia.client.mode.ShareInfoData;
import com.norvenia.client.newlevel.activity.MainActivity;
import com.norvenia.client.storage.StorageUserLoginInfo;
import com.norvenia.client.utils.LogUtils;

public class SchemeCenterActivity extends Activity {
    public static final String ACTION_EXTRA = "action";
    public static final String SHARE_EXTRA = "share";
    private static final String NO_RESTART_TAG = "noRestartTag";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // The extra takes precedence over the data URI, so an intent built by restartApp or
        // startWebView is routed by its extra even if it also carries data.
        String action = getIntent().getStringExtra(ACTION_EXTRA);
        if (action == null) {
            action = getIntent().getDataString();
        }
        // Neither source gave a string, so there is nothing to route.
        if (action == null) {      //没有可处理的scheme
            finish();
            return;
        }
        //未带标记时先重启首页
        if (!getIntent().getBooleanExtra(NO_RESTART_TAG, false)) {
            // A missing flag counts as false, so a plain deep link that carries only data ends
            // here with MainActivity.restart, and the string is not parsed on this pass.
            MainActivity.restart(SchemeCenterActivity.this);
            finish();
            return;
        }
        Uri uri = Uri.parse(action);
        String host = uri.getHost();
        String query = uri.getQuery();
        if (host != null) {
            LogUtils.debug("xxx", "host=" + host);
            if (host.equals("main")) {
                //首页无需跳转
            } else if (host.equals("orderDetail")) {
                // Query matching uses contains, tried in the order below, so the first substring
                // found wins. For "tab=toBePaid" only the last test matches and openOrders gets 5.
                // A query that matches none of them opens nothing.
                if (query != null) {
                    if (query.contains("pendingService")) {        //待接单
                        // Each target in this method is opened only when requireLogin returns
                        // true; otherwise nothing is started here.
                        if ((new StorageUserLoginInfo()).requireLogin(SchemeCenterActivity.this)) {
                            openOrders(SchemeCenterActivity.this, 3);
                        }
                    } else if (query.contains("services")) {    //服务中
                        if ((new StorageUserLoginInfo()).requireLogin(SchemeCenterActivity.this)) {
                            openOrders(SchemeCenterActivity.this, 6);
                        }
                    } else if (query.contains("toBeEvaluated")) {   //待评价
                        if ((new StorageUserLoginInfo()).requireLogin(SchemeCenterActivity.this)) {
                            openOrders(SchemeCenterActivity.this, 4);
                        }
                    } else if (query.contains("toBePaid")) {   //待支付
                        if ((new StorageUserLoginInfo()).requireLogin(SchemeCenterActivity.this)) {
                            openOrders(SchemeCenterActivity.this, 5);
                        }
                    }
                }
            } else if (host.equals("account")) {
                if (query != null) {
                    if (query.contains("balance")) {    //余额
                        if ((new StorageUserLoginInfo()).requireLogin(SchemeCenterActivity.this)) {
                            Intent intent = new Intent(SchemeCenterActivity.this, BalanceActivity.class);
                            startActivity(intent);
                        }
                    } else if (query.contains("invoice")) {         //发票
                        if ((new StorageUserLoginInfo()).requireLogin(SchemeCenterActivity.this)) {
                            Intent intent = new Intent(SchemeCenterActivity.this, InvoiceManagerActivity.class);
                            startActivity(intent);
                        }
                    } else if (query.contains("coupon")) {    //优惠卷
                        if ((new StorageUserLoginInfo()).requireLogin(SchemeCenterActivity.this)) {
                            Intent intent = new Intent(SchemeCenterActivity.this, DiscountVoucherActivity.class);
                            startActivity(intent);
                        }
                    }
                }
            } else if (host.equals("userInfo")) {      //用户信息
                if ((new StorageUserLoginInfo()).requireLogin(SchemeCenterActivity.this)) {
                    Intent intent = new Intent();
                    intent.setClass(SchemeCenterActivity.this, PersonCenterActivity.class);
                    startActivity(intent);
                }
            } else if (host.equals("login")) {
                // Login is the only screen opened here without the requireLogin check.
                LoginByVerificationCodeActivity.start(SchemeCenterActivity.this);
            } else if (host.equals("share")) {//分享链接活动
                if ((new StorageUserLoginInfo()).requireLogin(SchemeCenterActivity.this)) {
                    Intent intent = new Intent(SchemeCenterActivity.this, ShareActivity.class);
                    startActivity(intent);
                }
            } else if (host.equals("favoriteDriver")) {//收藏的司机
                if ((new StorageUserLoginInfo()).requireLogin(SchemeCenterActivity.this)) {
                    Intent intent = new Intent(SchemeCenterActivity.this, CollectDriverActivity.class);
                    startActivity(intent);
                }
            } else if (host.equals("webview")) {//跳转到webview的
                LogUtils.debug("xxx", "actionTag " + uri.getQueryParameter(ACTION_EXTRA));
                LogUtils.debug("xxx", "shareTag " + uri.getQueryParameter(SHARE_EXTRA));
                // Without an "action" query parameter the webview host opens nothing.
                if (uri.getQueryParameter(ACTION_EXTRA) != null) {
                    String actionTag = uri.getQueryParameter(ACTION_EXTRA);
                    ShareInfoData item = null;
                    if (uri.getQueryParameter(SHARE_EXTRA) != null) {
                        String shareTag = uri.getQueryParameter(SHARE_EXTRA);
                        // The "share" query parameter is parsed as JSON into ShareInfoData.
                        item = new JsonHelp<>(ShareInfoData.class).getItem(shareTag);
                    }
                    // A non-empty "share" extra on the intent overrides the share data parsed from
                    // the URI. The URI's item is used only when that extra is absent or empty, and
                    // that item may be null.
                    WebViewActivity.startWithShare(this, actionTag, "活动", true, getIntent().hasExtra(SHARE_EXTRA) && !"".equals(getIntent().getStringExtra(SHARE_EXTRA)) ? new JsonHelp<>(ShareInfoData.class).getItem(getIntent().getStringExtra(SHARE_EXTRA)) : item);
                }
            }
        }
        // Reached for every routed or unmatched host, so every launch that gets past the early
        // returns also ends in finish().
        finish();
    }

    /**
     * Sets the flag so that the new instance routes the action instead of restarting the home
     * screen. FLAG_ACTIVITY_NEW_TASK lets this run from a context that is not an activity.
     */
    public static void restartApp(Context context, String action, String shareData) {
        LogUtils.debug("xxx", "reStartApp");
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(context, SchemeCenterActivity.class);
        intent.putExtra(ACTION_EXTRA, action);
        intent.putExtra(SHARE_EXTRA, shareData);
        intent.putExtra(NO_RESTART_TAG, true);
        context.startActivity(intent);
    }

    /**
     * Sends the same extras as restartApp but without FLAG_ACTIVITY_NEW_TASK, so the new instance
     * starts in the caller's task.
     */
    public static void startWebView(Context context, String action, String shareData) {
        LogUtils.debug("xxx", "start webview");
        Intent intent = new Intent();
        intent.setClass(context, SchemeCenterActivity.class);
        intent.putExtra(ACTION_EXTRA, action);
        intent.putExtra(SHARE_EXTRA, shareData);
        intent.putExtra(NO_RESTART_TAG, true);
        context.startActivity(intent);
    }

    /**
     * Opens the order list with an "orderType" extra; onCreate passes 3, 6, 4 or 5 depending on
     * the query substring.
     */
    public static void openOrders(Activity activity, int orderType) {
        Intent intent = new Intent(activity, OrdersActivity.class);
        intent.putExtra("orderType", orderType);
        activity.startActivity(intent);
    }
}

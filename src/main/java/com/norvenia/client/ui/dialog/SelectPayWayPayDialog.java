/*
 * Shows a bottom popup of payment methods for an order, and either starts payment through PayUtil
 * or forwards the tap to the caller's listener. Both public methods first call setupPopup, which
 * inflates a fresh layout, stores its option views in static fields and shows the popup. Each then
 * attaches one click listener to those views. The static fields are shared by every caller, so the
 * listeners must be attached right after setupPopup and before another call replaces the views and
 * popup. Every tap closes the popup after it is handled.
 */
package com.norvenia.client.ui.dialog;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import client.bluerhino.cn.lib_pay.IPayMethodCallBack;

import com.norvenia.client.R;
import com.norvenia.client.utils.CommonUtils;
import com.norvenia.client.utils.PayUtil;

public class SelectPayWayPayDialog {
    private static View weixinView;
    private static View zhifubaoView;
    private static View yibaoView;
    private static View cancelView;
    private static View balanceView;
    /**
     * Holds only the most recent popup; setupPopup closes it if it is still showing before
     * replacing it.
     */
    static PopupWindow popupWindow;

    public static void showPayWayDialog(final Activity activity, View root, final String orderId, final IPayMethodCallBack callBack) {
        setupPopup(activity, root, true);
        View.OnClickListener listener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Each method calls PayUtil.payOrder with its own fixed arguments and the shared
                // callBack; cancel starts nothing and only reaches the dismiss below.
                switch (v.getId()) {
                    case R.id.balance:
                        // Balance payment asks for confirmation first and pays only from
                        // onConfirm, by which time the popup has already closed.
                        DialogBalancePayConfirm balancePayConfirm = new DialogBalancePayConfirm(activity);
                        balancePayConfirm.setListener(new DialogBalancePayConfirm.BalancePay() {
                            @Override
                            public void onConfirm() {
                                PayUtil.payOrder(activity, orderId, "-2", 1, 1, 0, 1, 2, null, null, null, callBack);
                            }
                        });
                        balancePayConfirm.show();
                        break;
                    case R.id.weixin:
                        // The weixin option starts payment only when its app is installed;
                        // otherwise a toast is shown and the popup still closes.
                        if (CommonUtils.isWeixinInstalled(activity)) {
                            PayUtil.payOrder(activity, orderId, "-2", 11, 0, 0, 1, 1, null, null, null, callBack);
                        } else {
                            CommonUtils.showToast("请先安装微信客户端");
                        }
                        break;
                    case R.id.zhifubao:
                        PayUtil.payOrder(activity, orderId, "-2", 5, 0, 0, 1, 0, null, null, null, callBack);
                        break;
                    case R.id.yibao:
                        PayUtil.payOrder(activity, orderId, "-2", 9, 0, 0, 1, 2, null, null, null, callBack);
                        break;
                    case R.id.cancel:
                        break;
                }
                popupWindow.dismiss();
            }
        };
        weixinView.setOnClickListener(listener);
        zhifubaoView.setOnClickListener(listener);
        yibaoView.setOnClickListener(listener);
        cancelView.setOnClickListener(listener);
        balanceView.setOnClickListener(listener);
    }

    private static void setupPopup(Activity activity, View root, boolean showBalance) {
        View content = activity.getLayoutInflater().inflate(R.layout.layout_payway_pay_dialog, null, false);

        weixinView = content.findViewById(R.id.weixin);
        zhifubaoView = content.findViewById(R.id.zhifubao);
        yibaoView = content.findViewById(R.id.yibao);
        cancelView = content.findViewById(R.id.cancel);
        balanceView = content.findViewById(R.id.balance);
        // Both callers pass true, so the balance option is always visible.
        balanceView.setVisibility(showBalance ? View.VISIBLE : View.GONE);
        // Closing a popup that is still showing keeps two from stacking when the dialog is opened
        // again.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        // WRAP_CONTENT keeps the popup only as tall as its options; it is then shown at the bottom
        // centre of root.
        popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置弹窗展开和关闭动画
        popupWindow.setAnimationStyle(R.style.contact_popup_anim_bottom);
        popupWindow.setFocusable(true);
        if (!popupWindow.isShowing()) {
            popupWindow.showAtLocation(root, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            popupWindow.dismiss();
        }
    }

    public static void showPayWayDialogWithListener(Activity activity, View root, final View.OnClickListener listener) {
        setupPopup(activity, root, true);
        View.OnClickListener uiListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller's listener runs first and can tell the options apart by v.getId();
                // the popup closes after it returns, including for cancel.
                listener.onClick(v);
                popupWindow.dismiss();
            }
        };
        weixinView.setOnClickListener(uiListener);
        zhifubaoView.setOnClickListener(uiListener);
        yibaoView.setOnClickListener(uiListener);
        cancelView.setOnClickListener(uiListener);
        balanceView.setOnClickListener(uiListener);
    }
}

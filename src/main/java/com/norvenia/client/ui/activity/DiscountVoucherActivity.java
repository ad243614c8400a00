/*
 * Shows the signed-in user's vouchers as a paged list and lets them add more by typed code or by
 * QR scan. onCreate wires the list in initView, then starts a refresh. The refresh listener loads
 * page 1, the load-more listener works out the next page from how many items are held, and both
 * feed the shared discountList that the adapter renders. Redeeming a typed code shows a loading
 * dialog; on success it notifies subscribers over EventBus and reloads page 1. A scanned code is
 * only submitted and the server's message toasted, and the history link opens the expired-voucher
 * screen.
 */
package com.norvenia.client.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import client.bluerhino.cn.lib_storage.JsonHelp;

import com.norvenia.client.R;
import com.norvenia.client.eventbusmode.RefreshPersonCenterEvent;
import com.norvenia.client.mode.Discount;
import com.norvenia.client.mode.UserLoginInfo;
import com.norvenia.client.network.RequestController;
import com.norvenia.client.network.RequestParams;
import com.norvenia.client.storage.StorageUserLoginInfo;
import com.norvenia.client.ui.adapter.PersoncenterDiscountListAdapter;
import com.norvenia.client.ui.base.FastActivity;
import com.norvenia.client.ui.view.EmptyView;
import com.norvenia.client.ui.view.ExchangeDiscountPopwindow;
import com.norvenia.client.utils.CameraUtil;
import com.norvenia.client.utils.CommonUtils;
import com.norvenia.client.utils.DialogUtils;
import com.norvenia.client.utils.InputMethodUnitls;
import com.norvenia.client.utils.LogUtils;
import com.google.zxing.client.android.CaptureActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import zrc.widget.BrListView;

/**
 * 代金券
 *
 */
public class DiscountVoucherActivity extends FastActivity {

    @BindView(R.id.discount_voucher_input)
    EditText mEtDiscountVoucherInput;
    @BindView(R.id.common_title)
    TextView mTitle;
    @BindView(R.id.common_right_iv)
    ImageView mIvCommonTitleRight;
    @BindView(R.id.fragment_discount_voucher_zrclist)
    BrListView mRefreshListView; //代金券列表
    @BindView(R.id.outDateVoucher)
    TextView tvOutDateVoucher;

    private static final String TAG = DiscountVoucherActivity.class.getSimpleName();
    /**
     * Passed to the adapter in initView and changed in place by loadVouchers, which calls
     * notifyDataChanged after each change.
     */
    private List<Discount> discountList = new ArrayList<>();
    private PersoncenterDiscountListAdapter adapter;

    /**
     * Request code that routes the scanner's result back to onActivityResult; results with any
     * other code are only passed on to super.
     */
    private static final int REQUEST_CODE_SCAN = 1000;
    /**
     * Items per page, sent as pageSize and also used to decide from the held count whether another
     * page may exist.
     */
    private static final int PAGE_SIZE = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discount_voucher);
        CommonUtils.reportUmengEvent("myspace_coupon");
        mEtDiscountVoucherInput.clearFocus();
        initView();
        CommonUtils.reportUmengEvent("myspace_collection");
        // Runs after initView so the refresh listener and adapter are already installed when the
        // first load begins.
        mRefreshListView.refresh();
    }


    private void initView() {
        mTitle.setText(getResources().getString(R.string.discont_voucher));
        mIvCommonTitleRight.setImageResource(R.drawable.coupons_add);
        mIvCommonTitleRight.setVisibility(View.VISIBLE);
        tvOutDateVoucher.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
        final EmptyView emptyView = new EmptyView(this, R.drawable.no_coupon, R.string.no_coupon, true, "前往活动中心", new View.OnClickListener() {
            @Override
            public void onClick(View v) { //前往活动中心
                BannerHistoryActivity.start(DiscountVoucherActivity.this);
            }
        });
        mRefreshListView.setEmptyView(emptyView);
        mRefreshListView.setOnRefreshStartListener(new BrListView.OnStartListener() {
            @Override
            public void onStart() {
                // Pull-to-refresh always restarts from page 1, which loadVouchers treats as a
                // reset of the held list.
                loadVouchers(1);
            }
        });
        mRefreshListView.setOnLoadMoreStartListener(new BrListView.OnStartListener() {
            @Override
            public void onStart() {
                if (discountList != null) {
                    // A count that is not a multiple of PAGE_SIZE means the last page came back
                    // short, so there is nothing more to fetch. For example, 23 held items gives
                    // 23 % 10 = 3 and loading just stops, while 20 held items passes and requests
                    // page 20 / 10 + 1 = 3. An empty list also passes and requests page 1.
                    if (discountList.size() % PAGE_SIZE != 0) {
                        mRefreshListView.finishLoading();
                        return;
                    }
                    loadVouchers(discountList.size() / PAGE_SIZE + 1);
                }
            }
        });
        // Built over discountList itself, so the in-place changes made in loadVouchers reach the
        // list view; the final 1 differs from the 2 passed on the expired-voucher screen.
        adapter = new PersoncenterDiscountListAdapter(this, R.layout.item_disount, discountList, 1);
        mRefreshListView.setAdapter(adapter);
    }

    /**
     * Opens the scanner for a result, which comes back through onActivityResult under
     * REQUEST_CODE_SCAN.
     */
    private void startScan() {
        Intent intent = new Intent(this, CaptureActivity.class);
        startActivityForResult(intent, REQUEST_CODE_SCAN);
        MobclickAgent.onEvent(this, "coupon_Sweep");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        /**
         * 处理二维码扫描结果
         */
        if (requestCode == REQUEST_CODE_SCAN) {
            // A cancelled scan or a missing result intent submits nothing; the scanned text is
            // read from the "data" extra and is null if that extra is absent.
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    submitScannedCode(data.getStringExtra("data"));
                }
            }
        }
        // super is called for every request code, after any scan result has been handled.
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Starts scanning only when CameraUtil judges this permission result to be a camera grant;
        // it pairs with the checkCameraPermission call in the plus-icon menu, which starts
        // scanning directly when it returns true.
        if (CameraUtil.onCameraPermissionResult(requestCode, permissions, grantResults)) {
            startScan();
        }
    }

    @OnClick({R.id.back_barbutton, R.id.common_right_iv, R.id.discount_voucher_conversion, R.id.outDateVoucher})
    public void onclick(View view) {
        // One handler serves four views, and the clicked view's id selects the branch.
        switch (view.getId()) {
            case R.id.back_barbutton:
                //返回 关闭代金券
                finish();
                break;
            case R.id.common_right_iv:
                //右上角加号图片
                MobclickAgent.onEvent(this, "coupon_plusbutton");
                final ExchangeDiscountPopwindow popwindow = new ExchangeDiscountPopwindow(this);
                popwindow.setOnMenuSelectedListener(new ExchangeDiscountPopwindow.OnMenuSelectedListener() {
                    @Override
                    public void onGetDisountSelected() {
                        //点领取优惠券跳转活动中心领取
                        BannerHistoryActivity.start(DiscountVoucherActivity.this);
                        MobclickAgent.onEvent(DiscountVoucherActivity.this, "coupon_receivecoupons");
                    }

                    @Override
                    public void onScanQRCodeSelected() {
                        if (CameraUtil.checkCameraPermission(DiscountVoucherActivity.this)) {
                            startScan();
                        }
                    }
                });
                // Anchors the menu under the plus icon, shifted up by 30 pixels.
                popwindow.showAsDropDown(mIvCommonTitleRight, 0, -30);
                break;
            case R.id.discount_voucher_conversion:
                //点兑换代金券
                CommonUtils.reportUmengEvent("account_exchange");
                InputMethodUnitls.hideKeyboard(mEtDiscountVoucherInput);
                String discountCode = mEtDiscountVoucherInput.getText().toString();
                // An empty field sends nothing and toasts the field's hint text as the prompt
                // instead.
                if (!TextUtils.isEmpty(discountCode)) {
                    exchangeCode(discountCode);
                } else {
                    CommonUtils.showToast(mEtDiscountVoucherInput.getHint().toString());
                }
                break;
            case R.id.outDateVoucher:
                //点历史券
                DiscountVoucherOverDueActivity.start(this);
                break;
            default:

                break;
        }

    }

    /**
     * Fetches one 1-based page of up to PAGE_SIZE vouchers. Page 1 replaces the held list and any
     * later page is appended, so the held count stays a whole number of full pages until a short
     * page ends paging. Both callbacks call finishLoading to end the list's loading state,
     * whatever the outcome.
     */
    private void loadVouchers(final int pageIndex) {
        RequestParams params = new RequestParams();
        params.putInt("pageIndex", pageIndex);
        params.putInt("pageSize", PAGE_SIZE);
        RequestController.getInstance().getCouponList(this, new RequestController.OnResponse() {
            @Override
            public void onErrorResponse(int errorCode, String errorMsg) {
                CommonUtils.showToast(errorMsg);
                mRefreshListView.finishLoading();
            }

            @Override
            public void onSuccessRespose(String result) {
                mRefreshListView.finishLoading();
                // The list is cleared as soon as a page-1 reply arrives, before parsing, so a
                // page-1 reply without "coupons" or with malformed JSON leaves the screen empty.
                if (pageIndex == 1) {
                    discountList.clear();
                    adapter.notifyDataChanged();
                }

                try {
                    JSONObject obj = new JSONObject(result);
                    // A reply without "coupons" adds nothing, and a JSON error is only logged, so
                    // whatever is already held stays.
                    if (obj.has("coupons")) {
                        String couponsStr = obj.getString("coupons");
                        JsonHelp<Discount> help = new JsonHelp<>(Discount.class);
                        List<Discount> disounts = help.getItemList(couponsStr);
                        discountList.addAll(disounts);
                        adapter.notifyDataChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, params, TAG);
    }

    /**
     * A stored login with a non-empty token opens this screen; otherwise the user is sent to
     * verification-code login instead.
     */
    public static void start(android.app.Activity activity) {
        StorageUserLoginInfo loadUserInfo = new StorageUserLoginInfo();
        UserLoginInfo load = loadUserInfo.load();
        if (load != null && !TextUtils.isEmpty(load.getToken())) {
            activity.startActivity(new Intent(activity, DiscountVoucherActivity.class));
        } else {
            LoginByVerificationCodeActivity.start(activity);
        }
    }

    /**
     * Submits the raw scanned string under "str". On success only the server's "msg" is toasted,
     * with no loading dialog and no list reload.
     */
    private void submitScannedCode(String code) {
        RequestParams params = new RequestParams();
        params.put("str", code);
        RequestController.getInstance().submitScanCode(this, new RequestController.OnResponse() {
            @Override
            public void onErrorResponse(int errorCode, String errorMsg) {
                CommonUtils.showToast(errorMsg);
            }

            @Override
            public void onSuccessRespose(String result) {
                LogUtils.log(TAG, result);
                try {
                    JSONObject obj = new JSONObject(result);
                    if (obj.has("msg")) {
                        CommonUtils.showToast(obj.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, params, TAG);
    }

    /**
     * 兑换代金券
     */
    private void exchangeCode(String discountCode) {
        // The loading dialog is dismissed on both the error path and the success path.
        DialogUtils.showLoadingDialog(this);
        RequestParams params = new RequestParams();
        params.put("code", discountCode);
        RequestController.getInstance().exchangeCoupon(this, new RequestController.OnResponse() {
            @Override
            public void onErrorResponse(int errorCode, String errorMsg) {
                DialogUtils.dismissLoadingDialog(DiscountVoucherActivity.this, TAG);
                CommonUtils.showToast(errorMsg);
            }

            @Override
            public void onSuccessRespose(String result) {
                DialogUtils.dismissLoadingDialog(DiscountVoucherActivity.this, TAG);
                CommonUtils.showToast("兑换成功");
                // Other subscribers are told to refresh the person center, and this list restarts
                // from page 1 so it can show the redeemed voucher.
                EventBus.getDefault().post(new RefreshPersonCenterEvent());
                loadVouchers(1);
            }
        }, params, TAG);
    }


}

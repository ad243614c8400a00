/*
 * Shows the user's coupons in a pull-to-refresh list, filtered by a string the caller passes in,
 * and hands the chosen coupon back as the activity result. launch starts this screen for a result
 * with the filter in the intent. onCreate sets up the views and triggers a refresh, whose start
 * listener calls loadDiscounts. The response's "coupons" array is parsed, sorted so enabled
 * coupons come first, and shown. Tapping an enabled coupon returns it under "disCount", the right
 * button returns RESULT_OK with no coupon, and back finishes without setting a result.
 */
package com.norvenia.client.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import client.bluerhino.cn.lib_storage.JsonHelp;

import com.norvenia.client.R;
import com.norvenia.client.mode.Discount;
import com.norvenia.client.network.RequestController;
import com.norvenia.client.network.RequestParams;
import com.norvenia.client.ui.adapter.PersoncenterDiscountListAdapter;
import com.norvenia.client.ui.base.FastActivity;
import com.norvenia.client.ui.view.EmptyView;
import com.norvenia.client.utils.CommonUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import zrc.widget.BrListView;
import zrc.widget.BrListViewAdapter;

/**
 * 选择优惠券界面
 */
public class SelectDisCountActivity extends FastActivity {

    // 优惠券过滤条件
    private static final String FILTER_KEY = "filter";
    // 优惠券列表
    @BindView(R.id.lv_discounts)
    BrListView mLvDiscounts;
    // toolbar
    @BindView(R.id.common_title)
    TextView mTitle;
    /**
     * The right toolbar button is made visible in initViews as the choice to continue without a
     * coupon.
     */
    @BindView(R.id.common_right_button)
    TextView mBtnRightTitle;
    /**
     * Passed with each request as its tag.
     */
    private static final String TAG = "SelectDisCountActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_discount);
        initViews();
        // Loading starts only through the refresh-start listener registered in initViews, so
        // initViews must run before this call.
        mLvDiscounts.refresh();
    }

    /**
     * 拉起当前界面
     *
     * @param from       来自哪个activity
     * @param requestCode 请求码
     * @param serviceId 优惠券过滤条件
     */
    public static final void launch(Activity from, int requestCode, String serviceId) {
        Intent launchIntent = new Intent(from, SelectDisCountActivity.class);
        // loadDiscounts reads the filter back from the intent under the same key, so a null
        // serviceId becomes a null request parameter.
        launchIntent.putExtra(FILTER_KEY, serviceId);
        from.startActivityForResult(launchIntent, requestCode);
    }

    /**
     * 初始化
     */
    private void initViews() {
        mTitle.setText("优惠券");
        mBtnRightTitle.setVisibility(View.VISIBLE);
        mBtnRightTitle.setText("不使用");
        EmptyView emptyView = new EmptyView(this, R.drawable.no_coupon, R.string.no_coupon, false, "",
                null);
        mLvDiscounts.setEmptyView(emptyView);
        // Paging is off: the full coupon list arrives in one response.
        mLvDiscounts.setNeedLoadMore(false);
        mLvDiscounts.setOnRefreshStartListener(new BrListView.OnStartListener() {
            @Override
            public void onStart() {
                loadDiscounts();
            }
        });
    }

    /**
     * 加载优惠券
     */
    private void loadDiscounts() {
        RequestParams params = new RequestParams();
        // The same key names both the intent extra and the request parameter sent to the server.
        params.put(FILTER_KEY, getIntent().getStringExtra(FILTER_KEY));
        RequestController.getInstance()
                .getDiscountList(SelectDisCountActivity.this, new RequestController.OnResponse() {
                    @Override
                    public void onSuccessRespose(String response) {
                        // The loading state is ended before parsing, so the indicator stops even
                        // if the JSON turns out to be invalid.
                        mLvDiscounts.finishLoading();
                        try {
                            JSONObject result = new JSONObject(response);
                            // If the response has no "coupons" key, the adapter is left as it was
                            // and the earlier list stays on screen.
                            if (result.has("coupons")) {
                                String strDiscounts = result.getString("coupons");
                                JsonHelp<Discount> helper = new JsonHelp<Discount>(Discount.class);
                                final List<Discount> discounts = helper.getItemList(strDiscounts);
                                // Enabled coupons (1) sort before disabled ones (0), and any other
                                // pair compares equal; the sort is stable, so within each group
                                // the server order is kept, e.g. flags [0,1,0,1] become [1,1,0,0].
                                Collections.sort(discounts, new Comparator<Discount>() {
                                    @Override
                                    public int compare(Discount lhs, Discount rhs) {
                                        if (lhs.getIsEnabled() == 1 && rhs.getIsEnabled() == 0) {
                                            return -1;
                                        } else if (lhs.getIsEnabled() == 0 && rhs.getIsEnabled() == 1) {
                                            return 1;
                                        } else {
                                            return 0;
                                        }
                                    }
                                });
                                BrListViewAdapter adapter = new PersoncenterDiscountListAdapter(SelectDisCountActivity.this,
                                        R.layout.item_disount, discounts, 0);
                                mLvDiscounts.setAdapter(adapter);
                                // The click listener indexes into the sorted discounts list, so a
                                // position maps to the coupon in the order it is displayed.
                                adapter.setOnItemClickListener(new BrListViewAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                        Discount discount = discounts.get(position);
                                        // 不可用的优惠券不能选择
                                        if (discount.getIsEnabled() == 1) {
                                            // The whole Discount object goes into the result
                                            // extra, so the caller reads it back under "disCount".
                                            Intent result = new Intent();
                                            result.putExtra("disCount", discount);
                                            setResult(RESULT_OK, result);
                                            finish();
                                        }
                                    }
                                });
                            }
                        } catch (JSONException e) {
                            // A parse failure is only logged: the user sees no message, and the
                            // list is not replaced.
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onErrorResponse(int errorNo, String strMsg) {
                        // On error the loading state is also ended, so the list does not stay
                        // stuck refreshing, and the server's message is shown.
                        mLvDiscounts.finishLoading();
                        CommonUtils.showToast(strMsg);
                    }
                }, params, TAG);
    }

    @OnClick({R.id.back_barbutton, R.id.common_right_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_barbutton:
                // Finishing without setResult gives the caller RESULT_CANCELED, so backing out
                // differs from choosing no coupon.
                finish();
                break;
            case R.id.common_right_button:
                // RESULT_OK with an intent that has no "disCount" extra tells the caller that no
                // coupon is to be used.
                setResult(RESULT_OK, new Intent());
                finish();
                break;
            default:
                break;
        }
    }
}

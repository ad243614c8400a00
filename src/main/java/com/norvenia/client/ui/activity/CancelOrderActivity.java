/*
 * Lets the user cancel an order by choosing one or more reasons from a resource list and typing up
 * to 120 characters of extra detail, then sends the cancel request and returns the order to the
 * caller. The static showCancelDialog is the entry point: it asks for confirmation and starts this
 * screen for a result with the order under the "orderNumber" extra. onCreate builds the views
 * before reading that extra, then fetches a server tip text to show above the reasons. The
 * selected-reason list is shared by the item-click listener, the list adapter and submitCancel.
 */
package com.norvenia.client.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvenia.client.R;
import com.norvenia.client.eventbusmode.ClearOrderInfo;
import com.norvenia.client.mode.Order;
import com.norvenia.client.network.RequestController;
import com.norvenia.client.network.RequestParams;
import com.norvenia.client.ui.adapter.CommonAdapter;
import com.norvenia.client.ui.adapter.CommonViewHolder;
import com.norvenia.client.ui.base.FastActivity;
import com.norvenia.client.ui.dialog.DialogCancelOrder;
import com.norvenia.client.ui.view.ForScrollViewList;
import com.norvenia.client.ui.view.wheel.EditScorllView;
import com.norvenia.client.utils.CommonUtils;
import com.norvenia.client.utils.DialogUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class CancelOrderActivity extends FastActivity {

    /**
     * Passed with every request and to dismissLoadingDialog, so submitCancel can cancel all of
     * this screen's pending requests before sending a new one.
     */
    private static final String TAG = "CancelOrderActivity";
    @BindView(R.id.scroll)
    EditScorllView mScrollView;
    @BindView(R.id.reson_list)
    ForScrollViewList reson_list;

    /**
     * reasons is the fixed list from R.array.cancel_arr, while selectedReasons keeps reasons in
     * the order they were tapped, which is also their order in the submitted reason string.
     */
    private List<String> reasons;
    private List<String> selectedReasons;

    private Resources resources;

    @BindView(R.id.common_title)
    TextView mTitle;

    @BindView(R.id.cancel_msssage)
    TextView cancel_msssage;

    /**
     * Read from the intent in onCreate, and only after initViews has run; if it is missing the
     * screen finishes without loading tips.
     */
    private Order order;

    @BindView(R.id.ok)
    Button mOk;

    @BindView(R.id.et_complaint_detail)
    EditText mEtComplaintDetail;

    @BindView(R.id.tv_length_can_input)
    TextView mTvLengthCanInput;

    private CommonAdapter<String> reasonAdapter;

    /**
     * Wires the list, scroll view and detail box. reasonAdapter is created after the click
     * listener is set but before any click can arrive, which is why the listener can refer to it.
     */
    private void initViews() {
        resources = this.getResources();
        selectedReasons = new ArrayList<>();
        reasons = Arrays.asList(resources.getStringArray(R.array.cancel_arr));
        reson_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String reason = reasons.get(position);
                // Tapping a row toggles its reason: a second tap on the same row removes it again,
                // so the list never holds duplicates.
                if (selectedReasons.contains(reason)) {
                    selectedReasons.remove(reason);
                } else {
                    selectedReasons.add(reason);
                }
                // Redraws every row so that getView re-reads selectedReasons and shows or hides
                // each checkbox.
                reasonAdapter.notifyDataSetChanged();
            }
        });
        reasonAdapter = new CommonAdapter<String>(this, reasons) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                CommonViewHolder holder = CommonViewHolder.obtain(context, convertView, parent, R.layout.item_cancel_reason, position);
                String reason = items.get(position);
                holder.setText(R.id.cancel_reson, reason);
                // The checkbox reflects membership in selectedReasons, not the row's view state,
                // so recycled rows stay correct.
                if (selectedReasons.contains(reason)) {
                    holder.findView(R.id.cancel_reson_checkbox).setVisibility(View.VISIBLE);
                } else {
                    holder.findView(R.id.cancel_reson_checkbox).setVisibility(View.GONE);
                }
                return holder.getRoot();
            }
        };

        // When the scroll view reports a size change, it jumps to the bottom and focuses the
        // detail box so the text being typed stays in view.
        mScrollView.setmOnOnSizeChangedListener(new EditScorllView.onSizeChangedListener() {
            @Override
            public void onSizeChanged() {
                // Skips the scroll while the window has no decor view yet.
                if (getWindow().peekDecorView() != null) {
                    mScrollView.fullScroll(ScrollView.FOCUS_DOWN);
                    mEtComplaintDetail.requestFocus();
                }
            }
        });

        mEtComplaintDetail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Over-long text is cut back to 120 characters, and that setText fires this
                // watcher again with exactly 120. For example, pasting 130 characters truncates to
                // 120, and the second pass shows 0 remaining.
                if (s.length() > 120) {
                    mEtComplaintDetail.setText(s.subSequence(0, 120));
                } else {
                    // Remaining count; 45 typed characters shows 75.
                    int lengthCanInput = 120 - s.length();
                    mTvLengthCanInput.setText("还剩" + lengthCanInput + "字"); // 还剩...字
                }
            }
        });
        reson_list.setAdapter(reasonAdapter);
    }

    /**
     * Validates the selection, then sends orderNum plus one combined reason string and keeps the
     * button disabled until a response arrives.
     */
    private void submitCancel() {
        // With no reason chosen, the request is not sent and the button stays enabled.
        if (selectedReasons.size() <= 0) {
            Toast.makeText(getAppController(), "取消原因必须选择一个", Toast.LENGTH_SHORT).show();
            return;
        }
        // Disabling the button blocks a second submission while this one is in flight; both
        // response branches re-enable it.
        mOk.setEnabled(false);
        RequestController.getInstance().cancelAllRequests(TAG);
        DialogUtils.showLoadingDialog(this);
        RequestParams params = new RequestParams();
        params.putInt("orderNum", order.OrderNum);
        // Each reason is followed by "|", then the optional detail is appended. Choosing A then B
        // and typing "late" gives "A|B|late", and with no detail it gives "A|B|".
        StringBuilder stringBuilder = new StringBuilder();
        for (String reason : selectedReasons) {
            stringBuilder.append(reason + "|");
        }
        String detail = mEtComplaintDetail.getText().toString();
        if (!TextUtils.isEmpty(detail)) {
            stringBuilder.append(detail);
        }
        params.put("reason", stringBuilder.toString());
        RequestController.getInstance().requestCancelOrder(this, new RequestController.OnResponse() {

            @Override
            public void onErrorResponse(int errorCode, String errorMsg) {
                mOk.setEnabled(true);
                CommonUtils.showToast(errorMsg);
                DialogUtils.dismissLoadingDialog(CancelOrderActivity.this, TAG);
            }

            @Override
            public void onSuccessRespose(String rawData) {
                mOk.setEnabled(true);
                DialogUtils.dismissLoadingDialog(CancelOrderActivity.this, TAG);
                Intent intent = new Intent();
                // The caller gets back the same Order object it passed in, under the same
                // "orderNumber" key.
                intent.putExtra("orderNumber", order);
                CancelOrderActivity.this.setResult(RESULT_OK, intent);
                CancelOrderActivity.this.finish();
                // Posted after finish so any subscriber can clear its cached order state.
                EventBus.getDefault().post(new ClearOrderInfo());
            }
        }, params, TAG);
    }

    @OnClick(R.id.ok)
    void CancelOrder() {
        submitCancel();
    }

    /**
     * Back reports RESULT_CANCELED so the caller can tell it apart from a successful cancel.
     */
    @OnClick(R.id.back_barbutton)
    void jumpToMainActivity() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel_order);
        initViews();
        mTitle.setText(R.string.cancel_order_activity_title);
        order = getIntent().getParcelableExtra("orderNumber");
        if (order == null) {
            this.finish();
        } else {
            loadCancelTips(order.OrderNum);
        }
    }

    /**
     * Shows a confirmation dialog and, only on confirm, starts this screen for a result with the
     * given requestCode. Declining never opens the screen.
     */
    public static void showCancelDialog(final Activity activity, final Order order, final int requestCode) {
        DialogCancelOrder mDialog;
        // Orders whose type is "5" use the dialog variant with an extra warning message; all other
        // types use the default layout.
        if ("5".equals(order.orderType)) {
            mDialog = new DialogCancelOrder(activity, R.layout.dialog_cancel_order, null, "临近服务时间取消订单可能产生取消费，老板您确定取消吗？");
        } else {
            mDialog = new DialogCancelOrder(activity, R.layout.dialog_cancel_order);
        }
        mDialog.setListener(new DialogCancelOrder.CancelOrder() {

            @Override
            public void onConfirm() {
                Intent i = new Intent(activity, CancelOrderActivity.class);
                i.putExtra("orderNumber", order);
                activity.startActivityForResult(i, requestCode);
            }
        });
        mDialog.show();
    }


    /**
     * Fetches the cancel tip for this order. On error it only dismisses the loading dialog and
     * keeps the layout's default message.
     */
    private void loadCancelTips(int orderNum) {
        DialogUtils.showLoadingDialog(this);
        RequestParams params = new RequestParams();
        params.putInt("orderNum", orderNum);
        RequestController.getInstance().getCancelOrderTips(this, new RequestController.OnResponse() {

            @Override
            public void onErrorResponse(int errorCode, String errorMsg) {
                DialogUtils.dismissLoadingDialog(CancelOrderActivity.this, TAG);
            }

            @Override
            public void onSuccessRespose(String rawData) {
                DialogUtils.dismissLoadingDialog(CancelOrderActivity.this, TAG);
                try {
                    JSONObject jsonObject = new JSONObject(rawData);
                    // getString throws JSONException when "cancelTips" is absent, which the catch
                    // below logs. An empty tip leaves the existing text in place.
                    String cancelTips = jsonObject.getString("cancelTips");
                    if (!TextUtils.isEmpty(cancelTips)) {
                        cancel_msssage.setText(cancelTips);
                    }
                    if (getWindow().peekDecorView() != null) {
                        // Posting the scroll defers it until the new tip text has been laid out,
                        // then returns the view to the top.
                        mScrollView.post(new Runnable() {
                            @Override
                            public void run() {
                                mScrollView.fullScroll(ScrollView.FOCUS_UP);
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, params, TAG);
    }
}

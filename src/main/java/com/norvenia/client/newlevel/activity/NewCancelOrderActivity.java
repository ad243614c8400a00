/*
 * Lets the user cancel an order by picking one or more reasons from a fixed list, optionally
 * adding up to 120 characters of detail, and submitting. onCreate builds the reason list and the
 * input handling, reads the order passed by start, and asks the server for cancel tips to show
 * above the list. Submitting joins the chosen reasons and the detail into one string and sends it
 * with the order number. On success it returns the order to the caller as RESULT_OK and posts
 * ClearOrderInfo on the event bus. Both requests share one tag, so starting a submission cancels a
 * pending tips request.
 */
package com.norvenia.client.newlevel.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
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
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvenia.client.R;
import com.norvenia.client.eventbusmode.ClearOrderInfo;
import com.norvenia.client.network.RequestController;
import com.norvenia.client.network.RequestParams;
import com.norvenia.client.newlevel.beans.OrderInfoBean;
import com.norvenia.client.ui.adapter.CommonAdapter;
import com.norvenia.client.ui.adapter.CommonViewHolder;
import com.norvenia.client.ui.base.FastActivity;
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

public class NewCancelOrderActivity extends FastActivity {
    /**
     * Tag for both requests and the loading dialog; submitCancel cancels pending requests by it.
     */
    private static final String TAG = "NewCancelOrderActivity";
    @BindView(R.id.common_title)
    TextView mTitle;
    @BindView(R.id.ok)
    Button mOk;
    @BindView(R.id.reson_list)
    ForScrollViewList reson_list;
    @BindView(R.id.cancel_msssage)
    TextView cancel_msssage;
    @BindView(R.id.scroll)
    EditScorllView mScrollView;
    @BindView(R.id.et_complaint_detail)
    EditText mEtComplaintDetail;
    @BindView(R.id.tv_length_can_input)
    TextView mTvLengthCanInput;
    /**
     * reasonList holds the fixed choices from resources; selectedReasons keeps the chosen ones in
     * tap order, which is the order they are sent in.
     */
    private List<String> reasonList, selectedReasons;
    private Resources resources;
    private OrderInfoBean orderInfo;
    private CommonAdapter<String> reasonAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancel_order);
        // Runs before the order check, so the views are ready even if the screen then closes.
        initViews();
        mTitle.setText(R.string.cancel_order_activity_title);
        orderInfo = getIntent().getParcelableExtra("orderNumber");
        // Without an order there is nothing to cancel, so the screen closes at once; the return
        // keeps the tips request from running.
        if (null == orderInfo) {
            finish();
            return;
        }
        try {
            // The order number must parse as an int; a non-numeric value prints the error and
            // leaves the tips unloaded.
            loadCancelTips(Integer.parseInt(orderInfo.getOrderNum()));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    private void initViews() {
        resources = getResources();
        selectedReasons = new ArrayList<String>();
        reasonList = Arrays.asList(resources.getStringArray(R.array.cancel_arr));
        reson_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String local = reasonList.get(position);
                // Tapping a chosen reason deselects it; matching is by string equality, so two
                // identical entries in the list would toggle together.
                if (selectedReasons.contains(local)) {
                    selectedReasons.remove(local);
                } else {
                    selectedReasons.add(local);
                }
                // Redraws the rows so each check mark follows selectedReasons.
                reasonAdapter.notifyDataSetChanged();
            }
        });
        reasonAdapter = new CommonAdapter<String>(this, reasonList) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                CommonViewHolder holder = CommonViewHolder.obtain(context, convertView, parent, R.layout.item_cancel_reason, position);
                String local = items.get(position);
                holder.setText(R.id.cancel_reson, local);
                // Both branches set the visibility, so a row view passed back in as convertView
                // never keeps the mark of an earlier reason.
                if (selectedReasons.contains(local)) {
                    holder.findView(R.id.cancel_reson_checkbox).setVisibility(View.VISIBLE);
                } else {
                    holder.findView(R.id.cancel_reson_checkbox).setVisibility(View.GONE);
                }
                return holder.getRoot();
            }
        };

        mScrollView.setmOnOnSizeChangedListener(new EditScorllView.onSizeChangedListener() {
            @Override
            public void onSizeChanged() {
                // Acts only while the window's decor view exists.
                if (NewCancelOrderActivity.this.getWindow().peekDecorView() != null) {
                    // When the scroll view changes size, it jumps to the bottom and focuses the
                    // detail field so the input stays in view.
                    mScrollView.fullScroll(View.FOCUS_DOWN);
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
                // Input beyond 120 characters is cut back, and setText calls this listener again
                // with exactly 120, which then shows 0 left. For example, pasting up to 130
                // characters keeps the first 120 and the counter reads 0; typing 45 shows 75.
                if (s.length() > 120) {
                    mEtComplaintDetail.setText(s.subSequence(0, 120));
                } else {
                    int currentLengthCanInput = 120 - s.length();
                    mTvLengthCanInput.setText("还剩" + currentLengthCanInput + "字");
                }
            }
        });
        reson_list.setAdapter(reasonAdapter);
    }

    private void submitCancel() {

        // Nothing is sent, and the button stays enabled, when no reason is chosen.
        if (selectedReasons.size() <= 0) {
            Toast.makeText(getAppController(), "取消原因必须选择一个", Toast.LENGTH_SHORT).show();
            return;
        }
        // Stays disabled until a response arrives, so repeated taps cannot send a second cancel.
        mOk.setEnabled(false);
        // Drops any request still pending under this tag, such as the tips load.
        RequestController.getInstance().cancelAllRequests(TAG);
        DialogUtils.showLoadingDialog(this);
        RequestParams params = new RequestParams();
        params.put("orderNum", orderInfo.getOrderNum() + "");
        //原因加|
        StringBuilder builder = new StringBuilder();
        // Each reason is followed by a bar and the detail goes last. For example, reasons A and B
        // with detail late give A|B|late; without detail the string ends as A|B|.
        for (String str : selectedReasons) {
            builder.append(str + "|");
        }
        String detail = mEtComplaintDetail.getText().toString();
        if (!TextUtils.isEmpty(detail)) {
            builder.append(detail);
        }
        params.put("reason", builder.toString());
        RequestController.getInstance().requestCancelOrder(NewCancelOrderActivity.this, new RequestController.OnResponse() {
            @Override
            public void onSuccessRespose(String result) {
                mOk.setEnabled(true);
                DialogUtils.dismissLoadingDialog(NewCancelOrderActivity.this, TAG);
                Intent intent = new Intent();
                // The caller gets back the same order it passed in, under the same key.
                intent.putExtra("orderNumber", orderInfo);
                setResult(RESULT_OK, intent);
                finish();
                // Posted after finish; the event is built with no arguments.
                EventBus.getDefault().post(new ClearOrderInfo());
            }

            @Override
            public void onErrorResponse(int code, String msg) {
                // Re-enabled so the user can try again; the server's message is shown as is.
                mOk.setEnabled(true);
                CommonUtils.showToast(msg);
                DialogUtils.dismissLoadingDialog(NewCancelOrderActivity.this, TAG);
            }
        }, params, TAG);

    }


    @OnClick(R.id.ok)
    void CancelOrder() {
        submitCancel();
    }

    @OnClick(R.id.back_barbutton)
    void jumpToMainActivity() {
        // Back tells the caller that no cancellation happened.
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * The caller receives the outcome in its onActivityResult with requestCode; the order travels
     * under the key orderNumber.
     */
    public static void start(Activity activity, OrderInfoBean mOrderInfo, int requestCode) {
        Intent intent = new Intent(activity, NewCancelOrderActivity.class);
        intent.putExtra("orderNumber", mOrderInfo);
        activity.startActivityForResult(intent, requestCode);
    }

    private void loadCancelTips(int orderNumber) {
        DialogUtils.showLoadingDialog(this);
        RequestParams params = new RequestParams();
        params.putInt("orderNum", orderNumber);
        RequestController.getInstance().getCancelOrderTips(NewCancelOrderActivity.this, new RequestController.OnResponse() {
            @Override
            public void onSuccessRespose(String result) {
                // The dialog is dismissed in both callbacks, before the response is parsed.
                DialogUtils.dismissLoadingDialog(NewCancelOrderActivity.this, TAG);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // getString throws when cancelTips is missing, which is caught below and
                    // leaves the tips text unchanged; an empty value also leaves it unchanged.
                    String content = jsonObject.getString("cancelTips");
                    if (!TextUtils.isEmpty(content)) {
                        cancel_msssage.setText(content);
                    }
                    if (NewCancelOrderActivity.this.getWindow().peekDecorView() != null) {
                        // Posted so the scroll to the top runs after the new text has been laid
                        // out.
                        mScrollView.post(new Runnable() {
                            @Override
                            public void run() {
                                mScrollView.fullScroll(View.FOCUS_UP);
                            }
                        });
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(int code, String msg) {
                DialogUtils.dismissLoadingDialog(NewCancelOrderActivity.this, TAG);


            }
        }, params, TAG);
    }

    /**
     * 每次都以默认配置更新资源，不受系统配置变化影响
     */
    @Override
    public Resources getResources() {
        // initViews also calls this, so the reason strings and every later lookup use the reset
        // configuration, with font scale and other settings put back to defaults on each call.
        Resources resources = super.getResources();
        Configuration newConfig = new Configuration();
        newConfig.setToDefaults();
        resources.updateConfiguration(newConfig, resources.getDisplayMetrics());
        return resources;
    }
}

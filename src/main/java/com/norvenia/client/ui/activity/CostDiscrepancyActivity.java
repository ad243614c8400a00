/*
 * Screen where the user objects to an order's extra charge. The order number arrives through
 * start, and submit sends it with the trimmed reason via extraOrderPayAppeal. On success the
 * result screen opens and this one closes. Requests carry TAG so onDestroy can cancel any still
 * pending.
 */
package com.norvenia.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norvenia.client.R;
import com.norvenia.client.network.RequestController;
import com.norvenia.client.network.RequestParams;
import com.norvenia.client.ui.base.FastActivity;
import com.norvenia.client.utils.CommonUtils;
import com.norvenia.client.utils.DialogUtils;

/**
 * 费用异议：对订单的超额费用提出申诉
 */
public class CostDiscrepancyActivity extends FastActivity implements View.OnClickListener {

    private static final String TAG = CostDiscrepancyActivity.class.getSimpleName();

    private EditText etReason;

    private int orderNum;

    public static void start(Context context, int orderNum) {
        Intent intent = new Intent(context, CostDiscrepancyActivity.class);
        intent.putExtra("orderNum", orderNum);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cost_discrepancy);
        ((TextView) findViewById(R.id.common_title)).setText("费用异议");
        etReason = (EditText) findViewById(R.id.et_reason);
        findViewById(R.id.back_barbutton).setOnClickListener(this);
        findViewById(R.id.btn_submit).setOnClickListener(this);
        // A missing extra gives 0, and that value is sent as the order number unchanged.
        orderNum = getIntent().getIntExtra("orderNum", 0);
    }

    @Override
    protected void onDestroy() {
        RequestController.getInstance().cancelAllRequests(TAG);
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        // Every click that is not the back button is treated as submit, since only back and submit
        // have this listener.
        if (view.getId() == R.id.back_barbutton) {
            finish();
            return;
        }
        // Trimming means a reason of only spaces counts as empty and is refused before any request
        // is made.
        String reason = etReason.getText().toString().trim();
        if (TextUtils.isEmpty(reason)) {
            CommonUtils.showToast("请填写异议内容");
            return;
        }
        // The loading dialog is dismissed in both callbacks, so it stays up until the server
        // answers either way.
        DialogUtils.showLoadingDialog(this);
        RequestParams params = new RequestParams();
        params.putInt("orderNum", orderNum);
        params.put("content", reason);
        RequestController.getInstance().extraOrderPayAppeal(this, new RequestController.OnResponse() {
            @Override
            public void onSuccessRespose(String response) {
                DialogUtils.dismissLoadingDialog(CostDiscrepancyActivity.this, TAG);
                CostDiscrepancyResultActivity.start(CostDiscrepancyActivity.this);
                // Finishing here removes the form, so going back from the result screen does not
                // return to it.
                finish();
            }

            @Override
            public void onErrorResponse(int errorCode, String errorMessage) {
                DialogUtils.dismissLoadingDialog(CostDiscrepancyActivity.this, TAG);
                CommonUtils.showToast(errorMessage);
            }
        }, params, TAG);
    }
}

/*
 * Confirmation screen shown after an objection is sent. It holds no data, and both the back button
 * and the OK button simply close it.
 */
package com.norvenia.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.norvenia.client.R;
import com.norvenia.client.ui.base.FastActivity;

/**
 * 费用异议已提交，等待客服处理
 */
public class CostDiscrepancyResultActivity extends FastActivity implements View.OnClickListener {

    public static void start(Context context) {
        context.startActivity(new Intent(context, CostDiscrepancyResultActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cost_discrepancy_result);
        ((TextView) findViewById(R.id.common_title)).setText("费用异议");
        findViewById(R.id.back_barbutton).setOnClickListener(this);
        findViewById(R.id.btn_ok).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Both registered views close the screen, so no id check is needed; the form finished
        // itself before opening this.
        finish();
    }
}

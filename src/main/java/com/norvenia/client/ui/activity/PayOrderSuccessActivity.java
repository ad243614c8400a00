/*
 * Shows the order-success screen: start passes an order number that the confirm button hands to
 * OrderDetailActivity before closing, while back just closes the screen.
 */
package com.norvenia.client.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvenia.client.R;
import com.norvenia.client.ui.base.FastActivity;

public class PayOrderSuccessActivity extends FastActivity {

    private static final String EXTRA_ORDER_NUM = "orderNumTag";
    @BindView(R.id.common_title)
    TextView mTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payordersuccess);
        mTitle.setText("下单成功");
        // Defaults to 0 when the screen is started without the extra.
        final int orderNum = getIntent().getIntExtra(EXTRA_ORDER_NUM, 0);
        Button mBtnConfirm = (Button) findViewById(R.id.btn_confirm);
        mBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderDetailActivity.openDetail(PayOrderSuccessActivity.this, orderNum);
                finish();
            }
        });
    }

    /**
     * Takes an Activity and stores orderId under the key that onCreate reads back.
     */
    public static void start(Activity context, int orderId) {
        Intent intent = new Intent();
        intent.setClass(context, PayOrderSuccessActivity.class);
        intent.putExtra(EXTRA_ORDER_NUM, orderId);
        context.startActivity(intent);
    }

    @OnClick(R.id.back_barbutton)
    public void onClick(View view) {
        finish();
    }
}

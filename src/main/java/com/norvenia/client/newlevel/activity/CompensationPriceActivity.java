/*
 * Lets the user enter an extra amount and a description for an order, shows the running total to
 * pay, and submits the entry. onCreate() reads the order from the Intent, fills the title bar and
 * the price labels, and recomputes the total on each edit of the amount field. Submitting checks
 * the amount and calls DataRequester.cancelOrderWithPenalty with the order number, amount and
 * description. On success it opens the pay-way dialog, whose result either closes the screen or
 * shows a failure toast. launch() puts the order under the extra key that onCreate() reads.
 */
package com.norvenia.client.newlevel.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import client.bluerhino.cn.lib_pay.IPayMethodCallBack;

import com.norvenia.client.R;
import com.norvenia.client.newlevel.beans.JsonResultDataBaseBean;
import com.norvenia.client.newlevel.beans.OrderInfoBean;
import com.norvenia.client.newlevel.network.DataRequester;
import com.norvenia.client.newlevel.network.requester.HttpCallbackListener;
import com.norvenia.client.ui.dialog.SelectPayWayPayDialog;
import com.norvenia.client.utils.CommonUtils;

public class CompensationPriceActivity extends Activity {

    /**
     * Kept so the anonymous listeners can show toasts and make the request with this activity.
     */
    private Context context;
    private OrderInfoBean orderInfo;

    @BindView(R.id.iv_center)
    ImageView ivCenter;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.tv_order_need_pay)
    TextView tvOrderNeedPay;
    @BindView(R.id.tv_now_need_pay)
    TextView tvNowNeedPay;
    @BindView(R.id.et_compensation_price)
    EditText etCompensationPrice;
    @BindView(R.id.et_compensation_price_desc)
    EditText etCompensationPriceDesc;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compensation_price);
        context = this;
        unbinder = ButterKnife.bind(this);

        // Read under "orderInfoBean", the key that launch() writes. The code below uses the bean
        // at once, so the Intent must carry it.
        orderInfo = getIntent().getParcelableExtra("orderInfoBean");

        tvCenter.setVisibility(View.VISIBLE);
        ivCenter.setVisibility(View.GONE);
        tvCenter.setText("订单详情");

        tvLeft.setVisibility(View.GONE);
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setImageResource(R.drawable.icon_back1);

        tvRight.setVisibility(View.GONE);
        ivRight.setVisibility(View.GONE);

        ivLeft.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                    CompensationPriceActivity.this.finish();
              }
        });

        // The order price and the outstanding amount are shown with a 元 suffix. The live total
        // below is a bare number that the watcher overwrites.
        tvOrderPrice.setText(orderInfo.getPrice() + "元");
        tvOrderNeedPay.setText(orderInfo.getNoPay() + "元");
        tvNowNeedPay.setText((orderInfo.getNoPay()) + "");

        etCompensationPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field leaves the total as it last was, so deleting the whole entry does
                // not restore the outstanding amount.
                if (!TextUtils.isEmpty(etCompensationPrice.getText())) {
                    try {
                        tvNowNeedPay.setText((Float.parseFloat(etCompensationPrice.getText().toString()) + orderInfo.getNoPay()) + "");
                    } catch (NumberFormatException e) {
                        // Partial input such as "." or "-" is not a number yet; keep the last total.
                    }
                }
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation runs in three steps: empty field, unparsable text such as ".", and an
                // upper bound. Each failure shows a toast and returns before any request is made.
                if (!TextUtils.isEmpty(etCompensationPrice.getText())) {
                    float compensatePrice;
                    try {
                        compensatePrice = Float.parseFloat(etCompensationPrice.getText().toString());
                    } catch (NumberFormatException e) {
                        Toast.makeText(context, "请输入补差价金额", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Only the upper bound is checked: 10000 is accepted, and 10000.5 is rejected
                    // with the toast.
                    if(compensatePrice > 10000) {
                        Toast.makeText(context, "补差价金额不能超过10000元", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else {
                    Toast.makeText(context, "请输入补差价金额", Toast.LENGTH_SHORT).show();
                    return;
                }
                // This point is reached only with a parsed amount no greater than 10000, so the
                // second Float.parseFloat in the argument list sees the same valid text.
                DataRequester.getInstance(context).cancelOrderWithPenalty(new HttpCallbackListener<JsonResultDataBaseBean<String>>() {
                    @Override
                    public void onSuccess(Bundle data, String flag, JsonResultDataBaseBean<String> jsonResultDataBaseBean) {
                        //支付弹框
                        SelectPayWayPayDialog.showPayWayDialog(CompensationPriceActivity.this,getWindow().getDecorView(),
                                orderInfo.getOrderNum(), new IPayMethodCallBack() {
                                    @Override
                                    public void callback(int result, String payMethod) {
                                        // Result 1 closes this screen and result 2 shows a failure
                                        // toast. Any other result leaves the screen open with no
                                        // message.
                                        if (result == 1) {
                                          finish();
                                        } else if(result == 2) {
                                            CommonUtils.showToast("支付失败,请稍后重试");
                                        }
                                    }
                                });
                    }

                    // Empty, so a failed request leaves the screen as it is, and only success
                    // moves on to payment.
                    @Override
                    public void onError(Bundle data, String flag, int code, String msg, String url, Exception e) {

                    }

                    @Override
                    public void onFinished(Bundle data, String flag, boolean isSuccess) {

                    }
                }, orderInfo.getOrderNum(),
                        Float.parseFloat(etCompensationPrice.getText().toString()),
                        etCompensationPriceDesc.getText().toString());


            }
        });
    }

    /**
     * Callers pass the order to show. It is stored under the key that onCreate() reads.
     */
    public static void launch(Context context, OrderInfoBean orderInfoBean){
        Intent intent = new Intent();
        intent.setClass(context,CompensationPriceActivity.class);
        intent.putExtra("orderInfoBean", orderInfoBean);
        context.startActivity(intent);
    }

}

/*
 * Shows a markup explanation built from launch extras and, on confirm, places the order and opens
 * a payment screen. launch packs the rate, display amount, coupon id, order bean, stop list and
 * notice into the Intent. onCreate renders the rate, amount and notice from those extras. The
 * submit button disables itself and calls submitOrder, which reads the bean and stop list back
 * from the same Intent. The button is enabled again when login is missing or in the request's
 * onFinished callback, so taps are ignored while a request is pending.
 */
package com.norvenia.client.newlevel.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvenia.client.R;
import com.norvenia.client.mode.BRPoi;
import com.norvenia.client.mode.UserLoginInfo;
import com.norvenia.client.newlevel.beans.JsonResultDataBaseBean;
import com.norvenia.client.newlevel.beans.OrderInfoBean;
import com.norvenia.client.newlevel.beans.PlaceOrderInfoBean;
import com.norvenia.client.newlevel.network.DataRequester;
import com.norvenia.client.newlevel.network.requester.HttpCallbackListener;
import com.norvenia.client.newlevel.utils.AndroidUtils;
import com.norvenia.client.storage.StorageUserLoginInfo;
import com.norvenia.client.ui.activity.LoginByVerificationCodeActivity;

import java.util.ArrayList;

/**
 * 加价说明页面
 *
 */
public class PremiumDescriptionActivity extends Activity {

    /**
     * Holds this activity so the anonymous listeners and the network callback can use it for
     * toasts and for starting other activities.
     */
    private Context context;
    @BindView(R.id.tv_content1)
    TextView tvContent1;
    @BindView(R.id.tv_content2)
    TextView tvContent2;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_center)
    ImageView ivCenter;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_notification)
    TextView tvNotification;
    @BindView(R.id.view_line)
    View viewLine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premium_description);
        ButterKnife.bind(this);
        context = this;

        tvCenter.setVisibility(View.VISIBLE);
        ivCenter.setVisibility(View.GONE);
        tvCenter.setText("溢价说明");

        tvLeft.setVisibility(View.GONE);
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setImageResource(R.drawable.icon_back1);

        tvRight.setVisibility(View.GONE);
        ivRight.setVisibility(View.GONE);

        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        SpannableStringBuilder spBuilder = new SpannableStringBuilder();
        spBuilder.append("当前加价");
        ForegroundColorSpan orangeColor = new ForegroundColorSpan(Color.parseColor("#f37272"));
        // The size is 24 passed through AndroidUtils.spToPx, cast to int pixels.
        AbsoluteSizeSpan bigSize = new AbsoluteSizeSpan((int)AndroidUtils.spToPx(context,24));
        // getFloatExtra falls back to 0f when no rate was passed; float-to-string concatenation
        // gives 1.5 for 1.5f and 2.0 for 2f.
        spBuilder.append(getIntent().getFloatExtra("rate", 0f) + "");
        // Index 4 is the length of the fixed four-character prefix, so both spans cover only the
        // rate digits: with rate 1.5 the text is seven characters and the spans run from 4 to 7.
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the suffix appended next from taking the color and size.
        spBuilder.setSpan(orangeColor,4,spBuilder.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spBuilder.setSpan(bigSize,4,spBuilder.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spBuilder.append("倍");

        tvContent1.setText(spBuilder);
        // The amount is inserted inside a font tag, so Html.fromHtml colors only that value
        // between the fixed label and the unit.
        tvContent2.setText(Html.fromHtml("加价后金额:<font color=\"#f37272\">" + getIntent().getStringExtra("showPay") + "</font>元"));
        // Without a non-empty notice the view keeps whatever text its layout gives it.
        if(!TextUtils.isEmpty(getIntent().getStringExtra("notification"))){
            tvNotification.setText(getIntent().getStringExtra("notification"));
        }
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled before the request so repeated taps don't send more orders; submitOrder
                // or its callback turns it back on.
                btnSubmit.setEnabled(false);
                submitOrder();
            }
        });

    }

    /**
     * Each extra key here must match the key read back in onCreate or submitOrder; the order bean
     * and the stop list travel as Parcelables.
     */
    public static final void launch(Context context, float rate, String showPay, int couponsId, PlaceOrderInfoBean orderInfoBean, ArrayList<BRPoi> brPoiList,String notification){
        Intent intent = new Intent(context,PremiumDescriptionActivity.class);
        intent.putExtra("rate",rate);
        intent.putExtra("showPay",showPay);
        intent.putExtra("couponsId",couponsId);
        intent.putExtra("placeOrderInfoBean",orderInfoBean);
        intent.putExtra("brPoiList",brPoiList);
        intent.putExtra("notification",notification);
        context.startActivity(intent);
    }

    private void submitOrder() {
        UserLoginInfo userLoginInfo = new StorageUserLoginInfo().load();
        // With no stored login or an empty token no order is sent; the login screen opens and the
        // button is re-enabled here because no request callback will run to do it.
        if (userLoginInfo == null || TextUtils.isEmpty(userLoginInfo.getToken())){
            LoginByVerificationCodeActivity.start(context);
            btnSubmit.setEnabled(true);
            return;
        }
        ArrayList<BRPoi> poiList = getIntent().getParcelableArrayListExtra("brPoiList");
        PlaceOrderInfoBean placeOrderInfoBean = getIntent().getParcelableExtra("placeOrderInfoBean");
        // Each stop's delivery remark is overwritten with its sub-address before sending, so the
        // request carries the sub-address in that field.
        for (BRPoi ben : poiList) {
            ben.setDeliverRemark(ben.getSubAddress());
        }
        DataRequester.getInstance(context).createOrder(new HttpCallbackListener<JsonResultDataBaseBean<OrderInfoBean>>() {
            @Override
            public void onSuccess(Bundle extras, String tag,
                                  JsonResultDataBaseBean<OrderInfoBean> response) {
                // A response with no data counts as a failed order even though it arrived through
                // onSuccess; its message, or the fixed fallback text when empty, is shown.
                OrderInfoBean orderInfo = response.getData();
                if (orderInfo != null) {
                    // The same list object that was sent is attached to the returned order, so the
                    // payment screen sees the stops with their updated remarks.
                    orderInfo.setPoiList(poiList);
                    // A freight order is paid on the freight pay page; the moving one reads floors
                    // a freight order has not.
                    if (orderInfo.getOrderType() == 1) {
                        PayFreightTransportOrderActivity.start(context, orderInfo);
                    } else {
                        PayCommonMovingOrderActivity.start(context, orderInfo.getOrderType(), orderInfo);
                    }
                    // Closes this screen once a payment screen has been started; on failure it
                    // stays open for another try.
                    finish();
                } else {
                    String msg = response.getMsg();
                    if (TextUtils.isEmpty(msg)){
                        msg = "下单失败，请稍后重试";
                    }
                    Toast.makeText(context,msg,Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Bundle extras, String tag, int statusCode,
                                 String message, String result, Exception e) {
                // Same fallback text as the empty-message case in onSuccess.
                if (TextUtils.isEmpty(message)){
                    message = "下单失败，请稍后重试";
                }
                Toast.makeText(context,message,Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinished(Bundle extras, String tag, boolean success) {
                // Re-enables the submit button that its click listener disabled.
                btnSubmit.setEnabled(true);
            }
        },getIntent().getIntExtra("couponsId",0), placeOrderInfoBean, poiList);
    }

}

/*
 * Shows a high-end moving order that still needs payment, lets the user pick payment methods, and
 * starts the payment. onCreate reads the OrderInfoBean passed in by start and fills the header,
 * time, area, two addresses and two amounts from it. It also feeds the order's pay methods into
 * NewPayTypeAdatper. The list click handler edits the selected flags on the adapter's items, and
 * the submit handler later reads those same items to work out the payment id and whether balance
 * is added, then calls PayUtil.payOrder. The payment callback either opens the order detail and
 * closes this screen or re-enables the submit button; leaving through the back icon notifies the
 * server and closes the screen.
 */
package com.norvenia.client.newlevel.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import client.bluerhino.cn.lib_pay.IPayMethodCallBack;

import com.norvenia.client.R;
import com.norvenia.client.mode.BRPoi;
import com.norvenia.client.newlevel.adapter.NewPayTypeAdatper;
import com.norvenia.client.newlevel.beans.CityAttributeBean;
import com.norvenia.client.newlevel.beans.JsonResultDataBaseBean;
import com.norvenia.client.newlevel.beans.OrderInfoBean;
import com.norvenia.client.ui.dialog.DialogExitPay;
import com.norvenia.client.newlevel.network.DataRequester;
import com.norvenia.client.newlevel.network.requester.HttpCallbackListener;
import com.norvenia.client.newlevel.utils.AndroidUtils;
import com.norvenia.client.newlevel.utils.ConfigEnum;
import com.norvenia.client.newlevel.utils.ConfigUtils;
import com.norvenia.client.ui.activity.WebViewActivity;
import com.norvenia.client.ui.view.ForScrollViewList;
import com.norvenia.client.utils.CommonUtils;
import com.norvenia.client.utils.PayUtil;

import java.util.List;

public class PayHighEndMovingOrderActivity extends Activity {
    @BindView(R.id.iv_center)
    ImageView centerImageView;
    @BindView(R.id.tv_center)
    TextView centerTextView;
    @BindView(R.id.iv_left)
    ImageView leftImageView;
    @BindView(R.id.tv_left)
    TextView leftTextView;
    @BindView(R.id.iv_right)
    ImageView rightImageView;
    @BindView(R.id.tv_right)
    TextView rightTextView;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_address1)
    TextView tvAddress1;
    @BindView(R.id.tv_address2)
    TextView tvAddress2;
    @BindView(R.id.et_note)
    EditText etNote;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_notifacation)
    TextView tvNotifacation;
    @BindView(R.id.lv_payType)
    ForScrollViewList lvPayType;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tv_notifacation2)
    TextView tvNotifacation2;
    @BindView(R.id.tv_price2)
    TextView tvPrice2;
    /**
     * Its items hold the selection state shared by the list click handler and the submit handler.
     */
    private NewPayTypeAdatper payTypeAdapter;
    private CityAttributeBean cityAttribute;
    private Unbinder unbinder;
    private Context context;
    /**
     * Set once in onCreate from the intent; every handler below reads it.
     */
    private OrderInfoBean orderInfo;

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // Each call resets the resources to a default Configuration (font scale 1 among other
        // defaults), so user display settings such as a larger system font do not change this
        // screen's text sizes.
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_high_end_moving_order);

        context = PayHighEndMovingOrderActivity.this;
        // Binding must follow setContentView, since the generated binding searches the window's
        // decor view.
        unbinder = ButterKnife.bind(this);

        orderInfo = getIntent().getParcelableExtra("orderInfo");
        // Without an order nothing can be shown or paid, so the screen closes; the return skips
        // the setup below that would dereference orderInfo.
        if (orderInfo == null) {
            finish();
            return;
        }

        cityAttribute = (CityAttributeBean) ConfigUtils.getInstance(context).get(ConfigEnum.CITY_ATTRIBUTE);

        centerTextView.setVisibility(View.VISIBLE);
        centerImageView.setVisibility(View.GONE);
        centerTextView.setText("确认订单");

        leftTextView.setVisibility(View.GONE);
        leftImageView.setVisibility(View.VISIBLE);
        leftImageView.setImageResource(R.drawable.icon_back1);

        rightTextView.setVisibility(View.GONE);
        rightImageView.setVisibility(View.GONE);

        // The back icon does not close the screen directly; it shows a confirmation dialog, and
        // only the dialog's onDismiss path leaves.
        leftImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogExitPay dialogExitPay =
                        new DialogExitPay(context, "还有未完成支付，支付后才会有司机接单哦～");
                dialogExitPay.setListener(new DialogExitPay.ExitPay() {
                    @Override
                    public void onDismiss() {
                        // Reports the order number to the server before closing; all three
                        // callbacks are empty, so the result is ignored and finish runs without
                        // waiting for the request.
                        DataRequester.getInstance(context).notifyAppInvisibleForOrder(
                                new HttpCallbackListener<JsonResultDataBaseBean<String>>() {
                                    @Override
                                    public void onSuccess(Bundle extras, String url, JsonResultDataBaseBean<String> jsonResultDataBaseBean) {

                                    }

                                    @Override
                                    public void onError(Bundle extras, String url, int errorNo, String errorMsg, String strDesc, Exception ex) {

                                    }

                                    @Override
                                    public void onFinished(Bundle extras, String url, boolean isCache) {

                                    }
                                }, orderInfo.getOrderNum());
                        finish();
                    }
                });
                dialogExitPay.show();
            }
        });

        tvTime.setText(orderInfo.getTransTime());
        tvArea.setText(orderInfo.getSquare() + "立方米");
        // The first two POIs fill the two address rows; an order with fewer than two POIs throws
        // IndexOutOfBoundsException here.
        tvAddress1.setText(((BRPoi) orderInfo.getPoiList().get(0)).getDeliverAddress());
        tvAddress2.setText(((BRPoi) orderInfo.getPoiList().get(1)).getDeliverAddress());
        // Appending an empty string turns the numeric amounts into text for display.
        tvPrice.setText(orderInfo.getNeedPay() + "");
        tvPrice2.setText(orderInfo.getFrontMoney() + "");

        final String CONTENT_FUND_PAY = "http://www.expressapp.example/wap/depositPayment";
        tvNotifacation2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebViewActivity.startWithTitle(context, CONTENT_FUND_PAY, "订金支付说明");
            }
        });

        List<OrderInfoBean.PayMethodBean> payMethodBean = orderInfo.getPayMethod();
        payTypeAdapter = new NewPayTypeAdatper(context, payMethodBean);
        lvPayType.setAdapter(payTypeAdapter);
        lvPayType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                List<OrderInfoBean.PayMethodBean> datas = payTypeAdapter.getItems();
                // Becomes true only once the loop reaches a balance entry whose balance is below
                // needPay, so entries earlier in the list than that balance entry are handled as
                // if the flag were still false.
                boolean noEnouhBilance = false;
                for (int i = 0; i < datas.size(); i++) {
                    if (datas.get(i).getIsBalance() == 1 && datas.get(i).getBalance() < orderInfo.getNeedPay()) {
                        noEnouhBilance = true;
                    }
                    // The tapped entry: a balance entry toggles, and any other entry becomes
                    // selected.
                    if (position == i) {
                        if (datas.get(i).getIsBalance() == 1) {
                            datas.get(i).setSelected(!datas.get(i).isSelected());
                        } else {
                            datas.get(i).setSelected(true);
                        }
                    } else {
                        // with too little balance, the balance entry can stay selected together with another method
                        if (noEnouhBilance){
                            // Example: items [balance holding 10, method A, method B], needPay 50,
                            // tap A. At i=0 the flag turns true and the balance entry is skipped,
                            // keeping its state; A is selected; B is cleared. With a balance of 60
                            // the flag stays false, and tapping A clears the balance entry. When
                            // the tapped entry is itself the balance entry and the flag is set,
                            // every later entry is skipped, so toggling balance leaves the other
                            // choice in place.
                            if (datas.get(i).getIsBalance() == 1 || datas.get(position).getIsBalance() == 1) {
                                continue;
                            }
                        }
                        datas.get(i).setSelected(false);// 其他默认false
                    }
                }
                payTypeAdapter.setItems(datas);
            }
        });

        tvNotifacation.setText(AndroidUtils.convertHtmlLinks(context, orderInfo.getWarning()));
        tvNotifacation.setMovementMethod(LinkMovementMethod.getInstance());

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled until the payment callback runs, so repeated taps cannot start a second
                // payment while one is in progress.
                btnSubmit.setEnabled(false);
                IPayMethodCallBack callBack = new IPayMethodCallBack() {
                    @Override
                    public void callback(int state, String msg) {
                        // The callback can arrive after the screen has started closing; returning
                        // early skips touching its views.
                        if (isFinishing()) {
                            return;
                        }
                        btnSubmit.setEnabled(true);
                        if (!TextUtils.isEmpty(msg)) {
                            CommonUtils.showToast(msg);
                        }
                        // State 1 opens the detail screen for this order number and closes this
                        // one; state 2 shows an extra failure toast; any other state only
                        // re-enables the button and shows msg if it is present.
                        if (state == 1) {// 支付成功跳转 高端搬家支付成功详情页面
                            HighEndMovingOrderDetailActivity.start(context,orderInfo.getOrderNum());
                            finish();
                        } else if (state == 2) {
                            // 支付失败
                            CommonUtils.showToast("支付失败,请重试");
                        }
                    }
                };
                // payId stays 1 when no non-balance method is selected; if several are selected,
                // the last one in list order wins. isBalance becomes true if any selected entry is
                // a balance entry.
                boolean isBalance = false;
                int payId = 1;
                String orderId = orderInfo.getOrderNum();
                List<OrderInfoBean.PayMethodBean> datas = payTypeAdapter.getItems();
                for (OrderInfoBean.PayMethodBean payMethodBean : datas) {
                    if (payMethodBean.isSelected()) {
                        if (payMethodBean.getIsBalance() == 1) {// 余额支付
                            isBalance = true;
                        } else {
                            payId = payMethodBean.getId();
                        }
                    }
                }
                // The three payOrder calls differ only in the eighth argument: 0 for payId 5, 1
                // for payId 11, and 3 for every other id. The coupon id is turned into a string
                // and the note text is passed as typed.
                if (payId == 5) {
                    PayUtil.payOrder(
                            PayHighEndMovingOrderActivity.this,
                            orderId,
                            orderInfo.getCouponsId() + "",// 优惠券ID
                            payId,
                            isBalance ? 1 : 0,
                            0,
                            1,
                            0,
                            etNote.getText().toString(),
                            null,
                            null,
                            callBack
                    );
                } else if (payId == 11) {
                    PayUtil.payOrder(
                            PayHighEndMovingOrderActivity.this,
                            orderId,
                            orderInfo.getCouponsId() + "",// 优惠券ID
                            payId,
                            isBalance ? 1 : 0,
                            0,
                            1,
                            1,
                            etNote.getText().toString(),
                            null,
                            null,
                            callBack
                    );
                } else {
                    PayUtil.payOrder(
                            PayHighEndMovingOrderActivity.this,
                            orderId,
                            orderInfo.getCouponsId() + "",// 优惠券ID
                            payId,
                            isBalance ? 1 : 0,
                            0,
                            1,
                            3,
                            etNote.getText().toString(),
                            null,
                            null,
                            callBack
                    );
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the bound view fields; the generated binding throws if unbind runs a
        // second time.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public static void start(Context context, OrderInfoBean bean) {
        // Puts the bean under the "orderInfo" key, the same key onCreate reads; with any other key
        // the new screen finishes at once.
        Intent intent = new Intent();
        intent.setClass(context, PayHighEndMovingOrderActivity.class);
        intent.putExtra("orderInfo", bean);
        context.startActivity(intent);
    }
}

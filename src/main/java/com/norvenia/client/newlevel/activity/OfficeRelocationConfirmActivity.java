/*
 * Shows a read-only summary of an office relocation order and submits it to the server. start()
 * packs the order bean and address list into the Intent. onCreate reads them back, finds the
 * city's service settings for the order type and fills the views. The submit button copies the
 * note into the bean, disables itself and calls placeOrder. placeOrder opens the order detail page
 * on success, or shows a message and re-enables the button on failure.
 */
package com.norvenia.client.newlevel.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvenia.client.R;
import com.norvenia.client.mode.BRPoi;
import com.norvenia.client.newlevel.beans.CityAttributeBean;
import com.norvenia.client.newlevel.beans.JsonResultDataBaseBean;
import com.norvenia.client.newlevel.beans.OrderInfoBean;
import com.norvenia.client.newlevel.beans.PlaceOrderInfoBean;
import com.norvenia.client.newlevel.network.DataRequester;
import com.norvenia.client.newlevel.network.requester.HttpCallbackListener;
import com.norvenia.client.newlevel.utils.AndroidUtils;
import com.norvenia.client.newlevel.utils.ConfigEnum;
import com.norvenia.client.newlevel.utils.ConfigUtils;
import com.norvenia.client.utils.CommonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * * 公司迁址-确认订单页面
 */
public class OfficeRelocationConfirmActivity extends Activity {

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
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_address1)
    TextView tvAddress1;
    @BindView(R.id.tv_address2)
    TextView tvAddress2;
    @BindView(R.id.et_note)
    EditText etNote;
    @BindView(R.id.tv_lable1)
    TextView tvLable1;
    @BindView(R.id.ll_notifaction_bar)
    LinearLayout llNotifactionBar;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.view_line1)
    View viewLine1;
    @BindView(R.id.ll_address2)
    LinearLayout llAddress2;
    @BindView(R.id.tv_notification1)
    TextView tvNotification1;
    @BindView(R.id.tv_notification2)
    TextView tvNotification2;
    private Context context;
    /**
     * Read from ConfigUtils in onCreate; its service list is what orderService is picked from.
     */
    private CityAttributeBean cityAttribute; //城市属性bean
    /**
     * Set by the type match in onCreate and read for the notice texts, so it must be set before
     * those lines run.
     */
    private CityAttributeBean.SettingBean.ServiceBean orderService; //订单类型

    /**
     * 启动该activity
     */
    public static void start(Context context, PlaceOrderInfoBean placeOrderInfoBean, ArrayList<BRPoi> brPoiList) {
        // The extra keys written here must match the keys onCreate reads back; a renamed key
        // leaves the bean or list null on the new page.
        Intent intent = new Intent();
        intent.setClass(context, OfficeRelocationConfirmActivity.class);
        intent.putExtra("placeOrderInfoBean", placeOrderInfoBean);
        intent.putParcelableArrayListExtra("brPoiList", brPoiList);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_office_relocation_confirm);
        ButterKnife.bind(this);
        // Kept as a field so the anonymous listeners and the request callback can reach the
        // Activity for toasts and navigation.
        context = this;
        cityAttribute = (CityAttributeBean) ConfigUtils.getInstance(context).get(ConfigEnum
                .CITY_ATTRIBUTE);
        // The loop has no break, so if several services share the type, the last one wins.
        // orderService is dereferenced further down without a check, so the settings are expected
        // to hold a matching service.
        for (CityAttributeBean.SettingBean.ServiceBean serviceBean : cityAttribute.getSetting().getService()) {
            // start() puts no "orderType" extra, so a launch through it always compares against
            // the default 7.
            if (serviceBean.getType() == getIntent().getIntExtra("orderType", 7)) {
                orderService = serviceBean;
            }
        }

        //初始化顶部bar
        tvCenter.setVisibility(View.VISIBLE);
        ivCenter.setVisibility(View.GONE);
        tvCenter.setText("确认订单");
        tvLeft.setVisibility(View.GONE);
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setImageResource(R.drawable.icon_back1);
        tvRight.setVisibility(View.GONE);
        ivRight.setVisibility(View.GONE);

        //返回点击事件
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        final PlaceOrderInfoBean placeOrderInfoBean = (PlaceOrderInfoBean) getIntent().getParcelableExtra("placeOrderInfoBean");
        final ArrayList<BRPoi> brPoiList = getIntent().getParcelableArrayListExtra("brPoiList");
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The multiplication by 1000L turns transaction seconds into the milliseconds Date
        // expects, done in long arithmetic; for example 90 becomes 90000 ms, which is 1 min 30 s
        // past the epoch. The pattern is formatted in the device's default time zone.
        tvTime.setText(simpleDateFormat.format(new Date(placeOrderInfoBean.getTransTime() * 1000L)));
        tvPhone.setText(placeOrderInfoBean.getShipperPhone());
        // Index 0 is read without a size check, so the list must hold at least one address.
        tvAddress1.setText(brPoiList.get(0).getDeliverAddress());
        // Only the first two addresses are shown; with one address the second row and its divider
        // line are hidden, and any entries past index 1 are not displayed.
        if (brPoiList.size() > 1) {
            tvAddress2.setText(brPoiList.get(1).getDeliverAddress());
        } else {
            viewLine1.setVisibility(View.GONE);
            llAddress2.setVisibility(View.GONE);
        }

        //付款须知bar
        if (!TextUtils.isEmpty(orderService.getPaybtncw())) {
            llNotifactionBar.setVisibility(View.VISIBLE);
            tvNotification2.setText(orderService.getPaybtncw());
        } else {
            llNotifactionBar.setVisibility(View.GONE);
        }

        //备注付款须知
        tvNotification1.setText(AndroidUtils.convertHtmlLinks(context, orderService.getPayKnowWords()));
        // Without LinkMovementMethod the links built by convertHtmlLinks would render but not
        // respond to taps.
        tvNotification1.setMovementMethod(LinkMovementMethod.getInstance());

        //确认按钮
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The remark is taken at tap time, so edits made before confirming are included in
                // the request.
                placeOrderInfoBean.setRemark(etNote.getText().toString());
                // Disabling before the request stops repeated taps from sending duplicate orders;
                // each failure path in placeOrder turns it back on.
                btnSubmit.setEnabled(false);
                placeOrder(placeOrderInfoBean, brPoiList);
                CommonUtils.reportUmengEvent("Officemove_confirmorder");
            }
        });
    }

    /**
     * 要下单
     */
    private void placeOrder(PlaceOrderInfoBean placeOrderInfoBean, ArrayList<BRPoi> brPoiList) {
        // The callback methods touch views and call finish(), so they are expected to run on the
        // main thread.
        DataRequester.getInstance(context).createOrder(new HttpCallbackListener<JsonResultDataBaseBean<OrderInfoBean>>() {
                                                           @Override
                                                           public void onFinished(Bundle from, String tag, boolean isSuccessResponse) {
                                                           }

                                                           @Override
                                                           public void onSuccess(Bundle from, String tag, JsonResultDataBaseBean<OrderInfoBean> jsonResultBean) {
                                                               // A successful HTTP response can still carry no
                                                               // data; that case is handled as a failed order
                                                               // rather than a success.
                                                               OrderInfoBean orderInfoBean = jsonResultBean.getData();
                                                               if (orderInfoBean != null) { //下单成功，拿到订单号
                                                                   OfficeRelocationOrderDetailActivity.start(context, orderInfoBean.getOrderNum());
                                                                   // Finishing after opening the detail page means Back
                                                                   // does not return to this already-submitted
                                                                   // confirmation.
                                                                   finish();
                                                               } else { //下单失败
                                                                   // The server's message is preferred, and the fixed
                                                                   // fallback text is used only when it is null or
                                                                   // empty.
                                                                   Toast.makeText(context, TextUtils.isEmpty(jsonResultBean.getMsg()) ? "下单失败，请稍后重试" : jsonResultBean.getMsg(), Toast.LENGTH_SHORT).show();
                                                                   btnSubmit.setEnabled(true);
                                                               }
                                                           }

                                                           @Override
                                                           public void onError(Bundle from, String tag, int httpCode, String alertMsg, String jsonString, Exception e) {
                                                               Toast.makeText(context, TextUtils.isEmpty(alertMsg) ? "下单失败，请稍后重试" : alertMsg, Toast.LENGTH_SHORT).show();
                                                               btnSubmit.setEnabled(true);
                                                           }
                                                       }, 0
                , placeOrderInfoBean
                , brPoiList);
    }
}

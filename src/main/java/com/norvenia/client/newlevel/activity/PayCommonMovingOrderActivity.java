/*
 * Shows a confirmation screen for a moving order, built from the OrderInfoBean in the launching
 * intent, and runs its payment. onCreate does all the work: it fills the header, addresses, floor
 * fees, prices and notices, and picks the city service whose type matches the orderType extra. It
 * then builds a bottom sheet that lists the payment methods. The main submit button only opens
 * that sheet; the sheet's own submit button reads the selected methods and checked extra services
 * from the lists the adapters share, and passes them to PayUtil.payOrder. A payment result of 1
 * opens the detail screen for the order type and closes this one; leaving by the back arrow or the
 * back key sends notifyAppInvisibleForOrder for the order number.
 */
package com.norvenia.client.newlevel.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import client.bluerhino.cn.lib_pay.IPayMethodCallBack;

import com.norvenia.client.R;
import com.norvenia.client.newlevel.adapter.NewPayTypeAdatper;
import com.norvenia.client.newlevel.adapter.OrderPriceDetailsListAdapter;
import com.norvenia.client.newlevel.adapter.PayChecklistAdapter;
import com.norvenia.client.newlevel.beans.CityAttributeBean;
import com.norvenia.client.newlevel.beans.JsonResultDataBaseBean;
import com.norvenia.client.newlevel.beans.OrderInfoBean;
import com.norvenia.client.newlevel.component.ForScrollViewRecyclerView;
import com.norvenia.client.newlevel.component.StrongBottomSheetDialog;
import com.norvenia.client.ui.dialog.DialogExitPay;
import com.norvenia.client.newlevel.network.DataRequester;
import com.norvenia.client.newlevel.network.requester.HttpCallbackListener;
import com.norvenia.client.newlevel.utils.AndroidUtils;
import com.norvenia.client.newlevel.utils.ConfigEnum;
import com.norvenia.client.newlevel.utils.ConfigUtils;
import com.norvenia.client.ui.view.ForScrollViewList;
import com.norvenia.client.utils.CommonUtils;
import com.norvenia.client.utils.PayUtil;

import java.util.Iterator;
import java.util.List;

/**
 * 通用搬家订单确认和支付页面
 */
public class PayCommonMovingOrderActivity extends Activity {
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

    @BindView(R.id.tv_car_type)
    TextView tvCarType;

    @BindView(R.id.tv_address1)
    TextView tvAddress1;

    @BindView(R.id.tv_floor1)
    TextView tvFloor1;

    @BindView(R.id.tv_address2)
    TextView tvAddress2;

    @BindView(R.id.tv_floor2)
    TextView tvFloor2;

    @BindView(R.id.et_note)
    EditText etNote;

    @BindView(R.id.tv_price)
    TextView tvPrice;

    @BindView(R.id.btn_submit)
    Button btnSubmit;

    @BindView(R.id.lv_checklist)
    ForScrollViewList lvChecklist;
    @BindView(R.id.rv_order_price_details)
    ForScrollViewRecyclerView rvOrderPriceDetails;

    @BindView(R.id.ll_notifaction_bar)
    LinearLayout llNotifactionBar;

    @BindView(R.id.tv_notification1)
    TextView tvNotification1;

    @BindView(R.id.tv_notification2)
    TextView tvNotification2;
    @BindView(R.id.tv_preferential)
    TextView tvPreferential;

    /**
     * Set by ButterKnife.bind in onCreate and released in onDestroy.
     */
    private Unbinder unbinder;
    private Context context;

    /**
     * Read from ConfigUtils under CITY_ATTRIBUTE; onCreate dereferences it and its setting and
     * service list directly.
     */
    private CityAttributeBean cityAttribute;

    /**
     * Parcelable passed by start; every view and the payment call read from it.
     */
    private OrderInfoBean orderInfo;

    //资源始终使用默认配置
    @Override
    public Resources getResources() {
        // Every call resets the returned Resources to Configuration defaults with the current
        // display metrics, so system settings such as font scale do not change how this screen's
        // resources resolve.
        Resources res = super.getResources();
        Configuration config = new android.content.res.Configuration();
        config.setToDefaults();
        res.updateConfiguration(config,res.getDisplayMetrics());
        return res;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_common_moving_order);

        context = this;

        // Must follow setContentView, because the binding looks views up in the window's decor
        // view.
        unbinder = ButterKnife.bind(this);

        orderInfo = getIntent().getParcelableExtra("orderInfo");

        // Without an order there is nothing to show or pay, so the screen closes before any view
        // or listener is set up.
        if(null == orderInfo) {
            finish();
            return;
        }

        //获取城市属性
        cityAttribute = (CityAttributeBean) ConfigUtils.getInstance(context).get(ConfigEnum.CITY_ATTRIBUTE);
        // If several services match, the loop keeps the last one; when the intent carries no
        // orderType extra, 5 is compared instead.
        for (CityAttributeBean.SettingBean.ServiceBean serviceBean : cityAttribute.getSetting().getService()) {
            if(serviceBean.getType() == getIntent().getIntExtra("orderType", 5)) {
                this.serviceBean = serviceBean;
            }
        }

        centerTextView.setVisibility(View.VISIBLE);
        centerImageView.setVisibility(View.GONE);
        centerTextView.setText("确认订单");

        leftTextView.setVisibility(View.GONE);
        leftImageView.setVisibility(View.VISIBLE);
        leftImageView.setImageResource(R.drawable.icon_back2);

        rightTextView.setVisibility(View.GONE);
        rightImageView.setVisibility(View.GONE);

        //退出
        leftImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow never closes the screen directly; only the dialog's onDismiss
                // notifies the server and finishes.
                final DialogExitPay exitDialog = new DialogExitPay(context, "还有未完成支付，支付后才会有司机接单哦～");
                exitDialog.setListener(new DialogExitPay.ExitPay() {
                    @Override
                    public void onDismiss() {
                        // The same call onBackPressed makes; its callbacks are empty, so the
                        // result is ignored and finish runs without waiting for it.
                        DataRequester.getInstance(context).notifyAppInvisibleForOrder(
                                new HttpCallbackListener<JsonResultDataBaseBean<String>>() {
                                    @Override
                                    public void onSuccess(Bundle data, String requestCode, JsonResultDataBaseBean<String> tJsonResultBean) {

                                    }

                                    @Override
                                    public void onError(Bundle data, String requestCode, int errorcode, String errorCodeDescription, String errorNo, Exception localException) {

                                    }

                                    @Override
                                    public void onFinished(Bundle data, String requestCode, boolean isSuccess) {

                                    }
                                }, orderInfo.getOrderNum());
                        finish();
                    }
                });
                exitDialog.show();
            }
        });

        //时间，车型
        centerTextView.setText(orderInfo.getTransTime());
        tvCarType.setText(orderInfo.getCarTypeName());

        //地址
        tvAddress1.setText(orderInfo.getPoiList().get(0).getDeliverAddress());
        tvAddress2.setText(orderInfo.getPoiList().get(1).getDeliverAddress());
        //楼层费
        for (CityAttributeBean.SettingBean.ServiceBean.CarBean carBean : serviceBean.getCar()) {
            if(carBean.getType() == orderInfo.getCarType()) {
                tvFloor1.setText(carBean.getStairsFee().get(orderInfo.getStartStairsNum()));
                tvFloor2.setText(carBean.getStairsFee().get(orderInfo.getEndStairsNum()));
            }
        }

        //预估价格
        tvPrice.setText(orderInfo.getNeedPay() + "元");

        //点击确认支付时，显示的金额
        if(orderInfo.getFrontMoney() != 0) {
            // The button shows the deposit when one is set. For example, frontMoney 50 gives "确认支付
            // 50元(订金)", and frontMoney 0 with needPay 300 gives "确认支付 300元".
            btnSubmit.setText("确认支付 " + orderInfo.getFrontMoney() + "元(订金)");
        }else {
            btnSubmit.setText("确认支付 " + orderInfo.getNeedPay() + "元");
        }
        //支付方式
        List<OrderInfoBean.PayMethodBean> payMethodBeans = orderInfo.getPayMethod();
        payTypeAdapter = new NewPayTypeAdatper(context, payMethodBeans);

        //附加服务
        extraServices = serviceBean.getExtraService();
        if(extraServices != null) {
            PayChecklistAdapter checklistAdapter = new PayChecklistAdapter(context, orderInfo.getCarType(), extraServices);
            lvChecklist.setAdapter(checklistAdapter);
            checklistAdapter.setOnItemCheckedChange(new PayChecklistAdapter.OnItemCheckedChange() {
                @Override
                public void onCheckedCountChanged(int count) {
                    // The base price stays the same; once any extra is checked, the suffix 元起
                    // marks it as a minimum. For example, needPay 300 with one item checked shows
                    // "300元起".
                    tvPrice.setText(orderInfo.getNeedPay() + (count > 0 ? "元起": "元"));
                }
            });
        }
        // INVISIBLE rather than GONE keeps the label's space in the layout when there is no
        // discount.
        if(orderInfo.getPreferential() > 0) {
            tvPreferential.setVisibility(View.VISIBLE);
            tvPreferential.setText("(" + "已优惠" + orderInfo.getPreferential() + "元)");
        }else {
            tvPreferential.setText("");
            tvPreferential.setVisibility(View.INVISIBLE);
        }

        //参考价格详情
        OrderPriceDetailsListAdapter listAdapter = new OrderPriceDetailsListAdapter(orderInfo.getBillinfo());
        rvOrderPriceDetails.setLayoutManager(new LinearLayoutManager(context));
        rvOrderPriceDetails.setAdapter(listAdapter);
        //黄条须知
        if(!TextUtils.isEmpty(orderInfo.getYellowStripWords())) {
            llNotifactionBar.setVisibility(View.VISIBLE);
            tvNotification2.setText(orderInfo.getYellowStripWords());
        }else {
            llNotifactionBar.setVisibility(View.GONE);
        }

        //订单须知
        tvNotification1.setText(AndroidUtils.convertHtmlLinks(context, orderInfo.getWarning()));
        tvNotification1.setMovementMethod(LinkMovementMethod.getInstance());

        //底部弹出框
        final StrongBottomSheetDialog dialog = new StrongBottomSheetDialog(PayCommonMovingOrderActivity.this);
        View contentView = getLayoutInflater().inflate(R.layout.dialog_paymethods, null);

        // The sheet has a fixed height of 294dp, converted to pixels for the device.
        dialog.setHeight(AndroidUtils.dpToPx(context, 294.0F));
        dialog.setContentView(contentView);

        // Peek height 0 with hideable set means the sheet has no partly shown state; it is
        // expanded explicitly in onShow.
        final BottomSheetBehavior behavior = BottomSheetBehavior.from(dialog.getWindow().findViewById(R.id.design_bottom_sheet));
        behavior.setHideable(true);
        behavior.setPeekHeight(0);

        ForScrollViewList lv_payType = (ForScrollViewList) contentView.findViewById(R.id.lv_payType);
        lv_payType.setAdapter(payTypeAdapter);
        lv_payType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter's item list is changed in place and then given back through setItems
                // so the rows redraw.
                List<OrderInfoBean.PayMethodBean> payMethods = payTypeAdapter.getItems();
                //1.1 点击选择支付方式的逻辑
                boolean balanceNotEnough = false;
                // The balance check uses frontMoney, or needPay when there is no deposit. balanceNotEnough is
                // set before the loop, so the keep rule applies to entries on either side of the
                // balance entry. Example: balance 20, deposit 50, balance at index 0, click a
                // third-party method at index 2. Balance stays selected, index 2 is selected, and
                // index 1 is cleared.
                for (OrderInfoBean.PayMethodBean bean : payMethods) {
                    if (bean.getIsBalance() == 1 && bean.getBalance() < (orderInfo.getFrontMoney() != 0 ? orderInfo.getFrontMoney() : orderInfo.getNeedPay())) {
                        balanceNotEnough = true;
                    }
                }
                for (int i = 0; i < payMethods.size(); i++) {
                    if (position == i) {
                        // Tapping the balance row toggles it, while tapping any other row always
                        // selects it. For example, with enough balance, tapping balance selects it
                        // and clears every other row.
                        if (payMethods.get(i).getIsBalance() == 1) {
                            payMethods.get(i).setSelected(!payMethods.get(i).isSelected());
                        } else {
                            payMethods.get(i).setSelected(true);
                        }
                    } else {
                        if (balanceNotEnough && (payMethods.get(i).getIsBalance() == 1 || payMethods.get(position).getIsBalance() == 1)) {//余额不足的情况下，余额与第三方支付互斥
                        } else {
                            payMethods.get(i).setSelected(false);
                        }
                    }
                }
                payTypeAdapter.setItems(payMethods);
            }
        });

        // These views belong to the sheet layout, not the activity, so they are looked up in
        // contentView.
        TextView tv_front_money = (TextView) contentView.findViewById(R.id.tv_front_money);
        TextView tv_tip1 = (TextView) contentView.findViewById(R.id.tv_tip1);
        tv_front_money.setText(orderInfo.getFrontMoney() + "元");
        tv_tip1.setText(Html.fromHtml(orderInfo.getPayKnowWords()));

        final Button btn_submit = (Button) contentView.findViewById(R.id.btn_submit);
        //2. 确认支付
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabled until the payment callback runs, so repeated taps cannot start a second
                // payment.
                btn_submit.setEnabled(false);
                CommonUtils.reportUmengEvent("Confirmorder_pay");
                IPayMethodCallBack callBack = new IPayMethodCallBack() {
                    @Override
                    public void callback(int payResult, String errorMsg) {
                        // The callback can arrive after the screen has closed; it then does
                        // nothing, not even re-enabling the button.
                        if (isFinishing()) {
                            return;
                        }
                        btn_submit.setEnabled(true);
                        if (!TextUtils.isEmpty(errorMsg)) {
                            CommonUtils.showToast(errorMsg);
                        }
                        // For result 1, an order type other than 5 or 8 opens no detail screen but
                        // still dismisses the sheet and finishes. Result 2 shows the retry toast,
                        // and any other result only re-enables the button.
                        if (payResult == 1) {
                            switch (orderInfo.getOrderType()) {
                                case 5://车型搬家
                                    CommonMovingOrderDetailActivity.start(context, orderInfo.getOrderNum());
                                    break;
                                case 8://长途搬家
                                    LongDistanceMovingDetailActivity.start(context, orderInfo.getOrderNum());

                                    break;
                            }

                            dialog.dismiss();
                            finish();
                        } else if (payResult == 2) {
                            CommonUtils.showToast("支付失败,请重试");
                        }
                    }
                };
                String orderNo = orderInfo.getOrderNum();

                List<OrderInfoBean.PayMethodBean> payMethods = payTypeAdapter.getItems();
                boolean isSelectedBalance = false;
                // Becomes the id of the last selected row that is not the balance row, and stays 1
                // when only balance or nothing is selected. For example, balance plus the id-5 row
                // selected gives isSelectedBalance true and payMethodId 5.
                int payMethodId = 1;
                for (Iterator<OrderInfoBean.PayMethodBean> iterator = payMethods.iterator(); iterator.hasNext(); ) {
                    OrderInfoBean.PayMethodBean payMethodBean = iterator.next();
                    if(payMethodBean.isSelected()) {
                        if(payMethodBean.getIsBalance() == 1) {
                            isSelectedBalance = true;
                            continue;
                        }
                        payMethodId = payMethodBean.getId();
                    }
                }

                //查找附加服务
                String carExtraIds = null;
                if(extraServices != null) {
                    StringBuilder sb = new StringBuilder();
                    for (CityAttributeBean.SettingBean.ServiceBean.ExtraServiceBean extraServiceBean : extraServices) {
                        if(extraServiceBean.isChecked()) {
                            sb.append(extraServiceBean.getId() + ",");
                        }
                    }
                    // Trims the trailing comma; when no extra is checked the builder is empty and
                    // carExtraIds stays null. For example, checked ids 3 and 7 give "3,7".
                    if(sb.length() > 1) {
                        carExtraIds = sb.subSequence(0, sb.length() - 1).toString();
                    }
                }
                // The three calls differ only in the eighth argument: 0 for payMethodId 5, 1 for
                // 11, and 3 for any other id.
                if (payMethodId == 5) {

                    PayUtil.payOrder(PayCommonMovingOrderActivity.this, orderNo, "" + orderInfo.getCouponsId(), payMethodId,
                            isSelectedBalance ? 1 : 0, 0, 1, 0, etNote.getText().toString(), null, carExtraIds, callBack);

                } else if (payMethodId == 11) {
                    PayUtil.payOrder(PayCommonMovingOrderActivity.this, orderNo, "" + orderInfo.getCouponsId(), payMethodId,
                            isSelectedBalance ? 1 : 0, 0, 1, 1, etNote.getText().toString(), null, carExtraIds, callBack);

                }  else {
                    PayUtil.payOrder(PayCommonMovingOrderActivity.this, orderNo, "" + orderInfo.getCouponsId(), payMethodId,
                            isSelectedBalance ? 1 : 0, 0, 1, 3, etNote.getText().toString(), null, carExtraIds, callBack);
                }
            }
        });

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Expanding is posted 100ms after the sheet shows rather than run inside onShow.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                }, 100);

            }
        });

        //3. 选择支付方式
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.show();
            }
        });

    }

    @Override
    public void onBackPressed() {
        // super finishes the activity first; the notification is then sent for the same order
        // number the exit dialog uses.
        super.onBackPressed();
        DataRequester.getInstance(context).notifyAppInvisibleForOrder(new HttpCallbackListener<JsonResultDataBaseBean<String>>() {
            @Override
            public void onSuccess(Bundle data, String requestCode, JsonResultDataBaseBean<String> tJsonResultBean) {

            }

            @Override
            public void onError(Bundle data, String requestCode, int errorcode, String errorCodeDescription, String errorNo, Exception localException) {

            }

            @Override
            public void onFinished(Bundle data, String requestCode, boolean isSuccess) {

            }
        }, orderInfo.getOrderNum());
    }


    /**
     * Assigned in onCreate and read later by the click listeners, so these fields outlive that
     * method.
     */
    private NewPayTypeAdatper payTypeAdapter;
    private List<CityAttributeBean.SettingBean.ServiceBean.ExtraServiceBean> extraServices;
    private CityAttributeBean.SettingBean.ServiceBean serviceBean;

    @Override
    protected void onDestroy() {
        // unbinder is null only if onCreate never reached ButterKnife.bind; an order-less launch
        // still binds before it finishes.
        super.onDestroy();
        if(unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Puts the two extras that onCreate reads under the keys "orderInfo" and "orderType".
     */
    public static void start(Context context, int orderType, OrderInfoBean orderInfoBean) {
        Intent intent = new Intent();
        intent.setClass(context, PayCommonMovingOrderActivity.class);
        intent.putExtra("orderInfo", orderInfoBean);
        intent.putExtra("orderType", orderType);
        context.startActivity(intent);
    }
}

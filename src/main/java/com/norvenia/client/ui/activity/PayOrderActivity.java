/*
 * Shows an order's payment screen: bindOrderInfo fills the total, discount, amount due and an
 * optional balance row from the OrderInfoForResult in the intent, and lists the remaining pay
 * methods in a PayTypeAdatper. The balance checkbox and list taps clear each other only when the
 * balance covers the amount plus tip. The confirm button checks the choice, then calls
 * PayUtil.payOrder with a callback. That callback re-enables the button, reports the result and,
 * on success, posts ClearOrderInfo and may open PayOrderSuccessActivity. The tip is set in a
 * dialog and stored in tipMoney, which every balance check adds to payAmount.
 */
package com.norvenia.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import client.bluerhino.cn.lib_pay.IPayMethodCallBack;

import com.norvenia.client.R;
import com.norvenia.client.eventbusmode.ClearOrderInfo;
import com.norvenia.client.mode.OrderInfoForResult;
import com.norvenia.client.mode.PayMethod;
import com.norvenia.client.ui.adapter.PayTypeAdatper;
import com.norvenia.client.ui.base.FastActivity;
import com.norvenia.client.ui.dialog.DialogExitPay;
import com.norvenia.client.ui.dialog.EditTipDialog;
import com.norvenia.client.utils.CommonUtils;
import com.norvenia.client.utils.LogUtils;
import com.norvenia.client.utils.PayUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PayOrderActivity extends FastActivity implements AdapterView.OnItemClickListener {

    private static final String TAG = "PayOrderActivity";

    /**
     * Mode values are read from the EXTRA_MODE extra; only a mode other than MODE_FREIGHTAGE opens
     * the success screen after payment.
     */
    public static int MODE_MOVE = 1;//搬家
    public static int MODE_FREIGHTAGE = 2;

    public static String EXTRA_MODE = "moveOrFreightage";
    private int mode = MODE_FREIGHTAGE;

    @BindView(R.id.common_title)
    TextView mTitle;

    @BindView(R.id.tv_totalMoney)
    TextView mTvTotalMoney;
    @BindView(R.id.tv_discountMoney)
    TextView mTvDiscountMoney;
    @BindView(R.id.tv_needPayMoney)
    TextView mTvNeeedMoney;
    @BindView(R.id.tv_balance)
    TextView mTvBalance;
    @BindView(R.id.tv_balanceDesc)
    TextView tvBalanceDesc;

    @BindView(R.id.cb_payByBalance)
    CheckBox mCbPayByBalance;
    @BindView(R.id.lv_payType)
    ListView mLvPayType;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;
    @BindView(R.id.ll_morePayType)
    LinearLayout mLlMorePayType;
    @BindView(R.id.rl_balancePay)
    RelativeLayout mRlBalancePay;

    @BindView(R.id.tv_tip)
    TextView mTvTip;
    @BindView(R.id.btn_addTip)
    Button mBtnAddTip;

    @BindView(R.id.text_1)
    TextView text_1;
    @BindView(R.id.text_2)
    TextView text_2;
    @BindView(R.id.layout)
    LinearLayout layout;
    private OrderInfoForResult orderInfo;

    private PayTypeAdatper payTypeAdapter;

    /**
     * Integer part of payAmount, used only to print the amount due without a decimal when it is
     * whole.
     */
    private int payMoney;
    /**
     * Amount due parsed from showPay; stays 0 when showPay is empty.
     */
    private float payAmount;
    /**
     * Account balance parsed from the balance method's detail name; stays 0 when there is no
     * balance method, so balance checks then fail for any positive total.
     */
    private float balance;
    /**
     * Tip added on top of payAmount in every balance check and sent to PayUtil.payOrder; 0 means
     * no tip.
     */
    private int tipMoney;
    private int discountMoney;
    /**
     * Pay method id last sent to payOrder (1 when only balance is used); the payment callback
     * copies it into orderInfo.paymentMode.
     */
    private int paymentMode = 1;

    /**
     * Starts the screen with the order stored under the OrderInfo key that onCreate reads back.
     */
    public static void start(Context context, String key, OrderInfoForResult
            orderInfoForResult) {
        Intent starter = new Intent(context, PayOrderActivity.class);
        starter.putExtra("OrderInfo", orderInfoForResult);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_order);

        // Falls back to MODE_FREIGHTAGE when the intent carries no mode.
        mode = getIntent().getIntExtra(EXTRA_MODE, MODE_FREIGHTAGE);
        orderInfo = getIntent().getParcelableExtra("OrderInfo");
        bindOrderInfo();
    }

    private void bindOrderInfo() {
        mTitle.setText("支付订单");
        // Without an order there is nothing to show, so the screen closes before any view is
        // filled.
        if (orderInfo == null) {
            finish();
            return;
        }

        List<PayMethod> payMethods = orderInfo.payMethod;
        if (payMethods != null) {
            for (PayMethod payMethod : payMethods) {
                // Only the first method flagged as balance is taken out of the list and shown in
                // its own row; all others stay in the adapter.
                if (payMethod.getIsBalance() != 1) {
                    continue;
                }
                mRlBalancePay.setVisibility(View.VISIBLE);
                // Checked before the change listener is attached below, so this does not run the
                // listener while payTypeAdapter is still null.
                mCbPayByBalance.setChecked(true);
                mTvBalance.setText("余额支付 (" + payMethod.getDetailName() + ")");
                String description = payMethod.getDescription();
                tvBalanceDesc.setVisibility(!TextUtils.isEmpty(description) ? View.VISIBLE : View.GONE);
                tvBalanceDesc.setText(description);
                LogUtils.log("xxx", "xxx payMethod.getDescription()=" + description);

                String detailName = payMethod.getDetailName();
                if (!TextUtils.isEmpty(detailName)) {
                    // The detail name ends in a unit character that is cut off before parsing,
                    // e.g. "120.5元" gives a balance of 120.5.
                    detailName = detailName.substring(0, detailName.length() - 1);
                    balance = Float.parseFloat(detailName);
                }
                // Removing inside the for-each works only because the loop breaks right after;
                // going on iterating would throw ConcurrentModificationException.
                payMethods.remove(payMethod);
                break;
            }

            // With four or fewer methods left after the balance entry is removed, the more-methods
            // row is hidden.
            if(payMethods.size() <= 4){
                mLlMorePayType.setVisibility(View.GONE);
            }
        }

        //勾选余额支付时其他的支付方式都取消
        mCbPayByBalance.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking balance clears every list selection only when the balance covers amount
                // plus tip; with too little balance, a selected list method stays selected
                // alongside it.
                if (isChecked && balance >= payAmount + tipMoney) {
                    List<PayMethod> payMethods = payTypeAdapter.getItems();
                    for (PayMethod payMethod : payMethods) {
                        payMethod.setIsSelected(false);
                    }
                    payTypeAdapter.setItems(payMethods);
                }
            }
        });

        payTypeAdapter = new PayTypeAdatper(this, payMethods);
        mLvPayType.setAdapter(payTypeAdapter);
        mLvPayType.setOnItemClickListener(this);

        String couponsDisplay = orderInfo.couponsDisplay;
        if (null != couponsDisplay && !"".equals(couponsDisplay.trim())) {
            // The coupon amount is truncated to whole units, e.g. "12.8" gives a discount of 12;
            // an empty or blank string leaves it 0.
            discountMoney = (int) Float.parseFloat(orderInfo.couponsDisplay.trim());
        }
        String payMoneyStr = orderInfo.showPay;
        if (!TextUtils.isEmpty(payMoneyStr) && !TextUtils.isEmpty(payMoneyStr.trim())) {
            // The last character is dropped: "45.9元" gives 45.9, and payMoney keeps 45.
            payAmount = Float.parseFloat(payMoneyStr.substring(0, payMoneyStr.length() - 1));
            payMoney = (int) payAmount;
        }
        mTvTotalMoney.setText(orderInfo.original_price + "元");
        mTvDiscountMoney.setText(discountMoney + "元");
        // Whole amounts print without a decimal: 45.0 shows "45元", 45.9 shows "45.9元".
        mTvNeeedMoney.setText((payAmount == payMoney ? String.valueOf(payMoney) : String.valueOf(payAmount)) + "元");

        List<String> moveHouseMsg = orderInfo.moveHouseMsg;
        // At most two messages are shown; each text line and the shared layout become visible only
        // when that message is not empty.
        if (moveHouseMsg != null && moveHouseMsg.size() > 0) {
            if (!TextUtils.isEmpty(orderInfo.moveHouseMsg.get(0))) {
                text_1.setText("  " + orderInfo.moveHouseMsg.get(0));
                text_1.setVisibility(View.VISIBLE);
                layout.setVisibility(View.VISIBLE);
            }
            if (orderInfo.moveHouseMsg.size() > 1) {
                if (!TextUtils.isEmpty(orderInfo.moveHouseMsg.get(1))) {
                    text_2.setText("  " + orderInfo.moveHouseMsg.get(1));
                    text_2.setVisibility(View.VISIBLE);
                    layout.setVisibility(View.VISIBLE);
                }
            }
        }

    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        List<PayMethod> payMethods = payTypeAdapter.getItems();
        for (PayMethod payMethod : payMethods) {
            payMethod.setIsSelected(false);
        }

        payMethods.get(position).setIsSelected(true);
        if (balance >= payAmount + tipMoney) {
            mCbPayByBalance.setChecked(false);
        }

        payTypeAdapter.setItems(payMethods);
    }


    @OnClick({R.id.back_barbutton, R.id.btn_confirm, R.id.btn_addTip, R.id.ll_morePayType, R.id.rl_balancePay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_barbutton:
                // Back asks first through DialogExitPay, and the screen closes only when that
                // dialog reports onDismiss.
                final DialogExitPay dialogExitPay = new DialogExitPay(this);
                dialogExitPay.setListener(new DialogExitPay.ExitPay() {
                    @Override
                    public void onDismiss() {
                        finish();
                    }
                });
                dialogExitPay.show();
                break;
            case R.id.btn_confirm:
                PayMethod selectedMethod = findSelectedMethod(payTypeAdapter.getItems());
                // A payment needs balance, a list method, or both.
                if (!mCbPayByBalance.isChecked() && selectedMethod == null) {
                    CommonUtils.showToast("请选择支付方式");
                    return;
                }

                // Balance alone must cover amount plus tip; when a list method is also selected
                // this check is skipped.
                if (mCbPayByBalance.isChecked() && selectedMethod == null) {
                    if (balance < payAmount + tipMoney) {
                        CommonUtils.showToast("余额不足");
                        return;
                    }
                }

                final IPayMethodCallBack localIPayMethodCallBack = new IPayMethodCallBack() {
                    @Override
                    public void callback(int i, String msg) {
                        //activity销毁后支付回调不作处理
                        if(isActivityDestroyed()){
                            return;
                        }
                        // mBtnConfirm is null once the bindings are cleared, so this also skips
                        // the callback after unbinding.
                        if (mBtnConfirm != null) {
                            mBtnConfirm.setEnabled(true);
                            orderInfo.paymentMode = paymentMode;
                            if (!"".equals(msg)) {
                                CommonUtils.showToast(msg);
                            }
                            // Code 1 is success and 2 a network error; any other code only shows
                            // msg when it is not empty.
                            switch (i) {
                                case 1:
                                    EventBus.getDefault().post(new ClearOrderInfo());
                                    if(mode != MODE_FREIGHTAGE){
                                        // OrderNum must parse as an int here or parseInt throws;
                                        // in freightage mode the screen stays open after success.
                                        PayOrderSuccessActivity.start(PayOrderActivity.this, Integer.parseInt(orderInfo.OrderNum));
                                        finish();
                                    }
                                    break;
                                case 2:
                                    CommonUtils.showToast("网络错误,请重试");
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                };
                String OrderID = orderInfo.OrderNum;
                // paymentMode is set before payOrder runs so the callback stores the method
                // actually used; with no list method it is 1.
                paymentMode = selectedMethod == null ? 1 : selectedMethod.getId();
                int isBlncPay = mCbPayByBalance.isChecked() ? 1 : 0;
                // Method ids 5, 11 and 9 pass 0, 1 and 2 as the eighth argument and any other case
                // passes 3; the confirm button is disabled only for ids 5 and 11 and re-enabled in
                // the callback.
                if(selectedMethod != null && selectedMethod.getId() == 5){
                    mBtnConfirm.setEnabled(false);
                    PayUtil.payOrder(this, OrderID,orderInfo.couponsId, paymentMode, isBlncPay, tipMoney, 1, 0, null, null, null, localIPayMethodCallBack);
                }else if(selectedMethod != null && selectedMethod.getId() == 11){
                    mBtnConfirm.setEnabled(false);
                    PayUtil.payOrder(this, OrderID,orderInfo.couponsId, paymentMode, isBlncPay, tipMoney, 1, 1, null, null, null, localIPayMethodCallBack);
                }else if(selectedMethod != null && selectedMethod.getId() == 9){
                    PayUtil.payOrder(this, OrderID,orderInfo.couponsId, paymentMode, isBlncPay, tipMoney, 1, 2, null, null, null, localIPayMethodCallBack);
                }else{
                    PayUtil.payOrder(this, OrderID,orderInfo.couponsId, paymentMode, isBlncPay, tipMoney, 1, 3, null, null, null, localIPayMethodCallBack);
                }
                break;
            case R.id.ll_morePayType:
                // Expanding is one-way: the row hides itself once the adapter is refreshed.
                payTypeAdapter.setExpanded(true);
                payTypeAdapter.notifyDataSetChanged();
                mLlMorePayType.setVisibility(View.GONE);
                break;
            case R.id.btn_addTip:
                showEditTipDialog(tipMoney);
                break;
            case R.id.rl_balancePay:
                // Tapping the row toggles the checkbox, which runs the same change listener as
                // tapping the box itself.
                mCbPayByBalance.setChecked(!mCbPayByBalance.isChecked());
                break;
        }
    }

    /**
     * The current tip is prefilled in the dialog, and the field is left empty when the tip is 0.
     */
    private void showEditTipDialog(int oldTipMoney) {
        int maxTipInt = oldTipMoney;
        String maxTip = "";
        if (maxTipInt > 0) {
            maxTip = "" + maxTipInt;
        }
        EditTipDialog dialog = EditTipDialog.newInstance(maxTip);
        dialog.setListener(new EditTipDialog.OnEditTipListener() {
            @Override
            public void onTipEdited(String tip) {
                // An empty answer keeps the old tip, a positive number replaces it, zero or a
                // negative value removes it, and text that is not a number is logged and ignored.
                try {
                    if (!TextUtils.isEmpty(tip)) {
                        int value = Integer.parseInt(tip);
                        if (value > 0) {
                            tipMoney = value;
                            mTvTip.setText("+" + tipMoney + "元");
                            mBtnAddTip.setText("改调度费");
                        } else {
                            tipMoney = 0;
                            mTvTip.setText("");
                            mBtnAddTip.setText("加调度费");
                        }
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        });
        dialog.show(getFragmentManager(), "editTip");
    }

    /**
     * Returns the first selected method in list order, or null when none is selected.
     */
    private PayMethod findSelectedMethod(List<PayMethod> items) {
        for (PayMethod item : items) {
            if (item.isSelected()) {
                return item;
            }
        }
        return null;
    }
}

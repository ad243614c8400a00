/*
 * Shows the user's account balance and lets them recharge it, either by picking a preset amount
 * from a grid or by typing one. Preset amounts come from one request at creation, and the balance
 * is reloaded on every resume and after a successful payment. Each change of amount triggers a
 * lookup whose coupon lines fill descTextView. The discounts list is the shared state: the adapter
 * renders it, item clicks and typing change which entry is selected, and recharge reads the
 * selection back. Requests are filed under two tags so the coupon lookup can cancel its own
 * earlier calls, and both tags are cancelled on destroy.
 */
package com.norvenia.client.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import client.bluerhino.cn.lib_pay.IPayMethodCallBack;
import client.bluerhino.cn.lib_storage.JsonHelp;

import com.norvenia.client.R;
import com.norvenia.client.eventbusmode.RefreshPersonCenterEvent;
import com.norvenia.client.mode.PreChargeDisocuntInfo;
import com.norvenia.client.mode.SimpleTextChangeListener;
import com.norvenia.client.mode.UserLoginInfo;
import com.norvenia.client.network.RequestController;
import com.norvenia.client.network.RequestParams;
import com.norvenia.client.newlevel.activity.AccountDetailsActivity;
import com.norvenia.client.storage.StorageUserLoginInfo;
import com.norvenia.client.ui.base.FastActivity;
import com.norvenia.client.ui.dialog.SelectPayWayRechargeDialog;
import com.norvenia.client.ui.view.ForScrollViewGridView;
import com.norvenia.client.utils.CommonUtils;
import com.norvenia.client.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BalanceActivity extends FastActivity {
    /**
     * Evaluates to "BalanceActivity2", a tag distinct from TAG; the recharge-options and coupon
     * requests use it while the balance request uses TAG.
     */
    private static final String requestTag = BalanceActivity.class.getSimpleName() + 2;

    @BindView(R.id.common_right_button)
    Button btnDetails;
    @BindView(R.id.common_title)
    TextView tvTitle;
    @BindView(R.id.edtMoney)
    EditText edtMoney;
    @BindView(R.id.et_phone)
    EditText phoneEditText;
    @BindView(R.id.gridView)
    ForScrollViewGridView gridView;
    @BindView(R.id.tvBalance)
    TextView tvBalance;
    @BindView(R.id.root)
    RelativeLayout rootView;
    @BindView(R.id.tv_desc)
    TextView descTextView;
    private Context context;

    private static final String TAG = BalanceActivity.class.getSimpleName();
    private MoneyListAdapter adapter;
    /**
     * Preset recharge entries backing the grid; each carries its own selected flag, which the
     * click handler leaves set on exactly one entry and typing clears on all.
     */
    private List<PreChargeDisocuntInfo.PreChargeDiscountClass> discounts
            = new ArrayList<>();

    @OnClick(R.id.common_right_button)
    void openDetails() {
        AccountDetailsActivity.start(context);
    }

    /**
     * Picks the amount to pay: a selected grid entry wins even if text remains in the field,
     * otherwise the typed text is used. No selection and an empty field give a prompt. A typed
     * amount below 0.1, or one that does not parse, is rejected: "0.05" or "abc" (read as 0) stops
     * here, while "0.1" goes on to the payment dialog together with the phone field's text.
     */
    @OnClick(R.id.btnRecharge)
    void recharge() {
        PreChargeDisocuntInfo.PreChargeDiscountClass selected = getSelectedDiscount();
        String chargeMoney = "";
        boolean isSelectedItem = false;
        if (selected != null) {
            isSelectedItem = true;
            chargeMoney = selected.getChargeMoney();
        }
        if (!isSelectedItem && !TextUtils.isEmpty(edtMoney.getText())) {
            chargeMoney = edtMoney.getText().toString();
        }
        if (TextUtils.isEmpty(edtMoney.getText()) && !isSelectedItem) {
            CommonUtils.showToast("请选择或填写金额");
            return;
        } else if (!isSelectedItem && edtMoney.getText() != null
                && parseAmount(edtMoney.getText().toString()) < 0.1) {
            CommonUtils.showToast("充值金额过少");
            return;
        }
        showRechargeDialog(chargeMoney, phoneEditText.getText().toString());
        CommonUtils.reportUmengEvent("Personal_recharge");
    }

    /**
     * Returns 0 instead of throwing for text that is not a number, so malformed input falls under
     * the minimum check in recharge.
     */
    private static float parseAmount(String text) {
        try {
            return Float.valueOf(text.trim());
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    @OnClick(R.id.back_barbutton)
    void back() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_balance2);

        // initViews creates the adapter that the recharge-options callback notifies, so it runs
        // first.
        initViews();
        loadRechargeOptions();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Requests under both TAG and requestTag are cancelled here.
        RequestController.getInstance().cancelAllRequests(TAG);
        RequestController.getInstance().cancelAllRequests(requestTag);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, for example back from the details page, so the shown
        // balance is refreshed.
        loadBalance();
    }

    private void initViews() {
        tvTitle.setText("我的余额");
        btnDetails.setText("余额明细");
        btnDetails.setVisibility(View.VISIBLE);

        adapter = new MoneyListAdapter();

        gridView.setAdapter(adapter);

        // Typing a non-empty amount clears every grid selection, so recharge uses the typed value,
        // and asks for coupons on that amount; emptying the field leaves selections as they are.
        edtMoney.addTextChangedListener(new SimpleTextChangeListener() {
            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable)) {
                    for (PreChargeDisocuntInfo.PreChargeDiscountClass
                            info : discounts) {
                        info.setSelected(false);
                        adapter.notifyDataSetChanged();
                    }
                    loadCouponDescription(editable.toString());
                }
            }
        });

        // Makes the tapped entry the only selected one and fetches coupons for its amount; the
        // amount field's text is not cleared.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                for (PreChargeDisocuntInfo.PreChargeDiscountClass
                        info : discounts) {
                    info.setSelected(false);
                }

                PreChargeDisocuntInfo.PreChargeDiscountClass item = discounts.get(position);
                item.setSelected(true);
                adapter.notifyDataSetChanged();
                loadCouponDescription(item.getChargeMoney());
            }
        });
    }

    private void loadBalance() {
        RequestParams params = new RequestParams();
        RequestController.OnResponse listener = new RequestController.OnResponse() {
            private String balance = "0";

            @Override
            public void onErrorResponse(int code, String message) {
                CommonUtils.showToast(message);
            }

            @Override
            public void onSuccessRespose(String msg) {
                try {
                    // A reply without accountBalance throws, is caught and leaves the old text;
                    // tvBalance is null once the views are unbound, so a reply arriving after
                    // unbinding is dropped.
                    balance = new JSONObject(msg).getString("accountBalance");

                    if (tvBalance != null && balance != null) {
                        tvBalance.setText(balance);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        RequestController.getInstance().getAccountBalance(this, listener, params, TAG);
    }

    /**
     * Shows a loading dialog that both outcomes dismiss. On a non-empty list the entries replace
     * discounts, the first becomes selected and its coupons are fetched; a null or empty list
     * leaves the grid as it was.
     */
    private void loadRechargeOptions() {
        DialogUtils.showLoadingDialog(this);
        RequestParams params = new RequestParams();
        RequestController.OnResponse listener = new RequestController.OnResponse() {

            @Override
            public void onErrorResponse(int code, String message) {
                DialogUtils.dismissLoadingDialog(BalanceActivity.this, requestTag);
                CommonUtils.showToast(message);
            }

            @Override
            public void onSuccessRespose(String msg) {
                DialogUtils.dismissLoadingDialog(BalanceActivity.this, requestTag);
                PreChargeDisocuntInfo info = new JsonHelp<PreChargeDisocuntInfo>(PreChargeDisocuntInfo.class).getItem(msg);
                if (info != null && info.getPreChargeDiscount() != null && info.getPreChargeDiscount().size() > 0) {
                    discounts.clear();
                    discounts.addAll(info.getPreChargeDiscount());
                    discounts.get(0).setSelected(true);
                    adapter.notifyDataSetChanged();
                    loadCouponDescription(discounts.get(0).getChargeMoney());
                }
            }
        };
        RequestController.getInstance().getPreChargeDiscount(this, listener, params, requestTag);
    }

    /**
     * Returns the first entry whose flag is set, or null when none is, which recharge treats as a
     * signal to use the typed amount.
     */
    public PreChargeDisocuntInfo.PreChargeDiscountClass
    getSelectedDiscount() {
        PreChargeDisocuntInfo.PreChargeDiscountClass selected = null;
        for (PreChargeDisocuntInfo.PreChargeDiscountClass bean : discounts) {
            if (bean.isSelected()) {
                selected = bean;
                break;
            }
        }
        return selected;
    }

    /**
     * Opens the balance screen only when a stored login with a non-empty token exists; otherwise
     * the login-by-code screen opens instead.
     */
    public static void open(Activity activity) {
        StorageUserLoginInfo loginInfo = new StorageUserLoginInfo();
        UserLoginInfo userLoginInfo = loginInfo.load();
        if (userLoginInfo != null && !TextUtils.isEmpty(userLoginInfo.getToken())) {
            Intent intent = new Intent(activity, BalanceActivity.class);
            activity.startActivity(intent);
        } else {
            LoginByVerificationCodeActivity.start(activity);
        }
    }

    /**
     * Renders discounts as grid cells; count and contents read the list directly, so code that
     * changes the list must call notifyDataSetChanged afterwards.
     */
    private class MoneyListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return discounts.size();
        }

        @Override
        public Object getItem(int position) {
            return discounts.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh cell is inflated on every call and convertView is not reused.
            LinearLayout itemLayout = (LinearLayout) View.inflate(BalanceActivity.this, R.layout.item_money_grid, null);
            TextView itemTitle = (TextView) itemLayout.findViewById(R.id.remark_item_title);
            TextView remarkDescribe = (TextView) itemLayout.findViewById(R.id.remark_item_describe);
            final PreChargeDisocuntInfo.PreChargeDiscountClass item = (PreChargeDisocuntInfo.PreChargeDiscountClass)
                    getItem(position);
            itemTitle.setText("充值" + item.getChargeMoney() + "元");
            // The discount line is hidden when the entry has no discount text.
            if (TextUtils.isEmpty(item.getDiscount())) {
                remarkDescribe.setVisibility(View.GONE);
            } else {
                remarkDescribe.setVisibility(View.VISIBLE);
                remarkDescribe.setText(item.getDiscount());
            }
            // The border drawable is the only visual sign of the selected entry.
            if (item.isSelected()) {
                itemLayout.setBackgroundResource(
                        R.drawable.bg_box_border_selected);
            } else {
                itemLayout.setBackgroundResource(
                        R.drawable.bg_box_border_unselected);
            }
            return itemLayout;
        }
    }

    /**
     * Opens the payment-method dialog for the chosen amount and phone text. The callback always
     * toasts its message; way 1 also posts a RefreshPersonCenterEvent and reloads the balance, way
     * 2 adds a network-error toast, and other values do nothing more.
     */
    private void showRechargeDialog(String money, String phoneNum) {
        SelectPayWayRechargeDialog.show(this, rootView, money, phoneNum,
                new IPayMethodCallBack() {

                    @Override
                    public void callback(int way, String msg) {
                        CommonUtils.showToast(msg);
                        if (way == 1) {
                            EventBus.getDefault().post(new RefreshPersonCenterEvent());
                            loadBalance();
                        } else if (way == 2) {
                            CommonUtils.showToast("网络错误,请重试");
                        }
                    }
                });
    }

    /**
     * Does nothing for an empty amount. Otherwise it first cancels pending requests under
     * requestTag, so quick typing or tapping leaves only the newest amount's lookup;
     * loadRechargeOptions files its request under this same tag.
     */
    public void loadCouponDescription(String money) {
        if (!TextUtils.isEmpty(money)) {
            RequestController.getInstance().cancelAllRequests(requestTag);
            RequestParams params = new RequestParams();
            params.put("money", money);
            RequestController.getInstance().getRechargeCouponInfo(this, new RequestController.OnResponse() {

                @Override
                public void onErrorResponse(int code, String message) {
                    CommonUtils.showToast(message);
                    // On error the old text is cleared but the view keeps its visibility.
                    descTextView.setText("");
                }

                @Override
                public void onSuccessRespose(String msg) {
                    try {
                        String info = new JSONObject(msg).getString("info");
                        // An empty info or the fixed no-coupon text hides the description;
                        // otherwise each entry of coupons becomes one line, so ["A","B"] shows as
                        // "A" and "B" with a newline between and none at the end.
                        if (TextUtils.isEmpty(info) || info.equals("无优惠券")) {
                            descTextView.setVisibility(View.GONE);
                        } else {
                            descTextView.setVisibility(View.VISIBLE);
                            JSONArray list = new JSONObject(msg).getJSONArray("coupons");
                            StringBuilder listContent = new StringBuilder();
                            for (int i = 0; i < list.length(); i++) {
                                listContent.append(list.getString(i));
                                if (i < list.length() - 1) {
                                    listContent.append("\n");
                                }
                            }
                            descTextView.setText(listContent.toString());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }, params, requestTag);
        }
    }
}

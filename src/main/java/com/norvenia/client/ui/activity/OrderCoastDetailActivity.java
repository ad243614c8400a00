/*
 * Shows the cost breakdown of one order, identified by the orderNum Intent extra, and lets the
 * user pay an outstanding extra charge or dispute it. onCreate hides the root view and calls
 * loadOrderCoast, whose success callback stores the parsed OrderCoast, lists ordinary bill lines,
 * pulls the waiting (code 20) and over-distance (code 75) lines into their own rows, and only then
 * reveals the root. The click handler reads that stored orderCoast for the price dialog, the
 * dispute screens and the tariff page. A successful payment reloads everything through
 * loadOrderCoast, and request errors show the retry layout and a toast.
 */
package com.norvenia.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import client.bluerhino.cn.lib_pay.IPayMethodCallBack;
import client.bluerhino.cn.lib_storage.JsonHelp;

import com.norvenia.client.R;
import com.norvenia.client.mode.BillInfo;
import com.norvenia.client.mode.OrderCoast;
import com.norvenia.client.mode.OrderCoastDetail;
import com.norvenia.client.network.RequestController;
import com.norvenia.client.network.RequestParams;
import com.norvenia.client.ui.adapter.CommonAdapter;
import com.norvenia.client.ui.adapter.CommonViewHolder;
import com.norvenia.client.ui.base.FastActivity;
import com.norvenia.client.ui.dialog.ExtraDetailDialog;
import com.norvenia.client.ui.dialog.ExtraExplainDetailDialog;
import com.norvenia.client.ui.dialog.SelectPayWayPayDialog;
import com.norvenia.client.utils.CommonUtils;
import com.norvenia.client.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单费用详情界面
 */
public class OrderCoastDetailActivity extends FastActivity {

    // 文字内容区
    @BindView(R.id.cancelTips)
    TextView cancelTips_text;    // 取消的提示语

    @BindView(R.id.wait_cost)
    TextView wait_cost;                    // 等待费用名称

    @BindView(R.id.wait_cost_value)
    TextView wait_cost_value;            // 等待费用数值

    @BindView(R.id.over_cost)
    TextView over_cost;                    // 超程/超时费用名称

    @BindView(R.id.over_cost_value)
    TextView over_cost_value;            // 超程/超时费用数值

    @BindView(R.id.over_cost_detail)
    TextView over_cost_detail;            // 额外费用的提示语

    @BindView(R.id.value_total)
    TextView value_total;                // 合计费用

    @BindView(R.id.question)
    TextView question;                // 费用异议

    @BindView(R.id.rootView)
    RelativeLayout mRootView;

    // 布局区
    @BindView(R.id.ll_app_disconnect_network_retry)
    LinearLayout mDisconnectNetworkRoot;

    @BindView(R.id.layout)
    LinearLayout layout;            // 顶部的取消订单提示语布局

    @BindView(R.id.wait_cost_layout)
    LinearLayout wait_cost_layout;            // 等待费用布局

    @BindView(R.id.over_cost_layout)
    LinearLayout over_cost_layout;            // 超程/超时费用布局

    @BindView(R.id.price_detail_layout)
    LinearLayout price_detail_layout;            // 基本费用布局

    @BindView(R.id.extar_charge_layout)
    LinearLayout extar_charge_layout;            // 额外费用布局

    @BindView(R.id.bottom_layout)
    LinearLayout bottom_layout;            // 底部布局

    // 按钮区
    @BindView(R.id.pay)
    Button pay;                        // 确认支付

    @BindView(R.id.common_title)
    TextView mTitle;

    @BindView(R.id.common_right_button)
    TextView mBtnRightTitle;

    @BindView(R.id.lv)
    ListView mLv;

    /**
     * Null until the first response parses; each later successful load replaces it, while a null
     * parse keeps the previous one.
     */
    private OrderCoast orderCoast;
    /**
     * Sent as orderNum in the load request, passed as a string to the pay dialog and as an int to
     * the dispute form.
     */
    private int orderNum;    // 订单编号
    private static final String TAG = "OrderCoastDetailActivity";
    private static final String EXTRA_ORDER_NUM = "orderNum";

    /**
     * Init views.
     */
    private void initViews() {
        mTitle.setText("费用详情");
        mBtnRightTitle.setVisibility(View.VISIBLE);
        mBtnRightTitle.setText("资费说明");
        mBtnRightTitle.setTextColor(getResources().getColor(R.color.text_main));
        // Kept invisible until a load succeeds, so empty or half-filled fields are not shown.
        mRootView.setVisibility(View.INVISIBLE);
    }

    @OnClick({R.id.back_barbutton, R.id.question
            , R.id.price_detail, R.id.wait_cost_detail
            , R.id.pay, R.id.common_right_button})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_barbutton:
                finish();
                break;
            case R.id.price_detail:// 费用详情
                DialogUtils.showLoadingDialog(this);
                // Calls cancelAllRequests with this screen's TAG, the same tag the order load
                // uses, before the price request is sent.
                RequestController.getInstance().cancelAllRequests(TAG);
                RequestParams params1 = new RequestParams();
                params1.put("city", orderCoast.orderCity);
                params1.put("orderType", orderCoast.orderType);
                params1.put("carType", orderCoast.carType);
                RequestController.getInstance().getPriceDetail(OrderCoastDetailActivity.this,
                        new RequestController.OnResponse() {
                            @Override
                            public void onSuccessRespose(final String json) {
                                DialogUtils.dismissLoadingDialog(OrderCoastDetailActivity.this, TAG);
                                // A null parse opens no dialog; the loading dialog is already
                                // dismissed either way.
                                JsonHelp<OrderCoastDetail> subJsonParser = new JsonHelp<>(OrderCoastDetail.class);
                                OrderCoastDetail result = subJsonParser.getItem(json);
                                if (null != result) {
                                    ExtraExplainDetailDialog explainDetailDialog = new ExtraExplainDetailDialog(OrderCoastDetailActivity.this, result);
                                    explainDetailDialog.show();
                                }
                            }

                            @Override
                            public void onErrorResponse(final int code, final String err) {
                                DialogUtils.dismissLoadingDialog(OrderCoastDetailActivity.this, TAG);
                                CommonUtils.showToast(err);
                            }
                        }, params1, TAG);
                break;
            case R.id.question:// 费用异议
                // hasAppeal 0 means no dispute yet, so the form opens; any other value opens the
                // result screen.
                if (orderCoast.hasAppeal == 0) {
                    CostDiscrepancyActivity.start(this, orderNum);
                } else {
                    CostDiscrepancyResultActivity.start(this);
                }
                break;
            case R.id.wait_cost_detail: // 额外费用详情
                ExtraDetailDialog extraDetailDialog = new ExtraDetailDialog(OrderCoastDetailActivity.this, orderCoast.extraDetail);
                extraDetailDialog.show();
                break;
            case R.id.pay:// 确认支付
                SelectPayWayPayDialog.showPayWayDialog(OrderCoastDetailActivity.this, mRootView, orderNum + "", new IPayMethodCallBack() {
                    @Override
                    public void callback(int resultCode, String msg) {
                        // Code 1 reloads the costs so the new paid state is fetched; 2 shows the
                        // message; any other code does nothing.
                        if (resultCode == 1) {
                            loadOrderCoast(orderNum);
                        } else if (resultCode == 2) {
                            CommonUtils.showToast(msg);
                        }
                    }
                });
                break;
            case R.id.common_right_button://资费说明
                // Falls back to 1 when orderType is null or not an integer: "3" gives 3, while
                // "abc" gives 1.
                int type = 1;
                try {
                    type = Integer.parseInt(orderCoast.orderType);
                } catch (Exception e) {
                }
                WebViewActivity.startWithOrderType(OrderCoastDetailActivity.this, "http://www.delivery-app.example/wap/getPriceInfo", type);
                break;
            default:
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_cost_detail);
        // 0 when the extra is missing.
        orderNum = getIntent().getIntExtra(EXTRA_ORDER_NUM, 0);
        initViews();
        loadOrderCoast(orderNum);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    // 加载数据
    private void loadOrderCoast(int orderNum) {
        // 请求网络
        RequestParams params = new RequestParams();
        params.putInt("orderNum", orderNum);
        // Each load shows the loading dialog, and both callbacks dismiss it.
        DialogUtils.showLoadingDialog(OrderCoastDetailActivity.this);
        RequestController.getInstance().requestOrderCoast(OrderCoastDetailActivity.this, new RequestController.OnResponse() {
            @Override
            public void onSuccessRespose(String json) {
                DialogUtils.dismissLoadingDialog(OrderCoastDetailActivity.this, TAG);
                JsonHelp<OrderCoast> subJsonParser = new JsonHelp<>(OrderCoast.class);
                OrderCoast parsed = subJsonParser.getItem(json);
                // A null parse leaves every view as it was, so on the first load the root stays
                // invisible.
                if (parsed == null) {
                    return;
                }
                orderCoast = parsed;
                // 获取接口数据，更新到view
                // 等待费用和超程/超时费用可能都没有，或没有其中1个

                String cancelTips;        // 取消时的提示

                BillInfo waitCost = null;    // 等待费用
                BillInfo overCost = null;    // 超程/超时费用

                // A null or empty billInfo skips the list and leaves waitCost and overCost null,
                // so both special rows are hidden in the branch below.
                if (orderCoast.billInfo != null && orderCoast.billInfo.size() > 0) {
                    // Moves the last bill line to the front before splitting, e.g. [A, B, C]
                    // becomes [C, A, B]; the list is changed in place, once per parsed response.
                    BillInfo billInfo = orderCoast.billInfo.remove(orderCoast.billInfo.size() - 1);
                    orderCoast.billInfo.add(0, billInfo);
                    List<BillInfo> items = new ArrayList<>();
                    for (BillInfo item : orderCoast.billInfo) {
                        // Lines with code 20 or 75 leave the list for their own rows; if a code
                        // appears twice, the later line wins.
                        if ("20".equals(item.getBillCode())) {    // 等待费用
                            waitCost = item;
                        } else if ("75".equals(item.getBillCode())) {    // 超程费用
                            overCost = item;
                        } else {
                            items.add(item);
                        }
                    }
                    mLv.setVisibility(View.VISIBLE);

                    // The adapter renders the local items list, not orderCoast.billInfo, so the
                    // code 20 and 75 lines never appear here.
                    mLv.setAdapter(new CommonAdapter<BillInfo>(OrderCoastDetailActivity.this, items) {
                        @Override
                        public View getView(int position, View convertView, ViewGroup parent) {
                            CommonViewHolder holder = CommonViewHolder.obtain(context, convertView, parent, R.layout.item_order_coast_detail, position);
                            TextView tv_bill_type = (TextView) holder.findView(R.id.tv_bill_type);
                            TextView tv_bill_mount = (TextView) holder.findView(R.id.tv_bill_mount);
                            BillInfo items1 = items.get(position);
                            tv_bill_type.setText(items1.getBillType());
                            tv_bill_mount.setText(items1.getBillMount() + "元");
                            // The first row, the first ordinary line after the rotation, gets the
                            // emphasis color and size 16; with a single row this branch wins and
                            // the last-row rules are skipped.
                            if (position == 0) {
                                tv_bill_mount.setTextColor(getResources().getColor(R.color.emphasize));
                                tv_bill_mount.setTextSize(16);
                            } else if (position == items.size() - 1) {
                                tv_bill_mount.setTextColor(getResources().getColor(R.color.text_main));
                                tv_bill_mount.setTypeface(Typeface.DEFAULT);
                                // A last-row amount of "-1" is shown as 未使用 instead of "-1元".
                                if ("-1".equals(items1.getBillMount())) {
                                    tv_bill_mount.setText("未使用");
                                }
                            } else {
                                tv_bill_mount.setTextColor(getResources().getColor(R.color.text_main));
                                tv_bill_mount.setTypeface(Typeface.DEFAULT);
                            }
                            return holder.getRoot();
                        }
                    });

                }
                // 取消时的提示
                cancelTips = orderCoast.cancelTips;
                // No tip: the header layout turns transparent and the tip text is hidden.
                if (cancelTips == null || "".equals(cancelTips)) {
                    layout.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                    cancelTips_text.setVisibility(View.GONE);
                } else {
                    cancelTips_text.setText(cancelTips);
                }

                // Only hasExtraPay 1 can show the extra-charge block and the pay button; any other
                // value hides both layouts, the pay button and the dispute link.
                if (orderCoast.hasExtraPay == 1) {    // 有额外费用
                    extar_charge_layout.setVisibility(View.VISIBLE);
                    price_detail_layout.setVisibility(View.VISIBLE);
                    // 根据wait_cost和over_cost是否为null，隐藏对应的标签及数值
                    if (waitCost != null) {        // 等待费用
                        wait_cost.setText(waitCost.getBillType());
                        wait_cost_value.setText(waitCost.getBillMount() + "元");
                        wait_cost_layout.setVisibility(View.VISIBLE);
                    } else {
                        wait_cost_layout.setVisibility(View.GONE);
                    }
                    if (overCost != null) {        // 超程/超时费用
                        over_cost.setText(overCost.getBillType());
                        over_cost_value.setText(overCost.getBillMount() + "元");
                        // The note is shown only when travelChange is non-null and non-empty.
                        if (null != orderCoast.extraDetail.travelChange && !"".equals(orderCoast.extraDetail.travelChange)) {
                            over_cost_detail.setVisibility(View.VISIBLE);
                            over_cost_detail.setText(orderCoast.extraDetail.travelChange);
                        }
                        over_cost_layout.setVisibility(View.VISIBLE);
                    } else {
                        over_cost_layout.setVisibility(View.GONE);
                    }
                    // 合计等待费用和超程/超时费用
                    int waitMoney = 0;
                    try {
                        // A missing waitCost or a non-integer amount throws and is swallowed,
                        // leaving 0; e.g. wait "15" and over "30" give 45元, while "12.5" counts as
                        // 0.
                        waitMoney = Integer.parseInt(waitCost.getBillMount());
                    } catch (Exception e) {
                    }
                    int travelMoney = 0;
                    try {
                        // parseInt runs first, so when overCost is missing or not an integer the
                        // note keeps its current color; otherwise an amount of 0 or less uses the
                        // remind color.
                        travelMoney = Integer.parseInt(overCost.getBillMount());
                        if (travelMoney <= 0) {
                            over_cost_detail.setTextColor(getResources().getColor(R.color.remind));
                        } else {
                            over_cost_detail.setTextColor(getResources().getColor(R.color.text_sub));
                        }
                    } catch (Exception e) {
                    }
                    int total = waitMoney + travelMoney;
                    value_total.setText(total + "元");
                    // hasPay 0 shows the button with the unpaid amount noPay; once paid, both the
                    // button and the dispute link are hidden.
                    if (orderCoast.hasPay == 0) {//有额外的费用 (去支付)
                        pay.setVisibility(View.VISIBLE);
                        pay.setText("确认支付" + orderCoast.noPay + "元费用");
                    } else {// 已支付，隐藏支付和异议
                        pay.setVisibility(View.GONE);
                        question.setVisibility(View.GONE);
                    }
                    // The dispute text is set even when the link was just hidden; with a dispute
                    // open, the compound drawables are also removed.
                    if (orderCoast.hasAppeal == 0) {// 没有异议(额外显示异议)
                        question.setText("费用异议 >");
                    } else {// 有异议，显示处理中的提示
                        question.setText("费用存在异议,已提交客服处理");
                        question.setCompoundDrawables(null, null, null, null);
                    }
                } else {// 没有额外费用(不显示"支付"和"异议")
                    pay.setVisibility(View.GONE);
                    question.setVisibility(View.GONE);
                    extar_charge_layout.setVisibility(View.GONE);
                    price_detail_layout.setVisibility(View.GONE);
                }
                // Reached only on a parsed response: hides the retry layout and reveals the
                // content.
                mDisconnectNetworkRoot.setVisibility(View.GONE);
                mRootView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onErrorResponse(int errorCode, String errorInfo) {
                // The root's visibility is left alone, so a first-load error shows only the retry
                // layout, while an error on a reload after payment keeps the old figures on
                // screen.
                mDisconnectNetworkRoot.setVisibility(View.VISIBLE);
                DialogUtils.dismissLoadingDialog(OrderCoastDetailActivity.this, TAG);
                CommonUtils.showToast(errorInfo);
            }
        }, params, TAG);
    }

    /**
     * The orderNum extra put here is what onCreate reads and loads.
     */
    public static void start(Context context, int orderNum) {
        Intent intent = new Intent(context, OrderCoastDetailActivity.class);
        intent.putExtra(EXTRA_ORDER_NUM, orderNum);
        context.startActivity(intent);
    }
}

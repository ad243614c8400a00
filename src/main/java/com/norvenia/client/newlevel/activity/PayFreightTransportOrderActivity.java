/*
 * Shows the confirm-and-pay screen for an order passed in as an OrderInfoBean. It lists the
 * payment methods, lets the user set a tip fee and pick collected drivers, and then calls
 * PayUtil.payOrder. onCreate wires every listener and starts loading the collected drivers. The
 * tip and the selected driver ids are kept in fields and read later by the balance check and the
 * submit handler. Tip changes and check-all resets arrive as CommonEventBean events through
 * EventBus, which is registered in onCreate and unregistered in onDestroy. A successful payment
 * callback opens DistributiveDriverActivity and closes this screen.
 */
package com.norvenia.client.newlevel.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import client.bluerhino.cn.lib_pay.IPayMethodCallBack;

import com.norvenia.client.R;
import com.norvenia.client.newlevel.adapter.MyDriverListAdapter;
import com.norvenia.client.newlevel.adapter.NewPayTypeAdatper;
import com.norvenia.client.newlevel.beans.CollectedDriverBean;
import com.norvenia.client.newlevel.beans.CommonEventBean;
import com.norvenia.client.newlevel.beans.JsonResultDataBaseBean;
import com.norvenia.client.newlevel.beans.OrderInfoBean;
import com.norvenia.client.newlevel.dialog.AddTips2Dialog;
import com.norvenia.client.ui.dialog.DialogExitPay;
import com.norvenia.client.newlevel.network.DataRequester;
import com.norvenia.client.newlevel.network.requester.HttpCallbackListener;
import com.norvenia.client.newlevel.utils.AndroidUtils;
import com.norvenia.client.utils.CommonUtils;
import com.norvenia.client.utils.PayUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Holds all state for one order on screen; the order comes only from the "orderInfo" extra written
 * by start().
 */
public class PayFreightTransportOrderActivity extends Activity {

    /**
     * 上下文对象
     */
    private Context context;

    /**
     * ButterKnife 解绑器
     */
    private Unbinder unbinder;

    /**
     * 订单信息
     */
    private OrderInfoBean orderInfo;

    /**
     * 支付方式参数列表适配器
     */
    private NewPayTypeAdatper payTypeAdapter;

    /**
     * 返回按钮
     */
    @BindView(R.id.iv_left)
    ImageView ivLeft;

    /**
     * 标题中间的text
     */
    @BindView(R.id.tv_center)
    TextView tvCenter;

    /**
     * 价格
     */
    @BindView(R.id.tv_price)
    TextView tvPrice;

    /**
     * 支付方式列表
     */
    @BindView(R.id.lv_payType)
    ListView lvPayType;

    /**
     * 全选司机复选框
     */
    @BindView(R.id.cb_check_all)
    CheckBox cbCheckAll;

    /**
     * 支付按钮
     */
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * 标题右侧图标
     */
    @BindView(R.id.iv_right)
    ImageView ivRight;

    /**
     * 提示信息
     */
    @BindView(R.id.tv_notifacation)
    TextView tvNotifacation;

    /**
     * 我的司机按钮
     */
    @BindView(R.id.btn_my_driver)
    Button btnMyDriver;

    /**
     * 遮罩层，点击关闭我的司机列表面板
     */
    @BindView(R.id.view_cover)
    View viewCover;

    /**
     * 我的司机关闭按钮
     */
    @BindView(R.id.btn_close)
    Button btnClose;

    /**
     * 我的司机列表面板
     */
    @BindView(R.id.ll_my_drivers_panel)
    LinearLayout llMyDriversPanel;

    /**
     * 我的司机列表
     */
    @BindView(R.id.rcv_drivers)
    RecyclerView rcvDrivers;

    /**
     * 显示调度费
     */
    @BindView(R.id.tv_lable1)
    TextView tvLable1;

    /**
     * 该标签显示司机的数目
     */
    @BindView(R.id.tv_lable2)
    TextView tvLable2;

    /**
     * 该标签显示司机选择的提示文字
     */
    @BindView(R.id.tv_lable3)
    TextView tvLable3;

    @BindView(R.id.tv_lable4)
    TextView tvLable4;

    /**
     * 确定按钮
     */
    @BindView(R.id.btn_ok)
    Button btnOk;

    /**
     * 调度费按钮,可改调度费
     */
    @BindView(R.id.btn_add_tips)
    Button btnAddTips;

    /**
     * Title bar views that onCreate hides or shows so that only the text title and the back icon
     * appear.
     */
    @BindView(R.id.tv_left)
    TextView tvLeft;

    @BindView(R.id.tv_right)
    TextView tvRight;

    @BindView(R.id.iv_center)
    ImageView ivCenter;

    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;

    /**
     * Driver ids passed to payOrder: "-1" when check-all was confirmed, otherwise the checked dids
     * joined by commas, e.g. "7,9,12". It is null until OK is pressed and empty if OK was pressed
     * with nothing checked.
     */
    private String selectedDriverIds;

    /**
     * 司机列表
     */
    private List<CollectedDriverBean.DriverBean> drivers;

    /**
     * 司机列表适配器
     */
    private MyDriverListAdapter driverAdapter;

    /**
     * Tip fee set only by type 8 events; it starts at 0 and is added to needPay in the balance
     * check and passed to payOrder and DistributiveDriverActivity.
     */
    private int tip;

    /**
     * Resets the resource configuration to defaults on every call, so values such as font scale
     * come from the defaults rather than the device settings; it runs each time resources are
     * read, not once.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config,res.getDisplayMetrics());
        return res;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_freight_transport_order);

        context = this;
        // Views must be bound before any listener below touches them; the EventBus registration
        // comes before the null check, and onDestroy still unregisters when the screen finishes
        // early.
        unbinder = ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        // The key must match the one written by start(); without an order there is nothing to pay,
        // so the screen closes at once.
        orderInfo = getIntent().getParcelableExtra("orderInfo");
        if (orderInfo == null) {
            finish();
            return;
        }

        /*
        设置标题栏
         */
        tvCenter.setVisibility(View.VISIBLE);
        ivCenter.setVisibility(View.GONE);
        tvCenter.setText("确认订单");
        tvLeft.setVisibility(View.GONE);
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setImageResource(R.drawable.icon_back1);

        tvRight.setVisibility(View.GONE);
        ivRight.setVisibility(View.GONE);

        // Back does not leave directly: it asks through DialogExitPay, and only that dialog's
        // onDismiss callback reports, notifies the server and finishes.
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogExitPay dialogExitPay = new DialogExitPay(context,"还有未完成支付，支付后才会有司机接单哦～");
                dialogExitPay.setListener(new DialogExitPay.ExitPay() {
                    @Override
                    public void onDismiss() {
                        //这里点击确定执行返回操作
                        CommonUtils.reportUmengEvent("Confirmpage_return");
                        // A fire-and-forget notice for this order number: all three callbacks are
                        // empty, and finish() runs right after without waiting for the response.
                        DataRequester.getInstance(context).notifyAppInvisibleForOrder(
                                new HttpCallbackListener<JsonResultDataBaseBean<String>>() {
                                    @Override
                                    public void onError(Bundle bundle, String s, int i, String s1, String s2, Exception e) {
                                    }

                                    @Override
                                    public void onSuccess(Bundle bundle, String s, JsonResultDataBaseBean<String> stringJsonResultDataBaseBean) {
                                    }

                                    @Override
                                    public void onFinished(Bundle bundle, String s, boolean b) {
                                    }
                                }, orderInfo.getOrderNum());
                        finish();
                    }
                });
                dialogExitPay.show();
            }
        });
        // Pay methods are shown expanded; their selected flags live on the beans themselves and
        // are read back through getItems() at submit time.
        List<OrderInfoBean.PayMethodBean> payList = orderInfo.getPayMethod();
        payTypeAdapter = new NewPayTypeAdatper(context, payList);
        payTypeAdapter.setExpanded(true);
        lvPayType.setAdapter(payTypeAdapter);
        lvPayType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Selection rule: with enough balance, the rows behave as a single choice, and
                // tapping the balance row toggles it. With too little balance, the balance row can
                // stay selected next to one other method.
                boolean isBalanceNotEnough = false;
                List<OrderInfoBean.PayMethodBean> payList = payTypeAdapter.getItems();
                for (OrderInfoBean.PayMethodBean bean : payList) {
                    // Example: balance 20, needPay 30, tip 5 gives 20 < 35, so the balance is not
                    // enough and may be combined with another method. With balance 40 it is
                    // enough, and tapping any row clears all the others.
                    if (bean.getIsBalance() == 1 && bean.getBalance() < (orderInfo.getNeedPay() + tip)) {
                        isBalanceNotEnough = true;
                    }
                }
                for (int j = 0; j < payList.size(); j++) {
                    if (payList.get(j).getIsBalance() == 1) {
                        if (payList.get(j).getBalance() < (orderInfo.getNeedPay() + tip)){
                            isBalanceNotEnough = true;
                        }
                    }

                    // Tapped row: the balance row toggles so it can be turned off again, while any
                    // other method just becomes selected.
                    if (i == j) {
                        if (payList.get(j).getIsBalance() == 1) {
                            payList.get(j).setSelected(!payList.get(j).isSelected());
                        } else {
                            payList.get(j).setSelected(true);
                        }
                    } else {
                        // The flag is computed before the loop, so rows before the balance row
                        // see the same balance check as the rows after it.
                        if (!isBalanceNotEnough) {
                            //其它支付方式都标记为不选中
                            payList.get(j).setSelected(false);
                        } else {
                            //余额不足时，余额可与其它支付方式同时选中
                            if (payList.get(j).getIsBalance() == 1 || payList.get(i).getIsBalance() == 1) {
                                // The balance row keeps its state when another row is tapped. When
                                // the balance row itself was tapped, every other row keeps its
                                // state, so an already chosen method stays combined with the
                                // balance.
                                continue;
                            }
                            payList.get(j).setSelected(false);
                        }
                    }
                }
                // Gives the changed list back to the adapter so the list view redraws the new
                // selection.
                payTypeAdapter.setItems(payList);
            }
        });

        // The warning text may contain HTML links; LinkMovementMethod is what makes those spans
        // clickable.
        if (!TextUtils.isEmpty(orderInfo.getWarning())) {
            tvNotifacation.setText(AndroidUtils.convertHtmlLinks(context, orderInfo.getWarning()));
            tvNotifacation.setMovementMethod(LinkMovementMethod.getInstance());
        }
        tvNotifacation.setMovementMethod(LinkMovementMethod.getInstance());

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disabled to block repeat submits; only the pay callback enables it again, and it
                // stays disabled if the callback arrives while the activity is finishing.
                btnSubmit.setEnabled(false);
                IPayMethodCallBack callback = new IPayMethodCallBack() {
                    @Override
                    public void callback(int payWay, String msg) {
                        // 页面已结束时不再处理回调
                        if(isFinishing())
                        {
                            return;
                        }
                        btnSubmit.setEnabled(true);
                        if (!TextUtils.isEmpty(msg)) {
                            CommonUtils.showToast(msg);
                        }
                        // Here payWay is the callback's result code, not a pay method: 1 means
                        // success and 2 means failure, while other codes only show msg. On success
                        // the driver-selected flag is true whenever selectedDriverIds is
                        // non-empty, and the first POI of the order is passed along.
                        if (payWay == 1) {
                            //支付成功，跳转到分配司机页面
                            DistributiveDriverActivity.launch(context, orderInfo.getOrderNum(), !TextUtils.isEmpty(selectedDriverIds), tip, orderInfo.getPoiList().get(0));
                            finish();
                        } else if (payWay == 2) {
                            //支付失败
                            CommonUtils.showToast("支付失败,请重试");
                        }
                    }

                };
                String orderNo = orderInfo.getOrderNum();
                // Stays 1 when no non-balance row is selected, e.g. paying by balance alone. If
                // more than one is selected, the loop keeps the id of the last one in list order.
                int payWay = 1;
                boolean isUseBalacnce = false;
                List<OrderInfoBean.PayMethodBean> list = payTypeAdapter.getItems();
                for (OrderInfoBean.PayMethodBean bean : list) {
                    if (bean.isSelected()) {
                        if (bean.getIsBalance() == 1) {
                            //使用余额
                            isUseBalacnce = true;
                        } else {
                            //使用其它支付方式
                            payWay = bean.getId();
                        }
                    }
                }
                // The three calls differ only in the eighth argument: 0 for method id 5, 1 for id
                // 11 and 3 for any other id. The balance flag is sent as 1 or 0, and the tip and
                // the driver ids are passed unchanged.
                if (payWay == 5) {
                    PayUtil.payOrder(PayFreightTransportOrderActivity.this, orderNo, "" + orderInfo.getCouponsId(), payWay
                            , isUseBalacnce == true ? 1 : 0, tip, 1, 0, null, null, selectedDriverIds, callback);

                } else if (payWay == 11) {
                    PayUtil.payOrder(PayFreightTransportOrderActivity.this, orderNo, "" + orderInfo.getCouponsId(), payWay
                            , isUseBalacnce == true ? 1 : 0, tip, 1, 1, null, null, selectedDriverIds, callback);
                } else {
                    PayUtil.payOrder(PayFreightTransportOrderActivity.this, orderNo,"" +  orderInfo.getCouponsId(), payWay
                            , isUseBalacnce == true ? 1 : 0, tip, 1, 3, null, null, selectedDriverIds, callback);
                }

                CommonUtils.reportUmengEvent("Confirmpage_confirm");
            }
        });

        btnMyDriver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMyDriverPanel();
            }
        });
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideMyDriverPanel();
            }
        });

        // This list is handed to the adapter and later refilled in place by loadCollectedDrivers,
        // so the reference must not be replaced.
        drivers = new ArrayList<>();
        driverAdapter = new MyDriverListAdapter(context, drivers);
        rcvDrivers.setLayoutManager(new LinearLayoutManager(context));
        rcvDrivers.setAdapter(driverAdapter);
        driverAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a driver flips its checked flag on the bean; nothing is committed until
                // OK builds selectedDriverIds.
                CollectedDriverBean.DriverBean bean = (CollectedDriverBean.DriverBean) adapter.getItem(position);
                bean.setChecked(!bean.isChecked());
                driverAdapter.notifyDataSetChanged();
            }
        });
        // This listener is detached and reattached by the type 3 event handler, which changes the
        // box without running selectAll or deselectAll.
        cbCheckAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    driverAdapter.selectAll();
                } else {
                    driverAdapter.deselectAll();
                }
            }
        });
        viewCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideMyDriverPanel();
            }
        });

        // Shows needPay alone; the tip is shown separately in tvLable1.
        tvPrice.setText(orderInfo.getNeedPay() + "元");

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // OK turns the panel's checks into selectedDriverIds and a summary label.
                // Check-all wins over the single checks and is sent as "-1".
                if (cbCheckAll.isChecked()) {
                    selectedDriverIds = "-1";
                    tvLable2.setVisibility(View.GONE);
                    tvLable3.setVisibility(View.VISIBLE);
                    tvLable3.setText("已选择推送全部");
                    CommonUtils.reportUmengEvent("Confirmpage_selectdriver");
                } else {
                    // sb2 collects ids and sb1 the summary. With checked drivers A(7), B(9) and
                    // C(12), sb2 becomes "7,9,12," and sb1 becomes "A、B等师傅"; a fourth or later
                    // driver adds only its id.
                    StringBuilder sb2 = new StringBuilder();
                    StringBuilder sb1 = new StringBuilder();
                    int count = 0;
                    for (int i = 0; i < drivers.size(); i++) {
                        CollectedDriverBean.DriverBean bean = drivers.get(i);
                        if (bean.isChecked()) {
                            sb2.append(bean.getDid() + ",");
                            count++;
                            if (count == 1) {
                                sb1.append(bean.getName());
                            } else if (count == 2) {
                                sb1.append("、");
                                sb1.append(bean.getName());
                            } else if (count == 3) {
                                sb1.append("等师傅");
                            }

                        }
                    }

                    // With nothing checked, the label falls back to the online count of the loaded
                    // list.
                    if (count == 0){
                        tvLable2.setVisibility(View.VISIBLE);
                        tvLable2.setText("在线(" + drivers.size() + "人)");
                        tvLable3.setVisibility(View.VISIBLE);
                        tvLable3.setText("选择收藏司机更省心！");
                    }

                    if (count > 0) {
                        tvLable2.setVisibility(View.GONE);
                        tvLable3.setVisibility(View.VISIBLE);
                        tvLable3.setText("已选择" + sb1.toString());
                    }
                    // Only a non-empty id list has a trailing comma to strip; e.g. "7," becomes
                    // "7". An empty builder is left as "".
                    if (sb2.length() > 1) {
                        // 去掉末尾的逗号
                        sb2.setLength(sb2.length() - 1);
                        CommonUtils.reportUmengEvent("Confirmpage_selectdriver");
                    }
                    // An empty string here makes DistributiveDriverActivity receive false for the
                    // driver-selected flag after payment.
                    selectedDriverIds = sb2.toString();
                }
                hideMyDriverPanel();
            }
        });

        btnAddTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog result is not read here; tip changes only through a type 8
                // CommonEventBean handled in onEventMainThread.
                new AddTips2Dialog().show(getFragmentManager(),"loginDialog");
            }
        });
        // Runs last, so the driver list, the adapter and the labels it updates are already set up.
        loadCollectedDrivers(orderInfo.getOrderNum());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Type 3 unchecks check-all without touching the drivers' checks, and type 8 carries a new tip
     * in its bundle under "tip"; other types are ignored.
     */
    @Subscribe
    public void onEventMainThread(CommonEventBean bean) {
        if (bean.getType() == 3) {
            //取消全选，不触发监听
            cbCheckAll.setOnCheckedChangeListener(null);
            cbCheckAll.setChecked(false);
            cbCheckAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        driverAdapter.selectAll();
                    } else {
                        driverAdapter.deselectAll();
                    }
                }
            });
        }
        if (bean.getType() == 8) {
            // A tip of 0 hides the fee label, but INVISIBLE keeps its layout space; any other
            // value shows e.g. "+5元".
            tip = bean.getBundle().getInt("tip");
            if(tip == 0){
                tvLable1.setVisibility(View.INVISIBLE);
                tvLable1.setText("");
            }else{
                tvLable1.setVisibility(View.VISIBLE);
                tvLable1.setText("+"+tip+"元");
                CommonUtils.reportUmengEvent("Confirmpage_fee");
            }
            // After the first type 8 event, the button reads as a change action whatever the new
            // tip is, even 0.
            btnAddTips.setText("改调度费");
        }
    }

    /**
     * The panel and the cover become visible before their enter animations start, so both draw
     * from the first frame.
     */
    private void showMyDriverPanel() {
        llMyDriversPanel.setVisibility(View.VISIBLE);
        llMyDriversPanel.startAnimation(AnimationUtils.loadAnimation(context, R.anim.top_in));
        viewCover.setVisibility(View.VISIBLE);
        viewCover.startAnimation(AnimationUtils.loadAnimation(context, R.anim.alpha_in));
    }

    /**
     * Launcher that puts the bean under the "orderInfo" key read in onCreate; the bean must be
     * Parcelable for that read to work.
     */
    public static void start(Context context, OrderInfoBean bean) {
        Intent intent = new Intent();
        intent.setClass(context, PayFreightTransportOrderActivity.class);
        intent.putExtra("orderInfo", bean);
        context.startActivity(intent);
    }

    /**
     * Visibility changes to GONE only in onAnimationEnd, so the panel and the cover stay drawn
     * while they slide and fade out.
     */
    private void hideMyDriverPanel() {
        Animation topOutAnimation = AnimationUtils.loadAnimation(context, R.anim.top_out);
        topOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                llMyDriversPanel.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        llMyDriversPanel.startAnimation(topOutAnimation);

        Animation coverOutAnimation = AnimationUtils.loadAnimation(context, R.anim.alpha_out);
        coverOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                viewCover.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        viewCover.startAnimation(coverOutAnimation);
    }

    /**
     * Asks the server for the user's collected drivers for this order and sets the driver labels
     * and the my-driver button from the result.
     */
    private void loadCollectedDrivers(String orderNum) {
        DataRequester.getInstance(context).requestCollectedDriver(new HttpCallbackListener<JsonResultDataBaseBean<CollectedDriverBean>>() {
            @Override
            public void onError(Bundle bundle, String s, int i, String s1, String s2, Exception e) {
                // On failure the button stays visible but disabled, so the panel cannot be opened
                // with an empty list.
                tvLable2.setVisibility(View.GONE);
                tvLable3.setVisibility(View.VISIBLE);
                tvLable3.setText("加载收藏司机失败，请稍后重试！");
                btnMyDriver.setEnabled(false);

            }

            @Override
            public void onSuccess(Bundle bundle, String s, JsonResultDataBaseBean<CollectedDriverBean> collectedDriverBeanJsonResultDataBaseBean) {
                // A response without data changes nothing, and the labels keep their layout
                // defaults.
                if (collectedDriverBeanJsonResultDataBaseBean.getData() != null) {
                    CollectedDriverBean data = collectedDriverBeanJsonResultDataBaseBean.getData();
                    // A had value other than 1 means the user has no collected drivers, so the
                    // button is hidden and the user is pointed to the personal center.
                    if (data.getHad() != 1) {
                        tvLable2.setVisibility(View.VISIBLE);
                        tvLable2.setText("在线(0人)");
                        tvLable3.setVisibility(View.VISIBLE);
                        tvLable3.setText("还没有收藏司机哦，快去个人中心添加吧！");
                        btnMyDriver.setVisibility(View.GONE);
                    } else {
                        // Collected drivers exist but the list is null or empty, so nobody is
                        // online and the button is hidden.
                        if (data.getList() == null || data.getList().isEmpty()) {
                            tvLable2.setText("在线(0人)");
                            tvLable3.setVisibility(View.VISIBLE);
                            tvLable3.setText("收藏司机都不在线，快去添加更多司机吧！");
                            btnMyDriver.setVisibility(View.GONE);
                        } else {
                            btnMyDriver.setVisibility(View.VISIBLE);
                            tvLable2.setText("在线(" + data.getList().size() + "人)");
                            tvLable3.setVisibility(View.VISIBLE);
                            tvLable3.setText("选择收藏司机更省心！");
                            // Refills the shared list in place and notifies the adapter; the
                            // online count is the size of this list.
                            drivers.clear();
                            drivers.addAll(data.getList());
                            driverAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onFinished(Bundle bundle, String s, boolean b) {

            }
        }, orderNum);
    }
}

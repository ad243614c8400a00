/*
 * Shows the details of one moving order, fetched by its order number, and offers the actions the
 * server allows for it: cancel, call the driver, pay, live tracking, evaluate, favourite the
 * driver and group chat. onCreate starts two parallel requests: the order detail, which
 * refreshOrderViews renders, and the chat group id, which enables the chat entry and the unread
 * badge. Most actions end by calling loadOrderDetail again, so the screen is rebuilt from fresh
 * server data rather than patched in place. Click listeners read the shared orderInfo and groupId
 * fields when they run, so they see the latest loaded values.
 */
package com.norvenia.client.newlevel.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import client.bluerhino.cn.lib_image.imageutil.ImageLoad;
import client.bluerhino.cn.lib_pay.IPayMethodCallBack;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.api.BasicCallback;

import co.lujun.androidtagview.TagContainerLayout;

import com.norvenia.client.ui.adapter.OrdersListAdapter;
import com.norvenia.client.R;
import com.norvenia.client.eventbusmode.ClearOrderInfo;
import com.norvenia.client.mode.BRPoi;
import com.norvenia.client.network.RequestController;
import com.norvenia.client.network.RequestParams;
import com.norvenia.client.newlevel.beans.CityAttributeBean;
import com.norvenia.client.newlevel.beans.ImGroupInfoBean;
import com.norvenia.client.newlevel.beans.JsonResultDataBaseBean;
import com.norvenia.client.newlevel.beans.OrderInfoBean;
import com.norvenia.client.newlevel.beans.event.ReloadOrderListEventBean;
import com.norvenia.client.newlevel.dialog.CancelOrderDialog;
import com.norvenia.client.newlevel.network.DataRequester;
import com.norvenia.client.newlevel.network.requester.HttpCallbackListener;
import com.norvenia.client.newlevel.utils.AndroidUtils;
import com.norvenia.client.newlevel.utils.ConfigEnum;
import com.norvenia.client.newlevel.utils.ConfigUtils;
import com.norvenia.client.ui.activity.ComplaintActivity;
import com.norvenia.client.ui.activity.EvaluateOrderActivity;
import com.norvenia.client.ui.activity.InRealTimeFollowActivity;
import com.norvenia.client.ui.activity.OrderCoastDetailActivity;
import com.norvenia.client.ui.activity.OrderStatusActivity;
import com.norvenia.client.ui.dialog.SelectPayWayPayDialog;
import com.norvenia.client.ui.view.RoundedImageView;
import com.norvenia.client.utils.CommonUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

import jiguang.chat.activity.ChatActivity;
import jiguang.chat.utils.SharePreferenceManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Views are bound by ButterKnife in onCreate and unbound in onDestroy, after which the bound
 * fields are null. Network callbacks can still arrive after that point, so several of them check a
 * view for null before touching it.
 */
public class HighEndMovingOrderDetailActivity extends Activity {

    private Context context;
    /**
     * Comes from the "orderNum" extra as a String. Several screens opened from here parse it with
     * Integer.parseInt, so it must be a decimal integer string.
     */
    private String orderNum;
    /**
     * Replaced on each successful loadOrderDetail. Listeners built from an earlier load read the
     * newest value when clicked.
     */
    private OrderInfoBean orderInfo;
    private CityAttributeBean cityAttribute;
    /**
     * Set to the last service whose type is 6. It stays null when the city setting has none.
     */
    private CityAttributeBean.SettingBean.ServiceBean movingService;
    /**
     * Stays null until loadImGroupInfo succeeds. Until then, refreshUnreadCount does nothing and
     * DriverCommentsActivity receives null.
     */
    private String groupId;
    /**
     * One dialog instance is reused for every cancel attempt. Each attempt replaces its message
     * and action callback before showing it.
     */
    private CancelOrderDialog cancelOrderDialog = new CancelOrderDialog();
    /**
     * Action value from CancelOrderDialog that confirms the cancel. Any other action value does
     * nothing.
     */
    private static final int ACTION_CONFIRM_CANCEL = 1;
    /**
     * Used only to delay the chat loading dialog. gotResult clears all its pending callbacks.
     */
    private Handler handler = new Handler();
    private ProgressDialog progressDialog;
    private Unbinder unbinder;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.ll_fav)
    LinearLayout llFav;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.ll_im)
    LinearLayout llIm;
    @BindView(R.id.iv_im)
    ImageView ivIm;
    @BindView(R.id.tv_unread_red_point1)
    TextView tvUnreadRedPoint1;
    @BindView(R.id.tv_lable1)
    TextView tvLable1;
    @BindView(R.id.riv_driver_image)
    RoundedImageView rivDriverImage;
    @BindView(R.id.tv_driver_name)
    TextView tvDriverName;
    @BindView(R.id.tv_car_id)
    TextView tvCarId;
    @BindView(R.id.tv_fav)
    TextView tvFav;
    @BindView(R.id.iv_fav)
    ImageView ivFav;
    @BindView(R.id.tcl_tags)
    TagContainerLayout tclTags;
    @BindView(R.id.rl_driver_info_bar)
    LinearLayout rlDriverInfoBar;
    @BindView(R.id.tv_address1)
    TextView tvAddress1;
    @BindView(R.id.tv_address2)
    TextView tvAddress2;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.iv_icon_1)
    ImageView ivIcon1;
    @BindView(R.id.ll_price_details)
    LinearLayout llPriceDetails;
    @BindView(R.id.tv_pay_method)
    TextView tvPayMethod;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_order_id_lable)
    TextView tvOrderIdLable;
    @BindView(R.id.btn_action1)
    Button btnAction1;
    @BindView(R.id.btn_action2)
    Button btnAction2;
    @BindView(R.id.btn_action3)
    Button btnAction3;
    @BindView(R.id.ll_button_bar)
    LinearLayout llButtonBar;

    /**
     * Resets the configuration to defaults on every call, so resources are always resolved with
     * default settings such as a font scale of 1, whatever the system has set.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_high_end_moving_order);
        context = this;
        unbinder = ButterKnife.bind(this);
        // Registered before the orderNum check. onDestroy still runs after the early finish, so
        // the unregister always pairs with this call.
        JMessageClient.registerEventReceiver(this);
        orderNum = getIntent().getStringExtra("orderNum");
        // Without an order number there is nothing to load, so the screen closes before any view
        // setup or request.
        if (TextUtils.isEmpty(orderNum)) {
            finish();
            return;
        }
        cityAttribute = (CityAttributeBean) ConfigUtils.getInstance(context).get(ConfigEnum.CITY_ATTRIBUTE);
        // The loop does not stop on a match. With two services of type 6, the later one is kept.
        for (CityAttributeBean.SettingBean.ServiceBean serviceBean : cityAttribute.getSetting().getService()) {
            if (serviceBean.getType() == 6) {
                movingService = serviceBean;
            }
        }
        tvCenter.setVisibility(View.VISIBLE);
        ivCenter.setVisibility(View.GONE);
        tvCenter.setText("订单详情");
        tvLeft.setVisibility(View.GONE);
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setImageResource(R.drawable.icon_back1);
        tvRight.setText("投诉");
        ivRight.setVisibility(View.GONE);
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ComplaintActivity.class);
                // The complaint screen takes the order number as an int extra, unlike this
                // screen's String extra.
                intent.putExtra("orderNum", Integer.parseInt(orderNum));
                startActivity(intent);
            }
        });
        tvOrderIdLable.setText(AndroidUtils.maskAlternateChars("订 单 号"));
        // Pull to refresh reloads only the order. The chat group id is fetched again inside
        // refreshOrderViews when a driver is shown.
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadOrderDetail();
            }
        });
        // The two requests run in parallel and may finish in either order. refreshOrderViews calls
        // loadImGroupInfo again, so the group id is also fetched after the order is known.
        loadOrderDetail();
        loadImGroupInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding sets the bound view fields to null. The swipeContainer and llIm null checks in
        // the callbacks depend on that.
        if (unbinder != null) {
            unbinder.unbind();
        }
        JMessageClient.unRegisterEventReceiver(this);
    }

    /**
     * JMessageClient delivers message events here because of the registration in onCreate. Any new
     * message updates the unread badge.
     */
    @Subscribe
    public void onEventMainThread(MessageEvent event) {
        refreshUnreadCount();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancel or an evaluation changes the order, so it is reloaded; an evaluation's share
        // offer shows as from the order list.
        OrdersListAdapter.OrderDetailClickHelp.onDetailResult(this, requestCode, resultCode, data, new OrdersListAdapter.OrderDetailClickHelp.OnFinishNeedToRefreshListener() {
            @Override
            public void onFinish() {
                loadOrderDetail();
            }
        });
    }

    @Override
    protected void onResume() {
        // Runs after returning from ChatActivity as well, so messages read there clear the badge.
        super.onResume();
        refreshUnreadCount();
    }

    /**
     * Fetches the order by orderNum and rebuilds the whole screen from it. Called on start, on
     * pull to refresh, and after a cancel, a successful payment or a returned activity result.
     */
    private void loadOrderDetail() {
        DataRequester.getInstance(context).requestOrderByNum(new HttpCallbackListener<JsonResultDataBaseBean<OrderInfoBean>>() {
            @Override
            public void onSuccess(Bundle requestCtx, String respCtx, JsonResultDataBaseBean<OrderInfoBean> response) {
                orderInfo = response.getData();
                // A successful response with no data is treated like an error: a toast is shown
                // and the screen closes.
                if (orderInfo == null) {
                    Toast.makeText(context, "获取订单信息失败，请稍后重试！", Toast.LENGTH_SHORT).show();
                    finish();
                    return;
                }
                refreshOrderViews();
            }

            @Override
            public void onError(Bundle requestCtx, String respCtx, int httpStatusCode, String errorCode, String errorDesc, Exception exception) {
                Toast.makeText(context, "获取订单信息失败，请稍后重试！", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onFinished(Bundle requestCtx, String respCtx, boolean success) {
                // onFinished runs after both success and error, so the refresh spinner always
                // stops. The view may already be unbound if the screen was destroyed meanwhile.
                if (swipeContainer != null) {
                    swipeContainer.setRefreshing(false);
                }
            }
        }, orderNum);
    }

    /**
     * Fills every section from orderInfo and re-creates all click listeners. A later call replaces
     * the earlier listeners rather than adding to them.
     */
    private void refreshOrderViews() {
        // A response can arrive after the screen is closing. The guard keeps views and image loads
        // from being touched then.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        int orderFlag = orderInfo.getOrderFlag();
        // Flags 2300 and 2600 show a fixed waiting message. Every other flag shows the server's
        // status description, or an empty text when the status object is missing, together with
        // the flag time.
        if (orderFlag == 2300 || orderFlag == 2600) {
            tvOrderStatusDesc.setText("正在为您安排司机");
            tvOrderStatusTime.setText("请耐心等候");
        } else {
            tvOrderStatusDesc.setText(orderInfo.getOrderStatus() != null ? orderInfo.getOrderStatus().getDesc() : "");
            tvOrderStatusTime.setText(orderInfo.getFlagTime());
        }
        // The status bar opens OrderStatusActivity with the order number parsed to int.
        rlOrderStatusBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, OrderStatusActivity.class);
                intent.putExtra("orderNum", Integer.parseInt(orderNum));
                startActivity(intent);
            }
        });

        final OrderInfoBean.DriverInfoBean driverInfo = orderInfo.getDriverInfo();
        // The driver section shows only when driver info exists and did is positive. For example,
        // did 0 hides the section even if driver info is present.
        if (driverInfo != null && orderInfo.getDid() > 0) {
            rlDriverInfoBar.setVisibility(View.VISIBLE);
            ImageLoad.loadImage(context, driverInfo.getPicture(), new ImageLoad.OnDownLoadBitmap() {
                @Override
                public void onDownLoadBitmap(Bitmap bitmap) {
                    rivDriverImage.setImageBitmap(bitmap);
                }
            });
            tvDriverName.setText(driverInfo.getName());
            tvCarId.setText(driverInfo.getCarNum());
            // A favourite value of 0 shows the "not favourited" label. Any other value shows the
            // favourited label.
            if (driverInfo.getFavourite() == 0) {
                tvFav.setText("收藏司机");
            } else {
                tvFav.setText("已收藏");
            }
            llFav.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the favourite value at click time. toggleFavourite updates the same
                    // driverInfo object, so repeated clicks alternate. For example, 0 leads to
                    // toggleFavourite(true), and after success the value is 1.
                    toggleFavourite(driverInfo.getFavourite() == 1 ? false : true);
                }
            });
            // The phone works only when the status allows contacting the driver. Even then, it
            // dials only while orderFlag is below 5000; otherwise it shows the order-ended toast.
            if (orderInfo.getOrderStatus() != null && orderInfo.getOrderStatus().getIsConnectDriver() == 1) {
                ivPhone.setImageResource(R.drawable.icon23);
                llPhone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // orderFlag is the value captured by this refresh, not re-read from
                        // orderInfo at click time.
                        if (orderFlag < 5000) {
                            AndroidUtils.dialPhone(context, driverInfo.getPhone());
                        } else {
                            Toast.makeText(context, "订单已结束，不能联系司机了", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            } else {
                llPhone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(context, "订单已结束，不能联系司机了", Toast.LENGTH_SHORT).show();
                    }
                });
                ivPhone.setImageResource(R.drawable.icon26);
            }
            // Old tags are removed first, so reloads do not stack duplicates. A null label list
            // leaves the container empty.
            tclTags.removeAllTags();
            ArrayList<String> tags = driverInfo.getLables();
            if (tags != null) {
                for (String tag : tags) {
                    tclTags.addTag(tag);
                }
            }
            rlDriverInfoBar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the driver bar opens the comments screen only below flag 5000. It
                    // passes the current groupId, which may still be null.
                    if (orderFlag < 5000) {
                        DriverCommentsActivity.start(context, orderInfo, groupId);
                    }
                }
            });
            // The icon is only hidden here and never made visible again in this method.
            if (orderFlag >= 5000) {
                ivIcon1.setVisibility(View.GONE);
            }
            // The group id and unread count are refreshed on every render that shows a driver.
            loadImGroupInfo();
            refreshUnreadCount();
        } else {
            rlDriverInfoBar.setVisibility(View.GONE);
        }
        tvTime.setText(orderInfo.getTransTime());
        tvArea.setText(orderInfo.getSquare() + "立方米");
        // Uses the first two entries of the POI list, so the list must hold at least two. Extra
        // entries are not shown.
        tvAddress1.setText(orderInfo.getPoiList().get(0).getDeliverAddress());
        tvAddress2.setText(orderInfo.getPoiList().get(1).getDeliverAddress());
        tvPrice.setText(orderInfo.getNeedPay() + "元");
        tvPayMethod.setText(orderInfo.getPayInfo().getName());
        tvNote.setText(orderInfo.getRemark());
        tvOrderId.setText(orderInfo.getOrderNum());
        // Opens the cost details with the order number parsed to int.
        llPriceDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderCoastDetailActivity.start(HighEndMovingOrderDetailActivity.this, Integer.parseInt(orderNum));
            }
        });
        OrderInfoBean.OrderStatusBean orderStatusBean = orderInfo.getOrderStatus();
        // The bar shows when at least one of the five status flags is nonzero. Inside it, each
        // button checks its own flag against 1.
        if (orderStatusBean != null &&
                (orderStatusBean.getIsCancelable() != 0 || orderStatusBean.getIsNeedComment() != 0 || orderStatusBean.getIsNeedPay() != 0 ||
                        orderStatusBean.getIsConnectDriver() != 0 || orderStatusBean.getIsTraceDriver() != 0)) {
            llButtonBar.setVisibility(View.VISIBLE);
            if (orderStatusBean.getIsCancelable() == 1) {
                btnAction1.setVisibility(View.VISIBLE);
                btnAction1.setText("取消订单");
                btnAction1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Asks the server for the cancel prompt first; the dialog is built only
                        // after that reply arrives.
                        DataRequester.getInstance(context).requestOrderCancelWords(new HttpCallbackListener<JsonResultDataBaseBean<HashMap<String, String>>>() {
                            @Override
                            public void onSuccess(Bundle requestCtx, String respCtx, JsonResultDataBaseBean<HashMap<String, String>> response) {
                                HashMap<String, String> m = response.getData();
                                // An empty or missing "tips" value means no dialog is shown and
                                // the click has no visible effect. A request error shows the
                                // cancel-failed toast instead.
                                if (!TextUtils.isEmpty(m.get("tips"))) {
                                    cancelOrderDialog.setMessage(m.get("tips"));
                                    cancelOrderDialog.setOnAction(new CancelOrderDialog.OnAction() {
                                        @Override
                                        public void onAction(int action) {
                                            // Re-reads the order flag from orderInfo when the user
                                            // confirms, so an order reloaded since the click is
                                            // judged by its current flag.
                                            if (action == ACTION_CONFIRM_CANCEL) {
                                                int orderFlag = orderInfo.getOrderFlag();
                                                // These order flags are cancelled directly; all others go through the cancel page
                                                if (orderFlag != 1500 && orderFlag != 2000 && orderFlag != 2100 &&
                                                        orderFlag != 2200 && orderFlag != 2300 && orderFlag != 2600) {
                                                    // The cancel page gets request code 1. Any result it
                                                    // returns reaches onActivityResult.
                                                    NewCancelOrderActivity.start((Activity) context, orderInfo, 1);
                                                } else {
                                                    // The order number is sent as a String parameter
                                                    // built by concatenating with the empty string.
                                                    RequestParams params = new RequestParams();
                                                    params.put("orderNum", "" + orderInfo.getOrderNum());
                                                    RequestController.getInstance().requestCancelOrder((Activity) context, new RequestController.OnResponse() {
                                                        @Override
                                                        public void onErrorResponse(int errorCode, String errorMsg) {
                                                            Toast.makeText(context, "取消失败，请稍后重试！", Toast.LENGTH_SHORT).show();
                                                        }

                                                        @Override
                                                        public void onSuccessRespose(String result) {
                                                            // Other subscribers are told to clear their order
                                                            // info and reload the order list. This screen then
                                                            // reloads its own detail.
                                                            EventBus.getDefault().post(new ClearOrderInfo());
                                                            EventBus.getDefault().post(new ReloadOrderListEventBean(0));
                                                            loadOrderDetail();
                                                        }
                                                    }, params, "OrderListAdapter");
                                                }
                                            }
                                        }
                                    });
                                    cancelOrderDialog.show(((Activity) context).getFragmentManager(), "CancelOrderDialog");
                                }
                            }

                            @Override
                            public void onError(Bundle requestCtx, String respCtx, int httpStatusCode, String errorCode, String errorDesc, Exception exception) {
                                Toast.makeText(context, "取消失败，请稍后重试！", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onFinished(Bundle requestCtx, String respCtx, boolean success) {
                            }
                        }, orderInfo.getOrderNum());
                    }
                });
            } else {
                btnAction1.setVisibility(View.GONE);
            }

            // Unlike the driver bar's phone, this button dials without checking orderFlag against
            // 5000.
            if (orderStatusBean.getIsConnectDriver() == 1) {
                btnAction2.setVisibility(View.VISIBLE);
                btnAction2.setText("联系司机");
                btnAction2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AndroidUtils.dialPhone(context, driverInfo.getPhone());
                    }
                });
            } else {
                btnAction2.setVisibility(View.GONE);
            }

            // Only one action fits the third button, so the first matching flag wins in this
            // order: pay, then trace, then comment. For example, isNeedPay 1 together with
            // isNeedComment 1 shows only the pay button.
            if (orderStatusBean.getIsNeedPay() == 1) {
                btnAction3.setVisibility(View.VISIBLE);
                btnAction3.setText("立即支付");
                btnAction3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SelectPayWayPayDialog.showPayWayDialog(HighEndMovingOrderDetailActivity.this, getWindow().getDecorView(), orderInfo.getOrderNum(), new IPayMethodCallBack() {
                            @Override
                            public void callback(int status, String msg) {
                                CommonUtils.showToast(msg);
                                // The server message is always shown as a toast. Status 1 reloads
                                // the order, status 2 adds a network error toast, and any other
                                // status does nothing more.
                                if (status == 1) {
                                    loadOrderDetail();
                                } else if (status == 2) {
                                    CommonUtils.showToast("网络错误,请重试");
                                }
                            }
                        });
                    }
                });
            } else if (orderStatusBean.getIsTraceDriver() == 1) {
                btnAction3.setVisibility(View.VISIBLE);
                btnAction3.setText("实时追踪");
                btnAction3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both the order number and the order city are passed to the tracking
                        // screen.
                        InRealTimeFollowActivity.start(HighEndMovingOrderDetailActivity.this, Integer.parseInt(orderInfo.getOrderNum()), orderInfo.getOrderCity());
                    }
                });
            } else if (orderStatusBean.getIsNeedComment() == 1) {
                btnAction3.setVisibility(View.VISIBLE);
                btnAction3.setText("立即评价");
                btnAction3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, EvaluateOrderActivity.class);
                        intent.putExtra("orderNum", Integer.parseInt(orderInfo.getOrderNum()));
                        // The result comes back through onActivityResult, which reloads the order
                        // after an evaluation.
                        startActivityForResult(intent, REQUEST_CODE_EVALUATE);
                    }
                });
            } else {
                btnAction3.setVisibility(View.GONE);
            }

        } else {
            llButtonBar.setVisibility(View.GONE);
        }
    }

    /**
     * Request code for the evaluate screen, checked when its result is handled in
     * onActivityResult.
     */
    private static final int REQUEST_CODE_EVALUATE = 2;

    /**
     * Shows the unread message count of the chat group as a badge, for example 3 unread shows "3"
     * and 0 hides it. It does nothing while groupId is empty or the conversation is not yet known
     * locally, so the badge keeps its previous state.
     */
    private void refreshUnreadCount() {
        if (!TextUtils.isEmpty(groupId)) {
            Conversation mConversation = JMessageClient.getGroupConversation(Long.parseLong(groupId));
            if (mConversation == null) return;
            int unReadCount = mConversation.getUnReadMsgCnt();
            if (unReadCount > 0) {
                tvUnreadRedPoint1.setVisibility(View.VISIBLE);
                tvUnreadRedPoint1.setText("" + unReadCount);
            } else {
                tvUnreadRedPoint1.setVisibility(View.GONE);
            }
        }
    }

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.iv_center)
    ImageView ivCenter;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.rl_order_status_bar)
    RelativeLayout rlOrderStatusBar;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_order_status_desc)
    TextView tvOrderStatusDesc;
    @BindView(R.id.tv_order_status_time)
    TextView tvOrderStatusTime;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipeContainer;

    /**
     * Starts this screen with the order number as a String extra. onCreate closes the screen if
     * that extra is empty.
     */
    public static void start(Context context, String orderNum) {
        Intent intent = new Intent();
        intent.setClass(context, HighEndMovingOrderDetailActivity.class);
        intent.putExtra("orderNum", orderNum);
        context.startActivity(intent);
    }

    /**
     * The request value is the opposite of flag: favouriting sends 0 and unfavouriting sends 1,
     * together with the driver id did. The local favourite value and label change only after the
     * server accepts.
     */
    private void toggleFavourite(final boolean flag) {
        final OrderInfoBean.DriverInfoBean driverInfo = orderInfo.getDriverInfo();
        DataRequester.getInstance(context).updateDriverBlockState(new HttpCallbackListener<JsonResultDataBaseBean<String>>() {
            @Override
            public void onSuccess(Bundle requestCtx, String respCtx, JsonResultDataBaseBean<String> response) {
                // The label is derived from the stored value again, so it uses the same rule as
                // refreshOrderViews.
                driverInfo.setFavourite(flag ? 1 : 0);
                if (driverInfo.getFavourite() == 0) {
                    tvFav.setText("收藏司机");
                } else {
                    tvFav.setText("已收藏");
                }
            }

            @Override
            public void onError(Bundle requestCtx, String respCtx, int httpStatusCode, String errorCode, String errorDesc, Exception exception) {
                // On failure the error code, not the description, is shown as the toast text, and
                // the label keeps its old state.
                CommonUtils.showToast(errorCode);
            }

            @Override
            public void onFinished(Bundle requestCtx, String respCtx, boolean success) {
            }
        }, orderInfo.getDid() + "", !flag ? 1 : 0);
    }

    /**
     * Fetches the chat group of this order and stores it in groupId. When a group exists, the chat
     * entry is shown and wired up, and the unread badge is refreshed.
     */
    private void loadImGroupInfo() {
        DataRequester.getInstance(context).requestImGroupId(new HttpCallbackListener<JsonResultDataBaseBean<ImGroupInfoBean>>() {
            @Override
            public void onSuccess(Bundle requestCtx, String respCtx, JsonResultDataBaseBean<ImGroupInfoBean> response) {
                // The response can arrive after onDestroy has unbound the views. In that case it
                // is ignored, and groupId is not updated.
                if (llIm == null) {
                    return;
                }
                groupId = response.getData().getGid();
                // An empty group id leaves the chat entry at its current visibility.
                // refreshUnreadCount below then does nothing.
                if (!TextUtils.isEmpty(groupId)) {
                    llIm.setVisibility(View.VISIBLE);
                    llIm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The conversation exists locally only when the chat client is logged
                            // in and knows the group. Otherwise the code logs in first with cached
                            // credentials.
                            Conversation mConversation = JMessageClient.getGroupConversation(Long.parseLong(groupId));
                            if (mConversation != null) {
                                Intent intent = new Intent();
                                intent.putExtra("conv_title", mConversation.getTitle());
                                intent.putExtra("groupId", Long.parseLong(groupId));
                                intent.setClass(context, ChatActivity.class);
                                startActivity(intent);
                            } else {
                                // The loading dialog appears only if login takes longer than one
                                // second, so quick logins show no dialog.
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        progressDialog = ProgressDialog.show(context, "", "加载中，请稍后……", true);
                                    }
                                }, 1000);
                                JMessageClient.login(SharePreferenceManager.getCachedUsername(), SharePreferenceManager.getCachedPsw(), new BasicCallback() {
                                    @Override
                                    public void gotResult(int i, String s) {
                                        // Clears the pending delayed dialog so it cannot appear
                                        // after the login result. A dialog already shown is
                                        // cancelled below.
                                        handler.removeCallbacksAndMessages(null);
                                        if (progressDialog != null) {
                                            progressDialog.cancel();
                                        }
                                        // A result of 0 means the login succeeded, and the
                                        // conversation is looked up again. If it is still missing,
                                        // nothing opens and no message is shown.
                                        if (i == 0) {
                                            Conversation mConversation = JMessageClient.getGroupConversation(Long.parseLong(groupId));
                                            if (mConversation != null) {
                                                Intent intent = new Intent();
                                                intent.putExtra("conv_title", mConversation.getTitle());
                                                intent.putExtra("groupId", Long.parseLong(groupId));
                                                intent.setClass(context, ChatActivity.class);
                                                startActivity(intent);
                                            }
                                        } else {
                                            Toast.makeText(context, "无法获取聊天会话，请稍后重试！", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });
                            }
                            // The analytics event is logged on every chat tap, whichever branch
                            // runs.
                            MobclickAgent.onEvent(context, "pageCurrList_btn_message");
                        }
                    });
                }
                refreshUnreadCount();
            }

            @Override
            public void onError(Bundle requestCtx, String respCtx, int httpStatusCode, String errorCode, String errorDesc, Exception exception) {
                // On error the chat entry is hidden, and groupId keeps any value it had from an
                // earlier success.
                if (llIm != null) {
                    llIm.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFinished(Bundle requestCtx, String respCtx, boolean success) {
            }
        }, orderNum);
    }
}

/*
 * Shows one order's details for the order number passed in the "orderNum" extra: it loads the
 * order from the server, renders status, driver, route, price and action buttons, and reloads on
 * pull-to-refresh. onCreate binds the views and starts the order and chat-group requests. Each
 * successful order load runs showOrderDetails, which re-installs click listeners that capture the
 * freshly loaded order. Cancelling, paying and returning from evaluation each call loadOrderInfo
 * again. The chat group id from loadImGroup is kept in groupId and shared by the chat entry, the
 * unread badge and the driver page. onDestroy unbinds views and drops pending handler work, so
 * late network callbacks check bound views for null.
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
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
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
import com.norvenia.client.ui.view.RoundProgressBar;
import com.norvenia.client.ui.view.RoundedImageView;
import com.norvenia.client.utils.CommonUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

import jiguang.chat.activity.ChatActivity;
import jiguang.chat.utils.SharePreferenceManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class InternationalMovingDetailActivity extends FragmentActivity {

    /**
     * Request code used when starting EvaluateOrderActivity; onActivityResult hands it to the
     * order list helper along with the result.
     */
    private static final int REQUEST_CODE_EVALUATE = 2;
    /**
     * Set to this in onCreate after the order number check, and used by every listener and
     * callback below as their Context and, cast back, as the Activity.
     */
    private Context context;
    private String orderNum;
    /**
     * Null until the first successful load, then replaced by each reload; listeners installed by
     * showOrderDetails read this field when clicked, so they see the latest order.
     */
    private OrderInfoBean orderInfo;
    /**
     * Read from the config cache in onCreate; only its type 8 service entry is picked out.
     */
    private CityAttributeBean cityAttribute;
    private CityAttributeBean.SettingBean.ServiceBean bookingService;
    private CountDownTimer countDownTimer;

    private Unbinder unbinder;

    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.iv_center)
    ImageView ivCenter;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.progress_time)
    RoundProgressBar progressTime;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.tv_order_status_desc)
    TextView tvOrderStatusDesc;
    @BindView(R.id.tv_order_status_time)
    TextView tvOrderStatusTime;
    @BindView(R.id.ll_order_status)
    LinearLayout llOrderStatus;
    @BindView(R.id.rl_order_status_bar)
    RelativeLayout rlOrderStatusBar;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipeContainer;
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
    @BindView(R.id.ll_fav)
    LinearLayout llFav;
    @BindView(R.id.tcl_tags)
    TagContainerLayout tclTags;
    @BindView(R.id.iv_icon_1)
    ImageView ivIcon1;
    @BindView(R.id.tv_unread_red_point)
    TextView tvUnreadRedPoint;
    @BindView(R.id.iv_im)
    ImageView ivIm;
    @BindView(R.id.ll_im)
    LinearLayout llIm;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    @BindView(R.id.tv_lable1)
    TextView tvLable1;
    @BindView(R.id.tv_address1)
    TextView tvAddress1;
    @BindView(R.id.tv_address2)
    TextView tvAddress2;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.ll_price_details)
    LinearLayout llPriceDetails;
    @BindView(R.id.tv_pay_method)
    TextView tvPayMethod;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.tv_order_id_lable)
    TextView tvOrderIdLable;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.ll_button_bar)
    LinearLayout llButtonBar;
    @BindView(R.id.btn_action1)
    Button btnAction1;
    /**
     * Created only by the delayed runnable in the chat click path, so it stays null unless an IM
     * login takes longer than one second.
     */
    private ProgressDialog progressDialog;
    /**
     * Main-thread handler whose only queued work is that delayed progress dialog; both the login
     * callback and onDestroy clear it with removeCallbacksAndMessages(null).
     */
    private Handler handler = new Handler();
    @BindView(R.id.rl_driver_info_bar)
    LinearLayout rlDriverInfoBar;
    @BindView(R.id.tv_unread_red_point1)
    TextView tvUnreadRedPoint1;
    /**
     * Empty until loadImGroup succeeds with a non-empty id; refreshUnreadCount does nothing while
     * it is empty, and it must parse as a long wherever it is used.
     */
    private String groupId;
    /**
     * A single dialog instance reused for every cancel tap; each tap replaces its message and
     * action listener before showing it.
     */
    private CancelOrderDialog cancelOrderDialog = new CancelOrderDialog();
    @BindView(R.id.btn_action2)
    Button btnAction2;
    @BindView(R.id.btn_action3)
    Button btnAction3;

    private static final int ACTION_TYPE_PRIMARY = 1;

    /**
     * Each call applies a freshly defaulted Configuration (font scale 1) to the resources before
     * returning them, so text sizes on this screen do not follow the system font-size setting.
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

        setContentView(R.layout.activity_internation_moving);
        // 注册极光IM事件接收
        JMessageClient.registerEventReceiver(this);

        orderNum = getIntent().getStringExtra("orderNum");
        // The IM receiver is registered before this check, so a screen closed here still
        // unregisters it in onDestroy; unbinder is never set on this path, which is why onDestroy
        // null-checks it.
        if (TextUtils.isEmpty(orderNum)) { // 未传参数 出错
            finish();
            return;
        }

        context = this;
        unbinder = ButterKnife.bind(this);
        // The cached city attributes must already be present; a missing entry or missing setting
        // would fail here with a null pointer.
        cityAttribute = (CityAttributeBean) ConfigUtils.getInstance(context).get(ConfigEnum.CITY_ATTRIBUTE);
        // If several services have type 8, the last one wins; if none do, bookingService stays
        // null.
        for (CityAttributeBean.SettingBean.ServiceBean sb:
                cityAttribute.getSetting().getService()) {
            if (sb.getType() == 8) {
                bookingService = sb;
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
            public void onClick(View view) {
                finish();
            }
        });
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ComplaintActivity.class);
                // ComplaintActivity receives the number as an int, so the extra must hold decimal
                // digits within int range or parseInt throws. The same rule holds for the other
                // parseInt calls below.
                intent.putExtra("orderNum", Integer.parseInt(orderNum));
                startActivity(intent);
            }
        });

        tvOrderIdLable.setText(AndroidUtils.maskAlternateChars("订 单 号"));

        // A pull only starts the request; the spinner is turned off in loadOrderInfo's onFinished
        // on both success and error.
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadOrderInfo();
            }
        });
        // The two requests are independent and may finish in either order; showOrderDetails
        // requests the group again when the order has a driver.
        loadOrderInfo();
        loadImGroup();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        JMessageClient.unRegisterEventReceiver(this);
        // Drops the pending delayed progress-dialog runnable, so it cannot show a dialog on a
        // destroyed window.
        handler.removeCallbacksAndMessages(null);
        // Dismisses a dialog still open when the screen closes during an IM login, so its window
        // is not leaked.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    // 推送 消息

    @Subscribe
    public void onEventMainThread(MessageEvent event){
        // Called for IM message events delivered through the receiver registered in onCreate; it
        // only recounts the unread messages of this order's group.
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
                loadOrderInfo();
            }
        });
    }

    /**
     * 刷新订单消息未读数
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Covers messages read inside ChatActivity, so the badge shrinks when the user comes back.
        refreshUnreadCount();
    }

    // 收藏 / 取消收藏 司机
    private void toggleFavourite(final boolean favourite) {
        // 收藏 取消收藏 做该操作
        final OrderInfoBean.DriverInfoBean driverInfo = orderInfo.getDriverInfo();
        // The last argument is the inverse of favourite: a driver with favourite 0 is tapped,
        // favourite is true, 0 is sent, and on success the local flag becomes 1 and the label
        // switches to the favourited text. On error the local flag and label stay unchanged and
        // the server's display text is toasted.
        DataRequester.getInstance(context).updateDriverBlockState(new HttpCallbackListener<JsonResultDataBaseBean<String>>() {
            @Override
            public void onSuccess(Bundle extra, String message, JsonResultDataBaseBean<String> response) {
                // The local flag changes only after the server confirms, so the next tap on the
                // favourite bar reads the confirmed state.
                driverInfo.setFavourite(favourite ? 1 : 0);
                if (driverInfo.getFavourite() == 0) {
                    tvFav.setText("收藏司机");
                } else {
                    tvFav.setText("已收藏");
                }
            }

            @Override
            public void onError(Bundle extra, String message, int code, String show, String error, Exception e) {
                CommonUtils.showToast(show);
            }

            @Override
            public void onFinished(Bundle extra, String message, boolean isSuccess) {
            }
        }, orderInfo.getDid() + "", favourite ? 0 : 1);
    }

    /**
     * 获取聊天群id，有群id时显示聊天入口
     */
    private void loadImGroup() {
        // Fetches the chat group linked to this order number; on success it stores the id, shows
        // the chat entry and updates the badge; on error it hides the chat entry.
        DataRequester.getInstance(context).requestImGroupId(new HttpCallbackListener<JsonResultDataBaseBean<ImGroupInfoBean>>() {
            @Override
            public void onSuccess(Bundle extra, String message, JsonResultDataBaseBean<ImGroupInfoBean> response) {
                // Views are unbound to null in onDestroy, so a response arriving after the screen
                // closed stops here.
                if (llIm == null) {
                    return;
                }
                groupId = response.getData().getGid();
                // With an empty id the chat entry's visibility is left untouched and no click
                // listener is set.
                if (!TextUtils.isEmpty(groupId)) {
                    llIm.setVisibility(View.VISIBLE);
                    llIm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // When the group conversation already exists locally, the chat opens
                            // at once with its title and numeric group id; otherwise the code
                            // first logs in to IM.
                            Conversation conversation = JMessageClient.getGroupConversation(Long.parseLong(groupId));
                            if (conversation != null) {
                                Intent intent = new Intent();
                                intent.putExtra("conv_title", conversation.getTitle());
                                intent.putExtra("groupId", Long.parseLong(groupId));
                                intent.setClass(context, ChatActivity.class);
                                startActivity(intent);
                            } else {
                                // The progress dialog appears only if the login has not answered
                                // within 1000 ms; the login callback removes this runnable, so
                                // quick logins show no dialog.
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        progressDialog = ProgressDialog.show(context, "", "加载中，请稍后……", true);
                                    }
                                }, 1000);
                                // Logs in with the username and password cached by the chat
                                // module, then retries the conversation lookup.
                                JMessageClient.login(SharePreferenceManager.getCachedUsername(), SharePreferenceManager.getCachedPsw(), new BasicCallback() {
                                    @Override
                                    public void gotResult(int responseCode, String responseMessage) {
                                        handler.removeCallbacksAndMessages(null);
                                        if (progressDialog != null) {
                                            progressDialog.cancel();
                                        }

                                        // Response code 0 means the login succeeded. If the
                                        // conversation is still missing after that, the tap ends
                                        // without any message.
                                        if (responseCode == 0) {
                                            Conversation conversation = JMessageClient.getGroupConversation(Long.parseLong(groupId));
                                            if (conversation != null) {
                                                Intent intent = new Intent();
                                                intent.putExtra("conv_title", conversation.getTitle());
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
                            // Recorded on every tap of the chat entry, whether the chat opened
                            // directly, after login, or not at all.
                            MobclickAgent.onEvent(context, "pageCurrList_btn_message");
                        }
                    });
                }
                // Runs even when the group id is empty, in which case refreshUnreadCount returns
                // without touching the badge.
                refreshUnreadCount();
            }

            @Override
            public void onError(Bundle extra, String message, int code, String show, String error, Exception e) {
                // Without a group the chat entry is hidden; the null check covers a failure that
                // arrives after the views were unbound.
                if (llIm != null) {
                    llIm.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFinished(Bundle extra, String message, boolean isSuccess) {

            }
        }, orderNum);
    }

    private void loadOrderInfo() {
        // Requests the order by number and renders it; it is used for the first load, for
        // pull-to-refresh, and after any action that changes the order.
        DataRequester.getInstance(context).requestOrderByNum(new HttpCallbackListener<JsonResultDataBaseBean<OrderInfoBean>>() {
            @Override
            public void onSuccess(Bundle extra, String message, JsonResultDataBaseBean<OrderInfoBean> response) {
                orderInfo = response.getData();
                // With no order data the screen finishes, and the following showOrderDetails call
                // then returns early because isFinishing() is true.
                if (orderInfo == null) {
                    Toast.makeText(context, "获取订单信息失败，请稍后重试！", Toast.LENGTH_SHORT).show();
                    finish();
                }
                showOrderDetails();
            }

            @Override
            public void onError(Bundle extra, String message, int code, String show, String error, Exception e) {
                // Any failed load, including a refresh of an order already shown, closes the
                // screen.
                Toast.makeText(context, "获取订单信息失败，请稍后重试！", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onFinished(Bundle extra, String message, boolean isSuccess) {
                // The refresh spinner stops after both success and error; the null check covers a
                // response that arrives after unbinding.
                if (swipeContainer != null) {
                    swipeContainer.setRefreshing(false);
                }
            }
        }, orderNum);
    }

    private void showOrderDetails() {
        // Guards against a response that arrives after finish() or after the activity was
        // destroyed, including the finish called on null order data.
        if (isFinishing() || getSupportFragmentManager().isDestroyed()) return;

        // 状态 及 时间
        int orderFlag = orderInfo.getOrderFlag();
        // Flags 2300 and 2600 show the waiting-for-driver text in place of the server's status
        // description; every other flag uses that description and the flag time, with empty text
        // when the status is missing.
        switch (orderFlag) {
            case 2300:
            case 2600:
                tvOrderStatusDesc.setText("正在为您安排司机");
                tvOrderStatusTime.setText("请耐心等候");
                break;
            default:
                tvOrderStatusDesc.setText(orderInfo.getOrderStatus() != null ? orderInfo.getOrderStatus().getDesc() : "");
                tvOrderStatusTime.setText(orderInfo.getFlagTime());
                break;
        }
        // The listener is set again on every render; that does no harm, since a view keeps only
        // its latest click listener.
        rlOrderStatusBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, OrderStatusActivity.class);
                intent.putExtra("orderNum", Integer.parseInt(orderNum));
                startActivity(intent);
            }
        });

        // 司机信息
        final OrderInfoBean.DriverInfoBean driverInfo = orderInfo.getDriverInfo();
        // The driver bar shows only when driver info exists and the driver id is positive;
        // otherwise it is hidden and none of its listeners are set.
        if (driverInfo != null && orderInfo.getDid() > 0) {
            rlDriverInfoBar.setVisibility(View.VISIBLE);

            // The picture is set when the image loader delivers the bitmap, which may happen after
            // the rest of the bar is filled.
            ImageLoad.loadImage(context, driverInfo.getPicture(), new ImageLoad.OnDownLoadBitmap() {
                @Override
                public void onDownLoadBitmap(Bitmap bitmap) {
                    rivDriverImage.setImageBitmap(bitmap);
                }
            });
            tvDriverName.setText(driverInfo.getName());
            tvCarId.setText(driverInfo.getCarNum());
            if (driverInfo.getFavourite() == 0) {
                tvFav.setText("收藏司机");
            } else {
                tvFav.setText("已收藏");
            }
            llFav.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the opposite of the current state: favourite 1 sends false to
                    // unfavourite, any other value sends true.
                    toggleFavourite(driverInfo.getFavourite() != 1);
                }
            });
            // When the status allows contact, the call icon switches and tapping dials while the
            // flag is below 5000 and toasts that the order has ended from 5000 up. Without that
            // permission, a tap always toasts and the other icon is shown.
            if (orderInfo.getOrderStatus() != null && orderInfo.getOrderStatus().getIsConnectDriver() == 1) { // 可以直接拨打电话
                ivPhone.setImageResource(R.drawable.icon23);
                llPhone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // orderFlag is the value from this render; the listener is replaced on
                        // each reload, so it always matches the order on screen.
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
                    public void onClick(View view) {
                        Toast.makeText(context, "订单已结束，不能联系司机了", Toast.LENGTH_SHORT).show();
                    }
                });
                ivPhone.setImageResource(R.drawable.icon26);
            }

            // 司机标签
            tclTags.removeAllTags();
            // The tags are cleared first so reloads do not add duplicates; null labels leave the
            // container empty.
            ArrayList<String> tags = driverInfo.getLables();
            if (tags != null) {
                for (String tag : tags) {
                    tclTags.addTag(tag);
                }
            }

            // 点击司机消息栏跳转到评价页面
            rlDriverInfoBar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // From flag 5000 up, taps on the driver bar do nothing, and the arrow icon is
                    // hidden below to match.
                    if (orderFlag < 5000) {
                        DriverCommentsActivity.start(context, orderInfo, groupId);
                    }
                }
            });

            if (orderFlag >= 5000) {
                ivIcon1.setVisibility(View.GONE);
            }
            // Requests the chat group again on every render that has a driver, so a group created
            // after the driver was assigned still gets its chat entry.
            loadImGroup();
            refreshUnreadCount();

        } else {
            // 未找到司机
            rlDriverInfoBar.setVisibility(View.GONE);
        }

        // 基本信息
        tvTime.setText(orderInfo.getTransTime());
        tvCarType.setText(orderInfo.getCarTypeName());
        // The first point fills the first address row and the second point the second, so the
        // order must have at least two points or get(1) throws.
        tvAddress1.setText(orderInfo.getPoiList().get(0).getDeliverAddress());
        tvAddress2.setText(orderInfo.getPoiList().get(1).getDeliverAddress());
        // Shows the amount due together with the amount paid; for example, needPay 300 and pay 100
        // give "300元 (已付100元)".
        tvPrice.setText(orderInfo.getNeedPay() + "元 (已付" + orderInfo.getPay() + "元)");
        // Pay info must be present on every order, because its name is read without a null check.
        tvPayMethod.setText(orderInfo.getPayInfo().getName());
        tvNote.setText(orderInfo.getRemark());
        tvOrderId.setText(orderInfo.getOrderNum());
        llPriceDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OrderCoastDetailActivity.start(InternationalMovingDetailActivity.this, Integer.parseInt(orderNum));
            }
        });

        // 动作
        OrderInfoBean.OrderStatusBean orderStatus = orderInfo.getOrderStatus();
        // Since && binds tighter than ||, the bar hides when the status is missing or when all
        // five flags are 0; any single flag set to 1 shows it.
        if (orderStatus == null || orderStatus.getIsCancelable() == 0 && orderStatus.getIsNeedComment() == 0 && orderStatus.getIsNeedPay() == 0 && orderStatus.getIsConnectDriver() == 0 && orderStatus.getIsTraceDriver() == 0) {
            llButtonBar.setVisibility(View.GONE);
        } else {
            llButtonBar.setVisibility(View.VISIBLE);

            // Each of the three buttons is shown or hidden on every render, so a reload after a
            // state change also clears buttons that no longer apply.
            if (orderStatus.getIsCancelable() == 1) {
                btnAction1.setVisibility(View.VISIBLE);
                btnAction1.setText("取消订单");
                btnAction1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A cancel tap first fetches the cancel notice text; the confirm dialog
                        // opens only if the reply has a non-empty "tips" value, otherwise the tap
                        // ends silently.
                        DataRequester.getInstance(context).requestOrderCancelWords(new HttpCallbackListener<JsonResultDataBaseBean<HashMap<String, String>>>() {
                            @Override
                            public void onSuccess(Bundle extra, String message, JsonResultDataBaseBean<HashMap<String, String>> response) {
                                HashMap<String, String> data = response.getData();
                                if (!TextUtils.isEmpty(data.get("tips"))) {
                                    cancelOrderDialog.setMessage(data.get("tips"));
                                    cancelOrderDialog.setOnAction(new CancelOrderDialog.OnAction() {
                                        @Override
                                        public void onAction(int action) {
                                            if (action == CancelOrderDialog.ACTION_CONFIRM_CANCEL) {
                                                // Re-reads the flag from the current order when the
                                                // user confirms, rather than using the value
                                                // captured when the button was set up.
                                                int orderFlag = orderInfo.getOrderFlag();
                                                // These six flags are cancelled directly through the
                                                // cancel request; any other flag opens
                                                // NewCancelOrderActivity for this order with the
                                                // value 1.
                                                if (orderFlag == 1500 || orderFlag == 2000
                                                        || orderFlag == 2100 || orderFlag == 2200
                                                        || orderFlag == 2300 || orderFlag == 2600) {
                                                    RequestParams params = new RequestParams();
                                                    params.put("orderNum", orderInfo.getOrderNum() + "");
                                                    RequestController.getInstance().requestCancelOrder((Activity) context, new RequestController.OnResponse() {
                                                        @Override
                                                        public void onErrorResponse(int code, String msg) {
                                                            Toast.makeText(context, "取消失败，请稍后重试！", Toast.LENGTH_SHORT).show();
                                                        }

                                                        @Override
                                                        public void onSuccessRespose(String result) {
                                                            // After a successful cancel, the two events are
                                                            // posted for other EventBus subscribers, and this
                                                            // screen then reloads the order to show its new
                                                            // state.
                                                            EventBus.getDefault().post(new ClearOrderInfo());
                                                            EventBus.getDefault().post(new ReloadOrderListEventBean(0));
                                                            loadOrderInfo();
                                                        }
                                                    }, params, "OrderListAdapter");
                                                } else {
                                                    NewCancelOrderActivity.start((Activity) context, orderInfo, 1);
                                                }

                                            }
                                            // 其他操作不处理
                                        }
                                    });
                                    // Shown through the framework fragment manager with a fixed
                                    // tag; the same dialog instance is shown each time.
                                    cancelOrderDialog.show(((Activity) context).getFragmentManager(), "CancelOrderDialog");
                                }
                            }

                            @Override
                            public void onError(Bundle extra, String message, int code, String show, String error, Exception e) {
                                Toast.makeText(context, "取消失败，请稍后重试！", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onFinished(Bundle extra, String message, boolean isSuccess) {

                            }
                        }, orderInfo.getOrderNum());
                    }
                });
            } else {
                btnAction1.setVisibility(View.GONE);
            }
            // Dials the driver's phone directly, with no check against the order flag, unlike the
            // phone icon in the driver bar.
            if (orderStatus.getIsConnectDriver() == 1) { // 可以直接拨打电话
                btnAction2.setVisibility(View.VISIBLE);
                btnAction2.setText("联系司机");
                btnAction2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // driverInfo is null when the order has no driver, so this tap relies on
                        // the server allowing contact only for orders that have a driver.
                        AndroidUtils.dialPhone(context, driverInfo.getPhone());
                    }
                });
            } else {
                btnAction2.setVisibility(View.GONE);
            }
            // Only one third action is offered, chosen in this order: pay first, then live
            // tracking, then evaluation. For example, an order needing both payment and tracking
            // shows only the pay button.
            if (orderStatus.getIsNeedPay() == 1) {
                btnAction3.setVisibility(View.VISIBLE);
                btnAction3.setText("立即支付");
                btnAction3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SelectPayWayPayDialog.showPayWayDialog(InternationalMovingDetailActivity.this, getWindow().getDecorView(), orderInfo.getOrderNum(), new IPayMethodCallBack() {
                            @Override
                            public void callback(int result, String message) {
                                CommonUtils.showToast(message);
                                // The callback's message is always toasted. Result 1 reloads the
                                // order, result 2 adds a network error toast, and any other result
                                // does nothing more.
                                if (result == 1) {
                                    loadOrderInfo();
                                } else if (result == 2) {
                                    CommonUtils.showToast("网络错误,请重试");
                                }
                            }
                        });
                        //支付
                    }
                });
            } else if (orderStatus.getIsTraceDriver() == 1) {
                btnAction3.setVisibility(View.VISIBLE);
                btnAction3.setText("实时追踪");
                btnAction3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Live tracking receives the order number as an int along with the order's
                        // city.
                        InRealTimeFollowActivity.start(InternationalMovingDetailActivity.this, Integer.parseInt(orderInfo.getOrderNum()), orderInfo.getOrderCity());
                    }
                });
            } else if (orderStatus.getIsNeedComment() == 1) {
                btnAction3.setVisibility(View.VISIBLE);
                btnAction3.setText("立即评价");
                btnAction3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, EvaluateOrderActivity.class);
                        intent.putExtra("orderNum", Integer.parseInt(orderInfo.getOrderNum()));
                        // Started for a result so that returning from evaluation goes through
                        // onActivityResult and can reload the order.
                        startActivityForResult(intent, REQUEST_CODE_EVALUATE);
                    }
                });
            } else {
                btnAction3.setVisibility(View.GONE);
            }
        }
    }

    //    NOTE 刷新未读消息数量
    private void refreshUnreadCount() {
        // Does nothing until loadImGroup has stored a group id; it is called from onResume, from
        // IM message events, and after group and order loads.
        if (!TextUtils.isEmpty(groupId)) {
            Conversation conv = JMessageClient.getGroupConversation(Long.parseLong(groupId));
            // A group with no local conversation (for example, before IM login) leaves the badge
            // as it is.
            if (conv == null) {
                return;
            }
            int unreadCount = conv.getUnReadMsgCnt();
            // A positive count shows it as text, for example 3 becomes "3"; zero hides the badge.
            if (unreadCount > 0) {
                tvUnreadRedPoint1.setVisibility(View.VISIBLE);
                tvUnreadRedPoint1.setText(unreadCount + "");
            } else {
                tvUnreadRedPoint1.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Opens the screen for an order number string; onCreate finishes immediately if the string is
     * empty, and the actions that parse it need it to be a numeric int.
     */
    public static void start(Context context, String orderNum) {
        Intent intent = new Intent();
        intent.setClass(context, InternationalMovingDetailActivity.class);
        intent.putExtra("orderNum", orderNum);
        context.startActivity(intent);
    }
}

/*
 * Shows the detail screen for one order, named by an order number in the launching intent.
 * onCreate reads the cached city settings and starts two requests. loadOrderInfo fetches the order
 * and hands it to showOrderDetails, which fills the status bar, driver card, addresses, floor
 * fees, price and a bottom bar of up to three action buttons. loadGroupInfo fetches the chat group
 * id that enables the chat entry and the unread badge. Pull-to-refresh, a successful cancel or
 * payment, and results from child screens all rerun loadOrderInfo, which rebuilds the views from
 * the new order.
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

public class LongDistanceMovingDetailActivity extends FragmentActivity {

    /**
     * Request code for NewCancelOrderActivity, started from the cancel dialog for flag values
     * outside the direct-cancel list; its result comes back through onActivityResult.
     */
    private static final int REQUEST_CODE_CANCEL = 1;
    /**
     * Request code for the evaluation screen opened by the third action button when the order
     * needs a comment.
     */
    private static final int REQUEST_CODE_EVALUATE = 2;
    /**
     * The activity itself, set in onCreate only after the order number passes its check; every
     * callback and click handler uses it as the Android context.
     */
    private Context context;
    private Unbinder unbinder;

    /**
     * Taken from the "orderNum" intent extra. Several screens receive it through Integer.parseInt,
     * so it is expected to be a numeric string.
     */
    private String orderNum;
    /**
     * Latest order from the server: null until the first successful load, and replaced on every
     * reload. Click handlers read this field when tapped, so they see the most recent order rather
     * than the one present when they were attached.
     */
    private OrderInfoBean orderInfo;
    private CountDownTimer countDownTimer;

    /**
     * Pull-to-refresh container. Its spinner is stopped in loadOrderInfo's onFinished, after
     * either success or error.
     */
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipeContainer;

    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.iv_center)
    ImageView ivCenter;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_right)
    ImageView ivRight;

    @BindView(R.id.ll_order_status)
    LinearLayout llOrderStatus;
    @BindView(R.id.tv_order_status_desc)
    TextView tvOrderStatusDesc;
    @BindView(R.id.progress_time)
    RoundProgressBar progressTime;
    @BindView(R.id.tv_order_status_time)
    TextView tvOrderStatusTime;
    @BindView(R.id.iv_im)
    ImageView ivIm;
    /**
     * Unread badge on the chat entry; only updateUnreadCount changes its text and visibility.
     */
    @BindView(R.id.tv_unread_red_point1)
    TextView tvUnreadRedPoint1;
    /**
     * Chat entry. It becomes visible and clickable only after loadGroupInfo returns a non-empty
     * group id, and it is hidden when that request fails.
     */
    @BindView(R.id.ll_im)
    LinearLayout llIm;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.rl_order_status_bar)
    RelativeLayout rlOrderStatusBar;


    @BindView(R.id.rl_driver_info_bar)
    LinearLayout rlDriverInfoBar;
    @BindView(R.id.riv_driver_image)
    RoundedImageView rivDriverImage;
    @BindView(R.id.iv_icon_1)
    ImageView ivIcon1;
    @BindView(R.id.ll_fav)
    LinearLayout llFav;
    @BindView(R.id.iv_fav)
    ImageView ivFav;
    @BindView(R.id.tv_fav)
    TextView tvFav;
    @BindView(R.id.tv_driver_name)
    TextView tvDriverName;
    @BindView(R.id.tv_car_id)
    TextView tvCarId;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tcl_tags)
    TagContainerLayout tclTags;

    @BindView(R.id.tv_car_type)
    TextView tvCarType;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_address1)
    TextView tvAddress1;
    @BindView(R.id.tv_floor1)
    TextView tvFloor1;
    @BindView(R.id.tv_address2)
    TextView tvAddress2;
    @BindView(R.id.tv_floor2)
    TextView tvFloor2;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.ll_price_details)
    LinearLayout llPriceDetails;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.tv_pay_method)
    TextView tvPayMethod;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.tv_lable1)
    TextView tvLable1;
    @BindView(R.id.tv_order_id_lable)
    TextView tvOrderIdLable;

    @BindView(R.id.ll_button_bar)
    LinearLayout llButtonBar;
    @BindView(R.id.btn_action1)
    Button btnAction1;
    @BindView(R.id.btn_action2)
    Button btnAction2;
    @BindView(R.id.btn_action3)
    Button btnAction3;
    @BindView(R.id.tv_unread_red_point)
    TextView tvUnreadRedPoint;

    /**
     * Chat group id from loadGroupInfo, parsed with Long.parseLong wherever it is used. While it
     * is empty, updateUnreadCount does nothing and the driver comments screen receives it empty.
     */
    private String groupId;
    /**
     * Set only if the chat login takes longer than the one-second delay posted through handler;
     * the login callback cancels it when present.
     */
    private ProgressDialog progressDialog;
    /**
     * One dialog instance reused across taps; each tap sets a new message and a new action
     * listener before showing it.
     */
    private CancelOrderDialog cancelOrderDialog = new CancelOrderDialog();
    /**
     * Holds only the delayed progress-dialog post made during chat login, so clearing all its
     * callbacks in the login result removes just that post.
     */
    private Handler handler = new Handler();
    private CityAttributeBean cityAttribute;
    /**
     * The city's service entry with type 8, which supplies the stair fee labels. It stays null
     * when no entry matches, and then the floor texts are never set. If several entries match, the
     * last one wins because the loop does not break.
     */
    private CityAttributeBean.SettingBean.ServiceBean movingService;

    @Override
    public Resources getResources() {
        // Each call applies a freshly defaulted Configuration to the shared Resources, so settings
        // such as font scale go back to defaults and text sizes ignore the system font setting.
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_long_distance_moving);
        // The receiver is registered before the order number check. When finish runs early,
        // onDestroy still unregisters it, and unbind is skipped because unbinder is still null.
        JMessageClient.registerEventReceiver(this);

        orderNum = getIntent().getStringExtra("orderNum");
        // A missing or empty order number closes the screen at once, before views are bound or any
        // request is made.
        if (TextUtils.isEmpty(orderNum)) {
            finish();
            return;
        }
        context = this;
        unbinder = ButterKnife.bind(this);

        // Assumes the city attribute is already in the config cache; the scan below picks the
        // stair fee source used by showOrderDetails.
        cityAttribute = (CityAttributeBean) ConfigUtils.getInstance(context).get(ConfigEnum.CITY_ATTRIBUTE);
        for (CityAttributeBean.SettingBean.ServiceBean serviceBean : cityAttribute.getSetting().getService()) {
            if (serviceBean.getType() == 8) {
                movingService = serviceBean;
            }
        }

        // Title bar: centred text title, a back icon on the left, and a right-hand text link that
        // opens the complaint screen.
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
                // The complaint screen takes the order number as an int, so a non-numeric orderNum
                // would fail here at tap time.
                intent.putExtra("orderNum", Integer.parseInt(orderNum));
                startActivity(intent);
            }
        });

        tvOrderIdLable.setText(AndroidUtils.maskAlternateChars("订 单 号"));

        // Each pull reruns only loadOrderInfo; the chat group is fetched again only when a redraw
        // finds an assigned driver.
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadOrderInfo();
            }
        });

        // Both requests run at once and either may finish first. showOrderDetails calls
        // loadGroupInfo again when a driver is shown, so the chat entry is set up whichever order
        // the results arrive in.
        loadOrderInfo();
        loadGroupInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            // ButterKnife's unbind clears the bound view fields. Late network callbacks therefore
            // check views such as llIm and swipeContainer for null before touching them.
            unbinder.unbind();
        }
        JMessageClient.unRegisterEventReceiver(this);
    }


    /**
     * 接收消息事件
     *
     * @param event 消息事件
     */
    @Subscribe
    public void onEventMainThread(MessageEvent event) {
        // Called for incoming chat messages through the receiver registered in onCreate. No filter
        // is applied, so any message recounts the unread total for this order's group.
        updateUnreadCount();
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

    @Override
    protected void onResume() {
        super.onResume();
        // Recounts on every return to the screen, so the badge reflects messages read meanwhile in
        // the chat screen.
        updateUnreadCount();
    }

    /**
     * 收藏或取消收藏司机
     */
    private void toggleFavourite(final boolean isFavourite) {
        // isFavourite is the wanted new state. The request sends the driver id and the inverse
        // flag: favouriting sends 0 and unfavouriting sends 1. The bean and label change only on
        // success. For example, a driver with favourite 0 is tapped, isFavourite is true, 0 is
        // sent, and on success favourite becomes 1 and the label switches to the favourited text.
        final OrderInfoBean.DriverInfoBean driverInfo = orderInfo.getDriverInfo();
        DataRequester.getInstance(context).updateDriverBlockState(new HttpCallbackListener<JsonResultDataBaseBean<String>>() {
            @Override
            public void onSuccess(Bundle requestState, String requestId, JsonResultDataBaseBean<String> dataBase) {
                // Updates the driver bean captured when the call began; the label follows the
                // stored value, so 0 shows the favourite-driver text and 1 shows the favourited
                // text.
                driverInfo.setFavourite(isFavourite ? 1 : 0);
                if (driverInfo.getFavourite() == 0) {
                    tvFav.setText("收藏司机");
                } else {
                    tvFav.setText("已收藏");
                }
            }

            @Override
            public void onError(Bundle requestState, String requestId, int requestCode, String requestMsg, String errId, Exception e) {
                // On failure the bean and label are unchanged, and the server's message is shown
                // as a toast.
                CommonUtils.showToast(requestMsg);
            }

            @Override
            public void onFinished(Bundle requestState, String requestId, boolean isSuccess) {

            }

        }, orderInfo.getDid() + "", !isFavourite ? 1 : 0);
    }


    /**
     * 获取群组详情
     */
    private void loadGroupInfo() {
        // Asks the server for the chat group linked to this order number. It runs from onCreate
        // and again on each redraw that shows a driver.
        DataRequester.getInstance(context).requestImGroupId(new HttpCallbackListener<JsonResultDataBaseBean<ImGroupInfoBean>>() {
            @Override
            public void onSuccess(Bundle requestState, String requestId, JsonResultDataBaseBean<ImGroupInfoBean> dataBase) {
                // A null view means the activity was destroyed and unbound before the reply
                // arrived, so the result is dropped.
                if (null == llIm) {
                    return;
                }
                groupId = dataBase.getData().getGid();
                // An empty group id leaves the chat entry without visibility change or click
                // handler, and the badge update below then does nothing.
                if (!TextUtils.isEmpty(groupId)) {
                    llIm.setVisibility(View.VISIBLE);
                    llIm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // If the chat client already has a local conversation for the group,
                            // the chat screen opens at once. Otherwise the user is logged in again
                            // with cached credentials before a second lookup.
                            Conversation conversation = JMessageClient.getGroupConversation(Long.parseLong(groupId));
                            if (null != conversation) {
                                Intent intent = new Intent();
                                intent.putExtra("conv_title", conversation.getTitle());
                                intent.putExtra("groupId", Long.parseLong(groupId));
                                intent.setClass(context, ChatActivity.class);
                                startActivity(intent);
                            } else {
                                // The progress dialog is posted one second later, so a login that
                                // finishes sooner never shows it.
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        progressDialog = ProgressDialog.show(context, "", "加载中，请稍后……", true);
                                    }
                                }, 1000);
                                JMessageClient.login(SharePreferenceManager.getCachedUsername(), SharePreferenceManager.getCachedPsw(), new BasicCallback() {
                                    @Override
                                    public void gotResult(int i, String s) {
                                        // Removes the pending dialog post if the login beat the
                                        // delay, then cancels the dialog if it had already
                                        // appeared.
                                        handler.removeCallbacksAndMessages(null);
                                        if (null != progressDialog) {
                                            progressDialog.cancel();
                                        }
                                        // A result code of 0 means the login succeeded. If the
                                        // group conversation is still missing afterwards, nothing
                                        // opens and no message is shown.
                                        if (i == 0) {
                                            Conversation conversation = JMessageClient.getGroupConversation(Long.parseLong(groupId));
                                            if (null != conversation) {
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
                            // The analytics event is recorded on every tap, whichever path is
                            // taken.
                            MobclickAgent.onEvent(context, "pageCurrList_btn_message");
                        }
                    });
                }
                // Runs even when the group id is empty; updateUnreadCount then returns without
                // doing anything.
                updateUnreadCount();
            }

            @Override
            public void onError(Bundle requestState, String requestId, int requestCode, String requestMsg, String errId, Exception e) {
                if (null != llIm) {
                    llIm.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFinished(Bundle requestState, String requestId, boolean isSuccess) {

            }
        }, orderNum);
    }


    /**
     * 获取订单信息
     */
    private void loadOrderInfo() {
        // Fetches the order by number. Each success replaces orderInfo and redraws the whole
        // screen, and each error closes the screen, even during a pull-to-refresh.
        DataRequester.getInstance(context).requestOrderByNum(new HttpCallbackListener<JsonResultDataBaseBean<OrderInfoBean>>() {
            @Override
            public void onSuccess(Bundle requestState, String requestId, JsonResultDataBaseBean<OrderInfoBean> dataBase) {
                orderInfo = dataBase.getData();
                // With no order data, the screen shows a toast and finishes. showOrderDetails
                // still runs, but it returns at its isFinishing check, so the null order is never
                // read.
                if (null == orderInfo) {
                    Toast.makeText(context, "获取订单信息失败，请稍后重试！", Toast.LENGTH_SHORT).show();
                    finish();
                }
                showOrderDetails();
            }

            @Override
            public void onError(Bundle requestState, String requestId, int requestCode, String requestMsg, String errId, Exception e) {
                Toast.makeText(context, "获取订单信息失败，请稍后重试！", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onFinished(Bundle requestState, String requestId, boolean isSuccess) {
                // The null check covers replies that arrive after onDestroy has unbound the views.
                if (null != swipeContainer) {
                    swipeContainer.setRefreshing(false);
                }
            }
        }, orderNum);
    }


    /**
     * 显示订单详情
     */
    private void showOrderDetails() {
        // Stops here when the activity is closing or its fragment manager is destroyed, including
        // the finish triggered by a null order in loadOrderInfo.
        if (isFinishing() || getSupportFragmentManager().isDestroyed()) {
            return;
        }
        // Copied into a final local so the click handlers below use the flag from this draw; a
        // reload attaches new handlers with the new flag.
        final int orderFlag = orderInfo.getOrderFlag();


        // For flags 2300 and 2600, fixed waiting texts replace the server's status description and
        // flag time.
        if (orderFlag == 2300 || orderFlag == 2600) {
            tvOrderStatusDesc.setText("正在为您安排司机");
            tvOrderStatusTime.setText("请耐心等候");
        } else {
            if (null != orderInfo.getOrderStatus()) {
                tvOrderStatusDesc.setText(orderInfo.getOrderStatus().getDesc());
            }
            tvOrderStatusTime.setText(orderInfo.getFlagTime());
        }
        // Tapping the status bar opens the status screen with the numeric order number.
        rlOrderStatusBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, OrderStatusActivity.class);
                intent.putExtra("orderNum", Integer.parseInt(orderNum));
                startActivity(intent);
            }
        });


        final OrderInfoBean.DriverInfoBean driverInfo = orderInfo.getDriverInfo();
        // The driver card shows only when driver info exists and the driver id is positive;
        // otherwise the card is hidden and no group request is made from here.
        if (null != driverInfo && orderInfo.getDid() > 0) {
            rlDriverInfoBar.setVisibility(View.VISIBLE);
            // The photo loads asynchronously, and the bitmap is set in the download callback.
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
                public void onClick(View v) {
                    // Passes the wanted state: true when the driver is not currently marked 1,
                    // false when already favourited.
                    toggleFavourite(driverInfo.getFavourite() != 1);
                }
            });

            // When driver contact is allowed, the phone icon becomes active, but a tap still dials
            // only while orderFlag is below 5000. Otherwise every tap shows the order-ended toast
            // and the inactive icon is set.
            if (null != orderInfo.getOrderStatus() && orderInfo.getOrderStatus().getIsConnectDriver() == 1) {
                ivPhone.setImageResource(R.drawable.icon23);
                llPhone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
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

            // 司机标签
            tclTags.removeAllTags();
            ArrayList<String> tags = driverInfo.getLables();
            // A null label list leaves the tag view empty; the removeAllTags call above keeps
            // reloads from stacking earlier tags.
            if (null != tags) {
                for (String tag : tags) {
                    tclTags.addTag(tag);
                }
            }


            // Tapping the card opens driver comments with the current order and group id, but only
            // while orderFlag is below 5000.
            rlDriverInfoBar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (orderFlag < 5000) {
                        DriverCommentsActivity.start(context, orderInfo, groupId);
                    }
                }
            });

            if (orderFlag >= 5000) {
                ivIcon1.setVisibility(View.GONE);
            }
            // Fetches the group again and recounts unread each time a driver card is drawn.
            loadGroupInfo();
            updateUnreadCount();
        } else {
            rlDriverInfoBar.setVisibility(View.GONE);
        }

        tvTime.setText(orderInfo.getTransTime());
        tvCarType.setText(orderInfo.getCarTypeName());

        // Assumes the route has at least two points: index 0 fills the first address (paired with
        // the start stairs count) and index 1 the second.
        tvAddress1.setText(orderInfo.getPoiList().get(0).getDeliverAddress());
        tvAddress2.setText(orderInfo.getPoiList().get(1).getDeliverAddress());

        // For the car entry whose type equals the order's car type, the start and end stairs
        // counts index its stairs fee list. For example, a start count of 2 shows the list's third
        // entry. If no car type matches, the floor texts keep their earlier values.
        if (null != movingService) {
            for (CityAttributeBean.SettingBean.ServiceBean.CarBean car : movingService.getCar()) {
                if (car.getType() == orderInfo.getCarType()) {
                    tvFloor1.setText(car.getStairsFee().get(orderInfo.getStartStairsNum()));
                    tvFloor2.setText(car.getStairsFee().get(orderInfo.getEndStairsNum()));
                }
            }
        }

        // Shows the amount due followed by the amount already paid in parentheses; for example, a
        // need-pay of 300 and a pay of 100 gives 300, then 100 inside the parentheses.
        tvPrice.setText(orderInfo.getNeedPay() + "元 (已付" + orderInfo.getPay() + "元)");
        tvPayMethod.setText(orderInfo.getPayInfo().getName());
        tvNote.setText(orderInfo.getRemark());

        tvOrderId.setText(orderInfo.getOrderNum());
        // The price row opens the cost breakdown screen with the numeric order number.
        llPriceDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderCoastDetailActivity.start(LongDistanceMovingDetailActivity.this, Integer.parseInt(orderNum));
            }
        });

        final OrderInfoBean.OrderStatusBean orderStatus = orderInfo.getOrderStatus();
        // Because && binds tighter than ||, the bar hides when the status is null or when all five
        // flags are 0. Any single flag set to 1 shows it.
        if (null == orderStatus ||
                orderStatus.getIsCancelable() == 0
                && orderStatus.getIsNeedComment() == 0
                && orderStatus.getIsNeedPay() == 0
                && orderStatus.getIsConnectDriver() == 0
                && orderStatus.getIsTraceDriver() == 0) {
            llButtonBar.setVisibility(View.GONE);
        } else {
            llButtonBar.setVisibility(View.VISIBLE);

            if (orderStatus.getIsCancelable() == 1) {
                btnAction1.setVisibility(View.VISIBLE);
                btnAction1.setText("取消订单");
                btnAction1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each tap first fetches the cancel wording from the server; the dialog is
                        // built only from that reply.
                        DataRequester.getInstance(context).requestOrderCancelWords(new HttpCallbackListener<JsonResultDataBaseBean<HashMap<String, String>>>() {
                            @Override
                            public void onSuccess(Bundle requestState, String requestId, JsonResultDataBaseBean<HashMap<String, String>> dataBase) {
                                HashMap<String, String> tips = dataBase.getData();
                                // The confirm dialog only appears when the server returns a
                                // non-empty "tips" entry. Otherwise the cancel tap has no visible
                                // effect; errors show a toast.
                                if (!TextUtils.isEmpty(tips.get("tips"))) {
                                    cancelOrderDialog.setMessage(tips.get("tips"));
                                    cancelOrderDialog.setOnAction(new CancelOrderDialog.OnAction() {
                                        @Override
                                        public void onAction(int action) {
                                            // Only the confirm action continues; any other action
                                            // closes the dialog without a request.
                                            if (action == CancelOrderDialog.ACTION_CONFIRM_CANCEL) {
                                                int status = orderInfo.getOrderFlag();
                                                // For these six flag values the order is cancelled
                                                // directly with a request here. Any other value
                                                // opens NewCancelOrderActivity for a result instead.
                                                if (status == 1500
                                                        || status == 2000
                                                        || status == 2100
                                                        || status == 2200
                                                        || status == 2300
                                                        || status == 2600)
                                                {
                                                    {
                                                        RequestParams p = new RequestParams();
                                                        p.put("orderNum", orderInfo.getOrderNum() + "");
                                                        RequestController.getInstance().requestCancelOrder((Activity) context,
                                                                new RequestController.OnResponse() {
                                                                    @Override
                                                                    public void onErrorResponse(int errorCode, String errorMsg) {
                                                                        Toast.makeText(context, "取消失败，请稍后重试！", Toast.LENGTH_SHORT).show();
                                                                    }

                                                                    @Override
                                                                    public void onSuccessRespose(String response) {
                                                                        // After a direct cancel, two events are posted for
                                                                        // other subscribers, and then the order is reloaded
                                                                        // so the buttons match the new status.
                                                                        EventBus.getDefault().post(new ClearOrderInfo());
                                                                        EventBus.getDefault().post(new ReloadOrderListEventBean(0));
                                                                        loadOrderInfo();
                                                                    }
                                                                }, p, "OrderListAdapter");
                                                    }
                                                } else {
                                                    // The result of this screen arrives in
                                                    // onActivityResult under REQUEST_CODE_CANCEL.
                                                    NewCancelOrderActivity.start((Activity) context, orderInfo, REQUEST_CODE_CANCEL);
                                                }
                                            }
                                        }
                                    });
                                    cancelOrderDialog.show(((Activity) context).getFragmentManager(), "CancelOrderDialog");
                                }
                            }

                            @Override
                            public void onError(Bundle requestState, String requestId, int requestCode, String requestMsg, String errId, Exception e) {
                                Toast.makeText(context, "取消失败，请稍后重试！", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onFinished(Bundle requestState, String requestId, boolean isSuccess) {

                            }
                        }, orderInfo.getOrderNum());
                    }
                });
            } else {
                btnAction1.setVisibility(View.GONE);
            }

            // The second button dials the driver phone with no orderFlag check, unlike the phone
            // icon on the driver card.
            if (orderStatus.getIsConnectDriver() == 1) {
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


            // The third button has one slot, chosen in priority order: pay, then real-time
            // tracking, then evaluation. For example, with both need-pay and need-comment set to
            // 1, only the pay button appears.
            if (orderStatus.getIsNeedPay() == 1) {
                btnAction3.setVisibility(View.VISIBLE);
                btnAction3.setText("立即支付");
                btnAction3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SelectPayWayPayDialog.showPayWayDialog(LongDistanceMovingDetailActivity.this, getWindow().getDecorView(), orderInfo.getOrderNum(), new IPayMethodCallBack() {
                            @Override
                            public void callback(int ResultCode, String ResultMsg) {
                                // Every pay result shows its message. Code 1 also reloads the
                                // order, code 2 adds a network-error toast, and any other code
                                // shows only the message.
                                CommonUtils.showToast(ResultMsg);
                                if (ResultCode == 1) {
                                    loadOrderInfo();
                                } else if (ResultCode == 2) {
                                    CommonUtils.showToast("网络错误,请重试");
                                }
                            }
                        });
                    }
                });
            } else if (orderStatus.getIsTraceDriver() == 1) {
                btnAction3.setVisibility(View.VISIBLE);
                btnAction3.setText("实时追踪");
                btnAction3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tracking screen takes the order number as an int, together with the
                        // order's city.
                        InRealTimeFollowActivity.start(LongDistanceMovingDetailActivity.this, Integer.parseInt(orderInfo.getOrderNum()), orderInfo.getOrderCity());
                    }
                });
            } else if (orderStatus.getIsNeedComment() == 1) {
                btnAction3.setVisibility(View.VISIBLE);
                btnAction3.setText("立即评价");
                btnAction3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, EvaluateOrderActivity.class);
                        intent.putExtra("orderNum", Integer.parseInt(orderInfo.getOrderNum()));
                        // Started for a result so onActivityResult can reload the order after the
                        // evaluation.
                        startActivityForResult(intent, REQUEST_CODE_EVALUATE);
                    }
                });
            } else {
                btnAction3.setVisibility(View.GONE);
            }
        }
    }


    /**
     * 更新未读消息数
     */
    private void updateUnreadCount() {
        // Does nothing until a group id is known, or when the chat client has no local
        // conversation for it. A count above 0 shows the badge with the number, and 0 hides it.
        if (!TextUtils.isEmpty(groupId)) {
            Conversation con = JMessageClient.getGroupConversation(Long.parseLong(groupId));
            if (null == con) {
                return;
            }

            int unRead = con.getUnReadMsgCnt();
            if (unRead > 0) {
                tvUnreadRedPoint1.setVisibility(View.VISIBLE);
                tvUnreadRedPoint1.setText(unRead + "");
            } else {
                tvUnreadRedPoint1.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Static launcher: puts the order number string under "orderNum", which onCreate reads. An
     * empty value makes the screen close immediately.
     */
    public static void start(Context context, String orderNum) {
        Intent intent = new Intent();
        intent.setClass(context, LongDistanceMovingDetailActivity.class);
        intent.putExtra("orderNum", orderNum);
        context.startActivity(intent);
    }
}

/*
 * Shows the details of one order, named by the "orderNum" string extra, and offers the actions its
 * status allows. onCreate reads the cached city settings, then requests the order with
 * loadOrderInfo and the order's chat group with loadImGroup. Each successful order response is
 * stored in orderInfo and rendered by bindOrderInfo, which also wires the status bar, driver card
 * and button bar. While the order waits for a driver (flags 2000, 2100, 2200, 2300), a
 * CountDownTimer rewrites the status text every second and reloads every third second. Reloads
 * also come from pull-to-refresh, a confirmed cancel, a finished payment and returning activities.
 * groupId, filled by loadImGroup, drives the chat entry and the unread badge, which message events
 * and onResume refresh.
 */
package com.norvenia.client.newlevel.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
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
import com.norvenia.client.ui.view.RoundedImageView;
import com.norvenia.client.utils.CommonUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

import jiguang.chat.activity.ChatActivity;
import jiguang.chat.utils.SharePreferenceManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CommonMovingOrderDetailActivity extends FragmentActivity {

	private static final int REQUEST_ACTION_A = 0x01;
	/**
	 * Request code for EvaluateOrderActivity; its result reaches onActivityResult, which reloads
	 * the order through the list adapter's helper.
	 */
	private static final int REQUEST_EVALUATE_ORDER = 0x02;
	@BindView(R.id.iv_left) ImageView ivLeft;
	@BindView(R.id.tv_left) TextView tvLeft;
	@BindView(R.id.ll_left) LinearLayout llLeft;
	@BindView(R.id.iv_right) ImageView ivRight;
	@BindView(R.id.tv_right) TextView tvRight;
	@BindView(R.id.iv_im) ImageView ivIm;
	@BindView(R.id.ll_im) LinearLayout llIm;
	@BindView(R.id.iv_center) ImageView ivCenter;
	@BindView(R.id.tv_center) TextView tvCenter;
	@BindView(R.id.ll_order_status) LinearLayout llOrderStatus;
	@BindView(R.id.tv_unread_red_point) TextView tvUnreadRedPoint;
	@BindView(R.id.textView) TextView textView;
	@BindView(R.id.textView2) TextView textView2;
	@BindView(R.id.tv_order_status_desc) TextView tvOrderStatusDesc;
	@BindView(R.id.tv_order_status_time) TextView tvOrderStatusTime;
	@BindView(R.id.iv_icon_1) ImageView ivIcon1;
	@BindView(R.id.rl_order_status_bar) RelativeLayout rlOrderStatusBar;
	@BindView(R.id.riv_driver_image) RoundedImageView rivDriverImage;
	@BindView(R.id.iv_phone) ImageView ivPhone;
	@BindView(R.id.ll_phone) LinearLayout llPhone;
	@BindView(R.id.iv_fav) ImageView ivFav;
	@BindView(R.id.tv_fav) TextView tvFav;
	@BindView(R.id.ll_fav) LinearLayout llFav;
	@BindView(R.id.tv_driver_name) TextView tvDriverName;
	@BindView(R.id.tv_car_id) TextView tvCarId;
	@BindView(R.id.tcl_tags) TagContainerLayout tclTags;
	@BindView(R.id.tv_unread_red_point1) TextView tvUnreadRedPoint1;
	@BindView(R.id.rl_driver_info_bar) LinearLayout rlDriverInfoBar;
	@BindView(R.id.tv_time) TextView tvTime;
	@BindView(R.id.tv_car_type) TextView tvCarType;
	@BindView(R.id.tv_lable1) TextView tvLable1;
	@BindView(R.id.tv_address1) TextView tvAddress1;
	@BindView(R.id.tv_floor1) TextView tvFloor1;
	@BindView(R.id.tv_address2) TextView tvAddress2;
	@BindView(R.id.tv_floor2) TextView tvFloor2;
	@BindView(R.id.tv_price) TextView tvPrice;
	@BindView(R.id.tv_pay_method) TextView tvPayMethod;
	@BindView(R.id.tv_note) TextView tvNote;
	@BindView(R.id.tv_order_id) TextView tvOrderId;
	@BindView(R.id.ll_price_details) LinearLayout llPriceDetails;
	@BindView(R.id.ll_button_bar) LinearLayout llButtonBar;
	@BindView(R.id.btn_action1) Button btnAction1;
	@BindView(R.id.btn_action2) Button btnAction2;
	@BindView(R.id.btn_action3) Button btnAction3;
	@BindView(R.id.swipe_container) SwipeRefreshLayout swipeContainer;
	@BindView(R.id.tv_order_id_lable) TextView tvOrderIdLable;

	/**
	 * One dialog instance serves every cancel tap; its message and action listener are set again
	 * before each show.
	 */
	private CancelOrderDialog cancelOrderDialog = new CancelOrderDialog();
	private Context context;
	private Unbinder unbinder;
	private OrderInfoBean orderInfo;
	private CityAttributeBean cityAttribute;
	/**
	 * Service entry of type 5 from the city settings, used to turn stairs numbers into floor-fee
	 * text; stays null when no entry matches, and then the floor lines are not filled.
	 */
	private CityAttributeBean.SettingBean.ServiceBean carService;
	/**
	 * Non-null only while a waiting countdown runs; bindOrderInfo checks this so reloads during a
	 * countdown do not start a second timer.
	 */
	private CountDownTimer countDownTimer;
	/**
	 * Chat group id from loadImGroup; empty until that request succeeds, and parsed as a long
	 * wherever it is used.
	 */
	private String groupId;
	private String orderNum;
	/**
	 * Created only if the chat login takes longer than the one-second delay posted on handler.
	 */
	private ProgressDialog loadingDialog;
	private Handler handler = new Handler();

	@Override
	public Resources getResources() {
		Resources resources = super.getResources();
		Configuration configuration = new Configuration();
		configuration.setToDefaults();
		//重置字体大小
		resources.updateConfiguration(configuration, resources.getDisplayMetrics());
		return resources;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_common_order_detail);
		context = this;
		unbinder = ButterKnife.bind(this);
		// Registration happens before the empty-orderNum check, so onDestroy's unregister always
		// has a matching registration.
		JMessageClient.registerEventReceiver(this);

		// Kept as a string; the complaint, status, price and evaluation screens get it through
		// Integer.parseInt, so it must hold digits.
		orderNum = getIntent().getStringExtra("orderNum");
		if (TextUtils.isEmpty(orderNum)) {
			finish();
			return;
		}

		// When several services have type 5, the loop keeps the last one.
		cityAttribute = (CityAttributeBean) ConfigUtils.getInstance(context).get(ConfigEnum.CITY_ATTRIBUTE);
		for (CityAttributeBean.SettingBean.ServiceBean serviceBean : cityAttribute.getSetting().getService()) {
			if (serviceBean.getType() == 5) {
				carService = serviceBean;
			}
		}

		tvCenter.setVisibility(View.VISIBLE);
		ivCenter.setVisibility(View.GONE);
		tvCenter.setText("订单详情");

		tvLeft.setVisibility(View.GONE);
		ivLeft.setVisibility(View.VISIBLE);
		ivLeft.setImageResource(R.drawable.icon_back1);

		tvRight.setVisibility(View.VISIBLE);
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
				intent.putExtra("orderNum", Integer.parseInt(orderNum));
				startActivity(intent);
			}
		});

		tvOrderIdLable.setText(AndroidUtils.maskAlternateChars("订 单 号"));

		// The spinner is stopped in loadOrderInfo's onFinished, whether the request succeeds or
		// fails.
		swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				loadOrderInfo();
			}
		});

		// Both requests run at once; bindOrderInfo asks for the chat group again whenever the
		// order has a driver.
		loadOrderInfo();
		loadImGroup();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (unbinder != null) unbinder.unbind();
		// Cancelling the timer stops its ticks from calling loadOrderInfo after the activity is
		// gone.
		if (countDownTimer != null) countDownTimer.cancel();
		JMessageClient.unRegisterEventReceiver(this);
	}

	@Subscribe
	public void onEventMainThread(MessageEvent event) {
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
		// Messages may have been read in the chat screen, so the badge is recounted on every
		// return.
		updateUnreadCount();
	}

	/**
	 * off is true when the driver is not yet a favourite. The server gets the inverse flag, and
	 * only success updates the model and label. Example: favourite 0 gives off true, sends 0, then
	 * sets favourite 1 and shows "已收藏". Callers need orderInfo with driver info, which holds
	 * because only the driver card's button calls this.
	 */
	private void toggleFavourite(final boolean off) {
		final OrderInfoBean.DriverInfoBean driverInfo = orderInfo.getDriverInfo();
		DataRequester.getInstance(context).updateDriverBlockState(new HttpCallbackListener<JsonResultDataBaseBean<String>>() {
			@Override
			public void onSuccess(Bundle bundle, String requestTag, JsonResultDataBaseBean<String> data) {
				// On error, the favourite value and label stay as they were, and the server's
				// message is shown.
				driverInfo.setFavourite(off ? 1 : 0);
				if (driverInfo.getFavourite() == 0) {
					tvFav.setText("收藏司机");
				} else {
					tvFav.setText("已收藏");
				}
			}

			@Override
			public void onError(Bundle bundle, String requestTag, int errorNo, String errorMsg, String errorDetail, Exception e) {
				CommonUtils.showToast(errorMsg);
			}

			@Override
			public void onFinished(Bundle bundle, String requestTag, boolean isSuccess) {

			}
		}, orderInfo.getDid() + "", !off ? 1 : 0);
	}

	/**
	 * Each success replaces the chat click listener; the entry is hidden on error and stays hidden
	 * when the group id is empty.
	 */
	private void loadImGroup() {
		DataRequester.getInstance(context).requestImGroupId(new HttpCallbackListener<JsonResultDataBaseBean<ImGroupInfoBean>>() {
			@Override
			public void onSuccess(Bundle bundle, String requestTag, JsonResultDataBaseBean<ImGroupInfoBean> data) {
				// A null view means onDestroy already unbound the views, so a late response is
				// dropped.
				if (llIm == null) return;
				groupId = data.getData().getGid();
				if (!TextUtils.isEmpty(groupId)) {
					llIm.setVisibility(View.VISIBLE);
					llIm.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// Without a local conversation, the code logs in with the cached
							// credentials and looks it up again.
							Conversation conv = JMessageClient.getGroupConversation(Long.parseLong(groupId));
							if (conv != null){
								Intent intent = new Intent();
								intent.putExtra("conv_title", conv.getTitle());
								intent.putExtra("groupId", Long.parseLong(groupId));
								intent.setClass(context, ChatActivity.class);
								startActivity(intent);
							} else {
								// The loading dialog is posted one second ahead, so a quick login
								// never shows it.
								handler.postDelayed(new Runnable() {
									@Override
									public void run() {
										loadingDialog = ProgressDialog.show(context,"","加载中，请稍后……", true);
									}
								},1000);
								JMessageClient.login(SharePreferenceManager.getCachedUsername(), SharePreferenceManager.getCachedPsw(), new BasicCallback() {
									@Override
									public void gotResult(int code, String message) {
										// Drops the pending dialog post if login finished within
										// the second; handler is used only for this.
										handler.removeCallbacksAndMessages(null);
										if (loadingDialog!=null) loadingDialog.cancel();
										if (0 == code) {
											// After a successful login, a still-missing
											// conversation just leaves the tap without effect.
											Conversation conv = JMessageClient.getGroupConversation(Long.parseLong(groupId));
											if (conv != null){
												Intent intent = new Intent();
												intent.putExtra("conv_title", conv.getTitle());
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
							// The analytics event is logged on every tap, whichever path was
							// taken.
							MobclickAgent.onEvent(context,"pageCurrList_btn_message");
						}
					});
				}
				updateUnreadCount();
			}

			@Override
			public void onError(Bundle bundle, String requestTag, int errorNo, String errorMsg, String errorDetail, Exception e) {
				if (llIm != null) llIm.setVisibility(View.GONE);
			}

			@Override
			public void onFinished(Bundle bundle, String requestTag, boolean isSuccess) {

			}
		},orderNum);
	}

	private void loadOrderInfo() {
		// Called from onCreate, swipe refresh, timer ticks and finish, cancel success, payment
		// success and activity results; any failure or empty data closes the screen.
		DataRequester.getInstance(context).requestOrderByNum(new HttpCallbackListener<JsonResultDataBaseBean<OrderInfoBean>>() {
			@Override
			public void onSuccess(Bundle bundle, String requestTag, JsonResultDataBaseBean<OrderInfoBean> data) {
				orderInfo = data.getData();
				if (orderInfo == null) {
					Toast.makeText(context, "获取订单信息失败，请稍后重试！", Toast.LENGTH_SHORT).show();
					finish();
				} else {
					bindOrderInfo();
				}
			}

			@Override
			public void onError(Bundle bundle, String requestTag, int errorNo, String errorMsg, String errorDetail, Exception e) {
				Toast.makeText(context, "获取订单信息失败，请稍后重试！", Toast.LENGTH_SHORT).show();
				finish();
			}

			@Override
			public void onFinished(Bundle bundle, String requestTag, boolean isSuccess) {
				if (swipeContainer != null) swipeContainer.setRefreshing(false);
			}
		}, orderNum);
	}

	private void bindOrderInfo() {
		// Responses can arrive after the user leaves, so binding stops once the activity is
		// finishing or its fragments are destroyed.
		if (isFinishing() || getSupportFragmentManager().isDestroyed()) return;

		final int orderFlag = orderInfo.getOrderFlag();
		Log.d("Sunway","orderFlag1:"+orderFlag);
		// payTime is compared in seconds; elapsedTime is how long ago the order was paid.
		final long current = System.currentTimeMillis()/1000;
		final long payTime = orderInfo.getPayTime();
		final long elapsedTime = current - payTime;
		// 等待接单阶段，每秒刷新倒计时
		if ((orderFlag==2000 || orderFlag==2100 ||
				orderFlag==2200 || orderFlag==2300) &&
				countDownTimer==null) {
			// The countdown covers what is left of the first minute after payment, otherwise a
			// full minute. Example: paid 45 s ago gives 15000 ms; paid 90 s ago gives 60000 ms.
			long futureOfTimeBegun = 0;
			if (elapsedTime<60){
				futureOfTimeBegun = (60-elapsedTime)*1000;
			} else {
				futureOfTimeBegun = 60*1000;
			}
			countDownTimer = new CountDownTimer(futureOfTimeBegun, 1000) {
				@Override
				public void onFinish() {
					// Clearing the field before reloading lets bindOrderInfo start a fresh timer
					// if the order is still waiting, so waiting orders cycle in one-minute rounds.
					if (isFinishing() || getSupportFragmentManager().isDestroyed()) return;
					countDownTimer.cancel();
					countDownTimer = null;
					loadOrderInfo();
					if (llOrderStatus == null) return;
				}

				@Override
				public void onTick(long millisUntilFinished) {
					if (llOrderStatus == null) return;
					// The flag is read from the current orderInfo, which reloads replace, while
					// elapsedTime stays the value captured when this timer was built.
					final int orderFlag = orderInfo.getOrderFlag();
					// Adding 500 ms rounds to the nearest second, since ticks arrive slightly
					// before whole seconds; 14987 ms shows as 15.
					long s = (millisUntilFinished+500) / 1000;
					if (orderFlag==2000 || orderFlag==2100 || orderFlag==2300) {
						// Only a countdown begun within the first minute after payment shows the
						// seconds text; later ones show the priority message instead.
						if (elapsedTime < 60) {
							tvOrderStatusDesc.setText(orderInfo.getOrderStatus().getDesc());
							SpannableStringBuilder builder = new SpannableStringBuilder();
							String str0 = "预计";
							builder.append(str0);
							if (s<=0) s = 0;
							String str1 = s+"秒";
							builder.append(str1);
							ForegroundColorSpan color1 = new ForegroundColorSpan(Color.parseColor("#fcd71e"));
							// The colour covers only the seconds part: "预计" has 2 chars, so "15秒"
							// spans indices 2 to 5.
							builder.setSpan(color1, str0.length(), str1.length()+str0.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
							String str2 = "内接单";
							builder.append(str2);
							tvOrderStatusTime.setText(builder);
						} else {
							tvOrderStatusDesc.setText("正在为您优先安排司机");
							tvOrderStatusTime.setText("请耐心等候");
						}
					} else if (orderFlag == 2200) {
						// Flag 2200 shows how many drivers have grabbed the order instead of a
						// countdown.
						SpannableStringBuilder builder = new SpannableStringBuilder();
						String str0 = "已有";
						builder.append(str0);
						String str1 = orderInfo.getRobbings() + "位";
						builder.append(str1);
						ForegroundColorSpan color1 = new ForegroundColorSpan(Color.parseColor("#fcd71e"));
						builder.setSpan(color1, str0.length(), str1.length()+str0.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						String str2 = "司机抢单";
						builder.append(str2);
						tvOrderStatusDesc.setText(builder);
						tvOrderStatusTime.setText("正在为您选择");
					}
					// Reloads when the rounded seconds are a multiple of 3, such as 15, 12 and 9;
					// each reload rebinds the views but keeps this timer.
					if (s%3==0) loadOrderInfo();
					Log.d("Sunway","orderFlag2:"+orderFlag);
				}
			};
			countDownTimer.start();
		}
		// Flags above 2300 take the server's status text and flag time. Lower flags that start no
		// timer get no status text here.
		if (orderFlag > 2300) {
			tvOrderStatusDesc.setText(orderInfo.getOrderStatus() != null ? orderInfo.getOrderStatus().getDesc() : "");
			tvOrderStatusTime.setText(orderInfo.getFlagTime());
		}

		rlOrderStatusBar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, OrderStatusActivity.class);
				intent.putExtra("orderNum",Integer.parseInt(orderNum));
				startActivity(intent);
			}
		});

		final OrderInfoBean.DriverInfoBean driverInfo = orderInfo.getDriverInfo();
		// The driver card appears only when driver info exists and the driver id is positive.
		if (driverInfo != null && orderInfo.getDid()>0) {
			rlDriverInfoBar.setVisibility(View.VISIBLE);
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
					boolean off = driverInfo.getFavourite() == 1 ? false : true;
					toggleFavourite(off);
				}
			});
			// The phone icon reflects isConnectDriver; even then, dialing is refused from flag
			// 5000 on, which this screen treats as an ended order.
			if (orderInfo.getOrderStatus() != null && orderInfo.getOrderStatus().getIsConnectDriver() == 1) {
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

			// Tags are cleared first because bindOrderInfo runs again on every reload.
			tclTags.removeAllTags();
			ArrayList<String> lables = driverInfo.getLables();
			if (lables != null) {
				for (String label : lables) {
					tclTags.addTag(label);
				}
			}
			// The comments screen opens only below flag 5000, matching the arrow icon hidden
			// below.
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

			// Re-requesting the group on each bind with a driver keeps the chat entry and badge
			// current across reloads.
			loadImGroup();
			updateUnreadCount();
		} else {
			rlDriverInfoBar.setVisibility(View.GONE);
		}

		tvTime.setText(orderInfo.getTransTime());
		tvCarType.setText(orderInfo.getCarTypeName());
		// Reads the first two points as start and destination, so poiList needs at least two
		// entries.
		tvAddress1.setText(orderInfo.getPoiList().get(0).getDeliverAddress());
		tvAddress2.setText(orderInfo.getPoiList().get(1).getDeliverAddress());

		if (carService != null) for (CityAttributeBean.SettingBean.ServiceBean.CarBean car : carService.getCar()) {
			if (car.getType() == orderInfo.getCarType()) {
				// The stairs number indexes the matching car's fee list; start number 3 shows the
				// fourth entry, and the number must be within the list.
				tvFloor1.setText(car.getStairsFee().get(orderInfo.getStartStairsNum()));
				tvFloor2.setText(car.getStairsFee().get(orderInfo.getEndStairsNum()));
			}
		}

		// Example: needPay 200 and pay 50 show "200元 (已付50元)".
		tvPrice.setText(orderInfo.getNeedPay()+"元 (已付"+orderInfo.getPay()+"元)");
		tvPayMethod.setText(orderInfo.getPayInfo().getName());
		tvNote.setText(orderInfo.getRemark());
		tvOrderId.setText(orderInfo.getOrderNum());

		llPriceDetails.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				OrderCoastDetailActivity.start(CommonMovingOrderDetailActivity.this, Integer.parseInt(orderNum));
			}
		});

		OrderInfoBean.OrderStatusBean orderStatus = orderInfo.getOrderStatus();
		// The bar is hidden when there is no status or all five action flags are 0.
		if (orderStatus == null
				|| (orderStatus.getIsCancelable() == 0
				&& orderStatus.getIsNeedComment() == 0
				&& orderStatus.getIsNeedPay() == 0
				&& orderStatus.getIsConnectDriver() == 0
				&& orderStatus.getIsTraceDriver() == 0)
				) {
			llButtonBar.setVisibility(View.GONE);
		} else {
			llButtonBar.setVisibility(View.VISIBLE);
			if (orderStatus.getIsCancelable() == 1) {
				btnAction1.setVisibility(View.VISIBLE);
				btnAction1.setText("取消订单");
				btnAction1.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The confirmation dialog opens only when the server returns non-empty
						// "tips"; with empty tips the tap does nothing.
						DataRequester.getInstance(context).requestOrderCancelWords(new HttpCallbackListener<JsonResultDataBaseBean<HashMap<String, String>>>() {
							@Override
							public void onSuccess(Bundle bundle, String requestTag, JsonResultDataBaseBean<HashMap<String, String>> data) {
								HashMap<String, String> result = data.getData();
								if (!TextUtils.isEmpty(result.get("tips"))) {
									cancelOrderDialog.setMessage(result.get("tips"));
									cancelOrderDialog.setOnAction(new CancelOrderDialog.OnAction() {
										@Override
										public void onAction(int action) {
											if (action == CancelOrderDialog.ACTION_CONFIRM_CANCEL) {
												// The flag is read again at confirmation, since
												// timer reloads may have changed it after this
												// listener was created.
												int orderFlag = orderInfo.getOrderFlag();
												// These flags cancel directly; any other flag goes
												// to NewCancelOrderActivity.
												if (orderFlag==1500
														|| orderFlag==2000
														|| orderFlag==2100
														|| orderFlag==2200
														|| orderFlag==2300
														|| orderFlag==2600
														) {
													RequestParams params = new RequestParams();
													params.put("orderNum", orderInfo.getOrderNum() + "");
													RequestController.getInstance().requestCancelOrder((Activity) context, new RequestController.OnResponse() {
														@Override
														public void onErrorResponse(int errorNo, String errorMsg) {
															Toast.makeText(context, "取消失败，请稍后重试！", Toast.LENGTH_SHORT).show();
														}

														@Override
														public void onSuccessRespose(String response) {
															// After a direct cancel, listeners are told to clear
															// order info and reload the order list, then this
															// screen reloads.
															EventBus.getDefault().post(new ClearOrderInfo());
															EventBus.getDefault().post(new ReloadOrderListEventBean(0));
															loadOrderInfo();
														}
													}, params, "OrderListAdapter");
												} else {
													NewCancelOrderActivity.start((Activity) context, orderInfo, 1);
												}
											}
										}
									});
									cancelOrderDialog.show(((Activity) context).getFragmentManager(), "CancelOrderDialog");
								}
							}

							@Override
							public void onError(Bundle bundle, String requestTag, int errorNo, String errorMsg, String errorDetail, Exception e) {
								Toast.makeText(context, "取消失败，请稍后重试！", Toast.LENGTH_SHORT).show();
							}

							@Override
							public void onFinished(Bundle bundle, String requestTag, boolean isSuccess) {

							}
						}, orderInfo.getOrderNum());
					}
				});
			} else {
				btnAction1.setVisibility(View.GONE);
			}

			if (orderStatus.getIsConnectDriver() == 1) {
				btnAction2.setVisibility(View.VISIBLE);
				btnAction2.setText("联系司机");
				btnAction2.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Unlike the phone icon on the driver card, this button dials without
						// checking the flag.
						AndroidUtils.dialPhone(context, driverInfo.getPhone());
					}
				});
			} else {
				btnAction2.setVisibility(View.GONE);
			}

			// The third button shows one action in priority order: pay, then live tracking, then
			// evaluation.
			if (orderStatus.getIsNeedPay() == 1) {
				btnAction3.setVisibility(View.VISIBLE);
				btnAction3.setText("立即支付");
				btnAction3.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						SelectPayWayPayDialog.showPayWayDialog(CommonMovingOrderDetailActivity.this, getWindow().getDecorView(), orderInfo.getOrderNum(), new IPayMethodCallBack() {
							@Override
							public void callback(int status, String info) {
								// The callback's message is always shown; status 1 reloads the
								// order and status 2 adds a network error toast.
								CommonUtils.showToast(info);
								if (status == 1) {
									loadOrderInfo();
								} else if (status == 2) {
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
						InRealTimeFollowActivity.start(CommonMovingOrderDetailActivity.this, Integer.parseInt(orderInfo.getOrderNum()), orderInfo.getOrderCity());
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
						// The evaluation result comes back through onActivityResult, which reloads
						// the order.
						startActivityForResult(intent, REQUEST_EVALUATE_ORDER);
					}
				});
			} else {
				btnAction3.setVisibility(View.GONE);
			}

		}
	}

	private void updateUnreadCount() {
		// Does nothing until groupId is known or while the conversation is missing locally;
		// otherwise the badge shows the unread count or hides at 0.
		if (!TextUtils.isEmpty(groupId)) {
			Conversation conv = JMessageClient.getGroupConversation(Long.parseLong(groupId));
			if (conv == null) return;
			int unRead = conv.getUnReadMsgCnt();
			if (unRead > 0) {
				tvUnreadRedPoint1.setVisibility(View.VISIBLE);
				tvUnreadRedPoint1.setText(unRead + "");
			} else {
				tvUnreadRedPoint1.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Passes orderNum as a string extra; onCreate closes the screen at once if it is null or
	 * empty.
	 */
	public static void start(Context context, String orderNum) {
		Intent intent = new Intent();
		intent.setClass(context, CommonMovingOrderDetailActivity.class);
		intent.putExtra("orderNum", orderNum);
		context.startActivity(intent);
	}

}

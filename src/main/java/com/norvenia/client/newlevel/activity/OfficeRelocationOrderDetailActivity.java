/*
 * Shows one order's details, fetched by order number: a status banner, an optional driver card,
 * the addresses and context buttons for cancelling, calling, paying, tracking or evaluating.
 * onCreate reads the order number from the launch intent, binds the views, registers for IM events
 * and starts two requests. loadOrderDetail fills orderInfo and redraws everything through
 * refreshViews, while loadGroupInfo fills groupId, which drives the chat entry and the unread
 * badge. refreshViews runs after every successful load, so it rebinds all click listeners and
 * re-requests the group info whenever a driver is shown. Pull-to-refresh, a successful payment and
 * results from the cancel and evaluate screens all lead back to loadOrderDetail.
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
import com.norvenia.client.newlevel.beans.CityAttributeBean;
import com.norvenia.client.newlevel.beans.ImGroupInfoBean;
import com.norvenia.client.newlevel.beans.JsonResultDataBaseBean;
import com.norvenia.client.newlevel.beans.OrderInfoBean;
import com.norvenia.client.newlevel.network.DataRequester;
import com.norvenia.client.newlevel.network.requester.HttpCallbackListener;
import com.norvenia.client.newlevel.utils.AndroidUtils;
import com.norvenia.client.newlevel.utils.ConfigEnum;
import com.norvenia.client.newlevel.utils.ConfigUtils;
import com.norvenia.client.ui.activity.ComplaintActivity;
import com.norvenia.client.ui.activity.EvaluateOrderActivity;
import com.norvenia.client.ui.activity.InRealTimeFollowActivity;
import com.norvenia.client.ui.activity.OrderStatusActivity;
import com.norvenia.client.ui.dialog.SelectPayWayPayDialog;
import com.norvenia.client.ui.view.RoundedImageView;
import com.norvenia.client.utils.CommonUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import jiguang.chat.activity.ChatActivity;
import jiguang.chat.utils.SharePreferenceManager;

import org.greenrobot.eventbus.Subscribe;

public class OfficeRelocationOrderDetailActivity extends Activity
{

	/**
	 * Request code passed to NewCancelOrderActivity.start; the result comes back through
	 * onActivityResult and the shared onDetailResult helper, which reloads the order.
	 */
	private static final int REQUEST_CODE_CANCEL = 1;
	/**
	 * Request code for the evaluation screen started from btnAction3; it is handled by the same
	 * onActivityResult path.
	 */
	private static final int REQUEST_CODE_EVALUATE = 2;

	/**
	 * The views below are injected by ButterKnife.bind in onCreate and released through unbinder
	 * in onDestroy; they are null before binding.
	 */
	@BindView(R.id.iv_left)
	ImageView ivLeft;
	@BindView(R.id.tv_left)
	TextView tvLeft;
	@BindView(R.id.tv_center)
	TextView tvCenter;
	@BindView(R.id.iv_center)
	ImageView ivCenter;
	@BindView(R.id.iv_right)
	ImageView ivRight;
	@BindView(R.id.tv_right)
	TextView tvRight;
	@BindView(R.id.swipe_container)
	SwipeRefreshLayout swipeContainer;
	@BindView(R.id.rl_order_status_bar)
	RelativeLayout rlOrderStatusBar;
	@BindView(R.id.tv_order_status_desc)
	TextView tvOrderStatusDesc;
	@BindView(R.id.tv_order_status_time)
	TextView tvOrderStatusTime;
	@BindView(R.id.rl_driver_info_bar)
	LinearLayout rlDriverInfoBar;
	@BindView(R.id.riv_driver_image)
	RoundedImageView rivDriverImage;
	@BindView(R.id.iv_icon_1)
	ImageView ivIcon1;
	@BindView(R.id.tv_driver_name)
	TextView tvDriverName;
	@BindView(R.id.tcl_tags)
	TagContainerLayout tclTags;
	@BindView(R.id.tv_car_id)
	TextView tvCarId;
	@BindView(R.id.tv_unread_red_point1)
	TextView tvUnreadRedPoint1;
	@BindView(R.id.ll_left)
	LinearLayout llLeft;
	@BindView(R.id.iv_im)
	ImageView ivIm;
	@BindView(R.id.ll_im)
	LinearLayout llIm;
	@BindView(R.id.ll_phone)
	LinearLayout llPhone;
	@BindView(R.id.tv_time)
	TextView tvTime;
	@BindView(R.id.tv_phone)
	TextView tvPhone;
	@BindView(R.id.tv_address1)
	TextView tvAddress1;
	@BindView(R.id.tv_address1_sub)
	TextView tvAddress1Sub;
	@BindView(R.id.tv_address2)
	TextView tvAddress2;
	@BindView(R.id.tv_address2_sub)
	TextView tvAddress2Sub;
	@BindView(R.id.tv_note)
	TextView tvNote;
	@BindView(R.id.ll_button_bar)
	LinearLayout llButtonBar;
	@BindView(R.id.tv_order_id_lable)
	TextView tvOrderIdLable;
	@BindView(R.id.tv_order_id)
	TextView tvOrderId;
	@BindView(R.id.btn_action1)
	Button btnAction1;
	@BindView(R.id.btn_action2)
	Button btnAction2;
	@BindView(R.id.btn_action3)
	Button btnAction3;
	@BindView(R.id.iv_phone)
	ImageView ivPhone;
	@BindView(R.id.iv_fav)
	ImageView ivFav;
	@BindView(R.id.tv_fav)
	TextView tvFav;
	@BindView(R.id.ll_fav)
	LinearLayout llFav;
	@BindView(R.id.tv_unread_red_point)
	TextView tvUnreadRedPoint;
	@BindView(R.id.textView)
	TextView textView;
	@BindView(R.id.textView2)
	TextView textView2;

	/**
	 * Created by the delayed runnable in the chat click handler only when IM login takes longer
	 * than one second; the login callback cancels it.
	 */
	private ProgressDialog progressDialog;
	/**
	 * Main-thread handler used to delay that progress dialog; all its pending work is dropped in
	 * the login callback and in onDestroy.
	 */
	private Handler handler = new Handler();
	/**
	 * IM group id of the order's chat as a decimal string; null until loadGroupInfo succeeds, and
	 * parsed with Long.parseLong wherever it is used.
	 */
	private String groupId;
	/**
	 * Replaced on every successful loadOrderDetail; listeners that read this field rather than a
	 * captured local see the latest order.
	 */
	private OrderInfoBean orderInfo;
	/**
	 * Order number from the launch intent; it must be non-empty, and it must parse as an int for
	 * the complaint and status screens.
	 */
	private String orderNum;
	private Context context;
	private CityAttributeBean cityAttribute;
	private CityAttributeBean.SettingBean.ServiceBean cancelService;
	private Unbinder unbinder;

	/**
	 * Each resource lookup overwrites the returned Resources' configuration with a default
	 * Configuration, so settings such as font scale revert to their defaults before values are
	 * read.
	 */
	@Override
	public Resources getResources()
	{
		Resources res = super.getResources();
		Configuration config = new Configuration();
		config.setToDefaults();
		res.updateConfiguration(config, res.getDisplayMetrics());
		return res;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_office_relocation_order_detail);
		context = this;
		unbinder = ButterKnife.bind(this);
		// Registered before the empty-order check; onDestroy still runs after the early finish and
		// unregisters it.
		JMessageClient.registerEventReceiver(this);
		orderNum = getIntent().getStringExtra("orderNum");
		// Without an order number nothing can be loaded, so the screen closes before any view is
		// set up.
		if (TextUtils.isEmpty(orderNum)) {
			finish();
			return;
		}
		cityAttribute = (CityAttributeBean) ConfigUtils.getInstance(context).get(ConfigEnum.CITY_ATTRIBUTE);
		// Scans every service; with several type-7 entries the last one wins, and with none
		// cancelService stays null.
		for (CityAttributeBean.SettingBean.ServiceBean b : cityAttribute.getSetting().getService()) {
			if (b.getType() == 7) {
				cancelService = b;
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

		ivLeft.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				finish();
			}
		});

		tvRight.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				Intent intent = new Intent(context, ComplaintActivity.class);
				// orderNum is held as a String but sent to the complaint screen as an int, so a
				// non-numeric value throws NumberFormatException here.
				intent.putExtra("orderNum", Integer.parseInt(orderNum));
				startActivity(intent);
			}
		});

		tvOrderIdLable.setText(AndroidUtils.maskAlternateChars("订 单 号"));

		// Pull-to-refresh reloads only the order; the request's onFinished stops the spinner.
		swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
		{
			@Override
			public void onRefresh()
			{
				loadOrderDetail();
			}
		});

		// The two requests run independently and either may answer first; refreshUnreadCount does
		// nothing until groupId arrives.
		loadOrderDetail();
		loadGroupInfo();
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Drops the delayed progress-dialog runnable so it cannot show a dialog on a destroyed
		// activity.
		handler.removeCallbacksAndMessages(null);
		if(unbinder != null){
			unbinder.unbind();
		}
		JMessageClient.unRegisterEventReceiver(this);
	}

	/**
	 * Called for IM message events once registered in onCreate; each event recounts the group's
	 * unread messages.
	 */
	@Subscribe
	public void onEventMainThread(MessageEvent event)
	{
		refreshUnreadCount();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// A cancel or an evaluation changes the order, so it is reloaded; an evaluation's share
		// offer shows as from the order list.
		OrdersListAdapter.OrderDetailClickHelp.onDetailResult(this, requestCode, resultCode, data, new OrdersListAdapter.OrderDetailClickHelp.OnFinishNeedToRefreshListener()
		{
			@Override
			public void onFinish()
			{
				loadOrderDetail();
			}
		});
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Recounts whenever the screen comes back to the foreground, for example after
		// ChatActivity closes.
		refreshUnreadCount();
	}

	/**
	 * Fetches the order by orderNum; called from onCreate, pull-to-refresh, a successful payment
	 * and finished cancel or evaluate results.
	 */
	private void loadOrderDetail()
	{
		DataRequester.getInstance(context).requestOrderByNum(new HttpCallbackListener<JsonResultDataBaseBean<OrderInfoBean>>()
		{
			@Override
			public void onSuccess(Bundle arg0, String s, JsonResultDataBaseBean<OrderInfoBean> jsonResultDataBaseBean)
			{
				orderInfo = jsonResultDataBaseBean.getData();
				// An empty payload is handled like a failure, with a toast and finish, so
				// refreshViews never sees a null orderInfo.
				if (orderInfo == null) {
					Toast.makeText(context, "获取订单信息失败，请稍后重试！", Toast.LENGTH_SHORT).show();
					finish();
					return;
				}
				refreshViews();
			}

			@Override
			public void onError(Bundle arg0, String s, int i, String s1, String s2, Exception e)
			{
				Toast.makeText(context, "获取订单信息失败，请稍后重试！", Toast.LENGTH_SHORT).show();
				finish();
			}

			@Override
			public void onFinished(Bundle arg0, String s, boolean b)
			{
				// Runs after both success and error, clearing the spinner started by a pull.
				swipeContainer.setRefreshing(false);
			}
		}, orderNum);
	}

	/**
	 * Redraws every section from orderInfo and reattaches all listeners; each setOnClickListener
	 * replaces the previous one, so repeated loads don't stack handlers.
	 */
	private void refreshViews()
	{
		int orderFlag = orderInfo.getOrderFlag();
		// For flag values 2300 and 2600 a fixed waiting message replaces the server's status text
		// and time.
		if (orderFlag == 2300 || orderFlag == 2600) {
			tvOrderStatusDesc.setText("正在为您安排司机");
			tvOrderStatusTime.setText("请耐心等候");
		} else {
			// A missing status object leaves the description empty instead of failing.
			tvOrderStatusDesc.setText(orderInfo.getOrderStatus() != null ? orderInfo.getOrderStatus().getDesc() : "");
			tvOrderStatusTime.setText(orderInfo.getFlagTime());
		}

		rlOrderStatusBar.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent intent = new Intent(context, OrderStatusActivity.class);
				intent.putExtra("orderNum", Integer.parseInt(orderNum));
				startActivity(intent);
			}
		});

		final OrderInfoBean.DriverInfoBean driverInfo = orderInfo.getDriverInfo();
		// The driver card needs both driver details and a positive driver id; otherwise it is
		// hidden.
		if (driverInfo != null && orderInfo.getDid() > 0) {
			rlDriverInfoBar.setVisibility(View.VISIBLE);

			ImageLoad.loadImage(context, driverInfo.getPicture(), new ImageLoad.OnDownLoadBitmap()
			{
				@Override
				public void onDownLoadBitmap(Bitmap bitmap)
				{
					rivDriverImage.setImageBitmap(bitmap);
				}
			});
			tvDriverName.setText(driverInfo.getName());
			tvCarId.setText(driverInfo.getCarNum());
			// A favourite value of 0 shows the add label; any other value counts as already
			// favourited.
			if (driverInfo.getFavourite() == 0) {
				tvFav.setText("收藏司机");
			} else {
				tvFav.setText("已收藏");
			}
			llFav.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// Reads the driver's state at click time, so after a successful toggle the
					// next click goes the other way: favourite 1 asks to unfavourite, any other
					// value asks to favourite.
					updateFavourite(driverInfo.getFavourite() != 1);
				}
			});

			// The phone icon and handler follow the isConnectDriver flag; even when it is 1,
			// dialing is refused once orderFlag reaches 5000.
			if (orderInfo.getOrderStatus() != null && orderInfo.getOrderStatus().getIsConnectDriver() == 1) {
				ivPhone.setImageResource(R.drawable.icon23);
				llPhone.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View view)
					{
						if (orderFlag < 5000) {
							AndroidUtils.dialPhone(context, driverInfo.getPhone());
						} else {
							Toast.makeText(context, "订单已结束，不能联系司机了", Toast.LENGTH_SHORT).show();
						}

					}
				});
			} else {
				llPhone.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View view)
					{
						Toast.makeText(context, "订单已结束，不能联系司机了", Toast.LENGTH_SHORT).show();
					}
				});
				ivPhone.setImageResource(R.drawable.icon26);
			}

			// Cleared first because refreshViews runs on every reload and addTag would otherwise
			// append the same labels again.
			tclTags.removeAllTags();
			ArrayList<String> lables = driverInfo.getLables();
			if (lables != null) {
				for (String label : lables) {
					tclTags.addTag(label);
				}
			}

			rlDriverInfoBar.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					// Driver comments open only while orderFlag is below 5000; from 5000 up the
					// card ignores taps and ivIcon1 is hidden.
					if (orderFlag < 5000) {
						DriverCommentsActivity.start(context, orderInfo, groupId);
					}
				}
			});

			if (orderFlag >= 5000) {
				ivIcon1.setVisibility(View.GONE);
			}

			// Re-requests the group info on each reload that shows a driver, then updates the
			// badge with whatever groupId is already known.
			loadGroupInfo();
			refreshUnreadCount();
		} else {
			rlDriverInfoBar.setVisibility(View.GONE);
		}

		tvTime.setText(orderInfo.getTransTime());
		tvPhone.setText(orderInfo.getShipperPhone());
		// Needs at least one point in poiList; the second address is set only when there are two
		// or more, otherwise those views keep their previous text.
		tvAddress1.setText(orderInfo.getPoiList().get(0).getDeliverAddress());
		tvAddress1Sub.setText(orderInfo.getPoiList().get(0).getDeliverRemark());
		if (orderInfo.getPoiList().size() > 1) {
			tvAddress2.setText(orderInfo.getPoiList().get(1).getDeliverAddress());
			tvAddress2Sub.setText(orderInfo.getPoiList().get(1).getDeliverRemark());
		}
		tvNote.setText(orderInfo.getRemark());
		tvOrderId.setText(orderInfo.getOrderNum());

		final OrderInfoBean.OrderStatusBean orderStatus = orderInfo.getOrderStatus();
		// The button bar is hidden when there is no status or all five flags are 0; for example
		// isConnectDriver 1 alone still shows the bar with only btnAction2 visible.
		if (orderStatus == null || (orderStatus.getIsCancelable() == 0 && orderStatus.getIsNeedComment() == 0
				&& orderStatus.getIsNeedPay() == 0 && orderStatus.getIsConnectDriver() == 0
				&& orderStatus.getIsTraceDriver() == 0)) {
			llButtonBar.setVisibility(View.GONE);
		} else {
			llButtonBar.setVisibility(View.VISIBLE);
			if (orderStatus.getIsCancelable() == 1) {
				btnAction1.setVisibility(View.VISIBLE);
				btnAction1.setText("取消订单");
				btnAction1.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View view)
					{
						NewCancelOrderActivity.start(OfficeRelocationOrderDetailActivity.this, orderInfo, REQUEST_CODE_CANCEL);
					}
				});
			} else {
				btnAction1.setVisibility(View.GONE);
			}

			// The contact button depends on isConnectDriver alone and dials the captured driver's
			// phone.
			if (orderStatus.getIsConnectDriver() == 1) {
				btnAction2.setVisibility(View.VISIBLE);
				btnAction2.setText("联系司机");
				btnAction2.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View view)
					{
						AndroidUtils.dialPhone(OfficeRelocationOrderDetailActivity.this, driverInfo.getPhone());
					}
				});
			} else {
				btnAction2.setVisibility(View.GONE);
			}

			// btnAction3 shows a single action by priority: payment, then live tracking, then
			// evaluation; for example isNeedPay 1 with isNeedComment 1 gives the pay button.
			if (orderStatus.getIsNeedPay() == 1) {
				btnAction3.setVisibility(View.VISIBLE);
				btnAction3.setText("立即支付");
				btnAction3.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View view)
					{
						SelectPayWayPayDialog.showPayWayDialog(OfficeRelocationOrderDetailActivity.this, getWindow().getDecorView(), orderInfo.getOrderNum(), new IPayMethodCallBack()
						{
							@Override
							public void callback(int state, String msg)
							{
								// The callback's message is always toasted; state 1 reloads the
								// order, state 2 adds a network-error toast, and any other state
								// shows only the message.
								CommonUtils.showToast(msg);
								if (state == 1) {
									loadOrderDetail();
								} else if (state == 2) {
									CommonUtils.showToast("网络错误,请重试");
								}
							}
						});
					}
				});
			} else if (orderStatus.getIsTraceDriver() == 1) {
				btnAction3.setVisibility(View.VISIBLE);
				btnAction3.setText("实时追踪");
				btnAction3.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View view)
					{
						// The tracking screen gets the order number parsed as an int, together
						// with the order's city.
						InRealTimeFollowActivity.start(OfficeRelocationOrderDetailActivity.this, Integer.parseInt(orderInfo.getOrderNum()), orderInfo.getOrderCity());
					}
				});
			} else if (orderStatus.getIsNeedComment() == 1) {
				btnAction3.setVisibility(View.VISIBLE);
				btnAction3.setText("立即评价");
				btnAction3.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View view)
					{
						Intent intent = new Intent(context, EvaluateOrderActivity.class);
						intent.putExtra("orderNum", Integer.parseInt(orderInfo.getOrderNum()));
						// Started for a result so the evaluation returns through onActivityResult
						// with REQUEST_CODE_EVALUATE.
						startActivityForResult(intent, REQUEST_CODE_EVALUATE);
					}
				});
			} else {
				btnAction3.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Updates tvUnreadRedPoint1 from the local IM conversation for groupId; without a groupId or a
	 * local conversation it returns early and the badge keeps its last state.
	 */
	private void refreshUnreadCount()
	{
		if (!TextUtils.isEmpty(groupId)) {
			Conversation conv = JMessageClient.getGroupConversation(Long.parseLong(groupId));
			if (conv == null) {
				return;
			}
			int count = conv.getUnReadMsgCnt();
			if (count > 0) {
				tvUnreadRedPoint1.setVisibility(View.VISIBLE);
				// The count is shown as plain text, so 3 unread messages give 3; zero or less
				// hides the badge.
				tvUnreadRedPoint1.setText("" + count);
			} else {
				tvUnreadRedPoint1.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Launch helper; the String extra under orderNum is exactly what onCreate reads.
	 */
	public static void start(Context context, String orderNum)
	{
		Intent intent = new Intent();
		intent.setClass(context, OfficeRelocationOrderDetailActivity.class);
		intent.putExtra("orderNum", orderNum);
		context.startActivity(intent);
	}

	/**
	 * Sends the requested state for the driver of orderInfo and updates the label only after the
	 * server accepts it.
	 */
	private void updateFavourite(final boolean favourite)
	{
		final OrderInfoBean.DriverInfoBean driverInfo = orderInfo.getDriverInfo();
		DataRequester.getInstance(context).updateDriverBlockState(new HttpCallbackListener<JsonResultDataBaseBean<String>>()
		{
			@Override
			public void onSuccess(Bundle bundle, String s, JsonResultDataBaseBean<String> stringJsonResultDataBaseBean)
			{
				// The local state changes only here, so both the label and the next toggle
				// direction follow a successful response.
				driverInfo.setFavourite(favourite ? 1 : 0);
				if (driverInfo.getFavourite() == 0) {
					tvFav.setText("收藏司机");
				} else {
					tvFav.setText("已收藏");
				}
			}

			@Override
			public void onError(Bundle bundle, String s, int i, String s1, String s2, Exception e)
			{
				// On failure the label and the stored state stay unchanged and the callback's
				// third string is toasted.
				CommonUtils.showToast(s1);
			}

			@Override
			public void onFinished(Bundle bundle, String s, boolean b)
			{

			}
		}, "" + orderInfo.getDid(), !favourite ? 1 : 0);
	}


	/**
	 * Looks up the order's IM group and wires the chat entry; refreshViews also calls it, so it
	 * may run several times for one screen.
	 */
	private void loadGroupInfo()
	{
		DataRequester.getInstance(context).requestImGroupId(new HttpCallbackListener<JsonResultDataBaseBean<ImGroupInfoBean>>()
		{
			@Override
			public void onSuccess(Bundle arg0, String s, JsonResultDataBaseBean<ImGroupInfoBean> jsonResultDataBaseBean)
			{
				// Missing group data hides the chat entry; an empty gid leaves llIm's visibility
				// as it was.
				if (jsonResultDataBaseBean.getData() == null) {
					llIm.setVisibility(View.GONE);
					return;
				}
				groupId = jsonResultDataBaseBean.getData().getGid();
				if (!TextUtils.isEmpty(groupId)) {
					llIm.setVisibility(View.VISIBLE);
					llIm.setOnClickListener(new View.OnClickListener()
					{
						@Override
						public void onClick(View v)
						{
							// If the conversation exists locally the chat opens at once; otherwise
							// the client logs in again with cached credentials and then retries.
							Conversation conv = JMessageClient.getGroupConversation(Long.parseLong(groupId));
							if (conv != null) {
								Intent intent = new Intent();
								intent.putExtra("conv_title", conv.getTitle());
								intent.putExtra("groupId", Long.parseLong(groupId));
								intent.setClass(context, ChatActivity.class);
								startActivity(intent);
							} else {
								// The dialog appears only if login hasn't answered within 1000 ms;
								// the callback removes the pending runnable first, so a fast login
								// shows no dialog.
								handler.postDelayed(new Runnable()
								{
									@Override
									public void run()
									{
										progressDialog = ProgressDialog.show(context, "", "加载中，请稍后……", true);
									}
								}, 1000);
								JMessageClient.login(SharePreferenceManager.getCachedUsername(), SharePreferenceManager.getCachedPsw(), new BasicCallback()
								{
									@Override
									public void gotResult(int responseCode, String LoginDesc)
									{
										handler.removeCallbacksAndMessages(null);
										if (progressDialog != null) {
											progressDialog.cancel();
										}
										if (responseCode == 0) {
											// After a successful login, a conversation that is
											// still missing opens nothing; a non-zero response
											// code gives an error toast.
											Conversation conv = JMessageClient.getGroupConversation(Long.parseLong(groupId));
											if (conv != null) {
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
							// The analytics event is recorded on every tap, whichever branch ran.
							MobclickAgent.onEvent(context, "pageCurrList_btn_message");
						}

					});
				}
				// Refreshes the badge now that groupId may have changed.
				refreshUnreadCount();
			}

			@Override
			public void onError(Bundle arg0, String s, int i, String s1, String s2, Exception e)
			{
				llIm.setVisibility(View.GONE);
			}

			@Override
			public void onFinished(Bundle arg0, String s, boolean b)
			{

			}
		}, orderNum);
	}
}

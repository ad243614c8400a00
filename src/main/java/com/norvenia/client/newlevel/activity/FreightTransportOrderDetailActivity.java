/*
 * Shows one freight order's details, loaded by the order number passed in the intent, and keeps
 * the screen in step with the order as it moves through its stages. onCreate wires the views, map
 * and listeners, then loadOrderInfo and loadGroupInfo fetch the order and its chat group. Each
 * successful order load calls showOrderDetail, which rebuilds the driver bar, addresses,
 * attributes, action buttons, status labels and map overlay from the orderInfo field. A countdown
 * timer reloads the order about every five seconds while its flag is at most 5000, and
 * pull-to-refresh, payment, cancel and tip callbacks reload it through the same throttled path.
 * The map view, EventBus and chat registrations, timer and handler are released in onDestroy.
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
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.amap.api.maps.AMap;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.norvenia.client.ui.adapter.OrdersListAdapter;
import com.norvenia.client.R;
import com.norvenia.client.eventbusmode.ClearOrderInfo;
import com.norvenia.client.mode.BRPoi;
import com.norvenia.client.mode.ShareInfoData;
import com.norvenia.client.network.RequestController;
import com.norvenia.client.network.RequestParams;
import com.norvenia.client.newlevel.beans.CityAttributeBean;
import com.norvenia.client.newlevel.beans.CommonEventBean;
import com.norvenia.client.newlevel.beans.ImGroupInfoBean;
import com.norvenia.client.newlevel.beans.JsonResultDataBaseBean;
import com.norvenia.client.newlevel.beans.OrderInfoBean;
import com.norvenia.client.newlevel.beans.event.ReloadOrderListEventBean;
import com.norvenia.client.newlevel.dialog.AddTips2Dialog;
import com.norvenia.client.newlevel.dialog.CancelOrderDialog;
import com.norvenia.client.newlevel.network.DataRequester;
import com.norvenia.client.newlevel.network.requester.HttpCallbackListener;
import com.norvenia.client.newlevel.overlay.DrivingRouteOverlay;
import com.norvenia.client.newlevel.utils.AMapUtil;
import com.norvenia.client.newlevel.utils.AndroidUtils;
import com.norvenia.client.newlevel.utils.ConfigEnum;
import com.norvenia.client.newlevel.utils.ConfigUtils;
import com.norvenia.client.newlevel.utils.LocationUtils;
import com.norvenia.client.ui.activity.ComplaintActivity;
import com.norvenia.client.ui.activity.EvaluateOrderActivity;
import com.norvenia.client.ui.activity.InRealTimeFollowActivity;
import com.norvenia.client.ui.activity.MyGalleryUrlActivity;
import com.norvenia.client.ui.activity.OrderCoastDetailActivity;
import com.norvenia.client.ui.activity.OrderStatusActivity;
import com.norvenia.client.ui.dialog.SelectPayWayPayDialog;
import com.norvenia.client.ui.view.RoundedImageView;
import com.norvenia.client.ui.view.ShareForDiacountContentPopwindow;
import com.norvenia.client.utils.CommonUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import jiguang.chat.activity.ChatActivity;
import jiguang.chat.utils.SharePreferenceManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Detail screen for one freight order, started through launch with the order number as a String
 * extra.
 */
public class FreightTransportOrderDetailActivity extends FragmentActivity
{
	@BindView(R.id.textView)
	TextView textView;
	@BindView(R.id.tv_order_id)
	TextView tvOrderId;
	@BindView(R.id.tv_status)
	TextView tvStatus;
	@BindView(R.id.tv_left)
	TextView tvLeft;
	@BindView(R.id.tv_center)
	TextView tvCenter;
	@BindView(R.id.tv_right)
	TextView tvRight;
	@BindView(R.id.iv_right)
	ImageView ivRight;
	@BindView(R.id.map_view)
	TextureMapView mapView;
	@BindView(R.id.tv_unread_red_point1)
	TextView tvUnreadRedPoint1;
	@BindView(R.id.tv_action_function1)
	TextView tvActionFunction1;
	@BindView(R.id.tv_action_function2)
	TextView tvActionFunction2;
	@BindView(R.id.view_line1)
	View viewLine1;
	@BindView(R.id.rl_action_function3)
	RelativeLayout rlActionFunction3;
	@BindView(R.id.ll_button_bar)
	LinearLayout llButtonBar;
	@BindView(R.id.btn_action1)
	Button btnAction1;
	@BindView(R.id.btn_action2)
	Button btnAction2;
	@BindView(R.id.btn_action3)
	Button btnAction3;
	@BindView(R.id.ll_status_bar)
	LinearLayout llStatusBar;
	@BindView(R.id.ll_left)
	LinearLayout llLeft;
	@BindView(R.id.tv_address1_phone)
	TextView tvAddress1Phone;
	@BindView(R.id.tv_address1)
	TextView tvAddress1;
	@BindView(R.id.tv_order_id_lable)
	TextView tvOrderIdLable;
	@BindView(R.id.tv_lable1)
	TextView tvLable1;
	@BindView(R.id.tv_lable2)
	TextView tvLable2;
	@BindView(R.id.ll_address)
	LinearLayout llAddress;
	@BindView(R.id.tv_price)
	TextView tvPrice;
	@BindView(R.id.iv_icon_1)
	ImageView ivIcon1;
	@BindView(R.id.tv_car_type)
	TextView tvCarType;
	@BindView(R.id.tv_time)
	TextView tvTime;
	@BindView(R.id.tv_pay_method)
	TextView tvPayMethod;
	@BindView(R.id.tv_note)
	TextView tvNote;
	@BindView(R.id.iv_left)
	ImageView ivLeft;
	@BindView(R.id.ll_price_details)
	LinearLayout llPriceDetails;
	@BindView(R.id.iv_center)
	ImageView ivCenter;
	@BindView(R.id.ll_order_attribute1)
	LinearLayout llOrderAttribute1;
	@BindView(R.id.view_order_attribute1)
	View viewOrderAttribute1;
	@BindView(R.id.ll_order_attribute2)
	LinearLayout llOrderAttribute2;
	@BindView(R.id.view_order_attribute2)
	View viewOrderAttribute2;
	@BindView(R.id.ll_order_attribute3)
	LinearLayout llOrderAttribute3;
	@BindView(R.id.view_order_attribute3)
	View viewOrderAttribute3;
	@BindView(R.id.ll_order_attribute4)
	LinearLayout llOrderAttribute4;
	@BindView(R.id.view_order_attribute4)
	View viewOrderAttribute4;
	@BindView(R.id.tv_order_attribute1)
	TextView tvOrderAttribute1;
	@BindView(R.id.tv_order_attribute2)
	TextView tvOrderAttribute2;
	@BindView(R.id.tv_order_attribute3)
	TextView tvOrderAttribute3;
	@BindView(R.id.tv_order_attribute4)
	TextView tvOrderAttribute4;
	@BindView(R.id.rl_order_attribute2)
	RelativeLayout rlOrderAttribute2;
	/**
	 * Shown only when a chat login takes over a second; it is created in a delayed post and
	 * cancelled when the login answers.
	 */
	private ProgressDialog progressDialog;

	@BindView(R.id.ll_phone)
	LinearLayout llPhone;
	@BindView(R.id.ll_im)
	LinearLayout llIm;
	@BindView(R.id.iv_im)
	ImageView ivIm;
	@BindView(R.id.iv_phone)
	ImageView ivPhone;
	@BindView(R.id.ll_fav)
	LinearLayout llFav;
	@BindView(R.id.tv_driver_name)
	TextView tvDriverName;
	@BindView(R.id.tv_car_id)
	TextView tvCarId;
	@BindView(R.id.swipe_container)
	SwipeRefreshLayout swipeContainer;
	@BindView(R.id.riv_driver_image)
	RoundedImageView rivDriverImage;
	@BindView(R.id.rl_driver_info_bar)
	LinearLayout rlDriverInfoBar;
	@BindView(R.id.tv_fav)
	TextView tvFav;
	@BindView(R.id.tv_unread_red_point)
	TextView tvUnreadRedPoint;
	@BindView(R.id.iv_fav)
	ImageView ivFav;
	@BindView(R.id.tcl_tags)
	TagContainerLayout tclTags;
	/**
	 * Created at most once per activity, while the order flag is at most 5000; cancelled when a
	 * later load reports a higher flag, and in onDestroy.
	 */
	private CountDownTimer countDownTimer;
	/**
	 * Request codes for the cancel screen and the evaluation screen; onActivityResult hands both
	 * results to the order list helper.
	 */
	private static final int REQUEST_CODE_CANCEL = 1;
	private static final int REQUEST_CODE_EVALUATE = 2;
	/**
	 * Set after the first successful load places the point markers, so later reloads redraw only
	 * the route and the driver marker, not the points.
	 */
	private boolean routeDrawn;
	private Context context;
	private Unbinder unbinder;
	/**
	 * Latest order returned by the server, replaced on every successful load; click listeners read
	 * it when they fire, so they act on the newest data.
	 */
	private OrderInfoBean orderInfo;
	/**
	 * Order number from the intent; several handlers pass it to Integer.parseInt, so it has to
	 * hold a decimal integer.
	 */
	private String orderNum;
	/**
	 * Time the last order request finished, or the first one started; loadOrderInfo drops calls
	 * that come within 5000 ms of it.
	 */
	private Date lastRefreshTime;
	/**
	 * Chat group id for the order; empty until loadGroupInfo succeeds, and parsed as a long
	 * whenever the conversation is looked up.
	 */
	private String groupId;
	private CityAttributeBean.SettingBean.ServiceBean serviceSetting;
	private CityAttributeBean cityAttribute;

	@Override
	public Resources getResources()
	{
		// Every lookup resets the configuration to defaults, which puts the font scale back to 1,
		// so layout text sizes do not follow the system font size setting.
		Resources resources = super.getResources();
		Configuration configuration = new Configuration();
		configuration.setToDefaults();
		resources.updateConfiguration(configuration, resources.getDisplayMetrics());
		return resources;

	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_freight_transport_order_detail);
		EventBus.getDefault().register(this);
		context = this;
		unbinder = ButterKnife.bind(this);
		// Lets the chat SDK deliver MessageEvent to this activity, which drives the unread badge.
		JMessageClient.registerEventReceiver(this);
		orderNum = getIntent().getStringExtra("orderNum");
		if (TextUtils.isEmpty(orderNum))
		{
			// Without an order number nothing can be loaded, so the screen closes.
			finish();
		}
		// Picks the service setting of type 1 from the cached city attributes; if several match,
		// the last one wins, and if none do, serviceSetting stays null.
		cityAttribute = (CityAttributeBean) ConfigUtils.getInstance(context).get(ConfigEnum.CITY_ATTRIBUTE);
		for (CityAttributeBean.SettingBean.ServiceBean s:cityAttribute.getSetting().getService())
		{
			if (s.getType() == 1)
			{
				serviceSetting = s;
			}
		}


		// The map view has to receive the activity lifecycle calls; onResume, onPause and
		// onDestroy forward the rest.
		mapView.onCreate(savedInstanceState);
		aMap = mapView.getMap();
		UiSettings uiSettings = aMap.getUiSettings();
		uiSettings.setZoomControlsEnabled(false);
		// With gestures off the map is a static preview; a tap only serves to open live tracking.
		uiSettings.setAllGesturesEnabled(false);
		aMap.setOnMapClickListener(new AMap.OnMapClickListener()
		{
			@Override
			public void onMapClick(LatLng latLng)
			{
				// the order may not be loaded yet
				if (orderInfo != null && orderInfo.getTimediff() <= 30 * 60 && orderInfo.getDid() > 0)
				{
					// Tracking opens only when a driver is assigned and timediff is at most 1800
					// (30 * 60), the same test showOrderDetail uses before it draws the driver
					// marker.
					InRealTimeFollowActivity.start(FreightTransportOrderDetailActivity.this, Integer
							.parseInt(orderNum), orderInfo.getOrderCity());
				}
			}
		});



		tvCenter.setVisibility(View.VISIBLE);
		ivCenter.setVisibility(View.GONE);
		tvCenter.setText("订单详情");
		tvLeft.setVisibility(View.GONE);
		ivLeft.setVisibility(View.VISIBLE);
		ivLeft.setImageResource(R.drawable.icon_back1);
		tvRight.setVisibility(View.VISIBLE);
		tvRight.setText("投诉");
		ivRight.setVisibility(View.GONE);

		ivLeft.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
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
				intent.putExtra("orderNum", Integer.parseInt(orderNum));
				startActivity(intent);
			}
		});

		// Pull-to-refresh goes through the loadOrderInfo throttle; a pull within 5000 ms of the
		// last finished load just stops the spinner.
		swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
		{
			@Override
			public void onRefresh()
			{
				loadOrderInfo();
			}
		});


		llStatusBar.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent intent = new Intent(context, OrderStatusActivity.class);
				intent.putExtra("orderNum", Integer.parseInt(orderNum));
				startActivity(intent);
			}
		});

		// One info window view is inflated on first use and reused for every marker;
		// fillInfoWindow writes the current infoText into it.
		aMap.setInfoWindowAdapter(new AMap.InfoWindowAdapter()
		{
			@Override
			public View getInfoWindow(Marker marker)
			{
				if (infoWindowView == null)
				{
					infoWindowView = LayoutInflater.from(context).inflate(
							R.layout.amap_info_window1, null);

				}

				fillInfoWindow(marker, infoWindowView);

				return infoWindowView;
			}

			@Override
			public View getInfoContents(Marker marker)
			{
				return null;
			}
		});

		// Returning true consumes the tap, so the map's default marker handling does not run and
		// the info window is shown or hidden only by showOrderDetail.
		aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener()
		{
			@Override
			public boolean onMarkerClick(Marker marker)
			{
				return true;
			}
		});

		// Both requests run in parallel, so the group id may arrive before or after the order;
		// showOrderDetail requests it again when a driver is present.
		loadOrderInfo();
		loadGroupInfo();
	}



	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		if (mapView != null)
		{
			mapView.onDestroy();
		}
		// Drops a pending delayed progress dialog post so it cannot fire after the activity is
		// gone.
		handler.removeCallbacksAndMessages(null);
		// The popup lives in a static field, so clearing it here stops it from keeping this
		// activity reachable after destruction.
		sharePopwindow = null;
		if (unbinder != null)
		{
			unbinder.unbind();
		}

		if (countDownTimer != null)
		{
			countDownTimer.cancel();
		}
		EventBus.getDefault().unregister(this);
		JMessageClient.unRegisterEventReceiver(this);
	}

	/**
	 * One tip dialog instance is reused; the tip click checks whether its dialog is already
	 * showing before showing it again.
	 */
	private AddTips2Dialog addTipsDialog = new AddTips2Dialog();

	@Subscribe
	public void onEventMainThread(CommonEventBean event)
	{
		// Only events of type 8 are handled: the tip amount is read from the event bundle, stored
		// in tip and sent for this order; on success the dialog closes and the order reloads.
		if (event.getType() == 8)
		{
			tip = event.getBundle().getInt("tip");
			DataRequester.getInstance(context).tipDriver(new HttpCallbackListener<JsonResultDataBaseBean<String>>()
			{
				@Override
				public void onSuccess(Bundle extras, String actionTag, JsonResultDataBaseBean<String> response)
				{
					addTipsDialog.dismiss();
					loadOrderInfo();
					Toast.makeText(context, "添加成功，正在为您安排车辆！", Toast.LENGTH_SHORT).show();
				}

				@Override
				public void onError(Bundle extras, String actionTag, int errorCode, String errorMessage, String infoTitle, Exception e)
				{
					Toast.makeText(context, "添加小费失败，请稍后重试！", Toast.LENGTH_SHORT).show();
				}

				@Override
				public void onFinished(Bundle extras, String actionTag, boolean isFromNet)
				{

				}
			}, getIntent().getStringExtra("orderNum"),tip);
		}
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
				loadOrderInfo();
			}
		});
	}

	@Override
	protected void onResume()
	{
		// Unread counts may have changed while another screen, such as the chat, was in front, so
		// they are recomputed here.
		super.onResume();
		mapView.onResume();
		refreshUnreadCount();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		mapView.onPause();
	}

	/**
	 * Sends the inverse of isFav as the driver block state and, only after the server accepts it,
	 * stores isFav as the favourite flag and updates icon and label. Example: favourite is 0, the
	 * click passes true, the request carries 0, and on success favourite becomes 1 and the
	 * favourite icon shows. On error the server message is toasted and the flag stays as it was.
	 */
	private void toggleFavourite(final boolean isFav)
	{
		final OrderInfoBean.DriverInfoBean driverInfo = orderInfo.getDriverInfo();
		DataRequester.getInstance(context).updateDriverBlockState(new HttpCallbackListener<JsonResultDataBaseBean<String>>()
		{
			@Override
			public void onSuccess(Bundle extras, String actionTag, JsonResultDataBaseBean<String> response)
			{
				driverInfo.setFavourite(isFav?1:0);
				if (driverInfo.getFavourite() == 0)
				{
					ivFav.setImageResource(R.drawable.icon_unfav);
					tvFav.setText("收藏司机");
				}
				else
				{
					ivFav.setImageResource(R.drawable.icon_fav);
					tvFav.setText("已收藏");
				}
			}

			@Override
			public void onError(Bundle extras, String actionTag, int errorCode, String errorMessage, String infoTitle, Exception e)
			{
				CommonUtils.showToast(errorMessage);
			}

			@Override
			public void onFinished(Bundle extras, String actionTag, boolean isFromNet)
			{

			}
		}, orderInfo.getDid()+"", !isFav?1:0);
	}

	/**
	 * Fetches the chat group id for this order; a non-empty id shows the chat entry and sets its
	 * click handler, and a failed request hides it. Called from onCreate and again on each order
	 * load with a driver, each time replacing the handler.
	 */
	private void loadGroupInfo()
	{
		DataRequester.getInstance(context).requestImGroupId(new HttpCallbackListener<JsonResultDataBaseBean<ImGroupInfoBean>>()
		{
			@Override
			public void onSuccess(Bundle extras, String actionTag, JsonResultDataBaseBean<ImGroupInfoBean> response)
			{
				groupId = response.getData().getGid();
				if(!TextUtils.isEmpty(groupId))
				{
					llIm.setVisibility(View.VISIBLE);
					llIm.setOnClickListener(new View.OnClickListener()
					{
						@Override
						public void onClick(View v)
						{
							// The conversation exists locally only when the chat SDK is logged in;
							// if it is missing, the handler logs in with the cached credentials
							// and looks it up once more.
							Conversation conversation = JMessageClient.getGroupConversation(Long.parseLong(groupId));
							if(conversation != null)
							{
								Intent intent=new Intent();
								intent.putExtra("conv_title", conversation.getTitle());
								intent.putExtra("groupId", Long.parseLong(groupId));
								intent.setClass(FreightTransportOrderDetailActivity.this, ChatActivity.class);
								startActivity(intent);
							}
							else
							{
								//show a dialog to tell the user what's happening
								handler.postDelayed(new Runnable()
								{
									@Override
									public void run()
									{
										// Because of the 1000 ms delay the dialog appears only for
										// logins slower than a second; gotResult removes the post
										// if the login answers first.
										progressDialog = ProgressDialog.show(context, "", "加载中，请稍后……", true);
									}
								}, 1000);

								JMessageClient.login(SharePreferenceManager.getCachedUsername(), SharePreferenceManager.getCachedPsw(), new BasicCallback()
								{
									@Override
									public void gotResult(int i, String s)
									{
										
										// Clears every pending post on this handler, which here is
										// only the delayed dialog, then closes the dialog if it
										// already appeared.
										handler.removeCallbacksAndMessages(null);
										if(progressDialog != null)
											progressDialog.cancel();
										// Result code 0 is success; after a successful login a
										// conversation that is still missing opens nothing and
										// shows no message.
										if(i == 0)
										{

											Conversation conversation = JMessageClient.getGroupConversation(Long.parseLong(groupId));

											if(conversation != null)
											{
												Intent intent=new Intent();
												intent.putExtra("conv_title", conversation.getTitle());
												intent.putExtra("groupId", Long.parseLong(groupId));
												intent.setClass(FreightTransportOrderDetailActivity.this, ChatActivity.class);
												startActivity(intent);
											}
										}

										else
										{
											Toast.makeText(context, "无法获取聊天会话，请稍后重试！", Toast.LENGTH_SHORT).show();
										}
									}
								});
							}

							// Logged on every chat click, whichever path opens the conversation.
							MobclickAgent.onEvent(context, "pageCurrList_btn_message");
						}
					});
				}

				// Runs for any successful response, so the badge updates as soon as the id is
				// known.
				refreshUnreadCount();
			}

			@Override
			public void onError(Bundle extras, String actionTag, int errorCode, String errorMessage, String infoTitle, Exception e)
			{
				llIm.setVisibility(View.GONE);
			}

			@Override
			public void onFinished(Bundle extras, String actionTag, boolean isFromNet)
			{

			}
		}, orderNum);
	}

	/**
	 * Throttled: the first call only records the time, and later calls within 5000 ms of the last
	 * finished request are dropped and the refresh spinner stopped. Example: a load finishes at
	 * time t, a pull at t+4000 is dropped, a timer tick at t+5200 sends the request.
	 */
	private void loadOrderInfo()
	{
		if (lastRefreshTime == null)
		{
			lastRefreshTime = new Date();
		}
		else
		{
			if(new Date().getTime() - lastRefreshTime.getTime() <= 5000)
			{
				if(swipeContainer !=null)
					swipeContainer.setRefreshing(false);
				return;
			}
		}

		DataRequester.getInstance(context).requestOrderByNum(new HttpCallbackListener<JsonResultDataBaseBean<OrderInfoBean>>()
		{
			@Override
			public void onSuccess(Bundle extras, String actionTag, JsonResultDataBaseBean<OrderInfoBean> response)
			{
				orderInfo = response.getData();
				// A null body counts as a failure: the screen cannot show an order without it, so
				// it closes.
				if (orderInfo == null)
				{
					Toast.makeText(context, "获取订单信息失败，请稍后重试！", Toast.LENGTH_SHORT).show();
					finish();
					return;
				}
				showOrderDetail();

			}

			@Override
			public void onError(Bundle extras, String actionTag, int errorCode, String errorMessage, String infoTitle, Exception e)
			{
				// Any request failure, including a periodic reload, toasts and closes the screen.
				Toast.makeText(context, "获取订单信息失败，请稍后重试！", Toast.LENGTH_SHORT).show();
				finish();
			}

			@Override
			public void onFinished(Bundle extras, String actionTag, boolean isFromNet)
			{
				if(swipeContainer !=null)
					swipeContainer.setRefreshing(false);
				// The throttle window is measured from the moment a request finishes, on success
				// or failure.
				lastRefreshTime = new Date();
			}
		}, orderNum);


	}

	private AMap aMap;
	private Marker driverMarker;
	private View infoWindowView;
	/**
	 * Text for the driver marker's info window, set only by the stages from 3300 upward; it stays
	 * empty before that, which keeps the window hidden.
	 */
	private String infoText;
	/**
	 * Start, end and intermediate points in map coordinates, filled once while routeDrawn is false
	 * and reused for every later route redraw.
	 */
	private LatLonPoint startPoint = null;
	private LatLonPoint endPoint = null;
	private List<LatLonPoint> passbyPoints = new ArrayList<LatLonPoint>();
	/**
	 * Current tip, taken from the order on each load and from a tip event; passed to the tip
	 * dialog as its starting amount.
	 */
	private int tip;

	/**
	 * Rebuilds the screen from orderInfo. It runs on every successful load, so sections set
	 * visibility, text and listeners again on each call; only the point markers are placed once.
	 */
	private void showOrderDetail()
	{
		// Requests answer asynchronously and may arrive after the user has left; touching views
		// then would act on a finishing activity.
		if (isFinishing() || getSupportFragmentManager().isDestroyed())
		{
			return;
		}
		final int orderFlag = orderInfo.getOrderFlag();
		// Flags up to 5000 get a 24-hour countdown ticking each second, whose tick reloads the
		// order whenever the rounded seconds left are a multiple of 5. Higher flags cancel it, so
		// no polling happens then.
		if (orderFlag <= 5000)
		{
			if (countDownTimer == null)
			{
				countDownTimer = new CountDownTimer(24*60*60*1000, 1000)
				{
					@Override
					public void onTick(long millisUntilFinished)
					{
						// Adding 500 before dividing rounds to the nearest second, since ticks do
						// not land exactly on whole seconds. Example: 86394600 ms left gives
						// 86395100 / 1000 = 86395, a multiple of 5, so this tick reloads.
						if (((millisUntilFinished + 500)/1000) % 5 == 0)
						{
							loadOrderInfo();
						}

					}

					@Override
					public void onFinish()
					{
						// After 24 hours the timer stops; one last reload runs if the screen is
						// still alive.
						if (isFinishing() || getSupportFragmentManager().isDestroyed())
						{
							return;
						}

						loadOrderInfo();
					}
				};
				countDownTimer.start();
			}
		}
		else
		{
			if (countDownTimer != null)
				countDownTimer.cancel();
		}

		llStatusBar.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent intent = new Intent(context, OrderStatusActivity.class);
				intent.putExtra("orderNum", Integer.parseInt(orderNum));
				startActivity(intent);
			}
		});

		tip = orderInfo.getTip();


		final OrderInfoBean.DriverInfoBean driverInfo = orderInfo.getDriverInfo();
		// The driver bar needs both the driver object and a positive driver id; otherwise it is
		// hidden.
		if (driverInfo!= null&& orderInfo.getDid() > 0)
		{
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

			if (driverInfo.getFavourite() == 0)
			{
				ivFav.setImageResource(R.drawable.icon_unfav);
				tvFav.setText("收藏司机");
			}
			else
			{
				ivFav.setImageResource(R.drawable.icon_fav);
				tvFav.setText("已收藏");
			}
			llFav.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					toggleFavourite(driverInfo.getFavourite() != 1);
				}
			});

			// Dialing happens only when the status allows contacting the driver and the flag is
			// below 5000; in every other case the phone entry only shows a toast.
			if (orderInfo.getOrderStatus().getIsConnectDriver() == 1)
			{
				ivPhone.setImageResource(R.drawable.icon23);
				llPhone.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						if(orderFlag < 5000)
						{
							AndroidUtils.dialPhone(context, driverInfo.getPhone());
						}
						else
						{
							Toast.makeText(context, "订单已结束，不能联系司机了", Toast.LENGTH_SHORT).show();
						}

					}
				});
			}
			else
			{
				llPhone.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						Toast.makeText(context, "订单已结束，不能联系司机了", Toast.LENGTH_SHORT).show();
					}
				});
				ivPhone.setImageResource(R.drawable.icon26);
			}

			// Tags are cleared first because this runs on every reload.
			tclTags.removeAllTags();
			ArrayList<String> lables = driverInfo.getLables();
			if (lables != null)
			{
				for (String s : lables)
				{
					tclTags.addTag(s);
				}
			}
			ivIcon1.setVisibility(View.GONE);

			// Re-requests the chat group now that a driver is assigned, and updates the badge with
			// whatever id is already known.
			loadGroupInfo();
			refreshUnreadCount();
		}
		else
		{
			rlDriverInfoBar.setVisibility(View.GONE);
		}


		tvTime.setText(orderInfo.getTransTime());
		tvCarType.setText(orderInfo.getCarTypeName());
		// The first point fills the fixed address row, so the list must hold at least one entry;
		// each later point gets its own inflated row, and the container is emptied first so
		// reloads do not stack rows.
		tvAddress1.setText(orderInfo.getPoiList().get(0).getDeliverAddress());
		tvAddress1Phone.setText(orderInfo.getPoiList().get(0).getDeliverPhone());
		llAddress.removeAllViews();

		LayoutInflater inflater = LayoutInflater.from(context);
		for (int i=1; i<orderInfo.getPoiList().size(); i++)
		{
			View view = inflater.inflate(R.layout.freight_order_detail_address_item, null);
			TextView tv1 = (TextView) view.findViewById(R.id.tv_address2);
			TextView tv2 = (TextView) view.findViewById(R.id.tv_address2_phone);
			tv1.setText(orderInfo.getPoiList().get(i).getDeliverAddress());
			tv2.setText(orderInfo.getPoiList().get(i).getDeliverPhone());
			llAddress.addView(view);
		}

		// Shows the amount due, then the amount already paid in brackets.
		tvPrice.setText(orderInfo.getNeedPay() + "元" + " (已付" + orderInfo.getPay() + "元)");

		//设置订单支付方式
		tvPayMethod.setText(orderInfo.getPayInfo().getName());


		tvNote.setText(orderInfo.getRemark());
		tvOrderId.setText(orderInfo.getOrderNum());
		llPriceDetails.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				OrderCoastDetailActivity.start(FreightTransportOrderDetailActivity.this, Integer.parseInt(orderNum));
			}
		});

		// Each attribute row and its divider show only for a positive value from the order.
		if (orderInfo.getCarringType() > 0)
		{
			llOrderAttribute1.setVisibility(View.VISIBLE);
			viewOrderAttribute1.setVisibility(View.VISIBLE);
		}
		else
		{
			llOrderAttribute1.setVisibility(View.GONE);
			viewOrderAttribute1.setVisibility(View.GONE);
		}

		// Receipt type 1 shows its label with no viewer; type 2 shows its label and, when an image
		// URL is present, opens that image in the gallery on tap. Other positive types show the
		// row with its text unchanged.
		if (orderInfo.getReceiptType() > 0)
		{
			rlOrderAttribute2.setVisibility(View.VISIBLE);
			viewOrderAttribute2.setVisibility(View.VISIBLE);
			if (orderInfo.getReceiptType() == 1)
			{
				tvOrderAttribute2.setText("纸质回单");
				llOrderAttribute2.setVisibility(View.GONE);
			}
			else if (orderInfo.getReceiptType() == 2)
			{
				tvOrderAttribute2.setText("电子回单");
				if (!TextUtils.isEmpty(orderInfo.getReceiptImg()))
				{
					llOrderAttribute2.setVisibility(View.VISIBLE);
					llOrderAttribute2.setOnClickListener(new View.OnClickListener()
					{
						@Override
						public void onClick(View v)
						{
							MyGalleryUrlActivity.start(FreightTransportOrderDetailActivity.this, new ArrayList<String>(Arrays.asList(orderInfo.getReceiptImg())));
						}
					});
				}
				else
				{
					llOrderAttribute2.setVisibility(View.GONE);
				}
			}
		}
		else
		{
			viewOrderAttribute2.setVisibility(View.GONE);
			rlOrderAttribute2.setVisibility(View.GONE);
		}

		if (orderInfo.getCollectCharges() > 0)
		{
			viewOrderAttribute3.setVisibility(View.VISIBLE);
			llOrderAttribute3.setVisibility(View.VISIBLE);
		}
		else
		{
			viewOrderAttribute3.setVisibility(View.GONE);
			llOrderAttribute3.setVisibility(View.GONE);
		}

		if (orderInfo.getIsBack() > 0)
		{
			viewOrderAttribute4.setVisibility(View.VISIBLE);
			llOrderAttribute4.setVisibility(View.VISIBLE);
		}
		else
		{
			viewOrderAttribute4.setVisibility(View.GONE);
			llOrderAttribute4.setVisibility(View.GONE);
		}

		OrderInfoBean.OrderStatusBean status = orderInfo.getOrderStatus();
		// The bar shows when any of the five status flags is non-zero; inside it each button
		// follows its own flag.
		if(status != null &&
				(status.getIsCancelable() != 0 || status.getIsNeedComment() != 0 || status.getIsNeedPay() != 0
				|| status.getIsConnectDriver() != 0 || status.getIsTraceDriver() != 0))
		{
			llButtonBar.setVisibility(View.VISIBLE);
			if(status.getIsCancelable() == 1)
			{
				btnAction1.setVisibility(View.VISIBLE);
				btnAction1.setText("取消订单");
				btnAction1.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View view)
					{
							// The cancel dialog appears only when the server returns non-empty
							// tips; an empty answer or a failed request leaves the screen
							// unchanged.
							DataRequester.getInstance(context).requestOrderCancelWords(new HttpCallbackListener<JsonResultDataBaseBean<HashMap<String, String>>>()
							{
								@Override
								public void onSuccess(Bundle extras, String actionTag, final JsonResultDataBaseBean<HashMap<String, String>> response)
								{

									final HashMap<String, String> res = response.getData();
									if(!TextUtils.isEmpty(res.get("tips")))
									{
										cancelOrderDialog.setMessage(res.get("tips"));

										cancelOrderDialog.setOnAction(new CancelOrderDialog.OnAction()
										{
											@Override
											public void onAction(int action)
											{
												if (action == CancelOrderDialog.ACTION_CONFIRM_CANCEL)
												{
													int orderFlag = orderInfo.getOrderFlag();
													// Only these flags are cancelled in place through
													// the endpoint. Any other cancelable flag goes to
													// the cancel screen, whose result returns under
													// REQUEST_CODE_CANCEL.
													if(orderFlag == 1500 || orderFlag == 2000 || orderFlag == 2100  || orderFlag == 2200 || orderFlag == 2300 || orderFlag == 2600)
													{
														RequestParams params = new RequestParams();
														params.put("orderNum", orderInfo.getOrderNum() + "");
														RequestController.getInstance().requestCancelOrder((Activity) context, new RequestController.OnResponse()
														{
															@Override
															public void onErrorResponse(int code, String responeString)
															{
																Toast.makeText(context, "取消失败，请稍后重试！", Toast.LENGTH_SHORT).show();
															}

															@Override
															public void onSuccessRespose(String responeString)
															{
																// After an in-place cancel the order list is told to
																// clear and reload, and this screen reloads the
																// order.
																EventBus.getDefault().post(new ClearOrderInfo());
																EventBus.getDefault().post(new ReloadOrderListEventBean(0));
																loadOrderInfo();
															}
														}, params, "OrderListAdapter");
													}
													else
													{
														NewCancelOrderActivity.start((Activity) context, orderInfo, REQUEST_CODE_CANCEL);
													}
												}
											}
										});
										cancelOrderDialog.show(((Activity)context).getFragmentManager(), "CancelOrderDialog");
									}

								}

								@Override
								public void onError(Bundle extras, String actionTag, int errorCode, String errorMessage, String infoTitle, Exception e)
								{

								}

								@Override
								public void onFinished(Bundle extras, String actionTag, boolean isFromNet)
								{


								}
							}, orderInfo.getOrderNum());
					}
				});
			}
			else
			{
				btnAction1.setVisibility(View.GONE);
			}

			if (status.getIsConnectDriver() == 1)
			{
				btnAction2.setVisibility(View.VISIBLE);
				btnAction2.setText("联系司机");
				btnAction2.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View view)
					{
						AndroidUtils.dialPhone(context, driverInfo.getPhone());
					}
				});
			}
			else
			{
				btnAction2.setVisibility(View.GONE);
			}

			// Payment takes precedence over tracking, and tracking over evaluation, since all
			// three share the third button.
			if (status.getIsNeedPay() == 1)
			{
				btnAction3.setVisibility(View.VISIBLE);
				btnAction3.setText("立即支付");
				btnAction3.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						SelectPayWayPayDialog.showPayWayDialog(FreightTransportOrderDetailActivity.this, getWindow().getDecorView(), orderInfo.getOrderNum(), new IPayMethodCallBack() {
							@Override
							public void callback(int code, String msg) {
								// The callback message is always shown; code 1 reloads the order
								// and code 2 adds a network error message.
								CommonUtils.showToast(msg);
								if(code == 1) {
									loadOrderInfo();
								}else if(code == 2){
									CommonUtils.showToast("网络错误,请重试");
								}
							}
						});
					}
				});
			}
			else
			{
				if (status.getIsTraceDriver() == 1)
				{
					btnAction3.setVisibility(View.VISIBLE);
					btnAction3.setText("实时追踪");
					btnAction3.setOnClickListener(new View.OnClickListener()
					{
						@Override
						public void onClick(View view)
						{
							InRealTimeFollowActivity.start(FreightTransportOrderDetailActivity.this, Integer
									.parseInt(orderInfo.getOrderNum()), orderInfo.getOrderCity());
						}
					});
				}
				else if(status.getIsNeedComment() == 1)
				{
					btnAction3.setVisibility(View.VISIBLE);
					btnAction3.setText("立即评价");
					btnAction3.setOnClickListener(new View.OnClickListener()
					{
						@Override
						public void onClick(View view)
						{
							Intent intent = new Intent(context, EvaluateOrderActivity.class);
							intent.putExtra("orderNum", Integer.parseInt(orderInfo.getOrderNum()));
							// Started for a result so onActivityResult can reload the order after
							// the evaluation.
							startActivityForResult(intent, REQUEST_CODE_EVALUATE);
						}
					});
				}
				else
				{
					btnAction3.setVisibility(View.GONE);
				}
			}




		}
		else
		{
			llButtonBar.setVisibility(View.GONE);
		}





		// Point markers are placed only on the first load: index 0 gets the start icon, the last
		// index the end icon and each middle index a drawable looked up by name. Example: with
		// four points, index 2 uses icon_map_marker_passby2. With a single point only the start
		// marker is placed and endPoint stays null.
		if (!routeDrawn)
		{
			for (int i = 0; i<orderInfo.getPoiList().size(); i++)
			{
				BRPoi poi = orderInfo.getPoiList().get(i);
				LatLng latlng = LocationUtils.convertBdToOriginalGcj02(poi.getDeliverLat(), poi.getDeliverLng());
				final LatLng newLatLng = new LatLng(latlng.latitude, latlng.longitude);
				if (i == 0)
				{
					addMarker(R.drawable.icon_map_marker1, newLatLng);
					startPoint = AMapUtil.toLatLonPoint(newLatLng);
				}
				else if (i == orderInfo.getPoiList().size()-1)
				{
					addMarker(R.drawable.icon_map_marker2, newLatLng);
					endPoint = AMapUtil.toLatLonPoint(newLatLng);
				}
				else
				{
					String drawableStr = "icon_map_marker_passby"+i;
					int id = getResources().getIdentifier(drawableStr, "drawable",
							getPackageName());
					addMarker(id, newLatLng);
					passbyPoints.add(AMapUtil.toLatLonPoint(newLatLng));

				}
				routeDrawn = true;
			}
			// This first route runs through the passby points only; a driver location, when known,
			// is added later as an extra waypoint.
			drawRoute(startPoint, endPoint, passbyPoints);
		}


		tvActionFunction2.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				AndroidUtils.dialPhone(context, "400-000-0000");
			}
		});

		//待支付
		if ( orderFlag <= 1500)
		{
			// The stage blocks test overlapping thresholds, so every block whose threshold is
			// reached runs in order and the last one decides the labels. Example: flag 4200 runs
			// the 2000, 3000, 3300, 4000 and 4150 blocks and ends with the 4150 texts; flag 1800
			// runs none of them and keeps earlier texts; flag 6000 runs every block from 2000 up.
			tvStatus.setText("待支付");
			viewLine1.setVisibility(View.GONE);
			rlActionFunction3.setVisibility(View.GONE);
			tvActionFunction1.setText("加调度费");
			tvActionFunction1.setTextColor(Color.parseColor("#cccccc"));
			tvActionFunction1.setEnabled(false);
		}

		//正在分配车辆
		if (orderFlag >= 2000)
		{
			tvStatus.setText("正在分配车辆");
			viewLine1.setVisibility(View.GONE);
			rlActionFunction3.setVisibility(View.GONE);
			tvActionFunction1.setText("加调度费");
			tvActionFunction1.setTextColor(Color.parseColor("#666666"));
			tvActionFunction1.setEnabled(true);
			tvActionFunction1.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					// The tip dialog opens only if it is not already showing, starting from the
					// current tip.
					if(!(addTipsDialog.getDialog()!=null && addTipsDialog.getDialog().isShowing()))
					{
						addTipsDialog.setTipAmount(tip);
						addTipsDialog.show(getFragmentManager(), "AddTips2Dialog");
					}
				}
			});
		}

		//待服务
		if (orderFlag >= 3000)
		{
			tvStatus.setText("待服务");
			viewLine1.setVisibility(View.GONE);
			rlActionFunction3.setVisibility(View.GONE);
			tvActionFunction1.setTextColor(Color.parseColor("#cccccc"));
			tvActionFunction1.setText("补差价");
			tvActionFunction1.setEnabled(false);

			// The driver is drawn under the same condition as the map tap, a driver assigned and
			// timediff at most 1800; the old marker is removed first so a reload leaves just one.
			if(orderInfo.getTimediff() <= 30 * 60 && orderInfo.getDid() > 0)
			{
				if(driverMarker != null)
					driverMarker.remove();

				double[] location = orderInfo.getDriverInfo().getLocation();
				// The location array holds longitude at index 0 and latitude at index 1; the point
				// goes through LocationUtils before use.
				final LatLng driverPoint = new LatLng(location[1], location[0]);
				driverMarker = addMarker(R.drawable.icon_map_marker3, LocationUtils.convertBdToOriginalGcj02(driverPoint.latitude, driverPoint.longitude));


				ArrayList<LatLonPoint> points = new ArrayList<LatLonPoint>();
				points.addAll(passbyPoints);
				LatLng route1LatLng = LocationUtils.convertBdToOriginalGcj02(driverPoint.latitude, driverPoint.longitude);
				// The route is redrawn with the driver's point appended after the passby points as
				// an extra waypoint.
				points.add(AMapUtil.toLatLonPoint(route1LatLng));


				drawRoute(startPoint, endPoint, points);

			}

		}

		//司机出发
		if (orderFlag >= 3300)
		{

			viewLine1.setVisibility(View.GONE);
			rlActionFunction3.setVisibility(View.GONE);
			tvStatus.setText("司机出发");
			tvActionFunction1.setText("补差价");
			tvActionFunction1.setTextColor(Color.parseColor("#cccccc"));
			tvActionFunction1.setEnabled(false);
			infoText = "正在前往发货地";
		}
		//到达发货地
		if (orderFlag >= 4000)
		{
			viewLine1.setVisibility(View.GONE);
			rlActionFunction3.setVisibility(View.GONE);
			tvStatus.setText("到达发货地");
			tvActionFunction1.setText("补差价");
			tvActionFunction1.setTextColor(Color.parseColor("#cccccc"));
			tvActionFunction1.setEnabled(false);
			infoText = "已到发货地";
		}

		//发货地出发
		if (orderFlag >= 4150)
		{
			tvStatus.setText("发货地出发");
			tvActionFunction1.setText("补差价");
			tvActionFunction1.setTextColor(Color.parseColor("#cccccc"));
			tvActionFunction1.setEnabled(false);

			// From 4150 up, the share entry appears only when the order carries a share with a
			// positive count; tapping it opens the share popup with the order's title, description
			// and URL. Each later stage repeats the same check.
			if (orderInfo.getShare() != null && orderInfo.getShare().getCount() > 0)
			{
				viewLine1.setVisibility(View.VISIBLE);
				rlActionFunction3.setClickable(true);
				rlActionFunction3.setVisibility(View.VISIBLE);
				rlActionFunction3.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View view)
					{
						ShareInfoData data = new ShareInfoData();
						data.setShare_content(orderInfo.getShare().getDesc());
						data.setShare_title(orderInfo.getShare().getTitle());
						data.setShare_url(orderInfo.getShare().getUrl());
						showSharePopup(FreightTransportOrderDetailActivity.this, data);
					}
				});
			}
			else
			{
				viewLine1.setVisibility(View.GONE);
				rlActionFunction3.setVisibility(View.GONE);
			}

			infoText = "正在前往收货地";
		}

		//已到收货地
		if (orderFlag >= 4600)
		{
			tvStatus.setText("到达收货地");
			tvActionFunction1.setText("补差价");
			tvActionFunction1.setTextColor(Color.parseColor("#cccccc"));
			tvActionFunction1.setEnabled(false);
			if (orderInfo.getShare() != null && orderInfo.getShare().getCount() > 0)
			{
				viewLine1.setVisibility(View.VISIBLE);
				rlActionFunction3.setClickable(true);
				rlActionFunction3.setVisibility(View.VISIBLE);
				rlActionFunction3.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View view)
					{
						ShareInfoData data = new ShareInfoData();
						data.setShare_content(orderInfo.getShare().getDesc());
						data.setShare_title(orderInfo.getShare().getTitle());
						data.setShare_url(orderInfo.getShare().getUrl());
						showSharePopup(FreightTransportOrderDetailActivity.this, data);
					}
				});
			}
			else
			{
				viewLine1.setVisibility(View.GONE);
				rlActionFunction3.setVisibility(View.GONE);
			}
			infoText = "已到收货地";
		}

		//收货地出发
		if (orderFlag >= 4800)
		{
			tvStatus.setText("收货地出发");
			tvActionFunction1.setText("补差价");
			tvActionFunction1.setTextColor(Color.parseColor("#cccccc"));
			tvActionFunction1.setEnabled(false);
			if (orderInfo.getShare() != null && orderInfo.getShare().getCount() > 0)
			{
				viewLine1.setVisibility(View.VISIBLE);
				rlActionFunction3.setClickable(true);
				rlActionFunction3.setVisibility(View.VISIBLE);
				rlActionFunction3.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View view)
					{
						ShareInfoData data = new ShareInfoData();
						data.setShare_content(orderInfo.getShare().getDesc());
						data.setShare_title(orderInfo.getShare().getTitle());
						data.setShare_url(orderInfo.getShare().getUrl());
						showSharePopup(FreightTransportOrderDetailActivity.this, data);
					}
				});
			}
			else
			{
				viewLine1.setVisibility(View.GONE);
				rlActionFunction3.setVisibility(View.GONE);
			}
			infoText = "前往下一地址";
		}

		//服务结束
		if (orderFlag >= 5000)
		{
			tvStatus.setText("服务结束");
			// At flag 5000 or above the driver marker is removed and the route drawn again from
			// the stored points, without the driver waypoint.
			if(driverMarker != null)
			{
				driverMarker.remove();
				drawRoute(startPoint, endPoint, passbyPoints);
			}
			tvActionFunction1.setText("补差价");
			// The CompensationPriceActivity entry stays active unless getIsColsed returns 1.
			if (orderInfo.getIsColsed() != 1)
			{
				tvActionFunction1.setTextColor(Color.parseColor("#666666"));
				tvActionFunction1.setEnabled(true);
				tvActionFunction1.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View view)
					{
						CompensationPriceActivity.launch(context,orderInfo);
					}
				});
			}
			else
			{
				tvActionFunction1.setTextColor(Color.parseColor("#cccccc"));
				tvActionFunction1.setEnabled(false);
			}
			if (orderInfo.getShare() !=null && orderInfo.getShare().getCount() > 0)
			{
				viewLine1.setVisibility(View.VISIBLE);
				rlActionFunction3.setClickable(true);
				rlActionFunction3.setVisibility(View.VISIBLE);
				rlActionFunction3.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View view)
					{
						ShareInfoData data = new ShareInfoData();
						data.setShare_content(orderInfo.getShare().getDesc());
						data.setShare_title(orderInfo.getShare().getTitle());
						data.setShare_url(orderInfo.getShare().getUrl());
						showSharePopup(FreightTransportOrderDetailActivity.this, data);
					}
				});
			}
			else
			{
				viewLine1.setVisibility(View.GONE);
				rlActionFunction3.setVisibility(View.GONE);
			}

		}

		//已取消
		if (orderFlag > 5000)
		{
			tvStatus.setText("已取消");
			viewLine1.setVisibility(View.GONE);
			rlActionFunction3.setVisibility(View.GONE);
			tvActionFunction1.setText("加调度费");
			tvActionFunction1.setTextColor(Color.parseColor("#cccccc"));
			tvActionFunction1.setEnabled(false);
		}
		// The info window shows only while the marker is visible and a stage has set infoText.
		if(driverMarker != null)
		{
			if(driverMarker.isVisible() && !TextUtils.isEmpty(infoText))
				driverMarker.showInfoWindow();
			else
				driverMarker.hideInfoWindow();
		}


	}

	/**
	 * Shows the unread count of the order's group conversation on the badge, hiding it at zero;
	 * with no group id or no local conversation it does nothing and the badge keeps its state.
	 */
	private void refreshUnreadCount()
	{
		if(!TextUtils.isEmpty(groupId))
		{
			final Conversation conversation = JMessageClient.getGroupConversation(Long.parseLong(groupId));

			if(conversation == null)
				return;

			int unreadCount = conversation.getUnReadMsgCnt();
			if(unreadCount > 0)
			{
				tvUnreadRedPoint1.setVisibility(View.VISIBLE);
				tvUnreadRedPoint1.setText(unreadCount+"");
			}
			else
			{
				tvUnreadRedPoint1.setVisibility(View.GONE);
			}
		}
	}


	/**
	 * Used only for the delayed progress dialog; onDestroy and the login callback clear all its
	 * posts.
	 */
	Handler handler = new Handler();
	/**
	 * One cancel dialog instance is reused; each cancel click sets a new message and action before
	 * showing it.
	 */
	private CancelOrderDialog cancelOrderDialog = new CancelOrderDialog();

	@Subscribe
	public void onEventMainThread(MessageEvent event)
	{
		// Each incoming chat message recomputes the badge.
		refreshUnreadCount();
	}

	public static void launch(Context context, String orderNum)
	{
		Intent intent = new Intent();
		intent.setClass(context, FreightTransportOrderDetailActivity.class);
		// NEW_TASK lets callers start the screen from a non-activity context; the order number
		// travels as a String extra.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("orderNum", orderNum);
		context.startActivity(intent);
	}

	/**
	 * Renders the marker layout with the given drawable into a bitmap icon and adds a fixed,
	 * non-draggable marker at the point; the marker is returned so the driver marker can be
	 * removed later.
	 */
	private Marker addMarker(int resId, LatLng latLng)
	{
		View view = View.inflate(FreightTransportOrderDetailActivity.this, R.layout.view_location_maker, null);
		ImageView markerImage = (ImageView) view.findViewById(R.id.iv_marker);
		markerImage.setImageResource(resId);
		BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(view);

		MarkerOptions markerOption = new MarkerOptions();
		// 标记的标题
		markerOption.title("Marker");
		markerOption.position(latLng);
		markerOption.draggable(false);
		// 标记的图标
		markerOption.icon(bitmap);
		markerOption.setFlat(false);
		return aMap.addMarker(markerOption);
	}

	/**
	 * Static, so it is held across activity instances until onDestroy clears it; each share tap
	 * replaces it with a new popup.
	 */
	private static ShareForDiacountContentPopwindow sharePopwindow;

	private void showSharePopup(final Activity context, final ShareInfoData data)
	{
		if (data != null)
		{
			//--创建分享对话框
			View parentView = ((ViewGroup) (context.findViewById(android.R.id.content))).getChildAt(0);
			// Anchored to the first child of the content view and centered; null data shows
			// nothing.
			sharePopwindow = new ShareForDiacountContentPopwindow(context, data);
			sharePopwindow.showAtLocation(parentView, Gravity.CENTER, 0, 0);
		}
	}

	private DrivingRouteOverlay routeOverlay;

	private void drawRoute(LatLonPoint p1, LatLonPoint p2, List<LatLonPoint> passbyPoints)
	{
		// Each call builds a new overlay object; the previous one is kept in routeOverlay and
		// removed first.
		if (routeOverlay != null)
		{
			routeOverlay.removeFromMap();
		}
		DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(context, aMap, null, p1, p2, passbyPoints);
		// Node icons are hidden and the line is drawn in a single colour.
		drivingRouteOverlay.setNodeIconVisibility(false);
		drivingRouteOverlay.setIsColorfulline(false);
		drivingRouteOverlay.removeFromMap();
		drivingRouteOverlay.addToMap();
		routeOverlay = drivingRouteOverlay;
	}

	private void fillInfoWindow(final Marker marker, View view)
	{

		TextView tvInfo = (TextView) view.findViewById(R.id.tv_info);
		// When infoText is empty the reused view keeps its previous text; showOrderDetail hides
		// the window in that case.
		if(!TextUtils.isEmpty(infoText))
			tvInfo.setText(infoText);
	}
}

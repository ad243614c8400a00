/*
 * Shows a waiting screen after an order is placed, while a driver is being assigned. A one-second
 * handler tick updates the elapsed time and status text, offers the tip dialog and polls the order
 * every five seconds, leaving for the order detail screen once the order reports a positive did.
 * In parallel, a nearby restaurant search, padded with random points, feeds a second handler
 * message that drops one animated marker per second on a locked map. Tip, cancel and recall
 * actions come back as EventBus events, and each restart path resets the start time, clears the
 * map and reruns the search. startTime, markerIndex and poiItems are shared between the handler,
 * the event callbacks and the search callback, all on the main thread.
 */
package com.norvenia.client.newlevel.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import client.bluerhino.cn.lib_image.imageutil.ImageLoad;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.norvenia.client.R;
import com.norvenia.client.mode.BRPoi;
import com.norvenia.client.newlevel.beans.CityAttributeBean;
import com.norvenia.client.newlevel.beans.CommonEventBean;
import com.norvenia.client.newlevel.beans.JsonResultDataBaseBean;
import com.norvenia.client.newlevel.beans.OrderInfoBean;
import com.norvenia.client.newlevel.dialog.AddTips2Dialog;
import com.norvenia.client.newlevel.dialog.CancelOrder2Dialog;
import com.norvenia.client.newlevel.network.DataRequester;
import com.norvenia.client.newlevel.network.requester.HttpCallbackListener;
import com.norvenia.client.newlevel.utils.AMapUtil;
import com.norvenia.client.newlevel.utils.ConfigEnum;
import com.norvenia.client.newlevel.utils.ConfigUtils;
import com.bluerhino.client.ui.map.DateTimeUtils;
import com.norvenia.client.ui.dialog.DialogLeaveDispatchDriver;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 分配司机
 */
public class DistributiveDriverActivity extends Activity {

    @BindView(R.id.cv_banner)
    CardView cvBanner;
    @BindView(R.id.iv_banner)
    ImageView ivBanner;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_status_describe)
    TextView tvStatusDescribe;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_cancel_order)
    LinearLayout llCancelOrder;
    @BindView(R.id.ll_add_tips)
    LinearLayout llAddTips;
    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.iv_location_icon)
    ImageView ivLocationIcon;
    @BindView(R.id.iv_ticket)
    ImageView ivTicket;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.iv_center)
    ImageView ivCenter;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;

    /**
     * Handler message codes: MSG_TIMER drives the per-second clock and polling, MSG_DRAW_MARKER
     * drives the one-per-second marker drawing.
     */
    private static final int MSG_TIMER = 1001;
    private static final int MSG_DRAW_MARKER = 1006;

    private Context context;
    /**
     * Position in poiItems of the next marker to draw; reset to 0 whenever a marker run ends or
     * restarts.
     */
    private int markerIndex = 0;
    private LatLng deliverLatLng;
    /**
     * Search results padded to 20 entries; null until the first search returns.
     */
    private List<PoiItem> poiItems;
    private AMap aMap;
    private BRPoi startLocation;
    private String city;
    private Handler handler;
    /**
     * Reference point for the elapsed-time display; null until the first timer tick, and reset to
     * now on each restart so the clock starts again from zero.
     */
    private Date startTime;
    /**
     * Current tip amount, first from the launch intent and then from tip events; it prefills the
     * tip dialog.
     */
    private int tip;

    private AddTips2Dialog addTipsDialog = new AddTips2Dialog();
    private CancelOrder2Dialog cancelOrderDialog = new CancelOrder2Dialog();
    private CityAttributeBean cityAttribute;

    @Override
    public Resources getResources() {//还原字体大小
        // Resets the configuration to defaults on every call, so the system font scale setting is
        // not applied to this screen's text.
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_distributive_driver);
        // Views must be bound before any of the field accesses below.
        ButterKnife.bind(this);
        // Registration here is paired with unregister in onDestroy; without it no tip, cancel or
        // recall events reach this screen.
        EventBus.getDefault().register(this);
        context = this;
        // The city attribute is read without a null check, so it must already be stored in config
        // before this screen opens.
        cityAttribute = (CityAttributeBean) ConfigUtils.getInstance(context).get(ConfigEnum.CITY_ATTRIBUTE);
        tip = getIntent().getIntExtra("tip", 0);
        tvCenter.setVisibility(View.VISIBLE);
        ivCenter.setVisibility(View.GONE);
        tvCenter.setText("分配司机");
        tvLeft.setVisibility(View.GONE);
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setImageResource(R.drawable.icon_back1);
        tvRight.setVisibility(View.GONE);
        ivRight.setVisibility(View.GONE);
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back does not leave at once; finish() runs only when the user confirms in the
                // leave dialog.
                DialogLeaveDispatchDriver leaveDialog = new DialogLeaveDispatchDriver(context);
                leaveDialog.setListener(new DialogLeaveDispatchDriver.OnConfirmLeave() {
                    @Override
                    public void onConfirm() {
                        finish();
                    }
                });
                leaveDialog.show();
            }
        });
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_TIMER:
                        // The first tick sets the start, so elapsed time is measured from roughly
                        // one second after the screen opens.
                        if (startTime == null)
                            startTime = new Date();
                        Date nowTime = new Date();
                        // nowTime is reused to hold the elapsed milliseconds rather than a
                        // wall-clock time.
                        nowTime.setTime(nowTime.getTime() - startTime.getTime());
                        String showTime = DateTimeUtils.formatTime(nowTime);
                        tvTime.setText(showTime);
                        if (nowTime.getTime() > 20000) {
                            ivTicket.setVisibility(View.VISIBLE);
                            // The tip dialog pops up by itself only in the one-second window
                            // between 40 and 41 seconds, so it is offered once per run; after a
                            // restart resets startTime it can appear again.
                            if (nowTime.getTime() > 40000 && nowTime.getTime() < 41000 && (addTipsDialog.getDialog() == null || !addTipsDialog.getDialog().isShowing())) {
                                addTipsDialog.setTipAmount(tip);
                                addTipsDialog.show(getFragmentManager(), AddTips2Dialog.class.getSimpleName());
                            }
                        }
                        // With pushCollectedDrivers, the text goes through three stages: collected
                        // drivers under 10 s, nearby drivers from 10 to 30 s, priority arrangement
                        // from 30 s; otherwise only the last two stages are used, switching at 30
                        // s.
                        if (getIntent().getBooleanExtra("pushCollectedDrivers", false)) {//三阶
                            if (nowTime.getTime() < 10000) {
                                tvStatusDescribe.setText("正在通知您的收藏司机");
                            } else if (nowTime.getTime() >= 30000) {
                                tvStatusDescribe.setText("正在为您优先安排司机");
                            } else if (nowTime.getTime() >= 10000) {
                                tvStatusDescribe.setText("正在通知附近的司机");
                            }
                        } else {
                            //二阶
                            if (nowTime.getTime() < 30000) {
                                tvStatusDescribe.setText("正在通知附近的司机");
                            } else if (nowTime.getTime() >= 30000) {
                                tvStatusDescribe.setText("正在为您优先安排司机");
                            }
                        }
                        // Polls the order when the whole elapsed second is a multiple of five,
                        // e.g. 10,200 ms gives 10 and 10 % 5 == 0, while 11,050 ms gives 11 and
                        // does not poll.
                        if ((nowTime.getTime() / 1000) % 5 == 0) {
                            DataRequester.getInstance(context).requestOrderByNum(new HttpCallbackListener<JsonResultDataBaseBean<OrderInfoBean>>() {
                                @Override
                                public void onSuccess(Bundle dataCarry, String requestUrl, JsonResultDataBaseBean<OrderInfoBean> data) {
                                    // A positive did stops both message chains first, so no tick
                                    // or marker fires after the detail screen opens.
                                    if (data.getData() != null && data.getData().getDid() > 0) {
                                        //跳转订单详情
                                        handler.removeCallbacksAndMessages(null);
                                        FreightTransportOrderDetailActivity.launch(DistributiveDriverActivity.this.context, getIntent().getStringExtra("orderNum"));
                                        finish();
                                    }
                                }

                                @Override
                                public void onError(Bundle dataCarry, String requestUrl, int netCode, String emsg, String ecode, Exception exception) {

                                }

                                @Override
                                public void onFinished(Bundle dataCarry, String requestUrl, boolean isSuccess) {

                                }
                            }, getIntent().getStringExtra("orderNum"));
                        }
                        // Each tick schedules the next, forming a chain that only removeMessages
                        // or removeCallbacksAndMessages breaks.
                        handler.sendEmptyMessageDelayed(MSG_TIMER, 1000);
                        break;
                    case MSG_DRAW_MARKER:
                        drawNextMarker();
                        break;
                }
            }
        };

        // The banner card is shown only when the city config has an ad image address; the bitmap
        // is set when the image loader calls back.
        if (!TextUtils.isEmpty(cityAttribute.getDeployAd())) {
            cvBanner.setVisibility(View.VISIBLE);
            ImageLoad.loadImage(context, cityAttribute.getDeployAd(), new ImageLoad.OnDownLoadBitmap() {
                @Override
                public void onDownLoadBitmap(final Bitmap bitmap) {
                    ivBanner.setImageBitmap(bitmap);
                }
            });
        } else {
            cvBanner.setVisibility(View.GONE);
        }
        // startLocation is required; without it the next line throws.
        startLocation = getIntent().getParcelableExtra("startLocation");
        deliverLatLng = new LatLng(startLocation.getDeliverLat(), startLocation.getDeliverLng());
        city = cityAttribute.getSetting().getCity();
        // The map view's lifecycle calls must start here before getMap() returns a usable map.
        mapView.onCreate(bundle);
        aMap = mapView.getMap();
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        // Gestures and zoom buttons are turned off, so the camera only moves through
        // moveCameraToStart.
        uiSettings.setAllGesturesEnabled(false);
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                // Camera movement waits for the map to finish loading.
                moveCameraToStart();
            }
        });
        searchPoi(new LatLng(startLocation.getDeliverLat(), startLocation.getDeliverLng()));
        // Starts the one-second timer chain; the marker chain is started separately by the search
        // callback.
        handler.sendEmptyMessageDelayed(MSG_TIMER, 1000);
        llAddTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addTipsDialog.setTipAmount(tip);
                addTipsDialog.show(getFragmentManager(), AddTips2Dialog.class.getSimpleName());
            }
        });
        llCancelOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cancel dialog is expected to post the type 6 event that performs the actual
                // cancel request.
                cancelOrderDialog.show(getFragmentManager(), "CancelOrderDialog");
            }
        });
    }

    @Override
    public void onDestroy() {
        if (null != mapView)
            mapView.onDestroy();
        // Must be undone here so the event bus no longer holds this finished activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEventMainThread(CommonEventBean event) {
        // Type 5 restarts locally, with no server request: clock back to zero, markers removed,
        // pending marker message dropped, index reset and a fresh search that starts a new marker
        // chain.
        if (event.getType() == 5) {//重新开始计时并重新显示司机
            startTime = new Date();
            aMap.clear();
            // Removing the pending marker message before searching again keeps two marker chains
            // from running at the same time.
            handler.removeMessages(MSG_DRAW_MARKER);
            markerIndex = 0;
            searchPoi(new LatLng(startLocation.getDeliverLat(), startLocation.getDeliverLng()));
        }
        if (event.getType() == 6) {//取消订单
            DataRequester.getInstance(context).cancelOrder(new HttpCallbackListener<JsonResultDataBaseBean<String>>() {
                @Override
                public void onSuccess(Bundle dataCarry, String requestUrl, JsonResultDataBaseBean<String> data) {
                    // All handler messages are dropped before finishing so no tick or poll runs on
                    // the closed screen.
                    handler.removeCallbacksAndMessages(null);
                    Toast.makeText(context, "取消订单成功！", Toast.LENGTH_SHORT).show();
                    finish();
                }

                @Override
                public void onError(Bundle dataCarry, String requestUrl, int netCode, String emsg, String ecode, Exception exception) {
                    Toast.makeText(context, "取消订单失败，请稍后重试！", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onFinished(Bundle dataCarry, String requestUrl, boolean isSuccess) {

                }
            }, getIntent().getStringExtra("orderNum"));
        }
        if (event.getType() == 7) {//重新叫车
            DataRequester.getInstance(context).recallDriver(new HttpCallbackListener<JsonResultDataBaseBean<String>>() {
                @Override
                public void onSuccess(Bundle dataCarry, String requestUrl, JsonResultDataBaseBean<String> data) {
                    // The recall only restarts the clock and markers after the server accepts it;
                    // on failure the current run continues unchanged.
                    startTime = new Date();
                    aMap.clear();
                    handler.removeMessages(MSG_DRAW_MARKER);
                    markerIndex = 0;
                    searchPoi(new LatLng(startLocation.getDeliverLat(), startLocation.getDeliverLng()));
                }

                @Override
                public void onError(Bundle dataCarry, String requestUrl, int netCode, String emsg, String ecode, Exception exception) {
                    Toast.makeText(context, "重新叫车失败，请稍后重试！", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onFinished(Bundle dataCarry, String requestUrl, boolean isSuccess) {

                }
            }, getIntent().getStringExtra("orderNum"));
        }
        if (event.getType() == 8) {//加小费
            // The new tip is stored before the request, so the dialog shows this amount next time
            // even if the request fails.
            tip = event.getBundle().getInt("tip");
            DataRequester.getInstance(context).tipDriver(new HttpCallbackListener<JsonResultDataBaseBean<String>>() {
                @Override
                public void onSuccess(Bundle dataCarry, String requestUrl, JsonResultDataBaseBean<String> data) {
                    // On success the dialog closes and the same restart steps as type 5 run.
                    addTipsDialog.dismiss();
                    startTime = new Date();
                    aMap.clear();
                    handler.removeMessages(MSG_DRAW_MARKER);
                    markerIndex = 0;
                    searchPoi(new LatLng(startLocation.getDeliverLat(), startLocation.getDeliverLng()));
                }

                @Override
                public void onError(Bundle dataCarry, String requestUrl, int netCode, String emsg, String ecode, Exception exception) {
                    Toast.makeText(context, "添加小费失败，请稍后重试！", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onFinished(Bundle dataCarry, String requestUrl, boolean isSuccess) {

                }
            }, getIntent().getStringExtra("orderNum"), tip);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
        if (handler != null) {
            // Removing any pending tick before sending keeps a single timer chain; since startTime
            // is kept, the clock continues from where it was. Only the timer restarts here, so a
            // marker run stopped in onStop is not resumed.
            handler.removeMessages(MSG_TIMER);
            handler.sendEmptyMessageDelayed(MSG_TIMER, 1000);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onStop() {
        // Stops both the timer and the marker chain while the screen is not visible, which also
        // pauses polling.
        handler.removeCallbacksAndMessages(null);
        super.onStop();
    }

    /**
     * 起点视野
     */
    private void moveCameraToStart() {
        // Centers on the delivery point at zoom 16 with no tilt or bearing.
        CameraUpdate cu = CameraUpdateFactory.newCameraPosition(new CameraPosition(deliverLatLng, 16, 0, 0));
        aMap.animateCamera(cu);
    }

    /**
     * 启动
     */
    public static void launch(Context context, String orderNum, boolean pushCollectedDrivers, int tip, BRPoi startLocation) {
        Intent intent = new Intent();
        intent.setClass(context, DistributiveDriverActivity.class);
        // These extra keys are the ones read back in onCreate and the handler; startLocation must
        // be non-null for the screen to open.
        intent.putExtra("orderNum", orderNum);
        intent.putExtra("pushCollectedDrivers", pushCollectedDrivers);
        intent.putExtra("tip", tip);
        intent.putExtra("startLocation", startLocation);
        context.startActivity(intent);
    }

    /**
     * 搜索周边POI
     */
    private void searchPoi(final LatLng latLng) {
        // Searches restaurants in the configured city, first page of up to 20, around the given
        // point; the results only serve as marker positions near the start.
        PoiSearch.Query query = new PoiSearch.Query("饭店", "", city);
        query.setLocation(AMapUtil.toLatLonPoint(latLng));// 设置查询区域的中心点经纬度
        query.setPageSize(20);
        query.setCityLimit(true);
        query.setPageNum(0);
        PoiSearch poiSearch = new PoiSearch(context, query);
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int i) {
                // A null result leaves poiItems and the map unchanged and schedules no marker
                // drawing.
                if (poiResult != null) {
                    poiItems = poiResult.getPois();
                    int size = poiItems.size();
                    // Short results are padded up to 20 points, e.g. 14 results get 6 extra
                    // points.
                    if (size < 20) {
                        for (int j = 0; j < 20 - size; j++) {
                            Random random = new Random();
                            // Each padded point lies within a small box around the centre:
                            // nextInt(10) gives 0 to 9, so the offset is 0.001 * n - 0.005, from
                            // -0.005 up to +0.004 degrees, e.g. n = 7 gives +0.002.
                            LatLonPoint latLonPoint = new LatLonPoint(latLng.latitude + 0.001 * random.nextInt(10) - 0.005, latLng.longitude + 0.001 * random.nextInt(10) - 0.005);
                            PoiItem poiItem = new PoiItem("a", latLonPoint, "a", "a");
                            poiItems.add(poiItem);
                        }
                    }
                    // Starts the marker chain one second after the result arrives.
                    handler.sendEmptyMessageDelayed(MSG_DRAW_MARKER, 1000);
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {
            }
        });
        poiSearch.setQuery(query);
        poiSearch.searchPOIAsyn();
    }

    /**
     * 添加下一个Marker
     */
    private void drawNextMarker() {
        // Draws while markerIndex is below size - 1, so with 20 items indices 0 to 18 are drawn,
        // one per second; then the index goes back to 0 and the chain stops until a new search.
        if (poiItems != null && markerIndex < poiItems.size() - 1) {
            PoiItem poiItem = poiItems.get(markerIndex);
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory
                    .fromResource(R.drawable.sijifenpei_xiaomian);

            ArrayList<BitmapDescriptor> giflist = new ArrayList<BitmapDescriptor>();
            giflist.add(bitmapDescriptor);

            MarkerOptions markerOptions = new MarkerOptions()
                    .position(AMapUtil.toLatLng(poiItem.getLatLonPoint()))
                    .icons(giflist)
                    .zIndex(16)
                    .period(10);
            // Each marker gets its own animation through the map helper right after it is added.
            AMapUtil.startMarkerAnimation(aMap, aMap.addMarker(markerOptions));
            markerIndex++;
            // Each drawn marker schedules the next one, continuing the chain.
            handler.sendEmptyMessageDelayed(MSG_DRAW_MARKER, 1000);
        } else {
            markerIndex = 0;
        }
    }
}

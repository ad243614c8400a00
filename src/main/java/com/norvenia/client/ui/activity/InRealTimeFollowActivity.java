/*
 * Shows a live order on the map. loadTrack requests the driver's position and the order's pickup
 * and delivery points, and showTrack redraws the markers and the driver panel. Each answer,
 * success or error, schedules the next request ten seconds later through handler and refreshTask.
 * onResume starts the cycle, and onPause removes the pending task and cancels requests by TAG, so
 * polling runs only while the screen is visible. The MapView receives the lifecycle calls it
 * needs.
 */
package com.norvenia.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import client.bluerhino.cn.lib_storage.JsonHelp;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.norvenia.client.R;
import com.norvenia.client.mode.OrderTrackAndLocation;
import com.norvenia.client.network.RequestController;
import com.norvenia.client.network.RequestParams;
import com.norvenia.client.newlevel.utils.AndroidUtils;
import com.norvenia.client.ui.base.FastActivity;

/**
 * 实时跟踪：地图上显示司机位置和装卸货点，定时刷新
 */
public class InRealTimeFollowActivity extends FastActivity {

    private static final String TAG = InRealTimeFollowActivity.class.getSimpleName();
    /**
     * Ten seconds, counted from the end of each request rather than its start, so slow answers
     * stretch the cycle.
     */
    private static final long REFRESH_INTERVAL = 10000L;

    private MapView mapView;
    private TextView tvDriverName;
    private TextView tvCarInfo;
    private TextView tvTrackState;
    private ImageView ivCallDriver;

    private AMap aMap;
    private int orderNum;
    private String orderCity;
    private String driverPhone;
    /**
     * Set when the first focus is drawn, so later refreshes leave the user's pan and zoom alone.
     */
    private boolean cameraMoved;
    private final Handler handler = new Handler();
    private final Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            loadTrack();
        }
    };

    public static void start(Context context, int orderNum, String orderCity) {
        Intent intent = new Intent(context, InRealTimeFollowActivity.class);
        intent.putExtra("orderNum", orderNum);
        intent.putExtra("orderCity", orderCity);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_real_time_follow);
        orderNum = getIntent().getIntExtra("orderNum", 0);
        orderCity = getIntent().getStringExtra("orderCity");
        ((TextView) findViewById(R.id.common_title)).setText("实时跟踪");
        mapView = (MapView) findViewById(R.id.map_view);
        tvDriverName = (TextView) findViewById(R.id.tv_driver_name);
        tvCarInfo = (TextView) findViewById(R.id.tv_car_info);
        tvTrackState = (TextView) findViewById(R.id.tv_track_state);
        ivCallDriver = (ImageView) findViewById(R.id.iv_call_driver);
        findViewById(R.id.back_barbutton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ivCallDriver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(driverPhone)) {
                    AndroidUtils.dialPhone(InRealTimeFollowActivity.this, driverPhone);
                }
            }
        });
        // The MapView gets onCreate before getMap is used, and the other lifecycle methods below
        // forward their calls the same way.
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        aMap.getUiSettings().setZoomControlsEnabled(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        // Each resume sends a fresh request, which also restarts the ten-second cycle stopped in
        // onPause.
        loadTrack();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        // Removing the task and cancelling tagged requests stops the poll loop while the screen is
        // not visible.
        handler.removeCallbacks(refreshTask);
        RequestController.getInstance().cancelAllRequests(TAG);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }

    private void loadTrack() {
        // Clearing any queued task first keeps a single loop, even when onResume calls this while
        // a delayed run is pending.
        handler.removeCallbacks(refreshTask);
        RequestParams params = new RequestParams();
        params.putInt("orderNum", orderNum);
        params.put("orderCity", orderCity);
        RequestController.getInstance().requestTrackAndLocation(this, new RequestController.OnResponse() {
            @Override
            public void onSuccessRespose(String response) {
                OrderTrackAndLocation track = new JsonHelp<>(OrderTrackAndLocation.class).getItem(response);
                // A reply that cannot be parsed skips drawing but still schedules the next poll.
                if (track != null && !isActivityDestroyed()) {
                    showTrack(track);
                }
                handler.postDelayed(refreshTask, REFRESH_INTERVAL);
            }

            @Override
            public void onErrorResponse(int errorCode, String errorMessage) {
                if (!isActivityDestroyed()) {
                    // The error text takes the place of the driver status line until the next
                    // success overwrites it.
                    tvTrackState.setText(errorMessage);
                }
                handler.postDelayed(refreshTask, REFRESH_INTERVAL);
            }
        }, params, TAG);
    }

    private void showTrack(OrderTrackAndLocation track) {
        OrderTrackAndLocation.DriverEntity driver = track.getDriver();
        if (driver != null) {
            tvDriverName.setText(driver.getName());
            tvCarInfo.setText(driver.getCarName() + " " + driver.getCarNum());
            driverPhone = driver.getPhone();
        }
        // driverPhone keeps its last value when a reply has no driver, so the call button stays as
        // it was.
        ivCallDriver.setVisibility(TextUtils.isEmpty(driverPhone) ? View.GONE : View.VISIBLE);
        tvTrackState.setText(track.getFlagDriverPosition() == null ? ""
                : track.getFlagDriverPosition().getMsg());

        // Every refresh clears all markers and draws them again, so nothing from earlier replies
        // lingers.
        aMap.clear();
        LatLng focus = null;
        if (track.getPoiList() != null) {
            for (OrderTrackAndLocation.PoiListEntity poi : track.getPoiList()) {
                LatLng latLng = toLatLng(poi.getDeliverLat(), poi.getDeliverLng());
                if (latLng != null) {
                    // 0 取货点，1 送货点
                    addMarker(latLng, poi.getDeliverType() == 0 ? R.drawable.icon_movehouse_startpoint : R.drawable.icon_movehouse_endpoint);
                    // focus falls on the first point with valid coordinates, and the driver
                    // position below replaces it when known.
                    if (focus == null) {
                        focus = latLng;
                    }
                }
            }
        }
        OrderTrackAndLocation.DriverPositionEntity position = track.getDriverPosition();
        if (position != null) {
            // locationY is the latitude, locationX the longitude.
            LatLng driverLatLng = toLatLng(position.getLocationY(), position.getLocationX());
            if (driverLatLng != null) {
                addMarker(driverLatLng, R.drawable.icon_map_marker3);
                focus = driverLatLng;
            }
        }
        // The camera moves only once, to zoom 15 with no tilt or bearing. For example, a first
        // reply with a valid driver position centres on the driver, and later replies never move
        // it.
        if (focus != null && !cameraMoved) {
            cameraMoved = true;
            aMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(focus, 15, 0, 0)));
        }
    }

    private void addMarker(LatLng latLng, int iconRes) {
        MarkerOptions options = new MarkerOptions();
        options.position(latLng);
        options.icon(BitmapDescriptorFactory.fromResource(iconRes));
        aMap.addMarker(options);
    }

    /**
     * Returns null instead of throwing when a value is missing or not a number, such as "abc", so
     * that point is skipped.
     */
    private static LatLng toLatLng(String lat, String lng) {
        try {
            return new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
        } catch (NumberFormatException | NullPointerException e) {
            return null;
        }
    }
}

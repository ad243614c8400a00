/*
 * Lets the user choose one address on a map, in one of two layouts picked by the type extra, and
 * hands the choice back through EventBus. The map center drives reverse geocoding: when a camera
 * move ends, the point under mImageView is geocoded and the nearest POI fills the labels and the
 * current BRPoi. Picking from a list, the search box or a fresh location fix goes through applyPoi
 * instead, which moves the camera and clears shouldGeocode so that one camera finish is skipped.
 * Three tabs refill one shared adapter list with nearby POIs, locally stored history or server
 * favorites. Confirming checks the city, stores the address in history, posts
 * SelectAddressResultEventBean and finishes.
 */
package com.norvenia.client.newlevel.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import client.bluerhino.cn.lib_storage.JsonHelp;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.norvenia.client.R;
import com.norvenia.client.mode.BRPoi;
import com.norvenia.client.mode.CommonAddress;
import com.norvenia.client.network.RequestController;
import com.norvenia.client.network.RequestParams;
import com.norvenia.client.newlevel.beans.event.LoginSuccessEventBean;
import com.norvenia.client.newlevel.beans.event.SelectAddressResultEventBean;
import com.norvenia.client.newlevel.beans.event.SubCityChangeEventBean;
import com.norvenia.client.newlevel.utils.AMapUtil;
import com.norvenia.client.newlevel.utils.ConfigEnum;
import com.norvenia.client.newlevel.utils.ConfigUtils;
import com.norvenia.client.newlevel.utils.LocationUtils;
import com.norvenia.client.storage.StorageCommonAddress;
import com.norvenia.client.ui.activity.CommonAddressActivity;
import com.norvenia.client.ui.adapter.SelectAddressAdapter;
import com.norvenia.client.ui.base.FastActivity;
import com.norvenia.client.ui.view.BrEditText;
import com.norvenia.client.utils.CityDataUtils;
import com.norvenia.client.utils.CommonUtils;
import com.norvenia.client.utils.InputMethodUnitls;
import com.norvenia.client.newlevel.utils.AndroidUtils;
import com.bluerhino.client.ui.map.bean.BRLocation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Address picker page with a map.
 */
public class AddressActivity extends FastActivity {

    /**
     * Only TYPE_DELIVER hides the switch and phone bars and shows btnSelectAddress1; every other
     * value, TYPE_PICK included, gets the opposite layout. Event reports on list picks and on
     * confirm fire only for TYPE_PICK.
     */
    public static final int TYPE_PICK = 1;
    public static final int TYPE_DELIVER = 2;
    private static final String TAG = "AddressActivity";
    private AMap aMap;
    @BindView(R.id.map_view)
    MapView mMapView;
    /**
     * Only read in onCameraChangeFinish, which first overwrites it with the window position of
     * mImageView's top-left corner; the values set in onCreate and relocate are replaced before
     * use.
     */
    private Point screenPoint;
    /**
     * Coordinates of the shown address; animateCameraToLatLng reads it, so applyPoi sets it before
     * moving the camera.
     */
    private LatLng latLng;
    /**
     * addressStr is shown in mRemarkView and remark in mRemarkExplainView; district is set only by
     * a reverse geocode that returns an address, and is the second chance in the city check of
     * confirmSelection.
     */
    private String addressStr;
    private String city;
    private String district;
    private String remark;
    /**
     * POIs of the latest reverse geocode, each tagged with its city; the nearby tab rebuilds the
     * list from it, and null leaves the shown list unchanged.
     */
    private List<PoiItem> poiItems;
    @BindView(R.id.btn_fav_manage)
    Button favManageButton;
    @BindView(R.id.ll_fav_manage)
    LinearLayout favManageLinearLayout;
    @BindView(R.id.remark_text)
    TextView mRemarkView;
    @BindView(R.id.remark_explain_text)
    TextView mRemarkExplainView;
    @BindView(R.id.back_barbutton)
    ImageView backImageView;
    @BindView(R.id.ll_addressList)
    LinearLayout addressListLinearLayout;
    @BindView(R.id.lv_addressList)
    ListView addressListView;
    @BindView(R.id.rl_root)
    RelativeLayout rootRelativeLayout;
    @BindView(R.id.btn_select_address1)
    Button btnSelectAddress1;
    @BindView(R.id.btn_select_address2)
    Button btnSelectAddress2;
    @BindView(R.id.btn_addressList1)
    Button addressList1Button;
    @BindView(R.id.btn_addressList2)
    Button addressList2Button;
    @BindView(R.id.btn_addressList3)
    Button addressList3Button;
    @BindView(R.id.ibn_relocation)
    ImageButton ibnRelocation;
    /**
     * Backing list of the adapter, shared by all three tabs; it is cleared and refilled in place
     * so the adapter keeps the same list object.
     */
    private List<CommonAddress> addressList = new ArrayList<>();
    /**
     * Replaced wholesale by each favorites reply after coordinate conversion; checked for null
     * wherever it is used because the parsed result is stored as is.
     */
    private List<CommonAddress> favoriteAddresses = new ArrayList<>();
    private SelectAddressAdapter adapter;
    @BindView(R.id.et_other_address)
    EditText otherAddressText;
    @BindView(R.id.br_edt)
    BrEditText brEditText;
    @BindView(R.id.ll_address_main)
    LinearLayout addressMainLinearLayout;
    @BindView(R.id.image_view)
    ImageView mImageView;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.ll_switch_bar)
    LinearLayout llSwitchBar;
    @BindView(R.id.rl_phone_bar)
    RelativeLayout rlPhoneBar;

    /**
     * Poi that confirmation submits; set by applyPoi and applyPoiQuietly, and changed in place by
     * confirmSelection.
     */
    private BRPoi currentPoi;
    /**
     * One-shot guard: false makes the next onCameraChangeFinish skip reverse geocoding and set it
     * back to true, so a camera move started by applyPoi keeps the chosen address instead of the
     * nearest POI.
     */
    private boolean shouldGeocode = true;
    private int type;
    private Context context;
    /**
     * Open tab: 1 nearby POIs, 2 stored history, 3 favorites; stays 0 until a tab is tapped. Only
     * read to choose which event to report.
     */
    private int listMode;
    /**
     * True while the favorites tab is open; tells a late favorites reply whether to redraw the
     * list.
     */
    boolean favManageMode;
    /**
     * Set once relocate registers a listener on the shared locator, so onDestroy knows to clear
     * it.
     */
    private boolean relocated;

    /**
     * 避免字体大小影响页面布局
     */
    @Override
    public Resources getResources() {//禁止app字体大小跟随系统字体大小调节
        // Runs on every resources lookup, not once: a fresh default Configuration is applied each
        // time, so the font scale is reset even after the system setting changes.
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    /**
     * Builds the page in a fixed order: bind views, choose the layout from the type extra, create
     * the map view, then load the start address from the brPoi extra or the stored location. The
     * map must exist before applyPoi, which animates the camera.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_address);
        ButterKnife.bind(this);
        context = this;

        type = getIntent().getIntExtra("type", TYPE_DELIVER);
        if (type == TYPE_DELIVER) {
            llSwitchBar.setVisibility(View.GONE);
            rlPhoneBar.setVisibility(View.GONE);
            btnSelectAddress1.setVisibility(View.VISIBLE);
        } else {
            llSwitchBar.setVisibility(View.VISIBLE);
            rlPhoneBar.setVisibility(View.VISIBLE);
            btnSelectAddress1.setVisibility(View.GONE);
        }

        // MapView needs the activity lifecycle forwarded; this call pairs with the onResume,
        // onPause, onSaveInstanceState and onDestroy calls below.
        mMapView.onCreate(savedInstanceState);
        aMap = mMapView.getMap();
        aMap.getUiSettings().setZoomControlsEnabled(false);

        // A poi passed in by launch takes priority over the stored location.
        BRPoi brPoi = getIntent().getParcelableExtra("brPoi");

        String cityName = (String) ConfigUtils.getInstance(this).get(ConfigEnum.CURRECT_CITY);
        if (TextUtils.isEmpty(cityName)) {
            finish();
        } else if (brPoi != null) {
            applyPoi(brPoi);
        } else {
            // With no brPoi, the page starts from the last stored location fix; when none is
            // stored a toast is shown and the page closes.
            BRLocation brLocation = (BRLocation) ConfigUtils.getInstance(context).get(ConfigEnum.CURRECT_LOCATION);
            if (brLocation == null) {
                CommonUtils.showToast("未开启定位权限，请在权限管理中设置！");
                finish();
                return;
            }
            city = brLocation.getCity();
            latLng = new LatLng(brLocation.getLatitude(), brLocation.getLongitude());
            addressStr = brLocation.getAddrStr();
            city = brLocation.getCity();
            remark = brLocation.getStreet();

            mRemarkView.setText(brLocation.getStreet());
            mRemarkExplainView.setText(brLocation.getAddrStr());
            // applyPoi clears shouldGeocode, so the camera move it starts does not geocode; the
            // direct reverseGeocode call then fills the labels, district and nearby list for the
            // start point.
            applyPoi(new BRPoi(brLocation));
            reverseGeocode(latLng);
        }

        // Both calls write into the same array, so the screen position from getLocationOnScreen is
        // what ends up in screenPoint.
        int[] location = new int[2];
        mMapView.getLocationInWindow(location); //获取在当前窗口内的绝对坐标
        mMapView.getLocationOnScreen(location);//获取在整个屏幕内的绝对坐标
        screenPoint = new Point(location[0], location[1]);

        setupMapListeners();

        adapter = new SelectAddressAdapter(this, addressList);
        addressListView.setAdapter(adapter);
        // Tapping a row turns its CommonAddress into a new BRPoi with address, city, coordinates
        // and remark, applies it and hides the list.
        adapter.setListener(new SelectAddressAdapter.OnItemContentViewClick() {

            @Override
            public void onItemContentClick(int position) {
                CommonAddress commonAddress = adapter.getItem(position);

                BRPoi brPoi = new BRPoi();

                brPoi.setDeliverAddress(commonAddress.getAddress());
                brPoi.setDeliverCity(commonAddress.getCity());
                brPoi.setDeliverLat(commonAddress.getLat());
                brPoi.setDeliverLng(commonAddress.getLng());
                brPoi.setDeliverRemark(commonAddress.getAddressremark());

                applyPoi(brPoi);

                addressListLinearLayout.setVisibility(View.GONE);

                // Only TYPE_PICK reports; the event name depends on the open tab and on whether a
                // uuid extra was passed.
                if (type == TYPE_PICK) {
                    String uuid = getIntent().getStringExtra("uuid");
                    switch (listMode) {
                        case 1:
                            CommonUtils.reportUmengEvent(uuid == null ? "Pullfrom_nearby" : "Pullto_nearby");
                            break;
                        case 2:
                            CommonUtils.reportUmengEvent(uuid == null ? "Pullfrom_history" : "Pullto_history");
                            break;
                        case 3:
                            CommonUtils.reportUmengEvent(uuid == null ? "Pickfrom_collect" : "Pickto_collect");
                            break;
                    }
                }
            }
        });

        // Nearby tab: leaves favorites mode and shows the POIs of the last reverse geocode with a
        // wrapping list height.
        addressList1Button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                favManageMode = false;
                favManageLinearLayout.setVisibility(View.GONE);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) addressListView.getLayoutParams();
                layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                addressListView.setLayoutParams(layoutParams);

                addressListLinearLayout.setVisibility(View.VISIBLE);
                addressList1Button.setTextColor(Color.parseColor("#333333"));
                addressList2Button.setTextColor(Color.parseColor("#999999"));
                addressList3Button.setTextColor(Color.parseColor("#999999"));
                showPoiItems(poiItems);
                listMode = 1;
            }
        });
        // History tab: reads the locally stored addresses, the same store that confirmSelection
        // adds to.
        addressList2Button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                favManageMode = false;
                favManageLinearLayout.setVisibility(View.GONE);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) addressListView.getLayoutParams();
                layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                addressListView.setLayoutParams(layoutParams);

                addressListLinearLayout.setVisibility(View.VISIBLE);
                addressList1Button.setTextColor(Color.parseColor("#999999"));
                addressList2Button.setTextColor(Color.parseColor("#333333"));
                addressList3Button.setTextColor(Color.parseColor("#999999"));
                List<CommonAddress> commonAddressList = new StorageCommonAddress().load();
                showCommonAddresses(commonAddressList);
                listMode = 2;
            }
        });
        // Favorites tab: starts a fresh server request but shows the cached favoriteAddresses at
        // once; the reply redraws the list later while this tab stays open. Five favorites get a
        // fixed 220 dp list that scrolls, three or fewer get a wrapping list.
        addressList3Button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                favManageMode = true;
                requestCommonAddresses();

                favManageLinearLayout.setVisibility(View.VISIBLE);
                addressListLinearLayout.setVisibility(View.VISIBLE);
                addressList1Button.setTextColor(Color.parseColor("#999999"));
                addressList2Button.setTextColor(Color.parseColor("#999999"));
                addressList3Button.setTextColor(Color.parseColor("#333333"));

                if (favoriteAddresses != null && favoriteAddresses.size() > 3) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) addressListView.getLayoutParams();
                    layoutParams.height = AndroidUtils.dpToPx(context, 220);
                    addressListView.setLayoutParams(layoutParams);
                } else {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) addressListView.getLayoutParams();
                    layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                    addressListView.setLayoutParams(layoutParams);
                }

                showCommonAddresses(favoriteAddresses);
                listMode = 3;
            }
        });
        // Starting state: the nearby tab is marked and the list stays hidden until a tab is
        // tapped.
        addressList1Button.setTextColor(Color.parseColor("#000000"));
        addressList2Button.setTextColor(Color.parseColor("#999999"));
        addressList3Button.setTextColor(Color.parseColor("#999999"));
        addressListLinearLayout.setVisibility(View.GONE);

        // Focus on either text field hides the list so it does not cover the input.
        otherAddressText.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    addressListLinearLayout.setVisibility(View.GONE);
                }
            }
        });


        brEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    addressListLinearLayout.setVisibility(View.GONE);
                }
            }
        });
        // A search result is applied like a list pick; shouldGeocode is cleared so the camera move
        // keeps the chosen address.
        brEditText.setOnSelectAddressListener(new BrEditText.OnSelectAddressListener() {

            @Override
            public void onSelectAddress(BRPoi brPoi, boolean isSub) {
                shouldGeocode = false;
                applyPoi(brPoi);
                addressListLinearLayout.setVisibility(View.GONE);
            }
        });

        favManageButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                CommonAddressActivity.start(AddressActivity.this, -1, false);
            }
        });

        backImageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Disabled at once to block repeat taps; confirmSelection enables it again only when the
        // city check fails, otherwise the page finishes.
        btnSelectAddress1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                btnSelectAddress1.setEnabled(false);
                confirmSelection(currentPoi);
            }
        });
        // This button is not disabled before confirming, unlike btnSelectAddress1.
        btnSelectAddress2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                confirmSelection(currentPoi);
            }
        });

        // Registered here and unregistered in onDestroy; receives the login and sub-city events
        // handled below.
        EventBus.getDefault().register(this);

        // Tapping the address panel copies the shown title into the search box, when one is shown.
        addressMainLinearLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(mRemarkView.getText())) {
                    brEditText.setText(mRemarkView.getText().toString());
                }
            }
        });
        ibnRelocation.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                relocate();
            }
        });

        // A missing extra counts as false.
        boolean showSubCity = (getIntent().getBooleanExtra("showSubCity", false));
        brEditText.showSubCity(showSubCity);
    }

    /**
     * The locator listener is an inner class holding this activity, so it is cleared here, but
     * only when relocate set one.
     */
    @Override
    public void onDestroy() {
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        EventBus.getDefault().unregister(this);
        if (relocated) {
            com.bluerhino.client.ui.map.LocationUtils.getInstance().setLocationListener(null);
        }
        brEditText.destroy();
        super.onDestroy();
    }

    /**
     * After a login the favorites are fetched again; the list is redrawn only if the favorites tab
     * is open.
     */
    @Subscribe
    public void onEventMainThread(LoginSuccessEventBean event) {
        requestCommonAddresses();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * Fetches favorites from the server; the reply replaces favoriteAddresses and the error path
     * keeps the old value.
     */
    private void requestCommonAddresses() {
        RequestParams requestParams = new RequestParams();

        RequestController.getInstance().requestCommonAddressList(this, new RequestController.OnResponse() {

            @Override
            public void onSuccessRespose(String response) {
                JsonHelp<CommonAddress> jsonHelp = new JsonHelp<>(CommonAddress.class);
                favoriteAddresses = jsonHelp.getItemList(response);

                // Every reply gets its coordinates converted. Only while the favorites tab is
                // open is the list redrawn. Otherwise the reply is only kept in
                // favoriteAddresses.
                if (favoriteAddresses != null) {
                    for (CommonAddress commonAddress : favoriteAddresses) {
                        // Each favorite's coordinates are replaced in place by the result of
                        // LocationUtils.convertBdToOriginalGcj02.
                        LatLng endLatLng = LocationUtils.convertBdToOriginalGcj02(commonAddress.getLat(), commonAddress.getLng());
                        commonAddress.setLat(endLatLng.latitude);
                        commonAddress.setLng(endLatLng.longitude);
                    }
                }
                if (favManageMode) {
                    if (favoriteAddresses != null && favoriteAddresses.size() > 3) {
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) addressListView.getLayoutParams();
                        layoutParams.height = AndroidUtils.dpToPx(context, 220);
                        addressListView.setLayoutParams(layoutParams);
                    } else {
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) addressListView.getLayoutParams();
                        layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                        addressListView.setLayoutParams(layoutParams);
                    }
                    showCommonAddresses(favoriteAddresses);
                }
            }

            @Override
            public void onErrorResponse(int statusCode, String response_code) {
                CommonUtils.showToast(response_code);
            }
        }, requestParams, "AddressActivity");
    }

    /**
     * 初始化地图中的事件
     */
    private void setupMapListeners() {
        // Once the map has loaded, the camera moves to latLng at zoom 18.
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {

            @Override
            public void onMapLoaded() {
                animateCameraToLatLng();
            }
        });

        // While the camera moves, the list and keyboard are hidden; when it stops, the point under
        // mImageView is geocoded unless shouldGeocode was cleared.
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {

            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                addressListLinearLayout.setVisibility(View.GONE);
                InputMethodUnitls.hideKeyboard(rootRelativeLayout);
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Returns early when the map or its projection is not available.
                if (aMap == null || aMap.getProjection() == null) {
                    return;
                }

                int[] location = new int[2];
                mImageView.getLocationInWindow(location); //获取在当前窗口内的绝对坐标
                screenPoint = new Point(location[0], location[1]);
                // Converts the window pixel of mImageView's top-left corner into a coordinate;
                // that coordinate, not the camera target, is what gets geocoded.
                LatLng center = aMap.getProjection().fromScreenLocation(screenPoint);
                // Worked case: a list pick calls applyPoi, which sets false; its animation ends
                // here, the flag flips back to true and nothing is geocoded; a later drag then
                // geocodes normally.
                if (shouldGeocode) {
                    reverseGeocode(center);
                } else {
                    shouldGeocode = true;
                }
            }
        });
    }

    /**
     * 重定位
     */
    private void relocate() {
        // Asks the shared locator for a fresh fix. Each fix received is stored as the current
        // location, refreshes the fields and labels and goes through applyPoi, so the camera moves
        // to it without a reverse geocode.
        relocated = true;
        com.bluerhino.client.ui.map.LocationUtils.getInstance()
                .setLocationListener(new com.bluerhino.client.ui.map.LocationUtils.LocationListener() {

            @Override
            public void onLocationReceived(BRLocation location) {
                ConfigUtils.getInstance(context).put(ConfigEnum.CURRECT_LOCATION, location);
                city = location.getCity();
                latLng = new LatLng(location.getLatitude(), location.getLongitude());
                addressStr = location.getAddrStr();
                city = location.getCity();
                remark = location.getStreet();

                mRemarkView.setText(location.getStreet());
                mRemarkExplainView.setText(location.getAddrStr());

                int[] location2 = new int[2];
                mMapView.getLocationInWindow(location2); //获取在当前窗口内的绝对坐标
                mMapView.getLocationOnScreen(location2);//获取在整个屏幕内的绝对坐标
                screenPoint = new Point(location2[0], location2[1]);

                applyPoi(new BRPoi(location));
            }
        });
        // A failure to start locating is only printed; the page stays as it was.
        try {
            com.bluerhino.client.ui.map.LocationUtils.getInstance().startLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 将地图移动到指定位置
     */
    private void animateCameraToLatLng() {

        // Centered on latLng with zoom 18, tilt 0 and bearing 0.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition
                (new CameraPosition(latLng, 18, 0, 0));
        aMap.animateCamera(cameraUpdate);
    }

    /**
     * Moves the camera without touching shouldGeocode, so when this move ends the new center is
     * geocoded and the labels and nearby list follow it.
     */
    @Subscribe
    public void onEventMainThread(SubCityChangeEventBean eventBean) {
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition
                (new CameraPosition(eventBean.getLatLng(), 18, 0, 0));
        aMap.animateCamera(cameraUpdate);

    }

    /**
     * Shows the given poi, moves the map to it and skips the next reverse geocoding.
     *
     * @param poi the selected poi
     */
    public void applyPoi(BRPoi poi) {
        latLng = new LatLng(poi.getDeliverLat(), poi.getDeliverLng());
        addressStr = poi.getDeliverAddress();
        remark = poi.getDeliverRemark();
        city = poi.getDeliverCity();

        shouldGeocode = false;
        animateCameraToLatLng();

        mRemarkView.setText(addressStr);
        mRemarkExplainView.setText(remark);
        InputMethodUnitls.hideKeyboard(rootRelativeLayout);

        currentPoi = poi;
        // The poi's own other address and phone are copied into the inputs, so a poi passed in by
        // launch restores them.
        otherAddressText.setText(poi.getOtherAddress());
        etPhone.setText(poi.getDeliverPhone());
    }

    /**
     * Shows the given poi without moving the map.
     *
     * @param poi the poi found at the map center
     */
    public void applyPoiQuietly(BRPoi poi) {
        // Unlike applyPoi, it leaves shouldGeocode, the camera and the phone field alone and
        // empties the other-address field.
        latLng = new LatLng(poi.getDeliverLat(), poi.getDeliverLng());
        addressStr = poi.getDeliverAddress();
        remark = poi.getDeliverRemark();
        city = poi.getDeliverCity();

        mRemarkView.setText(addressStr);
        mRemarkExplainView.setText(remark);
        InputMethodUnitls.hideKeyboard(rootRelativeLayout);

        currentPoi = poi;
        otherAddressText.setText("");
    }

    /**
     * position and uuid travel back in SelectAddressResultEventBean; uuid is left out when empty,
     * and its null check later picks between the two event-name variants.
     */
    public static void launch(Context context, int type, int position, boolean showSubCity, String uuid, BRPoi brPoi) {
        Intent intent = new Intent(context, AddressActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("position", position);
        intent.putExtra("showSubCity", showSubCity);
        if (!TextUtils.isEmpty(uuid)) {
            intent.putExtra("uuid", uuid);
        }
        if (brPoi != null) {
            intent.putExtra("brPoi", brPoi);
        }
        context.startActivity(intent);
    }

    /**
     * Replaces the adapter list with the given entries, newest use time first; null leaves the
     * list unchanged. The CommonAddress objects are shared, not copied, so a placeholder time
     * written here also lands in the caller's list, such as favoriteAddresses.
     */
    private void showCommonAddresses(List<CommonAddress> commonAddresses) {
        if (commonAddresses != null) {
            addressList.clear();
            addressList.addAll(commonAddresses);
            for (int i = 0; i < addressList.size(); i++) {
                // Entries with a null or empty use time get a fixed placeholder before sorting.
                if (addressList.get(i).getLast_use_time() == null || TextUtils.isEmpty(addressList.get(i).getLast_use_time())) {
                    addressList.get(i).setLast_use_time("0000-00-00 00:00:00");
                }
            }

            Collections.sort(addressList, new Comparator<CommonAddress>() {

                @Override
                public int compare(CommonAddress lhs, CommonAddress rsh) {
                    // Descending by getTime: values 5, 9 and 7 come out as 9, 7, 5; equal values
                    // keep their order because Collections.sort is stable.
                    return lhs.getTime() > rsh.getTime() ? -1 : (lhs.getTime() < rsh.getTime() ? 1 : 0);
                }
            });
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Starts an asynchronous reverse geocode around the point with a radius of 1000; the callback
     * fills city, district and labels, applies a BRPoi quietly, then refreshes the stored POIs and
     * the shown list.
     */
    private void reverseGeocode(LatLng latLng) {
        GeocodeSearch geocodeSearch = new GeocodeSearch(context);
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {

            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int code) {
                // A null result leaves the page unchanged.
                if (regeocodeResult != null) {
                    if (mRemarkView != null) {
                        RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
                        if (regeocodeAddress != null) {
                            city = regeocodeAddress.getCity();
                            district = regeocodeAddress.getDistrict();
                            addressStr = regeocodeAddress.getFormatAddress();
                            // The remark starts as street plus street number and may be replaced
                            // by the nearest POI's snippet below.
                            remark = regeocodeAddress.getStreetNumber().getStreet() + regeocodeAddress.getStreetNumber().getNumber();
                            mRemarkView.setText(addressStr);
                            mRemarkExplainView.setText(remark);

                            List<PoiItem> poiItems = regeocodeAddress.getPois();
                            if (regeocodeAddress.getPois() != null && !regeocodeAddress.getPois().isEmpty()) {
                                // Ascending distance puts the nearest POI first: distances 120, 35
                                // and 80 make the 35 entry supply the title and, when non-empty,
                                // the snippet.
                                Collections.sort(poiItems, new Comparator<PoiItem>() {

                                    @Override
                                    public int compare(PoiItem lhs, PoiItem rsh) {
                                        return lhs.getDistance() - rsh.getDistance();
                                    }
                                });
                                addressStr = poiItems.get(0).getTitle();
                                if (!TextUtils.isEmpty(poiItems.get(0).getSnippet())) {
                                    remark = poiItems.get(0).getSnippet();
                                }
                            }
                        } else {
                            // With no address object, the city falls back to the current city while
                            // addressStr and remark keep their previous values. The stored poi
                            // list becomes null below, and showPoiItems then leaves the shown list
                            // as it was.
                            city = (String) ConfigUtils.getInstance(context).get(ConfigEnum.CURRECT_CITY);
                        }
                        // The poi uses the queried coordinates, not those of a POI, so the
                        // confirmed point is the geocoded map point.
                        BRPoi poi = new BRPoi();
                        poi.setDeliverAddress(addressStr);
                        poi.setDeliverCity(city);
                        poi.setDeliverLat(latLng.latitude);
                        poi.setDeliverLng(latLng.longitude);
                        poi.setDeliverRemark(remark);
                        applyPoiQuietly(poi);

                        // Written through AddressActivity.this because the parameter latLng hides
                        // the field.
                        AddressActivity.this.latLng = AMapUtil.toLatLng(regeocodeResult.getRegeocodeQuery().getPoint());
                        AddressActivity.this.poiItems = regeocodeAddress != null ? regeocodeAddress.getPois() : null;
                        if (AddressActivity.this.poiItems != null) {
                            for (PoiItem poiItem : AddressActivity.this.poiItems) {
                                // Each POI is tagged with the geocoded city before it becomes a
                                // list entry.
                                poiItem.setCityName(regeocodeAddress.getCity());
                            }
                        }
                        // Redraws the adapter with these POIs whichever tab is marked.
                        showPoiItems(AddressActivity.this.poiItems);

                    }
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int code) {
            }
        });

        geocodeSearch.getFromLocationAsyn(new RegeocodeQuery(new LatLonPoint(latLng.latitude, latLng.longitude), 1000,
                GeocodeSearch.AMAP));
    }

    /**
     * Wraps each POI in a CommonAddress and hands them to showCommonAddresses; null keeps the
     * current list.
     */
    private void showPoiItems(List<PoiItem> poiItems) {
        if (poiItems != null) {
            List<CommonAddress> commonAddresses = new ArrayList<>();
            for (PoiItem poiItem : poiItems) {
                commonAddresses.add(new CommonAddress(poiItem));
            }
            showCommonAddresses(commonAddresses);
        }
    }

    /**
     * Finishes the selection with the given poi, which the buttons pass as currentPoi. The poi is
     * changed in place with the typed other address and phone before it is saved to history and
     * posted.
     */
    public void confirmSelection(BRPoi tag) {
        BRPoi brPoi = tag;
        if (type == TYPE_PICK) {
            String uuid = getIntent().getStringExtra("uuid");
            if (!TextUtils.isEmpty(etPhone.getText())) {
                CommonUtils.reportUmengEvent(uuid == null ? "Pickfrom_contect" : "Pickto_contect");
            }
            if (!TextUtils.isEmpty(otherAddressText.getText())) {
                CommonUtils.reportUmengEvent(uuid == null ? "Pickfrom_addressnumber" : "Pickto_addressnumber");
            }
        }

        // The choice passes if either the poi's city or the geocoded district, trimmed by
        // trimAfterCity, is in scope of the current city; only when both fail does the page stay
        // open with a toast.
        if (!CityDataUtils.isCityInScope(context, brPoi.getDeliverCity(), (String) ConfigUtils.getInstance(context).get(ConfigEnum.CURRECT_CITY))
                && !CityDataUtils.isCityInScope(context, CommonUtils.trimAfterCity(district), (String) ConfigUtils.getInstance(context).get(ConfigEnum.CURRECT_CITY))) {
            Toast.makeText(context, "请选择同城地址", Toast.LENGTH_SHORT).show();
            btnSelectAddress1.setEnabled(true);
            return;
        }

        if (otherAddressText.getText() != null)
            brPoi.setOtherAddress(otherAddressText.getText().toString());

        brPoi.setDeliverPhone(etPhone.getText().toString());

        // Saved to local history, which the history tab reads.
        CommonAddress commonAddress = new CommonAddress(brPoi);
        new StorageCommonAddress().addAddress(commonAddress);

        // The result goes back by EventBus, not as an activity result, carrying the uuid extra
        // (null if none) and the position extra (0 if none).
        EventBus.getDefault()
                .post(new SelectAddressResultEventBean(getIntent().getStringExtra("uuid"),
                        getIntent().getIntExtra("position", 0), brPoi));

        finish();
    }
}

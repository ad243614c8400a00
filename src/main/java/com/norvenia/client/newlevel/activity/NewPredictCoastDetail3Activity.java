/*
 * Shows the fare breakdown for one estimated order and a map of its stops, and lets the user
 * change the coupon before returning. start() packs the price result, stops and order parameters
 * into the launch Intent. onCreate reads them, uses the type-1 service from the cached city
 * attributes, and has updateViews fill the fare rows and place the markers. Choosing a coupon
 * returns through onActivityResult, which posts the coupon id on EventBus and asks the server for
 * a new price with requestPriceDetail. Both the back button and the system back key call
 * returnResult first, so the caller always receives the current discount and priceResult.
 */
package com.norvenia.client.newlevel.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.norvenia.client.R;
import com.norvenia.client.mode.BRPoi;
import com.norvenia.client.mode.Discount;
import com.norvenia.client.newlevel.beans.CalculatedPriceResultBean;
import com.norvenia.client.newlevel.beans.CityAttributeBean;
import com.norvenia.client.newlevel.beans.JsonResultDataBaseBean;
import com.norvenia.client.newlevel.beans.event.NewCouponsIdEventBean;
import com.norvenia.client.newlevel.network.DataRequester;
import com.norvenia.client.newlevel.network.requester.HttpCallbackListener;
import com.norvenia.client.newlevel.utils.ConfigEnum;
import com.norvenia.client.newlevel.utils.ConfigUtils;
import com.norvenia.client.ui.activity.SelectDisCountActivity;
import com.norvenia.client.ui.activity.WebViewActivity;
import com.norvenia.client.utils.CommonUtils;
import com.norvenia.client.utils.DialogUtils;
import com.norvenia.client.newlevel.utils.AndroidUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class NewPredictCoastDetail3Activity extends Activity {
    /**
     * Used both when this screen is started by start() and when it starts the coupon picker, so
     * onActivityResult here only handles results that come back with this code.
     */
    public static final int REQUEST_CODE = 100;
    private static final String POIS_TAG = "poisTAG";
    private static final String ORDER_PRICE_TAG = "orderPriceTAG";
    private final static String TAG = NewPredictCoastDetail1Activity.class.getSimpleName();

    @BindView(R.id.common_title)
    TextView mTitle;
    @BindView(R.id.common_right_button)
    TextView mBtnRightTitle;
    @BindView(R.id.tv_startMoneyLab)
    TextView mTvStartMoneyLab;
    @BindView(R.id.tv_totalMoney)
    TextView mTvTotalMoney;
    @BindView(R.id.tv_startMoney)
    TextView mTvStartMoney;
    @BindView(R.id.tv_discountMoney)
    TextView mTvDiscountMoney;
    @BindView(R.id.tv_startSurpassing)
    TextView mTvStartSurpassing;
    @BindView(R.id.baidu_map)
    MapView mMapView;
    @BindView(R.id.rl_startSurpassing)
    RelativeLayout MRlStartSurpassing;
    @BindView(R.id.tv_nightMoney)
    TextView tvNightMoney;
    @BindView(R.id.rl_night_fare)
    RelativeLayout rlNightFare;
    @BindView(R.id.tv_premium)
    TextView tvPremium;
    @BindView(R.id.tv_backMoney)
    TextView tvBackMoney;
    @BindView(R.id.rl_back_fare)
    RelativeLayout rlBackFare;
    @BindView(R.id.tv_premiumMoney)
    TextView tvPremiumMoney;
    @BindView(R.id.rl_premium_fare)
    RelativeLayout rlPremiumFare;
    @BindView(R.id.tv_premiumMoney_lable)
    TextView tvPremiumMoneyLable;
    @BindView(R.id.tv_backMoney_lable)
    TextView tvBackMoneyLable;

    private List<BRPoi> pois;
    private String city;
    private int orderType;
    private int carType;
    private CityAttributeBean.SettingBean.ServiceBean serviceBean;
    private CityAttributeBean cityAttribute;

    private int distance;
    private String originalPrice;
    /**
     * Built as ""+value in onCreate, so a missing value becomes the text "null", which updateViews
     * checks for.
     */
    private String couponsDisplay;   //优惠券金额
    /**
     * Sent back to the caller by returnResult; it starts out holding the couponsId from the launch
     * Intent and is replaced by whatever the coupon picker returns.
     */
    private Discount discount;
    /**
     * Replaced by the server's response in requestPriceDetail, so returnResult hands back the
     * re-estimated price after a coupon change.
     */
    private CalculatedPriceResultBean priceResult; // 计算的费用详情
    private AMap aMap;
    private int startStairsNum;    //上楼数
    private int endStairsNum;
    private int couponsId;
    private boolean isBack;    //是否返程
    private long serverTime;

    @OnClick({R.id.back_barbutton, R.id.common_right_button, R.id.ll_changeDiscount})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_barbutton:
                returnResult();
                finish();
                break;
            case R.id.common_right_button:
                // The order type is passed along so the web page can show the fare rules for this
                // kind of order.
                WebViewActivity.startWithOrderType(this, "http://www.freight-app.example/wap/getPriceInfo",orderType);
                break;
            case R.id.ll_changeDiscount:
                // The picker gets the order's city, type, car, distance and original charge as a
                // JSON string; a JSONException only logs the trace, and the picker is launched
                // with whatever keys were put before it.
                JSONObject calcParams = new JSONObject();
                try {
                    calcParams.put("city", city);
                    calcParams.put("service", "100");
                    calcParams.put("orderType", orderType);
                    calcParams.put("carType", carType);
                    calcParams.put("distance", distance);
                    calcParams.put("charge", priceResult.getOriginalPrice());
                    // orderType comes from the service entry picked in onCreate; type 1 maps to
                    // channel 6, any other type to 4.
                    calcParams.put("channel", (orderType == 1) ? 6 : 4);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                SelectDisCountActivity.launch(this, REQUEST_CODE, calcParams.toString());
                CommonUtils.reportUmengEvent("Ordinarymove_Selectcoupons");
                break;
        }
    }

    /**
     * Packs the current discount and priceResult as RESULT_OK; it must run before finish() or
     * super.onBackPressed() so the result is set before the screen closes.
     */
    private void returnResult() {
        Intent dataResult = new Intent();
        dataResult.putExtra("disCount", discount);
        dataResult.putExtra("orderPrice", priceResult);
        setResult(Activity.RESULT_OK, dataResult);
    }

    /**
     * Resets the configuration to defaults on every call, which sets the font scale back to 1.0,
     * so text drawn from these resources ignores the system font-size setting.
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE:
                    // A null discount means the user chose no coupon; otherwise the coupon id
                    // string must parse as an int, and it is both re-priced and broadcast with the
                    // uuid that came in the launch Intent.
                    discount = data.getParcelableExtra("disCount");
                    if (discount == null) {
                        //不使用优惠券
                        mTvDiscountMoney.setText("不使用");
                        // Listeners get -1 as the coupon id to mean that no coupon is applied.
                        EventBus.getDefault().post(new NewCouponsIdEventBean(-1, getIntent().getStringExtra("uuid")));
                    } else {
                        //使用优惠券，请求服务端接口，重新估价
                        requestPriceDetail(Integer.parseInt(discount.getCouponsId()));
                        EventBus.getDefault().post(new NewCouponsIdEventBean(Integer.parseInt(discount.getCouponsId()), getIntent().getStringExtra("uuid")));
                    }
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        returnResult();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_predict_coast_detail3);
        ButterKnife.bind(this);
        // The map view has to get onCreate, onResume, onPause, onSaveInstanceState and onDestroy
        // from the matching activity callbacks, which the overrides below forward.
        mMapView.onCreate(savedInstanceState);
        aMap = mMapView.getMap();

        //加载service数据
        cityAttribute = (CityAttributeBean) ConfigUtils.getInstance(this).get(ConfigEnum.CITY_ATTRIBUTE);
        for (CityAttributeBean.SettingBean.ServiceBean bean : cityAttribute.getSetting().getService()) {
            if (bean.getType() == 1) {
                serviceBean = bean;
            }
        }
        city = cityAttribute.getSetting().getCity();
        orderType = serviceBean.getType();
        carType = getIntent().getIntExtra("carType", 0);
        distance = getIntent().getIntExtra("kilometer", 0);
        startStairsNum = getIntent().getIntExtra("startStairsNum", 0);
        endStairsNum = getIntent().getIntExtra("endStairsNum", 0);
        couponsId = getIntent().getIntExtra("couponsId", 0);
        isBack = getIntent().getBooleanExtra("isBack", false);
        serverTime = getIntent().getLongExtra("serverTime", 0);
        pois = getIntent().getParcelableArrayListExtra(POIS_TAG);
        // This literal matches ORDER_PRICE_TAG, the key start() uses to store the price result.
        priceResult = getIntent().getParcelableExtra("orderPriceTAG");
        // Without stops or a price there is nothing to draw, so the screen closes before any view
        // is touched.
        if (pois == null || priceResult == null) {
            finish();
            return;
        }
        originalPrice = priceResult.getOriginalPrice();
        couponsDisplay  = ""+priceResult.getCouponsDisplay();
        // The initial discount only carries the coupon id from the launch Intent, so leaving
        // without picking a coupon hands that id back.
        discount = new Discount();
        discount.setCouponsId(couponsId + "");
        if (pois == null || TextUtils.isEmpty(originalPrice) || priceResult == null) {
            finish();
        }
        updateViews();
    }

    @Override
    protected void onDestroy() {
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        mMapView.onResume();
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * pois must be an ArrayList, because it is cast to one before it goes into the Intent; the
     * result comes back to the caller under REQUEST_CODE.
     */
    public static void start(Activity from, CalculatedPriceResultBean priceResult, List<BRPoi> pois, int carType,int distance,int startStairsNum, int endStairsNum, int couponsId, boolean isBack,String uuid,long serverTime) {
        Intent i = new Intent(from, NewPredictCoastDetail3Activity.class);
        i.putParcelableArrayListExtra(POIS_TAG, (ArrayList) pois);
        i.putExtra(ORDER_PRICE_TAG, priceResult);
        i.putExtra("carType", carType);
        i.putExtra("kilometer", distance);
        i.putExtra("startStairsNum", startStairsNum);
        i.putExtra("endStairsNum", endStairsNum);
        i.putExtra("couponsId", couponsId);
        i.putExtra("isBack", isBack);
        i.putExtra("serverTime", serverTime);
        i.putExtra("uuid",uuid);
        from.startActivityForResult(i, REQUEST_CODE);
    }

    private void updateViews() {
        mTitle.setText("费用详情");
        mBtnRightTitle.setVisibility(View.VISIBLE);
        mBtnRightTitle.setText("资费说明");
        mBtnRightTitle.setTextColor(getResources().getColor(R.color.text_main));
        mTvTotalMoney.setText(originalPrice + "元");
        // Covers a real null, the "null" text made when the source value was null, and an empty
        // string; all three show ￥0.
        if (couponsDisplay != null && !couponsDisplay.equals("null")&&!couponsDisplay.equals("")) {
            mTvDiscountMoney.setText("￥" + couponsDisplay);
        } else {
            mTvDiscountMoney.setText("￥0");
        }
        if (priceResult.getFareInfo() != null && priceResult.getFareInfo().getBasicInfo() != null) {
            mTvStartMoney.setText(priceResult.getFareInfo().getBasicInfo().getStartPrice() + "元");
        }
        if (priceResult.getFareInfo() != null && priceResult.getFareInfo().getBasicInfo() != null && !TextUtils.isEmpty(priceResult.getFareInfo().getBasicInfo().getStartKm())) {
            mTvStartMoneyLab.setText("起步费用" + "(含" + priceResult.getFareInfo().getBasicInfo().getStartKm() + "公里)");
        }
        if (priceResult.getFareInfo() != null) {
            if (priceResult.getFareInfo().getExtraInfo() != null) {
                CalculatedPriceResultBean.FareInfoBean.ExtraInfoBean extraInfo = priceResult.getFareInfo().getExtraInfo();
                // An empty or missing extra fare hides its row; if extraInfo itself is null the
                // row keeps its layout default.
                if (extraInfo.getFare() != null && !TextUtils.isEmpty(extraInfo.getFare())) {
                    mTvStartSurpassing.setText(extraInfo.getFare() + "元");
                } else {
                    MRlStartSurpassing.setVisibility(View.GONE);
                }
            }
        }
        // The night fee row is hidden when the string is empty or parses to zero, for example "0"
        // or "0.00"; otherwise the raw string is shown with a yuan suffix.
        if(TextUtils.isEmpty(priceResult.getNightFree()) || Float.parseFloat(priceResult.getNightFree()) == 0){
            rlNightFare.setVisibility(View.GONE);
        }else{
            tvNightMoney.setText(priceResult.getNightFree()+"元");
        }

        // A rate of 0.001 or below counts as no surcharge, so both the inline rate label and the
        // premium row are hidden; otherwise the rate is shown in red through Html.fromHtml.
        if (priceResult.getFareInfo() == null || priceResult.getFareInfo().getPremium() == null || priceResult.getFareInfo().getPremium().getRate() <= 0.001) {
            tvPremium.setVisibility(View.GONE);
            rlPremiumFare.setVisibility(View.GONE);
        } else {
            tvPremium.setVisibility(View.VISIBLE);
            tvPremium.setText(Html.fromHtml("(已溢价<font color=\"#f37272\">" + priceResult.getFareInfo().getPremium().getRate() + "</font>倍)"));
            rlPremiumFare.setVisibility(View.VISIBLE);
            tvPremiumMoneyLable.setText(priceResult.getFareInfo().getPremium().getName());
            tvPremiumMoney.setText(priceResult.getFareInfo().getPremium().getFare() + "元");
        }

        // A return fare of 0.01 or less is treated as none and hides the row.
        if (priceResult.getFareInfo() == null || priceResult.getFareInfo().getBack() == null || priceResult.getFareInfo().getBack().getFare() <= 0.01) {
            rlBackFare.setVisibility(View.GONE);
        } else {
            rlBackFare.setVisibility(View.VISIBLE);
            tvBackMoney.setText(priceResult.getFareInfo().getBack().getFare() + "元");
            tvBackMoneyLable.setText(priceResult.getFareInfo().getBack().getName());
        }

        aMap.getUiSettings().setZoomControlsEnabled(false);
        ViewGroup.LayoutParams layoutParams = mMapView.getLayoutParams();
        // The map height is the first value from getScreenSize minus 20dp, divided by 1.5; for
        // example 1080 minus 60 gives 1020, divided by 1.5 gives a height of 680 pixels.
        layoutParams.height = (int) ((CommonUtils.getScreenSize(this)[0] - AndroidUtils.dpToPx(this, 20)) / 1.5f);
        mMapView.setLayoutParams(layoutParams);

        if (pois != null && !pois.isEmpty() && pois.get(0) != null && pois.get(1) != null) {
            List<LatLng> markerPoints = new ArrayList<LatLng>();
            //循环添加起点,途经点,目的地
            for (int i = 0; i < pois.size(); i++) {
                LatLng latLng = new LatLng(pois.get(i).getDeliverLat(), pois.get(i).getDeliverLng());
                markerPoints.add(latLng);
                if (i == 0) {
                    addMarkerAt(R.drawable.icon_map_marker1, latLng);
                } else if (i == pois.size() - 1) {
                    addMarkerAt(R.drawable.icon_map_marker2, latLng);
                } else {
                    addMarkerAt(getResources().getIdentifier("icon_map_marker_passby" + i, "drawable", getPackageName()), latLng);
                }
            }
            LatLngBounds bounds = computeBounds(markerPoints);
            // The camera is fitted to the box around every stop, with 80 pixels of padding so the
            // edge markers are not clipped.
            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 80));
        }
    }

    /**
     * Asks the server for a new price with the chosen coupon, using the order parameters read in
     * onCreate; isBack is sent as 1 or 0.
     */
    private void requestPriceDetail(int couponsId) {
        DataRequester.getInstance(this).calculatePrice(new HttpCallbackListener<JsonResultDataBaseBean<CalculatedPriceResultBean>>() {
            @Override
            public void onSuccess(Bundle requestArgs, String jsonObjStr, JsonResultDataBaseBean<CalculatedPriceResultBean> calculatedPriceResultBean) {
                // The loading dialog is dismissed on both success and error, and onFinished does
                // nothing.
                DialogUtils.dismissLoadingDialog(NewPredictCoastDetail3Activity.this, null);
                CalculatedPriceResultBean newPriceResult = calculatedPriceResultBean.getData();
                // If the response has no data, the previous priceResult and label are kept.
                if (newPriceResult != null) {
                    priceResult = newPriceResult;
                    mTvDiscountMoney.setText("￥" + priceResult.getCouponsDisplay());
                }
            }
            @Override
            public void onFinished(Bundle requestArgs, String resultStr, boolean isOnline) {
            }

            @Override
            public void onError(Bundle requestArgs, String jsonObjStr, int errorCode, String errorMsg, String errorJsonStr, Exception exception) {
                DialogUtils.dismissLoadingDialog(NewPredictCoastDetail3Activity.this, null);
                CommonUtils.showToast("" + errorMsg);
            }

        }, city, carType, orderType, distance, startStairsNum, endStairsNum,0, couponsId, isBack?1:0, serverTime);

    }

    /**
     * Grows a bounding box over every point; it expects at least one point, which updateViews
     * guarantees because it only calls this after adding the first stop.
     */
    private LatLngBounds computeBounds(List<LatLng> list) {
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (int i = 0; i < list.size(); i++) {
            builder.include(list.get(i));
        }
        return builder.build();
    }

    /**
     * Renders the marker layout, with the given drawable in it, into a bitmap, so every marker
     * shares the same frame; the icon is centred on the coordinate because of the 0.5/0.5 anchor.
     */
    private Marker addMarkerAt(int drawableRes, LatLng lat) {
        final View customMarker = View.inflate(this, R.layout.view_location_maker, null);
        ImageView ivMaker = (ImageView) customMarker.findViewById(R.id.iv_marker);
        ivMaker.setImageResource(drawableRes);
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(customMarker);
        MarkerOptions mMarkerOptions = new MarkerOptions();
        mMarkerOptions.title("Marker");
        mMarkerOptions.position(lat);
        mMarkerOptions.draggable(false);
        mMarkerOptions.anchor(0.5f, 0.5f);
        mMarkerOptions.icon(bitmapDescriptor);
        mMarkerOptions.setFlat(false);
        return aMap.addMarker(mMarkerOptions);
    }

}

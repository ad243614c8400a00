/*
 * Shows the estimated fare breakdown for an order and lets the user change the coupon before going
 * back. start packs stops, a computed price and order parameters into the intent; onCreate reads
 * them and resolves the city's service setting, then showFareDetail fills the fare rows and draws
 * the route. A coupon chosen in SelectDisCountActivity comes back through onActivityResult, which
 * reprices via requestCalculatedPrice and posts the coupon id on the event bus. Both exits call
 * returnResult first, so the caller gets the current discount and price.
 */
package com.norvenia.client.newlevel.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Parcelable;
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
import com.amap.api.maps.CameraUpdate;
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
import com.norvenia.client.ui.base.FastActivity;
import com.norvenia.client.utils.CommonUtils;
import com.norvenia.client.utils.DialogUtils;
import com.norvenia.client.newlevel.utils.AndroidUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 预估费用详情
 */
public class NewPredictCoastDetail1Activity extends FastActivity {
    private static final String TAG              = NewPredictCoastDetail1Activity.class.getSimpleName();
	/**
	 * Serves as the request code for the coupon picker and also for start, so the launching
	 * activity sees 100 in its own onActivityResult.
	 */
	public static final int REQUEST_CODE_DISCOUNT = 100;
	/**
	 * start writes and onCreate reads these intent keys, so each pair must change together.
	 */
	private static final String POIS_KEY = "poisTAG";
	private static final String ORDER_PRICE_KEY = "orderPriceTAG";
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
    @BindView(R.id.rl_no_elevator)
    RelativeLayout MRlNoElevator;
    @BindView(R.id.rl_startSurpassing)
    RelativeLayout MRlStartSurpassing;
    @BindView(R.id.tv_no_elevator_floor_num)
    TextView mTvNoElevatorFloorNum;
    @BindView(R.id.tv_no_elevator_coast)
    TextView mTvNoElevatorCoast;
    /**
     * Order matters: index 0 is the start, the last entry the destination, and anything between a
     * pass-by stop.
     */
    private List<BRPoi> pois;
    private CalculatedPriceResultBean priceResult;
    private String originalPrice, couponsDisplay;
    private int couponsId, orderType,kilometer,startStairsNum, endStairsNum,carType;
    private Discount discount;
    private AMap mBaiduMap;
    private long transTime;
    private String city;
    private CityAttributeBean cityAttribute;
    private CityAttributeBean.SettingBean.ServiceBean serviceSetting;
    @BindView(R.id.rl_premium_price)
    RelativeLayout rlPremiumPrice;
    @BindView(R.id.tv_premium_price)
    TextView tvPremiumPrice;
    @Override
    public Resources getResources() {
        // Every call resets the configuration to defaults before handing out resources, so
        // settings such as font scale fall back to their defaults and text on this screen ignores
        // the user's system size.
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_predict_cost_detail);
        ButterKnife.bind(this);
        CommonUtils.reportUmengEvent("cost_changeCoupon1");
        CommonUtils.reportUmengEvent("cost_changeCoupon12");
        mMapView.onCreate(savedInstanceState);
        mBaiduMap = mMapView.getMap();
        cityAttribute = (CityAttributeBean) ConfigUtils.getInstance(NewPredictCoastDetail1Activity.this).get(ConfigEnum.CITY_ATTRIBUTE);
        // The service whose type equals the intent's orderType (5 when absent) is kept; if several
        // match, the last wins, and orderType is then read back from that setting.
        for (CityAttributeBean.SettingBean.ServiceBean serBean : cityAttribute.getSetting().getService()){
            if (serBean.getType()==getIntent().getIntExtra("orderType",5)){
                serviceSetting = serBean;
            }
        }
        city = cityAttribute.getSetting().getCity();
        orderType = serviceSetting.getType();
        carType = getIntent().getIntExtra("carType", 0);
        kilometer = getIntent().getIntExtra("kilometer", 0);
        startStairsNum = getIntent().getIntExtra("startStairsNum", 0);
        endStairsNum = getIntent().getIntExtra("endStairsNum", 0);
        couponsId = getIntent().getIntExtra("couponsId", 0);
        transTime = getIntent().getLongExtra("transTime",0);
        pois = getIntent().getParcelableArrayListExtra(POIS_KEY);
        priceResult = getIntent().getParcelableExtra(ORDER_PRICE_KEY);
        if (pois == null || priceResult == null) {
            finish();
        }
        originalPrice = priceResult.getOriginalPrice();
        // Concatenating with "" turns a null display value into the text "null", which
        // showFareDetail treats like empty and shows as ￥0.
        couponsDisplay = priceResult.getCouponsDisplay() + "";
        discount = new Discount();
        discount.setCouponsId(couponsId + "");
		// The premium row keeps its layout visibility unless the premium fare is positive; a fare
		// of 12 shows "12元".
		if (priceResult.getFareInfo().getPremium().getFare()>0){
			rlPremiumPrice.setVisibility(View.VISIBLE);
			tvPremiumPrice.setText(priceResult.getFareInfo().getPremium().getFare()+"元");
		}
        if (pois == null || TextUtils.isEmpty(originalPrice) || priceResult == null) {
            finish();
        }
        showFareDetail();
    }

    /**
     * Reprices the same order with the given coupon, passing the two literal zeros unchanged. Both
     * outcomes dismiss the loading dialog. On success priceResult is replaced, so a later
     * returnResult hands back the new price, but only the discount and premium rows are refreshed;
     * the total and other rows keep the first values.
     */
    private void requestCalculatedPrice(int couponsId) {
        DataRequester.getInstance(this).calculatePrice(new HttpCallbackListener<JsonResultDataBaseBean<CalculatedPriceResultBean>>() {
            @Override
            public void onSuccess(Bundle params, String uri, JsonResultDataBaseBean<CalculatedPriceResultBean> result) {
                DialogUtils.dismissLoadingDialog(NewPredictCoastDetail1Activity.this,null);
                priceResult = result.getData();
                if (priceResult != null) {
                    mTvDiscountMoney.setText("￥" + priceResult.getCouponsDisplay());
                    if (priceResult.getFareInfo().getPremium().getFare()>0){
                        rlPremiumPrice.setVisibility(View.VISIBLE);
                        tvPremiumPrice.setText(priceResult.getFareInfo().getPremium().getFare()+"元");
                    }
                }
            }

            @Override
            public void onError(Bundle params, String uri, int errorCode, String errorMsg, String url, Exception ex) {
                DialogUtils.dismissLoadingDialog(NewPredictCoastDetail1Activity.this,null);
                CommonUtils.showToast(""+errorMsg);
            }

            @Override
            public void onFinished(Bundle params, String uri, boolean success) {

            }
        }, city, carType, orderType, kilometer, startStairsNum, endStairsNum, 0, couponsId, 0, transTime);
    }

    private void showFareDetail() {
		mTitle.setText("费用详情");
        mBtnRightTitle.setVisibility(View.VISIBLE);
        mBtnRightTitle.setText("资费说明");
		mBtnRightTitle.setTextColor(getResources().getColor(R.color.text_main));
        mTvTotalMoney.setText(originalPrice + "元");
		// Covers a real null, the "null" text produced in onCreate, and an empty string alike.
		if (couponsDisplay == null || couponsDisplay.equals("null") || couponsDisplay.equals("")) {
			mTvDiscountMoney.setText("￥0");
		} else {
			mTvDiscountMoney.setText("￥" + couponsDisplay);
		}
        mTvStartMoney.setText(priceResult.getFareInfo().getBasicInfo().getStartPrice() + "元");
        if (priceResult.getFareInfo()!=null&&priceResult.getFareInfo().getBasicInfo()!=null&&!TextUtils.isEmpty(priceResult.getFareInfo().getBasicInfo().getStartKm())){
            mTvStartMoneyLab.setText("起步费用(含" + priceResult.getFareInfo().getBasicInfo().getStartKm() + "公里)");
        }
        // Order type 1 has no stairs row; every other type shows carryMoney as the no-elevator
        // floor fee.
        if(orderType == 1){
            MRlNoElevator.setVisibility(View.GONE);
        }else {
            MRlNoElevator.setVisibility(View.VISIBLE);
            mTvNoElevatorCoast.setText(priceResult.getCarryMoney() + "元");
            mTvNoElevatorFloorNum.setText("无电梯楼层费");
        }
        // With extra info present but an empty fare the over-distance row is hidden; with no extra
        // info the row stays as laid out.
        if (priceResult.getFareInfo() != null && priceResult.getFareInfo().getExtraInfo()!=null){
            CalculatedPriceResultBean.FareInfoBean.ExtraInfoBean extraInfoBean = priceResult.getFareInfo().getExtraInfo();
            if (extraInfoBean.getFare()!=null && !TextUtils.isEmpty(extraInfoBean.getFare())){
                mTvStartSurpassing.setText(extraInfoBean.getFare()+"元");
            }else {
                MRlStartSurpassing.setVisibility(View.GONE);
            }

        }
        //地图
        // 隐藏地图的缩放控件
        mBaiduMap.getUiSettings().setZoomControlsEnabled(false);
        ViewGroup.LayoutParams layoutLp = mMapView.getLayoutParams();
        int dimen15 = AndroidUtils.dpToPx(this, 20.0F);
        // Height is the first getScreenSize value minus 20dp, divided by 1.5; for 1080 px at
        // density 3 that is (1080 - 60) / 1.5 = 680 px.
        layoutLp.height = (int) ((CommonUtils.getScreenSize(this)[0] - dimen15) /1.5f);
        mMapView.setLayoutParams(layoutLp);


        // The route is drawn only when the first two stops are present.
        if (pois != null && !pois.isEmpty() && pois.get(0) != null && pois.get(1) != null) {
            List<LatLng> points = new ArrayList<>();
            LatLng startPoint;
            // With four stops, index 0 gets marker1, indexes 1 and 2 get the drawables named
            // icon_map_marker_passby1 and icon_map_marker_passby2, and index 3 gets marker2.
            // Pass-by icons are found by name at run time, so getIdentifier yields 0 for any index
            // with no such drawable.
            for (int i = 0; i < pois.size(); i++) {
                startPoint = new LatLng(pois.get(i).getDeliverLat().doubleValue(), pois.get(i).getDeliverLng().doubleValue());
                points.add(startPoint);
                if (i == 0) {
                    addLocationMarker(R.drawable.icon_map_marker1, startPoint);
                }else if (i == pois.size()-1){
                    addLocationMarker(R.drawable.icon_map_marker2, startPoint);
                }else {
                    int resourcesId = getResources().getIdentifier("icon_map_marker_passby"+i,"drawable",getPackageName());
                    addLocationMarker(resourcesId, startPoint);
                }
            }
            LatLngBounds currentLatLngBounds = buildBounds(points);
            // Fits the camera to the smallest box holding every stop, with 80 px padding around
            // it.
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(currentLatLngBounds, 80);
            mBaiduMap.moveCamera(cameraUpdate);
        }
    }
    /**
     * Only sets the result; the activity still has to finish, which both the back key and the back
     * button do right after.
     */
    private void returnResult(){
        Intent intent = new Intent();
        intent.putExtra("disCount", discount);
        intent.putExtra("orderPrice", priceResult);
        setResult(RESULT_OK, intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with other codes or a cancelled picker leave the discount and price untouched.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_DISCOUNT) {
            discount = data.getParcelableExtra("disCount");
            // A null discount means the user chose no coupon: the row reads "不使用" and listeners
            // get -1 with the order's uuid.
            if (discount == null){
                mTvDiscountMoney.setText("不使用");
                EventBus.getDefault().post(new NewCouponsIdEventBean(-1, getIntent().getStringExtra("uuid")));
            }else {
                // The coupon id is stored as a string and parsed twice, once to reprice and once
                // for the event carrying the same uuid.
                requestCalculatedPrice(Integer.parseInt(discount.getCouponsId()));
                EventBus.getDefault().post(new NewCouponsIdEventBean(Integer.parseInt(discount.getCouponsId()),getIntent().getStringExtra("uuid")));
            }
        }

    }

    /**
     * 返回键按钮点击事件
     */
    @Override
    public void onBackPressed() {
        returnResult();
        super.onBackPressed();
    }

	@OnClick({R.id.back_barbutton, R.id.ll_changeDiscount, R.id.common_right_button})
    public void onClick(View view) {
    	int id = view.getId();
		if (id == R.id.back_barbutton) {
			returnResult();
            finish();
        } else if (id == R.id.ll_changeDiscount) {
			// Filter sent to the coupon picker; channel is 6 for order type 1 and 4 otherwise. A
			// JSONException is only printed, so the picker still opens with whatever keys were put
			// before the failure.
			JSONObject couponsJb = new JSONObject();
			try {
                couponsJb.put("city", city);
                couponsJb.put("service", "100");
                couponsJb.put("orderType", orderType);
                couponsJb.put("carType", carType);
                couponsJb.put("distance", kilometer);
                couponsJb.put("charge", priceResult.getOriginalPrice());
				couponsJb.put("channel", orderType == 1 ? 6 : 4);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			SelectDisCountActivity.launch(this, REQUEST_CODE_DISCOUNT, couponsJb.toString());
			CommonUtils.reportUmengEvent("Ordinarymove_Selectcoupons");
        } else if (id == R.id.common_right_button) {
			// Opens the fare-explanation web page for the current orderType.
			WebViewActivity.startWithOrderType(this,"http://www.freight-app.example/wap/getPriceInfo",orderType);
        }
    }


    @Override
    protected void onDestroy() {
        // The map view may already be cleared by unbind, hence the null check.
        if (mMapView != null)
            mMapView.onDestroy();
        super.onDestroy();
    }

    /**
     * 重启地图
     */
    @Override
    public void onResume() {
        mMapView.onResume();
        super.onResume();
    }

    /**
     * 暂停地图
     */
    @Override
    public void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the map view store its own state in the same bundle that onCreate later passes back
        // to mMapView.onCreate.
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * Grows the bounds to include each point in turn, so the result is the smallest box around all
     * of them.
     */
    private LatLngBounds buildBounds(List<LatLng> latList){
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (int i = 0; i < latList.size(); i++){
            builder.include(latList.get(i));
        }
        return builder.build();
    }

    /**
     * pois must be an ArrayList at run time because of the cast. The screen is started for a
     * result with code 100, and the caller receives the extras set by returnResult.
     */
    public static void start(Activity activity,CalculatedPriceResultBean priceResult, List<BRPoi> pois, int carType, int kilometer ,int startStairsNum, int endStairsNum , int couponsId, String uuid, int orderType, long transTime) {
        Intent intent = new Intent(activity, NewPredictCoastDetail1Activity.class);
        intent.putParcelableArrayListExtra(POIS_KEY, (ArrayList<? extends Parcelable>) pois);
        intent.putExtra(ORDER_PRICE_KEY, priceResult);
        intent.putExtra("carType", carType);
        intent.putExtra("kilometer", kilometer);
        intent.putExtra("startStairsNum", startStairsNum);
        intent.putExtra("endStairsNum", endStairsNum);
        intent.putExtra("couponsId", couponsId);
        intent.putExtra("uuid", uuid);
        intent.putExtra("orderType", orderType);
        intent.putExtra("transTime", transTime);
        activity.startActivityForResult(intent, REQUEST_CODE_DISCOUNT);
    }

    /**
     * Inflates view_location_maker, puts the icon into iv_marker and renders the whole view into a
     * bitmap, so the marker looks like that layout; the marker is added fixed and upright.
     */
    private Marker addLocationMarker(int resId,LatLng currentLatLng) {
        View markerView = View.inflate(this, R.layout.view_location_maker, null);
        ImageView ivMarker = (ImageView) markerView.findViewById(R.id.iv_marker);
        BitmapDescriptor bd = null;
        //设置marker布局
        ivMarker.setImageResource(resId);
        //将marker所在的View转换成BitmapDescriptor
        bd = BitmapDescriptorFactory.fromView(markerView);
        //设置Marker覆盖物的位置坐标信息、图标信息
        MarkerOptions options = new MarkerOptions();
        options.title("Marker");
        //设置Marker覆盖物位置坐标信息
        options.position(currentLatLng);
        //设置marker是否允许拖拽
        options.draggable(false);
        //设置Marker覆盖物图标信息
        options.icon(bd);
        //设置Marker覆盖物是否平贴地图，默认为false
        options.setFlat(false);
        return mBaiduMap.addMarker(options);
    }
}

/*
 * Shows the fare breakdown of an estimated order and lets the user switch coupons, then hands the
 * chosen coupon and latest price back to the caller. A caller opens it through start, which packs
 * the price result, the stop list and the order inputs into the intent. onCreate reads the city
 * settings from ConfigUtils, takes the service whose type is 6, unpacks those extras and fills the
 * views through updateViews. Tapping the coupon row opens SelectDisCountActivity, and its result
 * in onActivityResult requests a new price with the picked coupon and posts the coupon id on
 * EventBus. The back button and a back press both store discount and priceResult as the result
 * before the page closes.
 */
package com.norvenia.client.newlevel.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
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

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 预估费用详情页面
 */

public class NewPredictCoastDetail2Activity extends FastActivity {
    private static final String TAG = "NewPredictCoastDetail2Activity";
    /**
     * Used in onActivityResult to pick out the coupon selection result; a RESULT_OK carrying this
     * code is what leads to a new price request.
     */
    public static final int REQUEST_CODE_DISCOUNT = 100;
    /**
     * The extra keys are shared by start, which writes them, and onCreate, which reads them, so
     * both sides must change together.
     */
    private static final String POIS_EXTRA_KEY="poisTAG";
    private static final String ORDER_PRICE_EXTRA_KEY="orderPriceTAG";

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
    @BindView(R.id.rl_startSurpassing)
    RelativeLayout MRlStartSurpassing;
    @BindView(R.id.rl_overArea)
    RelativeLayout rlOverArea;
    @BindView(R.id.tv_overArea)
    TextView tvOverArea;
    @BindView(R.id.tv_premium_price)
    TextView tvPremiumPrice;
    @BindView(R.id.rl_premium_price)
    RelativeLayout rlPremiumPrice;


    /**
     * Starts as a Discount holding the incoming couponsId as text. It is replaced by the selection
     * result, which can be null, and is returned under "disCount".
     */
    private Discount discount;
    private List<BRPoi> pois;
    /**
     * Read once in onCreate and shown as the total by updateViews, which runs only from onCreate,
     * so a later price request does not change the total shown.
     */
    private String originalPrice;
    /**
     * Built by string concatenation, so a null display value from the price result becomes the
     * text "null", which updateViews treats like an empty value.
     */
    private String couponsDisplay;
    private CityAttributeBean cityAttribute;
    /**
     * The last service of type 6 in the city settings; its type becomes orderType.
     */
    private CityAttributeBean.SettingBean.ServiceBean channelService;
    /**
     * Comes from the intent, is replaced on each successful recalculation and is returned under
     * "orderPrice".
     */
    private CalculatedPriceResultBean priceResult;
	//入参
    private String city;
    /**
     * orderType comes from channelService rather than the intent; the other fields come from
     * extras, with 0 as the default when an extra is absent.
     */
    private int orderType;
    private int carType;
    private int kilometer;
    private int startStairsNum;
    private int endStairsNum;
    private int couponsId;
    private long transTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_predict_cost_detail2);
        ButterKnife.bind(this);
        // Both events are reported each time the page is created, before any data is read.
        CommonUtils.reportUmengEvent("cost_changeCoupon1");
        CommonUtils.reportUmengEvent("cost_changeCoupon12");
		//城市
        cityAttribute = (CityAttributeBean) ConfigUtils.getInstance(this).get(ConfigEnum.CITY_ATTRIBUTE);
        // A later match overwrites an earlier one, so if several services have type 6 the last one
        // wins.
        for (CityAttributeBean.SettingBean.ServiceBean item : cityAttribute.getSetting().getService()) {
            if (item.getType() == 6) {
                channelService = item;
            }
        }
        city = cityAttribute.getSetting().getCity();
        // Requires the city settings to contain a service of type 6, because channelService stays
        // null otherwise.
        orderType = channelService.getType();
        //获取入参
        carType = getIntent().getIntExtra("carType", 0);
        kilometer = getIntent().getIntExtra("kilometer",0);
        startStairsNum = getIntent().getIntExtra("startStairsNum",0);
        endStairsNum = getIntent().getIntExtra("endStairsNum",0);
        couponsId = getIntent().getIntExtra("couponsId",0);
        transTime = getIntent().getLongExtra("transTime", 0);

        pois = getIntent().getParcelableArrayListExtra(POIS_EXTRA_KEY);
        priceResult=getIntent().getParcelableExtra(ORDER_PRICE_EXTRA_KEY);

        if (pois == null || priceResult == null) {
            finish();
        }
        originalPrice = priceResult.getOriginalPrice();
        // Concatenating with "" turns a null value into the four-character text "null" rather than
        // a null reference.
        couponsDisplay = ""+priceResult.getCouponsDisplay();
        discount = new Discount();
        // Stored as text, matching how onActivityResult later reads it back with Integer.parseInt.
        discount.setCouponsId("" + couponsId);
        // The premium row is shown only for a fare above zero; for example, a fare of 12 displays
        // "12元".
        if (priceResult.getFareInfo().getPremium().getFare()>0){
            rlPremiumPrice.setVisibility(View.VISIBLE);
            tvPremiumPrice.setText(priceResult.getFareInfo().getPremium().getFare()+"元");
        }

        if (pois == null || TextUtils.isEmpty(originalPrice) || priceResult == null) {
            finish();
        }
        updateViews();
    }

    @OnClick({R.id.back_barbutton, R.id.common_right_button, R.id.ll_changeDiscount})
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.back_barbutton:
                setResultData();
                finish();
                break;
            case R.id.common_right_button:
                // Opens the tariff explanation page, passing the current orderType.
                WebViewActivity.startWithOrderType(this,"http://www.freight-app.example/wap/getPriceInfo", orderType);
                break;
            case R.id.ll_changeDiscount:
                // Query for the coupon list: service is fixed at "100", charge is the original
                // price, and channel is 6 when orderType is 1 and 4 otherwise.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("city", city);
                    jsonObject.put("service", "100");
                    jsonObject.put("orderType", orderType);
                    jsonObject.put("carType", carType);
                    jsonObject.put("distance", kilometer);
                    jsonObject.put("charge", priceResult.getOriginalPrice());
                    jsonObject.put("channel", orderType == 1 ? 6 : 4);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                SelectDisCountActivity.launch(NewPredictCoastDetail2Activity.this, REQUEST_CODE_DISCOUNT, jsonObject.toString());
                CommonUtils.reportUmengEvent("Japanesemove_Selectcoupons");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result code leaves discount and the displayed price as they were.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_DISCOUNT) {
                discount = data.getParcelableExtra("disCount");

                // A null discount means the user chose no coupon. The id -1 is posted with the
                // caller's uuid, and no recalculation happens, so the premium row keeps its last
                // state.
                if (discount == null) {
                    mTvDiscountMoney.setText("不使用");
                    EventBus.getDefault().post(new NewCouponsIdEventBean(-1, getIntent().getStringExtra("uuid")));
                } else {
                    // Integer.parseInt throws NumberFormatException if the coupon id text is not a
                    // whole number.
                    requestCalculatedPrice(Integer.parseInt(discount.getCouponsId()));
                    EventBus.getDefault()
                            .post(new NewCouponsIdEventBean(Integer.parseInt(discount.getCouponsId()),
                                    getIntent().getStringExtra("uuid")));
                }
            }
        }
    }
    /**
     * 字体大小不跟随系统设置变化
     */
    @Override
    public Resources getResources() {
        // Each call builds a default Configuration and applies it to the shared Resources before
        // returning it; this includes the colour lookup in updateViews.
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // The result is stored before super.onBackPressed, because the default back handling
        // finishes the activity.
        setResultData();
        super.onBackPressed();
    }

    /**
     * 构建Marker加载的区域
     *
     * @param locationSet 构建区域的点
     * @return 返回一个范围
     */
    private LatLngBounds buildBounds(List<LatLng> locationSet) {
        // One builder is grown to include each point in order, so the returned bounds are the
        // smallest box covering every point in the list.
        LatLngBounds.Builder builder = LatLngBounds.builder();

        for (int i = 0; i < locationSet.size(); i++) {
            builder.include(locationSet.get(i));
        }
        return builder.build();
    }

    // 更新界面UI
    private void updateViews() {
        mTitle.setText("费用详情");

        mBtnRightTitle.setVisibility(View.VISIBLE);
        mBtnRightTitle.setText("资费说明");
        mBtnRightTitle.setTextColor(getResources().getColor(R.color.text_main));

        mTvTotalMoney.setText(originalPrice + "元");

        // A null value, the literal text "null" and the empty string all display as ￥0.
        if (couponsDisplay == null || couponsDisplay.equals("null") || couponsDisplay.equals("")) {
            mTvDiscountMoney.setText("￥0");
        } else {
            mTvDiscountMoney.setText("￥" + couponsDisplay);
        }
        // This line reads the start price without the null checks that guard the label below.
        mTvStartMoney.setText(priceResult.getFareInfo().getBasicInfo().getStartPrice() + "元");
        if (priceResult.getFareInfo() != null && priceResult.getFareInfo().getBasicInfo() != null
                && !TextUtils.isEmpty(priceResult.getFareInfo().getBasicInfo().getStartKm())) {
            // The condition tests getStartKm, but the label text uses getDesc.
            mTvStartMoneyLab.setText("起步费用" + "(" + priceResult.getFareInfo().getBasicInfo().getDesc() + ")");
        }
        // Only the text of the over-area row is set here; its visibility is left as the layout
        // defines it.
        if (priceResult.getFareInfo() != null && priceResult.getFareInfo().getExtraSquare() != null) {
            tvOverArea.setText(priceResult.getFareInfo().getExtraSquare().getFare() + "元");
        }

        CalculatedPriceResultBean.FareInfoBean fareInfoBean = priceResult.getFareInfo();
        if (fareInfoBean != null && fareInfoBean.getExtraInfo() != null) {
            CalculatedPriceResultBean.FareInfoBean.ExtraInfoBean extraInfoBean = priceResult.getFareInfo().getExtraInfo();
            // A null or empty extra fare hides the whole row instead of showing an empty amount.
            if (extraInfoBean.getFare() != null && !TextUtils.isEmpty(extraInfoBean.getFare())) {
                mTvStartSurpassing.setText(extraInfoBean.getFare() + "元");
            } else {//不设置超过多少距离不展示
                MRlStartSurpassing.setVisibility(View.GONE);
            }
        }
    }
	
    /**
     * Recalculates the price for the given coupon from the same inputs this page received; two of
     * the arguments are fixed at 0. On success it dismisses the loading dialog, replaces
     * priceResult and refreshes the discount text and premium row. On error it dismisses the
     * dialog and shows the message as a toast.
     */
    private void requestCalculatedPrice(int couponsId) {
        DataRequester.getInstance(this).calculatePrice(new HttpCallbackListener<JsonResultDataBaseBean<CalculatedPriceResultBean>>() {
            @Override
            public void onSuccess(Bundle extras, String tag, JsonResultDataBaseBean<CalculatedPriceResultBean> mJsonResultBean) {
                DialogUtils.dismissLoadingDialog(NewPredictCoastDetail2Activity.this, null);
                priceResult=mJsonResultBean.getData();
                if (priceResult!=null){
                    // Unlike updateViews, this writes the display value directly after the
                    // currency sign.
                    mTvDiscountMoney.setText("￥"+priceResult.getCouponsDisplay());
                    // The row is only ever made visible here, so it stays shown even if a later
                    // price has a premium of 0.
                    if (priceResult.getFareInfo().getPremium().getFare()>0){//有溢价
                        rlPremiumPrice.setVisibility(View.VISIBLE);
                        tvPremiumPrice.setText(priceResult.getFareInfo().getPremium().getFare()+"元");
                    }
                }
            }

            @Override
            public void onFinished(Bundle extras, String tag, boolean success) {

            }

            @Override
            public void onError(Bundle params, String methodPath, int originId, String step, String msg, Exception e) {
                DialogUtils.dismissLoadingDialog(NewPredictCoastDetail2Activity.this, null);
                // Concatenating with "" gives the toast non-null text even when msg is null.
                CommonUtils.showToast("" + msg);
            }
        }, city, carType, orderType, kilometer, startStairsNum, endStairsNum, 0, couponsId, 0, transTime);
    }

    /**
     * Always reports RESULT_OK, even when nothing changed; discount can be null after the user
     * picks no coupon.
     */
    private void setResultData() {
        Intent intent = new Intent();
        intent.putExtra("disCount",discount);
        intent.putExtra("orderPrice",priceResult);
        setResult(RESULT_OK, intent);

    }

    /**
     * Starts with REQUEST_CODE_DISCOUNT (100), the same code this page uses for coupon selection. The
     * caller reads "disCount" and "orderPrice" from the result, and uuid is only used to tag
     * coupon events.
     */
    public static void start(Activity activity, CalculatedPriceResultBean orderPrice, List<BRPoi> pois, int carType, int kilometer, int startStairsNum, int endStairsNum, int couponsId, String uuid, long transTime) {
        Intent it = new Intent(activity, NewPredictCoastDetail2Activity.class);
        // The cast requires pois to be an ArrayList; any other List implementation throws
        // ClassCastException.
        it.putParcelableArrayListExtra(POIS_EXTRA_KEY, (ArrayList) pois);
        it.putExtra(ORDER_PRICE_EXTRA_KEY,orderPrice);
        it.putExtra("carType", carType);
        it.putExtra("kilometer", kilometer);
        it.putExtra("startStairsNum", startStairsNum);
        it.putExtra("endStairsNum", endStairsNum);
        it.putExtra("couponsId", couponsId);
        it.putExtra("uuid", uuid);
        it.putExtra("transTime", transTime);
        activity.startActivityForResult(it, REQUEST_CODE_DISCOUNT);

    }
}

/*
 * Collects the inputs for a premium-moving order and shows a live price for them: move time, a
 * from address, a to address and a volume. The city configuration is read once and must offer a
 * service of type 6; without it the form is disabled. Each input change calls requestPrice.
 * Address picks arrive as bus events and first pass through calculateRoute, which fills distance
 * before requestPrice runs. placeOrder and the price-bar click both gate on the saved login token
 * and validateInput, then either create the order and open payment or open the price-detail
 * screen.
 */
package com.norvenia.client.newlevel.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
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

import com.amap.api.services.route.DriveRouteResult;
import com.norvenia.client.R;
import com.norvenia.client.mode.BRPoi;
import com.norvenia.client.mode.ShareInfoData;
import com.norvenia.client.mode.UserLoginInfo;
import com.norvenia.client.newlevel.activity.AddressActivity;
import com.norvenia.client.newlevel.activity.NewPredictCoastDetail2Activity;
import com.norvenia.client.newlevel.activity.PayHighEndMovingOrderActivity;
import com.norvenia.client.newlevel.beans.CalculatedPriceResultBean;
import com.norvenia.client.newlevel.beans.CityAttributeBean;
import com.norvenia.client.newlevel.beans.JsonResultDataBaseBean;
import com.norvenia.client.newlevel.beans.OrderInfoBean;
import com.norvenia.client.newlevel.beans.PlaceOrderInfoBean;
import com.norvenia.client.newlevel.beans.TimeConfigBean;
import com.norvenia.client.newlevel.beans.event.NewCouponsIdEventBean;
import com.norvenia.client.newlevel.beans.event.SelectAddressResultEventBean;
import com.norvenia.client.newlevel.component.MyLinearLayout;
import com.norvenia.client.newlevel.dialog.NewSelectFloorWheelDialog;
import com.norvenia.client.ui.dialog.SelectFloorDialog;
import com.norvenia.client.newlevel.dialog.NewTimeWheelDialog;
import com.norvenia.client.newlevel.network.DataRequester;
import com.norvenia.client.newlevel.network.requester.HttpCallbackListener;
import com.norvenia.client.newlevel.utils.AndroidUtils;
import com.norvenia.client.newlevel.utils.ConfigEnum;
import com.norvenia.client.newlevel.utils.ConfigUtils;
import com.norvenia.client.storage.StorageUserLoginInfo;
import com.norvenia.client.ui.activity.LoginByVerificationCodeActivity;
import com.norvenia.client.ui.activity.WebViewActivity;
import com.norvenia.client.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

/**
 * 高端搬家
 *
 */
public class HighEndMovingFragment extends Fragment {

    /**
     * Captured in onAttach and used by every dialog, toast, loader and request. onCreate reads
     * configuration through it, so it relies on onAttach having run first.
     */
    private Context context;
    /**
     * Set by the ButterKnife bind in onCreateView and released in onDestroyView; after that the
     * bound view fields are null, which the async callbacks check for.
     */
    private Unbinder unbinder;
    @BindView(R.id.myll_input_area)
    MyLinearLayout inputAreaMyLinearLayout;
    @BindView(R.id.rl_time)
    RelativeLayout timeRelativeLayout;
    @BindView(R.id.rl_address1)
    RelativeLayout address1RelativeLayout;
    @BindView(R.id.rl_address2)
    RelativeLayout address2RelativeLayout;
    @BindView(R.id.rl_area)
    RelativeLayout areaRelativeLayout;
    @BindView(R.id.tv_tariff_description)
    TextView tariffDescriptionTextView;
    @BindView(R.id.tv_time)
    TextView timeTextView;
    @BindView(R.id.tv_address1)
    TextView address1TextView;
    @BindView(R.id.tv_address2)
    TextView address2TextView;
    @BindView(R.id.tv_area)
    TextView areaTextView;
    @BindView(R.id.btn_submit)
    Button submitButton;
    @BindView(R.id.ll_price_inner_bar)
    LinearLayout llPriceInnerBar;
    @BindView(R.id.ll_price_bar)
    LinearLayout priceBarLinearLayout;
    @BindView(R.id.tv_price)
    TextView priceTextView;
    @BindView(R.id.tv_price_waiting)
    TextView tvPriceWaiting;
    @BindView(R.id.tv_coupon_divide_line)
    TextView couponDivideLineTextView;
    @BindView(R.id.tv_coupon)
    TextView couponTextView;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.iv_icon_time)
    ImageView ivIconTime;
    @BindView(R.id.iv_icon_area)
    ImageView ivIconArea;
    @BindView(R.id.iv_icon_dot1)
    ImageView ivIconDot1;
    @BindView(R.id.iv_icon_dot2)
    ImageView ivIconDot2;
    @BindView(R.id.iv_title_adv)
    ImageView titleAdvImageView;

    private BRPoi fromPoi;  //搬出地址
    private BRPoi toPoi;    //搬入地址
    /**
     * Starts at 0 and is reset to the service's minimum volume in onViewCreated. Later it is set
     * from the wheel index, so it always lands on the configured start/step grid.
     */
    private int square = 0; //体积
    /**
     * -1 means no usable route has been found yet, or the last route search failed. validateInput
     * rejects that value.
     */
    private float distance = -1;    //两个地址之间的实际距离，单位：米
    private TimeConfigBean timeConfig;  //时间配置
    private String city;    //服务城市
    /**
     * Epoch-style value parsed from the time wheel. 0 means no time has been picked, which
     * validateInput treats as missing.
     */
    private long transTime = 0; //拉货时间
    /**
     * Last successful price response. The price-bar click only opens the detail screen when it is
     * non-null; a failed response with no data clears it back to null.
     */
    private CalculatedPriceResultBean priceResult;  //价格计算结果
    private CityAttributeBean.SettingBean.ServiceBean service;  //服务配置
    private NewTimeWheelDialog timeWheelDialog;
    private CityAttributeBean cityAttribute;
    private CityAttributeBean.ServiceDescBean serviceDesc; //服务描述
    /**
     * Coupon chosen for this form, sent with every price request and with the order. The server
     * reply overwrites it in requestPrice, and matching coupon events overwrite it too.
     */
    private int couponsId;
    private int serviceType;
    /**
     * Random per-instance key; coupon events are only applied when their uuid matches this one, so
     * another form's coupon choice is ignored.
     */
    private String uuid;
    @BindView(R.id.cv_message_bar)
    CardView cvMessageBar;
    @BindView(R.id.ii_close_message)
    LinearLayout iiCloseMessage;
    @BindView(R.id.tv_message1)
    TextView tvMessage1;
    @BindView(R.id.iv_message_icon)
    ImageView ivMessageIcon;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // Registration happens here and is undone in onDetach, so events are delivered for the
        // whole attached lifetime, including while the view is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        uuid = UUID.randomUUID().toString();
        // Read once per fragment instance. onViewCreated dereferences it without a null check, so
        // the configuration store must already hold the city attributes.
        cityAttribute = (CityAttributeBean) ConfigUtils.getInstance(context).get(ConfigEnum.CITY_ATTRIBUTE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_high_end_moving, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    /**
     * Positions 3 and 4 match the ids passed to AddressActivity.launch by the two address rows;
     * any other position changes nothing but still triggers a route calculation.
     */
    @org.greenrobot.eventbus.Subscribe
    public void onEventMainThread(SelectAddressResultEventBean event) {

        switch (event.getPosition()) {
            case 3:    //搬出地址
                fromPoi = event.getPoi();
                // Marks the POI's role in the order, 1 for loading and 2 for unloading, before it
                // is later placed into the order's POI list.
                fromPoi.setDeliverType(1);
                address1TextView.setText(event.getPoi().getDeliverAddress());
                break;
            case 4:    //搬入地址
                toPoi = event.getPoi();
                toPoi.setDeliverType(2);
                address2TextView.setText(event.getPoi().getDeliverAddress());
                break;
        }
        // calculateRoute returns early until both addresses exist, so the first pick alone
        // produces no price request.
        calculateRoute();   //每次接收结果都要算一下两个点之间的实际距离，用于价格计算
    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-prices on every return to the foreground, for example after the detail screen has
        // changed the coupon through the bus event. The guard keeps unsupported cities from
        // sending requests.
        if (service != null) {
            requestPrice();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //赋值
        for (CityAttributeBean.SettingBean.ServiceBean sb : cityAttribute.getSetting().getService()) {
            if (sb.getType() == 6) {
                service = sb;
            }
        }
        for (CityAttributeBean.ServiceDescBean serviceDescBean : cityAttribute.getServiceDesc()) {
            if (6 == serviceDescBean.getType()) {
                serviceDesc = serviceDescBean;
            }
        }

        //下载头部图片
        if (serviceDesc != null) ImageLoad.loadImage(context, serviceDesc.getImgs(), new ImageLoad.OnDownLoadBitmap() {
            @Override
            public void onDownLoadBitmap(Bitmap bitmap) {
                if (titleAdvImageView == null) return; // the form was closed before its banner arrived
                titleAdvImageView.setImageBitmap(bitmap);
                // The click handler is attached only once the image has loaded, so the banner is
                // not clickable while it is missing or after a failed download.
                titleAdvImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Copies the configured share text, title and link into the share payload
                        // for the web page that the banner opens.
                        CityAttributeBean.ServiceDescBean.ShareBean share = serviceDesc.getShare();
                        ShareInfoData shareInfoData = new ShareInfoData();
                        shareInfoData.setShare_content(share.getDesc());
                        shareInfoData.setShare_title(share.getTitle());
                        shareInfoData.setShare_url(share.getHref());
                        WebViewActivity.startWithShare(context, serviceDesc.getShare().getHref(), serviceDesc.getShare().getTitle(), true, shareInfoData);
                        CommonUtils.reportUmengEvent("Japanesemove_banner");
                    }
                });
            }
        });
        //页面初始化
        if (service == null) {
            inputAreaMyLinearLayout.setEnableClick(false);
            submitButton.setEnabled(false);
            submitButton.setText("当前城市暂未开通");
            priceBarLinearLayout.setVisibility(View.GONE);
        } else {
            city = cityAttribute.getSetting().getCity();
            serviceType = service.getType();
            // Pre-selects the smallest volume so early price requests carry a valid square even
            // before the wheel is used.
            square = service.getSquare().getStart();
            CityAttributeBean.SettingBean.ServiceBean.NoticeBean notice = service.getNotice();
            if (notice != null) {
                String message = notice.getContent();
                String iconUrl = notice.getIcon();
                // A notice with empty content hides the bar. With no notice object, the bar keeps
                // its layout visibility, and tapping it still hides it.
                if (!TextUtils.isEmpty(message)) {
                    cvMessageBar.setVisibility(View.VISIBLE);
                    tvMessage1.setText(message);
                    ImageLoad.load(context, ivMessageIcon, iconUrl);
                } else {
                    cvMessageBar.setVisibility(View.GONE);
                }
            }
            cvMessageBar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cvMessageBar.setVisibility(View.GONE);
                }
            });

            timeWheelDialog = new NewTimeWheelDialog(context, R.style.mycustom_pay_dialog, R.layout.time_wheel_dialog);
            timeWheelDialog.setDismissListener(new NewTimeWheelDialog.OnTimeWheelDialogDissmiss() {
                @Override
                public void onTimeWheelDialogDissmiss(int type, String text, String transTime) {
                    // Type 100 shows the chosen slot text and 200 shows the localized
                    // "immediately" label. Any other type keeps the old label but still stores the
                    // time and re-prices.
                    if (type == 100) {
                        timeTextView.setText(text);
                    } else if (type == 200) {
                        timeTextView.setText(getResources().getString(R.string.home_immediately));
                    }
                    // The qualified this is needed because the callback's parameter shadows the
                    // field of the same name.
                    HighEndMovingFragment.this.transTime = Long.parseLong(transTime);
                    requestPrice();
                }
            });
            CityAttributeBean.SettingBean.ServiceBean.TimeBean timeBean = service.getTime();
            timeConfig = new TimeConfigBean();
            timeConfig.setTimeSpan(timeBean.getTimeSpan());
            timeConfig.setTimeDelayOfReserve(timeBean.getTimeDelayOfReserve());
            timeConfig.setOpenTime(timeBean.getOpenTime());
            timeConfig.setCloseTime(timeBean.getCloseTime());
            timeConfig.setMaxSerivceDays(timeBean.getMaxSerivceDays());
            timeConfig.setServertimestamp(timeBean.getServertimestamp());
            timeConfig.setWaitTimeOfDeploy(timeBean.getWaitTimeOfDeploy());
            timeConfig.setWaitTimeOfConfirm(timeBean.getWaitTimeOfConfirm());
            // Primes the dialog in custom-time mode with the service's hours, reservation delay,
            // day range and server clock. The click handler passes the same config again before
            // each show.
            timeWheelDialog.selectCustomTime();
            timeWheelDialog.setConfig(timeConfig);

            timeRelativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    timeWheelDialog.setConfig(timeConfig);
                    timeWheelDialog.show();
                    CommonUtils.reportUmengEvent("Japanesemove_time");
                }
            });
            address1RelativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The third argument, 3, is the position echoed back in
                    // SelectAddressResultEventBean; the current fromPoi is passed so the picker
                    // can start from it.
                    AddressActivity.launch(context, 2,
                            3,
                            false, null, fromPoi);
                    CommonUtils.reportUmengEvent("Japanesemove_from");
                }
            });
            address2RelativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Position 4 routes the result to toPoi in onEventMainThread.
                    AddressActivity.launch(context, 2,
                            4,
                            true, null, toPoi);
                    CommonUtils.reportUmengEvent("Japanesemove_to");
                }
            });
            inputAreaMyLinearLayout.setEnableClick(true);
            areaRelativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonUtils.reportUmengEvent("Japanesemove_goods");
                    // Builds one wheel entry per step from start to end. For example, start 10,
                    // end 30, step 5 gives five entries: 10 with the "or less" suffix, 15, 20, 25,
                    // and 30 with the "or more" suffix.
                    int start = service.getSquare().getStart();
                    int end = service.getSquare().getEnd();
                    int incry = service.getSquare().getIncrby();

                    List<String> wheelList = new ArrayList<String>();
                    for (int i = start; i <= end; i += incry) {
                        if (i == start) {
                            wheelList.add(i + "立方米及以下");
                        } else if (i == end) {
                            wheelList.add(i + "立方米及以上");
                        } else {
                            wheelList.add(i + "立方米");
                        }
                    }
                    NewSelectFloorWheelDialog wheelDialog = new NewSelectFloorWheelDialog(context, "选择体积", wheelList, new SelectFloorDialog.OnFloorItemClick() {
                        @Override
                        public void onItemClick(String text, int floor) {
                            areaTextView.setText(text);
                            // Maps the wheel index back to a volume: with start 10 and step 5,
                            // index 2 gives 10 + 2 × 5 = 20.
                            square = start + floor * incry;
                            requestPrice();
                        }
                    });
                    wheelDialog.show();
                }
            });
            inputAreaMyLinearLayout.setEnableClick(true);
            tariffDescriptionTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the charge-standard page for the current service type.
                    WebViewActivity.startWithOrderType(context, "http://www.freight-app.example/wap/getPriceInfo", serviceType);
                    CommonUtils.reportUmengEvent("Japanesemove_Chargestandard");
                }
            });
            submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    placeOrder();
                    CommonUtils.reportUmengEvent("Japanesemove_confirmorder");
                }
            });
            llPriceInnerBar.setOnClickListener(new View.OnClickListener() { //日式搬家价格点击事件
                @Override
                public void onClick(View v) {
                    CommonUtils.reportUmengEvent("Japanesemove_price");
                    //判断是否登陆
                    UserLoginInfo userLoginInfo = new StorageUserLoginInfo().load();
                    // Not logged in sends the user to login, and nothing else happens; validation
                    // and the detail screen are skipped.
                    if ((userLoginInfo == null) || (TextUtils.isEmpty(userLoginInfo.getToken()))) {
                        LoginByVerificationCodeActivity.start(context);
                        return;
                    }
                    if (validateInput()) {
                        if (priceResult != null) {
                            List<BRPoi> poiList = new ArrayList<BRPoi>();
                            poiList.add(fromPoi);
                            poiList.add(toPoi);
                            // Kilometres are rounded half-up from metres the same way as in
                            // placeOrder and requestPrice. Passing the uuid lets the detail
                            // screen's coupon choice come back through NewCouponsIdEventBean.
                            NewPredictCoastDetail2Activity.start((Activity) context,
                                    priceResult, poiList,
                                    20, (int) (distance / 1000.0F + 0.5),
                                    0, 0, couponsId, uuid,transTime);
                        }
                    }
                }
            });
        }
    }

    /**
     * 校验
     */
    private boolean validateInput() {
        // Checks run in this order, and only the first failure shows a toast. The volume check
        // compares the label with its placeholder text, so it passes once the wheel has set any
        // value.
        if (transTime == 0) {
            Toast.makeText(context, "请选择搬家时间", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (fromPoi == null) {
            Toast.makeText(context, "请选择搬出地址", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (toPoi == null) {
            Toast.makeText(context, "请选择搬入地址", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (areaTextView.getText().toString().equals("选择体积")) {
            Toast.makeText(context, "请选择物品体积", Toast.LENGTH_SHORT).show();
            return false;
        }
        // Catches the state left by a failed route search or one that has not finished yet, even
        // when both addresses are set.
        if (distance == -1) {
            Toast.makeText(context, "价格计算失败，请重新选择订单地址后重试", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * 下单
     */
    private void placeOrder() {
        // Same login gate as the price bar; validation runs only for a logged-in user.
        UserLoginInfo userLoginInfo = new StorageUserLoginInfo().load();
        if ((userLoginInfo == null) || (TextUtils.isEmpty(userLoginInfo.getToken()))) {
            LoginByVerificationCodeActivity.start(context);
            return;
        }
        if (!validateInput()) {
            return;
        }

        PlaceOrderInfoBean placeOrderInfo = new PlaceOrderInfoBean();
        // Rounds metres to the nearest kilometre: 12,400 m gives 12.4 + 0.5 = 12.9, which becomes
        // 12; 12,600 m gives 13.1, which becomes 13.
        placeOrderInfo.setKilometer((int) (distance / 1000.0F + 0.5));    //单位：公里，四舍五入
        placeOrderInfo.setTransTime(transTime);
        placeOrderInfo.setOrderCity(city);
        placeOrderInfo.setOrderType(service.getType());
        placeOrderInfo.setOrderFrom("3");
        placeOrderInfo.setUsedServeType(100);
        placeOrderInfo.setSquare(square);   //体积

        // The list order is from, then to, which matches the delivery types 1 and 2 set when the
        // addresses were picked.
        List<BRPoi> brPoiList = new ArrayList<BRPoi>();
        brPoiList.add(fromPoi);
        brPoiList.add(toPoi);
        // Copies each POI's sub-address into its delivery remark. This changes the same objects
        // held in fromPoi and toPoi.
        for (BRPoi poi : brPoiList) {
            poi.setDeliverRemark(poi.getSubAddress());
        }
        DataRequester.getInstance(context).createOrder(new HttpCallbackListener<JsonResultDataBaseBean<OrderInfoBean>>() {
            @Override
            public void onFinished(Bundle bundle, String s, boolean b) {

            }

            @Override
            public void onSuccess(Bundle bundle, String s, JsonResultDataBaseBean<OrderInfoBean> orderInfoBeenBaseData) {
                // A success response without data counts as failure; the server message is shown
                // when present, otherwise a generic one.
                OrderInfoBean orderInfo = orderInfoBeenBaseData.getData();
                if (orderInfo != null) {
                    PayHighEndMovingOrderActivity.start(context, orderInfo);
                } else {
                    Toast.makeText(context, TextUtils.isEmpty(orderInfoBeenBaseData.getMsg()) ? "下单失败，请稍后重试" : orderInfoBeenBaseData.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Bundle bundle, String s, int errorCode, String errorMsg, String showMsg, Exception exception) {
                // Shows errorMsg rather than showMsg, with a generic fallback when it is empty.
                Toast.makeText(context, TextUtils.isEmpty(errorMsg) ? "下单失败，请稍后重试" : errorMsg,
                        Toast.LENGTH_SHORT).show();
            }

        }, couponsId, placeOrderInfo, brPoiList);
    }

    private void calculateRoute() {
        // Needs both endpoints; after that, each new pick of either address triggers a fresh
        // search.
        if (fromPoi == null || toPoi == null) {
            return;
        }
        AndroidUtils.OnDriveRouteSearched callback = new AndroidUtils.OnDriveRouteSearched() {

            @Override
            public void onRouteSearched(DriveRouteResult result) {
                // The distance taken from the returned paths feeds straight into a new price
                // request.
                distance = AndroidUtils.chooseRouteDistance(result.getPaths());
                requestPrice();
            }

            @Override
            public void onRouteSearchFailed(int errorCode) {
                // Resets distance so validateInput blocks ordering, and replaces the price bar
                // with a failure message. No price request is made.
                distance = -1;
                tvPriceWaiting.setVisibility(View.VISIBLE);
                tvPriceWaiting.setText("价格计算失败，请稍后重试…");
                llPriceInnerBar.setVisibility(View.GONE);
                tariffDescriptionTextView.setVisibility(View.GONE);
            }
        };
        // Uses the service's configured route strategy; service is non-null here, because the
        // address rows that lead to this call are only wired when it exists.
        AndroidUtils.searchDriveRoute(context, fromPoi, toPoi, null, service.getLineStrategy(), callback);
    }

    /**
     * 价格计算
     *
     */
    private void requestPrice() {
        // Shows the waiting text and hides the price and tariff link until a response arrives, so
        // an old price is never shown beside new inputs.
        tvPriceWaiting.setVisibility(View.VISIBLE);
        tvPriceWaiting.setText("价格计算中…");
        llPriceInnerBar.setVisibility(View.GONE);
        tariffDescriptionTextView.setVisibility(View.GONE);
        DataRequester requester = DataRequester.getInstance(context);
        HttpCallbackListener<JsonResultDataBaseBean<CalculatedPriceResultBean>> callback = new HttpCallbackListener<JsonResultDataBaseBean<CalculatedPriceResultBean>>() {

            @Override
            public void onFinished(Bundle bundle, String s, boolean success) {

            }

            // Both callbacks stop early when the fragment is leaving or its views have been
            // unbound, since they touch view fields that ButterKnife has cleared.
            @Override
            public void onSuccess(Bundle bundle, String s, JsonResultDataBaseBean<CalculatedPriceResultBean> result) {
                //避免函数从UI线程回调时，Activity已经被销毁
                if (HighEndMovingFragment.this.isDetached() || HighEndMovingFragment.this.isRemoving()) {
                    return;
                }
                if (HighEndMovingFragment.this.priceTextView == null) {
                    return;
                }
                // Stored before the null check, so a reply without data clears any earlier result
                // and blocks the detail screen.
                HighEndMovingFragment.this.priceResult = result.getData();
                if (priceResult == null) {
                    tvPriceWaiting.setText("价格计算失败，请稍后重试…");
                    return;
                }
                HighEndMovingFragment.this.priceTextView.setText(priceResult.getShowPay());
                tvPriceWaiting.setVisibility(View.GONE);
                llPriceInnerBar.setVisibility(View.VISIBLE);
                tariffDescriptionTextView.setVisibility(View.VISIBLE);
                // Amounts below 0.01 are treated as no discount: 0.005 hides the coupon line, 2.5
                // shows it as a 2.5 deduction.
                if (priceResult.getCouponsDisplay() < 0.01) {
                    couponDivideLineTextView.setVisibility(View.GONE);
                    couponTextView.setVisibility(View.GONE);
                } else {
                    couponDivideLineTextView.setVisibility(View.VISIBLE);
                    couponTextView.setVisibility(View.VISIBLE);
                    couponTextView.setText("券已抵扣" + priceResult.getCouponsDisplay() + "元");
                }
                // Takes the coupon the server applied, so the next price request and the order
                // both carry it.
                couponsId = priceResult.getCouponsId();
            }

            @Override
            public void onError(Bundle bundle, String s, int errorCode, String errorMsg, String showMsg, Exception exception) {
                if (HighEndMovingFragment.this.isDetached() || HighEndMovingFragment.this.isRemoving()) {
                    return;
                }
                if (HighEndMovingFragment.this.priceTextView == null) {
                    return;
                }
                tvPriceWaiting.setVisibility(View.VISIBLE);
                tvPriceWaiting.setText("价格计算失败，请稍后重试…");
                llPriceInnerBar.setVisibility(View.GONE);
                tariffDescriptionTextView.setVisibility(View.GONE);
            }

        };

        // Distance is converted to rounded kilometres; while distance is still -1, this yields
        // (int) 0.499 = 0.
        requester.calculatePrice(
                callback,
                city,
                0,
                serviceType,
                (int) (distance / 1000.0F + 0.5),
                0, 0,
                square, couponsId, 0, 0L);
    }

    @org.greenrobot.eventbus.Subscribe
    public void onEventMainThread(NewCouponsIdEventBean event) {
        // Only updates the id; the price is refreshed by the onResume call when this fragment is
        // shown again.
        if (event.getUuid().equals(uuid)) {
            this.couponsId = event.getCouponsId();
        }
    }
}

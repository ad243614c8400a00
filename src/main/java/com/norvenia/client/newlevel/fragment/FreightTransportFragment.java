/*
 * Drives a freight order form: it picks the city's service of type 0x01 and lets the user choose a
 * car page, a use time, a sender, receiver rows, extra services and a remark, then prices and
 * places the order. Address, coupon, remark and login results arrive as EventBus events that
 * update fromPoi, toPoiList, couponsId or remark and re-run searchRoute. searchRoute turns the
 * addresses into a driving distance, and updatePrice sends that distance with the car, time and
 * option tags to the server. validateOrder gates both pricing and submission, and submitOrder
 * rebuilds placeOrderInfo and poiList through fillPlaceOrderInfo before creating the order and
 * opening the payment screen.
 */
package com.norvenia.client.newlevel.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.route.DriveRouteResult;
import com.norvenia.client.R;
import com.norvenia.client.mode.BRPoi;
import com.norvenia.client.mode.UserLoginInfo;
import com.norvenia.client.newlevel.activity.AddressActivity;
import com.norvenia.client.newlevel.activity.NewPredictCoastDetail3Activity;
import com.norvenia.client.newlevel.activity.PayFreightTransportOrderActivity;
import com.norvenia.client.newlevel.activity.PremiumDescriptionActivity;
import com.norvenia.client.newlevel.adapter.CarImageViewPagerAdapter;
import com.norvenia.client.newlevel.beans.CalculatedPriceResultBean;
import com.norvenia.client.newlevel.beans.CityAttributeBean;
import com.norvenia.client.newlevel.beans.CommonEventBean;
import com.norvenia.client.newlevel.beans.JsonResultDataBaseBean;
import com.norvenia.client.newlevel.beans.OrderInfoBean;
import com.norvenia.client.newlevel.beans.PlaceOrderInfoBean;
import com.norvenia.client.newlevel.beans.TimeConfigBean;
import com.norvenia.client.newlevel.beans.event.LoginSuccessEventBean;
import com.norvenia.client.newlevel.beans.event.NewCouponsIdEventBean;
import com.norvenia.client.newlevel.beans.event.SelectAddressResultEventBean;
import com.norvenia.client.newlevel.component.MyLinearLayout;
import com.norvenia.client.newlevel.dialog.Confirm2Dialog;
import com.norvenia.client.newlevel.dialog.NewTimeWheelDialog;
import com.norvenia.client.newlevel.network.DataRequester;
import com.norvenia.client.newlevel.network.requester.HttpCallbackListener;
import com.norvenia.client.newlevel.utils.AndroidUtils;
import com.norvenia.client.newlevel.utils.ConfigEnum;
import com.norvenia.client.newlevel.utils.ConfigUtils;
import com.norvenia.client.newlevel.utils.LocationUtils;
import com.norvenia.client.storage.StorageUserLoginInfo;
import com.norvenia.client.ui.activity.LoginByVerificationCodeActivity;
import com.norvenia.client.ui.activity.RemarkActivity;
import com.norvenia.client.ui.activity.WebViewActivity;
import com.norvenia.client.ui.dialog.DialogReceipt;
import com.norvenia.client.utils.CityDataUtils;
import com.norvenia.client.utils.CommonUtils;
import com.bluerhino.client.ui.map.bean.BRLocation;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Lifecycle order matters: onAttach stores the context and registers for events, onCreate loads
 * the city attributes that onViewCreated needs, and the ButterKnife-bound view fields become null
 * after onDestroyView, which is why the asynchronous callbacks check them before use.
 */
public class FreightTransportFragment extends Fragment {

    @BindView(R.id.iv_left_page)
    ImageView ivLeftPage;
    @BindView(R.id.vp_cars)
    ViewPager vpCars;
    @BindView(R.id.iv_right_page)
    ImageView ivRightPage;
    @BindView(R.id.smart_tab_layout)
    SmartTabLayout smartTabLayout;
    @BindView(R.id.cv_car)
    CardView cvCar;
    @BindView(R.id.tv_item_title1)
    TextView tvItemTitle1;
    @BindView(R.id.tv_item_sub_title1)
    TextView tvItemSubTitle1;
    @BindView(R.id.ll_value_added_service_item1)
    LinearLayout llValueAddedServiceItem1;
    @BindView(R.id.iv_icon_time)
    ImageView ivIconTime;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_right_arrow1)
    ImageView ivRightArrow1;
    @BindView(R.id.rl_time)
    RelativeLayout rlTime;
    @BindView(R.id.tv_address1)
    TextView tvAddress1;
    @BindView(R.id.ll_receiving_addresses)
    LinearLayout llReceivingAddresses;
    @BindView(R.id.tv_item_title2)
    TextView tvItemTitle2;
    @BindView(R.id.tv_item_sub_title2)
    TextView tvItemSubTitle2;
    @BindView(R.id.ll_value_added_service_item2)
    LinearLayout llValueAddedServiceItem2;
    @BindView(R.id.tv_item_title3)
    TextView tvItemTitle3;
    @BindView(R.id.tv_item_sub_title3)
    TextView tvItemSubTitle3;
    @BindView(R.id.ll_value_added_service_item3)
    LinearLayout llValueAddedServiceItem3;
    @BindView(R.id.tv_item_title4)
    TextView tvItemTitle4;
    @BindView(R.id.tv_item_sub_title4)
    TextView tvItemSubTitle4;
    @BindView(R.id.ll_value_added_service_item4)
    LinearLayout llValueAddedServiceItem4;
    @BindView(R.id.iv_icon_remark)
    ImageView ivIconRemark;
    @BindView(R.id.tv_label2)
    TextView tvLabel2;
    @BindView(R.id.iv_right_arrow3)
    ImageView ivRightArrow3;
    @BindView(R.id.rl_remark)
    RelativeLayout rlRemark;
    @BindView(R.id.tv_pop_message_content)
    TextView tvPopMessageContent;
    @BindView(R.id.ll_close_pop_message)
    LinearLayout llClosePopMessage;
    @BindView(R.id.iv_icon_dot1)
    ImageView ivIconDot1;
    @BindView(R.id.tv_tariff_description)
    TextView tvTariffDescription;
    @BindView(R.id.ll_price_bar)
    LinearLayout llPriceBar;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_price_waiting)
    TextView tvPriceWaiting;
    @BindView(R.id.ll_price_inner_bar)
    LinearLayout llPriceInnerBar;
    @BindView(R.id.myll_input_area)
    MyLinearLayout myllInputArea;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tv_message1)
    TextView tvMessage1;
    @BindView(R.id.ii_close_message)
    LinearLayout iiCloseMessage;
    @BindView(R.id.iv_message_icon)
    ImageView ivMessageIcon;
    @BindView(R.id.rl_message_bar)
    RelativeLayout rlMessageBar;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.view_line2)
    View viewLine2;
    @BindView(R.id.rl_message_pop2)
    RelativeLayout rlMessagePop2;
    private Unbinder unbinder;
    /**
     * Random id for this instance; coupon events are accepted only when they carry it, and it is
     * passed to the cost-detail screen so events carrying it match this fragment.
     */
    private String uuid;
    private Context context;
    private CityAttributeBean cityAttribute;
    private LayoutInflater inflater;
    /**
     * The sender followed by the receivers, rebuilt by fillPlaceOrderInfo; it is the list that
     * createOrder and the payment screen receive.
     */
    private ArrayList<BRPoi> poiList;
    private CityAttributeBean.SettingBean.ServiceBean service;
    private CarImageViewPagerAdapter carAdapter;
    private int selectedCarIndex = 0;
    private String city;  //当前城市
    private int carType;//当前车型


    /**
     * Type of the selected service, taken from service.getType() and sent to the price request and
     * the tariff page; distinct from serveType, which holds the time mode.
     */
    private int serviceType; //当前服务类型
    //订单备注
    private String remark;
    private CityAttributeBean.ServiceDescBean serviceDesc;
    private NewTimeWheelDialog timeWheelDialog;
    /**
     * Use time in seconds since the epoch, since the code divides milliseconds by 1000; zero means
     * no time is chosen and fails validateOrder.
     */
    private long useTime = 0;
    /**
     * Coupon id sent with price and order requests; starts at 0, is replaced by a matching coupon
     * event, and after each successful price reply is overwritten by the server's coupon id unless
     * it is negative.
     */
    private int couponsId;
    private BRPoi fromPoi;
    /**
     * Receiver POIs in the order of the rows in llReceivingAddresses; the last entry is the route
     * destination and earlier ones are waypoints.
     */
    private List<BRPoi> toPoiList = new ArrayList<>();
    /**
     * Time mode from the time wheel: 100 for a reservation and 200 for now, matching the labels
     * set in the dismiss listener; sent as usedServeType.
     */
    private int serveType;
    /**
     * Route distance in meters; -1 marks that no route has succeeded, which validateOrder rejects.
     * It is rounded to whole kilometers as (int)(distance / 1000 + 0.5), so 12,345 m gives 12 and
     * 12,600 m gives 13.
     */
    private float distance = -1f;
    private CalculatedPriceResultBean priceResult;
    private OrderInfoBean orderInfo;
    private CityAttributeBean.SettingBean.ServiceBean.CarBean selectedCar;
    /**
     * Receipt kind chosen in DialogReceipt; 1 and 2 set the paper and photo subtitles, and the
     * value is sent as receiptType when the order info is built.
     */
    int receiptType;
    /**
     * Premium words joined with line breaks and passed to the premium description screen; stays
     * null when the service has no premium words.
     */
    private StringBuilder premiumText;
    private boolean tipDismissed = false;

    /**
     * Rebuilt on each fillPlaceOrderInfo call and shared by the premium description link and
     * createOrder.
     */
    private PlaceOrderInfoBean placeOrderInfo;
    /**
     * Time settings copied from the service's time bean and reapplied to the wheel before each
     * show and on each car change.
     */
    private TimeConfigBean timeConfig;



    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // Pairs with the unregister in onDetach, so the handlers below receive events for the
        // whole time the fragment is attached.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fresh id on every creation, so a recreated fragment ignores coupon events addressed to
        // its previous instance.
        uuid = UUID.randomUUID().toString();
        // cityAttribute is used without a null check here and in onViewCreated, so the config must
        // already hold the city attributes.
        cityAttribute = (CityAttributeBean) ConfigUtils.getInstance(context).get(ConfigEnum.CITY_ATTRIBUTE);

        inflater = LayoutInflater.from(context);
        BRLocation currentLocation = (BRLocation) ConfigUtils.getInstance(context).get(ConfigEnum.CURRECT_LOCATION);
        if (currentLocation != null) {
            // Both city names pass through trimAfterCity before comparing, so only a location
            // inside the configured city prefills the sender by reverse geocoding; otherwise the
            // sender stays empty until the user picks one.
            if (CommonUtils.trimAfterCity(currentLocation.getCity()).equals(CommonUtils.trimAfterCity(cityAttribute.getSetting().getCity()))) {
                //在该城市
                reverseGeocode(new LatLng(currentLocation.getLatitude() , currentLocation.getLongitude()));
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_freight_transport, container, false);
        // The unbinder is released in onDestroyView, after which the bound view fields are null.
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
        EventBus.getDefault().unregister(this);
    }

    /**
     * No thread mode is given, so EventBus runs this on the posting thread. Coupon events for
     * other instances are dropped by comparing uuid; a match stores the coupon and re-runs the
     * route search, whose success path reprices with it.
     */
    @Subscribe
    public void onEventMainThread(NewCouponsIdEventBean cEvent) {
        if (cEvent.getUuid().equals(uuid)) {
            couponsId = cEvent.getCouponsId();
            searchRoute();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repricing on resume refreshes the coupon text from the stored login state; skipped when
        // the city has no service, because then no car is selected.
        if (service != null) {
            updatePrice();
        }

        // getArguments() is dereferenced directly, so the fragment must be created with an
        // arguments Bundle. The order is reapplied only when none was applied yet or the
        // argument's order number differs from orderInfo's, which keeps the receiver rows from
        // being rebuilt on every resume.
        if(getArguments().get("orderBean") != null){

            if(orderInfo == null || !orderInfo.getOrderNum().equals(((OrderInfoBean) getArguments().get("orderBean")).getOrderNum())){
                applyOrderInfo((OrderInfoBean) getArguments().get("orderBean"));
                searchRoute();
            }

        }

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Picks the service whose type is 0x01; with several matches the last one wins, and with
        // none service stays null and the form is disabled below.
        for (int i = 0; i < cityAttribute.getSetting().getService().size(); i++) {
            if (cityAttribute.getSetting().getService().get(i).getType() == 0x01) {
                service = cityAttribute.getSetting().getService().get(i);
            }
        }

        // Same selection rule for the service description: the last entry of type 0x01 wins.
        for (int i = 0; i < cityAttribute.getServiceDesc().size(); i++) {
            if (cityAttribute.getServiceDesc().get(i).getType() == 0x01) {
                serviceDesc = cityAttribute.getServiceDesc().get(i);
            }
        }

        // Without a service the input area and submit button are disabled and the price bar
        // hidden; none of the listeners below are attached in that case.
        if (service == null) {
            myllInputArea.setEnableClick(false);
            btnSubmit.setEnabled(false);
            btnSubmit.setText("当前城市暂未开通");
            llPriceBar.setVisibility(View.GONE);

        } else {
            city = cityAttribute.getSetting().getCity();
            // The first car is the initial selection, matching the pager's first page, so the
            // service must list at least one car.
            selectedCar = service.getCar().get(0);
            carType = selectedCar.getType();
            serviceType = service.getType();

            // Words {"a", "b"} give "a\nb": a line break goes between entries but not after the
            // last.
            if (service.getPremiumWords() != null && service.getPremiumWords().length > 0) {
                premiumText = new StringBuilder();
                for (int i = 0; i < service.getPremiumWords().length; i++) {
                    premiumText.append(service.getPremiumWords()[i]);
                    if (i < service.getPremiumWords().length - 1) {
                        premiumText.append("\n");
                    }
                }
            }

            //显示头部message
            CityAttributeBean.SettingBean.ServiceBean.NoticeBean noticeBean = service.getNotice();
            if (noticeBean != null) {
                String messageContent = noticeBean.getContent();
                String messageIconUrl = noticeBean.getIcon();
                if (!TextUtils.isEmpty(messageContent)) {
                    // With notice content the car card loses its top margin so it sits right under
                    // the visible message bar; with empty content the bar is hidden and a 12 dp
                    // margin is restored. A null notice leaves the layout as inflated.
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) cvCar.getLayoutParams();
                    layoutParams.setMargins(layoutParams.leftMargin, AndroidUtils.dpToPx(context, 0), layoutParams.rightMargin, layoutParams.bottomMargin);
                    cvCar.setLayoutParams(layoutParams);
                    rlMessageBar.setVisibility(View.VISIBLE);
                    tvMessage1.setText(messageContent);
                    ImageLoad.load(context, ivMessageIcon, messageIconUrl);
                } else {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) cvCar.getLayoutParams();
                    layoutParams.setMargins(layoutParams.leftMargin, AndroidUtils.dpToPx(context, 12), layoutParams.rightMargin, layoutParams.bottomMargin);
                    cvCar.setLayoutParams(layoutParams);
                    rlMessageBar.setVisibility(View.GONE);
                }
            }

            rlMessageBar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rlMessageBar.setVisibility(View.GONE);
                }
            });

            carAdapter = new CarImageViewPagerAdapter(context, service.getCar());
            // Keeps up to five pages on each side of the current one alive, so switching cars does
            // not rebuild those page views.
            vpCars.setOffscreenPageLimit(5);
            vpCars.setAdapter(carAdapter);
            // The adapter itself listens for page changes and reports selections through the
            // OnPageSelectListener set below.
            vpCars.addOnPageChangeListener(carAdapter);
            smartTabLayout.setViewPager(vpCars);

            carAdapter.setOnPageSelectListener(new CarImageViewPagerAdapter.OnPageSelectListener() {
                @Override
                public void onPageSelect(int position) {
                    selectedCarIndex = position;
                    selectedCar = service.getCar().get(position);
                    carType = selectedCar.getType();

                    // For a city name containing 北京 with car type 0x14 the time is forced to a
                    // reservation using the wheel's custom time; every other car switches the time
                    // back to now, with useTime taken from the clock.
                    if (city.contains("北京") && carType == 0x14) { //20
                        timeWheelDialog.selectCustomTime();
                        tvTime.setTextColor(Color.parseColor("#999999"));
                        serveType = 100;
                        String[] timeInfo = timeWheelDialog.getSelectedTimeInfo();
                        tvTime.setText(timeInfo[0]);
                        useTime = Long.parseLong(timeInfo[1]);
                    } else {
                        timeWheelDialog.selectNow();
                        tvTime.setText("现在");
                        tvTime.setTextColor(Color.parseColor("#f37272"));
                        serveType = 200;
                        useTime = new Date().getTime() / 1000;
                    }

                    // The time settings are reapplied after the mode change, and the formatted
                    // value of the wheel's current time goes to onTimeSelected.
                    timeWheelDialog.setConfig(timeConfig);
                    String[] timeInfo = NewTimeWheelDialog.formatTimeLabel(timeWheelDialog.getNow());
                    onTimeSelected(timeInfo[1]);

                    // Reprices for the new car, then hides the left arrow on the first page and
                    // the right arrow on the last; with three cars, position 2 shows only the left
                    // arrow.
                    updatePrice();
                    if (position == 0) {
                        ivLeftPage.setVisibility(View.GONE);
                    } else {
                        ivLeftPage.setVisibility(View.VISIBLE);
                    }
                    if (position == carAdapter.getCount() - 1) {
                        ivRightPage.setVisibility(View.GONE);
                    } else {
                        ivRightPage.setVisibility(View.VISIBLE);
                    }
                }
            });
            // Page 0 is selected at start, so the left arrow begins hidden.
            ivLeftPage.setVisibility(View.GONE);

            timeWheelDialog = new NewTimeWheelDialog(context, R.style.mycustom_pay_dialog, R.layout.time_wheel_dialog);
            timeWheelDialog.setDismissListener(new NewTimeWheelDialog.OnTimeWheelDialogDissmiss() {

                @Override
                public void onTimeWheelDialogDissmiss(int serveType, String label, String value) {
                    FreightTransportFragment.this.serveType = serveType;
                    if (serveType == 100) {
                        //预约
                        tvTime.setText(label);
                        tvTime.setTextColor(Color.parseColor("#999999"));
                    } else if (serveType == 200) {
                        //现在
                        tvTime.setText(getResources().getString(R.string.home_immediately));
                        tvTime.setTextColor(Color.parseColor("#f37272"));
                    }
                    useTime = Long.parseLong(value);
                    onTimeSelected(value);
                    updatePrice();
                    CommonUtils.reportUmengEvent("pull_time");
                }
            });

            final CityAttributeBean.SettingBean.ServiceBean.TimeBean timeBean = service.getTime();
            // The config is built and applied to the wheel before the initial time is read from it
            // just below.
            timeConfig = new TimeConfigBean();
            timeConfig.setTimeSpan(timeBean.getTimeSpan());
            timeConfig.setTimeDelayOfReserve(timeBean.getTimeDelayOfReserve());
            timeConfig.setOpenTime(timeBean.getOpenTime());
            timeConfig.setCloseTime(timeBean.getCloseTime());
            timeConfig.setMaxSerivceDays(timeBean.getMaxSerivceDays());
            timeConfig.setServertimestamp(timeBean.getServertimestamp());
            timeConfig.setWaitTimeOfDeploy(timeBean.getWaitTimeOfDeploy());
            timeConfig.setWaitTimeOfConfirm(timeBean.getWaitTimeOfConfirm());
            timeWheelDialog.setConfig(timeConfig);

            // Initial time mode, using the same rule as the page listener: the matching city and
            // car type 0x14 start with the wheel's selected reservation time, and all others start
            // at now.
            if (city.contains("北京") && carType == 0x14) { //20
                tvTime.setTextColor(Color.parseColor("#999999"));
                serveType = 100;
                String[] timeInfo = timeWheelDialog.getSelectedTimeInfo();
                tvTime.setText(timeInfo[0]);
                useTime = Long.parseLong(timeInfo[1]);
            } else {
                tvTime.setText("现在");
                tvTime.setTextColor(Color.parseColor("#f37272"));
                serveType = 200;
                useTime = new Date().getTime() / 1000;
            }

            rlTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The config is set again before every show, so the wheel reflects the current
                    // settings.
                    timeWheelDialog.setConfig(timeConfig);
                    timeWheelDialog.show();
                }
            });

            tvAddress1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The launch arguments include 7, the position that the
                    // SelectAddressResultEventBean handler treats as the sender, and the current
                    // fromPoi.
                    AddressActivity.launch(context, 1, 7, false, null, fromPoi);
                }
            });

            myllInputArea.setEnableClick(true);

            btnSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Disabled before submitting so a second tap cannot send another order;
                    // submitOrder re-enables it on each early return and in the request's
                    // onFinished.
                    btnSubmit.setEnabled(false);
                    submitOrder();
                }
            });

            tvTariffDescription.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the tariff page for the current serviceType.
                    WebViewActivity.startWithOrderType(context,
                            "http://www.freight-service.example/wap/getPriceInfo", serviceType);
                }
            });

            llPriceInnerBar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Requires a stored login token, and opens the login screen instead when there
                    // is none. After validateOrder passes, the detail screen opens only once a
                    // price reply has arrived; it gets the sender plus receivers, the rounded
                    // kilometers, the coupon, item 4's isBack tag, uuid and useTime.
                    UserLoginInfo info = new StorageUserLoginInfo().load();
                    if (info == null || TextUtils.isEmpty(info.getToken())) {
                        LoginByVerificationCodeActivity.start(context);
                    } else {
                        if (!validateOrder(true)) {
                            return;
                        }
                        if (priceResult != null) {
                            List<BRPoi> brPois = new ArrayList<>();
                            brPois.add(fromPoi);
                            brPois.addAll(toPoiList);
                            boolean isBack = llValueAddedServiceItem4.getTag() == null ? false : (Boolean) llValueAddedServiceItem4.getTag();
                            NewPredictCoastDetail3Activity.start(
                                    (Activity) context,
                                    priceResult,
                                    brPois,
                                    carType,
                                    (int) (distance / 1000 + 0.5),
                                    0,
                                    0,
                                    couponsId,
                                    isBack,
                                    uuid,
                                    useTime
                            );
                        }
                    }
                }
            });

            // The form starts with one empty receiver row.
            addReceivingAddress((BRPoi) null);

            final List<CityAttributeBean.SettingBean.ServiceBean.ExtraServiceBean> extraServiceList = service.getExtraService();
            // Extra services are bound by list index to the four fixed items, and entries past the
            // fourth get no view. In fillPlaceOrderInfo, item 1's tag becomes carringType, item 3
            // returnMoneyType and item 4 isBack; item 2 opens the receipt dialog.
            for (int i = 0; i < extraServiceList.size(); i++) {
                CityAttributeBean.SettingBean.ServiceBean.ExtraServiceBean extraService = extraServiceList.get(i);
                switch (i) {
                    case 0x00:
                        bindExtraService(extraService, tvItemTitle1, tvItemSubTitle1, llValueAddedServiceItem1);
                        break;
                    case 0x01:
                        bindExtraService(extraService, tvItemTitle2, tvItemSubTitle2, llValueAddedServiceItem2);
                        break;
                    case 0x02:
                        bindExtraService(extraService, tvItemTitle3, tvItemSubTitle3, llValueAddedServiceItem3);
                        break;
                    case 0x03:
                        bindExtraService(extraService, tvItemTitle4, tvItemSubTitle4, llValueAddedServiceItem4);
                        break;
                }
            }

            rlRemark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<String> tags = new ArrayList<>();
                    // Copies the service's remark tags into an ArrayList for RemarkActivity; the
                    // CommonEventBean handler stores a remark from events of type 0x01.
                    tags.addAll(service.getRemarkTag());
                    RemarkActivity.start(context, remark, tags);
                }
            });
        }

        rlMessagePop2.setClickable(true);
        // Every touch on the popup is consumed and hides it, so touches do not reach the views
        // beneath.
        rlMessagePop2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                rlMessagePop2.setVisibility(View.GONE);
                return true;
            }
        });

        viewLine2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlMessagePop2.setVisibility(View.GONE);
            }
        });

        //按传入的订单填充
        if(getArguments().get("orderBean") != null){

            // A passed order prefills the car, sender and receivers before the first price;
            // onResume then sees the same order number and does not apply it again.
            applyOrderInfo((OrderInfoBean) getArguments().get("orderBean"));
            searchRoute();
        }


        // Runs once the form is set up, so the price bar shows either the car's start price or a
        // request for the server price.
        updatePrice();
    }

    private void submitOrder() {
        // Without a stored token the login screen opens and the button is re-enabled, since the
        // click handler disabled it.
        UserLoginInfo info = new StorageUserLoginInfo().load();
        if (info == null || TextUtils.isEmpty(info.getToken())) {
            LoginByVerificationCodeActivity.start(context);
            btnSubmit.setEnabled(true);
            return;
        }
        // Validation shows a toast for the first missing field; each early return re-enables the
        // submit button.
        if (!validateOrder(true)) {
            btnSubmit.setEnabled(true);
            return;
        }
        //判断是否可以下单
        fillPlaceOrderInfo();
        // Every address must be in scope for the current city; the first one that is not shows
        // Confirm2Dialog and ends the submission without a request.
        for (BRPoi brPoi : poiList) {
            if (!CityDataUtils.isCityInScope(context, brPoi.getDeliverCity(), (String) ConfigUtils.getInstance(context).get(ConfigEnum.CURRECT_CITY))) {
                //不在服务区
                Confirm2Dialog dialog = new Confirm2Dialog();
                dialog.show(getChildFragmentManager(), "Confirm2Dialog");
                btnSubmit.setEnabled(true);
                return;
            }
        }

        // On success the returned order gets the local poiList before the payment screen opens; a
        // reply without data shows the server message or a default failure text. onFinished
        // re-enables the button after either outcome, checking for null because the view may
        // already be unbound.
        DataRequester.getInstance(context).createOrder(new HttpCallbackListener<JsonResultDataBaseBean<OrderInfoBean>>() {
            @Override
            public void onSuccess(Bundle extraData, String sourceFlag, JsonResultDataBaseBean<OrderInfoBean> responseObject) {
                OrderInfoBean orderInfoBean = responseObject.getData();
                if (orderInfoBean != null) {
                    orderInfoBean.setPoiList(poiList);
                    PayFreightTransportOrderActivity.start(context, orderInfoBean);
                } else {
                    Toast.makeText(context, TextUtils.isEmpty(responseObject.getMsg()) ? "下单失败，请稍后重试" : responseObject.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Bundle extraData, String sourceFlag, int errorType, String errorMsg, String errorData, Exception e) {
                Toast.makeText(context, TextUtils.isEmpty(errorMsg) ? "下单失败，请稍后重试" : errorMsg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinished(Bundle extraData, String sourceFlag, boolean requestSuccess) {
                if (btnSubmit != null) {
                    btnSubmit.setEnabled(true);
                }
            }
        }, couponsId, placeOrderInfo, poiList);
    }

    private void searchRoute() {
        // Needs a sender and at least one receiver. The last receiver is the destination and the
        // rest are waypoints: receivers A, B, C route to C via A and B, while a single receiver
        // passes null waypoints.
        if (fromPoi != null && toPoiList != null && !toPoiList.isEmpty()) {
            AndroidUtils.searchDriveRoute(
                    context,
                    fromPoi,
                    toPoiList.get(toPoiList.size() - 1),
                    toPoiList.size() > 1 ? toPoiList.subList(0, toPoiList.size() - 1) : null,
                    service.getLineStrategy(),
                    new AndroidUtils.OnDriveRouteSearched() {
                        @Override
                        public void onRouteSearched(DriveRouteResult result) {
                            // Stores the distance chosen among the returned paths and reprices; a
                            // failure resets distance to -1, so validateOrder rejects pricing and
                            // submission until a route succeeds.
                            distance = AndroidUtils.chooseRouteDistance(result.getPaths());
                            updatePrice();
                        }

                        @Override
                        public void onRouteSearchFailed(int errorCode) {
                            distance = -1f;
                            tvPriceWaiting.setVisibility(View.VISIBLE);
                            tvPriceWaiting.setText("价格计算失败，请稍后重试…");
                            llPriceInnerBar.setVisibility(View.GONE);
                            tvTariffDescription.setVisibility(View.GONE);
                        }
                    });
        }
    }

    private void fillPlaceOrderInfo() {
        // Each option item's tag holds its Boolean selection; the tag is null until the item is
        // first toggled, and that is read as false.
        boolean isBack = llValueAddedServiceItem4.getTag() == null ? false : (Boolean) llValueAddedServiceItem4.getTag();
        boolean isPickUp = llValueAddedServiceItem1.getTag() == null ? false : (Boolean) llValueAddedServiceItem1.getTag();
        boolean isReturnMoney = llValueAddedServiceItem3.getTag() == null ? false : (Boolean) llValueAddedServiceItem3.getTag();
        placeOrderInfo = new PlaceOrderInfoBean();
        placeOrderInfo.setCarType(carType);
        // Kilometers rounded half up from the meter distance, as in the price request.
        placeOrderInfo.setKilometer((int) (distance / 1000 + 0.5));
        placeOrderInfo.setTransTime(useTime);
        placeOrderInfo.setOrderCity(city);
        placeOrderInfo.setOrderType(service.getType());
        placeOrderInfo.setOrderFrom("3");
        placeOrderInfo.setUsedServeType(serveType);
        placeOrderInfo.setRemark(remark);
        placeOrderInfo.setCarringType(isPickUp ? 1 : 0);
        placeOrderInfo.setReceiptType(receiptType);
        placeOrderInfo.setReturnMoneyType(isReturnMoney ? 1 : 0);
        placeOrderInfo.setIsBack(isBack ? 1 : 0);

        // A new list on each call, holding the sender first and then the receivers in row order.
        poiList = new ArrayList<>();
        poiList.clear();
        poiList.add(fromPoi);

        poiList.addAll(toPoiList);

        // Copies each address's sub-address into its deliver remark; this writes to the same BRPoi
        // objects that fromPoi and toPoiList hold.
        for (BRPoi deliverLocation : poiList) {
            deliverLocation.setDeliverRemark(deliverLocation.getSubAddress());
        }
    }

    final void updatePrice() {

        // The waiting text stays until validation fails below or a price or failure reply arrives.
        tvPriceWaiting.setVisibility(View.VISIBLE);
        tvPriceWaiting.setText("价格计算中…");
        llPriceInnerBar.setVisibility(View.GONE);
        tvTariffDescription.setVisibility(View.GONE);
        tvTariffDescription.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        // Until the time, addresses and a route are ready, shows the selected car's tariff
        // instead: start price, kilometers included, price per extra kilometer, and the tariff
        // link.
        if (!validateOrder(false)) {
            tvPriceWaiting.setVisibility(View.GONE);
            llPriceInnerBar.setVisibility(View.VISIBLE);
            tvPrice.setText(selectedCar.getStartPrice());//Start Price
            tvDistance.setVisibility(View.VISIBLE);
            tvDistance.setText("(含" + selectedCar.getStartKm() + "公里)");//Starting Mileage
            tvCoupon.setText("超公里:" + selectedCar.getUpPrice() + "元/公里");
            tvTariffDescription.setVisibility(View.VISIBLE);
            tvTariffDescription.setText("资费说明");
            return;
        }

        // Rebuilds placeOrderInfo and poiList so the premium description link below gets current
        // values.
        fillPlaceOrderInfo();

        boolean isBack = llValueAddedServiceItem4.getTag() == null ? false : (Boolean) llValueAddedServiceItem4.getTag();

        // Arguments sent to calculatePrice: city, car type, service type, rounded kilometers,
        // three zeros, coupon id, isBack as 1 or 0, and useTime in seconds.
        DataRequester.getInstance(context).calculatePrice(new HttpCallbackListener<JsonResultDataBaseBean<CalculatedPriceResultBean>>() {
            @Override
            public void onSuccess(Bundle extraData, String sourceFlag, JsonResultDataBaseBean<CalculatedPriceResultBean> responseObject) {

                // Updates only while the fragment is attached, not being removed, and its views
                // are still bound.
                if (!isDetached() && !isRemoving()) {
                    if (tvPriceWaiting != null) {
                        priceResult = responseObject.getData();
                        tvPriceWaiting.setVisibility(View.GONE);
                        llPriceInnerBar.setVisibility(View.VISIBLE);

                        tvDistance.setVisibility(View.VISIBLE);
                        tvDistance.setText("(" + (int) (distance / 1000 + 0.5) + "公里)");

                        tvTariffDescription.setVisibility(View.GONE);
                        tvPrice.setText(priceResult.getShowPay());

                        // Without a login the text is a login hint; otherwise the coupon discount
                        // and the temporary premium are each shown when above 0.001, which treats
                        // tiny float values as zero. A coupon of 5 with premium rate 0 shows only
                        // the discount, while coupon 0 with a positive rate shows only the premium
                        // and the premium description link.
                        StringBuilder couponsText = new StringBuilder();
                        UserLoginInfo info = new StorageUserLoginInfo().load();
                        if (info == null || TextUtils.isEmpty(info.getToken())) {
                            couponsText.append("登录后自动填充优惠券");
                        } else {
                            if (priceResult.getCouponsDisplay() > 0.001) {
                                if (priceResult.getFareInfo().getPremium().getRate() > 0.001) {
                                    couponsText.append("券已抵扣<font color=\"#f37272\">" + priceResult.getCouponsDisplay() + "</font>元");
                                    couponsText.append(",临时溢价<font color=\"#f37272\">" + priceResult.getFareInfo().getPremium().getFare() + "</font>元");
                                    tvTariffDescription.setText("溢价说明");
                                    tvTariffDescription.setVisibility(View.VISIBLE);
                                    // The link is pointed at the premium description with the
                                    // current rate, shown price, coupon, order info, address list
                                    // and premiumText.
                                    tvTariffDescription.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            PremiumDescriptionActivity.launch(context, priceResult.getFareInfo().getPremium().getRate(), priceResult.getShowPay(), couponsId, placeOrderInfo, poiList, premiumText.toString());
                                        }
                                    });
                                } else {
                                    couponsText.append("券已抵扣<font color=\"#f37272\">" + priceResult.getCouponsDisplay() + "</font>元");
                                }
                            } else {
                                if (priceResult.getFareInfo().getPremium().getRate() > 0.001) {
                                    couponsText.append("临时溢价<font color=\"#f37272\">" + priceResult.getFareInfo().getPremium().getFare() + "</font>元");
                                    tvTariffDescription.setText("溢价说明");
                                    tvTariffDescription.setVisibility(View.VISIBLE);
                                    tvTariffDescription.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            PremiumDescriptionActivity.launch(context, priceResult.getFareInfo().getPremium().getRate(), priceResult.getShowPay(), couponsId, placeOrderInfo, poiList, premiumText.toString());
                                        }
                                    });
                                } else {
                                    couponsText.append("暂无可用优惠券");
                                }
                            }
                        }
                        // Html.fromHtml turns the font tags into colored spans.
                        tvCoupon.setText(Html.fromHtml(couponsText.toString()));

                        // Takes the server's coupon id while the current one is zero or positive;
                        // a negative id is kept as it is.
                        if (couponsId >= 0) {
                            couponsId = priceResult.getCouponsId();
                        }

                        // The popup opens whenever the reply carries a night tip; without one it
                        // is hidden while tipDismissed is false.
                        if (priceResult.getNightFreeTips() != null && !TextUtils.isEmpty(priceResult.getNightFreeTips())) {
                            rlMessagePop2.setVisibility(View.VISIBLE);
                            tvPopMessageContent.setText(priceResult.getNightFreeTips());
                        } else {
                            if (!tipDismissed) {
                                rlMessagePop2.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Bundle extraData, String sourceFlag, int errorType, String errorMsg, String errorData, Exception e) {
                // The view is already unbound, so there is nothing to update.
                if (tvPriceWaiting == null) {
                    return;
                }
                tvPriceWaiting.setVisibility(View.VISIBLE);
                tvPriceWaiting.setText("价格计算失败，请稍后重试…");
                llPriceInnerBar.setVisibility(View.GONE);
                tvTariffDescription.setVisibility(View.GONE);
            }

            @Override
            public void onFinished(Bundle extraData, String sourceFlag, boolean requestSuccess) {

            }
        }, city, carType, serviceType, (int) (distance / 1000 + 0.5), 0, 0, 0, couponsId, isBack ? 1 : 0, useTime);
    }


    /**
     * Position 7 replaces the sender. Position 8 updates the row whose addressuuid tag equals the
     * event's uuid, then rebuilds toPoiList from all rows in screen order so the route follows the
     * displayed order. Both cases re-run the route search.
     */
    @Subscribe
    public void onEventMainThread(SelectAddressResultEventBean cEvent) {
        if (cEvent.getPosition() == 7) {
            fromPoi = cEvent.getPoi();
            fromPoi.setDeliverType(1);
            tvAddress1.setText(fromPoi.getDeliverAddress());
            CommonUtils.reportUmengEvent("Pull_from");
        } else if (cEvent.getPosition() == 8) {
            CommonUtils.reportUmengEvent("Pull_from");
            toPoiList.clear();
            for (int i = 0; i < llReceivingAddresses.getChildCount(); i++) {
                if (llReceivingAddresses.getChildAt(i).getTag(R.id.addressuuid).equals(cEvent.getUuid())) {
                    cEvent.getPoi().setDeliverType(2);
                    llReceivingAddresses.getChildAt(i).setTag(R.id.addressvalue, cEvent.getPoi());
                    ((TextView) llReceivingAddresses.getChildAt(i).findViewById(R.id.tv_address)).setText(cEvent.getPoi().getDeliverAddress());
                }
                toPoiList.add((BRPoi) llReceivingAddresses.getChildAt(i).getTag(R.id.addressvalue));
            }
        }
        searchRoute();
    }

    private void addReceivingAddress(BRPoi brPoi) {
        // Each row gets its own uuid tag, which is sent to AddressActivity and matched when the
        // address event comes back.
        final String addressId = UUID.randomUUID().toString();
        // Inflated without a parent, so the layout params are set explicitly on the next lines.
        final View addressItem = inflater.inflate(R.layout.receiving_address_item, null);
        addressItem.setTag(R.id.addressuuid, addressId);
        addressItem.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        final ImageView iconAdd = (ImageView) addressItem.findViewById(R.id.iv_icon);
        TextView tvAddress = (TextView) addressItem.findViewById(R.id.tv_address);

        // While fewer than nine rows exist, the new row's icon adds another row; a row added when
        // nine already exist becomes the tenth and gets a remove icon instead, so taps cannot add
        // more than ten rows. Removing that row gives the add icon back to the new last row and
        // rebuilds toPoiList.
        if (llReceivingAddresses.getChildCount() < 9) {
            //添加下一条收货地址
            iconAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addReceivingAddress((BRPoi) null);
                }
            });
        } else {
            //已达上限，本条地址的图标改为删除该条地址
            iconAdd.setImageResource(R.drawable.icon2);
            iconAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    llReceivingAddresses.removeView(addressItem);
                    ImageView view = (ImageView) llReceivingAddresses.getChildAt(llReceivingAddresses.getChildCount() - 1).findViewById(R.id.iv_icon);
                    view.setImageResource(R.drawable.icon3);
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            addReceivingAddress((BRPoi) null);
                        }
                    });

                    toPoiList.clear();
                    for (int i = 0; i < llReceivingAddresses.getChildCount(); i++) {
                        toPoiList.add((BRPoi) llReceivingAddresses.getChildAt(i).getTag(R.id.addressvalue));
                    }
                    searchRoute();
                }
            });
        }

        tvAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the row's POI at tap time so AddressActivity opens with the current value;
                // position 8 marks a receiver.
                BRPoi poi = (BRPoi) addressItem.getTag(R.id.addressvalue);
                AddressActivity.launch(context, 1, 8, true, addressId, poi);
            }
        });

        // A given POI, as passed by applyOrderInfo, is marked as receiver type 2 and stored in the
        // row's addressvalue tag.
        if (brPoi != null) {
            brPoi.setDeliverType(2);
            addressItem.setTag(R.id.addressvalue, brPoi);
            ((TextView) addressItem.findViewById(R.id.tv_address)).setText(brPoi.getDeliverAddress());
        }
        llReceivingAddresses.addView(addressItem);
        // Once a second row exists, the previous last row switches from add to remove. Its
        // listener removes that row, gives the add icon to whichever row is now last, rebuilds
        // toPoiList in row order, and stops before the route search if any row has no POI yet.
        if (llReceivingAddresses.getChildCount() >= 2) {
            final View childAt = llReceivingAddresses.getChildAt(llReceivingAddresses.getChildCount() - 2);
            final ImageView iconMinus = (ImageView) llReceivingAddresses.getChildAt(llReceivingAddresses.getChildCount() - 2).findViewById(R.id.iv_icon);
            iconMinus.setImageResource(R.drawable.icon2);
            iconMinus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //可以继续添加地址，本条地址的删除已经点击了，只需要删除并且上一条地址的图标修改为”添加“
                    llReceivingAddresses.removeView(childAt);
                    ImageView view = (ImageView) llReceivingAddresses.getChildAt(llReceivingAddresses.getChildCount() - 1).findViewById(R.id.iv_icon);
                    view.setImageResource(R.drawable.icon3);
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            addReceivingAddress((BRPoi) null);
                        }
                    });

                    toPoiList.clear();
                    for (int i = 0; i < llReceivingAddresses.getChildCount(); i++) {
                        toPoiList.add((BRPoi) llReceivingAddresses.getChildAt(i).getTag(R.id.addressvalue));
                        if (toPoiList.get(i) == null) {
                            return;
                        }
                    }
                    searchRoute();
                }
            });
        }
    }

    @Subscribe
    public void onEventMainThread(CommonEventBean eventBean) {
        // Type 0x01 stores the remark from the bundle; type 0x02 submits the order directly, going
        // through the same login and validation checks as the button.
        if (eventBean.getType() == 0x01) {
            Bundle bundle = eventBean.getBundle();
            remark = bundle.getString("remark");

        }
        if (eventBean.getType() == 0x02) {
            submitOrder();
        }
    }

    @Subscribe
    public void onEventMainThread(LoginSuccessEventBean eventBean) {
        // Re-running the route search reprices after login, so the coupon text changes from the
        // login hint to the coupon state.
        searchRoute();
    }

    /**
     * Services with getImportant() == 1 get an orange subtitle, which toggleExtraService restores
     * when the item is deselected.
     */
    private void bindExtraService(final CityAttributeBean.SettingBean.ServiceBean.ExtraServiceBean extraService, final TextView tvTitle, final TextView tvSubTitle, final LinearLayout item) {
        tvTitle.setText(extraService.getName());
        tvSubTitle.setText(extraService.getDescStr());
        if(extraService.getImportant() == 1){
            tvSubTitle.setTextColor(Color.parseColor("#ff620a"));
        }
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean selected = item.getTag() == null ? false : (Boolean) item.getTag();
                // Selecting item 2 first asks for a receipt kind: 1 sets the paper subtitle and 2
                // the photo subtitle, each then toggling the item, while any other value leaves it
                // unselected. Deselecting item 2 toggles it directly.
                if (item == llValueAddedServiceItem2 && selected == false) {
                    //需要判断是否是回单
                    DialogReceipt.showReceiptDialog(getContext(), new DialogReceipt.OnDialogClick() {
                        @Override
                        public void onReceiptSelected(int receiptType) {
                            FreightTransportFragment.this.receiptType = receiptType;
                            if (FreightTransportFragment.this.receiptType == 1) {
                                tvSubTitle.setText("(纸质回单)");
                                toggleExtraService(item, tvSubTitle, tvTitle, extraService);
                            } else if (FreightTransportFragment.this.receiptType == 2) {
                                tvSubTitle.setText("(拍照回单)");
                                toggleExtraService(item, tvSubTitle, tvTitle, extraService);
                            }
                        }
                    }, receiptType);
                } else {
                    toggleExtraService(item, tvSubTitle, tvTitle, extraService);
                }

                // Runs right after the click; for item 2 the dialog choice arrives later through
                // its callback, which does not call updatePrice itself.
                updatePrice();
            }
        });
    }

    /**
     * Checks time, sender, receivers and distance in that order and reports only the first
     * failure; updatePrice passes false so its checks stay silent. A passing check also moves a
     * past useTime up to now, so a time chosen 300 seconds ago is advanced by 300 seconds.
     */
    private boolean validateOrder(boolean showToast) {
        if (useTime == 0) {
            if (showToast) {
                Toast.makeText(context, "请选择用车时间", Toast.LENGTH_SHORT).show();
            }
            return false;
        } else if (fromPoi == null) {
            if (showToast) {
                Toast.makeText(context, "请选择发货地址", Toast.LENGTH_SHORT).show();
            }
            return false;
        } else if (toPoiList == null || toPoiList.isEmpty()) {
            if (showToast) {
                Toast.makeText(context, "请选择收货地址", Toast.LENGTH_SHORT).show();
            }
            return false;
        } else if (distance == -1f) {
            if (showToast) {
                Toast.makeText(context, "价格计算失败，请重新选择订单地址后重试", Toast.LENGTH_SHORT).show();
            }
            return false;
        } else if (useTime < new Date().getTime() / 1000) {
            useTime = new Date().getTime() / 1000;
        }
        return true;
    }

    private void toggleExtraService(LinearLayout item, TextView tvSubTitle, TextView tvTitle, CityAttributeBean.SettingBean.ServiceBean.ExtraServiceBean extraService) {
        // Flips the Boolean tag and restyles the item; a null tag counts as unselected, so the
        // first tap selects.
        boolean selected = item.getTag() == null ? false : (Boolean) item.getTag();
        item.setTag(!selected);

        if (!selected) {
            item.setBackgroundResource(R.drawable.shape_board2);
            tvTitle.setTextColor(Color.parseColor("#369fe9"));
            tvSubTitle.setTextColor(Color.parseColor("#369fe9"));
        } else {
            item.setBackgroundResource(R.drawable.shape_board1);
            tvTitle.setTextColor(Color.parseColor("#666666"));
            if(extraService.getImportant() == 1){
                tvSubTitle.setTextColor(Color.parseColor("#ff620a"));
            }else{
                tvSubTitle.setTextColor(Color.parseColor("#666666"));
            }
        }
    }

    /**
     * 地址反解
     */
    private void reverseGeocode(final LatLng latLng) {
        // Reverse geocodes the coordinates asynchronously with the AMap search service; the
        // listener then fills the sender.
        final GeocodeSearch geocoderSearch = new GeocodeSearch(context);
        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                String title = null;
                // The current city is the fallback city only when the result has no address. A null
                // result sets no sender at all.
                String city = (String) ConfigUtils.getInstance(context).get(ConfigEnum.CURRECT_CITY);
                if (result == null) {
                    return;
                }
                RegeocodeAddress address = result.getRegeocodeAddress();
                if (address != null) {
                    city = address.getCity();
                    title = address.getFormatAddress();

                    String key = address.getStreetNumber().getStreet() + address.getStreetNumber().getNumber();
                    List<PoiItem> pois = address.getPois();
                    // When nearby POIs exist, the nearest one by distance supplies the title in
                    // place of the formatted address.
                    if (address.getPois() != null && !address.getPois().isEmpty()) {
                        Collections.sort(pois, new Comparator<PoiItem>() {
                            @Override
                            public int compare(PoiItem o1, PoiItem o2) {
                                // Integer subtraction sorts the POIs by ascending distance.
                                return o1.getDistance() - o2.getDistance();
                            }
                        });
                        title = pois.get(0).getTitle();
                        if (!TextUtils.isEmpty(pois.get(0).getSnippet())) {
                            pois.get(0).getSnippet();
                        }
                    }
                }
                // The sender keeps the queried coordinates, not those of the chosen POI, and its
                // address is shown in tvAddress1.
                BRPoi poi = new BRPoi();
                poi.setDeliverAddress(title);
                poi.setDeliverCity(city);
                poi.setDeliverLat(latLng.latitude);
                poi.setDeliverLng(latLng.longitude);
                fromPoi =poi;
                fromPoi.setDeliverType(1);
                tvAddress1.setText(fromPoi.getDeliverAddress());
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

            }
        });
        // 1000 is the search radius in meters, and GeocodeSearch.AMAP names the coordinate system
        // of the point.
        final RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(latLng.latitude, latLng.longitude), 1000, GeocodeSearch.AMAP);
        geocoderSearch.getFromLocationAsyn(query);
    }

    private void applyOrderInfo(OrderInfoBean orderBean){
        // Stored so onResume can compare order numbers before applying an order again.
        orderInfo = orderBean;

        int type = orderInfo.getOrderType();

        // Moves the pager to the first car whose type matches the order's car type.
        for(int i = 0; i < service.getCar().size(); i ++){
            if(service.getCar().get(i).getType() == orderBean.getCarType()){
                vpCars.setCurrentItem(i);
                break;
            }
        }

        // Clears the receivers and their rows before rebuilding them from the order's list, whose
        // entry 0 is the sender.
        toPoiList.clear();
        llReceivingAddresses.removeAllViews();
        for(int i = 0; i < orderBean.getPoiList().size(); i ++){
            if(i == 0) {
                BRPoi origin = orderBean.getPoiList().get(0);
                // The sender's coordinates are kept as they are, while receivers go through
                // LocationUtils.convertBdToOriginalGcj02.
                LatLng gpsOrigin = new LatLng(origin.getDeliverLat(), origin.getDeliverLng());
                origin.setDeliverLat(gpsOrigin.latitude);
                origin.setDeliverLng(gpsOrigin.longitude);
                this.fromPoi = origin;
                fromPoi.setDeliverType(1);
                tvAddress1.setText(fromPoi.getDeliverAddress());
            }else{
                BRPoi destination = orderBean.getPoiList().get(i);
                // Receivers are converted with convertBdToOriginalGcj02 before becoming rows;
                // addReceivingAddress does not touch toPoiList, so it is refilled after the loop.
                LatLng gpsDestination = LocationUtils.convertBdToOriginalGcj02(destination.getDeliverLat() , destination.getDeliverLng());
                destination.setDeliverLat(gpsDestination.latitude);
                destination.setDeliverLng(gpsDestination.longitude);
                destination.setDeliverType(2);
                addReceivingAddress(destination);
            }
        }

        // Entries 1 to n become the receivers; the order's list must hold at least the sender,
        // because subList(1, 0) on an empty list throws.
        toPoiList.addAll(orderBean.getPoiList().subList(1 , orderBean.getPoiList().size()));

        ArrayList poiList = new ArrayList();
        poiList.add(fromPoi);
        poiList.addAll(toPoiList);

        // Shows Confirm2Dialog once if any address is outside the current city's scope; unlike
        // submitOrder, nothing else is stopped.
        for (BRPoi brPoi : (ArrayList<BRPoi>) poiList) {
            if (!CityDataUtils.isCityInScope(context, brPoi.getDeliverCity(), (String) ConfigUtils.getInstance(context).get(ConfigEnum.CURRECT_CITY))) {
                //不在服务区
                Confirm2Dialog dialog = new Confirm2Dialog();
                dialog.show(getChildFragmentManager(), "Confirm2Dialog");
                break;
            }
        }

    }

    private void onTimeSelected(String value){
    }

}

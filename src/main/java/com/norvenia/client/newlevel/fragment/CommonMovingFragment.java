/*
 * Runs a moving-order form for the city's service of type 5. It reads the city configuration, lets
 * the user pick a vehicle in a pager, a time in a wheel dialog, two addresses through
 * AddressActivity (results come back as EventBus events) and two floors. Every change ends in
 * refreshPrice, which checks the inputs with checkOrderInput and, once they are complete, asks the
 * server for a price and coupon text. The fields for addresses, floors, time, route distance, car
 * type and coupon id are shared state that every callback reads and writes, and placeOrder reuses
 * the same state to create the order and open the payment screen. EventBus registration lasts from
 * onAttach to onDetach, and ButterKnife view bindings last from onCreateView to onDestroyView.
 */
package com.norvenia.client.newlevel.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.text.Html;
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
import com.norvenia.client.newlevel.activity.NewPredictCoastDetail1Activity;
import com.norvenia.client.newlevel.activity.PayCommonMovingOrderActivity;
import com.norvenia.client.newlevel.activity.PremiumDescriptionActivity;
import com.norvenia.client.newlevel.adapter.CarImageViewPagerAdapter;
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
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The host context is cast to Activity when the price detail screen is opened, so this fragment
 * must be attached to an Activity.
 */
public class CommonMovingFragment extends Fragment {


    @BindView(R.id.iv_icon_dot1)
    ImageView iconDot1ImageView;
    @BindView(R.id.iv_icon_dot2)
    ImageView iconDot2ImageView;
    @BindView(R.id.tv_address1)
    TextView address1TextView;
    @BindView(R.id.tv_address2)
    TextView address2TextView;
    /**
     * Type code of the selected car. It starts as the first car's type and changes on each page
     * select; the value 20 makes the time dialog preselect a custom time instead of now.
     */
    private int carType;
    private Context context;
    /**
     * Floor ids, where -1 means not chosen yet and checkOrderInput rejects it. Price requests send
     * 0 for any negative value, and on a car change the id is used as an index into the new car's
     * stairsFee list.
     */
    private int fromFloor = -1;
    private int toFloor = -1;
    @BindView(R.id.tv_floor1)
    TextView floor1TextView;
    @BindView(R.id.tv_floor2)
    TextView floor2TextView;
    private Unbinder unbinder;
    private CityAttributeBean cityAttribute;
    private CityAttributeBean.SettingBean.ServiceBean serviceBean;
    /**
     * Index into serviceBean.getCar() that picks the stairsFee list offered by both floor dialogs.
     */
    private int selectedCarIndex = 0;
    private BRPoi fromPoi;
    private BRPoi toPoi;
    @BindView(R.id.tv_price)
    TextView priceTextView;
    /**
     * Last successful price response. The price bar opens the detail screen only when this is
     * non-null.
     */
    private CalculatedPriceResultBean priceResult;
    private NewTimeWheelDialog timeWheelDialog;
    private TimeConfigBean timeConfig;
    @BindView(R.id.tv_time)
    TextView timeTextView;
    @BindView(R.id.iv_icon_time)
    ImageView ivIconTime;
    @BindView(R.id.vp_cars)
    ViewPager carsViewPager;
    private CarImageViewPagerAdapter carImageAdapter;
    @BindView(R.id.smart_tab_layout)
    SmartTabLayout smartTabLayout;
    @BindView(R.id.rl_time)
    RelativeLayout timeRelativeLayout;
    @BindView(R.id.rl_message_pop2)
    RelativeLayout rlMessagePop2;
    @BindView(R.id.iv_message_icon)
    ImageView ivMessageIcon;
    @BindView(R.id.iv_right_page)
    ImageView ivRightPage;
    @BindView(R.id.iv_left_page)
    ImageView ivLeftPage;
    /**
     * State code from the time dialog: 100 shows the chosen time text, 200 shows the "immediately"
     * string. It is copied into both order beans.
     */
    private int usedServeType;
    @BindView(R.id.tv_premium_instructions)
    TextView tvPremiumInstructions;
    @BindView(R.id.tv_coupon)
    TextView couponTextView;
    /**
     * Rebuilt by buildPlaceOrderInfo before each price request and order, and handed with poiList
     * to the premium description screen.
     */
    private PlaceOrderInfoBean placeOrderInfo;
    private ArrayList<BRPoi> poiList;
    /**
     * Starts at 0. It is replaced by the server's coupon id after each successful price response,
     * or by a NewCouponsIdEventBean whose uuid matches requestUuid, and it is sent with both price
     * and order requests.
     */
    private int couponsId;
    /**
     * Move time in seconds since the epoch (checkOrderInput compares it with milliseconds divided
     * by 1000); 0 means no time chosen, and a car change resets it to 0.
     */
    private long transTime = 0;
    @BindView(R.id.btn_submit)
    Button submitButton;
    private int serviceType;
    private String city;

    @BindView(R.id.tv_vertical_separator_lines1)
    TextView tvVerticalSeparatorLines1;
    @BindView(R.id.tv_vertical_separator_lines2)
    TextView tvVerticalSeparatorLines2;
    @BindView(R.id.tv_coupon_divide_line)
    TextView couponDivideLineTextView;

    @BindView(R.id.ll_price_inner_bar)
    LinearLayout llPriceInnerBar;
    @BindView(R.id.tv_price_waiting)
    TextView tvPriceWaiting;

    @BindView(R.id.myll_input_area)
    MyLinearLayout inputAreaMyLinearLayout;
    @BindView(R.id.ll_price_bar)
    LinearLayout priceBarLinearLayout;

    @BindView(R.id.cv_message_bar)
    CardView cvMessageBar;
    @BindView(R.id.tv_message1)
    TextView tvMessage1;
    @BindView(R.id.ii_close_message)
    LinearLayout iiCloseMessage;
    @BindView(R.id.ll_close_pop_message)
    LinearLayout llClosePopMessage;
    @BindView(R.id.tv_pop_message_content)
    TextView tvPopMessageContent;

    /**
     * Route distance in metres, where -1 means unknown. Requests send kilometres rounded half up:
     * 2499 m gives (int)(2.499 + 0.5) = 2, and 2500 m gives (int)(3.0) = 3.
     */
    private float distanceMeters = -1;

    /**
     * A fresh random id each onCreate. It is passed to the price detail screen, and coupon events
     * carrying any other id are ignored, so only coupon choices started from this instance apply.
     */
    private String requestUuid;

    @BindView(R.id.iv_title_adv)
    ImageView titleAdvImageView;
    private CityAttributeBean.ServiceDescBean serviceDesc;

    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.rl_cars)
    RelativeLayout rlCars;

    /**
     * Position 1 sets the origin and 2 the destination, each stamped with the matching deliver
     * type. Any other position changes nothing, yet the route is still requested, and
     * requestDriveRoute acts only once both addresses exist.
     */
    @Subscribe
    public void onEventMainThread(SelectAddressResultEventBean selectAddressResultEventBean) {
        int type = selectAddressResultEventBean.getPosition();
        switch (type) {
            case 1:
                fromPoi = selectAddressResultEventBean.getPoi();
                fromPoi.setDeliverType(1);
                address1TextView.setText(fromPoi.getDeliverAddress());
                break;

            case 2:
                toPoi = selectAddressResultEventBean.getPoi();
                toPoi.setDeliverType(2);
                address2TextView.setText(toPoi.getDeliverAddress());
                break;
        }
        requestDriveRoute();
    }


    /**
     * The stored context serves dialogs, toasts, configuration and activity launches. Registering
     * here lets address and coupon events arrive while other screens are in front; onDetach
     * unregisters.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        EventBus.getDefault().register(this);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestUuid = UUID.randomUUID().toString();
        // Read from the configuration cache. onViewCreated iterates it without a null check, so it
        // must already be stored.
        cityAttribute = (CityAttributeBean) ConfigUtils.getInstance(context).get(ConfigEnum.CITY_ATTRIBUTE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_common_moving, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the bound view fields are null, which is why the price callbacks test
        // priceTextView before touching views.
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Premium words joined by newlines, for example ["a", "b"] becomes "a\nb". It stays null when
     * the service has no premium words.
     */
    @Nullable
    private StringBuilder premiumWordsText;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // If several entries have type 5, the last one wins in both loops.
        for (CityAttributeBean.SettingBean.ServiceBean i : cityAttribute.getSetting().getService()) {
            if (i.getType() == 5) {
                serviceBean = i;
            }
        }
        for (CityAttributeBean.ServiceDescBean i : cityAttribute.getServiceDesc()) {
            if (i.getType() == 5) {
                serviceDesc = i;
            }
        }

        // The banner loads only when a description exists. Its click opens a web view built from
        // the description's share title, text and link, then reports an analytics event.
        if (serviceDesc != null) ImageLoad.loadImage(context, serviceDesc.getImgs(), new ImageLoad.OnDownLoadBitmap() {
            @Override
            public void onDownLoadBitmap(Bitmap bm) {
                if (titleAdvImageView == null) return; // the form was closed before its banner arrived
                titleAdvImageView.setImageBitmap(bm);
                titleAdvImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CityAttributeBean.ServiceDescBean.ShareBean mshareBean = serviceDesc.getShare();

                        ShareInfoData shareInfoData = new ShareInfoData();
                        shareInfoData.setShare_content(mshareBean.getDesc());
                        shareInfoData.setShare_title(mshareBean.getTitle());
                        shareInfoData.setShare_url(mshareBean.getHref());
                        WebViewActivity.startWithShare(context, serviceDesc.getShare().getHref(), serviceDesc.getShare().getTitle(), true, shareInfoData);
                        CommonUtils.reportUmengEvent("Ordinarymove_banner");
                    }
                });
            }
        });


        // With no service for this city, none of the listeners below are installed, and onResume
        // skips refreshPrice because serviceBean stays null.
        if (serviceBean == null) {
            // 如果当前城市未开通该服务
            inputAreaMyLinearLayout.setEnableClick(false);
            submitButton.setEnabled(false);
            submitButton.setText("当前城市暂未开通");
            priceBarLinearLayout.setVisibility(View.GONE);
        } else {
            city = cityAttribute.getSetting().getCity();
            // Defaults to the first car to match the pager's first page, so the service must list
            // at least one car.
            car = serviceBean.getCar().get(0);
            carType = car.getType();
            serviceType = serviceBean.getType();

            if (serviceBean.getPremiumWords() != null && serviceBean.getPremiumWords().length > 0) {
                premiumWordsText = new StringBuilder();
                for (int i = 0; i < serviceBean.getPremiumWords().length; i++) {
                    premiumWordsText.append(serviceBean.getPremiumWords()[i]);
                    if (i < serviceBean.getPremiumWords().length - 1) {
                        premiumWordsText.append("\n");
                    }
                }
            }
            //初始化消息通知
            final CityAttributeBean.SettingBean.ServiceBean.NoticeBean notice = serviceBean.getNotice();
            // When no notice is configured, the message bar keeps its layout visibility.
            if (notice != null) {
                String content = notice.getContent();
                String icon = notice.getIcon();
                if (!TextUtils.isEmpty(content)) {
                    cvMessageBar.setVisibility(View.VISIBLE);
                    tvMessage1.setText(content);
                    ImageLoad.load(context, ivMessageIcon, icon);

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
            carImageAdapter = new CarImageViewPagerAdapter(context, serviceBean.getCar());
            // Keeps up to five pages on each side alive, so car images are not rebuilt while
            // swiping.
            carsViewPager.setOffscreenPageLimit(5);
            carsViewPager.setAdapter(carImageAdapter);
            // The adapter listens to page changes itself and reports the selected position through
            // the OnPageSelectListener set below.
            carsViewPager.addOnPageChangeListener(carImageAdapter);
            smartTabLayout.setViewPager(carsViewPager);
            carImageAdapter.setOnPageSelectListener(new CarImageViewPagerAdapter.OnPageSelectListener() {
                @Override
                public void onPageSelect(int position) {
                    // Floor ids are kept across a car change, and only their labels are re-read
                    // from the new car's stairsFee list, because fee labels differ per car.
                    selectedCarIndex = position;
                    car = serviceBean.getCar().get(position);
                    carType = serviceBean.getCar().get(position).getType();
                    List<String> stairsFee = serviceBean.getCar().get(selectedCarIndex).getStairsFee();
                    if (fromFloor != -1) {

                        floor1TextView.setText(stairsFee.get(fromFloor));
                    }
                    if (toFloor != -1) {

                        floor2TextView.setText(stairsFee.get(toFloor));
                    }

                    // A car change preselects a custom time for type 20 and "now" otherwise. It
                    // then clears the shown time and sets transTime to 0, so refreshPrice falls
                    // back to the start price until a new time is picked.
                    if (carType == 20) {
                        timeWheelDialog.selectCustomTime();
                    } else {
                        timeWheelDialog.selectNow();

                    }

                    timeWheelDialog.setConfig(timeConfig);
                    timeTextView.setText("选择时间");
                    transTime = 0;
                    rlMessagePop2.setVisibility(View.GONE);
                    refreshPrice();
                    //滑动到第一页的时候，向左的箭头消失
                    if (position == 0) {
                        ivLeftPage.setVisibility(View.GONE);
                    } else {
                        ivLeftPage.setVisibility(View.VISIBLE);
                    }
                    //滑动到倒数第一页的时候，向右的箭头消失
                    if (position == carImageAdapter.getCount() - 1) {
                        ivRightPage.setVisibility(View.GONE);
                    } else {
                        ivRightPage.setVisibility(View.VISIBLE);
                    }
                    CommonUtils.reportUmengEvent("Ordinarymove_cartype");

                }
            });

            // The pager starts on page 0, so the left arrow is hidden before any swipe.
            ivLeftPage.setVisibility(View.GONE);

            // The page listener above calls this dialog, which exists only from here on.
            timeWheelDialog = new NewTimeWheelDialog(context, R.style.mycustom_pay_dialog, R.layout.time_wheel_dialog);
            timeWheelDialog.setDismissListener(new NewTimeWheelDialog.OnTimeWheelDialogDissmiss() {
                @Override
                public void onTimeWheelDialogDissmiss(int state, String beginLong, String beginLat) {
                    usedServeType = state;
                    if (usedServeType == 100) {
                        timeTextView.setText(beginLong);
                    }
                    if (usedServeType == 200) {
                        timeTextView.setText(getResources().getString(R.string.home_immediately));
                    }

                    transTime = Long.parseLong(beginLat);
                    setTransTime(transTime);
                    refreshPrice();

                }
            });
            // Tapping the car area closes the pop message.
            rlCars.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rlMessagePop2.setVisibility(View.GONE);
                }
            });



            CityAttributeBean.SettingBean.ServiceBean.TimeBean time = serviceBean.getTime();

            // Copies the service's time settings for the dialog. They are applied again before
            // each show and after each car change.
            timeConfig = new TimeConfigBean();
            timeConfig.setTimeSpan(time.getTimeSpan());
            timeConfig.setTimeDelayOfReserve(time.getTimeDelayOfReserve());
            timeConfig.setOpenTime(time.getOpenTime());
            timeConfig.setCloseTime(time.getCloseTime());
            timeConfig.setMaxSerivceDays(time.getMaxSerivceDays());
            timeConfig.setServertimestamp(time.getServertimestamp());
            timeConfig.setWaitTimeOfDeploy(time.getWaitTimeOfDeploy());
            timeConfig.setWaitTimeOfConfirm(time.getWaitTimeOfConfirm());

            timeWheelDialog.setConfig(timeConfig);
            timeRelativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    timeWheelDialog.setConfig(timeConfig);
                    timeWheelDialog.show();
                    CommonUtils.reportUmengEvent("Ordinarymove_time");
                }
            });

            address1TextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Position 1 here and 2 below match the cases handled by the address event
                    // handler.
                    AddressActivity.launch(context, 2, 1, false, null, fromPoi);
                    CommonUtils.reportUmengEvent("Ordinarymove_from");

                }
            });

            address2TextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AddressActivity.launch(context, 2, 2, true, null, toPoi);
                    CommonUtils.reportUmengEvent("Ordinarymove_to");
                }
            });

            floor1TextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the currently selected car's fee list. The chosen floorId is stored and
                    // later indexes that list when the car changes.
                    List<String> stairsFee = serviceBean.getCar().get(selectedCarIndex).getStairsFee();
                    new NewSelectFloorWheelDialog(context, "楼层费", stairsFee, new SelectFloorDialog.OnFloorItemClick() {
                        @Override
                        public void onItemClick(String floorDisplay, int floorId) {
                            floor1TextView.setText(floorDisplay);
                            fromFloor = floorId;
                            refreshPrice();
                        }
                    }).show();

                    CommonUtils.reportUmengEvent("Ordinarymove_fromfloor");

                }
            });
            floor2TextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<String> stairsFee = serviceBean.getCar().get(selectedCarIndex).getStairsFee();
                    new NewSelectFloorWheelDialog(context, "楼层费", stairsFee, new SelectFloorDialog.OnFloorItemClick() {
                        @Override
                        public void onItemClick(String floorDisplay, int floorId) {
                            floor2TextView.setText(floorDisplay);
                            toFloor = floorId;
                            refreshPrice();
                        }
                    }).show();

                    CommonUtils.reportUmengEvent("Ordinarymove_tofloor");

                }
            });

            // Input is enabled only in this branch, where the city offers the service.
            inputAreaMyLinearLayout.setEnableClick(true);
            submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    placeOrder();
                    CommonUtils.reportUmengEvent("Ordinarymove_confirmorder");
                }
            });

            // Opens the tariff page for this service type and reports an analytics event.
            tvTariffDescription.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WebViewActivity.startWithOrderType(context, "http://www.freight.example/wap/getPriceInfo", serviceType);
                    CommonUtils.reportUmengEvent("Ordinarymove_Chargestandard");
                }
            });

            llPriceInnerBar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a stored login token, this opens the login screen. Otherwise it
                    // validates with toasts and opens the price detail only once a price has
                    // arrived.
                    UserLoginInfo userLoginInfo = new StorageUserLoginInfo().load();

                    if (userLoginInfo != null && !TextUtils.isEmpty(userLoginInfo.getToken())) {
                        if (!checkOrderInput(true)) {
                            return;
                        }
                        if (priceResult != null) {
                            List<BRPoi> poiList = new ArrayList<>();
                            poiList.add(fromPoi);
                            poiList.add(toPoi);


                            // The floors were already checked against -1, so the clamp to 0 only
                            // matters for other negative ids.
                            NewPredictCoastDetail1Activity.start((Activity) context,
                                    priceResult, poiList,
                                    carType,
                                    (int) ((distanceMeters / 1000f) + 0.5),
                                    fromFloor < 0 ? 0 : fromFloor, toFloor < 0 ? 0 : toFloor,
                                    couponsId, requestUuid
                                    , serviceType
                                    , transTime);

                        }

                        CommonUtils.reportUmengEvent("Ordinarymove_price");

                    } else {
                        LoginByVerificationCodeActivity.start(context);
                    }

                }
            });

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Recomputes the price on return from other screens, picking up any coupon id set by an
        // event in the meantime.
        if (serviceBean != null) {
            refreshPrice();


        }
    }

    /**
     * The login check, then validation with toasts, which also moves a past time up to now, then
     * the order request with a freshly built bean that, unlike placeOrderInfo, also carries both
     * floors.
     */
    private void placeOrder() {
        UserLoginInfo userLoginInfo = new StorageUserLoginInfo().load();

        if (userLoginInfo != null && !TextUtils.isEmpty(userLoginInfo.getToken())) {
            if (!checkOrderInput(true)) {
                return;
            }

            // Refreshes placeOrderInfo and poiList for the premium screen; the order itself is
            // sent from orderInfo below.
            buildPlaceOrderInfo();

            PlaceOrderInfoBean orderInfo = new PlaceOrderInfoBean();
            orderInfo.setCarType(carType);
            orderInfo.setKilometer((int) ((distanceMeters / 1000f) + 0.5));
            orderInfo.setTransTime(transTime);
            orderInfo.setOrderCity(city);
            orderInfo.setStartStairsNum(fromFloor);
            orderInfo.setEndStairsNum(toFloor);
            orderInfo.setOrderType(serviceBean.getType());
            // Same order origin code as buildPlaceOrderInfo.
            orderInfo.setOrderFrom("3");
            orderInfo.setUsedServeType(usedServeType);

            List<BRPoi> poiList = new ArrayList<>();
            poiList.add(fromPoi);
            poiList.add(toPoi);
            // Here the sub-address is copied into the remark unconditionally, so an empty
            // sub-address also replaces the remark.
            for (BRPoi poi : poiList) {
                poi.setDeliverRemark(poi.getSubAddress());
            }

            DataRequester.getInstance(context).createOrder(new HttpCallbackListener<JsonResultDataBaseBean<OrderInfoBean>>() {
                @Override
                public void onSuccess(Bundle extra, String httpTag, JsonResultDataBaseBean<OrderInfoBean> returnData) {
                    // A success with no data is treated as a failure, showing the server message
                    // or a default "order failed, retry later" text.
                    OrderInfoBean orderInfoBean = returnData.getData();
                    if (orderInfoBean != null) {
                        PayCommonMovingOrderActivity.start(context, 5, orderInfoBean);
                    } else {
                        Toast.makeText(context, TextUtils.isEmpty(returnData.getMsg()) ? "下单失败，请稍后重试" : returnData.getMsg(), Toast.LENGTH_SHORT).show();

                    }
                }

                @Override
                public void onError(Bundle extra, String httpTag, int code, String msg, String errTag, Exception e) {
                    // Shows the error message, or the default failure text when it is empty.
                    Toast.makeText(context, TextUtils.isEmpty(msg) ? "下单失败，请稍后重试" : msg, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onFinished(Bundle extra, String httpTag, boolean success) {

                }
            }, couponsId, orderInfo, poiList);

        } else {
            LoginByVerificationCodeActivity.start(context);
        }
    }

    // 两个地址都已选择时规划驾车路线，得到距离后重新计算价格
    private void requestDriveRoute() {
        // Does nothing until both addresses are set, and uses the service's route strategy.
        if (fromPoi != null && toPoi != null) {
            AndroidUtils.searchDriveRoute(context, fromPoi, toPoi, null, serviceBean.getLineStrategy(), new AndroidUtils.OnDriveRouteSearched() {
                @Override
                public void onRouteSearched(DriveRouteResult result) {
                    // The distance picked from the returned paths feeds refreshPrice, which can
                    // then pass validation.
                    distanceMeters = AndroidUtils.chooseRouteDistance(result.getPaths());
                    refreshPrice();
                }

                @Override
                public void onRouteSearchFailed(int errorCode) {
                    // Resetting to -1 makes checkOrderInput fail until a route succeeds again, and
                    // the price bar shows the failure text.
                    distanceMeters = -1;
                    tvPriceWaiting.setVisibility(View.VISIBLE);
                    tvPriceWaiting.setText("价格计算失败，请稍后重试…");
                    llPriceInnerBar.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Fills the shared placeOrderInfo and poiList from the current state; floors are not set in
     * this bean.
     */
    private void buildPlaceOrderInfo() {
        placeOrderInfo = new PlaceOrderInfoBean();
        placeOrderInfo.setCarType(carType);
        placeOrderInfo.setKilometer((int) ((distanceMeters / 1000f) + 0.5));
        placeOrderInfo.setTransTime(transTime);
        placeOrderInfo.setOrderCity(city);
        placeOrderInfo.setOrderType(serviceBean.getType());
        placeOrderInfo.setOrderFrom("3");
        placeOrderInfo.setUsedServeType(usedServeType);

        poiList = new ArrayList<>();
        poiList.clear();
        poiList.add(fromPoi);
        poiList.add(toPoi);
        for (BRPoi poi : poiList) {
            // Only a non-empty sub-address overwrites the remark.
            if (!TextUtils.isEmpty(poi.getSubAddress())) {
                poi.setDeliverRemark(poi.getSubAddress());
            }
        }
    }


    @BindView(R.id.tv_tariff_description)
    TextView tvTariffDescription;

    /**
     * Currently selected car. Its start price is shown while the inputs are incomplete.
     */
    private CityAttributeBean.SettingBean.ServiceBean.CarBean car;

    /**
     * Shows "calculating" first. Incomplete input ends early with the car's start price and the
     * coupon line hidden; otherwise it requests a server price from city, car, service type,
     * rounded kilometres, clamped floors, coupon id and time.
     */
    private void refreshPrice() {
        tvPriceWaiting.setVisibility(View.VISIBLE);
        tvPriceWaiting.setText("价格计算中…");
        llPriceInnerBar.setVisibility(View.GONE);
        tvPremiumInstructions.setVisibility(View.GONE);

        if (!checkOrderInput(false)) {

            tvPriceWaiting.setVisibility(View.GONE);
            llPriceInnerBar.setVisibility(View.VISIBLE);
            priceTextView.setText(car.getStartPrice());

            couponTextView.setVisibility(View.GONE);

            return;

        }

        couponTextView.setVisibility(View.VISIBLE);


        // Built before the request, so the premium screen opened from the result sees the values
        // that were priced.
        buildPlaceOrderInfo();

        DataRequester.getInstance(context).calculatePrice(new HttpCallbackListener<JsonResultDataBaseBean<CalculatedPriceResultBean>>() {
            @Override
            public void onSuccess(Bundle extra, String httpTag, JsonResultDataBaseBean<CalculatedPriceResultBean> returnData) {

                // Results that arrive after the fragment leaves are dropped.
                if (isDetached() || isRemoving()) {
                    return;
                }

                // A null bound field means the view was unbound while the request was in flight.
                if (priceTextView == null) {
                    return;
                }

                priceResult = returnData.getData();
                priceTextView.setText(priceResult.getShowPay());//显示支付的费用

                tvPriceWaiting.setVisibility(View.GONE);
                llPriceInnerBar.setVisibility(View.VISIBLE);

                // Underlines the premium instructions link.
                tvPremiumInstructions.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//添加下划线

                StringBuilder couponSb = new StringBuilder();

                // 如果用户登录了 再去显示优惠券
                {

                    UserLoginInfo userLoginInfo = new StorageUserLoginInfo().load();

                    if (userLoginInfo != null && !TextUtils.isEmpty(userLoginInfo.getToken())) {
                        // Four cases, with values at or below 0.001 taken as zero: no coupon and
                        // no premium shows "no coupon available"; only a premium shows its fare;
                        // only a coupon shows the deduction; both show the deduction and the
                        // premium joined by a comma. The premium link is set only when the rate is
                        // above zero.
                        if (priceResult.getCouponsDisplay() <= 0.001) {
                            if (priceResult.getFareInfo().getPremium().getRate() <= 0.001) {
                                couponSb.append("暂无可用优惠券");
                            } else {
                                couponSb.append("临时溢价<font color=\"#f37272\">" + priceResult.getFareInfo().getPremium().getFare() + "</font>元");
                                tvPremiumInstructions.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        PremiumDescriptionActivity.launch(context, priceResult.getFareInfo().getPremium().getRate(), priceResult.getShowPay(), couponsId, placeOrderInfo, poiList, premiumWordsText.toString());
                                    }
                                });
                            }
                        } else {
                            if (priceResult.getFareInfo().getPremium().getRate() <= 0.001) {
                                couponSb.append("券已抵扣<font color=\"#f37272\">" + priceResult.getCouponsDisplay() + "</font>元");
                            } else {
                                couponSb.append("券已抵扣<font color=\"#f37272\">" + priceResult.getCouponsDisplay() + "</font>元");
                                couponSb.append(",临时溢价<font color=\"#f37272\">" + priceResult.getFareInfo().getPremium().getFare() + "</font>元");

                                tvPremiumInstructions.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        PremiumDescriptionActivity.launch(context, priceResult.getFareInfo().getPremium().getRate(), priceResult.getShowPay(), couponsId, placeOrderInfo, poiList, premiumWordsText.toString());
                                    }
                                });
                            }
                        }
                    } else {
                        // Logged-out users see a hint that coupons fill in after login.
                        couponSb.append("登录后自动填充优惠券");
                    }
                }

                // Html.fromHtml renders the font colour tags built above.
                couponTextView.setText(Html.fromHtml(couponSb.toString()));


                // Both branches adopt the server's coupon id, so later requests and the order use
                // the coupon the server applied.
                if (couponsId >= 0) {
                    couponsId = priceResult.getCouponsId();
                } else {
                    couponsId = priceResult.getCouponsId();
                }


            }

            @Override
            public void onError(Bundle extra, String httpTag, int code, String msg, String errTag, Exception e) {
                // The view may be gone; otherwise the failure text replaces the price bar.
                if (priceTextView == null) {
                    return;
                }
                tvPriceWaiting.setVisibility(View.VISIBLE);
                tvPriceWaiting.setText("价格计算失败，请稍后重试…");
                llPriceInnerBar.setVisibility(View.GONE);
                tvPremiumInstructions.setVisibility(View.GONE);
            }

            @Override
            public void onFinished(Bundle extra, String httpTag, boolean success) {

            }
        }, city, carType, serviceType, (int) ((distanceMeters / 1000f) + 0.5), fromFloor < 0 ? 0 : fromFloor, toFloor < 0 ? 0 : toFloor, 0, couponsId, 0, transTime);
    }

    /**
     * Checks time, origin, destination, both floors, then distance, in that order. The first
     * failure returns false and shows its toast only when showToast is set.
     */
    private boolean checkOrderInput(boolean showToast) {
        if (transTime == 0) {
            if (showToast) {
                Toast.makeText(context, "请选择搬家时间", Toast.LENGTH_SHORT).show();
            }
            return false;
        }

        if (fromPoi == null) {
            if (showToast) {
                Toast.makeText(context, "请选择搬出地址", Toast.LENGTH_SHORT).show();
            }
            return false;

        }
        if (toPoi == null) {
            if (showToast) {
                Toast.makeText(context, "请选择搬入地址", Toast.LENGTH_SHORT).show();
            }
            return false;

        }


        if (fromFloor == -1) {
            if (showToast) {
                Toast.makeText(context, "请选择搬出楼层", Toast.LENGTH_SHORT).show();
            }
            return false;

        }
        if (toFloor == -1) {
            if (showToast) {
                Toast.makeText(context, "请选择搬入楼层", Toast.LENGTH_SHORT).show();
            }
            return false;

        }

        if (distanceMeters == -1) {
            if (showToast) {
                Toast.makeText(context, "价格计算失败，请重新选择订单地址后重试", Toast.LENGTH_SHORT).show();
            }
            return false;

        }

        // A valid but past time is moved to now, for example a time chosen 600 s earlier becomes
        // the current epoch second, so a passing check also changes transTime.
        if (transTime < new Date().getTime() / 1000) {
            transTime = new Date().getTime() / 1000;
        }
        return true;
    }

    /**
     * Takes the coupon chosen on another screen only when the event's uuid is this fragment's
     * requestUuid.
     */
    @Subscribe
    public void onEventMainThread(NewCouponsIdEventBean rechargeEventBean) {
        if (!rechargeEventBean.getUuid().equals(requestUuid)) {
            return;
        }

        couponsId = rechargeEventBean.getCouponsId();
    }

    private void setTransTime(long transTime) {
    }
}

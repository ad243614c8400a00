/*
 * Shows a long-distance moving order form, quotes its price and places the order. A city config
 * read in onCreate selects the type-8 service; without it the form is disabled. Picking a car,
 * time, both addresses and both floors updates fields, and each change calls requestPrice, which
 * shows the car's start price until validateInput passes and otherwise asks the server for a
 * quote. Address results arrive by EventBus and trigger a route search whose distance feeds both
 * the quote and the order that placeOrder creates. Coupon ids also come back by EventBus, matched
 * on this instance's uuid.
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
import com.norvenia.client.newlevel.activity.LocationList1Activity;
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
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Form fragment whose state lives in the fields below. The -1 floor indices and distance, and a
 * selectedTime of 0, mean "not chosen yet" to validateInput.
 */
public class LongDistanceMovingFragment extends Fragment {

    private Context context;
    private String city;
    private int carType;
    /**
     * Random per-instance id, used to accept only coupon events meant for this form and passed on
     * to the cost detail screen.
     */
    private String uuid;
    private int serviceType;
    /**
     * Value reported by the time wheel dialog on dismiss; 100 and 200 pick how the time label is
     * written, and it is copied into both order beans.
     */
    private int usedServeType;
    /**
     * Sent with every quote and order, and replaced by the server's couponsId after each
     * successful quote.
     */
    private int couponsId;
    private int startFloorIndex = -1;
    private int endFloorIndex = -1;
    /**
     * Index into serviceBean.getCar(), used to look up the stairs-fee list of the current car.
     */
    private int selectedCarIndex = 0;
    /**
     * Chosen moving time in seconds since the epoch; validateInput raises it to the current time
     * when it is already past.
     */
    private long selectedTime = 0;
    /**
     * Route length in metres from the last route search; -1 until a route is found or after a
     * search fails.
     */
    private float distance = -1;
    private BRPoi departurePoi;
    private BRPoi arrivalPoi;
    private CityAttributeBean cityAttribute;
    private CityAttributeBean.SettingBean.ServiceBean serviceBean;
    private CityAttributeBean.ServiceDescBean serviceDesc;
    private CityAttributeBean.SettingBean.ServiceBean.CarBean carBean;

    private Unbinder unbinder;
    @BindView(R.id.ll_top) LinearLayout llTop;
    @BindView(R.id.iv_title_adv) ImageView titleAdvImageView;
    @BindView(R.id.cv_message_bar) CardView cvMessageBar;
    @BindView(R.id.iv_message_icon) ImageView ivMessageIcon;
    @BindView(R.id.tv_message1) TextView tvMessage1;
    @BindView(R.id.ii_close_message) LinearLayout iiCloseMessage;
    @BindView(R.id.rl_cars) RelativeLayout rlCars;
    @BindView(R.id.vp_cars) ViewPager carsViewPager;
    @BindView(R.id.smart_tab_layout) SmartTabLayout smartTabLayout;
    @BindView(R.id.rl_message_pop2) RelativeLayout rlMessagePop2;
    @BindView(R.id.tv_pop_message_content) TextView tvPopMessageContent;
    @BindView(R.id.ll_close_pop_message) LinearLayout llClosePopMessage;
    @BindView(R.id.tv_attribute1) TextView tvAttribute1;
    @BindView(R.id.tv_vertical_separator_lines1) TextView tvVerticalSeparatorLines1;
    @BindView(R.id.tv_attribute2) TextView tvAttribute2;
    @BindView(R.id.tv_vertical_separator_lines2) TextView tvVerticalSeparatorLines2;
    @BindView(R.id.tv_attribute3) TextView tvAttribute3;
    @BindView(R.id.ll_car_details) LinearLayout llCarDetails;
    @BindView(R.id.myll_input_area) MyLinearLayout inputAreaMyLinearLayout;
    @BindView(R.id.rl_time) RelativeLayout timeRelativeLayout;
    @BindView(R.id.iv_icon_time) ImageView ivIconTime;
    @BindView(R.id.tv_time) TextView timeTextView;
    @BindView(R.id.tv_address1) TextView address1TextView;
    @BindView(R.id.iv_icon_dot1) ImageView iconDot1ImageView;
    @BindView(R.id.tv_floor1) TextView floor1TextView;
    @BindView(R.id.tv_address2) TextView address2TextView;
    @BindView(R.id.iv_icon_dot2) ImageView iconDot2ImageView;
    @BindView(R.id.tv_floor2) TextView floor2TextView;
    @BindView(R.id.btn_submit) Button submitButton;
    @BindView(R.id.ll_price_bar) LinearLayout priceBarLinearLayout;
    @BindView(R.id.ll_price_inner_bar) LinearLayout llPriceInnerBar;
    @BindView(R.id.tv_price) TextView priceTextView;
    @BindView(R.id.tv_premium_instructions) TextView tvPremiumInstructions;
    @BindView(R.id.tv_coupon_divide_line) TextView couponDivideLineTextView;
    @BindView(R.id.tv_coupon) TextView couponTextView;
    @BindView(R.id.tv_tariff_description) TextView tvTariffDescription;
    @BindView(R.id.tv_price_waiting) TextView tvPriceWaiting;

    private CarImageViewPagerAdapter carsPagerAdapter;
    private NewTimeWheelDialog timeWheelDialog;
    private PlaceOrderInfoBean placeOrderInfo;
    private TimeConfigBean timeConfig;
    private ArrayList<BRPoi> poiList;
    private CalculatedPriceResultBean calculatedPrice;
    /**
     * Premium notes from the service config joined with newlines, for the premium description
     * screen; stays null when the config has none.
     */
    private StringBuilder premiumWords;

    /**
     * Registers with EventBus here and unregisters in onDetach, so address and coupon events are
     * received for as long as the fragment is attached.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        EventBus.getDefault().register(this);
    }

    /**
     * The uuid is fixed for the life of this instance, so coupon events tagged with it keep
     * matching across view recreation; the city config is read from the ConfigUtils cache.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        uuid = UUID.randomUUID().toString();
        cityAttribute = (CityAttributeBean) ConfigUtils.getInstance(context).get(ConfigEnum.CITY_ATTRIBUTE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_long_distance_moving, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Wires every control once the views are bound; all code after the serviceBean null check may
     * assume a configured service.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 8 is the long distance moving service type
        for (CityAttributeBean.SettingBean.ServiceBean item : cityAttribute.getSetting().getService()) {
            if (item.getType() == 8) {
                serviceBean = item;
            }
        }
        for (CityAttributeBean.ServiceDescBean item : cityAttribute.getServiceDesc()) {
            if (item.getType() == 8) {
                serviceDesc = item;
            }
        }

        // The banner loads asynchronously; a click opens a web page with the share data taken from
        // the service description.
        if (serviceDesc != null) ImageLoad.loadImage(context, serviceDesc.getImgs(), new ImageLoad.OnDownLoadBitmap() {
            @Override
            public void onDownLoadBitmap(Bitmap bitmap) {
                if (titleAdvImageView == null) return; // the form was closed before its banner arrived
                titleAdvImageView.setImageBitmap(bitmap);
                titleAdvImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CityAttributeBean.ServiceDescBean.ShareBean shareBean = serviceDesc.getShare();

                        ShareInfoData shareInfoData = new ShareInfoData();
                        shareInfoData.setShare_content(shareBean.getDesc());
                        shareInfoData.setShare_title(shareBean.getTitle());
                        shareInfoData.setShare_url(shareBean.getHref());
                        WebViewActivity.startWithShare(context, serviceDesc.getShare().getHref(), serviceDesc.getShare().getTitle(), true, shareInfoData);
                    }
                });
            }
        });

        // With no service for this city, the input area and submit button are disabled and the
        // price bar hidden; the early return also leaves all listeners unset, and onResume skips
        // quoting.
        if (serviceBean == null) {
            inputAreaMyLinearLayout.setEnableClick(false);
            submitButton.setEnabled(false);
            submitButton.setText("当前城市暂未开通");
            priceBarLinearLayout.setVisibility(View.GONE);
            return;
        }

        city = cityAttribute.getSetting().getCity();
        // The first car is the default, matching selectedCarIndex 0 and the attribute texts set
        // below.
        carBean =  serviceBean.getCar().get(0);
        carType = carBean.getType();
        serviceType = serviceBean.getType();
        // Joins the premium notes, e.g. ["a", "b", "c"] becomes "a\nb\nc" with no trailing
        // newline.
        if (serviceBean.getPremiumWords() != null && serviceBean.getPremiumWords().length > 0) {
            premiumWords = new StringBuilder();
            for (int i = 0; i < serviceBean.getPremiumWords().length; i++) {
                premiumWords.append(serviceBean.getPremiumWords()[i]);
                if (i < serviceBean.getPremiumWords().length - 1) {
                    premiumWords.append("\n");
                }
            }
        }

        CityAttributeBean.SettingBean.ServiceBean.NoticeBean notice = serviceBean.getNotice();
        // With no notice object the bar keeps the visibility set in the layout.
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

        // The adapter serves as both pager adapter and page change listener, and reports the
        // selected page through its OnPageSelectListener.
        carsPagerAdapter = new CarImageViewPagerAdapter(context, serviceBean.getCar());
        carsViewPager.setOffscreenPageLimit(5);
        carsViewPager.setAdapter(carsPagerAdapter);
        carsViewPager.addOnPageChangeListener(carsPagerAdapter);
        smartTabLayout.setViewPager(carsViewPager);
        carsPagerAdapter.setOnPageSelectListener(new CarImageViewPagerAdapter.OnPageSelectListener() {
            @Override
            public void onPageSelect(int position) {
                selectedCarIndex = position;
                carBean = serviceBean.getCar().get(position);
                carType = serviceBean.getCar().get(position).getType();

                List<String> floorList = serviceBean.getCar().get(selectedCarIndex).getStairsFee();
                if (startFloorIndex != -1) {
                    floor1TextView.setText(floorList.get(startFloorIndex));
                }
                if (endFloorIndex != -1) {
                    floor2TextView.setText(floorList.get(endFloorIndex));
                }

                // 重新初始化选时控件，并且重置selectedTime
                if (carType == 20) {
                    timeWheelDialog.selectCustomTime();
                } else {
                    timeWheelDialog.selectNow();
                }
                timeWheelDialog.setConfig(timeConfig);
                timeTextView.setText("选择时间");
                // Clearing selectedTime makes validateInput fail until a new time is picked, so
                // the requestPrice call below falls back to the start price of the new car.
                selectedTime = 0;

                rlMessagePop2.setVisibility(View.GONE);
                requestPrice();
                tvAttribute1.setText(serviceBean.getCar().get(position).getLoadStr() + "\n载重");
                tvAttribute2.setText(serviceBean.getCar().get(position).getLwhStr() + "\n长宽高");
                tvAttribute3.setText(serviceBean.getCar().get(position).getBulkStr() + "\n体积");
            }
        });

        tvAttribute1.setText(serviceBean.getCar().get(0).getLoadStr() + "\n载重");
        tvAttribute2.setText(serviceBean.getCar().get(0).getLwhStr() + "\n长宽高");
        tvAttribute3.setText(serviceBean.getCar().get(0).getBulkStr() + "\n体积");

        timeWheelDialog = new NewTimeWheelDialog(context, R.style.mycustom_pay_dialog, R.layout.time_wheel_dialog);
        timeWheelDialog.setDismissListener(new NewTimeWheelDialog.OnTimeWheelDialogDissmiss() {
            @Override
            public void onTimeWheelDialogDissmiss(int usedServeType, String timeStr, String timeStamp) {
                LongDistanceMovingFragment.this.usedServeType = usedServeType;
                if (usedServeType == 100) {
                    timeTextView.setText(timeStr);
                } else if (usedServeType == 200) {
                    timeTextView.setText(getResources().getString(R.string.home_immediately));
                }
                // The stamp is read as seconds, the unit used by validateInput and
                // updateMessageVisibility.
                selectedTime = Long.parseLong(timeStamp);
                updateMessageVisibility(selectedTime);

                requestPrice();
            }
        });

        rlCars.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlMessagePop2.setVisibility(View.GONE);
            }
        });

        // Copies the service's time rules into the dialog config; the click handler reapplies it
        // before each show because a car change calls selectNow or selectCustomTime on the dialog.
        CityAttributeBean.SettingBean.ServiceBean.TimeBean time = serviceBean.getTime();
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
            public void onClick(View view) {
                timeWheelDialog.setConfig(timeConfig);
                timeWheelDialog.show();
            }
        });

        address1TextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The last argument, 7, is the value the address event handler treats as the
                // departure; 8 below is the arrival.
                LocationList1Activity.start(context, 1, 1, 7);
            }
        });
        address2TextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LocationList1Activity.start(context, 2, 3, 8);
            }
        });

        // The dialog lists the current car's stairs fees; the chosen index is stored and used both
        // as the floor parameter and to relabel the floor after a car change.
        floor1TextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<String> floorList = serviceBean.getCar().get(selectedCarIndex).getStairsFee();
                new NewSelectFloorWheelDialog(context, "楼层费", floorList, new SelectFloorDialog.OnFloorItemClick() {
                    @Override
                    public void onItemClick(String title, int selectedFloorIndex) {
                        floor1TextView.setText(title);
                        startFloorIndex = selectedFloorIndex;
                        requestPrice();
                    }
                }).show();
            }
        });
        floor2TextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<String> floorList = serviceBean.getCar().get(selectedCarIndex).getStairsFee();
                new NewSelectFloorWheelDialog(context, "楼层费", floorList, new SelectFloorDialog.OnFloorItemClick() {
                    @Override
                    public void onItemClick(String title, int selectedFloorIndex) {
                        floor2TextView.setText(title);
                        endFloorIndex = selectedFloorIndex;
                        requestPrice();
                    }
                }).show();
            }
        });

        inputAreaMyLinearLayout.setEnableClick(true);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                placeOrder();
            }
        });

        tvTariffDescription.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebViewActivity.startWithOrderType(context, "http://www.moving-service.example/wap/getPriceInfo", serviceType);
            }
        });

        // The price bar opens the cost detail screen only for a logged-in user with complete input
        // and an existing quote; validateInput(true) toasts the first missing item.
        llPriceInnerBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserLoginInfo loginInfo = new StorageUserLoginInfo().load();
                if (loginInfo == null || TextUtils.isEmpty(loginInfo.getToken())) {
                    LoginByVerificationCodeActivity.start(context);
                    return;
                }
                if (!validateInput(true)) {
                    return;
                }
                if (calculatedPrice != null) {
                    List<BRPoi> list = new ArrayList<>();
                    list.add(departurePoi);
                    list.add(arrivalPoi);
                    // The distance is rounded to whole kilometres, e.g. 12,600 m gives (int) 13.1
                    // = 13, and unset floor indices are sent as 0.
                    NewPredictCoastDetail1Activity.start((Activity) context, calculatedPrice, list, carType,
                            (int) (0.5 + distance / 1000),
                            startFloorIndex < 0 ? 0 : startFloorIndex,
                            endFloorIndex < 0 ? 0 : endFloorIndex,
                            couponsId, uuid, serviceType, selectedTime);
                }
            }
        });
    }

    /**
     * Quotes again each time the form returns to the foreground, so changes made while another
     * screen was in front, such as a couponsId from the coupon event, are priced.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (serviceBean != null) {
            requestPrice();
        }
    }

    /**
     * Unbinding nulls the bound views, which is why the asynchronous callbacks check a view for
     * null before using it.
     */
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

    /*******************************************************
     *
     * Region for EventBus events
     */
    @Subscribe
    public void onEventMainThread(SelectAddressResultEventBean selectAddressResultEventBean) {
        int selectAddressPosition = selectAddressResultEventBean.getPosition();
        switch (selectAddressPosition) {
            case 7:
                departurePoi = selectAddressResultEventBean.getPoi();
                departurePoi.setDeliverType(1);
                address1TextView.setText(departurePoi.getDeliverAddress());
                break;
            case 8:
                arrivalPoi = selectAddressResultEventBean.getPoi();
                arrivalPoi.setDeliverType(2);
                address2TextView.setText(arrivalPoi.getDeliverAddress());
                break;
            default:
                break;
        }
        // Does nothing until both addresses are set; after that every address change searches the
        // route again and, on success, requotes.
        searchRoute();
    }

    @Subscribe
    public void onEventMainThread(NewCouponsIdEventBean event) {
        // Coupon events from other forms carry a different uuid and are ignored; no new quote is
        // requested here.
        if (event.getUuid().equals(uuid)) {
            couponsId = event.getCouponsId();
        }
    }

    /*******************************************************
     *
     * Region for private methods
     */
    private void requestPrice() {
        tvPriceWaiting.setVisibility(View.VISIBLE);
        tvPriceWaiting.setText("价格计算中…");
        llPriceInnerBar.setVisibility(View.GONE);
        tvPremiumInstructions.setVisibility(View.GONE);
        // Passing false keeps this silent, since it runs on every change; note that a passing
        // check may move selectedTime forward to now.
        if (!validateInput(false)) {
            tvPriceWaiting.setVisibility(View.GONE);
            llPriceInnerBar.setVisibility(View.VISIBLE);
            priceTextView.setText(carBean.getStartPrice());
            couponTextView.setVisibility(View.GONE);
            return;
        }
        couponTextView.setVisibility(View.VISIBLE);
        // Refreshes placeOrderInfo and poiList, which the premium description screen receives from
        // the click listeners set below.
        buildPlaceOrderInfo();
        DataRequester.getInstance(context).calculatePrice(new HttpCallbackListener<JsonResultDataBaseBean<CalculatedPriceResultBean>>() {
            @Override
            public void onSuccess(Bundle extras, String url, JsonResultDataBaseBean<CalculatedPriceResultBean> response) {
                // The reply can arrive after the user has left the form; it is dropped if the
                // fragment is leaving or its views are already unbound.
                if (isDetached() || isRemoving()) {
                    return;
                }
                if (priceTextView == null) {
                    return;
                }
                calculatedPrice = response.getData();
                priceTextView.setText(calculatedPrice.getShowPay());
                tvPriceWaiting.setVisibility(View.GONE);
                llPriceInnerBar.setVisibility(View.VISIBLE);
                tvPremiumInstructions.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                /**
                 * 登录用户：有抵用金时显示抵扣金额；有溢价时显示溢价，并且可以查看详情；
                 * 两者都没有时显示暂无可用优惠券。
                 * */
                StringBuilder stringBuilder = new StringBuilder();
                UserLoginInfo loginInfo = new StorageUserLoginInfo().load();
                if (loginInfo == null || TextUtils.isEmpty(loginInfo.getToken())) {
                    stringBuilder.append("登录后自动填充优惠券");
                } else {
                    // Amounts above 0.001 count as present, so tiny float leftovers are treated as
                    // zero; e.g. a coupon of 5.0 with a premium rate of 0 shows only the coupon
                    // text.
                    if (calculatedPrice.getCouponsDisplay() > 0.001) {
                        if (calculatedPrice.getFareInfo().getPremium().getRate() > 0.001) {
                            stringBuilder.append("券已抵扣<font color=\"#f37272\">" + calculatedPrice.getCouponsDisplay() + "</font>元");
                            stringBuilder.append(",临时溢价<font color=\"#f37272\">" + calculatedPrice.getFareInfo().getPremium().getFare() + "</font>元");
                            // The premium link is wired only when a premium applies; it reads
                            // calculatedPrice, placeOrderInfo and poiList when clicked, so it uses
                            // the values of the latest quote.
                            tvPremiumInstructions.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    PremiumDescriptionActivity.launch(context,
                                            calculatedPrice.getFareInfo().getPremium().getRate(),
                                            calculatedPrice.getShowPay(),
                                            couponsId,
                                            placeOrderInfo,
                                            poiList,
                                            premiumWords.toString()
                                    );
                                }
                            });
                        } else {
                            stringBuilder.append("券已抵扣<font color=\"#f37272\">" + calculatedPrice.getCouponsDisplay() + "</font>元");
                        }
                    } else {
                        if (calculatedPrice.getFareInfo().getPremium().getRate() > 0.001) {
                            stringBuilder.append("临时溢价<font color=\"#f37272\">" + calculatedPrice.getFareInfo().getPremium().getFare() + "</font>元");
                            tvPremiumInstructions.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    PremiumDescriptionActivity.launch(context,
                                            calculatedPrice.getFareInfo().getPremium().getRate(),
                                            calculatedPrice.getShowPay(),
                                            couponsId,
                                            placeOrderInfo,
                                            poiList,
                                            premiumWords.toString()
                                            );
                                }
                            });
                        } else {
                            stringBuilder.append("暂无可用优惠券");
                        }
                    }
                }
                // The text carries font color tags, so it is rendered through Html.fromHtml.
                couponTextView.setText(Html.fromHtml(stringBuilder.toString()));
                if (couponsId >=0) {
                    couponsId = calculatedPrice.getCouponsId();
                }
                // After every successful quote the form holds the coupon the server picked, and
                // later quotes and the order send that id.
                couponsId = calculatedPrice.getCouponsId();
            }

            @Override
            public void onError(Bundle extras, String url, int id, String message, String code, Exception e) {
                // Leaves calculatedPrice from any earlier quote in place. Only the bar is replaced
                // by the failure text, unless the view is gone.
                if (priceTextView == null) {
                    return;
                }
                tvPriceWaiting.setVisibility(View.VISIBLE);
                tvPriceWaiting.setText("价格计算失败，请稍后重试…");
                llPriceInnerBar.setVisibility(View.GONE);
                tvPremiumInstructions.setVisibility(View.GONE);
            }

            @Override
            public void onFinished(Bundle extras, String url, boolean noError) {

            }
        },
                departurePoi == null ? city : CommonUtils.trimAfterCity(departurePoi.getDeliverCity()),
                carType,
                serviceType,
                (int) (distance / 1000 + 0.5),
                startFloorIndex < 0 ? 0 : startFloorIndex,
                endFloorIndex < 0 ? 0 : endFloorIndex,
                0,
                couponsId,
                0,
                selectedTime);
    }

    /**
     * Checks in a fixed order (time, departure, arrival, start floor, end floor, route distance)
     * and stops at the first missing item, so only one toast is shown.
     */
    private boolean validateInput(boolean showToast) {
        if (selectedTime == 0) {
            if (showToast) {
                Toast.makeText(context, "请选择搬家时间", Toast.LENGTH_SHORT).show();
            }
            return false;
        }
        if (departurePoi == null) {
            if (showToast) {
                Toast.makeText(context, "请选择搬出地址", Toast.LENGTH_SHORT).show();
            }
            return false;
        }
        if (arrivalPoi == null) {
            if (showToast) {
                Toast.makeText(context, "请选择搬入地址", Toast.LENGTH_SHORT).show();
            }
            return false;
        }
        if (startFloorIndex == -1) {
            if (showToast) {
                Toast.makeText(context, "请选择搬出楼层", Toast.LENGTH_SHORT).show();
            }
            return false;
        }
        if (endFloorIndex == -1) {
            if (showToast) {
                Toast.makeText(context, "请选择搬入楼层", Toast.LENGTH_SHORT).show();
            }
            return false;
        }
        // distance is -1 before any route and after a failed route search, so a failed search
        // blocks quotes and orders until an address is picked again.
        if (distance == -1) {
            if (showToast) {
                Toast.makeText(context, "价格计算失败，请重新选择订单地址后重试", Toast.LENGTH_SHORT).show();
            }
            return false;
        }
        // A time that is already past, e.g. chosen at 10:00 but checked at 10:05, is replaced with
        // the current time in seconds.
        long nowTime = new Date().getTime() / 1000;
        if (selectedTime < nowTime) {
            selectedTime = new Date().getTime() / 1000;
        }
        return true;
    }

    /**
     * Requires a login first, then complete input, then builds the order bean and posts it; on
     * success the pay screen opens with order type 8.
     */
    private void placeOrder() {
        UserLoginInfo loginInfo = new StorageUserLoginInfo().load();
        if (loginInfo == null || TextUtils.isEmpty(loginInfo.getToken())) {
            LoginByVerificationCodeActivity.start(context);
            return;
        }
        if (!validateInput(true)) {
            return;
        }
        // Also refreshes the fields used by the premium screen; the bean below is separate and
        // takes its city from the departure POI instead of the config city.
        buildPlaceOrderInfo();
        PlaceOrderInfoBean placeOrderInfoBean = new PlaceOrderInfoBean();
        placeOrderInfoBean.setCarType(carType);
        placeOrderInfoBean.setKilometer((int) (distance / 1000 + 0.5));
        placeOrderInfoBean.setTransTime(selectedTime);
        placeOrderInfoBean.setOrderCity(CommonUtils.trimAfterCity(departurePoi.getDeliverCity()));
        // Raw indices are safe here because validateInput has just rejected -1 for both floors.
        placeOrderInfoBean.setStartStairsNum(startFloorIndex);
        placeOrderInfoBean.setEndStairsNum(endFloorIndex);
        placeOrderInfoBean.setOrderType(serviceBean.getType());
        placeOrderInfoBean.setOrderFrom("3");
        placeOrderInfoBean.setUsedServeType(usedServeType);
        List<BRPoi> poiList = new ArrayList<>();
        poiList.add(departurePoi);
        poiList.add(arrivalPoi);
        // The list holds the same POI objects as the fields, so the remark set here stays on
        // departurePoi and arrivalPoi; unlike buildPlaceOrderInfo, an empty sub-address is copied
        // too.
        for (BRPoi poi : poiList) {
            poi.setDeliverRemark(poi.getSubAddress());
        }

        DataRequester.getInstance(context).createOrder(new HttpCallbackListener<JsonResultDataBaseBean<OrderInfoBean>>() {
            @Override
            public void onSuccess(Bundle extras, String url, JsonResultDataBaseBean<OrderInfoBean> response) {
                OrderInfoBean orderInfo = response.getData();
                // A reply without order data shows the server message, or a default message when
                // that is empty.
                if (orderInfo != null) {
                    PayCommonMovingOrderActivity.start(context, 8, orderInfo);
                } else {
                    Toast.makeText(context, TextUtils.isEmpty(response.getMsg()) ? "下单失败，请稍后重试" : response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Bundle extras, String url, int id, String message, String code, Exception e) {
                Toast.makeText(context, TextUtils.isEmpty(message) ? "下单失败，请稍后重试" : message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinished(Bundle extras, String url, boolean noError) {
            }
        }, couponsId, placeOrderInfoBean, poiList);
    }

    /**
     * Finds a driving route between the two addresses with the service's line strategy and stores
     * its distance for quoting and ordering.
     */
    private void searchRoute() {
        if (departurePoi == null || arrivalPoi == null) {
            return;
        }
        AndroidUtils.searchDriveRoute(context, departurePoi, arrivalPoi,
                null,
                serviceBean.getLineStrategy(), new AndroidUtils.OnDriveRouteSearched() {
                    @Override
                    public void onRouteSearched(DriveRouteResult driveRouteResult) {
                        // The helper chooses one distance from the returned paths, and the quote
                        // is refreshed with it.
                        distance = AndroidUtils.chooseRouteDistance(driveRouteResult.getPaths());
                        requestPrice();
                    }

                    @Override
                    public void onRouteSearchFailed(int id) {
                        // Resetting distance makes validateInput fail, and the bar shows the
                        // failure text in place of a price.
                        distance = -1;
                        tvPriceWaiting.setVisibility(View.VISIBLE);
                        tvPriceWaiting.setText("价格计算失败，请稍后重试…");
                        llPriceInnerBar.setVisibility(View.GONE);
                    }
                }
        );
    }

    /**
     * Rebuilds the order summary kept in placeOrderInfo and poiList from the current fields; it
     * does not set floors and uses the config city.
     */
    private void buildPlaceOrderInfo() {
        placeOrderInfo = new PlaceOrderInfoBean();
        placeOrderInfo.setCarType(carType);
        placeOrderInfo.setKilometer((int) (distance / 1000 + 0.5));
        placeOrderInfo.setTransTime(selectedTime);
        placeOrderInfo.setOrderCity(city);
        placeOrderInfo.setOrderType(serviceBean.getType());
        placeOrderInfo.setOrderFrom("3");
        placeOrderInfo.setUsedServeType(usedServeType);
        poiList = new ArrayList<>();
        poiList.clear();
        poiList.add(departurePoi);
        poiList.add(arrivalPoi);
        // Copies a non-empty sub-address into the deliver remark of the shared POI objects.
        for (BRPoi poi : poiList) {
            if (!TextUtils.isEmpty(poi.getSubAddress())) {
                poi.setDeliverRemark(poi.getSubAddress());
            }
        }
    }

    /**
     * Shows the second message pop-up only for car type 20 in one configured city and only when
     * the time falls in 07:00–09:00 or 16:00–20:00 of its own day, bounds included.
     */
    private void updateMessageVisibility(long timeStamp) {
        // A zero stamp means no time was chosen, so the pop-up keeps its current state.
        if (timeStamp == 0) {
            return;
        }
        if (carType != 20 || !city.equals("北京")) {
            rlMessagePop2.setVisibility(View.GONE);
            return;
        }
        // Bounds are built in the device's default time zone from the stamp's calendar day; e.g. a
        // stamp at 08:30 lies between time1 (07:00) and time2 (09:00) and shows the pop-up, while
        // 12:00 hides it.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(timeStamp * 1000));
        calendar.set(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DATE),
                7,
                0,
                0);
        long time1 = calendar.getTime().getTime() / 1000;
        calendar.set(Calendar.HOUR_OF_DAY, 9);
        long time2 = calendar.getTime().getTime() / 1000;
        calendar.set(Calendar.HOUR_OF_DAY, 16);
        long time3 = calendar.getTime().getTime() / 1000;
        calendar.set(Calendar.HOUR_OF_DAY, 20);
        long time4 = calendar.getTime().getTime() / 1000;
        if ((time1 <= timeStamp && timeStamp <= time2) || (time3 <= timeStamp && timeStamp <= time4)) {
            rlMessagePop2.setVisibility(View.VISIBLE);
        } else {
            rlMessagePop2.setVisibility(View.GONE);
        }
    }
}

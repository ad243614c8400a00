/*
 * Drives an order form for international moving, built from the current city's configuration.
 * onCreate reads the city attributes, and onViewCreated picks out the service and description
 * entries of type 9 before setupViews wires the screen. If no such service exists, the form is
 * disabled. Address pickers return their results as EventBus events tagged 9 or 10, which fill the
 * start and end points. The time dialog fills transTime. submitOrder checks login and these three
 * values, then sends createOrder and opens the order detail screen on success. Bus registration
 * spans onAttach to onDetach, and view binding spans onCreateView to onDestroyView.
 */
package com.norvenia.client.newlevel.fragment;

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

import com.norvenia.client.R;
import com.norvenia.client.mode.BRPoi;
import com.norvenia.client.mode.ShareInfoData;
import com.norvenia.client.mode.UserLoginInfo;
import com.norvenia.client.newlevel.activity.InternationalMovingDetailActivity;
import com.norvenia.client.newlevel.activity.LocationList1Activity;
import com.norvenia.client.newlevel.beans.CityAttributeBean;
import com.norvenia.client.newlevel.beans.JsonResultDataBaseBean;
import com.norvenia.client.newlevel.beans.OrderInfoBean;
import com.norvenia.client.newlevel.beans.PlaceOrderInfoBean;
import com.norvenia.client.newlevel.beans.TimeConfigBean;
import com.norvenia.client.newlevel.beans.event.SelectAddressResultEventBean;
import com.norvenia.client.newlevel.component.MyLinearLayout;
import com.norvenia.client.newlevel.dialog.NewTimeWheelDialog;
import com.norvenia.client.newlevel.network.DataRequester;
import com.norvenia.client.newlevel.network.requester.HttpCallbackListener;
import com.norvenia.client.newlevel.utils.ConfigEnum;
import com.norvenia.client.newlevel.utils.ConfigUtils;
import com.norvenia.client.storage.StorageUserLoginInfo;
import com.norvenia.client.ui.activity.LoginByVerificationCodeActivity;
import com.norvenia.client.ui.activity.WebViewActivity;
import com.norvenia.client.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Description:国际搬家
 */

public class InternationalMovingFragment extends Fragment {
    /**
     * Set in onAttach and used for toasts, dialogs, image loads and starting activities. onCreate
     * relies on it already being set.
     */
    private Context context;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.iv_title_adv)
    ImageView ivTitleAdv;
    @BindView(R.id.ii_close_message)
    LinearLayout iiCloseMessage;
    @BindView(R.id.iv_message_icon)
    ImageView ivMessageIcon;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.cv_message_bar)
    CardView cvMessageBar;
    @BindView(R.id.iv_icon_time)
    ImageView ivIconTime;
    @BindView(R.id.tv_time_lable)
    TextView tvTimeLable;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_time_en_lable)
    TextView tvTimeEnLable;
    @BindView(R.id.rl_time)
    RelativeLayout rlTime;
    @BindView(R.id.iv_icon_dot1)
    ImageView ivIconDot1;
    @BindView(R.id.tv_address1)
    TextView tvAddress1;
    @BindView(R.id.tv_address1_en_lable)
    TextView tvAddress1EnLable;
    @BindView(R.id.rl_address1)
    RelativeLayout rlAddress1;
    @BindView(R.id.iv_icon_dot2)
    ImageView ivIconDot2;
    @BindView(R.id.tv_address2)
    TextView tvAddress2;
    @BindView(R.id.tv_address2_en_lable)
    TextView tvAddress2EnLable;
    @BindView(R.id.rl_address2)
    RelativeLayout rlAddress2;
    @BindView(R.id.myll_input_area)
    MyLinearLayout myllInputArea;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    /**
     * Created only when the city offers the service. With no service it stays null and nothing
     * opens it.
     */
    private NewTimeWheelDialog timeWheelDialog;

    /**
     * Copy of the service's time settings. It is handed to the dialog again each time the dialog
     * opens.
     */
    private TimeConfigBean timeConfig;
    private CityAttributeBean cityAttribute;
    private CityAttributeBean.ServiceDescBean serviceDesc;
    /**
     * Service entry of type 9 for this city, or null when there is none. A null value disables the
     * whole form in setupViews.
     */
    private CityAttributeBean.SettingBean.ServiceBean service;
    private Unbinder unbinder;
    private BRPoi startPoi;
    private BRPoi endPoi;
    private int orderType;
    private String city;

    /**
     * Zero means no time has been chosen, and submitOrder rejects that. Otherwise it holds the
     * value parsed from the timestamp string the dialog reports.
     */
    private long transTime = 0;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The fragment stays registered while the address picker activity is in front, so the
        // picker's result event still reaches it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //获取当前城市的详细属性和公告信息
        cityAttribute = (CityAttributeBean) ConfigUtils.getInstance(this.context).get(ConfigEnum.CITY_ATTRIBUTE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_international_moving, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, the bound view fields are null. This is why the banner callback below checks
        // ivTitleAdv before using it.
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(SelectAddressResultEventBean eventBus) {
        switch (eventBus.getPosition()) {
            case 9:
                startPoi = eventBus.getPoi();
                startPoi.setDeliverType(1);
                tvAddress1.setText(eventBus.getPoi().getDeliverAddress());
                // Once a real address is shown, the English placeholder label under it is hidden.
                tvAddress1EnLable.setVisibility(View.GONE);
                break;
            case 10:
                endPoi = eventBus.getPoi();
                endPoi.setDeliverType(2);
                tvAddress2.setText(eventBus.getPoi().getDeliverAddress());
                tvAddress2EnLable.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        List<CityAttributeBean.SettingBean.ServiceBean> serviceList = cityAttribute.getSetting().getService();
        // The loop does not break, so if several entries have type 9, the last one wins. For
        // example, with types 2, 9 and 9, the third entry is kept.
        for (CityAttributeBean.SettingBean.ServiceBean serviceBean : serviceList) {
            if (serviceBean.getType() == 9) {
                this.service = serviceBean;
            }
        }
        List<CityAttributeBean.ServiceDescBean> serviceDescBeanList = cityAttribute.getServiceDesc();
        // The same last-match rule picks the description whose image and share data feed the
        // banner.
        for (CityAttributeBean.ServiceDescBean serviceDescBean : serviceDescBeanList) {
            if (serviceDescBean.getType() == 9) {
                this.serviceDesc = serviceDescBean;
            }
        }
        if (this.service != null) {
            // When an entry was found, orderType becomes 9. Otherwise it keeps its default of 0,
            // but the submit button is then disabled.
            this.orderType = this.service.getType();
        }
        this.city = cityAttribute.getSetting().getCity();
        // setupViews reads service, serviceDesc and city, so it must run after they are assigned
        // above.
        setupViews();

        CommonUtils.reportUmengEvent("longmove_international");
    }

    /**
     * A missing login record or an empty token sends the user to the login screen, before any
     * field is checked. With a valid token, the checks run in the order time, start address, end
     * address. The first one that is missing shows its toast and stops. For example, with time and
     * start set but no end, only the move-in address prompt appears.
     */
    private void submitOrder() {

        UserLoginInfo loginInfo = (new StorageUserLoginInfo()).load();
        if (loginInfo != null) {
            if (!TextUtils.isEmpty(loginInfo.getToken())) {
                if (transTime == 0) {
                    Toast.makeText(context, "请选择搬家时间", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (startPoi == null) {
                    Toast.makeText(context, "请选择搬出地址", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (endPoi == null) {
                    Toast.makeText(context, "请选择搬入地址", Toast.LENGTH_SHORT).show();
                    return;
                }

                PlaceOrderInfoBean placeOrderInfoBean = new PlaceOrderInfoBean();
                placeOrderInfoBean.setTransTime(transTime);
                placeOrderInfoBean.setOrderCity(city);
                placeOrderInfoBean.setOrderType(orderType);
                // Both values are the same fixed constants for every order placed from this form.
                placeOrderInfoBean.setOrderFrom("3");
                placeOrderInfoBean.setUsedServeType(100);

                // The list holds the start point first and the end point second.
                List<BRPoi> poiList = new ArrayList<>();
                poiList.add(startPoi);
                poiList.add(endPoi);
                DataRequester.getInstance(context).createOrder(new HttpCallbackListener<JsonResultDataBaseBean<OrderInfoBean>>() {
                    @Override
                    public void onFinished(Bundle bundle, String s, boolean b) {

                    }

                    @Override
                    public void onSuccess(Bundle bundle, String s, JsonResultDataBaseBean<OrderInfoBean> orderInfoBeanJsonResultDataBaseBean) {
                        // A success response whose data is null is treated as a failure. It shows
                        // the server message, or the default retry text when that message is
                        // empty.
                        OrderInfoBean orderInfoBean = orderInfoBeanJsonResultDataBaseBean.getData();
                        if (orderInfoBean != null) {
                            InternationalMovingDetailActivity.start(context, orderInfoBean.getOrderNum());
                        } else {
                            Toast.makeText(context, TextUtils.isEmpty(orderInfoBeanJsonResultDataBaseBean.getMsg()) ? "下单失败，请稍后重试" : orderInfoBeanJsonResultDataBaseBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onError(Bundle bundle, String s, int i, String s1, String s2, Exception e) {
                        // The error text in s1 is shown when it is non-empty, and the default
                        // retry text otherwise.
                        Toast.makeText(context, TextUtils.isEmpty(s1) ? "下单失败，请稍后重试" : s1, Toast.LENGTH_SHORT).show();
                    }
                }, 0, placeOrderInfoBean, poiList);


            } else {
                LoginByVerificationCodeActivity.start(context);
            }
        } else {
            LoginByVerificationCodeActivity.start(context);
        }
    }

    private void setupViews() {
        // The banner image is requested only when a description exists. It arrives asynchronously,
        // so the callback may run after the view has been unbound.
        if (serviceDesc != null) ImageLoad.loadImage(context, serviceDesc.getImgs(), new ImageLoad.OnDownLoadBitmap() {
            @Override
            public void onDownLoadBitmap(Bitmap bitmap) {
                if (ivTitleAdv == null) return; // the form was closed before its banner arrived
                ivTitleAdv.setImageBitmap(bitmap);
                ivTitleAdv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The share title and link are passed to the web view both directly and
                        // inside ShareInfoData.
                        CityAttributeBean.ServiceDescBean.ShareBean shareBean = serviceDesc.getShare();
                        ShareInfoData shareInfoData = new ShareInfoData();
                        shareInfoData.setShare_content(shareBean.getDesc());
                        shareInfoData.setShare_title(shareBean.getTitle());
                        shareInfoData.setShare_url(shareBean.getHref());
                        WebViewActivity.startWithShare(context, serviceDesc.getShare().getHref(), serviceDesc.getShare().getTitle(), true, shareInfoData);

                        //统计事件：点击页头banner
                        CommonUtils.reportUmengEvent("longmove_banner");
                    }
                });
            }
        });
        // With no service, the input area and button are disabled and none of the click listeners
        // below are attached. Time and addresses therefore cannot be picked.
        if (service == null) {
            myllInputArea.setEnableClick(false);
            btnSubmit.setEnabled(false);
            btnSubmit.setText("当前城市暂未开通");
        } else {

            CityAttributeBean.SettingBean.ServiceBean.NoticeBean noticeBean = service.getNotice();
            // The message bar is shown only when the notice has non-empty content. If there is no
            // notice at all, the bar keeps whatever visibility the layout gives it.
            if (noticeBean != null) {
                String msg = noticeBean.getContent();
                String icon = noticeBean.getIcon();
                if (!TextUtils.isEmpty(msg)) {
                    cvMessageBar.setVisibility(View.VISIBLE);
                    tvMessage.setText(msg);
                    ImageLoad.load(context, ivMessageIcon, icon);
                } else {
                    cvMessageBar.setVisibility(View.GONE);
                }
            }

            // Tapping the bar hides it, and it stays hidden until the view is rebuilt.
            cvMessageBar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cvMessageBar.setVisibility(View.GONE);
                }
            });
            myllInputArea.setEnableClick(true);
            btnSubmit.setEnabled(true);
            btnSubmit.setText("确认下单");
            timeWheelDialog = new NewTimeWheelDialog(context, R.style.mycustom_pay_dialog, R.layout.time_wheel_dialog);
            timeWheelDialog.setDismissListener(new NewTimeWheelDialog.OnTimeWheelDialogDissmiss() {
                @Override
                public void onTimeWheelDialogDissmiss(int action, String text, String timestamp) {
                    switch (action) {
                        case 100:
                            tvTime.setText(text);
                            break;
                        case 200:
                            tvTime.setText(getResources().getString(R.string.home_immediately));
                            break;
                    }
                    tvTimeEnLable.setVisibility(View.GONE);
                    transTime = Long.parseLong(timestamp);
                }
            });
            CityAttributeBean.SettingBean.ServiceBean.TimeBean timeBean = service.getTime();
            // Each time field of the service is copied one by one into the bean the dialog reads.
            timeConfig = new TimeConfigBean();
            timeConfig.setTimeSpan(timeBean.getTimeSpan());
            timeConfig.setTimeDelayOfReserve(timeBean.getTimeDelayOfReserve());
            timeConfig.setOpenTime(timeBean.getOpenTime());
            timeConfig.setCloseTime(timeBean.getCloseTime());
            timeConfig.setMaxSerivceDays(timeBean.getMaxSerivceDays());
            timeConfig.setServertimestamp(timeBean.getServertimestamp());
            timeConfig.setWaitTimeOfDeploy(timeBean.getWaitTimeOfDeploy());
            timeConfig.setWaitTimeOfConfirm(timeBean.getWaitTimeOfConfirm());
            timeWheelDialog.selectCustomTime();
            timeWheelDialog.setConfig(timeConfig);
            rlTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The config is reapplied before each show, so the dialog always works from
                    // the values copied above.
                    timeWheelDialog.setConfig(timeConfig);
                    timeWheelDialog.show();

                    CommonUtils.reportUmengEvent("internationalmove_time");
                }
            });

            rlAddress1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The last argument, 9, is the position that onEventMainThread matches to fill
                    // the start point.
                    LocationList1Activity.start(context, 1, 2, 9);

                    CommonUtils.reportUmengEvent("internationalmove_from");
                }
            });
            rlAddress2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Position 10 comes back as the end point in onEventMainThread.
                    LocationList1Activity.start(context, 3, 4, 10);

                    CommonUtils.reportUmengEvent("internationalmove_to");
                }
            });

            btnSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The confirm event is reported after submitOrder returns, even when
                    // validation stopped the order or sent the user to log in.
                    submitOrder();
                    CommonUtils.reportUmengEvent("internationalmove_confirmorder");
                }
            });
        }

    }
}

/*
 * Shows an order form for the city service whose type is 7, read from the cached city attributes,
 * and passes a checked order to a confirmation screen. onCreate loads the attributes.
 * onViewCreated then picks the matching service and banner entries and either disables the form or
 * wires its listeners. Address picks come back as EventBus events, and the time wheel dialog
 * writes the chosen timestamp into selectedTime. placeOrder reads that shared state (selectedTime,
 * fromPoi, toPoi, city, serviceType) when submit is tapped. EventBus registration lasts from
 * onAttach to onDetach, while view fields are bound only from onCreateView to onDestroyView.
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
import android.widget.EditText;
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
import com.norvenia.client.newlevel.activity.AddressActivity;
import com.norvenia.client.newlevel.activity.OfficeRelocationConfirmActivity;
import com.norvenia.client.newlevel.beans.CityAttributeBean;
import com.norvenia.client.newlevel.beans.PlaceOrderInfoBean;
import com.norvenia.client.newlevel.beans.TimeConfigBean;
import com.norvenia.client.newlevel.beans.event.SelectAddressResultEventBean;
import com.norvenia.client.newlevel.component.MyLinearLayout;
import com.norvenia.client.newlevel.dialog.NewTimeWheelDialog;
import com.norvenia.client.newlevel.utils.ConfigEnum;
import com.norvenia.client.newlevel.utils.ConfigUtils;
import com.norvenia.client.storage.StorageUserLoginInfo;
import com.norvenia.client.ui.activity.LoginByVerificationCodeActivity;
import com.norvenia.client.ui.activity.WebViewActivity;
import com.norvenia.client.utils.CommonUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @描述 办公搬迁
 */
public class OfficeRelocationFragment extends Fragment {
    /**
     * Set in onAttach, which the fragment lifecycle runs before onCreate, so onCreate can already
     * use it to load config.
     */
    private Context context;
    private Unbinder unbinder;
    /**
     * Created only when the service is found, and otherwise stays null; only the time row's click
     * handler uses it.
     */
    private NewTimeWheelDialog timeWheelDialog;
    @BindView(R.id.cv_message_bar)
    CardView cvMessageBar;
    /**
     * Filled only when the service is found; placeOrder copies it, with serviceType, into the
     * order.
     */
    private String city;
    private int serviceType;
    private CityAttributeBean cityAttribute;
    /**
     * The city's service entry with type 7. The loop in onViewCreated doesn't break, so the last
     * match wins, and null means the form is disabled.
     */
    private CityAttributeBean.SettingBean.ServiceBean service;
    /**
     * Departure address, set from the picker event with position 5; placeOrder refuses to continue
     * while it is null.
     */
    private BRPoi fromPoi;
    @BindView(R.id.ii_close_message)
    LinearLayout iiCloseMessage;
    @BindView(R.id.myll_input_area)
    MyLinearLayout inputAreaMyLinearLayout;
    @BindView(R.id.iv_icon_area)
    ImageView ivIconArea;
    @BindView(R.id.iv_icon_dot1)
    ImageView ivIconDot1;
    @BindView(R.id.iv_icon_dot2)
    ImageView ivIconDot2;
    @BindView(R.id.iv_icon_time)
    ImageView ivIconTime;
    @BindView(R.id.iv_message_icon)
    ImageView ivMessageIcon;
    /**
     * Arrival address, set from the picker event with position 6; it is optional and is added
     * after fromPoi only when set.
     */
    private BRPoi toPoi;
    /**
     * Built once from the service's time settings and given to the dialog both at setup and again
     * before each show.
     */
    private TimeConfigBean timeConfig;

    /**
     * Banner entry with type 7; while it is null no banner image is loaded.
     */
    private CityAttributeBean.ServiceDescBean serviceDesc;

    @BindView(R.id.ll_top)
    LinearLayout llTop;

    @BindView(R.id.et_phone)
    EditText phoneEditText;
    @BindView(R.id.rl_area)
    RelativeLayout rlArea;
    @BindView(R.id.btn_submit)
    Button submitButton;
    @BindView(R.id.rl_time)
    RelativeLayout timeRelativeLayout;
    @BindView(R.id.tv_time)
    TextView timeTextView;
    @BindView(R.id.iv_title_adv)
    ImageView titleAdvImageView;
    @BindView(R.id.tv_message1)
    TextView tvMessage1;
    @BindView(R.id.rl_address1)
    RelativeLayout address1RelativeLayout;
    @BindView(R.id.tv_address1)
    TextView address1TextView;
    @BindView(R.id.rl_address2)
    RelativeLayout address2RelativeLayout;
    @BindView(R.id.tv_address2)
    TextView address2TextView;
    /**
     * Timestamp from the time dialog; 0 means no time has been picked yet, and placeOrder stops on
     * it.
     */
    private long selectedTime = 0;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        //初始化EventBus
        EventBus.getDefault().register(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast assumes the config holds a CityAttributeBean under this key; onViewCreated
        // iterates its lists directly.
        cityAttribute = (CityAttributeBean) ConfigUtils.getInstance(context).get(ConfigEnum.CITY_ATTRIBUTE);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_office_relocation, container, false);
        //初始化ButterKnife
        unbinder = ButterKnife.bind(OfficeRelocationFragment.this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view field, so callbacks that run after this point see null views.
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        //解绑EventBus
        EventBus.getDefault().unregister(this);
    }

    /**
     * No threadMode is given, so EventBus calls this on the posting thread. Positions 5 and 6
     * match the codes the two address rows pass to AddressActivity.launch, and other positions are
     * ignored. Example: picking a departure address posts position 5, so fromPoi takes that poi
     * with deliver type 1 and its address shows in the first row.
     */
    @Subscribe
    public void onEventMainThread(SelectAddressResultEventBean event) {
        int position = event.getPosition();
        switch (position) {
            case 5:
                fromPoi = event.getPoi();
                // This changes the event's poi object itself, because fromPoi holds the same
                // reference.
                fromPoi.setDeliverType(1);
                address1TextView.setText(event.getPoi().getDeliverAddress());
                break;
            case 6:
                toPoi = event.getPoi();
                toPoi.setDeliverType(2);
                address2TextView.setText(event.getPoi().getDeliverAddress());
                break;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Scans every configured service; if two have type 7, the later one is kept.
        for(CityAttributeBean.SettingBean.ServiceBean item : cityAttribute.getSetting().getService()){
            if (item.getType() == 7){
                service = item;
            }
        }

        for (CityAttributeBean.ServiceDescBean item : cityAttribute.getServiceDesc()) {
            if (item.getType() == 7) {
                serviceDesc = item;
            }
        }


        //加载广告栏
        if (serviceDesc != null) ImageLoad.loadImage(context, serviceDesc.getImgs(), new ImageLoad.OnDownLoadBitmap() {
            @Override
            public void onDownLoadBitmap(Bitmap bitmap) {
                if (titleAdvImageView == null) return; // the form was closed before its banner arrived
                titleAdvImageView.setImageBitmap(bitmap);
                titleAdvImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the banner builds share data from the entry's share block, opens
                        // its link in a web view, then reports the banner event.
                        CityAttributeBean.ServiceDescBean.ShareBean shareBean = serviceDesc.getShare();
                        ShareInfoData shareDetailBean = new ShareInfoData();

                        shareDetailBean.setShare_content(shareBean.getDesc());
                        shareDetailBean.setShare_title(shareBean.getTitle());
                        shareDetailBean.setShare_url(shareBean.getHref());

                        WebViewActivity.startWithShare(context,
                                serviceDesc.getShare().getHref(),
                                serviceDesc.getShare().getTitle(), true, shareDetailBean);

                        CommonUtils.reportUmengEvent("Officemove_banner");
                    }
                });
            }
        });

        //如果service == null 说明该服务未开通
        if (service==null){
            //不允许点击
            inputAreaMyLinearLayout.setEnableClick(false);
            //按钮不可点击
            submitButton.setEnabled(false);
            // In the disabled state none of the listeners below are attached, so the time dialog
            // is never created and placeOrder can't run from the button.
            submitButton.setText("当前城市暂未开通");
        }else{
            //如果该项服务已开通
            //城市
            city = cityAttribute.getSetting().getCity();
            //类型(大类型)
            serviceType = service.getType();
            //设置小提示
            CityAttributeBean.SettingBean.ServiceBean.NoticeBean notice = service.getNotice();
            // With no notice the bar keeps the visibility set by the layout; with a notice but
            // empty content it is hidden.
            if (notice != null) {
                String content = notice.getContent();
                String icon = notice.getIcon();
                if (!TextUtils.isEmpty(content)) {
                    cvMessageBar.setVisibility(View.VISIBLE);
                    tvMessage1.setText(content);
                    // The icon loads only when there is content to show beside it.
                    ImageLoad.load(context, ivMessageIcon, icon);
                } else {
                    cvMessageBar.setVisibility(View.GONE);
                }
            }

            // A tap anywhere on the bar hides it; iiCloseMessage gets no listener of its own.
            cvMessageBar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击关闭提示
                    cvMessageBar.setVisibility(View.GONE);
                }
            });


            timeWheelDialog = new NewTimeWheelDialog(context, R.style.mycustom_pay_dialog, R.layout.time_wheel_dialog);
            // Type 100 shows the chosen time text and type 200 shows the "immediately" string.
            // Every type then overwrites selectedTime, so a non-numeric timestamp makes parseLong
            // throw NumberFormatException.
            timeWheelDialog.setDismissListener(new NewTimeWheelDialog.OnTimeWheelDialogDissmiss() {
                @Override
                public void onTimeWheelDialogDissmiss(int type, String showTime, String timestamp) {
                    //选择时间
                    if (type == 100) {
                        timeTextView.setText(showTime);
                    }
                    //选择立即
                    if (type == 200) {
                        timeTextView.setText(getResources().getString(R.string.home_immediately));
                    }
                    //填写提交的时间
                    selectedTime = Long.parseLong(timestamp);
                }
            });

            // Copies each timing setting from the service into a fresh TimeConfigBean;
            // service.getTime() has to be non-null here.
            CityAttributeBean.SettingBean.ServiceBean.TimeBean time = service.getTime();
            timeConfig = new TimeConfigBean();
            timeConfig.setTimeSpan(time.getTimeSpan());
            timeConfig.setTimeDelayOfReserve(time.getTimeDelayOfReserve());
            timeConfig.setOpenTime(time.getOpenTime());
            timeConfig.setCloseTime(time.getCloseTime());
            timeConfig.setMaxSerivceDays(time.getMaxSerivceDays());
            timeConfig.setServertimestamp(time.getServertimestamp());
            timeConfig.setWaitTimeOfDeploy(time.getWaitTimeOfDeploy());
            timeConfig.setWaitTimeOfConfirm(time.getWaitTimeOfConfirm());
            timeWheelDialog.selectCustomTime();
            timeWheelDialog.setConfig(timeConfig);

            //显示时间选择框
            timeRelativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Re-applies the same config each time before the dialog is shown.
                    timeWheelDialog.setConfig(timeConfig);
                    timeWheelDialog.show();

                    CommonUtils.reportUmengEvent("Officemove_time");
                }
            });

            address1RelativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Code 5 comes back as the event position that fills fromPoi; the current
                    // fromPoi is passed along, and it is null before the first pick.
                    AddressActivity.launch(context, 2, 5, false, null,fromPoi);
                    CommonUtils.reportUmengEvent("Officemove_from");
                }
            });

            address2RelativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Code 6 comes back to fill toPoi; unlike the departure row, this passes true
                    // as the fourth argument.
                    AddressActivity.launch(context, 2, 6, true, null,toPoi);
                    CommonUtils.reportUmengEvent("Officemove_to");
                }
            });

            // Only reports an analytics event; placeOrder reads the typed number at submit time.
            phoneEditText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonUtils.reportUmengEvent("Officemove_phone");
                }
            });


            submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    placeOrder();
                }
            });


        }

    }

    /**
     * Checks login first: with no stored user or an empty token, the user is sent to
     * verification-code login and no field is checked. Otherwise it checks time, then phone, then
     * departure address, stopping with a toast at the first one that fails. Example: logged in
     * with a time chosen but an empty phone, the phone toast shows and nothing is launched.
     */
    private void placeOrder() {
        //判断登录
        UserLoginInfo userLoginInfo = new StorageUserLoginInfo().load();
        if (userLoginInfo == null || TextUtils.isEmpty(userLoginInfo.getToken())) {
            LoginByVerificationCodeActivity.start(context);
        } else {
            if (selectedTime == 0) {
                Toast.makeText(context, "请选择搬家时间", Toast.LENGTH_SHORT).show();
                return;
            }
            if (TextUtils.isEmpty(phoneEditText.getText())) {
                Toast.makeText(context, "请填写联系方式", Toast.LENGTH_SHORT).show();
                return;
            }
            if (fromPoi == null) {
                Toast.makeText(context, "请选择搬出地址", Toast.LENGTH_SHORT).show();
                return;
            }

            PlaceOrderInfoBean placeOrderInfoBean = new PlaceOrderInfoBean();
            placeOrderInfoBean.setTransTime(selectedTime);
            placeOrderInfoBean.setOrderCity(city);
            placeOrderInfoBean.setOrderType(serviceType);
            // These fixed order-source and used-serve-type values are sent with every order from
            // this form.
            placeOrderInfoBean.setOrderFrom("3");
            placeOrderInfoBean.setUsedServeType(100);
            placeOrderInfoBean.setShipperPhone(phoneEditText.getText().toString());
            // Departure always comes first and arrival second when it is set, so the list holds
            // one or two items.
            ArrayList<BRPoi> brPoiArrayList = new ArrayList<>();
            brPoiArrayList.add(fromPoi);
            if (toPoi != null) {
                brPoiArrayList.add(toPoi);
            }
            // Copies each poi's sub-address into its deliver remark. This changes the same objects
            // that fromPoi and toPoi hold, not copies of them.
            for (BRPoi item : brPoiArrayList) {
                item.setDeliverRemark(item.getSubAddress());
            }
            OfficeRelocationConfirmActivity.start(context, placeOrderInfoBean, brPoiArrayList);
        }


    }
}

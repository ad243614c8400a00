/*
 * The price panel of the main page, driven by a four-value compute state. updateDisplayText
 * chooses which child blocks are visible: the price, the progress indicator, the recompute prompt
 * and the discount rows. It also fills in the fare and distance text. Taps are forwarded to the
 * OnNextStepClick listener, apart from the tariff link, which opens a web page itself. getCompute
 * reports the last state that was not init, so callers can tell whether a price is ready.
 */
package com.norvenia.client.ui.view.homeview;

import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvenia.client.R;
import com.norvenia.client.mode.OrderPrice;
import com.norvenia.client.storage.StorageUserLoginInfo;
import com.norvenia.client.ui.activity.WebViewActivity;
import com.norvenia.client.utils.CommonUtils;

/**
 * Describe:主界面价格view
 */
public class MainPageMoneyView extends LinearLayout {


    /**
     * isInit and isComputeSuccess share the same layout path, and isInit additionally shows the
     * starting unit label. isComputing shows only the progress block, and isComputeFail shows only
     * the recompute block.
     */
    public static final int isInit = -1;
    public static final int isComputing = 0;
    public static final int isComputeSuccess = 1;
    public static final int isComputeFail = 2;

    private Context mContext;
    private TextView homeFare;
    private TextView tvDistance;
    private TextView homeDiscountMoney;
    private Button nextStep;
    private TextView discountText;
    private TextView hint_desc;
    private LinearLayout priceLayout;
    private LinearLayout progressLayout;
    private LinearLayout unuse_discount;
    private TextView unuse_discount_text;
    private LinearLayout discount_price_layout;
    private LinearLayout reComputePrice;

    private ImageView jumpToDiscountArrow;
    private TextView start_unit;
    /**
     * Starts as success, so getCompute returns 1 before the first update.
     */
    private int mComputeState = isComputeSuccess;   //价格计算状态


    private TextView tariff_description;


    /**
     * Each listener call below checks for null, so taps made before setOnNextStepClick are
     * ignored.
     */
    public interface OnNextStepClick{
        void onNextStepClick();
        void reComputePrice();
        void gotoPriceDetail();
        void onJumpToDiscountDetail();
    }


    private OnNextStepClick mOnNextStepClick;


    public MainPageMoneyView(Context context) {
        super(context);
        mContext = context;
        initView();
    }


    private void initView(){
        View moneyShowView = View.inflate(mContext, R.layout.main_page_money_show_view, this);
        homeFare = (TextView) moneyShowView.findViewById(R.id.home_fare);
        tvDistance = (TextView) moneyShowView.findViewById(R.id.tv_distance);
        jumpToDiscountArrow = (ImageView)moneyShowView.findViewById(R.id.jump_to_discount_arrow);
        homeDiscountMoney = (TextView) moneyShowView.findViewById(R.id.home_discount_money);
        nextStep = (Button) moneyShowView.findViewById(R.id.next_step_main);
        discountText = (TextView) moneyShowView.findViewById(R.id.discountText);
        hint_desc = (TextView) moneyShowView.findViewById(R.id.hint_desc);
        priceLayout = (LinearLayout) moneyShowView.findViewById(R.id.price_text_layout);
        unuse_discount = (LinearLayout) moneyShowView.findViewById(R.id.unuse_discount);
        unuse_discount_text = (TextView) moneyShowView.findViewById(R.id.unuse_discount_text);
        progressLayout = (LinearLayout) moneyShowView.findViewById(R.id.progress);
        discount_price_layout = (LinearLayout) moneyShowView.findViewById(R.id.discount_price_layout);
        start_unit = (TextView) moneyShowView.findViewById(R.id.start_unit);
        reComputePrice = (LinearLayout) moneyShowView.findViewById(R.id.recomputeprice);
        tariff_description = (TextView) moneyShowView.findViewById(R.id.tariff_description);
        // The underline is set as a paint flag, which replaces the TextView's other paint flags.
        // That is why anti-aliasing is turned back on for discountText.
        tariff_description.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        discountText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        discountText.getPaint().setAntiAlias(true);
        nextStep.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnNextStepClick!=null){
                    mOnNextStepClick.onNextStepClick();
                }
            }
        });

        /**
         * 跳转到优惠详情界面
         */
        discountText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnNextStepClick!=null){
                    mOnNextStepClick.onJumpToDiscountDetail();
                }
            }
        });
        jumpToDiscountArrow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnNextStepClick!=null){
                    mOnNextStepClick.onJumpToDiscountDetail();
                }
            }
        });
        // The price text, the discount link and the arrow all lead to the same discount-detail
        // callback.
        priceLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnNextStepClick!=null){
                    mOnNextStepClick.onJumpToDiscountDetail();
                }
            }
        });

        reComputePrice.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnNextStepClick!=null){
                    mOnNextStepClick.reComputePrice();
                }
            }
        });
        hint_desc.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnNextStepClick!=null){
                    mOnNextStepClick.gotoPriceDetail();
                }
            }
        });
        // Unlike the other handlers, this one does not go through the listener. It records an
        // analytics event and starts the web activity directly.
        tariff_description.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.reportUmengEvent("moveHome_cost_detail");
                WebViewActivity.startWithOrderType(mContext, "http://www.cargo-service.example/wap/getPriceInfo", 1);

            }
        });
    }


    public void setOnNextStepClick(OnNextStepClick onNextStepClick){
        mOnNextStepClick = onNextStepClick;
    }

    public void NextStepCanUse(boolean isCan){
        nextStep.setEnabled(isCan);
    }

    /**
     * 获取价格计算状态
     * @return 计算状态
     */
    public int getCompute(){
        return mComputeState;
    }

    public void updateDisplayText(String homeDiscountMoneyValue,int computeState, String value,String distanceValue, String value_discount,OrderPrice orderPrice, String priceString) {
        // An isInit call does not overwrite the stored state. For example, after success (1), an
        // init call still leaves getCompute at 1. An unknown value is stored, but the switch below
        // changes no visibility for it.
        mComputeState = computeState == isInit? mComputeState : computeState;
        switch (computeState) {
            case isInit:
            case isComputeSuccess:
                priceLayout.setVisibility(View.VISIBLE);
                reComputePrice.setVisibility(GONE);
                progressLayout.setVisibility(View.GONE);
                discount_price_layout.setVisibility(View.GONE);
                if(orderPrice==null){
                    jumpToDiscountArrow.setVisibility(GONE);
                    unuse_discount.setVisibility(GONE);
                    hint_desc.setVisibility(View.VISIBLE);
                    tariff_description.setVisibility(View.VISIBLE);
                    // Only characters from index 10 to the end are underlined. A 14-character
                    // string gets its last 4 underlined. A null string or one of 10 characters or
                    // fewer leaves hint_desc with its previous text.
                    if(priceString!=null&&priceString.length()>10){
                        SpannableString spannableString = new SpannableString(priceString);
                        spannableString.setSpan(new UnderlineSpan(),10,priceString.length(),0);
                        hint_desc.setText(spannableString);
                    }
                }else{
                    // Without a login token, no discount arrow is shown and the hint asks the user
                    // to log in. unuse_discount is not touched on this path and keeps its earlier
                    // visibility.
                    if(TextUtils.isEmpty(new StorageUserLoginInfo().getToken())){
                        jumpToDiscountArrow.setVisibility(GONE);
                        if (orderPrice != null) {
                            hint_desc.setText("请登录账户，增加优惠劵");
                            hint_desc.setVisibility(View.VISIBLE);
                        }
                    } else {
                        jumpToDiscountArrow.setVisibility(VISIBLE);
                        hint_desc.setVisibility(GONE);
                        // "-1" and "0" both mean no discount applies: "-1" hides the notice and
                        // "0" shows it with its text. Any other value shows the discount amount,
                        // built from value_discount with the yuan suffix added.
                        if("-1".equals(homeDiscountMoneyValue)||"0".equals(homeDiscountMoneyValue)){
                            unuse_discount.setVisibility(View.VISIBLE);
                            if("-1".equals(homeDiscountMoneyValue)){
                                unuse_discount.setVisibility(View.GONE);
                            } else if ("0".equals(homeDiscountMoneyValue)) {
                                unuse_discount_text.setText("暂无折扣劵可用");
                            } else {
                                unuse_discount_text.setText("无折扣劵可用");
                            }
                        } else {
                            discount_price_layout.setVisibility(View.VISIBLE);
                            unuse_discount.setVisibility(View.GONE);
                            homeDiscountMoney.setText(value_discount + "元");
                        }
                    }
                    tariff_description.setVisibility(View.GONE);
                }


                // The fare keeps everything before the first "元". For example, "35元起" becomes
                // "35", and a value without that character is shown unchanged. An empty or null
                // value clears the field.
                String fare = "";
                if (!TextUtils.isEmpty(value)) {
                    int index = value.indexOf("元");
                    if (index == -1) {
                        fare = value;
                    } else {
                        fare = value.substring(0, index);
                    }
                }
                homeFare.setText(fare);
                tvDistance.setText(TextUtils.isEmpty(distanceValue) ? "" : "(" + distanceValue + ")");
                start_unit.setVisibility(computeState == isInit ? View.VISIBLE : View.GONE);

                break;
            case isComputing:
                progressLayout.setVisibility(View.VISIBLE);
                priceLayout.setVisibility(View.GONE);
                unuse_discount.setVisibility(View.GONE);
                reComputePrice.setVisibility(GONE);
                discount_price_layout.setVisibility(GONE);
                hint_desc.setVisibility(GONE);
                tariff_description.setVisibility(GONE);
                break;
            case isComputeFail:
                reComputePrice.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
                priceLayout.setVisibility(View.GONE);
                unuse_discount.setVisibility(View.GONE);
                discount_price_layout.setVisibility(GONE);
                hint_desc.setVisibility(GONE);
                tariff_description.setVisibility(GONE);
                break;

        }
    }

    public MainPageMoneyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

}

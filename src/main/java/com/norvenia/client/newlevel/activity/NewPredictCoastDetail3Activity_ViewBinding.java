/*
 * Connects the fee-detail activity's annotated fields to the views in its layout and sends clicks
 * on the back button, the right title button and the change-discount row to the activity's
 * onClick. The constructor does all lookups at once, and unbind reverses them by clearing the
 * fields and detaching the click listeners.
 */
package com.norvenia.client.newlevel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.norvenia.client.R;

/**
 * Holds the target and the three clickable views so unbind can detach exactly the listeners it
 * attached.
 */
public class NewPredictCoastDetail3Activity_ViewBinding implements Unbinder {
    private NewPredictCoastDetail3Activity target;

    private View viewCommonRightButton;
    private View viewBackBarButton;
    private View viewChangeDiscount;

    @UiThread
    public NewPredictCoastDetail3Activity_ViewBinding(NewPredictCoastDetail3Activity target) {
        // With no view given, the lookups search the activity window's decor view, so
        // setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewPredictCoastDetail3Activity_ViewBinding(final NewPredictCoastDetail3Activity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing from the layout or the view has the
        // wrong type; the quoted text names the field in that error.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTitle'", TextView.class);
        // The right title button is both stored in a field and given a click handler, so it is
        // found once and then cast.
        view = Utils.findRequiredView(source, R.id.common_right_button, "field 'mBtnRightTitle' and method 'onClick'");
        target.mBtnRightTitle = Utils.castView(view, R.id.common_right_button, "field 'mBtnRightTitle'", TextView.class);
        viewCommonRightButton = view;
        // DebouncingOnClickListener drops a click that arrives before the re-enable posted by the
        // previous click has run, so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mTvStartMoneyLab = Utils.findRequiredViewAsType(source, R.id.tv_startMoneyLab, "field 'mTvStartMoneyLab'", TextView.class);
        target.mTvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_totalMoney, "field 'mTvTotalMoney'", TextView.class);
        target.mTvStartMoney = Utils.findRequiredViewAsType(source, R.id.tv_startMoney, "field 'mTvStartMoney'", TextView.class);
        target.mTvDiscountMoney = Utils.findRequiredViewAsType(source, R.id.tv_discountMoney, "field 'mTvDiscountMoney'", TextView.class);
        target.mTvStartSurpassing = Utils.findRequiredViewAsType(source, R.id.tv_startSurpassing, "field 'mTvStartSurpassing'", TextView.class);
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.baidu_map, "field 'mMapView'", MapView.class);
        target.MRlStartSurpassing = Utils.findRequiredViewAsType(source, R.id.rl_startSurpassing, "field 'MRlStartSurpassing'", RelativeLayout.class);
        target.tvNightMoney = Utils.findRequiredViewAsType(source, R.id.tv_nightMoney, "field 'tvNightMoney'", TextView.class);
        target.rlNightFare = Utils.findRequiredViewAsType(source, R.id.rl_night_fare, "field 'rlNightFare'", RelativeLayout.class);
        target.tvPremium = Utils.findRequiredViewAsType(source, R.id.tv_premium, "field 'tvPremium'", TextView.class);
        target.tvBackMoney = Utils.findRequiredViewAsType(source, R.id.tv_backMoney, "field 'tvBackMoney'", TextView.class);
        target.rlBackFare = Utils.findRequiredViewAsType(source, R.id.rl_back_fare, "field 'rlBackFare'", RelativeLayout.class);
        target.tvPremiumMoney = Utils.findRequiredViewAsType(source, R.id.tv_premiumMoney, "field 'tvPremiumMoney'", TextView.class);
        target.rlPremiumFare = Utils.findRequiredViewAsType(source, R.id.rl_premium_fare, "field 'rlPremiumFare'", RelativeLayout.class);
        target.tvPremiumMoneyLable = Utils.findRequiredViewAsType(source, R.id.tv_premiumMoney_lable, "field 'tvPremiumMoneyLable'", TextView.class);
        target.tvBackMoneyLable = Utils.findRequiredViewAsType(source, R.id.tv_backMoney_lable, "field 'tvBackMoneyLable'", TextView.class);
        // The back button and the discount row are used only for clicks, so they are kept in local
        // fields for unbinding and not assigned to the activity.
        view = Utils.findRequiredView(source, R.id.back_barbutton, "method 'onClick'");
        viewBackBarButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_changeDiscount, "method 'onClick'");
        viewChangeDiscount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NewPredictCoastDetail3Activity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mBtnRightTitle = null;
        target.mTvStartMoneyLab = null;
        target.mTvTotalMoney = null;
        target.mTvStartMoney = null;
        target.mTvDiscountMoney = null;
        target.mTvStartSurpassing = null;
        target.mMapView = null;
        target.MRlStartSurpassing = null;
        target.tvNightMoney = null;
        target.rlNightFare = null;
        target.tvPremium = null;
        target.tvBackMoney = null;
        target.rlBackFare = null;
        target.tvPremiumMoney = null;
        target.rlPremiumFare = null;
        target.tvPremiumMoneyLable = null;
        target.tvBackMoneyLable = null;

        // Detaching the listeners drops their references to the activity, so the views no longer
        // hold it.
        viewCommonRightButton.setOnClickListener(null);
        viewCommonRightButton = null;
        viewBackBarButton.setOnClickListener(null);
        viewBackBarButton = null;
        viewChangeDiscount.setOnClickListener(null);
        viewChangeDiscount = null;
    }
}

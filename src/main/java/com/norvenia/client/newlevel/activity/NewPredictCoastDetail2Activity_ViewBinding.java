/*
 * Connects the activity's bound view fields and its onClick handler to views in the layout for
 * ButterKnife. The constructor looks up each view by id and fails when a view is missing or has
 * the wrong type. Clicks on the right title button, the back button and the coupon row go to
 * target.onClick through debouncing listeners. unbind clears those fields and listeners and can
 * succeed only once.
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

import com.norvenia.client.R;

public class NewPredictCoastDetail2Activity_ViewBinding implements Unbinder {
  private NewPredictCoastDetail2Activity target;

  private View rightButtonView;
  private View backButtonView;
  private View changeDiscountView;

  @UiThread
  public NewPredictCoastDetail2Activity_ViewBinding(NewPredictCoastDetail2Activity target) {
    // Uses the window's decor view as the root, so the content view must already be set, as
    // onCreate does before calling ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewPredictCoastDetail2Activity_ViewBinding(final NewPredictCoastDetail2Activity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTitle'", TextView.class);
    // The right title button is both a field and a click target, so it is first found as a plain
    // View, then cast to TextView for the field.
    view = Utils.findRequiredView(source, R.id.common_right_button, "field 'mBtnRightTitle' and method 'onClick'");
    target.mBtnRightTitle = Utils.castView(view, R.id.common_right_button, "field 'mBtnRightTitle'", TextView.class);
    rightButtonView = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances, so a quick
    // second tap on any of these views is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mTvStartMoneyLab = Utils.findRequiredViewAsType(source, R.id.tv_startMoneyLab, "field 'mTvStartMoneyLab'", TextView.class);
    target.mTvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_totalMoney, "field 'mTvTotalMoney'", TextView.class);
    target.mTvStartMoney = Utils.findRequiredViewAsType(source, R.id.tv_startMoney, "field 'mTvStartMoney'", TextView.class);
    target.mTvDiscountMoney = Utils.findRequiredViewAsType(source, R.id.tv_discountMoney, "field 'mTvDiscountMoney'", TextView.class);
    target.mTvStartSurpassing = Utils.findRequiredViewAsType(source, R.id.tv_startSurpassing, "field 'mTvStartSurpassing'", TextView.class);
    target.MRlStartSurpassing = Utils.findRequiredViewAsType(source, R.id.rl_startSurpassing, "field 'MRlStartSurpassing'", RelativeLayout.class);
    target.rlOverArea = Utils.findRequiredViewAsType(source, R.id.rl_overArea, "field 'rlOverArea'", RelativeLayout.class);
    target.tvOverArea = Utils.findRequiredViewAsType(source, R.id.tv_overArea, "field 'tvOverArea'", TextView.class);
    target.tvPremiumPrice = Utils.findRequiredViewAsType(source, R.id.tv_premium_price, "field 'tvPremiumPrice'", TextView.class);
    target.rlPremiumPrice = Utils.findRequiredViewAsType(source, R.id.rl_premium_price, "field 'rlPremiumPrice'", RelativeLayout.class);
    // The back button and the coupon row are bound only for clicks, so their views are kept solely
    // so unbind can detach the listeners.
    view = Utils.findRequiredView(source, R.id.back_barbutton, "method 'onClick'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_changeDiscount, "method 'onClick'");
    changeDiscountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewPredictCoastDetail2Activity target = this.target;
    // A second call to unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mBtnRightTitle = null;
    target.mTvStartMoneyLab = null;
    target.mTvTotalMoney = null;
    target.mTvStartMoney = null;
    target.mTvDiscountMoney = null;
    target.mTvStartSurpassing = null;
    target.MRlStartSurpassing = null;
    target.rlOverArea = null;
    target.tvOverArea = null;
    target.tvPremiumPrice = null;
    target.rlPremiumPrice = null;

    // Detaching the listeners means these views no longer hold a reference to the activity through
    // the click callbacks.
    rightButtonView.setOnClickListener(null);
    rightButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    changeDiscountView.setOnClickListener(null);
    changeDiscountView = null;
  }
}

/*
 * Binds the fare detail screen's views into the activity's fields and sends taps on the right
 * title button, the back button and the change-discount row to the activity's single onClick,
 * which tells them apart by view id. The constructor needs the layout already set, since lookups
 * search the given root; unbind clears fields and listeners and may run only once.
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

public class NewPredictCoastDetail1Activity_ViewBinding implements Unbinder {
  private NewPredictCoastDetail1Activity target;

  private View rightButtonView;

  private View backButtonView;

  private View changeDiscountView;

  @UiThread
  public NewPredictCoastDetail1Activity_ViewBinding(NewPredictCoastDetail1Activity target) {
    // With no root given, the window's decor view is searched, so this works only after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewPredictCoastDetail1Activity_ViewBinding(final NewPredictCoastDetail1Activity target,
      View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTitle'", TextView.class);
    // This view both fills mBtnRightTitle and takes a click listener, so it is fetched once as a
    // plain view and then cast, failing with the field name if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.common_right_button, "field 'mBtnRightTitle' and method 'onClick'");
    target.mBtnRightTitle = Utils.castView(view, R.id.common_right_button, "field 'mBtnRightTitle'", TextView.class);
    rightButtonView = view;
    // Debouncing drops a second tap arriving before the first is handled, which keeps a double tap
    // from opening two pages.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvStartMoneyLab = Utils.findRequiredViewAsType(source, R.id.tv_startMoneyLab, "field 'mTvStartMoneyLab'", TextView.class);
    target.mTvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_totalMoney, "field 'mTvTotalMoney'", TextView.class);
    target.mTvStartMoney = Utils.findRequiredViewAsType(source, R.id.tv_startMoney, "field 'mTvStartMoney'", TextView.class);
    target.mTvDiscountMoney = Utils.findRequiredViewAsType(source, R.id.tv_discountMoney, "field 'mTvDiscountMoney'", TextView.class);
    target.mTvStartSurpassing = Utils.findRequiredViewAsType(source, R.id.tv_startSurpassing, "field 'mTvStartSurpassing'", TextView.class);
    // The map view must be bound before onCreate calls its lifecycle methods, which
    // ButterKnife.bind in onCreate guarantees.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.baidu_map, "field 'mMapView'", MapView.class);
    target.MRlNoElevator = Utils.findRequiredViewAsType(source, R.id.rl_no_elevator, "field 'MRlNoElevator'", RelativeLayout.class);
    target.MRlStartSurpassing = Utils.findRequiredViewAsType(source, R.id.rl_startSurpassing, "field 'MRlStartSurpassing'", RelativeLayout.class);
    target.mTvNoElevatorFloorNum = Utils.findRequiredViewAsType(source, R.id.tv_no_elevator_floor_num, "field 'mTvNoElevatorFloorNum'", TextView.class);
    target.mTvNoElevatorCoast = Utils.findRequiredViewAsType(source, R.id.tv_no_elevator_coast, "field 'mTvNoElevatorCoast'", TextView.class);
    target.tvPremiumPrice = Utils.findRequiredViewAsType(source, R.id.tv_premium_price, "field 'tvPremiumPrice'", TextView.class);
    target.rlPremiumPrice = Utils.findRequiredViewAsType(source, R.id.rl_premium_price, "field 'rlPremiumPrice'", RelativeLayout.class);
    // The back button and change-discount row have no field; only their listener is kept, in its
    // own member, so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.back_barbutton, "method 'onClick'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_changeDiscount, "method 'onClick'");
    changeDiscountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewPredictCoastDetail1Activity target = this.target;
    // Clearing target before nulling fields makes a repeated unbind throw at once instead of
    // working on a released activity.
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
    target.MRlNoElevator = null;
    target.MRlStartSurpassing = null;
    target.mTvNoElevatorFloorNum = null;
    target.mTvNoElevatorCoast = null;
    target.tvPremiumPrice = null;
    target.rlPremiumPrice = null;

    // Detaching each listener drops the captured activity reference held by the anonymous
    // listener, so the views stop keeping it reachable.
    rightButtonView.setOnClickListener(null);
    rightButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    changeDiscountView.setOnClickListener(null);
    changeDiscountView = null;
  }
}

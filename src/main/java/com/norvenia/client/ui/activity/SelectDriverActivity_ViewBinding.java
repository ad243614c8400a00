/*
 * Connects SelectDriverActivity's annotated fields to their views and routes taps on the cancel
 * and back buttons to its onClick. The constructor looks up each view by id, casts it, stores it
 * in the field, and keeps both clickable views for later. unbind reverses this once: it clears the
 * fields and listeners and throws if called again.
 */
package com.norvenia.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvenia.client.R;
import com.norvenia.client.ui.view.RoundProgressBar;

public class SelectDriverActivity_ViewBinding implements Unbinder {
  private SelectDriverActivity target;

  private View viewBack;

  private View viewCancelOrder;

  @UiThread
  public SelectDriverActivity_ViewBinding(SelectDriverActivity target) {
    // Uses the window's decor view as the root, so all ids are looked up in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectDriverActivity_ViewBinding(final SelectDriverActivity target, View source) {
    this.target = target;

    View view;
    target.mCommonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mCommonTitle'", TextView.class);
    // Looked up once for both the field and the click listener; the view is kept so unbind can
    // detach the listener.
    view = Utils.findRequiredView(source, R.id.common_right_button, "field 'mBtnCancelOrder' and method 'onClick'");
    target.mBtnCancelOrder = Utils.castView(view, R.id.common_right_button, "field 'mBtnCancelOrder'", Button.class);
    viewCancelOrder = view;
    // The debouncing listener drops rapid repeat taps, so one tap does not open several cancel
    // dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mLvDrivers = Utils.findRequiredViewAsType(source, R.id.lv_drivers, "field 'mLvDrivers'", ListView.class);
    target.mRoundProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_time, "field 'mRoundProgressBar'", RoundProgressBar.class);
    target.mTvDriverCount = Utils.findRequiredViewAsType(source, R.id.tv_driver_count, "field 'mTvDriverCount'", TextView.class);
    target.mTvCountDown = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'mTvCountDown'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_barbutton, "field 'mIvBack' and method 'onClick'");
    target.mIvBack = Utils.castView(view, R.id.back_barbutton, "field 'mIvBack'", ImageView.class);
    viewBack = view;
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
    SelectDriverActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommonTitle = null;
    target.mBtnCancelOrder = null;
    target.mLvDrivers = null;
    target.mRoundProgressBar = null;
    target.mTvDriverCount = null;
    target.mTvCountDown = null;
    target.mIvBack = null;

    // Listeners are removed so the views no longer call into the activity after unbinding.
    viewCancelOrder.setOnClickListener(null);
    viewCancelOrder = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}

/*
 * Binds the cancel-order screen's views into the activity's fields and routes taps on the ok and
 * back views to CancelOrder and jumpToMainActivity. The constructor must run after the layout is
 * set, because every lookup searches the given root view; unbind reverses all of it and may run
 * only once.
 */
package com.norvenia.client.newlevel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvenia.client.R;
import com.norvenia.client.ui.view.ForScrollViewList;
import com.norvenia.client.ui.view.wheel.EditScorllView;

public class NewCancelOrderActivity_ViewBinding implements Unbinder {
  private NewCancelOrderActivity target;

  private View okButtonView;

  private View backButtonView;

  @UiThread
  public NewCancelOrderActivity_ViewBinding(NewCancelOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewCancelOrderActivity_ViewBinding(final NewCancelOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is missing or the view
    // has another type, so a layout change fails at bind time rather than as a later null.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'mScrollView'", EditScorllView.class);
    target.reson_list = Utils.findRequiredViewAsType(source, R.id.reson_list, "field 'reson_list'", ForScrollViewList.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTitle'", TextView.class);
    target.cancel_msssage = Utils.findRequiredViewAsType(source, R.id.cancel_msssage, "field 'cancel_msssage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ok, "field 'mOk' and method 'CancelOrder'");
    target.mOk = Utils.castView(view, R.id.ok, "field 'mOk'", Button.class);
    // The view is kept so unbind can detach its listener; the debouncing listener drops a repeat
    // tap that arrives before the first is handled, so a double tap cannot cancel twice.
    okButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.CancelOrder();
      }
    });
    target.mEtComplaintDetail = Utils.findRequiredViewAsType(source, R.id.et_complaint_detail, "field 'mEtComplaintDetail'", EditText.class);
    target.mTvLengthCanInput = Utils.findRequiredViewAsType(source, R.id.tv_length_can_input, "field 'mTvLengthCanInput'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_barbutton, "method 'jumpToMainActivity'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToMainActivity();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewCancelOrderActivity target = this.target;
    // Taking the target into a local and clearing the field first makes a second unbind fail at
    // once instead of running against a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScrollView = null;
    target.reson_list = null;
    target.mTitle = null;
    target.cancel_msssage = null;
    target.mOk = null;
    target.mEtComplaintDetail = null;
    target.mTvLengthCanInput = null;

    // Removing the listeners drops their captured reference to the activity, so the views no
    // longer keep it reachable.
    okButtonView.setOnClickListener(null);
    okButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}

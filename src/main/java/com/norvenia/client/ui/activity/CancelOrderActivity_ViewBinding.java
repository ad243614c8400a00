/*
 * Connects CancelOrderActivity's annotated fields to views in the given root and wires the ok and
 * back buttons to CancelOrder and jumpToMainActivity. Every lookup is required, so a layout
 * missing any of these ids fails at bind time. unbind reverses all of it once.
 */
package com.norvenia.client.ui.activity;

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

public class CancelOrderActivity_ViewBinding implements Unbinder {
  private CancelOrderActivity target;

  private View okView;
  private View backView;

  @UiThread
  public CancelOrderActivity_ViewBinding(CancelOrderActivity target) {
    // Uses the activity's decor view as the root, so setContentView must have been called first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancelOrderActivity_ViewBinding(final CancelOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is absent or has the wrong view type; the quoted
    // text names the field in that error.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'mScrollView'", EditScorllView.class);
    target.reson_list = Utils.findRequiredViewAsType(source, R.id.reson_list, "field 'reson_list'", ForScrollViewList.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTitle'", TextView.class);
    target.cancel_msssage = Utils.findRequiredViewAsType(source, R.id.cancel_msssage, "field 'cancel_msssage'", TextView.class);
    // The ok view is looked up once and used both for the mOk field and for the click handler. It
    // is kept in okView so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.ok, "field 'mOk' and method 'CancelOrder'");
    target.mOk = Utils.castView(view, R.id.ok, "field 'mOk'", Button.class);
    okView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, on top of
    // submitCancel disabling the button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.CancelOrder();
      }
    });
    target.mEtComplaintDetail = Utils.findRequiredViewAsType(source, R.id.et_complaint_detail, "field 'mEtComplaintDetail'", EditText.class);
    target.mTvLengthCanInput = Utils.findRequiredViewAsType(source, R.id.tv_length_can_input, "field 'mTvLengthCanInput'", TextView.class);
    // The back button has no field in the activity, so it is kept only in backView for unbind.
    view = Utils.findRequiredView(source, R.id.back_barbutton, "method 'jumpToMainActivity'");
    backView = view;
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
    CancelOrderActivity target = this.target;
    // A second unbind fails fast instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScrollView = null;
    target.reson_list = null;
    target.mTitle = null;
    target.cancel_msssage = null;
    target.mOk = null;
    target.mEtComplaintDetail = null;
    target.mTvLengthCanInput = null;

    // Removing the listeners drops their references to the activity through the anonymous classes.
    okView.setOnClickListener(null);
    okView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}

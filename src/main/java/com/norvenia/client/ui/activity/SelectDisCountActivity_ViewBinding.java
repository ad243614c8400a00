/*
 * Binds the coupon activity's title, right button and list into its fields, and routes both the
 * right button and the back button to onClick, which tells them apart by view id. The one-argument
 * constructor searches the window's decor view, so the layout must be set first. unbind clears the
 * fields and listeners and throws if it is called again.
 */
package com.norvenia.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvenia.client.R;

import zrc.widget.BrListView;

public class SelectDisCountActivity_ViewBinding implements Unbinder {
  private SelectDisCountActivity target;

  private View viewCommonRightButton;

  private View viewBackBarButton;

  @UiThread
  public SelectDisCountActivity_ViewBinding(SelectDisCountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectDisCountActivity_ViewBinding(final SelectDisCountActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.common_right_button, "field 'mBtnRightTitle' and method 'onClick'");
    target.mBtnRightTitle = Utils.castView(view, R.id.common_right_button, "field 'mBtnRightTitle'", TextView.class);
    // Keeps the view so unbind can remove its listener after the field is nulled.
    viewCommonRightButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onClick can switch on its id.
        target.onClick(p0);
      }
    });
    target.mLvDiscounts = Utils.findRequiredViewAsType(source, R.id.lv_discounts, "field 'mLvDiscounts'", BrListView.class);
    // The back button has no field, only a click binding, so this stored view is the only
    // reference unbind can use to detach its listener.
    view = Utils.findRequiredView(source, R.id.back_barbutton, "method 'onClick'");
    viewBackBarButton = view;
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
    SelectDisCountActivity target = this.target;
    // The target acts as the bound flag: it is cleared next, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mBtnRightTitle = null;
    target.mLvDiscounts = null;

    viewCommonRightButton.setOnClickListener(null);
    viewCommonRightButton = null;
    viewBackBarButton.setOnClickListener(null);
    viewBackBarButton = null;
  }
}

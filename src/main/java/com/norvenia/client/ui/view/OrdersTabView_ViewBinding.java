/*
 * Binds the four LinearLayout fields of an OrdersTabView to views looked up by id under a source
 * view, and clears them again in unbind. Each lookup goes through findRequiredViewAsType, which
 * fails if the id is missing or the view is not a LinearLayout. The quoted field label is used in
 * that error.
 */
package com.norvenia.client.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvenia.client.R;

public class OrdersTabView_ViewBinding implements Unbinder {
  private OrdersTabView target;

  @UiThread
  public OrdersTabView_ViewBinding(OrdersTabView target) {
    // Uses the target itself as the root to search.
    this(target, target);
  }

  @UiThread
  public OrdersTabView_ViewBinding(OrdersTabView target, View source) {
    this.target = target;

    target.mTabAll = Utils.findRequiredViewAsType(source, R.id.order_tab_all, "field 'mTabAll'", LinearLayout.class);
    target.mTabProceed = Utils.findRequiredViewAsType(source, R.id.order_tab_proceed, "field 'mTabProceed'", LinearLayout.class);
    target.mTabFinish = Utils.findRequiredViewAsType(source, R.id.order_tab_finish, "field 'mTabFinish'", LinearLayout.class);
    target.mTab = Utils.findRequiredViewAsType(source, R.id.order_tab, "field 'mTab'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrdersTabView target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabAll = null;
    target.mTabProceed = null;
    target.mTabFinish = null;
    target.mTab = null;
  }
}

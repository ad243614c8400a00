/*
 * Connects OrdersActivity to its layout. The constructor looks up each required view under the
 * source view and stores it in the activity's package-visible fields, then attaches debounced
 * click listeners that call toHistory and jumpToMainActivity. unbind reverses this once, nulling
 * those fields and detaching both listeners, which is why the activity's callbacks check mListView
 * for null.
 */
package com.norvenia.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvenia.client.R;
import com.norvenia.client.ui.view.OrdersTabView;

import zrc.widget.BrListView;

public class OrdersActivity_ViewBinding implements Unbinder {
  private OrdersActivity target;

  private View viewTvHistoryOrder;

  private View viewBackBarbutton;

  @UiThread
  public OrdersActivity_ViewBinding(OrdersActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrdersActivity_ViewBinding(final OrdersActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTitle'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.fragment_zrclist, "field 'mListView'", BrListView.class);
    target.mTabView = Utils.findRequiredViewAsType(source, R.id.fragment_tab_view, "field 'mTabView'", OrdersTabView.class);
    target.llHistroy = Utils.findRequiredViewAsType(source, R.id.ll_history_order, "field 'llHistroy'", LinearLayout.class);
    // The history text view is both a field and a click target, so it is found once and then cast
    // for the field.
    view = Utils.findRequiredView(source, R.id.tv_history_order, "field 'tvHistoryOrder' and method 'toHistory'");
    target.tvHistoryOrder = Utils.castView(view, R.id.tv_history_order, "field 'tvHistoryOrder'", TextView.class);
    // Kept so unbind can detach the listener; the back button view is kept for the same reason.
    viewTvHistoryOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toHistory();
      }
    });
    target.tvHistoryOrderPre = Utils.findRequiredViewAsType(source, R.id.tv_history_order_pre, "field 'tvHistoryOrderPre'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_barbutton, "method 'jumpToMainActivity'");
    viewBackBarbutton = view;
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
    OrdersActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mListView = null;
    target.mTabView = null;
    target.llHistroy = null;
    target.tvHistoryOrder = null;
    target.tvHistoryOrderPre = null;

    viewTvHistoryOrder.setOnClickListener(null);
    viewTvHistoryOrder = null;
    viewBackBarbutton.setOnClickListener(null);
    viewBackBarbutton = null;
  }
}

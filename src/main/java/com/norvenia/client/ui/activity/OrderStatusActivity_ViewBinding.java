/*
 * Binds OrderStatusActivity's title and list views and routes the back button's clicks, debounced,
 * to its onClick method. unbind() clears both fields and detaches the listener; a second call
 * throws, because target is nulled on the first.
 */
package com.norvenia.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvenia.client.R;

public class OrderStatusActivity_ViewBinding implements Unbinder {
  private OrderStatusActivity target;

  private View backButtonView;

  @UiThread
  public OrderStatusActivity_ViewBinding(OrderStatusActivity target) {
    // The decor view is searched, so the binding must be created after the activity's layout is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderStatusActivity_ViewBinding(final OrderStatusActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTvTitle'", TextView.class);
    target.mLvOrderStatus = Utils.findRequiredViewAsType(source, R.id.lv, "field 'mLvOrderStatus'", ListView.class);
    view = Utils.findRequiredView(source, R.id.back_barbutton, "method 'onClick'");
    // Kept only so unbind() can remove its listener, which holds the activity.
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderStatusActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mLvOrderStatus = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}

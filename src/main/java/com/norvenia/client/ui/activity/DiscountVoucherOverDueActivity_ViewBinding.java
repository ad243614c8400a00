/*
 * Attaches DiscountVoucherOverDueActivity's list, retry-panel and title fields to their views. It
 * routes the retry button to agaiRefresh and the back button to handlerBack through debouncing
 * listeners. Both clickable views are kept so unbind can detach their listeners after clearing the
 * fields, and calling unbind a second time throws.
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

import zrc.widget.BrListView;

public class DiscountVoucherOverDueActivity_ViewBinding implements Unbinder {
  private DiscountVoucherOverDueActivity target;

  private View viewDisconnectNetworkRetry;

  private View viewBackBarbutton;

  @UiThread
  public DiscountVoucherOverDueActivity_ViewBinding(DiscountVoucherOverDueActivity target) {
    // Binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiscountVoucherOverDueActivity_ViewBinding(final DiscountVoucherOverDueActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRefreshListView = Utils.findRequiredViewAsType(source, R.id.fragment_discount_voucher_zrclist, "field 'mRefreshListView'", BrListView.class);
    target.mDisconnectNetworkRoot = Utils.findRequiredViewAsType(source, R.id.ll_app_disconnect_network_retry, "field 'mDisconnectNetworkRoot'", LinearLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTitle'", TextView.class);
    // The retry button has a different id from the retry-panel field bound just above, and only
    // its clicks are wired.
    view = Utils.findRequiredView(source, R.id.app_disconnect_network_retry, "method 'agaiRefresh'");
    viewDisconnectNetworkRetry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.agaiRefresh();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_barbutton, "method 'handlerBack'");
    viewBackBarbutton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handlerBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscountVoucherOverDueActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshListView = null;
    target.mDisconnectNetworkRoot = null;
    target.mTitle = null;

    // Detaching the listeners drops the references to the activity that these views would
    // otherwise keep.
    viewDisconnectNetworkRetry.setOnClickListener(null);
    viewDisconnectNetworkRetry = null;
    viewBackBarbutton.setOnClickListener(null);
    viewBackBarbutton = null;
  }
}

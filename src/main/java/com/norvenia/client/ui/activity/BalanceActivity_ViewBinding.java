/*
 * Wires BalanceActivity's fields and click handlers to its layout. Every view is looked up in the
 * source view and must exist. The details button serves both as a field and as the openDetails
 * click target, while the recharge and back buttons only get debounced listeners that call
 * recharge and back. The three clickable views are kept so unbind can detach their listeners, and
 * unbind nulls all eight view fields, which is why the balance callback checks tvBalance for null.
 */
package com.norvenia.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvenia.client.R;
import com.norvenia.client.ui.view.ForScrollViewGridView;

public class BalanceActivity_ViewBinding implements Unbinder {
  private BalanceActivity target;

  private View detailsView;

  private View rechargeView;

  private View backView;

  @UiThread
  public BalanceActivity_ViewBinding(BalanceActivity target) {
    // Binds against the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceActivity_ViewBinding(final BalanceActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field cast and the listener, so the button is found only once.
    view = Utils.findRequiredView(source, R.id.common_right_button, "field 'btnDetails' and method 'openDetails'");
    target.btnDetails = Utils.castView(view, R.id.common_right_button, "field 'btnDetails'", Button.class);
    detailsView = view;
    // The debouncing listener drops repeat clicks that come in quick succession, so a double tap
    // does not open two detail screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openDetails();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'tvTitle'", TextView.class);
    target.edtMoney = Utils.findRequiredViewAsType(source, R.id.edtMoney, "field 'edtMoney'", EditText.class);
    target.phoneEditText = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'phoneEditText'", EditText.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", ForScrollViewGridView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root, "field 'rootView'", RelativeLayout.class);
    target.descTextView = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'descTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnRecharge, "method 'recharge'");
    rechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.recharge();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_barbutton, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceActivity target = this.target;
    // Calling unbind twice throws, since the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnDetails = null;
    target.tvTitle = null;
    target.edtMoney = null;
    target.phoneEditText = null;
    target.gridView = null;
    target.tvBalance = null;
    target.rootView = null;
    target.descTextView = null;

    // Listeners come off before the references are dropped, so the views no longer hold handlers
    // that point at the activity.
    detailsView.setOnClickListener(null);
    detailsView = null;
    rechargeView.setOnClickListener(null);
    rechargeView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}

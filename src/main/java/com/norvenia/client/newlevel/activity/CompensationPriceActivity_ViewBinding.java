/*
 * Binds the compensation price screen's title bar, submit button, three price labels and two input
 * fields onto fields of a CompensationPriceActivity, and releases them again. The two-argument
 * constructor looks up each view by resource id under a root view and stores it in the matching
 * target field. unbind() later nulls those same fields, so it must run only after a constructor
 * has populated them.
 */
package com.norvenia.client.newlevel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvenia.client.R;

public class CompensationPriceActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind(); it being null marks the bindings as already cleared.
   */
  private CompensationPriceActivity target;

  @UiThread
  public CompensationPriceActivity_ViewBinding(CompensationPriceActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompensationPriceActivity_ViewBinding(CompensationPriceActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the requested
    // class; the quoted field name goes into that error message.
    target.ivCenter = Utils.findRequiredViewAsType(source, R.id.iv_center, "field 'ivCenter'", ImageView.class);
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    target.tvOrderNeedPay = Utils.findRequiredViewAsType(source, R.id.tv_order_need_pay, "field 'tvOrderNeedPay'", TextView.class);
    target.tvNowNeedPay = Utils.findRequiredViewAsType(source, R.id.tv_now_need_pay, "field 'tvNowNeedPay'", TextView.class);
    target.etCompensationPrice = Utils.findRequiredViewAsType(source, R.id.et_compensation_price, "field 'etCompensationPrice'", EditText.class);
    target.etCompensationPriceDesc = Utils.findRequiredViewAsType(source, R.id.et_compensation_price_desc, "field 'etCompensationPriceDesc'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompensationPriceActivity target = this.target;
    // A second unbind() call fails here instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means a later call hits the check above even while the field
    // nulling below is still under way.
    this.target = null;

    target.ivCenter = null;
    target.tvCenter = null;
    target.ivLeft = null;
    target.tvLeft = null;
    target.ivRight = null;
    target.tvRight = null;
    target.btnSubmit = null;
    target.tvOrderPrice = null;
    target.tvOrderNeedPay = null;
    target.tvNowNeedPay = null;
    target.etCompensationPrice = null;
    target.etCompensationPriceDesc = null;
  }
}

/*
 * Connects PayOrderActivity to its layout. The constructor looks up each id in the given root view
 * and casts it into the matching activity field. It also gives five views a debouncing click
 * listener that forwards to the activity's onClick switch. unbind reverses this, nulling every
 * field and removing those listeners, and may run only once.
 */
package com.norvenia.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvenia.client.R;

public class PayOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private PayOrderActivity target;

  /**
   * Clickable views are kept here so unbind can remove their listeners after the activity fields
   * are nulled.
   */
  private View confirmView;

  private View morePayTypeView;

  private View balancePayView;

  private View addTipView;

  private View backView;

  @UiThread
  public PayOrderActivity_ViewBinding(PayOrderActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayOrderActivity_ViewBinding(final PayOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the field when the layout lacks the id or
    // the view has another type.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTitle'", TextView.class);
    target.mTvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_totalMoney, "field 'mTvTotalMoney'", TextView.class);
    target.mTvDiscountMoney = Utils.findRequiredViewAsType(source, R.id.tv_discountMoney, "field 'mTvDiscountMoney'", TextView.class);
    target.mTvNeeedMoney = Utils.findRequiredViewAsType(source, R.id.tv_needPayMoney, "field 'mTvNeeedMoney'", TextView.class);
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mTvBalance'", TextView.class);
    target.tvBalanceDesc = Utils.findRequiredViewAsType(source, R.id.tv_balanceDesc, "field 'tvBalanceDesc'", TextView.class);
    target.mCbPayByBalance = Utils.findRequiredViewAsType(source, R.id.cb_payByBalance, "field 'mCbPayByBalance'", CheckBox.class);
    target.mLvPayType = Utils.findRequiredViewAsType(source, R.id.lv_payType, "field 'mLvPayType'", ListView.class);
    // A clickable view is found once, cast into its field, kept for unbind, then given a listener
    // that routes to the shared onClick switch.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onClick'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_morePayType, "field 'mLlMorePayType' and method 'onClick'");
    target.mLlMorePayType = Utils.castView(view, R.id.ll_morePayType, "field 'mLlMorePayType'", LinearLayout.class);
    morePayTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_balancePay, "field 'mRlBalancePay' and method 'onClick'");
    target.mRlBalancePay = Utils.castView(view, R.id.rl_balancePay, "field 'mRlBalancePay'", RelativeLayout.class);
    balancePayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_addTip, "field 'mBtnAddTip' and method 'onClick'");
    target.mBtnAddTip = Utils.castView(view, R.id.btn_addTip, "field 'mBtnAddTip'", Button.class);
    addTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.text_1 = Utils.findRequiredViewAsType(source, R.id.text_1, "field 'text_1'", TextView.class);
    target.text_2 = Utils.findRequiredViewAsType(source, R.id.text_2, "field 'text_2'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    // The back button has no field, only a click listener, so it is kept just for unbind.
    view = Utils.findRequiredView(source, R.id.back_barbutton, "method 'onClick'");
    backView = view;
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
    PayOrderActivity target = this.target;
    // A second unbind throws instead of clearing references that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTvTotalMoney = null;
    target.mTvDiscountMoney = null;
    target.mTvNeeedMoney = null;
    target.mTvBalance = null;
    target.tvBalanceDesc = null;
    target.mCbPayByBalance = null;
    target.mLvPayType = null;
    target.mBtnConfirm = null;
    target.mLlMorePayType = null;
    target.mRlBalancePay = null;
    target.mTvTip = null;
    target.mBtnAddTip = null;
    target.text_1 = null;
    target.text_2 = null;
    target.layout = null;

    // Listeners are removed so these views no longer reach the released activity.
    confirmView.setOnClickListener(null);
    confirmView = null;
    morePayTypeView.setOnClickListener(null);
    morePayTypeView = null;
    balancePayView.setOnClickListener(null);
    balancePayView = null;
    addTipView.setOnClickListener(null);
    addTipView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}

/*
 * Attaches DiscountVoucherActivity's annotated fields and its click handler to the layout. The
 * constructor looks up each required view by id under the source view and writes it into the
 * activity's field. It gives each of the four clickable views a debouncing listener that calls the
 * activity's onclick, and keeps those views so unbind can detach them. unbind clears the fields
 * and listeners, and it may run only once.
 */
package com.norvenia.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvenia.client.R;

import zrc.widget.BrListView;

public class DiscountVoucherActivity_ViewBinding implements Unbinder {
  private DiscountVoucherActivity target;

  private View viewCommonRightIv;

  private View viewOutDateVoucher;

  private View viewBackBarbutton;

  private View viewDiscountVoucherConversion;

  @UiThread
  public DiscountVoucherActivity_ViewBinding(DiscountVoucherActivity target) {
    // Searches the whole window's decor view, so the content view must already be set; a required
    // id that is missing makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiscountVoucherActivity_ViewBinding(final DiscountVoucherActivity target, View source) {
    this.target = target;

    View view;
    target.mEtDiscountVoucherInput = Utils.findRequiredViewAsType(source, R.id.discount_voucher_input, "field 'mEtDiscountVoucherInput'", EditText.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTitle'", TextView.class);
    // One lookup serves both the field and the click method; the description text appears only in
    // the error raised if the view is missing or has the wrong type.
    view = Utils.findRequiredView(source, R.id.common_right_iv, "field 'mIvCommonTitleRight' and method 'onclick'");
    target.mIvCommonTitleRight = Utils.castView(view, R.id.common_right_iv, "field 'mIvCommonTitleRight'", ImageView.class);
    viewCommonRightIv = view;
    // The debouncing listener ignores further clicks until shortly after one is handled, so a fast
    // double tap runs onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.mRefreshListView = Utils.findRequiredViewAsType(source, R.id.fragment_discount_voucher_zrclist, "field 'mRefreshListView'", BrListView.class);
    view = Utils.findRequiredView(source, R.id.outDateVoucher, "field 'tvOutDateVoucher' and method 'onclick'");
    target.tvOutDateVoucher = Utils.castView(view, R.id.outDateVoucher, "field 'tvOutDateVoucher'", TextView.class);
    viewOutDateVoucher = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    // The back and conversion buttons are bound for clicks only and get no activity field.
    view = Utils.findRequiredView(source, R.id.back_barbutton, "method 'onclick'");
    viewBackBarbutton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.discount_voucher_conversion, "method 'onclick'");
    viewDiscountVoucherConversion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscountVoucherActivity target = this.target;
    // A second call to unbind throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtDiscountVoucherInput = null;
    target.mTitle = null;
    target.mIvCommonTitleRight = null;
    target.mRefreshListView = null;
    target.tvOutDateVoucher = null;

    // Listeners are removed because each anonymous listener holds the activity, which would
    // otherwise stay reachable from these views.
    viewCommonRightIv.setOnClickListener(null);
    viewCommonRightIv = null;
    viewOutDateVoucher.setOnClickListener(null);
    viewOutDateVoucher = null;
    viewBackBarbutton.setOnClickListener(null);
    viewBackBarbutton = null;
    viewDiscountVoucherConversion.setOnClickListener(null);
    viewDiscountVoucherConversion = null;
  }
}

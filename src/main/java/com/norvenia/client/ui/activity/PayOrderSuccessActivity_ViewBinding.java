/*
 * Binds the title view and the back button of PayOrderSuccessActivity; the confirm button is wired
 * in onCreate instead, so it is not tracked here. unbind clears both and throws on a second call.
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

public class PayOrderSuccessActivity_ViewBinding implements Unbinder {
  private PayOrderSuccessActivity target;

  private View backView;

  @UiThread
  public PayOrderSuccessActivity_ViewBinding(PayOrderSuccessActivity target) {
    // Roots the lookups at the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayOrderSuccessActivity_ViewBinding(final PayOrderSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTitle'", TextView.class);
    // Kept only for unbind, since the back button has no field of its own.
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
    PayOrderSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}

/*
 * Binds and releases CommonDialog's three TextView fields. Construction looks up each view by id
 * under a root view and casts it, and unbind nulls the fields and marks the binding as cleared.
 */
package com.norvenia.client.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvenia.client.R;

public class CommonDialog_ViewBinding implements Unbinder {
  private CommonDialog target;

  @UiThread
  public CommonDialog_ViewBinding(CommonDialog target) {
    // This uses the decor view as the root, so the dialog's content must already be set when the
    // binding is built.
    this(target, target.getWindow().getDecorView());
  }

  //解绑
  @Override
  @CallSuper
  public void unbind() {
    CommonDialog target = this.target;
    // The target field doubles as the cleared flag, so a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMessageTv = null;
    target.mNegativeBtnTv = null;
    target.mPositiveBtnTv = null;
  }

  //绑定的类，以及传入根View
  @UiThread
  public CommonDialog_ViewBinding(CommonDialog target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing or the view is not a TextView, and the
    // error names the field.
    target.mMessageTv  = Utils.findRequiredViewAsType(source, R.id.message_tv, "field 'mMessageTv'", TextView.class);
    target.mNegativeBtnTv = Utils.findRequiredViewAsType(source, R.id.negative_btn_tv, "field 'mNegativeBtnTv'", TextView.class);
    target.mPositiveBtnTv = Utils.findRequiredViewAsType(source, R.id.positive_btn_tv, "field 'mPositiveBtnTv'", TextView.class);
  }
}

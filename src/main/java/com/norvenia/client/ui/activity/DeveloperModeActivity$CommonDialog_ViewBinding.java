/*
 * Connects the password dialog's three widget fields to views in its layout and clears them again.
 * The one-argument constructor searches the dialog window's decor view, and the two-argument one
 * fills passedit and both button fields. unbind then nulls those fields so the dialog no longer
 * holds the views.
 */
package com.norvenia.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvenia.client.R;

public class DeveloperModeActivity$CommonDialog_ViewBinding implements Unbinder {
  /**
   * This is null after unbind, so a second unbind call finds it empty and throws instead of
   * clearing twice.
   */
  private DeveloperModeActivity.CommonDialog target;

  @UiThread
  public DeveloperModeActivity$CommonDialog_ViewBinding(DeveloperModeActivity.CommonDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeveloperModeActivity$CommonDialog_ViewBinding(DeveloperModeActivity.CommonDialog target,
      View source) {
    this.target = target;

    // A required lookup throws with the quoted field name if the id is absent or the view is not
    // of the given type.
    target.passedit = Utils.findRequiredViewAsType(source, R.id.passedit, "field 'passedit'", EditText.class);
    target.mNegativeBtnTv = Utils.findRequiredViewAsType(source, R.id.negative_btn_tv, "field 'mNegativeBtnTv'", TextView.class);
    target.mPositiveBtnTv = Utils.findRequiredViewAsType(source, R.id.positive_btn_tv, "field 'mPositiveBtnTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeveloperModeActivity.CommonDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.passedit = null;
    target.mNegativeBtnTv = null;
    target.mPositiveBtnTv = null;
  }
}

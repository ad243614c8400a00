/*
 * Looks up every annotated view of BookingSuccessActivity under a root view, casts it and stores
 * it in the activity's fields, then clears those same fields in unbind().
 * ButterKnife.bind(activity) in the activity produces this object, and the activity keeps it so it
 * can call unbind() in onDestroy().
 */
package com.norvenia.client.newlevel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvenia.client.R;

public class BookingSuccessActivity_ViewBinding implements Unbinder {
  private BookingSuccessActivity target;

  @UiThread
  public BookingSuccessActivity_ViewBinding(BookingSuccessActivity target) {
    // The window's decor view is the root, so ids anywhere in the content set by setContentView()
    // are found. It must be called after that content is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookingSuccessActivity_ViewBinding(BookingSuccessActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field when the id is absent or the
    // view has another class. Layout changes must therefore keep these ids and types.
    target.centerImageView = Utils.findRequiredViewAsType(source, R.id.iv_center, "field 'centerImageView'", ImageView.class);
    target.centerTextView = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'centerTextView'", TextView.class);
    target.leftImageView = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'leftImageView'", ImageView.class);
    target.leftTextView = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'leftTextView'", TextView.class);
    target.rightImageView = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'rightImageView'", ImageView.class);
    target.rightTextView = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'rightTextView'", TextView.class);
    target.tvLable1 = Utils.findRequiredViewAsType(source, R.id.tv_lable1, "field 'tvLable1'", TextView.class);
    target.tvLable2 = Utils.findRequiredViewAsType(source, R.id.tv_lable2, "field 'tvLable2'", TextView.class);
    target.btnAction = Utils.findRequiredViewAsType(source, R.id.btn_action, "field 'btnAction'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookingSuccessActivity target = this.target;
    // Clearing target first makes a second unbind() throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.centerImageView = null;
    target.centerTextView = null;
    target.leftImageView = null;
    target.leftTextView = null;
    target.rightImageView = null;
    target.rightTextView = null;
    target.tvLable1 = null;
    target.tvLable2 = null;
    target.btnAction = null;
  }
}

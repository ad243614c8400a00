/*
 * Connects the views of a CustomerPersonServiceActivity to its fields and sends taps on the back
 * bar button to its onClick method, then undoes both in unbind. The constructor looks up each view
 * by id inside a source view. It keeps the back button in a field so unbind can later detach that
 * button's listener. unbind may run only once after construction.
 */
package com.norvenia.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvenia.client.R;

public class CustomerPersonServiceActivity_ViewBinding implements Unbinder {
  private CustomerPersonServiceActivity target;

  private View viewBackBarButton;

  @UiThread
  public CustomerPersonServiceActivity_ViewBinding(CustomerPersonServiceActivity target) {
    // This form searches the window's decor view, so the activity's layout must already be set, or
    // the required lookups below find nothing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerPersonServiceActivity_ViewBinding(final CustomerPersonServiceActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTvTitle'", TextView.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frameLayout'", FrameLayout.class);
    target.mH5Progress = Utils.findRequiredViewAsType(source, R.id.h5_progress, "field 'mH5Progress'", ProgressBar.class);
    // findRequiredView throws when the id is missing from source, so the layout must contain a
    // back_barbutton view.
    view = Utils.findRequiredView(source, R.id.back_barbutton, "method 'onClick'");
    viewBackBarButton = view;
    // The debouncing listener ignores a tap that comes while an earlier tap is still being
    // handled, so a quick double tap calls onClick only once.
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
    CustomerPersonServiceActivity target = this.target;
    // Clearing target first makes a second unbind fail at once instead of clearing fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.frameLayout = null;
    target.mH5Progress = null;

    // Detaching the listener lets go of the anonymous class, which holds the activity through the
    // captured target.
    viewBackBarButton.setOnClickListener(null);
    viewBackBarButton = null;
  }
}

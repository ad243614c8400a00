/*
 * Binds MsgSetActivity's five view fields and its back-button click by looking each id up under a
 * root view, and unbind later clears them. The one-argument constructor uses the window's decor
 * view as that root, so it must run after the activity's content view is set; the two-argument
 * form accepts any root.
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
import com.norvenia.client.ui.view.itemview.SetPushItem;

public class MsgSetActivity_ViewBinding implements Unbinder {
  private MsgSetActivity target;

  private View backButtonView;

  @UiThread
  public MsgSetActivity_ViewBinding(MsgSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgSetActivity_ViewBinding(final MsgSetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing under source or the view has another
    // type; the quoted text names the field in that error.
    target.mMsgAppView = Utils.findRequiredViewAsType(source, R.id.msg_set_app, "field 'mMsgAppView'", SetPushItem.class);
    target.mMsgSmsView = Utils.findRequiredViewAsType(source, R.id.msg_set_sms, "field 'mMsgSmsView'", SetPushItem.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTitle'", TextView.class);
    target.llList = Utils.findRequiredViewAsType(source, R.id.llList, "field 'llList'", LinearLayout.class);
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.llLoading, "field 'llLoading'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back_barbutton, "method 'jumpToMainActivity'");
    backButtonView = view;
    // The debouncing listener ignores a click that comes right after another, so a fast double tap
    // calls jumpToMainActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.jumpToMainActivity();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgSetActivity target = this.target;
    // A second unbind throws, because target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMsgAppView = null;
    target.mMsgSmsView = null;
    target.mTitle = null;
    target.llList = null;
    target.llLoading = null;

    // Removing the listener stops the button from keeping a reference to the activity.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}

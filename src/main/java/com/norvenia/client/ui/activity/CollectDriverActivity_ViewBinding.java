/*
 * Connects CollectDriverActivity's title, title button and list fields to views under the given
 * root. It routes the title button to editCollectionDriver and the back button to
 * jumpToMainActivity. unbind clears the fields and listeners and may be called only once.
 */
package com.norvenia.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvenia.client.R;

import zrc.widget.BrListView;

public class CollectDriverActivity_ViewBinding implements Unbinder {
  private CollectDriverActivity target;

  private View editView;
  private View backView;

  @UiThread
  public CollectDriverActivity_ViewBinding(CollectDriverActivity target) {
    // Binds against the activity's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectDriverActivity_ViewBinding(final CollectDriverActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTitle'", TextView.class);
    // One lookup serves both the mTitleRightButton field and its click handler, and it is kept in
    // editView so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.common_right_button, "field 'mTitleRightButton' and method 'editCollectionDriver'");
    target.mTitleRightButton = Utils.castView(view, R.id.common_right_button, "field 'mTitleRightButton'", Button.class);
    editView = view;
    // Debouncing drops rapid repeat taps, so one burst toggles editMode only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editCollectionDriver();
      }
    });
    target.mListView = Utils.findRequiredViewAsType(source, R.id.collect_driver_listView, "field 'mListView'", BrListView.class);
    // The back button has no field, so backView is its only reference.
    view = Utils.findRequiredView(source, R.id.back_barbutton, "method 'jumpToMainActivity'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToMainActivity();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectDriverActivity target = this.target;
    // A second unbind throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTitleRightButton = null;
    target.mListView = null;

    // Detaching listeners releases the anonymous classes that hold the activity.
    editView.setOnClickListener(null);
    editView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}

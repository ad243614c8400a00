/*
 * ButterKnife-style binding for CommonAddressActivity. The constructor looks up each view by id in
 * the source view, stores it in the activity's fields, and wires the right, add and back buttons
 * through debouncing listeners to click, addAddress and back. The clicked views are kept so that
 * unbind can detach their listeners. unbind works only once: a second call throws.
 */
package com.norvenia.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvenia.client.R;

public class CommonAddressActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; it is also the guard that makes a repeated unbind throw.
   */
  private CommonAddressActivity target;

  /**
   * Views kept only so unbind can remove their click listeners; the back button has no activity
   * field.
   */
  private View viewRightButton;

  private View viewAddButton;

  private View viewBackButton;

  @UiThread
  public CommonAddressActivity_ViewBinding(CommonAddressActivity target) {
    // When no source view is given, lookups search the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonAddressActivity_ViewBinding(final CommonAddressActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error ButterKnife raises if the id is missing
    // from the layout.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", ListView.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTitleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.common_right_button, "field 'mButtonRight' and method 'click'");
    target.mButtonRight = Utils.castView(view, R.id.common_right_button, "field 'mButtonRight'", Button.class);
    viewRightButton = view;
    // ButterKnife's debouncing listener drops a click that follows too soon after another, so a
    // double tap does not run click() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click();
      }
    });
    view = Utils.findRequiredView(source, R.id.common_address_btnAdd, "field 'mButtonAdd' and method 'addAddress'");
    target.mButtonAdd = Utils.castView(view, R.id.common_address_btnAdd, "field 'mButtonAdd'", Button.class);
    viewAddButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addAddress();
      }
    });
    // The back button is bound only to a method, so no activity field receives it.
    view = Utils.findRequiredView(source, R.id.back_barbutton, "method 'back'");
    viewBackButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonAddressActivity target = this.target;
    // A second unbind fails here, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mTitleText = null;
    target.mButtonRight = null;
    target.mButtonAdd = null;

    // Listeners are removed so the views no longer call into the released activity.
    viewRightButton.setOnClickListener(null);
    viewRightButton = null;
    viewAddButton.setOnClickListener(null);
    viewAddButton = null;
    viewBackButton.setOnClickListener(null);
    viewBackButton = null;
  }
}

/*
 * Connects CustomerServiceActivity's title, group list and title-bar image view to its fields. It
 * sends taps on the back button and on the person-service row to the activity's onClick. Both
 * clickable views are kept in fields so unbind can detach their listeners. After unbind, the
 * activity's bound fields are null and a second unbind throws.
 */
package com.norvenia.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvenia.client.R;

public class CustomerServiceActivity_ViewBinding implements Unbinder {
  private CustomerServiceActivity target;

  private View viewBackBarButton;

  private View viewPersonService;

  @UiThread
  public CustomerServiceActivity_ViewBinding(CustomerServiceActivity target) {
    // Searching the decor view requires setContentView to have run already, which is the order
    // used in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerServiceActivity_ViewBinding(final CustomerServiceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or if the view is not of the requested
    // class.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTvTitle'", TextView.class);
    target.mLvServiceGroup = Utils.findRequiredViewAsType(source, R.id.lv_serviceGroup, "field 'mLvServiceGroup'", ListView.class);
    target.commonRightImageView = Utils.findRequiredViewAsType(source, R.id.common_right_iv, "field 'commonRightImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back_barbutton, "method 'onClick'");
    viewBackBarButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The same local variable is reused. Only the field, not view, keeps each clickable view for
    // unbind.
    view = Utils.findRequiredView(source, R.id.ll_personService, "method 'onClick'");
    viewPersonService = view;
    // Both listeners call the same onClick, which tells the two taps apart by view id.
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
    CustomerServiceActivity target = this.target;
    // A missing target means unbind already ran, and clearing it straight away stops a repeat from
    // touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mLvServiceGroup = null;
    target.commonRightImageView = null;

    // Each stored view loses its listener, so neither view keeps the activity alive through the
    // captured target.
    viewBackBarButton.setOnClickListener(null);
    viewBackBarButton = null;
    viewPersonService.setOnClickListener(null);
    viewPersonService = null;
  }
}

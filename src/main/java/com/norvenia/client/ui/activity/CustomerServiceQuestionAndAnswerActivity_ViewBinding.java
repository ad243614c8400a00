/*
 * Connects CustomerServiceQuestionAndAnswerActivity's title and question list to its fields. It
 * sends taps on the back button and on the person-service view to the activity's onClick. The two
 * clickable views are kept in fields so unbind can remove their listeners. unbind clears the bound
 * fields and may run only once.
 */
package com.norvenia.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvenia.client.R;

public class CustomerServiceQuestionAndAnswerActivity_ViewBinding implements Unbinder {
  private CustomerServiceQuestionAndAnswerActivity target;

  private View viewBackBarButton;

  private View viewPersonService;

  @UiThread
  public CustomerServiceQuestionAndAnswerActivity_ViewBinding(CustomerServiceQuestionAndAnswerActivity target) {
    // Looking up views in the decor view works only after the activity has set its layout, as
    // onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerServiceQuestionAndAnswerActivity_ViewBinding(final CustomerServiceQuestionAndAnswerActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTvTitle'", TextView.class);
    // The list must exist in the layout and be a ListView, or the lookup throws.
    target.mLvServiceQuestionAndAnswer = Utils.findRequiredViewAsType(source, R.id.lv_serviceQuestionAndAnswer, "field 'mLvServiceQuestionAndAnswer'", ListView.class);
    view = Utils.findRequiredView(source, R.id.back_barbutton, "method 'onClick'");
    viewBackBarButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The person-service view must also be in this layout. The lookup throws if it is missing.
    view = Utils.findRequiredView(source, R.id.ll_personService, "method 'onClick'");
    viewPersonService = view;
    // Debouncing ensures a quick double tap starts the person-service screen once rather than
    // twice.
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
    CustomerServiceQuestionAndAnswerActivity target = this.target;
    // Clearing target before clearing the fields makes a second call throw instead of repeating
    // the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mLvServiceQuestionAndAnswer = null;

    // Removing the listeners drops their captured reference to the activity before the stored
    // views are released.
    viewBackBarButton.setOnClickListener(null);
    viewBackBarButton = null;
    viewPersonService.setOnClickListener(null);
    viewPersonService = null;
  }
}

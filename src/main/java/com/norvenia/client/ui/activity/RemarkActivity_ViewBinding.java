/*
 * Binds the RemarkActivity layout's title, right button, remark field, counter and tag grid into
 * the activity's fields. Clicks on the submit and back_barbutton views go to its submit() and
 * back() methods through debouncing listeners. The two clickable views are kept here so unbind can
 * detach their listeners after clearing the activity's fields. unbind throws if it is called a
 * second time.
 */
package com.norvenia.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvenia.client.R;
import com.norvenia.client.ui.view.NoScrollGridView;

public class RemarkActivity_ViewBinding implements Unbinder {
  private RemarkActivity target;

  private View viewSubmit;

  private View viewBack;

  @UiThread
  public RemarkActivity_ViewBinding(RemarkActivity target) {
    // Searches the whole window, so the content view must be set before binding or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RemarkActivity_ViewBinding(final RemarkActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTitle'", TextView.class);
    target.mTitleRightButton = Utils.findRequiredViewAsType(source, R.id.common_right_button, "field 'mTitleRightButton'", Button.class);
    target.mRemarkText = Utils.findRequiredViewAsType(source, R.id.remark_page_text, "field 'mRemarkText'", EditText.class);
    target.sizeTextView = Utils.findRequiredViewAsType(source, R.id.sizeTextView, "field 'sizeTextView'", TextView.class);
    target.mRemarkGridView = Utils.findRequiredViewAsType(source, R.id.remark_gridview, "field 'mRemarkGridView'", NoScrollGridView.class);
    // submit and back_barbutton have no activity fields, so these private references are the only
    // way unbind reaches them.
    view = Utils.findRequiredView(source, R.id.submit, "method 'submit'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submit();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_barbutton, "method 'back'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RemarkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the null check above.
    this.target = null;

    target.mTitle = null;
    target.mTitleRightButton = null;
    target.mRemarkText = null;
    target.sizeTextView = null;
    target.mRemarkGridView = null;

    // Removing the listeners stops these views holding the lambdas that capture the activity.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}

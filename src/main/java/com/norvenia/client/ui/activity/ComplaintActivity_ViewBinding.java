/*
 * ButterKnife-style binding for ComplaintActivity. The constructor finds each view by id in the
 * source view and assigns it to the activity's fields. Submit, the right title button and back all
 * route through debouncing listeners to the single onClick(View), which chooses an action by view
 * id. The three clickable views are kept so that unbind can detach their listeners. unbind clears
 * everything and throws if called a second time.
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
import com.norvenia.client.ui.view.ForScrollViewList;
import com.norvenia.client.ui.view.wheel.EditScorllView;

public class ComplaintActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here marks the bindings as already released.
   */
  private ComplaintActivity target;

  /**
   * Kept only so unbind can detach the listener; the back button has no matching activity field.
   */
  private View viewSubmit;

  private View viewRightButton;

  private View viewBackButton;

  @UiThread
  public ComplaintActivity_ViewBinding(ComplaintActivity target) {
    // Without an explicit source view, views are looked up in the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplaintActivity_ViewBinding(final ComplaintActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing from the layout, the lookup fails with an error naming the field and
    // method in this string.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onClick'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so onClick can tell the three buttons apart by id.
        target.onClick(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.common_right_button, "field 'mBtnCommonTitleRight' and method 'onClick'");
    target.mBtnCommonTitleRight = Utils.castView(view, R.id.common_right_button, "field 'mBtnCommonTitleRight'", Button.class);
    viewRightButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are found by id and cast to their declared type, with no listener attached.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'mScrollView'", EditScorllView.class);
    target.mEtComplaintDetail = Utils.findRequiredViewAsType(source, R.id.et_complaint_detail, "field 'mEtComplaintDetail'", EditText.class);
    target.mLvComplaint = Utils.findRequiredViewAsType(source, R.id.lv, "field 'mLvComplaint'", ForScrollViewList.class);
    target.mTvLengthCanInput = Utils.findRequiredViewAsType(source, R.id.tv_length_can_input, "field 'mTvLengthCanInput'", TextView.class);
    // The back button is bound only to onClick, so no activity field receives it.
    view = Utils.findRequiredView(source, R.id.back_barbutton, "method 'onClick'");
    viewBackButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplaintActivity target = this.target;
    // A repeated unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnSubmit = null;
    target.mTvTitle = null;
    target.mBtnCommonTitleRight = null;
    target.mScrollView = null;
    target.mEtComplaintDetail = null;
    target.mLvComplaint = null;
    target.mTvLengthCanInput = null;

    // Listeners are removed so that later clicks cannot reach the released activity.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewRightButton.setOnClickListener(null);
    viewRightButton = null;
    viewBackButton.setOnClickListener(null);
    viewBackButton = null;
  }
}

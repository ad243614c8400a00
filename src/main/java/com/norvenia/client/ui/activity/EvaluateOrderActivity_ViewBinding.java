/*
 * Connects EvaluateOrderActivity's view fields and click handling to the views of its layout, and
 * undoes that link on unbind. The constructor looks up each required view by id, checks its type
 * and stores it in the activity's field. For the five clickable views it also keeps the view here
 * and attaches a debouncing listener that forwards to the activity's single onClick(View).
 * unbind() is meant to run once after construction: it clears the activity fields, then removes
 * those listeners through the kept references. The activity's onClick therefore has to tell the
 * five sources apart by the clicked view.
 */
package com.norvenia.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvenia.client.R;
import com.norvenia.client.ui.view.MyRatingBar;
import com.norvenia.client.ui.view.NoScrollGridView;
import com.norvenia.client.ui.view.RoundedImageView;
import com.norvenia.client.ui.view.wheel.EditScorllView;

public class EvaluateOrderActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind() has run; unbind uses that to refuse a second call.
   */
  private EvaluateOrderActivity target;

  /**
   * These five fields hold the clickable views so unbind() can detach their listeners after the
   * activity fields are nulled. The back button has no activity field, so viewBackBarbutton is the
   * only reference to it.
   */
  private View viewLlBlock;

  private View viewLlCollect;

  private View viewCommonRightButton;

  private View viewBtnSubmit;

  private View viewBackBarbutton;

  @UiThread
  public EvaluateOrderActivity_ViewBinding(EvaluateOrderActivity target) {
    // Uses the window's decor view as the root to search, so the activity's content view must
    // already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateOrderActivity_ViewBinding(final EvaluateOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted text names the field in that error message.
    target.mTvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'mTvDriverName'", TextView.class);
    target.mTvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'mTvCarNumber'", TextView.class);
    target.mIvLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'mIvLevel'", ImageView.class);
    target.mIvDriverImage = Utils.findRequiredViewAsType(source, R.id.iv_driver_image, "field 'mIvDriverImage'", RoundedImageView.class);
    // For a view that is both a field and a click target, the lookup and cast are split so the
    // same View can be stored here, cast into the field and given a listener.
    view = Utils.findRequiredView(source, R.id.ll_collect, "field 'mLlCollectDriver' and method 'onClick'");
    target.mLlCollectDriver = Utils.castView(view, R.id.ll_collect, "field 'mLlCollectDriver'", LinearLayout.class);
    viewLlCollect = view;
    // The debouncing listener drops a click that follows another too quickly, so a fast double tap
    // calls target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIvIsCollected = Utils.findRequiredViewAsType(source, R.id.iv_is_collected, "field 'mIvIsCollected'", ImageView.class);
    target.mTvIsCollected = Utils.findRequiredViewAsType(source, R.id.tv_is_collected, "field 'mTvIsCollected'", TextView.class);
    target.mTvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'mTvCarType'", TextView.class);
    target.mRbDriverComment = Utils.findRequiredViewAsType(source, R.id.rb_driver_comment, "field 'mRbDriverComment'", MyRatingBar.class);
    target.mTvDriverCommentLevel = Utils.findRequiredViewAsType(source, R.id.tv_driver_comment, "field 'mTvDriverCommentLevel'", TextView.class);
    target.mTvOrderCountOfMonth = Utils.findRequiredViewAsType(source, R.id.tv_order_count_of_month, "field 'mTvOrderCountOfMonth'", TextView.class);
    target.mRbToComment = Utils.findRequiredViewAsType(source, R.id.rb_divider_to_comment, "field 'mRbToComment'", MyRatingBar.class);
    target.mTvCommentDescribeOfRatingBar = Utils.findRequiredViewAsType(source, R.id.tv_comment_des_of_ratingbar, "field 'mTvCommentDescribeOfRatingBar'", TextView.class);
    target.mEtCommentContent = Utils.findRequiredViewAsType(source, R.id.et_comment_content, "field 'mEtCommentContent'", EditText.class);
    target.mTvLengthCanInput = Utils.findRequiredViewAsType(source, R.id.tv_length_can_input, "field 'mTvLengthCanInput'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTvTitle'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'mScrollView'", EditScorllView.class);
    // Submit, the title's right button, the collect row and the block row all forward to the same
    // target.onClick, differing only in the View passed.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onClick'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.common_right_button, "field 'mBtnCommonTitleRight' and method 'onClick'");
    target.mBtnCommonTitleRight = Utils.castView(view, R.id.common_right_button, "field 'mBtnCommonTitleRight'", Button.class);
    viewCommonRightButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mGvLabels = Utils.findRequiredViewAsType(source, R.id.gv_tag, "field 'mGvLabels'", NoScrollGridView.class);
    target.mIvDriverLevel = Utils.findRequiredViewAsType(source, R.id.iv_driver_level, "field 'mIvDriverLevel'", ImageView.class);
    target.reg_bag = Utils.findRequiredViewAsType(source, R.id.reg_bag, "field 'reg_bag'", TextView.class);
    target.level = Utils.findRequiredViewAsType(source, R.id.level, "field 'level'", TextView.class);
    target.tvIsBlocked = Utils.findRequiredViewAsType(source, R.id.tv_is_blocked, "field 'tvIsBlocked'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_block, "field 'llBlock' and method 'onClick'");
    target.llBlock = Utils.castView(view, R.id.ll_block, "field 'llBlock'", LinearLayout.class);
    viewLlBlock = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back button is bound only for its click; there is no activity field to fill.
    view = Utils.findRequiredView(source, R.id.back_barbutton, "method 'onClick'");
    viewBackBarbutton = view;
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
    EvaluateOrderActivity target = this.target;
    // A second unbind() finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the view hierarchy even while the
    // activity object itself is still referenced.
    target.mTvDriverName = null;
    target.mTvCarNumber = null;
    target.mIvLevel = null;
    target.mIvDriverImage = null;
    target.mLlCollectDriver = null;
    target.mIvIsCollected = null;
    target.mTvIsCollected = null;
    target.mTvCarType = null;
    target.mRbDriverComment = null;
    target.mTvDriverCommentLevel = null;
    target.mTvOrderCountOfMonth = null;
    target.mRbToComment = null;
    target.mTvCommentDescribeOfRatingBar = null;
    target.mEtCommentContent = null;
    target.mTvLengthCanInput = null;
    target.mTvTitle = null;
    target.mScrollView = null;
    target.mBtnSubmit = null;
    target.mBtnCommonTitleRight = null;
    target.mGvLabels = null;
    target.mIvDriverLevel = null;
    target.reg_bag = null;
    target.level = null;
    target.tvIsBlocked = null;
    target.llBlock = null;

    // Listeners are removed through the kept views because the activity fields were just nulled
    // and back_barbutton never had one; each kept view reference is then set to null.
    viewLlCollect.setOnClickListener(null);
    viewLlCollect = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewCommonRightButton.setOnClickListener(null);
    viewCommonRightButton = null;
    viewLlBlock.setOnClickListener(null);
    viewLlBlock = null;
    viewBackBarbutton.setOnClickListener(null);
    viewBackBarbutton = null;
  }
}

/*
 * Links the @BindView fields of FeedbackConversionActivity to views in its layout and releases
 * them later. Each constructor call looks up every id under a root view and stores the view,
 * already cast, straight into the activity's package-private field. Utils.findRequiredViewAsType
 * throws instead of leaving a field null when an id is missing. unbind undoes the whole binding,
 * and it can only run once.
 */
package com.norvenia.client.newlevel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvenia.client.R;

public class FeedbackConversionActivity_ViewBinding implements Unbinder {
  private FeedbackConversionActivity target;

  @UiThread
  public FeedbackConversionActivity_ViewBinding(FeedbackConversionActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run or the
    // lookups will fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackConversionActivity_ViewBinding(FeedbackConversionActivity target, View source) {
    this.target = target;

    // The string names the field in the exception thrown when the view cannot be found.
    target.ivCenter = Utils.findRequiredViewAsType(source, R.id.iv_center, "field 'ivCenter'", ImageView.class);
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvUnreadRedPoint = Utils.findRequiredViewAsType(source, R.id.tv_unread_red_point, "field 'tvUnreadRedPoint'", TextView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.rcvConversion = Utils.findRequiredViewAsType(source, R.id.rcv_conversion, "field 'rcvConversion'", RecyclerView.class);
    target.etFeedbackContent = Utils.findRequiredViewAsType(source, R.id.et_feedback_content, "field 'etFeedbackContent'", EditText.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    target.llInputBar = Utils.findRequiredViewAsType(source, R.id.ll_input_bar, "field 'llInputBar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackConversionActivity target = this.target;
    // A second unbind call finds target null and throws instead of doing the work again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of the activity's view fields throws NullPointerException.
    target.ivCenter = null;
    target.tvCenter = null;
    target.ivLeft = null;
    target.tvUnreadRedPoint = null;
    target.llLeft = null;
    target.tvLeft = null;
    target.ivRight = null;
    target.tvRight = null;
    target.rcvConversion = null;
    target.etFeedbackContent = null;
    target.btnSubmit = null;
    target.llInputBar = null;
  }
}

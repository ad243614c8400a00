/*
 * Connects PremiumDescriptionActivity's annotated view fields to the views in a layout and later
 * clears them. The one-argument constructor searches the activity's decor view, so it must run
 * after setContentView; unbind nulls every field and refuses a second call.
 */
package com.norvenia.client.newlevel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvenia.client.R;

public class PremiumDescriptionActivity_ViewBinding implements Unbinder {
  private PremiumDescriptionActivity target;

  @UiThread
  public PremiumDescriptionActivity_ViewBinding(PremiumDescriptionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PremiumDescriptionActivity_ViewBinding(PremiumDescriptionActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id, casts it to the field's type and puts the quoted
    // description into the error raised when the view is absent or of the wrong type.
    target.tvContent1 = Utils.findRequiredViewAsType(source, R.id.tv_content1, "field 'tvContent1'", TextView.class);
    target.tvContent2 = Utils.findRequiredViewAsType(source, R.id.tv_content2, "field 'tvContent2'", TextView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.ivCenter = Utils.findRequiredViewAsType(source, R.id.iv_center, "field 'ivCenter'", ImageView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvNotification = Utils.findRequiredViewAsType(source, R.id.tv_notification, "field 'tvNotification'", TextView.class);
    // viewLine is declared as a plain View, so this lookup needs no cast.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PremiumDescriptionActivity target = this.target;
    // Clearing target before the fields makes a repeated unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent1 = null;
    target.tvContent2 = null;
    target.btnSubmit = null;
    target.tvCenter = null;
    target.ivLeft = null;
    target.ivCenter = null;
    target.tvLeft = null;
    target.ivRight = null;
    target.tvRight = null;
    target.tvNotification = null;
    target.viewLine = null;
  }
}

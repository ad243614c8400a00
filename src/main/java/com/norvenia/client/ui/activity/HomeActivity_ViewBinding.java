/*
 * Binds the home screen's two tab views, banner icon and user-center icon onto the activity's
 * fields. unbind() nulls them again.
 */
package com.norvenia.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvenia.client.R;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Looks up every id within the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    // The find calls require each view to exist in the layout and to match the expected type.
    target.freight = Utils.findRequiredView(source, R.id.freight, "field 'freight'");
    target.movehouse = Utils.findRequiredView(source, R.id.movehouse, "field 'movehouse'");
    target.mIvBannerHistory = Utils.findRequiredViewAsType(source, R.id.iv_bannerHistory, "field 'mIvBannerHistory'", ImageView.class);
    target.mTitleLeftView = Utils.findRequiredViewAsType(source, R.id.user_center, "field 'mTitleLeftView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind() throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views after unbinding.
    target.freight = null;
    target.movehouse = null;
    target.mIvBannerHistory = null;
    target.mTitleLeftView = null;
  }
}

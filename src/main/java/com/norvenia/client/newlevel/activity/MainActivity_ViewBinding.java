/*
 * Binds each view field of MainActivity to its view in the layout, and later clears all of those
 * fields again. The constructor looks up every id under the given root and assigns it to the
 * matching field. unbind sets the same eighteen fields back to null. A binding can be undone only
 * once, and the target reference doubles as the flag that tells whether it is still live.
 */
package com.norvenia.client.newlevel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvenia.client.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null marks that the bindings were already cleared.
   */
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException naming the quoted field when the id is
    // missing under the root or the view has another type, so one absent view stops the whole
    // binding.
    target.centerImageView = Utils.findRequiredViewAsType(source, R.id.iv_center, "field 'centerImageView'", ImageView.class);
    target.centerTextView = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'centerTextView'", TextView.class);
    target.leftImageView = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'leftImageView'", ImageView.class);
    target.leftTextView = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'leftTextView'", TextView.class);
    target.rightImageView = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'rightImageView'", ImageView.class);
    target.rightTextView = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'rightTextView'", TextView.class);
    target.smartTabLayout = Utils.findRequiredViewAsType(source, R.id.smart_tab_layout, "field 'smartTabLayout'", SmartTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.reloadButton = Utils.findRequiredViewAsType(source, R.id.btn_reload, "field 'reloadButton'", Button.class);
    target.loadingImageView = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'loadingImageView'", ImageView.class);
    target.loadingRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'loadingRelativeLayout'", RelativeLayout.class);
    // viewGradient is looked up as a plain View, so no type check is made for it.
    target.viewGradient = Utils.findRequiredView(source, R.id.view_gradient, "field 'viewGradient'");
    target.ivFunctions = Utils.findRequiredViewAsType(source, R.id.iv_functions, "field 'ivFunctions'", ImageView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.rcvFunctions = Utils.findRequiredViewAsType(source, R.id.rcv_functions, "field 'rcvFunctions'", RecyclerView.class);
    target.llFunctionsPanel = Utils.findRequiredViewAsType(source, R.id.ll_functions_panel, "field 'llFunctionsPanel'", LinearLayout.class);
    target.tvUnreadRedPoint = Utils.findRequiredViewAsType(source, R.id.tv_unread_red_point, "field 'tvUnreadRedPoint'", TextView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second call throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding no longer holds the activity.
    this.target = null;

    // Nulling the fields drops the activity's references to the view tree; any later use of them
    // in the activity sees null.
    target.centerImageView = null;
    target.centerTextView = null;
    target.leftImageView = null;
    target.leftTextView = null;
    target.rightImageView = null;
    target.rightTextView = null;
    target.smartTabLayout = null;
    target.viewPager = null;
    target.reloadButton = null;
    target.loadingImageView = null;
    target.loadingRelativeLayout = null;
    target.viewGradient = null;
    target.ivFunctions = null;
    target.ivClose = null;
    target.rcvFunctions = null;
    target.llFunctionsPanel = null;
    target.tvUnreadRedPoint = null;
    target.llLeft = null;
  }
}

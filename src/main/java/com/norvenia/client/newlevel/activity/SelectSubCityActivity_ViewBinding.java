/*
 * Connects SelectSubCityActivity's annotated view fields to layout views by id and clears them on
 * unbind. The one-argument constructor searches the decor view, so setContentView must have run
 * first; SelectSubCityActivity keeps the Unbinder and calls unbind in onDestroy.
 */
package com.norvenia.client.newlevel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvenia.client.R;

public class SelectSubCityActivity_ViewBinding implements Unbinder {
  private SelectSubCityActivity target;

  @UiThread
  public SelectSubCityActivity_ViewBinding(SelectSubCityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectSubCityActivity_ViewBinding(SelectSubCityActivity target, View source) {
    this.target = target;

    // Each required lookup fails with an error naming the quoted field when the id is missing or
    // its view has another type.
    target.backBarbutton = Utils.findRequiredViewAsType(source, R.id.back_barbutton, "field 'backBarbutton'", ImageView.class);
    target.commonLeftText = Utils.findRequiredViewAsType(source, R.id.common_left_text, "field 'commonLeftText'", TextView.class);
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'commonTitle'", TextView.class);
    target.commonRightButton = Utils.findRequiredViewAsType(source, R.id.common_right_button, "field 'commonRightButton'", Button.class);
    target.commonRightIv = Utils.findRequiredViewAsType(source, R.id.common_right_iv, "field 'commonRightIv'", ImageView.class);
    target.currentCityTextview = Utils.findRequiredViewAsType(source, R.id.current_city_textview, "field 'currentCityTextview'", TextView.class);
    target.cityGridview = Utils.findRequiredViewAsType(source, R.id.city_gridview, "field 'cityGridview'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectSubCityActivity target = this.target;
    // Target is cleared first so a second unbind throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references means the activity no longer holds its views after unbind.
    target.backBarbutton = null;
    target.commonLeftText = null;
    target.commonTitle = null;
    target.commonRightButton = null;
    target.commonRightIv = null;
    target.currentCityTextview = null;
    target.cityGridview = null;
  }
}

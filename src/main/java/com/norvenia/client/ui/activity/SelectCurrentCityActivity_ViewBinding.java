/*
 * Binds the city-selection activity's views, looked up by resource id, into the activity's fields,
 * and wires the back button and the current-city text to debounced click handlers that call
 * jumpToMainActivity and currentCity. The one-argument constructor searches the whole window, so
 * the activity's layout must already be set or a missing id throws. unbind clears the fields and
 * listeners and throws on a second call, so each instance may be unbound only once.
 */
package com.norvenia.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvenia.client.R;

public class SelectCurrentCityActivity_ViewBinding implements Unbinder {
  private SelectCurrentCityActivity target;

  /**
   * Keeps the back button view so unbind can still detach its listener after the activity's own
   * field has been set to null.
   */
  private View viewBackBarButton;

  private View viewCurrentCity;

  @UiThread
  public SelectCurrentCityActivity_ViewBinding(SelectCurrentCityActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCurrentCityActivity_ViewBinding(final SelectCurrentCityActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method that need this id, and is used only in the
    // error message when the view is missing.
    view = Utils.findRequiredView(source, R.id.back_barbutton, "field 'mBackBarButton' and method 'jumpToMainActivity'");
    target.mBackBarButton = Utils.castView(view, R.id.back_barbutton, "field 'mBackBarButton'", ImageView.class);
    viewBackBarButton = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap triggers the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToMainActivity();
      }
    });
    target.mCommonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mCommonTitle'", TextView.class);
    // This view fills both a field and a click binding, so it is fetched once and then cast,
    // rather than looked up by type.
    view = Utils.findRequiredView(source, R.id.current_city_textview, "field 'mCurrentCity' and method 'currentCity'");
    target.mCurrentCity = Utils.castView(view, R.id.current_city_textview, "field 'mCurrentCity'", TextView.class);
    viewCurrentCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.currentCity();
      }
    });
    target.mCityGridView = Utils.findRequiredViewAsType(source, R.id.city_gridview, "field 'mCityGridView'", GridView.class);
    target.loadingRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'loadingRelativeLayout'", RelativeLayout.class);
    target.loadingImageView = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'loadingImageView'", ImageView.class);
    target.reloadButton = Utils.findRequiredViewAsType(source, R.id.btn_reload, "field 'reloadButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCurrentCityActivity target = this.target;
    // The target doubles as the bound flag: it is nulled straight after this check, so a second
    // unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackBarButton = null;
    target.mCommonTitle = null;
    target.mCurrentCity = null;
    target.mCityGridView = null;
    target.loadingRelativeLayout = null;
    target.loadingImageView = null;
    target.reloadButton = null;

    // Listeners are removed through the stored views, because the activity's fields were already
    // cleared above.
    viewBackBarButton.setOnClickListener(null);
    viewBackBarButton = null;
    viewCurrentCity.setOnClickListener(null);
    viewCurrentCity = null;
  }
}

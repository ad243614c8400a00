/*
 * Connects a FreightTransportOrderDetailActivity to the views of its layout and later disconnects
 * it. The constructors look up each view by its R.id inside a source view, check it against the
 * declared widget class and store it straight into the activity's fields, so those fields must be
 * visible from this package. unbind reverses this by nulling the same fields and dropping the
 * stored activity, so the activity stops holding views after teardown. The expected order is one
 * constructor call once the layout exists, then exactly one unbind call, because a second unbind
 * throws.
 */
package com.norvenia.client.newlevel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.lujun.androidtagview.TagContainerLayout;

import com.amap.api.maps.TextureMapView;
import com.norvenia.client.R;
import com.norvenia.client.ui.view.RoundedImageView;

/**
 * Implements the Butterknife Unbinder contract, so callers keep this instance from bind time and
 * call unbind on it when the activity's views should be released.
 */
public class FreightTransportOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. It is non-null from construction until unbind and null
   * afterwards, which is how a repeated unbind is detected.
   */
  private FreightTransportOrderDetailActivity target;

  /**
   * Convenience entry point that searches the whole window. getDecorView is the root above the
   * content view, so every id set by setContentView is reachable, but the call must come after the
   * layout is set or the first lookup below fails.
   */
  @UiThread
  public FreightTransportOrderDetailActivity_ViewBinding(FreightTransportOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Main constructor. source may be any view that contains all the ids below, such as an inflated
   * root, and each lookup searches only that subtree.
   */
  @UiThread
  public FreightTransportOrderDetailActivity_ViewBinding(FreightTransportOrderDetailActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // absent from source or the view is not of the given class. Assignments run in order, so a
    // failure midway leaves the earlier fields set and the rest untouched.
    target.ivCenter = Utils.findRequiredViewAsType(source, R.id.iv_center, "field 'ivCenter'", ImageView.class);
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvUnreadRedPoint = Utils.findRequiredViewAsType(source, R.id.tv_unread_red_point, "field 'tvUnreadRedPoint'", TextView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    // The map widget is only stored here; nothing in this class forwards activity lifecycle events
    // to it.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", TextureMapView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.llStatusBar = Utils.findRequiredViewAsType(source, R.id.ll_status_bar, "field 'llStatusBar'", LinearLayout.class);
    target.tvActionFunction1 = Utils.findRequiredViewAsType(source, R.id.tv_action_function1, "field 'tvActionFunction1'", TextView.class);
    target.tvActionFunction2 = Utils.findRequiredViewAsType(source, R.id.tv_action_function2, "field 'tvActionFunction2'", TextView.class);
    // findRequiredView returns a plain View without a type check, so any widget carrying this id
    // satisfies the binding.
    target.viewLine1 = Utils.findRequiredView(source, R.id.view_line1, "field 'viewLine1'");
    target.rlActionFunction3 = Utils.findRequiredViewAsType(source, R.id.rl_action_function3, "field 'rlActionFunction3'", RelativeLayout.class);
    target.rivDriverImage = Utils.findRequiredViewAsType(source, R.id.riv_driver_image, "field 'rivDriverImage'", RoundedImageView.class);
    target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tvDriverName'", TextView.class);
    target.tvCarId = Utils.findRequiredViewAsType(source, R.id.tv_car_id, "field 'tvCarId'", TextView.class);
    target.tclTags = Utils.findRequiredViewAsType(source, R.id.tcl_tags, "field 'tclTags'", TagContainerLayout.class);
    target.ivIcon1 = Utils.findRequiredViewAsType(source, R.id.iv_icon_1, "field 'ivIcon1'", ImageView.class);
    target.ivFav = Utils.findRequiredViewAsType(source, R.id.iv_fav, "field 'ivFav'", ImageView.class);
    target.tvFav = Utils.findRequiredViewAsType(source, R.id.tv_fav, "field 'tvFav'", TextView.class);
    target.llFav = Utils.findRequiredViewAsType(source, R.id.ll_fav, "field 'llFav'", LinearLayout.class);
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    target.ivIm = Utils.findRequiredViewAsType(source, R.id.iv_im, "field 'ivIm'", ImageView.class);
    target.tvUnreadRedPoint1 = Utils.findRequiredViewAsType(source, R.id.tv_unread_red_point1, "field 'tvUnreadRedPoint1'", TextView.class);
    target.llIm = Utils.findRequiredViewAsType(source, R.id.ll_im, "field 'llIm'", LinearLayout.class);
    // Bound as a LinearLayout whatever its prefix suggests, so the layout element with this id
    // must be a LinearLayout or a subclass of it.
    target.rlDriverInfoBar = Utils.findRequiredViewAsType(source, R.id.rl_driver_info_bar, "field 'rlDriverInfoBar'", LinearLayout.class);
    target.tvLable1 = Utils.findRequiredViewAsType(source, R.id.tv_lable1, "field 'tvLable1'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.llPriceDetails = Utils.findRequiredViewAsType(source, R.id.ll_price_details, "field 'llPriceDetails'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.tvAddress1 = Utils.findRequiredViewAsType(source, R.id.tv_address1, "field 'tvAddress1'", TextView.class);
    target.tvAddress1Phone = Utils.findRequiredViewAsType(source, R.id.tv_address1_phone, "field 'tvAddress1Phone'", TextView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.tvPayMethod = Utils.findRequiredViewAsType(source, R.id.tv_pay_method, "field 'tvPayMethod'", TextView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    target.tvOrderIdLable = Utils.findRequiredViewAsType(source, R.id.tv_order_id_lable, "field 'tvOrderIdLable'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    // Like viewLine1, the four viewOrderAttribute fields accept any View type.
    target.viewOrderAttribute1 = Utils.findRequiredView(source, R.id.view_order_attribute1, "field 'viewOrderAttribute1'");
    target.tvOrderAttribute1 = Utils.findRequiredViewAsType(source, R.id.tv_order_attribute1, "field 'tvOrderAttribute1'", TextView.class);
    target.llOrderAttribute1 = Utils.findRequiredViewAsType(source, R.id.ll_order_attribute1, "field 'llOrderAttribute1'", LinearLayout.class);
    target.viewOrderAttribute2 = Utils.findRequiredView(source, R.id.view_order_attribute2, "field 'viewOrderAttribute2'");
    target.tvLable2 = Utils.findRequiredViewAsType(source, R.id.tv_lable2, "field 'tvLable2'", TextView.class);
    target.tvOrderAttribute2 = Utils.findRequiredViewAsType(source, R.id.tv_order_attribute2, "field 'tvOrderAttribute2'", TextView.class);
    target.llOrderAttribute2 = Utils.findRequiredViewAsType(source, R.id.ll_order_attribute2, "field 'llOrderAttribute2'", LinearLayout.class);
    target.rlOrderAttribute2 = Utils.findRequiredViewAsType(source, R.id.rl_order_attribute2, "field 'rlOrderAttribute2'", RelativeLayout.class);
    target.viewOrderAttribute3 = Utils.findRequiredView(source, R.id.view_order_attribute3, "field 'viewOrderAttribute3'");
    target.tvOrderAttribute3 = Utils.findRequiredViewAsType(source, R.id.tv_order_attribute3, "field 'tvOrderAttribute3'", TextView.class);
    target.llOrderAttribute3 = Utils.findRequiredViewAsType(source, R.id.ll_order_attribute3, "field 'llOrderAttribute3'", LinearLayout.class);
    target.viewOrderAttribute4 = Utils.findRequiredView(source, R.id.view_order_attribute4, "field 'viewOrderAttribute4'");
    target.tvOrderAttribute4 = Utils.findRequiredViewAsType(source, R.id.tv_order_attribute4, "field 'tvOrderAttribute4'", TextView.class);
    target.llOrderAttribute4 = Utils.findRequiredViewAsType(source, R.id.ll_order_attribute4, "field 'llOrderAttribute4'", LinearLayout.class);
    // Bound after the content it wraps; the order of these lookups only decides which field is
    // reported first when an id is missing.
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeContainer'", SwipeRefreshLayout.class);
    target.btnAction1 = Utils.findRequiredViewAsType(source, R.id.btn_action1, "field 'btnAction1'", Button.class);
    target.btnAction2 = Utils.findRequiredViewAsType(source, R.id.btn_action2, "field 'btnAction2'", Button.class);
    target.btnAction3 = Utils.findRequiredViewAsType(source, R.id.btn_action3, "field 'btnAction3'", Button.class);
    target.llButtonBar = Utils.findRequiredViewAsType(source, R.id.ll_button_bar, "field 'llButtonBar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field to a local so the views can still be nulled through it after this.target is
    // cleared.
    FreightTransportOrderDetailActivity target = this.target;
    // Guard against a second unbind. After the first call target is null, so any later call fails
    // fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields is what makes the guard above fire on every later
    // call.
    this.target = null;

    // Each field assigned in the constructor is set back to null, in the same order, so the
    // activity no longer references the views. A field added to the constructor needs a matching
    // line here.
    target.ivCenter = null;
    target.tvCenter = null;
    target.ivLeft = null;
    target.tvUnreadRedPoint = null;
    target.llLeft = null;
    target.tvLeft = null;
    target.ivRight = null;
    target.tvRight = null;
    target.mapView = null;
    target.tvStatus = null;
    target.llStatusBar = null;
    target.tvActionFunction1 = null;
    target.tvActionFunction2 = null;
    target.viewLine1 = null;
    target.rlActionFunction3 = null;
    target.rivDriverImage = null;
    target.tvDriverName = null;
    target.tvCarId = null;
    target.tclTags = null;
    target.ivIcon1 = null;
    target.ivFav = null;
    target.tvFav = null;
    target.llFav = null;
    target.ivPhone = null;
    target.llPhone = null;
    target.ivIm = null;
    target.tvUnreadRedPoint1 = null;
    target.llIm = null;
    target.rlDriverInfoBar = null;
    target.tvLable1 = null;
    target.tvPrice = null;
    target.llPriceDetails = null;
    target.tvTime = null;
    target.tvCarType = null;
    target.textView = null;
    target.tvAddress1 = null;
    target.tvAddress1Phone = null;
    target.llAddress = null;
    target.tvPayMethod = null;
    target.tvNote = null;
    target.tvOrderIdLable = null;
    target.tvOrderId = null;
    target.viewOrderAttribute1 = null;
    target.tvOrderAttribute1 = null;
    target.llOrderAttribute1 = null;
    target.viewOrderAttribute2 = null;
    target.tvLable2 = null;
    target.tvOrderAttribute2 = null;
    target.llOrderAttribute2 = null;
    target.rlOrderAttribute2 = null;
    target.viewOrderAttribute3 = null;
    target.tvOrderAttribute3 = null;
    target.llOrderAttribute3 = null;
    target.viewOrderAttribute4 = null;
    target.tvOrderAttribute4 = null;
    target.llOrderAttribute4 = null;
    target.swipeContainer = null;
    target.btnAction1 = null;
    target.btnAction2 = null;
    target.btnAction3 = null;
    target.llButtonBar = null;
  }
}

/*
 * Binds the 46 view fields of CommonMovingOrderDetailActivity. The constructor finds each id under
 * a root view, checks its class and assigns the activity field, and unbind() sets the same fields
 * back to null in the same order. The fields cover the title bar, an order status bar, a driver
 * bar with favourite, phone and chat controls, time, car type, two addresses with floors, price
 * and payment, a note and order id, a pull-to-refresh container and a bar of three buttons. Each
 * field added to the constructor needs a matching line in unbind().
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

import com.norvenia.client.R;
import com.norvenia.client.ui.view.RoundedImageView;

public class CommonMovingOrderDetailActivity_ViewBinding implements Unbinder {
  private CommonMovingOrderDetailActivity target;

  @UiThread
  public CommonMovingOrderDetailActivity_ViewBinding(CommonMovingOrderDetailActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonMovingOrderDetailActivity_ViewBinding(CommonMovingOrderDetailActivity target,
      View source) {
    // Stored so unbind() can clear the activity's fields later and can detect a repeated call.
    this.target = target;

    // The first six lookups are the shared title bar ids, the same ones BookingSuccessActivity
    // binds.
    target.ivCenter = Utils.findRequiredViewAsType(source, R.id.iv_center, "field 'ivCenter'", ImageView.class);
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    // Order status area: a description, a time, their container and the enclosing bar.
    target.tvOrderStatusDesc = Utils.findRequiredViewAsType(source, R.id.tv_order_status_desc, "field 'tvOrderStatusDesc'", TextView.class);
    target.tvOrderStatusTime = Utils.findRequiredViewAsType(source, R.id.tv_order_status_time, "field 'tvOrderStatusTime'", TextView.class);
    target.llOrderStatus = Utils.findRequiredViewAsType(source, R.id.ll_order_status, "field 'llOrderStatus'", LinearLayout.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.rlOrderStatusBar = Utils.findRequiredViewAsType(source, R.id.rl_order_status_bar, "field 'rlOrderStatusBar'", RelativeLayout.class);
    // RoundedImageView is the app's own class. The layout must declare that class at this id, or
    // the typed lookup fails.
    target.rivDriverImage = Utils.findRequiredViewAsType(source, R.id.riv_driver_image, "field 'rivDriverImage'", RoundedImageView.class);
    target.tvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tvDriverName'", TextView.class);
    // TagContainerLayout comes from the co.lujun androidtagview library, so the layout must use
    // that same widget at this id.
    target.tclTags = Utils.findRequiredViewAsType(source, R.id.tcl_tags, "field 'tclTags'", TagContainerLayout.class);
    target.ivFav = Utils.findRequiredViewAsType(source, R.id.iv_fav, "field 'ivFav'", ImageView.class);
    target.tvFav = Utils.findRequiredViewAsType(source, R.id.tv_fav, "field 'tvFav'", TextView.class);
    target.llFav = Utils.findRequiredViewAsType(source, R.id.ll_fav, "field 'llFav'", LinearLayout.class);
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    target.ivIm = Utils.findRequiredViewAsType(source, R.id.iv_im, "field 'ivIm'", ImageView.class);
    // Two unread markers are bound: tv_unread_red_point1 here and tv_unread_red_point further
    // down. Their ids differ only by the trailing 1.
    target.tvUnreadRedPoint1 = Utils.findRequiredViewAsType(source, R.id.tv_unread_red_point1, "field 'tvUnreadRedPoint1'", TextView.class);
    target.llIm = Utils.findRequiredViewAsType(source, R.id.ll_im, "field 'llIm'", LinearLayout.class);
    // Despite the rl prefix, this view is looked up as a LinearLayout, so the view at
    // rl_driver_info_bar must be a LinearLayout or a subclass.
    target.rlDriverInfoBar = Utils.findRequiredViewAsType(source, R.id.rl_driver_info_bar, "field 'rlDriverInfoBar'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    // Addresses and floors come in pairs, 1 then 2, and each is bound to its own field.
    target.tvAddress1 = Utils.findRequiredViewAsType(source, R.id.tv_address1, "field 'tvAddress1'", TextView.class);
    target.tvFloor1 = Utils.findRequiredViewAsType(source, R.id.tv_floor1, "field 'tvFloor1'", TextView.class);
    target.tvAddress2 = Utils.findRequiredViewAsType(source, R.id.tv_address2, "field 'tvAddress2'", TextView.class);
    target.tvFloor2 = Utils.findRequiredViewAsType(source, R.id.tv_floor2, "field 'tvFloor2'", TextView.class);
    // tv_lable1 keeps the lable spelling in both the id and the field, as in
    // BookingSuccessActivity.
    target.tvLable1 = Utils.findRequiredViewAsType(source, R.id.tv_lable1, "field 'tvLable1'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.llPriceDetails = Utils.findRequiredViewAsType(source, R.id.ll_price_details, "field 'llPriceDetails'", LinearLayout.class);
    target.tvPayMethod = Utils.findRequiredViewAsType(source, R.id.tv_pay_method, "field 'tvPayMethod'", TextView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    target.tvOrderIdLable = Utils.findRequiredViewAsType(source, R.id.tv_order_id_lable, "field 'tvOrderIdLable'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    // swipe_container is the support library SwipeRefreshLayout, matching the android.support
    // import above.
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeContainer'", SwipeRefreshLayout.class);
    // The three action buttons and their bar are bound as fixed fields, so the layout must contain
    // all three.
    target.btnAction1 = Utils.findRequiredViewAsType(source, R.id.btn_action1, "field 'btnAction1'", Button.class);
    target.btnAction2 = Utils.findRequiredViewAsType(source, R.id.btn_action2, "field 'btnAction2'", Button.class);
    target.btnAction3 = Utils.findRequiredViewAsType(source, R.id.btn_action3, "field 'btnAction3'", Button.class);
    target.llButtonBar = Utils.findRequiredViewAsType(source, R.id.ll_button_bar, "field 'llButtonBar'", LinearLayout.class);
    target.tvCarId = Utils.findRequiredViewAsType(source, R.id.tv_car_id, "field 'tvCarId'", TextView.class);
    target.tvUnreadRedPoint = Utils.findRequiredViewAsType(source, R.id.tv_unread_red_point, "field 'tvUnreadRedPoint'", TextView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    target.ivIcon1 = Utils.findRequiredViewAsType(source, R.id.iv_icon_1, "field 'ivIcon1'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the field to a local before nulling it, so the cleanup below still reaches the
    // activity.
    CommonMovingOrderDetailActivity target = this.target;
    // A second call throws because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the views. Code in the activity that runs after unbind()
    // sees null in each of these fields.
    target.ivCenter = null;
    target.tvCenter = null;
    target.ivLeft = null;
    target.tvLeft = null;
    target.ivRight = null;
    target.tvRight = null;
    target.tvOrderStatusDesc = null;
    target.tvOrderStatusTime = null;
    target.llOrderStatus = null;
    target.textView2 = null;
    target.rlOrderStatusBar = null;
    target.rivDriverImage = null;
    target.tvDriverName = null;
    target.tclTags = null;
    target.ivFav = null;
    target.tvFav = null;
    target.llFav = null;
    target.ivPhone = null;
    target.llPhone = null;
    target.ivIm = null;
    target.tvUnreadRedPoint1 = null;
    target.llIm = null;
    target.rlDriverInfoBar = null;
    target.tvTime = null;
    target.tvCarType = null;
    target.textView = null;
    target.tvAddress1 = null;
    target.tvFloor1 = null;
    target.tvAddress2 = null;
    target.tvFloor2 = null;
    target.tvLable1 = null;
    target.tvPrice = null;
    target.llPriceDetails = null;
    target.tvPayMethod = null;
    target.tvNote = null;
    target.tvOrderIdLable = null;
    target.tvOrderId = null;
    target.swipeContainer = null;
    target.btnAction1 = null;
    target.btnAction2 = null;
    target.btnAction3 = null;
    target.llButtonBar = null;
    target.tvCarId = null;
    target.tvUnreadRedPoint = null;
    target.llLeft = null;
    target.ivIcon1 = null;
  }
}

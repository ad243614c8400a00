/*
 * Wires the view fields of PayFreightTransportOrderActivity to the views in its inflated layout,
 * and later clears them, in ButterKnife's generated binding format. The constructor looks up each
 * id under a root view and stores the match in the activity field for that view. unbind reverses
 * this. The activity and this class share the same set of fields, so adding a view field means
 * editing both the lookup list and the null-out list here. Binding must happen after
 * setContentView, because the one-argument constructor searches the window's decor view.
 */
package com.norvenia.client.newlevel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvenia.client.R;

public class PayFreightTransportOrderActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null marks the bindings as already cleared.
   */
  private PayFreightTransportOrderActivity target;

  @UiThread
  public PayFreightTransportOrderActivity_ViewBinding(PayFreightTransportOrderActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set or every
    // required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayFreightTransportOrderActivity_ViewBinding(PayFreightTransportOrderActivity target,
      View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws if the id is missing under source or the view is not
    // of the given class; the quoted field name goes into that error message.
    target.ivCenter = Utils.findRequiredViewAsType(source, R.id.iv_center, "field 'ivCenter'", ImageView.class);
    target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvLable2 = Utils.findRequiredViewAsType(source, R.id.tv_lable2, "field 'tvLable2'", TextView.class);
    target.tvLable3 = Utils.findRequiredViewAsType(source, R.id.tv_lable3, "field 'tvLable3'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvLable1 = Utils.findRequiredViewAsType(source, R.id.tv_lable1, "field 'tvLable1'", TextView.class);
    target.tvNotifacation = Utils.findRequiredViewAsType(source, R.id.tv_notifacation, "field 'tvNotifacation'", TextView.class);
    target.lvPayType = Utils.findRequiredViewAsType(source, R.id.lv_payType, "field 'lvPayType'", ListView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    target.btnMyDriver = Utils.findRequiredViewAsType(source, R.id.btn_my_driver, "field 'btnMyDriver'", Button.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.tvLable4 = Utils.findRequiredViewAsType(source, R.id.tv_lable4, "field 'tvLable4'", TextView.class);
    target.rcvDrivers = Utils.findRequiredViewAsType(source, R.id.rcv_drivers, "field 'rcvDrivers'", RecyclerView.class);
    target.llMyDriversPanel = Utils.findRequiredViewAsType(source, R.id.ll_my_drivers_panel, "field 'llMyDriversPanel'", LinearLayout.class);
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", Button.class);
    // viewCover is bound as a plain View, so no type check or cast is done for it.
    target.viewCover = Utils.findRequiredView(source, R.id.view_cover, "field 'viewCover'");
    target.cbCheckAll = Utils.findRequiredViewAsType(source, R.id.cb_check_all, "field 'cbCheckAll'", CheckBox.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", Button.class);
    target.btnAddTips =Utils.findRequiredViewAsType(source, R.id.btn_add_tips, "field 'btnAddTips'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayFreightTransportOrderActivity target = this.target;
    // A second unbind finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call hits the check above.
    this.target = null;

    // Nulling each field drops the activity's references to its view tree; activity code that
    // reads these fields afterward gets null.
    target.ivCenter = null;
    target.tvCenter = null;
    target.ivLeft = null;
    target.tvLeft = null;
    target.ivRight = null;
    target.tvRight = null;
    target.tvLable2 = null;
    target.tvLable3 = null;
    target.tvPrice = null;
    target.tvLable1 = null;
    target.tvNotifacation = null;
    target.lvPayType = null;
    target.btnSubmit = null;
    target.btnMyDriver = null;
    target.rlRoot = null;
    target.tvLable4 = null;
    target.rcvDrivers = null;
    target.llMyDriversPanel = null;
    target.btnClose = null;
    target.viewCover = null;
    target.cbCheckAll = null;
    target.btnOk = null;
    target.btnAddTips=null;
  }
}

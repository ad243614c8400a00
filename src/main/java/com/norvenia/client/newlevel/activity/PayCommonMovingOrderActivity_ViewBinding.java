/*
 * Connects the activity's annotated view fields to views in its layout by id, and clears them
 * again. ButterKnife.bind in the activity's onCreate creates it, and the returned Unbinder is what
 * onDestroy calls unbind on. Construction fills all twenty fields; unbind sets the same twenty
 * back to null and drops its own target, so a second unbind fails.
 */
package com.norvenia.client.newlevel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvenia.client.R;
import com.norvenia.client.newlevel.component.ForScrollViewRecyclerView;
import com.norvenia.client.ui.view.ForScrollViewList;

public class PayCommonMovingOrderActivity_ViewBinding implements Unbinder {
  private PayCommonMovingOrderActivity target;

  @UiThread
  public PayCommonMovingOrderActivity_ViewBinding(PayCommonMovingOrderActivity target) {
    // Uses the decor view as the search root, so the activity must already have called
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayCommonMovingOrderActivity_ViewBinding(PayCommonMovingOrderActivity target,
      View source) {
    this.target = target;

    // Each lookup fails at bind time with an error naming the quoted field when the id is missing
    // or the view is not of the given class.
    target.centerImageView = Utils.findRequiredViewAsType(source, R.id.iv_center, "field 'centerImageView'", ImageView.class);
    target.centerTextView = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'centerTextView'", TextView.class);
    target.leftImageView = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'leftImageView'", ImageView.class);
    target.leftTextView = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'leftTextView'", TextView.class);
    target.rightImageView = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'rightImageView'", ImageView.class);
    target.rightTextView = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'rightTextView'", TextView.class);
    target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
    target.tvAddress1 = Utils.findRequiredViewAsType(source, R.id.tv_address1, "field 'tvAddress1'", TextView.class);
    target.tvFloor1 = Utils.findRequiredViewAsType(source, R.id.tv_floor1, "field 'tvFloor1'", TextView.class);
    target.tvAddress2 = Utils.findRequiredViewAsType(source, R.id.tv_address2, "field 'tvAddress2'", TextView.class);
    target.tvFloor2 = Utils.findRequiredViewAsType(source, R.id.tv_floor2, "field 'tvFloor2'", TextView.class);
    target.etNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'etNote'", EditText.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // This is the activity's btn_submit; the payment sheet has its own button with the same id,
    // which the activity finds in the sheet's content view.
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    target.lvChecklist = Utils.findRequiredViewAsType(source, R.id.lv_checklist, "field 'lvChecklist'", ForScrollViewList.class);
    target.rvOrderPriceDetails = Utils.findRequiredViewAsType(source, R.id.rv_order_price_details, "field 'rvOrderPriceDetails'", ForScrollViewRecyclerView.class);
    target.llNotifactionBar = Utils.findRequiredViewAsType(source, R.id.ll_notifaction_bar, "field 'llNotifactionBar'", LinearLayout.class);
    target.tvNotification1 = Utils.findRequiredViewAsType(source, R.id.tv_notification1, "field 'tvNotification1'", TextView.class);
    target.tvNotification2 = Utils.findRequiredViewAsType(source, R.id.tv_notification2, "field 'tvNotification2'", TextView.class);
    target.tvPreferential = Utils.findRequiredViewAsType(source, R.id.tv_preferential, "field 'tvPreferential'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayCommonMovingOrderActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views after onDestroy.
    target.centerImageView = null;
    target.centerTextView = null;
    target.leftImageView = null;
    target.leftTextView = null;
    target.rightImageView = null;
    target.rightTextView = null;
    target.tvCarType = null;
    target.tvAddress1 = null;
    target.tvFloor1 = null;
    target.tvAddress2 = null;
    target.tvFloor2 = null;
    target.etNote = null;
    target.tvPrice = null;
    target.btnSubmit = null;
    target.lvChecklist = null;
    target.rvOrderPriceDetails = null;
    target.llNotifactionBar = null;
    target.tvNotification1 = null;
    target.tvNotification2 = null;
    target.tvPreferential = null;
  }
}

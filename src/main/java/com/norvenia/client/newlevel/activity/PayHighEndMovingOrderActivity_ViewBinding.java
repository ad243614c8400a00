/*
 * Binds and unbinds the view fields of PayHighEndMovingOrderActivity in ButterKnife's generated
 * format. ButterKnife.bind in the activity's onCreate creates it, and onDestroy calls unbind. The
 * constructor resolves seventeen ids under a root view and stores each in the matching activity
 * field, and unbind nulls the same seventeen fields. Field names and types here must match the
 * activity's @BindView declarations, since they are assigned directly.
 */
package com.norvenia.client.newlevel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvenia.client.R;
import com.norvenia.client.ui.view.ForScrollViewList;

public class PayHighEndMovingOrderActivity_ViewBinding implements Unbinder {
  private PayHighEndMovingOrderActivity target;

  @UiThread
  public PayHighEndMovingOrderActivity_ViewBinding(PayHighEndMovingOrderActivity target) {
    // Searches from the decor view, so the activity must have called setContentView before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayHighEndMovingOrderActivity_ViewBinding(PayHighEndMovingOrderActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong class, naming the field in
    // the message.
    target.centerImageView = Utils.findRequiredViewAsType(source, R.id.iv_center, "field 'centerImageView'", ImageView.class);
    target.centerTextView = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'centerTextView'", TextView.class);
    target.leftImageView = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'leftImageView'", ImageView.class);
    target.leftTextView = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'leftTextView'", TextView.class);
    target.rightImageView = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'rightImageView'", ImageView.class);
    target.rightTextView = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'rightTextView'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvAddress1 = Utils.findRequiredViewAsType(source, R.id.tv_address1, "field 'tvAddress1'", TextView.class);
    target.tvAddress2 = Utils.findRequiredViewAsType(source, R.id.tv_address2, "field 'tvAddress2'", TextView.class);
    target.etNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'etNote'", EditText.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvNotifacation = Utils.findRequiredViewAsType(source, R.id.tv_notifacation, "field 'tvNotifacation'", TextView.class);
    // lvPayType is checked against ForScrollViewList, the custom list class the activity declares,
    // so a plain ListView under this id would fail the lookup.
    target.lvPayType = Utils.findRequiredViewAsType(source, R.id.lv_payType, "field 'lvPayType'", ForScrollViewList.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    target.tvNotifacation2 = Utils.findRequiredViewAsType(source, R.id.tv_notifacation2, "field 'tvNotifacation2'", TextView.class);
    target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'tvPrice2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayHighEndMovingOrderActivity target = this.target;
    // A repeated unbind throws here; the activity's onDestroy calls it once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is set to null so that the activity no longer references its views after it is
    // destroyed.
    target.centerImageView = null;
    target.centerTextView = null;
    target.leftImageView = null;
    target.leftTextView = null;
    target.rightImageView = null;
    target.rightTextView = null;
    target.tvTime = null;
    target.tvArea = null;
    target.tvAddress1 = null;
    target.tvAddress2 = null;
    target.etNote = null;
    target.tvPrice = null;
    target.tvNotifacation = null;
    target.lvPayType = null;
    target.btnSubmit = null;
    target.tvNotifacation2 = null;
    target.tvPrice2 = null;
  }
}

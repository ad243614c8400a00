/*
 * Binds each view field of a WaitServiceDriverItem to the child view with the matching id under a
 * source view, and sets them all back to null on unbind. The one-argument constructor uses the
 * item itself as the source, which is the path ButterKnife.bind takes from the item's initView.
 * Every lookup is required: Utils.findRequiredViewAsType throws when an id is missing or its view
 * has another type, and it uses the quoted field description in the message. unbind works once per
 * instance; after that the item drops its Unbinder and binds a new one on reattach.
 */
package com.norvenia.client.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvenia.client.R;

public class WaitServiceDriverItem_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks this binding as used up.
   */
  private WaitServiceDriverItem target;

  @UiThread
  public WaitServiceDriverItem_ViewBinding(WaitServiceDriverItem target) {
    // Searches inside the item itself, so the layout must already be inflated into it before this
    // runs, as initView does.
    this(target, target);
  }

  @UiThread
  public WaitServiceDriverItem_ViewBinding(WaitServiceDriverItem target, View source) {
    this.target = target;

    // These lines assign the item's fields directly, so those fields must stay non-private in
    // WaitServiceDriverItem for this class to compile.
    target.mWaitServiceDriverImg = Utils.findRequiredViewAsType(source, R.id.evaluation_driver_img, "field 'mWaitServiceDriverImg'", ImageView.class);
    target.mWaitServiceDriverName = Utils.findRequiredViewAsType(source, R.id.wait_service_driver_name, "field 'mWaitServiceDriverName'", TextView.class);
    target.mWaitServiceDriverCollectionIcon = Utils.findRequiredViewAsType(source, R.id.wait_service_driver_collect_icon, "field 'mWaitServiceDriverCollectionIcon'", ImageView.class);
    target.mWaitServiceDriverCarType = Utils.findRequiredViewAsType(source, R.id.wait_service_driver_car_type, "field 'mWaitServiceDriverCarType'", TextView.class);
    target.mWaitServiceDriverHeartOne = Utils.findRequiredViewAsType(source, R.id.wait_service_driver_heart_1, "field 'mWaitServiceDriverHeartOne'", ImageView.class);
    target.mWaitServiceDriverHeartTwo = Utils.findRequiredViewAsType(source, R.id.wait_service_driver_heart_2, "field 'mWaitServiceDriverHeartTwo'", ImageView.class);
    target.mWaitServiceDriverHeartThree = Utils.findRequiredViewAsType(source, R.id.wait_service_driver_heart_3, "field 'mWaitServiceDriverHeartThree'", ImageView.class);
    target.mWaitServiceDriverHeartFour = Utils.findRequiredViewAsType(source, R.id.wait_service_driver_heart_4, "field 'mWaitServiceDriverHeartFour'", ImageView.class);
    target.mWaitServiceDriverHeartFive = Utils.findRequiredViewAsType(source, R.id.wait_service_driver_heart_5, "field 'mWaitServiceDriverHeartFive'", ImageView.class);
    target.mWaitServiceAlreadyServiceTimes = Utils.findRequiredViewAsType(source, R.id.wait_service_already_service_times, "field 'mWaitServiceAlreadyServiceTimes'", TextView.class);
    target.mWaitServiceDistanceToClient = Utils.findRequiredViewAsType(source, R.id.wait_service_distance_to_client, "field 'mWaitServiceDistanceToClient'", TextView.class);
    target.mWaitServicePredictArriveTime = Utils.findRequiredViewAsType(source, R.id.wait_service_predict_arrive_time, "field 'mWaitServicePredictArriveTime'", TextView.class);
    target.mWaitServiceItemLine = Utils.findRequiredViewAsType(source, R.id.wait_service_driver_item_line, "field 'mWaitServiceItemLine'", ImageView.class);
    target.mWaitServiceRelativeLayout = Utils.findRequiredViewAsType(source, R.id.wait_service_dirver_item_distance_and_time_relativelayout, "field 'mWaitServiceRelativeLayout'", RelativeLayout.class);
    target.mWaitServiceDriverHeartRelativeLayout = Utils.findRequiredViewAsType(source, R.id.wait_service_driver_heart, "field 'mWaitServiceDriverHeartRelativeLayout'", LinearLayout.class);
    target.mWaitServiceNoHeart = Utils.findRequiredViewAsType(source, R.id.wait_service_no_heart, "field 'mWaitServiceNoHeart'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitServiceDriverItem target = this.target;
    // A second call fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines every bound field in the item is null, and any updata method on it would
    // throw NullPointerException until a new binding is made.
    target.mWaitServiceDriverImg = null;
    target.mWaitServiceDriverName = null;
    target.mWaitServiceDriverCollectionIcon = null;
    target.mWaitServiceDriverCarType = null;
    target.mWaitServiceDriverHeartOne = null;
    target.mWaitServiceDriverHeartTwo = null;
    target.mWaitServiceDriverHeartThree = null;
    target.mWaitServiceDriverHeartFour = null;
    target.mWaitServiceDriverHeartFive = null;
    target.mWaitServiceAlreadyServiceTimes = null;
    target.mWaitServiceDistanceToClient = null;
    target.mWaitServicePredictArriveTime = null;
    target.mWaitServiceItemLine = null;
    target.mWaitServiceRelativeLayout = null;
    target.mWaitServiceDriverHeartRelativeLayout = null;
    target.mWaitServiceNoHeart = null;
  }
}

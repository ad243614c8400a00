/*
 * Connects a CommonMovingFragment to the views of its inflated layout using ButterKnife. The
 * constructor looks up each view by resource id inside the given root view, checks its class and
 * stores it in a field of the fragment. unbind later sets every one of those fields back to null.
 * Because the fragment's fields are written directly from here, they cannot be private. The binder
 * keeps only the fragment reference, which also records whether unbind has already run, so the
 * constructor comes first and unbind may run at most once.
 */
package com.norvenia.client.newlevel.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvenia.client.R;
import com.norvenia.client.newlevel.component.MyLinearLayout;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class CommonMovingFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields this binder fills; unbind sets it to null, and that null is what makes a
   * second unbind call fail.
   */
  private CommonMovingFragment target;

  /**
   * Must run on the UI thread, with source as the root of the fragment's layout. Each lookup
   * throws IllegalStateException naming the field if the id is absent under source or the view has
   * another class. A layout change that drops or retypes one of these ids therefore fails here, at
   * bind time, rather than later on first use.
   */
  @UiThread
  public CommonMovingFragment_ViewBinding(CommonMovingFragment target, View source) {
    // Stored before the lookups; if any lookup throws, the constructor does not complete and the
    // caller gets no binder to unbind.
    this.target = target;

    target.smartTabLayout = Utils.findRequiredViewAsType(source, R.id.smart_tab_layout, "field 'smartTabLayout'", SmartTabLayout.class);
    target.carsViewPager = Utils.findRequiredViewAsType(source, R.id.vp_cars, "field 'carsViewPager'", ViewPager.class);
    target.iconDot1ImageView = Utils.findRequiredViewAsType(source, R.id.iv_icon_dot1, "field 'iconDot1ImageView'", ImageView.class);
    target.floor1TextView = Utils.findRequiredViewAsType(source, R.id.tv_floor1, "field 'floor1TextView'", TextView.class);
    target.iconDot2ImageView = Utils.findRequiredViewAsType(source, R.id.iv_icon_dot2, "field 'iconDot2ImageView'", ImageView.class);
    target.floor2TextView = Utils.findRequiredViewAsType(source, R.id.tv_floor2, "field 'floor2TextView'", TextView.class);
    target.submitButton = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'submitButton'", Button.class);
    target.timeRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_time, "field 'timeRelativeLayout'", RelativeLayout.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'timeTextView'", TextView.class);
    target.address1TextView = Utils.findRequiredViewAsType(source, R.id.tv_address1, "field 'address1TextView'", TextView.class);
    target.address2TextView = Utils.findRequiredViewAsType(source, R.id.tv_address2, "field 'address2TextView'", TextView.class);
    target.titleAdvImageView = Utils.findRequiredViewAsType(source, R.id.iv_title_adv, "field 'titleAdvImageView'", ImageView.class);
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'priceTextView'", TextView.class);
    target.couponDivideLineTextView = Utils.findRequiredViewAsType(source, R.id.tv_coupon_divide_line, "field 'couponDivideLineTextView'", TextView.class);
    target.couponTextView = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'couponTextView'", TextView.class);
    target.tvTariffDescription = Utils.findRequiredViewAsType(source, R.id.tv_tariff_description, "field 'tvTariffDescription'", TextView.class);
    // The type check is against the app's own MyLinearLayout, so the layout must declare that
    // custom view at this id; a plain LinearLayout there fails the binding.
    target.inputAreaMyLinearLayout = Utils.findRequiredViewAsType(source, R.id.myll_input_area, "field 'inputAreaMyLinearLayout'", MyLinearLayout.class);
    target.priceBarLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_price_bar, "field 'priceBarLinearLayout'", LinearLayout.class);
    target.tvPriceWaiting = Utils.findRequiredViewAsType(source, R.id.tv_price_waiting, "field 'tvPriceWaiting'", TextView.class);
    target.llPriceInnerBar = Utils.findRequiredViewAsType(source, R.id.ll_price_inner_bar, "field 'llPriceInnerBar'", LinearLayout.class);
    target.ivIconTime = Utils.findRequiredViewAsType(source, R.id.iv_icon_time, "field 'ivIconTime'", ImageView.class);
    target.tvPopMessageContent = Utils.findRequiredViewAsType(source, R.id.tv_pop_message_content, "field 'tvPopMessageContent'", TextView.class);
    target.llClosePopMessage = Utils.findRequiredViewAsType(source, R.id.ll_close_pop_message, "field 'llClosePopMessage'", LinearLayout.class);
    target.rlMessagePop2 = Utils.findRequiredViewAsType(source, R.id.rl_message_pop2, "field 'rlMessagePop2'", RelativeLayout.class);
    // These separator lines are bound as TextView, so the layout has to use TextView elements for
    // them.
    target.tvVerticalSeparatorLines1 = Utils.findRequiredViewAsType(source, R.id.tv_vertical_separator_lines1, "field 'tvVerticalSeparatorLines1'", TextView.class);
    target.tvVerticalSeparatorLines2 = Utils.findRequiredViewAsType(source, R.id.tv_vertical_separator_lines2, "field 'tvVerticalSeparatorLines2'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.ivMessageIcon = Utils.findRequiredViewAsType(source, R.id.iv_message_icon, "field 'ivMessageIcon'", ImageView.class);
    target.tvMessage1 = Utils.findRequiredViewAsType(source, R.id.tv_message1, "field 'tvMessage1'", TextView.class);
    target.iiCloseMessage = Utils.findRequiredViewAsType(source, R.id.ii_close_message, "field 'iiCloseMessage'", LinearLayout.class);
    // Bound as the support-library CardView class, which the layout element must match.
    target.cvMessageBar = Utils.findRequiredViewAsType(source, R.id.cv_message_bar, "field 'cvMessageBar'", CardView.class);
    target.rlCars = Utils.findRequiredViewAsType(source, R.id.rl_cars, "field 'rlCars'", RelativeLayout.class);
    target.tvPremiumInstructions = Utils.findRequiredViewAsType(source, R.id.tv_premium_instructions, "field 'tvPremiumInstructions'", TextView.class);
    target.ivLeftPage = Utils.findRequiredViewAsType(source, R.id.iv_left_page, "field 'ivLeftPage'", ImageView.class);
    target.ivRightPage = Utils.findRequiredViewAsType(source, R.id.iv_right_page, "field 'ivRightPage'", ImageView.class);
  }

  /**
   * Releases the view references once the fragment's view is gone; overrides must call this
   * implementation, as CallSuper requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared first while the fragment stays reachable for
    // the nulling below.
    CommonMovingFragment target = this.target;
    // A second call finds null here and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here each bound field of the fragment becomes null. Fragment code that touches them
    // after unbind gets a NullPointerException, while the old view tree can be garbage collected
    // even though the fragment instance lives on.
    target.smartTabLayout = null;
    target.carsViewPager = null;
    target.iconDot1ImageView = null;
    target.floor1TextView = null;
    target.iconDot2ImageView = null;
    target.floor2TextView = null;
    target.submitButton = null;
    target.timeRelativeLayout = null;
    target.timeTextView = null;
    target.address1TextView = null;
    target.address2TextView = null;
    target.titleAdvImageView = null;
    target.priceTextView = null;
    target.couponDivideLineTextView = null;
    target.couponTextView = null;
    target.tvTariffDescription = null;
    target.inputAreaMyLinearLayout = null;
    target.priceBarLinearLayout = null;
    target.tvPriceWaiting = null;
    target.llPriceInnerBar = null;
    target.ivIconTime = null;
    target.tvPopMessageContent = null;
    target.llClosePopMessage = null;
    target.rlMessagePop2 = null;
    target.tvVerticalSeparatorLines1 = null;
    target.tvVerticalSeparatorLines2 = null;
    target.llTop = null;
    target.ivMessageIcon = null;
    target.tvMessage1 = null;
    target.iiCloseMessage = null;
    target.cvMessageBar = null;
    target.rlCars = null;
    target.tvPremiumInstructions = null;
    target.ivLeftPage = null;
    target.ivRightPage = null;
  }
}

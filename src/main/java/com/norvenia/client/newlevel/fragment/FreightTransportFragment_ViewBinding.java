/*
 * Binds a FreightTransportFragment to the views of its layout using ButterKnife. The constructor
 * finds each view by resource id inside the root view, checks its class and writes it into a
 * fragment field, and unbind sets each of those fields back to null. Many ids match those bound
 * for CommonMovingFragment, such as the tab layout, car pager, price bar and message pop-up,
 * sometimes under different field names, so each layout must carry those ids. The binder holds
 * only the fragment reference, which also records whether unbind has run: construct once, then
 * unbind at most once.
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

public class FreightTransportFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being filled; unbind clears it, and null means the bindings are already gone.
   */
  private FreightTransportFragment target;

  /**
   * Must run on the UI thread, with source as the root of the fragment's inflated layout. Any id
   * missing under source, or bound to a view of another class, makes the lookup throw
   * IllegalStateException with the quoted field name. Layout edits that drop or retype one of
   * these ids therefore show up as a failure here.
   */
  @UiThread
  public FreightTransportFragment_ViewBinding(FreightTransportFragment target, View source) {
    // Set before the lookups; if any lookup throws, the constructor aborts and there is no binder
    // left to unbind.
    this.target = target;

    target.smartTabLayout = Utils.findRequiredViewAsType(source, R.id.smart_tab_layout, "field 'smartTabLayout'", SmartTabLayout.class);
    target.vpCars = Utils.findRequiredViewAsType(source, R.id.vp_cars, "field 'vpCars'", ViewPager.class);
    target.ivIconDot1 = Utils.findRequiredViewAsType(source, R.id.iv_icon_dot1, "field 'ivIconDot1'", ImageView.class);
    target.tvAddress1 = Utils.findRequiredViewAsType(source, R.id.tv_address1, "field 'tvAddress1'", TextView.class);
    target.llReceivingAddresses = Utils.findRequiredViewAsType(source, R.id.ll_receiving_addresses, "field 'llReceivingAddresses'", LinearLayout.class);
    target.ivIconTime = Utils.findRequiredViewAsType(source, R.id.iv_icon_time, "field 'ivIconTime'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rlTime = Utils.findRequiredViewAsType(source, R.id.rl_time, "field 'rlTime'", RelativeLayout.class);
    // The check is against the app's MyLinearLayout class, so the layout must declare that custom
    // view at this id.
    target.myllInputArea = Utils.findRequiredViewAsType(source, R.id.myll_input_area, "field 'myllInputArea'", MyLinearLayout.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.tvPriceWaiting = Utils.findRequiredViewAsType(source, R.id.tv_price_waiting, "field 'tvPriceWaiting'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.llPriceInnerBar = Utils.findRequiredViewAsType(source, R.id.ll_price_inner_bar, "field 'llPriceInnerBar'", LinearLayout.class);
    target.tvTariffDescription = Utils.findRequiredViewAsType(source, R.id.tv_tariff_description, "field 'tvTariffDescription'", TextView.class);
    target.llPriceBar = Utils.findRequiredViewAsType(source, R.id.ll_price_bar, "field 'llPriceBar'", LinearLayout.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    target.ivRightArrow1 = Utils.findRequiredViewAsType(source, R.id.iv_right_arrow1, "field 'ivRightArrow1'", ImageView.class);
    // The value-added service rows are numbered one to four, each with its title, subtitle and
    // container bound separately. A fifth row added to the layout stays unbound until matching
    // fields and lookups exist in both the fragment and this binder.
    target.tvItemTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_item_title1, "field 'tvItemTitle1'", TextView.class);
    target.tvItemSubTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_item_sub_title1, "field 'tvItemSubTitle1'", TextView.class);
    target.llValueAddedServiceItem1 = Utils.findRequiredViewAsType(source, R.id.ll_value_added_service_item1, "field 'llValueAddedServiceItem1'", LinearLayout.class);
    target.tvItemTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_item_title2, "field 'tvItemTitle2'", TextView.class);
    target.tvItemSubTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_item_sub_title2, "field 'tvItemSubTitle2'", TextView.class);
    target.llValueAddedServiceItem2 = Utils.findRequiredViewAsType(source, R.id.ll_value_added_service_item2, "field 'llValueAddedServiceItem2'", LinearLayout.class);
    target.tvItemTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_item_title3, "field 'tvItemTitle3'", TextView.class);
    target.tvItemSubTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_item_sub_title3, "field 'tvItemSubTitle3'", TextView.class);
    target.llValueAddedServiceItem3 = Utils.findRequiredViewAsType(source, R.id.ll_value_added_service_item3, "field 'llValueAddedServiceItem3'", LinearLayout.class);
    target.tvItemTitle4 = Utils.findRequiredViewAsType(source, R.id.tv_item_title4, "field 'tvItemTitle4'", TextView.class);
    target.tvItemSubTitle4 = Utils.findRequiredViewAsType(source, R.id.tv_item_sub_title4, "field 'tvItemSubTitle4'", TextView.class);
    target.llValueAddedServiceItem4 = Utils.findRequiredViewAsType(source, R.id.ll_value_added_service_item4, "field 'llValueAddedServiceItem4'", LinearLayout.class);
    target.ivIconRemark = Utils.findRequiredViewAsType(source, R.id.iv_icon_remark, "field 'ivIconRemark'", ImageView.class);
    target.tvLabel2 = Utils.findRequiredViewAsType(source, R.id.tv_label2, "field 'tvLabel2'", TextView.class);
    target.ivRightArrow3 = Utils.findRequiredViewAsType(source, R.id.iv_right_arrow3, "field 'ivRightArrow3'", ImageView.class);
    target.rlRemark = Utils.findRequiredViewAsType(source, R.id.rl_remark, "field 'rlRemark'", RelativeLayout.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.iiCloseMessage = Utils.findRequiredViewAsType(source, R.id.ii_close_message, "field 'iiCloseMessage'", LinearLayout.class);
    target.rlMessageBar = Utils.findRequiredViewAsType(source, R.id.rl_message_bar, "field 'rlMessageBar'", RelativeLayout.class);
    target.llClosePopMessage = Utils.findRequiredViewAsType(source, R.id.ll_close_pop_message, "field 'llClosePopMessage'", LinearLayout.class);
    target.rlMessagePop2 = Utils.findRequiredViewAsType(source, R.id.rl_message_pop2, "field 'rlMessagePop2'", RelativeLayout.class);
    target.tvPopMessageContent = Utils.findRequiredViewAsType(source, R.id.tv_pop_message_content, "field 'tvPopMessageContent'", TextView.class);
    target.ivMessageIcon = Utils.findRequiredViewAsType(source, R.id.iv_message_icon, "field 'ivMessageIcon'", ImageView.class);
    target.tvMessage1 = Utils.findRequiredViewAsType(source, R.id.tv_message1, "field 'tvMessage1'", TextView.class);
    // CardView here is the support-library class, so the layout element must be that class.
    target.cvCar = Utils.findRequiredViewAsType(source, R.id.cv_car, "field 'cvCar'", CardView.class);
    // Looked up without a type check and stored as a plain View, so any view class at this id is
    // accepted; it still throws if the id is missing.
    target.viewLine2 = Utils.findRequiredView(source, R.id.view_line2, "field 'viewLine2'");
    target.ivLeftPage = Utils.findRequiredViewAsType(source, R.id.iv_left_page, "field 'ivLeftPage'", ImageView.class);
    target.ivRightPage = Utils.findRequiredViewAsType(source, R.id.iv_right_page, "field 'ivRightPage'", ImageView.class);
  }

  /**
   * Releases the view references after the fragment's view is destroyed; subclasses overriding it
   * must call this one, as CallSuper requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the field be cleared first while the fragment's fields stay reachable.
    FreightTransportFragment target = this.target;
    // Calling unbind twice reaches this with null and throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here each bound field of the fragment becomes null. Fragment code running after unbind
    // that touches them hits a NullPointerException, while the old view tree can be garbage
    // collected even if the fragment instance is kept.
    target.smartTabLayout = null;
    target.vpCars = null;
    target.ivIconDot1 = null;
    target.tvAddress1 = null;
    target.llReceivingAddresses = null;
    target.ivIconTime = null;
    target.tvTime = null;
    target.rlTime = null;
    target.myllInputArea = null;
    target.llTop = null;
    target.tvPriceWaiting = null;
    target.tvPrice = null;
    target.tvCoupon = null;
    target.llPriceInnerBar = null;
    target.tvTariffDescription = null;
    target.llPriceBar = null;
    target.btnSubmit = null;
    // Every field bound in the constructor needs a matching line here; one left out would keep its
    // view alive after unbind.
    target.ivRightArrow1 = null;
    target.tvItemTitle1 = null;
    target.tvItemSubTitle1 = null;
    target.llValueAddedServiceItem1 = null;
    target.tvItemTitle2 = null;
    target.tvItemSubTitle2 = null;
    target.llValueAddedServiceItem2 = null;
    target.tvItemTitle3 = null;
    target.tvItemSubTitle3 = null;
    target.llValueAddedServiceItem3 = null;
    target.tvItemTitle4 = null;
    target.tvItemSubTitle4 = null;
    target.llValueAddedServiceItem4 = null;
    target.ivIconRemark = null;
    target.tvLabel2 = null;
    target.ivRightArrow3 = null;
    target.rlRemark = null;
    target.tvDistance = null;
    target.iiCloseMessage = null;
    target.rlMessageBar = null;
    target.llClosePopMessage = null;
    target.rlMessagePop2 = null;
    target.tvPopMessageContent = null;
    target.ivMessageIcon = null;
    target.tvMessage1 = null;
    target.cvCar = null;
    target.viewLine2 = null;
    target.ivLeftPage = null;
    target.ivRightPage = null;
  }
}

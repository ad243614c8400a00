/*
 * Copies each view that a HighEndMovingFragment uses from its inflated layout into the fragment's
 * fields, and clears them all again on unbind. The constructor looks each view up by resource ID
 * under the given root and casts it to the field's type. Unbind then drops the fragment and nulls
 * the same set of fields. The binding holds the fragment only between those two calls, so unbind
 * works once per instance.
 */
package com.norvenia.client.newlevel.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

/**
 * Serves as the Unbinder the fragment keeps, so it can let go of its view references when its view
 * hierarchy is torn down.
 */
public class HighEndMovingFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields were filled. It also marks whether the binding is live: unbind sets it
     * to null and refuses to run when it already is.
     */
    private HighEndMovingFragment target;

    @UiThread
    public HighEndMovingFragment_ViewBinding(HighEndMovingFragment target, View source) {
        this.target = target;

        target.submitButton = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'submitButton'", Button.class);
        target.timeRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_time, "field 'timeRelativeLayout'", RelativeLayout.class);
        target.timeTextView = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'timeTextView'", TextView.class);
        target.address1TextView = Utils.findRequiredViewAsType(source, R.id.tv_address1, "field 'address1TextView'", TextView.class);
        target.address2TextView = Utils.findRequiredViewAsType(source, R.id.tv_address2, "field 'address2TextView'", TextView.class);
        target.titleAdvImageView = Utils.findRequiredViewAsType(source, R.id.iv_title_adv, "field 'titleAdvImageView'", ImageView.class);
        target.priceTextView = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'priceTextView'", TextView.class);
        target.couponDivideLineTextView = Utils.findRequiredViewAsType(source, R.id.tv_coupon_divide_line, "field 'couponDivideLineTextView'", TextView.class);
        target.couponTextView = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'couponTextView'", TextView.class);
        target.tariffDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.tv_tariff_description, "field 'tariffDescriptionTextView'", TextView.class);
        // The input area is looked up as the project's own MyLinearLayout, so the layout must use
        // that class at this ID and not a plain LinearLayout.
        target.inputAreaMyLinearLayout = Utils.findRequiredViewAsType(source, R.id.myll_input_area, "field 'inputAreaMyLinearLayout'", MyLinearLayout.class);
        target.priceBarLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_price_bar, "field 'priceBarLinearLayout'", LinearLayout.class);
        target.areaTextView = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'areaTextView'", TextView.class);
        target.areaRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_area, "field 'areaRelativeLayout'", RelativeLayout.class);
        target.address1RelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_address1, "field 'address1RelativeLayout'", RelativeLayout.class);
        target.address2RelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_address2, "field 'address2RelativeLayout'", RelativeLayout.class);
        target.tvPriceWaiting = Utils.findRequiredViewAsType(source, R.id.tv_price_waiting, "field 'tvPriceWaiting'", TextView.class);
        target.llPriceInnerBar = Utils.findRequiredViewAsType(source, R.id.ll_price_inner_bar, "field 'llPriceInnerBar'", LinearLayout.class);
        target.ivMessageIcon = Utils.findRequiredViewAsType(source, R.id.iv_message_icon, "field 'ivMessageIcon'", ImageView.class);
        target.tvMessage1 = Utils.findRequiredViewAsType(source, R.id.tv_message1, "field 'tvMessage1'", TextView.class);
        // The close control is bound as a LinearLayout, so the cast succeeds only while the layout
        // declares a LinearLayout at this ID.
        target.iiCloseMessage = Utils.findRequiredViewAsType(source, R.id.ii_close_message, "field 'iiCloseMessage'", LinearLayout.class);
        target.cvMessageBar = Utils.findRequiredViewAsType(source, R.id.cv_message_bar, "field 'cvMessageBar'", CardView.class);
        target.ivIconTime = Utils.findRequiredViewAsType(source, R.id.iv_icon_time, "field 'ivIconTime'", ImageView.class);
        target.ivIconArea = Utils.findRequiredViewAsType(source, R.id.iv_icon_area, "field 'ivIconArea'", ImageView.class);
        target.ivIconDot1 = Utils.findRequiredViewAsType(source, R.id.iv_icon_dot1, "field 'ivIconDot1'", ImageView.class);
        target.ivIconDot2 = Utils.findRequiredViewAsType(source, R.id.iv_icon_dot2, "field 'ivIconDot2'", ImageView.class);
        target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads the fragment into a local before the field is cleared, so the nulling below can
        // still reach it.
        HighEndMovingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first means a second unbind call fails the check above and
        // throws, instead of running again.
        this.target = null;

        // Nulling the fields stops the fragment from holding views of a layout that is gone. Any
        // fragment code that runs after this point finds null in these fields.
        target.submitButton = null;
        target.timeRelativeLayout = null;
        target.timeTextView = null;
        target.address1TextView = null;
        target.address2TextView = null;
        target.titleAdvImageView = null;
        target.priceTextView = null;
        target.couponDivideLineTextView = null;
        target.couponTextView = null;
        target.tariffDescriptionTextView = null;
        target.inputAreaMyLinearLayout = null;
        target.priceBarLinearLayout = null;
        target.areaTextView = null;
        target.areaRelativeLayout = null;
        target.address1RelativeLayout = null;
        target.address2RelativeLayout = null;
        target.tvPriceWaiting = null;
        target.llPriceInnerBar = null;
        target.ivMessageIcon = null;
        target.tvMessage1 = null;
        target.iiCloseMessage = null;
        target.cvMessageBar = null;
        target.ivIconTime = null;
        target.ivIconArea = null;
        target.ivIconDot1 = null;
        target.ivIconDot2 = null;
        target.llTop = null;
    }
}

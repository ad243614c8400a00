/*
 * Connects OfficeRelocationFragment's annotated view fields to the views of an inflated layout and
 * later clears them. The constructor looks up each id in the source view and assigns the view to
 * the matching field on the target. unbind nulls the same 20 fields and drops the target
 * reference. The fragment creates this through ButterKnife.bind in onCreateView and calls unbind
 * in onDestroyView.
 */
package com.norvenia.client.newlevel.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvenia.client.R;
import com.norvenia.client.newlevel.component.MyLinearLayout;

public class OfficeRelocationFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as cleared.
     */
    private OfficeRelocationFragment target;

    @UiThread
    public OfficeRelocationFragment_ViewBinding(OfficeRelocationFragment target, View source) {
        this.target = target;

        // Each lookup is required: a missing id, or a view of another type, throws with the quoted
        // field name in the message. So the layout must contain all 20 ids with these view types.
        target.submitButton = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'submitButton'", Button.class);
        target.timeRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_time, "field 'timeRelativeLayout'", RelativeLayout.class);
        target.timeTextView = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'timeTextView'", TextView.class);
        target.address1TextView = Utils.findRequiredViewAsType(source, R.id.tv_address1, "field 'address1TextView'", TextView.class);
        target.address2TextView = Utils.findRequiredViewAsType(source, R.id.tv_address2, "field 'address2TextView'", TextView.class);
        target.titleAdvImageView = Utils.findRequiredViewAsType(source, R.id.iv_title_adv, "field 'titleAdvImageView'", ImageView.class);
        target.inputAreaMyLinearLayout = Utils.findRequiredViewAsType(source, R.id.myll_input_area, "field 'inputAreaMyLinearLayout'", MyLinearLayout.class);
        target.phoneEditText = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'phoneEditText'", EditText.class);
        target.address1RelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_address1, "field 'address1RelativeLayout'", RelativeLayout.class);
        target.address2RelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_address2, "field 'address2RelativeLayout'", RelativeLayout.class);
        target.ivMessageIcon = Utils.findRequiredViewAsType(source, R.id.iv_message_icon, "field 'ivMessageIcon'", ImageView.class);
        target.tvMessage1 = Utils.findRequiredViewAsType(source, R.id.tv_message1, "field 'tvMessage1'", TextView.class);
        target.iiCloseMessage = Utils.findRequiredViewAsType(source, R.id.ii_close_message, "field 'iiCloseMessage'", LinearLayout.class);
        target.cvMessageBar = Utils.findRequiredViewAsType(source, R.id.cv_message_bar, "field 'cvMessageBar'", CardView.class);
        target.ivIconTime = Utils.findRequiredViewAsType(source, R.id.iv_icon_time, "field 'ivIconTime'", ImageView.class);
        target.ivIconArea = Utils.findRequiredViewAsType(source, R.id.iv_icon_area, "field 'ivIconArea'", ImageView.class);
        target.rlArea = Utils.findRequiredViewAsType(source, R.id.rl_area, "field 'rlArea'", RelativeLayout.class);
        target.ivIconDot1 = Utils.findRequiredViewAsType(source, R.id.iv_icon_dot1, "field 'ivIconDot1'", ImageView.class);
        target.ivIconDot2 = Utils.findRequiredViewAsType(source, R.id.iv_icon_dot2, "field 'ivIconDot2'", ImageView.class);
        target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    }

    /**
     * Can succeed only once; a second call throws IllegalStateException because target has already
     * been set to null.
     */
    @Override
    @CallSuper
    public void unbind() {
        OfficeRelocationFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before nulling the fields means any repeat call fails at the check
        // above.
        this.target = null;

        // After this the fragment's view fields are null, so code that runs after onDestroyView,
        // such as the banner image callback, has to check them.
        target.submitButton = null;
        target.timeRelativeLayout = null;
        target.timeTextView = null;
        target.address1TextView = null;
        target.address2TextView = null;
        target.titleAdvImageView = null;
        target.inputAreaMyLinearLayout = null;
        target.phoneEditText = null;
        target.address1RelativeLayout = null;
        target.address2RelativeLayout = null;
        target.ivMessageIcon = null;
        target.tvMessage1 = null;
        target.iiCloseMessage = null;
        target.cvMessageBar = null;
        target.ivIconTime = null;
        target.ivIconArea = null;
        target.rlArea = null;
        target.ivIconDot1 = null;
        target.ivIconDot2 = null;
        target.llTop = null;
    }
}

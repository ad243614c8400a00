/*
 * Looks up each widget of an InternationalMovingFragment's inflated layout by resource id, stores
 * it into the matching field of that fragment, and on unbind clears every one of those fields
 * again. The constructor runs on the UI thread with a view that must contain all twenty-one ids,
 * and it must finish before the fragment reads any of these fields. The view references live on
 * the fragment itself. This class keeps only the target reference, which also records whether the
 * binding is still live, so unbind works exactly once.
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

public class InternationalMovingFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind, which nulls it so a later call can be
     * detected.
     */
    private InternationalMovingFragment target;

    @UiThread
    public InternationalMovingFragment_ViewBinding(InternationalMovingFragment target, View source) {
        this.target = target;

        // Every lookup here is required: ButterKnife's findRequiredViewAsType throws
        // IllegalStateException when the id is absent from source or the view is not of the given
        // class, and the quoted description names the field in that message. A layout edit that
        // drops or retypes any of these ids therefore fails at bind time instead of as a later
        // NullPointerException.
        target.ivTitleAdv = Utils.findRequiredViewAsType(source, R.id.iv_title_adv, "field 'ivTitleAdv'", ImageView.class);
        target.ivMessageIcon = Utils.findRequiredViewAsType(source, R.id.iv_message_icon, "field 'ivMessageIcon'", ImageView.class);
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
        target.iiCloseMessage = Utils.findRequiredViewAsType(source, R.id.ii_close_message, "field 'iiCloseMessage'", LinearLayout.class);
        target.cvMessageBar = Utils.findRequiredViewAsType(source, R.id.cv_message_bar, "field 'cvMessageBar'", CardView.class);
        target.ivIconTime = Utils.findRequiredViewAsType(source, R.id.iv_icon_time, "field 'ivIconTime'", ImageView.class);
        target.tvTimeLable = Utils.findRequiredViewAsType(source, R.id.tv_time_lable, "field 'tvTimeLable'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvTimeEnLable = Utils.findRequiredViewAsType(source, R.id.tv_time_en_lable, "field 'tvTimeEnLable'", TextView.class);
        target.rlTime = Utils.findRequiredViewAsType(source, R.id.rl_time, "field 'rlTime'", RelativeLayout.class);
        target.ivIconDot1 = Utils.findRequiredViewAsType(source, R.id.iv_icon_dot1, "field 'ivIconDot1'", ImageView.class);
        target.tvAddress1 = Utils.findRequiredViewAsType(source, R.id.tv_address1, "field 'tvAddress1'", TextView.class);
        target.tvAddress1EnLable = Utils.findRequiredViewAsType(source, R.id.tv_address1_en_lable, "field 'tvAddress1EnLable'", TextView.class);
        target.rlAddress1 = Utils.findRequiredViewAsType(source, R.id.rl_address1, "field 'rlAddress1'", RelativeLayout.class);
        target.ivIconDot2 = Utils.findRequiredViewAsType(source, R.id.iv_icon_dot2, "field 'ivIconDot2'", ImageView.class);
        target.tvAddress2 = Utils.findRequiredViewAsType(source, R.id.tv_address2, "field 'tvAddress2'", TextView.class);
        target.tvAddress2EnLable = Utils.findRequiredViewAsType(source, R.id.tv_address2_en_lable, "field 'tvAddress2EnLable'", TextView.class);
        target.rlAddress2 = Utils.findRequiredViewAsType(source, R.id.rl_address2, "field 'rlAddress2'", RelativeLayout.class);
        // MyLinearLayout is the app's own component, so the layout must declare this id as that
        // class or a subclass; a plain LinearLayout there makes the typed lookup throw.
        target.myllInputArea = Utils.findRequiredViewAsType(source, R.id.myll_input_area, "field 'myllInputArea'", MyLinearLayout.class);
        target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InternationalMovingFragment target = this.target;
        // The target is nulled on the first call, so a second call on the same binding throws
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the guard above trips on any later call; the fields are
        // reset through the local copy.
        this.target = null;

        // Dropping these references lets the old view hierarchy be garbage-collected while the
        // fragment object lives on. The fragment must not read these fields again until a new
        // binding assigns them.
        target.ivTitleAdv = null;
        target.ivMessageIcon = null;
        target.tvMessage = null;
        target.iiCloseMessage = null;
        target.cvMessageBar = null;
        target.ivIconTime = null;
        target.tvTimeLable = null;
        target.tvTime = null;
        target.tvTimeEnLable = null;
        target.rlTime = null;
        target.ivIconDot1 = null;
        target.tvAddress1 = null;
        target.tvAddress1EnLable = null;
        target.rlAddress1 = null;
        target.ivIconDot2 = null;
        target.tvAddress2 = null;
        target.tvAddress2EnLable = null;
        target.rlAddress2 = null;
        target.myllInputArea = null;
        target.llTop = null;
        target.btnSubmit = null;
    }
}

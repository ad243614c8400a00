/*
 * Connects ResetPasswordActivity to its layout. The constructor looks up each required view by id
 * and fills the six annotated fields. It routes clicks on the submit button, the voice-code link
 * and the back button to the activity's onClick through debouncing listeners. The three clickable
 * views are kept so unbind can detach their listeners. unbind clears everything and may be called
 * only once.
 */
package com.norvenia.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvenia.client.R;
import com.norvenia.client.ui.view.ClearEditText;
import com.norvenia.client.ui.view.GetCodeEditText;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
    private ResetPasswordActivity target;

    private View btnLoginView;
    private View voiceCodeView;
    private View backView;

    @UiThread
    public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
        // Uses the window's decor view as the root, so the layout must already be set; each
        // findRequired call fails if its id is missing.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
        this.target = target;

        View view;
        target.mGetCodeEditText = Utils.findRequiredViewAsType(source, R.id.getCodeEdit, "field 'mGetCodeEditText'", GetCodeEditText.class);
        target.mCommonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mCommonTitle'", TextView.class);
        target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", ClearEditText.class);
        target.mEtNewPassword = Utils.findRequiredViewAsType(source, R.id.et_newPassword, "field 'mEtNewPassword'", ClearEditText.class);
        // The description string is what ButterKnife puts in its error when the view cannot be
        // found.
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onClick'");
        target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", Button.class);
        btnLoginView = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been
        // dispatched, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_voiceCode, "field 'mTvVoiceCode' and method 'onClick'");
        target.mTvVoiceCode = Utils.castView(view, R.id.tv_voiceCode, "field 'mTvVoiceCode'", TextView.class);
        voiceCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The back button has no field, only a click binding, so it is held in backView alone.
        view = Utils.findRequiredView(source, R.id.back_barbutton, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ResetPasswordActivity target = this.target;
        // A second call throws, because target was set to null by the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mGetCodeEditText = null;
        target.mCommonTitle = null;
        target.mEtCode = null;
        target.mEtNewPassword = null;
        target.mBtnLogin = null;
        target.mTvVoiceCode = null;

        // Listeners are removed through the views saved in the constructor, since the target's
        // fields have just been set to null.
        btnLoginView.setOnClickListener(null);
        btnLoginView = null;
        voiceCodeView.setOnClickListener(null);
        voiceCodeView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}

/*
 * Connects LoginByPasswordActivity's fields to the views in its layout by id, and sends clicks on
 * the login, right title and back buttons to the activity's onClick through debouncing listeners.
 * It keeps the three clickable views so unbind can detach their listeners later. unbind clears the
 * activity's fields and listeners and may only run once per instance.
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

public class LoginByPasswordActivity_ViewBinding implements Unbinder {
    private LoginByPasswordActivity target;

    /**
     * Kept only so unbind can remove the click listener.
     */
    private View loginButtonView;
    private View rightButtonView;
    private View backButtonView;

    @UiThread
    public LoginByPasswordActivity_ViewBinding(LoginByPasswordActivity target) {
        // Uses the window's decor view as the root in which to look up all the ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginByPasswordActivity_ViewBinding(final LoginByPasswordActivity target, View source) {
        this.target = target;
        // A missing view or a view of the wrong type makes the lookup fail, with the quoted
        // description naming the field.
        target.mEtPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phoneNum, "field 'mEtPhoneNum'", ClearEditText.class);
        View loginButton = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onClick'");
        target.mBtnLogin = Utils.castView(loginButton, R.id.btn_login, "field 'mBtnLogin'", Button.class);
        loginButtonView = loginButton;
        // The debouncing listener ignores a click that arrives right after another, so a quick
        // double tap calls onClick once.
        loginButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.mCommonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mCommonTitle'", TextView.class);
        View rightButton = Utils.findRequiredView(source, R.id.common_right_button, "field 'mCommonRightButton' and method 'onClick'");
        target.mCommonRightButton = Utils.castView(rightButton, R.id.common_right_button, "field 'mCommonRightButton'", Button.class);
        rightButtonView = rightButton;
        rightButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", ClearEditText.class);
        View view;
        // The back button has no field in the activity; only its click listener is wired.
        view = Utils.findRequiredView(source, R.id.back_barbutton, "method 'onClick'");
        backButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginByPasswordActivity target = this.target;
        // A null target means bindings were already cleared, so a second unbind throws instead of
        // touching views that were set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtPhoneNum = null;
        target.mBtnLogin = null;
        target.mCommonTitle = null;
        target.mCommonRightButton = null;
        target.mEtPassword = null;

        // Listeners are removed so the views no longer hold a path back to the activity.
        loginButtonView.setOnClickListener(null);
        loginButtonView = null;
        rightButtonView.setOnClickListener(null);
        rightButtonView = null;
        backButtonView.setOnClickListener(null);
        backButtonView = null;
    }
}

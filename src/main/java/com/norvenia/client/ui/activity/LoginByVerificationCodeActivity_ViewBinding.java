/*
 * Wires the login activity's views and clicks. The constructor looks up each view by id, stores it
 * in the activity's field, and gives the five clickable views a debouncing listener that routes
 * every click to the activity's single onClick. Those five views are also kept here so unbind can
 * detach their listeners. unbind clears the activity fields and listeners and may run only once
 * per binding.
 */
package com.norvenia.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvenia.client.R;
import com.norvenia.client.ui.view.ClearEditText;
import com.norvenia.client.ui.view.GetCodeEditText;

public class LoginByVerificationCodeActivity_ViewBinding implements Unbinder {
  private LoginByVerificationCodeActivity target;

  private View viewBackBarbutton;

  private View viewBtnLogin;

  private View viewVoiceCode;

  private View viewRegisterTreaty;

  private View viewCommonRightButton;

  @UiThread
  public LoginByVerificationCodeActivity_ViewBinding(LoginByVerificationCodeActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginByVerificationCodeActivity_ViewBinding(final LoginByVerificationCodeActivity target,
      View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is missing from the layout or the view has the wrong
    // type. The quoted text names the field and method for that error message.
    target.mGetCodeEditText = Utils.findRequiredViewAsType(source, R.id.getCodeEdit, "field 'mGetCodeEditText'", GetCodeEditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onClick'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", Button.class);
    viewBtnLogin = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a fast double tap on login is
    // handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_voiceCode, "field 'mTvVoiceCode' and method 'onClick'");
    target.mTvVoiceCode = Utils.castView(view, R.id.tv_voiceCode, "field 'mTvVoiceCode'", TextView.class);
    viewVoiceCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_registerTreaty, "field 'mTvRegisterTreaty' and method 'onClick'");
    target.mTvRegisterTreaty = Utils.castView(view, R.id.tv_registerTreaty, "field 'mTvRegisterTreaty'", TextView.class);
    viewRegisterTreaty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_barbutton, "field 'mBackBarbutton' and method 'onClick'");
    target.mBackBarbutton = Utils.castView(view, R.id.back_barbutton, "field 'mBackBarbutton'", ImageView.class);
    viewBackBarbutton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The title is only read into a field and gets no listener.
    target.mCommonTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mCommonTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.common_right_button, "field 'mCommonRightButton' and method 'onClick'");
    target.mCommonRightButton = Utils.castView(view, R.id.common_right_button, "field 'mCommonRightButton'", Button.class);
    viewCommonRightButton = view;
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
    // Nulling target first makes a second unbind throw instead of clearing everything again.
    LoginByVerificationCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGetCodeEditText = null;
    target.mEtCode = null;
    target.mBtnLogin = null;
    target.mTvVoiceCode = null;
    target.mTvRegisterTreaty = null;
    target.mBackBarbutton = null;
    target.mCommonTitle = null;
    target.mCommonRightButton = null;

    // Removing the listeners means the views no longer hold references back to the activity
    // through them.
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewVoiceCode.setOnClickListener(null);
    viewVoiceCode = null;
    viewRegisterTreaty.setOnClickListener(null);
    viewRegisterTreaty = null;
    viewBackBarbutton.setOnClickListener(null);
    viewBackBarbutton = null;
    viewCommonRightButton.setOnClickListener(null);
    viewCommonRightButton = null;
  }
}

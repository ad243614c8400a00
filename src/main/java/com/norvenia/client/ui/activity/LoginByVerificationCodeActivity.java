/*
 * Signs a user in with a phone number and a four-character verification code, and can hand off to
 * the password login screen. Both inputs are watched so the login button is enabled only when the
 * phone has 11 characters and the code has 4, and a tap rechecks both before calling login. A
 * successful login stores phone and token, then loadUserInfo fetches and stores the profile, posts
 * refresh events and closes the screen with RESULT_OK. The loading dialog opened in login stays up
 * across both requests and is dismissed by whichever callback ends the flow.
 */
package com.norvenia.client.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import client.bluerhino.cn.lib_storage.JsonHelp;

import com.norvenia.client.R;
import com.norvenia.client.application.ApplicationController;
import com.norvenia.client.eventbusmode.NeedRefreshWebview;
import com.norvenia.client.eventbusmode.RecomputeEvent;
import com.norvenia.client.eventbusmode.RefreshPersonCenterEvent;
import com.norvenia.client.mode.User;
import com.norvenia.client.mode.UserLoginInfo;
import com.norvenia.client.network.RequestController;
import com.norvenia.client.network.RequestParams;
import com.norvenia.client.newlevel.beans.event.LoginSuccessEventBean;
import com.norvenia.client.newlevel.utils.ImUtils;
import com.norvenia.client.storage.StorageUser;
import com.norvenia.client.storage.StorageUserLoginInfo;
import com.norvenia.client.ui.base.FastActivity;
import com.norvenia.client.ui.view.ClearEditText;
import com.norvenia.client.ui.view.GetCodeEditText;
import com.norvenia.client.utils.Clock;
import com.norvenia.client.utils.CommonUtils;
import com.norvenia.client.utils.DialogUtils;
import com.norvenia.client.utils.MTextUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**验证码登录页面
 */
public class LoginByVerificationCodeActivity extends FastActivity {
    /**
     * Passed to the dialog helper and to each request as a tag.
     */
    private static final String TAG = LoginByVerificationCodeActivity.class.getSimpleName();
    @BindView(R.id.getCodeEdit)
    GetCodeEditText                      mGetCodeEditText;
    @BindView(R.id.et_code)
    ClearEditText                        mEtCode;
    @BindView(R.id.btn_login)
    Button                               mBtnLogin;
    @BindView(R.id.tv_voiceCode)
    TextView                             mTvVoiceCode;
    @BindView(R.id.tv_registerTreaty)
    TextView                             mTvRegisterTreaty;
    /**
     * Request code for the password screen; onActivityResult forwards success only when a result
     * comes back under this code.
     */
    private final static int REQUEST_CODE_LOGIN = 1;//去登陆页面
    @BindView(R.id.back_barbutton)
    ImageView mBackBarbutton;
    @BindView(R.id.common_title)
    TextView mCommonTitle;
    @BindView(R.id.common_right_button)
    Button mCommonRightButton;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a non-Activity context launch this screen. A caller that starts
     * it this way gets no result, so the setResult calls below only matter to callers that use
     * startActivityForResult.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, LoginByVerificationCodeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_by_verification_code);
        initViews();
    }

    private void initViews() {
        mCommonTitle.setText("手机验证码登录");
        mCommonRightButton.setText("密码登录");
        mCommonRightButton.setVisibility(View.VISIBLE);
        mCommonRightButton.setTextColor(getResources().getColor(R.color.brand));
        mBackBarbutton.setImageResource(R.drawable.login_icon_close);

        // The two number pairs passed to createHighlightSpan mark which part of each text is drawn
        // in this color. While a voice code request is pending, the voice hint is redrawn in the
        // disabled color instead.
        int color = getResources().getColor(R.color.brand_sub);
        showVoiceCodeHint(color);
        mTvRegisterTreaty.setText(MTextUtils.createHighlightSpan("我已阅读并同意《示例物流用户协议》", color, 7, 17));

        // Callbacks from the phone field that also requests codes: a loading dialog covers the
        // code request, and every phone edit re-evaluates the login button.
        mGetCodeEditText.setOnGetCodeListener(new GetCodeEditText.OnGetCodeListener() {
            @Override
            public Activity getActivity() {
                return LoginByVerificationCodeActivity.this;
            }

            @Override
            public void onGetCodeFromServerStart() {
                DialogUtils.showLoadingDialog(LoginByVerificationCodeActivity.this, false);
            }

            @Override
            public void onGetCodeFromServerSuccess() {
                DialogUtils.dismissLoadingDialog(LoginByVerificationCodeActivity.this, TAG);
            }

            @Override
            public void onGetCodeFromServerFailed() {
                DialogUtils.dismissLoadingDialog(LoginByVerificationCodeActivity.this, TAG);
            }

            @Override
            public void onTextChanged(Editable s) {
                // Example: an 11-character phone with a 3-character code leaves the button
                // disabled, and typing the fourth code character enables it through the watcher on
                // mEtCode.
                mBtnLogin.setEnabled(s.length() == 11 && mEtCode.length() == 4);
            }

            @Override
            public void onFinish() {
            }
        });

        // Mirrors the phone check for code edits, so the button state is right whichever field
        // changes last.
        mEtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mBtnLogin.setEnabled(s.length() == 4 && mGetCodeEditText.getText().length() == 11);
            }
        });
    }

    /**
     * Used at setup and again to switch the hint between the active and disabled colors around a
     * voice code request.
     */
    private void showVoiceCodeHint(int color) {
        mTvVoiceCode.setText(MTextUtils.createHighlightSpan("还没收到验证码，快用语音验证码试试", color, 10, 15));
    }

    /**加载用户信息
     */
    private void loadUserInfo() {
        RequestParams requestParams = new RequestParams();
        // Called only after a successful login. The loading dialog opened there is still showing,
        // and it is dismissed here on either outcome.
        RequestController.getInstance().getUserInfo(this, new RequestController.OnResponse() {
            @Override
            public void onSuccessRespose(String response) {
                DialogUtils.dismissLoadingDialog(LoginByVerificationCodeActivity.this, TAG);
                JsonHelp<User> jsonHelp = new JsonHelp<>(User.class);
                User user = jsonHelp.getItem(response);
                // A response that does not parse into a User skips storing it, but the remaining
                // login steps still run.
                if (user != null) {
                    new StorageUser().store(user);
                }
                ApplicationController.getInstance().registerPushAlias();
                ApplicationController.getInstance().initSessionId();
                //登录成功通知刷新H5页面
                EventBus.getDefault().post(new NeedRefreshWebview());
                EventBus.getDefault().post(new RecomputeEvent());
                EventBus.getDefault().post(new RefreshPersonCenterEvent());
                // RESULT_OK tells a caller that used startActivityForResult that login has
                // finished.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onErrorResponse(int errorCode, String errorDesc) {
                // On failure the screen still closes after showing the server's message. No result
                // is set on this path, so a waiting caller sees the default RESULT_CANCELED.
                DialogUtils.dismissLoadingDialog(LoginByVerificationCodeActivity.this, TAG);
                CommonUtils.showToast(errorDesc);
                finish();
            }
        }, requestParams, TAG);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the password screen counts. This screen then reports
        // success itself, posts the same login event the code path posts, and closes.
        if (resultCode == RESULT_OK&&requestCode == REQUEST_CODE_LOGIN) {
            setResult(RESULT_OK);
            EventBus.getDefault().post(new LoginSuccessEventBean());
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Closes with no animation and sets no result, which leaves the default RESULT_CANCELED.
        finish();
        overridePendingTransition(0, 0);
    }

    @OnClick({R.id.btn_login, R.id.tv_voiceCode, R.id.tv_registerTreaty, R.id.back_barbutton, R.id.common_right_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // The trimmed phone must be exactly 11 characters and start with 1, and the code
                // exactly 4 characters. If either check fails, a toast is shown and nothing is
                // sent; for example, an 11-character number starting with 2 is rejected.
                String phoneNum = mGetCodeEditText.getText().toString().trim();
                if (TextUtils.isEmpty(phoneNum) || phoneNum.length() != 11 || !phoneNum.startsWith("1")) {
                    CommonUtils.showToast("请输入正确的手机号码");
                    break;
                }
                String code = mEtCode.getText().toString().trim();
                if (TextUtils.isEmpty(code) || code.length() != 4) {
                    CommonUtils.showToast("请输入正确验证码");
                    break;
                }
                login(phoneNum, code);
                break;
            case R.id.tv_voiceCode://语音验证码
                String phoneNum2 = mGetCodeEditText.getText().toString().trim();
                if (TextUtils.isEmpty(phoneNum2) || phoneNum2.length() != 11 || !phoneNum2.startsWith("1")) {
                    CommonUtils.showToast("请输入正确的手机号码");
                    break;
                }
                // The voice link is disabled and greyed before the request so it cannot be tapped
                // again. Only the error callback re-enables it, so after a successful send it
                // stays disabled while this screen is open.
                mTvVoiceCode.setEnabled(false);
                showVoiceCodeHint(getResources().getColor(R.color.button_disable));
                requestVerificationCode(phoneNum2, 2);
                break;
            case R.id.tv_registerTreaty:
                // Opens the service agreement in the in-app web view, titled from the protocol
                // string resource.
                WebViewActivity.startWithTitle(this, "http://www.moving-service.example/Banjia/serviceAgreement", getResources().getString(R.string.service_protocal));
                break;
            case R.id.back_barbutton:
                // Cancels explicitly, unlike onBackPressed, and plays the login slide-out
                // animation after finish.
                setResult(RESULT_CANCELED);
                finish();
                LoginByVerificationCodeActivity.this.overridePendingTransition(R.anim.login_activity_in, R.anim.login_activity_out);
                break;
            case R.id.common_right_button:
                // The result comes back through onActivityResult under REQUEST_CODE_LOGIN.
                startActivityForResult(new Intent(this, LoginByPasswordActivity.class), REQUEST_CODE_LOGIN);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the code field's countdown before the activity is torn down.
        mGetCodeEditText.cancelCountDown();
        super.onDestroy();
    }

    /**
     * The button stays disabled for the whole request and is re-enabled on every failure path. On
     * success it stays disabled because the flow moves on to loadUserInfo, which closes the
     * screen.
     */
    private void login(final String phone, String code) {
        RequestParams requestParams = new RequestParams();
        requestParams.put("Telephone", phone);
        requestParams.put("DynamicCode", code);
        DialogUtils.showLoadingDialog(this, false);
        mBtnLogin.setEnabled(false);
        RequestController.getInstance().loginByDynamicCode(this, new RequestController.OnResponse() {
            @Override
            public void onSuccessRespose(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    // Success needs both the phone and token keys. A response lacking either
                    // counts as a failed login even though the request itself succeeded.
                    if (object.has("phone") && object.has("token")) {
                        UserLoginInfo loginInfo = new UserLoginInfo();
                        loginInfo.setPhoneNum(object.getString("phone"));
                        loginInfo.setToken(object.getString("token"));
                        new StorageUserLoginInfo().store(loginInfo);
                        // Posted right after the token is stored and before the profile request
                        // starts.
                        EventBus.getDefault().post(new LoginSuccessEventBean());
                        loadUserInfo();
                        // Started without waiting for the profile request to finish.
                        ImUtils.loginIm(LoginByVerificationCodeActivity.this, null);
                    } else {
                        DialogUtils.dismissLoadingDialog(LoginByVerificationCodeActivity.this, TAG);
                        mBtnLogin.setEnabled(true);
                        CommonUtils.showToast("登录失败，请重试");
                    }
                } catch (JSONException e) {
                    DialogUtils.dismissLoadingDialog(LoginByVerificationCodeActivity.this, TAG);
                    mBtnLogin.setEnabled(true);
                    CommonUtils.showToast("登录失败，请重试");
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(int errorCode, String errorDesc) {
                DialogUtils.dismissLoadingDialog(LoginByVerificationCodeActivity.this, TAG);
                mBtnLogin.setEnabled(true);
                CommonUtils.showToast(errorDesc);
            }
        }, requestParams, TAG);
    }

    /**
     * @param type        获取验证码类型参数  1文字 2 语音
     */
    private void requestVerificationCode(String phoneNumber, final int type) {
        // Encrypts the phone joined to the current time in seconds, for example
        // '<phone>_<seconds>' before encryption, so the value changes from second to second.
        String verify = CommonUtils.desEncrypt(phoneNumber + "_" + Clock.getCurrentTimeSeconds());
        RequestParams requestParams = new RequestParams();
        requestParams.put("Telephone", phoneNumber);
        requestParams.put("verify", verify);
        // Per the parameter doc, type 1 asks for a text code and 2 for a voice code; the only call
        // on this screen passes 2.
        requestParams.putInt("type", type);
        DialogUtils.showLoadingDialog(this, false);
        RequestController.getInstance().sendVerificationCode(this, new RequestController.OnResponse() {
            @Override
            public void onSuccessRespose(String response) {
                DialogUtils.dismissLoadingDialog(LoginByVerificationCodeActivity.this, TAG);
                CommonUtils.showToast("验证码发送成功请注意查收");
                if (type == 1) {
                } else if (type == 2) {
                }
            }

            @Override
            public void onErrorResponse(int errorCode, String errorDesc) {
                DialogUtils.dismissLoadingDialog(LoginByVerificationCodeActivity.this, TAG);
                // Only the voice path has UI to restore: the link is re-enabled and its hint set
                // back to the active color so the user can try again.
                if (type == 1) {
                } else if (type == 2) {
                    mTvVoiceCode.setEnabled(true);
                    showVoiceCodeHint(getResources().getColor(R.color.brand_sub));
                }
                CommonUtils.showToast(errorDesc);
            }
        }, requestParams, TAG);
    }
}

/*
 * Lets a user reset a forgotten password with a phone number, a code and a new six-character
 * password, then signs them in with the result. Three text listeners keep the submit button
 * enabled only while the phone has 11 characters, the code has 4 and the password is not empty.
 * onClick checks the input again before calling resetPassword. A successful reset stores the
 * returned token, then loadUserInfo fetches and stores the profile, posts refresh events and
 * finishes with RESULT_OK. The loading dialog shown by resetPassword spans both requests and is
 * closed by whichever callback ends the flow.
 */
package com.norvenia.client.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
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
import com.norvenia.client.storage.StorageUser;
import com.norvenia.client.storage.StorageUserLoginInfo;
import com.norvenia.client.ui.base.FastActivity;
import com.norvenia.client.ui.view.ClearEditText;
import com.norvenia.client.ui.view.GetCodeEditText;
import com.norvenia.client.utils.Clock;
import com.norvenia.client.newlevel.utils.AndroidUtils;
import com.norvenia.client.utils.CommonUtils;
import com.norvenia.client.utils.DialogUtils;
import com.norvenia.client.utils.MTextUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ResetPasswordActivity extends FastActivity {

    /**
     * Passed with every request and every dialog dismissal made by this screen.
     */
    private static final String TAG = ResetPasswordActivity.class.getSimpleName();
    @BindView(R.id.getCodeEdit)
    GetCodeEditText mGetCodeEditText;
    @BindView(R.id.common_title)
    TextView mCommonTitle;
    @BindView(R.id.et_code)
    ClearEditText mEtCode;
    @BindView(R.id.et_newPassword)
    ClearEditText mEtNewPassword;
    @BindView(R.id.btn_login)
    Button mBtnLogin;
    @BindView(R.id.tv_voiceCode)
    TextView mTvVoiceCode;

    /**
     * Sets the voice-code hint with part of it drawn in textColor; callers pass the brand colour
     * when the link can be used and the disabled colour while a voice request is running.
     */
    private void showVoiceCodeHint(int textColor) {
        mTvVoiceCode.setText(MTextUtils.createHighlightSpan("还没收到验证码，快用语音验证码试试",
                textColor, 10, 15));
    }

    /**
     * The same three-part enable rule appears in all three listeners below, so a change to one
     * must be copied to the other two.
     */
    private void initViews() {
        mCommonTitle.setText("忘记密码");
        showVoiceCodeHint(getResources().getColor(R.color.brand_sub));
        // The get-code field drives the loading dialog for its own code request: shown on start,
        // dismissed on success or failure.
        mGetCodeEditText.setOnGetCodeListener(new GetCodeEditText.OnGetCodeListener() {
            @Override
            public Activity getActivity() {
                return ResetPasswordActivity.this;
            }

            @Override
            public void onGetCodeFromServerSuccess() {

                DialogUtils.dismissLoadingDialog(ResetPasswordActivity.this, TAG);
            }

            @Override
            public void onGetCodeFromServerStart() {

                DialogUtils.showLoadingDialog(ResetPasswordActivity.this, false);
            }

            @Override
            public void onGetCodeFromServerFailed() {

                DialogUtils.dismissLoadingDialog(ResetPasswordActivity.this, TAG);
            }

            @Override
            public void onTextChanged(Editable text) {
                // Example: phone 13800000000 (11 characters), code 1234 (4) and any password
                // enables the button; a 10-character phone disables it.
                mBtnLogin.setEnabled(text.length() == 11 && mEtCode.length() == 4 && mEtNewPassword.length() > 0);
            }

            @Override
            public void onFinish() {
                // nothing to do here
            }
        });
        mEtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // nothing to do here
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // nothing to do here
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule as above, evaluated after the code field changes.
                mBtnLogin.setEnabled(s.length() == 4 && mGetCodeEditText.getText().length() == 11 && mEtNewPassword.length() > 0);
            }
        });
        mEtNewPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // nothing to do here
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // nothing to do here
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule again, evaluated after the password changes; here any length above
                // zero counts.
                mBtnLogin.setEnabled(s.length() > 0 && mGetCodeEditText.getText().length() == 11 && mEtCode.length() == 4);
            }
        });
    }

    /**
     * Runs only after resetPassword has stored the new login info, and sends empty params. If the
     * response does not parse into a User, nothing is stored, but the push alias, the three events
     * and RESULT_OK still happen. On error it shows a toast and finishes without calling
     * setResult, so the caller gets Android's default RESULT_CANCELED.
     */
    private void loadUserInfo() {

        RequestParams params = new RequestParams();
        RequestController.getInstance().getUserInfo(ResetPasswordActivity.this, new RequestController.OnResponse() {
            @Override
            public void onSuccessRespose(String response) {
                DialogUtils.dismissLoadingDialog(ResetPasswordActivity.this, TAG);
                JsonHelp<User> helper = new JsonHelp<>(User.class);
                User user = helper.getItem(response);
                if (user != null) {
                    StorageUser storageUser = new StorageUser();

                    storageUser.store(user);

                }
                ApplicationController.getInstance().registerPushAlias();
                EventBus.getDefault().post(new NeedRefreshWebview());
                EventBus.getDefault().post(new RecomputeEvent());
                EventBus.getDefault().post(new RefreshPersonCenterEvent());
                setResult(Activity.RESULT_OK);
                finish();
            }

            @Override
            public void onErrorResponse(int code, String errorMsg) {
                DialogUtils.dismissLoadingDialog(ResetPasswordActivity.this, TAG);
                CommonUtils.showToast(errorMsg);
                finish();
            }
        }, params, TAG);
    }

    /**
     * onClick passes type 2 for the voice code. The verify value is the MD5 hex of the phone, an
     * underscore and the current time in seconds; for example, phone 13800000000 at second 1000
     * hashes the string 13800000000_1000. On success the voice link stays disabled and greyed;
     * only a failed type-2 request restores it.
     */
    private void sendVerifyCode(String phone, final int type) {

        String verify = AndroidUtils.md5Hex(phone + "_" + Clock.getCurrentTimeSeconds());
        RequestParams params = new RequestParams();
        params.put("Telephone", phone);
        params.put("verify", verify);
        params.putInt("type", type);
        DialogUtils.showLoadingDialog(this);
        RequestController.getInstance().sendVerificationCode(this, new RequestController.OnResponse() {
            @Override
            public void onSuccessRespose(String response) {
                DialogUtils.dismissLoadingDialog(ResetPasswordActivity.this, TAG);
                CommonUtils.showToast("验证码发送成功请注意查收");
            }

            @Override
            public void onErrorResponse(int code, String errorMsg) {
                DialogUtils.dismissLoadingDialog(ResetPasswordActivity.this, TAG);
                if (type == 2) {
                    mTvVoiceCode.setEnabled(true);
                    showVoiceCodeHint(getResources().getColor(R.color.brand_sub));
                }
                CommonUtils.showToast(errorMsg);
            }
        }, params, TAG);
    }

    @OnClick({R.id.back_barbutton, R.id.btn_login, R.id.tv_voiceCode})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btn_login:
                String phone = mGetCodeEditText.getText().toString().trim();
                // The phone must be exactly 11 characters after trimming and start with 1, so
                // 13800000000 passes while 23800000000 and 1380000000 fail. The voice-code branch
                // applies the same rule.
                if (TextUtils.isEmpty(phone) || phone.length() != 11 || !phone.startsWith("1")) {
                    CommonUtils.showToast("请输入正确的手机号码");
                    return;
                }
                String code = mEtCode.getText().toString().trim();
                if (TextUtils.isEmpty(code) || code.length() != 4) {
                    CommonUtils.showToast("请输入正确验证码");
                    return;
                }
                String newpwd = mEtNewPassword.getText().toString().trim();
                // This check is stricter than the button rule: the password must be exactly 6
                // characters, so a 5-character entry enables the button but is rejected here with
                // a toast.
                if (TextUtils.isEmpty(newpwd) || newpwd.length() != 6) {
                    CommonUtils.showToast("请输入6位新密码");
                    return;
                }
                resetPassword(phone, code, newpwd);
                break;
            case R.id.back_barbutton:
                // Back sets RESULT_CANCELED explicitly before closing.
                setResult(Activity.RESULT_CANCELED);
                finish();
                break;
            case R.id.tv_voiceCode:
                phone = mGetCodeEditText.getText().toString().trim();
                if (TextUtils.isEmpty(phone) || phone.length() != 11 || !phone.startsWith("1")) {
                    CommonUtils.showToast("请输入正确的手机号码");
                    return;
                }
                // The link is disabled and greyed before the request is sent, and it is re-enabled
                // only by the failure callback in sendVerifyCode.
                mTvVoiceCode.setEnabled(false);
                showVoiceCodeHint(getResources().getColor(R.color.button_disable));
                sendVerifyCode(phone, 2);
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        initViews();
    }

    @Override
    protected void onDestroy() {
        // Cancels the get-code field's countdown before the activity is torn down.
        mGetCodeEditText.cancelCountDown();
        super.onDestroy();
    }

    /**
     * The dialog shown here is not closed on success; loadUserInfo's callbacks close it, or the
     * JSON catch block does.
     */
    private void resetPassword(final String phone, String code, final String newpwd) {
        RequestParams params = new RequestParams();
        params.put("Telephone", phone);
        params.put("Password", newpwd);
        params.put("DynamicCode", code);

        DialogUtils.showLoadingDialog(this);
        RequestController.getInstance().resetPassword(ResetPasswordActivity.this, new RequestController.OnResponse() {
            @Override
            public void onSuccessRespose(String response) {
                mBtnLogin.setEnabled(true);
                // start do login
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getString throws JSONException when token is missing, which lands in the
                    // catch block below.
                    String token = jsonObject.getString("token");
                    UserLoginInfo userLoginInfo = new UserLoginInfo();
                    // The stored password is the MD5 hex of the new password, not the plain text.
                    userLoginInfo.setPassWord(AndroidUtils.md5Hex(newpwd));
                    userLoginInfo.setPhoneNum(phone);
                    userLoginInfo.setToken(token);

                    new StorageUserLoginInfo().store(userLoginInfo);

                    // Starts the second request while the loading dialog is still showing.
                    loadUserInfo();

                } catch (JSONException e) {
                    // Malformed JSON or a missing token leaves the activity open; the dialog is
                    // closed and the user is asked to retry.
                    e.printStackTrace();
                    DialogUtils.dismissLoadingDialog(ResetPasswordActivity.this, TAG);
                    CommonUtils.showToast("登录失败，请重试");
                }
            }

            @Override
            public void onErrorResponse(int code, String errorMsg) {
                DialogUtils.dismissLoadingDialog(ResetPasswordActivity.this, TAG);
                CommonUtils.showToast(errorMsg);
                mBtnLogin.setEnabled(true);
            }
        }, params, TAG);
    }
}

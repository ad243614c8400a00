/*
 * Drives a password login screen: it checks that the phone is 11 characters starting with "1" and
 * that the password is not empty, then sends the phone and the MD5 hex of the password to the
 * login request. Two text watchers keep the login button enabled only while the phone has exactly
 * 11 characters and the password has any text. A successful login stores the token with the phone
 * and hashed password, then chains into loadUserInfo. That call closes the loading dialog, stores
 * the profile, starts the connection and IM, posts refresh events and finishes with RESULT_OK. A
 * successful password reset also finishes this screen with RESULT_OK.
 */
package com.norvenia.client.ui.activity;

import android.content.Intent;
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
import com.norvenia.client.newlevel.beans.event.LoginSuccessEventBean;
import com.norvenia.client.newlevel.utils.ImUtils;
import com.norvenia.client.storage.StorageUser;
import com.norvenia.client.storage.StorageUserLoginInfo;
import com.norvenia.client.ui.base.FastActivity;
import com.norvenia.client.ui.view.ClearEditText;
import com.norvenia.client.newlevel.utils.AndroidUtils;
import com.norvenia.client.utils.CommonUtils;
import com.norvenia.client.utils.DialogUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 密码登录界面
 */

public class LoginByPasswordActivity extends FastActivity {
    private static final String TAG = LoginByPasswordActivity.class.getSimpleName();
    /**
     * Request code for the reset-password screen; onActivityResult only reacts when the returned
     * code matches it.
     */
    private static final int REQUEST_CODE = 0x01;
    @BindView(R.id.et_phoneNum)
    ClearEditText mEtPhoneNum;
    @BindView(R.id.btn_login)
    Button mBtnLogin;
    @BindView(R.id.common_title)
    TextView mCommonTitle;
    @BindView(R.id.common_right_button)
    Button mCommonRightButton;
    @BindView(R.id.et_password)
    ClearEditText mEtPassword;

    /**
     * Called from onCreate once the layout is set, so the title, the right button and both
     * watchers are in place before the user can type.
     */
    private void initViews(){
        mCommonTitle.setText("密码登录");
        mCommonRightButton.setText("忘记密码");
        mCommonRightButton.setVisibility(View.VISIBLE);
        mCommonRightButton.setTextColor(getResources().getColor(R.color.brand));
        mEtPhoneNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each watcher tests its own text plus the other field, so an edit to either field
                // updates the button; lengths are untrimmed, so a trailing space can reach 11 and
                // is caught by the trimmed check in onClick.
                mBtnLogin.setEnabled((s.length() == 11 && mEtPassword.length() > 0));
            }
        });
        mEtPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirror of the phone watcher, with the roles of the two fields swapped.
                mBtnLogin.setEnabled(s.length() > 0 && mEtPhoneNum.length() == 11);
            }
        });
    }

    @OnClick({R.id.back_barbutton, R.id.btn_login, R.id.common_right_button})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.back_barbutton:
                // An explicit RESULT_CANCELED lets the caller tell that the login was abandoned.
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.btn_login:
                String phone = mEtPhoneNum.getText().toString().trim();
                // The trimmed phone must be 11 characters and start with "1"; for example
                // "23800000000" has 11 characters but is rejected by the prefix test.
                if (TextUtils.isEmpty(phone) ||
                        phone.length() != 11
                        || !phone.startsWith("1")) {
                    CommonUtils.showToast("请输入正确的手机号码");
                    return;
                }
                // Trimming means a password made only of spaces counts as empty and is refused.
                String password = mEtPassword.getText().toString().trim();
                if (TextUtils.isEmpty(password)){
                    CommonUtils.showToast("请输入密码");
                    return;
                }
                loginWithPassword(phone, password);
                break;
            case R.id.common_right_button:
                startActivityForResult( new Intent(this, ResetPasswordActivity.class), REQUEST_CODE);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_by_password);
        initViews();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the code and the result must match, so a cancelled reset leaves this screen open.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE){
            setResult(RESULT_OK);
            finish();
        }
    }

    private void loginWithPassword(final String phone, final String password){
        // The dialog is not dismissed on login success; it stays up until loadUserInfo finishes or
        // one of the error paths dismisses it.
        DialogUtils.showLoadingDialog(this, false);
        // Only this hex digest goes into the request parameters and into the stored login info;
        // the plain password is not put in params.
        String md5passW = AndroidUtils.md5Hex(password);
        RequestParams params = new RequestParams();
        params.put("Telephone", phone);
        params.put("UserPasswd", md5passW);
        // Disabled while the request is in flight to block a second submission; both callbacks
        // turn it back on.
        mBtnLogin.setEnabled(false);
        RequestController.getInstance().loginByPassword(this, new RequestController.OnResponse() {
            @Override
            public void onSuccessRespose(String response) {
                mBtnLogin.setEnabled(true);
                try {
                    JSONObject object = new JSONObject(response);
                    // A missing token makes getString throw JSONException, which sends the flow to
                    // the catch block instead of storing anything.
                    String token = object.getString("token");
                    UserLoginInfo userLoginInfo = new UserLoginInfo();
                    userLoginInfo.setPassWord(md5passW);
                    userLoginInfo.setPhoneNum(phone);
                    userLoginInfo.setToken(token);

                    // Login info is stored and the success event is posted before the profile
                    // request and the IM login start.
                    StorageUserLoginInfo storageUserLoginInfo = new StorageUserLoginInfo();
                    storageUserLoginInfo.store(userLoginInfo);

                    EventBus.getDefault().post(new LoginSuccessEventBean());
                    loadUserInfo();
                    ImUtils.loginIm(LoginByPasswordActivity.this, null);
                } catch (JSONException e) {
                    // The JSON failure path must close the dialog itself, because loadUserInfo is
                    // never reached.
                    DialogUtils.dismissLoadingDialog(LoginByPasswordActivity.this, TAG);
                    CommonUtils.showToast("登录失败，请重试");
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(int errorCode, String msg) {
                DialogUtils.dismissLoadingDialog(LoginByPasswordActivity.this, TAG);
                CommonUtils.showToast(msg);
                mBtnLogin.setEnabled(true);
            }
        }, params, TAG);
    }

    private void loadUserInfo(){
        RequestParams params = new RequestParams();
        RequestController.getInstance().getUserInfo(this, new RequestController.OnResponse() {
            @Override
            public void onSuccessRespose(String response) {
                // This is where the dialog opened by loginWithPassword is closed on the success
                // path.
                DialogUtils.dismissLoadingDialog(LoginByPasswordActivity.this, TAG);
                JsonHelp<User> userInfoJsonHelp = new JsonHelp<>(User.class);
                User item = userInfoJsonHelp.getItem(response);
                // A response that yields no User skips storing, but the connection, IM, events and
                // RESULT_OK still follow.
                if (item != null){
                    StorageUser storageUser = new StorageUser();
                    storageUser.store(item);
                }
                ApplicationController.getInstance().startLongConnection();
                ApplicationController.getInstance().initIm();

                EventBus.getDefault().post(new NeedRefreshWebview());
                EventBus.getDefault().post(new RecomputeEvent());
                EventBus.getDefault().post(new RefreshPersonCenterEvent());
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onErrorResponse(int errorCode, String msg) {
                DialogUtils.dismissLoadingDialog(LoginByPasswordActivity.this, TAG);
                CommonUtils.showToast(msg);
                // Finishes without calling setResult, so the caller gets Android's default
                // RESULT_CANCELED even though the login token was already stored.
                finish();
            }
        }, params, TAG);
    }
}

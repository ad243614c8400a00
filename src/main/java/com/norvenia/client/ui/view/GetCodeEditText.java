/*
 * Combines a phone number field and a get-code button into one view that requests a verification
 * code and then counts down before another request is allowed. Typing enables the button only at
 * 11 characters. A click checks the number, disables the button and calls getSecurityCode, which
 * sends the request through RequestController and starts mCountDownTimer only on success.
 * mCurrentCountDownTime is shared by the timer, the text watcher and onFinish, and each of them
 * resets it to GET_CODE_MAX_TIME. The typed number is saved when the view detaches and restored
 * after inflation, and an OnGetCodeListener supplies the Activity for the request and receives
 * progress events.
 */
package com.norvenia.client.ui.view;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.norvenia.client.R;
import com.norvenia.client.mode.LoginCountDownTime;
import com.norvenia.client.network.RequestController;
import com.norvenia.client.network.RequestParams;
import com.norvenia.client.storage.StorageLoginCountDownTime;
import com.norvenia.client.ui.activity.LoginByVerificationCodeActivity;
import com.norvenia.client.utils.Clock;
import com.norvenia.client.utils.CommonUtils;

/**
 * Des:注册/登录时 带获取验证码的EditText
 */

public class GetCodeEditText extends LinearLayout {


    private static final String TAG = LoginByVerificationCodeActivity.class.getSimpleName();
    private ClearEditText mEtPhoneNum;
    private Button mBtnGetCode;
    private static final int GET_CODE_MAX_TIME = 30;
    private int mCurrentCountDownTime = GET_CODE_MAX_TIME;
    /**
     * 30秒的倒计时
     */
    CountDownTimer mCountDownTimer = new CountDownTimer(GET_CODE_MAX_TIME * 1000 + 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            mBtnGetCode.setText("重新获取(" + (mCurrentCountDownTime) + ")");
            mCurrentCountDownTime--;
        }

        @Override
        public void onFinish() {
            if (mOnGetCodeListener != null) {
                mOnGetCodeListener.onFinish();
            }
            mBtnGetCode.setText("获取验证码");
            mBtnGetCode.setEnabled(true);
            mCurrentCountDownTime = GET_CODE_MAX_TIME;
        }
    };
    private OnGetCodeListener mOnGetCodeListener;

    public GetCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    /**
     * 获取验证码,通过手机获取验证码
     * 请求成功后才开始倒计时
     *
     * @param telephone 获取验证码的电话
     */
    private void getSecurityCode(final String telephone) {
        // The verify token is the number and the current time in seconds joined by an underscore,
        // encrypted by CommonUtils.desEncrypt before it is sent.
        String now = String.valueOf(Clock.getCurrentTimeSeconds());
        String verify = telephone + "_" + now;

        verify = CommonUtils.desEncrypt(verify);
        RequestParams params = new RequestParams();
        params.put("Telephone", telephone);
        params.put("verify", verify);
        params.put("type", "1");
        if (mOnGetCodeListener != null) {
            mOnGetCodeListener.onGetCodeFromServerStart();
        }
        // The request is sent only when a listener is set, because its getActivity supplies the
        // Activity that RequestController needs.
        if (mOnGetCodeListener != null) {
            Activity activity = mOnGetCodeListener.getActivity();
            RequestController.getInstance().sendVerificationCode(activity, new RequestController.OnResponse() {
                @Override
                public void onErrorResponse(int item, String result) {
                    if (mOnGetCodeListener != null) {
                        mOnGetCodeListener.onGetCodeFromServerFailed();
                    }
                    // Re-enabling here undoes the disable done in the click handler, so the user
                    // can retry after a failed request.
                    mBtnGetCode.setEnabled(true);
                    CommonUtils.showToast(result);
                }

                @Override
                public void onSuccessRespose(String rezult) {
                    if (mOnGetCodeListener != null) {
                        mOnGetCodeListener.onGetCodeFromServerSuccess();
                    }
                    CommonUtils.showToast("验证码发送成功请注意查收");
                    // On success the button stays disabled; the timer's onFinish is what enables
                    // it again.
                    mCountDownTimer.start();
                }
            }, params, TAG);
        }
    }

    private void init() {

        View.inflate(getContext(), R.layout.get_code_edit, this);
        mEtPhoneNum = (ClearEditText) findViewById(R.id.et_phoneNum);
        mBtnGetCode = (Button) findViewById(R.id.btn_getCode);
        mEtPhoneNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Exactly 11 characters, counted without trimming, enables the button. It also
                // cancels any running countdown and resets the counter, so editing the number ends
                // the wait early. Any other length disables the button.
                if (s.length() == 11) {
                    mBtnGetCode.setEnabled(true);
                    mBtnGetCode.setText("获取验证码");
                    mCurrentCountDownTime = GET_CODE_MAX_TIME;
                    mCountDownTimer.cancel();
                } else {
                    mBtnGetCode.setEnabled(false);
                }
                if (mOnGetCodeListener != null) {
                    mOnGetCodeListener.onTextChanged(s);
                }
            }
        });
        mBtnGetCode.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String phoneNum = mEtPhoneNum.getText().toString().trim();
                // The click repeats the length check on the trimmed text and also requires a
                // leading 1. The button is disabled before the request so a second click cannot be
                // made while it is pending.
                if (!TextUtils.isEmpty(phoneNum) && phoneNum.length() == 11 && phoneNum.startsWith("1")) {
                    mBtnGetCode.setEnabled(false);
                    getSecurityCode(phoneNum);
                } else {
                    CommonUtils.showToast("请输入正确的手机号码");
                }
            }
        });
    }

    /**
     * 取消倒计时
     */
    public void cancelCountDown() {
        mCountDownTimer.cancel();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // 缓存当前输入的手机号
        String phoneNum = mEtPhoneNum.getText().toString().trim();
        // Saving here and loading in onFinishInflate keeps the typed number across detach and
        // reinflation.
        new StorageLoginCountDownTime().store(new LoginCountDownTime(phoneNum));

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        LoginCountDownTime countDownTime = new StorageLoginCountDownTime().load();
        if (countDownTime != null) {
            String phoneNum = countDownTime.getPhoneNum();
            // The text watcher is already registered by init in the constructor, so restoring an
            // 11-character number here also enables the button.
            mEtPhoneNum.setText(phoneNum);
        }

    }

    /**
     * Returns the trimmed number, or an empty string if the field was not found.
     */
    public String getText() {
        if (mEtPhoneNum != null) {
            return mEtPhoneNum.getText().toString().trim();
        }
        return "";
    }

    public void setOnGetCodeListener(OnGetCodeListener onTextChangedListener) {
        mOnGetCodeListener = onTextChangedListener;
    }

    public interface OnGetCodeListener {

        void onTextChanged(Editable editable);

        /**
         * 倒计时结束
         */
        void onFinish();

        void onGetCodeFromServerSuccess();

        void onGetCodeFromServerFailed();

        void onGetCodeFromServerStart();

        Activity getActivity();
    }
}

/*
 * Collects free-text feedback and posts it to the server. The static entry point opens the screen
 * only when a login token is stored, and opens the verification-code login screen otherwise. A
 * text watcher keeps a remaining-character counter up to date. Submit rejects blank input, shows a
 * loading dialog and sends the text with the stored phone number. A reply whose ret field is "0"
 * closes the screen.
 */
package com.norvenia.client.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvenia.client.R;
import com.norvenia.client.mode.SimpleTextChangeListener;
import com.norvenia.client.mode.UserLoginInfo;
import com.norvenia.client.network.RequestController;
import com.norvenia.client.network.RequestParams;
import com.norvenia.client.storage.StorageUser;
import com.norvenia.client.storage.StorageUserLoginInfo;
import com.norvenia.client.ui.base.FastActivity;
import com.norvenia.client.utils.CommonUtils;
import com.norvenia.client.utils.DialogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SuggestActivity extends FastActivity {

    /**
     * Tag attached to the feedback request, used in onDestroy to cancel it and passed when
     * dismissing the loading dialog.
     */
    private static final String TAG = SuggestActivity.class.getSimpleName();

    /**
     * 剩余字数
     */
    @BindView(R.id.tvLeft)
    TextView tvLeft;
    /**
     * 建议内容
     */
    @BindView(R.id.edtSuggest)
    EditText edtSuggest;
    /**
     * 标题
     */
    @BindView(R.id.common_title)
    TextView tvTitle;

    /**
     * 默认框的大小
     */
    private final int maxLength = 250;


    /**
     * A missing login record and an empty token both count as logged out, and either one opens the
     * login screen instead of this one.
     */
    public static void startIfLoggedIn(Activity activity) {
        UserLoginInfo userLoginInfo = new StorageUserLoginInfo().load();
        if (userLoginInfo == null || TextUtils.isEmpty(userLoginInfo.getToken())) {
            LoginByVerificationCodeActivity.start(activity);
        } else {
            activity.startActivity(new Intent(activity, SuggestActivity.class));
        }
    }

    /**
     * Shows the full 250 as remaining at first, then recomputes the count after every edit.
     */
    private void initView() {
        tvTitle.setText("意见及建议");
        tvLeft.setText(String.format(getResources().getString(R.string.remark_page_size), maxLength + ""));
        // 设置edit的监听
        edtSuggest.addTextChangedListener(new SimpleTextChangeListener() {
            @Override
            public void afterTextChanged(Editable s) {
                // The counter is 250 minus the current length, so 30 typed characters show 220; a
                // null Editable counts as empty.
                int length = (s != null ? s.length() : 0);
                tvLeft.setText(String.format(getResources().getString(R.string.remark_page_size), maxLength - length + ""));
            }
        });
    }

    /**
     * back
     */
    @OnClick(R.id.back_barbutton)
    void back() {
        finish();

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggest);
        initView();
    }

    @Override
    protected void onDestroy() {
        // Cancels requests still pending under TAG, such as a submission the user left before it
        // was answered.
        super.onDestroy();
        // 取消网络请求
        RequestController.getInstance().cancelAllRequests(TAG);
    }

    @OnClick(R.id.submit)
    void submit() {
        final String inputInfo = edtSuggest.getText().toString();
        // Whitespace-only input counts as empty, but the untrimmed text is what gets sent.
        if (TextUtils.isEmpty(inputInfo.trim())) {
            CommonUtils.showToast("建议内容不能为空");
            return;
        }
        //  提交
        DialogUtils.showLoadingDialog(this, true);
        RequestParams requestParams = new RequestParams();
        requestParams.put("content", inputInfo);
        // Sends an empty phone when no user is stored, and otherwise the stored user's telephone.
        requestParams.put("phone", new StorageUser().load() == null ? "" : new StorageUser().load().getTelephone());
        RequestController.getInstance().submitFeedback(this, new RequestController.OnResponse() {
            @Override
            public void onSuccessRespose(String jsonString) {
                DialogUtils.dismissLoadingDialog(SuggestActivity.this, TAG);
                try {
                    JSONObject obj = new JSONObject(jsonString);
                    String ret = obj.optString("ret");
                    // Only ret equal to "0" shows the success toast and closes; any other value
                    // leaves the screen open with no message.
                    if (ret != null && "0".equals(ret)) {
                        CommonUtils.showToast("反馈成功");
                        finish();
                    }
                } catch (JSONException e) {
                    // A reply that is not valid JSON is only logged, and the screen stays open
                    // with the text in place.
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(int errorCode, String errorString) {
                DialogUtils.dismissLoadingDialog(SuggestActivity.this, TAG);
                CommonUtils.showToast(errorString);
            }
        }, requestParams, TAG);
    }

}

/*
 * Hides a developer screen behind a five-tap gesture and a password, where the developer chooses
 * which server host and port the app talks to; the app then restarts against that host. A caller
 * passes each title tap to onTitleTapped, and the fifth quick tap either shows CommonDialog or
 * opens this activity for a result. save() returns the chosen host and a DeveloperMode, which the
 * caller's onActivityResult must hand to onDeveloperModeResult. That method resets storage, logs
 * in again when credentials were kept, and ends in restartApp. The screen also offers shortcuts to
 * web views, a banner page and a QR scanner.
 */
package com.norvenia.client.ui.activity;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import client.bluerhino.cn.lib_storage.JsonHelp;

import com.norvenia.client.R;
import com.norvenia.client.application.ApplicationController;
import com.norvenia.client.mode.DeveloperMode;
import com.norvenia.client.mode.User;
import com.norvenia.client.mode.UserLoginInfo;
import com.norvenia.client.network.BRURL_BASE;
import com.norvenia.client.network.RequestController;
import com.norvenia.client.network.RequestParams;
import com.norvenia.client.storage.Storage;
import com.norvenia.client.storage.StorageDeveloperMode;
import com.norvenia.client.storage.StorageGudie;
import com.norvenia.client.storage.StorageNowLocationInfo;
import com.norvenia.client.storage.StorageUser;
import com.norvenia.client.storage.StorageUserLoginInfo;
import com.norvenia.client.ui.base.FastDialog;
import com.norvenia.client.ui.base.FastNormalActivity;
import com.norvenia.client.utils.CameraUtil;
import com.norvenia.client.newlevel.activity.TestActivity;
import com.norvenia.client.utils.CommonUtils;
import com.norvenia.client.utils.DialogUtils;
import com.norvenia.client.utils.LogUtils;
import com.bluerhino.client.ui.map.bean.BRLocation;
import com.google.zxing.client.android.CaptureActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class DeveloperModeActivity extends FastNormalActivity {

    /**
     * This is the number of quick taps needed: the fourth tap shows a hint toast and the fifth
     * runs the password check.
     */
    private static final int TAP_THRESHOLD = 5;

    private static final String DEVELOPER_PASSWORD = "dev-mode-password";

    public static final int REQUEST_CODE_DEVELOPER_MODE = 101;

    /**
     * save() writes these extra keys and onDeveloperModeResult reads them, so both sides must use
     * the same names.
     */
    private static final String HOST_TAG_EXTRA = "hostTag";
    private static final String DEVELOP_TAG_EXTRA = "developTag";

    /**
     * This code differs from REQUEST_CODE_DEVELOPER_MODE, so this activity's onActivityResult
     * reacts only to scanner results.
     */
    private static final int REQUEST_CODE_SCAN = 1000;

    @BindView(R.id.common_title)
    TextView mTitle;

    @BindView(R.id.et_port)
    EditText mEtPort;

    @BindView(R.id.rb_onLine)
    RadioButton mRbOnLine;

    @BindView(R.id.rb_onLine_http)
    RadioButton mRbOnLineHttp;

    @BindView(R.id.rb_offLine)
    RadioButton mRbOffLine;

    @BindView(R.id.rb_offLine2)
    RadioButton mRbOffLine_int;

    /**
     * These fields are static, so the tap count carries over between calls from any activity in
     * the process; only a gap of more than one second resets it.
     */
    private static long lastTapTime = 0;
    private static int tapCount = 0;

    /**
     * Taps at 0, 300, 600, 900 and 1200 ms give counts 1 to 5: the fourth tap shows the hint and
     * the fifth calls checkPasswordAndEnter. A tap more than 1000 ms after the last one sets the
     * count to 0 without counting itself and without moving lastTapTime, so the tap after it
     * starts again at 1.
     */
    public static void onTitleTapped(Activity activity) {
        if (tapCount == 0) {
            tapCount++;
            lastTapTime = System.currentTimeMillis();
            return;
        }
        if ((System.currentTimeMillis() - lastTapTime) > 1000) {
            tapCount = 0;
        } else {
            tapCount++;
            if (tapCount >= TAP_THRESHOLD) {
                checkPasswordAndEnter(activity);
            }
            if(tapCount==4){
                CommonUtils.showToast("再点一次进入开发者模式");
            }
            lastTapTime = System.currentTimeMillis();
        }
    }

    /**
     * The dialog is skipped only when a password was already stored, either by CommonDialog or by
     * onDeveloperModeResult. The stored value is trimmed and lowercased before the exact
     * comparison, the same way the dialog checks typed input.
     */
    private static void checkPasswordAndEnter(Activity activity) {
        DeveloperMode developerMode = new StorageDeveloperMode().load();

        if (developerMode == null || developerMode.pass == null) {
            new CommonDialog(activity).show();
            return;
        }
        boolean result = DEVELOPER_PASSWORD.equals(developerMode.pass.trim().toLowerCase());

        if (!result) {
            new CommonDialog(activity).show();
            return;
        }
        openDeveloperModeScreen(activity);

    }

    private static void openDeveloperModeScreen(Activity activity) {
        Intent intent = new Intent(activity, DeveloperModeActivity.class);
        activity.startActivityForResult(intent, REQUEST_CODE_DEVELOPER_MODE);
    }

    /**
     * The caller's onActivityResult must call this. It acts only on RESULT_OK for
     * REQUEST_CODE_DEVELOPER_MODE, a result that save() always produces with both extras set, so
     * data and the parcel are not null-checked here.
     */
    public static void onDeveloperModeResult(Activity activity, int requestCode, int resultCode,
                                             Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_DEVELOPER_MODE:
                    String hostTag = data.getStringExtra(HOST_TAG_EXTRA);
                    DeveloperMode developerMode = data.getParcelableExtra(DEVELOP_TAG_EXTRA);
                    // The login info is read before Storage.resetAll(), so the saved phone number
                    // and password can still be used to log in after the reset.
                    UserLoginInfo loginInfo = new StorageUserLoginInfo().load();

                    Storage.resetAll();
                    // Storing the password with the mode lets the next five-tap gesture open the
                    // screen without the dialog.
                    developerMode.pass = DEVELOPER_PASSWORD;

                    new StorageDeveloperMode().store(developerMode);
                    BRLocation mNowLocationInfo = new StorageNowLocationInfo().load();
                    // Without both a phone number and a password there is nothing to log in with,
                    // so the app restarts logged out on the new host.
                    if (loginInfo == null || TextUtils.isEmpty(loginInfo.getPhoneNum()) || TextUtils.isEmpty(loginInfo.getPassWord())) {
                        restartApp(activity, developerMode);
                    } else {
                        loginAndRequestUserInfo(activity, loginInfo, hostTag, developerMode);
                    }
                    break;
            }
        }
    }

    /**
     * Fetches the user profile from hostTag after login. Every outcome ends in restartApp, so the
     * loading dialog is dismissed first on both paths. A body that JsonHelp cannot turn into a
     * User just skips the store, and the push alias is still registered.
     */
    private static void requestUserInfo(final Activity activity, String hostTag, final DeveloperMode mode) {
        DialogUtils.showLoadingDialog(activity);
        RequestParams client = new RequestParams();
        RequestController.getInstance().requestUserInfo(activity, new RequestController.OnResponse() {
            @Override
            public void onErrorResponse(int code, String errorMsg) {
                DialogUtils.dismissLoadingDialog(activity, "");
                restartApp(activity, mode);
            }

            @Override
            public void onSuccessRespose(String result) {
                LogUtils.log("xxx", "requestUerInfo");
                DialogUtils.dismissLoadingDialog(activity, "");
                JsonHelp<User> jsonHelper = new JsonHelp<>(User.class);
                User userInfo = jsonHelper.getItem(result);
                if (userInfo != null) {
                    new StorageUser().store(userInfo);
                }
                ApplicationController.getInstance().registerPushAlias();
                restartApp(activity, mode);
            }
        }, client, "", hostTag);
    }

    /**
     * Logs in against hostTag with the stored phone number and the stored MD5 of the password. On
     * success it stores the new token and continues to requestUserInfo. On a network error it
     * restarts directly.
     */
    private static void loginAndRequestUserInfo(final Activity activity, final UserLoginInfo info, final String hostTag, final DeveloperMode mode) {
        DialogUtils.showLoadingDialog(activity);
        RequestParams params = new RequestParams();
        // These are the request field names for password login; the values come straight from the
        // saved login info.
        params.put("Telephone", info.getPhoneNum());
        params.put("UserPasswd", info.getPassWord());
        RequestController.getInstance().requestLoginByPassword(activity, new RequestController.OnResponse() {
            @Override
            public void onSuccessRespose(String result) {
                DialogUtils.dismissLoadingDialog(activity, "");
                LogUtils.log("xxx", "login");
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String tokenString = jsonObject.getString("token");
                    info.setPassWord(info.getPassWord());
                    info.setPhoneNum(info.getPhoneNum());
                    info.setToken(tokenString);
                    new StorageUserLoginInfo().store(info);
                    // The user-info request runs only when the token is non-empty; otherwise the
                    // app restarts directly.
                    if (!TextUtils.isEmpty(info.getToken())) {
                        requestUserInfo(activity, hostTag, mode);
                    } else {
                        restartApp(activity, mode);
                    }
                } catch (JSONException e) {
                    // A body that is not JSON, or that has no "token" key, lands here and still
                    // ends in a restart with the new mode.
                    e.printStackTrace();
                    restartApp(activity, mode);
                }
            }

            @Override
            public void onErrorResponse(int code, String errorMsg) {
                DialogUtils.dismissLoadingDialog(activity, "");
                restartApp(activity, mode);
            }
        }, params, "", hostTag);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_developer_mode);
        mTitle.setText("开发者模式");
        // initHostSelection reads the stored mode before the store below, so the radio buttons
        // show the host saved last time.
        initHostSelection();
        ImageView imageView = (ImageView) findViewById(R.id.common_right_iv);
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(R.drawable.evaluation_driver_face_sel);
        DeveloperMode developerMode = new StorageDeveloperMode().load();
        if (developerMode == null) {
            developerMode = new DeveloperMode();
        }
        // Opening the screen turns logging on and stores that at once, even if the user leaves
        // without saving.
        developerMode.openLog = true;
        new StorageDeveloperMode().store(developerMode);
    }

    @OnClick(R.id.back_barbutton)
    void back() {
        finish();
    }

    /**
     * Stores the mode, stores the current version code through StorageGudie, and schedules this
     * package's launch activity 3000 ms from now before exiting. The alarm is handed to the system
     * before exitApp, so the relaunch does not depend on this process. FLAG_ONE_SHOT means the
     * pending intent can be used once.
     */
    public static void restartApp(Activity activity, DeveloperMode mode) {
        new StorageDeveloperMode().store(mode);
        new StorageGudie().store(CommonUtils.getVersionCode());
        activity.finish();
        Intent intent = ApplicationController.getInstance().getBaseContext().getPackageManager()
                .getLaunchIntentForPackage(ApplicationController.getInstance().getBaseContext().getPackageName());
        PendingIntent restartIntent = PendingIntent.getActivity
                (ApplicationController.getInstance().getApplicationContext(), 0,
                        intent,
                        PendingIntent.FLAG_ONE_SHOT);
        AlarmManager mgr = (AlarmManager) ApplicationController.getInstance().getSystemService(Context.ALARM_SERVICE);
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 3000,
                restartIntent);
        CommonUtils.showToast("不要动,自动重启中..");
        ApplicationController.getInstance().exitApp();
    }

    /**
     * Builds a host string and a DeveloperMode and returns both to the opener. The hostStatus
     * codes follow the radio buttons: 0 rb_onLine, 1 rb_onLine_http, 2 rb_offLine with a port, 3
     * rb_offLine2 with a port. For example, rb_offLine with port 8080 gives hostTag testUrl +
     * ":8080", port 8080 and hostStatus 2.
     */
    @OnClick(R.id.btn_save)
    void save() {
        String tempTag = null;
        String hostTag = BRURL_BASE.productionUrl;
        // Only the two port-based hosts need the port field, and an empty field aborts with a
        // toast before any result is set.
        if (mRbOffLine.isChecked() || mRbOffLine_int.isChecked()) {
            tempTag = mEtPort.getText().toString().trim();
            if (TextUtils.isEmpty(tempTag)) {
                CommonUtils.showToast("请输入端口号");
                return;
            }
            if (mRbOffLine.isChecked()) {
                hostTag = BRURL_BASE.testUrl + ":" + tempTag;
            }
            if (mRbOffLine_int.isChecked()) {
                hostTag = BRURL_BASE.intUrl + ":" + tempTag;
            }
        }
        DeveloperMode developerMode = new DeveloperMode();
        try {
            if (mRbOnLine.isChecked()) {
                developerMode.hostStatus = 0;
            } else if (mRbOnLineHttp.isChecked()) {
                developerMode.hostStatus = 1;
            } else {
                // Text such as "80a" fails here and aborts the save. If no radio button is
                // checked, tempTag is still null, and parseInt(null) throws the same exception.
                developerMode.port = Integer.parseInt(tempTag);
                developerMode.hostStatus = mRbOffLine.isChecked() ? 2 : 3;
            }
        } catch (NumberFormatException e) {
            CommonUtils.showToast("保存失败");
            e.printStackTrace();
            return;
        }
        developerMode.openLog = true;
        Intent intent = new Intent();
        intent.putExtra(HOST_TAG_EXTRA, hostTag);
        intent.putExtra(DEVELOP_TAG_EXTRA, developerMode);
        // This method stores nothing itself; the caller's onDeveloperModeResult persists the mode
        // and restarts.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @OnClick(R.id.send)
    void send() {
        EditText shareEt = (EditText) findViewById(R.id.share);
        EditText actionEt = (EditText) findViewById(R.id.action);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("action", "exampleclient://" + actionEt.getText().toString());
            jsonObject.put("share", shareEt.getText().toString());
            SchemeCenterActivity.startWebView(DeveloperModeActivity.this, jsonObject.getString("action"), jsonObject.getString("share"));
            finish();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.webview)
    void openWebview() {
        WebViewActivity.startLocalUrl(DeveloperModeActivity.this, "file:///android_asset/testweb.html");
    }

    @OnClick(R.id.js_text)
    void js_text() {
        TestActivity.start(DeveloperModeActivity.this);
    }

    @OnClick(R.id.banner)
    void banner() {
        Intent intent = new Intent();
        intent.setClass(this, BannerActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.goto_operation_url)
    void goto_operation_url() {
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipDescription clipDescription = clipboardManager.getPrimaryClipDescription();
        // Only a plain-text primary clip is used, and only the text of its first item is opened as
        // the URL.
        if (clipDescription != null && clipDescription.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN)) {
            WebViewActivity.start(this, clipboardManager.getPrimaryClip().getItemAt(0).getText().toString());
        }
    }

    @OnClick(R.id.common_right_iv)
    void startScan() {
        // When checkCameraPermission returns false, the scanner waits for
        // onRequestPermissionsResult. That callback starts it only if onCameraPermissionResult
        // reports a grant.
        if (CameraUtil.checkCameraPermission(this)) {
            launchScanner();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only scanner results are handled here: the scanned text arrives in the "data" extra and
        // is opened in a web view.
        if (requestCode == REQUEST_CODE_SCAN && resultCode == RESULT_OK) {
            if (data != null) {
                WebViewActivity.start(this, data.getStringExtra("data"));
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (CameraUtil.onCameraPermissionResult(requestCode, permissions, grantResults)) {
            launchScanner();
        }
    }

    /**
     * 调起二维码扫描
     */
    private void launchScanner() {
        startActivityForResult(new Intent(this, CaptureActivity.class), REQUEST_CODE_SCAN);
    }

    /**
     * This password prompt appears when no matching password is stored. It keeps the activity so
     * it can reach the input method service and start the developer screen for a result from that
     * same activity.
     */
    static class CommonDialog extends FastDialog {
        private Activity activity;

        @BindView(R.id.passedit)
        EditText passedit;
        @BindView(R.id.negative_btn_tv)
        TextView mNegativeBtnTv;
        @BindView(R.id.positive_btn_tv)
        TextView mPositiveBtnTv;

        @Override
        public void show() {
            super.show();
            // Asks for the soft keyboard so the password can be typed as soon as the dialog
            // appears.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            InputMethodManager inputMethodManager = (InputMethodManager)activity.getSystemService(Context
                    .INPUT_METHOD_SERVICE);
            inputMethodManager.showSoftInput(passedit, 0);
            inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }

        private CommonDialog(Activity activity) {
            super(activity,
                    R.layout.dialog_develop, false);
            this.activity = activity;

        }

        @Override
        protected void initView() {
            mNegativeBtnTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            mPositiveBtnTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The check ignores letter case and surrounding spaces. The trimmed input is
                    // stored as typed, which still matches later because checkPasswordAndEnter
                    // lowercases it again.
                    String psdstr = passedit.getText().toString().trim();
                    if (!DEVELOPER_PASSWORD.equals(psdstr.toLowerCase())) {
                        CommonUtils.showToast("密码错误");
                    } else {
                        DeveloperMode developerMode = new StorageDeveloperMode().load();
                        if (developerMode == null) {
                            developerMode = new DeveloperMode();
                        }
                        developerMode.pass = psdstr;
                        new StorageDeveloperMode().store(developerMode);
                        openDeveloperModeScreen(activity);
                    }
                    // This runs on both outcomes, so a wrong password closes the dialog rather
                    // than letting the user try again inside it.
                    dismiss();

                }
            });
        }
    }


    /**
     * Restores the saved choice into the radio buttons and port field, then attaches listeners. A
     * hostStatus of -1 is treated as online with port 80. Statuses 2 and 3 also show the saved
     * port; for example, status 3 with port 8081 checks rb_offLine2 and fills "8081".
     */
    private void initHostSelection() {
        DeveloperMode developerMode = new StorageDeveloperMode().load();
        int hostStatus = developerMode.hostStatus;
        int port = developerMode.port;
        if (hostStatus == -1) {
            hostStatus = 0;
            port = 80;
        }
        switch (hostStatus) {
            case 3:
                mRbOffLine_int.setChecked(true);
                mEtPort.append(port + "");
                break;
            case 1:
                mRbOnLineHttp.setChecked(true);
                break;
            case 0:
                mRbOnLine.setChecked(true);
                break;
            case 2:
                mRbOffLine.setChecked(true);
                mEtPort.append(port + "");
                break;
        }

        // The listeners are attached after the initial setChecked calls, so restoring a saved port
        // is not overwritten. Picking a port-based host afterwards replaces the field with the
        // default 80.
        mRbOffLine.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mEtPort.setText("");
                    mEtPort.append("80");
                }
            }
        });

        mRbOffLine_int.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mEtPort.setText("");
                    mEtPort.append("80");
                }
            }
        });

        // Choosing the online host clears the port field, which save() ignores for statuses 0 and
        // 1.
        mRbOnLine.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mEtPort.setText("");
                }
            }
        });

        mRbOnLine.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mEtPort.setText("");
                }
            }
        });
    }
}

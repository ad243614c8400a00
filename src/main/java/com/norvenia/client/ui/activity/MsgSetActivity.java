/*
 * Shows a two-toggle screen for app and SMS notifications. onCreate requests the stored notice
 * settings, and the success callback copies the five returned flags into the shared NoticeOption
 * singleton, ticks each toggle whose flag is 1, and swaps the loading view for the list.
 * mSettingsLoaded ties the fetch to the save: only after a successful parse does onDestroy send
 * the toggles back through submitSettings, with buildParams turning each toggle into 1 or 0.
 * launch is the entry point and sends users without a stored token to the login screen instead.
 */
package com.norvenia.client.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvenia.client.R;
import com.norvenia.client.mode.UserLoginInfo;
import com.norvenia.client.network.RequestController;
import com.norvenia.client.network.RequestParams;
import com.norvenia.client.storage.StorageUserLoginInfo;
import com.norvenia.client.ui.base.FastActivity;
import com.norvenia.client.ui.view.itemview.SetPushItem;
import com.norvenia.client.utils.CommonUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 先查询已设置的推送状态，退出时再保存当前的状态
 */
public class MsgSetActivity extends FastActivity {
    /**
     * Passed as the request tag to both RequestController calls made by this screen.
     */
    private static final String TAG = "MsgSetActivity";

    @BindView(R.id.msg_set_app)
    SetPushItem mMsgAppView;

    @BindView(R.id.msg_set_sms)
    SetPushItem mMsgSmsView;

    @BindView(R.id.common_title)
    TextView mTitle;

    @BindView(R.id.llList)
    LinearLayout llList;

    @BindView(R.id.llLoading)
    LinearLayout llLoading;

    /**
     * Set only in the fetch success path, after all five flags parse; it stays false on a request
     * error or a JSON error, and onDestroy reads it to decide whether to save.
     */
    private boolean mSettingsLoaded;

    /**
     * Process-wide singleton holding the five flags from the last successful fetch; being static,
     * it outlives this activity, so a later opening of the screen sees the previous values until
     * the next fetch overwrites them.
     */
    private static class NoticeOption {
        private static NoticeOption instance = new NoticeOption();

        public static NoticeOption getInstance() {
            return instance;
        }

        public int flagApp;
        public int flagPromotion;
        public int flagCapital;
        public int flagCar;
        public int flagSms;

        public int getFlagApp() {
            return flagApp;
        }

        public int getFlagCapital() {
            return flagCapital;
        }

        public int getFlagCar() {
            return flagCar;
        }

        public int getFlagPromotion() {
            return flagPromotion;
        }

        public int getFlagSms() {
            return flagSms;
        }

        @Override
        public String toString() {
            return "NoticeOption [flag_app=" + flagApp + ", flag_promotion="
                    + flagPromotion + ", flag_capital=" + flagCapital
                    + ", flag_car=" + flagCar + ", flag_sms=" + flagSms + "]";
        }

        public void setFlagApp(int flag_app) {
            this.flagApp = flag_app;
        }

        public void setFlagCapital(int flag_capital) {
            this.flagCapital = flag_capital;
        }

        public void setFlagCar(int flag_car) {
            this.flagCar = flag_car;
        }

        public void setFlagPromotion(int flag_promotion) {
            this.flagPromotion = flag_promotion;
        }

        public void setFlagSms(int flag_sms) {
            this.flagSms = flag_sms;
        }
    }

    /**
     * Maps each toggle's selected state to 1 or 0, e.g. app on and SMS off gives flag_app=1 and
     * flag_sms=0; the other three flags are not sent.
     */
    private RequestParams buildParams() {
        RequestParams params = new RequestParams();
        params.putInt("flag_app", mMsgAppView.isSelected() ? 1 : 0);
        params.putInt("flag_sms", mMsgSmsView.isSelected() ? 1 : 0);

        return params;
    }

    /**
     * Sets the label and selector icon of both rows; onCreate calls it once, and the fetch success
     * path calls it again after the toggles are set.
     */
    private void initPushItems() {
        mMsgAppView.setItemTextDefault("App推送");
        mMsgAppView.setItemRightIcon(R.drawable.action_push_selector);

        mMsgSmsView.setItemTextDefault("短信推送");
        mMsgSmsView.setItemRightIcon(R.drawable.action_push_selector);
    }

    /**
     * Called from onDestroy while the screen is closing, so the callback has nothing to update and
     * only reports an error through a toast.
     */
    private void submitSettings() {
        RequestController.getInstance().saveNoticeSettings(this,
                new RequestController.OnResponse() {
                    @Override
                    public void onSuccessRespose(String jsonInfo) {
                    }

                    @Override
                    public void onErrorResponse(int code, String errorInfo) {
                        CommonUtils.showToast(errorInfo);
                    }
                }, buildParams(), TAG);
    }

    @OnClick(R.id.back_barbutton)
    void jumpToMainActivity() {
        // Only finishes the screen; the save happens afterwards in onDestroy, not here.
        finish();
    }

    private static final String PUSH_TYPE_APP = "app", PUSH_TYPE_SMS = "sms";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_set);
        mTitle.setText(R.string.msg_set_title);
        // The loading view stays up until the fetch answers; a JSON parse error leaves it showing.
        llLoading.setVisibility(View.VISIBLE);
        // 直接请求
        RequestController.getInstance().getNoticeSettings(this, new RequestController.OnResponse() {
            @Override
            public void onSuccessRespose(String jsonInfo) {

                try {
                    // getInt throws JSONException for a missing or non-integer key, so one bad
                    // field aborts the whole block: the toggles, mSettingsLoaded and the view swap
                    // after it are all skipped.
                    JSONObject o = new JSONObject(jsonInfo);
                    NoticeOption.getInstance().setFlagApp(o.getInt("flag_app"));
                    NoticeOption.getInstance()
                            .setFlagPromotion(o.getInt("flag_promotion"));
                    NoticeOption.getInstance()
                            .setFlagCapital(o.getInt("flag_capital"));
                    NoticeOption.getInstance().setFlagCar(o.getInt("flag_car"));
                    NoticeOption.getInstance().setFlagSms(o.getInt("flag_sms"));
                    // A flag counts as on only when it equals exactly 1; 0 or any other value
                    // leaves the toggle off.
                    mMsgAppView.setItemSelect(NoticeOption.getInstance().getFlagApp() == 1);
                    mMsgSmsView.setItemSelect(NoticeOption.getInstance().getFlagSms() == 1);
                    // Set before the view swap, so from here on leaving the screen saves the
                    // toggles.
                    mSettingsLoaded = true;
                    llList.setVisibility(View.VISIBLE);
                    llLoading.setVisibility(View.GONE);
                    initPushItems();
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onErrorResponse(int ErrorCode, String errorInfo) {
                // The list is still shown on failure, with the toggles in their initial state.
                // onDestroy does not save that state, since no settings were loaded.
                llList.setVisibility(View.VISIBLE);
                llLoading.setVisibility(View.GONE);
                CommonUtils.showToast(errorInfo);
            }
        }, buildParams(), TAG);
        // Labels the rows during onCreate itself; the success path repeats this once the flags are
        // known.
        initPushItems();
    }

    @Override
    protected void onDestroy() {
        // Saves whatever the toggles show when the screen is destroyed, only if the fetch succeeded.
        // Success is silent, and only an error reaches the user as a toast.
        if (mSettingsLoaded) {
            submitSettings();
        }

        super.onDestroy();
    }

    /**
     * Opens the message settings, or the login screen when no user is logged in.
     *
     * @param activity
     */
    public static void launch(Activity activity) {
        StorageUserLoginInfo storageUserLoginInfo = new StorageUserLoginInfo();
        UserLoginInfo userInfo = storageUserLoginInfo.load();
        // A missing stored record and a record with an empty token both count as logged out.
        if (userInfo == null || TextUtils.isEmpty(userInfo.getToken())) {
            LoginByVerificationCodeActivity.start(activity);
        } else {
            Intent intent = new Intent(activity, MsgSetActivity.class);
            activity.startActivity(intent);
        }
    }
}

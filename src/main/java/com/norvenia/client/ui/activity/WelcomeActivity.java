/*
 * Shows the launch screen. It sizes the logo area, displays the promotional image cached by the
 * last launch, fetches the newest image URL, and starts UpdateMain, the online configuration
 * refresh and location. Leaving the screen waits on the privacy agreement: if it is already
 * agreed, a delayed message is scheduled at once, otherwise the agreement dialog is shown and a
 * MSG_DELAYED_JUMP message posted on EventBus schedules the same delay. The jump handler opens
 * city selection when no current city is stored, otherwise the main screen, and then finishes;
 * hasJumped limits this to once.
 */
package com.norvenia.client.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import client.bluerhino.cn.lib_image.imageutil.ImageLoad;

import com.norvenia.client.R;
import com.norvenia.client.application.ApplicationController;
import com.norvenia.client.network.RequestController;
import com.norvenia.client.network.RequestParams;
import com.norvenia.client.newlevel.activity.MainActivity;
import com.norvenia.client.newlevel.dialog.PrivacyAgreementDialogFragment;
import com.norvenia.client.newlevel.utils.ConfigEnum;
import com.norvenia.client.newlevel.utils.ConfigUtils;
import com.norvenia.client.storage.StorageGudie;
import com.norvenia.client.storage.StoragePreferences;
import com.bluerhino.client.ui.map.LocationUtils;
import com.calvinex.UpdateMain;
import com.umeng.onlineconfig.OnlineConfigAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONObject;

public class WelcomeActivity extends FragmentActivity {
    /**
     * Tag attached to this screen's requests so they can be cancelled together on jump or destroy.
     */
    private static final String TAG = "WelcomeActivity";

    /**
     * 跳转消息id
     */
    public static final int MSG_DELAYED_JUMP = 9910;
    /**
     * 延迟时间
     */
    private static final int DELAY_MILLIS = 3*1000;
    /**
     * 是否已跳转
     */
    private boolean hasJumped;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);

        EventBus.getDefault().register(this);

        UpdateMain.initUpdate(this);

        final ImageView imageView = (ImageView) findViewById(R.id.image);
        RelativeLayout rlLogo = (RelativeLayout) findViewById(R.id.rl_logo);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int  screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        double logoHeightT = screenWidth*1.4;
        int logoHeight = (int) Math.round(logoHeightT);
        ViewGroup.LayoutParams layoutParams = rlLogo.getLayoutParams();
        // The logo area gets the height left below an image sized at 1.4 × screen width; e.g. 1080
        // × 1920 px gives 1920 − 1512 = 408 px.
        layoutParams.height = screenHeight-logoHeight;
        layoutParams.width = screenWidth;
        rlLogo.setLayoutParams(layoutParams);
        //启动广告
        final String cachedUrl = (new StoragePreferences()).load();
        // The image cached by the previous launch is shown at once, without waiting for the
        // network.
        if (!TextUtils.isEmpty(cachedUrl)) {
            ImageLoad.load(this, imageView, cachedUrl);
        }

        RequestParams requestParams = new RequestParams();
        RequestController.getInstance().requestWelcomeImages(this, new RequestController.OnResponse() {
            @Override
            public void onSuccessRespose(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Only the first entry of imgs is used. When it differs from the cached URL it
                    // is shown now if the screen is still running and has not jumped, and it is
                    // stored either way for the next launch.
                    JSONArray jsonImgs = jsonObject.optJSONArray("imgs");
                    if (jsonImgs != null) {
                        String imgUrl = jsonImgs.optString(0);
                        if (imgUrl != null && !imgUrl.equals(cachedUrl)) {
                            // NOTE: 只有Activity运行时加载
                            if(WelcomeActivity.this != null && !WelcomeActivity.this.isFinishing() && imageView != null && !hasJumped){
                                ImageLoad.load(WelcomeActivity.this, imageView, imgUrl);
                            }
                            (new StoragePreferences()).store(imgUrl);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(int errorCode, String message) {

            }
        }, requestParams, TAG);

        // 友盟在线参数
        OnlineConfigAgent.getInstance().setDebugMode(true);
        OnlineConfigAgent.getInstance().updateOnlineConfig(ApplicationController.getInstance());

        LocationUtils.startLocation(this);
        // A missing setting counts as not agreed, so the dialog is shown instead of scheduling the
        // jump.
        Boolean hasAgreePrivacyAgreement = (Boolean) ConfigUtils.getInstance(this).get(ConfigEnum.HAS_AGREE_PRIVACY_AGREEMENT);
        if(hasAgreePrivacyAgreement!=null && hasAgreePrivacyAgreement){
            jumpHandler.sendEmptyMessageDelayed(0, DELAY_MILLIS);
        }else{
            PrivacyAgreementDialogFragment.newInstance().show(getSupportFragmentManager(),"PrivacyAgreementDialogFragment");
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling requests and removing every pending message keeps the image callback and the
        // delayed jump from running after destruction.
        RequestController.getInstance().cancelAllRequests(TAG);
        EventBus.getDefault().unregister(this);
        jumpHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * 延迟跳转
     */
    private Handler jumpHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // hasJumped stops later queued messages, e.g. from an event posted twice, from opening
            // a second screen.
            if (WelcomeActivity.this != null && !WelcomeActivity.this.isFinishing() && !hasJumped) {
                final int state = new StorageGudie().load();
                // Pending requests are cancelled before leaving, so the image callback does not
                // run after the jump.
                RequestController.getInstance().cancelAllRequests(TAG);
                hasJumped = true;
                // An empty or missing current city sends the user to city selection first.
                if(TextUtils.isEmpty((CharSequence) ConfigUtils.getInstance(WelcomeActivity.this).get(ConfigEnum.CURRECT_CITY))){
                    SelectCurrentCityActivity.start(WelcomeActivity.this, true, true);
                }else {
                    MainActivity.restart(WelcomeActivity.this);
                }
                finish();
            }
        }
    };

    /**
     * Other Message values posted on EventBus are ignored. Each matching one schedules another
     * delayed jump, but only the first to run navigates.
     */
    @Subscribe
    public void onEventMainThread(Message msg) {
        if(msg.what == MSG_DELAYED_JUMP){
            jumpHandler.sendEmptyMessageDelayed(0, DELAY_MILLIS);
        }
    }
}

package com.norvenia.client.application;

import android.app.Application;
import android.os.Process;
import android.text.TextUtils;

import cn.jpush.im.android.api.JMessageClient;

import com.norvenia.client.mode.DeveloperMode;
import com.norvenia.client.mode.UserLoginInfo;
import com.norvenia.client.network.BRURL_BASE;
import com.norvenia.client.newlevel.utils.ImUtils;
import com.norvenia.client.newlevel.utils.PushMain;
import com.norvenia.client.pushHandler.PushHandler;
import com.norvenia.client.storage.StorageDeveloperMode;
import com.norvenia.client.storage.StorageUserLoginInfo;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.hawk.NoEncryption;

import java.util.UUID;

/**
 * The app object: storage, server address, push and IM are set up here before any screen runs.
 */
public class ApplicationController extends Application {

    private static ApplicationController instance;

    /**
     * Id of this app run, sent with every request as "uniqueId".
     */
    private String sessionId;

    public static ApplicationController getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Hawk.init(this).setEncryption(new NoEncryption()).build();
        // Must run before class BRURL is loaded: its URLs are built from baseUrl once.
        applyDeveloperMode();
        initSessionId();
        PushHandler.registerPushListener();
        startLongConnection();
        initIm();
        ImUtils.loginIm(this, null);
    }

    /**
     * Points baseUrl at the server chosen in developer mode; the production server (HTTPS choice
     * or none stored) is the default.
     */
    private void applyDeveloperMode() {
        DeveloperMode mode = new StorageDeveloperMode().load();
        if (mode == null) {
            return;
        }
        switch (mode.hostStatus) {
            case DeveloperMode.HOSTSTATUS_HTTP:
                BRURL_BASE.baseUrl = BRURL_BASE.fallbackUrl;
                break;
            case DeveloperMode.HOSTSTATUS_HTTP_TEST:
                BRURL_BASE.baseUrl = BRURL_BASE.testUrl + ":" + mode.port;
                break;
            case DeveloperMode.HOSTSTATUS_HTTP_TEST_INT:
                BRURL_BASE.baseUrl = BRURL_BASE.intUrl + ":" + mode.port;
                break;
        }
    }

    public String getSessionId() {
        return sessionId;
    }

    /**
     * Starts a new run id, e.g. after a login.
     */
    public void initSessionId() {
        sessionId = UUID.randomUUID().toString();
    }

    /**
     * Starts the push service and binds the logged-in user to it.
     */
    public void startLongConnection() {
        PushMain.resumePush(this);
        registerPushAlias();
    }

    /**
     * The push alias is the logged-in phone number; nothing is set when no one is logged in.
     */
    public void registerPushAlias() {
        UserLoginInfo info = new StorageUserLoginInfo().load();
        if (info != null && !TextUtils.isEmpty(info.getPhoneNum())) {
            PushMain.setAlias(this, info.getPhoneNum());
        }
    }

    /**
     * Starts the IM client; logging in to it is ImUtils.loginIm's.
     */
    public void initIm() {
        JMessageClient.init(this);
    }

    /**
     * Ends the process; a restart must be scheduled before.
     */
    public void exitApp() {
        Process.killProcess(Process.myPid());
    }
}

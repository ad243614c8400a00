/*
 * Stores the login info through StorageUtil and derives login state from its token.
 */
package com.norvenia.client.storage;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import client.bluerhino.cn.lib_storage.StorageUtil;

import com.norvenia.client.application.ApplicationController;
import com.norvenia.client.mode.UserLoginInfo;
import com.norvenia.client.ui.activity.LoginByVerificationCodeActivity;

public class StorageUserLoginInfo extends Storage<UserLoginInfo> {

    @Override
    void persist(UserLoginInfo t) {
        new StorageUtil<UserLoginInfo>(UserLoginInfo.class, ApplicationController.getInstance()).save(t);
    }

    /**
     * Returns an empty string when no info is stored, and otherwise the stored token as it is.
     */
    public final String getToken() {
        UserLoginInfo info = this.load();
        if (info == null) {
            return "";
        }
        return info.getToken();
    }

    /**
     * Treats a null or empty token as logged out: it opens LoginByVerificationCodeActivity and
     * returns false so the caller can stop. The intent gets no FLAG_ACTIVITY_NEW_TASK, which
     * Android needs when an activity is started from outside an Activity.
     */
    public final boolean requireLogin(Context con) {
        String userToken = getToken();
        if (TextUtils.isEmpty(userToken)) {
            con.startActivity(new Intent(con, LoginByVerificationCodeActivity.class));
            return false;
        } else
            return true;

    }

    @Override
    UserLoginInfo fetch() {
        return new StorageUtil<UserLoginInfo>(UserLoginInfo.class, ApplicationController.getInstance()).getItem();
    }
}

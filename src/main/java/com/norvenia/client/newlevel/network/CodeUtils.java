package com.norvenia.client.newlevel.network;

import android.content.Context;

import com.norvenia.client.ui.activity.LoginByVerificationCodeActivity;

/**
 * Handles non-success response codes after the listener has had its onError.
 */
public class CodeUtils {
    /** The login expired: the user must log in again. */
    public static final int CODE_LOGIN_EXPIRED = 300;

    private Context context;

    public CodeUtils(Context context) {
        this.context = context;
    }

    /**
     * Code 300 opens the code login screen; other codes are left to the listener.
     */
    public void handleResponseCode(int code, String msg) {
        if (code == CODE_LOGIN_EXPIRED) {
            LoginByVerificationCodeActivity.start(context);
        }
    }
}

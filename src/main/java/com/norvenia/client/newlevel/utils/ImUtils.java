/*
 * Logs the current app user into the JMessage IM service, deriving the IM account and password
 * from the saved phone number. On success it caches the credentials and avatar path and makes sure
 * a local user record exists, then calls back. When no user or phone number is saved, or when
 * login fails, nothing is cached and no callback fires.
 */
package com.norvenia.client.newlevel.utils;

import android.content.Context;
import android.text.TextUtils;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import com.norvenia.client.mode.UserLoginInfo;
import com.norvenia.client.storage.StorageUserLoginInfo;

import java.io.File;

import jiguang.chat.database.UserEntry;
import jiguang.chat.utils.SharePreferenceManager;

/**
 * 极光IM相关方法
 */
public class ImUtils {

    public static void loginIm(Context context, final OnLogin listener) {

        //得到当前登录用户
        UserLoginInfo user = (new StorageUserLoginInfo()).load();
        if (user != null && !TextUtils.isEmpty(user.getPhoneNum())) {
            final String account = "u" + user.getPhoneNum();
            // A phone number P gives the account "uP", and the password is the lowercase
            // 32-character MD5 hex of that account string, so both can be rebuilt from the phone
            // number alone.
            final String password = AndroidUtils.md5Hex(account).toLowerCase();

            JMessageClient.login(account, password, new BasicCallback() {
                @Override
                public void gotResult(int responseCode, String responseMessage) {
                    if (responseCode == 0) {
                        //登录成功
                        SharePreferenceManager.setCachedUsername(account);
                        SharePreferenceManager.setCachedPsw(password);

                        UserInfo info = JMessageClient.getMyInfo();
                        File file = info.getAvatarFile();
                        if (file != null) {
                            SharePreferenceManager.setCachedAvatarPath(file.getAbsolutePath());
                        } else {
                            SharePreferenceManager.setCachedAvatarPath(null);
                        }
                        String name = info.getUserName();
                        String appKey = info.getAppKey();
                        // The local record is keyed by user name and app key and is saved only
                        // when missing, so repeated logins add no duplicates.
                        if (UserEntry.getUser(name, appKey) == null) {
                            new UserEntry(name, appKey).save();
                        }
                        if (listener != null) {
                            listener.onLoginSuccess();
                        }
                    }
                }
            });
        }
    }

    public interface OnLogin {
        void onLoginSuccess();
    }
}

// Stand-in for JChat's SharePreferenceManager: the cached IM login in SharedPreferences.
package jiguang.chat.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.norvenia.client.application.ApplicationController;

public class SharePreferenceManager {
    private static final String USERNAME = "cached_username", PSW = "cached_psw", AVATAR = "cached_avatar_path";

    private static SharedPreferences prefs() {
        return ApplicationController.getInstance().getSharedPreferences("JChat_configs", Context.MODE_PRIVATE);
    }

    public static String getCachedUsername() {
        return prefs().getString(USERNAME, null);
    }

    public static String getCachedPsw() {
        return prefs().getString(PSW, null);
    }

    public static void setCachedUsername(String username) {
        prefs().edit().putString(USERNAME, username).apply();
    }

    public static void setCachedPsw(String psw) {
        prefs().edit().putString(PSW, psw).apply();
    }

    public static void setCachedAvatarPath(String path) {
        prefs().edit().putString(AVATAR, path).apply();
    }
}

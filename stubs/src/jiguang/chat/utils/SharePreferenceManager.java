// Stand-in for JChat's SharePreferenceManager: the cached IM login in SharedPreferences. d/c/b are the shrunk setter names callers use.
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

    /** setCachedUsername */
    public static void d(String username) {
        prefs().edit().putString(USERNAME, username).apply();
    }

    /** setCachedPsw */
    public static void c(String psw) {
        prefs().edit().putString(PSW, psw).apply();
    }

    /** setCachedAvatarPath */
    public static void b(String path) {
        prefs().edit().putString(AVATAR, path).apply();
    }
}

// Stand-in for Umeng analytics: nothing is reported.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public static void onEvent(Context context, String eventId) {
    }

    /** Page resumed (onResume). */
    public static void onResume(Context context) {
    }

    /** Page paused (onPause). */
    public static void onPause(Context context) {
    }

    /** Fragment page start (onPageStart). */
    public static void onPageStart(String pageName) {
    }

    /** Fragment page end (onPageEnd). */
    public static void onPageEnd(String pageName) {
    }
}

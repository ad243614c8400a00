// Stand-in for Umeng analytics: nothing is reported. Short names are the shrunk SDK's, as the callers use them.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public static void onEvent(Context context, String eventId) {
    }

    /** Page resumed (onResume). */
    public static void e(Context context) {
    }

    /** Page paused (onPause). */
    public static void d(Context context) {
    }

    /** Fragment page start (onPageStart). */
    public static void b(String pageName) {
    }

    /** Fragment page end (onPageEnd). */
    public static void a(String pageName) {
    }
}

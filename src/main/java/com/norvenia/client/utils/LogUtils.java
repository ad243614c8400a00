/*
 * Checks the stored developer mode on every call and writes to logcat at info, debug or error
 * level only when its log flag is set.
 */
package com.norvenia.client.utils;

import android.util.Log;

import com.norvenia.client.mode.DeveloperMode;
import com.norvenia.client.storage.StorageDeveloperMode;

/**
 * Logcat output, printed only while developer mode has logging on.
 */
public class LogUtils {

    private static boolean isOpen() {
        // Loaded anew for each message; a missing mode means no output.
        DeveloperMode mode = new StorageDeveloperMode().load();
        return mode != null && mode.openLog;
    }

    public static void log(String tag, String msg) {
        if (isOpen()) Log.i(tag, msg);
    }

    public static void debug(String tag, String msg) {
        if (isOpen()) Log.d(tag, msg);
    }

    public static void error(String tag, String msg) {
        if (isOpen()) Log.e(tag, msg);
    }
}

/*
 * Persists one long, the last open time, in its own preferences file with a synchronous commit;
 * fetch returns 0 when nothing is saved, the same value resetAll stores.
 */
package com.norvenia.client.storage;

import android.content.Context;

import com.norvenia.client.application.ApplicationController;

public class StorageBanner extends Storage<Long> {

    private final static String PREFS_NAME = "autoStartBanner";
    private final static String KEY_LAST_OPEN_TIME = "lastOpenTime";

    @Override
    void persist(Long t) {
        ApplicationController.getInstance().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putLong(KEY_LAST_OPEN_TIME, t).commit();
    }

    @Override
    Long fetch() {
        return ApplicationController.getInstance().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getLong(KEY_LAST_OPEN_TIME, 0);
    }
}

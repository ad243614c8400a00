package com.norvenia.client.ui.server;

import android.app.Activity;

import com.calvinex.UpdateMain;

/**
 * App upgrade check of a screen: sets up the update plugin's parser, download progress and
 * strategy, which the version check that follows (UpdateMain.checkUpdate) relies on.
 */
public class CheckUpdateServer {

    private final Activity activity;

    public CheckUpdateServer(Activity activity) {
        this.activity = activity;
    }

    public void checkForUpdate() {
        UpdateMain.initUpdate(activity);
    }
}

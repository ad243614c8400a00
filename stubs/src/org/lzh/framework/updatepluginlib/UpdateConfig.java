// Stand-in for UpdatePlugin's UpdateConfig: the app-wide parser, download callback and strategy; also tracks the resumed activity for the update dialog.
package org.lzh.framework.updatepluginlib;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import org.lzh.framework.updatepluginlib.base.DownloadCallback;
import org.lzh.framework.updatepluginlib.base.UpdateParser;
import org.lzh.framework.updatepluginlib.base.UpdateStrategy;

public class UpdateConfig {
    private static UpdateConfig config;
    UpdateParser parser;
    DownloadCallback downloadCallback;
    UpdateStrategy strategy;
    Application application;
    Activity resumedActivity;

    public static synchronized UpdateConfig getConfig() {
        // a new application (a new process; under Robolectric, a new test) gets its own config
        if (config == null || config.application != currentApplication()) config = new UpdateConfig();
        return config;
    }

    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }

    private UpdateConfig() {
        application = currentApplication();
        if (application == null) return;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityResumed(Activity activity) {
                resumedActivity = activity;
            }

            // also an activity whose onResume set the plugin up (after its own resume was reported)
            public void onActivityPostResumed(Activity activity) {
                resumedActivity = activity;
            }

            public void onActivityPaused(Activity activity) {
                if (resumedActivity == activity) resumedActivity = null;
            }

            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            public void onActivityStarted(Activity activity) {
            }

            public void onActivityStopped(Activity activity) {
            }

            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public UpdateConfig setUpdateParser(UpdateParser parser) {
        this.parser = parser;
        return this;
    }

    public UpdateConfig setDownloadCallback(DownloadCallback callback) {
        downloadCallback = callback;
        return this;
    }

    public UpdateConfig setUpdateStrategy(UpdateStrategy strategy) {
        this.strategy = strategy;
        return this;
    }
}

// Stand-in for Umeng online config: no config service here, so nothing is fetched.
package com.umeng.onlineconfig;

import android.content.Context;

public class OnlineConfigAgent {
    private static final OnlineConfigAgent INSTANCE = new OnlineConfigAgent();

    public static OnlineConfigAgent getInstance() {
        return INSTANCE;
    }

    public void setDebugMode(boolean debug) {
    }

    public void updateOnlineConfig(Context context) {
    }
}

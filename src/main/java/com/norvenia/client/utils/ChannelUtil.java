/*
 * Reads the channel name from the app's manifest meta-data once and keeps it in a static field for
 * every later call.
 */
package com.norvenia.client.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Distribution channel of this build, from the manifest meta-data UMENG_CHANNEL; "" when unset.
 */
public class ChannelUtil {

    private static String channel;

    public static String getChannel(Context context) {
        if (channel == null) {
            // Set before the lookup, so a missing package or an absent key still leaves "" cached
            // and the lookup is not tried again.
            channel = "";
            try {
                ApplicationInfo info = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if (info.metaData != null && info.metaData.getString("UMENG_CHANNEL") != null) {
                    channel = info.metaData.getString("UMENG_CHANNEL");
                }
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        return channel;
    }
}

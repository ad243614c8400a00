// Stand-in for JPush: no push service here, so setting an alias fails. A push is the system property
// standin.push (the text of a custom message) or standin.pushTap (the extras JSON of a tapped notification):
// when the push service (re)starts, it is delivered as JPush does, as a broadcast with JPush's action and
// extras to the app's own receiver.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public class JPushInterface {
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static void stopPush(Context context) {
    }

    public static void resumePush(Context context) {
        deliver(context, ACTION_MESSAGE_RECEIVED, EXTRA_MESSAGE, System.getProperty("standin.push"));
        deliver(context, ACTION_NOTIFICATION_OPENED, EXTRA_EXTRA, System.getProperty("standin.pushTap"));
    }

    private static void deliver(Context context, String action, String extra, String value) {
        if (value != null) {
            context.sendBroadcast(new Intent(action).addCategory(context.getPackageName())
                    .setPackage(context.getPackageName()).putExtra(extra, value));
        }
    }

    public static void setAlias(Context context, final String alias, final TagAliasCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(-1, alias, null); // -1: no push service (not a retry code)
            }
        });
    }
}

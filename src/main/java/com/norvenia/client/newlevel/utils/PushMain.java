/*
 * Gives the rest of the app one static entry point to the push wrapper and a single slot for the
 * listener that receives push messages. Resume and stop call getInstance first, so the SDK is
 * initialised before the call is forwarded. The listener field is shared: the latest setter call
 * replaces any earlier one, and messages dispatched with no listener set are dropped.
 */
package com.norvenia.client.newlevel.utils;

import android.content.Context;

import com.lib_push.bean.PushMessage;

/**
 * Describe : 集成业务端与Push端的入口.
 */
public class PushMain {

    /**
     * 开启推送
     *
     * @param context
     */
    public static void resumePush(Context context) {
        JPushHelp.getInstance(context);
        JPushHelp.resumePush(context);
    }


    /**
     * 关闭推送
     *
     * @param context
     */
    public static void stopPush(Context context) {
        JPushHelp.getInstance(context);
        JPushHelp.stopPush(context);
    }

    /**
     * 清除别名
     */
    public static void clearAlias(Context context) {
        JPushHelp.getInstance(context).clearAlias(context);
    }

    /**
     * 别名
     *
     * @param alias
     */
    public static void setAlias(Context context, String alias) {
        JPushHelp.getInstance(context).setAlias(context,alias);
    }

    /**
     * 得到推送的消息
     */
    public static OnGetPushMessageListener listener;

    public static void setOnGetPushMessageListener(OnGetPushMessageListener listener) {
        PushMain.listener = listener;
    }

    public interface OnGetPushMessageListener {
        void onPushMessage(PushMessage message);
    }

    /**
     * 分发推送消息
     *
     * @param message 推送消息
     */
    public static void dispatchPushMessage(PushMessage message) {
        if (listener != null)
            listener.onPushMessage(message);

    }

}

/*
 * Turns each JPush broadcast into a PushMessage and hands it to PushMain.dispatchPushMessage:
 * custom messages become type 0 with their text, received notifications type 1, opened
 * notifications type 2. The extra string is copied for all three.
 */
package com.norvenia.client.newlevel.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.lib_push.bean.PushMessage;

/**
 * Describe : JPush的广播接收者,把收到的推送交给PushMain分发.
 */
public class JPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // Without extras there is nothing to forward, so the broadcast is dropped.
        if (bundle == null) return;
        PushMessage message = new PushMessage();
        if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            message.type = 0;
            message.customMessage = bundle.getString(JPushInterface.EXTRA_MESSAGE);
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            message.type = 1;
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            message.type = 2;
        } else {
            // Any other action returns before dispatch, so PushMain only ever sees types 0 to 2.
            return;
        }
        message.extra = bundle.getString(JPushInterface.EXTRA_EXTRA);
        PushMain.dispatchPushMessage(message);
    }
}

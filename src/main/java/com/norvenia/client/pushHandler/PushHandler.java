/*
 * Routes messages from the push library into the app. registerPushListener installs a PushMain
 * listener that switches on the message type: custom messages (type 0) go to handleCustomMessage,
 * taps on a notification (type 2) open a screen, and plain notifications (type 1) are only logged.
 * handleCustomMessage reads an integer action from JSON and takes one of three paths: it posts an
 * assigned-driver event on the default EventBus, records an extra-charge order and raises the
 * notification from showExtraChargeNotification, or plays one of two sounds.
 */
package com.norvenia.client.pushHandler;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;

import com.norvenia.client.R;
import com.norvenia.client.application.ApplicationController;
import com.norvenia.client.mode.PushGetAssignedDriver;
import com.norvenia.client.newlevel.activity.CommonMovingOrderDetailActivity;
import com.norvenia.client.newlevel.activity.FreightTransportOrderDetailActivity;
import com.norvenia.client.newlevel.activity.HighEndMovingOrderDetailActivity;
import com.norvenia.client.newlevel.activity.LongDistanceMovingDetailActivity;
import com.norvenia.client.newlevel.activity.MainActivity;
import com.norvenia.client.newlevel.activity.OfficeRelocationOrderDetailActivity;
import com.norvenia.client.newlevel.utils.PushMain;
import com.norvenia.client.storage.StorageExtraChargeOrder;
import com.norvenia.client.ui.activity.SchemeCenterActivity;
import com.norvenia.client.utils.LogUtils;
import com.lib_push.bean.PushMessage;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推送消息的处理类
 */
public class PushHandler {
    /**
     * Log tag for the per-type debug lines; the full message dump at the end of the listener uses
     * its own tag.
     */
    public static final String TAG = "PushHandler";

    /**
     * Parses the custom payload as JSON and acts on its integer action. A payload without action,
     * an unknown action, or any JSONException (bad JSON, or a missing field such as orderNum) ends
     * the call with nothing done.
     */
    private static void handleCustomMessage(String customMsg) {
        try {
            JSONObject obj = new JSONObject(customMsg);
            if (obj.has("action")) {
                int action = obj.getInt("action");
                switch (action) {
                    // Both did and orderNum must be present, otherwise getString throws before the
                    // event is posted.
                    case 400000:
                        String did = obj.getString("did");
                        String orderNum = obj.getString("orderNum");
                        EventBus.getDefault().post(new PushGetAssignedDriver(did, orderNum));
                        break;
                    // addOrder skips an orderNum that is already saved, but the notification is
                    // still shown for every such message.
                    case 500000:
                        orderNum = obj.getString("orderNum");
                        StorageExtraChargeOrder.ExtraChargeOrder extraChargeOrder= new StorageExtraChargeOrder.ExtraChargeOrder(orderNum);
                        new StorageExtraChargeOrder().addOrder(extraChargeOrder);
                        showExtraChargeNotification(ApplicationController.getInstance().getBaseContext());
                        break;
                    // Sound plays only when the payload has both time and expire and is still
                    // fresh; both are in seconds, like the current milliseconds divided by 1000.
                    // Example: time 1000, expire 60 and now 1050 give 50 < 60, so it plays; now
                    // 1070 gives 70, so it stays silent.
                    case 600000:
                        if ((obj.has("time")) && (obj.has("expire"))) {
                            long endOrderTime = new Date().getTime() / 1000L;
                            long pushStartTime = obj.getLong("time");
                            long pushExpirationTime = obj.getLong("expire");
                            if (endOrderTime - pushStartTime < pushExpirationTime) {
                                MediaPlayer mp = MediaPlayer.create(ApplicationController.getInstance(), R.raw.push_notify);
                                mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                mp.setLooping(false);
                                // Releasing after playback frees the player, which is held only by
                                // this local variable.
                                mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                    public void onCompletion(MediaPlayer mp) {
                                        mp.release();
                                    }
                                });
                                mp.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                                    public boolean onError(MediaPlayer mp, int what, int extra) {
                                        mp.release();
                                        // Returning true marks the error as handled, so the
                                        // completion listener is not also called and release runs
                                        // once.
                                        return true;
                                    }
                                });
                                mp.start();
                            }
                        }
                        break;
                    // Same freshness rule as action 600000, but it plays the push_notify2 sound.
                    case 700000:
                        if ((obj.has("time")) && (obj.has("expire"))) {
                            long endOrderTime = new Date().getTime() / 1000L;
                            long pushStartTime = obj.getLong("time");
                            long pushExpirationTime = obj.getLong("expire");
                            if (endOrderTime - pushStartTime < pushExpirationTime) {
                                MediaPlayer mp = MediaPlayer.create(ApplicationController.getInstance(), R.raw.push_notify2);
                                mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
                                mp.setLooping(false);
                                mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                    public void onCompletion(MediaPlayer mp) {
                                        mp.release();
                                    }
                                });
                                mp.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                                    public boolean onError(MediaPlayer mp, int what, int extra) {
                                        mp.release();
                                        return true;
                                    }
                                });
                                mp.start();
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        } catch (JSONException e) {

        }
    }

    /**
     * Installs the listener on PushMain; each message is dispatched by type and then logged in
     * full, including types that have no branch.
     */
    public static void registerPushListener() {
        PushMain.setOnGetPushMessageListener(new PushMain.OnGetPushMessageListener() {
            @Override
            public void onPushMessage(PushMessage pushMessage) {
                switch (pushMessage.type) {
                    //收到自定义消息
                    case 0:
                        LogUtils.debug(TAG, "用户收到了自定义消息");
                        handleCustomMessage(pushMessage.customMessage);
                        break;
                    //收到通知
                    case 1:
                        LogUtils.debug(TAG, "用户收到了通知");
                        break;
                    //点击通知
                    case 2:
                        // A tap with no extra does nothing beyond logging. Here action is read as
                        // a string, unlike the integer action of custom messages, and it is
                        // required: without it the JSONException is printed and no screen opens.
                        LogUtils.debug(TAG, "用户点击打开了通知");
                        String extra = pushMessage.extra;
                        if (extra != null) {
                            try {
                                JSONObject obj = new JSONObject(extra);
                                String action = obj.getString("action");
                                String content = "";
                                if (obj.has("share")) {
                                    content = obj.getString("share");
                                }
                                // Actions other than 800001, 800002, 800003 and 800005 go to
                                // SchemeCenterActivity with the action and the share text, which
                                // stays empty when share is absent; those four open an order
                                // detail screen instead.
                                if (!action.equals("800001") && !action.equals("800002")
                                        && !action.equals("800003") && !action.equals("800005")) {
                                    SchemeCenterActivity.restartApp(ApplicationController.getInstance(), action, content);
                                } else {
                                    // Both orderNum and ordertype are required; an empty value, or
                                    // an ordertype other than 1 or 5 to 9, opens nothing.
                                    String orderNo = obj.getString("orderNum");
                                    String orderType = obj.getString("ordertype");
                                    if (!TextUtils.isEmpty(orderNo) && !TextUtils.isEmpty(orderType)) {
                                        // Started from the Application, outside any task: types 5
                                        // to 9 start their screens in a new task, as type 1 does.
                                        Context app = new ContextWrapper(ApplicationController.getInstance()) {
                                            @Override
                                            public void startActivity(Intent intent) {
                                                // addFlags changes the intent in place and returns
                                                // it, so each start method's intent keeps its own
                                                // flags and gains this one.
                                                super.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                                            }
                                        };
                                        // These are separate ifs, but the values they test are
                                        // distinct, so at most one screen opens per tap.
                                        if (orderType.equals("1"))
                                            FreightTransportOrderDetailActivity.launch(ApplicationController.getInstance(), orderNo);
                                        if (orderType.equals("5"))
                                            CommonMovingOrderDetailActivity.start(app, orderNo);
                                        if (orderType.equals("6"))
                                            HighEndMovingOrderDetailActivity.start(app, orderNo);
                                        if (orderType.equals("7"))
                                            OfficeRelocationOrderDetailActivity.start(app, orderNo);
                                        if (orderType.equals("8") || orderType.equals("9"))
                                            LongDistanceMovingDetailActivity.start(app, orderNo);
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                }
                // These lines run for every message type after the switch, so unknown types are
                // only logged.
                LogUtils.debug("xxx", "-----------------");
                LogUtils.debug("xxx", "pushMessage=" + pushMessage.toString());
                LogUtils.debug("xxx", "-----------------");
            }
        });
    }

    //额外费用通知栏
    public static void showExtraChargeNotification(Context context) {
        // Posts the extra-charge reminder; ticker and title both say that extra charges must be
        // paid, and tapping opens MainActivity.
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder = new Notification.Builder(context);
        // Ongoing keeps the notification from being swiped away; auto-cancel still clears it when
        // the user taps it.
        builder.setOngoing(true);
        builder.setTicker("您有额外费用需要支付");
        builder.setWhen(System.currentTimeMillis());
        builder.setContentTitle("您有额外费用需要支付");
        builder.setAutoCancel(true);
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setContentIntent(PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class), 0));
        Notification notification = builder.getNotification();
        // The fixed id 0 makes each call replace the previous notification, so several
        // extra-charge orders show as one entry.
        nm.notify(0, notification);
    }
}

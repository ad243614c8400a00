// Stand-in for JMessage IM: no IM server here, so login fails, there are no conversations and no events arrive.
package cn.jpush.im.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

public class JMessageClient {
    public static void init(Context context) {
    }

    public static void login(String userName, String password, final BasicCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(-1, "no IM server");
            }
        });
    }

    public static UserInfo getMyInfo() {
        return null;
    }

    public static Conversation getGroupConversation(long groupId) {
        return null;
    }

    public static void registerEventReceiver(Object receiver) {
    }

    public static void unRegisterEventReceiver(Object receiver) {
    }
}

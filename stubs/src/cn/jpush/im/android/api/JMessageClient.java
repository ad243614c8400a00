// Stand-in for JMessage IM: no IM server here. Accounts registered through it (the server stand-in registers each new
// user's) are kept in memory and their password is checked at login; once logged in, a group conversation exists for
// any group id (the IM server's groups are the business server's to make). No events arrive.
package cn.jpush.im.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

/**
 * Accounts and conversations live only in static maps of this process and are lost when it ends,
 * unlike the IM server, where they persist. So login succeeds only for names registered during the
 * same run.
 */
public class JMessageClient {
    private static final String APP_KEY = "standin";
    private static final Map<String, String> ACCOUNTS = new HashMap<>();
    private static final Map<Long, Conversation> GROUPS = new HashMap<>();
    private static String me;

    public static void init(Context context) {
    }

    public static void register(final String userName, final String password, final BasicCallback callback) {
        final boolean taken;
        synchronized (ACCOUNTS) {
            taken = ACCOUNTS.containsKey(userName);
            if (!taken) ACCOUNTS.put(userName, password);
        }
        answer(callback, taken ? 898001 : 0, taken ? "user exist" : "Success");
    }

    public static void login(String userName, String password, final BasicCallback callback) {
        String known;
        synchronized (ACCOUNTS) {
            known = ACCOUNTS.get(userName);
        }
        boolean ok = known != null && known.equals(password);
        if (ok) me = userName;
        answer(callback, ok ? 0 : known == null ? 801003 : 801004, ok ? "Success" : known == null ? "user not exist" : "invalid password");
    }

    public static void logout() {
        me = null;
    }

    public static UserInfo getMyInfo() {
        final String name = me;
        return name == null ? null : new UserInfo() {
            @Override
            public File getAvatarFile() {
                return null;
            }

            @Override
            public String getUserName() {
                return name;
            }

            @Override
            public String getAppKey() {
                return APP_KEY;
            }
        };
    }

    public static Conversation getGroupConversation(long groupId) {
        if (me == null) return null;
        synchronized (GROUPS) {
            Conversation conversation = GROUPS.get(groupId);
            if (conversation == null) GROUPS.put(groupId, conversation = new Conversation(String.valueOf(groupId)));
            return conversation;
        }
    }

    public static void registerEventReceiver(Object receiver) {
    }

    public static void unRegisterEventReceiver(Object receiver) {
    }

    private static void answer(final BasicCallback callback, final int code, final String message) {
        if (callback == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(code, message);
            }
        });
    }
}

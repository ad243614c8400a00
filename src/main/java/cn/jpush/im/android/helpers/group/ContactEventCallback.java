/*
 * Turns a contact event notification into a ContactNotifyEvent once the lookup of the sender's
 * user name has returned. For event type 6 it first clears the sender's friend flag, note name and
 * note text in UserStorage. When extra is 2 and the return code is 0 it marks the sender as a
 * friend. It then copies the notification's fields into the event, adds the first looked-up name
 * and an app key, and posts the result on the default EventBus.
 */
package cn.jpush.im.android.helpers.group;

import android.text.TextUtils;

import cn.jiguang.api.JCoreInterface;
import cn.jpush.im.android.api.event.ContactNotifyEvent;
import cn.jpush.im.android.eventbus.EventBus;
import cn.jpush.im.android.message.Logger;
import cn.jpush.im.android.message.UserIdHelper;
import cn.jpush.im.android.proto.im.event.EventNotification;
import cn.jpush.im.android.storage.UserStorage;

import java.util.List;

final class ContactEventCallback extends UserIdHelper.UserNamesCallback {
    /**
     * Log texts, filled once by the static block.
     */
    private static final String[] strings;
    final EventNotification notice;

    static {
        String[] str = new String[2];
        str[0] = decode("");
        str[1] = decode("");
        strings = str;
    }

    ContactEventCallback(EventNotification notice) {
        super();
        this.notice = notice;
    }

    /**
     * The lookup status is not checked, so the event is still posted when no name came back; it
     * just has no from-username.
     */
    @Override
    public final void gotResult(int i, String str, List<String> list) {
        String appKey;
        if (6 == this.notice.getEventType()) {
            Logger.info(GroupEventHandler.TAG, strings[0]);
            UserStorage.getInstance().setFriendFlag(this.notice.getFromUid(), false);
            UserStorage.getInstance().setNoteName(this.notice.getFromUid(), "");
            UserStorage.getInstance().setNoteText(this.notice.getFromUid(), "");
        }
        // The two checks are independent. A type 6 notice with extra 2 and return code 0 is first
        // cleared, then flagged as a friend again.
        if (2 == this.notice.getExtra() && this.notice.getReturnCode() == 0) {
            Logger.info(GroupEventHandler.TAG, strings[1]);
            UserStorage.getInstance().setFriendFlag(this.notice.getFromUid(), true);
        }
        appKey = UserIdHelper.getAppKey(this.notice.getFromUid());
        ContactNotifyEvent.Builder cTime = new ContactNotifyEvent.Builder();
        // The description bytes are read as UTF-8; every other field is copied unchanged.
        cTime.setcTime(this.notice.getCtime()).setDesc(this.notice.getDescription().toStringUtf8()).setEventId(this.notice.getEventId()).setEventType(this.notice.getEventType()).setExtra(this.notice.getExtra()).setGid(this.notice.getGid()).setReturnCode(this.notice.getReturnCode());
        if (list != null && !list.isEmpty() && !TextUtils.isEmpty(list.get(0))) {
            cTime.setFromUsername(list.get(0));
        }
        // An empty app key from UserIdHelper falls back to the value of JCoreInterface.d().
        cTime.setfromUserAppKey(TextUtils.isEmpty(appKey) ? JCoreInterface.d() : appKey);
        EventBus.getDefault().post(cTime.build());
    }

    // XORs each character with a five-value rotating key
    private static String decode(String encoded) {
        // Character i uses key slot i % 5, so indexes 0, 5 and 10 share a slot, and the result is
        // interned.
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int position = i % 5;
            chars[i] = (char) (chars[i] ^ (position == 0 ? 6 : position == 1 ? 57 : position == 2 ? 115 : position == 3 ? 68 : 59));
        }
        return new String(chars).intern();
    }
}

/*
 * Dispatches a group event notification once the user names for its uid list have been looked up,
 * passing the notice and the name list to the matching GroupEventHandler method. A nonzero lookup
 * status or a null name list stops the dispatch after a warning. Event type 9 means dissolution
 * when the sender uid is 0 and a member exit otherwise. Type 10 is a join, 11 a removal, 12 an
 * info update, 65 silencing, 80 a keeper change and 82 an owner change. Types without a case
 * return without doing anything.
 */
package cn.jpush.im.android.helpers.group;

import cn.jpush.im.android.api.event.GroupApprovedNotificationEvent;
import cn.jpush.im.android.message.Logger;
import cn.jpush.im.android.message.UserIdHelper;
import cn.jpush.im.android.proto.im.event.EventNotification;

import java.util.List;

final class GroupEventCallback extends UserIdHelper.UserNamesCallback {
    private static final String[] strings;
    /**
     * Handler whose synchronized instance methods receive exit, join, removal, silence and keeper
     * changes; dissolution, info updates and owner changes go through its static methods instead.
     */
    final GroupEventHandler handler;
    final EventNotification notice;

    static {
        String[] str = new String[4];
        str[0] = decode("");
        str[1] = decode("");
        str[2] = decode("");
        str[3] = decode("");
        strings = str;
    }

    GroupEventCallback(GroupEventHandler handler, EventNotification notice) {
        super();
        this.handler = handler;
        this.notice = notice;
    }

    /**
     * The log line is written before the status check, so the uid list, the names and the event
     * type are recorded even when the lookup failed.
     */
    @Override
    public final void gotResult(int i, String str, List<String> list) {
        Logger.info(GroupEventHandler.TAG, new StringBuilder(strings[1]).append(this.notice.getUidList()).append(strings[0]).append(list).append(strings[3]).append(this.notice.getEventType()).toString());
        if (i != 0 || list == null) {
            Logger.warn(GroupEventHandler.TAG, strings[2]);
            return;
        }
        switch (this.notice.getEventType()) {
            case 9:
                // A sender uid of 0 marks the event as a dissolution. Any other sender is passed
                // as the operator of a member exit, with the description text forwarded as extra.
                if (this.notice.getFromUid() == 0L) {
                    GroupEventHandler.onGroupDissolved(this.notice.getFromUid(), this.notice.getGid(), this.notice.getEventId(), this.notice.getEventTime());
                    return;
                } else {
                    this.handler.onMemberExited(this.notice.getFromUid(), this.notice.getGid(), this.notice.getEventId(), this.notice.getUidList(), list, this.notice.getEventTime(), this.notice.getDescription().toStringUtf8());
                    return;
                }
            case 10:
                // The raw notice goes to processAndSendGroupApprovedEvent before onMembersJoined
                // runs. The join receives the extra description, not the description.
                GroupApprovedNotificationEvent.processAndSendGroupApprovedEvent(this.notice);
                this.handler.onMembersJoined(this.notice.getFromUid(), this.notice.getGid(), this.notice.getEventId(), this.notice.getUidList(), list, this.notice.getEventTime(), this.notice.getExtraDesc().toStringUtf8());
                return;
            case 11:
                this.handler.onMembersRemoved(this.notice.getFromUid(), this.notice.getGid(), this.notice.getEventId(), this.notice.getUidList(), list, this.notice.getEventTime(), this.notice.getDescription().toStringUtf8());
                return;
            case 12:
                GroupEventHandler.onGroupInfoUpdated(this.notice);
                return;
            case 65:
                // extra carries the action code: 1 adds the listed uids to the silenced set (or
                // keeper set for type 80), and 2 removes them.
                this.handler.onMembersSilenced(this.notice.getFromUid(), this.notice.getGid(), this.notice.getEventId(), this.notice.getUidList(), list, this.notice.getEventTime(), this.notice.getExtra());
                return;
            case 80:
                this.handler.onKeepersChanged(this.notice.getFromUid(), this.notice.getGid(), this.notice.getEventId(), this.notice.getUidList(), list, this.notice.getEventTime(), this.notice.getExtra());
                return;
            case 82:
                // Only the first uid in the list becomes the stored owner, but every listed uid is
                // dropped from the keepers.
                GroupEventHandler.onOwnerChanged(this.notice.getFromUid(), this.notice.getGid(), this.notice.getEventId(), this.notice.getUidList(), list, this.notice.getEventTime());
                return;
            default:
                return;
        }
    }

    // XORs each character with a five-value rotating key
    private static String decode(String encoded) {
        // Character i uses key slot i % 5, so indexes 0, 5 and 10 share a slot, and the result is
        // interned.
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int position = i % 5;
            chars[i] = (char) (chars[i] ^ (position == 0 ? 99 : position == 1 ? 10 : position == 2 ? 117 : position == 3 ? 42 : 92));
        }
        return new String(chars).intern();
    }
}

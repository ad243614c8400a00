/*
 * Processes batches of server event notifications for the IM client. handleEvents skips a
 * notification when the initialization check fails or when EventIdStorage already holds its id;
 * otherwise it dispatches by event type and then records the id. Once the whole batch is done it
 * reports status 0 to the callback. Account events post login-state events and log out or clear
 * stored login data. A retraction rewrites the stored message, and contact and group events go
 * through user-name lookups whose callbacks call back into the methods here. Group handlers write
 * GroupStorage first and mirror a change into ConversationManager only when that write succeeds,
 * then may insert a notification message into the group conversation.
 */
package cn.jpush.im.android.helpers.group;

import android.content.ContentValues;

import cn.jpush.im.android.CurrentUser;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetGroupInfoCallback;
import cn.jpush.im.android.api.content.EventNotificationContent;
import cn.jpush.im.android.api.content.PromptContent;
import cn.jpush.im.android.api.event.LoginStateChangeEvent;
import cn.jpush.im.android.api.event.MessageRetractEvent;
import cn.jpush.im.android.api.event.UserDeletedEvent;
import cn.jpush.im.android.api.event.UserLogoutEvent;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.common.MessageNotifier;
import cn.jpush.im.android.conversation.ConversationImpl;
import cn.jpush.im.android.conversation.EventNotificationContentImpl;
import cn.jpush.im.android.conversation.GroupInfoImpl;
import cn.jpush.im.android.conversation.MessageImpl;
import cn.jpush.im.android.conversation.UserInfoImpl;
import cn.jpush.im.android.eventbus.EventBus;
import cn.jpush.im.android.helpers.CleanupHelper;
import cn.jpush.im.android.helpers.LoginHelper;
import cn.jpush.im.android.message.CollectionUtils;
import cn.jpush.im.android.message.CommonUtils;
import cn.jpush.im.android.message.Logger;
import cn.jpush.im.android.message.ParseUtils;
import cn.jpush.im.android.message.UserIdHelper;
import cn.jpush.im.android.proto.im.event.EventNotification;
import cn.jpush.im.android.storage.ConversationManager;
import cn.jpush.im.android.storage.EventIdStorage;
import cn.jpush.im.android.storage.GroupStorage;
import cn.jpush.im.android.storage.UserStorage;
import cn.jpush.im.android.tasks.GetFriendListTask;
import cn.jpush.im.android.tasks.GetGroupInfoTask;
import cn.jpush.im.android.tasks.GetUserInfoTask;
import cn.jpush.im.android.tasks.JsonModels;
import cn.jpush.im.api.BasicCallback;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class GroupEventHandler extends EventHandler {
    /**
     * Filled by the static block at the end of the class. Entries serve as log text, as storage
     * column keys and as arguments to receiveMessage and postMessage.
     */
    static final String[] strings;
    /**
     * Also used as the log tag by ContactEventCallback and GroupEventCallback.
     */
    static final String TAG = GroupEventHandler.class.getSimpleName();

    /**
     * Parses the extra text as a long with ParseUtils.toLong and, when the result is nonzero,
     * stores it under the same column onOwnerChanged uses for the owner uid. A result of 0 writes
     * nothing, but 0 is still returned to the caller.
     */
    private static long putIdValue(ContentValues cv, String appKey) {
        long appKeyL = ParseUtils.toLong(appKey);

        if (0L != appKeyL)
            cv.put(strings[29], appKeyL);

        return appKeyL;
    }

    /**
     * Notices are handled one at a time in list order. The callback gets a single status-0 result
     * after the loop, whatever happened to each notice.
     */
    @Override
    protected final void handleEvents(List<EventNotification> notices, BasicCallback callback) {
        for (EventNotification notice : notices) {
            // A notice skipped here is never recorded, so it can be handled again if it is
            // delivered later.
            if (!CommonUtils.checkInitialized(strings[7])) {
                Logger.warn(TAG, strings[12]);
                continue;
            }
            final int event_type = notice.getEventType();
            // Group events keep their duplicate records per group id; every other type uses 0 as
            // the scope. For example, event id 7 in group 100 and event id 7 of a type-5 contact
            // event are tracked separately.
            long gid = 0L;
            boolean groupEvent = false;
            switch (event_type) {
                case 8:
                case 9:
                case 10:
                case 11:
                case 12:
                case 65:
                case 80:
                case 82:
                    groupEvent = true;
                default:
                    break;
            }
            if (groupEvent)
                gid = notice.getGid();
            Logger.verbose(TAG, strings[18] + notice.getEventId());
            // Duplicates are dropped before any side effect and are not recorded a second time.
            if (EventIdStorage.getInstance().isEventProcessed(gid, notice.getEventId())) {
                Logger.debug(TAG, strings[16] + notice.getEventId());
                continue;
            }

            switch (notice.getEventType()) {
                case 1: {
                    // The user info is read before logout or cleanup runs, so the posted events
                    // still carry the user who is leaving.
                    UserInfo logoutUser = JMessageClient.getMyInfo();
                    // A sender uid of 0 marks a server-side action. Extra 1 reports the account as
                    // disabled; any other extra reports it as deleted and also posts
                    // UserDeletedEvent. Either way the stored login data is cleared and cleanup
                    // runs.
                    if (0L == notice.getFromUid()) {
                        Logger.debug(TAG, strings[9]);
                        if (notice.getExtra() == 1) {
                            EventBus.getDefault().post(new LoginStateChangeEvent(logoutUser, LoginStateChangeEvent.Reason.user_disabled));
                        } else {
                            EventBus.getDefault().post(new UserDeletedEvent(logoutUser));
                            EventBus.getDefault().post(new LoginStateChangeEvent(logoutUser, LoginStateChangeEvent.Reason.user_deleted));
                        }
                        LoginHelper.clearLoginInfo();
                        CleanupHelper.cleanup();
                    } else {
                        // Any other sender is treated as a logout, and JMessageClient.logout runs
                        // only after both events are posted.
                        Logger.debug(TAG, strings[13]);
                        EventBus.getDefault().post(new UserLogoutEvent(logoutUser));
                        EventBus.getDefault().post(new LoginStateChangeEvent(logoutUser, LoginStateChangeEvent.Reason.user_logout));
                        JMessageClient.logout();
                    }
                    break;
                }
                case 2: {
                    // A password change posts its login-state event and then logs out.
                    UserInfo userInfo = JMessageClient.getMyInfo();
                    Logger.verbose(TAG, strings[6]);
                    EventBus.getDefault().post(new LoginStateChangeEvent(userInfo, LoginStateChangeEvent.Reason.user_password_change));
                    JMessageClient.logout();
                    break;
                }
                case 55: {
                    long fromUid = notice.getFromUid();
                    List<Long> uids;
                    long targetUid;
                    // When the retract came from this user, the conversation peer is the first listed uid
                    if (fromUid == CurrentUser.getUid() && (uids = notice.getUidList()) != null && !uids.isEmpty()) {
                        targetUid = uids.get(0).longValue();
                    } else {
                        targetUid = fromUid;
                    }
                    // The sender is looked up separately from the target, because for the user's
                    // own retraction the target is the conversation peer rather than the sender.
                    UserInfoImpl senderInfo = UserStorage.getInstance().queryUserInfo(fromUid);
                    UserInfoImpl targetInfo = UserStorage.getInstance().queryUserInfo(targetUid);
                    // With no cached target info the retraction is deferred:
                    // RetractTargetInfoCallback receives the notice and the sender info, and the
                    // user info task is started instead of calling onMessageRetract now.
                    if (targetInfo == null) {
                        Logger.debug(TAG, strings[5]);
                        new GetUserInfoTask(targetUid, new RetractTargetInfoCallback(notice, senderInfo), false, false, true).execute();
                    } else {
                        onMessageRetract(notice, senderInfo, targetInfo);
                    }
                    break;
                }
                case 5:
                case 6:
                    Logger.info(TAG, strings[19] + notice.getFromUid() + strings[8] + notice.getGid()
                            + strings[11] + notice.getUidList() + strings[15] + notice.getExtra()
                            + strings[17] + notice.getReturnCode());
                    // Only the sender's name is looked up; ContactEventCallback does the storage
                    // updates and posts the event.
                    UserIdHelper.getUserName(notice.getFromUid(), new ContactEventCallback(notice));
                    break;
                case 7:
                    // Type 7 starts a friend list refresh; FriendListRefreshCallback receives this
                    // handler and the notice.
                    new GetFriendListTask(new FriendListRefreshCallback(this, notice), false).execute();
                    break;
                case 8:
                case 9:
                case 10:
                case 11:
                case 12:
                case 65:
                case 80:
                case 82:
                    // The names for the notice's uid list are looked up first, and
                    // GroupEventCallback then picks the handler method by event type.
                    UserIdHelper.getUserNames(notice.getUidList(), new GroupEventCallback(this, notice));
                    break;
                case 37:
                    // Types 37, 38 and 39 refetch the no-disturb list, blacklist and blocked group
                    // list with a null callback, so no result comes back here.
                    JMessageClient.getNoDisturblist(null);
                    break;
                case 38:
                    JMessageClient.getBlacklist(null);
                    break;
                case 39:
                    JMessageClient.getBlockedGroupsList(null);
                    break;
                case 40:
                    // Type 40 refetches the current user's own info by user name.
                    JMessageClient.getUserInfo(CurrentUser.getUserName(), new MyInfoRefreshCallback(this));
                    break;
                default:
                    // Unknown types are only logged, and their id is still recorded below.
                    Logger.warn(TAG, strings[14] + notice.getEventType());
                    break;
            }
            // The id is recorded right after dispatch, before any lookup it started has finished.
            // A redelivered id is therefore skipped even if that asynchronous work is still
            // pending.
            EventIdStorage.getInstance().recordEvent(gid, notice.getEventId(), notice.getCtime());
        }

        CommonUtils.invokeCallback(callback, 0, strings[10]);
    }

    /**
     * Gets or creates the group conversation and inserts a group_dissolved notification from the
     * operator, then posts it. Unlike the other group handlers, it does not check the notification
     * flag.
     */
    static void onGroupDissolved(long operator, long gid, long eventId, long changeTime) {
        ConversationImpl conversation = ConversationManager.getInstance().getGroupConversation(gid);
        if (conversation == null)
            conversation = ConversationManager.getInstance().createGroupConversation(gid);
        if (conversation != null) {
            EventNotificationContentImpl msgContent = new EventNotificationContentImpl(gid, operator,
                    EventNotificationContent.EventNotificationType.group_dissolved, null, null, true, null);
            Message msg = conversation.receiveMessage(msgContent, "", strings[20], "",
                    changeTime, eventId, "");
            MessageNotifier.getInstance().postMessage(0, strings[10], msg);
        } else {
            Logger.debug(TAG, strings[28]);
        }
    }

    /**
     * Shared by both join paths. When MembersNow is non-null the stored member column is rewritten
     * first, and only if that write succeeds does ConversationManager change. With fetchGid true
     * the whole member set replaces the cached one; otherwise only MembersAdded is added. A null
     * MembersNow skips storage, but the notification message is still built.
     */
    private static void onMembersAdded(long operator, long gid, long eventId, long changeTime, List<Long> MembersAdded, List<String> userNameList, Set<Long> MembersNow, boolean fetchGid, String extra) {
        if (MembersNow != null) {
            ContentValues cv = new ContentValues();
            cv.put(strings[27], CollectionUtils.toStorageString(MembersNow));
            if (GroupStorage.updateGroupInfo(gid, cv)) {
                if (fetchGid) {
                    ConversationManager.getInstance().setGroupMembers(gid, MembersNow);
                } else {
                    ConversationManager.getInstance().addGroupMembers(gid, MembersAdded);
                }
            } else {
                Logger.warn(TAG, strings[36]);
            }
        }

        EventNotificationContentImpl msgContent = EventNotificationContentImpl.create(gid, operator,
                EventNotificationContent.EventNotificationType.group_member_added, MembersAdded,
                userNameList, MembersNow);
        ConversationImpl conversation = ConversationManager.getInstance().getGroupConversation(gid);
        // The flag under strings[21] must be 0 for the group's events to be shown. For example, a
        // value of 1 still updates storage but creates no conversation and inserts no message.
        boolean need_notified = GroupStorage.queryIntValue(gid, strings[21]) == 0;
        if (conversation == null && need_notified && msgContent != null) {
            conversation = ConversationManager.getInstance().createGroupConversation(gid);
        }
        if (conversation != null && need_notified && msgContent != null) {
            msgContent.setExtra(extra);
            Message msg = conversation.receiveMessage(msgContent, "", strings[20], "",
                    changeTime, eventId, "");
            MessageNotifier.getInstance().postMessage(0, strings[10], msg);
        }
    }

    /**
     * Stores the first uid in the list as the new owner and drops every listed uid from the stored
     * keepers. For example, newAdminUid [42] with keepers {42, 7} stores owner 42 and keepers {7}.
     * ConversationManager loses those keepers only when the storage write succeeds and a keeper
     * set was read.
     */
    static void onOwnerChanged(long operator, long gid, long eventId,
                                      List<Long> newAdminUid, List<String> userNameList, long changeTime) {
        if (!newAdminUid.isEmpty()) {
            ContentValues cv = new ContentValues();
            cv.put(strings[29], newAdminUid.get(0));
            Set<Long> keepers = GroupStorage.queryKeepers(gid);
            if (keepers != null) {
                // The new owner is no longer a keeper
                keepers.removeAll(newAdminUid);
                cv.put(strings[22], CollectionUtils.toStorageString(keepers));
            }
            // If no keeper set was stored, only the owner column is written and the cached keepers
            // stay untouched.
            if (GroupStorage.updateGroupInfo(gid, cv) && keepers != null) {
                ConversationManager.getInstance().removeKeepers(gid, newAdminUid);
            }
        }
        // The check covers the whole list, not just the first uid. It makes the current user see
        // the message even when the group's notification flag is off.
        boolean isSelfOwner = newAdminUid.contains(CurrentUser.getUid());
        ConversationImpl conversation = ConversationManager.getInstance().getGroupConversation(gid);
        boolean isNeedNotified = GroupStorage.queryIntValue(gid, strings[21]) == 0;
        if (conversation == null && (isNeedNotified || isSelfOwner)) {
            conversation = ConversationManager.getInstance().createGroupConversation(gid);
        }
        if (conversation != null && (isNeedNotified || isSelfOwner)) {
            EventNotificationContentImpl msgContent = EventNotificationContentImpl.create(gid, operator,
                    EventNotificationContent.EventNotificationType.group_owner_changed, newAdminUid, userNameList, null);
            if (msgContent != null) {
                Message msg = conversation.receiveMessage(msgContent, "", strings[20], "", changeTime, eventId, "");
                MessageNotifier.getInstance().postMessage(0, strings[10], msg);
            }
            return;
        }
        Logger.debug(TAG, strings[30]);
    }

    /**
     * Extra 1 adds the listed uids to the stored silenced set and 2 removes them. Any other value
     * leaves the set as it is but still rewrites the column and skips ConversationManager. The
     * cached set changes only after the storage write succeeds.
     */
    synchronized void onMembersSilenced(long operator, long gid, long eventId, List<Long> MembersSilenced,
                                                List<String> userNameList, long changeTime, int extra) {

        Set<Long> oldSilencedMembers = GroupStorage.querySilencedMembers(gid);
        if (oldSilencedMembers != null) {
            ContentValues cv = new ContentValues();
            switch (extra) {
                case 1:
                    //silenced
                    oldSilencedMembers.addAll(MembersSilenced);
                    break;
                case 2:
                    oldSilencedMembers.removeAll(MembersSilenced);
                    break;
            }
            cv.put(strings[24], CollectionUtils.toStorageString(oldSilencedMembers));
            if (GroupStorage.updateGroupInfo(gid, cv)) {
                switch (extra) {
                    case 1:
                        //silenced
                        ConversationManager.getInstance().addSilencedMembers(gid, MembersSilenced);
                        break;
                    case 2:
                        ConversationManager.getInstance().removeSilencedMembers(gid, MembersSilenced);
                        break;
                }
            }
        }

        EventNotificationContentImpl msgContent = null;
        EventNotificationContent.EventNotificationType type = null;
        // If the current user is among the listed uids, the message is inserted even when the
        // group's notification flag is off.
        boolean isSelfSilencing = MembersSilenced.contains(CurrentUser.getUid());
        ConversationImpl conversation = ConversationManager.getInstance().getGroupConversation(gid);
        boolean isNeedNotify = GroupStorage.queryIntValue(gid, strings[21]) == 0;

        /**
         * 需要保持会话的条件是1.需要保持tag为true 2.tag为false但是是自己被设保持或者解除被设保持
         */
        boolean keepConversation = (isNeedNotify || isSelfSilencing);

        if (conversation == null && keepConversation) {
            conversation = ConversationManager.getInstance().createGroupConversation(gid);
        }

        // This check is the negation of keepConversation, apart from a create that returned null.
        if (conversation == null || (!isNeedNotify && !isSelfSilencing)) {
            Logger.debug(TAG, strings[38]);
            return;
        }

        switch (extra) {
            case 1:
                //silenced
                type = EventNotificationContent.EventNotificationType.group_member_keep_silence;
                break;
            case 2:
                type = EventNotificationContent.EventNotificationType.group_member_keep_silence_cancel;
                break;
        }
        // When msgContent is null, nothing is inserted or posted, and the storage update made
        // above stays in place.
        msgContent = EventNotificationContentImpl.create(gid, operator, type, MembersSilenced,
                userNameList, null);
        if (msgContent != null) {
            Message msg = conversation.receiveMessage(msgContent, "", strings[20], "",
                    changeTime, eventId, "");
            MessageNotifier.getInstance().postMessage(0, strings[10], msg);
        }
    }

    /**
     * Keeps the stored keeper set and the cached one in step: extra 1 adds keeperList and 2
     * removes it. Unlike onMembersSilenced, a missing keeper record returns at once, so no
     * notification message is produced either.
     */
    synchronized void onKeepersChanged(long operator, long gid, long eventId, List<Long> keeperList,
                                               List<String> userNameList, long changeTime, int extra) {


        Set<Long> keepers = GroupStorage.queryKeepers(gid);
        if (keepers == null)
            return;
        switch (extra) {
            case 1:
                keepers.addAll(keeperList);
                break;
            case 2:
                keepers.removeAll(keeperList);
                break;
        }

        ContentValues cv = new ContentValues();
        cv.put(strings[22], CollectionUtils.toStorageString(keepers));
        if (GroupStorage.updateGroupInfo(gid, cv)) {
            switch (extra) {
                case 1:
                    ConversationManager.getInstance().addKeepers(gid, keeperList);
                    break;
                case 2:
                    ConversationManager.getInstance().removeKeepers(gid, keeperList);
                    break;
            }
        }

        EventNotificationContentImpl msgContent = null;
        EventNotificationContent.EventNotificationType type = null;
        // Being among the listed uids forces the message for the current user even when the
        // group's notification flag is off.
        boolean isSelfSilencing = keeperList.contains(CurrentUser.getUid());
        ConversationImpl conversation = ConversationManager.getInstance().getGroupConversation(gid);
        boolean isNeedNotify = GroupStorage.queryIntValue(gid, strings[21]) == 0;

        /**
         * 需要保持会话的条件是1.需要保持tag为true 2.tag为false但是是自己被设保持或者解除被设保持
         */
        boolean keepConversation = (isNeedNotify || isSelfSilencing);

        if (conversation == null && keepConversation) {
            conversation = ConversationManager.getInstance().createGroupConversation(gid);
        }

        if (conversation == null || (!isNeedNotify && !isSelfSilencing)) {
            Logger.debug(TAG, strings[37]);
            return;
        }

        switch (extra) {
            case 1:
                type = EventNotificationContent.EventNotificationType.group_keeper_added;
                break;
            case 2:
                type = EventNotificationContent.EventNotificationType.group_keeper_removed;
                break;
        }
        // The message type follows extra: keeper added for 1, keeper removed for 2.
        msgContent = EventNotificationContentImpl.create(gid, operator, type, keeperList,
                userNameList, null);
        if (msgContent != null) {
            Message msg = conversation.receiveMessage(msgContent, "", strings[20], "",
                    changeTime, eventId, "");
            MessageNotifier.getInstance().postMessage(0, strings[10], msg);
        }
    }

    /**
     * Removes the exiting uids from the stored members, silenced set and keepers in one write, and
     * stores the parsed extra as the new owner. For example, members {1,2,3}, exited [3], extra
     * "2" and keepers {2,3} leave members {1,2}, owner 2 and keepers {}. ConversationManager
     * mirrors the removal only when the write succeeds.
     */
    synchronized void onMemberExited(long operator, long gid, long eventId, List<Long> MembersExited,
                                             List<String> userNameList, long changeTime, String extra) {
        Set<Long> oldGroupMembers = GroupStorage.queryMembers(gid);
        if (oldGroupMembers != null) {
            oldGroupMembers.removeAll(MembersExited);
            ContentValues cv = new ContentValues();
            cv.put(strings[27], CollectionUtils.toStorageString(oldGroupMembers));

            Set<Long> silenceds = GroupStorage.querySilencedMembers(gid);
            if (silenceds != null) {
                silenceds.removeAll(MembersExited);
                cv.put(strings[24], CollectionUtils.toStorageString(silenceds));
            }

            long newOwner = putIdValue(cv, extra);
            Set<Long> keepers = GroupStorage.queryKeepers(gid);
            if (keepers != null) {
                keepers.removeAll(MembersExited);
                // The new owner is taken out of the keepers as well, because an owner is not kept
                // as a keeper.
                keepers.remove(newOwner);
                cv.put(strings[22], CollectionUtils.toStorageString(keepers));
            }

            if (GroupStorage.updateGroupInfo(gid, cv)) {
                ConversationManager.getInstance().removeGroupMembers(gid, MembersExited);
                if (silenceds != null) {
                    ConversationManager.getInstance().removeSilencedMembers(gid, MembersExited);
                }
                if (keepers != null) {
                    // The owner id is passed to removeKeepers even when putIdValue returned 0.
                    List<Long> removedKeepers = new ArrayList<>();
                    removedKeepers.add(Long.valueOf(newOwner));
                    removedKeepers.addAll(MembersExited);
                    ConversationManager.getInstance().removeKeepers(gid, removedKeepers);
                }
            } else {
                Logger.warn(TAG, strings[23]);
            }
        }

        boolean isSelfExited = MembersExited.contains(CurrentUser.getUid());
        // The flag is read before the reset below, so the group's setting before the exit decides
        // whether the message is shown.
        boolean isNeedNotified = GroupStorage.queryIntValue(gid, strings[21]) == 0;

        if (isSelfExited) {
            // When the current user leaves, both state columns of the group are set back to 0.
            ContentValues cv = new ContentValues();
            cv.put(strings[21], Integer.valueOf(0));
            cv.put(strings[26], Integer.valueOf(0));
            GroupStorage.updateGroupState(gid, cv);
        }

        ConversationImpl conversation = ConversationManager.getInstance().getGroupConversation(gid);
        // No conversation is created for the user's own exit; an existing conversation still
        // receives the message.
        if (conversation == null && isNeedNotified && !isSelfExited) {
            conversation = ConversationManager.getInstance().createGroupConversation(gid);
        }

        if (conversation != null && (isNeedNotified || isSelfExited)) {
            EventNotificationContentImpl msgContent = EventNotificationContentImpl.create(gid, operator,
                    EventNotificationContent.EventNotificationType.group_member_exit, MembersExited, userNameList, null);
            if (msgContent != null) {
                Message msg = conversation.receiveMessage(msgContent, "", strings[20], "",
                        changeTime, eventId, "");
                MessageNotifier.getInstance().postMessage(0, strings[10], msg);
            }
            return;
        }
        Logger.debug(TAG, strings[25]);
    }

    /**
     * Like onMemberExited, but the parsed extra is stored without being removed from the keepers.
     * Also, the user's own removal may create the conversation so the message can be shown.
     */
    synchronized void onMembersRemoved(long operator, long gid, long eventId, List<Long> MembersRemoved,
                                               List<String> userNameList, long changeTime, String extra) {
        Set<Long> oldGroupMembers = GroupStorage.queryMembers(gid);
        if (oldGroupMembers != null) {
            oldGroupMembers.removeAll(MembersRemoved);
            ContentValues cv = new ContentValues();
            cv.put(strings[27], CollectionUtils.toStorageString(oldGroupMembers));

            Set<Long> silenceds = GroupStorage.querySilencedMembers(gid);
            if (silenceds != null) {
                silenceds.removeAll(MembersRemoved);
                cv.put(strings[24], CollectionUtils.toStorageString(silenceds));
            }

            Set<Long> keepers = GroupStorage.queryKeepers(gid);
            if (keepers != null) {
                keepers.removeAll(MembersRemoved);
                cv.put(strings[22], CollectionUtils.toStorageString(keepers));
            }

            // The returned id is unused here; any nonzero value is only written into cv.
            putIdValue(cv, extra);
            if (GroupStorage.updateGroupInfo(gid, cv)) {
                ConversationManager.getInstance().removeGroupMembers(gid, MembersRemoved);
                if (silenceds != null) {
                    ConversationManager.getInstance().removeSilencedMembers(gid, MembersRemoved);
                }
                if (keepers != null) {
                    ConversationManager.getInstance().removeKeepers(gid, MembersRemoved);
                }
            }
        }

        boolean isSelfRemoved = MembersRemoved.contains(CurrentUser.getUid());
        // The flag is read before the state reset below, so the group's earlier setting decides
        // whether the message is shown.
        boolean isNeedNotified = GroupStorage.queryIntValue(gid, strings[21]) == 0;

        /**
         * 需要保持会话的条件是1.需要保持tag为true 2.tag为false但是是自己被踢或者退出群
         */
        boolean keepConversation = (isNeedNotified || isSelfRemoved);

        if (isSelfRemoved) {
            ContentValues cv = new ContentValues();
            cv.put(strings[21], Integer.valueOf(0));
            cv.put(strings[26], Integer.valueOf(0));
            GroupStorage.updateGroupState(gid, cv);
        }

        ConversationImpl conversation = ConversationManager.getInstance().getGroupConversation(gid);
        // When the current user was removed, the conversation is created even if the flag was off,
        // so the removal notice is always shown.
        if (conversation == null && keepConversation) {
            conversation = ConversationManager.getInstance().createGroupConversation(gid);
        }

        if (conversation == null || (!isNeedNotified && !isSelfRemoved)) {
            Logger.debug(TAG, strings[32]);
            return;
        }

        EventNotificationContentImpl msgContent = null;
        final EventNotificationContent.EventNotificationType event_type;
        event_type = EventNotificationContent.EventNotificationType.group_member_removed;
        msgContent = EventNotificationContentImpl.create(gid, operator, event_type,
                MembersRemoved, userNameList, null);
        if (msgContent != null) {
            Message msg = conversation.receiveMessage(msgContent, "", strings[20],
                    "", changeTime, eventId, "");
            MessageNotifier.getInstance().postMessage(0, strings[10], msg);
        }
    }

    /**
     * When the current user is among the joiners, the member list is fetched from the server. The
     * fetched list, or a fallback, then replaces the cached members. Any other join extends the
     * stored member set locally and only adds the joiners. The task callback is not synchronized
     * on the handler, so its onMembersAdded call may run after this method has returned.
     */
    final synchronized void onMembersJoined(final long operator, final long gid, final long eventId, final List<Long> joinMembers, final List<String> userNameList,
            final long changeTime, final String extra) {
        long selfUid = CurrentUser.getUid();
        if (0L != selfUid && joinMembers.contains(selfUid)) {

            Logger.info(TAG, strings[31]);
            new GetGroupInfoTask(gid, new GetGroupInfoCallback(false) {
                @Override
                public final void gotResult(int status, String desc, GroupInfo group) {
                    Set<Long> clientMembers = null;
                    if (status == 0) {
                        clientMembers = ((GroupInfoImpl) group).getMemberUids();
                    } else {
                        clientMembers = GroupStorage.queryMembers(gid);
                        if (clientMembers != null && !clientMembers.isEmpty()) {
                            clientMembers.addAll(joinMembers);
                        } else {
                            clientMembers = new LinkedHashSet<Long>();
                        }
                    }
                    onMembersAdded(operator, gid, eventId, changeTime, joinMembers, userNameList, clientMembers, true, extra);
                }
            }, true, false).execute();
        } else {
            // For example, stored {1,2} with joiners [3] gives {1,2,3}, and only [3] is added to
            // the cache. A null stored set is passed as null, so storage is left unchanged.
            Set<Long> clientMembers = GroupStorage.queryMembers(gid);
            if (clientMembers != null && !clientMembers.isEmpty()) {
                clientMembers.addAll(joinMembers);
            }
            onMembersAdded(operator, gid, eventId, changeTime, joinMembers, userNameList,
                    clientMembers, false, extra);
        }
    }

    /**
     * Parses the description as a JSON update entity. Member-count and group-type changes write
     * the integer in result to their column; all other cases, including a parse failure, start a
     * full group info refresh with no callback. A non-integer result is only logged, but the event
     * type is still the specific one. The message carries result and is shown when the flag is 0
     * or the current user is in the uid list.
     */
    static void onGroupInfoUpdated(EventNotification notice) {
        long gid = notice.getGid();
        List<Long> newMemberList = notice.getUidList();
        // Being in the uid list forces the message for the current user even when the group's
        // notification flag is off.
        boolean isSelfAdded = newMemberList.contains(CurrentUser.getUid());
        ConversationImpl conversation = ConversationManager.getInstance().getGroupConversation(gid);
        boolean isNeedNotify = GroupStorage.queryIntValue(gid, strings[21]) == 0;
        JsonModels.UpdateEntity updattedInfo = ParseUtils.parseUpdateEntity(
                notice.getDescription().toStringUtf8());
        String result = "";
        EventNotificationContent.EventNotificationType groupEventType = EventNotificationContent.EventNotificationType.group_info_updated;
        if (updattedInfo != null) {
            result = updattedInfo.result;
            JsonModels.UpdateEntity.Type type = JsonModels.UpdateEntity.Type.getTypeFromValue(updattedInfo.type);
            if (type == null) {
                new GetGroupInfoTask(gid, null, false, false).execute();
            } else {
                switch (type) {
                    case group_max_member_count_changed:
                        groupEventType = EventNotificationContent.EventNotificationType.group_max_member_count_changed;
                        try {
                            ContentValues cv = new ContentValues();
                            cv.put(strings[34], Integer.valueOf(Integer.parseInt(result)));
                            GroupStorage.updateGroupInfo(gid, cv);
                        } catch (NumberFormatException e1) {
                            Logger.info(TAG, strings[35]);
                        }
                        break;
                    case group_type_changed:
                        groupEventType = EventNotificationContent.EventNotificationType.group_type_changed;
                        try {
                            ContentValues cv = new ContentValues();
                            cv.put(strings[33], Integer.valueOf(Integer.parseInt(result)));
                            GroupStorage.updateGroupInfo(gid, cv);
                        } catch (NumberFormatException e1) {
                            Logger.info(TAG, strings[35]);
                        }
                        break;
                    default:
                        new GetGroupInfoTask(gid, null, false, false).execute();
                        break;
                }
            }
        } else {
            new GetGroupInfoTask(gid, null, false, false).execute();
        }

        /**
         * 保持会话的tag1.grouop_info_updated需要显示或者2.是自己被添加
         */
        boolean keepConversation = (isNeedNotify || isSelfAdded);

        // A member-count change never creates a conversation, but an existing one still receives
        // the message.
        if (conversation == null && keepConversation
                && groupEventType != EventNotificationContent.EventNotificationType.group_max_member_count_changed) {
            conversation = ConversationManager.getInstance().createGroupConversation(gid);
        }

        if (conversation == null || (!isNeedNotify && !isSelfAdded)) {
            return;
        }
        EventNotificationContentImpl msgContent = new EventNotificationContentImpl(gid, notice.getFromUid(), groupEventType, isSelfAdded, result);
        Message msg = conversation.receiveMessage(msgContent, "", strings[20], "", notice.getEventTime(), notice.getEventId(), "");
        MessageNotifier.getInstance().postMessage(0, strings[10], msg);
    }

    @Override
    protected final void onBatchIgnored(String s, List<EventNotification> list, int eventType) {
        // Ignored batches need no handling here
    }

    /**
     * A target gid of 0 means a one-to-one conversation found through the target user's name and
     * app key; otherwise the gid selects the group conversation. With no conversation it returns
     * before adding the receipt. A found message becomes a retract prompt, and when it was the
     * latest message the notification and the latest-message entry are refreshed too.
     */
    static void onMessageRetract(EventNotification notice, UserInfoImpl senderInfo, UserInfoImpl targetInfo) {
        long conversationId = notice.getTargetGid();
        long serverMessageId = notice.getMsgId();
        ConversationImpl conversation;
        if (conversationId == 0L) {
            conversation = ConversationManager.getInstance().getSingleConversation(targetInfo.getUserName(), targetInfo.getAppKey());
        } else {
            conversation = ConversationManager.getInstance().getGroupConversation(conversationId);
        }
        if (conversation == null) {
            Logger.warn(TAG, strings[4]);
            return;
        }
        MessageImpl msg = (MessageImpl) conversation.getMessage(serverMessageId);
        if (msg != null) {
            // The prompt names the sender by display name only when someone else retracted the
            // message; the user's own retraction uses a fixed text.
            String retractName = CurrentUser.getUid() != notice.getFromUid() ?
                    senderInfo.getDisplayName(true) + strings[0] : strings[3];
            PromptContent content = new PromptContent(retractName, PromptContent.PromptType.message_retract);
            Logger.info(TAG, strings[2] + content.getPromptText());
            conversation.updateMessageContent(msg, content);
            EventBus.getDefault().post(new MessageRetractEvent(conversation, msg));
            if (serverMessageId == conversation.getLatestMessage().getServerMessageId().longValue()) {
                MessageNotifier.getInstance().refreshNotification(msg);
                ConversationManager.getInstance().refreshLatestMessage(conversation.getType(), conversation.getTargetId(), conversation.getTargetAppKey(), msg);
            }
        } else {
            Logger.info(TAG, strings[1]);
        }
        // The receipt is added whether or not the message was found locally.
        conversation.addReceipt(serverMessageId, notice.getCtime());
    }

    static {
        // Runs once when the class initializes, so every entry is ready before a handler method
        // reads it. The decoded texts are interned.
        String[] str = new String[39];
        str[0] = decode("");
        str[1] = decode("");
        str[2] = decode("");
        str[3] = decode("");
        str[4] = decode("");
        str[5] = decode("");
        str[6] = decode("");
        str[7] = decode("");
        str[8] = decode("");
        str[9] = decode("");
        str[10] = decode("");
        str[11] = decode("");
        str[12] = decode("");
        str[13] = decode("");
        str[14] = decode("");
        str[15] = decode("");
        str[16] = decode("");
        str[17] = decode("");
        str[18] = decode("");
        str[19] = decode("");
        str[20] = decode("");
        str[21] = decode("");
        str[22] = decode("");
        str[23] = decode("");
        str[24] = decode("");
        str[25] = decode("");
        str[26] = decode("");
        str[27] = decode("");
        str[28] = decode("");
        str[29] = decode("");
        str[30] = decode("");
        str[31] = decode("");
        str[32] = decode("");
        str[33] = decode("");
        str[34] = decode("");
        str[35] = decode("");
        str[36] = decode("");
        str[37] = decode("");
        str[38] = decode("");
        strings = str;
    }

    // XORs each character with a five-value rotating key
    private static String decode(String encoded) {
        // Character i uses key slot i % 5, so indexes 0, 5 and 10 share a slot. Applying the same
        // XOR a second time gives back the input.
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int position = i % 5;
            chars[i] = (char) (chars[i] ^ (position == 0 ? 56 : position == 1 ? 123 : position == 2 ? 21 : position == 3 ? 59 : 79));
        }
        return new String(chars).intern();
    }
}

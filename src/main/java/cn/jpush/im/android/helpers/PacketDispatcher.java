/*
 * Turns raw server packets into SDK actions, and also handles taps on chat notifications. dispatch
 * parses the head and body bytes into a ResponsePacket. It drops failed or non-zero-code packets,
 * checks that the SDK is ready, then routes the body by type: to event and message processors, to
 * numbered command handlers, to the default EventBus, to group conversations, or to the
 * PendingRequests entry that matches the packet's rid. processMessages keeps a process-wide list
 * of message ids so each id reaches ReceivedDataHandler once. handleNotificationClick runs through
 * TaskRunner and either posts a click event or opens the app's launcher activity.
 */
package cn.jpush.im.android.helpers;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import cn.jpush.im.android.api.callback.GetGroupInfoCallback;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.event.CommandNotificationEvent;
import cn.jpush.im.android.api.event.NotificationClickEvent;
import cn.jpush.im.android.api.jmrtc.JMRtcNotificationEvent;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.async.TaskRunner;
import cn.jpush.im.android.common.ReceivedDataHandler;
import cn.jpush.im.android.conversation.ConversationImpl;
import cn.jpush.im.android.helpers.handlers.CommandFortyHandler;
import cn.jpush.im.android.helpers.handlers.CommandSixtyHandler;
import cn.jpush.im.android.helpers.handlers.CommandSixtyThreeHandler;
import cn.jpush.im.android.manager.ConversationManager;
import cn.jpush.im.android.message.GroupInfoLoader;
import cn.jpush.im.android.message.Logger;
import cn.jpush.im.android.message.StateUtils;
import cn.jpush.im.android.protocol.proto.GroupMessages;
import cn.jpush.im.android.protocol.proto.event.SyncedEvent;
import cn.jpush.im.android.protocol.proto.header.PacketHeader;
import cn.jpush.im.android.protocol.proto.im.ChatMessage;
import cn.jpush.im.android.protocol.proto.im.CommandNotification;
import cn.jpush.im.android.protocol.proto.im.EventNotification;
import cn.jpush.im.android.protocol.proto.im.MessageBatch;
import cn.jpush.im.android.protocol.proto.packet.body.PacketBody;
import cn.jpush.im.android.protocol.proto.packet.body.PendingRequest;
import cn.jpush.im.android.protocol.proto.packet.response.ResponsePacket;
import cn.jpush.im.android.protocol.tracking.ResponseTracker;
import cn.jpush.im.android.eventbus.EventBus;

import com.google.protobuf.jpush.ByteString;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * All members are static, so the routing and the duplicate-id list are shared by every caller in
 * the process.
 */
public final class PacketDispatcher {
    /**
     * Ids of chat messages already given to ReceivedDataHandler. The shown code only ever adds to
     * it, so it grows for the life of the process and each contains() scans it linearly.
     */
    static List<Long> receivedMessageIds = new ArrayList<>();
    /**
     * Log tags and texts looked up by array position. strings[1] is the tag in every Logger call
     * except the first one in parsePacket, which uses strings[4].
     */
    private static final String[] strings;
    // Strings used by the notification click task.
    private static final String[] notificationStrings;

    static {
        // Each entry's position is the index callers use, so inserting or reordering entries
        // shifts every message that follows.
        String[] encoded = new String[] {
                "", "", "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "", ""
        };
        // Same length as the source array, so each index still points to the text it was written
        // for.
        String[] decoded = new String[encoded.length];
        for (int index = 0; index < encoded.length; index++) {
            decoded[index] = decode(encoded[index]);
        }
        strings = decoded;

        String[] encodedNotification = new String[] {
                "", "", "", "", "", "", "", ""
        };
        String[] decodedNotification = new String[encodedNotification.length];
        for (int index = 0; index < encodedNotification.length; index++) {
            decodedNotification[index] = decodeNotificationString(encodedNotification[index]);
        }
        notificationStrings = decodedNotification;
    }

    // Reverses the XOR string obfuscation; the key repeats every five characters.
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        int index = 0;
        // XOR with the same constant is its own inverse, so running this routine on its own output
        // gives back the input.
        do {
            int position = index % 5;
            chars[index] = (char) (chars[index]
                    ^ (position == 0 ? 48 : position == 1 ? 80 : position == 2 ? 64 : position == 3 ? 12 : 49));
            index++;
        } while (index < chars.length);
        // intern() returns the JVM's canonical instance, so equal texts across both tables share
        // one String.
        return new String(chars).intern();
    }

    // Same scheme as decode, with the key of the notification click strings.
    private static String decodeNotificationString(String encoded) {
        char[] chars = encoded.toCharArray();
        int index = 0;
        do {
            int position = index % 5;
            chars[index] = (char) (chars[index]
                    ^ (position == 0 ? 68 : position == 1 ? 57 : position == 2 ? 61 : position == 3 ? 122 : 38));
            index++;
        } while (index < chars.length);
        return new String(chars).intern();
    }

    /**
     * Entry point for incoming packets. Only command 100 with both byte arrays present yields a
     * packet. The body type then picks exactly one route, and type 1 skips the readiness check.
     */
    static void dispatch(final int command, final byte[] headBytes, final byte[] bodyBytes) {
        ResponsePacket packet = parsePacket(command, headBytes, bodyBytes);
        // ResponseTracker can ask for a second, fresh parse of the same bytes, which replaces the
        // first packet before any routing.
        if(ResponseTracker.shouldReparse(packet)) {
            packet = parsePacket(command, headBytes, bodyBytes);
        }

        // A null packet (wrong command or missing bytes) and a non-zero code both end in the else
        // branch, which only logs.
        if(packet != null && packet.code == 0) {
            // rid is the key used to find a waiting request in PendingRequests.requests.
            long rid = packet.getRid();
            PacketBody packetBody = packet.getBody();
            if(packetBody == null) {
                Logger.error(strings[1], strings[22]);
            } else {
                Logger.verbose(strings[1], (new StringBuilder(strings[15])).append(packetBody.toString()).toString());
                int type = packetBody.getType();
                Logger.debug(strings[1], (new StringBuilder(strings[19])).append(type).toString());
                // Types other than 1 are dropped without any log while StateUtils reports not
                // ready, because this if has no else branch.
                if(type == 1 || StateUtils.isReady(strings[20])) {
                    switch(type) {
                        case 13: {
                            EventNotification eventNotification = (EventNotification)packetBody.getPayload();
                            // For event notifications of type 1, a fresh parse of the same bytes
                            // is recorded under rid before the original payload is processed, so
                            // the tracker sees the event first.
                            if(1 == eventNotification.getType()) {
                                ResponsePacket reparsed = parsePacket(command, headBytes, bodyBytes);
                                if(reparsed != null) {
                                    ResponseTracker.record(rid, reparsed.getBody());
                                }
                            }

                            EventNotificationProcessor.getInstance().process(eventNotification);
                            break;
                        }
                        case 14:
                            processMessages(packetBody);
                            break;
                        // Type 39 is acknowledged by a log line only; nothing else happens.
                        case 39:
                            Logger.verbose(strings[1], strings[21]);
                            break;
                        case 40:
                            CommandFortyHandler.getInstance().handle(packetBody);
                            break;
                        case 48: {
                            // Same readiness check as processMessages, so synced events and
                            // message batches are gated the same way.
                            if(!StateUtils.isReady(strings[10])) {
                                Logger.error(strings[1], strings[11]);
                                break;
                            }

                            SyncedEvent syncedEvent = (SyncedEvent)packetBody.getPayload();
                            Logger.info(strings[1], (new StringBuilder(strings[9])).append(syncedEvent.getEventId()).toString());
                            ReceivedDataHandler.getInstance().handleEvent(syncedEvent);
                            break;
                        }
                        case 58: {
                            CommandNotification commandNotification = (CommandNotification)packetBody.getPayload();
                            long sender = commandNotification.getSender();
                            long target = commandNotification.getTarget();
                            int commandType = commandNotification.getType();
                            // The content bytes are read as UTF-8, and the numeric type is mapped
                            // through CommandNotificationEvent.Type.get before the event is
                            // posted.
                            String content = commandNotification.getContent().toStringUtf8();
                            CommandNotificationEvent event = new CommandNotificationEvent(sender, target,
                                    CommandNotificationEvent.Type.get(commandType), content);
                            EventBus.getDefault().post(event);
                            break;
                        }
                        case 60:
                            CommandSixtyHandler.getInstance().handle(packetBody);
                            break;
                        case 63:
                            CommandSixtyThreeHandler.getInstance().handle(packetBody);
                            break;
                        case 68: {
                            final GroupMessages.GroupConfigNotification notification =
                                    (GroupMessages.GroupConfigNotification)packetBody.getPayload();
                            final long groupId = notification.getGid();
                            // Config type 3 refetches group info and, only on response code 0,
                            // copies the auto-delete flag to the local conversation. Type 4 sets
                            // the db key at once. Other types, or a group with no local
                            // conversation, change nothing.
                            if(3 == notification.getType()) {
                                GroupInfoLoader.load(groupId, new GetGroupInfoCallback() {
                                    @Override
                                    public void gotResult(int responseCode, String responseMessage, GroupInfo groupInfo) {
                                        if(responseCode == 0) {
                                            // The conversation is looked up when the callback
                                            // fires, not when the notification arrived, so a
                                            // conversation created in between is still updated.
                                            ConversationImpl conversation = ConversationManager.getInstance().getGroupConversation(groupId);
                                            if(conversation != null) {
                                                conversation.setAutoDeletedWhenOffline(notification.getAutoDeletedWhenOffline());
                                            }
                                        }

                                    }
                                });
                            } else if(4 == notification.getType()) {
                                ConversationImpl conversation = ConversationManager.getInstance().getGroupConversation(groupId);
                                if(conversation != null) {
                                    conversation.setDbKey(notification.getDbKey());
                                }
                            }
                            break;
                        }
                        // Type 1000 is a reply when a request waits under rid. Otherwise its
                        // payload is cast to ByteString and posted as an RTC notification.
                        case 1000: {
                            Logger.verbose(strings[1], (new StringBuilder(strings[17])).append(rid).append(strings[14]).append(packetBody).toString());
                            PendingRequest request = PendingRequests.requests.get(rid);
                            if(request == null) {
                                EventBus.getDefault().post(new JMRtcNotificationEvent((ByteString)packetBody.getPayload()));
                            } else {
                                request.onResponse(packetBody);
                            }
                            break;
                        }
                        // Every other type counts as a response to a pending request. With no
                        // match, the body is logged and dispatch returns.
                        default: {
                            PendingRequest request = PendingRequests.requests.get(rid);
                            if(request == null) {
                                Logger.verbose(strings[1], strings[18]);
                                return;
                            }

                            request.onResponse(packetBody);
                        }
                    }
                }
            }
        } else {
            // packet can be null here, and StringBuilder.append then writes the text "null".
            Logger.verbose(strings[1], (new StringBuilder(strings[16])).append(packet).toString());
        }

    }

    /**
     * Cancels the pending request stored under rid. An unknown rid only produces a verbose log.
     */
    public static void cancelMessage(long rid) {
        PendingRequest request = PendingRequests.requests.get(rid);
        if(request == null) {
            Logger.verbose(strings[1], strings[0]);
        } else {
            request.cancel();
        }

    }

    /**
     * Hands the work to TaskRunner.run as a Callable that returns null. The intent must carry
     * target id, app key, conversation type name and message id extras.
     */
    static void handleNotificationClick(final Context context, final Intent intent) {
        TaskRunner.run(new Callable() {
            @Override
            public final Object call() {
                String targetId = intent.getStringExtra(notificationStrings[3]);
                String appKey = intent.getStringExtra(notificationStrings[2]);
                String conversationType = intent.getStringExtra(notificationStrings[0]);
                // A missing message id extra becomes -1. If getMessage returns null for the id,
                // the latest message is used instead.
                long messageId = intent.getLongExtra(notificationStrings[6], -1L);
                ConversationImpl conversation = ConversationManager.getInstance()
                        .getConversation(ConversationType.valueOf(conversationType), targetId, appKey);
                if(conversation == null) {
                    Logger.warn(notificationStrings[5], notificationStrings[4]);
                } else {
                    // The unread count is reset before the choice below, so it happens whether an
                    // event is posted or the app is launched.
                    conversation.resetUnreadCount();
                    if(EventBus.getDefault().hasSubscriberForEvent(NotificationClickEvent.class)) {
                        Message message = conversation.getMessage(messageId);
                        if(message == null) {
                            message = conversation.getLatestMessage();
                        }

                        // The click event always carries code 0 and the message chosen above,
                        // which may still be null if the conversation has no latest message.
                        NotificationClickEvent event = new NotificationClickEvent(0, notificationStrings[1], message);
                        EventBus.getDefault().post(event);
                    } else {
                        Logger.debug(notificationStrings[5], notificationStrings[7]);
                        // getLaunchIntentForPackage returns null when the app has no launcher
                        // activity. launchActivity handles that by logging.
                        Intent launchIntent = context.getPackageManager()
                                .getLaunchIntentForPackage(context.getPackageName());
                        launchActivity(context, launchIntent);
                    }
                }

                return null;
            }
        });
    }

    /**
     * Returns a packet only for command 100 with non-null head and body. Any other command logs at
     * debug and then at error. Null bytes log a separate error text, and both cases return null.
     */
    private static ResponsePacket parsePacket(int command, byte[] headBytes, byte[] bodyBytes) {
        String tag;
        String text;
        if(headBytes != null && bodyBytes != null) {
            ResponsePacket packet;
            if(command != 100) {
                Logger.debug(strings[4], strings[5]);
                packet = null;
            } else {
                // ByteBuffer.wrap shares bodyBytes rather than copying it, so changes to that
                // array before parsing ends would be visible to the packet.
                packet = new ResponsePacket(headBytes, ByteBuffer.wrap(bodyBytes));
            }

            if(packet != null) {
                Logger.verbose(strings[1], (new StringBuilder(strings[2])).append(packet.toString()).toString());
                return packet;
            }

            tag = strings[1];
            text = strings[3];
        } else {
            tag = strings[1];
            text = strings[6];
        }

        Logger.error(tag, text);
        return null;
    }

    /**
     * Needs the same readiness as synced events. Each message in the batch is forwarded with one
     * sync value taken from the packet header.
     */
    private static void processMessages(PacketBody packetBody) {
        if(!StateUtils.isReady(strings[10])) {
            Logger.error(strings[1], strings[11]);
        } else {
            MessageBatch batch = (MessageBatch)packetBody.getPayload();
            PacketHeader header = packetBody.getHeader();
            int syncValue = 0;
            Logger.verbose(strings[1], (new StringBuilder(strings[8])).append(header.getSyncState().getCount()).toString());
            // The sync value is read only when the header's sync state has a count. With count 0,
            // every message is handed on with syncValue 0.
            if(header.getSyncState().getCount() > 0) {
                syncValue = header.getSyncState().getValue();
            }

            for(ChatMessage message : batch.getMessagesList()) {
                Logger.info(strings[1], (new StringBuilder(strings[9])).append(message.getMsgId()).toString());
                // A repeated id is skipped whether it came in an earlier packet or earlier in this
                // same batch, since ids are added as the loop goes.
                if(receivedMessageIds.contains(message.getMsgId())) {
                    Logger.verbose(strings[1], (new StringBuilder(strings[7])).append(message.getMsgId()).toString());
                    continue;
                }

                // The id is stored before handleMessage runs, so if handling throws, a later copy
                // of that message is still treated as a duplicate.
                receivedMessageIds.add(Long.valueOf(message.getMsgId()));
                ReceivedDataHandler.getInstance().handleMessage(message, syncValue);
            }
        }

    }

    /**
     * A null intent or an ActivityNotFoundException ends in a fatal log and no launch. Other
     * exceptions from startActivity are not caught here.
     */
    private static void launchActivity(Context context, Intent intent) {
        try {
            if(intent != null) {
                // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TOP
                intent.setFlags(335544320);
                context.startActivity(intent);
                return;
            }

            Logger.fatal(strings[1], strings[13]);
        } catch (ActivityNotFoundException e) {
            Logger.fatal(strings[1], strings[12]);
        }
    }
}

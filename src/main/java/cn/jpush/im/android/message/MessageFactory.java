/*
 * Turns JSON message bodies from the server into MessageImpl objects and attaches them to their
 * conversations, either one live message at a time or as a batch of roamed chat messages.
 * parseMessage and parseMessageWithOptions check the protocol object, set the direction by
 * comparing the sender uid with the session uid, call buildMessage to validate and fill the
 * message, then hand it to refreshMessage, which appends it to the conversation that
 * getConversation finds or creates. buildMessageList runs each chat message through the same
 * buildMessage path, counts unread ones, tracks the newest, sorts the list and passes it to the
 * conversation's roamMessages. Every failure is logged and gives null, and every error report
 * calls ErrorReporter.ensureInitialized first. All log and report texts come from STRINGS, which
 * the static initializer fills when the class loads, before any method runs.
 */
package cn.jpush.im.android.message;

import android.text.TextUtils;

import cn.jiguang.api.JCoreInterface;
import cn.jpush.im.android.SessionInfo;
import cn.jpush.im.android.api.content.CompoundContent;
import cn.jpush.im.android.api.content.MediaContent;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.options.MessageSendingOptions;
import cn.jpush.im.android.common.ErrorReporter;
import cn.jpush.im.android.conversation.ConversationImpl;
import cn.jpush.im.android.conversation.MessageImpl;
import cn.jpush.im.android.manager.ConversationManager;
import cn.jpush.im.android.protocol.im.EventProto;
import cn.jpush.im.android.protocol.im.MessageProto;
import cn.jpush.im.android.protocol.im.ReceiptProto;

import com.google.gson.jpush.JsonElement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 解析接收到的消息，并构建一个合法的 Message 对象
 */
public final class MessageFactory {

    /**
     * Holds the 23 log and report texts used below. Each slot's meaning is fixed only by the order
     * in which the initializer writes it, so the indexes used in the methods must stay in step
     * with that order.
     */
    private static final String[] STRINGS;

    // 解码本类使用的字符串
    static {
        String[] decoded = new String[23];
        String encoded = "";
        // State starts at -1, so the first finished string goes through the default branch, which
        // stores slot 0 and moves to state 0 and index 1. Each later case stores the current slot
        // and sets the next index, until case 21 stores slot 22 and publishes the array.
        int state = -1;
        int index = 0;
        decoding: while (true) {
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int pos;
            int pending;
            if (length <= 1) {
                pos = 0;
                pending = 1;
            } else {
                pos = 0;
                pending = 0;
            }
            // Each pass with pending set XORs one character with a key entry chosen by its
            // position modulo 5, then moves pos on by one. Once pos reaches the length, the
            // characters form the finished string.
            while (true) {
                if (pending != 0) {
                    int keyIndex = pos;
                    while (true) {
                        char ch = chars[pos];
                        int keyPos = keyIndex % 5;
                        chars[pos] = (char) (ch ^ (keyPos != 0 ? keyPos != 1 ? keyPos != 2 ? keyPos != 3 ? 31 : 118 : 3 : 115 : 36));
                        keyIndex++;
                        if (length != 0) {
                            break;
                        }
                        pos = length;
                    }
                    pos = keyIndex;
                    pending = 0;
                    continue;
                }
                if (length <= pos) {
                    // The string is interned before it is stored, so equal texts share one
                    // instance.
                    String value = new String(chars).intern();
                    switch (state) {
                        case 0:
                            decoded[index] = value;
                            encoded = "";
                            state = 1;
                            index = 2;
                            break;
                        case 1:
                            decoded[index] = value;
                            encoded = "";
                            state = 2;
                            index = 3;
                            break;
                        case 2:
                            decoded[index] = value;
                            encoded = "";
                            state = 3;
                            index = 4;
                            break;
                        case 3:
                            decoded[index] = value;
                            encoded = "";
                            state = 4;
                            index = 5;
                            break;
                        case 4:
                            decoded[index] = value;
                            encoded = "";
                            state = 5;
                            index = 6;
                            break;
                        case 5:
                            decoded[index] = value;
                            encoded = "";
                            state = 6;
                            index = 7;
                            break;
                        case 6:
                            decoded[index] = value;
                            encoded = "";
                            state = 7;
                            index = 8;
                            break;
                        case 7:
                            decoded[index] = value;
                            encoded = "";
                            state = 8;
                            index = 9;
                            break;
                        case 8:
                            decoded[index] = value;
                            encoded = "";
                            state = 9;
                            index = 10;
                            break;
                        case 9:
                            decoded[index] = value;
                            encoded = "";
                            state = 10;
                            index = 11;
                            break;
                        case 10:
                            decoded[index] = value;
                            encoded = "";
                            state = 11;
                            index = 12;
                            break;
                        case 11:
                            decoded[index] = value;
                            encoded = "";
                            state = 12;
                            index = 13;
                            break;
                        case 12:
                            decoded[index] = value;
                            encoded = "";
                            state = 13;
                            index = 14;
                            break;
                        case 13:
                            decoded[index] = value;
                            index = 15;
                            encoded = "";
                            state = 14;
                            break;
                        case 14:
                            decoded[index] = value;
                            index = 16;
                            state = 15;
                            encoded = "";
                            break;
                        case 15:
                            decoded[index] = value;
                            index = 17;
                            state = 16;
                            encoded = "";
                            break;
                        case 16:
                            decoded[index] = value;
                            index = 18;
                            state = 17;
                            encoded = "";
                            break;
                        case 17:
                            decoded[index] = value;
                            index = 19;
                            state = 18;
                            encoded = "";
                            break;
                        case 18:
                            decoded[index] = value;
                            index = 20;
                            state = 19;
                            encoded = "";
                            break;
                        case 19:
                            decoded[index] = value;
                            index = 21;
                            state = 20;
                            encoded = "";
                            break;
                        case 20:
                            decoded[index] = value;
                            index = 22;
                            state = 21;
                            encoded = "";
                            break;
                        case 21:
                            decoded[index] = value;
                            // STRINGS is assigned only after all 23 slots are written, and the
                            // labelled break leaves both loops.
                            STRINGS = decoded;
                            break decoding;
                        default:
                            decoded[index] = value;
                            encoded = "";
                            state = 0;
                            index = 1;
                            break;
                    }
                    // Leaves the inner loop so that the outer loop starts again on the next
                    // encoded text.
                    break;
                }
                pending = 1;
            }
        }
    }

    /**
     * Appends a built message to its conversation and returns the instance the conversation gives
     * back. A null input passes straight through as null, and a missing conversation is logged and
     * also gives null.
     */
    private static Message refreshMessage(MessageImpl msgImpl) {
        if (msgImpl == null) {
            return null;
        }
        ConversationImpl conversation = getConversation(msgImpl);
        if (conversation == null) {
            Logger.warn(STRINGS[1], STRINGS[0]);
            return null;
        }
        // The flag is true only for a received, non-custom message created after the
        // conversation's read mark. This is the same test buildMessageList uses to count unread
        // messages. The instance appendMessage returns, which may differ from msgImpl, is the one
        // that gets the target info and is returned.
        MessageImpl message = conversation.appendMessage(msgImpl,
                MessageDirect.receive == msgImpl.getDirect()
                        && ContentType.custom != msgImpl.getContentType()
                        && msgImpl.getCreateTime() > conversation.getReadMarkId());
        message.setTargetInfo(conversation.getTargetInfo());
        return message;
    }

    /**
     * 接收消息
     */
    public static Message parseMessage(EventProto.MessageEvent msg, int msgId) {
        // A null event is logged, reported with code 871315 and gives null, which is the same path
        // used for an empty body and for any exception below.
        if (null == msg) {
            Logger.error(STRINGS[1], STRINGS[22]);
            ErrorReporter.ensureInitialized();
            ErrorReporter.report(871315, STRINGS[5], null);
            return null;
        }

        // A message whose fromUid equals the logged-in uid counts as sent by this user. Any other
        // uid makes it received.
        MessageDirect direct = msg.getFromUid() == SessionInfo.getUid() ? MessageDirect.send : MessageDirect.receive;

        String msgBody = msg.getContent().toStringUtf8();
        if (TextUtils.isEmpty(msgBody)) {
            Logger.error(STRINGS[1], STRINGS[22]);
            ErrorReporter.ensureInitialized();
            ErrorReporter.report(871315, STRINGS[5], null);
            return null;
        }
        try {
            Logger.debug(STRINGS[1], STRINGS[20] + msgBody);
            // The caller's msgId goes into the unreceiptCnt position, and the event's create time
            // fills both createTime and unreceiptTime. Options are null, so no sending options are
            // stored, and notify is true, so validation failures are reported.
            MessageImpl msgImpl = buildMessage(msgBody, direct, msg.getCreateTime(), msg.getMsgId(),
                    msgId, msg.getCreateTime(), null, true);
            Message message = refreshMessage(msgImpl);
            // A null result from refreshMessage is still logged and returned here without being
            // reported.
            Logger.debug(STRINGS[1], STRINGS[19] + message);
            return message;
        } catch (Exception e) {
            // Any exception during building or appending is logged, then control falls through to
            // the report below and null is returned.
            Logger.exception(STRINGS[1], STRINGS[21] + e.getMessage(), e);
        }

        ErrorReporter.ensureInitialized();
        ErrorReporter.report(871315, STRINGS[5], null);
        return null;
    }

    /**
     * 接收消息，同时读取消息的通知设置
     */
    public static Message parseMessageWithOptions(MessageProto.ChatMessage msg, int msgId) {
        // Handles a ChatMessage, whose body sits under content rather than on the event itself.
        // Otherwise it follows parseMessage step for step, including the same failure reports.
        if (null == msg) {
            Logger.error(STRINGS[1], STRINGS[22]);
            ErrorReporter.ensureInitialized();
            ErrorReporter.report(871315, STRINGS[5], null);
            return null;
        }

        MessageDirect direct = msg.getFromUid() == SessionInfo.getUid() ? MessageDirect.send : MessageDirect.receive;

        String msgBody = msg.getContent().getMsgBody().toStringUtf8();
        if (TextUtils.isEmpty(msgBody)) {
            Logger.error(STRINGS[1], STRINGS[22]);
            ErrorReporter.ensureInitialized();
            ErrorReporter.report(871315, STRINGS[5], null);
            return null;
        }
        try {
            Logger.debug(STRINGS[1], STRINGS[20] + msgBody);

            // Fills MessageSendingOptions from the protobuf fields. showNotification is the
            // negation of noNotification, and the title, text and at-prefix are decoded as UTF-8.
            MessageSendingOptions msgOptions = new MessageSendingOptions();
            msgOptions.setShowNotification(!msg.getOption().getNoNotification());
            msgOptions.setCustomNotificationEnabled(msg.getContent().getNotification().getCustomEnabled());
            msgOptions.setNotificationTitle(msg.getContent().getNotification().getTitle().toStringUtf8());
            msgOptions.setNotificationText(msg.getContent().getNotification().getText().toStringUtf8());
            msgOptions.setNotificationAtPrefix(msg.getContent().getNotification().getAtPrefix().toStringUtf8());


            MessageImpl msgImpl = buildMessage(msgBody, direct, msg.getCreateTime(), msg.getMsgId(),
                    msgId, msg.getCreateTime(), msgOptions, true);
            Message message = refreshMessage(msgImpl);
            Logger.debug(STRINGS[1], STRINGS[19] + message);
            return message;
        } catch (Exception e) {
            Logger.exception(STRINGS[1], STRINGS[21] + e.getMessage(), e);
        }

        ErrorReporter.ensureInitialized();
        ErrorReporter.report(871315, STRINGS[5], null);
        return null;
    }

    /**
     * 构造一个消息对象
     *
     * @param msgBody    Message Json String
     * @param direct     Direct类型
     * @param createTime 创建时间
     * @param serverId   服务器上的消息ID
     * @param unreceiptCnt 消息未读人数
     * @param unreceiptTime 查询到未读人数的时间
     * @param notify     是否上报错误
     */
    public static MessageImpl buildMessage(String msgBody, MessageDirect direct, long createTime,
                                           long serverId, int unreceiptCnt, long unreceiptTime, MessageSendingOptions msgOptions, boolean notify) {
        // If the JSON cannot be turned into a MessageImpl, a warning is logged and null is
        // returned. Nothing is reported here, whatever notify is.
        MessageImpl messageImpl = JsonUtils.fromJson(msgBody,
                MessageImpl.class);
        if (null == messageImpl) {
            Logger.warn(STRINGS[1], STRINGS[16]);
            return null;
        }

        // Checks run in order. First, every field must be present and the version must be
        // positive; a failure is reported with 871314. Then the version must be exactly 1; a
        // failure is reported with 871313. For example, version 0 fails the first check and
        // version 2 fails the second.
        int version = messageImpl.getVersion();
        String targetId = messageImpl.getTargetID();
        String senderId = messageImpl.getFromID();
        String contentType = messageImpl.getContentTypeName();
        JsonElement msgContent = messageImpl.getContentJson();

        // 检查收到的消息是否合法：如果 version type targetId senderId content 中有任何的闲置
        // 说明这条消息是一个非法的消息
        if (version <= 0 || StringUtils.isEmpty((CharSequence) targetId)
                || StringUtils.isEmpty((CharSequence) senderId) || contentType == null || msgContent == null) { // 非法
            // The log line joins the text fields with each checked value, so the field that failed
            // shows in the log. Reporting happens only when notify is true.
            String msgGuid = STRINGS[17];
            Logger.error(STRINGS[1], STRINGS[15] + msgGuid
                    + STRINGS[11] + version + STRINGS[13] + targetId
                    + STRINGS[18] + senderId + STRINGS[9] + contentType
                    + STRINGS[8] + msgContent);
            if (notify) {
                ErrorReporter.ensureInitialized();
                ErrorReporter.report(871314, msgGuid, null);
            }
            return null;
        } else if (1 != messageImpl.getVersion()) {
            String errorMsg = STRINGS[10];
            Logger.error(STRINGS[1], STRINGS[15] + errorMsg + STRINGS[11]
                    + messageImpl.getVersion());
            if (notify) {
                ErrorReporter.ensureInitialized();
                ErrorReporter.report(871313, errorMsg, null);
            }
            return null;
        }

        // 群聊和聊天室的 targetId 必须是数字，在收到消息时需要做合法性检查
        if (ConversationType.group == messageImpl.getTargetType()
                || ConversationType.chatroom == messageImpl.getTargetType()) {
            // Group and chatroom target ids must parse as a long. For example, "123" passes, while
            // "abc" or a number beyond the long range throws NumberFormatException, which is
            // reported with 871315 when notify is set and gives null.
            try {
                Long.parseLong(targetId);
            } catch (NumberFormatException e) {
                String errorMsg = STRINGS[5];
                Logger.error(STRINGS[1], STRINGS[12]);
                if (notify) {
                    ErrorReporter.ensureInitialized();
                    ErrorReporter.report(871315, errorMsg, null);
                }
                return null;
            }
        }

        ConversationType messageType = messageImpl.getTargetType();
        String targetAppKey = messageImpl.getTargetAppKey();
        String fromAppKey = messageImpl.getFromAppKey();

        // 判断 messageType 是否非空，否则使用默认类型 single
        if (messageType == null) {
            Logger.info(STRINGS[1], STRINGS[7]);
            messageType = ConversationType.single;
            messageImpl.setTargetType(messageType);
        }
        // Single chats with an empty target appkey, and any message with an empty sender appkey,
        // get the value returned by JCoreInterface.d().
        if (messageType == ConversationType.single && StringUtils.isEmpty((CharSequence) targetAppKey)) {
            messageImpl.setTargetAppKey(JCoreInterface.d());
        }
        if (StringUtils.isEmpty((CharSequence) fromAppKey)) {
            Logger.info(STRINGS[1], STRINGS[14]);
            messageImpl.setFromAppKey(JCoreInterface.d());
        }
        // The caller's create time and server id replace whatever the JSON carried.
        messageImpl.setCreateTime(createTime);
        messageImpl.setServerMessageId(Long.valueOf(serverId));

        ContentType type;
        // contentType is known to be non-null here because of the earlier check. A name with no
        // matching enum constant becomes unknown, and the whole raw body is kept in rawJson.
        // contentTypeName keeps the original name in both cases.
        try {
            type = ContentType.valueOf(contentType);
        } catch (IllegalArgumentException e) {
            Logger.warn(STRINGS[1], STRINGS[6]);
            type = ContentType.unknown;
            messageImpl.rawJson = msgBody;
        }

        messageImpl.setContentType(type);
        messageImpl.setContentTypeName(contentType);
        // The content object is built from the JSON content for the resolved type, so an unknown
        // type goes through fromJson with ContentType.unknown.
        MessageContent content = MessageContent.fromJson(msgContent, type);
        messageImpl.setContent(content);
        messageImpl.setDirect(direct);
        messageImpl.setMessageSendingOptions(msgOptions);

        // Sent messages are marked send_success and carry the receipt values. An unreceiptTime of
        // 0 falls back to createTime, so (0, 1500) stores 1500 and (900, 1500) stores 900.
        if (MessageDirect.send == direct) {
            messageImpl.setStatus(MessageStatus.send_success);
            messageImpl.setUnreceiptCnt(unreceiptCnt);
            messageImpl.setUnreceiptMtime(0 != unreceiptTime ? unreceiptTime : createTime);
        } else {
            // For a received single-chat message, the target fields are rewritten to the sender's
            // appkey, id and name. getConversation then picks the conversation with the sender.
            if (messageType == ConversationType.single) {
                messageImpl.setTargetAppKey(messageImpl.getFromAppKey());
                messageImpl.setTargetID(messageImpl.getFromID());
                messageImpl.setTargetName(messageImpl.getFromName());
            }
            // Media content, and compound content that asks to be downloaded automatically, start
            // as receive_fail. All other received content starts as receive_success.
            if (messageImpl.getContent() instanceof MediaContent || (messageImpl.getContent() instanceof CompoundContent && ((CompoundContent) messageImpl.getContent()).needAutoDownloadWhenReceived())) {
                messageImpl.setStatus(MessageStatus.receive_fail);
            } else {
                messageImpl.setStatus(MessageStatus.receive_success);
            }
        }

        return messageImpl;
    }

    /**
     * Builds messages from a batch of server chat messages and hands them to a single
     * conversation's roamMessages. receiptMap and ridCollection are used directly and must not be
     * null. An empty msgs list gives null.
     */
    public static List<MessageImpl> buildMessageList(long offset,
                                                     List<MessageProto.ChatMessage> msgs,
                                                     Map<Long, ReceiptProto.MessageReceipt> receiptMap,
                                                     Collection<Long> ridCollection,
                                                     Collection<Long> elseDeviceReadIdCollection) {
        // 获得漫游消息
        List<MessageImpl> roamMessageList = new ArrayList<MessageImpl>();
        ConversationImpl conversation = null;
        MessageImpl lastMessage = null;
        long userId = SessionInfo.getUid();
        int unreadCount = 0;
        for (MessageProto.ChatMessage messageFromServer : msgs) {
            // Notification options are rebuilt for each message from its own protobuf fields, in
            // the same way as parseMessageWithOptions.
            MessageSendingOptions msgOptions = new MessageSendingOptions();
            msgOptions.setShowNotification(!messageFromServer.getOption().getNoNotification());
            msgOptions.setCustomNotificationEnabled(messageFromServer.getContent().getNotification().getCustomEnabled());
            msgOptions.setNotificationTitle(messageFromServer.getContent().getNotification().getTitle().toStringUtf8());
            msgOptions.setNotificationText(messageFromServer.getContent().getNotification().getText().toStringUtf8());
            msgOptions.setNotificationAtPrefix(messageFromServer.getContent().getNotification().getAtPrefix().toStringUtf8());


            String messageString;
            MessageDirect messageDirect;
            long millisTime;
            long serverId;
            MessageImpl messageImpl = null;
            int unreadMemberCnt = 0;
            long unreadMemberMtime = 0;
            // Only the user's own messages look up a receipt, keyed by server message id. A
            // missing receipt, and any received message, keep an unread count of 0 and a time of
            // 0, so buildMessage falls back to the create time.
            if (messageFromServer.getFromUid() == userId) { // 用户自己发送的消息，一定是一个 send 类型的消息
                messageDirect = MessageDirect.send;
                millisTime = messageFromServer.getCreateTime();
                messageString = messageFromServer.getContent().getMsgBody().toStringUtf8();
                serverId = messageFromServer.getMsgId();

                ReceiptProto.MessageReceipt msgMemberReceipt = receiptMap.get(messageFromServer.getMsgId());
                if (null != msgMemberReceipt) {
                    unreadMemberCnt = msgMemberReceipt.getUnreadCount();
                    unreadMemberMtime = msgMemberReceipt.getMtime();
                    Logger.debug(STRINGS[1], STRINGS[4] + unreadMemberCnt + STRINGS[3] + unreadMemberMtime);
                }

            } else {
                messageDirect = MessageDirect.receive;
                millisTime = messageFromServer.getCreateTime();
                messageString = messageFromServer.getContent().getMsgBody().toStringUtf8();
                serverId = messageFromServer.getMsgId();
            }
            messageImpl = buildMessage(messageString, messageDirect, millisTime,
                    serverId, unreadMemberCnt, unreadMemberMtime, msgOptions, true);
            // Messages that fail validation are skipped silently within the batch. buildMessage
            // has already logged them and, with notify true, reported them.
            if (null != messageImpl) {
                roamMessageList.add(messageImpl);
                // conversation stays null until getConversation returns one, then that same
                // conversation is used for every later message in the batch.
                if (null == conversation) { // 找到是哪一个会话的消息
                    conversation = getConversation(messageImpl);
                }
                if (conversation != null) {
                    if (MessageDirect.receive == messageImpl.getDirect()
                            && ContentType.custom != messageImpl.getContentType()
                            && messageImpl.getCreateTime() > conversation.getReadMarkId()) {
                        // A received message is counted as unread only if it also passes the
                        // read-mark test and its server id is in ridCollection.
                        if (ridCollection.contains(messageImpl.getServerMessageId())) {
                            unreadCount++;
                        }
                    }
                    messageImpl.setTargetInfo(conversation.getTargetInfo());
                }

                // lastMessage ends up as the message with the greatest create time. On a tie the
                // one seen first is kept, because the comparison is strict.
                if (null == lastMessage) {
                    lastMessage = messageImpl;
                } else {
                    if (messageImpl.getCreateTime() > lastMessage.getCreateTime()) {
                        lastMessage = messageImpl;
                    }
                }
            }
        }
        // If no message built, or no conversation was found, null is returned and the built
        // messages are dropped.
        if (roamMessageList.isEmpty()) {
            Logger.warn(STRINGS[1], STRINGS[2]);
            return null;
        }
        if (conversation == null) {
            Logger.warn(STRINGS[1], STRINGS[0]);
            return null;
        }

        // The list is sorted only after lastMessage and unreadCount are worked out. Those two
        // values do not depend on the order of the input.
        Collections.sort(roamMessageList, new MessageSortUtils.MessageComparator());
        return conversation.roamMessages(offset, roamMessageList, ridCollection,
                elseDeviceReadIdCollection, lastMessage, unreadCount);
    }

    // 根据消息的目标信息从会话管理类中取得对应的会话
    private static ConversationImpl getConversation(MessageImpl messageImpl) {
        // Looks up the conversation by target type, id and appkey, creating it if needed and
        // passing the message's create time to the manager.
        String targetId = messageImpl.getTargetID();
        String targetName = messageImpl.getTargetName();
        String targetAppkey = messageImpl.getTargetAppKey();
        ConversationType type = messageImpl.getTargetType();
        ConversationImpl conversation = ConversationManager.getInstance()
                .getOrCreateConversation(type, targetId, targetAppkey, targetName, messageImpl.getCreateTime());
        if (conversation == null) {
            return null;
        }

        // Single chats take the sender's name as the sender name. Group and chatroom conversations
        // take the target name instead.
        if (type == ConversationType.single) {
            conversation.setSenderName(messageImpl.getFromName());
        } else {
            conversation.setSenderName(targetName);
        }
        return conversation;
    }
}

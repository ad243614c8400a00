// Stand-in for JMessage's Conversation: a group's title and its text messages, kept in memory (no IM server).
package cn.jpush.im.android.api.model;

import java.util.ArrayList;
import java.util.List;

public class Conversation {
    private final String title;
    private final List<String> messages = new ArrayList<>();

    public Conversation(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    /** Nobody else writes here, so nothing is ever unread. */
    public int getUnReadMsgCnt() {
        return 0;
    }

    /** The texts of the conversation, oldest first. */
    public synchronized List<String> getAllMessage() {
        return new ArrayList<>(messages);
    }

    /** Sends a text message into the conversation. */
    public synchronized void sendText(String text) {
        messages.add(text);
    }
}

/*
 * Holds one entry of the user's feedback list in read-only fields; type, state and content are
 * passed through as strings, with no mapping here.
 */
package com.norvenia.client.newlevel.beans;

/**
 * One feedback of the user's feedback list.
 */
public class FeedbackItemBean {
    private int id;
    private String type;
    private String state;
    private String content;
    private String createTime;

    public int getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getState() {
        return state;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }
}

package com.lib_push.bean;

/**
 * One message from the push service: type 0 custom message, 1 notification received, 2
 * notification opened.
 */
public class PushMessage {
    public int type;
    public String customMessage;
    public String extra;

    @Override
    public String toString() {
        return "PushMessage{type=" + type + ", customMessage=" + customMessage + ", extra=" + extra + "}";
    }
}

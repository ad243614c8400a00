package com.norvenia.client.newlevel.beans;

/**
 * Server envelope: code 0 means success, msg explains a failure, st is the server time in seconds.
 */
public class JsonResultBaseBean {
    private int code;
    private String msg;
    private long st;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public long getSt() {
        return st;
    }
}

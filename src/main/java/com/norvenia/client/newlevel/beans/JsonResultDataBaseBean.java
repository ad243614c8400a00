package com.norvenia.client.newlevel.beans;

/**
 * Envelope whose data field Gson parses as T.
 */
public class JsonResultDataBaseBean<T> extends JsonResultBaseBean {
    private T data;

    public T getData() {
        return data;
    }
}

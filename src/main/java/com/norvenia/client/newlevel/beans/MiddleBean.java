package com.norvenia.client.newlevel.beans;

import java.util.List;

/**
 * A page of list data inside a response.
 */
public class MiddleBean<T> {
    private List<T> list;

    public List<T> getList() {
        return list;
    }
}

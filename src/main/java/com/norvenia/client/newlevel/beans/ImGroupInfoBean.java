package com.norvenia.client.newlevel.beans;

/**
 * The IM chat group of an order.
 */
public class ImGroupInfoBean {
    private String gid;

    public String getGid() {
        return gid;
    }
}

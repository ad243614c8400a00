package com.norvenia.client.newlevel.beans.event;

/**
 * Asks the order list to reload; carries the order list type that changed.
 */
public class ReloadOrderListEventBean {
    private int orderListType;

    public ReloadOrderListEventBean(int orderListType) {
        this.orderListType = orderListType;
    }
}

package com.norvenia.client.newlevel.beans.event;

/**
 * The coupon chosen for the order form with the given uuid; -1 means none.
 */
public class NewCouponsIdEventBean {
    private int couponsId;
    private String uuid;

    public NewCouponsIdEventBean(int couponsId, String uuid) {
        this.couponsId = couponsId;
        this.uuid = uuid;
    }

    public int getCouponsId() {
        return couponsId;
    }

    public String getUuid() {
        return uuid;
    }
}

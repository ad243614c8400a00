package com.norvenia.client.newlevel.beans.event;

import com.norvenia.client.mode.BRPoi;

/**
 * An address picked for the form with the given uuid, at the given address position.
 */
public class SelectAddressResultEventBean {
    private String uuid;
    private int position;
    private BRPoi poi;

    public SelectAddressResultEventBean(String uuid, int position, BRPoi poi) {
        this.uuid = uuid;
        this.position = position;
        this.poi = poi;
    }

    public String getUuid() {
        return uuid;
    }

    public int getPosition() {
        return position;
    }

    public BRPoi getPoi() {
        return poi;
    }
}

/*
 * Holds time settings as plain values: opening and closing times, a server timestamp and several
 * delays and waits as longs, plus a maximum day count as an int. No method converts units or
 * relates one field to another, so callers decide how the longs are read and compared. With no
 * constructor declared, every field starts at zero.
 */
package com.norvenia.client.newlevel.beans;

public class TimeConfigBean {
    private long closeTime;
    /**
     * Any field-name binding, such as Gson's default naming, uses this exact spelling as the key,
     * so correcting it changes the key that is read.
     */
    private int maxSerivceDays;
    private long openTime;
    /**
     * Holds whatever timestamp was set; nothing here offsets local time by it.
     */
    private long servertimestamp;
    private long timeDelayOfReserve;
    private long timeSpan;
    private long waitTimeOfConfirm;
    private long waitTimeOfDeploy;

    public long getCloseTime() {
        return closeTime;
    }

    public int getMaxSerivceDays() {
        return maxSerivceDays;
    }

    public long getOpenTime() {
        return openTime;
    }

    public long getServertimestamp() {
        return servertimestamp;
    }

    public long getTimeDelayOfReserve() {
        return timeDelayOfReserve;
    }

    public long getTimeSpan() {
        return timeSpan;
    }

    public long getWaitTimeOfConfirm() {
        return waitTimeOfConfirm;
    }

    public long getWaitTimeOfDeploy() {
        return waitTimeOfDeploy;
    }

    public void setCloseTime(long closeTime) {
        this.closeTime = closeTime;
    }

    public void setMaxSerivceDays(int maxSerivceDays) {
        this.maxSerivceDays = maxSerivceDays;
    }

    public void setOpenTime(long openTime) {
        this.openTime = openTime;
    }

    public void setServertimestamp(long servertimestamp) {
        this.servertimestamp = servertimestamp;
    }

    public void setTimeDelayOfReserve(long timeDelayOfReserve) {
        this.timeDelayOfReserve = timeDelayOfReserve;
    }

    public void setTimeSpan(long timeSpan) {
        this.timeSpan = timeSpan;
    }

    public void setWaitTimeOfConfirm(long waitTimeOfConfirm) {
        this.waitTimeOfConfirm = waitTimeOfConfirm;
    }

    public void setWaitTimeOfDeploy(long waitTimeOfDeploy) {
        this.waitTimeOfDeploy = waitTimeOfDeploy;
    }
}

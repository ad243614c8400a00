/*
 * Wraps a single int order flag, which stays 0 until it is set.
 */
package com.norvenia.client.newlevel.beans;

public class ResultOrderFlagBean {
    private int orderflag;

    public int getOrderflag() {
        return orderflag;
    }

    public void setOrderflag(int orderflag) {
        this.orderflag = orderflag;
    }
}

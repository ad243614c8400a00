/*
 * Keeps one shared int flag in a lazily created singleton. setFlag returns that singleton so that
 * calls can be chained.
 */
package com.norvenia.client.eventbusmode;

/**
 * 单例
 */
public class BRFlag {
    /**
     * Zero, which is also the value flag holds before setFlag is first called.
     */
    public static final int defaultFlag = 0;   //默认是0
    private static BRFlag instance;
    private int flag;

    private BRFlag() {
    }

    public static BRFlag getInstance() {
        if (instance == null)
            instance = new BRFlag();
        return instance;
    }


    public int getFlag() {
        return flag;
    }

    public BRFlag setFlag(int flag) {
        this.flag = flag;
        return instance;
    }


}

/*
 * Holds no fields; an instance carries meaning only through its type.
 */
package com.norvenia.client.eventbusmode;

/**
 * desc: 清除订单信息
 */
public class ClearOrderInfo {

    public ClearOrderInfo() {
    }
}

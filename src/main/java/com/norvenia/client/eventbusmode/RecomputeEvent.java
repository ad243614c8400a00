/*
 * Has no state; an instance is distinguished purely by its class.
 */
package com.norvenia.client.eventbusmode;

/**
 * Describe:用于定义订单页面是否需要重新计费标识
 */
public class RecomputeEvent {
    public RecomputeEvent() {
    }
}

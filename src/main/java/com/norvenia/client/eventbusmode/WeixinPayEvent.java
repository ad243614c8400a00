/*
 * An empty type with a no-argument constructor and no data.
 */
package com.norvenia.client.eventbusmode;

public class WeixinPayEvent {
    public WeixinPayEvent() {
    }
}

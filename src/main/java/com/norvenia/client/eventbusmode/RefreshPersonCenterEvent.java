/*
 * Holds nothing, so its class is all it conveys.
 */
package com.norvenia.client.eventbusmode;

/**
 * Describe:用于刷新个人中心页面
 */
public class RefreshPersonCenterEvent {
    public RefreshPersonCenterEvent() {
    }
}

/*
 * Turns off swipe paging for a ViewPager: while scrollDisabled is true, both touch hooks return
 * false, so the pager neither takes touches away from its children nor pages on a drag.
 */
package com.norvenia.client.newlevel.component;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager that ignores touch scrolling while scrolling is disabled
 */

public class NoScrollViewPager extends ViewPager {
    /**
     * Starts true, and no method in this class changes it, so every instance ignores swipe
     * gestures.
     */
    private boolean scrollDisabled = true;

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return scrollDisabled ? false : super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollDisabled ? false : super.onTouchEvent(ev);
    }
}

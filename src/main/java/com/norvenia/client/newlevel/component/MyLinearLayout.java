package com.norvenia.client.newlevel.component;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * LinearLayout whose children can be cut off from touches with setEnableClick(false).
 */
public class MyLinearLayout extends LinearLayout {

    private boolean enableClick = true;

    public MyLinearLayout(Context context) {
        super(context);
    }

    public MyLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEnableClick(boolean enableClick) {
        this.enableClick = enableClick;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !enableClick || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While disabled the touch is swallowed here instead of reaching a child.
        return !enableClick || super.onTouchEvent(event);
    }
}

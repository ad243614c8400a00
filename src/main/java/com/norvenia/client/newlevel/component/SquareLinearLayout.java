/*
 * Makes a LinearLayout square. It takes its own width from the parent's width spec, then measures
 * itself and its children again with that width as the exact size for both sides, so the height
 * spec passed in never affects the result.
 */
package com.norvenia.client.newlevel.component;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 正方形线性布局
 */

public class SquareLinearLayout extends LinearLayout {
    public SquareLinearLayout(Context context) {
        super(context);
    }

    public SquareLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //让宽和高一致
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        // getDefaultSize(0, spec) returns the spec's size under AT_MOST or EXACTLY, and 0 under
        // UNSPECIFIED, so an unbounded width gives a 0 by 0 layout.
        int childWidthSize = getMeasuredWidth();
        // Example: a width spec of AT_MOST 300 px together with any height spec becomes EXACTLY
        // 300 px for both the width and the height.
        heightMeasureSpec = widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(childWidthSize, View.MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}

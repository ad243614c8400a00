/*
 * ListView that measures the full height of its items, so that it can sit inside a ScrollView.
 */
package com.norvenia.client.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 嵌套在ScrollView中的ListView
 */
public class ForScrollViewList extends ListView {


    public ForScrollViewList(Context context,AttributeSet attrs) {
        super(context,attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A MeasureSpec keeps its mode in the top two bits, so this is the largest size it can
        // hold; with AT_MOST, the list measures every item.
        int heightSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightSpec);

    }
}

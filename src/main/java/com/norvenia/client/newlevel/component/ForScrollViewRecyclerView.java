package com.norvenia.client.newlevel.component;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * RecyclerView nested in a ScrollView: it measures all its rows and leaves scrolling to the
 * ScrollView, like ui.view.ForScrollViewList.
 */
public class ForScrollViewRecyclerView extends RecyclerView {

    public ForScrollViewRecyclerView(Context context) {
        super(context);
        setNestedScrollingEnabled(false);
    }

    public ForScrollViewRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(false);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}

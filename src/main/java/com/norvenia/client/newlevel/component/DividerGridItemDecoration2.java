/*
 * Draws grid lines for a RecyclerView grid. getItemOffsets reserves a strip of size pixels to the
 * right of and below each cell, and onDraw fills those strips, so the lines sit in the gaps and
 * never cover a cell's content.
 */
package com.norvenia.client.newlevel.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Grid lines: each cell gets a line on its right and below it.
 */
public class DividerGridItemDecoration2 extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int size;

    public DividerGridItemDecoration2(Context context) {
        paint.setColor(Color.parseColor("#E5E5E5"));
        // Density is truncated before halving, so 3.0 gives 1 pixel and 1.5 gives 0, which max
        // raises to 1.
        size = Math.max(1, (int) context.getResources().getDisplayMetrics().density / 2);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, size, size);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The right strip runs down to bottom + size so that it also fills the corner square
            // where it meets this cell's bottom strip.
            c.drawRect(child.getRight(), child.getTop(), child.getRight() + size, child.getBottom() + size, paint);
            c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + size, paint);
        }
    }
}

package com.norvenia.client.newlevel.component;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.timehop.stickyheadersrecyclerview.caching.HeaderProvider;
import com.timehop.stickyheadersrecyclerview.calculation.DimensionCalculator;
import com.timehop.stickyheadersrecyclerview.util.OrientationProvider;

/**
 * Header placement for MyStickyRecyclerHeadersDecoration: which items open a header group, which
 * item carries the header stuck to the list's leading edge, and where a header is drawn.
 * "Leading edge" is the top for a vertical list and the left for a horizontal one.
 */
public class MyHeaderPositionCalculator {

    private final StickyRecyclerHeadersAdapter adapter;
    private final HeaderProvider headerProvider;
    private final OrientationProvider orientationProvider;
    private final DimensionCalculator dimensionCalculator;
    private final Rect margins = new Rect();
    private final Rect nextMargins = new Rect();

    public MyHeaderPositionCalculator(StickyRecyclerHeadersAdapter adapter, HeaderProvider headerProvider,
                                      OrientationProvider orientationProvider, DimensionCalculator dimensionCalculator) {
        this.adapter = adapter;
        this.headerProvider = headerProvider;
        this.orientationProvider = orientationProvider;
        this.dimensionCalculator = dimensionCalculator;
    }

    /**
     * True when the item at position is the first shown of its group: its neighbour before it on
     * screen (position - 1, or position + 1 in a reversed layout) is missing or has another header
     * id.
     */
    public boolean hasNewHeader(int position, boolean isReverseLayout) {
        int count = adapter.getItemCount();
        if (position < 0 || position >= count) {
            return false;
        }
        int neighbour = isReverseLayout ? position + 1 : position - 1;
        return neighbour < 0 || neighbour >= count || adapter.getHeaderId(neighbour) != adapter.getHeaderId(position);
    }

    /**
     * True for the item that crosses the list's leading edge (its decorated start, which includes
     * the space kept for its own header, is at or before the padding edge, and its end is after it).
     * Its group's header is the one kept stuck to that edge.
     */
    public boolean hasStickyHeader(View itemView, int orientation, int position) {
        RecyclerView parent = (RecyclerView) itemView.getParent();
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (orientation == LinearLayout.VERTICAL) {
            return lm.getDecoratedTop(itemView) <= parent.getPaddingTop() && lm.getDecoratedBottom(itemView) > parent.getPaddingTop();
        }
        return lm.getDecoratedLeft(itemView) <= parent.getPaddingLeft() && lm.getDecoratedRight(itemView) > parent.getPaddingLeft();
    }

    /**
     * Fills bounds with where header is drawn for firstView. A group's header sits in the gap
     * before its first item; the sticky one (firstHeader) stays at the leading edge instead while
     * its group scrolls under it, and is pushed out by the next group's header when that one
     * arrives.
     */
    public void initHeaderBounds(Rect bounds, RecyclerView recyclerView, View header, View firstView, boolean firstHeader) {
        boolean vertical = orientationProvider.getOrientation(recyclerView) == LinearLayout.VERTICAL;
        dimensionCalculator.initMargins(margins, header);
        int left;
        int top;
        if (vertical) {
            left = firstView.getLeft() + margins.left;
            top = firstView.getTop() - header.getHeight() - margins.bottom;
            if (firstHeader) top = Math.max(top, recyclerView.getPaddingTop() + margins.top);
        } else {
            top = firstView.getTop() + margins.top;
            left = firstView.getLeft() - header.getWidth() - margins.right;
            if (firstHeader) left = Math.max(left, recyclerView.getPaddingLeft() + margins.left);
        }
        bounds.set(left, top, left + header.getWidth(), top + header.getHeight());
        if (firstHeader) {
            pushOutByNextHeader(bounds, recyclerView, firstView, vertical);
        }
    }

    /**
     * Finds the nearest following item on screen that opens a new group; when the gap kept for its
     * header begins before the sticky header ends, the sticky header is moved back by the overlap.
     */
    private void pushOutByNextHeader(Rect bounds, RecyclerView recyclerView, View firstView, boolean vertical) {
        boolean reverse = orientationProvider.isReverseLayout(recyclerView);
        View next = null;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            int start = vertical ? child.getTop() : child.getLeft();
            int firstStart = vertical ? firstView.getTop() : firstView.getLeft();
            int position = recyclerView.getChildAdapterPosition(child);
            if (start > firstStart && position != RecyclerView.NO_POSITION && hasNewHeader(position, reverse)
                    && (next == null || start < (vertical ? next.getTop() : next.getLeft()))) {
                next = child;
            }
        }
        if (next == null) {
            return;
        }
        View nextHeader = headerProvider.getHeader(recyclerView, recyclerView.getChildAdapterPosition(next));
        dimensionCalculator.initMargins(nextMargins, nextHeader);
        if (vertical) {
            int gapStart = next.getTop() - nextHeader.getHeight() - nextMargins.top - nextMargins.bottom;
            int overlap = bounds.bottom + margins.bottom - gapStart;
            if (overlap > 0) bounds.offset(0, -overlap);
        } else {
            int gapStart = next.getLeft() - nextHeader.getWidth() - nextMargins.left - nextMargins.right;
            int overlap = bounds.right + margins.right - gapStart;
            if (overlap > 0) bounds.offset(-overlap, 0);
        }
    }
}

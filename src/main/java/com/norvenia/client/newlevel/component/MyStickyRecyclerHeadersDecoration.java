package com.norvenia.client.newlevel.component;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.timehop.stickyheadersrecyclerview.caching.HeaderProvider;
import com.timehop.stickyheadersrecyclerview.caching.HeaderViewCache;
import com.timehop.stickyheadersrecyclerview.calculation.DimensionCalculator;
import com.timehop.stickyheadersrecyclerview.rendering.HeaderRenderer;
import com.timehop.stickyheadersrecyclerview.util.LinearLayoutOrientationProvider;
import com.timehop.stickyheadersrecyclerview.util.OrientationProvider;

/**
 * Draws sticky headers over a RecyclerView and reserves room for them in item offsets. headerRects
 * keeps each drawn header's bounds by adapter position, which findHeaderPositionAt uses for hit
 * testing.
 */
public class MyStickyRecyclerHeadersDecoration extends RecyclerView.ItemDecoration {

    private final StickyRecyclerHeadersAdapter adapter;
    /**
     * Keyed by adapter position. Each Rect is created once and refilled on every draw, so drawing
     * allocates no new Rect for a position already seen since the headers were last invalidated.
     */
    private final SparseArray<Rect> headerRects = new SparseArray<Rect>();
    private final HeaderProvider headerProvider;
    private final OrientationProvider orientationProvider;
    private final HeaderRenderer headerRenderer;
    private final DimensionCalculator dimensionCalculator;
    private final MyHeaderPositionCalculator positionCalculator;

    // Header view's margins
    private final Rect headerMargins = new Rect();

    /**
     * Constructor for the MyStickyRecyclerHeadersDecoration. Uses default implementations
     * for orientation (LinearLayoutOrientationProvider) and dimension calculation.
     *
     * @param adapter The adapter which provides the headers
     */
    public MyStickyRecyclerHeadersDecoration(StickyRecyclerHeadersAdapter adapter) {
        this(adapter, new LinearLayoutOrientationProvider(), new DimensionCalculator());
    }

    /**
     * Only the leading edge grows: top when vertical, left otherwise. Example: a 48px-high header
     * with 8px top and 4px bottom margins gives outRect.top = 60.
     */
    private void applyHeaderOffset(Rect outRect, View header, int orientation) {
        dimensionCalculator.initMargins(headerMargins, header);
        if (orientation == LinearLayout.VERTICAL) {
            outRect.top = header.getHeight() + headerMargins.top + headerMargins.bottom;
        } else { // HORIZONTAL
            outRect.left = header.getWidth() + headerMargins.left + headerMargins.right;
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The base implementation starts outRect at zero, so items that don't open a header group
        // get no extra space.
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        // There's no such item. Wait for next cycle.
        if(position == RecyclerView.NO_POSITION) {
            return;
        }
        // Space is reserved only for the first item of a group, so the header can sit in that gap
        // without covering item content.
        if (positionCalculator.hasNewHeader(position, orientationProvider.isReverseLayout(parent))) {
            View header = getHeaderView(parent, position);

            applyHeaderOffset(outRect, header, orientationProvider.getOrientation(parent));
        }
    }

    /**
     * Runs after the children are drawn, so headers paint on top of the items.
     */
    @Override
    public void onDrawOver(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        super.onDrawOver(canvas, recyclerView, state);

        final int childCount = recyclerView.getChildCount();
        // Nothing is laid out or there is no data, so no header is drawn.
        if (childCount <= 0 || adapter.getItemCount() <= 0) {
            return;
        }
        for (int i = 0; i < childCount; i++) {
            View child = recyclerView.getChildAt(i);

            // There's no such item. Wait for next cycle.
            int childAdapterPosition = recyclerView.getChildAdapterPosition(child);
            if (childAdapterPosition == RecyclerView.NO_POSITION) {
                continue;
            }

            // Worked out before the draw check because initHeaderBounds needs the same flag to
            // choose how to place the header.
            boolean hasStickyHeader =
                    positionCalculator.hasStickyHeader(child, orientationProvider.getOrientation(recyclerView), childAdapterPosition);

            // Draw a recyclerView header for the topmost visible item that has a stuck header and the
            // first item in each header group.
            if (hasStickyHeader || positionCalculator.hasNewHeader(childAdapterPosition, orientationProvider.isReverseLayout(recyclerView))) {
                View header = headerProvider.getHeader(recyclerView, childAdapterPosition);
                // Reuses this position's Rect so findHeaderPositionAt sees the bounds from the
                // most recent draw.
                Rect headerOffset = headerRects.get(childAdapterPosition);
                if (headerOffset == null) {
                    headerOffset = new Rect();
                    headerRects.put(childAdapterPosition, headerOffset);
                }

                positionCalculator.initHeaderBounds(
                        headerOffset, recyclerView, header, child, hasStickyHeader);

                headerRenderer.drawHeader(recyclerView, canvas, header, headerOffset);
            }
        }
    }


    /**
     * The same headerProvider instance goes to both the renderer chain and the position
     * calculator, so both work from the same header views.
     */
    private MyStickyRecyclerHeadersDecoration(
            StickyRecyclerHeadersAdapter adapter,
            OrientationProvider orientationProvider,
            DimensionCalculator dimensionCalculator) {
        this(adapter, orientationProvider, dimensionCalculator, new HeaderRenderer(orientationProvider),
                new HeaderViewCache(adapter, orientationProvider));
    }

    private MyStickyRecyclerHeadersDecoration(
            StickyRecyclerHeadersAdapter adapter,
            OrientationProvider orientationProvider,
            DimensionCalculator dimensionCalculator,
            HeaderRenderer headerRenderer,
            HeaderProvider headerProvider) {
        // Parameter order differs from the next constructor: headerRenderer comes before
        // orientationProvider there.
        this(adapter, headerRenderer, orientationProvider, dimensionCalculator, headerProvider,
                new MyHeaderPositionCalculator(adapter, headerProvider, orientationProvider,
                        dimensionCalculator));
    }

    private MyStickyRecyclerHeadersDecoration(
            StickyRecyclerHeadersAdapter adapter,
            HeaderRenderer headerRenderer,
            OrientationProvider orientationProvider,
            DimensionCalculator dimensionCalculator,
            HeaderProvider headerProvider,
            MyHeaderPositionCalculator headerPositionCalculator) {
        this.adapter = adapter;
        this.headerProvider = headerProvider;
        this.orientationProvider = orientationProvider;
        this.headerRenderer = headerRenderer;
        this.dimensionCalculator = dimensionCalculator;
        this.positionCalculator = headerPositionCalculator;
    }

    /**
     * Finds the header view at these coordinates and returns it's adapter position
     *
     * @param x The x coordinates (pixels)
     * @param y The y coordinates (pixels)
     * @return The adapter position of the header at this position or -1 if no header is at this position
     */
    public int findHeaderPositionAt(int x, int y) {
        // SparseArray walks keys in ascending order, so when rects overlap the lowest adapter
        // position wins.
        for (int i = 0; i < headerRects.size(); i++) {
            Rect headerRect = headerRects.get(headerRects.keyAt(i));
            if (headerRect.contains(x, y)) {
                return headerRects.keyAt(i);
            }
        }
        return -1;
    }

    /**
     * Returns the header view for the item at the given position
     *
     * @param recyclerView The RecyclerView
     * @param position     The item position for which we want to get the header view
     * @return The header view for this item
     */
    public View getHeaderView(RecyclerView recyclerView, int position) {
        return headerProvider.getHeader(recyclerView, position);
    }


    /**
     * Invalidate the current headers - will cause the headers to be recreated for the next drawn frame
     */
    public void invalidateHeaders() {
        headerProvider.invalidate();
        headerRects.clear();
    }
}

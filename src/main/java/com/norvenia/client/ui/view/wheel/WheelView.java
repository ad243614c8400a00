/*
 * Draws its items through an off-screen vertical LinearLayout holding the current item plus three
 * rows on each side. That layout is rebuilt from the adapter on each measure and draw, reusing
 * views from two pools. Drags feed doScroll directly, while flings and snaps drive a Scroller that
 * a runnable steps every 16 ms. doScroll keeps scrollingOffset within one item height by moving
 * currentItem as the offset passes whole rows. A release with no fling running, or the end of a
 * fling, starts justify, which settles the offset back to zero.
 */
package com.norvenia.client.ui.view.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.norvenia.client.ui.view.wheel.adapters.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel picker: the current item sits in the middle between two lines. Dragging and
 * flinging move it; on release the wheel snaps to the nearest item.
 */
public class WheelView extends View {

	/**
	 * The view is this many rows tall; with 5, two full items show above and below the middle one.
	 */
	private static final int VISIBLE_ITEMS = 5;

	private WheelViewAdapter viewAdapter;
	private int currentItem;
	// Pixel offset of the content from the rest position; positive shows earlier items.
	private int scrollingOffset;
	/**
	 * Height of one row: the layout's measured height divided by its row count. 0 means it is not
	 * known yet, which makes getItemHeight build the rows.
	 */
	private int itemHeight;
	/**
	 * True while the Scroller runs a snap from justify rather than a fling, so finishScrolling
	 * does not snap again.
	 */
	private boolean justifying;
	/**
	 * Scroller position already applied; each step scrolls by the difference from it.
	 */
	private int lastScrollY;

	// Holds the item views of the rows currently built, from index firstItem on.
	private final LinearLayout itemsLayout;
	private int firstItem;
	/**
	 * Pools are kept apart so that a real item view goes back only to getItem and a filler view
	 * only to getEmptyItem.
	 */
	private final List<View> recycledItems = new ArrayList<>();
	private final List<View> recycledEmpty = new ArrayList<>();

	private final Scroller scroller;
	private final GestureDetector gestureDetector;
	private final Paint linePaint = new Paint();

	private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
	private final List<OnWheelClickedListener> clickingListeners = new ArrayList<>();

	public WheelView(Context context) {
		this(context, null);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		itemsLayout = new LinearLayout(context);
		itemsLayout.setOrientation(LinearLayout.VERTICAL);
		scroller = new Scroller(context);
		linePaint.setColor(Color.LTGRAY);
		linePaint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				// distanceY runs opposite to the finger. Negating it makes a downward drag a
				// positive delta, which shows earlier items.
				doScroll((int) -distanceY);
				return true;
			}

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				lastScrollY = 0;
				justifying = false;
				// Flings from 0 with nearly unbounded limits; doScroll clamps at the ends and
				// stops the Scroller there.
				scroller.fling(0, 0, 0, (int) velocityY, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
				startScrolling();
				return true;
			}

			@Override
			public boolean onSingleTapUp(MotionEvent e) {
				int h = getItemHeight();
				if (h > 0 && viewAdapter != null) {
					// Rows below the middle count as later items. With view height 400, row height
					// 50 and offset 0, a tap at y 310 gives round(110 / 50) = 2, so the tapped
					// item is currentItem + 2.
					int item = currentItem + Math.round((e.getY() - getHeight() / 2f - scrollingOffset) / h);
					if (item >= 0 && item < viewAdapter.getItemsCount()) {
						// Iterates over a copy, so a listener added during the calls does not
						// disturb the loop.
						for (OnWheelClickedListener listener : new ArrayList<>(clickingListeners)) {
							listener.onItemClicked(WheelView.this, item);
						}
					}
				}
				return true;
			}
		});
	}

	public void setViewAdapter(WheelViewAdapter viewAdapter) {
		this.viewAdapter = viewAdapter;
		itemsLayout.removeAllViews();
		recycledItems.clear();
		recycledEmpty.clear();
		// Zero forces the next use to rebuild the rows and measure the new adapter's row height.
		itemHeight = 0;
		int count = viewAdapter != null ? viewAdapter.getItemsCount() : 0;
		if (currentItem >= count) {
			// With an empty adapter, currentItem becomes 0.
			currentItem = Math.max(0, count - 1);
		}
		scrollingOffset = 0;
		requestLayout();
		invalidate();
	}

	public int getCurrentItem() {
		return currentItem;
	}

	/**
	 * Jumps to the item (clamped to the adapter's range) and tells the changing listeners if it
	 * differs from the current one.
	 */
	public void setCurrentItem(int index) {
		if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
			return;
		}
		// With 10 items, 12 becomes 9 and -3 becomes 0.
		index = Math.max(0, Math.min(index, viewAdapter.getItemsCount() - 1));
		scrollingOffset = 0;
		changeCurrentItem(index);
		invalidate();
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	public void addClickingListener(OnWheelClickedListener listener) {
		clickingListeners.add(listener);
	}

	/** Stops a fling or snap in progress and rests on the current item. */
	public void stopScrolling() {
		removeCallbacks(scrollStep);
		scroller.forceFinished(true);
		justifying = false;
		scrollingOffset = 0;
		invalidate();
	}

	private void changeCurrentItem(int index) {
		if (index == currentItem) {
			return;
		}
		int old = currentItem;
		currentItem = index;
		for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
			listener.onChanged(this, old, index);
		}
	}

	/** Moves the content by delta pixels, passing over items as the offset crosses item heights. */
	private void doScroll(int delta) {
		int h = getItemHeight();
		if (h == 0 || viewAdapter == null || viewAdapter.getItemsCount() == 0) {
			return;
		}
		int max = viewAdapter.getItemsCount() - 1;
		int offset = scrollingOffset + delta;
		// Each full row of offset moves one item, and integer division truncates toward zero.
		// Starting at currentItem 5 with offset 130 and row height 50 gives pos 3, and the next
		// line leaves 130 - 2 * 50 = 30.
		int pos = Math.max(0, Math.min(currentItem - offset / h, max));
		offset -= (currentItem - pos) * h;
		// No scrolling past the first or last item.
		if (pos == 0 && offset > 0 || pos == max && offset < 0) {
			offset = 0;
			// Ends a fling at the end it reached.
			scroller.forceFinished(true);
		}
		scrollingOffset = offset;
		changeCurrentItem(pos);
		invalidate();
	}

	/** Snaps to the nearest item. */
	private void justify() {
		int h = getItemHeight();
		int target = 0;
		// An offset beyond half a row settles on the neighbouring item by scrolling to a full row,
		// where doScroll moves currentItem. With row height 50, offset 30 scrolls +20 to 50, which
		// becomes the previous item with offset 0; offset 20 scrolls back to 0.
		if (Math.abs(scrollingOffset) > h / 2) {
			target = scrollingOffset > 0 ? h : -h;
		}
		// Nothing is posted when the wheel already rests at the target.
		if (target != scrollingOffset) {
			lastScrollY = 0;
			justifying = true;
			scroller.startScroll(0, 0, 0, target - scrollingOffset, 200);
			startScrolling();
		}
	}

	// Advances a fling or snap by one frame, then again after the next frame time.
	private final Runnable scrollStep = new Runnable() {
		@Override
		public void run() {
			if (scroller.computeScrollOffset()) {
				int y = scroller.getCurrY();
				doScroll(y - lastScrollY);
				lastScrollY = y;
			}
			if (scroller.isFinished()) {
				finishScrolling();
			} else {
				// 16 ms is about one frame at 60 frames a second.
				postDelayed(this, 16);
			}
		}
	};

	private void startScrolling() {
		removeCallbacks(scrollStep);
		post(scrollStep);
	}

	private void finishScrolling() {
		// A finished snap ends at offset 0; a finished fling is followed by exactly one snap.
		if (justifying) {
			justifying = false;
			scrollingOffset = 0;
			invalidate();
		} else {
			justify();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled() || viewAdapter == null) {
			return false;
		}
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// A new touch freezes any fling or snap at its current offset.
			removeCallbacks(scrollStep);
			scroller.forceFinished(true);
			justifying = false;
			if (getParent() != null) {
				// Keeps a scrolling parent from taking over a vertical drag on the wheel.
				getParent().requestDisallowInterceptTouchEvent(true);
			}
		}
		gestureDetector.onTouchEvent(event);
		int action = event.getAction();
		// If this gesture started a fling, the Scroller is still running, and finishScrolling will
		// snap once it ends instead.
		if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && scroller.isFinished()) {
			justify();
		}
		return true;
	}

	/** Rebuilds the rows around the current item, one extra row above and below. */
	private void buildItems(int widthSpec) {
		int count = itemsLayout.getChildCount();
		for (int k = 0; k < count; k++) {
			int index = firstItem + k;
			boolean valid = viewAdapter != null && index >= 0 && index < viewAdapter.getItemsCount();
			(valid ? recycledItems : recycledEmpty).add(itemsLayout.getChildAt(k));
		}
		itemsLayout.removeAllViews();
		if (viewAdapter == null) {
			return;
		}
		firstItem = currentItem - VISIBLE_ITEMS / 2 - 1;
		for (int index = firstItem; index <= currentItem + VISIBLE_ITEMS / 2 + 1; index++) {
			View view;
			if (index >= 0 && index < viewAdapter.getItemsCount()) {
				view = viewAdapter.getItem(index, take(recycledItems), itemsLayout);
			} else {
				view = viewAdapter.getEmptyItem(take(recycledEmpty), itemsLayout);
			}
			if (view != null) {
				itemsLayout.addView(view);
			}
		}
		itemsLayout.measure(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		if (itemsLayout.getChildCount() > 0) {
			// Rows are taken to be of equal height; rows of different heights give their average.
			itemHeight = itemsLayout.getMeasuredHeight() / itemsLayout.getChildCount();
		}
	}

	private static View take(List<View> pool) {
		return pool.isEmpty() ? null : pool.remove(pool.size() - 1);
	}

	private int getItemHeight() {
		if (itemHeight == 0 && viewAdapter != null) {
			// Before the first layout getWidth is 0, so the rows are then measured without a width
			// limit.
			buildItems(MeasureSpec.makeMeasureSpec(getWidth(), getWidth() > 0 ? MeasureSpec.EXACTLY : MeasureSpec.UNSPECIFIED));
		}
		return itemHeight;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthSpec = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY
				? widthMeasureSpec : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		buildItems(widthSpec);
		int width = Math.max(itemsLayout.getMeasuredWidth(), getSuggestedMinimumWidth());
		int height = Math.max(itemHeight * VISIBLE_ITEMS, getSuggestedMinimumHeight());
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (viewAdapter == null) {
			return;
		}
		buildItems(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY));
		itemsLayout.layout(0, 0, getWidth(), itemsLayout.getMeasuredHeight());
		int h = itemHeight;
		int center = getHeight() / 2;
		canvas.save();
		canvas.clipRect(0, 0, getWidth(), getHeight());
		// Places the current row's centre on the view's centre, shifted by scrollingOffset. With
		// view height 250, row height 50 and offset 0, the current item is layout row 3, so the
		// translation is 125 - 25 - 150 = -50 and the row spans 100 to 150.
		canvas.translate(0, center - h / 2 + scrollingOffset - (currentItem - firstItem) * h);
		itemsLayout.draw(canvas);
		canvas.restore();
		// The two lines mark the top and bottom of the middle row.
		canvas.drawLine(0, center - h / 2, getWidth(), center - h / 2, linePaint);
		canvas.drawLine(0, center + h / 2, getWidth(), center + h / 2, linePaint);
	}
}

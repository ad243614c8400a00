// Stand-in for zrc.widget.BrListView: a ListView with pull-down refresh and load-more at the end.
package zrc.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;

public class BrListView extends ListView {
    private OnStartListener refreshListener;
    private OnStartListener loadMoreListener;
    private boolean needLoadMore = true;
    private boolean loading;
    private float downY = -1;
    private View addedEmptyView;

    public interface OnStartListener {
        void onStart();
    }

    public BrListView(Context context) {
        this(context, null);
    }

    public BrListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Came to rest showing the last row: ask for more.
                if (scrollState == SCROLL_STATE_IDLE && getCount() > 0 && getLastVisiblePosition() >= getCount() - 1
                        && needLoadMore && !loading && loadMoreListener != null) {
                    loading = true;
                    loadMoreListener.onStart();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    public void setOnRefreshStartListener(OnStartListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreStartListener(OnStartListener listener) {
        loadMoreListener = listener;
    }

    public void setNeedLoadMore(boolean need) {
        needLoadMore = need;
    }

    /** Starts a refresh: the refresh listener loads the data. */
    public void refresh() {
        if (refreshListener != null) refreshListener.onStart();
    }

    /** Ends the current refresh or load-more. */
    public void finishLoading() {
        loading = false;
    }

    /** The empty view takes the list's place in its parent while the adapter has no rows. */
    @Override
    public void setEmptyView(View emptyView) {
        ViewGroup parent = (ViewGroup) getParent();
        if (addedEmptyView != null) ((ViewGroup) addedEmptyView.getParent()).removeView(addedEmptyView);
        addedEmptyView = null;
        if (parent != null && emptyView.getParent() == null) {
            // in a LinearLayout it takes the list's weight too, as a list of height 0 fills its place by weight
            ViewGroup.LayoutParams lp = getLayoutParams();
            parent.addView(emptyView, parent.indexOfChild(this) + 1, lp instanceof LinearLayout.LayoutParams
                    ? new LinearLayout.LayoutParams((LinearLayout.LayoutParams) lp) : new ViewGroup.LayoutParams(lp.width, lp.height));
            addedEmptyView = emptyView;
        }
        super.setEmptyView(emptyView);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // A downward drag of 64dp starting at the top of the list refreshes it.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (downY < 0 && atTop()) downY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (downY >= 0 && ev.getY() - downY > 64 * getResources().getDisplayMetrics().density) refresh();
                downY = -1;
                break;
            case MotionEvent.ACTION_CANCEL:
                downY = -1;
                break;
        }
        return super.onTouchEvent(ev);
    }

    private boolean atTop() {
        return getChildCount() == 0 || (getFirstVisiblePosition() == 0 && getChildAt(0).getTop() >= getPaddingTop());
    }
}

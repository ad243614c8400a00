// Stand-in for swipe.SubSwipeRefreshLayout: a SwipeRefreshLayout whose pull (or startRefresh) calls a zrc start listener.
package swipe;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

import zrc.widget.BrListView;

public class SubSwipeRefreshLayout extends SwipeRefreshLayout {
    private BrListView.OnStartListener refreshHeadListener;

    public SubSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SubSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (refreshHeadListener != null) refreshHeadListener.onStart();
            }
        });
    }

    /** This layout offers no load-more; callers only switch it off. */
    public void setNeedLoadMore(boolean needLoadMore) {
    }

    public void setRefreshHeadListener(BrListView.OnStartListener listener) {
        refreshHeadListener = listener;
    }

    /** Shows the refresh spinner and runs the refresh listener. */
    public void startRefresh() {
        setRefreshing(true);
        if (refreshHeadListener != null) refreshHeadListener.onStart();
    }

    public void finishRefresh() {
        setRefreshing(false);
    }
}

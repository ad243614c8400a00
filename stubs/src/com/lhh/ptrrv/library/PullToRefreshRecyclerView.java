// Stand-in for com.lhh.ptrrv's PullToRefreshRecyclerView: a RecyclerView in a SwipeRefreshLayout with load-more at the bottom and an empty view.
package com.lhh.ptrrv.library;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class PullToRefreshRecyclerView extends SwipeRefreshLayout {
    private final FrameLayout content;
    private final RecyclerView recyclerView;
    private View emptyView;
    private View loadMoreFooter;
    private PagingableListener pagingableListener;
    private boolean loading;
    private boolean hasMoreItems = true;

    public interface PagingableListener {
        void onLoadMoreItems();
    }

    private final RecyclerView.AdapterDataObserver emptyObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateEmptyView();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateEmptyView();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateEmptyView();
        }
    };

    public PullToRefreshRecyclerView(Context context) {
        this(context, null);
    }

    public PullToRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        content = new FrameLayout(context);
        recyclerView = new RecyclerView(context);
        content.addView(recyclerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                // Scrolled down to the end of the list: ask for the next page.
                if (dy > 0 && !loading && hasMoreItems && !isRefreshing() && pagingableListener != null
                        && !rv.canScrollVertically(1)) {
                    loading = true;
                    if (loadMoreFooter != null) loadMoreFooter.setVisibility(VISIBLE);
                    pagingableListener.onLoadMoreItems();
                }
            }
        });
    }

    @Override
    public boolean canChildScrollUp() {
        return recyclerView.canScrollVertically(-1);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        if (recyclerView.getAdapter() != null) recyclerView.getAdapter().unregisterAdapterDataObserver(emptyObserver);
        recyclerView.setAdapter(adapter);
        adapter.registerAdapterDataObserver(emptyObserver);
        updateEmptyView();
    }

    public void setPagingableListener(PagingableListener listener) {
        pagingableListener = listener;
    }

    /** Shown over the list while the adapter has no items. */
    public void setEmptyView(View view) {
        if (emptyView != null) content.removeView(emptyView);
        emptyView = view;
        content.addView(view);
        updateEmptyView();
    }

    /** Shown at the bottom while a next page loads; null for none. */
    public void setLoadMoreFooter(View footer) {
        if (loadMoreFooter != null) content.removeView(loadMoreFooter);
        loadMoreFooter = footer;
        if (footer == null) return;
        footer.setVisibility(GONE);
        content.addView(footer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    /** Ends a load: more pages are asked for only if hasMoreItems. (needSetSelection: callers pass false.) */
    public void onFinishLoading(boolean hasMoreItems, boolean needSetSelection) {
        this.hasMoreItems = hasMoreItems;
        endLoadMore();
    }

    /** Refresh complete: hides the refresh spinner. */
    public void setOnRefreshComplete() {
        setRefreshing(false);
    }

    /** Load-more complete: hides the load-more footer. */
    public void setOnLoadMoreComplete() {
        endLoadMore();
    }

    private void endLoadMore() {
        loading = false;
        if (loadMoreFooter != null) loadMoreFooter.setVisibility(GONE);
    }

    private void updateEmptyView() {
        if (emptyView == null) return;
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        emptyView.setVisibility(adapter == null || adapter.getItemCount() == 0 ? VISIBLE : GONE);
    }
}

/*
 * Shows a paged list of recommended drivers with pull-to-refresh, load-more paging and an empty
 * view. Every load goes through loadDrivers, whose callback fills the drivers list shared with the
 * adapter and then updates the list's loading state. A first-page load replaces the rows and a
 * later page appends to them. A CommonEventBean of type 13 triggers a first-page reload. The
 * fragment hears events from onAttach until onDetach, while its view field lives only between
 * onCreateView and onDestroyView.
 */
package com.norvenia.client.newlevel.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norvenia.client.R;
import com.norvenia.client.newlevel.adapter.CommendDriversAdapter;
import com.norvenia.client.newlevel.beans.CollectedDriverBean;
import com.norvenia.client.newlevel.beans.CommonEventBean;
import com.norvenia.client.newlevel.beans.JsonResultDataBaseBean;
import com.norvenia.client.newlevel.network.DataRequester;
import com.norvenia.client.newlevel.network.requester.HttpCallbackListener;
import com.lhh.ptrrv.library.PullToRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CommendDriversFragment extends Fragment {

    /**
     * Set by ButterKnife.bind in onCreateView and used in onDestroyView to clear the bound view
     * field.
     */
    Unbinder unbinder;
    /**
     * Cleared when a page comes back empty and set again by a non-empty page or an error; it is
     * passed to onFinishLoading.
     */
    private boolean hasMore = true;
    /**
     * Rows per request, and the divisor when working out the next page.
     */
    private int pageSize = 20;
    private CommendDriversAdapter adapter;
    /**
     * The list given to the adapter; callbacks change it in place before notifying the adapter.
     */
    private List<CollectedDriverBean.DriverBean> drivers = new ArrayList<>();
    /**
     * Kept from onAttach for DataRequester, the adapter and the empty-view inflater.
     */
    private Context context;
    /**
     * Set by the binding class and nulled on unbind, so it is null once the view is gone.
     */
    @BindView(R.id.ptrfRecyclerView)
    PullToRefreshRecyclerView ptrfRecyclerView;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // Registered until onDetach, so type-13 events are received even while the fragment has no
        // view.
        EventBus.getDefault().register(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_commend_drivers, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls ptrfRecyclerView; responses arriving afterwards skip the view updates through the
        // null checks below.
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    /**
     * APP内事件监听
     */
    @Subscribe
    public void onEventMainThread(CommonEventBean eventBean) {
        // event type 13: reload the recommended list
        if (eventBean.getType() == 13) {
            loadDrivers(1, false);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        adapter = new CommendDriversAdapter(context, drivers);

        ptrfRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        ptrfRecyclerView.setAdapter(adapter);

        // Inflated with no parent, so the XML layout params are lost; MATCH_PARENT is set next so
        // the empty view fills the list.
        View view1 = LayoutInflater.from(context).inflate(R.layout.driver_list_empty_view, null);
        view1.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ((ImageView) view1.findViewById(R.id.common_empty_Image)).setImageResource(R.drawable.img_empty2);
        ptrfRecyclerView.setEmptyView(view1);

        ptrfRecyclerView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadDrivers(1, false);
            }
        });
        ptrfRecyclerView.setPagingableListener(new PullToRefreshRecyclerView.PagingableListener() {
            @Override
            public void onLoadMoreItems() {
                // Next page from the rows held: 20 rows gives 20 / 20 + 1 = page 2; 25 rows leave
                // a remainder and give 25 / 20 + 2 = page 3.
                int page = drivers.size() % pageSize > 0 ? drivers.size() / pageSize + 2 : (drivers.size() / pageSize + 1);
                loadDrivers(page, true);
            }
        });
        ptrfRecyclerView.setEnabled(true);

        loadDrivers(1, false);
    }

    /**
     * Finishes a load-more request: reports hasMore, redraws the rows and, after an empty page,
     * marks load-more complete.
     */
    private void refreshView() {
        if (ptrfRecyclerView == null) {
            return;
        }
        ptrfRecyclerView.onFinishLoading(hasMore, false);
        ptrfRecyclerView.setEnabled(true);
        adapter.notifyDataSetChanged();
        if (!hasMore) {
            ptrfRecyclerView.setOnLoadMoreComplete();
        }
    }

    /**
     * Runs after every first-page load, successful or not, and also stops the pull-to-refresh
     * indicator.
     */
    private void onLoadFailed() {
        if (ptrfRecyclerView != null) {
            ptrfRecyclerView.onFinishLoading(hasMore, false);
            ptrfRecyclerView.setEnabled(true);
            ptrfRecyclerView.setOnRefreshComplete();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * page is the 1-based page sent with pageSize; is true appends (load more), false replaces the
     * list, and it picks the finisher in onFinished.
     */
    private void loadDrivers(int page, final boolean is) {
        DataRequester.getInstance(context).requestCommendDriverList(new HttpCallbackListener<JsonResultDataBaseBean<List<CollectedDriverBean.DriverBean>>>() {
            @Override
            public void onSuccess(Bundle requestParams, String tag, JsonResultDataBaseBean<List<CollectedDriverBean.DriverBean>> responseParams) {
                List<CollectedDriverBean.DriverBean> list = responseParams.getData();
                // An empty or null page ends paging; on page 1 the rows are cleared so the empty
                // view shows.
                if (list != null && !list.isEmpty()) {
                    if (!is) {
                        drivers.clear();
                    }
                    drivers.addAll(list);
                    hasMore = true;
                } else {
                    hasMore = false;
                    if (page == 1) {
                        drivers.clear();
                    }
                }
            }

            @Override
            public void onError(Bundle requestParams, String tag, int statusCode, String errorTitle, String errorMsg, Exception exception) {
                // Leaves paging open after a failure so load-more can be retried; the rows stay
                // unchanged.
                hasMore = true;
            }

            @Override
            public void onFinished(Bundle requestParams, String tag, boolean isSuccess) {
                // Runs after success and error alike; only the append flag chooses the finisher.
                if (is) {
                    refreshView();
                } else {
                    onLoadFailed();
                }
            }
        }, pageSize, page);
    }

}

/*
 * Shows the user's paged list of collected drivers with pull-to-refresh, load-more paging and an
 * empty view. It also drives per-driver actions through EventBus events. Type 9 reloads the list,
 * type 10 opens a remark dialog, type 11 opens a confirmation dialog, and type 12 sends a server
 * update and reloads on success. Row taps post a type-10 event rather than opening the dialog
 * directly, so every remark edit runs through the same handler. Loading follows one path:
 * loadDrivers fills the shared drivers list, then onFinished updates the view, appending for
 * load-more and replacing for a first-page load.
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
import com.norvenia.client.newlevel.adapter.CollectedDriversAdapter;
import com.norvenia.client.newlevel.beans.CollectedDriverBean;
import com.norvenia.client.newlevel.beans.CommonEventBean;
import com.norvenia.client.newlevel.beans.JsonResultDataBaseBean;
import com.norvenia.client.newlevel.dialog.AddDriverRemarkDialog;
import com.norvenia.client.newlevel.dialog.Confirm1Dialog;
import com.norvenia.client.newlevel.network.DataRequester;
import com.norvenia.client.newlevel.network.requester.HttpCallbackListener;
import com.norvenia.client.utils.CommonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lhh.ptrrv.library.PullToRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CollectedDriversFragment extends Fragment {

    /**
     * Set by ButterKnife.bind in onCreateView and used in onDestroyView to clear the bound view
     * field.
     */
    Unbinder unbinder;
    /**
     * Cleared when a page comes back empty and set again by any non-empty page or any error; it is
     * passed to onFinishLoading.
     */
    private boolean hasMore = true;
    /**
     * Rows per request, and the divisor in the load-more page calculation.
     */
    private int pageSize = 20;
    private CollectedDriversAdapter adapter;
    /**
     * The list given to the adapter; load callbacks change it in place and then notify the
     * adapter.
     */
    private List<CollectedDriverBean.DriverBean> drivers = new ArrayList<>();
    /**
     * Kept from onAttach for DataRequester, the adapter and the empty-view inflater.
     */
    private Context context;
    /**
     * Set by the binding class and nulled on unbind, so it is null once the view is destroyed.
     */
    @BindView(R.id.ptrfRecyclerView)
    PullToRefreshRecyclerView ptrfRecyclerView;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // Registered until onDetach, so events are handled while the fragment is attached even
        // with no view; the dialogs then still use the child fragment manager.
        EventBus.getDefault().register(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_collected_drivers, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls ptrfRecyclerView; late responses then skip the view updates through the null
        // checks below.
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
    public synchronized void onEventMainThread(CommonEventBean eventBean) {
        // event type 9: reload the collected list
        if (eventBean.getType() == 9) {
            loadDrivers(1, false);
            // Sends an analytics event each time the reload event arrives, not each time a load
            // succeeds.
            CommonUtils.reportUmengEvent("Personal_collectornotes");
        }
        // event type 10: edit a driver's remark
        if (eventBean.getType() == 10) {
            // Reads did, remark and remarkTag from the event bundle, the keys the item click
            // listener below puts there; the dialog is shown in the child fragment manager.
            AddDriverRemarkDialog dialog = new AddDriverRemarkDialog();
            dialog.setOrderId(eventBean.getBundle().getString("did"));
            dialog.setRemarkText(eventBean.getBundle().getString("remark"));
            dialog.setSelectedTagIds(eventBean.getBundle().getString("remarkTag"));
            dialog.show(getChildFragmentManager(), "AddDriverRemarkDialog");
        }
        // event type 11: ask before removing a driver
        if (eventBean.getType() == 11) {
            // Only did is read from the bundle for this dialog.
            Confirm1Dialog dialog = new Confirm1Dialog();
            dialog.setDid(eventBean.getBundle().getString("did"));
            dialog.show(getChildFragmentManager(), "Confirm1Dialog");
        }
        // event type 12: cancel the collection of a driver
        if (eventBean.getType() == 12) {
            // Sends the did with the value 1; on success the list reloads from page 1 so it shows
            // the server's current state, and on failure only a toast appears and the rows stay as
            // they were.
            DataRequester.getInstance(context).updateDriverBlockState(new HttpCallbackListener<JsonResultDataBaseBean<String>>() {
                @Override
                public void onSuccess(Bundle requestParams, String tag, JsonResultDataBaseBean<String> responseParams) {
                    loadDrivers(1, false);
                    CommonUtils.reportUmengEvent("Personal_canclecollect");
                }

                @Override
                public void onError(Bundle requestParams, String tag, int statusCode, String errorTitle, String errorMsg, Exception exception) {
                    CommonUtils.showToast("取消收藏失败，请稍后重试！");
                }

                // Nothing left to do; each outcome is already handled in onSuccess or onError.
                @Override
                public void onFinished(Bundle requestParams, String tag, boolean isSuccess) {

                }
            }, eventBean.getBundle().getString("did"), 1);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        adapter = new CollectedDriversAdapter(context, drivers);

        ptrfRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        ptrfRecyclerView.setAdapter(adapter);

        // Inflated with no parent, so the XML layout params are not applied; MATCH_PARENT is set
        // next so the empty view fills the list.
        View view1 = LayoutInflater.from(context).inflate(R.layout.driver_list_empty_view, null);
        view1.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ((ImageView) view1.findViewById(R.id.common_empty_Image)).setImageResource(R.drawable.img_empty1);
        ptrfRecyclerView.setEmptyView(view1);

        // A tap posts a type-10 event with the row's did, remark and remarkTag, which this
        // fragment's own handler turns into the remark dialog.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CommonEventBean commonEventBean = new CommonEventBean();
                commonEventBean.setType(10);
                // The did is made a String by concatenation because the bundle stores it with
                // putString.
                commonEventBean.getBundle().putString("did", "" + ((CollectedDriverBean.DriverBean) adapter.getItem(position)).getDid());
                commonEventBean.getBundle().putString("remark", ((CollectedDriverBean.DriverBean) adapter.getItem(position)).getRemark());
                commonEventBean.getBundle().putString("remarkTag", ((CollectedDriverBean.DriverBean) adapter.getItem(position)).getRemarkTag());
                EventBus.getDefault().post(commonEventBean);
            }
        });

        ptrfRecyclerView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadDrivers(1, false);
            }
        });
        ptrfRecyclerView.setPagingableListener(new PullToRefreshRecyclerView.PagingableListener() {
            @Override
            public void onLoadMoreItems() {
                // Next page from the rows held: 40 rows gives 40 / 20 + 1 = page 3; 45 rows leave
                // a remainder and give 45 / 20 + 2 = page 4.
                int page = drivers.size() % pageSize > 0 ? drivers.size() / pageSize + 2 : (drivers.size() / pageSize + 1);
                loadDrivers(page, true);
            }
        });
        ptrfRecyclerView.setEnabled(true);

        loadDrivers(1, false);
    }

    /**
     * Finishes a load-more request: reports hasMore, redraws the rows and, once a page came back
     * empty, marks load-more as complete.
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
     * Runs after every first-page load, whether it succeeded or failed, and also ends the
     * pull-to-refresh indicator.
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
     * list, and it also picks the finishing method in onFinished.
     */
    private void loadDrivers(int page, final boolean is) {
        DataRequester.getInstance(context).requestMyDrivers(new HttpCallbackListener<JsonResultDataBaseBean<CollectedDriverBean>>() {
            @Override
            public void onSuccess(Bundle requestParams, String tag, JsonResultDataBaseBean<CollectedDriverBean> responseParams) {
                CollectedDriverBean collectedDriverBean = responseParams.getData();
                // The response wraps the rows in a bean with a list; an empty or null list ends
                // paging and, on page 1, clears the rows so the empty view shows.
                if (collectedDriverBean.getList() != null && !collectedDriverBean.getList().isEmpty()) {
                    if (!is) {
                        drivers.clear();
                    }
                    drivers.addAll(collectedDriverBean.getList());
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
                // Keeps paging open after a failure so load-more can be retried; the rows are left
                // unchanged.
                hasMore = true;
            }

            @Override
            public void onFinished(Bundle requestParams, String tag, boolean isSuccess) {
                // Runs after success and error alike; only the append flag decides which finisher
                // runs, not isSuccess.
                if (is) {
                    refreshView();
                } else {
                    onLoadFailed();
                }
            }
        }, pageSize, page);
    }

}

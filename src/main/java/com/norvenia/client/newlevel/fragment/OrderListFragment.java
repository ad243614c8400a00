/*
 * Shows a paged, pull-to-refresh list of orders whose category comes from the subclass's
 * getListType. That value is both sent with each request and used to pick the empty-view message.
 * Page 1 is fetched on every resume, on a pull-down and whenever a ReloadOrderListEventBean is
 * posted, and scrolling to the end asks for the next page. loadOrders writes the result into
 * orderList and hasMoreData, then its onFinished callback calls finishRefresh or finishLoadMore to
 * reset the widget and redraw the adapter. Tapping a row opens the detail screen that matches the
 * order's numeric type.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norvenia.client.R;
import com.norvenia.client.newlevel.activity.CommonMovingOrderDetailActivity;
import com.norvenia.client.newlevel.activity.FreightTransportOrderDetailActivity;
import com.norvenia.client.newlevel.activity.HighEndMovingOrderDetailActivity;
import com.norvenia.client.newlevel.activity.InternationalMovingDetailActivity;
import com.norvenia.client.newlevel.activity.LongDistanceMovingDetailActivity;
import com.norvenia.client.newlevel.activity.MainActivity;
import com.norvenia.client.newlevel.activity.OfficeRelocationOrderDetailActivity;
import com.norvenia.client.newlevel.adapter.OrderListAdapter;
import com.norvenia.client.newlevel.beans.JsonResultDataBaseBean;
import com.norvenia.client.newlevel.beans.OrderInfoBean;
import com.norvenia.client.newlevel.beans.event.ReloadOrderListEventBean;
import com.norvenia.client.newlevel.network.DataRequester;
import com.norvenia.client.newlevel.network.requester.HttpCallbackListener;
import com.norvenia.client.ui.view.EmptyView;
import com.lhh.ptrrv.library.PullToRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 订单列表
 */
public abstract class OrderListFragment extends Fragment {

    /**
     * Set in onCreateView and used in onDestroyView to clear the bound view field.
     */
    private Unbinder unbinder;
    /**
     * Context kept from onAttach; used for the adapter, the requests, the detail launches and the
     * empty view.
     */
    private Context context;
    private OrderListAdapter adapter;
    @BindView(R.id.ptrfRecyclerView)
    PullToRefreshRecyclerView ptrfRecyclerView;
    /**
     * Set by each request result: false after an empty page, true after data or an error; passed
     * to onFinishLoading to control further paging.
     */
    private boolean hasMoreData = true;
    /**
     * Sent with every request and also used to work out the next page number from the size of
     * orderList.
     */
    private int pageSize = 20;
    /**
     * Rows that are replaced on a page-1 load, appended to on load-more, and indexed by position
     * in the click handler.
     */
    private List<OrderInfoBean> orderList = new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // Registered here and unregistered in onDetach, so reload events arrive for the whole
        // attachment, even while no view exists; the null checks in the finish methods cover that
        // case.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_order_list, container,false);
        unbinder = ButterKnife.bind(this,rootView);
        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets ptrfRecyclerView to null, so request callbacks that finish later depend on the null
        // checks in finishLoadMore and finishRefresh.
        unbinder.unbind();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 重新加载订单列表
     * @param reloadOrderListEventBean
     */
    @Subscribe
    public void onEventMainThread(ReloadOrderListEventBean reloadOrderListEventBean){
        // Reloads from the first page and replaces the rows.
        loadOrders(1,false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This is the first load, because onViewCreated fetches nothing; the list is fetched again
        // each time the fragment resumes.
        loadOrders(1,false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter receives orderList and the list type; after each request the fragment
        // changes orderList and calls notifyDataSetChanged.
        adapter = new OrderListAdapter(context,orderList,getListType());
        ptrfRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        ptrfRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new OrderListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // The position is used as an index into orderList, so the row order must match
                // what the adapter shows.
                OrderInfoBean orderInfoBean = orderList.get(position);
                if(orderInfoBean != null){
                    // Order types 1, 5, 6, 7, 8 and 9 each open their own detail screen with the
                    // order number; any other type does nothing.
                    switch (orderInfoBean.getOrderType()){
                        case 1://跳转到货运订单详情
                            FreightTransportOrderDetailActivity.launch(context,orderInfoBean.getOrderNum());
                            break;
                        case 5://跳转到普通搬家订单详情
                            CommonMovingOrderDetailActivity.start(context,orderInfoBean.getOrderNum());
                            break;
                        case 6://跳转到高端搬家订单详情
                            HighEndMovingOrderDetailActivity.start(context,orderInfoBean.getOrderNum());
                            break;
                        case 8://跳转到长途搬家订单详情
                            LongDistanceMovingDetailActivity.start(context,orderInfoBean.getOrderNum());
                            break;
                        case 9://跳转到国际搬家订单详情
                            InternationalMovingDetailActivity.start(context,orderInfoBean.getOrderNum());
                            break;
                        case 7://跳转到办公室搬迁订单详情
                            OfficeRelocationOrderDetailActivity.start(context,orderInfoBean.getOrderNum());
                            break;
                    }
                }//end if(orderInfoBean != null)
            }

            @Override
            public void onItemLongClick(View itemView, int position) {

            }
        });

        ptrfRecyclerView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-down reloads page 1 and replaces the rows.
                loadOrders(1,false);
            }
        });

        ptrfRecyclerView.setPagingableListener(new PullToRefreshRecyclerView.PagingableListener() {
            @Override
            public void onLoadMoreItems() {
                // Next page from the row count: 40 rows with size 20 give 40 % 20 = 0, so 40/20 +
                // 1 = 3; 45 rows give 45 % 20 = 5 > 0, so 45/20 + 2 = 4.
                int page = orderList.size() % pageSize > 0 ? (orderList.size()/pageSize + 2) : (orderList.size()/pageSize + 1) ;
                loadOrders(page,true);
            }
        });

        ptrfRecyclerView.setEnabled(true);

        // Chosen by list type 0, 1 or 2; any other type leaves -1 as the message id passed to
        // EmptyView.
        int messageResId = -1;
        switch (getListType()){
            case 0:
                messageResId = R.string.no_order_all;
                break;
            case 1:
                messageResId = R.string.no_order_processing;
                break;
            case 2:
                messageResId = R.string.no_order_comment;
                break;
        }

        // The empty view's button calls MainActivity.restart with the kept context.
        ptrfRecyclerView.setEmptyView(new EmptyView(context,R.drawable.no_order,messageResId,true,"前往下单",new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //启动主页
                MainActivity.restart(context);
            }
        }));
    }//end onViewCreated

    /**
     * Ends a load-more: reports hasMoreData to the widget, re-enables it, redraws the rows and,
     * when the last page came back empty, calls setOnLoadMoreComplete; nothing runs once the view
     * is unbound.
     */
    private void finishLoadMore() {
        if(ptrfRecyclerView != null) {
            ptrfRecyclerView.onFinishLoading(hasMoreData, false);
            ptrfRecyclerView.setEnabled(true);
            adapter.notifyDataSetChanged();
            if (!hasMoreData)
                ptrfRecyclerView.setOnLoadMoreComplete();
        }
    }

    /**
     * Ends a page-1 load in the same way, but calls setOnRefreshComplete instead of the
     * no-more-data step.
     */
    private void finishRefresh() {
        if(ptrfRecyclerView != null) {
            ptrfRecyclerView.onFinishLoading(hasMoreData, false);
            ptrfRecyclerView.setEnabled(true);
            ptrfRecyclerView.setOnRefreshComplete();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 加载订单
     */
    private void loadOrders(int page, final boolean isLoadMore) {
                // Sends page, pageSize and the list type; onSuccess or onError update orderList
                // and hasMoreData, then onFinished picks the finish step by isLoadMore.
                DataRequester.getInstance(context).requestOrderListByType(new HttpCallbackListener<JsonResultDataBaseBean<List<OrderInfoBean>>>() {
                    @Override
                    public void onSuccess(Bundle params, String requestTag, JsonResultDataBaseBean<List<OrderInfoBean>> result) {
                        List<OrderInfoBean> data = result.getData();
                        // An empty page stops paging, and only page 1 also clears the rows: a
                        // refresh with no orders empties the list, while an empty load-more keeps
                        // what is shown.
                        if (data == null || data.isEmpty()) {
                            hasMoreData = false;
                            if(page == 1){
                                orderList.clear();
                            }
                        }
                        else{
                            // A refresh replaces the rows and a load-more appends to them.
                            if (!isLoadMore) {
                                orderList.clear();
                            }
                            orderList.addAll(data);
                            hasMoreData = true;
                        }
                    }

                    @Override
                    public void onError(Bundle params, String errorCode, int requestTag, String errorMessage, String originErrorMessage, Exception e) {
                        // An error leaves paging on, and because the row count is unchanged, the
                        // next scroll to the end asks for the same page again.
                        hasMoreData = true;
                    }

                    @Override
                    public void onFinished(Bundle params, String requestTag, boolean isCacheData) {
                        if (isLoadMore) {
                            finishLoadMore();
                        } else {
                            finishRefresh();
                        }
                    }
                }, page,pageSize,getListType());

    }//end loadOrders

    /**
     * Each subclass supplies this value; the empty-message switch handles 0, 1 and 2.
     */
    abstract int getListType();
}

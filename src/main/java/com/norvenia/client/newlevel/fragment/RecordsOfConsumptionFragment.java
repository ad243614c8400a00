/*
 * Shows consumption records in a paged, pull-to-refresh list with sticky headers, plus a label
 * with the month's consumption total. Page 1 loads once from onViewCreated and again on each
 * pull-down, and reaching the end asks for the next page. Each of these two triggers disables the
 * widget before sending the request, and the finish steps enable it again. onFinished skips those
 * steps when the view has already been unbound.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norvenia.client.R;
import com.norvenia.client.newlevel.adapter.RecordsOfConsumptionAdapter;
import com.norvenia.client.newlevel.beans.JsonResultDataBaseBean;
import com.norvenia.client.newlevel.beans.RecordsOfConsumptionBean;
import com.norvenia.client.newlevel.component.MyStickyRecyclerHeadersDecoration;
import com.norvenia.client.newlevel.network.DataRequester;
import com.norvenia.client.newlevel.network.requester.HttpCallbackListener;
import com.lhh.ptrrv.library.PullToRefreshRecyclerView;

import java.util.LinkedList;

/**
 * 消费记录
 */

public class RecordsOfConsumptionFragment extends Fragment {
    private Unbinder unbinder;
    private Context context;
    @BindView(R.id.ptrfRecyclerView)
    PullToRefreshRecyclerView recyclerView;//消费记录视图
    /**
     * Rows that are replaced on a refresh that returns data and appended to on load-more.
     */
    private LinkedList<RecordsOfConsumptionBean.RecordsOfConsumptionItemBean> records = new LinkedList<>();
    private RecordsOfConsumptionAdapter adapter;
    /**
     * False after an empty response, true after data or an error; passed to onFinishLoading.
     */
    private boolean hasMoreData = true;
    private int pageSize = 20;
    /**
     * Shows the consumption bean's month amount, even though it uses the tv_recharge_of_the_month
     * id and field name.
     */
    @BindView(R.id.tv_recharge_of_the_month)
    TextView tvRechargeOfTheMonth;//本月消费
    private MyStickyRecyclerHeadersDecoration decoration;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_records_of_consumption,container,false);
        unbinder = ButterKnife.bind(this,contentView);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        adapter = new RecordsOfConsumptionAdapter(records);

        decoration = new MyStickyRecyclerHeadersDecoration(adapter);
        recyclerView.getRecyclerView().addItemDecoration(decoration);
        recyclerView.setAdapter(adapter);

        recyclerView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The widget stays disabled until finishRefresh enables it again.
                recyclerView.setEnabled(false);
                loadRecords(1,false);
            }
        });

        recyclerView.setPagingableListener(new PullToRefreshRecyclerView.PagingableListener() {
            @Override
            public void onLoadMoreItems() {
                // The widget stays disabled until finishLoadMore runs; the page then comes from
                // the same formula, so 60 rows give 60/20 + 1 = 4.
                recyclerView.setEnabled(false);
                int page = records.size() % pageSize > 0 ? (records.size()/pageSize + 2) : (records.size()/pageSize + 1) ;
                loadRecords(page,true);
            }
        });

        recyclerView.setEnabled(true);
        //加载消费记录
        loadRecords(1,false);
    }

    /**
     * Reached only through onFinished after its null check, so it uses recyclerView without a
     * guard of its own.
     */
    private void finishLoadMore() {
        adapter.notifyDataSetChanged();
        recyclerView.onFinishLoading(hasMoreData,false);
        recyclerView.setEnabled(true);
        if(!hasMoreData){
            recyclerView.setOnLoadMoreComplete();
        }
    }

    /**
     * Ends the refresh and re-enables the widget that onRefresh disabled.
     */
    private void finishRefresh() {
        adapter.notifyDataSetChanged();
        recyclerView.onFinishLoading(hasMoreData,false);
        recyclerView.setOnRefreshComplete();
        recyclerView.setEnabled(true);
    }

    /**
     * 加载消费记录
     * @param page
     * @param isLoadMore
     */
    private void loadRecords(int page, final boolean isLoadMore) {
        // Sends pageSize and then page; the result updates records and hasMoreData before
        // onFinished runs.
        DataRequester.getInstance(context).requestConsumptionRecords(new HttpCallbackListener<JsonResultDataBaseBean<RecordsOfConsumptionBean>>() {
            @Override
            public void onSuccess(Bundle params, String requestTag, JsonResultDataBaseBean<RecordsOfConsumptionBean> result) {
                RecordsOfConsumptionBean recordsOfConsumptionBean = result.getData();
                //设置本月消费显示
                if (recordsOfConsumptionBean != null && tvRechargeOfTheMonth != null) {
                    // The month total is updated whenever data arrives while the view exists, even
                    // when its list is empty.
                    tvRechargeOfTheMonth.setText(recordsOfConsumptionBean.getMonthAmount() + "元");
                }
                // An empty response ends paging without clearing the rows, even on page 1.
                if(recordsOfConsumptionBean == null || recordsOfConsumptionBean.getList() == null || recordsOfConsumptionBean.getList().isEmpty()) {
                    hasMoreData = false;
                }
                else{
                    if (!isLoadMore) {
                        records.clear();
                    }
                    records.addAll(recordsOfConsumptionBean.getList());
                    hasMoreData = true;
                }
            }

            @Override
            public void onError(Bundle params, String errorCode, int requestTag, String errorMessage, String originErrorMessage, Exception e) {
                // An error keeps paging on, so another scroll to the end asks for the same page
                // again.
                hasMoreData = true;
            }

            @Override
            public void onFinished(Bundle params, String requestTag, boolean isCacheData) {
                // After onDestroyView the bound view is null, so the finish steps, which use it
                // without a check, are skipped.
                if (recyclerView == null) {
                    return;
                }
                if (isLoadMore) {
                    finishLoadMore();
                } else {
                    finishRefresh();
                }
            }
        }, pageSize,page);
    }
}

/*
 * Shows the user's invoice records as a paged list, fetched from the server ten at a time.
 * Pull-to-refresh and tab selection reset to page 1, and load-more advances pageIndex until
 * pageCount is reached. Each request goes through RequestController with one shared response
 * listener. That listener drops replies for a different page, replaces or appends to invoiceList,
 * and recomputes pageCount from the reported total. pageIndex is moved forward before a request
 * and moved back on failure, so it always names the last page requested.
 */
package com.norvenia.client.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import client.bluerhino.cn.lib_storage.JsonHelp;

import com.norvenia.client.R;
import com.norvenia.client.mode.BRModelPageList;
import com.norvenia.client.mode.InvoiceInfo;
import com.norvenia.client.network.RequestController;
import com.norvenia.client.network.RequestParams;
import com.norvenia.client.ui.activity.InvoiceManagerActivity;
import com.norvenia.client.ui.base.FastFragment;
import com.norvenia.client.ui.view.EmptyView;
import com.norvenia.client.ui.view.InvoiceRecordItemView;
import com.norvenia.client.utils.CommonUtils;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zrc.widget.BrListView;
import zrc.widget.BrListViewAdapter;

public class InvoiceRecordFragment extends FastFragment implements SwipeRefreshLayout.OnRefreshListener {
    public InvoiceRecordFragment() {
    }

    private static final String TAG = InvoiceRecordFragment.class.getSimpleName();
    /**
     * 1-based page number last requested; responses are matched against it.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private int total = 0;
    /**
     * Stays 0 until the first successful reply, so load-more does nothing before that.
     */
    private int pageCount = 0;
    /**
     * Set by a tab switch so that the next accepted reply scrolls the list back to its first row.
     */
    private boolean scrollToTopPending = false;


    @BindView(R.id.invoice_list)
    BrListView mListView;

    private InvoiceRecordAdapter invoiceAdapter;
    private List<InvoiceInfo> invoiceList;
    /**
     * Built in initListeners(); loadInvoices() must not run before it exists.
     */
    private RequestController.OnResponse responseListener;
    private InvoiceManagerActivity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be an InvoiceManagerActivity, or this cast throws ClassCastException.
        activity = (InvoiceManagerActivity)context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_invoice_record, null);
    }

    @Override
    public void onRefresh() {
        // Reloads the current pageIndex as it stands; it does not reset pageIndex to 1.
        loadInvoices();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initListView();
    }

    private void loadInvoices(){
        RequestParams params = new RequestParams();
        params.putInt("pageIndex", pageIndex);
        params.putInt("pageSize", pageSize);
        // The class tag is passed along with the request, tying the request to this fragment.
        RequestController.getInstance().requestInvoiceRecords(getActivity(), responseListener,params, InvoiceRecordFragment.TAG);

    }

    /**
     * The adapter holds the same invoiceList instance the response listener fills, so the listener
     * changes the data in place and only needs to call notifyDataChanged.
     */
    private void initListView(){
        mListView.setDividerHeight(0);
        invoiceList = new ArrayList<>();
        invoiceAdapter = new InvoiceRecordAdapter(activity, invoiceList);
        mListView.setAdapter(invoiceAdapter);

        mListView.setEmptyView(new EmptyView(getActivity(), R.drawable.no_invoice, R.string.no_invoice, true, "", null));
        mListView.setDividerHeight(30);

        // Listeners must be set before refresh(), which fires the refresh-start callback that
        // issues the first request.
        initListeners();
        mListView.refresh();
    }

    private void initListeners(){

        responseListener = new RequestController.OnResponse() {
            @Override
            public void onErrorResponse(int error, String msg) {
                mListView.finishLoading();
                // Undoes the pageIndex++ of a failed load-more so the same page can be retried.
                rollbackPageIndex();
                CommonUtils.showToast(msg);
            }

            @Override
            public void onSuccessRespose(String s) {
                mListView.finishLoading();

                try {
                    JSONObject json = new JSONObject(s);
                    BRModelPageList response = new BRModelPageList();
                    // A reply without invoiceList, total, pageSize, size or pageIndex throws
                    // JSONException and is handled by the catch below.
                    JSONArray jsonArr = json.getJSONArray("invoiceList");
                    response.setOrderList(new JsonHelp<InvoiceInfo>(InvoiceInfo.class).getItemList(jsonArr.toString()));

                    response.setTotal(json.getInt("total"));
                    response.setPageSize(json.getInt("pageSize"));
                    response.setSize(json.getInt("size"));
                    response.setPageIndex(json.getInt("pageIndex"));

                    // A reply whose echoed pageIndex no longer matches the fragment's pageIndex
                    // belongs to a superseded request and is ignored.
                    if (response.getPageIndex() != InvoiceRecordFragment.this.pageIndex) {
                        return;
                    }
                    // Page 1 replaces the whole list; any later page is appended after the rows
                    // already shown.
                    if (InvoiceRecordFragment.this.pageIndex == 1) {
                        mListView.finishLoading();
                        invoiceList.clear();
                        invoiceList.addAll(response.getOrderList());
                    } else {
                        mListView.finishLoading();
                        invoiceList.addAll(response.getOrderList());

                    }

                    total = response.getTotal();
                    // Ceiling division: total 25 with pageSize 10 gives 25 % 10 = 5 > 0, so 2 + 1
                    // = 3 pages; total 20 gives 2; total 0 gives 0.
                    pageCount = total % pageSize > 0 ? total / pageSize + 1 : total / pageSize;

                    invoiceAdapter.notifyDataChanged();

                    // Done after notifyDataChanged so the list jumps to row 0 of the new data.
                    if(scrollToTopPending){
                        scrollToTopPending = false;

                        mListView.setSelection(0);
                    }
                } catch (JsonSyntaxException | JSONException e) {
                    e.printStackTrace();
                    rollbackPageIndex();
                }

            }
        };

        mListView.setOnRefreshStartListener(new BrListView.OnStartListener() {
            @Override
            public void onStart() {
                // Pull-to-refresh always restarts from page 1.
                InvoiceRecordFragment.this.pageIndex = 1;
                loadInvoices();
            }
        });
        mListView.setOnLoadMoreStartListener(new BrListView.OnStartListener() {
            @Override
            public void onStart() {
                // With pageIndex 3 and pageCount 3, no request is sent and only the loading
                // indicator is stopped.
                if (InvoiceRecordFragment.this.pageIndex < pageCount) {
                    InvoiceRecordFragment.this.pageIndex++;
                    loadInvoices();

                } else {
                    mListView.finishLoading();
                }
            }
        });

        activity.setTabChangeListener(new InvoiceManagerActivity.OnTabChange() {
            @Override
            public void onTabChanged(String tag) {
                // Only the invoice_record tab triggers a reload; any other tag is ignored.
                if ("invoice_record".equals(tag)) {
                    scrollToTopPending = true;

                    InvoiceRecordFragment.this.pageIndex = 1;
                    loadInvoices();
                }
            }
        });
    }

    private void rollbackPageIndex() {
        // Never goes below 1, so a failed page-1 load leaves pageIndex at 1.
        if (pageIndex > 1) {
            pageIndex--;
        }
    }

    @Override
    public String getPageName() {
        return null;
    }


    /**
     * Static, so it keeps no reference to the fragment; it reads the list it was given, and any
     * change to that list shows after the next notify.
     */
    private static class InvoiceRecordAdapter extends BrListViewAdapter{
        private List<InvoiceInfo> invoices;

        public InvoiceRecordAdapter(Context context, List<InvoiceInfo> items) {
            super(context, R.layout.invoice_record_item_view);
            this.invoices = items;
        }

        @Override
        public Object getItemAt(int position) {
            return invoices.get(position);
        }

        @Override
        public int getDataCount() {
            // A null list is treated as empty, giving 0 rows.
            return invoices != null ? invoices.size() : 0;
        }

        @Override
        public View getRowView(int position, View converView, ViewGroup parent) {
            // The cast requires the row view passed in to be an InvoiceRecordItemView; any other
            // view type throws ClassCastException.
            InvoiceRecordItemView itemView = (InvoiceRecordItemView) converView;
            InvoiceInfo invoiceInfo = (InvoiceInfo)this.getItemAt(position);

            itemView.build(invoiceInfo);
            return converView;
        }

        @Override
        public long getRowId(int position) {
            // Row ids are list positions, so they are not stable when rows are inserted or
            // removed.
            return position;
        }
    }
}

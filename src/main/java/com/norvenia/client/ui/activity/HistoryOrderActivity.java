/*
 * Lists the user's past orders of one type in a paged pull-to-refresh list and opens an order's
 * details on tap. Refresh and load-more listeners set pageIndex and call loadOrders, which runs
 * one request at a time under the loading flag. Its callback parses a page, fills in order status
 * from the raw JSON, then replaces or extends the adapter's orders on the UI thread. A reload
 * asked for through onActivityResult while a request runs is deferred through refreshPending and
 * performed by refreshIfPending once that request ends. totalCount from the latest response
 * decides when load-more stops.
 */
package com.norvenia.client.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvenia.client.R;
import com.norvenia.client.mode.BRModelPageList;
import com.norvenia.client.mode.Order;
import com.norvenia.client.network.RequestController;
import com.norvenia.client.network.RequestParams;
import com.norvenia.client.ui.adapter.OrdersListAdapter;
import com.norvenia.client.ui.base.FastActivity;
import com.norvenia.client.utils.CommonUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zrc.widget.BrListView;
import zrc.widget.BrListViewAdapter;

public class HistoryOrderActivity extends FastActivity {
    private static final String TAG = "HistoryOrderActivity";

    @BindView(R.id.history_order_recyclerView)
    BrListView mListView;

    @BindView(R.id.common_title)
    TextView tvTitle;

    private final int pageSize = 10;
    private int pageIndex = 1;

    /**
     * Read from the orderType extra in initViews; start() puts no extra, so the value is 0 when
     * the screen is opened through start().
     */
    private int orderType;

    private OrdersListAdapter adapter;

    /**
     * True from loadOrders until its callback runs; both list listeners return early while it is
     * set, so they do not move pageIndex under a running request.
     */
    private boolean loading = false;

    /**
     * Server total from the latest page response; 0 until the first success.
     */
    private int totalCount;

    /** Set when a reload from page 1 is asked for while a request is still running. */
    private boolean refreshPending = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_order);
        initViews();
    }

    private void initViews() {
        tvTitle.setText("历史订单");
        mListView.setDividerHeight(20);

        mListView.setOnRefreshStartListener(new BrListView.OnStartListener() {
            @Override
            public void onStart() {
                // A refresh started while loading is dropped rather than queued.
                if (loading) {
                    return;
                }
                pageIndex = 1;

                loadOrders();
            }
        });

        mListView.setOnLoadMoreStartListener(new BrListView.OnStartListener() {
            @Override
            public void onStart() {
                if (loading) {
                    return;
                }
                int count = adapter.getDataCount();
                // Stop when nothing is loaded yet or all orders are shown. With totalCount 25 and
                // pages of 10, counts 10 and 20 fetch pages 2 and 3, and count 25 only finishes
                // loading.
                if (count == 0 || count >= totalCount) {
                    mListView.finishLoading();
                } else {
                    ++pageIndex;
                    loadOrders();
                }
            }
        });

        // This finish listener reloads through refresh() directly, without the loading check that
        // onActivityResult applies.
        adapter = new OrdersListAdapter(this, new ArrayList<Order>(), new OrdersListAdapter.OrderDetailClickHelp.OnFinishNeedToRefreshListener() {
            @Override
            public void onFinish() {
                mListView.refresh();
            }
        });
        adapter.setOnItemClickListener(new BrListViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Order order = (Order) adapter.getItemAt(position);
                if (order == null) {
                    return;
                }

                // Orders whose status description equals this fixed text do not open details.
                if ("已取消".equals(order.OrderStatus.Desc)) {
                    return ;
                }
                OrderDetailActivity.openDetail(HistoryOrderActivity.this, order.OrderNum);
            }
        });

        mListView.setAdapter(adapter);

        orderType = getIntent().getIntExtra("orderType", 0);

        // The first load goes through refresh(), after the listeners and adapter are in place.
        mListView.refresh();
    }

    private void loadOrders() {
        loading = true;
        RequestParams params = new RequestParams();
        params.putInt("pageIndex", pageIndex);
        params.putInt("pageSize", pageSize);
        params.putInt("type", orderType);

        RequestController.getInstance().requestHistoryOrders(this, new RequestController.OnResponse() {
            @Override
            public void onErrorResponse(int code, String msg) {
                loading = false;
                // Roll back the load-more increment so the same page is asked for again; page 1
                // stays at 1.
                if (pageIndex > 1) {
                    --pageIndex;
                }
                // The bound list field may be null by the time the response arrives; then only the
                // counters are reset.
                if (mListView == null) {
                    return;
                }
                mListView.finishLoading();
                CommonUtils.showToast(msg);
                // A reload asked for during this request runs now.
                refreshIfPending();
            }

            @Override
            public void onSuccessRespose(String json) {
                loading = false;
                if (mListView == null) {
                    return;
                }
                mListView.finishLoading();
                // If a reload was asked for during this request, this page is discarded and page 1
                // is fetched instead.
                if (refreshIfPending()) {
                    return;
                }

                try {
                    Gson gson = new Gson();
                    final BRModelPageList<Order> pageList = gson.fromJson(json,
                            new TypeToken<BRModelPageList<Order>>() {}.getType());

                    if (HistoryOrderActivity.this == null || HistoryOrderActivity.this.isFinishing()) {
                        return;
                    }
                    
                    // Gson fills the order list, then the raw orderList array is read again and
                    // its i-th object is passed with the i-th parsed Order to parseOrderStatus, so
                    // both must hold the same orders in the same sequence.
                    if (pageList != null && pageList.getOrderList() != null && pageList.getOrderList().size() > 0) {
                        try {
                            JSONObject jsonObj = new JSONObject(json);
                            JSONArray orderArray = jsonObj.getJSONArray("orderList");

                            if (orderArray != null && orderArray.length() > 0) {
                                int len = orderArray.length();
                                for (int i=0;i<len;++i) {
                                    JSONObject obj = orderArray.getJSONObject(i);
                                    OrdersListAdapter.OrderDetailClickHelp.parseOrderStatus(pageList.getOrderList().get(i), obj);
                                }
                            }
                        } catch (JSONException e) {
                            // A JSON error here leaves status parsing incomplete, but the
                            // Gson-parsed page is still shown.
                            e.printStackTrace();
                        }
                    }
                    // The checks are repeated inside the Runnable because the activity may finish
                    // before it runs.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (HistoryOrderActivity.this == null || HistoryOrderActivity.this.isFinishing() ||
                                    mListView == null || pageList == null) {
                                return ;
                            }
                            totalCount = pageList.getTotal();
                            // A total of 0 clears the list, even when a later page was requested.
                            if (totalCount == 0) {
                                adapter.setOrders(new ArrayList<Order>());
                            } else {
                                // Page 1 replaces the orders; a later page appends to the
                                // adapter's current list, or to a new list if the adapter has
                                // none.
                                if (pageIndex == 1) {
                                    adapter.setOrders(pageList.getOrderList());
                                } else {
                                    List<Order> orderList = adapter.getOrders();
                                    if (orderList == null) {
                                        orderList = new ArrayList<Order>();
                                    }
                                    orderList.addAll(pageList.getOrderList());
                                    adapter.setOrders(orderList);
                                }
                            }
                        }
                    });
                } catch (Exception e) {
                    // Any other failure, including a Gson parse error, is only printed and leaves
                    // the list as it was.
                    e.printStackTrace();
                }
            }
        }, params, TAG);
    }

    /**
     * Returns true when it started a reload, so the success callback can skip its own page
     * handling.
     */
    private boolean refreshIfPending() {
        if (!refreshPending) {
            return false;
        }
        refreshPending = false;
        pageIndex = 1;
        mListView.refresh();
        return true;
    }

    @OnClick(R.id.back_barbutton)
    void back() {
        onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        OrdersListAdapter.OrderDetailClickHelp.onActivityResult(this, requestCode, resultCode, data, new OrdersListAdapter.OrderDetailClickHelp.OnFinishNeedToRefreshListener() {
            @Override
            public void onFinish() {
                if (mListView != null) {
                    // Reload now, or, if a request is running, set the flag so refreshIfPending
                    // reloads from page 1 after that request's callback.
                    if (loading) {
                        refreshPending = true;
                        return;
                    }
                    pageIndex = 1;
                    mListView.refresh();
                }
            }
        });
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, HistoryOrderActivity.class));
    }
}

/*
 * Shows orders as a paged list that asks for ten orders per request, with an optional tab strip to
 * switch the order type. Refresh and load-more listeners on the list call loadOrders. loadOrders
 * sends the page index, page size and type, then on success either replaces the adapter's data
 * (page 1) or appends to it. The fields pageIndex, total, loading and requestSeq are shared by all
 * listeners and callbacks: loading blocks overlapping requests, and requestSeq lets a callback
 * notice that a newer request has started. Tab changes, finished adapter actions and some activity
 * results reset to page 1 and refresh the list.
 */
package com.norvenia.client.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvenia.client.R;
import com.norvenia.client.mode.BRModelPageList;
import com.norvenia.client.mode.Order;
import com.norvenia.client.mode.UserLoginInfo;
import com.norvenia.client.network.RequestController;
import com.norvenia.client.network.RequestParams;
import com.norvenia.client.storage.StorageUserLoginInfo;
import com.norvenia.client.ui.adapter.OrdersListAdapter;
import com.norvenia.client.ui.base.FastActivity;
import com.norvenia.client.ui.dialog.DialogAutoDistributeDriver;
import com.norvenia.client.ui.view.EmptyView;
import com.norvenia.client.ui.view.OrdersTabView;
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

public class OrdersActivity extends FastActivity {
    /**
     * Order type values are sent as the request's type parameter and are also used as tab indices
     * in onOrderTabChange.
     */
    public final static int TYPE_ALL = 0;// 所有
    public final static int TYPE_IN_PROGRESS = 1;// 进行中
    /**
     * setupTabs hides the tab strip for this type and the ones below it.
     */
    public final static int TYPE_STATUS_3 = 3;
    public final static int TYPE_TO_COMMENT = 4;
    public final static int TYPE_STATUS_5 = 5;
    public final static int TYPE_STATUS_6 = 6;

    private static final String TAG = OrdersActivity.class.getSimpleName();

    @BindView(R.id.common_title)
    TextView mTitle;
    @BindView(R.id.fragment_zrclist)
    BrListView mListView;
    @BindView(R.id.fragment_tab_view)
    OrdersTabView mTabView;
    @BindView(R.id.ll_history_order)
    LinearLayout llHistroy;
    @BindView(R.id.tv_history_order)
    TextView tvHistoryOrder;
    @BindView(R.id.tv_history_order_pre)
    TextView tvHistoryOrderPre;
    /**
     * Fixed number of orders asked for per request; the server's total, not this size, decides
     * when load-more stops.
     */
    private final int pageSize = 10;
    /**
     * 1-based page to request next; every refresh path resets it to 1, load-more raises it, and a
     * failed later page lowers it again.
     */
    private int pageIndex = 1;
    private int orderType;
    /**
     * Total order count from the last successful response; load-more continues only while fewer
     * items than this are shown.
     */
    private int total;
    /**
     * True from the start of loadOrders until its current request answers; refresh and load-more
     * starts are ignored meanwhile.
     */
    private boolean loading = false;
    /**
     * Incremented by each loadOrders call; a callback whose captured number differs from it
     * belongs to a superseded request and is dropped.
     */
    private int requestSeq;
    private OrdersListAdapter ordersAdapter;

    private DialogAutoDistributeDriver autoDistributeDialog;


    private void hideTabView() {
        mTabView.setVisibility(View.GONE);
    }

    private void showTabView() {
        mTabView.setVisibility(View.VISIBLE);
    }

    /**
     * Applies the orderType read from the intent: type 0 shows the tab strip and selects its tab,
     * the listed types hide it, and any other value leaves the strip as the layout set it.
     */
    private void setupTabs() {
        switch (orderType) {
            case TYPE_ALL:
                tvHistoryOrderPre.setText("没有更多订单了, ");
                showTabView();
                mTabView.setCurrentTab(orderType);
                break;
            case TYPE_STATUS_3:
            case TYPE_TO_COMMENT:
            case TYPE_STATUS_5:
            case TYPE_STATUS_6:
                hideTabView();
                break;
        }
    }

    private void initListView() {

        // The adapter starts empty; when an action inside it finishes, the list goes back to page
        // 1 and refreshes.
        ordersAdapter = new OrdersListAdapter(this, new ArrayList<Order>(), new OrdersListAdapter.OrderDetailClickHelp.OnFinishNeedToRefreshListener() {
            @Override
            public void onFinish() {
                pageIndex = 1;
                mListView.refresh();
            }
        });
        ordersAdapter.setOnItemClickListener(new BrListViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Order order = (Order) ordersAdapter.getItemAt(position);
                // A position whose getItemAt returns null opens nothing; otherwise the order
                // number opens the detail screen.
                if (order != null) {
                    OrderDetailActivity.openDetail(OrdersActivity.this, order.OrderNum);
                }
            }
        });
        mListView.setAdapter(ordersAdapter);
        // orderType must be set before setupTabs, which switches on it; a missing extra falls back
        // to TYPE_ALL.
        orderType = getIntent().getIntExtra("orderType", TYPE_ALL);
        setupTabs();
    }

    private void setListeners() {

        mListView.setOnRefreshStartListener(new BrListView.OnStartListener() {
            @Override
            public void onStart() {
                // Skipped while a request is in flight so two pages don't race; otherwise the list
                // restarts from page 1 and the history-order row is hidden.
                if (loading) {
                    return;
                }
                pageIndex = 1;
                loadOrders();
                llHistroy.setVisibility(View.GONE);
            }
        });

        mListView.setOnLoadMoreStartListener(new BrListView.OnStartListener() {
            @Override
            public void onStart() {
                if (loading) {
                    return;
                }
                // Example with total 25: after page 1 there are 10 items and 10 < 25, so page 2
                // loads; after page 2, 20 < 25, so page 3 loads; after page 3, 25 is not below 25,
                // so loading stops and the history row appears. An empty list also stops here.
                int currentSize = ordersAdapter.getDataCount();
                if (0 != currentSize && currentSize < total) {
                    pageIndex++;
                    loadOrders();
                } else {
                    mListView.finishLoading();
                    llHistroy.setVisibility(View.VISIBLE);
                }
            }
        });

        mTabView.setOnOrderTabChange(new OrdersTabView.OnOrderTabChange() {
            @Override
            public void onOrderTabChange(int index) {
                // Cleared so the refresh below is not blocked by the loading guard even if the
                // previous type's request is still pending; that request's answer is then dropped
                // by the requestSeq check.
                loading = false;
                orderType = index;

                // Only types 0, 1 and 4 get a new empty view and history prefix; for any other
                // index the previous empty view stays.
                int resIdStringId = -1;
                switch (orderType) {
                    case TYPE_ALL:
                        tvHistoryOrderPre.setText("没有更多订单了, ");
                        resIdStringId = R.string.no_order_all;
                        break;
                    case TYPE_IN_PROGRESS:
                        tvHistoryOrderPre.setText("没有更多进行中订单了, ");
                        resIdStringId = R.string.no_order_processing;
                        break;
                    case TYPE_TO_COMMENT:
                        tvHistoryOrderPre.setText("没有更多评价订单了, ");
                        resIdStringId = R.string.no_order_comment;
                        break;
                }
                if (resIdStringId != -1) {
                    // 为Listview设置空View
                    mListView.setEmptyView(new EmptyView(OrdersActivity.this, R.drawable.no_order, resIdStringId, true, "前往下单", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            HomeActivity.start(OrdersActivity.this);
                        }
                    }));
                }

                // Resetting to page 1, scrolling to the top and clearing the old type's orders
                // before the refresh keeps results of different types from mixing.
                pageIndex = 1;

                mListView.setSelection(0);
                ArrayList<Order> orders = new ArrayList<>();
                ordersAdapter.setOrders(orders);
                mListView.refresh();
            }
        });
    }

    private void loadOrders() {
        // Set before sending; each callback clears it only if its number still matches requestSeq.
        loading = true;
        // Captured per request so the anonymous callback can compare it with the latest number
        // when it answers.
        final int seq = ++requestSeq;

        RequestParams params = new RequestParams();
        params.putInt("pageIndex", pageIndex);
        params.putInt("pageSize", pageSize);
        params.putInt("type", orderType);
        RequestController.getInstance().requestOrderList(this, new RequestController.OnResponse() {
            @Override

            public void onSuccessRespose(String responseString) {
                // A newer request has started, as after a tab switch, so this answer is ignored
                // and loading stays as that newer request left it.
                if (seq != requestSeq) {
                    return;
                }
                loading = false;
                // mListView becomes null once the view bindings are cleared, so a late answer
                // after that stops here.
                if (mListView == null) {
                    return;
                }
                mListView.finishLoading();

                try {
                    Gson gson = new Gson();
                    // Gson maps the whole body to a page object holding the order list and total;
                    // a parse failure lands in the outer catch and leaves the list unchanged.
                    BRModelPageList<Order> brModelPageList = gson.fromJson(responseString, new TypeToken<BRModelPageList<Order>>() {
                    }.getType());
                    if (OrdersActivity.this == null || OrdersActivity.this.isFinishing()) {
                        return;
                    }

                    //解析订单状态
                    if (brModelPageList != null && brModelPageList.getOrderList() != null && brModelPageList.getOrderList().size() > 0) {
                        try {
                            // The body is parsed again as raw JSON so parseOrderStatus can read
                            // status fields straight from each order object; the i-th raw object
                            // is paired with the i-th Gson order, which relies on both lists
                            // keeping the response order.
                            JSONObject reponseJson = new JSONObject(responseString);
                            JSONArray orderJsons = reponseJson.getJSONArray("orderList");
                            if (null != orderJsons && orderJsons.length() > 0) {
                                JSONObject orderJson;
                                // Local count of orders in this response, separate from the
                                // pageSize field sent with the request.
                                int pageSize = orderJsons.length();
                                for (int i = 0; i < pageSize; i++) {
                                    orderJson = orderJsons.getJSONObject(i);
                                    Order order = brModelPageList.getOrderList().get(i);
                                    OrdersListAdapter.OrderDetailClickHelp.parseOrderStatus(order, orderJson);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    if (OrdersActivity.this != null && !OrdersActivity.this.isFinishing()
                            && mListView != null && brModelPageList != null) {
                        total = brModelPageList.getTotal();
                        // An empty result clears the adapter and shows the history row on the
                        // empty background.
                        if (total == 0) {
                            llHistroy.setBackgroundResource(R.color.empty_bg);
                            llHistroy.setVisibility(View.VISIBLE);
                            ordersAdapter.setOrders(new ArrayList<Order>());
                        } else {
                            llHistroy.setBackgroundResource(R.color.item_bg);
                            // Page 1 replaces the adapter's data; later pages append their orders
                            // to the current list, so 10 shown plus 10 received gives 20.
                            if (pageIndex == 1) {
                                ordersAdapter.setOrders(brModelPageList.getOrderList());
                            } else {
                                List<Order> orderList = ordersAdapter.getOrders();
                                if (orderList == null) {
                                    orderList = new ArrayList<>();
                                }
                                orderList.addAll(brModelPageList.getOrderList());
                                ordersAdapter.setOrders(orderList);
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(int code, String errorString) {
                if (seq != requestSeq) {
                    return;
                }
                CommonUtils.showToast(errorString);
                loading = false;
                // A failed later page gives back its number so the next load-more retries it:
                // pageIndex 3 fails and drops to 2, then load-more raises it to 3 again. Page 1 is
                // never lowered.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                if (mListView != null) {
                    mListView.finishLoading();
                }
            }
        }, params, TAG);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_orders);

        CommonUtils.reportUmengEvent("myspace_indent");

        // Only an explicit 0 shows the auto-dispatch dialog; a missing extra reads as -1.
        int isAutoDispath = getIntent().getIntExtra("WaitServiceTimeOver", -1);
        if (isAutoDispath == 0) {
            autoDistributeDialog = new DialogAutoDistributeDriver(this);
            autoDistributeDialog.show();
        }
        mTitle.setText(R.string.orders_title);
        mListView.setDividerHeight(20);
        // Default empty view for type 0; tab changes may replace it.
        mListView.setEmptyView(new EmptyView(this, R.drawable.no_order, R.string.no_order_all, true, "前往下单", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeActivity.start(OrdersActivity.this);
            }
        }));
        tvHistoryOrder.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        // Listeners are attached and the adapter and order type set up before the first refresh,
        // which starts from page 1.
        setListeners();
        initListView();
        mListView.refresh();
    }

    @OnClick(R.id.back_barbutton)
    void jumpToMainActivity() {
        finish();
    }

    /**
     * Without stored login info, or with an empty token, the login screen opens instead of the
     * order list; otherwise the list opens on TYPE_ALL.
     */
    public static void launch(Activity context) {
        StorageUserLoginInfo storageUserLoginInfo = new StorageUserLoginInfo();
        UserLoginInfo userLoginInfo = storageUserLoginInfo.load();
        if (userLoginInfo == null || TextUtils.isEmpty(userLoginInfo.getToken())) {
            LoginByVerificationCodeActivity.start(context);
            return;
        }
        Intent intent = new Intent(context, OrdersActivity.class);
        intent.putExtra("orderType", TYPE_ALL);
        context.startActivity(intent);
    }

    @OnClick(R.id.tv_history_order)
    void toHistory() {
        HistoryOrderActivity.start(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The adapter helper handles results for its own actions and calls back to reload from
        // page 1 when one finishes.
        OrdersListAdapter.OrderDetailClickHelp.onActivityResult(this, requestCode, resultCode, data, new OrdersListAdapter.OrderDetailClickHelp.OnFinishNeedToRefreshListener() {
            @Override
            public void onFinish() {
                if (null != mListView) {
                    pageIndex = 1;
                    mListView.refresh();
                }
            }
        });
        // Separately, request code 3 reloads page 1 only when it returns RESULT_OK with the
        // isRefreshedTAG extra set to true.
        if (Activity.RESULT_OK == resultCode && 3 == requestCode) {
            if (data.hasExtra("isRefreshedTAG") && data.getBooleanExtra("isRefreshedTAG", false)) {
                pageIndex = 1;
                mListView.refresh();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same path as the back button, which only finishes this screen.
        jumpToMainActivity();
    }
}

/*
 * Shows the drivers offered for a freshly placed order and lets the user pick one, cancel the
 * order, or wait out a countdown. A handler-driven loop fetches the dispatch list every five
 * seconds, and each response reschedules the next fetch. A push event for the same order slots in
 * an assigned-driver fetch. Both paths merge into the shared driverList, which is sorted and
 * redrawn by the list adapter. Selecting a driver, cancelling, or timer expiry stops polling and
 * finishes the activity. initViews must run before the first fetch because updateDriverList uses
 * driverAdapter.
 */
package com.norvenia.client.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import client.bluerhino.cn.lib_image.imageutil.ImageLoad;
import client.bluerhino.cn.lib_storage.JsonHelp;

import com.norvenia.client.R;
import com.norvenia.client.eventbusmode.ClearOrderInfo;
import com.norvenia.client.mode.DispatchDriverMode;
import com.norvenia.client.mode.OrderInfoForResult;
import com.norvenia.client.mode.PushGetAssignedDriver;
import com.norvenia.client.mode.WaitServiceDriverInfo;
import com.norvenia.client.network.RequestController;
import com.norvenia.client.network.RequestParams;
import com.norvenia.client.ui.adapter.CommonViewHolder;
import com.norvenia.client.ui.base.FastNormalActivity;
import com.norvenia.client.ui.dialog.DialogCancelOrder;
import com.norvenia.client.ui.view.MutipleLabelLayout;
import com.norvenia.client.ui.view.MyRatingBar;
import com.norvenia.client.ui.view.RoundProgressBar;
import com.norvenia.client.ui.view.RoundedImageView;
import com.norvenia.client.utils.CityDataUtils;
import com.norvenia.client.utils.CommonUtils;
import com.norvenia.client.utils.DialogUtils;
import com.norvenia.client.utils.LogUtils;
import com.norvenia.client.utils.MTextUtils;

import java.util.Collections;
import java.util.List;
import java.util.Vector;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SelectDriverActivity extends FastNormalActivity {

    private static final String TAG = SelectDriverActivity.class.getSimpleName();

    /**
     * Message code for the poll loop; removeMessages uses it to drop only pending polls.
     */
    private final int pollMessageWhat = 1;

    /**
     * Delay between a fetch's response (success or error) and the next fetch, so requests never
     * overlap in this loop.
     */
    private final long pollIntervalMillis = 5000;

    private OrderInfoForResult orderInfo;

    /**
     * Accumulates drivers across every fetch; entries are only added, never removed, and
     * duplicates are detected with AccountDriver.equals via contains.
     */
    private Vector<DispatchDriverMode.AccountDriver> driverList = new Vector<>();

    /**
     * Stays 120 when the timer and progress bar are built, because the field initializer and
     * initViews both read it before onCreate reassigns it.
     */
    private int waitSeconds = 2 * 60;

    /**
     * Seconds counted by the timer's ticks; the countdown text shows 120 minus this value.
     */
    private int elapsedSeconds;

    /**
     * Once stopPolling clears this, queued poll messages are ignored; nothing here sets it back to
     * true.
     */
    private boolean polling = true;

    /**
     * Created during activity construction, so it runs on the main thread's looper, where the list
     * and views may be touched.
     */
    private Handler pollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A message still queued after stopPolling is dropped here, ending the loop.
            if (msg.what == pollMessageWhat && polling) {
                requestDrivers();
            }
        }
    };

    /**
     * Renders driverList directly, so it must be notified after each change to that list.
     */
    class DriverListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return driverList.size();
        }

        @Override
        public DispatchDriverMode.AccountDriver getItem(int i) {
            return driverList.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Every row reports id 0; item clicks look up drivers by position instead.
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            CommonViewHolder holder = CommonViewHolder.obtain(SelectDriverActivity.this, view, viewGroup, R.layout.item_select_driver, i);
            DispatchDriverMode.AccountDriver accountDriver = getItem(i);
            holder.setText(R.id.tv_driver_name, accountDriver.getName());
            // Shows the monthly order count, e.g. 12 becomes "月12单".
            holder.setText(R.id.tv_order_count_of_month, "月" + accountDriver.getOrder_count() + "单");

            String driverLevel = accountDriver.getDriverLevel();
            // Only level "15" shows the badge; every other value, including null, hides it.
            if ("15".equals(driverLevel)) {
                holder.findView(R.id.iv_driver_level).setVisibility(View.VISIBLE);
            } else {
                holder.findView(R.id.iv_driver_level).setVisibility(View.GONE);
                if ("10".equals(driverLevel)) {
                } else if ("5".equals(driverLevel)) {
                }
            }

            //标签
            MutipleLabelLayout labelLayout = (MutipleLabelLayout) holder.findView(R.id.labelview);
            // Draws the driver's tags as labels in grey.
            labelLayout.setList(accountDriver.getTags(), "#ff999999", 2);

            // An empty distance leaves the field blank instead of showing "距离千米".
            if (TextUtils.isEmpty(accountDriver.getDistance())) {
                holder.setText(R.id.tv_distance, "");
            } else {
                holder.setText(R.id.tv_distance, "距离" + accountDriver.getDistance() + "千米");
            }

            if (TextUtils.isEmpty(accountDriver.getArrive_time())) {
                holder.setText(R.id.tv_time, "");
            } else {
                holder.setText(R.id.tv_time, "约" + accountDriver.getArrive_time() + "分到达");
            }

            // The divider between time and distance is hidden only when both are empty; one value
            // alone keeps it.
            if (TextUtils.isEmpty(accountDriver.getDistance())
                    && TextUtils.isEmpty(accountDriver.getArrive_time())) {
                holder.findView(R.id.timeAndDistanceDivider).setVisibility(View.GONE);
            } else {
                holder.findView(R.id.timeAndDistanceDivider).setVisibility(View.VISIBLE);
            }

            holder.setText(R.id.tv_car_type, accountDriver.getCarType() + " " + accountDriver.getCarDetail());

            // 收藏
            ImageView collectView = (ImageView) holder.findView(R.id.iv_is_collected);
            // Favorite flag "1" shows the pressed icon; any other value shows the plain one.
            if ("1".equals(accountDriver.getFarovite())) {
                collectView.setImageResource(R.drawable.evaluation_order_store_driver_press);
            } else {
                collectView.setImageResource(R.drawable.evaluation_order_store_driver);
            }

            // Rounds half up by adding 0.5 and truncating. For example, "4.5" gives 5 and "4.4"
            // gives 4. A driver without a rating yet (null or empty) shows none.
            int commnetValue = TextUtils.isEmpty(accountDriver.getComment()) ? 0 : (int) (Float.parseFloat(accountDriver.getComment()) + 0.5f);
            ((MyRatingBar) holder.findView(R.id.rating_bar)).setCurrentIndex(commnetValue);

            final RoundedImageView driverImage = (RoundedImageView) holder.findView(R.id.iv_driver_image);
            // Loads the avatar cropped to a circle.
            ImageLoad.loadCircle(SelectDriverActivity.this, driverImage, accountDriver.getImage());
            return holder.getRoot();
        }

    }

    /**
     * Built with 120 s total and a 1 s tick; it starts in onCreate after the first fetch is sent.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(waitSeconds * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            elapsedSeconds++;
            mRoundProgressBar.setProgress(elapsedSeconds);
            // At 25 ticks this gives "95"; the highlight then covers the first two characters of
            // the formatted text.
            String seconds = "" + (120 - elapsedSeconds);
            String sText = String.format(getResources().getString(R.string.wait_service_driver_time), seconds);
            mTvCountDown.setText(MTextUtils.createHighlightSpan(sText, getResources().getColor(R.color.brand_sub), 0, seconds.length()));
        }

        // On timeout, opens the orders screen flagged with "WaitServiceTimeOver", stops polling
        // and closes this screen.
        @Override
        public void onFinish() {
            elapsedSeconds = 0;
            Intent intent = new Intent(SelectDriverActivity.this, OrdersActivity.class);
            intent.putExtra("WaitServiceTimeOver", 0);
            startActivity(intent);
            stopPolling();
            SelectDriverActivity.this.finish();
        }
    };


    @OnClick({R.id.back_barbutton, R.id.common_right_button})
    public void onClick(View v) {
        // Only the cancel button is handled; the back button is bound here too but is hidden in
        // initViews.
        switch (v.getId()) {
            case R.id.common_right_button:
                DialogCancelOrder dialog = new DialogCancelOrder(this);
                dialog.setListener(new DialogCancelOrder.CancelOrder() {
                    @Override
                    public void onDismiss() {
                        mBtnCancelOrder.setEnabled(true);
                    }

                    @Override
                    public void onConfirm() {
                        // The order is cancelled only after the user confirms in the dialog.
                        cancelOrder();
                    }
                });
                dialog.show();
                break;
        }
    }

    /**
     * Swallows the back key, so the screen closes only by cancel, selection or timeout.
     */
    @Override
    public void onBackPressed() {
    }

    @BindView(R.id.common_title)
    TextView mCommonTitle;
    @BindView(R.id.common_right_button)
    Button mBtnCancelOrder;
    @BindView(R.id.lv_drivers)
    ListView mLvDrivers;
    @BindView(R.id.progress_time)
    RoundProgressBar mRoundProgressBar;
    @BindView(R.id.tv_driver_count)
    TextView mTvDriverCount;
    @BindView(R.id.tv_count_down)
    TextView mTvCountDown;
    @BindView(R.id.back_barbutton)
    ImageView mIvBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_driver);

        // Registered before the validation below, so onDestroy's unregister matches even when the
        // activity finishes early.
        EventBus.getDefault().register(this);

        orderInfo = getIntent().getParcelableExtra("OrderInfo");
        // Without an order number and city no request can be built, so the screen closes before
        // any view setup or fetch.
        if (orderInfo == null || TextUtils.isEmpty(this.orderInfo.OrderNum)
                || TextUtils.isEmpty(orderInfo.orderCity)) {
            finish();
            return;
        }

        // A payment mode of -1 or a negative amount also closes the screen at once.
        if (orderInfo.paymentMode == -1 || orderInfo.needPay < 0.0f) {
            finish();
            return;
        }

        initViews();
        // The first fetch is sent now; later ones come from the handler loop.
        requestDrivers();

        waitSeconds = CityDataUtils.getDefaultLimit(orderInfo.orderCity);
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Cancels requests issued with this TAG, then the poll loop and timer, so no callback runs
        // a poll or tick after destruction.
        RequestController.getInstance().cancelAllRequests(TAG);
        stopPolling();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Subscribe
    public void onEventMainThread(final PushGetAssignedDriver driverAssign) {
        LogUtils.debug("xxx", "SelectDriverActivity PushGetAssignedDriver");
        // Pushes for another order, or arriving when no order is loaded, are ignored.
        if (orderInfo == null || TextUtils.isEmpty(orderInfo.OrderNum)
                || !orderInfo.OrderNum.equals(driverAssign.orderNum)) {
            return;
        }

        if (pollHandler != null) {
            // Drops the pending poll so this fetch replaces it; both callbacks below reschedule,
            // so the loop continues afterwards.
            pollHandler.removeMessages(pollMessageWhat);
        }

        RequestParams params = new RequestParams();
        params.put("did", driverAssign.did);
        params.put("orderNum", driverAssign.orderNum);
        RequestController.getInstance().requestAssignedDriver(this, new RequestController.OnResponse() {
            @Override
            public void onSuccessRespose(String response) {
                DispatchDriverMode mode = new JsonHelp<>(DispatchDriverMode.class).getItem(response);
                if (mode != null && mode.getAccountDriverList() != null) {
                    // The assigned driver is merged into the same list as polled drivers, not
                    // shown separately.
                    updateDriverList(mode.getAccountDriverList());
                }

                if (pollHandler != null) {
                    pollHandler.sendEmptyMessageDelayed(pollMessageWhat, pollIntervalMillis);
                }
            }

            @Override
            public void onErrorResponse(int code, String msg) {
                if (pollHandler != null) {
                    pollHandler.sendEmptyMessageDelayed(pollMessageWhat, pollIntervalMillis);
                }
            }
        }, params, TAG);
    }

    /**
     * Cancels in-flight requests, blocks future poll messages, and removes any already queued, so
     * no fetch or reschedule survives.
     */
    private void stopPolling() {
        RequestController.getInstance().cancelAllRequests(TAG);
        polling = false;
        if (pollHandler != null) {
            pollHandler.removeMessages(pollMessageWhat);
        }
    }

    /*
     * 请求派单司机列表
     */
    private void requestDrivers() {
        // Fetches the dispatch list once; the callbacks schedule the next call through
        // pollHandler, which forms the loop.
        RequestParams params = new RequestParams();
        // Sends an empty order number if orderInfo is absent, rather than skipping the request.
        params.put("orderNum", orderInfo == null ? "" : orderInfo.OrderNum);
        RequestController.getInstance().requestDispatchDrivers(SelectDriverActivity.this, new RequestController.OnResponse() {
            @Override
            public void onSuccessRespose(String response) {
                DispatchDriverMode mode = new JsonHelp<>(DispatchDriverMode.class).getItem(response);
                if (mode != null && mode.getAccountDriverList() != null) {
                    updateDriverList(mode.getAccountDriverList());
                }

                if (pollHandler != null) {
                    // Rescheduling does not check polling; handleMessage does, so a response after
                    // stopPolling leaves only a message that is ignored.
                    pollHandler.sendEmptyMessageDelayed(pollMessageWhat, pollIntervalMillis);
                }
            }

            @Override
            public void onErrorResponse(int code, String msg) {
                if (pollHandler != null) {
                    // Errors also reschedule, so a failed fetch is retried after five seconds.
                    pollHandler.sendEmptyMessageDelayed(pollMessageWhat, pollIntervalMillis);
                }
            }
        }, params, TAG);
    }


    private void initViews() {
        mCommonTitle.setText("司机选择");
        mBtnCancelOrder.setText("取消用车");
        mBtnCancelOrder.setVisibility(View.VISIBLE);
        // The back icon is made invisible, matching the disabled back key.
        mIvBack.setVisibility(View.INVISIBLE);
        // Uses waitSeconds before onCreate reassigns it, so the bar's maximum is 120, matching the
        // timer's tick count.
        mRoundProgressBar.setMax(waitSeconds);
        driverAdapter = new DriverListAdapter();
        mLvDrivers.setAdapter(driverAdapter);
        mLvDrivers.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The list has no header rows, so the click position indexes driverList directly.
                DispatchDriverMode.AccountDriver accountDriver = driverList.get(i);
                if (accountDriver != null) {
                    selectDriver(orderInfo.OrderNum, accountDriver.getDid(), orderInfo.orderCity);
                }
            }
        });
    }

    /**
     * Cancels the current order on the server while a loading dialog blocks the screen.
     */
    private void cancelOrder() {
        DialogUtils.showLoadingDialog(SelectDriverActivity.this);
        RequestParams params = new RequestParams();
        params.put("orderNum", orderInfo.OrderNum);
        RequestController.getInstance().requestCancelOrder(this, new RequestController.OnResponse() {
            @Override
            public void onSuccessRespose(String response) {
                DialogUtils.dismissLoadingDialog(SelectDriverActivity.this, TAG);
                // Polling stops before leaving so no fetch runs during the move to the home
                // screen.
                stopPolling();
                mBtnCancelOrder.setEnabled(true);
                //清除订单数据
                EventBus.getDefault().post(new ClearOrderInfo());
                //取消成功提示
                showCancelToast();
                Intent intent = new Intent(SelectDriverActivity.this, HomeActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void onErrorResponse(int code, String msg) {
                DialogUtils.dismissLoadingDialog(SelectDriverActivity.this, TAG);
                // On failure the server's message is shown and the user stays here with polling
                // still running.
                CommonUtils.showToast(msg);
                mBtnCancelOrder.setEnabled(true);
            }
        }, params, TAG);
    }

    private void showCancelToast() {
        // Payment mode 5 shows a refund message with the amount, e.g. needPay 35.5 inserts "35.5";
        // other modes show a plain success text.
        if (5 == orderInfo.paymentMode) {
            String sText = String.format(getResources().getString(R.string.wait_service_refund_money), "" + orderInfo.needPay);
            Toast.makeText(SelectDriverActivity.this, sText, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(SelectDriverActivity.this, "订单已成功取消!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens this screen for an order and finishes the caller, so the caller is not returned to.
     */
    public static void launch(Activity activity, OrderInfoForResult orderInfoForResult) {
        Intent intent = new Intent(activity, SelectDriverActivity.class);
        intent.putExtra("OrderInfo", orderInfoForResult);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Asks the server to assign the chosen driver id to the order; the next screen depends on the
     * returned service type.
     */
    private void selectDriver(String orderNum, String did, final String orderCity) {
        DialogUtils.showLoadingDialog(SelectDriverActivity.this);
        RequestParams params = new RequestParams();
        params.put("orderNum", orderNum);
        params.put("id", did);
        RequestController.getInstance().requestSelectDriver(this, new RequestController.OnResponse() {
            @Override
            public void onSuccessRespose(String response) {
                DialogUtils.dismissLoadingDialog(SelectDriverActivity.this, TAG);
                // Polling stops as soon as the selection succeeds, before the response is parsed.
                stopPolling();
                WaitServiceDriverInfo info = new JsonHelp<>(WaitServiceDriverInfo.class).getItem(response);
                if (info == null) {
                    return;
                }
                // service type 200 opens the real-time follow page
                if (info.getUsedServeType() == 200) {
                    // The follow page takes a numeric order number; if parsing fails the trace is
                    // printed and this screen still finishes.
                    try {
                        int orderNumInt = Integer.parseInt(orderNum);
                        InRealTimeFollowActivity.start(SelectDriverActivity.this, orderNumInt, orderCity);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    SelectDriverActivity.this.finish();
                } else {
                    Intent intent = new Intent(SelectDriverActivity.this, OrdersActivity.class);
                    startActivity(intent);
                    SelectDriverActivity.this.finish();
                }
            }

            @Override
            public void onErrorResponse(int code, String msg) {
                DialogUtils.dismissLoadingDialog(SelectDriverActivity.this, TAG);
                // A failed selection leaves polling running, so the list keeps updating and the
                // user can pick again.
                CommonUtils.showToast(msg);
            }
        }, params, TAG);
    }

    /**
     * Merges a fetched batch into driverList, re-sorts it with the driver comparator, and
     * refreshes the list and count.
     */
    private void updateDriverList(List<DispatchDriverMode.AccountDriver> list) {
        // A null batch adds nothing but still re-sorts and refreshes the count.
        if (list != null) {
            for (DispatchDriverMode.AccountDriver driver : list) {
                if (!driverList.contains(driver)) {
                    driverList.add(driver);
                }
            }
        }

        Collections.sort(driverList, new DispatchDriverMode.AccountDriver.AccountDriverComparator());

        driverAdapter.notifyDataSetChanged();
        int count = driverList.size();
        String str = String.format(getResources().getString(R.string.wait_service_driver_num), "" + count);
        // Highlights the count, which starts at index 2 of the formatted text; for 12 drivers that
        // span is characters 2 to 4.
        mTvDriverCount.setText(MTextUtils.createHighlightSpan(str, getResources().getColor(R.color.brand_sub), 2, String.valueOf(count).toCharArray().length + 2));
    }


    /**
     * Created in initViews; stays null if onCreate exits early, and no fetch is made in that case.
     */
    private DriverListAdapter driverAdapter;
}

/*
 * Lists the signed-in user's feedback entries in a paged pull-to-refresh list. Tapping an entry
 * opens its thread, and a button opens the screen for adding new feedback. start sends users
 * without a stored token to login instead. Every onResume, every pull-to-refresh and every
 * load-more goes through loadFeedbacks. Its callback updates the shared feedbacks list and the
 * hasMore flag, and onFinished then ends the refresh or load-more state. If the first page comes
 * back empty without an error, onFinished opens the add screen and closes this one.
 */
package com.norvenia.client.newlevel.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvenia.client.R;
import com.norvenia.client.mode.UserLoginInfo;
import com.norvenia.client.newlevel.adapter.FeedbacksAdapter;
import com.norvenia.client.newlevel.beans.FeedbackItemBean;
import com.norvenia.client.newlevel.beans.JsonResultDataBaseBean;
import com.norvenia.client.newlevel.beans.MiddleBean;
import com.norvenia.client.newlevel.network.DataRequester;
import com.norvenia.client.newlevel.network.requester.HttpCallbackListener;
import com.norvenia.client.storage.StorageUserLoginInfo;
import com.norvenia.client.ui.activity.LoginByVerificationCodeActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lhh.ptrrv.library.PullToRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class FeedbacksActivity extends Activity {
    private Context context;
    /**
     * Passed to onFinishLoading to tell the list whether more pages can be asked for. It is set
     * true after any non-null page or any error, and false when the page data is null.
     */
    private boolean hasMore = true;

    /**
     * Sent as the page size in each request and also used to work out the next page number.
     */
    private int pageSize = 20;

    @BindView(R.id.tv_unread_red_point)
    TextView tvUnreadRedPoint;

    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.iv_left)
    ImageView ivLeft;

    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.tv_right)
    TextView tvRight;

    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.iv_center)
    ImageView ivCenter;

    @BindView(R.id.ptrfRecyclerView)
    PullToRefreshRecyclerView ptrfRecyclerView;

    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Shared with the adapter by reference and always changed in place, followed by
     * notifyDataSetChanged.
     */
    private List<FeedbackItemBean> feedbacks = new ArrayList<>();
    private FeedbacksAdapter adapter;

    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedbacks);
        context = this;
        ButterKnife.bind(this);
        tvCenter.setVisibility(View.VISIBLE);
        ivCenter.setVisibility(View.GONE);
        tvCenter.setText("我的反馈");

        tvLeft.setVisibility(View.GONE);
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setImageResource(R.drawable.icon_back1);

        tvRight.setVisibility(View.GONE);
        ivRight.setVisibility(View.GONE);


        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        adapter = new FeedbacksAdapter(feedbacks);

        ptrfRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        ptrfRecyclerView.setAdapter(adapter);
        ptrfRecyclerView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Always asks for page 1 with append false, so the result replaces the list.
                loadFeedbacks(1, false);
            }
        });
        ptrfRecyclerView.setPagingableListener(new PullToRefreshRecyclerView.PagingableListener() {
            @Override
            public void onLoadMoreItems() {
                // Next page number after the items loaded so far
                int pageNum = feedbacks.size() % pageSize > 0 ? feedbacks.size() / pageSize + 2 : feedbacks.size() / pageSize + 1;
                loadFeedbacks(pageNum, true);
            }
        });
        ptrfRecyclerView.setLoadMoreFooter(null);
        ptrfRecyclerView.setEnabled(true);
        // The adapter is bound to the RecyclerView inside the pull-to-refresh wrapper, not to the
        // wrapper itself.
        adapter.bindToRecyclerView(ptrfRecyclerView.getRecyclerView());
        adapter.notifyDataSetChanged();

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The click position is used directly as an index into feedbacks.
                FeedbackItemBean feedbackItemBean = feedbacks.get(position);
                FeedbackConversionActivity.start(context, feedbackItemBean.getId());
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddFeedbackActivity.start(context);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        progressDialog = ProgressDialog.show(context, "", "加载中，请稍后……", true);
        // Reloading on resume picks up changes made in a thread or on the add screen.
        loadFeedbacks(1, false);
    }

    /**
     * Ends a page-1 reload. Unlike finishLoading, it also clears the pull-to-refresh state with
     * setOnRefreshComplete.
     */
    private void finishRefreshing() {
        if (ptrfRecyclerView != null) {
            ptrfRecyclerView.onFinishLoading(hasMore, false);
            ptrfRecyclerView.setEnabled(true);
            ptrfRecyclerView.setOnRefreshComplete();
            adapter.notifyDataSetChanged();

        }
    }

    /**
     * Ends a load-more request. The load-more state is closed only when hasMore is false.
     */
    private void finishLoading() {
        if (ptrfRecyclerView != null) {
            ptrfRecyclerView.onFinishLoading(hasMore, false);
            ptrfRecyclerView.setEnabled(true);
            adapter.notifyDataSetChanged();
            if (!hasMore) {
                ptrfRecyclerView.setOnLoadMoreComplete();
            }
        }
    }

    public static void start(Activity activity) {
        UserLoginInfo userLoginInfo = new StorageUserLoginInfo().load();
        // A missing login record or an empty token opens verification-code login instead of this
        // screen.
        if (userLoginInfo == null || TextUtils.isEmpty(userLoginInfo.getToken())) {
            LoginByVerificationCodeActivity.start(activity);
        } else {
            Intent starter = new Intent(activity, FeedbacksActivity.class);
            activity.startActivity(starter);
        }
    }

    private void loadFeedbacks(final int pageNumber, final boolean append) {
        HttpCallbackListener<JsonResultDataBaseBean<MiddleBean<FeedbackItemBean>>> qSuccessfulOrderResponseListener = new HttpCallbackListener<JsonResultDataBaseBean<MiddleBean<FeedbackItemBean>>>() {

            @Override
            public void onSuccess(Bundle param, String requester,
                                  JsonResultDataBaseBean<MiddleBean<FeedbackItemBean>> result) {
                // A null data object and a null list are handled the same way: both mean there are
                // no more pages.
                List<FeedbackItemBean> data = result.getData() == null ? null : result.getData().getList();
                if (data != null) {
                    if (!append) {
                        feedbacks.clear();
                    }
                    feedbacks.addAll(data);
                    // Any non-null list sets hasMore to true, even one that is empty or shorter
                    // than pageSize.
                    hasMore = true;
                } else {
                    hasMore = false;
                    // Null data for page 1 empties the list. Null data for a later page keeps the
                    // items already loaded.
                    if (pageNumber == 1) {
                        feedbacks.clear();
                    }
                }
            }

            // Each call to loadFeedbacks creates its own listener, so this flag covers one request
            // only. onError sets it, and onFinished reads it.
            private boolean failed;

            @Override
            public void onError(Bundle param, String requester, int errorCode,
                                String statusCode, String errorMsg, Exception exception) {
                // Leaving hasMore true after an error keeps paging open, so the request can be
                // retried.
                hasMore = true;
                failed = true;
            }

            @Override
            public void onFinished(Bundle param, String requester, boolean status) {
                if (append) {
                    finishLoading();
                } else {
                    finishRefreshing();
                }
                // Cancels the dialog that the latest onResume stored. Refresh and load-more
                // requests also reach this call.
                progressDialog.cancel();

                // Without any feedback yet, go straight to adding one
                if (!failed && pageNumber == 1 && !append && feedbacks.isEmpty()) {
                    AddFeedbackActivity.start(context);
                    finish();
                }
            }

        };
        DataRequester.getInstance(context).requestFeedbacks(qSuccessfulOrderResponseListener, pageNumber, pageSize);
    }
}

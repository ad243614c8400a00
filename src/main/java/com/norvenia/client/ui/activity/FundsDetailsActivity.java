/*
 * Shows the account's capital detail records in a pull-to-refresh list, fetched 20 at a time. The
 * list's refresh and load-more callbacks set pageIndex and call requestData. One shared response
 * callback then updates totalPages and either replaces or extends details before handing it to the
 * adapter. The page counters and the details list are state shared by those callbacks, and
 * requests carry TAG so onDestroy can cancel any still running.
 */
package com.norvenia.client.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import client.bluerhino.cn.lib_storage.JsonHelp;

import com.norvenia.client.R;
import com.norvenia.client.mode.CapitalDetail;
import com.norvenia.client.network.RequestController;
import com.norvenia.client.network.RequestParams;
import com.norvenia.client.ui.adapter.AccountDetailAdapter;
import com.norvenia.client.ui.base.FastActivity;
import com.norvenia.client.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import zrc.widget.BrListView;

public class FundsDetailsActivity extends FastActivity {
    private static final String TAG = "FundsDetailsActivity";
    @BindView(R.id.fragment_zrclist)
    BrListView mListView;

    @BindView(R.id.common_title)
    TextView mTitle;

    private int pageIndex = 1;
    private int pageSize = 20;
    /**
     * Placeholder upper bound until the first response, then replaced by a page count derived from
     * the server total.
     */
    private int totalPages = 10;
    private AccountDetailAdapter adapter;
    private List<CapitalDetail.Detail> details = new ArrayList<>();
    /**
     * Created in initRequest; requestData passes it to every request, so initRequest must run
     * before any request is made.
     */
    private RequestController.OnResponse responseCallback;

    private void initDivider() {
        mListView.setDividerHeight(0);
    }

    @OnClick(R.id.back_barbutton)
    void back() {
        finish();
    }

    private void setupViews() {
        mTitle.setText("余额明细");
        adapter = new AccountDetailAdapter(this, details);
        mListView.setAdapter(adapter);
        mListView.setSelection(0);
        details.clear();
        adapter.setDetails(details);
        mListView.refresh();
    }

    private void initRequest() {
        responseCallback = new RequestController.OnResponse() {
            @Override
            public void onErrorResponse(int code, String msg) {
                mListView.finishLoading();
                // Undo the increment done by load-more so the next load-more asks for the same
                // page again; page 1 stays at 1.
                if (pageIndex > 1) {
                    pageIndex--;
                }
            }

            @Override
            public void onSuccessRespose(String json) {
                mListView.finishLoading();
                JsonHelp<CapitalDetail> help = new JsonHelp<>(CapitalDetail.class);
                CapitalDetail capitalDetail = help.getItem(json);
                int totalCount = capitalDetail.getTotal();

                // Ceiling division: total 45 with pageSize 20 gives 45/20+1 = 3 pages, total 40
                // gives exactly 2, and total 0 gives 0, after which load-more only finishes
                // loading.
                if (totalCount % pageSize > 0) {
                    totalPages = totalCount / pageSize + 1;
                } else {
                    totalPages = totalCount / pageSize;
                }

                // Page 1 replaces the list with the response's own list; later pages append to
                // whatever list details currently refers to.
                if (pageIndex == 1) {
                    details.clear();
                    details = capitalDetail.getDetails();
                } else {
                    details.addAll(capitalDetail.getDetails());
                }
                adapter.setDetails(details);
            }
        };

        mListView.setOnRefreshStartListener(new BrListView.OnStartListener() {
            @Override
            public void onStart() {
                pageIndex = 1;
                requestData();
            }
        });
        mListView.setOnLoadMoreStartListener(new BrListView.OnStartListener() {
            @Override
            public void onStart() {
                // With totalPages 3, load-more fetches pages 2 and 3, and a load-more on page 3
                // only stops the loading indicator.
                if (pageIndex < totalPages) {
                    pageIndex++;
                    requestData();
                } else {
                    mListView.finishLoading();
                }
            }
        });

        mListView.refresh();
    }

    private void requestData() {
        RequestParams params = new RequestParams();
        params.putInt("pageIndex", pageIndex);
        params.putInt("pageSize", pageSize);
        params.put("period", "1");
        RequestController.getInstance().requestCapitalDetails(this, responseCallback, params, TAG);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_funds_details);
        setupViews();
        initDivider();
        CommonUtils.reportUmengEvent("myspace_moneyDetail");
        // Listeners are attached here, after setupViews, and this method's closing refresh is the
        // one that follows their registration.
        initRequest();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels every request registered under this screen's TAG.
        RequestController.getInstance().cancelAllRequests(TAG);
    }
}

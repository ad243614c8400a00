/*
 * Shows one feedback thread as a message list and lets the user post replies to it. The feedback
 * id comes in as the "fbid" extra set by start. Each onResume shows a progress dialog and loads
 * the thread. The success callback rebuilds conversionItems, a list the adapter holds by
 * reference: a made-up entry for the original feedback comes first, then the server's details.
 * Submitting a reply keeps the button disabled until that request finishes; on success the input
 * is cleared and the thread is loaded again. Any failed load closes the screen.
 */
package com.norvenia.client.newlevel.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvenia.client.R;
import com.norvenia.client.newlevel.adapter.FeedbackConversionAdapter;
import com.norvenia.client.newlevel.beans.FeedbackConversionInfoBean;
import com.norvenia.client.newlevel.beans.JsonResultDataBaseBean;
import com.norvenia.client.newlevel.network.DataRequester;
import com.norvenia.client.newlevel.network.requester.HttpCallbackListener;

import java.util.ArrayList;
import java.util.List;

import jiguang.chat.utils.ToastUtil;

public class FeedbackConversionActivity extends Activity {
    /**
     * Holds the activity itself and is used for toasts, the progress dialog and DataRequester
     * calls.
     */
    private Context context;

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

    @BindView(R.id.rcv_conversion)
    RecyclerView rcvConversion;
    @BindView(R.id.et_feedback_content)
    EditText etFeedbackContent;
    @BindView(R.id.ll_input_bar)
    LinearLayout llInputBar;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Sent with both the thread request and the reply request. It is 0 when the intent has no
     * "fbid" extra.
     */
    private int feedbackId;
    private FeedbackConversionAdapter adapter;
    /**
     * The adapter gets this exact list in onCreate, and the callbacks change it in place before
     * calling notifyDataSetChanged. Assigning a new list here would leave the adapter showing the
     * old one.
     */
    private List<FeedbackConversionInfoBean.DetailsBean> conversionItems = new ArrayList<>();

    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_conversion);
        // Must run right after setContentView and before any @BindView field is touched.
        // ButterKnife fills those fields through FeedbackConversionActivity_ViewBinding, and they
        // are null until then.
        ButterKnife.bind(this);
        context = this;

        feedbackId = getIntent().getIntExtra("fbid", 0);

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

        adapter = new FeedbackConversionAdapter(conversionItems);
        rcvConversion.setLayoutManager(new LinearLayoutManager(context));
        rcvConversion.setAdapter(adapter);
        adapter.bindToRecyclerView(rcvConversion);

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty rejects only null or zero-length text, so a reply of only
                // spaces passes this check and is sent.
                if(TextUtils.isEmpty(etFeedbackContent.getText())) {
                    ToastUtil.shortToast(context, "回复内容不能为空");
                    return;
                }
                submitReply(etFeedbackContent.getText().toString());

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs on first display and on every return, so the thread is fetched again each
        // time. A new dialog is stored in the field, and the load's onFinished cancels it.
        progressDialog = ProgressDialog.show(context, "", "加载中，请稍后……", true);
        loadConversion();
    }

    public static void start(Context context, int feedbackId) {
        Intent starter = new Intent(context, FeedbackConversionActivity.class);
        starter.putExtra("fbid", feedbackId);
        context.startActivity(starter);
    }

    private void loadConversion() {
        HttpCallbackListener<JsonResultDataBaseBean<FeedbackConversionInfoBean>> feedbackConversionInfoHttpCallbackListener = new HttpCallbackListener<JsonResultDataBaseBean<FeedbackConversionInfoBean>>() {

            @Override
            public void onSuccess(Bundle param, String requester,
                                  JsonResultDataBaseBean<FeedbackConversionInfoBean> result) {
                FeedbackConversionInfoBean data = result.getData();
                // Returns without clearing anything, so a reply with no feedback info leaves the
                // current list on screen.
                if(data ==  null || data.getFbinfo() == null) return;
                List<FeedbackConversionInfoBean.DetailsBean> details = data.getDetails();
                // Clearing before refilling lets a reload after a reply replace the thread instead
                // of appending a second copy.
                conversionItems.clear();
                // The original feedback itself is shown as the first message
                FeedbackConversionInfoBean.DetailsBean detailsBean = new FeedbackConversionInfoBean.DetailsBean();
                detailsBean.setContentType(0);
                detailsBean.setCreateTime(data.getFbinfo().getCreate_time());
                detailsBean.setMessage(data.getFbinfo().getContent());
                conversionItems.add(detailsBean);
                if(details != null) {
                    conversionItems.addAll(details);
                }
                // The RecyclerView only redraws after this call, because the list was changed
                // directly.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Bundle param, String requester, int errorCode,
                                String statusCode, String errorMsg, Exception exception) {
                ToastUtil.shortToast(context, "加载失败，请稍后重试!");
                // This also runs when the reload after a successful reply fails, so the user is
                // taken out of the thread in that case too.
                finish();
            }

            @Override
            public void onFinished(Bundle param, String requester, boolean status) {
                progressDialog.cancel();
                // Scrolls to the last position so the newest message is visible after each load.
                rcvConversion.scrollToPosition(adapter.getItemCount() - 1);
            }

        };
        DataRequester.getInstance(context)
                .requestFeedbackConversionInfo(feedbackConversionInfoHttpCallbackListener, feedbackId);
    }

    private void submitReply(String message) {
        // Stays disabled until onFinished, so another tap cannot send a second reply while this
        // one is in flight.
        btnSubmit.setEnabled(false);
        HttpCallbackListener<JsonResultDataBaseBean<Object>> feedbackOperationResponse = new HttpCallbackListener<JsonResultDataBaseBean<Object>>() {

            @Override
            public void onSuccess(Bundle param, String requester, JsonResultDataBaseBean<Object> result) {
                // Fetches the whole thread again so the new reply shows as the server stored it.
                // No new dialog is shown for this reload.
                loadConversion();
                // Cleared only on success. After an error the typed text stays in the box for
                // another try.
                etFeedbackContent.setText("");
            }

            @Override
            public void onError(Bundle param, String requester, int errorCode,
                                String statusCode, String errorMsg, Exception exception) {
                ToastUtil.shortToast(context, "回复失败，请稍后重试！");
            }

            @Override
            public void onFinished(Bundle param, String requester, boolean status) {
                // Re-enabling here covers both the success and the error path.
                btnSubmit.setEnabled(true);
            }

        };
        DataRequester.getInstance(context).addReplyFeedback(feedbackOperationResponse, feedbackId, message);
    }
}

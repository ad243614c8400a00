/*
 * Lets the user file a complaint about one order. Reasons come from the string array
 * R.array.complaint and are toggled on tap. A free-text detail is capped at 120 characters, with a
 * label showing how many remain. Submit joins the selected reasons with commas and sends them with
 * the order number and the trimmed text; success shows a toast and closes the screen. The right
 * title button dials customer service, and the screen closes at once if it was started without an
 * order number.
 */
package com.norvenia.client.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvenia.client.R;
import com.norvenia.client.network.RequestController;
import com.norvenia.client.network.RequestParams;
import com.norvenia.client.newlevel.utils.AndroidUtils;
import com.norvenia.client.ui.adapter.CommonAdapter;
import com.norvenia.client.ui.adapter.CommonViewHolder;
import com.norvenia.client.ui.base.FastActivity;
import com.norvenia.client.ui.view.ForScrollViewList;
import com.norvenia.client.ui.view.wheel.EditScorllView;
import com.norvenia.client.utils.CommonUtils;
import com.norvenia.client.utils.DialogUtils;
import com.norvenia.client.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 投诉
 */
public class ComplaintActivity extends FastActivity {

    private static final String TAG = ComplaintActivity.class.getSimpleName();

    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    @BindView(R.id.common_title)
    TextView mTvTitle;
    @BindView(R.id.common_right_button)
    Button mBtnCommonTitleRight;
    @BindView(R.id.scroll)
    EditScorllView mScrollView;
    @BindView(R.id.et_complaint_detail)
    EditText mEtComplaintDetail;
    @BindView(R.id.lv)
    ForScrollViewList mLvComplaint;
    @BindView(R.id.tv_length_can_input)
    TextView mTvLengthCanInput;

    /**
     * Owns the ComplaintInfo objects; their selected flags are the only record of which reasons
     * are chosen.
     */
    private ComplaintAdapter adapter = null;

    /**
     * Read from the launch intent; 0 means none was given.
     */
    private int orderNum;

    public static void start(Activity context, int orderNum) {
        Intent starter = new Intent(context, ComplaintActivity.class);
        starter.putExtra("orderNum", orderNum);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        orderNum = getIntent().getIntExtra("orderNum", 0);
        // A missing order number closes the screen before any layout or views are created.
        if (orderNum == 0) {
            finish();
            return;
        }

        setContentView(R.layout.activity_complaint);

        initList();
        initViews();
    }

    /**
     * One unselected entry per string in the resource array, in array order.
     */
    private void initList() {
        List<ComplaintInfo> infos = new ArrayList<>();
        String[] items = this.getResources().getStringArray(R.array.complaint);
        for (int i = 0; i < items.length; i++) {
            infos.add(new ComplaintInfo(items[i], false));
        }

        adapter = new ComplaintAdapter(this, infos);
        mLvComplaint.setAdapter(adapter);
    }

    private void initViews() {
        mTvTitle.setText("投诉");
        mBtnCommonTitleRight.setText("呼叫客服");
        mBtnCommonTitleRight.setVisibility(View.VISIBLE);
        mBtnCommonTitleRight.setTextColor(getResources().getColor(R.color.brand));

        // When the scroll view changes size, as when the soft keyboard opens, it scrolls to the
        // bottom and focuses the detail field; this is skipped while peekDecorView still returns
        // null.
        mScrollView.setmOnOnSizeChangedListener(new EditScorllView.onSizeChangedListener() {
            @Override
            public void onSizeChanged() {
                View decorView = getWindow().peekDecorView();
                if (null != decorView) {
                    mScrollView.fullScroll(View.FOCUS_DOWN);
                    mEtComplaintDetail.requestFocus();
                }
            }
        });
        // Gives focus to the submit button at start instead of the detail field.
        mBtnSubmit.requestFocus();
        // Lets the list's grandparent keep intercepting touch events, so it still scrolls over the
        // list.
        mLvComplaint.getParent().getParent().requestDisallowInterceptTouchEvent(false);
        mLvComplaint.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                adapter.toggleItem(i);
            }
        });
        mEtComplaintDetail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text over 120 characters is cut to the first 120. That setText runs
                // afterTextChanged again with length 120, and the else branch then updates the
                // label. For example, pasting 130 characters leaves 120 and shows 0 remaining.
                if (s.length() > 120) {
                    mEtComplaintDetail.setText(s.subSequence(0, 120));
                } else {
                    mTvLengthCanInput.setText("还剩" + (120 - s.length()) + "字");
                }
            }
        });

    }


    @OnClick({R.id.common_right_button, R.id.back_barbutton, R.id.btn_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.common_right_button:
                // 呼叫客服
                AndroidUtils.dialPhone(this, "400-000-0000");
                break;
            case R.id.back_barbutton:
                finish();
                break;
            case R.id.btn_submit:
                // Each selected label is appended with a leading comma, which is then dropped:
                // selecting A and C builds ",A,C" and sends "A,C". If nothing is selected the
                // string stays empty and only a toast is shown.
                StringBuilder sb = new StringBuilder();
                List<ComplaintInfo> infos = adapter.getItems();
                for (ComplaintInfo info : infos) {
                    if (info.selected) {
                        LogUtils.debug(TAG, info.label);
                        sb.append("," + info.label);
                    }
                }
                if (!TextUtils.isEmpty(sb.toString())) {
                    sb.deleteCharAt(0);
                }
                if (TextUtils.isEmpty(sb.toString())) {
                    CommonUtils.showToast("请至少选一个原因");
                } else {
                    submitComplaint(orderNum, sb.toString(), mEtComplaintDetail.getText().toString().trim());
                }
                break;
        }
    }

    /**
     * Holds one reason label and whether it is selected.
     */
    private class ComplaintInfo {
        String label = "";
        boolean selected = false;

        public ComplaintInfo(String label, boolean selected) {
            this.label = label;
            this.selected = selected;


        }
    }

    private class ComplaintAdapter extends CommonAdapter<ComplaintInfo> {

        public ComplaintAdapter(Context context, List<ComplaintInfo> items) {
            super(context, items);
        }

        /**
         * Flips one row's selection and redraws the list so the colour and tick update.
         */
        public void toggleItem(int pos) {
            ComplaintInfo item = items.get(pos);
            item.selected = !item.selected;
            notifyDataSetChanged();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The holder comes from obtain, which is given convertView, so both branches below
            // must set colour and icon visibility to avoid state left over from a reused row.
            CommonViewHolder holder = CommonViewHolder.obtain(context, convertView, parent, R.layout.item_complaint, position);
            ComplaintInfo info = items.get(position);
            TextView tvTitle = (TextView) holder.findView(R.id.tv_title);
            tvTitle.setText(info.label);
            if (info.selected) {
                tvTitle.setTextColor(getResources().getColor(R.color.remind));
                holder.findView(R.id.iv_select).setVisibility(View.VISIBLE);
            } else {
                tvTitle.setTextColor(getResources().getColor(R.color.text_main));
                holder.findView(R.id.iv_select).setVisibility(View.GONE);
            }
            return holder.getRoot();
        }
    }

    /**
     * 提交投诉
     * @param order_id 投诉的订单号
     * @param label 标签，多个以逗号分隔
     * @param remark 备注说明
     */
    private void submitComplaint(final int order_id, String label, String remark) {
        // The loading dialog is dismissed in both callbacks, so it closes on failure as well as on
        // success.
        DialogUtils.showLoadingDialog(this);

        RequestParams params = new RequestParams();
        params.putInt("orderNum", order_id);
        params.put("label", label);
        // The trimmed detail text goes as "content" and may be empty; only a selected reason is
        // required.
        params.put("content", remark);
        RequestController.getInstance().submitComplaint(ComplaintActivity.this, new RequestController.OnResponse() {
            @Override
            public void onErrorResponse(int status, String desc) {
                DialogUtils.dismissLoadingDialog(ComplaintActivity.this, TAG);
                CommonUtils.showToast(desc);
            }

            @Override
            public void onSuccessRespose(String data) {
                DialogUtils.dismissLoadingDialog(ComplaintActivity.this, TAG);

                CommonUtils.showToast("投诉成功，客服已受理");
                finish();
            }
        }, params, TAG);
    }
}

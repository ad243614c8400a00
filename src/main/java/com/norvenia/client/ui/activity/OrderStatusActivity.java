/*
 * Shows the progress timeline of one order. onCreate reads the order number from the launching
 * intent, finishes at once if it is missing, and otherwise sets the title and requests the order's
 * progress from the server behind a loading dialog. A successful response is parsed into a list of
 * Progress entries, which showProgressList renders in a ListView, marking the first row as the
 * current step. Its views and the back-button click are bound by ButterKnife through the generated
 * binding class.
 */
package com.norvenia.client.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import client.bluerhino.cn.lib_storage.JsonHelp;

import com.norvenia.client.R;
import com.norvenia.client.mode.OrderDetail.Progress;
import com.norvenia.client.network.RequestController;
import com.norvenia.client.network.RequestParams;
import com.norvenia.client.ui.adapter.CommonAdapter;
import com.norvenia.client.ui.adapter.CommonViewHolder;
import com.norvenia.client.ui.base.FastActivity;
import com.norvenia.client.utils.CommonUtils;
import com.norvenia.client.utils.DialogUtils;
import com.norvenia.client.utils.LogUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单状态列表
 */

public class OrderStatusActivity extends FastActivity
{
	private final static String TAG = OrderStatusActivity.class.getSimpleName();

	@BindView(R.id.common_title)
	TextView mTvTitle;

	@BindView(R.id.lv)
	ListView mLvOrderStatus;

	/**
	 * Zero means no order was passed.
	 */
	private int orderNum;

	/**
	 * Replaced by each successful parse and read by the adapter built in showProgressList.
	 */
	ArrayList<Progress> progresses;

	private void loadProgress(int orderNum)
	{
		DialogUtils.showLoadingDialog(this);

		RequestParams params = new RequestParams();
		params.putInt("orderNum", orderNum);
		// Both callbacks close the loading dialog, so it never stays open after a reply or an
		// error.
		RequestController.getInstance().requestOrderProgress(this, new RequestController.OnResponse() {
			@Override
			public void onErrorResponse(int errCode, String msg)
			{
				DialogUtils.dismissLoadingDialog(OrderStatusActivity.this, TAG);
				CommonUtils.showToast(msg);
			}

			@Override
			public void onSuccessRespose(String response)
			{
				LogUtils.debug(TAG, response.toString());
				DialogUtils.dismissLoadingDialog(OrderStatusActivity.this, TAG);

				try {
					JSONObject resultObj = new JSONObject(response.toString());
					// This is a substring test on the raw text, so "progress" anywhere in the body
					// passes; if that key is then not an array, getJSONArray throws and the catch
					// shows the parse-failure toast.
					if (response.contains("progress")) {
						String progressArray = resultObj.getJSONArray("progress").toString();
						progresses = (ArrayList) new JsonHelp<Progress>(Progress.class).getItemList(progressArray);
					}
					// Called even when no progress array was present, so the list is rebuilt from
					// whatever progresses holds.
					showProgressList();
				} catch (JSONException e) {
					e.printStackTrace();
					CommonUtils.showToast("数据解析失败");
				}
			}
		}, params, TAG);
	}

	private void initTitle()
	{
		mTvTitle.setText("当前进度");
	}


	private void showProgressList()
	{
		// A new adapter is set on every load, replacing the previous one rather than updating it.
		mLvOrderStatus.setAdapter(new CommonAdapter<Progress>(OrderStatusActivity.this, progresses) {
			@Override
			public View getView(int position, View view, ViewGroup parent)
			{
				CommonViewHolder holder = CommonViewHolder.obtain(context, view, parent, R.layout.item_order_status, position);
				Progress progress = items.get(position);
				holder.setText(R.id.tv_status_address, progress.operation);
				holder.setText(R.id.tv_status_time, progress.time);
				TextView tv_speed = (TextView) holder.findView(R.id.tv_status_desc);
				// isEmpty covers both null and "", hiding the description row in either case.
				if (TextUtils.isEmpty(progress.desc)) {
					tv_speed.setVisibility(View.GONE);
				} else {
					tv_speed.setVisibility(View.VISIBLE);
					tv_speed.setText(progress.desc);
				}
				View line_top = holder.findView(R.id.line_top);
				View line_bottom = holder.findView(R.id.line_bottom);
				ImageView iv_node = (ImageView) holder.findView(R.id.iv_node);
				// The first row is the current step, so it has no line above; the last has no line
				// below. With three entries: row 0 current pot and bottom line, row 1 both lines,
				// row 2 top line only. A single entry takes the first branch, keeping its bottom
				// line. Each branch sets both lines, so a reused row view keeps nothing from its
				// previous position.
				if (position == 0) {
					line_top.setVisibility(View.INVISIBLE);
					line_bottom.setVisibility(View.VISIBLE);
					iv_node.setImageResource(R.drawable.fuwuzhuangtai_current_pot);
				} else if (position == (items.size() - 1)) {
					line_bottom.setVisibility(View.INVISIBLE);
					line_top.setVisibility(View.VISIBLE);
					iv_node.setImageResource(R.drawable.fuwuzhuangtai_history_pot);
				} else {
					line_bottom.setVisibility(View.VISIBLE);
					line_top.setVisibility(View.VISIBLE);
					iv_node.setImageResource(R.drawable.fuwuzhuangtai_history_pot);
				}
				return holder.getRoot();
			}
		});
	}

	@OnClick(R.id.back_barbutton)
	public void onClick(View v)
	{
		// Only the back button is bound to this handler; other ids fall through and do nothing.
		switch (v.getId()) {
			case R.id.back_barbutton:
				finish();
				break;
			default:
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_status);
		// A missing extra yields the default 0, treated the same as an explicit 0.
		orderNum = getIntent().getIntExtra("orderNum", 0);
		if (0 == orderNum) {
			// finish() does not return from onCreate, so the error is still logged afterwards and
			// no request is made.
			finish();
			LogUtils.error(TAG, "订单号不能为空");
		} else {
			initTitle();
			loadProgress(orderNum);
		}
	}
}

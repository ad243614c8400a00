/*
 * Shows a screen where the customer rates the driver of one order, picks labels, writes a comment,
 * and can toggle favourite and blacklist state for that driver. onCreate reads the order number
 * from the intent, wires the views in initViews, then loadEvaluateInfo fetches the driver data.
 * The response fills the shared driverInfo field and the isCollected and isBlocked flags, which
 * the click handlers read later. The star rating chooses which label list the grid shows, and
 * submitEvaluation sends the rating, comment, selected labels and favourite flag, then posts
 * refresh events and finishes.
 */
package com.norvenia.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import client.bluerhino.cn.lib_image.imageutil.ImageLoad;
import client.bluerhino.cn.lib_storage.JsonHelp;

import com.norvenia.client.R;
import com.norvenia.client.eventbusmode.BRFlag;
import com.norvenia.client.mode.DriverLabel;
import com.norvenia.client.mode.EvaluateOrderResult;
import com.norvenia.client.mode.EvaluationDriverInfo;
import com.norvenia.client.mode.ShareInfoData;
import com.norvenia.client.network.RequestController;
import com.norvenia.client.network.RequestParams;
import com.norvenia.client.newlevel.beans.JsonResultDataBaseBean;
import com.norvenia.client.newlevel.beans.event.ReloadOrderListEventBean;
import com.norvenia.client.newlevel.network.DataRequester;
import com.norvenia.client.newlevel.network.requester.HttpCallbackListener;
import com.norvenia.client.ui.adapter.CommonAdapter;
import com.norvenia.client.ui.adapter.CommonViewHolder;
import com.norvenia.client.ui.base.FastActivity;
import com.norvenia.client.ui.view.MyRatingBar;
import com.norvenia.client.ui.view.NoScrollGridView;
import com.norvenia.client.ui.view.RoundedImageView;
import com.norvenia.client.ui.view.wheel.EditScorllView;
import com.norvenia.client.utils.CommonUtils;
import com.norvenia.client.utils.DialogUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EvaluateOrderActivity extends FastActivity {

	/**
	 * Read from the "orderNum" intent extra; 0 means the extra was missing, and the screen closes
	 * at once.
	 */
	private int orderNum;
	/**
	 * Mirrors the server favourite state: set from the loaded driver info, flipped only after a
	 * toggle request succeeds, and sent as "favourite" on submit.
	 */
	private boolean isCollected = false;
	/**
	 * Set from the loaded driver info and flipped only after a blacklist request succeeds.
	 */
	private boolean isBlocked = false;
	/**
	 * Stays null until loadEvaluateInfo parses a response; the rating listener and every
	 * driver-dependent click return early while it is null.
	 */
	private EvaluationDriverInfo driverInfo;
	/**
	 * Replaced each time setLabels gets a non-null list, so earlier label selections are dropped
	 * whenever the list changes; submit reads selections from the current adapter only.
	 */
	private LabelAdapter labelAdapter;
	@BindView(R.id.common_title)
	TextView mTvTitle;
	@BindView(R.id.common_right_button)
	Button mBtnCommonTitleRight;
	@BindView(R.id.iv_driver_image)
	RoundedImageView mIvDriverImage;
	@BindView(R.id.tv_driver_name)
	TextView mTvDriverName;
	@BindView(R.id.iv_driver_level)
	ImageView mIvDriverLevel;
	@BindView(R.id.tv_car_number)
	TextView mTvCarNumber;
	@BindView(R.id.tv_car_type)
	TextView mTvCarType;
	@BindView(R.id.tv_order_count_of_month)
	TextView mTvOrderCountOfMonth;
	@BindView(R.id.rb_driver_comment)
	MyRatingBar mRbDriverComment;
	@BindView(R.id.tv_driver_comment)
	TextView mTvDriverCommentLevel;
	@BindView(R.id.iv_is_collected)
	ImageView mIvIsCollected;
	@BindView(R.id.tv_is_collected)
	TextView mTvIsCollected;
	@BindView(R.id.scroll)
	EditScorllView mScrollView;
	@BindView(R.id.rb_divider_to_comment)
	MyRatingBar mRbToComment;
	@BindView(R.id.tv_comment_des_of_ratingbar)
	TextView mTvCommentDescribeOfRatingBar;
	@BindView(R.id.et_comment_content)
	EditText mEtCommentContent;
	@BindView(R.id.tv_length_can_input)
	TextView mTvLengthCanInput;
	@BindView(R.id.gv_tag)
	NoScrollGridView mGvLabels;
	@BindView(R.id.ll_collect)
	LinearLayout mLlCollectDriver;
	@BindView(R.id.level)
	TextView level;
	@BindView(R.id.iv_level)
	ImageView mIvLevel;
	@BindView(R.id.btn_submit)
	Button mBtnSubmit;
	@BindView(R.id.ll_block)
	LinearLayout llBlock;
	@BindView(R.id.tv_is_blocked)
	TextView tvIsBlocked;

	@BindView(R.id.reg_bag)
	TextView reg_bag;

	/**
	 * Used as the request tag and as the loading dialog tag.
	 */
	private static final String TAG = EvaluateOrderActivity.class
			.getSimpleName();

	/**
	 * Uses ButterKnife-bound views, so it must run after setContentView.
	 */
	private void initViews() {

		mTvTitle.setText("评价订单");
		mBtnCommonTitleRight.setText("投诉");
		mBtnCommonTitleRight.setVisibility(View.VISIBLE);
		mBtnCommonTitleRight.setTextColor(getResources().getColor(R.color.brand));
		mLlCollectDriver.setClickable(true);
		llBlock.setClickable(true);

		// currentIndex runs from 1 to 5; three stars or fewer show the second label list, four or
		// five show the first. For example, 2 stars loads getCommentLabelsDesc2 and sets the level
		// text to the "dissatisfied" wording.
		mRbToComment
				.setListener(new MyRatingBar.OnRatingChangeListener() {
					@Override
					public void onChange(int currentIndex) {
						Log.e("xxx", "currentIndex=" + currentIndex);
						if (driverInfo == null) {
							return;
						}
						if (currentIndex <= 3) {
							setLabels(driverInfo.getCommentLabelsDesc2());
						} else {
							setLabels(driverInfo.getCommentLabelsDesc());
						}

						// Index values outside 1 to 5 leave the level text unchanged.
						switch (currentIndex) {
						case 1: {
							level.setText("很不满意");
							break;
						}
						case 2: {
							level.setText("不满意");
							break;
						}
						case 3: {
							level.setText("一般");
							break;
						}
						case 4: {
							level.setText("满意");
							break;
						}
						// With no break this falls into default, which only breaks, so the result
						// matches the other cases.
						case 5: {
							level.setText("非常满意");
						}
						default: {
							break;
						}
						}
					}
				});
		// Index 0 lies outside the accepted range 1 to 5, so submit refuses until the user picks a
		// star.
		mRbToComment.setCurrentIndex(0);
		// When the scroll view changes size, for example as the keyboard opens, it scrolls to the
		// bottom and focuses the comment box; the peekDecorView check skips this while the window
		// has no decor view.
		mScrollView
				.setmOnOnSizeChangedListener(new EditScorllView.onSizeChangedListener() {
					
					@Override
					public void onSizeChanged() {

						if (getWindow().peekDecorView() != null) {
							mScrollView.fullScroll(View.FOCUS_DOWN);
							mEtCommentContent.requestFocus();
						}
					}
				});
		mEtCommentContent.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Caps the comment at 120 characters. Longer text is cut with setText, which runs
				// afterTextChanged again at length 120, and that second pass sets the remaining
				// count. Pasting 130 characters cuts the text to 120 and shows 0 remaining.
				if (s.length() > 120) {
					mEtCommentContent.setText(s.subSequence(0, 120));
				} else {
					int residualLength = 120 - s.length();
					mTvLengthCanInput.setText("还剩" + residualLength + "字");
				}
			}
		});
		// Gives focus to the submit button, so the comment box does not take it at start.
		mBtnSubmit.requestFocus();
	}

	@OnClick({ R.id.back_barbutton, R.id.common_right_button, R.id.btn_submit,R.id.ll_collect,R.id.ll_block})
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.back_barbutton:
			finish();
			break;
		case R.id.common_right_button:
			// The complaint screen gets the same orderNum extra.
			Intent intent =new Intent(EvaluateOrderActivity.this,ComplaintActivity.class);
			intent.putExtra("orderNum",orderNum);
			startActivity(intent);
			break;
		case R.id.btn_submit:
			// Submit does nothing until the driver info has loaded.
			if (driverInfo == null) {
				return;
			}
			String content = mEtCommentContent.getText().toString().trim();
			// The rating must be 1 to 5, and a rating of 3 or less needs a non-empty trimmed
			// comment. For example, 2 stars with "  " trims to empty, shows a toast and sends
			// nothing.
			int rateOfDriver = mRbToComment.getCurrentIndex();
			if (rateOfDriver < 1 || rateOfDriver > 5) {
				CommonUtils.showToast("请您选择星星，为司机打分");
				return;
			}
			if (rateOfDriver <= 3 && "".equals(content)) {
				CommonUtils.showToast("请填写备注信息");
				return;
			}
			// Disabled to stop repeat submits while the request runs; both callbacks enable it
			// again.
			mBtnSubmit.setEnabled(false);
			submitEvaluation(orderNum, driverInfo.getDid(), rateOfDriver,
					content);
			break;
		case R.id.ll_collect:
			if (driverInfo == null) {
				return;
			}
			// Sends the current state as status (1 when collected), not the new state; the local
			// flag flips only in the success callback.
			toggleCollect(driverInfo.getDid(), isCollected ? 1 : 0);
			break;
			case R.id.ll_block:
				if (driverInfo == null) {
					return;
				}
				toggleBlock(driverInfo.getDid(), isBlocked ? 1 : 0);
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		orderNum = getIntent().getIntExtra("orderNum", 0);
		if (orderNum == 0) {
			// Finishes without setting content, so initViews and the request are skipped.
			finish();
		} else {
			setContentView(R.layout.activity_evaluate_order);
			initViews();
			loadEvaluateInfo(orderNum);
		}
	}

	private void loadEvaluateInfo(int orderNum) {
		RequestParams params = new RequestParams();
		params.putInt("orderNum", orderNum);
		RequestController.getInstance().requestEvaluationDriverInfo(this,
				new RequestController.OnResponse() {
					@Override
					public void onErrorResponse(int i, String msg) {
						// On error only a toast appears; driverInfo stays null, so submit, collect
						// and block stay inactive.
						CommonUtils.showToast(msg);
					}

					@Override
					public void onSuccessRespose(String json) {
						JsonHelp<EvaluationDriverInfo> evaluationDriverInfoJsonHelp = new JsonHelp<>(
								EvaluationDriverInfo.class);
						driverInfo = evaluationDriverInfoJsonHelp
								.getItem(json);
						if (driverInfo != null) {
							isCollected = driverInfo.getFavourite() == 1;
							isBlocked = driverInfo.getBlack() == 1;
						}
						// Called even when parsing gave null; bindDriverInfo returns early in that
						// case.
						bindDriverInfo(driverInfo);
					}
				}, params, TAG);
	}

	private void submitEvaluation(int orderNum, String did, int stat,
			String content) {
		DialogUtils.showLoadingDialog(this);
		RequestParams params = new RequestParams();
		params.putInt("orderNum", orderNum);
		params.put("did", did);
		params.putInt("stat", stat);
		params.put("content", content);
		// Labels are sent only when the current adapter has items. Each selected label becomes
		// {"label": text, "status": 1}; if none are selected, the parameter is the string of an
		// empty JSON array.
		if (labelAdapter != null && labelAdapter.getItems() != null && !labelAdapter.getItems().isEmpty()) {
			JSONArray arr = new JSONArray();
			for (DriverLabel label : labelAdapter.getItems()) {
				if (label.isSelected()) {
					JSONObject object = new JSONObject();
					try {
						object.put("label", label.getLabel());
						object.put("status", 1);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					arr.put(object);
				}
			}
			params.put("label", arr.toString());
		}
		// Reflects the most recent successful favourite toggle, not only the state that was
		// loaded.
		params.putInt("favourite", isCollected ? 1 : 0);
		RequestController.getInstance().requestEvaluateOrder(this,
				new RequestController.OnResponse() {
					@Override
					public void onErrorResponse(int i, String msg) {
						DialogUtils.dismissLoadingDialog(EvaluateOrderActivity.this,
								TAG);
						mBtnSubmit.setEnabled(true);
						CommonUtils.showToast(msg);
					}

					@Override
					public void onSuccessRespose(String json) {
						DialogUtils.dismissLoadingDialog(EvaluateOrderActivity.this,
								TAG);
						mBtnSubmit.setEnabled(true);
						CommonUtils.showToast("评价成功");

						JsonHelp<EvaluateOrderResult> jsonHelp = new JsonHelp<>(
								EvaluateOrderResult.class);
						EvaluateOrderResult result = jsonHelp.getItem(json);
						// A result is set only when shareCount is above 0: the caller gets
						// RESULT_OK with a ShareInfoData under "ShareInfoDataTag". Otherwise no
						// result is set before finish.
						if (result != null && result.shareCount > 0) {
							ShareInfoData shareInfoData = new ShareInfoData();
							shareInfoData.setShare_content(result.shareContent);
							shareInfoData.setShare_title(result.shareTitle);
							shareInfoData.setShare_image(result.shareImage);
							shareInfoData.shareCount = result.shareCount;
							shareInfoData.setShare_url(result.shareUrl);

							Intent intent = new Intent();
							intent.putExtra("ShareInfoDataTag", shareInfoData);
							setResult(RESULT_OK, intent);
						}


						// Posted before finish so that subscribers can reload order lists after
						// the evaluation.
						EventBus.getDefault().post(BRFlag.getInstance().setFlag(0));
						EventBus.getDefault().post(new ReloadOrderListEventBean(0));
						finish();
					}
				}, params, TAG);
	}

	/**
	 * A null list leaves the current adapter and grid unchanged; every new label starts
	 * unselected.
	 */
	private void setLabels(List<String> labels) {
		if (labels != null) {
			List<DriverLabel> labelBeans = new ArrayList<>();
			for (String label : labels) {
				labelBeans.add(new DriverLabel(label, false));
			}
			labelAdapter = new LabelAdapter(this, labelBeans);
			mGvLabels.setAdapter(labelAdapter);
		}
	}

	/**
	 * On success the UI and isCollected flip no matter what the response body holds; on error the
	 * state and icon stay unchanged.
	 */
	private void toggleCollect(String did, final int status) {
		DataRequester.getInstance(EvaluateOrderActivity.this)
				.updateDriverBlockState(new HttpCallbackListener<JsonResultDataBaseBean<String>>() {
					@Override
					public void onSuccess(Bundle bundle, String bizLabel,
							JsonResultDataBaseBean<String> jsonResultDataBaseBean) {
						if(isCollected) {	//如果已经收藏,点击了之后取消收藏
							mIvIsCollected.setBackgroundResource(R.drawable.evaluation_order_store_driver);
							mTvIsCollected.setText("收藏");
							isCollected = false;
						}
						else {	//如果没有被收藏,点击了之后要收藏该司机
							mIvIsCollected.setBackgroundResource(R.drawable.evaluation_order_store_driver_press);
							mTvIsCollected.setText("已收藏");
							isCollected = true;
						}
					}

					@Override
					public void onError(Bundle bundle, String bizLabel,
							int errorCode, String desc,
							String userFriendlyMessage, Exception e) {
						CommonUtils.showToast("操作失败，请稍后重试！");
					}

					@Override
					public void onFinished(Bundle bundle, String bizLabel,
							boolean hadSuccess) {
					}
				}, did, status);
	}

	/**
	 * The isDestroyed guard covers a response that arrives after the activity has closed.
	 */
	private void bindDriverInfo(EvaluationDriverInfo info) {
		if (null == info) return;
		if (isDestroyed()) return;
		ImageLoad.loadCircle(this, mIvDriverImage, info.getPicture());
		mTvCarNumber.setText(info.getCarNum());
		mRbDriverComment.setCurrentIndex(info.getCommentLevel());
		// Shows the score with one decimal place, for example 4.56 becomes "4.6".
		String score = new DecimalFormat("0.0").format(info.getCommentScore());
		mTvDriverCommentLevel.setText(score);
		mTvDriverName.setText(info.getName());
		mTvCarType.setText(info.getCarName() + " " + info.getCarDetail());

		mTvOrderCountOfMonth.setText("月" + info.getOrder_count() + "单");

		// Only level "15" makes the level badge visible; other values leave the view as the layout
		// set it.
		if ("15".equals(info.getDriverLevel())) {
			mIvDriverLevel.setVisibility(View.VISIBLE);
		} else if ("10".equals(info.getDriverLevel())) {
		} else if ("5".equals(info.getDriverLevel())) {
		}

		// Any favourite value other than 0 shows the collected style.
		if (info.getFavourite() == 0) {
			mIvIsCollected.setBackgroundResource(R.drawable.evaluation_order_store_driver);
			mTvIsCollected.setText("收藏");
		} else {
			mIvIsCollected.setBackgroundResource(R.drawable.evaluation_order_store_driver_press);
			mTvIsCollected.setText("已收藏");
		}

		if (info.getBlack() == 1) {
			tvIsBlocked.setText("已拉黑");
		} else {
			tvIsBlocked.setText("拉黑");
		}

		// When there are exactly five labels, the fifth is shown as the description under the
		// rating bar.
		List<String> labels = info.getCommentLabelsDesc();
		if (labels != null && labels.size() == 5) {
			mTvCommentDescribeOfRatingBar.setText(labels.get(4));
		}
		// The grid first shows the four-to-five-star list, before the user picks a rating.
		setLabels(info.getCommentLabelsDesc());
		mBtnSubmit.requestFocus();

		if (info.getShareShow() == 1){
			reg_bag.setVisibility(View.VISIBLE);
		}else{
			reg_bag.setVisibility(View.GONE);
		}

		return;
	}

	/**
	 * A tap toggles the selected flag on the DriverLabel in the adapter's own list and redraws it;
	 * submitEvaluation reads these flags.
	 */
	private class LabelAdapter extends CommonAdapter<DriverLabel> {

		public LabelAdapter(Context context, List<DriverLabel> items) {
			super(context, items);
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// The holder may reuse convertView, so the background and check icon are reset on
			// every call and a recycled cell does not keep another label's selection.
			CommonViewHolder holder = CommonViewHolder.obtain(this.context, convertView, parent, R.layout.item_driver_label, position);
			final DriverLabel driverLabel = items.get(position);
			RelativeLayout rlRootView = (RelativeLayout) holder.findView(R.id.rl_rootView);
			rlRootView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					driverLabel.setIsSelected(!driverLabel.isSelected());
					notifyDataSetChanged();
				}
			});
			rlRootView.setBackgroundResource(driverLabel.isSelected() ? R.drawable.driver_label_selected : R.drawable.driver_label_no_selected);
			holder.setText(R.id.tv_label, driverLabel.getLabel());
			holder.findView(R.id.iv_selected).setVisibility(driverLabel.isSelected() ? View.VISIBLE : View.INVISIBLE);
			return holder.getRoot();
		}
	}

	/**
	 * 切换司机的拉黑状态
	 */
	private void toggleBlock(String did, final int status) {
		// Follows the same pattern as toggleCollect: it sends the current state and flips
		// isBlocked and the text only on success.
		DataRequester.getInstance(EvaluateOrderActivity.this)
				.updateBlacklist(new HttpCallbackListener<JsonResultDataBaseBean<String>>() {
					@Override
					public void onSuccess(Bundle bundle, String bizLabel,
										  JsonResultDataBaseBean<String> jsonResultDataBaseBean) {
						if(isBlocked) {	//如果已经拉黑,点击了之后取消状态
							tvIsBlocked.setText("拉黑");
							isBlocked = false;
						}
						else {	//颠倒状态
							tvIsBlocked.setText("已拉黑");
							isBlocked = true;
						}
					}

					@Override
					public void onError(Bundle bundle, String bizLabel,
										int errorCode, String desc,
										String userFriendlyMessage, Exception e) {
						CommonUtils.showToast("操作失败，请稍后重试！");
					}

					@Override
					public void onFinished(Bundle bundle, String bizLabel,
										   boolean hadSuccess) {
					}
				}, did, status);
	}

}

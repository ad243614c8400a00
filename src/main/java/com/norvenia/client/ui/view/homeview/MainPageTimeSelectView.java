/*
 * Shows the home page's time choice in three states: a default state where the now/book selector
 * is visible, and now or book states that hide the selector and show a status label instead.
 * Clicks on the icon, the now option or the book option change the state through updateView. Each
 * click then tags the clicked view with the resulting status and passes it to the registered
 * OnTimeClick.
 */
package com.norvenia.client.ui.view.homeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvenia.client.R;
import com.norvenia.client.ui.view.ViewBuilder;

public class MainPageTimeSelectView extends LinearLayout implements
		View.OnClickListener {
	private ImageView mTimeIconView;

	private LinearLayout mTimeSelectView;

	private TextView mTimeNowView;

	private TextView mTimeBookView;

	private TextView mTimeCurrentStatusView;

	private LinearLayout mTimeNightMoneyView;

	private TextView mTimeNightMoneyExplainView;

	/**
	 * Status codes, also stored as the clicked view's tag in onClick; updateView ignores any other
	 * value.
	 */
	public static final int STATUS_DEFAULT = 1;
	public static final int STATUS_NOW = 2;
	public static final int STATUS_BOOK = 3;

	//当前的状态
	private int mCurrentStatus = STATUS_DEFAULT;
	/**
	 * Shares its label with updateView, which overwrites it with the fixed now or book string, so
	 * a later status change replaces this text.
	 */
	private String mTimeCurrentStatus;
	private String mTimeNightExplainMoney;

	private Context mContext;

	private OnTimeClick mOnTimeClick;

	public interface OnTimeClick {
		void onTimeClick(View view);
	}

	public void setOnTimeClick(OnTimeClick onTimeClick) {
		this.mOnTimeClick = onTimeClick;
	}

	public MainPageTimeSelectView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
		// updateView is not run here, so the layout file decides what is visible until an update
		// method is called, even though the state starts at STATUS_DEFAULT.
		initView();
	}

	public MainPageTimeSelectView(Context context) {
		super(context);
		this.mContext = context;
		initView();
	}

	private void initView() {
		// Inflating with this as root attaches the layout's children directly to this
		// LinearLayout.
		View root = View.inflate(mContext, R.layout.main_page_time_select_view,
				this);
		mTimeIconView = ViewBuilder.findView(root, R.id.time_icon);
		mTimeSelectView = ViewBuilder.findView(root, R.id.time_sel);
		mTimeNowView = ViewBuilder.findView(root, R.id.time_select_now);
		mTimeBookView = ViewBuilder.findView(root, R.id.time_select_book);
		mTimeCurrentStatusView = ViewBuilder.findView(root,
				R.id.time_current_status);
		mTimeNightMoneyView = ViewBuilder.findView(root,
				R.id.time_night_money);
		mTimeNightMoneyExplainView = ViewBuilder.findView(root,
				R.id.time_night_explain_money);

		initViewListner();
	}

	private void initViewListner() {
		mTimeIconView.setOnClickListener(this);
		mTimeSelectView.setOnClickListener(this);
		mTimeNowView.setOnClickListener(this);
		mTimeBookView.setOnClickListener(this);
		// The night-money row gets no listener, so its clicks never reach onClick or the
		// OnTimeClick callback.
		mTimeCurrentStatusView.setOnClickListener(this);
	}

	private void showTimeSelectView() {
		mTimeSelectView.setVisibility(VISIBLE);
	}

	private void hideTimeSelectView() {
		mTimeSelectView.setVisibility(GONE);
	}

	private void showTimeCurrentStatusView() {
		mTimeCurrentStatusView.setVisibility(VISIBLE);
	}

	private void hideTimeCurrentStatusView() {
		mTimeCurrentStatusView.setVisibility(GONE);
	}

	public void showTimeNightMoney() {
		mTimeNightMoneyView.setVisibility(VISIBLE);
	}

	public void hideTimeNightMoney() {
		mTimeNightMoneyView.setVisibility(GONE);
	}

	private void updateTimeCurrentStatus() {
		mTimeCurrentStatusView.setText(mTimeCurrentStatus);
	}
	
	private void updateTimeNightExplainMoney(){
		mTimeNightMoneyExplainView.setText(mTimeNightExplainMoney);
	}
	
	/**
	 * Each branch sets both containers so exactly one of selector and status label shows, and the
	 * icon background marks whether a time is chosen.
	 */
	private void updateView() {
		mContext.getResources();
		switch (mCurrentStatus) {
		case STATUS_NOW:
			showTimeCurrentStatusView();
			hideTimeSelectView();
			mTimeCurrentStatusView.setText(R.string.home_page_time_now);
			mTimeIconView
					.setBackgroundResource(R.drawable.circle_main_page_select_time);
			break;
		case STATUS_BOOK:
			showTimeCurrentStatusView();
			hideTimeSelectView();
			mTimeCurrentStatusView.setText(R.string.home_page_time_book);
			mTimeIconView
					.setBackgroundResource(R.drawable.circle_main_page_select_time);
			break;
		case STATUS_DEFAULT:
			showTimeSelectView();
			hideTimeCurrentStatusView();
			mTimeIconView
					.setBackgroundResource(R.drawable.circle_main_page_not_select_time);
			break;
		default:
			break;
		}
	}
	public int getCurrentStatus() {
		return mCurrentStatus;
	}
	public void updateViewStatusNow() {
		mCurrentStatus = STATUS_NOW;
		updateView();
	}

	public void updateViewStatusBook() {
		mCurrentStatus = STATUS_BOOK;
		updateView();
	}

	/**
	 * Only the return to default hides the night-money row; the now and book updates leave it as
	 * it is.
	 */
	public void updateViewStatusDefalt() {
		mCurrentStatus = STATUS_DEFAULT;
		updateView();
		hideTimeNightMoney();
	}

	public void setTimeCurrentStatus(String mTimeCurrentStatus) {
		this.mTimeCurrentStatus = mTimeCurrentStatus;
		updateTimeCurrentStatus();
	}

	public void setNigntExplainMoney(String mTimeNightExplainMoney ){
		this.mTimeNightExplainMoney = mTimeNightExplainMoney ;
		updateTimeNightExplainMoney();
	}
	 
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.time_icon:
			updateViewStatusDefalt();
			break;
		case R.id.time_select_now:
			updateViewStatusNow();
			break;
		case R.id.time_select_book:
			updateViewStatusBook();
			break;
		case R.id.time_current_status:
			break;
		default:
			break;
		}
		// The tag is set after the switch so it holds the status after this click; clicks on the
		// selector row or status label leave the state unchanged and still report it.
		view.setTag(mCurrentStatus);
		if (mOnTimeClick != null) {
			mOnTimeClick.onTimeClick(view);
		}
	}
}

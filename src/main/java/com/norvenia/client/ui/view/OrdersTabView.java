/*
 * Shows a row of three order-filter tabs, inflated from orders_tab_view, and reports the chosen
 * one as a status code. A click clears the selected state under every tab, marks the clicked tab's
 * children as selected and passes its code to the listener set by setOnOrderTabChange.
 * setCurrentTab marks a tab from code and logs a Umeng analytics event instead of calling the
 * listener. ButterKnife binds the views in the constructors, releases them on detach and binds
 * them again on the next attach, so the tab fields can only be used while bound.
 */
package com.norvenia.client.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norvenia.client.R;
import com.umeng.analytics.MobclickAgent;

public class OrdersTabView extends LinearLayout implements View.OnClickListener {

	/** 全部标识ID */
	public static final int TAB_ALL = 0;
	/** 进行中标识ID */
	public static final int TAB_PROCEED = 1;
	/** 已完成标识ID */
	public static final int TAB_WAIT_EVALUATION = 4;
	@BindView(R.id.order_tab_all) LinearLayout mTabAll;
	@BindView(R.id.order_tab_proceed) LinearLayout mTabProceed;
	@BindView(R.id.order_tab_finish) LinearLayout mTabFinish;
	/**
	 * Parent of the tab containers. clearTabView casts each of its children to ViewGroup, so every
	 * child here must be one.
	 */
	@BindView(R.id.order_tab) LinearLayout mTab;
	private Context mContext;
	private Unbinder unbinder;

	/**
	 * Deselects two levels down: the children of each tab container, not the containers
	 * themselves. This matches what updateCurrentTabView selects.
	 */
	private void clearTabView() {
		for (int i = 0; i < mTab.getChildCount(); i++) {
			ViewGroup viewGroup = (ViewGroup) mTab.getChildAt(i);
			for (int j = 0; j < viewGroup.getChildCount(); j++) {
				viewGroup.getChildAt(j).setSelected(false);
			}
		}
	}

	private void initView() {
		// Inflates into this view itself, so the layout's views become children of this
		// LinearLayout and binding against rootView finds them.
		View rootView = View.inflate(mContext, R.layout.orders_tab_view, this);
		unbinder = ButterKnife.bind(this, rootView);
		mTabAll.setOnClickListener(this);
		mTabFinish.setOnClickListener(this);
		mTabProceed.setOnClickListener(this);
	}

	private void updateCurrentTabView(LinearLayout tabView) {
		for (int i = 0; i < tabView.getChildCount(); i++) {
			tabView.getChildAt(i).setSelected(true);
		}
	}

	@Override
	public void onClick(View v) {
		clearTabView();
		// Stays 0, the TAB_ALL code, if the clicked view matches none of the three ids.
		int status = 0;
		switch (v.getId()) {
			case R.id.order_tab_all:
				updateCurrentTabView(mTabAll);
				status = TAB_ALL;
				break;
			case R.id.order_tab_proceed:
				updateCurrentTabView(mTabProceed);
				status = TAB_PROCEED;
				break;
			case R.id.order_tab_finish:
				updateCurrentTabView(mTabFinish);
				status = TAB_WAIT_EVALUATION;
				break;
		}
		if (null != mOnOrderTabChange) {
			mOnOrderTabChange.onOrderTabChange(status);
		}
	}

	@Override protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Binds only after onDetachedFromWindow has cleared the binder. The constructors already
		// bound once, so the first attach skips this.
		if (unbinder == null) {
			unbinder = ButterKnife.bind(this);
		}
	}

	/**
	 * Unbinds on detach. The bound tab fields are null until the view is attached again.
	 */
	@Override protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (unbinder != null) {
			unbinder.unbind();
			unbinder = null;
		}
	}

	/**
	 * Marks the given tab's children selected without calling the change listener. Codes 1 and 4
	 * also log a Umeng event, and any code other than the three constants changes nothing.
	 */
	public void setCurrentTab(int status) {
		switch (status) {
			case TAB_ALL : {
				updateCurrentTabView(mTabAll);

			} break;
			case TAB_PROCEED : {
				updateCurrentTabView(mTabProceed);
				MobclickAgent.onEvent(mContext, "orderList_ing");
			} break;
			case TAB_WAIT_EVALUATION : {
				updateCurrentTabView(mTabFinish);
				MobclickAgent.onEvent(mContext, "orderList_over");
			} break;
		}
	}

	public void setOnOrderTabChange(OnOrderTabChange onOrderTabChange) {
		mOnOrderTabChange = onOrderTabChange;
	}

	private OnOrderTabChange mOnOrderTabChange;

	public OrdersTabView(Context context) {
		super(context);
		mContext = context;
		initView();
	}

	public OrdersTabView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		initView();
	}

	public interface OnOrderTabChange {
		void onOrderTabChange(int status);
	}
}

package com.norvenia.client.ui.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.norvenia.client.R;

/**
 * Row of dots, one per page of a ViewPager; the dot of the current page is selected.
 */
public class BannerViewIndicator extends LinearLayout {

	private ViewPager viewPager;
	private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
		@Override
		public void onPageSelected(int position) {
			selectDot(position);
		}
	};

	public BannerViewIndicator(Context context) {
		super(context);
		setGravity(android.view.Gravity.CENTER);
	}

	public BannerViewIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		setGravity(android.view.Gravity.CENTER);
	}

	public void setViewPager(ViewPager viewPager) {
		setViewPager(viewPager, R.drawable.banner_activity_indicator_selector);
	}

	/**
	 * dotResId is a selector drawable whose selected state marks the current page. The pager needs
	 * its adapter already, because the dots are counted from it.
	 */
	public void setViewPager(ViewPager viewPager, int dotResId) {
		if (this.viewPager != null) {
			this.viewPager.removeOnPageChangeListener(pageListener);
		}
		this.viewPager = viewPager;
		removeAllViews();
		int count = viewPager.getAdapter() != null ? viewPager.getAdapter().getCount() : 0;
		int margin = (int) (4 * getResources().getDisplayMetrics().density);
		for (int i = 0; i < count; i++) {
			ImageView dot = new ImageView(getContext());
			dot.setImageResource(dotResId);
			LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			params.setMargins(margin, 0, margin, 0);
			addView(dot, params);
		}
		viewPager.addOnPageChangeListener(pageListener);
		selectDot(viewPager.getCurrentItem());
	}

	private void selectDot(int position) {
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).setSelected(i == position);
		}
	}
}

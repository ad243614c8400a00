/*
 * Horizontal strip of selectable RemarkItem cells built from a list of sub carrying types.
 * initviews replaces every cell, selects the first and reports it at once. A later click deselects
 * the cells of other remark types and reports the clicked info to the same listener.
 * getSelectIndex reads back the position of the first selected cell.
 */
package com.norvenia.client.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.norvenia.client.mode.CityData;
import com.norvenia.client.mode.RemarkItemInfo;
import com.norvenia.client.ui.view.itemview.RemarkItem;
import com.norvenia.client.newlevel.utils.AndroidUtils;

import java.util.ArrayList;
import java.util.List;

public class RemarkItemList extends LinearLayout {
	private List<RemarkItem> remarkItems;
	public RemarkItemList(Context context) {
		super(context);
	}
	public RemarkItemList(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public RemarkItemList(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * Returns position plus 2 for the first selected cell, so the first cell gives 2 and the third
	 * gives 4, and -1 when none is selected. remarkItems is only set by initviews, which must run
	 * first.
	 */
	public int getSelectIndex() {
		int size = remarkItems.size();
		for (int i = 0; i < size; i++) {
			RemarkItem remarkItem = remarkItems.get(i);
			if (remarkItem.getSelect()) {
				return i + 2;
			}
		}
		return -1;
	}

	public void initviews(List<CityData.RemarkinfoConfig.CarringType.SubCarringType> mSubCarringTypes, OnRemarkListClickListener onRemarkListClickListener) {
		removeAllViews();
		// A fresh list for each call, matching the cleared child views. An empty input leaves no
		// cells and makes no callback.
		remarkItems = new ArrayList<>();
		int size = mSubCarringTypes.size();
		for (int i = 0; i < size; i++) {
			CityData.RemarkinfoConfig.CarringType.SubCarringType subCarringType = mSubCarringTypes.get(i);
			final RemarkItemInfo remarkItemInfo = new RemarkItemInfo(subCarringType.carringTypeId, subCarringType.volume, subCarringType.price);
			RemarkItem remarkItem = new RemarkItem(getContext());
			remarkItem.setmRemarkItemInfo(remarkItemInfo);
			remarkItem.setDetailGone();
			remarkItem.setSelect(false);
			if (0 == i) {
				remarkItem.setSelect(true);
				// The listener fires during the build, before this cell is added to the layout.
				onRemarkListClickListener.onRemarkListClickListener(remarkItemInfo);
			}
			// Cells share the width equally and use AndroidUtils.dpToPx of 40 for height. Every cell but
			// the first gets a left margin of AndroidUtils.dpToPx of 10.
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, AndroidUtils.dpToPx(getContext(), 40), 1);
			lp.leftMargin = AndroidUtils.dpToPx(getContext(), 10);
			if (0 == i) {
				lp.leftMargin = 0;
			}
			remarkItem.setLayoutParams(lp);
			remarkItem.setOnRemarkClickListener(new RemarkItem.OnRemarkClickListener() {
				@Override public void onClick(RemarkItemInfo remarkItemInfo) {
					for (RemarkItem remarkItem : remarkItems) {
						// Compares by remark type, so any cell whose type equals the clicked one
						// is left as it is, including the clicked cell.
						if (!remarkItemInfo.getRemarkType().equals(remarkItem.getmRemarkItemInfo().getRemarkType())) {
							remarkItem.setSelect(false);
						}
					}
					onRemarkListClickListener.onRemarkListClickListener(remarkItemInfo);
				}
			});
			remarkItems.add(remarkItem);
			addView(remarkItem);
		}
	}

	public interface OnRemarkListClickListener {
		void onRemarkListClickListener(RemarkItemInfo remarkItemInfo);
	}
}

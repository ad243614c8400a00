/*
 * Every setter rebuilds all the heart views through refresh. refresh chooses the lit or empty
 * image by comparing each position with currentIndex, and makes the hearts clickable only while a
 * listener is set. A tap sets currentIndex, rebuilds the row and then reports the 1-based rating.
 */
package com.norvenia.client.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.norvenia.client.R;

/**
 * Row of hearts of which the first currentIndex are lit. With a listener set, tapping heart n
 * (1-based) rates n.
 */
public class MyRatingBar extends LinearLayout {

	private int countNum = 5;
	/**
	 * Number of lit hearts: 0 lights none, and any value at or above countNum lights all of them.
	 */
	private int currentIndex;
	private OnRatingChangeListener listener;

	public MyRatingBar(Context context) {
		super(context);
		refresh();
	}

	public MyRatingBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		refresh();
	}

	/** Shows count hearts, all lit: a read-only count such as a comment's stars. */
	public void setCountNum(int count) {
		countNum = count;
		currentIndex = count;
		refresh();
	}

	public void setCurrentIndex(int currentIndex) {
		this.currentIndex = currentIndex;
		refresh();
	}

	public int getCurrentIndex() {
		return currentIndex;
	}

	public void setListener(OnRatingChangeListener listener) {
		this.listener = listener;
		// Rebuilt so that the hearts' clickable state matches whether a listener is now set.
		refresh();
	}

	private void refresh() {
		removeAllViews();
		int margin = (int) (2 * getResources().getDisplayMetrics().density);
		for (int i = 0; i < countNum; i++) {
			// Captured per heart, so the third heart from the left always rates 3, whatever the
			// current rating is.
			final int rating = i + 1;
			ImageView heart = new ImageView(getContext());
			heart.setImageResource(i < currentIndex ? R.drawable.serivice_driver_heart : R.drawable.serivice_driver_null_heart);
			heart.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (listener != null) {
						// Rebuilds the whole row inside the click handler, replacing the heart
						// that was tapped.
						setCurrentIndex(rating);
						listener.onChange(rating);
					}
				}
			});
			heart.setClickable(listener != null);
			LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			params.setMargins(margin, 0, margin, 0);
			addView(heart, params);
		}
	}

	public interface OnRatingChangeListener {
		void onChange(int currentIndex);
	}
}

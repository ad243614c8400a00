package com.norvenia.client.ui.view.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports size changes after its first layout, e.g. when the soft keyboard opens.
 */
public class EditScorllView extends ScrollView {

	private onSizeChangedListener mOnSizeChangedListener;

	public EditScorllView(Context context) {
		super(context);
	}

	public EditScorllView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// oldh is 0 on the first layout, which is not reported.
		if (mOnSizeChangedListener != null && oldh != 0 && h != oldh) {
			mOnSizeChangedListener.onSizeChanged();
		}
	}

	public void setmOnOnSizeChangedListener(onSizeChangedListener listener) {
		this.mOnSizeChangedListener = listener;
	}

	public interface onSizeChangedListener {
		void onSizeChanged();
	}
}

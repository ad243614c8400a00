package com.norvenia.client.ui.view.wheel;

/**
 * Told when an item of a wheel is tapped; itemIndex is the tapped item, not the current one.
 */
public interface OnWheelClickedListener {
	void onItemClicked(WheelView wheel, int itemIndex);
}

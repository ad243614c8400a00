package com.norvenia.client.ui.view.wheel;

/**
 * Told whenever the current item of a wheel changes, while scrolling too.
 */
public interface OnWheelChangedListener {
	void onChanged(WheelView wheel, int oldValue, int newValue);
}

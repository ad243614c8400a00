package com.norvenia.client.ui.view.wheel.adapters;

import android.content.Context;

/**
 * Wheel adapter for the numbers minValue..maxValue; item i is minValue + i, shown with format.
 */
public class NumericWheelAdapter extends ArrayWheelAdapter<String> {

	public NumericWheelAdapter(Context context, int minValue, int maxValue, String format) {
		super(context, labels(minValue, maxValue, format));
	}

	private static String[] labels(int minValue, int maxValue, String format) {
		String[] labels = new String[Math.max(0, maxValue - minValue + 1)];
		for (int i = 0; i < labels.length; i++) {
			labels[i] = format != null ? String.format(format, minValue + i) : String.valueOf(minValue + i);
		}
		return labels;
	}
}

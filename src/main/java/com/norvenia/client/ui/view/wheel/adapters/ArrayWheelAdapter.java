package com.norvenia.client.ui.view.wheel.adapters;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Wheel adapter showing String.valueOf of each array element in a text item.
 */
public class ArrayWheelAdapter<T> implements WheelViewAdapter {

	private final Context context;
	private final T[] items;
	// Item layout and the TextView id inside it; 0 means a plain TextView.
	private int itemResource;
	private int itemTextResource;

	public ArrayWheelAdapter(Context context, T[] items) {
		this.context = context;
		this.items = items;
	}

	public void setItemResource(int itemResource) {
		this.itemResource = itemResource;
	}

	public void setItemTextResource(int itemTextResource) {
		this.itemTextResource = itemTextResource;
	}

	@Override
	public View getItem(int index, View convertView, ViewGroup parent) {
		View view = getEmptyItem(convertView, parent);
		getTextView(view).setText(String.valueOf(items[index]));
		return view;
	}

	@Override
	public int getItemsCount() {
		return items.length;
	}

	/** A blank item of the same layout, so empty rows keep the item height. */
	@Override
	public View getEmptyItem(View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = itemResource != 0
					? LayoutInflater.from(context).inflate(itemResource, parent, false)
					: new TextView(context);
		}
		getTextView(convertView).setText("");
		return convertView;
	}

	private TextView getTextView(View view) {
		return (TextView) (itemTextResource != 0 ? view.findViewById(itemTextResource) : view);
	}

	// The items are fixed, so there are no changes to report.
	@Override
	public void registerDataSetObserver(DataSetObserver observer) {
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
	}
}

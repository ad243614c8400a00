/*
 * Contract through which a wheel view obtains item views by index, the number of valid items, a
 * view for empty positions, and subscriptions to data changes.
 */
package com.norvenia.client.ui.view.wheel.adapters;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * WheelViewAdapter
 * 
 */
public interface WheelViewAdapter {
	// 返回指定数据项对应的值
	View getItem(int index, View convertView, ViewGroup parent);

	// 返回有效数据项的数量
	int getItemsCount();

	View getEmptyItem(View convertView, ViewGroup parent);

	// 设置数据集变化监听器
	void registerDataSetObserver(DataSetObserver observer);

	// 从数据集中移除变化监听器
	void unregisterDataSetObserver(DataSetObserver observer);
}

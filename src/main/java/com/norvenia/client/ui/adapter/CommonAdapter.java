/*
 * Base list adapter that holds a replaceable list of items for subclasses. Subclasses supply
 * getView and build rows with the shared inflater and context.
 */
package com.norvenia.client.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 通用Adapter
 */
public abstract class CommonAdapter<T> extends BaseAdapter {

    protected Context context;
    protected LayoutInflater inflater;
    protected List<T> items;

    public CommonAdapter(Context context, List<T> items) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.items = items;
    }

    public void setItems(List<T> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    public List<T> getItems() {
        return this.items;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, but getItem indexes the list directly, so it should only be
        // called for positions below getCount.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

}

/*
 * Per-row helper for list adapters that attaches itself to its row view under the R.id.tag key, so
 * a recycled view yields the same helper. obtain inflates a new row, wraps an untagged view, or
 * returns the helper already attached. The setters look up child views by id through a cache and
 * then set images, check state or text.
 */
package com.norvenia.client.ui.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvenia.client.R;

/**
 * 通用 ViewHolder
 */

public class CommonViewHolder {
    private final SparseArray<View> views;
    private View root;

    private CommonViewHolder(View root) {
        this.views = new SparseArray<View>();
        this.root = root;
        this.root.setTag(R.id.tag, this);
    }

    /**
     * When a new row is inflated, it is reachable only through getRoot, so callers should hand
     * that root back to the list as the row view.
     */
    public static CommonViewHolder obtain(Context context,View customView,ViewGroup parent,int itemId, int position) {
        if (customView == null) {
            return new CommonViewHolder(context, parent, itemId, position);
        } else {
            if (customView.getTag(R.id.tag) == null)
                return new CommonViewHolder(customView);
            else
                return (CommonViewHolder) customView.getTag(R.id.tag);
        }

    }

    private CommonViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        this.views = new SparseArray<View>();
        this.root = LayoutInflater.from(context).inflate(layoutId, parent, false);
        this.root.setTag(R.id.tag, this);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int viewId) {
        // Lookups are cached by id, so each child is searched for once per row. A missing view is
        // stored as null and is therefore searched for again on the next call.
        View view = this.views.get(viewId);
        if (view == null) {
            view = this.root.findViewById(viewId);
            this.views.put(viewId, view);
        }
        return (T) view;
    }

    public void setImageResource(int viewId, int imageId) {
        ((ImageView) findView(viewId)).setImageResource(imageId);
    }

    public void setChecked(int viewId, boolean checked) {
        ((CheckBox) findView(viewId)).setChecked(checked);
    }


    public void setText(int viewId, String text) {
        TextView textView = (TextView) findView(viewId);
        // Null or empty text hides the view instead of leaving a blank line. Non-empty text makes
        // it visible again, which matters when a recycled row was hidden earlier.
        if (TextUtils.isEmpty(text)){
            text = "";
        }
        textView.setVisibility(TextUtils.isEmpty(text)?View.GONE:View.VISIBLE);
        textView.setText(text);
    }

    public void setSpannableText(int viewId, Spannable text) {
        TextView textView = (TextView) findView(viewId);
        if (TextUtils.isEmpty(text)){
            textView.setText("");
        }
        textView.setText(text);
    }

    public void setTextColor(int viewId, int color) {
        TextView textView = (TextView) findView(viewId);
        textView.setTextColor(color);
    }

    public View getRoot() {
        return this.root;
    }
}

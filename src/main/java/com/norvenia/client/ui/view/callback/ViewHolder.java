package com.norvenia.client.ui.view.callback;

import android.util.SparseArray;
import android.view.View;

/**
 * Describe:得到View的帮助类
 */
public final class ViewHolder {

    /**
     * 通过viewid加载控件
     *
     * @param view  the convert view
     * @param viewId the tag of the view
     * @param <T>    the view type
     * @return the view for the viewId
     */
    public static <T extends View> T get(View view, int viewId) {
        // The view's tag must be empty or already this id-to-child cache. Any other tag object
        // makes this cast fail.
        SparseArray<View> viewHolder = (SparseArray<View>) view.getTag();
        if (viewHolder == null) {
            viewHolder = new SparseArray<>();
            view.setTag(viewHolder);
        }
        View childView = viewHolder.get(viewId);
        // Each id is looked up once and then served from the cache. A null result is looked up
        // again on the next call.
        if (childView == null) {
            childView = view.findViewById(viewId);
            viewHolder.put(viewId, childView);
        }
        return (T) childView;
    }
}

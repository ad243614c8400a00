/*
 * Subclasses build pages in instantiateItem; this class counts them from resources, matches pages
 * by identity and removes them, so each page object must be the View added to the container.
 * setPrimaryItem calls the listener only when the primary position differs from the last one
 * reported.
 */
package client.bluerhino.cn.lib_image.imageshow.gallerywidget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter over a list of image sources that reports when the shown page changes.
 */
public abstract class BasePagerAdapter extends PagerAdapter {
    protected final Context context;
    protected final List<String> resources;
    private OnItemChangeListener onItemChangeListener;
    /**
     * Starts at -1 so the first primary page is reported, position 0 included.
     */
    private int currentPosition = -1;

    public BasePagerAdapter(Context context, List<String> resources) {
        this.context = context;
        this.resources = resources == null ? new ArrayList<String>() : resources;
    }

    public void setOnItemChangeListener(OnItemChangeListener listener) {
        onItemChangeListener = listener;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // ViewPager calls setPrimaryItem repeatedly for the same page; this check reports each
        // change once.
        if (position != currentPosition) {
            currentPosition = position;
            if (onItemChangeListener != null) {
                onItemChangeListener.onItemChange(position);
            }
        }
    }

    @Override
    public int getCount() {
        return resources.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast holds because instantiateItem returns the added View itself.
        container.removeView((View) object);
    }

    public interface OnItemChangeListener {
        void onItemChange(int currentPosition);
    }
}

/*
 * Each page is a fresh PhotoView, filled by ImageLoad from the URL at its position and returned as
 * the page object, as BasePagerAdapter's matching and removal expect.
 */
package client.bluerhino.cn.lib_image.imageshow.gallerywidget;

import android.content.Context;
import android.view.ViewGroup;

import client.bluerhino.cn.lib_image.httpimagebrowse.PhotoView;
import client.bluerhino.cn.lib_image.imageutil.ImageLoad;

import java.util.List;

/**
 * Pages showing zoomable images loaded from URLs.
 */
public class UrlPagerAdapter extends BasePagerAdapter {

    public UrlPagerAdapter(Context context, List<String> urls) {
        super(context, urls);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoView photoView = new PhotoView(context);
        // Added to the container first so the view fills the page and fits its picture once it is
        // sized.
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ImageLoad.load(context, photoView, resources.get(position));
        return photoView;
    }
}

package client.bluerhino.cn.lib_image.imageshow.gallerywidget;

import android.content.Context;
import android.util.AttributeSet;

import client.bluerhino.cn.lib_image.httpimagebrowse.ViewPagerFixed;

/**
 * Pager of the image gallery; its pages are zoomable, so it drops broken multi-touch events.
 */
public class GalleryViewPager extends ViewPagerFixed {

    public GalleryViewPager(Context context) {
        super(context);
    }

    public GalleryViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

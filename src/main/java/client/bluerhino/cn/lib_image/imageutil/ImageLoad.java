/*
 * Static helpers hand a URL to Glide, which puts the result straight into an ImageView, passes it
 * as a bitmap to a listener, or center-crops it and wraps it in a RoundedBitmapDrawable. Both
 * rounded entry points share loadRounded, which takes a radius in pixels and treats a negative one
 * as a circle.
 */
package client.bluerhino.cn.lib_image.imageutil;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * Network image loading through Glide.
 */
public class ImageLoad {

    public static void load(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }

    /** Cropped to a circle, as for avatars. */
    public static void loadCircle(Context context, ImageView imageView, String url) {
        // Passing -1 selects the circular branch in loadRounded.
        loadRounded(context, imageView, url, -1);
    }

    /** Cropped with rounded corners of the given radius in dp. */
    public static void loadCircleImage(Context context, ImageView imageView, String url, int radiusDp) {
        // Converts dp to pixels: 8 dp at density 2.0 gives a 16 px radius.
        loadRounded(context, imageView, url, radiusDp * context.getResources().getDisplayMetrics().density);
    }

    /** Downloads the image and hands the bitmap to the listener; a failed download calls nothing. */
    public static void loadImage(Context context, String url, final OnDownLoadBitmap listener) {
        // Only onResourceReady is overridden, so nothing reaches the listener when the load fails.
        Glide.with(context).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> animation) {
                listener.onDownLoadBitmap(resource);
            }
        });
    }

    /** A negative radius makes a circle. */
    private static void loadRounded(final Context context, ImageView imageView, String url, final float radius) {
        // centerCrop fills the view's shape before the corners or the circle are cut.
        Glide.with(context).load(url).asBitmap().centerCrop().into(new BitmapImageViewTarget(imageView) {
            @Override
            protected void setResource(Bitmap resource) {
                // setResource is where the target would set the bitmap; wrapping the bitmap here
                // puts the rounded drawable into the target's view instead.
                RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                if (radius < 0) {
                    drawable.setCircular(true);
                } else {
                    drawable.setCornerRadius(radius);
                }
                view.setImageDrawable(drawable);
            }
        });
    }

    public interface OnDownLoadBitmap {
        void onDownLoadBitmap(Bitmap bitmap);
    }
}

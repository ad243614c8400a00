/*
 * Binds BannerActivity's page indicator: the constructor looks up banner_point in the source view
 * and stores it in mBannerPoint, failing when the view is missing or of another type, and unbind
 * clears the field.
 */
package com.norvenia.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvenia.client.R;
import com.norvenia.client.ui.view.BannerViewIndicator;

public class BannerActivity_ViewBinding implements Unbinder {
    private BannerActivity target;

    @UiThread
    public BannerActivity_ViewBinding(BannerActivity target) {
        // Uses the window's decor view as the root to search.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BannerActivity_ViewBinding(BannerActivity target, View source) {
        this.target = target;

        target.mBannerPoint = Utils.findRequiredViewAsType(source, R.id.banner_point, "field 'mBannerPoint'", BannerViewIndicator.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BannerActivity target = this.target;
        // A second unbind throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBannerPoint = null;
    }
}

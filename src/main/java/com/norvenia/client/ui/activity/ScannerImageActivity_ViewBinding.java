/*
 * Connects ScannerImageActivity to its layout. The constructor finds the title text, the
 * right-hand title icon and the pager by id. Clicks on the icon and the back button go to the
 * activity's onClick through debouncing listeners. The two clickable views are kept so unbind can
 * remove their listeners. unbind sets the three fields to null and throws if called a second time.
 */
package com.norvenia.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import client.bluerhino.cn.lib_image.httpimagebrowse.ViewPagerFixed;

import com.norvenia.client.R;

public class ScannerImageActivity_ViewBinding implements Unbinder {
    private ScannerImageActivity target;

    private View rightIconView;
    private View backView;

    @UiThread
    public ScannerImageActivity_ViewBinding(ScannerImageActivity target) {
        // Uses the window's decor view as the root, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ScannerImageActivity_ViewBinding(final ScannerImageActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.common_right_iv, "field 'mIvTitleRight' and method 'onClick'");
        target.mIvTitleRight = Utils.castView(view, R.id.common_right_iv, "field 'mIvTitleRight'", ImageView.class);
        rightIconView = view;
        // Repeat clicks are ignored until the current one has been dispatched, so one quick double
        // tap starts a single save.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", ViewPagerFixed.class);
        // The back button is bound only for clicks and has no field on the activity.
        view = Utils.findRequiredView(source, R.id.back_barbutton, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ScannerImageActivity target = this.target;
        // The first call sets target to null, so any later call fails here.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvTitle = null;
        target.mIvTitleRight = null;
        target.mVp = null;

        // Listeners are removed through the saved views, because the activity's fields were just
        // cleared.
        rightIconView.setOnClickListener(null);
        rightIconView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}

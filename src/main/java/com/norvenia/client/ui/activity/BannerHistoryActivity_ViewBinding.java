/*
 * Binds BannerHistoryActivity's title and list fields and wires the back button to back(). The
 * back view is kept in a field only so unbind can remove its listener; unbind then clears every
 * reference and refuses to run twice.
 */
package com.norvenia.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvenia.client.R;

import zrc.widget.BrListView;

public class BannerHistoryActivity_ViewBinding implements Unbinder {
    private BannerHistoryActivity target;

    private View backView;

    @UiThread
    public BannerHistoryActivity_ViewBinding(BannerHistoryActivity target) {
        // Searches from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BannerHistoryActivity_ViewBinding(final BannerHistoryActivity target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'title'", TextView.class);
        target.brListView = Utils.findRequiredViewAsType(source, R.id.banner_listView, "field 'brListView'", BrListView.class);
        view = Utils.findRequiredView(source, R.id.back_barbutton, "method 'back'");
        backView = view;
        // The debouncing listener drops taps that arrive while an earlier one is still being
        // handled, so back() is not run twice by a fast double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BannerHistoryActivity target = this.target;
        // Throws on a second unbind because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.brListView = null;

        // Removing the listener drops the click handler's reference to the activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}

/*
 * Binds FundsDetailsActivity's list and title fields to views of its layout and routes a click on
 * the back button to back() through a debouncing listener. unbind() is meant to run once: it
 * clears target, nulls both fields and detaches the back listener through viewBackBarbutton, the
 * only reference kept to that view. Calling it again throws IllegalStateException because target
 * is already null.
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

/**
 * View binding for {@link FundsDetailsActivity}
 */
public class FundsDetailsActivity_ViewBinding implements Unbinder {
    private FundsDetailsActivity target;

    private View viewBackBarbutton;

    @UiThread
    public FundsDetailsActivity_ViewBinding(FundsDetailsActivity target) {
        // Searches the window's decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FundsDetailsActivity_ViewBinding(final FundsDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.mListView = Utils.findRequiredViewAsType(source, R.id.fragment_zrclist, "field 'mListView'", BrListView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.common_title, "field 'mTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back_barbutton, "method 'back'");
        viewBackBarbutton = view;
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
        FundsDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListView = null;
        target.mTitle = null;

        viewBackBarbutton.setOnClickListener(null);
        viewBackBarbutton = null;
    }
}

/*
 * Connects DriverCommentsActivity to its title-bar views and its pull-to-refresh list. The
 * constructor looks each one up by id and stores it in the activity's field, and unbind sets the
 * same seven fields back to null. The header views that the activity finds by hand are not touched
 * here.
 */
package com.norvenia.client.newlevel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvenia.client.R;
import com.lhh.ptrrv.library.PullToRefreshRecyclerView;

public class DriverCommentsActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; null after unbind.
     */
    private DriverCommentsActivity target;

    /**
     * Uses the window's decor view as the search root, so setContentView must already have run.
     */
    @UiThread
    public DriverCommentsActivity_ViewBinding(DriverCommentsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * A missing id, or a view of another class, makes the lookup throw with the field's name in
     * the message.
     */
    @UiThread
    public DriverCommentsActivity_ViewBinding(DriverCommentsActivity target, View source) {
        this.target = target;

        target.ivCenter = Utils.findRequiredViewAsType(source, R.id.iv_center, "field 'ivCenter'", ImageView.class);
        target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.ptrfRecyclerView = Utils.findRequiredViewAsType(source, R.id.ptrfRecyclerView, "field 'ptrfRecyclerView'", PullToRefreshRecyclerView.class);
    }

    /**
     * Clears target first, so a repeated call throws at the null check; every field set in the
     * constructor is then reset.
     */
    @Override
    @CallSuper
    public void unbind() {
        DriverCommentsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivCenter = null;
        target.tvCenter = null;
        target.ivLeft = null;
        target.tvLeft = null;
        target.ivRight = null;
        target.tvRight = null;
        target.ptrfRecyclerView = null;
    }
}

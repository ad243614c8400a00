/*
 * Connects DistributiveDriverActivity to the views of its layout. The constructor looks up sixteen
 * views by resource id and stores each one in a field of the activity. unbind later sets every one
 * of those fields back to null. The two steps must run in that order, and unbind works only once
 * per binding.
 */
package com.norvenia.client.newlevel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.norvenia.client.R;

public class DistributiveDriverActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields this binding fills. It becomes null after unbind, which is how a
     * second unbind is detected.
     */
    private DistributiveDriverActivity target;

    /**
     * Searches the whole window, using its decor view as the root, so the activity's content view
     * must already be set.
     */
    @UiThread
    public DistributiveDriverActivity_ViewBinding(DistributiveDriverActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws, naming the field in its message, if the id is absent under source or the
     * view found is not of the requested class. A layout that drops any of these ids therefore
     * fails here, at construction.
     */
    @UiThread
    public DistributiveDriverActivity_ViewBinding(DistributiveDriverActivity target, View source) {
        this.target = target;

        // The first six lookups fill the title bar's centre, left and right image and text pairs.
        target.ivCenter = Utils.findRequiredViewAsType(source, R.id.iv_center, "field 'ivCenter'", ImageView.class);
        target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
        target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
        target.ivLocationIcon = Utils.findRequiredViewAsType(source, R.id.iv_location_icon, "field 'ivLocationIcon'", ImageView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvStatusDescribe = Utils.findRequiredViewAsType(source, R.id.tv_status_describe, "field 'tvStatusDescribe'", TextView.class);
        target.ivTicket = Utils.findRequiredViewAsType(source, R.id.iv_ticket, "field 'ivTicket'", ImageView.class);
        target.llAddTips = Utils.findRequiredViewAsType(source, R.id.ll_add_tips, "field 'llAddTips'", LinearLayout.class);
        target.llCancelOrder = Utils.findRequiredViewAsType(source, R.id.ll_cancel_order, "field 'llCancelOrder'", LinearLayout.class);
        target.cvBanner = Utils.findRequiredViewAsType(source, R.id.cv_banner, "field 'cvBanner'", CardView.class);
    }

    /**
     * Clears the stored target before touching the fields, so a repeated call hits the null check
     * and throws instead of running twice.
     */
    @Override
    @CallSuper
    public void unbind() {
        DistributiveDriverActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is reset here; a view added to the constructor must
        // be cleared here too, or the activity keeps holding it after unbind.
        target.ivCenter = null;
        target.tvCenter = null;
        target.ivLeft = null;
        target.tvLeft = null;
        target.ivRight = null;
        target.tvRight = null;
        target.mapView = null;
        target.ivBanner = null;
        target.ivLocationIcon = null;
        target.tvStatus = null;
        target.tvTime = null;
        target.tvStatusDescribe = null;
        target.ivTicket = null;
        target.llAddTips = null;
        target.llCancelOrder = null;
        target.cvBanner = null;
    }
}

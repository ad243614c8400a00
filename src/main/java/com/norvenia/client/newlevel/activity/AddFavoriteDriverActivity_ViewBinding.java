/*
 * Binds the ten view fields of an AddFavoriteDriverActivity to views looked up by id, and clears
 * them on unbind. The one-argument constructor searches the activity's window decor view, and the
 * two-argument one searches whatever root it is given. unbind nulls the stored target before the
 * fields, so a second call throws IllegalStateException.
 */
package com.norvenia.client.newlevel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvenia.client.R;

public class AddFavoriteDriverActivity_ViewBinding implements Unbinder {
    /**
     * The activity being filled in; it is null after unbind, which marks this binding as used up.
     */
    private AddFavoriteDriverActivity target;

    @UiThread
    public AddFavoriteDriverActivity_ViewBinding(AddFavoriteDriverActivity target) {
        // The decor view holds the whole window, so the content view must already be set,
        // otherwise the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddFavoriteDriverActivity_ViewBinding(AddFavoriteDriverActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing under source or if the view is not of the given
        // class; the quoted field name appears only in that exception's message.
        target.ivCenter = Utils.findRequiredViewAsType(source, R.id.iv_center, "field 'ivCenter'", ImageView.class);
        target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.ivHeadIcon = Utils.findRequiredViewAsType(source, R.id.iv_head_icon, "field 'ivHeadIcon'", ImageView.class);
        target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
        target.tvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tvCarType'", TextView.class);
        target.btnCollect = Utils.findRequiredViewAsType(source, R.id.btn_collect, "field 'btnCollect'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddFavoriteDriverActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor is nulled here too, so a new binding has to be
        // added in both places.
        target.ivCenter = null;
        target.tvCenter = null;
        target.ivLeft = null;
        target.tvLeft = null;
        target.ivRight = null;
        target.tvRight = null;
        target.ivHeadIcon = null;
        target.tvUsername = null;
        target.tvCarType = null;
        target.btnCollect = null;
    }
}

/*
 * Connects the activity's annotated view fields to views in its layout and disconnects them again.
 * The constructor looks up each view by resource id under a root view, checks its type and assigns
 * it to the matching field. unbind() sets every field back to null and drops the target, so a
 * second unbind throws. The activity calls these through ButterKnife.bind and unbinder.unbind.
 */
package com.norvenia.client.newlevel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvenia.client.R;
import com.bigkoo.quicksidebar.QuickSideBarTipsView;
import com.bigkoo.quicksidebar.QuickSideBarView;

public class LocationList1Activity_ViewBinding implements Unbinder {
    private LocationList1Activity target;

    @UiThread
    public LocationList1Activity_ViewBinding(LocationList1Activity target) {
        // The window's decor view is used as the root, so the activity's content view must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LocationList1Activity_ViewBinding(LocationList1Activity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is absent or the view has another class. The
        // quoted field name appears in that failure message.
        target.centerImageView = Utils.findRequiredViewAsType(source, R.id.iv_center, "field 'centerImageView'", ImageView.class);
        target.centerTextView = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'centerTextView'", TextView.class);
        target.leftImageView = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'leftImageView'", ImageView.class);
        target.leftTextView = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'leftTextView'", TextView.class);
        target.rightImageView = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'rightImageView'", ImageView.class);
        target.rightTextView = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'rightTextView'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.quickSideBarTipsView = Utils.findRequiredViewAsType(source, R.id.quickSideBarTipsView, "field 'quickSideBarTipsView'", QuickSideBarTipsView.class);
        target.quickSideBarView = Utils.findRequiredViewAsType(source, R.id.quickSideBarView, "field 'quickSideBarView'", QuickSideBarView.class);
        target.tvCitySpinner = Utils.findRequiredViewAsType(source, R.id.tv_city_spinner, "field 'tvCitySpinner'", TextView.class);
        target.llCitySpinner = Utils.findRequiredViewAsType(source, R.id.ll_city_spinner, "field 'llCitySpinner'", LinearLayout.class);
        target.etAddressSearch = Utils.findRequiredViewAsType(source, R.id.et_address_search, "field 'etAddressSearch'", EditText.class);
        target.llSearchBar = Utils.findRequiredViewAsType(source, R.id.ll_search_bar, "field 'llSearchBar'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LocationList1Activity target = this.target;
        // A second unbind is rejected rather than silently ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the activity from holding view references after destroy.
        target.centerImageView = null;
        target.centerTextView = null;
        target.leftImageView = null;
        target.leftTextView = null;
        target.rightImageView = null;
        target.rightTextView = null;
        target.recyclerView = null;
        target.quickSideBarTipsView = null;
        target.quickSideBarView = null;
        target.tvCitySpinner = null;
        target.llCitySpinner = null;
        target.etAddressSearch = null;
        target.llSearchBar = null;
    }
}

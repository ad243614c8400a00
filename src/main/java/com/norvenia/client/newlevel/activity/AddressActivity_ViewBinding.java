/*
 * Connects the twenty-two view fields of an AddressActivity to views looked up by id, and nulls
 * all of them on unbind. These include a MapView from com.amap.api.maps and a BrEditText. The
 * activity-only constructor searches the window's decor view, and the other constructor searches a
 * given root. Each lookup throws if the id is absent or the view has another type. After unbind
 * the stored target is null, and a second unbind throws IllegalStateException.
 */
package com.norvenia.client.newlevel.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.norvenia.client.R;
import com.norvenia.client.ui.view.BrEditText;

public class AddressActivity_ViewBinding implements Unbinder {
    /**
     * Owner of the bound fields; it is set to null by unbind, and that null is what rejects a
     * second unbind.
     */
    private AddressActivity target;

    @UiThread
    public AddressActivity_ViewBinding(AddressActivity target) {
        // The decor view spans the whole window, so ids from the content layout can be found only
        // after setContentView has run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddressActivity_ViewBinding(AddressActivity target, View source) {
        this.target = target;

        // Lookups run in field order and stop at the first failure, so fields assigned before the
        // failing one remain set on the activity.
        target.rootRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rootRelativeLayout'", RelativeLayout.class);
        // BrEditText is a custom view class; the found view is checked against that class, not
        // against plain EditText.
        target.brEditText = Utils.findRequiredViewAsType(source, R.id.br_edt, "field 'brEditText'", BrEditText.class);
        // Only the MapView reference is stored; nothing in this class calls the map's lifecycle
        // methods.
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
        target.mImageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'mImageView'", ImageView.class);
        target.mRemarkView = Utils.findRequiredViewAsType(source, R.id.remark_text, "field 'mRemarkView'", TextView.class);
        target.mRemarkExplainView = Utils.findRequiredViewAsType(source, R.id.remark_explain_text, "field 'mRemarkExplainView'", TextView.class);
        target.addressListView = Utils.findRequiredViewAsType(source, R.id.lv_addressList, "field 'addressListView'", ListView.class);
        target.addressList1Button = Utils.findRequiredViewAsType(source, R.id.btn_addressList1, "field 'addressList1Button'", Button.class);
        target.addressList2Button = Utils.findRequiredViewAsType(source, R.id.btn_addressList2, "field 'addressList2Button'", Button.class);
        target.addressList3Button = Utils.findRequiredViewAsType(source, R.id.btn_addressList3, "field 'addressList3Button'", Button.class);
        target.addressListLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_addressList, "field 'addressListLinearLayout'", LinearLayout.class);
        // otherAddressText and etPhone are both bound as plain EditText.
        target.otherAddressText = Utils.findRequiredViewAsType(source, R.id.et_other_address, "field 'otherAddressText'", EditText.class);
        target.favManageButton = Utils.findRequiredViewAsType(source, R.id.btn_fav_manage, "field 'favManageButton'", Button.class);
        target.favManageLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_fav_manage, "field 'favManageLinearLayout'", LinearLayout.class);
        target.backImageView = Utils.findRequiredViewAsType(source, R.id.back_barbutton, "field 'backImageView'", ImageView.class);
        target.addressMainLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_address_main, "field 'addressMainLinearLayout'", LinearLayout.class);
        target.ibnRelocation = Utils.findRequiredViewAsType(source, R.id.ibn_relocation, "field 'ibnRelocation'", ImageButton.class);
        target.llSwitchBar = Utils.findRequiredViewAsType(source, R.id.ll_switch_bar, "field 'llSwitchBar'", LinearLayout.class);
        target.btnSelectAddress1 = Utils.findRequiredViewAsType(source, R.id.btn_select_address1, "field 'btnSelectAddress1'", Button.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.btnSelectAddress2 = Utils.findRequiredViewAsType(source, R.id.btn_select_address2, "field 'btnSelectAddress2'", Button.class);
        target.rlPhoneBar = Utils.findRequiredViewAsType(source, R.id.rl_phone_bar, "field 'rlPhoneBar'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddressActivity target = this.target;
        // The local copy lets the field be cleared first while the copy is still used to null the
        // views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each of the fields assigned in the constructor is nulled here, so a new binding has to
        // be added in both places.
        target.rootRelativeLayout = null;
        target.brEditText = null;
        // Nulling mMapView only drops the reference; it does not pause or destroy the map.
        target.mMapView = null;
        target.mImageView = null;
        target.mRemarkView = null;
        target.mRemarkExplainView = null;
        target.addressListView = null;
        target.addressList1Button = null;
        target.addressList2Button = null;
        target.addressList3Button = null;
        target.addressListLinearLayout = null;
        target.otherAddressText = null;
        target.favManageButton = null;
        target.favManageLinearLayout = null;
        target.backImageView = null;
        target.addressMainLinearLayout = null;
        target.ibnRelocation = null;
        target.llSwitchBar = null;
        target.btnSelectAddress1 = null;
        target.etPhone = null;
        target.btnSelectAddress2 = null;
        target.rlPhoneBar = null;
    }
}

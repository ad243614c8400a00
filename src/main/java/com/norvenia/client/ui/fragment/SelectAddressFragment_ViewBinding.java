/*
 * Binds the address list and wires two click targets of a SelectAddressFragment to its methods.
 * unbind() clears the list field and removes both click listeners.
 */
package com.norvenia.client.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvenia.client.R;

public class SelectAddressFragment_ViewBinding implements Unbinder {
    private SelectAddressFragment target;

    /**
     * Kept only so unbind() can detach the listeners it set here.
     */
    private View collectAddressView;
    private View mapView;

    @UiThread
    public SelectAddressFragment_ViewBinding(final SelectAddressFragment target, View source) {
        this.target = target;

        target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ListView.class);
        View view;
        // A missing view throws; the quoted text names the handler method in that error.
        view = Utils.findRequiredView(source, R.id.select_address_common_address, "method 'jumpToCollectAddress'");
        collectAddressView = view;
        // Butter Knife's debouncing listener ignores a second click that arrives before the first
        // has been handled, so a double tap opens the common-address screen only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.jumpToCollectAddress();
            }
        });
        view = Utils.findRequiredView(source, R.id.select_address_map, "method 'jumpToSelectAddressMap'");
        mapView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.jumpToSelectAddressMap();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        SelectAddressFragment target = this.target;
        // A repeated unbind() throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListView = null;

        // Clearing the listener drops its captured reference to the fragment, so the fragment is
        // not kept alive by its views after unbinding.
        collectAddressView.setOnClickListener(null);
        collectAddressView = null;
        mapView.setOnClickListener(null);
        mapView = null;
    }
}

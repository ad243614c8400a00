/*
 * Binds the invoice list view into an InvoiceRecordFragment and clears it again when unbind() is
 * called.
 */
package com.norvenia.client.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvenia.client.R;

import zrc.widget.BrListView;

public class InvoiceRecordFragment_ViewBinding implements Unbinder {
    private InvoiceRecordFragment target;

    @UiThread
    public InvoiceRecordFragment_ViewBinding(InvoiceRecordFragment target, View source) {
        this.target = target;

        target.mListView = Utils.findRequiredViewAsType(source, R.id.invoice_list, "field 'mListView'", BrListView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        InvoiceRecordFragment target = this.target;
        // A second unbind() throws, because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListView = null;
    }
}

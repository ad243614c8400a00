/*
 * Confirmation dialog shown before an invoice application is submitted: confirming closes it and
 * calls the listener's onCommitted, while a cancel tap or a missing listener only closes it.
 */
package com.norvenia.client.newlevel.dialog;

import com.norvenia.client.R;

/**
 * Asks before an invoice application is submitted; confirming calls onCommitted.
 */
public class ConfirmInvoiceDialog extends ConfirmDialog {

    private OncommitedListener listener;

    @Override
    int message() {
        return R.string.views_confirm_invoice;
    }

    @Override
    void onConfirm() {
        if (listener != null) {
            listener.onCommitted();
        }
    }

    public void setListener(OncommitedListener listener) {
        this.listener = listener;
    }

    public interface OncommitedListener {
        void onCommitted();
    }
}

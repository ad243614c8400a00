package com.norvenia.client.newlevel.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.norvenia.client.R;

/**
 * Notice that an address lies outside the current city's service area; one button closes it.
 */
public class Confirm2Dialog extends ConfirmDialog {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.findViewById(R.id.btn_cancel).setVisibility(View.GONE);
        ((TextView) dialog.findViewById(R.id.btn_ok)).setText(R.string.views_got_it);
        return dialog;
    }

    @Override
    int message() {
        return R.string.views_out_of_service_area;
    }

    @Override
    void onConfirm() {
    }
}

/*
 * Base for small confirmation dialogs: a subclass supplies the message string resource through
 * message() and the confirm behaviour through onConfirm(), and onCreateDialog builds the window
 * from the confirm_dialog layout around them. The ok button closes the dialog and then calls
 * onConfirm; the cancel button only closes it. A subclass may call super.onCreateDialog and then
 * adjust the returned dialog's views, for example hiding the cancel button.
 */
package com.norvenia.client.newlevel.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvenia.client.R;
import com.norvenia.client.newlevel.utils.AndroidUtils;

/**
 * The confirm_dialog window of the confirm dialogs: their message, an ok button that closes the
 * dialog and then runs onConfirm, and a cancel button that only closes it.
 */
abstract class ConfirmDialog extends DialogFragment {

    /**
     * String resource id of the message; read each time the dialog is created.
     */
    abstract int message();

    abstract void onConfirm();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        View contentView = getActivity().getLayoutInflater().inflate(R.layout.confirm_dialog, null);
        ((TextView) contentView.findViewById(R.id.tv_message)).setText(message());
        contentView.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // onConfirm runs after dismiss, so it must not rely on the dialog still showing.
                onConfirm();
            }
        });
        contentView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.addContentView(contentView, new LinearLayout.LayoutParams(AndroidUtils.dpToPx(getActivity(), 280f), LinearLayout.LayoutParams.WRAP_CONTENT));
        return dialog;
    }
}

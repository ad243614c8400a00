/*
 * Shows a tip-entry dialog prefilled with a previous value, rejects numeric input above 500, and
 * hands the entered text to an OnEditTipListener. newInstance puts the old text into the fragment
 * arguments. onCreateDialog then builds the AlertDialog from those arguments and wires the two
 * buttons. After that, onActivityCreated focuses the field and asks for the soft keyboard. The
 * listener must be set with setListener before confirm is pressed, otherwise the text is dropped
 * and the dialog just closes.
 */
package com.norvenia.client.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import java.math.BigDecimal;

import com.norvenia.client.R;
import com.norvenia.client.mode.SimpleTextChangeListener;
import com.norvenia.client.utils.CommonUtils;

public class EditTipDialog extends DialogFragment {

    /**
     * Argument key shared by newInstance, which writes the old text, and onCreateDialog, which
     * reads it.
     */
    private static final String KEY_OLD_TEXT = "keyOldText";
    private OnEditTipListener listener;
    private EditText tipEditText;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The field is assigned in onCreateDialog, which the fragment lifecycle runs before this
        // callback.
        if (tipEditText != null) {
            tipEditText.requestFocus();
            Dialog dialogD = this.getDialog();
            Window dialogWindow = dialogD.getWindow();
            //显示软键盘
            dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View view = View.inflate(getActivity(), R.layout.dialog_edit_tip, null);
        builder.setView(view);
        builder.setTitle("");

        final Button confirmButton = (Button) view.findViewById(R.id.positive_btn_tv);
        tipEditText = (EditText) view.findViewById(R.id.et_tip);
        // The watcher is attached before setText, so the prefilled value already sets the button
        // state: an empty or null old text leaves confirm disabled until the user types.
        tipEditText.addTextChangedListener(new SimpleTextChangeListener() {
            @Override
            public void afterTextChanged(Editable s) {
                confirmButton.setEnabled(!TextUtils.isEmpty(s));
            }
        });
        // Only newInstance fills the arguments, so the fragment must be created through it for
        // getArguments() to return a Bundle here.
        tipEditText.setText(getArguments().getString(KEY_OLD_TEXT));
        Editable text = tipEditText.getText();
        // Moves the cursor to the end of the prefilled text so typing appends to it.
        Selection.setSelection(text, text.length());

        view.findViewById(R.id.negative_btn_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String tipText = tipEditText.getText().toString();
                // Only text that parses as a number is capped at 500, so 600 is rejected with a
                // toast. On a parse failure the error is logged and the text still goes to the
                // listener.
                try {
                    BigDecimal tipValue = new BigDecimal(tipText);
                    // compareTo ignores scale, so "500.00" counts as equal to 500 and is accepted,
                    // while "500.01" is greater and is rejected with the toast.
                    if (tipValue.compareTo(new BigDecimal(500)) > 0) {
                        CommonUtils.showToast("小费金额不能超过500");
                        return;
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                if (listener != null) {
                    listener.onTipEdited(tipText);
                }
                dismiss();
            }
        });

        return builder.create();
    }

    public static EditTipDialog newInstance(String oldText) {
        EditTipDialog f = new EditTipDialog();
        Bundle args = new Bundle();
        args.putString(KEY_OLD_TEXT, oldText);
        f.setArguments(args);

        return f;
    }

    public void setListener(OnEditTipListener listener) {
        this.listener = listener;
    }

    public interface OnEditTipListener {
        void onTipEdited(String tip);
    }
}

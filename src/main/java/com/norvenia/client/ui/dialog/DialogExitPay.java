/*
 * A two-choice dialog on the exit-pay layout, or on a caller-supplied layout with the same view
 * ids, that reports through an ExitPay callback. The message and description replace the layout
 * text only when they are non-empty. Here the callback roles are the reverse of the other confirm
 * dialogs: onDismiss is the required method and onConfirm is the optional one. The pay view closes
 * first and then calls onConfirm, while the dismiss view calls onDismiss and only then closes.
 */
package com.norvenia.client.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.norvenia.client.R;
import com.norvenia.client.ui.base.FastDialog;

public class DialogExitPay extends FastDialog {

    public DialogExitPay(Context context) {
        super(context, R.layout.dialog_exit_pay, false);
    }

    public DialogExitPay(Context context, String message) {
        super(context, R.layout.dialog_exit_pay, false);
        this.message = message;
    }

    private ExitPay listener;
    private String message;
    private String description;

    @Override
    protected void initView() {
        TextView pay = (TextView) findViewById(R.id.confirm_pay);
        if(!TextUtils.isEmpty(message)){
            TextView tv = (TextView)findViewById(R.id.tv_message);
            tv.setText(message);
        }
        if(!TextUtils.isEmpty(description)){
            TextView tv = (TextView)findViewById(R.id.tv_description);
            tv.setText(description);
        }
        pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes even when no listener is set, and the callback runs after the
                // dismiss.
                dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });

        TextView dismiss = (TextView) findViewById(R.id.dismiss);
        dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, this click does nothing and the dialog stays open.
                if (listener != null) {
                    listener.onDismiss();
                    dismiss();
                }
            }
        });
    }

    public DialogExitPay(Context context, int layoutID, String message, String description) {
        super(context, layoutID, false);
        this.message = message;
        this.description = description;
    }

    public DialogExitPay(Context context, int layoutID) {
        super(context, layoutID, false);
    }

    public void setListener(ExitPay listener) {
        this.listener = listener;
    }

    /**
     * Subclasses must implement onDismiss, while onConfirm defaults to doing nothing.
     */
    public static abstract class ExitPay {
        public void onConfirm() {
        }

        public abstract void onDismiss();
    }
}

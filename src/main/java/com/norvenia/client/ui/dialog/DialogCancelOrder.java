/*
 * Asks the user to confirm cancelling an order and reports the answer through a CancelOrder
 * callback set with setListener. The layout is either the default one or a caller-supplied id
 * holding the same view ids. The message and description replace the layout text only when
 * non-empty, and the description is set only by the four-argument constructor. The view with id
 * cancel is the confirm action: it calls onConfirm and then dismisses, while the dismiss view
 * closes first and then calls onDismiss.
 */
package com.norvenia.client.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.norvenia.client.R;
import com.norvenia.client.ui.base.FastDialog;

public class DialogCancelOrder extends FastDialog {

    public DialogCancelOrder(Context context) {
        super(context, R.layout.dialog_cancel_order2, false);
    }

    public DialogCancelOrder(Context context,String message) {
        super(context, R.layout.dialog_cancel_order2, false);
        this.message = message;
    }

    /**
     * The listener is looked up at click time, so it can be set after the dialog is shown.
     */
    private CancelOrder listener;
    private String message;
    private String description;

    @Override
    protected void initView() {
        TextView cancel = (TextView) findViewById(R.id.cancel);
        if(!TextUtils.isEmpty(message)){
            TextView tv = (TextView)findViewById(R.id.tv_message);
            tv.setText(message);
        }
        if(!TextUtils.isEmpty(description)){
            TextView tv = (TextView)findViewById(R.id.tv_description);
            tv.setText(description);
        }
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a listener, this click neither reports anything nor closes the dialog.
                if (listener != null) {
                    listener.onConfirm();
                    dismiss();
                }
            }
        });

        TextView dismiss = (TextView) findViewById(R.id.dismiss);
        dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (listener != null) {
                    listener.onDismiss();
                }
            }
        });
    }

    public DialogCancelOrder(Context context, int layoutID, String message, String description) {
        super(context, layoutID, false);
        this.message = message;
        this.description = description;
    }

    public DialogCancelOrder(Context context, int layoutID) {
        super(context, layoutID, false);
    }

    public void setListener(CancelOrder listener) {
        this.listener = listener;
    }

    /**
     * onConfirm is required, while onDismiss defaults to doing nothing.
     */
    public static abstract class CancelOrder {
        public void onDismiss() {
        }

        public abstract void onConfirm();
    }
}

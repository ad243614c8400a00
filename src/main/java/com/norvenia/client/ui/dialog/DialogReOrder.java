/*
 * A cancelable prompt offering to place the order again. The re-order view calls the listener
 * given to the constructor and then closes, while cancel only closes.
 */
package com.norvenia.client.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.norvenia.client.R;
import com.norvenia.client.ui.base.FastDialog;

public class DialogReOrder extends FastDialog {

    private OnClickOk listener;

    public DialogReOrder(Context context, OnClickOk listener) {
        super(context, R.layout.dialog_re_order, true);
        this.listener = listener;
    }

    @Override
    protected void initView() {
        TextView reOrder = (TextView) findViewById(R.id.re_order);
        reOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a null listener, the re-order click neither reports anything nor closes the
                // dialog.
                if (listener != null) {
                    listener.onOk();
                    dismiss();
                }
            }
        });
        TextView cancel = (TextView) findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * This is a separate interface from DialogExtraCharges.OnClickOk despite the shared name, so a
     * listener must implement this one specifically.
     */
    public interface OnClickOk {
        void onOk();
    }
}

/*
 * Asks the user to confirm a balance payment and reports the choice through a BalancePay callback
 * set with setListener. The constructors pick either the default layout or a caller-supplied
 * layout id, which must hold the same view ids, plus an optional message and description. initView
 * writes those texts only when they are non-empty, so otherwise the layout's text stays. Confirm
 * calls onConfirm and then dismisses, while the dismiss button closes first and then calls
 * onDismiss.
 */
package com.norvenia.client.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.norvenia.client.R;
import com.norvenia.client.ui.base.FastDialog;

public class DialogBalancePayConfirm extends FastDialog {

    public DialogBalancePayConfirm(Context context) {
        super(context, R.layout.dialog_balance_pay_confirm, false);
    }

    public DialogBalancePayConfirm(Context context,String message) {
        super(context, R.layout.dialog_balance_pay_confirm, false);
        this.message = message;
    }

    /**
     * The listener is read at click time, so setListener may also be called after show.
     */
    private BalancePay listener;
    private String message;
    private String description;

    @Override
    protected void initView() {
        TextView confirm = (TextView) findViewById(R.id.confirm_pay);
        if(!TextUtils.isEmpty(message)){
            TextView tv = (TextView)findViewById(R.id.tv_message);
            tv.setText(message);
        }
        if(!TextUtils.isEmpty(description)){
            TextView tv = (TextView)findViewById(R.id.tv_description);
            tv.setText(description);
        }
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, the confirm click does nothing and the dialog stays open.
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

    public DialogBalancePayConfirm(Context context, int layoutID, String message, String description) {
        super(context, layoutID, false);
        this.message = message;
        this.description = description;
    }

    public DialogBalancePayConfirm(Context context, int layoutID) {
        super(context, layoutID, false);
    }

    public void setListener(BalancePay listener) {
        this.listener = listener;
    }

    /**
     * Subclasses must implement onConfirm, while onDismiss is an optional hook that does nothing
     * by default.
     */
    public static abstract class BalancePay {
        public void onDismiss() {
        }

        public abstract void onConfirm();
    }
}

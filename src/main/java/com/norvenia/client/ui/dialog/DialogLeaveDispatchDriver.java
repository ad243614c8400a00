package com.norvenia.client.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.norvenia.client.R;
import com.norvenia.client.ui.base.FastDialog;

/**
 * Confirmation before leaving the dispatch screen; cancel only closes, confirm closes and then
 * notifies.
 */
public class DialogLeaveDispatchDriver extends FastDialog {
    private OnConfirmLeave listener;

    public DialogLeaveDispatchDriver(Context context, int layoutID, boolean cancelable) {
        super(context, layoutID, cancelable);
    }

    public DialogLeaveDispatchDriver(Context context) {
        this(context, R.layout.dialog_leave_dispatch_driver, true);
    }

    @Override
    protected void initView() {
        TextView cancelOrderTv = findViewById(R.id.cancel);
        TextView confirmOrderTv = findViewById(R.id.confirm_leave);

        cancelOrderTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        confirmOrderTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closed first so the dialog is gone before onConfirm runs, even when no listener
                // is set.
                DialogLeaveDispatchDriver.this.dismiss();

                if (DialogLeaveDispatchDriver.this.listener != null) {
                    DialogLeaveDispatchDriver.this.listener.onConfirm();
                }
            }
        });
    }

    public void setListener(OnConfirmLeave listener) {
        this.listener = listener;
    }

    public interface OnConfirmLeave {
        void onConfirm();
    }
}

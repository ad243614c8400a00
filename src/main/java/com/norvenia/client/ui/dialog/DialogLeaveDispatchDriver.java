/*
 * The default constructor uses the leave-dispatch layout and stays cancelable, while the
 * three-argument one accepts any layout that has the cancel and confirm_leave ids. Both buttons
 * close the dialog before acting, and the dialog itself holds no reference to the dispatch screen.
 */
package com.norvenia.client.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.norvenia.client.R;
import com.norvenia.client.newlevel.beans.CommonEventBean;
import com.norvenia.client.ui.base.FastDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * Confirmation before leaving the dispatch screen; cancel closes and calls the drivers again
 * (CommonEventBean type 7), confirm closes and then notifies.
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
                // Staying calls the drivers again: the dispatch screen recalls on type 7.
                CommonEventBean eventBean = new CommonEventBean();
                eventBean.setType(7);
                // The event goes to the default bus, so only subscribers registered for
                // CommonEventBean at this moment receive it.
                EventBus.getDefault().post(eventBean);
            }
        });

        confirmOrderTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogLeaveDispatchDriver.this.dismiss();

                // The listener is optional; without one, confirming only closes the dialog.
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

/*
 * Builds a confirmation dialog for cancelling an order from the confirm_dialog layout, with the ok
 * button relabelled to cancel the order and the cancel button to keep it. Either button first
 * dismisses the dialog, then reports ACTION_CONFIRM_CANCEL or ACTION_KEEP to the OnAction callback
 * if one is set. The message and callback are held only in fields, not in the fragment arguments,
 * so both must be set before the dialog is created.
 */
package com.norvenia.client.newlevel.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvenia.client.R;
import com.norvenia.client.newlevel.utils.AndroidUtils;

/**
 * 取消订单确认弹框: shows the message with "取消订单" (action 1) and "暂不取消" (action 0).
 */
public class CancelOrderDialog extends DialogFragment {

    /**
     * Codes passed to OnAction: the ok button reports 1 and the cancel button reports 0.
     */
    public static final int ACTION_KEEP = 0;
    public static final int ACTION_CONFIRM_CANCEL = 1;

    private String message;
    private OnAction onAction;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getActivity());
        View contentView = getActivity().getLayoutInflater().inflate(R.layout.confirm_dialog, null);
        ((TextView) contentView.findViewById(R.id.tv_message)).setText(message);
        TextView ok = (TextView) contentView.findViewById(R.id.btn_ok);
        TextView cancel = (TextView) contentView.findViewById(R.id.btn_cancel);
        // The ok button carries the cancel-order label, so confirming here means cancelling the
        // order, and the cancel button means keeping it.
        ok.setText(R.string.cancel_order_activity_title);
        cancel.setText(R.string.views_keep_order);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismiss runs before the callback, so the callback sees a closing dialog; with no
                // callback set, the tap only closes it.
                dismiss();
                if (onAction != null) {
                    onAction.onAction(ACTION_CONFIRM_CANCEL);
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (onAction != null) {
                    onAction.onAction(ACTION_KEEP);
                }
            }
        });
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Width is 280dp converted to pixels for the current screen; height wraps the content.
        dialog.addContentView(contentView, new LinearLayout.LayoutParams(AndroidUtils.dpToPx(getActivity(), 280f), LinearLayout.LayoutParams.WRAP_CONTENT));
        return dialog;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOnAction(OnAction onAction) {
        this.onAction = onAction;
    }

    public interface OnAction {
        void onAction(int action);
    }
}

/*
 * Shows a non-cancelable dialog where the user picks one of two receipt methods, and reports the
 * choice to an OnDialogClick callback as an int code. The receiptType field holds the current
 * choice: 0 means nothing is chosen, 1 is the paper row and 2 is the photo row. The row click
 * handlers keep that field in step with the selected state of the two text views. The next-step
 * button reports and closes only after a method is chosen, while the close icon always reports 0.
 */
package com.norvenia.client.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvenia.client.R;
import com.norvenia.client.utils.CommonUtils;

/**
 * 回单方式选择
 */
public class DialogReceipt extends Dialog {
    private ImageView closeImage;
    private LinearLayout paperLayout;
    private LinearLayout photoLayout;
    private TextView paperText;
    private TextView photoText;
    private OnDialogClick clickListener;
    private Button nextStepButton;
    private TextView descText;
    private TextView desc2Text;
    /**
     * Seeded from currentReceiptType; a value other than 1 or 2 highlights neither row.
     */
    private int receiptType;

    public DialogReceipt(Context context, final OnDialogClick listener, int currentReceiptType) {
        super(context, R.style.payment_selected_dialog_theme);
        // With cancelable off, a touch outside does not close the dialog, and the Back key closes
        // it only through the override of onBackPressed below.
        setCancelable(false);
        receiptType = currentReceiptType;
        clickListener = listener;
        setContentView(R.layout.dialog_receipt);

        paperText = (TextView) findViewById(R.id.paper);
        photoText = (TextView) findViewById(R.id.photo);
        descText = (TextView) findViewById(R.id.des);
        desc2Text = (TextView) findViewById(R.id.des2);
        nextStepButton = (Button) findViewById(R.id.next_step);
        closeImage = (ImageView) findViewById(R.id.close);
        photoLayout = (LinearLayout) findViewById(R.id.photo_layout);
        paperLayout = (LinearLayout) findViewById(R.id.paper_layout);
        if (receiptType == 1) {
            paperText.setSelected(true);
        } else if (receiptType == 2) {
            photoText.setSelected(true);
        }
        nextStepButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the button does nothing; with one, a 0 selection shows a
                // toast and keeps the dialog open so the user must pick first.
                if (clickListener != null) {
                    if (receiptType == 0) {
                        CommonUtils.showToast("您必须选择一个回单方式");
                    } else {
                        listener.onReceiptSelected(receiptType);
                        dismiss();
                    }
                }
            }
        });
        paperLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The guard skips the update when this row is already chosen; selecting one text
                // view and clearing the other keeps exactly one highlighted.
                if (receiptType != 1) {
                    receiptType = 1;
                    paperText.setSelected(true);
                    photoText.setSelected(false);
                }
            }
        });
        photoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (receiptType != 2) {
                    receiptType = 2;
                    photoText.setSelected(true);
                    paperText.setSelected(false);
                }
            }
        });
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing resets the choice to 0 and reports it, so the caller learns the user
                // left without choosing; the dialog closes even when no listener is set.
                receiptType = 0;
                if (null != clickListener) {
                    listener.onReceiptSelected(receiptType);
                }
                DialogReceipt.this.dismiss();
            }
        });
    }

    /**
     * Builds and shows the dialog at once; the caller keeps no reference to it.
     */
    public static void showReceiptDialog(Context context, final OnDialogClick listener, int currentReceiptType) {
        new DialogReceipt(context, listener, currentReceiptType).show();
    }

    @Override
    public void onBackPressed() {
        // Because the dialog is not cancelable, the base call does not close it, so dismiss() is
        // what makes Back work; unlike the close icon, Back reports nothing to the listener.
        super.onBackPressed();
        dismiss();
    }

    /**
     * Receives the current receiptType: the chosen code from the next-step button, or 0 from the
     * close icon.
     */
    public interface OnDialogClick {
        void onReceiptSelected(int type);
    }

}

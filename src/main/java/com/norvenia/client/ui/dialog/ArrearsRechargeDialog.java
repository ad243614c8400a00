/*
 * Shows a cancelable arrears notice whose recharge action opens BalanceActivity and whose close
 * icon only dismisses; callers go through launch, since the constructor is private.
 */
package com.norvenia.client.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvenia.client.R;
import com.norvenia.client.ui.activity.BalanceActivity;
import com.norvenia.client.ui.base.FastDialog;

public class ArrearsRechargeDialog extends FastDialog {

    private ArrearsRechargeDialog(Context context) {
        super(context, R.layout.dialog_recharege, true);
    }

    public static void launch(Context context) {
        // Each call builds and shows a new instance, so calling launch twice puts up two dialogs.
        new ArrearsRechargeDialog(context).show();
    }

    @Override
    protected void initView() {
        TextView goto_recharge = findViewById(R.id.goto_recharge);
        goto_recharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent carries no extras or flags, so the balance screen opens with its
                // defaults from the context the dialog was built with, and the dialog closes right
                // after.
                Intent intent = new Intent(context, BalanceActivity.class);
                context.startActivity(intent);
                dismiss();
            }
        });
        ImageView close = (ImageView) findViewById(R.id.close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}

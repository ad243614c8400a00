/*
 * A non-cancelable notice that reuses the cancel-order-failure layout, replaces its body text with
 * the auto-distribute message, and closes from its single text button. onCreate widens the window
 * to 80 percent of the display width.
 */
package com.norvenia.client.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.norvenia.client.R;
import com.norvenia.client.ui.base.FastDialog;

public class DialogAutoDistributeDriver extends FastDialog {

    public DialogAutoDistributeDriver(Context context) {
        super(context, R.layout.dialog_cancel_order_fail, false);
    }

    @Override
    protected void initView() {
        TextView tv = (TextView) findViewById(R.id.tv_cancel_dialog);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView content = findViewById(R.id.dialog_content);
        // This overwrites the layout's own body text, which is what lets another dialog's layout
        // be reused here.
        content.setText(R.string.dialog_auto_distriute_driver);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window dialogWindow  =getWindow();
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);

        Display d = wm.getDefaultDisplay(); // 获取屏幕宽、高用

        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值


        // The width is truncated to an int, so a 1080-pixel display gives 864; only the width
        // changes, and the height keeps the window's current setting.
        lp.width = (int) (d.getWidth() * 0.8); // 宽度为屏幕80%
        dialogWindow.setAttributes(lp);

    }
}

/*
 * A dialog that shows a NumberProgressBar under a fixed "downloading" title, and neither the back
 * button nor an outside touch can close it. progressBar is looked up only in onCreate, which runs
 * when the dialog is first shown, so updateProgress calls made before then are ignored.
 */
package com.calvinex;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

/**
 * 带进度条的对话框
 */
public class MyProgressBarDialog extends Dialog {

    private NumberProgressBar progressBar;

    public MyProgressBarDialog(Context context) {
        super(context);
    }

    public void updateProgress(int progress){
        if(progressBar != null){
            progressBar.setProgress(progress);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.my_progressbar_dialog);
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        progressBar = (NumberProgressBar)findViewById(R.id.numberbars);
        TextView title = ((TextView)findViewById(R.id.dialog_title));
        title.setText("正在下载，请稍后...");
    }
}

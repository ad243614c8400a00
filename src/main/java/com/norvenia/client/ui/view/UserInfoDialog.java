/*
 * Shows a bottom-anchored sheet with two choices and a cancel button, labelled for gender or for
 * the avatar source by the dialog type. It forwards the choice to the activity's handler as a
 * message code. Any tap closes the dialog first, and cancel sends nothing.
 */
package com.norvenia.client.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.norvenia.client.R;
import com.norvenia.client.ui.activity.UserInfoActivity;

/**
 * Dialog to pick the gender or the avatar source
 */
public class UserInfoDialog extends Dialog implements View.OnClickListener{

    private Context context;

    private UserInfoActivity.UserInfoHandler mHandler;
    private TextView mSelectBtn0, mSelectBtn1, mCancelBtn;
    /**
     * Holds GENDER_DIALOG or HEADIMAGE_DIALOG. The one-argument constructor leaves it 0, the
     * avatar type, and sets no handler, so its choices only close the dialog.
     */
    private int mDialogType;

    /**
     * Dialog type: gender
     */
    public static final int GENDER_DIALOG = 1;
    /**
     * Dialog type: headimage
     */
    public static final int HEADIMAGE_DIALOG = 0;
    private Resources mRes;

    /**
     * The handler receives the choice, and dialogType picks both the labels and the message codes.
     */
    public UserInfoDialog(Context context, int theme, UserInfoActivity.UserInfoHandler handler, int dialogType) {
        super(context, theme);
        this.context = context;
        mHandler = handler;
        this.mDialogType = dialogType;
    }
    
	public UserInfoDialog(Context context) {
		super(context);
		this.context = context;
	}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);  
        setContentView(R.layout.user_info_dialog);
        Window dialogWindow = getWindow();
        dialogWindow.getAttributes();
        // A transparent window background with bottom gravity puts the dialog at the screen's
        // bottom edge, with only the layout drawn.
        dialogWindow.setGravity(Gravity.BOTTOM);
        // Resources must be fetched before loadView, which reads the labels from them.
        mRes = context.getResources();
        loadView();
    }

    private void loadView() {
        mSelectBtn0 = (TextView) findViewById(R.id.select0);
        mSelectBtn0.setOnClickListener(this);
        mSelectBtn1 = (TextView) findViewById(R.id.select1);
        mSelectBtn1.setOnClickListener(this);
        mCancelBtn = (TextView) findViewById(R.id.cancel);
        mCancelBtn.setOnClickListener(this);

        // Any other type value leaves the layout's own labels.
        if (mDialogType == GENDER_DIALOG) {
            mSelectBtn0.setText(mRes.getString(R.string.gender_man));
            mSelectBtn1.setText(mRes.getString(R.string.gender_women));
        } else if (mDialogType == HEADIMAGE_DIALOG) {
            mSelectBtn0.setText(mRes.getString(R.string.take_photo));
            mSelectBtn1.setText(mRes.getString(R.string.galery));
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.cancel:{
            dismiss();
            break;
        }

        case R.id.select0: {
            dismiss();
            // Gender sends code 0 for man and 1 for woman; any other type sends 2 for camera and 3
            // for gallery. Nothing is sent when there is no handler.
            if (mHandler == null) break;
            if (mDialogType == GENDER_DIALOG) {
                mHandler.sendMessage(mHandler.obtainMessage(0));
            } else {
                mHandler.sendMessage(mHandler.obtainMessage(2));
            }
            break;
        }
        case R.id.select1: {
            dismiss();
            if (mHandler == null) break;
            if (mDialogType == GENDER_DIALOG) {
                mHandler.sendMessage(mHandler.obtainMessage(1));
            } else {
                mHandler.sendMessage(mHandler.obtainMessage(3));
            }

            break;
        }

        default:
            break;
        }
    }

}

package com.norvenia.client.newlevel.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvenia.client.R;
import com.norvenia.client.newlevel.beans.CommonEventBean;
import com.norvenia.client.newlevel.utils.AndroidUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Asks before a collected driver is removed. Confirming posts a CommonEventBean of type 12 with
 * the driver's "did".
 */
public class Confirm1Dialog extends DialogFragment {

    private String did;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        View contentView = getActivity().getLayoutInflater().inflate(R.layout.confirm_dialog, null);
        ((TextView) contentView.findViewById(R.id.tv_message)).setText(R.string.views_uncollect_driver);
        contentView.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonEventBean eventBean = new CommonEventBean();
                eventBean.setType(12);
                eventBean.getBundle().putString("did", did);
                EventBus.getDefault().post(eventBean);
                dismiss();
            }
        });
        contentView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.addContentView(contentView, new LinearLayout.LayoutParams(AndroidUtils.dpToPx(getActivity(), 280f), LinearLayout.LayoutParams.WRAP_CONTENT));
        return dialog;
    }

    public void setDid(String did) {
        this.did = did;
    }
}

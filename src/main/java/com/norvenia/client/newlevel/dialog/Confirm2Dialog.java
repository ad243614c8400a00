package com.norvenia.client.newlevel.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvenia.client.R;
import com.norvenia.client.newlevel.utils.AndroidUtils;

/**
 * Notice that an address lies outside the current city's service area; one button closes it.
 */
public class Confirm2Dialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        View contentView = getActivity().getLayoutInflater().inflate(R.layout.confirm_dialog, null);
        ((TextView) contentView.findViewById(R.id.tv_message)).setText(R.string.views_out_of_service_area);
        contentView.findViewById(R.id.btn_cancel).setVisibility(View.GONE);
        TextView ok = (TextView) contentView.findViewById(R.id.btn_ok);
        ok.setText(R.string.views_got_it);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.addContentView(contentView, new LinearLayout.LayoutParams(AndroidUtils.dpToPx(getActivity(), 280f), LinearLayout.LayoutParams.WRAP_CONTENT));
        return dialog;
    }
}

/*
 * Lets the user pick an invoice type from three rows of the invoice_type_dialog layout.
 * newInstance stores whether the title is a company and the currently selected type in the
 * fragment arguments, and onCreateDialog reads them to show or hide the third row and mark the
 * selected one. Tapping a row closes the dialog and reports its 1-based type to the listener. The
 * listener is held in a field rather than in the arguments, so it must be set before the row is
 * tapped.
 */
package com.norvenia.client.newlevel.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.norvenia.client.R;
import com.norvenia.client.newlevel.utils.AndroidUtils;

/**
 * 发票类型选择: 1 electronic, 2 paper, 3 VAT special invoice (companies only).
 */
public class InvoiceTypeDialog extends DialogFragment {

    /**
     * Array order defines the type codes: indices 0, 1 and 2 map to types 1, 2 and 3.
     */
    private static final int[] ITEM_IDS = {R.id.tv_ele_invoice, R.id.tv_paper_invoice, R.id.tv_ded_invoice};

    private OnItemClickListener onItemClickListener;

    /**
     * @param isCompany    1 for a company title, which may also pick type 3
     * @param selectedType the type shown as selected
     */
    public static InvoiceTypeDialog newInstance(int isCompany, int selectedType) {
        InvoiceTypeDialog dialog = new InvoiceTypeDialog();
        Bundle args = new Bundle();
        args.putInt("isCompany", isCompany);
        args.putInt("selectedType", selectedType);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        View contentView = getActivity().getLayoutInflater().inflate(R.layout.invoice_type_dialog, null);
        // Any isCompany value other than 1 hides the type 3 row.
        contentView.findViewById(R.id.tv_ded_invoice).setVisibility(getArguments().getInt("isCompany") == 1 ? View.VISIBLE : View.GONE);
        for (int i = 0; i < ITEM_IDS.length; i++) {
            // Captured as final for the click listener; for example i = 2 gives type 3.
            final int type = i + 1;
            View item = contentView.findViewById(ITEM_IDS[i]);
            // Only the row whose type equals selectedType is marked; a selectedType outside 1 to
            // 3, such as 0, leaves no row selected.
            item.setSelected(type == getArguments().getInt("selectedType"));
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                    if (onItemClickListener != null) {
                        onItemClickListener.onTypeSelected(type);
                    }
                }
            });
        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.addContentView(contentView, new LinearLayout.LayoutParams(AndroidUtils.dpToPx(getActivity(), 280f), LinearLayout.LayoutParams.WRAP_CONTENT));
        return dialog;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onTypeSelected(int type);
    }
}

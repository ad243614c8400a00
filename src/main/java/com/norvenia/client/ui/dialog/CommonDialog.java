/*
 * A two-button confirm dialog with a message, configured through the nested Builder, which copies
 * its settings into the private constructor. initView binds the three text views through
 * ButterKnife, fills in the message and any non-empty button labels, and wires both buttons to
 * call the listener and then dismiss. The Unbinder returned by the bind is held until the dialog
 * leaves its window, where it is released once.
 */
package com.norvenia.client.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norvenia.client.R;
import com.norvenia.client.ui.base.FastDialog;

public class CommonDialog extends FastDialog {
    /**
     * Handle returned by ButterKnife.bind in initView; it is null before binding and after
     * onDetachedFromWindow has released it.
     */
    private Unbinder unbinder3;
    @BindView(R.id.message_tv)
    TextView mMessageTv;
    @BindView(R.id.negative_btn_tv)
    TextView mNegativeBtnTv;
    @BindView(R.id.positive_btn_tv)
    TextView mPositiveBtnTv;
    private String message = "";
    private CommonDialogBtnClickListener listener;
    private String negativeText;
    private String positiveText;

    /**
     * Defaults are cancelable true and an empty message; the labels and listener stay null unless
     * set, and each setter returns the builder for chaining.
     */
    public static class Builder {
        private Context context;
        private boolean cancelable = true;
        private String message = "";
        private String negativeText;
        private String positiveText;
        private CommonDialogBtnClickListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(CommonDialogBtnClickListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setNegativeText(String negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public Builder setPositiveText(String positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Each build makes a new dialog from the current settings, so one builder can produce
         * several dialogs.
         */
        public CommonDialog build() {
            return new CommonDialog(context, cancelable, message, negativeText, positiveText, listener);
        }
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The null check and reset limit unbind to one call, because the binding's unbind throws
        // IllegalStateException on a second run; the field is also null whenever initView has not
        // bound yet.
        if (unbinder3 != null) {
            unbinder3.unbind();
            unbinder3 = null;
        }
    }

    private CommonDialog(Context context, boolean cancelable, String message, String negativeText, String positiveText, CommonDialogBtnClickListener listener) {
        super(context, R.layout.dialog_common, cancelable);
        this.message = message;
        this.negativeText = negativeText;
        this.positiveText = positiveText;
        this.listener = listener;
    }

    @Override
    protected void initView() {
        // ButterKnife creates CommonDialog_ViewBinding here, and that binding fills the three
        // @BindView fields from the dialog's decor view, so those fields must not be read before
        // this line.
        unbinder3 = ButterKnife.bind(this);
        mMessageTv.setText(message);
        // A null or empty label leaves the button with whatever text the layout gives it.
        if (!TextUtils.isEmpty(negativeText)) {
            mNegativeBtnTv.setText(negativeText);
        }
        if (!TextUtils.isEmpty(positiveText)) {
            mPositiveBtnTv.setText(positiveText);
        }
        mNegativeBtnTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The listener is optional, so with none set either button just dismisses; when
                // one is set, the callback runs before the dialog closes.
                if (listener != null) {
                    listener.onNegativeClick();
                }
                dismiss();
            }
        });
        mPositiveBtnTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPositiveClick();
                }
                dismiss();
            }
        });
    }

    public interface CommonDialogBtnClickListener {
        void onNegativeClick();

        void onPositiveClick();
    }

}

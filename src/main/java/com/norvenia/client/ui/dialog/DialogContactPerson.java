/*
 * A dialog for entering a contact phone number, built and wired entirely in its constructor. The
 * contact row calls onOpenContactPerson, OK hands the current text to onOk without closing, and
 * the close icon dismisses. A text watcher shows the clear icon only while the field has text.
 * showWithPhone fills the field before showing, using the stored user's number when no number is
 * given.
 */
package com.norvenia.client.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvenia.client.R;
import com.norvenia.client.mode.User;
import com.norvenia.client.storage.StorageUser;
import com.norvenia.client.utils.CommonUtils;

public class DialogContactPerson extends Dialog {
    private ImageView closeButton;
    private ImageView clearPhoneButton;
    private OnDialogClick listener;
    private EditText phoneInput;
    private Context context;
    private int type;

    public DialogContactPerson(Context context, OnDialogClick listener) {
        super(context, R.style.Dialog_Fullscreen);
        this.context = context;
        this.listener = listener;

        // The content view has to be set before the findViewById calls below, or they would find
        // nothing.
        setContentView(R.layout.dialog_contact_person);
        closeButton = (ImageView) findViewById(R.id.dialog_imgDelete);
        phoneInput = (EditText) findViewById(R.id.phone);
        clearPhoneButton = (ImageView) findViewById(R.id.delete_phone);
        RelativeLayout rlContact = (RelativeLayout) findViewById(R.id.rl_contact);
        TextView tvOk = (TextView) findViewById(R.id.ok);
        resizeWindow();

        bindListeners();
        rlContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (DialogContactPerson.this.listener != null) {
                    DialogContactPerson.this.listener.onOpenContactPerson();
                }
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (DialogContactPerson.this.listener != null) {
                    // onOk receives the raw text, which may be empty, and the dialog stays open,
                    // leaving it to the listener to decide whether to dismiss.
                    DialogContactPerson.this.listener.onOk(phoneInput.getText().toString());
                }
            }
        });
        clearPhoneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                phoneInput.setText("");
            }
        });

    }

    private void resizeWindow() {
        // This cast requires the context to be an Activity; any other Context throws
        // ClassCastException here, during construction.
        Activity activity = (Activity) context;
        Window window = getWindow();
        int sizes[] = CommonUtils.getScreenSize(activity);
        float scale = 0.9f;
        // The first entry of CommonUtils.getScreenSize, scaled by 0.9, becomes the width, so 1080
        // gives 972; the height wraps the content.
        window.setLayout((int) (sizes[0] * scale), ViewGroup.LayoutParams.WRAP_CONTENT);
    }


    /**
     * 从缓存中获取提交人的手机号
     */
    private void fillUserPhone() {
        StorageUser storageUser = new StorageUser();
        User user = storageUser.load();
        // If load returns null, the field is left unchanged.
        if (null != user) {
            phoneInput.setText(user.getTelephone());
        }
    }

    /**
     * This replaces the whole field, unlike showWithPhone, which appends.
     */
    public void setPhone(String phone) {
        phoneInput.setText(phone);
    }

    public void showWithPhone(String phone) {
        // A null or empty phone falls back to the stored user's number. A non-empty one is
        // appended after any text already in the field, so a field holding "138" followed by
        // showWithPhone("000") leaves "138000".
        if (TextUtils.isEmpty(phone)) {
            fillUserPhone();
        } else {
            phoneInput.append(phone);
        }
        show();
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    private void bindListeners() {
        phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This also fires for setText(""), so the clear button hides itself after clearing
                // the field.
                if (TextUtils.isEmpty(s)) {
                    clearPhoneButton.setVisibility(View.GONE);
                } else {
                    clearPhoneButton.setVisibility(View.VISIBLE);
                }
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public interface OnDialogClick {
        void onOk(String phone);

        void onOpenContactPerson();
    }
}

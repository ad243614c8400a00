/*
 * A non-cancelable privacy agreement dialog, 273 dp wide on a transparent window. Tapping the
 * agreement text opens the policy page in WebViewActivity. Refusing ends the process. Agreeing
 * stores a config flag, posts a Message with WelcomeActivity's delayed-jump code on the default
 * EventBus so subscribers can continue, and closes the dialog.
 */
package com.norvenia.client.newlevel.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.norvenia.client.R;
import com.norvenia.client.newlevel.utils.AndroidUtils;
import com.norvenia.client.newlevel.utils.ConfigEnum;
import com.norvenia.client.newlevel.utils.ConfigUtils;
import com.norvenia.client.ui.activity.WebViewActivity;
import com.norvenia.client.ui.activity.WelcomeActivity;

import org.greenrobot.eventbus.EventBus;

public class PrivacyAgreementDialogFragment extends DialogFragment {

    public static PrivacyAgreementDialogFragment newInstance() {
        return new PrivacyAgreementDialogFragment();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // request a window without the title
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(savedInstanceState);
        // Set the background to be transparent
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The width is fixed at 273 dp converted to pixels, and the height wraps the content.
        getDialog().getWindow().setLayout(AndroidUtils.dpToPx(getContext(), 273.0F), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_privacy_agreement, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Back presses and outside touches do not dismiss the dialog, so the user must agree or
        // refuse.
        setCancelable(false);
        TextView tvPrivacyAgreement = view.findViewById(R.id.tv_privacy_agreement);
        Button btnRefuse = view.findViewById(R.id.btn_refuse);
        Button btnAgree = view.findViewById(R.id.btn_agree);
        tvPrivacyAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WebViewActivity.startWithTitle(getContext(), "http://h5.example/build/h5/useragreement.html", "个人信息保护及隐私政策");

            }
        });
        btnRefuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Kills the current process and then calls System.exit, so nothing after this
                // runs.
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            }
        });
        btnAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The stored flag persists the consent, and the posted message's what code tells
                // WelcomeActivity-side subscribers to make their delayed jump.
                ConfigUtils.getInstance(getContext()).put(ConfigEnum.HAS_AGREE_PRIVACY_AGREEMENT, true);
                Message message = Message.obtain();
                message.what = WelcomeActivity.MSG_DELAYED_JUMP;
                EventBus.getDefault().post(message);
                dismiss();
            }
        });
        super.onViewCreated(view, savedInstanceState);
    }
}

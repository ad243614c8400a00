package com.norvenia.client.ui.activity;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.DialogFragment;

import com.norvenia.client.R;
import com.norvenia.client.newlevel.utils.ConfigEnum;
import com.norvenia.client.newlevel.utils.ConfigUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {
    private static final String TAG = "PrivacyAgreementDialogFragment";

    @Test
    public void firstStartAsksForThePrivacyAgreementAndAgreeingIsStored() {
        WelcomeActivity first = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ((DialogFragment) first.getSupportFragmentManager().findFragmentByTag(TAG)).getDialog();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.btn_agree).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Boolean.TRUE, ConfigUtils.getInstance(RuntimeEnvironment.getApplication()).get(ConfigEnum.HAS_AGREE_PRIVACY_AGREEMENT));

        WelcomeActivity second = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(second.getSupportFragmentManager().findFragmentByTag(TAG));
    }
}

/*
 * Robolectric tests of the password login screen: each one builds the screen, types a phone and
 * password, clicks login and then checks what was saved locally. The first test reaches the screen
 * from the right-hand button of the verification-code login and hands the result back to that
 * screen. The second opens the screen with no intent and expects a refusal. Account state is
 * cleared before and after each test, so a token saved in one test is not seen in the next.
 */
package com.norvenia.client.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.norvenia.client.R;
import com.norvenia.client.StandIn;
import com.norvenia.client.storage.StorageUser;
import com.norvenia.client.storage.StorageUserLoginInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.norvenia.client.StandIn.click;
import static com.norvenia.client.StandIn.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginByPasswordActivityTest {
    @Before
    public void setUp() {
        StandIn.server();
        AccountSteps.clear();
    }

    @After
    public void tearDown() {
        AccountSteps.clear();
    }

    /**
     * Builds and shows the screen from the given intent (null works, as the second test shows),
     * fills both fields and clicks login. It returns at once, so each caller has to wait for the
     * outcome itself.
     */
    private LoginByPasswordActivity logIn(Intent intent, String phone, String password) {
        LoginByPasswordActivity activity = Robolectric.buildActivity(LoginByPasswordActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.et_phoneNum)).setText(phone);
        ((EditText) activity.findViewById(R.id.et_password)).setText(password);
        click(activity.findViewById(R.id.btn_login));
        return activity;
    }

    @Test
    public void thePasswordScreenOfTheCodeLoginLogsAPresetUserIn() throws Exception {
        LoginByVerificationCodeActivity byCode = Robolectric.buildActivity(LoginByVerificationCodeActivity.class).setup().get();
        click(byCode.findViewById(R.id.common_right_button));
        // The intent the code screen started for a result is reused, so the password screen runs
        // as that screen's child and its result can be fed back below.
        Intent intent = shadowOf(byCode).getNextStartedActivityForResult().intent;
        LoginByPasswordActivity activity = logIn(intent, "13916275481", "654321");
        until(activity::isFinishing);
        // The saved token must equal the token the server holds for that phone, and the stored
        // password must not be the typed plain text.
        assertEquals(StandIn.server().accounts.byPhone("13916275481").token, new StorageUserLoginInfo().getToken());
        assertNotEquals("654321", new StorageUserLoginInfo().load().getPassWord());
        assertEquals("李晓燕", new StorageUser().load().getTrueName());

        // Passes the password screen's result code back to the code screen, which must then set
        // RESULT_OK itself and finish.
        shadowOf(byCode).receiveResult(intent, shadowOf(activity).getResultCode(), null);
        assertEquals(Activity.RESULT_OK, shadowOf(byCode).getResultCode());
        assertTrue(byCode.isFinishing());
    }

    @Test
    public void aWrongPasswordIsRefused() throws Exception {
        LoginByPasswordActivity activity = logIn(null, "13800138000", "000000");
        // Waits for the refusal toast; the screen stays open and no token is stored, with the
        // empty string meaning logged out.
        until(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertEquals("", new StorageUserLoginInfo().getToken());
    }
}

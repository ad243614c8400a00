/*
 * Tests the password reset screen. setUp opens the screen, requests a code for a fixed phone,
 * waits for the toast saying the code was sent and types the code the server recorded, so each
 * test only sets the new password and clicks. Success is judged by the MD5 the server stores and
 * the token saved locally.
 */
package com.norvenia.client.ui.activity;

import android.widget.EditText;

import com.norvenia.client.R;
import com.norvenia.client.StandIn;
import com.norvenia.client.newlevel.utils.AndroidUtils;
import com.norvenia.client.storage.StorageUserLoginInfo;
import com.norvenia.standin.Accounts;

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
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ResetPasswordActivityTest {
    private ResetPasswordActivity activity;

    @Before
    public void setUp() throws Exception {
        StandIn.server();
        AccountSteps.clear();
        activity = Robolectric.buildActivity(ResetPasswordActivity.class).setup().get();
        type(R.id.et_phoneNum, "13700000611");
        click(activity.findViewById(R.id.btn_getCode));
        until(() -> "验证码发送成功请注意查收".equals(ShadowToast.getTextOfLatestToast()));
        // The code is read from the server's accounts after the toast, once it has been recorded.
        type(R.id.et_code, StandIn.server().accounts.lastCode("13700000611"));
    }

    @After
    public void tearDown() {
        AccountSteps.clear();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void theCodeSetsANewPasswordAndLogsIn() throws Exception {
        type(R.id.et_newPassword, "135790");
        click(activity.findViewById(R.id.btn_login));
        until(activity::isFinishing);
        Accounts.User user = StandIn.server().accounts.byPhone("13700000611");
        // Compared ignoring case so the letter case of the two hex digests does not matter.
        assertTrue(AndroidUtils.md5Hex("135790").equalsIgnoreCase(user.passwordMd5));
        // A reset also logs the user in: the saved token must match the server's token for that
        // user.
        assertEquals(user.token, new StorageUserLoginInfo().getToken());
    }

    @Test
    public void aNewPasswordNotOfSixCharactersIsRefused() {
        // Five characters break the six-character rule; the toast is checked at once, so the
        // refusal happens on click with no request.
        type(R.id.et_newPassword, "13579");
        click(activity.findViewById(R.id.btn_login));
        assertEquals("请输入6位新密码", ShadowToast.getTextOfLatestToast());
    }
}

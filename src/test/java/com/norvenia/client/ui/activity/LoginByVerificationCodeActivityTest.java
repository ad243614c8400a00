/*
 * Robolectric tests of the verification-code login screen against the StandIn server. A code is
 * requested for a phone, the code the server recorded is read back from its accounts and typed in,
 * and login is clicked. The test instance subscribes to the EventBus so it can count login-success
 * events in logins. setUp clears accounts and builds a fresh screen for each test, so every test
 * starts logged out.
 */
package com.norvenia.client.ui.activity;

import android.app.Activity;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;

import com.norvenia.client.R;
import com.norvenia.client.StandIn;
import com.norvenia.client.newlevel.beans.event.LoginSuccessEventBean;
import com.norvenia.client.storage.StorageUser;
import com.norvenia.client.storage.StorageUserLoginInfo;
import com.norvenia.standin.StandInServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static com.norvenia.client.StandIn.click;
import static com.norvenia.client.StandIn.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginByVerificationCodeActivityTest {
    private StandInServer server;
    private LoginByVerificationCodeActivity activity;
    /**
     * Counts LoginSuccessEventBean posts while this instance is registered; it starts at zero
     * because JUnit creates a new instance for each test.
     */
    private int logins;

    @Before
    public void setUp() {
        server = StandIn.server();
        AccountSteps.clear();
        activity = Robolectric.buildActivity(LoginByVerificationCodeActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        AccountSteps.clear();
    }

    @Subscribe
    public void onEvent(LoginSuccessEventBean event) {
        logins++;
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Types the phone, clicks the given button (text or voice code) and blocks until the toast
     * saying the code was sent appears.
     */
    private void askCode(String phone, int button) throws Exception {
        type(R.id.et_phoneNum, phone);
        click(activity.findViewById(button));
        until(() -> "验证码发送成功请注意查收".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theCodeTheStandInSentLogsInAndStoresTokenAndUser() throws Exception {
        EventBus.getDefault().register(this);
        askCode("13700000601", R.id.btn_getCode);
        // Advances the main looper by two seconds so the resend countdown is running: the button
        // is disabled and its text starts with the countdown prefix.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Button getCode = activity.findViewById(R.id.btn_getCode);
        assertFalse(getCode.isEnabled());
        assertTrue(getCode.getText().toString().startsWith("重新获取("));

        // The code typed in is the one the server last recorded for this phone, so the login must
        // succeed.
        type(R.id.et_code, server.accounts.lastCode("13700000601"));
        click(activity.findViewById(R.id.btn_login));
        until(activity::isFinishing);
        // Unregistered as soon as the screen finishes, so later events are not added to the count.
        EventBus.getDefault().unregister(this);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(server.accounts.byPhone("13700000601").token, new StorageUserLoginInfo().getToken());
        assertEquals("13700000601", new StorageUser().load().getTelephone());
        // One login must post exactly one success event.
        assertEquals(1, logins);
    }

    @Test
    public void aShortPhoneAndAWrongCodeAreRefused() throws Exception {
        // A seven-digit phone is refused with a toast that is checked at once, with no wait, so
        // the check happens synchronously on click.
        type(R.id.et_phoneNum, "1370000");
        click(activity.findViewById(R.id.tv_voiceCode));
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());

        askCode("13700000602", R.id.tv_voiceCode);
        // Builds a code that is sure to differ from the sent one: the sent code plus one, kept to
        // four digits, so 0042 becomes 0043 and 9999 wraps to 0000.
        type(R.id.et_code, String.format("%04d", (Integer.parseInt(server.accounts.lastCode("13700000602")) + 1) % 10000));
        click(activity.findViewById(R.id.btn_login));
        until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertEquals("", new StorageUserLoginInfo().getToken());
    }
}

/*
 * Exercises the developer mode screen: unlocking it from the personal centre, switching the app to
 * a test host on a given port, opening a typed in-app route, and refusing an empty port. The first
 * test runs a StandInServer on PORT and saves the settings. It waits for a new login and for the
 * process to kill itself with a restart alarm, then reruns the Application's onCreate to check
 * that the stored mode changes BRURL_BASE.baseUrl and that a real request reaches that server.
 * baseUrl is a static field, so tearDown sets it back to production, and it also clears the
 * accounts.
 */
package com.norvenia.client.ui.activity;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.widget.EditText;
import android.widget.RadioButton;

import com.norvenia.client.R;
import com.norvenia.client.StandIn;
import com.norvenia.client.mode.DeveloperMode;
import com.norvenia.client.network.BRURL_BASE;
import com.norvenia.client.network.RequestController;
import com.norvenia.client.network.RequestParams;
import com.norvenia.client.storage.StorageDeveloperMode;
import com.norvenia.client.storage.StorageUserLoginInfo;
import com.norvenia.standin.StandInServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import static com.norvenia.client.StandIn.await;
import static com.norvenia.client.StandIn.click;
import static com.norvenia.client.StandIn.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DeveloperModeActivityTest {
    /**
     * The same number is typed into the port field and asserted both in the stored mode and in
     * baseUrl as testUrl plus ':' plus this port.
     */
    private static final int PORT = 18087;

    @After
    public void tearDown() {
        BRURL_BASE.baseUrl = BRURL_BASE.productionUrl;
        AccountSteps.clear();
    }

    @Test
    public void fiveTapsThePasswordAndTheTestHostWithAPortSendTheNextRequestsToThatPort() throws Exception {
        // Both 80 and PORT are passed to the server. The form only names PORT, so requests after
        // the switch must arrive on that one.
        StandInServer server = StandInServer.start(80, PORT);
        Activity plain = Robolectric.buildActivity(Activity.class).setup().get();
        // Cleared here as well as in tearDown, so the login below starts with no stored account.
        AccountSteps.clear();
        AccountSteps.logIn(plain, "13916275481", "654321");
        PersonCenterActivity centre = Robolectric.buildActivity(PersonCenterActivity.class).setup().get();
        // The count matters: five taps are what make the password dialog appear, which is read
        // next as the latest dialog.
        for (int i = 0; i < 5; i++) {
            click(centre.findViewById(R.id.develop));
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.passedit)).setText("dev-mode-password");
        click(dialog.findViewById(R.id.positive_btn_tv));
        // The developer screen is started for a result, so its intent is taken from the for-result
        // record, and the same intent is passed back in receiveResult below.
        Intent intent = shadowOf(centre).getNextStartedActivityForResult().intent;
        DeveloperModeActivity activity = Robolectric.buildActivity(DeveloperModeActivity.class, intent).setup().get();
        ((RadioButton) activity.findViewById(R.id.rb_offLine)).setChecked(true);
        ((EditText) activity.findViewById(R.id.et_port)).setText(String.valueOf(PORT));
        click(activity.findViewById(R.id.btn_save));
        // Robolectric does not deliver results between activities by itself. Handing the developer
        // screen's result code and intent to the centre is what sets off the new login and restart
        // awaited next.
        shadowOf(centre).receiveResult(intent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());

        // logged in again on the test host, then the process ends with a restart scheduled
        until(() -> ShadowProcess.wasKilled(Process.myPid()));
        // The token stored on the device must equal the one the server holds for this phone, which
        // shows the login went to the test host.
        assertEquals(server.accounts.byPhone("13916275481").token, new StorageUserLoginInfo().getToken());
        assertNotNull(shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());
        DeveloperMode mode = new StorageDeveloperMode().load();
        assertEquals(DeveloperMode.HOSTSTATUS_HTTP_TEST, mode.hostStatus);
        assertEquals(PORT, mode.port);

        // the next start points the app at the stand-in on that port
        RuntimeEnvironment.getApplication().onCreate();
        assertEquals(BRURL_BASE.testUrl + ":" + PORT, BRURL_BASE.baseUrl);
        StandIn.Answer<Void> user = new StandIn.Answer<>();
        // baseUrl is passed to the request explicitly. The Telephone field in the answer ties the
        // reply to the account logged in above.
        RequestController.getInstance().requestUserInfo(plain, user, new RequestParams(), "t", BRURL_BASE.baseUrl);
        await(user);
        assertEquals("13916275481", new JSONObject(user.body).getString("Telephone"));
    }

    @Test
    public void sendSchemeOpensTheTypedRoute() throws Exception {
        StandIn.server();
        StandIn.logIn(Robolectric.buildActivity(Activity.class).setup().get(), "13700001343");
        // A default DeveloperMode is stored first so the screen does not open with the settings
        // saved by another test.
        new StorageDeveloperMode().store(new DeveloperMode());
        DeveloperModeActivity activity = Robolectric.buildActivity(DeveloperModeActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.action)).setText("account?coupon");
        click(activity.findViewById(R.id.send));
        // Only create() is run on the scheme screen. That is enough, because the intent it starts
        // already names the voucher screen.
        Activity scheme = Robolectric.buildActivity(SchemeCenterActivity.class, StandIn.next(activity)).create().get();
        assertEquals(DiscountVoucherActivity.class.getName(), StandIn.next(scheme).getComponent().getClassName());
    }

    @Test
    public void anEmptyPortIsRefused() {
        new StorageDeveloperMode().store(new DeveloperMode());
        DeveloperModeActivity activity = Robolectric.buildActivity(DeveloperModeActivity.class).setup().get();
        ((RadioButton) activity.findViewById(R.id.rb_offLine)).setChecked(true);
        ((EditText) activity.findViewById(R.id.et_port)).setText("");
        click(activity.findViewById(R.id.btn_save));
        assertEquals("请输入端口号", ShadowToast.getTextOfLatestToast());
        // The activity is not finishing, which shows that save stopped at the port check instead
        // of storing the settings and closing.
        assertFalse(activity.isFinishing());
    }
}

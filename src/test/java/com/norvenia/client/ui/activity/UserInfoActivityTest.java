/*
 * Drives the user-profile screen under Robolectric against the server's own account records. Each
 * test logs in phone 13700000621 in setUp and seeds the server's Accounts.User directly. It then
 * opens UserInfoActivity and checks either that record or the intent and local storage the screen
 * leaves behind. The User fetched in setUp is the server's live object, so edits the app saves
 * through /Users/updateUserInfo show up on it without a new lookup. AccountSteps.clear is called
 * before the log-in and again in tearDown.
 */
package com.norvenia.client.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import com.norvenia.client.R;
import com.norvenia.client.StandIn;
import com.norvenia.client.newlevel.activity.MainActivity;
import com.norvenia.client.storage.StorageUser;
import com.norvenia.client.storage.StorageUserLoginInfo;
import com.norvenia.client.ui.view.UserInfoDialog;
import com.norvenia.standin.Accounts;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.norvenia.client.StandIn.click;
import static com.norvenia.client.StandIn.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {
    private Accounts.User user;

    @Before
    public void setUp() throws Exception {
        AccountSteps.clear();
        // Logs in from a plain Activity, so no screen of the app is involved; a code log-in of an
        // unknown phone makes Accounts create the user, so the byPhone lookup below finds one
        // either way.
        AccountSteps.logIn(Robolectric.buildActivity(Activity.class).setup().get(), "13700000621", null);
        // byPhone trims the number and reads the users map; the record it returns is the one the
        // server's routes read and write.
        user = StandIn.server().accounts.byPhone("13700000621");
        // Set after log-in and before any screen opens, so the profile data the screen loads on
        // start carries this name.
        user.trueName = "赵六";
    }

    @After
    public void tearDown() {
        AccountSteps.clear();
    }

    @Test
    public void theProfileFromThePersonCentreShowsTheStandInsUserAndSavesAnEditThere() throws Exception {
        PersonCenterActivity centre = Robolectric.buildActivity(PersonCenterActivity.class).setup().get();
        click(centre.findViewById(R.id.rl_toPersonInfo));
        // The person centre starts the profile for a result, so its intent is taken from that
        // record and replayed into a new UserInfoActivity with whatever extras the centre added.
        Intent intent = shadowOf(centre).getNextStartedActivityForResult().intent;
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class, intent).setup().get();
        EditText name = activity.findViewById(R.id.user_name);
        // The name field is filled only after the profile data arrives, so the test waits for the
        // seeded name rather than reading the field right after setup.
        until(() -> "赵六".equals(name.getText().toString()));
        // The number is shown in groups of 3, 4 and 4: "13700000621" becomes "137 0000 0621".
        assertEquals("137 0000 0621", ((TextView) activity.findViewById(R.id.user_phone)).getText().toString());

        name.setText("张三");
        // The gender row opens a choice dialog; select1 is the choice the test expects to be sent
        // as 2, which Accounts.User notes as female.
        click(activity.findViewById(R.id.gender));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.select1));
        ((EditText) activity.findViewById(R.id.mailbox)).setText("zhangsan@example.com");
        click(activity.findViewById(R.id.save_userinfo));
        // The asserts follow isFinishing, so they read the server record only after the screen has
        // closed itself.
        until(activity::isFinishing);
        assertEquals("张三", user.trueName);
        assertEquals(2, user.gender);
        assertEquals("zhangsan@example.com", user.email);
    }

    @Test
    public void savingOnlyANewNameKeepsAnUnsetGender() {
        // 0 is the unknown gender. updateInfo keeps the stored gender when no gender parameter
        // arrives and accepts 0, so this passes only if the save sends no gender or 0, not 1 or 2.
        user.gender = 0;
        // Started with no intent from the person centre, unlike the first test.
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        EditText name = activity.findViewById(R.id.user_name);
        until(() -> "赵六".equals(name.getText().toString()));
        name.setText("张三");
        click(activity.findViewById(R.id.save_userinfo));
        until(activity::isFinishing);
        assertEquals("张三", user.trueName);
        assertEquals(0, user.gender);
    }

    @Test
    public void aHeadImagePhotoIsTakenIntoTheAppsFilesThroughItsProvider() {
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera";
        camera.activityInfo.name = "camera.Capture";
        // Robolectric's package manager resolves no activities by default; registering one for
        // ACTION_IMAGE_CAPTURE lets the capture intent resolve, so the photo choice has a target.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        // The head-image dialog is built directly, with a handler bound to the activity, rather
        // than opened through a click on the screen.
        new UserInfoDialog(activity, R.style.mycustom_pay_dialog, new UserInfoActivity.UserInfoHandler(activity), UserInfoDialog.HEADIMAGE_DIALOG).show();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.select0));
        // Runs the work the photo choice posted to the main looper before the started activity is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The output must be a content Uri, served through a provider into the app's files, not a
        // file path.
        assertEquals("content", ((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getScheme());
        // The capture intent must also grant the receiving camera write access to that Uri.
        assertTrue((capture.getFlags() & Intent.FLAG_GRANT_WRITE_URI_PERMISSION) != 0);
    }

    @Test
    public void logOutClearsTheLoginAndRestartsTheHomeScreen() {
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        click(activity.findViewById(R.id.btn_logout));
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Log-out goes back to MainActivity.
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK drops the screens that were open.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // New storage objects read the stored values: the token is the empty string after log-out.
        assertEquals("", new StorageUserLoginInfo().getToken());
        // The stored user loads as null after log-out.
        assertNull(new StorageUser().load());
    }
}

/*
 * Checks that the notification settings screen loads the app and SMS flags of the logged-in user
 * from the StandIn server and writes toggled values back once it is torn down. The test changes
 * the server's user record directly before opening the screen, then polls that record after
 * destroying the screen.
 */
package com.norvenia.client.ui.activity;

import android.app.Activity;
import android.view.View;

import com.norvenia.client.R;
import com.norvenia.client.StandIn;
import com.norvenia.client.ui.view.itemview.SetPushItem;
import com.norvenia.standin.Accounts;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static com.norvenia.client.StandIn.click;
import static com.norvenia.client.StandIn.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MsgSetActivityTest {
    @After
    public void tearDown() {
        AccountSteps.clear();
    }

    @Test
    public void theNoticeOptionsAreReadFromTheStandInAndSavedThereOnLeaving() throws Exception {
        AccountSteps.clear();
        AccountSteps.logIn(Robolectric.buildActivity(Activity.class).setup().get(), "13700000631", null);
        Accounts.User user = StandIn.server().accounts.byPhone("13700000631");
        // App notices are turned off on the server, so the app item must load unselected while the
        // SMS item loads selected.
        user.flagApp = 0;
        ActivityController<MsgSetActivity> controller = Robolectric.buildActivity(MsgSetActivity.class).setup();
        MsgSetActivity activity = controller.get();
        // The list turning visible marks the flags as loaded.
        until(() -> activity.findViewById(R.id.llList).getVisibility() == View.VISIBLE);
        SetPushItem app = activity.findViewById(R.id.msg_set_app), sms = activity.findViewById(R.id.msg_set_sms);
        assertFalse(app.isSelected());
        assertTrue(sms.isSelected());

        click(app.findViewById(R.id.remark_item));
        click(sms.findViewById(R.id.remark_item));
        // The server is polled only after the screen has gone through pause, stop and destroy,
        // which is when the toggles are expected to be sent.
        controller.pause().stop().destroy();
        // Each click flipped one flag: SMS from selected to 0, and app from 0 to 1.
        until(() -> user.flagSms == 0);
        assertEquals(1, user.flagApp);
    }
}

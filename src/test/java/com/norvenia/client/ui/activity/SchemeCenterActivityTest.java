package com.norvenia.client.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.norvenia.client.StandIn;
import com.norvenia.client.mode.ShareInfoData;
import com.norvenia.client.newlevel.activity.MainActivity;
import com.norvenia.client.storage.StorageUserLoginInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static com.norvenia.client.StandIn.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SchemeCenterActivityTest {
    @After
    public void tearDown() {
        new StorageUserLoginInfo().store(null);
        StandIn.drain();
    }

    /**
     * Each route, sent as an outside link, resolves to SchemeCenterActivity, which opens the home screen
     * with it; the home screen hands it back, and the route's screen opens.
     */
    @Test
    public void everyRouteOfAnOutsideLinkOpensItsScreen() throws Exception {
        StandIn.server();
        StandIn.logIn(Robolectric.buildActivity(Activity.class).setup().get(), "13700001343");
        StandIn.city("上海");
        // Each row pairs a link with the screen it must open, or null for the main route; the
        // webview row also carries share JSON whose title is checked.
        Object[][] routes = {
                {"exampleclient://main", null},
                {"exampleclient://orderDetail?pendingService", OrdersActivity.class},
                {"exampleclient://orderDetail?toBePaid", OrdersActivity.class},
                {"exampleclient://account?balance", BalanceActivity.class},
                {"exampleclient://account?invoice", InvoiceManagerActivity.class},
                {"exampleclient://account?coupon", DiscountVoucherActivity.class},
                {"exampleclient://userInfo", PersonCenterActivity.class},
                {"exampleclient://login", LoginByVerificationCodeActivity.class},
                {"exampleclient://share", ShareActivity.class},
                {"exampleclient://favoriteDriver", CollectDriverActivity.class},
                {"exampleclient://webview?action=http://h5.freight-app.example/activity/invite.html&share={\"share_title\":\"邀请有礼\"}", WebViewActivity.class},
        };
        for (Object[] route : routes) {
            Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse((String) route[0]));
            // Resolving through the package manager proves the link is declared for
            // SchemeCenterActivity, not just handled when the activity is started directly.
            ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
            assertEquals(SchemeCenterActivity.class.getName(), target.activityInfo.name);
            // Each activity is only created, not resumed, and the hand-off is read from the intent
            // it started.
            Activity scheme = Robolectric.buildActivity(SchemeCenterActivity.class, link).create().get();
            Intent home = next(scheme);
            assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
            ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, home).create();
            // The intent MainActivity started carries the route back into a second
            // SchemeCenterActivity.
            Activity handed = Robolectric.buildActivity(SchemeCenterActivity.class, next(main.get())).create().get();
            Intent opened = shadowOf(handed).getNextStartedActivity();
            if (route[1] == null) {
                // The route string is the assertion message, so a failure names the route.
                assertNull(route[0].toString(), opened);
            } else {
                assertEquals(route[0].toString(), ((Class<?>) route[1]).getName(), opened.getComponent().getClassName());
                if (route[1] == WebViewActivity.class) {
                    // The share JSON in the link must arrive as a ShareInfoData extra named info,
                    // keeping its title.
                    assertEquals("邀请有礼", ((ShareInfoData) opened.getParcelableExtra("info")).getShare_title());
                }
            }
            // Destroyed on each pass so the next route does not start with a live home screen.
            main.destroy();
        }
    }
}

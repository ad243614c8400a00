/*
 * Tests adding a favourite driver by scanning a code from MyDriversActivity. scan logs in and sets
 * the city. It grants the camera permission, then opens the drop-down from the right icon and
 * picks its entry. It builds the scanner from the intent that entry started and hands the
 * scanner's result back to the drivers screen. The scanned text comes from the system property
 * standin.scan, which is set just before the scanner is built and cleared in tearDown along with
 * the login.
 */
package com.norvenia.client.newlevel.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.PopupWindow;

import com.google.zxing.client.android.CaptureActivity;
import com.norvenia.client.R;
import com.norvenia.client.StandIn;
import com.norvenia.client.storage.StorageUserLoginInfo;
import com.norvenia.standin.Accounts;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.norvenia.client.StandIn.click;
import static com.norvenia.client.StandIn.next;
import static com.norvenia.client.StandIn.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyDriversActivityTest {
    @After
    public void tearDown() {
        System.clearProperty("standin.scan");
        new StorageUserLoginInfo().store(null);
        StandIn.drain();
    }

    /** The scan icon, its drop-down entry and the scanner (whose text is standin.scan); the screen that comes back. */
    private static MyDriversActivity scan(String phone, String text) throws Exception {
        StandIn.server();
        StandIn.logIn(Robolectric.buildActivity(Activity.class).setup().get(), phone);
        StandIn.city("上海");
        MyDriversActivity drivers = Robolectric.buildActivity(MyDriversActivity.class).setup().get();
        // Granted before the click, because the entry leads to the camera scanner.
        shadowOf(drivers).grantPermissions(Manifest.permission.CAMERA);
        click(drivers.findViewById(R.id.iv_right));
        // The drop-down is taken as the application's latest popup window.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(popup.getContentView().findViewById(R.id.ll_body));
        Intent scanner = next(drivers);
        assertEquals(CaptureActivity.class.getName(), scanner.getComponent().getClassName());
        // Set only after the intent is checked and before the scanner is built, so the scanner
        // reads this text.
        System.setProperty("standin.scan", text);
        Activity capture = Robolectric.buildActivity(CaptureActivity.class, scanner).setup().get();
        // Robolectric delivers no activity result by itself, so receiveResult hands the scanner's
        // code and intent to the screen that asked.
        shadowOf(drivers).receiveResult(scanner, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        return drivers;
    }

    /** A driver's code scanned from the fleet screen opens him, and "收藏" makes him a favourite listed in the first tab. */
    @Test
    public void aScannedDriverIsFavouritedAndListed() throws Exception {
        MyDriversActivity drivers = scan("13700001329", "http://www.freight-app.example/driver?did=1002");
        // A driver's code must lead to AddFavoriteDriverActivity, and the driver's name must
        // appear somewhere in its window.
        AddFavoriteDriverActivity add = Robolectric.buildActivity(AddFavoriteDriverActivity.class, next(drivers)).setup().get();
        assertTrue(StandIn.shows(add.getWindow().getDecorView(), "李卫东"));
        click(add.findViewById(R.id.btn_collect));
        Accounts.User user = StandIn.server().accounts.byPhone("13700001329");
        // Collecting must raise this user's favourite count on the server to one.
        until(() -> StandIn.server().orders.favouriteCount(user) == 1);

        // A new screen is built so its list loads afresh from the server.
        MyDriversActivity again = Robolectric.buildActivity(MyDriversActivity.class).setup().get();
        until(() -> StandIn.shows(again.findViewById(R.id.viewpager), "李卫东"));
    }

    /** A code that names no driver shows the stand-in's refusal and opens nothing. */
    @Test
    public void aCodeOfNoDriverShowsTheRefusal() throws Exception {
        MyDriversActivity drivers = scan("13700001330", "http://www.freight-app.example/coupon?code=X1");
        until(() -> "无法识别的司机二维码".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal toast, no screen may have been started.
        assertEquals(null, shadowOf(drivers).peekNextStartedActivity());
    }
}

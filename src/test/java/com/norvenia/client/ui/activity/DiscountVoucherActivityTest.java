/*
 * Drives the coupon screen's title popup for an account logged in through AccountSteps. popupEntry
 * opens the popup with the title icon and returns an entry only after checking that it is showing
 * and has height, so a click lands on something a user could tap. The scan path grants the camera
 * permission, sets the scanned text as the standin.scan system property before the scanner is
 * built, and feeds the scanner's result back to the coupon screen, which redeems it. tearDown
 * clears the property, drains pending work and clears the accounts.
 */
package com.norvenia.client.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.google.zxing.client.android.CaptureActivity;
import com.norvenia.client.R;
import com.norvenia.client.StandIn;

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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The coupon screen's title popup: the banner history, and a scanned coupon code redeemed at the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DiscountVoucherActivityTest {
    @After
    public void tearDown() {
        System.clearProperty("standin.scan");
        StandIn.drain();
        AccountSteps.clear();
    }

    @Test
    public void thePopupOpensTheBannerHistoryAndAScannedCodeIsRedeemed() throws Exception {
        Activity plain = Robolectric.buildActivity(Activity.class).setup().get();
        AccountSteps.logIn(plain, "13700000123", null);
        // With CAMERA granted up front, the scan entry starts the scanner directly. The second
        // test leaves it ungranted and gets a permission request instead.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // This is set before CaptureActivity is built so that its result carries the text.
        // tearDown removes it so later scans do not see it.
        System.setProperty("standin.scan", "http://h5.freight-app.example/coupon?code=BANJIA88");
        DiscountVoucherActivity screen = Robolectric.buildActivity(DiscountVoucherActivity.class).setup().get();

        click(popupEntry(screen, R.id.coupon_ll));
        assertEquals(BannerHistoryActivity.class.getName(), next(screen).getComponent().getClassName());

        click(popupEntry(screen, R.id.scan_ll));
        Intent scan = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        CaptureActivity camera = Robolectric.buildActivity(CaptureActivity.class, scan).setup().get();
        // The scanner's result code and intent are handed back by hand, because Robolectric does
        // not route results between activities.
        shadowOf(screen).receiveResult(scan, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        // The redeem is answered asynchronously, so the toast is polled. String.valueOf turns a
        // missing text into "null" instead of throwing before any toast has appeared.
        until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("领取成功"));
        // The count is checked on the server's record for the account, not in the UI.
        assertEquals(4, StandIn.server().money.couponCount(StandIn.server().accounts.byPhone("13700000123")));
    }

    /** A camera request the user dismisses, answered with no results, leaves the screen without a scanner. */
    @Test
    public void aDismissedCameraRequestStartsNoScanner() throws Exception {
        Activity plain = Robolectric.buildActivity(Activity.class).setup().get();
        AccountSteps.logIn(plain, "13700000128", null);
        DiscountVoucherActivity screen = Robolectric.buildActivity(DiscountVoucherActivity.class).setup().get();
        click(popupEntry(screen, R.id.scan_ll));
        // Without the camera grant, the scan entry starts a permission request. Robolectric
        // records that like an activity started for a result, with this request code.
        int request = shadowOf(screen).getNextStartedActivityForResult().requestCode;
        // Empty permission and result arrays are what Android delivers when the request is
        // dismissed. The screen must read that as no grant.
        screen.onRequestPermissionsResult(request, new String[0], new int[0]);
        // Null means nothing was started after the permission request.
        assertNull(shadowOf(screen).getNextStartedActivityForResult());
    }

    /** Opens the title popup and gives its entry, shown so that a user can tap it. */
    private static View popupEntry(Activity screen, int id) {
        click(screen.findViewById(R.id.common_right_iv));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View entry = popup.getContentView().findViewById(id);
        // A height above zero rules out an entry that is laid out but collapsed.
        assertTrue(popup.isShowing() && entry.isShown() && entry.getHeight() > 0);
        return entry;
    }
}

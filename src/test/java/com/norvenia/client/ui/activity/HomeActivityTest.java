/*
 * Drives HomeActivity against the StandIn server. The home is opened through the empty order
 * list's button and must show the moving form first, switch between forms, mark unseen banners,
 * keep exactly its two forms across a recreate, remind of an extra charge once, and offer updates
 * according to the server's version numbers. openFromOrders keeps the home's controller in home so
 * that tearDown can pause, stop and destroy it. The update check answers off the main thread, so
 * settle and offered keep idling the main looper, and serverVersion edits the server's city data
 * in place.
 */
package com.norvenia.client.ui.activity;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.norvenia.client.R;
import com.norvenia.client.StandIn;
import com.norvenia.client.newlevel.fragment.CommonMovingFragment;
import com.norvenia.client.newlevel.beans.JsonResultDataBaseBean;
import com.norvenia.client.newlevel.beans.OrderInfoBean;
import com.norvenia.client.newlevel.fragment.FreightTransportFragment;
import com.norvenia.client.newlevel.network.DataRequester;
import com.norvenia.client.storage.StorageExtraChargeOrder;
import com.norvenia.client.storage.StorageUserLoginInfo;
import com.norvenia.client.ui.dialog.DialogExtraCharges;
import com.norvenia.client.utils.PayUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The old home (HomeActivity) and its update check. */
@RunWith(RobolectricTestRunner.class)
// a phone's screen density: the empty list's picture is padded in raw pixels (EmptyView)
@Config(qualifiers = "xxhdpi")
public class HomeActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * This holds the controller of the home the test built, so tearDown can end its lifecycle. It
     * stays null if a test fails before building one.
     */
    private ActivityController<HomeActivity> home;

    @After
    public void tearDown() {
        StandIn.drain();
        if (home != null) home.pause().stop().destroy();
        new StorageUserLoginInfo().store(null);
    }

    /** Opens the old home as the legacy order list's 前往下单 does, for a user without orders. */
    private HomeActivity openFromOrders() throws Exception {
        StandIn.server();
        StandIn.storeCity(app, "上海");
        // The list is built without setup so the login can be stored through its context before
        // onCreate runs.
        ActivityController<OrdersActivity> list = Robolectric.buildActivity(OrdersActivity.class);
        StandIn.logIn(list.get(), "13916275481");
        OrdersActivity orders = list.setup().get();
        StandIn.drain();
        // The button is found through the list's empty view rather than the layout, so it is the
        // instance the list actually displays.
        View go = ((ListView) orders.findViewById(R.id.fragment_zrclist)).getEmptyView().findViewById(R.id.common_empty_button);
        // on screen, where the user sees and taps it
        assertTrue(go.getGlobalVisibleRect(new Rect()));
        StandIn.click(go);
        Intent next = StandIn.next(orders);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // The controller is kept in the field, both for tearDown and for the recreate and
        // pause/resume calls in the tests.
        home = Robolectric.buildActivity(HomeActivity.class, next).setup();
        StandIn.drain();
        return home.get();
    }

    /** The stand-in's latest version (the app is version 5) and the oldest one still allowed. */
    private static void serverVersion(int latest, int oldest) {
        @SuppressWarnings("unchecked")
        Map<String, Object> version = (Map<String, Object>) ((Map<String, Object>) StandIn.server().data.get("city")).get("version");
        version.put("versioncode", latest);
        version.put("minVersioncode", oldest);
    }

    /** Gives the update check, which runs on its own thread, time to answer. */
    private static void settle() throws InterruptedException {
        // Fifty rounds of idling with a 10 ms sleep after each give about half a second. Each idle
        // runs whatever the background thread has posted by then.
        for (int i = 0; i < 50; i++, Thread.sleep(10)) shadowOf(Looper.getMainLooper()).idle();
    }

    /** The update dialog, once the check's answer has come. */
    private static Dialog offered() {
        Dialog[] shown = new Dialog[1];
        // The one-element array carries the dialog out of the lambda, which can only use
        // effectively final locals.
        StandIn.until(() -> (shown[0] = ShadowDialog.getLatestDialog()) != null && shown[0].isShowing());
        return shown[0];
    }

    private static boolean shown(Fragment f) {
        // A hidden fragment stays added, so both checks are needed to tell which form is visible.
        return f.isAdded() && !f.isHidden();
    }

    @Test
    public void theOldHomeShowsMovingFirstSwitchesToFreightAndMarksNewBannersWithoutAnUpdateDialog() throws Exception {
        HomeActivity screen = openFromOrders();
        Fragment moving = null, freight = null;
        // If several fragments of one type are added, the last one in the list wins.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof CommonMovingFragment) moving = f;
            if (f instanceof FreightTransportFragment) freight = f;
        }
        assertTrue(shown(moving));
        assertFalse(shown(freight));
        // The selected logo goes with the moving form. After the recreate with freight in front,
        // it is asserted unselected.
        assertTrue(screen.findViewById(R.id.blue_rhino_logo).isSelected());
        StandIn.click(screen.findViewById(R.id.freight));
        assertTrue(shown(freight));
        assertFalse(shown(moving));
        StandIn.click(screen.findViewById(R.id.movehouse));
        assertTrue(shown(moving));

        // 上海 has banners and none was seen yet: the red dot
        ImageView banners = screen.findViewById(R.id.iv_bannerHistory);
        // getCreatedFromResId tells which drawable resource was set on the icon.
        assertEquals(R.drawable.home_icon_msg_red_dot, shadowOf(banners.getDrawable()).getCreatedFromResId());
        // the current version: no update dialog
        settle();
        // Null, not just a hidden dialog: with the server's latest version equal to the app's, no
        // dialog was created.
        assertNull(ShadowDialog.getLatestDialog());

        // turned with freight shown: the restored forms stay the only ones, freight still in front
        StandIn.click(screen.findViewById(R.id.freight));
        // recreate replaces the activity. home.get() returns the new instance from here on, so
        // screen must not be used after this.
        home.recreate();
        int forms = 0;
        for (Fragment f : home.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof CommonMovingFragment || f instanceof FreightTransportFragment) forms++;
            if (f instanceof FreightTransportFragment) freight = f;
        }
        assertEquals(2, forms);
        assertTrue(shown(freight));
        assertFalse(home.get().findViewById(R.id.blue_rhino_logo).isSelected());
    }

    @Test
    public void anExtraChargePushedForAnOrderIsRemindedOnceOnTheOldHome() throws Exception {
        StandIn.server();
        StandIn.storeCity(app, "上海");
        home = Robolectric.buildActivity(HomeActivity.class);
        StandIn.logIn(home.get(), "13800138000");
        String order = StandIn.order(app, 1, 1, false).getOrderNum();
        int[] paid = new int[1];
        // The callback stores the pay result code, and until waits for 1 before the order is
        // served.
        PayUtil.payOrder(home.get(), order, "-1", 1, 1, 0, 1, 3, null, null, null, (code, msg) -> paid[0] = code);
        StandIn.until(() -> paid[0] == 1);
        // the driver serves it at once, then adds 20 to its price
        System.setProperty("standin.orderStep", "0");
        try {
            StandIn.until(() -> {
                StandIn.Answer<JsonResultDataBaseBean<OrderInfoBean>> detail = new StandIn.Answer<>();
                DataRequester.getInstance(app).requestOrderByNum(detail, order);
                // Each poll asks for the order again, so each look can move it on. The loop stops
                // at the flag value the test needs before the charge is added.
                return StandIn.await(detail).getData().getOrderFlag() == 5000;
            });
        } finally {
            System.clearProperty("standin.orderStep");
        }
        StandIn.Answer<JsonResultDataBaseBean<String>> added = new StandIn.Answer<>();
        // This request adds the 20 to the served order. Its answer is awaited so the charge exists
        // before the home asks for it.
        DataRequester.getInstance(app).cancelOrderWithPenalty(added, order, 20, "");
        StandIn.await(added);
        // first stored: an order that needs no reminder, dropped so that the next one's shows
        new StorageExtraChargeOrder().addOrder(new StorageExtraChargeOrder.ExtraChargeOrder(StandIn.order(app, 1, 1, false).getOrderNum()));
        new StorageExtraChargeOrder().addOrder(new StorageExtraChargeOrder.ExtraChargeOrder(order));

        // Setup runs only now, after both orders are stored, so the reminder check at start sees
        // them.
        home.setup();
        StandIn.drain();
        Dialog reminder = ShadowDialog.getLatestDialog();
        assertTrue(reminder instanceof DialogExtraCharges);
        assertEquals("您当前有一个订单产生", ((TextView) reminder.findViewById(R.id.title)).getText().toString());
        // Both stored entries are gone after one start, so the reminder is not shown again on the
        // next one.
        assertTrue(new StorageExtraChargeOrder().getOrders().isEmpty());
        StandIn.click(reminder.findViewById(R.id.next_step_main));
        assertEquals(OrderCoastDetailActivity.class.getName(), StandIn.next(home.get()).getComponent().getClassName());
        // settle lets the update check started with the home finish before tearDown destroys the
        // activity.
        settle();
    }

    @Test
    public void aNewerVersionIsOfferedUntilPutOffAndAForcedOneCannotBePutOff() throws Exception {
        try {
            // Latest 6 and oldest 3 against app version 5: the update is newer but version 5 is
            // still allowed, so the offer can be put off.
            serverVersion(6, 3);
            openFromOrders();
            Dialog offer = offered();
            assertEquals("客户端5.0.0版本升级", ((TextView) offer.findViewById(R.id.dialog_title)).getText().toString());
            // The right button puts the offer off. The forced dialog below hides it.
            StandIn.click(offer.findViewById(R.id.right));
            assertFalse(offer.isShowing());
            // put off: not offered again for that version
            home.pause().resume();
            settle();
            // The latest dialog is still the one put off, so resuming created no new dialog for
            // version 6.
            assertEquals(offer, ShadowDialog.getLatestDialog());

            // Oldest 6 is now above the app's 5, so the update is forced.
            serverVersion(7, 6);
            home.pause().resume();
            Dialog forced = offered();
            assertEquals(View.GONE, forced.findViewById(R.id.right).getVisibility());
            StandIn.click(forced.findViewById(R.id.left));
            // Tapping left on the forced dialog gives the asserted toast and closes the dialog.
            assertEquals("下载更新失败", ShadowToast.getTextOfLatestToast());
            assertFalse(forced.isShowing());
        } finally {
            // The server's city data is shared with later tests, so 5 and 3 are restored even when
            // an assert fails. The updateSave preferences the check may have written are cleared
            // too.
            serverVersion(5, 3);
            app.getSharedPreferences("updateSave", Context.MODE_PRIVATE).edit().clear().commit();
        }
    }
}

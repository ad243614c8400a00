package com.norvenia.client.ui.activity;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.norvenia.client.R;
import com.norvenia.client.StandIn;
import com.norvenia.client.newlevel.fragment.CommonMovingFragment;
import com.norvenia.client.newlevel.fragment.FreightTransportFragment;
import com.norvenia.client.storage.StorageUserLoginInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The old home (HomeActivity) and its update check (J41). */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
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
        ActivityController<OrdersActivity> list = Robolectric.buildActivity(OrdersActivity.class);
        StandIn.logIn(list.get(), "13916275481");
        OrdersActivity orders = list.setup().get();
        StandIn.drain();
        StandIn.click(((ListView) orders.findViewById(R.id.fragment_zrclist)).getEmptyView().findViewById(R.id.common_empty_button));
        Intent next = StandIn.next(orders);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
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
        for (int i = 0; i < 50; i++, Thread.sleep(10)) shadowOf(Looper.getMainLooper()).idle();
    }

    /** The update dialog, once the check's answer has come. */
    private static Dialog offered() {
        Dialog[] shown = new Dialog[1];
        StandIn.until(() -> (shown[0] = ShadowDialog.getLatestDialog()) != null && shown[0].isShowing());
        return shown[0];
    }

    private static boolean shown(Fragment f) {
        return f.isAdded() && !f.isHidden();
    }

    @Test
    public void theOldHomeShowsMovingFirstSwitchesToFreightAndMarksNewBannersWithoutAnUpdateDialog() throws Exception {
        HomeActivity screen = openFromOrders();
        Fragment moving = null, freight = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof CommonMovingFragment) moving = f;
            if (f instanceof FreightTransportFragment) freight = f;
        }
        assertTrue(shown(moving));
        assertFalse(shown(freight));
        assertTrue(screen.findViewById(R.id.blue_rhino_logo).isSelected());
        StandIn.click(screen.findViewById(R.id.freight));
        assertTrue(shown(freight));
        assertFalse(shown(moving));
        StandIn.click(screen.findViewById(R.id.movehouse));
        assertTrue(shown(moving));

        // 上海 has banners and none was seen yet: the red dot
        ImageView banners = screen.findViewById(R.id.iv_bannerHistory);
        assertEquals(R.drawable.home_icon_msg_red_dot, shadowOf(banners.getDrawable()).getCreatedFromResId());
        // the current version: no update dialog
        settle();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aNewerVersionIsOfferedUntilPutOffAndAForcedOneCannotBePutOff() throws Exception {
        try {
            serverVersion(6, 3);
            openFromOrders();
            Dialog offer = offered();
            assertEquals("客户端5.0.0版本升级", ((TextView) offer.findViewById(R.id.dialog_title)).getText().toString());
            StandIn.click(offer.findViewById(R.id.right));
            assertFalse(offer.isShowing());
            // put off: not offered again for that version
            home.pause().resume();
            settle();
            assertEquals(offer, ShadowDialog.getLatestDialog());

            serverVersion(7, 6);
            home.pause().resume();
            Dialog forced = offered();
            assertEquals(View.GONE, forced.findViewById(R.id.right).getVisibility());
            StandIn.click(forced.findViewById(R.id.left));
            assertEquals("下载更新失败", ShadowToast.getTextOfLatestToast());
            assertFalse(forced.isShowing());
        } finally {
            serverVersion(5, 3);
            app.getSharedPreferences("updateSave", 0).edit().clear().commit();
        }
    }
}

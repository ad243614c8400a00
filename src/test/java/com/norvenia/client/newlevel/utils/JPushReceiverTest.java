/*
 * Tests that pushes reach the app through PushHandler. Each push is parked in a system property,
 * and PushMain.resumePush delivers it once the main looper is idled. The first test checks that an
 * extra-charge push is stored and shown as a lasting notification, and that order-taking pushes
 * fill the driver list of the matching order, best-rated first. The second test checks that a
 * tapped notification opens the order detail for its order type, or routes a scheme link through
 * SchemeCenterActivity. Both tests share the StandIn server and login, which tearDown resets.
 */
package com.norvenia.client.newlevel.utils;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.norvenia.client.R;
import com.norvenia.client.StandIn;
import com.norvenia.client.mode.OrderInfoForResult;
import com.norvenia.client.newlevel.activity.CommonMovingOrderDetailActivity;
import com.norvenia.client.newlevel.beans.OrderInfoBean;
import com.norvenia.client.storage.StorageExtraChargeOrder;
import com.norvenia.client.storage.StorageUserLoginInfo;
import com.norvenia.client.ui.activity.CollectDriverActivity;
import com.norvenia.client.ui.activity.SchemeCenterActivity;
import com.norvenia.client.ui.activity.SelectDriverActivity;
import com.norvenia.client.ui.view.MyRatingBar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pushes as the JPush stand-in delivers them, a broadcast to the app's receiver, handled by PushHandler. */
@RunWith(RobolectricTestRunner.class)
public class JPushReceiverTest {
    /**
     * The Robolectric application: the context for PushMain and the source of the shadowed
     * notification manager and started activities.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Drains StandIn first, then clears the stored extra-charge orders and the login, so the next
     * test starts with neither.
     */
    @After
    public void tearDown() {
        StandIn.drain();
        new StorageExtraChargeOrder().saveOrders(null);
        new StorageUserLoginInfo().store(null);
    }

    /** The push waits in the setting until the push service (re)starts, which delivers it. */
    private void deliver(String setting, String push) {
        // The property must be set before resumePush, because the restart is what picks the push
        // up.
        System.setProperty(setting, push);
        try {
            PushMain.resumePush(app);
            // Idling the main looper runs the handling that delivery posted, so assertions right
            // after deliver already see its effects.
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            // Cleared even when delivery throws, so a later resume cannot deliver the same push
            // again.
            System.clearProperty(setting);
        }
    }

    @Test
    public void anExtraChargeMessageIsStoredAndNotifiedAndAnAssignedDriverReachesItsOrdersDriverChoice() throws Exception {
        // a fresh sound push plays (Robolectric's player knows no media of its own)
        ShadowMediaPlayer.setMediaInfoProvider(sound -> new ShadowMediaPlayer.MediaInfo(500, 0));
        // The time is whole seconds from currentTimeMillis, with expire 60, so the push is current
        // when it is handled.
        deliver("standin.push", "{\"action\":600000,\"time\":" + System.currentTimeMillis() / 1000 + ",\"expire\":60}");

        deliver("standin.push", "{\"action\":500000,\"orderNum\":\"1001\"}");
        // The 500000 push has added order 1001 to StorageExtraChargeOrder, as the first entry.
        assertEquals("1001", new StorageExtraChargeOrder().getOrders().get(0).orderNum);
        // Notification id 0 is the one the extra-charge push posts.
        Notification shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
        assertEquals("您有额外费用需要支付", shadowOf(shown).getContentTitle());
        // FLAG_ONGOING_EVENT keeps the notification from being swiped away until the app clears
        // it.
        assertTrue((shown.flags & Notification.FLAG_ONGOING_EVENT) != 0);

        // The server must be up before logIn, and the order below is placed under that login.
        StandIn.server();
        StandIn.logIn(Robolectric.buildActivity(SelectDriverActivity.class).get(), "13800138000");
        // the legacy order placed, as its answer gives it (read by Gson)
        OrderInfoForResult waiting = new Gson().fromJson("{\"OrderNum\":\"" + StandIn.order(app, 1, 1, false).getOrderNum()
                + "\",\"orderCity\":\"上海\"}", OrderInfoForResult.class);
        // The screen takes the order through the "OrderInfo" extra, and matches later pushes to
        // its OrderNum.
        ActivityController<SelectDriverActivity> choice = Robolectric.buildActivity(SelectDriverActivity.class,
                new Intent(app, SelectDriverActivity.class).putExtra("OrderInfo", waiting)).setup();
        ListView drivers = choice.get().findViewById(R.id.lv_drivers);
        StandIn.drain();
        // Draining first ensures the list is still empty after the screen's own start-up work, so
        // any row later comes from a push.
        assertEquals(0, drivers.getAdapter().getCount());
        deliver("standin.push", "{\"action\":400000,\"did\":\"1002\",\"orderNum\":\"" + waiting.OrderNum + "\"}");
        // The push's handling may finish asynchronously, so the count is polled instead of checked
        // once.
        StandIn.until(() -> drivers.getAdapter().getCount() == 1);
        View row = drivers.getAdapter().getView(0, null, drivers);
        assertEquals("李卫东", ((TextView) row.findViewById(R.id.tv_driver_name)).getText().toString());
        // Driver 1002 is shown with five stars, read through getCurrentIndex.
        assertEquals(5, ((MyRatingBar) row.findViewById(R.id.rating_bar)).getCurrentIndex());
        assertEquals("已有1位司机抢单", ((TextView) choice.get().findViewById(R.id.tv_driver_count)).getText().toString());
        // a better-rated driver (4.9 against 4.8) taking the order later is listed first
        deliver("standin.push", "{\"action\":400000,\"did\":\"1001\",\"orderNum\":\"" + waiting.OrderNum + "\"}");
        StandIn.until(() -> drivers.getAdapter().getCount() == 2);
        View first = drivers.getAdapter().getView(0, null, drivers);
        assertEquals("王建国", ((TextView) first.findViewById(R.id.tv_driver_name)).getText().toString());
        // Runs the screen through to destroy so it does not outlive the test.
        choice.pause().stop().destroy();
    }

    @Test
    public void aTappedNotificationOpensTheDetailOfTheOrdersTypeOrTheSchemeRoute() throws Exception {
        StandIn.server();
        StandIn.logIn(Robolectric.buildActivity(SelectDriverActivity.class).get(), "13800138000");
        StandIn.storeCity(app, "上海");
        OrderInfoBean order = StandIn.order(app, 5, 11, false);
        // The action arrives as the string "800001", and ordertype "5" matches the type the order
        // was placed with.
        deliver("standin.pushTap", "{\"action\":\"800001\",\"orderNum\":\"" + order.getOrderNum() + "\",\"ordertype\":\"5\"}");
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(CommonMovingOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        // A start from the application context needs FLAG_ACTIVITY_NEW_TASK, because there is no
        // activity task to join.
        assertTrue((detail.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        CommonMovingOrderDetailActivity shown = Robolectric.buildActivity(CommonMovingOrderDetailActivity.class, detail).setup().get();
        StandIn.drain();
        // The detail screen loads the order named in the push, not merely some order of that type.
        assertEquals(order.getOrderNum(), ((TextView) shown.findViewById(R.id.tv_order_id)).getText().toString());

        // An action holding a scheme URI is routed to SchemeCenterActivity instead of an order
        // screen.
        deliver("standin.pushTap", "{\"action\":\"exampleclient://favoriteDriver\"}");
        Intent route = shadowOf(app).getNextStartedActivity();
        assertEquals(SchemeCenterActivity.class.getName(), route.getComponent().getClassName());
        Activity center = Robolectric.buildActivity(SchemeCenterActivity.class, route).setup().get();
        // SchemeCenterActivity forwards to CollectDriverActivity; StandIn.next reads the activity
        // it started.
        Intent drivers = StandIn.next(center);
        assertEquals(CollectDriverActivity.class.getName(), drivers.getComponent().getClassName());
        // no favourite drivers yet: the empty view says so, with no button
        ListView list = Robolectric.buildActivity(CollectDriverActivity.class, drivers).setup().get().findViewById(R.id.collect_driver_listView);
        StandIn.drain();
        // A true result from getGlobalVisibleRect means the empty text is laid out and on screen,
        // not merely set.
        assertTrue(list.getEmptyView().findViewById(R.id.common_empty_text).getGlobalVisibleRect(new Rect()));
        assertEquals(View.GONE, list.getEmptyView().findViewById(R.id.common_empty_button).getVisibility());
    }
}

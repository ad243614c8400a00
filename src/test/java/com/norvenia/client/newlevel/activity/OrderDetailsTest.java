package com.norvenia.client.newlevel.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.norvenia.client.R;
import com.norvenia.client.StandIn;
import com.norvenia.client.storage.StorageUserLoginInfo;
import com.norvenia.client.ui.activity.ComplaintActivity;
import com.norvenia.client.ui.activity.EvaluateOrderActivity;
import com.norvenia.client.ui.activity.InRealTimeFollowActivity;
import com.norvenia.client.ui.activity.MyGalleryUrlActivity;
import com.norvenia.client.ui.activity.OrderCoastDetailActivity;
import com.norvenia.client.ui.activity.OrderStatusActivity;
import com.norvenia.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.norvenia.client.StandIn.click;
import static com.norvenia.client.StandIn.listedOrders;
import static com.norvenia.client.StandIn.next;
import static com.norvenia.client.StandIn.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The order details and what they open, with orders moved on one step per look at them (standin.orderStep 0). */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailsTest {
    private StandInServer server;
    private Activity activity;

    @Before
    public void setUp() {
        server = StandIn.server();
        System.setProperty("standin.orderStep", "0");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        System.clearProperty("standin.orderStep");
        StandIn.drain();
        new StorageUserLoginInfo().store(null);
    }

    @Test
    public void freightDetailActionsOpenWhatTheyName() throws Exception {
        StandIn.logIn(activity, "13700000111");
        Activity unpaid = freightDetail(StandIn.order(activity, 1, 2, false).getOrderNum(), "待支付");
        click(unpaid.findViewById(R.id.btn_action3));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());

        String num = StandIn.order(activity, 1, 2, true).getOrderNum();
        Activity detail = freightDetail(num, "待服务");
        assertEquals("王建国", text(detail, R.id.tv_driver_name));
        assertOpens(detail, R.id.ll_status_bar, OrderStatusActivity.class);
        assertOpens(detail, R.id.ll_price_details, OrderCoastDetailActivity.class);
        assertOpens(detail, R.id.tv_right, ComplaintActivity.class);
        click(detail.findViewById(R.id.ll_phone));
        assertEquals("tel:13816620431", next(detail).getDataString());
        click(detail.findViewById(R.id.ll_fav));
        until(() -> "已收藏".equals(text(detail, R.id.tv_fav)));
        assertEquals(1, server.orders.favouriteCount(server.accounts.byPhone("13700000111")));
        assertEquals("取消订单", text(detail, R.id.btn_action1));
        assertEquals("联系司机", text(detail, R.id.btn_action2));

        Activity setOff = freightDetail(num, "司机出发");
        assertEquals("实时追踪", text(setOff, R.id.btn_action3));
        assertOpens(setOff, R.id.btn_action3, InRealTimeFollowActivity.class);

        for (int i = 0; i < 4; i++) listedOrders(activity);
        Activity finished = freightDetail(num, "服务结束");
        assertEquals("立即评价", text(finished, R.id.btn_action3));
        assertOpens(finished, R.id.btn_action3, EvaluateOrderActivity.class);
        assertEquals("电子回单", text(finished, R.id.tv_order_attribute2));
        assertOpens(finished, R.id.ll_order_attribute2, MyGalleryUrlActivity.class);
    }

    /** The freight detail of the order, once it shows the status. */
    private static Activity freightDetail(String num, String status) {
        Activity detail = Robolectric.buildActivity(FreightTransportOrderDetailActivity.class,
                new Intent().putExtra("orderNum", num)).setup().get();
        until(() -> status.equals(text(detail, R.id.tv_status)));
        return detail;
    }

    private static void assertOpens(Activity screen, int id, Class<? extends Activity> opened) {
        View view = screen.findViewById(id);
        assertTrue(view.isShown());
        click(view);
        assertEquals(opened.getName(), next(screen).getComponent().getClassName());
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}

/*
 * Drives the app's two request layers against StandInServer: the RequestController calls that take
 * RequestParams, and the DataRequester singleton bound to a Robolectric activity. The tests cover
 * code login, city settings, price quotes, order creation and listing, payment, and the code-300
 * redirect. setUp takes a server handle and builds a fresh activity before each test. logIn stores
 * the session through StorageUserLoginInfo, so tests that place orders call it first. Each
 * asynchronous call fills a StandIn.Answer, and the test reads it only after await or until has
 * returned.
 */
package com.norvenia.client.network;

import android.app.Activity;
import android.content.Intent;

import com.norvenia.client.StandIn;
import com.norvenia.client.mode.BRPoi;
import com.norvenia.client.mode.UserLoginInfo;
import com.norvenia.client.newlevel.beans.CalculatedPriceResultBean;
import com.norvenia.client.newlevel.beans.CityAttributeBean;
import com.norvenia.client.newlevel.beans.JsonResultDataBaseBean;
import com.norvenia.client.newlevel.beans.OrderInfoBean;
import com.norvenia.client.newlevel.beans.PlaceOrderInfoBean;
import com.norvenia.client.newlevel.network.DataRequester;
import com.norvenia.client.storage.StorageUserLoginInfo;
import com.norvenia.client.ui.activity.LoginByVerificationCodeActivity;
import com.norvenia.client.utils.PayUtil;
import com.norvenia.standin.StandInServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import static com.norvenia.client.StandIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's two request stacks, as its screens call them, against the server stand-in over loopback. */
@RunWith(RobolectricTestRunner.class)
public class StandInRoundTripTest {
    /**
     * Kept so tests can read account balances on the server's side and compare them with what the
     * app did.
     */
    private StandInServer server;
    private Activity activity;
    private DataRequester requester;

    @Before
    public void setUp() {
        server = StandIn.server();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // getInstance takes a context, and every requester call in this class goes through the
        // plain activity built just above.
        requester = DataRequester.getInstance(activity);
    }

    /** Logs in by code as LoginByVerificationCodeActivity does; the token it stored. */
    private String logIn(String phone) throws Exception {
        StandIn.logIn(activity, phone);
        // Reading the session back from storage proves the login stored it, not only that the
        // server accepted it.
        UserLoginInfo stored = new StorageUserLoginInfo().load();
        assertEquals(phone, stored.getPhoneNum());
        return stored.getToken();
    }

    @Test
    public void logsInWithTheCodeTheStandInIssuedAndRefusesAWrongOne() throws Exception {
        RequestParams wrong = new RequestParams();
        wrong.put("Telephone", "13700000001");
        // This code is expected not to match the one the server issued for this phone, so the
        // answer must carry a nonzero code.
        wrong.put("DynamicCode", "0000");
        StandIn.Answer<Void> refused = new StandIn.Answer<>();
        RequestController.getInstance().loginByDynamicCode(activity, refused, wrong, "t");
        await(refused);
        assertNotEquals(0, refused.code);

        // The correct login for the same phone afterwards shows the refused attempt left no block
        // behind.
        assertFalse(logIn("13700000001").isEmpty());
    }

    @Test
    public void cityDataComesWithTheCityServices() {
        StandIn.Answer<JsonResultDataBaseBean<CityAttributeBean>> city = new StandIn.Answer<>();
        requester.requestCityData(city, "杭州");
        // await hands back the filled value, so the service list is read straight from it; the
        // city check below reads the same value through city.value.
        List<CityAttributeBean.SettingBean.ServiceBean> services = await(city).getData().getSetting().getService();
        assertEquals("杭州", city.value.getData().getSetting().getCity());
        assertFalse(services.isEmpty());
        assertFalse(services.get(0).getCar().isEmpty());
    }

    @Test
    public void priceFollowsTheTariffAndTheDistance() {
        // tomorrow 10:00 in 上海: no night fee and no surcharge of busy hours
        long day = java.time.ZonedDateTime.now(java.time.ZoneId.of("Asia/Shanghai")).plusDays(1).withHour(10).toEpochSecond();
        StandIn.Answer<JsonResultDataBaseBean<CalculatedPriceResultBean>> near = new StandIn.Answer<>();
        // Only the fifth argument differs between the two calls (5 against 15), so any difference
        // in price comes from distance alone.
        requester.calculatePrice(near, "上海", 1, 1, 5, 0, 0, 0, -1, 0, day);
        StandIn.Answer<JsonResultDataBaseBean<CalculatedPriceResultBean>> far = new StandIn.Answer<>();
        requester.calculatePrice(far, "上海", 1, 1, 15, 0, 0, 0, -1, 0, day);
        // the small van: 30 for the first 5 km, 3 a km after that
        assertEquals(30.0, Double.parseDouble(await(near).getData().getNeedPay()), 0.001);
        assertEquals(60.0, Double.parseDouble(await(far).getData().getNeedPay()), 0.001);
    }

    @Test
    public void createdOrderIsPricedAndListed() throws Exception {
        logIn("13700000002");
        OrderInfoBean placed = placeOrder();
        assertFalse(placed.getOrderNum().isEmpty());
        assertTrue(placed.getNeedPay() > 0);

        StandIn.Answer<JsonResultDataBaseBean<List<OrderInfoBean>>> list = new StandIn.Answer<>();
        // First page of 20; the order just placed is expected at index 0, so the list is read as
        // newest first.
        requester.requestOrderListByType(list, 1, 20, 0);
        assertEquals(placed.getOrderNum(), await(list).getData().get(0).getOrderNum());
    }

    @Test
    public void theBalancePaysAnOrderWhileWeChatLeavesItUnpaid() throws Exception {
        logIn("13800138000");
        double before = server.accounts.byPhone("13800138000").balance;
        OrderInfoBean placed = placeOrder();

        // as the pay screens call it: WeChat (11), then the balance alone (1)
        int[] codes = new int[2];
        PayUtil.payOrder(activity, placed.getOrderNum(), "-1", 11, 0, 0, 1, 1, null, null, null, (code, msg) -> codes[0] = code);
        PayUtil.payOrder(activity, placed.getOrderNum(), "-1", 1, 1, 0, 1, 3, null, null, null, (code, msg) -> codes[1] = code);
        StandIn.until(() -> codes[0] != 0 && codes[1] != 0);
        // 2 is the result the WeChat route leaves, and 1 is a completed balance payment. The
        // balance check shows that only one needPay was taken.
        assertEquals(2, codes[0]);
        assertEquals(1, codes[1]);
        assertEquals(before - placed.getNeedPay(), server.accounts.byPhone("13800138000").balance, 0.001);
    }

    @Test
    public void aCode300AnswerOpensTheCodeLogin() {
        // With no stored login, getUserInfo goes out without a session, and the server answers it
        // with code 300.
        new StorageUserLoginInfo().store(null);
        StandIn.Answer<Void> user = new StandIn.Answer<>();
        RequestController.getInstance().getUserInfo(activity, user, new RequestParams(), "t");
        await(user);
        assertEquals(300, user.code);
        // Beyond the code, the app must also start the code login screen from this activity;
        // getNextStartedActivity reads that intent.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginByVerificationCodeActivity.class.getName(), next.getComponent().getClassName());
    }

    /** A freight order of the small van in 上海 an hour from now, between two places of the city. */
    private OrderInfoBean placeOrder() {
        PlaceOrderInfoBean order = new PlaceOrderInfoBean();
        order.setOrderCity("上海");
        order.setOrderType(1);
        order.setCarType(1);
        // Seconds since the epoch, one hour ahead, so the transport time lies in the future.
        order.setTransTime(System.currentTimeMillis() / 1000 + 3600);
        StandIn.Answer<JsonResultDataBaseBean<OrderInfoBean>> created = new StandIn.Answer<>();
        // Two points with delivery types 1 and 2; poi chooses the address label by that type.
        requester.createOrder(created, -1, order, Arrays.asList(poi(1, 31.2304, 121.4737), poi(2, 31.2989, 121.5040)));
        return await(created).getData();
    }

    private static BRPoi poi(int type, double lat, double lng) {
        BRPoi p = new BRPoi();
        p.setDeliverType(type);
        p.setDeliverCity("上海");
        p.setDeliverAddress(type == 1 ? "人民广场" : "五角场");
        p.setDeliverLat(lat);
        p.setDeliverLng(lng);
        return p;
    }
}

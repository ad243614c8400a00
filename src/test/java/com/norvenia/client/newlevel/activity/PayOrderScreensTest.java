/*
 * Drives the order pay screens under Robolectric. Each test logs a new account into the StandIn
 * server, sets its balance, places an order through StandIn.order and opens a pay screen with that
 * order in the intent. It then taps through and checks the next started screen, the account's
 * balance on the server and the order flag, which it reads back by order number. Every screen
 * opened through open is kept in screens, so tearDown can pause, stop and destroy it before
 * StandIn.drain runs and the stored login is cleared. logInAndOrder must come first in each test,
 * because it sets the server and home fields that the other helpers read.
 */
package com.norvenia.client.newlevel.activity;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.norvenia.client.R;
import com.norvenia.client.StandIn;
import com.norvenia.client.mode.OrderInfoForResult;
import com.norvenia.client.newlevel.beans.JsonResultDataBaseBean;
import com.norvenia.client.newlevel.beans.OrderInfoBean;
import com.norvenia.client.newlevel.network.DataRequester;
import com.norvenia.client.storage.StorageUserLoginInfo;
import com.norvenia.client.ui.activity.PayOrderActivity;
import com.norvenia.client.ui.activity.PayOrderSuccessActivity;
import com.norvenia.client.ui.activity.WebViewActivity;
import com.norvenia.standin.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import static com.norvenia.client.StandIn.await;
import static com.norvenia.client.StandIn.click;
import static com.norvenia.client.StandIn.next;
import static com.norvenia.client.StandIn.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The pay screens of new orders paying through PayUtil against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PayOrderScreensTest {
    /**
     * Set by logInAndOrder; balance reads the accounts of this server instance, so it stays null
     * until that call.
     */
    private StandInServer server;
    private Activity home;
    /**
     * Every controller handed out by open, in opening order, so tearDown can take each one through
     * pause, stop and destroy.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @After
    public void tearDown() {
        // Destroying each screen ends its event subscription, as the open doc notes, so nothing of
        // this test keeps listening after it.
        for (ActivityController<?> screen : screens) screen.pause().stop().destroy();
        StandIn.drain();
        // Clearing the stored login keeps the next test from starting already logged in with this
        // test's phone.
        new StorageUserLoginInfo().store(null);
    }

    /** The dispatch fee chosen in the pay page's dialog is paid with the order, by balance, and the wait for a driver starts. */
    @Test
    public void theTipChosenOnThePayPageIsPaidWithTheOrder() throws Exception {
        // Balance 200 and order type 1; logInAndOrder passes 1 as the third StandIn.order argument
        // for this type.
        OrderInfoBean order = logInAndOrder("13762000001", 200, 1);
        Activity pay = open(payIntent(PayFreightTransportOrderActivity.class, order));
        click(pay.findViewById(R.id.btn_add_tips));
        // The tips dialog is found by the tag "loginDialog", so a dialog shown under any other tag
        // would leave tips null here.
        DialogFragment tips = (DialogFragment) pay.getFragmentManager().findFragmentByTag("loginDialog");
        ((EditText) tips.getDialog().findViewById(R.id.et_tips)).setText("20");
        click(tips.getDialog().findViewById(R.id.btn_ok));
        // Entering 20 and confirming must already show the tip on the pay page, as +20元, before
        // anything is submitted.
        assertEquals("+20元", ((TextView) pay.findViewById(R.id.tv_lable1)).getText().toString());
        click(pay.findViewById(R.id.btn_submit));
        Intent wait = next(pay);
        assertEquals(DistributiveDriverActivity.class.getName(), wait.getComponent().getClassName());
        assertEquals(20, wait.getIntExtra("tip", 0));
        // The balance must fall by the order's need-pay plus the 20 tip: with a need-pay of 50,
        // for example, 200 − 50 − 20 = 130.
        assertEquals(200 - order.getNeedPay() - 20, balance("13762000001"), 0.001);
        OrderInfoBean paid = detail(order);
        // The order read back from the server must carry flag 2000, the flag every balance-paid
        // case here expects, and a tip of 20.
        assertEquals(2000, paid.getOrderFlag());
        assertEquals(20, paid.getTip());
    }

    /** The high-end move is paid by balance (selected as the balance covers it) and its detail opens. */
    @Test
    public void theBalancePaysAHighEndMove() throws Exception {
        // Balance 5000 for type 6, and 0 as the third StandIn.order argument; submit is tapped
        // without choosing a way, so the screen's own default choice must be balance.
        OrderInfoBean order = logInAndOrder("13762000002", 5000, 6);
        Activity pay = open(payIntent(PayHighEndMovingOrderActivity.class, order));
        click(pay.findViewById(R.id.btn_submit));
        Intent detail = next(pay);
        assertEquals(HighEndMovingOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        // This pay screen takes getFrontMoney from the balance, not getNeedPay.
        assertEquals(5000 - order.getFrontMoney(), balance("13762000002"), 0.001);
        assertEquals(2000, detail(order).getOrderFlag());
    }

    /** WeChat (no WeChat app here), Alipay (its SDK answers cancelled) and YeePay (its page left) each end unpaid with their own answer. */
    @Test
    public void everyOutsideWayLeavesTheOrderUnpaid() throws Exception {
        // With a zero balance, none of the three tries can be paid from the balance, so the
        // balance must still be 0 at the end.
        OrderInfoBean order = logInAndOrder("13762000003", 0, 1);
        Activity pay = open(payIntent(PayFreightTransportOrderActivity.class, order));
        ListView ways = pay.findViewById(R.id.lv_payType);

        // The first submit uses the way the list selects by default; its toast says the app for
        // that way could not be started.
        click(pay.findViewById(R.id.btn_submit));
        // Submit turning enabled again marks the end of each attempt, so the toast check only runs
        // once that attempt has answered.
        until(() -> pay.findViewById(R.id.btn_submit).isEnabled());
        assertTrue(ShadowToast.showedToast("微信支付未能发起，请确认已安装微信"));

        // Rows 2 and 3 of the pay way list are selected by position, so the expected answers
        // depend on the order of that list.
        ways.performItemClick(null, 2, 0);
        click(pay.findViewById(R.id.btn_submit));
        until(() -> pay.findViewById(R.id.btn_submit).isEnabled());
        assertTrue(ShadowToast.showedToast("用户中途取消"));

        ways.performItemClick(null, 3, 0);
        click(pay.findViewById(R.id.btn_submit));
        Intent page = next(pay);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The page behind the Url extra is fetched and read whole: the \A delimiter makes Scanner
        // return the entire stream as one token.
        String html = new Scanner(new URL(page.getStringExtra("Url")).openStream(), "UTF-8").useDelimiter("\\A").next();
        // money removes trailing zeros, so a need-pay of 30.0 is matched in the page as 30元.
        assertTrue(html.contains("订单号：" + order.getOrderNum()) && html.contains("应付金额：" + money(order.getNeedPay()) + "元"));
        // Building the web screen and tearing it down again plays the user leaving the page; after
        // that the pay screen must give its not-completed answer.
        Robolectric.buildActivity(WebViewActivity.class, page).setup().pause().stop().destroy();
        until(() -> pay.findViewById(R.id.btn_submit).isEnabled());
        assertTrue(ShadowToast.showedToast("易宝支付未完成"));

        // After all three tries the order keeps flag 1500, not the 2000 that the paid tests see.
        assertEquals(1500, detail(order).getOrderFlag());
        assertEquals(0, balance("13762000003"), 0.001);
    }

    /** The legacy pay screen, started with the order it reads, pays by balance and shows its success screen. */
    @Test
    public void theLegacyPayScreenPaysByBalance() throws Exception {
        OrderInfoBean order = logInAndOrder("13762000004", 500, 5);
        // Gson's fromJson reads this JSON leniently (unquoted names, single quotes); it carries
        // the new order's number, amount and coupon id and a single balance method.
        OrderInfoForResult legacy = new Gson().fromJson("{OrderNum: '" + order.getOrderNum() + "', showPay: '" + order.getNeedPay() + "元', "
                + "original_price: '" + order.getNeedPay() + "', couponsId: '" + order.getCouponsId() + "', "
                + "payMethod: [{id: 1, isBalance: 1, name: '余额支付', detailName: '500元'}]}", OrderInfoForResult.class);
        // The legacy screen reads the order under OrderInfo, where the new screens use orderInfo,
        // and runs in MODE_MOVE.
        Intent intent = new Intent(home, PayOrderActivity.class).putExtra("OrderInfo", legacy)
                .putExtra(PayOrderActivity.EXTRA_MODE, PayOrderActivity.MODE_MOVE);
        Activity pay = open(intent);
        click(pay.findViewById(R.id.btn_confirm));
        assertEquals(PayOrderSuccessActivity.class.getName(), next(pay).getComponent().getClassName());
        assertEquals(500 - order.getNeedPay(), balance("13762000004"), 0.001);
        assertEquals(2000, detail(order).getOrderFlag());
    }

    // ---- steps ----

    /** A new user with that balance, logged in, and a new order of the type in 上海. */
    private OrderInfoBean logInAndOrder(String phone, double balance, int orderType) throws Exception {
        // Each test gets a fresh StandIn server; after login, its account is found by phone.
        server = StandIn.server();
        // A bare Activity is enough as the context for intents, the login and the detail requests.
        home = Robolectric.buildActivity(Activity.class).setup().get();
        StandIn.logIn(home, phone);
        // The balance is set after logIn, once the account already exists on the server.
        server.accounts.byPhone(phone).balance = balance;
        // Third argument: 1 for type 1, 11 for type 5 and 0 for any other type; the fourth is
        // false in every call here.
        return StandIn.order(home, orderType, orderType == 1 ? 1 : orderType == 5 ? 11 : 0, false);
    }

    /** The screen the intent names, set up; destroyed after the test (its event subscription ends). */
    @SuppressWarnings("unchecked")
    private Activity open(Intent intent) throws ClassNotFoundException {
        // The class is loaded from the intent's component name, so the intent must name an
        // Activity class on the test classpath.
        ActivityController<?> screen = Robolectric.buildActivity((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup();
        screens.add(screen);
        return screen.get();
    }

    private Intent payIntent(Class<?> screen, OrderInfoBean order) {
        // Both new pay screens read the order under orderInfo and its type under orderType.
        return new Intent(home, screen).putExtra("orderInfo", order).putExtra("orderType", order.getOrderType());
    }

    private OrderInfoBean detail(OrderInfoBean order) {
        // The Answer collects the callback; await waits until it arrives, and getData gives the
        // server's current copy of the order.
        StandIn.Answer<JsonResultDataBaseBean<OrderInfoBean>> detail = new StandIn.Answer<>();
        DataRequester.getInstance(home).requestOrderByNum(detail, order.getOrderNum());
        return await(detail).getData();
    }

    private static String money(double sum) {
        // BigDecimal.valueOf uses the double's shortest string, so 30.0 becomes 30 and 12.50
        // becomes 12.5, matching the page without a trailing .0.
        return BigDecimal.valueOf(sum).stripTrailingZeros().toPlainString();
    }

    private double balance(String phone) {
        return server.accounts.byPhone(phone).balance;
    }
}

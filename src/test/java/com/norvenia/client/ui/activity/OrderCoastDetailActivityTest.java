/*
 * Robolectric tests of the extra-charges screen of a finished order, run end to end against the
 * StandIn server. finishedOrderCosts logs a phone in, funds it, places and pays an order, waits
 * until the server reports the order's flag as 5000, and only then opens the costs screen; both
 * tests start from there. One test pays the charges from the balance through a popup and a confirm
 * dialog. The other files an appeal and reopens the screen to see it kept. tearDown clears the
 * order-step property, drains pending work and forgets the login.
 */
package com.norvenia.client.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.norvenia.client.R;
import com.norvenia.client.StandIn;
import com.norvenia.client.newlevel.beans.JsonResultDataBaseBean;
import com.norvenia.client.newlevel.beans.OrderInfoBean;
import com.norvenia.client.newlevel.network.DataRequester;
import com.norvenia.client.storage.StorageUserLoginInfo;
import com.norvenia.client.utils.PayUtil;
import com.norvenia.standin.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.norvenia.client.StandIn.await;
import static com.norvenia.client.StandIn.click;
import static com.norvenia.client.StandIn.next;
import static com.norvenia.client.StandIn.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A finished freight order of the 4.2 m truck in 上海, whose driver waited 25 minutes at each of the two addresses (30 free,
 * 1 yuan a minute past them: 20) and drove 3 km past the ordered 8 (6 yuan a km: 18): its extra charges, paid or appealed.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderCoastDetailActivityTest {
    private StandInServer server;
    private Activity home;

    @After
    public void tearDown() {
        // Cleared so that orders in later tests do not move through their states on their own.
        System.clearProperty("standin.orderStep");
        StandIn.drain();
        new StorageUserLoginInfo().store(null);
    }

    /** Too small a balance is refused with the server's message; a sufficient one pays the extra charges. */
    @Test
    public void theExtraChargesAreShownAndPaidByBalance() throws Exception {
        Activity costs = finishedOrderCosts("13762000021");
        assertEquals("20元", text(costs, R.id.wait_cost_value));
        assertEquals("18元", text(costs, R.id.over_cost_value));
        // 20 + 18 gives the 38 yuan total that also appears on the pay button.
        assertEquals("38元", text(costs, R.id.value_total));
        assertEquals("确认支付38元费用", text(costs, R.id.pay));

        // A balance of 10 against 38 leaves 28 short, the figure the refusal toast must name.
        server.accounts.byPhone("13762000021").balance = 10;
        payByBalance(costs);
        until(() -> ShadowToast.showedToast("余额不足（还差28元），请充值或选择其他支付方式"));

        server.accounts.byPhone("13762000021").balance = 100;
        payByBalance(costs);
        until(() -> costs.findViewById(R.id.pay).getVisibility() == View.GONE);
        // 100 − 38 leaves 62, compared as a floating-point value with a small tolerance.
        assertEquals(62, server.accounts.byPhone("13762000021").balance, 0.001);
    }

    /** The appeal is sent from its screen and kept: the costs then show it as handed to the service staff. */
    @Test
    public void anAppealAgainstTheExtraChargesIsKept() throws Exception {
        Activity costs = finishedOrderCosts("13762000022");
        click(costs.findViewById(R.id.question));
        // The appeal screen is built from the intent that the question link started, as the system
        // would do.
        Activity appeal = Robolectric.buildActivity(CostDiscrepancyActivity.class, next(costs)).setup().get();
        ((EditText) appeal.findViewById(R.id.et_reason)).setText("司机到达后没有等待");
        click(appeal.findViewById(R.id.btn_submit));
        assertEquals(CostDiscrepancyResultActivity.class.getName(), next(appeal).getComponent().getClassName());

        // A new costs screen built from the same intent loads the order again, so the question
        // text reflects the appeal the server kept.
        Activity again = Robolectric.buildActivity(OrderCoastDetailActivity.class, costs.getIntent()).setup().get();
        until(() -> again.findViewById(R.id.rootView).getVisibility() == View.VISIBLE);
        assertEquals("费用存在异议,已提交客服处理", text(again, R.id.question));
    }

    // ---- steps ----

    /** The order placed, paid by balance and taken through its states to the end, then its costs screen. */
    private Activity finishedOrderCosts(String phone) throws Exception {
        server = StandIn.server();
        home = Robolectric.buildActivity(Activity.class).setup().get();
        StandIn.logIn(home, phone);
        // 500 is enough to pay for the order itself from the balance before any extra charges
        // arise.
        server.accounts.byPhone(phone).balance = 500;
        OrderInfoBean order = StandIn.order(home, 1, 4, false);
        int[] paid = new int[1];
        // The arguments are passed as they stand; the callback stores the result code, and the
        // wait below treats 1 as paid.
        PayUtil.payOrder(home, order.getOrderNum(), "-1", 1, 1, 0, 1, 3, null, null, null, (code, msg) -> paid[0] = code);
        until(() -> paid[0] == 1);
        // Set before polling; the poll below requests the order detail until its flag reaches
        // 5000, the value treated here as finished.
        System.setProperty("standin.orderStep", "0");
        until(() -> detail(order).getOrderFlag() == 5000);
        // The order number is passed as an int extra, parsed from the string the bean holds.
        Intent intent = new Intent(home, OrderCoastDetailActivity.class).putExtra("orderNum", Integer.parseInt(order.getOrderNum()));
        Activity costs = Robolectric.buildActivity(OrderCoastDetailActivity.class, intent).setup().get();
        // rootView turning visible marks the costs as loaded.
        until(() -> costs.findViewById(R.id.rootView).getVisibility() == View.VISIBLE);
        return costs;
    }

    private static void payByBalance(Activity costs) {
        click(costs.findViewById(R.id.pay));
        // Picks balance in the latest popup, then confirms in the latest dialog; each lookup takes
        // whatever was shown last, so the clicks must run in this order.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.balance));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_pay));
    }

    private OrderInfoBean detail(OrderInfoBean order) {
        // Sends the detail request through the app's own requester and blocks on the Answer until
        // the reply arrives.
        StandIn.Answer<JsonResultDataBaseBean<OrderInfoBean>> detail = new StandIn.Answer<>();
        DataRequester.getInstance(home).requestOrderByNum(detail, order.getOrderNum());
        return await(detail).getData();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}

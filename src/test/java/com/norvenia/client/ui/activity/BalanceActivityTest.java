/*
 * Tests the balance screen against the StandIn server: the balance it shows, the four recharge
 * offers, the coupons the chosen offer brings and the refusal of a bare decimal point as the
 * amount. A second test opens the payment sheet once for each way, R.id.weixin, R.id.zhifubao and
 * R.id.yibao. It checks that each way ends with its failure toast and leaves the server balance
 * unchanged. Each test logs in through AccountSteps or StandIn first, and tearDown drains StandIn
 * and clears the stores.
 */
package com.norvenia.client.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import com.norvenia.client.R;
import com.norvenia.client.StandIn;
import com.norvenia.client.storage.StorageUserLoginInfo;
import com.norvenia.standin.StandInServer;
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

/** The balance screen: the balance, the recharge offers and the coupons an offer brings, from the stand-in; recharging by each outside way. */
@RunWith(RobolectricTestRunner.class)
public class BalanceActivityTest {
    /**
     * Drains before clearing, so the stores are reset after the test's last queued work.
     */
    @After
    public void tearDown() {
        StandIn.drain();
        AccountSteps.clear();
    }

    @Test
    public void showsTheBalanceTheOffersAndTheCouponsOfTheChosenOffer() throws Exception {
        Activity plain = Robolectric.buildActivity(Activity.class).setup().get();
        // A null password logs in by verification code.
        AccountSteps.logIn(plain, "13700000126", null);
        // The balance is set on the server before the screen opens, so the screen's own request
        // reads 88.5.
        StandIn.server().accounts.byPhone("13700000126").balance = 88.5;
        BalanceActivity screen = Robolectric.buildActivity(BalanceActivity.class).setup().get();
        TextView balance = screen.findViewById(R.id.tvBalance);
        GridView offers = screen.findViewById(R.id.gridView);
        TextView coupons = screen.findViewById(R.id.tv_desc);
        // 88.5 is shown with two decimals as "88.50", and four offers come back together with it.
        until(() -> "88.50".equals(balance.getText().toString()) && offers.getAdapter().getCount() == 4);
        // the first offer (100) brings no coupon
        until(() -> coupons.getVisibility() == View.GONE);

        // Selects the offer at position 2, the third one, whose coupons then show.
        offers.performItemClick(null, 2, 2);
        until(() -> coupons.getVisibility() == View.VISIBLE);
        // Three coupon lines are expected, one per line of the description.
        assertEquals(3, coupons.getText().toString().split("\n").length);
        assertEquals("充值500元", ((TextView) offers.getAdapter().getView(2, null, offers).findViewById(R.id.remark_item_title)).getText().toString());

        // a lone decimal point typed as the amount is refused as too little
        ((EditText) screen.findViewById(R.id.edtMoney)).setText(".");
        click(screen.findViewById(R.id.btnRecharge));
        assertTrue(ShadowToast.showedToast("充值金额过少"));
    }

    @Test
    public void aRechargeByEveryOutsideWayLeavesTheBalance() throws Exception {
        StandInServer server = StandIn.server();
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        StandIn.logIn(home, "13762000031");
        server.accounts.byPhone("13762000031").balance = 50;
        Activity balance = Robolectric.buildActivity(BalanceActivity.class).setup().get();
        // Waits for the offers so that a recharge has an offer selected.
        until(() -> ((GridView) balance.findViewById(R.id.gridView)).getCount() > 0);

        recharge(balance, R.id.weixin);
        assertTrue(ShadowToast.showedToast("请先安装微信客户端"));

        recharge(balance, R.id.zhifubao);
        until(() -> ShadowToast.showedToast("用户中途取消"));

        recharge(balance, R.id.yibao);
        Intent page = next(balance);
        // The yibao way opens a WebViewActivity whose "Url" carries the top-up path and a trade
        // number.
        assertTrue(page.getStringExtra("Url").contains("/Yipay/topUpMoney?fromApp=android&tradeNum="));
        // Destroying the page without finishing the payment is what leads to the not-completed
        // toast.
        Robolectric.buildActivity(WebViewActivity.class, page).setup().pause().stop().destroy();
        until(() -> ShadowToast.showedToast("易宝支付未完成"));

        // None of the three ways reached a payment, so the server still holds 50, compared within
        // 0.001.
        assertEquals(50, server.accounts.byPhone("13762000031").balance, 0.001);
    }

    /**
     * Tapping recharge opens a popup window; its content view holds one button per payment way.
     */
    private static void recharge(Activity balance, int way) {
        click(balance.findViewById(R.id.btnRecharge));
        View sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(sheet.findViewById(way));
    }
}

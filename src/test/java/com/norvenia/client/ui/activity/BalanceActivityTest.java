package com.norvenia.client.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;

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

/** Recharging the balance by each outside way: none pays, the balance stays. */
@RunWith(RobolectricTestRunner.class)
public class BalanceActivityTest {

    @After
    public void tearDown() {
        StandIn.drain();
        new StorageUserLoginInfo().store(null);
    }

    @Test
    public void aRechargeByEveryOutsideWayLeavesTheBalance() throws Exception {
        StandInServer server = StandIn.server();
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        StandIn.logIn(home, "13762000031");
        server.accounts.byPhone("13762000031").balance = 50;
        Activity balance = Robolectric.buildActivity(BalanceActivity.class).setup().get();
        until(() -> ((GridView) balance.findViewById(R.id.gridView)).getCount() > 0);

        recharge(balance, R.id.weixin);
        assertTrue(ShadowToast.showedToast("请先安装微信客户端"));

        recharge(balance, R.id.zhifubao);
        until(() -> ShadowToast.showedToast("用户中途取消"));

        recharge(balance, R.id.yibao);
        Intent page = next(balance);
        assertTrue(page.getStringExtra("Url").contains("/Yipay/topUpMoney?fromApp=android&tradeNum="));
        Robolectric.buildActivity(WebViewActivity.class, page).setup().pause().stop().destroy();
        until(() -> ShadowToast.showedToast("易宝支付未完成"));

        assertEquals(50, server.accounts.byPhone("13762000031").balance, 0.001);
    }

    private static void recharge(Activity balance, int way) {
        click(balance.findViewById(R.id.btnRecharge));
        View sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(sheet.findViewById(way));
    }
}

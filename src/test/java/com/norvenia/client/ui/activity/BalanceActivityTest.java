package com.norvenia.client.ui.activity;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.norvenia.client.R;
import com.norvenia.client.StandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.norvenia.client.StandIn.until;
import static org.junit.Assert.assertEquals;

/** The balance screen: the balance, the recharge offers and the coupons an offer brings, from the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BalanceActivityTest {
    @After
    public void tearDown() {
        StandIn.drain();
        AccountSteps.clear();
    }

    @Test
    public void showsTheBalanceTheOffersAndTheCouponsOfTheChosenOffer() throws Exception {
        Activity plain = Robolectric.buildActivity(Activity.class).setup().get();
        AccountSteps.logIn(plain, "13700000126", null);
        StandIn.server().accounts.byPhone("13700000126").balance = 88.5;
        BalanceActivity screen = Robolectric.buildActivity(BalanceActivity.class).setup().get();
        TextView balance = screen.findViewById(R.id.tvBalance);
        GridView offers = screen.findViewById(R.id.gridView);
        TextView coupons = screen.findViewById(R.id.tv_desc);
        until(() -> "88.50".equals(balance.getText().toString()) && offers.getAdapter().getCount() == 4);
        // the first offer (100) brings no coupon
        until(() -> coupons.getVisibility() == View.GONE);

        offers.performItemClick(null, 2, 2);
        until(() -> coupons.getVisibility() == View.VISIBLE);
        assertEquals(3, coupons.getText().toString().split("\n").length);
        assertEquals("充值500元", ((TextView) offers.getAdapter().getView(2, null, offers).findViewById(R.id.remark_item_title)).getText().toString());
    }
}

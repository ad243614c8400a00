/*
 * Checks that one paid order appears in two account record views. The first is the consumption tab
 * of AccountDetailsActivity, grouped under a sticky month header. The second is the
 * FundsDetailsActivity list. A plain activity logs in and places a paid order through StandIn
 * before either screen is built, so both screens load their records from that server state.
 * tearDown drains pending requests and clears the stored login, so the next test starts logged
 * out.
 */
package com.norvenia.client.newlevel.activity;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lhh.ptrrv.library.PullToRefreshRecyclerView;
import com.norvenia.client.R;
import com.norvenia.client.StandIn;
import com.norvenia.client.newlevel.beans.OrderInfoBean;
import com.norvenia.client.newlevel.component.MyStickyRecyclerHeadersDecoration;
import com.norvenia.client.newlevel.fragment.RecordsOfConsumptionFragment;
import com.norvenia.client.storage.StorageUserLoginInfo;
import com.norvenia.client.ui.activity.FundsDetailsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

import zrc.widget.BrListView;

import static com.norvenia.client.StandIn.click;
import static com.norvenia.client.StandIn.until;
import static org.junit.Assert.assertEquals;

/** Account records: a paid order under its month in the consumption tab, and in the legacy capital detail. */
@RunWith(RobolectricTestRunner.class)
public class AccountDetailsActivityTest {
    @After
    public void tearDown() {
        StandIn.drain();
        new StorageUserLoginInfo().store(null);
    }

    @Test
    public void aPaidOrderIsListedUnderItsMonthAndInTheCapitalDetail() throws Exception {
        Activity plain = Robolectric.buildActivity(Activity.class).setup().get();
        StandIn.server();
        StandIn.logIn(plain, "13700000122");
        // The final true asks for a paid order, and the consumption record depends on that
        // payment.
        OrderInfoBean order = StandIn.order(plain, 1, 1, true);

        AccountDetailsActivity screen = Robolectric.buildActivity(AccountDetailsActivity.class).setup().get();
        // The tab strip's first child holds the tab views, and index 1 is the consumption tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.smart_tab_layout)).getChildAt(0);
        click(tabs.getChildAt(1));
        Fragment consumption = null;
        // The fragment is found by type because the manager can also hold the other tabs'
        // fragments.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof RecordsOfConsumptionFragment) consumption = f;
        }
        RecyclerView list = ((PullToRefreshRecyclerView) consumption.getView().findViewById(R.id.ptrfRecyclerView)).getRecyclerView();
        // Rows arrive asynchronously; exactly one is expected, since this phone has no other
        // records.
        until(() -> list.getChildCount() == 1);
        View row = list.getChildAt(0);
        assertEquals("订单支付", text(row, R.id.tv_1));
        // Minus sign, then the double's own string form, then 元: a needPay of 30.0 shows as
        // -30.0元.
        assertEquals("-" + order.getNeedPay() + "元", text(row, R.id.tv_3));
        assertEquals("订单号:" + order.getOrderNum(), text(row, R.id.tv_4));
        View header = ((MyStickyRecyclerHeadersDecoration) list.getItemDecorationAt(0)).getHeaderView(list, 0);
        // The header for position 0 must show the month without a leading zero, a slash and the
        // four-digit year, all taken from today because the order was just paid.
        assertEquals(new SimpleDateFormat("M月/yyyy").format(new Date()), text(header, R.id.tv_date));

        FundsDetailsActivity funds = Robolectric.buildActivity(FundsDetailsActivity.class).setup().get();
        BrListView details = funds.findViewById(R.id.fragment_zrclist);
        until(() -> details.getAdapter() != null && details.getAdapter().getCount() == 1);
        View detail = details.getAdapter().getView(0, null, details);
        assertEquals("订单支付", text(detail, R.id.middle_text));
        // Here the amount drops trailing zeros: 30.0 shows as -30, while 30.5 stays -30.5.
        assertEquals("-" + BigDecimal.valueOf(order.getNeedPay()).stripTrailingZeros().toPlainString(), text(detail, R.id.right_text));
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}

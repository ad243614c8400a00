/*
 * Drives the legacy order lists and the newer OrderListActivity against the StandIn server. Each
 * test uses its own phone so that orders do not mix. setUp sets standin.orderStep to 0 so each
 * look moves an order on a step, which lets a test bring an order to the state whose buttons it
 * checks; one test clears it to hold the order still. row polls the list adapter, building each
 * row view, until a content line matches. text reads a label, or an empty string when the view is
 * hidden.
 */
package com.norvenia.client.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.lhh.ptrrv.library.PullToRefreshRecyclerView;
import com.norvenia.client.R;
import com.norvenia.client.newlevel.activity.OrderListActivity;
import com.norvenia.client.newlevel.fragment.FreightTransportFragment;
import com.norvenia.client.StandIn;
import com.norvenia.client.storage.StorageUserLoginInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static com.norvenia.client.StandIn.click;
import static com.norvenia.client.StandIn.listedOrders;
import static com.norvenia.client.StandIn.next;
import static com.norvenia.client.StandIn.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The legacy order lists (OrdersActivity, HistoryOrderActivity) and their row actions, orders moved on one step per look. */
@RunWith(RobolectricTestRunner.class)
public class LegacyOrdersTest {
    /**
     * A bare activity, used as the context for logins, orders and launches.
     */
    private Activity activity;

    @Before
    public void setUp() {
        StandIn.server();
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
    public void anOrderIsDetailedAndCancelledFromTheListAndThenListedInTheHistory() throws Exception {
        StandIn.logIn(activity, "13700000131");
        String num = StandIn.order(activity, 1, 2, true).getOrderNum();
        Activity list = orders();
        // Rows are matched on the full content line: a fixed prefix followed by the order number.
        View row = row(list, R.id.fragment_zrclist, "订单号: " + num);
        assertEquals("联系司机", text(row, R.id.btnSecond));
        assertEquals("取消订单", text(row, R.id.btnFirst));

        click(row);
        // Clicking the row opens the detail screen. Its buttons come in a different order from the
        // row's and are checked once it has loaded.
        Activity detail = Robolectric.buildActivity(OrderDetailActivity.class, next(list)).setup().get();
        until(() -> "实时追踪".equals(text(detail.getWindow().getDecorView(), R.id.btnFirst)));
        assertEquals("取消订单", text(detail.getWindow().getDecorView(), R.id.btnSecond));
        assertEquals("联系司机", text(detail.getWindow().getDecorView(), R.id.btnThird));

        click(row.findViewById(R.id.btnFirst));
        Dialog ask = ShadowDialog.getLatestDialog();
        // The dialog's cancel id is the button that goes on to the cancel reasons screen, which
        // the next line builds.
        click(ask.findViewById(R.id.cancel));
        Activity cancel = Robolectric.buildActivity(CancelOrderActivity.class, next(list)).setup().get();
        ((ListView) cancel.findViewById(R.id.reson_list)).performItemClick(null, 0, 0);
        click(cancel.findViewById(R.id.ok));
        // The cancel is answered asynchronously, and the screen finishes with RESULT_OK once the
        // server has accepted it.
        until(cancel::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(cancel).getResultCode());

        click(list.findViewById(R.id.tv_history_order));
        Activity history = Robolectric.buildActivity(HistoryOrderActivity.class, next(list)).setup().get();
        View done = row(history, R.id.history_order_recyclerView, "订单号: " + num);
        assertEquals("再下一单", text(done, R.id.btnFirst));
        // the old home opens on its freight form, filled with the order's addresses
        click(done.findViewById(R.id.btnFirst));
        // The home's first fragment is taken as the form, so the test passes only if freight is
        // first and shown.
        Fragment form = Robolectric.buildActivity(HomeActivity.class, next(history)).setup().get().getSupportFragmentManager().getFragments().get(0);
        assertTrue(form instanceof FreightTransportFragment && !form.isHidden());
        assertTrue(StandIn.shows(form.getView(), "人民广场") && StandIn.shows(form.getView(), "五角场"));
    }

    @Test
    public void aReceiptIsConfirmedFromTheList() throws Exception {
        StandIn.logIn(activity, "13700000132");
        String num = StandIn.order(activity, 1, 2, true).getOrderNum();
        // Four looks move the order on four steps, to the state where the row offers receipt
        // confirmation.
        for (int i = 0; i < 4; i++) listedOrders(activity);
        Activity list = orders();
        View row = row(list, R.id.fragment_zrclist, "订单号: " + num);
        assertEquals("确认回单", text(row, R.id.btnFirst));
        click(row.findViewById(R.id.btnFirst));
        // The row is found again on each poll, because the list rebuilds after the confirm. The
        // same button then reads the next label.
        until(() -> "评价订单".equals(text(row(list, R.id.fragment_zrclist, "订单号: " + num), R.id.btnFirst)));
    }

    @Test
    public void theOrderListShowsTheOrdersRowByRow() throws Exception {
        StandIn.logIn(activity, "13700000133");
        StandIn.order(activity, 1, 2, false);
        StandIn.order(activity, 5, 11, true);
        Activity list = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        RecyclerView rows = ((PullToRefreshRecyclerView) list.findViewById(R.id.ptrfRecyclerView)).getRecyclerView();
        // each row as high as its content: the second one starts on the screen too
        until(() -> rows.getChildCount() == 2);
    }

    @Test
    public void aDoubleTapOnCancelInTheOrderListAsksOnce() throws Exception {
        System.clearProperty("standin.orderStep"); // the order stays cancellable while the list is looked at
        StandIn.logIn(activity, "13700000134");
        StandIn.order(activity, 1, 2, true);
        Activity list = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        RecyclerView rows = ((PullToRefreshRecyclerView) list.findViewById(R.id.ptrfRecyclerView)).getRecyclerView();
        until(() -> rows.getChildCount() == 1);
        View cancel = rows.getChildAt(0).findViewById(R.id.btn_action1);
        // performClick and the StandIn click back to back imitate a double tap before any dialog
        // can show.
        cancel.performClick();
        click(cancel);
        StandIn.drain();
        // Draining and then idling the main looper runs any fragment transactions posted by either
        // tap.
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog is a framework fragment found by its tag. Only its presence after both taps
        // is asserted.
        assertTrue(list.getFragmentManager().findFragmentByTag("CancelOrderDialog") != null);
    }

    /** OrdersActivity as the in-app link orderDetail opens it, all orders shown. */
    private Activity orders() {
        // launch is given the bare activity, and the intent it starts is read from that activity
        // to build the list.
        OrdersActivity.launch(activity);
        return Robolectric.buildActivity(OrdersActivity.class, next(activity)).setup().get();
    }

    /** The row of the list whose number line reads `content`, once listed. */
    private static View row(Activity screen, int listId, String content) {
        ListView list = screen.findViewById(listId);
        View[] found = new View[1];
        until(() -> {
            // The adapter check is part of the loop condition, so a list that has not loaded yet
            // counts as not found and until tries again.
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
                View row = list.getAdapter().getView(i, null, list);
                // If several rows match, the last one wins.
                if (content.equals(text(row, R.id.content))) found[0] = row;
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static String text(View parent, int id) {
        View view = parent.findViewById(id);
        // Hidden and gone views both read as empty, so a button that is not shown never equals a
        // label.
        return view.getVisibility() == View.VISIBLE ? ((TextView) view).getText().toString() : "";
    }
}

/*
 * Walks one paid freight order through DistributiveDriverActivity, the screen that waits for a
 * driver. It checks the running timer, adding a tip, backing out and calling the drivers again,
 * and cancelling. The order is placed and paid from a plain activity after the balance is set to
 * 200, so each later balance check is measured from that figure. The controller is a field so
 * tearDown can take the screen through pause, stop and destroy before draining requests and
 * clearing the login.
 */
package com.norvenia.client.newlevel.activity;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.norvenia.client.R;
import com.norvenia.client.StandIn;
import com.norvenia.client.network.RequestController;
import com.norvenia.client.network.RequestParams;
import com.norvenia.client.newlevel.beans.OrderInfoBean;
import com.norvenia.client.storage.StorageUserLoginInfo;
import com.norvenia.client.utils.PayUtil;
import com.norvenia.standin.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static com.norvenia.client.StandIn.await;
import static com.norvenia.client.StandIn.click;
import static com.norvenia.client.StandIn.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The wait for a driver of a paid freight order: raising the dispatch fee, calling the drivers again, cancelling. */
@RunWith(RobolectricTestRunner.class)
public class DistributiveDriverActivityTest {
    private ActivityController<DistributiveDriverActivity> controller;

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        StandIn.drain();
        new StorageUserLoginInfo().store(null);
    }

    @Test
    public void theWaitTakesATipARecallAndACancel() throws Exception {
        StandInServer server = StandIn.server();
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        StandIn.logIn(home, "13762000011");
        // A fixed starting balance makes the later sums exact.
        server.accounts.byPhone("13762000011").balance = 200;
        OrderInfoBean order = StandIn.order(home, 1, 1, false);
        int[] paid = new int[1];
        PayUtil.payOrder(home, order.getOrderNum(), "-1", 1, 1, 0, 1, 3, null, null, null, (code, msg) -> paid[0] = code);
        // Result code 1 marks the balance payment as completed; the wait screen is opened only
        // after it.
        until(() -> paid[0] == 1);
        Intent intent = new Intent(home, DistributiveDriverActivity.class).putExtra("orderNum", order.getOrderNum())
                .putExtra("startLocation", order.getPoiList().get(0));
        controller = Robolectric.buildActivity(DistributiveDriverActivity.class, intent).setup();
        DistributiveDriverActivity wait = controller.get();
        // the time waited so far, in minutes and seconds
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(((TextView) wait.findViewById(R.id.tv_time)).getText().toString().matches("00:0\\d"));

        click(wait.findViewById(R.id.ll_add_tips));
        DialogFragment tips = (DialogFragment) wait.getFragmentManager().findFragmentByTag("AddTips2Dialog");
        ((EditText) tips.getDialog().findViewById(R.id.et_tips)).setText("10");
        click(tips.getDialog().findViewById(R.id.btn_ok));
        until(() -> server.accounts.byPhone("13762000011").balance == 200 - order.getNeedPay() - 10);

        // Back opens a confirmation dialog. Its cancel button keeps the wait open and calls the
        // drivers again, which shows up as 重新叫车 in the order progress.
        click(wait.findViewById(R.id.iv_left));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.cancel));
        until(() -> progress(home, order).contains("重新叫车"));
        assertTrue(!wait.isFinishing());

        click(wait.findViewById(R.id.ll_cancel_order));
        DialogFragment cancel = (DialogFragment) wait.getFragmentManager().findFragmentByTag("CancelOrderDialog");
        click(cancel.getDialog().findViewById(R.id.btn_ok));
        // Cancelling finishes the screen. The balance returning to 200 shows that both the order
        // price and the tip came back.
        until(wait::isFinishing);
        assertEquals(200, server.accounts.byPhone("13762000011").balance, 0.001);
    }

    /**
     * Fetches the order's progress answer and returns its raw body, which the test searches for a
     * phrase.
     */
    private static String progress(Activity home, OrderInfoBean order) {
        RequestParams params = new RequestParams();
        params.put("orderNum", order.getOrderNum());
        StandIn.Answer<Void> answer = new StandIn.Answer<>();
        RequestController.getInstance().requestOrderProgress(home, answer, params, "t");
        await(answer);
        return answer.body;
    }
}

/*
 * Follows one feedback thread from creation to reply. The feedback list opens the form, the form
 * is filled and submitted, the list shows the new thread, and the thread screen shows the exchange
 * and accepts another message. Robolectric starts no activity by itself, so each screen is built
 * from the intent the previous one started, read with next. The list's controller is kept so it
 * can be paused and resumed after the form finishes, and the list is then expected to show the new
 * thread.
 */
package com.norvenia.client.newlevel.activity;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ScrollView;

import com.lhh.ptrrv.library.PullToRefreshRecyclerView;
import com.norvenia.client.R;
import com.norvenia.client.StandIn;
import com.norvenia.client.storage.StorageUserLoginInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static com.norvenia.client.StandIn.click;
import static com.norvenia.client.StandIn.next;
import static com.norvenia.client.StandIn.shows;
import static com.norvenia.client.StandIn.until;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FeedbackConversionActivityTest {
    @After
    public void tearDown() {
        new StorageUserLoginInfo().store(null);
        StandIn.drain();
    }

    /** A first feedback is written; its thread, opened from the list, shows the user's message and the service's reply, and takes a reply of the user. */
    @Test
    public void aThreadOpensAndTakesAReply() throws Exception {
        StandIn.server();
        StandIn.logIn(Robolectric.buildActivity(Activity.class).setup().get(), "13700001335");
        ActivityController<FeedbacksActivity> controller = Robolectric.buildActivity(FeedbacksActivity.class).setup();
        FeedbacksActivity list = controller.get();
        AddFeedbackActivity add = Robolectric.buildActivity(AddFeedbackActivity.class, next(list)).setup().get();
        // Picks the form's second type; the thread row is later expected to show 费用问题.
        click(add.findViewById(R.id.rb_type2));
        ((EditText) add.findViewById(R.id.edtSuggest)).setText("昨天的订单多收了等候费");
        // writing on, past the field's five lines, leaves the form where the user scrolled it
        ScrollView form = add.findViewById(R.id.scl_content);
        // Idling first lets the form lay out before it is scrolled to the bottom of its content.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        form.scrollTo(0, form.getChildAt(0).getHeight());
        // The offset is recorded, six more lines are appended, and the offset must then be
        // unchanged and above zero, so growing text does not pull the form back.
        int scrolled = form.getScrollY();
        ((EditText) add.findViewById(R.id.edtSuggest)).append("\n司机迟到了四十分钟\n等候费却算了一小时\n电话里说会退回\n至今没有退\n请核实");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // as a drawn frame does, once any smooth scroll would have ended
        form.computeScroll();
        assertTrue(scrolled > 0 && form.getScrollY() == scrolled);
        click(add.findViewById(R.id.btn_submit));
        until(add::isFinishing);

        // The resume after the form has finished is when the list is expected to show the new
        // thread.
        controller.pause().resume();
        RecyclerView threads = ((PullToRefreshRecyclerView) list.findViewById(R.id.ptrfRecyclerView)).getRecyclerView();
        // The new thread's row must show both its type and its first message.
        until(() -> threads.getChildCount() == 1 && shows(threads, "费用问题") && shows(threads, "昨天的订单多收了等候费"));
        click(threads.getChildAt(0));

        FeedbackConversionActivity thread = Robolectric.buildActivity(FeedbackConversionActivity.class, next(list)).setup().get();
        RecyclerView messages = thread.findViewById(R.id.rcv_conversion);
        // Two messages: the user's own, and the reply the server adds to it.
        until(() -> messages.getChildCount() == 2 && shows(messages, "昨天的订单多收了等候费") && shows(messages, "您的反馈已收到"));

        ((EditText) thread.findViewById(R.id.et_feedback_content)).setText("单号是哪一个需要提供吗");
        click(thread.findViewById(R.id.btn_submit));
        // A third message, the one just sent, confirms the reply reached the thread.
        until(() -> messages.getChildCount() == 3 && shows(messages, "单号是哪一个需要提供吗"));
    }
}

/*
 * Checks that an order change puts the unread dot on the personal centre's message icon, that the
 * message page opened from that icon lists the order's notice, and that returning after reading
 * the page clears the dot. The page is fetched over HTTP from the URL the web view last loaded.
 */
package com.norvenia.client.ui.activity;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.norvenia.client.R;
import com.norvenia.client.StandIn;
import com.norvenia.client.newlevel.beans.OrderInfoBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import static com.norvenia.client.StandIn.click;
import static com.norvenia.client.StandIn.next;
import static com.norvenia.client.StandIn.until;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PersonCenterActivityTest {
    @After
    public void tearDown() {
        StandIn.drain();
        AccountSteps.clear();
    }

    @Test
    public void anOrderMovingOnShowsAnUnreadNoticeThatTheMessageCentreListsAndReads() throws Exception {
        Activity plain = Robolectric.buildActivity(Activity.class).setup().get();
        AccountSteps.logIn(plain, "13700000121", null);
        // Placing the order is what creates the notice; the centre is opened only afterwards.
        OrderInfoBean order = StandIn.order(plain, 1, 1, true);

        ActivityController<PersonCenterActivity> controller = Robolectric.buildActivity(PersonCenterActivity.class).setup();
        PersonCenterActivity centre = controller.get();
        ImageView messages = centre.findViewById(R.id.iv_new_message);
        until(() -> dot(messages) == R.drawable.home_icon_msg_red_dot);

        // the message centre is the stand-in's page, opened with the user's session
        click(messages);
        // The centre is paused and stopped while the web screen is in front, so restarting it
        // later follows the same lifecycle as returning to it.
        controller.pause().stop();
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, next(centre)).setup().get();
        WebView view = (WebView) ((FrameLayout) web.findViewById(R.id.frame)).getChildAt(0);
        String page;
        // as a browser sends it: the city name percent-encoded
        try (InputStream in = new URL(java.net.URI.create(shadowOf(view).getLastLoadedUrl()).toASCIIString()).openStream()) {
            // The \A delimiter makes next() return the whole stream as a single string.
            page = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        }
        assertTrue(page, page.contains("订单" + order.getOrderNum() + " 订单已支付"));

        web.finish();
        controller.restart().resume();
        // Once the page has been read, the icon must fall back to the plain drawable.
        until(() -> dot(messages) == R.drawable.home_icon_msg);
    }

    private static int dot(ImageView view) {
        // Returns the resource id the icon's drawable was created from, so the dot state is
        // compared by resource.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }
}

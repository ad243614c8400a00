/*
 * Runs one path through the customer service screen under Robolectric. Each later screen (the
 * answer list, then the personal service page) is built from the Intent the screen before it
 * started, read with next, so the test follows the same navigation a user would. The dial intent
 * comes from the first screen's title icon, and the web page is checked by the URL its WebView
 * last loaded.
 */
package com.norvenia.client.ui.activity;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.norvenia.client.R;
import com.norvenia.client.StandIn;
import com.norvenia.client.network.BRURL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.norvenia.client.StandIn.click;
import static com.norvenia.client.StandIn.next;
import static com.norvenia.client.StandIn.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CustomerServiceActivityTest {
    /** The FAQ groups of the assets, a group's answers, the dial icon and the personal service's page. */
    @Test
    public void theGroupsTheirAnswersTheDialerAndThePersonalService() {
        CustomerServiceActivity service = Robolectric.buildActivity(CustomerServiceActivity.class).setup().get();
        ListView groups = service.findViewById(R.id.lv_serviceGroup);
        // The adapter's count is read straight after setup, so the four groups must be loaded
        // during create and not by a later request.
        assertEquals(4, groups.getAdapter().getCount());
        assertTrue(shows(groups, "费用与支付"));
        // Position and id 1 pick the second of the four groups. The answer line asserted next
        // comes from whatever that click put into the started intent.
        groups.performItemClick(null, 1, 1);
        CustomerServiceQuestionAndAnswerActivity answers = Robolectric.buildActivity(CustomerServiceQuestionAndAnswerActivity.class, next(service)).setup().get();
        assertTrue(shows(answers.findViewById(R.id.lv_serviceQuestionAndAnswer), "Q: 支持哪些支付方式？"));

        // This is clicked on the first screen, so the intent read next comes from service again.
        // Only the action and the tel: scheme are checked, not the number.
        click(service.findViewById(R.id.common_right_iv));
        Intent dial = next(service);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertTrue(dial.getDataString().startsWith("tel:"));

        click(answers.findViewById(R.id.ll_personService));
        CustomerPersonServiceActivity person = Robolectric.buildActivity(CustomerPersonServiceActivity.class, next(answers)).setup().get();
        // The WebView is looked up as child 0 of the frame, so this cast fails if any other view
        // is placed first in it. The shadow records what loadUrl was given.
        WebView page = (WebView) ((FrameLayout) person.findViewById(R.id.frame)).getChildAt(0);
        assertEquals(BRURL.questionUrl, shadowOf(page).getLastLoadedUrl());
    }
}

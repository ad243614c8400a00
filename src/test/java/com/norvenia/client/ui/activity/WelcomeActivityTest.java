/*
 * Runs WelcomeActivity from a fresh install under Robolectric. The first test checks that the
 * privacy-agreement dialog fragment appears, that agreeing stores HAS_AGREE_PRIVACY_AGREEMENT
 * through ConfigUtils and that a second start no longer shows it. The second test follows
 * agreement through SelectCurrentCityActivity to MainActivity's tabs for the chosen city. Each
 * step replays the intent the previous screen started, and the main looper is idled after starts
 * and clicks so the work they post runs before the next check.
 */
package com.norvenia.client.ui.activity;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.widget.GridView;
import android.widget.TextView;

import com.norvenia.client.R;
import com.norvenia.client.StandIn;
import com.norvenia.client.newlevel.activity.MainActivity;
import com.norvenia.client.newlevel.fragment.FreightTransportFragment;
import com.norvenia.client.newlevel.utils.ConfigEnum;
import com.norvenia.client.newlevel.utils.ConfigUtils;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {
    /**
     * The fragment tag of the privacy dialog; a lookup by it gives the dialog fragment or, once
     * agreed, null.
     */
    private static final String TAG = "PrivacyAgreementDialogFragment";

    @Test
    public void firstStartAsksForThePrivacyAgreementAndAgreeingIsStored() {
        WelcomeActivity first = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The dialog fragment appears through work posted to the main looper, so the looper is
        // idled before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ((DialogFragment) first.getSupportFragmentManager().findFragmentByTag(TAG)).getDialog();
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.btn_agree).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Compared with Boolean.TRUE, so the stored value must be a Boolean, not the string
        // "true".
        assertEquals(Boolean.TRUE, ConfigUtils.getInstance(RuntimeEnvironment.getApplication()).get(ConfigEnum.HAS_AGREE_PRIVACY_AGREEMENT));

        WelcomeActivity second = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The second start reads the same stored config within this test, so no dialog fragment is
        // added.
        assertNull(second.getSupportFragmentManager().findFragmentByTag(TAG));
    }

    /** After agreeing, a new user picks a city of the server's list and gets the home screen with its service tabs. */
    @Test
    public void firstStartGoesThroughTheCityChoiceToTheTabsOfTheChosenCity() {
        StandIn.server();
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((DialogFragment) welcome.getSupportFragmentManager().findFragmentByTag(TAG)).getDialog().findViewById(R.id.btn_agree).performClick();
        // Advances the main looper clock by 3 seconds so work the welcome screen posts with a
        // delay after agreement also runs; idle alone runs only tasks already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        SelectCurrentCityActivity select = Robolectric.buildActivity(SelectCurrentCityActivity.class,
                shadowOf(welcome).getNextStartedActivity()).setup().get();
        GridView cities = select.findViewById(R.id.city_gridview);
        // The grid's adapter is set only after the city list arrives.
        StandIn.until(() -> cities.getAdapter() != null);
        // The first entry is 上海, the first city of the server's list.
        assertEquals("上海", cities.getAdapter().getItem(0));
        // Clicks position 0 with no view and id 0, so the choice is taken from the position.
        cities.performItemClick(null, 0, 0);
        // The chosen city is stored under CURRECT_CITY before the home screen starts.
        assertEquals("上海", ConfigUtils.getInstance(select).get(ConfigEnum.CURRECT_CITY));

        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class, shadowOf(select).getNextStartedActivity()).setup();
        MainActivity main = home.get();
        ViewPager pager = main.findViewById(R.id.viewpager);
        // The pager's adapter is set only after the city's configuration loads.
        StandIn.until(() -> pager.getAdapter() != null);
        // The title bar's left text shows the chosen city.
        assertEquals("上海", ((TextView) main.findViewById(R.id.tv_left)).getText().toString());
        FragmentPagerItemAdapter tabs = (FragmentPagerItemAdapter) pager.getAdapter();
        // Six service tabs for 上海, with 国际搬家 at index 5 and the freight fragment first.
        assertEquals(6, tabs.getCount());
        assertEquals("国际搬家", tabs.getPageTitle(5));
        assertTrue(tabs.getPage(0) instanceof FreightTransportFragment);
        StandIn.drain();
        // The home screen is paused, stopped and destroyed within the test, after StandIn.drain,
        // instead of being left running.
        home.pause().stop().destroy();
    }
}

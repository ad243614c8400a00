/*
 * Tests the MainActivity home screen against the city setting kept in ConfigUtils. Its tabs follow
 * the current city's data, choosing a city from the title reloads them, and a failed load offers a
 * reload button. setUp stores 上海 as the current city before the activity is built, so each test
 * starts from six tabs. The controller is created but not set up in setUp, which lets each test
 * start or stop the server before the activity's first requests go out.
 */
package com.norvenia.client.newlevel.activity;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.norvenia.client.R;
import com.norvenia.client.StandIn;
import com.norvenia.client.newlevel.beans.CityAttributeBean;
import com.norvenia.client.newlevel.utils.ConfigEnum;
import com.norvenia.client.newlevel.utils.ConfigUtils;
import com.norvenia.client.ui.activity.SelectCurrentCityActivity;
import com.norvenia.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Reads and writes the same stored config the activity uses, so the checks see what the screen
     * stored.
     */
    private final ConfigUtils config = ConfigUtils.getInstance(RuntimeEnvironment.getApplication());
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() {
        config.put(ConfigEnum.CURRECT_CITY, "上海");
        controller = Robolectric.buildActivity(MainActivity.class);
    }

    /** The tabs' own requests are answered, and the home screen is not left registered for later tests' events. */
    @After
    public void tearDown() {
        StandIn.drain();
        // Requests are drained before destroy, so no answer reaches a destroyed screen or a later
        // test.
        controller.pause().stop().destroy();
    }

    private static int tabs(MainActivity main) {
        ViewPager pager = main.findViewById(R.id.viewpager);
        // A pager with no adapter yet counts as zero tabs, so until can poll this before loading
        // ends.
        return pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
    }

    /** Another city chosen from the title is stored, and the tabs and the functions panel follow it. */
    @Test
    public void choosingAnotherCityFromTheTitleReloadsTheTabsAndTheFunctions() {
        StandIn.server();
        main = controller.setup().get();
        // The server gives 上海 six tabs and 北京 two, so the tab count shows which city's data is on
        // screen.
        StandIn.until(() -> tabs(main) == 6);

        main.findViewById(R.id.ll_left).performClick();
        SelectCurrentCityActivity select = Robolectric.buildActivity(SelectCurrentCityActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        GridView cities = select.findViewById(R.id.city_gridview);
        // The grid fills after its own request; position 2 must be 北京 before it is clicked, and
        // the click must finish the picker.
        StandIn.until(() -> cities.getAdapter() != null);
        assertEquals("北京", cities.getAdapter().getItem(2));
        cities.performItemClick(null, 2, 2);
        assertTrue(select.isFinishing());

        StandIn.until(() -> tabs(main) == 2);
        // The change must reach three places: the stored city name, the stored city attributes and
        // the title text.
        assertEquals("北京", config.get(ConfigEnum.CURRECT_CITY));
        assertEquals("北京", ((CityAttributeBean) config.get(ConfigEnum.CITY_ATTRIBUTE)).getSetting().getCity());
        assertEquals("北京", ((TextView) main.findViewById(R.id.tv_left)).getText().toString());

        main.findViewById(R.id.iv_functions).performClick();
        View panel = main.findViewById(R.id.ll_functions_panel);
        assertEquals(View.VISIBLE, panel.getVisibility());
        RecyclerView functions = main.findViewById(R.id.rcv_functions);
        // Idling lets the RecyclerView lay out its rows before getChildAt reads one.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, functions.getAdapter().getItemCount());
        // There is one entry per tab; the second entry moves the pager to index 1 and closes the
        // panel.
        functions.getChildAt(1).performClick();
        assertEquals(1, ((ViewPager) main.findViewById(R.id.viewpager)).getCurrentItem());
        assertEquals(View.GONE, panel.getVisibility());
    }

    /** Without a server the home screen offers the reload, which shows the tabs once the server answers. */
    @Test
    public void anUnreachableServerLeavesTheReloadButtonUntilItAnswers() {
        StandIn.server();
        // The server stopped on port 80 makes the first load fail.
        StandInServer.stop(80);
        try {
            main = controller.setup().get();
            View reload = main.findViewById(R.id.btn_reload);
            StandIn.until(() -> reload.getVisibility() == View.VISIBLE);
            assertEquals("您的网络连接不畅，请检查网络", ShadowToast.getTextOfLatestToast());
            assertEquals(0, tabs(main));
            // Restarted before the click, so the reload finds the server answering.
            StandIn.server();
            reload.performClick();
            StandIn.until(() -> tabs(main) == 6);
            assertEquals(View.GONE, main.findViewById(R.id.rl_loading).getVisibility());
        } finally {
            // Runs even when an assertion fails, so later tests find the server running.
            StandIn.server();
        }
    }
}

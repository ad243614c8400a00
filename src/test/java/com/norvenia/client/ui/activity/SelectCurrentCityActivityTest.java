/*
 * Tests the located city shown above the city list. The standin.location property gives a
 * latitude,longitude pair, and the screen resolves it to a city. Clicking that city either refuses
 * one that is not yet open or saves it and opens the home screen. The property is cleared after
 * each test.
 */
package com.norvenia.client.ui.activity;

import android.widget.TextView;

import com.norvenia.client.R;
import com.norvenia.client.StandIn;
import com.norvenia.client.newlevel.activity.MainActivity;
import com.norvenia.client.newlevel.utils.ConfigEnum;
import com.norvenia.client.newlevel.utils.ConfigUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SelectCurrentCityActivityTest {

    @After
    public void tearDown() {
        System.clearProperty("standin.location");
    }

    /**
     * Sets the position before building the screen so the position is read at creation, then waits
     * until the city view is enabled, which is taken as the lookup being done.
     */
    private TextView locatedAt(String position) {
        System.setProperty("standin.location", position);
        SelectCurrentCityActivity select = Robolectric.buildActivity(SelectCurrentCityActivity.class).setup().get();
        TextView located = select.findViewById(R.id.current_city_textview);
        StandIn.until(located::isEnabled);
        return located;
    }

    /** The city the device is located in is offered above the list: chosen when open, refused otherwise. */
    @Test
    public void theLocatedCityIsChosenWhenOpenAndRefusedOtherwise() {
        StandIn.server();
        // This point resolves to 苏州, which is refused as not yet open: clicking shows the
        // not-yet-open toast and saves no city.
        TextView kunshan = locatedAt("31.3837,120.9485");
        assertEquals("苏州", kunshan.getText().toString());
        kunshan.performClick();
        assertEquals("定位城市暂未开通，敬请期待。", ShadowToast.getTextOfLatestToast());
        assertNull(ConfigUtils.getInstance(kunshan.getContext()).get(ConfigEnum.CURRECT_CITY));

        // This point resolves to 杭州, an open city.
        TextView hangzhou = locatedAt("30.2590,120.1510");
        assertEquals("杭州", hangzhou.getText().toString());
        hangzhou.performClick();
        // The open city is saved as the current city and the home screen is started.
        assertEquals("杭州", ConfigUtils.getInstance(hangzhou.getContext()).get(ConfigEnum.CURRECT_CITY));
        assertEquals(MainActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}

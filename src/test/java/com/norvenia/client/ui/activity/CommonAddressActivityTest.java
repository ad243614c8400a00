/*
 * Tests the common-address list against the StandIn server: saving addresses, listing them,
 * deleting rows in edit mode and handing a tapped row back as a BRPoi result. A third test picks a
 * saved address through AddressActivity into the freight form of MainActivity. Addresses are
 * posted directly through RequestController.addCommonAddress and awaited, so the screens find them
 * on the server when they load. tearDown clears the fixed location, the login and pending StandIn
 * work.
 */
package com.norvenia.client.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import com.bluerhino.client.ui.map.LocationUtils;
import com.norvenia.client.R;
import com.norvenia.client.StandIn;
import com.norvenia.client.mode.BRPoi;
import com.norvenia.client.newlevel.activity.AddressActivity;
import com.norvenia.client.newlevel.activity.MainActivity;
import com.norvenia.client.newlevel.fragment.FreightTransportFragment;
import com.norvenia.client.network.RequestController;
import com.norvenia.client.network.RequestParams;
import com.norvenia.client.storage.StorageUserLoginInfo;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static com.norvenia.client.StandIn.await;
import static com.norvenia.client.StandIn.click;
import static com.norvenia.client.StandIn.next;
import static com.norvenia.client.StandIn.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CommonAddressActivityTest {
    /**
     * standin.location is set only by the freight test, but it is cleared after every test so no
     * later test starts located.
     */
    @After
    public void tearDown() {
        System.clearProperty("standin.location");
        new StorageUserLoginInfo().store(null);
        StandIn.drain();
    }

    private static void add(Activity activity, String address, double lat, double lng) throws Exception {
        RequestParams params = new RequestParams();
        // Latitude goes in as "x" and longitude as "y"; the picked BRPoi later returns x as its
        // latitude.
        params.put("addressData", new JSONObject().put("address", address).put("addressremark", "3号门")
                .put("x", lat).put("y", lng).put("city", "上海").toString());
        StandIn.Answer<Void> answer = new StandIn.Answer<>();
        RequestController.getInstance().addCommonAddress(activity, answer, params, "t");
        // Awaiting each save keeps the order in which addresses are saved fixed.
        await(answer);
    }

    /** Logs the phone in, saves two addresses in 上海 and opens the address list once both rows show. */
    private static CommonAddressActivity openWithTwoAddresses(Activity form, String phone) throws Exception {
        StandIn.logIn(form, phone);
        StandIn.city("上海");
        add(form, "人民广场", 31.2317, 121.4752);
        add(form, "东方明珠", 31.2397, 121.4998);

        CommonAddressActivity.start(form, 7, false);
        CommonAddressActivity screen = Robolectric.buildActivity(CommonAddressActivity.class, next(form)).setup().get();
        ListView list = screen.findViewById(R.id.listView);
        // Rows are counted as list children, so both must be laid out, not just loaded.
        until(() -> list.getChildCount() == 2);
        return screen;
    }

    /** The saved addresses are listed; in edit mode one is deleted at the stand-in; a tapped row is handed back as the picked place. */
    @Test
    public void aRowIsPickedAndAnotherDeleted() throws Exception {
        StandIn.server();
        Activity form = Robolectric.buildActivity(Activity.class).setup().get();
        CommonAddressActivity screen = openWithTwoAddresses(form, "13700001331");
        ListView list = screen.findViewById(R.id.listView);
        // The address saved last, 东方明珠, is the top row.
        assertTrue(StandIn.shows(list.getChildAt(0), "东方明珠"));

        click(screen.findViewById(R.id.common_right_button));
        click(list.getChildAt(0).findViewById(R.id.list_item_delete));
        until(() -> list.getAdapter().getCount() == 1);
        StandIn.Answer<Void> left = new StandIn.Answer<>();
        // Queries the server's list again to confirm the delete reached the server, not only the
        // adapter.
        RequestController.getInstance().requestCommonAddressList(form, left, new RequestParams(), "t");
        await(left);
        assertTrue(!left.body.contains("东方明珠") && left.body.contains("人民广场"));
        // A second tap on the same button leaves edit mode before a row is picked.
        click(screen.findViewById(R.id.common_right_button));

        until(() -> list.getChildCount() == 1);
        click(list.getChildAt(0).findViewById(R.id.poilist_address));
        assertTrue(screen.isFinishing());
        // Picking a row finishes the screen with result code 18 and the place as the "BRPoi"
        // extra.
        assertEquals(18, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        BRPoi picked = result.getParcelableExtra("BRPoi");
        assertEquals("人民广场", picked.getDeliverAddress());
        assertEquals(31.2317, picked.getDeliverLat(), 1e-6);
    }

    /** Two rows deleted one right after the other both leave the list, whichever answer comes first. */
    @Test
    public void twoRowsDeletedInQuickSuccessionBothLeave() throws Exception {
        StandIn.server();
        Activity form = Robolectric.buildActivity(Activity.class).setup().get();
        CommonAddressActivity screen = openWithTwoAddresses(form, "13700001333");
        ListView list = screen.findViewById(R.id.listView);
        click(screen.findViewById(R.id.common_right_button));
        // performClick is used for both taps, so the second delete is sent before the first one's
        // answer arrives; both rows must still go.
        list.getChildAt(0).findViewById(R.id.list_item_delete).performClick();
        list.getChildAt(1).findViewById(R.id.list_item_delete).performClick();
        until(() -> list.getAdapter().getCount() == 0);
    }

    /** In an order: the favourites tab of the address screen lists the saved address, and picking it fills the freight form. */
    @Test
    public void aSavedAddressIsPickedIntoTheFreightForm() throws Exception {
        StandIn.server();
        StandIn.city("上海");
        // The fixed location must be set before startLocation, which reads it.
        System.setProperty("standin.location", "31.2317,121.4752");
        LocationUtils.startLocation(RuntimeEnvironment.getApplication());
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // The freight fragment's view appears only after MainActivity's start-up, so it is polled.
        until(() -> form(main) != null);
        View form = form(main);
        // Logs in after the form exists, and saves the address under that login.
        StandIn.logIn(main, "13700001332");
        add(main, "东方明珠", 31.2397, 121.4998);

        click(form.findViewById(R.id.tv_address));
        AddressActivity screen = Robolectric.buildActivity(AddressActivity.class, next(main)).setup().get();
        // Switches to the favourites tab, which lists the saved addresses.
        click(screen.findViewById(R.id.btn_addressList3));
        ListView list = screen.findViewById(R.id.lv_addressList);
        until(() -> list.getChildCount() == 1 && StandIn.shows(list, "东方明珠"));
        click(list.getChildAt(0).findViewById(R.id.remark_item));
        click(screen.findViewById(R.id.btn_select_address2));
        // The picked address comes back to the form asynchronously, so its text is polled.
        until(() -> StandIn.shows(form.findViewById(R.id.tv_address), "东方明珠"));
        controller.pause().stop().destroy();
    }

    /**
     * Returns the view of the first FreightTransportFragment that has one, or null while none is
     * attached yet.
     */
    private static View form(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FreightTransportFragment && f.getView() != null) return f.getView();
        }
        return null;
    }
}


package com.norvenia.client.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.norvenia.client.R;
import com.norvenia.client.StandIn;
import com.norvenia.client.mode.BRPoi;
import com.norvenia.client.network.RequestController;
import com.norvenia.client.network.RequestParams;
import com.norvenia.client.storage.StorageUserLoginInfo;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.norvenia.client.StandIn.await;
import static com.norvenia.client.StandIn.click;
import static com.norvenia.client.StandIn.next;
import static com.norvenia.client.StandIn.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CommonAddressActivityTest {
    @After
    public void tearDown() {
        new StorageUserLoginInfo().store(null);
        StandIn.drain();
    }

    private static void add(Activity activity, String address, double lat, double lng) throws Exception {
        RequestParams params = new RequestParams();
        params.put("addressData", new JSONObject().put("address", address).put("addressremark", "3号门")
                .put("x", lat).put("y", lng).put("city", "上海").toString());
        StandIn.Answer<Void> answer = new StandIn.Answer<>();
        RequestController.getInstance().addCommonAddress(activity, answer, params, "t");
        await(answer);
    }

    /** J30: the saved addresses are listed; in edit mode one is deleted at the stand-in; a tapped row is handed back as the picked place. */
    @Test
    public void aRowIsPickedAndAnotherDeleted() throws Exception {
        StandIn.server();
        Activity form = Robolectric.buildActivity(Activity.class).setup().get();
        StandIn.logIn(form, "13700001331");
        StandIn.city("上海");
        add(form, "人民广场", 31.2317, 121.4752);
        add(form, "东方明珠", 31.2397, 121.4998);

        CommonAddressActivity.start(form, 7, false);
        CommonAddressActivity screen = Robolectric.buildActivity(CommonAddressActivity.class, next(form)).setup().get();
        ListView list = screen.findViewById(R.id.listView);
        until(() -> list.getChildCount() == 2);
        assertTrue(StandIn.shows(list.getChildAt(0), "东方明珠"));

        click(screen.findViewById(R.id.common_right_button));
        click(list.getChildAt(0).findViewById(R.id.list_item_delete));
        until(() -> list.getAdapter().getCount() == 1);
        StandIn.Answer<Void> left = new StandIn.Answer<>();
        RequestController.getInstance().requestCommonAddressList(form, left, new RequestParams(), "t");
        await(left);
        assertTrue(!left.body.contains("东方明珠") && left.body.contains("人民广场"));
        click(screen.findViewById(R.id.common_right_button));

        until(() -> list.getChildCount() == 1);
        click(list.getChildAt(0).findViewById(R.id.poilist_address));
        assertTrue(screen.isFinishing());
        assertEquals(18, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        BRPoi picked = result.getParcelableExtra("BRPoi");
        assertEquals("人民广场", picked.getDeliverAddress());
        assertEquals(31.2317, picked.getDeliverLat(), 1e-6);
    }
}

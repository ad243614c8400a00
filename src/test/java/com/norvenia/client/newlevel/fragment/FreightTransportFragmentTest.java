/*
 * Checks the freight order form shown in MainActivity. open sets the device position through the
 * standin.location property, runs location, stores 上海 as the city in ConfigUtils, builds
 * MainActivity, waits for the freight fragment's view and logs in. The tests then tap the form,
 * pick addresses with StandIn.pickAddress and read the results from the form's text views, the
 * next started activity and StandIn.listedOrders. controller, main and form are set only by open,
 * so every test calls it first. tearDown destroys MainActivity, clears the stored login and
 * removes the location property so it does not reach other tests.
 */
package com.norvenia.client.newlevel.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.bluerhino.client.ui.map.LocationUtils;
import com.norvenia.client.R;
import com.norvenia.client.StandIn;
import com.norvenia.client.newlevel.activity.AddressActivity;
import com.norvenia.client.newlevel.activity.MainActivity;
import com.norvenia.client.newlevel.activity.NewPredictCoastDetail3Activity;
import com.norvenia.client.newlevel.activity.PayFreightTransportOrderActivity;
import com.norvenia.client.newlevel.activity.PremiumDescriptionActivity;
import com.norvenia.client.newlevel.beans.OrderInfoBean;
import com.norvenia.client.newlevel.utils.ConfigEnum;
import com.norvenia.client.newlevel.utils.ConfigUtils;
import com.norvenia.client.storage.StorageUserLoginInfo;
import com.norvenia.client.ui.view.wheel.WheelView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.norvenia.client.StandIn.click;
import static com.norvenia.client.StandIn.next;
import static com.norvenia.client.StandIn.pickAddress;
import static com.norvenia.client.StandIn.listedOrders;
import static com.norvenia.client.StandIn.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The freight form as MainActivity's first tab in 上海, its addresses picked in AddressActivity through the AMap stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class FreightTransportFragmentTest {
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    /**
     * The freight fragment's root view as open found it; every form lookup in the tests goes
     * through it.
     */
    private View form;

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        new StorageUserLoginInfo().store(null);
        System.clearProperty("standin.location");
    }

    @Test
    public void freightOrderIsPricedByTheStandInAndOrdered() throws Exception {
        // At this position the sender address is filled from the location alone, before any
        // address is picked.
        open("31.2317,121.4752", "13761000061");
        assertEquals("人民广场", text(form, R.id.tv_address1));
        // Turning the date wheel to item 1 moves the time away from 现在, the text shown before a
        // time is chosen.
        click(form.findViewById(R.id.rl_time));
        ((WheelView) ShadowDialog.getLatestDialog().findViewById(R.id.date)).setCurrentItem(1);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.time_ok));
        assertNotEquals("现在", text(form, R.id.tv_time));
        pickAddress(main, form.findViewById(R.id.tv_address), "东方明珠");
        // The distance text is filled asynchronously after the receiver pick, so the test waits
        // for it before submitting.
        until(() -> text(form, R.id.tv_distance).equals("(3公里)"));
        click(form.findViewById(R.id.btn_submit));
        Intent payPage = next(main);
        assertEquals(PayFreightTransportOrderActivity.class.getName(), payPage.getComponent().getClassName());
        OrderInfoBean order = payPage.getParcelableExtra("orderInfo");
        // The order handed to the pay page must cost exactly what the form showed in tv_price.
        assertEquals(Double.parseDouble(text(form, R.id.tv_price)), order.getNeedPay(), 0.001);
        assertTrue(listedOrders(main).contains(order.getOrderNum()));
        Activity pay = Robolectric.buildActivity(PayFreightTransportOrderActivity.class, payPage).setup().get();
        // The double is joined to 元 in its own string form, so an amount of 85 is expected as
        // 85.0元.
        assertEquals(order.getNeedPay() + "元", text(pay.getWindow().getDecorView(), R.id.tv_price));
    }

    @Test
    public void anOrderWithoutReceiverIsRefusedWithTheFormsMessage() throws Exception {
        open("31.2317,121.4752", "13761000062");
        // Submitting with no receiver must give only the toast: no screen is started and no order
        // is listed.
        click(form.findViewById(R.id.btn_submit));
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).peekNextStartedActivity());
        assertTrue(listedOrders(main).isEmpty());
    }

    /** Standing in 昆山 (苏州市, a district in 上海's scope) the address screen takes the spot, the form does not. */
    @Test
    public void aSenderOutsideTheCityIsConfirmedOutOfAreaAndNotOrdered() throws Exception {
        // The start position lies outside the city; picking the sender with a null keyword takes
        // what the address screen offers for that spot.
        open("31.3840,120.9490", "13761000063");
        pickAddress(main, form.findViewById(R.id.tv_address1), null);
        assertEquals("昆山南站", text(form, R.id.tv_address1));
        pickAddress(main, form.findViewById(R.id.tv_address), "东方明珠");
        // The submit is held back until the distance text no longer starts with (含.
        until(() -> !text(form, R.id.tv_distance).startsWith("(含"));
        click(form.findViewById(R.id.btn_submit));
        // The confirm dialog lives in the fragment's child fragment manager under Confirm2Dialog;
        // it must be showing while no activity has started and no order exists.
        DialogFragment confirm = (DialogFragment) fragment().getChildFragmentManager().findFragmentByTag("Confirm2Dialog");
        assertTrue(confirm.getDialog().isShowing());
        assertNull(shadowOf(main).peekNextStartedActivity());
        assertTrue(listedOrders(main).isEmpty());
    }

    /** The price detail's coupon choice reaches the form: dropping the coupon prices the order without it. */
    @Test
    public void droppingTheCouponInThePriceDetailRepricesTheForm() throws Exception {
        open("31.2317,121.4752", "13761000064");
        pickAddress(main, form.findViewById(R.id.tv_address), "东方明珠");
        // A coupon appears after the receiver pick without any other step, shown as 券已抵扣; the
        // discounted price is kept for the comparison below.
        until(() -> text(form, R.id.tv_coupon).startsWith("券已抵扣"));
        double withCoupon = Double.parseDouble(text(form, R.id.tv_price));
        // StandIn.declineCoupon opens the price detail from the form and declines the coupon
        // there; the detail must then show 不使用.
        Activity detail = StandIn.declineCoupon(main, form, NewPredictCoastDetail3Activity.class);
        assertEquals("不使用", text(detail.getWindow().getDecorView(), R.id.tv_discountMoney));
        until(() -> !text(form, R.id.tv_coupon).startsWith("券已抵扣"));
        // Once the coupon text is gone, the new price must be higher than the discounted one.
        assertTrue(Double.parseDouble(text(form, R.id.tv_price)) > withCoupon);
    }

    /** A reserved time in the peak hours shows the surge link; its page places the order and opens the freight pay page. */
    @Test
    public void theSurgePageOfAPeakHourOrderPlacesIt() throws Exception {
        open("31.2317,121.4752", "13761000065");
        pickAddress(main, form.findViewById(R.id.tv_address), "东方明珠");
        click(form.findViewById(R.id.rl_time));
        ((WheelView) ShadowDialog.getLatestDialog().findViewById(R.id.date)).setCurrentItem(2);
        ((WheelView) ShadowDialog.getLatestDialog().findViewById(R.id.hour)).setCurrentItem(18);
        // Date item 2 and hour item 18 give the reserved peak time; after it is confirmed, the
        // surge link must appear with its 溢价说明 label.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.time_ok));
        until(() -> form.findViewById(R.id.tv_tariff_description).isShown() && text(form, R.id.tv_tariff_description).equals("溢价说明"));
        click(form.findViewById(R.id.tv_tariff_description));
        // The surge page is built from the intent MainActivity started when the link was tapped.
        Activity surge = Robolectric.buildActivity(PremiumDescriptionActivity.class, next(main)).setup().get();
        click(surge.findViewById(R.id.btn_submit));
        // Placing the order from the surge page is asynchronous, so the test waits until the page
        // starts an activity before taking it.
        until(() -> shadowOf(surge).peekNextStartedActivity() != null);
        Intent payPage = shadowOf(surge).getNextStartedActivity();
        assertEquals(PayFreightTransportOrderActivity.class.getName(), payPage.getComponent().getClassName());
        assertTrue(listedOrders(main).contains(((OrderInfoBean) payPage.getParcelableExtra("orderInfo")).getOrderNum()));
    }

    // ---- steps ----

    /** The device at that position (as the start screen locates it), 上海 chosen, logged in by code, the freight tab shown. */
    private void open(String position, String phone) throws Exception {
        StandIn.server();
        // The property is set before startLocation so that this location run uses the position;
        // idle then runs the main-looper work it queued.
        System.setProperty("standin.location", position);
        LocationUtils.startLocation(RuntimeEnvironment.getApplication());
        idle();
        // The city is stored before MainActivity is built, so the home screen starts with that
        // city.
        ConfigUtils.getInstance(RuntimeEnvironment.getApplication()).put(ConfigEnum.CURRECT_CITY, "上海");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // The pager's adapter and the fragment's view only appear after main-looper work, so the
        // test waits for both before taking the view.
        until(() -> ((ViewPager) main.findViewById(R.id.viewpager)).getAdapter() != null && fragment() != null);
        form = fragment().getView();
        StandIn.logIn(main, phone);
        // Runs the work queued by the login before the test continues with the form.
        idle();
    }

    private FreightTransportFragment fragment() {
        // Only a FreightTransportFragment that already has a view counts; until one exists, null
        // is returned and the until above keeps polling.
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FreightTransportFragment && f.getView() != null) return (FreightTransportFragment) f;
        }
        return null;
    }
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void idle() {
        // Runs every task queued on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }
}

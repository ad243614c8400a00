/*
 * Fills each moving order form in MainActivity's home tabs the way a user would, then checks what
 * reaches the next screen and the order list. setUp creates the StandIn server, fixes the device
 * position through the standin.location property, stores 上海 as the city and builds MainActivity,
 * waiting for the pager's adapter. Each test then logs in and uses fragment to make its form the
 * pager's current page. The helpers tap views and confirm the time and wheel dialogs, wait with
 * until for asynchronous answers, and return the intent MainActivity starts on submit. tearDown
 * destroys MainActivity and clears the stored login.
 */
package com.norvenia.client.newlevel.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bluerhino.client.ui.map.LocationUtils;
import com.norvenia.client.R;
import com.norvenia.client.StandIn;
import com.norvenia.client.newlevel.activity.AddressActivity;
import com.norvenia.client.newlevel.activity.InternationalMovingDetailActivity;
import com.norvenia.client.newlevel.activity.LocationList1Activity;
import com.norvenia.client.newlevel.activity.MainActivity;
import com.norvenia.client.newlevel.activity.NewPredictCoastDetail1Activity;
import com.norvenia.client.newlevel.activity.NewPredictCoastDetail2Activity;
import com.norvenia.client.newlevel.activity.OfficeRelocationConfirmActivity;
import com.norvenia.client.newlevel.activity.OfficeRelocationOrderDetailActivity;
import com.norvenia.client.newlevel.activity.PayCommonMovingOrderActivity;
import com.norvenia.client.newlevel.activity.PayHighEndMovingOrderActivity;
import com.norvenia.client.newlevel.beans.OrderInfoBean;
import com.norvenia.client.newlevel.beans.event.CityChangedEventBean;
import com.norvenia.client.newlevel.utils.ConfigEnum;
import com.norvenia.client.newlevel.utils.ConfigUtils;
import com.norvenia.client.storage.StorageUserLoginInfo;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

import static com.norvenia.client.StandIn.click;
import static com.norvenia.client.StandIn.next;
import static com.norvenia.client.StandIn.pickAddress;
import static com.norvenia.client.StandIn.listedOrders;
import static com.norvenia.client.StandIn.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The five moving forms as home tabs of MainActivity in 上海: filled as a user fills them, priced and ordered through the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MovingOrdersTest {
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    /** The device located at 人民广场 (AddressActivity starts from there), 上海 chosen, the home screen with its tabs. */
    @Before
    public void setUp() {
        StandIn.server();
        // The position is set before startLocation runs, and idle lets that location work finish
        // before the city is stored and the home screen is built.
        System.setProperty("standin.location", "31.2317,121.4752");
        LocationUtils.startLocation(RuntimeEnvironment.getApplication());
        idle();
        ConfigUtils.getInstance(RuntimeEnvironment.getApplication()).put(ConfigEnum.CURRECT_CITY, "上海");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // The tests look up tabs through the fragment manager, so they must wait until the pager
        // has its adapter.
        until(() -> ((ViewPager) main.findViewById(R.id.viewpager)).getAdapter() != null);
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        new StorageUserLoginInfo().store(null);
    }

    @Test
    public void commonMovingIsPricedAndOrdered() throws Exception {
        View form = logInAndOpen("13700000051", CommonMovingFragment.class);
        chooseTime(form);
        pickAddress(main, form.findViewById(R.id.tv_address1), "人民广场");
        pickAddress(main, form.findViewById(R.id.tv_address2), "五角场");
        // The floors are set before the coupon is declined: the start floor at item 1, the end
        // floor at item 0.
        chooseFloors(form, 1);
        // After the coupon is declined, the end floor is changed to item 1 so the form sends a new
        // price request, which goes without the coupon.
        declineCoupon(form, NewPredictCoastDetail1Activity.class);
        click(form.findViewById(R.id.tv_floor2));
        okWheel(1);
        // The price is read once that request is answered; the answer shows tv_coupon, which
        // serves as the ready marker.
        String price = priceOf(form, R.id.tv_coupon);
        assertFalse(couponShown(form));
        Intent payPage = submitted(form, PayCommonMovingOrderActivity.class);
        OrderInfoBean order = payPage.getParcelableExtra("orderInfo");
        // The order must cost what the form showed and carry no preferential amount, because the
        // coupon was declined.
        assertEquals(Double.parseDouble(price), order.getNeedPay(), 0.001);
        assertEquals(0, order.getPreferential(), 0.001);
        assertEquals(1, order.getStartStairsNum());
        assertTrue(listedOrders(main).contains(order.getOrderNum()));
        // Start floor item 1 arrives as one start stair, which the pay screen shows as 2楼无电梯 20元.
        assertEquals("2楼无电梯 20元", text(open(PayCommonMovingOrderActivity.class, payPage), R.id.tv_floor1));
    }

    @Test
    public void highEndMovingIsPricedWithItsVolumeAndOrdered() throws Exception {
        View form = logInAndOpen("13700000052", HighEndMovingFragment.class);
        chooseTime(form);
        pickAddress(main, form.findViewById(R.id.rl_address1), "人民广场");
        pickAddress(main, form.findViewById(R.id.rl_address2), "五角场");
        // The volume wheel is confirmed at item 2 both before and after the coupon is declined;
        // item 2 must give a square of 20, shown as 20立方米.
        click(form.findViewById(R.id.rl_area));
        okWheel(2);
        declineCoupon(form, NewPredictCoastDetail2Activity.class);
        click(form.findViewById(R.id.rl_area));
        okWheel(2);
        // On this form the price answer shows tv_tariff_description, so that view is the ready
        // marker.
        String price = priceOf(form, R.id.tv_tariff_description);
        assertFalse(couponShown(form));
        Intent payPage = submitted(form, PayHighEndMovingOrderActivity.class);
        OrderInfoBean order = payPage.getParcelableExtra("orderInfo");
        assertEquals(20, order.getSquare());
        assertEquals(Double.parseDouble(price), order.getNeedPay(), 0.001);
        assertEquals(0, order.getPreferential(), 0.001);
        assertTrue(listedOrders(main).contains(order.getOrderNum()));
        assertEquals("20立方米", text(open(PayHighEndMovingOrderActivity.class, payPage), R.id.tv_area));
    }

    @Test
    public void officeRelocationIsConfirmedAndOrdered() throws Exception {
        View form = logInAndOpen("13700000053", OfficeRelocationFragment.class);
        chooseTime(form);
        pickAddress(main, form.findViewById(R.id.rl_address1), "人民广场");
        pickAddress(main, form.findViewById(R.id.rl_address2), "张江");
        // a contact phone other than the account's
        ((EditText) form.findViewById(R.id.et_phone)).setText("13611927704");
        // The office form opens a confirm screen instead of a pay screen, and the order is placed
        // from there.
        Activity confirm = open(OfficeRelocationConfirmActivity.class, submitted(form, OfficeRelocationConfirmActivity.class));
        View submit = confirm.findViewById(R.id.btn_submit);
        click(submit);
        // a second tap before the answer comes, if the button still takes taps
        if (submit.isEnabled()) click(submit);
        Intent detail = next(confirm);
        assertEquals(OfficeRelocationOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        StandIn.drain();
        // After draining, the list must hold exactly one order, the detail's number, so the second
        // tap must not have added another order.
        assertEquals(Collections.singletonList(detail.getStringExtra("orderNum")), listedOrders(main));
        Activity shown = open(OfficeRelocationOrderDetailActivity.class, detail);
        // The detail shows the contact phone typed on the form once its own request has been
        // answered.
        until(() -> text(shown, R.id.tv_phone).equals("13611927704"));
    }

    @Test
    public void longDistanceMovingGoesToACityOfTheListAndIsOrdered() throws Exception {
        View form = logInAndOpen("13700000054", LongDistanceMovingFragment.class);
        chooseTime(form);
        click(form.findViewById(R.id.tv_address1));
        // The address field opens LocationList1Activity, built here from the intent MainActivity
        // started.
        Activity from = open(LocationList1Activity.class, next(main));
        choosePlace(from, "人民广场");
        click(form.findViewById(R.id.tv_address2));
        Activity to = open(LocationList1Activity.class, next(main));
        // The city spinner switches the receiving list to 杭州 before the place search.
        click(to.findViewById(R.id.ll_city_spinner));
        chooseRow(to, "杭州");
        choosePlace(to, "断桥");
        // Choosing the place fills the form with the list's full name for it.
        assertEquals("断桥残雪", ((TextView) form.findViewById(R.id.tv_address2)).getText().toString());
        chooseFloors(form, 0);
        declineCoupon(form, NewPredictCoastDetail1Activity.class);
        click(form.findViewById(R.id.tv_floor2));
        okWheel(1);
        String price = priceOf(form, R.id.tv_coupon);
        assertFalse(couponShown(form));
        OrderInfoBean order = submitted(form, PayCommonMovingOrderActivity.class).getParcelableExtra("orderInfo");
        assertEquals(Double.parseDouble(price), order.getNeedPay(), 0.001);
        assertEquals(0, order.getPreferential(), 0.001);
        // A route between the two cities must be priced over more than 100 kilometres.
        assertTrue(order.getKilometer() > 100);
        assertTrue(listedOrders(main).contains(order.getOrderNum()));
    }

    @Test
    public void internationalMovingGoesToACountryAndIsOrderedForAQuote() throws Exception {
        View form = logInAndOpen("13700000055", InternationalMovingFragment.class);
        chooseTime(form);
        click(form.findViewById(R.id.rl_address1));
        choosePlace(open(LocationList1Activity.class, next(main)), "人民广场");
        click(form.findViewById(R.id.rl_address2));
        // The receiving side is a country row, taken directly without a place search.
        chooseRow(open(LocationList1Activity.class, next(main)), "日本");
        assertEquals("日本", ((TextView) form.findViewById(R.id.tv_address2)).getText().toString());
        // This form goes to InternationalMovingDetailActivity instead of a pay screen, and the
        // order number comes in the orderNum extra.
        Intent detail = submitted(form, InternationalMovingDetailActivity.class);
        assertTrue(listedOrders(main).contains(detail.getStringExtra("orderNum")));
        // Opening the detail only checks that it sets up with that intent.
        open(InternationalMovingDetailActivity.class, detail);
    }

    /** Each form checks its own fields: a missing one gets the form's message and no order is sent. */
    @Test
    public void aMissingFieldIsRefusedWithTheFormsMessage() throws Exception {
        logIn("13700000056");
        View common = tab(CommonMovingFragment.class);
        chooseTime(common);
        pickAddress(main, common.findViewById(R.id.tv_address1), "人民广场");
        // Time and sender are filled, so the common form names the missing receiver address.
        assertRefused(common, "请选择搬入地址");
        // Nothing on the high-end form is filled, so the time is reported first.
        assertRefused(tab(HighEndMovingFragment.class), "请选择搬家时间");
        View office = tab(OfficeRelocationFragment.class);
        chooseTime(office);
        ((EditText) office.findViewById(R.id.et_phone)).setText("13700000056");
        // The office form has a time and a phone but no address, so it names the sender address.
        assertRefused(office, "请选择搬出地址");
        View longDistance = tab(LongDistanceMovingFragment.class);
        chooseTime(longDistance);
        click(longDistance.findViewById(R.id.tv_address1));
        choosePlace(open(LocationList1Activity.class, next(main)), "人民广场");
        assertRefused(longDistance, "请选择搬入地址");
        assertRefused(tab(InternationalMovingFragment.class), "请选择搬家时间");
        // No refused submit may leave an order behind on the list.
        assertTrue(listedOrders(main).isEmpty());
    }

    /** A city change takes the former city's forms away: none of them still hears the address picks meant for the new ones. */
    @Test
    public void theFormerCitysFormsLetGoAfterACityChange() {
        // fragment also brings the tab forward; the reference is kept so it can be checked after
        // the change.
        Fragment former = fragment(CommonMovingFragment.class);
        // the forms' banners first: one arriving after its form is gone finds no view to fill
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Forms without a view are skipped; each view that has a banner is waited on until its
            // image is set.
            ImageView banner = f.getView() == null ? null : f.getView().findViewById(R.id.iv_title_adv);
            if (banner != null) until(() -> banner.getDrawable() != null);
        }
        // The new city is stored before the event is posted, so whatever handles the event reads
        // 杭州.
        ConfigUtils.getInstance(main).put(ConfigEnum.CURRECT_CITY, "杭州");
        EventBus.getDefault().post(new CityChangedEventBean());
        // Once the new city's tabs are in, the pager has 3 pages.
        until(() -> ((ViewPager) main.findViewById(R.id.viewpager)).getAdapter().getCount() == 3);
        // The former form must have unregistered from the default EventBus.
        assertFalse(EventBus.getDefault().isRegistered(former));
    }

    // ---- steps ----

    private View logInAndOpen(String phone, Class<? extends Fragment> type) throws Exception {
        logIn(phone);
        return tab(type);
    }

    /** Logs in by the code the stand-in sent, as LoginByVerificationCodeActivity does, and stores it. */
    private void logIn(String phone) throws Exception {
        StandIn.logIn(main, phone);
    }

    /** The tab of that form, shown. */
    private Fragment fragment(Class<? extends Fragment> type) {
        // A fragment is matched by type, and the pager moves to that fragment's index in the
        // manager's list, so this relies on the list following the pager's page order.
        List<Fragment> fragments = main.getSupportFragmentManager().getFragments();
        for (Fragment f : fragments) {
            if (type.isInstance(f)) {
                ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(fragments.indexOf(f));
                // Running the looper lets the page switch complete before the fragment is used.
                idle();
                return f;
            }
        }
        // A type that is not among the fragments fails the test.
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    private View tab(Class<? extends Fragment> type) {
        return fragment(type).getView();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void chooseTime(View form) {
        click(form.findViewById(R.id.rl_time));
        // The time dialog is confirmed as it opens, with its default choice.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.time_ok));
    }

    /** Turns the bottom wheel (floors, volumes) to that item and confirms. */
    private static void okWheel(int item) {
        ((com.norvenia.client.ui.view.wheel.WheelView) ShadowDialog.getLatestDialog().findViewById(R.id.wheel)).setCurrentItem(item);
        // The wheel and its OK button are taken from the latest dialog, so the tap that opens the
        // dialog must come right before.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
    }

    private static void chooseFloors(View form, int from) {
        // The start floor is set to the given item, and the end floor always to item 0.
        click(form.findViewById(R.id.tv_floor1));
        okWheel(from);
        click(form.findViewById(R.id.tv_floor2));
        okWheel(0);
    }
    /** Declines the coupon in the form's price detail (不使用 in the coupon list): the form's next price goes without it. */
    private void declineCoupon(View form, Class<? extends Activity> detailType) throws InterruptedException {
        // The test waits for the coupon and a settled price before opening the detail, so the
        // detail has the coupon to decline.
        until(() -> couponShown(form));
        priceOf(form, R.id.tv_coupon);
        StandIn.declineCoupon(main, form, detailType);
    }

    private static boolean couponShown(View form) {
        TextView coupon = form.findViewById(R.id.tv_coupon);
        return coupon.getVisibility() == View.VISIBLE && coupon.getText().toString().startsWith("券已抵扣");
    }

    /** The price the form shows once the stand-in answered its last price request (readyId: a view its answer shows). */
    private static String priceOf(View form, int readyId) throws InterruptedException {
        // The test waits until the waiting view is gone and the ready view shows, then idles 20
        // times, 10 ms apart, so that late answers have updated the text.
        until(() -> form.findViewById(R.id.tv_price_waiting).getVisibility() == View.GONE && form.findViewById(readyId).getVisibility() == View.VISIBLE);
        for (int i = 0; i < 20; i++, Thread.sleep(10)) idle();
        return ((TextView) form.findViewById(R.id.tv_price)).getText().toString();
    }

    private Intent submitted(View form, Class<? extends Activity> next) {
        click(form.findViewById(R.id.btn_submit));
        Intent intent = next(main);
        // The test fails at once if submit started a different screen.
        assertEquals(next.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static Activity open(Class<? extends Activity> type, Intent intent) {
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Running the looper after setup lets the screen's queued start-up work finish before it
        // is used.
        idle();
        return activity;
    }

    /** Types into the place search of LocationList1Activity and takes the first place found. */
    private static void choosePlace(Activity list, String keyword) {
        ((EditText) list.findViewById(R.id.et_address_search)).setText(keyword);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // The search must return at least one row; the first row is then taken.
        until(() -> rows.getAdapter().getItemCount() > 0);
        chooseRow(list, null);
    }

    /** Taps the row with that name (null: the first row) once the list has it. */
    private static void chooseRow(Activity list, String name) {
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        View[] row = new View[1];
        until(() -> {
            // Each round measures and lays the list out at 720 by 2000, because RecyclerView only
            // creates child views during layout; without this, getChildCount stays 0.
            rows.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            rows.layout(0, 0, 720, 2000);
            // Only rows laid out within those 2000 pixels are searched, and the first match wins.
            for (int i = 0; i < rows.getChildCount() && row[0] == null; i++) {
                TextView label = rows.getChildAt(i).findViewById(R.id.tv_name_zh);
                // With a null name, the first row is taken.
                if (name == null || name.equals(label.getText().toString())) row[0] = rows.getChildAt(i);
            }
            return row[0] != null;
        });
        click(row[0]);
    }

    private void assertRefused(View form, String message) {
        click(form.findViewById(R.id.btn_submit));
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        // A refused submit must not start any screen.
        assertEquals(null, shadowOf(main).peekNextStartedActivity());
    }
}

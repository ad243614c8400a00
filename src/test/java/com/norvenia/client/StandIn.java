package com.norvenia.client;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.norvenia.client.mode.BRPoi;
import com.norvenia.client.mode.UserLoginInfo;
import com.norvenia.client.network.RequestController;
import com.norvenia.client.newlevel.activity.AddressActivity;
import com.norvenia.client.newlevel.beans.CityAttributeBean;
import com.norvenia.client.newlevel.beans.JsonResultDataBaseBean;
import com.norvenia.client.newlevel.beans.OrderInfoBean;
import com.norvenia.client.newlevel.beans.PlaceOrderInfoBean;
import com.norvenia.client.newlevel.network.DataRequester;
import com.norvenia.client.newlevel.utils.ConfigEnum;
import com.norvenia.client.newlevel.utils.ConfigUtils;
import com.norvenia.client.network.RequestParams;
import com.norvenia.client.newlevel.network.requester.NetworkManager;
import com.norvenia.client.newlevel.network.requester.HttpCallbackListener;
import com.norvenia.client.storage.StorageUserLoginInfo;
import com.norvenia.client.ui.activity.SelectDisCountActivity;
import com.norvenia.client.utils.PayUtil;
import com.norvenia.standin.StandInServer;

import butterknife.internal.DebouncingOnClickListener;
import client.bluerhino.cn.lib_http.RequestManager;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Test helpers: the server stand-in on port 80, waiting for the app's answers on the main looper, and the steps the screens share. */
public final class StandIn {
    private StandIn() {
    }

    private static Context forgotFor;

    /**
     * Starts the stand-in (once). On a test's first call, forgets the requests earlier tests left in flight (see
     * drain()) and reopens ButterKnife's click gate: it takes one click per looper turn, a static flag set again by
     * a posted task that is lost when a test ends right after a click.
     */
    public static StandInServer server() {
        if (forgotFor != RuntimeEnvironment.getApplication()) {
            try {
                Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
                enabled.setAccessible(true);
                enabled.set(null, true);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        for (Object queue : forgotFor == RuntimeEnvironment.getApplication() ? new Object[0] : queues()) {
            for (String name : new String[]{"mWaitingRequests", "mCurrentRequests"}) {
                Object pending = field(queue, name);
                synchronized (pending) {
                    if (pending instanceof Map) ((Map<?, ?>) pending).clear(); else ((Set<?>) pending).clear();
                }
            }
        }
        forgotFor = RuntimeEnvironment.getApplication();
        try {
            return StandInServer.start(80);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Logs in by the code the stand-in sent, as LoginByVerificationCodeActivity does, and stores the login. */
    public static void logIn(Activity activity, String phone) throws Exception {
        RequestParams params = new RequestParams();
        params.put("Telephone", phone);
        params.putInt("type", 1);
        Answer<Void> answer = new Answer<>();
        RequestController.getInstance().sendVerificationCode(activity, answer, params, "t");
        await(answer);
        params.put("DynamicCode", server().accounts.lastCode(phone));
        RequestController.getInstance().loginByDynamicCode(activity, answer = new Answer<>(), params, "t");
        await(answer);
        UserLoginInfo info = new UserLoginInfo();
        info.setPhoneNum(phone);
        info.setToken(new JSONObject(answer.body).getString("token"));
        new StorageUserLoginInfo().store(info);
    }

    /** The city chosen and its configuration stored, as the home screen stores them once the city's data arrives. */
    public static void city(String name) {
        Context app = RuntimeEnvironment.getApplication();
        Answer<JsonResultDataBaseBean<CityAttributeBean>> city = new Answer<>();
        DataRequester.getInstance(app).requestCityData(city, name);
        ConfigUtils.getInstance(app).put(ConfigEnum.CURRECT_CITY, name);
        ConfigUtils.getInstance(app).put(ConfigEnum.CITY_ATTRIBUTE, await(city).getData());
    }

    /** The numbers of the logged-in user's orders, as the order list asks for them. */
    public static List<String> listedOrders(Context context) {
        Answer<JsonResultDataBaseBean<List<OrderInfoBean>>> list = new Answer<>();
        DataRequester.getInstance(context).requestOrderListByType(list, 1, 20, 0);
        List<String> numbers = new ArrayList<>();
        if (await(list).getData() != null) {
            for (OrderInfoBean order : list.value.getData()) numbers.add(order.getOrderNum());
        }
        return numbers;
    }

    /** Stores the configuration of that city as the home screen does once the stand-in answers it, as after an earlier run. */
    public static void storeCity(Context context, String city) {
        Answer<JsonResultDataBaseBean<CityAttributeBean>> answer = new Answer<>();
        DataRequester.getInstance(context).requestCityData(answer, city);
        ConfigUtils.getInstance(context).put(ConfigEnum.CURRECT_CITY, city);
        ConfigUtils.getInstance(context).put(ConfigEnum.CITY_ATTRIBUTE, await(answer).getData());
    }

    /**
     * An order of that type and car type in 上海 an hour from now (人民广场 to 五角场; 20 m³ for the high-end move), with
     * the receipt service, placed as the order forms place it, with 上海 stored as the home screen stores it; when `pay`
     * is set (context: an activity), paid from the balance, topped up first.
     */
    public static OrderInfoBean order(Context context, int orderType, int carType, boolean pay) {
        storeCity(context, "上海");
        PlaceOrderInfoBean order = new PlaceOrderInfoBean();
        order.setOrderCity("上海");
        order.setOrderType(orderType);
        order.setCarType(carType);
        if (orderType == 6) order.setSquare(20);
        order.setReceiptType(2);
        order.setTransTime(System.currentTimeMillis() / 1000 + 3600);
        Answer<JsonResultDataBaseBean<OrderInfoBean>> created = new Answer<>();
        DataRequester.getInstance(context).createOrder(created, -1, order, Arrays.asList(poi(1, "人民广场", 31.2304, 121.4737), poi(2, "五角场", 31.2989, 121.5040)));
        OrderInfoBean placed = await(created).getData();
        if (!pay) return placed;
        server().accounts.byPhone(new StorageUserLoginInfo().load().getPhoneNum()).balance += 5000;
        int[] paid = new int[1];
        PayUtil.payOrder((Activity) context, placed.getOrderNum(), "-1", 1, 1, 0, 1, 3, null, null, null, (code, msg) -> paid[0] = code);
        until(() -> paid[0] != 0);
        assertEquals(1, paid[0]);
        return placed;
    }

    private static BRPoi poi(int type, String address, double lat, double lng) {
        BRPoi p = new BRPoi();
        p.setDeliverType(type);
        p.setDeliverCity("上海");
        p.setDeliverAddress(address);
        p.setDeliverLat(lat);
        p.setDeliverLng(lng);
        return p;
    }

    /** Taps the view and runs what the tap posted. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether a text view under root (a list's rows included, once laid out) shows the text, or a text holding it. */
    public static boolean shows(View root, String text) {
        if (root instanceof android.widget.TextView && ((android.widget.TextView) root).getText().toString().contains(text)) return true;
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) if (shows(group.getChildAt(i), text)) return true;
        }
        return false;
    }

    /** The intent of the activity that `from` starts next, once it has started one (10 s at most). */
    public static Intent next(Activity from) {
        until(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /**
     * Taps an address field of a form shown in `from` and, in the AddressActivity it opens, takes the first
     * place the search finds for the keyword, or without one the spot the screen starts from.
     */
    public static void pickAddress(Activity from, View field, String keyword) {
        click(field);
        Activity screen = Robolectric.buildActivity(AddressActivity.class, next(from)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        if (keyword != null) {
            ((EditText) screen.findViewById(R.id.et_address)).setText(keyword);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            ListView places = screen.findViewById(R.id.lv_poi);
            until(() -> places.getAdapter() != null && places.getAdapter().getCount() > 0);
            places.performItemClick(null, 0, 0);
        }
        View select = screen.findViewById(R.id.btn_select_address2);
        click(select.getVisibility() == View.VISIBLE ? select : screen.findViewById(R.id.btn_select_address1));
        assertTrue(screen.isFinishing());
    }

    /**
     * Opens the form's price detail (of that class) from its price bar, where `from` shows the form, and declines the
     * coupon there: 不使用 in the coupon list, handed back to the detail. Returns the detail.
     */
    public static Activity declineCoupon(Activity from, View form, Class<? extends Activity> detailType) {
        click(form.findViewById(R.id.ll_price_inner_bar));
        Activity detail = Robolectric.buildActivity(detailType, next(from)).setup().get();
        click(detail.findViewById(R.id.ll_changeDiscount));
        Intent choose = shadowOf(detail).getNextStartedActivity();
        Activity coupons = Robolectric.buildActivity(SelectDisCountActivity.class, choose).setup().get();
        until(() -> ((ListView) coupons.findViewById(R.id.lv_discounts)).getAdapter() != null);
        click(coupons.findViewById(R.id.common_right_button));
        shadowOf(detail).receiveResult(choose, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        return detail;
    }

    /** Runs the main looper until the answer arrives (10 s at most). */
    public static <T> T await(Answer<T> answer) {
        until(() -> answer.done);
        return answer.value;
    }

    /** Runs the main looper until the condition holds (10 s at most), e.g. until a screen shows its answer. */
    public static void until(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) fail("condition not met");
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Runs the main looper until the app's two request queues have delivered every answer. A request left in
     * flight by a test blocks its URL for the tests after it (Volley holds later requests to a URL until the
     * first one's answer is delivered, and the looper drops that delivery between tests), and its late answer
     * would reach screens already gone.
     */
    public static void drain() {
        Object[] queues = queues();
        until(() -> ((Set<?>) field(queues[0], "mCurrentRequests")).isEmpty() && ((Set<?>) field(queues[1], "mCurrentRequests")).isEmpty());
    }

    private static Object[] queues() {
        Context app = RuntimeEnvironment.getApplication();
        return new Object[]{field(NetworkManager.getInstance(app), "requestQueue"), RequestManager.getInstance(app).getRequestQueue()};
    }

    private static Object field(Object owner, String name) {
        try {
            Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The answer of one request, for either of the app's two request stacks. */
    public static class Answer<T> implements HttpCallbackListener<T>, RequestController.OnResponse {
        public volatile boolean done;
        public T value;
        public String body;
        public int code;
        public String msg;

        @Override
        public void onSuccess(Bundle bundle, String requestAction, T bean) {
            value = bean;
        }

        @Override
        public void onError(Bundle bundle, String requestAction, int code, String msg, String body, Exception e) {
            this.code = code;
            this.msg = msg;
        }

        @Override
        public void onFinished(Bundle bundle, String requestAction, boolean success) {
            done = true;
        }

        @Override
        public void onSuccessRespose(String response) {
            body = response;
            done = true;
        }

        @Override
        public void onErrorResponse(int errorCode, String message) {
            code = errorCode;
            msg = message;
            done = true;
        }
    }
}

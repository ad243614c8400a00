/*
 * Exercises the order detail screens for freight and moving orders, and the screens they open,
 * against StandInServer. setUp sets standin.orderStep to 0 before each test, and tests reach later
 * statuses by looking at the order again, through listedOrders or by opening the detail once more.
 * Helpers build a freight detail and wait for a status, tap a view and check the intent it starts,
 * and search view trees for text or a view type. tearDown clears the property, logs out of
 * JMessageClient, drains requests and clears the stored login.
 */
package com.norvenia.client.newlevel.activity;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lhh.ptrrv.library.PullToRefreshRecyclerView;

import com.norvenia.client.R;
import com.norvenia.client.StandIn;
import com.norvenia.client.mode.ShareInfoData;
import com.norvenia.client.network.RequestController;
import com.norvenia.client.network.RequestParams;
import com.norvenia.client.newlevel.beans.CollectedDriverBean;
import com.norvenia.client.newlevel.beans.JsonResultDataBaseBean;
import com.norvenia.client.newlevel.network.DataRequester;
import com.norvenia.client.newlevel.utils.ImUtils;
import com.norvenia.client.storage.StorageUserLoginInfo;
import com.norvenia.client.ui.activity.ComplaintActivity;
import com.norvenia.client.ui.activity.EvaluateOrderActivity;
import com.norvenia.client.ui.activity.InRealTimeFollowActivity;
import com.norvenia.client.ui.activity.MyGalleryUrlActivity;
import com.norvenia.client.ui.activity.OrderCoastDetailActivity;
import com.norvenia.client.ui.activity.OrderStatusActivity;
import com.norvenia.client.ui.view.ShareForDiacountPopwindow;
import com.norvenia.standin.StandInServer;

import cn.jpush.im.android.api.JMessageClient;
import jiguang.chat.activity.ChatActivity;
import jiguang.chat.utils.SharePreferenceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.norvenia.client.StandIn.click;
import static com.norvenia.client.StandIn.listedOrders;
import static com.norvenia.client.StandIn.next;
import static com.norvenia.client.StandIn.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The order details and what they open, with orders moved on one step per look at them (standin.orderStep 0). */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailsTest {
    private StandInServer server;
    private Activity activity;

    @Before
    public void setUp() {
        server = StandIn.server();
        // Set before any order is created, so every order in the test follows the same stepping.
        System.setProperty("standin.orderStep", "0");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        System.clearProperty("standin.orderStep");
        // Logs out of the chat client, so a chat login made by one test does not carry into the
        // next.
        JMessageClient.logout();
        StandIn.drain();
        new StorageUserLoginInfo().store(null);
    }

    @Test
    public void freightDetailActionsOpenWhatTheyName() throws Exception {
        StandIn.logIn(activity, "13700000111");
        // An unpaid freight order shows 待支付, and its third action opens a popup rather than a
        // screen.
        Activity unpaid = freightDetail(StandIn.order(activity, 1, 2, false).getOrderNum(), "待支付");
        click(unpaid.findViewById(R.id.btn_action3));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());

        String num = StandIn.order(activity, 1, 2, true).getOrderNum();
        // A paid order shows 待服务 with a driver already assigned.
        Activity detail = freightDetail(num, "待服务");
        assertEquals("王建国", text(detail, R.id.tv_driver_name));
        assertOpens(detail, R.id.ll_status_bar, OrderStatusActivity.class);
        assertOpens(detail, R.id.ll_price_details, OrderCoastDetailActivity.class);
        assertOpens(detail, R.id.tv_right, ComplaintActivity.class);
        click(detail.findViewById(R.id.ll_phone));
        // The phone button dials the driver, so the intent's data is a tel: URI.
        assertEquals("tel:13816620431", next(detail).getDataString());
        click(detail.findViewById(R.id.ll_fav));
        // The text turns to 已收藏 only after the server has recorded the favourite, which the count
        // below confirms.
        until(() -> "已收藏".equals(text(detail, R.id.tv_fav)));
        assertEquals(1, server.orders.favouriteCount(server.accounts.byPhone("13700000111")));
        assertEquals("联系司机", text(detail, R.id.btn_action2));
        assertEquals("取消订单", text(detail, R.id.btn_action1));
        click(detail.findViewById(R.id.btn_action1));
        // Cancelling from the detail first shows the confirmation dialog.
        until(() -> detail.getFragmentManager().findFragmentByTag("CancelOrderDialog") != null);

        // Opening the same order again moves it on one step, to 司机出发, where the third action
        // becomes tracking.
        Activity setOff = freightDetail(num, "司机出发");
        assertEquals("实时追踪", text(setOff, R.id.btn_action3));
        assertOpens(setOff, R.id.btn_action3, InRealTimeFollowActivity.class);

        // Each listing looks at the order once, so these four listings and the next detail open
        // move it on to 服务结束.
        for (int i = 0; i < 4; i++) listedOrders(activity);
        Activity finished = freightDetail(num, "服务结束");
        assertEquals("立即评价", text(finished, R.id.btn_action3));
        assertOpens(finished, R.id.btn_action3, EvaluateOrderActivity.class);
        assertEquals("电子回单", text(finished, R.id.tv_order_attribute2));
        Intent photos = assertOpens(finished, R.id.ll_order_attribute2, MyGalleryUrlActivity.class);
        // Built only to check that the gallery opens with the extras it was given.
        Robolectric.buildActivity(MyGalleryUrlActivity.class, photos).setup();
        Intent extraPay = assertOpens(finished, R.id.tv_action_function1, CompensationPriceActivity.class);
        Activity compensation = Robolectric.buildActivity(CompensationPriceActivity.class, extraPay).setup().get();
        click(compensation.findViewById(R.id.btn_submit));
        // Submitting with nothing filled in leaves the compensation screen open.
        assertFalse(compensation.isFinishing());
    }

    @Test
    public void movingDetailsOpenTheirProgressAndPriceDetails() throws Exception {
        StandIn.logIn(activity, "13700000119");
        // Each pair is passed to StandIn.order, with screens[i] as its detail screen. Types below
        // 7 are created paid and checked for price and driver bars; the rest are created unpaid.
        int[][] types = {{5, 11}, {6, 0}, {8, 12}, {7, 0}, {9, 0}};
        Class<?>[] screens = {CommonMovingOrderDetailActivity.class, HighEndMovingOrderDetailActivity.class,
                LongDistanceMovingDetailActivity.class, OfficeRelocationOrderDetailActivity.class, InternationalMovingDetailActivity.class};
        for (int i = 0; i < types.length; i++) {
            String num = StandIn.order(activity, types[i][0], types[i][1], types[i][0] < 7).getOrderNum();
            @SuppressWarnings("unchecked")
            Activity detail = Robolectric.buildActivity((Class<Activity>) screens[i], new Intent().putExtra("orderNum", num)).setup().get();
            // The order number appears once the detail has loaded the order.
            until(() -> num.equals(text(detail, R.id.tv_order_id)));
            assertOpens(detail, R.id.rl_order_status_bar, OrderStatusActivity.class);
            if (types[i][0] < 7) {
                assertOpens(detail, R.id.ll_price_details, OrderCoastDetailActivity.class);
                assertOpens(detail, R.id.rl_driver_info_bar, DriverCommentsActivity.class);
            }
        }
    }

    @Test
    public void aLongDistanceMoveShowsInACityWithoutThatService() throws Exception {
        StandIn.logIn(activity, "13700000127");
        String num = StandIn.order(activity, 8, 12, false).getOrderNum();
        // The current city is switched after the order is created; the long-distance detail must
        // still load an order from a city without that service.
        StandIn.city("北京");
        Activity detail = Robolectric.buildActivity(LongDistanceMovingDetailActivity.class, new Intent().putExtra("orderNum", num)).setup().get();
        until(() -> num.equals(text(detail, R.id.tv_order_id)));
    }

    @Test
    public void aMovingOrderCancelledWithAReasonShowsCancelledOnItsDetail() throws Exception {
        StandIn.logIn(activity, "13700000120");
        String num = StandIn.order(activity, 5, 11, true).getOrderNum();
        Activity detail = Robolectric.buildActivity(CommonMovingOrderDetailActivity.class, new Intent().putExtra("orderNum", num)).setup().get();
        // Both the text and the visibility are awaited, because the button can carry its text
        // before it is shown.
        until(() -> "取消订单".equals(text(detail, R.id.btn_action1)) && detail.findViewById(R.id.btn_action1).isShown());
        click(detail.findViewById(R.id.btn_action1));
        until(() -> detail.getFragmentManager().findFragmentByTag("CancelOrderDialog") != null);
        click(((DialogFragment) detail.getFragmentManager().findFragmentByTag("CancelOrderDialog")).getDialog().findViewById(R.id.btn_ok));
        // Confirming the dialog starts NewCancelOrderActivity rather than cancelling at once.
        Intent opened = next(detail);
        Activity cancel = Robolectric.buildActivity(NewCancelOrderActivity.class, opened).setup().get();
        ListView reasons = cancel.findViewById(R.id.reson_list);
        reasons.performItemClick(null, 0, 0);
        click(cancel.findViewById(R.id.ok));
        until(cancel::isFinishing);
        // The first reason is chosen and confirmed, and the result is handed back by hand; the
        // detail must then hide the button and show 已取消.
        shadowOf(detail).receiveResult(opened, shadowOf(cancel).getResultCode(), shadowOf(cancel).getResultIntent());
        until(() -> !detail.findViewById(R.id.btn_action1).isShown());
        assertEquals("已取消", text(detail, R.id.tv_order_status_desc));
    }

    @Test
    public void trackingShowsWhereTheDriverIsAsTheOrderMovesOn() throws Exception {
        StandIn.logIn(activity, "13700000112");
        String num = StandIn.order(activity, 1, 2, true).getOrderNum();
        // start takes the order number as an int and the city, and starts from activity, so the
        // intent is read with next(activity).
        InRealTimeFollowActivity.start(activity, Integer.parseInt(num), "上海");
        Activity follow = Robolectric.buildActivity(InRealTimeFollowActivity.class, next(activity)).setup().get();
        // The first state names the driver's distance from the pickup point.
        until(() -> text(follow, R.id.tv_track_state).startsWith("司机距发货地"));
        assertEquals("王建国", text(follow, R.id.tv_driver_name));
        String assigned = text(follow, R.id.tv_track_state);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        until(() -> !assigned.equals(text(follow, R.id.tv_track_state)));
        // km keeps only digits and dots, so a state like 司机距发货地3.2 reads as 3.2. Ten seconds of
        // looper time later, the distance must be smaller.
        assertTrue(km(text(follow, R.id.tv_track_state)) < km(assigned));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // Another ten seconds brings the driver to the pickup point.
        until(() -> "司机已到达发货地".equals(text(follow, R.id.tv_track_state)));
    }

    @Test
    public void evaluationFavouritesAndBlacklistsTheDriverAndOffersTheShare() throws Exception {
        StandIn.logIn(activity, "13700000113");
        String num = StandIn.order(activity, 5, 11, true).getOrderNum();
        // Seven listings move the order on far enough that its detail offers 立即评价.
        for (int i = 0; i < 7; i++) listedOrders(activity);
        Activity detail = Robolectric.buildActivity(CommonMovingOrderDetailActivity.class, new Intent().putExtra("orderNum", num)).setup().get();
        until(() -> "立即评价".equals(text(detail, R.id.btn_action3)));
        Intent opened = assertOpens(detail, R.id.btn_action3, EvaluateOrderActivity.class);
        Activity evaluate = Robolectric.buildActivity(EvaluateOrderActivity.class, opened).setup().get();
        until(() -> "王建国".equals(text(evaluate, R.id.tv_driver_name)));
        assertTrue(evaluate.findViewById(R.id.reg_bag).isShown());
        click(evaluate.findViewById(R.id.ll_collect));
        until(() -> "已收藏".equals(text(evaluate, R.id.tv_is_collected)));
        assertEquals(1, server.orders.favouriteCount(server.accounts.byPhone("13700000113")));
        click(evaluate.findViewById(R.id.ll_block));
        until(() -> "已拉黑".equals(text(evaluate, R.id.tv_is_blocked)));
        StandIn.Answer<JsonResultDataBaseBean<List<CollectedDriverBean.DriverBean>>> blacklist = new StandIn.Answer<>();
        DataRequester.getInstance(activity).requestBlacklistDrivers(blacklist, 10, 1);
        // The block is confirmed through the blacklist request, not only through the screen's
        // text.
        assertEquals("王建国", StandIn.await(blacklist).getData().get(0).getName());

        // The fifth child of the rating group is clicked before submitting.
        click(((ViewGroup) evaluate.findViewById(R.id.rb_divider_to_comment)).getChildAt(4));
        click(evaluate.findViewById(R.id.btn_submit));
        until(evaluate::isFinishing);
        ShareInfoData share = shadowOf(evaluate).getResultIntent().getParcelableExtra("ShareInfoDataTag");
        assertEquals(3, share.shareCount);
        // The result carries share info with a count of 3. Handing it back with RESULT_OK must
        // make the detail show the share popup and hide the evaluate action.
        shadowOf(detail).receiveResult(opened, Activity.RESULT_OK, shadowOf(evaluate).getResultIntent());
        PopupWindow offer = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(offer instanceof ShareForDiacountPopwindow && offer.isShowing());
        until(() -> !detail.findViewById(R.id.btn_action3).isShown());
    }

    @Test
    public void complaintReachesTheStandIn() throws Exception {
        StandIn.logIn(activity, "13700000114");
        String num = StandIn.order(activity, 1, 2, true).getOrderNum();
        Activity complaint = Robolectric.buildActivity(ComplaintActivity.class,
                new Intent().putExtra("orderNum", Integer.parseInt(num))).setup().get();
        ListView reasons = complaint.findViewById(R.id.lv);
        reasons.performItemClick(null, 0, 0);
        ((EditText) complaint.findViewById(R.id.et_complaint_detail)).setText("迟到了半小时");
        click(complaint.findViewById(R.id.btn_submit));
        until(complaint::isFinishing);
        RequestParams params = new RequestParams();
        params.put("orderNum", num);
        StandIn.Answer<Void> progress = new StandIn.Answer<>();
        RequestController.getInstance().requestOrderProgress(activity, progress, params, "t");
        StandIn.await(progress);
        // The complaint must show up in the order's progress answer.
        assertTrue(progress.body.contains("已提交投诉"));
    }

    @Test
    public void theChatButtonOpensTheGroupChatAndATextSentShowsInIt() throws Exception {
        Activity detail = movingDetailWithDriver("13700000115");
        ImUtils.loginIm(activity, null);
        // The chat login is done once the cached username is set; the chat button is tapped only
        // after that.
        StandIn.until(() -> SharePreferenceManager.getCachedUsername() != null);
        click(detail.findViewById(R.id.ll_im));
        Intent intent = next(detail);
        Activity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        ViewGroup root = (ViewGroup) chat.findViewById(android.R.id.content);
        // The chat screen's texts must include the title passed in the intent.
        assertTrue(texts(root).contains(intent.getStringExtra("conv_title")));
        EditText input = find(root, EditText.class);
        input.setText("师傅请走南门");
        click(find(root, Button.class));
        assertTrue(texts(root).contains("师傅请走南门"));
        // The group conversation for the intent's groupId must hold exactly the one text that was
        // sent.
        assertEquals(Arrays.asList("师傅请走南门"), JMessageClient.getGroupConversation(intent.getLongExtra("groupId", 0)).getAllMessage());
    }

    @Test
    public void aWrongImPasswordIsRefused() throws Exception {
        Activity detail = movingDetailWithDriver("13700000116");
        SharePreferenceManager.setCachedUsername("u13700000116");
        // A wrong cached password makes the chat login fail, and the detail then shows a toast
        // instead of opening the chat.
        SharePreferenceManager.setCachedPsw("wrong");
        click(detail.findViewById(R.id.ll_im));
        until(() -> "无法获取聊天会话，请稍后重试！".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void withNoDriverTheDetailOffersNoChat() throws Exception {
        StandIn.logIn(activity, "13700000117");
        String num = StandIn.order(activity, 5, 11, false).getOrderNum();
        Activity detail = Robolectric.buildActivity(CommonMovingOrderDetailActivity.class,
                new Intent().putExtra("orderNum", num)).setup().get();
        until(() -> num.equals(text(detail, R.id.tv_order_id)));
        // With no driver, neither the chat entry nor the driver bar is shown.
        assertFalse(detail.findViewById(R.id.ll_im).isShown());
        assertFalse(detail.findViewById(R.id.rl_driver_info_bar).isShown());
    }

    @Test
    public void driverCommentsShowTheDriverAndPageAndHisFavouriteToggles() throws Exception {
        Activity detail = movingDetailWithDriver("13700000118");
        click(detail.findViewById(R.id.rl_driver_info_bar));
        Activity comments = Robolectric.buildActivity(DriverCommentsActivity.class, next(detail)).setup().get();
        RecyclerView list = ((PullToRefreshRecyclerView) comments.findViewById(R.id.ptrfRecyclerView)).getRecyclerView();
        // The first page must bring the list to 21 items.
        until(() -> list.getAdapter().getItemCount() == 21);
        assertEquals("王建国", text(comments, R.id.tv_driver_name));
        assertTrue(text(comments, R.id.tv_service_times).matches("\\(\\d+次\\)"));
        TextView favourite = comments.findViewById(R.id.tv_fav);
        click(comments.findViewById(R.id.ll_fav));
        until(() -> "已收藏".equals(favourite.getText().toString()));
        assertEquals(1, server.orders.favouriteCount(server.accounts.byPhone("13700000118")));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // A long scroll after a short idle reaches the end of the list and must load more.
        list.scrollBy(0, 100000);
        until(() -> list.getAdapter().getItemCount() > 21);
    }

    /** A common moving order with its driver, its detail open. */
    private Activity movingDetailWithDriver(String phone) throws Exception {
        StandIn.logIn(activity, phone);
        String num = StandIn.order(activity, 5, 11, true).getOrderNum();
        Activity detail = Robolectric.buildActivity(CommonMovingOrderDetailActivity.class,
                new Intent().putExtra("orderNum", num)).setup().get();
        // The chat entry shows only once a driver is assigned, so this wait marks a loaded detail
        // with a driver.
        until(() -> detail.findViewById(R.id.ll_im).isShown());
        return detail;
    }

    private static double km(String words) {
        // Strips everything but digits and dots, so only one number may appear in the text.
        return Double.parseDouble(words.replaceAll("[^0-9.]", ""));
    }

    /**
     * Collects texts depth first, in child order, with each group's own text before its
     * children's.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /**
     * Returns the first match, depth first, or null if none; callers use the result directly.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /** The freight detail of the order, once it shows the status. */
    private static Activity freightDetail(String num, String status) {
        Activity detail = Robolectric.buildActivity(FreightTransportOrderDetailActivity.class,
                new Intent().putExtra("orderNum", num)).setup().get();
        // Waits for this exact status text, which also confirms the order has reached that step.
        until(() -> status.equals(text(detail, R.id.tv_status)));
        return detail;
    }

    /** Taps the shown view and checks the screen it opens; that screen's intent. */
    private static Intent assertOpens(Activity screen, int id, Class<? extends Activity> opened) {
        View view = screen.findViewById(id);
        // A hidden view could still fire its listener when clicked, so its visibility is checked
        // first.
        assertTrue(view.isShown());
        click(view);
        Intent intent = next(screen);
        assertEquals(opened.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}

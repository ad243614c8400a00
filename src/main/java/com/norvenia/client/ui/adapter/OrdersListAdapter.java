/*
 * Binds a list of orders into list rows: each row shows the order number, a type icon, the amount,
 * any debt, the transit time, the waiting time, a compact address route, a status icon and up to
 * four action buttons. The nested helper turns the server's OrderStatus flags into an ordered list
 * of button keys with parseOrderStatus. bindButtons and setupButton then lay those keys onto the
 * row's buttons, each tagged with its action label, and dispatchTagAction routes a click by that
 * label to payment, cancel, tracking, dialing, reorder, receipt confirmation or evaluation.
 * Results of the cancel and evaluation screens come back through onActivityResult or
 * onDetailResult. These call the refresh listener and may offer a reorder dialog or a share popup;
 * the last share content popup is kept in a static field so later activity results can be
 * forwarded to it.
 */
package com.norvenia.client.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import client.bluerhino.cn.lib_pay.IPayMethodCallBack;

import com.norvenia.client.R;
import com.norvenia.client.application.ApplicationController;
import com.norvenia.client.mode.BRPoi;
import com.norvenia.client.mode.Order;
import com.norvenia.client.mode.ShareInfoData;
import com.norvenia.client.network.RequestController;
import com.norvenia.client.network.RequestParams;
import com.norvenia.client.newlevel.utils.AndroidUtils;
import com.norvenia.client.ui.activity.CancelOrderActivity;
import com.norvenia.client.ui.activity.EvaluateOrderActivity;
import com.norvenia.client.ui.activity.HomeActivity;
import com.norvenia.client.ui.activity.InRealTimeFollowActivity;
import com.norvenia.client.ui.activity.OrderCoastDetailActivity;
import com.norvenia.client.ui.dialog.DialogReOrder;
import com.norvenia.client.ui.dialog.SelectPayWayPayDialog;
import com.norvenia.client.ui.view.ShareForDiacountContentPopwindow;
import com.norvenia.client.ui.view.ShareForDiacountPopwindow;
import com.norvenia.client.ui.view.itemview.AffirmOrderPoiItem;
import com.norvenia.client.utils.Clock;
import com.norvenia.client.utils.CommonUtils;
import com.norvenia.client.utils.DialogUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import zrc.widget.BrListViewAdapter;

/**
 * Passes R.layout.adapter_orders to the base adapter. getRowView calls findViewById on convertView
 * straight away, so it needs a non-null row carrying that layout's ids.
 */
public class OrdersListAdapter extends BrListViewAdapter {

    private static final String TAG = "OrdersListAdapter";
    /**
     * The field may be null after setOrders(null); getDataCount and getItemAt both treat null as
     * an empty list.
     */
    private List<Order> orders = new ArrayList<>();
    private Activity activity;
    /**
     * Handed to every row's buttons; it is called after a successful payment or receipt
     * confirmation so the caller can reload the orders.
     */
    private OrderDetailClickHelp.OnFinishNeedToRefreshListener listener;


    /**
     * Keeps the caller's list reference itself, not a copy, so changes the caller makes to that
     * list appear on the next rebind.
     */
    public OrdersListAdapter(Activity pA, List<Order> pItems, OrderDetailClickHelp.OnFinishNeedToRefreshListener listener) {
        super(pA, R.layout.adapter_orders);
        orders = pItems;
        activity = pA;
        this.listener = listener;
    }

    @Override
    public int getDataCount() {
        return orders == null ? 0 : orders.size();
    }

    public List<Order> getOrders() {
        return orders;
    }

    /**
     * Swaps in the new list and calls notifyDataChanged so the rows are bound again from it.
     */
    public void setOrders(List<Order> orders) {
        this.orders = orders;
        notifyDataChanged();
    }

    @Override
    public Object getItemAt(int position) {
        // Only a null or empty list yields null; any other position outside the list makes
        // List.get throw IndexOutOfBoundsException.
        return orders == null || orders.size() == 0 ? null : orders.get(position);
    }

    @Override
    public long getRowId(int position) {
        // The row id is just the position, so an id names a different order whenever the list
        // changes.
        return position;
    }

    @Override
    public View getRowView(int position, View convertView, ViewGroup parent) {

        // Set in both directions, so only row 0 gets the top margin whatever state the view was in
        // before.
        convertView.findViewById(R.id.first_margin).setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        /*---------------------------------- 实例化View：start ----------------------------------*/

        TextView tvMoney, tvNopaymoney;
        TextView content, timeText, remarkRightText;
        ImageView image, imgStatus;
        ImageView remarkIcon;
        tvMoney = (TextView) convertView.findViewById(R.id.tvMoney);
        tvNopaymoney = (TextView) convertView.findViewById(R.id.tvNoPayMoney);
        remarkIcon = (ImageView) convertView.findViewById(R.id.remark_icon);
        timeText = (TextView) convertView.findViewById(R.id.time_text);
        remarkRightText = (TextView) convertView.findViewById(R.id.remark_right_text);
        LinearLayout adapter_orders_pois = (LinearLayout) convertView.findViewById(R.id.adapter_orders_pois);
        content = (TextView) convertView.findViewById(R.id.content);
        image = (ImageView) convertView.findViewById(R.id.imgType);
        imgStatus = (ImageView) convertView.findViewById(R.id.image_status);
        /*---------------------------------- 实例化View：end ----------------------------------*/

        /*---------------------------------- 公用数据的实例化：start ----------------------------------*/
        Order order = (Order) getItemAt(position);
        // poiList and OrderStatus are read without null checks, so every bound order must carry
        // both.
        List<BRPoi> pois = order.poiList;
        Order.OrderStatus orderStatus = order.OrderStatus;

        content.setText("订单号: " + order.OrderNum);
        // Only types "1" and "5" set the type icon; any other type clears the icon.
        if ("1".equals(order.orderType)) {//货运
            image.setImageResource(R.drawable.freight);
        } else if ("5".equals(order.orderType)) {//搬家
            image.setImageResource(R.drawable.house_move);
        } else {
            image.setImageDrawable(null);
        }
        // The colour is set again on every bind, before either amount is written.
        tvMoney.setTextColor(context.getResources().getColor(R.color.emphasize));
        tvMoney.setText("¥" + order.needPay);
        // For a type "5" order whose status Flag is 5, the amount shown is cancelMoney instead of
        // needPay.
        if ("5".equals(order.orderType) && orderStatus.Flag == 5) {
            tvMoney.setText("¥" + order.cancelMoney);
        }

        // For noPay 30 the text reads "(欠30元)". The else branch clears it, so a row never keeps an
        // older order's debt.
        if (order.noPay > 0) {
            tvNopaymoney.setText("(欠" + order.noPay + "元)");
        } else {
            tvNopaymoney.setText("");
        }
        remarkIcon.setBackgroundResource(R.drawable.adapter_order_time);
        timeText.setText(Clock.formatTime((long) order.TransTime));

        // The waiting text is hidden only when waitTime is exactly "0".
        if (!"0".equals(order.waitTime)) {
            //设置高亮文字
            String rightFormat = "已等待" + order.waitTime + "分钟";
            SpannableString spannableString = new SpannableString(rightFormat);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.emphasize));
            // The span runs from 3 to length minus 2, colouring only the number. For waitTime "12"
            // the text "已等待12分钟" has length 7, so chars 3 to 5 ("12") are highlighted, skipping
            // the 3-char prefix and the 2-char suffix.
            spannableString.setSpan(colorSpan, 3, rightFormat.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            remarkRightText.setText(spannableString);
            remarkRightText.setVisibility(View.VISIBLE);
        } else {
            remarkRightText.setVisibility(View.GONE);
        }

        /*---------------------------------- 公用数据的实例化：end ----------------------------------*/

        /*---------------------------------- 起始位置的处理：start ----------------------------------*/
        adapter_orders_pois.removeAllViews();
        addPoiViews(adapter_orders_pois, pois);
        /*---------------------------------- 起始位置的处理：end ----------------------------------*/

        // 根据订单状态显示状态图标
        int pos = -1;
        // Switching on a String throws NullPointerException if Desc is null. A Desc outside these
        // six leaves pos at -1, and the status image is then left as it was.
        switch (orderStatus.Desc) {
            case "待服务":
                pos = 0;
                break;
            case "待支付":
                pos = 1;
                break;
            case "服务中":
                pos = 2;
                break;
            case "已完成":
                pos = 3;
                break;
            case "已取消":
                pos = 4;
                break;
            case "待评价":
                pos = 5;
                break;
        }

        switch (pos) {
            case 0:
                imgStatus.setImageResource(R.drawable.order_wait_service);
                break;
            case 1:
                imgStatus.setImageResource(R.drawable.order_wair_payfor);
                break;
            case 2:
                imgStatus.setImageResource(R.drawable.order_servicing);
                break;
            case 3:
                imgStatus.setImageResource(R.drawable.order_finished);
                break;
            case 4:
                imgStatus.setImageResource(R.drawable.order_canceled);
                break;
            case 5:
                imgStatus.setImageResource(R.drawable.order_wait_comment);
                break;
            case -1:
                break;
        }
        // Buttons depend on the order's parsed items and are rebuilt on every bind, together with
        // their click routing.
        OrderDetailClickHelp.bindButtons(position, convertView,order,this.activity,this.listener);

        LinearLayout exter_change_layout = (LinearLayout) convertView.findViewById(R.id.exter_change_layout);
        TextView exter_change = (TextView) convertView.findViewById(R.id.exter_change);
        TextView exter_change_goto = (TextView) convertView.findViewById(R.id.exter_change_goto);

        // A null or "0" extra charge hides the whole strip. Otherwise the strip shows the amount,
        // and its link opens the cost detail for this row's order.
        String extraPayCount = order.extraPayCount;
        if (extraPayCount == null || "0".equals(extraPayCount)) {
            exter_change_layout.setVisibility(View.GONE);
        } else {
            exter_change_layout.setVisibility(View.VISIBLE);
            exter_change.setText("产生额外费用" + order.extraPayCount + "元");
            // A new listener is set on each bind so the link always captures the order currently
            // shown in this row.
            exter_change_goto.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    OrderCoastDetailActivity.start(activity,order.OrderNum);
                }
            });
        }

        return convertView;
    }

    /**
     * 订单中添加pos
     *
     * @param adapter_orders_pois
     * @param pois
     */
    private void addPoiViews(LinearLayout adapter_orders_pois, List<BRPoi> pois) {

        // Shows a route of at most three lines. With 2 stops it shows start and end. With 3 it
        // shows start, middle and end. With more than 3 it shows only the first, the second
        // (dotted below, to mark skipped stops) and the last; for 5 stops, indices 0, 1 and 4
        // appear and 2 and 3 are left out. With fewer than 2 stops nothing is added, and a null
        // list throws.
        int poiLength = pois.size();
        int poiFromIcon = R.drawable.adapter_order_from;
        int middlePointIcon = R.drawable.affirm_order_middle_poi;
        AffirmOrderPoiItem item;

        // With two stops, index 1 is also the last one, so the second branch draws it with a
        // connector line above.
        if (poiLength == 2) {
            for (int i = 0; i < poiLength; i++) {
                if (i == 0) {
                    item = new AffirmOrderPoiItem(context);
                    item.setItemLeftIcon(poiFromIcon);
                    item.setItemTextDefault(pois.get(i).getDeliverAddress());
                    item.setItemMarginLeft(0);
                    item.setFirstPlace();
                    adapter_orders_pois.addView(item);
                } else if (i == (pois.size() - 1)) {
                    item = new AffirmOrderPoiItem(context);
                    item.setItemLeftIcon(poiFromIcon);
                    item.setItemTextDefault(pois.get(i).getDeliverAddress());
                    item.setTopSolid();
                    item.setItemMarginLeft(0);
                    adapter_orders_pois.addView(item);
                }
            }
        } else if (poiLength == 3) {
            for (int i = 0; i < poiLength; i++) {
                if (i == 0) {
                    item = new AffirmOrderPoiItem(context);
                    item.setItemLeftIcon(poiFromIcon);
                    item.setItemTextDefault(pois.get(i).getDeliverAddress());
                    item.setItemMarginLeft(0);
                    item.setFirstPlace();
                    adapter_orders_pois.addView(item);
                } else if (i == (pois.size() - 1)) {
                    item = new AffirmOrderPoiItem(context);
                    item.setItemLeftIcon(poiFromIcon);
                    item.setItemTextDefault(pois.get(i).getDeliverAddress());
                    item.setItemMarginLeft(0);
                    item.setTopSolid();
                    adapter_orders_pois.addView(item);
                } else if (i == 1) {
                    item = new AffirmOrderPoiItem(context);
                    item.setItemLeftIcon(middlePointIcon);
                    item.setItemTextDefault(pois.get(i).getDeliverAddress());
                    item.setItemMarginLeft(0);
                    item.setTopSolidBottomSolid();
                    adapter_orders_pois.addView(item);
                }
            }
        } else if (poiLength > 3) {
            for (int i = 0; i < poiLength; i++) {
                if (i == 0) {
                    item = new AffirmOrderPoiItem(context);
                    item.setItemLeftIcon(poiFromIcon);
                    item.setItemTextDefault(pois.get(i).getDeliverAddress());
                    item.setItemMarginLeft(0);
                    item.setFirstPlace();
                    adapter_orders_pois.addView(item);
                } else if (i == (pois.size() - 1)) {
                    item = new AffirmOrderPoiItem(context);
                    item.setItemLeftIcon(poiFromIcon);
                    item.setItemTextDefault(pois.get(i).getDeliverAddress());
                    item.setItemMarginLeft(0);
                    item.setLastPlace();
                    adapter_orders_pois.addView(item);
                } else if (i == 1) {
                    item = new AffirmOrderPoiItem(context);
                    item.setItemLeftIcon(middlePointIcon);
                    item.setItemTextDefault(pois.get(i).getDeliverAddress());
                    item.setItemMarginLeft(0);
                    // Only this shortened-route middle item gets a dotted lower connector and the
                    // text_main colour.
                    item.setTopSolidBottomDotted();
                    item.setItemTextColor(context.getResources().getColor(R.color.text_main));
                    adapter_orders_pois.addView(item);
                }
            }

        }
    }

    /**
     * Static helpers shared by the list rows and by order-detail screens (through onDetailResult).
     * Its only state is the share popup field.
     */
    public static class OrderDetailClickHelp {
        /*
         * 立即支付Action
         */
        public static final String payAction = "立即支付";
        /*
         * 取消订单Action
         */
        public static final String cancelAction = "取消订单";
        /*
         * 再下一单Action
         */
        public static final String reorderAction = "再下一单";
        /*
         * 实时追踪Action
         */
        public static final String trackAction = "实时追踪";
        /*
         * 联系司机Action
         */
        public static final String contactDriverAction = "联系司机";
        /*
         * 确认回单Action
         */
        public static final String confirmReceiptAction = "确认回单";
        /*
         * 评价订单Action
         */
        public static final String evaluateAction = "评价订单";

        // 按钮:立即支付
        public static final String NEED_PAY_KEY = "isNeedPay";
        // 按钮:取消订单
        public static final String CANCELABLE_KEY = "isCancelable";
        // 按钮:再下一单
        public static final String AGAIN_ORDER_KEY = "isAgainOrder";
        // 按钮:实时追逐
        public static final String TRACE_DRIVER_KEY = "isTraceDriver";
        // 按钮:联系司机
        public static final String CONNECT_DRIVER_KEY = "isConnectDriver";
        // 按钮:确认回单
        public static final String NEED_RECEIPT_KEY = "isNeedReceipt";
        // 按钮:评价订单
        public static final String NEED_COMMENT_KEY = "isNeedComment";

        /**
         * As a payment callback status, 1 means success and 2 means a network error. CODE_ONE is
         * also handed to the cancel flow, and CODE_TWO is the request code used to start the
         * evaluation screen.
         */
        private static final int CODE_ONE = 1;
        private static final int CODE_TWO = 2;
        /**
         * Intent extra under which an evaluation result carries the ShareInfoData for the share
         * popup.
         */
        public static final String SHARE_INFO_TAG_KEY = "ShareInfoDataTag";
        /**
         * Holds the most recently created share content popup so onActivityResult can forward
         * every later result to it; each new share replaces it.
         */
        private static ShareForDiacountContentPopwindow sharePopup;


        /**
         * 绑定按钮
         * @param view
         * @param order
         * @param activity
         * @param listener
         */
        public static void bindButtons(int position, View view, final Order order, Activity activity, OnFinishNeedToRefreshListener listener) {
            /*---------------------------------- 实例化按钮：start ----------------------------------*/
            final Button btnFirst, btnSecond, btnThird, btnForth;
            // Button ids come from the row layout; bindButtons needs all four present in the view
            // it is given.
            btnFirst = (Button) view.findViewById(R.id.btnFirst);
            btnSecond = (Button) view.findViewById(R.id.btnSecond);
            btnThird = (Button) view.findViewById(R.id.btnThird);
            btnForth = (Button) view.findViewById(R.id.btnForth);
            final Activity finalActivity = activity;
            final OnFinishNeedToRefreshListener finalListener = listener;
            // One listener serves all four buttons: it reads the clicked button's Tag and
            // dispatches on its action label, with the order captured from this bind.
            View.OnClickListener itemBtnClick = new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Tag tag = (Tag) v.getTag();
                    dispatchTagAction(order, tag, finalActivity, finalListener);
                }
            };
            /*---------------------------------- 实例化按钮：end ----------------------------------*/



            /*---------------------------------- 解析数据：start ----------------------------------*/
            /*---------------------------------- 回复默认可见性：start ----------------------------------*/
            btnFirst.setVisibility(View.INVISIBLE);
            // All four buttons become INVISIBLE, which keeps their layout space, so unused buttons
            // still hold their slots.
            btnSecond.setVisibility(View.INVISIBLE);
            btnThird.setVisibility(View.INVISIBLE);
            btnForth.setVisibility(View.INVISIBLE);

            // Tags are cleared so a button with no key for this order carries no leftover action;
            // dispatchTagAction ignores a null tag.
            btnFirst.setTag(null);
            btnSecond.setTag(null);
            btnThird.setTag(null);
            btnForth.setTag(null);
            /*---------------------------------- 回复默认可见性：end ----------------------------------*/

            /*---------------------------------- Wrap操作状态数据：start ----------------------------------*/
            List<String> items = order.OrderStatus.items;
            // Keys fill buttons from the highest used one down, so the last key always lands on
            // btnFirst. For [isAgainOrder, isCancelable, isNeedPay], btnThird gets 再下一单, btnSecond
            // gets 取消订单 and btnFirst gets 立即支付. No keys, or more than four, shows no buttons, and
            // a null items list throws.
            int btnSize = items.size();
            switch (btnSize) {
                case 1:
                    setupButton(btnFirst, items.get(0), position);
                    break;
                case 2:
                    setupButton(btnSecond, items.get(0), position);
                    setupButton(btnFirst, items.get(1), position);
                    break;
                case 3:
                    setupButton(btnThird, items.get(0), position);
                    setupButton(btnSecond, items.get(1), position);
                    setupButton(btnFirst, items.get(2), position);
                    break;
                case 4:
                    setupButton(btnForth, items.get(0), position);
                    setupButton(btnThird, items.get(1), position);
                    setupButton(btnSecond, items.get(2), position);
                    setupButton(btnFirst, items.get(3), position);
                    break;
                default:
                    break;
            }
            /*---------------------------------- Wrap操作状态数据：end ----------------------------------*/
            /*---------------------------------- 解析数据：end ----------------------------------*/

            /*---------------------------------- 绑定点击事件：start ----------------------------------*/
            btnFirst.setOnClickListener(itemBtnClick);
            btnSecond.setOnClickListener(itemBtnClick);
            btnThird.setOnClickListener(itemBtnClick);
            btnForth.setOnClickListener(itemBtnClick);

            /*---------------------------------- 绑定点击事件：end ----------------------------------*/
        }

        /**
         * The button is made visible before its key is checked. An unknown key therefore leaves a
         * visible button with its old text and the null tag set by bindButtons, so clicking it
         * does nothing.
         */
        private static void setupButton(Button btn, String key, int position) {
            btn.setVisibility(View.VISIBLE);
            int index;
            // The key maps first to an index, then to a label. The label serves as both the button
            // text and the action read back by dispatchTagAction.
            switch (key) {
                case NEED_PAY_KEY:
                    index = 0;
                    break;
                case CANCELABLE_KEY:
                    index = 1;
                    break;
                case AGAIN_ORDER_KEY:
                    index = 2;
                    break;
                case TRACE_DRIVER_KEY:
                    index = 3;
                    break;
                case CONNECT_DRIVER_KEY:
                    index = 4;
                    break;
                case NEED_RECEIPT_KEY:
                    index = 5;
                    break;
                case NEED_COMMENT_KEY:
                    index = 6;
                    break;
                default:
                    index = -1;
                    break;
            }

            switch (index) {
                case 0:
                    btn.setText(payAction);
                    btn.setTag(new Tag(position, payAction));
                    break;
                case 1:
                    btn.setText(cancelAction);
                    btn.setTag(new Tag(position, cancelAction));
                    break;
                case 2:
                    btn.setText(reorderAction);
                    btn.setTag(new Tag(position, reorderAction));
                    break;
                case 3:
                    btn.setText(trackAction);
                    btn.setTag(new Tag(position, trackAction));
                    break;
                case 4:
                    btn.setText(contactDriverAction);
                    btn.setTag(new Tag(position, contactDriverAction));
                    break;
                case 5:
                    btn.setText(confirmReceiptAction);
                    btn.setTag(new Tag(position, confirmReceiptAction));
                    break;
                case 6:
                    btn.setText(evaluateAction);
                    btn.setTag(new Tag(position, evaluateAction));
                    break;
            }
        }

        /**
         * Stored as each action button's view tag. dispatchTagAction reads only action; position
         * is recorded but unused there.
         */
        public static class Tag {
            public int position;
            public String action;

            public Tag(int pos, String action) {
                this.position = pos;
                this.action = action;
            }
        }

        /**
         * Reads the nested OrderStatus object, which must be present or getJSONObject throws
         * JSONException. A flag counts only when its string value is "1"; a missing flag or any
         * other value adds no button. The order of the checks fixes the order of items, and so the
         * button placement in bindButtons.
         */
        public static void parseOrderStatus(Order order, JSONObject orderJson) throws JSONException {
            JSONObject status = orderJson.getJSONObject("OrderStatus");
            List<String> items = new ArrayList<String>();
            if (status.has(AGAIN_ORDER_KEY)) {
                String _k = status.getString(AGAIN_ORDER_KEY);
                if ("1".equals(_k)) {
                    items.add(AGAIN_ORDER_KEY);
                }
            }

            if (status.has(CONNECT_DRIVER_KEY)) {
                String _k = status.getString(CONNECT_DRIVER_KEY);
                if ("1".equals(_k)) {
                    items.add(CONNECT_DRIVER_KEY);
                }
            }
            if (status.has(CANCELABLE_KEY)) {
                String _k = status.getString(CANCELABLE_KEY);
                if ("1".equals(_k)) {
                    items.add(CANCELABLE_KEY);
                }
            }

            if (status.has(TRACE_DRIVER_KEY)) {
                String _k = status.getString(TRACE_DRIVER_KEY);
                if ("1".equals(_k)) {
                    items.add(TRACE_DRIVER_KEY);
                }
            }

            if (status.has(NEED_COMMENT_KEY)) {
                String _k = status.getString(NEED_COMMENT_KEY);
                if ("1".equals(_k)) {
                    items.add(NEED_COMMENT_KEY);
                }
            }

            if (status.has(NEED_RECEIPT_KEY)) {
                String _k = status.getString(NEED_RECEIPT_KEY);
                if ("1".equals(_k)) {
                    items.add(NEED_RECEIPT_KEY);
                }
            }

            // Checked last, so when payment is offered it is always the final key and lands on
            // btnFirst.
            if (status.has(NEED_PAY_KEY)) {
                String _k = status.getString(NEED_PAY_KEY);
                if ("1".equals(_k)) {
                    items.add(NEED_PAY_KEY);
                }
            }

            // Replaces any earlier list; order.OrderStatus must already be non-null.
            order.OrderStatus.items = items;
        }


        private static void dispatchTagAction(final Order order, Tag tag, final Activity activity, final OnFinishNeedToRefreshListener listener) {
            // A null tag, as on an unused or unknown button, is ignored.
            if (tag != null) {
                switch (tag.action) {
                    case payAction:
                        // The pay dialog is anchored to the window's decor view and gets the order
                        // number as a string.
                        SelectPayWayPayDialog.showPayWayDialog(activity, activity.getWindow().getDecorView(), "" + order.OrderNum, new IPayMethodCallBack() {
                            @Override
                            public void callback(int status, String msg) {
                                //立即支付回调
                                CommonUtils.showToast(msg);

                                // Only status 1 refreshes the list; status 2 adds a network-error
                                // toast; any other status shows just the message.
                                if (status == CODE_ONE) {
                                    listener.onFinish();
                                } else if (status == CODE_TWO) {
                                    CommonUtils.showToast("网络错误,请重试");
                                }
                            }
                        });
                        break;
                    case cancelAction:
                        // Started with code 1, the same value the requestCode 1 branch of
                        // onActivityResult handles by refreshing and offering a reorder.
                        CancelOrderActivity.showCancelDialog(activity,order, CODE_ONE);
                        break;
                    case trackAction:
                        InRealTimeFollowActivity.start(activity,order.OrderNum, order.orderCity);
                        break;
                    case contactDriverAction:
                        if (order != null) {
                            Order.DriverInfo driverInfo = order.driverInfo;
                            // A missing driver or an empty phone number makes the click do
                            // nothing.
                            if (driverInfo != null && !TextUtils.isEmpty(driverInfo.phone)) {
                                AndroidUtils.dialPhone(activity,order.driverInfo.phone);
                            }
                        }
                        break;
                    case reorderAction:
                        // The cast throws ClassCastException unless poiList is really an
                        // ArrayList; the stops and city seed the new order on the home screen.
                        HomeActivity.startWithPoiAndTitle(activity, (ArrayList<BRPoi>) order.poiList, order.orderCity);
                        break;
                    case confirmReceiptAction:
                        // The loading dialog is shown before the request and dismissed in both
                        // callbacks. Success refreshes the list; an error shows the server message
                        // and leaves the list as it is.
                        DialogUtils.showLoadingDialog(activity);
                        RequestParams params = new RequestParams();
                        params.putInt("orderNum", order.OrderNum);
                        RequestController.getInstance().confirmReceipt(activity, new RequestController.OnResponse() {
                            @Override
                            public void onErrorResponse(int code, String msg) {
                                DialogUtils.dismissLoadingDialog(activity, TAG);
                                CommonUtils.showToast(msg);
                            }

                            @Override
                            public void onSuccessRespose(String msg) {
                                DialogUtils.dismissLoadingDialog(activity, TAG);
                                listener.onFinish();
                            }
                        }, params, TAG);
                        break;
                    case evaluateAction:
                        MobclickAgent.onEvent(ApplicationController.getInstance(), "toevaluate_serviceevaluation"); //友盟统计
                        Intent intent = new Intent(activity, EvaluateOrderActivity.class);
                        intent.putExtra("orderNum", order.OrderNum);
                        // Request code 2 routes the evaluation result to the branch in
                        // onActivityResult that refreshes and shows the share popup.
                        activity.startActivityForResult(intent, CODE_TWO);
                        break;
                }
            }
        }

        /**
         * 在对应的Activity中调用
         * @param requestCode
         * @param resultCode
         * @param data
         * @param listener
         */
        public static void onActivityResult(final Activity activity, int requestCode, int resultCode, final Intent data, OnFinishNeedToRefreshListener listener) {
            // Any other result skips the refresh and both follow-up
            // actions.
            if (resultCode == Activity.RESULT_OK && activity != null) {
                // On a cancel result the list refreshes at once. The reorder dialog reads the
                // order from the "orderNumber" extra only when confirmed, so data must be non-null
                // for this result.
                if (requestCode == 1) {
                    listener.onFinish();
                    new DialogReOrder(activity, new DialogReOrder.OnClickOk() {
                        @Override
                        public void onOk() {
                            Order orderDetail = (Order) data.getParcelableExtra("orderNumber");
                            if (null != orderDetail) {
                                HomeActivity.startWithPoiAndTitle(activity, (ArrayList<BRPoi>) orderDetail.poiList, orderDetail.orderCity);
                            }
                        }
                    }).show();
                }

                // On an evaluation result the list refreshes and the share offer built from the
                // SHARE_INFO_TAG_KEY extra is shown.
                if (requestCode == 2) {
                    listener.onFinish();
                    ShareInfoData info = data.getParcelableExtra(SHARE_INFO_TAG_KEY);
                    showSharePopup(activity, info);
                }
            }
            // This runs for every result, whatever the request code or result, as long as a share
            // content popup has been created.
            if (OrderDetailClickHelp.sharePopup != null) {
                sharePopup.onActivityResult(requestCode, resultCode, data);
            }
        }

        /**
         * An order detail's result: a cancel (RESULT_OK) reloads it through the listener; an
         * evaluation (requestCode 2) reloads it too, and with RESULT_OK shows its share offer as
         * onActivityResult does for the list.
         */
        public static void onDetailResult(Activity activity, int requestCode, int resultCode, Intent data, OnFinishNeedToRefreshListener reload) {
            // Request 2 with RESULT_OK takes the full list path: reload, share popup and
            // forwarding to sharePopup. Request 2 with any other result, or any other request with
            // RESULT_OK, only reloads. Any other request without RESULT_OK does nothing.
            if (requestCode == CODE_TWO && resultCode == Activity.RESULT_OK) {
                onActivityResult(activity, requestCode, resultCode, data, reload);
            } else if (resultCode == Activity.RESULT_OK || requestCode == CODE_TWO) {
                reload.onFinish();
            }
        }

        /**
         * 订单完成之后显示分享优惠券
         * @param activity
         * @param info
         */
        private static void showSharePopup(final Activity activity, final ShareInfoData info) {
            // The first child of the activity's content frame is the anchor for both popups.
            final View contentView = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
            PopupWindow shareView = new ShareForDiacountPopwindow(activity, info, new ShareForDiacountPopwindow.OnShare() {
                @Override
                public void onShare() {
                    // Creating the content popup here replaces the static reference, so only the
                    // latest one receives forwarded results.
                    sharePopup = new ShareForDiacountContentPopwindow(activity, info);
                    sharePopup.showAtLocation(contentView, Gravity.CENTER, 0, 0);
                }
            });
            // The offer popup is shown centred on the content view, with no offset.
            if (!shareView.isShowing()) {
                shareView.showAtLocation(contentView, Gravity.CENTER, 0, 0);
            }
        }


        /**
         * Called once an action has changed an order, so the holder can reload the data.
         */
        public interface OnFinishNeedToRefreshListener {
            public void onFinish();
        }
    }

}

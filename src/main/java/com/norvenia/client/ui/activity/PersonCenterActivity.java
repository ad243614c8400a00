/*
 * Personal centre. It shows the stored user at once, then refreshes from getUserInfo, saving the
 * reply to StorageUser and redrawing the profile, VIP bar, counters, unread dot and menu list. The
 * menu holds four fixed entries followed by web entries from the user's waplist, and item clicks
 * dispatch on each entry's tag. A reload happens on creation, on restart, on a
 * RefreshPersonCenterEvent and on return from the user info screen. The EventBus registration in
 * onCreate is paired with unregister in onDestroy.
 */
package com.norvenia.client.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import client.bluerhino.cn.lib_storage.JsonHelp;

import com.norvenia.client.R;
import com.norvenia.client.eventbusmode.RefreshPersonCenterEvent;
import com.norvenia.client.mode.PersonCenterMenuItemBean;
import com.norvenia.client.mode.User;
import com.norvenia.client.network.BRURL;
import com.norvenia.client.network.RequestController;
import com.norvenia.client.network.RequestParams;
import com.norvenia.client.newlevel.activity.FeedbacksActivity;
import com.norvenia.client.newlevel.activity.MyDriversActivity;
import com.norvenia.client.newlevel.activity.OrderListActivity;
import com.norvenia.client.storage.StorageUser;
import com.norvenia.client.ui.adapter.CommonAdapter;
import com.norvenia.client.ui.adapter.CommonViewHolder;
import com.norvenia.client.ui.base.FastActivity;
import com.norvenia.client.ui.view.ForScrollViewList;
import com.norvenia.client.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 个人中心
 */
public class PersonCenterActivity extends FastActivity {

    private static final String TAG = PersonCenterActivity.class.getSimpleName();
    /**
     * Request code for the user info screen; every other result is passed on to the developer mode
     * handler in onActivityResult.
     */
    private static final int REQUEST_USER_INFO = 1;

    /**
     * Tags of the four fixed menu entries; any other tag is taken as a web address.
     */
    private static final String MENU_ORDERS = "orders";
    private static final String MENU_DRIVERS = "drivers";
    private static final String MENU_FEEDBACK = "feedback";
    private static final String MENU_SERVICE = "service";

    @BindView(R.id.lv)
    ForScrollViewList mLv;
    @BindView(R.id.develop)
    View develop;
    @BindView(R.id.tv_phone)
    TextView mTvPhoneNum;
    @BindView(R.id.scroll)
    ScrollView scroll;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.iv_vip_level)
    ImageView ivVipLevel;
    @BindView(R.id.rl_toPersonInfo)
    RelativeLayout rlToPersonInfo;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.tv_vip_label1)
    TextView tvVipLabel1;
    @BindView(R.id.tv_vip_label2)
    TextView tvVipLabel2;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.ll_vip_status_bar)
    LinearLayout llVipStatusBar;
    @BindView(R.id.iv_new_message)
    ImageView ivNewMessage;
    @BindView(R.id.iv_im)
    ImageView ivIm;

    /**
     * Backs the menu adapter directly, so showUser edits this list and then notifies the adapter;
     * the first four items always stay the fixed entries in setupMenu order.
     */
    private final List<PersonCenterMenuItemBean> menuItems = new ArrayList<>();
    private CommonAdapter<PersonCenterMenuItemBean> menuAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_center);
        EventBus.getDefault().register(this);
        // No chat list screen exists to open from here.
        ivIm.setVisibility(View.GONE);
        setupMenu();
        develop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeveloperModeActivity.onTitleTapped(PersonCenterActivity.this);
            }
        });
        ivSetting.setImageResource(R.drawable.person_center_setting);
        ivSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MsgSetActivity.launch(PersonCenterActivity.this);
            }
        });
        ivNewMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewActivity.startWithTitle(PersonCenterActivity.this, BRURL.msgCenterUrl, "消息中心");
            }
        });
        // The stored copy fills the screen at once, before the network reply arrives; showUser
        // ignores a null load.
        showUser(new StorageUser().load());
        loadUser();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        RequestController.getInstance().cancelAllRequests(TAG);
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Back from another screen (the message centre reads the notices): counts and dots anew.
        loadUser();
    }

    /**
     * Any part of the app can post this event to make the screen reload the user from the server.
     */
    @Subscribe
    public void onEventMainThread(RefreshPersonCenterEvent event) {
        loadUser();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_USER_INFO) {
            loadUser();
        } else {
            // Other request codes are passed to the developer mode handler with their codes and
            // data unchanged.
            DeveloperModeActivity.onDeveloperModeResult(this, requestCode, resultCode, data);
        }
    }

    /**
     * Dispatches by view id; ids without a case are ignored.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_toPersonInfo:
                UserInfoActivity.startForResult(this, REQUEST_USER_INFO);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.ib_contact:
                startActivity(new Intent(this, CustomerServiceActivity.class));
                break;
            case R.id.balance:
                BalanceActivity.open(this);
                break;
            // 可开发票金额
            case R.id.userscore:
                // The score area opens invoice management, which starts on the application tab.
                startActivity(new Intent(this, InvoiceManagerActivity.class));
                break;
            case R.id.coupons:
                DiscountVoucherActivity.start(this);
                break;
        }
    }

    /**
     * Builds the four fixed entries in the order that showUser relies on by index: orders at 0,
     * drivers at 1.
     */
    private void setupMenu() {
        menuItems.add(new PersonCenterMenuItemBean(R.drawable.person_center_orders, "我的订单", MENU_ORDERS));
        menuItems.add(new PersonCenterMenuItemBean(R.drawable.person_center_drivers, "我的司机", MENU_DRIVERS));
        menuItems.add(new PersonCenterMenuItemBean(R.drawable.person_center_feedback, "意见反馈", MENU_FEEDBACK));
        menuItems.add(new PersonCenterMenuItemBean(R.drawable.person_center_service, "客服中心", MENU_SERVICE));
        menuAdapter = new CommonAdapter<PersonCenterMenuItemBean>(this, menuItems) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Binds the icon, left title and right text of the item at this position into an
                // item_person_center_menu row; showUser sets the right text to null when there is
                // nothing to show.
                CommonViewHolder holder = CommonViewHolder.obtain(context, convertView, parent, R.layout.item_person_center_menu, position);
                PersonCenterMenuItemBean item = items.get(position);
                holder.setImageResource(R.id.iv_menu_icon, item.getIvSource());
                holder.setText(R.id.tv_menu_left, item.getTextLeft());
                holder.setText(R.id.tv_menu_right, item.getTextRight());
                return holder.getRoot();
            }
        };
        mLv.setAdapter(menuAdapter);
        mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tag alone decides the target, so the same handler serves both the fixed
                // entries and web entries added later.
                String tag = menuItems.get(position).getTag();
                if (MENU_ORDERS.equals(tag)) {
                    OrderListActivity.start(PersonCenterActivity.this);
                } else if (MENU_DRIVERS.equals(tag)) {
                    MyDriversActivity.start(PersonCenterActivity.this);
                } else if (MENU_FEEDBACK.equals(tag)) {
                    FeedbacksActivity.start(PersonCenterActivity.this);
                } else if (MENU_SERVICE.equals(tag)) {
                    startActivity(new Intent(PersonCenterActivity.this, CustomerServiceActivity.class));
                } else {
                    // Web entries of the user's waplist carry their URL as tag.
                    WebViewActivity.startWithTitle(PersonCenterActivity.this, tag, menuItems.get(position).getTextLeft());
                }
            }
        });
    }

    /**
     * Each success replaces the stored user before drawing, so the next screen open starts from
     * it; errors only show a toast and leave the shown data as it was.
     */
    private void loadUser() {
        RequestController.getInstance().getUserInfo(this, new RequestController.OnResponse() {
            @Override
            public void onSuccessRespose(String response) {
                User user = new JsonHelp<>(User.class).getItem(response);
                if (user != null) {
                    new StorageUser().store(user);
                    showUser(user);
                }
            }

            @Override
            public void onErrorResponse(int errorCode, String errorMessage) {
                CommonUtils.showToast(errorMessage);
            }
        }, new RequestParams(), TAG);
    }

    private void showUser(User user) {
        if (user == null) {
            return;
        }
        mTvPhoneNum.setText(user.getTelephone());
        tvUsername.setText(TextUtils.isEmpty(user.getTrueName()) ? "未设置姓名" : user.getTrueName());
        // setImageLevel selects the drawable level equal to the VIP level, so the icon resource
        // supplies one picture per level.
        ivVipLevel.setImageLevel(user.getVipLevel());
        // The VIP bar shows only for levels above 0; e.g. level 2 shows it with the label VIP2,
        // while level 0 hides it.
        llVipStatusBar.setVisibility(user.getVipLevel() > 0 ? View.VISIBLE : View.GONE);
        tvVipLabel1.setText("VIP" + user.getVipLevel());
        tvVipLabel2.setVisibility(user.getVipTips() > 0 ? View.VISIBLE : View.GONE);
        ((TextView) findViewById(R.id.tv_balance)).setText(user.getAccountBalance());
        ((TextView) findViewById(R.id.tv_total_invoice)).setText(user.getTotalInvoice());
        ((TextView) findViewById(R.id.tv_coupons_count)).setText(user.getCouponsCount());
        // Unread means any non-empty value other than "0"; e.g. "3" shows the red dot, while "0"
        // or null shows the plain icon.
        boolean hasUnread = !TextUtils.isEmpty(user.getUnreadNotice()) && !"0".equals(user.getUnreadNotice());
        ivNewMessage.setImageResource(hasUnread ? R.drawable.home_icon_msg_red_dot : R.drawable.home_icon_msg);

        // Index 0 is the orders entry: for "2" its right text reads "2单待支付", and for "0" or no
        // value it is cleared.
        menuItems.get(0).setTextRight(TextUtils.isEmpty(user.getToPayOrder()) || "0".equals(user.getToPayOrder())
                ? null : user.getToPayOrder() + "单待支付");
        // Index 1 is the drivers entry and shows the favourite driver count as given.
        menuItems.get(1).setTextRight(user.getFavouriteDriverCount());
        // Web entries of the previous load are replaced.
        while (menuItems.size() > 4) {
            menuItems.remove(4);
        }
        if (user.getWaplist() != null) {
            for (User.WaplistEntity wap : user.getWaplist()) {
                menuItems.add(new PersonCenterMenuItemBean(R.drawable.person_center_web, wap.getTitle(), wap.getUrl()));
            }
        }
        // Runs after all list edits, so the rows are redrawn once with the new content.
        menuAdapter.notifyDataSetChanged();
        // Each redraw scrolls smoothly back to the top, so a reload also resets the user's scroll
        // position.
        scroll.smoothScrollTo(0, 0);
    }
}

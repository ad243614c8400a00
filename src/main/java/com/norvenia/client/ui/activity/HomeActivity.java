/*
 * Home screen that switches between a freight form and a move-house form, held as two fragments in
 * one container, with a logo whose selected state marks the move-house tab. onCreate restores or
 * creates both fragments, wires clicks and checks the banners for unseen items. Each onResume runs
 * update checks and walks locally stored extra-charge orders one request at a time, showing a
 * payment dialog for the first that still owes. Static start helpers relaunch this screen as the
 * root of a new task, optionally carrying addresses or a scheme action that onCreate reads back.
 */
package com.norvenia.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;

import client.bluerhino.cn.lib_storage.JsonHelp;

import com.norvenia.client.R;
import com.norvenia.client.application.ApplicationController;
import com.norvenia.client.mode.Advertisement;
import com.norvenia.client.mode.BRPoi;
import com.norvenia.client.mode.OrderCoast;
import com.norvenia.client.mode.ShareInfoData;
import com.norvenia.client.network.BRURL;
import com.norvenia.client.network.RequestController;
import com.norvenia.client.network.RequestParams;
import com.norvenia.client.newlevel.beans.CityAttributeBean;
import com.norvenia.client.newlevel.beans.OrderInfoBean;
import com.norvenia.client.newlevel.fragment.CommonMovingFragment;
import com.norvenia.client.newlevel.fragment.FreightTransportFragment;
import com.norvenia.client.newlevel.utils.ConfigEnum;
import com.norvenia.client.newlevel.utils.ConfigUtils;
import com.norvenia.client.storage.StorageCurrentBanner;
import com.norvenia.client.storage.StorageExtraChargeOrder;
import com.norvenia.client.storage.StorageUser;
import com.norvenia.client.ui.base.FastActivity;
import com.norvenia.client.ui.dialog.DialogExtraCharges;
import com.norvenia.client.ui.server.CheckUpdateServer;
import com.norvenia.client.ui.view.FloatViewFactory;
import com.norvenia.client.utils.CommonUtils;
import com.lib_rsa.RsaMain;
import com.calvinex.ForUpdateConfig;
import com.calvinex.UpdateMain;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页Activity
 */
public class HomeActivity extends FastActivity {

    /**
     * The two tab buttons; clicks on them swap which fragment is visible.
     */
    @BindView(R.id.freight)
    View freight;
    @BindView(R.id.movehouse)
    View movehouse;
    /**
     * 首页Banner
     */
    @BindView(R.id.iv_bannerHistory)
    ImageView mIvBannerHistory;
    /**
     * 个人中心入口
     */
    @BindView(R.id.user_center)
    ImageView mTitleLeftView;
    /**
     * Set in onCreate, where both fragments are either found by the tags "freight" and "moveHouse"
     * or newly created, so later handlers expect them to be present.
     */
    private FragmentManager fragmentManager;
    private Fragment freightFragment;
    private Fragment moveHouseFragment;

    private final String TAG = HomeActivity.class.getSimpleName();
    /**
     * Elapsed-realtime time of the last back press that showed the exit toast, compared against in
     * onKeyDown.
     */
    private long lastBackPressTime;
    private void initViews() {

    }
    /**
     * 初始化监听
     */
    private void initClickListeners() {
        // One listener serves all four views and dispatches on the view id; the Intent is used
        // only by the user-center branch.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                switch (v.getId()) {
                    case R.id.iv_bannerHistory:
                        // Resets to the plain icon, clearing any red dot set by checkBannerRedDot,
                        // before opening the banner history.
                        mIvBannerHistory.setImageResource(R.drawable.home_icon_msg);
                        BannerHistoryActivity.start(HomeActivity.this);
                        break;
                    case R.id.user_center:
                        intent.setClass(HomeActivity.this, PersonCenterActivity.class);
                        startActivity(intent);
                        break;
                    //货运
                    case R.id.freight:
                        // Acts only when freight is hidden, so tapping the visible tab does
                        // nothing; the logo is deselected because its selected state marks the
                        // move-house tab.
                        if (freightFragment.isHidden()) {
                            final View logoView = findViewById(R.id.blue_rhino_logo);
                            FragmentTransaction transaction = fragmentManager.beginTransaction();
                            logoView.setSelected(false);
                            if (null != moveHouseFragment) {
                                transaction.hide(moveHouseFragment);
                            }
                            transaction.show(freightFragment);
                            // commitAllowingStateLoss lets the switch go through even after the
                            // activity state has been saved.
                            transaction.commitAllowingStateLoss();
                        }
                        break;
                    //搬家
                    case R.id.movehouse:
                        // Mirror of the freight branch: selects the logo, hides freight and shows
                        // move house.
                        if (null == moveHouseFragment || moveHouseFragment.isHidden()) {
                            final View logoView = findViewById(R.id.blue_rhino_logo);
                            FragmentTransaction transaction = fragmentManager.beginTransaction();
                            logoView.setSelected(true);
                            transaction.hide(freightFragment);
                            if (null == moveHouseFragment) {
                                transaction.add(R.id.home_root, moveHouseFragment);
                            }
                            transaction.show(moveHouseFragment);
                            transaction.commitAllowingStateLoss();
                        }
                        break;
                }
            }
        };
        mIvBannerHistory.setOnClickListener(onClickListener);
        mTitleLeftView.setOnClickListener(onClickListener);
        freight.setOnClickListener(onClickListener);
        movehouse.setOnClickListener(onClickListener);
    }

    /***
     * @msg 检测轮播图是否有未读消息
     */
    private void checkBannerRedDot() {
        // cityCode is sent only when a city attribute is stored; the reply is compared with the
        // banners saved in StorageCurrentBanner.
        RequestParams params = new RequestParams();
        CityAttributeBean cityAttributeBean = (CityAttributeBean) ConfigUtils.getInstance(ApplicationController.getInstance()).get(ConfigEnum.CITY_ATTRIBUTE);
        if (cityAttributeBean != null){
            params.put("cityCode", "" + cityAttributeBean.getSetting().getCode());

        }

        RequestController.getInstance().requestAdvertisements(this, new RequestController.OnResponse() {
            @Override
            public void onSuccessRespose(String response) {
                JsonHelp<Advertisement> jsonHelp = new JsonHelp<>(Advertisement.class);
                Advertisement info = jsonHelp.getItem(response);
                // An unparsable or empty reply leaves the icon as it is, as do network errors.
                if (info != null && info.getData() != null && info.getData().size() > 0) {
                    // 获取数据成功，比较现有的
                    List<ShareInfoData> shareInfoDatas = info.getData();
                    List<ShareInfoData> oldDatas = new StorageCurrentBanner().load();
                    // Red dot unless every fetched banner is already in the stored list, judged by
                    // ShareInfoData equality: stored {A, B} with fetched {A, B, C} gives a red
                    // dot, fetched {A} gives the plain icon. No stored list also gives a red dot.
                    if (oldDatas != null) {
                        // 有本地的数据，比较
                        if (oldDatas.containsAll(shareInfoDatas)) {
                            mIvBannerHistory.setImageResource(R.drawable.home_icon_msg);
                        } else {
                            // 数据不一致
                            mIvBannerHistory.setImageResource(R.drawable.home_icon_msg_red_dot);
                        }
                    } else {
                        mIvBannerHistory.setImageResource(R.drawable.home_icon_msg_red_dot);
                    }
                }
            }

            @Override
            public void onErrorResponse(int error_num, String errorMsg) {

            }
        }, params, TAG);
    }

    /**
     * 检查是否有待支付的超计费订单
     */
    private void checkExtraChargeOrder() {
        // 本地是否有超计费的订单
        List<StorageExtraChargeOrder.ExtraChargeOrder> orders = new StorageExtraChargeOrder().getOrders();
        // Null or empty storage means nothing to remind of; this also ends the chain of recursive
        // calls below.
        if (orders == null || orders.size() <= 0) {
            return;
        }

        // Only the first stored order is checked per call; the rest wait for later resumes, or for
        // its answer when it needs no reminder.
        final StorageExtraChargeOrder.ExtraChargeOrder extraChargeOrder = orders.get(0);
        RequestParams params = new RequestParams();
        params.put("orderNum", extraChargeOrder.orderNum);

        //订单id获取运费详情接口
        RequestController.getInstance().requestOrderCoast(this, new RequestController.OnResponse() {
            @Override
            public void onSuccessRespose(String response) {
                JsonHelp<OrderCoast> jsonHelp = new JsonHelp<>(OrderCoast.class);
                OrderCoast orderCoast = jsonHelp.getItem(response);
                // If the reply can't be parsed, the order stays stored and is tried again on the
                // next call.
                if (orderCoast == null) {
                    return;
                }

                // 清除改单号
                for (StorageExtraChargeOrder.ExtraChargeOrder order : orders) {
                    if (extraChargeOrder.orderNum.equals(order.orderNum)) {
                        orders.remove(order);
                        new StorageExtraChargeOrder().saveOrders(orders);
                        break;
                    }
                }

                // The dialog is shown only when hasExtraPay is 1 and hasPay is not 1; otherwise the
                // next stored order is checked.
                if (orderCoast.hasExtraPay != 1) {
                    // 没有超计费
                    checkExtraChargeOrder();
                    // Each recursive call reloads storage, now one order shorter, so the walk ends
                    // when storage is empty or an order needs the dialog.
                    return;
                }

                if (orderCoast.hasPay == 1) {
                    // 已支付
                    checkExtraChargeOrder();
                    return;
                }

                // OK opens the charge detail screen. orderNum must parse as an int; otherwise the
                // exception is swallowed and nothing opens. The order was already removed, so a
                // dismissed dialog is not shown again.
                DialogExtraCharges dialogExtraCharges = new DialogExtraCharges(HomeActivity.this, orderCoast,
                                                            new DialogExtraCharges.OnClickOk() {
                                                                @Override
                                                                public void onOk() {
                                                                    try {
                                                                         OrderCoastDetailActivity.start(HomeActivity.this,
                                                                                Integer.parseInt(extraChargeOrder.orderNum));
                                                                    } catch (Exception ignored) {

                                                                    }
                                                                }
                                                            });
                dialogExtraCharges.show();
            }

            // Network errors leave the order stored for the next onResume.
            @Override
            public void onErrorResponse(int error_num, String errorMsg) {
            }
        }, params, TAG);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards the result to whichever fragment is visible: freight when it is shown,
        // otherwise move house.
        if (null != freightFragment &&
                !freightFragment.isHidden()) {
            freightFragment.onActivityResult(requestCode, resultCode, data);
        } else {
            moveHouseFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        FloatViewFactory.show();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Move house is the first tab shown, which is why the logo is set selected at the end of
        // onCreate; a re-order's addresses instead fill the freight form, which is shown.
        ArrayList<BRPoi> poiList = getIntent().getParcelableArrayListExtra(POI_LIST_TAG);
        // The freight arguments carry an OrderInfoBean only when a POI list came in the intent,
        // with an empty order number and those addresses.
        Bundle freightArguments = new Bundle();
        if (poiList != null) {
            OrderInfoBean orderBean = new OrderInfoBean();
            orderBean.setOrderNum("");
            orderBean.setPoiList(poiList);
            freightArguments.putParcelable("orderBean", orderBean);
        }
        // After recreation the fragment manager already holds both fragments under these tags, so
        // new ones are built only if either is missing. Restored fragments keep their own
        // visibility and arguments, so a new poiList is not applied to them.
        freightFragment = fragmentManager.findFragmentByTag("freight");
        moveHouseFragment = fragmentManager.findFragmentByTag("moveHouse");
        if (freightFragment == null || moveHouseFragment == null) {
            freightFragment = new FreightTransportFragment();
            freightFragment.setArguments(freightArguments);
            moveHouseFragment = new CommonMovingFragment();
            // Freight is added hidden and move house shown; a POI list flips this so the passed
            // addresses are visible at once.
            transaction.add(R.id.home_root, freightFragment, "freight").hide(freightFragment);
            transaction.add(R.id.home_root, moveHouseFragment, "moveHouse");
            transaction.show(moveHouseFragment);
            if (poiList != null) {
                transaction.hide(moveHouseFragment).show(freightFragment);
            }
        }
        transaction.commitAllowingStateLoss();

        initViews();

        // A scheme action passed by startWithScheme is opened in a web view on top of the home
        // screen.
        if (getIntent().hasExtra("action")) {
            SchemeCenterActivity.startWebView(this, getIntent().getStringExtra("action"),
                    getIntent().getStringExtra("share"));
        }
        initClickListeners();
        BannerActivity.show(this);
        checkBannerRedDot();
        // Static, so it is shared by all instances and refilled on every onCreate.
        screenSize = CommonUtils.getScreenSize(this);
        // The commit above runs later on the main thread, so freshly created fragments are usually
        // not yet added and the poiList check decides: no list means move house is shown and the
        // logo is selected. Restored fragments are already added, and the logo follows whether
        // freight is hidden.
        findViewById(R.id.blue_rhino_logo).setSelected(freightFragment.isAdded() ? freightFragment.isHidden() : poiList == null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back needs two presses within 2000 ms. A press at 10000 ms after one at 7000 ms (gap
        // 3000) only shows the toast and records 10000; a next press at 11500 (gap 1500) finishes.
        // Returning true consumes the key either way.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long timeStamp = SystemClock.elapsedRealtime();
            if (timeStamp - lastBackPressTime > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次后退键退出程序",
                        Toast.LENGTH_SHORT).show();
                lastBackPressTime = timeStamp;
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        // Runs on every resume, so returning to this screen repeats the app update, the hot update
        // and the extra-charge checks.
        super.onResume();
        // 升级检查
        new CheckUpdateServer(this).checkForUpdate();
        // 热更新
        ForUpdateConfig.UpdataRequestParams forUpdateRequestParams = new ForUpdateConfig.UpdataRequestParams();
        forUpdateRequestParams.baseUrl = BRURL.checkVersionUrl;
        // An empty phone is sent when no user is stored.
        forUpdateRequestParams.phone = (new StorageUser().load()==null?"":new StorageUser().load().getTelephone());
        forUpdateRequestParams.code = 5;
        forUpdateRequestParams.deviceId = CommonUtils.getDeviceId();
        forUpdateRequestParams.macAddress = CommonUtils.getMacAddress();
        forUpdateRequestParams.from = "android_c_" + CommonUtils.getVersionCode();
        forUpdateRequestParams.dvKey = RsaMain.getDeviceKey(ApplicationController.getInstance().getApplicationContext());
        UpdateMain.checkUpdate(this, forUpdateRequestParams);

        // 超计费订单提醒
        checkExtraChargeOrder();
    }

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, HomeActivity.class);
        // makeRestartActivityTask sets the new-task and clear-task flags, so the home screen
        // becomes the only activity in a fresh task.
        intent = Intent.makeRestartActivityTask(intent.getComponent());
        context.startActivity(intent);
    }

    /**
     * Delegates to startWithPoiList with the same addresses.
     */
    public static void startWithPoiAndTitle(Context context, ArrayList<BRPoi> poiList, String title) {
        startWithPoiList(context, poiList);
    }

    /**
     * 跳转带参数列表
     *
     * @param context 上下文
     * @param poiList 地址列表
     */
    private static void startWithPoiList(Context context, ArrayList<BRPoi> poiList) {
        Intent intent = new Intent();
        intent.setClass(context, HomeActivity.class);
        intent = Intent.makeRestartActivityTask(intent.getComponent());
        // Read back in onCreate under POI_LIST_TAG, where it fills the freight form and makes that
        // tab visible.
        intent.putParcelableArrayListExtra(POI_LIST_TAG, poiList);
        context.startActivity(intent);
    }

    /**
     * 地址列表的 Intent 键
     */
    public static final String POI_LIST_TAG = "poiListTAG";
    public static int[] screenSize;

    /**
     * 重启首页并携带跳转参数
     *
     * @param context
     * @param action  跳转路径
     * @param share   分享信息
     */
    public static void startWithScheme(Context context, String action, String share) {
        Intent intent = new Intent();
        intent.setClass(context, HomeActivity.class);
        intent = Intent.makeRestartActivityTask(intent.getComponent());
        // Both extras are read in onCreate and handed to SchemeCenterActivity.startWebView.
        intent.putExtra("action", action);
        intent.putExtra("share", share);
        context.startActivity(intent);
    }
}

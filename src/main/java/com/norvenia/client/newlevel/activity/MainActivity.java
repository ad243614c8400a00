package com.norvenia.client.newlevel.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norvenia.client.R;
import com.norvenia.client.constant.Animation;
import com.norvenia.client.eventbusmode.RefreshPersonCenterEvent;
import com.norvenia.client.mode.User;
import com.norvenia.client.newlevel.adapter.FunctionsAdapter;
import com.norvenia.client.newlevel.beans.CityAttributeBean;
import com.norvenia.client.newlevel.beans.FunctionItemBean;
import com.norvenia.client.newlevel.beans.JsonResultDataBaseBean;
import com.norvenia.client.newlevel.beans.OrderInfoBean;
import com.norvenia.client.newlevel.beans.event.CityChangedEventBean;
import com.norvenia.client.newlevel.beans.event.LoginSuccessEventBean;
import com.norvenia.client.newlevel.fragment.CommonMovingFragment;
import com.norvenia.client.newlevel.fragment.EmptyFragment;
import com.norvenia.client.newlevel.fragment.FreightTransportFragment;
import com.norvenia.client.newlevel.fragment.HighEndMovingFragment;
import com.norvenia.client.newlevel.fragment.InternationalMovingFragment;
import com.norvenia.client.newlevel.fragment.LongDistanceMovingFragment;
import com.norvenia.client.newlevel.fragment.OfficeRelocationFragment;
import com.norvenia.client.newlevel.network.DataRequester;
import com.norvenia.client.newlevel.network.requester.HttpCallbackListener;
import com.norvenia.client.newlevel.utils.ConfigEnum;
import com.norvenia.client.newlevel.utils.ConfigUtils;
import com.norvenia.client.storage.StorageUser;
import com.norvenia.client.storage.StorageUserLoginInfo;
import com.norvenia.client.ui.activity.PersonCenterActivity;
import com.norvenia.client.ui.activity.SchemeCenterActivity;
import com.norvenia.client.ui.activity.SelectCurrentCityActivity;
import com.norvenia.client.ui.base.FastActivity;
import com.norvenia.client.utils.CommonUtils;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 首页：当前城市、每种服务一个标签页、功能面板
 */
public class MainActivity extends FastActivity {

    private static final String ORDER_BEAN_EXTRA = "orderBean";

    @BindView(R.id.iv_center)
    ImageView centerImageView;
    @BindView(R.id.tv_center)
    TextView centerTextView;
    @BindView(R.id.iv_left)
    ImageView leftImageView;
    @BindView(R.id.tv_left)
    TextView leftTextView;
    @BindView(R.id.iv_right)
    ImageView rightImageView;
    @BindView(R.id.tv_right)
    TextView rightTextView;
    @BindView(R.id.smart_tab_layout)
    SmartTabLayout smartTabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.btn_reload)
    Button reloadButton;
    @BindView(R.id.iv_loading)
    ImageView loadingImageView;
    @BindView(R.id.rl_loading)
    RelativeLayout loadingRelativeLayout;
    @BindView(R.id.view_gradient)
    View viewGradient;
    @BindView(R.id.iv_functions)
    ImageView ivFunctions;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.rcv_functions)
    RecyclerView rcvFunctions;
    @BindView(R.id.ll_functions_panel)
    LinearLayout llFunctionsPanel;
    @BindView(R.id.tv_unread_red_point)
    TextView tvUnreadRedPoint;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;

    private Context context;
    private final List<FunctionItemBean> functionItems = new ArrayList<>();

    /**
     * Clears the task and opens the home screen. The scheme action of a calling activity
     * (SchemeCenterActivity) is handed on and opened once the home screen exists.
     */
    public static void restart(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        if (context instanceof Activity) {
            Intent from = ((Activity) context).getIntent();
            String action = from.getStringExtra(SchemeCenterActivity.ACTION_EXTRA);
            if (action == null) {
                action = from.getDataString();
            }
            if (action != null) {
                intent.putExtra(SchemeCenterActivity.ACTION_EXTRA, action);
                intent.putExtra(SchemeCenterActivity.SHARE_EXTRA, from.hasExtra(SchemeCenterActivity.SHARE_EXTRA)
                        ? from.getStringExtra(SchemeCenterActivity.SHARE_EXTRA) : "");
            }
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        context = this;
        EventBus.getDefault().register(this);
        initTitle();
        initFunctionsPanel();
        reloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadCityData();
            }
        });
        loadCityData();
        if (getIntent().hasExtra(SchemeCenterActivity.ACTION_EXTRA)) {
            SchemeCenterActivity.startWebView(this, getIntent().getStringExtra(SchemeCenterActivity.ACTION_EXTRA),
                    getIntent().getStringExtra(SchemeCenterActivity.SHARE_EXTRA));
        }
    }

    /**
     * A re-order ("再下一单") arrives here when the home screen already runs.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (intent.hasExtra(ORDER_BEAN_EXTRA) && loadingRelativeLayout.getVisibility() != View.VISIBLE) {
            setupTabs(ConfigUtils.getInstance(context).get(ConfigEnum.CITY_ATTRIBUTE));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateUnreadRedPoint();
    }

    @Override
    protected void onDestroy() {
        loadingHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (llFunctionsPanel.getVisibility() == View.VISIBLE) {
            llFunctionsPanel.setVisibility(View.GONE);
            return;
        }
        super.onBackPressed();
    }

    @Subscribe
    public void onEventMainThread(CityChangedEventBean event) {
        loadCityData();
    }

    @Subscribe
    public void onEventMainThread(LoginSuccessEventBean event) {
        updateUnreadRedPoint();
    }

    @Subscribe
    public void onEventMainThread(RefreshPersonCenterEvent event) {
        updateUnreadRedPoint();
    }

    private void initTitle() {
        leftImageView.setImageResource(R.drawable.icon_map_marker1);
        llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectCurrentCityActivity.start(context, true, false);
            }
        });
        centerImageView.setVisibility(View.GONE);
        centerTextView.setText(R.string.app_name);
        // 个人中心
        rightImageView.setImageResource(R.drawable.home_icon_person);
        rightImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (new StorageUserLoginInfo().requireLogin(context)) {
                    startActivity(new Intent(context, PersonCenterActivity.class));
                }
            }
        });
        // 我的订单
        rightTextView.setText(R.string.main_my_orders);
        rightTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (new StorageUserLoginInfo().requireLogin(context)) {
                    OrderListActivity.start(context);
                }
            }
        });
    }

    private void initFunctionsPanel() {
        rcvFunctions.setLayoutManager(new GridLayoutManager(context, 4));
        FunctionsAdapter adapter = new FunctionsAdapter(R.layout.item_function, functionItems);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Items and tabs share the order of the sorted services.
                viewPager.setCurrentItem(position);
                llFunctionsPanel.setVisibility(View.GONE);
            }
        });
        rcvFunctions.setAdapter(adapter);
        ivFunctions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llFunctionsPanel.setVisibility(View.VISIBLE);
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llFunctionsPanel.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The red point shows the stored user's unread notice count.
     */
    private void updateUnreadRedPoint() {
        User user = new StorageUser().load();
        int unread = 0;
        if (user != null && !TextUtils.isEmpty(user.getUnreadNotice()) && TextUtils.isDigitsOnly(user.getUnreadNotice())) {
            unread = Integer.parseInt(user.getUnreadNotice());
        }
        tvUnreadRedPoint.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
        tvUnreadRedPoint.setText(unread > 99 ? "99+" : String.valueOf(unread));
    }

    /**
     * Fetches the configuration of the current city; the tabs are built only once it is stored.
     */
    private void loadCityData() {
        final String city = (String) ConfigUtils.getInstance(context).get(ConfigEnum.CURRECT_CITY);
        leftTextView.setText(city);
        loadingRelativeLayout.setVisibility(View.VISIBLE);
        reloadButton.setVisibility(View.GONE);
        loadingHandler.removeCallbacksAndMessages(null);
        loadingHandler.sendEmptyMessage(STATE_LOADING);
        DataRequester.getInstance(context).requestCityData(new HttpCallbackListener<JsonResultDataBaseBean<CityAttributeBean>>() {
            @Override
            public void onSuccess(Bundle request, String url, JsonResultDataBaseBean<CityAttributeBean> response) {
                if (isActivityDestroyed()) {
                    return;
                }
                CityAttributeBean cityAttribute = response.getData();
                if (cityAttribute == null || cityAttribute.getSetting() == null) {
                    showReload();
                    return;
                }
                ConfigUtils.getInstance(context).put(ConfigEnum.CITY_ATTRIBUTE, cityAttribute);
                loadingHandler.sendEmptyMessage(STATE_SUCCESS);
                loadingRelativeLayout.setVisibility(View.GONE);
                setupTabs(cityAttribute);
            }

            @Override
            public void onError(Bundle request, String url, int code, String errMsg, String errDetailMsg, Exception e) {
                if (isActivityDestroyed()) {
                    return;
                }
                CommonUtils.showToast(errMsg);
                showReload();
            }

            @Override
            public void onFinished(Bundle request, String url, boolean isSuccess) {
            }
        }, city);
    }

    private void showReload() {
        loadingHandler.sendEmptyMessage(STATE_FAILED);
        reloadButton.setVisibility(View.VISIBLE);
    }

    /**
     * One tab and one function item per service of the city, ordered by sequence. An order to
     * repeat goes to the tab of its type only.
     */
    private void setupTabs(CityAttributeBean cityAttribute) {
        List<CityAttributeBean.SettingBean.ServiceBean> services = new ArrayList<>();
        if (cityAttribute.getSetting().getService() != null) {
            services.addAll(cityAttribute.getSetting().getService());
        }
        Collections.sort(services, new Comparator<CityAttributeBean.SettingBean.ServiceBean>() {
            @Override
            public int compare(CityAttributeBean.SettingBean.ServiceBean s1, CityAttributeBean.SettingBean.ServiceBean s2) {
                return s1.getSequence() - s2.getSequence();
            }
        });
        OrderInfoBean orderBean = getIntent().getParcelableExtra(ORDER_BEAN_EXTRA);
        int selected = 0;
        FragmentPagerItems.Creator creator = FragmentPagerItems.with(context);
        functionItems.clear();
        for (int i = 0; i < services.size(); i++) {
            CityAttributeBean.SettingBean.ServiceBean service = services.get(i);
            Bundle args = new Bundle();
            if (orderBean != null && orderBean.getOrderType() == service.getType()) {
                args.putParcelable(ORDER_BEAN_EXTRA, orderBean);
                selected = i;
            }
            creator.add(service.getName(), fragmentOf(service.getType()), args);
            functionItems.add(new FunctionItemBean(service.getName(), service.getType()));
        }
        if (services.isEmpty()) {
            creator.add(cityAttribute.getSetting().getCity(), EmptyFragment.class, new Bundle());
        }
        rcvFunctions.getAdapter().notifyDataSetChanged();

        // Pages of the former city would be reused by position, so they go first. The pager lets go
        // of them before: its adapter detaching them once removed would bring them back to life.
        List<Fragment> former = new ArrayList<>(getSupportFragmentManager().getFragments());
        viewPager.setAdapter(null);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : former) {
            if (fragment.getTag() != null && fragment.getTag().startsWith("android:switcher:")) {
                transaction.remove(fragment);
            }
        }
        transaction.commitNowAllowingStateLoss();

        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), creator.create());
        viewPager.setOffscreenPageLimit(Math.max(1, adapter.getCount()));
        viewPager.setAdapter(adapter);
        smartTabLayout.setViewPager(viewPager);
        viewPager.setCurrentItem(selected);
    }

    private static Class<? extends Fragment> fragmentOf(int serviceType) {
        switch (serviceType) {
            case 1:
                return FreightTransportFragment.class;
            case 5:
                return CommonMovingFragment.class;
            case 6:
                return HighEndMovingFragment.class;
            case 7:
                return OfficeRelocationFragment.class;
            case 8:
                return LongDistanceMovingFragment.class;
            case 9:
                return InternationalMovingFragment.class;
            default:
                return EmptyFragment.class;
        }
    }

    private static final long ANIMATION_INTERVAL = 30L;
    private static final int STATE_LOADING = 0x01;
    private static final int STATE_SUCCESS = 0x02;
    private static final int STATE_FAILED = 0x03;
    private int animationIndex;

    /**
     * Frame animation of the loading view, as on the city selection screen.
     */
    private Handler loadingHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            animationIndex = (animationIndex + 1) % Animation.frameDrawableIds.length;
            if (loadingImageView != null) {
                loadingImageView.setImageResource(msg.what == STATE_FAILED
                        ? Animation.altFrameDrawableIds[animationIndex] : Animation.frameDrawableIds[animationIndex]);
            }
            if (msg.what == STATE_LOADING) {
                loadingHandler.sendEmptyMessageDelayed(msg.what, ANIMATION_INTERVAL);
            } else {
                loadingHandler.removeCallbacksAndMessages(null);
            }
        }
    };
}

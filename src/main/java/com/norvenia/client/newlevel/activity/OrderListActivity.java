/*
 * Shows the user's orders as three swipeable tabs under a custom title bar. start launches the
 * screen. onCreate sets the layout, binds the view fields through ButterKnife, sets up the title
 * bar with a back button, and wires a fragment pager adapter to both the ViewPager and the tab
 * strip. onDestroy releases the bindings made in onCreate, and getResources forces a default
 * configuration on every resource access.
 */
package com.norvenia.client.newlevel.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norvenia.client.R;
import com.norvenia.client.newlevel.fragment.OrderListFragmentType1;
import com.norvenia.client.newlevel.fragment.OrderListFragmentType2;
import com.norvenia.client.newlevel.fragment.OrderListFragmentType3;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

/**
 * 订单列表界面
 */
public class OrderListActivity extends FragmentActivity {
    /**
     * Handle returned by ButterKnife.bind in onCreate. It is null until then, and onDestroy uses
     * it to clear the view fields.
     */
    private Unbinder unbinder;
    private Context context;

    /**
     * Builds an explicit intent for this class from the caller's context and starts it. No extras
     * are passed, so the screen needs no input.
     */
    public static void start(Context context) {
        Intent starter = new Intent();
        starter.setClass(context, OrderListActivity.class);
        context.startActivity(starter);
    }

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

    /**
     * The reset runs before every read, not once. Font scale and the other values that
     * setToDefaults resets stay at their defaults, so text sizes ignore the device's font
     * settings.
     */
    @Override
    public Resources getResources() {
        // 每次都用默认配置更新资源
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);
        context = this;
        // Must follow setContentView, because binding looks up ids in the content that the
        // previous line installs.
        unbinder = ButterKnife.bind(this);

        // The title bar offers text or an image in each slot. Here only the centre text and the
        // left back image are shown.
        centerTextView.setVisibility(View.VISIBLE);
        centerImageView.setVisibility(View.GONE);
        centerTextView.setText("我的订单");

        leftTextView.setVisibility(View.GONE);
        leftImageView.setVisibility(View.VISIBLE);
        leftImageView.setImageResource(R.drawable.icon_back1);

        rightTextView.setVisibility(View.GONE);
        rightImageView.setVisibility(View.GONE);

        leftImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Tab titles pair with fragment classes in order, shown left to right: all orders, in
        // service, and awaiting review.
        final FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(
                getSupportFragmentManager(), FragmentPagerItems.with(this)
                .add("全部", OrderListFragmentType1.class)
                .add("服务中", OrderListFragmentType2.class)
                .add("待评价", OrderListFragmentType3.class)
                .create());

        // With three pages, no page has more than two neighbours, so a limit of 3 keeps every
        // tab's fragment alive once created instead of rebuilding it on swipes.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(adapter);

        // Called after the adapter is set, because the tab strip builds its tabs from the pager's
        // adapter.
        smartTabLayout.setViewPager(viewPager);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards against onDestroy running when onCreate never reached the bind call.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}

/*
 * Shows the account-detail screen: a title bar and two swipeable tabs that hold the
 * recharge-record and consumption-record fragments. start launches it from any context. onCreate
 * binds the annotated views through ButterKnife, sets up the title bar and pager, and records an
 * analytics event; onDestroy releases the bindings. getResources is overridden so that every
 * resource lookup applies a default configuration.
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
import com.norvenia.client.newlevel.fragment.RechargeRecordFragment;
import com.norvenia.client.newlevel.fragment.RecordsOfConsumptionFragment;
import com.norvenia.client.utils.CommonUtils;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

/**
 * 账户明细界面
 */
public class AccountDetailsActivity extends FragmentActivity {

    /**
     * The title bar has left, center and right slots, each with an image and a text view. onCreate
     * decides which view of each pair is visible.
     */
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


    private Context activity;
    private Unbinder unbinder;

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, AccountDetailsActivity.class);
        context.startActivity(intent);
    }

    /**
     * Each call applies a freshly defaulted Configuration (font scale 1, among other fields) to
     * the resources before returning them. As a result, text sizes on this screen do not follow
     * the system font-size setting.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_details);
        activity = this;
        // Binding must come after setContentView, because the lookups search the inflated layout
        // and fail if a required id is missing.
        unbinder = ButterKnife.bind(this);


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
                AccountDetailsActivity.this.finish();
            }
        });
        // Tabs appear in the order they are added: index 0 holds the recharge records and index 1
        // the consumption records. The adapter creates each fragment from its class.
        FragmentPagerItems   pages = FragmentPagerItems.with(this)
                .add("充值记录", RechargeRecordFragment.class)
                .add("消费记录", RecordsOfConsumptionFragment.class)
                .create();
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), pages);
        // The limit of 3 is more than the two pages, so neither fragment is torn down when the
        // user switches tabs.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(adapter);
        // This is called after setAdapter so the tab layout can read the page titles from the
        // adapter.
        smartTabLayout.setViewPager(viewPager);


        CommonUtils.reportUmengEvent("Personal_Balancedetails");

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbinder is null only if onCreate did not reach the bind call; the check prevents a
        // crash in that case.
        if (unbinder != null) {
            unbinder.unbind();
        }

    }
}

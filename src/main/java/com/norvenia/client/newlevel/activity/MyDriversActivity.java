/*
 * Shows the user's drivers as three swipeable tabs (collected, recommended and blacklisted) under
 * a top bar with a back button and a button that offers adding a driver by QR code. onCreate sets
 * the layout, binds the views and sets up the bar. It then hands the pager to the tab strip and
 * logs an analytics event on each tab switch. Adding a driver runs from the pop-up menu to the
 * scanner activity, back through onActivityResult with the scanned text, and into a server request
 * that parses it; on success it opens the add-favorite-driver screen. The unbinder created in
 * onCreate is released in onDestroy.
 */
package com.norvenia.client.newlevel.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norvenia.client.R;
import com.norvenia.client.newlevel.beans.CollectedDriverBean;
import com.norvenia.client.newlevel.beans.JsonResultDataBaseBean;
import com.norvenia.client.newlevel.fragment.BlacklistDriversFragment;
import com.norvenia.client.newlevel.fragment.CollectedDriversFragment;
import com.norvenia.client.newlevel.fragment.CommendDriversFragment;
import com.norvenia.client.newlevel.network.DataRequester;
import com.norvenia.client.newlevel.network.requester.HttpCallbackListener;
import com.norvenia.client.newlevel.popwindow.QRAddDriverPopWindow;
import com.norvenia.client.utils.CameraUtil;
import com.norvenia.client.utils.CommonUtils;
import com.google.zxing.client.android.CaptureActivity;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

public class MyDriversActivity extends AppCompatActivity {
    @BindView(R.id.iv_left)
    ImageView leftImageView;
    @BindView(R.id.tv_left)
    TextView leftTextView;
    @BindView(R.id.iv_center)
    ImageView centerImageView;
    @BindView(R.id.tv_center)
    TextView centerTextView;
    @BindView(R.id.iv_right)
    ImageView rightImageView;
    @BindView(R.id.tv_right)
    TextView rightTextView;
    @BindView(R.id.smart_tab_layout)
    SmartTabLayout smartTabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    /**
     * Returned by ButterKnife.bind and kept so onDestroy can release the bound views.
     */
    private Unbinder unbinder;
    /**
     * Same object as this activity; used inside anonymous listeners, where this refers to the
     * listener.
     */
    private Context context;
    /**
     * Lets onActivityResult tell the scanner's result apart from any other request.
     */
    private static final int REQUEST_SCAN_CODE = 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, because binding searches the window's views.
        setContentView(R.layout.activity_my_drivers);
        context = this;
        // Bound before iniTopBar, which uses the fields and would hit null otherwise.
        unbinder = ButterKnife.bind(this);
        iniTopBar();
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), FragmentPagerItems.with(this)
                .add("已收藏", CollectedDriversFragment.class)
                .add("推荐", CommendDriversFragment.class)
                .add("黑名单", BlacklistDriversFragment.class)
                .create());
        // With three pages, a limit of three keeps every tab's fragment alive instead of
        // recreating it when it is swiped out of view.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(adapter);

        // The tab strip takes its titles from the adapter, so it is attached after setAdapter.
        smartTabLayout.setViewPager(viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions follow the order the tabs were added: 0 is collected, 1 is recommended
                // and 2 is blacklist; any other position logs nothing.
                switch (position) {
                    case 0:
                        CommonUtils.reportUmengEvent("Personal_beencollector");
                        break;
                    case 1:
                        CommonUtils.reportUmengEvent("Personal_recommendation");
                        break;
                    case 2:
                        CommonUtils.reportUmengEvent("Personal_balcklist");
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null only if onCreate stopped before binding.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Needs no extras, since the screen loads its own content.
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MyDriversActivity.class);
        context.startActivity(intent);
    }

    private void iniTopBar() {
        //设置中间标题
        centerTextView.setVisibility(View.VISIBLE);
        centerImageView.setVisibility(View.GONE);
        centerTextView.setText("我的车队");
        //设置左侧返回按钮
        leftTextView.setVisibility(View.GONE);
        leftImageView.setVisibility(View.VISIBLE);
        leftImageView.setImageResource(R.drawable.icon_back1);
        //右侧按钮
        rightTextView.setVisibility(View.GONE);
        rightImageView.setVisibility(View.VISIBLE);
        rightImageView.setImageResource(R.drawable.icon12);
        leftImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rightImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new pop-up is built on every tap and anchored to the right icon below.
                QRAddDriverPopWindow popWindow = new QRAddDriverPopWindow(context);
                popWindow.setOnMenuClick(new QRAddDriverPopWindow.OnMenuClick() {
                    @Override
                    public void onMenuClick() {
                        CommonUtils.reportUmengEvent("collector_scaven");
                        // The scanner opens only when checkCameraPermission returns true;
                        // otherwise the tap ends here.
                        if (CameraUtil.checkCameraPermission(MyDriversActivity.this)) {
                            //进行扫描
                            Intent intent = new Intent(context, CaptureActivity.class);
                            // Asks the scanner for QR codes only.
                            intent.putExtra("SCAN_MODE", "QR_CODE_MODE");
                            startActivityForResult(intent, REQUEST_SCAN_CODE);
                        }
                    }
                });
                popWindow.show(rightImageView);
            }
        });
    }

    /**
     * 每次都以默认配置更新资源，不受系统配置变化影响
     */
    @Override
    public Resources getResources() {
        // Because this runs on every call, any configuration the system applied, such as a larger
        // font scale, is overwritten with defaults before the resources are handed out; only the
        // display metrics are kept.
        Resources resources = super.getResources();
        Configuration newConfig = new Configuration();
        newConfig.setToDefaults();
        resources.updateConfiguration(newConfig, resources.getDisplayMetrics());
        return resources;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request, a cancelled scan or missing result data goes straight to the
        // superclass.
        if (requestCode == REQUEST_SCAN_CODE && resultCode == RESULT_OK) {
            if (data != null) {
                // The scanned text comes back under the key data; it may be null if the scanner
                // did not set it, and it is forwarded as is.
                String scanResult = data.getStringExtra("data");
                fetchDriverInfo(scanResult);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void fetchDriverInfo(String scanResult) {
        // The scanned text is sent as the request's last argument, and the server decides whether
        // it names a driver.
        DataRequester.getInstance(context)
                .parseDriverCode(new HttpCallbackListener<JsonResultDataBaseBean<CollectedDriverBean.DriverBean>>() {
                    @Override
                    public void onSuccess(Bundle arg, String mark, JsonResultDataBaseBean<CollectedDriverBean.DriverBean> result) {
                        // A success without a driver body does nothing, so no screen opens and no
                        // message shows.
                        if (result.getData() != null) {
                            CollectedDriverBean.DriverBean driverBean = result.getData();
                            AddFavoriteDriverActivity.start(context, driverBean);
                        }
                    }

                    @Override
                    public void onError(Bundle arg, String mark, int errCode, String errMsg, String data, Exception e) {
                        // A refusal of the server (a code above 0) shows its message; a failed request the
                        // general one.
                        Toast.makeText(context, errCode > 0 && errMsg != null ? errMsg : "获取司机信息失败，请稍后重试！", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFinished(Bundle arg, String mark, boolean isCacheData) {

                    }
                }, scanResult);
    }


}

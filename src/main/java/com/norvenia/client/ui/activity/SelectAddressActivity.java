/*
 * Lets the user pick an address, saves the chosen BRPoi as a common address and returns it with
 * result code 18. The screens are fragments in a TabHost managed by FragmentTabManager. The tabs
 * array registers only the event tab, while showMapTab and the back handling also switch by the
 * map tag. The "position" and "is_finish_point" extras decide which analytics event is sent, and
 * both are forwarded to CommonAddressActivity.
 */
package com.norvenia.client.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvenia.client.R;
import com.norvenia.client.mode.BRPoi;
import com.norvenia.client.mode.CommonAddress;
import com.norvenia.client.storage.StorageCommonAddress;
import com.norvenia.client.storage.StorageUserLoginInfo;
import com.norvenia.client.ui.base.FastActivity;
import com.norvenia.client.ui.fragment.SelectAddressFragment;
import com.norvenia.client.ui.fragmentmanager.FragmentTabInfo;
import com.norvenia.client.ui.fragmentmanager.FragmentTabManager;
import com.norvenia.client.ui.view.BrEditText;
import com.norvenia.client.utils.CommonUtils;

/**
 * 选择地址的Activity
 */
public class SelectAddressActivity extends FastActivity {

    private final static String TAB_EVENT = "SelectAddressEvent";
    private final static String TAB_MAP = "SelectAddressMap";

    private FragmentTabManager tabManager;
    /**
     * Defaults to NO_POSITION (-1) when the caller sends no "position" extra.
     */
    private int position = -1;
    private static final int NO_POSITION = -1;
    private boolean isFinishPoint = false;

    /**
     * Only this entry is added as a tab, and setupTabs gives it an empty indicator.
     */
    private FragmentTabInfo[] tabs = {
            new FragmentTabInfo(TAB_EVENT, 0, 0,
                    SelectAddressFragment.class, true)
    };

    @BindView(android.R.id.tabhost)
    TabHost mTabHost;

    @BindView(R.id.br_edt)
    BrEditText brEditText;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 18 is the same code finishWithPoi sets. An address picked in a child activity is
        // therefore stored and passed back to this activity's caller in the same way.
        if(resultCode == 18) {
            finishWithPoi((BRPoi) data.getParcelableExtra("BRPoi"));
        }
    }

    @Override
    public void onBackPressed() {
        // Back behaves like the title-bar back button: on the map tab it returns to the event tab
        // instead of closing.
        jumpToMainActivity();
    }

    @OnClick(R.id.back_barbutton)
    void jumpToMainActivity() {
        // Any tag other than the two constants leaves the screen as it is.
        switch (mTabHost.getCurrentTabTag()) {
            case TAB_EVENT:
                finish();
                break;
            case TAB_MAP:
                mTabHost.setCurrentTabByTag(TAB_EVENT);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_address);
        setupTabs();
        position = getIntent().getIntExtra("position", NO_POSITION);
        isFinishPoint = getIntent().getBooleanExtra("is_finish_point", false);
    }

    @Override
    protected void onDestroy() {
        // Released before super.onDestroy, while the bound view is still referenced.
        brEditText.destroy();
        super.onDestroy();
    }

    private void setupTabs() {
        mTabHost.setup();
        tabManager = new FragmentTabManager(this, mTabHost, R.id.realtabcontent);

        // Every tab receives this one empty Bundle as its arguments.
        Bundle args = new Bundle();
        for (FragmentTabInfo tab : tabs) {
            tabManager.addTab(mTabHost.newTabSpec(tab.tag).setIndicator(""), tab.fragmentClass, args, false);
        }

        setupSearchListener();

    }

    private void setupSearchListener() {
        brEditText
                .setOnSelectAddressListener(new BrEditText.OnSelectAddressListener() {
                    @Override
                    public void onSelectAddress(BRPoi brPoi, boolean isEmptyWord) {
                        // A selection is acted on only when isEmptyWord is true, and only while
                        // the event tab is showing.
                        if (isEmptyWord) {
                            String currentTab = mTabHost.getCurrentTabTag();
                            switch (currentTab) {
                                case TAB_EVENT:
                                    finishWithPoi(brPoi);
                                    break;
                                case TAB_MAP:
                                    // 地图页不处理
                                    break;

                            }
                        }
                    }
                });
    }

    /**
     * Saves the address before setResult and finish. The caller receives the BRPoi, with
     * isCanScopecity set to false.
     */
    public void finishWithPoi(BRPoi brPoi) {
        CommonAddress commonAddress = new CommonAddress(brPoi);
        new StorageCommonAddress().addAddress(commonAddress);
        Intent intent = new Intent();
        intent.putExtra("BRPoi", brPoi);
        intent.putExtra("isCanScopecity", false);
        setResult(18, intent);
        finish();
    }

    public void openCommonAddress() {
        if (new StorageUserLoginInfo().requireLogin(this)) {

            CommonAddressActivity.start(this, position, isFinishPoint);
            // is_finish_point takes precedence. Position 0 reports an event only when
            // is_finish_point is false, and other positions report nothing; showMapTab uses the
            // same rule.
            if (isFinishPoint) {
                CommonUtils.reportUmengEvent("sendAddress_collection");
            } else if (position == 0) {
                CommonUtils.reportUmengEvent("acceptAddress_often");
            }
        }
    }

    public void showMapTab() {
        if (isFinishPoint) {
            CommonUtils.reportUmengEvent("acceptAddress_map");
        } else if (position == 0) {
            CommonUtils.reportUmengEvent("sendAddress_map");
        }
        // The search box is cleared before the map tab is selected.
        brEditText.clearEditText();
        mTabHost.setCurrentTabByTag(TAB_MAP);


    }

}

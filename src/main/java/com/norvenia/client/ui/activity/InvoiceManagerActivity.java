/*
 * Switches between the invoice application tab and the invoice record tab, keyed by fragment tags
 * inside one container. showTab marks the selected header and hides the other fragment if it
 * exists. It then either adds a new fragment or shows the existing one and tells the registered
 * OnTabChange listener. The apply tab is opened in onCreate.
 */
package com.norvenia.client.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.norvenia.client.R;
import com.norvenia.client.ui.base.FastActivity;
import com.norvenia.client.ui.fragment.InvoiceApplyFragment;
import com.norvenia.client.ui.fragment.InvoiceRecordFragment;

/**
 * 发票管理：申请发票和开票记录两个标签
 */
public class InvoiceManagerActivity extends FastActivity implements View.OnClickListener {

    private static final String TAB_APPLY = "invoice_apply";
    private static final String TAB_RECORD = "invoice_record";

    private TextView tvTabApply;
    private TextView tvTabRecord;

    /**
     * Only one listener is held; setting another replaces it, and null turns the notices off.
     */
    private OnTabChange tabChangeListener;

    /**
     * Told when the user switches to an already created tab, with the tab's tag.
     */
    public interface OnTabChange {
        void onTabChanged(String tag);
    }

    public void setTabChangeListener(OnTabChange listener) {
        this.tabChangeListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_manager);
        ((TextView) findViewById(R.id.common_title)).setText("发票管理");
        tvTabApply = (TextView) findViewById(R.id.tv_tab_apply);
        tvTabRecord = (TextView) findViewById(R.id.tv_tab_record);
        findViewById(R.id.back_barbutton).setOnClickListener(this);
        tvTabApply.setOnClickListener(this);
        tvTabRecord.setOnClickListener(this);
        showTab(TAB_APPLY);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_barbutton:
                finish();
                break;
            case R.id.tv_tab_apply:
                showTab(TAB_APPLY);
                break;
            case R.id.tv_tab_record:
                showTab(TAB_RECORD);
                break;
        }
    }

    private void showTab(String tag) {
        tvTabApply.setSelected(TAB_APPLY.equals(tag));
        tvTabRecord.setSelected(TAB_RECORD.equals(tag));
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Hiding rather than removing keeps each fragment and its state alive between switches.
        for (String other : new String[]{TAB_APPLY, TAB_RECORD}) {
            Fragment fragment = manager.findFragmentByTag(other);
            // The selected tag is skipped here, so its own fragment is shown, not hidden, in the
            // same transaction.
            if (fragment != null && !other.equals(tag)) {
                transaction.hide(fragment);
            }
        }
        Fragment fragment = manager.findFragmentByTag(tag);
        if (fragment == null) {
            // A new fragment loads its own data.
            fragment = TAB_APPLY.equals(tag) ? new InvoiceApplyFragment() : new InvoiceRecordFragment();
            transaction.add(R.id.fl_invoice_content, fragment, tag);
            // commitAllowingStateLoss lets the switch go through even after state was saved, at
            // the cost of losing it if the activity is recreated.
            transaction.commitAllowingStateLoss();
        } else {
            transaction.show(fragment);
            transaction.commitAllowingStateLoss();
            // The listener hears only of returns to existing tabs; e.g. the sequence apply,
            // record, apply notifies once, with invoice_apply, on the third step.
            if (tabChangeListener != null) {
                tabChangeListener.onTabChanged(tag);
            }
        }
    }
}

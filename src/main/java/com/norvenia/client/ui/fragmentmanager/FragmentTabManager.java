package com.norvenia.client.ui.fragmentmanager;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TabHost;

import java.util.HashMap;
import java.util.Map;

/**
 * Drives a TabHost whose tabs are fragments: switching tabs detaches the shown fragment and
 * attaches (creating it the first time) the fragment of the new tab in the container view.
 */
public class FragmentTabManager implements TabHost.OnTabChangeListener {

    private final FragmentActivity activity;
    private final TabHost tabHost;
    private final int containerId;
    private final Map<String, Tab> tabs = new HashMap<>();
    private Tab currentTab;

    private static final class Tab {
        final String tag;
        final Class<?> cls;
        final Bundle args;
        Fragment fragment;

        Tab(String tag, Class<?> cls, Bundle args) {
            this.tag = tag;
            this.cls = cls;
            this.args = args;
        }
    }

    public FragmentTabManager(FragmentActivity activity, TabHost tabHost, int containerId) {
        this.activity = activity;
        this.tabHost = tabHost;
        this.containerId = containerId;
        tabHost.setOnTabChangedListener(this);
    }

    /**
     * The first tab added is shown at once; select shows this one.
     */
    public void addTab(TabHost.TabSpec tabSpec, Class<?> cls, Bundle args, boolean select) {
        final Context context = activity;
        tabSpec.setContent(new TabHost.TabContentFactory() {
            @Override
            public View createTabContent(String tag) {
                return new View(context);
            }
        });
        String tag = tabSpec.getTag();
        Tab tab = new Tab(tag, cls, args);
        // A fragment kept from an earlier instance of the activity is detached until its tab shows.
        tab.fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
        if (tab.fragment != null && !tab.fragment.isDetached()) {
            activity.getSupportFragmentManager().beginTransaction().detach(tab.fragment).commit();
        }
        tabs.put(tag, tab);
        tabHost.addTab(tabSpec);
        // TabHost makes its first tab current itself, which a host's TabHost may leave undone
        if (select || tabs.size() == 1) {
            tabHost.setCurrentTabByTag(tag);
        }
    }

    @Override
    public void onTabChanged(String tabId) {
        Tab newTab = tabs.get(tabId);
        if (newTab == null || newTab == currentTab) {
            return;
        }
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        if (currentTab != null && currentTab.fragment != null) {
            ft.detach(currentTab.fragment);
        }
        if (newTab.fragment == null) {
            newTab.fragment = Fragment.instantiate(activity, newTab.cls.getName(), newTab.args);
            ft.add(containerId, newTab.fragment, newTab.tag);
        } else {
            ft.attach(newTab.fragment);
        }
        currentTab = newTab;
        ft.commit();
        activity.getSupportFragmentManager().executePendingTransactions();
    }
}

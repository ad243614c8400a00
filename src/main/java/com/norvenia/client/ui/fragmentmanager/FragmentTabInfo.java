package com.norvenia.client.ui.fragmentmanager;

import android.support.v4.app.Fragment;

/**
 * One tab of a FragmentTabManager: its tag and the fragment class it shows.
 */
public class FragmentTabInfo {
    public final String tag;
    public final Class<? extends Fragment> fragmentClass;

    /**
     * titleResId, iconResId and isDefault describe the tab's indicator; tabs here have none.
     */
    public FragmentTabInfo(String tag, int titleResId, int iconResId, Class<? extends Fragment> fragmentClass,
                           boolean isDefault) {
        this.tag = tag;
        this.fragmentClass = fragmentClass;
    }
}

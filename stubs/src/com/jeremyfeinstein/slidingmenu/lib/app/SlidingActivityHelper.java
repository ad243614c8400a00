// Stand-in for SlidingMenu's SlidingActivityHelper: wraps an activity's content in a SlidingMenu.
package com.jeremyfeinstein.slidingmenu.lib.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

public class SlidingActivityHelper {
    private static final String KEY_MENU_SHOWING = "SlidingActivityHelper.menuShowing";
    private final Activity activity;
    private SlidingMenu slidingMenu;
    private View aboveView;

    public SlidingActivityHelper(Activity activity) {
        this.activity = activity;
    }

    /** onCreate: makes the sliding menu. */
    public void onCreate(Bundle savedInstanceState) {
        slidingMenu = new SlidingMenu(activity);
    }

    /** onPostCreate: moves the registered content view into the sliding menu, in its place. */
    public void onPostCreate(Bundle savedInstanceState) {
        if (aboveView == null) return;
        ViewGroup parent = (ViewGroup) aboveView.getParent();
        int index = parent.indexOfChild(aboveView);
        ViewGroup.LayoutParams params = aboveView.getLayoutParams();
        parent.removeView(aboveView);
        slidingMenu.setContent(aboveView);
        parent.addView(slidingMenu, index, params);
        if (savedInstanceState != null && savedInstanceState.getBoolean(KEY_MENU_SHOWING)) slidingMenu.showMenu();
    }

    /** onSaveInstanceState: keeps whether the menu is open. */
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(KEY_MENU_SHOWING, slidingMenu.isMenuShowing());
    }

    /** The sliding menu. */
    public SlidingMenu getSlidingMenu() {
        return slidingMenu;
    }

    /** Finds a view in the menu. */
    public View findViewById(int id) {
        return slidingMenu == null ? null : slidingMenu.findViewById(id);
    }

    /** onKeyUp: Back closes an open menu. */
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && slidingMenu.isMenuShowing()) {
            slidingMenu.showContent();
            return true;
        }
        return false;
    }

    /** Registers the activity's content view (the view above the menu). */
    public void registerAboveContentView(View view, ViewGroup.LayoutParams params) {
        aboveView = view;
    }

    /** Sets the view behind the content (the menu); it fills the sliding menu. */
    public void setBehindContentView(View view, ViewGroup.LayoutParams params) {
        slidingMenu.setMenu(view);
    }

    /** Shows the menu. */
    public void showMenu() {
        slidingMenu.showMenu();
    }

    /** Shows the above (content) view. */
    public void showContent() {
        slidingMenu.showContent();
    }

    /** Toggles between menu and content. */
    public void toggle() {
        slidingMenu.toggle();
    }

    /** Turns sliding on or off. */
    public void setSlidingEnabled(boolean enabled) {
        slidingMenu.setSlidingEnabled(enabled);
    }
}

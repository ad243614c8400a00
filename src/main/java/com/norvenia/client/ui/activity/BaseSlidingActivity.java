/*
 * Base activity that wraps its content in a sliding menu through SlidingActivityHelper and uses it
 * as swipe-to-close. The view behind is a transparent full-screen view, and reaching the fully
 * opened state calls finish. onCreate builds the helper before super.onCreate; content set through
 * setContentView is registered as the sliding layer, and onPostCreate, onSaveInstanceState and
 * onKeyUp are forwarded to the helper.
 */
package com.norvenia.client.ui.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.norvenia.client.R;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingActivityHelper;

public class BaseSlidingActivity extends FragmentActivity implements SlidingMenu.OnOpenedListener {

    /**
     * Created in onCreate; every delegating method needs onCreate to have run first.
     */
    private SlidingActivityHelper mHelper;

    private SlidingMenu slidingMenu;

    public void setBehindLayout(int id) {
        View v = getLayoutInflater().inflate(id, null);
        setBehindContentView(v);
    }


    public void showContent() {
        mHelper.showContent();
    }

    public SlidingMenu getSlidingMenu() {
        return mHelper.getSlidingMenu();
    }

    public void showMenu() {
        mHelper.showMenu();
    }

    /**
     * Fires once the menu is fully open, so a swipe from the left edge closes the activity;
     * exceptions from finish are ignored.
     */
    @Override
    public void onOpened() {
        try {
            finish();
        }
        catch (Exception e) {
        }
    }

    /*
     * (non-Javadoc)
     * @see android.app.Activity#findViewById(int)
     */
    public View findViewById(int id) {
        View v = super.findViewById(id);
        if (v != null)
            return v;
        return mHelper.findViewById(id);
    }

    public void finish() {
        super.finish();
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }

   


    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    protected void onCreate(android.os.Bundle savedInstanceState) {
        // The helper and menu are ready before super.onCreate, so subclasses can set content right
        // after calling it.
        mHelper = new SlidingActivityHelper(this);
        mHelper.onCreate(savedInstanceState);
        View encheriView = new View(this);
        encheriView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        encheriView.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        mHelper.setBehindContentView(encheriView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        slidingMenu = mHelper.getSlidingMenu();
        slidingMenu.setShadowWidth(10);
        slidingMenu.setShadowDrawable(R.drawable.slide_shadow);
        // An offset of 0 lets the content slide completely off screen before onOpened fires.
        slidingMenu.setBehindOffset(0);
        slidingMenu.setFadeDegree(0.35f);
        slidingMenu.setOnOpenedListener(this);
        slidingMenu.setMode(SlidingMenu.LEFT);
        // Only drags that start in the edge margin move the content.
        slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);
        super.onCreate(savedInstanceState);
    }
    
    /**
     * The helper sees the key first; if it consumes it, the activity does not.
     */
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean b = mHelper.onKeyUp(keyCode, event);
        if (b)
            return b;
        return super.onKeyUp(keyCode, event);
    }

    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        mHelper.onPostCreate(savedInstanceState);
    }

    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mHelper.onSaveInstanceState(outState);
    }
    
    public void setBehindContentView(View v) {
        setBehindContentView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setBehindContentView(View v, ViewGroup.LayoutParams params) {
        mHelper.setBehindContentView(v, params);
    }

    /**
     * Goes through the View overload so the helper registers the inflated layout.
     */
    public void setContentView(int id) {
        View v = getLayoutInflater().inflate(id, null);
        setContentView(v);
    }

    public void setContentView(View v) {
        setContentView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Registration makes this view the layer that slides.
     */
    public void setContentView(View v, ViewGroup.LayoutParams params) {
        super.setContentView(v, params);
        mHelper.registerAboveContentView(v, params);
    }

    public void showAboveContent() {
        mHelper.showContent();
    }

    public void setSlidingEnabled(boolean b) {
        mHelper.setSlidingEnabled(b);
    }

    public void toggle() {
        mHelper.toggle();
    }
}

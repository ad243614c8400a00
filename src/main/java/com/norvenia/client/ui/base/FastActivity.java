/*
 * Base activity that hides the soft keyboard when a press lands outside the focused EditText. It
 * pins resources to the default configuration so text ignores the system font size, and reports
 * sessions through MobclickAgent on resume and pause. ButterKnife views are bound once a layout
 * resource is set, and released in onDestroy along with setting the destroyed flag.
 */
package com.norvenia.client.ui.base;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norvenia.client.application.ApplicationController;
import com.norvenia.client.utils.CommonUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * 快速activity基类
 */
public class FastActivity extends AppCompatActivity {


    private Unbinder unbinder;


    private boolean destroyed = false;


    public static final int REQUEST_CODE = 18;


    /**
     * 拦截touch事件，用于适配软件盘失去焦点移除软键盘事件
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // The check runs only on ACTION_DOWN, so a gesture that starts inside a field never
            // hides the keyboard.
            if (CommonUtils.isTouchOutsideEditText(v,ev)) {
                InputMethodManager imm =
                        (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(),
                            0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }

        // Other actions skip the keyboard check and go to the window first, then to onTouchEvent
        // when nothing consumed them.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }

        return onTouchEvent(ev);

    }

    /**
     * 是否已执行onDestroy
     */
    public boolean isActivityDestroyed()
    {
        return destroyed;
    }

    public ApplicationController getAppController() {
        return ApplicationController.getInstance();
    }

    /**
     * 解决修改系统字体导致app字体大小不统一问题
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();    //解决改变系统字体大小影响app内字体大小
        // Runs on every getResources call. The defaults reset font scale to 1, so sp sizes stay
        // the same whatever the system setting.
        Configuration config=new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config,res.getDisplayMetrics() );
        return res ;
    }


    @Override
    protected void onDestroy() {
        // Set before super so isActivityDestroyed already returns true while teardown runs.
        destroyed = true;
        super.onDestroy();
        if (unbinder != null) unbinder.unbind();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        final View decorView = getWindow().peekDecorView();
        decorView.post(new Runnable() {
            @Override
            public void run() {
            decorView.postInvalidate();
            }
        });
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding follows inflation because ButterKnife needs the views to exist; only this int
        // overload binds.
        this.unbinder = ButterKnife.bind(this);
    }
}

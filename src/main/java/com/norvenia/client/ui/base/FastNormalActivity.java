/*
 * Plain Activity counterpart of FastActivity without the touch handling or destroyed flag. It pins
 * resources to the default configuration, reports sessions through MobclickAgent on resume and
 * pause, and binds ButterKnife after a layout resource is set.
 */
package com.norvenia.client.ui.base;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.umeng.analytics.MobclickAgent;

/**
 * 快速activity基类
 */
public class FastNormalActivity extends Activity {

    private Unbinder unbinder;

    /**
     * 解决修改系统字体大小导致app内字体大小不统一问题
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();    //解决改变系统字体大小影响app内字体大小
        Configuration config=new Configuration();
        config.setToDefaults();
        // Reset on each call, keeping font scale at its default regardless of the system font
        // size.
        res.updateConfiguration(config,res.getDisplayMetrics() );
        return res ;
    }


    @Override
    protected void onDestroy() {
        // Unbinds before super.onDestroy, whereas FastActivity unbinds after it.
        if (unbinder != null) unbinder.unbind();
        super.onDestroy();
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
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.unbinder = ButterKnife.bind(this);
    }
}

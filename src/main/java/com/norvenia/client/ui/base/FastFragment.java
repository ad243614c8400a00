/*
 * Abstract base fragment that caches the application controller in onCreate and binds ButterKnife
 * to its view in onViewCreated, unbinding in onDestroy. It reports page starts and ends through
 * MobclickAgent under the name from getPageName.
 */
package com.norvenia.client.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norvenia.client.application.ApplicationController;
import com.norvenia.client.storage.StorageUserLoginInfo;
import com.umeng.analytics.MobclickAgent;

/**
 * 快速fragment基础类
 * 封装了umeng界面统计分析方法
 */
public abstract class FastFragment extends Fragment {

    private ApplicationController ac;

    public ApplicationController getAppController() {
        // Null until onCreate has run, so getAppContext throws NullPointerException before then.
        return ac;
    }

    /**
     *
     * 获取应用上下文
     */
    public Context getAppContext() {
        return getAppController().getApplicationContext();
    }

    /**
     *
     * 获取用户信息
     */
    public String getUserLoginInfo(){
        // A new storage object is made on each call and only its token is returned.
        StorageUserLoginInfo storageUserLoginInfo = new StorageUserLoginInfo();
        return storageUserLoginInfo.getToken();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ac = ApplicationController.getInstance();
    }

    private Unbinder unbinder;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) unbinder.unbind();
    }

    /**
     * Used in both onResume and onPause, so it should return the same name each time for start and
     * end to pair.
     */
    public abstract String getPageName();

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getPageName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getPageName());
    }
}

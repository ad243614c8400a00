/*
 * Reads and writes app settings through Hawk, using each ConfigEnum's string value as the storage
 * key. getInstance returns one shared holder and keeps the first caller's application context.
 * Hawk must already be built before get or put, and isStorageReady reports whether it is.
 */
package com.norvenia.client.newlevel.utils;

import android.content.Context;

import com.orhanobut.hawk.Hawk;

/**
 * 配置文件管理类
 */
public class ConfigUtils {


    private static Context appContext;

    private static class SingletonHolder {
        private static final ConfigUtils instance = new ConfigUtils();
    }

    public static final ConfigUtils getInstance(Context context) {
        if (appContext == null) {
            appContext = context.getApplicationContext();
        }
        return ConfigUtils.SingletonHolder.instance;
    }


    public <T> T get(ConfigEnum key) {
        return Hawk.get(key.getValue());
    }

    public <T> void put(ConfigEnum key, T value) {
        Hawk.put(key.getValue(), value);
    }

    public boolean contains(ConfigEnum key) {
        return Hawk.contains(key.getValue());
    }

    public boolean isStorageReady() {
        return Hawk.isBuilt();
    }


}

/*
 * Stores one LoginCountDownTime object through StorageUtil's save and getItem, cached by the base
 * class between loads; resetAll leaves it untouched.
 */
package com.norvenia.client.storage;

import client.bluerhino.cn.lib_storage.StorageUtil;

import com.norvenia.client.application.ApplicationController;
import com.norvenia.client.mode.LoginCountDownTime;

public class StorageLoginCountDownTime extends Storage<LoginCountDownTime> {
    @Override
    void persist(LoginCountDownTime t) {
        new StorageUtil<LoginCountDownTime>(LoginCountDownTime.class, ApplicationController.getInstance()).save(t);
    }

    @Override
    LoginCountDownTime fetch() {
        return new StorageUtil<LoginCountDownTime>(LoginCountDownTime.class, ApplicationController.getInstance()).getItem();
    }
}

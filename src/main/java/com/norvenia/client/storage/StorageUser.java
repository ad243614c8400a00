/*
 * Stores the single User object through StorageUtil's save and getItem; resetAll clears it by
 * storing null.
 */
package com.norvenia.client.storage;

import client.bluerhino.cn.lib_storage.StorageUtil;

import com.norvenia.client.application.ApplicationController;
import com.norvenia.client.mode.User;

public class StorageUser extends Storage<User> {

    @Override
    void persist(User t) {
        new StorageUtil<User>(User.class, ApplicationController.getInstance()).save(t);
    }

    @Override
    User fetch() {
        return new StorageUtil<User>(User.class, ApplicationController.getInstance()).getItem();
    }
}

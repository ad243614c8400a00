/*
 * Stores a single DeveloperMode object through StorageUtil's save and getItem, cached by the base
 * class between loads; resetAll does not touch it.
 */
package com.norvenia.client.storage;

import client.bluerhino.cn.lib_storage.StorageUtil;

import com.norvenia.client.application.ApplicationController;
import com.norvenia.client.mode.DeveloperMode;

public class StorageDeveloperMode extends Storage<DeveloperMode> {

    @Override
    void persist(DeveloperMode developerMode) {
        new StorageUtil<DeveloperMode>(DeveloperMode.class, ApplicationController.getInstance()).save(developerMode);
    }

    @Override
    DeveloperMode fetch() {
        return new StorageUtil<DeveloperMode>(DeveloperMode.class, ApplicationController.getInstance()).getItem();
    }
}

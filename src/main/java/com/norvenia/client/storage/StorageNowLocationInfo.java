/*
 * Stores one BRLocation under a fixed tag through saveByTag and getItemByTag, so persist and fetch
 * address the same saved entry; the base class caches it between loads.
 */
package com.norvenia.client.storage;

import client.bluerhino.cn.lib_storage.StorageUtil;

import com.norvenia.client.application.ApplicationController;
import com.bluerhino.client.ui.map.bean.BRLocation;

public class StorageNowLocationInfo extends Storage<BRLocation> {
    private String locationTag = "nowlocationInfo";

    @Override
    void persist(BRLocation t) {
        new StorageUtil<BRLocation>(BRLocation.class, ApplicationController.getInstance()).saveByTag(t, locationTag);
    }

    @Override
    BRLocation fetch() {
        return new StorageUtil<BRLocation>(BRLocation.class, ApplicationController.getInstance()).
                getItemByTag(locationTag);
    }
}

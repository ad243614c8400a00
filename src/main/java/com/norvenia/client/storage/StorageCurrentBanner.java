/*
 * Stores the list of ShareInfoData items through StorageUtil, with save for the whole list and
 * getItems to read it back; resetAll clears it by storing null.
 */
package com.norvenia.client.storage;

import client.bluerhino.cn.lib_storage.StorageUtil;

import com.norvenia.client.application.ApplicationController;
import com.norvenia.client.mode.ShareInfoData;

import java.util.List;

public class StorageCurrentBanner extends Storage<List<ShareInfoData>> {

    @Override
    void persist(List<ShareInfoData> t) {
        new StorageUtil<ShareInfoData>(ShareInfoData.class, ApplicationController.getInstance()).save(t);
    }

    @Override
    List<ShareInfoData> fetch() {
        return new StorageUtil<ShareInfoData>(ShareInfoData.class, ApplicationController.getInstance()).getItems();
    }
}

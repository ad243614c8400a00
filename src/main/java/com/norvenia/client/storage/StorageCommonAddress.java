/*
 * Keeps up to 20 addresses through StorageUtil, ordered so that the entry added or moved longest
 * ago sits at the front.
 */
package com.norvenia.client.storage;

import android.os.SystemClock;

import client.bluerhino.cn.lib_storage.StorageUtil;

import com.norvenia.client.application.ApplicationController;
import com.norvenia.client.mode.CommonAddress;

import java.util.List;

public class StorageCommonAddress extends Storage<List<CommonAddress>> {
    @Override
    void persist(List<CommonAddress> t) {
        new StorageUtil<CommonAddress>(CommonAddress.class, ApplicationController.getInstance()).save(t);
    }

    /**
     * Skips an address whose text matches a stored one. At the cap the front entry is dropped
     * first: with 20 stored, adding a 21st removes index 0 and appends, leaving 20.
     */
    public final void addAddress(CommonAddress commonAddress) {
        List<CommonAddress> addresses = this.load();
        for (CommonAddress item : addresses) {
            if (item != null && item.getAddress() != null && item.getAddress().equals(commonAddress.getAddress()))
                return;
        }
        if (addresses.size() >= 20) {
            removeAddress(addresses.get(0));
        }
        // elapsedRealtime counts milliseconds since boot, not wall-clock time.
        commonAddress.setTime(SystemClock.elapsedRealtime());
        addresses.add(commonAddress);
        store(addresses);
    }

    public final void removeAddress(CommonAddress commonAddress) {
        List<CommonAddress> addresses = this.load();
        addresses.remove(commonAddress);
        store(addresses);
    }

    /**
     * Moving an entry to the end keeps it out of reach of the front-entry eviction in addAddress.
     */
    public final void moveAddressToEnd(CommonAddress address) {
        List<CommonAddress> addresses = this.load();
        addresses.remove(address);
        addresses.add(address);
        store(addresses);
    }

    @Override
    List<CommonAddress> fetch() {
        return new StorageUtil<CommonAddress>(CommonAddress.class, ApplicationController.getInstance()).getItems();
    }
}

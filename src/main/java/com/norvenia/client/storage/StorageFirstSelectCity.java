/*
 * Stores a Boolean under isFirstSelectCity in the Configuration preferences file, shared with
 * StorageGudie and StoragePreferences under other keys. fetch defaults to true, the value resetAll
 * writes, and commit writes synchronously.
 */
package com.norvenia.client.storage;

import android.content.Context;

import com.norvenia.client.application.ApplicationController;

public class StorageFirstSelectCity extends Storage<Boolean> {

    private static final String KEY_FIRST_SELECT_CITY = "isFirstSelectCity";

    @Override
    void persist(Boolean t) {
        ApplicationController.getInstance().
                getSharedPreferences("Configuration", Context.MODE_PRIVATE).edit().
                putBoolean(KEY_FIRST_SELECT_CITY, t).commit();
    }

    @Override
    Boolean fetch() {
        return ApplicationController.getInstance().
                getSharedPreferences("Configuration", Context.MODE_PRIVATE).
                getBoolean(KEY_FIRST_SELECT_CITY, true);
    }
}

/*
 * Stores an integer under showGuide in the Configuration preferences file; fetch returns 0 when
 * the key is absent, the same value resetAll writes.
 */
package com.norvenia.client.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.norvenia.client.application.ApplicationController;

public class StorageGudie extends Storage<Integer> {
    private static final String KEY_SHOW_GUIDE = "showGuide";

    @Override
    void persist(Integer t) {
        SharedPreferences mSettings = ApplicationController.getInstance().
                getSharedPreferences("Configuration", Context.MODE_PRIVATE);
        // The editor is committed synchronously, as in the other preference stores except
        // StoragePreferences.
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putInt(KEY_SHOW_GUIDE, t);
        editor.commit();
    }

    @Override
    Integer fetch() {
        return ApplicationController.getInstance().
                getSharedPreferences("Configuration", Context.MODE_PRIVATE).
                getInt(KEY_SHOW_GUIDE, 0);
    }
}

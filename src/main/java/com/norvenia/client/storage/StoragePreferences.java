/*
 * Stores a splash screen URL in the Configuration preferences file, and fetch returns an empty
 * string when it is absent. Unlike the other preference stores it uses apply, which writes to disk
 * asynchronously.
 */
package com.norvenia.client.storage;

import android.content.Context;

import com.norvenia.client.application.ApplicationController;

public class StoragePreferences extends Storage<String> {
    @Override
    void persist(String t) {
        ApplicationController.getInstance().
                getSharedPreferences("Configuration", Context.MODE_PRIVATE).edit().
                putString("splash_screen_url", t).apply();
    }

    @Override
    String fetch() {
        return ApplicationController.getInstance().
                getSharedPreferences("Configuration", Context.MODE_PRIVATE).
                getString("splash_screen_url", "");
    }
}

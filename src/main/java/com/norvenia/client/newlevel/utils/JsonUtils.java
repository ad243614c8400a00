package com.norvenia.client.newlevel.utils;

import com.google.gson.Gson;

/**
 * Serialises beans to JSON request parameters.
 */
public class JsonUtils {
    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}

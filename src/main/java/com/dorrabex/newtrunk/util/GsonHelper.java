/*
 * Keeps one shared Gson instance for the app and uses it to parse JSON into a class.
 */
package com.dorrabex.newtrunk.util;

import com.google.gson.Gson;

/**
 * Gson 解析
 */
public class GsonHelper {

    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }
}

package com.dorrabex.newtrunk.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Gson转换工具
 */

public class GsonUtils {
    /**
     * A new Gson per call; malformed JSON surfaces as Gson's exception.
     */
    public static <T> T jsonToBean(String s, Class<T> tClass){
        Gson gson = new Gson();
        return gson.fromJson(s, tClass);
    }

    public static <T> List<T> jsonToListBean(String s, Class<T> tClass){
        // T is erased at runtime, so the element class is passed in for Gson to convert to.
        Type type = TypeToken.getParameterized(List.class, tClass).getType();
        Gson gson = new Gson();
        return gson.fromJson(s, type);
    }
}

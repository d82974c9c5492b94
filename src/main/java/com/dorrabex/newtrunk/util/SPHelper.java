/*
 * Wraps one private SharedPreferences file named "newtrunk" as static helpers for typed values,
 * login cleanup and a JSON search history. Most methods first call getInstance, which resolves the
 * file through the application context held by BaseApplication, so they work even if init was
 * never called. putBoolean and getBoolean skip that step and use the static sp and editor as left
 * by init or an earlier helper call. Writes go through apply, except setDataList, which uses
 * commit and so writes synchronously.
 */
package com.dorrabex.newtrunk.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dorrabex.newtrunk.base.BaseApplication;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class SPHelper {

    private static final String LOGIN = "login";
    private static final String LOGIN_INFO = "login_info";

    private static SharedPreferences sp;
    private static SharedPreferences.Editor editor;
    /**
     * Holds the preferences object weakly; once it has been cleared, getInstance fetches it again
     * from the application context.
     */
    private static WeakReference<SharedPreferences> spWeakReference = new WeakReference<>(null);

    public static void clearAllLoginInfo() {
        getInstance();
        sp.edit().remove(LOGIN_INFO).apply();
        sp.edit().remove(LOGIN).apply();
    }

    public static void init(Context context) {

        sp = context.getApplicationContext().getSharedPreferences("newtrunk", Context.MODE_PRIVATE);
        editor = sp.edit();
    }

    private static void getInstance() {
        if (spWeakReference.get() == null) {
            spWeakReference = new WeakReference<>(BaseApplication.getAppContext().getSharedPreferences("newtrunk", Context.MODE_PRIVATE));
        }
        sp = spWeakReference.get();
        editor = sp.edit();
    }

    /**
     * Only String, Integer and Boolean values are stored; any other type, including null, is
     * ignored without error.
     */
    public static void save(String key, Object value) {

        getInstance();
        if (value instanceof String) {
            sp.edit().putString(key, (String) value).apply();
        } else if (value instanceof Integer) {
            sp.edit().putInt(key, (int) value).apply();
        } else if (value instanceof Boolean) {
            sp.edit().putBoolean(key, (boolean) value).apply();
        }
    }

    /**
     * The type of defaultValue picks the getter, so it must match the stored type: get("count", 0)
     * calls getInt. A null default is read as a String, and a default of any other type returns
     * null without reading.
     */
    public static <T> T get(String key, T defaultValue) {

        getInstance();
        if (defaultValue == null || defaultValue instanceof String) {
            return (T) sp.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return (T) (Integer) sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return (T) (Boolean) sp.getBoolean(key, (Boolean) defaultValue);
        } else {
            return null;
        }
    }

    /**
     * Relies on editor already being set by init or by a prior call that ran getInstance; no
     * lookup is done here.
     */
    public static void putBoolean(String key, boolean b) {
        editor.putBoolean(key, b).apply();
    }

    public static boolean getBoolean(String key, boolean b) {
        return sp.getBoolean(key, b);
    }

    public static void remove(String key) {
        getInstance();
        sp.edit().remove(key).apply();
    }

    public static void clear() {
        getInstance();
        sp.edit().clear().apply();
        editor.clear().apply();
    }


    /**
     * 描述：设置搜索词（最多保留5条历史）
     */
    public static void setDataList(String tag, String datas) {
        List<String> datasarray = null;
        Gson gson = new Gson();

        // The existing list is always read from the placeNameHistory key, while the result is
        // written under tag.
        if (!TextUtils.isEmpty(get("placeNameHistory", ""))) {
            Type type = new TypeToken<List<String>>() {
            }.getType();
            datasarray = gson.fromJson(get("placeNameHistory", ""), type);
            if (datasarray != null) {
                // Trimming runs only when the list already holds exactly five entries. An equal
                // entry is removed first; if none matched, the oldest entry at index 0 is dropped,
                // so appending the new entry keeps the size at five. With fewer than five entries,
                // datas is appended even if it is already present.
                if (datasarray.size() == 5) {
                    for (int i = 0; i < datasarray.size(); i++) {
                        if ((datas).equals(datasarray.get(i))) {
                            datasarray.remove(i);
                        }
                    }
                    if (datasarray.size() == 5) {
                        datasarray.remove(0);
                    }
                }
                datasarray.add(datas);
            }
        } else {
            datasarray = new ArrayList<>();
            datasarray.add(datas);
        }

        // Only a non-empty list is written, and commit blocks until it is saved.
        if (datasarray != null && datasarray.size() > 0) {
            editor = sp.edit();
            String json = gson.toJson(datasarray);
            editor.putString(tag, json);
            editor.commit();
        }
    }
}

/*
 * Sends form-encoded POSTs to outside APIs through one shared client, adding an APPCODE
 * authorization header if a code is given. Requests are queued asynchronously, and the caller's
 * Callback runs on OkHttp's thread.
 */
package com.dorrabex.newtrunk.util;

import android.text.TextUtils;

import java.util.Map;

import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * 直接用 OkHttp 请求第三方接口（不带本平台的公共请求头），回调在 OkHttp 的线程
 */
public class OkHttpHelper {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    /**
     * 表单 POST；appCode 不为空时以 "APPCODE appCode" 放入 Authorization 请求头
     */
    public static void postCustom(String url, Map<String, String> params, String appCode, Callback callback) {
        FormBody.Builder form = new FormBody.Builder();
        // params must not be null; entries with null values are left out of the form.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getValue() != null) {
                form.add(entry.getKey(), entry.getValue());
            }
        }
        Request.Builder builder = new Request.Builder().url(url).post(form.build());
        if (!TextUtils.isEmpty(appCode)) {
            builder.header("Authorization", "APPCODE " + appCode);
        }
        CLIENT.newCall(builder.build()).enqueue(callback);
    }
}

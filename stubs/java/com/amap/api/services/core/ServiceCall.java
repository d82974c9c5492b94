/*
 * Part of the stand-in for the AMap search SDK (com.amap.api.services). The searches ask the AMap
 * web service stand-in: an HTTPS GET to https://restapi.amap.example<path>?<query>, answered with
 * JSON in the web service's form ({"status":"1","infocode":"10000",...}). The answer is parsed off
 * the main thread and handed over on the main thread with the search code: 1000 for success, the
 * web service's infocode minus 9000 for its errors, 1806 when the connection fails, 1900 when the
 * answer cannot be read.
 */
package com.amap.api.services.core;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class ServiceCall {
    public static final int CODE_SUCCESS = 1000;
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public interface Result<T> {
        /** Runs off the main thread on a successful answer. */
        T parse(JSONObject answer) throws Exception;

        /** Runs on the main thread; value is null unless code is CODE_SUCCESS. */
        void deliver(T value, int code);
    }

    private ServiceCall() {
    }

    public static <T> void get(String path, Map<String, String> query, final Result<T> result) {
        HttpUrl.Builder url = HttpUrl.get("https://restapi.amap.example" + path).newBuilder();
        for (Map.Entry<String, String> entry : query.entrySet()) {
            url.addQueryParameter(entry.getKey(), entry.getValue());
        }
        CLIENT.newCall(new Request.Builder().url(url.build()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                post(result, null, 1806);
            }

            @Override
            public void onResponse(Call call, Response response) {
                T value = null;
                int code;
                try {
                    JSONObject answer = new JSONObject(response.body().string());
                    if ("1".equals(answer.optString("status"))) {
                        value = result.parse(answer);
                        code = CODE_SUCCESS;
                    } else {
                        int info = answer.optInt("infocode", 0);
                        code = info > 10000 && info < 11000 ? info - 9000 : 1900;
                    }
                } catch (Exception e) {
                    code = 1900;
                } finally {
                    response.close();
                }
                post(result, value, code);
            }
        });
    }

    /** A text field of the answer; the web service writes [] for an empty one. */
    public static String text(JSONObject object, String key) {
        Object value = object == null ? null : object.opt(key);
        return value instanceof String ? (String) value : "";
    }

    /** A "longitude,latitude" field as a point, or null when it is empty. */
    public static LatLonPoint point(JSONObject object, String key) {
        String[] parts = text(object, key).split(",");
        if (parts.length != 2) {
            return null;
        }
        return new LatLonPoint(Double.parseDouble(parts[1].trim()), Double.parseDouble(parts[0].trim()));
    }

    private static <T> void post(final Result<T> result, final T value, final int code) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                result.deliver(value, code);
            }
        });
    }
}

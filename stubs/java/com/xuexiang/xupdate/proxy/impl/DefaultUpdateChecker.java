/*
 * Stand-in for the XUpdate library (com.xuexiang.xupdate.proxy.impl.DefaultUpdateChecker). The check
 * GETs the version url with the parameters as query (OkHttp, off the main thread). Back on the main
 * thread it calls onAfterCheck, and for an HTTP 200 answer hands the body to the parser; when the
 * parser finds an update, a dialog shows the new version and its notes, and "立即更新" opens the
 * download url with the system (a forced update cannot be dismissed).
 */
package com.xuexiang.xupdate.proxy.impl;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdateParser;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DefaultUpdateChecker {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public void onBeforeCheck() {
    }

    public void onAfterCheck() {
    }

    public void checkVersion(final Context context, String url, Map<String, Object> params, final IUpdateParser parser) {
        onBeforeCheck();
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, Object> param : params.entrySet()) {
            builder.addQueryParameter(param.getKey(), String.valueOf(param.getValue()));
        }
        final Handler main = new Handler(Looper.getMainLooper());
        CLIENT.newCall(new Request.Builder().url(builder.build()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        onAfterCheck();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                String body = null;
                try {
                    if (response.code() == 200) {
                        body = response.body().string();
                    }
                } catch (IOException ignored) {
                    // An unreadable answer counts as no answer.
                } finally {
                    response.close();
                }
                final String json = body;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        onAfterCheck();
                        if (json != null) {
                            processCheckResult(context, json, parser);
                        }
                    }
                });
            }
        });
    }

    private void processCheckResult(final Context context, String json, IUpdateParser parser) {
        final UpdateEntity entity;
        try {
            entity = parser.parseJson(json);
        } catch (Exception e) {
            return;
        }
        if (entity == null || !entity.isHasUpdate()
                || !(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        AlertDialog.Builder dialog = new AlertDialog.Builder(context)
                .setTitle("是否升级到" + entity.getVersionName() + "版本？")
                .setMessage(entity.getUpdateContent())
                .setCancelable(!entity.isForce())
                .setPositiveButton("立即更新", (d, which) -> context.startActivity(
                        new Intent(Intent.ACTION_VIEW, Uri.parse(entity.getDownloadUrl()))));
        if (!entity.isForce()) {
            dialog.setNegativeButton("以后再说", null);
        }
        dialog.show();
    }
}

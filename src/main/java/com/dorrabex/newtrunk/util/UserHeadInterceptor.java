/*
 * Tags every outgoing request with a "User-Account" header. It holds the logged-in username, or
 * "noAccount" when there is no user or the name is empty. The whole response body is then read
 * into memory and replaced by a copy built from that text with the same content type.
 */
package com.dorrabex.newtrunk.util;

import android.os.Build;
import android.text.TextUtils;

import com.dorrabex.newtrunk.db.LoginManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 添加请求头拦截器
 */
public class UserHeadInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Removing before adding leaves exactly one User-Account value even if the caller already
        // set one.
        request = request.newBuilder()
                .removeHeader("User-Account")
                .addHeader("User-Account", getData())
                .build();
        Response proceed = chain.proceed(request);

        MediaType contentType = proceed.body().contentType();
        // string() consumes the original body, so the response must be rebuilt with a new body
        // before it is returned.
        String content = proceed.body().string();
        proceed = proceed.newBuilder()
                .body(ResponseBody.create(contentType, content))
                .build();

        return proceed;
    }

    /**
     * Device model, brand and OS release from android.os.Build; intercept does not use them.
     */
    public String getSystemModel() {
        return android.os.Build.MODEL;
    }

    public static String getDeviceBrand() {
        return android.os.Build.BRAND;
    }

    private String getData() {
        String deviceId = "noAccount";
        if (LoginManager.getUserInfo() != null && !TextUtils.isEmpty(LoginManager.getUserInfo().getUsername())) {
            deviceId = LoginManager.getUserInfo().getUsername();
        }
        return deviceId;
    }

    public static String getSystemVersion() {
        return android.os.Build.VERSION.RELEASE;
    }
}

/*
 * Sets up application-wide state. onCreate records the single instance and opens the private
 * preferences file, then configures the HTTP client, the recognition gateway clients and push, in
 * that order. The order matters because the saved token and the push switch are read from those
 * preferences. Screens reach the preferences, the last known position and the network check
 * through getInstance, which returns null until onCreate has run.
 */
package com.dorrabex.newtrunk.base;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.alibaba.cloudapi.sdk.model.HttpClientBuilderParams;
import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.dorrabex.newtrunk.util.SPHelper;
import com.dorrabex.newtrunk.util.TokenInterceptor;
import com.dorrabex.newtrunk.util.UserHeadInterceptor;
import com.dorrabex.newtrunk.util.ocr.client.HttpApiClientIcd;
import com.dorrabex.newtrunk.util.ocr.client.HttpsApiClient;
import com.dorrabex.newtrunk.util.ocr.client.HttpsApiClientBank;
import com.dorrabex.newtrunk.util.ocr.client.HttpsApiCustomClient;
import com.dorrabex.newtrunk.util.ocr.client.HttpsApiDriverClient;
import com.dorrabex.newtrunk.util.ocr.client.HttpsApiPoundClient;

import java.util.ArrayList;
import java.util.List;

import cn.finalteam.okhttpfinal.OkHttpFinal;
import cn.finalteam.okhttpfinal.OkHttpFinalConfiguration;
import cn.jpush.android.api.JPushInterface;

/**
 * 应用入口：全局上下文、SharedPreferences、网络请求配置
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;

    /**
     * 活体检测动作及是否随机（人脸识别）
     */
    public static List<LivenessTypeEnum> livenessList = new ArrayList<>();
    public static boolean isLivenessRandom = false;

    /**
     * 货源大厅定位得到的当前位置
     */
    public double currentLatitude;
    /**
     * Both stay 0 until a position is stored, and getLP treats 0,0 as no position.
     */
    public double currentLongitude;

    private SharedPreferences sp;

    public static BaseApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Must come before initOkHttp and initPush, which both read from it.
        sp = getSharedPreferences("newtrunk_config", Context.MODE_PRIVATE);
        SPHelper.init(this);
        initOkHttp();
        initOcr();
        initPush();
    }

    /**
     * 推送开关：设置页存的 isOpenPush 为 "0" 时停止推送，否则恢复
     */
    private void initPush() {
        // Any other value, including a missing key, resumes push.
        if ("0".equals(sp.getString("isOpenPush", ""))) {
            JPushInterface.stopPush(this);
        } else {
            JPushInterface.resumePush(this);
        }
    }

    /**
     * 初始化识别（身份证、驾驶证、行驶证、银行卡、磅单）网关客户端，各客户端自行设置域名和协议
     */
    private void initOcr() {
        HttpApiClientIcd.getInstance().init(new HttpClientBuilderParams());
        HttpsApiClient.getInstance().init(new HttpClientBuilderParams());
        HttpsApiClientBank.getInstance().init(new HttpClientBuilderParams());
        HttpsApiCustomClient.getInstance().init(new HttpClientBuilderParams());
        HttpsApiDriverClient.getInstance().init(new HttpClientBuilderParams());
        HttpsApiPoundClient.getInstance().init(new HttpClientBuilderParams());
    }

    /**
     * 公共请求头（token）、请求时间、token 过期刷新、用户账号请求头
     */
    private void initOkHttp() {
        // Every request gets a request_time header holding the send time in milliseconds, then
        // passes through the token and user-header interceptors in that order.
        OkHttpFinalConfiguration.Builder builder = new OkHttpFinalConfiguration.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header("request_time", String.valueOf(System.currentTimeMillis())).build()))
                .addInterceptor(new TokenInterceptor(this))
                .addInterceptor(new UserHeadInterceptor())
                .setTimeout(30000);
        String token = sp.getString("access_token", "");
        // The token is read once at start-up, and with no saved token no Authorization header is
        // added at all.
        if (!TextUtils.isEmpty(token)) {
            builder.addCommonHeader("Authorization", "Bearer " + token);
        }
        OkHttpFinal.getInstance().init(builder.build());
    }

    public SharedPreferences getSp() {
        return sp;
    }

    /**
     * 当前位置 "经度,纬度"，未定位时为空
     */
    public String getLP() {
        // For example, longitude 113.5 and latitude 34.7 give "113.5,34.7", longitude first. A
        // real point at exactly 0,0 is also reported as empty.
        if (currentLatitude == 0 && currentLongitude == 0) {
            return "";
        }
        return currentLongitude + "," + currentLatitude;
    }

    /**
     * 退出登录或 token 失效时去掉公共请求头中的 token
     */
    public void deleteHeader(String token) {
        OkHttpFinal.getInstance().updateCommonHeader("Authorization", null);
    }

    /**
     * Returns false when there is no connectivity service or no active network; it does not check
     * whether the connected network actually reaches the internet.
     */
    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}

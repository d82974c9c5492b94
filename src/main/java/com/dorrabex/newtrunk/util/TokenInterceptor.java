/*
 * Recovers from expired access tokens on OkHttp calls. After a call runs, a 401 response is closed
 * and a blocking refresh-token request is made through Retrofit. The request is then sent again
 * with the token LoginManager holds at that point. The SMS-token and password-login endpoints are
 * exempt. A static timestamp of the last successful refresh is compared with each request's
 * "request_time" header, so only requests sent after that refresh start a new one. A refresh the
 * server rejects wipes the stored tokens and opens TokenFailureActivity.
 */
package com.dorrabex.newtrunk.util;

import android.content.Context;
import android.content.Intent;

import cn.finalteam.okhttpfinal.OkHttpFinal;
import cn.jpush.android.api.JPushInterface;

import com.dorrabex.newtrunk.activity.TokenFailureActivity;
import com.dorrabex.newtrunk.api.HttpApiS;
import com.dorrabex.newtrunk.base.BaseApplication;
import com.dorrabex.newtrunk.bean.MsgEvent;
import com.dorrabex.newtrunk.bean.MyUserInfo;
import com.dorrabex.newtrunk.bean.RefreshTokenInfo;
import com.dorrabex.newtrunk.db.LoginManager;
import com.dorrabex.newtrunk.widget.CommonAlertDialog;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.CacheControl;
import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class TokenInterceptor implements CommonAlertDialog.OnCancelClickListener, CommonAlertDialog.OnConfirmParmerClickListener, Interceptor {
    /**
     * 定义修改的SESSION_KEY时间
     */
    private static volatile long SESSION_KEY_REFRESH_TIME;

    /**
     * Written by getToken and read by refreshToken and setNewAccessToken. It is static, so every
     * interceptor instance shares it, and it is null after a network failure.
     */
    static Response<RefreshTokenInfo> refreshResponse;
    private Context mContext;

    public TokenInterceptor(Context context) {
        mContext = context;
    }

    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        // Every request reaches the network first; the URL check below only decides whether a 401
        // is acted on.
        okhttp3.Response response = chain.proceed(request);

        //登录相关请求，直接返回结果
        if (request == null || request.url() == null || request.url().toString().contains("https://api-gate.example/auth/mobile/token/sms") || request.url().toString().contains("https://api-gate.example/auth/mobile/password/login")) {
            // A 401 from either login endpoint is passed back as is, so a failed login never
            // starts a token refresh.
            return response;
        }

        // The 401 response is closed before the retry so its body and connection are released; the
        // caller sees only the retried response.
        if (response.code() == 401) {
            //token失效，刷新后重新请求
            response.close();
            return handleTokenInvalid(chain, request);
        }

        return response;
    }

    private okhttp3.Response handleTokenInvalid(Chain chain, Request oldRequest) throws IOException {
        //参数
        HashMap<String, String> paramMap = new HashMap<>();

        //获取老请求的参数
        RequestBody requestBody0 = oldRequest.body();
        if (requestBody0 instanceof FormBody) {
            FormBody body = (FormBody) requestBody0;
            for (int i = 0; i < body.size(); i++) {
                paramMap.put(body.name(i), body.value(i));
            }
        }

        //发起新的请求
        Request newRequest = null;
        boolean refreshSuccess = refreshToken(oldRequest.headers().get("request_time"));
        // refreshToken returns true on every path, so the request is always rebuilt with whatever
        // token LoginManager holds after the attempt.
        if (refreshSuccess) {
            // FORCE_NETWORK keeps the retry from being answered from cache, and header() replaces
            // the stale Authorization value instead of adding another.
            newRequest = chain.request().newBuilder()
                    .cacheControl(CacheControl.FORCE_NETWORK)
                    .header("Authorization", "Bearer " + LoginManager.getUserInfo().getAccess_token())
                    .build();
        } else {
            //保持请求不变
            newRequest = oldRequest;
        }

        // The retry runs the rest of the chain once; a second 401 goes back to the caller with no
        // further refresh.
        return chain.proceed(newRequest);
    }

    /**
     * 刷新token
     * 重点注意同步
     */
    private boolean refreshToken(Object requestTime) {
        //获取传递过来的时间
        long queryTime;

        try {
            // A missing header makes toString() throw and a non-numeric one makes parseLong throw;
            // both give 0. The stored time starts at 0 and is later a positive clock value, so 0
            // never exceeds it and such requests never refresh.
            queryTime = Long.parseLong(requestTime.toString());
        } catch (Exception e) {
            queryTime = 0L;
        }

        // Example: a request stamped 1000 fails after a refresh recorded at 1500; 1000 <= 1500, so
        // it reuses the new token without refreshing.
        if (queryTime <= SESSION_KEY_REFRESH_TIME) {
            return true;
        }

        //双重锁定，保证线程安全
        synchronized (this) {
            // Checked again under the lock because another thread may have finished a refresh
            // while this one waited.
            if (queryTime <= SESSION_KEY_REFRESH_TIME) {
                return true;
            }

            boolean requestToken = getToken();
            // Success stores the tokens and stamps the time. An error response from the server
            // logs the user out. A network failure (refreshResponse null) leaves the stored tokens
            // alone.
            if (requestToken) {
                //保存新的Token
                setNewAccessToken();
                //记录刷新时间
                SESSION_KEY_REFRESH_TIME = System.currentTimeMillis();
            } else if (refreshResponse != null) {
                //清理token并且跳到登录界面
                clearTokenAndToLogin();
            }

            return true;
        }
    }

    /**
     * Runs after the server rejects the refresh. It cancels calls, drops the old Authorization
     * header, clears the list page's selection, blanks the tokens in the database and preferences,
     * removes the push alias, and opens the failure screen.
     */
    private void clearTokenAndToLogin() {
        //取消当前所有请求
        OkHttpClient client = OkHttpFinal.getInstance().getOkHttpClientBuilder().build();
        client.dispatcher().cancelAll();
        // The header is looked up by the current token, so this must run before the token is
        // blanked below.
        BaseApplication.getInstance().deleteHeader(LoginManager.getUserInfo().getAccess_token());
        EventBus.getDefault().post(new MsgEvent("list", MsgEvent.PAGE_CLEAR_SELECTED));
        // 清空数据库里的用户token信息
        MyUserInfo userInfo = LoginManager.getUserInfo();
        userInfo.setIdentity("");
        userInfo.setAccess_token("");
        userInfo.setRefresh_token("");
        if (LoginManager.isExists()) {
            LoginManager.modifyUserInfo(userInfo);
        } else {
            LoginManager.saveOrUpdate(userInfo);
        }
        //删除极光推送别名
        JPushInterface.setAlias(mContext, "", null);
        //删除极光alias
        JPushInterface.deleteAlias(mContext, 0);
        //清空token，表示未登录
        BaseApplication.getInstance().getSp().edit().putString("access_token", "").commit();
        BaseApplication.getInstance().getSp().edit().putString("refresh_token", "").commit();
        //跳转到token失效界面
        Intent intent = new Intent(mContext, TokenFailureActivity.class);
        // NEW_TASK lets the activity start from a non-activity context; EXCLUDE_FROM_RECENTS keeps
        // the failure screen out of recent apps.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        mContext.startActivity(intent);
    }

    /**
     * 设置token
     */
    private void setNewAccessToken() {
        // Reached only after getToken returned true, so refreshResponse holds a successful
        // response carrying both new tokens.
        RefreshTokenInfo body = refreshResponse.body();
        MyUserInfo userInfo = LoginManager.getUserInfo();
        userInfo.setAccess_token(body.getAccess_token());
        userInfo.setRefresh_token(body.getRefresh_token());
        if (LoginManager.isExists()) {
            LoginManager.modifyUserInfo(userInfo);
        } else {
            LoginManager.saveOrUpdate(userInfo);
        }
        // Updating the common header makes later requests carry the new token, not only the
        // retried one.
        OkHttpFinal.getInstance().updateCommonHeader("Authorization", "Bearer " + body.getAccess_token());
        BaseApplication.getInstance().getSp().edit().putString("access_token", body.getAccess_token()).commit();
        BaseApplication.getInstance().getSp().edit().putString("refresh_token", body.getRefresh_token()).commit();
    }

    /**
     * Confirming resets the "isTokenExpire" preference to "0"; cancelling only dismisses the
     * dialog.
     */
    @Override
    public void onConfirmClick(CommonAlertDialog dialog, String confirmStr) {
        dialog.dismiss();
        BaseApplication.getInstance().getSp().edit().putString("isTokenExpire", "0").commit();
    }

    @Override
    public void onCancelClick(CommonAlertDialog dialog) {
        dialog.dismiss();
    }


    /**
     * 同步请求刷新token
     *
     * @return 是否刷新成功
     */
    public synchronized boolean getToken() {
        // A separate Retrofit with a default client makes the refresh, so its own 401 cannot
        // re-enter intercept. execute() blocks the calling thread.
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://api-gate.example/").addConverterFactory(GsonConverterFactory.create()).build();
        HttpApiS httpApiS = retrofit.create(HttpApiS.class);

        Map<String, String> map = new HashMap<>(16);
        map.put("grant_type", "refresh_token");
        map.put("refresh_token", LoginManager.getUserInfo().getRefresh_token());
        Call<RefreshTokenInfo> refreshToken = httpApiS.getRefreshToken(map);
        try {
            // An IOException sets refreshResponse to null and returns false, which refreshToken
            // treats as no logout.
            refreshResponse = refreshToken.execute();
        } catch (IOException e) {
            e.printStackTrace();
            refreshResponse = null;
            return false;
        }
        if (refreshResponse != null) {
            // A non-2xx response returns false but stays in refreshResponse, and that is what
            // makes refreshToken clear the tokens.
            return refreshResponse.isSuccessful();
        } else {
            return false;
        }
    }
}

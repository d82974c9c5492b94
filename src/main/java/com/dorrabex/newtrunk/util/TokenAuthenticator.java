/*
 * Handles a 401 from OkHttp by refreshing the access token synchronously and resending the
 * request. If the refresh fails, it wipes the stored tokens and opens TokenFailureActivity. Token
 * state lives in two places, the user record handled by LoginManager and the app SharedPreferences
 * from BaseApplication, and both branches update both places. The class also listens to
 * CommonAlertDialog buttons.
 */
package com.dorrabex.newtrunk.util;

import android.content.Context;
import android.content.Intent;

import com.dorrabex.newtrunk.activity.TokenFailureActivity;
import com.dorrabex.newtrunk.api.HttpApiS;
import com.dorrabex.newtrunk.base.BaseApplication;
import com.dorrabex.newtrunk.bean.MyUserInfo;
import com.dorrabex.newtrunk.bean.RefreshTokenInfo;
import com.dorrabex.newtrunk.db.LoginManager;
import com.dorrabex.newtrunk.widget.CommonAlertDialog;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/*
 * 当服务器返回 401时，okhttp会自动调用该类的authenticate接口
 */
public class TokenAuthenticator implements CommonAlertDialog.OnCancelClickListener,
        CommonAlertDialog.OnConfirmParmerClickListener, Authenticator {

    /**
     * Used only to start TokenFailureActivity when the refresh fails.
     */
    private Context mContext;

    public TokenAuthenticator(Context context) {
        this.mContext = context;
    }

    @Override
    public Request authenticate(Route route, Response response) throws IOException {
        // This Retrofit has no client with this authenticator, so a 401 from the refresh call
        // comes back as an unsuccessful response instead of re-entering authenticate.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://gateway.example")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        HttpApiS api = retrofit.create(HttpApiS.class);
        Map<String, String> params = new HashMap<>();
        params.put("username", LoginManager.getUserInfo().getUsername());
        params.put("refresh_token", LoginManager.getUserInfo().getRefresh_token());
        // execute blocks the calling OkHttp thread until the refresh answer arrives.
        retrofit2.Response<RefreshTokenInfo> refreshToken = api.getRefreshToken(params).execute();
        RefreshTokenInfo rtokenInfo;
        MyUserInfo myInfo;
        if (refreshToken.isSuccessful()) {
            rtokenInfo = refreshToken.body();
            myInfo = LoginManager.getUserInfo();
            myInfo.setAccess_token(rtokenInfo.getAccess_token());
            myInfo.setRefresh_token(rtokenInfo.getRefresh_token());
            // Updates the existing user record, or creates one if none exists.
            if (LoginManager.isExists()) {
                LoginManager.modifyUserInfo(myInfo);
            } else {
                LoginManager.saveOrUpdate(myInfo);
            }
            BaseApplication.getInstance().getSp().edit().putString("access_token", rtokenInfo.getAccess_token()).commit();
            BaseApplication.getInstance().getSp().edit().putString("refresh_token", rtokenInfo.getRefresh_token()).commit();
            // Returning the original request with the new Bearer header makes OkHttp send it
            // again.
            return response.request().newBuilder().header("Authorization", "Bearer " + rtokenInfo.getAccess_token()).build();
        } else {
            // Runs before the tokens are cleared, because it is passed the current access token.
            BaseApplication.getInstance().deleteHeader(LoginManager.getUserInfo().getAccess_token());
            myInfo = LoginManager.getUserInfo();
            myInfo.setIdentity("");
            myInfo.setAccess_token("");
            myInfo.setRefresh_token("");
            if (LoginManager.isExists()) {
                LoginManager.modifyUserInfo(myInfo);
            } else {
                LoginManager.saveOrUpdate(myInfo);
            }
            BaseApplication.getInstance().getSp().edit().putString("access_token", "").commit();
            BaseApplication.getInstance().getSp().edit().putString("refresh_token", "").commit();
            Intent intent = new Intent(mContext, TokenFailureActivity.class);
            // NEW_TASK is needed because mContext may not be an Activity; REORDER_TO_FRONT brings
            // an existing instance forward instead of starting another one.
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
            // Returning null tells OkHttp to stop and hand the 401 response to the caller.
            return null;
        }
    }

    @Override
    public void onConfirmClick(CommonAlertDialog dialog, String call) {
        dialog.dismiss();
        // After dismissing the dialog, confirm resets the isTokenExpire flag to "0".
        BaseApplication.getInstance().getSp().edit().putString("isTokenExpire", "0").commit();

    }

    @Override
    public void onCancelClick(CommonAlertDialog commonAlertDialog) {
        commonAlertDialog.dismiss();

    }
}

package com.dorrabex.newtrunk.api;

import com.dorrabex.newtrunk.bean.RefreshTokenInfo;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit 接口（同步刷新 token 用，基地址由调用方给出）
 */
public interface HttpApiS {
    /**
     * 刷新 token：表单提交，参数如 grant_type=refresh_token、refresh_token
     */
    @FormUrlEncoded
    @POST("auth/oauth/token")
    Call<RefreshTokenInfo> getRefreshToken(@FieldMap Map<String, String> params);
}

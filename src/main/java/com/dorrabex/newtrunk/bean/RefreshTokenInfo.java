/*
 * Read-only pair holding the new tokens; the fields keep snake_case names and the getters follow
 * them.
 */
package com.dorrabex.newtrunk.bean;

/**
 * 刷新 token 的响应
 */
public class RefreshTokenInfo {
    private String access_token;
    private String refresh_token;

    public String getAccess_token() {
        return access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }
}

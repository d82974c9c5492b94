/*
 * Read-only login result: the token strings, a lifetime in expires_in, the token type and a nested
 * UserBean with an id, int codes, a real name and a serial number.
 */
package com.dorrabex.newtrunk.bean;

/**
 * 注册/登录成功的响应：token 与用户信息
 */
public class RegisterNewInfo {
    private String access_token;
    /**
     * A long, unlike the text tokens; its unit is not stated here, so check it before computing an
     * expiry time.
     */
    private long expires_in;
    private String refresh_token;
    private String token_type;
    private UserBean user;

    public String getAccess_token() {
        return access_token;
    }

    public long getExpires_in() {
        return expires_in;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public String getToken_type() {
        return token_type;
    }

    public UserBean getUser() {
        return user;
    }

    /**
     * identity, realnameAuth and type are int codes. Unset they read 0, so a 0 cannot tell a
     * missing value from a real code of 0.
     */
    public static class UserBean {
        private String id;
        private int identity;
        private String realname;
        private int realnameAuth;
        private int type;
        private String userSerialNumber;

        public String getId() {
            return id;
        }

        public int getIdentity() {
            return identity;
        }

        public String getRealname() {
            return realname;
        }

        public int getRealnameAuth() {
            return realnameAuth;
        }

        public int getType() {
            return type;
        }

        public String getUserSerialNumber() {
            return userSerialNumber;
        }
    }
}

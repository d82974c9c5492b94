/*
 * Holds fixed URL prefixes that callers complete by appending a phone number path or a token, plus
 * the face SDK's license ID and the name of the license file read from assets.
 */
package com.dorrabex.newtrunk.api;

/**
 * 常量
 */
public class Constants {
    /**
     * 用户验证码接口前缀，后面拼接 手机号 + "/sendVerifCodeForRegister"（注册）或 "/sendVerifCodeForLogin"（登录）
     */
    public static final String URL_GET_CODE = "https://gate.example/admin/v1.0/user/";
    /**
     * 新版APP（中交）H5 页面，后面直接拼接 access_token
     */
    public static final String NEW_APP = "https://h5.example/driver-h5/#/newApp?token=";
    /**
     * 百度人脸识别 授权序列号、授权许可文件名称（assets 下）
     */
    public static final String licenseID = "newtrunk-face-android";
    public static final String licenseFileName = "idl-license.face-android";
}

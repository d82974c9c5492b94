package com.dorrabex.newtrunk.bean;

/**
 * 注册接口回调的类型参数；响应体按 RegisterNewInfo 解析
 */
public class RegisterInfo {
}

/*
 * Contract to start login and to report current login state.
 */
package com.dorrabex.common.autoservice;

public interface IUserCenterService {

    /**
     * 跳转登录
     */
    void login();


    /**
     * 是否已经登录
     */
    boolean isLogined();

}

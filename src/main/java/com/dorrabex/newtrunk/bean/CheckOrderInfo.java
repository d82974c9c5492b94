/*
 * Wraps an ArrayList of NoAccountOrderInfo entries together with an int supplementNum and a String
 * token. The getter hands back the stored list itself, so changes made through it alter this
 * object.
 */
package com.dorrabex.newtrunk.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 未交账的详情的基础数据封装
 */
public class CheckOrderInfo implements Serializable {

    private int supplementNum;
    private String token;
    /**
     * Typed as ArrayList, so the setter accepts only that class and not any other List.
     */
    private ArrayList<NoAccountOrderInfo> freightRemindBeanList;

    public ArrayList<NoAccountOrderInfo> getFreightRemindBeanList() {
        return freightRemindBeanList;
    }

    public void setFreightRemindBeanList(ArrayList<NoAccountOrderInfo> freightRemindBeanList) {
        this.freightRemindBeanList = freightRemindBeanList;
    }

    public int getSupplementNum() {
        return supplementNum;
    }

    public void setSupplementNum(int supplementNum) {
        this.supplementNum = supplementNum;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}

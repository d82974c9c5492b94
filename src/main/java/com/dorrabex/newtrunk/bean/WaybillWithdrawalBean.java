/*
 * Holds one withdrawal row: order and route names, settlement and cash-out times, the amount, the
 * cash-out state, a selection flag and a raw failure text. Its one derived value, getErrorMessage,
 * turns that raw failure text into a single line to show. It reads structured JSON when the text
 * is JSON and passes plain text through.
 */
package com.dorrabex.newtrunk.bean;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.dorrabex.newtrunk.util.CommonUtil;

import java.io.Serializable;

/**
 * Serializable, so every non-transient field, isChecked included, travels with the object when it
 * is serialized.
 */
public class WaybillWithdrawalBean implements Serializable {
    private String orderNumber;
    private String startPlaceFullName;
    private String endPlaceFullName;
    private String settleTime;
    private double money;
    private String cashOutCreateTime;
    private String cashOutDoneTime;

    private int cashOutState;//提现申请状态
    private String id;//提现 id

    private String errorMsg;//提现失败原因

    /**
     * A selection flag kept on the row itself. The constructor leaves it false, just as it leaves
     * id, errorMsg and vehicleNumber unset; those are filled only through their setters.
     */
    private boolean isChecked;//是否选中

    private String vehicleNumber;//车牌号

    /**
     * Picks a message in a fixed order. A null or empty errorMsg gives the fixed failure text, and
     * text that CommonUtil.isJson rejects is returned unchanged. For JSON, the first entry of
     * list.userDataList wins, then the top-level statusText, then the fixed failure text. Example:
     * {"statusText":"no card"} with no list returns "no card".
     */
    public String getErrorMessage() {
        if (!TextUtils.isEmpty(errorMsg)){
            if (CommonUtil.isJson(errorMsg)){
                Log.d("good-driver", "getErrorMessage: "+JSONObject.parse(errorMsg));
                // The text is parsed by fastjson and re-serialized with toString before Gson maps
                // it, so Gson sees fastjson's rendering of the JSON rather than the raw string.
                ErrorMessageBean errorMessageBean = new Gson().fromJson(JSONObject.parse(errorMsg).toString(), ErrorMessageBean.class);
                if (errorMessageBean != null){
                    if ((errorMessageBean.getList() != null && errorMessageBean.getList().getUserDataList() != null && !errorMessageBean.getList().getUserDataList().isEmpty())){
                        // Only index 0 is read and any later entries are ignored. Its statusText
                        // is returned as is, even when empty.
                        return errorMessageBean.getList().getUserDataList().get(0).getStatusText();
                    }else if (!TextUtils.isEmpty(errorMessageBean.getStatusText())){
                        return errorMessageBean.getStatusText();
                    }
                }
                return "支付失败";
            }else {
                return errorMsg;
            }
        }else {
            return "支付失败";
        }
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getCashOutState() {
        return cashOutState;
    }

    public void setCashOutState(int cashOutState) {
        this.cashOutState = cashOutState;
    }

    public WaybillWithdrawalBean(String orderNumber, String startPlaceFullName, String endPlaceFullName,
                                 String settleTime, double money, String cashOutCreateTime, String cashOutDoneTime,
                                 int cashOutState) {
        this.orderNumber = orderNumber;
        this.startPlaceFullName = startPlaceFullName;
        this.endPlaceFullName = endPlaceFullName;
        this.settleTime = settleTime;
        this.money = money;
        this.cashOutCreateTime = cashOutCreateTime;
        this.cashOutDoneTime = cashOutDoneTime;
        this.cashOutState = cashOutState;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getStartPlaceFullName() {
        return startPlaceFullName;
    }

    public void setStartPlaceFullName(String startPlaceFullName) {
        this.startPlaceFullName = startPlaceFullName;
    }

    public String getEndPlaceFullName() {
        return endPlaceFullName;
    }

    public void setEndPlaceFullName(String endPlaceFullName) {
        this.endPlaceFullName = endPlaceFullName;
    }

    public String getCashOutCreateTime() {
        return cashOutCreateTime;
    }

    public void setCashOutCreateTime(String cashOutCreateTime) {
        this.cashOutCreateTime = cashOutCreateTime;
    }


    public String getCashOutDoneTime() {
        return cashOutDoneTime;
    }

    public void setCashOutDoneTime(String cashOutDoneTime) {
        this.cashOutDoneTime = cashOutDoneTime;
    }

    public String getSettleTime() {
        return settleTime;
    }

    public void setSettleTime(String settleTime) {
        this.settleTime = settleTime;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}

/*
 * Holds one record as text fields plus one int state, filled through setters and read back through
 * getters with no checks or conversion. Each setter stores its argument as given, and each getter
 * returns the stored value, so a String field stays null (and state stays 0) until it is set. The
 * fields are independent: nothing here derives one value from another or requires setters to run
 * in any order. Implementing Serializable lets a whole record go through Java object
 * serialization, and every field is a String or an int, both of which serialize.
 */
package com.dorrabex.newtrunk.bean;

import java.io.Serializable;

/**
 * No constructor is declared, so the default no-argument one gives an instance with every String
 * null and state 0, and callers fill it field by field.
 */
public class EnterResult implements Serializable {

    /**
     * Kept as a String, so ids compare by text: "007" and "7" are different ids here.
     */
    private String id;
    /**
     * Time fields are plain Strings with no format enforced, so ordering two records by time means
     * parsing them first; text order matches time order only when every value uses the same
     * fixed-width layout.
     */
    private String operatetime;
    private String content;
    private String logo;
    private String receivebdnumber;
    private String receivedevicenumber;
    private String ordernumber;
    private String platformnumber;
    private String receivetime;
    /**
     * Gross, tare and net are three unlinked strings: after setting gross "30" and tare "10", net
     * is still null (or its old value) until setReceivenetweight runs, because nothing here
     * computes 30 minus 10.
     */
    private String receivegrossweight;
    private String receivetare;
    private String receivenetweight;
    private String platenumber;
    private String drivername;
    private String driverphone;
    private String loadingtime;
    private String unloadingtime;
    private String coaltype;
    private String ip;
    /**
     * The send-side values mirror the receive-side ones and are just as unlinked, both to each
     * other and to the receive values, so any sent-versus-received comparison is left to callers
     * after parsing.
     */
    private String sendbdnumber;
    private String senddevicenumber;
    private String sendgrossweight;
    private String sendtare;
    private String sendnetweight;
    private String pdytime;
    /**
     * The only primitive field: it reads 0 when never set, while every String field reads null, so
     * a 0 here can't tell an unset record from an explicit 0.
     */
    private int state;
    private String reason;
    private String fhdw;
    private String shdw;
    private String fjcnumber;
    private String fjcSamplingArea;
    private String fjcUnloadingWarehouse;
    /**
     * ytnumber, ytSamplingArea and ytUnloadingWarehouse exist here but not in EnterResultInfo or
     * EntryScanInfo, so copying a record into either of those drops them.
     */
    private String ytnumber;
    private String unloadField;
    private String mine;

    /**
     * A String rather than an int like state, so its values must be compared with equals, not ==.
     */
    private String examineStatus;
    private String ytSamplingArea;
    private String ytUnloadingWarehouse;
    /**
     * Held as text only; nothing checks that it parses as a URL or points anywhere.
     */
    private String fileUrl;

    public String getExamineStatus() {
        return examineStatus;
    }

    public void setExamineStatus(String examineStatus) {
        this.examineStatus = examineStatus;
    }

    public String getYtSamplingArea() {
        return ytSamplingArea;
    }

    public void setYtSamplingArea(String ytSamplingArea) {
        this.ytSamplingArea = ytSamplingArea;
    }

    public String getYtUnloadingWarehouse() {
        return ytUnloadingWarehouse;
    }

    public void setYtUnloadingWarehouse(String ytUnloadingWarehouse) {
        this.ytUnloadingWarehouse = ytUnloadingWarehouse;
    }

    public String getMine() {
        return mine;
    }

    public void setMine(String mine) {
        this.mine = mine;
    }

    public String getUnloadField() {
        return unloadField;
    }

    public void setUnloadField(String unloadField) {
        this.unloadField = unloadField;
    }

    public String getCoaltype() {
        return coaltype;
    }

    public void setCoaltype(String coaltype) {
        this.coaltype = coaltype;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDrivername() {
        return drivername;
    }

    public void setDrivername(String drivername) {
        this.drivername = drivername;
    }

    public String getDriverphone() {
        return driverphone;
    }

    public void setDriverphone(String driverphone) {
        this.driverphone = driverphone;
    }

    public String getFhdw() {
        return fhdw;
    }

    public void setFhdw(String fhdw) {
        this.fhdw = fhdw;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getYtnumber() {
        return ytnumber;
    }

    public void setYtnumber(String ytnumber) {
        this.ytnumber = ytnumber;
    }

    public String getFjcSamplingArea() {
        return fjcSamplingArea;
    }

    public void setFjcSamplingArea(String fjcSamplingArea) {
        this.fjcSamplingArea = fjcSamplingArea;
    }

    public String getFjcUnloadingWarehouse() {
        return fjcUnloadingWarehouse;
    }

    public void setFjcUnloadingWarehouse(String fjcUnloadingWarehouse) {
        this.fjcUnloadingWarehouse = fjcUnloadingWarehouse;
    }

    public String getFjcnumber() {
        return fjcnumber;
    }

    public void setFjcnumber(String fjcnumber) {
        this.fjcnumber = fjcnumber;
    }

    public String getId() {
        return id;
    }

    /**
     * Accepts null and empty strings alike, as every setter in this class does, since none of them
     * validates its argument.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getLoadingtime() {
        return loadingtime;
    }

    public void setLoadingtime(String loadingtime) {
        this.loadingtime = loadingtime;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getOperatetime() {
        return operatetime;
    }

    public void setOperatetime(String operatetime) {
        this.operatetime = operatetime;
    }

    public String getOrdernumber() {
        return ordernumber;
    }

    public void setOrdernumber(String ordernumber) {
        this.ordernumber = ordernumber;
    }

    public String getPdytime() {
        return pdytime;
    }

    public void setPdytime(String pdytime) {
        this.pdytime = pdytime;
    }

    public String getPlatenumber() {
        return platenumber;
    }

    public void setPlatenumber(String platenumber) {
        this.platenumber = platenumber;
    }

    public String getPlatformnumber() {
        return platformnumber;
    }

    public void setPlatformnumber(String platformnumber) {
        this.platformnumber = platformnumber;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getReceivebdnumber() {
        return receivebdnumber;
    }

    public void setReceivebdnumber(String receivebdnumber) {
        this.receivebdnumber = receivebdnumber;
    }

    public String getReceivedevicenumber() {
        return receivedevicenumber;
    }

    public void setReceivedevicenumber(String receivedevicenumber) {
        this.receivedevicenumber = receivedevicenumber;
    }

    public String getReceivegrossweight() {
        return receivegrossweight;
    }

    public void setReceivegrossweight(String receivegrossweight) {
        this.receivegrossweight = receivegrossweight;
    }

    public String getReceivenetweight() {
        return receivenetweight;
    }

    public void setReceivenetweight(String receivenetweight) {
        this.receivenetweight = receivenetweight;
    }

    public String getReceivetare() {
        return receivetare;
    }

    public void setReceivetare(String receivetare) {
        this.receivetare = receivetare;
    }

    public String getReceivetime() {
        return receivetime;
    }

    public void setReceivetime(String receivetime) {
        this.receivetime = receivetime;
    }

    public String getSendbdnumber() {
        return sendbdnumber;
    }

    public void setSendbdnumber(String sendbdnumber) {
        this.sendbdnumber = sendbdnumber;
    }

    public String getSenddevicenumber() {
        return senddevicenumber;
    }

    public void setSenddevicenumber(String senddevicenumber) {
        this.senddevicenumber = senddevicenumber;
    }

    public String getSendgrossweight() {
        return sendgrossweight;
    }

    public void setSendgrossweight(String sendgrossweight) {
        this.sendgrossweight = sendgrossweight;
    }

    public String getSendnetweight() {
        return sendnetweight;
    }

    public void setSendnetweight(String sendnetweight) {
        this.sendnetweight = sendnetweight;
    }

    public String getSendtare() {
        return sendtare;
    }

    public void setSendtare(String sendtare) {
        this.sendtare = sendtare;
    }

    public String getShdw() {
        return shdw;
    }

    public void setShdw(String shdw) {
        this.shdw = shdw;
    }

    /**
     * Returns the primitive value, so it never yields null, only 0 for a record whose state was
     * never set.
     */
    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getUnloadingtime() {
        return unloadingtime;
    }

    /**
     * Not checked against loadingtime, so an unloading time earlier than the loading time is
     * stored unchanged.
     */
    public void setUnloadingtime(String unloadingtime) {
        this.unloadingtime = unloadingtime;
    }
}

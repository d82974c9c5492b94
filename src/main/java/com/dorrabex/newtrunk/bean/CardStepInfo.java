/*
 * Holds twelve String values covering bank, card, bound mobile, merchant order, protocol, message
 * and sign states, and user identity, each stored and returned unchanged by its own setter and
 * getter. Unlike several other beans here it does not implement Serializable, so default Java
 * serialization rejects an instance of it.
 */
package com.dorrabex.newtrunk.bean;

public class CardStepInfo {

    private String bankId;
    private String bankName;
    private String bindMobile;
    private String cardNo;
    private String merOrderNo;
    /**
     * msgState and signState are text, so checks against them must use equals rather than ==, and
     * a never-set state is null.
     */
    private String msgState;
    private String protocolNo;
    private String realname;
    private String signState;
    /**
     * userId, userSerialNumber and username are independent; setting one never fills in the
     * others.
     */
    private String userId;
    private String userSerialNumber;
    private String username;

    public String getBankId() {
        return bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBindMobile() {
        return bindMobile;
    }

    public void setBindMobile(String bindMobile) {
        this.bindMobile = bindMobile;
    }

    /**
     * The card number is returned exactly as stored; nothing here masks, trims or validates it.
     */
    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getMerOrderNo() {
        return merOrderNo;
    }

    public void setMerOrderNo(String merOrderNo) {
        this.merOrderNo = merOrderNo;
    }

    public String getMsgState() {
        return msgState;
    }

    public void setMsgState(String msgState) {
        this.msgState = msgState;
    }

    public String getProtocolNo() {
        return protocolNo;
    }

    public void setProtocolNo(String protocolNo) {
        this.protocolNo = protocolNo;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getSignState() {
        return signState;
    }

    public void setSignState(String signState) {
        this.signState = signState;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserSerialNumber() {
        return userSerialNumber;
    }

    public void setUserSerialNumber(String userSerialNumber) {
        this.userSerialNumber = userSerialNumber;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}

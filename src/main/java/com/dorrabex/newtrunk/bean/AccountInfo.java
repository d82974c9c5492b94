/*
 * Holds an account summary and its bound bank cards as a plain object mapped from JSON with Gson:
 * each top-level field is read from the key of the same name, and userBankList carries the cards
 * as UserBankListBean items. Balances are doubles, while daily and monthly income and expense, oil
 * money and reward are Strings, so callers format or parse them themselves. No method computes or
 * checks anything; getters and setters only store and return values.
 */
package com.dorrabex.newtrunk.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AccountInfo {
    /**
     * Identifiers such as accountNumber, id and userId are Strings, so leading zeros and non-digit
     * characters are kept as sent.
     */
    private String accountNumber;
    /**
     * A primitive double: if the key is missing from the JSON, Gson leaves it at 0.0, so a zero
     * balance cannot be told apart from an absent one.
     */
    private double availableBalance;
    /**
     * A String here, while the nested card class maps its createTime key to a long, so the two
     * times are handled with different types.
     */
    private String createTime;
    private String creater;
    private String editTime;
    private String editor;
    private String id;
    /**
     * Monthly and daily figures are Strings, not numbers; they come back exactly as received and
     * stay null when the key is missing.
     */
    private String monthExpend;
    private String monthIncome;
    private String realname;
    private String remark;
    private String status;
    private String todayExpend;
    private String todayIncome;
    /**
     * totalBalance and unbalance are separate values as received; nothing here checks how they
     * relate to availableBalance.
     */
    private double totalBalance;
    private double unbalance;
    private String userId;
    private String userSerialNumber;
    private String username;
    /**
     * A card count as received; nothing ties it to the size of userBankList, so the two can
     * differ.
     */
    private int userBankSize;

    /**
     * oilMoney and reward are Strings, so any sum with the double balances needs parsing first,
     * and a null value fails that parse.
     */
    private String oilMoney;
    private String reward;

    /**
     * Another primitive double that stays 0.0 when the key is absent.
     */
    private double historyAmount;

    public double getHistoryAmount() {
        return historyAmount;
    }

    public void setHistoryAmount(double historyAmount) {
        this.historyAmount = historyAmount;
    }

    public String getOilMoney() {
        return oilMoney;
    }

    public void setOilMoney(String oilMoney) {
        this.oilMoney = oilMoney;
    }

    public String getReward() {
        return reward;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public int getUserBankSize() {
        return userBankSize;
    }

    public void setUserBankSize(int userBankSize) {
        this.userBankSize = userBankSize;
    }

    public static class UserBankListBean {

        private String abbreviation;
        private String accountId;
        private String bankCode;
        private String bankId;
        private String bankNumber;
        private String bindMobile;
        /**
         * Read as a long from the createTime key; a value Gson cannot turn into a long, such as
         * non-numeric text, makes parsing throw.
         */
        @SerializedName("createTime")
        private long createTimeX;
        @SerializedName("creater")
        private String createrX;
        /**
         * An int flag kept as received; it defaults to 0 when absent, and this class gives it no
         * meaning.
         */
        private int del;
        @SerializedName("editTime")
        private long editTimeX;
        @SerializedName("editor")
        private String editorX;
        @SerializedName("id")
        private String idX;
        private String md5Unique;
        private String name;
        /**
         * A primitive double, so an absent key leaves it at 0.0.
         */
        private double once;
        private String openningBank;
        private String protocolNumber;
        @SerializedName("realname")
        private String realnameX;
        @SerializedName("remark")
        private String remarkX;
        /**
         * An int here, while AccountInfo reads its own status key as a String, so the same key
         * name is parsed with different types in the two classes.
         */
        @SerializedName("status")
        private int statusX;
        @SerializedName("userId")
        private String userIdX;
        private String userName;
        @SerializedName("userSerialNumber")
        private String userSerialNumberX;
        @SerializedName("username")
        private String usernameX;
        /**
         * An int kept as received; nothing in this class compares or increments it.
         */
        private int version;

        public String getAbbreviation() {
            return abbreviation;
        }

        public void setAbbreviation(String abbreviation) {
            this.abbreviation = abbreviation;
        }

        public String getAccountId() {
            return accountId;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public String getBankCode() {
            return bankCode;
        }

        public void setBankCode(String bankCode) {
            this.bankCode = bankCode;
        }

        public String getBankId() {
            return bankId;
        }

        public void setBankId(String bankId) {
            this.bankId = bankId;
        }

        public String getBankNumber() {
            return bankNumber;
        }

        public void setBankNumber(String bankNumber) {
            this.bankNumber = bankNumber;
        }

        public String getBindMobile() {
            return bindMobile;
        }

        public void setBindMobile(String bindMobile) {
            this.bindMobile = bindMobile;
        }

        /**
         * Accessor names keep the X suffix, so code calls getCreateTimeX() even though the JSON
         * key is createTime; the same holds for the other X fields.
         */
        public long getCreateTimeX() {
            return createTimeX;
        }

        public void setCreateTimeX(long createTimeX) {
            this.createTimeX = createTimeX;
        }

        public String getCreaterX() {
            return createrX;
        }

        public void setCreaterX(String createrX) {
            this.createrX = createrX;
        }

        public int getDel() {
            return del;
        }

        public void setDel(int del) {
            this.del = del;
        }

        public long getEditTimeX() {
            return editTimeX;
        }

        public void setEditTimeX(long editTimeX) {
            this.editTimeX = editTimeX;
        }

        public String getEditorX() {
            return editorX;
        }

        public void setEditorX(String editorX) {
            this.editorX = editorX;
        }

        public String getIdX() {
            return idX;
        }

        public void setIdX(String idX) {
            this.idX = idX;
        }

        public String getMd5Unique() {
            return md5Unique;
        }

        public void setMd5Unique(String md5Unique) {
            this.md5Unique = md5Unique;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getOnce() {
            return once;
        }

        public void setOnce(double once) {
            this.once = once;
        }

        public String getOpenningBank() {
            return openningBank;
        }

        public void setOpenningBank(String openningBank) {
            this.openningBank = openningBank;
        }

        public String getProtocolNumber() {
            return protocolNumber;
        }

        public void setProtocolNumber(String protocolNumber) {
            this.protocolNumber = protocolNumber;
        }

        public String getRealnameX() {
            return realnameX;
        }

        public void setRealnameX(String realnameX) {
            this.realnameX = realnameX;
        }

        public String getRemarkX() {
            return remarkX;
        }

        public void setRemarkX(String remarkX) {
            this.remarkX = remarkX;
        }

        public int getStatusX() {
            return statusX;
        }

        public void setStatusX(int statusX) {
            this.statusX = statusX;
        }

        public String getUserIdX() {
            return userIdX;
        }

        public void setUserIdX(String userIdX) {
            this.userIdX = userIdX;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserSerialNumberX() {
            return userSerialNumberX;
        }

        public void setUserSerialNumberX(String userSerialNumberX) {
            this.userSerialNumberX = userSerialNumberX;
        }

        public String getUsernameX() {
            return usernameX;
        }

        public void setUsernameX(String usernameX) {
            this.usernameX = usernameX;
        }

        public int getVersion() {
            return version;
        }

        public void setVersion(int version) {
            this.version = version;
        }
    }

    /**
     * Declared after the nested class but mapped like any other field; it stays null when the JSON
     * has no userBankList key, and iterating it then throws NullPointerException.
     */
    private List<UserBankListBean> userBankList;

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public double getAvailableBalance() {
        return availableBalance;
    }

    public void setAvailableBalance(double availableBalance) {
        this.availableBalance = availableBalance;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreater() {
        return creater;
    }

    public void setCreater(String creater) {
        this.creater = creater;
    }

    public String getEditTime() {
        return editTime;
    }

    public void setEditTime(String editTime) {
        this.editTime = editTime;
    }

    public String getEditor() {
        return editor;
    }

    public void setEditor(String editor) {
        this.editor = editor;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMonthExpend() {
        return monthExpend;
    }

    public void setMonthExpend(String monthExpend) {
        this.monthExpend = monthExpend;
    }

    public String getMonthIncome() {
        return monthIncome;
    }

    public void setMonthIncome(String monthIncome) {
        this.monthIncome = monthIncome;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTodayExpend() {
        return todayExpend;
    }

    public void setTodayExpend(String todayExpend) {
        this.todayExpend = todayExpend;
    }

    public String getTodayIncome() {
        return todayIncome;
    }

    public void setTodayIncome(String todayIncome) {
        this.todayIncome = todayIncome;
    }

    public double getTotalBalance() {
        return totalBalance;
    }

    public void setTotalBalance(double totalBalance) {
        this.totalBalance = totalBalance;
    }

    public double getUnbalance() {
        return unbalance;
    }

    public void setUnbalance(double unbalance) {
        this.unbalance = unbalance;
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

    /**
     * Returns the stored list itself, not a copy, so changes made through it show in this object.
     */
    public List<UserBankListBean> getUserBankList() {
        return userBankList;
    }

    /**
     * Stores the given reference as is; a later change to the caller's list shows here too.
     */
    public void setUserBankList(List<UserBankListBean> userBankList) {
        this.userBankList = userBankList;
    }
}

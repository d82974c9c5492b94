/*
 * Lists the user's bound cards using the same card type as AccountDataInfo, plus a separate card
 * count.
 */
package com.dorrabex.newtrunk.bean;

import java.util.List;

/**
 * The user's bound bank cards.
 */
public class BankInfo {
    private List<AccountDataInfo.ListBean> list;
    private int userBankSize;

    public List<AccountDataInfo.ListBean> getList() {
        return list;
    }

    public int getUserBankSize() {
        return userBankSize;
    }
}

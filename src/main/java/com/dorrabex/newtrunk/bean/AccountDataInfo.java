/*
 * Response data for a wallet account: the amount as text and a list of bound cards. Each card has
 * the bank short name, card number, bound mobile, name and per-transfer limit, filled from JSON
 * and read through getters only.
 */
package com.dorrabex.newtrunk.bean;

import java.util.List;

/**
 * Balance and bound bank card for the transfer-in and transfer-out screens.
 */
public class AccountDataInfo {
    /**
     * amount is also text, so parse both it and once before comparing them.
     */
    private String amount;
    private List<ListBean> list;

    public String getAmount() {
        return amount;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One bound bank card. once is the most that can be moved in one transfer, kept as text.
     */
    public static class ListBean {
        private String abbreviation;
        private String bankNumber;
        private String bindMobile;
        private String name;
        private String once;

        public String getAbbreviation() {
            return abbreviation;
        }

        public String getBankNumber() {
            return bankNumber;
        }

        public String getBindMobile() {
            return bindMobile;
        }

        public String getName() {
            return name;
        }

        public String getOnce() {
            return once;
        }
    }
}

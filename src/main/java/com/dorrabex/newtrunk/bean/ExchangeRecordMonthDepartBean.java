/*
 * Groups one month's exchange records with four totals, covering oil and gas income and exchange
 * amounts, all kept as strings. The totals are not computed from the record list here, so callers
 * set them and the list separately and must keep them consistent.
 */
package com.dorrabex.newtrunk.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc:兑换记录月份信息对象
 */

public class ExchangeRecordMonthDepartBean {

    private String yearMonth;
    /**
     * Amounts are plain strings, so any number format or unit is whatever the setter passed, and
     * nothing here parses them.
     */
    private String incomeOilAmount;
    private String exchangeOilAmount;
    private String incomeGasAmount;
    private String exchangeGasAmount;

    /**
     * Starts as an empty ArrayList, so the getter never returns null on a fresh object.
     */
    private List<ExchangeRecordInfoBean> exchangeRecordInfoList = new ArrayList<>();

    public String getYearMonth() {
        return yearMonth;
    }

    public void setYearMonth(String yearMonth) {
        this.yearMonth = yearMonth;
    }

    public String getIncomeOilAmount() {
        return incomeOilAmount;
    }

    public void setIncomeOilAmount(String incomeOilAmount) {
        this.incomeOilAmount = incomeOilAmount;
    }

    public String getExchangeOilAmount() {
        return exchangeOilAmount;
    }

    public void setExchangeOilAmount(String exchangeOilAmount) {
        this.exchangeOilAmount = exchangeOilAmount;
    }

    public String getIncomeGasAmount() {
        return incomeGasAmount;
    }

    public void setIncomeGasAmount(String incomeGasAmount) {
        this.incomeGasAmount = incomeGasAmount;
    }

    public String getExchangeGasAmount() {
        return exchangeGasAmount;
    }

    public void setExchangeGasAmount(String exchangeGasAmount) {
        this.exchangeGasAmount = exchangeGasAmount;
    }

    public List<ExchangeRecordInfoBean> getExchangeRecordInfoList() {
        return exchangeRecordInfoList;
    }

    /**
     * Replaces the list reference outright, so passing null undoes the empty default and later
     * readers must check for it.
     */
    public void setExchangeRecordInfoList(List<ExchangeRecordInfoBean> exchangeRecordInfoList) {
        this.exchangeRecordInfoList = exchangeRecordInfoList;
    }
}

/*
 * Holds summary figures (unloading begin and end times, nums, oil money and pay money), four int
 * fields, and a list of RecordsBean entries that each carry their own oil money, pay money and
 * unloading time. Values go in and out through plain setters and getters with no checks. Unset
 * Strings and the list stay null, and unset ints stay 0.
 */
package com.dorrabex.newtrunk.bean;

import java.io.Serializable;
import java.util.List;

public class CarStatisticsInfo implements Serializable {

    private String beginUnloadingTime;
    private int current;
    private String endUnloadingTime;
    private String nums;
    /**
     * Money is kept as text exactly as set, so summing or comparing it needs parsing and a plan
     * for null or non-numeric values.
     */
    private String oilMoney;
    private int pages;
    private String payMoney;
    /**
     * Stays null until setRecords is called; for this object to serialize, each element must be
     * serializable, which RecordsBean is.
     */
    private List<RecordsBean> records;
    private int size;
    private int total;

    public String getBeginUnloadingTime() {
        return beginUnloadingTime;
    }

    public void setBeginUnloadingTime(String beginUnloadingTime) {
        this.beginUnloadingTime = beginUnloadingTime;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public String getEndUnloadingTime() {
        return endUnloadingTime;
    }

    public void setEndUnloadingTime(String endUnloadingTime) {
        this.endUnloadingTime = endUnloadingTime;
    }

    public String getNums() {
        return nums;
    }

    public void setNums(String nums) {
        this.nums = nums;
    }

    public String getOilMoney() {
        return oilMoney;
    }

    public void setOilMoney(String oilMoney) {
        this.oilMoney = oilMoney;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing through it changes this
     * object.
     */
    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * Static, so an entry holds no reference to an outer CarStatisticsInfo and can be built or
     * serialized on its own.
     */
    public static class RecordsBean implements Serializable {

        private String oilMoney;
        private String payMoney;
        private String unloadingTime;

        public String getOilMoney() {
            return oilMoney;
        }

        public void setOilMoney(String oilMoney) {
            this.oilMoney = oilMoney;
        }

        public String getPayMoney() {
            return payMoney;
        }

        public void setPayMoney(String payMoney) {
            this.payMoney = payMoney;
        }

        public String getUnloadingTime() {
            return unloadingTime;
        }

        public void setUnloadingTime(String unloadingTime) {
            this.unloadingTime = unloadingTime;
        }
    }
}

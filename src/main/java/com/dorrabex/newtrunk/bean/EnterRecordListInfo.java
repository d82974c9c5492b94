/*
 * Holds one page of results from a paged query: the page position and size, the total count, the
 * filter and sort options in ConditionBean, and the rows of that page as a list of RecordsBean.
 * All three classes only store values through getters and setters; none computes pages from total
 * and size or checks that records holds at most size items, so these stay consistent only if
 * whoever fills the object keeps them so.
 */
package com.dorrabex.newtrunk.bean;

import java.io.Serializable;
import java.util.List;

public class EnterRecordListInfo implements Serializable {

    /**
     * Unset references such as condition and records stay null, and the int and boolean fields
     * start at 0 and false.
     */
    private ConditionBean condition;
    private int current;
    private int pages;
    private boolean searchCount;
    private int size;
    private int total;
    /**
     * The list must be a Serializable implementation at run time, such as ArrayList, for an
     * instance of this class to serialize; the declared List type does not guarantee it.
     */
    private List<RecordsBean> records;

    public ConditionBean getCondition() {
        return condition;
    }

    public void setCondition(ConditionBean condition) {
        this.condition = condition;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public boolean isSearchCount() {
        return searchCount;
    }

    public void setSearchCount(boolean searchCount) {
        this.searchCount = searchCount;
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
     * Returns the stored list itself, so adding or removing items through the result changes this
     * object's records.
     */
    public List<RecordsBean> getRecords() {
        return records;
    }

    /**
     * Keeps the given list, not a copy; later changes the caller makes to that list show up here.
     */
    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * Static nested classes need no outer instance, so ConditionBean and RecordsBean can be
     * created and serialized on their own; they are Serializable because serializing the outer
     * class also serializes its condition and records.
     */
    public static class ConditionBean implements Serializable {

        private String driverphone;
        private String orderByField;
        /**
         * With the getter named isIsAsc and setter setIsAsc, JavaBeans introspection strips the is
         * and set prefixes and reports the property as isAsc, the same as the field name; a getter
         * named isAsc would instead report a property named asc.
         */
        private boolean isAsc;
        private String szjl;

        public String getSzjl() {
            return szjl;
        }

        public void setSzjl(String szjl) {
            this.szjl = szjl;
        }

        public String getDriverphone() {
            return driverphone;
        }

        public void setDriverphone(String driverphone) {
            this.driverphone = driverphone;
        }

        public String getOrderByField() {
            return orderByField;
        }

        public void setOrderByField(String orderByField) {
            this.orderByField = orderByField;
        }

        public boolean isIsAsc() {
            return isAsc;
        }

        /**
         * The parameter is named asc, so the assignment needs no this qualifier to reach the field
         * isAsc.
         */
        public void setIsAsc(boolean asc) {
            isAsc = asc;
        }
    }

    /**
     * Field names here are all lower case, such as drivername and platenumber, unlike driverName
     * in DriverShowCodrInfo, so the bean property names differ too; mapping code has to use these
     * exact spellings.
     */
    public static class RecordsBean implements Serializable {

        private String fjcSamplingArea;
        private String coaltype;
        private String drivername;
        private String driverphone;
        private String fhdw;
        private String id;
        private String ip;
        private String loadingtime;
        private String operatetime;
        private String ordernumber;
        private String platenumber;
        private String platformnumber;
        private String receivebdnumber;
        private String sendbdnumber;
        /**
         * Both send weights are Strings here, while DriverShowCodrInfo holds its send net weight
         * as a double, so moving a value between the two classes needs Double.parseDouble one way
         * and String.valueOf the other.
         */
        private String sendgrossweight;
        private String sendnetweight;
        /**
         * The only primitive in this class, so it reads as 0 when never set, while every String
         * field reads as null.
         */
        private int state;
        private String unloadingtime;
        private String unloadField;
        private String fjcUnloadingWarehouse;

        public String getLoadingtime() {
            return loadingtime;
        }

        public void setLoadingtime(String loadingtime) {
            this.loadingtime = loadingtime;
        }

        public String getSendbdnumber() {
            return sendbdnumber;
        }

        public void setSendbdnumber(String sendbdnumber) {
            this.sendbdnumber = sendbdnumber;
        }

        public String getUnloadField() {
            return unloadField;
        }

        public void setUnloadField(String unloadField) {
            this.unloadField = unloadField;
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

        public String getCoaltype() {
            return coaltype;
        }

        public void setCoaltype(String coaltype) {
            this.coaltype = coaltype;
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

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIp() {
            return ip;
        }

        public void setIp(String ip) {
            this.ip = ip;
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

        public String getReceivebdnumber() {
            return receivebdnumber;
        }

        public void setReceivebdnumber(String receivebdnumber) {
            this.receivebdnumber = receivebdnumber;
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

        /**
         * Returns the int as stored; no set of allowed values is checked here.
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
         * Like every setter in this class, stores the value as given, with no parsing of the time
         * and no effect on other fields.
         */
        public void setUnloadingtime(String unloadingtime) {
            this.unloadingtime = unloadingtime;
        }
    }
}

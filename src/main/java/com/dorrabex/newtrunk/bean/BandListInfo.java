/*
 * Pairs an update-date string with a list of CoalPlanListBean entries, each holding five String
 * values. Both classes are serializable beans with plain getters and setters that store and return
 * values unchanged.
 */
package com.dorrabex.newtrunk.bean;

import java.io.Serializable;
import java.util.List;

public class BandListInfo implements Serializable {


    /**
     * updateDate is kept as text, and nothing parses or checks its format.
     */
    private String updateDate;
    /**
     * The setter stores the caller's list without copying it, and the getter hands that same list
     * out, so changes made through either reference show in this object; the field is null until
     * set.
     */
    private List<CoalPlanListBean> coalPlanList;

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public List<CoalPlanListBean> getCoalPlanList() {
        return coalPlanList;
    }

    public void setCoalPlanList(List<CoalPlanListBean> coalPlanList) {
        this.coalPlanList = coalPlanList;
    }

    /**
     * The nested class is static, so entries can be built without an outer instance. It implements
     * Serializable itself because serializing the outer object also writes every list element, and
     * a non-serializable element would throw NotSerializableException.
     */
    public static class CoalPlanListBean implements Serializable {
        private String coalType;
        private String fjcSamplingArea;
        private String fjcUnloadingWarehouse;
        private String supplier;
        private String unloadField;

        public String getCoalType() {
            return coalType;
        }

        public void setCoalType(String coalType) {
            this.coalType = coalType;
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

        public String getSupplier() {
            return supplier;
        }

        public void setSupplier(String supplier) {
            this.supplier = supplier;
        }

        public String getUnloadField() {
            return unloadField;
        }

        public void setUnloadField(String unloadField) {
            this.unloadField = unloadField;
        }
    }
}

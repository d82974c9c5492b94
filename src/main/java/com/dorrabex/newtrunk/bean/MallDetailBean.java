/*
 * Groups two nested read-only row types for a mall business: enterprises whose points apply and
 * products on offer. The outer class itself holds no fields.
 */
package com.dorrabex.newtrunk.bean;

/**
 * Detail of a mall business.
 */
public class MallDetailBean {
    /**
     * An enterprise whose points can be used; isUsable 1 means usable.
     */
    public static class EnterpriseListBean {
        private int isUsable;
        private String orgName;

        public int getIsUsable() {
            return isUsable;
        }

        public String getOrgName() {
            return orgName;
        }
    }

    public static class ProductListBean {
        /**
         * exchangeAmount is text, so any sum or comparison needs parsing first; productUnit and
         * typeName are plain text labels.
         */
        private String exchangeAmount;
        private String productUnit;
        private String typeName;

        public String getExchangeAmount() {
            return exchangeAmount;
        }

        public String getProductUnit() {
            return productUnit;
        }

        public String getTypeName() {
            return typeName;
        }
    }
}

/*
 * Carries nothing itself; only the static nested RecordsBean holds data: one customer type with a
 * name, two logo colours and one logo URL.
 */
package com.dorrabex.newtrunk.bean;

/**
 * Customer types to choose from.
 */
public class CostomerInfo {
    /**
     * Static, so a record can exist without a CostomerInfo instance.
     */
    public static class RecordsBean {
        private String customerName;
        private String logoColorOne;
        private String logoColorTwo;
        private String logoUrlOne;

        public String getCustomerName() {
            return customerName;
        }

        public String getLogoColorOne() {
            return logoColorOne;
        }

        public String getLogoColorTwo() {
            return logoColorTwo;
        }

        public String getLogoUrlOne() {
            return logoUrlOne;
        }
    }
}

/*
 * One page of mall products, wrapped one level deeper than the other page beans: the outer object
 * holds pageQuery, which holds pages and records. Callers must go through getPageQuery before
 * getRecords and check each step for null, since nothing here fills them. Each record carries
 * business contact and coordinate text, a product image and description, an exchange amount, type
 * names and two availability markers.
 */
package com.dorrabex.newtrunk.bean;

import java.util.List;

/**
 * The mall products of one type, one page.
 */
public class ShopMallListInfo {
    /**
     * Because of this extra wrapper level, code written for PageBaseBean cannot read this page
     * directly.
     */
    private PageQueryBean pageQuery;

    public PageQueryBean getPageQuery() {
        return pageQuery;
    }

    public static class PageQueryBean {
        private int pages;
        private List<RecordsBean> records;

        public int getPages() {
            return pages;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        /**
         * One mall product. isUsable 1 means the driver may exchange it.
         */
        public static class RecordsBean {
            private String businessName;
            private String coordinate;
            private String description;
            /**
             * enabled is a boolean and isUsable an int code; they are separate markers and neither
             * is derived from the other here.
             */
            private boolean enabled;
            private String exchangeAmount;
            private int isUsable;
            private String phone;
            /**
             * Text id of the product amount, which is the only identifier on a row.
             */
            private String productAmountId;
            private String productImg;
            private String typeItemName;
            private String typeName;

            public String getBusinessName() {
                return businessName;
            }

            public String getCoordinate() {
                return coordinate;
            }

            public String getDescription() {
                return description;
            }

            public boolean isEnabled() {
                return enabled;
            }

            public String getExchangeAmount() {
                return exchangeAmount;
            }

            public int getIsUsable() {
                return isUsable;
            }

            public String getPhone() {
                return phone;
            }

            public String getProductAmountId() {
                return productAmountId;
            }

            public String getProductImg() {
                return productImg;
            }

            public String getTypeItemName() {
                return typeItemName;
            }

            public String getTypeName() {
                return typeName;
            }
        }
    }
}

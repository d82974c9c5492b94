/*
 * Detail of one mall product with its business, exchange price, unit and type, plus three lists
 * that drive choices: enterprises whose points pay, related products, and vehicles. Enterprise and
 * vehicle rows have a selection flag with a setter, which is the only mutable state, so a screen
 * can mark picks on the same objects it read. Everything else is read-only text or int codes.
 */
package com.dorrabex.newtrunk.bean;

import java.util.List;

/**
 * Detail of a mall product. coordinate is "longitude,latitude" of the business.
 */
public class ProductDetailBean {
    private String businessId;
    private String businessName;
    /**
     * Split on the comma, taking longitude first and latitude second; for example, "116.40,39.90"
     * gives longitude 116.40 and latitude 39.90.
     */
    private String coordinate;
    private String description;
    private List<EnterpriseListBean> enterpriseList;
    private String exchangeAmount;
    private String exchangeTypeId;
    private String exchangeTypeItemId;
    /**
     * An int flag kept apart from the per-row flags; unset it reads 0.
     */
    private int isUsable;
    private String itemTypename;
    private String phone;
    private String productImg;
    private List<ProductListBean> productList;
    private String productUnit;
    private String typeName;
    /**
     * unitType is an int code and productUnit a text label; the class does not tie the two
     * together.
     */
    private int unitType;
    private List<VehicleListBean> vehicleList;

    public String getBusinessId() {
        return businessId;
    }

    public String getBusinessName() {
        return businessName;
    }

    public String getCoordinate() {
        return coordinate;
    }

    public String getDescription() {
        return description;
    }

    public List<EnterpriseListBean> getEnterpriseList() {
        return enterpriseList;
    }

    public String getExchangeAmount() {
        return exchangeAmount;
    }

    public String getExchangeTypeId() {
        return exchangeTypeId;
    }

    public String getExchangeTypeItemId() {
        return exchangeTypeItemId;
    }

    public int getIsUsable() {
        return isUsable;
    }

    public String getItemTypename() {
        return itemTypename;
    }

    public String getPhone() {
        return phone;
    }

    public String getProductImg() {
        return productImg;
    }

    public List<ProductListBean> getProductList() {
        return productList;
    }

    public String getProductUnit() {
        return productUnit;
    }

    public String getTypeName() {
        return typeName;
    }

    public int getUnitType() {
        return unitType;
    }

    public List<VehicleListBean> getVehicleList() {
        return vehicleList;
    }

    /**
     * Distinct from MallDetailBean.EnterpriseListBean; this one adds brokerId and a selection
     * flag.
     */
    public static class EnterpriseListBean {
        private String brokerId;
        private String orgName;
        /**
         * False by default, so every row starts unselected; nothing here enforces a single choice,
         * so clearing the other rows is up to the caller.
         */
        private boolean selected;

        public String getBrokerId() {
            return brokerId;
        }

        public String getOrgName() {
            return orgName;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    /**
     * Holds only typeName, unlike the fuller ProductListBean in MallDetailBean.
     */
    public static class ProductListBean {
        private String typeName;

        public String getTypeName() {
            return typeName;
        }
    }

    public static class VehicleListBean {
        private String vehicleId;
        private String vehicleNumber;
        /**
         * Named select here rather than selected, but it works the same way; nothing here keeps
         * only one vehicle chosen.
         */
        private boolean select;

        public String getVehicleId() {
            return vehicleId;
        }

        public String getVehicleNumber() {
            return vehicleNumber;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}

/*
 * Holds a followed route, given as start and end province, city, county and place, with the goods
 * on it. The outer class is not Serializable, so only the goods list can be passed on by
 * serialization.
 */
package com.dorrabex.newtrunk.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A followed route with the goods on it.
 */
public class FollowListInfo {
    private String endCity;
    private String endCounty;
    private String endPlace;
    private String endProvince;
    /**
     * goodsNum is a separate int and is not derived from this list, so the two may differ; the
     * list itself is null when not set.
     */
    private List<GoodsIdListBean> goodsIdList;
    private int goodsNum;
    private String id;
    private String startCity;
    private String startCounty;
    private String startPlace;
    private String startProvince;

    public String getEndCity() {
        return endCity;
    }

    public String getEndCounty() {
        return endCounty;
    }

    public String getEndPlace() {
        return endPlace;
    }

    public String getEndProvince() {
        return endProvince;
    }

    public List<GoodsIdListBean> getGoodsIdList() {
        return goodsIdList;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public String getId() {
        return id;
    }

    public String getStartCity() {
        return startCity;
    }

    public String getStartCounty() {
        return startCounty;
    }

    public String getStartPlace() {
        return startPlace;
    }

    public String getStartProvince() {
        return startProvince;
    }

    /**
     * One goods on a followed route; the list goes into an Intent.
     */
    public static class GoodsIdListBean implements Serializable {
        /**
         * Because this class is static, it holds no reference to a FollowListInfo, so serializing
         * it does not drag in the outer class, which is not Serializable.
         */
        private String brokerId;
        private String brokerImgUrl;
        /**
         * An int code, 0 when not set, with the same field name as in
         * DriverOrderListInfo.RecordsBean.
         */
        private int endPlaceAuto;
        private String endPlaceName;
        private String loadingEndTime;
        private String orgName;
        private String startPlaceName;
        /**
         * surplusWeight and unitPrice are text; parse them before arithmetic or sorting, since "9"
         * sorts after "10" as text.
         */
        private String surplusWeight;
        private String unitPrice;

        public String getBrokerId() {
            return brokerId;
        }

        public String getBrokerImgUrl() {
            return brokerImgUrl;
        }

        public int getEndPlaceAuto() {
            return endPlaceAuto;
        }

        public String getEndPlaceName() {
            return endPlaceName;
        }

        public String getLoadingEndTime() {
            return loadingEndTime;
        }

        public String getOrgName() {
            return orgName;
        }

        public String getStartPlaceName() {
            return startPlaceName;
        }

        public String getSurplusWeight() {
            return surplusWeight;
        }

        public String getUnitPrice() {
            return unitPrice;
        }
    }
}

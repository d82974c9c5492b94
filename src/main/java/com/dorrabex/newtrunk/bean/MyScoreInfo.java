/*
 * Total points and a per-enterprise breakdown; the total and each integral are text, so summing
 * the list to check the total needs parsing first.
 */
package com.dorrabex.newtrunk.bean;

import java.util.List;

/**
 * The driver's points in total and per enterprise.
 */
public class MyScoreInfo {
    private List<EnterpriseListBean> enterpriseList;
    private String totalIntegral;

    public List<EnterpriseListBean> getEnterpriseList() {
        return enterpriseList;
    }

    public String getTotalIntegral() {
        return totalIntegral;
    }

    /**
     * Separate from MallDetailBean.EnterpriseListBean despite the same name; this one carries a
     * points balance.
     */
    public static class EnterpriseListBean {
        private String integral;
        private String orgName;

        public String getIntegral() {
            return integral;
        }

        public String getOrgName() {
            return orgName;
        }
    }
}

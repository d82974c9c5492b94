/*
 * Immutable pair of display name and user id, set only through the constructor, so an entry cannot
 * change once it is in the list.
 */
package com.dorrabex.newtrunk.bean;

/**
 * A company in the goods-hall filter. The first entry with an empty userId stands for all
 * companies.
 */
public class CompanyListInfo {
    private String orgName;
    private String userId;

    public CompanyListInfo(String orgName, String userId) {
        this.orgName = orgName;
        this.userId = userId;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getUserId() {
        return userId;
    }
}

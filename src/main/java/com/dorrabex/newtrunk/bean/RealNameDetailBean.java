/*
 * Read-only record of an ID card check: name, number, address, issuing unit, validity start and
 * end dates, two card image fields and a review state. Dates stay as text. state reads 0 when
 * unset, which is a value outside 1 and 2.
 */
package com.dorrabex.newtrunk.bean;

/**
 * The user's real-name record. state 1 or 2 tells the review result.
 */
public class RealNameDetailBean {
    private String address;
    private String endDate;
    private String idNumber;
    /**
     * Both image fields are text named Down and Up and are returned unchanged.
     */
    private String idcardImgDownStream;
    private String idcardImgUpStream;
    private String issueUnit;
    private String realname;
    private String startDate;
    private int state;

    public String getAddress() {
        return address;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getIdcardImgDownStream() {
        return idcardImgDownStream;
    }

    public String getIdcardImgUpStream() {
        return idcardImgUpStream;
    }

    public String getIssueUnit() {
        return issueUnit;
    }

    public String getRealname() {
        return realname;
    }

    public String getStartDate() {
        return startDate;
    }

    public int getState() {
        return state;
    }
}

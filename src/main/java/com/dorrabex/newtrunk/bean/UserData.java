/*
 * Adds a driver's profile strings to whatever BaseResult holds; the fields start as null, and only
 * imgUrl, fleet and guangzhougang can be both written and read through the accessors here.
 */
package com.dorrabex.newtrunk.bean;

public class UserData extends BaseResult {
    private String driverid;        //id
    private String mobileNumber;    //移动电话
    private String fullName;        //名字
    private String capacity;        //额定载运量
    private String guangzhougang;        //如果是广汽客户 会返回广汽客户号
    /**
     * Held as a String, so the status must be compared with "0", "1" or "2" as text, not as
     * numbers.
     */
    private String checkState;        //认证状态  0：审核通过  1：审核不通过  2等待审核
    private String identityCard;    //身份证号码
    private String imgUrl;        //默认头像
    private String fleet;        //车队
    private String carOwner;    //车主

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getFleet() {
        return fleet;
    }

    public void setFleet(String fleet) {
        this.fleet = fleet;
    }

    public String getGuangzhougang() {
        return guangzhougang;
    }

    public void setGuangzhougang(String guangzhougang) {
        this.guangzhougang = guangzhougang;
    }

    public String getCarOwner() {
        return carOwner;
    }
}

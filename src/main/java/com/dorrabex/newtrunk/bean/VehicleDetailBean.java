/*
 * Describes one vehicle: main and trailer plates, registration details, tonnages, image URLs, road
 * permit numbers, audit and add/bind state, and insurance data. All of it is exposed through
 * getter/setter pairs with no logic of their own. Being Serializable with only String and int
 * fields, a whole instance can be carried as one object, for example in an Android Bundle.
 * Numeric-looking values such as tonnages, score and dates are kept as Strings, so callers parse
 * them when they need numbers.
 */
package com.dorrabex.newtrunk.bean;

import java.io.Serializable;

public class VehicleDetailBean implements Serializable {
    private String mainPlate;//主车牌号
    private String trailerPlate;//挂车牌号
    private String cmpNm;//企业简称
    private String vclTpNm;//车辆类型
    private String vin;//车架号
    private String useCharacter;//使用性质
    private String energyType;//能源类型
    /**
     * Tonnage values are Strings and may be null, so any comparison or sum needs parsing and a
     * null check.
     */
    private String ldTn;//标记吨位
    private String vclDrwTn;//驱动吨位
    private String issueUnit;//发证机关
    /**
     * Dates are stored as text, with no format enforced here.
     */
    private String issueDate;//发证日期
    private String registerDate;//登记日期
    private String mainImg;//主车图片url
    /**
     * mainViceImg and trailerViceImg share the same note but are separate fields, one paired with
     * mainImg and the other with trailerImg.
     */
    private String mainViceImg;//副车图片
    private String trailerImg;//挂车图片
    private String trailerViceImg;//副车图片
    private String roadPermitLicence;//道路运输证证号
    private String roadOperatingPermit;//道路运输经营许可证证号
    private String roadPermitImg;//道营图片url
    /**
     * An unset int reads as 0, which by the listed codes means under review, so a vehicle reads as
     * not certified (-1) only when that value is set explicitly.
     */
    private int auditState;//审核状态-1未认证  0审核中 1通过 2驳回
    /**
     * Defaults to 0, which is neither of the two listed values, until setType is called.
     */
    private int type;//1表示添加 2表示绑定
    private String xcType;
    /**
     * rank is an int while totalScore beside it is a String; the two are independent, and an unset
     * rank reads as 0.
     */
    private int rank;
    private String totalScore;
    private String name;
    private String insuranceShortName;
    private String insuranceFullName;
    private String insuranceCode;
    private String vehicleInsuranceDate;
    /**
     * Primitive int, so an instance without insurance data reports id 0 rather than null, while
     * the insurance name, code and date strings stay null.
     */
    private int vehicleInsuranceId;
    /**
     * Like the other image fields, this holds whatever URL string was set, or null.
     */
    private String highInsuranceImg;

    public String getHighInsuranceImg() {
        return highInsuranceImg;
    }

    public void setHighInsuranceImg(String highInsuranceImg) {
        this.highInsuranceImg = highInsuranceImg;
    }

    public int getVehicleInsuranceId() {
        return vehicleInsuranceId;
    }

    public void setVehicleInsuranceId(int vehicleInsuranceId) {
        this.vehicleInsuranceId = vehicleInsuranceId;
    }

    public String getVehicleInsuranceDate() {
        return vehicleInsuranceDate;
    }

    public void setVehicleInsuranceDate(String vehicleInsuranceDate) {
        this.vehicleInsuranceDate = vehicleInsuranceDate;
    }

    public String getInsuranceCode() {
        return insuranceCode;
    }

    public void setInsuranceCode(String insuranceCode) {
        this.insuranceCode = insuranceCode;
    }

    public String getInsuranceFullName() {
        return insuranceFullName;
    }

    public void setInsuranceFullName(String insuranceFullName) {
        this.insuranceFullName = insuranceFullName;
    }

    public String getInsuranceShortName() {
        return insuranceShortName;
    }

    public void setInsuranceShortName(String insuranceShortName) {
        this.insuranceShortName = insuranceShortName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getXcType() {
        return xcType;
    }

    public void setXcType(String xcType) {
        this.xcType = xcType;
    }

    public int getType() {
        return type;
    }

    /**
     * Like setAuditState, this accepts any int, not only 1 or 2.
     */
    public void setType(int type) {
        this.type = type;
    }

    public int getAuditState() {
        return auditState;
    }

    /**
     * Stores any int as given; nothing checks that it lies within -1 to 2.
     */
    public void setAuditState(int auditState) {
        this.auditState = auditState;
    }

    public String getMainPlate() {
        return mainPlate;
    }

    public void setMainPlate(String mainPlate) {
        this.mainPlate = mainPlate;
    }

    public String getTrailerPlate() {
        return trailerPlate;
    }

    public void setTrailerPlate(String trailerPlate) {
        this.trailerPlate = trailerPlate;
    }

    public String getCmpNm() {
        return cmpNm;
    }

    public void setCmpNm(String cmpNm) {
        this.cmpNm = cmpNm;
    }

    public String getVclTpNm() {
        return vclTpNm;
    }

    public void setVclTpNm(String vclTpNm) {
        this.vclTpNm = vclTpNm;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getUseCharacter() {
        return useCharacter;
    }

    public void setUseCharacter(String useCharacter) {
        this.useCharacter = useCharacter;
    }

    public String getEnergyType() {
        return energyType;
    }

    public void setEnergyType(String energyType) {
        this.energyType = energyType;
    }

    public String getLdTn() {
        return ldTn;
    }

    public void setLdTn(String ldTn) {
        this.ldTn = ldTn;
    }

    public String getVclDrwTn() {
        return vclDrwTn;
    }

    public void setVclDrwTn(String vclDrwTn) {
        this.vclDrwTn = vclDrwTn;
    }

    public String getIssueUnit() {
        return issueUnit;
    }

    public void setIssueUnit(String issueUnit) {
        this.issueUnit = issueUnit;
    }

    public String getIssueDate() {
        return issueDate;
    }

    public void setIssueDate(String issueDate) {
        this.issueDate = issueDate;
    }

    public String getRegisterDate() {
        return registerDate;
    }

    public void setRegisterDate(String registerDate) {
        this.registerDate = registerDate;
    }

    public String getRoadPermitLicence() {
        return roadPermitLicence;
    }

    /**
     * The road permit numbers are free strings; nothing here checks their form.
     */
    public void setRoadPermitLicence(String roadPermitLicence) {
        this.roadPermitLicence = roadPermitLicence;
    }

    public String getRoadOperatingPermit() {
        return roadOperatingPermit;
    }

    public void setRoadOperatingPermit(String roadOperatingPermit) {
        this.roadOperatingPermit = roadOperatingPermit;
    }

    public String getMainImg() {
        return mainImg;
    }

    public void setMainImg(String mainImg) {
        this.mainImg = mainImg;
    }

    public String getMainViceImg() {
        return mainViceImg;
    }

    public void setMainViceImg(String mainViceImg) {
        this.mainViceImg = mainViceImg;
    }

    public String getTrailerImg() {
        return trailerImg;
    }

    public void setTrailerImg(String trailerImg) {
        this.trailerImg = trailerImg;
    }

    public String getTrailerViceImg() {
        return trailerViceImg;
    }

    public void setTrailerViceImg(String trailerViceImg) {
        this.trailerViceImg = trailerViceImg;
    }

    /**
     * Returns the permit image URL as stored, which is null when none was set.
     */
    public String getRoadPermitImg() {
        return roadPermitImg;
    }

    public void setRoadPermitImg(String roadPermitImg) {
        this.roadPermitImg = roadPermitImg;
    }
}

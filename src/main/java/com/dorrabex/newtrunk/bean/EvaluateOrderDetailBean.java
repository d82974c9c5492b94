/*
 * Adds evaluation fields to BaseResult: scores, remarks, distance, weight and times as Strings,
 * plus three int states. Each getter returns what its setter last stored, with no conversion and
 * no link between fields.
 */
package com.dorrabex.newtrunk.bean;

public class EvaluateOrderDetailBean extends BaseResult {

    /**
     * businessState, uploadState and driverState are ints that default to 0, while every String
     * field here defaults to null.
     */
    private int businessState;
    private String businessTime;
    /**
     * Scores are Strings, so summing or ranking them needs parsing first; as text "9" sorts after
     * "10".
     */
    private String distanceScore;
    private String totalWeight;
    private String driverScore;
    private String businessScore;
    private String uploadExScore;
    /**
     * distance and distanceScore are independent, as are totalWeight and totalWeightScore:
     * changing one leaves its partner as it was.
     */
    private String distance;
    private String vehicleNumber;
    private String totalWeightScore;
    /**
     * Remarks are stored as given, including null or empty text.
     */
    private String businessRemarks;
    private String driverRemarks;
    private int uploadState;
    private String createUserName;
    private String driverTime;
    private int driverState;

    public int getBusinessState() {
        return businessState;
    }

    public void setBusinessState(int businessState) {
        this.businessState = businessState;
    }

    public String getBusinessTime() {
        return businessTime;
    }

    public void setBusinessTime(String businessTime) {
        this.businessTime = businessTime;
    }

    public String getDistanceScore() {
        return distanceScore;
    }

    public void setDistanceScore(String distanceScore) {
        this.distanceScore = distanceScore;
    }

    public String getTotalWeight() {
        return totalWeight;
    }

    public void setTotalWeight(String totalWeight) {
        this.totalWeight = totalWeight;
    }

    public String getDriverScore() {
        return driverScore;
    }

    public void setDriverScore(String driverScore) {
        this.driverScore = driverScore;
    }

    public String getBusinessScore() {
        return businessScore;
    }

    public void setBusinessScore(String businessScore) {
        this.businessScore = businessScore;
    }

    public String getUploadExScore() {
        return uploadExScore;
    }

    public void setUploadExScore(String uploadExScore) {
        this.uploadExScore = uploadExScore;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public String getTotalWeightScore() {
        return totalWeightScore;
    }

    public void setTotalWeightScore(String totalWeightScore) {
        this.totalWeightScore = totalWeightScore;
    }

    public String getBusinessRemarks() {
        return businessRemarks;
    }

    public void setBusinessRemarks(String businessRemarks) {
        this.businessRemarks = businessRemarks;
    }

    public String getDriverRemarks() {
        return driverRemarks;
    }

    public void setDriverRemarks(String driverRemarks) {
        this.driverRemarks = driverRemarks;
    }

    public int getUploadState() {
        return uploadState;
    }

    public void setUploadState(int uploadState) {
        this.uploadState = uploadState;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public String getDriverTime() {
        return driverTime;
    }

    public void setDriverTime(String driverTime) {
        this.driverTime = driverTime;
    }

    /**
     * Returns the primitive, so it never yields null, only 0 when unset.
     */
    public int getDriverState() {
        return driverState;
    }

    public void setDriverState(int driverState) {
        this.driverState = driverState;
    }
}

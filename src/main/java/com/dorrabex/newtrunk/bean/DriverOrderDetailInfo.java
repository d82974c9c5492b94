/*
 * Holds the full detail of one transport order: places with coordinates, goods, loading and
 * unloading parties and times, weights, money items and state codes. Every field is private with a
 * getter only, so the object is read-only once filled. Money and times stay as strings and must be
 * parsed by whoever uses them. States are plain ints whose meaning is not fixed here.
 */
package com.dorrabex.newtrunk.bean;

import java.util.List;

/**
 * Detail of one transport order as the driver sees it. Money is kept as text; states are codes.
 */
public class DriverOrderDetailInfo {
    /**
     * State codes are primitive ints, so a missing value reads as 0 and cannot be told apart from
     * a real code 0; the same holds for the other int fields.
     */
    private int approvalStatus;
    private int cashOutState;
    /**
     * The endPlace fields mirror the startPlace ones: name, full name, remark and a
     * latitude/longitude pair.
     */
    private String endPlaceFullName;
    /**
     * Primitive doubles default to 0.0, so an unset position reads as latitude 0, longitude 0
     * rather than null; check for that before using it as a real place.
     */
    private double endPlaceLatitude;
    private double endPlaceLongitude;
    private String endPlaceName;
    private String endPlaceRemark;
    private int endPlaceUploadBdState;
    private String endPlaceUploadBdUrl;
    private int evaluationState;
    private String fhdwName;
    private String goodsId;
    private String goodsName;
    private String id;
    /**
     * A money item as text, like the other *Money fields and totalMoney. To add items, parse each
     * one first: new BigDecimal("12.50") plus new BigDecimal("3.00") gives 15.50. Treat null as
     * absent.
     */
    private String infoMoney;
    private String kouMoney;
    /**
     * A URL kept as text, as are unloadingBdUrl and the image URLs; null when not set.
     */
    private String loadingBdUrl;
    /**
     * Times are kept as strings in whatever form they arrive; no parsing or time zone handling
     * happens here.
     */
    private String loadingEndTime;
    private String loadingOptionTime;
    private String loadingTime;
    private String loadingUserId;
    private String loadingUserPhone;
    private int loadingUserType;
    private String oilMoney;
    private String operationMoney;
    private String orderNumber;
    private int orderState;
    private String payMoney;
    /**
     * pdyId, pdyPhone and pdyTime are all text; the phone is not checked or formatted here.
     */
    private String pdyId;
    private String pdyPhone;
    private String pdyTime;
    private String receiveDriverName;
    /**
     * Doubles, so a weight like 30.1 is held only approximately; compare with a tolerance, and
     * remember that 0.0 also stands for a missing value.
     */
    private double receiveNetWeight;
    private String receiveTime;
    private String reduction;
    private String remarks;
    /**
     * The getter hands out this same list, so changes to it change the bean; it is null when no
     * reports were set.
     */
    private List<OrderReportBean> reportList;
    private String roadMoney;
    private String sendCarImgUrl;
    private String sendGoodsImgUrl;
    private double sendNetWeight;
    private String serviceMoney;
    private String shdwName;
    private String smallMoney;
    private String startPlaceFullName;
    private double startPlaceLatitude;
    private double startPlaceLongitude;
    private String startPlaceName;
    private String startPlaceRemark;
    /**
     * subsidy is an int and subsidyMoney is text; nothing here keeps the two consistent.
     */
    private int subsidy;
    private String subsidyMoney;
    private String tmNumber;
    /**
     * tmSend and tmState, like those of the list record, are int codes with 0 as their default.
     */
    private int tmSend;
    private int tmState;
    private String totalMoney;
    private String transportDriverName;
    /**
     * The unit price is a double while totals are strings, so combining them needs the string side
     * parsed first.
     */
    private double unitPrice;
    private String unloadingBdUrl;
    private String unloadingMoney;
    private String unloadingTime;
    private String unloadingUserId;
    private String unloadingUserPhone;
    private int unloadingUserType;
    private String vehicleNumber;
    private String xcType;
    /**
     * zhdf is text here but a double in EvaluateListInfo.RecordsBean, so values of the two cannot
     * be compared without parsing.
     */
    private String zhdf;

    public int getApprovalStatus() {
        return approvalStatus;
    }

    public int getCashOutState() {
        return cashOutState;
    }

    public String getEndPlaceFullName() {
        return endPlaceFullName;
    }

    public double getEndPlaceLatitude() {
        return endPlaceLatitude;
    }

    public double getEndPlaceLongitude() {
        return endPlaceLongitude;
    }

    public String getEndPlaceName() {
        return endPlaceName;
    }

    public String getEndPlaceRemark() {
        return endPlaceRemark;
    }

    public int getEndPlaceUploadBdState() {
        return endPlaceUploadBdState;
    }

    public String getEndPlaceUploadBdUrl() {
        return endPlaceUploadBdUrl;
    }

    public int getEvaluationState() {
        return evaluationState;
    }

    public String getFhdwName() {
        return fhdwName;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getId() {
        return id;
    }

    public String getInfoMoney() {
        return infoMoney;
    }

    public String getKouMoney() {
        return kouMoney;
    }

    public String getLoadingBdUrl() {
        return loadingBdUrl;
    }

    public String getLoadingEndTime() {
        return loadingEndTime;
    }

    public String getLoadingOptionTime() {
        return loadingOptionTime;
    }

    public String getLoadingTime() {
        return loadingTime;
    }

    public String getLoadingUserId() {
        return loadingUserId;
    }

    public String getLoadingUserPhone() {
        return loadingUserPhone;
    }

    public int getLoadingUserType() {
        return loadingUserType;
    }

    public String getOilMoney() {
        return oilMoney;
    }

    public String getOperationMoney() {
        return operationMoney;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public int getOrderState() {
        return orderState;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public String getPdyId() {
        return pdyId;
    }

    public String getPdyPhone() {
        return pdyPhone;
    }

    public String getPdyTime() {
        return pdyTime;
    }

    public String getReceiveDriverName() {
        return receiveDriverName;
    }

    public double getReceiveNetWeight() {
        return receiveNetWeight;
    }

    public String getReceiveTime() {
        return receiveTime;
    }

    public String getReduction() {
        return reduction;
    }

    public String getRemarks() {
        return remarks;
    }

    public List<OrderReportBean> getReportList() {
        return reportList;
    }

    public String getRoadMoney() {
        return roadMoney;
    }

    public String getSendCarImgUrl() {
        return sendCarImgUrl;
    }

    public String getSendGoodsImgUrl() {
        return sendGoodsImgUrl;
    }

    public double getSendNetWeight() {
        return sendNetWeight;
    }

    public String getServiceMoney() {
        return serviceMoney;
    }

    public String getShdwName() {
        return shdwName;
    }

    public String getSmallMoney() {
        return smallMoney;
    }

    public String getStartPlaceFullName() {
        return startPlaceFullName;
    }

    public double getStartPlaceLatitude() {
        return startPlaceLatitude;
    }

    public double getStartPlaceLongitude() {
        return startPlaceLongitude;
    }

    public String getStartPlaceName() {
        return startPlaceName;
    }

    public String getStartPlaceRemark() {
        return startPlaceRemark;
    }

    public int getSubsidy() {
        return subsidy;
    }

    public String getSubsidyMoney() {
        return subsidyMoney;
    }

    public String getTmNumber() {
        return tmNumber;
    }

    public int getTmSend() {
        return tmSend;
    }

    public int getTmState() {
        return tmState;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public String getTransportDriverName() {
        return transportDriverName;
    }

    public double getUnitPrice() {
        return unitPrice;
    }

    public String getUnloadingBdUrl() {
        return unloadingBdUrl;
    }

    public String getUnloadingMoney() {
        return unloadingMoney;
    }

    public String getUnloadingTime() {
        return unloadingTime;
    }

    public String getUnloadingUserId() {
        return unloadingUserId;
    }

    public String getUnloadingUserPhone() {
        return unloadingUserPhone;
    }

    public int getUnloadingUserType() {
        return unloadingUserType;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public String getXcType() {
        return xcType;
    }

    public String getZhdf() {
        return zhdf;
    }
}

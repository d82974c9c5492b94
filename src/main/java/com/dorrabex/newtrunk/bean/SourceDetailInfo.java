/*
 * Holds the full detail of one cargo listing as plain Serializable data, with two nested item
 * types for the contact list and the vehicle team list. Values come in and go out only through the
 * setters and getters, with no checking. Two derived getters turn the GPS settings into display
 * text: getCheckTime reads gpsDeviceCheckSwitch with gpsDeviceCheckTime, and getDeviceName reads
 * gpsDeviceInstallSwitch with gpsDeviceInstallType. Money, weight and coordinate values are held
 * as Strings, so any arithmetic on them must parse them first. Every int field left unset reads as
 * 0.
 */
package com.dorrabex.newtrunk.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable so a whole listing can be written out as one object. That only succeeds
 * if every element in its lists is serializable as well, which is why both nested item types below
 * also implement Serializable.
 */
public class SourceDetailInfo implements Serializable {
        /**
         * When unset this stays 0, which the listed values read as a non-reward listing.
         */
        private int rewardFlag;//	悬赏单标志 :0-非悬赏单,1-悬赏单
        private String settleEnum;

        /**
         * Only 1 and 2 are listed values, so an unset field (0) matches neither on nor off.
         */
        private int billAudit;//		司机端运费清单审核状态开关 1-开 2-关

		/**
		 * getCheckTime treats only the value 1 as on. The value 2, an unset 0 and any other number
		 * all give the no-check text.
		 */
		private int gpsDeviceCheckSwitch;//	int	gps设备检测开关（1 请求检测  2 不检测）
		/**
		 * Read only when the check switch is 1, where it is placed as a minute count inside the
		 * text built by getCheckTime.
		 */
		private int gpsDeviceCheckTime;//		int	gps设备检测时长（单位：分钟）
		/**
		 * getDeviceName treats only the value 1 as requiring installation. Any other value skips
		 * the type check entirely.
		 */
		private int gpsDeviceInstallSwitch;//		int	gps设备安装开关（1 开 2 关）
		/**
		 * getDeviceName searches this value for the tokens "ZJ" and "PLATEFORM". It must be
		 * non-null whenever the install switch is 1, or the contains call throws
		 * NullPointerException.
		 */
		private String gpsDeviceInstallType;//		String	网络货运设备安装类型
		private String networkFreightType;//		String	网络货运类型枚举
		/**
		 * A money String, kept apart from the int oilFee field further down. No code here keeps
		 * the two in step.
		 */
		private String oilFeeMoney;//		string	油老费金额
		private String startPlaceRemark;//	string	装货地备注
		private String endPlaceRemark;//		string	卸货地备注
		private String routeId;//		string	线路ID
		private String subsidyTotalMoney;//		string	补贴总金额
		/**
		 * A 0/1 flag. subsidyMoney and subsidyTotalMoney are separate Strings that nothing in this
		 * class derives from this flag or from each other.
		 */
		private int subsidy;//		int	是否享有司机补贴  0-否 1-是
		private String subsidyMoney;//		string	用于卡车司机充值金额
		private int exclusive;//		int	是否独家  0-否；1-是
		/**
		 * A 0/1 flag. It is independent of endPlaceUploadBd, so the two can disagree.
		 */
		private int bdUpload;//		int	是否需要上传送货回单图片 0-否；1-是
		private int endPlaceUploadBd;//		int	到货地是否要回单 0-否；1-是
		private String roadFee;//		String	路桥费
		private String operationFee;//		String	操作费
		private int entry;//		返回信息费是否可录入
		private int endPlaceAuto;//		是否支持自动卸货
		private String noTransNum;//		String	不停车查询编号
        //悬赏单
		private String rewardRule;//		String	悬赏规则
        /**
         * Stays null until set, so callers must check for null before iterating. The element type
         * RewardBean is declared elsewhere.
         */
        private List<RewardBean> randRewardList;
		/**
		 * Stays null until set, like the other lists. Each element is a VehicleTeamListBean.
		 */
		private List<VehicleTeamListBean> vehicleTeamList;//vehicleTeamList	Array	车队信息
		private String supplier;//		String	供应商
        /**
         * Held as a String rather than an int flag, so any comparison against it must be a string
         * comparison.
         */
        private String smallChange;//	string	尾差开关
        private String smallChangeInfo;//	string	尾差提示
        private String threshold;//		string	阈值信息
		private String startPlaceLatitude;//		string	装货地纬度
		private String startPlaceLongitude;//		string	装货地经度
		/**
		 * An int, while the weight fields around it are Strings, so mixing them in a calculation
		 * needs a parse step.
		 */
		private int lossTonDiff;//		int	亏损与不亏损吨位的差
		/**
		 * freightMoney and freight carry the same description but are two independent fields. No
		 * code here copies one into the other.
		 */
		private String freightMoney;//		String	运费金额（送货单/计费单）
		private String loadedWeight;// 装货重量（送货单/计费单）
		private String freight;// 运费金额（送货单/计费单）
		/**
		 * The type code arrives as a String, so a check against it must compare with "1" or "2",
		 * not with an int.
		 */
		private String deductionsType;// 无扣点适用类型(1，毛重；2，净重)
        private String fixedAmount;//固定扣点，固定金额
		private String noDeductionsWeight;//无扣点吨位（适用类型的对应值）
		private String orgName;//组织名称
		private String endPlaceLatitude;//卸货地纬度
		private String endPlaceLongitude;//卸货地经度
		private String surplusWeight;//剩余吨位
		private String brokerImgUrl;//经纪人头像
		private String brokerGrade;//经纪人等级
		private String brokerId;//业务员ID
		private String brokerName;//业务员姓名
		private String brokerNumber;//业务员电话
		private String createTime;//创建时间
		private String deductionsInfo;//扣点信息
		private String endPlaceFullName;//卸货地全名
		private String endPlaceId;//卸货地ID
		private String endPlaceName;//卸货地名称
		private String fhdwId;//发货单位ID
		private String fhdwName;//发货单位
		private String goodsName;//货物名称
		private String goodsNumber;//货号
		/**
		 * When unset this is 0, which is neither of the two listed states.
		 */
		private int goodsState;// 1 可接单2 等待抢单
		/**
		 * Listing id. Contact entries carry their own separate goodsId field that is meant to
		 * point back to a listing.
		 */
		private String id;//货源id
		private String infoFee;//信息费
		private String loadingEndTime;//装货结束时间
		private String loadingStartTime;//装货开始时间
        /**
         * An int, unlike the String oilFeeMoney above. The two are set independently.
         */
        private int oilFee;//油老费
		private String pdyId;//派单员ID
		private String pdyName;//派单员姓名
		private String pdyPhone;//派单员电话
        private String smhOrderCode;//三木货源泥码
		/**
		 * An unset value of 0 falls outside both listed ranges.
		 */
		private int rangeType;	//货源范围：1.实名用户 2.后台已认证车辆
        private String remarks;// 备注
		private String shdwId;//   收货单位ID
		private String shdwName;//收货单位
		private String shipperId;//货主ID
		private String shipperName;//货主姓名
        private String shipperPhone;//货主电话
		private String startPlaceFullName;//装货地全名
		private String startPlaceId;//装货地ID
		private String startPlaceName;//装货地名称
		private String surplus;//剩余货量
		private String totalWeight;//总重量
		/**
		 * Seven listed states, from 1 to 7. An unset 0 matches none of them.
		 */
		private int transportState;// 运输状态 //1未提货，2装货中，3已提货，4上报卸货中，5卸货中点，6卸货完成，7完成卸货
		private String unitPrice;//单价
		/**
		 * Holds contacts in several roles. Each entry's type field tells the loading, unloading,
		 * receiving and notify contacts apart.
		 */
		private List<GoodsUsersListBean> goodsUsersList;//联系人列表集合


    public int getRewardFlag() {
        return rewardFlag;
    }

    public void setRewardFlag(int rewardFlag) {
        this.rewardFlag = rewardFlag;
    }

    public String getSettleEnum() {
        return settleEnum;
    }

    public void setSettleEnum(String settleEnum) {
        this.settleEnum = settleEnum;
    }

    public int getBillAudit() {
        return billAudit;
    }

    public void setBillAudit(int billAudit) {
        this.billAudit = billAudit;
    }

    public int getGpsDeviceCheckSwitch() {
        return gpsDeviceCheckSwitch;
    }

    public void setGpsDeviceCheckSwitch(int gpsDeviceCheckSwitch) {
        this.gpsDeviceCheckSwitch = gpsDeviceCheckSwitch;
    }

    public int getGpsDeviceCheckTime() {
        return gpsDeviceCheckTime;
    }

    public void setGpsDeviceCheckTime(int gpsDeviceCheckTime) {
        this.gpsDeviceCheckTime = gpsDeviceCheckTime;
    }

    public int getGpsDeviceInstallSwitch() {
        return gpsDeviceInstallSwitch;
    }

    public void setGpsDeviceInstallSwitch(int gpsDeviceInstallSwitch) {
        this.gpsDeviceInstallSwitch = gpsDeviceInstallSwitch;
    }

    public String getGpsDeviceInstallType() {
        return gpsDeviceInstallType;
    }

    public void setGpsDeviceInstallType(String gpsDeviceInstallType) {
        this.gpsDeviceInstallType = gpsDeviceInstallType;
    }

    public String getNetworkFreightType() {
        return networkFreightType;
    }

    public void setNetworkFreightType(String networkFreightType) {
        this.networkFreightType = networkFreightType;
    }

    public String getOilFeeMoney() {
        return oilFeeMoney;
    }

    public void setOilFeeMoney(String oilFeeMoney) {
        this.oilFeeMoney = oilFeeMoney;
    }

    public String getStartPlaceRemark() {
        return startPlaceRemark;
    }

    public void setStartPlaceRemark(String startPlaceRemark) {
        this.startPlaceRemark = startPlaceRemark;
    }

    public String getEndPlaceRemark() {
        return endPlaceRemark;
    }

    public void setEndPlaceRemark(String endPlaceRemark) {
        this.endPlaceRemark = endPlaceRemark;
    }

    public String getRouteId() {
        return routeId;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public String getSubsidyTotalMoney() {
        return subsidyTotalMoney;
    }

    public void setSubsidyTotalMoney(String subsidyTotalMoney) {
        this.subsidyTotalMoney = subsidyTotalMoney;
    }

    public int getSubsidy() {
        return subsidy;
    }

    public void setSubsidy(int subsidy) {
        this.subsidy = subsidy;
    }

    public String getSubsidyMoney() {
        return subsidyMoney;
    }

    public void setSubsidyMoney(String subsidyMoney) {
        this.subsidyMoney = subsidyMoney;
    }

    public int getExclusive() {
        return exclusive;
    }

    public void setExclusive(int exclusive) {
        this.exclusive = exclusive;
    }

    public int getBdUpload() {
        return bdUpload;
    }

    public void setBdUpload(int bdUpload) {
        this.bdUpload = bdUpload;
    }

    public int getEndPlaceUploadBd() {
        return endPlaceUploadBd;
    }

    public void setEndPlaceUploadBd(int endPlaceUploadBd) {
        this.endPlaceUploadBd = endPlaceUploadBd;
    }

    public String getRoadFee() {
        return roadFee;
    }

    public void setRoadFee(String roadFee) {
        this.roadFee = roadFee;
    }

    public String getOperationFee() {
        return operationFee;
    }

    public void setOperationFee(String operationFee) {
        this.operationFee = operationFee;
    }

    public int getEntry() {
        return entry;
    }

    public void setEntry(int entry) {
        this.entry = entry;
    }

    public int getEndPlaceAuto() {
        return endPlaceAuto;
    }

    public void setEndPlaceAuto(int endPlaceAuto) {
        this.endPlaceAuto = endPlaceAuto;
    }

    public String getNoTransNum() {
        return noTransNum;
    }

    public void setNoTransNum(String noTransNum) {
        this.noTransNum = noTransNum;
    }

    public String getRewardRule() {
        return rewardRule;
    }

    public void setRewardRule(String rewardRule) {
        this.rewardRule = rewardRule;
    }

    /**
     * Returns the held list reference itself, so any change made through it also changes this
     * object's state.
     */
    public List<RewardBean> getRandRewardList() {
        return randRewardList;
    }

    public void setRandRewardList(List<RewardBean> randRewardList) {
        this.randRewardList = randRewardList;
    }

    public List<VehicleTeamListBean> getVehicleTeamList() {
        return vehicleTeamList;
    }

    public void setVehicleTeamList(List<VehicleTeamListBean> vehicleTeamList) {
        this.vehicleTeamList = vehicleTeamList;
    }

    public String getSupplier() {
        return supplier;
    }

    public void setSupplier(String supplier) {
        this.supplier = supplier;
    }

    public String getSmallChange() {
        return smallChange;
    }

    public void setSmallChange(String smallChange) {
        this.smallChange = smallChange;
    }

    public String getSmallChangeInfo() {
        return smallChangeInfo;
    }

    public void setSmallChangeInfo(String smallChangeInfo) {
        this.smallChangeInfo = smallChangeInfo;
    }

    public String getThreshold() {
        return threshold;
    }

    public void setThreshold(String threshold) {
        this.threshold = threshold;
    }

    public String getStartPlaceLatitude() {
        return startPlaceLatitude;
    }

    public void setStartPlaceLatitude(String startPlaceLatitude) {
        this.startPlaceLatitude = startPlaceLatitude;
    }

    public String getStartPlaceLongitude() {
        return startPlaceLongitude;
    }

    public void setStartPlaceLongitude(String startPlaceLongitude) {
        this.startPlaceLongitude = startPlaceLongitude;
    }

    public int getLossTonDiff() {
        return lossTonDiff;
    }

    public void setLossTonDiff(int lossTonDiff) {
        this.lossTonDiff = lossTonDiff;
    }

    public String getFreightMoney() {
        return freightMoney;
    }

    public void setFreightMoney(String freightMoney) {
        this.freightMoney = freightMoney;
    }

    public String getLoadedWeight() {
        return loadedWeight;
    }

    public void setLoadedWeight(String loadedWeight) {
        this.loadedWeight = loadedWeight;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getDeductionsType() {
        return deductionsType;
    }

    public void setDeductionsType(String deductionsType) {
        this.deductionsType = deductionsType;
    }

    public String getFixedAmount() {
        return fixedAmount;
    }

    public void setFixedAmount(String fixedAmount) {
        this.fixedAmount = fixedAmount;
    }

    public String getNoDeductionsWeight() {
        return noDeductionsWeight;
    }

    public void setNoDeductionsWeight(String noDeductionsWeight) {
        this.noDeductionsWeight = noDeductionsWeight;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getEndPlaceLatitude() {
        return endPlaceLatitude;
    }

    public void setEndPlaceLatitude(String endPlaceLatitude) {
        this.endPlaceLatitude = endPlaceLatitude;
    }

    public String getEndPlaceLongitude() {
        return endPlaceLongitude;
    }

    public void setEndPlaceLongitude(String endPlaceLongitude) {
        this.endPlaceLongitude = endPlaceLongitude;
    }

    public String getSurplusWeight() {
        return surplusWeight;
    }

    public void setSurplusWeight(String surplusWeight) {
        this.surplusWeight = surplusWeight;
    }

    public String getBrokerImgUrl() {
        return brokerImgUrl;
    }

    public void setBrokerImgUrl(String brokerImgUrl) {
        this.brokerImgUrl = brokerImgUrl;
    }

    public String getBrokerGrade() {
        return brokerGrade;
    }

    public void setBrokerGrade(String brokerGrade) {
        this.brokerGrade = brokerGrade;
    }

    public String getBrokerId() {
        return brokerId;
    }

    public void setBrokerId(String brokerId) {
        this.brokerId = brokerId;
    }

    public String getBrokerName() {
        return brokerName;
    }

    public void setBrokerName(String brokerName) {
        this.brokerName = brokerName;
    }

    public String getBrokerNumber() {
        return brokerNumber;
    }

    public void setBrokerNumber(String brokerNumber) {
        this.brokerNumber = brokerNumber;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDeductionsInfo() {
        return deductionsInfo;
    }

    public void setDeductionsInfo(String deductionsInfo) {
        this.deductionsInfo = deductionsInfo;
    }

    public String getEndPlaceFullName() {
        return endPlaceFullName;
    }

    public void setEndPlaceFullName(String endPlaceFullName) {
        this.endPlaceFullName = endPlaceFullName;
    }

    public String getEndPlaceId() {
        return endPlaceId;
    }

    public void setEndPlaceId(String endPlaceId) {
        this.endPlaceId = endPlaceId;
    }

    public String getEndPlaceName() {
        return endPlaceName;
    }

    public void setEndPlaceName(String endPlaceName) {
        this.endPlaceName = endPlaceName;
    }

    public String getFhdwId() {
        return fhdwId;
    }

    public void setFhdwId(String fhdwId) {
        this.fhdwId = fhdwId;
    }

    public String getFhdwName() {
        return fhdwName;
    }

    public void setFhdwName(String fhdwName) {
        this.fhdwName = fhdwName;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsNumber() {
        return goodsNumber;
    }

    public void setGoodsNumber(String goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    public int getGoodsState() {
        return goodsState;
    }

    public void setGoodsState(int goodsState) {
        this.goodsState = goodsState;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInfoFee() {
        return infoFee;
    }

    public void setInfoFee(String infoFee) {
        this.infoFee = infoFee;
    }

    public String getLoadingEndTime() {
        return loadingEndTime;
    }

    public void setLoadingEndTime(String loadingEndTime) {
        this.loadingEndTime = loadingEndTime;
    }

    public String getLoadingStartTime() {
        return loadingStartTime;
    }

    public void setLoadingStartTime(String loadingStartTime) {
        this.loadingStartTime = loadingStartTime;
    }

    public int getOilFee() {
        return oilFee;
    }

    public void setOilFee(int oilFee) {
        this.oilFee = oilFee;
    }

    public String getPdyId() {
        return pdyId;
    }

    public void setPdyId(String pdyId) {
        this.pdyId = pdyId;
    }

    public String getPdyName() {
        return pdyName;
    }

    public void setPdyName(String pdyName) {
        this.pdyName = pdyName;
    }

    /**
     * The pdyPhone getter and setter are split by the smhOrderCode accessors. Member order has no
     * effect in Java.
     */
    public String getPdyPhone() {
        return pdyPhone;
    }

    public String getSmhOrderCode() {
        return smhOrderCode;
    }

    public void setSmhOrderCode(String smhOrderCode) {
        this.smhOrderCode = smhOrderCode;
    }

    public void setPdyPhone(String pdyPhone) {
        this.pdyPhone = pdyPhone;
    }

    public int getRangeType() {
        return rangeType;
    }

    public void setRangeType(int rangeType) {
        this.rangeType = rangeType;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getShdwId() {
        return shdwId;
    }

    public void setShdwId(String shdwId) {
        this.shdwId = shdwId;
    }

    public String getShdwName() {
        return shdwName;
    }

    public void setShdwName(String shdwName) {
        this.shdwName = shdwName;
    }

    public String getShipperId() {
        return shipperId;
    }

    public void setShipperId(String shipperId) {
        this.shipperId = shipperId;
    }

    public String getShipperName() {
        return shipperName;
    }

    public void setShipperName(String shipperName) {
        this.shipperName = shipperName;
    }

    public String getShipperPhone() {
        return shipperPhone;
    }

    public void setShipperPhone(String shipperPhone) {
        this.shipperPhone = shipperPhone;
    }

    public String getStartPlaceFullName() {
        return startPlaceFullName;
    }

    public void setStartPlaceFullName(String startPlaceFullName) {
        this.startPlaceFullName = startPlaceFullName;
    }

    public String getStartPlaceId() {
        return startPlaceId;
    }

    public void setStartPlaceId(String startPlaceId) {
        this.startPlaceId = startPlaceId;
    }

    public String getStartPlaceName() {
        return startPlaceName;
    }

    public void setStartPlaceName(String startPlaceName) {
        this.startPlaceName = startPlaceName;
    }

    public String getSurplus() {
        return surplus;
    }

    public void setSurplus(String surplus) {
        this.surplus = surplus;
    }

    public String getTotalWeight() {
        return totalWeight;
    }

    public void setTotalWeight(String totalWeight) {
        this.totalWeight = totalWeight;
    }

    public int getTransportState() {
        return transportState;
    }

    public void setTransportState(int transportState) {
        this.transportState = transportState;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public List<GoodsUsersListBean> getGoodsUsersList() {
        return goodsUsersList;
    }

    public void setGoodsUsersList(List<GoodsUsersListBean> goodsUsersList) {
        this.goodsUsersList = goodsUsersList;
    }

    /**
     * For example, a switch of 1 with a time of 30 gives "抢单前30分钟". A switch of 2, or an unset 0,
     * gives "无需审验" and ignores the time.
     */
    public String getCheckTime(){
        // Java string concatenation turns the int minute count into text. A time of 0 therefore
        // still prints "抢单前0分钟".
        return gpsDeviceCheckSwitch == 1? "抢单前"+gpsDeviceCheckTime+"分钟" :"无需审验";
    }

    /**
     * Tracing the branches: switch 1 with a type of "ZJ,PLATEFORM" gives the combined text, "ZJ"
     * alone gives the ZJ text, and "PLATEFORM" or "" gives the platform text. Any switch value
     * other than 1 gives "无需安装", whatever the type holds.
     */
    public String getDeviceName(){
        if(gpsDeviceInstallSwitch == 1){
            // The both-tokens test must run first. A value holding both tokens also contains "ZJ",
            // so if the ZJ-only test came first it would wrongly return the ZJ text.
            if(gpsDeviceInstallType.contains("ZJ")&&gpsDeviceInstallType.contains("PLATEFORM")){
                return "需安装（中交兴路或平台设备）";
            }else if(gpsDeviceInstallType.contains("ZJ")){
                return "需安装（中交兴路）";
            }else{
                return "需安装（平台设备）";
            }
        }else{
            // Covers 2, an unset 0 and any other non-1 switch value.
            return "无需安装";
        }
    }

        /**
         * One contact entry of a listing. It is Serializable so that the list it sits in can be
         * serialized along with SourceDetailInfo.
         */
        public static class GoodsUsersListBean implements Serializable {
		    private String goodsId;//	string	货源id
		    /**
		     * Gson fills idX from the JSON key "id". Without this annotation Gson would look for
		     * the key "idX" instead, and the field would stay null.
		     */
		    @SerializedName("id")
		    private String idX;//	string	id
		    /**
		     * Role code from 1 to 4. An unset value of 0 matches no role.
		     */
		    private int type;// 	int	1 装货2 卸货3 接货4 通知人
		    private String userId;//	string	联系人id
		    private String userName;//	string	联系人姓名
		    private String userPhone;//	string	联系人电话

            public String getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public String getIdX() {
                return idX;
            }

            public void setIdX(String idX) {
                this.idX = idX;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getUserPhone() {
                return userPhone;
            }

            public void setUserPhone(String userPhone) {
                this.userPhone = userPhone;
            }
        }

        /**
         * One vehicle team entry. It is Serializable for the same reason as the contact entry.
         */
        public static class VehicleTeamListBean implements Serializable{
		    private String id;// string	车队id
		    private String teamName;// string	车队名称
		    /**
		     * An int count, so it reads 0 when the field is missing from the input.
		     */
		    private int vehicleNum;// int	车辆数量

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTeamName() {
                return teamName;
            }

            public void setTeamName(String teamName) {
                this.teamName = teamName;
            }

            public int getVehicleNum() {
                return vehicleNum;
            }

            public void setVehicleNum(int vehicleNum) {
                this.vehicleNum = vehicleNum;
            }
        }





}

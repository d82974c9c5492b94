/*
 * Holds the signed-in user's record as plain fields: a token reply (access and refresh tokens,
 * token type, expiry, username, type, id) followed by profile, verification, grade, point and
 * platform-link data. Each getter and setter reads or writes its field with no check or
 * conversion, so a value comes back exactly as it was put in. Nearly every value is kept as a
 * String, including numeric ones such as expiry, points and ratios, and the caller must parse it.
 * Only recordConverted, regZy and syncZy are ints, and each reads 0 until set.
 */
package com.dorrabex.newtrunk.bean;

import java.io.Serializable;

/**
 * Because the class implements Serializable and declares no transient fields, Java serialization
 * writes every field, tokens included, whenever an instance is serialized.
 */
public class MyUserInfo implements Serializable {

  /**
   * access_token : string refresh_token : string token_type : string expires_in : 0 username :
   * string type : string id : string
   */

  private String access_token;
  /**
   * The first fields follow the snake_case keys of a token reply, and their accessors keep the
   * underscores (getAccess_token, getRefresh_token), so bean-style tools see properties named
   * access_token and so on rather than camelCase names.
   */
  private String refresh_token;
  private String token_type;
  /**
   * This is kept as a String although the sample above shows 0. Turning it into a lifetime needs a
   * parse such as Long.parseLong, which throws NumberFormatException on null or an empty string.
   */
  private String expires_in;
  private String username;
  private String type;
  private String id;

  /**
   * Identity, real name and the real-name flag below are free text here, and no accessor checks a
   * value against the 1/0 codes listed for realnameAuth.
   */
  private String identity;
  private String realname;
  /*
   * 是否实名 1 是 0 否
   * */
  private String realnameAuth;

/**
 * The flag is stored as the String "1" or "0", so compare it with "1".equals(...) rather than by
 * reference; a field that was never set is null.
 */
private String deleteFlag;//停用状态(1是，0否,如账户停用，用户登录后会显示该字段为是)
  /**
   * As an int, this stays at Java's default 0 when nothing sets it, which is the same value as the
   * normal state. A user for whom no value is returned and a user in the normal state therefore
   * read alike.
   */
  private int recordConverted;//当前用户挂靠用户转换时长状态(0:正常状态;1:正在转换)，不是挂靠用户则不返回

  /**
   * parentId links this account to its upper account only as an id string; it holds no reference
   * to another MyUserInfo.
   */
  private String parentId;//挂账关系的上级账户id
  private String identityLevel;
  private String registerWay;
  private String agentAuth;//是否为中间人（通过分销认证流程成为中间人则为中间人，默认为否）
  /**
   * Nothing here ties agentId to agentAuth, so agentId may be null even when the other fields are
   * filled.
   */
  private String agentId;//中间人编号，只有agentAuth为是才返回

  private String createTime;
  private String driverId;
  /**
   * A value that was never set is null, a third state beside the "0" and empty string already
   * listed, so only "1" marks a passed check.
   */
  private String driverLicenseAuth;//驾驶证认证是否审核通过, 0或空字符串 否  1 是'
  private String nearUsedCarId;
  private String orgName;

  private String userSerialNumber;//手机号前四位加四位随机数，唯一；
  /**
   * currentPoint through gradeTunnage hold numbers as text and must be parsed before arithmetic;
   * for example, a points value of "120" gives 120 through Integer.parseInt.
   */
  private String currentPoint;//积分
  private String driverGrade;//司机等级
  private String gradeTunnage;//等级标准吨位
  private String idNumber;
  private String headImg;
  private String brokerGrade;//中间人等级
  private String gradeImg;//中间人等级图片
  private String serialNumber;
  private String serviceFeeRatio;
  private String gradeSerialNumber;

  private String payPassword;//支付密码
  private String domainName;//可用资源图标展示
  private String domainNameTwo;//首页图标展示
  private String refreshTime;
  private String basePhone;//货车掌上宝是否实名（0正常需要认证，1百度已经认证）
  private String workTime;//货车掌上宝(0后台提示文案，1正常需要认证)
  /**
   * Both status fields are plain Strings with no check, and an unset one is null, which matches
   * none of the listed codes.
   */
  private String khyAuthStatus;//客货运认证（0正常，1待认证，2已认证）
  private String khyContract;//客货运认证状态（1已认证，0未认证）

  public String getKhyContract() {
    return khyContract;
  }

  public void setKhyContract(String khyContract) {
    this.khyContract = khyContract;
  }

  public String getKhyAuthStatus() {
    return khyAuthStatus;
  }

  public void setKhyAuthStatus(String khyAuthStatus) {
    this.khyAuthStatus = khyAuthStatus;
  }

  public String getWorkTime() {
    return workTime;
  }

  public void setWorkTime(String workTime) {
    this.workTime = workTime;
  }

  public String getBasePhone() {
    return basePhone;
  }

  public void setBasePhone(String basePhone) {
    this.basePhone = basePhone;
  }

  public String getDomainName() {
    return domainName;
  }

  public void setDomainName(String domainName) {
    this.domainName = domainName;
  }

  public String getDomainNameTwo() {
    return domainNameTwo;
  }

  public void setDomainNameTwo(String domainNameTwo) {
    this.domainNameTwo = domainNameTwo;
  }

  public String getRefreshTime() {
    return refreshTime;
  }

  public void setRefreshTime(String refreshTime) {
    this.refreshTime = refreshTime;
  }

  public String getBrokerGrade() {
    return brokerGrade;
  }

  public void setBrokerGrade(String brokerGrade) {
    this.brokerGrade = brokerGrade;
  }

  public String getSerialNumber() {
    return serialNumber;
  }

  public void setSerialNumber(String serialNumber) {
    this.serialNumber = serialNumber;
  }

  public String getGradeImg() {
    return gradeImg;
  }

  public void setGradeImg(String gradeImg) {
    this.gradeImg = gradeImg;
  }

  public String getGradeSerialNumber() {
    return gradeSerialNumber;
  }

  public void setGradeSerialNumber(String gradeSerialNumber) {
    this.gradeSerialNumber = gradeSerialNumber;
  }

  public String getServiceFeeRatio() {
    return serviceFeeRatio;
  }

  public void setServiceFeeRatio(String serviceFeeRatio) {
    this.serviceFeeRatio = serviceFeeRatio;
  }

  public String getCurrentPoint() {
    return currentPoint;
  }

  public void setCurrentPoint(String currentPoint) {
    this.currentPoint = currentPoint;
  }

  public String getDriverGrade() {
    return driverGrade;
  }

  public void setDriverGrade(String driverGrade) {
    this.driverGrade = driverGrade;
  }

  public String getGradeTunnage() {
    return gradeTunnage;
  }

  public void setGradeTunnage(String gradeTunnage) {
    this.gradeTunnage = gradeTunnage;
  }

  public String getNearUsedCarId() {
    return nearUsedCarId;
  }

  public void setNearUsedCarId(String nearUsedCarId) {
    this.nearUsedCarId = nearUsedCarId;
  }

  public String getOrgName() {
    return orgName;
  }

  public void setOrgName(String orgName) {
    this.orgName = orgName;
  }

  public String getDriverId() {
    return driverId;
  }

  public void setDriverId(String driverId) {
    this.driverId = driverId;
  }

  public String getDriverLicenseAuth() {
    return driverLicenseAuth;
  }

  public void setDriverLicenseAuth(String driverLicenseAuth) {
    this.driverLicenseAuth = driverLicenseAuth;
  }

  public String getIdNumber() {
    return idNumber;
  }

  public void setIdNumber(String idNumber) {
    this.idNumber = idNumber;
  }

  public String getHeadImg() {
    return headImg;
  }

  public void setHeadImg(String headImg) {
    this.headImg = headImg;
  }

  public String getAgentAuth() {
    return agentAuth;
  }

  public void setAgentAuth(String agentAuth) {
    this.agentAuth = agentAuth;
  }

  public String getAgentId() {
    return agentId;
  }

  public void setAgentId(String agentId) {
    this.agentId = agentId;
  }

  public String getCreateTime() {
    return createTime;
  }

  public void setCreateTime(String createTime) {
    this.createTime = createTime;
  }

  public String getDeleteFlag() {
    return deleteFlag;
  }

  public void setDeleteFlag(String deleteFlag) {
    this.deleteFlag = deleteFlag;
  }

  public String getIdentityLevel() {
    return identityLevel;
  }

  public void setIdentityLevel(String identityLevel) {
    this.identityLevel = identityLevel;
  }

  public String getParentId() {
    return parentId;
  }

  public void setParentId(String parentId) {
    this.parentId = parentId;
  }

  public String getRegisterWay() {
    return registerWay;
  }

  public void setRegisterWay(String registerWay) {
    this.registerWay = registerWay;
  }

  public String getUserSerialNumber() {
    return userSerialNumber;
  }

  public void setUserSerialNumber(String userSerialNumber) {
    this.userSerialNumber = userSerialNumber;
  }

  public String getAccess_token() {
    return access_token;
  }

  public void setAccess_token(String access_token) {
    this.access_token = access_token;
  }

  public String getExpires_in() {
    return expires_in;
  }

  public void setExpires_in(String expires_in) {
    this.expires_in = expires_in;
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public String getIdentity() {
    return identity;
  }

  public void setIdentity(String identity) {
    this.identity = identity;
  }

  public String getRealname() {
    return realname;
  }

  public void setRealname(String realname) {
    this.realname = realname;
  }

  public String getRealnameAuth() {
    return realnameAuth;
  }

  public void setRealnameAuth(String realnameAuth) {
    this.realnameAuth = realnameAuth;
  }

  public String getRefresh_token() {
    return refresh_token;
  }

  public void setRefresh_token(String refresh_token) {
    this.refresh_token = refresh_token;
  }

  public String getToken_type() {
    return token_type;
  }

  public void setToken_type(String token_type) {
    this.token_type = token_type;
  }

  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }




  public String getUsername() {
    return username;
  }

  public void setUsername(String username) {
    this.username = username;
  }

  public int getRecordConverted() {
    return recordConverted;
  }

  public void setRecordConverted(int recordConverted) {
    this.recordConverted = recordConverted;
  }

  public String getPayPassword() {
    return payPassword;
  }

  public void setPayPassword(String payPassword) {
    this.payPassword = payPassword;
  }

  /**
   * regZy and syncZy are declared here among the accessors rather than with the other fields. As
   * ints they read 0 until set, so a caller cannot tell an unset flag from one set to 0.
   */
  private int regZy;//是否为智游平台账户
  public int getRegZy() {
    return regZy;
  }

  public void setRegZy(int regZy) {
    this.regZy = regZy;
  }
  private int syncZy;//是否已同步智游平台账户
  /**
   * Like regZy, syncZy is set only through its setter. Nothing here keeps the two consistent, so
   * syncZy 1 with regZy 0 is accepted.
   */
  public int getSyncZy() {
    return syncZy;
  }

  public void setSyncZy(int syncZy) {
    this.syncZy = syncZy;
  }
}

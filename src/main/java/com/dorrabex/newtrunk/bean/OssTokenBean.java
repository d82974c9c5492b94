/*
 * Holds a credential reply with status code, access key id and secret, security token and
 * expiration, all as Strings. Unlike most of the beans here, it does not implement Serializable.
 */
package com.dorrabex.newtrunk.bean;

public class OssTokenBean {
  /**
   * The fields start with a capital letter. Bean introspection still sees statusCode, accessKeyId
   * and so on through the accessors, while field-based mapping uses the capitalized names.
   */
  private String StatusCode;
  private String AccessKeyId;
  private String AccessKeySecret;
  private String SecurityToken;
  private String Expiration;

  public String getStatusCode() {
    return StatusCode;
  }

  public void setStatusCode(String statusCode) {
    // The parameter differs from the field only in case, and Java is case-sensitive, so this
    // assignment writes the field without needing this.
    StatusCode = statusCode;
  }

  public String getAccessKeyId() {
    return AccessKeyId;
  }

  public void setAccessKeyId(String accessKeyId) {
    AccessKeyId = accessKeyId;
  }

  public String getAccessKeySecret() {
    return AccessKeySecret;
  }

  public void setAccessKeySecret(String accessKeySecret) {
    AccessKeySecret = accessKeySecret;
  }

  public String getSecurityToken() {
    return SecurityToken;
  }

  public void setSecurityToken(String securityToken) {
    SecurityToken = securityToken;
  }

  public String getExpiration() {
    return Expiration;
  }

  public void setExpiration(String expiration) {
    Expiration = expiration;
  }
}

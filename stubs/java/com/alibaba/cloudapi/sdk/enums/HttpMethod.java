/* Stand-in for the Alibaba Cloud API gateway SDK (com.alibaba.cloudapi.sdk.enums.HttpMethod). */
package com.alibaba.cloudapi.sdk.enums;

/**
 * Only POST_BODY exists here, while the SDK also defines GET, POST_FORM, PUT and DELETE forms.
 */
public enum HttpMethod {
    /** A POST whose body is the request's raw bytes. */
    POST_BODY("POST");

    private final String value;

    HttpMethod(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}

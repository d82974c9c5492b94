/* Stand-in for the Alibaba Cloud API gateway SDK (com.alibaba.cloudapi.sdk.enums.Scheme). */
package com.alibaba.cloudapi.sdk.enums;

public enum Scheme {
    /**
     * Only HTTPS here, while the SDK also has HTTP.
     */
    HTTPS("https");

    private final String value;

    Scheme(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}

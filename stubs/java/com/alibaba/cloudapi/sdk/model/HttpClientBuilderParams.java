/* Stand-in for the Alibaba Cloud API gateway SDK (com.alibaba.cloudapi.sdk.model.HttpClientBuilderParams): where a client sends and which app key it signs with. */
package com.alibaba.cloudapi.sdk.model;

import com.alibaba.cloudapi.sdk.enums.Scheme;

public class HttpClientBuilderParams {
    /**
     * With no setters here, key and secret stay null, while the SDK lets both be set.
     */
    private String appKey;
    private String appSecret;
    private String host;
    private Scheme scheme;

    public String getAppKey() {
        return appKey;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public Scheme getScheme() {
        return scheme;
    }

    public void setScheme(Scheme scheme) {
        this.scheme = scheme;
    }
}

/* Stand-in for the Alibaba Cloud API gateway SDK (com.alibaba.cloudapi.sdk.model.ApiCallback). */
package com.alibaba.cloudapi.sdk.model;

public interface ApiCallback {
    void onFailure(ApiRequest request, Exception e);

    void onResponse(ApiRequest request, ApiResponse response);
}

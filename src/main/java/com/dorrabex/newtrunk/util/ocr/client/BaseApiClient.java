/*
 * Abstract base for API clients that holds key, secret, host and scheme; subclasses supply
 * synchronous and asynchronous sending.
 */
package com.dorrabex.newtrunk.util.ocr.client;

import com.alibaba.cloudapi.sdk.enums.Scheme;
import com.alibaba.cloudapi.sdk.exception.SdkException;
import com.alibaba.cloudapi.sdk.model.ApiCallback;
import com.alibaba.cloudapi.sdk.model.ApiRequest;
import com.alibaba.cloudapi.sdk.model.ApiResponse;

public abstract class BaseApiClient {
    String appKey;
    String appSecret;
    String host;
    Scheme scheme;

    /**
     * Nothing in this class sets it to true, so checkInitialized throws SdkException until package
     * code or a subclass does.
     */
    boolean initialized = false;

    protected abstract ApiResponse sendRequest(ApiRequest request);

    protected abstract void sendRequestAsync(ApiRequest request, ApiCallback callback);

    protected void checkInitialized() {
        if (!initialized) {
            throw new SdkException("MUST initial client before using");
        }
    }
}

/*
 * Wraps the API gateway SDK client. init copies the app key, secret, host and scheme from the
 * builder params into the inherited fields, initialises the wrapped client, and then marks the
 * object ready. Both send methods check that state before forwarding the request unchanged.
 */
package com.dorrabex.newtrunk.util.ocr.client;

import com.alibaba.cloudapi.sdk.model.ApiCallback;
import com.alibaba.cloudapi.sdk.model.ApiRequest;
import com.alibaba.cloudapi.sdk.model.ApiResponse;
import com.alibaba.cloudapi.sdk.model.HttpClientBuilderParams;

/**
 * OCR 网关客户端基类：init 记下 appKey、appSecret、域名和协议，请求交给阿里云 API 网关 SDK 发送。
 * 未 init 就发请求会抛出 SdkException（见 BaseApiClient.checkInitialized）。
 */
public class HttpApiClient extends BaseApiClient {
    /**
     * Written fully qualified because the SDK class has the same simple name as this class.
     */
    private final com.alibaba.cloudapi.sdk.client.HttpApiClient client = new com.alibaba.cloudapi.sdk.client.HttpApiClient();

    public void init(HttpClientBuilderParams httpClientBuilderParams) {
        appKey = httpClientBuilderParams.getAppKey();
        appSecret = httpClientBuilderParams.getAppSecret();
        host = httpClientBuilderParams.getHost();
        scheme = httpClientBuilderParams.getScheme();
        client.init(httpClientBuilderParams);
        // Set only after client.init returns, so if that call throws, the object stays marked as
        // not initialised.
        initialized = true;
    }

    @Override
    protected ApiResponse sendRequest(ApiRequest request) {
        checkInitialized();
        return client.sendSyncRequest(request);
    }

    /**
     * 异步发送，结果在主线程回调 callback。
     */
    @Override
    protected void sendRequestAsync(ApiRequest request, ApiCallback callback) {
        checkInitialized();
        client.sendAsyncRequest(request, callback);
    }
}

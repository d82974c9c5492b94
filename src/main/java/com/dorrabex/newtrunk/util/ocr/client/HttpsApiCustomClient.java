/*
 * Singleton client that forces HTTPS and this host in init. It posts raw request bytes to the
 * "/api/predict/ocr_sdt" path, delivering the result asynchronously.
 */
package com.dorrabex.newtrunk.util.ocr.client;

import com.alibaba.cloudapi.sdk.enums.HttpMethod;
import com.alibaba.cloudapi.sdk.enums.Scheme;
import com.alibaba.cloudapi.sdk.model.ApiCallback;
import com.alibaba.cloudapi.sdk.model.ApiRequest;
import com.alibaba.cloudapi.sdk.model.HttpClientBuilderParams;

public class HttpsApiCustomClient extends HttpApiClient {
    public final static String HOST = "ocrdiy.market.alicloudapi.com";

    static HttpsApiCustomClient instance = new HttpsApiCustomClient();
    public static HttpsApiCustomClient getInstance() {return instance;}

    /**
     * Scheme and host on the caller's params are replaced before the parent init, so callers need
     * not set them.
     */
    @Override
    public void init(HttpClientBuilderParams httpClientBuilderParams) {
        //设置访问协议
        httpClientBuilderParams.setScheme(Scheme.HTTPS);
        //设置域名
        httpClientBuilderParams.setHost(HOST);
        super.init(httpClientBuilderParams);
    }

    public void getCustomData(byte[] body, ApiCallback callback) {
        String apiString = "/api/predict/ocr_sdt";

        ApiRequest request = new ApiRequest(HttpMethod.POST_BODY, apiString, body);

        // Uses the inherited sendRequestAsync; getCustomData returns before the response arrives.
        sendRequestAsync(request, callback);
    }
}

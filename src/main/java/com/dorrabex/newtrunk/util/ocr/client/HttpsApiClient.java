/*
 * Singleton client that forces HTTPS and its own host in init. It posts raw request bytes to the
 * driver-license OCR path and hands the result to a callback.
 */
package com.dorrabex.newtrunk.util.ocr.client;

import com.alibaba.cloudapi.sdk.enums.HttpMethod;
import com.alibaba.cloudapi.sdk.enums.Scheme;
import com.alibaba.cloudapi.sdk.model.ApiCallback;
import com.alibaba.cloudapi.sdk.model.ApiRequest;
import com.alibaba.cloudapi.sdk.model.HttpClientBuilderParams;

public class HttpsApiClient extends HttpApiClient {
    public final static String HOST = "dm-52.data.aliyun.com";

    static HttpsApiClient instance = new HttpsApiClient();
    public static HttpsApiClient getInstance() {return instance;}

    /**
     * The caller's params get this scheme and host before the parent init runs, overriding
     * whatever was set.
     */
    @Override
    public void init(HttpClientBuilderParams httpClientBuilderParams) {
        //设置访问协议
        httpClientBuilderParams.setScheme(Scheme.HTTPS);
        //设置域名
        httpClientBuilderParams.setHost(HOST);
        super.init(httpClientBuilderParams);
    }

    public void getData(byte[] body, ApiCallback callback) {
        String apiString = "/rest/160601/ocr/ocr_driver_license.json";

        ApiRequest request = new ApiRequest(HttpMethod.POST_BODY, apiString, body);

        // Uses the inherited sendRequestAsync and returns without waiting for the response.
        sendRequestAsync(request, callback);
    }
}

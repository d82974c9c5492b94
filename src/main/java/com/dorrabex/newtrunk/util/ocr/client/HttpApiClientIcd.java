/*
 * Eagerly created singleton on the cloud API SDK client. Its init pins HTTPS and this host. It
 * posts image bytes to an OCR path chosen by a numeric type and reports through a callback.
 */
package com.dorrabex.newtrunk.util.ocr.client;

import com.alibaba.cloudapi.sdk.enums.HttpMethod;
import com.alibaba.cloudapi.sdk.enums.Scheme;
import com.alibaba.cloudapi.sdk.model.ApiCallback;
import com.alibaba.cloudapi.sdk.model.ApiRequest;
import com.alibaba.cloudapi.sdk.model.HttpClientBuilderParams;

public class HttpApiClientIcd extends com.alibaba.cloudapi.sdk.client.HttpApiClient {
    public final static String HOST = "dm-51.data.aliyun.com";

    static HttpApiClientIcd instance = new HttpApiClientIcd();
    public static HttpApiClientIcd getInstance() {return instance;}

    /**
     * Scheme and host on the caller's params are overwritten before the SDK init, so callers set
     * only the remaining options.
     */
    @Override
    public void init(HttpClientBuilderParams httpClientBuilderParams) {
        //设置访问协议
        httpClientBuilderParams.setScheme(Scheme.HTTPS);
        //设置域名
        httpClientBuilderParams.setHost(HOST);
        super.init(httpClientBuilderParams);
    }

    public void getData(byte[] body, int type, ApiCallback callback) {
        String apiString = "";
        // Type 1 picks the ID-card path and 2 the driver-license path; any other value leaves the
        // path empty.
        if (type == 1) {
            apiString = "/rest/160601/ocr/ocr_idcard.json";
        } else if (type == 2) {
            apiString = "/rest/160601/ocr/ocr_driver_license.json";
        }

        ApiRequest request = new ApiRequest(HttpMethod.POST_BODY, apiString, body);

        // The result arrives on callback; this method does not wait for it.
        sendAsyncRequest(request, callback);
    }
}

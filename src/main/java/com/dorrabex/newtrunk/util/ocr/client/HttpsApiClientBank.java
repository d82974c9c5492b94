/*
 * Singleton client for bank-card OCR. Its init forces HTTPS and this host, and it posts raw
 * request bytes to the bank-card path with an asynchronous callback.
 */
package com.dorrabex.newtrunk.util.ocr.client;

import com.alibaba.cloudapi.sdk.enums.HttpMethod;
import com.alibaba.cloudapi.sdk.enums.Scheme;
import com.alibaba.cloudapi.sdk.model.ApiCallback;
import com.alibaba.cloudapi.sdk.model.ApiRequest;
import com.alibaba.cloudapi.sdk.model.HttpClientBuilderParams;

public class HttpsApiClientBank extends HttpApiClient {
    public final static String HOST = "yhk.market.alicloudapi.com";

    static HttpsApiClientBank instance = new HttpsApiClientBank();
    public static HttpsApiClientBank getInstance() {return instance;}

    /**
     * Scheme and host are written into the caller's params before the parent init, replacing any
     * values already there.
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
        String apiString = "/rest/160601/ocr/ocr_bank_card.json";

        ApiRequest request = new ApiRequest(HttpMethod.POST_BODY, apiString, body);

        // Sent through the inherited sendRequestAsync; the outcome reaches callback later.
        sendRequestAsync(request, callback);
    }
}

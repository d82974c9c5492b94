/*
 * Stand-in for the Alibaba Cloud API gateway Android SDK (com.alibaba.cloudapi.sdk.client.HttpApiClient).
 * It sends the real HTTPS request with OkHttp to the gateway host set in init, with the app key in
 * the X-Ca-Key header (no request signature: the gateway stand-in does not check one). The
 * asynchronous form answers the ApiCallback on its worker thread, as the SDK does (callers that
 * wait for several answers on the main thread rely on that), with the HTTP status and body, or
 * with onFailure when the connection fails.
 */
package com.alibaba.cloudapi.sdk.client;

import com.alibaba.cloudapi.sdk.exception.SdkException;
import com.alibaba.cloudapi.sdk.model.ApiCallback;
import com.alibaba.cloudapi.sdk.model.ApiRequest;
import com.alibaba.cloudapi.sdk.model.ApiResponse;
import com.alibaba.cloudapi.sdk.model.HttpClientBuilderParams;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpApiClient {
    private static final MediaType BODY_TYPE = MediaType.get("application/octet-stream; charset=utf-8");

    private OkHttpClient client;
    private HttpClientBuilderParams params;

    public void init(HttpClientBuilderParams params) {
        this.params = params;
        this.client = new OkHttpClient();
    }

    public ApiResponse sendSyncRequest(ApiRequest request) {
        try (Response response = client.newCall(build(request)).execute()) {
            return new ApiResponse(response.code(), response.body().bytes());
        } catch (IOException e) {
            throw new SdkException(e.toString());
        }
    }

    public void sendAsyncRequest(final ApiRequest request, final ApiCallback callback) {
        client.newCall(build(request)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(request, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                ApiResponse answer;
                try {
                    answer = new ApiResponse(response.code(), response.body().bytes());
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                } finally {
                    response.close();
                }
                callback.onResponse(request, answer);
            }
        });
    }

    private Request build(ApiRequest request) {
        if (client == null) {
            throw new SdkException("MUST initial client before using");
        }
        Request.Builder builder = new Request.Builder()
                .url(params.getScheme().getValue() + "://" + params.getHost() + request.getPath())
                .method(request.getMethod().getValue(), RequestBody.create(BODY_TYPE,
                        request.getBody() == null ? new byte[0] : request.getBody()));
        if (params.getAppKey() != null) {
            builder.header("X-Ca-Key", params.getAppKey());
        }
        return builder.build();
    }
}

/* Stand-in for the okhttpfinal library (cn.finalteam.okhttpfinal): holds the one OkHttpClient that
 * HttpRequest sends through, and the common headers added to every request. */
package cn.finalteam.okhttpfinal;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public class OkHttpFinal {
    private static OkHttpFinal sInstance;

    private OkHttpClient.Builder mBuilder;
    private OkHttpClient mClient;
    private Headers.Builder mHeaders = new Headers.Builder();

    public static synchronized OkHttpFinal getInstance() {
        if (sInstance == null) {
            sInstance = new OkHttpFinal();
        }
        return sInstance;
    }

    public synchronized void init(OkHttpFinalConfiguration config) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (config.timeoutMillis > 0) {
            builder.connectTimeout(config.timeoutMillis, TimeUnit.MILLISECONDS)
                    .readTimeout(config.timeoutMillis, TimeUnit.MILLISECONDS)
                    .writeTimeout(config.timeoutMillis, TimeUnit.MILLISECONDS);
        }
        for (Interceptor interceptor : config.interceptors) {
            builder.addInterceptor(interceptor);
        }
        mBuilder = builder;
        mClient = builder.build();
        mHeaders = config.commonHeaders.newBuilder();
    }

    /**
     * The builder the client was made from. A client built from it shares the same dispatcher, so
     * dispatcher().cancelAll() on it cancels the calls HttpRequest has sent.
     */
    public synchronized OkHttpClient.Builder getOkHttpClientBuilder() {
        getOkHttpClient();
        return mBuilder;
    }

    /** Sets a common header for later requests; a null value removes it. */
    public synchronized void updateCommonHeader(String name, String value) {
        if (value == null) {
            mHeaders.removeAll(name);
        } else {
            mHeaders.set(name, value);
        }
    }

    /** Cancels the queued and running calls made with new RequestParams(context) of that key. */
    public void cancel(String httpTaskKey) {
        if (httpTaskKey == null) {
            return;
        }
        for (Call call : getOkHttpClient().dispatcher().queuedCalls()) {
            if (httpTaskKey.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : getOkHttpClient().dispatcher().runningCalls()) {
            if (httpTaskKey.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    synchronized OkHttpClient getOkHttpClient() {
        if (mClient == null) {
            init(new OkHttpFinalConfiguration.Builder().build());
        }
        return mClient;
    }

    synchronized Headers getCommonHeaders() {
        return mHeaders.build();
    }
}

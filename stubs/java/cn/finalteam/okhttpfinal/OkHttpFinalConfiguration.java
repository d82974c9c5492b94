/* Stand-in for the okhttpfinal library (cn.finalteam.okhttpfinal): the settings OkHttpFinal.init
 * builds its OkHttpClient from (common headers, interceptors in order, timeout). */
package cn.finalteam.okhttpfinal;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;
import okhttp3.Interceptor;

public class OkHttpFinalConfiguration {
    final Headers commonHeaders;
    final List<Interceptor> interceptors;
    final long timeoutMillis;

    private OkHttpFinalConfiguration(Builder builder) {
        commonHeaders = builder.headers.build();
        interceptors = new ArrayList<>(builder.interceptors);
        timeoutMillis = builder.timeoutMillis;
    }

    public static class Builder {
        private final Headers.Builder headers = new Headers.Builder();
        private final List<Interceptor> interceptors = new ArrayList<>();
        private long timeoutMillis;

        /** A header sent with every request (replaces an earlier value of the same name). */
        public Builder addCommonHeader(String name, String value) {
            headers.set(name, value);
            return this;
        }

        /** Application interceptors, run in the order they are added (the first is outermost). */
        public Builder addInterceptor(Interceptor interceptor) {
            interceptors.add(interceptor);
            return this;
        }

        /** Connect, read and write timeout in milliseconds; 0 keeps OkHttp's defaults. */
        public Builder setTimeout(long timeoutMillis) {
            this.timeoutMillis = timeoutMillis;
            return this;
        }

        public OkHttpFinalConfiguration build() {
            return new OkHttpFinalConfiguration(this);
        }
    }
}

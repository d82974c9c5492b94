/* Stand-in for the okhttpfinal library (cn.finalteam.okhttpfinal): sends a request through
 * OkHttpFinal's OkHttpClient with its common headers and reports to the callback on the main thread
 * (see BaseHttpRequestCallback). */
package cn.finalteam.okhttpfinal;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InterruptedIOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public class HttpRequest {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void get(String url, RequestParams params, BaseHttpRequestCallback callback) {
        send("GET", url, params, null, callback);
    }

    /** headers: extra headers for this request only (null for none). */
    public static void get(String url, RequestParams params, Headers headers, BaseHttpRequestCallback callback) {
        send("GET", url, params, headers, callback);
    }

    public static void post(String url, RequestParams params, BaseHttpRequestCallback callback) {
        send("POST", url, params, null, callback);
    }

    public static void delete(String url, RequestParams params, BaseHttpRequestCallback callback) {
        send("DELETE", url, params, null, callback);
    }

    private static void send(String method, String url, RequestParams params, Headers headers,
                             final BaseHttpRequestCallback callback) {
        if (params == null) {
            params = new RequestParams();
        }
        Request.Builder builder = new Request.Builder()
                .headers(OkHttpFinal.getInstance().getCommonHeaders())
                .tag(params.httpTaskKey);
        if (headers != null) {
            for (int i = 0; i < headers.size(); i++) {
                builder.header(headers.name(i), headers.value(i));
            }
        }
        if ("POST".equals(method)) {
            RequestBody body = params.toBody();
            builder.url(url).post(params.hasFiles() ? new ProgressBody(body, callback) : body);
        } else {
            HttpUrl.Builder httpUrl = HttpUrl.get(url).newBuilder();
            for (String[] field : params.fields) {
                httpUrl.addQueryParameter(field[0], field[1]);
            }
            builder.url(httpUrl.build()).method(method, null);
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                callback.onStart();
            }
        });
        OkHttpFinal.getInstance().getOkHttpClient().newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                final int errorCode;
                final String msg;
                if (call.isCanceled()) {
                    errorCode = BaseHttpRequestCallback.ERROR_CANCELED;
                    msg = "请求已取消";
                } else if (e instanceof InterruptedIOException) {
                    errorCode = BaseHttpRequestCallback.ERROR_TIMEOUT;
                    msg = "请求超时";
                } else {
                    errorCode = BaseHttpRequestCallback.ERROR_NETWORK;
                    msg = "网络异常";
                }
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailure(errorCode, msg);
                        callback.onFinish();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                final int code = response.code();
                final String body;
                try {
                    body = response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        // Every reply, whatever its status, arrives here as the status code and
                        // the raw body text. okhttpfinal's own callback instead parses the body
                        // into the callback's type argument and hands that object to onSuccess.
                        callback.onResponse(code, body);
                        callback.onFinish();
                    }
                });
            }
        });
    }

    /** Reports the share of the body written so far to callback.onProgress on the main thread. */
    private static class ProgressBody extends RequestBody {
        private final RequestBody body;
        private final BaseHttpRequestCallback callback;

        ProgressBody(RequestBody body, BaseHttpRequestCallback callback) {
            this.body = body;
            this.callback = callback;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return body.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = contentLength();
            final long start = System.nanoTime();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                private long written;
                private int lastPercent = -1;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    final int percent = total > 0 ? (int) (written * 100 / total) : 0;
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        long elapsed = Math.max(1, System.nanoTime() - start);
                        final long speed = written * 1000000000L / elapsed;
                        final boolean done = written == total;
                        MAIN.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onProgress(percent, speed, done);
                            }
                        });
                    }
                }
            });
            body.writeTo(counting);
            counting.flush();
        }
    }
}

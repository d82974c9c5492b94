/* Stand-in for the okhttpfinal library (cn.finalteam.okhttpfinal): the request callback. HttpRequest
 * calls every method on the main thread: onStart, then onResponse with the HTTP status and body
 * (any status) or onFailure with one of the ERROR_ codes when no reply came, then onFinish;
 * onProgress while a multipart body is being sent. */
package cn.finalteam.okhttpfinal;

public class BaseHttpRequestCallback<T> {
    /** No reply: connection or I/O failure. */
    public static final int ERROR_NETWORK = -1;
    /** No reply in time. */
    public static final int ERROR_TIMEOUT = -2;
    /** The call was cancelled. */
    public static final int ERROR_CANCELED = -3;

    public void onStart() {
    }

    public void onResponse(int code, String response) {
    }

    public void onFailure(int errorCode, String msg) {
    }

    /** progress in percent, networkSpeed in bytes per second, done once the whole body is sent. */
    public void onProgress(int progress, long networkSpeed, boolean done) {
    }

    protected void onFinish() {
    }
}

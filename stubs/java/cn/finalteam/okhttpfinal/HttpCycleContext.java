/* Stand-in for the okhttpfinal library (cn.finalteam.okhttpfinal): a screen that owns requests.
 * Its key tags every call made with new RequestParams(context), so OkHttpFinal.cancel(key) can
 * cancel that screen's calls. */
package cn.finalteam.okhttpfinal;

public interface HttpCycleContext {
    String getHttpTaskKey();
}

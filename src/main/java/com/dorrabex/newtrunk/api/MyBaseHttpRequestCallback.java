/*
 * Turns the HTTP library's raw response and failure events into a fixed sequence of empty hooks
 * that subclasses override. onResponse splits by HTTP status and onFailure by error kind. Both
 * drop the result once the page given to the constructor is destroyed. Subclasses override only
 * the hooks they need and usually call super first.
 */
package com.dorrabex.newtrunk.api;

import android.app.Activity;
import android.text.TextUtils;

import com.dorrabex.newtrunk.widget.CommonAlertDialog;

import cn.finalteam.okhttpfinal.BaseHttpRequestCallback;

/**
 * 网络请求回调基类，HTTP 状态码即 code：
 * 2xx → onLogicSuccess(code, 响应体)（非 200 的成功码如 201 已注册另有 onSpecialResult，空响应体另有 onEmptyData/onLoadNone）；
 * 其它状态码 → onLogicFailure(code, 响应体)，400 的响应体是 BaseResult，由页面显示其 message；
 * 401 先走 onTokenInvalid/onLoginExpired（token 的刷新与重发在 OkHttp 的 TokenInterceptor 里完成，到这里说明刷新后仍失效）；
 * 没有响应：超时 onRequestTimeout/onTimeout，网络异常 onNetworkError 等，二者之后 onRequestError；取消 onCancel。
 * 构造时传入的页面已销毁时，不再分发结果（onFinish 照常）。
 * 回调里弹出的 CommonAlertDialog 可把回调本身设为取消监听：点取消关闭弹窗。
 */
public class MyBaseHttpRequestCallback<T> extends BaseHttpRequestCallback<T> implements CommonAlertDialog.OnCancelClickListener {

    /**
     * Null with the no-argument constructor, in which case results are always dispatched.
     */
    private Activity mActivity;

    public MyBaseHttpRequestCallback() {
    }

    public MyBaseHttpRequestCallback(Activity activity) {
        mActivity = activity;
    }

    private boolean isPageDestroyed() {
        return mActivity != null && mActivity.isDestroyed();
    }

    /**
     * showLoading and onRequestStart are empty here, so nothing is shown unless a subclass
     * overrides one of them.
     */
    @Override
    public void onStart() {
        showLoading();
        onRequestStart();
    }

    @Override
    public void onResponse(int code, String response) {
        if (isPageDestroyed()) {
            return;
        }
        // For 201 with an empty body the order is onEmptyData, onLoadNone, onSpecialResult, then
        // onLogicSuccess(201, ""). The earlier hooks never stop onLogicSuccess.
        if (code >= 200 && code < 300) {
            if (TextUtils.isEmpty(response)) {
                onEmptyData();
                onLoadNone();
            }
            if (code != 200) {
                onSpecialResult();
            }
            onLogicSuccess(code, response);
        } else {
            // For 401 the sequence is onTokenInvalid, onLoginExpired, onLogicFailure,
            // onRequestAbnormal, then onRequestEnd.
            if (code == 401) {
                onTokenInvalid();
                onLoginExpired();
            }
            onLogicFailure(code, response);
            onRequestAbnormal();
            onRequestEnd();
        }
    }

    @Override
    public void onFailure(int errorCode, String msg) {
        if (isPageDestroyed()) {
            return;
        }
        // A cancelled request gets only onCancel and skips the error hooks and onRequestEnd.
        if (errorCode == ERROR_CANCELED) {
            onCancel();
            return;
        }
        if (errorCode == ERROR_TIMEOUT) {
            onRequestTimeout();
            onTimeout();
        }
        // A timeout falls through into this network-error chain, so a subclass that overrides
        // onNetworkError also reacts to timeouts.
        onNetworkError();
        onNetError();
        showNetworkError();
        onNetworkFailure();
        onRequestError();
        onRequestEnd();
    }

    @Override
    protected void onFinish() {
        // Not guarded by isPageDestroyed, so cleanup such as closing a loading dialog still runs
        // after the page is gone.
        onRequestFinish();
    }

    @Override
    public void onCancelClick(CommonAlertDialog dialog) {
        dialog.dismiss();
    }

    /** 请求成功（2xx），response 为原始响应体 */
    public void onLogicSuccess(int code, String response) {
    }

    /** 请求失败（非 2xx），response 为原始响应体 */
    public void onLogicFailure(int code, String response) {
        // Forwards to the one-argument form, so a subclass may override either one. Overriding
        // this one and calling super still reaches the other.
        onLogicFailure(response);
    }

    public void onLogicFailure(String response) {
    }

    /** 请求发出前 */
    protected void showLoading() {
    }

    protected void onRequestStart() {
    }

    /** 2xx 且响应体为空 */
    protected void onEmptyData() {
    }

    protected void onLoadNone() {
    }

    /** 非 200 的成功码，如 201 已注册 */
    protected void onSpecialResult() {
    }

    /** 401：token 失效 */
    protected void onTokenInvalid() {
    }

    protected void onLoginExpired() {
    }

    /** 非 2xx 的状态码，在 onLogicFailure 之后 */
    protected void onRequestAbnormal() {
    }

    /** 请求超时（之后还会走网络异常） */
    protected void onRequestTimeout() {
    }

    protected void onTimeout() {
    }

    /** 网络异常，没有收到响应 */
    protected void onNetworkError() {
    }

    protected void onNetError() {
    }

    protected void showNetworkError() {
    }

    protected void onNetworkFailure() {
    }

    /** 超时或网络异常之后 */
    protected void onRequestError() {
    }

    /** 请求被取消 */
    protected void onCancel() {
    }

    /** 请求结束（成功、失败都会走） */
    protected void onRequestFinish() {
    }

    /** 请求以失败结束（非 2xx 或没有响应），在失败回调之后 */
    protected void onRequestEnd() {
    }
}

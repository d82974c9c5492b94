/*
 * Shows a contract confirmation page in a WebView and waits for the page to call signContract on
 * the bridge named "control". It then posts the confirmation for this goods id and user to the
 * server. The bridge call moves to the main thread as mHandler message 0 before doSubmitData runs.
 * Only when both the callback code and the parsed body code are 200 is the user's khyContract flag
 * set to "1" and stored locally, and the order extras handed on to RobbingActivity. Any other
 * outcome just shows a message and stays on the page.
 */
package com.dorrabex.newtrunk.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.google.gson.Gson;
import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.api.MyBaseHttpRequestCallback;
import com.dorrabex.newtrunk.base.BaseActivity;
import com.dorrabex.newtrunk.base.BaseApplication;
import com.dorrabex.newtrunk.bean.BaseResult;
import com.dorrabex.newtrunk.bean.MyUserInfo;
import com.dorrabex.newtrunk.db.LoginManager;
import com.dorrabex.newtrunk.util.StatusBarUtil;
import com.dorrabex.newtrunk.util.ToastUtil;
import com.dorrabex.newtrunk.widget.LoadingDialog;

import java.util.ArrayList;

public class SignKhyContractActivity extends BaseActivity {

    private WebView mWebView;
    private String signUrl = "";
    private String goodsId = "";
    private String intentLatitude = "";
    private String intentLongitude = "";
    /**
     * Stays 1 when the intent has no "rangeType" extra, and is forwarded unchanged by goToOrder.
     */
    private int rangeType = 1;
    private String pdyPhone = "";
    private ArrayList<String> userLists = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_driver_layout);
        initTitleViews();
        initView();
    }

    private void initView() {
        StatusBarUtil.setStatusBarTextColor(this);
        // Extras are copied as they are, so a missing one becomes null and is forwarded as null to
        // RobbingActivity.
        goodsId = getIntent().getStringExtra("goodsId");
        intentLatitude = getIntent().getStringExtra("latitude");
        intentLongitude = getIntent().getStringExtra("longitude");
        rangeType = getIntent().getIntExtra("rangeType", 1);
        pdyPhone = getIntent().getStringExtra("pdyPhone");
        userLists = getIntent().getStringArrayListExtra("userIds");

        titleCenterText.setText("合同确认");
        mWebView = findViewById(R.id.web_view);
        mWebView.requestFocus();
        mWebView.requestFocus(View.FOCUS_DOWN);
        mWebView.requestFocus();
        mWebView.requestFocus(View.FOCUS_DOWN);
        // With the skip button hidden, the only way forward is the page calling signContract.
        titleRightLayout.setVisibility(View.GONE);

        // The page URL carries the logged-in user's id as its info parameter; a null getUserInfo()
        // result would throw a NullPointerException here.
        signUrl = "https://h5.example/driver-h5/#/signContract?info=" + LoginManager.getUserInfo().getId();

        WebSettings settings = mWebView.getSettings();
        settings.setUseWideViewPort(true);//关键点
        settings.setBlockNetworkImage(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setUseWideViewPort(true);//关键点
        settings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        settings.setSupportZoom(true);
        settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);  //设置WEB页面默认缩放比例
        settings.setAllowFileAccess(true);//设置是否允许WebView使用File协议
        // Overridden further down by LOAD_NO_CACHE, which is the cache mode that takes effect.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setDomStorageEnabled(true);//开启 DOM storage API 功能
        settings.setNeedInitialFocus(true);//当webview调用requestFocus时为webview设置节点
        settings.setAllowContentAccess(true); // 是否可访问Content Provider的资源，默认值 true
        settings.setAllowFileAccess(true);    // 是否可访问本地文件，默认值 true
        settings.setJavaScriptEnabled(true);
        // 开启 JavaScript 支持
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // 提高渲染的优先级
        settings.setLoadsImagesAutomatically(true);
        // 支持自动加载图片
        settings.setDefaultTextEncodingName("utf-8");// 设置编码格式
        settings.setAllowFileAccessFromFileURLs(false);
        // 允许通过file url加载的Javascript读取其他的本地文件,Android 4.1之前默认允许，4.1之后默认禁止
        settings.setAllowUniversalAccessFromFileURLs(false);
        // 允许通过file url加载的Javascript可以访问其他的源，包括其他的文件和http，https等其他的源,Android 4.1之前默认允许，4.1之后默认禁止

        // 设置支持缩放
        settings.setSupportZoom(true);
        // 不使用缓存，始终从网络加载
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 自适应网页内容，但不是100%的效果，有时候需要修改html的viewport。


        mWebView.addJavascriptInterface(new JSInterface(), "control");
        // The bridge is added before loadUrl, so the first page load already exposes
        // window.control.
        mWebView.loadUrl(signUrl);
    }

    @Override
    public void finish(View view) {
        finish();
    }


    @Override
    protected int getStatusBarColor() {
        int statusbarcolor;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            statusbarcolor = getResources().getColor(R.color.white);
        } else {
            statusbarcolor = getResources().getColor(R.color.common_374755);
        }
        return statusbarcolor;
    }

    /**
     * 内部类调用自动从H5传递过封装来的方法
     */
    class JSInterface {
        /**
         * Runs on the WebView bridge thread, so it only posts message 0 and leaves the request and
         * dialog to the main thread.
         */
        @JavascriptInterface
        public void signContract() {
            Message message = Message.obtain();
            message.what = 0;
            mHandler.sendMessage(message);
        }
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each signContract call from the page posts one message and starts one request, so
            // repeated calls send repeated confirmations.
            if (msg.what == 0) {
                doSubmitData();
            }
        }
    };

    private void doSubmitData() {
        // The dialog is shown before the network check and dismissed on every exit path below.
        LoadingDialog.showDialogForLoading(SignKhyContractActivity.this, "加载中，请勿关闭...", false);
        if (!BaseApplication.getInstance().isNetworkAvailable(SignKhyContractActivity.this)) {
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            LoadingDialog.cancelDialogForLoading();
            return;
        }

        RequestParams params = new RequestParams(this);
        params.addFormDataPart("goodsId", goodsId);
        params.addFormDataPart("userId", LoginManager.getUserInfo().getId());

        HttpRequest.post("https://api-gate.example/admin/v4.0/khy/driver/confirm/contract", params, new MyBaseHttpRequestCallback<BaseResult>(this) {
            @Override
            public void onLogicSuccess(int code, String msg) {
                super.onLogicSuccess(code, msg);
                LoadingDialog.cancelDialogForLoading();
                // Both the callback code and the code parsed from msg must be 200. For example, a
                // body with code 500 and a msg text only shows that text as a toast and leaves the
                // user on the page.
                if (code == 200) {
                    BaseResult mBaseResult = new Gson().fromJson(msg, BaseResult.class);
                    if (null != mBaseResult && mBaseResult.getCode() == 200) {//置为已确认合同
                        MyUserInfo userInfo = LoginManager.getUserInfo();
                        userInfo.setKhyContract("1");
                        // Updates the stored user if a record exists, otherwise saves a new one,
                        // so the confirmed flag persists either way.
                        if (LoginManager.isExists()) {
                            LoginManager.modifyUserInfo(userInfo);
                        } else {
                            LoginManager.saveOrUpdate(userInfo);
                        }
                        goToOrder();
                    } else {
                        if (null != mBaseResult && !TextUtils.isEmpty(mBaseResult.getMsg())) {
                            ToastUtil.showShort(mBaseResult.getMsg());
                        }
                    }
                }
            }

            @Override
            public void onLogicFailure(int code, String msg) {
                super.onLogicFailure(code, msg);
                LoadingDialog.cancelDialogForLoading();
                // Only a 400 with a non-empty body is parsed, and its message field (not msg) is
                // shown. Other failure codes show nothing from this override.
                if (!TextUtils.isEmpty(msg) && code == 400) {
                    BaseResult mBaseResult = new Gson().fromJson(msg, BaseResult.class);
                    if (null != mBaseResult && !TextUtils.isEmpty(mBaseResult.getMessage())) {
                        ToastUtil.showShort(mBaseResult.getMessage());
                    }
                }
            }

            @Override
            protected void onNetworkError() {
                super.onNetworkError();
                ToastUtil.showShort(getResources().getString(R.string.net_notify));
                LoadingDialog.cancelDialogForLoading();
            }
        });
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String s) {
            if (!TextUtils.isEmpty(s)) {
                webView.loadUrl(s);
            }
            return true;
        }
    }

    /**
     * Called only after a confirmed success. It forwards the received extras and finishes this
     * activity, so Back does not return to the confirmation page.
     */
    private void goToOrder() {
        Intent intent = new Intent(SignKhyContractActivity.this, RobbingActivity.class);
        intent.putExtra("goodsId", goodsId);
        intent.putExtra("latitude", intentLatitude);
        intent.putExtra("longitude", intentLongitude);
        intent.putExtra("rangeType", rangeType);
        intent.putExtra("pdyPhone", pdyPhone);
        intent.putExtra("userIds", userLists);
        startActivity(intent);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out); //淡入淡出动画
        finish();
    }

    @Override
    protected void onDestroy() {
        // Drops any pending message 0, so doSubmitData cannot start after the activity is gone.
        super.onDestroy();
        if (null != mHandler) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onClick(View v) {
    }
}

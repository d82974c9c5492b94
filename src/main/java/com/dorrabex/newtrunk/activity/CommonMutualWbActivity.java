/*
 * Shows one of two fixed H5 pages in a ProgressWbView, picked by the int "flag" extra, and lets
 * page script copy text, close the screen or open the dialer through a bridge named "control". The
 * bridge methods run on a WebView background thread, so each stores its argument in a field and
 * posts a message to mHandler, which does the work on the main thread. Copy and dial go ahead only
 * while the WebView's current URL has the same host as pageHost, the host of the page that
 * initView loaded. The back key walks back through WebView history before it leaves the activity.
 */
package com.dorrabex.newtrunk.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.base.BaseActivity;
import com.dorrabex.newtrunk.util.StatusBarUtil;
import com.dorrabex.newtrunk.util.ToastUtil;
import com.dorrabex.newtrunk.widget.ProgressWbView;

/**
 * 各个文章详情展示
 */

public class CommonMutualWbActivity extends BaseActivity {

    /**
     * Only 5009 and 5010 load a page and set a title; any other value, including the default 0,
     * leaves the WebView empty and pageHost null.
     */
    private int flag = 0;//传入需要展示哪篇文章的标识
    private ProgressWbView mWebView;

    ClipData clipData;
    ClipboardManager clipboardManager;
    /**
     * Set by copy() on the bridge thread and read by the handler for message 0, which copies
     * whatever value is stored when it runs.
     */
    private String copyParams = "";
    /**
     * Set by phoneClick() and read by the handler for message 2; stays empty until the page calls
     * it.
     */
    private String phoneString = "";
    /**
     * Stays null until initView loads a page, which makes isFromPageHost return false for unknown
     * flags.
     */
    private String pageHost;

    /**
     * The handler is created during activity construction on the main thread, so its messages run
     * there. Codes: 0 copies copyParams, 1 finishes, 2 opens the dialer.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // If the page has moved to another host, the copy is dropped and no toast is
                    // shown.
                    if (!isFromPageHost()) {
                        break;
                    }
                    clipData = ClipData.newPlainText("text", copyParams);
                    clipboardManager.setPrimaryClip(clipData);
                    ToastUtil.showShort("已成功复制到剪切板");
                    break;
                case 1:
                    finish();
                    break;
                case 2:
                    // Nothing happens for an empty number or a page on a foreign host.
                    if (!TextUtils.isEmpty(phoneString) && isFromPageHost()){
                        // ACTION_DIAL only opens the dialer with the number filled in and places
                        // no call. For example, "123" becomes "tel:123".
                        Intent intent = new Intent(Intent.ACTION_DIAL,
                                Uri.parse("tel:" + phoneString));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Compares the host of the WebView's current URL with pageHost, ignoring case. It returns
     * false before the view exists, when no page was chosen, when the current URL is null, or when
     * the host differs in any way, including a subdomain.
     */
    private boolean isFromPageHost() {
        if (mWebView == null || pageHost == null) {
            return false;
        }
        String current = mWebView.getUrl();
        return current != null && pageHost.equalsIgnoreCase(Uri.parse(current).getHost());
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Callers pass 5009 or 5010 to get a page. The fade animation replaces the default transition.
     */
    public static void startAction(Activity activity, int flag) {
        Intent intent = new Intent(activity, CommonMutualWbActivity.class);
        intent.putExtra("flag", flag);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_mutual_wb_layout);
        initTitleViews();
        initView();

    }


    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void initView() {
        StatusBarUtil.setStatusBarTextColor(this);
        flag = getIntent().getIntExtra("flag", 0);

        // Must be set before any copy message is handled, because case 0 uses it without a null
        // check.
        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

        mWebView = findViewById(R.id.web_view);
        WebSettings settings = mWebView.getSettings();
        mWebView.setVerticalScrollbarOverlay(true);
        settings.setBlockNetworkImage(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDisplayZoomControls(false);
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int mDensity = dm.densityDpi;
        // Maps the densities 120/160/240/320/213 to CLOSE, MEDIUM, FAR, FAR and FAR. Any other
        // density, for example 480, falls through to MEDIUM.
        if (mDensity == 240) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == 160) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else if (mDensity == 120) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else if (mDensity == 320) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == 213) {
            settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else {
            settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        }
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // Page script reaches the JSInteraction methods as window.control.copy(...), close() and
        // phoneClick(...).
        mWebView.addJavascriptInterface(new JSInteraction(), "control");

        mWebView.setWebChromeClient(new WebChromeClient() {
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Any URL that contains "tel:" anywhere is consumed and not loaded. Every other
                // URL is reloaded in this same view. Returning true in both cases stops the
                // WebView's own handling.
                if (!url.contains("tel:")) {
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mWebView.dismissBar();
            }
        });

        String pageUrl = null;
        switch (flag) {
            case 5010:
                titleCenterText.setText("大额转入流程");
                pageUrl = "https://h5.example/driver-h5/#/largeAmountRollIn";
                break;
            case 5009:
                titleCenterText.setText("支持银行列表");
                pageUrl = "https://h5.example/driver-h5/#/bankList";
                break;
            default:
                break;
        }
        // Both the host check and the load depend on a known flag. pageHost is taken from the same
        // URL that is loaded, so the first page always passes isFromPageHost.
        if (pageUrl != null) {
            pageHost = Uri.parse(pageUrl).getHost();
            mWebView.loadUrl(pageUrl);
        }
    }

    /*
     * 与JS交互
     * */
    public class JSInteraction {

        @JavascriptInterface
        public void copy(String params) {
            // The argument is stored before the message is posted so the handler sees it. A second
            // copy() call before the handler runs replaces the value.
            copyParams = params;
            Message msg = Message.obtain();
            msg.what = 0;
            mHandler.sendMessage(msg);
        }

        @JavascriptInterface
        public void close() {
            // Finishing goes through the handler so it runs on the main thread.
            Message msg = Message.obtain();
            msg.what = 1;
            mHandler.sendMessage(msg);
        }

        @JavascriptInterface
        public void phoneClick(String phone) {
            // Stored first, then message 2 asks the handler to dial it.
            phoneString = phone;
            Message msg = Message.obtain();
            msg.what = 2;
            mHandler.sendMessage(msg);
        }
    }


    @Override
    protected void onPause() {
        // pauseTimers pauses JavaScript timers for every WebView in the process, not only this
        // one; onResume resumes them.
        mWebView.onPause();
        mWebView.pauseTimers();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mWebView.onResume();
        mWebView.resumeTimers();
        super.onResume();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending copy/close/dial messages so none of them run after the activity is
        // destroyed.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key with WebView history available is consumed. Otherwise the default
        // handling closes the screen.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            // 返回上个页面
            mWebView.goBack();
            return true;
        }
        // 退出H5界面
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void finish(View v) {
        finish();
    }


    @Override
    protected int getStatusBarColor() {

        // On API 23+ the bar is white. Older versions get a fixed darker color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //android6.0以后可以对状态栏文字颜色和图标进行修改
            return getResources().getColor(R.color.white);
        } else {
            return getResources().getColor(R.color.common_374755);
        }
    }
}

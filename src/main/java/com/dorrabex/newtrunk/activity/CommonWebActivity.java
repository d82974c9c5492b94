/*
 * Shows one of many fixed H5 pages in an Html5Webview, picked by the int "flag" extra, which also
 * sets the title text. Before loading, initView clears the view's history, cache and form data,
 * then turns on JavaScript, DOM storage and a cache-first mode. Page script can call only
 * control.goBack(), which posts message 0 so that the handler closes the activity on the main
 * thread. The back key walks back through WebView history first and then leaves the screen.
 */
package com.dorrabex.newtrunk.activity;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;

import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.base.BaseActivity;
import com.dorrabex.newtrunk.util.StatusBarUtil;
import com.dorrabex.newtrunk.widget.Html5Webview;

/**
 * H5页面展示
 */

public class CommonWebActivity extends BaseActivity {

    /**
     * Values 5001–5007 and 5009–5014 load a page. 5008, the default 0 and any other value leave
     * the view blank with no title change.
     */
    private int flag = 0;//传入需要展示哪篇文章的标识
    private Html5Webview html5Webview;

    /**
     * Bound to the main thread because it is created with the activity. Message 0 closes the
     * screen; all other codes are ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    finish();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_web_layout);
        initTitleViews();
        initView();
    }


    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void initView() {
        StatusBarUtil.setStatusBarTextColor(this);
        flag = getIntent().getIntExtra("flag", 0);

        // Clearing happens before any load so that pages or form input from an earlier session
        // don't reappear. clearCache(true) also removes cached files on disk.
        html5Webview = findViewById(R.id.h5_view);
        //清理历史记录
        html5Webview.clearHistory();
        //清理缓存
        html5Webview.clearCache(true);
        //清理所有form数据
        html5Webview.clearFormData();
        //css中滚动条
        html5Webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        html5Webview.setVerticalScrollBarEnabled(true);

        //设置
        WebSettings settings = html5Webview.getSettings();
        settings.setUseWideViewPort(true);
        settings.setBlockNetworkImage(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        /*--------缩放解决方案------------*/
        //是否支持手势缩放
        settings.setSupportZoom(true);
        //设置缩放的初始比例,远距离时作为比例尺的测量，匹配到中距离的展示效果
        settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        //是否支持资源访问
        settings.setAllowFileAccess(true);

        //缓存模式
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // Because the cache was just cleared, the cache-first mode set above still fetches from
        // the network on the first load. Later navigations in this session may be served from
        // cache even when it is stale.
        settings.setDomStorageEnabled(true);


        //其他细节操作
        settings.setNeedInitialFocus(true); //当webview调用requestFocus时为webview设置节点
        settings.setAllowContentAccess(true); // 是否可访问Content Provider的资源，默认值 true
        settings.setAllowFileAccess(true);
        settings.setJavaScriptEnabled(true);
        //JS交互
        html5Webview.addJavascriptInterface(new JSInterface(), "control");
        // Gives the view focus as if it had been touched, so page inputs can receive key events
        // without a first tap.
        html5Webview.requestFocusFromTouch();

        // Each case sets the title before starting the load. Flags 5004 and 5005 share a title and
        // differ only in the type query parameter.
        switch (flag) {
            case 5001:
                titleCenterText.setText("好司机产品服务协议");
                html5Webview.loadUrl("https://h5.example/driver-h5/#/userAgreement");
                break;
            case 5002:
                titleCenterText.setText("企业等级说明");
                html5Webview.loadUrl("https://h5.example/driver-h5/#/brokerGradeDescription");
                break;
            case 5003:
                titleCenterText.setText("司机等级说明");
                html5Webview.loadUrl("https://h5.example/driver-h5/#/driverGradeDescription");
                break;
            case 5004:
                titleCenterText.setText("常见问题");
                html5Webview.loadUrl("https://h5.example/driver-h5/#/commonProblem?type=broker");
                break;
            case 5005:
                titleCenterText.setText("常见问题");
                html5Webview.loadUrl("https://h5.example/driver-h5/#/commonProblem?type=driver");
                break;
            case 5006:
                titleCenterText.setText("关于我们");
                html5Webview.loadUrl("https://h5.example/driver-h5/#/aboutUs");
                break;
            case 5007:
                titleCenterText.setText("减免说明");
                html5Webview.loadUrl("https://h5.example/driver-h5/#/driverGradeDescription");
                break;
            case 5009:
                titleCenterText.setText("支持银行列表");
                html5Webview.loadUrl("https://h5.example/driver-h5/#/bankList");
                break;
            case 5010:
                titleCenterText.setText("大额转入流程");
                html5Webview.loadUrl("https://h5.example/driver-h5/#/largeAmountRollIn");
                break;
            case 5011:
                titleCenterText.setText("推荐奖励说明");
                html5Webview.loadUrl("https://h5.example/driver-h5/#/recommendReward");
                break;
            case 5012:
                titleCenterText.setText("商城介绍");
                html5Webview.loadUrl("https://h5.example/driver-h5/#/driverShopBanner1");
                break;
            case 5013:
                titleCenterText.setText("用户协议");
                html5Webview.loadUrl("https://h5.example/driver-h5/#/userSignInAgreement");
                break;
            case 5014:
                titleCenterText.setText("隐私政策");
                html5Webview.loadUrl("https://h5.example/driver-h5/#/privacyAgreement");
                break;
            default:
                break;
        }
    }

    /*
     * 与JS交互
     * */
    class JSInterface {

        /**
         * Despite its name, this closes the whole activity rather than stepping back in WebView
         * history. The message hop moves finish() onto the main thread.
         */
        @JavascriptInterface
        public void goBack() {
            Message msg = Message.obtain();
            msg.what = 0;
            mHandler.sendMessage(msg);
        }
    }

    @Override
    protected void onPause() {
        // pauseTimers is process-wide and stops JavaScript timers in every WebView until onResume
        // calls resumeTimers.
        html5Webview.onPause();
        html5Webview.pauseTimers();
        super.onPause();
    }

    @Override
    protected void onResume() {
        html5Webview.onResume();
        html5Webview.resumeTimers();
        super.onResume();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true only when the back key is consumed by WebView history. Any other key, or
        // back on the first page, goes to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && html5Webview.canGoBack()) {
            // 返回上个页面
            html5Webview.goBack();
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

        // API 23 and later get a white status bar. Older versions use a fixed darker color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //android6.0以后可以对状态栏文字颜色和图标进行修改
            return getResources().getColor(R.color.white);
        } else {
            return getResources().getColor(R.color.common_374755);
        }
    }
}

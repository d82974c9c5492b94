/*
 * Hosts a contract-signing web page in a WebView, lets the page attach a camera photo or a
 * front-camera video, and once the page reports a signed result, records the driver's signing
 * status on the server before moving on to RobbingActivity. The page reports back through the
 * object exposed as "G7": signCallback parses its JSON into mSignInfo and posts message 0 to
 * mHandler, which then either finishes on "back" or calls doSubbmitData on "success". When the
 * g7Contract extra is "false", a six-second countdown in the title bar unlocks a skip button that
 * also leads to goToOrder. A pending upload callback is held in mUploadMessage or
 * mUploadCallbackAboveL until onActivityResult answers it once and clears it.
 */
package com.dorrabex.newtrunk.activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.content.FileProvider;

import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.google.gson.Gson;
import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.api.MyBaseHttpRequestCallback;
import com.dorrabex.newtrunk.base.BaseActivity;
import com.dorrabex.newtrunk.base.BaseApplication;
import com.dorrabex.newtrunk.bean.BaseResult;
import com.dorrabex.newtrunk.bean.DriverSignInfo;
import com.dorrabex.newtrunk.db.LoginManager;
import com.dorrabex.newtrunk.util.PhotoUtils;
import com.dorrabex.newtrunk.util.StatusBarUtil;
import com.dorrabex.newtrunk.util.ToastUtil;
import com.dorrabex.newtrunk.widget.LoadingDialog;

import java.io.File;
import java.util.ArrayList;

public class SignDriverActivity extends BaseActivity {
    private WebView mWebView;

    private String contractUrl = "";
    private String goodsId = "";
    private String intentLatitude = "";
    private String intentLongitude = "";
    /**
     * Stays 0 when the intent has no "rangeType" extra, and is forwarded unchanged to
     * RobbingActivity.
     */
    private int rangeType = 0;

    //是否录制视频
    private boolean videoFlag = false;
    //上传图片的URI
    private Uri imageUri;
    //上传图片的文件
    private File fileUri = new File(Environment.getExternalStorageDirectory().getPath() + "/" + SystemClock.currentThreadTimeMillis() + ".jpg");

    //5.0之前回传消息
    private ValueCallback<Uri> mUploadMessage;
    //5.0之后回传消息
    private ValueCallback<Uri[]> mUploadCallbackAboveL;

    //拍照
    private static final int PHOTO_REQUEST = 100;
    //摄像头
    private static final int VIDEO_REQUEST = 120;

    /**
     * Written on the WebView bridge thread in signCallback and read on the main thread in
     * mHandler; only its type value decides what happens next.
     */
    private DriverSignInfo mSignInfo;
    //G7合同标识
    private String g7Contract = "";
    //关闭提示时间
    private TimeCount timeCount;

    /**
     * 关闭、跳过, 标题
     */
    class TimeCount extends CountDownTimer {
        /**
         * With the values used in initView (6000, 1000), onTick fires about once a second for six
         * seconds before onFinish.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval); //millisInFuture  多少毫秒
        }

        @Override
        public void onFinish() {
            // Restores the label to a plain skip and re-enables the layout, so a click can now
            // reach onClick and goToOrder.
            titleRightText.setText("跳过");
            //时间结束以后执行
            titleRightText.setTextColor(getResources().getColor(R.color.common_303235));
            //结束的时候打开这个点击事件
            titleRightLayout.setClickable(true);
            titleRightLayout.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division shows whole seconds, for example 5400 ms left gives "5s 跳过". Each
            // tick also keeps the layout disabled, so clicks during the countdown are ignored.
            titleRightLayout.setVisibility(View.VISIBLE);
            titleRightText.setVisibility(View.VISIBLE);
            titleRightText.setText(millisUntilFinished / 1000 + "s 跳过");
            titleRightLayout.setClickable(false);
            titleRightLayout.setEnabled(false);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_driver_layout);
        initTitleViews();
        initView();
    }

    @SuppressLint("AddJavascriptInterface")
    private void initView() {
        StatusBarUtil.setStatusBarTextColor(this);
        mWebView = findViewById(R.id.web_view);

        mWebView.requestFocus();
        mWebView.requestFocus(View.FOCUS_DOWN);
        mWebView.requestFocus();
        mWebView.requestFocus(View.FOCUS_DOWN);

        // Only the exact string "false" starts the countdown; any other value, including null when
        // the extra is absent, hides the skip button.
        g7Contract = getIntent().getStringExtra("g7Contract");
        contractUrl = getIntent().getStringExtra("contractUrl");
        if ("false".equals(g7Contract)) {
            //非G7合同的标题右侧显示倒计时，结束后可跳过
            timeCount = new TimeCount(6000, 1000);//构造CountDownTimer对象 millisInFuture = 6000  countDownInterval = 1000；
            timeCount.start();//开始计时
        } else {
            //G7合同的标题右侧隐藏，无法跳过
            titleRightLayout.setVisibility(View.GONE);
        }
        // Registered in both cases, but a click does nothing while the layout is hidden or
        // disabled.
        titleRightLayout.setOnClickListener(this);


        // Latitude and longitude replace their "" defaults only when the extra is non-empty, so
        // goToOrder never forwards null for them. The extras read below are copied as they are and
        // can be null.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("latitude"))) {
            intentLatitude = getIntent().getStringExtra("latitude");
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("longitude"))) {
            intentLongitude = getIntent().getStringExtra("longitude");
        }
        rangeType = getIntent().getIntExtra("rangeType", 0);
        // Replaces the list created at the field declaration, which runs before onCreate; a
        // missing extra leaves null here.
        userIdList = getIntent().getStringArrayListExtra("userIds");
        pdyPhone = getIntent().getStringExtra("pdyPhone");
        goodsId = getIntent().getStringExtra("goodsId");

        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0,
                InputMethodManager.HIDE_NOT_ALWAYS);//切换Android输入法窗口

        WebSettings settings = mWebView.getSettings();
        // Appends the marker directly to the existing user agent string, with no separator.
        String oldUserAgent = mWebView.getSettings().getUserAgentString();
        String newUserAgent = oldUserAgent + "zdgj_1.0.0";
        mWebView.getSettings().setUserAgentString(newUserAgent);

        settings.setUseWideViewPort(true);
        // 设置支持javaScript脚本相互调用
        settings.setJavaScriptEnabled(true);
        settings.setBlockNetworkImage(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setUseWideViewPort(true);//关键点
        settings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        settings.setSupportZoom(true);
        settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);  //设置WEB页面默认缩放比例
        settings.setAllowFileAccess(true);//设置是否允许WebView使用File协议
        // This cache mode is overridden further down by LOAD_NO_CACHE, which is the mode that
        // takes effect.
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
        mWebView.setWebViewClient(new MyWebViewClient());
        mWebView.setWebChromeClient(new MyChromeWebClient());
        mWebView.loadUrl(contractUrl);
        // The page reaches this bridge as window.G7 and calls signCallback with a JSON string.
        mWebView.addJavascriptInterface(new JSInterface(), "G7");


    }

    @Override
    protected int getStatusBarColor() {
        int statusbarcolor;
        // From API 23 a white status bar is used, since dark status bar text can be set from that
        // level; older devices get the darker color so light text stays readable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            statusbarcolor = getResources().getColor(R.color.white);
        } else {
            statusbarcolor = getResources().getColor(R.color.common_374755);
        }
        return statusbarcolor;
    }

    private class MyWebViewClient extends WebViewClient {
        /**
         * Every non-empty URL the page navigates to sets videoFlag, and nothing in this class
         * resets it. After the first in-page navigation, every file chooser therefore records
         * video instead of taking a photo. Returning true after loading the URL keeps navigation
         * inside this WebView.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String s) {
            if (!TextUtils.isEmpty(s)) {
                videoFlag = true;
            }
            webView.loadUrl(s);
            return true;
        }
    }

    /**
     * 内部类调用自动从H5传递过封装来的方法
     */
    class JSInterface {
        @JavascriptInterface
        public void signCallback(String json) {

            // Runs on the WebView's bridge thread, not the main thread, so the result is stored
            // and handed to mHandler instead of touching views here. Malformed JSON makes Gson
            // throw here.
            Gson gson = new Gson();
            mSignInfo = gson.fromJson(json, DriverSignInfo.class);
            Message message = Message.obtain();
            message.what = 0;
            mHandler.sendMessage(message);

        }
    }

    /**
     * Created during construction on the main thread, so it handles messages on the main looper,
     * where finish and the dialog can run.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A null mSignInfo (for example, JSON "null") or an empty type is ignored, and so is
            // any type other than "back" or "success".
            if (msg.what == 0 && mSignInfo != null && !TextUtils.isEmpty(mSignInfo.getType())) {
                if ("back".equals(mSignInfo.getType())) {
                    //回退
                    finish();
                } else if ("success".equals(mSignInfo.getType())) {
                    //签署成功
                    //修改签署接口响应
                    doSubbmitData();
                }
            }
        }
    };

    public class MyChromeWebClient extends WebChromeClient {

        /**
         * Older WebViews call these openFileChooser overloads through reflection. All three store
         * the single-Uri callback and start a capture directly, so the accept type and capture
         * hint from the page are ignored.
         */
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            mUploadMessage = uploadMsg;
            // 根据videoFlag判断是否需要录视频
            if (videoFlag) {
                recordVideo();
            } else {
                takePhoto();
            }
        }

        public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
            mUploadMessage = uploadMsg;
            // 根据videoFlag判断是否需要录视频
            if (videoFlag) {
                recordVideo();
            } else {
                takePhoto();
            }
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            mUploadMessage = uploadMsg;
            // 根据videoFlag判断是否需要录视频
            if (videoFlag) {
                recordVideo();
            } else {
                takePhoto();
            }
        }

        @SuppressLint("NewApi")
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            mUploadCallbackAboveL = filePathCallback;
            // 根据videoFlag判断是否需要录视频
            if (videoFlag) {
                recordVideo();
            } else {
                takePhoto();
            }
            return true;
        }

        @Override
        public void onReceivedTitle(WebView webView, String title) {// 让系统的WebView获取到H5访问的页面title值
            super.onReceivedTitle(webView, title);
            if (!TextUtils.isEmpty(title)) {
                titleCenterText.setText(title);
            }
        }
    }

    /**
     * 调用相机拍摄
     */
    private void takePhoto() {
        imageUri = Uri.fromFile(fileUri);
        //通过FileProvider创建一个content类型的Uri
        if (Build.VERSION.SDK_INT >= 24) {
            imageUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", fileUri);
        }
        PhotoUtils.takePicture(this, imageUri, PHOTO_REQUEST);
    }

    /**
     * 调用摄像头录制视频
     */
    private void recordVideo() {
        // EXTRA_DURATION_LIMIT is in seconds, so recordings stop at 10 s. The camera-facing and
        // autofocus extras are not standard, and camera apps may ignore them.
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);//sdk的方法）：0：默认最低画质0，较低画质， 可供彩信传输 1：较高画质
        intent.putExtra("android.intent.extras.CAMERA_FACING", 1);//调用前置摄像头
        intent.putExtra("autofocus", true);//自动对焦
        intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);//定义视频录制的最大时间
        startActivityForResult(intent, VIDEO_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no pending callback there is nothing to answer. When both callbacks could exist,
        // the array callback wins and is resolved in onActivityResultAboveL. The single-Uri
        // callback gets data.getData(), or null on cancel or missing data.
        if (requestCode == PHOTO_REQUEST) {
            if (mUploadMessage == null && mUploadCallbackAboveL == null)
                return;
            Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
            if (mUploadCallbackAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, data);
            } else if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(result);
                mUploadMessage = null;
            }
        } else if (requestCode == VIDEO_REQUEST) {//录像
            // On cancel, the array callback gets an empty array and the single-Uri callback gets
            // Uri.EMPTY. Either way the callback is cleared, so the next chooser request starts
            // clean.
            if (mUploadMessage == null && mUploadCallbackAboveL == null) return;
            Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
            if (mUploadCallbackAboveL != null) {
                if (resultCode == RESULT_OK) {
                    mUploadCallbackAboveL.onReceiveValue(new Uri[]{result});
                    mUploadCallbackAboveL = null;
                } else {
                    mUploadCallbackAboveL.onReceiveValue(new Uri[]{});//important
                    mUploadCallbackAboveL = null;
                }
            } else if (mUploadMessage != null) {
                if (resultCode == RESULT_OK) {
                    mUploadMessage.onReceiveValue(result);
                    mUploadMessage = null;
                } else {
                    mUploadMessage.onReceiveValue(Uri.EMPTY);
                    mUploadMessage = null;
                }
            }
        }
    }

    @SuppressLint("NewApi")
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent data) {
        if (requestCode != PHOTO_REQUEST || mUploadCallbackAboveL == null) {
            return;
        }
        Uri[] results = null;
        if (resultCode == RESULT_OK) {
            if (data == null) {
                //通过拍照获取图片
                results = new Uri[]{imageUri};
            } else {
                //通过相册获取图片
                String dataString = data.getDataString();
                ClipData clipData = data.getClipData();
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
                if (results == null)
                    results = new Uri[]{imageUri};
            }
        }
        // The callback is cleared on every path that reaches here, so it is answered only once.
        mUploadCallbackAboveL.onReceiveValue(results);
        mUploadCallbackAboveL = null;
    }

    @Override
    public void finish(View view) {
        finish();
    }

    @Override
    public void onClick(View v) {
        // Only the title's right-hand layout is handled; it is the skip button enabled by
        // TimeCount.onFinish.
        switch (v.getId()) {
            case R.id.title_right_linearlayout:
                goToOrder();
                break;
        }
    }

    /**
     * Reached from the skip button and from both outcomes of doSubbmitData. It forwards the order
     * extras received in initView and finishes this activity, so Back does not return to the
     * signing page.
     */
    private void goToOrder() {
        Intent intent = new Intent(SignDriverActivity.this, RobbingActivity.class);
        intent.putExtra("goodsId", goodsId);
        intent.putExtra("latitude", intentLatitude);
        intent.putExtra("longitude", intentLongitude);
        intent.putExtra("rangeType", rangeType);
        intent.putExtra("pdyPhone", pdyPhone);
        intent.putExtra("userIds", userIdList);
        startActivity(intent);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out); //淡入淡出动画
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the page has history, Back closes the activity instead of stepping back within the
        // page. Otherwise the default key handling applies.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            //返回键退回
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled first, so onTick and onFinish no longer update the title views
        // after destruction.
        if (null != timeCount) {
            timeCount.cancel();
        }
        super.onDestroy();
        if (null != mWebView) {
            mWebView.setWebViewClient(null);
            mWebView.setWebChromeClient(null);
            // Detaching the clients and loading an empty page before destroy stops page scripts
            // from calling back into the activity.
            mWebView.loadDataWithBaseURL(null, "", "text/html",
                    "utf-8", null);
            // 跳转到空页面,防止JS还在执行.
            mWebView.clearHistory();
            // 清除历史记录
            mWebView.destroy();
            mWebView = null;
        }
        if (null != mHandler) {
            // Drops any pending message 0, so handleMessage cannot call finish or doSubbmitData
            // after destruction.
            mHandler.removeCallbacksAndMessages(null);
        }

    }

    /**
     * These initializers run at construction, before onCreate, and initView then overwrites both
     * values from the intent.
     */
    private ArrayList<String> userIdList = new ArrayList<>();
    private String pdyPhone = "";


    /**
     * 修改司机签署状态
     */
    private void doSubbmitData() {
        // The dialog is shown before the network check and dismissed on every exit path below.
        LoadingDialog.showDialogForLoading(SignDriverActivity.this, "", true);
        if (!BaseApplication.getInstance().isNetworkAvailable(SignDriverActivity.this)) {
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            LoadingDialog.cancelDialogForLoading();
            return;
        }

        RequestParams params = new RequestParams();
        // Sends only the logged-in driver's id as a query parameter; a null getUserInfo() result
        // would throw a NullPointerException here.
        params.addFormDataPart("driverId", LoginManager.getUserInfo().getId());

        HttpRequest.get("https://api-gate.example/admin/v1.0/driver/update/contract/status", params, new MyBaseHttpRequestCallback<BaseResult>(this) {
            @Override
            public void onLogicSuccess(int code, String msg) {
                super.onLogicSuccess(code, msg);
                LoadingDialog.cancelDialogForLoading();
                goToOrder();
            }

            @Override
            public void onLogicFailure(int code, String msg) {
                super.onLogicFailure(code, msg);
                LoadingDialog.cancelDialogForLoading();
                goToOrder();

            }
        });
    }
}

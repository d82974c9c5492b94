/*
 * Shows one help article: native widgets show the article's update time, read count and vote
 * counts, and a WebView below loads the article's H5 page by `id`. `getData` fills the counts and
 * the existing vote, and `onClick` with `recordClick` lets the user vote once. The WebView is
 * wired to three pieces: `VideoEnabledWebChromeClient` for fullscreen video, where the page is
 * asked for the video size to choose an orientation; an injected image click hook that calls back
 * through `MJavascriptInterface`; and a download listener whose results reach the UI through
 * `mHandler`. `isSelected` and `bean` are shared between the fetch and the vote paths.
 */
package com.dorrabex.newtrunk.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Picture;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.google.gson.Gson;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.api.MyBaseHttpRequestCallback;
import com.dorrabex.newtrunk.base.BaseActivity;
import com.dorrabex.newtrunk.bean.BaseResult;
import com.dorrabex.newtrunk.bean.HelpBean;
import com.dorrabex.newtrunk.databinding.ActivityHelpDetailBindingImpl;
import com.dorrabex.newtrunk.util.DownloadFileUtil;
import com.dorrabex.newtrunk.util.GlideImageLoader;
import com.dorrabex.newtrunk.util.StatusBarUtil;
import com.dorrabex.newtrunk.util.ToastUtil;
import com.dorrabex.newtrunk.webview.VideoEnabledWebChromeClient;
import com.dorrabex.newtrunk.widget.LoadingDialog;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: Help
 */
public class HelpDetailActivity extends BaseActivity {
    /**
     * Article id read from the intent, or 0 if the extra is missing; it goes into the article
     * fetch URL, the H5 page URL and the vote URL.
     */
    private int id;
    private String title;
    private String subTitle;
    /**
     * Becomes true once a vote exists, either reported by the server or just made, and from then
     * on every vote tap only shows a toast.
     */
    private boolean isSelected = false;
    private ActivityHelpDetailBindingImpl mBinding;
    /**
     * Evaluated inside the page to measure the first video element. It returns a JSON object with
     * that video's own pixel width and height, or `{}` when the page has no video. A 1920x1080
     * video yields {"width":1920,"height":1080}.
     */
    private String js = "function getVideoRect() {" +
            "let tags = document.getElementsByTagName('video');" +
            "if (tags.length > 0) {" +
            "let video = tags[0];" +
            "return {'width': video.videoWidth,'height': video.videoHeight};" +
            "}" +
            "return {};" +
            "}" +
            "getVideoRect()";

    /**
     * Swaps the WebView between `nonVideoLayout` and `videoLayout` when a page video goes
     * fullscreen, and reports each switch to the callback set in `initWebView`.
     */
    private VideoEnabledWebChromeClient webChromeClient;

    /**
     * Values for `Message.what`, sent from the download callbacks and read by `mHandler`.
     */
    public static final int DOWNLOAD_SUCCESS = 0;
    public static final int DOWNLOADING = 1;
    public static final int DOWNLOAD_FAILED = 2;

    /**
     * The extras are read before `initView`, because `initView` puts `title`, `subTitle` and `id`
     * into the views and the page URL. `getData` runs last, once the count views exist.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding= DataBindingUtil.setContentView(this, R.layout.activity_help_detail);
        title = getIntent().getStringExtra("title");
        id = getIntent().getIntExtra("id",0);
        subTitle = getIntent().getStringExtra("subTitle");
        initView();
        getData();
    }
    /**
     * The last article fetched, or null until a fetch succeeds; `recordClick` adds one to its
     * counts after a vote.
     */
    private HelpBean.SubHelpBean bean;

    /**
     * Fetches the article statistics while a non-cancelable loading dialog is shown. The dialog is
     * dismissed in the success, failure, finish and cancel callbacks, so it closes on whichever
     * path the request ends.
     */
    private void getData(){
        LoadingDialog.showDialogForLoading(this, "", false);
        RequestParams params = new RequestParams();
        HttpRequest.get("https://gate.example/message/v5.0/help/tree/article/" + id, params, null, new MyBaseHttpRequestCallback<BaseResult>(this) {
            @Override
            public void onLogicSuccess(int errorCode, String content) {
                super.onLogicSuccess(errorCode, content);
                LoadingDialog.cancelDialogForLoading();
                if (errorCode == 200) {
                    // A 200 result with an empty body leaves the views, `bean` and `isSelected`
                    // unchanged.
                    if (!TextUtils.isEmpty(content)) {
                        Gson gson = new Gson();
                         bean = gson.fromJson(content, HelpBean.SubHelpBean.class);
                        if(bean != null){
                            mBinding.updateTimeTv.setText(bean.getUpdateTime());
                            mBinding.readNumTv.setText(String.valueOf(bean.getReadNumber()));
                            mBinding.uselessCountTv.setText(String.valueOf(bean.getUselessNum()));
                            mBinding.usefulCountTv.setText(String.valueOf(bean.getUsefulNum()));
                            // A nonzero value means this user has already voted: `isSelected` is
                            // locked and one of the two buttons is shown highlighted. Zero unlocks
                            // voting.
                            if (bean.getUsefulOrUseless() != 0) {
                                isSelected = true;
                                if (bean.getUsefulOrUseless() == 1) {
                                    showUselessSelected();
                                }else{
                                    showUsefulSelected();
                                }
                            }else{
                                isSelected = false;
                            }
                        }
                    }
                }
            }

            @Override
            public void onLogicFailure(int errorCode, String throwable) {
                super.onLogicFailure(errorCode, throwable);
                LoadingDialog.cancelDialogForLoading();
                // Only a 400 with a non-empty body shows a toast, using the server's `message`
                // field. Other codes show nothing here beyond what the base callback does.
                if (!TextUtils.isEmpty(throwable)) {
                    if (errorCode == 400) {
                        Gson gson = new Gson();
                        BaseResult baseResult = gson.fromJson(throwable, BaseResult.class);
                        ToastUtil.showShort(baseResult.getMessage());
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                LoadingDialog.cancelDialogForLoading();
            }

            @Override
            protected void onCancel() {
                super.onCancel();
                LoadingDialog.cancelDialogForLoading();
            }
        });
    }

    /**
     * The extra keys must match the ones `onCreate` reads. The fade animation replaces the default
     * transition.
     */
    public static void startAction(Activity mActivity, String title, String subTitle, int id) {
        Intent intent = new Intent(mActivity, HelpDetailActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("subTitle", subTitle);
        intent.putExtra("id", id);
        mActivity.startActivity(intent);
        mActivity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * 初始化View
     */
    private void initView() {
        initTitleViews();
        StatusBarUtil.setStatusBarTextColor(this);
        titleCenterText.setText(title);
        titleCenterText.setVisibility(View.VISIBLE);
        titleRightImage.setImageResource(R.mipmap.call);
        titleRightImage.setVisibility(View.VISIBLE);
        titleRightImage.setOnClickListener(this);

        mBinding.usefulLl.setOnClickListener(this);
        mBinding.uselessRl.setOnClickListener(this);
        mBinding.subTitleTv.setText(subTitle);
        ImagePicker.getInstance().setImageLoader(new GlideImageLoader());
        initWebView();
    }

    /**
     * 初始化WebView
     */
    private void initWebView() {
        Log.d("test","https://h5.example/driver-h5/#/quickHelp?info=" + id);
        webChromeClient = new VideoEnabledWebChromeClient(mBinding.nonVideoLayout, mBinding.videoLayout, null, mBinding.webView)
        {
            // Empty override, so page load progress is ignored.
            @Override
            public void onProgressChanged(WebView view, int progress) {

            }
        };
        webChromeClient.setOnToggledFullscreen(new VideoEnabledWebChromeClient.ToggledFullscreenCallback() {
            @Override
            public void toggledFullscreen(boolean fullScreen) {
                // 全屏时按视频宽高决定横屏还是竖屏全屏，退出时恢复竖屏
                if (fullScreen) {
                    Log.d("good-driver", "222222222222222");
                    // Hides the native header and stats area so that only the video is visible.
                    mBinding.parentLl.setVisibility(View.INVISIBLE);
                    // The result arrives later as a JSON string. If the page has no video, `{}`
                    // has no `width`, so `getInt` throws, the error is only printed, and no
                    // orientation or flag change is made.
                    mBinding.webView.evaluateJavascript(js, new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            try {
                                JSONObject result = new JSONObject(value);
                                int width = result.getInt("width");
                                int height = result.getInt("height");
                                // A square or wide video (for example 1920x1080) forces landscape.
                                // A tall one (for example 720x1280) stays in portrait but gets the
                                // fullscreen window flag.
                                if (width >= height) {
                                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                                } else {
                                    updateStatusColor(true);
                                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                                            WindowManager.LayoutParams.FLAG_FULLSCREEN);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } else {
                    Log.d("good-driver", "11111111111111111");
                    // Leaving fullscreen undoes both entry branches: the stats area is shown
                    // again, the fullscreen flag is cleared, portrait is locked and the light
                    // status bar is set again.
                    mBinding.parentLl.setVisibility(View.VISIBLE);
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    updateStatusColor(true);
                }
            }
        });
        mBinding.webView.setWebChromeClient(webChromeClient);
        mBinding.webView.setWebViewClient(new InsideWebViewClient());
        mBinding.webView.loadUrl("https://h5.example/driver-h5/#/quickHelp?info=" + id);
        WebSettings settings = mBinding.webView.getSettings();
        //隐藏垂直滚动条
        mBinding.webView.setVerticalScrollBarEnabled(false);
        //隐藏水平滚动条
        mBinding.webView.setHorizontalScrollBarEnabled(false);
        // JavaScript is required by both the video-size script and the image click hook. Mixed
        // content is allowed in compatibility mode.
        settings.setAllowFileAccess(false);
        settings.setJavaScriptEnabled(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        mBinding.webView.setDownloadListener(new MyDownLoadListener());
        // The name "imagelistener" must match `window.imagelistener` in the script that
        // `addImageClickListener` injects, or image taps call nothing.
        mBinding.webView.addJavascriptInterface(new MJavascriptInterface(HelpDetailActivity.this), "imagelistener");
        // The image hook is injected again on every new picture of the page, so images that appear
        // after the first render also get it. Because the script assigns `onclick` rather than
        // adding listeners, repeated injection does not stack handlers.
        mBinding.webView.setPictureListener(new WebView.PictureListener() {
            @Override
            public void onNewPicture(WebView view, Picture picture) {
                addImageClickListener(view);
            }
        });
    }

    // 通过DecorView的systemUiVisibility更新状态栏字体颜色（Android 6.0及以上）
    public void updateStatusColor(boolean lightStatusBar) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (lightStatusBar) {// 设置状态栏黑色字体
                getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            } else {// 恢复状态栏默认的白色字体
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        }
    }

    /**
     * Every link the page follows is loaded in this same WebView; returning true keeps it from
     * opening elsewhere.
     */
    private class InsideWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            Log.d("test","error：" + error);
            super.onReceivedSslError(view, handler, error);
        }
    }

    /**
     * The injected script collects the `src` of every `img` in document order and gives each image
     * an `onclick` that passes its own `src` and the whole list to `openImage`. On API 19 and up
     * it is run with `evaluateJavascript`; below that it is run as a `javascript:` URL.
     */
    private void addImageClickListener(WebView view) {
        // 这段js函数的功能就是，遍历所有的img节点，并添加onclick函数，函数的功能是在图片点击的时候调用本地java接口并传递url过去
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            view.evaluateJavascript("javascript:(function(){var objs = document.getElementsByTagName(\"img\");  var array=new Array(); for(var i=0;i<objs.length;i++) {array[i]=objs[i].src; objs[i].onclick=function()  {  window.imagelistener.openImage(this.src,array);  } }})()", null);
        } else {
            view.loadUrl("javascript:(function(){var objs = document.getElementsByTagName(\"img\");  var array=new Array(); for(var i=0;i<objs.length;i++) {array[i]=objs[i].src; objs[i].onclick=function()  {  window.imagelistener.openImage(this.src,array);  } }})()");
        }
    }

    private class MJavascriptInterface {

        private Context context;

        MJavascriptInterface(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void openImage(String img, String[] array) {
            if (array == null || array.length <= 0) {
                return;
            }
            ArrayList<ImageItem> lists = new ArrayList<>();
            int index = 0;
            for (int i = 0; i < array.length; i++) {
                if (img.equals(array[i])) {
                    index = i;
                }
                lists.add(new ImageItem(array[i], true));
            }

            // These extra keys are read by the image picker's preview screen, which opens in
            // view-only mode at the clicked image.
            Intent intentPreview = new Intent(context, ImagePreviewDelActivity.class);
            intentPreview.putExtra("extra_image_items", lists);
            intentPreview.putExtra("selected_image_position", index);
            intentPreview.putExtra("extra_from_items", true);
            intentPreview.putExtra("onlyLook", true);
            context.startActivity(intentPreview);
        }
    }

    /**
     * Created while the activity is constructed on the main thread, so it handles messages on the
     * main looper. This lets the download callbacks show toasts from whatever thread they run on.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case DOWNLOAD_SUCCESS:
                    Toast.makeText(HelpDetailActivity.this, "已保存到相册", Toast.LENGTH_SHORT).show();
                    break;
                case DOWNLOADING:
                    int progress = msg.arg1;
                    break;
                case DOWNLOAD_FAILED:
                    Toast.makeText(HelpDetailActivity.this, "下载失败", Toast.LENGTH_SHORT).show();
                    break;
            }
            return false;
        }
    });

    /**
     * A download link in the page starts a `DownloadFileUtil` download named "helpVideo" behind a
     * loading dialog. Each callback dismisses the dialog and posts its outcome to `mHandler`.
     */
    private class MyDownLoadListener implements DownloadListener {

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {

            Log.d("tag", "下载地址:" + url);
            LoadingDialog.showDialogForLoading(HelpDetailActivity.this, "下载中...", false);
            DownloadFileUtil.get().download(HelpDetailActivity.this, url, "helpVideo", new DownloadFileUtil.OnDownloadListener() {
                @Override
                public void onDownloadSuccess() {
                    LoadingDialog.cancelDialogForLoading();
                    Log.d("good-driver", "下载成功");
                    mHandler.sendEmptyMessage(DOWNLOAD_SUCCESS);
                }

                @Override
                public void onDownloading(int progress) {
                    LoadingDialog.cancelDialogForLoading();
                    // Progress is packed into `arg1` so that the message needs no object payload.
                    Message message = new Message();
                    message.what = DOWNLOADING;
                    message.arg1 = progress;
                    mHandler.sendMessage(message);
                }

                @Override
                public void onDownloadFailed() {
                    LoadingDialog.cancelDialogForLoading();
                    mHandler.sendEmptyMessage(DOWNLOAD_FAILED);

                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void finish(View v) {
        mBinding.webView.destroy();
        finish();
    }

    @Override
    protected int getStatusBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return getResources().getColor(R.color.common_ffffff);
        } else {
            return getResources().getColor(R.color.common_374755);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_right_imageview:
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:10000000000"));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.useful_ll:
                if (!isSelected) {
                    showUsefulSelected();
                    isSelected = true;
                    recordClick(1);
                } else {
                    ToastUtil.showShort("请不要重复提交哦");
                }
                break;
            case R.id.useless_rl:
                if (!isSelected) {
                    isSelected = true;
                    showUselessSelected();
                    recordClick(0);
                } else {
                    ToastUtil.showShort("请不要重复提交哦");
                }
                break;
        }
    }

    /**
     * Only restyles the useless button. Nothing resets the highlight, so it stays until the screen
     * closes.
     */
    void showUselessSelected(){
        mBinding.uselessRl.setBackgroundResource(R.mipmap.useless_selected);
        mBinding.uselessEmoUnselected.setImageResource(R.mipmap.useless_emo_selected);
        mBinding.uselessTv.setTextColor(Color.WHITE);
        mBinding.uselessCountTv.setTextColor(Color.WHITE);
    }

    /**
     * Restyles the useful button in the same way; like the useless button, it is never reset.
     */
    void showUsefulSelected(){
        mBinding.usefulLl.setBackgroundResource(R.mipmap.useful_selected);
        mBinding.usefulEmoUnselected.setImageResource(R.mipmap.useful_emo_selected);
        mBinding.usefulTv.setTextColor(Color.WHITE);
        mBinding.usefulCountTv.setTextColor(Color.WHITE);
    }

    /**
     * @param isSelected 0：没用；1：有用
     */
    void recordClick(int isSelected) {
        RequestParams params = new RequestParams();
        HttpRequest.get("https://gate.example/message/v5.0/help/tree/article/click/" + id + "/" + isSelected, params, null, new MyBaseHttpRequestCallback<BaseResult>(this) {
            @Override
            public void onLogicSuccess(int errorCode, String content) {
                super.onLogicSuccess(errorCode, content);
                if (errorCode == 200) {
                    if (!TextUtils.isEmpty(content)) {
                        ToastUtil.showShort("感谢您的反馈!");
                        if (isSelected == 0 && bean != null) {
                            mBinding.uselessCountTv.setText(String.valueOf(bean.getUselessNum() + 1));
                        }else if (isSelected != 0 && bean != null) {
                            mBinding.usefulCountTv.setText(String.valueOf(bean.getUsefulNum() + 1));
                        }
                    }
                }
            }

            // The same error handling as `getData`: only a 400 with a body shows the server's
            // message.
            @Override
            public void onLogicFailure(int errorCode, String throwable) {
                super.onLogicFailure(errorCode, throwable);
                if (!TextUtils.isEmpty(throwable)) {
                    if (errorCode == 400) {
                        Gson gson = new Gson();
                        BaseResult baseResult = gson.fromJson(throwable, BaseResult.class);
                        ToastUtil.showShort(baseResult.getMessage());
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            protected void onCancel() {
                super.onCancel();
            }
        });
    }

    private class MyWebChromeClient extends WebChromeClient {
        private View mCustomView;
        private CustomViewCallback mCustomViewCallback;
        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
            Log.d("good-driver", "onShowCustomView");
            // 如果已有视图在显示，则直接隐藏新视图并返回
            if (this.mCustomView != null) {
                callback.onCustomViewHidden();
                return;
            }
            mBinding.parentLl.setVisibility(View.INVISIBLE);
            this.mCustomView = view;
            this.mCustomViewCallback = callback;
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        @Override
        public void onHideCustomView() {
            super.onHideCustomView();
            Log.d("good-driver", "onHideCustomView");
            if (mCustomView == null){
                return;
            }
            mBinding.parentLl.setVisibility(View.VISIBLE);
            mCustomView.setVisibility(View.GONE);
            mCustomView = null;
            try {
                mCustomViewCallback.onCustomViewHidden();
            } catch (Exception e) {
            }
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // 监听屏幕旋转
        super.onConfigurationChanged(newConfig);
        Log.d("good-driver", "onConfigurationChanged");
        switch (newConfig.orientation) {
            // 横屏
            case Configuration.ORIENTATION_LANDSCAPE:
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

                break;
            // 竖屏
            case Configuration.ORIENTATION_PORTRAIT:
                // 取消全屏设置
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                //恢复非全屏
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
            default:
                break;
        }
    }

}

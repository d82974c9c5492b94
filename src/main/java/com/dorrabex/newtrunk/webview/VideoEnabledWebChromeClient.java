/*
 * Switches a page between its normal content and a full-screen video container as the web engine
 * shows and hides a custom view. The shown view and the engine's callback are kept in fields
 * between the two events. Hiding returns early when no view is held, so a second hide does
 * nothing.
 */
package com.dorrabex.newtrunk.webview;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 支持网页视频全屏的 WebChromeClient：网页请求全屏时，把视频视图放进 videoLayout 并隐藏页面内容，
 * 退出全屏时移除视频视图、恢复页面；两种变化都通过 ToggledFullscreenCallback 通知页面。
 */
public class VideoEnabledWebChromeClient extends WebChromeClient {

    private View activityNonVideoView;
    private ViewGroup activityVideoView;
    private View loadingView;
    private View videoView;
    private CustomViewCallback videoViewCallback;
    private ToggledFullscreenCallback toggledFullscreenCallback;

    /**
     * @param activityNonVideoView 非全屏时显示的页面内容
     * @param activityVideoView    全屏视频的容器
     * @param loadingView          视频加载时显示的视图，可为 null
     * @param webView              播放视频的 WebView
     */
    public VideoEnabledWebChromeClient(View activityNonVideoView, ViewGroup activityVideoView, View loadingView, WebView webView) {
        this.activityNonVideoView = activityNonVideoView;
        this.activityVideoView = activityVideoView;
        this.loadingView = loadingView;
    }

    public void setOnToggledFullscreen(ToggledFullscreenCallback callback) {
        this.toggledFullscreenCallback = callback;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        videoView = view;
        videoViewCallback = callback;
        activityNonVideoView.setVisibility(View.INVISIBLE);
        // MATCH_PARENT on both axes makes the video fill the whole container that takes the place
        // of the page content.
        activityVideoView.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        activityVideoView.setVisibility(View.VISIBLE);
        if (toggledFullscreenCallback != null) {
            toggledFullscreenCallback.toggledFullscreen(true);
        }
    }

    @Override
    public void onHideCustomView() {
        if (videoView == null) {
            return;
        }
        activityVideoView.removeView(videoView);
        activityVideoView.setVisibility(View.INVISIBLE);
        activityNonVideoView.setVisibility(View.VISIBLE);
        videoView = null;
        if (videoViewCallback != null) {
            // Tells the engine the custom view is gone. The field is cleared so this is called
            // only once per shown view.
            videoViewCallback.onCustomViewHidden();
            videoViewCallback = null;
        }
        if (toggledFullscreenCallback != null) {
            toggledFullscreenCallback.toggledFullscreen(false);
        }
    }

    @Override
    public View getVideoLoadingProgressView() {
        // A null loadingView falls back to the platform's default progress view.
        return loadingView != null ? loadingView : super.getVideoLoadingProgressView();
    }

    public interface ToggledFullscreenCallback {
        void toggledFullscreen(boolean fullscreen);
    }
}

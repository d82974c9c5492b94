/*
 * Keeps navigation inside this view: its client loads every requested link with loadUrl and
 * returns true, which tells WebView the app has handled the request itself.
 */
package com.dorrabex.newtrunk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * H5 页面 WebView：页面内的链接在本控件中打开，而不是跳到系统浏览器。
 */
public class Html5Webview extends WebView {

    public Html5Webview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }
}

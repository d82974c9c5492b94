/*
 * Shows a web page in a WebView, using the title and URL passed as intent extras by startActivity.
 * JavaScript and DOM storage are on and zoom is off. Links stay inside the same WebView, except
 * tel links, which open the phone dialer.
 */
package com.dorrabex.newtrunk.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorrabex.base.utils.StatusBarUtil;
import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.base.BaseActivity;

public class WebActivity extends BaseActivity {

    /**
     * Puts the title and url extras that onCreate reads back.
     */
    public static final void startActivity(Activity activity, String url, String title) {

        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("is_show_action_bar", true);
        activity.startActivity(intent);
    }

    private WebView webview;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_e);
        initTitleViews();
        StatusBarUtil.setStatusBarTextColor(this);
        titleCenterText.setText(getIntent().getStringExtra("title"));

        webview = (WebView) findViewById(R.id.webview);
        WebSettings settings = webview.getSettings();
        // Lets scripts open windows, enables JavaScript and DOM storage, turns zoom off, and lets
        // media start playing without a tap.
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setUseWideViewPort(false);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setMediaPlaybackRequiresUserGesture(false);

        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    if (url.startsWith("tel://") || url.startsWith("tel:")) {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception e) {
                    return true;
                }
                view.loadUrl(url);
                return true;
            }
        });
        webview.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected int getStatusBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return this.getResources().getColor(R.color.common_ffffff);
        } else {
            return this.getResources().getColor(R.color.common_374755);
        }
    }

    /**
     * The title bar's back button closes the page.
     */
    @Override
    public void finish(View view) {
        finish();
    }

    @Override
    public void onClick(View v) {

    }
}

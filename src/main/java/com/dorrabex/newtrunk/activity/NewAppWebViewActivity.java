/*
 * Shows a web page whose address arrives in the intent's "url" extra, inside a WebView with
 * JavaScript and DOM storage turned on. Link taps stay in the same view, and the back key walks
 * the page history before it leaves the activity.
 */
package com.dorrabex.newtrunk.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;

import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.base.BaseActivity;
import com.dorrabex.newtrunk.databinding.ActivityNewAppWebviewBinding;
import com.dorrabex.newtrunk.util.AppManager;
import com.dorrabex.newtrunk.util.StatusBarUtil;

/**
 * 新版APP页面（H5，地址为 Constants.NEW_APP + token，由调用方通过 "url" 传入）
 */
public class NewAppWebViewActivity extends BaseActivity {

    private ActivityNewAppWebviewBinding dataBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_new_app_webview);
        AppManager.getAppManager().addActivity(this);
        initTitleViews();
        StatusBarUtil.setStatusBarTextColor(this);
        titleCenterText.setText("新版APP");

        WebSettings settings = dataBinding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // DOM storage lets the page keep localStorage and sessionStorage data while it runs.
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLoadsImagesAutomatically(true);
        // Returning true after loadUrl keeps every navigation inside this WebView instead of
        // handing the link to another app.
        dataBinding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        dataBinding.webView.loadUrl(getIntent().getStringExtra("url"));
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
    public void onBackPressed() {
        // Back steps through the page history first; only at the first page does it fall through
        // to the normal back handling that closes the activity.
        if (dataBinding.webView.canGoBack()) {
            dataBinding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void finish(View view) {
        finish();
    }
}

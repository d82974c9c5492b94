/*
 * Implements the app's web service by building either an activity intent or a fragment, with the
 * page URL in its extras or arguments. startDemoHtml goes through startWebViewActivity, which adds
 * a new-task flag when the context is not an Activity. getWebViewFragment packs the URL into the
 * fragment's arguments, and WebViewFragment later reads it back to build and load its WebView.
 */
package com.dorrabex.newtrunk.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.dorrabex.common.autoservice.IWebViewService;
import com.dorrabex.newtrunk.activity.WebActivity;

/**
 * The app's web service (registered in META-INF/services): H5 pages open in WebActivity, which
 * reads the "url" and "title" extras.
 */
public class WebViewServiceImpl implements IWebViewService {

    private static final String DEMO_URL = "about:blank";

    @Override
    public void startDemoHtml(Context context) {
        // about:blank opens an empty page.
        startWebViewActivity(context, DEMO_URL, "Demo", false);
    }

    @Override
    public Fragment getWebViewFragment(String url, boolean isHelpCenter) {
        // Arguments go in a Bundle so they survive the system recreating the fragment.
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putBoolean("isHelpCenter", isHelpCenter);
        WebViewFragment fragment = new WebViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void startWebViewActivity(Context context, String url, String title, boolean isHelpCenter) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("isHelpCenter", isHelpCenter);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
        // context such as the application or a service; without it, startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Shows the "url" argument in a WebView; links open inside it.
     */
    public static class WebViewFragment extends Fragment {

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            WebView webView = new WebView(inflater.getContext());
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            webView.setWebViewClient(new WebViewClient());
            // requireArguments throws if the fragment has no arguments, so it must come from
            // getWebViewFragment or carry a "url" argument set the same way.
            webView.loadUrl(requireArguments().getString("url"));
            return webView;
        }
    }
}

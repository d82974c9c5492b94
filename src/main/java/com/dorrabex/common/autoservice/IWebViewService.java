/*
 * Contract for web pages: open a demo page, build a web fragment, or start a titled web activity.
 */
package com.dorrabex.common.autoservice;

import android.content.Context;

import androidx.fragment.app.Fragment;

public interface IWebViewService {

    void startDemoHtml(Context context);

    Fragment getWebViewFragment(String url, boolean isHelpCenter);

    void startWebViewActivity(Context context, String url, String title, boolean isHelpCenter);

}

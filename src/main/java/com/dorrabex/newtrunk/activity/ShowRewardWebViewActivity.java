/*
 * Shows the ranking page for one goods item in an X5WebView. The URL carries the logged-in user's
 * identity and id from LoginManager and the "goodsId" Intent extra; the back row closes the
 * activity.
 */
package com.dorrabex.newtrunk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.db.LoginManager;
import com.dorrabex.newtrunk.util.X5WebView;

public class ShowRewardWebViewActivity extends Activity implements View.OnClickListener{
    private X5WebView X5Webview;
    private LinearLayout backLayout;
    private String goodsId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_reward_webview_layout);
        initView();
    }

    private void initView() {
        X5Webview = (X5WebView) findViewById(R.id.x5_view);
        backLayout = (LinearLayout)findViewById(R.id.back_layout);
        backLayout.setOnClickListener(this);
        X5Webview.requestFocus();
        // If the extra is absent this is null, and string concatenation then writes "null" as the
        // goodsId parameter.
        goodsId = getIntent().getStringExtra("goodsId");
        // Values are appended as-is to the fragment-style query, so each one must already be
        // URL-safe.
        X5Webview.loadUrl("https://web.example/driver-h5/#/rankingList?identity="+ LoginManager.getUserInfo().getIdentity()+"&userId="+LoginManager.getUserInfo().getId()+"&goodsId="+goodsId);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back_layout:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

/*
 * Shows a single weigh-ticket image in a zoomable PhotoView, loaded through GlideHelper from a URL
 * passed in the launching intent. startAction stores the url and a type flag as extras. initView
 * reads them and picks one of two display calls based on the flag.
 */
package com.dorrabex.newtrunk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.github.chrisbanes.photoview.PhotoView;
import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.base.BaseActivity;
import com.dorrabex.newtrunk.util.AppManager;
import com.dorrabex.newtrunk.util.GlideHelper;
import com.dorrabex.newtrunk.util.StatusBarUtil;

/**
 *  查看磅单
 */
public class CheckPicActivity extends BaseActivity {
    private PhotoView mPhotoView;
    private String picUrl ="";
    private int flag  = 1;
    /**
     * 启动
     *
     * @param activity
     * @param url 网址
     */
    public static void startAction(Activity activity,String  url,int type) {
        Intent intent = new Intent(activity, CheckPicActivity.class);
        intent.putExtra("url",url);
        intent.putExtra("flag",type);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_pic_layout);
        AppManager.getAppManager().addTokenActivity(this);
        //初始化控件
        initTitleViews();
        initView();
    }

    private void initView() {
        StatusBarUtil.setStatusBarTextColor(this);
        titleCenterText.setText("查看磅单");
        picUrl=getIntent().getStringExtra("url");
        // A missing flag extra falls back to 1, the same value as the field's initializer.
        flag=getIntent().getIntExtra("flag",1);
        mPhotoView=(PhotoView)findViewById(R.id.photoview);
        if (flag==1){
            // Flag 1 adds a leading slash, so "a.jpg" becomes "/a.jpg"; any other flag passes the
            // url unchanged to the overload that takes an extra argument of 1.
            GlideHelper.display(this, "/"+picUrl, mPhotoView );
        }else {
            GlideHelper.display(this, picUrl, mPhotoView,1
            );
        }

    }
    /** 关闭(按左上角) **/
    @Override
    public void finish(View view) {
        finish();
    }

    @Override
    protected int getStatusBarColor() {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return getResources().getColor(R.color.common_ffffff);
        } else {
            return getResources().getColor(R.color.common_374755);
        }
    }


    @Override
    public void onClick(View v) {

    }
}

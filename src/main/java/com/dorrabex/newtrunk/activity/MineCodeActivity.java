/*
 * Shows the user's name, round avatar and a personal QR code, and raises this window to full
 * brightness while the screen is open. The QR text is built from the user id and a fixed code
 * picked by the identity value. onDestroy resets the brightness to the system default.
 */
package com.dorrabex.newtrunk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.base.BaseActivity;
import com.dorrabex.newtrunk.db.LoginManager;
import com.dorrabex.newtrunk.util.AppManager;
import com.dorrabex.newtrunk.util.GlideHelper;
import com.dorrabex.newtrunk.util.QRCodeUtil;
import com.dorrabex.newtrunk.util.StatusBarUtil;

public class MineCodeActivity extends BaseActivity {

    private ImageView headImage,codeImage;
    private TextView nameText;

    public static void startAction(Activity activity) {
        Intent intent = new Intent(activity, MineCodeActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only this window's brightness changes, not the system setting, and it applies before the
        // content is set.
        setWindowBrightness(MineCodeActivity.this,1.0f);
        setContentView(R.layout.activity_mine_code_layout);
        AppManager.getAppManager().addTokenActivity(this);
        initTitleViews();
        initView();
    }

    private void initView() {
        StatusBarUtil.setStatusBarTextColor(this);
        titleCenterText.setText("我的二维码");
        headImage = findViewById(R.id.head_img);
        nameText = findViewById(R.id.name_text);
        if (!TextUtils.isEmpty(LoginManager.getUserInfo().getRealname())){
            nameText.setText(LoginManager.getUserInfo().getRealname());
        }
        // The avatar is loaded through GlideHelper as a circular image.
        GlideHelper.getInstance().LoadCircleImage(MineCodeActivity.this,LoginManager.getUserInfo().getHeadImg(),headImage);
        codeImage = findViewById(R.id.code_img);
        // The QR text has the form mineCode@<user id>@<code>@goodDriver at 320 by 320 pixels, and
        // the code depends on whether identity is "1", "2" or "3"; any other identity leaves
        // codeImage without a QR.
        if ("1".equals(LoginManager.getUserInfo().getIdentity())){
            QRCodeUtil.createQRImage("mineCode" + "@" + LoginManager.getUserInfo().getId() + "@" + "1003" + "@" + "goodDriver", 320, 320, null, codeImage);
        } else if ("2".equals(LoginManager.getUserInfo().getIdentity())){
            QRCodeUtil.createQRImage("mineCode" + "@" + LoginManager.getUserInfo().getId() + "@" + "1004" + "@" + "goodDriver", 320, 320, null, codeImage);
        } else if ("3".equals(LoginManager.getUserInfo().getIdentity())){
            QRCodeUtil.createQRImage("mineCode" + "@" + LoginManager.getUserInfo().getId() + "@" + "1005" + "@" + "goodDriver", 320, 320, null, codeImage);
        }
    }

    @Override
    public void finish(View view) {
        finish();
    }

    @Override
    protected int getStatusBarColor() {
        // 23 is the same level as Build.VERSION_CODES.M used by the other screens.
        if (Build.VERSION.SDK_INT >= 23) {
            return getResources().getColor(R.color.white);
        } else {
            return getResources().getColor(R.color.common_374755);
        }
    }

    @Override
    public void onClick(View v) {
        
    }

    /**
     * @param brightness 亮度数值，范围在0.0-1.0，-1.0恢复系统默认
     */
    private void setWindowBrightness(Activity context, float brightness) {
        Window window = context.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The change takes effect only when the modified attributes are passed back through
        // setAttributes.
        lp.screenBrightness = brightness;
        window.setAttributes(lp);
    }

    @Override
    protected void onDestroy() {
        // Undoes the full brightness set in onCreate before the window is torn down.
        setWindowBrightness(MineCodeActivity.this,-1.0f);
        super.onDestroy();
    }

}

/*
 * Presents the current user's invite code: the username is shown as text, copied to the clipboard
 * on request, and encoded in a QR image of a sign-in link. Clicks on the back, copy, tips and
 * title-right views all go through onClick, which closes the screen, copies the code, opens the
 * reward explanation in a web view or opens the invite record list. onCreate forces the window
 * brightness to full, and onDestroy hands it back to the system setting.
 */
package com.dorrabex.newtrunk.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrabex.base.autoservice.AppServiceLoader;
import com.dorrabex.common.autoservice.IWebViewService;
import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.base.BaseActivity;
import com.dorrabex.newtrunk.db.LoginManager;
import com.dorrabex.newtrunk.util.CommonUtil;
import com.dorrabex.newtrunk.util.QRCodeUtil;
import com.dorrabex.newtrunk.util.StatusBarUtil;
import com.dorrabex.newtrunk.util.ToastUtil;

/**
 * @desc 邀请好友页
 */
public class InviteFriendActivity extends BaseActivity {

    private LinearLayout backLayout;
    private LinearLayout rightLayout;

    private ClipboardManager myClipboard;
    private ClipData myClip;

    private TextView codeTxt;
    private TextView tipsTxt;
    private TextView copyTxt;
    private ImageView codeImage;

    /**
     * Starts this screen from another activity with a fade-in/fade-out transition instead of the
     * default animation.
     */
    public static void startAction(Activity activity) {
        Intent intent = new Intent(activity, InviteFriendActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setWindowBrightness(this, 1f);
        setContentView(R.layout.activity_invite_layout);

        initView();

    }

    private void initView() {
        StatusBarUtil.setStatusBarTextColor(this);
        CommonUtil.fullScreen(this);
        backLayout = findViewById(R.id.title_left_linearlayout);
        rightLayout = findViewById(R.id.title_right_linearlayout);
        backLayout.setOnClickListener(this);
        rightLayout.setOnClickListener(this);
        myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

        codeTxt = findViewById(R.id.code_txt);
        tipsTxt = findViewById(R.id.tips_txt);
        copyTxt = findViewById(R.id.copy_txt);
        codeImage = findViewById(R.id.code_img);

        codeTxt.setText(LoginManager.getUserInfo().getUsername());
        copyTxt.setOnClickListener(this);
        tipsTxt.setOnClickListener(this);


        // The username is appended as is to form the info query parameter, and that link is drawn
        // into a 320 by 320 pixel QR image on codeImage.
        String url = "https://portal.example/driver-h5/#/signIn?info=" + LoginManager.getUserInfo().getUsername();

        QRCodeUtil.createQRImage(url, 320, 320, null, codeImage);

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.title_left_linearlayout:
                finish();
                break;
            case R.id.copy_txt:
                //剪切板
                myClip = ClipData.newPlainText("text", LoginManager.getUserInfo().getUsername());
                // Replaces whatever is on the primary clipboard; the clip has the label text and
                // the username read from LoginManager at click time.
                myClipboard.setPrimaryClip(myClip);
                ToastUtil.showShort("已成功复制到剪切板");
                break;
            case R.id.tips_txt:
                //推荐奖励说明页面
                IWebViewService webViewService = AppServiceLoader.load(IWebViewService.class);
                // Because of the null check, a tap does nothing when the loader finds no
                // IWebViewService.
                if (webViewService != null) {
                    webViewService.startWebViewActivity(this, "https://portal.example/driver-h5/#/recommendReward", "推荐奖励说明", true);
                }

                break;
            case R.id.title_right_linearlayout:
                //邀请记录
                InviteRecodeActivity.startAction(this);
                break;
            default:
                break;
        }
    }


    /**
     * 设置屏幕亮度
     *
     * @param brightness
     */
    private void setWindowBrightness(Activity activity, float brightness) {
        // screenBrightness from 0 to 1 sets a fixed level for this window only, and a negative
        // value removes the override so the user's system brightness applies again.
        Window window = activity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.screenBrightness = brightness;
        window.setAttributes(lp);
    }

    @Override
    protected void onDestroy() {
        // Clears the full-brightness override set in onCreate before the base class tears the
        // activity down.
        setWindowBrightness(this, -1f);
        super.onDestroy();
    }

    @Override
    protected int getStatusBarColor() {
        //设置标题栏的背景颜色
        return 0;
    }

    @Override
    public void finish(View view) {

    }
}

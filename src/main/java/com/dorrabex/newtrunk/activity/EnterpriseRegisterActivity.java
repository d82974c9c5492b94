/*
 * Shows a registration screen whose only handled tap is a contact line: tapping it opens a confirm
 * dialog with the support phone number from the logged-in user's info, and confirming opens the
 * phone dialer with that number. The activity is itself the listener for the contact view and for
 * both dialog buttons, so onClick, onConfirmClick and onCancelClick form one flow.
 */
package com.dorrabex.newtrunk.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.base.BaseActivity;
import com.dorrabex.newtrunk.db.LoginManager;
import com.dorrabex.newtrunk.util.StatusBarUtil;
import com.dorrabex.newtrunk.widget.CommonAlertDialog;

public class EnterpriseRegisterActivity extends BaseActivity implements CommonAlertDialog.OnCancelClickListener, CommonAlertDialog.OnConfirmParmerClickListener {
    /**
     * Starts this screen from any activity and swaps the default transition for a fade, which must
     * be set right after startActivity to apply to this launch.
     */
    public static void startAction(Activity act) {
        act.startActivity(new Intent(act, EnterpriseRegisterActivity.class));
        act.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
    private TextView contactView;//联系客服
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enterprise_register_layout);
        initTitleViews();
        initView();
    }
    private void initView() {
        contactView=findViewById(R.id.contact_text);
        StatusBarUtil.setStatusBarTextColor(this);
        titleCenterText.setText("注册");
        // Passing this works because BaseActivity must supply View.OnClickListener; this class
        // only adds the dialog listener interfaces, and onClick below is an override.
        contactView.setOnClickListener(this);

    }
    @Override
    public void finish(View view) {
        finish();
    }
    @Override
    protected int getStatusBarColor() {
        // Dark status-bar icons arrived in API 23, so from 23 a white bar is used and below it a
        // dark color keeps light icons readable.
        if (Build.VERSION.SDK_INT >= 23) {
            return getResources().getColor(
                    R.color.common_ffffff);
        } else {
            return getResources().getColor(
                    R.color.common_374755);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.contact_text:
                CommonAlertDialog logoutDialog = new CommonAlertDialog(EnterpriseRegisterActivity.this, CommonAlertDialog.COMMON_TYPE);
                // The number is read from LoginManager when the dialog opens and read again in
                // onConfirmClick, so both show the user info current at that moment.
                logoutDialog.setContentText("客服电话"+ LoginManager.getUserInfo().getBasePhone());
                logoutDialog.setBtnText("取消", "立即拨打");
                // The empty string is the parameter handed back to onConfirmClick; that method
                // does not use it.
                logoutDialog.setOnConfirmParmerClickListener(this, "");
                logoutDialog.setOnCancelClickListener(this);
                logoutDialog.show();
                break;
        }
    }

    @Override
    public void onConfirmClick(CommonAlertDialog dialog, String parm) {
        dialog.dismiss();
        // ACTION_DIAL only opens the dialer with the number filled in and places no call, so no
        // call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + LoginManager.getUserInfo().getBasePhone()));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void onCancelClick(CommonAlertDialog dialog) {
        dialog.dismiss();
    }
}

/*
 * Hosts the settings screen: it reflects and toggles two on/off preferences, opens related
 * screens, checks for app updates, clears the cache and logs out. Both toggles read their state
 * from the shared preferences in setVoice and setPushSwitch, keep it in a boolean field, and write
 * "0" or "1" back on each click. Cache clearing and logout share one confirmation dialog flow:
 * onClick sets isCache before showing the dialog, and onConfirmClick branches on it. The update
 * button runs an XUpdate check guarded by clickUpdate, which is cleared two seconds after the
 * check ends.
 */
package com.dorrabex.newtrunk.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import cn.jpush.android.api.JPushInterface;

import com.dorrabex.base.autoservice.AppServiceLoader;
import com.dorrabex.common.autoservice.IWebViewService;
import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.base.BaseActivity;
import com.dorrabex.newtrunk.base.BaseApplication;
import com.dorrabex.newtrunk.bean.MsgEvent;
import com.dorrabex.newtrunk.bean.MyUserInfo;
import com.dorrabex.newtrunk.databinding.ActivitySettingLayoutBinding;
import com.dorrabex.newtrunk.db.LoginManager;
import com.dorrabex.newtrunk.listener.NoDoubleClickListener;
import com.dorrabex.newtrunk.util.AppManager;
import com.dorrabex.newtrunk.util.CommonUtil;
import com.dorrabex.newtrunk.util.CustomApkUpdateParser;
import com.dorrabex.newtrunk.util.DataCleanManager;
import com.dorrabex.newtrunk.util.StatusBarUtil;
import com.dorrabex.newtrunk.util.ToastUtil;
import com.dorrabex.newtrunk.widget.CommonAlertDialog;
import com.dorrabex.newtrunk.widget.LoadingDialog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.xuexiang.xupdate.easy.EasyUpdate;
import com.xuexiang.xupdate.proxy.impl.DefaultUpdateChecker;

import org.greenrobot.eventbus.EventBus;

/**
 * The activity itself is the click listener for most rows and the confirm/cancel listener for
 * every dialog it creates.
 */
public class SettingActivity extends BaseActivity implements CommonAlertDialog.OnCancelClickListener, CommonAlertDialog.OnConfirmParmerClickListener {

    private ActivitySettingLayoutBinding dataBinding;
    /**
     * Mirrors the "isVoice" preference; a missing or empty value counts as on.
     */
    private boolean isOpen = true;
    /**
     * Chooses the branch in onConfirmClick: true for clear cache, false for logout; set just
     * before the matching dialog is shown.
     */
    private boolean isCache = true;
    /**
     * Mirrors the "isOpenPush" preference; setPushSwitch sets it to true when the value is missing
     * or empty.
     */
    private boolean isOpenPush = false;
    /**
     * Blocks a second update check while one is running and for 2000 ms after it ends.
     */
    private boolean clickUpdate = false;

    /**
     * Opens the settings screen from any activity with a fade in/out transition instead of the
     * default animation.
     */
    public static void startAction(Activity activity) {
        Intent intent = new Intent(activity, SettingActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display on while this window is in front.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_setting_layout);
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_setting_layout);
        // Registers the screen in both AppManager lists so its bulk finish calls can close it, as
        // the logout path does.
        AppManager.getAppManager().addTokenActivity(this);
        AppManager.getAppManager().addActivity(this);

        initTitleViews();
        initView();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    private void initView() {
        //设置状态栏字体颜色
        StatusBarUtil.setStatusBarTextColor(this);
        titleCenterText.setText("设置");
        dataBinding.switchLayout.setOnClickListener(this);
        dataBinding.changePhoneLayout.setOnClickListener(this);
        dataBinding.aboutLayout.setOnClickListener(this);
        dataBinding.cacheLayout.setOnClickListener(this);
        dataBinding.logOffRl.setOnClickListener(this);
        dataBinding.updateLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // A tap while a check is pending or cooling down does nothing: the flag is set
                // here and cleared only in onAfterCheck's delayed runnable.
                if (!clickUpdate) {
                    clickUpdate = true;
                    LoadingDialog.showDialogForLoading(SettingActivity.this, "", true);
                    checkUpdateAndInstall();
                }
            }
        });
        dataBinding.setPwdIntegralLayout.setOnClickListener(this);
        dataBinding.switchLayoutPush.setOnClickListener(this);
        dataBinding.logoutLayout.setOnClickListener(this);
        // Reading the cache size can throw; on failure the label keeps its layout text and setup
        // continues.
        try {
            dataBinding.cacheText.setText(DataCleanManager.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        dataBinding.currentText.setText("当前版本v" + CommonUtil.getVerName(this));
        dataBinding.setPwdLayout.setOnClickListener(this);//登录密码

        setVoice();
        setPushSwitch();
    }

    /**
     * Case by case: "0" shows the closed icon and sets the flag false; "1" shows the open icon and
     * sets it true; empty or missing shows open and sets true. Any other non-empty value leaves
     * the icons as laid out and the flag at false.
     */
    private void setPushSwitch() {
        if (!TextUtils.isEmpty(BaseApplication.getInstance().getSp().getString("isOpenPush", ""))) {
            if ("0".equals(BaseApplication.getInstance().getSp().getString("isOpenPush", ""))) {
                dataBinding.openImgPush.setVisibility(View.GONE);
                dataBinding.closeImgPush.setVisibility(View.VISIBLE);
                isOpenPush = false;
            } else if ("1".equals(BaseApplication.getInstance().getSp().getString("isOpenPush", ""))) {
                dataBinding.openImgPush.setVisibility(View.VISIBLE);
                dataBinding.closeImgPush.setVisibility(View.GONE);
                isOpenPush = true;
            }
        } else {
            dataBinding.openImgPush.setVisibility(View.VISIBLE);
            dataBinding.closeImgPush.setVisibility(View.GONE);
            isOpenPush = true;
        }
    }

    /**
     * Follows the same rules as setPushSwitch, but for the "isVoice" key and the open/close image
     * pair; an unknown non-empty value leaves isOpen at its initial true.
     */
    private void setVoice() {
        if (!TextUtils.isEmpty(BaseApplication.getInstance().getSp().getString("isVoice", ""))) {
            if ("0".equals(BaseApplication.getInstance().getSp().getString("isVoice", ""))) {
                dataBinding.openImg.setVisibility(View.GONE);
                dataBinding.closeImg.setVisibility(View.VISIBLE);
                isOpen = false;
            } else if ("1".equals(BaseApplication.getInstance().getSp().getString("isVoice", ""))) {
                dataBinding.openImg.setVisibility(View.VISIBLE);
                dataBinding.closeImg.setVisibility(View.GONE);
                isOpen = true;
            }
        } else {
            dataBinding.openImg.setVisibility(View.VISIBLE);
            dataBinding.closeImg.setVisibility(View.GONE);
            isOpen = true;
        }
    }


    /**
     * 检查更新
     */
    private void checkUpdateAndInstall() {
        // Sends clientType "1" with the version request, disables background downloading, and
        // hands the response to CustomApkUpdateParser.
        EasyUpdate.create(getContext(), "https://gate.example/FILE-SERVICE/v1.0/version/getNewVersion")
                .param("clientType", "1")
                .supportBackgroundUpdate(false)
                .updateChecker(new DefaultUpdateChecker() {
                    @Override
                    public void onBeforeCheck() {
                        super.onBeforeCheck();
                    }

                    @Override
                    public void onAfterCheck() {
                        // Runs when the check finishes, whatever its result, so the loading dialog
                        // opened by the click is always dismissed here.
                        super.onAfterCheck();
                        LoadingDialog.cancelDialogForLoading();
                        // Delays the reset of clickUpdate by 2000 ms after the loading dialog
                        // closes, so another tap right away starts no new check.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                clickUpdate = false;
                            }
                        }, 2000);

                    }
                })
                .updateParser(new CustomApkUpdateParser(this, true))
                .update();
    }


    @Override
    public void finish(View view) {
        this.finish();
    }

    @Override
    protected int getStatusBarColor() {
        // API 23 (M) and above gets the common_ffffff color; older versions get common_374755.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return getResources().getColor(R.color.common_ffffff);
        } else {
            return getResources().getColor(R.color.common_374755);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.set_pwd_layout:
                SetPwdActivity.startAction(this, 2);
                break;
            case R.id.switch_layout:
                // Each tap flips the state: icons swap, a toast confirms it, and "0" or "1" is
                // saved with commit, which writes synchronously so setVoice reads the new value on
                // the next visit.
                if (isOpen) {
                    dataBinding.openImg.setVisibility(View.GONE);
                    dataBinding.closeImg.setVisibility(View.VISIBLE);
                    isOpen = false;
                    ToastUtil.showShort("已关闭");
                    BaseApplication.getInstance().getSp().edit().putString("isVoice", "0").commit();
                } else {
                    dataBinding.openImg.setVisibility(View.VISIBLE);
                    dataBinding.closeImg.setVisibility(View.GONE);
                    isOpen = true;
                    ToastUtil.showShort("已打开");
                    BaseApplication.getInstance().getSp().edit().putString("isVoice", "1").commit();
                }
                break;
            case R.id.change_phone_layout:
                ChangePhoneActivity.startAction(this);
                break;
            case R.id.about_layout:
                IWebViewService iWebViewService = AppServiceLoader.load(IWebViewService.class);
                if (iWebViewService != null) {
                    iWebViewService.startWebViewActivity(this, "https://web.example/driver-h5/#/aboutUs", "关于我们", true);
                }
                break;
            case R.id.cache_layout:
                // isCache is set before the dialog opens because onConfirmClick has only this
                // field to tell a cache confirm from a logout confirm.
                isCache = true;
                CommonAlertDialog cDialog = new CommonAlertDialog(this, CommonAlertDialog.COMMON_TYPE);
                cDialog.setContentText("确定要清除缓存吗?");
                cDialog.setOnConfirmParmerClickListener(this, "");
                cDialog.setOnCancelClickListener(this);
                cDialog.setCanceledOnTouchOutside(false);
                cDialog.show();
                break;
            case R.id.log_off_rl:
                LogOffActivity.startAction(this);
                break;
            case R.id.logout_layout:
                // The same dialog setup as the cache row; isCache set to false sends the confirm
                // to the logout branch.
                isCache = false;
                CommonAlertDialog dialog = new CommonAlertDialog(this, CommonAlertDialog.COMMON_TYPE);
                dialog.setContentText("确定要退出登录吗?");
                dialog.setOnConfirmParmerClickListener(this, "");
                dialog.setOnCancelClickListener(this);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                break;
            case R.id.set_pwd_integral_layout:
                startActivity(new Intent(this, SetIntegralPasswordActivity.class));
                break;
            case R.id.switch_layout_push:
                // Works like the "isVoice" toggle above, but for the "isOpenPush" key and the push
                // icon pair.
                if (isOpenPush) {
                    dataBinding.openImgPush.setVisibility(View.GONE);
                    dataBinding.closeImgPush.setVisibility(View.VISIBLE);
                    isOpenPush = false;
                    ToastUtil.showShort("已关闭");
                    BaseApplication.getInstance().getSp().edit().putString("isOpenPush", "0").commit();
                } else {
                    dataBinding.openImgPush.setVisibility(View.VISIBLE);
                    dataBinding.closeImgPush.setVisibility(View.GONE);
                    isOpenPush = true;
                    ToastUtil.showShort("已打开");
                    BaseApplication.getInstance().getSp().edit().putString("isOpenPush", "1").commit();
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onCancelClick(CommonAlertDialog customDialog) {
        customDialog.dismiss();
    }

    private void clearCache() {
        // Passes the activity as the task parameter; the task itself uses the enclosing activity
        // directly.
        new ClearCacheTask().execute(this);
    }

    @Override
    public void onConfirmClick(final CommonAlertDialog customDialog, String content) {
        if (isCache) {//清除缓存
            clearCache();
            customDialog.dismiss();
        } else {//退出登录
            //友盟退出
            MobclickAgent.onProfileSignOff();//手动注销
            // Reads the stored access token before it is blanked further down; after that point
            // the header could no longer be looked up by its token.
            BaseApplication.getInstance().deleteHeader(LoginManager.getUserInfo().getAccess_token());
            // Blanks the saved token, "open" and company id so the next start finds no stored
            // session values.
            BaseApplication.getInstance().getSp().edit().putString("access_token", "").commit();
            BaseApplication.getInstance().getSp().edit().putString("open", "").commit();
            BaseApplication.getInstance().getSp().edit().putString("companyId", "").commit();
            //清理掉所有的通知栏
            JPushInterface.clearAllNotifications(this);
            //清除别名
            JPushInterface.setAlias(this, "", null);
            JPushInterface.deleteAlias(this, 0);
            MyUserInfo mUserInfo = LoginManager.getUserInfo();
            // Tells EventBus subscribers of the list page to clear their selection before the user
            // record is emptied.
            EventBus.getDefault().post(new MsgEvent("list", MsgEvent.PAGE_CLEAR_SELECTED));
            mUserInfo.setAccess_token("");
            mUserInfo.setHeadImg("");
            mUserInfo.setRefresh_token("");
            mUserInfo.setRefreshTime("");
            mUserInfo.setIdentity("");
            mUserInfo.setBrokerGrade("");
            mUserInfo.setDriverGrade("");
            mUserInfo.setId("");
            mUserInfo.setSerialNumber("");
            mUserInfo.setUsername("");
            mUserInfo.setRealname("");
            mUserInfo.setRealnameAuth("");
            mUserInfo.setDomainNameTwo("");
            mUserInfo.setDomainName("");
            // Saves the blanked record in place when a stored user exists, and creates one
            // otherwise, so later LoginManager.getUserInfo calls see an empty session either way.
            if (LoginManager.isExists()) {
                LoginManager.modifyUserInfo(mUserInfo);
            } else {
                LoginManager.saveOrUpdate(mUserInfo);
            }
            // Starts the login screen before closing the other activities, so the task still has a
            // screen when they finish.
            Intent loginIntent = new Intent(this, LoginActivity.class);
            startActivity(loginIntent);
            AppManager.getAppManager().finishMainActivity();
            AppManager.getAppManager().finishAllActivity();
            this.finish();
        }
        customDialog.dismiss();
    }

    /**
     * An inner, non-static task: it reaches the outer activity's binding and context, so it is
     * tied to this screen instance.
     */
    public class ClearCacheTask extends AsyncTask<Context, Void, Boolean> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(Context... params) {
            return clearCacheData(params);
        }

        protected Boolean clearCacheData(Context... params) {
            // Clears with the enclosing activity as context; the Context arguments given to
            // execute are not read.
            DataCleanManager.clearAllCache(SettingActivity.this);
            // Returns true in every case, so onCacheCleared always shows the toast and resets the
            // label.
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            onCacheCleared(result);
        }

        /**
         * Runs on the UI thread through onPostExecute; it sets the label to the fixed text "0.0KB"
         * instead of measuring the cache again.
         */
        protected void onCacheCleared(Boolean result) {
            super.onPostExecute(result);
            if (result) {
                ToastUtil.showShort("清除完成");
                dataBinding.cacheText.setText("0.0KB");
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on to the UMeng share SDK so a share or login flow started from this
        // screen receives its callback.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts the UMeng analytics page session, which onPause closes.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the share SDK's hold on this activity when the screen is destroyed.
        UMShareAPI.get(this).release();
    }
}

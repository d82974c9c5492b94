/*
 * Hosts the driver app's main screen: four bottom tabs whose layouts swap fragments in one
 * container, plus two extra mall-side fragments (integral convert and pay password) that keep the
 * mall tab highlighted. onCreate binds the tab views, starts several background requests and then
 * creates or restores the visible fragment, while onResume re-checks rewards, app updates and the
 * driver profile. Tab changes come from clicks, activity results and EventBus messages, and all of
 * them go through selectFragment, which records the current tab in currIndex and position. Server
 * responses are parsed with Gson or fastjson and written back to the stored user record through
 * LoginManager.
 */
package com.dorrabex.newtrunk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;
import cn.finalteam.toolsfinal.StringUtils;
import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.dorrabex.newtrunk.activity.MyDriverLicenseActivity;
import com.dorrabex.newtrunk.activity.MyVehicleActivity;
import com.dorrabex.newtrunk.activity.RewardListActivity;
import com.dorrabex.newtrunk.activity.VehicleDetailActivity;
import com.dorrabex.newtrunk.api.MyBaseHttpRequestCallback;
import com.dorrabex.newtrunk.base.BaseActivity;
import com.dorrabex.newtrunk.base.BaseApplication;
import com.dorrabex.newtrunk.bean.BasePhone;
import com.dorrabex.newtrunk.bean.BaseResult;
import com.dorrabex.newtrunk.bean.DriverInfo;
import com.dorrabex.newtrunk.bean.MsgEvent;
import com.dorrabex.newtrunk.bean.MyUserInfo;
import com.dorrabex.newtrunk.bean.NewAppEventBean;
import com.dorrabex.newtrunk.bean.NoCompleteInfo;
import com.dorrabex.newtrunk.bean.RewardRankingBean;
import com.dorrabex.newtrunk.bean.TransportOrderInfo;
import com.dorrabex.newtrunk.db.LoginManager;
import com.dorrabex.newtrunk.dialog.SyncZYDialog;
import com.dorrabex.newtrunk.fragment.FragmentFactory;
import com.dorrabex.newtrunk.fragment.IntegralFragment;
import com.dorrabex.newtrunk.fragment.IntegralPayPasswordFragment;
import com.dorrabex.newtrunk.fragment.MineFragment;
import com.dorrabex.newtrunk.fragment.ShoppingMallFragment;
import com.dorrabex.newtrunk.fragment.SourcesHomeFragment;
import com.dorrabex.newtrunk.fragment.TransportFragment;
import com.dorrabex.newtrunk.locationSDK.LocationSDKManager;
import com.dorrabex.newtrunk.util.AppManager;
import com.dorrabex.newtrunk.util.CommonUtil;
import com.dorrabex.newtrunk.util.CustomApkUpdateParser;
import com.dorrabex.newtrunk.util.LogUtil;
import com.dorrabex.newtrunk.util.NotificationUtil;
import com.dorrabex.newtrunk.util.SPHelper;
import com.dorrabex.newtrunk.util.ToastUtil;
import com.dorrabex.newtrunk.widget.CommonAlertDialog;
import com.dorrabex.newtrunk.widget.LoadingDialog;
import com.xuexiang.xupdate.easy.EasyUpdate;
import com.xuexiang.xupdate.proxy.impl.DefaultUpdateChecker;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own tab click listener and as listener for the alert dialogs it opens; confirm
 * clicks are told apart by the tag string given when each dialog is built.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener, CommonAlertDialog.OnCancelClickListener,
        CommonAlertDialog.OnConfirmParmer1ClickListener, CommonAlertDialog.OnConfirmParmerClickListener {

    /**
     * Static so the EventBus handler can tell whether the activity is resumed; set true in
     * onResume and false in onPause, so a tab switch requested while paused waits for the next
     * onPostResume.
     */
    public static boolean isForeground;

    private ImageView mMineImg;
    private TextView mMineText;
    private ImageView enterPriseImg, homeImg, wallerImg;
    private TextView enterPriseText, homeText, wallerText;

    private RelativeLayout homeLayout, enterPriseLayout, walletLayout, mineLayout;
    /**
     * Each fragment reference stays null until its tab is first opened or until it is found by
     * class-name tag after recreation; hideAll skips the null ones.
     */
    private Fragment mGoodsSupplyHomeFragment, mEnterPriseFragment, mWalletFragment, mMineFragment,
            integralConvertFragment, integralPayPasswordFragment;

    /**
     * Zero-based tab index (0 home, 1 transport, 2 mall, 3 mine) set by selectFragment;
     * onActivityResult and getDriverData read it to know which tab is showing.
     */
    private int currIndex = 0;
    public  FragmentManager mFragmentManager;
    /**
     * Time of the last back press that showed the exit toast; it starts at 0, so the first press
     * shows the toast.
     */
    private long firstTime;


    private CommonAlertDialog noCompleteDialog;
    private CommonAlertDialog jqxDialog;
    /**
     * One-based tab number written to the saved state; selectFragment sets it to 1 through 4, with
     * the mall-side screens 5 and 6 stored as 3.
     */
    private int position;

    private RewardRankingBean mRewardRankingBean;
    private TransportOrderInfo mOrderInfo;
    /**
     * Vehicle id taken from the insurance reminder response and passed to the vehicle detail
     * screen when that reminder dialog is confirmed.
     */
    private String vehicleId;

    /**
     * Pending tab switch set by msgEventBus: postFlag picks the target (0 home with logout toast,
     * 1 mine, 2 home, 3 mall, 4 transport) and onPostResume applies it once and clears this flag.
     */
    private boolean mReturningWithResult = false;
    private int postFlag = 0;

    protected String platformId;

    protected String platformToken;

    protected String monitorPlatform;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
    }

    /**
     * Starts this activity from another one and replaces the default transition with a fade in and
     * fade out.
     */
    public static void startActivity(Activity context) {
        context.startActivity(new Intent(context, MainActivity.class));
        context.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    protected int getStatusBarColor() {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on for as long as this window is visible.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_main_layout);
        mFragmentManager = getSupportFragmentManager();

        // Registered here and unregistered in onDestroy; msgEventBus receives MsgEvent tab
        // requests on the main thread.
        EventBus.getDefault().register(this);

        AppManager.getAppManager().addMainActivity(this);
        AppManager.getAppManager().addTokenActivity(this);

        // initView must run before preventOverlap, because selectFragment calls clearSelection,
        // which dereferences the tab image and text views found in initView.
        initView();
        //初始化后台，获取订单信息，同时更新正在装货中的定位上报装态
        getOrderInfo();

        //全面屏适配
        CommonUtil.fullMainScreen(this);
        // On a fresh start shows the home tab; after recreation reuses the fragments the
        // FragmentManager restored instead of adding duplicates on top of them.
        preventOverlap(savedInstanceState);

        NotificationUtil.checkNotificationAndOpen(this);
        checkJqxTime();

        // The battery optimization exemption exists from API 23; the system request is made only
        // if the app is not already exempt.
        if (Build.VERSION.SDK_INT >= 23) {
            if (!isIgnoringBatteryOptimizations()){
                requestIgnoreBatteryOptimizations();
            }
        }
        // Resets the guard that getDataSync checks, so the sync dialog can appear again once per
        // creation of this activity.
        SPHelper.putBoolean("isShowNewApp",false);
    }

    /**
     * Opens the system screen asking to exempt this package from battery optimization; the package
     * URI names the app. startActivity throws when no activity handles the action, which the catch
     * absorbs.
     */
    public void requestIgnoreBatteryOptimizations() {
        try {
            @SuppressLint("BatteryLife") Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false when the power service is unavailable, which makes onCreate ask for the
     * exemption.
     */
    private boolean isIgnoringBatteryOptimizations() {
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        if (powerManager != null) {
            return powerManager.isIgnoringBatteryOptimizations(getPackageName());
        }
        return false;
    }

    /**
     * Fetches the driver's current order, hands it to LocationSDKManager and then decides whether
     * location reporting runs; no network check is made first.
     */
    private void getOrderInfo() {
        RequestParams params = new RequestParams();
        HttpRequest.get("https://gate.example/order/v1.3/order/info/driver", params, new MyBaseHttpRequestCallback<BaseResult>(this) {
            @Override
            public void onLogicSuccess(int code, String response) {
                super.onLogicSuccess(code, response);

                // Only a 200 whose body is JSON is parsed; any other response leaves location
                // reporting as it was.
                if (code == 200) {
                    LogUtil.v("==========>getOrderInfo", response);
                    Gson gson = new Gson();
                    if (response != null && CommonUtil.isJson(response)) {
                        mOrderInfo = gson.fromJson(response, TransportOrderInfo.class);
                        if (mOrderInfo != null) {
                            LocationSDKManager.getInstance().setBean(mOrderInfo);
                            // Reporting stops only when the order state is "20" and the stored
                            // isStopLocation flag is explicitly false, since the flag defaults to
                            // true. Example: state "20" with no stored flag reads true, so
                            // sendLocation runs; state "20" with false stored calls stopLocation;
                            // any other state sends.
                            if (!TextUtils.isEmpty(mOrderInfo.getOrderState()) &&
                                    mOrderInfo.getOrderState().equals("20") &&
                                    !SPHelper.get("isStopLocation", true)) {

                                LocationSDKManager.getInstance().stopLocation(MainActivity.this);
                            } else {
                                LocationSDKManager.getInstance().sendLocation(MainActivity.this);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Binds the four tab layouts with their icon and label views, makes this activity their click
     * listener and starts requests that need no selected tab.
     */
    private void initView() {
        homeLayout = findViewById(R.id.home_layout);
        enterPriseLayout = findViewById(R.id.enterprise_layout);
        walletLayout = findViewById(R.id.waller_layout);
        mineLayout = findViewById(R.id.my_layout);

        homeImg = findViewById(R.id.home_imageview);
        homeText = findViewById(R.id.home_textview);
        enterPriseImg = findViewById(R.id.enterprise_imageview);
        enterPriseText = findViewById(R.id.enterprise_textview);
        wallerImg = findViewById(R.id.waller_imageview);
        wallerText = findViewById(R.id.waller_textview);
        mMineImg = findViewById(R.id.my_imageview);
        mMineText = findViewById(R.id.my_textview);

        homeLayout.setOnClickListener(this);
        walletLayout.setOnClickListener(this);
        mineLayout.setOnClickListener(this);
        enterPriseLayout.setOnClickListener(this);

        setStatusBarTranslucent();

        /**
         * 获取客服电话
         */
        getPhoneNum();

        checkNoCompleteData();

        // 获取OSS 目录 规范
        fetchOssDirectory();
    }

    /**
     * Asks the server whether a vehicle's insurance reminder is due, with the stored user id in
     * the path. A non-blank data field is taken as the vehicle id and opens the reminder dialog;
     * an empty, null or non-JSON response shows nothing.
     */
    private void checkJqxTime() {
        if (!BaseApplication.getInstance().isNetworkAvailable(this)) {
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            LoadingDialog.cancelDialogForLoading();
            return;
        }
        RequestParams params = new RequestParams(this);
        HttpRequest.get("https://gate.example/admin/v5.4/vehicle/insurance/remind/" + LoginManager.getUserInfo().getId(), params, new MyBaseHttpRequestCallback<BaseResult>(this) {
            @Override
            public void onLogicSuccess(int code, String response) {
                super.onLogicSuccess(code, response);
                // The loading dialog is cancelled here and again in onFinish, so it closes whether
                // the logic succeeds or fails.
                LoadingDialog.cancelDialogForLoading();
                if (code == 200) {
                    if (!TextUtils.isEmpty(response)) {
                        if (CommonUtil.isJson(response)) {
                            JSONObject jsonObject = JSONObject.parseObject(response);
                            Object o = jsonObject.get("data");
                            // The value is trimmed before the empty check, so a data value of only
                            // spaces does not open the dialog.
                            if (o != null && !o.toString().trim().isEmpty()) {
                                vehicleId = o.toString();
                                showJqxAlertDialog();
                            }
                        }
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                LoadingDialog.cancelDialogForLoading();
            }
        });
    }

    /**
     * Chooses the fragment to show at creation. Fragments are looked up by class name because
     * selectFragment adds each one under that tag; a lookup returns null for a screen never opened
     * before the save.
     */
    private void preventOverlap(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            mGoodsSupplyHomeFragment = FragmentFactory.createFragment(1);
            selectFragment(mGoodsSupplyHomeFragment, 1);
        } else {
            mGoodsSupplyHomeFragment = (SourcesHomeFragment) mFragmentManager.findFragmentByTag(SourcesHomeFragment.class.getName());
            mEnterPriseFragment = (TransportFragment) mFragmentManager.findFragmentByTag(TransportFragment.class.getName());
            mWalletFragment = (ShoppingMallFragment) mFragmentManager.findFragmentByTag(ShoppingMallFragment.class.getName());
            mMineFragment = (MineFragment) mFragmentManager.findFragmentByTag(MineFragment.class.getName());
            integralConvertFragment = (IntegralFragment) mFragmentManager.findFragmentByTag(IntegralFragment.class.getName());
            integralPayPasswordFragment = (IntegralPayPasswordFragment) mFragmentManager.findFragmentByTag(IntegralPayPasswordFragment.class.getName());
            // A bundle without the key yields 0.
            int position = savedInstanceState.getInt("position");
            this.position = position;
            // If the position is outside 1 to 6, no tab is selected. Position 3 reopens the
            // integral-convert screen if the mall itself was never added before the save.
            switch (position) {
                case 1:
                    selectFragment(mGoodsSupplyHomeFragment, position);
                    break;
                case 2:
                    selectFragment(mEnterPriseFragment, position);
                    break;
                case 3:
                    if (mWalletFragment == null && integralConvertFragment != null) {
                        selectFragment(integralConvertFragment, 5);
                    } else {
                        // setWallerPage creates the mall fragment when it is still null, so this
                        // branch also covers a save where neither mall-side fragment had been
                        // added.
                        setWallerPage();
                    }
                    break;
                case 4:
                    selectFragment(mMineFragment, position);
                    break;
                case 5:
                    selectFragment(integralConvertFragment, position);
                    break;
                case 6:
                    selectFragment(integralPayPasswordFragment, position);
                    break;
            }
        }
    }

    /**
     * On API 23 and above, dark true adds the light-status-bar flag, which draws dark status icons
     * over a light background; both branches keep the layout extending behind the status bar.
     */
    public void updateStatusColor(boolean dark) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (dark) {
                getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            } else {
                getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        }
    }

    /**
     * 托管fragment
     *
     * @param fragment
     */
    private void selectFragment(Fragment fragment, int index) {
        // Resets all four tabs before highlighting one. Indexes 3, 5 and 6 all light the mall tab
        // and store position 3, so after recreation the case 3 logic in preventOverlap decides
        // between the mall and integral screens.
        clearSelection();
        switch (index) {
            case 1:
                homeImg.setImageResource(R.mipmap.tabbarhome_visited);
                homeText.setTextColor(getResources().getColor(R.color.common_2D80FF));
                currIndex = 0;
                position = 1;
                break;
            case 2:
                enterPriseImg.setImageResource(R.mipmap.tabbar_transport_visited);
                enterPriseText.setTextColor(getResources().getColor(R.color.common_2D80FF));
                currIndex = 1;
                position = 2;
                break;
            case 5:
            case 6:
            case 3:
                wallerImg.setImageResource(R.mipmap.tabbar_mall_icon);
                wallerText.setTextColor(getResources().getColor(R.color.common_2D80FF));
                currIndex = 2;
                position = 3;
                break;
            case 4:
                mMineImg.setImageResource(R.mipmap.tabbar_user_visited);
                mMineText.setTextColor(getResources().getColor(R.color.common_2D80FF));
                currIndex = 3;
                position = 4;
                break;
            // Any other index changes no highlight or index, but the fragment is still shown
            // below.
            default:
                break;
        }
        // One transaction hides every tracked fragment, adds the target under its class-name tag
        // when new, and shows it, leaving only the target visible among the tracked fragments.
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        hideAll(fragmentTransaction);
        // isAdded prevents adding the same instance twice; restored fragments are already attached
        // and are only shown.
        if (!fragment.isAdded()) {
            fragmentTransaction.add(R.id.content, fragment, fragment.getClass().getName());
        }
        fragmentTransaction.show(fragment)
                .commit();
    }

    /**
     * 隐藏相应fragment
     *
     * @param fragmentTransaction
     */
    private void hideAll(FragmentTransaction fragmentTransaction) {
        // Null checks are needed because fragments are created lazily; a never-opened screen has
        // no instance to hide.
        if (mGoodsSupplyHomeFragment != null) {
            fragmentTransaction.hide(mGoodsSupplyHomeFragment);
        }
        if (mEnterPriseFragment != null) {
            fragmentTransaction.hide(mEnterPriseFragment);
        }
        if (mWalletFragment != null) {
            fragmentTransaction.hide(mWalletFragment);
        }
        if (mMineFragment != null) {
            fragmentTransaction.hide(mMineFragment);
        }
        if (integralConvertFragment != null) {
            fragmentTransaction.hide(integralConvertFragment);
        }
        if (integralPayPasswordFragment != null) {
            fragmentTransaction.hide(integralPayPasswordFragment);
        }
    }

    @Override
    public void onClick(View v) {
        // Highlights are cleared here and again inside selectFragment; a click on a view with any
        // other id leaves every tab unhighlighted.
        clearSelection();
        switch (v.getId()) {
            case R.id.enterprise_layout:
                setEnterPrisePage();
                break;
            case R.id.home_layout:
                setHomePage();
                break;
            case R.id.waller_layout:
                LogUtil.e("LoginManager.getUserInfo().getRecordConverted()  >>>>>" + LoginManager.getUserInfo().getRecordConverted() );
                // A driver whose recordConverted is 0 goes to the integral-convert screen instead
                // of the mall; any other value opens the mall, with or without a pay password.
                if (LoginManager.getUserInfo().getRecordConverted() == 0) {
                    setIntegralConvertFragment();
                    break;
                }
                if (LoginManager.getUserInfo().getRecordConverted() == 1 && StringUtils.isEmpty(LoginManager.getUserInfo().getPayPassword())){
                    setWallerPage();
                    break;
                }else {
                    setWallerPage();
                    break;
                }
            case R.id.my_layout:
                setMinePage();
                break;
            default:
                break;
        }
    }

    /**
     * Creates the home fragment through FragmentFactory on first use and then shows it; the
     * following page methods follow the same lazy pattern with factory keys 2 through 6.
     */
    private void setHomePage() {
        if (mGoodsSupplyHomeFragment == null) {
            mGoodsSupplyHomeFragment = FragmentFactory.createFragment(1);
        }
        selectFragment(mGoodsSupplyHomeFragment, 1);
    }

    private void setEnterPrisePage() {
        if (mEnterPriseFragment == null)
            mEnterPriseFragment = FragmentFactory.createFragment(2);
        selectFragment(mEnterPriseFragment, 2);
    }

    private void setWallerPage() {
        if (mWalletFragment == null) {
            mWalletFragment = FragmentFactory.createFragment(3);
        }
        selectFragment(mWalletFragment, 3);
    }

    private void setMinePage() {
        if (mMineFragment == null)
            mMineFragment = FragmentFactory.createFragment(4);
        selectFragment(mMineFragment, 4);
    }

    private void setIntegralConvertFragment() {
        if (integralConvertFragment == null) {
            integralConvertFragment = FragmentFactory.createFragment(5);
        }
        selectFragment(integralConvertFragment, 5);
    }

    public void showSetPayPassword() {
        if (integralPayPasswordFragment == null) {
            integralPayPasswordFragment = FragmentFactory.createFragment(6);
        }
        // The pay-password fragment is selected with index 5, which highlights the mall tab
        // exactly as 6 would.
        selectFragment(integralPayPasswordFragment, 5);
    }

    /**
     * Puts all four tab icons and labels back into their unselected look.
     */
    public void clearSelection() {
        homeImg.setImageResource(R.mipmap.tabbarhome);
        homeText.setTextColor(getResources().getColor(R.color.common_7E848B));
        enterPriseImg.setImageResource(R.mipmap.order_tab_icon);
        enterPriseText.setTextColor(getResources().getColor(R.color.common_7E848B));
        wallerImg.setImageResource(R.mipmap.tabbar_mall_visited_icon);
        wallerText.setTextColor(getResources().getColor(R.color.common_7E848B));
        mMineImg.setImageResource(R.mipmap.tabbar_user);
        mMineText.setTextColor(getResources().getColor(R.color.common_7E848B));
    }

    /**
     * 后台检测当前司机是否已经阅读过奖罚记录
     */
    private void checkRewardData() {
        // Without a network only a toast is shown, and the check waits for the next onResume.
        if (!BaseApplication.getInstance().isNetworkAvailable(this)) {
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            return;
        }
        RequestParams params = new RequestParams();
        params.addFormDataPart("driverId", LoginManager.getUserInfo().getId());
        HttpRequest.get("https://gate.example/goods/3.0/goods/new/reward/ranking/hint", params, new MyBaseHttpRequestCallback(this) {
            @Override
            public void onLogicSuccess(int code, String response) {
                super.onLogicSuccess(code, response);
                if (code == 200) {
                    Gson gson = new Gson();
                    if (response != null && !TextUtils.isEmpty(response)) {
                        // The parsed bean is kept in a field because onConfirmParmerClick later
                        // passes its isRead value to the reward list screen.
                        mRewardRankingBean = gson.fromJson(response, RewardRankingBean.class);
                        if (mRewardRankingBean.getIsRead() == 2) {//未阅读
                            showRewardDialog(mRewardRankingBean.getGoodsId(), mRewardRankingBean.getRewardRank());
                        }
                    }
                }
            }

            @Override
            public void onLogicFailure(int code, String response) {
                super.onLogicFailure(code, response);
                if (!TextUtils.isEmpty(response)) {
                    Gson gson = new Gson();
                    // Only a 400 failure is parsed as a BaseResult and its message shown; other
                    // failure codes are left to the base callback.
                    if (code == 400) {
                        BaseResult baseResult = gson.fromJson(response, BaseResult.class);
                        ToastUtil.showShort(baseResult.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Shows the reward ranking dialog with the driver's rank. Any dismissal, by button or by
     * touching outside, runs doSetRead, so the server is told the record was read.
     */
    private void showRewardDialog(String goodsId, int rewardRank) {
        CommonAlertDialog dialog = new CommonAlertDialog(this, CommonAlertDialog.COMMON_REWARD_DIALOG);
        dialog.setOnConfirmParmer1ClickListener(this, "");
        dialog.setCanceledOnTouchOutside(true);
        dialog.setRewardData(rewardRank);
        dialog.show();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                doSetRead();
            }
        });
    }

    /**
     * Reports to the server that the driver has seen the reward ranking; success needs no handling
     * and a 400 shows the server's message.
     */
    private void doSetRead() {
        if (!BaseApplication.getInstance().isNetworkAvailable(this)) {
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            return;
        }
        RequestParams params = new RequestParams();
        params.addFormDataPart("driverId", LoginManager.getUserInfo().getId());
        HttpRequest.get("https://gate.example/goods/3.0/goods/set/reward/ranking/isread", params, new MyBaseHttpRequestCallback(this) {
            @Override
            public void onLogicSuccess(int code, String response) {
                super.onLogicSuccess(code, response);
            }

            @Override
            public void onLogicFailure(int code, String response) {
                super.onLogicFailure(code, response);
                if (!TextUtils.isEmpty(response)) {
                    Gson gson = new Gson();
                    if (code == 400) {
                        BaseResult baseResult = gson.fromJson(response, BaseResult.class);
                        ToastUtil.showShort(baseResult.getMessage());
                    }
                }
            }
        });
    }


    @Override
    @SuppressLint("MissingSuperCall")
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back press shows a toast and is consumed; a second within 2000 ms sends the
        // user to the home screen. Example: presses at t and t+1500 ms differ by 1500, so the
        // second leaves; a press 2500 ms after the last toast only shows the toast again and
        // restarts the window.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            long secondTime = System.currentTimeMillis();
            if (secondTime - firstTime > 2000) {// 如果两次按键时间间隔大于2秒，则不退出
                ToastUtil.showShort("再按一次退出程序");
                firstTime = secondTime;// 更新firstTime
                return true;
            } else {
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addCategory(Intent.CATEGORY_HOME);
                startActivity(intent);
            }
        }
        // A second back press also reaches super.onKeyDown after the home intent, as do all other
        // keys.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 2001 opens the mall tab only on RESULT_OK.
        if (requestCode == 2001 && resultCode == Activity.RESULT_OK) {
            setWallerPage();
        }

        // Request 3001 shows the mine tab on success; otherwise home or transport is reselected
        // according to currIndex, and on the mall or mine tab nothing changes.
        if (requestCode == 3001) {
            if (resultCode == Activity.RESULT_OK) {
                setMinePage();
            } else {
                if (currIndex == 0) {
                    setHomePage();
                } else if (currIndex == 1) {
                    setEnterPrisePage();
                }
            }

        }
    }

    /**
     * Loads the customer-service phone and working hours into the local user record; an empty
     * value keeps the stored one.
     */
    private void getPhoneNum() {
        if (!BaseApplication.getInstance().isNetworkAvailable(this)) {
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            return;
        }
        RequestParams params = new RequestParams();
        HttpRequest.get("https://gate.example/order/v2.3/service/telephone", params, new MyBaseHttpRequestCallback<BaseResult>(this) {
            @Override
            public void onLogicSuccess(int code, String response) {
                super.onLogicSuccess(code, response);
                if (code == 200) {
                    if (!TextUtils.isEmpty(response)) {
                        Gson gson = new Gson();
                        BasePhone basePhone = gson.fromJson(response, BasePhone.class);
                        MyUserInfo userInfo = LoginManager.getUserInfo();
                        if (!TextUtils.isEmpty((basePhone.getValue()))) {
                            userInfo.setBasePhone(basePhone.getValue());
                        }
                        if (!TextUtils.isEmpty(basePhone.getWorkTime())) {
                            userInfo.setWorkTime(basePhone.getWorkTime());
                        }
                        // Updates the stored record when one exists, otherwise inserts it;
                        // getDriverData persists the same way.
                        if (LoginManager.isExists()) {
                            LoginManager.modifyUserInfo(userInfo);
                        } else {
                            LoginManager.saveOrUpdate(userInfo);
                        }
                    }
                }
            }
        });
    }

    /**
     * Runs on each return to the screen: drivers with identity "1" get the reward check, every
     * resume checks for an app update, and the driver profile is refreshed only when an access
     * token is stored.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isForeground = true;
        if ("1".equals(LoginManager.getUserInfo().getIdentity())) {
            checkRewardData();//检测后台是否阅读过奖罚记录
        }
        checkUpdateAndInstall();
        if (!TextUtils.isEmpty(LoginManager.getUserInfo().getAccess_token())) {
            getDriverData();
        }
    }


    /**
     * Queries the version endpoint with clientType 1 and background updating disabled; being
     * called from onResume, the check repeats on every resume.
     */
    private void checkUpdateAndInstall() {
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
                        super.onAfterCheck();

                    }
                })
                .updateParser(new CustomApkUpdateParser(this, false)) // 该解析用于解析后台检查更新返回的数据
                .update();
    }


    /**
     * Posts the user id to find missing certifications. A driver license flagged "0" shows dialog
     * 1; only when the license is not "0" can a vehicle flagged "0" show dialog 2, so at most one
     * dialog appears per check.
     */
    private void checkNoCompleteData() {
        if (!BaseApplication.getInstance().isNetworkAvailable(this)) {
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            LoadingDialog.cancelDialogForLoading();
            return;
        }
        RequestParams params = new RequestParams(this);
        params.addFormDataPart("userId", LoginManager.getUserInfo().getId());
        HttpRequest.post("https://gate.example/admin/v3.3/auth/supplement/warn", params, new MyBaseHttpRequestCallback<BaseResult>(this) {
            @Override
            public void onLogicSuccess(int code, String response) {
                super.onLogicSuccess(code, response);
                LoadingDialog.cancelDialogForLoading();
                if (code == 200) {
                    if (!TextUtils.isEmpty(response)) {
                        if (CommonUtil.isJson(response)) {
                            Gson gson = new Gson();
                            NoCompleteInfo info = gson.fromJson(response, NoCompleteInfo.class);
                            if (info != null) {
                                if ("0".equals(info.getDriverLicenseAuth())) {
                                    showCompleteDialog(1);
                                } else if ("0".equals(info.getVehicleAuth())) {
                                    showCompleteDialog(2);
                                }
                            }
                        }


                    }
                }

            }

            @Override
            public void onFinish() {
                super.onFinish();
                LoadingDialog.cancelDialogForLoading();
            }
        });
    }

    /**
     * Builds a fresh dialog on each call; the tag both selects the title and forms the confirm tag
     * "noComplete1" or "noComplete2", which onConfirmClick maps to the license or vehicle screen.
     */
    private void showCompleteDialog(int tag) {
        if (null != noCompleteDialog && !noCompleteDialog.isShowing()) {
            noCompleteDialog.dismiss();
        }
        noCompleteDialog = new CommonAlertDialog(this, CommonAlertDialog.COMMON_NO_COMPLETE);
        noCompleteDialog.setOnConfirmParmerClickListener(this, String.valueOf("noComplete" + tag));
        noCompleteDialog.setOnCancelClickListener(this);
        noCompleteDialog.setNoCompleteTitle(tag);
        noCompleteDialog.show();
    }

    /**
     * 交强险提示到期
     */
    private void showJqxAlertDialog() {

        if (null != jqxDialog && !jqxDialog.isShowing()) {
            jqxDialog.dismiss();
        }
        // Reuses the missing-data dialog type with title selector 8 and confirm tag "jqx", which
        // onConfirmClick turns into the vehicle detail screen for vehicleId.
        jqxDialog = new CommonAlertDialog(this, CommonAlertDialog.COMMON_NO_COMPLETE);
        jqxDialog.setOnConfirmParmerClickListener(this, "jqx");
        jqxDialog.setOnCancelClickListener(this);
        jqxDialog.setNoCompleteTitle(8);
        jqxDialog.show();
    }


    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isForeground = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // On destroy the push alias is set to an empty string and FragmentFactory's fragment map
        // is replaced with an empty one.
        JPushInterface.setAlias(this, "", null);
        FragmentFactory.setmFragments(new HashMap<>());
        EventBus.getDefault().unregister(this);
        // locationCode is reset to 0 with commit, which writes the preference synchronously.
        BaseApplication.getInstance().getSp().edit().putInt("locationCode",0).commit();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // position is written before super, so it is in the bundle that onCreate hands to
        // preventOverlap after recreation.
        outState.putInt("position", position);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void finish(View view) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void msgEventBus(MsgEvent msgEvent) {
        // Each page code records a target in postFlag; when the activity is in front onPostResume
        // is called directly, otherwise the flag waits for the system's next onPostResume. Codes
        // other than these five leave the state unchanged.
        if (msgEvent != null) {
            if (msgEvent.getCode() == MsgEvent.PAGE_EXIT) {
                mReturningWithResult = true;
                postFlag = 0;
                if (isForeground) onPostResume();
            } else if (msgEvent.getCode() == MsgEvent.PAGE_MINE) {
                mReturningWithResult = true;
                postFlag = 1;
                if (isForeground) onPostResume();
            } else if (msgEvent.getCode() == MsgEvent.PAGE_HOME) {
                mReturningWithResult = true;
                postFlag = 2;
                if (isForeground) onPostResume();
            } else if (msgEvent.getCode() == MsgEvent.PAGE_TRANSPORT) {
                mReturningWithResult = true;
                postFlag = 4;
                if (isForeground) onPostResume();
            } else if (msgEvent.getCode() == MsgEvent.PAGE_WALLET) {
                mReturningWithResult = true;
                postFlag = 3;
                if (isForeground) onPostResume();
            }

        }
    }

    protected void setPlatform(String platformId, String platformToken, String monitorPlatform) {
        this.platformId = platformId;
        this.platformToken = platformToken;
        this.monitorPlatform = monitorPlatform;
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Applies a pending switch at most once: mReturningWithResult is cleared at the end, so a
        // resume without an event changes no tab even though postFlag keeps its last value.
        if (mReturningWithResult && postFlag == 0) {
            clearSelection();
            setHomePage();
            ToastUtil.showShort("退出登录成功");
        } else if (mReturningWithResult && postFlag == 1) {
            clearSelection();
            setMinePage();
        } else if (mReturningWithResult && postFlag == 2) {
            clearSelection();
            setHomePage();
        } else if (mReturningWithResult && postFlag == 3) {
            clearSelection();
            setWallerPage();
        } else if (mReturningWithResult && postFlag == 4) {
            clearSelection();
            setEnterPrisePage();
        }
        mReturningWithResult = false;
    }

    /**
     * Reloads the driver profile by user id, copies its fields into the stored user record and
     * persists it.
     */
    private void getDriverData() {
        if (!BaseApplication.getInstance().isNetworkAvailable(this)) {
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            return;
        }
        RequestParams params = new RequestParams();
        HttpRequest.get("https://gate.example/admin/v1.0/driver/" + LoginManager.getUserInfo().getId(), params, new MyBaseHttpRequestCallback() {
            @Override
            public void onLogicSuccess(int code, String response) {
                super.onLogicSuccess(code, response);
                LogUtil.e("response  >>>>>>>  " + response);
                if (code == 200) {
                    if (!TextUtils.isEmpty(response)) {
                        Gson gson = new Gson();
                        DriverInfo driverInfo = gson.fromJson(response, DriverInfo.class);
                        if (driverInfo != null) {
                            MyUserInfo dbInfo = LoginManager.getUserInfo();
                            dbInfo.setHeadImg(driverInfo.getHeadImg());
                            dbInfo.setDriverId(driverInfo.getDriverId());
                            dbInfo.setDriverLicenseAuth(driverInfo.getDriverLicenseAuth());
                            dbInfo.setCreateTime(driverInfo.getCreateTime());
                            dbInfo.setIdentityLevel(driverInfo.getIdentityLevel());
                            dbInfo.setRealname(driverInfo.getRealname());
                            dbInfo.setRealnameAuth(driverInfo.getRealnameAuth());
                            dbInfo.setUserSerialNumber(driverInfo.getUserSerialNumber());
                            dbInfo.setIdNumber(driverInfo.getIdNumber());
                            dbInfo.setServiceFeeRatio(driverInfo.getServiceFeeRatio());
                            dbInfo.setCurrentPoint(driverInfo.getCurrentPoint());
                            // 司机等级
                            dbInfo.setDriverGrade(driverInfo.getDriverGrade());
                            dbInfo.setGradeTunnage(driverInfo.getGradeTunnage());
                            dbInfo.setGradeSerialNumber(driverInfo.getGradeSerialNumber());
                            dbInfo.setKhyAuthStatus(driverInfo.getKhyAuthStatus());
                            dbInfo.setKhyContract(driverInfo.getKhyContract());
                            dbInfo.setRecordConverted(driverInfo.getRecordConverted());
                            dbInfo.setPayPassword(driverInfo.getPayPassword());

                            dbInfo.setSyncZy(driverInfo.getSyncZy());

                            dbInfo.setRegZy(driverInfo.getRegZy());

                            if (LoginManager.isExists()) {
                                LoginManager.modifyUserInfo(dbInfo);
                            } else {
                                LoginManager.saveOrUpdate(dbInfo);
                            }
                            // When recordConverted is non-zero and the mall tab is current
                            // (currIndex 2, which also covers the integral-convert screen), the
                            // mall fragment is shown in its place.
                            if (dbInfo.getRecordConverted()!=0&&currIndex==2){
                                setWallerPage();
                            }

                            // getDataSync runs after the record is saved, since it reads syncZy
                            // and regZy back from LoginManager.
                            getDataSync();
                        }
                    }
                }
            }

            @Override
            public void onLogicFailure(int code, String response) {
                super.onLogicFailure(code, response);
            }

            @Override
            public void onLogicFailure(String response) {
                super.onLogicFailure(response);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    @Override
    public void onConfirmClick(CommonAlertDialog dialog, String tag) {
        dialog.dismiss();
        if ("noComplete2".equals(tag)) {
            MyVehicleActivity.startAction(this);
        } else if ("noComplete1".equals(tag)) {
            MyDriverLicenseActivity.startAction(this);
        } else if ("jqx".equals(tag)) {
            VehicleDetailActivity.startAction(this, vehicleId);
        }
    }

    @Override
    public void onCancelClick(CommonAlertDialog dialog) {
        dialog.dismiss();
    }

    @Override
    public void onConfirmParmerClick(CommonAlertDialog dialog, String mRewardStatus) {
        dialog.dismiss();
        RewardListActivity.startAction(this, mRewardRankingBean.getIsRead());
    }


    /**
     * When both syncZy and regZy are 0, the sync dialog is shown once per activity creation,
     * guarded by the isShowNewApp preference that onCreate resets; the sticky NewAppEventBean
     * tells subscribers, including ones that register later, whether both values were 0.
     */
    private void getDataSync() {
        MyUserInfo userInfo = LoginManager.getUserInfo();

        if (userInfo.getSyncZy()==0&&userInfo.getRegZy()==0){
            if (!SPHelper.getBoolean("isShowNewApp",false)){
                SyncZYDialog dialog = new SyncZYDialog(getContext(),true);
                dialog.show();
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (userInfo.getSyncZy()==0){
                            userInfo.getRegZy();
                        }
                    }
                });
            }
            // The guard is set even when the dialog was skipped, and the sticky event is posted
            // again on every profile refresh.
            SPHelper.putBoolean("isShowNewApp",true);
            EventBus.getDefault().postSticky(new NewAppEventBean(true));
        }else {
            EventBus.getDefault().postSticky(new NewAppEventBean(false));
        }
    }
}

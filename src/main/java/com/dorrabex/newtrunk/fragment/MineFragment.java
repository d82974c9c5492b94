/*
 * Shows the driver's profile tab: name, real-name and licence verification labels, a vehicle grade
 * card, and entry points to orders, wallet, settings and other screens. On creation it inflates
 * the data-bound layout, starts a repeating location client whose latest address feeds the
 * watermark camera, and then wires the click handlers once the view exists. Each resume, and each
 * time the tab becomes visible again, fetches the driver record from the server, merges it into
 * the locally stored user, and redraws the header from that stored user. Changing the avatar runs
 * as a chain of activity results: capture or pick an image, crop it into a fixed file, then upload
 * it as multipart form data. Dialog callbacks for sign-out and the freight confirmation come back
 * through this class's listener methods, which tell them apart by the title string they pass.
 */
package com.dorrabex.newtrunk.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;
import cn.jpush.android.api.JPushInterface;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bean.WaterMarkBean;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dorrabex.base.autoservice.AppServiceLoader;
import com.dorrabex.common.autoservice.IWebViewService;
import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.activity.ComplaintFeedbackActivity;
import com.dorrabex.newtrunk.activity.DriverLicenseUploadActivity;
import com.dorrabex.newtrunk.activity.EvaluateCenterActivity;
import com.dorrabex.newtrunk.activity.GradeRecordActivity;
import com.dorrabex.newtrunk.activity.InviteFriendActivity;
import com.dorrabex.newtrunk.activity.LoginActivity;
import com.dorrabex.newtrunk.activity.MineCodeActivity;
import com.dorrabex.newtrunk.activity.MyContractActivity;
import com.dorrabex.newtrunk.activity.MyDriverLicenseActivity;
import com.dorrabex.newtrunk.activity.MyVehicleActivity;
import com.dorrabex.newtrunk.activity.NewScanActivity;
import com.dorrabex.newtrunk.activity.OrderActivity;
import com.dorrabex.newtrunk.activity.QuickHelpActivity;
import com.dorrabex.newtrunk.activity.RealNameActivity;
import com.dorrabex.newtrunk.activity.RealNameDetailActivity;
import com.dorrabex.newtrunk.activity.RechargeInfoActivity;
import com.dorrabex.newtrunk.activity.ReplenishMoneyActivity;
import com.dorrabex.newtrunk.activity.SettingActivity;
import com.dorrabex.newtrunk.activity.WalletActivity;
import com.dorrabex.newtrunk.api.MyBaseHttpRequestCallback;
import com.dorrabex.newtrunk.base.BaseApplication;
import com.dorrabex.newtrunk.base.BaseFragment;
import com.dorrabex.newtrunk.bean.BaseResult;
import com.dorrabex.newtrunk.bean.DriverInfo;
import com.dorrabex.newtrunk.bean.MsgEvent;
import com.dorrabex.newtrunk.bean.MyUserInfo;
import com.dorrabex.newtrunk.bean.NoAccountOrderInfo;
import com.dorrabex.newtrunk.databinding.FragmentMineLayoutBinding;
import com.dorrabex.newtrunk.db.LoginManager;
import com.dorrabex.newtrunk.listener.NoDoubleClickListener;
import com.dorrabex.newtrunk.util.AppManager;
import com.dorrabex.newtrunk.util.CommonUtil;
import com.dorrabex.newtrunk.util.CustomApkUpdateParser;
import com.dorrabex.newtrunk.util.GlideHelper;
import com.dorrabex.newtrunk.util.PermissionUtil;
import com.dorrabex.newtrunk.util.ToastUtil;
import com.dorrabex.newtrunk.widget.CommonAlertDialog;
import com.dorrabex.newtrunk.widget.CommonBottomDialog;
import com.dorrabex.newtrunk.widget.LoadingDialog;
import com.umeng.analytics.MobclickAgent;
import com.xuexiang.xupdate.easy.EasyUpdate;
import com.xuexiang.xupdate.proxy.impl.DefaultUpdateChecker;
import com.lanrazo.weixinrecorded.activity.RecordedActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的tab fragment
 */
public class MineFragment extends BaseFragment implements View.OnClickListener, AMapLocationListener, CommonAlertDialog.OnCancelClickListener, CommonAlertDialog.OnConfirmParmerClickListener, CommonAlertDialog.OnDetailInfoClickListener, CommonBottomDialog.OnChooseClickListener, CommonBottomDialog.OnPicCancelClickListener, CommonBottomDialog.OnTakeClickListener {

    /**
     * Single shared instance handed out by getInstance; being static, it is kept across
     * attachments for as long as the class stays loaded.
     */
    private static MineFragment mMineFragment;
    /**
     * Looked up in initView; onClick checks it for null before it opens the common-problems web
     * page.
     */
    private IWebViewService mWebViewService;

    /**
     * Created in onCreateView, and every view access goes through it, so any method that touches
     * views relies on onCreateView having already run.
     */
    private FragmentMineLayoutBinding mDataBinding;
    /**
     * Avatar source chooser, rebuilt on every changeAvatar call; its three callbacks each dismiss
     * it and restore full window alpha.
     */
    private CommonBottomDialog mBottomDialog;
    private File driverFile = null;
    /**
     * Set when the crop result (request 3010) comes back, from the crop output Uri, and then
     * passed to uploadImage.
     */
    private File headFile = null;
    /**
     * Decoded from the crop output before upload, but shown in the head image only when the upload
     * response reports code 200.
     */
    private Bitmap headBitmap = null;
    private Boolean isGradeDialogShow = true;
    /**
     * Handed whole to the recharge screens; onConfirmClick also reads its first element for the
     * three freight extras.
     */
    private ArrayList<NoAccountOrderInfo> mDataLists = new ArrayList<>();

    /**
     * Latest parsed server response. It is null until the first successful fetch, so the vehicle
     * tag click does nothing before then, and setBasicData reads the rank card data from it.
     */
    private DriverInfo mDriverInfo;
    /**
     * Created in initMap and released in onDestroy, which stops it and sets it to null.
     */
    private AMapLocationClient mlocationClient;
    private Uri uri;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Most recent resolved address. It stays empty until the first successful fix and is copied
     * into the watermark bean when the camera opens.
     */
    private String address = "";
    /**
     * Set on a version tap and cleared 2000 ms after the update check ends, so taps during a check
     * and for two seconds after it are ignored.
     */
    private boolean clickUpdate = false;

    /**
     * Returns the one shared fragment, creating it only on the first call. Every call replaces its
     * arguments with a fresh Bundle holding desc under "arg", so getInstance("a") followed by
     * getInstance("b") returns the same object whose "arg" is "b".
     */
    public static MineFragment getInstance(String desc) {
        if (null == mMineFragment) {
            mMineFragment = new MineFragment();
        }
        Bundle args = new Bundle();
        args.putString("arg", desc);
        mMineFragment.setArguments(args);
        return mMineFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Inflates the layout without attaching it to container, because the fragment manager adds the
     * returned root itself. Location and the version label are set up here, but click listeners
     * wait for onViewCreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_mine_layout, container, false);

        // Location starts before the listeners are wired, so fixes can reach onLocationChanged
        // before initView runs; they only update the address field.
        initMap();
        initData();

        return mDataBinding.getRoot();
    }

    private void initData() {
        // Appends the version name returned by CommonUtil to the fixed "当前版本 v" label.
        mDataBinding.versionTv.setText("当前版本 v" + CommonUtil.getVerName(getActivity()));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    /**
     * Builds a location client bound to the host activity, asks it for high-accuracy fixes on a
     * repeating interval, and starts it. Each fix is delivered to onLocationChanged until
     * onDestroy unregisters the listener and stops the client. An exception from the client
     * constructor is only printed.
     */
    private void initMap() {
        try {
            mlocationClient = new AMapLocationClient(getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        // The listener is attached before startLocation, so the first fix has a receiver.
        mlocationClient.setLocationListener(this);
        //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔
        mLocationOption.setInterval(3000);
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位
        mlocationClient.startLocation();
    }

    /**
     * Most views share this fragment as their click listener, so their taps land in the onClick
     * switch keyed by view id. Sign-out and the version label use NoDoubleClickListener instead,
     * and a pull-to-refresh calls getDriverData.
     */
    private void initView(View view) {

        mDataBinding.mineCodeImg.setOnClickListener(this);

        // Resolves the web view service implementation at run time; the field can stay null, which
        // onClick guards against.
        mWebViewService = AppServiceLoader.load(IWebViewService.class);
        mDataBinding.transportOrderingLayout.setOnClickListener(this);
        mDataBinding.transportCancelOrderLayout.setOnClickListener(this);
        mDataBinding.transportEvaluateOrderLayout.setOnClickListener(this);
        mDataBinding.transportOrderCompleteLayout.setOnClickListener(this);
        // Draws the name in bold through the text paint, without changing the typeface.
        mDataBinding.mineNameText.getPaint().setFakeBoldText(true);
        mDataBinding.headImg.setOnClickListener(this);

        mDataBinding.telephoneLayout.setOnClickListener(this);
        mDataBinding.quickHelpLl.setOnClickListener(this);
        mDataBinding.feedbackLl.setOnClickListener(this);
        mDataBinding.myContractLl.setOnClickListener(this);
        // The stored work time replaces the layout's default text only when it is non-empty.
        if (!TextUtils.isEmpty(LoginManager.getUserInfo().getWorkTime())) {
            mDataBinding.timeTxt.setText(LoginManager.getUserInfo().getWorkTime());
        }
        mDataBinding.realnameLayout.setOnClickListener(this);
        mDataBinding.driveAuthLayout.setOnClickListener(this);
        mDataBinding.myVehicleLl.setOnClickListener(this);
        mDataBinding.driverScanLl.setOnClickListener(this);
        mDataBinding.driverInvateLayout.setOnClickListener(this);
        mDataBinding.mineSettingLayout.setOnClickListener(this);
        mDataBinding.driverCarQuestionLayout.setOnClickListener(this);
        mDataBinding.myWalletLl.setOnClickListener(this);
        mDataBinding.mineVehicleTagTxt.setOnClickListener(this);
        // The refresh layout works only as pull-to-refresh; load-more is turned off because the
        // page has no paging.
        mDataBinding.refreshLayout.setEnableLoadMore(false);
        mDataBinding.refreshLayout.setEnableRefresh(true);
        mDataBinding.waterCameraLl.setOnClickListener(this);
        mDataBinding.signOutRl.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                showSignOutDialog();
            }
        });
        mDataBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Both the success and the failure callbacks of getDriverData call finishRefresh,
                // which stops the spinner started here.
                getDriverData();
            }
        });
        mDataBinding.versionTv.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The flag blocks a second check while one runs. It is reset in onAfterCheck after
                // a 2000 ms delay, and the loading dialog shown here is closed in onAfterCheck
                // too.
                if (!clickUpdate) {
                    clickUpdate = true;
                    LoadingDialog.showDialogForLoading(getActivity(), "", true);
                    checkUpdateAndInstall();
                }
            }
        });
    }

    /**
     * Passes the tag "signOut" along with the confirm listener. onConfirmClick receives it as
     * title and uses it to run signOut instead of the freight path. Touches outside the dialog do
     * not close it.
     */
    private void showSignOutDialog() {
        CommonAlertDialog dialogDetail = new CommonAlertDialog(getActivity(), CommonAlertDialog.COMMON_TYPE);
        dialogDetail.setContentText("确定要退出登录吗?");
        dialogDetail.setOnConfirmParmerClickListener(MineFragment.this, "signOut");
        dialogDetail.setOnCancelClickListener(MineFragment.this);
        dialogDetail.setCanceledOnTouchOutside(false);
        dialogDetail.show();
    }

    /**
     * Tears the session down in this order: analytics profile, request header, stored preferences,
     * push state, then the local user record. After that it starts the login screen and finishes
     * the open activities.
     */
    private void signOut() {
        MobclickAgent.onProfileSignOff();
        // The token is read from the stored user here, so this call has to run before the record
        // is replaced by the blank MyUserInfo further down.
        BaseApplication.getInstance().deleteHeader(LoginManager.getUserInfo().getAccess_token());
        // commit() writes synchronously, so the emptied token, "open" and "companyId" values are
        // on disk before the login screen starts.
        BaseApplication.getInstance().getSp().edit().putString("access_token", "").commit();
        BaseApplication.getInstance().getSp().edit().putString("open", "").commit();
        BaseApplication.getInstance().getSp().edit().putString("companyId", "").commit();
        JPushInterface.clearAllNotifications(getActivity());
        // Sets an empty alias with no callback, then deletes the alias using sequence 0, so this
        // device stops being addressed as the signed-out user.
        JPushInterface.setAlias(getActivity(),
                "",
                null);
        JPushInterface.deleteAlias(getActivity(), 0);
        MyUserInfo info = new MyUserInfo();
        // Tells list pages through EventBus to clear their current selection.
        EventBus.getDefault().post(new MsgEvent("list", MsgEvent.PAGE_CLEAR_SELECTED));
        // Overwrites the stored user with a blank MyUserInfo. It updates the existing record, or
        // creates one if none exists.
        if (LoginManager.isExists()) {
            LoginManager.modifyUserInfo(info);
        } else {
            LoginManager.saveOrUpdate(info);
        }
        // The login screen is started first. AppManager then finishes the main activity and every
        // activity it tracks, and finally the host activity itself.
        startActivity(new Intent(getActivity(), LoginActivity.class));
        AppManager.getAppManager().finishMainActivity();
        AppManager.getAppManager().finishAllActivity();
        getActivity().finish();
    }

    /**
     * Fetches the driver by the stored user id. On code 200 with a non-empty body it parses a
     * DriverInfo, copies seventeen of its fields onto the stored user, saves that user, and
     * redraws. Any other outcome leaves the screen as it was.
     */
    private void getDriverData() {
        // When offline it only shows a toast and returns, so no request is sent.
        if (!BaseApplication.getInstance().isNetworkAvailable(getActivity())) {
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            return;
        }
        RequestParams params = new RequestParams();
        HttpRequest.get("https://gate.example/admin/v1.0/driver/" + LoginManager.getUserInfo().getId(), params, new MyBaseHttpRequestCallback(getActivity()) {
            @Override
            public void onLogicSuccess(int code, String result) {
                super.onLogicSuccess(code, result);
                // The refresh spinner stops before the code is examined, so it stops for every
                // logic-success code.
                mDataBinding.refreshLayout.finishRefresh();
                // Non-200 codes and empty bodies leave both the stored user and the screen
                // unchanged.
                if (code == 200) {
                    if (!TextUtils.isEmpty(result)) {
                        Gson gson = new Gson();
                        mDriverInfo = gson.fromJson(result, DriverInfo.class);
                        if (mDriverInfo != null) {
                            // Fields are copied onto the existing stored user rather than
                            // replacing it, so values not set here, such as the access token,
                            // identity and base phone, keep what they already held.
                            MyUserInfo userInfo = LoginManager.getUserInfo();
                            userInfo.setHeadImg(mDriverInfo.getHeadImg());
                            userInfo.setDriverId(mDriverInfo.getDriverId());
                            userInfo.setDriverLicenseAuth(mDriverInfo.getDriverLicenseAuth());
                            userInfo.setCreateTime(mDriverInfo.getCreateTime());
                            userInfo.setIdentityLevel(mDriverInfo.getIdentityLevel());
                            userInfo.setRealname(mDriverInfo.getRealname());
                            userInfo.setRealnameAuth(mDriverInfo.getRealnameAuth());
                            userInfo.setUserSerialNumber(mDriverInfo.getUserSerialNumber());
                            userInfo.setIdNumber(mDriverInfo.getIdNumber());
                            userInfo.setServiceFeeRatio(mDriverInfo.getServiceFeeRatio());
                            userInfo.setCurrentPoint(mDriverInfo.getCurrentPoint());
                            userInfo.setDriverGrade(mDriverInfo.getDriverGrade());
                            userInfo.setGradeTunnage(mDriverInfo.getGradeTunnage());
                            userInfo.setUsername(mDriverInfo.getUsername());
                            userInfo.setGradeSerialNumber(mDriverInfo.getGradeSerialNumber());
                            userInfo.setRecordConverted(mDriverInfo.getRecordConverted());
                            userInfo.setPayPassword(mDriverInfo.getPayPassword());
                            // Persists the merged user: it modifies the existing record, or saves
                            // a new one when none exists.
                            if (LoginManager.isExists()) {
                                LoginManager.modifyUserInfo(userInfo);
                            } else {
                                LoginManager.saveOrUpdate(userInfo);
                            }
                            // setBasicData reads everything except the rank card from
                            // LoginManager, which is why it runs only after the save above.
                            setBasicData();
                        }
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String msg) {
                super.onFailure(errorCode, msg);
                // Failures also stop the refresh spinner; the base callback handles whatever else
                // a failure does.
                mDataBinding.refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Runs an update check against the version endpoint with clientType "1", with background
     * download turned off. The anonymous checker only adds cleanup after the check.
     * CustomApkUpdateParser turns the response into an update entity, and EasyUpdate decides from
     * that whether to prompt.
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
                        // Closes the loading dialog opened by the version tap, whatever the result
                        // of the check.
                        LoadingDialog.cancelDialogForLoading();
                        // The new Handler posts to the looper of the thread running onAfterCheck.
                        // The version label becomes tappable again 2000 ms after the check ends.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                clickUpdate = false;
                            }
                        }, 2000);
                    }

                })
                .updateParser(new CustomApkUpdateParser(getActivity(), true))
                .update();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 0 leads to the avatar chooser only when verifyPermissions accepts the grant
        // results; otherwise the user gets a toast.
        if (requestCode == 0) {
            if (verifyPermissions(grantResults)) {
                changeAvatar();
            } else {
                ToastUtil.showShort("请打开权限，才能进行修改头像");
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the id of the tapped view. Several branches gate on the status strings
        // stored in the user record, where "2" is shown as verified and "1" as pending.
        switch (view.getId()) {
            case R.id.drive_auth_layout://添加(修改)驾驶证
                // Licence status "2" or "1" opens the licence detail. Any other status first
                // requires real-name status "2". After that, "3" opens the detail, "0" opens the
                // upload screen, and anything else shows a toast. For example, licence "0" with
                // real-name "1" stops at the real-name toast and never reaches upload.
                if ("2".equals(LoginManager.getUserInfo().getDriverLicenseAuth())) {
                    //驾驶证为认证状态是已认证，可点击查看驾驶证认证详情
                    MyDriverLicenseActivity.startAction(getActivity());
                } else if ("1".equals(LoginManager.getUserInfo().getDriverLicenseAuth())) {
                    //驾驶证为认证状态是待认证，可点击查看驾驶证认证详情
                    MyDriverLicenseActivity.startAction(getActivity());
                } else if (TextUtils.isEmpty(LoginManager.getUserInfo().getRealnameAuth()) || !"2".equals(LoginManager.getUserInfo().getRealnameAuth())) {
                    ToastUtil.showShort(getResources().getString(R.string.realname));
                } else if ("3".equals(LoginManager.getUserInfo().getDriverLicenseAuth())) {
                    MyDriverLicenseActivity.startAction(getActivity());
                } else if ("0".equals(LoginManager.getUserInfo().getDriverLicenseAuth())) {
                    DriverLicenseUploadActivity.startAction(getActivity(), false, null);
                } else {
                    ToastUtil.showShort(getResources().getString(R.string.realname));
                }

                break;
            case R.id.driver_car_question_layout://司机常见问题
                if (mWebViewService != null) {
                    // Opens the common-problems H5 page with its title; the call is skipped when
                    // no web view service was found.
                    mWebViewService.startWebViewActivity(getActivity(), "https://h5.example/driver-h5/#/commonProblem?type=driver", "司机常见问题", true);
                }
                break;
            case R.id.driver_invate_layout://邀请好友
                InviteFriendActivity.startAction(getActivity());
                break;
            case R.id.driver_scan_ll://一键上传
                Intent intentScan = new Intent(getActivity(), NewScanActivity.class);
                // The scan screen is opened with type 0 and a fade transition.
                intentScan.putExtra("type", 0);
                startActivity(intentScan);
                getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                break;
            case R.id.feedback_ll://投诉与建议
                ComplaintFeedbackActivity.startAction(getActivity());
                break;
            case R.id.head_img://更换头像
                // Requires camera permission from PermissionUtil. On Android 11 and newer it also
                // needs all-files access. Without that access it opens this package's system
                // settings page with request 1025, and onActivityResult checks access again on
                // return.
                if (PermissionUtil.checkCameraPermission(getActivity())) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        if (Environment.isExternalStorageManager()) {
                            changeAvatar();
                        } else {
                            Intent intentManager = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                            intentManager.setData(Uri.parse("package:" + getActivity().getPackageName()));
                            startActivityForResult(intentManager, 1025);
                        }
                    } else {
                        changeAvatar();
                    }
                }
                break;
            case R.id.mineVehicleTagTxt:
                // Does nothing until the first successful fetch has set mDriverInfo.
                if (mDriverInfo == null) break;
                // Ranks 100 and 200, which setBasicData labels as no vehicle and vehicle under
                // review, open the vehicle screen. Every other rank, including 300, opens the
                // grade record for the driver's vehicle id.
                if (mDriverInfo.getRank() == 100 || mDriverInfo.getRank() == 200) {
                    MyVehicleActivity.startAction(getActivity());
                } else {
                    GradeRecordActivity.startAction(getActivity(), mDriverInfo.getVehicleId());
                }
                break;
            case R.id.mine_code_img:
                // The QR code screen needs real-name status "2"; any other value, including empty,
                // gets a toast.
                if (!TextUtils.isEmpty(LoginManager.getUserInfo().getRealnameAuth()) && "2".equals(LoginManager.getUserInfo().getRealnameAuth())) {
                    //实名认证通过的
                    startActivity(new Intent(getActivity(), MineCodeActivity.class));
                    getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                } else {
                    ToastUtil.showShort("请先完成实名认证，才能使用二维码功能");
                }
                break;
            case R.id.mine_setting_layout://设置
                // Settings is started for a result with request code 3013 and a fade transition.
                startActivityForResult(new Intent(getActivity(), SettingActivity.class), 3013);
                getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                break;
            case R.id.my_contract_ll://我的合同
                startActivity(new Intent(getActivity(), MyContractActivity.class));
                break;
            case R.id.my_vehicle_ll://添加（修改）车辆
                // Real-name is checked before the licence. A driver missing both sees only the
                // real-name toast.
                if (!TextUtils.isEmpty(LoginManager.getUserInfo().getRealnameAuth()) && "2".equals(LoginManager.getUserInfo().getRealnameAuth())) {
                    if (!TextUtils.isEmpty(LoginManager.getUserInfo().getDriverLicenseAuth()) && "2".equals(LoginManager.getUserInfo().getDriverLicenseAuth())) {
                        MyVehicleActivity.startAction(getActivity());
                    } else {
                        ToastUtil.showShort("请先进行驾驶证认证！");
                    }
                } else {
                    ToastUtil.showShort("请先进行实名认证！");
                }
                break;
            case R.id.my_wallet_ll://我的钱包
                WalletActivity.startAction(getActivity());
                break;
            case R.id.quick_help_ll://快速救援
                QuickHelpActivity.startAction(getActivity());
                break;
            case R.id.realname_layout://实名认证
                // Real-name status "2" or "1" opens the detail screen. Any other value opens the
                // verification form with intentFlag "registerFlag".
                if ("2".equals(LoginManager.getUserInfo().getRealnameAuth()) || "1".equals(LoginManager.getUserInfo().getRealnameAuth())) {
                    //实名已认证,实名待认证,跳转到实名认证详情
                    RealNameDetailActivity.startAction(getActivity());
                } else {
                    Intent intent = new Intent(getActivity(), RealNameActivity.class);
                    intent.putExtra("intentFlag", "registerFlag");
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                }
                break;
            case R.id.telephone_layout://联系调度
                // ACTION_DIAL only fills in the dispatcher's number in the dialer and places no
                // call, so no call permission is needed.
                Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + LoginManager.getUserInfo().getBasePhone()));
                dialIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(dialIntent);
                break;
            case R.id.transport_cancel_order_layout://已取消
                // The number passed to OrderActivity picks the list, matching the labels here: 1
                // in progress, 2 completed, 3 cancelled.
                OrderActivity.startAction(getActivity(), 3);
                break;
            case R.id.transport_evaluate_order_layout://我的评价
                EvaluateCenterActivity.startAction(getActivity());
                break;
            case R.id.transport_order_complete_layout://已完成
                OrderActivity.startAction(getActivity(), 2);
                break;
            case R.id.transport_ordering_layout://进行中
                OrderActivity.startAction(getActivity(), 1);
                break;
            case R.id.water_camera_ll://水印相机
                // The plate is left empty and the address is the last resolved fix, which is still
                // empty if no fix has arrived yet.
                WaterMarkBean waterBean = new WaterMarkBean();
                waterBean.setPlate("");
                waterBean.setAddress(address);
                RecordedActivity.startActivity(getActivity(), waterBean, true);
                break;
            default:
                break;
        }
    }

    private void changeAvatar() {
        // Type 2 selects the photo source layout. The dialog is anchored to the head image, and
        // the window is dimmed to half alpha until a choice is made.
        mBottomDialog = new CommonBottomDialog(getActivity(), 2);
        mBottomDialog.setOnTakeClickListener(MineFragment.this);
        mBottomDialog.setOnChooseClickListener(MineFragment.this);
        mBottomDialog.setOnPicCancelClickListener(MineFragment.this);
        mBottomDialog.showPop(mDataBinding.headImg);
        backgroundAlpha(0.5f);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Return from the all-files settings page. resultCode is ignored and access is read again
        // directly; the chooser opens only if access was granted.
        if (requestCode == 1025 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                changeAvatar();
            } else {
                ToastUtil.showShort("存储权限获取失败");
            }
        } else if (requestCode == 3003 && resultCode == Activity.RESULT_OK) {
            //实名认证为承运商回传认证成功信息
            if (!TextUtils.isEmpty(LoginManager.getUserInfo().getIdentity()) && "1".equals(LoginManager.getUserInfo().getIdentity())) {
                // On a successful verification return, the driver record is refetched only for
                // identity "1".
                getDriverData();
            }
        } else if (3008 == requestCode && Activity.RESULT_OK == resultCode) {
            // The camera has written output.png into the external cache through cameraPic. That
            // same file is sent to crop, and the crop result comes back as 3010.
            startActivityForResult(CutForCamera(getActivity().getExternalCacheDir().getPath(), "output.png"), 3010);
        } else if (3009 == requestCode && Activity.RESULT_OK == resultCode) {
            // The gallery's content Uri goes straight to crop, and its result also comes back as
            // 3010.
            startActivityForResult(CutForPhoto(data.getData()), 3010);
        } else if (3010 == requestCode && Activity.RESULT_OK == resultCode) {
            try {
                // mCutUri was set by CutForCamera or CutForPhoto to the file Uri of cutcamera.png.
                // The bitmap decoded here is displayed only after a successful upload.
                headBitmap = BitmapFactory.decodeStream(getActivity().getContentResolver().openInputStream(mCutUri));
                // The file Uri string is turned into a java.net.URI so that File can resolve it to
                // the path that gets uploaded.
                headFile = new File(new URI(mCutUri.toString()));
                uploadImage(headFile);// 上传文件到服务器
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 设置基本信息
     */
    private void setBasicData() {
        // Skips the whole redraw when the fragment is not attached, since getResources and
        // getActivity need a host; this matters because fetch callbacks can arrive after the user
        // has left.
        if (isAdded()) {
            // A missing real name shows "未实名认证" in the same view instead of hiding it.
            if (!TextUtils.isEmpty(LoginManager.getUserInfo().getRealname())) {
                mDataBinding.mineNameText.setText(LoginManager.getUserInfo().getRealname());
                mDataBinding.mineNameText.setVisibility(View.VISIBLE);
            } else {
                mDataBinding.mineNameText.setVisibility(View.VISIBLE);
                mDataBinding.mineNameText.setText("未实名认证");
            }
            // Licence status "2" shows the vehicle row, the divider and the grade card. Any other
            // value, or an empty one, hides the divider and the grade card. zw is hidden in every
            // case.
            if (!TextUtils.isEmpty(LoginManager.getUserInfo().getDriverLicenseAuth())) {
                if ("2".equals(LoginManager.getUserInfo().getDriverLicenseAuth())) {
                    mDataBinding.myVehicleLl.setVisibility(View.VISIBLE);
                    mDataBinding.zw.setVisibility(View.GONE);
                    mDataBinding.lineTxt.setVisibility(View.VISIBLE);
                    mDataBinding.vehicleGradeLayout.setVisibility(View.VISIBLE);
                } else {
                    mDataBinding.zw.setVisibility(View.GONE);
                    mDataBinding.lineTxt.setVisibility(View.GONE);
                    mDataBinding.vehicleGradeLayout.setVisibility(View.GONE);
                }
            } else {
                mDataBinding.zw.setVisibility(View.GONE);
                mDataBinding.lineTxt.setVisibility(View.GONE);
                mDataBinding.vehicleGradeLayout.setVisibility(View.GONE);
            }
            // Loads the stored head image as a circle. One of the two loads further down replaces
            // it unless real-name is "2" and identity is not "1".
            GlideHelper.getInstance().LoadCircleImage(getActivity(), LoginManager.getUserInfo().getHeadImg(), mDataBinding.headImg);
            // Real-name label mapping: "2" shows 已认证 in green, "0" or empty shows 未认证 in grey, "1"
            // shows 待认证 in yellow, and any other value shows 未通过 in red. The layout stays enabled
            // in every case so its tap can open the matching screen.
            if (!TextUtils.isEmpty(LoginManager.getUserInfo().getRealnameAuth())) {
                if ("2".equals(LoginManager.getUserInfo().getRealnameAuth())) {
                    mDataBinding.nameAuthText.setTextColor(getResources().getColor(R.color.common_25B985));
                    mDataBinding.realnameLayout.setEnabled(true);
                    mDataBinding.nameAuthText.setText("已认证");
                } else {
                    mDataBinding.nameAuthIcon.setImageResource(R.mipmap.enter_gray_icon);
                    if ("0".equals(LoginManager.getUserInfo().getRealnameAuth())) {
                        mDataBinding.nameAuthText.setText("未认证");
                        mDataBinding.realnameLayout.setEnabled(true);
                        mDataBinding.nameAuthText.setTextColor(getResources().getColor(R.color.common_7E848B));
                        mDataBinding.nameAuthIcon.setVisibility(View.VISIBLE);
                        mDataBinding.nameAuthIcon.setImageResource(R.mipmap.enter_gray_icon);
                    } else if ("1".equals(LoginManager.getUserInfo().getRealnameAuth())) {
                        mDataBinding.nameAuthText.setText("待认证");
                        mDataBinding.nameAuthText.setTextColor(getResources().getColor(R.color.common_ffd700));
                        mDataBinding.realnameLayout.setEnabled(true);
                    } else {
                        mDataBinding.nameAuthText.setText("未通过");
                        mDataBinding.nameAuthText.setTextColor(getResources().getColor(R.color.common_FF5B5B));
                        mDataBinding.realnameLayout.setEnabled(true);
                        mDataBinding.nameAuthIcon.setVisibility(View.VISIBLE);
                        mDataBinding.nameAuthIcon.setImageResource(R.mipmap.enter_gray_icon);
                    }
                }
            } else {
                mDataBinding.realnameLayout.setEnabled(true);
                mDataBinding.nameAuthText.setTextColor(getResources().getColor(R.color.common_7E848B));
                mDataBinding.nameAuthText.setText("未认证");
                mDataBinding.nameAuthIcon.setVisibility(View.VISIBLE);
                mDataBinding.nameAuthIcon.setImageResource(R.mipmap.enter_gray_icon);
            }
            // The phone number and licence label are refreshed only for identity "1"; other
            // identities keep whatever those views already show.
            if ("1".equals(LoginManager.getUserInfo().getIdentity())) {
                if (!TextUtils.isEmpty(LoginManager.getUserInfo().getUsername())) {
                    mDataBinding.minePhoneText.setText(LoginManager.getUserInfo().getUsername());
                }

                // Licence label mapping, the same as for real-name: "2" 已认证, "0" or empty 未认证, "1"
                // 待认证, and anything else 未通过.
                if (!TextUtils.isEmpty(LoginManager.getUserInfo().getDriverLicenseAuth())) {
                    if ("2".equals(LoginManager.getUserInfo().getDriverLicenseAuth())) {
                        mDataBinding.driveAuthText.setText("已认证");
                        mDataBinding.driveAuthIcon.setVisibility(View.VISIBLE);
                        mDataBinding.driveAuthText.setTextColor(getResources().getColor(R.color.common_25B985));
                    } else if ("0".equals(LoginManager.getUserInfo().getDriverLicenseAuth())) {
                        mDataBinding.driveAuthText.setText("未认证");
                        mDataBinding.driveAuthText.setTextColor(getResources().getColor(R.color.common_7E848B));
                        mDataBinding.driveAuthIcon.setVisibility(View.VISIBLE);
                        mDataBinding.driveAuthIcon.setImageResource(R.mipmap.enter_gray_icon);
                    } else if ("1".equals(LoginManager.getUserInfo().getDriverLicenseAuth())) {
                        mDataBinding.driveAuthText.setText("待认证");
                        mDataBinding.driveAuthIcon.setVisibility(View.VISIBLE);
                        mDataBinding.driveAuthText.setTextColor(getResources().getColor(R.color.common_ffd700));
                    } else {
                        mDataBinding.driveAuthText.setText("未通过");
                        mDataBinding.driveAuthText.setTextColor(getResources().getColor(R.color.common_FF5B5B));
                        mDataBinding.driveAuthIcon.setVisibility(View.VISIBLE);
                        mDataBinding.driveAuthIcon.setImageResource(R.mipmap.enter_gray_icon);
                    }
                } else {
                    mDataBinding.driveAuthText.setText("未认证");
                    mDataBinding.driveAuthText.setTextColor(getResources().getColor(R.color.common_7E848B));
                    mDataBinding.driveAuthIcon.setVisibility(View.VISIBLE);
                    mDataBinding.driveAuthIcon.setImageResource(R.mipmap.enter_gray_icon);
                }
            }

            // With real-name "2", identity "1" gets the driver avatar style. Without real-name
            // "2", every identity gets the unverified style.
            if (!TextUtils.isEmpty(LoginManager.getUserInfo().getRealnameAuth()) && "2".equals(LoginManager.getUserInfo().getRealnameAuth())) {
                if ("1".equals(LoginManager.getUserInfo().getIdentity())) {
                    //显示司机头像
                    GlideHelper.getInstance().LoadDriverCircleImage(getActivity(), LoginManager.getUserInfo().getHeadImg(), mDataBinding.headImg);
                }
            } else {
                //显示默认头像
                GlideHelper.getInstance().LoadNoAuthCircleImage(getActivity(), LoginManager.getUserInfo().getHeadImg(), mDataBinding.headImg);
            }
            mDataBinding.gradeTxt.getPaint().setFakeBoldText(true);
            // mDriverInfo is non-null here because the only caller shown runs after a successful
            // parse. Ranks 1 to 5 show the grade layout with rank name, plate, score and a
            // background that runs from bg_six at rank 1 down to bg_two at rank 5. Ranks 100, 200
            // and 300 hide it and show a vehicle state line. Any other rank leaves the card as it
            // was.
            switch (mDriverInfo.getRank()) {
                case 1:
                    mDataBinding.gradeLayout.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(mDriverInfo.getRankName())) {
                        mDataBinding.gradeTxt.setText(mDriverInfo.getRankName());
                        mDataBinding.gradeTxt.setTextColor(getActivity().getResources().getColor(R.color.common_FFFCF9));
                    }
                    if (!TextUtils.isEmpty(mDriverInfo.getVehicleNumber())) {
                        mDataBinding.vehicleNumTxt.setText(mDriverInfo.getVehicleNumber());
                    }
                    GlideHelper.getInstance().displayCustomerRadius(getActivity(), R.mipmap.mine_vehicle_bg_six, mDataBinding.vehicleGradeImg, 4);
                    mDataBinding.gradeImg.setImageResource(R.mipmap.mine_grade_one);
                    mDataBinding.vehicleStateTxt.setVisibility(View.GONE);
                    // The tag reads "等级分" followed by the score string; for example, a totalScore
                    // of "86" gives "等级分86". An empty score keeps the previous tag.
                    if (!TextUtils.isEmpty(mDriverInfo.getTotalScore())) {
                        mDataBinding.mineVehicleTagTxt.setText("等级分" + mDriverInfo.getTotalScore());
                    }
                    break;
                case 2:
                    mDataBinding.gradeLayout.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(mDriverInfo.getRankName())) {
                        mDataBinding.gradeTxt.setText(mDriverInfo.getRankName());
                        mDataBinding.gradeTxt.setTextColor(getActivity().getResources().getColor(R.color.common_F4F8FF));
                    }
                    if (!TextUtils.isEmpty(mDriverInfo.getVehicleNumber())) {
                        mDataBinding.vehicleNumTxt.setText(mDriverInfo.getVehicleNumber());
                    }
                    GlideHelper.getInstance().displayCustomerRadius(getActivity(), R.mipmap.mine_vehicle_bg_five, mDataBinding.vehicleGradeImg, 4);
                    mDataBinding.gradeImg.setImageResource(R.mipmap.mine_grade_two);
                    mDataBinding.vehicleStateTxt.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(mDriverInfo.getTotalScore())) {
                        mDataBinding.mineVehicleTagTxt.setText("等级分" + mDriverInfo.getTotalScore());
                    }
                    break;
                case 3:
                    mDataBinding.gradeLayout.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(mDriverInfo.getRankName())) {
                        mDataBinding.gradeTxt.setText(mDriverInfo.getRankName());
                        mDataBinding.gradeTxt.setTextColor(getActivity().getResources().getColor(R.color.common_FFFAEB));
                    }
                    if (!TextUtils.isEmpty(mDriverInfo.getVehicleNumber())) {
                        mDataBinding.vehicleNumTxt.setText(mDriverInfo.getVehicleNumber());
                    }
                    GlideHelper.getInstance().displayCustomerRadius(getActivity(), R.mipmap.mine_vehicle_bg_four, mDataBinding.vehicleGradeImg, 4);
                    mDataBinding.gradeImg.setImageResource(R.mipmap.mine_grade_three);
                    mDataBinding.vehicleStateTxt.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(mDriverInfo.getTotalScore())) {
                        mDataBinding.mineVehicleTagTxt.setText("等级分" + mDriverInfo.getTotalScore());
                    }
                    break;
                case 4:
                    mDataBinding.gradeLayout.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(mDriverInfo.getRankName())) {
                        mDataBinding.gradeTxt.setText(mDriverInfo.getRankName());
                        mDataBinding.gradeTxt.setTextColor(getActivity().getResources().getColor(R.color.common_FFFCF9));
                    }
                    if (!TextUtils.isEmpty(mDriverInfo.getVehicleNumber())) {
                        mDataBinding.vehicleNumTxt.setText(mDriverInfo.getVehicleNumber());
                    }
                    GlideHelper.getInstance().displayCustomerRadius(getActivity(), R.mipmap.mine_vehicle_bg_three, mDataBinding.vehicleGradeImg, 4);
                    mDataBinding.gradeImg.setImageResource(R.mipmap.mine_grade_four);
                    mDataBinding.vehicleStateTxt.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(mDriverInfo.getTotalScore())) {
                        mDataBinding.mineVehicleTagTxt.setText("等级分" + mDriverInfo.getTotalScore());
                    }
                    break;
                case 5:
                    mDataBinding.gradeLayout.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(mDriverInfo.getRankName())) {
                        mDataBinding.gradeTxt.setText(mDriverInfo.getRankName());
                        mDataBinding.gradeTxt.setTextColor(getActivity().getResources().getColor(R.color.common_EAEAEA));
                    }
                    if (!TextUtils.isEmpty(mDriverInfo.getVehicleNumber())) {
                        mDataBinding.vehicleNumTxt.setText(mDriverInfo.getVehicleNumber());
                    }
                    GlideHelper.getInstance().displayCustomerRadius(getActivity(), R.mipmap.mine_vehicle_bg_two, mDataBinding.vehicleGradeImg, 4);
                    mDataBinding.gradeImg.setImageResource(R.mipmap.icon_grade_five);
                    mDataBinding.vehicleStateTxt.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(mDriverInfo.getTotalScore())) {
                        mDataBinding.mineVehicleTagTxt.setText("等级分" + mDriverInfo.getTotalScore());
                    }
                    break;
                // Ranks 100, 200 and 300 share the plain background and icon. They differ only in
                // the state text, and all set the tag to "我的车辆", which onClick uses as the entry
                // to the vehicle or grade screens.
                case 100:
                    mDataBinding.gradeLayout.setVisibility(View.GONE);
                    GlideHelper.getInstance().displayCustomerRadius(getActivity(), R.mipmap.mine_vehicle_bg_one, mDataBinding.vehicleGradeImg, 4);
                    mDataBinding.gradeImg.setImageResource(R.mipmap.icon_mine_vehicle);
                    mDataBinding.vehicleStateTxt.setVisibility(View.VISIBLE);
                    mDataBinding.vehicleStateTxt.setText("未添加车辆");
                    mDataBinding.mineVehicleTagTxt.setText("我的车辆");
                    break;
                case 200:
                    mDataBinding.gradeLayout.setVisibility(View.GONE);
                    GlideHelper.getInstance().displayCustomerRadius(getActivity(), R.mipmap.mine_vehicle_bg_one, mDataBinding.vehicleGradeImg, 4);
                    mDataBinding.gradeImg.setImageResource(R.mipmap.icon_mine_vehicle);
                    mDataBinding.vehicleStateTxt.setVisibility(View.VISIBLE);
                    mDataBinding.vehicleStateTxt.setText("车辆审核中");
                    mDataBinding.mineVehicleTagTxt.setText("我的车辆");
                    break;
                case 300:
                    mDataBinding.gradeLayout.setVisibility(View.GONE);
                    GlideHelper.getInstance().displayCustomerRadius(getActivity(), R.mipmap.mine_vehicle_bg_one, mDataBinding.vehicleGradeImg, 4);
                    mDataBinding.gradeImg.setImageResource(R.mipmap.icon_mine_vehicle);
                    mDataBinding.vehicleStateTxt.setVisibility(View.VISIBLE);
                    mDataBinding.vehicleStateTxt.setText("车辆审核未通过");
                    mDataBinding.mineVehicleTagTxt.setText("我的车辆");
                    break;
            }
        }
    }

    /**
     * 司机等级记录变化弹框
     */
    private void showGradeDialog(int grade, String vehicleGrade, String vehicleNumber, String message) {
        // Marks that the grade dialog has been shown.
        isGradeDialogShow = false;
        // The grade-update dialog is filled with the grade, vehicle grade, plate and message; its
        // cancel button comes back to onCancelClick.
        CommonAlertDialog dialogDetail = new CommonAlertDialog(getActivity(), CommonAlertDialog.GRADE_UPDATE);
        dialogDetail.setGradeData(grade, vehicleGrade, vehicleNumber, message);
        dialogDetail.setOnCancelClickListener(MineFragment.this);
        dialogDetail.show();

        //开始计时
        mCountDownTimer = new CountDownTimer(5000, 1000) {
            //计时中
            @Override
            public void onTick(long millisUntilFinished) {

            }

            //结束计时
            @Override
            public void onFinish() {
                dialogDetail.dismiss();
            }
        };
        // The timer runs 5000 ms in 1000 ms ticks. Ticks do nothing, and onFinish dismisses the
        // dialog, so it closes on its own after five seconds unless onStop or onDestroy ends it
        // first.
        mCountDownTimer.start();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Refetches each time the fragment resumes, so changes made on other screens show up when
        // the user comes back.
        getDriverData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Switching tabs with show/hide does not call onResume, so the driver record is refetched
        // here whenever the tab becomes visible.
        if (!hidden) {
            getDriverData();
        }
    }

    /**
     * 拍照
     */
    @Override
    public void onTakeClick(CommonBottomDialog dialog, int position) {
        // The permission request is asynchronous, so the chooser closes at once and the camera
        // opens later, from the grant callback.
        checkAndroidPermission();
        dialog.disMissPop();
        backgroundAlpha(1.0f);
    }

    /**
     * 从手机相册中选择
     */
    @Override
    public void onChooseClick(CommonBottomDialog dialog, int position) {
        // Picks from external image media; the chosen Uri comes back as request 3009 and is then
        // cropped.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, 3009);
        dialog.disMissPop();
        backgroundAlpha(1.0f);
    }

    @Override
    public void onPicCancelClick(CommonBottomDialog dialog, int position) {
        // Closes the chooser and removes the dim without starting anything.
        dialog.disMissPop();
        backgroundAlpha(1.0f);
    }

    /**
     * 拍照
     */
    private void cameraPic() {
        // Uses one fixed file in the app's external cache. It is deleted and recreated empty on
        // each capture so that a previous photo cannot be cropped by mistake.
        File file3 = new File(getActivity().getExternalCacheDir(), "output.png");
        Uri imageUri3 = null;
        try {
            if (file3.exists()) {
                file3.delete();
            }
            file3.createNewFile();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (Build.VERSION.SDK_INT >= 24) {
            //大于7.0使用此方法
            imageUri3 = FileProvider.getUriForFile(getActivity(), "com.dorrabex.newtrunk.fileprovider", file3);
        } else {
            //小于7.0就简单了
            imageUri3 = Uri.fromFile(file3);
        }

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri3);

        // The camera writes to the Uri above. Request 3008 then crops that same output.png by
        // path.
        startActivityForResult(intent, 3008);
    }

    private void uploadImage(File file) {
        // The loading dialog is shown before the network check, so the offline branch has to close
        // it itself.
        LoadingDialog.showDialogForLoading(getActivity(), "", true);
        if (!BaseApplication.getInstance().isNetworkAvailable(getActivity())) {
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            LoadingDialog.cancelDialogForLoading();
            return;
        }

        // The upload path ends with the stored user id followed by /uploadHeadImg.
        String uploadImageUrl = "https://gate.example/admin/v1.0/user/" + LoginManager.getUserInfo().getId() + "/uploadHeadImg";

        RequestParams params = new RequestParams();
        // Sent as a multipart part named "file".
        params.addFormDataPart("file", file);
        HttpRequest.post(uploadImageUrl, params, new MyBaseHttpRequestCallback<BaseResult>(getActivity()) {
            @Override
            public void onLogicSuccess(int code, String response) {
                super.onLogicSuccess(code, response);
                if (code == 200) {
                    ToastUtil.showShort("头像上传成功");
                    // The bitmap decoded from the crop result is shown only now, so the head image
                    // changes only when the server has accepted it.
                    GlideHelper.getInstance().LoadCircleBitmapImage(getActivity(), headBitmap, mDataBinding.headImg);
                } else {
                    ToastUtil.showShort("头像上传失败");
                }
                // After any logic-success response, whatever the code, the crop output
                // cutcamera.png at the external storage root is deleted.
                CommonUtil.deleteFile(Environment.getExternalStorageDirectory().getPath() + "/cutcamera.png");
            }

            @Override
            public void onLogicFailure(int errorCode, String msg) {
                super.onLogicFailure(errorCode, msg);
                // A failure toast appears only when the server sent a message.
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtil.showShort("头像上传失败");
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Closes the loading dialog after every outcome.
                LoadingDialog.cancelDialogForLoading();
            }
        });
    }

    private Uri mCutUri;

    /**
     * 裁剪拍完的照片
     *
     * @param path     原图路径
     * @param fileName 原图命名
     * @return 返回裁剪图片的Intent
     */
    private Intent CutForCamera(String path, String fileName) {
        try {
            // The crop output file is recreated empty on every call, so a failed crop cannot leave
            // an older image to be uploaded.
            File temporaryCameraFile = new File(Environment.getExternalStorageDirectory().getPath(), "cutcamera.png");
            if (temporaryCameraFile.exists()) {
                temporaryCameraFile.delete();
            }
            temporaryCameraFile.createNewFile();
            Intent intent = new Intent("com.android.camera.action.CROP");
            File file = new File(path, fileName);
            Uri uri = null;
            // On API 24 and newer, the source is a FileProvider Uri plus a read grant, so the crop
            // app can open the cache file.
            if (Build.VERSION.SDK_INT >= 24) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                uri = FileProvider.getUriForFile(getActivity(), "com.dorrabex.newtrunk.fileprovider", file);
            } else {
                uri = Uri.fromFile(file);
            }

            // The output location stays a plain file Uri even on newer releases, and that is the
            // value kept in mCutUri.
            Uri imageUri = Uri.fromFile(temporaryCameraFile); // 裁剪图片保存路径

            mCutUri = imageUri;
            intent.putExtra("crop", true);
            // aspectX aspectY 是宽高的比例
            intent.putExtra("aspectX", 1);

            intent.putExtra("aspectY", 1);

            // outputX outputY 是裁剪图片宽高
            intent.putExtra("outputX", CommonUtil.dip2px(getActivity(), 200));
            intent.putExtra("outputY", CommonUtil.dip2px(getActivity(), 200));

            intent.putExtra("scale", true);

            // With return-data false, the image is read back from the output Uri instead of from
            // the result Intent.
            intent.putExtra("return-data", false);

            if (uri != null) {
                intent.setDataAndType(uri, "image/*");
            }

            if (imageUri != null) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            }
            intent.putExtra("noFaceDetection", true); // face detection

            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());

            // Returns null if the output file cannot be created; the IOException is only printed.
            return intent;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 裁剪相册选取的照片
     *
     * @param uri 原图路径
     * @return 返回裁剪图片的Intent
     */
    private Intent CutForPhoto(Uri uri) {
        try {
// 直接裁剪
            Intent intent = new Intent("com.android.camera.action.CROP");
            // Both crop builders write to the same cutcamera.png, so only one avatar crop can be
            // in progress at a time.
            File cutCameraFile = new File(Environment.getExternalStorageDirectory().getPath(), "cutcamera.png");
            if (cutCameraFile.exists()) {
                cutCameraFile.delete();
            }
            cutCameraFile.createNewFile();
            Uri imageUri = Uri.fromFile(cutCameraFile);// 裁剪后图片的路径

            // Kept so the 3010 result and the upload can find the cropped image.
            mCutUri = imageUri;
            // 裁剪框的比例，1：1
            intent.putExtra("crop", true);
            intent.putExtra("aspectX", 1);

            intent.putExtra("aspectY", 1);
            // 裁剪后输出图片的尺寸大小
            intent.putExtra("outputX", CommonUtil.dip2px(getActivity(), 200));
            intent.putExtra("outputY", CommonUtil.dip2px(getActivity(), 200));

            intent.putExtra("scale", true);

            intent.putExtra("return-data", false);

            // The gallery's own content Uri is the crop source, so no FileProvider conversion is
            // needed.
            if (uri != null) {
                intent.setDataAndType(uri, "image/*");
            }

            if (imageUri != null) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            }
            intent.putExtra("noFaceDetection", true); // face detection

            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());

            return intent;

        } catch (IOException e) {
            e.printStackTrace();
            // On failure, the message is also logged under the tag "good-driver" before null is
            // returned.
            Log.d("good-driver", "CutForPhoto: " + e.getMessage());
        }
        return null;
    }

    @Override
    public void onCancelClick(CommonAlertDialog dialog) {
        // Shared cancel handler for the sign-out dialog and the grade dialog; it closes whichever
        // dialog called it.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Created by showGradeDialog, and cancelled in both onStop and onDestroy.
     */
    private CountDownTimer mCountDownTimer;

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != mCountDownTimer) {
            // After cancelling, onFinish is called directly so the grade dialog closes now rather
            // than staying open until five seconds have passed.
            mCountDownTimer.cancel();
            mCountDownTimer.onFinish();
        }
        if (mlocationClient != null) {
            // The listener is removed before the client stops, and the field is cleared so later
            // null checks skip it.
            mlocationClient.unRegisterLocationListener(this);
            mlocationClient.stopLocation();
            mlocationClient = null;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (null != mCountDownTimer) {
            // Leaving the screen ends the grade dialog timer and closes the dialog at once.
            mCountDownTimer.cancel();
            mCountDownTimer.onFinish();
        }
    }

    @Override
    public void onConfirmClick(CommonAlertDialog dialog, String title) {
        dialog.dismiss();
        // The "signOut" title comes from showSignOutDialog. Any other title opens the freight
        // supplement screen with the first entry's payable, deposit and supplement amounts plus
        // the whole list.
        if ("signOut".equals(title)) {
            signOut();
        } else {
            //跳转补款页面
            Intent intentRecharge = new Intent(getActivity(), ReplenishMoneyActivity.class);
            intentRecharge.putExtra("payableFreight", mDataLists.get(0).getPayableFreight());
            intentRecharge.putExtra("depositFreight", mDataLists.get(0).getDepositFreight());
            intentRecharge.putExtra("supplementFreight", mDataLists.get(0).getSupplementFreight());
            intentRecharge.putExtra("mDatas", mDataLists);
            startActivity(intentRecharge);
            getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }

    }

    @Override
    public void onDetailInfoClick(CommonAlertDialog dialog, String title) {
        //查看充值明细
        Intent intentDetail = new Intent(getActivity(), RechargeInfoActivity.class);
        // Opens the recharge detail screen with the whole list, then closes the dialog.
        intentDetail.putExtra("datas", mDataLists);
        startActivity(intentDetail);
        getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        dialog.dismiss();
    }

    /**
     * 权限申请监听
     */
    private void checkAndroidPermission() {
        // Requests all-files access through XXPermissions. onGranted opens the camera whatever the
        // all flag says. A permanent denial shows a toast and opens the settings page for the
        // denied permissions; an ordinary denial only shows a toast.
        XXPermissions.with(this)
                .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        cameraPic();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            //不再询问，关闭了此权限,自动跳转引导用户进行权限设置
                            ToastUtil.showShort("被永久拒绝授权，请手动授予存储权限");
                            XXPermissions.startPermissionActivity(MineFragment.this.getActivity(), permissions);
                        } else {
                            //权限被拒绝，下次可以再次请求
                            ToastUtil.showShort("获取存储权限失败");
                        }
                    }
                });
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // The last address received is kept for the watermark camera; a null or failed location
        // leaves the old one.
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            // When the full address is empty, it is rebuilt by joining province, city, district,
            // street, number and floor with no separators; for example, parts "P", "C", "D", "S",
            // "12" and "" give "PCDS12".
            if (aMapLocation.getAddress().isEmpty()) {
                address = aMapLocation.getProvince() + aMapLocation.getCity() + aMapLocation.getDistrict() + aMapLocation.getStreet() + aMapLocation.getStreetNum() + aMapLocation.getFloor();
            } else {
                address = aMapLocation.getAddress();
            }
        }
    }

}

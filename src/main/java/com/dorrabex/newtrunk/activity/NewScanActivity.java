/*
 * Runs a camera QR-code scan screen: the scan view reports each decoded text to onScanSuccess,
 * which plays a sound, passes the raw text to any registered scan delegate and then parses it on
 * the main thread in doResult. doResult splits the text on "@" into an order id, a second field
 * and a numeric message type. Depending on the launch mode read from the intent, it then opens
 * another screen, queries the server through getScanData or getData, or shows a toast or dialog.
 * The first two fields are kept in fields so the network callbacks can put them into the next
 * screen's intent. The camera is opened and scanning started in onStart and onResume and stopped
 * in onStop, and camera permission is requested at creation if not yet granted.
 */
package com.dorrabex.newtrunk.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.google.gson.Gson;
import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.api.MyBaseHttpRequestCallback;
import com.dorrabex.newtrunk.base.BaseActivity;
import com.dorrabex.newtrunk.base.BaseApplication;
import com.dorrabex.newtrunk.bean.AgentScanOrderInfo;
import com.dorrabex.newtrunk.bean.BaseResult;
import com.dorrabex.newtrunk.bean.DriverShowCodrInfo;
import com.dorrabex.newtrunk.bean.OperateScanInfo;
import com.dorrabex.newtrunk.db.LoginManager;
import com.dorrabex.newtrunk.util.AppManager;
import com.dorrabex.newtrunk.util.StatusBarUtil;
import com.dorrabex.newtrunk.util.ToastUtil;
import com.dorrabex.newtrunk.widget.CommonAlertDialog;
import com.dorrabex.newtrunk.widget.LoadingDialog;

import me.devilsen.czxing.ScannerManager;
import me.devilsen.czxing.compat.ActivityCompat;
import me.devilsen.czxing.compat.ContextCompat;
import me.devilsen.czxing.util.BarCodeUtil;
import me.devilsen.czxing.util.ScreenUtil;
import me.devilsen.czxing.util.SoundPoolUtil;
import me.devilsen.czxing.view.ScanActivityDelegate;
import me.devilsen.czxing.view.ScanBoxView;
import me.devilsen.czxing.view.ScanListener;
import me.devilsen.czxing.view.ScanView;

/**
 * Acts as its own scan listener and as both button listeners of the unrecognised-code dialog, so
 * decode results, camera errors and dialog clicks all land in this activity.
 */
public class NewScanActivity extends BaseActivity implements CommonAlertDialog.OnCancelClickListener, CommonAlertDialog.OnConfirmParmerClickListener, ScanListener {
    /**
     * Styling passed in the intent under "option"; when it is absent, initData returns early, so
     * neither the launch mode nor the scan box colours are applied.
     */
    private ScannerManager.ScanOption option;
    private ScanBoxView scanBox;
    private ScanView mScanView;
    private ScanActivityDelegate.OnScanDelegate scanDelegate;
    private SoundPoolUtil mSoundPoolUtil;
    /**
     * Request code sent with the camera permission request and matched again in
     * onRequestPermissionsResult.
     */
    private static final int PERMISSIONS_REQUEST_CAMERA = 1;

    /**
     * Set from the second QR field when the message type is 1002, then handed to getScanData,
     * which picks the endpoint from it.
     */
    private int orderState = 0;
    /**
     * First QR field, kept so the request paths and confirm-screen intents built after the network
     * reply can still reach it.
     */
    private String orderid = "";
    private int type = 0;//0：司机扫码团队长码  1：普通的扫码功能  2:代理司机扫码运营账号授权码
    /**
     * Always holds the same text as the local userId in doResult; for message type 1007 it is
     * further split on "&".
     */
    private String ordersid = "";//订单ID，新型二维码

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the title views and the scan view are looked up below.
        setContentView(R.layout.activity_new_scan_layout);
        initTitleViews();
        //打开调试模式
        BarCodeUtil.setDebug(true);

        //set full screen
        ScreenUtil.setFullScreen(this);

        mScanView = findViewById(R.id.surface_view_scans);
        // Registering this activity routes decoded text to onScanSuccess and camera failures to
        // onOpenCameraError.
        mScanView.setScanListener(this);
        //最初始status直接标记为显示扫码框和扫描线的状态
        mScanView.hideCard();

        // May be null; onScanSuccess checks it before forwarding.
        scanDelegate = ScanActivityDelegate.getInstance().getScanDelegate();

        mSoundPoolUtil = new SoundPoolUtil();
        mSoundPoolUtil.loadDefault(this);
        AppManager.getAppManager().addActivity(this);
        // initData runs after mScanView is found because it styles that view's scan box; the
        // permission request comes last.
        initData();
        requestPermission();
    }

    private void initData() {
        StatusBarUtil.setStatusBarTextColor(this);
        titleCenterText.setText("扫一扫");
        option = getIntent().getParcelableExtra("option");
        // Returning here also leaves type at 0, since the intent's "type" extra is read only after
        // this check.
        if (option == null) {
            return;
        }
        //0：司机扫码团队长码  1：普通的扫码功能  2:代理司机扫码运营账号授权码
        type = getIntent().getIntExtra("type", 0);
        // Copies the corner, border and scan-line colours from the option onto the scan view's
        // box.
        scanBox = mScanView.getScanBox();
        scanBox.setCornerColor(option.getCornerColor());
        scanBox.setBorderColor(option.getBorderColor());
        scanBox.setScanLineColor(option.getScanLineColors());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart and onResume both open the camera and start scanning, so on a fresh launch these
        // calls run twice in a row.
        mScanView.openCamera();
        mScanView.startScan();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mScanView.openCamera();
        mScanView.startScan();
        if (mScanView != null) {
            // Restarts decoding after the camera and scan were started above, so a screen returned
            // to after a previous result scans again.
            mScanView.restartScan();
        }
    }

    @Override
    protected void onStop() {
        // Scanning is stopped before the camera is closed, the reverse of the start order.
        mScanView.stopScan();
        mScanView.closeCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Releases the scan view and the sound pool loaded in onCreate.
        mScanView.onDestroy();
        mSoundPoolUtil.release();
        super.onDestroy();
    }

    @Override
    protected int getStatusBarColor() {
        // API level 23 is the cut-off between the two colour resources returned.
        if (Build.VERSION.SDK_INT >= 23) {
            return getResources().getColor(R.color.common_ffffff);
        } else {
            return getResources().getColor(R.color.common_374755);
        }
    }

    @Override
    public void onScanSuccess(final String scanResult) {
        // The sound and the delegate callback happen on the calling thread, before any parsing.
        mSoundPoolUtil.play();
        if (scanDelegate != null) {
            scanDelegate.onScanResult(scanResult);
        }
        // doResult starts activities and shows toasts and dialogs, so it is posted to the main
        // thread; if already on it, runOnUiThread runs it at once.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                doResult(scanResult);
            }
        });
    }

    /**
     * The text is split on "@" and fields 0..2 are used, so it must contain "goodDriver" and at
     * least three "@"-separated fields; a text with fewer fields gets the unrecognised-code
     * dialog. Example: "A@B@1002" gives orderid "A", userId and ordersid "B", msge "1002".
     */
    private void doResult(String scanResult) {//二维码内容：订单ID@用户ID@消息类型
        // Fields beyond the third are ignored, and each field is trimmed after splitting.
        if (!TextUtils.isEmpty(scanResult) && scanResult.contains("goodDriver") && scanResult.split("@").length >= 3) {
            String msge = scanResult.split("@")[2].trim();
            String userId = scanResult.split("@")[1].trim();
            orderid = scanResult.split("@")[0].trim();
            ordersid = scanResult.split("@")[1].trim();
            // A type other than 0, 1 or 2 matches no case, so a valid code then does nothing.
            switch (type) {
                //0：司机扫码团队长码
                case 0:
                    try {
                    // A non-numeric type throws NumberFormatException and ends in the toast below.
                    // Example: "goodDriverO1@200@1002" gives orderid "goodDriverO1", type 1002,
                    // orderState 200 and getScanData(200).
                    switch (Integer.valueOf(msge)) {
                        case 1001:
                            WebLoginActivity.startAction(this, userId);
                            // Types 1001 and 1006 close this screen after starting the next one;
                            // 1007 leaves it open.
                            finish();
                            break;
                        // A non-numeric second field also throws here and gets the same toast.
                        case 1002:
                            //司机扫码
                            orderState = Integer.valueOf(userId);
                            getScanData(orderState);
                            break;
                        case 1006:
                            //下游司机扫商户部ID,展示订单详情
                            TransportOrderDetailActivity.startAction(this, ordersid, 1);
                            finish();
                            break;
                        case 1007:
                            //代理司机接单
                            if (!"2".equals(LoginManager.getUserInfo().getRealnameAuth())) {
                                ToastUtil.showShort("请先进行实名认证");
                                return;
                            }
                            // For 1007 the second field holds mobile, licence and name joined by
                            // "&", as in "m&l&n"; fewer than three parts is rejected.
                            if (ordersid.split("&").length < 3) {
                                ToastUtil.showLong("请核对二维码信息");
                                return;
                            }
                            String mobile = ordersid.split("&")[0].trim();
                            String drivingLicense = ordersid.split("&")[1].trim();
                            String dirverName = ordersid.split("&")[2].trim();
                            // For "O@m&l&n@1007" this passes orderid "O", mobile "m", licence "l"
                            // and name "n".
                            SourceChangedActivity.startAction(this, orderid, mobile, drivingLicense, dirverName);
                            break;
                        default:
                            ToastUtil.showLong("请核对二维码信息");
                            break;
                    }
                    } catch (NumberFormatException e) {
                        // Catches bad numbers from both the message type and, for 1002, the second
                        // field.
                        ToastUtil.showLong("请核对二维码信息");
                    }
                    break;
                //普通的扫码功能
                case 1:
                    // In this mode only type "1004" with a non-empty second field passes without a
                    // toast; no further action is taken here.
                    if ("1004".equals(msge)) {
                        if (TextUtils.isEmpty(userId)) {
                            ToastUtil.showLong("请核对二维码信息");
                            return;
                        }
                    } else {
                        ToastUtil.showLong("请核对二维码信息");
                        return;
                    }
                    break;
                case 2:
                    // Type 2 only reacts to 1004; other numeric types fall through silently, and
                    // non-numeric ones are ignored.
                    try {
                        // For "goodDriverX@U7@1004" this calls getData("U7").
                        if (Integer.valueOf(msge) == 1004) {
                            getData(userId);
                        }
                    } catch (NumberFormatException ignored) {
                    }
                    break;
            }
        } else {
            // Both dialog buttons end in finish, so dismissing the unrecognised-code dialog also
            // closes the scan screen.
            CommonAlertDialog mDialog = new CommonAlertDialog(this, Gravity.CENTER);
            mDialog.setOnConfirmParmerClickListener(this, "");
            mDialog.setOnCancelClickListener(this);
            mDialog.setCardTipsContent("扫一扫", "未识别出二维码信息");
            mDialog.show();
        }
    }

    private void getScanData(final int state) {
        String url = "";
        // The loading dialog is shown before the network check, so every exit path, including the
        // no-network return, must cancel it.
        LoadingDialog.showDialogForLoading(this, "", true);

        if (!BaseApplication.getInstance().isNetworkAvailable(this)) {
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            LoadingDialog.cancelDialogForLoading();
            return;
        }
        RequestParams requestParams = new RequestParams();
        // States 100, 200 and 300 put the logged-in user's id after the order id and an action
        // segment; state 500 uses only the order id.
        switch (state) {
            case 100:
                url = "https://gateway.example/order/v1.0/order/" + orderid + "/pdy/" + LoginManager.getUserInfo().getId();
                break;
            case 200://司机申请装货扫码
                url = "https://gateway.example/order/v1.0/order/" + orderid + "/loadingUser/" + LoginManager.getUserInfo().getId();
                break;
            case 300://司机申请卸货扫码
                url = "https://gateway.example/order/v1.0/order/" + orderid + "/unloadingUser/" + LoginManager.getUserInfo().getId();
                break;
            case 500://司机申请倒班扫码
                url = "https://gateway.example/order/v1.0/order/" + orderid + "/changeShifts/scan/";
                break;
        }
        HttpRequest.get(url
                , requestParams, new MyBaseHttpRequestCallback(this) {
                    @Override
                    public void onLogicSuccess(int errorCode, String data) {
                        super.onLogicSuccess(errorCode, data);
                        // Each callback cancels the loading dialog, since any one of them may be
                        // the last.
                        LoadingDialog.cancelDialogForLoading();
                        // Only code 200 is acted on; any other success code just leaves the scan
                        // screen open.
                        if (errorCode == 200) {
                            Gson gson = new Gson();
                            // State 500 replies are parsed into a different bean from the other
                            // states.
                            if (state == 500) {
                                DriverShowCodrInfo datainfo = gson.fromJson(data, DriverShowCodrInfo.class);
                                if (datainfo != null) {
                                    // The confirm screen opens only when the shift state is not
                                    // 200; this scan screen stays open underneath.
                                    if (200 != datainfo.getChangeShiftState()) {//未确认倒班
                                        Intent intent = new Intent(NewScanActivity.this, DriverConfirmActivity.class);
                                        intent.putExtra("orderid", orderid);
                                        intent.putExtra("orderState", state);
                                        // The parsed bean is passed whole to the next screen
                                        // together with the order id and state.
                                        intent.putExtra("datas", datainfo);
                                        startActivity(intent);
                                        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                                    } else {
                                        ToastUtil.showShort("已经倒班成功");
                                        finish();
                                    }
                                }
                            } else {
                                AgentScanOrderInfo orderInfo = gson.fromJson(data, AgentScanOrderInfo.class);
                                if (orderInfo != null) {
                                    //网络请求成功并获得数据
                                    //判断是否已申请扫码，已经申请扫码则不能再申请扫码
                                    if (200 != orderInfo.getScanState()) {//未申请扫码
                                        Intent intent = new Intent(NewScanActivity.this, OrderConfirmActivity.class);
                                        intent.putExtra("orderid", orderid);
                                        intent.putExtra("orderState", state);
                                        intent.putExtra("orderInfo", orderInfo);
                                        startActivity(intent);
                                        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                                    } else {
                                        // A scan state of 200 only shows a toast and keeps this
                                        // screen open.
                                        ToastUtil.showShort("司机确认中");
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onLogicFailure(int errorCode, String msg) {
                        super.onLogicFailure(errorCode, msg);
                        LoadingDialog.cancelDialogForLoading();
                        // An empty message shows nothing.
                        if (TextUtils.isEmpty(msg)) {
                            return;
                        }
                        if (errorCode == 400) {
                            Gson gsons = new Gson();
                            // For code 400, the message is parsed as JSON into a BaseResult, and
                            // its message is shown if non-empty.
                            BaseResult baseResult = gsons.fromJson(msg, BaseResult.class);
                            if (!TextUtils.isEmpty(baseResult.getMessage())) {
                                ToastUtil.showLong(baseResult.getMessage());
                            }
                        }
                    }

                    @Override
                    protected void onNetworkError() {
                        super.onNetworkError();
                        // A network error shows a notice and cancels the loading dialog.
                        ToastUtil.showShort(getResources().getString(R.string.net_notify));
                        LoadingDialog.cancelDialogForLoading();
                    }
                });
    }


    /**
     * Unlike getScanData, shows no loading dialog, so there is none to cancel on any path.
     */
    private void getData(String userId) {
        if (!BaseApplication.getInstance().isNetworkAvailable(this)) {
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            return;
        }
        RequestParams requestParams = new RequestParams();
        // The second QR field is appended as the last path segment.
        HttpRequest.get("https://gateway.example/admin/v1.0/auth/agent/userId/" + userId
                , requestParams, new MyBaseHttpRequestCallback(this) {
                    @Override
                    public void onLogicSuccess(int errorCode, String data) {
                        super.onLogicSuccess(errorCode, data);
                        if (errorCode == 200) {
                            Gson gson = new Gson();
                            if (data != null) {
                                OperateScanInfo info = gson.fromJson(data, OperateScanInfo.class);
                                if (info != null) {
                                    int state = info.getState();
                                    // Only states 1 to 3 react; any other state leaves the screen
                                    // as it is.
                                    switch (state) {
                                        case 1:
                                            OperateAuthActivity.startAction(NewScanActivity.this, info);
                                            // State 1 closes this screen after opening the auth
                                            // screen; states 2 and 3 keep it open.
                                            finish();
                                            break;
                                        case 2:
                                            ToastUtil.showShort("已通过审核");
                                            break;
                                        case 3:
                                            ToastUtil.showShort("未通过审核");
                                            break;
                                    }
                                }
                            }

                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String msg) {
                        // Failures are handled only by the base callback; nothing extra is shown
                        // here.
                        super.onFailure(errorCode, msg);
                    }
                });
    }

    @Override
    public void onOpenCameraError() {
        // Shows a toast only; the screen stays open.
        ToastUtil.showShort("请检查摄像头是否正常");
    }

    private void requestPermission() {
        // Asks only when the permission is missing; a denial is not asked again from this screen.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat
                    .requestPermissions(this, new String[]{Manifest.permission.CAMERA},
                            PERMISSIONS_REQUEST_CAMERA);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        switch (requestCode) {
            case PERMISSIONS_REQUEST_CAMERA:
                // The camera was already opened in onStart and onResume before the grant, so it is
                // opened and scanning started again once access arrives.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    mScanView.openCamera();
                    mScanView.startScan();
                }
                break;
            default:
                // Other request codes are left to the base class.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void finish(View view) {
        // Closes the screen, ignoring the view passed in.
        finish();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onConfirmClick(CommonAlertDialog mDialog, String other) {
        // The dialog is dismissed, if present, before the activity finishes.
        if (mDialog != null) {
            mDialog.dismiss();
        }
        finish();
    }

    @Override
    public void onCancelClick(CommonAlertDialog mDialog) {
        // Cancelling behaves the same as confirming: dismiss, then close.
        if (mDialog != null) {
            mDialog.dismiss();
        }
        finish();
    }
}

/*
 * Shows a driver a QR code at full screen brightness for handing over an order's shift, then waits
 * for the other side to accept. initView draws the code from intent extras and calls getCodeData,
 * which stores the server's shift-change record in mCodeInfo and either opens the success page or
 * starts a two-minute CountDownTimer. Each tick runs pollResponse, which needs the change-shift id
 * from mCodeInfo, so polling may only start after that record arrives. Acceptance opens the
 * success page, and a cancelled shift shows a dialog that closes the screen.
 */
package com.dorrabex.newtrunk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.google.gson.Gson;
import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.api.MyBaseHttpRequestCallback;
import com.dorrabex.newtrunk.base.BaseActivity;
import com.dorrabex.newtrunk.base.BaseApplication;
import com.dorrabex.newtrunk.bean.BaseResult;
import com.dorrabex.newtrunk.bean.ChangeShiftInfo;
import com.dorrabex.newtrunk.bean.DriverShowCodrInfo;
import com.dorrabex.newtrunk.util.AppManager;
import com.dorrabex.newtrunk.util.QRCodeUtil;
import com.dorrabex.newtrunk.util.StatusBarUtil;
import com.dorrabex.newtrunk.util.ToastUtil;
import com.dorrabex.newtrunk.widget.CommonAlertDialog;
import com.dorrabex.newtrunk.widget.LoadingDialog;

public class DriverShowCodeActivity extends BaseActivity implements CommonAlertDialog.OnCancelClickListener, CommonAlertDialog.OnConfirmParmerClickListener {

    /**
     * Order id used in the QR payload and in both request paths; initView overwrites it from the
     * intent.
     */
    private String orderid = "";
    private String carNumString = "";
    /**
     * initView replaces this from the intent with a default of 10, a value the state switch gives
     * no label.
     */
    private int orderState = 0;
    private ImageView codeImg;
    private TextView numText, stateText;
    /**
     * Only showCodeImg creates it, so it stays null if the first request fails or reports the
     * shift already changed; onStop and onDestroy check for that.
     */
    private CountDownTimer mTimer;
    /**
     * getCodeData's success callback sets this, and every poll reads the change-shift id from it.
     */
    private DriverShowCodrInfo mCodeInfo;

    /**
     * The extra keys written here must match the ones initView reads back.
     */
    public static void startAction(Activity activity, String orderId, String carNum, int state) {
        Intent intent = new Intent(activity, DriverShowCodeActivity.class);
        intent.putExtra("orderid", orderId);
        intent.putExtra("carNumString", carNum);
        intent.putExtra("orderState", state);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Forces full window brightness while this screen is open; onDestroy passes -1 to hand
        // control back to the system setting.
        setWindowBrightness(this, 1);
        setContentView(R.layout.activity_order_detailcode_layout);
        AppManager.getAppManager().addActivity(this);
        AppManager.getAppManager().addTokenActivity(this);
        initTitleViews();
        initView();
    }

    private void initView() {
        StatusBarUtil.setStatusBarTextColor(this);
        orderid = getIntent().getStringExtra("orderid");
        carNumString = getIntent().getStringExtra("carNumString");
        orderState = getIntent().getIntExtra("orderState", 10);
        codeImg = findViewById(R.id.code_img);
        numText = findViewById(R.id.num_text);
        stateText = findViewById(R.id.state_text);

        // The payload is the order id followed by a fixed suffix, drawn as a 320 by 320 image
        // straight into codeImg.
        String value = orderid + "@500@1002@goodDriver";
        QRCodeUtil.createQRImage(value, 320, 320, null, codeImg);
        // A missing or empty car number leaves the layout's own text in place.
        if (!TextUtils.isEmpty(carNumString)) {
            numText.setText(carNumString);
        }
        // Only states 100, 200 and 300 get a label; the default of 10 or any other value leaves
        // stateText as laid out.
        switch (orderState) {
            case 100:
                stateText.setText("运输中-未派单");
                break;
            case 200:
                stateText.setText("运输中-未装车");
                break;
            case 300:
                stateText.setText("运输中-未卸车");
                break;
        }
        titleCenterText.setText("司机接班");
        getCodeData();
    }

    @Override
    public void finish(View view) {
        finish();
    }

    @Override
    protected int getStatusBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return getResources().getColor(R.color.common_ffffff);
        } else {
            return getResources().getColor(R.color.common_374755);
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Fetches the shift-change record once; with no network it only shows a toast, so polling
     * never starts.
     */
    private void getCodeData() {
        LoadingDialog.showDialogForLoading(this, "", false);

        if (!BaseApplication.getInstance().isNetworkAvailable(this)) {
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            LoadingDialog.cancelDialogForLoading();
            return;
        }

        RequestParams params = new RequestParams(this);

        String url = "https://api.example/order/v1.0/order/" + orderid + "/changeShifts/show";
        HttpRequest.get(url, params, new MyBaseHttpRequestCallback<BaseResult>(this) {

            @Override
            public void onLogicSuccess(int code, String message) {
                super.onLogicSuccess(code, message);
                LoadingDialog.cancelDialogForLoading();
                // A ChangeShiftState of 200 means the handover is already done, so the success
                // page opens without polling; any other state starts the timer.
                if (code == 200) {
                    Gson gson = new Gson();
                    mCodeInfo = gson.fromJson(message, DriverShowCodrInfo.class);
                    if (mCodeInfo != null) {
                        if (200 != mCodeInfo.getChangeShiftState()) {
                            showCodeImg();
                        } else {
                            toSuccessPage();
                        }

                    }
                }

            }

            @Override
            public void onLogicFailure(int code, String message) {
                super.onLogicFailure(code, message);
                LoadingDialog.cancelDialogForLoading();
                // Only a 400 reply with a body is parsed and its message toasted; other failures
                // just close the loading dialog.
                if (!TextUtils.isEmpty(message) && code == 400) {
                    Gson gson = new Gson();
                    BaseResult baseResult = gson.fromJson(message, BaseResult.class);
                    ToastUtil.showShort(baseResult.getMessage());
                }
            }
        });

    }

    /**
     * Polls roughly every 3 seconds for up to 120000 ms; if the two minutes run out without
     * acceptance, onFinish closes the screen.
     */
    private void showCodeImg() {
        mTimer = new CountDownTimer(120000L, 3000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                pollResponse();
            }

            @Override
            public void onFinish() {
                finish();
            }
        };
        mTimer.start();
    }

    /**
     * 查询二维码状态
     */
    private void pollResponse() {
        // Without network this tick is skipped silently and the timer keeps running, so the next
        // tick tries again.
        if (!BaseApplication.getInstance().isNetworkAvailable(this)) {
            LoadingDialog.cancelDialogForLoading();
            return;
        }

        RequestParams params = new RequestParams(this);

        // mCodeInfo is non-null here because the timer is only started after getCodeData has set
        // it.
        String url = "https://api.example/order/v1.0/order/" + orderid + "/changeShifts/" + mCodeInfo.getChangeShiftsId() + "/callback";
        HttpRequest.get(url, params, new MyBaseHttpRequestCallback<BaseResult>(this) {

            @Override
            public void onLogicSuccess(int code, String message) {
                super.onLogicSuccess(code, message);
                if (code == 200) {
                    Gson gson = new Gson();
                    ChangeShiftInfo shiftInfo = gson.fromJson(message, ChangeShiftInfo.class);
                    if (shiftInfo != null) {
                        // State 200 means the other driver accepted. cancel stops further ticks,
                        // and calling onFinish directly runs the timer's finish handler, which
                        // calls finish before the success page is started.
                        if (200 == shiftInfo.getState()) {
                            mTimer.cancel();
                            mTimer.onFinish();
                            toSuccessPage();
                            finish();
                        }
                    }
                }

            }

            @Override
            public void onLogicFailure(int code, String message) {
                super.onLogicFailure(code, message);
                if (!TextUtils.isEmpty(message) && code == 400) {
                    Gson gson = new Gson();
                    BaseResult baseResult = gson.fromJson(message, BaseResult.class);
                    // This exact server message marks a shift change cancelled by the other side,
                    // so polling stops and a dialog explains it; any other 400 message is only
                    // toasted and polling continues.
                    if ("倒班已取消".equals(baseResult.getMessage())) {
                        mTimer.cancel();
                        showTipDialog();
                    } else {
                        ToastUtil.showShort(baseResult.getMessage());
                    }

                }
            }
        });

    }

    /**
     * Both buttons reach handlers that dismiss the dialog and close the screen; touches outside
     * are ignored, so the user must pick one.
     */
    private void showTipDialog() {
        CommonAlertDialog dialog = new CommonAlertDialog(this, Gravity.CENTER);
        dialog.setOnConfirmParmerClickListener(this, "");
        dialog.setOnCancelClickListener(this);
        dialog.setCardTipsContent("提示", "对方已取消接班，如需倒班请重新发起！");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public void onConfirmClick(CommonAlertDialog dialog, String result) {
        dialog.dismiss();
        finish();
    }

    @Override
    public void onCancelClick(CommonAlertDialog dialog) {
        dialog.dismiss();
        finish();
    }

    private void toSuccessPage() {
        SuccessResultActivity.startAction(this, 3, false, "");
    }

    private void nextPage() {
        Intent intent = new Intent(this, DriverConfirmActivity.class);
        intent.putExtra("orderState", orderState);
        startActivity(intent);
    }

    /**
     * Calling onFinish after cancel runs the timer's finish handler, so leaving this screen while
     * polling also finishes the activity.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (mTimer != null) {
            mTimer.cancel();
            mTimer.onFinish();
        }
    }

    /**
     * Writes a brightness override into the window attributes: 1 is full brightness and a negative
     * value drops the override.
     */
    private void setWindowBrightness(Activity activity, float brightness) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.screenBrightness = brightness;
        window.setAttributes(lp);
    }


    @Override
    protected void onDestroy() {
        // Restores the system brightness before teardown, then stops the timer the same way onStop
        // does.
        setWindowBrightness(this,-1);
        super.onDestroy();
        if (mTimer != null) {
            mTimer.cancel();
            mTimer.onFinish();
        }
    }
}

/*
 * Shows a transport order's QR code at full screen brightness, choosing the encoded payload and
 * the status labels from the extras that startAction puts in the intent. Each onResume calls
 * getCodeData. It either opens CodeResultActivity when the server already reports scan state 200,
 * or starts a two-minute countdown that polls the scan endpoint every three seconds. Each poll can
 * redraw the code and labels, or close the page when it reports order state 10 or 20 or scan state
 * 200. onStop cancels the countdown, and onDestroy hands brightness back to the system.
 */
package com.dorrabex.newtrunk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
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
import com.dorrabex.newtrunk.bean.DriverCodeScanInfo;
import com.dorrabex.newtrunk.util.AppManager;
import com.dorrabex.newtrunk.util.QRCodeUtil;
import com.dorrabex.newtrunk.util.StatusBarUtil;
import com.dorrabex.newtrunk.util.ToastUtil;
import com.dorrabex.newtrunk.widget.LoadingDialog;

/**
 * 运输工单二维码详情页面
 */

public class TransportOrderDetailCodeActivity extends BaseActivity {
	private ImageView codeImg;
	private TextView numText,stateText, tmNumTxt;
	/**
	 * Both start empty but are overwritten in initView by getStringExtra, so they can be null if
	 * the caller passed none.
	 */
	private String orderid = "", carNumString = "";
	/**
	 * initView replaces this with the intent value, falling back to 10 rather than 0.
	 */
	private int orderState = 0;
	private int tmState = 0;
	/**
	 * initView overwrites this, and its fallback there is 0, not 10.
	 */
	private int tmSend = 10;
	private String tmNumber = "";
	/**
	 * Holds the latest poll response; it is replaced on every successful poll.
	 */
	private DriverCodeScanInfo mScanInfo;
	/**
	 * The single polling countdown; showCodeImg cancels any running one before creating a new one.
	 */
	private CountDownTimer mTimer;

	/**
	 * Every extra put here is read back by name in initView, so a renamed key must change in both
	 * places.
	 */
	public static void startAction(Activity context, String orderid, String carNumString, int orderState, int tmState, int tmSend, String tmNumber) {
		Intent intent = new Intent(context, TransportOrderDetailCodeActivity.class);
		intent.putExtra("orderid", orderid);
		intent.putExtra("carNumString", carNumString);
		intent.putExtra("orderState", orderState);
		intent.putExtra("tmState", tmState);
		intent.putExtra("tmSend", tmSend);
		intent.putExtra("tmNumber", tmNumber);
		context.startActivity(intent);
		context.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A window brightness of 1 forces full brightness while the page is open; onDestroy resets
		// it with -1.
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
		tmState = getIntent().getIntExtra("tmState", 0);
		tmSend = getIntent().getIntExtra("tmSend", 0);
		tmNumber = getIntent().getStringExtra("tmNumber");
		codeImg = findViewById(R.id.code_img);
		numText = findViewById(R.id.num_text);
		stateText = findViewById(R.id.state_text);
		tmNumTxt = findViewById(R.id.tm_num_txt);
		tmNumTxt.getPaint().setFakeBoldText(true);
		// Default payload is id, state and two fixed parts joined by "@"; for orderid "A1" and
		// state 300 this gives "A1@300@1002@goodDriver". The switch below may redraw it.
		QRCodeUtil.createQRImage(orderid + "@" + orderState + "@1002@goodDriver", 320, 320, null, codeImg);
		if (!TextUtils.isEmpty(carNumString)) {
			numText.setText(carNumString);
		}
		// Only states 100, 200 and 300 set a status text; any other state keeps the layout's
		// default text and the default code.
		switch (orderState) {
			case 100:
				stateText.setText("运输中-未派单");
				break;
			case 200:
				stateText.setText("运输中-未装车");
				// With tmSend 20, tmState 0 encodes 600 in place of the order state and hides the
				// number, while tmState 1 encodes the real state. Any other tmState keeps
				// "运输中-未装车" and the default code.
				if (tmSend == 20){
					if (tmState == 0){
						stateText.setText("扫描二维码获取提煤单");
						tmNumTxt.setVisibility(View.GONE);
						QRCodeUtil.createQRImage(orderid + "@600@1002@goodDriver", 320, 320, null, codeImg);
					}else if (tmState == 1){
						stateText.setText("扫描二维码装车");
						if (!TextUtils.isEmpty(tmNumber)){
							tmNumTxt.setText("提煤单号 " + tmNumber);
							tmNumTxt.setVisibility(View.VISIBLE);
						}
						QRCodeUtil.createQRImage(orderid + "@" + orderState + "@1002@goodDriver", 320, 320, null, codeImg);
					}
				}else {
					stateText.setText("装车二维码");
					QRCodeUtil.createQRImage(orderid + "@" + orderState + "@1002@goodDriver", 320, 320, null, codeImg);
				}
				break;
			case 300:
				stateText.setText("运输中-未卸车");
				break;
		}
		titleCenterText.setText("运输运单二维码");
	}

	@Override
	public void finish(View view) {
		finish();
	}

	@Override
	protected int getStatusBarColor() {
		// API 23 and above get a white status bar; older versions get the darker color.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			return getResources().getColor(R.color.common_ffffff);
		} else {
			return getResources().getColor(R.color.common_374755);
		}
	}

	/**
	 * 获取司机二维码信息
	 */
	private void getCodeData() {
		// The dialog is shown before the network check, so the early return must cancel it itself.
		LoadingDialog.showDialogForLoading(TransportOrderDetailCodeActivity.this, "", true);
		if (!BaseApplication.getInstance().isNetworkAvailable(this)) {
			ToastUtil.showShort(getResources().getString(R.string.no_network_title));
			LoadingDialog.cancelDialogForLoading();
			return;
		}
		RequestParams params = new RequestParams(this);
		HttpRequest.get("https://gate.example/order/v1.0/order/" + orderid + "/driverCodeInfo", params, new MyBaseHttpRequestCallback<BaseResult>(TransportOrderDetailCodeActivity.this) {
			@Override
			public void onLogicSuccess(int logicCode, String jsonData) {
				super.onLogicSuccess(logicCode, jsonData);
				if (logicCode == 200) {
					LoadingDialog.cancelDialogForLoading();
					Gson gson = new Gson();
					// The response data is parsed only when logicCode is 200.
					DriverCodeScanInfo datas = gson.fromJson(jsonData, DriverCodeScanInfo.class);
					if (datas != null) {
						// Scan state 200 opens the result page with the current orderState and
						// closes this one; any other value starts polling.
						if (200 == datas.getScanState()) {
							Intent intent = new Intent(TransportOrderDetailCodeActivity.this, CodeResultActivity.class);
							intent.putExtra("orderState", orderState);
							intent.putExtra("datas", datas);
							startActivity(intent);
							finish();
						} else {
							showCodeImg();
						}
					}
				}
			}

			@Override
			public void onLogicFailure(int logicCode, String errorMsg) {
				super.onLogicFailure(logicCode, errorMsg);
				LoadingDialog.cancelDialogForLoading();
				if (!TextUtils.isEmpty(errorMsg)) {
					// Only a 400 failure is parsed as BaseResult JSON to show its message; other
					// failures are silent.
					if (logicCode == 400) {
						Gson gson = new Gson();
						BaseResult result = gson.fromJson(errorMsg, BaseResult.class);
						ToastUtil.showShort(result.getMessage());
					}
				}
			}

		});
	}

	private void showCodeImg() {
		if (mTimer != null) {
			mTimer.cancel();
			mTimer = null;

		}
		// 120000 ms with a 3000 ms interval gives roughly forty polls; when it runs out, onFinish
		// closes the page.
		mTimer = new CountDownTimer(120000, 3000) {
			@Override
			public void onTick(long millisUntilFinished) {
				pollResponse();
			}

			@Override
			public void onFinish() {
				finish();
			}

		}.start();
	}

	/**
	 * 轮询获取状态
	 */
	private void pollResponse() {
		// Without network this tick just skips the request, with no toast; the next tick tries
		// again.
		if (!BaseApplication.getInstance().isNetworkAvailable(this)) {
			LoadingDialog.cancelDialogForLoading();
			return;
		}
		RequestParams params = new RequestParams(this);
		HttpRequest.get("https://gate.example/order/v1.0/order/" + orderid + "/scan", params, new MyBaseHttpRequestCallback<BaseResult>(TransportOrderDetailCodeActivity.this) {
			@Override
			public void onLogicSuccess(int logicCode, String jsonData) {
				super.onLogicSuccess(logicCode, jsonData);
				if (logicCode == 200) {
					Gson gson = new Gson();
					mScanInfo = gson.fromJson(jsonData, DriverCodeScanInfo.class);
					if (mScanInfo != null) {

						// Order state 10 or 20 closes every tracked activity. The code does not
						// return here, so the checks below still run on the same response.
						if (mScanInfo.getOrderState() == 10 || mScanInfo.getOrderState() == 20) {
							ToastUtil.showShort("运单已取消");
							AppManager.getAppManager().finishAllActivity();
							finish();
							mTimer.cancel();
							mTimer.onFinish();
						}


						// Cancel stops further ticks, and calling onFinish directly runs its
						// finish() so this page closes after the result page opens.
						if (200 == mScanInfo.getScanState()) {
							Intent intent = new Intent(TransportOrderDetailCodeActivity.this, CodeResultActivity.class);
							intent.putExtra("orderState", orderState);
							intent.putExtra("datas", mScanInfo);
							startActivity(intent);
							mTimer.cancel();
							mTimer.onFinish();
						}

						// For order state 200 the labels and code are rebuilt from the server's
						// fields, the same way initView does from the intent. For example, tmSend
						// 20 with tmState 0 encodes 600.
						if (mScanInfo.getOrderState() == 200){

							if (mScanInfo.getTmSend() == 20){
								if (mScanInfo.getTmState() == 0) {
									stateText.setText("扫描二维码获取提煤单");
									tmNumTxt.setVisibility(View.GONE);
									QRCodeUtil.createQRImage(orderid + "@600" + "@1002@goodDriver", 320, 320, null, codeImg);
								}else if (mScanInfo.getTmState() == 1) {
									stateText.setText("扫描二维码装车");
									if (!TextUtils.isEmpty(mScanInfo.getTmNumber())){
										tmNumTxt.setText("提煤单号 " + mScanInfo.getTmNumber());
										tmNumTxt.setVisibility(View.VISIBLE);
									}
									QRCodeUtil.createQRImage(orderid + "@" + mScanInfo.getOrderState() + "@1002@goodDriver", 320, 320, null, codeImg);
								}
							}else if (mScanInfo.getTmSend() == 10){
								QRCodeUtil.createQRImage(orderid + "@" + mScanInfo.getOrderState() + "@1002@goodDriver", 320, 320, null, codeImg);
								stateText.setText("扫描二维码装车");
								stateText.setTextColor(getResources().getColor(R.color.common_303235));
								tmNumTxt.setVisibility(View.GONE);
							}

						}else {
							// Any order state other than 200 hides the coal-slip number line.
							tmNumTxt.setVisibility(View.GONE);
						}




					}
				}
			}

			@Override
			public void onLogicFailure(int logicCode, String errorMsg) {
				super.onLogicFailure(logicCode, errorMsg);
				// A failed poll does not stop the countdown, so polling continues on the next
				// tick.
				if (!TextUtils.isEmpty(errorMsg)) {
					if (logicCode == 400) {
						Gson gson = new Gson();
						BaseResult result = gson.fromJson(errorMsg, BaseResult.class);
						ToastUtil.showShort(result.getMessage());
					}
				}
			}
		});
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (mTimer != null) {
			// Polling stops while the page is hidden; onResume fetches the code again, which
			// starts a new countdown.
			mTimer.cancel();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on the first display after onCreate too, so each return to the page fetches again
		// and restarts polling.
		getCodeData();
	}

	private void setWindowBrightness(Activity activity, float brightness) {
		Window window = activity.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.screenBrightness = brightness;
		window.setAttributes(lp);
	}

	@Override
	protected void onDestroy() {
		// -1 removes the override so the user's own brightness setting applies again.
		setWindowBrightness(this, -1);
		super.onDestroy();
		if (mTimer != null) {
			mTimer.cancel();
			mTimer.onFinish();
		}
	}


	@Override
	public void onClick(View v) {

	}
}

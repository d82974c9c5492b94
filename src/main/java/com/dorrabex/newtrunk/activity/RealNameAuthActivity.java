/*
 * Collects identity-document details for real-name verification and posts them with the front and
 * back ID images as one multipart form. The caller passes recognised values and image files
 * through the intent. onCreate binds the views before initData copies those values into an
 * editable manual form. The long-term toggle ties isCq to endTxt and endLayout: choosing it hides
 * the end-date picker and puts "长期" into endTxt, which is then sent as it is. On submit, onClick
 * checks each field before doSubmitData compares the edits with the passed-in values and posts the
 * form. Both back navigation and the post-success exit branch on intentFlag, and "registerFlag"
 * opens MainActivity.
 */
package com.dorrabex.newtrunk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.google.gson.Gson;
import com.dorrabex.newtrunk.MainActivity;
import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.api.MyBaseHttpRequestCallback;
import com.dorrabex.newtrunk.base.BaseActivity;
import com.dorrabex.newtrunk.base.BaseApplication;
import com.dorrabex.newtrunk.bean.BaseResult;
import com.dorrabex.newtrunk.db.LoginManager;
import com.dorrabex.newtrunk.util.AllCapTransformationMethod;
import com.dorrabex.newtrunk.util.AppManager;
import com.dorrabex.newtrunk.util.CommonUtil;
import com.dorrabex.newtrunk.util.StatusBarUtil;
import com.dorrabex.newtrunk.util.ToastUtil;
import com.dorrabex.newtrunk.widget.CommonAlertDialog;
import com.dorrabex.newtrunk.widget.LoadingDialog;

import java.io.File;
import java.util.ArrayList;

/**
 * Implements one click listener for every control, switching on the view id, so a new clickable
 * view needs both a registration in initView and a case in onClick.
 */
public class RealNameAuthActivity extends BaseActivity {

	private EditText realNameEdit;

	private EditText realNumEdit;

	/**
	 * Value passed in through the intent, kept unchanged so doSubmitData can tell whether the user
	 * edited the name.
	 */
	private String realNameString = "";

	private String realNum = "";

	/**
	 * Trimmed snapshot of the name field taken on submit; the other *EditString fields are filled
	 * in the same step.
	 */
	private String nameEditString = "";

	private String numEditString = "";

	private File icdFile = null;

	private File backFile = null;

	/**
	 * Front image at index 0 and back image at index 1, uploaded together as the "files" part; an
	 * entry can be null when the extra was absent.
	 */
	private ArrayList<File> icdFileList = new ArrayList<>();

	private TextView startTxt, endTxt;

	/**
	 * address is first the passed-in value and is overwritten with the edited text on submit; the
	 * three dates and issue keep the passed-in values, after reformatting, for comparison.
	 */
	private String address = "", startDate, endDate, issue;
	private String issueEditString, startDateEditString, endDateEditString;

	private CommonAlertDialog mAlertDialog;

	private LinearLayout autoLayout, manualLayout;
	private LinearLayout clearLayout1, clearLayout2;
	private ImageView cqIv1, cqIv2;
	private View endLayout;
	private EditText addressEdit, issueEt;

	private TextView submitText;

	private TextView errorTxt;

	/**
	 * Stays null when the extra is absent; every check uses "flag".equals(intentFlag), so null
	 * falls through to the default branch.
	 */
	private String intentFlag = "";

	/**
	 * True while the end date is long-term; longTerm and unLongTerm test it so repeated taps
	 * change nothing.
	 */
	private boolean isCq = false;

	/**
	 * Puts only the name, number and two files, so address, dates, issue and intentFlag read back
	 * as null in initData and those fields start blank.
	 */
	public static void startAction(Activity mContext, String realName, String num, File icdFile, File backFile) {
		Intent intent = new Intent(mContext, RealNameAuthActivity.class);
		intent.putExtra("realNameString", realName);
		intent.putExtra("realNum", num);
		intent.putExtra("file", icdFile);
		intent.putExtra("backFile", backFile);
		mContext.startActivity(intent);
		mContext.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_realname_auth_layout);
		AppManager.getAppManager().addTokenActivity(this);
		initTitleViews();
		// initView must run first: initData writes into endLayout, cqIv1, the edit texts and the
		// layouts, which are only found there.
		initView();
		initData();
	}

	/**
	 * Copies intent extras into fields and views, normalising dates on the way, then always shows
	 * the manual form.
	 */
	private void initData() {
		realNameString = getIntent().getStringExtra("realNameString");
		realNum = getIntent().getStringExtra("realNum");
		address = getIntent().getStringExtra("address");
		startDate = getIntent().getStringExtra("startDate");
		endDate = getIntent().getStringExtra("endDate");
		issue = getIntent().getStringExtra("issue");
		icdFile = (File) getIntent().getSerializableExtra("file");
		backFile = (File) getIntent().getSerializableExtra("backFile");
		intentFlag = getIntent().getStringExtra("intentFlag");
		// Recognised dates come as yyyyMMdd and are reformatted for display
		if (startDate != null && startDate.length() == 8 && !startDate.contains("-")) {
			startDate = CommonUtil.transformToData(CommonUtil.getStringToDate(startDate, "yyyyMMdd"));
		}
		// An 8-character end date such as 20300115 is parsed as yyyyMMdd and reformatted. Anything
		// else containing "长期" switches to the long-term state directly. endTxt still gets that
		// text at the end of initData.
		if (endDate != null && endDate.length() == 8) {
			if (!endDate.contains("-")) {
				endDate = CommonUtil.transformToData(CommonUtil.getStringToDate(endDate, "yyyyMMdd"));
			}
		} else {
			if (endDate != null && endDate.contains("长期")) {
				isCq = true;
				endLayout.setVisibility(View.GONE);
				cqIv1.setImageResource(R.mipmap.checked);
				cqIv2.setImageResource(R.mipmap.unchecked);
			}
		}
		// Clearing first keeps the list at exactly two entries even if initData runs again.
		icdFileList.clear();
		icdFileList.add(icdFile);
		icdFileList.add(backFile);
		if (!TextUtils.isEmpty(realNameString)) {
			realNameEdit.setText(realNameString);
			// Puts the cursor after the prefilled name so typing appends.
			realNameEdit.setSelection(realNameString.length());
		}
		if (!TextUtils.isEmpty(realNum)) {
			realNumEdit.setText(realNum);
		}
		if (!TextUtils.isEmpty(address)) {
			addressEdit.setText(address);
		}
		if (!TextUtils.isEmpty(startDate)) {
			startTxt.setText(startDate);
		}
		if (!TextUtils.isEmpty(endDate)) {
			endTxt.setText(endDate);
		}
		if (!TextUtils.isEmpty(issue)) {
			issueEt.setText(issue);
		}
		// The auto layout and the title's right button are hidden unconditionally, so only manual
		// entry is reachable here.
		manualLayout.setVisibility(View.VISIBLE);
		autoLayout.setVisibility(View.GONE);
		titleRightLayout.setVisibility(View.GONE);
	}

	private void initView() {
		StatusBarUtil.setStatusBarTextColor(this);
		titleCenterText.setText("实名认证");

		endLayout = findViewById(R.id.end_layout);
		realNameEdit = (EditText) findViewById(R.id.realname_text);
		realNumEdit = (EditText) findViewById(R.id.real_cardnum_text);
		startTxt = (TextView) findViewById(R.id.start_txt);
		endTxt = (TextView) findViewById(R.id.end_txt);
		issueEt = (EditText) findViewById(R.id.issue_et);
		cqIv1 = (ImageView) findViewById(R.id.cq_iv1);
		cqIv2 = (ImageView) findViewById(R.id.cq_iv2);
		addressEdit = (EditText) findViewById(R.id.address_edit);

		autoLayout = (LinearLayout) findViewById(R.id.auto_layout);
		manualLayout = (LinearLayout) findViewById(R.id.manual_layout);

		clearLayout1 = (LinearLayout) findViewById(R.id.clear_layout1);
		clearLayout2 = (LinearLayout) findViewById(R.id.clear_layout2);
		submitText = (TextView) findViewById(R.id.submit_text);
		errorTxt = (TextView) findViewById(R.id.error_txt);

		findViewById(R.id.clear_layout3).setOnClickListener(this);
		clearLayout1.setOnClickListener(this);
		clearLayout2.setOnClickListener(this);
		titleRightLayout.setOnClickListener(this);
		submitText.setOnClickListener(this);
		cqIv2.setOnClickListener(this);
		cqIv1.setOnClickListener(this);
		endLayout.setOnClickListener(this);
		findViewById(R.id.cq_yes_iv).setOnClickListener(this);
		findViewById(R.id.cq_no_iv).setOnClickListener(this);
		findViewById(R.id.start_layout).setOnClickListener(this);
		// ID numbers accept digits and letters only
		realNumEdit.setKeyListener(new DigitsKeyListener() {
			@Override
			public int getInputType() {
				return InputType.TYPE_CLASS_TEXT;
			}

			@Override
			protected char[] getAcceptedChars() {
				return "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
			}
		});
		// Only the displayed text is upper-cased; the stored text keeps the typed case, which is
		// why submit calls toUpperCase.
		realNumEdit.setTransformationMethod(new AllCapTransformationMethod());
	}

	@Override
	public void finish(View view) {
		if ("mineFlag".equals(intentFlag)) {
			finish();
		} else if ("registerFlag".equals(intentFlag)) {
			startActivity(new Intent(RealNameAuthActivity.this, MainActivity.class));
			AppManager.getAppManager().finishAllActivity();
			finish();
		} else {
			finish();
		}
	}

	@Override
	protected int getStatusBarColor() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			return getResources().getColor(R.color.white);
		}
		return getResources().getColor(R.color.common_374755);
	}

	/**
	 * Writing "长期" into endTxt lets the empty-end-date check pass and makes doSubmitData send it
	 * raw, because its length is 2, which is not greater than 2.
	 */
	private void longTerm() {
		if (!isCq) {
			isCq = true;
			endLayout.setVisibility(View.GONE);
			cqIv1.setImageResource(R.mipmap.checked);
			cqIv2.setImageResource(R.mipmap.unchecked);
			endTxt.setText("长期");
		}
	}

	/**
	 * Restores the passed-in endDate, not a date picked earlier, because picks are only written to
	 * endTxt.
	 */
	private void unLongTerm() {
		if (isCq) {
			isCq = false;
			endLayout.setVisibility(View.VISIBLE);
			endTxt.setText(endDate);
			cqIv2.setImageResource(R.mipmap.checked);
			cqIv1.setImageResource(R.mipmap.unchecked);
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.clear_layout1:
			realNameEdit.setText("");
			realNameEdit.setHint("请输入真实姓名");
			break;
		case R.id.clear_layout2:
			realNumEdit.setText("");
			realNumEdit.setHint("请输入证件号码");
			break;
		case R.id.clear_layout3:
			issueEt.setText("");
			issueEt.setHint("请输入签发机关");
			break;
		// Each picker replaces mAlertDialog; confirm writes dialog.getDate() into the matching
		// TextView, and cancel dismisses through the field, which at that moment refers to this
		// same dialog.
		case R.id.start_layout:
			mAlertDialog = new CommonAlertDialog(this, CommonAlertDialog.DATE_PICKER_TYPE);
			mAlertDialog.setTitleText("请选择身份证有效起期");
			mAlertDialog.setOnConfirmClickListener(new CommonAlertDialog.OnConfirmClickListener() {
				@Override
				public void onConfirmClick(CommonAlertDialog dialog) {
					startTxt.setText(dialog.getDate());
					dialog.dismiss();
				}
			});
			mAlertDialog.setOnCancelClickListener(new CommonAlertDialog.OnCancelClickListener() {
				@Override
				public void onCancelClick(CommonAlertDialog dialog) {
					mAlertDialog.dismiss();
				}
			});
			mAlertDialog.show();
			break;
		case R.id.end_layout:
			mAlertDialog = new CommonAlertDialog(this, CommonAlertDialog.DATE_PICKER_TYPE);
			mAlertDialog.setTitleText("请选择身份证有效止期");
			mAlertDialog.setOnConfirmClickListener(new CommonAlertDialog.OnConfirmClickListener() {
				@Override
				public void onConfirmClick(CommonAlertDialog dialog) {
					endTxt.setText(dialog.getDate());
					dialog.dismiss();
				}
			});
			mAlertDialog.setOnCancelClickListener(new CommonAlertDialog.OnCancelClickListener() {
				@Override
				public void onCancelClick(CommonAlertDialog dialog) {
					mAlertDialog.dismiss();
				}
			});
			mAlertDialog.show();
			break;
		// Two ids each select and clear long-term, so either control works.
		case R.id.cq_iv1:
		case R.id.cq_yes_iv:
			longTerm();
			break;
		case R.id.cq_iv2:
		case R.id.cq_no_iv:
			unLongTerm();
			break;
		case R.id.submit_text:
			// Values are trimmed and the ID is upper-cased, so a typed "...002x" becomes "...002X"
			// before comparison and upload.
			nameEditString = realNameEdit.getText().toString().trim();
			numEditString = realNumEdit.getText().toString().trim().toUpperCase();
			address = addressEdit.getText().toString().trim();
			issueEditString = issueEt.getText().toString().trim();
			startDateEditString = startTxt.getText().toString().trim();
			endDateEditString = endTxt.getText().toString().trim();
			// The checks run in order and stop at the first empty field, so only one toast
			// appears; address is checked last.
			if (TextUtils.isEmpty(nameEditString)) {
				ToastUtil.showShort("请输入真实姓名");
				return;
			}
			if (TextUtils.isEmpty(numEditString)) {
				ToastUtil.showShort("请输入证件号码");
				return;
			}
			if (TextUtils.isEmpty(issueEditString)) {
				ToastUtil.showShort("请输入签发机关");
				return;
			}
			if (TextUtils.isEmpty(startDateEditString)) {
				ToastUtil.showShort("请输入身份证有效起期");
				return;
			}
			if (TextUtils.isEmpty(endDateEditString)) {
				ToastUtil.showShort("请输入身份证有效止期");
				return;
			}
			if (TextUtils.isEmpty(address)) {
				ToastUtil.showShort("请录住址信息");
				return;
			}
			if (null == icdFileList) {
				ToastUtil.showShort("获取图片信息失败");
				return;
			}
			doSubmitData();
			break;
		default:
			break;
		}
	}

	private void doSubmitData() {
		// The loading dialog is shown before the network check and is cancelled on every exit: no
		// network, success, logical failure and network error.
		LoadingDialog.showDialogForLoading(RealNameAuthActivity.this, "", true);
		if (!BaseApplication.getInstance().isNetworkAvailable(this)) {
			ToastUtil.showShort(getResources().getString(R.string.no_network_title));
			LoadingDialog.cancelDialogForLoading();
			return;
		}
		RequestParams params = new RequestParams();
		params.addFormDataPart("userId", LoginManager.getUserInfo().getId());
		// type 1: every field is unchanged from the passed-in values; type 2: edited
		if (!TextUtils.isEmpty(realNameString) && realNameString.equals(nameEditString) && !TextUtils.isEmpty(realNum) && realNum.equals(numEditString) && !TextUtils.isEmpty(issue) && issue.equals(issueEditString) && !TextUtils.isEmpty(startDate) && startDate.equals(startDateEditString) && !TextUtils.isEmpty(endDate) && endDate.equals(endDateEditString)) {
			params.addFormDataPart("type", 1);
		} else {
			params.addFormDataPart("type", 2);
		}

		if (nameEditString.equals(realNameString)) {
			params.addFormDataPart("realname", realNameString);
		} else {
			params.addFormDataPart("realname", nameEditString);
		}
		if (numEditString.equals(realNum)) {
			params.addFormDataPart("idNumber", realNum.replace("x", "X"));
		} else {
			params.addFormDataPart("idNumber", numEditString.replace("x", "X"));
		}

		if (issueEditString.equals(issue)) {
			params.addFormDataPart("issueUnit", issue);
		} else {
			params.addFormDataPart("issueUnit", issueEditString);
		}
		// Dates are parsed as yyyy-MM-dd and converted by transformToData1 into the form sent to
		// the server.
		if (startDateEditString.equals(startDate)) {
			params.addFormDataPart("startDate", CommonUtil.transformToData1(CommonUtil.getStringToDate(startDate, "yyyy-MM-dd")));
		} else {
			params.addFormDataPart("startDate", CommonUtil.transformToData1(CommonUtil.getStringToDate(startDateEditString, "yyyy-MM-dd")));
		}

		// Short values such as "长期" are sent as they are, not as dates
		if (endDateEditString.equals(endDate)) {
			// A full date such as 2030-01-15 has length 10 and is converted; a value of length 2
			// or less goes out unchanged.
			if (endDate.length() > 2) {
				params.addFormDataPart("endDate", CommonUtil.transformToData1(CommonUtil.getStringToDate(endDate, "yyyy-MM-dd")));
			} else {
				params.addFormDataPart("endDate", endDate);
			}
		} else {
			if (endDateEditString.length() > 2) {
				params.addFormDataPart("endDate", CommonUtil.transformToData1(CommonUtil.getStringToDate(endDateEditString, "yyyy-MM-dd")));
			} else {
				params.addFormDataPart("endDate", endDateEditString);
			}
		}

		params.addFormDataPart("address", address);

		// The list order fixes the upload order: front first, then back.
		params.addFormDataPartFiles("files", icdFileList);
		HttpRequest.post("https://gate.example/admin/v1.0/auth/realname/submit", params, new MyBaseHttpRequestCallback(this) {
			@Override
			public void onLogicSuccess(int errorCode, String errorMsg) {
				super.onLogicSuccess(errorCode, errorMsg);
				LoadingDialog.cancelDialogForLoading();
				if (errorCode == 200) {
					ToastUtil.showShort("实名认证提交成功");
					// setResult comes before finish so the calling activity receives RESULT_OK.
					setResult(RESULT_OK);
					CommonUtil.deleteDirectory("");
					// Every branch clears the tracked activities and finishes; only "registerFlag"
					// starts MainActivity first.
					if ("mineFlag".equals(intentFlag)) {
						AppManager.getAppManager().finishAllActivity();
						finish();
					} else if ("registerFlag".equals(intentFlag)) {
						Intent intent = new Intent(RealNameAuthActivity.this, MainActivity.class);
						startActivity(intent);
						AppManager.getAppManager().finishAllActivity();
						finish();
					} else {
						AppManager.getAppManager().finishAllActivity();
						finish();
					}
				}
			}

			@Override
			public void onLogicFailure(int errorCode, String errorMsg) {
				super.onLogicFailure(errorCode, errorMsg);
				LoadingDialog.cancelDialogForLoading();
				if (!TextUtils.isEmpty(errorMsg)) {
					if (errorCode == 400) {
						Gson gson = new Gson();
						BaseResult baseResult = gson.fromJson(errorMsg, BaseResult.class);
						ToastUtil.showShort(baseResult.getMessage());
						if (baseResult.getMessage().contains("该信息已经被认证")) {
							errorTxt.setVisibility(View.VISIBLE);
						}
					}
				}
			}

			@Override
			protected void showNetworkError() {
				super.showNetworkError();
				ToastUtil.showShort(getResources().getString(R.string.net_notify));
				LoadingDialog.cancelDialogForLoading();
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// The back key follows the same flag routing as finish(View); other keys go straight to
		// the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if ("mineFlag".equals(intentFlag)) {
				finish();
			} else if ("registerFlag".equals(intentFlag)) {
				startActivity(new Intent(RealNameAuthActivity.this, MainActivity.class));
				AppManager.getAppManager().finishAllActivity();
				finish();
			} else {
				finish();
			}
		}
		return super.onKeyDown(keyCode, event);
	}
}

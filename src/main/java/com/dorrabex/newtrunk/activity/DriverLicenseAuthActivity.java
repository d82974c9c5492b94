/*
 * Runs a screen where a driver enters or corrects driver's licence details and submits them to the
 * server for verification. Start-up reads optional intent extras (front-side OCR result, back-side
 * result, an existing detail record, a flag and two image files) and uses them to pre-fill the
 * form. The submit button checks each field in a fixed order and checks name and number against
 * the logged-in user's real-name record. Only when every check passes does doSubmitData build a
 * multipart form and post it. Date rows open picker dialogs, and the issuing-authority label opens
 * a tips popup that dims the screen.
 */
package com.dorrabex.newtrunk.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.google.gson.Gson;
import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.api.MyBaseHttpRequestCallback;
import com.dorrabex.newtrunk.base.BaseActivity;
import com.dorrabex.newtrunk.base.BaseApplication;
import com.dorrabex.newtrunk.bean.BaseResult;
import com.dorrabex.newtrunk.bean.DriverBackBean;
import com.dorrabex.newtrunk.bean.DriverDetailBean;
import com.dorrabex.newtrunk.bean.DriverOcrInfo;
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
 * 驾驶证认证页面
 */

public class DriverLicenseAuthActivity extends BaseActivity  {

    private EditText nameEdit;
    private EditText driverNoEdit;
    private EditText cardNoEdit;
    private EditText carEdit;
    private RelativeLayout startLayout;
    private RelativeLayout endLayout;
    private TextView startTxt;
    private TextView endTxt;
    private TextView driverTxt;
    private EditText driverEdit;
    private EditText fileNumberEt;
    private TextView submitTxt;
    private PopupWindow popupWindow;
    private TextView confirmTxt;
    private ImageView tipsImg;
    private CommonAlertDialog mAlertDialog;
    private int flag=0;  //0 时需上传证件图片
    /**
     * Built only when flag is 0, holding the front-side file first and the back-side file second;
     * it stays null otherwise.
     */
    private ArrayList<File> icdFileList=null;
    /**
     * The OCR-recognised name and licence number; doSubmitData compares them with the submitted
     * values to choose the request type.
     */
    private String intentNameString="";
    private String intentNumString="";

    /**
     * Trimmed copies of the number and name fields, captured in onClick just before doSubmitData
     * reads them.
     */
    private String realNumString="";

    private String realNameString="";
    private File icdFile;

    private DriverOcrInfo mOcrInfo;

    private DriverBackBean backInfo;
    private File backFile;
    private DriverDetailBean driverBean;

    /**
     * Starts the screen with no extras, so getIntExtra yields the default flag of 0 and every
     * pre-fill block is skipped.
     */
    public static void startAction(Activity context) {
        Intent intent = new Intent(context, DriverLicenseAuthActivity.class);
        context.startActivity(intent);
        context.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_licenseauth_layout);
        // Registered with AppManager, whose finishAllActivity is called after a successful submit.
        AppManager.getAppManager().addActivity(this);
        AppManager.getAppManager().addTokenActivity(this);
        initTitleViews();
        initView();
    }

    private void initView() {
        StatusBarUtil.setStatusBarTextColor(this);
        titleCenterText.setText("驾驶证认证");
        nameEdit = (EditText) findViewById(R.id.name_edit);
        driverNoEdit = (EditText) findViewById(R.id.card_edit);
        cardNoEdit = (EditText) findViewById(R.id.card_num_edit);
        carEdit = (EditText) findViewById(R.id.car_edit);
        startLayout = (RelativeLayout) findViewById(R.id.start_layout);
        endLayout = (RelativeLayout) findViewById(R.id.end_layout);
        startTxt = (TextView) findViewById(R.id.start_txt);
        endTxt = (TextView) findViewById(R.id.end_txt);
        driverTxt = (TextView) findViewById(R.id.driver_txt);
        driverEdit = (EditText) findViewById(R.id.driver_edit);
        fileNumberEt=findViewById(R.id.file_number_et);
        submitTxt = (TextView) findViewById(R.id.submit_text);
        submitTxt.setOnClickListener(this);
        startLayout.setOnClickListener(this);
        endLayout.setOnClickListener(this);
        driverTxt.setOnClickListener(this);

        // Each extra may be absent, in which case the field stays null and its pre-fill block
        // below does nothing.
        mOcrInfo = (DriverOcrInfo) getIntent().getSerializableExtra("data");
        backInfo = (DriverBackBean) getIntent().getSerializableExtra("backData");
        driverBean = (DriverDetailBean) getIntent().getSerializableExtra("driverBean");

        flag=getIntent().getIntExtra("flag",0);

        // Accepts only ASCII digits and letters; overriding getInputType with TYPE_CLASS_TEXT
        // makes the soft keyboard show a text layout instead of DigitsKeyListener's numeric
        // default.
        driverNoEdit.setKeyListener(new DigitsKeyListener() {

            @Override
            protected char[] getAcceptedChars() {
                return "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
            }

            @Override
            public int getInputType() {
                return InputType.TYPE_CLASS_TEXT;
            }

        });

        cardNoEdit.setKeyListener(new DigitsKeyListener() {
            @Override
            protected char[] getAcceptedChars() {
                return "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
            }

            @Override
            public int getInputType() {
                return InputType.TYPE_CLASS_TEXT;
            }
        });

        carEdit.setKeyListener(new DigitsKeyListener() {
            @Override
            protected char[] getAcceptedChars() {
                return "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
            }

            @Override
            public int getInputType() {
                return InputType.TYPE_CLASS_TEXT;
            }
        });

        // A TransformationMethod changes only the displayed text, so getText() still returns what
        // was typed; doSubmitData therefore uppercases a lowercase 'x' in the licence number
        // itself.
        driverNoEdit.setTransformationMethod(new AllCapTransformationMethod());
        cardNoEdit.setTransformationMethod(new AllCapTransformationMethod());
        carEdit.setTransformationMethod(new AllCapTransformationMethod());

        // With flag 0 both image files are read from the extras and kept in front-then-back order
        // for the upload.
        if(flag==0){
            icdFile= (File) getIntent().getSerializableExtra("file");
            backFile= (File) getIntent().getSerializableExtra("backFile");
            icdFileList=new ArrayList<>();
            icdFileList.add(icdFile);
            icdFileList.add(backFile);
        }
        // The back-side archive number is written first; a non-empty file number in driverBean,
        // applied further down, overwrites it.
        if(backInfo!=null){
            if(!TextUtils.isEmpty(backInfo.getArchive_no())){
                fileNumberEt.setText(backInfo.getArchive_no());
                fileNumberEt.setSelection(backInfo.getArchive_no().length());
            }
        }
        // Only name and number are remembered in the intent strings; vehicle type and dates
        // pre-fill the form but play no part in choosing the request type.
        if(mOcrInfo!=null){
            if(!TextUtils.isEmpty(mOcrInfo.getName())){
                nameEdit.setText(mOcrInfo.getName());
                nameEdit.setSelection(mOcrInfo.getName().length());
                intentNameString=mOcrInfo.getName();
            }
            if(!TextUtils.isEmpty(mOcrInfo.getNum())){
                driverNoEdit.setText(mOcrInfo.getNum());
                intentNumString=mOcrInfo.getNum();
            }
            if(!TextUtils.isEmpty(mOcrInfo.getVehicle_type())){
                carEdit.setText(mOcrInfo.getVehicle_type());
            }
            if(!TextUtils.isEmpty(mOcrInfo.getStart_date())){
                // A date without '-' is taken as compact yyyyMMdd (for example "20200115"), parsed
                // and reformatted through CommonUtil; a date already containing '-' is shown
                // unchanged.
                if(!mOcrInfo.getStart_date().contains("-")){
                    startTxt.setText(CommonUtil.transformToData(CommonUtil.getStringToDate(mOcrInfo.getStart_date(),"yyyyMMdd")));
                }else {
                    startTxt.setText(mOcrInfo.getStart_date());
                }
            }
            if(!TextUtils.isEmpty(mOcrInfo.getEnd_date())){
                if(!mOcrInfo.getEnd_date().contains("-")){
                    endTxt.setText(CommonUtil.transformToData(CommonUtil.getStringToDate(mOcrInfo.getEnd_date(),"yyyyMMdd")));
                }else {
                    endTxt.setText(mOcrInfo.getEnd_date());
                }

            }

        }
        // Applied after the OCR and back-side blocks, so its values take precedence wherever they
        // overlap.
        if(driverBean!=null){
            if(!TextUtils.isEmpty(driverBean.getCertificate())){
                cardNoEdit.setText(driverBean.getCertificate());
            }
            if(!TextUtils.isEmpty(driverBean.getIssuingUnit())){
                driverEdit.setText(driverBean.getIssuingUnit());
            }
            if (!TextUtils.isEmpty(driverBean.getFileNumber())){
                fileNumberEt.setText(driverBean.getFileNumber());
            }
        }


    }

    @Override
    protected int getStatusBarColor() {
        // From API 23 the status bar uses the white colour; older versions get the darker one.
        if(Build.VERSION.SDK_INT>=23){
            return getResources().getColor(R.color.common_ffffff);
        }else {
            return getResources().getColor(R.color.common_374755);
        }
    }

    @Override
    public void onClick(View v) {
        // Also handles confirm_txt, which lives in the popup layout and gets this activity as its
        // listener in showPopWindow.
        switch (v.getId()){
            case R.id.submit_text:
                // Checks run in a fixed order, and the first failure shows a toast and returns, so
                // the user sees one problem at a time.
                if(TextUtils.isEmpty(nameEdit.getText().toString())){
                    ToastUtil.showShort("请录入姓名");
                    return;
                }

                // equals is exact and case-sensitive and compares the untrimmed text, so
                // surrounding spaces make the name fail this match.
                if(!nameEdit.getText().toString().equals(LoginManager.getUserInfo().getRealname())){
                    ToastUtil.showShort("驾驶证信息与实名认证信息不符");
                    return;
                }

                if(TextUtils.isEmpty(driverNoEdit.getText().toString())){
                    ToastUtil.showShort("请录入证件号码");
                    return;
                }

                // The length is checked before comparing with the ID number on the user record, so
                // a wrong-length entry gets the length message rather than the mismatch one.
                if(driverNoEdit.getText().toString().length()!=18){
                    ToastUtil.showShort("证件号码长度必须是18位");
                    return;
                }

                if(!driverNoEdit.getText().toString().equals(LoginManager.getUserInfo().getIdNumber())){
                    ToastUtil.showShort("驾驶证信息与实名认证信息不符");
                    return;
                }

                if(TextUtils.isEmpty(cardNoEdit.getText().toString())){
                    ToastUtil.showShort("请录入从业资格证号");
                    return;
                }

                if(TextUtils.isEmpty(carEdit.getText().toString())){
                    ToastUtil.showShort("请录入准驾车型");
                    return;
                }

                if(TextUtils.isEmpty(startTxt.getText().toString())){
                    ToastUtil.showShort("请选择驾驶证有效起期");
                    return;
                }

                if(TextUtils.isEmpty(endTxt.getText().toString())){
                    ToastUtil.showShort("请选择驾驶证有效止期");
                    return;
                }

                if(TextUtils.isEmpty(driverEdit.getText().toString())){
                    ToastUtil.showShort("请录入驾驶证发证机关");
                    return;
                }

                if (TextUtils.isEmpty(fileNumberEt.getText().toString())){
                    ToastUtil.showShort("请录入档案编号");
                    return;
                }

                // Only the upload mode needs images; with any other flag the request is sent
                // without files.
                if(flag==0){
                    if(icdFileList==null){
                        ToastUtil.showShort("获取图片信息失败");
                        return;
                    }
                }

                realNameString= nameEdit.getText().toString().trim();
                realNumString=driverNoEdit.getText().toString().trim();
                doSubmitData();
                break;
            case R.id.start_layout:
                // Each tap creates a new dialog and replaces mAlertDialog, so the cancel listener
                // dismisses the dialog that is currently showing.
                mAlertDialog = new CommonAlertDialog(this, CommonAlertDialog.DATE_PICKER_TYPE);
                mAlertDialog.setTitleText("请选择驾驶证有效起期");
                mAlertDialog.setOnConfirmClickListener(new CommonAlertDialog.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick(CommonAlertDialog dialog) {
                        // Whatever getDate returns is shown as-is and later sent as startDate.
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
                mAlertDialog.setTitleText("请选择驾驶证有效止期");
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
            // The screen is dimmed to 0.5 while the tips popup is open; confirm and the dismiss
            // listener restore it to 1.
            case R.id.driver_txt:
                showPopWindow(v);
                backgroundAlpha(0.5f);
                break;
            case R.id.confirm_txt:
                popupWindow.dismiss();
                backgroundAlpha(1f);
                break;
        }
    }

    /**
     * Builds a fresh popup on each call; the fourth constructor argument makes it focusable, so
     * touches and back presses go to it first.
     */
    private void showPopWindow(View v) {
        View popView = LayoutInflater.from(this).inflate(R.layout.show_tips_layout, null, false);
        popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        confirmTxt = (TextView) popView.findViewById(R.id.confirm_txt);
        tipsImg= (ImageView) popView.findViewById(R.id.tips_img);
        tipsImg.setImageResource(R.mipmap.driver_tips_icon);
        confirmTxt.setOnClickListener(this);
        // 设置背景色
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        // 设置点击popupwindow外屏幕其它地方消失
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        //设置软件盘不遮挡对话框
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        // Dismissal by outside touch or back does not pass through the confirm click, so restoring
        // the background here covers every way the popup can close.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupWindow.dismiss();
                backgroundAlpha(1f);
            }
        });
    }

    /**
     * Closes the screen when a view whose handler calls finish(View) is clicked.
     */
    @Override
    public void finish(View v) {
        finish();
    }



    private void doSubmitData(){
        //参数依次为当前屏幕，等待载入框标题字符串，是否能被取消
        LoadingDialog.showDialogForLoading(DriverLicenseAuthActivity.this, "", true);
        if (!BaseApplication.getInstance().isNetworkAvailable(DriverLicenseAuthActivity.this)) {
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            LoadingDialog.cancelDialogForLoading();
            return;
        }

        RequestParams params=new RequestParams();
        params.addFormDataPart("userId", LoginManager.getUserInfo().getId());
        // Type 1 means both trimmed values still equal the OCR values; any edit to either gives
        // type 2. The values sent are identical in both branches because the strings match, so
        // only the type differs; for example, correcting one digit of the OCR number sends type 2.
        if(realNameString.equals(intentNameString)&&realNumString.equals(intentNumString)){
            // Only lowercase 'x' is replaced, so a number ending in 'x' is sent ending in 'X' and
            // every other character is left as typed.
            params.addFormDataPart("licenceNumber", intentNumString.replace("x","X"));
            params.addFormDataPart("realname", intentNameString);
            params.addFormDataPart("type",1);
        }else {
            params.addFormDataPart("licenceNumber", realNumString.replace("x","X"));
            params.addFormDataPart("realname", realNameString);
            params.addFormDataPart("type",2);
        }
        if(flag==0){
            // The list goes out under the single part name "files", front image then back image.
            params.addFormDataPartFiles("files",icdFileList);
        }
        // Dates are sent as the displayed text, either the reformatted OCR value or the picker's
        // result.
        params.addFormDataPart("startDate",startTxt.getText().toString());
        params.addFormDataPart("invalidDate",endTxt.getText().toString());
        params.addFormDataPart("drivingModel",carEdit.getText().toString());
        params.addFormDataPart("certificate",cardNoEdit.getText().toString());
        params.addFormDataPart("issuingUnit",driverEdit.getText().toString());
        // Only the file number is trimmed here; the other text fields are sent exactly as entered.
        params.addFormDataPart("fileNumber",fileNumberEt.getText().toString().trim());

        HttpRequest.post("https://gate.example/admin/v1.0/auth/driverLicence/submit",params, new MyBaseHttpRequestCallback(this){

            @Override
            public void onLogicSuccess(int statusCode, String response) {
                super.onLogicSuccess(statusCode, response);
                LoadingDialog.cancelDialogForLoading();
                if(statusCode==200){
                    ToastUtil.showShort("驾驶证认证提交成功");
                    AppManager.getAppManager().finishAllActivity();
                    setResult(RESULT_OK);
                    finish();
                }
                CommonUtil.deleteDirectory("");
            }

            @Override
            public void onLogicFailure(int statusCode, String response) {
                super.onLogicFailure(statusCode, response);
                LoadingDialog.cancelDialogForLoading();
                if (!TextUtils.isEmpty(response)) {
                    if(statusCode==400){
                        ToastUtil.showShort(new Gson().fromJson(response,BaseResult.class).getMessage());
                    }
                }
            }

            @Override
            protected void onNetworkError() {
                super.onNetworkError();
                ToastUtil.showShort(DriverLicenseAuthActivity.this.getResources().getString(R.string.net_notify));
                LoadingDialog.cancelDialogForLoading();
            }

        });
    }
}

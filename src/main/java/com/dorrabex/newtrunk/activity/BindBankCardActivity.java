/*
 * Binds a bank card to the logged-in user: the card number is typed, or filled in by recognizing a
 * photo of the card, then checked against the server to find its bank, and finally submitted with
 * a reserved phone number and SMS code. Each edit reaches afterTextChanged, which calls checkNum
 * once eight digits are present. The lookup's answer sets isRight, and the next button needs
 * isRight before finishBindBankCard posts the form. A camera photo comes back through
 * onActivityResult, is compressed, Base64-encoded and sent for recognition, and the result is
 * posted through handler to runnables that fill the field. The SMS button runs getPhoneCode, whose
 * success starts a 60-second TimeCount lockout; a successful bind posts refresh events and closes
 * the screen after a two-second timer.
 */
package com.dorrabex.newtrunk.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.alibaba.cloudapi.sdk.model.ApiCallback;
import com.alibaba.cloudapi.sdk.model.ApiRequest;
import com.alibaba.cloudapi.sdk.model.ApiResponse;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.dorrabex.base.autoservice.AppServiceLoader;
import com.dorrabex.common.autoservice.IWebViewService;
import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.api.MyBaseHttpRequestCallback;
import com.dorrabex.newtrunk.base.BaseActivity;
import com.dorrabex.newtrunk.base.BaseApplication;
import com.dorrabex.newtrunk.bean.BankBean;
import com.dorrabex.newtrunk.bean.BankDataValue;
import com.dorrabex.newtrunk.bean.BankOcrResult;
import com.dorrabex.newtrunk.bean.BaseResult;
import com.dorrabex.newtrunk.bean.MsgEvent;
import com.dorrabex.newtrunk.databinding.ActivityBindBankcardLayoutBinding;
import com.dorrabex.newtrunk.db.LoginManager;
import com.dorrabex.newtrunk.util.AppManager;
import com.dorrabex.newtrunk.util.BitmapHelper;
import com.dorrabex.newtrunk.util.CameraHelper;
import com.dorrabex.newtrunk.util.CommonUtil;
import com.dorrabex.newtrunk.util.Constant;
import com.dorrabex.newtrunk.util.StatusBarUtil;
import com.dorrabex.newtrunk.util.ToastUtil;
import com.dorrabex.newtrunk.util.ocr.client.HttpsApiClientBank;
import com.dorrabex.newtrunk.util.ocr.constant.SdkConstant;
import com.dorrabex.newtrunk.widget.BankCardTextWatcher;
import com.dorrabex.newtrunk.widget.CommonAlertDialog;
import com.dorrabex.newtrunk.widget.LoadingDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.codec.binary.Base64;
import org.greenrobot.eventbus.EventBus;

public class BindBankCardActivity extends BaseActivity implements TextWatcher, CommonAlertDialog.OnCancelClickListener,
        CommonAlertDialog.OnConfirmParmerClickListener {

    private EditText cardNumEdit;
    private ImageView picImg;
    private ImageView infoImg;
    private TextView infoTipsTxt;

    /**
     * Rebuilt on each photo tap with only those storage permissions that are not yet granted. When
     * it is empty, the camera can start at once.
     */
    private List<String> mPermissionList = new ArrayList<>();
    /**
     * Uri returned by CameraHelper.takePicture. onActivityResult loads the photo from here, not
     * from the result Intent.
     */
    private Uri temp;
    /**
     * Request code for the camera. onActivityResult compares its own parameter of the same name
     * against this field through this.requestCode.
     */
    private int requestCode = 1000;

    private TextView nextTxt;
    private BankBean bankBean;
    private String bankName;
    /**
     * Digits of the card field after CommonUtil.commonTrim, refreshed on every edit. The next
     * button checks this value and finishBindBankCard submits it. It starts empty, so the next
     * button asks for a number until something is typed.
     */
    private String cardNo = "";
    private File bankFile;
    /**
     * Created in initView on the UI thread. The recognition callback posts fillCardNumTask and
     * recognizeFailTask here so that their view work runs on that thread.
     */
    private Handler handler = null;
    /**
     * Number read from the card photo, written by the recognition callback just before it posts
     * fillCardNumTask, which reads it.
     */
    private String cardNum = "";
    private TextView nameEdit;
    /**
     * True while no bank lookup is in flight. checkNum clears it, and each of its outcomes,
     * including the no-network return, sets it back.
     */
    private Boolean isCheck = true;
    /**
     * True only after a lookup answered 200 for the exact number now in the field. Every edit
     * resets it, so the next button refuses numbers that are unchecked or still being checked.
     */
    private Boolean isRight = false;

    private ActivityBindBankcardLayoutBinding dataBinding;
    // 定时器
    private TimeCount timeCount;
    /**
     * Two-second close timer started after a successful bind. finish cancels it and clears it.
     */
    private CountDownTimer mCountDownTimer;

    /**
     * Opens the screen with a fade transition and passes the bank id under the "id" extra.
     */
    public static void startAction(Activity mContext, int bankId) {
        Intent itt = new Intent(mContext, BindBankCardActivity.class);
        itt.putExtra("id", bankId);
        mContext.startActivity(itt);
        mContext.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding supplies the phone and code fields and the cardNum and bankName variables,
        // while the older views below are still looked up by id.
        dataBinding = DataBindingUtil.setContentView(this,R.layout.activity_bind_bankcard_layout);

        AppManager.getAppManager().addTokenActivity(this);
        AppManager.getAppManager().addActivity(this);
        initTitleViews();
        initView();
        // 初始化倒计时
        timeCount = new TimeCount(60000, 1000);
    }

    private void initView() {
        StatusBarUtil.setStatusBarTextColor(this);
        handler = new Handler();
        titleCenterText.setText("绑定银行卡");
        titleRightText.setText("支持银行");
        titleRightText.setTextColor(0xFF2D80FF);
        titleRightText.setVisibility(View.VISIBLE);

        // setCompoundDrawables uses the drawable's bounds as given, so the bounds are set to the
        // drawable's minimum size first, or the arrow would not be drawn at a usable size.
        Drawable drawableRight = getResources().getDrawable(R.mipmap.arrow_blue);
        drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
        titleRightText.setCompoundDrawables(null, null, drawableRight, null);
        titleRightText.setOnClickListener(this);

        nameEdit = findViewById(R.id.name_edit);
        cardNumEdit = findViewById(R.id.num_edit);
        // This activity and BankCardTextWatcher both listen to the field. afterTextChanged
        // measures the commonTrim result, so the eight-digit threshold applies to the trimmed text
        // rather than to the formatted text shown.
        cardNumEdit.addTextChangedListener(this);
        BankCardTextWatcher.bind(cardNumEdit);//银行输入风格化
        infoImg = findViewById(R.id.info_img);
        picImg = findViewById(R.id.pic_img);
        nextTxt = findViewById(R.id.next_text);
        infoTipsTxt = findViewById(R.id.remind_txt);
        infoTipsTxt.setVisibility(View.GONE);
        nextTxt.setOnClickListener(this);
        infoImg.setOnClickListener(this);
        picImg.setOnClickListener(this);
        // The holder name is prefilled from the logged-in user's real name only when one is
        // stored; otherwise the field keeps its layout default.
        if (!TextUtils.isEmpty(LoginManager.getUserInfo().getRealname())) {
            nameEdit.setText(LoginManager.getUserInfo().getRealname());
        }
        dataBinding.infoIv.setOnClickListener(this);
        dataBinding.getCodeTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.info_img:
                CommonAlertDialog aler = new CommonAlertDialog(this, CommonAlertDialog.COMMON_BANKCARD_NUM);
                aler.setOnConfirmParmerClickListener(this,"");
                aler.setOnCancelClickListener(this);
                aler.setCardTipsContent("持卡人说明","为保证资金安全，仅能绑定实名认证用户 本人的银行卡");
                aler.show();
                break;
            case R.id.pic_img:
                mPermissionList.clear();//清空没有通过的权限
                //逐个判断是否还有未通过的权限
                for (int i = 0; i < Constant.PERMISSIONS_STORAGE.length; i++) {
                    if (ContextCompat.checkSelfPermission(this, Constant.PERMISSIONS_STORAGE[i]) != PackageManager.PERMISSION_GRANTED) {
                        mPermissionList.add(Constant.PERMISSIONS_STORAGE[i]);
                    }
                }
                if (mPermissionList.isEmpty()) {//未授予的权限为空，表示都授予了
                    // The returned Uri is kept in temp, and the photo later arrives in
                    // onActivityResult under request code 1000.
                    temp = CameraHelper.takePicture(this, CameraActivity.CARD, requestCode, 1);
                } else {//请求权限方法
                    String[] permissions = mPermissionList.toArray(new String[mPermissionList.size()]);//将List转为数组
                    // Code 11 is the one onRequestPermissionsResult handles. That handler does not
                    // start the camera, so after granting, the user taps the photo button again.
                    ActivityCompat.requestPermissions(this, permissions, 11);
                }
                backgroundAlpha(1f);
                break;
            case R.id.next_text:
                // Both checks run before any request. A number whose lookup is pending or failed
                // gets the "correct number" toast, because isRight is still false.
                if (TextUtils.isEmpty(cardNo)) {
                    ToastUtil.showShort("请输入银行卡号");
                    return;
                }
                if (isRight == false) {
                    ToastUtil.showShort("请输入正确的银行卡号");
                    return;
                }
                finishBindBankCard();

                break;
            case R.id.title_right_text:
                // If no IWebViewService implementation is loaded, tapping the supported-banks
                // title does nothing.
                IWebViewService service = AppServiceLoader.load(IWebViewService.class);
                if (service != null) {
                    service.startWebViewActivity(this, "https://web.example/driver-h5/#/bankList", "支持银行列表", true);
                }
                break;
            case R.id.get_code_tv:
                // The phone number must be non-empty and then pass CommonUtil.isMobileNO before an
                // SMS is requested. Each failure has its own toast.
                if (!TextUtils.isEmpty(dataBinding.phoneEt.getText().toString())) {
                    if (CommonUtil.isMobileNO(dataBinding.phoneEt.getText().toString())) {
                        getPhoneCode();
                    } else {
                        ToastUtil.showShort("请输入正确的手机号码");
                    }
                } else {
                    ToastUtil.showShort("请输入预留手机号");
                }
                break;
                // 手机验证码提示
                case R.id.info_iv:
                    // Same tip dialog as the holder note, but with the text explaining the bank's
                    // reserved phone number.
                    CommonAlertDialog aler2 = new CommonAlertDialog(this, CommonAlertDialog.COMMON_BANKCARD_NUM);
                    aler2.setOnConfirmParmerClickListener(this,"");
                    aler2.setOnCancelClickListener(this);
                    aler2.setCardTipsContent("手机号说明","预留手机号码是办理银行卡时所填写的手机号码。如果没有预留、手机号忘记或者停用，请联系银行进行处理。");
                    aler2.show();
                    break;
            default:
                break;
        }
    }

    // 发送验证码
    private void getPhoneCode() {
        // The loading dialog goes up first, so each exit closes it: the no-network return directly
        // and every request outcome through onFinish.
        LoadingDialog.showDialogForLoading(this, "", false);
        if (!BaseApplication.getInstance().isNetworkAvailable(this)) {
            LoadingDialog.cancelDialogForLoading();
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            return;
        }
        RequestParams params = new RequestParams();
        // The trimmed phone number is appended as the last path segment; onClick validated the
        // untrimmed text.
        String appUrl = "https://gate.example/pay/v1.0/pay/bank_card_auth_sms/" + dataBinding.phoneEt.getText().toString().trim();
        HttpRequest.get(appUrl, params, new MyBaseHttpRequestCallback(this) {
            @Override
            public void onLogicSuccess(int code, String result) {
                super.onLogicSuccess(code, result);
                // Two levels of success: 200 is the transport result, and only a body code of 1001
                // counts as sent. Only then does TimeCount lock the button for 60 seconds; any
                // other body code shows its msg.
                if (code == 200) {
                   BaseResult bankInfoTipsBean = new Gson().fromJson(result, BaseResult.class);
                   if (bankInfoTipsBean.getCode() == 1001){
                       ToastUtil.showShort("验证码获取成功");
                       timeCount.start();
                   }else {
                       ToastUtil.showShort(bankInfoTipsBean.getMsg());
                   }
                }
            }

            @Override
            public void onLogicFailure(int errorNo, String strMsg) {
                super.onLogicFailure(errorNo, strMsg);
                if (!TextUtils.isEmpty(strMsg)) {
                    Gson gson = new Gson();
                    // Only a 400 reply with a non-empty body shows a message, taken from its
                    // message field. Other failures are left to the base callback.
                    if (errorNo == 400) {
                        BaseResult hhObj = gson.fromJson(strMsg, BaseResult.class);
                        ToastUtil.showShort(hhObj.getMessage());
                    }
                }
            }


            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                LoadingDialog.cancelDialogForLoading();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the camera request with a non-null result Uri is handled. The bitmap itself is
        // loaded from temp, which takePicture returned.
        if (requestCode == this.requestCode && data != null && data.getData() != null) {
            LoadingDialog.showDialogForLoading(this, "", false);
            Bitmap bitmap = BitmapHelper.getBitmap(this, temp);
            bankFile = BitmapHelper.compressByQuality(bitmap, 80, 1024);

            Boolean isPrefense = true;
            String configure = "";
            JSONObject configJsonObj = new JSONObject();
            // Sets "side" to "face" in configure. The inputs body built below does not include
            // configure.
            configJsonObj.put("side", "face");
            configure = configJsonObj.toString();


            String bodyString = null;

            byte[] bytes = null;
            try {
                // The whole compressed file is read into one array sized by its length, then
                // Base64-encoded into the string sent for recognition. On an IOException the
                // method returns without sending anything.
                bytes = new byte[(int) bankFile.length()];
                FileInputStream fileInputStream = new FileInputStream(bankFile);
                fileInputStream.read(bytes);
                fileInputStream.close();

                bytes = Base64.encodeBase64(bytes);
                bodyString = new String(bytes);

            } catch (IOException e) {
                e.printStackTrace();
                return;
            }

            JSONObject objectData = new JSONObject();
            try {
                // With isPrefense set, the body takes the form
                // {"inputs":[{"image":{"dataType":50,"dataValue":"<base64>"}}]}, built with
                // getParam.
                if (isPrefense) {
                    JSONObject data2 = new JSONObject();
                    data2.put("image", BindBankCardActivity.getParam(50, bodyString));
                    JSONArray inputArray = new JSONArray();
                    inputArray.add(data2);
                    objectData.put("inputs", inputArray);
                } else {
                    objectData.put("image", bodyString);
                    if (configure.length() > 0) {
                        objectData.put("configure", configure);
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            uploadBankData(objectData.toString());
        }
    }

    private void uploadBankData(String objectData) {
        // The JSON text is sent as bytes in SdkConstant.CLOUDAPI_ENCODING. Results come back
        // through the callback and are moved onto the UI thread through handler.
        HttpsApiClientBank.getInstance().getData(objectData.getBytes(SdkConstant.CLOUDAPI_ENCODING),
                new ApiCallback() {
                    @Override
                    public void onFailure(ApiRequest request, Exception e) {
                        handler.post(recognizeFailTask);
                        LoadingDialog.cancelDialogForLoading();
                        CommonUtil.deleteDirectory("");
                    }

                    @Override
                    public void onResponse(ApiRequest request, ApiResponse response) {
                        // A number is used only when the HTTP code is 200, outputs is non-null,
                        // and the first output has a dataValue. That dataValue is itself a JSON
                        // string, parsed a second time into BankDataValue. An empty card_num
                        // counts as a failed recognition.
                        if (response != null && response.getCode() == 200) {
                            BankOcrResult bankOcrResult = new Gson().fromJson(new String(response.getBody()), BankOcrResult.class);
                            if (bankOcrResult != null && bankOcrResult.getOutputs() != null
                                    && bankOcrResult.getOutputs().get(0).getOutputValue().getDataValue() != null) {
                                BankDataValue bd = new Gson().fromJson(bankOcrResult.getOutputs().get(0)
                                        .getOutputValue().getDataValue(), BankDataValue.class);
                                if (!TextUtils.isEmpty(bd.getCard_num())) {
                                    // cardNum is written before the post, so fillCardNumTask reads
                                    // the number from this response.
                                    cardNum = bd.getCard_num();
                                    handler.post(fillCardNumTask);
                                } else {
                                    handler.post(recognizeFailTask);
                                }
                            } else {
                                handler.post(recognizeFailTask);
                            }
                        } else {
                            handler.post(recognizeFailTask);
                        }
                        LoadingDialog.cancelDialogForLoading();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops runnables still queued from a late recognition reply, so they do not touch this
        // screen's views after it is destroyed.
        handler.removeCallbacks(fillCardNumTask);
        handler.removeCallbacks(recognizeFailTask);
    }


    Runnable fillCardNumTask = new Runnable() {
        @Override
        public void run() {
            // setText fires afterTextChanged, which refreshes cardNo and resets isRight. Moving
            // the cursor to the end lets further typing append to the number.
            cardNumEdit.setText(cardNum);
            cardNumEdit.setSelection(cardNumEdit.getText().length());
            // Looks up the recognized number, so the bank name and isRight are refreshed for it.
            checkNum(cardNum);
            CommonUtil.deleteDirectory("");
        }
    };

    Runnable recognizeFailTask = new Runnable() {
        @Override
        public void run() {
            ToastUtil.showShort(" 银行卡识别失败，请手动输入");
        }
    };


    @Override
    public void finish(View view) {
        finish();
    }

    @Override
    protected int getStatusBarColor() {
        // From API 23 (M) the status bar gets the common_ffffff color; earlier versions get
        // common_374755.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return getResources().getColor(R.color.common_ffffff);
        }
        return getResources().getColor(R.color.common_374755);
    }


    @Override
    public void onConfirmClick(CommonAlertDialog dialog,String code) {
        // The tip dialogs and the success dialog only need dismissing, so the confirm and cancel
        // handlers both just close the dialog they are given.
        dialog.dismiss();
    }

    @Override
    public void onCancelClick(CommonAlertDialog dialog) {
        dialog.dismiss();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request 11, the storage request from the photo button, is handled. A denial shows a
        // toast only while the system would still show a rationale.
        if (requestCode == 11) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                        //请求权限被拒绝，尚未勾选“不再提醒”
                        ToastUtil.showShort("权限未申请");
                    }
                }
            }
        }
    }

    // 参数类型
    public static JSONObject getParam(int dataType, String dataValue) {
        // Builds {"dataType":dataType,"dataValue":dataValue}. For example, getParam(50, s) gives
        // {"dataType":50,"dataValue":s}, which onActivityResult nests under "image".
        JSONObject obj = new JSONObject();
        try {
            obj.put("dataType", dataType);
            obj.put("dataValue", dataValue);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // cardNo is refreshed before anything else, so a lookup already in flight compares its
        // number against the latest text when it answers.
        cardNo = CommonUtil.commonTrim(cardNumEdit.getText().toString().trim());
        isRight = false;
        // Below eight characters, no lookup is made, the invalid-number tip is hidden, and the
        // bound card number shown in the layout is cleared.
        if (CommonUtil.commonTrim(editable.toString()).length() < 8) {
            infoTipsTxt.setVisibility(View.GONE);
            dataBinding.setCardNum("");
        }
        if (CommonUtil.commonTrim(editable.toString()).length() >= 8) {
            // isCheck is cleared in checkNum and set again when the lookup answers or cannot be sent,
            // so typing past 8 digits sends one lookup at a time instead of one per keystroke.
            if (isCheck) {
                // For example, if 9 digits are typed, one lookup is sent; a 10th digit typed while
                // it is pending only updates cardNo. The reply then finds that its number differs
                // from cardNo and looks up the 10 digits.
                checkNum(CommonUtil.commonTrim(editable.toString()));
            }
        }
    }

    /**
     * Asks the server which bank the number belongs to. isRight, which gates the next button,
     * becomes true only on a 200 answer for the number currently entered.
     */
    private void checkNum(String cardNum) {
        isCheck = false;
        // checkedNo is the number this request is for. The callbacks compare it with the current
        // cardNo to tell whether the field changed meanwhile.
        final String checkedNo = CommonUtil.commonTrim(cardNum);
        if (!BaseApplication.getInstance().isNetworkAvailable(this)) {
            // isCheck is restored without a request, so the next keystroke can try the lookup
            // again.
            isCheck = true;
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            return;
        }
        RequestParams params = new RequestParams();
        params.addFormDataPart("cardNo", cardNo);
        HttpRequest.get("https://gate.example/pay/v1.0/pay/bank/idCard/" + cardNum, params, new MyBaseHttpRequestCallback(this) {
            @Override
            public void onLogicSuccess(int code, String result) {
                super.onLogicSuccess(code, result);
                if (code == 200) {
                    infoTipsTxt.setVisibility(View.GONE);
                    // Even on 200, isRight becomes true only if the field still holds the number
                    // that was checked.
                    isRight = checkedNo.equals(cardNo);
                    bankBean = new Gson().fromJson(result, BankBean.class);
                    bankName = bankBean.getName();
                    // The layout shows the field's formatted text together with the bank name
                    // parsed from the reply.
                    dataBinding.setCardNum(cardNumEdit.getText().toString());
                    dataBinding.setBankName(bankName);
                } else {
                    infoTipsTxt.setVisibility(View.VISIBLE);
                    isRight = false;
                }
                isCheck = true;
                // If the field changed while this lookup ran and still has at least eight
                // characters, the newer number is checked. For example, a reply for 12345678 while
                // the field holds 123456789 triggers a lookup for 123456789.
                if (!checkedNo.equals(cardNo) && cardNo.length() >= 8) {
                    checkNum(cardNo);
                }
            }

            @Override
            public void onLogicFailure(int errorNo, String strMsg) {
                super.onLogicFailure(errorNo, strMsg);
                if (!TextUtils.isEmpty(strMsg)) {
                    if (errorNo == 400) {
                        infoTipsTxt.setVisibility(View.VISIBLE);
                    }
                }
                // Any logic failure leaves the number unaccepted. The invalid-number tip appears
                // only for a 400 reply with a body.
                isRight = false;
                isCheck = true;
                if (!checkedNo.equals(cardNo) && cardNo.length() >= 8) {
                    checkNum(cardNo);
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                // A transport failure frees isCheck but starts no new lookup. isRight stays false
                // until a later edit brings a successful answer.
                isCheck = true;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                LoadingDialog.cancelDialogForLoading();
            }
        });
    }

    /**
     * 提交保存银行卡号
     */
    private void finishBindBankCard() {
        LoadingDialog.showDialogForLoading(this, "", false);
        if (!BaseApplication.getInstance().isNetworkAvailable(this)) {
            LoadingDialog.cancelDialogForLoading();
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            return;
        }
        RequestParams params = new RequestParams();
        // The form sends the user id, the trimmed card number, the trimmed phone number and the
        // SMS code as typed.
        params.addFormDataPart("userId", LoginManager.getUserInfo().getId());
        params.addFormDataPart("cardNo", cardNo);
        params.addFormDataPart("mobile", dataBinding.phoneEt.getText().toString().trim());
        params.addFormDataPart("smsCode", dataBinding.codeEdit.getText().toString());
        String appUrl = "https://gate.example/pay/v1.0/pay/bank_card_auth";
        HttpRequest.post(appUrl, params, new MyBaseHttpRequestCallback(this) {
            @Override
            public void onLogicSuccess(int code, String result) {
                super.onLogicSuccess(code, result);
                if (code == 200) {
                    BaseResult bankInfoTipsBean = new Gson().fromJson(result, BaseResult.class);
                    // Body code 1001 means the card is bound; any other body code shows the
                    // server's msg and keeps the screen open for another try.
                    if (bankInfoTipsBean.getCode() == 1001){
                        showSuccessDialog();
                    }else {
                        ToastUtil.showShort(bankInfoTipsBean.getMsg());
                    }
                }
            }

            @Override
            public void onLogicFailure(int errorNo, String strMsg) {
                super.onLogicFailure(errorNo, strMsg);
                if (!TextUtils.isEmpty(strMsg)) {
                    Gson gson = new Gson();
                    if (errorNo == 400) {
                        BaseResult hhObj = gson.fromJson(strMsg, BaseResult.class);
                        ToastUtil.showShort(hhObj.getMessage());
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
    // 成功倒计时
    private void showSuccessDialog() {
        // Posts refresh events tagged PAGE_BANK_INFO and PAGE_WALLET_PAGE before showing the
        // success dialog.
        EventBus.getDefault().post(new MsgEvent("刷新银行卡信息", MsgEvent.PAGE_BANK_INFO));
        EventBus.getDefault().post(new MsgEvent("刷新账户信息", MsgEvent.PAGE_WALLET_PAGE));
        CommonAlertDialog alert = new CommonAlertDialog(this, CommonAlertDialog.COMMON_ADDBANK_SUCCESS);
        alert.setOnCancelClickListener(this);
        alert.show();
        // 2000 ms total with 1000 ms ticks and an empty onTick. After about two seconds the dialog
        // is dismissed and the activity finishes.
        mCountDownTimer = new CountDownTimer(2000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }
            @Override
            public void onFinish() {
                alert.dismiss();
                finish();
            }
        }.start();
    }

    @Override
    public void finish() {
        super.finish();
        // Cancelling here means that if the screen closes during the two seconds, the pending
        // dismiss and the second finish call do not happen.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    // 定时获取验证码倒计时
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // Re-enables the SMS button once the 60 seconds are over, with text inviting a new
            // request.
            dataBinding.getCodeTv.setText("重新获取验证码");
            dataBinding.getCodeTv.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            dataBinding.getCodeTv.setClickable(false);
            // Integer division truncates, so 45800 ms left shows "45s后可重新获取". The button stays
            // unclickable on every tick.
            dataBinding.getCodeTv.setText(millisUntilFinished / 1000 + "s后可重新获取");
        }
    }
}

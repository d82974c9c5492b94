/*
 * Lets the user change a goods item's freight price. The price is typed into priceEdit, and a
 * start time is picked in a date dialog that refuses past times. checkAllInput enables the confirm
 * button once both are filled. Confirm checks the time again, then doSubmitData posts goodsId,
 * executeTime and the new price. The SaveCostInfo reply picks TransportCostResultActivity type 1,
 * which also closes this screen, or type 0 with the reply's freight. The goods id comes from the
 * SourceDetailInfo passed as the "data" extra.
 */
package com.dorrabex.newtrunk.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.bigkoo.pickerviews.TimePickerView;
import com.google.gson.Gson;
import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.api.MyBaseHttpRequestCallback;
import com.dorrabex.newtrunk.base.BaseActivity;
import com.dorrabex.newtrunk.base.BaseApplication;
import com.dorrabex.newtrunk.bean.BaseResult;
import com.dorrabex.newtrunk.bean.SaveCostInfo;
import com.dorrabex.newtrunk.bean.SourceDetailInfo;
import com.dorrabex.newtrunk.util.AppManager;
import com.dorrabex.newtrunk.util.CommonUtil;
import com.dorrabex.newtrunk.util.MoneyTextWatcher;
import com.dorrabex.newtrunk.util.StatusBarUtil;
import com.dorrabex.newtrunk.util.ToastUtil;
import com.dorrabex.newtrunk.widget.CommonAlertDialog;
import com.dorrabex.newtrunk.widget.CommonBottomDialog;
import com.dorrabex.newtrunk.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 运费调价页面
 */
public class TransportCostActivity extends BaseActivity implements TextWatcher, TimePickerView.OnTimeCancelListener, CommonBottomDialog.OnCancelClickListener {


    private EditText priceEdit;
    private TextView chooseTimeTxt, checkTxt, confirmTxt;

    /**
     * Views passed to CommonUtil.hideSoftKeyboard before the goods-detail sheet opens.
     */
    private List<View> viewList;

    /**
     * Set only by checkAllInput, mirroring whether the confirm button is enabled.
     */
    private boolean isAllInput;

    private SourceDetailInfo mSourceDetailInfo;

    /**
     * Read from priceEdit when confirm is tapped, then sent as "reprice" and passed to the result
     * page.
     */
    private String repriceString = "";

    /**
     * Set only after the date dialog accepts a time, so it always matches a time shown in
     * chooseTimeTxt.
     */
    private String executeTime = "";

    private String goodsId = "";

    /**
     * Picked time parsed by CommonUtil.getStringToDate, kept only for the past-time check.
     */
    private long startTime = 0;


    /**
     * Starts at 0.0 and changes only when a reply has bool false; a later bool-true reply passes
     * on whatever value was stored last.
     */
    private double freight = 0.0;


    private CommonAlertDialog mAlertDialog;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transport_cost_layout);
        AppManager.getAppManager().addTokenActivity(this);
        AppManager.getAppManager().addActivity(this);
        initTitleViews();
        initView();
    }

    private void initView() {
        StatusBarUtil.setStatusBarTextColor(this);
        titleCenterText.setText("运费调价");
        // The launcher must supply a SourceDetailInfo under "data"; without it getId throws a
        // NullPointerException.
        mSourceDetailInfo = (SourceDetailInfo) getIntent().getSerializableExtra("data");
        goodsId = mSourceDetailInfo.getId();
        priceEdit = findViewById(R.id.price_edit);
        chooseTimeTxt = findViewById(R.id.time_edit);
        confirmTxt = findViewById(R.id.confirm_text);
        checkTxt = findViewById(R.id.check_text);
        chooseTimeTxt.setOnClickListener(this);
        checkTxt.setOnClickListener(this);
        confirmTxt.setOnClickListener(this);

        // Every price edit reruns checkAllInput through afterTextChanged.
        priceEdit.addTextChangedListener(this);
        //限制输入字符长度
        priceEdit.setFilters(new InputFilter[]{new MoneyTextWatcher()});

        viewList = new ArrayList<>();
        viewList.add(priceEdit);
        viewList.add(checkTxt);
        viewList.add(chooseTimeTxt);
        viewList.add(confirmTxt);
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
        switch (v.getId()) {
            case R.id.check_text:   //货物明细
                // The keyboard is hidden before the bottom sheet opens, first via the check view's
                // window token and then for each view in viewList.
                InputMethodManager imm = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(checkTxt.getWindowToken(), 0);
                CommonUtil.hideSoftKeyboard(TransportCostActivity.this, viewList);

                CommonBottomDialog mDialog = new CommonBottomDialog(TransportCostActivity.this,
                        4, mSourceDetailInfo);
                mDialog.setOnCancelClickListener(this);
                mDialog.showPop(checkTxt);
                // Dims the window while the sheet is open; onCancelClick restores full alpha.
                backgroundAlpha(0.5f);

                break;
            case R.id.time_edit:    //选择时间
                mAlertDialog = new CommonAlertDialog(this, CommonAlertDialog.DATE_TYPE);
                mAlertDialog.setTitleText("请选择开始执行时间");
                mAlertDialog.setOnDateListener(new CommonAlertDialog.OnDateListener() {
                    @Override
                    public void onDateListener(CommonAlertDialog dialog, String year, String month, String day, String hour, String minute) {
                        // Pads single digits, for example hour "7" and minute "5" become "07" and
                        // "05", so the text fits the yyyy-MM-dd HH:mm:ss pattern.
                        if (Integer.valueOf(hour) < 10) {
                            hour = "0" + hour;
                        }
                        if (Integer.valueOf(minute) < 10) {
                            minute = "0" + minute;
                        }
                        startTime = CommonUtil.getStringToDate(dialog.getDate() + " " + hour + ":" + minute + ":00", "yyyy-MM-dd HH:mm:ss");
                        // A rejected time returns before dismiss, so the dialog stays open and
                        // executeTime keeps its old value.
                        if (startTime < CommonUtil.getStringToDate(CommonUtil.getCurDate(), "yyyy-MM-dd HH:mm")) {
                            ToastUtil.showShort("执行时间不能早于当前时间");
                            return;
                        }
                        chooseTimeTxt.setText(dialog.getDate() + " " + hour + ":" + minute + ":00");
                        // For example "2024-05-01 07:05:00": the displayed text and the submitted
                        // value are the same string.
                        executeTime = chooseTimeTxt.getText().toString().trim();
                        checkAllInput();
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
            case R.id.confirm_text: //确认
                repriceString = priceEdit.getText().toString().trim();
                // The time is checked again at confirm, because a time that was valid when picked
                // can be in the past by the time the user taps.
                long nSeconds = CommonUtil.transformToSecond(
                        chooseTimeTxt.getText().toString().trim(), "yyyy-MM-dd HH:mm:ss");
                long nSeconds2 = CommonUtil.getStringToDate(CommonUtil.getCurDate(), "yyyy-MM-dd HH:mm:ss");
                if (nSeconds < nSeconds2) {
                    ToastUtil.showShort("执行时间不能早于当前时间");
                    return;
                }
                doSubmitData();
                break;
        }
    }

    /**
     * 检测所有内容是否填写完整
     */
    private void checkAllInput() {
        if (TextUtils.isEmpty(chooseTimeTxt.getText().toString().trim())
                || TextUtils.isEmpty(priceEdit.getText().toString())) {
            isAllInput = false;
            confirmTxt.setEnabled(false);
            confirmTxt.setBackgroundResource(R.drawable.common_noselect_btn_shape);
        } else {
            isAllInput = true;
            confirmTxt.setEnabled(true);
            confirmTxt.setBackgroundResource(R.drawable.common_btn_shape);
        }
    }

    /**
     * 提交数据
     */
    private void doSubmitData() {
        // The loading dialog opens before the network check, so the offline branch must cancel it
        // itself.
        LoadingDialog.showDialogForLoading(this, "", false, 1);

        if (!BaseApplication.getInstance().isNetworkAvailable(TransportCostActivity.this)) {
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            LoadingDialog.cancelDialogForLoading();
            return;
        }

        RequestParams params = new RequestParams();
        params.addFormDataPart("goodsId", goodsId);
        params.addFormDataPart("executeTime", executeTime);
        params.addFormDataPart("reprice", repriceString);

        // This callback is given the activity context, unlike the no-argument callback used
        // elsewhere.
        HttpRequest.post("https://api-gate.example/goods/v1.0/goods/saveGoodsReprice", params, new MyBaseHttpRequestCallback<BaseResult>(TransportCostActivity.this) {

            @Override
            public void onLogicSuccess(int code, String response) {
                super.onLogicSuccess(code, response);
                // A 200 reply with a body is parsed as SaveCostInfo; any other code shows the raw
                // response text as a toast.
                if (code == 200) {
                    if (response != null) {
                        final SaveCostInfo saveCostInfo = new Gson().fromJson(response, SaveCostInfo.class);
                        //延迟5秒隐藏加载框
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                LoadingDialog.cancelDialogForLoading();
                                if (saveCostInfo != null) {
                                    // bool true opens result type 1 and closes this screen. bool
                                    // false stores the reply's freight, opens type 0 and leaves
                                    // this screen on the stack.
                                    if (saveCostInfo.isBool()) {  //直接运费调价成功
                                        //弹出成功弹框   然后界面关闭
                                        TransportCostResultActivity.startAction(
                                                TransportCostActivity.this,
                                                1,
                                                freight,
                                                saveCostInfo.getGoodsId(),
                                                executeTime,
                                                repriceString);
                                        finish();
                                    } else {
                                        freight = saveCostInfo.getFreight();
                                        //跳到运费重报界面
                                        TransportCostResultActivity.startAction(
                                                TransportCostActivity.this,
                                                0,
                                                freight,
                                                saveCostInfo.getGoodsId(),
                                                executeTime,
                                                repriceString);
                                    }
                                }
                            }
                        }, 5000);
                    }
                } else {
                    ToastUtil.showShort(response);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Cancels the dialog three seconds after any finish, earlier than the five-second
                // success handler, which cancels it again.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        LoadingDialog.cancelDialogForLoading();
                    }
                }, 3000);
            }


            @Override
            public void onLogicFailure(int code, String response) {
                super.onLogicFailure(code, response);
                if (!TextUtils.isEmpty(response)) {
                    // Only code 400 shows the server message. Any non-empty failure body cancels
                    // the dialog at once; an empty one waits for onFinish.
                    if (code == 400) {
                        BaseResult baseResult = new Gson().fromJson(response, BaseResult.class);
                        ToastUtil.showShort(baseResult.getMessage());
                    }
                    LoadingDialog.cancelDialogForLoading();

                }

            }
        });
    }


    /**
     * 货物基本信息弹框回调
     *
     * @param dialog 弹框
     */
    @Override
    public void onCancelClick(CommonBottomDialog dialog) {
        // Closes the goods-detail sheet and undoes the 0.5 dimming set when it opened.
        dialog.disMissPop();
        backgroundAlpha(1f);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        checkAllInput();
    }

    /**
     * 取消时间弹框
     */
    @Override
    public void onTimeCancel() {
        // Restores full window alpha when the time picker is cancelled.
        backgroundAlpha(1f);
    }
}

/*
 * Shows the evaluation details of one freight order and lets the user submit their own rating:
 * five star rows plus a text remark. onCreate reads the order id from the intent, sets up the star
 * rows and fetches the details with a GET request. LoadSir wraps the detail layout to show
 * success, error or timeout states, and a reload repeats the fetch. setDetailData picks which
 * panels appear from businessState, uploadState and driverState. On submit the remark is checked,
 * the five star counts and the trimmed remark are posted, and on success an EventBus event
 * carrying the list position is sent before the activity closes with RESULT_OK.
 */
package com.dorrabex.newtrunk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.google.gson.Gson;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.dorrabex.base.loadsir.ErrorCallback;
import com.dorrabex.base.loadsir.TimeoutCallback;
import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.api.MyBaseHttpRequestCallback;
import com.dorrabex.newtrunk.base.BaseActivity;
import com.dorrabex.newtrunk.base.BaseApplication;
import com.dorrabex.newtrunk.bean.BaseResult;
import com.dorrabex.newtrunk.bean.EvaluateOrderDetailBean;
import com.dorrabex.newtrunk.bean.MsgEvent;
import com.dorrabex.newtrunk.databinding.ActivityEvaluateOrderLayoutBinding;
import com.dorrabex.newtrunk.util.AppManager;
import com.dorrabex.newtrunk.util.StatusBarUtil;
import com.dorrabex.newtrunk.util.ToastUtil;
import com.dorrabex.newtrunk.widget.LoadingDialog;
import com.dorrabex.newtrunk.widget.starview.StarLayoutParams;

import org.greenrobot.eventbus.EventBus;

/**
 * The fields below are shared between the fetch, render and submit steps, so they must be set in
 * onCreate before any request runs.
 */
public class EvaluateOrderActivity extends BaseActivity {
    private ActivityEvaluateOrderLayoutBinding mBinding;
    private LoadService mLoadService;
    /**
     * Replaced in initView by the "orderId" extra. The same value is sent both as the detail query
     * and in the submit form.
     */
    private String orderId = "";
    private EvaluateOrderDetailBean mDetailInfo;

    /**
     * One parameter set per rating row. Submit reads the live counts from each layout's logic
     * object, not from these objects.
     */
    private StarLayoutParams params1, params2, params3, params4, params5;
    /**
     * Set only in onClick after the remark passes validation, then read by doSubmitData as the
     * "remarks" field.
     */
    private String evaString = "";
    /**
     * Read from the "position" extra with a default of 0. startAction puts no such extra, so
     * launches through it always carry 0. The value is echoed back in the refresh event so the
     * sender can find the matching list item.
     */
    private int position = 0;

    /**
     * Puts the order id under the "orderId" key that initView reads, then applies the fade
     * transition to the launching activity.
     */
    public static void startAction(Activity activity, String orderId) {
        Intent intent = new Intent(activity, EvaluateOrderActivity.class);
        intent.putExtra("orderId", orderId);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initView, which reads every view through it.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_evaluate_order_layout);
        // Registers this activity with both AppManager lists. Any removal from them happens
        // outside this code.
        AppManager.getAppManager().addActivity(this);
        AppManager.getAppManager().addTokenActivity(this);
        initTitleViews();
        initView();
    }

    private void initView() {
        StatusBarUtil.setStatusBarTextColor(this);
        // Wraps only evaDetailLayout, so the title bar stays usable while an error or timeout page
        // is shown. Tapping reload re-runs getDetailData with the same orderId.
        mLoadService = LoadSir.getDefault().register(mBinding.evaDetailLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                getDetailData();
            }
        });
        titleCenterText.setText("运单评价");
        mBinding.evaTitleTxt.getPaint().setFakeBoldText(true);
        mBinding.evaTotalTxt.getPaint().setFakeBoldText(true);
        mBinding.evaluateTitleTxt.getPaint().setFakeBoldText(true);
        mBinding.driverTitleTxt.getPaint().setFakeBoldText(true);
        mBinding.driverEvaTotalTxt.getPaint().setFakeBoldText(true);
        // Read after the load service is registered and before getDetailData, because the request
        // uses this value.
        orderId = getIntent().getStringExtra("orderId");
        position = getIntent().getIntExtra("position", 0);
        mBinding.submitTxt.setOnClickListener(this);
        // Star rows must have their params before the user can tap them or submit can read their
        // counts.
        initStar();
        getDetailData();
    }

    /**
     * Gives all five rows the same setup: five selectable stars with three preselected. A row the
     * user never touches is therefore submitted as 3.
     */
    private void initStar() {
        params1 = new StarLayoutParams();
        params1.setNormalStar(getResources().getDrawable(R.drawable.str_noselect))
                .setSelectedStar(getResources().getDrawable(R.drawable.str_select))
                .setSelectable(true)//星星是否可选
                .setSelectedStarNum(3)//已选择的星星数量
                .setTotalStarNum(5)//星星总数
                .setStarHorizontalSpace(10);//讲星星水平间隔
        mBinding.starLayout1.setStarParams(params1);

        params2 = new StarLayoutParams();
        params2.setNormalStar(getResources().getDrawable(R.drawable.str_noselect))
                .setSelectedStar(getResources().getDrawable(R.drawable.str_select))
                .setSelectable(true)//星星是否可选
                .setSelectedStarNum(3)//已选择的星星数量
                .setTotalStarNum(5)//星星总数
                .setStarHorizontalSpace(10);//讲星星水平间隔
        mBinding.starLayout2.setStarParams(params2);

        params3 = new StarLayoutParams();
        params3.setNormalStar(getResources().getDrawable(R.drawable.str_noselect))
                .setSelectedStar(getResources().getDrawable(R.drawable.str_select))
                .setSelectable(true)//星星是否可选
                .setSelectedStarNum(3)//已选择的星星数量
                .setTotalStarNum(5)//星星总数
                .setStarHorizontalSpace(10);//讲星星水平间隔
        mBinding.starLayout3.setStarParams(params3);
        params4 = new StarLayoutParams();
        params4.setNormalStar(getResources().getDrawable(R.drawable.str_noselect))
                .setSelectedStar(getResources().getDrawable(R.drawable.str_select))
                .setSelectable(true)//星星是否可选
                .setSelectedStarNum(3)//已选择的星星数量
                .setTotalStarNum(5)//星星总数
                .setStarHorizontalSpace(10);//讲星星水平间隔
        mBinding.starLayout4.setStarParams(params4);
        params5 = new StarLayoutParams();
        params5.setNormalStar(getResources().getDrawable(R.drawable.str_noselect))
                .setSelectedStar(getResources().getDrawable(R.drawable.str_select))
                .setSelectable(true)//星星是否可选
                .setSelectedStarNum(3)//已选择的星星数量
                .setTotalStarNum(5)//星星总数
                .setStarHorizontalSpace(10);//讲星星水平间隔
        mBinding.starLayout5.setStarParams(params5);
    }

    /**
     * Sends the order id and routes the reply into the LoadService state. A business code of 200
     * renders the data and shows the content, any other code shows the error page, a logic failure
     * shows the error page, and a timeout shows the timeout page.
     */
    private void getDetailData() {
        RequestParams params = new RequestParams(this);
        params.addFormDataPart("orderId", orderId);
        HttpRequest.get("https://gate.freight.example/order/v4.6/appraises/details/get", params, null, new MyBaseHttpRequestCallback<BaseResult>(this) {

            @Override
            public void onLogicSuccess(int statusCode, String responseString) {
                super.onLogicSuccess(statusCode, responseString);
                // Only HTTP 200 is handled here. Any other status changes neither the view nor the
                // load state.
                if (statusCode == 200) {
                    Gson gson = new Gson();
                    // The body is parsed twice: first as BaseResult to check the business code,
                    // then as the full detail bean from the same string.
                    BaseResult result = gson.fromJson(responseString, BaseResult.class);
                    if (result.getCode() == 200) {
                        mDetailInfo = gson.fromJson(responseString, EvaluateOrderDetailBean.class);
                        if (mDetailInfo != null) {
                            setDetailData();
                        }
                        // Content is shown even when the bean parses to null, which leaves the
                        // layout in its initial state.
                        mLoadService.showSuccess();
                    } else {
                        mLoadService.showCallback(ErrorCallback.class);
                    }
                }
            }

            @Override
            public void onLogicFailure(int errorCode, String responseString) {
                super.onLogicFailure(errorCode, responseString);
                mLoadService.showCallback(ErrorCallback.class);
            }

            @Override
            protected void onTimeout() {
                super.onTimeout();
                mLoadService.showCallback(TimeoutCallback.class);
            }
        });
    }

    /**
     * Fills two independent sections. The business evaluation section depends on businessState (1
     * hides its content, 0 shows it filled in, any other value leaves it untouched). The driver
     * section depends on driverState.
     */
    private void setDetailData() {
        if (mDetailInfo.getBusinessState() == 1) {
            mBinding.eavContentLayout.setVisibility(View.GONE);
            mBinding.evaIcon.setImageResource(R.mipmap.eva_default_icon);
            mBinding.evaTitleTxt.setText("企业暂未评价");
            mBinding.evaTotalLayout.setVisibility(View.GONE);
        } else if (mDetailInfo.getBusinessState() == 0) {
            mBinding.eavContentLayout.setVisibility(View.VISIBLE);
            mBinding.evaIcon.setImageResource(R.mipmap.eva_icon_one);
            mBinding.evaTitleTxt.setText("企业已评价");
            mBinding.evaTotalLayout.setVisibility(View.VISIBLE);
            // Each optional text field is written only when non-empty, so an empty value keeps
            // whatever the layout already shows.
            if (!TextUtils.isEmpty(mDetailInfo.getBusinessScore())) {
                // The score string must parse as a number or parseDouble throws. For example,
                // "2.5" is coloured with common_FFA500, "-1.5" with common_FF1818, and "0" counts
                // as non-negative.
                if (Double.parseDouble(mDetailInfo.getBusinessScore()) >= 0) {
                    mBinding.evaScoreTxt.setTextColor(getResources().getColor(R.color.common_FFA500));
                } else {
                    mBinding.evaScoreTxt.setTextColor(getResources().getColor(R.color.common_FF1818));
                }
                mBinding.evaScoreTxt.setText(mDetailInfo.getBusinessScore());
                mBinding.evaScoreTxt.getPaint().setFakeBoldText(true);
            }
            if (!TextUtils.isEmpty(mDetailInfo.getVehicleNumber())) {
                mBinding.evaVehicleNumTxt.setText(mDetailInfo.getVehicleNumber());
            }
            if (!TextUtils.isEmpty(mDetailInfo.getVehicleNumber())) {
                mBinding.evaVehicleNumTxt.setText(mDetailInfo.getVehicleNumber());
            }
            if (!TextUtils.isEmpty(mDetailInfo.getCreateUserName())) {
                mBinding.evaPersonTxt.setText(mDetailInfo.getCreateUserName());
            }
            if (!TextUtils.isEmpty(mDetailInfo.getBusinessTime())) {
                mBinding.evaTimeTxt.setText(mDetailInfo.getBusinessTime());
            }
            if (!TextUtils.isEmpty(mDetailInfo.getDistance())) {
                // Unit suffixes are appended to the raw server strings. For example, "120" is
                // shown as "120km".
                mBinding.distanceTxt.setText(mDetailInfo.getDistance() + "km");
            }
            if (!TextUtils.isEmpty(mDetailInfo.getDistanceScore())) {
                mBinding.distanceScoreTxt.setText("+" + mDetailInfo.getDistanceScore());
            }
            if (!TextUtils.isEmpty(mDetailInfo.getTotalWeight())) {
                mBinding.totalWeightTxt.setText(mDetailInfo.getTotalWeight() + "吨");
            }
            if (!TextUtils.isEmpty(mDetailInfo.getTotalWeightScore())) {
                mBinding.totalWeightScoreTxt.setText("+" + mDetailInfo.getTotalWeightScore());
            }
            // uploadState 0 shows no anomaly and a zero deduction. State 1 turns both texts red
            // and shows the server deduction, or the zero text if it is empty. Other states leave
            // these views unchanged.
            if (mDetailInfo.getUploadState() == 0) {
                mBinding.abnormalTxt.setTextColor(getResources().getColor(R.color.common_303235));
                mBinding.abnormalTxt.setText("无异常");
                mBinding.abnormalScoreTxt.setText("-0.00");
            } else if (mDetailInfo.getUploadState() == 1) {
                mBinding.abnormalTxt.setTextColor(getResources().getColor(R.color.common_FF1818));
                mBinding.abnormalScoreTxt.setTextColor(getResources().getColor(R.color.common_FF1818));
                mBinding.abnormalTxt.setText("有异常");
                if (!TextUtils.isEmpty(mDetailInfo.getUploadExScore())) {
                    mBinding.abnormalScoreTxt.setText(mDetailInfo.getUploadExScore());
                } else {
                    mBinding.abnormalScoreTxt.setText("-0.00");
                }
            }
            // The remarks row is shown only when there is text to put in it.
            if (!TextUtils.isEmpty(mDetailInfo.getBusinessRemarks())) {
                mBinding.businessRemarksLayout.setVisibility(View.VISIBLE);
                mBinding.businessRemarksTxt.setText(mDetailInfo.getBusinessRemarks());
            } else {
                mBinding.businessRemarksLayout.setVisibility(View.GONE);
            }
        }
        // A driverState of 0 shows the finished driver evaluation and hides the input form
        // (evaluateLayout). Any other value shows the form instead, so only then can the user
        // submit.
        if (mDetailInfo.getDriverState() == 0) {
            mBinding.driverEvaLayout.setVisibility(View.VISIBLE);
            mBinding.evaluateLayout.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(mDetailInfo.getDriverScore())) {
                mBinding.driverEvaScoreTxt.setText(mDetailInfo.getDriverScore() + "分");
            }
            mBinding.driverEvaScoreTxt.getPaint().setFakeBoldText(true);
            if (!TextUtils.isEmpty(mDetailInfo.getDriverTime())) {
                // The fixed label and the spaces are joined directly to the server time string.
                mBinding.driverEvaTimeTxt.setText("评价时间   " + mDetailInfo.getDriverTime());
            }
            if (!TextUtils.isEmpty(mDetailInfo.getDriverRemarks())) {
                mBinding.driverRemarksTxt.setText(mDetailInfo.getDriverRemarks());
            } else {
                mBinding.driverRemarksTxt.setText("无评价内容");
            }
        } else {
            mBinding.driverEvaLayout.setVisibility(View.GONE);
            mBinding.evaluateLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * From API 23 (M) up, the status bar uses common_ffffff, which pairs with the text colour set
     * by StatusBarUtil in initView. Older versions use common_374755.
     */
    @Override
    protected int getStatusBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return this.getResources().getColor(R.color.common_ffffff);
        }
        return getResources().getColor(R.color.common_374755);
    }

    /**
     * Shows a non-cancelable loading dialog first. Every exit path must dismiss it: the no-network
     * return does so directly, and a sent request does so in onFinish.
     */
    private void doSubmitData() {
        LoadingDialog.showDialogForLoading(this, "", false);
        if (!BaseApplication.getInstance().isNetworkAvailable(this)) {
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            LoadingDialog.cancelDialogForLoading();
            return;
        }
        RequestParams params = new RequestParams();
        params.addFormDataPart("orderId", orderId);
        // Each field is the current star count of its row, from 0 up to the total of 5. Fields are
        // paired with rows by order, from starLayout1 to starLayout5.
        params.addFormDataPart("hyzs", mBinding.starLayout1.getLogic().getCurStarNum());
        params.addFormDataPart("fwtd", mBinding.starLayout2.getLogic().getCurStarNum());
        params.addFormDataPart("jssx", mBinding.starLayout3.getLogic().getCurStarNum());
        params.addFormDataPart("fyhl", mBinding.starLayout4.getLogic().getCurStarNum());
        params.addFormDataPart("dhzq", mBinding.starLayout5.getLogic().getCurStarNum());
        params.addFormDataPart("remarks", evaString);
        HttpRequest.post("https://gate.freight.example/order/v1.0/order/appraises/save/info", params, new MyBaseHttpRequestCallback<BaseResult>(this) {
            @Override
            public void onLogicSuccess(int statusCode, String responseString) {
                super.onLogicSuccess(statusCode, responseString);
                // HTTP 200 alone counts as success here. The business code in the body is not
                // checked, unlike in getDetailData.
                if (statusCode == 200) {
                    ToastUtil.showShort("评价成功");
                    // Posts the saved position with the evaluation-refresh type, then returns
                    // RESULT_OK so both event subscribers and a caller using
                    // startActivityForResult can react.
                    EventBus.getDefault().post(new MsgEvent(String.valueOf(position), MsgEvent.PAGE_REFRESH_EVA_ORDER));
                    setResult(Activity.RESULT_OK);
                    finish();
                } else {
                    ToastUtil.showShort("评价失败");
                }
            }

            @Override
            public void onLogicFailure(int errorCode, String responseString) {
                super.onLogicFailure(errorCode, responseString);
                // A server message is shown only for error code 400 with a non-empty body. Other
                // failures show no toast, and the dialog is still dismissed in onFinish.
                if (!TextUtils.isEmpty(responseString) && errorCode == 400) {
                    ToastUtil.showShort(new Gson().fromJson(responseString, BaseResult.class).getMessage());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Dismisses the loading dialog on success and failure alike.
                LoadingDialog.cancelDialogForLoading();
            }
        });
    }

    @Override
    public void finish(View view) {
        // The view argument is ignored; this only closes the activity.
        finish();
    }

    @Override
    public void onClick(View v) {
        // Validation runs on the raw text before trimming. For example, "  abc       " (12 chars)
        // passes the 10-char check, yet only "abc" is submitted.
        if (v.getId() == R.id.submitTxt) {
            if (TextUtils.isEmpty(mBinding.evaEditTxt.getText())) {
                ToastUtil.showShort("请输入评价内容");
                return;
            }
            if (mBinding.evaEditTxt.getText().length() < 10) {
                ToastUtil.showShort("评价内容不得少于10个字");
                return;
            }
            // Stored in the field because doSubmitData reads it from there and takes no arguments.
            evaString = mBinding.evaEditTxt.getText().toString().trim();
            doSubmitData();
        }
    }
}

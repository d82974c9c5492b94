/*
 * Shows one freight listing and sends the grab-order button to the right next page. onCreate reads
 * goodsId from the launching intent. getDetailData then fetches the listing and parses it with
 * Gson into mDetailInfo, and setDetailData fills the bound layout. Clicks arrive in onClick.
 * toOrder picks a flow by networkFreightType: KHY checks the stored user's status and may raise a
 * CommonAlertDialog whose tag comes back in onConfirmClick, G7 asks the server through
 * checkDriverContract, and anything else opens RobbingActivity directly. Every path ends in
 * startOrderPage, which needs mDetailInfo to be loaded.
 */
package com.dorrabex.newtrunk.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.google.gson.Gson;
import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.api.MyBaseHttpRequestCallback;
import com.dorrabex.newtrunk.base.BaseActivity;
import com.dorrabex.newtrunk.base.BaseApplication;
import com.dorrabex.newtrunk.bean.BaseResult;
import com.dorrabex.newtrunk.bean.DriverCheckInfo;
import com.dorrabex.newtrunk.bean.MyUserInfo;
import com.dorrabex.newtrunk.bean.SourceDetailInfo;
import com.dorrabex.newtrunk.databinding.ActivitySourceDetailLayoutBinding;
import com.dorrabex.newtrunk.db.LoginManager;
import com.dorrabex.newtrunk.util.AppManager;
import com.dorrabex.newtrunk.util.StatusBarUtil;
import com.dorrabex.newtrunk.util.ToastUtil;
import com.dorrabex.newtrunk.widget.CommonAlertDialog;
import com.dorrabex.newtrunk.widget.LoadingDialog;

import java.util.ArrayList;

/**
 * 货源详情：抢单按钮按网络货运类型进入人脸认证 / 签署合同，否则直接进入抢单页
 */
public class SourceDetailActivity extends BaseActivity implements CommonAlertDialog.OnConfirmParmerClickListener, CommonAlertDialog.OnCancelClickListener {

    private ActivitySourceDetailLayoutBinding dataBinding;
    /**
     * Null until the detail request returns code 200 with a non-empty body. toOrder and the dial
     * click check it, so they do nothing before loading finishes.
     */
    private SourceDetailInfo mDetailInfo;
    /**
     * Starts as an empty string and is replaced by the intent extra in initView. It forms part of
     * the detail URL and is passed as the goodsId extra to every follow-up page.
     */
    private String goodsId = "";

    /**
     * @param goodsId 货源id
     * @param from    来源：home 货源大厅/线路，order 再来一单，agentDetail 经纪人货源
     */
    public static void startAction(Activity activity, String goodsId, String from) {
        Intent intent = new Intent(activity, SourceDetailActivity.class);
        intent.putExtra("goodsId", goodsId);
        // Only the value "order" is checked later, where it switches the button label; "home" and
        // "agentDetail" produce the same screen.
        intent.putExtra("from", from);
        activity.startActivity(intent);
        // Must follow startActivity on the calling activity so the fade replaces the default
        // transition.
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_source_detail_layout);
        // Registered through both addActivity and addTokenActivity, so AppManager can close this
        // page through either list.
        AppManager.getAppManager().addActivity(this);
        AppManager.getAppManager().addTokenActivity(this);
        // initTitleViews must run before initView, which writes titleCenterText. getDetailData
        // comes last because it needs the goodsId that initView sets.
        initTitleViews();
        initView();
        getDetailData();
    }

    private void initView() {
        StatusBarUtil.setStatusBarTextColor(this);
        titleCenterText.setText("货源详情");
        goodsId = getIntent().getStringExtra("goodsId");
        // The "order" source shows 再来一单 and every other source shows 立即抢单. Both labels run the
        // same toOrder flow.
        dataBinding.orderTxt.setText("order".equals(getIntent().getStringExtra("from")) ? "再来一单" : "立即抢单");
        dataBinding.telephoneLayout.setOnClickListener(this);
        dataBinding.orderTxt.setOnClickListener(this);
        dataBinding.showRewardIcon.setOnClickListener(this);
    }

    /**
     * 货源详情
     */
    private void getDetailData() {
        // Offline, only a toast is shown. mDetailInfo stays null, so the order button stays inert
        // on this page.
        if (!BaseApplication.getInstance().isNetworkAvailable(this)) {
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            return;
        }
        // The loading dialog opened here is closed only in onFinish, which runs on success and on
        // failure alike.
        LoadingDialog.showDialogForLoading(this, "", false);
        RequestParams params = new RequestParams(this);
        HttpRequest.get("https://api.example/goods/v1.0/goods/" + goodsId + "/info", params, new MyBaseHttpRequestCallback<BaseResult>(this) {
            @Override
            public void onLogicSuccess(int code, String body) {
                super.onLogicSuccess(code, body);
                // Other 2xx codes such as 201 also reach this method and are ignored, as is a 200
                // with an empty body. In those cases the layout stays unfilled.
                if (code == 200 && !TextUtils.isEmpty(body)) {
                    mDetailInfo = new Gson().fromJson(body, SourceDetailInfo.class);
                    setDetailData();
                }
            }

            @Override
            public void onLogicFailure(int code, String body) {
                super.onLogicFailure(code, body);
                // Only a 400 carries a BaseResult whose message is shown. Other codes, such as 401
                // or 500, show nothing here.
                if (!TextUtils.isEmpty(body) && code == 400) {
                    ToastUtil.showShort(new Gson().fromJson(body, BaseResult.class).getMessage());
                }
            }

            @Override
            protected void onNetworkError() {
                super.onNetworkError();
                // Also reached on a timeout, because the base callback runs its network-error
                // chain after the timeout hooks.
                ToastUtil.showShort(getResources().getString(R.string.net_notify));
            }

            @Override
            public void onFinish() {
                super.onFinish();
                LoadingDialog.cancelDialogForLoading();
            }
        });
    }

    private void setDetailData() {
        // setBean feeds the layout's bindings. The setText calls below cover fields that need
        // formatting or visibility rules.
        dataBinding.setBean(mDetailInfo);
        dataBinding.startAddressTxt.setText(mDetailInfo.getStartPlaceName());
        dataBinding.endAddressTxt.setText(mDetailInfo.getEndPlaceName());
        //支持自动卸货
        dataBinding.tagTxt.setVisibility(mDetailInfo.getEndPlaceAuto() == 1 ? View.VISIBLE : View.GONE);
        // With no loading time, textOf makes the text end right after the colon instead of showing
        // "null".
        dataBinding.timeText.setText("装货开始时间：" + textOf(mDetailInfo.getLoadingStartTime()));
        dataBinding.unitPriceText.setText("运费单价");
        dataBinding.tvPrice.setText("¥" + textOf(mDetailInfo.getUnitPrice()));
        dataBinding.tvPriceDy.setText("元/吨");
        dataBinding.priceTxt.setText("信息费" + textOf(mDetailInfo.getInfoFee()) + "元");
        // An empty or missing oil-card amount shows 无油卡; otherwise "500", for example, becomes
        // 油卡500元.
        dataBinding.oilTxt.setText(TextUtils.isEmpty(mDetailInfo.getOilFeeMoney()) ? "无油卡" : "油卡" + mDetailInfo.getOilFeeMoney() + "元");
        // A missing road or operation fee hides its whole row rather than showing an empty amount.
        setFeeRow(dataBinding.roadFeeRl, dataBinding.roadFeeText, mDetailInfo.getRoadFee());
        setFeeRow(dataBinding.operationFeeRl, dataBinding.operationFeeText, mDetailInfo.getOperationFee());
        dataBinding.desTxt.setText(textOf(mDetailInfo.getDeductionsInfo()));
        //无扣点吨位
        if (TextUtils.isEmpty(mDetailInfo.getDeductionsType())) {
            dataBinding.costCutLayout.setVisibility(View.GONE);
        } else {
            dataBinding.costCutLayout.setVisibility(View.VISIBLE);
            // Type "1" selects 毛重 and any other non-empty value selects 净重. For example, type "1"
            // with weight "35" reads 毛重35吨以内不扣点.
            dataBinding.costCutTxt.setText(("1".equals(mDetailInfo.getDeductionsType()) ? "毛重" : "净重")
                    + textOf(mDetailInfo.getNoDeductionsWeight()) + "吨以内不扣点");
        }
        dataBinding.tvSendLocation.setText(mDetailInfo.getStartPlaceFullName());
        dataBinding.tvReceiveLocation.setText(mDetailInfo.getEndPlaceFullName());
        // The supplier row appears only when a supplier name is present.
        if (TextUtils.isEmpty(mDetailInfo.getSupplier())) {
            dataBinding.supplierLayout.setVisibility(View.GONE);
        } else {
            dataBinding.supplierLayout.setVisibility(View.VISIBLE);
            dataBinding.supplierTxt.setText(mDetailInfo.getSupplier());
        }
        dataBinding.noteTipsText.setText("备注");
        // An empty remark is shown as 无 rather than left blank.
        dataBinding.noteContentText.setText(TextUtils.isEmpty(mDetailInfo.getRemarks()) ? "无" : mDetailInfo.getRemarks());
        //悬赏单显示奖励入口
        if (mDetailInfo.getRewardFlag() == 0) {
            // Only 0 counts as no reward. Any other flag value shows the reward icon and hides the
            // placeholder.
            dataBinding.showRewardIcon.setVisibility(View.GONE);
            dataBinding.emptyBannerTxt.setVisibility(View.VISIBLE);
            dataBinding.emptyBannerTxt.setText("暂无奖励");
        } else {
            dataBinding.showRewardIcon.setVisibility(View.VISIBLE);
            dataBinding.emptyBannerTxt.setVisibility(View.GONE);
        }
    }

    /**
     * A null or empty fee hides the row; otherwise 元 is appended, so "20" shows as "20元".
     */
    private void setFeeRow(View row, android.widget.TextView text, String fee) {
        if (TextUtils.isEmpty(fee)) {
            row.setVisibility(View.GONE);
        } else {
            row.setVisibility(View.VISIBLE);
            text.setText(fee + "元");
        }
    }

    /**
     * Maps null and empty to an empty string so that concatenations never print "null".
     */
    private String textOf(String value) {
        return TextUtils.isEmpty(value) ? "" : value;
    }

    @Override
    protected int getStatusBarColor() {
        // From API 23 (M) on the status bar colour is white; older versions get common_374755.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return getResources().getColor(R.color.white);
        } else {
            return getResources().getColor(R.color.common_374755);
        }
    }

    @Override
    public void finish(View view) {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.telephone_layout:
                //联系派单员
                if (mDetailInfo != null && !TextUtils.isEmpty(mDetailInfo.getPdyPhone())) {
                    // ACTION_DIAL only opens the dialer with the number filled in, and the user
                    // places the call. Nothing happens before the details load or when no phone
                    // number is set.
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mDetailInfo.getPdyPhone())));
                }
                break;
            case R.id.show_reward_icon:
                // Needs only goodsId, so it does not depend on mDetailInfo being loaded.
                Intent intent = new Intent(this, ShowRewardWebViewActivity.class);
                intent.putExtra("goodsId", goodsId);
                startActivity(intent);
                break;
            case R.id.order_txt:
                toOrder();
                break;
        }
    }

    /**
     * 抢单：网络货运(KHY)需先人脸认证、签署运输合同；G7 货源先查询司机合同；其余直接抢单
     */
    private void toOrder() {
        // Guards every later step, including startOrderPage, which dereferences mDetailInfo.
        if (mDetailInfo == null) {
            return;
        }
        if ("KHY".equals(mDetailInfo.getNetworkFreightType())) {
            // The KHY checks read the locally stored login profile, not fresh server data.
            MyUserInfo userInfo = LoginManager.getUserInfo();
            // Auth must be exactly "20" and the contract flag exactly "1". For example, auth "20"
            // with contract "0" asks for the contract (tag "khy"), while any other auth value asks
            // for face verification first (tag "face").
            if (!"20".equals(userInfo.getKhyAuthStatus())) {
                showTipsDialog(4, "face");
            } else if (!"1".equals(userInfo.getKhyContract())) {
                showTipsDialog(6, "khy");
            } else {
                startOrderPage(new Intent(this, RobbingActivity.class));
            }
        } else if ("G7".equals(mDetailInfo.getNetworkFreightType())) {
            // For G7 the next page is chosen only after the server responds.
            checkDriverContract();
        } else {
            startOrderPage(new Intent(this, RobbingActivity.class));
        }
    }

    /**
     * status is passed to setNoCompleteTitle to pick the dialog title. tag is handed back
     * unchanged to onConfirmClick, which uses it to choose the next page.
     */
    private void showTipsDialog(int status, String tag) {
        CommonAlertDialog dialog = new CommonAlertDialog(this, CommonAlertDialog.COMMON_NO_COMPLETE);
        dialog.setOnConfirmParmerClickListener(this, tag);
        dialog.setOnCancelClickListener(this);
        dialog.setNoCompleteTitle(status);
        dialog.show();
    }

    @Override
    public void onConfirmClick(CommonAlertDialog dialog, String tag) {
        dialog.dismiss();
        // The verification and contract pages receive, through startOrderPage, the same extras as
        // RobbingActivity. An unknown tag only dismisses the dialog.
        if ("face".equals(tag)) {
            startOrderPage(new Intent(this, FaceDetectExpActivity.class));
        } else if ("khy".equals(tag)) {
            startOrderPage(new Intent(this, SignKhyContractActivity.class));
        }
    }

    @Override
    public void onCancelClick(CommonAlertDialog dialog) {
        dialog.dismiss();
    }

    /**
     * G7 货源：查询司机是否需要签署合同
     */
    private void checkDriverContract() {
        // Offline this behaves as in getDetailData: a toast and no navigation.
        if (!BaseApplication.getInstance().isNetworkAvailable(this)) {
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            return;
        }
        LoadingDialog.showDialogForLoading(this, "", false);
        RequestParams params = new RequestParams(this);
        // driverId comes from the stored login profile and goodsId from the intent.
        params.addFormDataPart("driverId", LoginManager.getUserInfo().getId());
        params.addFormDataPart("goodsId", goodsId);
        HttpRequest.get("https://api-gate.example/admin/v1.0/driver/check/contract", params, new MyBaseHttpRequestCallback<BaseResult>(this) {
            @Override
            public void onLogicSuccess(int code, String body) {
                super.onLogicSuccess(code, body);
                if (code == 200 && !TextUtils.isEmpty(body)) {
                    DriverCheckInfo checkInfo = new Gson().fromJson(body, DriverCheckInfo.class);
                    // flag is compared as the string "true". Any other value, including a missing
                    // one, goes straight to RobbingActivity.
                    if ("true".equals(checkInfo.getFlag())) {
                        Intent intent = new Intent(SourceDetailActivity.this, SignDriverActivity.class);
                        intent.putExtra("g7Contract", checkInfo.getG7Contract());
                        intent.putExtra("contractUrl", checkInfo.getContractUrl());
                        startOrderPage(intent);
                    } else {
                        startOrderPage(new Intent(SourceDetailActivity.this, RobbingActivity.class));
                    }
                }
            }

            @Override
            public void onLogicFailure(int code, String body) {
                super.onLogicFailure(code, body);
                // As in getDetailData, only 400 bodies are parsed and shown.
                if (!TextUtils.isEmpty(body) && code == 400) {
                    ToastUtil.showShort(new Gson().fromJson(body, BaseResult.class).getMessage());
                }
            }

            @Override
            protected void onNetworkError() {
                super.onNetworkError();
                ToastUtil.showShort(getResources().getString(R.string.net_notify));
            }

            @Override
            public void onFinish() {
                super.onFinish();
                LoadingDialog.cancelDialogForLoading();
            }
        });
    }

    /**
     * 抢单流程各页面共用的参数：货源、装货地坐标（围栏中心）、围栏类型、派单员电话及派单员id
     */
    private void startOrderPage(Intent intent) {
        ArrayList<String> userIds = new ArrayList<>();
        // pdyId is comma-separated, so "12,34" yields ["12", "34"]. A missing or empty value
        // yields an empty list rather than null.
        if (!TextUtils.isEmpty(mDetailInfo.getPdyId())) {
            for (String id : mDetailInfo.getPdyId().split(",")) {
                userIds.add(id);
            }
        }
        intent.putExtra("goodsId", goodsId);
        // The loading place's coordinates are passed on unchanged from the detail.
        intent.putExtra("latitude", mDetailInfo.getStartPlaceLatitude());
        intent.putExtra("longitude", mDetailInfo.getStartPlaceLongitude());
        intent.putExtra("rangeType", mDetailInfo.getRangeType());
        intent.putExtra("pdyPhone", mDetailInfo.getPdyPhone());
        intent.putExtra("userIds", userIds);
        // iSSmh is true exactly when smhOrderCode is non-empty.
        intent.putExtra("iSSmh", !TextUtils.isEmpty(mDetailInfo.getSmhOrderCode()));
        startActivity(intent);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
}

/*
 * Shows the user's bound bank card and lets the user add one or unbind it. getBankInfo fetches the
 * card data for the logged-in user's id and switches between a card panel, filled by setBankData,
 * and an empty panel. It runs on create and again whenever a PAGE_BANK_INFO event arrives on
 * EventBus. Unbinding runs from the bunk_txt click through a confirm dialog and onConfirmClick to
 * doBunkData, which on success shows the empty panel and posts a PAGE_WALLET_PAGE event. The
 * EventBus registration made in onCreate is removed in onDestroy.
 */
package com.dorrabex.newtrunk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.google.gson.Gson;
import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.api.MyBaseHttpRequestCallback;
import com.dorrabex.newtrunk.base.BaseActivity;
import com.dorrabex.newtrunk.base.BaseApplication;
import com.dorrabex.newtrunk.bean.BankInfo;
import com.dorrabex.newtrunk.bean.BaseResult;
import com.dorrabex.newtrunk.bean.MsgEvent;
import com.dorrabex.newtrunk.db.LoginManager;
import com.dorrabex.newtrunk.util.GlideHelper;
import com.dorrabex.newtrunk.util.StatusBarUtil;
import com.dorrabex.newtrunk.util.ToastUtil;
import com.dorrabex.newtrunk.widget.CircleImageView;
import com.dorrabex.newtrunk.widget.CommonAlertDialog;
import com.dorrabex.newtrunk.widget.LoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineBankCardActivity extends BaseActivity
        implements CommonAlertDialog.OnCancelClickListener, CommonAlertDialog.OnConfirmParmerClickListener {

    private LinearLayout addLayout,cardLayout,emptyLayout;
    private CircleImageView bankImg;
    private TextView bankNameTxt,bankTypeTxt,bunkTxt,cardNoTxt;
    /**
     * Last parsed response; setBankData reads its first list entry, so it must be set and its list
     * non-empty before that call.
     */
    private BankInfo mBankInfo;

    /**
     * Passes position as the "id" extra and opens the screen with a fade.
     */
    public static void startAction(Activity activity, int position) {
        Intent intent = new Intent(activity, MineBankCardActivity.class);
        intent.putExtra("id",position);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_bank_card_layout);
        // Registering here lets a PAGE_BANK_INFO event posted while this screen exists trigger a
        // reload; it is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        initTitleViews();
        initView();
    }

    private void initView() {
        StatusBarUtil.setStatusBarTextColor(this);
        titleCenterText.setText("我的银行卡");
        addLayout = findViewById(R.id.add_layout);
        addLayout.setOnClickListener(this);
        cardLayout = findViewById(R.id.card_layout);// 显示已绑定的银行卡数据
        emptyLayout = findViewById(R.id.empty_layout);// 无绑定银行卡
        bankImg = findViewById(R.id.bank_img);// 银行logo
        bankNameTxt = findViewById(R.id.bank_name_txt);// 银行名称
        bankTypeTxt = findViewById(R.id.bank_type_txt);// 银行卡类型
        bunkTxt = findViewById(R.id.bunk_txt);// 解绑
        bunkTxt.setOnClickListener(this);
        cardNoTxt = findViewById(R.id.card_num_txt);// 银行尾号
        // The initial load runs as soon as the views are found.
        getBankInfo();
    }

    /**
     * 获取银行信息
     */
    private void getBankInfo() {
        // The loading dialog is shown first, so the offline branch has to cancel it before
        // returning.
        LoadingDialog.showDialogForLoading(MineBankCardActivity.this, "", false);
        if (!BaseApplication.getInstance().isNetworkAvailable(MineBankCardActivity.this)) {
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            LoadingDialog.cancelDialogForLoading();
            return;
        }
        RequestParams requestParams = new RequestParams();
        // The logged-in user's id from LoginManager is appended to the path, so a user must be
        // logged in when this runs.
        HttpRequest.get("https://gate.example/pay/v1.0/pay/userbank/account/"+ LoginManager.getUserInfo().getId(), requestParams, new MyBaseHttpRequestCallback(MineBankCardActivity.this) {

            @Override
            public void onLogicSuccess(int code, String msg) {
                super.onLogicSuccess(code, msg);
                // Only a 200 code with a body changes the panels; other responses leave them as
                // they were.
                if (code == 200){
                    Gson gson = new Gson();
                    if (msg != null){
                        mBankInfo = gson.fromJson(msg, BankInfo.class);
                        // The card panel needs a parsed object, a non-null list and a non-zero
                        // user bank count; any other case shows the empty panel.
                        if (mBankInfo != null && mBankInfo.getList() != null && mBankInfo.getUserBankSize() != 0){
                            setBankData();
                            cardLayout.setVisibility(View.VISIBLE);
                            emptyLayout.setVisibility(View.GONE);
                        } else {
                            cardLayout.setVisibility(View.GONE);
                            emptyLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The dialog is cancelled here on every outcome of this fetch.
                LoadingDialog.cancelDialogForLoading();
            }
        });
    }

    /**
     * 赋值
     */
    private void setBankData() {
        // 银行名称
        if (!TextUtils.isEmpty(mBankInfo.getList().get(0).getName())){
            // Only the first entry of the list is shown, even if the response holds several.
            bankNameTxt.setText(mBankInfo.getList().get(0).getName());
        }
        // 借记卡
        bankTypeTxt.setText("借记卡");
        // 银行尾号
        if (!TextUtils.isEmpty(mBankInfo.getList().get(0).getBankNumber())){
            // Shows only the last four characters: for "6222020200112233" the substring from
            // length-4 to length is "2233"; the number must have at least four characters.
            cardNoTxt.setText(mBankInfo.getList().get(0).getBankNumber()
                    .substring(mBankInfo.getList().get(0).getBankNumber().length()-4,
                            mBankInfo.getList().get(0).getBankNumber().length()));
        }
        // 银行logo
        if (!TextUtils.isEmpty(mBankInfo.getList().get(0).getAbbreviation())){
            // The abbreviation is passed to GlideHelper.bankDisplay along with bankImg; when it is
            // empty the image view keeps its current content.
            GlideHelper.getInstance().bankDisplay(MineBankCardActivity.this,
                    mBankInfo.getList().get(0).getAbbreviation(),bankImg);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_layout:
                // 添加银行卡
                BindBankCardActivity.startAction(this,1);
                break;
            case R.id.bunk_txt:
                // 解绑
                CommonAlertDialog commonAlertDialog = new CommonAlertDialog(this,CommonAlertDialog.COMMON_TYPE);
                commonAlertDialog.setContentText("解绑银行卡即删除银行卡，删除后可 以重新绑定其它卡，确认解绑吗?");
                // Replaces the dialog's default button labels with a cancel text and a
                // confirm-unbind text.
                commonAlertDialog.setBtnText("取消","确认解绑");
                commonAlertDialog.setOnConfirmParmerClickListener(this,"");
                commonAlertDialog.setOnCancelClickListener(this);
                commonAlertDialog.show();
                break;
        }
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
    public void onDestroy() {
        // Unregistering before super.onDestroy stops EventBus from delivering events to an
        // activity that is being destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Delivered on the main thread, so getBankInfo can update views and show its dialog directly;
     * events with any other code are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void msgEventBus(MsgEvent msgEvent) {
        if (msgEvent != null && msgEvent.getCode() == MsgEvent.PAGE_BANK_INFO) {
            getBankInfo();
        }
    }

    /**
     * 解绑银行卡
     */
    private void doBunkData() {
        // Uses the same order as getBankInfo: the dialog comes first, and the offline branch
        // cancels it.
        LoadingDialog.showDialogForLoading(MineBankCardActivity.this, "", false);
        if (!BaseApplication.getInstance().isNetworkAvailable(MineBankCardActivity.this)) {
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            LoadingDialog.cancelDialogForLoading();
            return;
        }
        RequestParams requestParams = new RequestParams();
        // A POST with empty parameters; the user id in the path names the account whose card is
        // removed.
        HttpRequest.post("https://gate.example/pay/v1.0/pay/userbank/account/del/"+ LoginManager.getUserInfo().getId(), requestParams, new MyBaseHttpRequestCallback(MineBankCardActivity.this) {

            @Override
            public void onLogicSuccess(int code, String msg) {
                super.onLogicSuccess(code, msg);
                // There is no onFinish override here, so each callback cancels the dialog itself,
                // and success does so whatever the code.
                LoadingDialog.cancelDialogForLoading();
                if (code == 200){
                    cardLayout.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.VISIBLE);
                    // Tells subscribers of PAGE_WALLET_PAGE to reload account data once the card
                    // is gone.
                    EventBus.getDefault().post(new MsgEvent("刷新账户信息",MsgEvent.PAGE_WALLET_PAGE));
                    ToastUtil.showShort("解绑成功");
                }
            }

            @Override
            public void onLogicFailure(int errorCode, String errorMsg) {
                super.onLogicFailure(errorCode, errorMsg);
                LoadingDialog.cancelDialogForLoading();
                if (!TextUtils.isEmpty(errorMsg)) {
                    Gson gson = new Gson();
                    // Only a 400 body is parsed to show the server's message; other failures add
                    // nothing beyond the call to super.
                    if (errorCode == 400) {
                        BaseResult baseResult = gson.fromJson(errorMsg, BaseResult.class);
                        ToastUtil.showShort(baseResult.getMessage());
                    }
                }
            }

            @Override
            protected void onNetworkError() {
                super.onNetworkError();
                // Network errors show a generic toast and close the dialog.
                ToastUtil.showShort(getResources().getString(R.string.net_notify));
                LoadingDialog.cancelDialogForLoading();
            }

        });
    }

    @Override
    public void onCancelClick(CommonAlertDialog commonAlertDialog) {
        commonAlertDialog.dismiss();
    }

    @Override
    public void onConfirmClick(CommonAlertDialog commonAlertDialog, String parmer) {
        // The confirm dialog closes before the unbind request shows its own loading dialog.
        commonAlertDialog.dismiss();
        doBunkData();
    }

}

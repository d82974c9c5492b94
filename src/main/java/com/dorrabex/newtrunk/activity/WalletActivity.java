/*
 * Loads the logged-in user's account from a pay endpoint keyed by user id, fills in the balance,
 * the bank card label and the reward flags, and sends taps on the screen's rows to other screens.
 * Setup runs from onCreate into initView, which starts getAccountData. A successful load calls
 * setDetailData and then checkRewardRanking, so the ranking request follows each parsed account.
 * Both loads write mAccountInfo, userBankSize and mRewardRankingBean, and onClick later reads
 * them. Balance masking is kept in isOpen and in the shared-preference key "open". EventBus
 * registration in onCreate is undone in onDestroy, and a wallet-page event reloads the account.
 */
package com.dorrabex.newtrunk.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;
import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.google.gson.Gson;
import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.api.MyBaseHttpRequestCallback;
import com.dorrabex.newtrunk.base.BaseActivity;
import com.dorrabex.newtrunk.base.BaseApplication;
import com.dorrabex.newtrunk.bean.AccountInfo;
import com.dorrabex.newtrunk.bean.BaseResult;
import com.dorrabex.newtrunk.bean.MsgEvent;
import com.dorrabex.newtrunk.bean.RewardRankingBean;
import com.dorrabex.newtrunk.db.LoginManager;
import com.dorrabex.newtrunk.util.AppManager;
import com.dorrabex.newtrunk.util.CommonUtil;
import com.dorrabex.newtrunk.util.StatusBarUtil;
import com.dorrabex.newtrunk.util.ToastUtil;
import com.dorrabex.newtrunk.widget.CommonAlertDialog;
import com.dorrabex.newtrunk.widget.EmptyLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @function: 钱包页
 */

public class WalletActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, CommonAlertDialog.OnCancelClickListener,CommonAlertDialog.OnConfirmParmerClickListener{

    /**
     * Shows either the formatted total balance at size 40 or the mask "******" at size 18,
     * depending on the "open" setting.
     */
    private TextView totalTxt;
    private ImageView eyeImg;
    /**
     * Starts true and is set false by setDetailData when the stored "open" value is "0". The
     * open_img click flips it and saves the new state.
     */
    private boolean isOpen = true;
    private ImageView proImg;
    private BGARefreshLayout refreshLayout;
    private AccountInfo mAccountInfo;
    /**
     * Copied from the account in setDetailData and stays 0 until a load succeeds. The
     * center_layout click reads 0 as "show the bind-card dialog".
     */
    private int userBankSize = 0;
    private RelativeLayout centerLayout,listLayout2,listLayout3;
    private TextView centerFlagTxt,centerNumTxt;
    private ImageView walletFlagImg;
    private RelativeLayout listLayout4;
    private ImageView walletRewardFlagImg;
    private TextView phoneTxt;//工作电话
    private View listLayout5;
    /**
     * Holds the result of the last successful ranking request. The list_layout4 click reads its
     * isRead value.
     */
    private RewardRankingBean mRewardRankingBean;
    /**
     * Overlay that shows the loading, network error, request error or hidden state. Tapping it
     * retries the account load.
     */
    private EmptyLayout mErrorLayout;

    /**
     * Starts the screen with a fade-in/fade-out transition instead of the default animation.
     */
    public static void startAction(Activity activity) {
        activity.startActivity(new Intent(activity, WalletActivity.class));
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_layout);

        AppManager.getAppManager().addTokenActivity(this);
        AppManager.getAppManager().addActivity(this);

        // Called before initView, which uses titleCenterText, titleRightLayout and
        // walletRightLayout, fields inherited from BaseActivity rather than declared here.
        initTitleViews();
        initView();
        // Registered so msgEventBus receives events; onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    private void initView() {
        // 设置状态栏字体颜色
        StatusBarUtil.setStatusBarTextColor(this);

        titleCenterText.setText("账户");
        titleRightLayout.setVisibility(View.VISIBLE);
        walletRightLayout.setVisibility(View.VISIBLE);
        totalTxt = (TextView) findViewById(R.id.money_txt);
        eyeImg = (ImageView) findViewById(R.id.open_img);
        proImg = (ImageView) findViewById(R.id.porfile_icon);
        // Every clickable view uses this activity as its listener, and onClick tells them apart by
        // view id.
        proImg.setOnClickListener(this);
        eyeImg.setOnClickListener(this);
        walletRightLayout.setOnClickListener(this);
        refreshLayout = (BGARefreshLayout) findViewById(R.id.refresh_view);

        centerLayout = (RelativeLayout) findViewById(R.id.center_layout);
        centerFlagTxt = (TextView) findViewById(R.id.center_flag_txt);
        centerNumTxt = (TextView) findViewById(R.id.center_num_txt);
        listLayout2 = (RelativeLayout) findViewById(R.id.list_layout2);
        listLayout3 = (RelativeLayout) findViewById(R.id.list_layout3);
        listLayout5 =  findViewById(R.id.list_layout5);
        walletFlagImg = (ImageView) findViewById(R.id.wallet_flag_img);
        centerLayout.setOnClickListener(this);
        listLayout2.setOnClickListener(this);
        listLayout3.setOnClickListener(this);
        listLayout5.setOnClickListener(this);
        centerFlagTxt.getPaint().setFakeBoldText(true);

        listLayout4 = (RelativeLayout) findViewById(R.id.list_layout4);
        walletRewardFlagImg = (ImageView) findViewById(R.id.wallet_reward_flag_img);
        listLayout4.setOnClickListener(this);

        phoneTxt = (TextView) findViewById(R.id.phone_txt);
        phoneTxt.setOnClickListener(this);

        //异常提示
        mErrorLayout = (EmptyLayout) findViewById(R.id.empty_view);
        // A retry passes isPull false, so the loading overlay shows again while the request runs.
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                getAccountData(false);
            }
        });

        // The phone label is filled only when the stored phone is non-empty, but phone_txt stays
        // clickable either way.
        if (!TextUtils.isEmpty(LoginManager.getUserInfo().getBasePhone())){
            phoneTxt.setText("工作电话："+LoginManager.getUserInfo().getBasePhone());
        }

        // First load, started before the refresh delegate and holder are attached. The request is
        // asynchronous, so its callbacks run after this method returns.
        getAccountData(false);
        refreshLayout.setDelegate(this);
        BGARefreshViewHolder refreshViewHolder =new BGANormalRefreshViewHolder(BaseApplication.getInstance(), false);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
    }

    /**
     * 获取钱包总余额
     */
    private void getAccountData(final boolean isPull) {
        // A pull already shows the refresh header, so the full-screen loading overlay is used only
        // for non-pull loads.
        if (!isPull){
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        }

        // When there is no network the request is skipped entirely. A pull is ended on this path.
        if (!BaseApplication.getInstance().isNetworkAvailable(WalletActivity.this)) {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            if (isPull) {
                refreshLayout.endRefreshing();
            }
            return;
        }

        RequestParams params = new RequestParams();
        // The user id is appended to the path, and the params carry no fields.
        String url= "https://api.example/pay/v1.0/pay/account/"+ LoginManager.getUserInfo().getId();
        HttpRequest.get(url, params, new MyBaseHttpRequestCallback(this) {
            // Shows the request-error overlay and ends refreshing whether or not this load came
            // from a pull.
            @Override
            protected void onRequestError() {
                mErrorLayout.setErrorType(EmptyLayout.REQUEST_ERROR);
                refreshLayout.endRefreshing();
                super.onRequestError();
            }

            @Override
            public void onLogicSuccess(int statusCode, String content) {
                super.onLogicSuccess(statusCode, content);

                refreshLayout.endRefreshing();
                mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                if (statusCode == 200) {
                    Gson gson = new Gson();
                    if (content != null) {
                        mAccountInfo = gson.fromJson(content, AccountInfo.class);
                        if (mAccountInfo != null) {
                            setDetailData();

                            //检查奖励措施有无查看过
                            checkRewardRanking();
                        }
                    }
                }
            }

            @Override
            public void onLogicFailure(int resposeCode, String errorMessage) {
                super.onLogicFailure(resposeCode, errorMessage);

                refreshLayout.endRefreshing();
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }
        });
    }

    /**
     * Without a network this only shows a toast and leaves walletRewardFlagImg as it was.
     */
    private void checkRewardRanking() {
        if (!BaseApplication.getInstance().isNetworkAvailable(WalletActivity.this)) {
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            return;
        }

        RequestParams params = new RequestParams();
        // The driver id goes as a form part even though the request is a GET.
        params.addFormDataPart("driverId", LoginManager.getUserInfo().getId());

        HttpRequest.get("https://api.example/goods/3.0/goods/new/reward/ranking/hint", params, new MyBaseHttpRequestCallback(this){
            @Override
            public void onLogicSuccess(int statusCode, String content) {
                super.onLogicSuccess(statusCode, content);

                if (statusCode == 200){
                    Gson gson = new Gson();
                    if (content != null && !TextUtils.isEmpty(content)) {
                        mRewardRankingBean = gson.fromJson(content, RewardRankingBean.class);

                        // Only an isRead of exactly 2 shows the reward flag; every other value
                        // hides it.
                        if (mRewardRankingBean.getIsRead() == 2){
                            walletRewardFlagImg.setVisibility(View.VISIBLE);
                        } else {
                            walletRewardFlagImg.setVisibility(View.GONE);
                        }
                    } else {
                        walletRewardFlagImg.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onLogicFailure(int resposeCode, String errorMessage) {
                super.onLogicFailure(resposeCode, errorMessage);
                // A toast appears only for code 400 with a non-empty body, which is parsed as
                // BaseResult JSON to get its message. Other failures add nothing here beyond the
                // superclass handling.
                if (!TextUtils.isEmpty(errorMessage)) {
                    Gson gson = new Gson();
                    if (resposeCode == 400) {
                        BaseResult response = gson.fromJson(errorMessage, BaseResult.class);
                        ToastUtil.showShort(response.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Updates three independent parts in order: the bank card label, the reward flag and the
     * balance display.
     */
    private void setDetailData() {

        userBankSize = mAccountInfo.getUserBankSize();
        if (userBankSize == 0) {//0表示未绑卡
            centerNumTxt.setText("未绑卡");
            centerNumTxt.setVisibility(View.VISIBLE);
        } else {
            // With cards bound, the label is set only for identity "1" or "3". For any other
            // identity centerNumTxt keeps whatever text and visibility it already had. For
            // example, userBankSize 2 with identity "2" changes nothing.
            if ("1".equals(LoginManager.getUserInfo().getIdentity()) || "3".equals(LoginManager.getUserInfo().getIdentity())){
                // Shows the first card number through getTrimStr. If the list is null, its first
                // entry is null, or the number is empty, "未绑卡" is shown even though userBankSize
                // is non-zero.
                if (mAccountInfo.getUserBankList()!= null && mAccountInfo.getUserBankList().get(0)!= null&& !TextUtils.isEmpty(mAccountInfo.getUserBankList().get(0).getBankNumber())){
                    centerNumTxt.setText(CommonUtil.getTrimStr(mAccountInfo.getUserBankList().get(0).getBankNumber()));
                }else {
                    centerNumTxt.setText("未绑卡");
                }

                centerNumTxt.setVisibility(View.VISIBLE);
            }
        }

        //true表示有，false表示无
        if ("true".equals(mAccountInfo.getReward())){
            // The reward value is compared with the string "true", so null or any other text takes
            // the else branch and hides the flag.
            walletFlagImg.setVisibility(View.VISIBLE);
        } else {
            walletFlagImg.setVisibility(View.GONE);
        }

        // The default "1" means nothing stored yet counts as open. Only an exact "0" masks the
        // amount.
        String openStatus = BaseApplication.getInstance().getSp().getString("open", "1");
        if ("0".equals(openStatus)) {
            isOpen = false;
            eyeImg.setImageResource(R.mipmap.close_ic);
            totalTxt.setText("******");
            totalTxt.setTextSize(18);
        } else {
            eyeImg.setImageResource(R.mipmap.eye_open);
            totalTxt.setTextSize(40);
            if (mAccountInfo != null)
                totalTxt.setText(CommonUtil.formatMoney(mAccountInfo.getTotalBalance()+""));
        }
    }

    @Override
    public void finish(View view) {
        finish();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        getAccountData(true);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.wallet_right_layout:
                BillDetailActivity.startAction(WalletActivity.this);
                break;
            case R.id.porfile_icon:
                // This dialog gets only a cancel listener, so its buttons lead to onCancelClick.
                CommonAlertDialog dialog4 = new CommonAlertDialog(this, CommonAlertDialog.COMMON_CAR_WALLETT_ORI);
                dialog4.setOnCancelClickListener(this);
                dialog4.setCanceledOnTouchOutside(false);
                dialog4.show();
                break;
            case R.id.open_img:
                // Each tap flips the mask and saves "0" or "1" with commit. setDetailData reads
                // the same key on later loads. For example, masking and then pulling to refresh
                // keeps "******".
                if (isOpen) {
                    isOpen = false;
                    eyeImg.setImageResource(R.mipmap.close_ic);
                    totalTxt.setText("******");
                    totalTxt.setTextSize(18);
                    BaseApplication.getInstance().getSp().edit().putString("open", "0").commit();
                } else if (!isOpen) {
                    isOpen = true;
                    eyeImg.setImageResource(R.mipmap.eye_open);
                    totalTxt.setTextSize(40);
                    BaseApplication.getInstance().getSp().edit().putString("open", "1").commit();
                    // The amount is restored only if an account has loaded. Otherwise unmasking
                    // changes the icon and size but leaves the mask text in place.
                    if (mAccountInfo != null)
                        totalTxt.setText(CommonUtil.formatMoney(mAccountInfo.getTotalBalance()+""));
                }
                break;
            case R.id.center_layout:
                //已完成实名认证方可操作
                if (!TextUtils.isEmpty(LoginManager.getUserInfo().getRealnameAuth()) && "2".equals(LoginManager.getUserInfo().getRealnameAuth())) {
                    // With no card bound, a bind-card dialog opens. Its confirm runs
                    // onConfirmClick and its cancel runs onCancelClick.
                    if (userBankSize == 0) {
                        CommonAlertDialog dialog2 = new CommonAlertDialog(WalletActivity.this, CommonAlertDialog.COMMON_BANKCARD);
                        dialog2.setOnConfirmParmerClickListener(this,"");
                        dialog2.setOnCancelClickListener(WalletActivity.this);
                        dialog2.setCanceledOnTouchOutside(false);
                        dialog2.show();
                    } else {//已绑卡，有两种情况，一种为运单资金，一种为余额资金，处理如下
                        if (mAccountInfo.getHistoryAmount() > 0) {//有运单资金，将有两种体现选择
                            //判断是否有余额，分为余额跟运单一样，余额为0
                            if (mAccountInfo.getHistoryAmount() == mAccountInfo.getTotalBalance()){
                                //余额与运单资金一样，进入转出页面，余额为0
                                NewTransferOutActivity.startAction(WalletActivity.this,null,mAccountInfo.getHistoryAmount(),0);
                            }else {
                                //余额比运单资金高，进入提现弹框
                                CommonAlertDialog dialog5 = new CommonAlertDialog(WalletActivity.this, CommonAlertDialog.SELECT_WITHDRAWAL_TYPE);
                                // Reached when historyAmount is above 0 and differs from
                                // totalBalance. For example, with history 100 and balance 250,
                                // type 0 opens the transfer-out screen with 100 and 0. Any other
                                // type opens withdrawal only if the balance is above 0, and
                                // otherwise shows a toast.
                                dialog5.setOnSelectTransferOutTypeListener((dialog1, type) -> {
                                    dialog1.dismiss();
                                    if (type == 0){
                                        NewTransferOutActivity.startAction(WalletActivity.this,null,mAccountInfo.getHistoryAmount(),0);
                                    }else {
                                        //余额大于零，进行提现的操作
                                        if (mAccountInfo.getTotalBalance() > 0) {
                                            WaybillWithdrawalActivity.startActivity(WalletActivity.this);
                                        } else {
                                            ToastUtil.showShort("余额为0,暂不能提现");
                                        }
                                    }
                                });
                                dialog5.show();
                            }

                        } else {//无运单资金，余额大于零时进入提现页面
                            if (mAccountInfo.getTotalBalance() > 0) {
                                WaybillWithdrawalActivity.startActivity(WalletActivity.this);
                            } else {
                                ToastUtil.showShort("余额为0,暂不能提现");
                            }
                        }
                    }
                    // This break skips the toast below. When the realname check fails, the if body
                    // is bypassed and the toast runs.
                    break;
                }
                ToastUtil.showShort("请先完成实名认证，才能使用该功能");

                break;
            case R.id.list_layout2:
                //已完成实名认证方可操作
                if (!TextUtils.isEmpty(LoginManager.getUserInfo().getRealnameAuth())&& "2".equals(LoginManager.getUserInfo().getRealnameAuth())) {
                    MineBankCardActivity.startAction(WalletActivity.this,1);
                }else {
                    ToastUtil.showShort("请先完成实名认证，才能使用该功能");
                }
                break;
            case R.id.list_layout3:
                // Opens the payment screen with argument 0; no account data is needed for this.
                PaymentMoneyActivity.startAction(WalletActivity.this, 0);
                break;
            case R.id.list_layout4:
                // mRewardRankingBean is set only after the ranking request succeeds, and its
                // isRead value is passed on to the reward list. Before that 0 is passed.
                RewardListActivity.startAction(WalletActivity.this, mRewardRankingBean != null ? mRewardRankingBean.getIsRead() : 0);
                break;
            case R.id.list_layout5:
                BalanceTransferOutRecordActivity.startActivity(WalletActivity.this);
                break;
            case R.id.phone_txt:
                // Opens the dialer with the stored work phone prefilled. FLAG_ACTIVITY_NEW_TASK
                // starts the dialer in its own task.
                Intent phoneIntent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + LoginManager.getUserInfo().getBasePhone()));
                phoneIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(phoneIntent);
                break;
        }
    }

    /**
     * Runs on the main thread because it touches views. Only PAGE_WALLET_PAGE triggers a reload,
     * shown with the loading overlay.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void msgEventBus(MsgEvent msgEvent) {
        if (msgEvent != null && msgEvent.getCode() == MsgEvent.PAGE_WALLET_PAGE) {
            getAccountData(false);
        }
    }

    //状态栏颜色
    @Override
    protected int getStatusBarColor() {
        // Android allows dark status bar text only from API 23, so the white bar is used there and
        // the darker colour below it.
        if (Build.VERSION.SDK_INT >= 23) {
            return getResources().getColor(R.color.common_ffffff);
        } else {
            return getResources().getColor(R.color.common_374755);
        }
    }

    @Override
    public void onConfirmClick(CommonAlertDialog dialog, String content) {
        BindBankCardActivity.startAction(WalletActivity.this,1);
        dialog.dismiss();
    }

    @Override
    public void onCancelClick(CommonAlertDialog dialog) {
        dialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the destroyed activity stops receiving
        // events.
        EventBus.getDefault().unregister(this);
    }
}

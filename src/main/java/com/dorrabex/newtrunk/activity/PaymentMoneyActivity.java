/*
 * Shows the signed-in user's unclaimed rewards in a paged list with pull-to-refresh and load-more,
 * plus the user's total reward amount. initView builds the list and its empty view, then fetches
 * page 1 and the total. Refresh and load-more change the shared page counter before calling
 * getDataList, and totalpage from each response decides whether more pages exist. Tapping a row
 * claims that reward through doGetData, guarded by isClick. A successful claim removes the row,
 * plays a sound and slides a "+amount" label, and the animation's end refetches the total.
 */
package com.dorrabex.newtrunk.activity;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.google.gson.Gson;
import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.adapter.PaymentMoneyAdapter;
import com.dorrabex.newtrunk.api.MyBaseHttpRequestCallback;
import com.dorrabex.newtrunk.base.BaseActivity;
import com.dorrabex.newtrunk.base.BaseApplication;
import com.dorrabex.newtrunk.bean.BaseResult;
import com.dorrabex.newtrunk.bean.TotalAmountBean;
import com.dorrabex.newtrunk.bean.UnReceiveListInfo;
import com.dorrabex.newtrunk.db.LoginManager;
import com.dorrabex.newtrunk.util.CommonUtil;
import com.dorrabex.newtrunk.util.StatusBarUtil;
import com.dorrabex.newtrunk.util.ToastUtil;
import com.dorrabex.newtrunk.widget.LoadingDialog;

import java.util.ArrayList;

public class PaymentMoneyActivity extends BaseActivity implements Animator.AnimatorListener, BGARefreshLayout.BGARefreshLayoutDelegate, PaymentMoneyAdapter.OnLeftListener {

    private ListView mListView;
    private PaymentMoneyAdapter mAdapter;
    private BGARefreshLayout mRefreshView;
    private ArrayList<UnReceiveListInfo.RecordsBean> mDataLists;
    /**
     * One-based page index sent to the server. Refresh sets it back to 1, load-more increments it,
     * and a claim may reset it.
     */
    private int page = 1;
    private int limit = 10;
    /**
     * Page count from the last list response. It stays 0 until a response arrives, so load-more
     * does nothing before then.
     */
    private int totalpage = 0;
    private TextView totalMoneyTxt;
    private MediaPlayer mp;
    private TextView textMoney;
    private boolean mCachedShow = false;
    private boolean mShowed = false;
    private ValueAnimator mTitleAnimator;
    /**
     * True when no claim request is in flight. doGetData clears it, and every exit path of that
     * request sets it again, so repeated taps cannot start overlapping claims.
     */
    private boolean isClick = true;

    /**
     * Opens this screen with a fade-in/fade-out transition instead of the default activity
     * animation.
     */
    public static void startAction(Activity context, int id) {
        Intent intent = new Intent(context, PaymentMoneyActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
        context.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_money_layout);
        initTitleViews();
        initView();
    }

    /**
     * The title, empty view, adapter and refresh delegate are wired up before the first fetch, so
     * the responses always find their views ready.
     */
    private void initView() {
        StatusBarUtil.setStatusBarTextColor(this);
        titleCenterText.setText("奖励金");
        titleRightLayout.setVisibility(View.VISIBLE);
        titleRightText.setText("奖励记录");
        titleRightText.setVisibility(View.VISIBLE);
        mDataLists = new ArrayList<>();
        mAdapter = new PaymentMoneyAdapter(this, mDataLists);
        mListView = findViewById(R.id.listview);
        mRefreshView = (BGARefreshLayout) findViewById(R.id.refresh_view);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ((ViewGroup) (mListView.getParent())).addView(emptyView);
        ImageView empty_img = (ImageView) emptyView.findViewById(R.id.empty_img);
        empty_img.setImageResource(R.mipmap.nojiangli);
        TextView empty_text = (TextView) emptyView.findViewById(R.id.empty_text);
        empty_text.setText("正在生成奖励…");
        mListView.setEmptyView(emptyView);
        mListView.setAdapter(mAdapter);
        mRefreshView.setDelegate(this);
        mRefreshView.setRefreshViewHolder(new BGANormalRefreshViewHolder(BaseApplication.getInstance(), true));
        mAdapter.setOnLeftListener(this);
        titleRightLayout.setOnClickListener(this);
        totalMoneyTxt = findViewById(R.id.money_txt);
        // The sound is prepared once here and replayed by mp.start() after each successful claim.
        mp = MediaPlayer.create(this, R.raw.didi);
        textMoney = findViewById(R.id.text_money);
        getDataList();
        getTotalData();
    }

    /**
     * Loads one page of unclaimed rewards for the current user. Page 1 replaces the list, and
     * later pages are appended. If the network is down, it shows a toast and stops the dialog and
     * both refresh indicators right away, because onFinish never runs without a request.
     */
    private void getDataList() {
        LoadingDialog.showDialogForLoading(this, "", false);
        if (!BaseApplication.getInstance().isNetworkAvailable(this)) {
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            LoadingDialog.cancelDialogForLoading();
            mRefreshView.endRefreshing();
            mRefreshView.endLoadingMore();
            return;
        }
        RequestParams params = new RequestParams();
        params.addFormDataPart("page", page);
        params.addFormDataPart("limit", limit);
        params.addFormDataPart("userId", LoginManager.getUserInfo().getId());
        HttpRequest.get("https://api.example/admin/v1.0/reward/unreceivedList", params, new MyBaseHttpRequestCallback<BaseResult>(this) {
            @Override
            public void onLogicSuccess(int code, String data) {
                super.onLogicSuccess(code, data);
                if (code == 200) {
                    Gson gson = new Gson();
                    if (null != data) {
                        UnReceiveListInfo unReceiveListInfo = gson.fromJson(data, UnReceiveListInfo.class);
                        // Example with limit 10: after page 2 loads, mDataLists holds up to 20
                        // rows, which is the state load-more and claim positions rely on.
                        if (page > 1) {
                            mDataLists.addAll(unReceiveListInfo.getRecords());
                            mAdapter.setData(mDataLists);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // Page 1 swaps in the parsed list object instead of clearing the old
                            // one. setData hands it to the adapter, so later appends and removals
                            // work on this new list.
                            mDataLists = (ArrayList<UnReceiveListInfo.RecordsBean>) unReceiveListInfo.getRecords();
                            mAdapter.setData(mDataLists);
                            mAdapter.notifyDataSetChanged();
                        }
                        totalpage = unReceiveListInfo.getPages();
                    }
                }
            }

            @Override
            public void onLogicFailure(int code, String data) {
                super.onLogicFailure(code, data);
                // A server message is shown only for code 400 with a non-empty body, and other
                // failures stay silent here.
                if (!TextUtils.isEmpty(data)) {
                    if (code == 400) {
                        ToastUtil.showShort(new Gson().fromJson(data, BaseResult.class).getMessage());
                    }
                }
            }

            @Override
            public void onFinish() {
                // Both indicators are ended because the same request serves refresh and load-more,
                // and this callback cannot tell which one started it.
                super.onFinish();
                mRefreshView.endRefreshing();
                mRefreshView.endLoadingMore();
                LoadingDialog.cancelDialogForLoading();
            }
        });
    }

    @Override
    public void finish(View view) {
        finish();
    }

    /**
     * Returns the white color resource on API 23 (M) and above, and the other color resource on
     * older versions.
     */
    @Override
    protected int getStatusBarColor() {
        //修改状态栏颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return getResources().getColor(R.color.common_ffffff);
        } else {
            return getResources().getColor(R.color.common_374755);
        }
    }

    @Override
    public void onClick(View v) {
        // The right-hand title area opens the received-reward history screen.
        switch (v.getId()) {
            case R.id.title_right_linearlayout:
                ReceivedRewardActivity.startAction(PaymentMoneyActivity.this, 1);
                break;
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Resetting to page 1 makes the success handler replace the list rather than append to it.
        page = 1;
        getDataList();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Example: totalpage 3 and page 2 moves to page 3 and fetches it. At page 3 nothing is
        // fetched, and the spinner is dismissed after a one-second delay.
        if (totalpage > page) {
            page += 1;
            getDataList();
            return true;
        } else {
            mRefreshView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRefreshView.endLoadingMore();
                }
            }, 1000);
        }
        return false;
    }

    @Override
    public void OnLeftListener(int position, int type) {
        if (isClick) {
            doGetData(position);
        }
    }

    /**
     * Claims the reward at the given adapter position via a GET that puts the record id in the
     * path. The position indexes mDataLists as it is now, so the amount must be read before the
     * row is removed.
     */
    private void doGetData(int position) {
        isClick = false;
        LoadingDialog.showDialogForLoading(this, "", false);
        if (!BaseApplication.getInstance().isNetworkAvailable(this)) {
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            LoadingDialog.cancelDialogForLoading();
            // isClick is restored here because no callback will run when the request is never
            // sent.
            isClick = true;
            return;
        }
        RequestParams params = new RequestParams();
        HttpRequest.get("https://api.example/admin/v1.0/reward/" + mDataLists.get(position).getId() + "/getReward", params, new MyBaseHttpRequestCallback<BaseResult>(this) {
            @Override
            public void onLogicSuccess(int code, String data) {
                super.onLogicSuccess(code, data);
                if (code == 200) {
                    if (!TextUtils.isEmpty(data)) {
                        // The body is shown as a toast with every double quote removed.
                        ToastUtil.showShort(data.replace("\"", ""));
                    }
                    // The "+amount" text is set only when the record has a non-empty amount.
                    // Otherwise the label keeps its previous text.
                    if (!TextUtils.isEmpty(mDataLists.get(position).getAmount())) {
                        textMoney.setText("+" + mDataLists.get(position).getAmount());
                    }
                    // The claimed reward is dropped from the list locally. While more pages remain,
                    // the list is reloaded from page 1 so later pages line up with the server.
                    mDataLists.remove(position);
                    mAdapter.notifyDataSetChanged();
                    if (totalpage > page) {
                        page = 1;
                        getDataList();
                    }
                    // The sound, label and slide run after the list update. The slide's end
                    // callback then refetches the total amount.
                    mp.start();
                    textMoney.setVisibility(View.VISIBLE);
                    showAnimator(true);
                    isClick = true;
                }
            }

            @Override
            public void onLogicFailure(int code, String data) {
                super.onLogicFailure(code, data);
                if (!TextUtils.isEmpty(data)) {
                    if (code == 400) {
                        ToastUtil.showShort(new Gson().fromJson(data, BaseResult.class).getMessage());
                    }
                }
                isClick = true;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                mRefreshView.endRefreshing();
                mRefreshView.endLoadingMore();
                LoadingDialog.cancelDialogForLoading();
                isClick = true;
            }
        });
    }

    /**
     * Each call builds a new 500 ms animator from 200 to 380. It maps the value to translation
     * value − 200, so the label slides from 0 to 180 px, for example 90 px at the halfway value
     * 290. The starting translation of 200 is overwritten by the first frame.
     */
    private void showAnimator(boolean show) {
        mCachedShow = show;
        textMoney.setTranslationX(200F);
        mTitleAnimator = ValueAnimator.ofFloat(200F, 380F);
        mTitleAnimator.setDuration(500L);
        // The total-amount text is made visible here, alongside the animation.
        totalMoneyTxt.setVisibility(View.VISIBLE);
        mTitleAnimator.addUpdateListener(animator -> {
            float value = (float) animator.getAnimatedValue();
            textMoney.setTranslationX(value - 200);
        });
        mTitleAnimator.addListener(this);
        mTitleAnimator.start();
    }

    private boolean isAnimatorRunning() {
        return mTitleAnimator != null && (mTitleAnimator.isStarted() || mTitleAnimator.isRunning());
    }

    /**
     * Fetches the user's total reward amount and shows it with a yuan sign, formatted by
     * CommonUtil.formatMoney. The text is left unchanged if the response or its amount is empty.
     * Unlike getDataList, this request does not show its own loading dialog.
     */
    private void getTotalData() {
        if (!BaseApplication.getInstance().isNetworkAvailable(this)) {
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            LoadingDialog.cancelDialogForLoading();
            return;
        }
        RequestParams params = new RequestParams();
        HttpRequest.get("https://api.example/admin/v1.0/reward/" + LoginManager.getUserInfo().getId() + "/rewardTotalAmount", params, new MyBaseHttpRequestCallback<BaseResult>(this) {
            @Override
            public void onLogicSuccess(int code, String data) {
                super.onLogicSuccess(code, data);
                if (code == 200) {
                    Gson gson = new Gson();
                    // Gson returns null for a null or empty body, which the null check below
                    // covers.
                    TotalAmountBean totalAmountBean = gson.fromJson(data, TotalAmountBean.class);
                    if (totalAmountBean != null) {
                        if (!TextUtils.isEmpty(totalAmountBean.getTotalAmount())) {
                            totalMoneyTxt.setText("¥" + CommonUtil.formatMoney(totalAmountBean.getTotalAmount()));
                        }
                    }
                }
            }

            @Override
            public void onLogicFailure(int code, String data) {
                super.onLogicFailure(code, data);
                if (!TextUtils.isEmpty(data)) {
                    if (code == 400) {
                        ToastUtil.showShort(new Gson().fromJson(data, BaseResult.class).getMessage());
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    /**
     * Hides the label once it has slid out, then refetches the total so it includes the reward
     * just claimed.
     */
    @Override
    public void onAnimationEnd(Animator animator) {
        textMoney.setVisibility(View.GONE);
        getTotalData();
    }

    /**
     * Android also calls onAnimationEnd after a cancel, so the total is still refetched. This
     * method only resets the label's offset.
     */
    @Override
    public void onAnimationCancel(Animator animator) {
        textMoney.setVisibility(View.GONE);
        textMoney.setTranslationX(200F);
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}

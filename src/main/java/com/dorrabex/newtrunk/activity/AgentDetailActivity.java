/*
 * Shows one broker's profile header above two tabs: the broker's published cargo and the reviews
 * the broker received. The broker id comes from the "brokerId" extra set by startAction and is
 * given both to the two tab fragments and to the profile request. onCreate builds the views,
 * removes any tab fragments the system restored, creates fresh ones, shows the first tab and then
 * fetches the profile. Tab clicks go through onClick to switchFragment, which keeps both fragments
 * alive and only hides or shows them.
 */
package com.dorrabex.newtrunk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.google.gson.Gson;
import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.api.MyBaseHttpRequestCallback;
import com.dorrabex.newtrunk.base.BaseActivity;
import com.dorrabex.newtrunk.base.BaseApplication;
import com.dorrabex.newtrunk.base.BaseFragment;
import com.dorrabex.newtrunk.bean.AgentDetailInfo;
import com.dorrabex.newtrunk.bean.BaseResult;
import com.dorrabex.newtrunk.fragment.AgentEvaluateFragment;
import com.dorrabex.newtrunk.fragment.AgentSourceFragment;
import com.dorrabex.newtrunk.util.AppManager;
import com.dorrabex.newtrunk.util.GlideHelper;
import com.dorrabex.newtrunk.util.StatusBarUtil;
import com.dorrabex.newtrunk.util.ToastUtil;
import com.dorrabex.newtrunk.widget.LoadingDialog;

/**
 * 经纪人详情：头部为经纪人信息，下方两个标签为其发布的货源和收到的评价
 */
public class AgentDetailActivity extends BaseActivity {

    private String brokerId = "";
    private ImageView headImg;
    private TextView nameTxt, gradeTxt, orgTxt, countTxt, sourceTabTxt, evaluateTabTxt;
    /**
     * Index 0 is the cargo tab and index 1 the review tab; switchFragment and onClick rely on this
     * order.
     */
    private BaseFragment[] fragments;
    /**
     * The fragment currently on screen. It is null before the first switch, so that call hides
     * nothing.
     */
    private BaseFragment lastFragment;

    /**
     * The only shown way in; it puts the id under the "brokerId" key that initView reads.
     */
    public static void startAction(Activity activity, String brokerId) {
        Intent intent = new Intent(activity, AgentDetailActivity.class);
        intent.putExtra("brokerId", brokerId);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_detail);
        AppManager.getAppManager().addActivity(this);
        AppManager.getAppManager().addTokenActivity(this);
        initTitleViews();
        initView();
    }

    private void initView() {
        StatusBarUtil.setStatusBarTextColor(this);
        titleCenterText.setText("经纪人详情");
        brokerId = getIntent().getStringExtra("brokerId");
        headImg = findViewById(R.id.agent_head_img);
        nameTxt = findViewById(R.id.agent_name_txt);
        gradeTxt = findViewById(R.id.agent_grade_txt);
        orgTxt = findViewById(R.id.agent_org_txt);
        countTxt = findViewById(R.id.agent_count_txt);
        sourceTabTxt = findViewById(R.id.source_tab_txt);
        evaluateTabTxt = findViewById(R.id.evaluate_tab_txt);
        sourceTabTxt.setOnClickListener(this);
        evaluateTabTxt.setOnClickListener(this);
        // After the system recreates the activity, the fragment manager restores the old tab
        // fragments into the content container. Removing them before new instances are made stops
        // two copies of each tab from stacking. commitNow finishes the removal before
        // switchFragment adds the new fragments.
        FragmentTransaction removeTransaction = getSupportFragmentManager().beginTransaction();
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            if (restored.getId() == R.id.content_layout) {
                removeTransaction.remove(restored);
            }
        }
        removeTransaction.commitNow();
        // 两个页面都按 "id" 参数读取经纪人id
        fragments = new BaseFragment[]{AgentSourceFragment.getInstance(brokerId), AgentEvaluateFragment.getInstance(brokerId)};
        switchFragment(0);
        getBrokerData();
    }

    private void switchFragment(int index) {
        sourceTabTxt.setTextColor(getResources().getColor(index == 0 ? R.color.common_2D80FF : R.color.common_7E848B));
        evaluateTabTxt.setTextColor(getResources().getColor(index == 1 ? R.color.common_2D80FF : R.color.common_7E848B));
        BaseFragment fragment = fragments[index];
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (lastFragment != null) {
            transaction.hide(lastFragment);
        }
        // Each fragment is added once and afterwards only shown or hidden, so it keeps its loaded
        // list. For example, cargo then reviews then cargo gives: add 0; hide 0 and add 1; hide 1
        // and show 0.
        if (!fragment.isAdded()) {
            transaction.add(R.id.content_layout, fragment);
        } else {
            transaction.show(fragment);
        }
        // Allowing state loss means a tab change made after the activity saved its state does not
        // throw. A change lost that way is covered by the cleanup of restored fragments in
        // initView.
        transaction.commitAllowingStateLoss();
        lastFragment = fragment;
    }

    /**
     * 经纪人信息
     */
    private void getBrokerData() {
        // The check comes before the dialog opens, so going offline never leaves a loading dialog
        // on screen.
        if (!BaseApplication.getInstance().isNetworkAvailable(this)) {
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            return;
        }
        LoadingDialog.showDialogForLoading(this, "", false);
        RequestParams params = new RequestParams(this);
        // The broker id is appended to the path; the request carries no other parameters.
        HttpRequest.get("https://gateway.example/admin/v1.0/agent/" + brokerId, params, new MyBaseHttpRequestCallback(this) {
            @Override
            public void onLogicSuccess(int code, String data) {
                super.onLogicSuccess(code, data);
                // The header is filled only for code 200 with a non-empty body; any other success
                // code leaves it blank.
                if (code == 200 && !TextUtils.isEmpty(data)) {
                    AgentDetailInfo info = new Gson().fromJson(data, AgentDetailInfo.class);
                    GlideHelper.getInstance().LoadAgentCircleImage(AgentDetailActivity.this, info.getHeadImg(), headImg);
                    nameTxt.setText(info.getRealname());
                    gradeTxt.setText(info.getBrokerGrade());
                    orgTxt.setText(info.getOrgName());
                    // For 12 published orders and 3 followers this reads "已发布12单  关注3人".
                    countTxt.setText("已发布" + info.getPublishedCount() + "单  关注" + info.getFocusedCount() + "人");
                }
            }

            @Override
            public void onLogicFailure(int code, String data) {
                super.onLogicFailure(code, data);
                // Only a 400 reply with a body is parsed for a server message to show; other
                // failure codes stay silent here.
                if (!TextUtils.isEmpty(data) && code == 400) {
                    ToastUtil.showShort(new Gson().fromJson(data, BaseResult.class).getMessage());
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
                // Closes the dialog opened at the start of getBrokerData.
                LoadingDialog.cancelDialogForLoading();
            }
        });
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
    public void finish(View view) {
        finish();
    }

    @Override
    public void onClick(View v) {
        // Maps each tab label to its index in fragments.
        switch (v.getId()) {
            case R.id.source_tab_txt:
                switchFragment(0);
                break;
            case R.id.evaluate_tab_txt:
                switchFragment(1);
                break;
        }
    }
}

/*
 * Shows a reward list and its rule text, both passed in through the launching Intent; the "datas"
 * extra feeds RewardShowAdapter, and a non-empty "ruleString" replaces the layout's rule text.
 */
package com.dorrabex.newtrunk.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.adapter.RewardShowAdapter;
import com.dorrabex.newtrunk.base.BaseActivity;
import com.dorrabex.newtrunk.bean.RewardBean;
import com.dorrabex.newtrunk.util.AppManager;
import com.dorrabex.newtrunk.util.CommonUtil;
import com.dorrabex.newtrunk.widget.MyListView;

import java.util.ArrayList;

public class ShowRewardActivity extends BaseActivity {
    private LinearLayout backLayout;
    private MyListView mListView;
    private TextView ruleTxt;
    private RewardShowAdapter mAdapter;
    private ArrayList<RewardBean> mDataLists;
    private String ruleString = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_reward_layout);
        AppManager.getAppManager().addActivity(this);
        initView();
    }

    private void initView() {
        CommonUtil.fullScreen(this);
        mDataLists = new ArrayList<>();
        // Replaces the empty list made above; if the "datas" extra is absent, getSerializableExtra
        // returns null and the adapter receives null.
        mDataLists = (ArrayList<RewardBean>) getIntent().getSerializableExtra("datas");
        ruleString = getIntent().getStringExtra("ruleString");
        mListView = (MyListView) findViewById(R.id.mlistview);
        ruleTxt = (TextView) findViewById(R.id.rule_txt);
        if (!TextUtils.isEmpty(ruleString)) {
            ruleTxt.setText(ruleString);
        }
        mAdapter = new RewardShowAdapter(this, mDataLists);
        mListView.setAdapter(mAdapter);
        backLayout = (LinearLayout) findViewById(R.id.back_layout);
        // The back row closes the screen through onClick; the finish(View) override below does
        // nothing.
        backLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_layout:
                finish();
                break;
            default:
                break;
        }
    }


    @Override
    protected int getStatusBarColor() {
        // Returns 0, with no color resource.
        return 0;
    }

    @Override
    public void finish(View view) {

    }

}

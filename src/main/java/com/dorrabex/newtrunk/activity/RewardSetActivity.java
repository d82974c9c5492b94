/*
 * Edits a table of ranking rewards and a free-text reward rule, then returns both to the caller as
 * the activity result. The caller passes the rows under "datas" and the rule under "ruleString".
 * When no rule is passed in, the last saved rule is fetched from the server. initData builds a
 * fixed table of ranks 1 to 100, and OnSelectListener cuts a two-column start/end picker from it
 * for the tapped row. Editing or deleting a row drops every row after it. Saving checks the rows
 * and the rule before setResult and finish.
 */
package com.dorrabex.newtrunk.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.adapter.SetRewardAdapter;
import com.dorrabex.newtrunk.api.MyBaseHttpRequestCallback;
import com.dorrabex.newtrunk.base.BaseActivity;
import com.dorrabex.newtrunk.base.BaseApplication;
import com.dorrabex.newtrunk.bean.BaseResult;
import com.dorrabex.newtrunk.bean.HistoryBean;
import com.dorrabex.newtrunk.bean.RewardBean;
import com.dorrabex.newtrunk.db.LoginManager;
import com.dorrabex.newtrunk.util.AppManager;
import com.dorrabex.newtrunk.util.StatusBarUtil;
import com.dorrabex.newtrunk.util.ToastUtil;
import com.dorrabex.newtrunk.widget.LoadingDialog;
import com.dorrabex.newtrunk.widget.MyListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Gets delete and select events from the SetRewardAdapter rows, and clicks on the add and save
 * buttons through onClick.
 */
public class RewardSetActivity extends BaseActivity implements SetRewardAdapter.OnDeleteListener, SetRewardAdapter.OnSelectListener {
    private SetRewardAdapter mAdapter;
    private MyListView mListView;
    /**
     * Reward rows from the caller. They are edited in place and returned under the same extra key
     * on save.
     */
    private ArrayList<RewardBean> mDataList;
    private LinearLayout addLayout;
    private TextView saveTxt;
    private EditText mEditTxt;
    /**
     * Holds the rule as passed in, or as read from the box on save. When it is empty, the history
     * request fills the rule box instead.
     */
    private String ruleString = "";
    //数据源 部分的 分割处理
    private ArrayList<List<String>> mOptionsAgeItems;
    /**
     * Ranks "1" to "100" as strings, where index k holds rank k+1. Every picker range is a subList
     * of this list, and mOptionsAgeItems holds the matching end ranks for each start.
     */
    private List<String> optionList1;
    /**
     * Second picker column for the current tap. Entry x lists the possible end ranks from the x-th
     * start onward.
     */
    private ArrayList<List<String>> mNewOptionsAgeItems;
    private List<String> newOptionList1;
    /**
     * First picker column. Both branches in OnSelectListener fill it with exactly one start rank,
     * so the user only chooses the end.
     */
    private List<String> mNewOptionList1;
    /**
     * Rebuilt on each select. The finish and cancel buttons in the custom layout read this field
     * to confirm or dismiss.
     */
    private OptionsPickerView pvCustomOptions;


    /**
     * Opens the screen with a fade transition and no extras.
     */
    public static void startAction(Activity activity) {
        Intent intent = new Intent(activity, RewardSetActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setreward_layout);
        AppManager.getAppManager().addTokenActivity(this);
        // Title views must exist before initView sets the title text.
        initTitleViews();
        initView();
    }


    private void initView() {
        StatusBarUtil.setStatusBarTextColor(this);
        titleCenterText.setText("排名奖励设置");
        mDataList = new ArrayList<RewardBean>();
        // The caller's rows replace the empty list created above, and the adapter below is built
        // on this object.
        mDataList = (ArrayList<RewardBean>) getIntent().getSerializableExtra("datas");
        ruleString = getIntent().getStringExtra("ruleString");
        mAdapter = new SetRewardAdapter(this, mDataList);
        mListView = findViewById(R.id.mlistview);
        mListView.setAdapter(mAdapter);
        addLayout = findViewById(R.id.add_layout);
        addLayout.setOnClickListener(this);
        mAdapter.setOnDeleteListener(this);  //删除调用
        mAdapter.setOnSelectListener(this);  //选择调用
        saveTxt = findViewById(R.id.save_txt);
        saveTxt.setOnClickListener(this);
        mEditTxt = findViewById(R.id.edit_txt);
        // A rule from the caller wins. Otherwise the last saved rule is loaded from the server
        // into the same box.
        if (!TextUtils.isEmpty(ruleString)) {
            mEditTxt.setText(ruleString);
        }else {
            getHistoryData();
        }

        // Builds the rank tables that every picker is cut from.
        initData();
    }

    /**
     * Loads the broker's last saved reward rule and shows it in the rule box. The loading dialog
     * is cancelled on every branch, including the early return when there is no network.
     */
    private void getHistoryData() {
        LoadingDialog.showDialogForLoading(RewardSetActivity.this, "", false);
        if (!BaseApplication.getInstance().isNetworkAvailable(this)) {
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            LoadingDialog.cancelDialogForLoading();
            return;
        }
        RequestParams params = new RequestParams(RewardSetActivity.this);
        // The request is keyed by the id of the logged-in user.
        params.addFormDataPart("brokerId",LoginManager.getUserInfo().getId());
        HttpRequest.get("https://gateway.example/goods/v3.0/goods/transport/history/reward/get", params, new MyBaseHttpRequestCallback<BaseResult>(RewardSetActivity.this) {

            @Override
            public void onLogicSuccess(int statusCode, String body) {
                super.onLogicSuccess(statusCode, body);
                LoadingDialog.cancelDialogForLoading();
                // Only a 200 reply whose rule is non-empty changes the box. An empty rule leaves
                // the box blank for the user.
                if (statusCode == 200) {
                    if (!TextUtils.isEmpty(body)) {
                        Gson gson = new Gson();
                        HistoryBean historyBean = gson.fromJson(body, HistoryBean.class);
                        if (historyBean!=null&&!TextUtils.isEmpty(historyBean.getRule())){
                            mEditTxt.setText(historyBean.getRule());
                        }
                    }
                }
            }

            @Override
            public void onLogicFailure(int statusCode, String body) {
                super.onLogicFailure(statusCode, body);
                LoadingDialog.cancelDialogForLoading();
                // Only a 400 reply with a body is parsed for a message to show. Other failures
                // just close the dialog.
                if (!TextUtils.isEmpty(body) && statusCode == 400) {
                    Gson gson = new Gson();
                    BaseResult baseResult = gson.fromJson(body, BaseResult.class);
                    ToastUtil.showShort(baseResult.getMessage());

                }
            }
            @Override
            protected void onNetworkError() {
                super.onNetworkError();
                ToastUtil.showShort(getResources().getString(R.string.net_notify));
                LoadingDialog.cancelDialogForLoading();
            }
        });
    }

    /**
     * Builds optionList1 and mOptionsAgeItems. It also creates mNewOptionsAgeItems as an empty
     * list, so the clear() calls in OnSelectListener have a list to act on.
     */
    private void initData() {
        //数据源部分定义
        int position = 0;
        String[] mArrayString = new String[100];
        // Slot 0 gets "1" and the loop fills slots 1 to 99 with i+1, so the array runs from "1" to
        // "100" without gaps.
        mArrayString[position++] = "1";
        for (int i = 1; i <= 99; i++) {
            mArrayString[position++] = (i + 1) + "";
        }
        // Arrays.asList gives a fixed-size view of the array. That is why the rows below copy
        // values into new lists instead of trimming this one.
        List<String> ages = Arrays.asList(mArrayString);
        optionList1 = (List<String>) ages;
        mOptionsAgeItems = new ArrayList<List<String>>();
        mNewOptionsAgeItems = new ArrayList<List<String>>();
        // temp is a growable copy. It loses its head before every row after the first.
        List<String> temp = new ArrayList<>();
        temp.clear();
        for (int a = 0; a < optionList1.size(); a++) {
            temp.add(optionList1.get(a));
        }
        // Row i holds ranks i+1 to 100. Row 0 has all 100 values, row 1 starts at "2", and row 99
        // is just "100".
        for (int i = 0; i < 100; i++) {
            List<String> options2Items_01 = new ArrayList<>();
            if (i > 0) {
                temp.remove(0);
            }
            for (String item : temp) {
                options2Items_01.add(item);
            }
            mOptionsAgeItems.add(options2Items_01);
        }

    }

    @Override
    public void finish(View view) {
        finish();
    }

    @Override
    protected int getStatusBarColor() {
        // From API 23 (M) the bar is white. Older versions get the dark colour.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            return getResources().getColor(R.color.common_ffffff);
        } else {
            return getResources().getColor(R.color.common_374755);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_layout: //增加
                // With no rows, the first row is inserted with sort number 1 and no checks.
                if (mAdapter.getCount() == 0) {
                    RewardBean mRewardBean = new RewardBean();
                    mRewardBean.setStartRank("");
                    mRewardBean.setEndRank("");
                    mRewardBean.setRewardDetail("");
                    mRewardBean.setRewardSortNum(1);
                    mDataList.add(0, mRewardBean);
                    mAdapter.setData(mDataList);
                } else {
                    //有数据的时候判断前一个item的数据是否录入完成
                    if (TextUtils.isEmpty(mDataList.get(mAdapter.getCount() - 1).getStartRank()) || TextUtils.isEmpty(mDataList.get(mAdapter.getCount() - 1).getEndRank())) {
                        // Reached when the last row lacks a start or end rank. No new row is added
                        // until its range has been picked.
                        ToastUtil.showShort("请选择奖励名次");
                        return;
                    } else {
                        // Every row, not only the last, must have reward text before another row
                        // can be added.
                        for (int i = 0; i < mAdapter.getCount(); i++) {
                            if (TextUtils.isEmpty(mDataList.get(i).getRewardDetail())) {
                                ToastUtil.showShort("请输入奖励内容");
                                return;
                            }
                        }
                    }
                    //如果最后一项的结束名次为100 则提示不可增加
                    if ("100".equals(mDataList.get(mAdapter.getCount() - 1).getEndRank())) {
                        // A last row ending at "100" has used the top rank, so no rank is left to
                        // start a new row from.
                        ToastUtil.showShort("奖励名次已设置最高值，无法新添加");
                        return;
                    }
                    RewardBean mRewardBean = new RewardBean();
                    mRewardBean.setStartRank("");
                    mRewardBean.setEndRank("");
                    mRewardBean.setRewardDetail("");
                    // The new row goes at the end with sort number count+1, so a fourth row gets
                    // 4. Its ranks stay empty until picked.
                    mRewardBean.setRewardSortNum(mAdapter.getCount() + 1);
                    mDataList.add(mAdapter.getCount(), mRewardBean);
                    mAdapter.setData(mDataList);
                }
                //隐藏键盘
                hideKeyboard(addLayout);
                break;

            case R.id.save_txt://保存
                // The trimmed rule is stored before the checks, but it reaches the caller only if
                // all the checks pass.
                ruleString = mEditTxt.getText().toString().trim();
                if (mAdapter.getCount() != 0) {
                    // Each row needs a start rank and reward text. The first row that fails stops
                    // the save with a toast.
                    for (int a = 0; a < mAdapter.getCount(); a++) {
                        if (TextUtils.isEmpty(mDataList.get(a).getStartRank())) {
                            ToastUtil.showShort("请输入奖励名次");
                            return;
                        }
                        if (TextUtils.isEmpty(mDataList.get(a).getRewardDetail())) {
                            ToastUtil.showShort("请输入奖励内容");
                            return;
                        }
                    }
                } else {
                    // With no rows only the rule is kept; the check below refuses an empty one.
                    mDataList.clear();
                }
                // The rule is required whether or not there are rows.
                if (TextUtils.isEmpty(mEditTxt.getText().toString().trim())) {
                    ToastUtil.showShort("请输入奖励规则");
                    return;
                }

                // The result reuses the launching intent, so the caller reads the edited rows and
                // rule under the same extra keys it passed in.
                Intent intent = getIntent();
                intent.putExtra("datas", mDataList);
                intent.putExtra("ruleString", ruleString);
                setResult(RESULT_OK, intent);
                finish();
                break;


        }
    }


    @Override
    public void OnDeleteListener(int position, int viewType) {
        int indext = mDataList.size() - 1;   //最后一项的索引

        //如果删除倒数第一个 直接删除就行
        if (position == indext) {
            // When the tapped row is the last one, only that row is removed.
            mAdapter.deletItem(position);
        } else if (position != indext) {  //中间索引，前面的不变，删除后面所有的
            // Removes rows from the end down to position, so the indices still to delete stay
            // valid. With 4 rows and position 1, indices 3, 2 and 1 are removed and row 0 stays.
            for (int i = mDataList.size(); i > position; i--) {//倒着删除
                mAdapter.deletItem(i - 1);
            }
        }
    }

    @Override
    public void OnSelectListener(int position, int viewType) { //修改某一项的名次后，删除其后的所有项
        hideKeyboard(addLayout);
        pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (position == 0) {//第一项的 只可以选第一个，否则toast提示
                    // options1 indexes mNewOptionList1, which holds a single start rank.
                    if (options1 != 0) {
                        ToastUtil.showShort("请选择正确的名次");
                        return;
                    }
                    // The end rank comes from the second column under the chosen start. For
                    // example, start "11" with options2 = 4 gives "15".
                    mDataList.get(position).setStartRank(mNewOptionList1.get(options1));
                    mDataList.get(position).setEndRank(mNewOptionsAgeItems.get(options1).get(options2));
                } else {
                    mDataList.get(position).setStartRank(mNewOptionList1.get(options1));
                    mDataList.get(position).setEndRank(mNewOptionsAgeItems.get(options1).get(options2));
                }

                int indext = mDataList.size();
                //当前项之后还有数据则倒着删除
                if (indext > position + 1) {
                    for (int i = mDataList.size(); i > position + 1; i--) {
                        mAdapter.deletItem(i - 1);
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        }).setLayoutRes(R.layout.pickerview_custom_options_layout, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                TextView ivCancel = v.findViewById(R.id.iv_cancel);
                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData reports the current wheel positions to onOptionsSelect above,
                        // then the dialog closes. The cancel button below closes it without
                        // changing any row.
                        pvCustomOptions.returnData();
                        pvCustomOptions.dismiss();
                    }
                });
                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvCustomOptions.dismiss();
                    }
                });
            }
        })
                .setContentTextSize(20)
                .setTextColorCenter(getResources().getColor(R.color.common_C08400))
                .setDividerColor(getResources().getColor(R.color.common_F6E2C0))
                .setLineSpacingMultiplier(2.2f)
                .build();

        // The picker range depends on the tapped row. When it is still unset (only the last row
        // can be), its start is fixed to one past the previous row's end, or to 1 when it is the only row.
        if (TextUtils.isEmpty(mDataList.get(position).getStartRank())) {
            //之前有数据则从上一项的结束名次之后开始取  之前没有，则取全部数据
            if (mAdapter.getCount() > 1) {
                // Index k in optionList1 holds rank k+1, so starting the subList at the previous
                // row's end skips past that rank. An end of "10" gives "11" to "100". The previous
                // row is taken as the second-to-last adapter entry.
                newOptionList1 = optionList1.subList(Integer.parseInt(mDataList.get(mAdapter.getCount() - 2).getEndRank()), optionList1.size());
                List<String> temp = new ArrayList<>();
                temp.clear();
                for (int a = 0; a < newOptionList1.size(); a++) {
                    temp.add(newOptionList1.get(a));
                }
                mNewOptionsAgeItems.clear();
                // Builds the same triangle as initData: entry x holds newOptionList1 from x to the
                // end.
                for (int x = 0; x < newOptionList1.size(); x++) {
                    List<String> options2Items_01 = new ArrayList<>();
                    if (x > 0) {
                        temp.remove(0);
                    }
                    for (String item : temp) {
                        options2Items_01.add(item);
                    }
                    mNewOptionsAgeItems.add(options2Items_01);
                }
            } else {
                // A lone row with no start gets the full range from "1", together with the
                // prebuilt end table.
                newOptionList1 = optionList1;
                // This copies the full table from mOptionsAgeItems. After this, a clear() on
                // mNewOptionsAgeItems leaves the base table intact.
                mNewOptionsAgeItems = new ArrayList<List<String>>(mOptionsAgeItems);
            }
            mNewOptionList1 = new ArrayList<>();
            // The first column offers only the lowest free rank, such as "11" in the example
            // above.
            mNewOptionList1.add(newOptionList1.get(0));
        } else {
            mNewOptionList1 = new ArrayList<>();
            mNewOptionList1.add(mDataList.get(position).getStartRank());
            // This branch uses the tapped row's own start, subtracting 1 to get its index, so a
            // row that was already set keeps its start rank. It runs only when the tapped row has
            // a start rank.
            newOptionList1 = optionList1.subList(Integer.parseInt(mDataList.get(position).getStartRank()) - 1, optionList1.size());
            List<String> temp = new ArrayList<>();
            temp.clear();
            for (int a = 0; a < newOptionList1.size(); a++) {
                temp.add(newOptionList1.get(a));
            }
            mNewOptionsAgeItems.clear();
            // Rebuilds the end-rank triangle from the tapped row's own start.
            for (int x = 0; x < newOptionList1.size(); x++) {
                List<String> options2Items_01 = new ArrayList<>();
                if (x > 0) {
                    temp.remove(0);
                }
                for (String item : temp) {
                    options2Items_01.add(item);
                }
                mNewOptionsAgeItems.add(options2Items_01);
            }
        }
        // Sets two linked columns of start and end ranks; no third column is used.
        pvCustomOptions.setPicker(mNewOptionList1, mNewOptionsAgeItems, null);
        pvCustomOptions.show();
    }

    /**
     * Hides the soft keyboard for the window that holds v. When no InputMethodManager is returned,
     * nothing is done.
     */
    public void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
}

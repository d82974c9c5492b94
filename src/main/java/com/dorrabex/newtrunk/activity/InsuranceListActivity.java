/*
 * Lets the user pick an insurance company. The list is fetched from the server, each company name
 * is given a first-letter key from its pinyin, the list is sorted, and the caller gets back the
 * tapped item's short name and id. `startAction` opens the screen for a result with
 * `REQUEST_CODE`, and the previously chosen name is passed on to the adapter.
 */
package com.dorrabex.newtrunk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.adapter.InsuranceListAdapter;
import com.dorrabex.newtrunk.api.MyBaseHttpRequestCallback;
import com.dorrabex.newtrunk.base.BaseActivity;
import com.dorrabex.newtrunk.base.BaseApplication;
import com.dorrabex.newtrunk.bean.BaseResult;
import com.dorrabex.newtrunk.bean.InsuranceBean;
import com.dorrabex.newtrunk.databinding.ActivityInsuranceListBinding;
import com.dorrabex.newtrunk.util.AppManager;
import com.dorrabex.newtrunk.util.PinyinUtils;
import com.dorrabex.newtrunk.util.StatusBarUtil;
import com.dorrabex.newtrunk.util.ToastUtil;
import com.dorrabex.newtrunk.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class InsuranceListActivity extends BaseActivity {
    private ActivityInsuranceListBinding dataBinding;
    /**
     * Starts empty, so the adapter has a list before the fetch finishes. It is replaced by the
     * sorted list on success, and item clicks index into the current list.
     */
    private List<InsuranceBean> dataList = new ArrayList<>();
    private InsuranceListAdapter adapter;
    private String selectedName;
    /**
     * The caller should check this code in `onActivityResult` to read the "name" and "id" extras.
     */
    public static final int REQUEST_CODE = 100;

    public static void startAction(Activity activity, String name) {
        Intent intent = new Intent(activity, InsuranceListActivity.class);
        intent.putExtra("name", name);
        activity.startActivityForResult(intent,REQUEST_CODE);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_insurance_list);
        AppManager.getAppManager().addTokenActivity(this);
        initTitleViews();
        StatusBarUtil.setStatusBarTextColor(this);
        titleCenterText.setText("保险公司");
        selectedName = getIntent().getStringExtra("name");
        adapter = new InsuranceListAdapter(this, selectedName);
        // Position `i` indexes `dataList`, which is the same list last given to the adapter. The
        // result carries the short name and id with `RESULT_OK`, and the screen then closes.
        adapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent();
                intent.putExtra("name", dataList.get(i).getInsuranceShortName());
                Log.d("good-driver", "onItemClick: " + dataList.get(i).getId());
                intent.putExtra("id", dataList.get(i).getId());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        adapter.setData(dataList);
        dataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        dataBinding.recyclerView.setAdapter(adapter);
        getData();
    }

    private void getData() {
        // The dialog is shown before the network check, so the no-network path must dismiss it
        // itself before returning.
        LoadingDialog.showDialogForLoading(this, "", false);
        if (!BaseApplication.getInstance().isNetworkAvailable(this)) {
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            LoadingDialog.cancelDialogForLoading();
            return;
        }
        RequestParams params = new RequestParams(this);
        HttpRequest.get("https://gate.example/admin/v5.4/vehicle/allInsuranceInfo", params, new MyBaseHttpRequestCallback<BaseResult>(this) {
            @Override
            public void onLogicSuccess(int errorCode, String content) {
                super.onLogicSuccess(errorCode, content);
                LoadingDialog.cancelDialogForLoading();
                if (errorCode == 200) {
                    JSONObject object = JSONObject.parseObject(content);
                    // The response must have a non-null `data` field holding an array of insurance
                    // objects; `requireNonNull` throws if it is missing.
                    List<InsuranceBean> list = JSONArray.parseArray(Objects.requireNonNull(object.get("data")).toString(), InsuranceBean.class);
                    dataList = filledData(list);
                    adapter.setData(dataList);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onLogicFailure(int errorCode, String throwable) {
                super.onLogicFailure(errorCode, throwable);
                LoadingDialog.cancelDialogForLoading();
                if (!TextUtils.isEmpty(throwable)) {
                    if (errorCode == 400) {
                        Gson gson = new Gson();
                        BaseResult baseResult = gson.fromJson(throwable, BaseResult.class);
                        ToastUtil.showShort(baseResult.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Builds new beans with only the id, the short name and a sort letter, so any other fields
     * from the response are dropped.
     */
    private List<InsuranceBean> filledData(List<InsuranceBean> list) {
        List<InsuranceBean> list1 = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            InsuranceBean bean = new InsuranceBean();
            bean.setId(list.get(i).getId());
            bean.setInsuranceShortName(list.get(i).getInsuranceShortName());
            //汉字转换成拼音
            String pinyin = PinyinUtils.getPingYin(list.get(i).getInsuranceShortName());
            // Takes the first pinyin character in upper case, so the pinyin must not be empty. If
            // that character is not A-Z, the sort letter is left unset.
            String sortString = pinyin.substring(0, 1).toUpperCase();
            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                bean.setSortLetters(sortString.toUpperCase());
            }
            // Any name that contains this text always gets sort letter "C", whatever the pinyin
            // step produced.
            if(list.get(i).getInsuranceShortName().contains("长安")){
                bean.setSortLetters("C");
            }
            list1.add(bean);
        }
        //根据a-z进行排序
        Collections.sort(list1, new MyPinyinComparator());
        return list1;
    }

    @Override
    public void finish(View v) {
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

    }
}

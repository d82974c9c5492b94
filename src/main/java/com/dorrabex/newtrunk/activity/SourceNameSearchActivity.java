/*
 * Lets the user type or pick a place name and returns it to the calling activity. The text box
 * accepts only letters, digits, underscore and CJK characters, up to 15 characters. A search from
 * the keyboard action, from the search button or from a history tag saves the term to the
 * placeNameHistory preference list, puts it in the result Intent under searchData with result code
 * 1001, and finishes. The history is read back as a JSON string list, shown as tags in a
 * FlowTagLayout, and can be cleared with the delete button.
 */
package com.dorrabex.newtrunk.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.hhl.library.FlowTagLayout;
import com.hhl.library.OnTagClickListener;
import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.adapter.PlaceNameAdapter;
import com.dorrabex.newtrunk.base.BaseActivity;
import com.dorrabex.newtrunk.databinding.ActivityPlaceSearchLayoutBinding;
import com.dorrabex.newtrunk.util.AppManager;
import com.dorrabex.newtrunk.util.CommonUtil;
import com.dorrabex.newtrunk.util.SPHelper;
import com.dorrabex.newtrunk.util.StatusBarUtil;
import com.dorrabex.newtrunk.util.ToastUtil;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SourceNameSearchActivity extends BaseActivity  {

    private ActivityPlaceSearchLayoutBinding mBinding;
    private PlaceNameAdapter mPlaceAdapter;
    private String placeName = "";
    private List<String> tagList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this,R.layout.activity_place_search_layout);
        // Registered with AppManager in both its general list and its token list before the views
        // are set up.
        AppManager.getAppManager().addActivity(this);
        AppManager.getAppManager().addTokenActivity(this);
        initTitleViews();
        initView();
    }

    private void initView() {
        StatusBarUtil.setStatusBarTextColor(this);
        titleCenterText.setText("查询");
        mBinding.searchTxt.setOnClickListener(this);
        mBinding.deleteLayout.setOnClickListener(this);

        // Focus and the soft keyboard are requested on the main thread 100 ms after setup rather
        // than immediately.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mBinding.searchEdit.requestFocus();
                //调用系统输入法
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(mBinding.searchEdit, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 100);
        mBinding.searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                // Empty or whitespace-only text is refused for any editor action, and the event is
                // consumed by returning true.
                if (TextUtils.isEmpty(mBinding.searchEdit.getText().toString().trim())){
                    ToastUtil.showShort("请输入搜索内容");
                    return true;
                }
                // Only action id 3 submits; other actions fall through and return false, so the
                // editor's default handling still runs.
                if (actionId == 3) {
                    SPHelper.setDataList("placeNameHistory",mBinding.searchEdit.getText().toString().trim());
                    Intent intent = getIntent();
                    intent.putExtra("searchData",mBinding.searchEdit.getText().toString().trim());
                    setResult(1001,intent);
                    finish();
                }
                return false;
            }
        });
        // An incoming placeName fills the box with the cursor at its end; otherwise the box starts
        // empty.
        placeName = getIntent().getStringExtra("placeName");
        if (!TextUtils.isEmpty(placeName)){
            mBinding.searchEdit.setText(placeName);
            mBinding.searchEdit.setSelection(placeName.length());
        }else{
            mBinding.searchEdit.setText("");
        }
        // charFilter runs before the 15-character length limit, so rejected text never counts
        // toward the limit.
        mBinding.searchEdit.setFilters(new InputFilter[]{charFilter,new InputFilter.LengthFilter(15)});//第一个过滤器是用来过滤特殊字符和空格的
        initTagData();
    }

    private void initTagData() {
        Gson gson = new Gson();
         Type type = new TypeToken<List<String>>() {}.getType();
         // History is stored as a JSON array of strings; a null or empty list shows the
         // empty-history text and hides the tags and the delete button.
         tagList = gson.fromJson(SPHelper.get("placeNameHistory", ""), type);
        // When history exists, the stored order is reversed before de-duplication, and the adapter
        // is filled from that same list.
        if (tagList != null && tagList.size() > 0) {
            mPlaceAdapter = new PlaceNameAdapter(this);
            mBinding.flowTag.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_NONE);
            mBinding.flowTag.setAdapter(mPlaceAdapter);
            //翻转列表
            Collections.reverse(tagList);
            // The adapter and the click handler both use the de-duplicated list, so positions match.
            tagList = CommonUtil.removeDuplicate(tagList);
            mPlaceAdapter.onlyAddAll(tagList);
            mBinding.flowTag.setVisibility(View.VISIBLE);
            mBinding.historyEmptyTxt.setVisibility(View.GONE);
            mBinding.deleteLayout.setVisibility(View.VISIBLE);
        }else{
            mBinding.historyEmptyTxt.setVisibility(View.VISIBLE);
            mBinding.flowTag.setVisibility(View.GONE);
            mBinding.deleteLayout.setVisibility(View.GONE);
        }
        //通过代码方式监听
        mBinding.flowTag.setOnTagClickListener(new OnTagClickListener() {

            @Override
            public void onItemClick(FlowTagLayout parent, View view, int position) {
                // Picking a tag saves it to history again and returns it with the same extra and
                // result code as a typed search.
                SPHelper.setDataList("placeNameHistory",tagList.get(position).trim());
                Intent intent = getIntent();
                intent.putExtra("searchData",tagList.get(position).trim());
                setResult(1001,intent);
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.searchTxt:
                if (TextUtils.isEmpty(mBinding.searchEdit.getText().toString().trim())){
                    ToastUtil.showShort("请输入搜索内容");
                    break;
                }
                // The search button repeats the editor path without checking any action id: save,
                // return the trimmed text, and finish.
                SPHelper.setDataList("placeNameHistory",mBinding.searchEdit.getText().toString().trim());
                Intent intent = getIntent();
                intent.putExtra("searchData",mBinding.searchEdit.getText().toString().trim());
                setResult(1001,intent);
                finish();
                break;
            case R.id.deleteLayout:
                CommonUtil.hideSoftKeyboard(this);
                // Clearing removes the stored history key and switches to the empty state; tagList
                // and the adapter keep their old contents, but the tags are hidden.
                SPHelper.remove("placeNameHistory");
                mBinding.flowTag.setVisibility(View.GONE);
                mBinding.historyEmptyTxt.setVisibility(View.VISIBLE);
                mBinding.deleteLayout.setVisibility(View.GONE);
                break;
            default:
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
        }else{
            return getResources().getColor(R.color.common_374755);
        }
    }

    /**
     * 只允许字母、数字、下划线和汉字
     */
    InputFilter charFilter = new InputFilter() {

        // Matches any single character outside ASCII letters, digits, underscore and the CJK range
        // U+4E00 to U+9FA5.
        Pattern pattern = Pattern.compile("[^a-zA-Z0-9\u4E00-\u9FA5_]");

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // If the inserted text contains even one such character, the whole insertion is
            // replaced with nothing and a toast is shown; returning null keeps the input as typed.
            // For example, pasting "ab c" is rejected entirely because of the space.
            Matcher matcher = pattern.matcher(source);
            if (!matcher.find()) {
                return null;
            } else {
                ToastUtil.showShort("只能输入汉字,英文，数字");
                return "";
            }
        }
    };

}

/*
 * Lets the user find a place by keyword with the AMap SDK and hands the picked place back to the
 * caller. Each non-empty edit starts an asynchronous input-tip query, and onGetInputtips fills the
 * list with the tips that carry coordinates. Tapping a tip stores it in selectedPoi and, if it has
 * a POI ID, starts a detail search by that ID. onPoiItemSearched then picks an exit or entrance
 * coordinate according to pointType, builds the returned Poi, puts it in the launching intent as
 * "poi" and finishes. selectedPoi must be set by onItemClick before the detail callback reads it.
 */
package com.dorrabex.newtrunk.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.InputtipsQuery;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.adapter.SearchResultAdapter;
import com.dorrabex.newtrunk.base.BaseActivity;
import com.dorrabex.newtrunk.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**

 * 功能:高德搜索地址类

 */
public class SearchLocationalActivity extends BaseActivity implements TextWatcher, AdapterView.OnItemClickListener, Inputtips.InputtipsListener, PoiSearch.OnPoiSearchListener{

    private EditText mEditText;         //关键字搜索文本输入框
    private String city = "";             //城市名称
    private TextView tvMsg;
    private ListView resultList;
    /**
     * Holds only the tips from the last successful response that have a point; it stays null until
     * the first such response, and onItemClick uses that null to ignore taps.
     */
    private List<Tip> mCurrentTipList;
    private SearchResultAdapter resultAdapter;
    private LinearLayout clearLayout;
    /**
     * Only initView assigns this, and it sets 0, so onPoiItemSearched runs its type-0 branch (code
     * 100, exit before entrance).
     */
    private int pointType;                 // 点类型

    /**
     * selectedPoi is built from the tapped tip; poi is what is returned, either selectedPoi or a
     * copy with the corrected coordinate.
     */
    private Poi selectedPoi,poi;            // 选择的poi  修改后poi
    private LatLonPoint exitP;              //退出点
    private LatLonPoint enterP;             //入口点

    /**
     * Opens the screen with a fade animation and passes no extras, so the result reuses this
     * screen's own empty launch intent.
     */
    public static void startAction(Activity activity) {
        Intent intent = new Intent(activity, SearchLocationalActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_locational_layout);
        initView();
    }


    /**
     * 获取界面控件
     */
    private void initView() {
        StatusBarUtil.setStatusBarTextColor(this);
        pointType = 0;//初始点类型

        mEditText = (EditText) findViewById(R.id.edit_txt);
        mEditText.addTextChangedListener(this);
        mEditText.requestFocus();
        tvMsg = findViewById(R.id.tvMsg);
        resultList = (ListView) findViewById(R.id.result_list);
        resultList.setOnItemClickListener(this);
        clearLayout = findViewById(R.id.clear_layout);
        // The activity itself handles the click, and onClick matches on the clear layout's ID.
        clearLayout.setOnClickListener(this);

    }

    @Override
    public void finish(View view) {
        finish();
    }

    @Override
    protected int getStatusBarColor() {
        // 兼容白色的statusBar
        int statusColor = 0;
        // From API 23 the status bar can use dark icons, so a white bar stays readable; older
        // levels get the darker colour so the light icons still show.
        if (Build.VERSION.SDK_INT >= 23) {
            statusColor = getResources().getColor(R.color.common_ffffff);
        } else {
            statusColor = getResources().getColor(R.color.common_374755);
        }
        return statusColor;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.clear_layout:
                // Emptying the text fires onTextChanged with an empty string, which hides the
                // result list.
                mEditText.setText("");
                mEditText.setHint("搜地点或者地址");
                break;
        }
    }

    private void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mEditText, 0);
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rCode) {
        LatLng realPoint = null;
        int mresultCode = 0;
        // 1000 is the SDK's success code, the same check the tip callback uses; for any other code
        // realPoint stays null and mresultCode stays 0.
        if (rCode == 1000) {
            if (poiItem == null) {
                return;
            }
            try {
                exitP = poiItem.getExit();
                enterP = poiItem.getEnter();
                // Type 0 prefers the exit point and falls back to the entrance. If the POI has an
                // exit, that coordinate is returned with code 100. If it has neither, realPoint
                // stays null and the tip's own coordinate is returned, still with code 100.
                if (pointType == 0) {
                    mresultCode = 100;
                    if (exitP != null) {
                        realPoint = new LatLng(exitP.getLatitude(), exitP.getLongitude());
                    } else if (null != enterP) {
                        realPoint = new LatLng(enterP.getLatitude(), enterP.getLongitude());
                    }
                }
                // Type 1 uses only the entrance, with code 200; without one the tip coordinate is
                // kept.
                if (pointType == 1) {
                    mresultCode = 200;
                    if (null != enterP) {
                        realPoint = new LatLng(enterP.getLatitude(), enterP.getLongitude());
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
                return;
            }
        }

        try {
            if (realPoint != null) {
                // Keeps the tapped tip's name and ID and swaps in only the adjusted coordinate.
                poi = new Poi(selectedPoi.getName(),realPoint,selectedPoi.getPoiId());
            }else{
                poi = selectedPoi;
            }
            // The result is attached to the intent this activity was started with, under the "poi"
            // key, and returned with mresultCode. A failed search returns 0, the value Android
            // defines as RESULT_CANCELED.
            Intent data = getIntent();
            data.putExtra("poi", poi);
            setResult(mresultCode, data);
            finish();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Trimming means text of only spaces is treated like empty text and hides the list.
        String newText = s.toString().trim();
        if (!TextUtils.isEmpty(newText)) {
            // Every non-empty change starts its own request, so fast typing produces several
            // requests that each report to onGetInputtips.
            InputtipsQuery inputquery = new InputtipsQuery(newText, city);
            Inputtips inputTips = new Inputtips(getApplicationContext(), inputquery);
            inputTips.setInputtipsListener(this);
            inputTips.requestInputtipsAsyn();
        } else {
            resultList.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) { }


    @Override
    public void onGetInputtips(List<Tip> tipList, int rCode) {
        try {
            if (rCode == 1000) {// 正确返回
                mCurrentTipList = new ArrayList<Tip>();
                for (Tip data : tipList) {
                    // Tips without a point are dropped because onItemClick reads getPoint() for
                    // its latitude and longitude.
                    if (data.getPoint() == null) {
                        continue;
                    }
                    mCurrentTipList.add(data);
                }

                if (null != mCurrentTipList && !mCurrentTipList.isEmpty()) {
                    tvMsg.setVisibility(View.GONE);
                    resultList.setVisibility(View.VISIBLE);
                    // A fresh adapter is built for every response, so the list always shows just
                    // the latest filtered tips.
                    resultAdapter = new SearchResultAdapter(getApplicationContext(), mCurrentTipList);
                    resultList.setAdapter(resultAdapter);
                    resultAdapter.notifyDataSetChanged();
                } else {
                    // Shown when every tip lacked a point or none came back.
                    tvMsg.setText("抱歉，没有搜索到结果，请换个关键词试试");
                    tvMsg.setVisibility(View.VISIBLE);
                    resultList.setVisibility(View.GONE);
                }
            } else {
                tvMsg.setText("出错了，请稍后重试");
                tvMsg.setVisibility(View.VISIBLE);
                resultList.setVisibility(View.GONE);
            }
        } catch (Throwable e) {
            tvMsg.setText("出错了，请稍后重试");
            tvMsg.setVisibility(View.VISIBLE);
            resultList.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) { }

    @Override
    public void onItemClick(final AdapterView<?> parent, View view, int position, long id) {
        if (mCurrentTipList != null) {
            Tip tip = (Tip) parent.getItemAtPosition(position);
            // The adapter's item at this position is cast to Tip. Its point is non-null because
            // onGetInputtips keeps only tips that have one.
            selectedPoi = new Poi(tip.getName(), new LatLng(tip.getPoint().getLatitude(), tip.getPoint().getLongitude()), tip.getPoiID());
            // A tip without a POI ID starts no detail search, so the tap returns nothing and the
            // screen stays open.
            if (!TextUtils.isEmpty(selectedPoi.getPoiId())) {
                // The query carries the tip name and city, but the lookup itself goes by ID
                // through searchPOIIdAsyn; sub-POIs are requested.
                PoiSearch.Query query = new PoiSearch.Query(selectedPoi.getName(), "", city);
                query.setDistanceSort(false);
                query.requireSubPois(true);
                PoiSearch poiSearch = null;
                try {
                    poiSearch = new PoiSearch(getApplicationContext(), query);
                } catch (AMapException e) {
                    e.printStackTrace();
                }
                poiSearch.setOnPoiSearchListener(this);
                poiSearch.searchPOIIdAsyn(selectedPoi.getPoiId());
            }
        }

    }


}

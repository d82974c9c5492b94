/*
 * Lets a driver pick a start place and an end place and saves them as a followed route. Tapping
 * either area opens a popup of three linked lists (province, city and county), fed by adapters
 * built once from the bundled province.json. flagString records which end is being edited, so each
 * list click updates that end's province, city and county strings, and showString redraws its
 * label. Confirm checks that both labels have text, then posts the six place strings with the
 * driver id. On a 200 result the screen sets RESULT_OK and finishes.
 */
package com.dorrabex.newtrunk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.google.gson.Gson;
import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.adapter.CommonCityAdapter;
import com.dorrabex.newtrunk.adapter.CommonCountyAdapter;
import com.dorrabex.newtrunk.adapter.CommonProAdapter;
import com.dorrabex.newtrunk.api.MyBaseHttpRequestCallback;
import com.dorrabex.newtrunk.base.BaseActivity;
import com.dorrabex.newtrunk.base.BaseApplication;
import com.dorrabex.newtrunk.bean.BaseResult;
import com.dorrabex.newtrunk.bean.CityJsonBean;
import com.dorrabex.newtrunk.db.LoginManager;
import com.dorrabex.newtrunk.util.AppManager;
import com.dorrabex.newtrunk.util.CommonUtil;
import com.dorrabex.newtrunk.util.StatusBarUtil;
import com.dorrabex.newtrunk.util.ToastUtil;
import com.dorrabex.newtrunk.widget.CommonCityPopupWindow;
import com.dorrabex.newtrunk.widget.LoadingDialog;
import com.dorrabex.newtrunk.widget.MyListView;

import java.util.ArrayList;

import org.json.JSONArray;

public class AddRoadActivity extends BaseActivity implements AdapterView.OnItemClickListener, CommonCityPopupWindow.ViewInterface {

    //发货地区域
    private RelativeLayout startLayout;
    private TextView startSourceTxt;
    //收货地区域
    private RelativeLayout endLayout;
    private TextView endSourceTxt;
    private TextView addTxt;

    /**
     * A new popup is built on each showDownPop; list clicks dismiss it once a full choice is made.
     */
    private PopupWindow popupWindow;//pop对象
    /**
     * The three lists run in parallel: options2Items.get(p) holds the city names of province p,
     * and options3Items.get(p).get(c) holds the counties of city c in that province.
     */
    private ArrayList<CityJsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    private MyListView mProListView, mCityListView, mCountyListView;
    private TextView cityTitleText;
    private TextView countyTitleText;
    private CommonProAdapter mCommonProAdapter;
    private CommonCityAdapter mCommonCityAdapter;
    private CommonCountyAdapter mCommonCountyAdapter;

    /**
     * Index of the selected province. The default 3 matches the province the popup presets through
     * setItemState(3) and setData(3), and city clicks map index 3 back to the fixed province name.
     */
    private int mProPos = 3;
    /**
     * City index within province mProPos, without the header offset; county clicks use both
     * indexes to find the county list.
     */
    private int mCityPos = 0;

    //标记 start  end
    private String flagString = "start";

    //发货地市县区
    private String startProString = "山西省";
    /**
     * These are the start side's city and county. flagString ("start" or "end") decides whether
     * clicks write these or the end fields, and any other value would update neither side. An
     * empty string means that level was not narrowed.
     */
    private String startCityString="";
    private String startDicString="";

    //收货地市县区
    private String endProString = "山西省";
    /**
     * The end side's city and county follow the same rules as the start fields.
     */
    private String endCityString="";
    private String endDicString="";

    public static void startAction(Activity activity){
        Intent intent =  new Intent(activity, AddRoadActivity.class);
        activity.startActivity(intent);
        //切换动画
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_road_layout);
        AppManager.getAppManager().addTokenActivity(this);
        initTitleViews();
        initView();
    }

    private void initView(){
        StatusBarUtil.setStatusBarTextColor(this);

        titleCenterText.setText("添加关注线路");

        addTxt=(TextView)findViewById(R.id.confirm_txt);
        startLayout = (RelativeLayout)findViewById(R.id.start_layout);
        endLayout = (RelativeLayout)findViewById(R.id.end_layout);
        startSourceTxt=(TextView)findViewById(R.id.start_address_txt);
        endSourceTxt=(TextView)findViewById(R.id.end_address_txt);

        startLayout.setOnClickListener(this);
        endLayout.setOnClickListener(this);
        addTxt.setOnClickListener(this);

        // initCityData must finish before any popup opens, because getChildView attaches the
        // adapters it builds.
        initCityData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.start_layout:
                // Each open resets mProPos to 3, matching the preset province that the new popup
                // shows.
                mProPos = 3;
                flagString="start";
                showDownPop(startLayout);
                break;
            case R.id.end_layout:
                mProPos = 3;
                flagString="end";
                showDownPop(endLayout);
                break;
            case R.id.confirm_txt:
                // Validation reads the labels on screen, not the stored place strings, so a side
                // counts as chosen once its label has any text.
                String startAddre=startSourceTxt.getText().toString().trim();
                String endAddre=endSourceTxt.getText().toString().trim();
                if(TextUtils.isEmpty(startAddre)){
                    ToastUtil.showShort("请选择货源地");
                    return;
                }
                if(TextUtils.isEmpty(endAddre)){
                    ToastUtil.showShort("请选择目的地");
                    return;
                }
                doSubmitData();
                break;
        }
    }

    private void doSubmitData(){
        // The loading dialog is shown first, so each exit path below, including the offline
        // return, cancels it.
        LoadingDialog.showDialogForLoading(AddRoadActivity.this,"", false);
        if(!BaseApplication.getInstance().isNetworkAvailable(this)) {
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            LoadingDialog.cancelDialogForLoading();
            return;
        }
        RequestParams params = new RequestParams(this);
        // City and county are sent as empty strings when the user chose a whole province or a
        // whole city.
        params.addFormDataPart("startProvince", startProString);
        params.addFormDataPart("startCity", startCityString);
        params.addFormDataPart("startCounty", startDicString);

        params.addFormDataPart("endProvince", endProString);
        params.addFormDataPart("endCity", endCityString);
        params.addFormDataPart("endCounty", endDicString);

        params.addFormDataPart("driverId", LoginManager.getUserInfo().getId());

        HttpRequest.post("https://api-gate.example/goods/v1.0/places/saveDriverRoute", params, new MyBaseHttpRequestCallback<BaseResult>(this){
            @Override
            public void onLogicSuccess(int errorCode, String errorMsg) {
                super.onLogicSuccess(errorCode, errorMsg);
                LoadingDialog.cancelDialogForLoading();
                // Only code 200 counts as success. Setting RESULT_OK tells a caller that started
                // this screen for a result that a route was added.
                if(errorCode==200){
                    ToastUtil.showShort("添加线路成功");
                    AddRoadActivity.this.setResult(RESULT_OK);
                    AddRoadActivity.this.finish();
                }else{
                    ToastUtil.showShort("添加线路失败");
                }
            }

            @Override
            public void onLogicFailure(int errorCode, String errorMsg) {
                super.onLogicFailure(errorCode, errorMsg);
                LoadingDialog.cancelDialogForLoading();
                // A 400 failure with a body is parsed as BaseResult JSON and its message is shown.
                // Other failures only close the dialog.
                if(!TextUtils.isEmpty(errorMsg) && errorCode==400){
                    BaseResult baseResult= new Gson().fromJson(errorMsg, BaseResult.class);
                    ToastUtil.showShort(baseResult.getMessage());
                }
            }

            @Override
            protected void onNetworkError() {
                super.onNetworkError();
                ToastUtil.showShort(AddRoadActivity.this.getResources().getString(R.string.net_notify));
                LoadingDialog.cancelDialogForLoading();
            }
        });
    }

    @Override
    public void finish(View v) {
        finish();
    }

    @Override
    protected int getStatusBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            return getResources().getColor(R.color.common_ffffff);
        }
        else
        {
            return getResources().getColor(R.color.common_374755);
        }
    }

    //pop
    public void showDownPop(View view) {
        // Stops a second popup from opening while one is already visible.
        if(popupWindow!=null && popupWindow.isShowing()){
            return ;
        }
        // The activity is passed as the ViewInterface, so getChildView receives the inflated city
        // layout and wires its lists.
        popupWindow = new CommonCityPopupWindow.Builder(this)
                .setView(R.layout.popupwindow_city_layout)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.city_anim)
                .setViewOnclickListener(this)
                .setBackGroundLevel(0.5f).create();
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(view);
    }

    @Override
    public void getChildView(View view, int layoutResId) {
        // Runs for each newly built popup. It attaches the shared adapters to new list views and
        // resets the province and city adapters to index 3, so choices from a previous popup are
        // not kept.
        if(layoutResId== R.layout.popupwindow_city_layout){
            RelativeLayout refreshRly=view.findViewById(R.id.refresh_ly);
            refreshRly.setVisibility(View.GONE);
            mProListView = view.findViewById(R.id.pro_listview);
            mCityListView = view.findViewById(R.id.city_listview);
            mCountyListView = view.findViewById(R.id.county_listview);

            //省
            mProListView.setAdapter(mCommonProAdapter);
            mCommonProAdapter.setItemState(3);
            mProListView.setOnItemClickListener(this);

            //市
            View headView1 = this.getLayoutInflater().inflate(R.layout.item_citypop_layout, null);
            cityTitleText = (TextView) headView1.findViewById(R.id.item_text);
            cityTitleText.setText("全山西");
            // The header takes position 0, so each click position in the city and county lists is
            // one past the adapter index.
            mCityListView.addHeaderView(headView1);// 设置listView的头视图
            mCityListView.setAdapter(mCommonCityAdapter);
            mCommonCityAdapter.setData(3);

            //县城
            View headView2 = this.getLayoutInflater().inflate(R.layout.item_citypop_layout, null);
            countyTitleText = (TextView) headView2.findViewById(R.id.item_text);
            countyTitleText.setText("全大同");
            mCountyListView.addHeaderView(headView2);// 设置listView的头视图
            mCountyListView.setAdapter(mCommonCountyAdapter);

            mCityListView.setOnItemClickListener(this);
            mCountyListView.setOnItemClickListener(this);
        }
    }

    /**
     * 初始化城市数据
     */
    private void initCityData() {
        // Flattens the JSON into the three option levels, in the file's own order.
        String JsonData = CommonUtil.getJson(this, "province.json");//获取assets目录下的json文件数据
        ArrayList<CityJsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体
        options1Items = jsonBean;

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> city_AreaList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

            for (int c = 0; c < jsonBean.get(i).getCity().size(); c++) {//遍历该省份的所有城市
                String cityName = jsonBean.get(i).getCity().get(c).getName();
                city_AreaList.add(cityName);//添加城市
                ArrayList<String> city_AreaList_temp = new ArrayList<>();//该城市的所有地区列表

                //无地区数据时添加空字符串
                if (jsonBean.get(i).getCity().get(c).getArea()== null || jsonBean.get(i).getCity().get(c).getArea().size()==0) {
                    // A city with no areas still gets one empty entry, so
                    // options3Items.get(p).get(c) exists for every city. For example, cities [X,
                    // Y] where only X has areas x1 and x2 give [["x1","x2"], [""]].
                    city_AreaList_temp.add("");
                } else {
                    for (int d = 0; d < jsonBean.get(i).getCity().get(c).getArea().size(); d++) {//该城市对应地区所有数据
                        String areaName = jsonBean.get(i).getCity().get(c).getArea().get(d);
                        city_AreaList_temp.add(areaName);//添加该城市所有地区数据
                    }
                }
                province_AreaList.add(city_AreaList_temp);//添加该省所有地区数据
            }
            /**
             * 添加城市数据
             */
            options2Items.add(city_AreaList);
            /**
             * 添加地区数据
             */
            options3Items.add(province_AreaList);
        }

        // The adapters are created once, starting at province and city index 0, and every popup
        // reuses them.
        mCommonProAdapter = new CommonProAdapter(this, options1Items);
        mCommonCityAdapter = new CommonCityAdapter(this, options2Items, 0);
        mCommonCountyAdapter = new CommonCountyAdapter(this, options3Items, 0, 0);

    }

    /**
     * On any parse error the stack trace is printed and the entities read so far are returned, so
     * a bad or missing file yields a partial or empty list.
     */
    private ArrayList<CityJsonBean> parseData(String result) {//Gson 解析
        ArrayList<CityJsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                CityJsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), CityJsonBean.class);
                detail.add(entity);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return detail;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Each branch updates the side named by flagString and ends with showString, which
        // rewrites that side's label as province + city + county.
        switch (parent.getId()) {
            case R.id.pro_listview:
                // The province list has no header, so position 0 is a real province, and both
                // branches run the same steps.
                if (position != 0) {
                    mCommonProAdapter.setItemState(position);
                    mCommonCityAdapter.setData(position);
                    mCommonCityAdapter.notifyDataSetChanged();
                    // A new province invalidates any city or county choice, so the city selection
                    // marker is reset and the county list is hidden.
                    mCommonCityAdapter.setClickedItem(10000);
                    mCountyListView.setVisibility(View.GONE);
                    mProPos = position;

                    if (!TextUtils.isEmpty(mCommonProAdapter.getClickedItem())) {
                        cityTitleText.setText(CommonUtil.replaceString(mCommonProAdapter.getClickedItem()));
                    }
                    mCityListView.setVisibility(View.VISIBLE);

                    // Picking a province clears that side's city and county, so the label shows
                    // the province alone.
                    if("start".equals(flagString)){
                        startProString=mCommonProAdapter.getClickedItem();
                        startCityString="";
                        startDicString="";
                    }else if("end".equals(flagString)){
                        endProString=mCommonProAdapter.getClickedItem();
                        endCityString="";
                        endDicString="";
                    }
                    showString();

                } else {
                    mCommonProAdapter.setItemState(position);
                    mCommonCityAdapter.setData(position);
                    mCommonCityAdapter.notifyDataSetChanged();
                    mCommonCityAdapter.setClickedItem(10000);
                    mCountyListView.setVisibility(View.GONE);
                    mProPos = position;
                    if (!TextUtils.isEmpty(mCommonProAdapter.getClickedItem())) {
                        cityTitleText.setText(CommonUtil.replaceString(mCommonProAdapter.getClickedItem()));
                    }
                    mCityListView.setVisibility(View.VISIBLE);
                    if("start".equals(flagString)){
                        startProString=mCommonProAdapter.getClickedItem();
                        startCityString="";
                        startDicString="";
                    }else if("end".equals(flagString)){
                        endProString=mCommonProAdapter.getClickedItem();
                        endCityString="";
                        endDicString="";
                    }
                    showString();
                }
                break;
            case R.id.city_listview:
                // position - 1 skips the city header to get the adapter index.
                if (position != 0) {
                    mCountyListView.setVisibility(View.VISIBLE);
                    mCommonCountyAdapter.setItemState(mProPos, position - 1);
                    mCityPos = position - 1;
                    mCommonCityAdapter.setClickedItem(position - 1);
                    countyTitleText.setText(CommonUtil.replaceString(mCommonCityAdapter.getClickedItem()));
                    if("start".equals(flagString)){
                        startCityString=mCommonCityAdapter.getClickedItem();
                        startDicString="";
                        // Index 3 is written back as the fixed province name that the popup
                        // presets.
                        if(mProPos==3){
                            startProString="山西省";
                        }
                    }else if("end".equals(flagString)){
                        endCityString=mCommonCityAdapter.getClickedItem();
                        endDicString="";
                        if(mProPos==3){
                            endProString="山西省";
                        }
                    }
                    showString();

                } else {
                    // The header row picks the whole province: the popup closes, and the city and
                    // county are cleared.
                    cityTitleText.setTextColor(getResources().getColor(R.color.common_303235));
                    mCommonCityAdapter.setClickedItem(10000);
                    mCountyListView.setVisibility(View.INVISIBLE);
                    popupWindow.dismiss();
                    if("start".equals(flagString)){
                        // showString below replaces this label; it shows only the province because
                        // the city and county are now empty.
                        startSourceTxt.setText(CommonUtil.replaceToProString(cityTitleText.getText().toString().trim()));
                        startDicString="";
                        startCityString="";
                        if(mProPos==3){
                            startProString="山西省";
                        }
                    }else if("end".equals(flagString)){
                        endSourceTxt.setText(CommonUtil.replaceToProString(cityTitleText.getText().toString().trim()));
                        endCityString="";
                        endDicString="";
                        if(mProPos==3){
                            endProString="山西省";
                        }
                    }

                    showString();
                }
                break;
            case R.id.county_listview:
                // A county row stores the county name, and showString then joins all three levels.
                // For example, "A省", "B市" and "C县" become "A省B市C县".
                if (position != 0) {
                    mCommonCountyAdapter.setItemState(mProPos, mCityPos, position - 1);
                    if("start".equals(flagString)){
                        startSourceTxt.setText(mCommonCountyAdapter.getClickedItem(position - 1));
                        startDicString=mCommonCountyAdapter.getClickedItem(position - 1);
                    }else if("end".equals(flagString)){
                        endSourceTxt.setText(mCommonCountyAdapter.getClickedItem(position - 1));
                        endDicString=mCommonCountyAdapter.getClickedItem(position - 1);
                    }

                } else { //全城
                    // The county header picks the whole city. The city name is taken from the
                    // header text through replaceToCityString, and the county is cleared.
                    if("start".equals(flagString)){
                        startSourceTxt.setText(CommonUtil.replaceToCityString(countyTitleText.getText().toString().trim()));
                        startCityString= CommonUtil.replaceToCityString(countyTitleText.getText().toString().trim());
                        startDicString="";
                    }else if("end".equals(flagString)){
                        endSourceTxt.setText(CommonUtil.replaceToCityString(countyTitleText.getText().toString().trim()));
                        endCityString= CommonUtil.replaceToCityString(countyTitleText.getText().toString().trim());
                        endDicString="";
                    }
                }
                showString();
                // Any county click, on the header or on a row, completes the choice and closes the
                // popup.
                popupWindow.dismiss();
                break;
        }
    }

    /**
     * Joins the parts with no separators, so empty city or county strings simply drop out.
     */
    private void showString(){
        if("start".equals(flagString)) {
            startSourceTxt.setText(startProString+startCityString+ startDicString);
        }else if("end".equals(flagString)){
            endSourceTxt.setText(endProString+endCityString+endDicString);
        }
    }
}

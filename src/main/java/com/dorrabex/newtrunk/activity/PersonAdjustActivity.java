/*
 * Lets the user reassign the staff who confirm shipment (type 2) and receipt (type 3) for a goods
 * record read from the "data" extra. initView splits the record's goods-user list by type into two
 * parallel lists per role: one is given to the grid adapter and one holds the current selection.
 * getPersonData fetches the per-role head-count limits, and a tap on a select row passes the
 * relevant limit to StaffManageActivity. onActivityResult replaces the matching selection and the
 * grid data. doSubmitData turns the selections into UpPersonInfo entries, posts them as JSON with
 * the goods id, and finishes with RESULT_OK on status 200.
 */
package com.dorrabex.newtrunk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.google.gson.Gson;
import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.adapter.TagAdapter;
import com.dorrabex.newtrunk.api.MyBaseHttpRequestCallback;
import com.dorrabex.newtrunk.base.BaseActivity;
import com.dorrabex.newtrunk.base.BaseApplication;
import com.dorrabex.newtrunk.bean.BaseResult;
import com.dorrabex.newtrunk.bean.PersonInfo;
import com.dorrabex.newtrunk.bean.PersonNumInfo;
import com.dorrabex.newtrunk.bean.SourceDetailInfo;
import com.dorrabex.newtrunk.bean.UpPersonInfo;
import com.dorrabex.newtrunk.util.AppManager;
import com.dorrabex.newtrunk.util.StatusBarUtil;
import com.dorrabex.newtrunk.util.ToastUtil;
import com.dorrabex.newtrunk.widget.CommonBottomDialog;
import com.dorrabex.newtrunk.widget.EmptyLayout;
import com.dorrabex.newtrunk.widget.LoadingDialog;
import com.dorrabex.newtrunk.widget.MyGridView;

import java.util.ArrayList;

/**
 * Serves as the cancel listener of the details bottom dialog, so the dimmed background is restored
 * when that dialog is dismissed.
 */
public class PersonAdjustActivity extends BaseActivity implements CommonBottomDialog.OnCancelClickListener {

    /**
     * Goods record taken from the intent in initView; it supplies the starting staff, the two
     * end-place flags that control the receipt row, and the goods id sent on submit.
     */
    private SourceDetailInfo mSourceDetailInfo;
    private TextView checkDetailTxt, confirmTxt;
    private MyGridView mGridView1, mGridView2, mGridView3;
    private TagAdapter mTagAdapter1, mTagAdapter2, mTagAdapter3;
    /**
     * mDataList2 and mDataList3 hold the current shipment and receipt selections; they are what is
     * sent to the picker and what doSubmitData uploads.
     */
    private ArrayList<PersonInfo> mDataList1, mDataList2, mDataList3;
    /**
     * A new dialog is built on each tap of the check text; the field is kept so the back handlers
     * can dismiss it.
     */
    private CommonBottomDialog checkDialog;
    private boolean isPageAllInput;
    private EmptyLayout mErrorLayout;
    private NestedScrollView detailLayout;
    /**
     * Initial lists that the grid adapters are built with; they share PersonInfo objects with the
     * selection lists but are separate list instances.
     */
    private ArrayList<PersonInfo> mIntDataList1, mIntDataList2, mIntDataList3;
    private RelativeLayout selectLayout1, selectLayout2, selectLayout3;
    private ImageView line3View;
    private RelativeLayout selectLayout;
    /**
     * Request codes that route picker results in onActivityResult: 1002 to the shipment list and
     * 1003 to the receipt list.
     */
    private final int requestCodeNum2 = 1002;
    private final int requestCodeNum3 = 1003;

    private String pdyName = "", pdyId = "", pdyPhone = "";
    private String shipperName = "", shipperId = "", shipperPhone = "";
    private TextView pdyTxt, shipperTxt, consigneeTxt;
    private ArrayList<UpPersonInfo> personList = new ArrayList<>();
    /**
     * Limits stay 0 until getPersonData returns a non-empty value; they are forwarded to the
     * picker as "maxNum".
     */
    private int pdyMaxNum = 0, shipperMaxNum = 0, consigneeMaxNum = 0;

    /**
     * Opens this screen with the shared fade-in/fade-out transition.
     */
    public static void startAction(Activity action, String sourceId) {
        Intent intent = new Intent(action, PersonAdjustActivity.class);
        action.startActivity(intent);
        action.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_adjust_layout);
        AppManager.getAppManager().addTokenActivity(this);
        initTitleViews();
        // initView must run before getPersonData, because the request callbacks write to the
        // labels and the error layout that initView looks up.
        initView();
        getPersonData();
    }

    private void initView() {
        StatusBarUtil.setStatusBarTextColor(this);
        titleCenterText.setText("人员分工");


        checkDetailTxt = findViewById(R.id.check_text);
        confirmTxt = findViewById(R.id.confirm_text);

        checkDetailTxt.setOnClickListener(this);
        confirmTxt.setOnClickListener(this);

        shipperTxt = findViewById(R.id.fahuo_tips);
        consigneeTxt = findViewById(R.id.shouhuo_tips_txt);

        mErrorLayout = findViewById(R.id.empty_view);
        detailLayout = findViewById(R.id.content_layout);
        line3View = findViewById(R.id.line3_view);
        selectLayout = findViewById(R.id.select_layout3);
        // A tap on the error layout repeats the limits request.
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPersonData();
            }
        });


        // getSerializableExtra returns null when the extra is absent, and each following step
        // dereferences the record, so the caller must supply it.
        mSourceDetailInfo = (SourceDetailInfo) getIntent().getSerializableExtra("data");
        // An empty shipper name keeps the "" default; the id and phone are copied without a check.
        if (!TextUtils.isEmpty(mSourceDetailInfo.getShipperName())) {
            shipperName = (mSourceDetailInfo.getShipperName());
        }
        shipperId = (mSourceDetailInfo.getShipperId());
        shipperPhone = (mSourceDetailInfo.getShipperPhone());

        mGridView2 = findViewById(R.id.gridview2);
        mGridView3 = findViewById(R.id.gridview3);
        mDataList2 = new ArrayList<>();
        mDataList3 = new ArrayList<>();
        mIntDataList3 = new ArrayList<>();
        mIntDataList2 = new ArrayList<>();
        // Type 3 users go to both receipt lists and type 2 users to both shipment lists; other
        // types are skipped. Name maps to realname, phone to username and user id to id. For
        // example, a type-2 entry with userId "7" becomes one PersonInfo held by both mDataList2
        // and mIntDataList2.
        if (mSourceDetailInfo.getGoodsUsersList() != null && mSourceDetailInfo.getGoodsUsersList().size() > 0) {
            mIntDataList3.clear();
            mDataList3.clear();
            for (int i = 0; i < mSourceDetailInfo.getGoodsUsersList().size(); i++) {
                if (mSourceDetailInfo.getGoodsUsersList().get(i).getType() == 3) {
                    PersonInfo mPersonInfo = new PersonInfo();
                    mPersonInfo.setRealname(mSourceDetailInfo.getGoodsUsersList().get(i).getUserName());
                    mPersonInfo.setUsername(mSourceDetailInfo.getGoodsUsersList().get(i).getUserPhone());
                    mPersonInfo.setId(mSourceDetailInfo.getGoodsUsersList().get(i).getUserId());
                    mIntDataList3.add(mPersonInfo);
                    mDataList3.add(mPersonInfo);
                } else if (mSourceDetailInfo.getGoodsUsersList().get(i).getType() == 2) {
                    PersonInfo mPersonInfo = new PersonInfo();
                    mPersonInfo.setRealname(mSourceDetailInfo.getGoodsUsersList().get(i).getUserName());
                    mPersonInfo.setUsername(mSourceDetailInfo.getGoodsUsersList().get(i).getUserPhone());
                    mPersonInfo.setId(mSourceDetailInfo.getGoodsUsersList().get(i).getUserId());
                    mDataList2.add(mPersonInfo);
                    mIntDataList2.add(mPersonInfo);
                }

            }
        }
        // Each grid starts from its initial list; onActivityResult later swaps in the picked list
        // through setData.
        mTagAdapter2 = new TagAdapter(PersonAdjustActivity.this, mIntDataList2, 1);
        mTagAdapter3 = new TagAdapter(PersonAdjustActivity.this, mIntDataList3, 1);
        mGridView2.setAdapter(mTagAdapter2);
        mGridView3.setAdapter(mTagAdapter3);


        selectLayout2 = findViewById(R.id.select_layout2);
        selectLayout3 = findViewById(R.id.select_layout3);
        selectLayout2.setOnClickListener(this);
        selectLayout3.setOnClickListener(this);

        // The receipt row is hidden when end-place-auto is 1 and shown otherwise.
        if (mSourceDetailInfo.getEndPlaceAuto() == 1) {
            line3View.setVisibility(View.GONE);
            selectLayout.setVisibility(View.GONE);
        } else {
            line3View.setVisibility(View.VISIBLE);
            selectLayout.setVisibility(View.VISIBLE);
        }

        // Because this check runs second, a value of 1 here hides the receipt row even when
        // end-place-auto made it visible.
        if (mSourceDetailInfo.getEndPlaceUploadBd() == 1) {
            line3View.setVisibility(View.GONE);
            selectLayout.setVisibility(View.GONE);

        }
    }

    /**
     * Base-class hook that takes a View; it only closes the screen.
     */
    @Override
    public void finish(View view) {
        finish();
    }

    /**
     * Returns white from API 23 (M) upward and the darker common_374755 color on older releases.
     */
    @Override
    protected int getStatusBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return getResources().getColor(R.color.common_ffffff);
        }
        return getResources().getColor(R.color.common_374755);//android 6.0以下手机状态栏颜色
    }

    /**
     * 请求人员任务分派人数接口
     **/
    private void getPersonData() {
        // The loading dialog opened here is closed in the 200 branch and in onFailure.
        LoadingDialog.showDialogForLoading(this, "", true);
        RequestParams mParams = new RequestParams();
        HttpRequest.get("https://gate.example/goods/v1.0/config/goods/employee/list", mParams, new MyBaseHttpRequestCallback(this) {
            @Override
            public void onLogicSuccess(int statusCode, String responseString) {
                super.onLogicSuccess(statusCode, responseString);
                // Only status 200 reveals the content and hides the error layout. Limits arrive as
                // strings and go through Integer.valueOf: "3" sets shipperMaxNum to 3 and the
                // label to 发货确认(限3位). A non-numeric value throws NumberFormatException.
                if (statusCode == 200) {
                    LoadingDialog.cancelDialogForLoading();
                    Gson gson = new Gson();
                    detailLayout.setVisibility(View.VISIBLE);
                    mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                    if (responseString != null) {
                        PersonNumInfo mPersonInfo = gson.fromJson(responseString, PersonNumInfo.class);
                        if (mPersonInfo != null) {
                            /**发货人数**/
                            if (!TextUtils.isEmpty(mPersonInfo.getShipperMaxNum())) {
                                shipperMaxNum = Integer.valueOf(mPersonInfo.getShipperMaxNum());
                                shipperTxt.setText("发货确认(限" + shipperMaxNum + "位)");
                            }

                            /**收货人数**/
                            if (!TextUtils.isEmpty(mPersonInfo.getConsigneeMaxNum())) {
                                consigneeMaxNum = Integer.valueOf(mPersonInfo.getConsigneeMaxNum());
                                consigneeTxt.setText("收货确认(限" + consigneeMaxNum + "位)");
                            }
                        }
                    }

                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                LoadingDialog.cancelDialogForLoading();
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }

            @Override
            protected void onRequestTimeout() {
                mErrorLayout.setErrorType(EmptyLayout.REQUEST_ERROR);
                super.onRequestTimeout();
            }
        });
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.check_text:
                // Mode 4 dialog showing the record, anchored at the check text; the window stays
                // at half alpha until onCancelClick or a back handler restores 1.0.
                checkDialog = new CommonBottomDialog(PersonAdjustActivity.this, 4, mSourceDetailInfo);
                checkDialog.setOnCancelClickListener(this);
                checkDialog.showPop(checkDetailTxt);
                backgroundAlpha(0.5f);
                break;
            case R.id.confirm_text://确认信息并退出
                doSubmitData();
                break;
            case R.id.select_layout2://选择发货确认人员
                // Sends the current shipment selection, the shipment limit, typeFlag 11 and type
                // 1001; the picked list comes back under requestCodeNum2.
                intent = new Intent(this, StaffManageActivity.class);
                intent.putExtra("typeFlag", 11);
                intent.putExtra("nameList", mDataList2);
                intent.putExtra("maxNum", shipperMaxNum);
                intent.putExtra("type", 1001);
                startActivityForResult(intent, requestCodeNum2);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                break;
            case R.id.select_layout3://选择收货
                // Same as the shipment case, but with the receipt selection, the receipt limit and
                // type 1002; the result comes back under requestCodeNum3.
                intent = new Intent(this, StaffManageActivity.class);
                intent.putExtra("typeFlag", 11);
                intent.putExtra("nameList", mDataList3);
                intent.putExtra("maxNum", consigneeMaxNum);
                intent.putExtra("type", 1002);
                startActivityForResult(intent, requestCodeNum3);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                break;
            default:
                break;
        }
    }

    /**
     * 提交人员分派
     */
    private void doSubmitData() {
        // The dialog is shown before the network check so both exits can close it; when offline, a
        // toast appears and nothing is sent.
        LoadingDialog.showDialogForLoading(this, "", false);
        if (!BaseApplication.getInstance().isNetworkAvailable(PersonAdjustActivity.this)) {
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            LoadingDialog.cancelDialogForLoading();
            return;
        }
        RequestParams mParams = new RequestParams(PersonAdjustActivity.this);

        // personList is a field reused across submits, so it is cleared first; otherwise entries
        // from an earlier attempt would be sent again.
        personList.clear();

        // Each shipment pick becomes a type-2 entry with an empty id, mapping PersonInfo id,
        // realname and username back to userId, userName and userPhone.
        for (int i = 0; i < mDataList2.size(); i++) {
            UpPersonInfo upPersonInfo = new UpPersonInfo();
            upPersonInfo.setId("");
            upPersonInfo.setType(2);
            upPersonInfo.setUserId(mDataList2.get(i).getId());
            upPersonInfo.setUserName(mDataList2.get(i).getRealname());
            upPersonInfo.setUserPhone(mDataList2.get(i).getUsername());
            personList.add(upPersonInfo);
        }
        // Receipt picks are sent only when end-place-auto is 0. Two shipment picks and one receipt
        // pick give three entries when the flag is 0 and two when it is 1.
        if (mSourceDetailInfo.getEndPlaceAuto() == 0) {
            for (int i = 0; i < mDataList3.size(); i++) {
                UpPersonInfo upPersonInfo = new UpPersonInfo();
                upPersonInfo.setId("");
                upPersonInfo.setType(3);
                upPersonInfo.setUserId(mDataList3.get(i).getId());
                upPersonInfo.setUserName(mDataList3.get(i).getRealname());
                upPersonInfo.setUserPhone(mDataList3.get(i).getUsername());
                personList.add(upPersonInfo);
            }
        }


        Gson gson = new Gson();
        // The whole list travels as one JSON string form field next to the goods id.
        mParams.addFormDataPart("goodsUsersList", gson.toJson(personList));
        mParams.addFormDataPart("goodsId", mSourceDetailInfo.getId());
        HttpRequest.post("https://gate.example/goods/v1.0/goods/updateGoodsEmp", mParams, new MyBaseHttpRequestCallback<BaseResult>(PersonAdjustActivity.this) {
            @Override
            public void onLogicSuccess(int statusCode, String responseString) {
                super.onLogicSuccess(statusCode, responseString);
                LoadingDialog.cancelDialogForLoading();
                // On status 200 the caller receives RESULT_OK before the screen closes; any other
                // status only shows the failure toast.
                if (statusCode == 200) {
                    setResult(RESULT_OK);
                    ToastUtil.showShort("修改成功");
                    finish();
                } else {
                    ToastUtil.showShort("修改失败");
                }
            }

            @Override
            public void onLogicFailure(int statusCode, String responseString) {
                super.onLogicFailure(statusCode, responseString);
                LoadingDialog.cancelDialogForLoading();
                // A 400 response with a body is parsed as BaseResult and its message is toasted;
                // other failures only close the dialog.
                if (!TextUtils.isEmpty(responseString) && statusCode == 400) {
                    Gson gson = new Gson();
                    BaseResult mBaseResult = gson.fromJson(responseString, BaseResult.class);
                    ToastUtil.showShort(mBaseResult.getMessage());
                }
            }

        });
    }

    @Override
    public void onCancelClick(CommonBottomDialog dialog) {
        dialog.disMissPop();
        backgroundAlpha(1.0f);
    }
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // A null data intent keeps the current selection; resultCode is not consulted.
        switch (requestCode) {
            case requestCodeNum2://发货确认
                if (data != null) {
                    // The old list is emptied, then the field is replaced by the "nameLists" list.
                    // Later picker launches and doSubmitData use that new list, and the adapter
                    // displays it.
                    mDataList2.clear();
                    mDataList2 = (ArrayList<PersonInfo>) data.getSerializableExtra("nameLists");
                    mGridView2.setVisibility(View.VISIBLE);
                    mTagAdapter2.setData(mDataList2);
                }
                break;
            case requestCodeNum3://收货确认
                if (data != null) {
                    mDataList3.clear();
                    mDataList3 = (ArrayList<PersonInfo>) data.getSerializableExtra("nameLists");
                    mGridView3.setVisibility(View.VISIBLE);
                    mTagAdapter3.setData(mDataList3);
                }
                break;
            default:
                break;
        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (checkDialog != null) {
            checkDialog.disMissPop();
        }
        backgroundAlpha(1.0f);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (checkDialog != null) {
                checkDialog.disMissPop();
            }
            backgroundAlpha(1.0f);
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}

/*
 * Shows the signed-in user's vehicles from the gateway and lets the user add a vehicle, delete
 * one, or change its type. getVehicleList loads the whole list into mDataLists and the adapter,
 * then switches between the refresh layout and EmptyLayout. The list reloads on pull-to-refresh, a
 * tap on the error layout, any RESULT_OK return, or a vehicle-page MsgEvent. Row actions from the
 * adapter open CommonAlertDialog instances whose confirm or modify callbacks come back here and
 * run doDelSubmit or doUpdateVehicle. The position field carries the row picked for deletion from
 * the moment its dialog opens until the server replies.
 */
package com.dorrabex.newtrunk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.adapter.MyVehicleAdapter;
import com.dorrabex.newtrunk.api.MyBaseHttpRequestCallback;
import com.dorrabex.newtrunk.base.BaseActivity;
import com.dorrabex.newtrunk.base.BaseApplication;
import com.dorrabex.newtrunk.base.adapter.BaseItemCallback;
import com.dorrabex.newtrunk.bean.BaseResult;
import com.dorrabex.newtrunk.bean.MsgEvent;
import com.dorrabex.newtrunk.bean.VehicleListInfo;
import com.dorrabex.newtrunk.databinding.ActivityMyVehicleLayoutBinding;
import com.dorrabex.newtrunk.db.LoginManager;
import com.dorrabex.newtrunk.util.AppManager;
import com.dorrabex.newtrunk.util.StatusBarUtil;
import com.dorrabex.newtrunk.util.ToastUtil;
import com.dorrabex.newtrunk.widget.CommonAlertDialog;
import com.dorrabex.newtrunk.widget.EmptyLayout;
import com.dorrabex.newtrunk.widget.LoadingDialog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity implements the adapter and dialog listener interfaces itself, so every dialog it
 * opens reports back to the methods below rather than to separate listener objects.
 */
public class MyVehicleActivity extends BaseActivity implements MyVehicleAdapter.OnTextListener,
        CommonAlertDialog.OnCancelClickListener, CommonAlertDialog.OnConfirmParmerClickListener, CommonAlertDialog.OnModifyClickListener {

    private ActivityMyVehicleLayoutBinding dataBinding;
    /**
     * Replaced as a whole by each successful fetch. Row indices from the adapter, the dialogs and
     * item clicks all index into this list, so they only line up while the adapter was last given
     * this same list.
     */
    private ArrayList<VehicleListInfo> mDataLists;
    private MyVehicleAdapter mAdapter;
    private View emptyView;
    private EmptyLayout mErrorLayout;
    private View addLayout;
    private TextView addText;
    /**
     * Index of the row waiting to be deleted. OnTextListener sets it when the delete dialog opens,
     * and doDelSubmit's success callback reads it.
     */
    private int position = 0;
    /**
     * Once set to true it stays true for the life of the activity. After a permanent denial, the
     * system settings page therefore opens only on the first onResume, not on every return to this
     * screen.
     */
    private boolean permissionSettingsOpened = false;

    /**
     * Static entry point that other screens use to open this one with the fade transition.
     */
    public static void startAction(Activity activity) {
        activity.startActivity(new Intent(activity, MyVehicleActivity.class));
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be bound first, because the view setup that follows looks up views
        // inside it.
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_vehicle_layout);

        // Registration lets msgEventBus receive events; onDestroy removes it again.
        EventBus.getDefault().register(this);
        AppManager.getAppManager().addTokenActivity(this);

        initTitleViews();
        // initView runs after the title setup because it writes to the inherited title views.
        initView();

    }

    private void initView() {
        StatusBarUtil.setStatusBarTextColor(this);

        titleCenterText.setText("我的车辆");

        addLayout = findViewById(R.id.add_right_layout);
        addLayout.setVisibility(View.VISIBLE);
        titleRightLayout.setVisibility(View.VISIBLE);
        // Clicks on the add button reach this activity's onClick, which opens the add dialog.
        addLayout.setOnClickListener(this);

        addText = findViewById(R.id.add_text);
        addText.setText("添加车辆");

        mDataLists = new ArrayList<>();

        mAdapter = new MyVehicleAdapter(this);
        mAdapter.setOnTextListener(this);

        emptyView = LayoutInflater.from(MyVehicleActivity.this).inflate(R.layout.layout_empty, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageView imgEmptyView = emptyView.findViewById(R.id.empty_img);
        imgEmptyView.setImageResource(R.mipmap.empty_vehicladata);
        TextView textEmptyView = emptyView.findViewById(R.id.empty_text);
        textEmptyView.setText("无车辆");

        dataBinding.rvMyVehicle.setAdapter(mAdapter);
        dataBinding.rvMyVehicle.setLayoutManager(new LinearLayoutManager(this));

        mErrorLayout = findViewById(R.id.empty_view);
        // Tapping the error layout retries the fetch, whether it shows a network, request or
        // no-data state.
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getVehicleList();
            }
        });

        mAdapter.setRecItemClick(new BaseItemCallback<VehicleListInfo, MyVehicleAdapter.MyVehicleViewHolder>() {
            @Override
            public void onItemClick(int position, VehicleListInfo model, int tag, MyVehicleAdapter.MyVehicleViewHolder holder) {
                super.onItemClick(position, model, tag, holder);
                Intent intent = new Intent(MyVehicleActivity.this, VehicleDetailActivity.class);
                intent.putExtra("vehicleId", mDataLists.get(position).getId());
                // Request code 1001 marks the detail screen; when it returns RESULT_OK,
                // onActivityResult reloads the list.
                startActivityForResult(intent, 1001);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });

        dataBinding.srlMyVehicle.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getVehicleList();
            }
        });

        // The server returns the full list in one response, so only pull-to-refresh is enabled.
        dataBinding.srlMyVehicle.setEnableLoadMore(false);

        getVehicleList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the storage permission is asked for again after the user comes
        // back from the settings page.
        checkAndroidPermission();
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Requests MANAGE_EXTERNAL_STORAGE through XXPermissions. A grant needs no action. A permanent
     * denial shows a toast and opens the app's permission settings once. Any other denial shows
     * only a failure toast.
     */
    private void checkAndroidPermission() {
        XXPermissions.with(MyVehicleActivity.this)
                .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        if (doNotAskAgain) {
                            ToastUtil.showShort("被永久拒绝授权，请手动授予存储权限");
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            if (!permissionSettingsOpened) {
                                permissionSettingsOpened = true;
                                XXPermissions.startPermissionActivity(MyVehicleActivity.this, permissions);
                            }
                        } else {
                            ToastUtil.showShort("获取存储权限失败");
                        }
                    }
                });
    }

    @Override
    public void finish(View view) {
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
        switch (v.getId()) {
            case R.id.add_right_layout: {
                // The add dialog is given a default parameter label; on confirm it hands back the
                // chosen label through onConfirmClick.
                CommonAlertDialog dialog = new CommonAlertDialog(this, CommonAlertDialog.COMMON_ADD_TYPE);
                dialog.setOnConfirmParmerClickListener(this, "前四后八");
                dialog.setOnCancelClickListener(this);
                dialog.show();
            }
            break;
        }

    }

    @Override
    public void onConfirmClick(CommonAlertDialog dialog,String vehicleId) {

        if ("前四后八".equals(vehicleId)){
            AddVehicleActivity.startAction(this,0);
        }else if ("半挂".equals(vehicleId)){
            AddVehicleActivity.startAction(this,1);
        }else {
            doDelSubmit(vehicleId);
        }

        // The dialog is dismissed after every branch, including a deletion whose request is still
        // in progress.
        dialog.dismiss();
    }

    @Override
    public void onCancelClick(CommonAlertDialog dialog) {
        dialog.dismiss();
    }

    /**
     * With no network it shows the network-error state and sends no request. Otherwise it GETs
     * every vehicle for the logged-in user's id and parses the JSON array into VehicleListInfo
     * objects.
     */
    private void getVehicleList() {
        if (!BaseApplication.getInstance().isNetworkAvailable(this)) {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            return;
        }
        RequestParams params = new RequestParams();
        HttpRequest.get("https://gate.example/admin/v1.0/vehicle/all/userId/" + LoginManager.getUserInfo().getId(), params,
                new MyBaseHttpRequestCallback(this) {
                    @Override
                    public void onLogicSuccess(int httpCode, String response) {
                        super.onLogicSuccess(httpCode, response);
                        if (httpCode == 200) {
                            Type type = new TypeToken<List<VehicleListInfo>>() {
                            }.getType();
                            // Gson builds a List type as an ArrayList by default, which is why
                            // this cast holds.
                            mDataLists = (ArrayList<VehicleListInfo>) new Gson().fromJson(response, type);
                            mAdapter.setData(mDataLists);
                            // With an empty list the refresh layout is hidden and the no-data
                            // image and text appear. With a non-empty list the refresh layout
                            // shows and the error layout is hidden.
                            if (mDataLists.size() == 0) {
                                mErrorLayout.setErrorType(EmptyLayout.NODATA);
                                mErrorLayout.setErrorImag(R.mipmap.empty_vehicladata, "无车辆");
                                dataBinding.srlMyVehicle.setVisibility(View.GONE);
                            } else {
                                dataBinding.srlMyVehicle.setVisibility(View.VISIBLE);
                                mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                            }
                        }
                    }

                    @Override
                    public void onLogicFailure(int errorNo, String strMsg) {
                        super.onLogicFailure(errorNo, strMsg);
                        // On a logic failure or an abnormal request, the current list and adapter
                        // are left as they are; only the error layout state changes.
                        mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    }

                    @Override
                    protected void onRequestAbnormal() {
                        mErrorLayout.setErrorType(EmptyLayout.REQUEST_ERROR);
                        super.onRequestAbnormal();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // onFinish runs whatever the outcome, so the pull-to-refresh spinner
                        // always stops.
                        dataBinding.srlMyVehicle.finishRefresh();
                    }
                });
    }

    @Override
    public void OnTextListener(int position, int type) {
        if (type == 0) {
            // Stored so the delete success callback knows which row to remove, because the confirm
            // callback only receives the id.
            this.position = position;
            CommonAlertDialog dialog = new CommonAlertDialog(this, CommonAlertDialog.COMMON_TYPE);
            dialog.setContentText("确定要删除该车辆吗?");
            // The vehicle id is the confirm parameter, so it reaches onConfirmClick and then
            // doDelSubmit.
            dialog.setOnConfirmParmerClickListener(this, mDataLists.get(position).getId());
            dialog.setOnCancelClickListener(this);
            dialog.show();
        }else if (type == 2){
            CommonAlertDialog dialog = new CommonAlertDialog(this, CommonAlertDialog.COMMON_MODIFY_VEHICLE_TYPE);
            // The modify dialog gets the row index and the current xcType, and
            // onModifyClickListener later receives that index together with the chosen type.
            dialog.setOnModifyClickListener(this,position,mDataLists.get(position).getXcType());
            dialog.setVehicleDefaultData(mDataLists.get(position).getMainPlate(),mDataLists.get(position).getXcType());
            dialog.setOnCancelClickListener(this);
            dialog.show();
        }

    }

    private void doDelSubmit(String vehicleId) {
        // The loading dialog appears before the network check, so the no-network branch has to
        // cancel it itself.
        LoadingDialog.showDialogForLoading(this, "", true);

        if (!BaseApplication.getInstance().isNetworkAvailable(this)) {
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            LoadingDialog.cancelDialogForLoading();
            return;
        }
        RequestParams params = new RequestParams();

        // The removal is a GET with the vehicle id and user id placed in the path.
        HttpRequest.get("https://gate.example/admin/v1.0/vehicle/" + vehicleId + "/remove/userId/" + LoginManager.getUserInfo().getId(), params,
                new MyBaseHttpRequestCallback(this) {
                    @Override
                    public void onLogicSuccess(int httpCode, String response) {
                        super.onLogicSuccess(httpCode, response);
                        if (httpCode == 200) {
                            ToastUtil.showShort("车辆移除成功");

                            // Removes the row by the stored index, not by id. This stays correct
                            // only if no reload has reordered mDataLists since the dialog opened.
                            mDataLists.remove(position);
                            mAdapter.setData(mDataLists);
                        } else {
                            ToastUtil.showShort("车辆移除失败");
                        }
                    }

                    @Override
                    public void onLogicFailure(int errorNo, String strMsg) {
                        super.onLogicFailure(errorNo, strMsg);
                        // On a 400 with a body, the body is parsed as BaseResult and its message
                        // is shown; other error codes show nothing extra here.
                        if (!TextUtils.isEmpty(strMsg) && errorNo == 400) {
                            BaseResult baseResult = new Gson().fromJson(strMsg, BaseResult.class);
                            ToastUtil.showShort(baseResult.getMessage());
                        }
                    }

                    @Override
                    public void onLogicFailure(String notice) {
                        super.onLogicFailure(notice);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Closes the loading dialog on every outcome.
                        LoadingDialog.cancelDialogForLoading();
                    }
                });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any screen that returns RESULT_OK causes a reload, whatever its request code.
        if (Activity.RESULT_OK == resultCode){
            getVehicleList();
        }

        if (resultCode == RESULT_OK && requestCode == 1001){
            getVehicleList();
        }
    }

    /**
     * Delivered on the main thread, so the list refresh and view updates are allowed here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void msgEventBus(MsgEvent msgEvent){
        if (msgEvent != null && msgEvent.getCode() == MsgEvent.PAGE_VEHICLE){
            getVehicleList();
            onPostResume();
        }
    }

    @Override
    public void onModifyClickListener(CommonAlertDialog dialog, int position, String vehicleId) {
        doUpdateVehicle(position,mDataLists.get(position).getId(),vehicleId);
        dialog.dismiss();
    }

    /**
     * Sends vehicleId and xcType as form parts on a GET. On HTTP 200 it parses a BaseResult. If
     * that result's code is also 200, it updates the local row's xcType. It shows the result's
     * message whenever the body parses, success or not.
     */
    private void doUpdateVehicle(int position, String vehicleId, String type) {
        LoadingDialog.showDialogForLoading(this, "", true);

        if (!BaseApplication.getInstance().isNetworkAvailable(this)) {
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            LoadingDialog.cancelDialogForLoading();
            return;
        }

        RequestParams params = new RequestParams();
        params.addFormDataPart("vehicleId",vehicleId);
        params.addFormDataPart("xcType",type);


        HttpRequest.get("https://gate.example/admin/v4.0/update/vehicle/xc/type", params,
                new MyBaseHttpRequestCallback(this) {
                    @Override
                    public void onLogicSuccess(int httpCode, String response) {
                        super.onLogicSuccess(httpCode, response);

                        if (httpCode == 200) {
                            BaseResult baseResult = new Gson().fromJson(response, BaseResult.class);

                            if (baseResult != null){
                                if (baseResult.getCode() == 200){
                                    // Only the local row changes, with no reload. For example,
                                    // with position 2 and type "1", just mDataLists.get(2) gets
                                    // xcType "1".
                                    mDataLists.get(position).setXcType(type);
                                    mAdapter.setData(mDataLists);
                                    mAdapter.notifyDataSetChanged();
                                }
                                ToastUtil.showShort(baseResult.getMsg());
                            }



                        }
                    }

                    @Override
                    public void onLogicFailure(int errorNo, String strMsg) {
                        super.onLogicFailure(errorNo, strMsg);
                        // Same 400 handling as deletion: the server's message from the parsed body
                        // is shown as a toast.
                        if (!TextUtils.isEmpty(strMsg) && errorNo == 400) {
                            BaseResult baseResult = new Gson().fromJson(strMsg, BaseResult.class);
                            ToastUtil.showShort(baseResult.getMessage());
                        }
                    }

                    @Override
                    public void onLogicFailure(String notice) {
                        super.onLogicFailure(notice);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Closes the loading dialog whether the update succeeded or failed.
                        LoadingDialog.cancelDialogForLoading();
                    }
                });

    }
}

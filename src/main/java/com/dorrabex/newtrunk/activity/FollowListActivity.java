/*
 * Shows two tabs, each backed by a fragment in content_layout, plus a route reminder switch whose
 * state is read from and written to a remote service. initView first removes any fragments the
 * manager restored into the container, then shows the first tab's fragment and requests the
 * reminder state. getRouteRemind fills routeRemindId and isOpen. doRemindData later sends that id
 * with the opposite of isOpen, and changes isOpen only when the server reports success. The tab
 * handlers call clearSelection before restyling the chosen tab, and switchFragment keeps one
 * fragment visible by hiding lastFragment.
 */
package com.dorrabex.newtrunk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.google.gson.Gson;
import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.api.MyBaseHttpRequestCallback;
import com.dorrabex.newtrunk.base.BaseActivity;
import com.dorrabex.newtrunk.base.BaseApplication;
import com.dorrabex.newtrunk.base.BaseFragment;
import com.dorrabex.newtrunk.bean.BaseResult;
import com.dorrabex.newtrunk.bean.RouteRemindData;
import com.dorrabex.newtrunk.db.LoginManager;
import com.dorrabex.newtrunk.fragment.FlowPersonFragment;
import com.dorrabex.newtrunk.fragment.FlowRoadFragment;
import com.dorrabex.newtrunk.util.AppManager;
import com.dorrabex.newtrunk.util.StatusBarUtil;
import com.dorrabex.newtrunk.util.ToastUtil;
import com.dorrabex.newtrunk.widget.EmptyLayout;
import com.dorrabex.newtrunk.widget.LoadingDialog;

public class FollowListActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout backLayout;
    private LinearLayout addLayout;
    private TextView leftText;
    private TextView rightText;
    private FragmentTransaction transaction;
    private BaseFragment lastFragment;
    public BaseFragment[] fragments;
    private RelativeLayout switchLayout;
    private LinearLayout detailLayout;
    private RelativeLayout flowSwitchLayout;
    private ImageView openImg;
    private ImageView closeImg;
    /**
     * Mirrors the reminder switch as last reported by the server. It starts true before any
     * response, and only a successful load or toggle response changes it.
     */
    private Boolean isOpen = true;
    private EmptyLayout mErrorLayout;
    /**
     * Id of the reminder record from getRouteRemind, sent back as "id" when toggling. It stays
     * empty until that load returns data.
     */
    private String routeRemindId = "";
    private LinearLayout titleFlowLayout;

    /**
     * Opens this screen from the given activity with a fade transition.
     */
    public static void startAction(Activity activity){
        Intent intent = new Intent(activity, FollowListActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow_list_layout);
        AppManager.getAppManager().addActivity(this);
        AppManager.getAppManager().addTokenActivity(this);
        initView();
    }

    private void initView() {
        StatusBarUtil.setStatusBarTextColor(this);
        backLayout = findViewById(R.id.back_layout);
        backLayout.setOnClickListener(this);
        addLayout = findViewById(R.id.add_layout);
        addLayout.setOnClickListener(this);
        leftText = findViewById(R.id.left_text);
        rightText = findViewById(R.id.right_text);
        leftText.setOnClickListener(this);
        rightText.setOnClickListener(this);
        switchLayout = findViewById(R.id.switch_layout);
        switchLayout.setOnClickListener(this);
        detailLayout = findViewById(R.id.detail_layout);
        flowSwitchLayout = findViewById(R.id.flow_switch_layout);
        openImg = findViewById(R.id.open_img);
        closeImg = findViewById(R.id.close_img);
        titleFlowLayout = findViewById(R.id.title_flow_layout);
        // After a restart the manager may re-create fragments into content_layout beside the new
        // instances built below. lastFragment is still null, so switchFragment would not hide
        // them. commitNow removes them synchronously, so the container is empty before the first
        // add.
        FragmentManager restoredManager = getSupportFragmentManager();
        FragmentTransaction removeTransaction = restoredManager.beginTransaction();
        for (Fragment restored : restoredManager.getFragments()) {
            if (restored.getId() == R.id.content_layout) {
                removeTransaction.remove(restored);
            }
        }
        removeTransaction.commitNow();
        // Index 0 is the left tab's fragment and index 1 the right tab's; setLeftPage and
        // setRightPage depend on this order.
        fragments = new BaseFragment[]{FlowRoadFragment.getInstance(), FlowPersonFragment.getInstance(),};
        // 默认加载流向
        switchFragment(fragments[0]);
        // Clicking the empty view retries the reminder load, so the screen can recover from
        // NETWORK_ERROR or REQUEST_ERROR.
        mErrorLayout = findViewById(R.id.empty_view);
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getRouteRemind();
            }
        });
        //判断线路提醒开关状态
        getRouteRemind();
    }

    @Override
    public void finish(View view){
        finish();
    }

    /**
     * Returns common_ffffff on API 23 (Marshmallow) and later, and common_374755 on older
     * releases.
     */
    @Override
    protected int getStatusBarColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return getResources().getColor(R.color.common_ffffff);
        }else{
            return getResources().getColor(R.color.common_374755);
        }
    }

    /**
     * Hides the previously shown fragment, then either adds the target on first use or shows it
     * again. Each fragment is therefore added once, and later switches only toggle visibility, so
     * each tab keeps its state. Example, left, right, left: add [0]; then hide [0] and add [1];
     * then hide [1] and show [0]. commitAllowingStateLoss lets the switch run even after state was
     * saved, but such a change can be lost on restore.
     */
    private void switchFragment(BaseFragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (lastFragment != null) {
            transaction.hide(lastFragment);
        }
        // 如果没添加过
        if (!fragment.isAdded()) {
            transaction.add(R.id.content_layout, fragment);
        } else {
            transaction.show(fragment);
        }
        transaction.commitAllowingStateLoss();
        lastFragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.back_layout:
                finish();
                break;
            // Opens AddRoadActivity with request code 1001; onActivityResult here only passes the
            // result to the superclass.
            case R.id.add_layout:
                Intent intent = new Intent(this, AddRoadActivity.class);
                startActivityForResult(intent,1001);
                overridePendingTransition(R.anim.fade_in,R.anim.fade_out);
                break;
            case R.id.left_text:
                clearSelection();
                // The add button is visible only while the left tab is selected.
                addLayout.setVisibility(View.VISIBLE);
                setLeftPage();
                break;
            case R.id.right_text:
                clearSelection();
                addLayout.setVisibility(View.GONE);
                setRightPage();
                break;
            case R.id.switch_layout:
                // Sends the opposite of the current state: while open it sends 0 (off), while
                // closed it sends 1 (on). isOpen is not changed here, only in the success
                // callback.
                if (isOpen){
                    //关 0
                    doRemindData(0);
                }else{
                    //开 1
                    doRemindData(1);
                }
                break;
        }
    }

    /**
     * Selects the right tab's style and fragment and hides the reminder switch row, which
     * setLeftPage shows again.
     */
    private void setRightPage() {
        rightText.setBackgroundResource(R.drawable.common_right_radius_shape);
        leftText.setBackgroundResource(R.drawable.common_btn_empty_left_shape);
        rightText.setTextColor(getResources().getColor(R.color.white));
        titleFlowLayout.setBackgroundResource(R.drawable.common_20_empty_shape);
        switchFragment(fragments[1]);
        flowSwitchLayout.setVisibility(View.GONE);
    }

    private void setLeftPage(){
        flowSwitchLayout.setVisibility(View.VISIBLE);
        leftText.setBackgroundResource(R.drawable.common_left_radius_shape);
        leftText.setTextColor(getResources().getColor(R.color.white));
        rightText.setBackgroundResource(R.drawable.common_btn_empty_right_shape);
        titleFlowLayout.setBackgroundResource(R.drawable.common_20_empty_shape);
        switchFragment(fragments[0]);
    }
    /**
     * Resets both tabs to the unselected white style with blue text. setLeftPage or setRightPage
     * must run after it to restyle the chosen tab.
     */
    public void clearSelection() {
        leftText.setBackgroundResource(R.drawable.common_left_radius_white_shape);
        rightText.setBackgroundResource(R.drawable.common_right_radius_white_shape);
        leftText.setTextColor(getResources().getColor(R.color.common_2D80FF));
        rightText.setTextColor(getResources().getColor(R.color.common_2D80FF));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    //线路提醒开关
    private void doRemindData(int open){
        // The loading dialog is shown before anything else, so each exit must dismiss it: the
        // offline branch does so directly and the request path does so in onFinish. open 0 sends
        // "off" and any other value sends "on", but the success handler updates the UI only for 0
        // or 1.
        LoadingDialog.showDialogForLoading(this, "", false);
        if (!BaseApplication.getInstance().isNetworkAvailable(this)) {
            ToastUtil.showShort(getResources().getString(R.string.no_network_title));
            LoadingDialog.cancelDialogForLoading();
            return;
        }
        RequestParams params = new RequestParams(this);
        if (open == 0){
            params.addFormDataPart("onOff", "off");
        }else{
            params.addFormDataPart("onOff", "on");
        }
        // If getRouteRemind has not yet succeeded, this id is still empty.
        params.addFormDataPart("id", routeRemindId);
        params.addFormDataPart("driverId", LoginManager.getUserInfo().getId());
        HttpRequest.post("https://gate.trucking.example/goods/v1.0/places/modifyDriverRouteRemind", params, new MyBaseHttpRequestCallback<BaseResult>(this) {
            @Override
            public void onLogicSuccess(int statusCode, String responseString) {
                super.onLogicSuccess(statusCode, responseString);
                // A non-200 status inside a logic success shows a generic failure toast and leaves
                // isOpen and both images unchanged.
                if (statusCode == 200) {
                    if (open == 0){
                        ToastUtil.showShort("线路提醒已关闭");
                        openImg.setVisibility(View.GONE);
                        closeImg.setVisibility(View.VISIBLE);
                        isOpen = false;
                    } else if (open == 1){
                        ToastUtil.showShort("线路提醒已打开");
                        openImg.setVisibility(View.VISIBLE);
                        closeImg.setVisibility(View.GONE);
                        isOpen = true;
                    }
                }else{
                    ToastUtil.showShort("操作请求失败");
                }
            }

            @Override
            public void onLogicFailure(int errorCode, String responseString) {
                super.onLogicFailure(errorCode, responseString);
                // A failure is parsed as BaseResult only for a 400 with a non-empty body, so that
                // the server's message can be shown; for other failures only the superclass
                // handling runs.
                if (!TextUtils.isEmpty(responseString) && errorCode == 400) {
                    BaseResult bean = new Gson().fromJson(responseString, BaseResult.class);
                    ToastUtil.showShort(bean.getMessage());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                LoadingDialog.cancelDialogForLoading();
            }
        });
    }


    /**
     * Puts the empty view in its loading state, or its error state when offline, then requests the
     * reminder record for the logged-in user's id. On status 200 it shows detailLayout and hides
     * the empty view. If the body parses to an object, it stores the id, shows the switch and sets
     * isOpen and the images from onOff. "on" means open and any other non-empty value means
     * closed, while an empty onOff leaves the previous state.
     */
    private void getRouteRemind(){
        mErrorLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        if (!BaseApplication.getInstance().isNetworkAvailable(this)) {
            mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            return;
        }
        RequestParams params = new RequestParams(this);
        HttpRequest.get("https://gate.trucking.example/goods/v1.0/places/routeRemind/"+LoginManager.getUserInfo().getId(), params, new MyBaseHttpRequestCallback<BaseResult>(this) {
            @Override
            public void onLogicSuccess(int statusCode, String responseString) {
                super.onLogicSuccess(statusCode, responseString);
                if (statusCode == 200) {
                    detailLayout.setVisibility(View.VISIBLE);
                    mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                    RouteRemindData routeRemindData = new Gson().fromJson(responseString, RouteRemindData.class);
                    // Gson returns null for an empty body, in which case the switch is not made
                    // visible and routeRemindId stays as it was.
                    if (routeRemindData != null){
                        routeRemindId = routeRemindData.getId();
                        switchLayout.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(routeRemindData.getOnOff())){
                            if ("on".equals(routeRemindData.getOnOff())){
                                isOpen = true;
                                openImg.setVisibility(View.VISIBLE);
                                closeImg.setVisibility(View.GONE);
                            }else{
                                isOpen = false;
                                openImg.setVisibility(View.GONE);
                                closeImg.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            }

            @Override
            public void onLogicFailure(int errorCode, String responseString) {
                super.onLogicFailure(errorCode, responseString);
                // A logic failure shows NETWORK_ERROR and an expired login shows REQUEST_ERROR; a
                // click on the empty view retries in either case.
                mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }

            @Override
            protected void onLoginExpired() {
                super.onLoginExpired();
                mErrorLayout.setErrorType(EmptyLayout.REQUEST_ERROR);
            }
        });
    }


}

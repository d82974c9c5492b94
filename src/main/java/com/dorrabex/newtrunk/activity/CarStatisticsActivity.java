/*
 * Shows paged statistics for one vehicle over a date range, with the range picked in a right-side
 * drawer. Each load goes through getDetailData, which sends the current page, limit, vehicle id
 * and dates and parses the reply with Gson into CarStatisticsInfo. The first page replaces the
 * list and later pages are appended. The adapter gets both the rows and the whole reply. The
 * fields page, startTime, endTime and mDataList are shared by the refresh, load-more, retry and
 * filter handlers, and stopRefresh decides from mDataList's size whether load-more stays enabled.
 */
package com.dorrabex.newtrunk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.finalteam.okhttpfinal.HttpRequest;
import cn.finalteam.okhttpfinal.RequestParams;

import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.adapter.CarStatisticsAdapter;
import com.dorrabex.newtrunk.api.MyBaseHttpRequestCallback;
import com.dorrabex.newtrunk.base.BaseActivity;
import com.dorrabex.newtrunk.base.BaseApplication;
import com.dorrabex.newtrunk.bean.BaseResult;
import com.dorrabex.newtrunk.bean.CarStatisticsInfo;
import com.dorrabex.newtrunk.databinding.ActivityCarStatisticsLayoutBinding;
import com.dorrabex.newtrunk.util.CommonUtil;
import com.dorrabex.newtrunk.util.KeyboardUtils;
import com.dorrabex.newtrunk.util.StatusBarUtil;
import com.dorrabex.newtrunk.widget.CommonAlertDialog;
import com.dorrabex.newtrunk.widget.EmptyLayout;
import com.dorrabex.newtrunk.widget.LoadingDialog;

import java.util.ArrayList;

public class CarStatisticsActivity extends BaseActivity {

	private ActivityCarStatisticsLayoutBinding	dataBinding;
	private CarStatisticsAdapter				mAdapter;
	private CommonAlertDialog					mAlertDialog;
	private ArrayList<CarStatisticsInfo.RecordsBean>	mDataList;
	private EmptyLayout mErrorLayout;

	/**
	 * One-based page number sent with each request; set back to 1 by refresh, retry, reset and
	 * confirm.
	 */
	private int		page				= 1;
	/**
	 * Rows per page; stopRefresh uses the same value to tell whether the last page was full.
	 */
	private int		limit				= 10;

	private String	vehicleId			= "";
	private int		totalpage			= 0;
	private String	startTime			= "";
	private String	endTime				= "";

	/**
	 * The extra key must match the one read in initView, or vehicleId arrives as null.
	 */
	public static void startAction(Activity activity, String vehicleId) {
		Intent intent = new Intent(activity, CarStatisticsActivity.class);
		intent.putExtra("vehicleId", vehicleId);
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_car_statistics_layout);
		initTitleViews();
		initView();
	}

	private void initView() {
		StatusBarUtil.setStatusBarTextColor(this);
		titleCenterText.setText("我的车辆");
		titleRightImgText.setText("筛选");
		titleRightLayout.setVisibility(View.VISIBLE);
		titleRightImgText.setVisibility(View.VISIBLE);
		titleRightLayout.setOnClickListener(this);

		vehicleId = getIntent().getStringExtra("vehicleId");
		initDrawer();

		mDataList = new ArrayList<>();
		mAdapter = new CarStatisticsAdapter(this);
		dataBinding.listview.setLayoutManager(new LinearLayoutManager(this));
		dataBinding.listview.setAdapter(mAdapter);
		// The default range is the past seven days up to today. The adapter gets the same range,
		// so its header matches the labels shown in the drawer.
		startTime = CommonUtil.getPastDate(7);
		endTime = CommonUtil.transformToData(System.currentTimeMillis());
		mAdapter.updateTime(startTime, endTime);
		mAdapter.setHasHeader(true);
		dataBinding.timeStartText.setText(startTime);
		dataBinding.timeEndText.setText(endTime);
		dataBinding.resetText.setOnClickListener(this);
		dataBinding.confirmText.setOnClickListener(this);
		dataBinding.timeStartText.setOnClickListener(this);
		dataBinding.timeEndText.setOnClickListener(this);

		mErrorLayout = findViewById(R.id.empty_view);
		mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				page = 1;
				getDetailData();
			}
		});

		dataBinding.srlCarStatistics.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshlayout) {
				page = 1;
				getDetailData();
			}
		});

		dataBinding.srlCarStatistics.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(RefreshLayout refreshlayout) {
				// The page number is derived from the rows already shown, so a failed load-more
				// asks for the same page again on the next pull.
				page = mDataList.size() / limit + 1;
				// With 20 rows shown and limit 10 this asks for page 3.
				getDetailData();
			}
		});

		getDetailData();
	}

	/**
	 * 周期右侧筛选抽屉
	 */
	private void initDrawer() {
		// Locked closed, so a swipe cannot open the drawer; only openDrawer, from the title's
		// right button, shows it.
		dataBinding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
		dataBinding.drawerLayout.addDrawerListener(new MainDrawerListener());

		WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
		DisplayMetrics outMetrics = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(outMetrics);
		int screenWidth = outMetrics.widthPixels;
		ViewGroup.LayoutParams lp = dataBinding.mainRightDrawerLayout.getLayoutParams();
		// The drawer takes the screen width minus 70dp. On a 1080px-wide screen at density 3 that
		// is 1080 - 210 = 870px.
		lp.width = screenWidth - CommonUtil.dip2px(this, 70f);
		dataBinding.mainRightDrawerLayout.setLayoutParams(lp);

		// A click listener makes the panel clickable, so taps inside it stay in the panel. onClick
		// has no case for its id, so those taps do nothing.
		dataBinding.mainRightDrawerLayout.setOnClickListener(this);
	}

	/**
	 * 获取车辆统计详细数据
	 */
	private void getDetailData() {
		// With no network no request is sent; the empty view shows the network error, and tapping
		// it retries page 1.
		if (!BaseApplication.getInstance().isNetworkAvailable(this)) {
			mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
			return;
		}
		RequestParams params = new RequestParams();
		params.addFormDataPart("page", page);
		params.addFormDataPart("limit", limit);
		//车ID
		params.addFormDataPart("vehicleId", vehicleId);
		//结束日期
		params.addFormDataPart("endUnloadingTime", endTime);
		//开始日期
		params.addFormDataPart("beginUnloadingTime", startTime);

		HttpRequest.get("https://gate.example/order/v1.0/order/vehicle/stat", params, new MyBaseHttpRequestCallback<BaseResult>() {
			@Override
			public void onLogicSuccess(int code, String message) {
				super.onLogicSuccess(code, message);
				if (code == 200) {
					mErrorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
					Gson gson = new Gson();
					CarStatisticsInfo mDataInfos = gson.fromJson(message, CarStatisticsInfo.class);
					if (null != mDataInfos) {
						// Only pages after the first are appended. Page 1 replaces mDataList with
						// the reply's own record list, so a refresh or new filter drops the old
						// rows.
						if (page > 1) {
							mDataList.addAll(mDataInfos.getRecords());
						}else {
							mDataList = (ArrayList<CarStatisticsInfo.RecordsBean>) mDataInfos.getRecords();
						}
						mAdapter.setData(mDataList);
						mAdapter.notifyDataSetChanged();
						mAdapter.setCarStatisticsInfo(mDataInfos);
						totalpage = mDataInfos.getTotal();
					}
				}
			}

			@Override
			public void onLogicFailure(int code, String message) {
				super.onLogicFailure(code, message);
				// A logic failure shows the network error view even when rows are already listed.
				mErrorLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
			}

			@Override
			protected void onRequestStart() {
				mErrorLayout.setErrorType(EmptyLayout.REQUEST_ERROR);
				super.onRequestStart();
			}

			@Override
			public void onFinish() {
				super.onFinish();
				// Runs after success and failure alike, so the loading dialog and the refresh or
				// load-more animation always end.
				LoadingDialog.cancelDialogForLoading();
				stopRefresh();
			}
		});
	}

	private void stopRefresh() {
		// An empty list gives 0 % 10 = 0, so load-more stays enabled. Thirteen rows give 13 % 10 =
		// 3, so load-more is turned off.
		if (mDataList.size() % limit != 0) { //如果列表条数除以每页条数 limit 余数不等于0，则不足一页，无需上拉加载更多
			dataBinding.srlCarStatistics.finishLoadMoreWithNoMoreData();
		} else {
			dataBinding.srlCarStatistics.resetNoMoreData();
		}
		// Only one gesture can be active, so whichever is running is finished.
		if (dataBinding.srlCarStatistics.isRefreshing()) {
			dataBinding.srlCarStatistics.finishRefresh();
		} else if (dataBinding.srlCarStatistics.isLoading()) {
			dataBinding.srlCarStatistics.finishLoadMore();
		}
	}

	@Override
	public void finish(View view) {
		finish();
	}

	@Override
	protected int getStatusBarColor() {
		// From API 23 the bar is white, where dark status bar text is supported; older versions
		// get the darker colour so light text stays readable.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			return getResources().getColor(R.color.common_ffffff);
		} else {
			return getResources().getColor(R.color.common_374755);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.reset_text:
				// Reset restores the seven-day default in the fields, the adapter and the labels,
				// then reloads page 1.
				startTime = CommonUtil.getPastDate(7);
				endTime = CommonUtil.transformToData(System.currentTimeMillis());
				mAdapter.updateTime(startTime, endTime);
				dataBinding.timeStartText.setText(startTime);
				dataBinding.timeEndText.setText(endTime);
				closeDrawers();
				page = 1;
				getDetailData();
				break;
			case R.id.confirm_text:
				// The date pickers change only the fields and labels. The adapter's range and the
				// data change only here, and start is not checked against end.
				mAdapter.updateTime(startTime, endTime);
				page = 1;
				getDetailData();
				closeDrawers();
				break;
			case R.id.time_start_text: {
				// A new dialog is built on each tap; confirming stores its date in startTime and
				// the label.
				mAlertDialog = new CommonAlertDialog(this, CommonAlertDialog.DATE_PICKER_TYPE);
				mAlertDialog.setTitleText("请选择开始日期");
				mAlertDialog.setOnConfirmClickListener(new CommonAlertDialog.OnConfirmClickListener() {
					@Override
					public void onConfirmClick(CommonAlertDialog dialog) {
						startTime = dialog.getDate();
						dataBinding.timeStartText.setText(dialog.getDate());
						dialog.dismiss();
					}
				});
				mAlertDialog.setOnCancelClickListener(new CommonAlertDialog.OnCancelClickListener() {
					@Override
					public void onCancelClick(CommonAlertDialog dialog) {
						mAlertDialog.dismiss();
					}
				});
				mAlertDialog.show();
				break;
			}
			case R.id.time_end_text: {
				// Same as the start picker, but confirming sets endTime.
				mAlertDialog = new CommonAlertDialog(this, CommonAlertDialog.DATE_PICKER_TYPE);
				mAlertDialog.setTitleText("请选择结束日期");
				mAlertDialog.setOnConfirmClickListener(new CommonAlertDialog.OnConfirmClickListener() {
					@Override
					public void onConfirmClick(CommonAlertDialog dialog) {
						endTime = dialog.getDate();
						dataBinding.timeEndText.setText(dialog.getDate());
						dialog.dismiss();
					}
				});
				mAlertDialog.setOnCancelClickListener(new CommonAlertDialog.OnCancelClickListener() {
					@Override
					public void onCancelClick(CommonAlertDialog dialog) {
						dialog.dismiss();
					}
				});
				mAlertDialog.show();
				break;
			}

			case R.id.title_right_linearlayout:
				openDrawer();
				break;
		}
	}

	/**
	 * 收回抽屉
	 */
	public void closeDrawers() {
		dataBinding.drawerLayout.closeDrawers();
	}

	/**
	 * 打开抽屉
	 */
	public void openDrawer() {
		dataBinding.drawerLayout.openDrawer(Gravity.END);
	}

	private final class MainDrawerListener extends DrawerLayout.SimpleDrawerListener {
		@Override
		public void onDrawerClosed(View drawerView) {
			// Hides any open soft keyboard each time the drawer closes.
			KeyboardUtils.hideSoftInput(CarStatisticsActivity.this);
		}
	}
}

/*
 * Lists the vehicles passed in through the "mData" extra and lets the user pick one. On a tap, the
 * row's position is added as a string under "data" to the launching intent. The activity then
 * returns that intent with RESULT_OK and finishes.
 */
package com.dorrabex.newtrunk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.adapter.CardAdapter;
import com.dorrabex.newtrunk.base.BaseActivity;
import com.dorrabex.newtrunk.base.adapter.BaseItemCallback;
import com.dorrabex.newtrunk.bean.VehicleListInfo;
import com.dorrabex.newtrunk.databinding.ActivityCardDialogLayoutBinding;
import com.dorrabex.newtrunk.util.AppManager;
import com.dorrabex.newtrunk.util.StatusBarUtil;

import java.util.ArrayList;

public class CardDialogActivity extends BaseActivity {

	private CardAdapter							mCardAdapter;
	private ActivityCardDialogLayoutBinding		dataBinding;
	private ArrayList<VehicleListInfo>			mDataLists;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_card_dialog_layout);
		AppManager.getAppManager().addTokenActivity(this);

		mDataLists = new ArrayList<>();
		// The list from the extra replaces the empty list made on the line above.
		mDataLists = (ArrayList<VehicleListInfo>) getIntent().getSerializableExtra("mData");
		mCardAdapter = new CardAdapter(this);
		mCardAdapter.setRecItemClick(new BaseItemCallback<VehicleListInfo, CardAdapter.ItemCarViewHolder>() {
			@Override
			public void onItemClick(int position, VehicleListInfo vehicleListInfo, int layoutPosition, CardAdapter.ItemCarViewHolder holder) {
				super.onItemClick(position, vehicleListInfo, layoutPosition, holder);
				// Rows whose main plate is null or empty cannot be picked; tapping them leaves the
				// screen open.
				if (!TextUtils.isEmpty(mDataLists.get(position).getMainPlate())){//判空
					// The launching intent is sent back, so the caller gets its own extras plus
					// "data". The position indexes the list it passed in, so the caller must read
					// it against that same order.
					Intent intent = CardDialogActivity.this.getIntent();
					intent.putExtra("data",String.valueOf(position));//car position
					CardDialogActivity.this.setResult(Activity.RESULT_OK, intent);
					CardDialogActivity.this.finish();
				}
			}
		});
		dataBinding.rvCarList.setAdapter(mCardAdapter);
		dataBinding.rvCarList.setLayoutManager(new LinearLayoutManager(this));
		mCardAdapter.setData(mDataLists);
		StatusBarUtil.setStatusBarTextColor(this);
		initTitleViews();
		titleCenterText.setText("选择接单车辆");
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public void finish(View view) {
		finish();
	}

	@Override
	protected int getStatusBarColor() {
		// API 23 and up gets a white status bar, where dark status bar text can be used; older
		// versions get the darker colour.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			return getResources().getColor(R.color.common_ffffff);
		} else {
			return getResources().getColor(R.color.common_374755);
		}
	}
}

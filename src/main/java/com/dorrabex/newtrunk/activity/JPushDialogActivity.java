/*
 * Shows a vehicle grade change notice built from intent extras: a prefix announcing an upgrade or
 * downgrade of the named vehicle, then a grade name and badge chosen from rank. The layout reaches
 * closeClick and detailClick through the EventListener set on the binding. detailClick opens the
 * vehicle detail screen with the same vehicleId and closes this one. The back key sends the whole
 * task to the background instead of closing the dialog.
 */
package com.dorrabex.newtrunk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.databinding.ActivityJpushDialogLayoutBinding;
import com.dorrabex.newtrunk.util.AppManager;

/**
 * Extends plain Activity rather than BaseActivity and registers only in AppManager's token list.
 */
public class JPushDialogActivity extends Activity {

    private ActivityJpushDialogLayoutBinding mBinding;

    private String vehicleId = "";

    private String vehicleNumber = "";
    private String upDown = "";

    private int rank = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_jpush_dialog_layout);
        mBinding.setEventListener(new EventListener());
        AppManager.getAppManager().addTokenActivity(this);
        initView();
    }

    private void initView() {
        mBinding.tipTxt.getPaint().setFakeBoldText(true);
        mBinding.gradeTxt.getPaint().setFakeBoldText(true);
        mBinding.detailTxt.getPaint().setFakeBoldText(true);

        // getStringExtra returns null for a missing extra, which replaces the empty-string
        // defaults above; upDown is guarded by TextUtils.isEmpty, while vehicleId and
        // vehicleNumber are used as read.
        vehicleId = getIntent().getStringExtra("vehicleId");
        vehicleNumber = getIntent().getStringExtra("vehicleNumber");
        upDown = getIntent().getStringExtra("upDown");
        rank = getIntent().getIntExtra("rank", 0);

        // Only the exact strings up and down change tipTxt; anything else leaves the layout's
        // text.
        if (!TextUtils.isEmpty(upDown)) {
            if ("up".equals(upDown)) {
                mBinding.tipTxt.setText("恭喜您 " + vehicleNumber + " 升级为");
            } else if ("down".equals(upDown)) {
                mBinding.tipTxt.setText("很遗憾 " + vehicleNumber + " 降级为");
            }
        }

        // A lower rank means a higher grade: 5 is bronze with badge one and 1 is diamond with
        // badge five. 0, the default for a missing extra, and any other value leave the layout's
        // grade text and image.
        switch (rank) {
            case 5:
                mBinding.gradeTxt.setText("青铜车辆");
                mBinding.gradeImg.setImageResource(R.mipmap.icon_big_grade_one);
                break;
            case 4:
                mBinding.gradeTxt.setText("白银车辆");
                mBinding.gradeImg.setImageResource(R.mipmap.icon_big_grade_two);
                break;
            case 3:
                mBinding.gradeTxt.setText("黄金车辆");
                mBinding.gradeImg.setImageResource(R.mipmap.icon_big_grade_three);
                break;
            case 2:
                mBinding.gradeTxt.setText("铂金车辆");
                mBinding.gradeImg.setImageResource(R.mipmap.icon_big_grade_four);
                break;
            case 1:
                mBinding.gradeTxt.setText("钻石车辆");
                mBinding.gradeImg.setImageResource(R.mipmap.icon_big_grade_five);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //如果是返回键,直接返回到桌面
            moveTaskToBack(true);
            return true;
        }

        return super.onKeyDown(keyCode, event);

    }

    public class EventListener {
        public void closeClick(View view) {
            finish();
        }

        public void detailClick(View view) {
            Intent intent = new Intent(JPushDialogActivity.this, VehicleDetailActivity.class);
            intent.putExtra("vehicleId", vehicleId);
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            startActivity(intent);
            // Closes the dialog after starting the detail screen, so going back from the details
            // does not return here.
            JPushDialogActivity.this.finish();
        }
    }
}

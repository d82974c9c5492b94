/*
 * Shows an evaluation center with two tabs, each backed by an EvaluatedFragment built with
 * argument 0 or 1 and placed in one container. Each fragment is added the first time it is chosen
 * and after that only hidden and shown, with lastFragment tracking the visible one. Before the new
 * fragments are made, any EvaluatedFragment the fragment manager restored from an earlier instance
 * is removed so old copies do not sit under the new ones. A tab tap first resets both tabs to the
 * unselected style with clearSelection, then setLeftPage or setRightPage paints the chosen tab and
 * switches fragments.
 */
package com.dorrabex.newtrunk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.base.BaseActivity;
import com.dorrabex.newtrunk.base.BaseFragment;
import com.dorrabex.newtrunk.fragment.EvaluatedFragment;
import com.dorrabex.newtrunk.util.AppManager;
import com.dorrabex.newtrunk.util.StatusBarUtil;

public class EvaluateCenterActivity extends BaseActivity {
    public static void startAction(Activity act) {
        act.startActivity(new Intent(act, EvaluateCenterActivity.class));
        act.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }
    private TextView leftText, rightText;
    private ImageView openImg, closeImg;
    /**
     * Index 0 backs the left tab and index 1 the right tab; both are created once in initView.
     */
    public BaseFragment[] fragments;
    /**
     * Null until the first switchFragment call, so the first switch hides nothing.
     */
    private BaseFragment lastFragment;
    private FragmentTransaction transaction;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate_center_layout);
        AppManager.getAppManager().addTokenActivity(this);
        initTitleViews();
        initView();
    }
    private void initView() {
        StatusBarUtil.setStatusBarTextColor(this);
        titleCenterText.setText(" 评价中心");
        leftText = findViewById(R.id.left_text);
        rightText = findViewById(R.id.right_text);
        openImg = findViewById(R.id.open_img);
        closeImg = findViewById(R.id.close_img);
        leftText.setOnClickListener(this);
        rightText.setOnClickListener(this);
        // After a recreation the manager may already hold restored EvaluatedFragments in the
        // container; they are removed because the fresh array below would be added on top of them.
        FragmentManager restoredManager = getSupportFragmentManager();
        FragmentTransaction restoredTransaction = restoredManager.beginTransaction();
        for (Fragment restored : restoredManager.getFragments()) {
            if (restored instanceof EvaluatedFragment) {
                restoredTransaction.remove(restored);
            }
        }
        // commitNow finishes the removal at once, so it is done before switchFragment adds the new
        // left fragment.
        restoredTransaction.commitNow();
        fragments = new BaseFragment[2];
        fragments[0] = EvaluatedFragment.newInstance(0);
        fragments[1] = EvaluatedFragment.newInstance(1);
        switchFragment(fragments[0]);
    }
    @Override
    public void finish(View view) {
        finish();
    }
    /**
     * Hides the previous fragment and adds or shows the given one in a single transaction. At
     * start lastFragment is null and fragments[0] is added; a right tap hides [0] and adds [1]; a
     * later left tap hides [1] and shows [0], which keeps its views and state.
     */
    private void switchFragment(BaseFragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction mTransaction = fragmentManager.beginTransaction();
        if (lastFragment != null) {
            mTransaction.hide(lastFragment);
        }
        if (!fragment.isAdded()) {
            mTransaction.add(R.id.content_layout, fragment);
        }else {
            mTransaction.show(fragment);
        }
        // commitAllowingStateLoss does not throw if the activity state was already saved; the
        // change may then be lost on recreation.
        mTransaction.commitAllowingStateLoss();
        lastFragment = fragment;
    }
    /**
     * Does not reset the left text color; it relies on clearSelection having set both texts back
     * to the unselected color first.
     */
    private void setRightPage() {
        rightText.setBackgroundResource(R.drawable.common_right_radius_shape);
        leftText.setBackgroundResource(R.drawable.common_btn_empty_left_shape);
        rightText.setTextColor(getResources().getColor(R.color.white));
        switchFragment(fragments[1]);
    }
    private void setLeftPage() {
        leftText.setBackgroundResource(R.drawable.common_left_radius_shape);
        leftText.setTextColor(getResources().getColor(R.color.white));
        rightText.setBackgroundResource(R.drawable.common_btn_empty_right_shape);
        switchFragment(fragments[0]);
    }
    /**
     * Puts both tabs in the unselected look; onClick always calls it before painting the chosen
     * tab.
     */
    public void clearSelection() {
        leftText.setBackgroundResource(R.drawable.common_left_radius_white_shape);
        rightText.setBackgroundResource(R.drawable.common_right_radius_white_shape);
        leftText.setTextColor(getResources().getColor(R.color.common_2D80FF));
        rightText.setTextColor(getResources().getColor(R.color.common_2D80FF));
    }
    @Override
    protected int getStatusBarColor() {
        if (Build.VERSION.SDK_INT >= 23) {
            return getResources().getColor(
                    R.color.common_ffffff);
        } else {
            return getResources().getColor(
                    R.color.common_374755);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_text:
                clearSelection();
                setLeftPage();
                break;
            case R.id.right_text:
                clearSelection();
                setRightPage();
                break;
        }
    }
}

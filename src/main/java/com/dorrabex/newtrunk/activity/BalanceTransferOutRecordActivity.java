/*
 * Shows a four-tab screen of balance transfer-out records, each tab a
 * BalanceTransferOutRecordFragment built with an index from 0 to 3 and paged by a ViewPager.
 * Header taps and swipes meet on the same path. A tap calls a show method that highlights its
 * header and moves the pager, and a page change resets every header before calling the matching
 * show method again. The selected header gets a dark style or white text plus its underline image,
 * and the others get a light style or a pale colour with no underline; which text path runs
 * depends on whether the API level is at least M.
 */
package com.dorrabex.newtrunk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.dorrabex.newtrunk.R;
import com.dorrabex.newtrunk.adapter.BalanceTransferOutRecordAdapter;
import com.dorrabex.newtrunk.base.BaseActivity;
import com.dorrabex.newtrunk.base.BaseFragment;
import com.dorrabex.newtrunk.databinding.ActivityBalanceTransferOutRecordBinding;
import com.dorrabex.newtrunk.fragment.BalanceTransferOutRecordFragment;
import com.dorrabex.newtrunk.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 转出记录
 */
public class BalanceTransferOutRecordActivity extends BaseActivity {


    /**
     * One fragment per tab; their order in fragments must match pager positions 0 to 3, which the
     * switch statements and the show methods rely on.
     */
    private BalanceTransferOutRecordFragment allFragment;
    private BalanceTransferOutRecordFragment transferredFragment;
    private BalanceTransferOutRecordFragment transferringFragment;
    private BalanceTransferOutRecordFragment transferOutFailedFragment;
    protected FragmentManager fragmentManager;
    private BalanceTransferOutRecordAdapter adapter;
    protected List<BaseFragment> fragments = new ArrayList<>();
    /**
     * Index of the tab last shown, set by each show method to the same number it passes to
     * setCurrentItem.
     */
    private int pos = 0;
    private ActivityBalanceTransferOutRecordBinding dataBinding;

    /**
     * 启动页面
     */
    public static void startActivity(Activity activity) {
        // Starts the screen with a plain intent; no extras are passed.
        activity.startActivity(new Intent(activity, BalanceTransferOutRecordActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding inflates the layout first, the base class's title views are set up
        // afterwards, and titleCenterText is written only after that call.
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_balance_transfer_out_record);
        initTitleViews();
        StatusBarUtil.setStatusBarTextColor(this);
        titleCenterText.setText("转出记录");
        initView();
    }

    private void initView() {
        // The argument to newInstance equals the fragment's pager position: 0 is all records, 1
        // transferred, 2 in progress and 3 failed.
        allFragment = BalanceTransferOutRecordFragment.newInstance(0);
        transferredFragment = BalanceTransferOutRecordFragment.newInstance(1);
        transferringFragment = BalanceTransferOutRecordFragment.newInstance(2);
        transferOutFailedFragment = BalanceTransferOutRecordFragment.newInstance(3);
        fragments.add(allFragment);
        fragments.add(transferredFragment);
        fragments.add(transferringFragment);
        fragments.add(transferOutFailedFragment);

        fragmentManager = getSupportFragmentManager();
        adapter = new BalanceTransferOutRecordAdapter(fragmentManager, fragments);
        dataBinding.recordVp.setAdapter(adapter);
        // Swipes reach the header styling only through this listener; the scroll callbacks are
        // left empty.
        dataBinding.recordVp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Clears all four headers before one is highlighted, so a single header ends up
                // styled as selected after a swipe.
                resetTitle();
                switch (i) {
                    case 0:
                        showAllPage();
                        break;
                    case 1:
                        showTransferredPage();
                        break;
                    case 2:
                        showTransferringPage();
                        break;
                    case 3:
                        showTransferOutFailedPage();
                        break;
                }

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // The activity itself handles the four header taps in onClick.
        dataBinding.allRl.setOnClickListener(this);
        dataBinding.transferredRl.setOnClickListener(this);
        dataBinding.transferringRl.setOnClickListener(this);
        dataBinding.transferOutFailedRl.setOnClickListener(this);
    }

    /**
     * 全部
     */
    private void showAllPage() {
        // setTextAppearance(int) without a Context exists only from API M, so older devices set
        // the selected colour directly instead.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            dataBinding.allTv.setTextAppearance(R.style.colorTextBlack);
        } else {
            dataBinding.allTv.setTextColor(ContextCompat.getColor(BalanceTransferOutRecordActivity.this, R.color.white));
        }
        // When this changes the page, onPageSelected runs, resets all headers and calls this
        // method again for the same position. If the tapped tab is already current, only the
        // highlighting above is applied.
        dataBinding.recordVp.setCurrentItem(0);
        dataBinding.ivBottomAll.setVisibility(View.VISIBLE);
        pos = 0;
    }

    /**
     * 已转出
     */
    private void showTransferredPage() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            dataBinding.transferredTv.setTextAppearance(R.style.colorTextBlack);
        } else {
            dataBinding.transferredTv.setTextColor(ContextCompat.getColor(BalanceTransferOutRecordActivity.this, R.color.white));
        }
        dataBinding.recordVp.setCurrentItem(1);
        dataBinding.ivBottomTransferred.setVisibility(View.VISIBLE);
        pos = 1;
    }

    /**
     * 转出中
     */
    private void showTransferringPage() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            dataBinding.transferringTv.setTextAppearance(R.style.colorTextBlack);
        } else {
            dataBinding.transferringTv.setTextColor(ContextCompat.getColor(BalanceTransferOutRecordActivity.this, R.color.white));
        }
        dataBinding.recordVp.setCurrentItem(2);
        dataBinding.ivBottomTransferring.setVisibility(View.VISIBLE);
        pos = 2;
    }

    /**
     * 转出失败
     */
    private void showTransferOutFailedPage() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            dataBinding.transferOutFailedTv.setTextAppearance(R.style.colorTextBlack);
        } else {
            dataBinding.transferOutFailedTv.setTextColor(ContextCompat.getColor(BalanceTransferOutRecordActivity.this, R.color.white));
        }
        dataBinding.recordVp.setCurrentItem(3);
        dataBinding.ivBottomTransferOut.setVisibility(View.VISIBLE);
        pos = 3;
    }

    /**
     * Returns every header to its unselected look and hides all four underline images; a show
     * method then highlights one.
     */
    private void resetTitle() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            dataBinding.allTv.setTextAppearance(R.style.colorTextColorLight);
            dataBinding.transferredTv.setTextAppearance(R.style.colorTextColorLight);
            dataBinding.transferOutFailedTv.setTextAppearance(R.style.colorTextColorLight);
            dataBinding.transferringTv.setTextAppearance(R.style.colorTextColorLight);
        } else {
            dataBinding.allTv.setTextColor(ContextCompat.getColor(BalanceTransferOutRecordActivity.this, R.color.common_BBD6FF));
            dataBinding.transferredTv.setTextColor(ContextCompat.getColor(BalanceTransferOutRecordActivity.this, R.color.common_BBD6FF));
            dataBinding.transferOutFailedTv.setTextColor(ContextCompat.getColor(BalanceTransferOutRecordActivity.this, R.color.common_BBD6FF));
            dataBinding.transferringTv.setTextColor(ContextCompat.getColor(BalanceTransferOutRecordActivity.this, R.color.common_BBD6FF));
        }
        dataBinding.ivBottomAll.setVisibility(View.GONE);
        dataBinding.ivBottomTransferred.setVisibility(View.GONE);
        dataBinding.ivBottomTransferOut.setVisibility(View.GONE);
        dataBinding.ivBottomTransferring.setVisibility(View.GONE);

    }

    /**
     * Maps each header id to its show method; other ids are ignored.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.all_rl://全部
                showAllPage();
                break;
            case R.id.transferred_rl://已转出
                showTransferredPage();
                break;
            case R.id.transferring_rl://转出中
                showTransferringPage();
                break;
            case R.id.transfer_out_failed_rl://转出失败
                showTransferOutFailedPage();
                break;
            default:
                break;
        }
    }

    @Override
    public void finish(View v) {
        finish();
    }

    @Override
    protected int getStatusBarColor() {
        // White status bar from API M upward and another colour resource below, matching the split
        // used for the header text.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            return getResources().getColor(R.color.common_ffffff);
        } else {
            return getResources().getColor(R.color.common_374755);
        }
    }
}

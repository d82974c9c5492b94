/*
 * Pages through a caller-supplied list of fragments in list order; the page count and content
 * follow that list.
 */
package com.dorrabex.newtrunk.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dorrabex.newtrunk.base.BaseFragment;

import java.util.List;

/**
 * 转出记录的分页：每页对应列表中的一个 Fragment
 */
public class BalanceTransferOutRecordAdapter extends FragmentPagerAdapter {
    private List<BaseFragment> fragments;

    public BalanceTransferOutRecordAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        // Only the page on screen reaches the resumed state; the other created fragments stop at
        // started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}

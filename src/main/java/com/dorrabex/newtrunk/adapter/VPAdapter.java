/*
 * Supplies a fixed list of fragments to a ViewPager2, one page per list entry, by returning the
 * stored instance at each position.
 */
package com.dorrabex.newtrunk.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class VPAdapter extends FragmentStateAdapter {
    private List<Fragment> fraglist;

    /**
     * The list is kept by reference, and createFragment hands back the stored fragment rather than
     * creating a new one.
     */
    public VPAdapter(FragmentActivity fragmentActivity, List<Fragment> fragList) {
        super(fragmentActivity);
        this.fraglist = fragList;
    }


    @Override
    public Fragment createFragment(int position) {
        return fraglist.get(position);
    }

    @Override
    public int getItemCount() {
        return fraglist.size();
    }
}

/*
 * Pages a ViewPager over a prebuilt list of views, adding and removing them in the container by
 * position and using each view itself as its page key.
 */
package com.dorrabex.newtrunk.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class GuidePageAdapter extends PagerAdapter {
    private List<View> viewList;

    public GuidePageAdapter(List<View> viewList) {
        this.viewList = viewList;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages instead of failing.
        if (viewList != null) {
            return viewList.size();
        }
        return 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {

        // A reference comparison is enough because instantiateItem returns the page view itself as
        // the key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The view must not already have a parent when added, because ViewGroup.addView throws
        // IllegalStateException for a view that is already attached.
        container.addView(viewList.get(position));
        return viewList.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view is found again by position, and the passed object is not used.
        container.removeView(viewList.get(position));
    }
}

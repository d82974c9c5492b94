/*
 * Hands out one Fragment per bottom-tab position and returns the same instance on later calls,
 * using a static map that outlives any single screen. A position builds a new fragment only when
 * the map has no entry for it. Replacing the map through setmFragments drops every cached
 * instance, so the next request for each position builds it again.
 */
package com.dorrabex.newtrunk.fragment;

import androidx.fragment.app.Fragment;

import java.util.HashMap;

/**
 * 首页底部标签对应的 Fragment，按序号缓存：
 * 1 货源首页，2 运输，3 商城，4 我的，5 积分兑换，6 设置支付密码
 */
public class FragmentFactory {

    /**
     * Static, so entries persist across activity instances until setmFragments swaps the map.
     */
    private static HashMap<Integer, Fragment> mFragments = new HashMap<>();

    public static Fragment createFragment(int position) {
        // The lookup autoboxes position; a cached fragment is returned as is, without being
        // rebuilt.
        Fragment fragment = mFragments.get(position);
        if (fragment == null) {
            switch (position) {
                case 1:
                    fragment = SourcesHomeFragment.newInstance("");
                    break;
                case 2:
                    fragment = new TransportFragment();
                    break;
                case 3:
                    fragment = new ShoppingMallFragment();
                    break;
                case 4:
                    fragment = new MineFragment();
                    break;
                case 5:
                    fragment = new IntegralFragment();
                    break;
                case 6:
                    fragment = new IntegralPayPasswordFragment();
                    break;
                default:
                    // Unknown positions, such as 0 or 7, return null without caching, so every
                    // later call for them also returns null.
                    return null;
            }
            mFragments.put(position, fragment);
        }
        return fragment;
    }

    /**
     * 替换缓存（MainActivity 销毁时传入新的空表）
     */
    public static void setmFragments(HashMap<Integer, Fragment> fragments) {
        // Whatever map is passed becomes the cache. Passing null makes the next createFragment
        // throw NullPointerException at its get call.
        mFragments = fragments;
    }
}

/*
 * Keeps fragments and their tab titles in two parallel lists, so a ViewPager can page through the
 * fragments and a tab strip can label each page from the same index.
 */
package com.dalnobex.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页工作台（TabLayout + ViewPager）的Fragment适配器，每页带一个标题。
 */
public class FMWorkbenchAdapter extends FragmentPagerAdapter {
    private final List<Fragment> mFragmentList = new ArrayList<Fragment>();
    private final List<String> mFragmentTitleList = new ArrayList<String>();

    public FMWorkbenchAdapter(FragmentManager fm) {
        super(fm);
    }

    //添加页面及其标题
    public void addFrag(Fragment fragment, String title) {
        // Both lists grow together, so index i of each refers to the same page, and getPageTitle
        // depends on that.
        mFragmentList.add(fragment);
        mFragmentTitleList.add(title);
    }

    @Override
    public Fragment getItem(int position) {
        // Pages come back in the order addFrag added them, and a position past the last added page
        // throws.
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mFragmentTitleList.get(position);
    }
}

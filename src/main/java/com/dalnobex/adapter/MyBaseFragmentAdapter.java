/*
 * Base for pager adapters whose pages are fixed when the adapter is built: the subclass fills the
 * list once in init, and the pager then reads pages and their count from that list.
 */
package com.dalnobex.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment页面适配器基类：子类在 init 中按页面顺序把 Fragment 加入列表。
 */
public abstract class MyBaseFragmentAdapter<T extends Fragment> extends FragmentPagerAdapter {

    protected List<T> list = new ArrayList<T>();

    public MyBaseFragmentAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity.getSupportFragmentManager());
        // The list already exists here, because this class's field initializers run right after
        // super(). Any subclass field initializers have not run yet, so init must not depend on
        // them.
        init(fragmentActivity.getSupportFragmentManager(), list);
    }

    //添加页面
    protected abstract void init(FragmentManager childFragmentManager, List<T> list);

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }
}

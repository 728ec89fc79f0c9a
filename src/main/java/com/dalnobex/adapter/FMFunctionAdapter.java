/*
 * Fills the list given to init with a single HMFunction1Fragment for the home page's
 * function-block area, so this adapter holds exactly one fragment unless more are appended here.
 */
package com.dalnobex.adapter;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.dalnobex.fragment.HMFunction1Fragment;
import com.dalnobex.fragment.MyBaseFragment;

import java.util.List;

/**
 * 首页Fragment的功能块Fragment适配器
 */

public class FMFunctionAdapter extends MyBaseFragmentAdapter<MyBaseFragment> {

    public FMFunctionAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @Override
    protected void init(FragmentManager childFragmentManager, List<MyBaseFragment> list) {

        list.add(HMFunction1Fragment.newInstance());        //功能模块1

    }
}

/*
 * Fills the list given to init with the two fragments of the home page's real-time statistics
 * area: HMTop1Fragment first and HMTop2Fragment second, matching the left and right panels noted
 * beside them.
 */
package com.dalnobex.adapter;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.dalnobex.fragment.HMTop1Fragment;
import com.dalnobex.fragment.HMTop2Fragment;
import com.dalnobex.fragment.MyBaseFragment;

import java.util.List;

/**
 * 首页Fragment 设备信息综合实时统计
 */

public class FMTopAdapter extends MyBaseFragmentAdapter<MyBaseFragment> {


    public FMTopAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @Override
    protected void init(FragmentManager childFragmentManager, List<MyBaseFragment> list) {

        list.add(HMTop1Fragment.newInstance());        //左
        list.add(HMTop2Fragment.newInstance());        //右

    }
}

/*
 * Supplies the fragments for the main screen's adapter: init appends the home page, equipment,
 * message and me fragments to the list it is handed, each built by its newInstance factory, so
 * their order in that list follows these four calls.
 */
package com.dalnobex.adapter;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.dalnobex.fragment.FMEquipment2Fragment;
import com.dalnobex.fragment.FMHomePage1Fragment;
import com.dalnobex.fragment.FMMe4Fragment;
import com.dalnobex.fragment.FMMessage3Fragment;
import com.dalnobex.fragment.MyBaseFragment;

import java.util.List;

/**
 * 主页Fragment适配器
 */
public class FMFragmentAdapter extends MyBaseFragmentAdapter<MyBaseFragment> {

    public FMFragmentAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @Override
    protected void init(FragmentManager childFragmentManager, List<MyBaseFragment> list) {

        list.add(FMHomePage1Fragment.newInstance());       //首页
        list.add(FMEquipment2Fragment.newInstance());      //设备
        list.add(FMMessage3Fragment.newInstance());        //消息
        list.add(FMMe4Fragment.newInstance());             //我的
    }
}

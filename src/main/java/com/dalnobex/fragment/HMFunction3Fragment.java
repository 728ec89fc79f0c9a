/*
 * Same shape as the second grid page but with fm_hp_function3; initView looks up the GridView, and
 * nothing gives it an adapter, listener or data.
 */
package com.dalnobex.fragment;

import android.widget.GridView;

import com.dalnobex.activity.R;

public class HMFunction3Fragment extends MyBaseFragment {

    public static HMFunction3Fragment newInstance() {
        return new HMFunction3Fragment();
    }

    @Override
    protected void initView() {
        GridView gvHpFunction = (GridView) findViewById(R.id.gv_hp_function3);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fm_hp_function3;
    }

    @Override
    protected void initData() {

    }
}

/*
 * Placeholder home-grid page that supplies the fm_hp_function2 layout and looks up its GridView in
 * initView without setting an adapter or listener.
 */
package com.dalnobex.fragment;

import android.widget.GridView;

import com.dalnobex.activity.R;

public class HMFunction2Fragment extends MyBaseFragment {

    public static HMFunction2Fragment newInstance() {
        return new HMFunction2Fragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fm_hp_function2;
    }

    @Override
    protected void initView() {
        GridView gvHpFunction = (GridView) findViewById(R.id.gv_hp_function2);
    }

    @Override
    protected void initData() {
    }

}

/*
 * Placeholder fragment that only supplies the f_fm5 layout to MyBaseFragment; its view and data
 * hooks do nothing.
 */
package com.dalnobex.fragment;

import com.dalnobex.activity.R;

public class FM5Fragment extends MyBaseFragment {

    public static FM5Fragment newInstance() {
        return new FM5Fragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_fm5;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }
}

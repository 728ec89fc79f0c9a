/*
 * Home-page grid of monitoring systems. initView binds the GridView and attaches the click
 * listener, initData fills the grid with HMFunctionAdapter, and each tap is routed by grid
 * position. Positions 0 and 1 open the electrical-fire and smoke screens; 5 and 6 both open
 * KeRanGasActivity with a different title extra; every other position shows a work-in-progress
 * toast.
 */
package com.dalnobex.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.dalnobex.activity.KeRanGasActivity;
import com.dalnobex.activity.R;
import com.dalnobex.activity.SmokeActivity;
import com.dalnobex.activity.WisdomElectricityActivity;
import com.dalnobex.adapter.HMFunctionAdapter;
import com.dalnobex.toole.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 监控系统
 */

public class HMFunction1Fragment extends MyBaseFragment {

    private LinearLayout llGridview;
    private GridView gvHpFunction;

    public static HMFunction1Fragment newInstance() {
        return new HMFunction1Fragment();
    }

    private List<String> homeTitles = new ArrayList<String>();

    @Override
    protected void initView() {
        llGridview = (LinearLayout) findViewById(R.id.ll_gridview);
        gvHpFunction = (GridView) findViewById(R.id.gv_hp_function1);
        gvHpFunction.setOnItemClickListener(gvHpFunctionListener);
    }

    @Override
    protected void initData() {
        // The adapter receives the grid's container layout as well as the context.
        HMFunctionAdapter mHpFunctionAdapter = new HMFunctionAdapter(getFragmentActivity(), llGridview);
        gvHpFunction.setAdapter(mHpFunctionAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fm_hp_function1;
    }

    /**
     * As a field initializer this listener already exists when initView attaches it to the grid.
     */
    private AdapterView.OnItemClickListener gvHpFunctionListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            switch (position) {
                case 0://电气火灾报警系统
                    startActivity(WisdomElectricityActivity.class);
                    break;
                case 1://烟雾报警系统
                    startActivity(SmokeActivity.class);
                    break;
                // Positions 5 and 6 share one activity; the title extra tells it which system to
                // show.
                case 5:
                    Intent intent3 = new Intent(getFragmentActivity(), KeRanGasActivity.class);
                    intent3.putExtra("title","水资源监控");
                    startActivity(intent3);
                    break;
                case 6:
                    Intent intent2 = new Intent(getFragmentActivity(), KeRanGasActivity.class);
                    intent2.putExtra("title", "可燃气体");
                    startActivity(intent2);
                    break;
                default:
                    ToastUtils.showToast(getFragmentActivity(), "功能正在努力完善中...");
                    break;
            }
        }
    };
}

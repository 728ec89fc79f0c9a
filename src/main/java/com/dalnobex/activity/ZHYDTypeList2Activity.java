/*
 * Lists three fixed device-type labels and returns the tapped one to the caller as a short type
 * code plus its label, under result code 250. No request is made, so the loading overlay is hidden
 * as soon as the adapter is set.
 */
package com.dalnobex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.dalnobex.adapter.ZHYDTypeList2Adapter;
import com.dalnobex.application.MantonApplication;
import com.dalnobex.mInterface.RvOnItemClickLitener;
import com.dalnobex.toole.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备类型界面
 */

public class ZHYDTypeList2Activity extends BaseActivity{
    private RecyclerView rvList;
    private RelativeLayout loadingView;

    private List<String> datas = new ArrayList<>();
    /**
     * Type code picked by the last tap; it is read only just before finishing.
     */
    private String type = "";

    private ZHYDTypeList2Adapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_typelist2);
        MantonApplication.addEquipmentActivity(this);
        initView();
        initData();
    }

    protected void initView() {
        loadingView = (RelativeLayout) findViewById(R.id.rl_loading);
        // The click handler matches these labels by exact text, so changing one here changes which
        // code it maps to.
        datas.add("电气火灾");
        datas.add("智慧空开");
        datas.add("全电量监控");
        rvList = (RecyclerView) findViewById(R.id.rv_list);
        rvList.setHasFixedSize(true);

    }

    protected void initData() {
        adapter = new ZHYDTypeList2Adapter(ZHYDTypeList2Activity.this,datas);
        rvList.setAdapter(adapter);
        loadingView.setVisibility(View.GONE);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        rvList.setLayoutManager(llm);

        adapter.setOnItemClickLitenter(new RvOnItemClickLitener() {
            @Override
            public void rvOnItemClick(View view, int posiiton) {
                try {
                    // The list is filled in initView before this listener is set.
                    if (datas != null && datas.size() > 0) {
                        if (datas.get(posiiton).equals("电气火灾")) {
                            type = "DQHZ";
                        } else if (datas.get(posiiton).equals("智慧空开")) {
                            type = "ZHKK";
                        } else {
                            type = "QDLJK";
                        }
                        Intent intent = new Intent();
                        intent.putExtra("type", type);
                        intent.putExtra("typeName", datas.get(posiiton));
                        // Result code 250 carries both the type code and the tapped label as
                        // typeName.
                        setResult(250, intent);
                        finish();
                    } else {
                        ToastUtils.showToast(ZHYDTypeList2Activity.this, "正在刷新数据，请稍后...");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }
    /**
     * Finishes without a result, so the caller receives no type.
     */
    public void backAction(View v) {
        finish();
    }

}

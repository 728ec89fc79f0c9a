/*
 * Shows a menu list for smoke-detector features and opens the chosen screen. The rows come from
 * one of two sets of parallel arrays, picked by StaticDatas.isUser: four entries when it is true,
 * three when it is false. onItemClick reads the same flag to turn a position into a target screen,
 * so the active array set and the click switch must stay in step. Row taps are the only input,
 * since handlerMessage handles no message codes.
 */
package com.dalnobex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalnobex.adapter.CommonAdapter;
import com.dalnobex.common.StaticDatas;
import com.dalnobex.toole.HandlerUtil;

public class SmokeActivity extends BaseActivity implements AdapterView.OnItemClickListener, HandlerUtil.OnReceiveMessage {
    private HandlerUtil.HandlerMessage handler;//Handler
    private ListView lvList;
    private CommonAdapter commonAdapter;
    /**
     * The names, images and line-code arrays are parallel: index i of each one describes list row
     * i. They must keep the same length and order as the positions handled in onItemClick.
     */
    private String[] smokeNames = {"项目列表", "设备列表", "报警日志", "维保日志"};
    private int[] smokeImages = {R.mipmap.ic_level2_projectlist,
            R.mipmap.ic_level2_equipmentlist, R.mipmap.ic_level2_alog,
            R.mipmap.ic_level2_mlog};
    private int[] smokeLineCode = {0, 0, 0, 0};

    /**
     * This set is used when StaticDatas.isUser is false. It drops the first entry of the full set,
     * so each later row sits one position lower.
     */
    private String[] smokeNames1 = {"设备列表", "报警日志", "维保日志"};
    private int[] smokeImages1 = {R.mipmap.ic_level2_equipmentlist, R.mipmap.ic_level2_alog, R.mipmap.ic_level2_mlog};
    private int[] smokeLineCode1 = {0, 0, 0};

    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_menu);
        handler = new HandlerUtil.HandlerMessage(this);
        initView();
        initData();
    }

    protected void initView() {
        TextView act_title = (TextView) findViewById(R.id.act_title);
        act_title.setText(getString(R.string.title_znyg));
        lvList = (ListView) findViewById(R.id.lv_menu);
        lvList.setOnItemClickListener(this);
    }

    protected void initData() {
        // isUser picks which parallel set the adapter shows. onItemClick reads the same flag to
        // map positions, so both must see the same value.
        if (StaticDatas.isUser) {
            commonAdapter = new CommonAdapter(this, smokeNames, smokeImages, smokeLineCode);
            lvList.setAdapter(commonAdapter);
        } else {
            commonAdapter = new CommonAdapter(this, smokeNames1, smokeImages1, smokeLineCode1);
            lvList.setAdapter(commonAdapter);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void backAction(View view) {
        finish();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (StaticDatas.isUser) {
            // Positions 0 to 3 follow smokeNames. Position 3 opens the shared maintenance screen
            // through an explicit Intent so it can carry a title extra, instead of using the
            // class-only startActivity helper.
            switch (position) {
                case 0:
                    startActivity(SmokeProjectListActivity.class);
                    break;
                case 1:
                    startActivity(SmokeEquipmentListActivity.class);
                    break;
                case 2:
                    startActivity(SmokeAlarmLogActivity.class);
                    break;
                case 3://维保日志
                    Intent intent = new Intent(this, ModularMaintenanceActivity.class);
                    intent.putExtra("title", "独立烟感");
                    startActivity(intent);
                    break;
            }
        } else {
            // These are the same targets shifted down by one, because this set has no row at
            // position 0 of the full set.
            switch (position) {
                case 0:
                    startActivity(SmokeEquipmentListActivity.class);
                    break;
                case 1:
                    startActivity(SmokeAlarmLogActivity.class);
                    break;
                case 2:
                    Intent intent = new Intent(this, ModularMaintenanceActivity.class);
                    intent.putExtra("title", "独立烟感");
                    startActivity(intent);
                    break;
            }
        }
    }
}

/*
 * Shows the smart-electricity submenu and opens the screen for the tapped row. onCreate sets the
 * layout and builds the handler, then initView wires the list's click listener and initData fills
 * the list. The shared flag StaticDatas.isUser picks either a four-row menu that starts with the
 * project list or a three-row menu without it. onItemClick reads the same flag, so the rows shown
 * and the position-to-screen mapping agree as long as the flag does not change while this screen
 * is open.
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

/**
 * 智慧用电
 *
 */
public class WisdomElectricityActivity extends BaseActivity implements AdapterView.OnItemClickListener, HandlerUtil.OnReceiveMessage {
    private HandlerUtil.HandlerMessage handler;

    private ListView lvList;
    private CommonAdapter commonAdapter;
    //用户菜单
    private String electricalNames[] = {"项目列表", "设备列表", "报警日志", "维保日志"};
    private int electricalImages[] = {R.mipmap.ic_level2_projectlist, R.mipmap.ic_level2_equipmentlist, R.mipmap.ic_level2_alog, R.mipmap.ic_level2_mlog};
    private int[] electricalLineCode = {0, 0, 0, 0};
    //非用户菜单
    private String electricalNames1[] = {"设备列表", "报警日志", "维保日志"};
    private int electricalImages1[] = {R.mipmap.ic_level2_equipmentlist, R.mipmap.ic_level2_alog, R.mipmap.ic_level2_mlog, R.mipmap.ic_level2_detection};
    private int[] electricalLineCode1 = {0, 0, 0};

    @Override
    public void handlerMessage(Message msg) {
        // No message codes are handled, so anything posted to this handler is ignored.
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
        ((TextView) findViewById(R.id.act_title)).setText(getString(R.string.title_zhyd));
        lvList = findViewById(R.id.lv_menu);
        lvList.setOnItemClickListener(this);
    }

    protected void initData() {
        if (StaticDatas.isUser) {
            commonAdapter = new CommonAdapter(this, electricalNames, electricalImages, electricalLineCode);
            lvList.setAdapter(commonAdapter);
        } else {
            commonAdapter = new CommonAdapter(this, electricalNames1, electricalImages1, electricalLineCode1);
            lvList.setAdapter(commonAdapter);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null drops all pending callbacks and messages, so none reach handlerMessage
        // after the activity is gone.
        handler.removeCallbacksAndMessages(null);
    }

    public void backAction(View view) {
        finish();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // This reads the same flag as initData. Position 1 therefore opens the equipment list for
        // users but the alarm log for non-users.
        if (StaticDatas.isUser) {
            switch (position) {
                case 0:
                    startActivity(ZHYDProjectListActivity.class);
                    break;
                case 1:
                    startActivity(ZHYDEquipmentListActivity.class);
                    break;
                case 2:
                    startActivity(ZHYDAlarmLogActivity.class);
                    break;
                case 3:
                    // The shared maintenance screen receives the module name as its "title" extra.
                    Intent intent = new Intent(this, ModularMaintenanceActivity.class);
                    intent.putExtra("title", "智慧用电");
                    startActivity(intent);
                    break;
                default:
                    break;
            }
        } else {
            switch (position) {
                case 0:
                    startActivity(ZHYDEquipmentListActivity.class);
                    break;
                case 1:
                    startActivity(ZHYDAlarmLogActivity.class);
                    break;
                case 2:
                    Intent intent = new Intent(this, ModularMaintenanceActivity.class);
                    intent.putExtra("title", "智慧用电");
                    startActivity(intent);
                    break;
                default:
                    break;
            }
        }

    }

}

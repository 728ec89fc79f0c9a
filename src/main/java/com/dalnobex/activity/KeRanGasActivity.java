/*
 * Shows a menu for one monitoring category whose title comes from the intent, and opens the list,
 * log or maintenance screen for the tapped row, passing the title along. StaticDatas.isUser
 * chooses between a four-row menu that begins with the project list and a three-row menu without
 * it. In the three-row menu every other screen therefore sits one position lower. A title equal to
 * "水资源监控" sends the equipment-list row to SHUIEquipmentListActivity instead of
 * KeRanEquipmentListActivity.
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

public class KeRanGasActivity extends BaseActivity implements HandlerUtil.OnReceiveMessage, AdapterView.OnItemClickListener{

	private HandlerUtil.HandlerMessage handler;
	private ListView lvList;
	private CommonAdapter adapter;
	/**
	 * Names, Images and LineCode are parallel arrays read by index, so they must keep the same
	 * length and order, and the switch in onItemClick must follow that order.
	 */
	private String Names[] = {"项目列表","设备列表","报警日志","维保日志"};
	private int[] Images = { R.mipmap.ic_level2_projectlist, R.mipmap.ic_level2_equipmentlist,R.mipmap.ic_level2_alog, R.mipmap.ic_level2_mlog};
	private int[] LineCode = { 0 , 0 ,0 ,0};
	/**
	 * These are the same parallel arrays for the menu without the project-list row.
	 */
	private String Names1[] = {"设备列表","报警日志","维保日志"};
	private int[] Images1 = { R.mipmap.ic_level2_equipmentlist,R.mipmap.ic_level2_alog, R.mipmap.ic_level2_mlog};
	private int[] LineCode1 = { 0 , 0 ,0};
	private String title = "可燃气体";
	
	@Override
	public void handlerMessage(Message msg) {
		// No case is handled, so every message is ignored.
		switch (msg.what) {

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_menu);
		// The intent's title extra replaces the default title.
		title = getIntent().getStringExtra("title");
		handler = new HandlerUtil.HandlerMessage(this);
		initView();
		initData();
	}

	protected void initView() {
		((TextView) findViewById(R.id.act_title)).setText(title);
		lvList = (ListView) findViewById(R.id.lv_menu);
		lvList.setOnItemClickListener(this);
	}

	protected void initData() {
		if (StaticDatas.isUser) {
			adapter = new CommonAdapter(this, Names, Images, LineCode);  
			lvList.setAdapter(adapter);
		}else{
			adapter = new CommonAdapter(this, Names1, Images1, LineCode1);  
			lvList.setAdapter(adapter);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// This check must agree with the one in initData, or taps open the wrong screens.
		if (StaticDatas.isUser) {
		switch (position) {
		case 0:
			Intent intent = new Intent(KeRanGasActivity.this, KeRanProjectListActivity.class);
			intent.putExtra("title", title);
			startActivity(intent);
			break;
		case 1:
			Intent intent1 = null;
			if (title.equals("水资源监控")) {
				intent1 = new Intent(KeRanGasActivity.this, SHUIEquipmentListActivity.class);
			}else{
				intent1 = new Intent(KeRanGasActivity.this, KeRanEquipmentListActivity.class);
			}
			intent1.putExtra("title", title);
			startActivity(intent1);
			break;
			
		case 2:
			Intent intent2 = new Intent(KeRanGasActivity.this, KeRanAlarmLogActivity.class);
			intent2.putExtra("title", title);
			startActivity(intent2);
			break;
		case 3:
			Intent intent3 = new Intent(KeRanGasActivity.this, ModularMaintenanceActivity.class);
			intent3.putExtra("title", title);
			startActivity(intent3);
			break;
		default:
			break;
		}
		}else{
			switch (position) {
			case 0:
				Intent intent = null;
				if (title.equals("水资源监控")) {
					intent = new Intent(KeRanGasActivity.this, SHUIEquipmentListActivity.class);
				}else{
					intent = new Intent(KeRanGasActivity.this, KeRanEquipmentListActivity.class);
				}
				intent.putExtra("title", title);
				startActivity(intent);
				break;
				case 1:
					Intent intent2 = new Intent(KeRanGasActivity.this, KeRanAlarmLogActivity.class);
					intent2.putExtra("title", title);
					startActivity(intent2);
					break;
				case 2:
					Intent intent3 = new Intent(KeRanGasActivity.this, ModularMaintenanceActivity.class);
					intent3.putExtra("title", title);
					startActivity(intent3);
					break;
				default:
					break;
				}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		handler.removeCallbacksAndMessages(null);
	}
	//返回事件
		public void backAction(View view) {
			finish();
		}
}

package com.dalnobex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.GridView;

import com.dalnobex.adapter.Realtimeloopstate2Adapter;
import com.dalnobex.application.MantonApplication;
import com.dalnobex.model.GasDetectorlist;
import com.dalnobex.model.PRESVOLT;
import com.dalnobex.toole.HandlerUtil;
import com.dalnobex.toole.L;
import com.dalnobex.toole.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @className:水资源实时数据(水压、电压)
 * @classPath:com.dalnobex.activity.SHUIRealtimeLoopState2Activity
 */
public class SHUIRealtimeLoopState2Activity extends BaseActivity implements HandlerUtil.OnReceiveMessage{

	private GridView gvRealtimeLoopState;
	private Realtimeloopstate2Adapter adapter;
	private GasDetectorlist gd = new GasDetectorlist();
	private List<PRESVOLT> presvolts = new ArrayList<PRESVOLT>();
	private HandlerUtil.HandlerMessage handler;

	@Override
	public void handlerMessage(Message msg) {
		// The values come with the intent, so no request reports here.
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_realtimeloopstate);
		// Passed in by SHUIEquipmentActivity; may be null, in which case the grid stays empty.
		gd = (GasDetectorlist) getIntent().getSerializableExtra("GasDetectorlist");
		handler = new HandlerUtil.HandlerMessage(this);
		MantonApplication.addEquipmentActivity(this);
		// initData runs before initView so presvolts is filled before the adapter is built with it.
		initData();
		initView();
	}

	protected void initView() {
		gvRealtimeLoopState = (GridView)findViewById(R.id.gv_realtimeLoopState);
		adapter = new Realtimeloopstate2Adapter(this, presvolts);
		gvRealtimeLoopState.setAdapter(adapter);
	}

	protected void initData() {
		if (gd != null) {
			L.i("PRES====>" + gd.getPRES() + ",VOLT====>" + gd.getVOLT());
			// 水压
			PRESVOLT pres = new PRESVOLT();
			pres.setName("PRES");
			pres.setVal(gd.getPRES());
			pres.setUnit("KPA");
			presvolts.add(pres);
			// 电压
			PRESVOLT volt = new PRESVOLT();
			volt.setName("VOLT");
			volt.setVal(gd.getVOLT());
			volt.setUnit("V");
			presvolts.add(volt);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		handler.removeCallbacksAndMessages(null);
	}

	/**
	 * 告警值配置
	 *
	 * @param v
	 */
	public void alarmvalueAction(View v) {
		// UpdateLoopAlarm4Activity sends the water parameters to the device, so, as for the loop
		// screens, only an online device is admitted.
		if (gd != null && gd.getONLINE().equals("1")) {
			Intent intent = new Intent(this, UpdateLoopAlarm4Activity.class);
			intent.putExtra("GasDetectorlist", gd);
			startActivity(intent);
		} else {
			ToastUtils.showToast(SHUIRealtimeLoopState2Activity.this, "设备不在线");
		}
	}

	public void backAction(View v) {
		finish();
	}
}

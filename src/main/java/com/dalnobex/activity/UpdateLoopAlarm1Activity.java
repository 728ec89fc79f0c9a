/*
 * Shows the alarm thresholds of one detector and opens an editor when an item is tapped. The
 * detector comes from the intent, and its RESERVED_SET_2 string is given, with edmd_swConfigs and
 * the handler, to AnalyticalTooles. Case 2 of handlerMessage then shows the first config's power
 * range, current limit and temperature limit. When StaticDatas.isRefresh is set on resume, the
 * detector is fetched again by ID and type. Case 1 takes the new object from the message, updates
 * RESERVED_SET_2 and parses it again.
 */
package com.dalnobex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnobex.application.MantonApplication;
import com.dalnobex.common.IntefaceManager;
import com.dalnobex.common.StaticDatas;
import com.dalnobex.model.EDMD_SWConfig;
import com.dalnobex.model.ZhydDetectorGetById;
import com.dalnobex.toole.AnalyticalTooles;
import com.dalnobex.toole.HandlerUtil;
import com.dalnobex.toole.L;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 报警参数
 * 
 *
 */
public class UpdateLoopAlarm1Activity extends BaseActivity implements
		HandlerUtil.OnReceiveMessage {

	private HandlerUtil.HandlerMessage handler;
	private RelativeLayout loadingView;
	private TextView tvDlValue, tvDyValue,tvLdlValue,tvWdValue,tvGlValue;
	/**
	 * Parsed configs; only index 0 is read here, both for the display and for the editor.
	 */
	private List<EDMD_SWConfig> edmd_swConfigs=new ArrayList<EDMD_SWConfig>();
	private ZhydDetectorGetById zdgb = new ZhydDetectorGetById();
	/**
	 * Copied from the intent's detector in onCreate; they stay empty if no detector was passed.
	 */
	private String ID = "", type = "",RESERVED_SET_2="";

	@Override
	public void handlerMessage(Message msg) {
		switch (msg.what) {
		case 1:
			zdgb = (ZhydDetectorGetById) msg.getData().getSerializable(
					"ZhydDetectorGetById");
			// Only a non-null detector replaces RESERVED_SET_2 and triggers a reparse, done
			// without the overlay.
			if (zdgb != null) {
				RESERVED_SET_2 = zdgb.getRESERVED_SET_2();
				getDatas(false);
			}
			break;
		case 2:
			L.i("=======================edmd_swConfigs========="+edmd_swConfigs.size());

			// Needs at least one parsed config; power shows as PWRL-PWRH(W), so a low of 10 and a
			// high of 2000 give 10-2000(W).
			tvGlValue.setText(edmd_swConfigs.get(0)
					.getPWRL()
					+ "-"
					+ edmd_swConfigs.get(0).getPWRH()
					+ "(W)");
			tvDlValue
					.setText(edmd_swConfigs.get(0).getCURH()
							+ "(A)");
			tvWdValue.setText(edmd_swConfigs.get(0).getTMPH()
					+ "(℃)");
			loadingView.setVisibility(View.GONE);
			break;
		// Case 3 only hides the overlay.
		case 3:
			loadingView.setVisibility(View.GONE);
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_updatealarm1);
		zdgb = (ZhydDetectorGetById) getIntent().getSerializableExtra(
				"ZhydDetectorGetById");
		if (zdgb != null) {
			ID = zdgb.getID();
			type = zdgb.getTYPE();
			RESERVED_SET_2 = zdgb.getRESERVED_SET_2();
		}
		handler = new HandlerUtil.HandlerMessage(this);
		MantonApplication.addEquipmentActivity(this);
		initView();
		initData();

	}

	protected void initView() {
		loadingView = (RelativeLayout) findViewById(R.id.rl_loading);
		tvGlValue = (TextView) findViewById(R.id.tv_glValue);
		tvDyValue = (TextView) findViewById(R.id.tv_dyValue);
		tvDlValue = (TextView) findViewById(R.id.tv_dlValue);
		tvLdlValue = (TextView) findViewById(R.id.tv_ldlValue);
		tvWdValue = (TextView) findViewById(R.id.tv_wdValue);
	}

	protected void initData() {
		getDatas(true);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The shared flag is cleared here, so the refetch happens once per setting.
		if (StaticDatas.isRefresh) {
			getData();
			StaticDatas.isRefresh = false;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		handler.removeCallbacksAndMessages(null);

	}
	
	/**
	 * 点击事件
	 * 
	 * @param v
	 */
	public void itemClickListener(View v) {
		L.i("position====>"+v.getTag());
		Intent intent=new Intent(this, LoopItemAlarmvalueActivity.class);
		// The view's tag, as a string, tells the editor which item was tapped.
		intent.putExtra("position", v.getTag()+"");
		intent.putExtra("ID", ID);
		// Requires edmd_swConfigs to be non-empty, which means a parse has already filled it.
		intent.putExtra("edmd_swConfigs", edmd_swConfigs.get(0));
		startActivity(intent);
	}
	
	
	/**
	 * 返回事件
	 * 
	 * @param v
	 */
	public void backAction(View v) {
		finish();
	}
	
	private void getDatas(boolean isLoading) {
		if (isLoading) {
			loadingView.setVisibility(View.VISIBLE);
		}
		// The parser is given edmd_swConfigs and the handler; case 2 of handlerMessage reads the
		// list afterwards.
		AnalyticalTooles.analyticalRESERVED_SET_2(RESERVED_SET_2,edmd_swConfigs, handler);
	}

	/**
	 * 请求数据
	 */
	private void getData() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("token", StaticDatas.token);
		map.put("id", ID);
		map.put("type", type);
		map.put("Content-Type", "application/json");
		IntefaceManager.sendZhydDetectorGetByIdURL(map, handler);

	}

}

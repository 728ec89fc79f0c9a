/*
 * Shows live loop readings for one of up to four switches on a detector passed in the launching
 * Intent, and lets the user pick a switch, open alarm-threshold settings, or send an open/close
 * command for it. onCreate reads the detector. initData then turns its OTHER JSON into per-switch
 * on/off states and passes RESERVED_SET_2 and the reading fields to AnalyticalTooles together with
 * the datas and zhkkReserved maps, which the rest of the class reads by the keys "1" to "4". The
 * field hashCode holds the selected key. The popup listener changes that key and posts message 2,
 * and handlerMessage redraws the grid and the labels for it. ctrlmdAction reads the same key and
 * switch state to choose which command to send.
 */
package com.dalnobex.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnobex.adapter.ZHYDRealtimeloopstate1Adapter;
import com.dalnobex.application.MantonApplication;
import com.dalnobex.common.IntefaceManager;
import com.dalnobex.common.StaticDatas;
import com.dalnobex.mInterface.PopupMenuListener;
import com.dalnobex.model.ZHKKLoopState;
import com.dalnobex.model.ZHKKRESERVED_SET;
import com.dalnobex.model.ZhydDetectorGetById;
import com.dalnobex.toole.AnalyticalTooles;
import com.dalnobex.toole.HandlerUtil;
import com.dalnobex.toole.L;
import com.dalnobex.toole.ToastUtils;
import com.dalnobex.view.CustomDialog;
import com.dalnobex.view.ListPopupMenu;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * @className:智慧用电数据回路
 * @classPath:com.dalnobex.activity.RealtimeLoopState1Activity
 */
public class RealtimeLoopState1Activity extends BaseActivity implements HandlerUtil.OnReceiveMessage, PopupMenuListener{

	private GridView gvRealtimeLoopState;
	private TextView tvKgtype, tvName, tvState, tvOpenclose;
	private ImageView ivKgtype;
	/**
	 * Replaced in onCreate by the Intent extra, so it can end up null; most methods below check
	 * for that before using it.
	 */
	private ZhydDetectorGetById zdgb = new ZhydDetectorGetById();
	private ZHYDRealtimeloopstate1Adapter adapter = null;
	public List<ZHKKLoopState> listZLS = new ArrayList<ZHKKLoopState>();
	/**
	 * Loop readings per switch, keyed "1" to "4" like hashCode.
	 */
	private HashMap<String, List<ZHKKLoopState>> datas = new HashMap<>();
	private HashMap<String, ZHKKRESERVED_SET> zhkkReserved = new HashMap<>();
	private HandlerUtil.HandlerMessage handler;

	public int number = 0;
	private String OTHER = "", RESERVED_SET_2 = "";
	private List<String> popuList = new ArrayList<>();
	/**
	 * Each holds the text after the first colon of that switch's SWITCH entry and is only ever
	 * compared with "on"; it stays "" for any switch whose parsing did not get that far.
	 */
	private String kgSWITCH01 = "", kgSWITCH02 = "", kgSWITCH03 = "", kgSWITCH04 = "";
	private String gkType = "";
	/**
	 * hashCode is the selected switch key, starting at "1" to match the "01开关" label set in
	 * initView; NNO and cmdver are overwritten by ctrlmdAction before each command.
	 */
	private String hashCode = "1", NNO = "01", cmdver = "a1";

	@Override
	public void handlerMessage(Message msg) {
		// The handler is given to the parsers in initData and to the control request, and message
		// 2 is also posted by onPopupMenuListener.
		switch (msg.what) {
			// 更新数据
			case 1:
				listZLS = datas.get(hashCode);
				// The grid is redrawn only when the selected switch has at least one reading; an
				// empty or missing list leaves the previous grid shown.
				if (listZLS != null && listZLS.size() > 0) {
					if (adapter != null) adapter.notifyDataSetChanged();
				}
				break;
			case 2:
				ZHKKRESERVED_SET zhkkRESERVED_SET = zhkkReserved.get(hashCode);
				if (zhkkRESERVED_SET != null) {
					tvName.setText(zhkkRESERVED_SET.getNAME());
					// The same rule holds for every key: "on" shows the connected state and offers
					// the open action, and any other value shows disconnected and offers close.
					switch (hashCode) {
						case "1":
							if (kgSWITCH01.equals("on")) {
								tvState.setText("已通");
								tvOpenclose.setText("分闸");
							} else {
								tvState.setText("已断");
								tvOpenclose.setText("合闸");
							}
							break;
						case "2":
							if (kgSWITCH02.equals("on")) {
								tvState.setText("已通");
								tvOpenclose.setText("分闸");
							} else {
								tvState.setText("已断");
								tvOpenclose.setText("合闸");
							}
							break;
						case "3":
							if (kgSWITCH03.equals("on")) {
								tvState.setText("已通");
								tvOpenclose.setText("分闸");
							} else {
								tvState.setText("已断");
								tvOpenclose.setText("合闸");
							}
							break;
						case "4":
							if (kgSWITCH04.equals("on")) {
								tvState.setText("已通");
								tvOpenclose.setText("分闸");
							} else {
								tvState.setText("已断");
								tvOpenclose.setText("合闸");
							}
							break;
					}
				}
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_realtimeloopstate1);
		zdgb = (ZhydDetectorGetById) getIntent().getSerializableExtra("ZhydDetectorGetById");
		if (zdgb != null) {
			OTHER = zdgb.getOTHER();
			RESERVED_SET_2 = zdgb.getRESERVED_SET_2();
		}
		handler = new HandlerUtil.HandlerMessage(this);
		MantonApplication.addEquipmentActivity(this);
		// initData must run before initView, because initView reads kgSWITCH01 to set the first
		// labels and the parse needs OTHER and RESERVED_SET_2 copied in just above.
		initData();
		initView();
	}

	protected void initView() {
		gvRealtimeLoopState = (GridView) findViewById(R.id.gv_realtimeLoopState);
		tvKgtype = (TextView) findViewById(R.id.tv_kgtype);
		ivKgtype = (ImageView) findViewById(R.id.iv_kgtype);
		tvName = (TextView) findViewById(R.id.tv_name);
		tvState = (TextView) findViewById(R.id.tv_state);
		tvOpenclose = (TextView) findViewById(R.id.tv_openclose);
		tvName.setSelected(true);

		// The first screen always shows switch 01, matching the default hashCode "1".
		tvKgtype.setText("01开关");
		if (kgSWITCH01.equals("on")) {
			tvState.setText("已通");
			tvOpenclose.setText("分闸");
		} else {
			tvState.setText("已断");
			tvOpenclose.setText("合闸");
		}

		adapter = new ZHYDRealtimeloopstate1Adapter(this);
		gvRealtimeLoopState.setAdapter(adapter);
	}

	protected void initData() {
		// 开关类型
		String[] kgOTHER = OTHER.split(",");
		if (kgOTHER.length > 0) {
			popuList.add("01开关");
			if (kgOTHER.length > 1) {
				popuList.add("02开关");
				if (kgOTHER.length > 2) {
					popuList.add("03开关");
					if (kgOTHER.length > 3) {
						popuList.add("04开关");
					}
				}
			}
		}

		try {
			if (OTHER != null && OTHER.length() > 1) {
				JSONObject jsonObject = new JSONObject(OTHER);
				String otherStr01 = jsonObject.has("01") ? jsonObject.getString("01") : "";
				JSONObject jsonObject01 = new JSONObject(otherStr01);
				// For a SWITCH value such as "x:on", index 1 of the split is "on". A value without
				// a colon, or a missing key, throws here, and the catch below then leaves this and
				// the later switches at "".
				kgSWITCH01 = (jsonObject01.has("SWITCH") ? jsonObject01.getString("SWITCH") : "").split(":")[1];

				String otherStr02 = jsonObject.has("02") ? jsonObject.getString("02") : "";
				JSONObject jsonObject02 = new JSONObject(otherStr02);
				kgSWITCH02 = (jsonObject02.has("SWITCH") ? jsonObject02.getString("SWITCH") : "").split(":")[1];

				String otherStr03 = jsonObject.has("03") ? jsonObject.getString("03") : "";
				JSONObject jsonObject03 = new JSONObject(otherStr03);
				kgSWITCH03 = (jsonObject03.has("SWITCH") ? jsonObject03.getString("SWITCH") : "").split(":")[1];

				String otherStr04 = jsonObject.has("04") ? jsonObject.getString("04") : "";
				JSONObject jsonObject04 = new JSONObject(otherStr04);
				kgSWITCH04 = (jsonObject04.has("SWITCH") ? jsonObject04.getString("SWITCH") : "").split(":")[1];
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		AnalyticalTooles.analyticalZHKKRESERVED_SET(RESERVED_SET_2, zhkkReserved, handler);
		if (zdgb != null) {
			// Runs only with a detector, so with no Intent extra the datas map stays empty and the
			// grid has nothing to show.
			AnalyticalTooles.analyticalZHKKLoopData(zdgb.getELLE(), zdgb.getELCU(), zdgb.getTEMP(),
					zdgb.getVOLT(), zdgb.getACPO(), zdgb.getELQU(), datas, handler);
		}
	}

	/** 选择开关号 */
	public void kgAction(View v) {
		ListPopupMenu listPopupMenu = new ListPopupMenu(this, v, tvKgtype, ivKgtype, popuList);
		listPopupMenu.setPopupListener(this);
		listPopupMenu.show();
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
		// The A5, E9/A3 and T30 screens open without checking the online flag; only the other
		// models are gated on ONLINE being "1".
		if (zdgb != null && (zdgb.getMODEL().equals("A5") || zdgb.getMODEL().equals("E9/A3"))) {
			Intent intent = new Intent(this, UpdateLoopAlarm1Activity.class);
			intent.putExtra("ZhydDetectorGetById", zdgb);
			startActivity(intent);
		} else if (zdgb != null && zdgb.getMODEL().equals("T30")) {
			Intent intent = new Intent(this, UpdateLoopAlarm2Activity.class);
			intent.putExtra("ID", zdgb.getID());
			// T30 settings get the selected switch key, the raw OTHER text and the whole reserved
			// map instead of the detector object.
			intent.putExtra("hashCode", hashCode);
			intent.putExtra("OTHER", OTHER);
			intent.putExtra("ZHKKRESERVED_SET", zhkkReserved);
			startActivity(intent);
		} else if (zdgb != null && zdgb.getONLINE().equals("1")) {
			Intent intent = new Intent(this, UpdateLoopAlarm3Activity.class);
			intent.putExtra("ZhydDetectorGetById", zdgb);
			startActivity(intent);
		} else {
			ToastUtils.showToast(RealtimeLoopState1Activity.this, "设备不在线");
		}
	}

	/**
	 * 控制命令
	 *
	 * @param v
	 */
	public void ctrlmdAction(View v) {
		String type = "";
		switch (hashCode) {
			case "1":
				// Trace: with hashCode "3" and kgSWITCH03 "on", cmdver becomes "a2", type is the
				// open action and NNO "03", so the request carries {"NNO":"03"}.
				if (kgSWITCH01.equals("on")) {
					cmdver = "a2"; //分闸
					type = "分闸";
				} else {
					cmdver = "a1"; // 合闸
					type = "合闸";
				}
				NNO = "01";
				break;
			case "2":
				if (kgSWITCH02.equals("on")) {
					cmdver = "a2";
					type = "分闸";
				} else {
					cmdver = "a1";
					type = "合闸";
				}
				NNO = "02";
				break;
			case "3":
				if (kgSWITCH03.equals("on")) {
					cmdver = "a2";
					type = "分闸";
				} else {
					cmdver = "a1";
					type = "合闸";
				}
				NNO = "03";
				break;
			case "4":
				if (kgSWITCH04.equals("on")) {
					cmdver = "a2";
					type = "分闸";
				} else {
					cmdver = "a1";
					type = "合闸";
				}
				NNO = "04";
				break;
		}

		CustomDialog.Builder builder = new CustomDialog.Builder(this);
		builder.setTitle("提示");
		builder.setMessage("确定要执行" + type + "操作吗?");
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				dialogInterface.dismiss();
			}
		});
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(final DialogInterface dialogInterface, int i) {
				dialogInterface.dismiss();
				// NNO and cmdver are read from the fields when the user confirms, so they hold the
				// values set by the latest ctrlmdAction call.
				String json = "{\"NNO\":\"" + NNO + "\"}";

				final Map<String, String> params = new HashMap<>();
				params.put("token", StaticDatas.token);
				params.put("id", zdgb.getID());
				params.put("cmdver", cmdver);
				params.put("json", json);
				params.put("Content-Type", "application/json");
				IntefaceManager.sendZhydCtrlMdD3URL(params, handler);
			}
		});
		builder.create().show();
	}

	public void backAction(View v) {
		finish();
	}

	@Override
	public void onPopupMenuListener(TextView tv, int position) {
		L.i("position===>" + position);
		// gkType starts as "", so the first pick always runs even if it repeats the default 01
		// label; picking the item already shown later does nothing.
		if (!gkType.equals(tv.getText().toString())) {
			switch (position) {
				case 0:
					listZLS = datas.get("1");
					hashCode = "1";
					break;
				case 1:
					listZLS = datas.get("2");
					hashCode = "2";
					break;
				case 2:
					listZLS = datas.get("3");
					hashCode = "3";
					break;
				case 3:
					listZLS = datas.get("4");
					hashCode = "4";
					break;
			}

			// Message 2 refreshes the name and on/off labels for the new key through
			// handlerMessage.
			handler.sendEmptyMessage(2);
			gkType = tv.getText().toString();

			if (adapter != null) {
				if (listZLS != null && listZLS.size() > 0)
					adapter.notifyDataSetChanged();
			}
		}
	}


}

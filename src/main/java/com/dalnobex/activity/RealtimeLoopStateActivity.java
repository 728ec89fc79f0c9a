/*
 * Builds a grid of real-time loop values for a detector passed in the Intent. initData joins the
 * detector's ELLE, ELCU, TEMP, VOLT and OTHER fields into one comma-separated string, tagging
 * every piece with LD:, DL:, WD:, DY: or QT:, and turns it into a list with
 * Tooles.StringReplaceToList1. initView hands that list to the grid adapter, so initData has to
 * run first. A separate path through getDatas and setXWSData decodes a fixed-width hex loop string
 * into EDLoopDataLeakage rows. alarmvalueAction picks an alarm-settings screen from the detector's
 * model and online flag.
 */
package com.dalnobex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.GridView;

import com.dalnobex.adapter.ZHYDRealtimeloopstateAdapter;
import com.dalnobex.application.MantonApplication;
import com.dalnobex.model.EDLoopDataLeakage;
import com.dalnobex.model.ZhydDetectorGetById;
import com.dalnobex.toole.AnalyticalTooles;
import com.dalnobex.toole.HandlerUtil;
import com.dalnobex.toole.L;
import com.dalnobex.toole.ToastUtils;
import com.dalnobex.toole.Tooles;

import java.util.ArrayList;
import java.util.List;

/**
 * @className:实时回路数据
 * @classPath:com.dalnobex.activity.RealtimeLoopStateActivity
 */
public class RealtimeLoopStateActivity extends BaseActivity implements HandlerUtil.OnReceiveMessage{

	private GridView gvRealtimeLoopState;
	private ZHYDRealtimeloopstateAdapter adapter;
	private ZhydDetectorGetById zdgb = new ZhydDetectorGetById();
	private List<EDLoopDataLeakage> EDLDList = new ArrayList<EDLoopDataLeakage>();
	private HandlerUtil.HandlerMessage handler;

	/**
	 * LoopData and Protocol decide which path getDatas takes; setXWSData reads LoopData only when
	 * it is longer than ten characters.
	 */
	private String LoopData = "";
	private String Protocol = "";
	/**
	 * Counts the type "8" current loops found by the last setXWSData run.
	 */
	public int number = 0;
	private List<String> lists = new ArrayList<>();

	@Override
	public void handlerMessage(Message msg) {
		switch (msg.what){
			case 1:
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_realtimeloopstate);
		zdgb = (ZhydDetectorGetById)getIntent().getSerializableExtra("ZhydDetectorGetById");
		handler = new HandlerUtil.HandlerMessage(this);
		MantonApplication.addEquipmentActivity(this);
		initData();
		// initData replaces the lists field, and initView then builds the adapter on that new
		// list; called in the other order, the adapter would keep the empty starting list.
		initView();
	}

	protected void initView() {
		gvRealtimeLoopState = (GridView)findViewById(R.id.gv_realtimeLoopState);
		adapter = new ZHYDRealtimeloopstateAdapter(this, lists);
		gvRealtimeLoopState.setAdapter(adapter);
	}

	protected void initData() {
		StringBuilder stringBuilder = new StringBuilder();
		// 智慧监控处理方式
		L.i("getMODEL====>" + (zdgb != null ? zdgb.getMODEL() : null));
		if (zdgb != null) {
			// Fields of three characters or fewer are skipped, so a short or empty field adds no
			// cells.
			if (zdgb.getELLE() != null && zdgb.getELLE().length() >3){
				String[] ELLE = zdgb.getELLE().split(",");
				String[] LDs = ELLE;
				for (int i = 0; i < LDs.length; i++) {
					// 针对A5/E9特殊单独处理
					if ((zdgb.getMODEL().equals("A5") || zdgb.getMODEL().equals("E9/A3")) && i == 0) {
						LDs[i] = LDs[i].replace("01\":", "");
						LDs[i] = "LD:" + LDs[i];
						L.i("LDs[i]===>" + LDs[i]);
					} else {
						LDs[i] = "LD:" + LDs[i];
					}
					stringBuilder.append(LDs[i] + ",");
				}
			}

			if (zdgb.getELCU() != null && zdgb.getELCU().length() > 3) {
				String[] ELCU = zdgb.getELCU().split(",");
				String[] DLs = ELCU;
				for (int i = 0; i < DLs.length; i++) {
					// 针对A5/E9特殊单独处理
					if ((zdgb.getMODEL().equals("A5") || zdgb.getMODEL().equals("E9/A3")) && i == 0) {
						DLs[i] = DLs[i].replace("01\":", "");
						DLs[i] = "DL:" + DLs[i];
					} else {
						DLs[i] = "DL:" + DLs[i];
					}

					stringBuilder.append(DLs[i] + ",");
				}
			}

			if (zdgb.getTEMP() != null && zdgb.getTEMP().length() > 3) {
				String[] TEMP = zdgb.getTEMP().split(",");
				String[] WDs = TEMP;
				for (int i = 0; i < WDs.length; i++) {
					// 针对A5/E9特殊单独处理
					if ((zdgb.getMODEL().equals("A5") || zdgb.getMODEL().equals("E9/A3")) && i == 0) {
						WDs[i] = WDs[i].replace("01\":", "");
						WDs[i] = "WD:" + WDs[i];
					} else {
						WDs[i] = "WD:" + WDs[i];
					}

					stringBuilder.append(WDs[i] + ",");
				}
			}

			if (zdgb.getVOLT() != null && zdgb.getVOLT().length() > 3) {
				String[] VOLT = zdgb.getVOLT().split(",");
				String[] DYs = VOLT;
				for (int i = 0; i < DYs.length; i++) {
					// 针对A5/E9特殊单独处理
					if ((zdgb.getMODEL().equals("A5") || zdgb.getMODEL().equals("E9/A3")) && i == 0) {
						DYs[i] = DYs[i].replace("01\":", "");
						DYs[i] = "DY:" + DYs[i];
					} else {
						DYs[i] = "DY:" + DYs[i];
					}

					stringBuilder.append(DYs[i] + ",");
				}
			}

			// OTHER pieces are tagged as they are, with no model-specific trimming.
			if (zdgb.getOTHER() != null && zdgb.getOTHER().length() > 3) {
				String[] OTHER = zdgb.getOTHER().split(",");
				String[] QTs = OTHER;
				for (int i = 0; i < QTs.length; i++) {
					QTs[i] = "QT:" + QTs[i];
					stringBuilder.append(QTs[i] + ",");
				}
			}
		}
		// The trailing comma left by the loops is passed on as part of this string.
		lists = Tooles.StringReplaceToList1(stringBuilder.toString());
		L.i("lists===>" + lists);
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		handler.removeCallbacksAndMessages(null);
	}

	/**
	 * 获取数据处理
	 */
	private void getDatas(boolean canFresh) {
		// Only the exact protocol "xws" uses the local hex decoder; anything else, including null,
		// goes to AnalyticalTooles.
		if (Protocol != null && Protocol.equals("xws")) {
			setXWSData();
		} else {
			AnalyticalTooles.analyticalLoopData(LoopData, EDLDList, handler);
		}
	}

	/**
	 * xws 协议回路数据处理
	 */
	private void setXWSData() {
		if (LoopData == null || LoopData.length() <= 10)
			return ;

		number = 0;
		lists = Tooles.StringToList(LoopData);
		for (int i = 0; i < lists.size(); i++) {
			String desc;
			String descType;
			String cellType;
			String tc, bj, tk;

			// Each entry ends in three 4-digit hex fields, with type before the last 13 characters
			// and addr from index 1 up to them. Trace: "21000A00320064" gives type "2", addr "1",
			// tc 10, bj 50 and tk 100, which makes a leakage row in mA.
			String type = lists.get(i).substring(0, lists.get(i).length() - 13);
			String addr = lists.get(i).substring(1, lists.get(i).length() - 12);
			tc = lists.get(i).substring(lists.get(i).length() - 12, lists.get(i).length() - 8);
			L.i("tcvalue===>" + tc);
			bj = lists.get(i).substring(lists.get(i).length() - 8, lists.get(i).length() - 4);
			L.i("bjvalue===>" + bj);
			tk = lists.get(i).substring(lists.get(i).length() - 4, lists.get(i).length());
			L.i("tkvalue===>" + tk);

			// Only "0", "2", "4" and "8" are named; any other type, including a multi-character
			// one, is treated as a voltage loop.
			switch (type) {
				case "0":
					desc = "烟感回路" + addr;
					descType = "0";
					cellType = "0";
					break;
				case "2":
					desc = "漏电回路" + addr;
					descType = "Leakage";
					cellType = "mA";
					break;
				case "4":
					desc = "温度回路" + addr;
					descType = "Temp";
					cellType = "℃";
					break;
				case "8":
					// 剩余电流控制器：电流回路数量
					number++;
					desc = "电流回路" + addr;
					descType = "Current";
					cellType = "A";
					break;
				default:
					// 剩余电流控制器：电压回路
					desc = "电压回路" + addr;
					descType = "Voltage";
					cellType = "V";
					break;
			}

			if (descType.equals("Leakage")) {
				// 漏电回路
				EDLoopDataLeakage ledl = new EDLoopDataLeakage();
				ledl.setLinkName(desc);
				ledl.setType(descType);
				ledl.setDetectionVal("" + Integer.valueOf(tc, 16));
				ledl.setSetVal("" + Integer.valueOf(bj, 16));
				ledl.setSetVal_low("" + Integer.valueOf(tk, 16));
				ledl.setUnit(cellType);
			}

			// 每种回路都加入列表
			EDLoopDataLeakage ledl = new EDLoopDataLeakage();
			ledl.setLinkName(desc);
			ledl.setType(descType);
			// Integer.valueOf with radix 16 throws NumberFormatException if any of the three
			// fields is not hex, and nothing here catches it.
			ledl.setDetectionVal("" + Integer.valueOf(tc, 16));
			ledl.setSetVal("" + Integer.valueOf(bj, 16));
			ledl.setSetVal_low("" + Integer.valueOf(tk, 16));
			ledl.setUnit(cellType);

			// Rows are appended and the list is not cleared first, so calling this again adds to
			// the earlier rows.
			EDLDList.add(ledl);
		}
		handler.sendEmptyMessage(1);
	}

	/**
	 * 告警值配置
	 *
	 * @param v
	 */
	public void alarmvalueAction(View v) {
		// Without a T30 branch, a T30 detector here goes through the online check like any other
		// model.
		if (zdgb != null && (zdgb.getMODEL().equals("A5") || zdgb.getMODEL().equals("E9/A3"))) {
			Intent intent = new Intent(this, UpdateLoopAlarm1Activity.class);
			intent.putExtra("ZhydDetectorGetById", zdgb);
			startActivity(intent);
		} else if (zdgb != null && zdgb.getONLINE().equals("1")) {
			Intent intent = new Intent(this, UpdateLoopAlarm3Activity.class);
			intent.putExtra("ZhydDetectorGetById", zdgb);
			startActivity(intent);
		} else {
			ToastUtils.showToast(RealtimeLoopStateActivity.this, "设备不在线");
		}
	}

	public void backAction(View v) {
		finish();
	}
}

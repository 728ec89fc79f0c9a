/*
 * Shows the details of one gas detector and links to its history records, history curve and
 * maintenance log. getDatas sends a request by ID through the handler. handlerMessage case 1 fills
 * the text views from the GasDetectorlist object in the reply and stores it in gd, which the list
 * tap handler uses to start the next screen. Pulling down, or an EventBus event carrying code 666
 * and a new ID, repeats the request. The activity registers with EventBus in onCreate and
 * unregisters in onDestroy.
 */
package com.dalnobex.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.dalnobex.adapter.CommonAdapter;
import com.dalnobex.common.IntefaceManager;
import com.dalnobex.common.StaticDatas;
import com.dalnobex.model.AllEBus;
import com.dalnobex.model.GasDetectorlist;
import com.dalnobex.toole.HandlerUtil;
import com.dalnobex.toole.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class KeRanEquipmentActivity extends BaseActivity implements HandlerUtil.OnReceiveMessage, AdapterView.OnItemClickListener {
	private HandlerUtil.HandlerMessage handler;
	/**
	 * These three arrays are passed to CommonAdapter together. Their order sets the list positions
	 * that onItemClick switches on.
	 */
	private String[] equipmentNames = {"历史记录", "历史曲线", "维保日志"};
	private int[] equipmentImages = {R.mipmap.ic_level3_lsjl, R.mipmap.ic_level3_lsqx, R.mipmap.ic_level2_mlog};
	private int[] equipmentLineCode = {0, 0, 0};
	private CommonAdapter commonAdapter;
	private TextView tvEquipmentName, tvEquipmentTime, tvEquipmentpName, tvEquipmentpID, tvEquipmentpOline, tvEquipmentpGroup, tvEquipmentpAlarmState;
	private ListView lvEquipment;
	private XRefreshView xRefreshView;
	private RelativeLayout loadingView;
	private String ID = "";
	private Dialog dialog = null;
	/**
	 * gd starts as an empty object. It becomes null only when a case 1 reply carries no
	 * GasDetectorlist.
	 */
	private GasDetectorlist gd = new GasDetectorlist();

	@Override
	public void handlerMessage(android.os.Message msg) {
		switch (msg.what) {
			case 1: {
				// Stores the detector object under the key "GasDetectorlist". It may be null, in
				// which case the views keep their old text.
				gd = (GasDetectorlist) msg.getData().getSerializable("GasDetectorlist");
				if (gd != null) {
					tvEquipmentName.setText(gd.getNAME());
					// A time of 5 characters or fewer is treated as no time and shown blank.
					if (null == gd.getUPDATATIME() || gd.getUPDATATIME().length() <= 5) {
						tvEquipmentTime.setText("");
					} else {

						tvEquipmentTime.setText(gd.getUPDATATIME());

					}

					if (null != gd.getG_NAME()) {
						tvEquipmentpGroup.setText(gd.getG_NAME());
					} else {
						tvEquipmentpGroup.setText("");
					}
					// An ONLINE value of "1" shows the online label. Every other value shows
					// offline.
					if (gd.getONLINE().equals("1")) {
						tvEquipmentpOline.setText("在线");
					} else {
						tvEquipmentpOline.setText("离线");
					}

					tvEquipmentpName.setText(gd.getC_NAME());
					tvEquipmentpID.setText(gd.getID());

					// Alarm state is shown in red, normal in white, and fault in orange. Any other
					// state text is shown as it is, in white.
					if (gd.getGAS_STATE().equals("报警")) {
						tvEquipmentpAlarmState.setText("报警");
						tvEquipmentpAlarmState.setTextColor(Color.RED);
					} else if (gd.getGAS_STATE().equals("正常")) {
						tvEquipmentpAlarmState.setText("正常");
						tvEquipmentpAlarmState.setTextColor(Color.WHITE);
					} else {
						if (gd.getGAS_STATE().equals("故障")) {
							tvEquipmentpAlarmState.setText("故障");
							tvEquipmentpAlarmState.setTextColor(0xFFF59409);
						} else {
							tvEquipmentpAlarmState.setText(gd.getGAS_STATE());
							tvEquipmentpAlarmState.setTextColor(Color.WHITE);
						}
					}
				}
				// The refresh is stopped and the overlay hidden even when gd is null, so the
				// screen never stays in a loading state after a reply.
				xRefreshView.stopRefresh();
				loadingView.setVisibility(View.GONE);
				break;
			}
			case 2: {
				// Passing false tells the refresh view that the pull-down refresh failed.
				xRefreshView.stopRefresh(false);
				loadingView.setVisibility(View.GONE);
				break;
			}
			case 3: {
				if (dialog != null) {
					dialog.dismiss();
				}
				break;
			}
		}
	}


	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(AllEBus bus) {
		// Only code 666 is handled. It replaces ID with the event's text and reloads with the
		// overlay shown.
		if (bus.getIntMsg() == 666) {
			ID = bus.getStrMsg();
			getDatas(true);
		}
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_smokeequipment);
		ID = getIntent().getStringExtra("ID");
		handler = new HandlerUtil.HandlerMessage(KeRanEquipmentActivity.this);
		EventBus.getDefault().register(this);
		initView();
		initData();
	}


	protected void initView() {
		xRefreshView = (XRefreshView) findViewById(R.id.refreshLayout);
		loadingView = (RelativeLayout) findViewById(R.id.rl_loading);

		tvEquipmentName = (TextView) findViewById(R.id.tv_equipmentName);
		tvEquipmentName.setSelected(true);

		tvEquipmentTime = (TextView) findViewById(R.id.tv_equipmentTime);

		tvEquipmentpName = (TextView) findViewById(R.id.tv_equipmentpName);
		tvEquipmentpName.setSelected(true);

		tvEquipmentpID = (TextView) findViewById(R.id.tv_equipmentpID);
		tvEquipmentpID.setSelected(true);

		tvEquipmentpGroup = (TextView) findViewById(R.id.tv_equipmentpGroup);
		tvEquipmentpGroup.setSelected(true);

		tvEquipmentpOline = (TextView) findViewById(R.id.tv_equipmentpOline);

		tvEquipmentpAlarmState = (TextView) findViewById(R.id.tv_equipmentpAlarmState);

		lvEquipment = (ListView) findViewById(R.id.lv_equipment);
		lvEquipment.setOnItemClickListener(this);
	}


	protected void initData() {
		xRefreshView.setPinnedTime(1000);
		// Only pull-down refresh is enabled here, and it reloads without the full-screen overlay.
		xRefreshView.setPullLoadEnable(false);
		xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
			@Override
			public void onLoadMore(boolean isSlience) {

			}

			@Override
			public void onRefresh(boolean isPullDown) {
				getDatas(false);
			}
		});

		commonAdapter = new CommonAdapter(this, equipmentNames, equipmentImages, equipmentLineCode);
		lvEquipment.setAdapter(commonAdapter);
		getDatas(true);
	}




	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		handler.removeCallbacksAndMessages(null);
		// Unregistering matches the register call in onCreate. Without it, EventBus would keep
		// delivering events to a destroyed activity.
		EventBus.getDefault().unregister(this);
	}


	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The toast branch runs only after a reply has set gd to null. Each branch passes gd's ID,
		// not the ID field, to the next screen.
		if (gd != null) {
			switch (position) {
				case 0:
					Intent intent = new Intent(KeRanEquipmentActivity.this, KeRanAllActivity.class);
					intent.putExtra("ID", gd.getID());
					intent.putExtra("title", "可燃气体");
					startActivity(intent);
					break;
				case 1:
					Intent intent1 = new Intent(KeRanEquipmentActivity.this, KeRanCurveActivity.class);
					intent1.putExtra("ID", gd.getID());
					intent1.putExtra("title", "可燃气体");
					startActivity(intent1);
					break;
				case 2:

					Intent intent2 = new Intent(KeRanEquipmentActivity.this, EqMaintenanceActivity.class);
					intent2.putExtra("ID", gd.getID());
					intent2.putExtra("CID", gd.getCID());
					intent2.putExtra("type", "GAS");
					startActivity(intent2);
					break;
			}
		} else {
			ToastUtils.showToast(this, "请等待数据刷新完成");
		}
	}

	private void getDatas(boolean isShowLoading) {
		if (isShowLoading) {
			loadingView.setVisibility(View.VISIBLE);
		}
		Map<String, String> map = new HashMap<String, String>();
		map.put("token", StaticDatas.token);
		map.put("id", ID);
		map.put("Content-Type", "application/json");
		IntefaceManager.getGasDetectorlistGetURL(map, handler);
	}

	public void backAction(View v) {
		finish();
	}
}

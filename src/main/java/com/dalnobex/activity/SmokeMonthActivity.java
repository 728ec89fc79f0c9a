/*
 * Shows one device's event history for a chosen month, filtered by event type, and opens a detail
 * screen when an entry is tapped. The device ID comes from the launching intent. The month
 * (dateTime), type and page are kept in fields. Each trigger sets the ones it changes and then
 * calls getDatas: the first load, a pull-down refresh, the month dialog, the radio group, the
 * state popup, or a resume while StaticDatas.isRefresh is set. getDatas gives the shared datas
 * list and the handler to IntefaceManager. Results come back as messages to handlerMessage, which
 * updates the list and ends the refresh and loading indicators.
 */
package com.dalnobex.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.dalnobex.adapter.SmokeMonthAdapter;
import com.dalnobex.application.MantonApplication;
import com.dalnobex.common.IntefaceManager;
import com.dalnobex.common.StaticDatas;
import com.dalnobex.mInterface.PopupMenuListener;
import com.dalnobex.model.SmokeHistoryGetById;
import com.dalnobex.toole.HandlerUtil;
import com.dalnobex.toole.L;
import com.dalnobex.view.ListPopupMenu;
import com.dalnobex.view.TimeDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 事件历史
 *
 */
public class SmokeMonthActivity extends BaseActivity implements HandlerUtil.OnReceiveMessage, SwipeRefreshLayout.OnRefreshListener{
	
	/**
	 * Device ID from the intent extra "ID"; it is sent as the id parameter of every history
	 * request.
	 */
	private String ID="";
	private SmokeMonthAdapter adapter=null;
	/**
	 * Selected month in yyyy-MM form, shown in tvYearmonth; getDatas derives yearmonth from it.
	 */
	private String dateTime="";
	private String yearmonth="";
	/**
	 * Shared result list: each request is given it, and the item click reads entries by list
	 * position, so each filter change clears it before requesting.
	 */
	public List<SmokeHistoryGetById> datas=new ArrayList<SmokeHistoryGetById>();
	private RadioButton rbAlarm,rbOffline;
	/**
	 * Type filter sent with each request: ALARM, OFFLINE, or empty for all history.
	 */
	private String type="ALARM";
	/**
	 * page is only ever set to 1 in this class, and requests send the literal "200" for rows.
	 */
	private int page=1,rows=200;
	private  TextView  tvYearmonth;
	private LinearLayout  loadingView;
	private  TextView tvState;
	private  ImageView  ivState;
	/**
	 * Text of the last chosen popup item; it starts empty, so the first pick always reloads, and
	 * repeating the same pick is ignored.
	 */
	private String strType="";
	private HandlerUtil.HandlerMessage handler;
	private XRefreshView xRefreshView;
	private ListView lvList;
	
	@Override
	public void handlerMessage(Message msg) {
		switch (msg.what) {
		// Case 1 creates the adapter on the first result and only notifies it afterwards.
		case 1:
			if(adapter==null){
				adapter=new SmokeMonthAdapter(this);
				lvList.setAdapter(adapter);
			}else{
				adapter.notifyDataSetChanged();
			}
			xRefreshView.stopRefresh();
			loadingView.setVisibility(View.GONE);
			break;
		// The adapter can still be null here if case 2 arrives before any case 1, hence the guard.
		case 2:
			if(adapter!=null)
			adapter.notifyDataSetChanged();
			xRefreshView.stopRefresh(false);
			loadingView.setVisibility(View.GONE);
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_smokemonthtabhost);
		ID=getIntent().getStringExtra("ID");
		handler=new HandlerUtil.HandlerMessage(this);
		MantonApplication.addEquipmentActivity(this);
		initView();
		initData();
		
	}
	
	protected void initView() {
		xRefreshView=(XRefreshView) findViewById(R.id.refreshLayout);
		lvList=(ListView) findViewById(R.id.lv_list);
		lvList.setOnItemClickListener(onAlarmItemClick);
		loadingView = (LinearLayout) findViewById(R.id.ll_loading);
		tvYearmonth = (TextView) findViewById(R.id.tv_yearmonth);
		RadioGroup rgAlarmOffline = (RadioGroup) findViewById(R.id.rg_alarm_offline);
		rbAlarm = (RadioButton) findViewById(R.id.rb_alarm);
		rbOffline = (RadioButton) findViewById(R.id.rb_offline);
		rgAlarmOffline.setOnCheckedChangeListener(checkedChangeListener);
		ivState=(ImageView) findViewById(R.id.iv_state);
		tvState =(TextView) findViewById(R.id.tv_state);
		tvState.setText("全部历史");
		popuList1.add("全部历史");
		popuList1.add("报警历史");
		popuList1.add("离线历史");
		
		
	}
	
	protected void initData() {
		// Defaults to the current month in yyyy-MM form, the form whose hyphen getDatas strips.
		dateTime = new SimpleDateFormat("yyyy-MM").format(new Date());
		tvYearmonth.setText(dateTime);
		xRefreshView.setPinnedTime(1000);
		// Only pull-down refresh is used; load-more is off, so onLoadMore stays empty and page
		// stays 1.
		xRefreshView.setPullLoadEnable(false);
		xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
			@Override
			public void onRefresh(boolean isPullDown) {
				datas.clear();
				getDatas(false);
			}

			@Override
			public void onLoadMore(boolean isSilence) {
			}
		});
		// The first load passes true to show the loading overlay; pull-down reloads pass false.
		getDatas(true);

	}

	@Override
	protected void onResume() {
		super.onResume();
		// StaticDatas.isRefresh is a shared flag that this screen consumes by clearing it after
		// one reload. Because onResume also runs right after onCreate, a flag already set at that
		// point causes a second request.
		if (StaticDatas.isRefresh) {
			datas.clear();
			getDatas(false);
			StaticDatas.isRefresh = false;
		}
		
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops pending messages so handlerMessage does not touch the views of a destroyed
		// activity.
		handler.removeCallbacksAndMessages(null);
		
	}

	@Override
	public void onRefresh() {
		getDatas(false);
	}

	private void getDatas(boolean  isLoading) {
		if(isLoading){
		loadingView.setVisibility(View.VISIBLE);}
		// Removing the hyphen turns a yyyy-MM value into yyyyMM for the yearmonth parameter.
		yearmonth= dateTime.replace("-", "");
		Map<String, String> map=new HashMap<String, String>();
		map.put("token", StaticDatas.token);
		map.put("id", ID);
		map.put("yearmonth", yearmonth);
		map.put("type", type);
		map.put("page", page+"");
		map.put("rows", "200");
		map.put("sort", "desc");
		map.put("Content-Type", "application/json");
		// The result reaches the screen through messages to handler, which handlerMessage
		// processes.
		IntefaceManager.sendSmokeHistoryGetByIdURL(map, handler, datas);
	}
	
	AdapterView.OnItemClickListener onAlarmItemClick=new AdapterView.OnItemClickListener() {
		
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// The guard keeps get(position) from running on an empty list, for example just after
			// a reload has cleared it.
			if(datas!=null&&datas.size()>0){
				Intent intent=new Intent(SmokeMonthActivity.this, SmokeHistoricalActivity.class);
				intent.putExtra("datas", datas.get(position));
				startActivity(intent);
			}
		}
	};
	
	/**
	 * 返回事件
	 * 
	 * @param v
	 */
	public void backAction(View v) {
		finish();
	}
	
	/**
	 * 选日期
	 * 
	 * @param v
	 */
	public void dateAction(View v) {
		TimeDialog timeDialog=new TimeDialog();
		timeDialog.setActivityTimeChoose(this, dateTime,2);
		timeDialog.setOnItemClickLitenter(new TimeDialog.TimeOnClick() {
			@Override
			public void confirm(String time) {
				L.i("time====>"+time);
				// The chosen time replaces dateTime; getDatas strips its hyphen to build
				// yearmonth.
				dateTime=time;
				tvYearmonth.setText(dateTime);
				datas.clear();
				getDatas(true);
			}
		});
	}
	
	
	RadioGroup.OnCheckedChangeListener  checkedChangeListener=new RadioGroup.OnCheckedChangeListener() {
		
		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			// Each branch sets type, clears the list and reloads with the overlay; white text
			// marks the selected button.
			switch (checkedId) {
			case R.id.rb_alarm:
				type = "ALARM";
				datas.clear();
				rbAlarm.setChecked(true);
				rbAlarm.setTextColor(Color.WHITE);
				rbOffline.setTextColor(Color.BLACK);
				getDatas(true);
				break;
			case R.id.rb_offline:
				datas.clear();
				type = "OFFLINE";
				rbOffline.setChecked(true);
				rbOffline.setTextColor(Color.WHITE);
				rbAlarm.setTextColor(Color.BLACK);
				getDatas(true);
				break;
			}
		}
	};
	
	
	/**
	 * 状态
	 * 
	 * @param v
	 */
	public void stateAction(View v) {
		// The popup lists popuList1 and writes into tvState and ivState; the choice comes back
		// through popupLis.
		ListPopupMenu popupMenu=new ListPopupMenu(this, v, tvState, ivState, popuList1);
		popupMenu.setPopupListener(popupLis);
		popupMenu.show();
	}
	
	/**
	 * The field initializer runs at construction, before initView fills the list. Its order fixes
	 * the positions used in popupLis: 0 all, 1 ALARM, 2 OFFLINE.
	 */
	private List<String> popuList1=new ArrayList<String>();
	
	PopupMenuListener popupLis=new PopupMenuListener() {
		
		@Override
		public void onPopupMenuListener(TextView tv, int position) {
			if(strType.equals(tv.getText().toString())){
				return;
			}else{
				strType= tv.getText().toString();
				datas.clear();
				// A new filter restarts from page 1.
				page=1;
				switch (position) {
				case 0:
					// An empty type requests all history.
					type="";
					break;
				case 1:
					type="ALARM";
					break;
				case 2:
					type="OFFLINE";
					break;

				default:
					break;
				}
				getDatas(true);
			}
		}
	};
	
}

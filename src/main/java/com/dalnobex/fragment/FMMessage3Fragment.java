/*
 * Builds an alarm screen for one project and one month with four sections: a history chart of
 * daily alarm and offline counts shown as bars, lines or a horizontal list; a pie chart of alarm
 * types with count and percent labels; a paged list of the month's alarm records; and a paged list
 * of unhandled alarms. Request methods put the token, the project id (cid), the month and paging
 * values into a parameter map, then hand it to IntefaceManager together with this fragment's
 * handler and one of the shared lists. handlerMessage then redraws the matching chart or list from
 * that list, chosen by message code. The aqType field picks the electricity or smoke endpoints for
 * both lists. Changing project, month or type clears the lists and resets the pages before
 * reloading. initView must run before initData, because the requests and the handler use the views
 * and the handler that initView creates.
 */
package com.dalnobex.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.dalnobex.activity.FMAlarmHistoricalActivity;
import com.dalnobex.activity.R;
import com.dalnobex.activity.SmokeEquipmentActivity;
import com.dalnobex.activity.ZHYDEquipmentActivity;
import com.dalnobex.activity.ZHYDProjectList2Activity;
import com.dalnobex.adapter.ElectricityReportAdapter;
import com.dalnobex.adapter.UntretedAlarmAdapter;
import com.dalnobex.adapter.WeekarmLogAdapter;
import com.dalnobex.common.IntefaceManager;
import com.dalnobex.common.StaticDatas;
import com.dalnobex.model.AlarmLog;
import com.dalnobex.model.EDList;
import com.dalnobex.model.ERAlarmNum;
import com.dalnobex.model.ERAlarmTypeNum;
import com.dalnobex.toole.HandlerUtil;
import com.dalnobex.toole.L;
import com.dalnobex.toole.ToastUtils;
import com.dalnobex.view.AutoListView;
import com.dalnobex.view.CustomHorizontalListView;
import com.dalnobex.view.TJChartMarkerView;
import com.dalnobex.view.TimeDialog;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Function: 报警管理
 */
public class FMMessage3Fragment extends MyBaseFragment implements HandlerUtil.OnReceiveMessage, View.OnClickListener {
	/**
	 * Daily rows of alarm and offline counts for the chosen month, filled by the amount request.
	 * Both charts, the x-axis labels and the horizontal list read from it.
	 */
	private List<ERAlarmNum> erAlarmNums = new ArrayList<ERAlarmNum>();
	/**
	 * Line points built from erAlarmNums, one point per row with x equal to the row index. This
	 * list holds alarm counts and the next one holds offline counts.
	 */
	private List<Entry> alarmlineEntry1 = new ArrayList<>();
	private List<Entry> alarmlineEntry2 = new ArrayList<>();
	/**
	 * Bar entries that mirror the two line lists. They become the first and second data sets of
	 * the grouped bar chart.
	 */
	private List<BarEntry> alarmbarEntrie1 = new ArrayList<>();
	private List<BarEntry> alarmbarEntrie2 = new ArrayList<>();
	private CustomHorizontalListView alarmLvView;
	/**
	 * Type totals from the type request. Only the first element is read when the pie chart is
	 * updated.
	 */
	private List<ERAlarmTypeNum> erAlarmTypeNums = new ArrayList<>();
	private PieChart analysisPieChart;
	private ArrayList<PieEntry> pieEntries = new ArrayList<>();

	private AutoListView lvWeekalarmlog;
	private List<AlarmLog> alarmLogs = new ArrayList<>();
	/**
	 * One-based page of the record list, sent as the page parameter. It rises by one on each
	 * load-more and goes back to 1 on every refresh or switch.
	 */
	private int b3page = 1;
	/**
	 * Page size for the record list. With 8 rows, load-more stays enabled only once the list holds
	 * at least 8 times the current page.
	 */
	private int b3rows = 8;
	private WeekarmLogAdapter weekarmLogAdapter = null;

	private AutoListView lvUntretedalarm;
	private List<EDList> edLists = new ArrayList<>();
	private UntretedAlarmAdapter untretedalarmAdapter = null;
	/**
	 * One-based page of the unhandled-alarm list, reset to 1 whenever edLists is cleared.
	 */
	private int b4page = 1;
	/**
	 * Page size for the unhandled-alarm list, used both in the request and in the load-more test.
	 */
	private int b4rows = 6;

	/** 解决左右滑动的操作 */
	private ScrollView scrollview;
	/** Function: 报警次数统计-控件 */
	private LinearLayout llAlarmlayout;
	private LineChart alarmLineChart;
	private BarChart alarmBarChart;
	private RadioButton rbAlarmbar, rbAlarmline, rbAlarmlv;
	private LinearLayout llData;
	/** Function: 本周报警分析-控件 */
	private TextView tvLDpercent, tvLDnumber, tvCWpercent, tvCWnumber, tvGZpercent, tvGZnumber, tvYWpercent, tvYWnumber,
			tvLXpercent, tvLXnumber, tvGQYpercent, tvGQYnumber;
	/** Function: 本周报警记录-控件 */
	private RadioButton rbT3alarm, rbT3offline;
	private SwipeRefreshLayout swipeRefreshLayout2;

	/** Function: 未处理报警-控件 */
	private RadioButton rbT4alarm, rbT4offline;
	private SwipeRefreshLayout swipeRefreshLayout1;

	/**
	 * Chosen month as yyyy-MM, shown in tvDate and passed to TimeDialog. The dash is stripped to
	 * build yearmonth.
	 */
	private String dateTime = "";
	private String yearmonth = "";
	/**
	 * Project id sent as cid. While it is empty, a project or month change only shows a prompt
	 * instead of reloading.
	 */
	private String ID = "";

	private View v_ydaq, v_fhaq;
	/** 智慧用电:"YDAQ";烟感:"FHAQ" */
	private String aqType = "YDAQ";
	/** 智慧用电类型选择::报警:0::离线:1 */
	private int alarmofflineCode = 0;

	private LinearLayout llProjectData;
	private RelativeLayout rlAlarmType, rlDayAlarm;

	/*****************************************************/
	private XRefreshView xRefreshView;
	private LinearLayout loadingView1, loadingView2, loadingView3, loadingView4;
	private TextView tvProjectName, tvDate;
	/**
	 * Created in initView with this fragment as receiver, so posted messages reach handlerMessage.
	 * Every request is given it.
	 */
	private HandlerUtil.HandlerMessage handler;

	public static FMMessage3Fragment newInstance() {
		return new FMMessage3Fragment();
	}

	/**
	 * Runs the UI follow-up for each message code. 1 and 2 end a record-list load, 3 reloads
	 * everything, 4 to 6 and 33 end an unhandled-list load, 7 and 8 end the history load, and 9
	 * and 10 end the type load. Success codes redraw from the shared lists; failure codes only
	 * hide spinners and turn load-more off.
	 */
	@Override
	public void handlerMessage(Message msg) {
		switch (msg.what) {
		case 1:
			// Load-more stays on only if the list reached a full page count. With 8 rows on page
			// 2, 16 items give 16 > 15 and enable it, while 12 items disable it.
			boolean t3have = alarmLogs.size() > 0 && alarmLogs.size() > (b3rows * b3page) - 1;
			lvWeekalarmlog.onLoadComplete();
			lvWeekalarmlog.setLoadEnable(t3have, true);
			weekarmLogAdapter.notifyDataSetChanged();
			swipeRefreshLayout2.setRefreshing(false);
			loadingView3.setVisibility(View.GONE);
			break;
		case 2:
			lvWeekalarmlog.onLoadComplete();
			lvWeekalarmlog.setLoadEnable(false, true);
			swipeRefreshLayout2.setRefreshing(false);
			loadingView3.setVisibility(View.GONE);
			break;
		case 3:
			// Case 3 is posted after a project or month change. Both lists and both pages restart
			// so the new query begins at page 1.
			alarmLogs.clear();
			edLists.clear();
			b3page = 1;
			b4page = 1;
			// Without a project id nothing is requested, and the user is asked to pick a project.
			if (ID != null && ID.length() > 0) {
				getFHAQ1(true);
				getDatas(true);
				getYDAQ1(true);
			} else {
				ToastUtils.showToast(getFragmentActivity(), "请选择项目");
			}
			break;
		case 4:
			swipeRefreshLayout1.setRefreshing(false);
			lvUntretedalarm.onLoadComplete();
			lvUntretedalarm.setLoadEnable(false, true);
			loadingView4.setVisibility(View.GONE);
			break;
		case 5:
			// 获取所有未完成
			boolean fhhave = edLists.size() > 0 && edLists.size() > (b4rows * b4page) - 1;
			swipeRefreshLayout1.setRefreshing(false);
			lvUntretedalarm.onLoadComplete();
			untretedalarmAdapter.notifyDataSetChanged();
			lvUntretedalarm.setLoadEnable(fhhave, true);
			loadingView4.setVisibility(View.GONE);
			break;
		case 6:
			swipeRefreshLayout1.setRefreshing(false);
			lvUntretedalarm.onLoadComplete();
			lvUntretedalarm.setLoadEnable(false, true);
			loadingView4.setVisibility(View.GONE);
			break;
		case 7:
			updateSbxlldqx();
			loadingView1.setVisibility(View.GONE);
			// Ends the pull refresh started on xRefreshView. Case 8 ends it with false after a
			// failed history load.
			xRefreshView.stopRefresh();
			break;
		case 8:
			loadingView1.setVisibility(View.GONE);
			xRefreshView.stopRefresh(false);
			break;
		case 9:
			loadingView2.setVisibility(View.GONE);
			// The overlay is hidden first, then the pie and percent labels are rebuilt from
			// erAlarmTypeNums.
			updatePieChart();
			break;
		case 10:
			loadingView2.setVisibility(View.GONE);
			break;
		case 33:
			// Same as case 5, except that each item's id and name are logged first.
			boolean fhhaves = edLists.size() > 0 && edLists.size() > (b4rows * b4page) - 1;
			for (int i = 0; i < edLists.size(); i++) {
				L.i("getID====>" + edLists.get(i).getID() + "----getNAME====>" + edLists.get(i).getNAME());
			}
			swipeRefreshLayout1.setRefreshing(false);
			lvUntretedalarm.onLoadComplete();
			lvUntretedalarm.setLoadEnable(fhhaves, true);
			untretedalarmAdapter.notifyDataSetChanged();
			loadingView4.setVisibility(View.GONE);
			break;
		default:
			break;
		}
	}

	/**
	 * Requests the monthly history and the type totals for the same project and month. When b is
	 * true it shows loadingView1 and loadingView2, which cases 7 to 10 hide again. The pull
	 * refresh passes false, so only the refresh header shows.
	 */
	private void getDatas(boolean b) {
		if (b) {
			loadingView1.setVisibility(View.VISIBLE);
			loadingView2.setVisibility(View.VISIBLE);
		}
		// Strips the dash, turning yyyy-MM into yyyyMM for the yearmonth parameter.
		yearmonth = dateTime.replace("-", "");
		Map<String, String> params1 = new HashMap<>();
		params1.put("token", StaticDatas.token);
		params1.put("yearmonth", yearmonth);
		params1.put("cid", ID);
		params1.put("Content-Type", "application/json");
		// Hands over erAlarmNums to be filled. The history charts are redrawn only when case 7
		// arrives.
		IntefaceManager.sendZhydHistoryGetAlarmAmountURL(params1, handler, erAlarmNums);
		L.i("======params1=====>>" + params1);

		Map<String, String> params2 = new HashMap<>();
		params2.put("token", StaticDatas.token);
		params2.put("yearmonth", yearmonth);
		params2.put("cid", ID);
		params2.put("Content-Type", "application/json");
		// A second, separate request into erAlarmTypeNums. Its result drives the pie chart through
		// case 9.
		IntefaceManager.sendAlarmTypeNumERURL(params2, handler, erAlarmTypeNums);
		L.i("======params2=====>>" + params2);

	}

	/**
	 * Loads one page of the month's alarm records into alarmLogs using b3page and b3rows. Callers
	 * clear the list and reset b3page before asking for page 1. Load-more only raises the page, so
	 * rows build up across pages.
	 */
	private void getYDAQ1(boolean b) {
		if (b) {
			loadingView3.setVisibility(View.VISIBLE);
		}
		yearmonth = dateTime.replace("-", "");
		Map<String, String> params = new HashMap<String, String>();
		params.put("token", StaticDatas.token);
		params.put("cid", ID);
		params.put("yearmonth", yearmonth);
		params.put("page", b3page + "");
		params.put("rows", b3rows + "");
		params.put("Content-Type", "application/json");
		// aqType must be set before this call, because it picks the electricity or the smoke
		// endpoint.
		if (aqType.equals("YDAQ")) {
			IntefaceManager.sendZhydAlarmListByYearmonthURL(params, handler, alarmLogs);
		} else {
			IntefaceManager.sendSmokeAlarmListByYearmonthURL(params, handler, alarmLogs);
		}

	}

	/**
	 * Loads one page of unhandled alarms into edLists, filtered by project only, with no month
	 * parameter. The same aqType test picks the endpoint, and b controls loadingView4.
	 */
	private void getFHAQ1(boolean b) {
		if (b) {
			loadingView4.setVisibility(View.VISIBLE);
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("token", StaticDatas.token);
		params.put("page", b4page + "");
		params.put("rows", b4rows + "");
		params.put("cid", ID);
		params.put("Content-Type", "application/json");
		if (aqType.equals("YDAQ")) {
			IntefaceManager.sendZhydAlarmListURL(params, handler, edLists);
		} else {
			IntefaceManager.sendSmokeAlarmListURL(params, handler, edLists);
		}
	}

	/*********************************** 基础组件 **************************************/
	@Override
	protected int getLayoutId() {
		return R.layout.f_fm3;
	}

	@Override
	protected void initView() {
		// The handler is created first because every request started later is given it.
		handler = new HandlerUtil.HandlerMessage(this);
		xRefreshView = (XRefreshView) findViewById(R.id.refreshLayout);
		loadingView1 = (LinearLayout) findViewById(R.id.ll_loading1);
		loadingView2 = (LinearLayout) findViewById(R.id.ll_loading2);
		loadingView3 = (LinearLayout) findViewById(R.id.ll_loading3);
		loadingView4 = (LinearLayout) findViewById(R.id.ll_loading4);

		llProjectData = (LinearLayout) findViewById(R.id.ll_projectData);

		rlAlarmType = (RelativeLayout) findViewById(R.id.rl_alarmType);
		rlDayAlarm = (RelativeLayout) findViewById(R.id.rl_dayAlarm);

		RadioGroup rb = (RadioGroup) findViewById(R.id.rg_fm3type);
		rb.setOnCheckedChangeListener(alarmListener);
		v_ydaq = findViewById(R.id.v_ydaq);
		v_fhaq = findViewById(R.id.v_fhaq);

		// Only when isUser is set can a project be picked. Otherwise the project row is hidden and
		// initData takes the id from the first login entry.
		if (StaticDatas.isUser) {
			llProjectData.setVisibility(View.VISIBLE);
		} else {
			llProjectData.setVisibility(View.GONE);
		}
		findViewById(R.id.ll_project).setOnClickListener(this);
		findViewById(R.id.ll_date).setOnClickListener(this);
		tvProjectName = (TextView) findViewById(R.id.tv_projectName);
		tvDate = (TextView) findViewById(R.id.tv_Date);

		scrollview = (ScrollView) findViewById(R.id.scrollview);
		scrollview.scrollTo(0, 0);

		// 历史报警数量
		viewWeekAlarmNumber();
		// 本周报警分析
		viewWeekAlarmAnalysis();
		// 报警记录
		viewWeekAlarmLog();
		// 未处理报警
		viewUntreatedAlarm();
	}

	@Override
	protected void initData() {
		// The month defaults to the current one, formatted as yyyy-MM so that getDatas can strip
		// the dash.
		dateTime = new SimpleDateFormat("yyyy-MM").format(new Date());
		tvDate.setText(dateTime);
		// Non-user logins use the CID of the first login entry. For users, ID stays empty until a
		// project is picked.
		if (!StaticDatas.isUser && StaticDatas.StaticLoginInfos != null && StaticDatas.StaticLoginInfos.size() > 0) {
			ID = StaticDatas.StaticLoginInfos.get(0).getCID();
		}
		// All three loads start at once with overlays shown, even while ID is still empty.
		getDatas(true);
		getYDAQ1(true);
		getFHAQ1(true);
		// The refresh header stays pinned for 1000 ms. Pull-up loading is off because each list
		// pages on its own.
		xRefreshView.setPinnedTime(1000);
		xRefreshView.setPullLoadEnable(false);
		xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {

			@Override
			public void onRefresh(boolean isPullDown) {
				// A pull refresh restarts both lists from page 1 and reloads all three queries
				// without overlays. Only cases 7 and 8 stop the header.
				alarmLogs.clear();
				edLists.clear();
				b3page = 1;
				b4page = 1;
				getDatas(false);
				getYDAQ1(false);
				getFHAQ1(false);
			}

			@Override
			public void onLoadMore(boolean isSilence) {

			}
		});
	}

	@Override
	public void onClick(View view) {
		// The date row sets up the month picker. The project row starts the project list with
		// request code 200, which onActivityResult answers.
		switch (view.getId()) {
		case R.id.ll_date:
			TimeChoose();
			break;
		case R.id.ll_project:
			Intent projectList = new Intent(getFragmentActivity(), ZHYDProjectList2Activity.class);
			startActivityForResult(projectList, 200);
			break;
		default:
			break;
		}
	}

	/*********************************** 历史报警数量-Fragment **************************************/
	private void viewWeekAlarmNumber() {
		// Sets up the history section. The bar chart shows by default, while the line chart and
		// the list start hidden. Both charts get matching axes, the TimeName x formatter and a
		// marker view.
		alarmLineChart = (LineChart) findViewById(R.id.alarm_lineChart);
		alarmBarChart = (BarChart) findViewById(R.id.alarm_barChart);
		alarmLvView = (CustomHorizontalListView) findViewById(R.id.alarm_lvView);

		llData = (LinearLayout) findViewById(R.id.ll_data);
		llAlarmlayout = (LinearLayout) findViewById(R.id.ll_alarmlayout);
		// 数据筛选
		llAlarmlayout.setVisibility(View.GONE);
		// The line chart and the list layout start hidden, so the bar chart is the first view
		// shown.
		alarmLineChart.setVisibility(View.GONE);
		RadioGroup rg = (RadioGroup) findViewById(R.id.rg_alarm);
		rbAlarmbar = (RadioButton) findViewById(R.id.rb_alarmbar);
		rbAlarmline = (RadioButton) findViewById(R.id.rb_alarmline);
		rbAlarmlv = (RadioButton) findViewById(R.id.rb_alarmlv);
		rg.setOnCheckedChangeListener(alarmCheckedChangeListener);

		alarmLineChart.getLegend().setEnabled(false);
		alarmLineChart.getDescription().setEnabled(false);
		alarmLineChart.getAxisRight().setEnabled(false);
		// 是否显示绘图区域背景颜色
		alarmLineChart.setDrawGridBackground(false);
		// 是否允许拖动
		alarmLineChart.setDragEnabled(false);
		// 二指改变X和Y位置
		alarmLineChart.setPinchZoom(false);
		// 是否允许双击扩大缩小
		alarmLineChart.setDoubleTapToZoomEnabled(false);
		alarmLineChart.setNoDataText(getResources().getString(R.string.str_no_data));

		XAxis xAxis = alarmLineChart.getXAxis();
		xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
		xAxis.setTextColor(Color.BLACK);
		xAxis.setAxisLineWidth(2f);
		// Granularity 1 keeps labels on whole row indexes.
		xAxis.setGranularity(1f);
		xAxis.setTextSize(8);
		xAxis.setAxisLineColor(0xFFBFBFBF);
		xAxis.setDrawGridLines(false);
		xAxis.setValueFormatter(new TimeName());
		// Forces exactly four evenly spaced labels. TimeName truncates positions that fall between
		// rows down to the lower row.
		xAxis.setLabelCount(4, true);

		YAxis yAxisLeft = alarmLineChart.getAxisLeft();
		yAxisLeft.setTextSize(11);
		yAxisLeft.setTextColor(Color.BLACK);
		// Counts start at 0, which the line fill formatter also uses as its baseline.
		yAxisLeft.setAxisMinimum(0);
		yAxisLeft.setAxisLineWidth(1f);
		yAxisLeft.setAxisLineColor(0xFFFFFFFF);
		yAxisLeft.setLabelCount(5, true);
		yAxisLeft.setDrawGridLines(true);
		yAxisLeft.setGridDashedLine(new DashPathEffect(new float[] { 5f, 5f }, 0));
		yAxisLeft.setDrawZeroLine(false);
		yAxisLeft.setDrawLimitLinesBehindData(true);

		/*************************** 分组型图表 ***************************/
		alarmBarChart.getLegend().setEnabled(false);
		alarmBarChart.getDescription().setEnabled(false);
		alarmBarChart.getAxisRight().setEnabled(false);
		// 是否显示绘图区域背景颜色
		alarmBarChart.setDrawGridBackground(false);
		// 是否允许拖动
		alarmBarChart.setDragEnabled(false);// 禁止左右晃动
		// 二指改变X和Y位置
		alarmBarChart.setPinchZoom(false);
		// 是否允许双击扩大缩小
		alarmBarChart.setDoubleTapToZoomEnabled(false);
		alarmBarChart.setNoDataText(getResources().getString(R.string.str_no_data));

		XAxis barXAxis = alarmBarChart.getXAxis();
		barXAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
		barXAxis.setDrawGridLines(false);// 不设置 X 轴网格线
		barXAxis.setAxisLineWidth(2f);
		barXAxis.setGranularity(1f);
		barXAxis.setTextSize(8);
		barXAxis.setLabelCount(24);
		// This step-1 formatter is replaced after data arrives by a TimeName that uses the bar
		// group width.
		barXAxis.setValueFormatter(new TimeName());
		barXAxis.setAxisLineColor(0xFFBFBFBF);
		barXAxis.setLabelCount(4, true);

		YAxis barYAxisLeft = alarmBarChart.getAxisLeft();
		barYAxisLeft.enableGridDashedLine(5, 5, 0); // 设置 Y 轴网格线为虚线
		barYAxisLeft.setTextSize(11);
		barYAxisLeft.setTextColor(Color.BLACK);
		barYAxisLeft.setAxisLineColor(0xFFFFFFFF);
		barYAxisLeft.setAxisMinimum(0);
		barYAxisLeft.setLabelCount(5, true);
		// Keeps the top of the axis automatic while the bottom is pinned at 0.
		barYAxisLeft.resetAxisMaximum();
		barYAxisLeft.setDrawZeroLine(false);
		barYAxisLeft.setDrawLimitLinesBehindData(true);
		barYAxisLeft.setGridDashedLine(new DashPathEffect(new float[] { 5f, 5f }, 0));

		/** 解决左右滑动的操作 */
		alarmLvView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// On press, the ScrollView is told not to intercept, so horizontal drags reach
				// this list; a cancel hands control back. Returning false lets the list still
				// handle the event.
				switch (event.getAction()) {
				// 当手指按下的时候
				case MotionEvent.ACTION_DOWN:
					scrollview.requestDisallowInterceptTouchEvent(true);
					break;
				// 当手势取消的时候
				case MotionEvent.ACTION_CANCEL:
					scrollview.requestDisallowInterceptTouchEvent(false);
					break;

				}
				return false;
			}
		});

		// Each chart gets its own marker view bound to it.
		TJChartMarkerView lineMv = new TJChartMarkerView(getFragmentActivity());
		lineMv.setChartView(alarmLineChart);
		alarmLineChart.setMarker(lineMv);
		TJChartMarkerView barMv = new TJChartMarkerView(getFragmentActivity());
		barMv.setChartView(alarmBarChart);
		alarmBarChart.setMarker(barMv);

	}

	/*********************************** 本周报警分析-Fragment **************************************/
	private void viewWeekAlarmAnalysis() {
		// Binds a percent label and a count label for each of the six types. It then sets up the
		// pie as a ring with a hole of radius 63 and no entry labels.
		tvLDpercent = (TextView) findViewById(R.id.tv_LDpercent);
		tvLDnumber = (TextView) findViewById(R.id.tv_LDnumber);
		tvCWpercent = (TextView) findViewById(R.id.tv_CWpercent);
		tvCWnumber = (TextView) findViewById(R.id.tv_CWnumber);
		tvGZpercent = (TextView) findViewById(R.id.tv_GZpercent);
		tvGZnumber = (TextView) findViewById(R.id.tv_GZnumber);
		tvYWpercent = (TextView) findViewById(R.id.tv_YWpercent);
		tvYWnumber = (TextView) findViewById(R.id.tv_YWnumber);
		tvLXpercent = (TextView) findViewById(R.id.tv_LXpercent);
		tvLXnumber = (TextView) findViewById(R.id.tv_LXnumber);
		tvGQYpercent = (TextView) findViewById(R.id.tv_GQYpercent);
		tvGQYnumber = (TextView) findViewById(R.id.tv_GQYnumber);

		analysisPieChart = (PieChart) findViewById(R.id.analysis_pieChart);
		// 隐藏Legend（隐藏小方块和文程）
		analysisPieChart.getLegend().setEnabled(false);
		analysisPieChart.getDescription().setEnabled(false);
		// Slice values are shown as percentages of the total rather than raw counts.
		analysisPieChart.setUsePercentValues(true);
		analysisPieChart.setDrawSlicesUnderHole(true);
		// 启用后在中心显示文本
		analysisPieChart.setDrawCenterText(true);
		// 启用饼状图的洞孔，(在饼状图中间留出一块空白)
		analysisPieChart.setDrawHoleEnabled(true);
		// 饼状图的图标能不能转动
		analysisPieChart.setRotationEnabled(true);
		analysisPieChart.setHighlightPerTapEnabled(true);
		// 是否在饼状图上写字显示
		analysisPieChart.setDrawEntryLabels(false);
		// 设置holecircle是否透明，并设置半径
		analysisPieChart.setHoleRadius(63);
		analysisPieChart.setTransparentCircleRadius(0);
		analysisPieChart.setEntryLabelColor(Color.WHITE);
		analysisPieChart.setEntryLabelTextSize(12f);
		analysisPieChart.setExtraOffsets(0, 0, 0, 0);
		analysisPieChart.setDragDecelerationFrictionCoef(0.85f);

		analysisPieChart.setNoDataTextColor(Color.GRAY);
		analysisPieChart.setNoDataText(getResources().getString(R.string.str_no_data));
	}

	/*********************************** 报警记录-Fragment **************************************/
	private void viewWeekAlarmLog() {
		// Record-list section, with its own swipe refresh, a radio group and a paged AutoListView
		// that shares alarmLogs with its adapter.
		swipeRefreshLayout2 = (SwipeRefreshLayout) findViewById(R.id.t3refreshLayout);
		// 设置刷新时动画的颜色，可以设置4个
		swipeRefreshLayout2.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
				android.R.color.holo_orange_light, android.R.color.holo_red_light);
		swipeRefreshLayout2.setOnRefreshListener(alarmWeekOnRefresh);

		RadioGroup rg = (RadioGroup) findViewById(R.id.rg_t3alarm);
		rg.setOnCheckedChangeListener(alarmWeekListener);

		rbT3alarm = (RadioButton) findViewById(R.id.rb_t3alarm);
		rbT3offline = (RadioButton) findViewById(R.id.rb_t3offline);

		lvWeekalarmlog = (AutoListView) findViewById(R.id.lv_weekalarmlog);
		// The adapter is given alarmLogs itself. Clearing or filling that list, followed by
		// notifyDataSetChanged in case 1, updates the rows.
		weekarmLogAdapter = new WeekarmLogAdapter(getFragmentActivity(), alarmLogs);
		lvWeekalarmlog.setAdapter(weekarmLogAdapter);
		lvWeekalarmlog.setOnLoadListener(alarmWeek);
		lvWeekalarmlog.setOnItemClickListener(alarmWeekItem);
		/** 解决左右滑动的操作 */
		lvWeekalarmlog.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Same touch handling as the history list, so swipes inside this list are not
				// taken by the outer ScrollView.
				switch (event.getAction()) {
				// 当手指按下的时候
				case MotionEvent.ACTION_DOWN:
					scrollview.requestDisallowInterceptTouchEvent(true);
					break;
				// 当手势取消的时候
				case MotionEvent.ACTION_CANCEL:
					scrollview.requestDisallowInterceptTouchEvent(false);
					break;
				}
				return false;
			}
		});
	}

	/*********************************** 未处理报警-Fragment **************************************/
	private void viewUntreatedAlarm() {
		// Unhandled-alarm section, set up like the record list but on edLists. Its item listener
		// opens a device screen.
		swipeRefreshLayout1 = (SwipeRefreshLayout) findViewById(R.id.t4refreshLayout);
		// 设置刷新时动画的颜色，可以设置4个
		swipeRefreshLayout1.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
				android.R.color.holo_orange_light, android.R.color.holo_red_light);
		swipeRefreshLayout1.setOnRefreshListener(alarmOfflineOnRefresh);

		RadioGroup rgOffline = (RadioGroup) findViewById(R.id.rg_t4alarm);
		rgOffline.setOnCheckedChangeListener(alarmOfflineListener);
		rbT4alarm = (RadioButton) findViewById(R.id.rb_t4alarm);
		rbT4offline = (RadioButton) findViewById(R.id.rb_t4offline);

		lvUntretedalarm = (AutoListView) findViewById(R.id.lv_untretedalarm);
		// The adapter shares edLists, which cases 5 and 33 redraw.
		untretedalarmAdapter = new UntretedAlarmAdapter(getFragmentActivity(), edLists);
		lvUntretedalarm.setOnLoadListener(alarmOffline);
		lvUntretedalarm.setOnItemClickListener(alarmOfflineItem);
		lvUntretedalarm.setAdapter(untretedalarmAdapter);
		/** 解决左右滑动的操作 */
		lvUntretedalarm.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Same press and cancel handling as the other two lists.
				switch (event.getAction()) {
				// 当手指按下的时候
				case MotionEvent.ACTION_DOWN:
					scrollview.requestDisallowInterceptTouchEvent(true);
					break;
				// 当手势取消的时候
				case MotionEvent.ACTION_CANCEL:
					scrollview.requestDisallowInterceptTouchEvent(false);
					break;
				}
				return false;
			}
		});
	}

	/** 根据报警数量填充折线图和柱状图数据 */
	private void updateSbxlldqx() {
		// Rebuilds all four entry lists from erAlarmNums, then redraws. For a row at index 2 with
		// alarm count "3" and offline count "1", the line and bar sets get points (2, 3) and (2,
		// 1). Each point carries the row date plus a caption with its count as entry data.
		alarmlineEntry1.clear();
		alarmlineEntry2.clear();
		alarmbarEntrie1.clear();
		alarmbarEntrie2.clear();
		if (erAlarmNums != null && erAlarmNums.size() > 0) {
			// Counts arrive as strings. A value that Float.parseFloat rejects stops the loop at
			// that row and keeps the rows already added.
			try {
				for (int i = 0; i < erAlarmNums.size(); i++) {
					Entry elineEntry1 = new Entry(i, Float.parseFloat(erAlarmNums.get(i).getAlarmNum()), erAlarmNums.get(i).getDate() + "\n报警" + erAlarmNums.get(i).getAlarmNum());
					alarmlineEntry1.add(elineEntry1);
					Entry elineEntry2 = new Entry(i, Float.parseFloat(erAlarmNums.get(i).getOfflineNum()), erAlarmNums.get(i).getDate() + "\n离线" + erAlarmNums.get(i).getOfflineNum());
					alarmlineEntry2.add(elineEntry2);
					
					BarEntry blineEntry1 = new BarEntry(i, Float.parseFloat(erAlarmNums.get(i).getAlarmNum()),erAlarmNums.get(i).getDate() + "\n报警：" + erAlarmNums.get(i).getAlarmNum());
					alarmbarEntrie1.add(blineEntry1);
					BarEntry blineEntry2 = new BarEntry(i, Float.parseFloat(erAlarmNums.get(i).getOfflineNum()),erAlarmNums.get(i).getDate() + "\n离线：" + erAlarmNums.get(i).getOfflineNum());
					alarmbarEntrie2.add(blineEntry2);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// The charts are redrawn even when erAlarmNums is empty, which gives them empty data sets.
		dateSbxlldqx();
	}

	/**
	 * Pushes the four entry lists into the charts. The line chart gets a new LineData each time.
	 * The bar chart gets either new data sets or new values in its existing two. It then sizes and
	 * groups the bars so that group i starts at i times the group width. With bar width 0.23, bar
	 * space 0.05 and group space 0.16 for two sets, the width is (0.23+0.05)*2+0.16 = 0.72, so n
	 * rows span 0 to 0.72n.
	 */
	private void dateSbxlldqx() {
		// Alarm curve on the left axis, slightly smoothed, drawn in orange with circles but no
		// value labels.
		LineDataSet aset1 = new LineDataSet(alarmlineEntry1, "");
		aset1.setAxisDependency(YAxis.AxisDependency.LEFT);
		aset1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
		aset1.setCubicIntensity(0.05f);// 点集平滑弯曲度
		aset1.setDrawValues(false);
		aset1.setDrawFilled(false);// 填充
		aset1.setDrawCircles(true);
		aset1.setDrawCircleHole(true);
		aset1.setLineWidth(2f);
		aset1.setCircleRadius(3f);
		aset1.setCircleColor(0xFFFF5733);
		aset1.setCircleHoleColor(0xFFFF5733);
		aset1.setHighLightColor(Color.rgb(95, 79, 237));
		aset1.setColor(0xFFFF5733);
		aset1.setDrawHorizontalHighlightIndicator(false);
		// The fill baseline is the left axis minimum, which is 0 here.
		aset1.setFillFormatter(new IFillFormatter() {
			@Override
			public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
				return alarmLineChart.getAxisLeft().getAxisMinimum();
			}
		});
		// Offline curve, styled like the alarm curve but in grey.
		LineDataSet aset2 = new LineDataSet(alarmlineEntry2, "");
		aset2.setAxisDependency(YAxis.AxisDependency.LEFT);
		aset2.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
		aset2.setCubicIntensity(0.05f);// 点集平滑弯曲度
		aset2.setDrawValues(false);
		aset2.setDrawFilled(false);// 填充
		aset2.setDrawCircles(true);
		aset2.setDrawCircleHole(true);
		aset2.setLineWidth(2f);
		aset2.setCircleRadius(3f);
		aset2.setCircleColor(0xFFCCCCCC);
		aset2.setCircleHoleColor(0xFFCCCCCC);
		aset2.setHighLightColor(Color.rgb(95, 79, 237));
		aset2.setColor(0xFFCCCCCC);
		aset2.setDrawHorizontalHighlightIndicator(false);
		aset2.setFillFormatter(new IFillFormatter() {
			@Override
			public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
				return alarmLineChart.getAxisLeft().getAxisMinimum();
			}
		});
		List<ILineDataSet> datesets = new ArrayList<>();
		datesets.add(aset1);
		datesets.add(aset2);
		LineData adata = new LineData(datesets);
		alarmLineChart.setData(adata);
		alarmLineChart.invalidate();

		/*************************** 分组型图表 ***************************/
		if (alarmBarChart.getData() != null && alarmBarChart.getData().getDataSetCount() > 0) {
			BarDataSet set1 = (BarDataSet) alarmBarChart.getData().getDataSetByIndex(0);
			BarDataSet set2 = (BarDataSet) alarmBarChart.getData().getDataSetByIndex(1);
			set1.setValues(alarmbarEntrie1);
			set2.setValues(alarmbarEntrie2);
			set1.setColor(0xFFFF5733);
			set2.setColors(new int[] { 0xFFCCCCCC });
			alarmBarChart.getData().notifyDataChanged();
			alarmBarChart.notifyDataSetChanged();
		} else {
			// The first load creates the two bar sets in the same order, alarm then offline.
			BarDataSet barSet1 = new BarDataSet(alarmbarEntrie1, "");
			barSet1.setDrawIcons(false);
			barSet1.setDrawValues(false);
			barSet1.setColor(0xFFFF5733);
			
			BarDataSet barSet2 = new BarDataSet(alarmbarEntrie2, "");
			barSet2.setDrawIcons(false);
			barSet2.setDrawValues(false);
			barSet2.setColors(new int[] { 0xFFCCCCCC });

			ArrayList<IBarDataSet> datasets = new ArrayList<>();
			datasets.add(barSet1);
			datasets.add(barSet2);

			BarData bardata = new BarData(datasets);
			// 设置文字颜色
			adata.setValueTextSize(11);
			adata.setValueTextColor(0xFF323232);
			alarmBarChart.setData(bardata);
			alarmBarChart.setFitBars(true); // make the x-axis fit exactly all bars
		}
		// Bar width must be set before grouping, because groupBars lays the bars out from it.
		alarmBarChart.getBarData().setBarWidth(0.23f);
		alarmBarChart.getBarData().getGroupWidth(0.16f, 0.05f);
		// The x formatter divides by the group width, so a label at x = 1.5 with width 0.72 reads
		// row 2's date.
		alarmBarChart.getXAxis().setValueFormatter(new TimeName(alarmBarChart.getBarData().getGroupWidth(0.16f, 0.05f)));
		// restrict the x-axis range
		alarmBarChart.getXAxis().setAxisMinimum(0);
		// The axis ends after the last group: with 10 rows and width 0.72, the range is 0 to 7.2.
		alarmBarChart.getXAxis().setAxisMaximum(
				alarmBarChart.getBarData().getGroupWidth(0.16f, 0.05f) * erAlarmNums.size());
		// Groups start at x = 0 and use the same spaces as the width above, so the groups and the
		// labels line up.
		alarmBarChart.groupBars(0f, 0.16f, 0.05f);
		// Clears any highlight left from the previous data.
		alarmBarChart.highlightValues(null);
		// Highlighting is turned off only when the alarm set holds one bar of value -1 and the
		// offline set is empty. Otherwise it is on and the bars animate for 3000 ms on both axes.
		if (alarmbarEntrie1.size() == 1 && alarmbarEntrie2.size() == 0 && alarmbarEntrie1.get(0).getY() == -1) {
			alarmBarChart.getData().setHighlightEnabled(false);
		} else {
			alarmBarChart.getData().setHighlightEnabled(true);
			alarmBarChart.animateXY(3000, 3000);
		}
		alarmBarChart.invalidate();
		// List mode shows the same erAlarmNums rows through a new adapter on each update.
		ElectricityReportAdapter alarmAdapter = new ElectricityReportAdapter(getFragmentActivity(), erAlarmNums);
		alarmLvView.setAdapter(alarmAdapter);
	}

	/**
	 * Fills six pie slices and twelve labels from the first type-totals entry, then draws the pie
	 * with a 1000 ms animation. Percents use integer division of each count by the total, so
	 * counts 3, 2 and 2 with a total of 7 show 42%, 28% and 28%, which can add up to less than
	 * 100. A zero total shows 0% everywhere, so there is no division by zero.
	 */
	private void updatePieChart() {
		pieEntries.clear();
		if (erAlarmTypeNums.size() > 0) {
			try {
				int maxValue = 0;
				L.i("离线===>" + erAlarmTypeNums.get(0).getLX());
				PieEntry eLD = new PieEntry(erAlarmTypeNums.get(0).getLD(), "漏电");
				PieEntry eCW = new PieEntry(erAlarmTypeNums.get(0).getCW(), "超温");
				PieEntry eGZ = new PieEntry(erAlarmTypeNums.get(0).getGZ(), "过载");
				PieEntry eGQY = new PieEntry(erAlarmTypeNums.get(0).getGQY(), "过欠压");
				PieEntry eLX = new PieEntry(erAlarmTypeNums.get(0).getLX(), "离线");
				PieEntry eYW = new PieEntry(erAlarmTypeNums.get(0).getYW(), "烟雾");
				// Entries are added in the order LD, CW, GZ, GQY, YW, LX. This order must match
				// the colour order in setPieChartData.
				pieEntries.add(eLD);
				pieEntries.add(eCW);
				pieEntries.add(eGZ);
				pieEntries.add(eGQY);
				pieEntries.add(eYW);// 烟雾
				pieEntries.add(eLX);

				maxValue = erAlarmTypeNums.get(0).getLD() + erAlarmTypeNums.get(0).getCW()
						+ erAlarmTypeNums.get(0).getGZ() + erAlarmTypeNums.get(0).getLX()
						+ erAlarmTypeNums.get(0).getYW() + erAlarmTypeNums.get(0).getGQY();

				L.i("maxValue====>" + maxValue);
				if (maxValue > 0) {
					tvLDpercent.setText((erAlarmTypeNums.get(0).getLD() * 100 / maxValue) + "%");
					tvCWpercent.setText((erAlarmTypeNums.get(0).getCW() * 100 / maxValue) + "%");
					tvGZpercent.setText((erAlarmTypeNums.get(0).getGZ() * 100 / maxValue) + "%");
					tvGQYpercent.setText((erAlarmTypeNums.get(0).getGQY() * 100 / maxValue) + "%");
					tvYWpercent.setText((erAlarmTypeNums.get(0).getYW() * 100 / maxValue) + "%");
					tvLXpercent.setText((erAlarmTypeNums.get(0).getLX() * 100 / maxValue) + "%");
				} else {
					tvLDpercent.setText("0%");
					tvCWpercent.setText("0%");
					tvGZpercent.setText("0%");
					tvGQYpercent.setText("0%");
					tvYWpercent.setText("0%");
					tvLXpercent.setText("0%");
				}
				tvLDnumber.setText(erAlarmTypeNums.get(0).getLD() + "");
				tvCWnumber.setText(erAlarmTypeNums.get(0).getCW() + "");
				tvGZnumber.setText(erAlarmTypeNums.get(0).getGZ() + "");
				tvGQYnumber.setText(erAlarmTypeNums.get(0).getGQY() + "");
				tvYWnumber.setText(erAlarmTypeNums.get(0).getYW() + "");
				tvLXnumber.setText(erAlarmTypeNums.get(0).getLX() + "");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Runs even for an empty list, which gives the chart an empty data set.
		setPieChartData();
		analysisPieChart.animateY(1000, Easing.EaseInOutQuad);
	}

	/**
	 * Wraps pieEntries in one data set with a fixed colour for each position, installs it and
	 * clears any highlight. A selected slice shifts out by 10. The colour list is matched by
	 * position, so adding or reordering entries in updatePieChart needs the same change here.
	 */
	private void setPieChartData() {

		PieDataSet dataSet = new PieDataSet(pieEntries, "");
		dataSet.setDrawValues(true);
		dataSet.setValueTextSize(8);
		dataSet.setValueTextColor(Color.WHITE);
		/**
		 * 设置条目偏移量切割的块距离圆心的距离
		 */
		dataSet.setSelectionShift(10f);
		ArrayList<Integer> colors = new ArrayList<Integer>();
		colors.clear();
		colors.add(0xFFF4D400);// 漏电
		colors.add(0xFFF48400);// 超温
		colors.add(0xFF0073F4);// 过载
		colors.add(0xFF451565);// 过欠压
		colors.add(0xFFF96868);// 烟雾
		colors.add(0xFFCCCCCC);// 离线
		
		dataSet.setColors(colors);
		PieData pieData = new PieData(dataSet);
		pieData.setDrawValues(true);
		pieData.setValueTextSize(0f);

		analysisPieChart.setData(pieData);
		// 撤消所有的亮点
		analysisPieChart.highlightValues(null);
		// 更新
		analysisPieChart.invalidate();

	}

	/*********************************** 刷新与加载更多 ************************************/
	AutoListView.OnLoadListener alarmWeek = new AutoListView.OnLoadListener() {
		@Override
		public void onLoad(View view) {
			// Load-more asks for the next record page without the overlay. New rows are added to
			// alarmLogs, and case 1 recomputes whether more can load.
			b3page = b3page + 1;
			getYDAQ1(false);
		}
	};

	AutoListView.OnLoadListener alarmOffline = new AutoListView.OnLoadListener() {
		@Override
		public void onLoad(View view) {
			// Same for the unhandled list, where cases 5 and 33 judge whether more can load.
			b4page = b4page + 1;
			getFHAQ1(false);
		}
	};

	SwipeRefreshLayout.OnRefreshListener alarmOfflineOnRefresh = new SwipeRefreshLayout.OnRefreshListener() {
		@Override
		public void onRefresh() {
			// The list is cleared and the page reset, so the reload starts from the first page.
			edLists.clear();
			b4page = 1;
			// Passing false keeps loadingView4 hidden. Cases 4 to 6 and 33 stop the swipe spinner.
			getFHAQ1(false);
		}
	};

	SwipeRefreshLayout.OnRefreshListener alarmWeekOnRefresh = new SwipeRefreshLayout.OnRefreshListener() {
		@Override
		public void onRefresh() {
			// The list is cleared and the page reset, so the reload starts from the first page.
			alarmLogs.clear();
			b3page = 1;
			// Case 1 or 2 stops the record-list spinner.
			getYDAQ1(false);
		}
	};

	/*********************************** 报警监听 ************************************/

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request 200 answered with result 300 updates the project. It reads the projectName
		// and projectID extras, shows the name and posts case 3.
		switch (requestCode) {
		case 200: // 获取项目ID
			if (resultCode == 300) {
				String projectName = data.getStringExtra("projectName");
				ID = data.getStringExtra("projectID");
				tvProjectName.setText(projectName);
				// The reload goes through the handler, so it runs in handlerMessage with the same
				// ID check as a month change.
				handler.sendEmptyMessage(3);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Sets up TimeDialog with the activity and the current month. Its confirm callback stores the
	 * picked text as dateTime, shows it and posts case 3 to reload all queries.
	 */
	private void TimeChoose() {
		TimeDialog timeDialog = new TimeDialog();
		timeDialog.setFragmentActivityTimeChoose(getFragmentActivity(), dateTime, 2);
		timeDialog.setOnItemClickLitenter(new TimeDialog.TimeOnClick() {
			@Override
			public void confirm(String timechoose) {
				L.i("time====>" + timechoose);
				dateTime = timechoose;
				tvDate.setText(dateTime);
				handler.sendEmptyMessage(3);
			}
		});
	}

	/*********************************** 切换监听 ************************************/
	RadioGroup.OnCheckedChangeListener alarmCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			// Switches between bar, line and list modes. Only the checked button gets white text,
			// and llData is hidden in list mode.
			switch (checkedId) {
			case R.id.rb_alarmbar:
				alarmLineChart.setVisibility(View.GONE);
				alarmBarChart.setVisibility(View.VISIBLE);
				llAlarmlayout.setVisibility(View.GONE);
				rbAlarmbar.setChecked(true);
				rbAlarmbar.setTextColor(0xFFFFFFFF);
				rbAlarmline.setTextColor(0xFF000000);
				rbAlarmlv.setTextColor(0xFF000000);
				llData.setVisibility(View.VISIBLE);
				break;
			case R.id.rb_alarmline:
				alarmLineChart.setVisibility(View.VISIBLE);
				alarmBarChart.setVisibility(View.GONE);
				llAlarmlayout.setVisibility(View.GONE);
				rbAlarmline.setChecked(true);
				rbAlarmline.setTextColor(0xFFFFFFFF);
				rbAlarmbar.setTextColor(0xFF000000);
				rbAlarmlv.setTextColor(0xFF000000);
				llData.setVisibility(View.VISIBLE);

				break;
			case R.id.rb_alarmlv:
				alarmLineChart.setVisibility(View.GONE);
				alarmBarChart.setVisibility(View.GONE);
				llAlarmlayout.setVisibility(View.VISIBLE);
				rbAlarmlv.setChecked(true);
				rbAlarmlv.setTextColor(0xFFFFFFFF);
				rbAlarmline.setTextColor(0xFF000000);
				rbAlarmbar.setTextColor(0xFF000000);
				llData.setVisibility(View.GONE);
				break;
			default:
				break;
			}
		}
	};

	/*********************************** 未处理报警监听 ************************************/
	RadioGroup.OnCheckedChangeListener alarmOfflineListener = new RadioGroup.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			// Either choice clears edLists, resets to page 1 and reloads with the overlay.
			// alarmofflineCode records which button is active: 0 for alarm, 1 for offline.
			switch (checkedId) {
			case R.id.rb_t4alarm:
				edLists.clear();
				loadingView4.setVisibility(View.VISIBLE);
				alarmofflineCode = 0;
				b4page = 1;
				getFHAQ1(true);
				rbT4alarm.setChecked(true);
				rbT4alarm.setTextColor(0xFFFFFFFF);
				rbT4offline.setTextColor(0xFF000000);
				break;
			case R.id.rb_t4offline:
				edLists.clear();
				loadingView4.setVisibility(View.VISIBLE);
				alarmofflineCode = 1;
				b4page = 1;
				getFHAQ1(true);
				rbT4offline.setChecked(true);
				rbT4offline.setTextColor(0xFFFFFFFF);
				rbT4alarm.setTextColor(0xFF000000);
				break;
			default:
				break;
			}
		}
	};

	/*********************************** 最近一周报警 ************************************/
	RadioGroup.OnCheckedChangeListener alarmWeekListener = new RadioGroup.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			// Either choice restarts the record list from page 1 and reloads it with the overlay
			// shown.
			switch (checkedId) {
			case R.id.rb_t3alarm:
				alarmLogs.clear();
				b3page = 1;
				getYDAQ1(true);
				rbT3alarm.setChecked(true);
				rbT3alarm.setTextColor(0xFFFFFFFF);
				rbT3offline.setTextColor(0xFF000000);
				break;
			case R.id.rb_t3offline:
				alarmLogs.clear();
				b3page = 1;
				getYDAQ1(true);
				rbT3offline.setChecked(true);
				rbT3offline.setTextColor(0xFFFFFFFF);
				rbT3alarm.setTextColor(0xFF000000);
				break;
			default:
				break;
			}
		}
	};

	/*********************************** 智慧用电/烟感切换监听 ************************************/
	RadioGroup.OnCheckedChangeListener alarmListener = new RadioGroup.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			// Switches between electricity (YDAQ) and smoke (FHAQ). For smoke, the type and daily
			// sections are hidden. Both lists restart from page 1 with the new aqType. The history
			// and type queries are not sent again, and switching back to YDAQ only replays chart
			// animations on data already loaded.
			switch (checkedId) {
			case R.id.rb_fhaq:
				v_fhaq.setBackgroundColor(0xFFFF7050);
				v_ydaq.setBackgroundColor(0xFFFFFFFF);
				rlAlarmType.setVisibility(View.GONE);
				rlDayAlarm.setVisibility(View.GONE);
				alarmLogs.clear();
				edLists.clear();
				// aqType is set before the two loads so that they pick the smoke endpoints.
				aqType = "FHAQ";
				b3page = 1;
				b4page = 1;
				getYDAQ1(true);
				getFHAQ1(true);
				break;
			case R.id.rb_ydaq:
				v_ydaq.setBackgroundColor(0xFFFF7050);
				v_fhaq.setBackgroundColor(0xFFFFFFFF);
				rlAlarmType.setVisibility(View.VISIBLE);
				rlDayAlarm.setVisibility(View.VISIBLE);
				analysisPieChart.animateY(1000, Easing.EaseInOutQuad);
				alarmBarChart.animateXY(3000, 3000);
				alarmLineChart.animateX(1000, Easing.EaseInOutQuad);
				aqType = "YDAQ";
				b3page = 1;
				b4page = 1;
				alarmLogs.clear();
				edLists.clear();
				getYDAQ1(true);
				getFHAQ1(true);
				break;
			default:
				break;
			}
		}
	};

	AdapterView.OnItemClickListener alarmWeekItem = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int postion, long id) {
			// The list position is one ahead of alarmLogs, so row 1 opens item 0. The record is
			// passed whole as a Serializable extra.
			if (alarmLogs != null && alarmLogs.size() > 0) {
				Intent intent = new Intent(getFragmentActivity(), FMAlarmHistoricalActivity.class);
				intent.putExtra("AlarmLog", (Serializable) alarmLogs.get(postion - 1));
				startActivity(intent);
			}
		}
	};

	AdapterView.OnItemClickListener alarmOfflineItem = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int postion, long arg3) {
			try {
				if (edLists != null && edLists.size() > 0) {
					// Electricity devices open ZHYDEquipmentActivity with ID and type; smoke
					// devices open SmokeEquipmentActivity with ID only. Index errors from the
					// position offset are caught and printed.
					if (aqType.equals("YDAQ")) {
						Intent intent = new Intent(getFragmentActivity(), ZHYDEquipmentActivity.class);
						intent.putExtra("ID", edLists.get(postion - 1).getID());
						intent.putExtra("type", edLists.get(postion - 1).getTYPE());
						startActivity(intent);
					}else{
						Intent intent = new Intent(getFragmentActivity(), SmokeEquipmentActivity.class);
						intent.putExtra("ID", edLists.get(postion - 1).getID());
						startActivity(intent);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	};

	/**
	 * This formats x positions as the date of the row at that index (x divided by the step) in
	 * erAlarmNums. It is shared by the line and bar charts.
	 */
	private class TimeName extends ValueFormatter {
		private DecimalFormat mFormat;
		/**
		 * Width of one x slot: 1 for the line chart, and the bar group width for the bar chart.
		 */
		private float mStep = 1f;

		public TimeName() {
			mFormat = new DecimalFormat("#");
		}

		public TimeName(float step) {
			this();
			mStep = step;
		}

		@Override
		public String getFormattedValue(float value) {
			String dateTime = "";
			try {
				// An empty history gives empty labels.
				if (erAlarmNums.size() < 1) {
					return "";
				}
				// The position is divided by the step and truncated. With step 0.72, x = 2.9 gives
				// 4.03, so row 4 is used. Positions past the last row leave the label empty.
				int showTime = (int) (value / mStep);
				if (showTime < erAlarmNums.size()) {
					dateTime = erAlarmNums.get(showTime).getDate();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return dateTime;
		}
	}
}

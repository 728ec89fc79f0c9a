package com.dalnobex.activity;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.dalnobex.adapter.CurveDLAdapter;
import com.dalnobex.adapter.DataView2Adapter;
import com.dalnobex.model.EDWDPorts;
import com.dalnobex.toole.HandlerUtil;
import com.dalnobex.view.CustomHorizontalListView;
import com.dalnobex.view.TJChartMarkerView;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ZHYDHistoricalCurve2Activity extends BaseActivity implements HandlerUtil.OnReceiveMessage {

	private LineChart wdLineChart;
	private BarChart wdBarChart;
	private LinearLayout llLoading4, llDate3;
	private RadioButton rbWDline, rbWDbar, rbWDlv;
	private CustomHorizontalListView wdLvView;
	private TextView tvwd1, tvwd2, tvwd3, tvwd4, tvwd5, tvwd6, tvwd7;
	private List<EDWDPorts> edwdPorts = new ArrayList<EDWDPorts>();
	private List<Entry> wdlineEntry1 = new ArrayList<Entry>();
	private List<Entry> wdlineEntry2 = new ArrayList<Entry>();
	private List<Entry> wdlineEntry3 = new ArrayList<Entry>();
	private List<Entry> wdlineEntry4 = new ArrayList<Entry>();
	private List<Entry> wdlineEntry5 = new ArrayList<Entry>();
	private List<Entry> wdlineEntry6 = new ArrayList<Entry>();
	private List<Entry> wdlineEntry7 = new ArrayList<Entry>();
	private List<Entry> wdlineEntry8 = new ArrayList<Entry>();
	private List<Entry> wdlineEntry9 = new ArrayList<Entry>();
	private List<Entry> wdlineEntry10 = new ArrayList<Entry>();
	private List<Entry> wdlineEntry11 = new ArrayList<Entry>();
	private List<Entry> wdlineEntry12 = new ArrayList<Entry>();
	private List<BarEntry> wdbarEntrie1 = new ArrayList<BarEntry>();
	private List<BarEntry> wdbarEntrie2 = new ArrayList<BarEntry>();
	private List<BarEntry> wdbarEntrie3 = new ArrayList<BarEntry>();
	private List<BarEntry> wdbarEntrie4 = new ArrayList<BarEntry>();
	private List<BarEntry> wdbarEntrie5 = new ArrayList<BarEntry>();
	private List<BarEntry> wdbarEntrie6 = new ArrayList<BarEntry>();
	private List<BarEntry> wdbarEntrie7 = new ArrayList<BarEntry>();
	private List<BarEntry> wdbarEntrie8 = new ArrayList<BarEntry>();
	private List<BarEntry> wdbarEntrie9 = new ArrayList<BarEntry>();
	private List<BarEntry> wdbarEntrie10 = new ArrayList<BarEntry>();
	private List<BarEntry> wdbarEntrie11 = new ArrayList<BarEntry>();
	private List<BarEntry> wdbarEntrie12 = new ArrayList<BarEntry>();

	private List<String> listdataWD = new ArrayList<String>();
	private List<String> listtimeWD = new ArrayList<String>();

	private GridView gvWdcurve;
	private CurveDLAdapter wdAdapter;
	private DataView2Adapter WDdataViewAdapter = null;
	private List<String> wdnameList = new ArrayList<String>();

	/**
	 * Formats x-axis labels from listtimeWD. Both charts share that list, so labels always come
	 * from the time list of the last port that was plotted.
	 */
	private class TimeWDName extends ValueFormatter {
		private DecimalFormat mFormat = new DecimalFormat("#");

		public TimeWDName() {

		}

		@Override
		public String getFormattedValue(float value) {

			String string = "";
			try {
				if (listtimeWD.size() < 1) {
					return "";
				}
				// The float x position is truncated to an index into the current time list, so
				// with 10 points and four forced labels, positions 0, 3, 6 and 9 read times 0, 3,
				// 6 and 9. Any position past the end gets an empty label.
				int i = (int) value;
				if (i < listtimeWD.size()) {
					string = (String) listtimeWD.get(i);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return string;
		}
	}

	/**
	 * 初始化设备性能温度曲线
	 */
	private void viewSbxlwdqx() {
		llLoading4 = (LinearLayout) findViewById(R.id.ll_loading4);
		wdLineChart = (LineChart) findViewById(R.id.WD_lineChart);
		wdBarChart = (BarChart) findViewById(R.id.WD_barChart);
		wdLvView = (CustomHorizontalListView) findViewById(R.id.WD_lvView);

		llDate3 = (LinearLayout) findViewById(R.id.ll_date3);
		// The line chart is shown first. The bar chart and the date row stay hidden until another
		// mode is picked.
		wdLineChart.setVisibility(View.VISIBLE);
		wdBarChart.setVisibility(View.GONE);
		llDate3.setVisibility(View.GONE);

		gvWdcurve = (GridView) findViewById(R.id.gv_wdcurve);
		wdAdapter = new CurveDLAdapter(ZHYDHistoricalCurve2Activity.this, wdnameList);
		gvWdcurve.setAdapter(wdAdapter);

		RadioGroup rgDatawd = (RadioGroup) findViewById(R.id.rg_wd);
		rbWDbar = (RadioButton) findViewById(R.id.rb_wdbar);
		rbWDline = (RadioButton) findViewById(R.id.rb_wdline);
		rbWDlv = (RadioButton) findViewById(R.id.rb_wdlv);
		rgDatawd.setOnCheckedChangeListener(WDCheckedChangeListener);

		tvwd1 = (TextView) findViewById(R.id.tvwd1);
		tvwd2 = (TextView) findViewById(R.id.tvwd2);
		tvwd3 = (TextView) findViewById(R.id.tvwd3);
		tvwd4 = (TextView) findViewById(R.id.tvwd4);
		tvwd5 = (TextView) findViewById(R.id.tvwd5);
		tvwd6 = (TextView) findViewById(R.id.tvwd6);
		tvwd7 = (TextView) findViewById(R.id.tvwd7);

		/**
		 * line chart init style
		 */
		wdLineChart.getLegend().setEnabled(false);
		wdLineChart.getDescription().setEnabled(false);
		wdLineChart.getAxisRight().setEnabled(false);

		wdLineChart.setDrawGridBackground(false);
		wdLineChart.setTouchEnabled(true);
		wdLineChart.setDragEnabled(true);
		wdLineChart.setScaleEnabled(true);
		wdLineChart.setPinchZoom(true);
		wdLineChart.setDoubleTapToZoomEnabled(true);
		wdLineChart.setNoDataText(getResources().getString(R.string.str_no_data));

		XAxis xAxis = wdLineChart.getXAxis();
		xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
		xAxis.setTextColor(Color.BLACK);
		xAxis.setAxisLineWidth(2f);
		xAxis.setGranularity(1f);
		xAxis.setTextSize(8f);
		xAxis.setAxisLineColor(0xffbfbfbf);
		xAxis.setDrawGridLines(false);
		xAxis.setValueFormatter(new TimeWDName());// 设置时间
		// Forces exactly four evenly spaced labels. Positions can fall between points, and the
		// formatter truncates them.
		xAxis.setLabelCount(4, true);

		YAxis leftAxis = wdLineChart.getAxisLeft();

		leftAxis.setTextSize(11f);
		leftAxis.setTextColor(Color.BLACK);
		// The axis starts at 0, so negative readings fall below the visible range.
		leftAxis.setAxisMinimum(0f);
		leftAxis.setAxisLineWidth(1f);
		leftAxis.setAxisLineColor(Color.WHITE);
		leftAxis.setLabelCount(5, true);
		leftAxis.setDrawGridLines(true);
		leftAxis.setGridDashedLine(new DashPathEffect(new float[] { 5f, 5f }, 0f));
		leftAxis.setDrawZeroLine(false);
		leftAxis.setDrawLimitLinesBehindData(true);

		/**
		 * bar chart init style
		 */
		wdBarChart.getLegend().setEnabled(false);
		wdBarChart.getDescription().setEnabled(false);
		wdBarChart.getAxisRight().setEnabled(false);

		wdBarChart.setDrawGridBackground(false);
		wdBarChart.setDragEnabled(true);
		wdBarChart.setScaleEnabled(true);
		wdBarChart.setPinchZoom(true);
		wdBarChart.setDoubleTapToZoomEnabled(true);
		wdBarChart.setNoDataText(getResources().getString(R.string.str_no_data));

		XAxis xAxisBar = wdBarChart.getXAxis();
		xAxisBar.setPosition(XAxis.XAxisPosition.BOTTOM);
		xAxisBar.setDrawGridLines(false);
		xAxisBar.setAxisLineWidth(2f);
		xAxisBar.setGranularity(1f);
		xAxisBar.setTextSize(8f);
		xAxisBar.setAxisLineColor(0xffbfbfbf);
		xAxisBar.setValueFormatter(new TimeWDName());// 设置时间
		xAxisBar.setLabelCount(4, true);

		YAxis leftAxisbar = wdBarChart.getAxisLeft();
		leftAxisbar.enableGridDashedLine(5f, 5f, 0f);
		leftAxisbar.setTextSize(11f);
		leftAxisbar.setTextColor(Color.BLACK);
		leftAxisbar.setAxisLineColor(Color.WHITE);
		leftAxisbar.setAxisMinimum(0f);
		leftAxisbar.setLabelCount(5, true);
		leftAxisbar.resetAxisMaximum();
		leftAxisbar.setDrawZeroLine(false);
		leftAxisbar.setDrawLimitLinesBehindData(true);
		leftAxisbar.setGridDashedLine(new DashPathEffect(new float[] { 5f, 5f }, 0f));

		/**
		 * 图表交互
		 */
		TJChartMarkerView tjLineChart = new TJChartMarkerView(ZHYDHistoricalCurve2Activity.this);
		tjLineChart.setChartView(wdLineChart);
		wdLineChart.setMarker(tjLineChart);

		TJChartMarkerView tjLineBar = new TJChartMarkerView(ZHYDHistoricalCurve2Activity.this);
		tjLineBar.setChartView(wdBarChart);
		wdBarChart.setMarker(tjLineBar);
	}

	/**
	 * 设备性能温度曲线数据更新
	 */

	private void updateSbxlwdqx() {

		// Every series is cleared first so that ports missing from this update do not keep points
		// from the previous one.
		wdlineEntry1.clear();
		wdlineEntry2.clear();
		wdlineEntry3.clear();
		wdlineEntry4.clear();
		wdlineEntry5.clear();
		wdlineEntry6.clear();
		wdlineEntry7.clear();
		wdlineEntry8.clear();
		wdlineEntry9.clear();
		wdlineEntry10.clear();
		wdlineEntry11.clear();
		wdlineEntry12.clear();

		wdbarEntrie1.clear();
		wdbarEntrie2.clear();
		wdbarEntrie3.clear();
		wdbarEntrie4.clear();
		wdbarEntrie5.clear();
		wdbarEntrie6.clear();
		wdbarEntrie7.clear();
		wdbarEntrie8.clear();
		wdbarEntrie9.clear();
		wdbarEntrie10.clear();
		wdbarEntrie11.clear();
		wdbarEntrie12.clear();

		// The grid adapter was built on this same list, so it is cleared and refilled in place
		// rather than replaced.
		wdnameList.clear();

		if (edwdPorts != null) {
			if (edwdPorts.size() > 0) {
				for (int i = 0; i < edwdPorts.size(); i++) {
					if (edwdPorts.get(i).getWD_data() != null) {
						// Only ports with at least two values are plotted or named. A port with a
						// single value is skipped entirely and leaves its series empty.
						if (edwdPorts.get(i).getWD_data().size() > 1) {

							// These fields are reassigned for every qualifying port, so after the
							// loop they hold the last qualifying port's times and values. The axis
							// formatter reads them from there.
							listtimeWD = edwdPorts.get(i).getWD_Time();
							listdataWD = edwdPorts.get(i).getWD_data();
							wdnameList.add(edwdPorts.get(i).getWdname());
							// The loop runs over the times, not the values. A value that is
							// missing or cannot be parsed is caught below and plotted as 0.
							for (int j = 0; j < listtimeWD.size(); j++) {

								float curveSensorVal;
								try {
									curveSensorVal = Float.parseFloat(listdataWD.get(j).trim());
								} catch (Exception e) {
									e.printStackTrace();
									curveSensorVal = 0;
								}
								// Each entry carries its time, port name and value joined by a
								// newline, as data for the marker view.
								Entry lineEntry = new Entry(j, curveSensorVal,
										listtimeWD.get(j) + "\n" + edwdPorts.get(i).getWdname() + "：" + curveSensorVal);
								BarEntry barEntrie = new BarEntry(j, curveSensorVal, edwdPorts.get(i).getWD_Time().get(j)
										+ "\n" + edwdPorts.get(i).getWdname() + "：" + curveSensorVal);

								// The series is chosen by the port's position in edwdPorts, not by
								// how many ports were plotted. Skipped ports leave gaps, ports
								// past index 11 are dropped, and only the first seven set a name
								// label.
								switch (i) {
								case 0:
									wdlineEntry1.add(lineEntry);
									wdbarEntrie1.add(barEntrie);
									tvwd1.setText(edwdPorts.get(i).getWdname());
									break;
								case 1:
									wdlineEntry2.add(lineEntry);
									wdbarEntrie2.add(barEntrie);
									tvwd2.setText(edwdPorts.get(i).getWdname());
									break;

								case 2:
									wdlineEntry3.add(lineEntry);
									wdbarEntrie3.add(barEntrie);
									tvwd3.setText(edwdPorts.get(i).getWdname());
									break;

								case 3:
									wdlineEntry4.add(lineEntry);
									wdbarEntrie4.add(barEntrie);
									tvwd4.setText(edwdPorts.get(i).getWdname());
									break;
								case 4:
									wdlineEntry5.add(lineEntry);
									wdbarEntrie5.add(barEntrie);
									tvwd5.setText(edwdPorts.get(i).getWdname());
									break;
								case 5:
									wdlineEntry6.add(lineEntry);
									wdbarEntrie6.add(barEntrie);
									tvwd6.setText(edwdPorts.get(i).getWdname());
									break;
								case 6:
									wdlineEntry7.add(lineEntry);
									wdbarEntrie7.add(barEntrie);
									tvwd7.setText(edwdPorts.get(i).getWdname());
									break;
								case 7:
									wdlineEntry8.add(lineEntry);
									wdbarEntrie8.add(barEntrie);
									break;
								case 8:
									wdlineEntry9.add(lineEntry);
									wdbarEntrie9.add(barEntrie);
									break;
								case 9:
									wdlineEntry10.add(lineEntry);
									wdbarEntrie10.add(barEntrie);
									break;
								case 10:
									wdlineEntry11.add(lineEntry);
									wdbarEntrie11.add(barEntrie);
									break;
								case 11:
									wdlineEntry12.add(lineEntry);
									wdbarEntrie12.add(barEntrie);
									break;
								}
							}
						}
					}
				}
			}
		}
		if (wdAdapter != null) {
			if (wdnameList != null) {
				// The grid uses at most three columns. With no names the previous column count
				// stays.
				if (wdnameList.size() > 2) {
					gvWdcurve.setNumColumns(3);
				} else if (wdnameList.size() == 2) {
					gvWdcurve.setNumColumns(2);
				} else if (wdnameList.size() == 1) {
					gvWdcurve.setNumColumns(1);
				}
			}
			wdAdapter.notifyDataSetChanged();
		}
		// The adapter is created on the first update and only refreshed after that.
		if (WDdataViewAdapter == null) {
			WDdataViewAdapter = new DataView2Adapter(ZHYDHistoricalCurve2Activity.this, edwdPorts);
			wdLvView.setAdapter(WDdataViewAdapter);
		} else {
			WDdataViewAdapter.notifyDataSetChanged();
		}
		// Runs after all entry lists and the time list have been rebuilt.
		datewdLineqx();

		datewdBarzx();

	}

}

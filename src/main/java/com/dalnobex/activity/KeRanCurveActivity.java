/*
 * Shows one gas detector's readings for a chosen month as a line chart. The screen opens on the
 * current month and sends a request through getDatas, passing the shared datas list and the
 * handler. The reply comes back through handlerMessage, which either turns datas into chart
 * entries with updateqx or clears the entries, and then redraws the chart with dateSbxlqx. Picking
 * another month in the dialog from TimeChoose clears datas and runs the same request path again.
 * The X axis formatter reads the same datas list, so chart entries and axis labels must come from
 * the same list contents.
 */
package com.dalnobex.activity;

import android.app.AlertDialog;
import android.graphics.DashPathEffect;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.dalnobex.application.MantonApplication;
import com.dalnobex.common.IntefaceManager;
import com.dalnobex.common.StaticDatas;
import com.dalnobex.model.GasGraph;
import com.dalnobex.toole.HandlerUtil;
import com.dalnobex.toole.L;
import com.dalnobex.view.TJChartMarkerView;
import com.dalnobex.view.TimeDialog;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KeRanCurveActivity extends BaseActivity implements HandlerUtil.OnReceiveMessage {
	private HandlerUtil.HandlerMessage handler;
	private TextView tvDatetime;
	/**
	 * Month text in "yyyy-MM" form. It is shown in tvDatetime, and getDatas builds the request
	 * month from it.
	 */
	private String dateTime = "";
	private String yearmonth = "";
	private String ID = "";
	private String type = "";
	private LinearLayout llLoading;
	private LineDataSet line1;
	private LineChart lineChart;
	private List<Entry> lineEntry = new ArrayList<Entry>();
	private List<GasGraph> datas = new ArrayList<GasGraph>();
	private AlertDialog dialog;

	@Override
	public void handlerMessage(android.os.Message msg) {
		// Message 1 means the request finished. Message 2 only hides the loading overlay and
		// leaves the chart as it was. Message 3 starts a new request with the overlay shown.
		switch (msg.what) {
		case 1:
			if (datas != null && datas.size() > 0) {
				updateqx();
			} else {
				lineEntry.clear();
				dateSbxlqx();
			}
			llLoading.setVisibility(View.GONE);
			break;
		case 2:
			llLoading.setVisibility(View.GONE);
			break;
		case 3:
			getDatas(true);
			break;
		}
	}

	private void getDatas(boolean shuaxin) {
		if (shuaxin) {
			llLoading.setVisibility(View.VISIBLE);
		}
		// The dash is removed, so the month goes out in "yyyyMM" form.
		yearmonth = dateTime.replace("-", "");
		Map<String, String> map = new HashMap<String, String>();
		map.put("token", StaticDatas.token);
		map.put("ID", ID);
		map.put("yearmonth", yearmonth);
		map.put("Content-Type", "application/json");
		// The same datas list is passed in, and handlerMessage case 1 later reads it as the reply.
		IntefaceManager.sendGasGraphURL(map, handler, datas);
	}

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_kerancurve);
		ID = getIntent().getStringExtra("ID");
		
		// The handler calls back into this activity's handlerMessage.
		handler = new HandlerUtil.HandlerMessage(KeRanCurveActivity.this);
		MantonApplication.addEquipmentActivity(this);
		initView();
		initData();
	}
	
	protected void initView() {
		llLoading = (LinearLayout) findViewById(R.id.ll_loading);
		tvDatetime = (TextView) findViewById(R.id.tv_datetime);

		viewqx();
	}

	protected void initData() {
		// The chart always opens on the current month. The dialog can change it afterwards.
		dateTime = new SimpleDateFormat("yyyy-MM").format(new Date());
		tvDatetime.setText(dateTime);
		getDatas(true);
	}



	private void viewqx() {
		lineChart = (LineChart) findViewById(R.id.chart);
		lineChart.getLegend().setEnabled(false);// 设置是否显示数据颜色代表说明
		lineChart.getDescription().setEnabled(false);// 描述设置是否显示
		lineChart.getAxisRight().setEnabled(false);// 右侧Y轴显示设置
		lineChart.setDrawGridBackground(false);// 背景网格设置
		lineChart.setTouchEnabled(true);// 触摸设置
		lineChart.setDragEnabled(true);// 拖拽图表设置
		lineChart.setScaleEnabled(true);// 缩放
		lineChart.setPinchZoom(true);
		lineChart.setDoubleTapToZoomEnabled(true);
		lineChart.setNoDataText(getResources().getString(R.string.str_no_data));
		XAxis xAxis = lineChart.getXAxis();// X轴设置显示位置在底部
		xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
		xAxis.setTextColor(android.graphics.Color.BLACK);

		xAxis.setAxisLineWidth(2f);// 轴线宽度
		// A granularity of 1 keeps X values on whole numbers, because each X value is an index
		// into datas.
		xAxis.setGranularity(1f); // 最小多少时间一个点，如天，月
		xAxis.setTextSize(8f);
		xAxis.setAxisLineColor(0xFFBFBFBF);
		xAxis.setDrawGridLines(false);// 不显示网格
		xAxis.setValueFormatter(new TimeName());
		// Forcing 4 labels spaces them evenly across the range. For example, with 10 points (x
		// from 0 to 9) the labels fall at 0, 3, 6 and 9, and TimeName turns each one into a time.
		xAxis.setLabelCount(4, true);

		YAxis axisLeft = lineChart.getAxisLeft();// Y轴
		axisLeft.setTextSize(11f);
		axisLeft.setTextColor(android.graphics.Color.BLACK);
		// The Y axis starts at 0, so a negative reading would be drawn below the visible area.
		axisLeft.setAxisMinimum(0f);// 设置最小值
		axisLeft.setAxisLineWidth(1f);// 轴线宽度
		axisLeft.setAxisLineColor(android.graphics.Color.WHITE);// 轴线颜色
		axisLeft.setLabelCount(5, true);// 显示的标签个数
		axisLeft.setDrawGridLines(true);
		axisLeft.setGridDashedLine(new DashPathEffect(new float[]{5f, 5f}, 0f));// 网格虚线
		axisLeft.setDrawZeroLine(false);
		axisLeft.setDrawLimitLinesBehindData(true);

		TJChartMarkerView mv = new TJChartMarkerView(this);
		mv.setChartView(lineChart); // For bounds control
		lineChart.setMarker(mv); // Set the marker to the chart
	}

	/** *可燃气体浓度曲线y轴点赋值 */
	private void updateqx() {
		lineEntry.clear();
		if (datas != null && datas.size() > 0) {
			for (int i = 0; i < datas.size(); i++) {
				GasGraph gg = datas.get(i);
				float values = 0;
				try {
					// If the GAS text cannot be parsed, the exception is caught and the point is
					// plotted at 0, so one bad row does not drop the rest.
					values = Float.parseFloat(gg.getGAS().trim());
				} catch (Exception e) {
					e.printStackTrace();
				}
				// The X value is the list index i, not a time value. TimeName maps the index back
				// to UPDATATIME_1. The third argument attaches a time and concentration text to
				// the point.
				Entry entry = new Entry(i, values, gg.getUPDATATIME_1() + "\n" + "气体浓度(PPM)：" + gg.getGAS());
				lineEntry.add(entry);
			}
		} 
		dateSbxlqx();
	}
	
	/**曲线更新*/
	private void dateSbxlqx() {
		// When a dataset already exists, its values are swapped in place and the chart is told the
		// data changed. This keeps the styling set in the else branch, which runs only on the
		// first draw.
		if (lineChart.getData() != null && lineChart.getData().getDataSetCount() > 0) {
			line1 = (LineDataSet) lineChart.getData().getDataSetByIndex(0);
			line1.setValues(lineEntry);
			lineChart.getData().notifyDataChanged();
			lineChart.notifyDataSetChanged();
		} else {
			// create a dataset and give it a type
			line1 = new LineDataSet(lineEntry, "");

			line1.setAxisDependency(YAxis.AxisDependency.LEFT);
			line1.setMode(LineDataSet.Mode.LINEAR);// 直线
			line1.setCubicIntensity(0.05f);
			line1.setDrawValues(false);
			line1.setDrawFilled(false);// 不显示曲线下方颜色
			line1.setDrawCircles(true);
			line1.setDrawCircleHole(true);
			line1.setLineWidth(2f);// 线条宽度
			line1.setCircleRadius(3f);// 圆点半径
			line1.setCircleColor(0xFFFF8181);// 圆点颜色
			line1.setColor(0xFFFF8181);// 折线颜色
			line1.setDrawHorizontalHighlightIndicator(false);
			line1.setFillFormatter(new IFillFormatter() {
				@Override
				public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
					return lineChart.getAxisLeft().getAxisMinimum();
				}
			});
			// create a data object with the datasets
			List<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
			dataSets.add(line1); // add the datasets
			LineData data = new LineData(dataSets);
			// set data
			lineChart.setData(data);
		}
		// invalidate is called on both paths so the new values are actually redrawn.
		lineChart.invalidate();
	}

	/**
	 * Converts an X axis value back to the UPDATATIME_1 of the datas row at that index.
	 */
	private class TimeName extends ValueFormatter {
		private DecimalFormat mFormat;

		public TimeName() {
			mFormat = new DecimalFormat("#");
		}

		@Override
		public String getFormattedValue(float value) {
			String resXText = "";
			try {
				if (datas != null) {
					if (datas.size() < 1) {
						resXText = "";
					} else {
						// The cast truncates, so a value of 2.7 reads row 2.
						int jj = (int) value;
						// An index past the end returns an empty label. A negative index throws,
						// is caught below, and also returns an empty label.
						if (jj < datas.size()) {
							resXText = datas.get(jj).getUPDATATIME_1();
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			return resXText;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removing pending messages stops a late reply from updating views after the activity is
		// gone.
		handler.removeCallbacksAndMessages(null);
	}

	public void dateAction(View v) {
		TimeChoose();
	}

	public void backAction(View v) {
		finish();
	}

	private void TimeChoose() {
		TimeDialog mTimeChoose = new TimeDialog();
		mTimeChoose.setActivityTimeChoose(this, dateTime, 2);
		mTimeChoose.setOnItemClickLitenter(new TimeDialog.TimeOnClick() {
			@Override
			public void confirm(String time) {
				L.i("time====>" + time);
				dateTime = time;
				tvDatetime.setText(dateTime);
				// datas is cleared before the new request, so a failed request (message 2) does
				// not leave the old month's rows behind for TimeName.
				datas.clear();
				getDatas(true);
			}
		});
	}
}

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
import com.github.mikephil.charting.components.XAxis.XAxisPosition;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.components.YAxis.AxisDependency;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.dalnobex.adapter.CurveDLAdapter;
import com.dalnobex.model.EDXLDFPorts;
import com.dalnobex.toole.HandlerUtil;
import com.dalnobex.view.CustomHorizontalListView;
import com.dalnobex.view.TJChartMarkerView;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ZHYDHistoricalCurve2Activity extends BaseActivity implements HandlerUtil.OnReceiveMessage {

	private LineChart lxLineChart;
	private LineDataSet line1, line2, line3, line4;	
	private TextView tv_xldFline1,tv_xldFline2,tv_xldFline3,tv_xldFline4;
	private CurveDLAdapter ldAdapter;
	private RadioButton rbLdline, rbLdbar,rbLdlv;
	private BarChart ldBarChart;
	private LineChart ldLineChart;
	private LinearLayout llDate1,llLoading1,llLoading2;
	private CustomHorizontalListView ldLvView;
	private TextView tvld1, tvld2, tvld3, tvld4, tvld5, tvld6, tvld7;
	private GridView gvLdcurve;
	
	private List<EDXLDFPorts> edxldfPorts = new ArrayList<EDXLDFPorts>();// line线路负荷,线方向
	private List<Entry> xldflineEntry1 = new ArrayList<Entry>();
	private List<Entry> xldflineEntry2 = new ArrayList<Entry>();
	private List<Entry> xldflineEntry3 = new ArrayList<Entry>();
	private List<Entry> xldflineEntry4 = new ArrayList<Entry>();
	private List<String> listdataXLDF = new ArrayList<String>();
	private List<String> listtimeXLDF = new ArrayList<String>();
	private List<String> ldnameList = new ArrayList<String>();
	
	/**
	 * X-axis formatter that turns a point's X value, which is its index in the series, into the
	 * time string at that index in listtimeXLDF.
	 */
	private class TimeXLDFName extends ValueFormatter {
		
		private DecimalFormat mFormat;
		
		public TimeXLDFName() {
			mFormat = new DecimalFormat("#");
		}

		@Override
		public String getFormattedValue(float value) {
			// An empty list or an index past the end gives an empty label. A negative index
			// throws, and the catch turns that into an empty label too.
			try {
				if (listtimeXLDF.size() < 1) {
					return "";
				} else if ((int) value < listtimeXLDF.size()) {
					return listtimeXLDF.get((int)value);
				} else {
					return "";
				}				
			} catch (Exception e) {
				e.printStackTrace();
			}
			return "";
		}
	}

	/**
	 * Sets up the line chart and its four label views. Call this before updateXldf, which
	 * dereferences lxLineChart.
	 */
	private void viewXljkfx() {
		llLoading1 = (LinearLayout) findViewById(R.id.ll_loading1);
		lxLineChart = (LineChart) findViewById(R.id.xl_lineChart);	
		
		tv_xldFline1 = (TextView) findViewById(R.id.tv_XLDFline1);
		tv_xldFline2 = (TextView) findViewById(R.id.tv_XLDFline2);
		tv_xldFline3 = (TextView) findViewById(R.id.tv_XLDFline3);
		tv_xldFline4 = (TextView) findViewById(R.id.tv_XLDFline4);

		lxLineChart.getLegend().setEnabled(false);// 去除图例显示
		lxLineChart.getDescription().setEnabled(false);// 去除右下角（描述）
		YAxis yAxisRight = lxLineChart.getAxisRight(); // 获取右边的轴线
		yAxisRight.setEnabled(false);// 设置不启用
		lxLineChart.setDrawGridBackground(false);//设置是否显示表格颜色
		lxLineChart.setDragEnabled(true); // 是否可以拖拽
		lxLineChart.setScaleEnabled(true); // 是否可以缩放
		lxLineChart.setPinchZoom(true); // 是否 x轴 和 y轴 同比例放大缩小
		lxLineChart.setTouchEnabled(true); // 设置是否可以触摸
		lxLineChart.setDoubleTapToZoomEnabled(true);// 启用/禁用双击缩放
		lxLineChart.setNoDataText(getResources().getString(R.string.str_no_data));//无数据提示

		XAxis xAxis = lxLineChart.getXAxis();
		xAxis.setPosition(XAxisPosition.BOTTOM);//设置x轴数据在底部
		xAxis.setTextColor(Color.BLACK); // 设置轴标签的颜色
		xAxis.setAxisLineWidth(2f);
		xAxis.setGranularity(1f);//设置x轴的最小间隔
		xAxis.setTextSize(8f);//设置x轴字体大小
		xAxis.setAxisLineColor(0xFFBFBFBF);
		xAxis.setDrawGridLines(false);// 是否显示坐标网格线	
		xAxis.setGridDashedLine(new DashPathEffect(new float[]{10,10}, 0f)); //启用虚线
		xAxis.setValueFormatter(new TimeXLDFName());
		// Forcing 4 labels puts them at evenly spaced, often fractional X values, which the
		// formatter truncates. With 11 points (X 0 to 10), labels fall at 0, 3.33, 6.67 and 10 and
		// show times 0, 3, 6 and 10.
		xAxis.setLabelCount(4, true);		

		YAxis axisYLeft = lxLineChart.getAxisLeft(); // 获取到左Y轴线
		axisYLeft.setTextSize(11);// 设置刻度标注文字的大小
		axisYLeft.setTextColor(Color.BLACK); // 设置轴标签的颜色
		// The lower bound is fixed at 0, so values below 0 fall under the plotted area.
		axisYLeft.setAxisMinimum(0f);// 设置Y轴最小值
		axisYLeft.setAxisLineWidth(1f);//左边Y轴线宽
		axisYLeft.setAxisLineColor(Color.WHITE);//左边Y轴颜色
		axisYLeft.setLabelCount(5, true);//设置竖向坐标标签的数量
		axisYLeft.setDrawGridLines(true); //是否是绘制网格线	
		//左侧Y轴每格的虚线设置
		axisYLeft.setGridDashedLine(new DashPathEffect(new float[]{5,5}, 0f)); //启用虚线
		axisYLeft.setDrawZeroLine(false);// 是否画零点线
		axisYLeft.setDrawLimitLinesBehindData(true);//网格 画在数据后面

		TJChartMarkerView mv = new TJChartMarkerView(this);//自定义MarkView
		// Binding the marker to its chart lets it keep its popup inside that chart's bounds.
		mv.setChartView(lxLineChart); // For bounds control
		lxLineChart.setMarker(mv); // Set the marker to the chart
	}
	/**
	 * 线路
	 * void
	 */
	private void updateXldf() {
		// Rebuilds the four series from edxldfPorts. lxLineChart must already be set by
		// viewXljkfx. The lists are cleared first so a refresh never mixes old points into the new
		// series.
		xldflineEntry1.clear();
		xldflineEntry2.clear();
		xldflineEntry3.clear();
		xldflineEntry4.clear();
		if (edxldfPorts != null && edxldfPorts.size() > 0) {
			for (int j = 0; j < edxldfPorts.size(); j++) {
				// A port with null data or only one point leaves its series empty, because the
				// lists were cleared above.
				if (edxldfPorts.get(j).getXLDF_data() != null
						&& edxldfPorts.get(j).getXLDF_data().size() > 1) {
					// Reassigned for every port with more than one data point, so after the loop
					// the X-axis labels come from the last such port, even one past index 3 that
					// is never plotted. The formatter reads this field at draw time.
					listtimeXLDF = edxldfPorts.get(j).getXLDF_Time();
					listdataXLDF = edxldfPorts.get(j).getXLDF_data();
					// Only ports 0 to 3 map to a series. Each port fills the list with its own
					// index, so series i always belongs to port i.
					if (j == 0) {
						// The loop runs over the time list, so a port's data list is expected to
						// hold at least as many items as its times.
						for (int i = 0; i < listtimeXLDF.size(); i++) {
							float value = 0f;
							try {
								// A blank or non-numeric reading plots as 0, while the entry's
								// text below keeps the raw reading.
								value = Float.parseFloat(listdataXLDF.get(i).trim());
							} catch (Exception e) {
								value = 0f;
							}
							// The entry data is the time, a newline, the port name, a full-width
							// colon and the raw reading, e.g. time, newline, then "name：12.5".
							Entry entry = new Entry(i, value,
									listtimeXLDF.get(i)+ "\n" +edxldfPorts.get(0).getXLDFName()+"\uff1a" + edxldfPorts.get(0).getXLDF_data().get(i));
							xldflineEntry1.add(entry);
						}
					} else if (j == 1) {
						for (int i = 0; i < listtimeXLDF.size(); i++) {
							float value = 0f;
							try {
								value = Float.parseFloat(listdataXLDF.get(i).trim());
							} catch (Exception e) {
								value = 0f;
							}
							Entry entry = new Entry(i, value,
									listtimeXLDF.get(i)+ "\n" +edxldfPorts.get(1).getXLDFName()+"\uff1a" + edxldfPorts.get(1).getXLDF_data().get(i));
							xldflineEntry2.add(entry);
						}
					} else if (j == 2) {
						for (int i = 0; i < listtimeXLDF.size(); i++) {
							float value = 0f;
							try {
								value = Float.parseFloat(listdataXLDF.get(i).trim());
							} catch (Exception e) {
								value = 0f;
							}
							Entry entry = new Entry(i, value,
									listtimeXLDF.get(i)+ "\n" +edxldfPorts.get(2).getXLDFName()+"\uff1a" + edxldfPorts.get(2).getXLDF_data().get(i));
							xldflineEntry3.add(entry);
						}
					} else if (j == 3) {
						for (int i = 0; i < listtimeXLDF.size(); i++) {
							float value = 0f;
							try {
								value = Float.parseFloat(listdataXLDF.get(i).trim());
							} catch (Exception e) {
								value = 0f;
							}
							Entry entry = new Entry(i, value,
									listtimeXLDF.get(i)+ "\n" +edxldfPorts.get(3).getXLDFName()+"\uff1a" + edxldfPorts.get(3).getXLDF_data().get(i));
							xldflineEntry4.add(entry);
						}
					}
				}
			}
		} 
		// Runs even when there are no ports, so the chart is redrawn from the now-empty lists.
		dataXljkfx();
	}
	/**
	 * 输配线路画线
	 * void
	 */
	private void dataXljkfx() {
		// Counts ports, not ports with usable data, so a port with too few points still gets an
		// empty series.
		int isset = edxldfPorts.size();
		// Once data exists, the data sets are refilled in place by index and keep their styling.
		// Only the first call builds and styles them.
		if (lxLineChart.getData() != null && (lxLineChart.getData()).getDataSetCount() > 0) {
			if(isset > 0){
				line1 = (LineDataSet) (lxLineChart.getData()).getDataSetByIndex(0);
				line1.setValues(xldflineEntry1);
				if(isset > 1){
					line2 = (LineDataSet) (lxLineChart.getData()).getDataSetByIndex(1);
					line2.setValues(xldflineEntry2);
					if(isset > 2){
						line3 = (LineDataSet) (lxLineChart.getData()).getDataSetByIndex(2);
						line3.setValues(xldflineEntry3);
						if(isset > 3){
							line4 = (LineDataSet) (lxLineChart.getData()).getDataSetByIndex(3);
							line4.setValues(xldflineEntry4);
						}
					}
				}
			}
			// The data object must recompute its min and max before the chart recomputes its axes
			// from them.
			lxLineChart.getData().notifyDataChanged();
			lxLineChart.notifyDataSetChanged();
		} else {
			if(isset > 0){
				// create a dataset and give it a type
				line1 = new LineDataSet(xldflineEntry1, "");
				line1.setAxisDependency(AxisDependency.LEFT);
				line1.setMode(LineDataSet.Mode.LINEAR); // 设置曲线为直线
				line1.setCubicIntensity(0.05f);
				line1.setDrawValues(false); // 是否在拐点处显示数据
				line1.setDrawFilled(false);// 是否绘制曲线下面的阴影
				line1.setDrawCircles(true); // 是否绘制拐点
				line1.setDrawCircleHole(true); // 空心点
				line1.setLineWidth(2f);// 设置线的宽度
				line1.setCircleRadius(3f);// 设置焦点圆心的大小
				line1.setCircleColor(0xFFFFEB3B); // 设置拐点上的圆点颜色
				line1.setColor(0xFFFFEB3B);// 设置线颜色
				line1.setDrawHorizontalHighlightIndicator(false);// 高亮线

				line1.setFillFormatter(new IFillFormatter() {
					@Override
					public float getFillLinePosition(ILineDataSet dataSet,LineDataProvider dataProvider) {
						// 填充到左Y轴最小值
						return lxLineChart.getAxisLeft().getAxisMinimum();
					}
				});
				if(isset > 1){
					line2 = new LineDataSet(xldflineEntry2, "");
					line2.setAxisDependency(AxisDependency.LEFT);
					line2.setMode(LineDataSet.Mode.LINEAR); // 设置曲线为直线
					line2.setCubicIntensity(0.05f);
					line2.setDrawValues(false); // 是否在拐点处显示数据
					line2.setDrawFilled(false);// 是否绘制曲线下面的阴影
					line2.setDrawCircles(true); // 是否绘制拐点
					line2.setDrawCircleHole(true); // 空心点
					line2.setLineWidth(2f);// 设置线的宽度
					line2.setCircleRadius(3f);// 设置焦点圆心的大小
					line2.setCircleColor(0xFF43CF7C); // 设置拐点上的圆点颜色
					line2.setColor(0xFF43CF7C);// 设置线颜色
					line2.setDrawHorizontalHighlightIndicator(false);// 高亮线

					line2.setFillFormatter(new IFillFormatter() {
						@Override
						public float getFillLinePosition(ILineDataSet dataSet,LineDataProvider dataProvider) {
							// 填充到左Y轴最小值
							return lxLineChart.getAxisLeft().getAxisMinimum();
						}
					});
					if(isset > 2){
						line3 = new LineDataSet(xldflineEntry3, "");
						line3.setAxisDependency(AxisDependency.LEFT);
						line3.setMode(LineDataSet.Mode.LINEAR); // 设置曲线为直线
						line3.setCubicIntensity(0.05f);
						line3.setDrawValues(false); // 是否在拐点处显示数据
						line3.setDrawFilled(false);// 是否绘制曲线下面的阴影
						line3.setDrawCircles(true); // 是否绘制拐点
						line3.setDrawCircleHole(true); // 空心点
						line3.setLineWidth(2f);// 设置线的宽度
						line3.setCircleRadius(3f);// 设置焦点圆心的大小
						line3.setCircleColor(0xFFFF5733); // 设置拐点上的圆点颜色
						line3.setColor(0xFFFF5733);// 设置线颜色
						line3.setDrawHorizontalHighlightIndicator(false);// 高亮线

						line3.setFillFormatter(new IFillFormatter() {
							@Override
							public float getFillLinePosition(ILineDataSet dataSet,LineDataProvider dataProvider) {
								// 填充到左Y轴最小值
								return lxLineChart.getAxisLeft().getAxisMinimum();
							}
						});
						if(isset > 3){
							line4 = new LineDataSet(xldflineEntry4, "");
							line4.setAxisDependency(AxisDependency.LEFT);
							line4.setMode(LineDataSet.Mode.LINEAR); // 设置曲线为直线
							line4.setCubicIntensity(0.05f);
							line4.setDrawValues(false); // 是否在拐点处显示数据
							line4.setDrawFilled(false);// 是否绘制曲线下面的阴影
							line4.setDrawCircles(true); // 是否绘制拐点
							line4.setDrawCircleHole(true); // 空心点
							line4.setLineWidth(2f);// 设置线的宽度
							line4.setCircleRadius(3f);// 设置焦点圆心的大小
							line4.setCircleColor(0xFF7948EA); // 设置拐点上的圆点颜色
							line4.setColor(0xFF7948EA);// 设置线颜色
							line4.setDrawHorizontalHighlightIndicator(false);// 高亮线
	
							line4.setFillFormatter(new IFillFormatter() {
								@Override
								public float getFillLinePosition(ILineDataSet dataSet,LineDataProvider dataProvider) {
									// 填充到左Y轴最小值
									return lxLineChart.getAxisLeft().getAxisMinimum();
								}
							});
						}		
					}	
							
				}	
			}			
			// create a data object with the datasets
			try {
				List<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
				// Sets are added in port order, so data set index i matches port i. The refill
				// branch above relies on this.
				if(isset > 0){
					dataSets.add(line1);//显示一条线
					if(isset > 1){
						dataSets.add(line2);//显示两条线
						if(isset > 2){
							dataSets.add(line3);//显示三条线
							if(isset > 3){
								dataSets.add(line4);//显示四条线
							}
						}
					}
				}
				// With no ports this is an empty LineData.
				LineData data = new LineData(dataSets);
				lxLineChart.setData(data);
			} catch (Exception e) {	
				e.printStackTrace();
			}
			
		}
		// Both branches end here, so a refill and a first build are both redrawn.
		lxLineChart.invalidate();

	}
	
	/**
	 * Sets up the load line chart, the bar chart, the name grid and the chart-type radio group.
	 */
	private void viewSbxlldqx() {
		llLoading2 = (LinearLayout) findViewById(R.id.ll_loading2);
		ldLineChart = (LineChart) findViewById(R.id.LD_lineChart);
		ldBarChart = (BarChart) findViewById(R.id.LD_barChart);
		ldLvView = (CustomHorizontalListView) findViewById(R.id.LD_lvView);
		llDate1 = (LinearLayout) findViewById(R.id.ll_date1);
		gvLdcurve = (GridView)findViewById(R.id.gv_ldcurve);
		// The adapter is built on ldnameList, the same list object this activity holds.
		ldAdapter = new CurveDLAdapter(this, ldnameList);
		gvLdcurve.setAdapter(ldAdapter);
		tvld1 = (TextView) findViewById(R.id.tvld1);
		tvld2 = (TextView) findViewById(R.id.tvld2);
		tvld3 = (TextView) findViewById(R.id.tvld3);
		tvld4 = (TextView) findViewById(R.id.tvld4);
		tvld5 = (TextView) findViewById(R.id.tvld5);
		tvld6 = (TextView) findViewById(R.id.tvld6);
		tvld7 = (TextView) findViewById(R.id.tvld7);
		// The line chart is shown first. The bar chart and the date row start hidden.
		ldLineChart.setVisibility(View.VISIBLE);
		ldBarChart.setVisibility(View.GONE);
		llDate1.setVisibility(View.GONE);

		RadioGroup rg = (RadioGroup) findViewById(R.id.rg_ld);
		rbLdbar = (RadioButton) findViewById(R.id.rb_ldbar);
		rbLdline = (RadioButton) findViewById(R.id.rb_ldline);		
		rbLdlv = (RadioButton) findViewById(R.id.rb_ldlv);
		rg.setOnCheckedChangeListener(LdCheckedChangeListener);
		ldLineChart.getLegend().setEnabled(false);// 去除图例显示
		ldLineChart.getDescription().setEnabled(false);// 去除右下角（描述）
		YAxis yAxisRight = ldLineChart.getAxisRight(); // 获取右边的轴线
		yAxisRight.setEnabled(false);// 设置不启用
		ldLineChart.setDrawGridBackground(false);//设置是否显示表格颜色
		ldLineChart.setDragEnabled(true); // 是否可以拖拽
		ldLineChart.setScaleEnabled(true); // 是否可以缩放
		ldLineChart.setPinchZoom(true); // 是否 x轴 和 y轴 同比例放大缩小
		ldLineChart.setTouchEnabled(true); // 设置是否可以触摸
		ldLineChart.setDoubleTapToZoomEnabled(true);// 启用/禁用双击缩放
		ldLineChart.setNoDataText(getResources().getString(R.string.str_no_data));//无数据提示	
		
		XAxis xAxis = ldLineChart.getXAxis();
		xAxis.setPosition(XAxisPosition.BOTTOM);//设置x轴数据在底部
		xAxis.setTextColor(Color.BLACK); // 设置轴标签的颜色
		xAxis.setAxisLineWidth(2f);
		xAxis.setGranularity(1f);//设置x轴的最小间隔
		xAxis.setTextSize(8f);//设置x轴字体大小
		xAxis.setAxisLineColor(0xFFBFBFBF);
		xAxis.setDrawGridLines(false);// 是否显示坐标网格线		
		xAxis.setGridDashedLine(new DashPathEffect(new float[]{10,10}, 0f)); //启用虚线
		// Both load charts label X values by the same index lookup against listtimeLD.
		xAxis.setValueFormatter(new TimeLDName());
		xAxis.setLabelCount(4, true);		

		YAxis axisYLeft = ldLineChart.getAxisLeft(); // 获取到左Y轴线
		axisYLeft.setTextSize(11);// 设置刻度标注文字的大小
		axisYLeft.setTextColor(Color.BLACK); // 设置轴标签的颜色
		axisYLeft.setAxisMinimum(0f);// 设置Y轴最小值
		axisYLeft.setAxisLineWidth(1f);//左边Y轴线宽
		axisYLeft.setAxisLineColor(Color.WHITE);//左边Y轴颜色
		axisYLeft.setLabelCount(5, true);//设置竖向坐标标签的数量
		axisYLeft.setDrawGridLines(true); //是否是绘制网格线	
		//左侧Y轴每格的虚线设置
		axisYLeft.setGridDashedLine(new DashPathEffect(new float[]{5,5}, 0f)); //启用虚线
		axisYLeft.setDrawZeroLine(false);// 是否画零点线
		axisYLeft.setDrawLimitLinesBehindData(true);// 网格 画在数据后面
		
		ldBarChart.getLegend().setEnabled(false);//去除图例显示
		ldBarChart.getDescription().setEnabled(false);//去除右下角（描述）
		YAxis yAxisRight2 = ldBarChart.getAxisRight();//获取右边的轴线
		yAxisRight2.setEnabled(false);//不显示右侧Y轴
		ldBarChart.setDrawGridBackground(false);//设置是否显示网格背景色
		ldBarChart.setDragEnabled(true); // 是否可以拖拽
		ldBarChart.setScaleEnabled(true); // 是否可以缩放
		ldBarChart.setPinchZoom(true); // 是否 x轴 和 y轴 同比例放大缩小
		ldBarChart.setTouchEnabled(true); // 设置是否可以触摸
		ldBarChart.setDoubleTapToZoomEnabled(true);// 启用/禁用双击缩放
		ldBarChart.setNoDataText(getResources().getString(R.string.str_no_data));//无数据提示

		XAxis xAxis2 = ldBarChart.getXAxis();
		xAxis2.setPosition(XAxisPosition.BOTTOM);//设置x轴数据在底部
		xAxis2.setDrawGridLines(false);// 是否显示坐标网格线
		xAxis2.setAxisLineWidth(2f);
		xAxis2.setGranularity(1f);//设置x轴的最小间隔
		xAxis2.setTextSize(8f);//设置x轴字体大小
		xAxis2.setAxisLineColor(0xFFBFBFBF);
		xAxis2.setValueFormatter(new TimeLDName());
		xAxis2.setLabelCount(4, true);
		
		YAxis axisYLeft2 = ldBarChart.getAxisLeft();//获取到左Y轴线
		//虚线设置(虚线长度，间距长度，相位)
		axisYLeft2.enableGridDashedLine(5f, 5f, 0f);
		axisYLeft2.setTextSize(11f);//刻度标注文字的大小
		axisYLeft2.setTextColor(Color.BLACK); // 设置轴标签的颜色
		axisYLeft2.setAxisLineColor(Color.WHITE);//左边Y轴颜色
		axisYLeft2.setAxisMinimum(0f);// 设置Y轴最小值
		axisYLeft2.setLabelCount(5, true);//设置竖向坐标标签的数量
		// The bar chart's upper bound follows the data, while the lower bound stays fixed at 0.
		axisYLeft2.resetAxisMaximum();
		axisYLeft2.setDrawZeroLine(false);// 是否画零点线
		axisYLeft2.setDrawLimitLinesBehindData(true);// 网格 画在数据后面	
		//左侧Y轴每格的虚线设置
		axisYLeft2.setGridDashedLine(new DashPathEffect(new float[]{5,5}, 0f)); //启用虚线
		
		TJChartMarkerView mv1 = new TJChartMarkerView(this);//自定义MarkView
		mv1.setChartView(ldLineChart); // For bounds control
		ldLineChart.setMarker(mv1); // Set the marker to the chart	
		
		// Each chart gets its own marker, because setChartView binds a marker to a single chart.
		TJChartMarkerView mv2 = new TJChartMarkerView(this);//自定义MarkView
		mv2.setChartView(ldBarChart); // For bounds control
		ldBarChart.setMarker(mv2); // Set the marker to the chart
	}
	
	/**
	 * Same index-to-time rule as TimeXLDFName, read from listtimeLD at draw time.
	 */
	private class TimeLDName extends ValueFormatter {
		
		private DecimalFormat mFormat;
		
		public TimeLDName() {
			mFormat = new DecimalFormat("#");
		}

		@Override
		public String getFormattedValue(float value) {
			try {
				// An empty list, an index past the end, or a negative index that throws all give
				// an empty label.
				if (listtimeLD.size() < 1) {
					return "";
				} else if ((int) value < listtimeLD.size()) {
					return listtimeLD.get((int)value);
				} else {
					return "";
				}				
			} catch (Exception e) {
				e.printStackTrace();
			}
			return "";
		}
	}
	
	
}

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
import com.dalnobex.adapter.DataView1Adapter;
import com.dalnobex.model.EDDLPorts;
import com.dalnobex.toole.HandlerUtil;
import com.dalnobex.view.CustomHorizontalListView;
import com.dalnobex.view.TJChartMarkerView;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ZHYDHistoricalCurve2Activity extends BaseActivity implements HandlerUtil.OnReceiveMessage {
    private CurveDLAdapter dlAdapter;
    private BarChart dlBarChart;
    private LineChart dlLineChart;
    private CustomHorizontalListView dlLvView;
    private GridView gvDlcurve;
    private LinearLayout llLoading3, llDate2;
    private List<EDDLPorts> eddlPorts = new ArrayList<EDDLPorts>();
	//日电量折线
    private List<Entry> dllineEntry1 = new ArrayList<Entry>();
    private List<Entry> dllineEntry2 = new ArrayList<Entry>();
    private List<Entry> dllineEntry3 = new ArrayList<Entry>();
    private List<Entry> dllineEntry4 = new ArrayList<Entry>();
    private List<Entry> dllineEntry5 = new ArrayList<Entry>();
    private List<Entry> dllineEntry6 = new ArrayList<Entry>();
    private List<Entry> dllineEntry7 = new ArrayList<Entry>();
    private List<Entry> dllineEntry8 = new ArrayList<Entry>();
    private List<Entry> dllineEntry9 = new ArrayList<Entry>();
    private List<Entry> dllineEntry10 = new ArrayList<Entry>();
    private List<Entry> dllineEntry11 = new ArrayList<Entry>();
    private List<Entry> dllineEntry12 = new ArrayList<Entry>();
    //日电量柱状信息
    private List<BarEntry> dlbarEntrie1 = new ArrayList<BarEntry>();
    private List<BarEntry> dlbarEntrie2 = new ArrayList<BarEntry>();
    private List<BarEntry> dlbarEntrie3 = new ArrayList<BarEntry>();
    private List<BarEntry> dlbarEntrie4 = new ArrayList<BarEntry>();
    private List<BarEntry> dlbarEntrie5 = new ArrayList<BarEntry>();
    private List<BarEntry> dlbarEntrie6 = new ArrayList<BarEntry>();
    private List<BarEntry> dlbarEntrie7 = new ArrayList<BarEntry>();
    private List<BarEntry> dlbarEntrie8 = new ArrayList<BarEntry>();
    private List<BarEntry> dlbarEntrie9 = new ArrayList<BarEntry>();
    private List<BarEntry> dlbarEntrie10 = new ArrayList<BarEntry>();
    private List<BarEntry> dlbarEntrie11 = new ArrayList<BarEntry>();
    private List<BarEntry> dlbarEntrie12 = new ArrayList<BarEntry>();

    private List<String> listdataDL = new ArrayList<String>();//日电量数据源

    private List<String> listtimeDL = new ArrayList<String>();

    private DataView1Adapter DLdataViewAdapter = null;
    private List<String> dlnameList = new ArrayList<String>();

    private TextView tvdl1, tvdl2, tvdl3, tvdl4, tvdl5, tvdl6, tvdl7;
    private RadioButton rbDLbar, rbDLline, rbDLlv;

    /**
     * 设置x轴数据名称
     */
    private class TimeDLName extends ValueFormatter {
        private DecimalFormat mFormat;

        public TimeDLName() {
            mFormat = new DecimalFormat("#");
        }

        @Override
        public String getFormattedValue(float value) {
            String label = "";
            try {
                // With no times loaded, every label is blank.
                if (listtimeDL.size() < 1) {
                    return "";
                }
                // The cast truncates, so a forced label at x 1.67 shows index 1. An index past the
                // end gives a blank label, and a negative one throws, is caught and also gives a
                // blank.
                int index = (int) value;
                if (index < listtimeDL.size()) {
                    label = listtimeDL.get(index);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return label;
        }
    }

    //初始化设备信电量曲线
    private void viewSbxldlqx() {
        llLoading3 = (LinearLayout) findViewById(R.id.ll_loading3);
        dlLineChart = (LineChart) findViewById(R.id.DL_lineChart);
        dlBarChart = (BarChart) findViewById(R.id.DL_barChart);
        dlLvView = (CustomHorizontalListView) findViewById(R.id.DL_lvView);
        llDate2 = (LinearLayout) findViewById(R.id.ll_date2);
        gvDlcurve = (GridView) findViewById(R.id.gv_dlcurve);
        // The grid adapter gets dlnameList, which updateSbxldlqx clears and refills in place
        // rather than replacing, then notifies.
        dlAdapter = new CurveDLAdapter(this, dlnameList);
        gvDlcurve.setAdapter(dlAdapter);
        
        // The line chart shows first and the bar chart stays hidden until the radio group switches
        // views.
        dlLineChart.setVisibility(View.VISIBLE);
        llDate2.setVisibility(View.GONE);
        dlBarChart.setVisibility(View.GONE);

        tvdl1 = (TextView) findViewById(R.id.tvdl1);
        tvdl2 = (TextView) findViewById(R.id.tvdl2);
        tvdl3 = (TextView) findViewById(R.id.tvdl3);
        tvdl4 = (TextView) findViewById(R.id.tvdl4);
        tvdl5 = (TextView) findViewById(R.id.tvdl5);
        tvdl6 = (TextView) findViewById(R.id.tvdl6);
        tvdl7 = (TextView) findViewById(R.id.tvdl7);


        RadioGroup rg_dl = (RadioGroup) findViewById(R.id.rg_dl);
        rbDLbar = (RadioButton) findViewById(R.id.rb_dlbar);
        rbDLline = (RadioButton) findViewById(R.id.rb_dlline);
        rbDLlv = (RadioButton) findViewById(R.id.rb_dllv);
        rg_dl.setOnCheckedChangeListener(this.DLCheckedChangeListener);

        //日电量表格初始化
        dlLineChart.getLegend().setEnabled(false);// 去掉右下角标
        dlLineChart.getDescription().setEnabled(false);
        dlLineChart.getAxisRight().setEnabled(false);
        dlLineChart.setTouchEnabled(true);// 设置是否可以触摸
        dlLineChart.setDrawGridBackground(false);// 是否显示网格背景
        dlLineChart.setDragEnabled(true);// 是否可以拖拽
        dlLineChart.setScaleEnabled(true);// 是否可以缩放
        dlLineChart.setPinchZoom(true);
        dlLineChart.setDoubleTapToZoomEnabled(true);//设置双击缩放开启或禁用。（默认开启）
        dlLineChart.setNoDataText(getResources().getString(R.string.str_no_data));
        XAxis xAxis1 = dlLineChart.getXAxis();
        xAxis1.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis1.setTextColor(Color.BLACK);// 字体颜色
        xAxis1.setAxisLineWidth(2f);
        xAxis1.setGranularity(1f);
        xAxis1.setTextSize(8f);// 字体大小
        xAxis1.setAxisLineColor(0xffbfbfbf);
        xAxis1.setDrawGridLines(false);// 不显示网格线
        xAxis1.setGridDashedLine(new DashPathEffect(new float[]{10, 10}, 0));//虚线网格线样式
        xAxis1.setValueFormatter(new TimeDLName());
        // Forcing 4 evenly spaced labels can put them between points. With 6 points (x 0 to 5)
        // they land at 0, 1.67, 3.33 and 5, which read as times 0, 1, 3 and 5.
        xAxis1.setLabelCount(4, true);

        YAxis dlleftYAxis = dlLineChart.getAxisLeft();
        dlleftYAxis.setTextSize(11f);// 字体大小
        dlleftYAxis.setTextColor(Color.BLACK);// 字体颜色
        // A minimum of 0 means negative readings fall below the visible range.
        dlleftYAxis.setAxisMinimum(0);// 最小值
        dlleftYAxis.setAxisLineWidth(1f);
        dlleftYAxis.setAxisLineColor(0xffffffff);
        dlleftYAxis.setLabelCount(5, true);
        dlleftYAxis.setDrawGridLines(true);
        dlleftYAxis.setGridDashedLine(new DashPathEffect(new float[]{5, 5}, 0));//虚线网格线样式
        dlleftYAxis.setDrawZeroLine(false);
        dlleftYAxis.setDrawLimitLinesBehindData(true);

        //日电量柱状图初始化
        dlBarChart.getLegend().setEnabled(false);
        dlBarChart.getDescription().setEnabled(false);
        dlBarChart.getAxisRight().setEnabled(false);
        dlBarChart.setDrawGridBackground(false);// 是否显示网格背景
        dlBarChart.setTouchEnabled(true);// 设置是否可以触摸
        dlBarChart.setDragEnabled(true);// 是否可以拖拽
        dlBarChart.setScaleEnabled(true);// 是否可以缩放
        dlBarChart.setPinchZoom(true);
        dlBarChart.setDoubleTapToZoomEnabled(true);//设置双击缩放开启或禁用。（默认开启）
        dlBarChart.setNoDataText(getResources().getString(R.string.str_no_data));
        XAxis dlxAxis2 = dlBarChart.getXAxis();
        dlxAxis2.setPosition(XAxis.XAxisPosition.BOTTOM);
        dlxAxis2.setDrawGridLines(false);
        dlxAxis2.setAxisLineWidth(2f);
        dlxAxis2.setGranularity(1f);
        dlxAxis2.setTextSize(8f);// 字体大小
        dlxAxis2.setAxisLineColor(0xffbfbfbf);
        dlxAxis2.setValueFormatter(new TimeDLName());
        dlxAxis2.setLabelCount(4, true);
        YAxis leftYAxis2 = dlBarChart.getAxisLeft();
        leftYAxis2.enableGridDashedLine(5f, 5f, 0f);//虚线网格线
        leftYAxis2.setTextSize(11f);// 字体大小
        leftYAxis2.setTextColor(Color.BLACK);// 字体颜色
        leftYAxis2.setAxisLineColor(0xffffffff);
        leftYAxis2.setAxisMinimum(0);// 最小值
        leftYAxis2.setLabelCount(5, true);
        leftYAxis2.resetAxisMaximum();
        leftYAxis2.setDrawZeroLine(false);
        leftYAxis2.setDrawLimitLinesBehindData(true);
        leftYAxis2.setGridDashedLine(new DashPathEffect(new float[]{5, 5}, 0));//虚线网格线样式

        // Each chart gets its own marker instance bound to that chart.
        TJChartMarkerView tjMarkerView1 = new TJChartMarkerView(this);
        tjMarkerView1.setChartView(dlLineChart);
        dlLineChart.setMarker(tjMarkerView1);
        TJChartMarkerView tjMarkerView2 = new TJChartMarkerView(this);
        tjMarkerView2.setChartView(dlBarChart);
        dlBarChart.setMarker(tjMarkerView2);

    }

    //处理数据，刷新日电量曲线
    private void updateSbxldlqx() {
        dllineEntry1.clear();
        dllineEntry2.clear();
        dllineEntry3.clear();
        dllineEntry4.clear();
        dllineEntry5.clear();
        dllineEntry6.clear();
        dllineEntry7.clear();
        dllineEntry8.clear();
        dllineEntry9.clear();
        dllineEntry10.clear();
        dllineEntry11.clear();
        dllineEntry12.clear();
        dlbarEntrie1.clear();
        dlbarEntrie2.clear();
        dlbarEntrie3.clear();
        dlbarEntrie4.clear();
        dlbarEntrie5.clear();
        dlbarEntrie6.clear();
        dlbarEntrie7.clear();
        dlbarEntrie8.clear();
        dlbarEntrie9.clear();
        dlbarEntrie10.clear();
        dlbarEntrie11.clear();
        dlbarEntrie12.clear();
        dlnameList.clear();
        if (eddlPorts != null && eddlPorts.size() > 0) {
            for (int i = 0; i < eddlPorts.size(); i++) {
                // Only ports with at least two readings are plotted. A port with one reading gets
                // no series and no name.
                if (eddlPorts.get(i).getDL_data() != null && eddlPorts.get(i).getDL_data().size() > 1) {
                    // The last plotted port's times drive the x-axis labels for every series.
                    listtimeDL = eddlPorts.get(i).getDL_Time();
                    listdataDL = eddlPorts.get(i).getDL_data();
                    dlnameList.add(eddlPorts.get(i).getDlname());
                    // The loop runs over the time list. If the data list is shorter, get throws,
                    // the exception is caught and the point is plotted as 0.
                    for (int k = 0; k < listtimeDL.size(); k++) {
                        float dl_df = 0;
                        try {
                            // A null, blank or non-numeric reading also becomes 0 rather than
                            // stopping the loop.
                            dl_df = Float.parseFloat(listdataDL.get(k).trim());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The x value is the index k, not a time. The entry text holds the time,
                        // name and value that the marker shows.
                        Entry entry = new Entry(k, dl_df, listtimeDL.get(k) + "\n" + eddlPorts.get(i).getDlname() + "：" + dl_df);

                        BarEntry barEntry = new BarEntry(k, dl_df, eddlPorts.get(i).getDL_Time().get(k) + "\n" + eddlPorts.get(i).getDlname() + "：" + dl_df);
                        // The slot comes from the port's position in eddlPorts, not from how many
                        // ports qualified. A skipped port leaves its slot empty, so dlnameList
                        // order may not match the slot numbers. Ports after the twelfth are read
                        // but never plotted.
                        switch (i) {
                            case 0:
                                dllineEntry1.add(entry);
                                dlbarEntrie1.add(barEntry);
                                // Only the first seven slots have a name label. The text is set
                                // again for every point of the port.
                                tvdl1.setText(eddlPorts.get(i).getDlname());
                                break;
                            case 1:
                                dllineEntry2.add(entry);
                                dlbarEntrie2.add(barEntry);
                                tvdl2.setText(eddlPorts.get(i).getDlname());
                                break;
                            case 2:
                                dllineEntry3.add(entry);
                                dlbarEntrie3.add(barEntry);
                                tvdl3.setText(eddlPorts.get(i).getDlname());
                                break;
                            case 3:
                                dllineEntry4.add(entry);
                                dlbarEntrie4.add(barEntry);
                                tvdl4.setText(eddlPorts.get(i).getDlname());
                                break;
                            case 4:
                                dllineEntry5.add(entry);
                                dlbarEntrie5.add(barEntry);
                                tvdl5.setText(eddlPorts.get(i).getDlname());
                                break;
                            case 5:
                                dllineEntry6.add(entry);
                                dlbarEntrie6.add(barEntry);
                                tvdl6.setText(eddlPorts.get(i).getDlname());
                                break;
                            case 6:
                                dllineEntry7.add(entry);
                                dlbarEntrie7.add(barEntry);
                                tvdl7.setText(eddlPorts.get(i).getDlname());
                                break;
                            case 7:
                                dllineEntry8.add(entry);
                                dlbarEntrie8.add(barEntry);
                                break;
                            case 8:
                                dllineEntry9.add(entry);
                                dlbarEntrie9.add(barEntry);
                                break;
                            case 9:
                                dllineEntry10.add(entry);
                                dlbarEntrie10.add(barEntry);
                                break;
                            case 10:
                                dllineEntry11.add(entry);
                                dlbarEntrie11.add(barEntry);
                                break;
                            case 11:
                                dllineEntry12.add(entry);
                                dlbarEntrie12.add(barEntry);
                                break;
                        }
                    }
                }
            }
        }
        if (dlAdapter != null) {
            if (dlnameList != null) {
                // At most three columns. An empty name list keeps the column count from the
                // previous refresh.
                if (dlnameList.size() > 2) {
                    gvDlcurve.setNumColumns(3);
                } else if (dlnameList.size() == 2) {
                    gvDlcurve.setNumColumns(2);

                } else if (dlnameList.size() == 1) {
                    gvDlcurve.setNumColumns(1);
                }
            }
            dlAdapter.notifyDataSetChanged();
        }
        // These run only after every series list has been refilled.
        datedlLineqx();
        datedlBarzx();
        // The table adapter is built on the first refresh and only notified after that.
        if (DLdataViewAdapter == null) {
            DLdataViewAdapter = new DataView1Adapter(this, eddlPorts);
            dlLvView.setAdapter(DLdataViewAdapter);
        } else {
            DLdataViewAdapter.notifyDataSetChanged();
        }
    }

}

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
import com.dalnobex.adapter.DataView3Adapter;
import com.dalnobex.model.EDDYPorts;
import com.dalnobex.toole.HandlerUtil;
import com.dalnobex.view.CustomHorizontalListView;
import com.dalnobex.view.TJChartMarkerView;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ZHYDHistoricalCurve2Activity extends BaseActivity implements HandlerUtil.OnReceiveMessage {

    private LineChart dyLineChart;
    private LinearLayout llDate4, llLoading5;
    private BarChart dyBarChart;
    private CustomHorizontalListView dyLvView;
    private GridView gvDycurve;
    private RadioButton rbdyline, rbdybar, rbdylv;

    private TextView tvdy1, tvdy2, tvdy3, tvdy4, tvdy5, tvdy6, tvdy7;


    private CurveDLAdapter dyAdapter;


    private List<EDDYPorts> eddyPorts = new ArrayList<EDDYPorts>();

    private List<Entry> dylineEntry1 = new ArrayList<>();
    private List<Entry> dylineEntry2 = new ArrayList<>();
    private List<Entry> dylineEntry3 = new ArrayList<>();
    private List<Entry> dylineEntry4 = new ArrayList<>();
    private List<Entry> dylineEntry5 = new ArrayList<>();
    private List<Entry> dylineEntry6 = new ArrayList<>();
    private List<Entry> dylineEntry7 = new ArrayList<>();
    private List<Entry> dylineEntry8 = new ArrayList<>();
    private List<Entry> dylineEntry9 = new ArrayList<>();
    private List<Entry> dylineEntry10 = new ArrayList<>();
    private List<Entry> dylineEntry11 = new ArrayList<>();
    private List<Entry> dylineEntry12 = new ArrayList<>();

    private List<BarEntry> dybarEntrie1 = new ArrayList<>();
    private List<BarEntry> dybarEntrie2 = new ArrayList<>();
    private List<BarEntry> dybarEntrie3 = new ArrayList<>();
    private List<BarEntry> dybarEntrie4 = new ArrayList<>();
    private List<BarEntry> dybarEntrie5 = new ArrayList<>();
    private List<BarEntry> dybarEntrie6 = new ArrayList<>();
    private List<BarEntry> dybarEntrie7 = new ArrayList<>();
    private List<BarEntry> dybarEntrie8 = new ArrayList<>();
    private List<BarEntry> dybarEntrie9 = new ArrayList<>();
    private List<BarEntry> dybarEntrie10 = new ArrayList<>();
    private List<BarEntry> dybarEntrie11 = new ArrayList<>();
    private List<BarEntry> dybarEntrie12 = new ArrayList<>();

    private List<String> listdataDY = new ArrayList<String>();
    private List<String> listtimeDY = new ArrayList<String>();

    private DataView3Adapter dydataViewAdapter = null;
    private List<String> dynameList = new ArrayList<String>();

    /**
     * Formats x-axis values as time labels by using the value as an index into listtimeDY. Both
     * charts share this list, so the labels follow whatever list it holds when the charts redraw.
     */
    private class TimeDYName extends ValueFormatter {

        private DecimalFormat mFormat;

        public TimeDYName() {
            mFormat = new DecimalFormat("#");
        }

        @Override
        public String getFormattedValue(float value) {
            String time = "";
            try {
                // With no times loaded, every label is blank rather than an error.
                if (listtimeDY.size() < 1) {
                    return "";
                }
                // The cast truncates, so 2.7 shows the label at index 2. A negative value passes
                // the size check, but get() throws and the catch returns "".
                int i = (int) value;
                if (i < listtimeDY.size()) {
                    time = listtimeDY.get(i);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            return time;
        }

    }


    /**
     * Binds the voltage-curve views and sets up both charts once. Only the line chart is visible
     * at first, and the bar chart and ll_date4 stay hidden until the radio group changes them.
     */
    private void viewSbxldyqx() {
        llLoading5 = (LinearLayout) findViewById(R.id.ll_loading5);
        dyLineChart = (LineChart) findViewById(R.id.DY_lineChart);
        dyBarChart = (BarChart) findViewById(R.id.DY_barChart);
        dyLvView = (CustomHorizontalListView) findViewById(R.id.DY_lvView);
        llDate4 = (LinearLayout) findViewById(R.id.ll_date4);
        dyLineChart.setVisibility(View.VISIBLE);
        dyBarChart.setVisibility(View.GONE);
        llDate4.setVisibility(View.GONE);

        gvDycurve = (GridView) findViewById(R.id.gv_dycurve);
        dyAdapter = new CurveDLAdapter(ZHYDHistoricalCurve2Activity.this, dynameList);

        gvDycurve.setAdapter(dyAdapter);


        RadioGroup rg_Dy = (RadioGroup) findViewById(R.id.rg_dy);
        rbdybar = (RadioButton) findViewById(R.id.rb_dybar);
        rbdyline = (RadioButton) findViewById(R.id.rb_dyline);
        rbdylv = (RadioButton) findViewById(R.id.rb_dylv);
        rg_Dy.setOnCheckedChangeListener(dyCheckedChangeListener);

        tvdy1 = (TextView) findViewById(R.id.tvdy1);
        tvdy2 = (TextView) findViewById(R.id.tvdy2);
        tvdy3 = (TextView) findViewById(R.id.tvdy3);
        tvdy4 = (TextView) findViewById(R.id.tvdy4);
        tvdy5 = (TextView) findViewById(R.id.tvdy5);
        tvdy6 = (TextView) findViewById(R.id.tvdy6);
        tvdy7 = (TextView) findViewById(R.id.tvdy7);

        dyLineChart.getLegend().setEnabled(false); // 不显示图例
        dyLineChart.getDescription().setEnabled(false); // 不显示描述
        dyLineChart.getAxisRight().setEnabled(false); // 不显示右Y轴
        dyLineChart.setDrawGridBackground(false); // 是否绘制背景颜色。
        // 如果设置为true，绘图区后面的背景矩形将绘制

        /**
         * 触摸交互选项
         */
        dyLineChart.setTouchEnabled(true); // True if the chart will respond to touch gestures
        dyLineChart.setDragEnabled(true); // true,能够移动图表
        dyLineChart.setScaleEnabled(true); // true表示x轴和y轴都可以拉伸
        dyLineChart.setPinchZoom(true); // 如果设置为true拉伸x轴和y轴将被强制一致。
        // 如果设置为false 轴可以独立拉伸
        dyLineChart.setDoubleTapToZoomEnabled(true); // 双击放大
        dyLineChart.setNoDataText(getResources().getString(R.string.str_no_data));

        XAxis xAxis = dyLineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(Color.BLACK);
        xAxis.setAxisLineWidth(2f);
        // A granularity of 1 keeps axis steps on whole numbers, which match the list indices used
        // as x values.
        xAxis.setGranularity(1f);// 设置X轴坐标间隔
        xAxis.setTextSize(8f);
        xAxis.setAxisLineColor(0xffbfbfbf);
        xAxis.setDrawGridLines(false);
        // 坐标轴刻度字符串
        xAxis.setValueFormatter(new TimeDYName());
        // Forcing exactly 4 evenly spaced labels can place them at fractional x values. The
        // formatter then truncates them to the lower index.
        xAxis.setLabelCount(4, true);

        YAxis leftAxis = dyLineChart.getAxisLeft();
        leftAxis.setTextSize(11f);// 字体大小
        leftAxis.setTextColor(Color.BLACK);// 字体颜色
        // The axis starts at 0, so values below zero fall outside the plotted range.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setAxisLineWidth(1f);
        leftAxis.setAxisLineColor(Color.WHITE);
        leftAxis.setLabelCount(5, true);// 设置Y轴坐标数量
        leftAxis.setDrawGridLines(true); // 设置y轴是否有网格线
        leftAxis.setGridDashedLine(new DashPathEffect(
                new float[]{5, 5}, 0f));
        leftAxis.setDrawZeroLine(false);
        // limit lines are drawn behind data (and not on top)
        leftAxis.setDrawLimitLinesBehindData(true);
        /*********************************************************
         * 柱状图
         *********************************************************/
        dyBarChart.getLegend().setEnabled(false); // 不显示图例
        dyBarChart.getDescription().setEnabled(false); // 不显示描述
        dyBarChart.getAxisRight().setEnabled(false); // 不显示右Y轴
        dyBarChart.setDrawGridBackground(false); // 是否绘制背景颜色。
        // 如果设置为true，绘图区后面的背景矩形将绘制
        dyBarChart.setDragEnabled(true); // true,能够移动图表
        dyBarChart.setScaleEnabled(true); // true表示x轴和y轴都可以拉伸
        dyBarChart.setPinchZoom(true); // 如果设置为true拉伸x轴和y轴将被强制一致。
        // 如果设置为false 轴可以独立拉伸
        dyBarChart.setDoubleTapToZoomEnabled(true); // 双击放大
        dyBarChart.setNoDataText(getResources().getString(R.string.str_no_data));

        XAxis xAxis3 = dyBarChart.getXAxis();
        xAxis3.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis3.setDrawGridLines(false);
        xAxis3.setAxisLineWidth(2f);
        xAxis3.setGranularity(1f);// 设置X轴坐标间隔
        xAxis3.setTextSize(8f);
        xAxis3.setAxisLineColor(0xffbfbfbf);
        xAxis3.setValueFormatter(new TimeDYName());
        xAxis3.setLabelCount(4, true);

        YAxis leftAxis1 = dyBarChart.getAxisLeft();
        leftAxis1.enableGridDashedLine(5f, 5f, 0f);
        leftAxis1.setTextSize(11f);// 字体大小
        leftAxis1.setTextColor(Color.BLACK);// 字体颜色
        leftAxis1.setAxisLineColor(Color.WHITE);
        leftAxis1.setAxisMinimum(0f);
        leftAxis1.setLabelCount(5, true);// 设置Y轴坐标数量
        // Clears any fixed maximum so that the bar chart's top follows the data.
        leftAxis1.resetAxisMaximum();
        leftAxis1.setDrawZeroLine(false);
        // limit lines are drawn behind data (and not on top)
        leftAxis1.setDrawLimitLinesBehindData(true);
        leftAxis1.setGridDashedLine(new DashPathEffect(new float[]{5, 5}, 0f));
        // Each chart gets its own marker instance. setChartView ties the marker to that chart for
        // bounds.
        TJChartMarkerView mv = new TJChartMarkerView(this);
        mv.setChartView(dyLineChart); // For bounds control
        dyLineChart.setMarker(mv); // Set the marker to the chart
        TJChartMarkerView mv1 = new TJChartMarkerView(this);
        mv1.setChartView(dyBarChart); // For bounds control
        dyBarChart.setMarker(mv1); // Set the marker to the chart

    }

    private void updateSbxldyqx() {

        // All series are cleared first so that repeated updates rebuild the points instead of
        // appending duplicates. The series for ports absent this time end up empty.
        dylineEntry1.clear();
        dylineEntry2.clear();
        dylineEntry3.clear();
        dylineEntry4.clear();
        dylineEntry5.clear();
        dylineEntry6.clear();
        dylineEntry7.clear();
        dylineEntry8.clear();
        dylineEntry9.clear();
        dylineEntry10.clear();
        dylineEntry11.clear();
        dylineEntry12.clear();

        dybarEntrie1.clear();
        dybarEntrie2.clear();
        dybarEntrie3.clear();
        dybarEntrie4.clear();
        dybarEntrie5.clear();
        dybarEntrie6.clear();
        dybarEntrie7.clear();
        dybarEntrie8.clear();
        dybarEntrie9.clear();
        dybarEntrie10.clear();
        dybarEntrie11.clear();
        dybarEntrie12.clear();

        dynameList.clear();

        if (eddyPorts != null && eddyPorts.size() > 0) {
            for (int i = 0; i < eddyPorts.size(); i++) {
                // A port with one or zero points gets no series, no name in dynameList and no
                // label.
                if (eddyPorts.get(i).getDY_data() != null
                        && eddyPorts.get(i).getDY_data().size() > 1) {
                    // These fields are reassigned on each qualifying port. After the loop, the
                    // axis labels come from the last port with more than one data point.
                    listtimeDY = eddyPorts.get(i).getDY_Time();
                    listdataDY = eddyPorts.get(i).getDY_data();
                    dynameList.add(eddyPorts.get(i).getDyname());

                    // The loop runs over the time list. A data list shorter than the times makes
                    // get(j) throw inside the try, so the value becomes 0.
                    for (int j = 0; j < listtimeDY.size(); j++) {

                        float val1;
                        try {
                            // Unparsable or missing values plot as 0. For example, "abc" gives
                            // 0.0, and the marker text then ends in "：0.0".
                            val1 = Float.parseFloat(listdataDY.get(j).trim());
                        } catch (Exception e) {
                            e.printStackTrace();
                            val1 = 0;
                        }
                        // The entry data is the marker text: time, a newline, then name "：" value.
                        // For example, value "12.5" yields "...：12.5".
                        Entry entry = new Entry(j, val1, listtimeDY.get(j)
                                + "\n" + eddyPorts.get(i).getDyname() + "：" + val1);

                        BarEntry bentry = new BarEntry(j, val1, eddyPorts.get(i).getDY_Time().get(j)
                                + "\n" + eddyPorts.get(i).getDyname() + "：" + val1);

                        // The switch uses the port index, not the count of series kept. If port 0
                        // is skipped, port 1 still fills dylineEntry2 and tvdy2. Ports past index
                        // 11 are dropped, and only the first seven ports set a TextView.
                        switch (i) {
                            case 0:
                                dylineEntry1.add(entry);

                                dybarEntrie1.add(bentry);
                                tvdy1.setText(eddyPorts.get(i).getDyname());

                                break;
                            case 1:
                                dylineEntry2.add(entry);

                                dybarEntrie2.add(bentry);
                                tvdy2.setText(eddyPorts.get(i).getDyname());
                                break;
                            case 2:
                                dylineEntry3.add(entry);

                                dybarEntrie3.add(bentry);
                                tvdy3.setText(eddyPorts.get(i).getDyname());

                                break;
                            case 3:
                                dylineEntry4.add(entry);

                                dybarEntrie4.add(bentry);
                                tvdy4.setText(eddyPorts.get(i).getDyname());

                                break;
                            case 4:
                                dylineEntry5.add(entry);

                                dybarEntrie5.add(bentry);
                                tvdy5.setText(eddyPorts.get(i).getDyname());

                                break;
                            case 5:
                                dylineEntry6.add(entry);

                                dybarEntrie6.add(bentry);
                                tvdy6.setText(eddyPorts.get(i).getDyname());

                                break;
                            case 6:
                                dylineEntry7.add(entry);

                                dybarEntrie7.add(bentry);

                                tvdy7.setText(eddyPorts.get(i).getDyname());


                                break;
                            case 7:
                                dylineEntry8.add(entry);

                                dybarEntrie8.add(bentry);
                                break;
                            case 8:
                                dylineEntry9.add(entry);

                                dybarEntrie9.add(bentry);
                                break;
                            case 9:
                                dylineEntry10.add(entry);

                                dybarEntrie10.add(bentry);
                                break;
                            case 10:
                                dylineEntry11.add(entry);

                                dybarEntrie11.add(bentry);
                                break;
                            case 11:
                                dylineEntry12.add(entry);

                                dybarEntrie12.add(bentry);
                                break;
                            default:
                                break;
                        }


                    }

                }

            }
        }

        // The grid uses one column per name, capped at 3. With no names, the previous column count
        // stays.
        if (dyAdapter != null) {
            if (dynameList != null) {
                if (dynameList.size() > 2) {
                    gvDycurve.setNumColumns(3);
                } else if (dynameList.size() == 2) {
                    gvDycurve.setNumColumns(2);
                } else if (dynameList.size() == 1) {
                    gvDycurve.setNumColumns(1);
                }
            }
            dyAdapter.notifyDataSetChanged();
        }

        // The adapter is built once with eddyPorts. Later updates only notify it.
        if (dydataViewAdapter == null) {
            dydataViewAdapter = new DataView3Adapter(
                    ZHYDHistoricalCurve2Activity.this, eddyPorts);
            dyLvView.setAdapter(dydataViewAdapter);
        } else {
            dydataViewAdapter.notifyDataSetChanged();
        }

        // These run only after every entry list has been rebuilt above.
        datedyLineqx();
        datedyBarzx();

    }





}

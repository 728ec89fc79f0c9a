package com.dalnobex.activity;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.dalnobex.model.EDDLPorts;
import com.dalnobex.toole.HandlerUtil;
import com.dalnobex.toole.L;
import java.util.ArrayList;
import java.util.List;

/**
 * Draws one line per port on a single chart, up to twelve. Each slot N has its own dataset field,
 * entry list and fixed colour, and slot N is used only when the port list has at least N elements.
 */
public class ZHYDHistoricalCurve2Activity extends BaseActivity implements HandlerUtil.OnReceiveMessage {
    private LineDataSet line1;
    private LineDataSet line2;
    private LineDataSet line3;
    private LineDataSet line4;
    private LineDataSet line5;
    private LineDataSet line6;
    private LineDataSet line7;
    private LineDataSet line8;
    private LineDataSet line9;
    private LineDataSet line10;
    private LineDataSet line11;
    private LineDataSet line12;
    private LineChart dlLineChart;
    /**
     * Entry list N backs dataset N, both when it is first built and on each refresh through
     * setValues.
     */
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
    /**
     * Only the size of this list is read when drawing. It decides how many of the twelve slots
     * appear.
     */
    private List<EDDLPorts> eddlPorts = new ArrayList<>();

    /**
     * Builds or refreshes the line datasets of the DL line chart from the port entry lists,
     * one dataset per port, up to twelve.
     */
    private void datedlLineqx(){
        // The count is read once, so the refresh, build and add steps all agree on how many slots
        // are used even if the list changes during the call. Ports past the twelfth are never
        // drawn.
        int eddlPortsize = eddlPorts.size();
        L.i("eddlPorts.size()=====================>"+eddlPorts.size());
        // Existing datasets are refreshed in place rather than rebuilt, which keeps their styling.
        // A chart with no data, or with an empty LineData, takes the build branch instead.
        if(dlLineChart.getData() != null &&
                ((LineData) dlLineChart.getData()).getDataSetCount() > 0){
            // Each level runs only when the one before it did, so slots are filled contiguously
            // from the first. With no ports nothing is refreshed, but the notify calls below still
            // run.
            if(eddlPortsize > 0){
                // Datasets are looked up by position, so the dataset at index i must be the one
                // built for slot i+1. The build branch adds them in that same order, and nothing
                // here checks that the chart still holds as many datasets as there are ports now.
                line1 = (LineDataSet) ((LineData)dlLineChart.getData()).getDataSetByIndex(0);
                line1.setValues(dllineEntry1);
                if(eddlPortsize > 1){
                    line2 = (LineDataSet) ((LineData)dlLineChart.getData()).getDataSetByIndex(1);
                    line2.setValues(dllineEntry2);
                    if(eddlPortsize > 2){
                        line3 = (LineDataSet) ((LineData)dlLineChart.getData()).getDataSetByIndex(2);
                        line3.setValues(dllineEntry3);
                        if(eddlPortsize > 3){
                            line4 = (LineDataSet) ((LineData)dlLineChart.getData()).getDataSetByIndex(3);
                            line4.setValues(dllineEntry4);
                            if(eddlPortsize > 4){
                                line5 = (LineDataSet) ((LineData)dlLineChart.getData()).getDataSetByIndex(4);
                                line5.setValues(dllineEntry5);
                                if(eddlPortsize > 5){
                                    line6 = (LineDataSet) ((LineData)dlLineChart.getData()).getDataSetByIndex(5);
                                    line6.setValues(dllineEntry6);
                                    if(eddlPortsize > 6){
                                        line7 = (LineDataSet) ((LineData)dlLineChart.getData()).getDataSetByIndex(6);
                                        line7.setValues(dllineEntry7);
                                        if(eddlPortsize > 7){
                                            line8 = (LineDataSet) ((LineData)dlLineChart.getData()).getDataSetByIndex(7);
                                            line8.setValues(dllineEntry8);
                                            if(eddlPortsize > 8){
                                                line9 = (LineDataSet) ((LineData)dlLineChart.getData()).getDataSetByIndex(8);
                                                line9.setValues(dllineEntry9);
                                                if(eddlPortsize > 9){
                                                    line10 = (LineDataSet) ((LineData)dlLineChart.getData()).getDataSetByIndex(9);
                                                    line10.setValues(dllineEntry10);
                                                    if(eddlPortsize > 10){
                                                        line11 = (LineDataSet) ((LineData)dlLineChart.getData()).getDataSetByIndex(10);
                                                        line11.setValues(dllineEntry11);
                                                        if(eddlPortsize > 11){
                                                            line12 = (LineDataSet) ((LineData)dlLineChart.getData()).getDataSetByIndex(11);
                                                            line12.setValues(dllineEntry12);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            ((LineData)dlLineChart.getData()).notifyDataChanged();
            // The chart recomputes its axes and legend from the data's bounds, so this must follow
            // the data-level notify on the line above. Otherwise the axes keep the previous range.
            dlLineChart.notifyDataSetChanged();
        }else{
            // Every dataset gets the same settings except its colour. A change to one slot's style
            // has to be repeated in all twelve to keep the lines consistent.
            if(eddlPortsize > 0){
                line1 = new LineDataSet(dllineEntry1,"");
                // All lines share the left axis, so every port is drawn against one scale.
                line1.setAxisDependency(YAxis.AxisDependency.LEFT);
                line1.setMode(LineDataSet.Mode.LINEAR);
                // Cubic intensity only affects the cubic Bezier mode, so it has no effect while
                // the mode above is LINEAR.
                line1.setCubicIntensity(0.05f);
                line1.setDrawValues(false);//数值显示
                line1.setDrawFilled(false);//区域颜色填充
                line1.setDrawCircles(true);//折点处显示圆圈
                line1.setDrawCircleHole(true);
                line1.setLineWidth(2);      //线的宽度
                line1.setCircleRadius(3);   //折点处圆圈的半径
                // Point colour matches line colour so the circles read as part of their line. The
                // colour belongs to the slot position, not to a particular port, so a port that
                // moves to another index changes colour.
                line1.setCircleColor(0xFFFF6767);
                line1.setColor(0xFFFF6767); // 折线颜色
                if(eddlPortsize > 1){
                    line2 = new LineDataSet(dllineEntry2,"");
                    line2.setAxisDependency(YAxis.AxisDependency.LEFT);
                    line2.setMode(LineDataSet.Mode.LINEAR);
                    line2.setCubicIntensity(0.05f);
                    line2.setDrawValues(false);//数值显示
                    line2.setDrawFilled(false);//区域颜色填充
                    line2.setDrawCircles(true);//折点处显示圆圈
                    line2.setDrawCircleHole(true);
                    line2.setLineWidth(2);      //线的宽度
                    line2.setCircleRadius(3);   //折点处圆圈的半径
                    line2.setCircleColor(0xFFB6A2DE);
                    line2.setColor(0xFFB6A2DE); // 折线颜色
                    if(eddlPortsize > 2){
                        line3 = new LineDataSet(dllineEntry3,"");
                        line3.setAxisDependency(YAxis.AxisDependency.LEFT);
                        line3.setMode(LineDataSet.Mode.LINEAR);
                        line3.setCubicIntensity(0.05f);
                        line3.setDrawValues(false);//数值显示
                        line3.setDrawFilled(false);//区域颜色填充
                        line3.setDrawCircles(true);//折点处显示圆圈
                        line3.setDrawCircleHole(true);
                        line3.setLineWidth(2);      //线的宽度
                        line3.setCircleRadius(3);   //折点处圆圈的半径
                        line3.setCircleColor(0xFF5AB1EF);
                        line3.setColor(0xFF5AB1EF); // 折线颜色
                        if(eddlPortsize > 3){
                            line4 = new LineDataSet(dllineEntry4,"");
                            line4.setAxisDependency(YAxis.AxisDependency.LEFT);
                            line4.setMode(LineDataSet.Mode.LINEAR);
                            line4.setCubicIntensity(0.05f);
                            line4.setDrawValues(false);//数值显示
                            line4.setDrawFilled(false);//区域颜色填充
                            line4.setDrawCircles(true);//折点处显示圆圈
                            line4.setDrawCircleHole(true);
                            line4.setLineWidth(2);      //线的宽度
                            line4.setCircleRadius(3);   //折点处圆圈的半径
                            line4.setCircleColor(0xFFFFB980);
                            line4.setColor(0xFFFFB980); // 折线颜色
                            if(eddlPortsize > 4){
                                line5 = new LineDataSet(dllineEntry5,"");
                                line5.setAxisDependency(YAxis.AxisDependency.LEFT);
                                line5.setMode(LineDataSet.Mode.LINEAR);
                                line5.setCubicIntensity(0.05f);
                                line5.setDrawValues(false);//数值显示
                                line5.setDrawFilled(false);//区域颜色填充
                                line5.setDrawCircles(true);//折点处显示圆圈
                                line5.setDrawCircleHole(true);
                                line5.setLineWidth(2);      //线的宽度
                                line5.setCircleRadius(3);   //折点处圆圈的半径
                                line5.setCircleColor(0xFFD87A80);
                                line5.setColor(0xFFD87A80); // 折线颜色
                                if(eddlPortsize > 5){
                                    line6 = new LineDataSet(dllineEntry6,"");
                                    line6.setAxisDependency(YAxis.AxisDependency.LEFT);
                                    line6.setMode(LineDataSet.Mode.LINEAR);
                                    line6.setCubicIntensity(0.05f);
                                    line6.setDrawValues(false);//数值显示
                                    line6.setDrawFilled(false);//区域颜色填充
                                    line6.setDrawCircles(true);//折点处显示圆圈
                                    line6.setDrawCircleHole(true);
                                    line6.setLineWidth(2);      //线的宽度
                                    line6.setCircleRadius(3);   //折点处圆圈的半径
                                    line6.setCircleColor(0xFF8D98B3);
                                    line6.setColor(0xFF8D98B3); // 折线颜色
                                    if(eddlPortsize > 6){
                                        line7 = new LineDataSet(dllineEntry7,"");
                                        line7.setAxisDependency(YAxis.AxisDependency.LEFT);
                                        line7.setMode(LineDataSet.Mode.LINEAR);
                                        line7.setCubicIntensity(0.05f);
                                        line7.setDrawValues(false);//数值显示
                                        line7.setDrawFilled(false);//区域颜色填充
                                        line7.setDrawCircles(true);//折点处显示圆圈
                                        line7.setDrawCircleHole(true);
                                        line7.setLineWidth(2);      //线的宽度
                                        line7.setCircleRadius(3);   //折点处圆圈的半径
                                        line7.setCircleColor(0xFFE5CF0D);
                                        line7.setColor(0xFFE5CF0D); // 折线颜色
                                        if(eddlPortsize > 7){
                                            line8 = new LineDataSet(dllineEntry8,"");
                                            line8.setAxisDependency(YAxis.AxisDependency.LEFT);
                                            line8.setMode(LineDataSet.Mode.LINEAR);
                                            line8.setCubicIntensity(0.05f);
                                            line8.setDrawValues(false);//数值显示
                                            line8.setDrawFilled(false);//区域颜色填充
                                            line8.setDrawCircles(true);//折点处显示圆圈
                                            line8.setDrawCircleHole(true);
                                            line8.setLineWidth(2);      //线的宽度
                                            line8.setCircleRadius(3);   //折点处圆圈的半径
                                            line8.setCircleColor(0xFF2E14DE);
                                            line8.setColor(0xFF2E14DE); // 折线颜色
                                            if(eddlPortsize > 8){
                                                line9 = new LineDataSet(dllineEntry9,"");
                                                line9.setAxisDependency(YAxis.AxisDependency.LEFT);
                                                line9.setMode(LineDataSet.Mode.LINEAR);
                                                line9.setCubicIntensity(0.05f);
                                                line9.setDrawValues(false);//数值显示
                                                line9.setDrawFilled(false);//区域颜色填充
                                                line9.setDrawCircles(true);//折点处显示圆圈
                                                line9.setDrawCircleHole(true);
                                                line9.setLineWidth(2);      //线的宽度
                                                line9.setCircleRadius(3);   //折点处圆圈的半径
                                                line9.setCircleColor(0xFFEB0718);
                                                line9.setColor(0xFFEB0718); // 折线颜色
                                                if(eddlPortsize > 9){
                                                    line10 = new LineDataSet(dllineEntry10,"");
                                                    line10.setAxisDependency(YAxis.AxisDependency.LEFT);
                                                    line10.setMode(LineDataSet.Mode.LINEAR);
                                                    line10.setCubicIntensity(0.05f);
                                                    line10.setDrawValues(false);//数值显示
                                                    line10.setDrawFilled(false);//区域颜色填充
                                                    line10.setDrawCircles(true);//折点处显示圆圈
                                                    line10.setDrawCircleHole(true);
                                                    line10.setLineWidth(2);      //线的宽度
                                                    line10.setCircleRadius(3);   //折点处圆圈的半径
                                                    line10.setCircleColor(0xFF80FF00);
                                                    line10.setColor(0xFF80FF00); // 折线颜色
                                                    if(eddlPortsize > 10){
                                                        line11 = new LineDataSet(dllineEntry11,"");
                                                        line11.setAxisDependency(YAxis.AxisDependency.LEFT);
                                                        line11.setMode(LineDataSet.Mode.LINEAR);
                                                        line11.setCubicIntensity(0.05f);
                                                        line11.setDrawValues(false);//数值显示
                                                        line11.setDrawFilled(false);//区域颜色填充
                                                        line11.setDrawCircles(true);//折点处显示圆圈
                                                        line11.setDrawCircleHole(true);
                                                        line11.setLineWidth(2);      //线的宽度
                                                        line11.setCircleRadius(3);   //折点处圆圈的半径
                                                        line11.setCircleColor(0xFFFF00FF);
                                                        line11.setColor(0xFFFF00FF); // 折线颜色
                                                        if(eddlPortsize > 11){
                                                            line12 = new LineDataSet(dllineEntry12,"");
                                                            line12.setAxisDependency(YAxis.AxisDependency.LEFT);
                                                            line12.setMode(LineDataSet.Mode.LINEAR);
                                                            line12.setCubicIntensity(0.05f);
                                                            line12.setDrawValues(false);//数值显示
                                                            line12.setDrawFilled(false);//区域颜色填充
                                                            line12.setDrawCircles(true);//折点处显示圆圈
                                                            line12.setDrawCircleHole(true);
                                                            line12.setLineWidth(2);      //线的宽度
                                                            line12.setCircleRadius(3);   //折点处圆圈的半径
                                                            line12.setCircleColor(0xFF808040);
                                                            line12.setColor(0xFF808040); // 折线颜色
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // If building or setting the data throws, the trace is printed and the chart keeps
            // what it had. The invalidate below still runs.
            try {
                // The guards match the ones used when building, so the list order is the slot
                // order that the refresh branch depends on. Fields left over from an earlier call
                // with more ports are never added, because the same count gates every add.
                List<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
                if(eddlPortsize > 0) {
                    dataSets.add(line1);
                    if (eddlPortsize > 1) {
                        dataSets.add(line2);
                        if (eddlPortsize > 2) {
                            dataSets.add(line3);
                            if (eddlPortsize > 3) {
                                dataSets.add(line4);
                                if (eddlPortsize > 4) {
                                    dataSets.add(line5);
                                    if (eddlPortsize > 5) {
                                        dataSets.add(line6);
                                        if (eddlPortsize > 6) {
                                            dataSets.add(line7);
                                            if (eddlPortsize > 7) {
                                                dataSets.add(line8);
                                                if (eddlPortsize > 8) {
                                                    dataSets.add(line9);
                                                    if (eddlPortsize > 9) {
                                                        dataSets.add(line10);
                                                        if (eddlPortsize > 10) {
                                                            dataSets.add(line11);
                                                            if (eddlPortsize > 11) {
                                                                dataSets.add(line12);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // With no ports this is a LineData with zero datasets. The next call then fails
                // the count check above and rebuilds instead of refreshing.
                LineData data = new LineData(dataSets);
                dlLineChart.setData(data);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        // Both branches end here so the chart redraws after either a refresh or a fresh build.
        dlLineChart.invalidate();
    }
}

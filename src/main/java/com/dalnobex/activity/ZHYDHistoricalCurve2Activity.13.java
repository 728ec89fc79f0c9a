package com.dalnobex.activity;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.dalnobex.model.EDDYPorts;
import com.dalnobex.toole.HandlerUtil;
import java.util.ArrayList;
import java.util.List;

/**
 * Activity that draws one line per entry of eddyPorts on a single chart, capped at twelve lines.
 * Ports past the twelfth are not plotted.
 */
public class ZHYDHistoricalCurve2Activity extends BaseActivity implements HandlerUtil.OnReceiveMessage {
    //动态水深曲线
    private LineChart dyLineChart;
    /**
     * Its size, not the entry lists, decides how many lines are built or refreshed. It should
     * match the number of filled dylineEntry lists.
     */
    private List<EDDYPorts> eddyPorts = new ArrayList<>();
    /**
     * One dataset per port slot, kept in fields so a later refresh can reuse them. Slot N pairs
     * with dylineEntryN.
     */
    private LineDataSet line1,line2,line3,line4,line5,line6,line7,line8,line9,line10,line11,line12;
    /**
     * Entry lists for slots 1 to 12, in port order: index i of eddyPorts feeds dylineEntry(i+1).
     */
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

    // Fills the line datasets of the dynamic depth chart from the entry lists, one per port,
    // creating and configuring each dataset when the chart has no data yet.
    private void datedyLineqx() {
        // The nested size checks mean size 0 touches no line, and any size above 12 is treated as
        // 12.
        int size = eddyPorts.size();
        // Reuses the existing datasets when the chart already holds data, so the styling set on
        // the first build is kept and only the points change.
        if (dyLineChart.getData() != null && dyLineChart.getData().getDataSetCount() > 0) {
            if (size > 0) {
                // Expects the dataset at each index to have been built by an earlier call with at
                // least as many ports. The cast holds because this class only adds LineDataSet
                // objects to the chart.
                line1 = (LineDataSet) dyLineChart.getData().getDataSetByIndex(0);
                // Replaces the points of this slot with the current contents of its entry list.
                line1.setValues(dylineEntry1);
                if (size > 1) {
                    line2 = (LineDataSet) dyLineChart.getData().getDataSetByIndex(1);
                    line2.setValues(dylineEntry2);
                    if (size > 2) {
                        line3 = (LineDataSet) dyLineChart.getData().getDataSetByIndex(2);
                        line3.setValues(dylineEntry3);
                        if (size > 3) {
                            line4 = (LineDataSet) dyLineChart.getData().getDataSetByIndex(3);
                            line4.setValues(dylineEntry4);
                            if (size > 4) {
                                line5 = (LineDataSet) dyLineChart.getData().getDataSetByIndex(4);
                                line5.setValues(dylineEntry5);
                                if (size > 5) {
                                    line6 = (LineDataSet) dyLineChart.getData().getDataSetByIndex(5);
                                    line6.setValues(dylineEntry6);
                                    if (size > 6) {
                                        line7 = (LineDataSet) dyLineChart.getData().getDataSetByIndex(6);
                                        line7.setValues(dylineEntry7);
                                        if (size > 7) {
                                            line8 = (LineDataSet) dyLineChart.getData().getDataSetByIndex(7);
                                            line8.setValues(dylineEntry8);
                                            if (size > 8) {
                                                line9 = (LineDataSet) dyLineChart.getData().getDataSetByIndex(8);
                                                line9.setValues(dylineEntry9);
                                                if (size > 9) {
                                                    line10 = (LineDataSet) dyLineChart.getData().getDataSetByIndex(9);
                                                    line10.setValues(dylineEntry10);
                                                    if (size > 10) {
                                                        line11 = (LineDataSet) dyLineChart.getData().getDataSetByIndex(10);
                                                        line11.setValues(dylineEntry11);
                                                        if (size > 11) {
                                                            line12 = (LineDataSet) dyLineChart.getData().getDataSetByIndex(11);
                                                            line12.setValues(dylineEntry12);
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

            // The data must recompute its bounds before the chart recomputes its axes and buffers
            // from them. With the two calls swapped, the axes would be sized from the old bounds.
            dyLineChart.getData().notifyDataChanged();
            dyLineChart.notifyDataSetChanged();
        }else{
                // First build: each slot gets a new dataset with shared styling and its own
                // colour. With size 0 nothing is built, and the chart gets empty data below.
                if (size > 0) {
                    // Every slot uses the left axis, so all lines share one depth scale.
                    line1 = new LineDataSet(dylineEntry1, "");
                    line1.setAxisDependency(YAxis.AxisDependency.LEFT);//y曲线是屬於最前的左方
                    line1.setMode(LineDataSet.Mode.LINEAR);//线模式为直线
                    line1.setCubicIntensity(0.05f);//设置曲线平滑度，0为直线，1最平滑
                    line1.setDrawValues(false);//设置是否绘制原点对应的值
                    line1.setDrawFilled(false);// 禁用线以下的区域填色
                    line1.setDrawCircles(true); // 选择圆
                    line1.setDrawCircleHole(true);
                    line1.setLineWidth(2f);// 设置线宽
                    line1.setCircleRadius(3f);// 设置焦点圆心的大小
                    // The circle colour matches the line colour so points read as part of their
                    // line. Colours are opaque ARGB values, one distinct colour per slot.
                    line1.setCircleColor(0xFFFF6767);
                    line1.setColor(0xFFFF6767);// 设置折线的颜色
                    if (size > 1) {
                        // Same styling as slot 1. Only the entry list and the colour differ, and
                        // that holds for every slot below.
                        line2 = new LineDataSet(dylineEntry2, "");
                        line2.setAxisDependency(YAxis.AxisDependency.LEFT);//y曲线是屬於最前的左方
                        line2.setMode(LineDataSet.Mode.LINEAR);//线模式为直线
                        line2.setCubicIntensity(0.05f);//设置曲线平滑度，0为直线，1最平滑
                        line2.setDrawValues(false);//设置是否绘制原点对应的值
                        line2.setDrawFilled(false);// 禁用线以下的区域填色
                        line2.setDrawCircles(true); // 选择圆
                        line2.setDrawCircleHole(true);
                        line2.setLineWidth(2f);// 设置线宽
                        line2.setCircleRadius(3f);// 设置焦点圆心的大小
                        line2.setCircleColor(0xFFB6A2DE);
                        line2.setColor(0xFFB6A2DE);// 设置折线的颜色
                        if (size > 2) {
                            line3 = new LineDataSet(dylineEntry3, "");
                            line3.setAxisDependency(YAxis.AxisDependency.LEFT);//y曲线是屬於最前的左方
                            line3.setMode(LineDataSet.Mode.LINEAR);//线模式为直线
                            line3.setCubicIntensity(0.05f);//设置曲线平滑度，0为直线，1最平滑
                            line3.setDrawValues(false);//设置是否绘制原点对应的值
                            line3.setDrawFilled(false);// 禁用线以下的区域填色
                            line3.setDrawCircles(true); // 选择圆
                            line3.setDrawCircleHole(true);
                            line3.setLineWidth(2f);// 设置线宽
                            line3.setCircleRadius(3f);// 设置焦点圆心的大小
                            line3.setCircleColor(0xFF5AB1EF);
                            line3.setColor(0xFF5AB1EF);// 设置折线的颜色
                            if (size > 3) {
                                line4 = new LineDataSet(dylineEntry4, "");
                                line4.setAxisDependency(YAxis.AxisDependency.LEFT);//y曲线是屬於最前的左方
                                line4.setMode(LineDataSet.Mode.LINEAR);//线模式为直线
                                line4.setCubicIntensity(0.05f);//设置曲线平滑度，0为直线，1最平滑
                                line4.setDrawValues(false);//设置是否绘制原点对应的值
                                line4.setDrawFilled(false);// 禁用线以下的区域填色
                                line4.setDrawCircles(true); // 选择圆
                                line4.setDrawCircleHole(true);
                                line4.setLineWidth(2f);// 设置线宽
                                line4.setCircleRadius(3f);// 设置焦点圆心的大小
                                line4.setCircleColor(0xFFFFB980);
                                line4.setColor(0xFFFFB980);// 设置折线的颜色
                                if (size > 4) {
                                    line5 = new LineDataSet(dylineEntry5, "");
                                    line5.setAxisDependency(YAxis.AxisDependency.LEFT);//y曲线是屬於最前的左方
                                    line5.setMode(LineDataSet.Mode.LINEAR);//线模式为直线
                                    line5.setCubicIntensity(0.05f);//设置曲线平滑度，0为直线，1最平滑
                                    line5.setDrawValues(false);//设置是否绘制原点对应的值
                                    line5.setDrawFilled(false);// 禁用线以下的区域填色
                                    line5.setDrawCircles(true); // 选择圆
                                    line5.setDrawCircleHole(true);
                                    line5.setLineWidth(2f);// 设置线宽
                                    line5.setCircleRadius(3f);// 设置焦点圆心的大小
                                    line5.setCircleColor(0xFFD87A80);
                                    line5.setColor(0xFFD87A80);// 设置折线的颜色
                                    if (size > 5) {
                                        line6 = new LineDataSet(dylineEntry6, "");
                                        line6.setAxisDependency(YAxis.AxisDependency.LEFT);//y曲线是屬於最前的左方
                                        line6.setMode(LineDataSet.Mode.LINEAR);//线模式为直线
                                        line6.setCubicIntensity(0.05f);//设置曲线平滑度，0为直线，1最平滑
                                        line6.setDrawValues(false);//设置是否绘制原点对应的值
                                        line6.setDrawFilled(false);// 禁用线以下的区域填色
                                        line6.setDrawCircles(true); // 选择圆
                                        line6.setDrawCircleHole(true);
                                        line6.setLineWidth(2f);// 设置线宽
                                        line6.setCircleRadius(3f);// 设置焦点圆心的大小
                                        line6.setCircleColor(0xFF8D98B3);
                                        line6.setColor(0xFF8D98B3);// 设置折线的颜色
                                        if (size > 6) {
                                            line7 = new LineDataSet(dylineEntry7, "");
                                            line7.setAxisDependency(YAxis.AxisDependency.LEFT);//y曲线是屬於最前的左方
                                            line7.setMode(LineDataSet.Mode.LINEAR);//线模式为直线
                                            line7.setCubicIntensity(0.05f);//设置曲线平滑度，0为直线，1最平滑
                                            line7.setDrawValues(false);//设置是否绘制原点对应的值
                                            line7.setDrawFilled(false);// 禁用线以下的区域填色
                                            line7.setDrawCircles(true); // 选择圆
                                            line7.setDrawCircleHole(true);
                                            line7.setLineWidth(2f);// 设置线宽
                                            line7.setCircleRadius(3f);// 设置焦点圆心的大小
                                            line7.setCircleColor(0xFFE5CF0D);
                                            line7.setColor(0xFFE5CF0D);// 设置折线的颜色
                                            if (size > 7) {
                                                line8 = new LineDataSet(dylineEntry8, "");
                                                line8.setAxisDependency(YAxis.AxisDependency.LEFT);//y曲线是屬於最前的左方
                                                line8.setMode(LineDataSet.Mode.LINEAR);//线模式为直线
                                                line8.setCubicIntensity(0.05f);//设置曲线平滑度，0为直线，1最平滑
                                                line8.setDrawValues(false);//设置是否绘制原点对应的值
                                                line8.setDrawFilled(false);// 禁用线以下的区域填色
                                                line8.setDrawCircles(true); // 选择圆
                                                line8.setDrawCircleHole(true);
                                                line8.setLineWidth(2f);// 设置线宽
                                                line8.setCircleRadius(3f);// 设置焦点圆心的大小
                                                line8.setCircleColor(0xFF2E14DE);
                                                line8.setColor(0xFF2E14DE);// 设置折线的颜色
                                                if (size > 8) {
                                                    line9 = new LineDataSet(dylineEntry9, "");
                                                    line9.setAxisDependency(YAxis.AxisDependency.LEFT);
                                                    line9.setMode(LineDataSet.Mode.LINEAR);
                                                    line9.setCubicIntensity(0.05f);
                                                    line9.setDrawValues(false);
                                                    line9.setDrawFilled(false);// 禁用线以下的区域填色
                                                    line9.setDrawCircles(true); // 选择圆
                                                    line9.setDrawCircleHole(true);
                                                    line9.setLineWidth(2f);// 设置线宽
                                                    line9.setCircleRadius(3f);// 设置焦点圆心的大小
                                                    line9.setCircleColor(0xFFEB0718);
                                                    line9.setColor(0xFFEB0718);// 设置折线的颜色
                                                    if (size > 9) {
                                                        line10 = new LineDataSet(dylineEntry10, "");
                                                        line10.setAxisDependency(YAxis.AxisDependency.LEFT);
                                                        line10.setMode(LineDataSet.Mode.LINEAR);//线模式为直线
                                                        line10.setCubicIntensity(0.05f);//设置曲线平滑度，0为直线，1最平滑
                                                        line10.setDrawValues(false);//设置是否绘制原点对应的值
                                                        line10.setDrawFilled(false);// 禁用线以下的区域填色
                                                        line10.setDrawCircles(true); // 选择圆
                                                        line10.setDrawCircleHole(true);
                                                        line10.setLineWidth(2f);// 设置线宽
                                                        line10.setCircleRadius(3f);// 设置焦点圆心的大小
                                                        line10.setCircleColor(0xFF80FF00);
                                                        line10.setColor(0xFF80FF00);// 设置折线的颜色
                                                        if (size > 10) {
                                                            line11 = new LineDataSet(dylineEntry11, "");
                                                            line11.setAxisDependency(YAxis.AxisDependency.LEFT);
                                                            line11.setMode(LineDataSet.Mode.LINEAR);//线模式为直线
                                                            line11.setCubicIntensity(0.05f);//设置曲线平滑度，0为直线，1最平滑
                                                            line11.setDrawValues(false);//设置是否绘制原点对应的值
                                                            line11.setDrawFilled(false);// 禁用线以下的区域填色
                                                            line11.setDrawCircles(true); // 选择圆
                                                            line11.setDrawCircleHole(true);
                                                            line11.setLineWidth(2f);// 设置线宽
                                                            line11.setCircleRadius(3f);// 设置焦点圆心的大小
                                                            line11.setCircleColor(0xFFFF00FF);
                                                            line11.setColor(0xFFFF00FF);// 设置折线的颜色
                                                            if (size > 11) {
                                                                line12 = new LineDataSet(dylineEntry12, "");
                                                                line12.setAxisDependency(YAxis.AxisDependency.LEFT);
                                                                line12.setMode(LineDataSet.Mode.LINEAR);//线模式为直线
                                                                line12.setCubicIntensity(0.05f);//设置曲线平滑度，0为直线，1最平滑
                                                                line12.setDrawValues(false);//设置是否绘制原点对应的值
                                                                line12.setDrawFilled(false);// 禁用线以下的区域填色
                                                                line12.setDrawCircles(true); // 选择圆
                                                                line12.setDrawCircleHole(true);
                                                                line12.setLineWidth(2f);// 设置线宽
                                                                line12.setCircleRadius(3f);// 设置焦点圆心的大小
                                                                line12.setCircleColor(0xFF808040);
                                                                line12.setColor(0xFF808040);// 设置折线的颜色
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


            // Any exception here is printed and swallowed, leaving the chart's previous data in
            // place. The invalidate below still runs.
            try {
                List<ILineDataSet> dylineDateSets = new ArrayList<>();// 最终的曲线集合
                // Adds the datasets in slot order, so dataset index k matches dylineEntry(k+1),
                // which the refresh branch relies on.
                if (size > 0) {
                    dylineDateSets.add(line1);
                    if (size > 1) {
                        dylineDateSets.add(line2);
                        if (size > 2) {
                            dylineDateSets.add(line3);
                            if (size > 3) {
                                dylineDateSets.add(line4);
                                if (size > 4) {
                                    dylineDateSets.add(line5);
                                    if (size > 5) {
                                        dylineDateSets.add(line6);
                                        if (size > 6) {
                                            dylineDateSets.add(line7);
                                            if (size > 7) {
                                                dylineDateSets.add(line8);
                                                if (size > 8) {
                                                    dylineDateSets.add(line9);
                                                    if (size > 9) {
                                                        dylineDateSets.add(line10);
                                                        if (size > 10) {
                                                            dylineDateSets.add(line11);
                                                            if (size > 11) {
                                                                dylineDateSets.add(line12);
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

                // With size 0 the list is empty, and the chart gets data with no lines. Its
                // dataset count then stays 0, so the next call builds again instead of refreshing.
                LineData Linedata01 = new LineData(dylineDateSets);
                // Replaces any earlier data object. Once at least one line is set, later calls
                // take the refresh branch.
                dyLineChart.setData(Linedata01);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Requests a redraw in both branches so the new or updated values are shown.
        dyLineChart.invalidate();
    }
}

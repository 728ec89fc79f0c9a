package com.dalnobex.activity;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.dalnobex.model.EDWDPorts;
import com.dalnobex.toole.HandlerUtil;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen that plots historical readings as a multi-line chart, one series per port in edwdPorts.
 */
public class ZHYDHistoricalCurve2Activity extends BaseActivity implements HandlerUtil.OnReceiveMessage {
    /**
     * Its size is the number of lines drawn, capped at twelve by the fixed set of entry lists and
     * data set fields below.
     */
    private List<EDWDPorts> edwdPorts = new ArrayList();
    /**
     * wdlineEntryN is the point list for line N. These lists are handed to the data sets, in both
     * the build and the update branch, as their values.
     */
    private List<Entry> wdlineEntry1 = new ArrayList();
    private List<Entry> wdlineEntry2 = new ArrayList();
    private List<Entry> wdlineEntry3 = new ArrayList();
    private List<Entry> wdlineEntry4 = new ArrayList();
    private List<Entry> wdlineEntry5 = new ArrayList();
    private List<Entry> wdlineEntry6 = new ArrayList();
    private List<Entry> wdlineEntry7 = new ArrayList();
    private List<Entry> wdlineEntry8 = new ArrayList();
    private List<Entry> wdlineEntry9 = new ArrayList();
    private List<Entry> wdlineEntry10 = new ArrayList();
    private List<Entry> wdlineEntry11 = new ArrayList();
    private List<Entry> wdlineEntry12 = new ArrayList();

    private LineChart wdLineChart;
    /**
     * The lineN fields are reassigned on every call that reaches line N. In the update branch they
     * point at the chart's own data sets, and in the build branch at new ones.
     */
    private LineDataSet line1; //第一条线
    private LineDataSet line2; //第二条线
    private LineDataSet line3; //第三条线
    private LineDataSet line4; //第四条线
    private LineDataSet line5; //第五条线
    private LineDataSet line6; //第六条线
    private LineDataSet line7; //第七条线
    private LineDataSet line8; //第八条线
    private LineDataSet line9; //第九条线
    private LineDataSet line10; //第十条线
    private LineDataSet line11; //第十一条线
    private LineDataSet line12; //第十二条线



    /**
     * Draws up to twelve series, one per entry in edwdPorts, on wdLineChart. The first time it
     * builds and styles the data sets. On later calls it swaps new entries into the data sets the
     * chart already holds, so the styling set here is kept. Only the first twelve ports can ever
     * get a line, however large count is.
     */
    private void datewdLineqx() {
        //设置水温仪数据
        int count = edwdPorts.size();
        // A chart with at least one data set has been built by this method before. Reusing those
        // sets keeps their colors and circle settings, and avoids building a new LineData on every
        // refresh.
        if (wdLineChart.getData() != null &&
                ((LineData) wdLineChart.getData()).getDataSetCount() > 0) {
            // Each level goes one deeper only when count is larger, so line k is refreshed only
            // when there are at least k ports. For example, count 3 updates data set indexes 0, 1
            // and 2 with wdlineEntry1 to wdlineEntry3 and leaves the rest alone.
            if(count > 0) {
                // Data set index k-1 holds line k. That holds only because the build branch adds
                // line1 to line12 in that order.
                line1 = (LineDataSet) ((LineData) wdLineChart.getData()).getDataSetByIndex(0);
                line1.setValues(wdlineEntry1);
                if(count > 1) {
                    line2 = (LineDataSet) ((LineData) wdLineChart.getData()).getDataSetByIndex(1);
                    line2.setValues(wdlineEntry2);
                    if(count > 2) {
                        line3 = (LineDataSet) ((LineData) wdLineChart.getData()).getDataSetByIndex(2);
                        line3.setValues(wdlineEntry3);
                        if(count > 3) {
                            line4 = (LineDataSet) ((LineData) wdLineChart.getData()).getDataSetByIndex(3);
                            line4.setValues(wdlineEntry4);
                            if(count > 4) {
                                line5 = (LineDataSet) ((LineData) wdLineChart.getData()).getDataSetByIndex(4);
                                line5.setValues(wdlineEntry5);
                                if(count > 5) {
                                    line6 = (LineDataSet) ((LineData) wdLineChart.getData()).getDataSetByIndex(5);
                                    line6.setValues(wdlineEntry6);
                                    if(count > 6) {
                                        line7 = (LineDataSet) ((LineData) wdLineChart.getData()).getDataSetByIndex(6);
                                        line7.setValues(wdlineEntry7);
                                        if(count > 7) {
                                            line8 = (LineDataSet) ((LineData) wdLineChart.getData()).getDataSetByIndex(7);
                                            line8.setValues(wdlineEntry8);
                                            if(count > 8) {
                                                line9 = (LineDataSet) ((LineData) wdLineChart.getData()).getDataSetByIndex(8);
                                                line9.setValues(wdlineEntry9);
                                                if(count > 9) {
                                                    line10 = (LineDataSet) ((LineData) wdLineChart.getData()).getDataSetByIndex(9);
                                                    line10.setValues(wdlineEntry10);
                                                    if(count > 10) {
                                                        line11 = (LineDataSet) ((LineData) wdLineChart.getData()).getDataSetByIndex(10);
                                                        line11.setValues(wdlineEntry11);
                                                        if(count > 11) {
                                                            line12 = (LineDataSet) ((LineData) wdLineChart.getData()).getDataSetByIndex(11);
                                                            line12.setValues(wdlineEntry12);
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

            ((LineData) wdLineChart.getData()).notifyDataChanged();
            // LineData.notifyDataChanged must run first so the data's min and max are
            // recalculated. Then the chart's notifyDataSetChanged can rebuild the axes and legend
            // from those values. In the other order the chart would scale to the old values.
            wdLineChart.notifyDataSetChanged();
        } else {
            // Nothing is built for count 0. The line fields keep whatever they held before, and
            // the nested checks below stop them from being added.
            if(count > 0) {
                // The empty label gives this series no text in the legend. All twelve lines use an
                // empty label.
                line1 = new LineDataSet(wdlineEntry1, "");
                //依附左侧Y轴
                line1.setAxisDependency(YAxis.AxisDependency.LEFT);
                // Every line is drawn with straight segments between points, and point values are
                // not drawn as text.
                line1.setMode(LineDataSet.Mode.LINEAR);
                line1.setCubicIntensity(0.05f);
                line1.setDrawValues(false);
                //设置折线图是否填充颜色
                line1.setDrawFilled(false);
                //设置折线图上的小圆点
                line1.setDrawCircles(true);
                // Dots are drawn with a hole so they stay visible where lines cross. Radius 3
                // against a line width of 2 keeps each dot a little wider than the stroke.
                line1.setDrawCircleHole(true);
                //设置折现宽度
                line1.setLineWidth(2f);
                //设置小圆点半径
                line1.setCircleRadius(3f);
                //设置小圆点颜色
                line1.setCircleColor(0xFFFF6767);
                //折线图颜色
                line1.setColor(0xFFFF6767);
                // Same nesting as the update branch. Line k is created and styled only when count
                // is greater than k-1, so with count 5 only line1 to line5 are new.
                if(count > 1) {
                    line2 = new LineDataSet(wdlineEntry2, "");
                    //依附左侧Y轴
                    line2.setAxisDependency(YAxis.AxisDependency.LEFT);
                    line2.setMode(LineDataSet.Mode.LINEAR);
                    line2.setCubicIntensity(0.05f);
                    line2.setDrawValues(false);
                    //设置折线图是否填充颜色
                    line2.setDrawFilled(false);
                    //设置折线图上的小圆点
                    line2.setDrawCircles(true);
                    line2.setDrawCircleHole(true);
                    //设置折现宽度
                    line2.setLineWidth(2f);
                    //设置小圆点半径
                    line2.setCircleRadius(3f);
                    //设置小圆点颜色
                    line2.setCircleColor(0xFFB6A2DE);
                    //折线图颜色
                    line2.setColor(0xFFB6A2DE);
                    if(count > 2) {
                        line3 = new LineDataSet(wdlineEntry3, "");
                        //依附左侧Y轴
                        line3.setAxisDependency(YAxis.AxisDependency.LEFT);
                        line3.setMode(LineDataSet.Mode.LINEAR);
                        line3.setCubicIntensity(0.05f);
                        line3.setDrawValues(false);
                        //设置折线图是否填充颜色
                        line3.setDrawFilled(false);
                        //设置折线图上的小圆点
                        line3.setDrawCircles(true);
                        line3.setDrawCircleHole(true);
                        //设置折现宽度
                        line3.setLineWidth(2f);
                        //设置小圆点半径
                        line3.setCircleRadius(3f);
                        //设置小圆点颜色
                        line3.setCircleColor(0xFF5AB1EF);
                        //折线图颜色
                        line3.setColor(0xFF5AB1EF);
                        if(count > 3) {
                            line4 = new LineDataSet(wdlineEntry4, "");
                            //依附左侧Y轴
                            line4.setAxisDependency(YAxis.AxisDependency.LEFT);
                            line4.setMode(LineDataSet.Mode.LINEAR);
                            line4.setCubicIntensity(0.05f);
                            line4.setDrawValues(false);
                            //设置折线图是否填充颜色
                            line4.setDrawFilled(false);
                            //设置折线图上的小圆点
                            line4.setDrawCircles(true);
                            line4.setDrawCircleHole(true);
                            //设置折现宽度
                            line4.setLineWidth(2f);
                            //设置小圆点半径
                            line4.setCircleRadius(3f);
                            //设置小圆点颜色
                            line4.setCircleColor(0xFFFFB980);
                            //折线图颜色
                            line4.setColor(0xFFFFB980);
                            if(count > 4) {
                                line5 = new LineDataSet(wdlineEntry5, "");
                                //依附左侧Y轴
                                line5.setAxisDependency(YAxis.AxisDependency.LEFT);
                                line5.setMode(LineDataSet.Mode.LINEAR);
                                line5.setCubicIntensity(0.05f);
                                line5.setDrawValues(false);
                                //设置折线图是否填充颜色
                                line5.setDrawFilled(false);
                                //设置折线图上的小圆点
                                line5.setDrawCircles(true);
                                line5.setDrawCircleHole(true);
                                //设置折现宽度
                                line5.setLineWidth(2f);
                                //设置小圆点半径
                                line5.setCircleRadius(3f);
                                //设置小圆点颜色
                                line5.setCircleColor(0xFFD87A80);
                                //折线图颜色
                                line5.setColor(0xFFD87A80);
                                if(count > 5) {
                                    line6 = new LineDataSet(wdlineEntry6, "");
                                    //依附左侧Y轴
                                    line6.setAxisDependency(YAxis.AxisDependency.LEFT);
                                    line6.setMode(LineDataSet.Mode.LINEAR);
                                    line6.setCubicIntensity(0.05f);
                                    line6.setDrawValues(false);
                                    //设置折线图是否填充颜色
                                    line6.setDrawFilled(false);
                                    //设置折线图上的小圆点
                                    line6.setDrawCircles(true);
                                    line6.setDrawCircleHole(true);
                                    //设置折现宽度
                                    line6.setLineWidth(2f);
                                    //设置小圆点半径
                                    line6.setCircleRadius(3f);
                                    //设置小圆点颜色
                                    line6.setCircleColor(0xFF8D98B3);
                                    //折线图颜色
                                    line6.setColor(0xFF8D98B3);
                                    if(count > 6) {
                                        line7 = new LineDataSet(wdlineEntry7, "");
                                        //依附左侧Y轴
                                        line7.setAxisDependency(YAxis.AxisDependency.LEFT);
                                        line7.setMode(LineDataSet.Mode.LINEAR);
                                        line7.setCubicIntensity(0.05f);
                                        line7.setDrawValues(false);
                                        //设置折线图是否填充颜色
                                        line7.setDrawFilled(false);
                                        //设置折线图上的小圆点
                                        line7.setDrawCircles(true);
                                        line7.setDrawCircleHole(true);
                                        //设置折现宽度
                                        line7.setLineWidth(2f);
                                        //设置小圆点半径
                                        line7.setCircleRadius(3f);
                                        //设置小圆点颜色
                                        line7.setCircleColor(0xFFE5CF0D);
                                        //折线图颜色
                                        line7.setColor(0xFFE5CF0D);
                                        if(count > 7) {
                                            line8 = new LineDataSet(wdlineEntry8, "");
                                            //依附左侧Y轴
                                            line8.setAxisDependency(YAxis.AxisDependency.LEFT);
                                            line8.setMode(LineDataSet.Mode.LINEAR);
                                            line8.setCubicIntensity(0.05f);
                                            line8.setDrawValues(false);
                                            //设置折线图是否填充颜色
                                            line8.setDrawFilled(false);
                                            //设置折线图上的小圆点
                                            line8.setDrawCircles(true);
                                            line8.setDrawCircleHole(true);
                                            //设置折现宽度
                                            line8.setLineWidth(2f);
                                            //设置小圆点半径
                                            line8.setCircleRadius(3f);
                                            //设置小圆点颜色
                                            line8.setCircleColor(0xFF2E14DE);
                                            //折线图颜色
                                            line8.setColor(0xFF2E14DE);
                                            if(count > 8) {
                                                line9 = new LineDataSet(wdlineEntry9, "");
                                                //依附左侧Y轴
                                                line9.setAxisDependency(YAxis.AxisDependency.LEFT);
                                                line9.setMode(LineDataSet.Mode.LINEAR);
                                                line9.setCubicIntensity(0.05f);
                                                line9.setDrawValues(false);
                                                //设置折线图是否填充颜色
                                                line9.setDrawFilled(false);
                                                //设置折线图上的小圆点
                                                line9.setDrawCircles(true);
                                                line9.setDrawCircleHole(true);
                                                //设置折现宽度
                                                line9.setLineWidth(2f);
                                                //设置小圆点半径
                                                line9.setCircleRadius(3f);
                                                //设置小圆点颜色
                                                line9.setCircleColor(0xFFEB0718);
                                                //折线图颜色
                                                line9.setColor(0xFFEB0718);
                                                if(count > 9) {
                                                    line10 = new LineDataSet(wdlineEntry10, "");
                                                    //依附左侧Y轴
                                                    line10.setAxisDependency(YAxis.AxisDependency.LEFT);
                                                    line10.setMode(LineDataSet.Mode.LINEAR);
                                                    line10.setCubicIntensity(0.05f);
                                                    line10.setDrawValues(false);
                                                    //设置折线图是否填充颜色
                                                    line10.setDrawFilled(false);
                                                    //设置折线图上的小圆点
                                                    line10.setDrawCircles(true);
                                                    line10.setDrawCircleHole(true);
                                                    //设置折现宽度
                                                    line10.setLineWidth(2f);
                                                    //设置小圆点半径
                                                    line10.setCircleRadius(3f);
                                                    //设置小圆点颜色
                                                    line10.setCircleColor(0xFF80FF00);
                                                    //折线图颜色
                                                    line10.setColor(0xFF80FF00);
                                                    if(count > 10) {
                                                        line11 = new LineDataSet(wdlineEntry11, "");
                                                        //依附左侧Y轴
                                                        line11.setAxisDependency(YAxis.AxisDependency.LEFT);
                                                        line11.setMode(LineDataSet.Mode.LINEAR);
                                                        line11.setCubicIntensity(0.05f);
                                                        line11.setDrawValues(false);
                                                        //设置折线图是否填充颜色
                                                        line11.setDrawFilled(false);
                                                        //设置折线图上的小圆点
                                                        line11.setDrawCircles(true);
                                                        line11.setDrawCircleHole(true);
                                                        //设置折现宽度
                                                        line11.setLineWidth(2f);
                                                        //设置小圆点半径
                                                        line11.setCircleRadius(3f);
                                                        //设置小圆点颜色
                                                        line11.setCircleColor(0xFFff00ff);
                                                        //折线图颜色
                                                        line11.setColor(0xFFff00ff);
                                                        if(count > 11) {
                                                            line12 = new LineDataSet(wdlineEntry12, "");
                                                            //依附左侧Y轴
                                                            line12.setAxisDependency(YAxis.AxisDependency.LEFT);
                                                            line12.setMode(LineDataSet.Mode.LINEAR);
                                                            line12.setCubicIntensity(0.05f);
                                                            line12.setDrawValues(false);
                                                            //设置折线图是否填充颜色
                                                            line12.setDrawFilled(false);
                                                            //设置折线图上的小圆点
                                                            line12.setDrawCircles(true);
                                                            line12.setDrawCircleHole(true);
                                                            //设置折现宽度
                                                            line12.setLineWidth(2f);
                                                            //设置小圆点半径
                                                            line12.setCircleRadius(3f);
                                                            //设置小圆点颜色
                                                            line12.setCircleColor(0xFF808040);
                                                            //折线图颜色
                                                            line12.setColor(0xFF808040);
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

            // If building or setting the data throws, the stack trace is printed and the chart
            // keeps whatever data it had. The invalidate below still runs.
            try {
                List<ILineDataSet> mILineDataSets = new ArrayList();
                // The add order fixes each set's index in the chart, and the update branch depends
                // on it. Line k must stay at index k-1, so reordering or skipping an add breaks
                // the mapping to wdlineEntry1 to wdlineEntry12.
                if(count > 0) {
                    mILineDataSets.add(line1);
                    if(count > 1) {
                        mILineDataSets.add(line2);
                        if(count > 2) {
                            mILineDataSets.add(line3);
                            if(count > 3) {
                                mILineDataSets.add(line4);
                                if(count > 4) {
                                    mILineDataSets.add(line5);
                                    if(count > 5) {
                                        mILineDataSets.add(line6);
                                        if(count > 6) {
                                            mILineDataSets.add(line7);
                                            if(count > 7) {
                                                mILineDataSets.add(line8);
                                                if(count > 8) {
                                                    mILineDataSets.add(line9);
                                                    if(count > 9) {
                                                        mILineDataSets.add(line10);
                                                        if(count > 10) {
                                                            mILineDataSets.add(line11);
                                                            if(count > 11) {
                                                                mILineDataSets.add(line12);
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
                // With count 0 this is a LineData with no sets. getDataSetCount() is then 0, so
                // the next call comes back to this build branch instead of the update branch.
                LineData data2 = new LineData(mILineDataSets);
                // Once this data holds at least one set, later calls take the update branch.
                wdLineChart.setData(data2);
            } catch (Exception e){
                e.printStackTrace();
            }

        }
        // This runs on both paths, so the chart is redrawn after either an update or a rebuild.
        wdLineChart.invalidate();
    }
}

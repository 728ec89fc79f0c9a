package com.dalnobex.activity;
import android.graphics.Color;
import android.view.View;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.StackedValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.dalnobex.model.EDDLPorts;
import com.dalnobex.model.EDDYPorts;
import com.dalnobex.model.EDLDPorts;
import com.dalnobex.model.EDPortLog;
import com.dalnobex.model.EDWDPorts;
import com.dalnobex.model.EDXLDFPorts;
import com.dalnobex.toole.HandlerUtil;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen of historical curves, with line and bar charts for each kind of measurement. Messages
 * arrive through HandlerUtil.OnReceiveMessage.
 */
public class ZHYDHistoricalCurve2Activity extends BaseActivity implements HandlerUtil.OnReceiveMessage {

    /**
     * 图表前面界面控件
     */
    private LineChart lxLineChart;//雷管总线时域脉冲法实测波形图


    private LineChart ldLineChart;//雷管时域反射法实测绝缘电阻曲线图
    private BarChart ldBarChart;

    private LineChart dlLineChart;//雷管电流法实测稳流电源工作曲线图
    private BarChart dlBarChart;

    private LineChart wdLineChart;//温度传感器实测温度时间关系曲线图
    private BarChart wdBarChart;

    private LineChart dyLineChart;//电源检测实测输出电压曲线图
    private BarChart dyBarChart;


    /**
     * Its pending callbacks and messages are all removed in onDestroy, so none of them run against
     * destroyed charts.
     */
    private HandlerUtil.HandlerMessage handler;

    /**
     * 待处理的请求数据
     */
    private List<EDPortLog> edPortLogs = new ArrayList<>();
    private List<EDLDPorts> edldPorts = new ArrayList<>();//雷管时域反射法实测绝缘电阻曲线图
    private List<EDDLPorts> eddlPorts = new ArrayList<>();//雷管电流法实测稳流电源工作曲线图
    private List<EDWDPorts> edwdPorts = new ArrayList<>();
    private List<EDDYPorts> eddyPorts = new ArrayList<>();
    private List<EDXLDFPorts> edxldfPorts = new ArrayList<>();
    /**
     * 柱状图需要-显示数据
     */
    private BarDataSet set1, set2, set3, set4, set5, set6, set7, set8, set9, set10, set11, set12;
    /**
     * One entry list per bar data set. List n backs setn.
     */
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
    /**
     * The number of labels here sets how many groups the x axis spans in datedyBarzx.
     */
    private List<String> listdataDY = new ArrayList<String>();

    /**
     * @Description: 设置电源数据(柱状图显示)
     */
    private void datedyBarzx() {
        // The number of power records decides how many bar data sets are used, one per record, up
        // to twelve. Records beyond the twelfth get no data set, and with no records the chart is
        // given empty data.
        int size = eddyPorts.size();
        // When the chart already has data, the existing data sets are reused by index and only
        // their entries are swapped. Their colours therefore stay as they were when they were
        // created. This path expects the chart to already hold at least size data sets.
        if (dyBarChart.getData() != null && dyBarChart.getData().getDataSetCount() > 0) {
            if (size > 0) {
                // set1 to set12 are always fed from dybarEntrie1 to dybarEntrie12 in the same
                // order in both branches. Keep that pairing when adding or removing a series.
                set1 = (BarDataSet) dyBarChart.getData().getDataSetByIndex(0);
                set1.setValues(dybarEntrie1);
                if (size > 1) {
                    set2 = (BarDataSet) dyBarChart.getData().getDataSetByIndex(1);
                    set2.setValues(dybarEntrie2);
                    if (size > 2) {
                        set3 = (BarDataSet) dyBarChart.getData().getDataSetByIndex(2);
                        set3.setValues(dybarEntrie3);
                        if (size > 3) {
                            set4 = (BarDataSet) dyBarChart.getData().getDataSetByIndex(3);
                            set4.setValues(dybarEntrie4);
                            if (size > 4) {
                                set5 = (BarDataSet) dyBarChart.getData().getDataSetByIndex(4);
                                set5.setValues(dybarEntrie5);
                                if (size > 5) {
                                    set6 = (BarDataSet) dyBarChart.getData().getDataSetByIndex(5);
                                    set6.setValues(dybarEntrie6);
                                    if (size > 6) {
                                        set7 = (BarDataSet) dyBarChart.getData().getDataSetByIndex(6);
                                        set7.setValues(dybarEntrie7);
                                        if (size > 7) {
                                            set8 = (BarDataSet) dyBarChart.getData().getDataSetByIndex(7);
                                            set8.setValues(dybarEntrie8);
                                            if (size > 8) {
                                                set9 = (BarDataSet) dyBarChart.getData().getDataSetByIndex(8);
                                                set9.setValues(dybarEntrie9);
                                                if (size > 9) {
                                                    set10 = (BarDataSet) dyBarChart.getData().getDataSetByIndex(9);
                                                    set10.setValues(dybarEntrie10);
                                                    if (size > 10) {
                                                        set11 = (BarDataSet) dyBarChart.getData().getDataSetByIndex(10);
                                                        set11.setValues(dybarEntrie11);
                                                        if (size > 11) {
                                                            set12 = (BarDataSet) dyBarChart.getData().getDataSetByIndex(11);
                                                            set12.setValues(dybarEntrie12);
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

            // Both notifications are needed after setValues. The data must recompute its bounds,
            // and the chart must recompute its axes before the next draw.
            dyBarChart.getData().notifyDataChanged();
            dyBarChart.notifyDataSetChanged();
        } else {
            // First build: each data set gets a fixed colour, no icons and no drawn values, so the
            // same position always draws in the same colour.
            if (size > 0) {
                set1 = new BarDataSet(dybarEntrie1, "");
                set1.setDrawIcons(false);
                set1.setDrawValues(false);
                set1.setColor(-39065);
                if (size > 1) {
                    set2 = new BarDataSet(dybarEntrie2, "");
                    set2.setDrawIcons(false);
                    set2.setDrawValues(false);
                    set2.setColor(-4807970);
                    if (size > 2) {
                        set3 = new BarDataSet(dybarEntrie3, "");
                        set3.setDrawIcons(false);
                        set3.setDrawValues(false);
                        set3.setColor(-10833425);
                        if (size > 3) {
                            set4 = new BarDataSet(dybarEntrie4, "");
                            set4.setDrawIcons(false);
                            set4.setDrawValues(false);
                            set4.setColor(-18048);
                            if (size > 4) {
                                set5 = new BarDataSet(dybarEntrie5, "");
                                set5.setDrawIcons(false);
                                set5.setDrawValues(false);
                                set5.setColor(-2590080);
                                if (size > 5) {
                                    set6 = new BarDataSet(dybarEntrie6, "");
                                    set6.setDrawIcons(false);
                                    set6.setDrawValues(false);
                                    set6.setColor(-7497549);
                                    if (size > 6) {
                                        set7 = new BarDataSet(dybarEntrie7, "");
                                        set7.setDrawIcons(false);
                                        set7.setDrawValues(false);
                                        set7.setColor(-1716467);
                                        if (size > 7) {
                                            set8 = new BarDataSet(dybarEntrie8, "");
                                            set8.setDrawIcons(false);
                                            set8.setDrawValues(false);
                                            set8.setColor(-13757218);
                                            if (size > 8) {
                                                set9 = new BarDataSet(dybarEntrie9, "");
                                                set9.setDrawIcons(false);
                                                set9.setDrawValues(false);
                                                set9.setColor(-1374440);
                                                if (size > 9) {
                                                    set10 = new BarDataSet(dybarEntrie10, "");
                                                    set10.setDrawIcons(false);
                                                    set10.setDrawValues(false);
                                                    set10.setColor(-8323328);
                                                    if (size > 10) {
                                                        set11 = new BarDataSet(dybarEntrie11, "");
                                                        set11.setDrawIcons(false);
                                                        set11.setDrawValues(false);
                                                        set11.setColor(-65281);
                                                        if (size > 11) {
                                                            set12 = new BarDataSet(dybarEntrie12, "");
                                                            set12.setDrawIcons(false);
                                                            set12.setDrawValues(false);
                                                            set12.setColor(-8355776);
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

            // Data sets are added in index order. This order sets the order of bars inside each
            // group and the index used by getDataSetByIndex on later refreshes.
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();

            if (size > 0) {
                dataSets.add(set1);
                if (size > 1) {
                    dataSets.add(set2);
                    if (size > 2) {
                        dataSets.add(set3);
                        if (size > 3) {
                            dataSets.add(set4);
                            if (size > 4) {
                                dataSets.add(set5);
                                if (size > 5) {
                                    dataSets.add(set6);
                                    if (size > 6) {
                                        dataSets.add(set7);
                                        if (size > 7) {
                                            dataSets.add(set8);
                                            if (size > 8) {
                                                dataSets.add(set9);
                                                if (size > 9) {
                                                    dataSets.add(set10);
                                                    if (size > 10) {
                                                        dataSets.add(set11);
                                                        if (size > 11) {
                                                            dataSets.add(set12);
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

            BarData data = new BarData(dataSets);
            // A single series is not grouped, so it keeps this wider bar. The grouping block below
            // sets 0.23 for two or more series.
            if (size < 2) {
                data.setValueTextSize(10f);
                data.setBarWidth(0.5f);
            }
            // One decimal place, no suffix, and only the individual value rather than the stack
            // total. This takes effect only where values are drawn.
            data.setValueFormatter(new StackedValueFormatter(false, "", 1));
            data.setValueTextColor(Color.WHITE);

            dyBarChart.setData(data);
        }


        if (size > 1) {

            // specify the width each bar should have
            dyBarChart.getBarData().setBarWidth(0.23f);

            // barData.getGroupWidth(...) is a helper that calculates the width each group needs based on the provided parameters
            dyBarChart.getBarData().getGroupWidth(0.16f, 0.05f);

            // restrict the x-axis range
            dyBarChart.getXAxis().setAxisMinimum(0);
            // Each group is groupSpace + size × (barWidth + barSpace), so the axis ends after one
            // group per label in listdataDY. With three data sets a group is 0.16 + 3 × (0.23 +
            // 0.05) = 1.0 wide, and five labels give a maximum of 5.0.
            dyBarChart.getXAxis().setAxisMaximum(0 + dyBarChart.getBarData().getGroupWidth(0.16f, 0.05f) * listdataDY.size());
            // The chart library only groups when the data holds at least two data sets, which is
            // why this block needs size > 1. The call uses the bar width set above, so it must
            // come after setBarWidth.
            dyBarChart.groupBars(0, 0.16f, 0.05f);

            // Clears any highlight before regrouping, so no stale highlight points at a bar that
            // has moved.
            dyBarChart.highlightValues(null);
            if (size == 2) {
                // A first list holding a single entry with Y of -1, with all other lists empty, is
                // treated as a placeholder for no data. Highlighting is turned off and the grouped
                // animation is skipped. get(0) only runs once size() == 1 has passed, so an empty
                // first list cannot throw here.
                if (dybarEntrie1.size() == 1 && dybarEntrie2.size() == 0 && (dybarEntrie1.get(0).getY() == -1)) {
                    dyBarChart.getData().setHighlightEnabled(false);
                } else {
                    dyBarChart.getData().setHighlightEnabled(true);
                    dyBarChart.animateXY(3000, 3000);
                }
            } else if (size == 3) {
                if (dybarEntrie1.size() == 1 && dybarEntrie2.size() == 0 && dybarEntrie3.size() == 0 && (dybarEntrie1.get(0).getY() == -1)) {
                    dyBarChart.getData().setHighlightEnabled(false);
                } else {
                    dyBarChart.getData().setHighlightEnabled(true);
                    dyBarChart.animateXY(3000, 3000);
                }
            } else if (size == 4) {
                if (dybarEntrie1.size() == 1 && dybarEntrie2.size() == 0 && dybarEntrie3.size() == 0 && dybarEntrie4.size() == 0 && (dybarEntrie1.get(0).getY() == -1)) {
                    dyBarChart.getData().setHighlightEnabled(false);
                } else {
                    dyBarChart.getData().setHighlightEnabled(true);
                    dyBarChart.animateXY(3000, 3000);
                }
            } else if (size == 5) {
                if (dybarEntrie1.size() == 1 && dybarEntrie2.size() == 0 && dybarEntrie3.size() == 0 && dybarEntrie4.size() == 0 && dybarEntrie5.size() == 0 && (dybarEntrie1.get(0).getY() == -1)) {
                    dyBarChart.getData().setHighlightEnabled(false);
                } else {
                    dyBarChart.getData().setHighlightEnabled(true);
                    dyBarChart.animateXY(3000, 3000);
                }
            } else if (size == 6) {
                if (dybarEntrie1.size() == 1 && dybarEntrie2.size() == 0 && dybarEntrie3.size() == 0 && dybarEntrie4.size() == 0 && dybarEntrie5.size() == 0 && dybarEntrie6.size() == 0 && (dybarEntrie1.get(0).getY() == -1)) {
                    dyBarChart.getData().setHighlightEnabled(false);
                } else {
                    dyBarChart.getData().setHighlightEnabled(true);
                    dyBarChart.animateXY(3000, 3000);
                }
            } else if (size == 7) {
                if (dybarEntrie1.size() == 1 && dybarEntrie2.size() == 0 && dybarEntrie3.size() == 0 && dybarEntrie4.size() == 0 && dybarEntrie5.size() == 0 && dybarEntrie6.size() == 0 && dybarEntrie7.size() == 0 && (dybarEntrie1.get(0).getY() == -1)) {
                    dyBarChart.getData().setHighlightEnabled(false);
                } else {
                    dyBarChart.getData().setHighlightEnabled(true);
                    dyBarChart.animateXY(3000, 3000);
                }
            } else if (size == 8) {
                if (dybarEntrie1.size() == 1 && dybarEntrie2.size() == 0 && dybarEntrie3.size() == 0 && dybarEntrie4.size() == 0 && dybarEntrie5.size() == 0 && dybarEntrie6.size() == 0 && dybarEntrie7.size() == 0 && dybarEntrie8.size() == 0 && (dybarEntrie1.get(0).getY() == -1)) {
                    dyBarChart.getData().setHighlightEnabled(false);
                } else {
                    dyBarChart.getData().setHighlightEnabled(true);
                    dyBarChart.animateXY(3000, 3000);
                }
            } else if (size == 9) {
                if (dybarEntrie1.size() == 1 && dybarEntrie2.size() == 0 && dybarEntrie3.size() == 0 && dybarEntrie4.size() == 0 && dybarEntrie5.size() == 0 && dybarEntrie6.size() == 0 && dybarEntrie7.size() == 0 && dybarEntrie8.size() == 0 && dybarEntrie9.size() == 0 && (dybarEntrie1.get(0).getY() == -1)) {
                    dyBarChart.getData().setHighlightEnabled(false);
                } else {
                    dyBarChart.getData().setHighlightEnabled(true);
                    dyBarChart.animateXY(3000, 3000);
                }
            } else if (size == 10) {
                if (dybarEntrie1.size() == 1 && dybarEntrie2.size() == 0 && dybarEntrie3.size() == 0 && dybarEntrie4.size() == 0 && dybarEntrie5.size() == 0 && dybarEntrie6.size() == 0 && dybarEntrie7.size() == 0 && dybarEntrie8.size() == 0 && dybarEntrie9.size() == 0 && dybarEntrie10.size() == 0 && (dybarEntrie1.get(0).getY() == -1)) {
                    dyBarChart.getData().setHighlightEnabled(false);
                } else {
                    dyBarChart.getData().setHighlightEnabled(true);
                    dyBarChart.animateXY(3000, 3000);
                }
            } else if (size == 11) {
                if (dybarEntrie1.size() == 1 && dybarEntrie2.size() == 0 && dybarEntrie3.size() == 0 && dybarEntrie4.size() == 0 && dybarEntrie5.size() == 0 && dybarEntrie6.size() == 0 && dybarEntrie7.size() == 0 && dybarEntrie8.size() == 0 && dybarEntrie9.size() == 0 && dybarEntrie10.size() == 0 && dybarEntrie11.size() == 0 && (dybarEntrie1.get(0).getY() == -1)) {
                    dyBarChart.getData().setHighlightEnabled(false);
                } else {
                    dyBarChart.getData().setHighlightEnabled(true);
                    dyBarChart.animateXY(3000, 3000);
                }
            } else if (size == 12) {
                if (dybarEntrie1.size() == 1 && dybarEntrie2.size() == 0 && dybarEntrie3.size() == 0 && dybarEntrie4.size() == 0 && dybarEntrie5.size() == 0 && dybarEntrie6.size() == 0 && dybarEntrie7.size() == 0 && dybarEntrie8.size() == 0 && dybarEntrie9.size() == 0 && dybarEntrie10.size() == 0 && dybarEntrie11.size() == 0 && dybarEntrie12.size() == 0 && (dybarEntrie1.get(0).getY() == -1)) {
                    dyBarChart.getData().setHighlightEnabled(false);
                } else {
                    dyBarChart.getData().setHighlightEnabled(true);
                    dyBarChart.animateXY(3000, 3000);
                }
            }

        }
        dyBarChart.setFitBars(true); // make the x-axis fit exactly all bars
        dyBarChart.invalidate();
        // Starts a one second Y animation on every call, whether or not the grouped branch above
        // already started one.
        dyBarChart.animateY(1000);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending callback and message, not just one type. This comes
        // right after super.onDestroy, before the charts are cleared.
        handler.removeCallbacksAndMessages(null);
        // Clearing drops each chart's data so nothing is redrawn after destruction.
        lxLineChart.clear();//雷管总线时域脉冲法实测波形图


        ldLineChart.clear();//雷管时域反射法实测绝缘电阻曲线图
        ldBarChart.clear();

        dlLineChart.clear();//雷管电流法实测稳流电源工作曲线图
        dlBarChart.clear();

        wdLineChart.clear();//温度传感器实测温度时间关系曲线图
        wdBarChart.clear();

        dyLineChart.clear();//电源检测实测输出电压曲线图
        dyBarChart.clear();

        /*
         * 待处理的请求数据
         */
        eddlPorts.clear();
        eddyPorts.clear();
        edldPorts.clear();
        edwdPorts.clear();
        edxldfPorts.clear();
        edPortLogs.clear();


    }

    /**
     * 选择开始日期
     */
    public void StartDateAction(View view) {
        // 1 selects the start date. This method is a click handler, so it must stay public, return
        // void and take a single View.
        TimeChoose(1);
    }

    /**
     * 选择结束日期
     */
    public void EndDateAction(View view) {
        // 2 selects the end date. It keeps the same click handler signature as StartDateAction.
        TimeChoose(2);
    }

    /**
     * Redraws only the ld, dl and wd charts. The lx and dy charts are not touched here.
     */
    public void chatDataAction(View view) {
        ldLineChart.invalidate();//雷管时域反射法实测绝缘电阻曲线图
        dlLineChart.invalidate();//雷管电流法实测稳流电源工作曲线图
        wdLineChart.invalidate();//温度传感器实测温度时间关系曲线图
        ldBarChart.invalidate();
        wdBarChart.invalidate();
        dlBarChart.invalidate();
    }

    public void backAction(View view) {
        finish();
    }


}

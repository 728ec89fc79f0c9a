package com.dalnobex.activity;

import android.graphics.Color;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.StackedValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.dalnobex.model.EDWDPorts;
import com.dalnobex.toole.HandlerUtil;
import java.util.ArrayList;
import java.util.List;

/**
 * Meter query screen that draws one bar data set per meter port as a grouped bar chart.
 */
public class ZHYDHistoricalCurve2Activity extends BaseActivity implements HandlerUtil.OnReceiveMessage {


    /*
    电表查询，分组柱状图。
     */
    private List<EDWDPorts> edwdPorts = new ArrayList<>();//获取到的电表信息
    private BarChart wdBarChart;
    /**
     * Set N draws wdbarEntrieN and sits at index N-1 in the chart data.
     */
    private BarDataSet set1, set2,set3,set4,set5,set6,set7,set8,set9,set10,set11,set12;
    private List<BarEntry>
            wdbarEntrie1 = new ArrayList<>(),wdbarEntrie2 = new ArrayList<>(),wdbarEntrie3 = new ArrayList<>(),
            wdbarEntrie4 = new ArrayList<>(),wdbarEntrie5 = new ArrayList<>(),wdbarEntrie6 = new ArrayList<>(),
            wdbarEntrie7 = new ArrayList<>(),wdbarEntrie8 = new ArrayList<>(),wdbarEntrie9 = new ArrayList<>(),
            wdbarEntrie10 = new ArrayList<>(),wdbarEntrie11 = new ArrayList<>(),wdbarEntrie12 = new ArrayList<>();
    /**
     * X-axis labels. The number of entries sets how many groups the axis spans.
     */
    private List<String> listdataWD = new ArrayList<>();

    /**
     * Builds the grouped bar chart on first use, or pushes the current entry lists into the
     * existing data sets. Data sets are made only for the first edwdPorts.size() ports, at most
     * 12; any port past the twelfth gets no bars.
     */
    private void datewdBarzx() {
        // Refresh path. The chart must already hold at least as many data sets as there are ports,
        // because set N is read back by index N-1.
        if (wdBarChart.getData() != null && wdBarChart.getData().getDataSetCount() > 0) {
            int size=edwdPorts.size();
            // 每个端口对应一个已有的数据集，只刷新已有数量的数据集
            if(size>0) {
                set1 = (BarDataSet)wdBarChart.getData().getDataSetByIndex(0);
                set1.setValues(wdbarEntrie1);
                if(size>1) {
                    set2 = (BarDataSet)wdBarChart.getData().getDataSetByIndex(1);
                    set2.setValues(wdbarEntrie2);
                    if(size>2) {
                        set3 = (BarDataSet)wdBarChart.getData().getDataSetByIndex(2);
                        set3.setValues(wdbarEntrie3);
                        if(size>3) {
                            set4 = (BarDataSet)wdBarChart.getData().getDataSetByIndex(3);
                            set4.setValues(wdbarEntrie4);
                            if(size>4) {
                                set5 = (BarDataSet)wdBarChart.getData().getDataSetByIndex(4);
                                set5.setValues(wdbarEntrie5);
                                if(size>5) {
                                    set6 = (BarDataSet)wdBarChart.getData().getDataSetByIndex(5);
                                    set6.setValues(wdbarEntrie6);
                                    if(size>6) {
                                        set7 = (BarDataSet)wdBarChart.getData().getDataSetByIndex(6);
                                        set7.setValues(wdbarEntrie7);
                                        if(size>7) {
                                            set8 = (BarDataSet)wdBarChart.getData().getDataSetByIndex(7);
                                            set8.setValues(wdbarEntrie8);
                                            if(size>8) {
                                                set9 = (BarDataSet)wdBarChart.getData().getDataSetByIndex(8);
                                                set9.setValues(wdbarEntrie9);
                                                if(size>9) {
                                                    set10 = (BarDataSet)wdBarChart.getData().getDataSetByIndex(9);
                                                    set10.setValues(wdbarEntrie10);
                                                    if(size>10) {
                                                        set11 = (BarDataSet)wdBarChart.getData().getDataSetByIndex(10);
                                                        set11.setValues(wdbarEntrie11);
                                                        if(size>11) {
                                                            set12 = (BarDataSet)wdBarChart.getData().getDataSetByIndex(11);
                                                            set12.setValues(wdbarEntrie12);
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
            ((BarData)wdBarChart.getData()).notifyDataChanged();
            wdBarChart.notifyDataSetChanged();

        } else {
            // First build. Set N is created only when there are more than N-1 ports. Sets beyond
            // the port count stay as they were and are not added.
            int size=edwdPorts.size();
            if(size>0) {
                set1 = new BarDataSet(wdbarEntrie1, "");
                set1.setDrawIcons(false);
                set1.setDrawValues(false);   // 不显示柱形顶部的数值
                // Colours are set only when the sets are built. The refresh path keeps whatever
                // each index already has.
                set1.setColor(0xffff6767);
                if(size>1) {
                    set2 = new BarDataSet(wdbarEntrie2, "");
                    set2.setDrawIcons(false);
                    set2.setDrawValues(false);   // 不显示柱形顶部的数值
                    set2.setColor(0xffb6a2de);
                    if(size>2) {
                        set3 = new BarDataSet(wdbarEntrie3, "");
                        set3.setDrawIcons(false);
                        set3.setDrawValues(false);   // 不显示柱形顶部的数值
                        set3.setColor(0xff5ab1ef);
                        if(size>3) {
                            set4 = new BarDataSet(wdbarEntrie4, "");
                            set4.setDrawIcons(false);
                            set4.setDrawValues(false);   // 不显示柱形顶部的数值
                            set4.setColor(0xffffb980);
                            if(size>4) {
                                set5 = new BarDataSet(wdbarEntrie5, "");
                                set5.setDrawIcons(false);
                                set5.setDrawValues(false);   // 不显示柱形顶部的数值
                                set5.setColor(0xffd87a80);
                                if(size>5) {
                                    set6 = new BarDataSet(wdbarEntrie6, "");
                                    set6.setDrawIcons(false);
                                    set6.setDrawValues(false);   // 不显示柱形顶部的数值
                                    set6.setColor(0xff8d98b3);
                                    if(size>6) {
                                        set7 = new BarDataSet(wdbarEntrie7, "");
                                        set7.setDrawIcons(false);
                                        set7.setDrawValues(false);   // 不显示柱形顶部的数值
                                        set7.setColor(0xffe5cf0d);
                                        if(size>7) {
                                            set8 = new BarDataSet(wdbarEntrie8, "");
                                            set8.setDrawIcons(false);
                                            set8.setDrawValues(false);   // 不显示柱形顶部的数值
                                            set8.setColor(0xff2e14de);
                                            if(size>8) {
                                                set9 = new BarDataSet(wdbarEntrie9, "");
                                                set9.setDrawIcons(false);
                                                set9.setDrawValues(false);   // 不显示柱形顶部的数值
                                                set9.setColor(0xffeb0718);
                                                if(size>9) {
                                                    set10 = new BarDataSet(wdbarEntrie10, "");
                                                    set10.setDrawIcons(false);
                                                    set10.setDrawValues(false);   // 不显示柱形顶部的数值
                                                    set10.setColor(0xff80ff00);
                                                    if(size>10) {
                                                        set11 = new BarDataSet(wdbarEntrie11, "");
                                                        set11.setDrawIcons(false);
                                                        set11.setDrawValues(false);   // 不显示柱形顶部的数值
                                                        set11.setColor(0xffff00ff);
                                                        if(size>11) {
                                                            set12 = new BarDataSet(wdbarEntrie12, "");
                                                            set12.setDrawIcons(false);
                                                            set12.setDrawValues(false);   // 不显示柱形顶部的数值
                                                            set12.setColor(0xff808040);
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
            // 创建数据集对象
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            //添加数据
            if(size>0) {
                // The order of adding fixes each set's index in the chart. The refresh path relies
                // on set N being at index N-1.
                dataSets.add(set1); // 将数据集加入数据集合
                if(size>1) {
                    dataSets.add(set2); // 将数据集加入数据集合
                    if(size>2) {
                        dataSets.add(set3); // 将数据集加入数据集合
                        if(size>3) {
                            dataSets.add(set4); // 将数据集加入数据集合
                            if(size>4) {
                                dataSets.add(set5); // 将数据集加入数据集合
                                if(size>5) {
                                    dataSets.add(set6); // 将数据集加入数据集合
                                    if(size>6) {
                                        dataSets.add(set7); // 将数据集加入数据集合
                                        if(size>7) {
                                            dataSets.add(set8); // 将数据集加入数据集合
                                            if(size>8) {
                                                dataSets.add(set9); // 将数据集加入数据集合
                                                if(size>9) {
                                                    dataSets.add(set10); // 将数据集加入数据集合
                                                    if(size>10) {
                                                        dataSets.add(set11); // 将数据集加入数据集合
                                                        if(size>11) {
                                                            dataSets.add(set12); // 将数据集加入数据集合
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
            // create a data object with the data sets
            BarData data = new BarData(dataSets);
            // A single port is not grouped, so it keeps a wider bar of 0.5.
            if(size<2){
                data.setValueTextSize(10f);//设置标签字体大小
                data.setBarWidth(0.5f);//设置柱形的宽度占比，越大柱形越大
            }
            // Values are formatted with one decimal place and no suffix.
            data.setValueFormatter(new StackedValueFormatter(false, "", 1));//设置柱顶标签的值
            data.setValueTextColor(Color.WHITE);// 设置值的字体颜色

            wdBarChart.setData(data);
        }

        // groupBars in MPAndroidChart throws when there are fewer than two data sets, so grouping
        // and the fixed axis range only apply with two or more ports.
        if(edwdPorts.size()>1)
        {
            float groupSpace = 0.16f;   //柱状图组之间的间距
            float barSpace = 0.05f;      //每条柱状图之间的间距
            // The bar width must be set before getGroupWidth is called, because the group width is
            // computed from it. This 0.23 replaces the 0.5 set for a single port.
            wdBarChart.getBarData().setBarWidth(0.23f); //设置柱子宽度
            wdBarChart.getBarData().getGroupWidth(groupSpace, barSpace);
            wdBarChart.getXAxis().setAxisMinimum(0); //"0"表示从0开始，设置x轴坐标最小值
            // Axis width is group width times group count. With 3 ports the group width is 3 ×
            // (0.23 + 0.05) + 0.16 = 1.0, so 7 labels give a maximum of 7.0. With 4 ports it is
            // 1.28, so 7 labels give 8.96. listdataWD must hold one entry per group.
            wdBarChart.getXAxis().setAxisMaximum(wdBarChart.getBarData().getGroupWidth(groupSpace, barSpace) * listdataWD.size());
            //有多少组就x轴坐标显示的最大坐标为柱状图组宽度*X轴坐标数量


            wdBarChart.groupBars(0, groupSpace, barSpace); //设置第一组柱状图距离y轴距离：X轴坐标左边显示0，那第一组柱状图居中，就在X轴坐标的距离为左边的一半
            //清空点击柱状图产生的高亮
            wdBarChart.highlightValues(null);
            if(edwdPorts.size()==2)//2个
            {
                // A first list holding only one entry with y of -1, and every other list empty,
                // means there are no values. Highlighting is turned off and the long animation
                // skipped. get(0) is reached only after size()==1 has passed.
                if (wdbarEntrie1.size() == 1 && wdbarEntrie2.size() == 0&&wdbarEntrie1.get(0).getY()==-1){//但有些柱子没值时
                    //隐藏高亮
                    wdBarChart.getData().setHighlightEnabled(false);
                }
                else {
                    wdBarChart.getData().setHighlightEnabled(true);
                    wdBarChart.animateXY(3000, 3000);//落下动画
                }
            }
            else if(edwdPorts.size()==3)
            {
                // Same no-data check as the two-port case, extended to three lists.
                if (wdbarEntrie1.size() == 1 && wdbarEntrie2.size() == 0&&wdbarEntrie3.size()==0&&wdbarEntrie1.get(0).getY()==-1){//但有些柱子没值时
                    //隐藏高亮
                    wdBarChart.getData().setHighlightEnabled(false);
                }
                else {
                    wdBarChart.getData().setHighlightEnabled(true);
                    wdBarChart.animateXY(3000, 3000);//落下动画
                }
            }
            else if(edwdPorts.size()==4)
            {
                if (wdbarEntrie1.size() == 1 && wdbarEntrie2.size() == 0&&wdbarEntrie3.size()==0&&wdbarEntrie4.size()==0&&wdbarEntrie1.get(0).getY()==-1){//但有些柱子没值时
                    //隐藏高亮
                    wdBarChart.getData().setHighlightEnabled(false);
                }
                else {
                    wdBarChart.getData().setHighlightEnabled(true);
                    wdBarChart.animateXY(3000, 3000);//落下动画
                }
            }
            else if(edwdPorts.size()==5)
            {
                if (wdbarEntrie1.size() == 1 && wdbarEntrie2.size() == 0&&wdbarEntrie3.size()==0&&wdbarEntrie4.size()==0&&wdbarEntrie5.size()==0&&wdbarEntrie1.get(0).getY()==-1){//但有些柱子没值时
                    //隐藏高亮
                    wdBarChart.getData().setHighlightEnabled(false);
                }
                else {
                    wdBarChart.getData().setHighlightEnabled(true);
                    wdBarChart.animateXY(3000, 3000);//落下动画
                }
            }
            else if(edwdPorts.size()==6)
            {
                if (wdbarEntrie1.size() == 1 && wdbarEntrie2.size() == 0&&wdbarEntrie3.size()==0&&wdbarEntrie4.size()==0&&wdbarEntrie5.size()==0&&wdbarEntrie6.size()==0&&wdbarEntrie1.get(0).getY()==-1){//但有些柱子没值时
                    //隐藏高亮
                    wdBarChart.getData().setHighlightEnabled(false);
                }
                else {
                    wdBarChart.getData().setHighlightEnabled(true);
                    wdBarChart.animateXY(3000, 3000);//落下动画
                }
            }
            else if(edwdPorts.size()==7)
            {
                if (wdbarEntrie1.size() == 1 && wdbarEntrie2.size() == 0&&wdbarEntrie3.size()==0&&wdbarEntrie4.size()==0&&wdbarEntrie5.size()==0&&wdbarEntrie6.size()==0&&wdbarEntrie7.size()==0&&wdbarEntrie1.get(0).getY()==-1){//但有些柱子没值时
                    //隐藏高亮
                    wdBarChart.getData().setHighlightEnabled(false);
                }
                else {
                    wdBarChart.getData().setHighlightEnabled(true);
                    wdBarChart.animateXY(3000, 3000);//落下动画
                }
            }
            else if(edwdPorts.size()==8)
            {
                if (wdbarEntrie1.size() == 1 && wdbarEntrie2.size() == 0&&wdbarEntrie3.size()==0&&wdbarEntrie4.size()==0&&wdbarEntrie5.size()==0&&wdbarEntrie6.size()==0&&wdbarEntrie7.size()==0&&wdbarEntrie8.size()==0&&wdbarEntrie1.get(0).getY()==-1){//但有些柱子没值时
                    //隐藏高亮
                    wdBarChart.getData().setHighlightEnabled(false);
                }
                else {
                    wdBarChart.getData().setHighlightEnabled(true);
                    wdBarChart.animateXY(3000, 3000);//落下动画
                }
            }
            else if(edwdPorts.size()==9)
            {
                if (wdbarEntrie1.size() == 1 && wdbarEntrie2.size() == 0&&wdbarEntrie3.size()==0&&wdbarEntrie4.size()==0&&wdbarEntrie5.size()==0&&wdbarEntrie6.size()==0&&wdbarEntrie7.size()==0&&wdbarEntrie8.size()==0&&wdbarEntrie9.size()==0&&wdbarEntrie1.get(0).getY()==-1){//但有些柱子没值时
                    //隐藏高亮
                    wdBarChart.getData().setHighlightEnabled(false);
                }
                else {
                    wdBarChart.getData().setHighlightEnabled(true);
                    wdBarChart.animateXY(3000, 3000);//落下动画
                }
            }
            else if(edwdPorts.size()==10)
            {
                if (wdbarEntrie1.size() == 1 && wdbarEntrie2.size() == 0&&wdbarEntrie3.size()==0&&wdbarEntrie4.size()==0&&wdbarEntrie5.size()==0&&wdbarEntrie6.size()==0&&wdbarEntrie7.size()==0&&wdbarEntrie8.size()==0&&wdbarEntrie9.size()==0&&wdbarEntrie10.size()==0&&wdbarEntrie1.get(0).getY()==-1){//但有些柱子没值时
                    //隐藏高亮
                    wdBarChart.getData().setHighlightEnabled(false);
                }
                else {
                    wdBarChart.getData().setHighlightEnabled(true);
                    wdBarChart.animateXY(3000, 3000);//落下动画
                }
            }
            else if(edwdPorts.size()==11)
            {
                if (wdbarEntrie1.size() == 1 && wdbarEntrie2.size() == 0&&wdbarEntrie3.size()==0&&wdbarEntrie4.size()==0&&wdbarEntrie5.size()==0&&wdbarEntrie6.size()==0&&wdbarEntrie7.size()==0&&wdbarEntrie8.size()==0&&wdbarEntrie9.size()==0&&wdbarEntrie10.size()==0
                        &&wdbarEntrie11.size()==0&&wdbarEntrie1.get(0).getY()==-1){//但有些柱子没值时
                    //隐藏高亮
                    wdBarChart.getData().setHighlightEnabled(false);
                }
                else {
                    wdBarChart.getData().setHighlightEnabled(true);
                    wdBarChart.animateXY(3000, 3000);//落下动画
                }
            }
            else if(edwdPorts.size()==12)
            {
                if (wdbarEntrie1.size() == 1 && wdbarEntrie2.size() == 0&&wdbarEntrie3.size()==0&&wdbarEntrie4.size()==0&&wdbarEntrie5.size()==0&&wdbarEntrie6.size()==0&&wdbarEntrie7.size()==0&&wdbarEntrie8.size()==0&&wdbarEntrie9.size()==0&&wdbarEntrie10.size()==0
                        &&wdbarEntrie11.size()==0&&wdbarEntrie12.size()==0&&wdbarEntrie1.get(0).getY()==-1){//但有些柱子没值时
                    //隐藏高亮
                    wdBarChart.getData().setHighlightEnabled(false);
                }
                else {
                    wdBarChart.getData().setHighlightEnabled(true);
                    wdBarChart.animateXY(3000, 3000);//落下动画
                }
            }
        }
        // Pads each side of the x range by half a bar, so the outer bars are not clipped.
        wdBarChart.setFitBars(true);//使左右两侧的柏子显示完全，左右各空出半个柱子
        wdBarChart.invalidate();//刷新显示
        // This runs on every call, including single-port and no-data cases, after any animateXY
        // above.
        wdBarChart.animateY(1000);
    }

}

package com.dalnobex.activity;

import android.graphics.Color;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.StackedValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.dalnobex.model.EDDLPorts;
import com.dalnobex.toole.HandlerUtil;
import java.util.ArrayList;
import java.util.List;

/**
 * Activity that shows one bar series per element of eddlPorts, at most twelve. Series N is filled
 * from dlbarEntrieN.
 */
public class ZHYDHistoricalCurve2Activity extends BaseActivity implements HandlerUtil.OnReceiveMessage {
    private BarChart dlBarChart;

    /**
     * setN is the chart's data set at index N-1. Both branches of datedlBarzx rely on this index
     * order.
     */
    private BarDataSet set12;
    private BarDataSet set11;
    private BarDataSet set10;
    private BarDataSet set9;
    private BarDataSet set8;
    private BarDataSet set7;
    private BarDataSet set6;
    private BarDataSet set5;
    private BarDataSet set4;
    private BarDataSet set3;
    private BarDataSet set2;
    private BarDataSet set1;

    private List<EDDLPorts> eddlPorts = new ArrayList<>();//断面
    private List<BarEntry> dlbarEntrie1 = new ArrayList<>();//第一个断面
    private List<BarEntry>dlbarEntrie2=new ArrayList<>();//第二个断面
    private List<BarEntry>dlbarEntrie3=new ArrayList<>();//第三个断面
    private List<BarEntry>dlbarEntrie4=new ArrayList<>();//第四个断面
    private List<BarEntry>dlbarEntrie5=new ArrayList<>();//第五个断面
    private List<BarEntry>dlbarEntrie6=new ArrayList<>();//第六个断面
    private List<BarEntry>dlbarEntrie7=new ArrayList<>();//第七个断面
    /**
     * Lists 8 to 12 follow the same pattern: list N holds the section shown by set N.
     */
    private List<BarEntry>dlbarEntrie8=new ArrayList<>();
    private List<BarEntry>dlbarEntrie9=new ArrayList<>();
    private List<BarEntry>dlbarEntrie10=new ArrayList<>();
    private List<BarEntry>dlbarEntrie11=new ArrayList<>();
    private List<BarEntry>dlbarEntrie12=new ArrayList<>();

    private List<String> listdataDL=new ArrayList<>();
	/**
	 * Pushes the entry lists into the chart, one BarDataSet per port up to twelve. The sets are
	 * created on the first call, and later calls only replace their values. When there are two or
	 * more sets, they are grouped side by side.
	 */
	private void datedlBarzx () {
        int portsNumber=eddlPorts.size();
        // Existing sets are looked up by index, so the chart must already hold at least
        // portsNumber sets. New sets are only created in the else branch. Colors and the
        // single-set width of 0.5 are applied only at creation and are not redone here.
        if (dlBarChart.getData() != null && dlBarChart.getData().getDataSetCount() > 0) {//如果图表已有数据
            if (portsNumber>0){
                // Set N is touched only when portsNumber > N-1. Ports beyond twelve are ignored.
                // With zero ports nothing is replaced, but the chart is still notified below.
                set1 = (BarDataSet) dlBarChart.getData().getDataSetByIndex(0);
                set1.setValues(dlbarEntrie1);
                if (portsNumber>1){
                    set2 = (BarDataSet) dlBarChart.getData().getDataSetByIndex(1);
                    set2.setValues(dlbarEntrie2);
                    if (portsNumber>2){
                        set3 = (BarDataSet) dlBarChart.getData().getDataSetByIndex(2);
                        set3.setValues(dlbarEntrie3);
                        if (portsNumber>3){
                            set4 = (BarDataSet) dlBarChart.getData().getDataSetByIndex(3);
                            set4.setValues(dlbarEntrie4);
                            if (portsNumber>4){
                                set5 = (BarDataSet) dlBarChart.getData().getDataSetByIndex(4);
                                set5.setValues(dlbarEntrie5);
                                if (portsNumber>5){
                                    set6 = (BarDataSet) dlBarChart.getData().getDataSetByIndex(5);
                                    set6.setValues(dlbarEntrie6);
                                    if (portsNumber>6){
                                        set7 = (BarDataSet) dlBarChart.getData().getDataSetByIndex(6);
                                        set7.setValues(dlbarEntrie7);
                                        if (portsNumber>7){
                                            set8 = (BarDataSet) dlBarChart.getData().getDataSetByIndex(7);
                                            set8.setValues(dlbarEntrie8);
                                            if (portsNumber>8){
                                                set9 = (BarDataSet) dlBarChart.getData().getDataSetByIndex(8);
                                                set9.setValues(dlbarEntrie9);
                                                if (portsNumber>9){
                                                    set10= (BarDataSet) dlBarChart.getData().getDataSetByIndex(9);
                                                    set10.setValues(dlbarEntrie10);
                                                    if (portsNumber>10){
                                                        set11= (BarDataSet) dlBarChart.getData().getDataSetByIndex(10);
                                                        set11.setValues(dlbarEntrie11);
                                                        if (portsNumber>11){
                                                            set12= (BarDataSet) dlBarChart.getData().getDataSetByIndex(11);
                                                            set12.setValues(dlbarEntrie12);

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

            // Both notifications are needed after setValues. The data first recomputes its value
            // ranges, then the chart rebuilds its axes from them.
            dlBarChart.getData().notifyDataChanged();
            dlBarChart.notifyDataSetChanged();
        }
        else {//如果图表还没有数据
            // Each set gets a fixed opaque color by position, so series N keeps the same color
            // every time the chart is created.
            if (portsNumber>0){
                //创建BarDataSet对象
                set1 = new BarDataSet(dlbarEntrie1, "");
                set1.setDrawIcons(false);
                set1.setDrawValues(false);
                set1.setColor(0xFFFF6767);
                if (portsNumber>1){
                    set2 = new BarDataSet(dlbarEntrie2, "");
                    set2.setDrawIcons(false);
                    set2.setDrawValues(false);
                    set2.setColor(0xFFB6A2DE);
                    if (portsNumber>2){
                        set3 = new BarDataSet(dlbarEntrie3, "");
                        set3.setDrawIcons(false);
                        set3.setDrawValues(false);
                        set3.setColor(0xFF5AB1EF);
                        if (portsNumber>3){
                            set4 = new BarDataSet(dlbarEntrie4, "");
                            set4.setDrawIcons(false);
                            set4.setDrawValues(false);
                            set4.setColor(0xFFFFB980);
                            if (portsNumber>4){
                                set5 = new BarDataSet(dlbarEntrie5, "");
                                set5.setDrawIcons(false);
                                set5.setDrawValues(false);
                                set5.setColor(0xFFD87A80);
                                if (portsNumber>5){
                                    set6 = new BarDataSet(dlbarEntrie6, "");
                                    set6.setDrawIcons(false);
                                    set6.setDrawValues(false);
                                    set6.setColor(0xFF8D98B3);
                                    if (portsNumber>6){
                                        set7 = new BarDataSet(dlbarEntrie7, "");
                                        set7.setDrawIcons(false);
                                        set7.setDrawValues(false);
                                        set7.setColor(0xFFE5CF0D);
                                        if (portsNumber>7){
                                            set8 = new BarDataSet(dlbarEntrie8, "");
                                            set8.setDrawIcons(false);
                                            set8.setDrawValues(false);
                                            set8.setColor(0xFF2E14DE);
                                            if (portsNumber>8){
                                                set9 = new BarDataSet(dlbarEntrie9, "");
                                                set9.setDrawIcons(false);
                                                set9.setDrawValues(false);
                                                set9.setColor(0xFFEB0718);
                                                if (portsNumber>9){
                                                    set10 = new BarDataSet(dlbarEntrie10, "");
                                                    set10.setDrawIcons(false);
                                                    set10.setDrawValues(false);
                                                    set10.setColor(0xFF80FF00);
                                                    if (portsNumber>10){
                                                        set11 = new BarDataSet(dlbarEntrie11, "");
                                                        set11.setDrawIcons(false);
                                                        set11.setDrawValues(false);
                                                        set11.setColor(0xFFFF00FF);
                                                        if (portsNumber>11){
                                                            set12 = new BarDataSet(dlbarEntrie12, "");
                                                            set12.setDrawIcons(false);
                                                            set12.setDrawValues(false);
                                                            set12.setColor(0xFF808040);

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


            //添加至BarDataSet集合
            List<IBarDataSet> dlBarDataSets=new ArrayList<>();
            // Sets are added in port order, which fixes their data-set index. The update branch
            // reads them back by that index.
            if (portsNumber>0){
                dlBarDataSets.add(set1);
                if (portsNumber>1){
                    dlBarDataSets.add(set2);
                    if (portsNumber>2){
                        dlBarDataSets.add(set3);
                        if (portsNumber>3){
                            dlBarDataSets.add(set4);
                            if (portsNumber>4){
                                dlBarDataSets.add(set5);
                                if (portsNumber>5){
                                    dlBarDataSets.add(set6);
                                    if (portsNumber>6){
                                        dlBarDataSets.add(set7);
                                        if (portsNumber>7){
                                            dlBarDataSets.add(set8);
                                            if (portsNumber>8){
                                                dlBarDataSets.add(set9);
                                                if (portsNumber>9){
                                                    dlBarDataSets.add(set10);
                                                    if (portsNumber>10){
                                                        dlBarDataSets.add(set11);
                                                        if (portsNumber>11){
                                                            dlBarDataSets.add(set12);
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
            // With zero ports this builds a BarData with no sets.
            BarData dlBarData2 = new BarData(dlBarDataSets);
            // A single set is not grouped and keeps a width of 0.5. With two or more sets the
            // width is overridden to 0.23 below.
            if (portsNumber<2){
                dlBarData2.setValueTextSize(10f);
                dlBarData2.setBarWidth(0.5f);
            }
            // Each value is formatted on its own rather than as a stack total, with an empty
            // suffix.
            dlBarData2.setValueFormatter(new StackedValueFormatter(false, "", 1));//数值保留一位小数
            dlBarData2.setValueTextColor(Color.WHITE);
            dlBarChart.setData(dlBarData2);
        }
        //给Chart设置多个BarDataSet后用以平分分配空间
        if (portsNumber>1){
            // Grouping runs only for two or more sets, because the library's groupBars rejects
            // fewer than two. The bar width must be set before the group width is computed and
            // before groupBars runs, since both use it. Each group takes count * (0.23 + 0.05) +
            // 0.16. For example, 2 sets give 0.72, 3 sets give 1.0 and 12 sets give 3.52.
            // groupBars overwrites every entry's x, so entry i of each set lands in group i
            // whatever x it had.
            dlBarChart.getBarData().setBarWidth(0.23f);
            dlBarChart.getBarData().getGroupWidth(0.16f, 0.05f);

            // The axis ends right after the last group. For example, 3 sets with 24 labels give
            // 1.0 * 24 = 24. The groups are counted by listdataDL.size(), not by entry count, so
            // entries beyond that count fall past the maximum and are cut off.
            dlBarChart.getXAxis().setAxisMinimum(0);
            dlBarChart.getXAxis().setAxisMaximum(
                    dlBarChart.getBarData().getGroupWidth(0.16f, 0.05f) * listdataDL.size());
            //平分分配
            dlBarChart.groupBars(0f, 0.16f, 0.05f);//组的间隔等分
            dlBarChart.highlightValues(null);//清除高亮


            //当选中该点并高亮的时候，会将其X上的所有值以及旁边的一些块也进行高亮,所以当不显示时，就不启动高亮
            if (portsNumber==2){
                // The no-data marker is set 1 holding exactly one entry with y equal to -1.0 while
                // every other set is empty. In that case highlighting is turned off and the long
                // animation is skipped. The size()==1 test comes first, so get(0) is never reached
                // on an empty list. With more than twelve ports no branch matches, and
                // highlighting keeps its previous state.
                if (dlbarEntrie1.size()==1 && dlbarEntrie2.size()==0&&dlbarEntrie1.get(0).getY()==-1)
                {
                    dlBarChart.getBarData().setHighlightEnabled(false);
                }
                else {
                    dlBarChart.getBarData().setHighlightEnabled(true);
                    dlBarChart.animateXY(3000, 3000);
                }
            }
            else if (portsNumber==3){
                // This is the same no-data test, extended to one more list per port count.
                if (dlbarEntrie1.size()==1 && dlbarEntrie2.size()==0&&dlbarEntrie3.size()==0&&dlbarEntrie1.get(0).getY()==-1)
                {
                    dlBarChart.getBarData().setHighlightEnabled(false);
                }
                else {
                    dlBarChart.getBarData().setHighlightEnabled(true);
                    dlBarChart.animateXY(3000, 3000);
                }
            }
            else if (portsNumber==4){
                if (dlbarEntrie1.size()==1 && dlbarEntrie2.size()==0&&dlbarEntrie3.size()==0 &&dlbarEntrie4.size()==0&&dlbarEntrie1.get(0).getY()==-1)
                {
                    dlBarChart.getBarData().setHighlightEnabled(false);
                }
                else {
                    dlBarChart.getBarData().setHighlightEnabled(true);
                    dlBarChart.animateXY(3000, 3000);
                }
            }
            else if (portsNumber==5){
                if (dlbarEntrie1.size()==1 && dlbarEntrie2.size()==0&&dlbarEntrie3.size()==0 &&dlbarEntrie4.size()==0&&dlbarEntrie5.size()==0&&dlbarEntrie1.get(0).getY()==-1)
                {
                    dlBarChart.getBarData().setHighlightEnabled(false);
                }
                else {
                    dlBarChart.getBarData().setHighlightEnabled(true);
                    dlBarChart.animateXY(3000, 3000);
                }
            }
            else if (portsNumber==6){
                if (dlbarEntrie1.size()==1 && dlbarEntrie2.size()==0&&dlbarEntrie3.size()==0 &&dlbarEntrie4.size()==0&&dlbarEntrie5.size()==0 &&dlbarEntrie6.size()==0&&dlbarEntrie1.get(0).getY()==-1)
                {
                    dlBarChart.getBarData().setHighlightEnabled(false);
                }
                else {
                    dlBarChart.getBarData().setHighlightEnabled(true);
                    dlBarChart.animateXY(3000, 3000);
                }
            }
            else if (portsNumber==7){
                if (dlbarEntrie1.size()==1 && dlbarEntrie2.size()==0&&dlbarEntrie3.size()==0 &&dlbarEntrie4.size()==0&&dlbarEntrie5.size()==0 &&dlbarEntrie6.size()==0&&dlbarEntrie7.size()==0&&dlbarEntrie1.get(0).getY()==-1)
                {
                    dlBarChart.getBarData().setHighlightEnabled(false);
                }
                else {
                    dlBarChart.getBarData().setHighlightEnabled(true);
                    dlBarChart.animateXY(3000, 3000);
                }
            }
            else if (portsNumber==8){
                if (dlbarEntrie1.size()==1 && dlbarEntrie2.size()==0&&dlbarEntrie3.size()==0 &&dlbarEntrie4.size()==0&&dlbarEntrie5.size()==0 &&dlbarEntrie6.size()==0&&dlbarEntrie7.size()==0&&dlbarEntrie8.size()==0&&dlbarEntrie1.get(0).getY()==-1)
                {
                    dlBarChart.getBarData().setHighlightEnabled(false);
                }
                else {
                    dlBarChart.getBarData().setHighlightEnabled(true);
                    dlBarChart.animateXY(3000, 3000);
                }
            }
            else if (portsNumber==9){
                if (dlbarEntrie1.size()==1 && dlbarEntrie2.size()==0&&dlbarEntrie3.size()==0 &&dlbarEntrie4.size()==0&&dlbarEntrie5.size()==0
                        &&dlbarEntrie6.size()==0&&dlbarEntrie7.size()==0&&dlbarEntrie8.size()==0&&dlbarEntrie9.size()==0&&dlbarEntrie1.get(0).getY()==-1)
                {
                    dlBarChart.getBarData().setHighlightEnabled(false);
                }
                else {
                    dlBarChart.getBarData().setHighlightEnabled(true);
                    dlBarChart.animateXY(3000, 3000);
                }
            }
            else if (portsNumber==10){
                if (dlbarEntrie1.size()==1 && dlbarEntrie2.size()==0&&dlbarEntrie3.size()==0 &&dlbarEntrie4.size()==0&&dlbarEntrie5.size()==0
                        &&dlbarEntrie6.size()==0&&dlbarEntrie7.size()==0&&dlbarEntrie8.size()==0&&dlbarEntrie9.size()==0&&dlbarEntrie10.size()==0&&dlbarEntrie1.get(0).getY()==-1)
                {
                    dlBarChart.getBarData().setHighlightEnabled(false);
                }
                else {
                    dlBarChart.getBarData().setHighlightEnabled(true);
                    dlBarChart.animateXY(3000, 3000);
                }
            }
            else if (portsNumber==11){
                if (dlbarEntrie1.size()==1 && dlbarEntrie2.size()==0&&dlbarEntrie3.size()==0 &&dlbarEntrie4.size()==0&&dlbarEntrie5.size()==0
                        &&dlbarEntrie6.size()==0&&dlbarEntrie7.size()==0&&dlbarEntrie8.size()==0&&dlbarEntrie9.size()==0
                        &&dlbarEntrie10.size()==0&&dlbarEntrie11.size()==0&&dlbarEntrie1.get(0).getY()==-1)
                {
                    dlBarChart.getBarData().setHighlightEnabled(false);
                }
                else {
                    dlBarChart.getBarData().setHighlightEnabled(true);
                    dlBarChart.animateXY(3000, 3000);
                }
            }
            else if (portsNumber==12){
                if (dlbarEntrie1.size()==1 && dlbarEntrie2.size()==0&&dlbarEntrie3.size()==0 &&dlbarEntrie4.size()==0 &&dlbarEntrie5.size()==0
                        &&dlbarEntrie6.size()==0&&dlbarEntrie7.size()==0&&dlbarEntrie8.size()==0&&dlbarEntrie9.size()==0
                        &&dlbarEntrie10.size()==0&&dlbarEntrie11.size()==0&&dlbarEntrie12.size()==0&&dlbarEntrie1.get(0).getY()==-1)
                {
                    dlBarChart.getBarData().setHighlightEnabled(false);
                }
                else {
                    dlBarChart.getBarData().setHighlightEnabled(true);
                    dlBarChart.animateXY(3000, 3000);
                }
            }
        }

		// This pads the x range by half a bar at each end so the outer bars are not clipped.
		dlBarChart.setFitBars(true);//使条形完整显示
		dlBarChart.invalidate();//刷新图表
		dlBarChart.animateY(1000);

	}
}

package com.dalnobex.activity;

import android.graphics.Color;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.StackedValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.dalnobex.model.EDLDPorts;
import com.dalnobex.toole.HandlerUtil;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows per-port values as a bar chart with one data set per entry in edldPorts. There are at most
 * twelve sets, and they are grouped side by side when more than one port exists.
 */
public class ZHYDHistoricalCurve2Activity extends BaseActivity implements HandlerUtil.OnReceiveMessage {
    private BarChart ldBarChart;
    /**
     * Sets and entry lists are paired by number: setN draws ldbarEntrieN. Only the first
     * min(ports, 12) pairs are used on any call.
     */
    private BarDataSet set1, set2, set3, set4, set5, set6, set7, set8, set9, set10, set11, set12;

    private List<EDLDPorts> edldPorts = new ArrayList<>();
    private List<BarEntry> ldbarEntrie1 = new ArrayList<>();
    private List<BarEntry> ldbarEntrie2 = new ArrayList<>();
    private List<BarEntry> ldbarEntrie3 = new ArrayList<>();
    private List<BarEntry> ldbarEntrie4 = new ArrayList<>();
    private List<BarEntry> ldbarEntrie5 = new ArrayList<>();
    private List<BarEntry> ldbarEntrie6 = new ArrayList<>();
    private List<BarEntry> ldbarEntrie7 = new ArrayList<>();
    private List<BarEntry> ldbarEntrie8 = new ArrayList<>();
    private List<BarEntry> ldbarEntrie9 = new ArrayList<>();
    private List<BarEntry> ldbarEntrie10 = new ArrayList<>();
    private List<BarEntry> ldbarEntrie11 = new ArrayList<>();
    private List<BarEntry> ldbarEntrie12 = new ArrayList<>();
    /**
     * The size of this list decides how many x groups the axis reserves when bars are grouped.
     */
    private List<String> listdataLD = new ArrayList<>();

    /**
     * Builds the chart on first use, or swaps new entries into the existing sets. Ports beyond the
     * twelfth are ignored. With zero ports the chart gets a BarData with no sets.
     */
    private void dateldBarzx() {
        int ports=edldPorts.size();
        // An existing chart is refreshed in place and not rebuilt, so colours and styling from the
        // first build are kept. Set i is always paired with ldbarEntrie(i + 1), in the order the
        // sets were first added.
        if (ldBarChart.getData() != null &&
                ldBarChart.getData().getDataSetCount() > 0) {
            // Each nesting level needs the previous one, so set N is touched only when at least N
            // ports exist.
            if (ports > 0){
                set1 = (BarDataSet) ldBarChart.getData().getDataSetByIndex(0);
                set1.setValues(ldbarEntrie1);
                if (ports > 1){
                    set2 = (BarDataSet) ldBarChart.getData().getDataSetByIndex(1);
                    set2.setValues(ldbarEntrie2);
                    if (ports > 2){
                        set3 = (BarDataSet) ldBarChart.getData().getDataSetByIndex(2);
                        set3.setValues(ldbarEntrie3);
                        if (ports > 3){
                            set4 = (BarDataSet) ldBarChart.getData().getDataSetByIndex(3);
                            set4.setValues(ldbarEntrie4);
                            if (ports > 4){
                                set5 = (BarDataSet) ldBarChart.getData().getDataSetByIndex(4);
                                set5.setValues(ldbarEntrie5);
                                if (ports > 5){
                                    set6 = (BarDataSet) ldBarChart.getData().getDataSetByIndex(5);
                                    set6.setValues(ldbarEntrie6);
                                    if (ports > 6){
                                        set7 = (BarDataSet) ldBarChart.getData().getDataSetByIndex(6);
                                        set7.setValues(ldbarEntrie7);
                                        if (ports > 7){
                                            set8 = (BarDataSet) ldBarChart.getData().getDataSetByIndex(7);
                                            set8.setValues(ldbarEntrie8);
                                            if (ports > 8){
                                                set9 = (BarDataSet) ldBarChart.getData().getDataSetByIndex(8);
                                                set9.setValues(ldbarEntrie9);
                                                if (ports > 9){
                                                    set10 = (BarDataSet) ldBarChart.getData().getDataSetByIndex(9);
                                                    set10.setValues(ldbarEntrie10);
                                                    if (ports > 10){
                                                        set11 = (BarDataSet) ldBarChart.getData().getDataSetByIndex(10);
                                                        set11.setValues(ldbarEntrie11);
                                                        if (ports > 11){
                                                            set12 = (BarDataSet) ldBarChart.getData().getDataSetByIndex(11);
                                                            set12.setValues(ldbarEntrie12);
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
            // The data must recompute its bounds before the chart recalculates axes from them.
            // Reversing these two calls leaves the axes sized to the old values.
            ldBarChart.getData().notifyDataChanged();
            ldBarChart.notifyDataSetChanged();
        }  else {
            if (ports > 0){
                // An empty label keeps each set unnamed in the legend. Values are never drawn on
                // the bars.
                set1 = new BarDataSet(ldbarEntrie1, "");
                set1.setDrawIcons(false);
                set1.setDrawValues(false);
                // Colours are packed ARGB ints. They read as negative because an opaque alpha byte
                // 0xFF sets the sign bit; for example, -65281 is 0xFFFF00FF.
                set1.setColor(-39065);
                if (ports > 1){
                    set2 = new BarDataSet(ldbarEntrie2, "");
                    set2.setDrawIcons(false);
                    set2.setDrawValues(false);
                    set2.setColor(-4807970);
                    if (ports > 2){
                        set3 = new BarDataSet(ldbarEntrie3, "");
                        set3.setDrawIcons(false);
                        set3.setDrawValues(false);
                        set3.setColor(-10833425);
                        if (ports > 3){
                            set4 = new BarDataSet(ldbarEntrie4, "");
                            set4.setDrawIcons(false);
                            set4.setDrawValues(false);
                            set4.setColor(-18048);
                            if (ports > 4){
                                set5 = new BarDataSet(ldbarEntrie5, "");
                                set5.setDrawIcons(false);
                                set5.setDrawValues(false);
                                set5.setColor(-2590080);
                                if (ports > 5){
                                    set6 = new BarDataSet(ldbarEntrie6, "");
                                    set6.setDrawIcons(false);
                                    set6.setDrawValues(false);
                                    set6.setColor(-7497549);
                                    if (ports > 6){
                                        set7 = new BarDataSet(ldbarEntrie7, "");
                                        set7.setDrawIcons(false);
                                        set7.setDrawValues(false);
                                        set7.setColor(-1716467);
                                        if (ports > 7){
                                            set8 = new BarDataSet(ldbarEntrie8, "");
                                            set8.setDrawIcons(false);
                                            set8.setDrawValues(false);
                                            set8.setColor(-13757218);
                                            if (ports > 8){
                                                set9 = new BarDataSet(ldbarEntrie9, "");
                                                set9.setDrawIcons(false);
                                                set9.setDrawValues(false);
                                                set9.setColor(-1374440);
                                                if (ports > 9){
                                                    set10 = new BarDataSet(ldbarEntrie10, "");
                                                    set10.setDrawIcons(false);
                                                    set10.setDrawValues(false);
                                                    set10.setColor(-8323328);
                                                    if (ports > 10){
                                                        set11 = new BarDataSet(ldbarEntrie11, "");
                                                        set11.setDrawIcons(false);
                                                        set11.setDrawValues(false);
                                                        set11.setColor(-65281);
                                                        if (ports >11){
                                                            set12 = new BarDataSet(ldbarEntrie12, "");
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
            // Sets are added in port order. This order fixes both their left-to-right position in
            // each group and the indexes the refresh branch reads back.
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            if (ports > 0){
                dataSets.add(set1);
                if (ports > 1){
                    dataSets.add(set2);
                    if (ports > 2){
                        dataSets.add(set3);
                        if (ports > 3){
                            dataSets.add(set4);
                            if (ports > 4){
                                dataSets.add(set5);
                                if (ports > 5){
                                    dataSets.add(set6);
                                    if (ports > 6){
                                        dataSets.add(set7);
                                        if (ports > 7){
                                            dataSets.add(set8);
                                            if (ports > 8){
                                                dataSets.add(set9);
                                                if (ports > 9){
                                                    dataSets.add(set10);
                                                    if (ports > 10){
                                                        dataSets.add(set11);
                                                        if (ports >11){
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
            // Width 0.5 and text size 10 are set only when there is at most one set. Grouped
            // charts get their width in the block below instead.
            BarData data2 = new BarData(dataSets);
            // Width 0.5 and text size 10 are applied only when the data is first built. A later
            // refresh keeps whatever width the data already has.
            if (ports<2){
                data2.setValueTextSize(10f);
                data2.setBarWidth(0.5f);
            }
            // The formatter shows one decimal with no suffix and formats each stacked value on its
            // own rather than the whole stack.
            data2.setValueFormatter(new StackedValueFormatter(false, "",1 ));
            data2.setValueTextColor(Color.WHITE);
            ldBarChart.setData(data2);
        }
        // A single set is drawn ungrouped at its own x values. Only two or more sets are spread
        // out into groups.
        if (ports>1)  {
            // This width is overwritten on every call with several ports, including refreshes, so
            // it replaces the 0.5 a one-port build may have set.
            ldBarChart.getBarData().setBarWidth(0.23f);
            float groupSpace = 0.16f;
            float barSpace = 0.05f;
            ldBarChart.getBarData().getGroupWidth(groupSpace, barSpace);
            ldBarChart.getXAxis().setAxisMinimum(0);
            // The axis spans one group per label in listdataLD. Group width is (barWidth +
            // barSpace) * sets + groupSpace, so with 3 sets it is (0.23 + 0.05) * 3 + 0.16 = 1.0,
            // and with 12 sets it is 3.52 per label.
            ldBarChart.getXAxis().setAxisMaximum(0 + ldBarChart.getBarData().getGroupWidth(groupSpace, barSpace) * listdataLD.size());
            // Grouping moves every set's bars to fixed x positions starting at 0. The axis minimum
            // set above must therefore stay at the same start, or the first group is clipped.
            ldBarChart.groupBars(0, groupSpace, barSpace);
            // This clears any earlier selection, which would otherwise point at bars that grouping
            // has just moved.
            ldBarChart.highlightValues(null);

            // When the only entry across all shown sets is a single -1 in the first set, tapping
            // is turned off and the 3 s animation is skipped. Any other content turns highlighting
            // on. With more than 12 ports no branch matches, so the previous highlight state
            // stays.
            if( ports == 2 ){
                // The get(0) call only runs after size() == 1 has held, because && short-circuits,
                // so an empty first set cannot throw here.
                if( ldbarEntrie1.size() == 1 && ldbarEntrie2.size() == 0  && ldbarEntrie1.get(0).getY()==-1 ){
                    ldBarChart.getData().setHighlightEnabled(false);
                }else {
                    ldBarChart.getData().setHighlightEnabled(true);
                    ldBarChart.animateXY(3000, 3000);
                }
            }else if(ports == 3){
                if( ldbarEntrie1.size() == 1 && ldbarEntrie2.size() == 0  && ldbarEntrie3.size() == 0 && ldbarEntrie1.get(0).getY()==-1 ){
                    ldBarChart.getData().setHighlightEnabled(false);
                }else {
                    ldBarChart.getData().setHighlightEnabled(true);
                    ldBarChart.animateXY(3000, 3000);
                }
            }else if(ports == 4){
                if( ldbarEntrie1.size() == 1 && ldbarEntrie2.size() == 0  && ldbarEntrie3.size() == 0 && ldbarEntrie4.size() == 0 && ldbarEntrie1.get(0).getY()==-1 ){
                    ldBarChart.getData().setHighlightEnabled(false);
                }else {
                    ldBarChart.getData().setHighlightEnabled(true);
                    ldBarChart.animateXY(3000, 3000);
                }
            }else if(ports == 5){
                if( ldbarEntrie1.size() == 1 && ldbarEntrie2.size() == 0  && ldbarEntrie3.size() == 0 && ldbarEntrie4.size() == 0 && ldbarEntrie5.size() == 0 && ldbarEntrie1.get(0).getY()==-1 ){
                    ldBarChart.getData().setHighlightEnabled(false);
                }else {
                    ldBarChart.getData().setHighlightEnabled(true);
                    ldBarChart.animateXY(3000, 3000);
                }
            }else if(ports == 6){
                if( ldbarEntrie1.size() == 1 && ldbarEntrie2.size() == 0  && ldbarEntrie3.size() == 0 && ldbarEntrie4.size() == 0 && ldbarEntrie5.size() == 0 && ldbarEntrie6.size() == 0  && ldbarEntrie1.get(0).getY()==-1 ){
                    ldBarChart.getData().setHighlightEnabled(false);
                }else {
                    ldBarChart.getData().setHighlightEnabled(true);
                    ldBarChart.animateXY(3000, 3000);
                }
            }else if(ports == 7){
                if( ldbarEntrie1.size() == 1 && ldbarEntrie2.size() == 0  && ldbarEntrie3.size() == 0 && ldbarEntrie4.size() == 0 && ldbarEntrie5.size() == 0 && ldbarEntrie6.size() == 0 && ldbarEntrie7.size() == 0 && ldbarEntrie1.get(0).getY()==-1 ){
                    ldBarChart.getData().setHighlightEnabled(false);
                }else {
                    ldBarChart.getData().setHighlightEnabled(true);
                    ldBarChart.animateXY(3000, 3000);
                }
            }else if(ports == 8){
                if( ldbarEntrie1.size() == 1 && ldbarEntrie2.size() == 0  && ldbarEntrie3.size() == 0 && ldbarEntrie4.size() == 0 && ldbarEntrie5.size() == 0 && ldbarEntrie6.size() == 0 && ldbarEntrie7.size() == 0 && ldbarEntrie8.size() == 0 && ldbarEntrie1.get(0).getY()==-1 ){
                    ldBarChart.getData().setHighlightEnabled(false);
                }else {
                    ldBarChart.getData().setHighlightEnabled(true);
                    ldBarChart.animateXY(3000, 3000);
                }
            }else if(ports == 9){
                if( ldbarEntrie1.size() == 1 && ldbarEntrie2.size() == 0  && ldbarEntrie3.size() == 0 && ldbarEntrie4.size() == 0 && ldbarEntrie5.size() == 0 && ldbarEntrie6.size() == 0 && ldbarEntrie7.size() == 0 && ldbarEntrie8.size() == 0 && ldbarEntrie9.size() == 0 && ldbarEntrie1.get(0).getY()==-1 ){
                    ldBarChart.getData().setHighlightEnabled(false);
                }else {
                    ldBarChart.getData().setHighlightEnabled(true);
                    ldBarChart.animateXY(3000, 3000);
                }
            }else if(ports == 10){
                if( ldbarEntrie1.size() == 1 && ldbarEntrie2.size() == 0  && ldbarEntrie3.size() == 0 && ldbarEntrie4.size() == 0 && ldbarEntrie5.size() == 0 && ldbarEntrie6.size() == 0 && ldbarEntrie7.size() == 0 && ldbarEntrie8.size() == 0 && ldbarEntrie9.size() == 0 && ldbarEntrie10.size() == 0 && ldbarEntrie1.get(0).getY()==-1 ){
                    ldBarChart.getData().setHighlightEnabled(false);
                }else {
                    ldBarChart.getData().setHighlightEnabled(true);
                    ldBarChart.animateXY(3000, 3000);
                }
            }else if(ports == 11){
                if( ldbarEntrie1.size() == 1 && ldbarEntrie2.size() == 0  && ldbarEntrie3.size() == 0 && ldbarEntrie4.size() == 0 && ldbarEntrie5.size() == 0 && ldbarEntrie6.size() == 0 && ldbarEntrie7.size() == 0 && ldbarEntrie8.size() == 0 && ldbarEntrie9.size() == 0 && ldbarEntrie10.size() == 0 && ldbarEntrie11.size() == 0 && ldbarEntrie1.get(0).getY()==-1 ){
                    ldBarChart.getData().setHighlightEnabled(false);
                }else {
                    ldBarChart.getData().setHighlightEnabled(true);
                    ldBarChart.animateXY(3000, 3000);
                }
            }else if(ports == 12){
                if( ldbarEntrie1.size() == 1 && ldbarEntrie2.size() == 0  && ldbarEntrie3.size() == 0 && ldbarEntrie4.size() == 0 && ldbarEntrie5.size() == 0 && ldbarEntrie6.size() == 0 && ldbarEntrie7.size() == 0 && ldbarEntrie8.size() == 0 && ldbarEntrie9.size() == 0 && ldbarEntrie10.size() == 0 && ldbarEntrie11.size() == 0 && ldbarEntrie12.size() == 0  && ldbarEntrie1.get(0).getY()==-1 ){
                    ldBarChart.getData().setHighlightEnabled(false);
                }else {
                    ldBarChart.getData().setHighlightEnabled(true);
                    ldBarChart.animateXY(3000, 3000);
                }
            }
        }

        ldBarChart.setFitBars(true); // make the x-axis fit exactly all bars
        // The chart is redrawn on every call, whichever branch ran.
        ldBarChart.invalidate();
        ldBarChart.animateY(1000);
    }
}

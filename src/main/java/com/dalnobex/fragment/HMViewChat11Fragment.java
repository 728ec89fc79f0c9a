/*
 * Builds a line chart of daily alarm totals from a week-alarm request. initData first styles the
 * chart in View(), then getDatas sends the request with the handler and the shared eiWeekAlarmNums
 * list. When the handler gets message 3, updateChart turns that list into entries, and dataChart
 * either creates the single data set or refreshes it. The Dates, LDs, CWs and GZs fields are
 * written by updateChart and read by the T1DateName x-axis formatter to label each point. The
 * EventBus registration made in initView is undone in onDestroy.
 */
package com.dalnobex.fragment;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.dalnobex.activity.R;
import com.dalnobex.common.IntefaceManager;
import com.dalnobex.common.StaticDatas;
import com.dalnobex.model.AllEBus;
import com.dalnobex.model.EIWeekAlarmNum;
import com.dalnobex.toole.HandlerUtil;
import com.dalnobex.view.TJChartMarkerView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 报警数量折线图
 */

public class HMViewChat11Fragment extends MyBaseFragment implements HandlerUtil.OnReceiveMessage {
    /**
     * CWs, GZs and LDs hold per-day counts as numeric strings, indexed in step with Dates;
     * updateChart adds the three values at each index.
     */
    private String[] CWs;
    private String[] Dates;
    private String[] GZs;
    private String[] LDs;
    private LineChart lineChart;
    private LinearLayout loadingView;
    /**
     * Backing list for the single data set; updateChart rebuilds it and dataChart hands it to the
     * LineDataSet.
     */
    private List<Entry> lineEntry = new ArrayList<>();
    /**
     * Passed to the request in getDatas and read when message 3 arrives; only its elements' four
     * arrays feed the chart.
     */
    List<EIWeekAlarmNum> eiWeekAlarmNums = new ArrayList<EIWeekAlarmNum>();
    private HandlerUtil.HandlerMessage handler;
    AdapterView.OnItemClickListener t1ItemClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        }
    };
    public static HMViewChat11Fragment newInstance() {
        return new HMViewChat11Fragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fm_hp_viewchat11;
    }

    @Override
    public void handlerMessage(Message msg) {
        // The loading view is hidden whether or not the list has any element, so an empty reply on
        // a first load leaves the chart showing its no-data text.
        switch (msg.what) {
            case 3:
                if(eiWeekAlarmNums!=null&&eiWeekAlarmNums.size()>0){
                    // These values from the first element are overwritten inside updateChart,
                    // which walks every element again.
                    Dates= eiWeekAlarmNums.get(0).getDates();
                    LDs= eiWeekAlarmNums.get(0).getLDs();
                    CWs= eiWeekAlarmNums.get(0).getCWs();
                    GZs= eiWeekAlarmNums.get(0).getGZs();
                    updateChart();
                }
                loadingView.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AllEBus busStr) {
        String s = busStr.getMESSAGE_BUSSTR();
        switch (s) {
            case "eiWeekAlarmNums":
                break;
        }
    }
    @Override
    protected void initView() {
        handler = new HandlerUtil.HandlerMessage(this);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initData() {
        // View() assigns loadingView and lineChart, which handlerMessage uses when the reply
        // arrives.
        View();
        getDatas();
    }

    /*近7天报警数量，成功时 handler 收到 3*/
    private void getDatas() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", StaticDatas.token);
        params.put("Content-Type", "application/json");
        IntefaceManager.sendWeekAlarmNumEIURL(params, handler, eiWeekAlarmNums);
    }

    private void View(){
        loadingView = (LinearLayout) findViewById(R.id.ll_loading);
        lineChart=(LineChart) findViewById(R.id.lineChart);
        lineChart.getLegend().setEnabled(false);
        lineChart.getDescription().setEnabled(false);
        //右边坐标
        lineChart.getAxisRight().setEnabled(false);
        // 背景色、
        lineChart.setDrawGridBackground(false);
        //是否可拖动
        lineChart.setDragEnabled(false);
        lineChart.setPinchZoom(false);
        lineChart.setDoubleTapToZoomEnabled(false);

        lineChart.setNoDataText(getResources().getString(R.string.str_no_data));
        XAxis xAxis = lineChart.getXAxis();
        //设置x轴显示在底部，默认在上面
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(Color.BLACK);//字体的颜色
        xAxis.setAxisLineWidth(2f);//设置x轴线宽
        // Granularity 1 keeps x labels on whole numbers, so T1DateName's int cast maps each label
        // to exactly one Dates index.
        xAxis.setGranularity(1f);//x轴标签的最小间隔
        xAxis.setTextSize(8);//X轴字体大小
        xAxis.setAxisLineColor(0xffbfbfbf);//线的颜色
        xAxis.setDrawGridLines(false);//设置网格线
        xAxis.setGridDashedLine(new DashPathEffect(new float[]{10, 10}, 0));
        xAxis.setValueFormatter(new T1DateName());
        YAxis y = lineChart.getAxisLeft();
        y.setTextSize(11);//Y轴字体大小
        y.setTextColor(Color.BLACK);//Y轴字体颜色
        // With the minimum pinned at 0, the fill formatter in dataChart returns 0, so the area
        // under the curve is filled down to the zero line.
        y.setAxisMinimum(0f);//y轴允许的最小值
        y.setAxisLineWidth(1);//y轴左侧的线宽
        y.setAxisLineColor(Color.WHITE);//y轴左侧的颜色
        // Forcing exactly 5 labels spaces them evenly between the axis minimum and maximum, so
        // label values need not be whole numbers.
        y.setLabelCount(5,true);//y轴上显示的个数
        y.setDrawGridLines(true);//设置y轴水平网格线
        y.setGridDashedLine(new DashPathEffect(new float[]{5, 5}, 0));//设置网格水平显示虚线
        y.setDrawZeroLine(false);//是否绘制0所在的网格线
        y.setDrawLimitLinesBehindData(true);//线在图下面
        TJChartMarkerView mv = new TJChartMarkerView(getFragmentActivity());
        mv.setChartView(lineChart); // For bounds control
        lineChart.setMarker(mv); // Set the marker to the chart
    }
    /**
     * When the chart already holds a data set, dataChart swaps lineEntry into set 0 and notifies
     * both the data and the chart so axis ranges are recomputed; otherwise it builds and styles a
     * new set. Styling therefore happens only on the first pass, and edits to it never reach a
     * chart that already has data.
     */
    private void dataChart() {
        LineDataSet set;
        if (lineChart.getData() != null &&
                ((LineData) lineChart.getData()).getDataSetCount() > 0) {
            set = (LineDataSet) ((LineData) lineChart.getData()).getDataSetByIndex(0);
            set.setValues(lineEntry);
            ((LineData) lineChart.getData()).notifyDataChanged();
            lineChart.notifyDataSetChanged();
        } else {
            set = new LineDataSet(lineEntry, "");
            set.setAxisDependency(YAxis.AxisDependency.LEFT);
            set.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
            set.setCubicIntensity(0.05f);
            set.setDrawValues(false);//不显示数值
            //填充颜色
            set.setDrawFilled(true);
            //是否显示点
            set.setDrawCircles(true);
            //是否是空心圆
            set.setDrawCircleHole(false);

            set.setLineWidth(2f);//设置线宽

            //设置填充颜色
            if (Utils.getSDKInt() >= 18) {
                // fill drawable only supported on api level 18 and above
                Drawable drawable = ContextCompat.getDrawable(getFragmentActivity(), R.drawable.chartfillcolor_red);
                set.setFillDrawable(drawable);
            } else {
                set.setFillColor(0xfffb653e);
            }
            // Alpha 70 out of 255 keeps the fill translucent under the line.
            set.setFillAlpha(70);
            set.setCircleRadius(4f);//实心点大小，
            set.setCircleHoleRadius(4f);//实心点里面的小点大小
            set.setCircleColor(0xfffb653e);//实心点颜色
            set.setColors(new int[]{0xfffb653e, 0xfffb653e});
            set.setDrawHorizontalHighlightIndicator(false);
            set.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    // The axis minimum is read on every draw; with setAxisMinimum(0f) it is 0.
                    return lineChart.getAxisLeft().getAxisMinimum();
                }
            });
            List<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set);
            LineData data = new LineData(dataSets);
            lineChart.setData(data);
        }
        lineChart.invalidate();
        // Every refresh replays a one-second animation along the x axis.
        lineChart.animateX(1000);
    }
    /**
     * Each Entry gets x = day index j, y = the sum of the three counts for that day, and a data
     * string holding the date and the total. For example LDs[j]="2", CWs[j]="1", GZs[j]="0" gives
     * y=3. After the loop the array fields hold the last element's arrays.
     */
    private void updateChart() {
        // Cleared first so a reload does not append to the previous points.
        lineEntry.clear();
        try {
            if(eiWeekAlarmNums!=null&&eiWeekAlarmNums.size()>0){
                for (int i = 0; i < eiWeekAlarmNums.size(); i++) {
                    EIWeekAlarmNum eiWeekAlarmNum = eiWeekAlarmNums.get(i);
                    Dates=eiWeekAlarmNum.getDates();
                    LDs=eiWeekAlarmNum.getLDs();
                    CWs=eiWeekAlarmNum.getCWs();
                    GZs=eiWeekAlarmNum.getGZs();
                    if(Dates!=null&&Dates.length>0){
                        for (int j = 0; j < Dates.length; j++) {
                            // A non-numeric string, or a count array shorter than Dates, throws
                            // here. The catch ends the loop and keeps the entries added so far,
                            // and dataChart still draws them.
                            int LDnum=Integer.valueOf(LDs[j]);
                            int CWnum=Integer.valueOf(CWs[j]);
                            int GZnum=Integer.valueOf(GZs[j]);
                            int alarmnum=LDnum+CWnum+GZnum;
                            Entry e = new Entry(j, alarmnum, Dates[j] + "\n" + "报警数量：" + alarmnum);
                            lineEntry.add(e);
                        }
                    }
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        dataChart();
    }
    /**
     * Maps an x value to Dates[(int) value], so 2.0 gives Dates[2]. The label is empty when the
     * list or Dates is empty or the index is past the end; a null Dates or a negative index
     * throws, the exception is caught, and name stays empty.
     */
    private class T1DateName extends ValueFormatter {
        private DecimalFormat mFormat;
        public T1DateName() {
            mFormat = new DecimalFormat("#");
        }
        @Override
        public String getFormattedValue(float value) {
            String name="";
            try {
                if (eiWeekAlarmNums.size() < 1) {
                    return "";
                }
                if (Dates.length < 1) {
                    return "";
                }
                int idx = (int) value;
                if (idx < Dates.length) {
                    name = Dates[idx];
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return name;
        }
    }
}

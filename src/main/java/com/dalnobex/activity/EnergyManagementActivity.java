/*
 * Shows an energy-use screen with three charts: a bar chart of day readings, a stacked bar chart
 * of valley, peak and sharp (谷, 峰, 尖) readings per month record, and a pie chart of those three
 * totals. onCreate creates the handler. initView then styles the still-empty charts, and initData
 * starts the two requests in getDatas, passing the handler and, for the month request, the shared
 * SGListGroups list. handlerMessage reacts to codes 1/2 for the day request and 30/31 for the
 * month request. A success code rebuilds entries in updateView24Chart or updateView30Chart, which
 * widen the chart for horizontal scrolling and hand off to data24Chart or data30Chart. Every case
 * hides the matching loader and ends the pull-down refresh.
 */
package com.dalnobex.activity;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Message;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.StackedValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.dalnobex.application.MantonApplication;
import com.dalnobex.common.IntefaceManager;
import com.dalnobex.common.StaticDatas;
import com.dalnobex.model.EDLoopDataLeakage;
import com.dalnobex.model.Plus30Degreeslog;
import com.dalnobex.toole.HandlerUtil;
import com.dalnobex.toole.L;
import com.dalnobex.view.MyMarkerView;
import com.dalnobex.view.TJChartMarkerView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements HandlerUtil.OnReceiveMessage so that the handler built in onCreate delivers its
 * messages to handlerMessage on this activity.
 */
public class EnergyManagementActivity extends BaseActivity  implements HandlerUtil.OnReceiveMessage {

    /**
     * Light typeface loaded from assets in initView; it is used only for the pie chart's center
     * text.
     */
    protected Typeface tfLight;

    /**
     * Loading overlays for the day and month sections. They are shown only by getDatas(true) and
     * hidden by every handlerMessage case for their section.
     */
    private LinearLayout loadingView_day,loadingView_month;
    private XRefreshView xRefreshView;

    //顶部
    private TextView tvElectricalDegree,tvFactor,tvPower;
    //24小时柱状图chart
    private BarChart bar24Chart;
    //30天数据chart
    private BarChart bar30Chart;
    //30天比例chart
    private PieChart pie30Chart;

    //24
    private List<String> list24h = new ArrayList<>();
    //30
    private List<Plus30Degreeslog> SGListGroups = new ArrayList<>();
    private List<EDLoopDataLeakage> EDLDList = new ArrayList<>();

    /**
     * Customer is sent as the ID of both requests. WatthourMeter is shown in the top text view
     * after null, "null" or empty text has been turned into "0".
     */
    private String Customer="",WatthourMeter="",ActivePower="";

    private HandlerUtil.HandlerMessage handler;

    /**
     * barEntrie24 backs the day chart: updateView24Chart clears and refills it, and data24Chart
     * wraps this same list in its BarDataSet.
     */
    private List<BarEntry> barEntrie24 = new ArrayList<BarEntry>();
    private List<BarEntry> barEntrie30_1 = new ArrayList<BarEntry>();
    /**
     * Pie slices are kept in a fixed order of valley, peak, sharp; PieName picks each label by
     * that order.
     */
    private ArrayList<PieEntry> pieEntrie30_1 =new ArrayList<PieEntry>();

    /**
     * Per-band sums over all month records. updateView30Chart resets them to zero first, and they
     * become the three pie slices and valueSum.
     */
    private float totalG  = 0;
    private float totalF  = 0;
    private float totalJ  = 0;

    /**
     * Stacked bar entries, one per month record, each holding valley, peak and sharp in that order
     * to line up with the three colors in data30Chart.
     */
    private ArrayList<BarEntry> values = new ArrayList<BarEntry>();

    private HorizontalScrollView scroll24h,  scroll30m;
    /**
     * Total of the three band sums, shown in the pie center. updateView30Chart sets it only when
     * there are records, so with an empty list the previous total stays on screen.
     */
    public float valueSum;

    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what){
            case 1:
                // Day result: the first element of the "data24" list becomes list24h. When the
                // list is absent, the scroll view is hidden and the chart is rebuilt from whatever
                // list24h already held.
                ArrayList list = msg.getData().getStringArrayList("data24");
                if (list!=null){
                    list24h = (List<String>) list.get(0);
                    scroll24h.setVisibility(View.VISIBLE);
                }else {
                    scroll24h.setVisibility(View.GONE);
                }
                updateView24Chart();

                loadingView_day.setVisibility(View.GONE);
                xRefreshView.stopRefresh();
                break;
            // Day request failed: the chart is left as it was, the loader is hidden and the
            // refresh is ended as unsuccessful with stopRefresh(false).
            case 2:
                loadingView_day.setVisibility(View.GONE);
                xRefreshView.stopRefresh(false);
                break;
            // Month result: nothing is read from the message. SGListGroups, which getDatas handed
            // to the month request, is read directly.
            case 30:
                L.i("SGListGroups===>" + SGListGroups.size());
                updateView30Chart();
                loadingView_month.setVisibility(View.GONE);
                xRefreshView.stopRefresh();
                break;
            // Month request failed: the month charts keep their old data, and the refresh ends as
            // unsuccessful.
            case 31:
                loadingView_month.setVisibility(View.GONE);
                xRefreshView.stopRefresh(false);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_energymanagement);
        // The handler must exist before initData runs, because getDatas passes it to both
        // requests.
        handler = new HandlerUtil.HandlerMessage(this);
        
        // The literal text "null" is treated like a missing value, and both become "0".
        if (WatthourMeter==null || WatthourMeter.equals("null")){
            WatthourMeter = "0";
        }
        if (ActivePower==null || ActivePower.equals("null")){
            ActivePower = "0";
        }

        MantonApplication.addEquipmentActivity(this);
        // initView must run first, since initData writes to tvElectricalDegree and uses the
        // refresh view that initView looks up.
        initView();
        initData();
    }

    protected void initView() {
        tfLight = Typeface.createFromAsset(getAssets(), "OpenSans-Light.ttf");
        loadingView_day = findViewById(R.id.ll_loading_day);
        loadingView_month = findViewById(R.id.ll_loading_month);
        xRefreshView = findViewById(R.id.refreshLayout);
        tvElectricalDegree = findViewById(R.id.tv_electrical_degree);
        tvFactor = findViewById(R.id.tv_factor);
        tvPower = findViewById(R.id.tv_power);
        bar24Chart = findViewById(R.id.bar24Chart);
        bar30Chart = findViewById(R.id.bar30Chart);
        pie30Chart = findViewById(R.id.pie30Chart);
        scroll24h = findViewById(R.id.scroll24h);
        scroll30m = findViewById(R.id.scroll30m);
        //bar、pie24chart
        view24BarChart();
        view24PieChart();
        //bar、pie30chart
        view30BarChart();
        view30PieChart();
    }

    protected void initData() {
        // Null or empty values become "0", so the top text is never blank.
        if (WatthourMeter != null) {
            if ( WatthourMeter.length() < 1) {
                WatthourMeter = "0";
            }
        } else {
            WatthourMeter = "0";
        }
        if (ActivePower != null) {
            if ( ActivePower.length() < 1) {
                ActivePower = "0";
            }
        } else {
            ActivePower = "0";
        }
        tvElectricalDegree.setText(WatthourMeter);
        xRefreshView.setPinnedTime(1000);
        // Only pull-down refresh is enabled. It reloads both charts through getDatas(false), which
        // leaves the loading overlays hidden.
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                getDatas(false);
            }

            @Override
            public void onLoadMore(boolean isSilence) {

            }
        });
        // The first load shows both loading overlays.
        getDatas(true);
    }

    private void view24BarChart() {
        //隐藏说明
        bar24Chart.getLegend().setEnabled(false);
        bar24Chart.getDescription().setEnabled(false);
        //禁用右侧Y轴
        YAxis rightYAxis = bar24Chart.getAxisRight();
        rightYAxis.setEnabled(false);
        bar24Chart.setDrawGridBackground(false); // 表格颜色
        bar24Chart.setDragEnabled(true);// 是否可以拖拽
        bar24Chart.setPinchZoom(true);// 是否可以放大
        bar24Chart.setDoubleTapToZoomEnabled(false);
        bar24Chart.setNoDataText(getResources().getString(R.string.str_no_data));

        // Chart width is the screen width minus 2×(dp_15 + dp_10). For example, on a 1080 px
        // screen with those dimensions at 45 and 30 px, it is 1080 − 150 = 930 px.
        // updateView24Chart later replaces this with a width based on the data.
        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        //设置表格宽度
        int w = outMetrics.widthPixels -
                ((int)getResources().getDimension(R.dimen.dp_15) + (int)getResources().getDimension(R.dimen.dp_10))*2 ;
        ViewGroup.LayoutParams para = bar24Chart.getLayoutParams();
        para.width = w ;
        XAxis xAxis = bar24Chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //不显示x轴网格线
        xAxis.setDrawGridLines(false);
        //x轴宽度
        xAxis.setAxisLineWidth(2f);
        //图表左下角说明下面横坐标刻度,1间隔
        xAxis.setGranularity(1f);
        xAxis.setTextSize(8f);
        //设置x轴标签数量
        xAxis.setLabelCount(24);
        //x轴label根据实际数据。先计算实际柱形图展示的宽度。
        if (list24h.size() > 0) {
            // The right-edge padding f is 0.17 for nine or more bars and shrinks linearly below
            // that. With 5 entries, f = 4×0.17/8 = 0.085, so the axis ends at 4.085.
            float f = 0.17f;
            if (list24h.size() < 9){
                f = (float) ((list24h.size()-1)*0.17/8);
            }
            xAxis.setAxisMaximum(list24h.size()-1+f);  // 左右两侧偏移半个柱宽度后居中
            xAxis.setLabelCount(list24h.size()-1);  // 根据数量设置显示标签数量
        }else {
            xAxis.setLabelCount(0);
        }
        YAxis leftYAxis = bar24Chart.getAxisLeft();
        //设置虚线样式
        leftYAxis.enableGridDashedLine(5f, 5f, 0f);
        leftYAxis.setTextSize(11f);
        leftYAxis.setTextColor(Color.BLACK);
        leftYAxis.setAxisLineColor(Color.WHITE);
        // The Y axis starts at 0, and resetAxisMaximum lets its top follow the data.
        leftYAxis.setAxisMinimum(0f);
        leftYAxis.setLabelCount(5);
        leftYAxis.resetAxisMaximum();
        leftYAxis.setDrawZeroLine(false);
        leftYAxis.setDrawLimitLinesBehindData(true);
        // 设置网格线为虚线
        leftYAxis.setGridDashedLine(new DashPathEffect(new float[]{5, 5},0));
        // Marker that is drawn over a tapped bar of the day chart.
        MyMarkerView mv = new MyMarkerView(this,R.layout.custom_marker_view, false);
        mv.setChartView(bar24Chart); // For bounds control
        bar24Chart.setMarker(mv); // Set the marker to the chart

    }

    private void view30BarChart() {
        //隐藏说明
        bar30Chart.getLegend().setEnabled(false);
        bar30Chart.getDescription().setEnabled(false);

        //禁用右侧Y轴
        YAxis rightYAxis = bar30Chart.getAxisRight();
        rightYAxis.setEnabled(false);
        bar30Chart.setDrawGridBackground(false); // 表格颜色
        bar30Chart.setDragEnabled(true);// 是否可以拖拽
        bar30Chart.setPinchZoom(true);// 是否可以放大
        bar30Chart.setDoubleTapToZoomEnabled(false);
        bar30Chart.setNoDataText(getResources().getString(R.string.str_no_data));
        //设置表格宽度
        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        int w = outMetrics.widthPixels -
                ((int)getResources().getDimension(R.dimen.dp_15) + (int)getResources().getDimension(R.dimen.dp_10))*2 ;
        ViewGroup.LayoutParams para = bar30Chart.getLayoutParams();
        para.width = w ;
        XAxis xAxis = bar30Chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //不显示x轴网格线
        xAxis.setDrawGridLines(false);
        //x轴宽度
        xAxis.setAxisLineWidth(2f);
        //图表左下角说明下面横坐标刻度,1间隔
        xAxis.setGranularity(1f);
        xAxis.setTextSize(8f);
        xAxis.setTextColor(Color.BLACK);
        //设置x轴标签数量
        xAxis.setLabelCount(24);
        // MonthName turns each x index into that record's month text instead of a number.
        xAxis.setValueFormatter(new MonthName());
        //x轴label根据实际数据。先计算实际柱形图展示的宽度。
        if (SGListGroups.size() > 0) {
            float f = 0.17f;
            if (SGListGroups.size() < 9){
                f = (float) ((SGListGroups.size()-1)*0.17/8);
            }
            xAxis.setAxisMaximum(SGListGroups.size()-1+f);  // 左右两侧偏移半个柱宽度后居中
            xAxis.setLabelCount(SGListGroups.size()-1);  // 根据数量设置显示标签数量
        }else {
            xAxis.setLabelCount(0);
        }

        YAxis leftYAxis = bar30Chart.getAxisLeft();
        //设置虚线样式
        leftYAxis.enableGridDashedLine(5f, 5f, 0f);
        leftYAxis.setTextSize(11f);
        leftYAxis.setTextColor(Color.BLACK);
        leftYAxis.setAxisLineColor(Color.WHITE);
        leftYAxis.setAxisMinimum(0f);
        leftYAxis.setLabelCount(5);
        leftYAxis.resetAxisMaximum();
        leftYAxis.setDrawZeroLine(false);
        leftYAxis.setDrawLimitLinesBehindData(true);
        // 设置网格线为虚线
        leftYAxis.setGridDashedLine(new DashPathEffect(new float[]{5, 5},0));

        // TJChartMarkerView marks the tapped bar; updateView30Chart attaches a three-line band
        // text to each entry as its data.
        TJChartMarkerView mv = new TJChartMarkerView(this);
        mv.setChartView(bar30Chart); // For bounds control
        bar30Chart.setMarker(mv); // Set the marker to the chart

    }

    private void view30PieChart() {
        //隐藏说明
        pie30Chart.getLegend().setEnabled(false);
        pie30Chart.getDescription().setEnabled(false);

        // Percent mode: slice values reach PieName as percentages of the total, not as kWh.
        pie30Chart.setUsePercentValues(true);
        pie30Chart.setDrawSlicesUnderHole(true);
        //显示文本
        pie30Chart.setDrawCenterText(true);
        //显示内圆
        pie30Chart.setDrawHoleEnabled(true);
        //可以旋转
        pie30Chart.setRotationEnabled(true);
        // 点击时突出显示数据
        pie30Chart.setHighlightPerTapEnabled(true);

        pie30Chart.setDrawEntryLabels(false);
        //内圆半径
        pie30Chart.setHoleRadius(63f);
        //内部圆填充颜色
        pie30Chart.setHoleColor(Color.WHITE);
        //设置边距
        pie30Chart.setExtraOffsets(5f, 5f, 5f, 5f);
        pie30Chart.setTransparentCircleRadius(70f);
        pie30Chart.setTransparentCircleColor(Color.WHITE);
        pie30Chart.setTransparentCircleAlpha(200);
        // This later call replaces the 70 set above. A radius of 0 is below the hole radius of 63,
        // so no translucent ring is drawn.
        pie30Chart.setTransparentCircleRadius(0f);
        pie30Chart.setEntryLabelColor(Color.WHITE);
        pie30Chart.setEntryLabelTextSize(12f);
        pie30Chart.setDragDecelerationFrictionCoef(0.85f);
        pie30Chart.setNoDataText(getString(R.string.str_no_data));
    }

    private void view24PieChart() {
    }

    private void data24Chart() {
        //柱状图：一根柱子
        BarDataSet set1 = new BarDataSet(barEntrie24, "");
        set1.setDrawIcons(false);
        //隐藏柱子上数值
        set1.setDrawValues(false);
        // 柱子颜色
        set1.setColor(0xff2a82e4);

        ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
        dataSets.add(set1);
        BarData data = new BarData(dataSets);
        data.setValueTextSize(10f);
        // Each bar spans half of its one-unit x slot.
        data.setBarWidth(0.5f);
        bar24Chart.setData(data);
        bar24Chart.invalidate();
        bar24Chart.animateY(1000

        );
    }

    private void data30Chart() {
        //柱状图：多根柱子
        List<Integer> colors = new ArrayList<>();
        colors.clear();
        // Colors are applied in stack order of valley, peak, sharp. The same list colors the pie
        // slices and their value text, so each band has one color in both charts.
        colors.add(0xff3c90f7);colors.add(0xffffc300);colors.add(0xffd43030);
        BarDataSet set1 = new BarDataSet(values, "");
        set1.setDrawIcons(false);
        //隐藏堆积柱子上数值
        set1.setDrawValues(false);
        set1.setColors(colors);

        ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
        dataSets.add(set1);
        BarData data = new BarData(dataSets);
        data.setValueFormatter(new StackedValueFormatter(false, "", 1));
        data.setValueTextColor(Color.WHITE);
        bar30Chart.setData(data);
        bar30Chart.invalidate();

        //饼图
        PieDataSet dataSet = new PieDataSet(pieEntrie30_1, "");
        dataSet.setDrawValues(true);
        dataSet.setValueTextSize(10f);
        dataSet.setValueTextColor(0xff2a82e4);
        dataSet.setSelectionShift(10f);
        dataSet.setColors(colors);
        dataSet.setValueLinePart1OffsetPercentage(80.f);
        dataSet.setValueLinePart1Length(0.4f);
        dataSet.setValueLinePart2Length(0.4f);
        dataSet.setValueLineColor(0xffdddddd);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        PieData pieData = new PieData(dataSet);
        // A new PieName is made on each call, which restarts its counter so that the first
        // formatted slice is labeled valley.
        pieData.setValueFormatter(new PieName());
        pieData.setDrawValues(true);
        pieData.setValueTextColors(colors);
        pieData.setValueTextSize(10f);
        pie30Chart.setCenterTextTypeface(tfLight);
        // The center text shows valueSum in kWh above the 30-day caption.
        pie30Chart.setCenterText(setSpannableTextColorandSize());
        pie30Chart.setData(pieData);
        // undo all highlights
        pie30Chart.highlightValues(null);
        pie30Chart.invalidate();
        if (pie30Chart != null){
            pie30Chart.notifyDataSetChanged();
        }
        bar30Chart.animateY(1000);
        pie30Chart.animateX(1000);
    }

    private void updateView24Chart() {
        // Parsing runs inside one try block. A non-numeric entry stops the loop, keeps the bars
        // parsed before it and drops the rest.
        barEntrie24.clear();
        try {
            if (list24h!=null && list24h.size() > 0){
                for (int i = 0; i < list24h.size(); i++) {
                    BarEntry entry = new BarEntry(i, Float.parseFloat(list24h.get(i)), "");
                    barEntrie24.add(entry);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //计算实际像素宽度
        DisplayMetrics outMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        double w = outMetrics.widthPixels - 20;
        // Each entry gets about an eighth of the screen. On a 1080 px screen with 24 entries,
        // (1060 − 0.17)/8 × 24 ≈ 3179 px, so the HorizontalScrollView scrolls. The width is set
        // even if parsing stopped early.
        double chartw = (w-0.17)/8 * (double) list24h.size();
        ViewGroup.LayoutParams para = bar24Chart.getLayoutParams();
        para.width = (int)chartw ;
        bar24Chart.setLayoutParams(para);
        // A single entry gets no x labels; two or more reuse the padding rule from view24BarChart.
        if (list24h.size() > 1) {
            float x = 0.17f;
            if (list24h.size() < 9){
                x = (float) ((list24h.size()-1)*0.17/8);
            }
            bar24Chart.getXAxis().setAxisMaximum(list24h.size()-1+x);  // 左右两侧偏移半个柱宽度后居中
            bar24Chart.getXAxis().setLabelCount(list24h.size()-1);  // 根据数量设置显示标签数量
        }else {
            bar24Chart.getXAxis().setLabelCount(0);
        }
        // Scrolls back to the left edge so that a refresh starts at the first bar.
        scroll24h.scrollTo(0, 0);
        data24Chart();
    }

    private void updateView30Chart() {
        barEntrie30_1.clear();
        pieEntrie30_1.clear();
        values.clear();
        //保存Y值总数
        totalG  = 0;
        totalF  = 0;
        totalJ  = 0;
        try {
            // The month charts are rebuilt only when there is at least one record. With none,
            // all entry lists stay cleared and data30Chart draws empty data.
            if (SGListGroups!=null && SGListGroups.size() > 0){
                for (int i = 0; i < SGListGroups.size(); i++) {
                    Plus30Degreeslog degreeslog =  SGListGroups.get(i);
                    // If a band value fails to parse, the loop stops with the earlier records
                    // already in values and the totals. No pie slices are added, the width and
                    // scroll stay unchanged, and data30Chart still runs.
                    totalG += Float.parseFloat(degreeslog.getG());
                    totalF += Float.parseFloat(degreeslog.getF());
                    totalJ += Float.parseFloat(degreeslog.getJ());
                    values.add(new BarEntry(i, new float[]{Float.parseFloat(degreeslog.getG()),
                            Float.parseFloat(degreeslog.getF()),Float.parseFloat(degreeslog.getJ())},
                            "谷："+degreeslog.getG()+"\n峰："+degreeslog.getF()+"\n尖："+degreeslog.getJ()));//x、y、提示语句
                }
                // Slices are added in valley, peak, sharp order because PieName labels them by
                // call order; setData stores a band prefix on each slice.
                pieEntrie30_1.add(new PieEntry(totalG, "谷"));
                pieEntrie30_1.get(0).setData("谷：");
                pieEntrie30_1.add(new PieEntry(totalF,"峰"));
                pieEntrie30_1.get(1).setData("峰：");
                pieEntrie30_1.add(new PieEntry(totalJ, "尖"));
                pieEntrie30_1.get(2).setData("尖：");
                valueSum = totalG + totalF + totalJ;

                //计算实际像素宽度
                DisplayMetrics outMetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
                double w = outMetrics.widthPixels - 20;
                // Same width rule as the day chart: about an eighth of the screen per record.
                double chartw = (w-0.17)/8 * (double) SGListGroups.size();
                ViewGroup.LayoutParams para = bar30Chart.getLayoutParams();
                para.width = (int)chartw ;
                bar30Chart.setLayoutParams(para);
                if (SGListGroups.size() > 1) {
                    float x = 0.17f;
                    if (SGListGroups.size() < 9){
                        x = (float) ((SGListGroups.size()-1)*0.17/8);
                    }
                    bar30Chart.getXAxis().setAxisMaximum(SGListGroups.size()-1+x);  // 左右两侧偏移半个柱宽度后居中
                    bar30Chart.getXAxis().setLabelCount(SGListGroups.size()-1);  // 根据数量设置显示标签数量
                }else {
                    bar30Chart.getXAxis().setLabelCount(0);
                }

                scroll30m.scrollTo(0, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        data30Chart();
    }


    /**
     * X-axis formatter for the month chart. The x value is truncated to an index into SGListGroups
     * and that record's month is returned. An empty list or an index at or past the size gives an
     * empty label, and a negative index throws, is caught and also gives an empty label.
     */
    private class MonthName extends ValueFormatter {
        private DecimalFormat mFormat;
        private int code = 0;

        public MonthName() {
            mFormat = new DecimalFormat("#");
            code = 2;
        }

        @Override
        public String getFormattedValue(float value) {
            String monthName = "";
            try {
                if (SGListGroups.size() < 1){
                    return monthName;
                }
                int mValue = (int) value;
                if (mValue < SGListGroups.size()){
                    monthName = SGListGroups.get(mValue).getMonth();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return monthName;
        }
    }

    /**
     * Labels pie values by call order, not by value. A counter starting at -1 goes up on each
     * call, giving valley, peak and sharp for counts 0, 1 and 2, then wraps back to valley. For a
     * percentage of 45.678, the first call returns 谷, a newline and "45.7 %".
     */
    public class PieName extends ValueFormatter{
        private PieChart pieChart;
        private int code = -1;
        public DecimalFormat mFormat = new DecimalFormat("###,###,##0.0");

        @Override
        public String getFormattedValue(float value) {
            String name = "";
            try {
                code ++;
                if (code == 0){
                    name =  "谷" + "\n" + mFormat.format(value) + " %";
                } else if (code == 1){
                    name =  "峰" + "\n" + mFormat.format(value) + " %";
                } else if (code == 2){
                    name =  "尖" + "\n" + mFormat.format(value) + " %";
                } else if (code > 2){
                    code = 0;
                    name =  "谷" + "\n" + mFormat.format(value) + " %";
                }else {
                    name = "";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return name;
        }

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears queued callbacks and messages so that no chart update is delivered after the
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Sends the day and month requests back to back, both with the shared token and Customer as
     * ID. They differ only in type and, for the month, in the SGListGroups list that
     * handlerMessage case 30 later reads.
     */
    private void getDatas(boolean isFrist) {
        if (isFrist){
            loadingView_day.setVisibility(View.VISIBLE);
            loadingView_month.setVisibility(View.VISIBLE);
        }
        L.i("======Customer>>>"+Customer);
        final Map<String, String> map0 = new HashMap<>();
        map0.put("token", StaticDatas.token);
        map0.put("ID", Customer);
        map0.put("type", "day");
        map0.put("Content-Type", "application/json");
        IntefaceManager.send24DegreeslogPlusURL(map0,this.handler);

        final Map<String, String> map = new HashMap<>();
        map.put("token", StaticDatas.token);
        map.put("ID", Customer);
        map.put("type", "month");
        map.put("Content-Type", "application/json");
        IntefaceManager.send30DegreeslogPlusURL(map,this.handler,SGListGroups);
    }

    /**
     * Takes the clicked view, in the form used by android:onClick, and closes the screen.
     */
    public void backAction(View view) {
        this.finish();
    }

    /**
     * Builds the pie center text from valueSum, "kWh", a newline and the six-character caption
     * 近30天用量, and styles by counting back six characters. For valueSum 123.5 the text is
     * "123.5kWh\n近30天用量" (15 characters): the first 9 are scaled 1.2×, and the caption is gray at
     * 0.8×.
     */
    private SpannableString setSpannableTextColorandSize(){
        String str = ""+valueSum + "kWh" + "\n" + "近30天用量";
        SpannableString sString = new SpannableString(str);
        sString.setSpan(new RelativeSizeSpan(1.2f),0, sString.length()-6,0);
        sString.setSpan(new StyleSpan(Typeface.NORMAL),sString.length()-6, sString.length(),0);
        sString.setSpan(new ForegroundColorSpan(Color.GRAY),sString.length()-6, sString.length(),0);
        sString.setSpan(new RelativeSizeSpan(0.8f),sString.length()-6, sString.length(),0);
        return sString;
    }
}

/*
 * Shows a month of one device's water-pressure readings as a line chart. onCreate reads the device
 * ID, sets up the chart, and requests the current month's data. The reply reaches handlerMessage
 * through handler. Code 1 copies the first SHUIGraph's time and value lists into shui_time and
 * shui_data, and updateqx turns them into chart entries that dateSbxlqx draws. The TimeName
 * formatter reads the same shui_time list to label the X axis. Picking another month in the time
 * dialog clears datas and repeats the request.
 */
package com.dalnobex.activity;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.dalnobex.application.MantonApplication;
import com.dalnobex.common.IntefaceManager;
import com.dalnobex.common.StaticDatas;
import com.dalnobex.model.SHUIGraph;
import com.dalnobex.toole.HandlerUtil;
import com.dalnobex.toole.L;
import com.dalnobex.view.TJChartMarkerView;
import com.dalnobex.view.TimeDialog;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @describe 水压数据曲线
 */
public class SHUICurveActivity extends BaseActivity implements HandlerUtil.OnReceiveMessage {
    /**
     * Routes replies from IntefaceManager back into handlerMessage; onDestroy drops any messages
     * still pending on it.
     */
    private HandlerUtil.HandlerMessage handler;
    private TextView tvDatetime, tvName;
    private LinearLayout llLoading;

    private LineChart lineChart;
    private LineDataSet line1;
    private String dateTime = "";
    private String yearmonth = "";
    private String ID = "";
    private String type = "";
    /**
     * Chart points built from shui_data; this list object is handed to line1, so clearing or
     * refilling it changes what the chart shows.
     */
    private List<Entry> lineEntry = new ArrayList<>();
    /**
     * Passed to the request call and read in handlerMessage; only its first element is ever used.
     */
    private List<SHUIGraph> datas = new ArrayList<>();
    private String title = "";
    private List<String> shui_data = new ArrayList<>();
    /**
     * Parallel to shui_data: the item at index j is the time label for the value at index j.
     */
    private List<String> shui_time = new ArrayList<>();

    public SHUICurveActivity() {
    }

    /**
     * Code 1 is a data reply, code 2 only hides the loading overlay, and code 3 repeats the
     * request with the overlay shown.
     */
    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // These clears empty the lists from the previous reply before the fields are
                // pointed at the new SHUIGraph's lists.
                shui_data.clear();
                shui_time.clear();
                if (datas != null && datas.size() > 0) {
                    SHUIGraph shuiGraph = datas.get(0);
                    shui_time = shuiGraph.getShui_time();
                    shui_data = shuiGraph.getShui_data();
                    tvName.setText("设备水压曲线（" + shuiGraph.getUnit() + "）");
                    updateqx();
                } else {
                    // With no data, an empty entry list is pushed into the existing data set so
                    // the previous month's line disappears.
                    lineEntry.clear();
                    dateSbxlqx();
                }
                llLoading.setVisibility(View.GONE);
                break;
            case 2:
                llLoading.setVisibility(View.GONE);
                break;
            case 3:
                getDatas(true);
                break;
        }
    }

    /**
     * Builds the request for the month in dateTime; the overlay is shown only when the caller asks
     * for it.
     */
    private void getDatas(boolean isNeedLoading) {
        if (isNeedLoading) {
            llLoading.setVisibility(View.VISIBLE);
        }
        // The request wants the month without separators, so a "yyyy-MM" value becomes "yyyyMM".
        yearmonth = dateTime.replace("-", "");
        Map<String, String> param = new HashMap<>();
        param.put("token", StaticDatas.token);
        param.put("ID", ID);
        param.put("yearmonth", yearmonth);
        param.put("Content-Type", "application/json");
        IntefaceManager.sendShuiGraphGetURL(param, handler, datas);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_kerancurve);

        ID = getIntent().getStringExtra("ID");
        title = getIntent().getStringExtra("title");

        handler = new HandlerUtil.HandlerMessage(this);
        MantonApplication.addEquipmentActivity(this);
        initView();
        initData();
    }

    protected void initView() {
        llLoading = (LinearLayout) findViewById(R.id.ll_loading);
        tvDatetime = (TextView) findViewById(R.id.tv_datetime);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvName.setText("设备水压曲线（KPA）");
        viewqx();
    }

    protected void initData() {
        // Starts on the current month, formatted in the same "yyyy-MM" shape that getDatas strips
        // down.
        dateTime = new SimpleDateFormat("yyyy-MM").format(new Date());
        tvDatetime.setText(dateTime);
        getDatas(false);
    }

    private void viewqx() {
        lineChart = findViewById(R.id.chart);
        lineChart.getLegend().setEnabled(false);
        lineChart.getDescription().setEnabled(false);
        lineChart.getAxisRight().setEnabled(false);
        lineChart.setDrawGridBackground(false);
        lineChart.setTouchEnabled(true);
        lineChart.setDragEnabled(true);
        lineChart.setScaleEnabled(true);
        lineChart.setPinchZoom(true);
        lineChart.setDoubleTapToZoomEnabled(true);
        lineChart.setNoDataText(getResources().getString(R.string.str_no_data));

        //X轴
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(Color.BLACK);
        xAxis.setAxisLineWidth(2);//轴宽度
        xAxis.setGranularity(1f);//轴间隔
        xAxis.setTextSize(8);//轴字体大小
        xAxis.setAxisLineColor(0xffbfbfbf);
        xAxis.setDrawGridLines(false);
        xAxis.setValueFormatter(new TimeName());
        // Forcing exactly 3 labels can put labels at fractional x positions; TimeName truncates
        // those to a list index.
        xAxis.setLabelCount(3, true);//设置x轴最多显示部分

        //左侧纵坐标轴
        YAxis yAxis = lineChart.getAxisLeft();
        yAxis.setTextSize(11);
        yAxis.setTextColor(Color.BLACK);
        // Pins the Y axis at zero, so negative readings are drawn below the visible area.
        yAxis.setAxisMinimum(0f);//设置y轴的最小值
        yAxis.setAxisLineWidth(1);//轴宽度
        yAxis.setAxisLineColor(Color.WHITE);
        yAxis.setLabelCount(5, true);//设置y轴最多显示部分
        yAxis.setDrawGridLines(true);
        yAxis.setGridDashedLine(new DashPathEffect(new float[]{5, 5}, 0));
        yAxis.setDrawZeroLine(false);
        yAxis.setDrawLimitLinesBehindData(true);

        //设置点击折线图以后 , 显示布局内部内容
        TJChartMarkerView tjChartMarkerView = new TJChartMarkerView(this);
        tjChartMarkerView.setChartView(lineChart);
        lineChart.setMarker(tjChartMarkerView); // 设置标记
    }

    /**
     * 画水压曲线
     */
    private void updateqx() {
        // Rebuilds all entries from shui_data and then hands them to dateSbxlqx. Clearing the
        // chart first removes its LineData, so dateSbxlqx takes the branch that creates a fresh
        // data set.
        lineEntry.clear();
        if (line1 != null)
            line1.clear();
        lineChart.clear();
        lineChart.notifyDataSetChanged();
        if (shui_data != null && shui_data.size() > 0) {
            for (int j = 0; j < shui_data.size(); j++) {
                float value = 0;
                try {
                    // An entry that cannot be parsed is plotted as 0 rather than skipped, which
                    // keeps entry indexes aligned with shui_time.
                    value = Float.parseFloat(shui_data.get(j).trim());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // x is the list index, not a time value, so TimeName can map it back to shui_time.
                // This line requires shui_time to have at least as many items as shui_data.
                Entry ent = new Entry(j, value, (shui_time.get(j) + "\n" + "水压曲线：" + shui_data.get(j)));
                lineEntry.add(ent);
            }
        }
        dateSbxlqx();
    }

    /**
     * 画设备下列曲线
     */
    private void dateSbxlqx() {
        // Reuses the chart's existing first data set when there is one, which is the path taken
        // when handlerMessage gets an empty reply. Otherwise it creates and styles a new set.
        if (lineChart.getData() != null &&
                lineChart.getData().getDataSetCount() > 0) {
            line1 = (LineDataSet) lineChart.getData().getDataSetByIndex(0);
            line1.setValues(lineEntry);
            lineChart.getData().notifyDataChanged();
            lineChart.notifyDataSetChanged();
        } else {
            line1 = new LineDataSet(lineEntry, "");
            line1.setAxisDependency(YAxis.AxisDependency.LEFT);
            line1.setMode(LineDataSet.Mode.LINEAR);//折线类型
            line1.setCubicIntensity(0.05f);
            line1.setDrawValues(false);
            line1.setDrawFilled(false);
            line1.setDrawCircles(true);
            line1.setDrawCircleHole(true);
            line1.setLineWidth(2f);
            line1.setCircleRadius(3f);
            line1.setCircleColor(0xFFFF8181);
            line1.setColor(0xFFFF8181);
            line1.setDrawHorizontalHighlightIndicator(false);
            line1.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    return lineChart.getAxisLeft().getAxisMinimum();
                }
            });
            List<ILineDataSet> dataSets = new ArrayList<>();
            // 添加一条折线
            dataSets.add(line1);
            LineData data = new LineData(dataSets);
            lineChart.setData(data);
        }
        // Redraws the chart in both branches so the new entries become visible.
        lineChart.invalidate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued replies so that handlerMessage cannot touch views after the activity is
        // gone.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * 获取历史日期
     */
    public void dateAction(View view) {
        TimeChoose();
    }

    public void backAction(View view) {
        finish();
    }

    /**
     * 时间选择
     */
    private void TimeChoose() {
        // Opens the month picker starting at the month currently shown.
        TimeDialog timeStart = new TimeDialog();
        timeStart.setActivityTimeChoose(this, dateTime, 2);
        timeStart.setOnItemClickLitenter(new TimeDialog.TimeOnClick() {
            @Override
            public void confirm(String time) {
                L.i("time====>" + time);
                dateTime = time;
                tvDatetime.setText(dateTime);
                // Clears the old reply before the new request, so a stale SHUIGraph cannot be
                // drawn for the newly chosen month.
                datas.clear();
                getDatas(true);
            }
        });
    }


    /**
     * Maps an X-axis value to a time label taken from shui_time.
     */
    private class TimeName extends ValueFormatter {

        private DecimalFormat mFormat;

        public TimeName() {
            mFormat = new DecimalFormat("#");
        }

        /**
         * The float value is truncated to an index, so 2.7 reads shui_time.get(2). An index past
         * the end gives an empty label, and any exception is caught and also yields an empty
         * label.
         */
        @Override
        public String getFormattedValue(float value) {
            String name = "";
            try {
                if (shui_time.size() < 1) {//如果X轴数据为空，则不进行名字赋值
                    return "";
                }
                int index = (int) (value);
                if (index < shui_time.size()) {
                    name = shui_time.get(index);//设置传回的名字
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return name;
        }
    }
}

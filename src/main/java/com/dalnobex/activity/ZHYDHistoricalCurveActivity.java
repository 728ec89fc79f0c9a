/*
 * Requests the time-series logs of one item for a date range and draws them in four sections,
 * XLDF, LD, DL and WD; the last three can each switch between a line chart, a bar chart and a
 * table. onCreate takes the item's ID and type from the intent, initView binds and styles every
 * section, and initData sets a default range and sends the first request. handlerMessage's message
 * 1 copies the first log's four port lists, which feed one update method per section that builds
 * entries and then reuses or rebuilds that section's chart data. The date picker posts message 3
 * to refetch after checking the range, and the axis formatters read each section's time list
 * whenever a chart draws.
 */
package com.dalnobex.activity;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.formatter.StackedValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.dalnobex.adapter.DataView1Adapter;
import com.dalnobex.adapter.DataView2Adapter;
import com.dalnobex.adapter.DataViewAdapter;
import com.dalnobex.application.MantonApplication;
import com.dalnobex.common.IntefaceManager;
import com.dalnobex.common.StaticDatas;
import com.dalnobex.model.EDDLPorts;
import com.dalnobex.model.EDLDPorts;
import com.dalnobex.model.EDPortLog;
import com.dalnobex.model.EDWDPorts;
import com.dalnobex.model.EDXLDFPorts;
import com.dalnobex.model.ZhydDetectorGetById;
import com.dalnobex.toole.HandlerUtil;
import com.dalnobex.toole.L;
import com.dalnobex.toole.ToastUtils;
import com.dalnobex.toole.Tooles;
import com.dalnobex.view.CustomHorizontalListView;
import com.dalnobex.view.TJChartMarkerView;
import com.dalnobex.view.TimeDialog;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the receiver of its own HandlerUtil.HandlerMessage, so the request calls and the date
 * dialog reach it only through message codes handled in handlerMessage. All chart, list and label
 * state lives in fields of this instance and is refilled on each data message rather than appended
 * to.
 */
public class ZHYDHistoricalCurveActivity extends BaseActivity implements HandlerUtil.OnReceiveMessage {

    /**
     * Created in onCreate before initData, because the first getDatas call hands it to
     * IntefaceManager; the date dialog also posts message 3 to it, and onDestroy clears whatever
     * is still queued.
     */
    private HandlerUtil.HandlerMessage handler;

    // 当前参数
    private String StartDateTime = "",EndDateTime = "",StrEndDateTime="";
    /**
     * Taken from the object passed in the intent and left empty when none was passed. Both go into
     * the request headers, and type also decides which IntefaceManager call getDatas makes.
     */
    private String ID = "",type = "";

    private AlertDialog dialog;

    /**
     * llLoading1 to llLoading4 are the section loading panels that getDatas shows on request and
     * messages 1 and 2 hide; llLoading is only ever hidden in this code. llDate1 to llDate3 are
     * the LD, DL and WD table areas and llLD1, llDl1, llWd1 the matching chart areas, swapped by
     * the radio listeners.
     */
    private LinearLayout llLoading,llLoading1,llLoading2,llLoading3,llLoading4,llDate1,llDate2,llDate3,llLD1,llDl1,llWd1;

    /**
     * Show the current range; getDatas compares their text with the 年-月-日 placeholder before any
     * request, so they must be bound before initData runs.
     */
    private TextView tvStartDate,tvEndDate;

    /**
     * Replaced in onCreate by the intent extra, which can be null; only its ID and TYPE are read.
     */
    private ZhydDetectorGetById zdgb = new ZhydDetectorGetById();
    // 综合电检及
    private List<EDPortLog> edPortLogs = new ArrayList<>();
    /**
     * Per-port lists built from the first log of a reply. They are cleared and refilled in place,
     * never reassigned, so the adapters given these same objects on the first reply keep seeing
     * the current data. edPortLogs above is the list handed to the request calls and read by
     * message 1.
     */
    private List<EDLDPorts> edldPorts = new ArrayList<>();
    private List<EDDLPorts> eddlPorts = new ArrayList<>();
    private List<EDWDPorts> edwdPorts = new ArrayList<>();
    private List<EDXLDFPorts> edxldfPorts = new ArrayList<>();

    // 线路抗风曲线数据
    private LineChart lxLineChart;
    /**
     * Shared by the XLDF, LD, DL and WD line builders. Each builder assigns them from its own
     * chart or from new sets before reading them, so their values only mean something inside the
     * builder that set them last.
     */
    private LineDataSet line1,line2,line3,line4;
    /**
     * Entry lists for XLDF ports 0 to 3, where entry i holds sample i; a port with fewer than two
     * samples leaves its list empty.
     */
    private List<Entry> xldflineEntry1 = new ArrayList<Entry>();
    private List<Entry> xldflineEntry2 = new ArrayList<Entry>();
    private List<Entry> xldflineEntry3 = new ArrayList<Entry>();
    private List<Entry> xldflineEntry4 = new ArrayList<Entry>();
    /**
     * Reassigned by updateXldf to the data and time lists of each usable port in turn, so after a
     * refresh they hold the last such port's lists. TimeXLDFName reads listtimeXLDF for every axis
     * label, which means all XLDF labels come from that last port's times.
     */
    private List<String> listdataXLDF = new ArrayList<String>();
    private List<String> listtimeXLDF = new ArrayList<String>();
    /**
     * Name labels for XLDF ports 0 to 3; the first gets a name whenever there is a port, the
     * others are made visible and named as the port count reaches 2, 3 and 4.
     */
    private TextView tv_xldFline1,tv_xldFline2,tv_xldFline3,tv_xldFline4;

    //设备线路漏电流曲线、
    private LineChart ldLineChart;
    /**
     * set1 to set4 are shared by the LD, DL and WD bar builders in the same way that line1 to
     * line4 are shared by the line builders.
     */
    private BarChart ldBarChart;
    private BarDataSet set1,set2,set3,set4;
    /**
     * Horizontal list for the LD table; it receives LDdataViewAdapter on the first data message.
     */
    private CustomHorizontalListView ldLvView;
    /**
     * Choose bar, line or table for the LD section; LdCheckedChangeListener recolors them and
     * swaps the visible views.
     */
    private RadioButton rbLdbar,rbLdline,rbLdlv;
    /**
     * LD line and bar entries for ports 0 to 3, refilled together by updateSbxlldqx from the same
     * parsed values.
     */
    private List<Entry> ldlineEntry1 = new ArrayList<Entry>();
    private List<Entry> ldlineEntry2 = new ArrayList<Entry>();
    private List<Entry> ldlineEntry3 = new ArrayList<Entry>();
    private List<Entry> ldlineEntry4 = new ArrayList<Entry>();
    private List<BarEntry> ldbarEntrie1 = new ArrayList<BarEntry>();
    private List<BarEntry> ldbarEntrie2 = new ArrayList<BarEntry>();
    private List<BarEntry> ldbarEntrie3 = new ArrayList<BarEntry>();
    private List<BarEntry> ldbarEntrie4 = new ArrayList<BarEntry>();
    /**
     * LD legend labels for bars and lines. handlerMessage shows the second to fourth of each as
     * the LD port count reaches 2, 3 and 4; no code here sets their text.
     */
    private TextView tv_ldbar1,tv_ldbar2,tv_ldbar3,tv_ldbar4;
    private TextView tv_ldline1,tv_ldline2,tv_ldline3,tv_ldline4;
    /**
     * After updateSbxlldqx they point to the last LD port with two or more samples. TimeLDName
     * reads listtimeLD for labels, and the grouped bar layout sizes its x axis from
     * listdataLD.size().
     */
    private List<String> listdataLD = new ArrayList<String>();
    private List<String> listtimeLD = new ArrayList<String>();
    /**
     * Shown together with the matching bar and line labels when the LD port count reaches 2, 3 or
     * 4.
     */
    private TextView tvld2, tvld3, tvld4;
    /**
     * Created on the first message 1 over edldPorts and only notified afterwards, which relies on
     * edldPorts staying the same list object.
     */
    private DataViewAdapter LDdataViewAdapter;
    // 设备电流漏电流曲线
    private BarChart dlBarChart;
    private LineChart dlLineChart;
    /**
     * Choose bar, line or table for the DL section through DLCheckedChangeListener.
     */
    private RadioButton rbDLbar,rbDLline,rbDLlv;
    /**
     * DL legend labels; handlerMessage only changes the visibility of the second to fourth, by
     * port count.
     */
    private TextView tv_dLbar1,tv_dLbar2,tv_dLbar3,tv_dLbar4;
    private TextView tv_dLline1,tv_dLline2,tv_dLline3,tv_dLline4;
    /**
     * Shown as the DL port count reaches 2, 3 and 4.
     */
    private TextView tvdl2, tvdl3, tvdl4;
    /**
     * Holds the DL table; it receives DLdataViewAdapter on the first data message.
     */
    private CustomHorizontalListView dlLvView;

    /**
     * DL line and bar entries for ports 0 to 3, refilled by updateSbxldlqx with matching values in
     * both kinds.
     */
    private List<Entry> dllineEntry1 = new ArrayList<Entry>();
    private List<Entry> dllineEntry2 = new ArrayList<Entry>();
    private List<Entry> dllineEntry3 = new ArrayList<Entry>();
    private List<Entry> dllineEntry4 = new ArrayList<Entry>();
    private List<BarEntry> dlbarEntrie1 = new ArrayList<BarEntry>();
    private List<BarEntry> dlbarEntrie2 = new ArrayList<BarEntry>();
    private List<BarEntry> dlbarEntrie3 = new ArrayList<BarEntry>();
    private List<BarEntry> dlbarEntrie4 = new ArrayList<BarEntry>();
    /**
     * Last usable DL port's lists after a refresh; read by TimeDLName for labels and by the
     * grouped DL bar layout for the axis length.
     */
    private List<String> listdataDL = new ArrayList<String>();
    private List<String> listtimeDL = new ArrayList<String>();
    /**
     * Created on the first message 1 over eddlPorts and notified on later ones.
     */
    private DataView1Adapter DLdataViewAdapter = null;

    // 设备信息温度曲线
    private BarChart wdBarChart;
    private LineChart wdLineChart;
    /**
     * Choose bar, line or table for the WD section through WDCheckedChangeListener.
     */
    private RadioButton rbWDbar,rbWDline,rbWDlv;
    /**
     * WD legend labels; the second to fourth are shown by handlerMessage as the WD port count
     * grows.
     */
    private TextView tv_wDbar1,tv_wdbar2,tv_wdbar3,tv_wdbar4;
    private TextView tv_wdline1,tv_wdline2,tv_wdline3,tv_wdline4;
    /**
     * Shown as the WD port count reaches 2, 3 and 4.
     */
    private TextView tvwd2, tvwd3, tvwd4;
    /**
     * Holds the WD table; it receives WDdataViewAdapter on the first data message.
     */
    private CustomHorizontalListView wdLvView;

    /**
     * WD line and bar entries for ports 0 to 3, refilled by updateSbxlwdqx with matching values in
     * both kinds.
     */
    private List<Entry> wdlineEntry1 = new ArrayList<Entry>();
    private List<Entry> wdlineEntry2 = new ArrayList<Entry>();
    private List<Entry> wdlineEntry3 = new ArrayList<Entry>();
    private List<Entry> wdlineEntry4 = new ArrayList<Entry>();
    private List<BarEntry> wdbarEntrie1 = new ArrayList<BarEntry>();
    private List<BarEntry> wdbarEntrie2 = new ArrayList<BarEntry>();
    private List<BarEntry> wdbarEntrie3 = new ArrayList<BarEntry>();
    private List<BarEntry> wdbarEntrie4 = new ArrayList<BarEntry>();
    /**
     * Last usable WD port's lists after a refresh; read by TimeWDName and by the grouped WD bar
     * axis length.
     */
    private List<String> listdataWD = new ArrayList<String>();
    private List<String> listtimeWD = new ArrayList<String>();
    /**
     * Created on the first message 1 over edwdPorts and notified on later ones.
     */
    private DataView2Adapter WDdataViewAdapter;

    /**
     * Switches the LD section between bar, line and table. The checked button gets the black_15
     * text color and the other two black_1; both chart modes show llLD1 and hide llDate1, while
     * table mode hides both charts and shows llDate1 instead.
     */
    RadioGroup.OnCheckedChangeListener LdCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Only the three LD button ids are handled; any other checked id changes nothing.
            switch (checkedId) {
                case R.id.rb_ldbar:

                    // Bar mode: the bar chart appears, and its data is current because the LD
                    // builder refreshes both charts on every reply, hidden or not.
                    rbLdbar.setChecked(true);
                    rbLdbar.setTextColor(getResources().getColor(R.color.black_15));
                    rbLdline.setTextColor(getResources().getColor(R.color.black_1));
                    rbLdlv.setTextColor(getResources().getColor(R.color.black_1));
                    ldLineChart.setVisibility(View.GONE);
                    ldBarChart.setVisibility(View.VISIBLE);
                    // llDate1 is the LD table area and llLD1 the chart area; both chart modes keep
                    // the chart area.
                    llDate1.setVisibility(View.GONE);
                    llLD1.setVisibility(View.VISIBLE);
                    break;
                // Line mode, the same view state viewSbxlldqx sets before any button is touched.
                case R.id.rb_ldline:
                    rbLdline.setChecked(true);
                    rbLdline.setTextColor(getResources().getColor(R.color.black_15));
                    rbLdbar.setTextColor(getResources().getColor(R.color.black_1));
                    rbLdlv.setTextColor(getResources().getColor(R.color.black_1));
                    ldLineChart.setVisibility(View.VISIBLE);
                    ldBarChart.setVisibility(View.GONE);
                    llDate1.setVisibility(View.GONE);
                    llLD1.setVisibility(View.VISIBLE);
                    break;
                // Table mode: both charts are hidden and the table area llDate1 is shown.
                case R.id.rb_ldlv:
                    rbLdlv.setChecked(true);
                    rbLdlv.setTextColor(getResources().getColor(R.color.black_15));
                    rbLdline.setTextColor(getResources().getColor(R.color.black_1));
                    rbLdbar.setTextColor(getResources().getColor(R.color.black_1));
                    ldLineChart.setVisibility(View.GONE);
                    ldBarChart.setVisibility(View.GONE);
                    llDate1.setVisibility(View.VISIBLE);
                    llLD1.setVisibility(View.GONE);
                    break;
            }
        }
    };
    /**
     * Same three-way switch as the LD listener, applied to the DL charts, llDate2 and llDl1.
     */
    RadioGroup.OnCheckedChangeListener DLCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.rb_dlbar:
                    rbDLbar.setChecked(true);
                    rbDLbar.setTextColor(getResources().getColor(R.color.black_15));
                    rbDLline.setTextColor(getResources().getColor(R.color.black_1));
                    rbDLlv.setTextColor(getResources().getColor(R.color.black_1));
                    dlLineChart.setVisibility(View.GONE);
                    dlBarChart.setVisibility(View.VISIBLE);
                    llDate2.setVisibility(View.GONE);
                    llDl1.setVisibility(View.VISIBLE);
                    break;
                case R.id.rb_dlline:
                    rbDLline.setChecked(true);
                    rbDLline.setTextColor(getResources().getColor(R.color.black_15));
                    rbDLbar.setTextColor(getResources().getColor(R.color.black_1));
                    rbDLlv.setTextColor(getResources().getColor(R.color.black_1));
                    dlLineChart.setVisibility(View.VISIBLE);
                    dlBarChart.setVisibility(View.GONE);
                    llDate2.setVisibility(View.GONE);
                    llDl1.setVisibility(View.VISIBLE);
                    break;
                case R.id.rb_dllv:

                    rbDLlv.setChecked(true);
                    rbDLlv.setTextColor(getResources().getColor(R.color.black_15));
                    rbDLline.setTextColor(getResources().getColor(R.color.black_1));
                    rbDLbar.setTextColor(getResources().getColor(R.color.black_1));
                    dlLineChart.setVisibility(View.GONE);
                    dlBarChart.setVisibility(View.GONE);
                    llDate2.setVisibility(View.VISIBLE);
                    llDl1.setVisibility(View.GONE);
                    break;
            }
        }
    };

    /**
     * Same three-way switch for the WD section, using the WD charts, llDate3 and llWd1.
     */
    RadioGroup.OnCheckedChangeListener WDCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.rb_wdbar:
                    rbWDbar.setChecked(true);
                    rbWDbar.setTextColor(getResources().getColor(R.color.black_15));
                    rbWDline.setTextColor(getResources().getColor(R.color.black_1));
                    rbWDlv.setTextColor(getResources().getColor(R.color.black_1));
                    wdLineChart.setVisibility(View.GONE);
                    wdBarChart.setVisibility(View.VISIBLE);
                    llDate3.setVisibility(View.GONE);
                    llWd1.setVisibility(View.VISIBLE);
                    break;
                case R.id.rb_wdline:
                    rbWDline.setChecked(true);
                    rbWDline.setTextColor(getResources().getColor(R.color.black_15));
                    rbWDbar.setTextColor(getResources().getColor(R.color.black_1));
                    rbWDlv.setTextColor(getResources().getColor(R.color.black_1));
                    wdLineChart.setVisibility(View.VISIBLE);
                    wdBarChart.setVisibility(View.GONE);
                    llDate3.setVisibility(View.GONE);
                    llWd1.setVisibility(View.VISIBLE);
                    break;
                case R.id.rb_wdlv:

                    rbWDlv.setChecked(true);
                    rbWDlv.setTextColor(getResources().getColor(R.color.black_15));
                    rbWDline.setTextColor(getResources().getColor(R.color.black_1));
                    rbWDbar.setTextColor(getResources().getColor(R.color.black_1));
                    wdLineChart.setVisibility(View.GONE);
                    wdBarChart.setVisibility(View.GONE);
                    llDate3.setVisibility(View.VISIBLE);
                    llWd1.setVisibility(View.GONE);
                    break;
            }
        }
    };
    /**
     * Runs every message posted to handler. Message 1 is the only path that changes chart data;
     * messages 1 and 2 both hide the loading panels, so a panel shown by getDatas(true) stays up
     * until one of them arrives. Other codes are ignored.
     */
    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {
            // Data message: reads edPortLogs as the last request left it, updates name label
            // visibility, then rebuilds each section's entries, charts and table in turn.
            case 1:
                // Only the first log is read. The four port lists are refilled in place, since
                // the table adapters hold them; an empty reply leaves them empty, and the
                // sections below are rebuilt from those.
                edldPorts.clear();
                edwdPorts.clear();
                eddlPorts.clear();
                edxldfPorts.clear();
                // With no logs the cleared lists stay empty, the label block is skipped, and every
                // builder below still runs with zero ports.
                if (edPortLogs != null && edPortLogs.size() > 0) {
                    // The getters must not return null once the log exists.
                    edldPorts.addAll(edPortLogs.get(0).getEdldPorts());
                    edwdPorts.addAll(edPortLogs.get(0).getEdwdPorts());
                    eddlPorts.addAll(edPortLogs.get(0).getEddlPorts());
                    edxldfPorts.addAll(edPortLogs.get(0).getEdxldfPorts());
                    // XLDF names: three ports, for example, set label 1's text and show and name
                    // labels 2 and 3, leaving label 4 as it was. Nothing here hides a label, so
                    // one shown for an earlier reply with more ports stays shown.
                    if(edxldfPorts != null && edxldfPorts.size() > 0){
                        tv_xldFline1.setText(edxldfPorts.get(0).getXLDFName());
                        if (edxldfPorts.size() > 1) {
                            tv_xldFline2.setVisibility(View.VISIBLE);
                            tv_xldFline2.setText(edxldfPorts.get(1).getXLDFName());
                            if (edxldfPorts.size() > 2) {
                                tv_xldFline3.setVisibility(View.VISIBLE);
                                tv_xldFline3.setText(edxldfPorts.get(2).getXLDFName());
                                if (edxldfPorts.size() > 3) {
                                    tv_xldFline4.setVisibility(View.VISIBLE);
                                    tv_xldFline4.setText(edxldfPorts.get(3).getXLDFName());
                                }
                            }
                        }
                    }

                    // LD labels: only visibility changes. With one port nothing changes; with
                    // three, the second and third labels are shown in the header, bar and line
                    // rows.
                    if(edldPorts != null && edldPorts.size() > 0){
                        if (edldPorts.size() > 1) {
                            tvld2.setVisibility(View.VISIBLE);
                            tv_ldbar2.setVisibility(View.VISIBLE);
                            tv_ldline2.setVisibility(View.VISIBLE);
                            if (edldPorts.size() > 2) {
                                tvld3.setVisibility(View.VISIBLE);
                                tv_ldbar3.setVisibility(View.VISIBLE);
                                tv_ldline3.setVisibility(View.VISIBLE);
                                if (edldPorts.size() > 3) {
                                    tvld4.setVisibility(View.VISIBLE);
                                    tv_ldbar4.setVisibility(View.VISIBLE);
                                    tv_ldline4.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                    // Same visibility steps for the DL labels, keyed on the DL port count.
                    if(eddlPorts != null && eddlPorts.size() > 0){
                        if (eddlPorts.size() > 1) {
                            tvdl2.setVisibility(View.VISIBLE);
                            tv_dLbar2.setVisibility(View.VISIBLE);
                            tv_dLline2.setVisibility(View.VISIBLE);
                            if (eddlPorts.size() > 2) {
                                tvdl3.setVisibility(View.VISIBLE);
                                tv_dLbar3.setVisibility(View.VISIBLE);
                                tv_dLline3.setVisibility(View.VISIBLE);
                                if (eddlPorts.size() > 3) {
                                    tvdl4.setVisibility(View.VISIBLE);
                                    tv_dLbar4.setVisibility(View.VISIBLE);
                                    tv_dLline4.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                    // Same visibility steps for the WD labels, keyed on the WD port count.
                    if(edwdPorts != null && edwdPorts.size() > 0){
                        if (edwdPorts.size() > 1) {
                            tvwd2.setVisibility(View.VISIBLE);
                            tv_wdbar2.setVisibility(View.VISIBLE);
                            tv_wdline2.setVisibility(View.VISIBLE);
                            if (edwdPorts.size() > 2) {
                                tvwd3.setVisibility(View.VISIBLE);
                                tv_wdbar3.setVisibility(View.VISIBLE);
                                tv_wdline3.setVisibility(View.VISIBLE);
                                if (edwdPorts.size() > 3) {
                                    tvwd4.setVisibility(View.VISIBLE);
                                    tv_wdbar4.setVisibility(View.VISIBLE);
                                    tv_wdline4.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }

                }

                // Each update method rebuilds its entries and then calls its chart builder, so
                // every section's charts hold the new reply before its table adapter is created or
                // notified.
                updateXldf();

                updateSbxlldqx();
                // The first reply creates the adapter over edldPorts; later replies only notify
                // it, since the clear and addAll above kept the same list object.
                if (LDdataViewAdapter == null) {
                    LDdataViewAdapter = new DataViewAdapter(ZHYDHistoricalCurveActivity.this,
                            edldPorts);
                    ldLvView.setAdapter(LDdataViewAdapter);
                } else {
                    LDdataViewAdapter.notifyDataSetChanged();
                }
                updateSbxldlqx();
                // Same lazy creation for the DL table over eddlPorts.
                if (DLdataViewAdapter == null) {
                    DLdataViewAdapter = new DataView1Adapter(ZHYDHistoricalCurveActivity.this,
                            eddlPorts);
                    dlLvView.setAdapter(DLdataViewAdapter);
                } else {
                    DLdataViewAdapter.notifyDataSetChanged();
                }
                updateSbxlwdqx();
                // Same lazy creation for the WD table over edwdPorts.
                if (WDdataViewAdapter == null) {
                    WDdataViewAdapter = new DataView2Adapter(ZHYDHistoricalCurveActivity.this,
                            edwdPorts);
                    wdLvView.setAdapter(WDdataViewAdapter);
                } else {
                    WDdataViewAdapter.notifyDataSetChanged();
                }
                // Hides all five panels, including llLoading, whether or not getDatas showed them.
                llLoading.setVisibility(View.GONE);
                llLoading1.setVisibility(View.GONE);
                llLoading2.setVisibility(View.GONE);
                llLoading3.setVisibility(View.GONE);
                llLoading4.setVisibility(View.GONE);
                break;
            // Hides the loading panels and leaves data, labels and charts exactly as the last
            // message 1 left them.
            case 2:
                llLoading1.setVisibility(View.GONE);
                llLoading2.setVisibility(View.GONE);
                llLoading3.setVisibility(View.GONE);
                llLoading4.setVisibility(View.GONE);
                llLoading.setVisibility(View.GONE);
                break;
            // Posted by the date dialog after a range passes its checks; getDatas(true) shows the
            // section loading panels and sends a new request.
            case 3:
                getDatas(true);
                break;
        }
    }

    /**
     * Sends the request for the current range. If either date view still shows the placeholder, it
     * clears that date field and returns before any panel or request. isdialog only controls the
     * four section loading panels: initData passes false, message 3 passes true.
     */
    private void getDatas(boolean isdialog) {
        // The start view is checked first, so with both views unset only StartDateTime is cleared.
        if(tvStartDate.getText().toString().equals("年-月-日")){
            StartDateTime = "";
            return;
        }
        if(tvEndDate.getText().toString().equals("年-月-日")){
            EndDateTime = "";
            return;
        }

        if (isdialog) {
            llLoading1.setVisibility(View.VISIBLE);
            llLoading2.setVisibility(View.VISIBLE);
            llLoading3.setVisibility(View.VISIBLE);
            llLoading4.setVisibility(View.VISIBLE);
        }
        // Every parameter travels in the header map: the token from StaticDatas, the ID and type
        // from the intent, and the dates as last set by initData or the picker.
        Map<String, String> heads = new HashMap<>();
        heads.put("token", StaticDatas.token);
        heads.put("id", ID);
        heads.put("type", type);
        heads.put("starttime", StartDateTime);
        heads.put("endtime", EndDateTime);
        heads.put("Content-Type", "application/json");
        // Only a type exactly equal to DQHZ uses sendAllLogURL; any other value, including the
        // empty type left when no extra was passed, uses sendQDLJKLogURL. Both calls get the same
        // headers, this handler and edPortLogs, the list that message 1 reads.
        if (type.equals("DQHZ")) {
            IntefaceManager.sendAllLogURL(heads, handler, edPortLogs);
        } else {
            IntefaceManager.sendQDLJKLogURL(heads, handler, edPortLogs);
        }
    }

    /**
     * Order matters: the layout must be set before initView looks up views, ID and type must be
     * read before initData sends the first request, and handler must exist before that request is
     * handed it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_historicalcurve);
        // When the extra is missing, zdgb becomes null and ID and type keep their empty starting
        // values.
        zdgb = (ZhydDetectorGetById) getIntent().getSerializableExtra("ZhydDetectorGetById");
        if(zdgb != null){
            ID = zdgb.getID();
            type = zdgb.getTYPE();
        }
        handler = new HandlerUtil.HandlerMessage(this);
        MantonApplication.addEquipmentActivity(this);
        initView();
        initData();
    }

    /**
     * Binds the range views and then each section's views, listeners and chart styling; it sets no
     * chart data, so charts show their no-data text until the first message 1.
     */
    protected void initView() {
        llLoading = (LinearLayout) findViewById(R.id.ll_loading);
        tvStartDate = (TextView) findViewById(R.id.tv_StartDate);
        tvEndDate = (TextView) findViewById(R.id.tv_EndDate);

        viewXljkfx();
        viewSbxlldqx();
        viewSbxldlqx();
        viewSbxlwdqx();
    }

    /**
     * Sets a default range from Tooles and shows it in the two date views before the first
     * request. StrEndDateTime gets the same value as EndDateTime but the picker never changes it,
     * so TimeChoose uses it as the fixed latest date it accepts.
     */
    protected void initData() {

        StartDateTime = Tooles.getdaysBefore(7);
        EndDateTime = Tooles.getday();

        StrEndDateTime = Tooles.getday();

        tvStartDate.setText(StartDateTime);
        tvEndDate.setText(EndDateTime);
        // false keeps the section loading panels hidden during the first request.
        getDatas(false);
    }
    /////////////////////////////////线路抗风曲线/////////////////////////
    private void viewXljkfx() {
        // 1. 线路抗风数据
        llLoading1 = (LinearLayout) findViewById(R.id.ll_loading1);
        // Binds the XLDF views and styles its line chart; the XLDF section has no bar chart, radio
        // group or table.
        lxLineChart = findViewById(R.id.xl_lineChart);
        tv_xldFline1 = (TextView) findViewById(R.id.tv_XLDFline1);
        tv_xldFline2 = (TextView) findViewById(R.id.tv_XLDFline2);
        tv_xldFline3 = (TextView) findViewById(R.id.tv_XLDFline3);
        tv_xldFline4 = (TextView) findViewById(R.id.tv_XLDFline4);
        // 線路抗風狀態數據
        lxLineChart.getLegend().setEnabled(false);// 去除underline
        lxLineChart.getDescription().setEnabled(false);// 不显示描述

        // y轴
        lxLineChart.getAxisRight().setEnabled(false);

        // enable scaling and dragging
        lxLineChart.setDrawGridBackground(false);
        lxLineChart.setDragEnabled(true);
        lxLineChart.setScaleEnabled(true);
        // if disabled, scaling can be done on x- and y-axis separately
        lxLineChart.setPinchZoom(true);
        lxLineChart.setTouchEnabled(true);
        lxLineChart.setDoubleTapToZoomEnabled(true);
        //Set a text that will be shown if the chart has no data.
        lxLineChart.setNoDataText(getResources().getString(R.string.str_no_data));

        // 设置x坐标轴
        XAxis xAxis = lxLineChart.getXAxis();
        // x values are sample indexes, and the four forced labels are spread evenly between the
        // axis ends, so they often fall between samples; TimeXLDFName truncates each to an index,
        // e.g. 2.33 reads sample 2.
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//x轴显示位置
        xAxis.setTextColor(Color.BLACK);//文字颜色
        xAxis.setAxisLineWidth(2);//坐标轴厚度
        xAxis.setGranularity(1f); // 允许间隔为1的重复值
        xAxis.setTextSize(8f);
        xAxis.setAxisLineColor(Color.parseColor(("#BFBFBF")));
        xAxis.setDrawGridLines(false);//不画X轴的网络线
        xAxis.setGridDashedLine(new DashPathEffect(new float[]{10,10}, 0));//画虚线

        // The formatter reads listtimeXLDF on each draw rather than copying it, so labels follow
        // the field after every refresh.
        xAxis.setValueFormatter(new TimeXLDFName());//设置时间

        xAxis.setLabelCount(4,true);
        // 设置左侧Y轴
        YAxis axisLeft = lxLineChart.getAxisLeft();
        axisLeft.setTextSize(11f);
        axisLeft.setTextColor(Color.BLACK);//文字颜色
        // With the minimum fixed at 0, samples that failed to parse, plotted as 0, sit on the axis
        // line; the maximum follows the data.
        axisLeft.setAxisMinimum(0f);
        axisLeft.setAxisLineWidth(1f);//坐标轴厚度
        axisLeft.setAxisLineColor(Color.WHITE);

        axisLeft.setLabelCount(5,true);//第二个参数表示coutn是否是一个准确的值

        axisLeft.setDrawGridLines(true);//画Y轴的网格线

        axisLeft.setGridDashedLine(new DashPathEffect(new float[]{5,5}, 0));//虚线的长度
        //限制线
        axisLeft.setDrawZeroLine(false);
        axisLeft.setDrawLimitLinesBehindData(true);

        // Each entry built in updateXldf carries a time-and-value string as its data object,
        // available to this marker when a point is touched.
        TJChartMarkerView mv = new TJChartMarkerView(this);
        mv.setChartView(lxLineChart); // For bounds control
        lxLineChart.setMarker(mv); // Set the marker to the chart

    }

    /**
     * Turns each XLDF port's string samples into entries for ports 0 to 3, then calls dataXljkfx.
     * A port needs at least two data values; the loop runs over its time list and reads the data
     * list at the same index, so the data list must be at least as long. Ports past the fourth
     * match no branch but still reassign listtimeXLDF and listdataXLDF.
     */
    private void updateXldf() {
        xldflineEntry1.clear();
        xldflineEntry2.clear();
        xldflineEntry3.clear();
        xldflineEntry4.clear();

        if(edxldfPorts != null && edxldfPorts.size() > 0){
            for(int l=0;l < edxldfPorts.size();l++) {
                // A port with a null data list or a single value is skipped, leaving its entry
                // list empty while dataXljkfx still creates a data set for it.
                if (edxldfPorts.get(l).getXLDF_data() != null && edxldfPorts.get(l).getXLDF_data().size() > 1) {
                    listtimeXLDF = edxldfPorts.get(l).getXLDF_Time();
                    listdataXLDF = edxldfPorts.get(l).getXLDF_data();
                    if(l == 0) {
                        for (int i = 0; i < listtimeXLDF.size(); i++) {
                            // An unparsable value, such as an empty string or text, is caught and
                            // plotted as 0; the label below keeps the raw string as received,
                            // without trim.
                            Float dataon = 0f;
                            try {
                                dataon = Float.parseFloat(listdataXLDF.get(i).trim());
                            } catch (Exception e) {

                            }
                            // Label form: the time, a newline, the port name, a full-width colon
                            // and the raw value, e.g. a time, then Name：12.5.
                            String datainfo = listtimeXLDF.get(i) + "\n"+
                                    edxldfPorts.get(0).getXLDFName() + "：" + edxldfPorts.get(0).getXLDF_data().get(i);
                            // x is the sample index i, which TimeXLDFName turns back into a time
                            // string.
                            Entry entry = new Entry(i, (float) dataon, datainfo);
                            xldflineEntry1.add(entry);
                        }
                    }else  if(l == 1){
                        // Same conversion for port 1 into xldflineEntry2; ports 2 and 3 below
                        // follow the same pattern with their own lists.
                        for (int i = 0; i < listtimeXLDF.size(); i++) {
                            Float dataon = 0f;
                            try {
                                dataon = Float.parseFloat(listdataXLDF.get(i).trim());
                            } catch (Exception e) {

                            }
                            String datainfo = listtimeXLDF.get(i) + "\n"+
                                    edxldfPorts.get(1).getXLDFName() + "：" + edxldfPorts.get(1).getXLDF_data().get(i);
                            Entry entry = new Entry(i, (float) dataon, datainfo);
                            xldflineEntry2.add(entry);
                        }
                    }else  if(l == 2){
                        for (int i = 0; i < listtimeXLDF.size(); i++) {
                            Float dataon = 0f;
                            try {
                                dataon = Float.parseFloat(listdataXLDF.get(i).trim());
                            } catch (Exception e) {

                            }
                            String datainfo = listtimeXLDF.get(i) + "\n"+
                                    edxldfPorts.get(2).getXLDFName() + "：" + edxldfPorts.get(2).getXLDF_data().get(i);
                            Entry entry = new Entry(i, (float) dataon, datainfo);
                            xldflineEntry3.add(entry);
                        }
                    }else  if(l == 3){
                        for (int i = 0; i < listtimeXLDF.size(); i++) {
                            Float dataon = 0f;
                            try {
                                dataon = Float.parseFloat(listdataXLDF.get(i).trim());
                            } catch (Exception e) {

                            }
                            String datainfo = listtimeXLDF.get(i) + "\n"+
                                    edxldfPorts.get(3).getXLDFName() + "：" + edxldfPorts.get(3).getXLDF_data().get(i);
                            Entry entry = new Entry(i, (float) dataon, datainfo);
                            xldflineEntry4.add(entry);
                        }
                    }
                }
            }
        }
        // Runs even with zero ports, so the chart ends up holding an empty build.
        dataXljkfx();
    }
    /**
     * Builds or refreshes the XLDF line chart with one data set per port, at most four. A build
     * fixes the styling. Later calls with the same port count only swap entries into the existing
     * data sets by index.
     */
    private void dataXljkfx() {
        // The count compared with the chart's sets is the raw port count, while at most four sets
        // are built. With five ports the chart holds four sets, 4 never equals 5, and every
        // refresh takes the build branch.
        int lines = edxldfPorts.size();
        if (lxLineChart.getData() != null && lxLineChart.getData().getDataSetCount() == lines) {
            if (lines > 0) {
                // The refresh path takes the data sets of the last build, line data sets in port
                // order, one per port; another port count builds the chart again.
                line1 = (LineDataSet)  lxLineChart.getData().getDataSetByIndex(0);
                line1.setValues(xldflineEntry1);
                if (lines > 1) {
                    line2 = (LineDataSet)  lxLineChart.getData().getDataSetByIndex(1);
                    line2.setValues(xldflineEntry2);
                    if (lines > 2) {
                        line3 = (LineDataSet)  lxLineChart.getData().getDataSetByIndex(2);
                        line3.setValues(xldflineEntry3);
                        if (lines > 3) {
                            line4 = (LineDataSet)  lxLineChart.getData().getDataSetByIndex(3);
                            line4.setValues(xldflineEntry4);
                        }
                    }
                }
            }

            ( lxLineChart.getData()).notifyDataChanged();
            // notifyDataChanged on the data recomputes its value ranges after setValues, and the
            // chart call then recalculates axes before invalidate redraws.
            lxLineChart.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            if (lines > 0) {
                // Build path: one set per port up to four, with identical styling and a color per
                // index; the empty label never shows because the legend is disabled in viewXljkfx.
                line1 = new LineDataSet(xldflineEntry1, "");
                line1.setAxisDependency(YAxis.AxisDependency.LEFT);
                line1.setMode(LineDataSet.Mode.LINEAR);//模式 折线
                line1.setCubicIntensity(0.05f);

                line1.setDrawValues(false);//数据是否显示
                line1.setDrawFilled(false);
                line1.setDrawCircles(true);

                line1.setDrawCircleHole(true);
                line1.setLineWidth(2f);
                line1.setCircleRadius(3f);
                line1.setCircleColor(Color.parseColor("#FFEB3B"));
                line1.setColor(Color.parseColor("#FFEB3B"));
                line1.setDrawHorizontalHighlightIndicator(false);
                // Filling is off, so this anchor at the left axis minimum only matters if
                // setDrawFilled is switched on.
                line1.setFillFormatter(new IFillFormatter() {
                    @Override
                    public float getFillLinePosition(ILineDataSet iLineDataSet, LineDataProvider lineDataProvider) {
                        return lxLineChart.getAxisLeft().getAxisMinimum();
                    }
                });

                if (lines > 1) {
                    line2 = new LineDataSet(xldflineEntry2, "");
                    line2.setAxisDependency(YAxis.AxisDependency.LEFT);
                    line2.setMode(LineDataSet.Mode.LINEAR);//模式 折线
                    line2.setCubicIntensity(0.05f);

                    line2.setDrawValues(false);//数据是否显示
                    line2.setDrawFilled(false);
                    line2.setDrawCircles(true);

                    line2.setDrawCircleHole(true);
                    line2.setLineWidth(2f);
                    line2.setCircleRadius(3f);
                    line2.setCircleColor(Color.parseColor("#43CF7C"));
                    line2.setColor(Color.parseColor("#43CF7C"));
                    line2.setDrawHorizontalHighlightIndicator(false);
                    line2.setFillFormatter(new IFillFormatter() {
                        @Override
                        public float getFillLinePosition(ILineDataSet iLineDataSet, LineDataProvider lineDataProvider) {
                            return lxLineChart.getAxisLeft().getAxisMinimum();
                        }
                    });
                    if (lines > 2) {
                        line3 = new LineDataSet(xldflineEntry3, "");
                        line3.setAxisDependency(YAxis.AxisDependency.LEFT);
                        line3.setMode(LineDataSet.Mode.LINEAR);//模式 折线
                        line3.setCubicIntensity(0.05f);

                        line3.setDrawValues(false);//数据是否显示
                        line3.setDrawFilled(false);
                        line3.setDrawCircles(true);

                        line3.setDrawCircleHole(true);
                        line3.setLineWidth(2f);
                        line3.setCircleRadius(3f);
                        line3.setCircleColor(Color.parseColor("#FF5733"));
                        line3.setColor(Color.parseColor("#FF5733"));
                        line3.setDrawHorizontalHighlightIndicator(false);
                        line3.setFillFormatter(new IFillFormatter() {
                            @Override
                            public float getFillLinePosition(ILineDataSet iLineDataSet, LineDataProvider lineDataProvider) {
                                return lxLineChart.getAxisLeft().getAxisMinimum();
                            }
                        });

                        if (lines > 3) {
                            line4 = new LineDataSet(xldflineEntry4, "");
                            line4.setAxisDependency(YAxis.AxisDependency.LEFT);
                            line4.setMode(LineDataSet.Mode.LINEAR);//模式 折线
                            line4.setCubicIntensity(0.05f);

                            line4.setDrawValues(false);//数据是否显示
                            line4.setDrawFilled(false);
                            line4.setDrawCircles(true);

                            line4.setDrawCircleHole(true);
                            line4.setLineWidth(2f);
                            line4.setCircleRadius(3f);
                            line4.setCircleColor(Color.parseColor("#7948EA"));
                            line4.setColor(Color.parseColor("#7948EA"));
                            line4.setDrawHorizontalHighlightIndicator(false);
                            line4.setFillFormatter(new IFillFormatter() {
                                @Override
                                public float getFillLinePosition(ILineDataSet iLineDataSet, LineDataProvider lineDataProvider) {
                                    return lxLineChart.getAxisLeft().getAxisMinimum();
                                }
                            });
                        }
                    }
                }
            }

            // create a data object with the datasets
            try {
                // Sets are added in port order, so index k holds port k, which is what
                // getDataSetByIndex in the refresh path expects.
                List<ILineDataSet> dataSets = new ArrayList<>();
                if(lines > 0){
                    dataSets.add(line1);
                    if(lines > 1){
                        dataSets.add(line2);
                        if(lines > 2){
                            dataSets.add(line3);
                            if(lines > 3){
                                dataSets.add(line4);
                            }
                        }
                    }
                }

                LineData lineData = new LineData(dataSets);

                // With lines at 0, this sets a LineData without data sets. A later refresh with
                // ports builds from scratch instead of reusing.
                lxLineChart.setData(lineData);
            } catch (Exception e) {
                // A failure here is printed and the chart keeps whatever data it had before.
                e.printStackTrace();
            }
        }
        // redraw

        lxLineChart.invalidate();
    }

    ///////////////////////////////设备漏电流曲线///////////////////////////////////
    private void viewSbxlldqx() {
        // Binds the LD views, shows the line chart with the bar chart and table hidden, attaches
        // LdCheckedChangeListener, and styles both charts like the XLDF line chart.
        llLoading2 = (LinearLayout) findViewById(R.id.ll_loading2);
        // 3. 设备信息漏电流曲线
        ldLineChart = (LineChart) findViewById(R.id.LD_lineChart);
        ldBarChart = (BarChart) findViewById(R.id.LD_barChart);
        ldLvView = findViewById(R.id.LD_lvView);
        llDate1 = (LinearLayout) findViewById(R.id.ll_date1);
        llLD1 = (LinearLayout) findViewById(R.id.ll_ld1);
        llLD1.setVisibility(View.VISIBLE);
        tv_ldbar1 = (TextView) findViewById(R.id.tv_LDbar1);
        tv_ldbar2 = (TextView) findViewById(R.id.tv_LDbar2);
        tv_ldbar3 = (TextView) findViewById(R.id.tv_LDbar3);
        tv_ldbar4 = (TextView) findViewById(R.id.tv_LDbar4);
        tv_ldline1 = (TextView) findViewById(R.id.tv_LDline1);
        tv_ldline2 = (TextView) findViewById(R.id.tv_LDline2);
        tv_ldline3 = (TextView) findViewById(R.id.tv_LDline3);
        tv_ldline4 = (TextView) findViewById(R.id.tv_LDline4);
        tvld2 = (TextView) findViewById(R.id.tvld2);
        tvld3 = (TextView) findViewById(R.id.tvld3);
        tvld4 = (TextView) findViewById(R.id.tvld4);
        ldLineChart.setVisibility(View.VISIBLE);
        ldBarChart.setVisibility(View.GONE);
        llDate1.setVisibility(View.GONE);
        RadioGroup rgLd = (RadioGroup) findViewById(R.id.rg_ld);
        rbLdbar = (RadioButton) findViewById(R.id.rb_ldbar);
        rbLdline = (RadioButton) findViewById(R.id.rb_ldline);
        rbLdlv = (RadioButton) findViewById(R.id.rb_ldlv);
        rgLd.setOnCheckedChangeListener(LdCheckedChangeListener);
        ldLineChart.getLegend().setEnabled(false);// 去除underline
        ldLineChart.getDescription().setEnabled(false);// 不显示描述

        // y轴
        ldLineChart.getAxisRight().setEnabled(false);

        // enable scaling and dragging
        ldLineChart.setDrawGridBackground(false);
        ldLineChart.setDragEnabled(true);
        ldLineChart.setScaleEnabled(true);
        // if disabled, scaling can be done on x- and y-axis separately
        ldLineChart.setPinchZoom(true);
        ldLineChart.setTouchEnabled(true);
        ldLineChart.setDoubleTapToZoomEnabled(true);
        //Set a text that will be shown if the chart has no data.
        ldLineChart.setNoDataText(getResources().getString(R.string.str_no_data));

        XAxis xAxis = ldLineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//x轴显示位置
        xAxis.setTextColor(Color.BLACK);//文字颜色
        xAxis.setAxisLineWidth(2);//坐标轴厚度
        xAxis.setGranularity(1f); // 允许间隔为1的重复值
        xAxis.setTextSize(8f);
        xAxis.setAxisLineColor(Color.parseColor(("#BFBFBF")));
        xAxis.setDrawGridLines(false);//不画X轴的网络线
        xAxis.setGridDashedLine(new DashPathEffect(new float[]{10,10}, 0));//画虚线

        // Step 1: line x values are sample indexes, mapped straight to listtimeLD.
        xAxis.setValueFormatter(new TimeLDName());//设置时间

        xAxis.setLabelCount(4,true);
        // 设置左侧Y轴
        YAxis axisLeft = ldLineChart.getAxisLeft();
        axisLeft.setTextSize(11f);
        axisLeft.setTextColor(Color.BLACK);//文字颜色
        axisLeft.setAxisMinimum(0f);
        axisLeft.setAxisLineWidth(1f);//坐标轴厚度
        axisLeft.setAxisLineColor(Color.WHITE);

        axisLeft.setLabelCount(5,true);//第二个参数表示coutn是否是一个准确的值

        axisLeft.setDrawGridLines(true);//画Y轴的网格线

        axisLeft.setGridDashedLine(new DashPathEffect(new float[]{5,5}, 0));//虚线的长度
        //限制线
        axisLeft.setDrawZeroLine(false);
        axisLeft.setDrawLimitLinesBehindData(true);


        // 7.漏电流柱状图
        ldBarChart.getLegend().setEnabled(false);// 去除underline
        ldBarChart.getDescription().setEnabled(false);// 不显示描述

        // y轴
        ldBarChart.getAxisRight().setEnabled(false);

        ldBarChart.setDrawGridBackground(false);
        ldBarChart.setDragEnabled(true);
        ldBarChart.setScaleEnabled(true);
        ldBarChart.setPinchZoom(true);
        ldBarChart.setTouchEnabled(true);
        ldBarChart.setDoubleTapToZoomEnabled(true);
        //Set a text that will be shown if the chart has no data.
        ldBarChart.setNoDataText(getResources().getString(R.string.str_no_data));

        // The bar axis also starts with a step-1 formatter; the LD builder swaps in a group-width
        // step once two or more ports are grouped.
        XAxis xAxis1 = ldBarChart.getXAxis();
        xAxis1.setPosition(XAxis.XAxisPosition.BOTTOM);//x轴显示位置
        xAxis1.setDrawGridLines(false);
        xAxis1.setAxisLineWidth(2);//坐标轴厚度
        xAxis1.setGranularity(1f); // 允许间隔为1的重复值
        xAxis1.setTextSize(8f);
        xAxis1.setAxisLineColor(Color.parseColor(("#BFBFBF")));
        xAxis1.setValueFormatter(new TimeLDName());//设置时间

        xAxis1.setLabelCount(4,true);

        // 设置左侧Y轴
        YAxis axisLeft1 = ldBarChart.getAxisLeft();
        // Dashed grid on the left axis with minimum 0 and an automatic maximum, matching the line
        // chart.
        axisLeft1.enableGridDashedLine(5f, 5f, 0f);
        axisLeft1.setTextSize(11f);
        axisLeft1.setTextColor(Color.BLACK);//文字颜色
        axisLeft1.setAxisLineColor(Color.WHITE);
        axisLeft1.setAxisMinimum(0f);

        axisLeft1.setLabelCount(5,true);
        axisLeft1.resetAxisMaximum();
        axisLeft1.setDrawZeroLine(false);
        axisLeft1.setDrawLimitLinesBehindData(true);
        axisLeft1.setGridDashedLine(new DashPathEffect(new float[]{5,5}, 0));//虚线的长度

        // Each chart gets its own marker instance bound to that chart.
        TJChartMarkerView mv = new TJChartMarkerView(this);
        mv.setChartView(ldLineChart); // For bounds control
        ldLineChart.setMarker(mv); // Set the marker to the chart

        TJChartMarkerView mv1 = new TJChartMarkerView(this);
        mv1.setChartView(ldBarChart); // For bounds control
        ldBarChart.setMarker(mv1); // Set the marker to the chart
    }

    /**
     * Builds LD line and bar entries for ports 0 to 3 from one parsed value each, then calls
     * dateSbxlldqx. Rules match updateXldf: two or more data values, a data list at least as long
     * as the time list, parse failures as 0, and ports past the fourth only move listtimeLD and
     * listdataLD.
     */
    private void updateSbxlldqx() {
        ldlineEntry1.clear();
        ldlineEntry2.clear();
        ldlineEntry3.clear();
        ldlineEntry4.clear();
        ldbarEntrie1.clear();
        ldbarEntrie2.clear();
        ldbarEntrie3.clear();
        ldbarEntrie4.clear();

        if(edldPorts != null && edldPorts.size() > 0){
            for(int l=0;l< edldPorts.size();l++) {
                if (edldPorts.get(l).getLD_data() != null && edldPorts.get(l).getLD_data().size() > 1) {
                    listtimeLD = edldPorts.get(l).getLD_Time();
                    listdataLD = edldPorts.get(l).getLD_data();
                    if(l == 0) {
                        for (int i = 0; i < listtimeLD.size(); i++) {
                            Float dataon = 0f;
                            Float dataBar = 0f;
                            try {
                                // Both parses read the same string; a failure in the first skips
                                // the second, so the line and bar values are either the same
                                // number or both 0.
                                dataon = Float.parseFloat(listdataLD.get(i).trim());
                                dataBar = Float.parseFloat(listdataLD.get(i).trim());
                            } catch (Exception e) {

                            }
                            // line
                            String datainfo = listtimeLD.get(i) +"\n"+
                                    edldPorts.get(0).getLdname() + "：" + edldPorts.get(0).getLD_data().get(i);
                            // Line and bar labels are built alike: time, newline, the port's
                            // Ldname, a full-width colon, and the raw value.
                            Entry entry = new Entry(i, (float) dataon, datainfo);
                            ldlineEntry1.add(entry);

                            // bars
                            String barinfo = listtimeLD.get(i) +"\n"+
                                    edldPorts.get(0).getLdname() + "：" + edldPorts.get(0).getLD_data().get(i);
                            // Bar x is also the sample index; groupBars later moves it when there
                            // are two or more ports.
                            BarEntry entrybar = new BarEntry(i, dataBar, barinfo);
                            ldbarEntrie1.add(entrybar);
                        }
                    }else if(l == 1){
                        for (int i = 0; i < listtimeLD.size(); i++) {
                            Float dataon = 0f;
                            Float dataBar = 0f;
                            try {
                                dataon = Float.parseFloat(listdataLD.get(i).trim());
                                dataBar = Float.parseFloat(listdataLD.get(i).trim());
                            } catch (Exception e) {

                            }
                            // line
                            String datainfo = listtimeLD.get(i) +"\n"+
                                    edldPorts.get(1).getLdname() + "：" + edldPorts.get(1).getLD_data().get(i);
                            Entry entry = new Entry(i, (float) dataon, datainfo);
                            ldlineEntry2.add(entry);

                            // bars
                            String barinfo = listtimeLD.get(i) +"\n"+
                                    edldPorts.get(1).getLdname() + "：" + edldPorts.get(1).getLD_data().get(i);
                            BarEntry entrybar = new BarEntry(i, dataBar, barinfo);
                            ldbarEntrie2.add(entrybar);
                        }
                    }else if(l == 2){
                        for (int i = 0; i < listtimeLD.size(); i++) {
                            Float dataon = 0f;
                            Float dataBar = 0f;
                            try {
                                dataon = Float.parseFloat(listdataLD.get(i).trim());
                                dataBar = Float.parseFloat(listdataLD.get(i).trim());
                            } catch (Exception e) {

                            }
                            // line
                            String datainfo = listtimeLD.get(i) +"\n"+
                                    edldPorts.get(2).getLdname() + "：" + edldPorts.get(2).getLD_data().get(i);
                            Entry entry = new Entry(i, (float) dataon, datainfo);
                            ldlineEntry3.add(entry);

                            // bars
                            String barinfo = listtimeLD.get(i) +"\n"+
                                    edldPorts.get(2).getLdname() + "：" + edldPorts.get(2).getLD_data().get(i);
                            BarEntry entrybar = new BarEntry(i, dataBar, barinfo);
                            ldbarEntrie3.add(entrybar);
                        }
                    }else if(l == 3){
                        for (int i = 0; i < listtimeLD.size(); i++) {
                            Float dataon = 0f;
                            Float dataBar = 0f;
                            try {
                                dataon = Float.parseFloat(listdataLD.get(i).trim());
                                dataBar = Float.parseFloat(listdataLD.get(i).trim());
                            } catch (Exception e) {

                            }
                            // line
                            String datainfo = listtimeLD.get(i) +"\n"+
                                    edldPorts.get(3).getLdname() + "：" + edldPorts.get(3).getLD_data().get(i);
                            Entry entry = new Entry(i, (float) dataon, datainfo);
                            ldlineEntry4.add(entry);

                            // bars
                            String barinfo = listtimeLD.get(i) +"\n"+
                                    edldPorts.get(3).getLdname() + "：" +edldPorts.get(3).getLD_data().get(i);
                            BarEntry entrybar = new BarEntry(i, dataBar, barinfo);
                            ldbarEntrie4.add(entrybar);
                        }
                    }
                }
            }
        }
        // Runs even with zero LD ports, so both LD charts get an empty build.
        dateSbxlldqx();
    }

    /**
     * Updates the LD line chart and then the LD bar chart. The line part follows dataXljkfx. The
     * bar part reuses sets by index when the count matches, otherwise builds new ones, and then,
     * for two to four ports, places bars side by side with a group-width step in the x formatter.
     */
    private void dateSbxlldqx() {
        // Raw LD port count; it can exceed the four sets built, which forces a rebuild on every
        // refresh.
        int lines = edldPorts.size();

        // Reuses the existing line data sets by index while there is one per port. Styling is
        // applied when the chart is built.
        if (ldLineChart.getData() != null && ldLineChart.getData().getDataSetCount() == lines) {
            if (lines > 0) {
                line1 = (LineDataSet)  ldLineChart.getData().getDataSetByIndex(0);
                line1.setValues(ldlineEntry1);
                if (lines > 1) {
                    line2 = (LineDataSet)  ldLineChart.getData().getDataSetByIndex(1);
                    line2.setValues(ldlineEntry2);
                    if (lines > 2) {
                        line3 = (LineDataSet)  ldLineChart.getData().getDataSetByIndex(2);
                        line3.setValues(ldlineEntry3);
                        if (lines > 3) {
                            line4 = (LineDataSet)  ldLineChart.getData().getDataSetByIndex(3);
                            line4.setValues(ldlineEntry4);
                        }
                    }
                }
            }

            ( ldLineChart.getData()).notifyDataChanged();
            ldLineChart.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            if (lines > 0) {
                // Build path: the same styling and per-index colors as the XLDF builder, with
                // fills anchored to this chart's left axis minimum.
                line1 = new LineDataSet(ldlineEntry1, "");
                line1.setAxisDependency(YAxis.AxisDependency.LEFT);
                line1.setMode(LineDataSet.Mode.LINEAR);//模式 折线
                line1.setCubicIntensity(0.05f);

                line1.setDrawValues(false);//数据是否显示
                line1.setDrawFilled(false);
                line1.setDrawCircles(true);

                line1.setDrawCircleHole(true);
                line1.setLineWidth(2f);
                line1.setCircleRadius(3f);
                line1.setCircleColor(Color.parseColor("#FFEB3B"));
                line1.setColor(Color.parseColor("#FFEB3B"));
                line1.setDrawHorizontalHighlightIndicator(false);
                line1.setFillFormatter(new IFillFormatter() {
                    @Override
                    public float getFillLinePosition(ILineDataSet iLineDataSet, LineDataProvider lineDataProvider) {
                        return ldLineChart.getAxisLeft().getAxisMinimum();
                    }
                });

                if (lines > 1) {
                    line2 = new LineDataSet(ldlineEntry2, "");
                    line2.setAxisDependency(YAxis.AxisDependency.LEFT);
                    line2.setMode(LineDataSet.Mode.LINEAR);//模式 折线
                    line2.setCubicIntensity(0.05f);

                    line2.setDrawValues(false);//数据是否显示
                    line2.setDrawFilled(false);
                    line2.setDrawCircles(true);

                    line2.setDrawCircleHole(true);
                    line2.setLineWidth(2f);
                    line2.setCircleRadius(3f);
                    line2.setCircleColor(Color.parseColor("#43CF7C"));
                    line2.setColor(Color.parseColor("#43CF7C"));
                    line2.setDrawHorizontalHighlightIndicator(false);
                    line2.setFillFormatter(new IFillFormatter() {
                        @Override
                        public float getFillLinePosition(ILineDataSet iLineDataSet, LineDataProvider lineDataProvider) {
                            return ldLineChart.getAxisLeft().getAxisMinimum();
                        }
                    });
                    if (lines > 2) {
                        line3 = new LineDataSet(ldlineEntry3, "");
                        line3.setAxisDependency(YAxis.AxisDependency.LEFT);
                        line3.setMode(LineDataSet.Mode.LINEAR);//模式 折线
                        line3.setCubicIntensity(0.05f);

                        line3.setDrawValues(false);//数据是否显示
                        line3.setDrawFilled(false);
                        line3.setDrawCircles(true);

                        line3.setDrawCircleHole(true);
                        line3.setLineWidth(2f);
                        line3.setCircleRadius(3f);
                        line3.setCircleColor(Color.parseColor("#FF5733"));
                        line3.setColor(Color.parseColor("#FF5733"));
                        line3.setDrawHorizontalHighlightIndicator(false);
                        line3.setFillFormatter(new IFillFormatter() {
                            @Override
                            public float getFillLinePosition(ILineDataSet iLineDataSet, LineDataProvider lineDataProvider) {
                                return ldLineChart.getAxisLeft().getAxisMinimum();
                            }
                        });

                        if (lines > 3) {
                            line4 = new LineDataSet(ldlineEntry4, "");
                            line4.setAxisDependency(YAxis.AxisDependency.LEFT);
                            line4.setMode(LineDataSet.Mode.LINEAR);//模式 折线
                            line4.setCubicIntensity(0.05f);

                            line4.setDrawValues(false);//数据是否显示
                            line4.setDrawFilled(false);
                            line4.setDrawCircles(true);

                            line4.setDrawCircleHole(true);
                            line4.setLineWidth(2f);
                            line4.setCircleRadius(3f);
                            line4.setCircleColor(Color.parseColor("#7948EA"));
                            line4.setColor(Color.parseColor("#7948EA"));
                            line4.setDrawHorizontalHighlightIndicator(false);
                            line4.setFillFormatter(new IFillFormatter() {
                                @Override
                                public float getFillLinePosition(ILineDataSet iLineDataSet, LineDataProvider lineDataProvider) {
                                    return ldLineChart.getAxisLeft().getAxisMinimum();
                                }
                            });
                        }
                    }
                }
            }

            // create a data object with the datasets
            try {
                // Port-order assembly again, so set k stays at index k for the next refresh.
                List<ILineDataSet> dataSets = new ArrayList<>();
                if(lines > 0){
                    dataSets.add(line1);
                    if(lines > 1){
                        dataSets.add(line2);
                        if(lines > 2){
                            dataSets.add(line3);
                            if(lines > 3){
                                dataSets.add(line4);
                            }
                        }
                    }
                }

                LineData lineData = new LineData(dataSets);

                // With no ports, this leaves a chart whose data has no data sets, and the next
                // refresh with ports builds again.
                ldLineChart.setData(lineData);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // redraw

        ldLineChart.invalidate();

        // Colors for bar sets 1 to 4 by port index.
        int lineColor1 =  -5317;
        int lineColor2 = -12333188;
        int lineColor3 = -43213;
        int lineColor4 = -8828694;
        ArrayList lineColer = new ArrayList();
        lineColer.clear();
        if(lines > 0){
            lineColer.add(lineColor1);
            if(lines > 1){
                lineColer.add(lineColor2);
                if(lines > 2){
                    lineColer.add(lineColor3);
                    if(lines > 3){
                        lineColer.add(lineColor4);
                    }
                }
            }
        }
        // An existing bar data object with one set per port is reused by index. It keeps the
        // colors and value settings from its build; only the entries change.
        if (ldBarChart.getData() != null && ldBarChart.getData().getDataSetCount() == lines) {
            if (lines > 0) {
                // The casts rely on the bar data built earlier by this method, with sets in port
                // order.
                set1 = (BarDataSet)  ldBarChart.getData().getDataSetByIndex(0);
                set1.setValues(ldbarEntrie1);
                if (lines > 1) {
                    set2 = (BarDataSet)  ldBarChart.getData().getDataSetByIndex(1);
                    set2.setValues(ldbarEntrie2);
                    if (lines > 2) {
                        set3 = (BarDataSet)  ldBarChart.getData().getDataSetByIndex(2);
                        set3.setValues(ldbarEntrie3);
                        if (lines > 3) {
                            set4 = (BarDataSet)  ldBarChart.getData().getDataSetByIndex(3);
                            set4.setValues(ldbarEntrie4);
                        }
                    }
                }
            }

            ( ldBarChart.getData()).notifyDataChanged();
            ldBarChart.notifyDataSetChanged();

        } else {
            // Build path: new bar sets in port order with values and icons off, each colored by
            // index.
            if (lines > 0) {

                set1 = new BarDataSet(ldbarEntrie1, "");
                set1.setDrawIcons(false);
                set1.setDrawValues(false);

                set1.setColor(lineColor1);

                if (lines > 1) {
                    set2 = new BarDataSet(ldbarEntrie2, "");
                    set2.setDrawIcons(false);
                    set2.setDrawValues(false);

                    set2.setColor(lineColor2);

                    if (lines > 2) {
                        set3 = new BarDataSet(ldbarEntrie3, "");
                        set3.setDrawIcons(false);
                        set3.setDrawValues(false);

                        set3.setColor(lineColor3);

                        if (lines > 3) {
                            set4 = new BarDataSet(ldbarEntrie4, "");
                            set4.setDrawIcons(false);
                            set4.setDrawValues(false);

                            set4.setColor(lineColor4);
                        }
                    }
                }
            }
            List<IBarDataSet> dataSets = new ArrayList<>();
            if (lines > 0) {
                dataSets.add(set1);
                if (lines > 1) {
                    dataSets.add(set2);
                    if (lines > 2) {
                        dataSets.add(set3);
                        if (lines > 3) {
                            dataSets.add(set4);
                        }
                    }
                }
            }

            // Created when the chart has no data yet or the port count changed. With no ports, the
            // data has no data sets, and the next refresh with ports comes back here.
            BarData data = new BarData(dataSets);
            // A rebuild resets the x formatter to step 1; with two or more ports the grouping
            // block below swaps in the group-width step.
            ldBarChart.getXAxis().setValueFormatter(new TimeLDName());
            // One port: bar width 0.5 leaves gaps between neighbouring bars. The value text
            // settings only matter if value drawing is switched on for a set, and each set here
            // has it off.
            if(lines < 2){
                data.setValueTextSize(10f);
                data.setBarWidth(0.5f);
            }

            // StackedValueFormatter with false, an empty suffix and one decimal, used for the
            // value labels when they are drawn.
            data.setValueFormatter(
                    new StackedValueFormatter(false,
                            "", 1));
            data.setValueTextColor(Color.WHITE);

            ldBarChart.setData(data);
        }
        // Grouping applies to exactly 2, 3 or 4 LD ports. With one port, or five or more, no
        // branch runs and bars keep x at the sample index, while x axis limits set by an earlier
        // grouped refresh stay in place, since nothing here clears them.
        if(lines > 1){
            if(lines == 2){
                // specify the width each bar should have
                float groupSpace = 0.16f;
                // Bar width must be set before getGroupWidth, which adds groupSpace to the number
                // of sets times barWidth plus barSpace: two sets give 0.16 + 2 × (0.23 + 0.05) =
                // 0.72.
                float barSpace = 0.05f;
                float barWidth = 0.23f;

                ldBarChart.getBarData().setBarWidth(barWidth);//柱状的宽度
                ldBarChart.getXAxis().setValueFormatter(new TimeLDName(ldBarChart.getBarData().getGroupWidth(groupSpace,barSpace)));

                ldBarChart.getXAxis().setAxisMinimum(0);//0开始计算
                // The axis ends after one group per sample of the last usable LD port: with 24
                // samples, 0.72 × 24 = 17.28. The formatter divides by 0.72, so x 7.2 reads sample
                // 10.
                ldBarChart.getXAxis().setAxisMaximum(ldBarChart.getBarData().getGroupWidth(groupSpace,barSpace) * listdataLD.size());

                // groupBars moves every entry's x into its group, starting at 0. The time
                // formatter set above divides by the group width, so each group reads its own
                // sample's time.
                ldBarChart.groupBars(0, groupSpace, barSpace);
                // Clears any highlight, since the bars it pointed at have just moved.
                ldBarChart.highlightValues(null);

                // Highlighting and the long XY animation are switched off in only one case: set 1
                // holds a single entry of -1 and set 2 is empty; otherwise both are on.
                if(ldbarEntrie1.size() == 1 && (ldbarEntrie2.size() == 0) && ldbarEntrie1.get(0).getY() == -1f){
                    ((BarData) ldBarChart.getData()).setHighlightEnabled(false);
                }else{
                    ((BarData) ldBarChart.getData()).setHighlightEnabled(true);
                    // 设置动画
                    ldBarChart.animateXY(3000, 3000);
                }
            }else if(lines == 3){
                // specify the width each bar should have
                float groupSpace = 0.16f;
                // Three sets: 0.16 + 3 × 0.28 gives a group width of 1.0, so the formatter step is
                // one sample per unit of x.
                float barSpace = 0.05f;
                float barWidth = 0.23f;

                ldBarChart.getBarData().setBarWidth(barWidth);//柱状的宽度
                ldBarChart.getXAxis().setValueFormatter(new TimeLDName(ldBarChart.getBarData().getGroupWidth(groupSpace,barSpace)));

                ldBarChart.getXAxis().setAxisMinimum(0);//0开始计算
                ldBarChart.getXAxis().setAxisMaximum(ldBarChart.getBarData().getGroupWidth(groupSpace,barSpace) * listdataLD.size());

                ldBarChart.groupBars(0, groupSpace, barSpace);

                ldBarChart.highlightValues(null);

                if(ldbarEntrie1.size() == 1 && (ldbarEntrie2.size() == 0) && (ldbarEntrie3.size() == 0) && ldbarEntrie1.get(0).getY() == -1f){
                    ((BarData) ldBarChart.getData()).setHighlightEnabled(false);
                }else{
                    ((BarData) ldBarChart.getData()).setHighlightEnabled(true);
                    // 设置动画
                    ldBarChart.animateXY(3000, 3000);
                }
            }else if(lines == 4){
                // specify the width each bar should have
                float groupSpace = 0.16f;
                // Four sets: 0.16 + 4 × 0.28 gives a group width of 1.28, and 24 samples make an
                // axis of 30.72.
                float barSpace = 0.05f;
                float barWidth = 0.23f;

                ldBarChart.getBarData().setBarWidth(barWidth);//柱状的宽度
                ldBarChart.getXAxis().setValueFormatter(new TimeLDName(ldBarChart.getBarData().getGroupWidth(groupSpace,barSpace)));

                ldBarChart.getXAxis().setAxisMinimum(0);//0开始计算
                ldBarChart.getXAxis().setAxisMaximum(ldBarChart.getBarData().getGroupWidth(groupSpace,barSpace) * listdataLD.size());

                ldBarChart.groupBars(0, groupSpace, barSpace);
                ldBarChart.highlightValues(null);
                if(ldbarEntrie1.size() == 1 && (ldbarEntrie2.size() == 0) && (ldbarEntrie3.size() == 0) && (ldbarEntrie4.size() == 0) &&ldbarEntrie1.get(0).getY() == -1f){
                    ((BarData) ldBarChart.getData()).setHighlightEnabled(false);
                }else{
                    ((BarData) ldBarChart.getData()).setHighlightEnabled(true);
                    // 设置动画
                    ldBarChart.animateXY(3000, 3000);
                }
            }
        }

        // Fit bars pads an x range derived from data by half a bar width; the explicit limits set
        // by the grouping block take precedence over it.
        ldBarChart.setFitBars(true); // make the x-axis fit exactly all bars
        ldBarChart.invalidate();
        // Each refresh replays a one-second Y animation on the bar chart.
        ldBarChart.animateY(1000);
    }
    ///////////////////////////////设备电流曲线///////////////////////////////////
    private void viewSbxldlqx() {
        // Binds the DL section the way LD is bound: line chart shown, bar chart and table hidden,
        // DLCheckedChangeListener attached, and both charts styled alike with their own markers.
        llLoading3 = (LinearLayout) findViewById(R.id.ll_loading3);
        // 4. 设备信息电流曲线
        dlLineChart = (LineChart) findViewById(R.id.DL_lineChart);
        dlBarChart = (BarChart) findViewById(R.id.DL_barChart);
        dlLvView = findViewById(R.id.DL_lvView);
        llDate2 = (LinearLayout) findViewById(R.id.ll_date2);
        dlLineChart.setVisibility(View.VISIBLE);
        llDate2.setVisibility(View.GONE);
        dlBarChart.setVisibility(View.GONE);
        llDl1 = (LinearLayout) findViewById(R.id.ll_dl1);
        llDl1.setVisibility(View.VISIBLE);

        tv_dLbar1 = (TextView) findViewById(R.id.tv_DLbar1);
        tv_dLbar2 = (TextView) findViewById(R.id.tv_DLbar2);
        tv_dLbar3 = (TextView) findViewById(R.id.tv_DLbar3);
        tv_dLbar4 = (TextView) findViewById(R.id.tv_DLbar4);
        tv_dLline1 = (TextView) findViewById(R.id.tv_DLline1);
        tv_dLline2 = (TextView) findViewById(R.id.tv_DLline2);
        tv_dLline3 = (TextView) findViewById(R.id.tv_DLline3);
        tv_dLline4 = (TextView) findViewById(R.id.tv_DLline4);
        tvdl2 = (TextView) findViewById(R.id.tvdl2);
        tvdl3 = (TextView) findViewById(R.id.tvdl3);
        tvdl4 = (TextView) findViewById(R.id.tvdl4);
        RadioGroup rgDl = (RadioGroup) findViewById(R.id.rg_dl);
        rbDLbar = (RadioButton) findViewById(R.id.rb_dlbar);
        rbDLline = (RadioButton) findViewById(R.id.rb_dlline);
        rbDLlv = (RadioButton) findViewById(R.id.rb_dllv);
        rgDl.setOnCheckedChangeListener(DLCheckedChangeListener);// 设置监听器

        dlLineChart.getLegend().setEnabled(false);// 去除underline
        dlLineChart.getDescription().setEnabled(false);// 不显示描述
        dlLineChart.setTouchEnabled(true);

        // y轴
        dlLineChart.getAxisRight().setEnabled(false);

        // enable scaling and dragging
        dlLineChart.setDrawGridBackground(false);
        dlLineChart.setDragEnabled(true);
        dlLineChart.setScaleEnabled(true);
        // if disabled, scaling can be done on x- and y-axis separately
        dlLineChart.setPinchZoom(true);
        dlLineChart.setDoubleTapToZoomEnabled(true);
        //Set a text that will be shown if the chart has no data.
        dlLineChart.setNoDataText(getResources().getString(R.string.str_no_data));

        XAxis xAxis = dlLineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//x轴显示位置
        xAxis.setTextColor(Color.BLACK);//文字颜色
        xAxis.setAxisLineWidth(2);//坐标轴厚度
        xAxis.setGranularity(1f); // 允许间隔为1的重复值
        xAxis.setTextSize(8f);
        xAxis.setAxisLineColor(Color.parseColor(("#BFBFBF")));
        xAxis.setDrawGridLines(false);//不画X轴的网络线
        xAxis.setGridDashedLine(new DashPathEffect(new float[]{10,10}, 0));//画虚线

        // TimeDLName reads listtimeDL, which updateSbxldlqx sets to the last usable DL port's
        // times.
        xAxis.setValueFormatter(new TimeDLName());//设置时间

        xAxis.setLabelCount(4,true);
        // 设置左侧Y轴
        YAxis axisLeft = dlLineChart.getAxisLeft();
        axisLeft.setTextSize(11f);
        axisLeft.setTextColor(Color.BLACK);//文字颜色
        axisLeft.setAxisMinimum(0f);
        axisLeft.setAxisLineWidth(1f);//坐标轴厚度
        axisLeft.setAxisLineColor(Color.WHITE);

        axisLeft.setLabelCount(5,true);//第二个参数表示coutn是否是一个准确的值

        axisLeft.setDrawGridLines(true);//画Y轴的网格线
        axisLeft.setGridDashedLine(new DashPathEffect(new float[]{5,5}, 0));//虚线的长度
        //限制线
        axisLeft.setDrawZeroLine(false);
        axisLeft.setDrawLimitLinesBehindData(true);

        // 柱状图
        dlBarChart.getLegend().setEnabled(false);// 去除underline
        dlBarChart.getDescription().setEnabled(false);// 不显示描述

        // y轴
        dlBarChart.getAxisRight().setEnabled(false);

        dlBarChart.setDrawGridBackground(false);
        dlBarChart.setTouchEnabled(true);
        dlBarChart.setDragEnabled(true);
        dlBarChart.setScaleEnabled(true);
        dlBarChart.setPinchZoom(true);
        dlBarChart.setDoubleTapToZoomEnabled(true);
        //Set a text that will be shown if the chart has no data.
        dlBarChart.setNoDataText(getResources().getString(R.string.str_no_data));

        XAxis xAxis1 = dlBarChart.getXAxis();
        xAxis1.setPosition(XAxis.XAxisPosition.BOTTOM);//x轴显示位置
        xAxis1.setDrawGridLines(false);
        xAxis1.setAxisLineWidth(2);//坐标轴厚度
        xAxis1.setGranularity(1f); // 允许间隔为1的重复值
        xAxis1.setTextSize(8f);
        xAxis1.setAxisLineColor(Color.parseColor(("#BFBFBF")));
        xAxis1.setValueFormatter(new TimeDLName());//设置时间

        xAxis1.setLabelCount(4,true);

        // 设置左侧Y轴
        YAxis axisLeft1 = dlBarChart.getAxisLeft();
        axisLeft1.enableGridDashedLine(5f, 5f, 0f);

        axisLeft1.setTextSize(11f);
        axisLeft1.setTextColor(Color.BLACK);//文字颜色
        axisLeft1.setAxisLineColor(Color.WHITE);
        axisLeft1.setAxisMinimum(0f);

        axisLeft1.setLabelCount(5,true);
        axisLeft1.resetAxisMaximum();
        axisLeft1.setDrawZeroLine(false);
        axisLeft1.setDrawLimitLinesBehindData(true);
        axisLeft1.setGridDashedLine(new DashPathEffect(new float[]{5,5}, 0));//虚线的长度

        TJChartMarkerView mv = new TJChartMarkerView(this);
        mv.setChartView(dlLineChart); // For bounds control
        dlLineChart.setMarker(mv); // Set the marker to the chart

        TJChartMarkerView mv1 = new TJChartMarkerView(this);
        mv1.setChartView(dlBarChart); // For bounds control
        dlBarChart.setMarker(mv1); // Set the marker to the chart
    }
    /**
     * Builds DL entries like updateSbxlldqx, with two differences: labels use a fixed 电流回路N text
     * with the port number instead of a port name, and only port 0 prints its parse failures. Bar
     * labels read the time from the port's DL_Time list, the same list listtimeDL points to at
     * that moment.
     */
    private void updateSbxldlqx() {
        dllineEntry1.clear();
        dllineEntry2.clear();
        dllineEntry3.clear();
        dllineEntry4.clear();
        dlbarEntrie1.clear();
        dlbarEntrie2.clear();
        dlbarEntrie3.clear();
        dlbarEntrie4.clear();

        if(eddlPorts != null && eddlPorts.size() > 0){
            for(int l=0;l< eddlPorts.size();l++) {
                if (eddlPorts.get(l).getDL_data() != null && eddlPorts.get(l).getDL_data().size() > 1) {
                    listtimeDL = eddlPorts.get(l).getDL_Time();
                    listdataDL = eddlPorts.get(l).getDL_data();
                    if(l == 0) {
                        for (int i = 0; i < listtimeDL.size(); i++) {
                            Float dataon = 0f;
                            Float dataBar = 0f;
                            try {
                                dataon = Float.parseFloat(listdataDL.get(i).trim());
                                dataBar = Float.parseFloat(listdataDL.get(i).trim());
                            } catch (Exception e) {
                                // Printed for port 0 only; the value still falls back to 0 as for
                                // the other ports.
                                e.printStackTrace();
                            }
                            // line
                            String datainfo = listtimeDL.get(i)+"\n电流回路1："
                                     + eddlPorts.get(0).getDL_data().get(i);
                            Entry entry = new Entry(i, (float) dataon, datainfo);
                            dllineEntry1.add(entry);

                            // bars
                            String barinfo = eddlPorts.get(0).getDL_Time().get(i)
                                    + "\n电流回路1：" + eddlPorts.get(0).getDL_data().get(i);
                            BarEntry entrybar = new BarEntry( i, dataBar, barinfo);
                            dlbarEntrie1.add(entrybar);
                        }
                    }else if(l == 1){
                        for (int i = 0; i < listtimeDL.size(); i++) {
                            Float dataon = 0f;
                            Float dataBar = 0f;
                            try {
                                dataon = Float.parseFloat(listdataDL.get(i).trim());
                                dataBar = Float.parseFloat(listdataDL.get(i).trim());
                            } catch (Exception e) {

                            }
                            // line
                            String datainfo = listtimeDL.get(i)+"\n电流回路2："
                                    + eddlPorts.get(1).getDL_data().get(i);
                            Entry entry = new Entry(i, (float) dataon, datainfo);
                            dllineEntry2.add(entry);

                            // bars
                            String barinfo = eddlPorts.get(1).getDL_Time().get(i)
                                    + "\n电流回路2：" + eddlPorts.get(1).getDL_data().get(i);
                            BarEntry entrybar = new BarEntry(i, dataBar, barinfo);
                            dlbarEntrie2.add(entrybar);
                        }
                    }else if(l == 2){
                        for (int i = 0; i < listtimeDL.size(); i++) {
                            Float dataon = 0f;
                            Float dataBar = 0f;
                            try {
                                dataon = Float.parseFloat(listdataDL.get(i).trim());
                                dataBar = Float.parseFloat(listdataDL.get(i).trim());
                            } catch (Exception e) {

                            }
                            // line
                            String datainfo = listtimeDL.get(i)+"\n电流回路3："
                                    + eddlPorts.get(2).getDL_data().get(i);
                            Entry entry = new Entry(i, (float) dataon, datainfo);
                            dllineEntry3.add(entry);

                            // bars
                            String barinfo = eddlPorts.get(2).getDL_Time().get(i)
                                    + "\n电流回路3：" + eddlPorts.get(2).getDL_data().get(i);
                            BarEntry entrybar = new BarEntry(i, dataBar, barinfo);
                            dlbarEntrie3.add(entrybar);
                        }
                    }else if(l == 3){
                        for (int i = 0; i < listtimeDL.size(); i++) {
                            Float dataon = 0f;
                            Float dataBar = 0f;
                            try {
                                dataon = Float.parseFloat(listdataDL.get(i).trim());
                                dataBar = Float.parseFloat(listdataDL.get(i).trim());
                            } catch (Exception e) {

                            }
                            // line
                            String datainfo = listtimeDL.get(i)+"\n电流回路4："
                                    + eddlPorts.get(3).getDL_data().get(i);
                            Entry entry = new Entry(i, (float) dataon, datainfo);
                            dllineEntry4.add(entry);

                            // bars
                            String barinfo = eddlPorts.get(3).getDL_Time().get(i)
                                    + "\n电流回路4：" + eddlPorts.get(3).getDL_data().get(i);
                            BarEntry entrybar = new BarEntry(i, dataBar, barinfo);
                            dlbarEntrie4.add(entrybar);
                        }
                    }
                }
            }
        }
        dateSbxdllqx();
    }
    /**
     * Builds or refreshes the DL line chart and then the DL bar chart. The reuse and build rules
     * are the same as in the LD builder.
     */
    private void dateSbxdllqx() {
            // Same line and bar flow as dateSbxlldqx, driven by the raw DL port count, which it
            // also logs.
            int lines = eddlPorts.size();
            L.i("eddlPorts.size()=====================>" + eddlPorts.size());
            if (dlLineChart.getData() != null && dlLineChart.getData().getDataSetCount() == lines) {
                if(lines > 0) {
                    line1 = (LineDataSet) dlLineChart.getData().getDataSetByIndex(0);
                    line1.setValues(dllineEntry1);
                    if (lines > 1) {
                        line2 = (LineDataSet) dlLineChart.getData().getDataSetByIndex(1);
                        line2.setValues(dllineEntry2);
                        if (lines > 2) {
                            line3 = (LineDataSet) dlLineChart.getData().getDataSetByIndex(2);
                            line3.setValues(dllineEntry3);
                            if (lines > 3) {
                                line4 = (LineDataSet) dlLineChart.getData().getDataSetByIndex(3);
                                line4.setValues(dllineEntry4);
                            }
                        }
                    }
                }

                (dlLineChart.getData()).notifyDataChanged();
                dlLineChart.notifyDataSetChanged();
            } else {
                // create a dataset and give it a type
                if(lines > 0){
                    // Build path styled exactly like the LD and XLDF line sets, with fills
                    // anchored to the DL chart's left axis minimum.
                    line1 = new LineDataSet(dllineEntry1, "");
                    line1.setAxisDependency(YAxis.AxisDependency.LEFT);
                    line1.setMode(LineDataSet.Mode.LINEAR);//模式 折线
                    line1.setCubicIntensity(0.05f);

                    line1.setDrawValues(false);//数据是否显示
                    line1.setDrawFilled(false);
                    line1.setDrawCircles(true);

                    line1.setDrawCircleHole(true);
                    line1.setLineWidth(2f);
                    line1.setCircleRadius(3f);
                    line1.setCircleColor(Color.parseColor("#FFEB3B"));
                    line1.setColor(Color.parseColor("#FFEB3B"));
                    line1.setDrawHorizontalHighlightIndicator(false);
                    line1.setFillFormatter(new IFillFormatter() {
                        @Override
                        public float getFillLinePosition(ILineDataSet iLineDataSet, LineDataProvider lineDataProvider) {
                            return dlLineChart.getAxisLeft().getAxisMinimum();
                        }
                    });
                    if (lines > 1) {
                        line2 = new LineDataSet(dllineEntry2, "");
                        line2.setAxisDependency(YAxis.AxisDependency.LEFT);
                        line2.setMode(LineDataSet.Mode.LINEAR);//模式 折线
                        line2.setCubicIntensity(0.05f);

                        line2.setDrawValues(false);//数据是否显示
                        line2.setDrawFilled(false);
                        line2.setDrawCircles(true);

                        line2.setDrawCircleHole(true);
                        line2.setLineWidth(2f);
                        line2.setCircleRadius(3f);
                        line2.setCircleColor(Color.parseColor("#43CF7C"));
                        line2.setColor(Color.parseColor("#43CF7C"));
                        line2.setDrawHorizontalHighlightIndicator(false);
                        line2.setFillFormatter(new IFillFormatter() {
                            @Override
                            public float getFillLinePosition(ILineDataSet iLineDataSet, LineDataProvider lineDataProvider) {
                                return dlLineChart.getAxisLeft().getAxisMinimum();
                            }
                        });
                        if (lines > 2) {
                            line3 = new LineDataSet(dllineEntry3, "");
                            line3.setAxisDependency(YAxis.AxisDependency.LEFT);
                            line3.setMode(LineDataSet.Mode.LINEAR);//模式 折线
                            line3.setCubicIntensity(0.05f);

                            line3.setDrawValues(false);//数据是否显示
                            line3.setDrawFilled(false);
                            line3.setDrawCircles(true);

                            line3.setDrawCircleHole(true);
                            line3.setLineWidth(2f);
                            line3.setCircleRadius(3f);
                            line3.setCircleColor(Color.parseColor("#FF5733"));
                            line3.setColor(Color.parseColor("#FF5733"));
                            line3.setDrawHorizontalHighlightIndicator(false);
                            line3.setFillFormatter(new IFillFormatter() {
                                @Override
                                public float getFillLinePosition(ILineDataSet iLineDataSet, LineDataProvider lineDataProvider) {
                                    return dlLineChart.getAxisLeft().getAxisMinimum();
                                }
                            });

                            if (lines > 3) {
                                line4 = new LineDataSet(dllineEntry4, "");
                                line4.setAxisDependency(YAxis.AxisDependency.LEFT);
                                line4.setMode(LineDataSet.Mode.LINEAR);//模式 折线
                                line4.setCubicIntensity(0.05f);

                                line4.setDrawValues(false);//数据是否显示
                                line4.setDrawFilled(false);
                                line4.setDrawCircles(true);

                                line4.setDrawCircleHole(true);
                                line4.setLineWidth(2f);
                                line4.setCircleRadius(3f);
                                line4.setCircleColor(Color.parseColor("#7948EA"));
                                line4.setColor(Color.parseColor("#7948EA"));
                                line4.setDrawHorizontalHighlightIndicator(false);
                                line4.setFillFormatter(new IFillFormatter() {
                                    @Override
                                    public float getFillLinePosition(ILineDataSet iLineDataSet, LineDataProvider lineDataProvider) {
                                        return dlLineChart.getAxisLeft().getAxisMinimum();
                                    }
                                });
                            }
                        }
                    }
                }

                // create a data object with the datasets
                try {
                    List<ILineDataSet> dataSets = new ArrayList<>();
                    if(lines > 0){
                        dataSets.add(line1);
                        if(lines > 1){
                            dataSets.add(line2);
                            if(lines > 2){
                                dataSets.add(line3);
                                if(lines > 3){
                                    dataSets.add(line4);
                                }
                            }
                        }
                    }

                    LineData lineData = new LineData(dataSets);

                    // As in the other builders, zero ports set data without sets, and the next
                    // reply with ports builds again.
                    dlLineChart.setData(lineData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // redraw

            dlLineChart.invalidate();

            int lineColor1 =  -5317;
            int lineColor2 = -12333188;
            int lineColor3 = -43213;
            int lineColor4 = -8828694;
            ArrayList lineColer = new ArrayList();
            lineColer.clear();
            if(lines > 0){
                lineColer.add(lineColor1);
                if(lines > 1){
                    lineColer.add(lineColor2);
                    if(lines > 2){
                        lineColer.add(lineColor3);
                        if(lines > 3){
                            lineColer.add(lineColor4);
                        }
                    }
                }
            }

            // Reuses the existing DL bar data sets by index, one per port, and keeps their colors.
            if (dlBarChart.getData() != null && dlBarChart.getData().getDataSetCount() == lines) {
                if(lines > 0) {
                    set1 = (BarDataSet) dlBarChart.getData().getDataSetByIndex(0);
                    set1.setValues(dlbarEntrie1);
                    if (lines > 1) {
                        set2 = (BarDataSet) dlBarChart.getData().getDataSetByIndex(1);
                        set2.setValues(dlbarEntrie2);
                        if (lines > 2) {
                            set3 = (BarDataSet) dlBarChart.getData().getDataSetByIndex(2);
                            set3.setValues(dlbarEntrie3);
                            if (lines > 3) {
                                set4 = (BarDataSet) dlBarChart.getData().getDataSetByIndex(3);
                                set4.setValues(dlbarEntrie4);
                            }
                        }
                    }
                }

                (dlBarChart.getData()).notifyDataChanged();
                dlBarChart.notifyDataSetChanged();

            } else {
                if(lines > 0) {
                    // New DL bar sets take the four fixed colors by index and hide values and
                    // icons.
                    set1 = new BarDataSet(dlbarEntrie1, "");
                    set1.setDrawIcons(false);
                    set1.setDrawValues(false);

                    set1.setColor(lineColor1);

                    if (lines > 1) {
                        set2 = new BarDataSet(dlbarEntrie2, "");
                        set2.setDrawIcons(false);
                        set2.setDrawValues(false);

                        set2.setColor(lineColor2);

                        if (lines > 2) {
                            set3 = new BarDataSet(dlbarEntrie3, "");
                            set3.setDrawIcons(false);
                            set3.setDrawValues(false);

                            set3.setColor(lineColor3);

                            if (lines > 3) {
                                set4 = new BarDataSet(dlbarEntrie4, "");
                                set4.setDrawIcons(false);
                                set4.setDrawValues(false);

                                set4.setColor(lineColor4);
                            }
                        }
                    }
                }
                // Port-order assembly, matching the index-based refresh path above.
                List<IBarDataSet> dataSets = new ArrayList<>();
                if(lines > 0) {
                    dataSets.add(set1);
                    if(lines > 1) {
                        dataSets.add(set2);
                        if(lines > 2) {
                            dataSets.add(set3);
                            if(lines > 3) {
                                dataSets.add(set4);
                            }
                        }
                    }
                }

                BarData data = new BarData(dataSets);
                // Rebuilt bar data starts with a step-1 formatter; the grouping block replaces it
                // when there are two or more ports.
                dlBarChart.getXAxis().setValueFormatter(new TimeDLName());
                if(lines < 2){
                    data.setValueTextSize(10f);
                    data.setBarWidth(0.5f);
                }

                data.setValueFormatter(
                        new StackedValueFormatter(false,
                                "", 1));
                data.setValueTextColor(Color.WHITE);

                dlBarChart.setData(data);
            }
            // DL groups any count of two or more: 2 and 3 have their own branches and every larger
            // count takes the last one, which groups the four sets built. With six ports the group
            // width is 0.16 + 4 × 0.28 = 1.28.
            if(lines > 1){
                if(lines == 2){
                    // specify the width each bar should have
                    float groupSpace = 0.16f;
                    float barSpace = 0.05f;
                    float barWidth = 0.23f;

                    dlBarChart.getBarData().setBarWidth(barWidth);//柱状的宽度
                    dlBarChart.getXAxis().setValueFormatter(new TimeDLName(dlBarChart.getBarData().getGroupWidth(groupSpace,barSpace)));

                    dlBarChart.getXAxis().setAxisMinimum(0);//0开始计算
                    // Axis length is the group width times the sample count of the last usable DL
                    // port: two sets and 24 samples give 0.72 × 24 = 17.28.
                    dlBarChart.getXAxis().setAxisMaximum(dlBarChart.getBarData().getGroupWidth(groupSpace,barSpace) * listdataDL.size());

                    dlBarChart.groupBars(0, groupSpace, barSpace);
                    dlBarChart.highlightValues(null);

                    // Same rule as LD: highlighting and the XY animation are off only when set 1
                    // holds a single -1 entry and set 2 is empty.
                    if(dlbarEntrie1.size() == 1 && (dlbarEntrie2.size() == 0) && dlbarEntrie1.get(0).getY() == -1f){
                        ((BarData) dlBarChart.getData()).setHighlightEnabled(false);
                    }else{
                        ((BarData) dlBarChart.getData()).setHighlightEnabled(true);
                        // 设置动画
                        dlBarChart.animateXY(3000, 3000);
                    }
                }else if(lines == 3){
                    // specify the width each bar should have
                    float groupSpace = 0.16f;
                    float barSpace = 0.05f;
                    float barWidth = 0.23f;

                    dlBarChart.getBarData().setBarWidth(barWidth);//柱状的宽度
                    dlBarChart.getXAxis().setValueFormatter(new TimeDLName(dlBarChart.getBarData().getGroupWidth(groupSpace,barSpace)));

                    dlBarChart.getXAxis().setAxisMinimum(0);//0开始计算
                    dlBarChart.getXAxis().setAxisMaximum(dlBarChart.getBarData().getGroupWidth(groupSpace,barSpace) * listdataDL.size());

                    dlBarChart.groupBars(0, groupSpace, barSpace);

                    dlBarChart.highlightValues(null);

                    if(dlbarEntrie1.size() == 1 && (dlbarEntrie2.size() == 0) && (dlbarEntrie3.size() == 0) && dlbarEntrie1.get(0).getY() == -1f){
                        ((BarData) dlBarChart.getData()).setHighlightEnabled(false);
                    }else{
                        ((BarData) dlBarChart.getData()).setHighlightEnabled(true);
                        // 设置动画
                        dlBarChart.animateXY(3000, 3000);
                    }
                }else {
                    // specify the width each bar should have
                    float groupSpace = 0.16f;
                    float barSpace = 0.05f;
                    float barWidth = 0.23f;

                    dlBarChart.getBarData().setBarWidth(barWidth);//柱状的宽度
                    dlBarChart.getXAxis().setValueFormatter(new TimeDLName(dlBarChart.getBarData().getGroupWidth(groupSpace,barSpace)));

                    dlBarChart.getXAxis().setAxisMinimum(0);//0开始计算
                    dlBarChart.getXAxis().setAxisMaximum(dlBarChart.getBarData().getGroupWidth(groupSpace,barSpace) * listdataDL.size());

                    dlBarChart.groupBars(0, groupSpace, barSpace);
                    dlBarChart.highlightValues(null);

                    if(dlbarEntrie1.size() == 1 && (dlbarEntrie2.size() == 0) && (dlbarEntrie3.size() == 0) && (dlbarEntrie4.size() == 0) && dlbarEntrie1.get(0).getY() == -1f){
                        ((BarData) dlBarChart.getData()).setHighlightEnabled(false);
                    }else{
                        ((BarData) dlBarChart.getData()).setHighlightEnabled(true);
                        // 设置动画
                        dlBarChart.animateXY(3000, 3000);
                    }
                }
            }

            dlBarChart.setFitBars(true); // make the x-axis fit exactly all bars
            dlBarChart.invalidate();
            dlBarChart.animateY(1000);
    }

    ///////////////////////////////设备信温度曲线///////////////////////////////////

    private void viewSbxlwdqx() {
        // Binds the WD section like LD and DL, with WDCheckedChangeListener and one marker per
        // chart; its line chart's x axis sets no dashed grid style, which does not show while x
        // grid lines are off.
        llLoading4 = (LinearLayout) findViewById(R.id.ll_loading4);
        // 5. 设备信息温度曲线
        wdLineChart = (LineChart) findViewById(R.id.WD_lineChart);
        wdBarChart = (BarChart) findViewById(R.id.WD_barChart);
        wdLvView = findViewById(R.id.WD_lvView);
        llDate3 = (LinearLayout) findViewById(R.id.ll_date3);
        wdLineChart.setVisibility(View.VISIBLE);
        wdBarChart.setVisibility(View.GONE);
        llDate3.setVisibility(View.GONE);

        llWd1 = (LinearLayout) findViewById(R.id.ll_wd1);
        llWd1.setVisibility(View.VISIBLE);
        tv_wDbar1 = (TextView) findViewById(R.id.tv_WDbar1);
        tv_wdbar2 = (TextView) findViewById(R.id.tv_WDbar2);
        tv_wdbar3 = (TextView) findViewById(R.id.tv_WDbar3);
        tv_wdbar4 = (TextView) findViewById(R.id.tv_WDbar4);
        tv_wdline1 = (TextView) findViewById(R.id.tv_WDline1);
        tv_wdline2 = (TextView) findViewById(R.id.tv_WDline2);
        tv_wdline3 = (TextView) findViewById(R.id.tv_WDline3);
        tv_wdline4 = (TextView) findViewById(R.id.tv_WDline4);
        RadioGroup rgWd = (RadioGroup) findViewById(R.id.rg_wd);
        rbWDbar = (RadioButton) findViewById(R.id.rb_wdbar);
        rbWDline = (RadioButton) findViewById(R.id.rb_wdline);
        rbWDlv = (RadioButton) findViewById(R.id.rb_wdlv);
        rgWd.setOnCheckedChangeListener(WDCheckedChangeListener);// 设置监听器

        tvwd2 = (TextView) findViewById(R.id.tvwd2);
        tvwd3 = (TextView) findViewById(R.id.tvwd3);
        tvwd4 = (TextView) findViewById(R.id.tvwd4);

        // 5.温度折线图
        wdLineChart.getLegend().setEnabled(false);// 去除underline
        wdLineChart.getDescription().setEnabled(false);// 不显示描述

        // y轴
        wdLineChart.getAxisRight().setEnabled(false);

        wdLineChart.setDrawGridBackground(false);
        wdLineChart.setTouchEnabled(true);
        // if disabled, scaling can be done on x- and y-axis separately
        wdLineChart.setDragEnabled(true);
        wdLineChart.setScaleEnabled(true);
        wdLineChart.setPinchZoom(true);
        wdLineChart.setDoubleTapToZoomEnabled(true);
        //Set a text that will be shown if the chart has no data.
        wdLineChart.setNoDataText(getResources().getString(R.string.str_no_data));

        XAxis xAxis = wdLineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//x轴显示位置
        xAxis.setTextColor(Color.BLACK);//文字颜色
        xAxis.setAxisLineWidth(2);//坐标轴厚度
        xAxis.setGranularity(1f); // 允许间隔为1的重复值
        xAxis.setTextSize(8f);
        xAxis.setAxisLineColor(Color.parseColor(("#BFBFBF")));
        xAxis.setDrawGridLines(false);//不画X轴的网络线

        // TimeWDName reads listtimeWD, set by updateSbxlwdqx to the last usable WD port's times.
        xAxis.setValueFormatter(new TimeWDName());//设置时间

        xAxis.setLabelCount(4,true);
        // 设置左侧Y轴
        YAxis axisLeft = wdLineChart.getAxisLeft();
        axisLeft.setTextSize(11f);
        axisLeft.setTextColor(Color.BLACK);//文字颜色
        axisLeft.setAxisMinimum(0f);
        axisLeft.setAxisLineWidth(1f);//坐标轴厚度
        axisLeft.setAxisLineColor(Color.WHITE);

        axisLeft.setLabelCount(5,true);//第二个参数表示coutn是否是一个准确的值

        axisLeft.setDrawGridLines(true);//画Y轴的网格线
        axisLeft.setGridDashedLine(new DashPathEffect(new float[]{5,5}, 0));//虚线的长度
        //限制线
        axisLeft.setDrawZeroLine(false);
        axisLeft.setDrawLimitLinesBehindData(true);

        wdBarChart.getLegend().setEnabled(false);// 去除underline
        wdBarChart.getDescription().setEnabled(false);// 不显示描述

        // y轴
        wdBarChart.getAxisRight().setEnabled(false);

        // The WD bar chart does not call setTouchEnabled here, so touch stays at the chart's own
        // setting.
        wdBarChart.setDrawGridBackground(false);
        wdBarChart.setDragEnabled(true);
        wdBarChart.setScaleEnabled(true);
        wdBarChart.setPinchZoom(true);
        wdBarChart.setDoubleTapToZoomEnabled(true);
        //Set a text that will be shown if the chart has no data.
        wdBarChart.setNoDataText(getResources().getString(R.string.str_no_data));

        XAxis xAxis1 = wdBarChart.getXAxis();
        xAxis1.setPosition(XAxis.XAxisPosition.BOTTOM);//x轴显示位置
        xAxis1.setDrawGridLines(false);
        xAxis1.setAxisLineWidth(2);//坐标轴厚度
        xAxis1.setGranularity(1f); // 允许间隔为1的重复值
        xAxis1.setTextSize(8f);
        xAxis1.setAxisLineColor(Color.parseColor(("#BFBFBF")));
        xAxis1.setValueFormatter(new TimeWDName());//设置时间

        xAxis1.setLabelCount(4,true);

        // 设置左侧Y轴
        YAxis axisLeft1 = wdBarChart.getAxisLeft();
        axisLeft1.enableGridDashedLine(5f, 5f, 0f);
        axisLeft1.setTextSize(11f);
        axisLeft1.setTextColor(Color.BLACK);//文字颜色
        axisLeft1.setAxisLineColor(Color.WHITE);
        axisLeft1.setAxisMinimum(0f);
        axisLeft1.setLabelCount(5,true);
        axisLeft1.resetAxisMaximum();
        axisLeft1.setDrawZeroLine(false);
        axisLeft1.setDrawLimitLinesBehindData(true);
        axisLeft1.setGridDashedLine(new DashPathEffect(new float[]{5,5}, 0));//虚线的长度

        TJChartMarkerView mv = new TJChartMarkerView(this);
        mv.setChartView(wdLineChart); // For bounds control
        wdLineChart.setMarker(mv); // Set the marker to the chart

        TJChartMarkerView mv1 = new TJChartMarkerView(this);
        mv1.setChartView(wdBarChart); // For bounds control
        wdBarChart.setMarker(mv1); // Set the marker to the chart
    }
    /**
     * Builds WD entries as updateSbxldlqx does, with a fixed 温度回路N label per port number and parse
     * failures plotted as 0 without printing.
     */
    private void updateSbxlwdqx() {
        wdlineEntry1.clear();
        wdlineEntry2.clear();
        wdlineEntry3.clear();
        wdlineEntry4.clear();

        wdbarEntrie1.clear();
        wdbarEntrie2.clear();
        wdbarEntrie3.clear();
        wdbarEntrie4.clear();

        if(edwdPorts != null && edwdPorts.size() > 0){
            for(int l=0;l< edwdPorts.size();l++) {
                if (edwdPorts.get(l).getWD_data() != null && edwdPorts.get(l).getWD_data().size() > 1) {
                    listtimeWD = edwdPorts.get(l).getWD_Time();
                    listdataWD = edwdPorts.get(l).getWD_data();
                    if(l == 0) {
                        for (int i = 0; i < listtimeWD.size(); i++) {
                            Float dataon = 0f;
                            Float dataBar = 0f;
                            try {
                                dataon = Float.parseFloat(listdataWD.get(i).trim());
                                dataBar = Float.parseFloat(listdataWD.get(i).trim());
                            } catch (Exception e) {

                            }
                            // line
                            String datainfo = listtimeWD.get(i)+"\n温度回路1：" +
                                    edwdPorts.get(0).getWD_data().get(i);
                            Entry entry = new Entry(i, (float) dataon, datainfo);
                            wdlineEntry1.add(entry);

                            // bars
                            String barinfo = listtimeWD.get(i)+"\n温度回路1：" +
                                    edwdPorts.get(0).getWD_data().get(i);
                            BarEntry entrybar = new BarEntry(i, dataBar, barinfo);
                            wdbarEntrie1.add(entrybar);
                        }
                    }else if(l == 1){
                        for (int i = 0; i < listtimeWD.size(); i++) {
                            Float dataon = 0f;
                            Float dataBar = 0f;
                            try {
                                dataon = Float.parseFloat(listdataWD.get(i).trim());
                                dataBar = Float.parseFloat(listdataWD.get(i).trim());
                            } catch (Exception e) {

                            }
                            // line
                            String datainfo = listtimeWD.get(i)+"\n温度回路2：" +
                                    edwdPorts.get(1).getWD_data().get(i);
                            Entry entry = new Entry(i, (float) dataon, datainfo);
                            wdlineEntry2.add(entry);

                            // bars
                            String barinfo = listtimeWD.get(i)+"\n温度回路2：" +
                                    edwdPorts.get(1).getWD_data().get(i);
                            BarEntry entrybar = new BarEntry(i, dataBar, barinfo);
                            wdbarEntrie2.add(entrybar);
                        }
                    }else if(l == 2){
                        for (int i = 0; i < listtimeWD.size(); i++) {
                            Float dataon = 0f;
                            Float dataBar = 0f;
                            try {
                                dataon = Float.parseFloat(listdataWD.get(i).trim());
                                dataBar = Float.parseFloat(listdataWD.get(i).trim());
                            } catch (Exception e) {

                            }
                            // line
                            String datainfo = listtimeWD.get(i)+"\n温度回路3：" +
                                    edwdPorts.get(2).getWD_data().get(i);
                            Entry entry = new Entry(i, (float) dataon, datainfo);
                            wdlineEntry3.add(entry);

                            // bars
                            String barinfo = listtimeWD.get(i)+"\n温度回路3：" +
                                    edwdPorts.get(2).getWD_data().get(i);
                            BarEntry entrybar = new BarEntry( i, dataBar, barinfo);
                            wdbarEntrie3.add(entrybar);
                        }
                    }else if(l == 3){
                        for (int i = 0; i < listtimeWD.size(); i++) {
                            Float dataon = 0f;
                            Float dataBar = 0f;
                            try {
                                dataon = Float.parseFloat(listdataWD.get(i).trim());
                                dataBar = Float.parseFloat(listdataWD.get(i).trim());
                            } catch (Exception e) {

                            }
                            // line
                            String datainfo = listtimeWD.get(i)+"\n温度回路4：" +
                                    edwdPorts.get(3).getWD_data().get(i);
                            Entry entry = new Entry(i, (float) dataon, datainfo);
                            wdlineEntry4.add(entry);

                            // bars
                            String barinfo = listtimeWD.get(i)+"\n温度回路4：" +
                                    edwdPorts.get(3).getWD_data().get(i);
                            BarEntry entrybar = new BarEntry( i, dataBar, barinfo);
                            wdbarEntrie4.add(entrybar);
                        }
                    }
                }
            }
        }
        dateSbxlwdqx();
    }
    /**
     * Same flow as dateSbxlldqx for WD, including exact matches on 2, 3 and 4 ports for grouping;
     * five or more WD ports get no grouping and a rebuild on every reply, because four sets never
     * equal the port count.
     */
    private void dateSbxlwdqx() {
            int lines = edwdPorts.size();
            if (wdLineChart.getData() != null && wdLineChart.getData().getDataSetCount() == lines) {
                if(lines > 0) {
                    line1 = (LineDataSet) wdLineChart.getData().getDataSetByIndex(0);
                    line1.setValues(wdlineEntry1);
                    if (lines > 1) {
                        line2 = (LineDataSet) wdLineChart.getData().getDataSetByIndex(1);
                        line2.setValues(wdlineEntry2);
                        if (lines > 2) {
                            line3 = (LineDataSet) wdLineChart.getData().getDataSetByIndex(2);
                            line3.setValues(wdlineEntry3);
                            if (lines > 3) {
                                line4 = (LineDataSet) wdLineChart.getData().getDataSetByIndex(3);
                                line4.setValues(wdlineEntry4);
                            }
                        }
                    }
                }

                (wdLineChart.getData()).notifyDataChanged();
                wdLineChart.notifyDataSetChanged();
            } else {
                // create a dataset and give it a type
                if(lines > 0){
                    // Build path with the same styling and per-index colors as the other line
                    // charts.
                    line1 = new LineDataSet(wdlineEntry1, "");
                    line1.setAxisDependency(YAxis.AxisDependency.LEFT);
                    line1.setMode(LineDataSet.Mode.LINEAR);//模式 折线
                    line1.setCubicIntensity(0.05f);

                    line1.setDrawValues(false);//数据是否显示
                    line1.setDrawFilled(false);
                    line1.setDrawCircles(true);

                    line1.setDrawCircleHole(true);
                    line1.setLineWidth(2f);
                    line1.setCircleRadius(3f);
                    line1.setCircleColor(Color.parseColor("#FFEB3B"));
                    line1.setColor(Color.parseColor("#FFEB3B"));
                    line1.setDrawHorizontalHighlightIndicator(false);
                    line1.setFillFormatter(new IFillFormatter() {
                        @Override
                        public float getFillLinePosition(ILineDataSet iLineDataSet, LineDataProvider lineDataProvider) {
                            return wdLineChart.getAxisLeft().getAxisMinimum();
                        }
                    });
                    if (lines > 1) {
                        line2 = new LineDataSet(wdlineEntry2, "");
                        line2.setAxisDependency(YAxis.AxisDependency.LEFT);
                        line2.setMode(LineDataSet.Mode.LINEAR);//模式 折线
                        line2.setCubicIntensity(0.05f);

                        line2.setDrawValues(false);//数据是否显示
                        line2.setDrawFilled(false);
                        line2.setDrawCircles(true);

                        line2.setDrawCircleHole(true);
                        line2.setLineWidth(2f);
                        line2.setCircleRadius(3f);
                        line2.setCircleColor(Color.parseColor("#43CF7C"));
                        line2.setColor(Color.parseColor("#43CF7C"));
                        line2.setDrawHorizontalHighlightIndicator(false);
                        line2.setFillFormatter(new IFillFormatter() {
                            @Override
                            public float getFillLinePosition(ILineDataSet iLineDataSet, LineDataProvider lineDataProvider) {
                                return wdLineChart.getAxisLeft().getAxisMinimum();
                            }
                        });
                        if (lines > 2) {
                            line3 = new LineDataSet(wdlineEntry3, "");
                            line3.setAxisDependency(YAxis.AxisDependency.LEFT);
                            line3.setMode(LineDataSet.Mode.LINEAR);//模式 折线
                            line3.setCubicIntensity(0.05f);

                            line3.setDrawValues(false);//数据是否显示
                            line3.setDrawFilled(false);
                            line3.setDrawCircles(true);

                            line3.setDrawCircleHole(true);
                            line3.setLineWidth(2f);
                            line3.setCircleRadius(3f);
                            line3.setCircleColor(Color.parseColor("#FF5733"));
                            line3.setColor(Color.parseColor("#FF5733"));
                            line3.setDrawHorizontalHighlightIndicator(false);
                            line3.setFillFormatter(new IFillFormatter() {
                                @Override
                                public float getFillLinePosition(ILineDataSet iLineDataSet, LineDataProvider lineDataProvider) {
                                    return wdLineChart.getAxisLeft().getAxisMinimum();
                                }
                            });

                            if (lines > 3) {
                                line4 = new LineDataSet(wdlineEntry4, "");
                                line4.setAxisDependency(YAxis.AxisDependency.LEFT);
                                line4.setMode(LineDataSet.Mode.LINEAR);//模式 折线
                                line4.setCubicIntensity(0.05f);

                                line4.setDrawValues(false);//数据是否显示
                                line4.setDrawFilled(false);
                                line4.setDrawCircles(true);

                                line4.setDrawCircleHole(true);
                                line4.setLineWidth(2f);
                                line4.setCircleRadius(3f);
                                line4.setCircleColor(Color.parseColor("#7948EA"));
                                line4.setColor(Color.parseColor("#7948EA"));
                                line4.setDrawHorizontalHighlightIndicator(false);
                                line4.setFillFormatter(new IFillFormatter() {
                                    @Override
                                    public float getFillLinePosition(ILineDataSet iLineDataSet, LineDataProvider lineDataProvider) {
                                        return wdLineChart.getAxisLeft().getAxisMinimum();
                                    }
                                });
                            }
                        }
                    }
                }

                // create a data object with the datasets
                try {
                    List<ILineDataSet> dataSets = new ArrayList<>();
                    if(lines > 0){
                        dataSets.add(line1);
                        if(lines > 1){
                            dataSets.add(line2);
                            if(lines > 2){
                                dataSets.add(line3);
                                if(lines > 3){
                                    dataSets.add(line4);
                                }
                            }
                        }
                    }

                    LineData lineData = new LineData(dataSets);

                    wdLineChart.setData(lineData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // redraw

            wdLineChart.invalidate();

            int lineColor1 =  -5317;
            int lineColor2 = -12333188;
            int lineColor3 = -43213;
            int lineColor4 = -8828694;
            ArrayList lineColer = new ArrayList();
            lineColer.clear();
            if(lines > 0){
                lineColer.add(lineColor1);
                if(lines > 1){
                    lineColer.add(lineColor2);
                    if(lines > 2){
                        lineColer.add(lineColor3);
                        if(lines > 3){
                            lineColer.add(lineColor4);
                        }
                    }
                }
            }

            // Reuses the existing WD bar data sets by index, one per port.
            if (wdBarChart.getData() != null && wdBarChart.getData().getDataSetCount() == lines) {
                if(lines > 0) {
                    set1 = (BarDataSet) wdBarChart.getData().getDataSetByIndex(0);
                    set1.setValues(wdbarEntrie1);
                    if (lines > 1) {
                        set2 = (BarDataSet) wdBarChart.getData().getDataSetByIndex(1);
                        set2.setValues(wdbarEntrie2);
                        if (lines > 2) {
                            set3 = (BarDataSet) wdBarChart.getData().getDataSetByIndex(2);
                            set3.setValues(wdbarEntrie3);
                            if (lines > 3) {
                                set4 = (BarDataSet) wdBarChart.getData().getDataSetByIndex(3);
                                set4.setValues(wdbarEntrie4);
                            }
                        }
                    }
                }

                (wdBarChart.getData()).notifyDataChanged();
                wdBarChart.notifyDataSetChanged();

            } else {
                if(lines > 0) {
                    // New WD bar sets, colored by index, with values and icons off.
                    set1 = new BarDataSet(wdbarEntrie1, "");
                    set1.setDrawIcons(false);
                    set1.setDrawValues(false);

                    set1.setColor(lineColor1);

                    if (lines > 1) {
                        set2 = new BarDataSet(wdbarEntrie2, "");
                        set2.setDrawIcons(false);
                        set2.setDrawValues(false);

                        set2.setColor(lineColor2);

                        if (lines > 2) {
                            set3 = new BarDataSet(wdbarEntrie3, "");
                            set3.setDrawIcons(false);
                            set3.setDrawValues(false);

                            set3.setColor(lineColor3);

                            if (lines > 3) {
                                set4 = new BarDataSet(wdbarEntrie4, "");
                                set4.setDrawIcons(false);
                                set4.setDrawValues(false);

                                set4.setColor(lineColor4);
                            }
                        }
                    }
                }
                List<IBarDataSet> dataSets = new ArrayList<>();
                if(lines > 0) {
                    dataSets.add(set1);
                    if(lines > 1) {
                        dataSets.add(set2);
                        if(lines > 2) {
                            dataSets.add(set3);
                            if(lines > 3) {
                                dataSets.add(set4);
                            }
                        }
                    }
                }

                BarData data = new BarData(dataSets);
                // A rebuild resets the WD x formatter to step 1.
                wdBarChart.getXAxis().setValueFormatter(new TimeWDName());
                if(lines < 2){
                    data.setValueTextSize(10f);
                    data.setBarWidth(0.5f);
                }

                data.setValueFormatter(
                        new StackedValueFormatter(false,
                                "", 1));
                data.setValueTextColor(Color.WHITE);

                wdBarChart.setData(data);
            }
            // Grouping for exactly 2, 3 or 4 WD ports, with the same 0.16 group space, 0.05 bar
            // space and 0.23 bar width as LD and DL.
            if(lines > 1){
                if(lines == 2){
                    // specify the width each bar should have
                    float groupSpace = 0.16f;
                    float barSpace = 0.05f;
                    float barWidth = 0.23f;

                    wdBarChart.getBarData().setBarWidth(barWidth);//柱状的宽度
                    wdBarChart.getXAxis().setValueFormatter(new TimeWDName(wdBarChart.getBarData().getGroupWidth(groupSpace,barSpace)));

                    wdBarChart.getXAxis().setAxisMinimum(0);//0开始计算
                    // Axis length from the last usable WD port: two sets and 10 samples give 0.72
                    // × 10 = 7.2.
                    wdBarChart.getXAxis().setAxisMaximum(wdBarChart.getBarData().getGroupWidth(groupSpace,barSpace) * listdataWD.size());

                    wdBarChart.groupBars(0, groupSpace, barSpace);
                    wdBarChart.highlightValues(null);
                    // Highlighting and the XY animation are off only when set 1 holds a single -1
                    // entry and set 2 is empty.
                    if(wdbarEntrie1.size() == 1 && (wdbarEntrie2.size() == 0) && wdbarEntrie1.get(0).getY() == -1f){
                        ((BarData) wdBarChart.getData()).setHighlightEnabled(false);
                    }else{
                        ((BarData) wdBarChart.getData()).setHighlightEnabled(true);
                        // 设置动画
                        wdBarChart.animateXY(3000, 3000);
                    }
                }else if(lines == 3){
                    // specify the width each bar should have
                    float groupSpace = 0.16f;
                    float barSpace = 0.05f;
                    float barWidth = 0.23f;

                    wdBarChart.getBarData().setBarWidth(barWidth);//柱状的宽度
                    wdBarChart.getXAxis().setValueFormatter(new TimeWDName(wdBarChart.getBarData().getGroupWidth(groupSpace,barSpace)));

                    wdBarChart.getXAxis().setAxisMinimum(0);//0开始计算
                    wdBarChart.getXAxis().setAxisMaximum(wdBarChart.getBarData().getGroupWidth(groupSpace,barSpace) * listdataWD.size());

                    wdBarChart.groupBars(0, groupSpace, barSpace);

                    wdBarChart.highlightValues(null);

                    if(wdbarEntrie1.size() == 1 && (wdbarEntrie2.size() == 0) && (wdbarEntrie3.size() == 0) && wdbarEntrie1.get(0).getY() == -1f){
                        ((BarData) wdBarChart.getData()).setHighlightEnabled(false);
                    }else{
                        ((BarData) wdBarChart.getData()).setHighlightEnabled(true);
                        // 设置动画
                        wdBarChart.animateXY(3000, 3000);
                    }
                }else if(lines == 4){
                    // specify the width each bar should have
                    float groupSpace = 0.16f;
                    float barSpace = 0.05f;
                    float barWidth = 0.23f;

                    wdBarChart.getBarData().setBarWidth(barWidth);//柱状的宽度
                    wdBarChart.getXAxis().setValueFormatter(new TimeWDName(wdBarChart.getBarData().getGroupWidth(groupSpace,barSpace)));

                    wdBarChart.getXAxis().setAxisMinimum(0);//0开始计算
                    wdBarChart.getXAxis().setAxisMaximum(wdBarChart.getBarData().getGroupWidth(groupSpace,barSpace) * listdataWD.size());

                    wdBarChart.groupBars(0, groupSpace, barSpace);
                    wdBarChart.highlightValues(null);

                    if(wdbarEntrie1.size() == 1 && (wdbarEntrie2.size() == 0) && (wdbarEntrie3.size() == 0) && (wdbarEntrie4.size() == 0) && wdbarEntrie1.get(0).getY() == -1f){
                        ((BarData) wdBarChart.getData()).setHighlightEnabled(false);
                    }else{
                        ((BarData) wdBarChart.getData()).setHighlightEnabled(true);
                        // 设置动画
                        wdBarChart.animateXY(3000, 3000);
                    }
                }
            }

            // Fit, redraw and one-second Y animation, as in the other bar builders.
            wdBarChart.setFitBars(true); // make the x-axis fit exactly all bars
            wdBarChart.invalidate();
            wdBarChart.animateY(1000);
    }

    /**
     * Removes every message and callback queued on handler at this point, so a pending message 3
     * or reply does not run on the finished activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Opens the picker in start mode, code 1.
     */
    public void StartDateAction(View view) {
        TimeChoose(1);
    }

    /**
     * Opens the picker in end mode, code 2.
     */
    public void EndDateAction(View view) {
        TimeChoose(2);
    }

    /**
     * Redraws the LD, DL and WD chart pairs without touching their data; the XLDF chart is not
     * included.
     */
    public void chatDataAction(View view) {
        ldLineChart.invalidate();
        dlLineChart.invalidate();
        wdLineChart.invalidate();

        ldBarChart.invalidate();
        wdBarChart.invalidate();
        dlBarChart.invalidate();
    }

    public void backAction(View view) {
        finish();
    }
    /**
     * Interval results from Tooles.getdaysInterval, reset to 0 at each pick. A failed parse only
     * prints and leaves 0, so such a date passes the greater-than -1 checks and counts as a
     * zero-day range.
     */
    private int startCode = 0,startDate = 0,endCode = 0,endDate = 0;
    /**
     * Opens TimeDialog preset with the current start or end and checks the picked date in confirm.
     * The code treats a negative getdaysInterval(a, b) as a being later than b, as its messages
     * show. code 1 edits the start; any other value edits the end.
     */
    private void TimeChoose(int code) {
        startCode = 0;
        startDate = 0;
        endCode = 0;
        endDate = 0;

        // The dialog opens on the value being edited; the trailing 1 is passed through as is.
        String currentTime = code == 1 ? StartDateTime : EndDateTime;
        TimeDialog dialog = new TimeDialog();
        dialog.setActivityTimeChoose(ZHYDHistoricalCurveActivity.this, currentTime,1);
        // startTime holds the picked date in both modes, start or end.
        dialog.setOnItemClickLitenter(new TimeDialog.TimeOnClick() {
            @Override
            public void confirm(String startTime) {
                if(code == 1){
                    try {
                        // The new start is first compared with StrEndDateTime, the fixed latest
                        // date; a later start is refused with a toast saying the start cannot be
                        // after today, and nothing changes.
                        startCode = Tooles.getdaysInterval(startTime,StrEndDateTime);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    // Once it passes, the start is stored and shown before the range check, so a
                    // range that then fails still leaves the new start in place without a request.
                    if(startCode > -1){
                        StartDateTime = startTime;
                        tvStartDate.setText(StartDateTime);
                        try {
                            startDate = Tooles.getdaysInterval(StartDateTime,EndDateTime);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        L.i("startDate=====>" + startDate);
                        // A range of 0 to 7 by getdaysInterval triggers a refetch through message
                        // 3; 8 or more gives the toast that the range cannot exceed 7 days, and a
                        // negative one the toast that the start cannot be after the end.
                        if(startDate > -1){
                            if(startDate < 8){
                                handler.sendEmptyMessage(3);
                            }else{
                                ToastUtils.showToast(ZHYDHistoricalCurveActivity.this,"查询时间不能大于7天");
                            }
                        }else{
                            ToastUtils.showToast(ZHYDHistoricalCurveActivity.this,"开始时间不能大于结束时间");

                        }
                    }else{
                        ToastUtils.showToast(ZHYDHistoricalCurveActivity.this,"开始时间不能大于今天");
                    }
                }else{
                    // End mode mirrors start mode: the picked end must not pass StrEndDateTime, is
                    // then stored and shown, and the same 0 to 7 range check decides between a
                    // refetch and a toast.
                    try {
                        endCode = Tooles.getdaysInterval(startTime,StrEndDateTime);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    L.i("endCode==>" + endCode);
                    if(endCode > -1){
                        EndDateTime = startTime;
                        tvEndDate.setText(EndDateTime);
                        try {
                            endDate = Tooles.getdaysInterval(StartDateTime,EndDateTime);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        L.i("endDate=====>" + endDate);
                        if(endDate > -1){
                            if(endDate < 8){
                                handler.sendEmptyMessage(3);
                            }else{
                                ToastUtils.showToast(ZHYDHistoricalCurveActivity.this,"查询时间不能大于7天");
                            }
                        }else{
                            ToastUtils.showToast(ZHYDHistoricalCurveActivity.this,"开始时间不能大于结束时间");

                        }
                    }else{
                        ToastUtils.showToast(ZHYDHistoricalCurveActivity.this,"结束时间不能大于今天");
                    }
                }
            }
        });
    }
   /**
    * Turns a WD x value into a time string from listtimeWD. The no-argument constructor serves
    * line charts and ungrouped bars, the step constructor grouped bars. Any failure, such as a
    * null time list, is printed and gives an empty label.
    */
   private class TimeWDName extends ValueFormatter {

        private DecimalFormat mFormat;
        // x distance from one sample to the next: 1, or the group width of grouped bars
        private float mStep = 1f;

        /**
         * Step stays 1, so x maps straight to a sample index.
         */
        public TimeWDName() {
            mFormat = new DecimalFormat("#");

        }

        /**
         * step is the group width from getGroupWidth, e.g. 0.72 for two sets or 1.28 for four.
         */
        public TimeWDName(float step) {
            this();
            mStep = step;
        }

        @Override
        public String getFormattedValue(float value) {
            try {
                // Empty label while there are no times, e.g. before any WD port has been read.
                if(listtimeWD.size() < 1){
                    return "";
                }

                // x over the step, truncated toward zero: 2.7 reads index 2 and -0.5 reads index 0.
                // A value of -1 or lower passes the size check, List.get then throws, and the
                // catch returns an empty label.
                int power = (int) (value / mStep);
                // Indexes at or past the end give an empty label; with 24 times, an x that divides
                // to 24 reads nothing.
                if (power < listtimeWD.size()) {
                    return listtimeWD.get(power);
                } else {
                    return "";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "";
        }
    }

    /**
     * Same mapping for DL, reading listtimeDL; its step constructor is used by the grouped DL
     * bars.
     */
    private class TimeDLName extends ValueFormatter {

        private DecimalFormat mFormat;
        // x distance from one sample to the next: 1, or the group width of grouped bars
        private float mStep = 1f;

        public TimeDLName() {
            mFormat = new DecimalFormat("#");

        }

        public TimeDLName(float step) {
            this();
            mStep = step;
        }

        @Override
        public String getFormattedValue(float value) {
            try {
                if(listtimeDL.size() < 1){
                    return "";
                }

                // With three DL sets the step is 1.0, so x 5.0 reads time 5; with two sets the
                // step is 0.72, so x 5.0 gives 6.94, truncated to time 6.
                int power = (int) (value / mStep);
                if (power < listtimeDL.size()) {
                    return listtimeDL.get(power);
                } else {
                    return "";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "";
        }
    }

   /**
    * Same mapping for LD, reading listtimeLD; its step constructor is used by the grouped LD bars.
    */
   private class TimeLDName extends ValueFormatter {

        private DecimalFormat mFormat;
        // x distance from one sample to the next: 1, or the group width of grouped bars
        private float mStep = 1f;

        public TimeLDName() {
            mFormat = new DecimalFormat("#");

        }

        public TimeLDName(float step) {
            this();
            mStep = step;
        }

        @Override
        public String getFormattedValue(float value) {
            try {
                if(listtimeLD.size() < 1){
                    return "";
                }

                // Truncation works as in TimeWDName. Grouped bar positions are first divided by the
                // group width.
                int power = (int) (value / mStep);
                if (power < listtimeLD.size()) {
                    return listtimeLD.get(power);
                } else {
                    return "";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "";
        }
    }

   /**
    * Maps XLDF x values to times from listtimeXLDF. It has no step, since the XLDF section is a
    * line chart only and its x values are always sample indexes.
    */
   private class TimeXLDFName extends ValueFormatter {

        private DecimalFormat mFormat;

        public TimeXLDFName() {
            mFormat = new DecimalFormat("#");

        }

        @Override
        public String getFormattedValue(float value) {
            try {
                if(listtimeXLDF.size() < 1){
                    return "";
                }

                // Truncation: x 2.33 reads time 2, and x 9 reads time 9 when there are ten or more
                // times.
                int power = (int) value;
                if (power < listtimeXLDF.size()) {
                    return listtimeXLDF.get(power);
                } else {
                    return "";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "";
        }
    }
}

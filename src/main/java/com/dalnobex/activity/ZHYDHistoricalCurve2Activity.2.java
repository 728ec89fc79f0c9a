package com.dalnobex.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.dalnobex.application.MantonApplication;
import com.dalnobex.common.IntefaceManager;
import com.dalnobex.common.StaticDatas;
import com.dalnobex.model.EDDLPorts;
import com.dalnobex.model.EDDYPorts;
import com.dalnobex.model.EDLDPorts;
import com.dalnobex.model.EDPortLog;
import com.dalnobex.model.EDWDPorts;
import com.dalnobex.model.EDXLDFPorts;
import com.dalnobex.model.ZhydDetectorGetById;
import com.dalnobex.toole.HandlerUtil;
import com.dalnobex.toole.Tooles;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * History screen for one detector. It shows one line-name group and four port groups, each with
 * its own loader, and loads a date range on start.
 */
public class ZHYDHistoricalCurve2Activity extends BaseActivity implements HandlerUtil.OnReceiveMessage {

    private GridView gvDycurve;
    private GridView gvWdcurve;
    private LinearLayout llDate3;
    private LinearLayout llDate4;
    private LinearLayout llLoading;
    private LinearLayout llLoading1;
    private LinearLayout llLoading2;
    private LinearLayout llLoading3;
    private LinearLayout llLoading4;
    private LinearLayout llLoading5;
    private RadioButton rbWDbar;
    private RadioButton rbWDline;
    private RadioButton rbWDlv;
    private RadioButton rbdybar;
    private RadioButton rbdyline;
    private RadioButton rbdylv;
    private TextView tvEndDate;
    private TextView tvStartDate;
    private TextView tv_xldFline1;
    private TextView tv_xldFline2;
    private TextView tv_xldFline3;
    private TextView tv_xldFline4;
    private TextView tvdl2;
    private TextView tvdl3;
    private TextView tvdl4;
    private TextView tvdl5;
    private TextView tvdl6;
    private TextView tvdl7;
    private TextView tvdy2;
    private TextView tvdy3;
    private TextView tvdy4;
    private TextView tvdy5;
    private TextView tvdy6;
    private TextView tvdy7;
    private TextView tvld2;
    private TextView tvld3;
    private TextView tvld4;
    private TextView tvld5;
    private TextView tvld6;
    private TextView tvld7;
    private TextView tvwd2;
    private TextView tvwd3;
    private TextView tvwd4;
    private TextView tvwd5;
    private TextView tvwd6;
    private TextView tvwd7;

    private String StartDateTime = "";
    private String EndDateTime = "";
    private String StrEndDateTime = "";

    private String ID = "";
    private String type = "";

    private HandlerUtil.HandlerMessage handler;

    private ZhydDetectorGetById zdgb = new ZhydDetectorGetById();

    private List<EDPortLog> edPortLogs = new ArrayList<EDPortLog>();

    private List<EDLDPorts> edldPorts = new ArrayList<EDLDPorts>();
    private List<EDDLPorts> eddlPorts = new ArrayList<EDDLPorts>();
    //温度数据
    private List<EDWDPorts> edwdPorts = new ArrayList<EDWDPorts>();
    //电压数据
    private List<EDDYPorts> eddyPorts = new ArrayList<EDDYPorts>();
    private List<EDXLDFPorts> edxldfPorts = new ArrayList<EDXLDFPorts>();

    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // Only the first log entry is read; any further entries in edPortLogs are ignored.
                // The update methods below run even when the list is empty, so the charts are
                // refreshed either way.
                if (edPortLogs != null && edPortLogs.size() > 0) {

                    edldPorts = edPortLogs.get(0).getEdldPorts();
                    edwdPorts = edPortLogs.get(0).getEdwdPorts();
                    eddyPorts = edPortLogs.get(0).getEddyPorts();
                    eddlPorts = edPortLogs.get(0).getEddlPorts();
                    edxldfPorts = edPortLogs.get(0).getEdxldfPorts();

                    // 按端口数量显示对应的标签
                    if (edxldfPorts != null && edxldfPorts.size() > 0) {
                        // At most four line names are filled in. A fifth or later port gets no
                        // label, and tv_xldFline1 gets its text without a visibility change.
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
                    // Label 1 of each group is never touched here. Each deeper level turns on one
                    // more label, so N ports show labels 2 through min(N, 7). Labels are only ever
                    // switched on, never off, in this method.
                    if (edldPorts != null && edldPorts.size() > 0) {

                        if (edldPorts.size() > 1) {
                            tvld2.setVisibility(View.VISIBLE);
                            if (edldPorts.size() > 2) {
                                tvld3.setVisibility(View.VISIBLE);
                                if (edldPorts.size() > 3) {
                                    tvld4.setVisibility(View.VISIBLE);
                                    if (edldPorts.size() > 4) {
                                        tvld5.setVisibility(View.VISIBLE);
                                        if (edldPorts.size() > 5) {
                                            tvld6.setVisibility(View.VISIBLE);
                                            if (edldPorts.size() > 6) {
                                                tvld7.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    if (eddlPorts != null && eddlPorts.size() > 0) {

                        if (eddlPorts.size() > 1) {
                            tvdl2.setVisibility(View.VISIBLE);
                            if (eddlPorts.size() > 2) {
                                tvdl3.setVisibility(View.VISIBLE);
                                if (eddlPorts.size() > 3) {
                                    tvdl4.setVisibility(View.VISIBLE);
                                    if (eddlPorts.size() > 4) {
                                        tvdl5.setVisibility(View.VISIBLE);
                                        if (eddlPorts.size() > 5) {
                                            tvdl6.setVisibility(View.VISIBLE);
                                            if (eddlPorts.size() > 6) {
                                                tvdl7.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    if (edwdPorts != null && edwdPorts.size() > 0) {

                        if (edwdPorts.size() > 1) {
                            tvwd2.setVisibility(View.VISIBLE);
                            if (edwdPorts.size() > 2) {
                                tvwd3.setVisibility(View.VISIBLE);
                                if (edwdPorts.size() > 3) {
                                    tvwd4.setVisibility(View.VISIBLE);
                                    if (edwdPorts.size() > 4) {
                                        tvwd5.setVisibility(View.VISIBLE);
                                        if (edwdPorts.size() > 5) {
                                            tvwd6.setVisibility(View.VISIBLE);
                                            if (edwdPorts.size() > 6) {
                                                tvwd7.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    if (eddyPorts != null && eddyPorts.size() > 0) {

                        if (eddyPorts.size() > 1) {
                            tvdy2.setVisibility(View.VISIBLE);
                            if (eddyPorts.size() > 2) {
                                tvdy3.setVisibility(View.VISIBLE);
                                if (eddyPorts.size() > 3) {
                                    tvdy4.setVisibility(View.VISIBLE);
                                    if (eddyPorts.size() > 4) {
                                        tvdy5.setVisibility(View.VISIBLE);
                                        if (eddyPorts.size() > 5) {
                                            tvdy6.setVisibility(View.VISIBLE);
                                            if (eddyPorts.size() > 6) {
                                                tvdy7.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                updateXldf();
                updateSbxlldqx();
                updateSbxldlqx();
                updateSbxlwdqx();
                updateSbxldyqx();
                llLoading.setVisibility(View.GONE);
                llLoading1.setVisibility(View.GONE);
                llLoading2.setVisibility(View.GONE);
                llLoading3.setVisibility(View.GONE);
                llLoading4.setVisibility(View.GONE);
                llLoading5.setVisibility(View.GONE);
                break;
            case 2:
                // Hides the loaders without touching the port lists or charts, so whatever was
                // shown before stays on screen.
                llLoading1.setVisibility(View.GONE);
                llLoading2.setVisibility(View.GONE);
                llLoading3.setVisibility(View.GONE);
                llLoading4.setVisibility(View.GONE);
                llLoading5.setVisibility(View.GONE);
                llLoading.setVisibility(View.GONE);
                break;
            case 3:
                // Reloads with loaders shown, using the dates and ID currently held.
                getDatas( true);
                break;
            default:
                break;

        }
    }

    private void getDatas( boolean isShow) {
        // The placeholder text means no date has been picked. The matching field is cleared and no
        // request is sent. When the start date is the placeholder, EndDateTime is left unchanged.
        if (tvStartDate.getText().toString().equals("年-月-日")) {
            StartDateTime = "";
            return;
        }
        if (tvEndDate.getText().toString().equals("年-月-日")) {
            EndDateTime = "";
            return;
        }
        // Only llLoading1 to llLoading4 are shown here, while both message cases hide all six
        // loaders. The initial load passes false, so it never shows them.
        if (isShow) {
            llLoading1.setVisibility(View.VISIBLE);
            llLoading2.setVisibility(View.VISIBLE);
            llLoading3.setVisibility(View.VISIBLE);
            llLoading4.setVisibility(View.VISIBLE);
        }
        Map<String, String> map = new HashMap<String, String>();
        map.put("token", StaticDatas.token);
        map.put("id", ID);
        map.put("type", type);
        map.put("starttime", StartDateTime);
        map.put("endtime", EndDateTime);
        // Content-Type travels in the same map as the query values.
        map.put("Content-Type", "application/json");

        // Only the exact type "DQHZ" uses sendAllLogURL. Every other value, including the empty
        // default when no extra was passed, goes to sendQDLJKLogURL.
        if (type.equals("DQHZ")) {
            // edPortLogs is never reassigned in this class, so the list handed to the request is
            // the same one that case 1 reads.
            IntefaceManager.sendAllLogURL(map, handler, edPortLogs);
        } else {
            IntefaceManager.sendQDLJKLogURL(map, handler, edPortLogs);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_historicalcurve2);
        // This replaces the default instance created at the field. If the extra is absent, ID and
        // type stay empty strings and the request is still sent with them.
        zdgb = (ZhydDetectorGetById) getIntent().getSerializableExtra("ZhydDetectorGetById");
        if (zdgb != null) {
            ID = zdgb.getID();
            type = zdgb.getTYPE();
        }
        // The handler must exist before initData runs, because getDatas passes it to the request
        // call.
        handler = new HandlerUtil.HandlerMessage(this);
        MantonApplication.addEquipmentActivity(this);
        initView();
        initData();
    }

    protected void initView() {
        llLoading = (LinearLayout) findViewById(R.id.ll_loading);

        tvStartDate = (TextView) findViewById(R.id.tv_StartDate);
        tvEndDate = (TextView) findViewById(R.id.tv_EndDate);

        ScrollView scrollview = (ScrollView) findViewById(R.id.scroll);
        // Starts the page at the top.
        scrollview.smoothScrollTo(0,0);
        viewXljkfx();
        viewSbxlldqx();
        viewSbxldlqx();
        viewSbxlwdqx();
        viewSbxldyqx();
    }

    protected void initData() {
        // The default range runs from seven days ago to today.
        StartDateTime = Tooles.getdaysBefore(7);
        EndDateTime = Tooles.getday();
        StrEndDateTime = Tooles.getday();
        // The TextViews are set before getDatas because getDatas checks their text, not the
        // fields, for the placeholder. Left unset, the request would be skipped.
        tvStartDate.setText(StartDateTime);
        tvEndDate.setText(EndDateTime);
        getDatas(false);
    }

    /**
     * Temperature group has three modes. Bar and line each show one chart plus gvWdcurve. Table
     * hides both charts and the grid and shows llDate3 instead. The checked button gets black_15
     * text and the others black_1.
     */
    RadioGroup.OnCheckedChangeListener WDCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.rb_wdbar:// 渲染---柱状图
                    rbWDbar.setChecked(true);
                    rbWDbar.setTextColor(getResources().getColor(R.color.black_15));
                    rbWDline.setTextColor(getResources().getColor(R.color.black_1));
                    rbWDlv.setTextColor(getResources().getColor(R.color.black_1));
                    wdLineChart.setVisibility(View.GONE);
                    wdBarChart.setVisibility(View.VISIBLE);
                    llDate3.setVisibility(View.GONE);
                    gvWdcurve.setVisibility(View.VISIBLE);
                    break;
                case R.id.rb_wdline: // 渲染---曲线图
                    rbWDline.setChecked(true);
                    rbWDline.setTextColor(getResources().getColor(R.color.black_15));
                    rbWDbar.setTextColor(getResources().getColor(R.color.black_1));
                    rbWDlv.setTextColor(getResources().getColor(R.color.black_1));
                    wdLineChart.setVisibility(View.VISIBLE);
                    wdBarChart.setVisibility(View.GONE);
                    llDate3.setVisibility(View.GONE);
                    gvWdcurve.setVisibility(View.VISIBLE);
                    break;
                case R.id.rb_wdlv: // 渲染---表格
                    rbWDlv.setChecked(true);
                    rbWDlv.setTextColor(getResources().getColor(R.color.black_15));
                    rbWDline.setTextColor(getResources().getColor(R.color.black_1));
                    rbWDbar.setTextColor(getResources().getColor(R.color.black_1));
                    wdLineChart.setVisibility(View.GONE);
                    wdBarChart.setVisibility(View.GONE);
                    llDate3.setVisibility(View.VISIBLE);
                    gvWdcurve.setVisibility(View.GONE);
                    break;
            }

        }
    };

    /**
     * Voltage group, with the same three-mode layout as the temperature listener, using llDate4
     * and gvDycurve.
     */
    RadioGroup.OnCheckedChangeListener dyCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.rb_dybar:// 渲染---柱状图
                    rbdybar.setChecked(true);
                    rbdybar.setTextColor(getResources().getColor(R.color.black_15));
                    rbdyline.setTextColor(getResources().getColor(R.color.black_1));
                    rbdylv.setTextColor(getResources().getColor(R.color.black_1));
                    dyLineChart.setVisibility(View.GONE);
                    dyBarChart.setVisibility(View.VISIBLE);
                    llDate4.setVisibility(View.GONE);
                    gvDycurve.setVisibility(View.VISIBLE);
                    break;
                case R.id.rb_dyline: // 渲染---曲线图
                    rbdyline.setChecked(true);
                    rbdyline.setTextColor(getResources().getColor(R.color.black_15));
                    rbdybar.setTextColor(getResources().getColor(R.color.black_1));
                    rbdylv.setTextColor(getResources().getColor(R.color.black_1));
                    dyLineChart.setVisibility(View.VISIBLE);
                    dyBarChart.setVisibility(View.GONE);
                    llDate4.setVisibility(View.GONE);
                    gvDycurve.setVisibility(View.VISIBLE);
                    break;
                case R.id.rb_dylv: // 渲染---表格
                    rbdylv.setChecked(true);
                    rbdylv.setTextColor(getResources().getColor(R.color.black_15));
                    rbdyline.setTextColor(getResources().getColor(R.color.black_1));
                    rbdybar.setTextColor(getResources().getColor(R.color.black_1));
                    dyLineChart.setVisibility(View.GONE);
                    dyBarChart.setVisibility(View.GONE);
                    llDate4.setVisibility(View.VISIBLE);
                    gvDycurve.setVisibility(View.GONE);
                    break;

            }

        }
    };

    private LineChart dyLineChart;
    private BarChart dyBarChart;
    private BarChart wdBarChart;
    private LineChart wdLineChart;

    private int startCode = 0;
    private int startDate = 0;
    private int endCode = 0;
    private int endDate = 0;

}

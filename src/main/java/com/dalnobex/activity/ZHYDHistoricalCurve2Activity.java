/*
 * Loads a device's history log for a date range and draws it in five sections: lxLineChart with up
 * to four lines, and the LD, DL, WD and DY sections, each with a line chart, a bar chart, a name
 * grid and a table list for up to twelve ports. onCreate reads ID and type from the intent,
 * initView styles every chart, and initData sets a seven-day range and calls getDatas, which
 * passes handler and edPortLogs to IntefaceManager. Message 1 copies the first log's port lists
 * into fields and runs the update methods. These refill the entry lists, then refresh or rebuild
 * each chart's data sets. TimeChoose checks picked dates and posts message 3 to fetch again.
 */
package com.dalnobex.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.dalnobex.adapter.CurveDLAdapter;
import com.dalnobex.adapter.DataView1Adapter;
import com.dalnobex.adapter.DataView2Adapter;
import com.dalnobex.adapter.DataView3Adapter;
import com.dalnobex.adapter.DataViewAdapter;
import com.dalnobex.model.EDDLPorts;
import com.dalnobex.model.EDDYPorts;
import com.dalnobex.model.EDLDPorts;
import com.dalnobex.model.EDPortLog;
import com.dalnobex.model.EDWDPorts;
import com.dalnobex.model.EDXLDFPorts;
import com.dalnobex.model.ZhydDetectorGetById;
import com.dalnobex.toole.HandlerUtil;
import com.dalnobex.view.CustomHorizontalListView;
import java.util.ArrayList;
import java.util.List;
import android.os.Bundle;
import android.os.Message;
import android.widget.ScrollView;
import com.dalnobex.application.MantonApplication;
import com.dalnobex.common.IntefaceManager;
import com.dalnobex.common.StaticDatas;
import com.dalnobex.toole.Tooles;
import java.util.HashMap;
import java.util.Map;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.XAxis.XAxisPosition;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.components.YAxis.AxisDependency;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.dalnobex.view.TJChartMarkerView;
import java.text.DecimalFormat;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.formatter.StackedValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.dalnobex.toole.L;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import com.dalnobex.model.DatePick;
import com.dalnobex.toole.ToastUtils;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Historical curve screen. Holds the view, chart, data and list fields for the
 * curve sections, along with the radio group listeners that switch each section
 * between bar, line and list views.
 */
public class ZHYDHistoricalCurve2Activity extends BaseActivity implements HandlerUtil.OnReceiveMessage {
    /**
     * Sent to the server as starttime, in the yyyy-MM-dd form that TimeChoose checks with
     * Tooles.isDate before it opens the picker. initData fills it from Tooles.getdaysBefore(7),
     * and the start-date dialog replaces it. getDatas blanks it and returns without a request
     * while tvStartDate still shows the 年-月-日 placeholder.
     */
    private String StartDateTime = "";
    /**
     * Sent as endtime. initData sets it from Tooles.getday(), and the end-date dialog replaces it
     * only after the picked date passes the check against StrEndDateTime. getDatas blanks it when
     * tvEndDate still shows the placeholder.
     */
    private String EndDateTime = "";
    //记录的时间
    private String StrEndDateTime = "";
    /**
     * Sent as id with every request. It stays empty when the intent carries no ZhydDetectorGetById
     * extra.
     */
    private String ID = "";
    /**
     * Selects the request in getDatas: "DQHZ" goes to sendAllLogURL, and any other value,
     * including the empty default, goes to sendQDLJKLogURL. It is also sent as the type parameter.
     */
    private String type = "";
    /**
     * onCreate replaces this instance with the intent extra. If the extra is missing the field
     * becomes null, and ID and type keep their empty defaults.
     */
    private ZhydDetectorGetById zdgb = new ZhydDetectorGetById();

    /**
     * Created in onCreate before initData runs, because getDatas passes it to IntefaceManager.
     * handlerMessage treats what it delivers as follows: 1 means edPortLogs holds a new result, 2
     * only hides the loading views, and 3 is the refetch request that TimeChoose posts. onDestroy
     * removes its pending messages.
     */
    private HandlerUtil.HandlerMessage handler;
    //开始时间
    private TextView tvStartDate;
    //结束时间
    private TextView tvEndDate;
    /**
     * initView finds llLoading, and the per-section view methods find llLoading1 to llLoading5.
     * getDatas(true) shows the numbered ones, and message cases 1 and 2 both hide all six.
     */
    private LinearLayout llLoading,llLoading1,llLoading2,llLoading3,llLoading4,llLoading5;
    /**
     * Three buttons per section: bar, line and list. The section's listener gives the checked one
     * the black_15 colour and the other two black_1, and switches which views are visible.
     */
    private RadioButton rbLdbar,rbLdline,rbLdlv,rbDLbar,rbDLline,rbDLlv,rbWDbar,rbWDline,rbWDlv,rbdybar,rbdyline,rbdylv;
    /**
     * Grids that list the names of ports that had data. The update methods set their column count
     * to 1, 2 or 3 from the name list size. List mode hides them.
     */
    private GridView gvLdcurve,gvDlcurve,gvWdcurve,gvDycurve;
    /**
     * Each is built over one name list: ldnameList, dlnameList, wdnameList or dynameList. The
     * update methods clear and refill that same list object, then call notifyDataSetChanged on the
     * adapter.
     */
    private CurveDLAdapter ldAdapter,dlAdapter,wdAdapter,dyAdapter;
    /**
     * Table views, one per section. The update methods give each a new DataView adapter, built
     * over that section's port list, on every refresh.
     */
    private CustomHorizontalListView ldLvView,dlLvView,wdLvView,dyLvView;
    /**
     * Containers that the radio listeners show in list mode and hide in bar and line mode. The
     * view methods hide them at setup.
     */
    private LinearLayout llDate1,llDate2,llDate3,llDate4;

    /**
     * The lineN fields are reassigned on every call that reaches line N. In the update branch they
     * point at the chart's own data sets, and in the build branch at new ones.
     */
    //第一条线
    private LineDataSet line1;
    //第二条线
    private LineDataSet line2;
    //第三条线
    private LineDataSet line3;
    //第四条线
    private LineDataSet line4;
    //第五条线
    private LineDataSet line5;
    //第六条线
    private LineDataSet line6;
    //第七条线
    private LineDataSet line7;
    //第八条线
    private LineDataSet line8;
    //第九条线
    private LineDataSet line9;
    //第十条线
    private LineDataSet line10;
    //第十一条线
    private LineDataSet line11;
    //第十二条线
    private LineDataSet line12;

    /**
     * 柱状图需要-显示数据
     */
    private BarDataSet set1;
    /**
     * set1 to set12 are shared by all four bar charts. Each date*Barzx method reassigns them,
     * either to the chart's own sets by index or to newly built sets, so after a call they
     * describe the chart that method just drew.
     */
    private BarDataSet set2;
    private BarDataSet set3;
    private BarDataSet set4;
    private BarDataSet set5;
    private BarDataSet set6;
    private BarDataSet set7;
    private BarDataSet set8;
    private BarDataSet set9;
    private BarDataSet set10;
    private BarDataSet set11;
    private BarDataSet set12;

    /**
     * 图表前面界面控件
     */
    //雷管总线时域脉冲法实测波形图
    private LineChart lxLineChart;
    /**
     * Line name labels for lxLineChart. handlerMessage writes the first port's name into the first
     * label, and makes the second to fourth visible with names when edxldfPorts has that many
     * ports.
     */
    private TextView tv_xldFline1, tv_xldFline2, tv_xldFline3, tv_xldFline4;
    /**
     * Seven name labels for the DL section. updateSbxldlqx writes names for ports 0 to 6, and
     * handlerMessage makes labels 2 to 7 visible by port count. Code here does not change label
     * 1's visibility.
     */
    private TextView tvdl1,tvdl2,tvdl3,tvdl4,tvdl5,tvdl6,tvdl7;
    /**
     * WD name labels. Text comes from updateSbxlwdqx for ports 0 to 6, and visibility of labels 2
     * to 7 comes from handlerMessage.
     */
    private TextView tvwd1,tvwd2,tvwd3,tvwd4,tvwd5,tvwd6,tvwd7;
    /**
     * DY name labels. Text comes from updateSbxldyqx for ports 0 to 6, and visibility of labels 2
     * to 7 comes from handlerMessage.
     */
    private TextView tvdy1,tvdy2,tvdy3,tvdy4,tvdy5,tvdy6,tvdy7;
    /**
     * LD name labels. Text comes from updateSbxlldqx for ports 0 to 6, and visibility of labels 2
     * to 7 comes from handlerMessage.
     */
    private TextView tvld1,tvld2,tvld3,tvld4,tvld5,tvld6,tvld7;

    /**
     * 待处理的请求数据
     */
    private List<EDPortLog> edPortLogs = new ArrayList<EDPortLog>();
    //雷管时域反射法实测绝缘电阻曲线图
    private LineChart ldLineChart;
    /**
     * Bar form of the LD data, shown instead of ldLineChart while rb_ldbar is checked. It is
     * hidden at setup and is filled on every update even while hidden.
     */
    private BarChart ldBarChart;
    //设备运行负荷
    //雷管时域反射法实测绝缘电阻曲线图
    private List<EDLDPorts> edldPorts = new ArrayList<EDLDPorts>();

    /**
     * Only the size of this list is read when drawing. It decides how many of the twelve slots
     * appear.
     */
    //断面
    //雷管电流法实测稳流电源工作曲线图
    private List<EDDLPorts> eddlPorts = new ArrayList<EDDLPorts>();
    //雷管电流法实测稳流电源工作曲线图
    private LineChart dlLineChart;
    /**
     * Bar form of the DL data, shown instead of dlLineChart while rb_dlbar is checked, and filled
     * on every update even while hidden.
     */
    private BarChart dlBarChart;

    //温度数据
    /*
    //获取到的电表信息
    电表查询，分组柱状图。
     */
    private List<EDWDPorts> edwdPorts = new ArrayList<EDWDPorts>();
    //温度传感器实测温度时间关系曲线图
    private LineChart wdLineChart;
    /**
     * Bar form of the WD data, shown instead of wdLineChart while rb_wdbar is checked, and filled
     * on every update.
     */
    private BarChart wdBarChart;

    //电压数据
    private List<EDDYPorts> eddyPorts = new ArrayList<EDDYPorts>();
    //动态水深曲线
    //电源检测实测输出电压曲线图
    private LineChart dyLineChart;
    /**
     * Bar form of the DY data, shown instead of dyLineChart while rb_dybar is checked, and filled
     * on every update.
     */
    private BarChart dyBarChart;

    // line线路负荷,线方向
    private List<EDXLDFPorts> edxldfPorts = new ArrayList<EDXLDFPorts>();

    /**
     * Entries for the four lxLineChart lines, one list per port index 0 to 3. updateXldf clears
     * and refills them. dataXljkfx then either hands them to the existing sets with setValues or
     * builds new LineDataSets on them.
     */
    private List<Entry> xldflineEntry1= new ArrayList<Entry>();
    private List<Entry> xldflineEntry2 = new ArrayList<Entry>();
    private List<Entry> xldflineEntry3 = new ArrayList<Entry>();
    private List<Entry> xldflineEntry4 = new ArrayList<Entry>();

    /**
     * Points at the data list of the port that updateXldf is reading. The reference is swapped for
     * each port with more than one value, and the list is not copied.
     */
    private List<String> listdataXLDF = new ArrayList<String>();
    /**
     * Each list is indexed by x position, and its matching formatter reads it by that index.
     */
    //连接渲染数据-将时间戳转为能看懂的时间
    private List<String> listtimeXLDF = new ArrayList<String>();

    /**
     * Line entries for LD ports 0 to 11: port i goes to list i + 1. updateSbxlldqx refills them
     * and dateldLineqx plots them.
     */
    private List<Entry> ldlineEntry1= new ArrayList<Entry>();
    private List<Entry> ldlineEntry2 = new ArrayList<Entry>();
    private List<Entry> ldlineEntry3 = new ArrayList<Entry>();
    private List<Entry> ldlineEntry4 = new ArrayList<Entry>();
    private List<Entry> ldlineEntry5 = new ArrayList<Entry>();
    private List<Entry> ldlineEntry6 = new ArrayList<Entry>();
    private List<Entry> ldlineEntry7 = new ArrayList<Entry>();
    private List<Entry> ldlineEntry8 = new ArrayList<Entry>();
    private List<Entry> ldlineEntry9 = new ArrayList<Entry>();
    private List<Entry> ldlineEntry10 = new ArrayList<Entry>();
    private List<Entry> ldlineEntry11 = new ArrayList<Entry>();
    private List<Entry> ldlineEntry12 = new ArrayList<Entry>();

    /**
     * Bar entries with the same x, y and data text as the matching ldlineEntry list. dateldBarzx
     * plots them.
     */
    private List<BarEntry> ldbarEntrie1= new ArrayList<BarEntry>();
    private List<BarEntry> ldbarEntrie2 = new ArrayList<BarEntry>();
    private List<BarEntry> ldbarEntrie3 = new ArrayList<BarEntry>();
    private List<BarEntry> ldbarEntrie4 = new ArrayList<BarEntry>();
    private List<BarEntry> ldbarEntrie5 = new ArrayList<BarEntry>();
    private List<BarEntry> ldbarEntrie6 = new ArrayList<BarEntry>();
    private List<BarEntry> ldbarEntrie7 = new ArrayList<BarEntry>();
    private List<BarEntry> ldbarEntrie8 = new ArrayList<BarEntry>();
    private List<BarEntry> ldbarEntrie9 = new ArrayList<BarEntry>();
    private List<BarEntry> ldbarEntrie10 = new ArrayList<BarEntry>();
    private List<BarEntry> ldbarEntrie11 = new ArrayList<BarEntry>();
    private List<BarEntry> ldbarEntrie12 = new ArrayList<BarEntry>();


    /**
     * Holds the data list of the last LD port read with more than one value. After updateSbxlldqx
     * its size sets the x-axis maximum of the grouped bar chart.
     */
    private List<String> listdataLD = new ArrayList<String>();
    //连接渲染数据-将时间戳转为能看懂的时间
    private List<String> listtimeLD = new ArrayList<String>();
    /**
     * Rebuilt over edldPorts on every LD refresh and set on ldLvView.
     */
    private DataViewAdapter LDdataViewAdapter = null;
    /**
     * Names of LD ports with more than one value, in port order. updateSbxlldqx clears and refills
     * it, and ldAdapter reads it. Its size picks the grid column count.
     */
    private List<String> ldnameList = new ArrayList<String>();

    //日电量折线
    private List<Entry> dllineEntry1= new ArrayList<Entry>();
    /**
     * DL line entries: port index i fills dllineEntry(i + 1), up to index 11. datedlLineqx plots
     * them.
     */
    private List<Entry> dllineEntry2 = new ArrayList<Entry>();
    private List<Entry> dllineEntry3 = new ArrayList<Entry>();
    private List<Entry> dllineEntry4 = new ArrayList<Entry>();
    private List<Entry> dllineEntry5 = new ArrayList<Entry>();
    private List<Entry> dllineEntry6 = new ArrayList<Entry>();
    private List<Entry> dllineEntry7 = new ArrayList<Entry>();
    private List<Entry> dllineEntry8 = new ArrayList<Entry>();
    private List<Entry> dllineEntry9 = new ArrayList<Entry>();
    private List<Entry> dllineEntry10 = new ArrayList<Entry>();
    private List<Entry> dllineEntry11 = new ArrayList<Entry>();
    private List<Entry> dllineEntry12 = new ArrayList<Entry>();

    //日电量柱状信息
    //第一个断面
    private List<BarEntry> dlbarEntrie1= new ArrayList<BarEntry>();
    //第二个断面
    private List<BarEntry> dlbarEntrie2 = new ArrayList<BarEntry>();
    //第三个断面
    private List<BarEntry> dlbarEntrie3 = new ArrayList<BarEntry>();
    //第四个断面
    private List<BarEntry> dlbarEntrie4 = new ArrayList<BarEntry>();
    //第五个断面
    private List<BarEntry> dlbarEntrie5 = new ArrayList<BarEntry>();
    //第六个断面
    private List<BarEntry> dlbarEntrie6 = new ArrayList<BarEntry>();
    //第七个断面
    private List<BarEntry> dlbarEntrie7 = new ArrayList<BarEntry>();
    /**
     * Bar lists for DL port indexes 7 to 11. updateSbxldlqx fills them with the same values as the
     * line lists, but these ports have no name label.
     */
    private List<BarEntry> dlbarEntrie8 = new ArrayList<BarEntry>();
    private List<BarEntry> dlbarEntrie9 = new ArrayList<BarEntry>();
    private List<BarEntry> dlbarEntrie10 = new ArrayList<BarEntry>();
    private List<BarEntry> dlbarEntrie11 = new ArrayList<BarEntry>();
    private List<BarEntry> dlbarEntrie12 = new ArrayList<BarEntry>();

    //日电量数据源
    private List<String> listdataDL = new ArrayList<String>();
    //连接渲染数据-将时间戳转为能看懂的时间
    private List<String> listtimeDL = new ArrayList<String>();
    /**
     * Rebuilt over eddlPorts on every DL refresh and set on dlLvView.
     */
    private DataView1Adapter DLdataViewAdapter = null;
    /**
     * Names of DL ports with more than one value. It is cleared and refilled in place, and
     * dlAdapter is then notified.
     */
    private List<String> dlnameList = new ArrayList<String>();

    /**
     * WD line entries: port index i goes to wdlineEntry(i + 1). datewdLineqx plots them.
     */
    private List<Entry> wdlineEntry1= new ArrayList<Entry>();
    private List<Entry> wdlineEntry2 = new ArrayList<Entry>();
    private List<Entry> wdlineEntry3 = new ArrayList<Entry>();
    private List<Entry> wdlineEntry4 = new ArrayList<Entry>();
    private List<Entry> wdlineEntry5 = new ArrayList<Entry>();
    private List<Entry> wdlineEntry6 = new ArrayList<Entry>();
    private List<Entry> wdlineEntry7 = new ArrayList<Entry>();
    private List<Entry> wdlineEntry8 = new ArrayList<Entry>();
    private List<Entry> wdlineEntry9 = new ArrayList<Entry>();
    private List<Entry> wdlineEntry10 = new ArrayList<Entry>();
    private List<Entry> wdlineEntry11 = new ArrayList<Entry>();
    private List<Entry> wdlineEntry12 = new ArrayList<Entry>();

    /**
     * WD bar entries that match the line lists entry for entry. datewdBarzx plots them.
     */
    private List<BarEntry> wdbarEntrie1= new ArrayList<BarEntry>();
    private List<BarEntry> wdbarEntrie2 = new ArrayList<BarEntry>();
    private List<BarEntry> wdbarEntrie3 = new ArrayList<BarEntry>();
    private List<BarEntry> wdbarEntrie4 = new ArrayList<BarEntry>();
    private List<BarEntry> wdbarEntrie5 = new ArrayList<BarEntry>();
    private List<BarEntry> wdbarEntrie6 = new ArrayList<BarEntry>();
    private List<BarEntry> wdbarEntrie7 = new ArrayList<BarEntry>();
    private List<BarEntry> wdbarEntrie8 = new ArrayList<BarEntry>();
    private List<BarEntry> wdbarEntrie9 = new ArrayList<BarEntry>();
    private List<BarEntry> wdbarEntrie10 = new ArrayList<BarEntry>();
    private List<BarEntry> wdbarEntrie11 = new ArrayList<BarEntry>();
    private List<BarEntry> wdbarEntrie12 = new ArrayList<BarEntry>();

    /**
     * Data list of the last WD port read with more than one value. Its size sets the grouped bar
     * chart's x-axis maximum.
     */
    private List<String> listdataWD = new ArrayList<String>();
    //连接渲染数据-将时间戳转为能看懂的时间
    private List<String> listtimeWD = new ArrayList<String>();
    /**
     * Rebuilt over edwdPorts on every WD refresh and set on wdLvView.
     */
    private DataView2Adapter WDdataViewAdapter = null;
    /**
     * Names of WD ports with more than one value. It is refilled in place, and wdAdapter is then
     * notified.
     */
    private List<String> wdnameList = new ArrayList<String>();

    /**
     * DY line entries: port index i goes to dylineEntry(i + 1). datedyLineqx plots them.
     */
    private List<Entry> dylineEntry1= new ArrayList<Entry>();
    private List<Entry> dylineEntry2 = new ArrayList<Entry>();
    private List<Entry> dylineEntry3 = new ArrayList<Entry>();
    private List<Entry> dylineEntry4 = new ArrayList<Entry>();
    private List<Entry> dylineEntry5 = new ArrayList<Entry>();
    private List<Entry> dylineEntry6 = new ArrayList<Entry>();
    private List<Entry> dylineEntry7 = new ArrayList<Entry>();
    private List<Entry> dylineEntry8 = new ArrayList<Entry>();
    private List<Entry> dylineEntry9 = new ArrayList<Entry>();
    private List<Entry> dylineEntry10 = new ArrayList<Entry>();
    private List<Entry> dylineEntry11 = new ArrayList<Entry>();
    private List<Entry> dylineEntry12 = new ArrayList<Entry>();

    /**
     * DY bar entries that match the line lists. datedyBarzx plots them.
     */
    private List<BarEntry> dybarEntrie1= new ArrayList<BarEntry>();
    private List<BarEntry> dybarEntrie2 = new ArrayList<BarEntry>();
    private List<BarEntry> dybarEntrie3 = new ArrayList<BarEntry>();
    private List<BarEntry> dybarEntrie4 = new ArrayList<BarEntry>();
    private List<BarEntry> dybarEntrie5 = new ArrayList<BarEntry>();
    private List<BarEntry> dybarEntrie6 = new ArrayList<BarEntry>();
    private List<BarEntry> dybarEntrie7 = new ArrayList<BarEntry>();
    private List<BarEntry> dybarEntrie8 = new ArrayList<BarEntry>();
    private List<BarEntry> dybarEntrie9 = new ArrayList<BarEntry>();
    private List<BarEntry> dybarEntrie10 = new ArrayList<BarEntry>();
    private List<BarEntry> dybarEntrie11 = new ArrayList<BarEntry>();
    private List<BarEntry> dybarEntrie12 = new ArrayList<BarEntry>();

    /**
     * Data list of the last DY port read with more than one value. Its size sets the grouped bar
     * chart's x-axis maximum.
     */
    private List<String> listdataDY = new ArrayList<String>();
    //连接渲染数据-将时间戳转为能看懂的时间
    private List<String> listtimeDY = new ArrayList<String>();
    /**
     * Rebuilt over eddyPorts on every DY refresh and set on dyLvView.
     */
    private DataView3Adapter dydataViewAdapter = null;
    /**
     * Names of DY ports with more than one value, refilled in place for dyAdapter.
     */
    private List<String> dynameList = new ArrayList<String>();

    /**
     * 时间选择器
     */
    private AlertDialog dialog;

    /**
     * Switches the LD section between three modes. Bar mode shows ldBarChart and the name grid,
     * and line mode shows ldLineChart and the grid. List mode hides both charts and the grid and
     * shows llDate1. The checked button's text turns black_15 and the other two turn black_1.
     */
    RadioGroup.OnCheckedChangeListener LdCheckedChangeListener = new RadioGroup.OnCheckedChangeListener(){
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId){
                case R.id.rb_ldbar:
                    rbLdbar.setChecked(true);
                    rbLdbar.setTextColor(getResources().getColor(R.color.black_15));
                    rbLdline.setTextColor(getResources().getColor(R.color.black_1));
                    rbLdlv.setTextColor(getResources().getColor(R.color.black_1));
                    // Bar mode: the line chart and llDate1 are hidden and the name grid stays
                    // visible under the bars.
                    ldLineChart.setVisibility(View.GONE);
                    ldBarChart.setVisibility(View.VISIBLE);
                    llDate1.setVisibility(View.GONE);
                    gvLdcurve.setVisibility(View.VISIBLE);
                    break;
                case R.id.rb_ldline:
                    rbLdline.setChecked(true);
                    rbLdline.setTextColor(getResources().getColor(R.color.black_15));
                    rbLdbar.setTextColor(getResources().getColor(R.color.black_1));
                    rbLdlv.setTextColor(getResources().getColor(R.color.black_1));
                    ldLineChart.setVisibility(View.VISIBLE);
                    ldBarChart.setVisibility(View.GONE);
                    llDate1.setVisibility(View.GONE);
                    gvLdcurve.setVisibility(View.VISIBLE);
                    break;
                // List mode hides both charts and the name grid, so of these four views only
                // llDate1 remains.
                case R.id.rb_ldlv:
                    rbLdlv.setChecked(true);
                    rbLdlv.setTextColor(getResources().getColor(R.color.black_15));
                    rbLdline.setTextColor(getResources().getColor(R.color.black_1));
                    rbLdbar.setTextColor(getResources().getColor(R.color.black_1));
                    ldLineChart.setVisibility(View.GONE);
                    ldBarChart.setVisibility(View.GONE);
                    llDate1.setVisibility(View.VISIBLE);
                    gvLdcurve.setVisibility(View.GONE);
                    break;
            }
        }

    };

    /**
     * Does for the DL section what LdCheckedChangeListener does for LD. It swaps dlLineChart,
     * dlBarChart, the name grid and llDate2, and recolours the three buttons.
     */
    RadioGroup.OnCheckedChangeListener DLCheckedChangeListener = new RadioGroup.OnCheckedChangeListener(){

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId){
                case R.id.rb_dlbar:
                    rbDLbar.setChecked(true);
                    rbDLbar.setTextColor(getResources().getColor(R.color.black_15));
                    rbDLline.setTextColor(getResources().getColor(R.color.black_1));
                    rbDLlv.setTextColor(getResources().getColor(R.color.black_1));
                    dlLineChart.setVisibility(View.GONE);
                    dlBarChart.setVisibility(View.VISIBLE);
                    llDate2.setVisibility(View.GONE);
                    gvDlcurve.setVisibility(View.VISIBLE);
                    break;
                case R.id.rb_dlline:
                    rbDLline.setChecked(true);
                    rbDLline.setTextColor(getResources().getColor(R.color.black_15));
                    rbDLbar.setTextColor(getResources().getColor(R.color.black_1));
                    rbDLlv.setTextColor(getResources().getColor(R.color.black_1));
                    dlLineChart.setVisibility(View.VISIBLE);
                    dlBarChart.setVisibility(View.GONE);
                    llDate2.setVisibility(View.GONE);
                    gvDlcurve.setVisibility(View.VISIBLE);
                    break;
                // List mode for DL hides both charts and gvDlcurve and shows llDate2.
                case R.id.rb_dllv:
                    rbDLlv.setChecked(true);
                    rbDLlv.setTextColor(getResources().getColor(R.color.black_15));
                    rbDLline.setTextColor(getResources().getColor(R.color.black_1));
                    rbDLbar.setTextColor(getResources().getColor(R.color.black_1));
                    dlLineChart.setVisibility(View.GONE);
                    dlBarChart.setVisibility(View.GONE);
                    llDate2.setVisibility(View.VISIBLE);
                    gvDlcurve.setVisibility(View.GONE);
                    break;
            }
        }
    };


    /**
     * Receives the messages delivered through handler. The views it touches are found by initView
     * in onCreate, before any request is sent.
     */
    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {
            // Case 1 rebuilds every section from edPortLogs.
            case 1:
                // Only the first log entry is read; any further entries in edPortLogs are ignored.
                // The port lists are refilled in place and left empty when the list is empty, and
                // the update methods below run either way.
                edldPorts.clear();
                edwdPorts.clear();
                eddyPorts.clear();
                eddlPorts.clear();
                edxldfPorts.clear();
                if (edPortLogs != null && edPortLogs.size() > 0) {

                    // addAll copies the elements into the field lists, which stay the same list
                    // objects that the update methods and onDestroy use.
                    edldPorts.addAll(edPortLogs.get(0).getEdldPorts());
                    edwdPorts.addAll(edPortLogs.get(0).getEdwdPorts());
                    eddyPorts.addAll(edPortLogs.get(0).getEddyPorts());
                    eddlPorts.addAll(edPortLogs.get(0).getEddlPorts());
                    edxldfPorts.addAll(edPortLogs.get(0).getEdxldfPorts());

                    // 按端口数量显示对应的标签
                    if (edxldfPorts != null && edxldfPorts.size() > 0) {
                        // Any non-empty result renames the first label. Labels two to four are
                        // made visible and renamed one nesting level per extra port, so with three
                        // ports labels one to three show names.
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
                    // Labels tvld2 to tvld7 are shown by port count: with 4 LD ports, tvld2, tvld3
                    // and tvld4 become visible. tvld1 is not touched here, and the label text is
                    // set later in updateSbxlldqx.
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

                    // Same count rule for the DL labels: 5 ports make tvdl2 to tvdl5 visible. The
                    // text comes from updateSbxldlqx.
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

                    // Same count rule for the WD labels, whose text comes from updateSbxlwdqx.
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

                    // Same count rule for the DY labels, whose text comes from updateSbxldyqx.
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
                // The updates run after the lists are filled, and also when the result was empty;
                // in that case each chart ends up holding zero data sets. Each update reads the
                // field lists filled above.
                updateXldf();
                updateSbxlldqx();
                updateSbxldlqx();
                updateSbxlwdqx();
                updateSbxldyqx();
                // Hides every loading view, including llLoading, which getDatas does not show.
                llLoading.setVisibility(View.GONE);
                llLoading1.setVisibility(View.GONE);
                llLoading2.setVisibility(View.GONE);
                llLoading3.setVisibility(View.GONE);
                llLoading4.setVisibility(View.GONE);
                llLoading5.setVisibility(View.GONE);
                break;
            // Case 2 only hides the loading views, and the charts keep the data from the previous
            // result.
            case 2:
                llLoading1.setVisibility(View.GONE);
                llLoading2.setVisibility(View.GONE);
                llLoading3.setVisibility(View.GONE);
                llLoading4.setVisibility(View.GONE);
                llLoading5.setVisibility(View.GONE);
                llLoading.setVisibility(View.GONE);
                break;
            // Case 3 comes from the date dialog in TimeChoose. It fetches again with the loading
            // views shown.
            case 3:
                getDatas( true);
                break;
            default:
                break;

        }
    }

    /**
     * Builds the request parameters and starts the fetch, whose result is read back in
     * handlerMessage. While either date view still shows the 年-月-日 placeholder, it blanks the
     * matching date field and returns without a request.
     */
    private void getDatas( boolean isShow) {
        if (tvStartDate.getText().toString().equals("年-月-日")) {
            StartDateTime = "";
            return;
        }
        if (tvEndDate.getText().toString().equals("年-月-日")) {
            EndDateTime = "";
            return;
        }
        // llLoading1 to llLoading5 are shown here, and both message cases hide them again. The
        // initial load passes false, so it never shows them.
        if (isShow) {
            llLoading1.setVisibility(View.VISIBLE);
            llLoading2.setVisibility(View.VISIBLE);
            llLoading3.setVisibility(View.VISIBLE);
            llLoading4.setVisibility(View.VISIBLE);
            llLoading5.setVisibility(View.VISIBLE);
        }
        // The token comes from StaticDatas, and Content-Type is put in the same map as the query
        // values.
        Map<String, String> map = new HashMap<String, String>();
        map.put("token", StaticDatas.token);
        map.put("id", ID);
        map.put("type", type);
        map.put("starttime", StartDateTime);
        map.put("endtime", EndDateTime);
        map.put("Content-Type", "application/json");

        // edPortLogs is passed to the request and is the list that handlerMessage case 1 reads.
        // Any type other than "DQHZ", including an empty one, takes the second URL.
        if (type.equals("DQHZ")) {
            IntefaceManager.sendAllLogURL(map, handler, edPortLogs);
        } else {
            IntefaceManager.sendQDLJKLogURL(map, handler, edPortLogs);
        }
    }

    /**
     * The order matters. ID and type are read before initData sends the first request, and handler
     * exists before getDatas passes it on. initView finds tvStartDate and tvEndDate before
     * initData writes to them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_historicalcurve2);
        // getSerializableExtra returns null when the extra is missing, which leaves ID and type
        // empty.
        zdgb = (ZhydDetectorGetById) getIntent().getSerializableExtra("ZhydDetectorGetById");
        if (zdgb != null) {
            ID = zdgb.getID();
            type = zdgb.getTYPE();
        }
        handler = new HandlerUtil.HandlerMessage(this);
        MantonApplication.addEquipmentActivity(this);
        initView();
        initData();
    }

    /**
     * Finds the shared views, then runs each section's setup method. Each one finds that section's
     * views, wires its radio listener and styles its charts before any data arrives.
     */
    protected void initView() {
        llLoading = (LinearLayout) findViewById(R.id.ll_loading);

        tvStartDate = (TextView) findViewById(R.id.tv_StartDate);
        tvEndDate = (TextView) findViewById(R.id.tv_EndDate);

        // Scrolls the page back to its top.
        ScrollView scrollview = (ScrollView) findViewById(R.id.scroll);
        scrollview.smoothScrollTo(0,0);
        viewXljkfx();
        viewSbxlldqx();
        viewSbxldlqx();
        viewSbxlwdqx();
        viewSbxldyqx();
    }

    /**
     * Sets the default range from Tooles.getdaysBefore(7) to Tooles.getday(). StrEndDateTime keeps
     * the first getday() value as the bound that TimeChoose compares picked dates with, while
     * EndDateTime can change later.
     */
    protected void initData() {
        StartDateTime = Tooles.getdaysBefore(7);
        EndDateTime = Tooles.getday();
        StrEndDateTime = Tooles.getday();
        tvStartDate.setText(StartDateTime);
        tvEndDate.setText(EndDateTime);
        // Passes false, so the first fetch does not show the numbered loading views.
        getDatas(false);
    }

    /**
     * Does for the WD section what the LD listener does for LD. It swaps wdLineChart, wdBarChart,
     * gvWdcurve and llDate3, and recolours the three buttons.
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
     * Does for the DY section what the LD listener does for LD. It swaps dyLineChart, dyBarChart,
     * gvDycurve and llDate4, and recolours the three buttons.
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

    /**
     * These four fields are day intervals from Tooles.getdaysInterval. They are reset to 0 each
     * time TimeChoose runs.
     */
    //今天时间和开始时间的差值
    private int startCode = 0;
    //开始时间和结束时间的差值-天数
    private int startDate = 0;
    //今天和结束时间的差值
    private int endCode = 0;
    //开始和结束的差值
    private int endDate = 0;
	
	/**
	 * Turns an x position on lxLineChart into the time text at that index of listtimeXLDF. It has
	 * no step factor because lxLineChart is not grouped.
	 */
	private class TimeXLDFName extends ValueFormatter {
		
		private DecimalFormat mFormat;
		
		public TimeXLDFName() {
			mFormat = new DecimalFormat("#");
		}

		/**
		 * Forced labels land at fractional x positions and the cast truncates them. Over eight
		 * points, labels at 0.0, 2.33, 4.67 and 7.0 read times 0, 2, 4 and 7. A value of -1.5
		 * becomes index -1, so get throws, and the catch returns an empty label.
		 */
		@Override
		public String getFormattedValue(float value) {
			try {
				if (listtimeXLDF.size() < 1) {
					return "";
				} else if ((int) value < listtimeXLDF.size()) {
					return listtimeXLDF.get((int)value);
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
	 * Finds the lxLineChart views and styles the chart once; dataXljkfx sets the data later. The
	 * right axis is disabled, and the line sets are bound to the left axis, whose minimum is fixed
	 * at 0.
	 */
	private void viewXljkfx() {
		llLoading1 = (LinearLayout) findViewById(R.id.ll_loading1);
		lxLineChart = (LineChart) findViewById(R.id.xl_lineChart);	
		
		tv_xldFline1 = (TextView) findViewById(R.id.tv_XLDFline1);
		tv_xldFline2 = (TextView) findViewById(R.id.tv_XLDFline2);
		tv_xldFline3 = (TextView) findViewById(R.id.tv_XLDFline3);
		tv_xldFline4 = (TextView) findViewById(R.id.tv_XLDFline4);

		lxLineChart.getLegend().setEnabled(false);// 去除图例显示
		lxLineChart.getDescription().setEnabled(false);// 去除右下角（描述）
		YAxis yAxisRight = lxLineChart.getAxisRight(); // 获取右边的轴线
		yAxisRight.setEnabled(false);// 设置不启用
		lxLineChart.setDrawGridBackground(false);//设置是否显示表格颜色
		lxLineChart.setDragEnabled(true); // 是否可以拖拽
		lxLineChart.setScaleEnabled(true); // 是否可以缩放
		lxLineChart.setPinchZoom(true); // 是否 x轴 和 y轴 同比例放大缩小
		lxLineChart.setTouchEnabled(true); // 设置是否可以触摸
		lxLineChart.setDoubleTapToZoomEnabled(true);// 启用/禁用双击缩放
		lxLineChart.setNoDataText(getResources().getString(R.string.str_no_data));//无数据提示

		XAxis xAxis = lxLineChart.getXAxis();
		xAxis.setPosition(XAxisPosition.BOTTOM);//设置x轴数据在底部
		xAxis.setTextColor(Color.BLACK); // 设置轴标签的颜色
		xAxis.setAxisLineWidth(2f);
		xAxis.setGranularity(1f);//设置x轴的最小间隔
		xAxis.setTextSize(8f);//设置x轴字体大小
		xAxis.setAxisLineColor(0xFFBFBFBF);
		xAxis.setDrawGridLines(false);// 是否显示坐标网格线	
		xAxis.setGridDashedLine(new DashPathEffect(new float[]{10,10}, 0f)); //启用虚线
		// The formatter reads listtimeXLDF each time a label is drawn, so the labels follow
		// whichever time list updateXldf stored last.
		xAxis.setValueFormatter(new TimeXLDFName());
		// Four labels are forced at equal spacing across the x range. They seldom land on whole
		// sample indexes, and the formatter truncates them.
		xAxis.setLabelCount(4, true);		

		YAxis axisYLeft = lxLineChart.getAxisLeft(); // 获取到左Y轴线
		axisYLeft.setTextSize(11);// 设置刻度标注文字的大小
		axisYLeft.setTextColor(Color.BLACK); // 设置轴标签的颜色
		// This minimum is also the edge that the line fill formatters in dataXljkfx return.
		axisYLeft.setAxisMinimum(0f);// 设置Y轴最小值
		axisYLeft.setAxisLineWidth(1f);//左边Y轴线宽
		axisYLeft.setAxisLineColor(Color.WHITE);//左边Y轴颜色
		axisYLeft.setLabelCount(5, true);//设置竖向坐标标签的数量
		axisYLeft.setDrawGridLines(true); //是否是绘制网格线	
		//左侧Y轴每格的虚线设置
		axisYLeft.setGridDashedLine(new DashPathEffect(new float[]{5,5}, 0f)); //启用虚线
		axisYLeft.setDrawZeroLine(false);// 是否画零点线
		axisYLeft.setDrawLimitLinesBehindData(true);//网格 画在数据后面

		// Each chart gets its own marker instance, bound to that chart by setChartView and shown
		// when an entry is highlighted.
		TJChartMarkerView mv = new TJChartMarkerView(this);//自定义MarkView
		mv.setChartView(lxLineChart); // For bounds control
		lxLineChart.setMarker(mv); // Set the marker to the chart
	}
	/**
	 * 线路
	 * void
	 */
	private void updateXldf() {
		// Clears the four entry lists, rebuilds them from edxldfPorts and hands off to dataXljkfx.
		// Port indexes 0 to 3 are read into lists, and later ports match none of the four
		// branches.
		xldflineEntry1.clear();
		xldflineEntry2.clear();
		xldflineEntry3.clear();
		xldflineEntry4.clear();
		if (edxldfPorts != null && edxldfPorts.size() > 0) {
			for (int j = 0; j < edxldfPorts.size(); j++) {
				// A port needs more than one data value to be plotted. A port with one value or
				// none leaves its list empty but still counts toward isset in dataXljkfx.
				if (edxldfPorts.get(j).getXLDF_data() != null
						&& edxldfPorts.get(j).getXLDF_data().size() > 1) {
					// The shared time list is swapped to this port's list, so the axis labels end
					// up using the last plotted port's times.
					listtimeXLDF = edxldfPorts.get(j).getXLDF_Time();
					listdataXLDF = edxldfPorts.get(j).getXLDF_data();
					if (j == 0) {
						// The loop runs over the time list; a reading missing from a shorter data
						// list plots and shows as 0.
						for (int i = 0; i < listtimeXLDF.size(); i++) {
							float value = 0f;
							try {
								value = Float.parseFloat(listdataXLDF.get(i).trim());
							} catch (Exception e) {
								value = 0f;
							}
							// The data text is the time, a newline, the port name, a full-width
							// colon and the raw string. A reading of "abc" plots at 0 but shows
							// abc, while "2.5" plots at 2.5. A missing reading, past the end of
							// the data list, shows the fallback 0.0.
							Entry entry = new Entry(i, value,
									listtimeXLDF.get(i)+ "\n" +edxldfPorts.get(0).getXLDFName()+"\uff1a" + (i < listdataXLDF.size() ? listdataXLDF.get(i) : String.valueOf(value)));
							xldflineEntry1.add(entry);
						}
					} else if (j == 1) {
						// Port 1 follows the same rules into xldflineEntry2, with its own name in
						// the data text.
						for (int i = 0; i < listtimeXLDF.size(); i++) {
							float value = 0f;
							try {
								value = Float.parseFloat(listdataXLDF.get(i).trim());
							} catch (Exception e) {
								value = 0f;
							}
							Entry entry = new Entry(i, value,
									listtimeXLDF.get(i)+ "\n" +edxldfPorts.get(1).getXLDFName()+"\uff1a" + (i < listdataXLDF.size() ? listdataXLDF.get(i) : String.valueOf(value)));
							xldflineEntry2.add(entry);
						}
					} else if (j == 2) {
						for (int i = 0; i < listtimeXLDF.size(); i++) {
							float value = 0f;
							try {
								value = Float.parseFloat(listdataXLDF.get(i).trim());
							} catch (Exception e) {
								value = 0f;
							}
							Entry entry = new Entry(i, value,
									listtimeXLDF.get(i)+ "\n" +edxldfPorts.get(2).getXLDFName()+"\uff1a" + (i < listdataXLDF.size() ? listdataXLDF.get(i) : String.valueOf(value)));
							xldflineEntry3.add(entry);
						}
					} else if (j == 3) {
						for (int i = 0; i < listtimeXLDF.size(); i++) {
							float value = 0f;
							try {
								value = Float.parseFloat(listdataXLDF.get(i).trim());
							} catch (Exception e) {
								value = 0f;
							}
							Entry entry = new Entry(i, value,
									listtimeXLDF.get(i)+ "\n" +edxldfPorts.get(3).getXLDFName()+"\uff1a" + (i < listdataXLDF.size() ? listdataXLDF.get(i) : String.valueOf(value)));
							xldflineEntry4.add(entry);
						}
					}
				}
			}
		} 
		// Runs even when edxldfPorts is empty, so the chart is set to zero lines.
		dataXljkfx();
	}
	/**
	 * 输配线路画线
	 * void
	 */
	private void dataXljkfx() {
		// isset counts the ports in edxldfPorts, not the filled lists, so a port whose data was
		// too short still gets an empty set.
		int isset = edxldfPorts.size();
		// Once data with one set per port exists, the data sets are refilled in place by index and
		// keep their styling. Another port count builds and styles them again.
		if (lxLineChart.getData() != null && (lxLineChart.getData()).getDataSetCount() == isset) {
			// Sets are matched to lists by position: index 0 gets xldflineEntry1, and so on. This
			// is the same order in which the build branch adds them.
			if(isset > 0){
				line1 = (LineDataSet) (lxLineChart.getData()).getDataSetByIndex(0);
				line1.setValues(xldflineEntry1);
				if(isset > 1){
					line2 = (LineDataSet) (lxLineChart.getData()).getDataSetByIndex(1);
					line2.setValues(xldflineEntry2);
					if(isset > 2){
						line3 = (LineDataSet) (lxLineChart.getData()).getDataSetByIndex(2);
						line3.setValues(xldflineEntry3);
						if(isset > 3){
							line4 = (LineDataSet) (lxLineChart.getData()).getDataSetByIndex(3);
							line4.setValues(xldflineEntry4);
						}
					}
				}
			}
			// notifyDataChanged makes the LineData recompute its ranges from the new values.
			// notifyDataSetChanged then makes the chart recompute its axes before the redraw.
			lxLineChart.getData().notifyDataChanged();
			lxLineChart.notifyDataSetChanged();
		} else {
			// Build branch: line k + 1 is created and styled when isset > k, with a fixed colour
			// per position. The refresh branch later reuses these sets with their styling.
			if(isset > 0){
				// create a dataset and give it a type
				line1 = new LineDataSet(xldflineEntry1, "");
				line1.setAxisDependency(AxisDependency.LEFT);
				line1.setMode(LineDataSet.Mode.LINEAR); // 设置曲线为直线
				line1.setCubicIntensity(0.05f);
				line1.setDrawValues(false); // 是否在拐点处显示数据
				line1.setDrawFilled(false);// 是否绘制曲线下面的阴影
				line1.setDrawCircles(true); // 是否绘制拐点
				line1.setDrawCircleHole(true); // 空心点
				line1.setLineWidth(2f);// 设置线的宽度
				line1.setCircleRadius(3f);// 设置焦点圆心的大小
				line1.setCircleColor(0xFFFFEB3B); // 设置拐点上的圆点颜色
				line1.setColor(0xFFFFEB3B);// 设置线颜色
				line1.setDrawHorizontalHighlightIndicator(false);// 高亮线

				// The fill formatter returns the left axis minimum, set to 0 in viewXljkfx, as the
				// lower edge of a fill.
				line1.setFillFormatter(new IFillFormatter() {
					@Override
					public float getFillLinePosition(ILineDataSet dataSet,LineDataProvider dataProvider) {
						// 填充到左Y轴最小值
						return lxLineChart.getAxisLeft().getAxisMinimum();
					}
				});
				if(isset > 1){
					line2 = new LineDataSet(xldflineEntry2, "");
					line2.setAxisDependency(AxisDependency.LEFT);
					line2.setMode(LineDataSet.Mode.LINEAR); // 设置曲线为直线
					line2.setCubicIntensity(0.05f);
					line2.setDrawValues(false); // 是否在拐点处显示数据
					line2.setDrawFilled(false);// 是否绘制曲线下面的阴影
					line2.setDrawCircles(true); // 是否绘制拐点
					line2.setDrawCircleHole(true); // 空心点
					line2.setLineWidth(2f);// 设置线的宽度
					line2.setCircleRadius(3f);// 设置焦点圆心的大小
					line2.setCircleColor(0xFF43CF7C); // 设置拐点上的圆点颜色
					line2.setColor(0xFF43CF7C);// 设置线颜色
					line2.setDrawHorizontalHighlightIndicator(false);// 高亮线

					line2.setFillFormatter(new IFillFormatter() {
						@Override
						public float getFillLinePosition(ILineDataSet dataSet,LineDataProvider dataProvider) {
							// 填充到左Y轴最小值
							return lxLineChart.getAxisLeft().getAxisMinimum();
						}
					});
					if(isset > 2){
						line3 = new LineDataSet(xldflineEntry3, "");
						line3.setAxisDependency(AxisDependency.LEFT);
						line3.setMode(LineDataSet.Mode.LINEAR); // 设置曲线为直线
						line3.setCubicIntensity(0.05f);
						line3.setDrawValues(false); // 是否在拐点处显示数据
						line3.setDrawFilled(false);// 是否绘制曲线下面的阴影
						line3.setDrawCircles(true); // 是否绘制拐点
						line3.setDrawCircleHole(true); // 空心点
						line3.setLineWidth(2f);// 设置线的宽度
						line3.setCircleRadius(3f);// 设置焦点圆心的大小
						line3.setCircleColor(0xFFFF5733); // 设置拐点上的圆点颜色
						line3.setColor(0xFFFF5733);// 设置线颜色
						line3.setDrawHorizontalHighlightIndicator(false);// 高亮线

						line3.setFillFormatter(new IFillFormatter() {
							@Override
							public float getFillLinePosition(ILineDataSet dataSet,LineDataProvider dataProvider) {
								// 填充到左Y轴最小值
								return lxLineChart.getAxisLeft().getAxisMinimum();
							}
						});
						if(isset > 3){
							line4 = new LineDataSet(xldflineEntry4, "");
							line4.setAxisDependency(AxisDependency.LEFT);
							line4.setMode(LineDataSet.Mode.LINEAR); // 设置曲线为直线
							line4.setCubicIntensity(0.05f);
							line4.setDrawValues(false); // 是否在拐点处显示数据
							line4.setDrawFilled(false);// 是否绘制曲线下面的阴影
							line4.setDrawCircles(true); // 是否绘制拐点
							line4.setDrawCircleHole(true); // 空心点
							line4.setLineWidth(2f);// 设置线的宽度
							line4.setCircleRadius(3f);// 设置焦点圆心的大小
							line4.setCircleColor(0xFF7948EA); // 设置拐点上的圆点颜色
							line4.setColor(0xFF7948EA);// 设置线颜色
							line4.setDrawHorizontalHighlightIndicator(false);// 高亮线
	
							line4.setFillFormatter(new IFillFormatter() {
								@Override
								public float getFillLinePosition(ILineDataSet dataSet,LineDataProvider dataProvider) {
									// 填充到左Y轴最小值
									return lxLineChart.getAxisLeft().getAxisMinimum();
								}
							});
						}		
					}	
							
				}	
			}			
			// create a data object with the datasets
			try {
				// Sets are added in position order so that index k is line k + 1, the order the
				// refresh branch relies on. With five or more ports four sets are added, so the
				// next count check compares 4 with isset and this branch runs again.
				List<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
				if(isset > 0){
					dataSets.add(line1);//显示一条线
					if(isset > 1){
						dataSets.add(line2);//显示两条线
						if(isset > 2){
							dataSets.add(line3);//显示三条线
							if(isset > 3){
								dataSets.add(line4);//显示四条线
							}
						}
					}
				}
				// An empty list still gives a LineData. The next call with ports then fails the
				// count check and builds new sets.
				LineData data = new LineData(dataSets);
				lxLineChart.setData(data);
			} catch (Exception e) {	
				// A failure while building is printed, and the chart keeps its previous data.
				e.printStackTrace();
			}
			
		}
		// Redraws after either branch.
		lxLineChart.invalidate();

	}
	
	private void viewSbxlldqx() {
		// Finds the LD views, binds ldAdapter to ldnameList, wires LdCheckedChangeListener and
		// styles ldLineChart and ldBarChart. The section starts in the listener's line mode, with
		// the bar chart and llDate1 hidden.
		llLoading2 = (LinearLayout) findViewById(R.id.ll_loading2);
		ldLineChart = (LineChart) findViewById(R.id.LD_lineChart);
		ldBarChart = (BarChart) findViewById(R.id.LD_barChart);
		ldLvView = (CustomHorizontalListView) findViewById(R.id.LD_lvView);
		llDate1 = (LinearLayout) findViewById(R.id.ll_date1);
		gvLdcurve = (GridView)findViewById(R.id.gv_ldcurve);
		// ldnameList is still empty here. updateSbxlldqx fills it and calls notifyDataSetChanged.
		ldAdapter = new CurveDLAdapter(this, ldnameList);
		gvLdcurve.setAdapter(ldAdapter);
		tvld1 = (TextView) findViewById(R.id.tvld1);
		tvld2 = (TextView) findViewById(R.id.tvld2);
		tvld3 = (TextView) findViewById(R.id.tvld3);
		tvld4 = (TextView) findViewById(R.id.tvld4);
		tvld5 = (TextView) findViewById(R.id.tvld5);
		tvld6 = (TextView) findViewById(R.id.tvld6);
		tvld7 = (TextView) findViewById(R.id.tvld7);
		ldLineChart.setVisibility(View.VISIBLE);
		ldBarChart.setVisibility(View.GONE);
		llDate1.setVisibility(View.GONE);

		// Switching mode only changes visibility. Each update fills both charts whichever one is
		// showing.
		RadioGroup rg = (RadioGroup) findViewById(R.id.rg_ld);
		rbLdbar = (RadioButton) findViewById(R.id.rb_ldbar);
		rbLdline = (RadioButton) findViewById(R.id.rb_ldline);		
		rbLdlv = (RadioButton) findViewById(R.id.rb_ldlv);
		rg.setOnCheckedChangeListener(LdCheckedChangeListener);
		ldLineChart.getLegend().setEnabled(false);// 去除图例显示
		ldLineChart.getDescription().setEnabled(false);// 去除右下角（描述）
		YAxis yAxisRight = ldLineChart.getAxisRight(); // 获取右边的轴线
		yAxisRight.setEnabled(false);// 设置不启用
		ldLineChart.setDrawGridBackground(false);//设置是否显示表格颜色
		ldLineChart.setDragEnabled(true); // 是否可以拖拽
		ldLineChart.setScaleEnabled(true); // 是否可以缩放
		ldLineChart.setPinchZoom(true); // 是否 x轴 和 y轴 同比例放大缩小
		ldLineChart.setTouchEnabled(true); // 设置是否可以触摸
		ldLineChart.setDoubleTapToZoomEnabled(true);// 启用/禁用双击缩放
		ldLineChart.setNoDataText(getResources().getString(R.string.str_no_data));//无数据提示	
		
		XAxis xAxis = ldLineChart.getXAxis();
		xAxis.setPosition(XAxisPosition.BOTTOM);//设置x轴数据在底部
		xAxis.setTextColor(Color.BLACK); // 设置轴标签的颜色
		xAxis.setAxisLineWidth(2f);
		xAxis.setGranularity(1f);//设置x轴的最小间隔
		xAxis.setTextSize(8f);//设置x轴字体大小
		xAxis.setAxisLineColor(0xFFBFBFBF);
		xAxis.setDrawGridLines(false);// 是否显示坐标网格线		
		xAxis.setGridDashedLine(new DashPathEffect(new float[]{10,10}, 0f)); //启用虚线
		// Uses step 1, since the line chart's x values are the sample indexes.
		xAxis.setValueFormatter(new TimeLDName());
		xAxis.setLabelCount(4, true);		

		YAxis axisYLeft = ldLineChart.getAxisLeft(); // 获取到左Y轴线
		axisYLeft.setTextSize(11);// 设置刻度标注文字的大小
		axisYLeft.setTextColor(Color.BLACK); // 设置轴标签的颜色
		axisYLeft.setAxisMinimum(0f);// 设置Y轴最小值
		axisYLeft.setAxisLineWidth(1f);//左边Y轴线宽
		axisYLeft.setAxisLineColor(Color.WHITE);//左边Y轴颜色
		axisYLeft.setLabelCount(5, true);//设置竖向坐标标签的数量
		axisYLeft.setDrawGridLines(true); //是否是绘制网格线	
		//左侧Y轴每格的虚线设置
		axisYLeft.setGridDashedLine(new DashPathEffect(new float[]{5,5}, 0f)); //启用虚线
		axisYLeft.setDrawZeroLine(false);// 是否画零点线
		axisYLeft.setDrawLimitLinesBehindData(true);// 网格 画在数据后面
		
		ldBarChart.getLegend().setEnabled(false);//去除图例显示
		ldBarChart.getDescription().setEnabled(false);//去除右下角（描述）
		YAxis yAxisRight2 = ldBarChart.getAxisRight();//获取右边的轴线
		yAxisRight2.setEnabled(false);//不显示右侧Y轴
		ldBarChart.setDrawGridBackground(false);//设置是否显示网格背景色
		ldBarChart.setDragEnabled(true); // 是否可以拖拽
		ldBarChart.setScaleEnabled(true); // 是否可以缩放
		ldBarChart.setPinchZoom(true); // 是否 x轴 和 y轴 同比例放大缩小
		ldBarChart.setTouchEnabled(true); // 设置是否可以触摸
		ldBarChart.setDoubleTapToZoomEnabled(true);// 启用/禁用双击缩放
		ldBarChart.setNoDataText(getResources().getString(R.string.str_no_data));//无数据提示

		// The bar chart's axis starts with the step-1 formatter. dateldBarzx replaces it with one
		// whose step is the group width when there are several ports.
		XAxis xAxis2 = ldBarChart.getXAxis();
		xAxis2.setPosition(XAxisPosition.BOTTOM);//设置x轴数据在底部
		xAxis2.setDrawGridLines(false);// 是否显示坐标网格线
		xAxis2.setAxisLineWidth(2f);
		xAxis2.setGranularity(1f);//设置x轴的最小间隔
		xAxis2.setTextSize(8f);//设置x轴字体大小
		xAxis2.setAxisLineColor(0xFFBFBFBF);
		xAxis2.setValueFormatter(new TimeLDName());
		xAxis2.setLabelCount(4, true);
		
		YAxis axisYLeft2 = ldBarChart.getAxisLeft();//获取到左Y轴线
		//虚线设置(虚线长度，间距长度，相位)
		axisYLeft2.enableGridDashedLine(5f, 5f, 0f);
		axisYLeft2.setTextSize(11f);//刻度标注文字的大小
		axisYLeft2.setTextColor(Color.BLACK); // 设置轴标签的颜色
		axisYLeft2.setAxisLineColor(Color.WHITE);//左边Y轴颜色
		axisYLeft2.setAxisMinimum(0f);// 设置Y轴最小值
		axisYLeft2.setLabelCount(5, true);//设置竖向坐标标签的数量
		// Lets the maximum follow the data while the minimum stays at 0.
		axisYLeft2.resetAxisMaximum();
		axisYLeft2.setDrawZeroLine(false);// 是否画零点线
		axisYLeft2.setDrawLimitLinesBehindData(true);// 网格 画在数据后面	
		//左侧Y轴每格的虚线设置
		axisYLeft2.setGridDashedLine(new DashPathEffect(new float[]{5,5}, 0f)); //启用虚线
		
		// Each chart gets its own marker instance, since setChartView binds a marker to one chart.
		TJChartMarkerView mv1 = new TJChartMarkerView(this);//自定义MarkView
		mv1.setChartView(ldLineChart); // For bounds control
		ldLineChart.setMarker(mv1); // Set the marker to the chart	
		
		TJChartMarkerView mv2 = new TJChartMarkerView(this);//自定义MarkView
		mv2.setChartView(ldBarChart); // For bounds control
		ldBarChart.setMarker(mv2); // Set the marker to the chart
	}
	
	/**
	 * Maps an x position on the LD charts to a time from listtimeLD. mStep is the x distance
	 * between samples: 1 for the line chart and for a single bar set, and the group width when
	 * dateldBarzx groups the bars.
	 */
	private class TimeLDName extends ValueFormatter {
		
		private DecimalFormat mFormat;
		// x distance from one sample to the next: 1, or the group width of grouped bars
		private float mStep = 1f;
		
		public TimeLDName() {
			mFormat = new DecimalFormat("#");
		}

		/**
		 * With 3 ports the group width is (0.23 + 0.05) * 3 + 0.16 = 1.0. With 2 ports it is 0.72,
		 * so a label at x 1.44 reads index 2.
		 */
		public TimeLDName(float step) {
			this();
			mStep = step;
		}

		/**
		 * Positions past the end of listtimeLD give an empty label. Exceptions, such as a negative
		 * index, are printed and also give an empty label.
		 */
		@Override
		public String getFormattedValue(float value) {
			try {
				if (listtimeLD.size() < 1) {
					return "";
				} else if ((int) (value / mStep) < listtimeLD.size()) {
					return listtimeLD.get((int) (value / mStep));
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
     * 更新设备负荷曲线信息
     */
    private void updateSbxlldqx() {
		// Clears the LD line, bar and name lists, rebuilds them from edldPorts, refreshes the name
		// grid and table, then redraws both charts. Clearing first means that a port missing from
		// a new result leaves an empty list rather than old points.
		ldlineEntry1.clear();ldlineEntry2.clear();
		ldlineEntry3.clear();ldlineEntry4.clear();
		ldlineEntry5.clear();ldlineEntry6.clear();
		ldlineEntry7.clear();ldlineEntry8.clear();
		ldlineEntry9.clear();ldlineEntry10.clear();
		ldlineEntry11.clear();ldlineEntry12.clear();
		ldbarEntrie1.clear();ldbarEntrie2.clear(); ldbarEntrie3.clear();ldbarEntrie4.clear();
		ldbarEntrie5.clear();ldbarEntrie6.clear(); ldbarEntrie7.clear();ldbarEntrie8.clear();
		ldbarEntrie9.clear();ldbarEntrie10.clear(); ldbarEntrie11.clear();ldbarEntrie12.clear();
        ldnameList.clear();
        // Ports are read in order. A port is plotted and named only when its data list has more
        // than one value.
        if(edldPorts!=null&&edldPorts.size()>0){
			for(int i=0;i<edldPorts.size();i++){
                  if(edldPorts.get(i).getLD_data()!=null&&edldPorts.get(i).getLD_data().size()>1) { //若该筒仓的数据存在
					 // listtimeLD and listdataLD are pointed at this port's lists, so after the
					 // loop they belong to the last port plotted. The axis labels and the bar axis
					 // maximum read them.
					 listtimeLD=edldPorts.get(i).getLD_Time();
					 listdataLD=edldPorts.get(i).getLD_data();
                     ldnameList.add(edldPorts.get(i).getLdname());
					// The loop runs over the time list. If the data list is shorter, get throws,
					// the catch prints the exception, and the point is plotted at 0.
					for(int j=0;j<listtimeLD.size();j++){
						float ld=0;
						try {
							ld=Float.parseFloat(listdataLD.get(j).trim());
						} catch (Exception e) {
							e.printStackTrace();
							ld=0;
						}
						// The data text holds the parsed float, so "12" shows as 12.0 and an
						// unparsable reading shows as 0.0. lxLineChart, by contrast, shows the raw
						// string.
						Entry entry1 = new Entry(j,ld,listtimeLD.get(j)+"\n"+edldPorts.get(i).getLdname()+"："+ld);
						BarEntry barEntry = new BarEntry(j,ld,edldPorts.get(i).getLD_Time().get(j)+"\n"+edldPorts.get(i).getLdname()+"："+ld);
						// Port index i picks list pair i + 1, and ports past index 11 match no
						// case and are not plotted. Name labels exist for ports 0 to 6, and their
						// text is rewritten once per sample.
						switch (i) {
							case 0:
								ldlineEntry1.add(entry1);
								ldbarEntrie1.add(barEntry);

								tvld1.setText(edldPorts.get(i).getLdname());
								break;
							case 1:
								ldlineEntry2.add(entry1);
								ldbarEntrie2.add(barEntry);

								tvld2.setText(edldPorts.get(i).getLdname());
								break;
							case 2:
								ldlineEntry3.add(entry1);
								ldbarEntrie3.add(barEntry);

								tvld3.setText(edldPorts.get(i).getLdname());
								break;
							case 3:
								ldlineEntry4.add(entry1);
								ldbarEntrie4.add(barEntry);

								tvld4.setText(edldPorts.get(i).getLdname());
								break;
							case 4:
								ldlineEntry5.add(entry1);
								ldbarEntrie5.add(barEntry);

								tvld5.setText(edldPorts.get(i).getLdname());
								break;
							case 5:
								ldlineEntry6.add(entry1);
								ldbarEntrie6.add(barEntry);

								tvld6.setText(edldPorts.get(i).getLdname());
								break;
							case 6:
								ldlineEntry7.add(entry1);
								ldbarEntrie7.add(barEntry);

								tvld7.setText(edldPorts.get(i).getLdname());
								break;
							case 7:
								ldlineEntry8.add(entry1);
								ldbarEntrie8.add(barEntry);
								break;
							case 8:
								ldlineEntry9.add(entry1);
								ldbarEntrie9.add(barEntry);
								break;
							case 9:
								ldlineEntry10.add(entry1);
								ldbarEntrie10.add(barEntry);
							 	break;
							case 10:
								ldlineEntry11.add(entry1);
								ldbarEntrie11.add(barEntry);
								break;
							case 11:
								ldlineEntry12.add(entry1);
								ldbarEntrie12.add(barEntry);
								break;

						}
					}
				}
			}
		}

		//筒仓数据列表
        if(ldAdapter!=null){
            // The column count follows the number of named ports: three or more use three columns,
            // and two or one use that many. With none, the previous count stays.
            if (ldnameList != null) {
                if (ldnameList.size() > 2) {
                    gvLdcurve.setNumColumns(3);
                } else if(ldnameList.size()==2) {
                    gvLdcurve.setNumColumns(2);
                }else if(ldnameList.size()==1){
                    gvLdcurve.setNumColumns(1);
                }
            }
            // The adapter was built on ldnameList, which was refilled in place above.
            ldAdapter.notifyDataSetChanged();
        }

		// Each call builds the adapter on the list held at that moment.
		LDdataViewAdapter = new DataViewAdapter(this, edldPorts);
		ldLvView.setAdapter(LDdataViewAdapter);
        // The line chart is drawn before the bar chart. Both read the entry lists filled above and
        // edldPorts.size().
        dateldLineqx();
		dateldBarzx();

	}
    /*
      更新设备负荷曲线信息
     */
	private void dateldLineqx(){
		// lineSize counts ports, not names, so a port with too little data still gets an empty
		// set.
		int lineSize=edldPorts.size();
		// Reuse path: while the chart holds one data set per port, the sets are updated in place by
		// index. Another port count goes to the rebuild branch.
		if (ldLineChart.getData() != null &&  ((LineData) ldLineChart.getData()).getDataSetCount() == lineSize) {
			if (lineSize>0) {
				// Set index k is paired with ldlineEntry(k + 1), which matches the add order of
				// the build branch.
				line1 = (LineDataSet) ((LineData) ldLineChart.getData()).getDataSetByIndex(0);
				line1.setValues(ldlineEntry1);
				if (lineSize>1) {
					line2 = (LineDataSet) ((LineData) ldLineChart.getData()).getDataSetByIndex(1);
					line2.setValues(ldlineEntry2);
					if (lineSize>2) {
						line3 = (LineDataSet) ((LineData) ldLineChart.getData()).getDataSetByIndex(2);
						line3.setValues(ldlineEntry3);
						if (lineSize>3) {
							line4 = (LineDataSet) ((LineData) ldLineChart.getData()).getDataSetByIndex(3);
							line4.setValues(ldlineEntry4);
							if (lineSize>4) {
								line5 = (LineDataSet) ((LineData) ldLineChart.getData()).getDataSetByIndex(4);
								line5.setValues(ldlineEntry5);
								if (lineSize>5) {
									line6 = (LineDataSet) ((LineData) ldLineChart.getData()).getDataSetByIndex(5);
									line6.setValues(ldlineEntry6);
									if (lineSize>6) {
										line7 = (LineDataSet) ((LineData) ldLineChart.getData()).getDataSetByIndex(6);
										line7.setValues(ldlineEntry7);
										if (lineSize>7) {
											line8 = (LineDataSet) ((LineData) ldLineChart.getData()).getDataSetByIndex(7);
											line8.setValues(ldlineEntry8);
											if (lineSize>8) {
												line9 = (LineDataSet) ((LineData) ldLineChart.getData()).getDataSetByIndex(8);
												line9.setValues(ldlineEntry9);
												if (lineSize>9) {
													line10 = (LineDataSet) ((LineData) ldLineChart.getData()).getDataSetByIndex(9);
													line10.setValues(ldlineEntry10);
													if (lineSize>10) {
														line11 = (LineDataSet) ((LineData) ldLineChart.getData()).getDataSetByIndex(10);
														line11.setValues(ldlineEntry11);
														if (lineSize>11) {
															line12 = (LineDataSet) ((LineData) ldLineChart.getData()).getDataSetByIndex(11);
															line12.setValues(ldlineEntry12);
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

			((LineData) ldLineChart.getData()).notifyDataChanged();
			// Makes the chart recompute its axes after the LineData recomputed its ranges.
			ldLineChart.notifyDataSetChanged();
		}else {
			// Build branch: line k + 1 exists when lineSize > k, with one fixed colour per
			// position. The DL, WD and DY line charts use the same twelve colour values in the
			// same order.
			if (lineSize>0){
				line1=new LineDataSet(ldlineEntry1,"");
				line1.setAxisDependency(AxisDependency.LEFT);
				line1.setMode(LineDataSet.Mode.LINEAR);
				line1.setCubicIntensity(0.05f);
				line1.setDrawValues(false);
				line1.setDrawFilled(false);
				line1.setDrawCircles(true);
				line1.setDrawCircleHole(true);
				line1.setLineWidth(2f);
				line1.setCircleRadius(3f);
				line1.setCircleColor(0xFFFF6767);
				line1.setColor(0xFFFF6767);

				if (lineSize>1){
					line2=new LineDataSet(ldlineEntry2,"");
					line2.setAxisDependency(AxisDependency.LEFT);
					line2.setMode(LineDataSet.Mode.LINEAR);
					line2.setCubicIntensity(0.05f);
					line2.setDrawValues(false);
					line2.setDrawFilled(false);
					line2.setDrawCircles(true);
					line2.setDrawCircleHole(true);
					line2.setLineWidth(2f);
					line2.setCircleRadius(3f);
					line2.setCircleColor(0xFFB6A2DE);
					line2.setColor(0xFFB6A2DE);

					if (lineSize>2){
						line3=new LineDataSet(ldlineEntry3,"");
						line3.setAxisDependency(AxisDependency.LEFT);
						line3.setMode(LineDataSet.Mode.LINEAR);
						line3.setCubicIntensity(0.05f);
						line3.setDrawValues(false);
						line3.setDrawFilled(false);
						line3.setDrawCircles(true);
						line3.setDrawCircleHole(true);
						line3.setLineWidth(2f);
						line3.setCircleRadius(3f);
						line3.setCircleColor(0xFF5AB1EF);
						line3.setColor(0xFF5AB1EF);

						if (lineSize>3){
							line4=new LineDataSet(ldlineEntry4,"");
							line4.setAxisDependency(AxisDependency.LEFT);
							line4.setMode(LineDataSet.Mode.LINEAR);
							line4.setCubicIntensity(0.05f);
							line4.setDrawValues(false);
							line4.setDrawFilled(false);
							line4.setDrawCircles(true);
							line4.setDrawCircleHole(true);
							line4.setLineWidth(2f);
							line4.setCircleRadius(3f);
							line4.setCircleColor(0xFFFFB980);
							line4.setColor(0xFFFFB980);

							if (lineSize>4){
								line5=new LineDataSet(ldlineEntry5,"");
								line5.setAxisDependency(AxisDependency.LEFT);
								line5.setMode(LineDataSet.Mode.LINEAR);
								line5.setCubicIntensity(0.05f);
								line5.setDrawValues(false);
								line5.setDrawFilled(false);
								line5.setDrawCircles(true);
								line5.setDrawCircleHole(true);
								line5.setLineWidth(2f);
								line5.setCircleRadius(3f);
								line5.setCircleColor(0xFFD87A80);
								line5.setColor(0xFFD87A80);

								if (lineSize>5){
									line6=new LineDataSet(ldlineEntry6,"");
									line6.setAxisDependency(AxisDependency.LEFT);
									line6.setMode(LineDataSet.Mode.LINEAR);
									line6.setCubicIntensity(0.05f);
									line6.setDrawValues(false);
									line6.setDrawFilled(false);
									line6.setDrawCircles(true);
									line6.setDrawCircleHole(true);
									line6.setLineWidth(2f);
									line6.setCircleRadius(3f);
									line6.setCircleColor(0xFF8D98B3);
									line6.setColor(0xFF8D98B3);

									if (lineSize>6){
										line7=new LineDataSet(ldlineEntry7,"");
										line7.setAxisDependency(AxisDependency.LEFT);
										line7.setMode(LineDataSet.Mode.LINEAR);
										line7.setCubicIntensity(0.05f);
										line7.setDrawValues(false);
										line7.setDrawFilled(false);
										line7.setDrawCircles(true);
										line7.setDrawCircleHole(true);
										line7.setLineWidth(2f);
										line7.setCircleRadius(3f);
										line7.setCircleColor(0xFFE5CF0D);
										line7.setColor(0xFFE5CF0D);

										if (lineSize>7){
											line8=new LineDataSet(ldlineEntry8,"");
											line8.setAxisDependency(AxisDependency.LEFT);
											line8.setMode(LineDataSet.Mode.LINEAR);
											line8.setCubicIntensity(0.05f);
											line8.setDrawValues(false);
											line8.setDrawFilled(false);
											line8.setDrawCircles(true);
											line8.setDrawCircleHole(true);
											line8.setLineWidth(2f);
											line8.setCircleRadius(3f);
											line8.setCircleColor(0xFF2E14DE);
											line8.setColor(0xFF2E14DE);

											if (lineSize>8){
												line9=new LineDataSet(ldlineEntry9,"");
												line9.setAxisDependency(AxisDependency.LEFT);
												line9.setMode(LineDataSet.Mode.LINEAR);
												line9.setCubicIntensity(0.05f);
												line9.setDrawValues(false);
												line9.setDrawFilled(false);
												line9.setDrawCircles(true);
												line9.setDrawCircleHole(true);
												line9.setLineWidth(2f);
												line9.setCircleRadius(3f);
												line9.setCircleColor(0xFFEB0718);
												line9.setColor(0xFFEB0718);

												if (lineSize>9){
													line10=new LineDataSet(ldlineEntry10,"");
													line10.setAxisDependency(AxisDependency.LEFT);
													line10.setMode(LineDataSet.Mode.LINEAR);
													line10.setCubicIntensity(0.05f);
													line10.setDrawValues(false);
													line10.setDrawFilled(false);
													line10.setDrawCircles(true);
													line10.setDrawCircleHole(true);
													line10.setLineWidth(2f);
													line10.setCircleRadius(3f);
													line10.setCircleColor(0xFF80FF00);
													line10.setColor(0xFF80FF00);

													if (lineSize>10){
														line11=new LineDataSet(ldlineEntry11,"");
														line11.setAxisDependency(AxisDependency.LEFT);
														line11.setMode(LineDataSet.Mode.LINEAR);
														line11.setCubicIntensity(0.05f);
														line11.setDrawValues(false);
														line11.setDrawFilled(false);
														line11.setDrawCircles(true);
														line11.setDrawCircleHole(true);
														line11.setLineWidth(2f);
														line11.setCircleRadius(3f);
														line11.setCircleColor(0xFFFF00FF);
														line11.setColor(0xFFFF00FF);

														if (lineSize>11){
															line12=new LineDataSet(ldlineEntry12,"");
															line12.setAxisDependency(AxisDependency.LEFT);
															line12.setMode(LineDataSet.Mode.LINEAR);
															line12.setCubicIntensity(0.05f);
															line12.setDrawValues(false);
															line12.setDrawFilled(false);
															line12.setDrawCircles(true);
															line12.setDrawCircleHole(true);
															line12.setLineWidth(2f);
															line12.setCircleRadius(3f);
															line12.setCircleColor(0xFF808040);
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

			// Sets go in position order, and this LineData replaces the chart's previous data,
			// including any sets for ports that are gone.
			try {
				List<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
				if (lineSize>0) {
					dataSets.add(line1);
					if (lineSize>1){
						dataSets.add(line2);
						if (lineSize>2){
							dataSets.add(line3);
							if (lineSize>3){
								dataSets.add(line4);
								if (lineSize>4){
									dataSets.add(line5);
									if (lineSize>5){
										dataSets.add(line6);
										if (lineSize>6){
											dataSets.add(line7);
											if (lineSize>7){
												dataSets.add(line8);
												if (lineSize>8){
													dataSets.add(line9);
													if (lineSize>9){
														dataSets.add(line10);
														if (lineSize>10){
															dataSets.add(line11);
															if (lineSize>11){
																dataSets.add(line12);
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
				LineData data = new LineData(dataSets);
				ldLineChart.setData(data);
			} catch (Exception e) {
				// Errors are printed, and the previous data stays on the chart.
				e.printStackTrace();
			}
		}

        // Redraws after either branch.
        ldLineChart.invalidate();
	}


    private void dateldBarzx() {
        // ports is edldPorts.size(). It decides the number of sets, whether bars are grouped and
        // which highlight check runs.
        int ports=edldPorts.size();
        // An existing chart with one set per port is refreshed in place and not rebuilt, so colours
        // and styling from its build are kept. Set i is always paired with ldbarEntrie(i + 1), in
        // the order the sets were added.
        if (ldBarChart.getData() != null &&
                ldBarChart.getData().getDataSetCount() == ports) {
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
            // Ranges are recomputed for the new values before the chart recalculates its axes.
            ldBarChart.getData().notifyDataChanged();
            ldBarChart.notifyDataSetChanged();
        }  else {
            // Build branch: set k + 1 is created when ports > k, with a fixed colour per position
            // and value text turned off.
            if (ports > 0){
                set1 = new BarDataSet(ldbarEntrie1, "");
                set1.setDrawIcons(false);
                set1.setDrawValues(false);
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
            // Sets are added in position order, so index k is set k + 1 as the refresh branch
            // expects.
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
            // The step-1 formatter suits a single set, whose bars sit on the sample indexes.
            BarData data2 = new BarData(dataSets);
            ldBarChart.getXAxis().setValueFormatter(new TimeLDName());
            // A single set gets bars half a unit wide. Several sets get their width in the
            // grouping step below.
            if (ports<2){
                data2.setValueTextSize(10f);
                data2.setBarWidth(0.5f);
            }
            // Value labels use one decimal place and no suffix, drawn in white.
            data2.setValueFormatter(new StackedValueFormatter(false, "",1 ));
            data2.setValueTextColor(Color.WHITE);
            ldBarChart.setData(data2);
        }
        // With two or more sets the bars are grouped. The group width is (0.23 + 0.05) * ports +
        // 0.16, for example 1.0 with three ports, and the axis runs from 0 to that width times
        // listdataLD.size(). With 3 ports and 8 samples the axis ends at 8.0.
        if (ports>1)  {
            // Set after either branch, so a refreshed chart is also laid out with bars 0.23 wide.
            ldBarChart.getBarData().setBarWidth(0.23f);
            float groupSpace = 0.16f;
            float barSpace = 0.05f;
            // The formatter's step is the group width, so with width 1.0 a label at x 2.0 reads
            // time index 2.
            ldBarChart.getXAxis().setValueFormatter(new TimeLDName(ldBarChart.getBarData().getGroupWidth(groupSpace, barSpace)));
            ldBarChart.getXAxis().setAxisMinimum(0);
            ldBarChart.getXAxis().setAxisMaximum(0 + ldBarChart.getBarData().getGroupWidth(groupSpace, barSpace) * listdataLD.size());
            // groupBars moves the bars so that group k starts at x = k * group width, which is
            // what the step above assumes.
            ldBarChart.groupBars(0, groupSpace, barSpace);
            // Clears any highlight left from the previous data.
            ldBarChart.highlightValues(null);

            // Highlighting is turned off when set 1 holds exactly one entry with y -1 and the
            // other sets are empty. Otherwise it is on, and the bars animate for 3000 ms on both
            // axes. The size test comes first, so get(0) is not reached on an empty set 1.
            if( ports == 2 ){
                if( ldbarEntrie1.size() == 1 && ldbarEntrie2.size() == 0  && ldbarEntrie1.get(0).getY()==-1 ){
                    ldBarChart.getData().setHighlightEnabled(false);
                }else {
                    ldBarChart.getData().setHighlightEnabled(true);
                    ldBarChart.animateXY(3000, 3000);
                }
            }else if(ports == 3){
                // Three sets: the same test with set 3 also required empty. Each later case adds
                // one more empty-set condition.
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

        // Runs on every call, so the bar fit, the redraw and the 1000 ms y animation apply to
        // refresh and rebuild alike.
        ldBarChart.setFitBars(true); // make the x-axis fit exactly all bars
        ldBarChart.invalidate();
        ldBarChart.animateY(1000);
    }

    /**
     * 设置x轴数据名称
     */
    private class TimeDLName extends ValueFormatter {
        private DecimalFormat mFormat;
        // x distance from one sample to the next: 1, or the group width of grouped bars
        private float mStep = 1f;

        /**
         * The default step 1 serves dlLineChart and a single DL bar set, whose x values are sample
         * indexes.
         */
        public TimeDLName() {
            mFormat = new DecimalFormat("#");
        }

        /**
         * datedlBarzx passes the group width here, for example 0.72 for two sets, so the grouped x
         * positions map back to sample indexes.
         */
        public TimeDLName(float step) {
            this();
            mStep = step;
        }

        @Override
        public String getFormattedValue(float value) {
            String label = "";
            try {
                if (listtimeDL.size() < 1) {
                    return "";
                }
                // x is divided by the step and the cast truncates, so a forced label at x 1.67
                // with step 1 shows index 1. An index past the end gives a blank label, and a
                // negative one throws, is caught and also gives a blank.
                int index = (int) (value / mStep);
                if (index < listtimeDL.size()) {
                    label = listtimeDL.get(index);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return label;
        }
    }

    //初始化设备信电量曲线
    private void viewSbxldlqx() {
        // Finds the DL views, binds dlAdapter to dlnameList, wires DLCheckedChangeListener and
        // styles dlLineChart and dlBarChart. The section opens in line mode.
        llLoading3 = (LinearLayout) findViewById(R.id.ll_loading3);
        dlLineChart = (LineChart) findViewById(R.id.DL_lineChart);
        dlBarChart = (BarChart) findViewById(R.id.DL_barChart);
        dlLvView = (CustomHorizontalListView) findViewById(R.id.DL_lvView);
        llDate2 = (LinearLayout) findViewById(R.id.ll_date2);
        gvDlcurve = (GridView) findViewById(R.id.gv_dlcurve);
        dlAdapter = new CurveDLAdapter(this, dlnameList);
        gvDlcurve.setAdapter(dlAdapter);
        
        dlLineChart.setVisibility(View.VISIBLE);
        llDate2.setVisibility(View.GONE);
        dlBarChart.setVisibility(View.GONE);

        tvdl1 = (TextView) findViewById(R.id.tvdl1);
        tvdl2 = (TextView) findViewById(R.id.tvdl2);
        tvdl3 = (TextView) findViewById(R.id.tvdl3);
        tvdl4 = (TextView) findViewById(R.id.tvdl4);
        tvdl5 = (TextView) findViewById(R.id.tvdl5);
        tvdl6 = (TextView) findViewById(R.id.tvdl6);
        tvdl7 = (TextView) findViewById(R.id.tvdl7);


        // The listener only swaps visibility. Both charts are filled on every update.
        RadioGroup rg_dl = (RadioGroup) findViewById(R.id.rg_dl);
        rbDLbar = (RadioButton) findViewById(R.id.rb_dlbar);
        rbDLline = (RadioButton) findViewById(R.id.rb_dlline);
        rbDLlv = (RadioButton) findViewById(R.id.rb_dllv);
        rg_dl.setOnCheckedChangeListener(this.DLCheckedChangeListener);

        //日电量表格初始化
        dlLineChart.getLegend().setEnabled(false);// 去掉右下角标
        dlLineChart.getDescription().setEnabled(false);
        dlLineChart.getAxisRight().setEnabled(false);
        dlLineChart.setTouchEnabled(true);// 设置是否可以触摸
        dlLineChart.setDrawGridBackground(false);// 是否显示网格背景
        dlLineChart.setDragEnabled(true);// 是否可以拖拽
        dlLineChart.setScaleEnabled(true);// 是否可以缩放
        dlLineChart.setPinchZoom(true);
        dlLineChart.setDoubleTapToZoomEnabled(true);//设置双击缩放开启或禁用。（默认开启）
        dlLineChart.setNoDataText(getResources().getString(R.string.str_no_data));
        XAxis xAxis1 = dlLineChart.getXAxis();
        xAxis1.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis1.setTextColor(Color.BLACK);// 字体颜色
        xAxis1.setAxisLineWidth(2f);
        xAxis1.setGranularity(1f);
        xAxis1.setTextSize(8f);// 字体大小
        xAxis1.setAxisLineColor(0xffbfbfbf);
        xAxis1.setDrawGridLines(false);// 不显示网格线
        xAxis1.setGridDashedLine(new DashPathEffect(new float[]{10, 10}, 0));//虚线网格线样式
        // Reads listtimeDL when labels are drawn, so the labels follow the last DL port plotted.
        xAxis1.setValueFormatter(new TimeDLName());
        xAxis1.setLabelCount(4, true);

        YAxis dlleftYAxis = dlLineChart.getAxisLeft();
        dlleftYAxis.setTextSize(11f);// 字体大小
        dlleftYAxis.setTextColor(Color.BLACK);// 字体颜色
        dlleftYAxis.setAxisMinimum(0);// 最小值
        dlleftYAxis.setAxisLineWidth(1f);
        dlleftYAxis.setAxisLineColor(0xffffffff);
        dlleftYAxis.setLabelCount(5, true);
        dlleftYAxis.setDrawGridLines(true);
        dlleftYAxis.setGridDashedLine(new DashPathEffect(new float[]{5, 5}, 0));//虚线网格线样式
        dlleftYAxis.setDrawZeroLine(false);
        dlleftYAxis.setDrawLimitLinesBehindData(true);

        //日电量柱状图初始化
        dlBarChart.getLegend().setEnabled(false);
        dlBarChart.getDescription().setEnabled(false);
        dlBarChart.getAxisRight().setEnabled(false);
        dlBarChart.setDrawGridBackground(false);// 是否显示网格背景
        dlBarChart.setTouchEnabled(true);// 设置是否可以触摸
        dlBarChart.setDragEnabled(true);// 是否可以拖拽
        dlBarChart.setScaleEnabled(true);// 是否可以缩放
        dlBarChart.setPinchZoom(true);
        dlBarChart.setDoubleTapToZoomEnabled(true);//设置双击缩放开启或禁用。（默认开启）
        dlBarChart.setNoDataText(getResources().getString(R.string.str_no_data));
        XAxis dlxAxis2 = dlBarChart.getXAxis();
        dlxAxis2.setPosition(XAxis.XAxisPosition.BOTTOM);
        dlxAxis2.setDrawGridLines(false);
        dlxAxis2.setAxisLineWidth(2f);
        dlxAxis2.setGranularity(1f);
        dlxAxis2.setTextSize(8f);// 字体大小
        dlxAxis2.setAxisLineColor(0xffbfbfbf);
        // Replaced in datedlBarzx once the chart has data.
        dlxAxis2.setValueFormatter(new TimeDLName());
        dlxAxis2.setLabelCount(4, true);
        YAxis leftYAxis2 = dlBarChart.getAxisLeft();
        leftYAxis2.enableGridDashedLine(5f, 5f, 0f);//虚线网格线
        leftYAxis2.setTextSize(11f);// 字体大小
        leftYAxis2.setTextColor(Color.BLACK);// 字体颜色
        leftYAxis2.setAxisLineColor(0xffffffff);
        leftYAxis2.setAxisMinimum(0);// 最小值
        leftYAxis2.setLabelCount(5, true);
        leftYAxis2.resetAxisMaximum();
        leftYAxis2.setDrawZeroLine(false);
        leftYAxis2.setDrawLimitLinesBehindData(true);
        leftYAxis2.setGridDashedLine(new DashPathEffect(new float[]{5, 5}, 0));//虚线网格线样式

        // The two charts get separate marker instances.
        TJChartMarkerView tjMarkerView1 = new TJChartMarkerView(this);
        tjMarkerView1.setChartView(dlLineChart);
        dlLineChart.setMarker(tjMarkerView1);
        TJChartMarkerView tjMarkerView2 = new TJChartMarkerView(this);
        tjMarkerView2.setChartView(dlBarChart);
        dlBarChart.setMarker(tjMarkerView2);

    }

    //处理数据，刷新日电量曲线
    private void updateSbxldlqx() {
        // Clears and refills the DL entry and name lists from eddlPorts, refreshes the name grid,
        // redraws both charts and then gives the table a new adapter.
        dllineEntry1.clear();
        dllineEntry2.clear();
        dllineEntry3.clear();
        dllineEntry4.clear();
        dllineEntry5.clear();
        dllineEntry6.clear();
        dllineEntry7.clear();
        dllineEntry8.clear();
        dllineEntry9.clear();
        dllineEntry10.clear();
        dllineEntry11.clear();
        dllineEntry12.clear();
        dlbarEntrie1.clear();
        dlbarEntrie2.clear();
        dlbarEntrie3.clear();
        dlbarEntrie4.clear();
        dlbarEntrie5.clear();
        dlbarEntrie6.clear();
        dlbarEntrie7.clear();
        dlbarEntrie8.clear();
        dlbarEntrie9.clear();
        dlbarEntrie10.clear();
        dlbarEntrie11.clear();
        dlbarEntrie12.clear();
        dlnameList.clear();
        // A port is plotted and named only when its data list has more than one value.
        if (eddlPorts != null && eddlPorts.size() > 0) {
            for (int i = 0; i < eddlPorts.size(); i++) {
                if (eddlPorts.get(i).getDL_data() != null && eddlPorts.get(i).getDL_data().size() > 1) {
                    // The shared time and data lists are pointed at this port's lists. After the
                    // loop they belong to the last plotted port, which the labels and the bar axis
                    // read.
                    listtimeDL = eddlPorts.get(i).getDL_Time();
                    listdataDL = eddlPorts.get(i).getDL_data();
                    dlnameList.add(eddlPorts.get(i).getDlname());
                    for (int k = 0; k < listtimeDL.size(); k++) {
                        // dl_df stays 0 when parsing fails or the data list is shorter than the
                        // time list, since the catch leaves the initial value.
                        float dl_df = 0;
                        try {
                            dl_df = Float.parseFloat(listdataDL.get(k).trim());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The data text carries the parsed value, so "7" shows as 7.0.
                        Entry entry = new Entry(k, dl_df, listtimeDL.get(k) + "\n" + eddlPorts.get(i).getDlname() + "：" + dl_df);

                        BarEntry barEntry = new BarEntry(k, dl_df, eddlPorts.get(i).getDL_Time().get(k) + "\n" + eddlPorts.get(i).getDlname() + "：" + dl_df);
                        // Port index i feeds list pair i + 1. Labels exist for ports 0 to 6, and
                        // ports past index 11 are dropped.
                        switch (i) {
                            case 0:
                                dllineEntry1.add(entry);
                                dlbarEntrie1.add(barEntry);
                                tvdl1.setText(eddlPorts.get(i).getDlname());
                                break;
                            case 1:
                                dllineEntry2.add(entry);
                                dlbarEntrie2.add(barEntry);
                                tvdl2.setText(eddlPorts.get(i).getDlname());
                                break;
                            case 2:
                                dllineEntry3.add(entry);
                                dlbarEntrie3.add(barEntry);
                                tvdl3.setText(eddlPorts.get(i).getDlname());
                                break;
                            case 3:
                                dllineEntry4.add(entry);
                                dlbarEntrie4.add(barEntry);
                                tvdl4.setText(eddlPorts.get(i).getDlname());
                                break;
                            case 4:
                                dllineEntry5.add(entry);
                                dlbarEntrie5.add(barEntry);
                                tvdl5.setText(eddlPorts.get(i).getDlname());
                                break;
                            case 5:
                                dllineEntry6.add(entry);
                                dlbarEntrie6.add(barEntry);
                                tvdl6.setText(eddlPorts.get(i).getDlname());
                                break;
                            case 6:
                                dllineEntry7.add(entry);
                                dlbarEntrie7.add(barEntry);
                                tvdl7.setText(eddlPorts.get(i).getDlname());
                                break;
                            case 7:
                                dllineEntry8.add(entry);
                                dlbarEntrie8.add(barEntry);
                                break;
                            case 8:
                                dllineEntry9.add(entry);
                                dlbarEntrie9.add(barEntry);
                                break;
                            case 9:
                                dllineEntry10.add(entry);
                                dlbarEntrie10.add(barEntry);
                                break;
                            case 10:
                                dllineEntry11.add(entry);
                                dlbarEntrie11.add(barEntry);
                                break;
                            case 11:
                                dllineEntry12.add(entry);
                                dlbarEntrie12.add(barEntry);
                                break;
                        }
                    }
                }
            }
        }
        // Three or more names use three columns, and two or one use their count. With none, the
        // grid keeps its last setting.
        if (dlAdapter != null) {
            if (dlnameList != null) {
                if (dlnameList.size() > 2) {
                    gvDlcurve.setNumColumns(3);
                } else if (dlnameList.size() == 2) {
                    gvDlcurve.setNumColumns(2);

                } else if (dlnameList.size() == 1) {
                    gvDlcurve.setNumColumns(1);
                }
            }
            dlAdapter.notifyDataSetChanged();
        }
        // Here the charts are redrawn first, and the table gets its new adapter afterwards.
        datedlLineqx();
        datedlBarzx();
        // The table adapter is rebuilt on each refresh with the current port list.
        DLdataViewAdapter = new DataView1Adapter(this, eddlPorts);
        dlLvView.setAdapter(DLdataViewAdapter);
    }


    /**
     * Builds or refreshes the line datasets of the DL line chart from the port entry lists,
     * one dataset per port, up to twelve.
     */
    private void datedlLineqx(){
        // eddlPortsize counts ports, not plotted names, so a port with too little data gets an
        // empty set.
        int eddlPortsize = eddlPorts.size();
        // Logs the port count through L.i.
        L.i("eddlPorts.size()=====================>"+eddlPorts.size());
        // Existing datasets are refreshed in place rather than rebuilt, which keeps their styling.
        // A chart with no data, or with another number of datasets than ports, takes the build
        // branch instead.
        if(dlLineChart.getData() != null &&
                ((LineData) dlLineChart.getData()).getDataSetCount() == eddlPortsize){
            // Set k is paired with dllineEntry(k + 1), the order in which the build branch adds
            // them.
            if(eddlPortsize > 0){
                line1 = (LineDataSet) ((LineData)dlLineChart.getData()).getDataSetByIndex(0);
                line1.setValues(dllineEntry1);
                if(eddlPortsize > 1){
                    line2 = (LineDataSet) ((LineData)dlLineChart.getData()).getDataSetByIndex(1);
                    line2.setValues(dllineEntry2);
                    if(eddlPortsize > 2){
                        line3 = (LineDataSet) ((LineData)dlLineChart.getData()).getDataSetByIndex(2);
                        line3.setValues(dllineEntry3);
                        if(eddlPortsize > 3){
                            line4 = (LineDataSet) ((LineData)dlLineChart.getData()).getDataSetByIndex(3);
                            line4.setValues(dllineEntry4);
                            if(eddlPortsize > 4){
                                line5 = (LineDataSet) ((LineData)dlLineChart.getData()).getDataSetByIndex(4);
                                line5.setValues(dllineEntry5);
                                if(eddlPortsize > 5){
                                    line6 = (LineDataSet) ((LineData)dlLineChart.getData()).getDataSetByIndex(5);
                                    line6.setValues(dllineEntry6);
                                    if(eddlPortsize > 6){
                                        line7 = (LineDataSet) ((LineData)dlLineChart.getData()).getDataSetByIndex(6);
                                        line7.setValues(dllineEntry7);
                                        if(eddlPortsize > 7){
                                            line8 = (LineDataSet) ((LineData)dlLineChart.getData()).getDataSetByIndex(7);
                                            line8.setValues(dllineEntry8);
                                            if(eddlPortsize > 8){
                                                line9 = (LineDataSet) ((LineData)dlLineChart.getData()).getDataSetByIndex(8);
                                                line9.setValues(dllineEntry9);
                                                if(eddlPortsize > 9){
                                                    line10 = (LineDataSet) ((LineData)dlLineChart.getData()).getDataSetByIndex(9);
                                                    line10.setValues(dllineEntry10);
                                                    if(eddlPortsize > 10){
                                                        line11 = (LineDataSet) ((LineData)dlLineChart.getData()).getDataSetByIndex(10);
                                                        line11.setValues(dllineEntry11);
                                                        if(eddlPortsize > 11){
                                                            line12 = (LineDataSet) ((LineData)dlLineChart.getData()).getDataSetByIndex(11);
                                                            line12.setValues(dllineEntry12);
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
            ((LineData)dlLineChart.getData()).notifyDataChanged();
            // Recomputes the axes after the LineData ranges were recomputed.
            dlLineChart.notifyDataSetChanged();
        }else{
            // Build branch: one set per port up to twelve, each with its fixed position colour and
            // hollow circles on the points.
            if(eddlPortsize > 0){
                line1 = new LineDataSet(dllineEntry1,"");
                line1.setAxisDependency(YAxis.AxisDependency.LEFT);
                line1.setMode(LineDataSet.Mode.LINEAR);
                line1.setCubicIntensity(0.05f);
                line1.setDrawValues(false);//数值显示
                line1.setDrawFilled(false);//区域颜色填充
                line1.setDrawCircles(true);//折点处显示圆圈
                line1.setDrawCircleHole(true);
                line1.setLineWidth(2);      //线的宽度
                line1.setCircleRadius(3);   //折点处圆圈的半径
                line1.setCircleColor(0xFFFF6767);
                line1.setColor(0xFFFF6767); // 折线颜色
                if(eddlPortsize > 1){
                    line2 = new LineDataSet(dllineEntry2,"");
                    line2.setAxisDependency(YAxis.AxisDependency.LEFT);
                    line2.setMode(LineDataSet.Mode.LINEAR);
                    line2.setCubicIntensity(0.05f);
                    line2.setDrawValues(false);//数值显示
                    line2.setDrawFilled(false);//区域颜色填充
                    line2.setDrawCircles(true);//折点处显示圆圈
                    line2.setDrawCircleHole(true);
                    line2.setLineWidth(2);      //线的宽度
                    line2.setCircleRadius(3);   //折点处圆圈的半径
                    line2.setCircleColor(0xFFB6A2DE);
                    line2.setColor(0xFFB6A2DE); // 折线颜色
                    if(eddlPortsize > 2){
                        line3 = new LineDataSet(dllineEntry3,"");
                        line3.setAxisDependency(YAxis.AxisDependency.LEFT);
                        line3.setMode(LineDataSet.Mode.LINEAR);
                        line3.setCubicIntensity(0.05f);
                        line3.setDrawValues(false);//数值显示
                        line3.setDrawFilled(false);//区域颜色填充
                        line3.setDrawCircles(true);//折点处显示圆圈
                        line3.setDrawCircleHole(true);
                        line3.setLineWidth(2);      //线的宽度
                        line3.setCircleRadius(3);   //折点处圆圈的半径
                        line3.setCircleColor(0xFF5AB1EF);
                        line3.setColor(0xFF5AB1EF); // 折线颜色
                        if(eddlPortsize > 3){
                            line4 = new LineDataSet(dllineEntry4,"");
                            line4.setAxisDependency(YAxis.AxisDependency.LEFT);
                            line4.setMode(LineDataSet.Mode.LINEAR);
                            line4.setCubicIntensity(0.05f);
                            line4.setDrawValues(false);//数值显示
                            line4.setDrawFilled(false);//区域颜色填充
                            line4.setDrawCircles(true);//折点处显示圆圈
                            line4.setDrawCircleHole(true);
                            line4.setLineWidth(2);      //线的宽度
                            line4.setCircleRadius(3);   //折点处圆圈的半径
                            line4.setCircleColor(0xFFFFB980);
                            line4.setColor(0xFFFFB980); // 折线颜色
                            if(eddlPortsize > 4){
                                line5 = new LineDataSet(dllineEntry5,"");
                                line5.setAxisDependency(YAxis.AxisDependency.LEFT);
                                line5.setMode(LineDataSet.Mode.LINEAR);
                                line5.setCubicIntensity(0.05f);
                                line5.setDrawValues(false);//数值显示
                                line5.setDrawFilled(false);//区域颜色填充
                                line5.setDrawCircles(true);//折点处显示圆圈
                                line5.setDrawCircleHole(true);
                                line5.setLineWidth(2);      //线的宽度
                                line5.setCircleRadius(3);   //折点处圆圈的半径
                                line5.setCircleColor(0xFFD87A80);
                                line5.setColor(0xFFD87A80); // 折线颜色
                                if(eddlPortsize > 5){
                                    line6 = new LineDataSet(dllineEntry6,"");
                                    line6.setAxisDependency(YAxis.AxisDependency.LEFT);
                                    line6.setMode(LineDataSet.Mode.LINEAR);
                                    line6.setCubicIntensity(0.05f);
                                    line6.setDrawValues(false);//数值显示
                                    line6.setDrawFilled(false);//区域颜色填充
                                    line6.setDrawCircles(true);//折点处显示圆圈
                                    line6.setDrawCircleHole(true);
                                    line6.setLineWidth(2);      //线的宽度
                                    line6.setCircleRadius(3);   //折点处圆圈的半径
                                    line6.setCircleColor(0xFF8D98B3);
                                    line6.setColor(0xFF8D98B3); // 折线颜色
                                    if(eddlPortsize > 6){
                                        line7 = new LineDataSet(dllineEntry7,"");
                                        line7.setAxisDependency(YAxis.AxisDependency.LEFT);
                                        line7.setMode(LineDataSet.Mode.LINEAR);
                                        line7.setCubicIntensity(0.05f);
                                        line7.setDrawValues(false);//数值显示
                                        line7.setDrawFilled(false);//区域颜色填充
                                        line7.setDrawCircles(true);//折点处显示圆圈
                                        line7.setDrawCircleHole(true);
                                        line7.setLineWidth(2);      //线的宽度
                                        line7.setCircleRadius(3);   //折点处圆圈的半径
                                        line7.setCircleColor(0xFFE5CF0D);
                                        line7.setColor(0xFFE5CF0D); // 折线颜色
                                        if(eddlPortsize > 7){
                                            line8 = new LineDataSet(dllineEntry8,"");
                                            line8.setAxisDependency(YAxis.AxisDependency.LEFT);
                                            line8.setMode(LineDataSet.Mode.LINEAR);
                                            line8.setCubicIntensity(0.05f);
                                            line8.setDrawValues(false);//数值显示
                                            line8.setDrawFilled(false);//区域颜色填充
                                            line8.setDrawCircles(true);//折点处显示圆圈
                                            line8.setDrawCircleHole(true);
                                            line8.setLineWidth(2);      //线的宽度
                                            line8.setCircleRadius(3);   //折点处圆圈的半径
                                            line8.setCircleColor(0xFF2E14DE);
                                            line8.setColor(0xFF2E14DE); // 折线颜色
                                            if(eddlPortsize > 8){
                                                line9 = new LineDataSet(dllineEntry9,"");
                                                line9.setAxisDependency(YAxis.AxisDependency.LEFT);
                                                line9.setMode(LineDataSet.Mode.LINEAR);
                                                line9.setCubicIntensity(0.05f);
                                                line9.setDrawValues(false);//数值显示
                                                line9.setDrawFilled(false);//区域颜色填充
                                                line9.setDrawCircles(true);//折点处显示圆圈
                                                line9.setDrawCircleHole(true);
                                                line9.setLineWidth(2);      //线的宽度
                                                line9.setCircleRadius(3);   //折点处圆圈的半径
                                                line9.setCircleColor(0xFFEB0718);
                                                line9.setColor(0xFFEB0718); // 折线颜色
                                                if(eddlPortsize > 9){
                                                    line10 = new LineDataSet(dllineEntry10,"");
                                                    line10.setAxisDependency(YAxis.AxisDependency.LEFT);
                                                    line10.setMode(LineDataSet.Mode.LINEAR);
                                                    line10.setCubicIntensity(0.05f);
                                                    line10.setDrawValues(false);//数值显示
                                                    line10.setDrawFilled(false);//区域颜色填充
                                                    line10.setDrawCircles(true);//折点处显示圆圈
                                                    line10.setDrawCircleHole(true);
                                                    line10.setLineWidth(2);      //线的宽度
                                                    line10.setCircleRadius(3);   //折点处圆圈的半径
                                                    line10.setCircleColor(0xFF80FF00);
                                                    line10.setColor(0xFF80FF00); // 折线颜色
                                                    if(eddlPortsize > 10){
                                                        line11 = new LineDataSet(dllineEntry11,"");
                                                        line11.setAxisDependency(YAxis.AxisDependency.LEFT);
                                                        line11.setMode(LineDataSet.Mode.LINEAR);
                                                        line11.setCubicIntensity(0.05f);
                                                        line11.setDrawValues(false);//数值显示
                                                        line11.setDrawFilled(false);//区域颜色填充
                                                        line11.setDrawCircles(true);//折点处显示圆圈
                                                        line11.setDrawCircleHole(true);
                                                        line11.setLineWidth(2);      //线的宽度
                                                        line11.setCircleRadius(3);   //折点处圆圈的半径
                                                        line11.setCircleColor(0xFFFF00FF);
                                                        line11.setColor(0xFFFF00FF); // 折线颜色
                                                        if(eddlPortsize > 11){
                                                            line12 = new LineDataSet(dllineEntry12,"");
                                                            line12.setAxisDependency(YAxis.AxisDependency.LEFT);
                                                            line12.setMode(LineDataSet.Mode.LINEAR);
                                                            line12.setCubicIntensity(0.05f);
                                                            line12.setDrawValues(false);//数值显示
                                                            line12.setDrawFilled(false);//区域颜色填充
                                                            line12.setDrawCircles(true);//折点处显示圆圈
                                                            line12.setDrawCircleHole(true);
                                                            line12.setLineWidth(2);      //线的宽度
                                                            line12.setCircleRadius(3);   //折点处圆圈的半径
                                                            line12.setCircleColor(0xFF808040);
                                                            line12.setColor(0xFF808040); // 折线颜色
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
            // Sets are added in position order, and setData replaces the previous LineData.
            try {
                List<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
                if(eddlPortsize > 0) {
                    dataSets.add(line1);
                    if (eddlPortsize > 1) {
                        dataSets.add(line2);
                        if (eddlPortsize > 2) {
                            dataSets.add(line3);
                            if (eddlPortsize > 3) {
                                dataSets.add(line4);
                                if (eddlPortsize > 4) {
                                    dataSets.add(line5);
                                    if (eddlPortsize > 5) {
                                        dataSets.add(line6);
                                        if (eddlPortsize > 6) {
                                            dataSets.add(line7);
                                            if (eddlPortsize > 7) {
                                                dataSets.add(line8);
                                                if (eddlPortsize > 8) {
                                                    dataSets.add(line9);
                                                    if (eddlPortsize > 9) {
                                                        dataSets.add(line10);
                                                        if (eddlPortsize > 10) {
                                                            dataSets.add(line11);
                                                            if (eddlPortsize > 11) {
                                                                dataSets.add(line12);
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
                // With no ports this is a LineData with zero datasets. The next call with ports
                // then fails the count check above and rebuilds instead of refreshing.
                LineData data = new LineData(dataSets);
                dlLineChart.setData(data);
            }catch (Exception e){
                // A failure is printed, and the previous data stays on the chart.
                e.printStackTrace();
            }
        }
        // Redraws after either branch.
        dlLineChart.invalidate();
    }

	/**
	 * Refreshes or rebuilds dlBarChart from dlbarEntrie1 to dlbarEntrie12, then groups the bars
	 * when there are two or more ports.
	 */
	private void datedlBarzx () {
        // portsNumber decides the set count, whether bars are grouped and which highlight check
        // runs.
        int portsNumber=eddlPorts.size();
        // Existing sets are looked up by index, so they are reused only while the chart holds
        // portsNumber sets. New sets are only created in the else branch. Colors and the
        // single-set width of 0.5 are applied only at creation and are not redone here.
        if (dlBarChart.getData() != null && dlBarChart.getData().getDataSetCount() == portsNumber) {//如果图表已有数据
            if (portsNumber>0){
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

            // Ranges are recomputed for the new values, then the chart recomputes its axes.
            dlBarChart.getData().notifyDataChanged();
            dlBarChart.notifyDataSetChanged();
        }
        else {//如果图表还没有数据
            // The build branch's colours are the same hex values as the DL line colours, so a port
            // keeps one colour across both charts.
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
            // Sets are added in position order so that index k is set k + 1, as the refresh branch
            // expects.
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
            BarData dlBarData2 = new BarData(dlBarDataSets);
            // A fresh step-1 formatter for the new data. It is replaced below when the bars are
            // grouped.
            dlBarChart.getXAxis().setValueFormatter(new TimeDLName());
            // One set: bars half a unit wide, with value text size 10.
            if (portsNumber<2){
                dlBarData2.setValueTextSize(10f);
                dlBarData2.setBarWidth(0.5f);
            }
            dlBarData2.setValueFormatter(new StackedValueFormatter(false, "", 1));//数值保留一位小数
            dlBarData2.setValueTextColor(Color.WHITE);
            dlBarChart.setData(dlBarData2);
        }
        //给Chart设置多个BarDataSet后用以平分分配空间
        if (portsNumber>1){
            // Bar width 0.23, bar space 0.05 and group space 0.16 give a group width of 0.28 *
            // portsNumber + 0.16, for example 0.72 for two ports.
            dlBarChart.getBarData().setBarWidth(0.23f);
            // The label step is that group width, so with two ports x 1.44 reads time index 2.
            dlBarChart.getXAxis().setValueFormatter(new TimeDLName(dlBarChart.getBarData().getGroupWidth(0.16f, 0.05f)));

            // The axis spans the group width times listdataDL.size(), the sample count of the last
            // plotted port. With two ports and 10 samples it ends at 7.2.
            dlBarChart.getXAxis().setAxisMinimum(0);
            dlBarChart.getXAxis().setAxisMaximum(
                    dlBarChart.getBarData().getGroupWidth(0.16f, 0.05f) * listdataDL.size());
            //平分分配
            dlBarChart.groupBars(0f, 0.16f, 0.05f);//组的间隔等分
            dlBarChart.highlightValues(null);//清除高亮


            //当选中该点并高亮的时候，会将其X上的所有值以及旁边的一些块也进行高亮,所以当不显示时，就不启动高亮
            if (portsNumber==2){
                // Highlighting goes off when set 1 has one entry with y -1 and set 2 is empty.
                // Otherwise it is on and a 3000 ms XY animation starts. The size test
                // short-circuits before get(0).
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
                // Three sets: the same test with set 3 also required empty. The later cases each
                // add one more set.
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

		// These run on every call, after any XY animation started above.
		dlBarChart.setFitBars(true);//使条形完整显示
		dlBarChart.invalidate();//刷新图表
		dlBarChart.animateY(1000);

	}

	private class TimeWDName extends ValueFormatter {
		private DecimalFormat mFormat = new DecimalFormat("#");
		// x distance from one sample to the next: 1, or the group width of grouped bars
		private float mStep = 1f;

		/**
		 * The default step 1 serves wdLineChart and a single WD bar set.
		 */
		public TimeWDName() {

		}

		/**
		 * Does not call the no-argument constructor, but field initialisers still run, so mFormat
		 * is set either way.
		 */
		public TimeWDName(float step) {
			mStep = step;
		}

		@Override
		public String getFormattedValue(float value) {

			String string = "";
			try {
				if (listtimeWD.size() < 1) {
					return "";
				}
				// The float x position over the step is truncated to an index into the current
				// time list, so with step 1, 10 points and four forced labels, positions 0, 3, 6
				// and 9 read times 0, 3, 6 and 9. Any position past the end gets an empty label.
				int i = (int) (value / mStep);
				if (i < listtimeWD.size()) {
					string = (String) listtimeWD.get(i);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return string;
		}
	}

	/**
	 * 初始化设备性能温度曲线
	 */
	private void viewSbxlwdqx() {
		// Finds the WD views, binds wdAdapter to wdnameList, wires WDCheckedChangeListener and
		// styles wdLineChart and wdBarChart. The section opens in line mode with the bar chart and
		// llDate3 hidden.
		llLoading4 = (LinearLayout) findViewById(R.id.ll_loading4);
		wdLineChart = (LineChart) findViewById(R.id.WD_lineChart);
		wdBarChart = (BarChart) findViewById(R.id.WD_barChart);
		wdLvView = (CustomHorizontalListView) findViewById(R.id.WD_lvView);

		llDate3 = (LinearLayout) findViewById(R.id.ll_date3);
		wdLineChart.setVisibility(View.VISIBLE);
		wdBarChart.setVisibility(View.GONE);
		llDate3.setVisibility(View.GONE);

		gvWdcurve = (GridView) findViewById(R.id.gv_wdcurve);
		// wdnameList is empty here; updateSbxlwdqx refills it in place.
		wdAdapter = new CurveDLAdapter(ZHYDHistoricalCurve2Activity.this, wdnameList);
		gvWdcurve.setAdapter(wdAdapter);

		// The listener only swaps visibility. Both charts are kept filled.
		RadioGroup rgDatawd = (RadioGroup) findViewById(R.id.rg_wd);
		rbWDbar = (RadioButton) findViewById(R.id.rb_wdbar);
		rbWDline = (RadioButton) findViewById(R.id.rb_wdline);
		rbWDlv = (RadioButton) findViewById(R.id.rb_wdlv);
		rgDatawd.setOnCheckedChangeListener(WDCheckedChangeListener);

		// Label text comes from updateSbxlwdqx, and the visibility of labels 2 to 7 comes from
		// handlerMessage.
		tvwd1 = (TextView) findViewById(R.id.tvwd1);
		tvwd2 = (TextView) findViewById(R.id.tvwd2);
		tvwd3 = (TextView) findViewById(R.id.tvwd3);
		tvwd4 = (TextView) findViewById(R.id.tvwd4);
		tvwd5 = (TextView) findViewById(R.id.tvwd5);
		tvwd6 = (TextView) findViewById(R.id.tvwd6);
		tvwd7 = (TextView) findViewById(R.id.tvwd7);

		/**
		 * line chart init style
		 */
		wdLineChart.getLegend().setEnabled(false);
		wdLineChart.getDescription().setEnabled(false);
		wdLineChart.getAxisRight().setEnabled(false);

		wdLineChart.setDrawGridBackground(false);
		wdLineChart.setTouchEnabled(true);
		wdLineChart.setDragEnabled(true);
		wdLineChart.setScaleEnabled(true);
		wdLineChart.setPinchZoom(true);
		wdLineChart.setDoubleTapToZoomEnabled(true);
		wdLineChart.setNoDataText(getResources().getString(R.string.str_no_data));

		XAxis xAxis = wdLineChart.getXAxis();
		xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
		xAxis.setTextColor(Color.BLACK);
		xAxis.setAxisLineWidth(2f);
		xAxis.setGranularity(1f);
		xAxis.setTextSize(8f);
		xAxis.setAxisLineColor(0xffbfbfbf);
		xAxis.setDrawGridLines(false);
		// Reads listtimeWD when labels are drawn, so the labels follow the last WD port plotted.
		xAxis.setValueFormatter(new TimeWDName());// 设置时间
		xAxis.setLabelCount(4, true);

		YAxis leftAxis = wdLineChart.getAxisLeft();

		leftAxis.setTextSize(11f);
		leftAxis.setTextColor(Color.BLACK);
		leftAxis.setAxisMinimum(0f);
		leftAxis.setAxisLineWidth(1f);
		leftAxis.setAxisLineColor(Color.WHITE);
		leftAxis.setLabelCount(5, true);
		leftAxis.setDrawGridLines(true);
		leftAxis.setGridDashedLine(new DashPathEffect(new float[] { 5f, 5f }, 0f));
		leftAxis.setDrawZeroLine(false);
		leftAxis.setDrawLimitLinesBehindData(true);

		/**
		 * bar chart init style
		 */
		wdBarChart.getLegend().setEnabled(false);
		wdBarChart.getDescription().setEnabled(false);
		wdBarChart.getAxisRight().setEnabled(false);

		wdBarChart.setDrawGridBackground(false);
		wdBarChart.setDragEnabled(true);
		wdBarChart.setScaleEnabled(true);
		wdBarChart.setPinchZoom(true);
		wdBarChart.setDoubleTapToZoomEnabled(true);
		wdBarChart.setNoDataText(getResources().getString(R.string.str_no_data));

		XAxis xAxisBar = wdBarChart.getXAxis();
		xAxisBar.setPosition(XAxis.XAxisPosition.BOTTOM);
		xAxisBar.setDrawGridLines(false);
		xAxisBar.setAxisLineWidth(2f);
		xAxisBar.setGranularity(1f);
		xAxisBar.setTextSize(8f);
		xAxisBar.setAxisLineColor(0xffbfbfbf);
		// Replaced by datewdBarzx once data is set.
		xAxisBar.setValueFormatter(new TimeWDName());// 设置时间
		xAxisBar.setLabelCount(4, true);

		YAxis leftAxisbar = wdBarChart.getAxisLeft();
		leftAxisbar.enableGridDashedLine(5f, 5f, 0f);
		leftAxisbar.setTextSize(11f);
		leftAxisbar.setTextColor(Color.BLACK);
		leftAxisbar.setAxisLineColor(Color.WHITE);
		leftAxisbar.setAxisMinimum(0f);
		leftAxisbar.setLabelCount(5, true);
		leftAxisbar.resetAxisMaximum();
		leftAxisbar.setDrawZeroLine(false);
		leftAxisbar.setDrawLimitLinesBehindData(true);
		leftAxisbar.setGridDashedLine(new DashPathEffect(new float[] { 5f, 5f }, 0f));

		/**
		 * 图表交互
		 */
		TJChartMarkerView tjLineChart = new TJChartMarkerView(ZHYDHistoricalCurve2Activity.this);
		// Marker for the line chart. The bar chart gets its own instance below.
		tjLineChart.setChartView(wdLineChart);
		wdLineChart.setMarker(tjLineChart);

		TJChartMarkerView tjLineBar = new TJChartMarkerView(ZHYDHistoricalCurve2Activity.this);
		tjLineBar.setChartView(wdBarChart);
		wdBarChart.setMarker(tjLineBar);
	}

	/**
	 * 设备性能温度曲线数据更新
	 */

	private void updateSbxlwdqx() {

		// Clears and refills the WD line, bar and name lists from edwdPorts, then updates the name
		// grid, the table and both charts.
		wdlineEntry1.clear();
		wdlineEntry2.clear();
		wdlineEntry3.clear();
		wdlineEntry4.clear();
		wdlineEntry5.clear();
		wdlineEntry6.clear();
		wdlineEntry7.clear();
		wdlineEntry8.clear();
		wdlineEntry9.clear();
		wdlineEntry10.clear();
		wdlineEntry11.clear();
		wdlineEntry12.clear();

		wdbarEntrie1.clear();
		wdbarEntrie2.clear();
		wdbarEntrie3.clear();
		wdbarEntrie4.clear();
		wdbarEntrie5.clear();
		wdbarEntrie6.clear();
		wdbarEntrie7.clear();
		wdbarEntrie8.clear();
		wdbarEntrie9.clear();
		wdbarEntrie10.clear();
		wdbarEntrie11.clear();
		wdbarEntrie12.clear();

		wdnameList.clear();

		// Ports are read in order and plotted only when they have more than one data value.
		if (edwdPorts != null) {
			if (edwdPorts.size() > 0) {
				for (int i = 0; i < edwdPorts.size(); i++) {
					if (edwdPorts.get(i).getWD_data() != null) {
						if (edwdPorts.get(i).getWD_data().size() > 1) {

							// Swaps the shared time and data lists to this port. After the loop
							// the formatter and the bar axis use the last plotted port's lists.
							listtimeWD = edwdPorts.get(i).getWD_Time();
							listdataWD = edwdPorts.get(i).getWD_data();
							wdnameList.add(edwdPorts.get(i).getWdname());
							for (int j = 0; j < listtimeWD.size(); j++) {

								// A failed parse, or a data list shorter than the time list, gives
								// 0.
								float curveSensorVal;
								try {
									curveSensorVal = Float.parseFloat(listdataWD.get(j).trim());
								} catch (Exception e) {
									e.printStackTrace();
									curveSensorVal = 0;
								}
								// The data text carries the parsed value, so "21" shows as 21.0.
								Entry lineEntry = new Entry(j, curveSensorVal,
										listtimeWD.get(j) + "\n" + edwdPorts.get(i).getWdname() + "：" + curveSensorVal);
								BarEntry barEntrie = new BarEntry(j, curveSensorVal, edwdPorts.get(i).getWD_Time().get(j)
										+ "\n" + edwdPorts.get(i).getWdname() + "：" + curveSensorVal);

								// Index i selects list pair i + 1. Labels exist for ports 0 to 6,
								// and ports past index 11 are skipped.
								switch (i) {
								case 0:
									wdlineEntry1.add(lineEntry);
									wdbarEntrie1.add(barEntrie);
									tvwd1.setText(edwdPorts.get(i).getWdname());
									break;
								case 1:
									wdlineEntry2.add(lineEntry);
									wdbarEntrie2.add(barEntrie);
									tvwd2.setText(edwdPorts.get(i).getWdname());
									break;

								case 2:
									wdlineEntry3.add(lineEntry);
									wdbarEntrie3.add(barEntrie);
									tvwd3.setText(edwdPorts.get(i).getWdname());
									break;

								case 3:
									wdlineEntry4.add(lineEntry);
									wdbarEntrie4.add(barEntrie);
									tvwd4.setText(edwdPorts.get(i).getWdname());
									break;
								case 4:
									wdlineEntry5.add(lineEntry);
									wdbarEntrie5.add(barEntrie);
									tvwd5.setText(edwdPorts.get(i).getWdname());
									break;
								case 5:
									wdlineEntry6.add(lineEntry);
									wdbarEntrie6.add(barEntrie);
									tvwd6.setText(edwdPorts.get(i).getWdname());
									break;
								case 6:
									wdlineEntry7.add(lineEntry);
									wdbarEntrie7.add(barEntrie);
									tvwd7.setText(edwdPorts.get(i).getWdname());
									break;
								case 7:
									wdlineEntry8.add(lineEntry);
									wdbarEntrie8.add(barEntrie);
									break;
								case 8:
									wdlineEntry9.add(lineEntry);
									wdbarEntrie9.add(barEntrie);
									break;
								case 9:
									wdlineEntry10.add(lineEntry);
									wdbarEntrie10.add(barEntrie);
									break;
								case 10:
									wdlineEntry11.add(lineEntry);
									wdbarEntrie11.add(barEntrie);
									break;
								case 11:
									wdlineEntry12.add(lineEntry);
									wdbarEntrie12.add(barEntrie);
									break;
								}
							}
						}
					}
				}
			}
		}
		// Three or more names use three columns, two or one use their count, and none leaves the
		// last setting.
		if (wdAdapter != null) {
			if (wdnameList != null) {
				if (wdnameList.size() > 2) {
					gvWdcurve.setNumColumns(3);
				} else if (wdnameList.size() == 2) {
					gvWdcurve.setNumColumns(2);
				} else if (wdnameList.size() == 1) {
					gvWdcurve.setNumColumns(1);
				}
			}
			wdAdapter.notifyDataSetChanged();
		}
		// The adapter is rebuilt on every update with the current port list.
		WDdataViewAdapter = new DataView2Adapter(ZHYDHistoricalCurve2Activity.this, edwdPorts);
		wdLvView.setAdapter(WDdataViewAdapter);
		// The line chart is drawn first, then the bar chart. Both read edwdPorts.size().
		datewdLineqx();

		datewdBarzx();

	}




    /**
     * Refreshes wdLineChart in place when it already holds one set per WD port. Otherwise it
     * builds styled sets for the current count and replaces the chart's data.
     */
    private void datewdLineqx() {
        //设置水温仪数据
        int count = edwdPorts.size();
        // A chart with one data set per port has been built by this method before. Reusing those
        // sets keeps their colors and circle settings, and avoids building a new LineData on every
        // refresh.
        if (wdLineChart.getData() != null &&
                ((LineData) wdLineChart.getData()).getDataSetCount() == count) {
            // Set k is paired with wdlineEntry(k + 1), the add order of the build branch.
            if(count > 0) {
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
            // Recomputes the chart's axes after the LineData ranges.
            wdLineChart.notifyDataSetChanged();
        } else {
            // Build branch: line k + 1 exists when count > k, with the same position colours as
            // the other line charts.
            if(count > 0) {
                line1 = new LineDataSet(wdlineEntry1, "");
                //依附左侧Y轴
                line1.setAxisDependency(YAxis.AxisDependency.LEFT);
                line1.setMode(LineDataSet.Mode.LINEAR);
                line1.setCubicIntensity(0.05f);
                line1.setDrawValues(false);
                //设置折线图是否填充颜色
                line1.setDrawFilled(false);
                //设置折线图上的小圆点
                line1.setDrawCircles(true);
                line1.setDrawCircleHole(true);
                //设置折现宽度
                line1.setLineWidth(2f);
                //设置小圆点半径
                line1.setCircleRadius(3f);
                //设置小圆点颜色
                line1.setCircleColor(0xFFFF6767);
                //折线图颜色
                line1.setColor(0xFFFF6767);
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

            // Sets are added in position order, so index k is line k + 1.
            try {
                List<ILineDataSet> mILineDataSets = new ArrayList();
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
                // the next call with ports comes back to this build branch.
                LineData data2 = new LineData(mILineDataSets);
                // Later calls with the same count take the update branch.
                wdLineChart.setData(data2);
            } catch (Exception e){
                // A failure is printed, and the previous data stays.
                e.printStackTrace();
            }

        }
        // Redraws after either branch.
        wdLineChart.invalidate();
    }


    /**
     * Refreshes or rebuilds wdBarChart from the wdbarEntrie lists, and groups the bars for two or
     * more WD ports.
     */
    private void datewdBarzx() {
        // Refresh path, taken only while the chart holds one data set per port, because set N is
        // read back by index N-1.
        if (wdBarChart.getData() != null && wdBarChart.getData().getDataSetCount() == edwdPorts.size()) {
            // Both branches read edwdPorts.size() into their own size variable.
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
            // The chart recomputes its axes after the BarData ranges.
            wdBarChart.notifyDataSetChanged();

        } else {
            // Build branch: set k + 1 is created when size > k, and value text is off.
            int size=edwdPorts.size();
            // The colours match the WD line colours position for position.
            if(size>0) {
                set1 = new BarDataSet(wdbarEntrie1, "");
                set1.setDrawIcons(false);
                set1.setDrawValues(false);   // 不显示柱形顶部的数值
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
            // A step-1 formatter for a single set. The grouping step below replaces it.
            wdBarChart.getXAxis().setValueFormatter(new TimeWDName());
            if(size<2){
                data.setValueTextSize(10f);//设置标签字体大小
                data.setBarWidth(0.5f);//设置柱形的宽度占比，越大柱形越大
            }
            data.setValueFormatter(new StackedValueFormatter(false, "", 1));//设置柱顶标签的值
            data.setValueTextColor(Color.WHITE);// 设置值的字体颜色

            wdBarChart.setData(data);
        }

        // Grouping for two or more ports. The group width is (0.23 + 0.05) * ports + 0.16, so 4
        // ports give 1.28, and the axis ends at that width times listdataWD.size().
        if(edwdPorts.size()>1)
        {
            float groupSpace = 0.16f;   //柱状图组之间的间距
            float barSpace = 0.05f;      //每条柱状图之间的间距
            wdBarChart.getBarData().setBarWidth(0.23f); //设置柱子宽度
            // The label step equals the group width, so with 4 ports x 2.56 reads time index 2.
            wdBarChart.getXAxis().setValueFormatter(new TimeWDName(wdBarChart.getBarData().getGroupWidth(groupSpace, barSpace)));
            wdBarChart.getXAxis().setAxisMinimum(0); //"0"表示从0开始，设置x轴坐标最小值
            wdBarChart.getXAxis().setAxisMaximum(wdBarChart.getBarData().getGroupWidth(groupSpace, barSpace) * listdataWD.size());
            //有多少组就x轴坐标显示的最大坐标为柱状图组宽度*X轴坐标数量


            wdBarChart.groupBars(0, groupSpace, barSpace); //设置第一组柱状图距离y轴距离：X轴坐标左边显示0，那第一组柱状图居中，就在X轴坐标的距离为左边的一半
            //清空点击柱状图产生的高亮
            wdBarChart.highlightValues(null);
            // Highlighting goes off when set 1 has one entry with y -1 and set 2 is empty.
            // Otherwise it is on and the bars animate for 3000 ms.
            if(edwdPorts.size()==2)//2个
            {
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
                // Three ports: the same test with set 3 also required empty.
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
        wdBarChart.setFitBars(true);//使左右两侧的柏子显示完全，左右各空出半个柱子
        wdBarChart.invalidate();//刷新显示
        // The 1000 ms Y animation runs on every call.
        wdBarChart.animateY(1000);
    }

    private class TimeDYName extends ValueFormatter {

        private DecimalFormat mFormat;
        // x distance from one sample to the next: 1, or the group width of grouped bars
        private float mStep = 1f;

        /**
         * The default step 1 serves dyLineChart and a single DY bar set.
         */
        public TimeDYName() {
            mFormat = new DecimalFormat("#");
        }

        /**
         * datedyBarzx passes the group width here so that grouped x positions map back to sample
         * indexes.
         */
        public TimeDYName(float step) {
            this();
            mStep = step;
        }

        @Override
        public String getFormattedValue(float value) {
            String time = "";
            try {
                if (listtimeDY.size() < 1) {
                    return "";
                }
                // x is divided by the step and the cast truncates, so 2.7 with step 1 shows the
                // label at index 2. A negative value passes the size check, but get() throws and
                // the catch returns "".
                int i = (int) (value / mStep);
                if (i < listtimeDY.size()) {
                    time = listtimeDY.get(i);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            return time;
        }

    }


    private void viewSbxldyqx() {
        // Finds the DY views, binds dyAdapter to dynameList, wires dyCheckedChangeListener and
        // styles dyLineChart and dyBarChart. The section opens in line mode.
        llLoading5 = (LinearLayout) findViewById(R.id.ll_loading5);
        dyLineChart = (LineChart) findViewById(R.id.DY_lineChart);
        dyBarChart = (BarChart) findViewById(R.id.DY_barChart);
        dyLvView = (CustomHorizontalListView) findViewById(R.id.DY_lvView);
        llDate4 = (LinearLayout) findViewById(R.id.ll_date4);
        dyLineChart.setVisibility(View.VISIBLE);
        dyBarChart.setVisibility(View.GONE);
        llDate4.setVisibility(View.GONE);

        gvDycurve = (GridView) findViewById(R.id.gv_dycurve);
        // dynameList is empty here. updateSbxldyqx refills it in place and notifies this adapter.
        dyAdapter = new CurveDLAdapter(ZHYDHistoricalCurve2Activity.this, dynameList);

        gvDycurve.setAdapter(dyAdapter);


        // The listener only swaps visibility. Both charts are filled on each update.
        RadioGroup rg_Dy = (RadioGroup) findViewById(R.id.rg_dy);
        rbdybar = (RadioButton) findViewById(R.id.rb_dybar);
        rbdyline = (RadioButton) findViewById(R.id.rb_dyline);
        rbdylv = (RadioButton) findViewById(R.id.rb_dylv);
        rg_Dy.setOnCheckedChangeListener(dyCheckedChangeListener);

        // Label text comes from updateSbxldyqx, and the visibility of labels 2 to 7 comes from
        // handlerMessage.
        tvdy1 = (TextView) findViewById(R.id.tvdy1);
        tvdy2 = (TextView) findViewById(R.id.tvdy2);
        tvdy3 = (TextView) findViewById(R.id.tvdy3);
        tvdy4 = (TextView) findViewById(R.id.tvdy4);
        tvdy5 = (TextView) findViewById(R.id.tvdy5);
        tvdy6 = (TextView) findViewById(R.id.tvdy6);
        tvdy7 = (TextView) findViewById(R.id.tvdy7);

        dyLineChart.getLegend().setEnabled(false); // 不显示图例
        dyLineChart.getDescription().setEnabled(false); // 不显示描述
        dyLineChart.getAxisRight().setEnabled(false); // 不显示右Y轴
        dyLineChart.setDrawGridBackground(false); // 是否绘制背景颜色。
        // 如果设置为true，绘图区后面的背景矩形将绘制

        /**
         * 触摸交互选项
         */
        dyLineChart.setTouchEnabled(true); // True if the chart will respond to touch gestures
        dyLineChart.setDragEnabled(true); // true,能够移动图表
        dyLineChart.setScaleEnabled(true); // true表示x轴和y轴都可以拉伸
        dyLineChart.setPinchZoom(true); // 如果设置为true拉伸x轴和y轴将被强制一致。
        // 如果设置为false 轴可以独立拉伸
        dyLineChart.setDoubleTapToZoomEnabled(true); // 双击放大
        dyLineChart.setNoDataText(getResources().getString(R.string.str_no_data));

        XAxis xAxis = dyLineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(Color.BLACK);
        xAxis.setAxisLineWidth(2f);
        xAxis.setGranularity(1f);// 设置X轴坐标间隔
        xAxis.setTextSize(8f);
        xAxis.setAxisLineColor(0xffbfbfbf);
        xAxis.setDrawGridLines(false);
        // 坐标轴刻度字符串
        xAxis.setValueFormatter(new TimeDYName());
        // Four labels at equal spacing. TimeDYName truncates their fractional positions to
        // indexes.
        xAxis.setLabelCount(4, true);

        YAxis leftAxis = dyLineChart.getAxisLeft();
        leftAxis.setTextSize(11f);// 字体大小
        leftAxis.setTextColor(Color.BLACK);// 字体颜色
        leftAxis.setAxisMinimum(0f);
        leftAxis.setAxisLineWidth(1f);
        leftAxis.setAxisLineColor(Color.WHITE);
        leftAxis.setLabelCount(5, true);// 设置Y轴坐标数量
        leftAxis.setDrawGridLines(true); // 设置y轴是否有网格线
        leftAxis.setGridDashedLine(new DashPathEffect(
                new float[]{5, 5}, 0f));
        leftAxis.setDrawZeroLine(false);
        // limit lines are drawn behind data (and not on top)
        leftAxis.setDrawLimitLinesBehindData(true);
        /*********************************************************
         * 柱状图
         *********************************************************/
        dyBarChart.getLegend().setEnabled(false); // 不显示图例
        dyBarChart.getDescription().setEnabled(false); // 不显示描述
        dyBarChart.getAxisRight().setEnabled(false); // 不显示右Y轴
        dyBarChart.setDrawGridBackground(false); // 是否绘制背景颜色。
        // 如果设置为true，绘图区后面的背景矩形将绘制
        dyBarChart.setDragEnabled(true); // true,能够移动图表
        dyBarChart.setScaleEnabled(true); // true表示x轴和y轴都可以拉伸
        dyBarChart.setPinchZoom(true); // 如果设置为true拉伸x轴和y轴将被强制一致。
        // 如果设置为false 轴可以独立拉伸
        dyBarChart.setDoubleTapToZoomEnabled(true); // 双击放大
        dyBarChart.setNoDataText(getResources().getString(R.string.str_no_data));

        XAxis xAxis3 = dyBarChart.getXAxis();
        xAxis3.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis3.setDrawGridLines(false);
        xAxis3.setAxisLineWidth(2f);
        xAxis3.setGranularity(1f);// 设置X轴坐标间隔
        xAxis3.setTextSize(8f);
        xAxis3.setAxisLineColor(0xffbfbfbf);
        // Replaced by datedyBarzx once data is set.
        xAxis3.setValueFormatter(new TimeDYName());
        xAxis3.setLabelCount(4, true);

        YAxis leftAxis1 = dyBarChart.getAxisLeft();
        leftAxis1.enableGridDashedLine(5f, 5f, 0f);
        leftAxis1.setTextSize(11f);// 字体大小
        leftAxis1.setTextColor(Color.BLACK);// 字体颜色
        leftAxis1.setAxisLineColor(Color.WHITE);
        leftAxis1.setAxisMinimum(0f);
        leftAxis1.setLabelCount(5, true);// 设置Y轴坐标数量
        leftAxis1.resetAxisMaximum();
        leftAxis1.setDrawZeroLine(false);
        // limit lines are drawn behind data (and not on top)
        leftAxis1.setDrawLimitLinesBehindData(true);
        leftAxis1.setGridDashedLine(new DashPathEffect(new float[]{5, 5}, 0f));
        // The line and bar charts each get their own marker instance.
        TJChartMarkerView mv = new TJChartMarkerView(this);
        mv.setChartView(dyLineChart); // For bounds control
        dyLineChart.setMarker(mv); // Set the marker to the chart
        TJChartMarkerView mv1 = new TJChartMarkerView(this);
        mv1.setChartView(dyBarChart); // For bounds control
        dyBarChart.setMarker(mv1); // Set the marker to the chart

    }

    private void updateSbxldyqx() {

        // Clears and refills the DY line, bar and name lists from eddyPorts, then updates the name
        // grid, the table and both charts.
        dylineEntry1.clear();
        dylineEntry2.clear();
        dylineEntry3.clear();
        dylineEntry4.clear();
        dylineEntry5.clear();
        dylineEntry6.clear();
        dylineEntry7.clear();
        dylineEntry8.clear();
        dylineEntry9.clear();
        dylineEntry10.clear();
        dylineEntry11.clear();
        dylineEntry12.clear();

        dybarEntrie1.clear();
        dybarEntrie2.clear();
        dybarEntrie3.clear();
        dybarEntrie4.clear();
        dybarEntrie5.clear();
        dybarEntrie6.clear();
        dybarEntrie7.clear();
        dybarEntrie8.clear();
        dybarEntrie9.clear();
        dybarEntrie10.clear();
        dybarEntrie11.clear();
        dybarEntrie12.clear();

        dynameList.clear();

        // A port is plotted and named only when its data list has more than one value.
        if (eddyPorts != null && eddyPorts.size() > 0) {
            for (int i = 0; i < eddyPorts.size(); i++) {
                if (eddyPorts.get(i).getDY_data() != null
                        && eddyPorts.get(i).getDY_data().size() > 1) {
                    // Swaps the shared time and data lists to this port. After the loop they
                    // belong to the last plotted port.
                    listtimeDY = eddyPorts.get(i).getDY_Time();
                    listdataDY = eddyPorts.get(i).getDY_data();
                    dynameList.add(eddyPorts.get(i).getDyname());

                    for (int j = 0; j < listtimeDY.size(); j++) {

                        // A failed parse, or a data list shorter than the time list, gives 0.
                        float val1;
                        try {
                            val1 = Float.parseFloat(listdataDY.get(j).trim());
                        } catch (Exception e) {
                            e.printStackTrace();
                            val1 = 0;
                        }
                        // The data text carries the parsed value, so "5" shows as 5.0.
                        Entry entry = new Entry(j, val1, listtimeDY.get(j)
                                + "\n" + eddyPorts.get(i).getDyname() + "：" + val1);

                        BarEntry bentry = new BarEntry(j, val1, eddyPorts.get(i).getDY_Time().get(j)
                                + "\n" + eddyPorts.get(i).getDyname() + "：" + val1);

                        // Index i selects list pair i + 1. Labels exist for ports 0 to 6.
                        switch (i) {
                            case 0:
                                dylineEntry1.add(entry);

                                dybarEntrie1.add(bentry);
                                tvdy1.setText(eddyPorts.get(i).getDyname());

                                break;
                            case 1:
                                dylineEntry2.add(entry);

                                dybarEntrie2.add(bentry);
                                tvdy2.setText(eddyPorts.get(i).getDyname());
                                break;
                            case 2:
                                dylineEntry3.add(entry);

                                dybarEntrie3.add(bentry);
                                tvdy3.setText(eddyPorts.get(i).getDyname());

                                break;
                            case 3:
                                dylineEntry4.add(entry);

                                dybarEntrie4.add(bentry);
                                tvdy4.setText(eddyPorts.get(i).getDyname());

                                break;
                            case 4:
                                dylineEntry5.add(entry);

                                dybarEntrie5.add(bentry);
                                tvdy5.setText(eddyPorts.get(i).getDyname());

                                break;
                            case 5:
                                dylineEntry6.add(entry);

                                dybarEntrie6.add(bentry);
                                tvdy6.setText(eddyPorts.get(i).getDyname());

                                break;
                            case 6:
                                dylineEntry7.add(entry);

                                dybarEntrie7.add(bentry);

                                tvdy7.setText(eddyPorts.get(i).getDyname());


                                break;
                            case 7:
                                dylineEntry8.add(entry);

                                dybarEntrie8.add(bentry);
                                break;
                            case 8:
                                dylineEntry9.add(entry);

                                dybarEntrie9.add(bentry);
                                break;
                            case 9:
                                dylineEntry10.add(entry);

                                dybarEntrie10.add(bentry);
                                break;
                            case 10:
                                dylineEntry11.add(entry);

                                dybarEntrie11.add(bentry);
                                break;
                            case 11:
                                dylineEntry12.add(entry);

                                dybarEntrie12.add(bentry);
                                break;
                            // Ports past index 11 land here and are not plotted. The other
                            // sections' switches have no default but behave the same.
                            default:
                                break;
                        }


                    }

                }

            }
        }

        // Three or more names use three columns, two or one use their count, and none leaves the
        // last setting.
        if (dyAdapter != null) {
            if (dynameList != null) {
                if (dynameList.size() > 2) {
                    gvDycurve.setNumColumns(3);
                } else if (dynameList.size() == 2) {
                    gvDycurve.setNumColumns(2);
                } else if (dynameList.size() == 1) {
                    gvDycurve.setNumColumns(1);
                }
            }
            dyAdapter.notifyDataSetChanged();
        }

        // The adapter is rebuilt with the current eddyPorts on every update.
        dydataViewAdapter = new DataView3Adapter(
                ZHYDHistoricalCurve2Activity.this, eddyPorts);
        dyLvView.setAdapter(dydataViewAdapter);

        // The line chart is drawn first, then the bar chart. Both read eddyPorts.size().
        datedyLineqx();
        datedyBarzx();

    }


    // Fills the line datasets of the dynamic depth chart from the entry lists, one per port,
    // creating and configuring each dataset when the chart has no data yet.
    private void datedyLineqx() {
        int size = eddyPorts.size();
        // Reuses the existing datasets when the chart already holds one per port, so the styling
        // set on its build is kept and only the points change.
        if (dyLineChart.getData() != null && dyLineChart.getData().getDataSetCount() == size) {
            // Set k is paired with dylineEntry(k + 1), the add order of the build branch.
            if (size > 0) {
                line1 = (LineDataSet) dyLineChart.getData().getDataSetByIndex(0);
                line1.setValues(dylineEntry1);
                if (size > 1) {
                    line2 = (LineDataSet) dyLineChart.getData().getDataSetByIndex(1);
                    line2.setValues(dylineEntry2);
                    if (size > 2) {
                        line3 = (LineDataSet) dyLineChart.getData().getDataSetByIndex(2);
                        line3.setValues(dylineEntry3);
                        if (size > 3) {
                            line4 = (LineDataSet) dyLineChart.getData().getDataSetByIndex(3);
                            line4.setValues(dylineEntry4);
                            if (size > 4) {
                                line5 = (LineDataSet) dyLineChart.getData().getDataSetByIndex(4);
                                line5.setValues(dylineEntry5);
                                if (size > 5) {
                                    line6 = (LineDataSet) dyLineChart.getData().getDataSetByIndex(5);
                                    line6.setValues(dylineEntry6);
                                    if (size > 6) {
                                        line7 = (LineDataSet) dyLineChart.getData().getDataSetByIndex(6);
                                        line7.setValues(dylineEntry7);
                                        if (size > 7) {
                                            line8 = (LineDataSet) dyLineChart.getData().getDataSetByIndex(7);
                                            line8.setValues(dylineEntry8);
                                            if (size > 8) {
                                                line9 = (LineDataSet) dyLineChart.getData().getDataSetByIndex(8);
                                                line9.setValues(dylineEntry9);
                                                if (size > 9) {
                                                    line10 = (LineDataSet) dyLineChart.getData().getDataSetByIndex(9);
                                                    line10.setValues(dylineEntry10);
                                                    if (size > 10) {
                                                        line11 = (LineDataSet) dyLineChart.getData().getDataSetByIndex(10);
                                                        line11.setValues(dylineEntry11);
                                                        if (size > 11) {
                                                            line12 = (LineDataSet) dyLineChart.getData().getDataSetByIndex(11);
                                                            line12.setValues(dylineEntry12);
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

            // Ranges are recomputed, then the chart recomputes its axes.
            dyLineChart.getData().notifyDataChanged();
            dyLineChart.notifyDataSetChanged();
        }else{
                // Build branch: line k + 1 exists when size > k, with the same position colours as
                // the other line charts.
                if (size > 0) {
                    line1 = new LineDataSet(dylineEntry1, "");
                    line1.setAxisDependency(YAxis.AxisDependency.LEFT);//y曲线是屬於最前的左方
                    line1.setMode(LineDataSet.Mode.LINEAR);//线模式为直线
                    line1.setCubicIntensity(0.05f);//设置曲线平滑度，0为直线，1最平滑
                    line1.setDrawValues(false);//设置是否绘制原点对应的值
                    line1.setDrawFilled(false);// 禁用线以下的区域填色
                    line1.setDrawCircles(true); // 选择圆
                    line1.setDrawCircleHole(true);
                    line1.setLineWidth(2f);// 设置线宽
                    line1.setCircleRadius(3f);// 设置焦点圆心的大小
                    line1.setCircleColor(0xFFFF6767);
                    line1.setColor(0xFFFF6767);// 设置折线的颜色
                    if (size > 1) {
                        line2 = new LineDataSet(dylineEntry2, "");
                        line2.setAxisDependency(YAxis.AxisDependency.LEFT);//y曲线是屬於最前的左方
                        line2.setMode(LineDataSet.Mode.LINEAR);//线模式为直线
                        line2.setCubicIntensity(0.05f);//设置曲线平滑度，0为直线，1最平滑
                        line2.setDrawValues(false);//设置是否绘制原点对应的值
                        line2.setDrawFilled(false);// 禁用线以下的区域填色
                        line2.setDrawCircles(true); // 选择圆
                        line2.setDrawCircleHole(true);
                        line2.setLineWidth(2f);// 设置线宽
                        line2.setCircleRadius(3f);// 设置焦点圆心的大小
                        line2.setCircleColor(0xFFB6A2DE);
                        line2.setColor(0xFFB6A2DE);// 设置折线的颜色
                        if (size > 2) {
                            line3 = new LineDataSet(dylineEntry3, "");
                            line3.setAxisDependency(YAxis.AxisDependency.LEFT);//y曲线是屬於最前的左方
                            line3.setMode(LineDataSet.Mode.LINEAR);//线模式为直线
                            line3.setCubicIntensity(0.05f);//设置曲线平滑度，0为直线，1最平滑
                            line3.setDrawValues(false);//设置是否绘制原点对应的值
                            line3.setDrawFilled(false);// 禁用线以下的区域填色
                            line3.setDrawCircles(true); // 选择圆
                            line3.setDrawCircleHole(true);
                            line3.setLineWidth(2f);// 设置线宽
                            line3.setCircleRadius(3f);// 设置焦点圆心的大小
                            line3.setCircleColor(0xFF5AB1EF);
                            line3.setColor(0xFF5AB1EF);// 设置折线的颜色
                            if (size > 3) {
                                line4 = new LineDataSet(dylineEntry4, "");
                                line4.setAxisDependency(YAxis.AxisDependency.LEFT);//y曲线是屬於最前的左方
                                line4.setMode(LineDataSet.Mode.LINEAR);//线模式为直线
                                line4.setCubicIntensity(0.05f);//设置曲线平滑度，0为直线，1最平滑
                                line4.setDrawValues(false);//设置是否绘制原点对应的值
                                line4.setDrawFilled(false);// 禁用线以下的区域填色
                                line4.setDrawCircles(true); // 选择圆
                                line4.setDrawCircleHole(true);
                                line4.setLineWidth(2f);// 设置线宽
                                line4.setCircleRadius(3f);// 设置焦点圆心的大小
                                line4.setCircleColor(0xFFFFB980);
                                line4.setColor(0xFFFFB980);// 设置折线的颜色
                                if (size > 4) {
                                    line5 = new LineDataSet(dylineEntry5, "");
                                    line5.setAxisDependency(YAxis.AxisDependency.LEFT);//y曲线是屬於最前的左方
                                    line5.setMode(LineDataSet.Mode.LINEAR);//线模式为直线
                                    line5.setCubicIntensity(0.05f);//设置曲线平滑度，0为直线，1最平滑
                                    line5.setDrawValues(false);//设置是否绘制原点对应的值
                                    line5.setDrawFilled(false);// 禁用线以下的区域填色
                                    line5.setDrawCircles(true); // 选择圆
                                    line5.setDrawCircleHole(true);
                                    line5.setLineWidth(2f);// 设置线宽
                                    line5.setCircleRadius(3f);// 设置焦点圆心的大小
                                    line5.setCircleColor(0xFFD87A80);
                                    line5.setColor(0xFFD87A80);// 设置折线的颜色
                                    if (size > 5) {
                                        line6 = new LineDataSet(dylineEntry6, "");
                                        line6.setAxisDependency(YAxis.AxisDependency.LEFT);//y曲线是屬於最前的左方
                                        line6.setMode(LineDataSet.Mode.LINEAR);//线模式为直线
                                        line6.setCubicIntensity(0.05f);//设置曲线平滑度，0为直线，1最平滑
                                        line6.setDrawValues(false);//设置是否绘制原点对应的值
                                        line6.setDrawFilled(false);// 禁用线以下的区域填色
                                        line6.setDrawCircles(true); // 选择圆
                                        line6.setDrawCircleHole(true);
                                        line6.setLineWidth(2f);// 设置线宽
                                        line6.setCircleRadius(3f);// 设置焦点圆心的大小
                                        line6.setCircleColor(0xFF8D98B3);
                                        line6.setColor(0xFF8D98B3);// 设置折线的颜色
                                        if (size > 6) {
                                            line7 = new LineDataSet(dylineEntry7, "");
                                            line7.setAxisDependency(YAxis.AxisDependency.LEFT);//y曲线是屬於最前的左方
                                            line7.setMode(LineDataSet.Mode.LINEAR);//线模式为直线
                                            line7.setCubicIntensity(0.05f);//设置曲线平滑度，0为直线，1最平滑
                                            line7.setDrawValues(false);//设置是否绘制原点对应的值
                                            line7.setDrawFilled(false);// 禁用线以下的区域填色
                                            line7.setDrawCircles(true); // 选择圆
                                            line7.setDrawCircleHole(true);
                                            line7.setLineWidth(2f);// 设置线宽
                                            line7.setCircleRadius(3f);// 设置焦点圆心的大小
                                            line7.setCircleColor(0xFFE5CF0D);
                                            line7.setColor(0xFFE5CF0D);// 设置折线的颜色
                                            if (size > 7) {
                                                line8 = new LineDataSet(dylineEntry8, "");
                                                line8.setAxisDependency(YAxis.AxisDependency.LEFT);//y曲线是屬於最前的左方
                                                line8.setMode(LineDataSet.Mode.LINEAR);//线模式为直线
                                                line8.setCubicIntensity(0.05f);//设置曲线平滑度，0为直线，1最平滑
                                                line8.setDrawValues(false);//设置是否绘制原点对应的值
                                                line8.setDrawFilled(false);// 禁用线以下的区域填色
                                                line8.setDrawCircles(true); // 选择圆
                                                line8.setDrawCircleHole(true);
                                                line8.setLineWidth(2f);// 设置线宽
                                                line8.setCircleRadius(3f);// 设置焦点圆心的大小
                                                line8.setCircleColor(0xFF2E14DE);
                                                line8.setColor(0xFF2E14DE);// 设置折线的颜色
                                                if (size > 8) {
                                                    line9 = new LineDataSet(dylineEntry9, "");
                                                    line9.setAxisDependency(YAxis.AxisDependency.LEFT);
                                                    line9.setMode(LineDataSet.Mode.LINEAR);
                                                    line9.setCubicIntensity(0.05f);
                                                    line9.setDrawValues(false);
                                                    line9.setDrawFilled(false);// 禁用线以下的区域填色
                                                    line9.setDrawCircles(true); // 选择圆
                                                    line9.setDrawCircleHole(true);
                                                    line9.setLineWidth(2f);// 设置线宽
                                                    line9.setCircleRadius(3f);// 设置焦点圆心的大小
                                                    line9.setCircleColor(0xFFEB0718);
                                                    line9.setColor(0xFFEB0718);// 设置折线的颜色
                                                    if (size > 9) {
                                                        line10 = new LineDataSet(dylineEntry10, "");
                                                        line10.setAxisDependency(YAxis.AxisDependency.LEFT);
                                                        line10.setMode(LineDataSet.Mode.LINEAR);//线模式为直线
                                                        line10.setCubicIntensity(0.05f);//设置曲线平滑度，0为直线，1最平滑
                                                        line10.setDrawValues(false);//设置是否绘制原点对应的值
                                                        line10.setDrawFilled(false);// 禁用线以下的区域填色
                                                        line10.setDrawCircles(true); // 选择圆
                                                        line10.setDrawCircleHole(true);
                                                        line10.setLineWidth(2f);// 设置线宽
                                                        line10.setCircleRadius(3f);// 设置焦点圆心的大小
                                                        line10.setCircleColor(0xFF80FF00);
                                                        line10.setColor(0xFF80FF00);// 设置折线的颜色
                                                        if (size > 10) {
                                                            line11 = new LineDataSet(dylineEntry11, "");
                                                            line11.setAxisDependency(YAxis.AxisDependency.LEFT);
                                                            line11.setMode(LineDataSet.Mode.LINEAR);//线模式为直线
                                                            line11.setCubicIntensity(0.05f);//设置曲线平滑度，0为直线，1最平滑
                                                            line11.setDrawValues(false);//设置是否绘制原点对应的值
                                                            line11.setDrawFilled(false);// 禁用线以下的区域填色
                                                            line11.setDrawCircles(true); // 选择圆
                                                            line11.setDrawCircleHole(true);
                                                            line11.setLineWidth(2f);// 设置线宽
                                                            line11.setCircleRadius(3f);// 设置焦点圆心的大小
                                                            line11.setCircleColor(0xFFFF00FF);
                                                            line11.setColor(0xFFFF00FF);// 设置折线的颜色
                                                            if (size > 11) {
                                                                line12 = new LineDataSet(dylineEntry12, "");
                                                                line12.setAxisDependency(YAxis.AxisDependency.LEFT);
                                                                line12.setMode(LineDataSet.Mode.LINEAR);//线模式为直线
                                                                line12.setCubicIntensity(0.05f);//设置曲线平滑度，0为直线，1最平滑
                                                                line12.setDrawValues(false);//设置是否绘制原点对应的值
                                                                line12.setDrawFilled(false);// 禁用线以下的区域填色
                                                                line12.setDrawCircles(true); // 选择圆
                                                                line12.setDrawCircleHole(true);
                                                                line12.setLineWidth(2f);// 设置线宽
                                                                line12.setCircleRadius(3f);// 设置焦点圆心的大小
                                                                line12.setCircleColor(0xFF808040);
                                                                line12.setColor(0xFF808040);// 设置折线的颜色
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


            // Sets are added in position order, so index k is line k + 1.
            try {
                List<ILineDataSet> dylineDateSets = new ArrayList<>();// 最终的曲线集合
                if (size > 0) {
                    dylineDateSets.add(line1);
                    if (size > 1) {
                        dylineDateSets.add(line2);
                        if (size > 2) {
                            dylineDateSets.add(line3);
                            if (size > 3) {
                                dylineDateSets.add(line4);
                                if (size > 4) {
                                    dylineDateSets.add(line5);
                                    if (size > 5) {
                                        dylineDateSets.add(line6);
                                        if (size > 6) {
                                            dylineDateSets.add(line7);
                                            if (size > 7) {
                                                dylineDateSets.add(line8);
                                                if (size > 8) {
                                                    dylineDateSets.add(line9);
                                                    if (size > 9) {
                                                        dylineDateSets.add(line10);
                                                        if (size > 10) {
                                                            dylineDateSets.add(line11);
                                                            if (size > 11) {
                                                                dylineDateSets.add(line12);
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

                // With size 0 this LineData has no sets, and the next call with ports builds new
                // ones.
                LineData Linedata01 = new LineData(dylineDateSets);
                dyLineChart.setData(Linedata01);
            } catch (Exception e) {
                // A failure is printed, and the previous data stays.
                e.printStackTrace();
            }
        }

        // Redraws after either branch.
        dyLineChart.invalidate();
    }


    /**
     * @Description: 设置电源数据(柱状图显示)
     */
    private void datedyBarzx() {
        // size decides the set count, whether bars are grouped and which highlight check runs.
        int size = eddyPorts.size();
        // When the chart already has data, the existing data sets are reused by index and only
        // their entries are swapped. Their colours therefore stay as they were when they were
        // created. This path is taken only while the chart holds size data sets.
        if (dyBarChart.getData() != null && dyBarChart.getData().getDataSetCount() == size) {
            if (size > 0) {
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

            // Ranges are recomputed, then the chart recomputes its axes.
            dyBarChart.getData().notifyDataChanged();
            dyBarChart.notifyDataSetChanged();
        } else {
            // The colours are the same int values the LD bar chart uses, position for position.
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

            // Sets are added in position order so that index k is set k + 1.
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

            // A step-1 formatter for the new data. It is replaced below when the bars are grouped.
            BarData data = new BarData(dataSets);
            dyBarChart.getXAxis().setValueFormatter(new TimeDYName());
            // One set: bars half a unit wide, with value text size 10.
            if (size < 2) {
                data.setValueTextSize(10f);
                data.setBarWidth(0.5f);
            }
            // One decimal place, no suffix, white text.
            data.setValueFormatter(new StackedValueFormatter(false, "", 1));
            data.setValueTextColor(Color.WHITE);

            dyBarChart.setData(data);
        }


        // Grouping for two or more ports, using bar width 0.23, bar space 0.05 and group space
        // 0.16.
        if (size > 1) {

            // specify the width each bar should have
            dyBarChart.getBarData().setBarWidth(0.23f);

            // barData.getGroupWidth(...) is a helper that calculates the width each group needs based on the provided parameters
            dyBarChart.getXAxis().setValueFormatter(new TimeDYName(dyBarChart.getBarData().getGroupWidth(0.16f, 0.05f)));

            // restrict the x-axis range
            dyBarChart.getXAxis().setAxisMinimum(0);
            // The axis ends at the group width times listdataDY.size(). With 2 ports and 6 samples
            // that is 0.72 * 6 = 4.32.
            dyBarChart.getXAxis().setAxisMaximum(0 + dyBarChart.getBarData().getGroupWidth(0.16f, 0.05f) * listdataDY.size());
            // groupBars places group k at x = k * group width, which the formatter's step assumes.
            dyBarChart.groupBars(0, 0.16f, 0.05f);

            // Clears any highlight left from the previous data.
            dyBarChart.highlightValues(null);
            if (size == 2) {
                // Highlighting goes off when set 1 has one entry with y -1 and set 2 is empty.
                // Otherwise it is on and a 3000 ms animation starts. The size test comes before
                // get(0).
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
        // The bar fit, the redraw and the 1000 ms Y animation run on every call.
        dyBarChart.setFitBars(true); // make the x-axis fit exactly all bars
        dyBarChart.invalidate();
        dyBarChart.animateY(1000);
    }


    @Override
    protected void onDestroy() {
        // After the base class teardown, pending messages are dropped, then the charts and the
        // data lists are cleared.
        super.onDestroy();
        // Drops queued messages, such as a pending 3 from TimeChoose, that were still waiting for
        // handlerMessage.
        handler.removeCallbacksAndMessages(null);
        // clear removes each chart's data.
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
        // The port lists are emptied after the charts, and edPortLogs is cleared last.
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
        // Code 1 makes TimeChoose edit the start date.
        TimeChoose(1);
    }

    /**
     * 选择结束日期
     */
    public void EndDateAction(View view) {
        // Code 2 makes TimeChoose edit the end date.
        TimeChoose(2);
    }

    /**
     * Redraws the LD, DL and WD line and bar charts with the data they already hold. lxLineChart
     * and the DY charts are not redrawn here.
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
        // Closes the screen. onDestroy then clears the charts and lists.
        finish();
    }

    /**
     * Opens a date picker seeded with the start date for code 1, or the end date otherwise. On OK
     * the picked date is checked against StrEndDateTime, stored and shown. The range is then
     * checked: 0 to 7 days sends message 3, and other values show a toast.
     */
    private void TimeChoose(final int code) {


        // Reset to 0 on every call, so a ParseException below leaves 0, which passes the > -1
        // checks.
        startCode = 0;//今天时间和开始时间的差值
        startDate = 0;//开始时间和结束时间的差值-天数
        endCode = 0;//今天和结束时间的差值
        endDate = 0;//开始和结束的差值

        String str = "";


        // Parses in the same yyyy-MM-dd form that isDate checks.
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd");

        if (code == 1) {
            str = StartDateTime;
        } else {
            str = EndDateTime;
        }

        // A date string not in yyyy-MM-dd form, such as the empty value getDatas can leave, opens
        // no dialog.
        if (Tooles.isDate(str, "yyyy-MM-dd")) {

            // Any exception while building the dialog is caught by the empty handler at the end,
            // and no dialog appears.
            try {


                Calendar calendar = Calendar.getInstance();
                // Seeds the calendar with the stored date so that the picker opens on it.
                calendar.setTime(fmt.parse(str));

                LayoutInflater inflater = LayoutInflater.from(this);

                // 引入窗口配置文件
                View view = inflater.inflate(R.layout.timepicker, null);

                // 创建对话框
                AlertDialog.Builder builder = new AlertDialog.Builder(this);

                // 设置对话框标题
                builder.setTitle("选择日期");

                // 为对话框设置一个视图对象
                builder.setView(view);

                // DatePick wraps the inflated timepicker layout. Its getTime() result is read when
                // OK is pressed.
                final DatePick datePick = new DatePick(view, 1, this);


                final DisplayMetrics dm = new DisplayMetrics();
                // The screen height is handed to DatePick through its screenheight field before
                // the picker is initialised.
                getWindowManager().getDefaultDisplay().getMetrics(dm);

                datePick.screenheight = dm.heightPixels;


                // Calendar.MONTH is zero-based, so a March date passes 2.
                datePick.initDateTimePicker(
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));


                builder.setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {

                                // Start date: accepted when getdaysInterval(picked,
                                // StrEndDateTime) is 0 or more. Otherwise StartDateTime stays
                                // unchanged and a toast appears.
                                if (code == 1) {//开始时间

                                    try {
                                        startCode = Tooles.getdaysInterval(datePick.getTime(), StrEndDateTime);
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }

                                    if (startCode > -1) {

                                        // The new start is stored and shown before the range
                                        // check, so a range that fails below still leaves the new
                                        // start in place without a fetch.
                                        StartDateTime = datePick.getTime();

                                        tvStartDate.setText(StartDateTime);


                                        try {
                                            startDate = Tooles.getdaysInterval(StartDateTime, EndDateTime);
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }




                                        L.i("startDate=====>" + startDate);


                                        // startDate 0 to 7 sends message 3. A value of 7 fetches,
                                        // 8 shows the seven-day toast, and -1 shows the
                                        // start-after-end toast.
                                        if (startDate > -1) {

                                            if (startDate < 8) {
                                                // Going through handler runs the fetch in
                                                // handlerMessage case 3, which calls getDatas(true).
                                                handler.sendEmptyMessage(3);
                                            } else {
                                                ToastUtils.showToast(ZHYDHistoricalCurve2Activity.this, "查询时间不能大于7天");
                                            }
                                        } else {
                                            ToastUtils.showToast(ZHYDHistoricalCurve2Activity.this, "开始时间不能大于结束时间");
                                        }

                                    } else {
                                        ToastUtils.showToast(ZHYDHistoricalCurve2Activity.this, "开始时间不能大于今天");
                                    }
                                } else {
                                    // End date: the same checks as the start. The picked end is
                                    // compared with StrEndDateTime, then the range is checked from
                                    // StartDateTime.
                                    try {
                                        endCode = Tooles.getdaysInterval(datePick.getTime(), StrEndDateTime);
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }


                                    L.i("endCode==>" + endCode);

                                    if (endCode > -1) {

                                        // Stored and shown before the range check, as with the
                                        // start date.
                                        EndDateTime = datePick.getTime();
                                        tvEndDate.setText(EndDateTime);

                                        try {
                                            endDate = Tooles.getdaysInterval(StartDateTime, EndDateTime);
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }

                                        L.i("endDate=====>" + endDate);

                                        // endDate 0 to 7 sends message 3. Larger or negative
                                        // values only show a toast.
                                        if (endDate > -1) {

                                            if (endDate < 8) {
                                                handler.sendEmptyMessage(3);
                                            } else {
                                                ToastUtils.showToast(ZHYDHistoricalCurve2Activity.this, "查询时间不能大于7天");
                                            }


                                        } else {
                                            ToastUtils.showToast(ZHYDHistoricalCurve2Activity.this, "开始时间不能大于结束时间");
                                        }

                                    } else {
                                        ToastUtils.showToast(ZHYDHistoricalCurve2Activity.this, "结束时间不能大于今天");
                                    }
                                }
                            }
                        });

                // Cancel does nothing beyond closing the dialog.
                builder.setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {

                            }
                        });

                // Kept in the dialog field, which each call replaces with a new dialog.
                dialog = builder.create();
                dialog.show();

                // getButton is called after show(), once the dialog's buttons exist.
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
                        Color.BLACK);
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(
                        Color.BLACK);

            } catch (Exception e) {

            }
        }
    }


}

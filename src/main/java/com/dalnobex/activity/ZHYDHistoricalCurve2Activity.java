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

/**
 * Historical curve screen. Holds the view, chart, data and list fields for the
 * curve sections, along with the radio group listeners that switch each section
 * between bar, line and list views.
 */
public class ZHYDHistoricalCurve2Activity extends BaseActivity implements HandlerUtil.OnReceiveMessage {
    /**
     * These strings start empty rather than null, so calling String methods on them before they
     * are assigned does not throw a NullPointerException.
     */
    private String StartDateTime = "";
    private String EndDateTime = "";
    private String StrEndDateTime = "";
    private String ID = "";
    private String type = "";
    /**
     * zdgb is created at declaration, so it is non-null from construction onward unless it is
     * reassigned.
     */
    private ZhydDetectorGetById zdgb = new ZhydDetectorGetById();

    private HandlerUtil.HandlerMessage handler;
    private TextView tvStartDate;
    private TextView tvEndDate;
    private LinearLayout llLoading,llLoading1,llLoading2,llLoading3,llLoading4,llLoading5;
    private RadioButton rbLdbar,rbLdline,rbLdlv,rbDLbar,rbDLline,rbDLlv,rbWDbar,rbWDline,rbWDlv,rbdybar,rbdyline,rbdylv;
    /**
     * Each grid is paired with one section and is visible in that section's bar and line modes but
     * hidden in its list mode.
     */
    private GridView gvLdcurve,gvDlcurve,gvWdcurve,gvDycurve;
    private CurveDLAdapter ldAdapter,dlAdapter,wdAdapter,dyAdapter;
    private CustomHorizontalListView ldLvView,dlLvView,wdLvView,dyLvView;
    private LinearLayout llDate1,llDate2,llDate3,llDate4;

    private LineDataSet line1;
    private LineDataSet line2;
    private LineDataSet line3;
    private LineDataSet line4;
    private LineDataSet line5;
    private LineDataSet line6;
    private LineDataSet line7;
    private LineDataSet line8;
    private LineDataSet line9;
    private LineDataSet line10;
    private LineDataSet line11;
    private LineDataSet line12;

    private BarDataSet set1;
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

    private LineChart lxLineChart;
    private TextView tv_xldFline1, tv_xldFline2, tv_xldFline3, tv_xldFline4;
    private TextView tvdl1,tvdl2,tvdl3,tvdl4,tvdl5,tvdl6,tvdl7;
    private TextView tvwd1,tvwd2,tvwd3,tvwd4,tvwd5,tvwd6,tvwd7;
    private TextView tvdy1,tvdy2,tvdy3,tvdy4,tvdy5,tvdy6,tvdy7;
    private TextView tvld1,tvld2,tvld3,tvld4,tvld5,tvld6,tvld7;

    /**
     * Every data and entry list is created empty at declaration, so code can call add, clear or
     * size on it without first checking for null.
     */
    private List<EDPortLog> edPortLogs = new ArrayList<EDPortLog>();
    private LineChart ldLineChart;
    private BarChart ldBarChart;
    private List<EDLDPorts> edldPorts = new ArrayList<EDLDPorts>();

    private List<EDDLPorts> eddlPorts = new ArrayList<EDDLPorts>();
    private LineChart dlLineChart;
    private BarChart dlBarChart;

    private List<EDWDPorts> edwdPorts = new ArrayList<EDWDPorts>();
    private LineChart wdLineChart;
    private BarChart wdBarChart;

    private List<EDDYPorts> eddyPorts = new ArrayList<EDDYPorts>();
    private LineChart dyLineChart;
    private BarChart dyBarChart;

    private List<EDXLDFPorts> edxldfPorts = new ArrayList<EDXLDFPorts>();

    /**
     * The xldf section has only four line-entry lists, matching tv_xldFline1..tv_xldFline4. It has
     * no bar entries and no bar chart field, unlike the other four sections.
     */
    private List<Entry> xldflineEntry1= new ArrayList<Entry>();
    private List<Entry> xldflineEntry2 = new ArrayList<Entry>();
    private List<Entry> xldflineEntry3 = new ArrayList<Entry>();
    private List<Entry> xldflineEntry4 = new ArrayList<Entry>();

    private List<String> listdataXLDF = new ArrayList<String>();
    private List<String> listtimeXLDF = new ArrayList<String>();

    /**
     * Each of the ld, dl, wd and dy sections has twelve line-entry lists and twelve bar-entry
     * lists. This matches the count of line1..line12 and set1..set12, so adding or removing a
     * series means changing the lists of all four sections together.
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


    private List<String> listdataLD = new ArrayList<String>();
    private List<String> listtimeLD = new ArrayList<String>();
    /**
     * LDdataViewAdapter, DLdataViewAdapter, WDdataViewAdapter and dydataViewAdapter start null,
     * and each section uses its own adapter type.
     */
    private DataViewAdapter LDdataViewAdapter = null;
    private List<String> ldnameList = new ArrayList<String>();

    private List<Entry> dllineEntry1= new ArrayList<Entry>();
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

    private List<BarEntry> dlbarEntrie1= new ArrayList<BarEntry>();
    private List<BarEntry> dlbarEntrie2 = new ArrayList<BarEntry>();
    private List<BarEntry> dlbarEntrie3 = new ArrayList<BarEntry>();
    private List<BarEntry> dlbarEntrie4 = new ArrayList<BarEntry>();
    private List<BarEntry> dlbarEntrie5 = new ArrayList<BarEntry>();
    private List<BarEntry> dlbarEntrie6 = new ArrayList<BarEntry>();
    private List<BarEntry> dlbarEntrie7 = new ArrayList<BarEntry>();
    private List<BarEntry> dlbarEntrie8 = new ArrayList<BarEntry>();
    private List<BarEntry> dlbarEntrie9 = new ArrayList<BarEntry>();
    private List<BarEntry> dlbarEntrie10 = new ArrayList<BarEntry>();
    private List<BarEntry> dlbarEntrie11 = new ArrayList<BarEntry>();
    private List<BarEntry> dlbarEntrie12 = new ArrayList<BarEntry>();

    private List<String> listdataDL = new ArrayList<String>();
    private List<String> listtimeDL = new ArrayList<String>();
    private DataView1Adapter DLdataViewAdapter = null;
    private List<String> dlnameList = new ArrayList<String>();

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

    private List<String> listdataWD = new ArrayList<String>();
    private List<String> listtimeWD = new ArrayList<String>();
    private DataView2Adapter WDdataViewAdapter = null;
    private List<String> wdnameList = new ArrayList<String>();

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

    private List<String> listdataDY = new ArrayList<String>();
    private List<String> listtimeDY = new ArrayList<String>();
    private DataView3Adapter dydataViewAdapter = null;
    private List<String> dynameList = new ArrayList<String>();

    private AlertDialog dialog;

    /**
     * Three-way toggle for the ld section: rb_ldbar, rb_ldline and rb_ldlv switch between
     * ldBarChart, ldLineChart and the llDate1 list view. Each case sets the text colour of all
     * three buttons and the visibility of all four views.
     */
    RadioGroup.OnCheckedChangeListener LdCheckedChangeListener = new RadioGroup.OnCheckedChangeListener(){
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // There is no default case, so an id outside these three, including -1 when the group
            // is cleared, leaves colours and visibility exactly as they were.
            switch (checkedId){
                case R.id.rb_ldbar:
                    // Calling setChecked(true) on the button that already fired the event leaves
                    // its state unchanged, so CompoundButton does not notify the group again and
                    // the listener does not recurse.
                    rbLdbar.setChecked(true);
                    // The checked button's text gets black_15 and the other two get black_1. All
                    // three colours are set each time, so the previously highlighted button is
                    // reset whichever one it was.
                    rbLdbar.setTextColor(getResources().getColor(R.color.black_15));
                    rbLdline.setTextColor(getResources().getColor(R.color.black_1));
                    rbLdlv.setTextColor(getResources().getColor(R.color.black_1));
                    // Bar and line modes show exactly one of the two charts and keep gvLdcurve
                    // visible, while list mode hides both charts and the grid and shows llDate1.
                    // All four visibility calls appear in every case, so the result depends only
                    // on checkedId and never on the mode shown before.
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
                case R.id.rb_ldlv:
                    rbLdlv.setChecked(true);
                    rbLdlv.setTextColor(getResources().getColor(R.color.black_15));
                    rbLdline.setTextColor(getResources().getColor(R.color.black_1));
                    rbLdbar.setTextColor(getResources().getColor(R.color.black_1));
                    ldLineChart.setVisibility(View.GONE);
                    ldBarChart.setVisibility(View.GONE);
                    // llDate1 is shown only in list mode and is hidden in both chart modes.
                    llDate1.setVisibility(View.VISIBLE);
                    gvLdcurve.setVisibility(View.GONE);
                    break;
            }
        }

    };

    /**
     * Same pattern as LdCheckedChangeListener, applied to the dl section: rb_dlbar, rb_dlline and
     * rb_dllv drive dlBarChart, dlLineChart, llDate2 and gvDlcurve. A change to the visibility or
     * colour rules in one listener needs the same change in the other to keep the sections
     * consistent.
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
                    // llDate2 belongs to the dl section, just as llDate1 belongs to ld; the two
                    // are not interchangeable.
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


}

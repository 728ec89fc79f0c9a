/*
 * Shows two donut charts, one for water and one for combustible gas, with a count and percentage
 * label for each monitoring state. initView creates the handler, registers with EventBus, binds
 * the labels and configures both charts once. An AllEBus event tagged "HMTop2Fragment" replaces
 * datas and posts message 1. handlerMessage then runs updateChartData, which reads the first
 * ResourceMonitor, refills both entry lists, writes the labels and rebuilds each chart's data with
 * center text. onDestroy unregisters from EventBus.
 */
package com.dalnobex.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Message;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.dalnobex.activity.R;
import com.dalnobex.model.AllEBus;
import com.dalnobex.model.ResourceMonitor;
import com.dalnobex.toole.HandlerUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HMTop2Fragment extends MyBaseFragment implements HandlerUtil.OnReceiveMessage {

    /**
     * Built in initView before EventBus registration, so onEventMainThread never sees it unset.
     */
    private HandlerUtil.HandlerMessage handler;
    private TextView tvGASBJPercentage;
    private TextView tvGASGZPercentage;
    private TextView tvGASLXPercentage;
    private TextView tvGASZCPercentage;
    private TextView tvSHUIBJPercentage;
    private PieChart piechart1;
    private PieChart piechart2;
    private TextView tvSHUILXPercentage;
    private TextView tvSHUIZCPercentage;

    /**
     * Replaced as a whole by each matching event, and only element 0 is read. While it stays
     * empty, an update hides the loading views, leaves the labels unchanged and gives both charts
     * empty entry lists.
     */
    private List<ResourceMonitor> datas = new ArrayList<>();
    private LinearLayout loadingView1;
    private LinearLayout loadingView2;

    public HMTop2Fragment() {
        // Required empty public constructor
    }

    public static HMTop2Fragment newInstance() {
        HMTop2Fragment fragment = new HMTop2Fragment();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fm_hp_top2;
    }

    @Override
    public void handlerMessage(Message msg) {
        // Only what==1 is handled; onEventMainThread sends that value after storing new data, so
        // the redraw runs from the handler queue rather than inside the event callback.
        if(msg.what==1){
            updateChartData();
        }
    }

    @Override
    protected void initData() {
    }

    /**
     * Events arrive on the main thread; the switch acts only on the tag "HMTop2Fragment" and
     * ignores all other tags.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AllEBus alle) {
        String messageStr = alle.getMESSAGE_BUSSTR();
        switch (messageStr) {
            case "HMTop2Fragment":
                datas = alle.getDatas();
                // The list is stored first so the queued update reads the new data; a null list is
                // handled in updateChartData by skipping the parsing block.
                handler.sendEmptyMessage(1);
                break;
        }
    }

    @Override
    protected void initView() {
        handler = new HandlerUtil.HandlerMessage(this);
        // Registration follows handler creation because a delivered event immediately uses the
        // handler.
        EventBus.getDefault().register(this);
        loadingView1 = (LinearLayout) findViewById(R.id.ll_loading1);
        loadingView2 = (LinearLayout) findViewById(R.id.ll_loading2);
        tvSHUIBJPercentage = (TextView) findViewById(R.id.tv_SHUIBJ_Percentage);
        tvSHUIZCPercentage = (TextView) findViewById(R.id.tv_SHUIZC_Percentage);
        tvSHUILXPercentage = (TextView) findViewById(R.id.tv_SHUILX_Percentage);
        tvGASBJPercentage = (TextView) findViewById(R.id.tv_GASBJ_Percentage);
        tvGASZCPercentage = (TextView) findViewById(R.id.tv_GASZC_Percentage);
        tvGASLXPercentage = (TextView) findViewById(R.id.tv_GASLX_Percentage);
        tvGASGZPercentage = (TextView) findViewById(R.id.tv_GASGZ_Percentage);
        // Selected state is what a TextView needs for marquee scrolling when its layout requests
        // it.
        tvSHUIBJPercentage.setSelected(true);
        tvSHUIZCPercentage.setSelected(true);
        tvSHUILXPercentage.setSelected(true);
        tvGASBJPercentage.setSelected(true);
        tvGASZCPercentage.setSelected(true);
        tvGASLXPercentage.setSelected(true);
        tvGASGZPercentage.setSelected(true);
        // Chart styling is done once here; later updates only swap data and center text.
        pieChat1();
        pieChat2();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * entrie1 holds water slices in the order alarm, normal, offline; entrie2 holds gas slices in
     * the order alarm, normal, offline, fault. The color lists in setPieData1/2 are applied by
     * this index order.
     */
    private ArrayList<PieEntry> entrie1 = new ArrayList<>();
    private ArrayList<PieEntry> entrie2 = new ArrayList<>();

    /**
     * 更新图表数据
     */
    private void updateChartData() {
        // Totals are floats so the count/total divisions below are floating-point rather than
        // integer; they remain 0 when there is no data, giving a center text of 0.
        float ZJSHUI = 0;
        float ZJGAS = 0;
        loadingView1.setVisibility(View.GONE);
        loadingView2.setVisibility(View.GONE);
        // Entries are cleared every call so repeated events do not accumulate slices.
        entrie1.clear();
        entrie2.clear();
        DecimalFormat df = new DecimalFormat("0.0");
        try {
            //总计数
            int shui_ALARM = 0;
            int shui_NORMAL = 0;
            int shui_OFFLINE = 0;
            int gas_ALARM = 0;
            int gas_NORMAL = 0;
            int gas_OFFLINE = 0;
            int gas_FAULT = 0;
            // Only the first ResourceMonitor is used; any further elements are ignored.
            if (datas != null && datas.size() > 0) {
                ResourceMonitor resourceMonitor = datas.get(0);
                //解析总数目
                shui_ALARM = resourceMonitor.getSHUI_ALARM();
                shui_NORMAL = resourceMonitor.getSHUI_NORMAL();
                shui_OFFLINE = resourceMonitor.getSHUI_OFFLINE();
                // The total comes from its own getter, not from summing the counts, so the
                // percentages need not add up to 100.
                ZJSHUI = resourceMonitor.getSHUI_TOTAL();
                gas_ALARM = resourceMonitor.getGAS_ALARM();
                gas_NORMAL = resourceMonitor.getGAS_NORMAL();
                gas_OFFLINE = resourceMonitor.getGAS_OFFLINE();
                gas_FAULT = resourceMonitor.getGAS_FAULT();
                ZJGAS = resourceMonitor.getGAS_TOTAL();
                entrie1.add(new PieEntry(shui_ALARM));
                entrie1.add(new PieEntry(shui_NORMAL));
                entrie1.add(new PieEntry(shui_OFFLINE));
                entrie2.add(new PieEntry(gas_ALARM));
                entrie2.add(new PieEntry(gas_NORMAL));
                entrie2.add(new PieEntry(gas_OFFLINE));
                entrie2.add(new PieEntry(gas_FAULT));

                //水------------
                if (ZJSHUI > 0) {
                    // Example: normal 45 of total 60 gives 75, shown as "45   75.0%"; alarm 1 of
                    // 60 gives 1.666..., which "0.0" formats as "1.7".
                    float zhengchang = (shui_NORMAL / ZJSHUI) * 100;
                    float lianxi = (shui_OFFLINE / ZJSHUI) * 100;
                    double bejingD = (shui_ALARM / ZJSHUI) * 100;
                    // A percentage below the threshold prints "0%" instead of "0.0%"; for a zero
                    // count that is the case here.
                    if (bejingD < 0.0001) {
                        tvSHUIBJPercentage.setText(shui_ALARM + "   " + "0%");
                    } else {
                        tvSHUIBJPercentage.setText(shui_ALARM + "   " + df.format(bejingD) + "%");
                    }
                    double zc = zhengchang;
                    if (zc < 0.0001) {
                        tvSHUIZCPercentage.setText(shui_NORMAL + "   " + "0%");
                    } else {
                        tvSHUIZCPercentage.setText(shui_NORMAL + "   " + df.format(zc) + "%");
                    }
                    double lx = lianxi;
                    if (lx < 0.0001) {
                        tvSHUILXPercentage.setText(shui_OFFLINE + "   " + "0%");
                    } else {
                        tvSHUILXPercentage.setText(shui_OFFLINE + "   " + df.format(lx) + "%");
                    }
                } else {
                    // A total of zero or less skips division and shows each raw count with 0%.
                    tvSHUIBJPercentage.setText(shui_ALARM + "   " + "0%");
                    tvSHUIZCPercentage.setText(shui_NORMAL + "   " + "0%");
                    tvSHUILXPercentage.setText(shui_OFFLINE + "   " + "0%");
                }

                //可燃气--------
                if (ZJGAS > 0) {
                    float zhengchang = (gas_NORMAL / ZJGAS) * 100;
                    float lianxi = (gas_OFFLINE / ZJGAS) * 100;
                    float gz = (gas_FAULT / ZJGAS) * 100;
                    double bejingD = (gas_ALARM / ZJGAS) * 100;
                    if (bejingD < 0.001) {
                        tvGASBJPercentage.setText(gas_ALARM + "   " + "0%");
                    } else {
                        tvGASBJPercentage.setText(gas_ALARM + "   " + df.format(bejingD) + "%");
                    }
                    double zc = zhengchang;
                    if (zc < 0.001) {
                        tvGASZCPercentage.setText(gas_NORMAL + "   " + "0%");
                    } else {
                        tvGASZCPercentage.setText(gas_NORMAL + "   " + df.format(zc) + "%");
                    }
                    double lx = lianxi;
                    if (lx < 0.001) {
                        tvGASLXPercentage.setText(gas_OFFLINE + "   " + "0%");
                    } else {
                        tvGASLXPercentage.setText(gas_OFFLINE + "   " + df.format(lx) + "%");
                    }
                    double gzj = gz;
                    if (gzj < 0.001) {
                        tvGASGZPercentage.setText(gas_FAULT + "   " + "0%");
                    } else {
                        tvGASGZPercentage.setText(gas_FAULT + "   " + df.format(gzj) + "%");
                    }
                } else {
                    tvGASBJPercentage.setText(gas_ALARM + "   " + "0%");
                    tvGASZCPercentage.setText(gas_NORMAL + "   " + "0%");
                    tvGASLXPercentage.setText(gas_OFFLINE + "   " + "0%");
                    tvGASGZPercentage.setText(gas_FAULT + "   " + "0%");
                }
            }
        } catch (Exception e) {
            // Any exception while parsing is only printed; the chart updates below still run with
            // whatever totals and entries were set before it.
            e.printStackTrace();
        }


        // The float total is cast to int for the center text, so any fraction is dropped.
        piechart1.setCenterText(setSpannableTextp1((int) ZJSHUI));
        piechart2.setCenterText(setSpannableTextp2((int) ZJGAS));
        setPieData1();
        setPieData2();
        // Replays the grow animation on every data update.
        piechart1.animateY(1000, Easing.EaseInOutQuad);
        piechart2.animateY(1000, Easing.EaseInOutQuad);
    }

    public void pieChat1() {
        piechart1 = (PieChart) findViewById(R.id.piechart1);

        // Slices are sized as each entry's share of the entry sum, not of the total from the data.
        piechart1.setUsePercentValues(true);
        Description description = piechart1.getDescription();
        description.setEnabled(false);

        piechart1.setDragDecelerationFrictionCoef(0.8f);

        piechart1.setDrawHoleEnabled(true);
        piechart1.setHoleColor(Color.WHITE);

        piechart1.setTransparentCircleColor(Color.WHITE);
        piechart1.setTransparentCircleAlpha(100);

        piechart1.setTransparentCircleRadius(10f);

        //不显示扇形图上的数字
        piechart1.setDrawSliceText(false);
        //设置饼状图的内孔的半径
        piechart1.setHoleRadius(85f);
        piechart1.setTransparentCircleRadius(0f);

        piechart1.setDrawCenterText(true);

        piechart1.setRotationEnabled(true);
        //点击饼块不凸显块
        piechart1.setHighlightPerTapEnabled(false);

        // Shown until the first setData call, i.e. before any update arrives.
        piechart1.setNoDataText(getResources().getString(R.string.str_no_data));

        piechart1.animateY(1000, Easing.EaseInOutQuad);
        //列表设置
        Legend l = piechart1.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        // The chart legend is off; the percentage labels serve as the key.
        l.setEnabled(false);
    }

    /**
     * Builds a fresh data set from entrie1 each time; the three ARGB colors map by index to alarm,
     * normal and offline.
     */
    private void setPieData1() {
//        设置布局的总的数据
        PieDataSet d = new PieDataSet(entrie1, "");
//布局不显示数字
        d.setDrawValues(false);

        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(0xffff5632);
        colors.add(0xff10ce01);
        colors.add(0xffcccccc);

//        设置每个点的颜色
        d.setColors(colors);

        PieData data = new PieData(d);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextColor(Color.WHITE);
        data.setDrawValues(false);
        piechart1.setData(data);
//                     undo all highlights
        piechart1.highlightValues(null);
        // Redraws immediately with the new data.
        piechart1.invalidate();
    }


    public void pieChat2() {
        piechart2 = (PieChart) findViewById(R.id.piechart2);
        piechart2.setUsePercentValues(true);
        Description description = piechart2.getDescription();
        description.setEnabled(false);
        piechart2.setDragDecelerationFrictionCoef(0.8f);
        piechart2.setDrawHoleEnabled(true);
        piechart2.setHoleColor(Color.WHITE);
        piechart2.setTransparentCircleColor(Color.WHITE);
        piechart2.setTransparentCircleAlpha(100);
        piechart2.setTransparentCircleRadius(10f);
        //不显示扇形图上的数字
        piechart2.setDrawSliceText(false);
        //设置饼状图的内孔的半径
        piechart2.setHoleRadius(85f);
        piechart2.setTransparentCircleRadius(0f);
        piechart2.setDrawCenterText(true);
        piechart2.setRotationEnabled(true);
        piechart2.setHighlightPerTapEnabled(false);

        piechart2.setNoDataText(getResources().getString(R.string.str_no_data));

        piechart2.animateY(1000, Easing.EaseInOutQuad);
        //列表设置
        Legend l = piechart2.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        l.setEnabled(false);
    }

    /**
     * Same as setPieData1 for gas, with a fourth color for the fault slice.
     */
    private void setPieData2() {
        PieDataSet d = new PieDataSet(entrie2, "");
        d.setDrawValues(false);
        ArrayList<Integer> colors = new ArrayList<>();
        //设置每个点的颜色
        colors.add(0xffff5632);
        colors.add(0xff10ce01);
        colors.add(0xffcccccc);
        colors.add(0xfff4940c);
        d.setColors(colors);
        PieData data = new PieData(d);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextColor(Color.WHITE);
        data.setDrawValues(false);
        piechart2.setData(data);
//        undo all highlights
        piechart2.highlightValues(null);
        piechart2.invalidate();
    }

    /**
     * Text is the total, a newline and a three-character label, so length-4 marks the newline.
     * Example: 120 gives "120\n水资源" (length 7); 0..3 scales "120" to 0.75, and 3..7 makes the
     * newline and label normal, black and 0.75.
     */
    private SpannableString setSpannableTextp1(int ZJSHUI) {
        SpannableString s = new SpannableString(ZJSHUI + "\n水资源");
        s.setSpan(new RelativeSizeSpan(0.75f), 0, s.length() - 4, 0);
        s.setSpan(new StyleSpan(Typeface.NORMAL), s.length() - 4, s.length(), 0);
        s.setSpan(new ForegroundColorSpan(Color.BLACK), s.length() - 4, s.length(), 0);
        s.setSpan(new RelativeSizeSpan(0.75f), s.length() - 4, s.length(), 0);
        return s;
    }

    private SpannableString setSpannableTextp2(int ZJGAS) {
        // The label here is four characters, so length-4 falls at the label start and the first
        // span also covers the newline. Example: 35 gives "35\n可燃气体" (length 7); 0..3 covers
        // "35\n" and 3..7 covers the label.
        SpannableString s = new SpannableString(ZJGAS + "\n可燃气体");
        s.setSpan(new RelativeSizeSpan(0.75f), 0, s.length() - 4, 0);
        s.setSpan(new StyleSpan(Typeface.NORMAL), s.length() - 4, s.length(), 0);
        s.setSpan(new ForegroundColorSpan(Color.BLACK), s.length() - 4, s.length(), 0);
        s.setSpan(new RelativeSizeSpan(0.75f), s.length() - 4, s.length(), 0);
        return s;
    }
}

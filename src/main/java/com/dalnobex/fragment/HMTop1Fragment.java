/*
 * Shows a resource-monitor snapshot as two donut pie charts and seven "count   percent" labels,
 * one chart and set of labels for the Z counts and one for the S counts. initView creates the
 * handler, registers with the default EventBus, looks up the views and configures both charts. An
 * AllEBus event tagged "HMTop1Fragment" arrives on the main thread, replaces datas and sends
 * message 1 through the handler; handlerMessage answers it by calling updateChartData, which reads
 * only the first ResourceMonitor, refills the shared entry lists, writes the labels and rebuilds
 * both charts. The EventBus registration in initView is undone in onDestroy.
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
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.Legend.LegendHorizontalAlignment;
import com.github.mikephil.charting.components.Legend.LegendOrientation;
import com.github.mikephil.charting.components.Legend.LegendVerticalAlignment;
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

public class HMTop1Fragment extends MyBaseFragment implements HandlerUtil.OnReceiveMessage
{
	/**
	 * Both loading views are hidden on the first update and are never shown again by this class.
	 */
	private LinearLayout loadingView1, loadingView2;
	private TextView tvDqhzBJPercentage, tvDqhzZCPercentage, tvDqhzLXPercentage;
	private TextView tvYgBJPercentage, tvYgZCPercentage, tvYgLXPercentage, tvYgGZPercentage;
	private PieChart piechart1, piechart2;

	/**
	 * Replaced by reference with each matching event; only index 0 is ever read.
	 */
	private List<ResourceMonitor> datas = new ArrayList<ResourceMonitor>();
	private HandlerUtil.HandlerMessage handler;

	/**
	 * Filled in updateChartData as alarm, normal, offline for entrie1 and alarm, normal, offline,
	 * fault for entrie2; the color lists in setPieData1 and setPieData2 follow the same order.
	 */
	private ArrayList<PieEntry> entrie1 = new ArrayList<>();
	private ArrayList<PieEntry> entrie2 = new ArrayList<>();
	
	public static HMTop1Fragment newInstance()
	{
		HMTop1Fragment fragment = new HMTop1Fragment();
		return fragment;
	}
	
	@Override
	public void handlerMessage(Message msg)
	{
		// Message codes other than 1 are ignored.
		switch (msg.what)
		{
		case 1:
			updateChartData();
			break;
		}
	}
	
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(AllEBus yewu)
	{
		// Events carrying any other tag are ignored, so several fragments can share the same event
		// type.
		switch (yewu.getMESSAGE_BUSSTR())
		{
		case "HMTop1Fragment":
			datas = yewu.getDatas();
			// The chart update goes through the handler's message queue instead of running inside
			// the event callback.
			handler.sendEmptyMessage(1);
			break;
		}
	}

	@Override
	protected int getLayoutId()
	{
		return R.layout.fm_hp_top1;
	}

	@Override
	protected void initView()
	{
		// The handler is created before registering, so an event delivered right after
		// registration never finds handler null.
		handler = new HandlerUtil.HandlerMessage(this);
		EventBus.getDefault().register(this);

		loadingView1 = findViewById(R.id.ll_loading1);
		loadingView2 = findViewById(R.id.ll_loading2);

		tvDqhzBJPercentage = findViewById(R.id.tv_dqhzBJ_Percentage);
		tvDqhzZCPercentage = findViewById(R.id.tv_dqhzZC_Percentage);
		tvDqhzLXPercentage = findViewById(R.id.tv_dqhzLX_Percentage);

		tvYgBJPercentage = findViewById(R.id.tv_ygBJ_Percentage);
		tvYgZCPercentage = findViewById(R.id.tv_ygZC_Percentage);
		tvYgLXPercentage = findViewById(R.id.tv_ygLX_Percentage);
		tvYgGZPercentage = findViewById(R.id.tv_ygGZ_Percentage);

		// A selected state is what Android needs before a marquee-ellipsized TextView will scroll.
		tvDqhzBJPercentage.setSelected(true);
		tvDqhzZCPercentage.setSelected(true);
		tvDqhzLXPercentage.setSelected(true);

		tvYgBJPercentage.setSelected(true);
		tvYgZCPercentage.setSelected(true);
		tvYgLXPercentage.setSelected(true);
		tvYgGZPercentage.setSelected(true);

		// The charts are configured before any data exists, so they show the no-data text until
		// the first update.
		pieChat1();
		pieChat2();
	}

	@Override
	protected void initData()
	{
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// Without this the default EventBus would keep a reference to the destroyed fragment and
		// keep delivering events to it.
		EventBus.getDefault().unregister(this);
	}

	private void updateChartData()
	{
		loadingView1.setVisibility(View.GONE);
		loadingView2.setVisibility(View.GONE);

		// Clearing first stops repeated events from stacking old slices under the new ones.
		entrie1.clear();
		entrie2.clear();

		// The totals stay 0 when datas is empty or a getter throws, so the centre text then reads
		// 0. x_PERCENT and GZ_PERCENT are reused for both groups, and the second group overwrites
		// them.
		float z_PERCENT = 0, s_PERCENT = 0, x_PERCENT = 0, GZ_PERCENT = 0, BJ_PERCENT = 0;
		int z_TOTAL = 0, s_TOTAL = 0;

		// One decimal place: for example 37.5 prints as "37.5" and 12.34 as "12.3".
		DecimalFormat df = new DecimalFormat("0.0");
		try
		{
			// With no data both entry lists stay empty and the charts receive empty datasets.
			if (datas != null && datas.size() > 0)
			{
				ResourceMonitor resourceMonitor = datas.get(0);

				int z_ALARM = resourceMonitor.getZ_ALARM();
				int z_NORMAL = resourceMonitor.getZ_NORMAL();
				int z_OFFLINE = resourceMonitor.getZ_OFFLINE();
				z_TOTAL = resourceMonitor.getZ_TOTAL();

				int s_ALARM = resourceMonitor.getS_ALARM();
				int s_NORMAL = resourceMonitor.getS_NORMAL();
				int s_OFFLINE = resourceMonitor.getS_OFFLINE();
				int s_FAULT = resourceMonitor.getS_FAULT();
				s_TOTAL = resourceMonitor.getS_TOTAL();

				entrie1.add(new PieEntry((float) (z_ALARM)));
				entrie1.add(new PieEntry((float) (z_NORMAL)));
				entrie1.add(new PieEntry((float) (z_OFFLINE)));

				entrie2.add(new PieEntry((float) (s_ALARM)));
				entrie2.add(new PieEntry((float) (s_NORMAL)));
				entrie2.add(new PieEntry((float) (s_OFFLINE)));
				entrie2.add(new PieEntry((float) (s_FAULT)));

				// The percentages divide by the reported total, not by the sum of the parts. For
				// example, alarm 3 of total 8 gives 3 / 8 * 100 = 37.5, shown as "3   37.5%". This
				// guard keeps a zero total from being used as a divisor.
				if (z_TOTAL > 0)
				{
					z_PERCENT = (float) z_ALARM / z_TOTAL * 100;
					x_PERCENT = (float) z_NORMAL / z_TOTAL * 100;
					GZ_PERCENT = (float) z_OFFLINE / z_TOTAL * 100;

					// A percentage below the threshold, in practice a zero count, prints as "0%"
					// instead of "0.0%".
					if (z_PERCENT < 0.0001)
						tvDqhzBJPercentage.setText(z_ALARM + "   0%");
					else
						tvDqhzBJPercentage.setText(z_ALARM + "   " + df.format(z_PERCENT) + "%");
					if (x_PERCENT < 0.0001)
						tvDqhzZCPercentage.setText(z_NORMAL + "   0%");
					else
						tvDqhzZCPercentage.setText(z_NORMAL + "   " + df.format(x_PERCENT) + "%");
					if (GZ_PERCENT < 0.0001)
						tvDqhzLXPercentage.setText(z_OFFLINE + "   0%");
					else
						tvDqhzLXPercentage.setText(z_OFFLINE + "   " + df.format(GZ_PERCENT) + "%");
				}
				else
				{
					// A total of 0 still shows the raw counts, each with 0%.
					tvDqhzBJPercentage.setText(z_ALARM + "   0%");
					tvDqhzZCPercentage.setText(z_NORMAL + "   0%");
					tvDqhzLXPercentage.setText(z_OFFLINE + "   0%");
				}
				// Same scheme for the four S counts, but this branch uses a threshold of 0.001.
				if (s_TOTAL > 0)
				{
					BJ_PERCENT = (float) s_ALARM / s_TOTAL * 100;
					s_PERCENT = (float) s_NORMAL / s_TOTAL * 100;
					x_PERCENT = (float) s_OFFLINE / s_TOTAL * 100;
					GZ_PERCENT = (float) s_FAULT / s_TOTAL * 100;

					if (BJ_PERCENT < 0.001)
						tvYgBJPercentage.setText(s_ALARM + "   0%");
					else
						tvYgBJPercentage.setText(s_ALARM + "   " + df.format(BJ_PERCENT) + "%");
					if (s_PERCENT < 0.001)
						tvYgZCPercentage.setText(s_NORMAL + "   0%");
					else
						tvYgZCPercentage.setText(s_NORMAL + "   " + df.format(s_PERCENT) + "%");
					if (x_PERCENT < 0.001)
						tvYgLXPercentage.setText(s_OFFLINE + "   0%");
					else
						tvYgLXPercentage.setText(s_OFFLINE + "   " + df.format(x_PERCENT) + "%");

					if (GZ_PERCENT < 0.001)
						tvYgGZPercentage.setText(s_FAULT + "   0%");
					else
						tvYgGZPercentage.setText(s_FAULT + "   " + df.format(GZ_PERCENT) + "%");
				}
				else
				{
					tvYgBJPercentage.setText(s_ALARM + "   0%");
					tvYgZCPercentage.setText(s_NORMAL + "   0%");
					tvYgLXPercentage.setText(s_OFFLINE + "   0%");
					tvYgGZPercentage.setText(s_FAULT + "   0%");
				}
			}
		}
		catch (Exception e)
		{
			// A failure part way through leaves whatever entries and labels were already written,
			// and the charts are still refreshed below.
			e.printStackTrace();
		}

		// The charts are refreshed even without data or after a failure, showing the totals read so far
		piechart1.setCenterText(setSpannableTextp1(z_TOTAL));
		piechart2.setCenterText(setSpannableTextp2(s_TOTAL));

		// The datasets are rebuilt after the centre text is set, and the animation then replays on
		// each update.
		setPieData1();
		setPieData2();

		piechart1.animateY(1000, Easing.EaseInOutQuad);
		piechart2.animateY(1000, Easing.EaseInOutQuad);
	}

	/**
	 * Sets up the first chart's look once. The hole radius of 85 leaves a thin ring, and the later
	 * transparent-circle radius of 0 replaces the earlier 10. Tapping a slice does not highlight
	 * it, and the legend is turned off.
	 */
	public void pieChat1()
	{
		piechart1 = findViewById(R.id.piechart1);
		piechart1.setUsePercentValues(true);
		piechart1.getDescription().setEnabled(false);
		piechart1.setDragDecelerationFrictionCoef(0.8f);

		piechart1.setDrawHoleEnabled(true);
		piechart1.setHoleColor(Color.WHITE);
		piechart1.setTransparentCircleColor(Color.WHITE);
		piechart1.setTransparentCircleAlpha(100);
		piechart1.setTransparentCircleRadius(10);

		piechart1.setDrawSliceText(false);
		piechart1.setHoleRadius(85);
		piechart1.setTransparentCircleRadius(0f);

		piechart1.setDrawCenterText(true);

		piechart1.setRotationEnabled(true);
		piechart1.setHighlightPerTapEnabled(false);

		piechart1.setNoDataText(getResources().getString(R.string.str_no_data));//没有数据时显示的文字
		piechart1.animateY(1000, Easing.EaseInOutQuad);

		Legend legend = piechart1.getLegend();
		legend.setVerticalAlignment(LegendVerticalAlignment.BOTTOM);
		legend.setHorizontalAlignment(LegendHorizontalAlignment.CENTER);
		legend.setOrientation(LegendOrientation.VERTICAL);
		legend.setDrawInside(false);
		legend.setEnabled(false);
	}

	/**
	 * Builds a fresh dataset from entrie1 on every call. The three colors go to the slices in
	 * entry order: alarm, normal, offline.
	 */
	private void setPieData1()
	{
		PieDataSet mPieDataSet = new PieDataSet(entrie1, "");
		mPieDataSet.setDrawValues(false);
		ArrayList<Integer> colors = new ArrayList<Integer>();
		colors.add(0xFFFF5632);
		colors.add(0xFF10CE01);
		colors.add(0xFFCCCCCC);
		mPieDataSet.setColors(colors);
		PieData mPieData = new PieData(mPieDataSet);
		mPieData.setValueFormatter(new PercentFormatter());
		mPieData.setValueTextColor(Color.WHITE);
		mPieData.setDrawValues(false);
		piechart1.setData(mPieData);
		// Clearing highlights before invalidate keeps a stale selection off the newly set data.
		piechart1.highlightValues(null);
		piechart1.invalidate();
	}

	/**
	 * Same setup as pieChat1, applied to the second chart.
	 */
	public void pieChat2()
	{
		piechart2 = findViewById(R.id.piechart2);
		piechart2.setUsePercentValues(true);
		piechart2.getDescription().setEnabled(false);
		piechart2.setDragDecelerationFrictionCoef(0.8f);

		piechart2.setDrawHoleEnabled(true);
		piechart2.setHoleColor(Color.WHITE);
		piechart2.setTransparentCircleColor(Color.WHITE);
		piechart2.setTransparentCircleAlpha(100);
		piechart2.setTransparentCircleRadius(10);

		piechart2.setDrawSliceText(false);
		piechart2.setHoleRadius(85);
		piechart2.setTransparentCircleRadius(0f);

		piechart2.setDrawCenterText(true);

		piechart2.setRotationEnabled(true);
		piechart2.setHighlightPerTapEnabled(false);

		piechart2.setNoDataText(getResources().getString(R.string.str_no_data));//没有数据时显示的文字
		piechart2.animateY(1000, Easing.EaseInOutQuad);

		Legend legend = piechart2.getLegend();
		legend.setVerticalAlignment(LegendVerticalAlignment.BOTTOM);
		legend.setHorizontalAlignment(LegendHorizontalAlignment.CENTER);
		legend.setOrientation(LegendOrientation.VERTICAL);
		legend.setDrawInside(false);
		legend.setEnabled(false);

	}

	private void setPieData2()
	{
		// Four colors for the four entries, in order alarm, normal, offline, fault.
		PieDataSet mPieDataSet = new PieDataSet(entrie2, "");
		mPieDataSet.setDrawValues(false);
		ArrayList<Integer> colors = new ArrayList<Integer>();
		colors.add(0xFFFF5632);
		colors.add(0xFF10CE01);
		colors.add(0xFFCCCCCC);
		colors.add(0xFFF4940C);
		mPieDataSet.setColors(colors);
		PieData mPieData = new PieData(mPieDataSet);
		mPieData.setValueFormatter(new PercentFormatter());
		mPieData.setValueTextColor(Color.WHITE);
		mPieData.setDrawValues(false);
		piechart2.setData(mPieData);
		piechart2.highlightValues(null);
		piechart2.invalidate();
	}

	/**
	 * Builds the first chart's centre text: the count, a newline and a four-character label. The
	 * value length - 4 marks where the label starts, so the 4 must change if the label length
	 * changes. For example, count 25 gives a length of 7, so span 0..3 ("25" and the newline) is
	 * shrunk to 0.75 and span 3..7 becomes normal-style, black and 0.75 size.
	 */
	private SpannableString setSpannableTextp1(int count)
	{
		String content = count + "\n智慧用电";

		SpannableString tipStr = new SpannableString(content);
		tipStr.setSpan(new RelativeSizeSpan(0.75f), 0, tipStr.length() - 4, 0);
		tipStr.setSpan(new StyleSpan(Typeface.NORMAL), tipStr.length() - 4, tipStr.length(), 0);
		tipStr.setSpan(new ForegroundColorSpan(Color.BLACK), tipStr.length() - 4, tipStr.length(), 0);
		tipStr.setSpan(new RelativeSizeSpan(0.75f), tipStr.length() - 4, tipStr.length(), 0);
		return tipStr;
	}

	/**
	 * Same layout as setSpannableTextp1 with the second chart's four-character label, so the same
	 * length - 4 offsets hold.
	 */
	private SpannableString setSpannableTextp2(int count)
	{
		String content = count + "\n独立烟感";

		SpannableString tipStr = new SpannableString(content);
		tipStr.setSpan(new RelativeSizeSpan(0.75f), 0, tipStr.length() - 4, 0);
		tipStr.setSpan(new StyleSpan(Typeface.NORMAL), tipStr.length() - 4, tipStr.length(), 0);
		tipStr.setSpan(new ForegroundColorSpan(Color.BLACK), tipStr.length() - 4, tipStr.length(), 0);
		tipStr.setSpan(new RelativeSizeSpan(0.75f), tipStr.length() - 4, tipStr.length(), 0);
		return tipStr;
	}

}

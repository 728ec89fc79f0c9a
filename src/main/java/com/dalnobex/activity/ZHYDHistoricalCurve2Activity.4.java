package com.dalnobex.activity;
import android.widget.GridView;
import android.widget.TextView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.YAxis.AxisDependency;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.dalnobex.adapter.CurveDLAdapter;
import com.dalnobex.adapter.DataViewAdapter;
import com.dalnobex.model.EDLDPorts;
import com.dalnobex.toole.HandlerUtil;
import com.dalnobex.view.CustomHorizontalListView;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows the load history of up to twelve ports as a line chart, with a name grid and a data list.
 */
public class ZHYDHistoricalCurve2Activity extends BaseActivity implements
		HandlerUtil.OnReceiveMessage {

    //设备运行负荷
	private List<EDLDPorts> edldPorts=new ArrayList<EDLDPorts>();
	private TextView tvld1,tvld2,tvld3,tvld4,tvld5,tvld6,tvld7;
	private List<Entry> ldlineEntry1 = new ArrayList<Entry>();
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
	private LineDataSet line1 ;
	private LineDataSet line2 ;
	private LineDataSet line3 ;
	private LineDataSet line4 ;
	private LineDataSet line5 ;
	private LineDataSet line6 ;
	private LineDataSet line7 ;
	private LineDataSet line8 ;
	private LineDataSet line9 ;
	private LineDataSet line10 ;
	private LineDataSet line11 ;
	private LineDataSet line12 ;
	private List<BarEntry> ldbarEntrie1 = new ArrayList<BarEntry>();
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
	private List<String> listdataLD=new ArrayList<String>();
    private List<String> listtimeLD=new ArrayList<String>();
    private List<String> ldnameList = new ArrayList<String>();
    private LineChart ldLineChart;
    private GridView gvLdcurve;
    private CurveDLAdapter ldAdapter;
    private CustomHorizontalListView ldLvView;

    private DataViewAdapter LDdataViewAdapter;
    /**
     * 更新设备负荷曲线信息
     */
    private void updateSbxlldqx() {
		// Every series is rebuilt from scratch on each update, so points from a port that has
		// since lost its data do not remain.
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
        if(edldPorts!=null&&edldPorts.size()>0){
			for(int i=0;i<edldPorts.size();i++){
                  // A port needs at least two values to be drawn. With zero or one it gets no
                  // points and its name is not added to ldnameList, so that list can be shorter
                  // than edldPorts.
                  if(edldPorts.get(i).getLD_data()!=null&&edldPorts.get(i).getLD_data().size()>1) { //若该筒仓的数据存在
					 // These fields are overwritten for each drawn port, so after the loop they
					 // hold the last drawn port's lists.
					 listtimeLD=edldPorts.get(i).getLD_Time();
					 listdataLD=edldPorts.get(i).getLD_data();
                     ldnameList.add(edldPorts.get(i).getLdname());
					for(int j=0;j<listtimeLD.size();j++){
						float ld=0;
						try {
							// Any failure here plots the point as 0, so it cannot be told apart
							// from a real zero. This includes a data list shorter than the time
							// list and a null value.
							ld=Float.parseFloat(listdataLD.get(j).trim());
						} catch (Exception e) {
							e.printStackTrace();
							ld=0;
						}
						// x is the index in the time list, so series line up by position, not by
						// time value. The label is the time, a newline, the name, a full-width
						// colon and the value: time "10:00", name "A" and 12.5 give
						// "10:00\nA：12.5".
						Entry entry1 = new Entry(j,ld,listtimeLD.get(j)+"\n"+edldPorts.get(i).getLdname()+"："+ld);
						BarEntry barEntry = new BarEntry(j,ld,edldPorts.get(i).getLD_Time().get(j)+"\n"+edldPorts.get(i).getLdname()+"："+ld);
						// The slot is chosen by the port's position i, not by how many ports had
						// data. A skipped port leaves its own series empty, and later ports keep
						// their own slot and colour. Ports from index 12 on match no case and are
						// dropped, and only the first seven get a label.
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
            if (ldnameList != null) {
                // At most three columns. With an empty name list the previous column count is
                // kept.
                if (ldnameList.size() > 2) {
                    gvLdcurve.setNumColumns(3);
                } else if(ldnameList.size()==2) {
                    gvLdcurve.setNumColumns(2);
                }else if(ldnameList.size()==1){
                    gvLdcurve.setNumColumns(1);
                }
            }
            ldAdapter.notifyDataSetChanged();
        }

		if (LDdataViewAdapter == null) {
			// The adapter is created once with the list held at that moment; later calls only
			// notify it.
			LDdataViewAdapter = new DataViewAdapter(this, edldPorts);
			ldLvView.setAdapter(LDdataViewAdapter);
		} else {
			LDdataViewAdapter.notifyDataSetChanged();
		}
        // Both charts read the entry lists filled above, so they must be drawn after the loop.
        dateldLineqx();
		dateldBarzx();

	}
    /*
      更新设备负荷曲线信息
     */
	private void dateldLineqx(){
		// This count is not capped at 12; the nested checks below stop at the twelfth series.
		int lineSize=edldPorts.size();
		// Reuse path: the data sets made on the first build are updated in place by index, so the
		// number of series is fixed by the port count at that build. If the chart holds data with
		// no sets, for example after a build with no ports, control goes to the rebuild branch
		// again.
		if (ldLineChart.getData() != null &&  ((LineData) ldLineChart.getData()).getDataSetCount() > 0) {
			if (lineSize>0) {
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
			// The data is notified first so its minimum and maximum are recomputed before the
			// chart rebuilds its axes from them.
			ldLineChart.notifyDataSetChanged();
		}else {
			if (lineSize>0){
				// Each series uses one colour for both its line and its point circles, with values
				// hidden and hollow points shown.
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

			try {
				List<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
				// The order of adding fixes each port's data-set index, which the reuse path above
				// depends on: index k belongs to port k.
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
				// An empty list still gives the chart data with zero sets, which the check above
				// treats as needing a rebuild.
				ldLineChart.setData(data);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

        // Both branches only change data; this call draws the result.
        ldLineChart.invalidate();
	}




}

/*
 * Shows one detector's alarm or offline history across all months as a paged list with
 * pull-to-refresh and load-more. The detector arrives as a serialized intent extra and supplies
 * the id and equipment type for every request. Each fetch goes through getDatas, which hands the
 * shared datas list and the handler to IntefaceManager. The reply comes back in handlerMessage,
 * which judges from the size of datas whether another page may exist. Refresh, the alarm/offline
 * toggle and the global refresh flag all reset page to 1 before fetching, while load-more
 * increments page and a failed reply steps it back.
 */
package com.dalnobex.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XRefreshViewFooter;
import com.dalnobex.adapter.HistoricalAlarmAdapter;
import com.dalnobex.application.MantonApplication;
import com.dalnobex.common.IntefaceManager;
import com.dalnobex.common.StaticDatas;
import com.dalnobex.mInterface.RvOnItemClickLitener;
import com.dalnobex.model.ZhydDetectorGetById;
import com.dalnobex.model.ZhydHistoryGetById;
import com.dalnobex.toole.HandlerUtil;
import com.dalnobex.toole.L;
import com.dalnobex.toole.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZHYDHRAllActivity extends BaseActivity implements HandlerUtil.OnReceiveMessage {

    /**
     * A 1-based page number sent with each request, and rows is the page size, so a page counts as
     * full when datas holds at least rows * page items.
     */
    private int page = 1;
    private int rows = 20;
    private String ID = "";
    private String equipment_type = "";

    /**
     * The adapter and the request call hold this same list, so clearing or filling it here changes
     * what the list shows once notifyDataSetChanged runs.
     */
    public List<ZhydHistoryGetById> datas = new ArrayList<ZhydHistoryGetById>();

    private String dateTime;
    private HistoricalAlarmAdapter historicalAlarmAdapter;
    private HandlerUtil.HandlerMessage handler;
    private RelativeLayout loadingView;
    private XRefreshView xRefreshView;
    private RecyclerView rvHistorical_alarm;
    private RadioButton rbAlarm, rbOffline;
    private TextView tv_alarmoffline, tv_alarmofflinetime;
    /**
     * The request type filter, switched between ALARM and OFFLINE by the radio group.
     */
    private String AlarmType = "ALARM";

    /**
     * True while no custom load-more footer is installed, so a full first page adds the footer
     * only once; an empty result sets it back to true so the footer can be added again.
     */
    private boolean isLoadMore = true;

    private ZhydDetectorGetById zdgb = new ZhydDetectorGetById();

    @Override
    public void handlerMessage(Message msg) {
        // A what of 1 is handled as a completed fetch and a what of 2 as a failed one.
        switch (msg.what) {
            case 1:
                xRefreshView.stopRefresh();
                if (datas.size() > 0) {
                    // This is the same as size >= rows * page, meaning the last requested page
                    // came back full and another may exist. For example, with rows 20 on page 2
                    // the test is size > 39, so 40 items keep load-more open while 35 items mark
                    // loading as complete.
                    if (datas.size() > rows * page - 1) {
                        if (page == 1) {
                            if (isLoadMore) {
                                historicalAlarmAdapter.setCustomLoadMoreView(new XRefreshViewFooter(this));
                                isLoadMore = false;
                                xRefreshView.stopLoadMore(true);
                            } else {
                                xRefreshView.setLoadComplete(false);
                            }
                        } else
                            xRefreshView.stopLoadMore(true);
                    } else {
                        xRefreshView.setLoadComplete(true);
                    }
                } else {
                    // With nothing to show, the footer is removed and the flag is reset so that a
                    // later non-empty first page adds a new footer.
                    historicalAlarmAdapter.setCustomLoadMoreView(null);
                    isLoadMore = true;
                }
                historicalAlarmAdapter.notifyDataSetChanged();
                loadingView.setVisibility(View.GONE);
                break;
            case 2:
                xRefreshView.stopRefresh(false);
                // Undoes the increment made by onLoadMore so the next load-more asks for the same
                // page again; page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
                xRefreshView.setLoadComplete(false);
                loadingView.setVisibility(View.GONE);
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_hralltabhost);
        // getSerializableExtra returns null when the extra is absent, which replaces the default
        // object and leaves ID and equipment_type as empty strings.
        zdgb = (ZhydDetectorGetById) this.getIntent().getSerializableExtra("ZhydDetectorGetById");
        if (zdgb != null) {
            ID = zdgb.getID();
            equipment_type = zdgb.getTYPE();
        }
        // The handler must exist before initData, because its first getDatas call passes the
        // handler to the request.
        handler = new HandlerUtil.HandlerMessage(this);
        MantonApplication.addEquipmentActivity(this);
        initView();
        initData();
    }


    protected void initView() {
        xRefreshView = (XRefreshView) findViewById(R.id.refreshLayout);
        xRefreshView.setPullLoadEnable(true);
        rvHistorical_alarm = (RecyclerView) findViewById(R.id.rv_historical_alarm);
        rvHistorical_alarm.setHasFixedSize(true);
        loadingView = (RelativeLayout) findViewById(R.id.rl_loading);
        RadioGroup rgAlarm = (RadioGroup) findViewById(R.id.rg_alarm_offline);
        rbAlarm = (RadioButton) findViewById(R.id.rb_alarm);
        rbOffline = (RadioButton) findViewById(R.id.rb_offline);
        tv_alarmoffline = (TextView) findViewById(R.id.vt_alarmoffline);
        tv_alarmofflinetime = (TextView) findViewById(R.id.tv_alarmofflinetime);
        rgAlarm.setOnCheckedChangeListener(changeListener);
    }

    protected void initData() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        dateTime = sdf.format(new Date());
        historicalAlarmAdapter = new HistoricalAlarmAdapter(ZHYDHRAllActivity.this, datas);
        rvHistorical_alarm.setAdapter(historicalAlarmAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvHistorical_alarm.setLayoutManager(layoutManager);
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // The list is emptied and redrawn before the request, so the new first page is not
                // appended to the old rows.
                datas.clear();
                historicalAlarmAdapter.notifyDataSetChanged();
                page = 1;
                getDatas(false);
            }

            @Override
            public void onLoadMore(boolean isSilent) {
                // Advances to the next page; the failure branch of handlerMessage steps it back.
                page++;
                getDatas(false);
            }
        });
        historicalAlarmAdapter.setOnItemClickLitenter(new RvOnItemClickLitener() {
            @Override
            public void rvOnItemClick(View view, int position) {
                try {
                    // While a refresh has emptied datas, a click only shows a toast instead of
                    // opening the details.
                    if (datas != null && datas.size() > 0) {
                        Intent intent = new Intent(ZHYDHRAllActivity.this, ZHYDAlarmHistoricalActivity.class);
                        // The selected record and the equipment type go to the detail screen as
                        // extras.
                        intent.putExtra("ZhydHistoryGetById", datas.get(position));
                        intent.putExtra("equipment_type", equipment_type);
                        ZHYDHRAllActivity.this.startActivity(intent);
                    } else {
                        ToastUtils.showToast(ZHYDHRAllActivity.this, "正在刷新数据，请稍后...");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Only the initial load, like a filter switch, shows the loading overlay; pulls and page
        // loads do not.
        getDatas(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // StaticDatas.isRefresh is a static flag that is cleared after one reload, so whichever
        // screen resumes first with it set consumes it.
        if (StaticDatas.isRefresh) {
            datas.clear();
            historicalAlarmAdapter.notifyDataSetChanged();
            page = 1;
            getDatas(false);
            StaticDatas.isRefresh = false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending replies so handlerMessage cannot touch this activity's views after it is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    RadioGroup.OnCheckedChangeListener changeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.rb_alarm:
                    tv_alarmoffline.setText("报警内容");
                    tv_alarmofflinetime.setText("报警时间");
                    // Switching the filter restarts from page 1 with an empty list and shows the
                    // loading overlay.
                    datas.clear();
                    page = 1;
                    AlarmType = "ALARM";
                    rbAlarm.setChecked(true);
                    rbAlarm.setTextColor(Color.WHITE);
                    rbOffline.setTextColor(Color.BLACK);
                    getDatas(true);
                    break;
                case R.id.rb_offline:
                    tv_alarmoffline.setText("离线内容");
                    tv_alarmofflinetime.setText("离线时间");
                    datas.clear();
                    page = 1;
                    AlarmType = "OFFLINE";
                    rbOffline.setChecked(true);
                    rbOffline.setTextColor(Color.WHITE);
                    rbAlarm.setTextColor(Color.BLACK);
                    getDatas(true);
                    break;

                default:
                    break;
            }
        }
    };

    private void getDatas(boolean showLoading) {
        if (showLoading) {
            loadingView.setVisibility(View.VISIBLE);
        }
        Map<String, String> map = new HashMap<String, String>();
        map.put("token", StaticDatas.token);
        map.put("id", ID);
        // Unlike the month screen, this request sends an empty yearmonth: every month, page by page.
        map.put("yearmonth", "");
        map.put("page", "" + page);
        map.put("rows", "" + rows);
        map.put("type", AlarmType);
        map.put("equipment_type", equipment_type);
        map.put("orderby", "");
        map.put("sort", "desc");
        // Content-Type travels inside the same parameter map as the query values.
        map.put("Content-Type", "application/json");
        L.i("params===>" + map);
        // datas is passed to the request together with the handler, and handlerMessage later reads
        // its size to judge the page.
        IntefaceManager.sendZhydHistoryGetByIdURL(map, handler, datas);
    }

    public void backAction(View view) {
        finish();
    }
}

/*
 * Lists the history of the one device whose ID arrives in the intent, paged by month and filtered
 * by type, and sends each request to the water or gas by-id endpoint according to the title extra.
 * The radio group and the state popup both write AlarmType. Pull-to-refresh, load-more, the month
 * dialog and onResume with StaticDatas.isRefresh set change page, and every path ends in getDatas.
 * getDatas passes the request map, the shared datas list and the handler to IntefaceManager.
 * handlerMessage then acts on codes 1, 2 and 3 the same way KeRanAlarmLogActivity does.
 */
package com.dalnobex.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XRefreshViewFooter;
import com.dalnobex.adapter.HistoricalAlarmAdapter;
import com.dalnobex.common.IntefaceManager;
import com.dalnobex.common.StaticDatas;
import com.dalnobex.mInterface.PopupMenuListener;
import com.dalnobex.mInterface.RvOnItemClickLitener;
import com.dalnobex.model.ZhydHistoryGetById;
import com.dalnobex.toole.HandlerUtil;
import com.dalnobex.toole.L;
import com.dalnobex.toole.ToastUtils;
import com.dalnobex.view.ListPopupMenu;
import com.dalnobex.view.TimeDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KeRanAllActivity extends BaseActivity implements HandlerUtil.OnReceiveMessage {

    private HandlerUtil.HandlerMessage handler;
    private RecyclerView rvHistorical_alarm;
    private int page = 1;
    /**
     * Ten rows per page, so handlerMessage treats 10 × page records as a full page.
     */
    private int rows = 10;
    private HistoricalAlarmAdapter adapter;
    private TextView tvYearmonth;
    /**
     * Device ID from the launching intent, sent as the id parameter of every request.
     */
    private String ID = "";
    public List<ZhydHistoryGetById> datas = new ArrayList<>();
    /**
     * Both the radio group and the popup write this value, so the last one used decides the type
     * parameter.
     */
    private String AlarmType = "";
    private XRefreshView xRefreshView;
    private RadioButton rbAlarm;
    private RadioButton rbOffline;
    /**
     * True until the first full first page attaches a footer; an empty result sets it back to
     * true.
     */
    private boolean isLoadMore = true;
    private String yearmonth = "";
    private String dateTime = "";
    private RelativeLayout loadingView;
    private TextView tvState;
    private ImageView ivState;
    private String strType = "";//记录筛选条件
    private List<String> popuList1 = new ArrayList<>();
    private String title;


    @Override
    public void handlerMessage(Message m) {
        switch (m.what) {
            case 1:
                xRefreshView.stopRefresh();
                if (datas.size() > 0) {
                    // Example with rows 10 and page 3: the test is size > 29, so 30 records allow
                    // another load-more, while 25 records mark loading complete.
                    if (datas.size() > (rows * page - 1)) {
                        if (page == 1) {
                            if (isLoadMore) {
                                adapter.setCustomLoadMoreView(new XRefreshViewFooter(this));
                                isLoadMore = false;
                                xRefreshView.stopLoadMore(true);
                            } else {
                                xRefreshView.setLoadComplete(false);
                            }
                        } else {
                            xRefreshView.stopLoadMore(true);
                        }
                    } else {
                        xRefreshView.setLoadComplete(true);
                    }
                } else {
                    // No records means no footer, and the next full first page attaches a new one.
                    adapter.setCustomLoadMoreView(null);
                    isLoadMore = true;
                }

                adapter.notifyDataSetChanged();
                loadingView.setVisibility(View.GONE);
                break;
            case 2:
                // The page is stepped back first, so a failed load-more retries the same page next
                // time.
                if (page > 1) {
                    page--;
                }
                xRefreshView.stopRefresh(false);
                xRefreshView.setLoadComplete(false);
                loadingView.setVisibility(View.GONE);
                break;
            // Like the refresh flag in onResume, this path resets page before reloading.
            case 3:
                datas.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                getDatas(true);
                break;
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_keranall);
        ID = getIntent().getStringExtra("ID");
        // Only this extra chooses the endpoint in getDatas; the intent must supply it because
        // equals is called on it.
        title = getIntent().getStringExtra("title");
        handler = new HandlerUtil.HandlerMessage(this);
        initView();
        initData();
    }

    protected void initView() {
        xRefreshView = (XRefreshView) findViewById(R.id.refreshLayout);
        xRefreshView.setPullLoadEnable(true);
        rvHistorical_alarm = (RecyclerView) findViewById(R.id.rv_historical_alarm);
        rvHistorical_alarm.setHasFixedSize(true);
        tvYearmonth = (TextView) findViewById(R.id.tv_yearmonth);
        loadingView = (RelativeLayout) findViewById(R.id.rl_loading);

        RadioGroup rgAlarmOffline = (RadioGroup) findViewById(R.id.rg_alarm_offline);
        rbAlarm = (RadioButton) findViewById(R.id.rb_alarm);
        rbOffline = (RadioButton) findViewById(R.id.rb_offline);
        // The radio group changes the filter directly, apart from the popup in stateAction.
        rgAlarmOffline.setOnCheckedChangeListener(changeListener);

        ivState = (ImageView) findViewById(R.id.iv_state);
        tvState = (TextView) findViewById(R.id.tv_state);
        tvState.setText("全部历史");

        popuList1.add("全部历史");
        popuList1.add("报警历史");
        popuList1.add("离线历史");
    }

    protected void initData() {

        // Current month in yyyy-MM form, shown in tvYearmonth and later reduced to yyyyMM for the
        // request.
        dateTime = new SimpleDateFormat("yyyy-MM").format(new Date());
        tvYearmonth.setText(dateTime);

        adapter = new HistoricalAlarmAdapter(KeRanAllActivity.this, datas);
        rvHistorical_alarm.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvHistorical_alarm.setLayoutManager(layoutManager);
        //设置刷新完成以后，headerview固定的时间
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Pull-down restarts at page 1 with the current AlarmType and month.
                datas.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                getDatas(false);
            }


            @Override
            public void onLoadMore(boolean isSilence) {
                // Advances before requesting; handler code 2 undoes this if the request fails.
                page++;
                getDatas(false);
            }
        });
        adapter.setOnItemClickLitenter(new RvOnItemClickLitener() {
            @Override
            public void rvOnItemClick(View view, int position) {


                // The try catches a stale position after the list was cleared. The record is
                // passed as an extra, so it must be Serializable or Parcelable.
                try {
                    if (datas != null && datas.size() > 0) {
                        Intent mIntent = new Intent(KeRanAllActivity.this, KeRanAlarmHistoricalActivity.class);
                        mIntent.putExtra("ZhydHistoryGetById", datas.get(position));
                        startActivity(mIntent);
                    } else {
                        ToastUtils.showToast(KeRanAllActivity.this, "正在刷新数据，请稍后...");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // The first request shows the loading overlay.
        getDatas(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The same static flag is read in KeRanAlarmLogActivity. Whichever activity resumes first
        // with it set reloads and clears it.
        if (StaticDatas.isRefresh) {
            datas.clear();
            adapter.notifyDataSetChanged();
            page = 1;
            getDatas(false);
            StaticDatas.isRefresh = false;
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes queued messages so nothing reaches handlerMessage after destruction.
        handler.removeCallbacksAndMessages(null);
    }

    RadioGroup.OnCheckedChangeListener changeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {

            // Each button resets page and sets its own type. Other ids do nothing, and the list is
            // redrawn only when handlerMessage calls notifyDataSetChanged.
            switch (checkedId) {
                case R.id.rb_alarm:
                    datas.clear();
                    page = 1;
                    AlarmType = "ALARM";
                    rbAlarm.setChecked(true);
                    // The checked button gets white text and the other black.
                    rbAlarm.setTextColor(Color.WHITE);
                    rbOffline.setTextColor(Color.BLACK);
                    getDatas(true);
                    break;
                case R.id.rb_offline:
                    datas.clear();
                    page = 1;
                    AlarmType = "OFFLINE";
                    rbOffline.setChecked(true);
                    rbOffline.setTextColor(Color.WHITE);
                    rbAlarm.setTextColor(Color.BLACK);
                    getDatas(true);
                    break;

            }

        }
    };

    /*  状态 筛选条件回调 */
    PopupMenuListener popupLis = new PopupMenuListener() {
        @Override
        public void onPopupMenuListener(TextView tv, int position) {


            // A repeat pick is ignored. strType starts empty, so the first pick always reloads.
            if (strType.equals(tv.getText().toString())) {
                return;
            } else {
                strType = tv.getText().toString();

                datas.clear();
                page = 1;
                // Position maps to AlarmType as 0 empty, 1 ALARM, 2 OFFLINE, 3 HEART; other
                // positions leave it as it was.
                switch (position) {
                    case 0:
                        AlarmType = "";
                        break;
                    case 1:
                        AlarmType = "ALARM";
                        break;
                    case 2:
                        AlarmType = "OFFLINE";
                        break;
                    case 3:
                        AlarmType = "HEART";
                        break;
                    default:
                        break;
                }
                getDatas(true);
            }


        }
    };

    public void stateAction(View view) {
        ListPopupMenu popupMenu = new ListPopupMenu(this, view, tvState, ivState, popuList1);
        popupMenu.setPopupListener(popupLis);
        popupMenu.show();

    }


    /**
     * is only controls the loading overlay. The request takes id, month, type and paging from
     * fields and has no search text.
     */
    private void getDatas(boolean is) {


        if (is) {
            loadingView.setVisibility(View.VISIBLE);
        }

        yearmonth = dateTime.replace("-", "");
        Map<String, String> params = new HashMap<>();
        params.put("token", StaticDatas.token);
        params.put("id", ID);
        params.put("yearmonth", yearmonth);
        /* type===>    ALARM(报警历史) OFFLINE(离线历史) HEART(心跳历史)
        * */
        params.put("type", AlarmType);
        params.put("page", page + "");
        params.put("rows", rows + "");
        params.put("Content-Type", "application/json");
        // the token is left out of the log
        Map<String, String> logParams = new HashMap<>(params);
        // The removal touches only the copy, so params still carries the token when it is sent.
        logParams.remove("token");
        L.i("params===>" + logParams);

        // Only this exact title picks the water endpoint; any other falls back to gas, the reverse
        // of KeRanAlarmLogActivity.
        if (title.equals("水资源监控")) {
            IntefaceManager.sendShuiHistoryGetbyidURL(params, handler, datas);
        } else {
            IntefaceManager.sendGasHistoryGetbyidURL(params, handler, datas);
        }
    }


    public void backAction(View view) {
        finish();
    }

    public void DateAction(View view) {
        TimeChoose();
    }

    private void TimeChoose() {
        TimeDialog timeDialog = new TimeDialog();
        // The dialog opens on the month held in dateTime.
        timeDialog.setActivityTimeChoose(KeRanAllActivity.this, dateTime, 2);
        timeDialog.setOnItemClickLitenter(new TimeDialog.TimeOnClick() {
            @Override
            public void confirm(String time) {
                L.i("time====>" + time);
                // Stored as returned; getDatas strips any dashes when it forms yearmonth, then
                // reloads from page 1.
                dateTime = time;
                tvYearmonth.setText(dateTime);
                datas.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                getDatas(true);
            }
        });

    }

}

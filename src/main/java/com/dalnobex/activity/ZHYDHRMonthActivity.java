/*
 * Shows one detector's history for a single month, fetched as one page of up to 200 records with
 * pull-to-refresh but no load-more. The detector comes from the intent and supplies the id and
 * equipment type. The month starts as the current one and can be changed through a date dialog.
 * The radio group and a popup menu both set the type filter, and each change clears datas and
 * calls getDatas, which sends the month with its hyphen removed. Replies arrive in handlerMessage,
 * which builds the list adapter on the first success and redraws it afterwards. From here the user
 * can also open the all-months screen for the same detector.
 */
package com.dalnobex.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.dalnobex.adapter.HMonthAlarmAdapter;
import com.dalnobex.application.MantonApplication;
import com.dalnobex.common.IntefaceManager;
import com.dalnobex.common.StaticDatas;
import com.dalnobex.mInterface.PopupMenuListener;
import com.dalnobex.model.ZhydDetectorGetById;
import com.dalnobex.model.ZhydHistoryGetById;
import com.dalnobex.toole.HandlerUtil;
import com.dalnobex.toole.L;
import com.dalnobex.view.ListPopupMenu;
import com.dalnobex.view.TimeDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZHYDHRMonthActivity extends BaseActivity implements HandlerUtil.OnReceiveMessage, SwipeRefreshLayout.OnRefreshListener {
    private XRefreshView xRefreshView;
    private ListView lvHistorical_alarm;
    private TextView tvYearmonth, tvData, tvTime;
    private LinearLayout loadingView;
    private RadioButton rbAlarm, rbOffline;
    private int page = 1;
    /**
     * The page number is never advanced in this screen, so one request returns at most 200 records
     * for the month.
     */
    private int rows = 200;
    private String ID = "";
    private String equipment_type = "";
    private String type = "ALARM";
    private HMonthAlarmAdapter adapter = null;
    /**
     * The selected month in yyyy-MM form as shown in the header; getDatas derives the request's
     * yearmonth from it.
     */
    private String dateTime = "";
    private String yearmonth = "";
    private ZhydDetectorGetById zdgb = new ZhydDetectorGetById();
    public List<ZhydHistoryGetById> datas = new ArrayList<ZhydHistoryGetById>();
    private HandlerUtil.HandlerMessage handler;
    /**
     * Holds 0 while the alarm tab is selected and 1 for offline; only the radio listener sets it,
     * not the popup menu.
     */
    public int alarmoffline = 0;

    private TextView tvState;
    private ImageView ivState;
    /**
     * The label of the last popup choice; it starts empty, so the first choice always triggers a
     * fetch.
     */
    private String strType = "";
    private List<String> popuList1 = new ArrayList<String>();

    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // The adapter is created lazily on the first successful reply and receives only
                // the activity; later replies just redraw it.
                if (adapter == null) {
                    adapter = new HMonthAlarmAdapter(ZHYDHRMonthActivity.this);
                    lvHistorical_alarm.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
                xRefreshView.stopRefresh();
                loadingView.setVisibility(View.GONE);
                break;
            case 2:
                // If no fetch has succeeded yet, there is no adapter to redraw.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                xRefreshView.stopRefresh(false);
                loadingView.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_hrmonthtabhost);
        zdgb = (ZhydDetectorGetById) this.getIntent().getSerializableExtra("ZhydDetectorGetById");
        if (zdgb != null) {
            ID = zdgb.getID();
            equipment_type = zdgb.getTYPE();
        }
        handler = new HandlerUtil.HandlerMessage(this);
        MantonApplication.addEquipmentActivity(this);
        initView();
        initData();
    }

    protected void initView() {
        xRefreshView = (XRefreshView) findViewById(R.id.refreshLayout);
        lvHistorical_alarm = (ListView) findViewById(R.id.lv_historical_alarm);
        lvHistorical_alarm.setOnItemClickListener(onItemClick);
        loadingView = (LinearLayout) findViewById(R.id.ll_loading);
        tvYearmonth = (TextView) findViewById(R.id.tv_yearmonth);
        tvData = (TextView) findViewById(R.id.tv_data);
        tvTime = (TextView) findViewById(R.id.tv_time);
        RadioGroup rgAlarm = (RadioGroup) findViewById(R.id.rg_alarm_offline);
        rbAlarm = (RadioButton) findViewById(R.id.rb_alarm);
        rbOffline = (RadioButton) findViewById(R.id.rb_offline);
        rgAlarm.setOnCheckedChangeListener(checkedChangeListener);
        ivState = (ImageView) findViewById(R.id.iv_state);
        tvState = (TextView) findViewById(R.id.tv_state);
        tvState.setText("全部历史");
        popuList1.add("全部历史");
        popuList1.add("报警历史");
        popuList1.add("离线历史");

    }

    protected void initData() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        dateTime = sdf.format(new Date());
        tvYearmonth.setText(dateTime);
        xRefreshView.setPinnedTime(1000);
        // Each month fits in one page, so load-more is off and onLoadMore does nothing.
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // A refresh clears the rows but keeps the month, the filter and the page.
                datas.clear();
                getDatas(false);
            }

            @Override
            public void onLoadMore(boolean isSilent) {
            }
        });
        getDatas(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The all-months screen shares this static refresh flag, and clearing the flag here means
        // only one of the two screens reloads for each time it is set.
        if (StaticDatas.isRefresh) {
            datas.clear();
            getDatas(false);
            StaticDatas.isRefresh = false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes queued replies so a late response cannot update the views of a destroyed
        // activity.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onRefresh() {
        page = 1;
        getDatas(false);
    }

    private void getDatas(boolean b) {
        if (b) {
            loadingView.setVisibility(View.VISIBLE);
        }
        // Removing the hyphens turns a value of the form YYYY-MM into the six-character YYYYMM
        // form sent as yearmonth.
        yearmonth = dateTime.replace("-", "");
        Map<String, String> map = new HashMap<String, String>();

        map.put("token", StaticDatas.token);
        map.put("id", ID);
        map.put("yearmonth", yearmonth);
        map.put("type", type);
        map.put("equipment_type", equipment_type);
        map.put("orderby", "");
        map.put("page", "" + page);
        map.put("rows", "" + rows);
        map.put("sort", "desc");
        map.put("Content-Type", "application/json");
        IntefaceManager.sendZhydHistoryGetByIdURL(map, handler, datas);
    }

    public void allAction(View view) {
        // zdgb is null when the screen was opened without the detector extra, and in that case the
        // button does nothing.
        if (zdgb != null) {
            Intent intent = new Intent(this, ZHYDHRAllActivity.class);
            intent.putExtra("ZhydDetectorGetById", zdgb);
            startActivity(intent);
        }
    }

    public void dateAction(View view) {
        TimeDialog timedialog = new TimeDialog();
        timedialog.setActivityTimeChoose(ZHYDHRMonthActivity.this, dateTime, 2);
        timedialog.setOnItemClickLitenter(new TimeDialog.TimeOnClick() {
            @Override
            public void confirm(String time) {
                L.i("time====>" + time);
                // The confirmed string becomes the month for the header and, once its hyphens are
                // stripped, for the request; the list is then cleared and reloaded with the
                // overlay.
                dateTime = time;
                tvYearmonth.setText(dateTime);
                datas.clear();
                getDatas(true);
            }
        });
    }

    public void backAction(View view) {
        finish();
    }

    AdapterView.OnItemClickListener onItemClick = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view,
                                int position, long id) {
            // An empty list ignores clicks; otherwise the record at the clicked position goes to
            // the detail screen along with the equipment type.
            if (datas != null && datas.size() > 0) {
                Intent intent = new Intent(ZHYDHRMonthActivity.this, ZHYDAlarmHistoricalActivity.class);
                intent.putExtra("ZhydHistoryGetById", datas.get(position));
                intent.putExtra("equipment_type", equipment_type);
                ZHYDHRMonthActivity.this.startActivity(intent);
            }
        }
    };

    RadioGroup.OnCheckedChangeListener checkedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId) {
                case R.id.rb_alarm:
                    // The rows are cleared before reloading so records of the other type do not
                    // mix in, and the header texts and alarmoffline follow the selected tab.
                    datas.clear();
                    tvData.setText("报警内容");
                    tvTime.setText("报警时间");
                    alarmoffline = 0;
                    type = "ALARM";
                    rbAlarm.setChecked(true);
                    rbAlarm.setTextColor(Color.WHITE);
                    rbOffline.setTextColor(Color.BLACK);
                    getDatas(true);
                    break;
                case R.id.rb_offline:
                    datas.clear();
                    tvData.setText("离线内容");
                    tvTime.setText("离线时间");
                    alarmoffline = 1;
                    type = "OFFLINE";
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

    PopupMenuListener popupLis = new PopupMenuListener() {
        @Override
        public void onPopupMenuListener(TextView tv, int position) {
            // Picking the choice that is already active is ignored, judged by comparing the label
            // text.
            if (strType.equals(tv.getText().toString())) {
                return;
            }
            strType = tv.getText().toString();
            datas.clear();
            page = 1;
            // Position 0 sends an empty type filter, positions 1 to 3 map to fixed type names, and
            // any other position keeps the previous type.
            switch (position) {
                case 0:
                    type = "";
                    break;
                case 1:
                    type = "ALARM";
                    break;
                case 2:
                    type = "OFFLINE";
                    break;
                case 3:
                    type = "HEART";
                    break;
                default:
                    break;
            }
            getDatas(true);
        }

    };

    public void stateAction(View view) {
        // A new popup is built on every tap from the three labels in popuList1, and the choice
        // arrives in popupLis.
        ListPopupMenu popu = new ListPopupMenu(ZHYDHRMonthActivity.this, view, tvState, ivState, popuList1);
        popu.setPopupListener(popupLis);
        popu.show();
    }

}

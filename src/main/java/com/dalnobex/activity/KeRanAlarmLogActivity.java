/*
 * Shows a paged, filterable list of history records for one device category, and picks the gas or
 * water history endpoint from the title extra. Pull-to-refresh, load-more, typing in the search
 * box, the state popup, the month dialog and onResume with StaticDatas.isRefresh set all adjust
 * page and then call getDatas. getDatas builds the request map and passes it, the shared datas
 * list and the handler to IntefaceManager. Replies arrive as handler codes: 1 updates the footer
 * and list, 2 undoes a page step, and 3 restarts from page 1.
 */
package com.dalnobex.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XRefreshViewFooter;
import com.dalnobex.adapter.KeRanAlarmLogAdapter;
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

public class KeRanAlarmLogActivity extends BaseActivity implements HandlerUtil.OnReceiveMessage {

    /**
     * The adapter draws this list and every request receives it, so clearing it here empties the
     * screen once notifyDataSetChanged runs.
     */
    public List<ZhydHistoryGetById> datas = new ArrayList<>();
    private KeRanAlarmLogAdapter adapter;
    private HandlerUtil.HandlerMessage handler;
    private RecyclerView rvAlarmlog;
    private EditText etAlarmlog;
    private XRefreshView xRefreshView;
    /**
     * One-based page number sent to the server; onLoadMore raises it before the request and
     * handler code 2 lowers it again.
     */
    private int page = 1;
    /**
     * Page size sent as rows; handlerMessage compares datas.size() with rows * page to judge
     * whether another page may exist.
     */
    private int rows = 12;
    private RelativeLayout loadingView;
    private String dateTime = "";
    private TextView tvDate;
    private String yearmonth = "";
    private TextView tvAlarmlogName;
    /**
     * Stays true until a footer is attached on a first page; an empty result sets it back to true
     * so the next non-empty first page attaches a new footer.
     */
    private boolean isLoadMore = true;
    /**
     * Sent as the type parameter; empty asks for all history.
     */
    private String type = "";
    private String strType = "";//记录筛选条件
    private TextView tvState;
    private List<String> popuList1 = new ArrayList<>();
    private ImageView ivState;
    private AlertDialog dialog;
    private String title = "";

    @Override
    public void handlerMessage(Message m) {
        switch (m.what) {
            case 1:
                xRefreshView.stopRefresh();
                if (datas.size() > 0) {
                    // A full page means more may follow: with rows 12 and page 2 the test is size
                    // > 23, so 24 records keep load-more open, while 20 records mark loading
                    // complete.
                    if (datas.size() > (rows * page - 1)) {
                        // The footer view is created only on the first page that needs it; later
                        // first-page reloads just re-enable loading.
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
                    // With no records the footer is removed, so an empty list shows no load-more
                    // control.
                    adapter.setCustomLoadMoreView(null);
                    isLoadMore = true;
                }

                adapter.notifyDataSetChanged();
                loadingView.setVisibility(View.GONE);
                break;
            case 2:
                // Failure path: end the header refresh as unsuccessful, keep loading enabled, and
                // step page back so the next load-more asks for the same page.
                xRefreshView.stopRefresh(false);
                xRefreshView.setLoadComplete(false);
                if (page > 1) {
                    page--;
                }
                loadingView.setVisibility(View.GONE);
                break;
            // Reloads from page 1 with an empty search string and the loading overlay shown.
            case 3:
                datas.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                getDatas(true, "");
                break;
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_keranalarmlog);
        // getDatas calls equals on title, so the launching intent must supply this extra.
        title = getIntent().getStringExtra("title");
        // Created before initData, because initData sends the first request with this handler.
        handler = new HandlerUtil.HandlerMessage(this);
        initView();
        initData();
    }

    protected void initView() {
        loadingView = (RelativeLayout) findViewById(R.id.rl_loading);
        xRefreshView = (XRefreshView) findViewById(R.id.refreshLayout);
        xRefreshView.setPullLoadEnable(true);
        rvAlarmlog = (RecyclerView) findViewById(R.id.rv_alarmlog);
        rvAlarmlog.setHasFixedSize(true);
        TextView tvTitle1 = (TextView) findViewById(R.id.tv_title1);
        TextView tvTitle2 = (TextView) findViewById(R.id.tv_title2);
        TextView tvTitle3 = (TextView) findViewById(R.id.tv_title3);
        tvTitle2.setText("设备状态");
        tvTitle3.setText("时间");

        tvDate = (TextView) findViewById(R.id.tv_Date);
        etAlarmlog = (EditText) findViewById(R.id.et_alarmlog);
        etAlarmlog.addTextChangedListener(tw);

        ivState = (ImageView) findViewById(R.id.iv_state);
        tvAlarmlogName = (TextView) findViewById(R.id.tv_alarmlogName);
        tvState = (TextView) findViewById(R.id.tv_state);
        tvState.setText("全部历史");

        popuList1.add("全部历史");
        popuList1.add("报警历史");
        popuList1.add("离线历史");
    }

    protected void initData() {

        // Starts at the current month in yyyy-MM form; getDatas drops the dash to build yearmonth.
        dateTime = new SimpleDateFormat("yyyy-MM").format(new Date());
        tvDate.setText(dateTime);

        adapter = new KeRanAlarmLogAdapter(datas, KeRanAlarmLogActivity.this);
        rvAlarmlog.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvAlarmlog.setLayoutManager(layoutManager);
        //设置刷新完成以后，headerview固定的时间
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Refresh restarts at page 1 with the trimmed search text. The list is cleared
                // first so old rows do not mix with new ones.
                datas.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                getDatas(false, etAlarmlog.getText().toString().trim());
            }


            @Override
            public void onLoadMore(boolean isSilence) {
                // The page is raised before the request; if it fails, handler code 2 brings it
                // back.
                page++;
                L.i("page====>" + page);
                getDatas(false, etAlarmlog.getText().toString().trim());
            }
        });

        adapter.setOnItemClickLitenter(new RvOnItemClickLitener() {
            @Override
            public void rvOnItemClick(View view, int position) {

                // The try catches a position that datas.get can no longer reach after a clear.
                // putExtra with the record needs ZhydHistoryGetById to be Serializable or
                // Parcelable.
                try {
                    if (datas != null && datas.size() > 0) {
                        Intent mIntent = new Intent(KeRanAlarmLogActivity.this, KeRanAlarmHistoricalActivity.class);
                        mIntent.putExtra("ZhydHistoryGetById", datas.get(position));
                        startActivity(mIntent);
                    } else {
                        ToastUtils.showToast(KeRanAlarmLogActivity.this, "正在刷新数据，请稍后...");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        // The first load shows the loading overlay and sends no search text.
        getDatas(true, "");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // StaticDatas.isRefresh is a static flag that KeRanAllActivity also reads. Resetting it
        // after the reload means one signal triggers only one reload.
        if (StaticDatas.isRefresh) {
            datas.clear();
            adapter.notifyDataSetChanged();
            page = 1;
            getDatas(false, "");
            StaticDatas.isRefresh = false;
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued messages so handlerMessage does not touch views after the activity is gone.
        handler.removeCallbacksAndMessages(null);
    }

    public void backAction(View view) {
        finish();
    }


    /**
     * isStart only decides whether the overlay shows, and waterNumber becomes SearchText.
     * Everything else comes from the page, rows, dateTime and type fields, so callers must set
     * those first.
     */
    private void getDatas(boolean isStart, String waterNumber) {

        if (isStart) {
            loadingView.setVisibility(View.VISIBLE);
        }
        // Turns the yyyy-MM display value into the yyyyMM form sent as yearmonth.
        yearmonth = dateTime.replace("-", "");
        Map<String, String> params = new HashMap<>();
        params.put("token", StaticDatas.token);
        params.put("page", page + "");
        params.put("rows", rows + "");
        params.put("SearchText", waterNumber);
        params.put("gid", "");
        params.put("yearmonth", yearmonth);
        /* type===>    ALARM(报警历史) OFFLINE(离线历史) HEART(心跳历史)
        */
        params.put("type", type);
        params.put("Content-Type", "application/json");


        // Only this exact title selects the gas endpoint; any other title goes to the water
        // endpoint.
        if (title.equals("可燃气体")) {
            IntefaceManager.sendGasHistoryURL(params, handler, datas);
        } else {
            IntefaceManager.sendShuiHistoryURL(params, handler, datas);
        }


    }

    public void stateAction(View view) {
        // The popup receives tvState and ivState along with the three labels in popuList1.
        ListPopupMenu popupMenu = new ListPopupMenu(this, view, tvState, ivState, popuList1);
        popupMenu.setPopupListener(popupLis);
        popupMenu.show();

    }

    /*  状态 筛选条件回调 */
    PopupMenuListener popupLis = new PopupMenuListener() {
        @Override
        public void onPopupMenuListener(TextView tv, int position) {


            // Picking the label already chosen does nothing. strType starts empty, so the first
            // pick of any label, even 全部历史, still reloads.
            if (strType.equals(tv.getText().toString())) {
                return;
            } else {
                strType = tv.getText().toString();

                datas.clear();
                page = 1;
                // Position maps to type: 0 is empty, 1 ALARM, 2 OFFLINE, 3 HEART; any other
                // position leaves type unchanged.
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
                // This reload sends empty search text whatever the search box holds.
                getDatas(true, "");
            }


        }
    };


    /*列表搜索框*/
    private TextWatcher tw = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            /*edit过程中的字符串*/
            datas.clear();
            adapter.notifyDataSetChanged();
            page = 1;
            getDatas(false, s.toString());
            L.i("--s=====>" + s);
        }
    };

    public void dateAction(View view) {
        TimeChoose();
    }

    private void TimeChoose() {
        TimeDialog timeDialog = new TimeDialog();
        // The dialog opens on the month currently in dateTime.
        timeDialog.setActivityTimeChoose(KeRanAlarmLogActivity.this, dateTime, 2);
        timeDialog.setOnItemClickLitenter(new TimeDialog.TimeOnClick() {
            @Override
            public void confirm(String time) {
                L.i("time====>" + time);
                // Stored as the dialog returns it; getDatas removes any dashes when it builds
                // yearmonth.
                dateTime = time;
                tvDate.setText(dateTime);
                datas.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                getDatas(true, "");
            }
        });

    }
}

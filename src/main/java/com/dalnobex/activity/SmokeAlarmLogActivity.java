/*
 * Lists smoke-detector history records page by page, filtered by month, device status, history
 * type and search text. Each filter change, pull-down, search edit or flagged resume clears datas,
 * resets page to 1 and calls getDatas. getDatas sends all current filters together with the shared
 * datas list to IntefaceManager. The reply comes back as handler messages: 1 adjusts the load-more
 * footer by comparing the list size to rows * page, 2 rolls back a failed page, and 3 forces a
 * reload. The load-more listener raises page before each request, and message 2 lowers it again on
 * failure.
 */
package com.dalnobex.activity;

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
import com.dalnobex.adapter.SmokeAlarmLogAdapter;
import com.dalnobex.common.IntefaceManager;
import com.dalnobex.common.StaticDatas;
import com.dalnobex.mInterface.PopupMenuListener;
import com.dalnobex.mInterface.RvOnItemClickLitener;
import com.dalnobex.model.SmokeHistoryGetById;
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

public class SmokeAlarmLogActivity extends BaseActivity implements HandlerUtil.OnReceiveMessage, PopupMenuListener {
    private HandlerUtil.HandlerMessage handler;//Handler

    private RecyclerView rvAlarmlog;
    public List<SmokeHistoryGetById> datas = new ArrayList<>();
    private SmokeAlarmLogAdapter adapter;
    private XRefreshView xRefreshView;
    private RelativeLayout loadingView;
    private EditText etAlarmlog;
    private ImageView ivAlarmlogimage, ivState;
    private TextView tvAlarmlogName, tvState, tvDate;
    /**
     * page is 1-based and rows is the page size. Both go into every request, and the handler
     * compares the list size with rows * page to tell whether more pages may exist.
     */
    private int page = 1;
    private int rows = 12;
    /**
     * isLoadMore is true while no load-more footer is attached. The handler attaches a footer on
     * the first full first page and removes it again when a response leaves the list empty.
     */
    private boolean isLoadMore = true;
    /**
     * state and type are the codes sent to the server. strState and strType keep the last chosen
     * menu labels, so picking the same label again does nothing.
     */
    private String state = "";
    private String type = "";
    private String strState = "";
    private String strType = "";
    private List<String> popuList = new ArrayList<>();
    private List<String> popuList1 = new ArrayList<>();
    private String dateTime = "";
    private String yearmonth = "";

    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {
            case 1:{//数据返回
                xRefreshView.stopRefresh();
                if (datas.size() > 0){
                    // datas.size() > rows * page - 1 means the list holds at least rows * page
                    // items. With rows 12 on page 2, 24 items pass (24 > 23) so more may follow,
                    // while 20 items fail and the list is marked complete.
                    if (datas.size() > rows * page - 1){//可以继续加载
                        if (page == 1){
                            // The footer is attached only once. Later full first pages just reopen
                            // loading with setLoadComplete(false).
                            if (isLoadMore){//第一次加载
                                adapter.setCustomLoadMoreView(new XRefreshViewFooter(this));//设置脚布局
                                isLoadMore = false;
                                xRefreshView.stopLoadMore(true);
                            }else {
                                xRefreshView.setLoadComplete(false);
                            }
                        }else {
                            xRefreshView.stopLoadMore(true);
                        }
                    }else {//数据全部加载完毕
                        xRefreshView.setLoadComplete(true);
                    }
                }else {//说明没有数据了
                    // An empty list removes the footer and resets isLoadMore, so the next full
                    // first page attaches a new footer.
                    adapter.setCustomLoadMoreView(null);//设置脚布局
                    isLoadMore = true;
                }
                adapter.notifyDataSetChanged();
                loadingView.setVisibility(View.GONE);
            }
                break;
            case 2:
                // onLoadMore raises page before sending, so a failed page is taken back here and
                // the next pull asks for the same page again. page never drops below 1.
                if (page > 1) {
                    page--;
                }
                xRefreshView.stopRefresh(false);
                xRefreshView.setLoadComplete(false);
                loadingView.setVisibility(View.GONE);
                break;
            case 3://刷新
                // Message 3 restarts from page 1 with empty search text and the loading overlay.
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
        setContentView(R.layout.act_smokealarmlog);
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
        tvDate = (TextView) findViewById(R.id.tv_Date);
        etAlarmlog = (EditText) findViewById(R.id.et_alarmlog);
        etAlarmlog.addTextChangedListener(tw);
        ivState = (ImageView) findViewById(R.id.iv_state);
        tvAlarmlogName = (TextView) findViewById(R.id.tv_alarmlogName);
        tvState = (TextView) findViewById(R.id.tv_state);
        ivAlarmlogimage = (ImageView) findViewById(R.id.iv_alarmlogimage);
        tvAlarmlogName.setText("全部");
        tvState.setText("全部历史");
        popuList.add("全部");
        popuList.add("报警");
        popuList.add("正常");
        popuList.add("故障");
        popuList.add("低电");
        popuList1.add("全部历史");
        popuList1.add("报警历史");
        popuList1.add("离线历史");
    }

    protected void initData() {
        // dateTime holds the month as yyyy-MM. It seeds the date label and the time dialog, and
        // with its hyphen removed it becomes the yearmonth request field.
        dateTime = new SimpleDateFormat("yyyy-MM").format(new Date());
        tvDate.setText(dateTime);
        adapter = new SmokeAlarmLogAdapter(datas, this);
        rvAlarmlog.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvAlarmlog.setLayoutManager(manager);
        xRefreshView.setPinnedTime(1000);//设定xrefreshview下拉刷新的回弹时间
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Pull-down starts over at page 1 and keeps the trimmed search box text. No
                // overlay is shown because isLoading is false.
                datas.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                getDatas(false, etAlarmlog.getText().toString().trim());
            }

            @Override
            public void onLoadMore(boolean isPullDown) {
                // The page is raised before the request. Message 2 undoes this if the request
                // fails.
                page++;
                L.i("page====>" + page);
                getDatas(false, etAlarmlog.getText().toString().trim());
            }
        });
        adapter.setOnItemClickLitenter(new RvOnItemClickLitener() {
            @Override
            public void rvOnItemClick(View view, int position) {
                try {
                    // The empty check covers taps that land right after the list was cleared for a
                    // reload. The tapped item goes into the Intent as an extra, so its model type
                    // must be Serializable or Parcelable.
                    if (datas != null&&datas.size()>0) {
                        Intent intent = new Intent(SmokeAlarmLogActivity.this, SmokeHistoricalActivity.class);
                        intent.putExtra("datas", datas.get(position));
                        startActivity(intent);
                    }else {
                        ToastUtils.showToast(SmokeAlarmLogActivity.this, "正在刷新数据，请稍后...");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The first load uses the overlay and no search text, with every filter at its initial
        // empty value.
        getDatas(true, "");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // StaticDatas.isRefresh is a shared flag consumed here. When it is set, the list reloads
        // from page 1, and the flag is cleared so later resumes do not reload again.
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
        // Dropping queued messages keeps handler callbacks from touching views after the activity
        // is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    private void getDatas(boolean isLoading, String searchText) {
        if (isLoading) {
            loadingView.setVisibility(View.VISIBLE);
        }
        // The month is rebuilt on every request from the current dateTime, so a value of the form
        // yyyy-MM is sent as yyyyMM.
        yearmonth = dateTime.replace("-", "");
        Map<String, String> map = new HashMap<>();
        map.put("token", StaticDatas.token);
        map.put("page", page + "");
        map.put("rows", rows + "");
        map.put("SearchText", searchText);//根据名称查询
        map.put("gid", "");
        map.put("yearmonth", yearmonth);//查询时间
        map.put("type", type);//查询内容
        map.put("state", state);//设备状态
        map.put("Content-Type", "application/json");
        IntefaceManager.sendSmokeHistoryGetURL(map, handler, datas);
    }

    public void alarmlogAction(View view) {
        // Status choices from this popup are reported to onPopupMenuListener on this activity.
        ListPopupMenu popu = new ListPopupMenu(SmokeAlarmLogActivity.this, view, tvAlarmlogName,
                ivAlarmlogimage, popuList);
        popu.setPopupListener(this);
        popu.show();
    }

    public void stateAction(View view) {
        // This popup uses the separate popupLis listener, so history-type choices set type while
        // status choices set state.
        ListPopupMenu popu = new ListPopupMenu(SmokeAlarmLogActivity.this, view, tvState, ivState,
                popuList1);
        popu.setPopupListener(popupLis);
        popu.show();
    }

    public void dateAction(View view) {
        TimeChoose();
    }

    public void backAction(View view) {
        finish();
    }

    @Override
    public void onPopupMenuListener(TextView tv, int which) {
        // Choices are compared by label, and a repeat of the current label skips the reload.
        // strState starts empty, so the first differing label triggers a request.
        if (!strState.equals(tv.getText().toString())) {
            datas.clear();
            strState = tv.getText().toString();
            page = 1;
            // Each status label maps to its server code, and a label outside these cases keeps the
            // previous state. The reload starts at page 1 with empty search text and the overlay.
            switch (tv.getText().toString()) {
                case "报警":
                    state = "ALARM";
                    break;
                case "正常":
                    state = "NORMAL";
                    break;
                case "故障":
                    state = "FAULT";
                    break;
                case "低电":
                    state = "LP";
                    break;
                case "全部":
                    state = "";
                    break;
            }
            getDatas(true, "");
        }
    }

    PopupMenuListener popupLis = new PopupMenuListener() {
        @Override
        public void onPopupMenuListener(TextView tv, int which) {
            if (!strType.equals(tv.getText().toString())) {
                strType = tv.getText().toString();
                datas.clear();
                page = 1;
                // Unlike the status menu, this one maps by item index: 0 clears the filter, and 1
                // and 2 select the alarm and offline codes. An index without a case leaves type
                // unchanged.
                switch (which) {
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
                }
                getDatas(true, "");
            }
        }
    };
    private TextWatcher tw = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        // Every edit of the search box clears the list and requests page 1 without the overlay.
        // The text is sent untrimmed here, while refresh and load-more send it trimmed.
        public void afterTextChanged(Editable s) {
            datas.clear();
            adapter.notifyDataSetChanged();
            page = 1;
            getDatas(false, s.toString());
        }
    };

    private void TimeChoose() {
        TimeDialog dialog = new TimeDialog();
        // The dialog opens at the current month. confirm replaces dateTime, which getDatas turns
        // into yearmonth, and then reloads from page 1 with the overlay.
        dialog.setActivityTimeChoose(this, dateTime, 2);
        dialog.setOnItemClickLitenter(new TimeDialog.TimeOnClick() {
            @Override
            public void confirm(String dateTime1) {
                L.i("time====>" + dateTime1);
                dateTime = dateTime1;
                tvDate.setText(dateTime);
                datas.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                getDatas(true, "");
            }
        });
    }
}

/*
 * Shows a paged list of maintenance records for one device in a pull-to-refresh RecyclerView, and
 * opens the edit or add screen. Requests go through getDatas, which hands the shared datas list
 * and the handler to IntefaceManager. The result comes back as message 1 or 2 in handlerMessage,
 * which sets the footer and load-more state from the list size and the current page. onLoadMore
 * advances page; pull-down refresh resets it to 1, as does onResume when StaticDatas.isRefresh is
 * set; a failed request rolls it back.
 */
package com.dalnobex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XRefreshViewFooter;
import com.dalnobex.adapter.ZHYDMaintenanceLogAdapter;
import com.dalnobex.common.IntefaceManager;
import com.dalnobex.common.StaticDatas;
import com.dalnobex.mInterface.RvOnItemClickLitener;
import com.dalnobex.model.ZhydMaintainServiceGet;
import com.dalnobex.toole.HandlerUtil;
import com.dalnobex.toole.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 模块维修记录
 */
public class EqMaintenanceActivity extends BaseActivity implements HandlerUtil.OnReceiveMessage {
    private RecyclerView rvMaintenanceLog;
    /**
     * page is 1-based and rows is the page size sent with each request; handlerMessage compares
     * datas.size() with rows * page to decide whether another page may exist.
     */
    private int page = 1, rows = 12;
    private ZHYDMaintenanceLogAdapter adapter;
    private HandlerUtil.HandlerMessage handler;
    private RelativeLayout loadingView;
    private String ID = "", CID = "", type = "", searchtext = "";
    private XRefreshView xRefreshView;
    private List<ZhydMaintainServiceGet> datas = new ArrayList<>();
    /**
     * True while no load-more footer is installed on the adapter; the first non-empty page-1
     * result installs the footer and clears the flag, and an empty result removes the footer and
     * sets the flag again.
     */
    private boolean isLoadMore = true;

    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {
            case 1: {// 获取数据成功
                xRefreshView.stopRefresh();
                if (datas.size() > 0) {
                    // A full set of pages suggests more data: with rows 12 on page 1, 12 records
                    // (more than 11) keep load-more open, while 11 or fewer mark loading complete;
                    // on page 2 the threshold is 24 records.
                    if (datas.size() > rows * page - 1) {// 说明还有更多数据
                        if (1 == page) {
                            // On the first data after an empty or initial state, the footer view
                            // is attached once; on later page-1 refreshes the existing footer is
                            // only re-enabled with setLoadComplete(false).
                            if (isLoadMore) {
                                // 初始化底部的view
                                adapter.setCustomLoadMoreView(new XRefreshViewFooter(this));
                                isLoadMore = false;
                                xRefreshView.stopLoadMore(true);
                            } else
                                xRefreshView.setLoadComplete(false);
                        } else
                            xRefreshView.stopLoadMore(true);
                    } else {
                        // 没有更多数据
                        xRefreshView.setLoadComplete(true);
                    }
                } else {
                    // With no records at all, the footer is removed so an empty list shows no
                    // load-more row, and the flag is reset so the footer is attached again when
                    // data arrives.
                    adapter.setCustomLoadMoreView(null);
                    isLoadMore = true;
                }
                adapter.notifyDataSetChanged();
                loadingView.setVisibility(View.GONE);
            }
            break;
            case 2: // 获取数据错误
                // Undoes the increment made in onLoadMore, so the next load-more asks for the same
                // page again; the guard keeps page at 1 or above.
                if (page > 1)
                    page--;
                xRefreshView.stopRefresh(false);
                xRefreshView.setLoadComplete(false);
                loadingView.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_maintenancelog);
        // Extras that are absent come back as null; getDatas leaves out Id when it is null, empty
        // or the text "null".
        type = getIntent().getStringExtra("type");
        ID = getIntent().getStringExtra("ID");
        CID = getIntent().getStringExtra("CID");
        // The handler is created before initData, because initData sends the first request with
        // it.
        handler = new HandlerUtil.HandlerMessage(this);
        initView();
        initData();
    }


    protected void initView() {
        TextView tv_name = (TextView) findViewById(R.id.tv_name);
        tv_name.setSelected(true);
        LinearLayout ll_et = (LinearLayout) findViewById(R.id.ll_et);
        loadingView = (RelativeLayout) findViewById(R.id.rl_loading);
        xRefreshView = (XRefreshView) findViewById(R.id.refreshLayout);
        xRefreshView.setPullLoadEnable(true);
        rvMaintenanceLog = (RecyclerView) findViewById(R.id.rv_MaintenanceLog);
        rvMaintenanceLog.setHasFixedSize(true);
        ll_et.setVisibility(View.GONE);
        Button btn_add = (Button) findViewById(R.id.btn_add);
        // Only when StaticDatas.isUser is set does the add button that triggers addAction appear.
        if (StaticDatas.isUser) {
            btn_add.setVisibility(View.VISIBLE);
        } else {
            btn_add.setVisibility(View.GONE);
        }
    }

    protected void initData() {
        // The adapter holds the same datas list that goes to the request, so clearing or filling
        // datas and then calling notifyDataSetChanged is what updates the screen.
        adapter = new ZHYDMaintenanceLogAdapter(this, datas);
        rvMaintenanceLog.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvMaintenanceLog.setLayoutManager(linearLayoutManager);
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Pull-down refresh empties the list and restarts from page 1, without the
                // full-screen loading overlay.
                datas.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                getDatas(false);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // page is raised before the request; a failed request lowers it again in
                // handlerMessage case 2.
                page++;
                getDatas(false);
            }
        });
        adapter.setOnItemClickLitenter(new RvOnItemClickLitener() {
            @Override
            public void rvOnItemClick(View view, int position) {
                try {
                    // When a refresh has just cleared the list, a tap shows a wait message instead
                    // of reading datas.
                    if (datas != null && datas.size() > 0) {
                        Intent task = new Intent(EqMaintenanceActivity.this, ModularMaintenanceQueryActivity.class);
                        // Opens the record in edit mode ("修改") and passes the record itself; the
                        // cast requires the model to be Serializable.
                        task.putExtra("ZhydMaintainServiceGet", (Serializable) datas.get(position));
                        task.putExtra("update", "修改");
                        startActivity(task);
                    } else {
                        ToastUtils.showToast(EqMaintenanceActivity.this, "正在刷新数据，请稍后...");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Only this first load shows the loading overlay; handlerMessage hides it for both
        // results.
        getDatas(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Another screen sets StaticDatas.isRefresh after a save (KeRanAlarmHistoricalActivity
        // does); the list then reloads from page 1, and the flag is cleared so the reload happens
        // once.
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
        // Drops pending messages so a late response does not reach handlerMessage and touch the
        // views of a destroyed activity.
        handler.removeCallbacksAndMessages(null);
    }

    private void getDatas(boolean isLoding) {
        if (isLoding)
            loadingView.setVisibility(View.VISIBLE);
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", StaticDatas.token);
        params.put("searchtext", searchtext);
        if (ID != null && ID.length() > 0 && !ID.equals("null")) {
            params.put("Id", ID);
        }
        params.put("type", type);
        params.put("page", "" + page);
        params.put("rows", "" + rows);
        // Content-Type is sent as an entry in the same map as the query values; page and rows go
        // as decimal strings.
        params.put("Content-Type", "application/json");
        // datas is handed over together with the handler; handlerMessage then reads its size to
        // judge paging.
        IntefaceManager.sendZhydMaintainServiceGetURL(params, handler, datas);
    }

    public void addAction(View view) {// 直接添加设备
        // Add mode ("设备直接添加") carries the device's type, ID and CID instead of an existing record.
        Intent task = new Intent(EqMaintenanceActivity.this, ModularMaintenanceQueryActivity.class);
        task.putExtra("update", "设备直接添加");
        task.putExtra("type", type);
        task.putExtra("ID", ID);
        task.putExtra("CID", CID);
        startActivity(task);
    }

    public void backAction(View view) {
        finish();
    }
}

/*
 * Lists maintenance records for one device type in a pull-to-refresh list, with paging and a
 * search box. The launching intent's title picks a type code, and its ID can narrow the query.
 * Every reload path (first load, pull-down, load-more, typing, or returning with
 * StaticDatas.isRefresh set) ends in getDatas, which hands the shared datas list and the handler
 * to IntefaceManager. Results come back through handlerMessage, which judges from the list size
 * whether more pages may exist. Tapping a row opens ModularMaintenanceQueryActivity to edit that
 * record, and the add button, visible only when StaticDatas.isUser is set, opens it to create one.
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
import android.widget.Button;
import android.widget.EditText;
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

public class ModularMaintenanceActivity extends BaseActivity implements HandlerUtil.OnReceiveMessage {

    private XRefreshView xRefreshView;
    private RecyclerView rvMaintenanceLog;
    private ZHYDMaintenanceLogAdapter adapter;
    private EditText etMaintenanceLog;
    private RelativeLayout loadingView;
    private String title;
    /**
     * The 1-based page index sent with each request; rows is the page size, so after page n the
     * list is expected to hold up to rows * n items.
     */
    private int page = 1;
    private int rows = 12;
    private String ID = "";
    private String type = "";
    private String searchtext = "";
    /**
     * A single list shared with the adapter and passed into each request, so every reset clears it
     * in place.
     */
    private List<ZhydMaintainServiceGet> datas = new ArrayList<>();
    /**
     * Stays true until a full first page has installed the load-more footer, and is set back to
     * true when a load leaves the list empty.
     */
    private boolean isLoadMore = true;
    private HandlerUtil.HandlerMessage handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_maintenancelog);
        title = getIntent().getStringExtra("title");
        ID = getIntent().getStringExtra("ID");
        // Unrecognised titles leave type empty, as does the fourth case, and a missing title
        // leaves it at its initial empty value. A null title skips the switch, which would
        // otherwise throw.
        if (title != null && title.length() > 0) {
            switch (title) {
                case "独立烟感":
                    type = "SMOKE";
                    break;
                case "水资源监控":
                    type = "SHUI";
                    break;
                case "可燃气体":
                    type = "GAS";
                    break;
                case "智慧用电":
                    type = "";
                    break;
                default:
                    type = "";
                    break;
            }
        }
        handler = new HandlerUtil.HandlerMessage(this);
        initView();
        initData();
    }

    protected void initView() {
        ((TextView) findViewById(R.id.tv_name)).setSelected(true);
        LinearLayout llEt = (LinearLayout) findViewById(R.id.ll_et);
        loadingView = (RelativeLayout) findViewById(R.id.rl_loading);
        xRefreshView = (XRefreshView) findViewById(R.id.refreshLayout);
        xRefreshView.setPullLoadEnable(true);
        rvMaintenanceLog = (RecyclerView) findViewById(R.id.rv_MaintenanceLog);
        rvMaintenanceLog.setHasFixedSize(true);

        etMaintenanceLog = (EditText) findViewById(R.id.et_MaintenanceLog);
        etMaintenanceLog.addTextChangedListener(tw);
        Button btnAdd = (Button) findViewById(R.id.btn_add);
        if (StaticDatas.isUser) {
            btnAdd.setVisibility(View.VISIBLE);
        } else {
            btnAdd.setVisibility(View.GONE);
        }
    }

    protected void initData() {
        adapter = new ZHYDMaintenanceLogAdapter(this, datas);
        rvMaintenanceLog.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvMaintenanceLog.setLayoutManager(layoutManager);
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // A pull-down restarts from page 1 with an empty list, so the response is not
                // added to stale rows.
                datas.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                getDatas(false);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // The page is advanced before the request is sent, and handlerMessage steps it
                // back if the request fails.
                page++;
                getDatas(false);
            }
        });
        adapter.setOnItemClickLitenter(new RvOnItemClickLitener() {
            @Override
            public void rvOnItemClick(View view, int position) {
                try {
                    // Refuses taps while the list has been cleared for a reload. Any exception,
                    // such as a position no longer in the list, is printed and ignored.
                    if (datas != null && datas.size() > 0) {
                        Intent itn = new Intent(ModularMaintenanceActivity.this, ModularMaintenanceQueryActivity.class);
                        itn.putExtra("ZhydMaintainServiceGet", (Serializable) datas.get(position));
                        itn.putExtra("update", "修改");
                        startActivity(itn);
                    } else {
                        ToastUtils.showToast(ModularMaintenanceActivity.this, "正在刷新数据，请稍后...");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Only the first load shows the full-screen loading overlay; later reloads rely on the
        // refresh view's own indicators.
        getDatas(true);
    }

    private TextWatcher tw = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Every edit restarts the search from page 1 using the whole current text, so each
            // keystroke sends a new request.
            datas.clear();
            adapter.notifyDataSetChanged();
            page = 1;
            searchtext = s.toString();
            getDatas(false);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared after reloading, so the list reloads once for each time it is set.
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
        // Drops pending messages so that no response reaches handlerMessage after the views are
        // gone.
        handler.removeCallbacksAndMessages(null);
    }

    private void getDatas(boolean isshow) {
        if (isshow) {
            loadingView.setVisibility(View.VISIBLE);
        }
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("token", StaticDatas.token);
        hashMap.put("searchtext", searchtext);
        // Id is left out when ID is null, empty, or the literal string "null".
        if (ID != null && ID.length() > 0 && !ID.equals("null")) {
            hashMap.put("Id", ID);
        }
        hashMap.put("type", type);
        hashMap.put("page", page + "");
        hashMap.put("rows", rows + "");
        hashMap.put("Content-Type", "application/json");
        // The request receives datas itself, and handlerMessage reads its size afterward to judge
        // paging.
        IntefaceManager.sendZhydMaintainServiceGetURL(hashMap, handler, datas);
    }

    @Override
    public void handlerMessage(Message msg) {
        // what 1 marks a completed load and 2 a failed one; any other value is ignored.
        switch (msg.what) {
            case 1:
                xRefreshView.stopRefresh();
                if (datas.size() > 0) {
                    // More pages may exist only if the list holds at least rows * page items. With
                    // rows 12, page 1 needs 12 items and page 2 needs 24; 7 items after page 1
                    // means the last page was reached, so loading more is marked complete.
                    if (datas.size() > rows * page - 1) {
                        if (page == 1) {
                            // The footer is installed once, on the first full first page; later
                            // full first pages re-enable loading instead.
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
                    // An empty result removes the footer and re-arms isLoadMore, so the next full
                    // page installs the footer again.
                    adapter.setCustomLoadMoreView(null);
                    isLoadMore = true;
                }
                adapter.notifyDataSetChanged();
                loadingView.setVisibility(View.GONE);
                break;
            case 2:
                // Rolls back the increment made by onLoadMore so the next attempt retries the same
                // page; page never drops below 1.
                if (page > 1) {
                    page--;
                }
                xRefreshView.stopRefresh(false);
                xRefreshView.setLoadComplete(false);
                loadingView.setVisibility(View.GONE);
                break;
        }

    }

    /**
     * Opens the editor in add mode and passes the title on.
     */
    public void addAction(View view) {
        Intent itn = new Intent(this, ModularMaintenanceQueryActivity.class);
        itn.putExtra("update", "添加");
        itn.putExtra("title", title);
        startActivity(itn);
    }

    public void backAction(View view) {
        finish();
    }
}

/*
 * Shows a searchable, paged list of detectors for one project, and returns the tapped item's ID
 * and NAME to the caller with result code 200. onCreate reads projectID and type from the intent
 * and builds the views, and initData then requests page 1. Every request goes through getDatas,
 * which passes the shared datas list and the handler to
 * IntefaceManager.sendZhydDetectorlistGetURL. Pull-to-refresh, load-more and each edit of the
 * search box change page and datas before calling getDatas, and handlerMessage then sets the
 * footer from the size of datas. page must be reset to 1 whenever datas is cleared, because the
 * footer check compares datas.size() with rows * page.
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
import android.widget.RelativeLayout;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XRefreshViewFooter;
import com.dalnobex.activity.R;
import com.dalnobex.adapter.ZHYDEquipment2Adapter;
import com.dalnobex.application.MantonApplication;
import com.dalnobex.common.IntefaceManager;
import com.dalnobex.common.StaticDatas;
import com.dalnobex.mInterface.RvOnItemClickLitener;
import com.dalnobex.model.ZhydDetectorlistGet;
import com.dalnobex.toole.HandlerUtil;
import com.dalnobex.toole.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZHYDEquipmentList2Activity extends BaseActivity implements HandlerUtil.OnReceiveMessage {

    private RecyclerView rvList;

    private XRefreshView xRefreshView;

    private EditText etEquipment;

    private HandlerUtil.HandlerMessage handler;

    private RelativeLayout loadingView;

    private ZHYDEquipment2Adapter EFEquipmentAdapter;//主对象
    private String projectID = "";//项目id

    /**
     * Passed to the adapter and to each request; it is cleared on refresh and search, so its size
     * is the total of all pages loaded so far.
     */
    private List<ZhydDetectorlistGet> datas = new ArrayList<>();//返回件集合对象
    /**
     * 1-based page number sent with each request; onLoadMore raises it before sending, and message
     * 2 lowers it again.
     */
    private int page = 1;//页数
    private int rows = 20;//请求每页的个数

    private String status = "0";//状态
    /**
     * True while no load-more footer view is set on the adapter; case 1 sets the footer once on a
     * full first page and resets this flag when the list comes back empty.
     */
    private boolean isLoadMore = true;
    private String type;// DQHZ  ZHKK QDLJK

    @Override
    public void handlerMessage(Message msg) {
        // Message 2 stops refresh and load-more without marking the list complete; message 1
        // chooses the footer state from the item count.
        switch (msg.what) {
            case 2:
                xRefreshView.stopRefresh(false);
                xRefreshView.setLoadComplete(false);
                // Undoes the page++ from onLoadMore so the same page is requested again next time;
                // page 1 is never lowered to 0.
                if (page > 1) {
                    page--;
                }
                loadingView.setVisibility(View.GONE);
                break;
            case 1:
                xRefreshView.stopRefresh();
                if (datas.size() > 0) {
                    // Full pages mean more may follow: with rows 20 on page 2, 40 items pass (40 >
                    // 39) and load-more stays on, while 35 items fail and the list is marked
                    // complete.
                    if (datas.size() > (rows * page - 1)) {
                        if (page == 1) {
                            // The footer view is set only on the first full page; after that, a
                            // full first page just reopens loading with setLoadComplete(false).
                            if (isLoadMore) {
                                EFEquipmentAdapter.setCustomLoadMoreView(new XRefreshViewFooter(this));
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
                    // An empty result removes the footer and sets isLoadMore again, so the next
                    // full first page installs a new footer.
                    EFEquipmentAdapter.setCustomLoadMoreView(null);
                    isLoadMore = true;
                }
                EFEquipmentAdapter.notifyDataSetChanged();
                loadingView.setVisibility(View.GONE);
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_equipmentlist2);
        projectID = getIntent().getStringExtra("projectID");
        type = getIntent().getStringExtra("type");
        // Both a null and an empty projectID end up as "", so the cid parameter is never null.
        if (projectID != null && projectID.length() < 1) {
            projectID = "";
        } else if (projectID == null) {
            projectID = "";
        }
        handler = new HandlerUtil.HandlerMessage(this);
        MantonApplication.addEquipmentActivity(this);
        initView();//初始化View
        initData();//初始化数据
    }

    protected void initView() {
        loadingView = findViewById(R.id.rl_loading);
        xRefreshView = findViewById(R.id.refreshLayout);
        xRefreshView.setPullLoadEnable(true);
        rvList = findViewById(R.id.rv_list);
        rvList.setHasFixedSize(true);
        etEquipment = findViewById(R.id.et_equipment);
        etEquipment.addTextChangedListener(tw);
    }


    protected void initData() {
        EFEquipmentAdapter = new ZHYDEquipment2Adapter(this, datas);
        rvList.setAdapter(EFEquipmentAdapter);
        LinearLayoutManager layout = new LinearLayoutManager(this);
        rvList.setLayoutManager(layout);
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Clearing datas together with page = 1 keeps the size check in handlerMessage
                // matched to the page count.
                page = 1;
                datas.clear();
                EFEquipmentAdapter.notifyDataSetChanged();
                // Refresh sends the trimmed search text, while the text watcher sends the raw
                // text.
                getDatas(false, etEquipment.getText().toString().trim());
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                page++;
                getDatas(false, etEquipment.getText().toString().trim());
            }
        });

        EFEquipmentAdapter.setOnItemClickLitenter(new RvOnItemClickLitener() {
            @Override
            public void rvOnItemClick(View view, int position) {
                try {
                    // With no items loaded, a tap only shows a wait toast and no result is
                    // returned.
                    if (datas != null && datas.size() > 0) {
                        Intent intent = new Intent();
                        intent.putExtra("ID", datas.get(position).getID());
                        intent.putExtra("NAME", datas.get(position).getNAME());
                        setResult(200, intent);
                        finish();
                    } else {
                        ToastUtils.showToast(ZHYDEquipmentList2Activity.this, "正在刷新数据，请稍后...");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Only this first load shows the loading overlay; refresh, load-more and search pass
        // false.
        getDatas(true, "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes every pending callback and message on the handler, so handlerMessage does not
        // run after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * gid is always sent empty and status stays "0" in this screen; Content-Type goes in the same
     * parameter map as the query values.
     */
    private void getDatas(boolean isLoading, String searchtext) {
        if (isLoading)
            loadingView.setVisibility(View.VISIBLE);
        Map<String, String> map = new HashMap<>();
        map.put("token", StaticDatas.token);
        map.put("gid", "");
        map.put("status", status);
        map.put("searchtext", searchtext);
        map.put("page", page + "");
        map.put("rows", rows + "");
        map.put("type", type);
        map.put("cid", projectID);
        map.put("Content-Type", "application/json");
        // datas and the handler go together to the request; the outcome is handled in
        // handlerMessage.
        IntefaceManager.sendZhydDetectorlistGetURL(map, handler, datas);
    }


    /***
     * 返回
     *
     * @param view
     */

    public void backAction(View view) {
        finish();
    }

    private TextWatcher tw = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Every edit starts again from page 1 with an empty list and the full current text.
            datas.clear();
            EFEquipmentAdapter.notifyDataSetChanged();
            page = 1;
            getDatas(false, s.toString());
        }
    };
}

/*
 * Lists the water-monitoring devices of one project, page by page and filtered by search text, for
 * a caller to choose from. getDatas sends the project id as cid, along with page, rows and the
 * search text, and hands over the shared list datas. handlerMessage then compares the size of
 * datas with rows * page to decide whether load-more stays open. Pull-to-refresh and each search
 * edit clear datas and restart at page 1, while load-more raises page before asking.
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
import com.dalnobex.adapter.SHUIEquipment2Adapter;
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

/**
 * Paged, searchable water-device picker. Tapping a row returns ID and NAME to the caller with
 * result code 300.
 */
public class SHUIEquipmentList2Activity extends BaseActivity implements HandlerUtil.OnReceiveMessage {
    private HandlerUtil.HandlerMessage handler;
    private String projectID = "";
    private RecyclerView rvList;
    private SHUIEquipment2Adapter adapter;
    private List<ZhydDetectorlistGet> datas = new ArrayList<ZhydDetectorlistGet>();
    private EditText etEquipment;
    private XRefreshView xRefreshView;
    private int page = 1;
    /**
     * Page size sent with each request; handlerMessage uses the same field, so changing it keeps
     * both sides in step.
     */
    private int rows = 20;
    private RelativeLayout loadingView;
    /**
     * Makes sure the load-more footer is fitted once per run of full first pages; it is reset when
     * a reply leaves datas empty.
     */
    private boolean isLoadMore = true;

    @Override
    public void handlerMessage(android.os.Message msg) {
        switch (msg.what) {
            case 1:
                xRefreshView.stopRefresh();

                if (datas.size() > 0) {
                    // A total that fills every page means more may follow: with rows 20, page 1
                    // holding 20 rows gives 20 > 19, while 15 rows ends loading through
                    // setLoadComplete(true).
                    if (datas.size() > rows * page - 1) {
                        if (page == 1) {
                            // Only the first full first page fits the footer; later ones only
                            // re-enable load-more.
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
                    // With no rows, the footer is removed and the flag is reset for the next full
                    // first page.
                    adapter.setCustomLoadMoreView(null);
                    isLoadMore = true;
                }
                adapter.notifyDataSetChanged();
                loadingView.setVisibility(View.GONE);
                break;
            case 2:
                // On failure, the page step of a load-more is undone so the next try asks for the
                // same page; page 1 stays at 1.
                if (page > 1) {
                    page--;
                }
                xRefreshView.stopRefresh(false);
                xRefreshView.setLoadComplete(false);
                loadingView.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_equipmentlist2);
        projectID = getIntent().getStringExtra("projectID");
        // A missing extra becomes empty text, so cid is never null in the request.
        if (projectID != null && projectID.length() < 1) {
            projectID = "";
        } else if (projectID == null) {
            projectID = "";
        }
        handler = new HandlerUtil.HandlerMessage(SHUIEquipmentList2Activity.this);
        MantonApplication.addEquipmentActivity(this);
        initView();
        initData();
    }

    protected void initView() {
        loadingView = (RelativeLayout) findViewById(R.id.rl_loading);
        xRefreshView = (XRefreshView) findViewById(R.id.refreshLayout);
        xRefreshView.setPullLoadEnable(true);

        rvList = (RecyclerView) findViewById(R.id.rv_list);
        rvList.setHasFixedSize(true);

        etEquipment = (EditText) findViewById(R.id.et_equipment);
        etEquipment.addTextChangedListener(tw);
    }

    protected void initData() {
        adapter = new SHUIEquipment2Adapter(this, datas);
        rvList.setAdapter(adapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(linearLayoutManager);
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {

            @Override
            public void onRefresh(boolean isPullDown) {
                // page resets together with the list because handlerMessage compares the total row
                // count with page.
                page = 1;
                datas.clear();
                adapter.notifyDataSetChanged();
                getDatas(false, etEquipment.getText().toString().trim());
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Search text is read again on each load-more, so later pages keep the same
                // filter.
                page++;
                getDatas(false, etEquipment.getText().toString().trim());
            }
        });
        adapter.setOnItemClickLitenter(new RvOnItemClickLitener() {
            @Override
            public void rvOnItemClick(View view, int position) {
                try {
                    // A tap while datas is empty, for example during a refresh, only shows a
                    // toast.
                    if (datas != null && datas.size() > 0) {
                        Intent intent = new Intent();
                        // position indexes datas, the same list the adapter shows.
                        intent.putExtra("ID", datas.get(position).getID());
                        intent.putExtra("NAME", datas.get(position).getNAME());
                        setResult(300, intent);
                        // Finishing right after setResult returns the chosen row to the caller at
                        // once.
                        finish();
                    } else {
                        ToastUtils.showToast(SHUIEquipmentList2Activity.this, "正在刷新数据，请稍后...");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Only this first load shows the loading overlay; later requests pass false.
        getDatas(true, "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued messages so none reach handlerMessage after the screen is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    private void getDatas(boolean shuaxin, String searchtext) {
        if (shuaxin) {
            loadingView.setVisibility(View.VISIBLE);
        }
        Map<String, String> map = new HashMap<String, String>();
        map.put("token", StaticDatas.token);
        map.put("gid", "");
        map.put("page", "" + page);
        map.put("rows", "" + rows);
        map.put("searchtext", searchtext);
        map.put("cid", projectID);
        map.put("Content-Type", "application/json");
        // datas is the adapter's own list; the size checks in handlerMessage depend on what this
        // call puts into it.
        IntefaceManager.sendShuiDetectorListGetURL(map, handler, datas);
    }

    private TextWatcher tw = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

        }

        @Override
        public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

        }

        @Override
        public void afterTextChanged(Editable arg0) {
            // Each edit restarts at page 1, clearing the list before the request so the reply
            // fills it from empty.
            page = 1;
            datas.clear();
            adapter.notifyDataSetChanged();
            getDatas(false, arg0.toString());
        }
    };

    public void backAction(View v) {
        finish();
    }
}

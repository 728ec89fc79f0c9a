/*
 * Shows a searchable, paged list of projects and hands the chosen project's ID and name back to
 * the screen that opened it. Pull-down refresh, load-more and every edit of the search box either
 * reset or advance the shared page counter, then call getDatas. getDatas sends the page, page size
 * and keyword, together with the shared datas list and the message handler. Replies arrive in
 * handlerMessage: message 1 uses the list size to decide whether more pages may exist, and message
 * 2 undoes a page advance. Tapping a row ends the activity with result code 300.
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
import com.dalnobex.adapter.ZHYDProject2Adapter;
import com.dalnobex.application.MantonApplication;
import com.dalnobex.common.IntefaceManager;
import com.dalnobex.common.StaticDatas;
import com.dalnobex.mInterface.RvOnItemClickLitener;
import com.dalnobex.model.SysCustomerUserGet;
import com.dalnobex.toole.HandlerUtil;
import com.dalnobex.toole.L;
import com.dalnobex.toole.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 项目列表界面
 */

public class ZHYDProjectList2Activity extends BaseActivity implements HandlerUtil.OnReceiveMessage{
    private RecyclerView rvProjectList;
    private RelativeLayout loadingView;
    private EditText etProject;

    /**
     * Backing list for the adapter, also passed to each request call; handlerMessage reads its
     * size after a reply, so it is cleared before every fresh search to keep rows from an older
     * keyword out of view.
     */
    private List<SysCustomerUserGet> datas = new ArrayList<>();
    private ZHYDProject2Adapter adapter;
    private HandlerUtil.HandlerMessage handler;

    private XRefreshView xRefreshView;
    /**
     * One-based page index sent with each request; together with rows (the page size) it gives how
     * many items a full set of loaded pages holds.
     */
    private int page = 1;
    private int rows = 15;
    /**
     * True while no load-more footer is attached to the adapter, so the footer is attached only
     * once per reset.
     */
    private boolean isLoadMore = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_projectlist2);
        // The handler must exist before initData runs, because its first getDatas call passes the
        // handler as the reply target.
        handler = new HandlerUtil.HandlerMessage(this);
        MantonApplication.addEquipmentActivity(this);
        initView();
        initData();

    }

    protected void initView() {
        xRefreshView = (XRefreshView)findViewById(R.id.refreshLayout);
        xRefreshView.setPullLoadEnable(true);
        rvProjectList = (RecyclerView) findViewById(R.id.rv_projectList);
        rvProjectList.setHasFixedSize(true);
        loadingView = (RelativeLayout) findViewById(R.id.rl_loading);
        etProject = (EditText) findViewById(R.id.et_project);
        etProject.addTextChangedListener(tw);
    }

    protected void initData() {
        adapter = new ZHYDProject2Adapter(ZHYDProjectList2Activity.this,datas);
        rvProjectList.setAdapter(adapter);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        rvProjectList.setLayoutManager(llm);

        xRefreshView.setPinnedTime(1000);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                // Pull-down starts over from page 1 with the trimmed keyword, clearing the list
                // first so old rows are not shown next to the new first page.
                datas.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                getDatas(false,etProject.getText().toString().trim());
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // The page advances before the request; if the reply is message 2, handlerMessage
                // steps it back.
                page ++;
                getDatas(false,etProject.getText().toString().trim());

            }
        });
        adapter.setOnItemClickLitenter(new RvOnItemClickLitener() {
            @Override
            public void rvOnItemClick(View view, int posiiton) {
                try {
                    // The list is empty while a refresh or search is pending, so a tap at that
                    // moment only shows a wait message; any exception from reading the position is
                    // printed instead of propagated.
                    if (datas != null && datas.size() > 0) {
                        Intent intent = new Intent();
                        intent.putExtra("projectID",datas.get(posiiton).getCID());
                        intent.putExtra("projectName",datas.get(posiiton).getC_NAME());
                        // The caller must look for result code 300 to read projectID and
                        // projectName.
                        setResult(300,intent);
                        finish();
                    } else {
                        ToastUtils.showToast(ZHYDProjectList2Activity.this, "刷新数据中，请稍后...");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // The first load shows the loading overlay and searches with an empty keyword.
        getDatas(true,"");
    }

    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {
            case 1:
                xRefreshView.stopRefresh();
                if (datas.size() > 0) {
                    // A full page means more may exist. With rows 15 and page 1 the test is size >
                    // 14, so it needs at least 15 items; on page 2 it needs at least 30. Eight
                    // items on page 1 take the else branch and mark loading complete.
                    if (datas.size() > rows * page - 1) {
                        if (page == 1) {
                            // Only the first full first page after isLoadMore is re-armed attaches
                            // a footer; later full first pages just reopen loading.
                            if (isLoadMore) {
                                adapter.setCustomLoadMoreView(new XRefreshViewFooter(ZHYDProjectList2Activity.this));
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
                    // first page attaches it again.
                    adapter.setCustomLoadMoreView(null);
                    isLoadMore = true;
                }
                adapter.notifyDataSetChanged();
                loadingView.setVisibility(View.GONE);
                break;
            case 2:
                xRefreshView.stopRefresh(false);
                xRefreshView.setLoadComplete(false);
                // Rolls back the increment made by onLoadMore so a retry asks for the same page;
                // page never drops below 1.
                if (page > 1) {
                    page--;
                }
                loadingView.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued messages so handlerMessage does not touch the views of a finished activity.
        handler.removeCallbacksAndMessages(null);
    }

    private void getDatas(boolean isShow,String keyWord){
        if (isShow) {
            loadingView.setVisibility(View.VISIBLE);
        }
        Map<String,String> map = new HashMap<>();
        map.put("token", StaticDatas.token);
        map.put("page",""+page);
        map.put("rows",""+rows);
        // The three id filters are sent empty, and Content-Type travels as an ordinary entry in
        // the same map.
        map.put("searchtext",keyWord);
        map.put("agentid","");
        map.put("areaid","");
        map.put("industryid","");
        map.put("Content-Type","application/json");
        IntefaceManager.sendSysCustomerUserGetURL(map,handler,datas);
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
            // Fires a request for every edit, from page 1 with the untrimmed text.
            datas.clear();
            adapter.notifyDataSetChanged();
            page = 1;
            getDatas(false,s.toString());
            L.i("--s=====>"+s);
        }
    };
    /**
     * Closes without setting a result, so the caller receives no project.
     */
    public void backAction(View v) {
        finish();
    }
}

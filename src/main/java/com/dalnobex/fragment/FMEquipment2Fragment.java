/*
 * Shows the shared alarm-detector list in a pull-to-refresh RecyclerView with paging. Pulling down
 * resets page to 1 and pulling up increments it; either way getDatas sends the request through
 * IntefaceManager with the StaticDatas list and this fragment's handler. A what=1 message removes
 * duplicate rows, sets the load-more footer state and redraws; what=2 stops the refresh and steps
 * the page back. An AlarmDetectorList EventBus event also redraws, and tapping a row opens a
 * detail screen chosen by the device TYPE.
 */
package com.dalnobex.fragment;

import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XRefreshViewFooter;
import com.dalnobex.activity.KeRanEquipmentActivity;
import com.dalnobex.activity.R;
import com.dalnobex.activity.SHUIEquipmentActivity;
import com.dalnobex.activity.SmokeEquipmentActivity;
import com.dalnobex.activity.ZHYDEquipmentActivity;
import com.dalnobex.adapter.FMMessageAdapter;
import com.dalnobex.common.IntefaceManager;
import com.dalnobex.common.StaticDatas;
import com.dalnobex.mInterface.RvOnItemClickLitener;
import com.dalnobex.model.AlarmDetectorList;
import com.dalnobex.model.AllEBus;
import com.dalnobex.toole.HandlerUtil;
import com.dalnobex.toole.L;
import com.dalnobex.toole.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设备数据
 */

public class FMEquipment2Fragment extends MyBaseFragment implements HandlerUtil.OnReceiveMessage {

    private XRefreshView xRefreshView;
    private RecyclerView rvList;
    private HandlerUtil.HandlerMessage handler;
    private FMMessageAdapter adapter;
    /**
     * Page number sent with the next request; starts at 1, is reset by pull-down and advanced by
     * load-more.
     */
    private int page = 1;
    /**
     * True while the custom load-more footer still has to be attached; cleared once it is set, and
     * set again when the list drops below 100 rows.
     */
    private boolean isLoadMore = true;

    public static FMEquipment2Fragment newInstance() {
        return new FMEquipment2Fragment();
    }

    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {
            // Handles the shared list after the request has updated it.
            case 1:
                //管理数据
                for (int i = 0; i < StaticDatas.staticAlarmDetectorList.size() - 1; i++) {
                    // Later rows that match an earlier row on ID, ALARMTIME and ALARM_STATUS are
                    // removed, so the first occurrence is kept; e.g. for rows A, B, A' with A'
                    // equal to A, i=0 removes index 2.
                    AlarmDetectorList alarmDetectorList1 = StaticDatas.staticAlarmDetectorList.get(i);
                    // j counts down from the end, so removing index j never shifts indexes still
                    // to be checked for this i.
                    for (int j = StaticDatas.staticAlarmDetectorList.size() - 1; j > i; j--) {
                        AlarmDetectorList alarmDetectorList2 = StaticDatas.staticAlarmDetectorList.get(j);

                        if (alarmDetectorList1.getID().equals(alarmDetectorList2.getID()) &&
                                alarmDetectorList1.getALARMTIME().equals(alarmDetectorList2.getALARMTIME()) &&
                                alarmDetectorList1.getALARM_STATUS().equals(alarmDetectorList2.getALARM_STATUS())) {
                            StaticDatas.staticAlarmDetectorList.remove(j);
                        }
                    }
                }
                // Ends the pull-down animation before the footer state is decided.
                xRefreshView.stopRefresh();
                if (StaticDatas.staticAlarmDetectorList != null && StaticDatas.staticAlarmDetectorList.size() > 0) {
                    if (StaticDatas.staticAlarmDetectorList.size() > 0) {
                        // Paging starts once at least 100 rows are held. The 100 must match
                        // the rows value sent in getDatas.
                        if (StaticDatas.staticAlarmDetectorList.size() >= 100) {
                            //1、表示有可能还有下一页
                            if (StaticDatas.staticAlarmDetectorList.size() > page * 100 - 1) {
                                // size > page*100-1 means at least page*100 rows, so the last page
                                // came back full; e.g. page 2 needs 200. On page 1 the footer is
                                // attached only once, and later page-1 refreshes just re-enable
                                // loading.
                                if (page == 1) {
                                    if (isLoadMore) {
                                        adapter.setCustomLoadMoreView(new XRefreshViewFooter(getFragmentActivity()));
                                        isLoadMore = false;
                                        xRefreshView.stopLoadMore(true);
                                    } else {
                                        xRefreshView.setLoadComplete(false);
                                    }
                                } else {
                                    xRefreshView.stopLoadMore(true);
                                }
                            } else {
                                // A short last page, e.g. 150 rows on page 2, marks load-more
                                // complete.
                                xRefreshView.setLoadComplete(true);
                                isLoadMore = false;
                            }
                        } else {
                            // With fewer than 100 rows there is nothing more to load, so the footer
                            // is removed and isLoadMore is reset for the next time the list grows.
                            adapter.setCustomLoadMoreView(null);
                            isLoadMore = true;
                        }
                    } else {
                        adapter.setCustomLoadMoreView(null);
                        isLoadMore = true;
                    }
                }
                // The adapter normally exists from initData; otherwise one is built over the
                // shared list and attached.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                } else {
                    adapter = new FMMessageAdapter(getFragmentActivity(), StaticDatas.staticAlarmDetectorList);
                    rvList.setAdapter(adapter);
                }
                break;
            case 2:
                // Stops the refresh with false and undoes the page++ from onLoadMore, so the next
                // load-more asks for the same page again; page never goes below 1.
                xRefreshView.stopRefresh(false);
                if (page > 1) {
                    page--;
                }
                break;
        }
    }

    /**
     * 接受eventbus返回的消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AllEBus allEBus) {
        // Only the AlarmDetectorList message string triggers a redraw; other event strings are
        // ignored.
        String message_busStr = allEBus.getMESSAGE_BUSSTR();
        switch (message_busStr) {
            case "AlarmDetectorList":
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    protected void initView() {
        // EventBus registration here is paired with the unregister in onDestroy.
        handler = new HandlerUtil.HandlerMessage(this);
        EventBus.getDefault().register(this);
        xRefreshView = (XRefreshView) findViewById(R.id.refreshLayout);
        rvList = (RecyclerView) findViewById(R.id.rv_list);
    }

    @Override
    protected void initData() {
        handler = new HandlerUtil.HandlerMessage(this);
        // The adapter reads StaticDatas.staticAlarmDetectorList, the same list that getDatas hands
        // to IntefaceManager.
        adapter = new FMMessageAdapter(getFragmentActivity(), StaticDatas.staticAlarmDetectorList);
        rvList.setAdapter(adapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getFragmentActivity());
        rvList.setLayoutManager(layoutManager);

        xRefreshView.setPinnedTime(1000);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {

            @Override
            public void onRefresh(boolean isPullDown) {
                // Pull-down always restarts from the first page.
                page = 1;
                getDatas();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // page is advanced before the request; a what=2 message rolls it back.
                page++;
                getDatas();
            }
        });

        // 事件监听
        adapter.setOnItemClickLitenter(new RvOnItemClickLitener() {
            @Override
            public void rvOnItemClick(View view, int position) {
                try {
                    // Guards against a tap after the list has been cleared; the catch also absorbs
                    // a position past the end.
                    if (StaticDatas.staticAlarmDetectorList != null && StaticDatas.staticAlarmDetectorList.size() > 0) {
                        if (StaticDatas.staticAlarmDetectorList != null && StaticDatas.staticAlarmDetectorList.size() > 0) {
                            String type = StaticDatas.staticAlarmDetectorList.get(position).getTYPE();
                            L.i("type===>"+type);
                            Intent intent = null;
                            // TYPE may arrive as a code or a Chinese label, so both forms map to
                            // the same screen; electrical types also pass the type on to
                            // ZHYDEquipmentActivity.
                            if (type.equals("DQHZ") || type.equals("ZHKK") || type.equals("QDLJK") || type.equals("电气火灾") || type.equals("智慧空开") || type.equals("全电量监控")) {
                                intent = new Intent(getFragmentActivity(), ZHYDEquipmentActivity.class);
                                intent.putExtra("type",StaticDatas.staticAlarmDetectorList.get(position).getTYPE());
                            } else if (type.equals("SMOKE") || type.equals("烟感")) {
                                intent = new Intent(getFragmentActivity(), SmokeEquipmentActivity.class);
                            } else if (type.equals("可燃气体") || type.equals("GAS")){
                                intent = new Intent(getFragmentActivity(), KeRanEquipmentActivity.class);
                            }else if (type.equals("管道压力表") ||type.equals("消防栓") ||type.equals("水箱液位压力表") ||type.equals("水浸检测") ||type.equals("液位压力表")){
                                intent = new Intent(getFragmentActivity(), SHUIEquipmentActivity.class);
                            } else {
                                // Unknown types return here, so intent is always set when the code
                                // below runs.
                                ToastUtils.showToast(getFragmentActivity(), "暂不支持该类型的设备详情数据查看，敬请期待！！");
                                return;
                            }
                            // Every detail screen receives the row's ID under the extra key "ID".
                            intent.putExtra("ID", StaticDatas.staticAlarmDetectorList.get(position).getID());
                            startActivity(intent);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void getDatas() {
        // Request map with the token, the 1-based page, a fixed 100 rows per page (the threshold
        // handlerMessage pages on) and a JSON content type.
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", StaticDatas.token);
        params.put("page", page + "");//查询页数
        params.put("rows", 100 + "");//查询条数
        params.put("Content-Type", "application/json");
        // The response is handled in handlerMessage through the handler passed here.
        IntefaceManager.sendAlarmDetectorListByMinuteURL(params, handler, StaticDatas.staticAlarmDetectorList);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_fm2;
    }
}

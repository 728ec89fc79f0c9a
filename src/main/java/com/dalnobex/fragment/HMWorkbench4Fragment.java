/*
 * Lists AlarmDetectorList items of type "SHUI" in a RecyclerView and refetches them on EventBus
 * requests. initView runs first to create the handler and register on the bus. initData then calls
 * View(), which wires the adapter, the row click and the touch watcher before calling getDatas
 * last. Each getDatas call sends a page request and a count request, and both answer through
 * handlerMessage. There, what 1 redraws the rows from the shared datas list, what 2 just hides the
 * loader, and what 3 forwards the count tagged "SHUI". A tap opens SHUIEquipmentActivity for the
 * tapped row's ID.
 */
package com.dalnobex.fragment;

import android.content.Intent;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.dalnobex.activity.R;
import com.dalnobex.activity.SHUIEquipmentActivity;
import com.dalnobex.adapter.HMViewChat1Adapter;
import com.dalnobex.common.IntefaceManager;
import com.dalnobex.common.StaticDatas;
import com.dalnobex.mInterface.RvOnItemClickLitener;
import com.dalnobex.model.AlarmDetectorList;
import com.dalnobex.model.AllEBus;
import com.dalnobex.toole.HandlerUtil;
import com.dalnobex.toole.L;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HMWorkbench4Fragment extends MyBaseFragment implements HandlerUtil.OnReceiveMessage {

    /**
     * Shared by the adapter and by every list request, so a redraw on what 1 reflects its current
     * contents.
     */
    private List<AlarmDetectorList> datas = new ArrayList<>();
    private HMViewChat1Adapter adapter;
    private RecyclerView rvList;
    /**
     * Neither value changes anywhere in this class, so each request is for page 1 of 10 rows.
     */
    private int page = 1;
    private int rows = 10;
    /**
     * Stays false from the first MOVE of a gesture until it ends, so one drag posts only once.
     */
    private boolean isOnTuch = true;
    private LinearLayout loadingView;
    /**
     * Built in initView, which must precede getDatas, because both requests report back through
     * this handler.
     */
    private HandlerUtil.HandlerMessage handler;

    public static HMWorkbench4Fragment newInstance() {
        HMWorkbench4Fragment fragment = new HMWorkbench4Fragment();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fm_hp_viewchat1;
    }

    @Override
    protected void initView() {
        handler = new HandlerUtil.HandlerMessage(this);
        EventBus.getDefault().register(this);
    }

    /**
     * Sends the "SHUI" page request with datas, then the count request, whose reply comes back as
     * what 3.
     */
    private void getDatas() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("token", StaticDatas.token);
        paramsMap.put("type", "SHUI");
        paramsMap.put("page", page + "");
        paramsMap.put("rows", rows + "");
        paramsMap.put("Content-Type", "application/json");
        IntefaceManager.sendAlarmDetectorListURL(paramsMap, handler, datas);
        // The count for the home tab's badge asks without page and rows.
        Map<String, String> numberMap = new HashMap<>(paramsMap);
        numberMap.remove("page");
        numberMap.remove("rows");
        IntefaceManager.sendAlarmDetectorListNumberURL(getFragmentActivity(), numberMap, handler);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the register in initView. Without it, EventBus would go on holding this fragment
        // and calling onEventMainThread after destruction.
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AllEBus messageEvent) {
        String message = messageEvent.getMESSAGE_BUSSTR();
        // "HMWorkbench4Fragment" reloads without the loader, while "isRefresh" shows it first.
        // loadingView comes from View(), so an "isRefresh" needs initData to have run.
        switch (message) {
            case "HMWorkbench4Fragment":
                getDatas();
                break;
            case "isRefresh":
                loadingView.setVisibility(View.VISIBLE);
                getDatas();
                break;
        }
    }

    @Override
    protected void initData() {
        View();
    }

    private void View() {
        loadingView = (LinearLayout) findViewById(R.id.ll_loading);
        // Visible until handlerMessage receives what 1 or what 2.
        loadingView.setVisibility(View.VISIBLE);
        rvList = (RecyclerView) findViewById(R.id.rv_list);
        rvList.setHasFixedSize(true);
        adapter = new HMViewChat1Adapter(getFragmentActivity(), datas, "work4");
        rvList.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getFragmentActivity());
        rvList.setLayoutManager(linearLayoutManager);
        adapter.setOnItemClickLitenter(new RvOnItemClickLitener() {
            @Override
            public void rvOnItemClick(View view, int position) {
                try {
                    if (datas != null && datas.size() > 0) {
                        // Logs the list size, the position and the row's ID before launching; an
                        // index past the end throws here and lands in the catch.
                        L.i("datas===" + datas.size() + "----" + position + "---" + datas.get(position).getID());
                        Intent intent = new Intent(getFragmentActivity(), SHUIEquipmentActivity.class);
                        intent.putExtra("ID", datas.get(position).getID());
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    // Any failure from the lookup or the launch is printed, and the tap has no
                    // other effect.
                    e.printStackTrace();
                }
            }
        });
        rvList.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent event) {
                // The listener only watches and returns false, so scrolling still works. It posts
                // "isOnTuch" on the first MOVE of a gesture and waits for ACTION_UP or ACTION_CANCEL
                // before it can post again.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        // notify only once per gesture
                        if (isOnTuch) {
                            isOnTuch = false;
                            EventBus.getDefault().post(new AllEBus<>(1, "isOnTuch"));
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        isOnTuch = true;
                        break;
                }
                return false;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
        // The request goes out only after both listeners are attached, so the list is ready before
        // any reply is handled.
        getDatas();
    }

    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                // what 1: redraw all rows from datas, then hide the loader.
                adapter.notifyDataSetChanged();
                loadingView.setVisibility(View.GONE);
            }
            break;
            case 2: {
                // what 2: hide the loader only, leaving the rows already on screen.
                loadingView.setVisibility(View.GONE);
            }
            break;
            case 3: {
                // what 3: forward the "number" extra as an event tagged "SHUI". If the key is
                // absent, Bundle.getInt yields 0.
                EventBus.getDefault().post(new AllEBus<>(msg.getData().getInt("number"), "SHUI"));
            }
            break;
        }
    }
}

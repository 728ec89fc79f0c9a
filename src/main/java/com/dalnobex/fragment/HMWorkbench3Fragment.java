/*
 * Lists AlarmDetectorList items of type "GAS" in a RecyclerView and reloads them when asked over
 * EventBus. initView must run first, because it creates the message handler and subscribes to the
 * bus. initData then builds the list and calls getDatas, which sends a paged list request and a
 * count request. Both requests report back through handlerMessage. Message 1 redraws the adapter
 * over the shared datas list, 2 only hides the loader, and 3 republishes the count tagged "GAS".
 * Tapping a row opens KeRanEquipmentActivity with that row's ID, and the first drag of each
 * gesture posts "isOnTuch".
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

import com.dalnobex.activity.KeRanEquipmentActivity;
import com.dalnobex.activity.R;
import com.dalnobex.adapter.HMViewChat1Adapter;
import com.dalnobex.common.IntefaceManager;
import com.dalnobex.common.StaticDatas;
import com.dalnobex.mInterface.RvOnItemClickLitener;
import com.dalnobex.model.AlarmDetectorList;
import com.dalnobex.model.AllEBus;
import com.dalnobex.toole.HandlerUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HMWorkbench3Fragment extends MyBaseFragment implements HandlerUtil.OnReceiveMessage {

    /**
     * The same list object goes to the adapter in View() and to each list request, so the adapter
     * shows whatever the list holds when handlerMessage receives what 1.
     */
    private List<AlarmDetectorList> datas = new ArrayList<>();
    private HMViewChat1Adapter adapter;
    private RecyclerView rvList;
    /**
     * page and rows are never changed in this class, so every request asks for page 1 with 10
     * rows.
     */
    private int page = 1;
    private int rows = 10;
    /**
     * Gate for the "isOnTuch" post: true means the current gesture has not posted yet.
     */
    private boolean isOnTuch = true;
    /**
     * Created in initView; getDatas hands it to both requests, so it must exist before the first
     * call.
     */
    private HandlerUtil.HandlerMessage handler;
    private LinearLayout loadingView;

    public static HMWorkbench3Fragment newInstance() {
        HMWorkbench3Fragment fragment = new HMWorkbench3Fragment();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fm_hp_viewchat2;
    }


    @Override
    protected void initView() {
        handler = new HandlerUtil.HandlerMessage(this);
        EventBus.getDefault().register(this);
    }

    /**
     * Each call sends two requests: the page of "GAS" items, given handler and datas, then a count
     * whose reply arrives as what 3.
     */
    private void getDatas() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("token", StaticDatas.token);
        paramsMap.put("type", "GAS");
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


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AllEBus messageEvent) {
        String message = messageEvent.getMESSAGE_BUSSTR();
        // The fragment's own class name reloads quietly, while "isRefresh" shows the loader first
        // and is matched by each workbench fragment here, so one post reloads them all.
        // loadingView is assigned in View(), so this branch needs initData to have run.
        switch (message) {
            case "HMWorkbench3Fragment":
                getDatas();
                break;
            case "isRefresh":
                loadingView.setVisibility(View.VISIBLE);
                getDatas();
                break;

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, since EventBus holds on to registered
        // subscribers and would keep delivering to this destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initData() {
        View();
    }

    private void View() {
        // The loader shows until handlerMessage receives what 1 or what 2.
        loadingView = (LinearLayout) findViewById(R.id.ll_loading);
        loadingView.setVisibility(View.VISIBLE);
        rvList = (RecyclerView) findViewById(R.id.rv_list);
        rvList.setHasFixedSize(true);
        adapter = new HMViewChat1Adapter(getFragmentActivity(), datas, "work3");
        rvList.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getFragmentActivity());
        rvList.setLayoutManager(linearLayoutManager);
        // Called after the adapter is attached, so a what 1 reply always has an adapter to notify.
        getDatas();
        adapter.setOnItemClickLitenter(new RvOnItemClickLitener() {
            @Override
            public void rvOnItemClick(View v, int position) {
                try {
                    // The size check does not bound position, so an out-of-range index or a failed
                    // start only prints a stack trace and the tap does nothing more.
                    if (datas != null && datas.size() > 0) {
                        Intent intent = new Intent(getFragmentActivity(), KeRanEquipmentActivity.class);
                        intent.putExtra("ID", datas.get(position).getID());
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        rvList.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent event) {
                // Returning false keeps every touch with the list, so scrolling is unaffected. The
                // flag is re-armed on ACTION_UP or ACTION_CANCEL.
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
    }


    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                // what 1: redraw every row from datas and hide the loader.
                adapter.notifyDataSetChanged();
                loadingView.setVisibility(View.GONE);
            }
            break;
            case 2: {
                // what 2: hide the loader without redrawing, so the rows already shown stay.
                loadingView.setVisibility(View.GONE);
            }
            break;
            case 3: {
                // what 3: repost the "number" extra tagged "GAS". Bundle.getInt returns 0 if that
                // key is missing.
                EventBus.getDefault().post(new AllEBus<>(msg.getData().getInt("number"), "GAS"));
            }
            break;
        }
    }
}

/*
 * Lists AlarmDetectorList items of type "LAB" in a RecyclerView and reloads them when asked over
 * EventBus. initView creates the handler and subscribes. initData then builds the list and calls
 * getDatas, which sends a page request and a count request. handlerMessage receives both replies:
 * it redraws on what 1, hides the loader on what 2, and republishes the count tagged "LAB" on what
 * 3. No row click listener is set, so rows here are not tappable, while a drag still posts
 * "isOnTuch" once per gesture.
 */
package com.dalnobex.fragment;

import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.dalnobex.activity.R;
import com.dalnobex.adapter.HMViewChat1Adapter;
import com.dalnobex.common.IntefaceManager;
import com.dalnobex.common.StaticDatas;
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

public class HMWorkbench5Fragment extends MyBaseFragment implements HandlerUtil.OnReceiveMessage {

    /**
     * Passed both to the adapter and to every list request, so what 1 redraws from whatever the
     * list now holds.
     */
    private List<AlarmDetectorList> datas = new ArrayList<>();
    private HMViewChat1Adapter adapter;
    private RecyclerView rvList;
    /**
     * Never reassigned here, so requests always ask for page 1 of 10 rows.
     */
    private int page = 1;
    private int rows = 10;
    /**
     * Gate for the "isOnTuch" post; true until the first MOVE of a gesture.
     */
    private boolean isOnTuch = true;
    private LinearLayout loadingView;
    /**
     * getDatas hands this to both requests, so initView must create it first.
     */
    private HandlerUtil.HandlerMessage handler;

    public static HMWorkbench5Fragment newInstance() {
        HMWorkbench5Fragment fragment = new HMWorkbench5Fragment();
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
     * Issues the "LAB" page request with datas, then a count request answered as what 3.
     */
    private void getDatas() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("token", StaticDatas.token);
        paramsMap.put("type", "LAB");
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
        // Matches the register in initView, so EventBus stops delivering to this fragment once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AllEBus messageEvent) {
        String message = messageEvent.getMESSAGE_BUSSTR();
        // The fragment's class name reloads silently, while "isRefresh" shows the loader first.
        // That branch uses loadingView from View(), so initData must have run.
        switch (message) {
            case "HMWorkbench5Fragment":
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
        // Hidden again by handlerMessage on what 1 or what 2.
        loadingView.setVisibility(View.VISIBLE);
        rvList = (RecyclerView) findViewById(R.id.rv_list);
        rvList.setHasFixedSize(true);
        adapter = new HMViewChat1Adapter(getFragmentActivity(), datas, "work5");
        rvList.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getFragmentActivity());
        rvList.setLayoutManager(linearLayoutManager);
        // Runs once the adapter is attached, so a what 1 reply has an adapter to notify.
        getDatas();
        rvList.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent event) {
                // Returns false so the list still scrolls. Only the first MOVE of each gesture
                // posts "isOnTuch", and ACTION_UP or ACTION_CANCEL re-arms it.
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
                // what 1: redraw all rows from datas and hide the loader.
                adapter.notifyDataSetChanged();
                loadingView.setVisibility(View.GONE);
            }
            break;
            case 2: {
                // what 2: hide the loader without redrawing.
                loadingView.setVisibility(View.GONE);
            }
            break;
            case 3: {
                // what 3: repost the "number" extra tagged "LAB"; Bundle.getInt gives 0 when the
                // key is missing.
                EventBus.getDefault().post(new AllEBus<>(msg.getData().getInt("number"), "LAB"));
            }
            break;
        }
    }
}

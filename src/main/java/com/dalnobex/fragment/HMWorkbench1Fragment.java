/*
 * Lists ZHYD-type alarm detectors and opens a detail screen for a tapped row. getDatas sends two
 * requests with the same handler: a list request that receives the adapter's own datas list, and a
 * count request. The handler refreshes the adapter on 1, hides the loading view on 1 or 2, and on
 * 3 reposts the count over EventBus tagged "ZHYD". The "isRefresh" and "HMWorkbench1Fragment"
 * events trigger reloads, and a touch listener posts an "isOnTuch" event at the start of each
 * drag.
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
import com.dalnobex.activity.ZHYDEquipmentActivity;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HMWorkbench1Fragment extends MyBaseFragment implements HandlerUtil.OnReceiveMessage{
    private LinearLayout loadingView;
    private HandlerUtil.HandlerMessage handler;
    private RecyclerView rvList;
    private HMViewChat1Adapter adapter;
    /**
     * The list request and the adapter share this one list object, so message 1 only needs
     * notifyDataSetChanged to show new rows.
     */
    private List<AlarmDetectorList> datas = new ArrayList<>();
    /**
     * page and rows never change in this class, so every load asks for page 1 with 100 rows.
     */
    private int page=1, rows=100;
    /**
     * True means the next ACTION_MOVE will post the drag event.
     */
    private boolean isOnTuch=true;

    public static HMWorkbench1Fragment newInstance() {
        return new HMWorkbench1Fragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fm_hp_viewchat1;
    }
    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {
            case 1:
                adapter.notifyDataSetChanged();
                loadingView.setVisibility(View.GONE);
                break;
            case 2:
                loadingView.setVisibility(View.GONE);
                break;
            case 3:
                // The count is read from the message's data bundle under "number" and tagged with
                // the same type string the request sent.
                EventBus.getDefault().post(new AllEBus(msg.getData().getInt("number"), "ZHYD"));
                break;
            default:
                break;
        }
    }
    private void getDatas() {
        HashMap<String, String> map=new HashMap<>();
        map.put("token", StaticDatas.token);
        map.put("type", "ZHYD");
        map.put("page", ""+page);
        map.put("rows", ""+rows);
        map.put("Content-Type","application/json");
        IntefaceManager.sendAlarmDetectorListURL(map, handler,datas);
        // The count for the home tab's badge asks without page and rows.
        HashMap<String, String> numberMap = new HashMap<>(map);
        numberMap.remove("page");
        numberMap.remove("rows");
        IntefaceManager.sendAlarmDetectorListNumberURL(getFragmentActivity(), numberMap, handler);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AllEBus busStr) {
        String s = busStr.getMESSAGE_BUSSTR();
        switch (s) {
            // "isRefresh" shows the loading view before reloading, while the fragment-named event
            // reloads silently.
            case "isRefresh":
                loadingView.setVisibility(View.VISIBLE);
                getDatas();
                break;
            case "HMWorkbench1Fragment":
                getDatas();
                break;
            default:
                break;
        }
    }
    @Override
    protected void initView() {
        handler = new HandlerUtil.HandlerMessage(this);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initData() {

        // View() also sends the first load.
        View();
    }
    private void View(){
        loadingView = (LinearLayout) findViewById(R.id.ll_loading);
        rvList=(RecyclerView)findViewById(R.id.rv_list);
        //设置Adapter
        adapter=new HMViewChat1Adapter(getFragmentActivity(), datas,"work1");
        rvList.setAdapter(adapter);
        //设置布局管理器
        LinearLayoutManager manager = new LinearLayoutManager(getFragmentActivity());
        rvList.setLayoutManager(manager);
        // loadingView is assigned above, so it is set before any reply can reach the handler.
        getDatas();
        adapter.setOnItemClickLitenter(new RvOnItemClickLitener() {
            @Override
            public void rvOnItemClick(View view, int pos) {
                // pos is used directly as a datas index; an out-of-range position throws, the
                // exception is caught, and nothing opens. Only the row's type and ID are passed
                // on.
                try {
                    if (datas != null&&datas.size()>0) {
                        Intent intent = new Intent(getFragmentActivity(), ZHYDEquipmentActivity.class);
                        intent.putExtra("type",datas.get(pos).getTYPE());
                        intent.putExtra("ID", datas.get(pos).getID());
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        rvList.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                switch (e.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Posts "isOnTuch" once per drag. ACTION_UP or ACTION_CANCEL re-arms the flag.
                        if (isOnTuch){
                            isOnTuch=false;
                            EventBus.getDefault().post(new AllEBus(1,"isOnTuch"));
                        }
                        L.i("ACTION_MOVE");
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        L.i("ACTION_UP");
                        isOnTuch=true;
                        break;
                }
                // Returning false never takes over the gesture, so the list still scrolls and rows
                // still receive taps.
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
}

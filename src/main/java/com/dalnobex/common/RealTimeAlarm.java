/*
 * Runs a polling loop driven by handler messages. pollRunnable sends one request, and the reply's
 * what value decides whether the shared alarm list is replaced. Both the success case and the
 * failure case schedule the next run, so one start() keeps a single request in flight at a time.
 */
package com.dalnobex.common;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.dalnobex.model.AlarmDetectorList;
import com.dalnobex.model.AllEBus;
import com.dalnobex.toole.L;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 实时报警轮询：start() 后立即请求一次最新报警（第 1 页、100 条），收到回复后
 * 用新数据替换 StaticDatas.staticAlarmDetectorList 并发出 "AlarmDetectorList" 事件，
 * 再隔 30 秒请求下一次。StaticDatas.token 为空（已退出登录）时停止。
 * 所有工作都在主线程的 Handler 上进行（postDelayed），不另开线程。
 */
public class RealTimeAlarm {
    //轮询间隔：上一次回复（成功或失败）之后 30 秒
    private static final int PERIOD = 30 * 1000;

    private Handler handler;
    //本次请求的结果，解析器会追加到这个列表里，所以每次请求都用新列表
    private List<AlarmDetectorList> alarmList = new ArrayList<AlarmDetectorList>();

    public RealTimeAlarm(Context context) {
        // okhttp 的回调在主线程，Handler 也放在主线程
        handler = new Handler(context.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Any other what value schedules nothing, which ends the loop.
                switch (msg.what) {
                    case 1:
                        // 同一个列表对象（FMEquipment2Fragment 的 adapter 持有它），只替换内容；get(0) 是最新一条
                        StaticDatas.staticAlarmDetectorList.clear();
                        StaticDatas.staticAlarmDetectorList.addAll(alarmList);
                        L.i("RealTimeAlarm==>" + alarmList.size());
                        EventBus.getDefault().post(new AllEBus("AlarmDetectorList"));
                        // The next poll is scheduled only from a reply, so the 30 s gap is counted
                        // from the reply rather than from the send, and a slow reply stretches the
                        // cycle.
                        handler.postDelayed(pollRunnable, PERIOD);
                        break;
                    case 2:
                        // 请求失败，保留原来的列表，下次再试
                        handler.postDelayed(pollRunnable, PERIOD);
                        break;
                }
            }
        };
    }

    private Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            // 已退出登录：停止轮询
            if (StaticDatas.token == null || StaticDatas.token.length() == 0) {
                L.i("RealTimeAlarm==>stop");
                return;
            }
            // The handler reads the alarmList field when the reply arrives, so the field must
            // point at the new list before the request is sent.
            alarmList = new ArrayList<AlarmDetectorList>();
            Map<String, String> params = new HashMap<String, String>();
            params.put("token", StaticDatas.token);
            params.put("page", 1 + "");//查询页数
            params.put("rows", 100 + "");//查询条数
            params.put("Content-Type", "application/json");
            IntefaceManager.sendAlarmDetectorListByMinuteURL(params, handler, alarmList);
        }
    };

    public void start() {
        // post runs the first poll on the next pass of the main loop with no delay. Calling start
        // twice would run two loops side by side.
        handler.post(pollRunnable);
    }
}

/*
 * Routes the push service's broadcasts by their action. A custom message is re-sent as a local
 * broadcast to MainActivity with its text and, when present and not blank, its extras JSON. An
 * opened notification reads ID and TYPE from the extras JSON. When StaticDatas.isActivity is 666
 * it posts an EventBus event carrying the ID and starts nothing. Otherwise it maps TYPE, given as
 * either a code or a Chinese label, to one of four detail screens, or shows a toast for any other
 * type. Any exception along the way is caught and only printed.
 */
package com.dalnobex.JPush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.dalnobex.activity.KeRanEquipmentActivity;
import com.dalnobex.activity.MainActivity;
import com.dalnobex.activity.SHUIEquipmentActivity;
import com.dalnobex.activity.SmokeEquipmentActivity;
import com.dalnobex.activity.ZHYDEquipmentActivity;
import com.dalnobex.common.StaticDatas;
import com.dalnobex.model.AllEBus;
import com.dalnobex.toole.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import cn.jpush.android.api.JPushInterface;

/**
 * Takes the push service's broadcasts: a custom message goes on to MainActivity, and an opened
 * notification shows the alarming device named in its extras ("ID", "TYPE").
 */
public class JPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
                Intent msgIntent = new Intent(MainActivity.MESSAGE_RECEIVED_ACTION);
                msgIntent.putExtra(MainActivity.KEY_MESSAGE, intent.getStringExtra(JPushInterface.EXTRA_MESSAGE));
                String extras = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
                // Null or blank extras are left out, so MainActivity then finds no KEY_EXTRAS
                // rather than an empty string.
                if (!ExampleUtil.isEmpty(extras)) {
                    msgIntent.putExtra(MainActivity.KEY_EXTRAS, extras);
                }
                LocalBroadcastManager.getInstance(context).sendBroadcast(msgIntent);
            } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
                // Extras that are not a JSON object, or that lack ID or TYPE, throw here and fall
                // through to the catch, so no screen opens.
                JSONObject extras = new JSONObject(intent.getStringExtra(JPushInterface.EXTRA_EXTRA));
                String id = extras.getString("ID");
                String type = extras.getString("TYPE");
                // A detail screen in front switches to the device itself (event 666).
                if (StaticDatas.isActivity == 666) {
                    AllEBus<Object> bus = new AllEBus<>(id, "JPush");
                    bus.setIntMsg(666);
                    EventBus.getDefault().post(bus);
                    return;
                }
                Intent detail;
                // Only this branch passes TYPE on, so the ZHYD screen can tell its three
                // electrical kinds apart.
                if (type.equals("DQHZ") || type.equals("ZHKK") || type.equals("QDLJK") || type.equals("电气火灾") || type.equals("智慧空开") || type.equals("全电量监控")) {
                    detail = new Intent(context, ZHYDEquipmentActivity.class);
                    detail.putExtra("type", type);
                } else if (type.equals("SMOKE") || type.equals("烟感")) {
                    detail = new Intent(context, SmokeEquipmentActivity.class);
                } else if (type.equals("可燃气体") || type.equals("GAS")) {
                    detail = new Intent(context, KeRanEquipmentActivity.class);
                } else if (type.equals("管道压力表") || type.equals("消防栓") || type.equals("水箱液位压力表") || type.equals("水浸检测") || type.equals("液位压力表")) {
                    detail = new Intent(context, SHUIEquipmentActivity.class);
                } else {
                    ToastUtils.showToast(context, "暂不支持该类型的设备详情数据查看，敬请期待！！");
                    return;
                }
                detail.putExtra("ID", id);
                // A receiver's context is not an activity, so starting one from it needs a new
                // task.
                detail.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(detail);
            }
        } catch (Exception e) {
            // Failures are only logged, and the broadcast is otherwise ignored.
            e.printStackTrace();
        }
    }
}

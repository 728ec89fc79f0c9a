/*
 * Shows a dialog-style screen describing the first entry of StaticDatas.staticAlarmDetectorList
 * and lets the user close it, ignore it, or open that device's detail screen.
 * StaticDatas.isRealTimeAlarm is set on creation and cleared on destruction, marking the screen as
 * open in between.
 */
package com.dalnobex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalnobex.common.StaticDatas;
import com.dalnobex.toole.L;
import com.dalnobex.toole.ToastUtils;

public class RealTimeAlarmActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_realtime);
        StaticDatas.isRealTimeAlarm = true;
        initview();
    }

    private void initview() {
        TextView mTxt = (TextView) findViewById(R.id.alarm);
        // With no alarm entry the text is left empty and the line count is left unchanged.
        if (StaticDatas.staticAlarmDetectorList != null && StaticDatas.staticAlarmDetectorList.size() > 0) {
            String time = StaticDatas.staticAlarmDetectorList.get(0).getALARMTIME();
            // The alarm time appears in the message only when it is longer than five characters;
            // otherwise the sentence leaves it out.
            if (time != null && time.length() > 5) {
                mTxt.setText("您好，您的设备\n" + StaticDatas.staticAlarmDetectorList.get(0).getID() + "(所属项目：" + StaticDatas.staticAlarmDetectorList.get(0).getC_NAME() + ")于" + StaticDatas.staticAlarmDetectorList.get(0).getALARMTIME() + "发生报警，请及时处理！");
            } else {
                mTxt.setText("您好，您的设备\n" + StaticDatas.staticAlarmDetectorList.get(0).getID() + "(所属项目：" + StaticDatas.staticAlarmDetectorList.get(0).getC_NAME() + ")发生报警，请及时处理！");
            }
            // The visible line count grows with message length: over 88 characters gives 6 lines,
            // 75 to 88 gives 5, and anything shorter gives 4.
            if (mTxt.getText().toString().length() > 74) {
                if (mTxt.getText().toString().length() > 88) {
                    mTxt.setLines(6);
                } else {
                    mTxt.setLines(5);
                }
            } else {
                mTxt.setLines(4);
            }
        } else {
            mTxt.setText("");
        }

    }

    public void onClickFinish(View view) {
        finish();
        // Passing 0 for both animations closes the screen with no transition, unlike ignoreAction.
        overridePendingTransition(0, 0);
    }

    public void ignoreAction(View view) {
        finish();
    }

    public void seeAction(View view) {
        if (StaticDatas.staticAlarmDetectorList != null && StaticDatas.staticAlarmDetectorList.size() > 0) {
            String type = StaticDatas.staticAlarmDetectorList.get(0).getTYPE();
            L.i("type===>" + type);
            Intent itn;
            // Types are matched both as codes and as display names. The first group also forwards
            // the raw type to the target screen.
            if (type.equals("DQHZ") || type.equals("ZHKK") || type.equals("QDLJK") || type.equals("电气火灾") || type.equals("智慧空开") || type.equals("全电量监控")) {
                itn = new Intent(this, ZHYDEquipmentActivity.class);
                itn.putExtra("type", StaticDatas.staticAlarmDetectorList.get(0).getTYPE());
            } else if (type.equals("SMOKE") || type.equals("烟感")) {
                itn = new Intent(this, SmokeEquipmentActivity.class);
            } else if (type.equals("可燃气体") || type.equals("GAS")) {
                itn = new Intent(this, KeRanEquipmentActivity.class);
            } else if (type.equals("管道压力表") || type.equals("消防栓") || type.equals("水箱液位压力表") || type.equals("水浸检测") || type.equals("液位压力表")) {
                itn = new Intent(this, SHUIEquipmentActivity.class);
            } else {
                ToastUtils.showToast(this, "暂不支持该类型的设备详情数据查看，敬请期待！！");
                return;
            }
            // Every supported target receives the device ID, and this screen closes once the
            // target is launched.
            itn.putExtra("ID", StaticDatas.staticAlarmDetectorList.get(0).getID());
            startActivity(itn);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the flag here rather than in each action means every way of closing the screen
        // resets it.
        StaticDatas.isRealTimeAlarm = false;
    }
}

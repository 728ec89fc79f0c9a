/*
 * Shows one alarm-log entry received as the "AlarmLog" intent extra and lets the user save a
 * remark for it. onCreate reads the extra, initView binds the views and initData fills them from
 * the record. submitAction sends the remark, and the response returns through handlerMessage.
 * Message 1 (saved) closes the screen; message 2 (failed) leaves it open for another try. initData
 * reads the record directly, so the extra is expected to be present.
 */
package com.dalnobex.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalnobex.common.IntefaceManager;
import com.dalnobex.common.StaticDatas;
import com.dalnobex.model.AlarmLog;
import com.dalnobex.toole.HandlerUtil;
import com.dalnobex.toole.L;
import com.dalnobex.toole.ToastUtils;
import com.dalnobex.toole.Tooles;

import java.util.HashMap;
import java.util.Map;

/**
 * 报警详细信息
 *
 */
public class FMAlarmHistoricalActivity extends BaseActivity implements HandlerUtil.OnReceiveMessage {
    /**
     * Replaced in onCreate by the record from the intent; the edit request takes its KEY,
     * YEARMONTH and EQUIPMENT_TYPE.
     */
    private AlarmLog zhgb = new AlarmLog();
    private TextView tvAlarmTime, tvAlarmState, tvAlarmContent;
    private EditText etAlarmInformation;
    private HandlerUtil.HandlerMessage handler;
    /**
     * Loading dialog created on each submission; it stays null until the first submit, hence the
     * checks before dismiss.
     */
    private Dialog dialog;

    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {
            // Success closes the screen without setting StaticDatas.isRefresh.
            case 1: {// 修改成功
                if (dialog != null)
                    dialog.dismiss();
                ToastUtils.showToast(this, "修改成功");
                finish();
            }
            break;
            case 2: // 修改失败
                if (dialog != null)
                    dialog.dismiss();
                ToastUtils.showToast(this, "修改失败");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_alarmhistorical);
        handler = new HandlerUtil.HandlerMessage(this);
        zhgb = (AlarmLog) getIntent().getSerializableExtra("AlarmLog");
        initView();
        initData();
    }

    protected void initView() {
        tvAlarmTime = (TextView) findViewById(R.id.tv_alarm_time);
        tvAlarmState = (TextView) findViewById(R.id.tv_alarm_state);
        tvAlarmContent = (TextView) findViewById(R.id.tv_alarm_content);
        etAlarmInformation = (EditText) findViewById(R.id.et_alarm_information);
    }

    protected void initData() {
        tvAlarmTime.setText("记录时间: " + zhgb.getUPDATATIME_1());
        // TYPE picks the label: ALARM shows the alarm remark in red, OFFLINE shows an offline
        // period, and any other value is shown as a heartbeat record.
        if (zhgb.getTYPE().equals("ALARM")) {
            tvAlarmState.setText("记录类型： 报警");
            tvAlarmState.setTextColor(Color.RED);
            tvAlarmContent.setText(zhgb.getALARM_REMARK());
        } else if (zhgb.getTYPE().equals("OFFLINE")) {
            tvAlarmState.setText("记录类型： 离线");
            tvAlarmState.setTextColor(Color.BLACK);
            // A missing end time, either null or the text "null", means the device is still
            // offline, so the period runs from UPDATATIME_1 to "至今".
            if (zhgb.getUPDATATIME_2() == null || zhgb.getUPDATATIME_2().equals("null")) {
                tvAlarmContent.setText(zhgb.getUPDATATIME_1() + "至今 " + "处于离线状态");
            } else {
                tvAlarmContent.setText(zhgb.getUPDATATIME_1() + "至" + zhgb.getUPDATATIME_2() + "处于离线状态");
            }
        } else {
            tvAlarmState.setText("记录类型： 心跳");
            tvAlarmState.setTextColor(Color.BLACK);
            tvAlarmContent.setText(zhgb.getUPDATATIME_1() + "正常心跳");
        }
        // A remark that is the text "null" or empty leaves the field blank instead of showing the
        // word.
        if (zhgb.getUSER_REMARK().equals("null") || zhgb.getUSER_REMARK() == "null") {
            etAlarmInformation.setText("");
        } else {
            if (zhgb.getUSER_REMARK().length() < 1) {
                etAlarmInformation.setText("");
            } else {
                etAlarmInformation.setText(zhgb.getUSER_REMARK());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    private void getDatas() {
        // An empty remark is rejected before any dialog or request is created.
        if (etAlarmInformation.getText().toString().length() < 1) {
            ToastUtils.showToast(this, "请填写备注信息");
            return;
        }
        dialog = Tooles.createLoadingDialog(this, "提交中，请稍后...");
        dialog.show();
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", StaticDatas.token);
        params.put("user_remark", etAlarmInformation.getText().toString());
        params.put("Content-Type", "application/json");
        params.put("key", zhgb.getKEY());
        params.put("yearmonth", zhgb.getYEARMONTH());
        // DQHZ, ZHKK and QDLJK records go to the Zhyd history edit call with equipment_type added;
        // every other type goes to the smoke history edit call without it.
        if (zhgb.getEQUIPMENT_TYPE().equals("DQHZ") || zhgb.getEQUIPMENT_TYPE().equals("ZHKK") || zhgb.getEQUIPMENT_TYPE().equals("QDLJK")) {
            params.put("equipment_type", zhgb.getEQUIPMENT_TYPE());
            IntefaceManager.sendZhydHistoryEditURL(params, handler);
        } else {
            IntefaceManager.sendSmokeHistoryEditDURL(params, handler);
        }
        // 日志中不输出token
        Map<String, String> loggedParams = new HashMap<String, String>(params);
        // A copy is logged so the request map keeps the token while the log line leaves it out.
        loggedParams.remove("token");
        L.i("params===>" + loggedParams);
    }

    public void submitAction(View view) {
        getDatas();
    }

    public void backAction(View view) {
        finish();
    }
}

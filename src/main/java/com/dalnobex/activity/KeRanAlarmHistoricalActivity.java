/*
 * Shows one history record passed as the "ZhydHistoryGetById" extra and saves a user remark for
 * it. initData fills the views from the record. submitAction checks the remark and sends it with
 * sendGasHistoryEditURL, and handlerMessage reacts to message 1 (saved) or 2 (failed). On success
 * it sets StaticDatas.isRefresh before closing; EqMaintenanceActivity checks that flag in onResume
 * to reload its list from page 1.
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
import com.dalnobex.model.ZhydHistoryGetById;
import com.dalnobex.toole.HandlerUtil;
import com.dalnobex.toole.L;
import com.dalnobex.toole.ToastUtils;
import com.dalnobex.toole.Tooles;

import java.util.HashMap;
import java.util.Map;

/**
 * 模块报警历史详细
 */
public class KeRanAlarmHistoricalActivity extends BaseActivity implements HandlerUtil.OnReceiveMessage {
    /**
     * Overwritten in onCreate by the intent extra; its KEY and YEARMONTH identify the record in
     * the edit request.
     */
    private ZhydHistoryGetById zhgb = new ZhydHistoryGetById();
    private TextView tvAlarmTime, tvAlarmState, tvAlarmContent;
    private EditText etAlarmInformation;
    private HandlerUtil.HandlerMessage handler;
    private Dialog dialog;

    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {
            case 1: {// 修改成功
                if (dialog != null)
                    dialog.dismiss();
                ToastUtils.showToast(this, "修改成功");
                // Raised before finish so that a screen checking the flag in onResume reloads once
                // and clears it.
                StaticDatas.isRefresh = true;
                finish();
            }
            break;
            // On failure the dialog closes but the screen and the typed remark stay, so the user
            // can submit again.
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
        zhgb = (ZhydHistoryGetById) getIntent().getSerializableExtra("ZhydHistoryGetById");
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
        // There are only two cases: ALARM is shown in red with its remark, and every other TYPE is
        // labelled as offline.
        if (zhgb.getTYPE().equals("ALARM")) {
            tvAlarmState.setText("记录类型： 报警");
            tvAlarmState.setTextColor(Color.RED);
            // A null or empty alarm remark leaves the content line blank.
            if (zhgb.getALARM_REMARK() == null || zhgb.getALARM_REMARK().length() <= 0) {
                tvAlarmContent.setText("");
            } else {
                tvAlarmContent.setText(zhgb.getALARM_REMARK());
            }
        } else {
            tvAlarmState.setText("记录类型： 离线");
            tvAlarmState.setTextColor(Color.BLACK);
            // An end time that is null or the text "null" means the offline period is still open,
            // shown as "至今".
            if (zhgb.getUPDATATIME_2() == null || zhgb.getUPDATATIME_2().equals("null")) {
                tvAlarmContent.setText(zhgb.getUPDATATIME_1() + "至今 " + "处于离线状态");
            } else {
                tvAlarmContent.setText(zhgb.getUPDATATIME_1() + "至" + zhgb.getUPDATATIME_2() + "处于离线状态");
            }
        }
        // A remark stored as the text "null", or an empty one, is shown as a blank field.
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
        // With an empty remark, a toast asks for one and no dialog or request is made.
        if (etAlarmInformation.getText().toString().length() < 1) {
            ToastUtils.showToast(this, "请填写备注信息");
            return;
        }
        dialog = Tooles.createLoadingDialog(this, "提交中，请稍后...");
        dialog.show();
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", StaticDatas.token);
        params.put("yearmonth", zhgb.getYEARMONTH());
        params.put("key", zhgb.getKEY());
        params.put("user_remark", etAlarmInformation.getText().toString());
        params.put("Content-Type", "application/json");
        // 日志中不输出token
        Map<String, String> loggedParams = new HashMap<String, String>(params);
        loggedParams.remove("token");
        L.i("params===>" + loggedParams);
        // This always uses the one edit call and sends no equipment_type; the log line is written
        // before the request.
        IntefaceManager.sendGasHistoryEditURL(params, handler);
    }

    public void submitAction(View view) {
        getDatas();
    }

    public void backAction(View view) {
        finish();
    }
}

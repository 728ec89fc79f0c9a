/*
 * Shows one smart-electricity history record and lets the user save a remark on it. onCreate reads
 * the record and the device type from the intent extras that the alarm log list puts. initView
 * binds the fields, and initData fills them according to the record type. submitAction sends the
 * remark through IntefaceManager with this handler. handlerMessage reacts to result codes 1 and 2
 * by closing the loading dialog and, on success, flagging the list for reload and closing.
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
import com.dalnobex.toole.ToastUtils;
import com.dalnobex.toole.Tooles;

import java.util.HashMap;
import java.util.Map;

public class ZHYDAlarmHistoricalActivity extends BaseActivity implements HandlerUtil.OnReceiveMessage{
	private ZhydHistoryGetById zhgb = new ZhydHistoryGetById();

	private EditText etAlarmInformation;

	private TextView tvAlarmTime,tvAlarmState,tvAlarmContent;
	private Dialog dialog;
	private HandlerUtil.HandlerMessage handler;

	/**
	 * Device type code received from the list screen and sent back unchanged with the edit
	 * request.
	 */
	private String equipment_type = "";




	@Override
	public void handlerMessage(Message msg) {
		// Code 1 is success and code 2 is failure. The dialog is dismissed in both cases, so it
		// never stays on screen after a reply.
		switch (msg.what) {
			case 1:
				if (dialog!=null){
					dialog.dismiss();
				}
				ToastUtils.showToast(this,"修改成功");
				// The list screen checks this flag in onResume and reloads from page 1, so the
				// saved remark appears there.
				StaticDatas.isRefresh = true;
				finish();
				break;
			case 2:
				if (dialog!=null){
					dialog.dismiss();
				}
				ToastUtils.showToast(this,"修改失败");
				// On failure the screen stays open with the typed remark, so submitAction can be
				// tried again.
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_alarmhistorical);
		handler = new HandlerUtil.HandlerMessage(this);
		zhgb = (ZhydHistoryGetById) getIntent().getSerializableExtra("ZhydHistoryGetById");
		equipment_type = getIntent().getStringExtra("equipment_type");
		initView();
		initData();
	}

	protected void initView(){
		tvAlarmTime = findViewById(R.id.tv_alarm_time);
		tvAlarmState = findViewById(R.id.tv_alarm_state);
		tvAlarmContent = findViewById(R.id.tv_alarm_content);
		etAlarmInformation = findViewById(R.id.et_alarm_information);
	}
	protected void initData(){
		tvAlarmTime.setText("记录时间: "+zhgb.getUPDATATIME_1());
		if(zhgb.getTYPE().equals("ALARM")){
			tvAlarmState.setText("记录类型： 报警");
			tvAlarmState.setTextColor(Color.RED);
			tvAlarmContent.setText(zhgb.getALARM_REMARK());
		}else if(zhgb.getTYPE().equals("OFFLINE")){
			tvAlarmState.setText("记录类型： 离线");
			tvAlarmState.setTextColor(Color.BLACK);
			// An end time that is missing, or is the literal text "null", is shown as offline from
			// the start time until now.
			if(zhgb.getUPDATATIME_2() == null || zhgb.getUPDATATIME_2().equals("null")){
				tvAlarmContent.setText(zhgb.getUPDATATIME_1()+"至今 处于离线状态");
			}else{
				tvAlarmContent.setText(zhgb.getUPDATATIME_1()+"至"+zhgb.getUPDATATIME_2()+"处于离线状态");
			}
		}else{
			tvAlarmState.setText("记录类型： 心跳");
			tvAlarmState.setTextColor(Color.BLACK);
			tvAlarmContent.setText(zhgb.getUPDATATIME_1()+"正常心跳");
		}

		// A stored remark that is the text "null" is shown as an empty field rather than as the
		// word.
		if(zhgb.getUSER_REMARK().equals("null") || zhgb.getUSER_REMARK() == "null"){
			etAlarmInformation.setText("");
		}else{
			if(zhgb.getUSER_REMARK().length()<1){
				etAlarmInformation.setText("");
			}else{
				etAlarmInformation.setText(zhgb.getUSER_REMARK());
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		handler.removeCallbacksAndMessages(null);
	}
	//提交数据
	private void getDatas() {

		// An empty remark stops here with a prompt; no dialog is shown and no request is sent.
		if (etAlarmInformation.getText().toString().length()<1){
			ToastUtils.showToast(this,"请填写备注信息");
			return;
		}

		dialog = Tooles.createLoadingDialog(this, "提交中，请稍后...");
		dialog.show();

		Map<String, String> map = new HashMap<String, String>();
		map.put("token",StaticDatas.token);
		map.put("equipment_type", equipment_type);
		// The yearmonth and key values are copied unchanged from the record that the list passed
		// in.
		map.put("yearmonth",zhgb.getYEARMONTH());
		map.put("key",zhgb.getKEY());
		map.put("user_remark",etAlarmInformation.getText().toString());
		map.put("Content-Type", "application/json");
		IntefaceManager.sendZhydHistoryEditURL(map, handler);
	}

	public void submitAction(View view) {
		getDatas();
	}

	public void backAction(View view) {
		finish();
	}
}

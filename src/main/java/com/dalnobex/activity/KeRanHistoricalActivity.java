/*
 * Shows one history record passed in as a serialized extra and lets the user save a remark for it.
 * submitAction checks that the remark is not empty, shows a loading dialog and sends the record's
 * year-month and key together with the remark. Handler message 1 sets StaticDatas.isRefresh and
 * closes the screen. Message 2 only reports failure, so the user can edit the remark and submit
 * again.
 */
package com.dalnobex.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalnobex.common.IntefaceManager;
import com.dalnobex.common.StaticDatas;
import com.dalnobex.model.SmokeHistoryGetById;
import com.dalnobex.toole.HandlerUtil;
import com.dalnobex.toole.ToastUtils;
import com.dalnobex.toole.Tooles;

import java.util.HashMap;
import java.util.Map;

public class KeRanHistoricalActivity extends BaseActivity implements HandlerUtil.OnReceiveMessage{

	private EditText etAlarmInformation;
	private Dialog dialog;
	private HandlerUtil.HandlerMessage handler;
	/**
	 * This instance is replaced in onCreate by the "datas" extra.
	 */
	private SmokeHistoryGetById shgb = new SmokeHistoryGetById();
	private TextView tvAlarmTime,tvAlarmState,tvAlarmContent;
	@Override
	public void handlerMessage(Message msg) {
		switch (msg.what) {
		case 1:
			if (dialog != null) {
				dialog.dismiss();
			}
			ToastUtils.showToast(this, "修改成功");
			StaticDatas.isRefresh = true;
			finish();
			break;
		case 2:
			if (dialog != null) {
				dialog.dismiss();
			}
			ToastUtils.showToast(this, "修改失败");
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_smokehistorical);
		shgb = (SmokeHistoryGetById) getIntent().getSerializableExtra("datas");
		handler = new HandlerUtil.HandlerMessage(this);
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
		tvAlarmTime.setText("记录时间: "+shgb.getUPDATATIME_1());
		// ALARM and NORMAL have their own labels, and any other TYPE gets the third label.
		if (shgb.getTYPE().equals("ALARM")) {
			tvAlarmState.setText("记录类型： 报警");
		}else if(shgb.getTYPE().equals("NORMAL")){
			tvAlarmState.setText("记录类型： 正常");
		}else{
			tvAlarmState.setText("记录类型： 离线");
		}
		tvAlarmContent.setText(shgb.getALARM_REMARK());
		// The literal string "null" and an empty remark both leave the field blank.
		if (shgb.getUSER_REMARK().equals("null") || shgb.getUSER_REMARK() == "null") {//备注信息为空
			etAlarmInformation.setText("");
		}else {//备注信息不为空
			if (shgb.getUSER_REMARK().length() < 1) {
				etAlarmInformation.setText("");
			}else{
				etAlarmInformation.setText(shgb.getUSER_REMARK());	
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		handler.removeCallbacksAndMessages(null);
	}
	
	private void getDatas(){
		// The check uses the untrimmed length, so a remark of only spaces is still sent.
		if (etAlarmInformation.getText().toString().length() < 1) {
			ToastUtils.showToast(this, "请填写备注信息");
		}else{
			// The dialog exists only once a request has been sent, which is why the handler
			// null-checks it.
			dialog =Tooles.createLoadingDialog(this, "提交中，请稍后...");
			dialog.show();
			Map<String, String> params = new HashMap<String, String>();
	    	params.put("token", StaticDatas.token);
	    	params.put("yearmonth", shgb.getYEARMONTH());
	    	params.put("user_remark", etAlarmInformation.getText().toString());
	    	params.put("key", shgb.getKEY());
	    	params.put("Content-Type", "application/json");
			IntefaceManager.sendSmokeHistoryEditDURL(params, handler);
		}
	}
	
	//提交事件
		public void submitAction(View view) {
			getDatas();
			// This is set after getDatas returns, whether or not a request was sent.
			StaticDatas.isActivity = 110;
		}
	
		//返回事件
		public void backAction(View view) {
			finish();
		}
}

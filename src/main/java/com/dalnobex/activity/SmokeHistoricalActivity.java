/*
 * Shows one smoke-detector history record, received as the serializable "datas" extra, and lets
 * the user submit a remark for it. initData fills in the record time, a type label and the alarm
 * text, and preloads any saved user remark. submitAction checks the remark and posts it with the
 * record's yearmonth and key. handlerMessage reacts to the result, and on success it sets
 * StaticDatas.isRefresh and closes the screen.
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

/**
 * 烟感历史记录
 *
 */
public class SmokeHistoricalActivity extends BaseActivity implements HandlerUtil.OnReceiveMessage{

	private TextView tvAlarmTime,tvAlarmState,tvAlarmContent;
	private EditText etAlarmInformation;
	/**
	 * Replaced in onCreate by the record from the intent, before initData reads its fields.
	 */
	private SmokeHistoryGetById historyRecord = new SmokeHistoryGetById();
	private Dialog dialog;
	private HandlerUtil.HandlerMessage handler;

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
		// On failure the screen stays open with the typed remark so the user can submit again.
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
		
		historyRecord = (SmokeHistoryGetById) getIntent().getSerializableExtra("datas");
		
		handler=new HandlerUtil.HandlerMessage(this);
		
		initView();
		initData();
	}

	protected void initView() {
		tvAlarmTime=(TextView) findViewById(R.id.tv_alarm_time);
		tvAlarmState=(TextView) findViewById(R.id.tv_alarm_state);
		tvAlarmContent=(TextView) findViewById(R.id.tv_alarm_content);
		etAlarmInformation=(EditText) findViewById(R.id.et_alarm_information);
	}

	protected void initData() {
		tvAlarmTime.setText("记录时间: "+historyRecord.getUPDATATIME_1());
		//记录类型
		if (historyRecord.getTYPE().equals("ALARM")) {
			tvAlarmState.setText("记录类型： 报警");
		}else if(historyRecord.getTYPE().equals("NORMAL")){
			tvAlarmState.setText("记录类型： 正常");
		}else{
			// Any TYPE other than ALARM or NORMAL is shown as offline.
			tvAlarmState.setText("记录类型： 离线");
		}
		
		tvAlarmContent.setText(historyRecord.getALARM_REMARK());
		
		// A remark stored as the literal text "null" or as an empty string leaves the box empty;
		// otherwise the saved remark is shown for editing.
		if (historyRecord.getUSER_REMARK().equals("null")||historyRecord.getUSER_REMARK()=="null") {
			etAlarmInformation.setText("");
		}else{
			if (historyRecord.getUSER_REMARK().length()<1) {
				etAlarmInformation.setText("");
			}else{
				etAlarmInformation.setText(historyRecord.getUSER_REMARK());
			}
		}
	}

	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		handler.removeCallbacksAndMessages(null);
	}

	/**
	 * 提交备注信息
	 */
	private void getDatas() {
		
		// An empty remark only shows a toast; no dialog opens and no request is sent.
		if (etAlarmInformation.getText().toString().length() < 1) {
			ToastUtils.showToast(this, "请填写备注信息");
			return;
		}
		
		// The dialog stays up until handlerMessage dismisses it on message 1 or 2.
		dialog = Tooles.createLoadingDialog(this, "提交中，请稍后...");
		dialog.show();
		
		Map<String, String> params = new HashMap<String, String>();
		params.put("token", StaticDatas.token);
		params.put("yearmonth", historyRecord.getYEARMONTH());
		params.put("user_remark", etAlarmInformation.getText().toString());
		params.put("key", historyRecord.getKEY());
		params.put("Content-Type", "application/json");
		IntefaceManager.sendSmokeHistoryEditDURL(params, handler);
	}

	public void submitAction(View view) {
		getDatas();
		// This is set after getDatas returns, so it changes even when the empty-remark check
		// stopped the submit.
		StaticDatas.isActivity=110;
	}

	public void backAction(View view) {
		finish();
	}

}

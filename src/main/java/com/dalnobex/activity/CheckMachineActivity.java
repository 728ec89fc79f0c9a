/*
 * Device lookup screen. It takes a device code from the launching intent, a scan or the input box,
 * shows a loading overlay and asks the server for matching records, which are written into the
 * shared searchDeviceToolOthers list. On message 1 the first record fills the detail text views,
 * while message 2 only hides the overlay. A scan only fills the input box; the query button reruns
 * the lookup with whatever text is typed.
 */
package com.dalnobex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnobex.common.IntefaceManager;
import com.dalnobex.model.SearchDeviceToolOther;
import com.dalnobex.toole.HandlerUtil;
import com.dalnobex.toole.L;
import com.dalnobex.toole.ToastUtils;
import com.dalnobex.zxing.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

//检查硬件
public class CheckMachineActivity extends BaseActivity implements HandlerUtil.OnReceiveMessage {
    private HandlerUtil.HandlerMessage handler;
    private   RelativeLayout loadingView;
    private   EditText etCheckMachine;
    private   TextView tvMac,tvCrcid,tvSimCard,tvDeviceType,tvDevicePlacr,tvProject,tvOnlineStatus,tvAlarmStatus,tvUpdateTime;
    private String mac="";
    /**
     * The request in getDatas is given this exact list object to fill, so it should stay the same
     * instance; only its first entry is ever displayed.
     */
    private List<SearchDeviceToolOther> searchDeviceToolOthers = new ArrayList<>();
    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {

            case 1:
                // An empty result leaves the previous values on screen and only hides the overlay.
                if (searchDeviceToolOthers!=null&&searchDeviceToolOthers.size()>0){
                    tvMac.setText(searchDeviceToolOthers.get(0).getId());
                    tvCrcid.setText("CRCID:  "+searchDeviceToolOthers.get(0).getCRCID());
                    // The value may arrive as the text "null", so both a real null and that string
                    // produce an empty label.
                    if (searchDeviceToolOthers.get(0).getSimCard()!=null&&!searchDeviceToolOthers.get(0).getSimCard().equals("null")){
                        tvSimCard.setText("SimCard:  "+searchDeviceToolOthers.get(0).getSimCard());
                    }else {
                        tvSimCard.setText("SimCard:  ");
                    }
                    tvDeviceType.setText("设备类型:  "+searchDeviceToolOthers.get(0).getType_text());
                    tvDevicePlacr.setText("位置:  "+searchDeviceToolOthers.get(0).getLocation());
                    tvProject.setText("所属项目:  "+searchDeviceToolOthers.get(0).getcName());
                    tvOnlineStatus.setText("在线状态:  "+searchDeviceToolOthers.get(0).getOnline());
                    tvAlarmStatus.setText("报警状态:  "+searchDeviceToolOthers.get(0).getAlarm());
                    if (searchDeviceToolOthers.get(0).getUpdataDate()!=null&&!searchDeviceToolOthers.get(0).getUpdataDate().equals("null")){
                        tvUpdateTime.setText("数据更新时间:  "+searchDeviceToolOthers.get(0).getUpdataDate());
                    }else {
                        tvUpdateTime.setText("数据更新时间:  ");
                    }
                }

                loadingView.setVisibility(View.GONE);
                break;
            case 2:
                loadingView.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_checkmachine);
        // The code handed in by the caller under str_result may be null; initData checks for null
        // before testing the length.
        mac=getIntent().getStringExtra("str_result");
        handler = new HandlerUtil.HandlerMessage(this);
        initView();
        initData();
    }

    protected void initView(){
        loadingView= (RelativeLayout) findViewById(R.id.rl_loading);
        etCheckMachine= (EditText) findViewById(R.id.et_check_machine);
        tvMac= (TextView) findViewById(R.id.tv_mac);
        tvCrcid= (TextView) findViewById(R.id.tv_crcid);
        tvSimCard= (TextView) findViewById(R.id.tv_simCard);
        tvDeviceType=(TextView) findViewById(R.id.tv_deviceType);
        tvDevicePlacr=(TextView) findViewById(R.id.tv_devicePlacr);
        tvProject=(TextView) findViewById(R.id.tv_Project);
        tvOnlineStatus=(TextView) findViewById(R.id.tv_onlineStatus);
        tvAlarmStatus=(TextView) findViewById(R.id.tv_alarmStatus);
        tvUpdateTime=(TextView) findViewById(R.id.tv_updateTime);

    }

    protected void initData(){
        etCheckMachine.setText(mac);
        // A 12-character code hides the CRCID, SIM card and alarm rows. Nothing on this screen
        // shows them again, so they stay hidden for later lookups.
        if (mac!=null&&mac.length()==12){
            tvCrcid.setVisibility(View.GONE);
            tvSimCard.setVisibility(View.GONE);
            tvAlarmStatus.setVisibility(View.GONE);
        }
        // The first lookup uses the intent code as it is, with the overlay shown.
        getDatas(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    private void getDatas(boolean isloading){
        if (isloading){
            loadingView.setVisibility(View.VISIBLE);
        }
        IntefaceManager.sendSearchDeviceToolOtherURL(mac,handler,searchDeviceToolOthers);
    }

    @Override
    public void onActivityResult(int request, int result, Intent data) {
        // Only the scanner reply (request 200, result 300) is used. The scanned code replaces mac
        // and the input box, but no lookup starts until the query button is pressed.
        if (request == 200 && result == 300) {
            L.i("onActivityResult");
            mac = data.getStringExtra("str_result");
            etCheckMachine.setText(mac);
        }
    }

    public void scanAction(View v){
        Intent toCapture = new Intent(this, CaptureActivity.class);
        toCapture.putExtra("CheckMachine", "CheckMachine");
        startActivityForResult(toCapture, 200);
    }

    public void CheckMachineAction(View v){
        // Typed text takes priority over any scanned or intent code; an empty box only shows a
        // toast.
        mac=etCheckMachine.getText().toString();
        if (mac != null && mac.length() > 0) {
            getDatas(true);
        }else {
            ToastUtils.showToast(this,"请输入设备号");
        }
    }

    //返回
    public void backAction(View v){
        finish();
    }
}

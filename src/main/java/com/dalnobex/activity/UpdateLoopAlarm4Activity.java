/*
 * Edits five parameters of a gas detector: fluctuation, report frequency, upper and lower limit,
 * and measuring speed. onCreate takes the detector from the Intent and keeps its ID and its
 * RESERVED_SET_1 JSON text. initData parses that text into the fields and the edit boxes.
 * saveAction asks for confirmation, and postDatas then checks that every box is filled and sends
 * the values. Replies arrive in handlerMessage as codes that close the loading dialog or hide the
 * loading view.
 */
package com.dalnobex.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.dalnobex.application.MantonApplication;
import com.dalnobex.common.IntefaceManager;
import com.dalnobex.common.StaticDatas;
import com.dalnobex.model.GasDetectorlist;
import com.dalnobex.toole.HandlerUtil;
import com.dalnobex.toole.L;
import com.dalnobex.toole.ToastUtils;
import com.dalnobex.toole.Tooles;
import com.dalnobex.view.CustomDialog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class UpdateLoopAlarm4Activity extends BaseActivity implements HandlerUtil.OnReceiveMessage {


    private RelativeLayout loadingView;
    private EditText etBdz;
    private EditText etSbpl;
    private EditText etSx;
    private EditText etXx;
    private EditText etClsd;
    private String ID = "";
    private GasDetectorlist gd = new GasDetectorlist();

    @Override
    public void handlerMessage(Message msg) {
        int code = msg.what;
        // Codes 3 and 4 only close the loading dialog, and codes 1 and 2 only hide the loading
        // view; no toast or further step follows any reply.
        switch (code) {
            case 2:
                loadingView.setVisibility(View.GONE);
                break;
            case 4:
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
            case 3:
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
            case 1:
                loadingView.setVisibility(View.GONE);
                break;
        }
    }


    private HandlerUtil.HandlerMessage handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_updatealarm4);

        // If the extra is absent, ID and RESERVED_SET_1 keep their empty defaults.
        gd= (GasDetectorlist) getIntent().getSerializableExtra("GasDetectorlist");
        if(gd!=null){
            ID = gd.getID();
            RESERVED_SET_1 = gd.getRESERVED_SET_1();
        }

        handler = new HandlerUtil.HandlerMessage(this);
        MantonApplication.addEquipmentActivity(this);
        initView();
        initData();
    }

    protected void initView() {
        loadingView = (RelativeLayout) findViewById(R.id.rl_loading);
        etBdz = (EditText) findViewById(R.id.et_bdz);
        etSbpl = (EditText) findViewById(R.id.et_sbpl);
        etSx = (EditText) findViewById(R.id.et_sx);
        etXx = (EditText) findViewById(R.id.et_xx);
        etClsd = (EditText) findViewById(R.id.et_clsd);

    }


    private String RESERVED_SET_1="";
    private String FLU="";//波动值
    private String FRE="";//上报频率
    private String HIG="";//上限
    private String LOW="";//下限
    private String SPE="";//速度
    protected void initData() {
        // Keys missing from the JSON leave their field at "". An empty or malformed RESERVED_SET_1
        // makes the JSONObject constructor throw; the exception is printed and every box stays
        // empty.
        if(RESERVED_SET_1!=null){
            try {
                JSONObject j=new JSONObject(RESERVED_SET_1);
                if(j.has("FLU")){
                    FLU=j.getString("FLU");
                }
                if(j.has("FRE")){
                    FRE=j.getString("FRE");
                }
                if(j.has("HIG")){
                    HIG=j.getString("HIG");
                }
                if(j.has("LOW")){
                    LOW=j.getString("LOW");
                }
                if(j.has("SPE")){
                    SPE=j.getString("SPE");
                }
                // The boxes are filled only after all keys are read, so a failure while reading
                // leaves all five boxes empty rather than partly filled.
                etBdz.setText(FLU);
                etSbpl.setText(FRE);
                etSx.setText(HIG);
                etXx.setText(LOW);
                etClsd.setText(SPE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }





    }


    /**
     * activity 退出销毁时  方法
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Requests the detector details by ID; the reply comes back through handler, where codes 1 and
     * 2 hide the loading view that show turned on.
     */
    private void getDatas(boolean show) {
        if (show)
            loadingView.setVisibility(View.VISIBLE);
        Map<String, String> maps = new HashMap<>();
        maps.put("token", StaticDatas.token);
        maps.put("id",ID);
        maps.put("Content-Type", "application/json");
        IntefaceManager.gethuiDetailGetbyidURL(maps, handler);
    }

    private Dialog dialog;
    public void saveAction(View v){
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setMessage("确定要执行该操作吗?");
        builder.setTitle("提示");
        // Inside the listener, dialog is the confirm box passed as a parameter, not the
        // loading-dialog field, so this dismiss only closes the confirmation.
        builder.setPositiveButton("确定", new    android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                postDatas( );
            }


        });

        builder.setNegativeButton("取消", new    android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.create().show();
    }

    /**
     * The boxes are checked in a fixed order and the first empty one shows its toast and returns,
     * before any loading dialog or request is made; content is not checked, only that it is not
     * empty.
     */
    private void postDatas( ) {
        FLU = etBdz.getText().toString();
        FRE = etSbpl.getText().toString();
        HIG= etSx.getText().toString();
        LOW= etXx.getText().toString();
        SPE= etClsd.getText().toString();

        if(FLU.length()<1){
            ToastUtils.showToast(this,"请输入波动值！");
            return;
        }
        if(FRE.length()<1){
            ToastUtils.showToast(this,"请输入上报频率值！");
            return;
        }
        if(HIG.length()<1){
            ToastUtils.showToast(this,"请输入上限值！");
            return;
        }
        if(LOW.length()<1){
            ToastUtils.showToast(this,"请输入下限值！");
            return;
        }
        if(SPE.length()<1){
            ToastUtils.showToast(this,"请输入测量速度值！");
            return;
        }

        dialog = Tooles.createLoadingDialog(UpdateLoopAlarm4Activity.this, "正在修改数据，请耐心等待...");
        dialog.show();
        Map<String, String> maps = new HashMap<>();
        maps.put("token", StaticDatas.token);
        maps.put("id", ID);

        // The values go out under lowercase keys, while the stored JSON uses uppercase ones.
        maps.put("flu", FLU);
        maps.put("fre", FRE);
        maps.put("hig", HIG);
        maps.put("low", LOW);
        maps.put("spe", SPE);

        maps.put("Content-Type", "application/json");
        // the token is kept out of the log
        Map<String, String> logMaps = new HashMap<>(maps);
        logMaps.remove("token");
        L.i("params===>" + logMaps);
        IntefaceManager.sendShuictrltkEditparamsURL(UpdateLoopAlarm4Activity.this, maps, handler);
    }
    /**
     * 返回按钮  方法
     */
    public void backAction(View v) {
        finish();
    }

}

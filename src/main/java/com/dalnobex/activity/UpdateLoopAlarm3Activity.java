/*
 * Edits the alarm values of the loops of one detector and saves them back, with a password check
 * the server can ask for. onCreate takes the detector from the Intent and uses its ID, and
 * initData starts a request that fills the shared datas list. Every network reply arrives in
 * handlerMessage as a numeric code, which updates the list adapter, hides the loading view, closes
 * dialogs or shows a toast. saveAction turns datas into JSON and posts it. A reply with code 5
 * opens the password dialog, and its confirm button sends the password through the same handler.
 */
package com.dalnobex.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Message;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.dalnobex.adapter.UpdateLoopAlarm3Adapter;
import com.dalnobex.application.MantonApplication;
import com.dalnobex.common.IntefaceManager;
import com.dalnobex.common.StaticDatas;
import com.dalnobex.model.EDLoopDataBtiot;
import com.dalnobex.model.ZhydDetectorGetById;
import com.dalnobex.toole.HandlerUtil;
import com.dalnobex.toole.L;
import com.dalnobex.toole.ToastUtils;
import com.dalnobex.toole.Tooles;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UpdateLoopAlarm3Activity extends BaseActivity implements HandlerUtil.OnReceiveMessage {


    private RelativeLayout loadingView;
    private ListView lvUpdatealarm;
    private EditText edRatedCurrent;
    private String ID = "";
    /**
     * The initial instance is replaced in onCreate by the Intent extra; if that extra is absent
     * the field becomes null and ID keeps its empty default.
     */
    private ZhydDetectorGetById zdgb = new ZhydDetectorGetById();

    @Override
    public void handlerMessage(Message msg) {
        int code = msg.what;
        // Reply codes: 1 loop data loaded, 2 load finished without data to show, 3 save succeeded
        // and the screen closes, 4 save failed, 5 password needed, 33 password accepted, 44
        // password rejected.
        switch (code) {
            case 2:
                loadingView.setVisibility(View.GONE);
                break;
            case 4:
                if (dialog != null) {
                    dialog.dismiss();
                }
                ToastUtils.showToast(UpdateLoopAlarm3Activity.this,"报警值修改失败");
                break;
            case 3:
                if (dialog != null) {
                    dialog.dismiss();
                }
                ToastUtils.showToast(UpdateLoopAlarm3Activity.this,"报警值修改成功");
                finish();
                break;
            case 1:
                // The first load creates the adapter, which receives only the activity; later
                // loads just notify it so the list redraws from the updated data.
                if (updateLoopAlarm3Adapter != null) {
                    updateLoopAlarm3Adapter.notifyDataSetChanged();
                } else {
                    updateLoopAlarm3Adapter = new UpdateLoopAlarm3Adapter(UpdateLoopAlarm3Activity.this);
                    lvUpdatealarm.setAdapter(updateLoopAlarm3Adapter);
                }
                L.i("edLoopData====>" + datas.size());

                loadingView.setVisibility(View.GONE);
                break;
            case 5:
                L.i("=======555555========");
                if (dialog != null) {
                    dialog.dismiss();
                }
                Dialog();
                break;
            // On success both the loading dialog and the password dialog close; on failure (44)
            // only the loading dialog closes, so the user can retry in the still open password
            // dialog.
            case 33:
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (pwDialog != null) {
                    pwDialog.dismiss();
                }
                ToastUtils.showToast(this,"密码验证成功!");
                break;
            case 44:
                if (dialog != null) {
                    dialog.dismiss();
                }
                ToastUtils.showToast(this,"密码验证失败,请确认密码是否错误!");
                break;
        }
    }


    private HandlerUtil.HandlerMessage handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_updatealarm3);
        zdgb= (ZhydDetectorGetById) getIntent().getSerializableExtra("ZhydDetectorGetById");
        if(zdgb!=null){
            ID = zdgb.getID();
        }

        handler = new HandlerUtil.HandlerMessage(this);
        MantonApplication.addEquipmentActivity(this);
        initView();
        initData();
    }

    protected void initView() {
        loadingView = (RelativeLayout) findViewById(R.id.rl_loading);
        lvUpdatealarm = (ListView) findViewById(R.id.lv_updatealarm);
        edRatedCurrent = (EditText) findViewById(R.id.ed_RatedCurrent);
        // Removing the key listener keeps the field from taking keyboard input while it can still
        // show text.
        edRatedCurrent.setKeyListener(null);
    }

    protected void initData() {

        getDatas(true);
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
     * Filled in place by the load request and read back by saveAction, so edits made in the list
     * are what gets saved.
     */
    public List<EDLoopDataBtiot> datas = new ArrayList<>();
    private UpdateLoopAlarm3Adapter updateLoopAlarm3Adapter = null;

    /**
     * show controls only the loading view; the results come back through handler with code 1 or 2,
     * which hide it again.
     */
    private void getDatas(boolean show) {
        if (show) loadingView.setVisibility(View.VISIBLE);
        Map<String, String> maps = new HashMap<>();
        maps.put("token", StaticDatas.token);
        maps.put("id", ID);
        maps.put("Content-Type", "application/json");
        IntefaceManager.sendZhydBtGetloopURL(maps, handler, datas);
    }

    /**
     * The same loading dialog serves both saving and the password check, and every reply code
     * except 1 and 2 dismisses it when it exists.
     */
    private Dialog dialog;
    public void saveAction(View v){
        Gson gson=new Gson();
        L.i("========>>>"+gson.toJson(datas)  );
        // The whole datas list is serialized by Gson and sent as a single "json" parameter
        // together with the detector id.
        postDatas(gson.toJson(datas) );
    }

    private void postDatas(String json) {
        dialog = Tooles.createLoadingDialog(UpdateLoopAlarm3Activity.this, "正在修改数据，请耐心等待...");
        dialog.show();
        Map<String, String> maps = new HashMap<>();
        maps.put("token", StaticDatas.token);
        maps.put("json", json);
        maps.put("id", ID);
        maps.put("Content-Type", "application/json");
        // the token is kept out of the log
        Map<String, String> logMaps = new HashMap<>(maps);
        logMaps.remove("token");
        L.i("params===>" + logMaps);
        IntefaceManager.sendEditBtLoopEDURL(maps, handler);
    }
    /**
     * 返回按钮  方法
     */
    public void backAction(View v) {
        finish();
    }


    private Dialog pwDialog;

    /**
     * Sizes the password dialog to the screen width minus 16dp, with an 8dp bottom margin; on a
     * 1080 px wide screen at density 2 the width is 1080 - 32 = 1048 px.
     */
    private void Dialog(){
        pwDialog = new Dialog(UpdateLoopAlarm3Activity.this, R.style.alert_dialog);
        View view = LayoutInflater.from(this).inflate(
                R.layout.dialog_looppassword, null);
        pwDialog.setContentView(view);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view
                .getLayoutParams();
        params.bottomMargin = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 8, this
                        .getResources().getDisplayMetrics());

        int screenWidth = this.getResources().getDisplayMetrics().widthPixels;

        params.width = screenWidth
                - (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 16, this
                        .getResources().getDisplayMetrics());
        pwDialog.getWindow().setGravity(Gravity.CENTER);
        pwDialog.setCanceledOnTouchOutside(false);
        pwDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        pwDialog.show();
        ImageView iv_close=(ImageView) view.findViewById(R.id.iv_close);
        TextView tv_confirm=(TextView) view.findViewById(R.id.tv_confirm);
        TextView tv_close=(TextView) view.findViewById(R.id.tv_close);
        final EditText et_pw=(EditText)view.findViewById(R.id.et_pw);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pwDialog.dismiss();
            }
        });
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pwDialog.dismiss();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only input of two or more characters is sent; an empty or one-character entry
                // shows a prompt toast and sends nothing.
                if(et_pw.getText().toString()!=null&&et_pw.getText().toString().length()>1){
                    dialog = Tooles.createLoadingDialog(UpdateLoopAlarm3Activity.this, "正在验证密码，请耐心等待...");
                    dialog.show();
                    // The verdict comes back as code 33 or 44 in handlerMessage, which closes the
                    // loading dialog.
                    IntefaceManager.sendZhydCtrlMdD3URL(et_pw.getText().toString(),handler);
                }else{
                    ToastUtils.showToast(UpdateLoopAlarm3Activity.this,"请输入用户密码");
                }
            }
        });
    }

}

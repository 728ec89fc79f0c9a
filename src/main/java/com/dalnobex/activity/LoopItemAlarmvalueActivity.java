/*
 * Lets the user edit the alarm limits of one circuit on a device and send them. onCreate reads the
 * device ID, a position code and a serialized EDMD_SWConfig from the intent. initData uses
 * position to choose the title, the unit labels, the pre-filled limits and the command code
 * CMDVER. saveAction runs getDatas, which validates the inputs, shows a loading dialog and sends a
 * JSON body through IntefaceManager with this activity's handler. handlerMessage then dismisses
 * that dialog and reacts to the returned what code. Code 5 opens a password dialog, and its
 * confirm button sends the password through the same IntefaceManager call.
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
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnobex.common.IntefaceManager;
import com.dalnobex.common.StaticDatas;
import com.dalnobex.model.EDMD_SWConfig;
import com.dalnobex.toole.HandlerUtil;
import com.dalnobex.toole.L;
import com.dalnobex.toole.ToastUtils;
import com.dalnobex.toole.Tooles;

import java.util.HashMap;
import java.util.Map;

/**
 * 回路阈值
 */
public class LoopItemAlarmvalueActivity extends BaseActivity implements HandlerUtil.OnReceiveMessage {

    private TextView tvTitle, tvTopC, tvBottomC;
    private EDMD_SWConfig edmd_swConfig = new EDMD_SWConfig();
    /**
     * initData overwrites CMDVER for positions "0" to "4". Any other position keeps "c7". position
     * must not be null, because a switch on a null String throws NullPointerException.
     */
    private String ID = "", position = "0", CMDVER = "c7";
    private EditText etTopValue, etBottomValue;
    private LinearLayout ll1, ll2;
    private Dialog dialog, pwDialog;
    /**
     * getDatas overwrites topValue and bottomValue from the edit texts. NNO is never changed here,
     * so every request carries "01".
     */
    private String topValue = "265", bottomValue = "0", NNO = "01", json = "";
    private HandlerUtil.HandlerMessage handler;

    @Override
    public void handlerMessage(Message msg) {
        // Only code 1 closes the screen. Code 33 shows a success toast and closes the dialogs, but
        // it does not resend the limits, so the user must press save again.
        switch (msg.what) {
            case 1://修改成功
                if (dialog != null)
                    dialog.dismiss();
                ToastUtils.showToast(this, "修改成功");
                // The shared refresh flag is set before finish() so that other code can see the
                // change.
                StaticDatas.isRefresh = true;
                finish();
                break;
            case 2://修改失败

                if (dialog != null)
                    dialog.dismiss();
                ToastUtils.showToast(this, "修改失败");

                break;
            case 44:
                if (dialog != null)
                    dialog.dismiss();
                ToastUtils.showToast(this, "密码验证失败,请确认密码是否错误!");
                break;
            case 5://密码验证
                L.i("=======555555========");
                if (dialog != null)
                    dialog.dismiss();
                Dialog();
                break;
            case 33://密码验证成功

                if (dialog != null)
                    dialog.dismiss();
                if (pwDialog != null)
                    pwDialog.dismiss();
                ToastUtils.showToast(this, "密码验证成功!");
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_loopalarmvalue);

        ID = getIntent().getStringExtra("ID");
        position = getIntent().getStringExtra("position");
        // This replaces the default instance created at the field. If the extra is missing,
        // edmd_swConfig becomes null and the getter calls in initData throw.
        edmd_swConfig = (EDMD_SWConfig) getIntent().getSerializableExtra("edmd_swConfigs");
        handler = new HandlerUtil.HandlerMessage(this);
        initView();
        initData();

    }

    protected void initView() {

        tvTitle = (TextView) findViewById(R.id.tv_title);
        ll1 = (LinearLayout) findViewById(R.id.ll_1);
        ll2 = (LinearLayout) findViewById(R.id.ll_2);
        tvTopC = (TextView) findViewById(R.id.tv_topC);
        tvBottomC = (TextView) findViewById(R.id.tv_bottomC);
        etTopValue = (EditText) findViewById(R.id.et_topValue);
        etBottomValue = (EditText) findViewById(R.id.et_bottomValue);
    }

    protected void initData() {

        // Example: position "2" sets the title to current limit and the units to (A). It hides
        // ll2, fills only the upper value from getCURH and sets CMDVER to "c8". Positions "0" and
        // "1" keep ll2 visible and fill both the upper and lower values.
        switch (position) {
            case "0":
                tvTitle.setText("功率限额");
                ll2.setVisibility(View.VISIBLE);
                tvTopC.setText("(W)");
                tvBottomC.setText("(W)");
                etTopValue.setText(edmd_swConfig.getPWRH());
                etBottomValue.setText(edmd_swConfig.getPWRL());
                CMDVER = "c6";
                break;
            case "1":
                tvTitle.setText("电压限额");
                ll2.setVisibility(View.VISIBLE);
                tvTopC.setText("(V)");
                tvBottomC.setText("(V)");
                etTopValue.setText(edmd_swConfig.getVOLH());
                etBottomValue.setText(edmd_swConfig.getVOLL());
                CMDVER = "c7";
                break;
            case "2":
                tvTitle.setText("电流限额");
                ll2.setVisibility(View.GONE);
                tvTopC.setText("(A)");
                tvBottomC.setText("(A)");
                etTopValue.setText(edmd_swConfig.getCURH());
                CMDVER = "c8";
                break;
            case "3":
                tvTitle.setText("漏电流限额");
                ll2.setVisibility(View.GONE);
                tvTopC.setText("(mA)");
                tvBottomC.setText("(mA)");
                etTopValue.setText(edmd_swConfig.getLKIH());
                CMDVER = "c9";
                break;
            case "4":
                tvTitle.setText("温度限额");
                ll2.setVisibility(View.GONE);
                tvTopC.setText("(℃)");
                tvBottomC.setText("(℃)");
                etTopValue.setText(edmd_swConfig.getTMPH());
                CMDVER = "ca";
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any messages still queued so that handlerMessage is not called on a destroyed
        // activity.
        handler.removeCallbacksAndMessages(null);
    }

    private void getDatas() {
        topValue = etTopValue.getText().toString().trim();
        bottomValue = etBottomValue.getText().toString().trim();
        // trim() returns a string that is never null, so the length test is what rejects blank
        // input.
        if (topValue == null || topValue.length() == 0) {
            ToastUtils.showToast(this, "请输入上限值");
            return;
        }
        // This check runs for every position, including those where initData hides ll2.
        if (bottomValue == null || bottomValue.length() == 0) {
            ToastUtils.showToast(this, "请输入下限值");
            return;
        }
        dialog = Tooles.createLoadingDialog(this, "正在修改数据，请耐心等待...");
        dialog.show();


        // H and L are inserted without quotes, so they form JSON numbers only when the text is
        // numeric. Example: top "250" and bottom "0" give {"NNO":"01","H":250,"L":0}.
        json = "{\"NNO\":\"" + NNO + "\",\"H\":" + topValue + ",\"L\":" + bottomValue + "}";

        Map<String, String> params = new HashMap<String, String>();
        params.put("token", StaticDatas.token);
        params.put("id", ID);
        params.put("cmdver", CMDVER);
        params.put("json", json);
        // Content-Type goes in as an ordinary map entry next to the request fields.
        params.put("Content-Type", "application/json");
        L.i("json===>" + json);
        L.i("params===>" + params);
        // The handler is passed in so the result can be posted back to handlerMessage.
        IntefaceManager.sendZhydCtrlMdD3URL(params, handler);
    }

    private void Dialog() {

        pwDialog = new Dialog(this, R.style.alert_dialog);
        // 设置内容
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_looppassword, null);
        pwDialog.setContentView(view);
        // 获取对话框所在的窗体
        Window dialogWindow = pwDialog.getWindow();

        // The cast works because setContentView has already given the inflated view layout params.
        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        float d = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        mlp.bottomMargin = (int) d;
        int widthPixels = getResources().getDisplayMetrics().widthPixels;
        float dw = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        int i = (int) dw;
        // The dialog is the screen width less 16dp, with an 8dp bottom margin. Example: 1080px
        // wide at density 3 gives 1080 - 48 = 1032px, and the margin is 24px.
        mlp.width = widthPixels - i;
        // 设置显示位置
        dialogWindow.setGravity(Gravity.CENTER);
        // The dialog can only be closed with its two close controls or by a successful
        // verification.
        pwDialog.setCanceledOnTouchOutside(false);
        // The window resizes when the soft keyboard opens, so the password field stays visible.
        pwDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        pwDialog.show();

        ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
        TextView tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
        TextView tvClose = (TextView) view.findViewById(R.id.tv_close);
        final EditText etPw = (EditText) view.findViewById(R.id.et_pw);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pwDialog.dismiss();
            }
        });

        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pwDialog.dismiss();
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passwords shorter than two characters get the same "enter password" toast as an
                // empty field.
                if (etPw.getText().toString() == null || etPw.getText().toString().length() <= 1) {
                    ToastUtils.showToast(LoopItemAlarmvalueActivity.this, "请输入用户密码");
                    return;
                }
                // This reuses the dialog field, so the dismiss calls in handlerMessage close this
                // verification loader.
                dialog = Tooles.createLoadingDialog(LoopItemAlarmvalueActivity.this, "正在验证密码，请耐心等待...");
                dialog.show();
                // This overload takes the raw password string instead of a parameter map.
                IntefaceManager.sendZhydCtrlMdD3URL(etPw.getText().toString(), handler);
            }
        });
    }

    /**
     * Has the single View parameter used by layout onClick handlers. All the validation happens in
     * getDatas.
     */
    public void saveAction(View view) {
        getDatas();
    }

    public void backAction(View view) {
        finish();
    }

}

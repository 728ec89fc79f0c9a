/*
 * Shows the alarm thresholds (power range, current, temperature) and name of one of up to four
 * switches of a device, read from a map of ZHKKRESERVED_SET entries that arrives in the Intent.
 * onCreate reads the extras and picks the entry for the starting switch number; initView binds the
 * views, and initData builds the switch list and fills the texts. kgAction opens a popup of switch
 * labels. The popup calls back onPopupMenuListener, which swaps the selected entry and switch
 * number and refreshes the texts. itemClickListener passes the current selection on to
 * LoopItemAlarmvalue1Activity.
 */
package com.dalnobex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnobex.application.MantonApplication;
import com.dalnobex.mInterface.PopupMenuListener;
import com.dalnobex.model.ZHKKRESERVED_SET;
import com.dalnobex.toole.HandlerUtil;
import com.dalnobex.view.ListPopupMenu;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UpdateLoopAlarm2Activity extends BaseActivity implements HandlerUtil.OnReceiveMessage, PopupMenuListener {


    private TextView tvKgtype;
    private ImageView ivKgtype;
    private TextView tvName;
    private RelativeLayout loadingView;
    private TextView tvGlValue;
    private TextView tvDyValue;
    private TextView tvDlValue;
    private TextView tvLdlValue;
    private TextView tvWdValue;
    /**
     * ID, hashCode and OTHER are overwritten in onCreate by the Intent extras of the same names,
     * so these defaults only hold until then; an absent extra leaves null.
     */
    private String ID = "";
    private String hashCode = "1";
    private String OTHER = "OTHER";
    /**
     * Keyed by switch number "1" to "4", as the popup callback looks entries up by those keys; zrd
     * holds the entry for the current hashCode and is what the screen shows and what is forwarded
     * on item clicks.
     */
    private HashMap<String, ZHKKRESERVED_SET> zhkkReserved = new HashMap<>();
    private ZHKKRESERVED_SET zrd=null;

    @Override
    public void handlerMessage(Message msg) {
        int code = msg.what;

    }


    private HandlerUtil.HandlerMessage handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_updatealarm2);

        ID = getIntent().getStringExtra("ID");
        hashCode = getIntent().getStringExtra("hashCode");
        OTHER = getIntent().getStringExtra("OTHER");
        zhkkReserved = (HashMap<String, ZHKKRESERVED_SET>) getIntent().getSerializableExtra("ZHKKRESERVED_SET");
        // Without the map, zrd stays null and initData leaves the value texts untouched.
        if(zhkkReserved!=null){
            zrd=zhkkReserved.get(hashCode);
        }
        handler = new HandlerUtil.HandlerMessage(this);
        MantonApplication.addEquipmentActivity(this);
        initView();
        initData();
    }

    protected void initView() {
        tvKgtype = (TextView) findViewById(R.id.tv_kgtype);
        ivKgtype = (ImageView) findViewById(R.id.iv_kgtype);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvName.setSelected(true);
        loadingView = (RelativeLayout) findViewById(R.id.rl_loading);

        tvGlValue = (TextView) findViewById(R.id.tv_glValue);
        tvDyValue = (TextView) findViewById(R.id.tv_dyValue);
        tvDlValue = (TextView) findViewById(R.id.tv_dlValue);
        tvLdlValue = (TextView) findViewById(R.id.tv_ldlValue);
        tvWdValue = (TextView) findViewById(R.id.tv_wdValue);
    }

    private List<String> popuList = new ArrayList<>();

    protected void initData() {
        // The number of comma-separated parts decides how many switch labels the popup offers,
        // capped at four: "a,b,c" gives three labels, 01 to 03. Java's split drops trailing empty
        // parts, so "a,b,," counts as two, while "" still yields one part and one label.
        String[] split = OTHER.split(",");
        if (split.length > 0) {
            popuList.add("01开关");
            if (split.length > 1) {
                popuList.add("02开关");
                if (split.length > 2) {
                    popuList.add("03开关");
                    if (split.length > 3) {
                        popuList.add("04开关");
                    }
                }
            }
        }
        // A hashCode outside "1" to "4" matches no case and leaves tvKgtype with its layout text.
        switch (hashCode) {
            case "1":tvKgtype.setText("01开关");
                break;
            case "2":tvKgtype.setText("02开关"); break;
            case "3":tvKgtype.setText("03开关"); break;
            case "4":tvKgtype.setText("04开关"); break;
        }

        if (zhkkReserved != null && zrd != null) {
            // Shows the power range as low-high, so a PWRL of 10 and a PWRH of 200 reads "10-200
            // (W)".
            tvGlValue.setText(zrd.getPWRL()+"-"+zrd.getPWRH()+" (W)");
            tvDlValue.setText(zrd.getCURH() + " (A)");
            tvWdValue.setText(zrd.getTMPH()+ " (℃)");
            tvName.setText(zrd.getNAME());
        }

    }



    /**
     * activity 对用户可见时  方法
     */
    @Override
    protected void onResume() {
        super.onResume();

    }


    /**
     * activity 退出销毁时  方法
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null drops every pending message and callback on the handler, so nothing queued
        // reaches the activity after it is destroyed.
        handler.removeCallbacksAndMessages(null);
    }




    /**
     * item条目点击事件  方法
     *
     * @param v
     */
    public void itemClickListener(View v) {
        Intent intent = new Intent(UpdateLoopAlarm2Activity.this, LoopItemAlarmvalue1Activity.class);
        // The view's tag is turned into a string by concatenation, so a view without a tag sends
        // "null"; NNO prefixes the switch number with 0, giving "01" to "04".
        intent.putExtra("position", v.getTag() + "");
        intent.putExtra("ID", ID);
        intent.putExtra("NNO", "0"+hashCode);
        intent.putExtra("zrd", zrd);
        startActivity(intent);
    }

    /**
     * 返回按钮  方法
     *
     * @param v
     */
    public void backAction(View v) {
        finish();
    }

    /**
     * Text of the last switch picked in the popup; it starts empty, so the first pick is always
     * applied.
     */
    private String gkType="";
    /**
     * 开关类型点击事件
     */
    public void kgAction(View v) {
        ListPopupMenu listPopupMenu = new ListPopupMenu(UpdateLoopAlarm2Activity.this, v, tvKgtype, ivKgtype, popuList);
        listPopupMenu.setPopupListener(this);
        listPopupMenu.show();
    }

    /**
     * 弹出框 监听事件
     *
     * @param textView
     * @param position
     */
    @Override
    public void onPopupMenuListener(TextView textView, int position) {
        // Picking the same label as last time does nothing, so the screen is only refreshed when
        // the selection changes.
        if(!gkType.equals(textView.getText().toString())){
            // Positions 0 to 3 map to switch keys "1" to "4"; any other position keeps the
            // previous zrd and hashCode while gkType is still updated.
            switch (position){
                case 0:zrd=zhkkReserved.get("1");hashCode="1";break;
                case 1:zrd=zhkkReserved.get("2");hashCode="2";break;
                case 2:zrd=zhkkReserved.get("3");hashCode="3";break;
                case 3:zrd=zhkkReserved.get("4");hashCode="4";break;
            }
            gkType=textView.getText().toString();


            if (zhkkReserved != null && zrd != null) {
                tvGlValue.setText(zrd.getPWRL()+"-"+zrd.getPWRH()+" (W)");
                tvDlValue.setText(zrd.getCURH() + " (A)");
                tvWdValue.setText(zrd.getTMPH()+ " (℃)");
                tvName.setText(zrd.getNAME());
            }
        }
    }
}

/*
 * Shows the detail header of one water-monitoring device and a four-row menu that leads to its
 * related screens. The device is fetched by ID through IntefaceManager, and the reply comes back
 * into handlerMessage through handler. A code-1 reply stores the GasDetectorlist in gd and fills
 * the header text views. Pull-to-refresh and EventBus events with code 666 start the same fetch
 * again. onItemClick opens a screen only after gd has been set, and each screen is passed the ID
 * taken from gd rather than the ID field.
 */
package com.dalnobex.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.dalnobex.adapter.CommonAdapter;
import com.dalnobex.common.IntefaceManager;
import com.dalnobex.common.StaticDatas;
import com.dalnobex.model.AllEBus;
import com.dalnobex.model.GasDetectorlist;
import com.dalnobex.toole.HandlerUtil;
import com.dalnobex.toole.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SHUIEquipmentActivity extends BaseActivity implements HandlerUtil.OnReceiveMessage, AdapterView.OnItemClickListener {
    private XRefreshView xRefreshView;
    private RelativeLayout loadingView;
    private TextView tvEquipmentName, tvEquipmentTime, tvEquipmentpName, tvEquipmentpID, tvEquipmentpGroup, tvEquipmentpOline,
            tvEquipmentpAlarmState;
    private ListView lvEquipment;
    private CommonAdapter commonAdapter;
    /**
     * Row titles, listed in the order of the position cases in onItemClick; equipmentImages must
     * stay aligned with this array.
     */
    private String[] equipmentNames = {"实时回路状态", "历史记录", "历史曲线", "维保日志"};
    private int[] equipmentImages = {R.mipmap.ic_level3_sshlzt, R.mipmap.ic_level3_lsjl, R.mipmap.ic_level3_lsqx,
            R.mipmap.ic_level2_mlog};
    private int[] equipmentLineCode = {0, 0, 0, 0};
    private String ID = "";
    private Dialog dialog = null;
    private HandlerUtil.HandlerMessage handler;
    /**
     * gd stays null until a response with GasDetectorlist arrives. Until then, or after a response
     * without it, a row tap shows the "please wait" toast.
     */
    private GasDetectorlist gd = null;

    public SHUIEquipmentActivity() {
    }

    /**
     * Code 1 carries the device in the message Bundle under "GasDetectorlist", code 2 ends a
     * failed refresh, and code 3 closes dialog if one is set.
     */
    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {
            case 1:
                Bundle data = msg.getData();
                gd = (GasDetectorlist) data.getSerializable("GasDetectorlist");
                if (gd != null) {
                    tvEquipmentName.setText(gd.getNAME());
                    // The update time is shown only when it is longer than 5 characters; otherwise
                    // the field is blanked.
                    if (gd.getUPDATATIME() != null && gd.getUPDATATIME().length() > 5)
                        tvEquipmentTime.setText(gd.getUPDATATIME());
                    else
                        tvEquipmentTime.setText("");

                    if (gd.getG_NAME() != null)
                        tvEquipmentpGroup.setText(gd.getG_NAME());
                    else
                        tvEquipmentpGroup.setText("");
                    // A null ONLINE, or any value other than "1", shows as offline.
                    if ("1".equals(gd.getONLINE()))
                        tvEquipmentpOline.setText("在线");
                    else
                        tvEquipmentpOline.setText("离线");

                    tvEquipmentpName.setText(gd.getC_NAME());
                    tvEquipmentpID.setText(gd.getID());

                    // An alarm is shown in red only when the status is non-null, is not the
                    // literal text "null", and has more than one character.
                    if (gd.getALARM_STATUS() != null && !gd.getALARM_STATUS().equals("null") && gd.getALARM_STATUS().length() > 1) {
                        tvEquipmentpAlarmState.setText(gd.getALARM_STATUS());
                        tvEquipmentpAlarmState.setTextColor(0xffff0000);
                    } else
                        tvEquipmentpAlarmState.setText("");
                }
                // Both the refresh spinner and the loading overlay are stopped whether or not gd
                // arrived.
                xRefreshView.stopRefresh();
                loadingView.setVisibility(View.GONE);
                break;
            case 2:
                // Passing false tells XRefreshView that the refresh did not succeed.
                xRefreshView.stopRefresh(false);
                loadingView.setVisibility(View.GONE);
                break;
            case 3:
                if (dialog != null)
                    dialog.dismiss();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AllEBus event) {
        if (event.getIntMsg() == 666) {
            ID = event.getStrMsg();
            getDatas(true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_smokeequipment);

        ID = getIntent().getStringExtra("ID");

        handler = new HandlerUtil.HandlerMessage(this);
        // Registration is required for onEventMainThread to receive events, and onDestroy undoes
        // it.
        EventBus.getDefault().register(this);
        initView();
        initData();
    }

    protected void initView() {
        xRefreshView = findViewById(R.id.refreshLayout);
        loadingView = findViewById(R.id.rl_loading);
        tvEquipmentName = findViewById(R.id.tv_equipmentName);
        tvEquipmentName.setSelected(true);
        tvEquipmentTime = findViewById(R.id.tv_equipmentTime);
        tvEquipmentpName = findViewById(R.id.tv_equipmentpName);
        tvEquipmentpName.setSelected(true);
        tvEquipmentpID = findViewById(R.id.tv_equipmentpID);
        tvEquipmentpID.setSelected(true);
        tvEquipmentpGroup = findViewById(R.id.tv_equipmentpGroup);
        tvEquipmentpGroup.setSelected(true);
        tvEquipmentpOline = findViewById(R.id.tv_equipmentpOline);
        tvEquipmentpAlarmState = findViewById(R.id.tv_equipmentpAlarmState);
        lvEquipment = findViewById(R.id.lv_equipment);
        lvEquipment.setOnItemClickListener(this);
        TextView tvState = findViewById(R.id.tv_state);
        tvState.setText("报警状态");
    }

    protected void initData() {
        // Only pull-down refresh is used; a pull refreshes without showing the loading overlay.
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                getDatas(false);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
            }
        });
        // The adapter is given the names, images and line codes arrays, which have equal length.
        commonAdapter = new CommonAdapter(this, equipmentNames, equipmentImages, equipmentLineCode);
        lvEquipment.setAdapter(commonAdapter);
        // The first load shows the overlay, which stays visible until handlerMessage receives code
        // 1 or 2.
        getDatas(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears pending replies and stops event delivery so that neither can reach this activity
        // after it is destroyed.
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (gd != null)
            switch (position) {
                case 0:
                    // 实时
                    Intent intentReal = new Intent(this, SHUIRealtimeLoopState2Activity.class);
                    // The real-time screen also receives the whole GasDetectorlist, so it can show
                    // the device without another fetch.
                    intentReal.putExtra("ID", gd.getID());
                    intentReal.putExtra("title", "水资源监控");
                    intentReal.putExtra("GasDetectorlist", gd);
                    startActivity(intentReal);
                    break;
                case 1:
                    // 历史记录
                    Intent intentHIS = new Intent(this, KeRanAllActivity.class);
                    intentHIS.putExtra("ID", gd.getID());
                    intentHIS.putExtra("title", "水资源监控");
                    startActivity(intentHIS);
                    break;
                case 2:
                    // 历史曲线
                    Intent intentHistory = new Intent(this, SHUICurveActivity.class);
                    intentHistory.putExtra("ID", gd.getID());
                    intentHistory.putExtra("title", "水资源监控");
                    startActivity(intentHistory);
                    break;
                case 3:
                    // 维保日志
                    Intent intentHiddendanger = new Intent(this, EqMaintenanceActivity.class);
                    intentHiddendanger.putExtra("ID", gd.getID());
                    // The maintenance log screen also needs the device's CID and the type "SHUI".
                    intentHiddendanger.putExtra("CID", gd.getCID());
                    intentHiddendanger.putExtra("type", "SHUI");
                    startActivity(intentHiddendanger);
                    break;
                default:
                    break;
            }
        else {
            ToastUtils.showToast(SHUIEquipmentActivity.this, "请等待数据刷新完成");
        }
    }

    private void getDatas(boolean isNeedLoading) {
        // The request sends only the token and the current ID; the reply's type is decided by the
        // handler code.
        if (isNeedLoading)
            loadingView.setVisibility(View.VISIBLE);
        Map<String, String> param = new HashMap<>();
        param.put("token", StaticDatas.token);
        param.put("id", ID);
        param.put("Content-Type", "application/json");
        IntefaceManager.gethuiDetailGetbyidURL(param, handler);
    }

    public void backAction(View view) {
        finish();
    }
}

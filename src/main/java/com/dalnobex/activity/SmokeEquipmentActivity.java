/*
 * Shows the details of one smoke detector and links to its monthly history and maintenance
 * screens. The detector ID comes from the launching Intent, or later from an EventBus event whose
 * int value is 666. getDatas sends that ID to IntefaceManager with the handler. Message 1 stores
 * the returned record in sdg and fills the views, and message 2 only ends the refresh. onItemClick
 * needs sdg to pass ID and CID onward. Lifecycle callbacks write 666, 665 or 333 into the shared
 * StaticDatas.isActivity.
 */
package com.dalnobex.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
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
import com.dalnobex.model.SmokeDetectorlistGet;
import com.dalnobex.toole.HandlerUtil;
import com.dalnobex.toole.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SmokeEquipmentActivity extends BaseActivity implements HandlerUtil.OnReceiveMessage,
        AdapterView.OnItemClickListener {
    private HandlerUtil.HandlerMessage handler;//Handler
    private TextView tvEquipmentName, tvEquipmentTime,
            tvEquipmentpName, tvEquipmentpID, tvEquipmentpGroup,
            tvEquipmentpOline, tvEquipmentpAlarmState;
    private ListView lvEquipment;
    private CommonAdapter commonAdapter;
    private String[] equipmentNames = {"历史记录", "维保日志"};
    private int[] equipmentImages = {R.mipmap.ic_level3_lsjl, R.mipmap.ic_level2_mlog};
    private int[] equipmentLineCode = {0, 0};
    private RelativeLayout loadingView;
    private XRefreshView xRefreshView;
    /**
     * ID identifies the detector shown. It comes from the launching Intent, an EventBus event can
     * replace it, and every request sends it.
     */
    private String ID = "";
    private Dialog dialog = null;
    /**
     * sdg holds the last loaded record. onItemClick reads its ID and CID.
     */
    private SmokeDetectorlistGet sdg = null;

    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // The record arrives in the message bundle under this key. If the key is absent,
                // sdg becomes null and the views keep their old text.
                sdg = (SmokeDetectorlistGet) msg.getData().getSerializable("SmokeDetectorlistGet");
                if (sdg != null) {
                    tvEquipmentName.setText(sdg.getNAME());
                    // A time string of 5 characters or fewer is blanked, so a 5-character value
                    // shows empty and a 6-character one is shown as is.
                    if (sdg.getUPDATATIME() != null && sdg.getUPDATATIME().length() > 5) {
                        tvEquipmentTime.setText(sdg.getUPDATATIME());
                    } else {
                        tvEquipmentTime.setText("");
                    }
                    if (sdg.getG_NAME() != null) {
                        tvEquipmentpGroup.setText(sdg.getG_NAME());
                    } else {
                        tvEquipmentpGroup.setText("");
                    }
                    // A missing value or any value other than "1" is shown as
                    // offline.
                    if ("1".equals(sdg.getONLINE())) {
                        tvEquipmentpOline.setText("在线");
                    } else {
                        tvEquipmentpOline.setText("离线");
                    }
                    tvEquipmentpName.setText(sdg.getC_NAME());
                    tvEquipmentpID.setText(sdg.getID());
                    // A missing state or states not matched here are shown as normal in
                    // white.
                    if ("ALARM".equals(sdg.getSTATE())) {
                        tvEquipmentpAlarmState.setText("报警");
                        tvEquipmentpAlarmState.setTextColor(Color.RED);
                    } else if ("NORMAL".equals(sdg.getSTATE())) {
                        tvEquipmentpAlarmState.setText("正常");
                        tvEquipmentpAlarmState.setTextColor(Color.WHITE);
                    } else if ("FAULT".equals(sdg.getSTATE())) {
                        tvEquipmentpAlarmState.setText("故障");
                        tvEquipmentpAlarmState.setTextColor((0xfff59409));
                    } else {
                        tvEquipmentpAlarmState.setText("正常");
                        tvEquipmentpAlarmState.setTextColor(Color.WHITE);
                    }
                }
                xRefreshView.stopRefresh();
                loadingView.setVisibility(View.GONE);
                break;
            case 2:
                // stopRefresh(false) ends the pull as unsuccessful, and the views keep what they
                // last showed.
                xRefreshView.stopRefresh(false);
                loadingView.setVisibility(View.GONE);
                break;
            case 3:
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
        }
    }

    /**
     * EventBus接收消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AllEBus msg) {
        // Only events whose int is 666 are handled. Their string becomes the new ID and the detail
        // reloads with the overlay. MAIN thread mode lets this method touch views directly.
        if (msg.getIntMsg() == 666) {
            ID = msg.getStrMsg();
            getDatas(true);//获取当前点击具体信息
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_smokeequipment);
        // ID must be set and the handler created before initData, because its first getDatas call
        // sends both.
        ID = getIntent().getStringExtra("ID");
        handler = new HandlerUtil.HandlerMessage(this);
        // This registration pairs with unregister in onDestroy, and onEventMainThread receives
        // events only between the two.
        EventBus.getDefault().register(this);
        initView();
        initData();
    }

    protected void initView() {
        xRefreshView = (XRefreshView) findViewById(R.id.refreshLayout);
        loadingView = (RelativeLayout) findViewById(R.id.rl_loading);
        tvEquipmentName = (TextView) findViewById(R.id.tv_equipmentName);
        // Selected state is what lets a TextView with marquee ellipsizing scroll.
        tvEquipmentName.setSelected(true);
        tvEquipmentTime = (TextView) findViewById(R.id.tv_equipmentTime);
        tvEquipmentpName = (TextView) findViewById(R.id.tv_equipmentpName);
        tvEquipmentpName.setSelected(true);
        tvEquipmentpID = (TextView) findViewById(R.id.tv_equipmentpID);
        tvEquipmentpID.setSelected(true);
        tvEquipmentpGroup = (TextView) findViewById(R.id.tv_equipmentpGroup);
        tvEquipmentpGroup.setSelected(true);
        tvEquipmentpOline = (TextView) findViewById(R.id.tv_equipmentpOline);
        tvEquipmentpAlarmState = (TextView) findViewById(R.id.tv_equipmentpAlarmState);
        lvEquipment = (ListView) findViewById(R.id.lv_equipment);
        lvEquipment.setOnItemClickListener(this);
    }

    protected void initData() {
        xRefreshView.setPinnedTime(1000);//设定xrefreshview下拉刷新的回弹时间
        // Only one record is shown, so load-more is off and onLoadMore is empty. Pull-down reloads
        // without the overlay.
        xRefreshView.setPullLoadEnable(false);//设置不加载更多
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                getDatas(false);//开始请求数据
            }

            @Override
            public void onLoadMore(boolean isSilence) {

            }
        });
        commonAdapter = new CommonAdapter(this, equipmentNames, equipmentImages, equipmentLineCode);
        lvEquipment.setAdapter(commonAdapter);
        getDatas(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // StaticDatas.isActivity is shared state: 666 while this screen is resumed, 665 after
        // pause and 333 once destroyed.
        StaticDatas.isActivity = 665;
    }

    @Override
    protected void onResume() {
        super.onResume();
        StaticDatas.isActivity = 666;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Queued messages are dropped and the EventBus subscription is ended, so neither reaches a
        // destroyed activity.
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        StaticDatas.isActivity = 333;
    }

    public void backAction(View view) {
        finish();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // sdg is null until the first response arrives, and after a response without the bundle
        // entry.
        if (sdg != null) {//判断数据是否已经加载完毕
            // Both targets receive the detector's ID and CID from sdg, and the maintenance screen
            // also gets a type extra.
            switch (position) {
                case 0:
                    Intent intent = new Intent(this, SmokeMonthActivity.class);
                    intent.putExtra("ID", sdg.getID());
                    intent.putExtra("CID", sdg.getCID());
                    startActivity(intent);
                    break;
                case 1:
                    Intent intent1 = new Intent(this, EqMaintenanceActivity.class);
                    intent1.putExtra("ID", sdg.getID());
                    intent1.putExtra("CID", sdg.getCID());
                    intent1.putExtra("type","SMOKE");
                    startActivity(intent1);
                    break;
            }
        } else {
            ToastUtils.showToast(this, "请等待数据刷新完成");
        }
    }

    /**
     * 获取数据
     */
    private void getDatas(boolean isVisiable) {
        // isVisiable shows the loading overlay, and handler messages 1 and 2 hide it again.
        if (isVisiable) {
            loadingView.setVisibility(View.VISIBLE);
        }
        Map<String, String> params = new HashMap<>();
        params.put("token", StaticDatas.token);
        // The id sent is whatever ID holds at call time, so an ID changed by an event applies to
        // this request and to later pull-down refreshes.
        params.put("id", ID);
        params.put("Content-Type", "application/json");
        IntefaceManager.getSmokeDetailGetByIdURL(params, handler);
    }
}

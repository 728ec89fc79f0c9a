/*
 * Shows one electrical monitoring device, loaded by ID and type: its name, group, circuit,
 * nameplate number, alarm and fault text, and a device photo. An intent or an EventBus event
 * supplies the ID, and getDatas sends the detail request through IntefaceManager with the handler.
 * Network results come back as numbered messages to handlerMessage, which updates the views,
 * dismisses the loading dialogs and fetches the photo. A four-row menu opens detail screens.
 * Buttons send reset or query commands after a confirmation. The photo dialog lets the user take
 * or pick an image, which is saved, previewed and uploaded. StaticDatas.isActivity is set to
 * different codes as the screen moves through its lifecycle and hands off to the camera or
 * gallery.
 */
package com.dalnobex.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.zhyd.manton.okhttp.OkHttpUtils;
import com.zhyd.manton.okhttp.callback.BitmapCallback;
import com.dalnobex.adapter.CommonAdapter;
import com.dalnobex.application.MantonApplication;
import com.dalnobex.common.IntefaceManager;
import com.dalnobex.common.StaticDatas;
import com.dalnobex.model.AllEBus;
import com.dalnobex.model.ZhydDetectorGetById;
import com.dalnobex.toole.HandlerUtil;
import com.dalnobex.toole.L;
import com.dalnobex.toole.ToastUtils;
import com.dalnobex.toole.Tooles;
import com.dalnobex.view.CustomDialog;
import com.dalnobex.view.SelectPicPopupWindow;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 智慧用电设备
 */
public class ZHYDEquipmentActivity extends BaseActivity implements HandlerUtil.OnReceiveMessage, AdapterView.OnItemClickListener {

    /**
     * Pull-to-refresh container. A pull calls getDatas(false), and handlerMessage stops the
     * refresh on both success and failure.
     */
    private XRefreshView xRefreshView;
    /**
     * Full-screen loading overlay, shown only when getDatas is called with isLoad true and hidden
     * by messages 1 and 2.
     */
    private RelativeLayout loadingView;
    //更新数据的显示
    private TextView tvCurrentname, tvAlarmname, tvEquipmentName, tvEquipmentpName, tvEquipmentpID, tvEquipmentpGroup;
    private TextView tvEquipmentpRatedcurrent, tvEquipmentpAlarmState, tvEquipmentTime;
    private ListView lvEquipment;

    /**
     * The names, images and line codes are parallel arrays of four for CommonAdapter. The row
     * index here is the same index that onItemClick switches on, so reordering one array means
     * reordering the others and the switch.
     */
    private String[] equipmentNames = {"实时回路状态", "历史记录", "历史曲线", "维保日志"};
    private int[] equipmentImages = {R.mipmap.ic_level3_sshlzt, R.mipmap.ic_level3_lsjl, R.mipmap.ic_level3_lsqx, R.mipmap.ic_level2_mlog};
    private int[] equipmentLineCode = {0, 0, 0, 0};
    /**
     * Starts as an empty object so onItemClick's null check passes before loading. The getID()
     * check there is what blocks navigation until message 1 replaces it.
     */
    private ZhydDetectorGetById zdgb = new ZhydDetectorGetById();

    private CommonAdapter commonAdapter;
    /**
     * Created in onCreate before initView and initData, because getDatas and every IntefaceManager
     * call pass it to deliver their results back to handlerMessage.
     */
    private HandlerUtil.HandlerMessage handler;
    /**
     * The device ID comes from the intent or an EventBus event. The type starts as the raw intent
     * extra, and getDatas rewrites it to one of the codes DQHZ, ZHKK or QDLJK.
     */
    private String ID = "", type = "";

    /**
     * The photo dialog built by Dialog(). Message 10 draws the downloaded image only once this is
     * non-null.
     */
    private Dialog dialog = null;
    /**
     * Loading dialog shown while an upload or device command runs. Each result message dismisses
     * it if set.
     */
    private Dialog dialog1;
    /**
     * Empty until a camera or gallery image is chosen. It holds the directory, then the full file
     * path. Uploads require more than 10 characters, and a failed gallery read resets it to empty.
     */
    private String strImgPath = "";
    /**
     * Local preview bitmap, scaled or copied from the saved image. It is recycled in message 3
     * after the view is cleared.
     */
    private Bitmap prebitmap;
    private SelectPicPopupWindow menuWindow; //弹出框

    //加载图片
    private String picurlUrl = "";
    /**
     * Photo downloaded from the server by sendPostPicURL. It is recycled before each new download
     * and in onDestroy.
     */
    private Bitmap picurbitmap = null;
    /**
     * Assigned only in Dialog(). onActivityResult sets the preview on it, so the photo dialog must
     * have been opened first.
     */
    private ImageView ivEquipmentimage = null;
    private JSONObject jsonRacu = null;

    /*
    * 类描述：处理UI事件和信息更新显示
    * */
    @Override
    public void handlerMessage(Message msg) {
        // Dispatches the numbered results. 1 is detail data, 2 is a load failure, 3 and 4 are
        // upload success and failure, and 5 is a photo download failure. 6 is a command failure, 7
        // and 8 are reset and query success, and 10 means a photo was downloaded. Every path that
        // started dialog1 dismisses it here.
        switch (msg.what) {
            case 1:
                // Can become null if the bundle lacks the object. The block below is skipped, but
                // the refresh and overlay are still stopped.
                zdgb = ((ZhydDetectorGetById) msg.getData().getSerializable("ZhydDetectorGetById"));
                if (zdgb != null) {
                    L.i("getC_NAME===>" + zdgb.getC_NAME() + "---getUPDATATIME===>" + zdgb.getUPDATATIME());
                    // Keeps the server's type so later menu choices and reloads use it.
                    type = zdgb.getTYPE();
                    //名字
                    tvEquipmentName.setText(zdgb.getNAME());
                    //时间
                    if (zdgb.getUPDATATIME() != null && zdgb.getUPDATATIME().length() > 5) {
                        tvEquipmentTime.setText(zdgb.getUPDATATIME());
                    } else {
                        tvEquipmentTime.setText("");
                    }
                    //所属组
                    if (zdgb.getG_NAME() != null) {
                        tvEquipmentpGroup.setText(zdgb.getG_NAME());
                    } else {
                        tvEquipmentpGroup.setText("");
                    }
                    //所属回路
                    if (zdgb.getC_NAME() != null) {
                        tvEquipmentpName.setText(zdgb.getC_NAME());
                    }
                    //名牌编号
                    if (zdgb.getID() != null) {
                        tvEquipmentpID.setText(zdgb.getID());
                    }
                    tvCurrentname.setText("报警状态");
                    tvAlarmname.setText("故障状态");
                    //报警状态
                    if (zdgb.getONLINE() != null && zdgb.getONLINE().equals("1")) {
                        if (zdgb.getALARM() != null && zdgb.getALARM().equals("1")) {
                            //报警
                            //报警状态，文字
                            if (zdgb.getALARM_STATUS() != null && !zdgb.getALARM_STATUS().equals("null") && zdgb.getALARM_STATUS().length() > 0) {
                                tvEquipmentpRatedcurrent.setText(zdgb.getALARM_STATUS());
                                tvEquipmentpRatedcurrent.setTextColor(Color.RED);
                            } else {
                                tvEquipmentpRatedcurrent.setText("离线");
                                tvEquipmentpRatedcurrent.setTextColor(Color.WHITE);
                            }
                        } else {
                            tvEquipmentpRatedcurrent.setText("正常");
                            tvEquipmentpRatedcurrent.setTextColor(Color.WHITE);
                        }
                    } else {
                        tvEquipmentpRatedcurrent.setText("离线");
                        tvEquipmentpRatedcurrent.setTextColor(Color.WHITE);
                    }
                    // A length over 1 skips empty and single-character values. The brackets and
                    // quotes of a JSON-like array are stripped and commas become triple line
                    // breaks, so ["A","B"] is displayed as A, three newlines, then B. "[]" passes
                    // the check but displays as empty.
                    if (zdgb.getFAILURE_STATUS() != null && !zdgb.getFAILURE_STATUS().equals("null") && zdgb.getFAILURE_STATUS().length() > 1) {
                        String failureStatus = zdgb.getFAILURE_STATUS().replace("[", "").replace("]", "").replace("\"", "").replace(",", "\n\n\n");
                        tvEquipmentpAlarmState.setText(failureStatus);
                        tvEquipmentpAlarmState.setTextColor(Color.RED);
                    } else {
                        tvEquipmentpAlarmState.setText("");
                    }
                    //获取图片
                    if (zdgb.getPICURL() != null && zdgb.getPICURL().length() > 10) {
                        // The relative PICURL is joined to the server address with a slash. The
                        // old bitmap is recycled before sendPostPicURL replaces it.
                        picurlUrl = StaticDatas.ServerIP + "/" + zdgb.getPICURL();
                        try {
                            if (picurbitmap != null) {
                                picurbitmap.recycle();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        sendPostPicURL();
                    } else {
                        picurlUrl = "";
                    }
                }
                xRefreshView.stopRefresh();
                loadingView.setVisibility(View.GONE);
                break;
            case 2://获取数据失败
                // stopRefresh(false) ends the pull as a failure. Message 1 uses the no-argument
                // form.
                xRefreshView.stopRefresh(false);
                loadingView.setVisibility(View.GONE);
                break;
            case 3://更新图片成功
                if (dialog1 != null) {
                    dialog1.dismiss();
                }
                try {
                    if (prebitmap != null) {
                        // The image view is cleared before prebitmap is recycled, so the view does
                        // not keep drawing a recycled bitmap.
                        if (ivEquipmentimage != null) {
                            ivEquipmentimage.setImageBitmap(null);
                        }
                        prebitmap.recycle();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // getInfo is the uploaded photo's relative path. When present it is fetched from
                // the server the same way as in message 1, and getDatas(false) then reloads the
                // details without the overlay.
                String getInfo = msg.getData().getString("getInfo");
                if (getInfo != null && getInfo.length() > 1) {
                    picurlUrl = StaticDatas.ServerIP + "/" + getInfo;
                    try {
                        if (picurbitmap != null) {
                            picurbitmap.recycle();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    sendPostPicURL();
                }
                ToastUtils.showToast(ZHYDEquipmentActivity.this, "上传图片成功");
                getDatas(false);
                break;
            case 4://更新图片失败
                if (dialog1 != null) {
                    dialog1.dismiss();
                }
                ToastUtils.showToast(ZHYDEquipmentActivity.this, "上传图片失败");
                break;
            case 5://获取图片失败
                if (dialog1 != null) {
                    dialog1.dismiss();
                }
                ToastUtils.showToast(ZHYDEquipmentActivity.this, "没有找到图片");
                break;
            case 6://下发指令失败
                if (dialog1 != null) {
                    dialog1.dismiss();
                }
                break;
            case 7:
                if (dialog1 != null) {
                    dialog1.dismiss();
                }
                ToastUtils.showToast(ZHYDEquipmentActivity.this, "复位设备成功");
                getDatas(false);
                break;
            case 8:
                if (dialog1 != null) {
                    dialog1.dismiss();
                }
                ToastUtils.showToast(ZHYDEquipmentActivity.this, "下发查询指令成功");
                getDatas(false);
                break;
            case 10://更新图片，现实在手机屏幕
                // The image is shown only if the photo dialog has been built. Otherwise
                // picurbitmap waits and is applied when Dialog() next opens.
                if (dialog != null && ivEquipmentimage != null) {
                    ivEquipmentimage.setImageBitmap(picurbitmap);
                }
                break;
        }
    }

    /**
     * 类描述：值更新显示
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AllEBus allEBus) {
        // Only events whose int message is 666 are handled. The string message becomes the new
        // device ID, and the data is reloaded with the overlay.
        if (allEBus.getIntMsg() == 666) {
            this.ID = allEBus.getStrMsg();
            getDatas(true);
        }
    }

    /**
     * ID and type are read before initView, which branches on type. The handler is built before
     * initData, which starts the first request. EventBus registration here is paired with
     * unregistration in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_equipment);
        this.ID = getIntent().getStringExtra("ID");
        this.type = getIntent().getStringExtra("type");
        L.i("type====>" + this.type);
        handler = new HandlerUtil.HandlerMessage(this);
        StaticDatas.isActivity = 666;
        EventBus.getDefault().register(this);
        MantonApplication.addEquipmentActivity(this);
        initView();
        initData();
    }

    /**
     * 类描述：初始化布局
     */
    protected void initView() {
        // setSelected(true) on several text fields puts them in the selected state, which
        // marquee-ellipsized TextViews need in order to scroll.
        xRefreshView = (XRefreshView) findViewById(R.id.refreshLayout);
        loadingView = (RelativeLayout) findViewById(R.id.rl_loading);
        tvCurrentname = (TextView) findViewById(R.id.tv_currentname);
        tvAlarmname = (TextView) findViewById(R.id.tv_alarmname);

        tvEquipmentName = (TextView) findViewById(R.id.tv_equipmentName);
        tvEquipmentName.setSelected(true);
        tvEquipmentTime = (TextView) findViewById(R.id.tv_equipmentTime);
        tvEquipmentpName = (TextView) findViewById(R.id.tv_equipmentpName);
        tvEquipmentpName.setSelected(true);
        tvEquipmentpID = (TextView) findViewById(R.id.tv_equipmentpID);
        tvEquipmentpID.setSelected(true);
        tvEquipmentpGroup = (TextView) findViewById(R.id.tv_equipmentpGroup);
        tvEquipmentpGroup.setSelected(true);
        tvEquipmentpRatedcurrent = (TextView) findViewById(R.id.tv_equipmentpRatedcurrent);
        tvEquipmentpAlarmState = (TextView) findViewById(R.id.tv_equipmentpAlarmState);
        tvEquipmentpAlarmState.setSelected(true);
        lvEquipment = (ListView) findViewById(R.id.lv_equipment);
        lvEquipment.setOnItemClickListener(this);
        ImageButton btnSearch = (ImageButton) findViewById(R.id.btn_search);
        ImageButton btnRefresh = (ImageButton) findViewById(R.id.btn_refresh);
        // The comparison uses the raw intent extra before getDatas maps display names to codes.
        // ZHKK hides search, QDLJK hides search and refresh, and any other value shows both.
        if (type.equals("ZHKK")) {
            btnSearch.setVisibility(View.GONE);
        } else if (type.equals("QDLJK")) {
            btnSearch.setVisibility(View.GONE);
            btnRefresh.setVisibility(View.GONE);
        } else {
            btnSearch.setVisibility(View.VISIBLE);
            btnRefresh.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 类描述：初始化适配器数据
     */
    protected void initData() {
        //上拉加载和下拉刷新
        xRefreshView.setPinnedTime(1000);
        // Only pull-down refresh is used. Load-more is disabled, and its callback does nothing.
        xRefreshView.setPullLoadEnable(false);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            /*
            * 刷新触发的回调.
            * @param isPullDown
            * true:表示下拉刷新，false:表示上拉加载
            * */
            @Override
            public void onRefresh(boolean isPullDown) {
                getDatas(false);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
            }
        });
        commonAdapter = new CommonAdapter(this, equipmentNames, equipmentImages, equipmentLineCode);
        lvEquipment.setAdapter(commonAdapter);
        getDatas(true);
    }

    /**
     * isActivity is 665 while paused, 666 while resumed and 333 after destroy. The photo picker
     * sets 667 before leaving the screen.
     */
    @Override
    protected void onPause() {
        super.onPause();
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
        // Dropping all handler callbacks also cancels pending delayed bitmap recycles from
        // saveImage and any result messages that arrive after the views are gone.
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
        try {
            if (picurbitmap != null) {
                picurbitmap.recycle();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        StaticDatas.isActivity = 333;
    }

    /**
     * 方法描述：ListView 每行点击监听
     **/
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
        // Rows map to screens by index. Row 0 is the realtime loop state, with a separate activity
        // for ZHKK. Row 1 is the history records. Row 2 is the historical curve, with DQHZ using
        // one activity and other types another. These three receive the whole detector object, and
        // row 3, the maintenance log, receives only ID, CID and type.
        if (zdgb != null && zdgb.getID() != null) {
            Intent intent = null;
            switch (i) {
                case 0:
                    if (type.equals("ZHKK")) {
                        intent = new Intent(ZHYDEquipmentActivity.this, RealtimeLoopState1Activity.class);
                    } else {
                        intent = new Intent(ZHYDEquipmentActivity.this, RealtimeLoopStateActivity.class);
                    }
                    intent.putExtra("ZhydDetectorGetById", zdgb);
                    break;
                case 1:
                    intent = new Intent(ZHYDEquipmentActivity.this, ZHYDHRMonthActivity.class);
                    intent.putExtra("ZhydDetectorGetById", zdgb);
                    break;
                case 2:
                    if (type.equals("DQHZ")) {
                        intent = new Intent(ZHYDEquipmentActivity.this, ZHYDHistoricalCurveActivity.class);
                    } else {
                        intent = new Intent(ZHYDEquipmentActivity.this, ZHYDHistoricalCurve2Activity.class);
                    }
                    intent.putExtra("ZhydDetectorGetById", zdgb);
                    break;
                case 3:
                    intent = new Intent(ZHYDEquipmentActivity.this, EqMaintenanceActivity.class);
                    intent.putExtra("ID", zdgb.getID());
                    intent.putExtra("CID", zdgb.getCID());
                    intent.putExtra("type", zdgb.getTYPE());
                    break;
            }
            startActivity(intent);
        } else {
            ToastUtils.showToast(ZHYDEquipmentActivity.this, "请等待数据刷新完成");
        }
    }

    /*
    * 方法描述：获取当前的数据实时数据
    * 参数说明：isLoad: 是否显示加载视图
     */
    private void getDatas(boolean isLoad) {
        // Display names and codes are both accepted and normalised to a code, so a Chinese type
        // name becomes DQHZ, ZHKK or QDLJK. An unknown type shows a warning toast, but the request
        // is still sent with that value.
        if (isLoad) {
            loadingView.setVisibility(View.VISIBLE);
        }
        if (type.equals("电气火灾") || type.equals("DQHZ")) {
            type = "DQHZ";
        } else if (type.equals("智慧空开") || type.equals("ZHKK")) {
            type = "ZHKK";
        } else if (type.equals("全电量监控") || type.equals("QDLJK")) {
            type = "QDLJK";
        } else {
            ToastUtils.showToast(ZHYDEquipmentActivity.this, "服务器数据异常，请及时反馈！");
        }
        // The token, device id and type are sent as header entries alongside the JSON content
        // type. The reply arrives as message 1 or 2.
        Map<String, String> headMap = new HashMap<>();
        headMap.put("token", StaticDatas.token);
        headMap.put("id", ID);
        headMap.put("type", type);
        headMap.put("Content-Type", "application/json");
        IntefaceManager.sendZhydDetectorGetByIdURL(headMap, handler);
    }

    /*
    * 方法描述："复位设备"按钮的点击事件
    * */
    public void resetAction(View view) {
        // Both buttons share instruct, which dispatches on the exact action string. The strings
        // here must match the ones compared inside instruct.
        instruct("复位设备");
    }

    /*
    * 方法描述："下发查询指令"按钮的点击事件
    * */
    public void refreshAction(View view) {
        instruct("下发查询指令");
    }

    /*
    * 方法描述："复位设备"或"下发查询指令"发送指令
    * */
    private void instruct(final String action) {
        // Shows a confirmation built from the action text. Only on confirm is the matching command
        // sent and the loading dialog1 shown. The outcome comes back as message 6, 7 or 8.
        CustomDialog.Builder builder = new CustomDialog.Builder(ZHYDEquipmentActivity.this);
        builder.setMessage("确定要" + action + "吗?");
        builder.setTitle("提示");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Inside this listener, dialog is the DialogInterface parameter, not the photo
                // dialog field, so only the confirmation closes.
                dialog.dismiss();
                if (action.equals("下发查询指令")) {
                    IntefaceManager.sendhydCtrlBtQueryURL(ZHYDEquipmentActivity.this, handler, ID);
                } else if (action.equals("复位设备")) {
                    IntefaceManager.sendZhydCtrlBtResetURL(ZHYDEquipmentActivity.this, handler, ID);
                }
                dialog1 = Tooles.createLoadingDialog(ZHYDEquipmentActivity.this, "正在" + action + "，请稍等...");
                dialog1.show();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /*
    * 方法描述：上传图片的点计事件
    * */
    public void equipmentAction(View view) {
        Dialog();
    }

    /*
    * 方法描述：上传图片
    * */
    private void Dialog() {
        // Builds and shows the photo dialog each time it is called, replacing the dialog and
        // ivEquipmentimage fields. Any already downloaded picurbitmap is shown at once.
        dialog = new Dialog(ZHYDEquipmentActivity.this, R.style.alert_dialog);
        View dialogView = LayoutInflater.from(ZHYDEquipmentActivity.this).inflate(R.layout.dialog_equipment, null);
        dialog.setContentView(dialogView);
        ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) dialogView.getLayoutParams();
        // Converts dp to pixels for the current density. For example, on a 1080-pixel-wide screen
        // at density 3, the width is 1080 minus 48, so 1032 px, and the bottom margin is 24 px.
        marginParams.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        int width = getResources().getDisplayMetrics().widthPixels - (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        marginParams.width = width;
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.show();
        ivEquipmentimage = (ImageView) dialogView.findViewById(R.id.iv_equipmentimage);
        TextView tvPost = (TextView) dialogView.findViewById(R.id.tv_post);
        ImageView ivCancel = (ImageView) dialogView.findViewById(R.id.iv_cancel);
        if (picurbitmap != null) {
            ivEquipmentimage.setImageBitmap(picurbitmap);
        }
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        /*
        * 方法描述：提交图片
        * */
        tvPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same more-than-10-characters guard as onActivityResult, so nothing is
                // uploaded until an image path has been set.
                if (strImgPath.length() > 10) {
                    dialog1 = Tooles.createLoadingDialog(ZHYDEquipmentActivity.this, "正在上传图片，请稍等...");
                    dialog1.show();
                    IntefaceManager.sendUploadPicEDURL(ZHYDEquipmentActivity.this, strImgPath, ID, handler);
                } else {
                    ToastUtils.showToast(ZHYDEquipmentActivity.this, "请选择图片");
                }
            }
        });
    }

    /*
     * 方法描述：选取图片
     * */
    public void headerAction(View view) {
        //实例化SelectPicPopupWindow
        menuWindow = new SelectPicPopupWindow(ZHYDEquipmentActivity.this, itemsOnClick);
        //显示窗口
        menuWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    public void backAction(View view) {
        finish();
    }

    /**
     * 为弹出窗口实现监听类
     */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The menu is closed first in every branch. Both picker options set isActivity to 667
            // before leaving for another app.
            menuWindow.dismiss();
            switch (v.getId()) {
                case R.id.item_popupwindows_camera:
                    StaticDatas.isActivity = 667;
                    // Opens the camera only when Tooles reports the permission granted. Otherwise,
                    // on API 23 and above, it requests CAMERA with request code 1, and the camera
                    // is not started from this click.
                    if (Tooles.setCAMERAPermission(ZHYDEquipmentActivity.this)) {
                        goCamera();
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                                String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.CAMERA};
                                requestPermissions(permissions, 1);
                            }
                        }
                    }
                    break;
                case R.id.item_popupwindows_Photo: // 相册选择图片
                    StaticDatas.isActivity = 667;
                    getImageFromGallery();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Request codes for startActivityForResult, matched in onActivityResult.
     */
    private static final int PHOTOGRAPH = 1;// 拍照
    private static final int PHOTOZOOM = 2; // 相册


    /*
    * 方法描述：异步获取图片信息
    * */
    private void sendPostPicURL() {
        // URLs of 10 characters or fewer are ignored, which covers the empty value set when PICURL
        // is missing. The request is tagged with this activity. Failure posts message 5, and
        // success stores the bitmap and posts message 10.
        if (picurlUrl.length() > 10) {
            OkHttpUtils.get()
                    .url(picurlUrl)
                    .tag(this)
                    .build()
                    .connTimeOut(80000)
                    .readTimeOut(80000)
                    .writeTimeOut(80000)
                    .execute(new BitmapCallback() {
                        /*
                         * 获取图片失败
                         **/
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            handler.sendEmptyMessage(5);
                        }

                        /*
                         * 获取图片成功
                         * @param response:返回信息
                         **/
                        @Override
                        public void onResponse(Bitmap response, int id) {
                            // The bitmap is stored before the message is posted, so handlerMessage
                            // case 10 finds it in the field.
                            picurbitmap = response;
                            handler.sendEmptyMessage(10);
                        }
                    });

        }
    }

    /*
   * 方法描述：处理拍照、选择相册
   **/
    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent intent) {
        // Becomes true only when saveImage writes the image without an exception. That is the sole
        // trigger for the automatic upload at the end.
        boolean isUploadPic = false;
        //拍照返回
        if (resultCode == RESULT_OK && reqCode == PHOTOGRAPH) {
            // The camera branch requires RESULT_OK because the camera wrote into the file that
            // goCamera named in strImgPath. That file is then decoded, rewritten compressed and
            // previewed.
            L.i("---------拍照====>" + strImgPath);
            prebitmap = getLoacalBitmap(strImgPath);
            if (prebitmap != null) {
                isUploadPic = saveImage(prebitmap, strImgPath);
                //压缩图片
                if (prebitmap.getWidth() > 150 && prebitmap.getHeight() > 200) {
                    // When both sides exceed 150 by 200, the preview is scaled to exactly 150 by
                    // 200. Otherwise it is copied. Either way prebitmap becomes a new bitmap, so
                    // saveImage's delayed recycle of the decoded original does not touch the
                    // displayed preview.
                    prebitmap = Bitmap.createScaledBitmap(prebitmap, 150, 200, true);
                } else {
                    prebitmap = prebitmap.copy(Bitmap.Config.ARGB_8888, false);
                }
                ivEquipmentimage.setImageBitmap(prebitmap);
            }
        } else if (reqCode == PHOTOZOOM) {//从相册选择
            // The gallery branch does not check the result code. A missing intent or data URI
            // simply leaves isUploadPic false.
            if (intent != null) {
                if (intent.getData() != null) {
                    Uri uri = intent.getData();
                    // The image is copied into the app's SaveImages folder under a fourteen-digit
                    // timestamp name, so the upload always reads a local file path rather than the
                    // content URI.
                    strImgPath = StaticDatas.baseSaveUrl + "/SaveImages/";
                    File saveFile = new File(strImgPath);
                    if (!saveFile.exists()) {
                        saveFile.mkdirs();
                    }
                    // 将保存图片的路径作为Bitmap
                    try {
                        ContentResolver resolver = ZHYDEquipmentActivity.this.getContentResolver();
                        String timeStr = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
                        strImgPath += timeStr + ".png";
                        prebitmap = MediaStore.Images.Media.getBitmap(resolver, uri);
                        isUploadPic = saveImage(prebitmap, strImgPath);
                        //压缩图片
                        if (prebitmap.getWidth() > 150 && prebitmap.getHeight() > 200) {
                            prebitmap = Bitmap.createScaledBitmap(prebitmap, 150, 200, true);
                        } else {
                            prebitmap = prebitmap.copy(Bitmap.Config.ARGB_8888, false);
                        }
                        ivEquipmentimage.setImageBitmap(prebitmap);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Clearing the path keeps the more-than-10 guards from uploading a
                        // half-built path.
                        strImgPath = "";
                        ToastUtils.showToast(ZHYDEquipmentActivity.this, "获取图片失败");
                    }
                    L.i("---------从相册中选择====>" + strImgPath);
                }
            }

        }
        // Uploads automatically after a successful save, using the same loading dialog and call as
        // the dialog's post button. The result arrives as message 3 or 4.
        if (isUploadPic) {
            if (strImgPath.length() > 10) {
                dialog1 = Tooles.createLoadingDialog(ZHYDEquipmentActivity.this, "正在上传图片，请稍等...");
                dialog1.show();
                IntefaceManager.sendUploadPicEDURL(ZHYDEquipmentActivity.this, strImgPath, ID, handler);
            } else {
                L.i("-----------------------无图片");
            }
        }
    }

    // 根据图片路径显示图片
    public static Bitmap getLoacalBitmap(String url) {
        // Returns null when the file does not exist. A file that BitmapFactory cannot decode also
        // yields null. The stream is closed in every case.
        try {
            FileInputStream fis = new FileInputStream(url);
            try {
                return BitmapFactory.decodeStream(fis); // /把流转化为Bitmap图片
            } finally {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /*
    * 方法描述：启动拍照应用程序
    * */
    private void goCamera() {
        // 跳转到调用系统相机
        strImgPath = StaticDatas.baseSaveUrl + "/SaveImages/";
        // The file name is a fourteen-digit timestamp plus .png in the SaveImages folder.
        // strImgPath ends up as the full path that onActivityResult decodes after the camera
        // returns.
        String PHOTOTIME = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        PHOTOTIME += ".png";
        File files = new File(strImgPath);
        if (!files.exists()) {
            files.mkdirs();
        }
        File file = new File(strImgPath, PHOTOTIME);
        strImgPath += PHOTOTIME;
        Intent intent = new Intent();
        //调用照相
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        // The authority string must match a FileProvider declared in the manifest, or
        // getUriForFile throws. The read and write grant flags let the camera app write to that
        // URI.
        Uri uri = FileProvider.getUriForFile(getApplicationContext(), "com.dalnobex.activity.fileprovider", file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, PHOTOGRAPH);
    }

    /*
    * 方法描述：选择照片
    * */
    private void getImageFromGallery() {
        // 直接从相册获取
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // The openable category restricts results to content that can be opened as a stream, which
        // MediaStore.Images.Media.getBitmap needs in onActivityResult.
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        startActivityForResult(intent, PHOTOZOOM);
    }

    // 以 JPEG 格式写入文件，只有写入出错时返回 false；一秒后回收该图片
    private boolean saveImage(final Bitmap photo, String spath) {
        // Starts true, so a null photo or path also reports success. Only an exception while
        // writing turns it false.
        boolean isSave = true;
        try {
            if (photo != null && spath != null) {
                // false opens the file in overwrite mode. For the camera path, this replaces the
                // camera's full-size file with the compressed one.
                BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(spath, false));
                try {
                    // Quality 30 in a 0 to 100 range trades detail for a smaller upload.
                    photo.compress(Bitmap.CompressFormat.JPEG, 30, bos);
                    bos.flush();
                } finally {
                    bos.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            isSave = false;
        } finally {
            // Recycling is delayed on the handler rather than done immediately, because both
            // callers still scale or copy the bitmap right after this returns. onDestroy cancels
            // the task if the screen closes first.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (photo != null && !photo.isRecycled()) {
                            photo.recycle();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 1000);
        }
        return isSave;
    }
}

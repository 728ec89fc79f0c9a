/*
 * Screen for adding or editing one maintenance log entry for a device. The intent extra "update"
 * picks edit mode ("修改"), add mode ("添加") or add-from-device mode ("设备直接添加"), and onCreate plus
 * initView fill the fields for that mode. In add mode the user picks a project, then a device
 * type, then a device through child list screens; their results return to onActivityResult and
 * clear fields that depend on them. Before and after photos come from the camera or gallery, are
 * re-saved locally, and their local paths go out with the form, while in edit mode the stored
 * photos are downloaded and shown through handler messages. submitAction validates and confirms,
 * setDatas posts the form through IntefaceManager, and handlerMessage reacts to the codes that
 * arrive on the same handler.
 */
package com.dalnobex.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zhyd.manton.okhttp.OkHttpUtils;
import com.zhyd.manton.okhttp.callback.BitmapCallback;
import com.dalnobex.application.MantonApplication;
import com.dalnobex.common.IntefaceManager;
import com.dalnobex.common.StaticDatas;
import com.dalnobex.common.WheelMain;
import com.dalnobex.model.ZhydMaintainServiceGet;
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
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 维保日志添加
 */
public class ModularMaintenanceQueryActivity extends BaseActivity implements HandlerUtil.OnReceiveMessage {
    private TextView tvMaintenancePName;//项目名称
    private TextView tvMaintenanceEType;//设备类型
    private TextView tvMaintenanceEID;//设备ID名称+ID
    private TextView tvMaintenanceTime;//时间
    private EditText etMaintenanceContent;//维保内容
    private EditText etFaultContent;//故障描述
    private EditText etProcessingResults;//处理结果
    private EditText etOpinionSuggestion;//意见建议
    /**
     * Shows the pre-maintenance photo: path 11, qBitmap and prebitmap all end up in this view.
     */
    private ImageView ivWbAfter;//维保前
    /**
     * Shows the post-maintenance photo: path 22, hBitmap and postbitmap all end up in this view.
     */
    private ImageView ivWbFront;//维保后
    /**
     * Loading dialog created in setDatas and closed by messages 1, 2 and 6.
     */
    private Dialog dialog;//加载用的
    /**
     * Receives the submit result codes and the photo-download signals; every message is dispatched
     * to handlerMessage.
     */
    private HandlerUtil.HandlerMessage handler;
    /**
     * Replaced by the serialized record in edit mode; initView reads it only in that mode.
     */
    private ZhydMaintainServiceGet zmsg = new ZhydMaintainServiceGet();
    /**
     * Downloaded post photo, set in the download callback just before message 4 is posted.
     */
    private Bitmap hBitmap = null;//后照片
    /**
     * Downloaded pre photo, set in the download callback just before message 3 is posted.
     */
    private Bitmap qBitmap = null;//前照片
    /**
     * Relative path from the edited record; initView prefixes it with the server address only when
     * it is longer than 10 characters.
     */
    private String PrePic = "";//维保前图片URL--修改时候接口返回的图片
    private String prePicURL = "";//维保前图片URL
    private String preimageByte = "";//维保前图片--传到接口的图片
    private String PostPic = "";//维保后图片URL--修改时候接口返回的图片
    private String postPicURL = "";//维保后图片URL
    /**
     * Local file path of a newly picked pre photo; setDatas sends it only when it is longer than
     * 10 characters, otherwise the text "null".
     */
    private String preImgPath;
    private String postImgPath;
    /**
     * 11 routes the next picked photo to the pre slot; any other value, such as the 22 set by
     * postAction, routes it to the post slot.
     */
    private int path = 11;//传递维保前或者维保后状态
    private String ID = "";//设备ID
    private String projectName = "";//项目名称
    private String CID = "";//项目ID
    /**
     * Type code sent to the server; it also decides the type label, which device list opens and
     * whether the type chooser is allowed.
     */
    private String type = "DQHZ";//设备type DQHZ
    private SelectPicPopupWindow menuWindow; //自定义的弹出框类
    /**
     * Target file of the pending camera shot or gallery copy; goCamera and the gallery branch set
     * it before the picture is decoded.
     */
    private String strImgPath;
    /**
     * Mode from the intent; setDatas and the action methods call update.equals directly, so they
     * need it non-null.
     */
    private String update = "";//是否更改信息
    /**
     * Set only from the edited record and sent as "key", so it stays empty in both add modes.
     */
    private String Key = "";
    private String title = "";//模块名称
    /**
     * Locally picked photos, scaled for display and recycled in onDestroy.
     */
    private Bitmap prebitmap;
    private Bitmap postbitmap;
    /**
     * Dispatches on msg.what: 1 and 2 report success or failure of the submit and close the
     * loading dialog, 3 and 4 show the downloaded pre and post photos, 5 is ignored and 6 only
     * closes the dialog.
     */
    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {
            case 1:
                if (dialog != null) {
                    dialog.dismiss();
                }
                // The toast wording follows the mode; both add modes share the add wording.
                if (update.equals("修改")) {
                    ToastUtils.showToast(this, "维保信息修改成功");
                } else {
                    ToastUtils.showToast(this, "维保信息添加成功");
                }
                // Only success sets the shared refresh flag and finishes; failure leaves the form
                // open so it can be submitted again.
                StaticDatas.isRefresh = true;
                finish();
                break;
            case 2:
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (update.equals("修改")) {
                    ToastUtils.showToast(this, "维保信息修改失败");
                } else {
                    ToastUtils.showToast(this, "维保信息添加失败");
                }
                break;
            case 3:
                L.i("==============维保前照片==================");
                if (qBitmap != null) {
                    // Scaling happens only when both sides exceed 150, and then to exactly 150x150
                    // without keeping the aspect ratio: 800x600 becomes 150x150, while 120x400 is
                    // shown as is. The scaled copy replaces qBitmap, so onDestroy recycles that
                    // copy.
                    if(qBitmap.getWidth()>150&&qBitmap.getHeight()>150){
                        qBitmap = Bitmap.createScaledBitmap(qBitmap, 150,150, true);
                        ivWbAfter.setImageBitmap(qBitmap);
                    }else{
                        ivWbAfter.setImageBitmap(qBitmap);
                    }

                }
                break;
            case 4:
                L.i("===============维保后照片==================");
                if (hBitmap != null) {
                    // Same rule as message 3, applied to the post photo.
                    if (hBitmap.getWidth() > 150 && hBitmap.getHeight() > 150) {
                        hBitmap = Bitmap.createScaledBitmap(hBitmap, 150,150, true);
                        ivWbFront.setImageBitmap(hBitmap);
                    } else {
                        ivWbFront.setImageBitmap(hBitmap);
                    }
                }
                break;
            // Download errors from sendPrePicURL and sendPostPicURL arrive here and leave the
            // image views unchanged.
            case 5:
                //出错
                break;
            case 6:

                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
        }
    }

    /**
     * Reads the mode first because each mode fills different fields, then creates the handler
     * before initView, because in edit mode initView starts downloads whose callbacks post to it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_maintenancequery);
        update = this.getIntent().getStringExtra("update");
        if (update!=null&&update.length()>0&&update.equals("修改")) {
            // Edit mode copies ids, type, key and stored photo paths out of the serialized record.
            zmsg = (ZhydMaintainServiceGet) getIntent().getSerializableExtra("ZhydMaintainServiceGet");
            PrePic = zmsg.getPREPICURL();
            PostPic = zmsg.getPOSTPICURL();
            ID = zmsg.getID();
            projectName = zmsg.getC_NAME();
            type = zmsg.getTYPE();
            CID = zmsg.getCID();
            Key = zmsg.getKEY();
        }else if(update!=null&&update.length()>0&&update.equals("添加")){
            title = getIntent().getStringExtra("title");
            if(title!=null&&title.length()>0){
                // initView() runs later, so look the type label up here
                tvMaintenanceEType = (TextView) findViewById(R.id.tv_maintenance_eType);
                // Maps the module title to a type code; the electrical module (智慧用电) and unknown
                // titles leave type empty, which lets typeListAction offer the sub-type chooser.
                switch (title) {
                    case "智慧用电":
                        type = "";
                        break;
                    case "独立烟感"://
                        type = "SMOKE";
                        tvMaintenanceEType.setText("独立烟感设备");
                        break;
                    case "水资源监控":
                        type = "SHUI";
                        tvMaintenanceEType.setText("水资源设备");
                        break;
                    case "可燃气体"://
                        type = "GAS";
                        tvMaintenanceEType.setText("可燃气体设备");
                        break;
                    default:
                        type = "";
                        break;
                }
            }
        }else if(update!=null&&update.length()>0&&update.equals("设备直接添加")){
            // Entry from a device screen: project id, device id and type arrive ready, so no
            // chooser is needed.
            CID = getIntent().getStringExtra("CID");
            ID = getIntent().getStringExtra("ID");
            type = getIntent().getStringExtra("type");
        }

        handler = new HandlerUtil.HandlerMessage(this);
        MantonApplication.addEquipmentActivity(this);
        initView();
    }

    /**
     * Binds the views, then fills them by mode; in add mode only the current time and, from
     * onCreate, a type label are set.
     */
    protected void initView() {
        ImageButton ibBack = (ImageButton) findViewById(R.id.ib_add1);
        ImageButton ibTime = (ImageButton) findViewById(R.id.ib_add2);
        ImageButton ibType = (ImageButton) findViewById(R.id.ib_add3);
        RelativeLayout rlProject = (RelativeLayout) findViewById(R.id.el_project);
        LinearLayout llSubmit = (LinearLayout) findViewById(R.id.ll_submit);
        tvMaintenancePName = (TextView) findViewById(R.id.tv_maintenance_pName);
        tvMaintenanceEType = (TextView) findViewById(R.id.tv_maintenance_eType);
        tvMaintenanceEID = (TextView) findViewById(R.id.tv_maintenance_eID);
        tvMaintenanceTime = (TextView) findViewById(R.id.tv_maintenance_time);
        etMaintenanceContent = (EditText) findViewById(R.id.et_maintenance_content);
        etFaultContent = (EditText) findViewById(R.id.et_fault_content);
        etProcessingResults = (EditText) findViewById(R.id.et_processing_results);
        etOpinionSuggestion = (EditText) findViewById(R.id.et_opinion_suggestion);
        ivWbAfter = (ImageView) findViewById(R.id.iv_wb_after);
        ivWbFront = (ImageView) findViewById(R.id.iv_wb_front);
        // Default service time is now; edit mode overwrites it with the record's update time.
        tvMaintenanceTime.setText(Tooles.getdayTime());
        // The submit bar is shown only when StaticDatas.isUser is true.
        if (StaticDatas.isUser) {
            llSubmit.setVisibility(View.VISIBLE);
        } else {
            llSubmit.setVisibility(View.GONE);
        }
        if (update != null && update.equals("修改")) {
            // Stored paths of 10 characters or fewer count as no photo. Example: "pic/ab1.png" (11
            // characters) becomes ServerIP + "/pic/ab1.png", while "null" gives an empty URL and
            // no download.
            if (PrePic.length() > 10) {
                prePicURL =StaticDatas.ServerIP+"/"+PrePic;
            } else {
                prePicURL = "";
            }
            if (PostPic.length() > 10) {
                postPicURL = StaticDatas.ServerIP+"/"+PostPic;
            } else {
                postPicURL = "";
            }
            // Label table: known codes get display names, GAS and SHUI also accept their display
            // names as stored values, and any other value is shown raw.
            type = zmsg.getTYPE();
            if (type != null&&type.equals("DQHZ")) {
                tvMaintenanceEType.setText("电气火灾");
            } else if (type != null&&type.equals("ZHKK")) {
                tvMaintenanceEType.setText("智慧空开");
            } else if (type != null&&type.equals("QDLJK")) {
                tvMaintenanceEType.setText("全电量监控");
            }else if (type != null&&type.equals("SMOKE")) {
                tvMaintenanceEType.setText("烟感设备");
            }else if (type != null&&(type.equals("GAS")||type.equals("可燃气体设备"))) {
                tvMaintenanceEType.setText("可燃气体设备");
            }else if (type != null&&(type.equals("SHUI")||type.equals("水资源设备"))) {
                tvMaintenanceEType.setText("水资源设备");
            } else {
                tvMaintenanceEType.setText(type);
            }

            ID = zmsg.getID();
            CID = zmsg.getCID();
            // The project, time and type buttons are hidden so those fields stay fixed while
            // editing.
            ibBack.setVisibility(View.GONE);
            ibTime.setVisibility(View.GONE);
            ibType.setVisibility(View.GONE);
            tvMaintenancePName.setText(zmsg.getC_NAME());
            tvMaintenanceEID.setText(zmsg.getID());
            tvMaintenanceTime.setText(zmsg.getUPDATETIME());
            // The record may hold the text "null"; both that text and a real null give an empty
            // field.
            if (zmsg.getSERVICECONTENT() != null && !zmsg.getSERVICECONTENT().equals("null")) {
                etMaintenanceContent.setText(zmsg.getSERVICECONTENT());
            } else {
                etMaintenanceContent.setText("");
            }
            if (zmsg.getFAULTDES() != null && !zmsg.getFAULTDES().equals("null")) {
                etFaultContent.setText(zmsg.getFAULTDES());
            } else {
                etFaultContent.setText("");
            }
            if (zmsg.getPROCESSINGRES() != null && !zmsg.getPROCESSINGRES().equals("null")) {
                etProcessingResults.setText(zmsg.getPROCESSINGRES());
            } else {
                etProcessingResults.setText("");
            }
            if (zmsg.getSUGGESTIONS() != null && !zmsg.getSUGGESTIONS().equals("null")) {
                etOpinionSuggestion.setText(zmsg.getSUGGESTIONS());
            } else {
                etOpinionSuggestion.setText("");
            }
            // The downloads start only after prePicURL and postPicURL are built above.
            sendPrePicURL();
            sendPostPicURL();
        }else if(update != null && update.length()>0&&update.equals("设备直接添加")){
            // Direct add hides the choosers too, since project, device and type came with the
            // intent.
            ibBack.setVisibility(View.GONE);
            ibTime.setVisibility(View.GONE);
            ibType.setVisibility(View.GONE);
            if (type != null&&type.equals("DQHZ")) {
                tvMaintenanceEType.setText("电气火灾");
            } else if (type != null&&type.equals("ZHKK")) {
                tvMaintenanceEType.setText("智慧空开");
            } else if (type != null&&type.equals("QDLJK")) {
                tvMaintenanceEType.setText("全电量监控");
            }else if (type != null&&type.equals("SMOKE")) {
                tvMaintenanceEType.setText("烟感设备");
            }else if (type != null&&(type.equals("GAS")||type.equals("可燃气体设备"))) {
                tvMaintenanceEType.setText("可燃气体设备");
            }else if (type != null&&(type.equals("SHUI")||type.equals("水资源设备"))) {
                tvMaintenanceEType.setText("水资源设备");
            } else {
                tvMaintenanceEType.setText(type);
            }
            // The project label shows the project id here, because no project name is passed in
            // this mode.
            tvMaintenancePName.setText(CID);
            tvMaintenanceEID.setText(ID);
        }
    }

    /**
     * Clears pending handler messages so a late download result cannot run handlerMessage after
     * destruction, then recycles every held bitmap.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        if (hBitmap != null) {
            hBitmap.recycle();
            hBitmap = null;
        }
        if (qBitmap != null) {
            qBitmap.recycle();
            qBitmap = null;
        }
        if (prebitmap != null) {
            prebitmap.recycle();
            prebitmap = null;
        }
        if (postbitmap != null) {
            postbitmap.recycle();
            postbitmap = null;
        }
    }

    /**
     * Builds the form map from the fields and the current view text and hands it, with the
     * handler, to IntefaceManager; handlerMessage closes the loading dialog on message 1, 2 or 6.
     */
    private void setDatas() {
        // Both add modes use the add wording; only "修改" uses the edit wording.
        if (update.equals("修改")) {
            dialog = Tooles.createLoadingDialog(this, "正在修改维保信息，请稍等...");
            dialog.show();
        } else {
            dialog = Tooles.createLoadingDialog(this, "正在添加维保信息，请稍等...");
            dialog.show();
        }
        Map<String, String> params = new HashMap<>();
        params.put("token", StaticDatas.token);
        params.put("id", ID);
        params.put("cid", CID);
        params.put("type", type);
        params.put("key", Key);
        // servicedate is the shown text: the default time, the record's time or the time picker's
        // result.
        params.put("servicedate", tvMaintenanceTime.getText().toString());
        params.put("servicecontent", etMaintenanceContent.getText().toString());
        params.put("faultdes", etFaultContent.getText().toString());
        params.put("processingres", etProcessingResults.getText().toString());
        params.put("suggestions", etOpinionSuggestion.getText().toString());
        // Only newly picked local photos are sent; without one the literal text "null" goes out,
        // including in edit mode when a photo is not replaced.
        if (preImgPath != null && preImgPath.length() > 10) {
            params.put("prepicurl", preImgPath);
        } else {
            params.put("prepicurl", "null");
        }
        if (postImgPath != null && postImgPath.length() > 10) {
            params.put("postpicurl", postImgPath);
        } else {
            params.put("postpicurl", "null");
        }
        params.put("Content-Type", "application/json");
        IntefaceManager.sendSysMaintainServiceEditURL(this, params, handler);
        L.i("params======>" + params);
    }

    /**
     * 选择项目
     *
     * @param v
     */
    public void projectlistAction(View v) {
        // Projects can be chosen only in add mode; the choice returns as request 100 with result
        // 300.
        L.i("type====>"+type);
        if (update.equals("添加")) {
            Intent intent = new Intent(this, ZHYDProjectList2Activity.class);
            startActivityForResult(intent, 100);
        }
    }

    /**
     * 选择设备类型
     *
     * @param v
     */
    public void typeListAction(View v) {
        // Does nothing outside add mode; a chosen type returns with request and result code 250.
        if (update.equals("添加")) {
            // Only the electrical module (type still empty) and the electrical types DQHZ, ZHKK
            // and QDLJK can choose a sub-type, and only after a project is set.
            if (type.length() == 0 || type.equals("DQHZ") || type.equals("ZHKK") || type.equals("QDLJK")) {
                if (CID.length() > 0) {
                    Intent intent = new Intent(this, ZHYDTypeList2Activity.class);
                    startActivityForResult(intent, 250);
                } else {
                    ToastUtils.showToast(this, "请选择所属项目");
                }
            }
        }
    }

    /**
     * 选择设备
     *
     * @param v
     */
    public void equipmentListAction(View v) {
        // Needs both a project and a type; the type picks which device list opens, all under
        // request 200, and any other type opens nothing.
        if (update.equals("添加")) {
            if (CID.length() > 0 && type.length() > 0) {
                if (type.equals("DQHZ") || type.equals("ZHKK") || type.equals("QDLJK")) {
                    Intent intent = new Intent(this, ZHYDEquipmentList2Activity.class);
                    intent.putExtra("projectID", CID);
                    intent.putExtra("type", type);
                    startActivityForResult(intent, 200);
                } else if (type.equals("SMOKE")) {
                    Intent intent = new Intent(this, SmokeEquipmentList2Activity.class);
                    intent.putExtra("projectID", CID);
                    startActivityForResult(intent, 200);
                } else if (type.equals("GAS")) {
                    Intent intent = new Intent(this, KeRanEquipmentList2Activity.class);
                    intent.putExtra("projectID", CID);
                    startActivityForResult(intent, 200);
                } else if (type.equals("SHUI")) {
                    Intent intent = new Intent(this, SHUIEquipmentList2Activity.class);
                    intent.putExtra("projectID", CID);
                    startActivityForResult(intent, 200);
                }
            } else {
                ToastUtils.showToast(this, "请选择所属项目和设备类型");
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 100 is the project list; 200 is every device list (the electrical one
        // returns 200, the smoke, gas and water ones 300).
        if (requestCode == 100 && resultCode == 300) {
            String projectName = data.getStringExtra("projectName");
            CID = data.getStringExtra("projectID");
            tvMaintenancePName.setText(projectName);
            // A new project clears the device, since the old device belongs to the previous
            // project.
            ID = "";
            tvMaintenanceEID.setText("");
        } else if (requestCode == 200 && (resultCode == 200 || resultCode == 300)) {
            String name = data.getStringExtra("NAME");
            ID = data.getStringExtra("ID");
            tvMaintenanceEID.setText(ID + "(" + name + ")");
        }else if(requestCode==250&&resultCode==250){
            String typeName = data.getStringExtra("typeName");
            type = data.getStringExtra("type");
            // A new type also clears the device, because equipmentListAction picks the device list
            // by type.
            ID = "";
            tvMaintenanceEType.setText(typeName);
            tvMaintenanceEID.setText("");
        }
        else if (resultCode == RESULT_OK && requestCode == 1) {
            // Camera result: the camera wrote the full image to strImgPath, set in goCamera. It is
            // decoded, written back over the same file as JPEG at quality 30 by saveImage, and
            // then scaled only for display.
            if(path==11){
                L.i("11path==========>" + path);
                preImgPath = strImgPath;
                prebitmap = getLoacalBitmap(strImgPath);
                saveImage(prebitmap, strImgPath);
                // Scaled to exactly 150x200 only when wider than 150 and taller than 200:
                // 3000x4000 becomes 150x200, while 100x500 is kept. The file on disk keeps the
                // full-size recompressed image.
                if(prebitmap!=null&&prebitmap.getWidth()>150&&prebitmap.getHeight()>200){
                    prebitmap=Bitmap.createScaledBitmap(prebitmap, 150,200, true);
                }
                ivWbAfter.setImageBitmap(prebitmap);

            }else{
                L.i("22path==========>" + path);
                postImgPath = strImgPath;
                postbitmap = getLoacalBitmap(strImgPath);
                saveImage(postbitmap, strImgPath);
                if(postbitmap!=null&&postbitmap.getWidth()>150&&postbitmap.getHeight()>200){
                    postbitmap=Bitmap.createScaledBitmap(postbitmap, 150,200, true);
                }
                ivWbFront.setImageBitmap(postbitmap);
            }
            L.i("---------拍照====>" + strImgPath);
        } else if (resultCode == RESULT_OK && requestCode == 2) {
            L.i("resultCode == RESULT_OK====>"+resultCode);
            // Gallery result: the picked image is read through the content resolver and copied
            // into a new time-stamped file under SaveImages, so each photo slot refers to a local
            // file path.
            Uri uri = data.getData();
            strImgPath = StaticDatas.baseSaveUrl + "/SaveImages/";
            File file = new File(strImgPath);
            if (!file.exists())
                file.mkdirs();
            try {
                ContentResolver resolver = getContentResolver();
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
                // The name is 14 digits of local time down to the second plus ".png", so two picks
                // within one second reuse the name and saveImage overwrites the file.
                String imageName = simpleDateFormat.format(new java.util.Date()) + ".png";
                strImgPath = strImgPath + imageName;
                Bitmap interBitmap = MediaStore.Images.Media.getBitmap(resolver, uri);
                saveImage(interBitmap, strImgPath);
            } catch (Exception e) {
                e.printStackTrace();
            }
            L.i("---------从相册中选择====>" + strImgPath);
            // If the copy failed, getLoacalBitmap returns null: the pre branch checks for null,
            // while in the post branch the size call throws and the catch shows the error toast.
            if (path == 11) {
                preImgPath = strImgPath;
                prebitmap = getLoacalBitmap(strImgPath);
                if(prebitmap!=null&&prebitmap.getWidth()>150&&prebitmap.getHeight()>200){
                    prebitmap=Bitmap.createScaledBitmap(prebitmap, 150,200, true);
                }
                ivWbAfter.setImageBitmap(prebitmap);
            } else {
                try {
                    postImgPath = strImgPath;
                    postbitmap = getLoacalBitmap(strImgPath);
                    if (postbitmap.getWidth() > 150&&postbitmap.getHeight()>200) {
                        postbitmap = Bitmap.createScaledBitmap(postbitmap, 150,200, true);
                    }
                    ivWbFront.setImageBitmap(postbitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(this, "图片错误，请选择其他图片!");
                }
            }
            L.i("path===>" + path + "-----从相册中选择====>" + strImgPath);
        }
    }

    /**
     * 提交
     *
     * @param v
     */
    public void submitAction(View v) {
        // Both the device and the project must be set before confirming; ID is checked first, so
        // with neither set only the device message shows.
        if (ID.length() < 1) {
            ToastUtils.showToast(ModularMaintenanceQueryActivity.this, "设备不能为空！");
            return;
        }
        if (CID.length() < 1) {
            ToastUtils.showToast(ModularMaintenanceQueryActivity.this, "所属项目不能为空！");
            return;
        }
        String string = "";
        // Any mode other than the two add modes counts as edit for the confirmation text.
        if (update.equals("添加") || update.equals("设备直接添加")) {
            string = "添加";
        } else {
            string = "修改";
        }
        CustomDialog.Builder builder = new CustomDialog.Builder(ModularMaintenanceQueryActivity.this);
        builder.setMessage("确定要" + string + "维保日志吗?");
        builder.setTitle("提示");
        builder.setPositiveButton("确定",
                new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // setDatas opens the loading dialog that message 1, 2 or 6 closes.
                        setDatas();
                    }
                });
        builder.setNegativeButton("取消",
                new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }

    /**
     * 返回
     *
     * @param v
     */
    public void backAction(View v) {
        finish();
    }

    /**
     * 维保前图片
     *
     * @param v
     */
    public void preAction(View v) {
        // Records which slot the next picked photo fills; onActivityResult reads path when the
        // pick returns.
        path = 11;
        //实例化SelectPicPopupWindow
        menuWindow = new SelectPicPopupWindow(this, itemsOnClick);
        //显示窗口
        menuWindow.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); //设置layout在PopupWindow中显示的位置
    }

    /**
     * 维保后图片
     *
     * @param v
     */
    public void postAction(View v) {
        // 22 sends the next picked photo to the post-maintenance slot.
        path = 22;
        //实例化SelectPicPopupWindow
        menuWindow = new SelectPicPopupWindow(this, itemsOnClick);
        //显示窗口
        menuWindow.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); //设置layout在PopupWindow中显示的位置
    }

    /**
     * Decodes a file into a full-size Bitmap and returns null when the file is missing;
     * BitmapFactory also returns null for data it cannot decode. The stream is closed in finally
     * on both paths.
     */
    public static Bitmap getLoacalBitmap(String url) {
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(url);
            return BitmapFactory.decodeStream(fis);  ///把流转化为Bitmap图片

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    // 为弹出窗口实现监听类
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {
        public void onClick(View v) {
            // Closes the popup, then opens the camera or the gallery; their results return to
            // onActivityResult with request codes 1 and 2.
            menuWindow.dismiss(); //关闭dialog
            switch (v.getId()) {
                case R.id.item_popupwindows_camera:
                    StaticDatas.isActivity = 667;
                    // If Tooles.setCAMERAPermission returns false, on Android 6.0 and later the
                    // camera permission is requested when not yet granted, and goCamera is not
                    // called from here.
                    if (Tooles.setCAMERAPermission(ModularMaintenanceQueryActivity.this)) {
                        goCamera();
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                                requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.CAMERA}, 1);
                            }
                        }
                    }
                    break;
                case R.id.item_popupwindows_Photo:
                    StaticDatas.isActivity = 667;
                    getImageFromGallery();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 拍照
     */
    private void goCamera() {
        // Builds SaveImages/<timestamp>.png, creating the folder when absent, and keeps the full
        // path in strImgPath for onActivityResult.
        strImgPath = StaticDatas.baseSaveUrl + "/SaveImages/";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        String imageName = simpleDateFormat.format(new java.util.Date()) + ".png";
        File file = new File(strImgPath);
        if (!file.exists())
            file.mkdirs();
        File file1 = new File(strImgPath, imageName);
        strImgPath = strImgPath + imageName;
        Intent intent = new Intent();
        // 指定开启系统相机的Action
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        // 设置系统相机拍摄照片完成后图片文件的存放地址
        Uri imageUri = FileProvider.getUriForFile(getApplicationContext(), "com.dalnobex.activity.fileprovider", file1);
        // With EXTRA_OUTPUT the camera writes the image to this file instead of returning it in
        // the result intent, which is why the result handler reads strImgPath.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        // The camera app needs these grants to write through the FileProvider content URI.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, 1);
    }

    /**
     * Lets the user pick any openable image; its content URI comes back in data under request code
     * 2.
     */
    private void getImageFromGallery() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        startActivityForResult(intent, 2);
    }

    /**
     * 时间选择
     *
     * @param v
     */
    public void timeSelectAction(View v) {
        // Starts the picker from the shown time, or from now when the text is empty; the text must
        // match yyyy-MM-dd HH:mm, otherwise parsing throws and initDateTimePicker is skipped.
        String timeStr = tvMaintenanceTime.getText().toString();
        DateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        if (timeStr.length() == 0) {
            timeStr = timeFormat.format(new java.util.Date());
        }
        View timepickerview = LayoutInflater.from(this).inflate(R.layout.timepicker, null);
        final WheelMain wheelMain = new WheelMain(timepickerview, true);
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        wheelMain.screenheight = dm.heightPixels;
        try {
            java.util.Date dateLong = timeFormat.parse(timeStr);
            Calendar ca = Calendar.getInstance();//得到一个Calendar的实例
            ca.setTime(dateLong); //设置为已选时间
            int year = ca.get(Calendar.YEAR);//获得年份
            // Calendar.MONTH is zero-based (January is 0) and is passed on unchanged.
            int month = ca.get(Calendar.MONTH);//获得月份
            int day = ca.get(Calendar.DATE);//获得日期
            int hour = ca.get(Calendar.HOUR_OF_DAY);//获得小时数
            int minute = ca.get(Calendar.MINUTE);//获得分钟数

            wheelMain.initDateTimePicker(year, month, day, hour, minute);
        } catch (Exception e) {
            e.printStackTrace();
        }
        new AlertDialog.Builder(this)
                .setTitle("选择时间")
                .setView(timepickerview)
                .setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                // Only the positive button changes the shown time, which setDatas
                                // later sends as servicedate.
                                String timeStr = wheelMain.getTime();
                                tvMaintenanceTime.setText(timeStr);
                            }
                        })
                .setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                            }
                        }).show();
    }

    // 前照片
    private void sendPrePicURL() {
        // Runs only when initView built a URL; the connect, read and write timeouts are 60 seconds
        // each. The callback stores the bitmap in qBitmap and posts 3 so handlerMessage updates
        // the view; errors post 5.
        if (prePicURL.length() > 10) {
            OkHttpUtils
                    .get()
                    .url(prePicURL)
                    .tag(this)
                    .build()
                    .connTimeOut(60000L).readTimeOut(60000L).writeTimeOut(60000L)
                    .execute(new BitmapCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            handler.sendEmptyMessage(5);
                        }

                        @Override
                        public void onResponse(Bitmap response, int id) {
                            qBitmap = response;
                            handler.sendEmptyMessage(3);
                        }
                    });
        }
    }

    //后照片
    private void sendPostPicURL() {
        // Same flow for the post photo: success fills hBitmap and posts 4, and errors post 5.
        if (postPicURL.length() > 10) {
            OkHttpUtils
                    .get()
                    .url(postPicURL)
                    .tag(this)
                    .build()
                    .connTimeOut(60000L).readTimeOut(60000L).writeTimeOut(60000L)
                    .execute(new BitmapCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            handler.sendEmptyMessage(5);
                        }

                        @Override
                        public void onResponse(Bitmap response, int id) {
                            hBitmap = response;
                            handler.sendEmptyMessage(4);
                        }
                    });
        }
    }

    /**
     * 保存方法
     */
    private boolean saveImage(Bitmap bitmap, String filepath) {
        // A null bitmap or path writes nothing and still returns true; the callers here ignore the
        // result.
        if (bitmap == null || filepath == null) {
            L.i("==================finally==================");
            return true;
        }

        BufferedOutputStream bos = null;
        try {
            // false opens the file for overwriting, so the camera branch's re-save replaces the
            // original shot.
            bos = new BufferedOutputStream(new FileOutputStream(filepath, false));
            // Writes JPEG data at quality 30 whatever the file name's suffix.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 30, bos);
            bos.flush();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            L.i("==================finally==================");
        }
    }

}

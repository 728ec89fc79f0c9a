/*
 * Shows a two-column grid of detectors for a project and opens ZHYDEquipmentActivity for a tapped
 * item. The list is filtered by one of three category tabs, a status picked from a popup menu, and
 * the search text. Every load goes through getDatas, which sends page, rows, status, searchtext,
 * type and projectID, along with the shared datas list and the handler, to
 * IntefaceManager.sendZhydDetectorlistGetURL. Each filter change clears datas and sets page to 1
 * first. handlerMessage sets the load-more footer from datas.size(). On message 5 it closes the
 * loading dialog and opens a password dialog whose confirm button sends the entered text through
 * IntefaceManager.sendZhydCtrlMdD3URL.
 */
package com.dalnobex.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XRefreshViewFooter;
import com.dalnobex.activity.R;
import com.dalnobex.adapter.ZHYDEquipmentAdapter;
import com.dalnobex.common.IntefaceManager;
import com.dalnobex.common.StaticDatas;
import com.dalnobex.mInterface.PopupMenuListener;
import com.dalnobex.mInterface.RvOnItemClickLitener;
import com.dalnobex.model.ZhydDetectorlistGet;
import com.dalnobex.toole.HandlerUtil;
import com.dalnobex.toole.L;
import com.dalnobex.toole.ToastUtils;
import com.dalnobex.toole.Tooles;
import com.dalnobex.view.ListPopupMenu;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZHYDEquipmentListActivity extends BaseActivity implements HandlerUtil.OnReceiveMessage, PopupMenuListener {

    private RecyclerView recyclerView;

    private EditText etEquipment;

    private ImageView ivProjectimage;

    private HandlerUtil.HandlerMessage handler;

    private RelativeLayout loadingView;

    private TextView tvProjectName;
    private XRefreshView xRefreshView;
    private ZHYDEquipmentAdapter adapter;//主对象

    private String projectID = "";//项目id

    private List<ZhydDetectorlistGet> datas = new ArrayList<>();//返回件集合对象
    /**
     * Status choices for the popup; getPopuListDatas fills it in onCreate before any menu can be
     * opened.
     */
    private List<String> popuList = new ArrayList<>();//PopuList


    private int page = 1;//页数
    /**
     * Page size; the datas.size() > 9 check in handlerMessage depends on this being 10.
     */
    private int rows = 10;//请求每页的个数
    /**
     * Sent as the status parameter; it takes the text of the picked popup entry, so the first load
     * uses the first entry's text.
     */
    private String status = "全部";//状态
    /**
     * Text shown in tvProjectName, compared with each picked entry so that choosing the current
     * status again sends no request.
     */
    public String StrType = "全部";
    /**
     * Kept between loads, so refresh and load-more reuse the last text typed.
     */
    private String searchtext = "";
    private boolean isLoadMore = true;
    /**
     * Category sent as type; the tab listener switches it among DQHZ, ZHKK and QDLJK and passes it
     * on to the detail screen.
     */
    private String type = "DQHZ";
    /**
     * Loading dialog shown while the password is checked; case 5 dismisses it.
     */
    private Dialog dialog = null;

    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {
            // Message 2 returns to the previous page and ends refresh without marking the list
            // complete.
            case 2:
                xRefreshView.stopRefresh(false);
                xRefreshView.setLoadComplete(false);
                // Undoes the page++ from onLoadMore; page 1 is never lowered to 0.
                if (page > 1)
                    page--;
                loadingView.setVisibility(View.GONE);
                break;

            case 1:
                xRefreshView.stopRefresh();
                if (datas.size() > 0) {
                    // Fewer than 10 items means even the first page was short, so the footer is
                    // removed; for example, 7 items drops it.
                    if (datas.size() > 9) {
                        // On page 3, 30 items pass (30 > 29) and load-more continues, while 25
                        // items mark the list complete.
                        if (datas.size() > (rows * page - 1)) {
                            if (page == 1) {
                                // The footer view is set only once, on the first full page; later
                                // full first pages only reopen loading.
                                if (isLoadMore) {
                                    adapter.setCustomLoadMoreView(new XRefreshViewFooter(this));
                                    isLoadMore = false;
                                    xRefreshView.stopLoadMore(true);
                                } else {
                                    xRefreshView.setLoadComplete(false);
                                }
                            } else {
                                xRefreshView.stopLoadMore(true);
                            }
                        } else {
                            xRefreshView.setLoadComplete(true);
                            isLoadMore = false;
                        }
                    } else {
                        adapter.setCustomLoadMoreView(null);
                        isLoadMore = true;
                    }
                } else {
                    adapter.setCustomLoadMoreView(null);
                    isLoadMore = true;
                }
                L.i("---datas.size===>" + datas.size());
                adapter.notifyDataSetChanged();
                loadingView.setVisibility(View.GONE);
                break;
            case 5:
                // Closes the password-check loading dialog if one exists, then shows a new
                // password dialog.
                if (dialog != null)
                    dialog.dismiss();
                Dialog();
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_equipmentlist);
        projectID = getIntent().getStringExtra("projectID");
        if (projectID != null && projectID.length() < 1) {
            projectID = "";
        } else if (projectID == null) {
            projectID = "";
        }
        handler = new HandlerUtil.HandlerMessage(this);
        getPopuListDatas();
        initView();//初始化View
        initData();//初始化数据
    }

    protected void initView() {
        loadingView = findViewById(R.id.rl_loading);
        xRefreshView = findViewById(R.id.refreshLayout);
        xRefreshView.setPullLoadEnable(true);
        recyclerView = findViewById(R.id.rv_equipmentList);
        recyclerView.setHasFixedSize(true);
        etEquipment = findViewById(R.id.et_equipment);
        etEquipment.addTextChangedListener(tw);
        tvProjectName = findViewById(R.id.tv_projectName);
        ivProjectimage = findViewById(R.id.iv_projectimage);
        // The header starts with the current status text and is updated by the popup menu.
        tvProjectName.setText(StrType);
        RadioGroup group = findViewById(R.id.rg_equipment);

        group.setOnCheckedChangeListener(changeListener);
        // The underline views are set after the listener is attached; the listener only uses them
        // once a tab is tapped.
        v_dqhz = findViewById(R.id.v_dqhz);
        v_zhkk = findViewById(R.id.v_zhkk);
        v_qdljk = findViewById(R.id.v_qdljk);
    }

    RadioGroup.OnCheckedChangeListener changeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int i) {
            // Each tab sets the category, clears the list and reloads page 1 with the overlay.
            // Only the chosen tab's underline view turns orange; the other two turn white.
            page = 1;
            switch (i) {
                case R.id.rb_dqhz:
                    v_dqhz.setBackgroundColor(Color.parseColor("#FF7050"));
                    v_zhkk.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    v_qdljk.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    type = "DQHZ";
                    datas.clear();
                    adapter.notifyDataSetChanged();
                    page = 1;
                    getDatas(true);
                    break;
                case R.id.rb_zhkk:
                    v_zhkk.setBackgroundColor(Color.parseColor("#FF7050"));
                    v_dqhz.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    v_qdljk.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    type = "ZHKK";
                    datas.clear();
                    adapter.notifyDataSetChanged();
                    page = 1;
                    getDatas(true);
                    break;

                case R.id.rb_qdljk:
                    v_qdljk.setBackgroundColor(Color.parseColor("#FF7050"));
                    v_zhkk.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    v_dqhz.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    type = "QDLJK";
                    datas.clear();
                    adapter.notifyDataSetChanged();
                    page = 1;
                    getDatas(true);
                    break;

            }
        }
    };


    protected void initData() {
        adapter = new ZHYDEquipmentAdapter(datas, this);
        recyclerView.setAdapter(adapter);
        // Two items per row in the grid.
        GridLayoutManager layout = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layout);
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                page = 1;
                datas.clear();
                adapter.notifyDataSetChanged();
                getDatas(false);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                page++;
                getDatas(false);
            }
        });

        adapter.setOnItemClickLitenter(new RvOnItemClickLitener() {
            @Override
            public void rvOnItemClick(View view, int position) {
                try {
                    // With an empty list, a tap only shows a wait toast; otherwise the detail
                    // screen gets the item's ID and the current tab type.
                    if (datas != null & datas.size() > 0) {
                        Intent intent = new Intent(ZHYDEquipmentListActivity.this, ZHYDEquipmentActivity.class);
                        intent.putExtra("ID", datas.get(position).getID());
                        intent.putExtra("type", type);
                        startActivity(intent);
                    } else {
                        ToastUtils.showToast(ZHYDEquipmentListActivity.this, "正在刷新数据，请稍后...");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Only this first load and the tab and status changes show the loading overlay; refresh,
        // load-more and search pass false.
        getDatas(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes every pending callback and message on the handler, so handlerMessage does not
        // run after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * gid is always sent empty; status, searchtext and type come from the fields the filters last
     * set.
     */
    private void getDatas(boolean isLoading) {
        if (isLoading)
            loadingView.setVisibility(View.VISIBLE);
        Map<String, String> map = new HashMap<>();
        map.put("token", StaticDatas.token);
        map.put("gid", "");
        map.put("status", status);
        map.put("searchtext", searchtext);
        map.put("page", page + "");
        map.put("rows", rows + "");
        map.put("type", type);
        map.put("cid", projectID);
        map.put("Content-Type", "application/json");
        // datas and the handler go together to the request; the result is handled in
        // handlerMessage.
        IntefaceManager.sendZhydDetectorlistGetURL(map, handler, datas);
    }


    /***
     * 返回
     *
     * @param view
     */

    public void backAction(View view) {
        finish();
    }


    /**
     * Opens the status popup anchored at the tapped view, with the header text and image passed
     * in; the choice comes back through onPopupMenuListener.
     */
    public void projectAction(View view) {
        ListPopupMenu mPopupMenu = new ListPopupMenu(this, view, tvProjectName, ivProjectimage, popuList);
        mPopupMenu.setPopupListener(this);
        mPopupMenu.show();
    }

    @Override
    public void onPopupMenuListener(TextView textView, int position) {
        L.i("position===>" + position + "-----------status===>" + status);
        // Only a status that differs from StrType reloads; both fields then take the picked text,
        // which is sent as the status parameter.
        if (!StrType.equals(textView.getText().toString())) {
            datas.clear();
            adapter.notifyDataSetChanged();
            page = 1;
            status = textView.getText().toString();
            StrType = textView.getText().toString();
            getDatas(true);
        }
    }

    private void getPopuListDatas() {

        // The first entry equals the initial status and StrType, so picking it first causes no
        // reload.
        popuList.add("全部");
        popuList.add("正常");
        popuList.add("离线");
        popuList.add("漏电");
        popuList.add("超温");
        popuList.add("过载");
        popuList.add("过/欠压");
    }

    private TextWatcher tw = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The adapter is not notified here; the grid redraws when handlerMessage case 1 calls
            // notifyDataSetChanged.
            datas.clear();
            page = 1;
            if (s.toString().length() > 0) {
                searchtext = s.toString();
                getDatas(false);
            } else {
                // Clearing the box sets searchtext back to "", so the next load has no search
                // filter.
                searchtext = "";
                getDatas(false);
            }
        }
    };
    /**
     * Underline bars under the three tabs; the chosen tab's bar is orange and the others are
     * white.
     */
    private View v_dqhz;
    private View v_zhkk;
    private View v_qdljk;


    /**
     * Holds the open password dialog; Dialog() dismisses any earlier one before building a new
     * one, so only one is shown at a time.
     */
    private Dialog pwDialog;

    private void Dialog() {
        if (pwDialog != null)
            pwDialog.dismiss();
        pwDialog = new Dialog(this, R.style.alert_dialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_looppassword, null);
        pwDialog.setContentView(view);
        ViewGroup.MarginLayoutParams mParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        // 8dp bottom margin, converted to pixels with the screen density.
        mParams.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        // The width is the screen width minus 16dp; for example, 1080px at density 3 gives 1080 -
        // 48 = 1032px.
        mParams.width = getResources().getDisplayMetrics().widthPixels - (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        pwDialog.getWindow().setGravity(Gravity.CENTER);
        // Tapping outside does not close it; only iv_close, tv_close or a later Dialog() call
        // closes it.
        pwDialog.setCanceledOnTouchOutside(false);
        pwDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        pwDialog.show();
        ImageView iv_close = view.findViewById(R.id.iv_close);
        TextView tv_confirm = view.findViewById(R.id.tv_confirm);
        TextView tv_close = view.findViewById(R.id.tv_close);
        final EditText et_pw = view.findViewById(R.id.et_pw);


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
                // Text of at least two characters is sent with a loading dialog shown; shorter
                // text only shows a toast asking for the password.
                if (et_pw.getText().toString() != null && et_pw.getText().toString().length() > 1) {
                    dialog = Tooles.createLoadingDialog(ZHYDEquipmentListActivity.this, "正在验证密码，请耐心等待...");
                    dialog.show();
                    IntefaceManager.sendZhydCtrlMdD3URL(et_pw.getText().toString(), handler);
                } else {
                    ToastUtils.showToast(ZHYDEquipmentListActivity.this, "请输入用户密码");
                }
            }
        });

    }
}

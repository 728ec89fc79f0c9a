/*
 * Lists smart-electricity history records month by month, filtered by device type, record type and
 * search text, with pull-to-refresh and paged loading. Each fetch goes through getDatas, which
 * builds the request from the current filters, page and month. It hands the shared datas list and
 * this handler to IntefaceManager. handlerMessage then sets the refresh view's load-more state
 * from how many records datas holds. Filter, date, search and refresh changes all clear datas and
 * reset page to 1 before fetching, while load-more only increases page. Tapping a row opens
 * ZHYDAlarmHistoricalActivity, and a successful edit there sets StaticDatas.isRefresh so that
 * onResume reloads.
 */
package com.dalnobex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XRefreshViewFooter;
import com.dalnobex.adapter.ZHYDAlarmLogAdapter;
import com.dalnobex.common.IntefaceManager;
import com.dalnobex.common.StaticDatas;
import com.dalnobex.mInterface.PopupMenuListener;
import com.dalnobex.mInterface.RvOnItemClickLitener;
import com.dalnobex.model.ZhydHistoryGetById;
import com.dalnobex.toole.HandlerUtil;
import com.dalnobex.toole.L;
import com.dalnobex.toole.ToastUtils;
import com.dalnobex.view.ListPopupMenu;
import com.dalnobex.view.TimeDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZHYDAlarmLogActivity extends BaseActivity implements HandlerUtil.OnReceiveMessage,PopupMenuListener{

    private HandlerUtil.HandlerMessage handler;
    private XRefreshView xRefreshView;
    private RecyclerView rvAlarmlog;
    private ZHYDAlarmLogAdapter adapter;
    private LinearLayout loadingView;

    /**
     * All loaded pages accumulate here. The paging test in handlerMessage reads its size as a
     * running total, so the list must be cleared whenever page goes back to 1.
     */
    public List<ZhydHistoryGetById> datas = new ArrayList<ZhydHistoryGetById>();
    /**
     * The page number starts at 1. rows is the page size sent with each request and also used in
     * the full-page test.
     */
    private int page = 1;
    private int rows = 12;

    private TextView tvState,tvAlarmlogName,tvDate;
    private EditText etAlarmlog;
    /**
     * Holds the last chosen label from each popup menu. Both start empty, so the first pick from
     * either menu always triggers a reload.
     */
    private String strType = "";
    private String strState = "";
    private ImageView ivState,ivAlarmlogimage;
    private boolean isLoadMore = true;
    
    //设备类型菜单
    private List<String> popuList = new ArrayList<String>();
    //记录类型菜单
    private List<String> popuList1 = new ArrayList<String>();

    /**
     * Record type filter sent as "type": ALARM, OFFLINE, HEART, or empty.
     */
    private String type = "ALARM";

    /**
     * Device type code DQHZ, ZHKK or QDLJK, matching positions 0 to 2 of the device menu.
     */
    private String equipment_type = "DQHZ";

    /**
     * dateTime holds the chosen month as yyyy-MM for display; yearmonth is the same value with the
     * dash removed, for the request.
     */
    private String dateTime ="";
    private String yearmonth = "";


    /**
     * 文本改变监听器
     */
    private TextWatcher tw = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Every edit restarts from page 1 with the current filters and text.
            datas.clear();
            adapter.notifyDataSetChanged();
            page = 1;
            // The raw, untrimmed text is sent here, while the refresh and load-more paths trim it.
            getDatas(false,s.toString());
        }
    };

    @Override
    public void handlerMessage(Message msg) {
        switch (msg.what) {
            // Code 1 means a page loaded.
            case 1:
                xRefreshView.stopRefresh();
                if(datas.size()>0){
                    // With rows at 12, page 1 counts as full when datas holds more than 11
                    // records. On page 2 the threshold is 23: 24 records means another page may
                    // exist, while 20 means the last page was short and loading is marked
                    // complete.
                    if(datas.size()>rows*page-1){
                        if (page==1){
                            // The first full first page attaches the footer once. isLoadMore then
                            // stays false until an empty result removes the footer again.
                            if (isLoadMore){
                                adapter.setCustomLoadMoreView(new XRefreshViewFooter(this));
                                isLoadMore = false;
                                xRefreshView.stopLoadMore(true);
                            }else {
                                xRefreshView.setLoadComplete(false);
                            }
                        }else {
                            xRefreshView.stopLoadMore(true);
                        }
                    }else{
                        xRefreshView.setLoadComplete(true);
                    }
                }else {
                    // With no records at all, the footer is removed and isLoadMore is reset, so
                    // the next full first page adds the footer back.
                    adapter.setCustomLoadMoreView(null);
                    isLoadMore = true;
                }
                adapter.notifyDataSetChanged();
                loadingView.setVisibility(View.GONE);
                break;
            // Code 2 means the request failed. page is stepped back so the next load-more asks for
            // the same page again, and it never drops below 1.
            case 2:
                xRefreshView.stopRefresh(false);
                if (page > 1) {
                    page--;
                }
                xRefreshView.setLoadComplete(false);
                loadingView.setVisibility(View.GONE);
                break;
            // Code 3 reloads from page 1 with the loading overlay shown and an empty search.
            case 3:
                datas.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                getDatas(true,"");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_alarmlog);
        handler = new HandlerUtil.HandlerMessage(this);
        initView();
        initData();
    }

    protected void initView(){
        loadingView = findViewById(R.id.ll_loading);
        xRefreshView = findViewById(R.id.refreshLayout);
        // Load-more starts enabled; handlerMessage later switches it between more-available and
        // complete.
        xRefreshView.setPullLoadEnable(true);

        rvAlarmlog = findViewById(R.id.rv_alarmlog);
        rvAlarmlog.setHasFixedSize(true);

        tvDate = findViewById(R.id.tv_Date);
        etAlarmlog = findViewById(R.id.et_alarmlog);
        etAlarmlog.addTextChangedListener(tw);

        tvState = findViewById(R.id.tv_state);
        ivState = findViewById(R.id.iv_state);
        tvAlarmlogName = findViewById(R.id.tv_alarmlogName);
        ivAlarmlogimage = findViewById(R.id.iv_alarmlogimage);
        tvAlarmlogName.setText("电气火灾");
        tvState.setText("全部历史");

        popuList.add("电气火灾");
        popuList.add("智慧空开");
        popuList.add("全电量监控");

        popuList1.add("全部历史");
        popuList1.add("报警历史");
        popuList1.add("离线历史");
    }

    protected void initData(){
        // The list starts on the current month.
        dateTime = new SimpleDateFormat("yyyy-MM").format(new Date());
        tvDate.setText(dateTime);
        adapter = new ZHYDAlarmLogAdapter(this, datas);
        rvAlarmlog.setAdapter(adapter);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvAlarmlog.setLayoutManager(manager);
        xRefreshView.setPinnedTime(1000);

        xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener(){
            @Override
            public void onRefresh(boolean isPullDown) {
                datas.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                getDatas(false,etAlarmlog.getText().toString().trim());
            }
            @Override
            public void onLoadMore(boolean isSilence) {
                // page is increased before the request; case 2 in handlerMessage undoes this on
                // failure.
                page++;
                getDatas(false,etAlarmlog.getText().toString().trim());
            }
        });

        adapter.setOnItemClickLitenter(new RvOnItemClickLitener() {
            @Override
            public void rvOnItemClick(View view, int position) {
                try {
                    // A reload may have just cleared the list, so a tap on an empty list only
                    // shows a wait message.
                    if(datas != null && datas.size() > 0) {
                        Intent intent=new Intent(ZHYDAlarmLogActivity.this, ZHYDAlarmHistoricalActivity.class);
                        // The keys "ZhydHistoryGetById" and "equipment_type" are the ones
                        // ZHYDAlarmHistoricalActivity reads in onCreate. The record is passed as a
                        // Serializable extra.
                        intent.putExtra("ZhydHistoryGetById",datas.get(position));
                        intent.putExtra("equipment_type", equipment_type);
                        startActivity(intent);

                    }else{
                        ToastUtils.showToast(ZHYDAlarmLogActivity.this,"正在刷新数据，请稍后...");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        getDatas(true,"");
    }

	@Override
	protected void onResume() {
		super.onResume();
		// ZHYDAlarmHistoricalActivity sets this flag after a successful edit. It is reset here so
		// that one edit causes one reload.
		if (StaticDatas.isRefresh){
			datas.clear();
			adapter.notifyDataSetChanged();
			page = 1;
			getDatas(false,"");
			StaticDatas.isRefresh = false;
		}
	}

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        StaticDatas.isActivity = 120;
    }

    //发送数据
    private void getDatas(boolean isFrist,String searchText) {
		// Only callers passing true show the full-screen loading view: the first load, the filter
		// and date changes, and code 3. Refresh, load-more and search rely on the refresh view
		// alone.
		if(isFrist){
			loadingView.setVisibility(View.VISIBLE);
		}
        yearmonth = dateTime.replace("-", "");

        Map<String, String> map = new HashMap<String, String>();
        map.put("token",StaticDatas.token);
        map.put("equipment_type", equipment_type);
        map.put("type", type);
        map.put("yearmonth", yearmonth);
        map.put("searchtext", searchText);
        map.put("page", page + "");
        map.put("rows", rows + "");
        map.put("Content-Type", "application/json");
        // datas is passed in with the handler, and handlerMessage reads its size after the reply
        // arrives.
        IntefaceManager.sendZhydHistoryGetURL(map, handler, datas);
    }

	//点击事件
	public void typeAction(View view) {
		ListPopupMenu listPopupMenu = new ListPopupMenu(this, view,tvAlarmlogName,ivAlarmlogimage, popuList);
		listPopupMenu.setPopupListener(this);
		listPopupMenu.show();
	}
	public void stateAction(View view) {
		ListPopupMenu listPopupMenu = new ListPopupMenu(this, view,tvState,ivState, popuList1);
		listPopupMenu.setPopupListener(popupLis);
		listPopupMenu.show();
	}
	public void DateAction(View view) {
		TimeChoose();
	}
	public void backAction(View view) {
		finish();
	}

	//时间选择
    private void TimeChoose() {
        TimeDialog timeDialog = new TimeDialog();
        timeDialog.setActivityTimeChoose(this, dateTime,2);
        timeDialog.setOnItemClickLitenter(new TimeDialog.TimeOnClick() {

            @Override
            public void confirm(String time) {
                L.i("time====>" + time);
                // Confirming replaces dateTime, so the yearmonth of the next request follows the
                // picked month.
                dateTime = time;
                tvDate.setText(dateTime);
                datas.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                // Changing the month resets paging and sends an empty search, though the text box
                // keeps its content.
                getDatas(true,"");
            }
        });
    }

	@Override
	public void onPopupMenuListener(TextView textView, int position) {
		L.i("textView====>"+textView.getText().toString());
		L.i("tvAlarmlogName====>"+tvAlarmlogName.getText().toString());
		L.i("position====>"+position);
		// Picking the label already chosen does nothing. The comparison uses the label text, not
		// the position.
		if(strType.equals(textView.getText().toString())) {
			return;
		}else {
			strType =  textView.getText().toString();
			// datas and page are reset before the device code changes, so the next fetch starts a
			// fresh list.
			datas.clear();
			page = 1;
			switch (position) {
				case 0:
					equipment_type = "DQHZ";
					break;
				case 1:
					equipment_type = "ZHKK";
					break;
				case 2:
					equipment_type = "QDLJK";
					break;
			}
			// The request is sent with an empty search text, whatever the text box holds.
			getDatas(true,"");
		}
	}

	/**
	 * Listener for the record-type menu, kept separate from the activity's own listener, which
	 * serves the device-type menu.
	 */
	PopupMenuListener popupLis = new PopupMenuListener() {

		@Override
		public void onPopupMenuListener(TextView textView, int position) {
			if(strState.equals(textView.getText().toString())) {
				return;
			}else {
				strState =  textView.getText().toString();
				datas.clear();
				page = 1;
				switch (position) {
					case 0:
						// Position 0 sends an empty type, unlike the ALARM default set in the
						// field.
						type = "";
						break;
					case 1:
						type = "ALARM";
						break;
					case 2:
						type = "OFFLINE";
						break;
					case 3:
						type = "HEART";
						break;
				}
				getDatas(true,"");
			}
		}
	};
}

/*
 * Shows the water-monitoring devices of one project in a two-column grid, paged and filtered both
 * by search text and by a status picked from a popup menu. getDatas sends the status, page, rows,
 * search text and project id, and handlerMessage reads the size of the shared list datas
 * afterwards to set up or close load-more. Search edits, pull-to-refresh and a new status each
 * clear datas and restart at page 1. Tapping a device opens its detail screen with its ID. pwDatas
 * fills the popup choices before the menu can be opened.
 */
package com.dalnobex.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XRefreshViewFooter;
import com.dalnobex.adapter.SHUIEquipmentAdapter;
import com.dalnobex.common.IntefaceManager;
import com.dalnobex.common.StaticDatas;
import com.dalnobex.mInterface.PopupMenuListener;
import com.dalnobex.mInterface.RvOnItemClickLitener;
import com.dalnobex.model.ZhydDetectorlistGet;
import com.dalnobex.toole.HandlerUtil;
import com.dalnobex.toole.L;
import com.dalnobex.view.ListPopupMenu;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 水资源监控
 *
 */
public class SHUIEquipmentListActivity extends BaseActivity implements HandlerUtil.OnReceiveMessage, PopupMenuListener{

	private GridLayoutManager layoutManager;
	private RecyclerView recyclerView;
	private SHUIEquipmentAdapter adapter;
	private RelativeLayout loadingView;
	private HandlerUtil.HandlerMessage handler;
	private String projectID = "";
	private List<ZhydDetectorlistGet> datas = new ArrayList<ZhydDetectorlistGet>();
	/**
	 * Choices for the status popup, filled by pwDatas; the picked text is sent unchanged as
	 * status.
	 */
	private List<String> alarmTypes = new ArrayList<String>();
	private EditText etEquipment;
	private int page = 1;
	private int rows = 10;
	/**
	 * Status sent with each request; it starts as "全部" and changes only through the popup.
	 */
	private String State = "全部";
	private TextView tvProjectName;
	private ImageView ivProjectimage;
	/**
	 * Public because SHUIEquipmentAdapter reads it to label alarming rows.
	 */
	public String StrType = "全部";
	private XRefreshView xRefreshView;
	public boolean isDfooter = true;
	private boolean isLoadMore = true;
	@Override
	public void handlerMessage(Message msg) {
		switch (msg.what) {
		case 1:
			xRefreshView.stopRefresh();
			if (datas.size() > 0) {
				// Fewer than 10 rows in all means at most one partial page, so the footer is
				// removed and the flag is reset; for example, page 1 with 7 rows takes this path.
				if (datas.size() > 9) {
					// With rows 10, page 2 holding 20 rows gives 20 > 19, so more may follow; 15
					// rows ends loading and also clears isLoadMore.
					if (datas.size() > (rows*page-1)) {
						if (page == 1) {
							// Only the first full first page fits the footer; later ones only
							// re-enable load-more.
							if (isLoadMore) {
								adapter.setCustomLoadMoreView(new XRefreshViewFooter(SHUIEquipmentListActivity.this));
								isLoadMore = false;
								xRefreshView.stopLoadMore(true);
							}else{
								xRefreshView.setLoadComplete(false);
							}
						}else{
							xRefreshView.stopLoadMore(true);
						}
					} else {
						xRefreshView.setLoadComplete(true);
						isLoadMore = false;
					}
				}else{
					adapter.setCustomLoadMoreView(null);
					isLoadMore = true;
				}
			} else {
				adapter.setCustomLoadMoreView(null);
				isLoadMore = true;
			}
			adapter.notifyDataSetChanged();
			loadingView.setVisibility(View.GONE);
			break;
		case 2:
			// On failure, the refresh stops as failed, a load-more page step is undone so the same
			// page is asked for again, and load-more stays available.
			xRefreshView.stopRefresh(false);
			if (page > 1) {
				page--;
			}
			xRefreshView.setLoadComplete(false);
			loadingView.setVisibility(View.GONE);
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_smokeequipmentlist);
		projectID = getIntent().getStringExtra("projectID");
		// A missing extra becomes empty text, so cid is never null in the request.
		if (projectID != null && projectID.length() < 1) {
			projectID = "";
		}else if(projectID == null){
			projectID = "";
		}
		handler = new HandlerUtil.HandlerMessage(this);
		// Fills the popup choices; this has to happen before projectAction can open the menu.
		pwDatas();
		initView();
		initData();
	}

	protected void initView() {
		loadingView = (RelativeLayout) findViewById(R.id.rl_loading);
		xRefreshView = (XRefreshView) findViewById(R.id.refreshLayout);
		xRefreshView.setPullLoadEnable(true);
		recyclerView = (RecyclerView) findViewById(R.id.rv_equipmentList);
		recyclerView.setHasFixedSize(true);
		// Created here and attached in initData, so initView has to run first.
		layoutManager = new GridLayoutManager(this,2);
		etEquipment = (EditText) findViewById(R.id.et_equipment);
		etEquipment.addTextChangedListener(tw);
		tvProjectName = (TextView) findViewById(R.id.tv_projectName);
		ivProjectimage = (ImageView) findViewById(R.id.iv_projectimage);
		// The header starts with the current status label, "全部".
		tvProjectName.setText(StrType);
	}

	protected void initData() {
		adapter = new SHUIEquipmentAdapter(datas, this);
		recyclerView.setAdapter(adapter);
		recyclerView.setLayoutManager(layoutManager);
		xRefreshView.setPinnedTime(1000);
		xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
			@Override
			public void onRefresh(boolean isPullDown) {
				page = 1;
				datas.clear();
				adapter.notifyDataSetChanged();
				getDatas(false, etEquipment.getText().toString().trim());
			}
			@Override
			public void onLoadMore(boolean isSilence) {
				page++;
				getDatas(false, etEquipment.getText().toString().trim());
			}
		});
		adapter.setOnItemClickLitenter(new RvOnItemClickLitener() {
			@Override
			public void rvOnItemClick(View v, int position) {
				L.i("position===>"+position);
				// A tap on an empty list is ignored.
				if (datas != null && datas.size() > 0) {
					Intent intent = new Intent(SHUIEquipmentListActivity.this, SHUIEquipmentActivity.class);
					intent.putExtra("ID", datas.get(position).getID());
					startActivity(intent);
				}
			}
		});
		// Only this first load shows the loading overlay, with no search text.
		getDatas(true, "");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		handler.removeCallbacksAndMessages(null);
	}
	
	private void getDatas(boolean isLoadingView,String searchText){
		if (isLoadingView) {
			loadingView.setVisibility(View.VISIBLE);
		}
		Map<String, String> params = new HashMap<String, String>();
    	params.put("token", StaticDatas.token);
    	params.put("gid", "");
    	params.put("status", State);
    	params.put("page", page+"");
    	params.put("rows", rows+"");
    	params.put("searchtext", searchText);
    	params.put("cid", projectID);
    	params.put("Content-Type", "application/json");
		// This is the same list the adapter was built on. handlerMessage decides paging from its
		// size after the reply. A failed request is only logged there, so no 2 comes back.
		IntefaceManager.sendShuiDetectorListGetURL(params, handler, datas);
	}
	
	//返回事件
		public void backAction(View view) {
			finish();
		}

		//项目事件
		public void projectAction(View view) {
			// Passes the header text and icon views along with the choices; the pick comes back to
			// onPopupMenuListener.
			ListPopupMenu mListPopupMenu = new ListPopupMenu(this,view,tvProjectName,ivProjectimage,alarmTypes);
			mListPopupMenu.setPopupListener(this);
			mListPopupMenu.show();
		}
		
	//初始化列表数据
	private void pwDatas() {
		alarmTypes.add("全部");
		alarmTypes.add("正常");
		alarmTypes.add("离线");
		alarmTypes.add("报警");
		alarmTypes.add("故障");
	}

	/**
	 * 弹出项回调
	 */
	@Override
	public void onPopupMenuListener(TextView tv, int position) {
		// Picking the current status again does nothing. A new status resets page and the list,
		// stores the text in both State and StrType, and reloads with the overlay and the current
		// search text.
		if (!StrType.equals(tv.getText().toString())) {
			page = 1;
			datas.clear();
			adapter.notifyDataSetChanged();
			isDfooter = true;
			State = tv.getText().toString();
			StrType = tv.getText().toString();
			getDatas(true, etEquipment.getText().toString().trim());
		}
	}
	private TextWatcher tw = new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			// Each edit restarts at page 1 with the untrimmed text, keeping the chosen status.
			datas.clear();
			adapter.notifyDataSetChanged();
			page = 1;
			getDatas(false,s.toString());
			L.i("--s=====>" + s);
		}
	};
}

/*
 * Lists customer projects in pages of 15 with a search box, and opens the equipment list for a
 * tapped project. getDatas sends the page, rows and search text through IntefaceManager, together
 * with the shared datas list and the handler. handlerMessage then decides from datas.size()
 * whether more pages may exist. Pull-down refresh and each search edit clear the list and restart
 * at page 1, while load-more increments page without clearing the entries.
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
import android.widget.RelativeLayout;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XRefreshViewFooter;
import com.dalnobex.adapter.SmokeProjectAdapter;
import com.dalnobex.common.IntefaceManager;
import com.dalnobex.common.StaticDatas;
import com.dalnobex.mInterface.RvOnItemClickLitener;
import com.dalnobex.model.SysCustomerUserGet;
import com.dalnobex.toole.HandlerUtil;
import com.dalnobex.toole.L;
import com.dalnobex.toole.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 项目列表
 * 
 */
public class SmokeProjectListActivity extends BaseActivity implements
		HandlerUtil.OnReceiveMessage {

	private List<SysCustomerUserGet> datas = new ArrayList<SysCustomerUserGet>();
	private RecyclerView rvProjectList;
	private RelativeLayout loadingView;
	private HandlerUtil.HandlerMessage handler;
	/**
	 * rows is the page size; handlerMessage assumes it is 15 in its page*15 check.
	 */
	private int page = 1, rows = 15;
	private SmokeProjectAdapter adapter;
	private XRefreshView xRefreshView;
	/**
	 * True until a load-more footer has been attached; an empty result sets it back to true.
	 */
	private boolean isLoadMore = true;
	private EditText etProject;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_projectlist);
		handler = new HandlerUtil.HandlerMessage(this);
		initView();
		initData();
	}

	protected void initView() {
		xRefreshView = (XRefreshView) findViewById(R.id.refreshLayout);
		
		xRefreshView.setPullLoadEnable(true);
		rvProjectList = (RecyclerView) findViewById(R.id.rv_projectList);
		rvProjectList.setHasFixedSize(true);
		loadingView = (RelativeLayout) findViewById(R.id.rl_loading);
		etProject = (EditText) findViewById(R.id.et_project);
		etProject.addTextChangedListener(tw);
	}

	protected void initData() {
		adapter = new SmokeProjectAdapter(this, datas);
		rvProjectList.setAdapter(adapter);
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		rvProjectList.setLayoutManager(layoutManager);

		xRefreshView.setPinnedTime(1000);
		xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {

			@Override
			public void onRefresh(boolean isPullDown) {
				datas.clear();
				adapter.notifyDataSetChanged();
				// Restarting at page 1 makes the first-page branch in handlerMessage apply.
				page=1;
				getDatas(false,etProject.getText().toString());
			}

			@Override
			public void onLoadMore(boolean isSilence) {
				// page is advanced before the request; handlerMessage case 2 steps it back, so the
				// same page is asked for again next time.
				page++;
				getDatas(false,etProject.getText().toString());
			}
		});
		// 点击事件
		adapter.setOnItemClickLitenter(new RvOnItemClickLitener() {
			@Override
			public void rvOnItemClick(View view, int position) {
				try {
					if (datas != null && datas.size() > 0) {
						Intent intent = new Intent(SmokeProjectListActivity.this,
								SmokeEquipmentListActivity.class);
						// The project's CID is passed as projectID to the equipment list.
						intent.putExtra("projectID", datas.get(position).getCID());
						startActivity(intent);
					}else{
						// An empty list means a clear-and-reload is under way, so the tap shows a
						// wait message instead.
						ToastUtils.showToast(SmokeProjectListActivity.this, "正在刷新数据，请稍后...");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		getDatas(true,"");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		handler.removeCallbacksAndMessages(null);

	}

	@Override
	public void handlerMessage(Message msg) {
		switch (msg.what) {
		case 1:
			xRefreshView.stopRefresh();
			if (datas.size() > 0) {
				// The list is full through this page when it holds at least page*15 entries, so
				// another page may exist. On page 2, 30 entries pass (30 > 29) and load-more stays
				// open, while 22 entries fail and setLoadComplete(true) ends loading.
				if (datas.size() > page*15-1) {
					if (page == 1) {
						// On the first full first page the footer is attached once and remembered;
						// later full first pages only reopen loading.
						if (isLoadMore) {
							adapter.setCustomLoadMoreView(new XRefreshViewFooter(
									this));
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
				}
			}else{
				// With no entries the footer is dropped, so it can be attached again on the next
				// full first page.
				adapter.setCustomLoadMoreView(null);
				isLoadMore = true;
			}
			adapter.notifyDataSetChanged();
			loadingView.setVisibility(View.GONE);
			break;
		case 2:
			xRefreshView.stopRefresh(false);
			// Undoes the increment from onLoadMore so a retry asks for the same page; page never
			// drops below 1.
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

	/**
	 * 请求数据
	 * 
	 * @param isLaoding
	 */
	private void getDatas(boolean isLaoding,String searchText) {
		if (isLaoding) {
			loadingView.setVisibility(View.VISIBLE);
		}
		Map<String, String> map = new HashMap<String, String>();
		map.put("token", StaticDatas.token);
		map.put("page", page + "");
		map.put("rows", rows + "");
		// Search text from the box; it is empty on the first load.
		map.put("searchtext", searchText);
		map.put("agentid", "");
		map.put("areaid", "");
		map.put("industryid", "");
		map.put("Content-Type", "application/json");
		IntefaceManager.sendSysCustomerUserGetURL(map, handler, datas);

	}
	
	/**
	 * 返回事件
	 * 
	 * @param v
	 */
	public void backAction(View v) {
		finish();
	}
	
	private TextWatcher tw=new TextWatcher() {
		
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			
		}
		
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
			
		}
		
		@Override
		public void afterTextChanged(Editable s) {
			// Runs on every edit, restarting from page 1 with the typed text.
			datas.clear();
			// Notifying right after clearing keeps the RecyclerView from showing rows that are no
			// longer in datas while the request runs.
			adapter.notifyDataSetChanged();
			page = 1;
			getDatas(false,s.toString());
			L.i("--s=====>"+s);
		}
	};
 
}

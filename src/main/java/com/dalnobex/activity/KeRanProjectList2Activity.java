/*
 * Lets the user pick a customer project from a paged, searchable list and returns it to the
 * caller. getDatas sends the page, rows and search text to IntefaceManager together with the
 * shared datas list and the handler. Message 1 then updates the load-more footer from the list
 * size, and message 2 rolls back the page counter. Tapping a row sets result code 300 with
 * projectID and projectName extras and finishes, so the caller must check that code in its result
 * handling. Pull-to-refresh and search edits restart at page 1 on an emptied list.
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
import com.dalnobex.adapter.ZHYDProject2Adapter;
import com.dalnobex.application.MantonApplication;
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

public class KeRanProjectList2Activity extends BaseActivity implements HandlerUtil.OnReceiveMessage {

	private RecyclerView rvProjectList;
	private List<SysCustomerUserGet> datas = new ArrayList<SysCustomerUserGet>();
	private ZHYDProject2Adapter adapter;
	private HandlerUtil.HandlerMessage handler;
	private RelativeLayout loadingView;
	private int page = 1;
	/**
	 * Fifteen rows per page; this value also drives the footer arithmetic in handlerMessage.
	 */
	private int rows = 15;
	private XRefreshView xRefreshView;
	private boolean isLoadMore = true;
	private EditText etProject;
	@Override
	public void handlerMessage(Message msg) {
		switch (msg.what) {
		case 1:
			xRefreshView.stopRefresh();
			if (datas.size() > 0) {
				// size > rows*page-1 means the last request filled its page. With rows 15, page 1
				// holding 15 items (more than 14) installs the footer the first time; 8 items mark
				// loading complete; page 3 with 45 items keeps load-more open. There is no
				// minimum-size branch here, and a short result leaves isLoadMore unchanged.
				if (datas.size() > (rows*page-1)) {
					if (page == 1) {
						if (isLoadMore) {
							adapter.setCustomLoadMoreView(new XRefreshViewFooter(KeRanProjectList2Activity.this));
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
				}
			} else {
				// An empty result removes the footer and re-arms it for the next full first page.
				adapter.setCustomLoadMoreView(null);
				isLoadMore = true;
			}
			adapter.notifyDataSetChanged();
			loadingView.setVisibility(View.GONE);
			break;
		case 2:
			xRefreshView.stopRefresh(false);
			// Undoes the increment made in onLoadMore, so the next load-more retries the same
			// page.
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
		setContentView(R.layout.act_projectlist2);
		handler = new HandlerUtil.HandlerMessage(this);
		MantonApplication.addEquipmentActivity(this);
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
		adapter = new ZHYDProject2Adapter(KeRanProjectList2Activity.this, datas);
		rvProjectList.setAdapter(adapter);
		LinearLayoutManager manager = new LinearLayoutManager(KeRanProjectList2Activity.this);
		rvProjectList.setLayoutManager(manager);
		xRefreshView.setPinnedTime(1000);
		xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
			@Override
			public void onRefresh(boolean isPullDown) {
				// The list is emptied and redrawn before page is reset and page 1 is requested
				// with the trimmed text.
				datas.clear();
				adapter.notifyDataSetChanged();
				page = 1;
				getDatas(false, etProject.getText().toString().trim());
			}
			@Override
			public void onLoadMore(boolean isSilence) {
				page++;
				getDatas(false, etProject.getText().toString().trim());
			}
		});
		adapter.setOnItemClickLitenter(new RvOnItemClickLitener() {
			@Override
			public void rvOnItemClick(View v, int position) {
				// Any exception here is printed and swallowed, leaving the picker open with no
				// result set.
				try {
					if (datas != null && datas.size() > 0) {
						Intent intent = new Intent();
						intent.putExtra("projectID", datas.get(position).getCID());
						intent.putExtra("projectName", datas.get(position).getC_NAME());
						setResult(300, intent);
						finish();
					}else{
						// While the list is empty, a tap only shows a please-wait toast.
						ToastUtils.showToast(KeRanProjectList2Activity.this, "刷新数据中，请稍后...");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		// Only the first load shows the loading overlay, and it uses an empty search.
		getDatas(true, "");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops pending result messages so none reach views after the activity is destroyed.
		handler.removeCallbacksAndMessages(null);
	}
	
	private void getDatas(boolean isLoadingView,String searchText){
		if (isLoadingView) {
			loadingView.setVisibility(View.VISIBLE);
		}
		Map<String, String> params = new HashMap<String, String>();
    	params.put("token", StaticDatas.token);
    	params.put("page", page+"");
    	params.put("rows", rows+"");
    	params.put("searchtext", searchText);
    	// The agent and area filters are always sent empty.
    	params.put("agentid", "");
    	params.put("areaid", "");
    	params.put("Content-Type", "application/json");
		IntefaceManager.sendSysCustomerUserGetURL(params, handler, datas);
	}
	
	//返回事件
	public void backAction(View view) {
		finish();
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
			// Every edit restarts from page 1 and sends a request with the untrimmed text.
			datas.clear();
			adapter.notifyDataSetChanged();
			page = 1;
			getDatas(false,s.toString());
			L.i("--s=====>" + s);
		}
	};
}

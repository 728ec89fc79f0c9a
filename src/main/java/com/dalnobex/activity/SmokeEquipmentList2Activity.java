/*
 * Lets the user pick a smoke detector from a paged, searchable list and hands its ID and NAME back
 * to the calling screen. initData binds an adapter to the shared datas list. getDatas then sends
 * the page, row count, search text and project id to IntefaceManager, together with the handler
 * and that same list. handlerMessage reads datas to set the footer and load-more state.
 * Pull-to-refresh and every edit of the search box reset page to 1 and clear datas before
 * requesting, while load-more only raises page. Tapping a row sets result code 300 and finishes.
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
import com.dalnobex.adapter.SmokeEquipment2Adapter;
import com.dalnobex.application.MantonApplication;
import com.dalnobex.common.IntefaceManager;
import com.dalnobex.common.StaticDatas;
import com.dalnobex.mInterface.RvOnItemClickLitener;
import com.dalnobex.model.SmokeDetectorlistGet;
import com.dalnobex.toole.HandlerUtil;
import com.dalnobex.toole.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 烟感设备选择界面
 *
 */
public class SmokeEquipmentList2Activity extends BaseActivity implements HandlerUtil.OnReceiveMessage {

	private SmokeEquipment2Adapter adapter;
	/**loading动画*/
	private RelativeLayout loadingView;
	private XRefreshView xRefreshView;
	private RecyclerView rvList;
	private EditText etEquipment;
	private String projectID = "";
	/**
	 * The same list is given to the adapter and to each request; refresh and search edits clear it
	 * and notify the adapter, so the screen is redrawn empty before new rows arrive.
	 */
	private List<SmokeDetectorlistGet> datas = new ArrayList<SmokeDetectorlistGet>();
	/**
	 * page counts from 1 and rows is the page size sent to the server; handlerMessage compares
	 * datas.size() with rows * page - 1 to judge whether another page may exist.
	 */
	private int page = 1,rows = 20;
	private String status = "0";
	private HandlerUtil.HandlerMessage handler;
	/**
	 * True while no custom load-more footer is installed. It is set false once the first full page
	 * adds the footer, and back to true when a load returns no rows and the footer is removed.
	 */
	private boolean isLoadMore = true;

	@Override
	public void handlerMessage(Message msg) {
		// Message 1 is treated as a finished load whose rows are already in datas; message 2 is
		// treated as a failed load.
		switch (msg.what) {
		case 1:
			xRefreshView.stopRefresh();
			if (datas.size() > 0) {// 有数据返回
				// Evaluated as rows * page - 1, so with rows 20 on page 2 the test is size > 39:
				// 40 rows keep load-more open, while 35 rows mark loading complete.
				if (datas.size() > (rows * page-1)) {// 还有数据
					if (page == 1) {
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
				}else{
					xRefreshView.setLoadComplete(true);
				}
			}else{
				adapter.setCustomLoadMoreView(null);
				isLoadMore = true;
			}
			adapter.notifyDataSetChanged();
			loadingView.setVisibility(View.GONE);
			break;
		case 2:
			xRefreshView.stopRefresh(false);
			xRefreshView.setLoadComplete(false);
			// Undoes the increment made by onLoadMore so the next load-more asks for the same page
			// again; page 1 is not lowered.
			if (page > 1) {
				page -= 1;
			}
			loadingView.setVisibility(View.GONE);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_equipmentlist2);
		projectID = getIntent().getStringExtra("projectID");
		// A missing or empty extra leaves projectID as an empty string, so the cid parameter is
		// never null.
		if (null != projectID && projectID.length() < 1) {
			projectID = "";
		} else if (null == projectID ) {
			projectID = "";
		}
		this.handler = new HandlerUtil.HandlerMessage(this);
		MantonApplication.addEquipmentActivity(this);
		initView();
		initData();
	}

	protected void initView() {
		loadingView = (RelativeLayout) findViewById(R.id.rl_loading);
		xRefreshView = (XRefreshView) findViewById(R.id.refreshLayout);
		xRefreshView.setPullLoadEnable(true);
		rvList=(RecyclerView)findViewById(R.id.rv_list);
		rvList.setHasFixedSize(true);
		etEquipment=(EditText)findViewById(R.id.et_equipment);
		etEquipment.addTextChangedListener(searchTextWatcher);
	}
	
	protected void initData() {
		adapter = new SmokeEquipment2Adapter(this, datas);
		rvList.setAdapter(adapter);
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		rvList.setLayoutManager(layoutManager);

		// 设置刷新完成以后,headerview固定的时间
		xRefreshView.setPinnedTime(1000);
		xRefreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
			@Override
			public void onRefresh(boolean isPullDown) {
				page = 1;
				datas.clear();
				adapter.notifyDataSetChanged();
				// Refresh and load-more send the trimmed search text, whereas the text watcher
				// sends the box content untrimmed.
				getDatas(false,etEquipment.getText().toString().trim());
			}

			@Override
			public void onLoadMore(boolean isSilence) {
				page += 1;
				getDatas(false,etEquipment.getText().toString().trim());
			}
		});

		adapter.setOnItemClickLitenter(new RvOnItemClickLitener() {

			@Override
			public void rvOnItemClick(View view, int position) {
				try {
					// While a refresh or search has cleared datas, a tap only shows a wait toast
					// instead of reading a row that is gone.
					if (datas != null && datas.size() > 0) {
						Intent intent = new Intent();
						intent.putExtra("ID", datas.get(position).getID());
						intent.putExtra("NAME", datas.get(position).getNAME());
						// The caller receives result code 300 with the ID and NAME extras of the
						// tapped row.
						setResult(300, intent);
						finish();
					}else{
						ToastUtils.showToast(SmokeEquipmentList2Activity.this, "正在刷新数据，请稍后...");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		// The first load shows the loading overlay and sends no search text.
		getDatas(true,"");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears queued messages on the handler so that a late result is not handled after the
		// activity is destroyed.
		handler.removeCallbacksAndMessages(null);
	}

	/**
	 * 加载设备列表
	 * 
	 * @param isRefresh 是否显示loading动画
	 */
	private void getDatas(boolean isRefresh,String searchStr) {
		// isRefresh only decides whether the overlay appears; handlerMessage hides it again for
		// both message 1 and message 2.
		if (isRefresh) {
			loadingView.setVisibility(View.VISIBLE);
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("token", StaticDatas.token);
		params.put("gid", "");
		params.put("page", "" + page);
		params.put("rows", "" + rows);
		params.put("searchtext", searchStr);
		params.put("cid", projectID);
		params.put("Content-Type", "application/json");
		IntefaceManager.sendSmokeDetectorlistGetURL(params, handler, datas);
	}

	public void backAction(View view) {
		finish();
	}

	/**
	 * 输入框输入值变化监听
	 */
	private TextWatcher searchTextWatcher = new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			// Every change to the box, including each typed character, restarts at page 1 with a
			// fresh request.
			datas.clear();
			adapter.notifyDataSetChanged();
			page = 1;
			getDatas(false, s.toString());
		}
	};

}

/*
 * Lists smoke detectors in a two-column grid that can be paged, searched and filtered by state,
 * and opens a detail screen for the tapped one. getDatas sends page, rows, search text, the
 * selected state label and project id to IntefaceManager, together with the handler and the shared
 * datas list. handlerMessage then uses the size of datas to manage the load-more footer. The state
 * filter comes from a popup built over the labels that pwDatas loads in onCreate, and the chosen
 * label returns through onEquipmentTypeClick, which reloads from page 1.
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
import com.dalnobex.adapter.SmokeEquipmentAdapter;
import com.dalnobex.common.IntefaceManager;
import com.dalnobex.common.StaticDatas;
import com.dalnobex.mInterface.RvOnItemClickLitener;
import com.dalnobex.model.SmokeDetectorlistGet;
import com.dalnobex.toole.HandlerUtil;
import com.dalnobex.toole.L;
import com.dalnobex.view.PWEquipmentState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 烟感设备列表
 *
 */
public class SmokeEquipmentListActivity extends BaseActivity implements HandlerUtil.OnReceiveMessage,PWEquipmentState.EquipmentPopupListener {

	private SmokeEquipmentAdapter adapter;
	/**loading动画*/
	private RelativeLayout loadingView;
	private XRefreshView xRefreshView;
	private RecyclerView recyclerView;
    /**
     * Created in initView but attached only in initData, after the adapter is set.
     */
    private GridLayoutManager layoutManager;
	private EditText etEquipment;
	private TextView tvProjectName;
	private ImageView ivProjectimage;
	private String projectID = "";
	private List<SmokeDetectorlistGet> datas = new ArrayList<SmokeDetectorlistGet>();
	/**
	 * Labels shown in the state popup, filled once by pwDatas.
	 */
	private List<String> alarmTypes=new ArrayList<String>();
	/**
	 * Ten rows per page, so a first load returning fewer than 10 rows is treated as a single short
	 * page.
	 */
	private int page = 1,rows = 10;
	/**
	 * State is sent as the status parameter and StrType is the label used to detect a change; both
	 * hold the selected filter label and start as 全部.
	 */
	private String State="全部";
	private String StrType="全部";
	private HandlerUtil.HandlerMessage handler;
	public boolean isDfooter = true;
	private boolean isLoadMore = true;
	

	

	@Override
	public void handlerMessage(Message msg) {
		switch (msg.what) {
		case 1:
			xRefreshView.stopRefresh();
			if (datas.size() > 0) {// 有数据返回
				// With fewer than 10 rows the footer is removed and isLoadMore reset, just as when
				// nothing came back.
				if(datas.size()>9){
					// Evaluated as rows * page - 1. On page 1 this is 9, so exactly 10 rows keep
					// load-more open; on page 3 a total of 25 rows does not exceed 29, so loading
					// is marked complete.
					if (datas.size() > (rows * page-1)) {// 还有数据
						if (page == 1) {
							if (isLoadMore) {
								adapter.setCustomLoadMoreView(new XRefreshViewFooter(this));
								isLoadMore = false;
								xRefreshView.stopLoadMore(true);
							} else {
								xRefreshView.setLoadComplete(false);
							}
						}else{
							xRefreshView.stopLoadMore(true);
						}
					}else{
						xRefreshView.setLoadComplete(true);
						// Keeps the footer from being installed again by a later first-page load
						// while loading is complete.
						isLoadMore = false;
					}
				}else{
					adapter.setCustomLoadMoreView(null);
					isLoadMore = true;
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
			// Steps back from the failed load-more page so that a retry requests it again.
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
		setContentView(R.layout.act_smokeequipmentlist);
		projectID = getIntent().getStringExtra("projectID");
		// A missing or empty extra leaves projectID as an empty string for the cid parameter.
		if (null != projectID && projectID.length() < 1) {
			projectID = "";
		} else if (null == projectID ) {
			projectID = "";
		}
		this.handler = new HandlerUtil.HandlerMessage(this);
		// Fills alarmTypes before any popup can be opened.
		pwDatas();
		initView();
		initData();
	}

	protected void initView() {
		loadingView = (RelativeLayout) findViewById(R.id.rl_loading);
		xRefreshView = (XRefreshView) findViewById(R.id.refreshLayout);
		xRefreshView.setPullLoadEnable(true);
		recyclerView=(RecyclerView)findViewById(R.id.rv_equipmentList);
		recyclerView.setHasFixedSize(true); 
        layoutManager = new GridLayoutManager(this, 2);
        
        etEquipment=(EditText)findViewById(R.id.et_equipment);
        etEquipment.addTextChangedListener(tw);
                
        tvProjectName=(TextView) findViewById(R.id.tv_projectName);
		ivProjectimage=(ImageView) findViewById(R.id.iv_projectimage);
		tvProjectName.setText(StrType);
	}

	protected void initData() {
		adapter = new SmokeEquipmentAdapter( datas,this);
		recyclerView.setAdapter(adapter);
		recyclerView.setLayoutManager(layoutManager);
		
		// 设置刷新完成以后,headerview固定的时间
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
				page += 1;
				getDatas(false, etEquipment.getText().toString().trim());
			}
		});
		adapter.setOnItemClickLitenter(new RvOnItemClickLitener() {
			
			@Override
			public void rvOnItemClick(View view, int position) {
				L.i("position===>"+position);
				// Opens the detail screen with the tapped detector's ID; a tap while the list is
				// empty does nothing.
				if (datas != null && datas.size() > 0) {
					Intent intent=new Intent(SmokeEquipmentListActivity.this,SmokeEquipmentActivity.class);
					intent.putExtra("ID", datas.get(position).getID());
					startActivity(intent);
				}
			}
		});
		getDatas(true, "");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		handler.removeCallbacksAndMessages(null);
	}

	/**
	 * 加载设备列表
	 * 
	 * @param isRefresh 是否显示loading动画
	 */
	private void getDatas(boolean isRefresh,String str) {
		if (isRefresh) {
			loadingView.setVisibility(View.VISIBLE);
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("token", StaticDatas.token);
		params.put("gid", "");
		// The selected filter label itself is sent as the status value.
		params.put("status", State);
		params.put("page", "" + page);
		params.put("rows", "" + rows);
		params.put("searchtext", str);//查询关键字
		params.put("cid", projectID);
		params.put("Content-Type", "application/json");
		IntefaceManager.sendSmokeDetectorlistGetURL(params, handler, datas);
	}

	public void backAction(View view) {
		finish();
	}
	
	/**
	 * 展开类型列表
	 * @param view
	 */
	public void projectAction(View view) {
		// Builds a new popup on each tap over alarmTypes and passes it the header text and image
		// views; the choice comes back through onEquipmentTypeClick.
		PWEquipmentState pwEquipmentState=new PWEquipmentState(this, view,tvProjectName,ivProjectimage, alarmTypes);
		pwEquipmentState.setPopupListener(this);
		pwEquipmentState.show();
	}
	
	/**
	 * 输入框输入值变化监听
	 */
	private TextWatcher tw = new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			// Each edit, even a single character, clears the grid and requests page 1 with the
			// current text.
			datas.clear();
			adapter.notifyDataSetChanged();
			page = 1;
			getDatas(false,s.toString());
			L.i("--s=====>"+s);
		}
	};

	@Override
	public void onEquipmentTypeClick(TextView view, int position) {
		L.i("textView===>"+view.getText().toString());
		L.i("position==="+">"+position+"-----------"+"State===>"+State);
		// Picking the label that is already active sends no request.
		if (!StrType.equals(view.getText().toString())) {
			page = 1;
			// The adapter is not notified here; the cleared list is redrawn when handlerMessage
			// handles message 1.
			datas.clear();
			isDfooter = true;
			State =  view.getText().toString();
			StrType = view.getText().toString();
			// A filter change restarts at page 1 with the search box's text.
			getDatas(true, etEquipment.getText().toString().trim());
		}
		
	}


	/**
	 * 初始化报警类型
	 */
	private void pwDatas() {
		// The popup receives the labels in this order, and the first entry matches the initial
		// State and StrType.
		alarmTypes.add("全部");
		alarmTypes.add("正常");
		alarmTypes.add("离线");
		alarmTypes.add("报警");
		alarmTypes.add("故障");
		alarmTypes.add("低电");
	}

	
	
}

/*
 * Lists customer projects in a RecyclerView. Each row shows the project name plus its total,
 * alarm, normal and offline smoke-detector counts. The inflater comes from the constructor's
 * context, and onCreateViewHolder builds holders that look up the five text views.
 * onBindViewHolder fills them by position and attaches a click handler when a listener was set
 * through setOnItemClickLitenter. Binding errors are printed and swallowed.
 */
package com.dalnobex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.dalnobex.activity.R;
import com.dalnobex.mInterface.RvOnItemClickLitener;
import com.dalnobex.model.SysCustomerUserGet;

import java.util.ArrayList;
import java.util.List;

public class SmokeProjectAdapter extends BaseRecyclerAdapter<SmokeProjectAdapter.ViewHolder> {
	private LayoutInflater layoutInflater;
	/**
	 * Replaced by the caller's list in the constructor.
	 */
	private List<SysCustomerUserGet> datas = new ArrayList<SysCustomerUserGet>();
	
	public SmokeProjectAdapter(Context context, List<SysCustomerUserGet> datas) {
		layoutInflater = LayoutInflater.from(context);
		this.datas = datas;
	}	
	private RvOnItemClickLitener mOnItemClickLitener;
	
	@Override  
	public ViewHolder getViewHolder(View view) {
	    return new ViewHolder(view, false);
	}
	    
	@Override  
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
		View v = layoutInflater.inflate(R.layout.lv_item_efproject, parent, false);
		return new ViewHolder(v, true);
	}
	
	@Override  
	public void onBindViewHolder(final ViewHolder holder, final int position, boolean isItem) {
		try {
			// The single & evaluates both sides, so a null list still reaches datas.size(); the
			// resulting NullPointerException is absorbed by the catch below.
			if(((datas!=null)&(datas.size()>0))){
				holder.tvProjectName.setText(datas.get(position).getC_NAME());
				holder.tvProjectNumber.setText(datas.get(position).getSMOKE_TOTAL_NUM());
				holder.tvProjectAlarm.setText(datas.get(position).getSMOKE_ALARM_NUM());
				holder.tvProjectNormal.setText(datas.get(position).getSMOKE_NORMAL_NUM());
				holder.tvProjectOffline.setText(datas.get(position).getSMOKE_OFFLINE_NUM());
				// Without a listener no click handler is attached at bind time.
				if (mOnItemClickLitener != null) {  
		            holder.itemView.setOnClickListener(new View.OnClickListener() {  
		                @Override  
		                public void onClick(View v) {
		                    // The click reports the holder's layout position at click time rather
		                    // than the bound position.
		                    int pos = holder.getLayoutPosition();  
		                    mOnItemClickLitener.rvOnItemClick(holder.itemView,pos);
		                }
		                   
		            });
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
 
	//ViewHolder 类
	public class ViewHolder extends RecyclerView.ViewHolder {  
		private TextView tvProjectName,tvProjectNumber,tvProjectAlarm,tvProjectNormal,tvProjectOffline;
		public int position;
	    /**
	     * Only holders built with isItem true have their text views; getViewHolder's holders leave
	     * them null.
	     */
	    public ViewHolder(View itemView, boolean isItem) {  
	        super(itemView);  
	        if (isItem) {  
	        	tvProjectName = (TextView)itemView.findViewById(R.id.tv_project_name);
	        	tvProjectNumber = (TextView)itemView.findViewById(R.id.tv_project_number);
	        	tvProjectAlarm = (TextView)itemView.findViewById(R.id.tv_project_alarm);
	        	tvProjectNormal = (TextView)itemView.findViewById(R.id.tv_project_normal);
	        	tvProjectOffline = (TextView)itemView.findViewById(R.id.tv_project_offline);
	        }
	    }  
	}
	
	@Override  
	public int getAdapterItemCount() {  
	    // Count follows the list size, so the list must be non-null.
	    return datas.size();  
	}
	
	public void setOnItemClickLitenter(RvOnItemClickLitener listener) {  
	    this.mOnItemClickLitener = listener;  
	}
	
}

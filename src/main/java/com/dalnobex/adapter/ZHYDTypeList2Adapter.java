/*
 * Shows type names as one-line rows in a RecyclerView through the refresh library's
 * BaseRecyclerAdapter. That base class calls the three-argument create and bind methods and takes
 * the row count from getAdapterItemCount. A listener set through setOnItemClickLitenter is
 * attached to each row as it is bound, and it reports the row's layout position when the row is
 * clicked.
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

import java.util.ArrayList;
import java.util.List;

public class ZHYDTypeList2Adapter extends BaseRecyclerAdapter<ZHYDTypeList2Adapter.EFTypeList2ViewHolder>{

	private RvOnItemClickLitener mOnItemClickLitener;
	private List<String> datas = new ArrayList<String>();
	private LayoutInflater layoutInflater;

	public ZHYDTypeList2Adapter(Context context,List<String> type) {

		layoutInflater = LayoutInflater.from(context);
		// Keeps the caller's list, replacing the empty default, so changes to that list show on
		// the next bind.
		datas = type;
	}

	@Override
	public EFTypeList2ViewHolder getViewHolder(View view) {
		// Holders built here skip the text-view lookup, so their tvTypeName stays null; only
		// holders from onCreateViewHolder have it set.
		return new EFTypeList2ViewHolder(view, false);
	}

	@Override
	public EFTypeList2ViewHolder onCreateViewHolder(ViewGroup parent,
													int viewType, boolean b) {
		View v = layoutInflater.inflate(R.layout.lv_item_eftypelist2,
				parent, false);
		return new EFTypeList2ViewHolder(v, true);
	}

	public class EFTypeList2ViewHolder extends RecyclerView.ViewHolder {

		private TextView tvTypeName;
		public int position;

		public EFTypeList2ViewHolder(View itemView, boolean isItem) {
			super(itemView);
			if (isItem) {
				tvTypeName = (TextView) itemView.findViewById(R.id.tv_type_name);

			}
		}
	}

	@Override
	public void onBindViewHolder(final EFTypeList2ViewHolder holder,
								 int position, boolean isItem) {
		try {
			if (datas != null&&datas.size()>0) {

				holder.tvTypeName.setText(datas.get(position));

				// The listener is attached at bind time, so one set after rows were bound only
				// reaches rows bound later.
				if (mOnItemClickLitener != null) {

					holder.itemView.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							// Read when the click happens rather than taken from the bound
							// position, so the index follows the row's current place.
							int pos = holder.getLayoutPosition();
							mOnItemClickLitener.rvOnItemClick(holder.itemView, pos);
						}
					});
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public int getAdapterItemCount() {
		return datas.size();
	}

	public void setOnItemClickLitenter(RvOnItemClickLitener mOnItemClickLitener){
		this. mOnItemClickLitener = mOnItemClickLitener;
	}

}

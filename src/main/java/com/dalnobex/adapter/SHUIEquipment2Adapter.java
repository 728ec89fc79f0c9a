/*
 * Lists detector entries for the second-level SHUI screen as single text rows, each showing the
 * entry's ID with its name in brackets when a name exists. Rows made by onCreateViewHolder have
 * their text view looked up. Clicks reach the listener set through setOnItemClickLitenter only if
 * it was set before the row is bound.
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
import com.dalnobex.model.ZhydDetectorlistGet;

import java.util.ArrayList;
import java.util.List;

/**
 * SHUI二级
 */
public class SHUIEquipment2Adapter extends
		BaseRecyclerAdapter<SHUIEquipment2Adapter.EFEquipment2ViewHolder> {
	private RvOnItemClickLitener mOnItemClickLitener;
	private List<ZhydDetectorlistGet> datas = new ArrayList<>();
	private LayoutInflater layoutInflater;

	public SHUIEquipment2Adapter(Context mContext,
			List<ZhydDetectorlistGet> datas) {
		layoutInflater = LayoutInflater.from(mContext);
		this.datas = datas;
	}

	@Override
	public EFEquipment2ViewHolder getViewHolder(View view) {
		// Holders made here skip the view lookup, so tvDevicesName stays null for them.
		return new EFEquipment2ViewHolder(view, false);
	}

	@Override
	public EFEquipment2ViewHolder onCreateViewHolder(ViewGroup parent,
			int viewType, boolean isItem) {
		View itemView = layoutInflater.inflate(R.layout.lv_item_efequpment2,
				parent, false);
		EFEquipment2ViewHolder vh = new EFEquipment2ViewHolder(itemView, true);
		return vh;
	}

	@Override
	public void onBindViewHolder(final EFEquipment2ViewHolder holder,
			int position, boolean isItem) {
		try {
			if ((null != datas) && (datas.size() > 0)) {
				// A non-null name gives "ID(NAME)": ID A01 with name Pump shows "A01(Pump)". A
				// null name shows the ID alone.
				if (datas.get(position).getNAME() != null) {
					holder.tvDevicesName.setText(datas.get(position).getID()
							+ "(" + datas.get(position).getNAME() + ")");
				} else {
					holder.tvDevicesName.setText(datas.get(position).getID());
				}
				if (mOnItemClickLitener != null) {
					holder.itemView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// The position is read at click time, so it follows the row's current
							// place in the list.
							int pos = holder.getLayoutPosition();
							mOnItemClickLitener.rvOnItemClick(holder.itemView,
									pos);
						}
					});

				}
			}
		} catch (Exception e) {
			// Exceptions while binding are only printed, and the row keeps what it showed before.
			e.printStackTrace();
		}
	}

	@Override
	public int getAdapterItemCount() {
		return datas.size();
	}

	public class EFEquipment2ViewHolder extends
			RecyclerView.ViewHolder {
		public int position;
		private TextView tvDevicesName;

		public EFEquipment2ViewHolder(View itemView, boolean isItem) {
			super(itemView);
			if (isItem) {
				tvDevicesName = (TextView) itemView
						.findViewById(R.id.tv_devices_name);
			}
		}
	}

	public void setOnItemClickLitenter(RvOnItemClickLitener mOnItemClickLitener) {
		this.mOnItemClickLitener = mOnItemClickLitener;
	}

}

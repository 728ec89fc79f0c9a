/*
 * Shows SHUI detector entries as grid cards with a model picture, a state icon, a state text, an
 * optional name and the ID. For each row it first sets the state icon and text from ONLINE and
 * ALARM. It then picks the model picture by MODEL, and for the six known models that are online,
 * setState replaces the state icon. The alarm text comes from the owning activity's StrType, so a
 * change there shows only after rows are rebound. Clicks reach the listener given to
 * setOnItemClickLitenter only if it was set before binding.
 */
package com.dalnobex.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.dalnobex.activity.R;
import com.dalnobex.activity.SHUIEquipmentListActivity;
import com.dalnobex.mInterface.RvOnItemClickLitener;
import com.dalnobex.model.ZhydDetectorlistGet;

import java.util.ArrayList;
import java.util.List;

/**
 * SHUI设备列表
 */
public class SHUIEquipmentAdapter extends BaseRecyclerAdapter<SHUIEquipmentAdapter.SHUIViewHolder> {
	private List<ZhydDetectorlistGet> datas = new ArrayList<>();
	private RvOnItemClickLitener mOnItemClickLitener;
	private SHUIEquipmentListActivity activity;

	public SHUIEquipmentAdapter(List<ZhydDetectorlistGet> datas, SHUIEquipmentListActivity context) {
		this.datas = datas;
		this.activity = context;
	}

	@Override
	public SHUIViewHolder getViewHolder(View view) {
		// Holders made here skip the view lookups, so all their view fields stay null.
		return new SHUIViewHolder(view, false);
	}

	@Override
	public SHUIViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
		View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.gv_item_equipment, parent, false);
		SHUIViewHolder vh = new SHUIViewHolder(itemView, true);
		return vh;
	}

	@Override
	public void onBindViewHolder(final SHUIViewHolder holder, int position, boolean isItem) {
		try {
			if ((null != datas) && (datas.size() > 0)) {
				// Only ONLINE "1" counts as online. Offline rows get the offline icon and the
				// offline state text here.
				if (datas.get(position).getONLINE().equals("1")) {
					// An online row with ALARM "0" shows the normal icon and 正常. Any other ALARM
					// value shows the alarm icon and a text taken from StrType. Example: StrType
					// 漏电 gives 漏电, while a StrType outside the six listed values gives 报警.
					if (datas.get(position).getALARM().equals("0")) {
						holder.ivElectricalState.setImageResource(R.mipmap.ic_equipment_normal);
						holder.tvElectricalState.setText("正常");
					} else {
						if (activity.StrType.equals("正常")) {
							holder.tvElectricalState.setText("正常");
						} else if (activity.StrType.equals("漏电")) {
							holder.tvElectricalState.setText("漏电");
						} else if (activity.StrType.equals("过载")) {
							holder.tvElectricalState.setText("过载");
						} else if (activity.StrType.equals("超温")) {
							holder.tvElectricalState.setText("超温");
						} else if (activity.StrType.equals("烟雾")) {
							holder.tvElectricalState.setText("烟雾");
						} else if (activity.StrType.equals("过欠压")) {
							holder.tvElectricalState.setText("过欠压");
						} else {
							holder.tvElectricalState.setText("报警");
						}
						holder.ivElectricalState.setImageResource(R.mipmap.ic_equipment_alarm);
					}
				} else {
					holder.ivElectricalState.setImageResource(R.mipmap.ic_state_lx);
					holder.tvElectricalState.setText("离线");
				}
				// MODEL is matched exactly against six strings, each with an online and an offline
				// picture. Offline rows of these models set the offline state icon once more.
				if (datas.get(position).getMODEL().equals("TK82G2M2T5")) {
					if (datas.get(position).getONLINE().equals("1")) {
						holder.ivEquipmentImage.setImageResource(R.mipmap.ic_devices_sx);
						// setState here overrides the icon chosen above. Example: an online row
						// with ALARM "2" first gets the alarm icon and the StrType text, then
						// setState turns the icon to ic_state_lx while the text stays.
						setState(position, holder);
					} else {
						holder.ivEquipmentImage.setImageResource(R.mipmap.ic_devices_sx_off);
						holder.ivElectricalState.setImageResource(R.mipmap.ic_state_lx);
					}
				} else if (datas.get(position).getMODEL().equals("TK83G80K5T5")) {
					if (datas.get(position).getONLINE().equals("1")) {
						holder.ivEquipmentImage.setImageResource(R.mipmap.ic_devices_gd);
						setState(position, holder);
					} else {
						holder.ivEquipmentImage.setImageResource(R.mipmap.ic_devices_gd_off);
						holder.ivElectricalState.setImageResource(R.mipmap.ic_state_lx);
					}
				} else if (datas.get(position).getMODEL().equals("7")) {
					if (datas.get(position).getONLINE().equals("1")) {
						holder.ivEquipmentImage.setImageResource(R.mipmap.ic_devices_7);
						setState(position, holder);
					} else {
						holder.ivEquipmentImage.setImageResource(R.mipmap.ic_devices_7_off);
						holder.ivElectricalState.setImageResource(R.mipmap.ic_state_lx);
					}
				} else if (datas.get(position).getMODEL().equals("T30")) {
					if (datas.get(position).getONLINE().equals("1")) {
						holder.ivEquipmentImage.setImageResource(R.mipmap.ic_devices_t30);
						setState(position, holder);
					} else {
						holder.ivEquipmentImage.setImageResource(R.mipmap.ic_devices_t30_off);
						holder.ivElectricalState.setImageResource(R.mipmap.ic_state_lx);
					}
				} else if (datas.get(position).getMODEL().equals("E9/A3")) {
					if (datas.get(position).getONLINE().equals("1")) {
						holder.ivEquipmentImage.setImageResource(R.mipmap.ic_devices_9);
						setState(position, holder);
					} else {
						holder.ivEquipmentImage.setImageResource(R.mipmap.ic_devices_9_off);
						holder.ivElectricalState.setImageResource(R.mipmap.ic_state_lx);
					}
				} else if (datas.get(position).getMODEL().equals("A5")) {
					if (datas.get(position).getONLINE().equals("1")) {
						holder.ivEquipmentImage.setImageResource(R.mipmap.ic_devices_a5);
						setState(position, holder);
					} else {
						holder.ivEquipmentImage.setImageResource(R.mipmap.ic_devices_a5_off);
						holder.ivElectricalState.setImageResource(R.mipmap.ic_state_lx);
					}
				} else {
					// An unknown MODEL gets the E9/A3 offline picture whatever ONLINE says.
					// Because setState is not called, it keeps the state icon set by the ONLINE
					// and ALARM step.
					holder.ivEquipmentImage.setImageResource(R.mipmap.ic_devices_9_off);
				}
				// A null name, the literal text "null" or an empty name hides the name line. The
				// null test comes first, so equals never runs on null.
				if (datas.get(position).getNAME() == null || datas.get(position).getNAME().equals("null")
						|| datas.get(position).getNAME().length() <= 0) {
					holder.tvEquipmentName.setVisibility(View.GONE);
				} else {
					holder.tvEquipmentName.setVisibility(View.VISIBLE);
					holder.tvEquipmentName.setText(datas.get(position).getNAME());
				}
				holder.tvEquipmentMac.setText(datas.get(position).getID());
				if (mOnItemClickLitener != null) {
					holder.itemView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// The position is read at click time, matching the row's current
							// place.
							int pos = holder.getLayoutPosition();
							mOnItemClickLitener.rvOnItemClick(holder.itemView, pos);
						}
					});

				}
			}
		} catch (Exception e) {
			// A null ONLINE, ALARM, MODEL or StrType throws inside the try. The exception is only
			// printed, and the rest of that row keeps its recycled content.
			e.printStackTrace();
		}
	}

	@Override
	public int getAdapterItemCount() {
		return datas.size();
	}

	// 报警和正常
	private void setState(int position, SHUIViewHolder holder) {
		if (datas.get(position).getALARM().equals("0")) {
			holder.ivElectricalState.setImageResource(R.mipmap.ic_state_zc);
		} else if (datas.get(position).getALARM().equals("1")) {
			holder.ivElectricalState.setImageResource(R.mipmap.ic_state_bj);
		} else {
			holder.ivElectricalState.setImageResource(R.mipmap.ic_state_lx);
		}
	}

	public class SHUIViewHolder extends RecyclerView.ViewHolder {
		public int position;
		private ImageView ivElectricalState;
		private ImageView ivEquipmentImage;
		private TextView tvEquipmentName;
		private TextView tvEquipmentMac;
		private TextView tvElectricalState;

		public SHUIViewHolder(View itemView, boolean isItem) {
			super(itemView);
			if (isItem) {
				ivElectricalState = (ImageView) itemView.findViewById(R.id.iv_electrical_state);
				tvElectricalState = (TextView) itemView.findViewById(R.id.tv_electrical_state);
				ivEquipmentImage = (ImageView) itemView.findViewById(R.id.iv_equipment_image);
				tvEquipmentName = (TextView) itemView.findViewById(R.id.tv_equipment_name);
				tvEquipmentMac = (TextView) itemView.findViewById(R.id.tv_equipment_mac);
			}
		}
	}

	public void setOnItemClickLitenter(RvOnItemClickLitener mOnItemClickLitener) {
		this.mOnItemClickLitener = mOnItemClickLitener;
	}

}

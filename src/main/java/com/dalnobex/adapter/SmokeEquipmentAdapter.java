/*
 * Renders smoke detectors as grid cells with a state icon, a device image, an optional name, the
 * ID and the remaining battery. The ONLINE flag decides first: "1" picks the state icon from STATE
 * and shows the online device image, and any other value shows the offline icon and image. The
 * name cell is hidden when there is no usable name. Errors during binding are caught and printed,
 * which stops the remaining steps for that row.
 */
package com.dalnobex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.dalnobex.activity.R;
import com.dalnobex.mInterface.RvOnItemClickLitener;
import com.dalnobex.model.SmokeDetectorlistGet;

import java.util.ArrayList;
import java.util.List;

public class SmokeEquipmentAdapter extends BaseRecyclerAdapter<SmokeEquipmentAdapter.SmokeEquipmentViewHolder> {
    //绑定数据源
    private List<SmokeDetectorlistGet> datas = new ArrayList<SmokeDetectorlistGet>();
    private Context context;
    private RvOnItemClickLitener mOnItemClickLitener;

    @Override
    public SmokeEquipmentViewHolder getViewHolder(View view) {
        return new SmokeEquipmentViewHolder(view, false);
    }

    public SmokeEquipmentAdapter(List<SmokeDetectorlistGet> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    @Override
    public SmokeEquipmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.gv_item_smokeequipment, parent, false);
        return new SmokeEquipmentViewHolder(v, true);
    }

    @Override
    public void onBindViewHolder(final SmokeEquipmentViewHolder holder, final int position, boolean isItem) {
        try {
            // ONLINE and STATE are compared without null checks; a null value throws, and the
            // catch leaves the rest of the row with values from its previous use.
            if (datas.get(position).getONLINE().equals("1")) {
                // An online device whose STATE is not ALARM, NORMAL or FAULT gets the same icon as
                // an offline one.
                if(datas.get(position).getSTATE().equals("ALARM")){
                    holder.ivElectricalState.setImageResource(R.mipmap.ic_state_bj);
                }else if(datas.get(position).getSTATE().equals("NORMAL")){
                    holder.ivElectricalState.setImageResource(R.mipmap.ic_state_zc);
                }else if(datas.get(position).getSTATE().equals("FAULT")){
                    holder.ivElectricalState.setImageResource(R.mipmap.ic_state_gz1);
                }else{
                    holder.ivElectricalState.setImageResource(R.mipmap.ic_state_lx);
                }

                holder.ivEquipmentImage.setImageResource(R.mipmap.ic_devices_yg);
            } else {
                holder.ivElectricalState.setImageResource(R.mipmap.ic_state_lx);
                holder.ivEquipmentImage.setImageResource(R.mipmap.ic_devices_yg_off);
            }

            // The literal text "null" is treated like a missing name. Setting visibility in both
            // branches keeps a recycled cell from showing a hidden or stale name.
            if (datas.get(position).getNAME() != null && !datas.get(position).getNAME().equals("null") && datas.get(position).getNAME().length() > 0) {
                holder.tvEquipmentName.setVisibility(View.VISIBLE);
                holder.tvEquipmentName.setText(datas.get(position).getNAME());
            } else {
                holder.tvEquipmentName.setVisibility(View.GONE);
            }

            // The device ID is written into the view held as tvEquipmentMac.
            holder.tvEquipmentMac.setText(datas.get(position).getID());

            // A POWER of "55" shows "剩余电量： 55%"; a null, empty or "null" value keeps the label
            // with no number.
            if (datas.get(position).getPOWER() != null && datas.get(position).getPOWER().length() > 0 && !datas.get(position).getPOWER().equals("null")) {
                holder.tvEquipmentPower.setText("剩余电量： " + datas.get(position).getPOWER() + "%");
            } else {
                holder.tvEquipmentPower.setText("剩余电量： ");
            }

            // As in the other adapters, the click handler reports getLayoutPosition at click time.
            if (mOnItemClickLitener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = holder.getLayoutPosition();
                        mOnItemClickLitener.rvOnItemClick(holder.itemView, pos);
                    }

                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //SmokeEquipmentViewHolder 类
    public class SmokeEquipmentViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivElectricalState, ivEquipmentImage;
        private TextView tvElectricalState, tvEquipmentName, tvEquipmentMac, tvEquipmentPower;
        private View vBottom;
        public int position;

        public SmokeEquipmentViewHolder(View itemView, boolean isItem) {
            super(itemView);
            if (isItem) {
                ivElectricalState = itemView.findViewById(R.id.iv_electrical_state);
                tvElectricalState = itemView.findViewById(R.id.tv_electrical_state);
                ivEquipmentImage = itemView.findViewById(R.id.iv_equipment_image);
                tvEquipmentName = itemView.findViewById(R.id.tv_equipment_name);
                tvEquipmentMac = itemView.findViewById(R.id.tv_equipment_mac);
                tvEquipmentPower = itemView.findViewById(R.id.tv_equipment_power);
                vBottom = itemView.findViewById(R.id.v_bottom);
            }
        }
    }

    @Override
    public int getAdapterItemCount() {
        // Count follows the caller's list reference given to the constructor.
        return datas.size();
    }

    public void setOnItemClickLitenter(RvOnItemClickLitener listener) {
        this.mOnItemClickLitener = listener;
    }

}

/*
 * Shows gas detectors as cards with a state icon, a device icon in an online or offline version,
 * an optional name, and the detector ID. The icons are chosen from the ONLINE, ALARM and GAS_STATE
 * strings of each record, compared as text. The caller's list is kept by reference and read on
 * every bind and count. Binding runs inside one try block, so an exception leaves the rest of the
 * card as the reused holder last showed it. Taps are passed to an optional listener with the row's
 * position at the time of the tap.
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
import com.dalnobex.model.GasDetectorlist;

import java.util.ArrayList;
import java.util.List;

/**
 *  可燃气探测器
 * */
public class KeRanEquipmentAdapter extends BaseRecyclerAdapter<KeRanEquipmentAdapter.KeRanEquipmentViewHolder> {

    private RvOnItemClickLitener mOnItemClickLitener;
    /**
     * Replaced by the constructor argument; getAdapterItemCount reads it without a null check.
     */
    private List<GasDetectorlist> datas = new ArrayList<>();
    private Context context;

    public KeRanEquipmentAdapter(List<GasDetectorlist> gasDetectorlistList, Context context) {
        this.datas = gasDetectorlistList;
        this.context = context;
    }

    @Override
    public KeRanEquipmentViewHolder getViewHolder(View view) {
        return new KeRanEquipmentViewHolder(view, false);
    }

    @Override
    public KeRanEquipmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // The inflater comes from the parent's context, and attachToRoot is false so the
        // RecyclerView adds the card itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gv_item_keranequipment, parent, false);
        return new KeRanEquipmentViewHolder(view,true);
    }

    @Override
    public void onBindViewHolder(final KeRanEquipmentViewHolder holder, int position, boolean isItem) {
        try {
            // When ONLINE is "1", the state icon follows ALARM: "1" gives the alarm icon, "0" the
            // normal icon, otherwise GAS_STATE "故障" (malfunction) gives the malfunction icon, and
            // anything else the offline icon. Any other ONLINE value shows both offline icons. A
            // null value on the path taken throws, and the catch below then skips the name, the ID
            // and the click setup.
            if (datas.get(position).getONLINE().equals("1")) {
                //在线
                if (datas.get(position).getALARM().equals("1")) {
                    //如果为报警
                    holder.ivElectricalState.setImageResource(R.mipmap.ic_state_bj);
                } else if (datas.get(position).getALARM().equals("0")) {
                    holder.ivElectricalState.setImageResource(R.mipmap.ic_state_zc);
                    //正常
                } else if (datas.get(position).getGAS_STATE().equals("故障")) {
                    //故障
                    holder.ivElectricalState.setImageResource(R.mipmap.ic_state_gz1);
                } else {
                    holder.ivElectricalState.setImageResource(R.mipmap.ic_state_lx);
                    //如果为离线
                }
                // The device icon depends only on ONLINE. For example ONLINE "1", ALARM "2" and an
                // empty GAS_STATE give the offline state icon beside the online device icon.
                holder.ivEquipmentImage.setImageResource(R.mipmap.ic_devices_krqt);
            } else {
                //离线
                holder.ivElectricalState.setImageResource(R.mipmap.ic_state_lx);
                holder.ivEquipmentImage.setImageResource(R.mipmap.ic_devices_krqt_off);
            }
            // The name is shown only when it is non-null, not the text "null", and non-empty;
            // otherwise its view is set to GONE. VISIBLE is set again here because a reused holder
            // may have been hidden for an earlier record.
            if (datas.get(position).getNAME()!=null
                    &&!datas.get(position).getNAME().equals("null")
                    &&datas.get(position).getNAME().length()>0){
                holder.tvEquipmentName.setText(datas.get(position).getNAME());
                holder.tvEquipmentName.setVisibility(View.VISIBLE);
            }else {
                holder.tvEquipmentName.setVisibility(View.GONE);
            }
            holder.tvEquipmentMac.setText(datas.get(position).getID());

            //设置组件的点击事件
            if (mOnItemClickLitener != null) {
                // Attached only when a listener was set before binding; the position is read at
                // tap time so it stays current after the list changes.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //得到holder实例
                        int position = holder.getLayoutPosition();
                        mOnItemClickLitener.rvOnItemClick(holder.itemView, position);
                    }
                });

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getAdapterItemCount() {
        return datas.size();
    }

    // 自定义接口，用于回调按钮点击事件到Activity
    public void setOnItemClickLitenter(RvOnItemClickLitener mOnItemClickLitener) {
        // Must be set before rows are bound for those rows to respond to taps.
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    //自定义ViewHolder，给组件赋空值
    public class KeRanEquipmentViewHolder extends RecyclerView.ViewHolder {

        //得到适配器的位置
        public int position;

        private ImageView ivElectricalState;//设备状态
        private TextView tvElectricalState;//设备状态名称
        private ImageView ivEquipmentImage;//设备图标
        private TextView tvEquipmentName;//设备名称
        private TextView tvEquipmentMac;//设备MAC号
        private TextView tvEquipmentPower;//设备电量
        private View vBottom;//ITEM底部分隔线

        public KeRanEquipmentViewHolder(View view, boolean isItem) {
            //给自定义viewholder组件赋值
            super(view);
            // Only item cards look up these views; for other views every field stays null.
            if (isItem){
                ivElectricalState = view.findViewById(R.id.iv_electrical_state);
                tvElectricalState = view.findViewById(R.id.tv_electrical_state);
                ivEquipmentImage = view.findViewById(R.id.iv_equipment_image);
                tvEquipmentName = view.findViewById(R.id.tv_equipment_name);
                tvEquipmentMac = view.findViewById(R.id.tv_equipment_mac);
                tvEquipmentPower = view.findViewById(R.id.tv_equipment_power);
                vBottom = view.findViewById(R.id.v_bottom);//ITEM底部分隔线
            }
        }

    }
}

/*
 * Renders ZhydDetectorlistGet items as equipment tiles, each with a state icon and text, a model
 * picture, an optional name and the ID. onBindViewHolder first sets the state icon and text from
 * ONLINE and ALARM. It then picks the picture from MODEL, and for known online models replaces the
 * state icon through setState. When ALARM is not "0", the state text comes from the owning
 * activity's StrType field, so every alarming row shows the same label. Exceptions during binding
 * are printed and the row is left as far as binding got.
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
import com.dalnobex.activity.ZHYDEquipmentListActivity;
import com.dalnobex.mInterface.RvOnItemClickLitener;
import com.dalnobex.model.ZhydDetectorlistGet;

import java.util.ArrayList;
import java.util.List;

public class ZHYDEquipmentAdapter extends BaseRecyclerAdapter<ZHYDEquipmentAdapter.EFEquipmentViewHolder> {

    private List<ZhydDetectorlistGet> datas = new ArrayList<ZhydDetectorlistGet>();
    /**
     * Read on each bind for its StrType field; the adapter never writes to the activity.
     */
    private ZHYDEquipmentListActivity activity;

    public ZHYDEquipmentAdapter(List<ZhydDetectorlistGet> datas, ZHYDEquipmentListActivity activity) {
        super();
        this.datas = datas;
        this.activity = activity;
    }

    private RvOnItemClickLitener mOnItemClickLitener;

    public class EFEquipmentViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivElectricalState;
        private TextView tvElectricalState;

        private ImageView ivEquipmentImage;
        private TextView tvEquipmentName;
        private TextView tvEquipmentMac;

        public int position;


        /**
         * Only holders created with isItem true look up the five views; otherwise they stay null.
         */
        public EFEquipmentViewHolder(View view, boolean isItem) {
            super(view);


            if (isItem) {
                ivElectricalState = (ImageView) view.findViewById(R.id.iv_electrical_state);
                tvElectricalState = (TextView) view.findViewById(R.id.tv_electrical_state);

                ivEquipmentImage = (ImageView) view.findViewById(R.id.iv_equipment_image);
                tvEquipmentName = (TextView) view.findViewById(R.id.tv_equipment_name);
                tvEquipmentMac = (TextView) view.findViewById(R.id.tv_equipment_mac);
            }
        }
    }

    @Override
    public ZHYDEquipmentAdapter.EFEquipmentViewHolder getViewHolder(View view) {
        // Builds a holder without the view lookups, so its image and text fields stay null.
        return new ZHYDEquipmentAdapter.EFEquipmentViewHolder(view, false);
    }

    @Override
    public ZHYDEquipmentAdapter.EFEquipmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gv_item_equipment, parent, false);
        return new ZHYDEquipmentAdapter.EFEquipmentViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(final ZHYDEquipmentAdapter.EFEquipmentViewHolder holder, int position, boolean isItem) {
        try {
            // With a null or empty list nothing is bound. ONLINE "1" takes the online path; any
            // other value, including an empty string, takes the offline branch. A null ONLINE or
            // ALARM throws, which the catch below absorbs.
            if (datas != null && datas.size() > 0) {
                //上下线
                if (datas.get(position).getONLINE().equals("1")) {
                    //警报
                    if (datas.get(position).getALARM().equals("0")) {
                        holder.ivElectricalState.setImageResource(R.mipmap.ic_equipment_normal);
                        holder.tvElectricalState.setText("正常");
                    } else {

                        // The text equals StrType when it is one of the six listed labels; any
                        // other StrType, for example an empty one, falls through to "报警".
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

                        // This alarm icon, like the icons set above, is replaced later by setState
                        // or the offline icon whenever MODEL matches one of the known values.
                        holder.ivElectricalState.setImageResource(R.mipmap.ic_equipment_alarm);
                    }
                } else {
                    // Offline rows get the offline icon and the offline status text.
                    holder.ivElectricalState.setImageResource(R.mipmap.ic_state_lx);
                    holder.tvElectricalState.setText("离线");
                }
                // Each known MODEL pairs an online picture with an "_off" picture. Online rows
                // then get their state icon from setState; offline rows get ic_state_lx again.
                if (datas.get(position).getMODEL().equals("1")) {
                    if (datas.get(position).getONLINE().equals("1")) {
                        holder.ivEquipmentImage.setImageResource(R.mipmap.ic_devices_4);
                        // Replaces the icon chosen above. For example, an online row with ALARM
                        // "2" first gets ic_equipment_alarm and then ends with ic_state_lx from
                        // setState.
                        setState(position, holder);

                    } else {
                        holder.ivEquipmentImage.setImageResource(R.mipmap.ic_devices_4_off);
                        holder.ivElectricalState.setImageResource(R.mipmap.ic_state_lx);
                    }
                } else if (datas.get(position).getMODEL().equals("BT-IOT-D")) {
                    if (datas.get(position).getONLINE().equals("1")) {
                        holder.ivEquipmentImage.setImageResource(R.mipmap.ic_devices_5);
                        setState(position, holder);

                    } else {
                        holder.ivEquipmentImage.setImageResource(R.mipmap.ic_devices_5_off);
                        holder.ivElectricalState.setImageResource(R.mipmap.ic_state_lx);
                    }

                } else if (datas.get(position).getMODEL().equals("BT-IOT-D(P)")) {


                    if (datas.get(position).getONLINE().equals("1")) {
                        holder.ivEquipmentImage.setImageResource(R.mipmap.ic_devices_6);
                        setState(position, holder);

                    } else {
                        holder.ivEquipmentImage.setImageResource(R.mipmap.ic_devices_6_off);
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
                    // Unmatched models get this picture whatever their ONLINE value, and keep the
                    // state icon from the first block.
                    holder.ivEquipmentImage.setImageResource(R.mipmap.ic_devices_9_off);
                }

                // The name line is hidden when NAME is null, empty or the literal text "null", so
                // such rows collapse instead of printing it.
                if (datas.get(position).getNAME() != null && !datas.get(position).getNAME().equals("null") && datas.get(position).getNAME().length() > 0) {
                    holder.tvEquipmentName.setText(datas.get(position).getNAME());
                    holder.tvEquipmentName.setVisibility(View.VISIBLE);
                } else {
                    holder.tvEquipmentName.setVisibility(View.GONE);
                }

                // The ID is always shown, even when the name is hidden.
                holder.tvEquipmentMac.setText(datas.get(position).getID());


                if (mOnItemClickLitener != null) {
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The index is taken when the click happens, so it follows the
                            // holder's current layout position.
                            int pos = holder.getLayoutPosition();
                            mOnItemClickLitener.rvOnItemClick(holder.itemView, pos);
                        }

                    });
                }

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public int getAdapterItemCount() {
        // The count comes straight from the list, so this adapter adds no extra rows of its own.
        return datas.size();
    }

    /**
     * Maps ALARM "0" to ic_state_zc and "1" to ic_state_bj; any other value shows ic_state_lx. A
     * null ALARM throws into the caller's catch.
     */
    private void setState(int position, final ZHYDEquipmentAdapter.EFEquipmentViewHolder holder) {
        if (datas.get(position).getALARM().equals("0")) {
            holder.ivElectricalState.setImageResource(R.mipmap.ic_state_zc);
        } else if (datas.get(position).getALARM().equals("1")) {
            holder.ivElectricalState.setImageResource(R.mipmap.ic_state_bj);
        } else {
            holder.ivElectricalState.setImageResource(R.mipmap.ic_state_lx);
        }
    }

    //定义回调
    public void setOnItemClickLitenter(RvOnItemClickLitener listener) {
        this.mOnItemClickLitener = listener;
    }
}

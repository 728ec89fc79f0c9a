/*
 * Shows the combustible-gas detector alarm log in RecyclerView rows: device ID and name, a state
 * text, a coloured type label, and the first update time split into a date part and a time part.
 * The caller's list is kept by reference and read on every bind and count. The whole bind runs
 * inside one try block, so a failing record leaves its row partly filled with whatever the reused
 * holder showed before. Taps are passed to an optional listener with the row's position at the
 * time of the tap.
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
import com.dalnobex.model.ZhydHistoryGetById;
import com.dalnobex.toole.L;

import java.util.ArrayList;
import java.util.List;

/**
 *  可燃气探测器
 *  设备报警日志
 *
 * */
public class KeRanAlarmLogAdapter extends BaseRecyclerAdapter<KeRanAlarmLogAdapter.AlarmLogViewHolder> {

    private RvOnItemClickLitener mOnItemClickLitener;
    /**
     * The constructor replaces this empty list with the caller's list, which getAdapterItemCount
     * then reads without a null check.
     */
    public List<ZhydHistoryGetById> datas = new ArrayList<>();
    private Context context;

    public KeRanAlarmLogAdapter(List<ZhydHistoryGetById> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    @Override
    public AlarmLogViewHolder getViewHolder(View view) {
        return new AlarmLogViewHolder(view, false);
    }

    @Override
    public AlarmLogViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // The inflater comes from the parent's context on every call, and attachToRoot is false so
        // the RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lv_item_keranalarmlog, parent, false);
        return new AlarmLogViewHolder(view,true);
    }

    @Override
    public void onBindViewHolder(final AlarmLogViewHolder holder, int position, boolean isItem) {
        try {
            holder.tvSalarmelogId.setText(datas.get(position).getID());
            holder.tvSalarmelogName.setText(datas.get(position).getNAME());
            L.i("getALARM_STATUS===>"+datas.get(position).getALARM_STATUS());
            // The state text is chosen in order: GAS_STATE when it is non-null, not the text
            // "null", and non-empty; otherwise ALARM_STATUS when it is non-null and non-empty;
            // otherwise blank. Setting blank matters because a reused holder would still show the
            // previous record's text.
            if (datas.get(position).getGAS_STATE()!=null
                    &&!datas.get(position).getGAS_STATE().equals("null")
                    &&datas.get(position).getGAS_STATE().length()>0) {
                holder.tvSalarmelogElectricity.setText(datas.get(position).getGAS_STATE());
            } else {
                if (datas.get(position).getALARM_STATUS()!=null
                        &&datas.get(position).getALARM_STATUS().length()>0){
                    holder.tvSalarmelogElectricity.setText(datas.get(position).getALARM_STATUS());
                }else {
                    holder.tvSalarmelogElectricity.setText("");
                }
            }

            // TYPE maps to a label and colour: ALARM gives "报警>" in red, OFFLINE gives "离线>" in
            // black, FAILURE gives "心跳>" (heartbeat) in red, and any other value, including null,
            // gives "离线>" in black.
            if (datas.get(position).getTYPE()!=null
                    &&datas.get(position).getTYPE().equals("ALARM")) {
                holder.tvSalarmelog.setText("报警>");
                holder.tvSalarmelog.setTextColor(0xffff0000);
            } else if (datas.get(position).getTYPE()!=null
                    &&datas.get(position).getTYPE().equals("OFFLINE")) {
                holder.tvSalarmelog.setText("离线>");
                holder.tvSalarmelog.setTextColor(0xff000000);
            } else if (datas.get(position).getTYPE()!=null
                    &&datas.get(position).getTYPE().equals("FAILURE")) {
                holder.tvSalarmelog.setText("心跳>");
                holder.tvSalarmelog.setTextColor(0xffff0000);
            } else {
                holder.tvSalarmelog.setText("离线>");
                holder.tvSalarmelog.setTextColor(0xff000000);
            }
            // The time is split on a single space, so "D T" puts D in the date view and T in the
            // time view. A null time throws here, and the outer catch then skips the click setup
            // for this row.
            String[] strUpDataTime = datas.get(position).getUPDATATIME_1().split(" ");
            // A time with no space splits into one part, so the index 1 read throws. This inner
            // catch sets the date, keeps the old time text, and still lets the click listener be
            // attached.
            try {
                holder.tvSalarmelogAState.setText(strUpDataTime[0]);
                holder.tvSalarmelogATime.setText(strUpDataTime[1]);
            }catch (Exception e){
                e.printStackTrace();
            }

            //设置组件的点击事件
            if (mOnItemClickLitener != null) {
                // The listener is attached only if it was set before binding, and the position is
                // read at tap time so it follows later inserts and removals.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //得到holder实例
                        int position = holder.getLayoutPosition();
                        mOnItemClickLitener.rvOnItemClick(holder.itemView, position);
                    }
                });
            }
        }catch (Exception e){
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
    public class AlarmLogViewHolder extends RecyclerView.ViewHolder {

        //得到适配器的位置
        public int position;

        private TextView tvSalarmelog;//报警类型
        private TextView tvSalarmelogId;//气体探测器编号
        private TextView tvSalarmelogName;//气体探测器名称
        private TextView tvSalarmelogElectricity;//气体探测器状态
        private TextView tvSalarmelogAState;//日期
        private TextView tvSalarmelogATime;//时间

        public AlarmLogViewHolder(View view, boolean isItem) {
            //给自定义viewholder组件赋值

            super(view);
            // Item rows look up all six TextViews and mark the time view selected, which a
            // TextView needs for marquee scrolling when its layout enables it; for other views the
            // fields stay null.
            if (isItem){
                tvSalarmelog = view.findViewById(R.id.tv_salarmelog);
                tvSalarmelogId = view.findViewById(R.id.tv_salarmelog_id);
                tvSalarmelogName = view.findViewById(R.id.tv_salarmelog_name);
                tvSalarmelogElectricity = view.findViewById(R.id.tv_salarmelog_electricity);
                tvSalarmelogAState = view.findViewById(R.id.tv_salarmelog_aState);
                tvSalarmelogATime = view.findViewById(R.id.tv_salarmelog_aTime);
                //动画
                tvSalarmelogATime.setSelected(true);
            }

        }
    }
}

/*
 * Binds a list of smoke-detector history records to RecyclerView rows in a pull-to-refresh list,
 * turning state and type codes into Chinese labels shown in red or black. The base adapter calls
 * onCreateViewHolder for real rows, which passes isItem true so the holder looks up its text
 * views, while getViewHolder passes false and skips those lookups. onBindViewHolder reads the
 * shared datas list by position. When a listener has been set through setOnItemClickLitenter, it
 * also attaches a click handler. Any exception while binding is printed, and the row keeps
 * whatever was set before it.
 */
package com.dalnobex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.dalnobex.activity.R;
import com.dalnobex.mInterface.RvOnItemClickLitener;
import com.dalnobex.model.SmokeHistoryGetById;

import java.util.ArrayList;
import java.util.List;

public class SmokeAlarmLogAdapter extends BaseRecyclerAdapter<SmokeAlarmLogAdapter.SmokeAlarmLogViewHolder> {
    //绑定数据源
    public List<SmokeHistoryGetById> datas = new ArrayList<>();
    private Context context;
    private RvOnItemClickLitener mOnItemClickLitener;

    @Override
    public SmokeAlarmLogViewHolder getViewHolder(View view) {
        // With isItem false no views are looked up, so every TextView field of this holder stays
        // null.
        return new SmokeAlarmLogViewHolder(view, false);
    }

    public SmokeAlarmLogAdapter(List<SmokeHistoryGetById> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    @Override
    public SmokeAlarmLogViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.lv_item_smokealarmlog, parent, false);
        return new SmokeAlarmLogViewHolder(v, true);
    }

    @Override
    public void onBindViewHolder(final SmokeAlarmLogViewHolder holder, final int position, boolean isItem) {
        try {

            holder.tvSalarmelogId.setText(datas.get(position).getID());
            holder.tvSalarmelogName.setText(datas.get(position).getNAME());
            holder.tvSalarmelogEPosition.setText(datas.get(position).getC_NAME());
            // A POWER of "80" shows as "80%"; null or empty shows blank text, so a recycled row
            // never keeps the previous percentage.
            if (datas.get(position).getPOWER() != null && datas.get(position).getPOWER().length() > 0) {
                holder.tvSalarmelogElectricity.setText(datas.get(position).getPOWER() + "%");
            } else {
                holder.tvSalarmelogElectricity.setText("");
            }
            // ALARM shows the alarm label in red, NORMAL the normal label in black and FAULT the
            // fault label in red. Any other value, including null, falls to the low-battery label
            // in black. Every branch sets a colour because recycled holders keep the last row's
            // colour.
            if (datas.get(position).getSTATE() != null && datas.get(position).getSTATE().equals("ALARM")) {
                holder.tvSalarmelogAState.setText("报警");
                holder.tvSalarmelogAState.setTextColor(Color.RED);
            } else if (datas.get(position).getSTATE() != null && datas.get(position).getSTATE().equals("NORMAL")) {
                holder.tvSalarmelogAState.setText("正常");
                holder.tvSalarmelogAState.setTextColor(Color.BLACK);
            } else if (datas.get(position).getSTATE() != null && datas.get(position).getSTATE().equals("FAULT")) {
                holder.tvSalarmelogAState.setText("故障");
                holder.tvSalarmelogAState.setTextColor(Color.RED);
            }else {
                holder.tvSalarmelogAState.setText("低电");
                holder.tvSalarmelogAState.setTextColor(Color.BLACK);
            }



            // TYPE ALARM shows a red alarm link and OFFLINE a black offline link; every other
            // value, null included, is shown as a heartbeat entry in red.
            if (datas.get(position).getTYPE() != null && datas.get(position).getTYPE().equals("ALARM")) {
                holder.tvSalarmelog.setText("报警>");
                holder.tvSalarmelog.setTextColor(Color.RED);
            } else if (datas.get(position).getTYPE() != null && datas.get(position).getTYPE().equals("OFFLINE")) {
                holder.tvSalarmelog.setText("离线>");
                holder.tvSalarmelog.setTextColor(Color.BLACK);
            } else {
                holder.tvSalarmelog.setText("心跳>");
                holder.tvSalarmelog.setTextColor(Color.RED);
            }
            holder.tvSalarmelogATime.setText(datas.get(position).getUPDATATIME_1());


            // The listener is read at bind time, so one set later only affects rows bound
            // afterwards.
            if (mOnItemClickLitener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getLayoutPosition is read at click time instead of using the captured
                        // position, so the reported index follows the row if items shift without a
                        // rebind.
                        int pos = holder.getLayoutPosition();
                        mOnItemClickLitener.rvOnItemClick(holder.itemView, pos);
                    }

                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //SmokeAlarmLogViewHolder 类
    public class SmokeAlarmLogViewHolder extends RecyclerView.ViewHolder {
        private TextView tvSalarmelog,tvSalarmelogId,tvSalarmelogName,tvSalarmelogEPosition,
                tvSalarmelogElectricity,tvSalarmelogAState,tvSalarmelogATime;
        public int position;

        public SmokeAlarmLogViewHolder(View itemView, boolean isItem) {
            super(itemView);
            if (isItem) {
                tvSalarmelog = itemView.findViewById(R.id.tv_salarmelog);
                tvSalarmelogId = itemView.findViewById(R.id.tv_salarmelog_id);
                tvSalarmelogName = itemView.findViewById(R.id.tv_salarmelog_name);
                tvSalarmelogEPosition = itemView.findViewById(R.id.tv_salarmelog_ePosition);
                tvSalarmelogElectricity = itemView.findViewById(R.id.tv_salarmelog_electricity);
                tvSalarmelogAState =  itemView.findViewById(R.id.tv_salarmelog_aState);
                tvSalarmelogATime =  itemView.findViewById(R.id.tv_salarmelog_aTime);
                // Set once per holder; a TextView only runs marquee scrolling while it is
                // selected.
                tvSalarmelogATime.setSelected(true);
            }
        }
    }

    @Override
    public int getAdapterItemCount() {
        // The row count comes straight from datas, so it must be non-null.
        return datas.size();
    }

    public void setOnItemClickLitenter(RvOnItemClickLitener listener) {
        this.mOnItemClickLitener = listener;
    }

}

/*
 * Feeds a RecyclerView, through the refresh library's BaseRecyclerAdapter, with ZhydHistoryGetById
 * records. Each row shows a colored type label, names, group, ID, and the first time split into
 * date and time parts. Holders from onCreateViewHolder look up their child views, while those from
 * getViewHolder look up none. Once a listener is set with setOnItemClickLitenter, it is attached
 * as rows are bound and receives the row's layout position at click time.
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
import com.dalnobex.model.ZhydHistoryGetById;

import java.util.ArrayList;
import java.util.List;

public class ZHYDAlarmLogAdapter extends BaseRecyclerAdapter<ZHYDAlarmLogAdapter.EFAlarmLogViewHolder> {
    private LayoutInflater layoutInflater;
    /**
     * Public and replaced by the constructor's list, so callers can change it directly.
     * getAdapterItemCount reads its size and so needs it non-null.
     */
    public List<ZhydHistoryGetById> datas = new ArrayList<ZhydHistoryGetById>();


    public ZHYDAlarmLogAdapter(Context context, List<ZhydHistoryGetById> datas) {
        super();
        this.layoutInflater = LayoutInflater.from(context);
        this.datas = datas;
    }

    @Override
    public EFAlarmLogViewHolder getViewHolder(View view) {
        // Passes false, so this holder's TextView fields stay null.
        return new EFAlarmLogViewHolder(view, false);
    }

    @Override
    public EFAlarmLogViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // Inflated against the parent without attaching, so the item's layout parameters are
        // resolved for the RecyclerView.
        View headerView = layoutInflater.inflate(R.layout.lv_item_alarmlog, parent, false);
        return new EFAlarmLogViewHolder(headerView, true);
    }

    @Override
    public void onBindViewHolder(final EFAlarmLogViewHolder holder, final int position, boolean isItem) {
        try {
            if (datas != null && datas.size() > 0) {
                // Selecting the name view lets a TextView configured for marquee scroll its text.
                holder.tvAlarmelogEName.setSelected(true);
                // Written as "OFFLINE".equals(...) so a null type does not throw. OFFLINE shows
                // black and ALARM shows red; any other type, null included, reads 心跳 (heartbeat)
                // in black.
                if ("OFFLINE".equals(datas.get(position).getTYPE())) {
                    holder.tvAlarmelog.setText("离线>");
                    holder.tvAlarmelog.setTextColor(Color.BLACK);
                }else if("ALARM".equals(datas.get(position).getTYPE())){
                    holder.tvAlarmelog.setText("报警>");
                    holder.tvAlarmelog.setTextColor(Color.RED);
                }else {
                    holder.tvAlarmelog.setText("心跳>");
                    holder.tvAlarmelog.setTextColor(Color.BLACK);
                }

                holder.tvAlarmelogPName.setText(datas.get(position).getC_NAME());

                holder.tvAlarmelogEGroup.setText(datas.get(position).getG_NAME());

                holder.tvAlarmelogEID.setText(datas.get(position).getID());

                holder.tvAlarmelogEName.setText(datas.get(position).getNAME());

                try {
                    // split "date time" into its two parts
                    String alarm[] = datas.get(position).getUPDATATIME_1().split(" ");
                    // A value without a space sets the date part, then throws on alarm[1]. The
                    // exception is caught here, so the row's other fields stay filled. For
                    // example, "D T" puts D in the type view and T in the time view.
                    holder.tvAlarmelogAType.setText(alarm[0]);

                    holder.tvAlarmelogATime.setText(alarm[1]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A new listener is set on each bind, replacing any earlier one on the reused item
                // view. Rows bound before a listener is registered get one only when bound again.
                if (mOnItemClickLitener != null) {
                    holder.itemView.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // Reads the position at click time, not the bound position, so the
                            // index stays current after items move.
                            int pos = holder.getLayoutPosition();
                            mOnItemClickLitener.rvOnItemClick(holder.itemView, pos);
                        }
                    });
                }
            }
        } catch (Exception e) {
            // Any other failure while binding is printed, and the row may be left partly filled.
            e.printStackTrace();
        }


    }

    @Override
    public int getAdapterItemCount() {
        return datas.size();
    }

    public void setOnItemClickLitenter(RvOnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    private RvOnItemClickLitener mOnItemClickLitener;

    public class EFAlarmLogViewHolder extends RecyclerView.ViewHolder {
        public int position;

        private TextView tvAlarmelog;
        private TextView tvAlarmelogPName;
        private TextView tvAlarmelogEGroup;
        private TextView tvAlarmelogEID;
        private TextView tvAlarmelogEName;
        private TextView tvAlarmelogAType;
        private TextView tvAlarmelogATime;

        public EFAlarmLogViewHolder(View vHeaderView, boolean isItem) {
            super(vHeaderView);
            if (isItem) {
                tvAlarmelog = (TextView) vHeaderView.findViewById(R.id.tv_alarmelog);

                tvAlarmelogPName = (TextView) vHeaderView.findViewById(R.id.tv_alarmelog_pName);

                tvAlarmelogEGroup = (TextView) vHeaderView.findViewById(R.id.tv_alarmelog_eGroup);

                tvAlarmelogEID = (TextView) vHeaderView.findViewById(R.id.tv_alarmelog_eID);

                tvAlarmelogEName = (TextView) vHeaderView.findViewById(R.id.tv_alarmelog_eName);

                tvAlarmelogAType = (TextView) vHeaderView.findViewById(R.id.tv_alarmelog_aType);

                tvAlarmelogATime = (TextView) vHeaderView.findViewById(R.id.tv_alarmelog_aTime);
            }
        }

    }

}

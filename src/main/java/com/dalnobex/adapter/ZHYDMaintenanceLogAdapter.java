/*
 * Shows ZhydMaintainServiceGet records as rows with maintainer, C_NAME, ID, NAME and UPDATETIME,
 * where UPDATETIME is split into two text fields at the first space. The constructor keeps the
 * caller's list, onCreateViewHolder inflates and looks up six TextViews, and onBindViewHolder
 * fills them and attaches the optional click callback.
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
import com.dalnobex.model.ZhydMaintainServiceGet;

import java.util.List;
import java.util.regex.Pattern;

public class ZHYDMaintenanceLogAdapter extends BaseRecyclerAdapter<ZHYDMaintenanceLogAdapter.EFMaintenanceLogViewHolder> {

    private LayoutInflater layoutInflater;
    /**
     * This holds the caller's list reference with no default, so a null list makes
     * getAdapterItemCount throw.
     */
    private List<ZhydMaintainServiceGet> datas;

    public ZHYDMaintenanceLogAdapter(Context context, List<ZhydMaintainServiceGet> datas) {
        this.layoutInflater = LayoutInflater.from(context);
        this.datas = datas;
    }

    private RvOnItemClickLitener mOnItemClickLitener;

    public class EFMaintenanceLogViewHolder extends RecyclerView.ViewHolder {

        private TextView tvMaintenancelogAgent;
        private TextView tvMaintenancelogPName;
        private TextView tvMaintenancelogEID;
        private TextView tvMaintenancelogEName;
        private TextView tvMaintenancelogData;
        private TextView tvMaintenancelogTime;
        public int position;

        /**
         * Only holders created with isItem true look up the six TextViews.
         */
        public EFMaintenanceLogViewHolder(View view, boolean isItem) {
            super(view);
            if (isItem) {
                tvMaintenancelogAgent = (TextView) view.findViewById(R.id.tv_maintenancelog_Agent);
                tvMaintenancelogPName = (TextView) view.findViewById(R.id.tv_maintenancelog_pName);
                tvMaintenancelogEID = (TextView) view.findViewById(R.id.tv_maintenancelog_eID);
                tvMaintenancelogEName = (TextView) view.findViewById(R.id.tv_maintenancelog_eName);
                tvMaintenancelogData = (TextView) view.findViewById(R.id.tv_maintenancelog_Data);
                tvMaintenancelogTime = (TextView) view.findViewById(R.id.tv_maintenancelog_Time);
            }
        }
    }

    @Override
    public EFMaintenanceLogViewHolder getViewHolder(View view) {
        // Holders built here have null TextView fields.
        return new EFMaintenanceLogViewHolder(view, false);
    }

    @Override
    public EFMaintenanceLogViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = layoutInflater.inflate(R.layout.lv_item_maintenancelog, parent, false);
        return new EFMaintenanceLogViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(final EFMaintenanceLogViewHolder holder, final int position, boolean isItem) {
        // Unlike the other adapters here, there is no empty-list check; a bad position throws and
        // is printed by the catch below.
        try {

            //设置滚动效果
            holder.tvMaintenancelogAgent.setSelected(true);
            // A TextView scrolls its marquee text only while selected, so each of the four text
            // fields is marked selected on every bind.
            holder.tvMaintenancelogPName.setSelected(true);
            holder.tvMaintenancelogEID.setSelected(true);
            holder.tvMaintenancelogEName.setSelected(true);

            // The four text fields are set on every bind, so a recycled row never keeps the
            // previous record's text.
            holder.tvMaintenancelogAgent.setText(datas.get(position).getMAINTAINER());
            holder.tvMaintenancelogPName.setText(datas.get(position).getC_NAME());
            holder.tvMaintenancelogEID.setText(datas.get(position).getID());
            holder.tvMaintenancelogEName.setText(datas.get(position).getNAME());

            if (datas.get(position).getUPDATETIME() != null && datas.get(position).getUPDATETIME().length() > 0) {
                // Pattern.quote keeps the single space literal. For example, "X Y" gives "X" and
                // "Y", while "X  Y" (two spaces) gives "X", "" and "Y", so the time field ends up
                // blank.
                String[] strings = datas.get(position).getUPDATETIME().split(Pattern.quote(" "));
                String tvMaintenancelogDataStr = strings[0];
                // A value with no space puts the whole string in the date field and leaves the
                // time field empty.
                String tvMaintenancelogTimeStr = strings.length > 1 ? strings[1] : "";

                holder.tvMaintenancelogData.setText(tvMaintenancelogDataStr);
                holder.tvMaintenancelogTime.setText(tvMaintenancelogTimeStr);
            } else {
                // Both fields are cleared so a recycled row does not show the previous record's
                // time.
                holder.tvMaintenancelogData.setText("");
                holder.tvMaintenancelogTime.setText("");
            }
            if (mOnItemClickLitener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time, so it follows the holder's current
                        // layout position.
                        int pos = holder.getLayoutPosition();
                        mOnItemClickLitener.rvOnItemClick(holder.itemView, pos);
                    }

                });
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public int getAdapterItemCount() {
        // The row count is the size of the shared list.
        return datas.size();
    }

    //定义回调
    public void setOnItemClickLitenter(RvOnItemClickLitener listener) {
        this.mOnItemClickLitener = listener;
    }
}

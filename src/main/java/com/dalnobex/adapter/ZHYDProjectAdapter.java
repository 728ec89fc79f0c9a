/*
 * Shows one row per SysCustomerUserGet with its C_NAME and four ZHYD counters: total, alarm,
 * normal and offline. The constructor stores the caller's list and inflater, onCreateViewHolder
 * inflates and looks up five TextViews, and onBindViewHolder copies the item's getters into them
 * and attaches the optional click callback. Exceptions during binding are caught and printed.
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
import com.dalnobex.model.SysCustomerUserGet;

import java.util.ArrayList;
import java.util.List;

public class ZHYDProjectAdapter extends BaseRecyclerAdapter<ZHYDProjectAdapter.EFProjectViewHolder> {

    private LayoutInflater layoutInflater;
    /**
     * The constructor replaces this default with the list it is given, holding the same reference.
     */
    private List<SysCustomerUserGet> datas = new ArrayList<SysCustomerUserGet>();

    public ZHYDProjectAdapter(Context context, List<SysCustomerUserGet> datas) {
        this.layoutInflater = LayoutInflater.from(context);
        this.datas = datas;
    }

    private RvOnItemClickLitener mOnItemClickLitener;

    public class EFProjectViewHolder extends RecyclerView.ViewHolder {

        private TextView tvProjectName;
        private TextView tvProjectNumber;
        private TextView tvProjectAlarm;
        private TextView tvProjectNormal;
        private TextView tvProjectOffline;
        public int position;

        /**
         * The five TextViews are looked up only for row holders (isItem true).
         */
        public EFProjectViewHolder(View view, boolean isItem) {
            super(view);

            if (isItem) {
                tvProjectName = (TextView) view.findViewById(R.id.tv_project_name);
                tvProjectNumber = (TextView) view.findViewById(R.id.tv_project_number);

                tvProjectAlarm = (TextView) view.findViewById(R.id.tv_project_alarm);
                tvProjectNormal = (TextView) view.findViewById(R.id.tv_project_normal);
                tvProjectOffline = (TextView) view.findViewById(R.id.tv_project_offline);

            }
        }
    }

    @Override
    public ZHYDProjectAdapter.EFProjectViewHolder getViewHolder(View view) {
        // Builds a holder without looking up any TextViews, so its five text fields stay null.
        return new ZHYDProjectAdapter.EFProjectViewHolder(view, false);
    }

    @Override
    public ZHYDProjectAdapter.EFProjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = layoutInflater.inflate(R.layout.lv_item_efproject, parent, false);
        return new ZHYDProjectAdapter.EFProjectViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(final ZHYDProjectAdapter.EFProjectViewHolder holder, final int position, boolean isItem) {
        try {
            // The single & evaluates both sides, so datas.size() runs even when datas is null; the
            // resulting exception is caught below.
            if (datas != null & datas.size() > 0) {

                holder.tvProjectName.setText(datas.get(position).getC_NAME());

                // The four counters go to their own TextViews as returned by the getters, with no
                // formatting or summing here.
                holder.tvProjectNumber.setText(datas.get(position).getZHYD_TOTAL_NUM());
                holder.tvProjectAlarm.setText(datas.get(position).getZHYD_ALARM_NUM());
                holder.tvProjectNormal.setText(datas.get(position).getZHYD_NORMAL_NUM());
                holder.tvProjectOffline.setText(datas.get(position).getZHYD_OFFLINE_NUM());


                if (mOnItemClickLitener != null) {
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The position comes from getLayoutPosition at click time, not from
                            // the bound position.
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
        // The row count is the list size.
        return datas.size();
    }

    //定义回调
    public void setOnItemClickLitenter(RvOnItemClickLitener listener) {
        this.mOnItemClickLitener = listener;
    }
}

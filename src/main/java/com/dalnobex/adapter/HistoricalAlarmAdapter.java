/*
 * Binds alarm and offline history records to RecyclerView rows through the refresh library's
 * BaseRecyclerAdapter, which tells real item rows apart from its other views with the isItem flag.
 * The record list comes from the caller and is kept by reference, so changes to it show after the
 * caller notifies the adapter. Each bound row shows the record's first update time and either the
 * alarm remark or an offline span. Taps are passed to an optional listener with the row's position
 * at the time of the tap.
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

public class HistoricalAlarmAdapter extends BaseRecyclerAdapter<HistoricalAlarmAdapter.HistoricalAlarmViewHolder> {

    private RvOnItemClickLitener mOnItemClickLitener;
    private LayoutInflater layoutInflater;
    /**
     * The empty list is replaced by the constructor argument, and getAdapterItemCount reads this
     * field without a null check.
     */
    public List<ZhydHistoryGetById> datas = new ArrayList<>();

    public HistoricalAlarmAdapter(Context context, List<ZhydHistoryGetById> datas) {
        layoutInflater = LayoutInflater.from(context);
        this.datas = datas;
    }

    @Override
    public HistoricalAlarmViewHolder getViewHolder(View view) {
        // The library builds holders for views that are not items through this method, so isItem
        // is false and both TextViews stay null.
        return new HistoricalAlarmViewHolder(view, false);
    }

    @Override
    public HistoricalAlarmViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // Passing the parent with attachToRoot false gives the row the RecyclerView's layout
        // params without adding it to the parent here.
        View view = layoutInflater.inflate(R.layout.lv_item_alarmhisaalarm,parent,false);
        return new HistoricalAlarmViewHolder(view,true);
    }

    @Override
    public void onBindViewHolder(final HistoricalAlarmViewHolder holder, int position, boolean isItem) {
        // Any exception while binding is printed and the row is left partly
        // bound.
        try {
            if (datas != null && datas.size() > 0) {
                ZhydHistoryGetById getById = datas.get(position);
                L.i("getALARM_REMARK===>"+getById.getALARM_REMARK());
                // Comparing from the constant side means a null TYPE does not throw; it falls
                // through to the offline branch.
                if ("ALARM".equals(getById.getTYPE())) {//报警
                    holder.tvAlarmData.setTextColor(0xffce0000);
                    holder.tvAlarmTime.setText(getById.getUPDATATIME_1());
                    // A remark that is null, the literal text "null", or empty is shown as the
                    // generic label "报警" (alarm) rather than as blank or "null".
                    if (getById.getALARM_REMARK()==null
                            ||getById.getALARM_REMARK().equals("null")
                            ||getById.getALARM_REMARK().length()<=0
                            ){
                        holder.tvAlarmData.setText("报警");
                    }else {
                        holder.tvAlarmData.setText(getById.getALARM_REMARK());
                    }
                } else {//离线
                    holder.tvAlarmData.setTextColor(0xff000000);
                    holder.tvAlarmTime.setText(getById.getUPDATATIME_1());
                    // Same open-span rule as the month list: with a missing end T2 the text reads
                    // "T1至今 处于离线状态", otherwise "T1至T2处于离线状态".
                    if (getById.getUPDATATIME_2() == null || getById.getUPDATATIME_2().equals("null")) {
                        holder.tvAlarmData.setText(getById.getUPDATATIME_1() + "至今 处于离线状态");
                    } else {
                        holder.tvAlarmData.setText(getById.getUPDATATIME_1() + "至" + getById.getUPDATATIME_2() + "处于离线状态");
                    }
                }

                //设置组件的点击事件
                if (mOnItemClickLitener != null) {
                    // The listener is attached only if one was set before this row was bound; rows
                    // bound earlier get no click handling until they are bound again.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //得到holder实例
                            int position = holder.getLayoutPosition();
                            mOnItemClickLitener.rvOnItemClick(holder.itemView, position);
                        }
                    });
                }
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
        // Must be called before rows are bound for those rows to respond to taps.
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    //自定义ViewHolder，给组件赋空值
    public class HistoricalAlarmViewHolder extends RecyclerView.ViewHolder {

        //得到适配器的位置
        public int position;

        private TextView tvAlarmData;//报警信息
        private TextView tvAlarmTime;//报警时间

        /**
         * Only item rows look up the two TextViews; for any other view they stay null and
         * onBindViewHolder must not touch them.
         */
        public HistoricalAlarmViewHolder(View view,boolean isItem) {
            //给自定义viewholder组件赋值
            super(view);
            if (isItem){
                tvAlarmData = view.findViewById(R.id.tv_alarm_data);
                tvAlarmTime = view.findViewById(R.id.tv_alarm_time);
            }
        }
    }
}

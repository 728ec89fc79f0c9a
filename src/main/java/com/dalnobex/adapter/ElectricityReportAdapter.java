/*
 * Binds a list of ERAlarmNum records to ListView rows, one row per record in list order, showing
 * the values of getDate, getAlarmNum and getOfflineNum in three text views. getView inflates a row
 * only when no recycled view is offered, caches its text views in a ViewHolder stored as the view
 * tag, and rewrites all three texts on every call, so a recycled row never keeps the previous
 * record's values.
 */
package com.dalnobex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalnobex.activity.R;
import com.dalnobex.model.ERAlarmNum;

import java.util.ArrayList;
import java.util.List;

public class ElectricityReportAdapter extends BaseAdapter {

    private LayoutInflater layoutInflater;
    /**
     * Overwritten by the constructor's list, which is kept by reference: changes to the caller's
     * list appear after notifyDataSetChanged, and a null list makes getCount throw.
     */
    private List<ERAlarmNum> erAlarmNums = new ArrayList<>();

    public ElectricityReportAdapter(Context context, List<ERAlarmNum> erAlarmNums) {
        this.layoutInflater = LayoutInflater.from(context);
        this.erAlarmNums = erAlarmNums;
    }

    @Override
    public int getCount() {
        return erAlarmNums.size();
    }

    @Override
    public Object getItem(int position) {
        return erAlarmNums.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.lv_item_elctricityreport, null);
            holder.tvTime = (TextView) convertView.findViewById(R.id.tv_time);
            holder.tvAlarm = (TextView) convertView.findViewById(R.id.tv_alarm);
            holder.tvOffline = (TextView) convertView.findViewById(R.id.tv_offline);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvTime.setText(erAlarmNums.get(position).getDate());
        holder.tvAlarm.setText(erAlarmNums.get(position).getAlarmNum());
        holder.tvOffline.setText(erAlarmNums.get(position).getOfflineNum());

        return convertView;
    }


    class ViewHolder {
        private TextView tvTime;      //日期
        private TextView tvAlarm;     //报警
        private TextView tvOffline;   //离线
    }

}

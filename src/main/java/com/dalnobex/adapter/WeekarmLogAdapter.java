/*
 * Shows AlarmLog records as rows of device ID, name, a state label and a time text. getView reuses
 * rows through a ViewHolder stored in the view's tag. The label comes from the OFFLINE type first,
 * then from ALARM_STATUS, then from STATE.
 */
package com.dalnobex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalnobex.activity.R;
import com.dalnobex.model.AlarmLog;
import com.dalnobex.toole.L;

import java.util.ArrayList;
import java.util.List;

public class WeekarmLogAdapter extends BaseAdapter {

    private LayoutInflater layoutInflater;
    private List<AlarmLog> alarmLogs = new ArrayList<AlarmLog>();


    public WeekarmLogAdapter(Context context, List<AlarmLog> alarmLogs) {
        super();
        this.layoutInflater = LayoutInflater.from(context);
        // Keeps the caller's list itself, so the caller's later changes appear after
        // notifyDataSetChanged. A null list makes getCount throw.
        this.alarmLogs = alarmLogs;
    }

    @Override
    public int getCount() {
        return alarmLogs.size();
    }

    @Override
    public Object getItem(int position) {
        return alarmLogs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            viewHolder = new ViewHolder();

            view = layoutInflater.inflate(R.layout.lv_item_weekarmlog, null);

            viewHolder.tvEquipmentID = (TextView) view.findViewById(R.id.tv_equipmentID);
            viewHolder.tvEquipmentName = (TextView) view.findViewById(R.id.tv_equipmentName);
            viewHolder.tvAlarmType = (TextView) view.findViewById(R.id.tv_alarmType);
            viewHolder.tvalarmTime = (TextView) view.findViewById(R.id.tv_alarmTime);
            viewHolder.line_common = view.findViewById(R.id.line_common);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.tvEquipmentID.setText(alarmLogs.get(position).getID());
        viewHolder.tvEquipmentName.setText(alarmLogs.get(position).getNAME());
        L.i("getSTATE====>" + alarmLogs.get(position).getSTATE());
        // OFFLINE rows read 离线 (offline) and describe a time span. An end time longer than four
        // characters gives "start 至 end处于离线状态". Otherwise the text says the device has been
        // offline from the start until now.
        if (alarmLogs.get(position).getTYPE() != null && alarmLogs.get(position).getTYPE().equals("OFFLINE")) {
            viewHolder.tvAlarmType.setText("离线");
            if (alarmLogs.get(position).getUPDATATIME_2() != null && alarmLogs.get(position).getUPDATATIME_2().length() > 4) {
                viewHolder.tvalarmTime.setText(alarmLogs.get(position).getUPDATATIME_1() + " 至 " + alarmLogs.get(position).getUPDATATIME_2() + "处于离线状态");
            } else {
                viewHolder.tvalarmTime.setText(alarmLogs.get(position).getUPDATATIME_1() + " 至 " + "今处于离线状态");
            }

        } else {
            // String.valueOf turns a null status into "null", which the check below rejects. A
            // JSON-style value such as ["X"] is stripped down to X.
            String alarmState = String.valueOf(alarmLogs.get(position).getALARM_STATUS()).replace("[\"", "");
            alarmState = alarmState.replace("\"]", "");
            if (alarmState != null && !alarmState.equals("null") && alarmState.length() > 0) {
                viewHolder.tvAlarmType.setText(alarmState);
            } else if (alarmLogs.get(position).getSTATE() != null && alarmLogs.get(position).getSTATE().length() > 0) {
                if (alarmLogs.get(position).getSTATE().equals("FAULT")) {
                    viewHolder.tvAlarmType.setText("故障");
                } else if (alarmLogs.get(position).getSTATE().equals("ALARM")) {
                    viewHolder.tvAlarmType.setText("报警");
                } else {
                    viewHolder.tvAlarmType.setText("离线");
                }
            } else {
                viewHolder.tvAlarmType.setText("");
            }
            // Non-offline rows show only the first time, with no span.
            viewHolder.tvalarmTime.setText(alarmLogs.get(position).getUPDATATIME_1());
        }
        return view;
    }

    /**
     * Child views of one row, found once per inflated view and kept in its tag.
     */
    class ViewHolder {
        private TextView tvEquipmentID;
        private TextView tvEquipmentName;
        private TextView tvAlarmType;
        private TextView tvalarmTime;
        private View line_common;

    }
}

/*
 * Shows a list of EDList device records, one row each, in the lv_item_weekarmlog layout with cells
 * for ID, name, alarm type and alarm time. getView writes every cell on each call, using an empty
 * string when the source value is missing, so a recycled row never keeps the previous record's
 * text. The alarm type cell prefers the ALARM_STATUS text and falls back to a label chosen from
 * STATE.
 */
package com.dalnobex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalnobex.activity.R;
import com.dalnobex.model.EDList;
import com.dalnobex.toole.L;

import java.util.ArrayList;
import java.util.List;

public class UntretedAlarmAdapter extends BaseAdapter {
    private List<EDList> edLists = new ArrayList<EDList>();
    private LayoutInflater layoutInflater;

    public UntretedAlarmAdapter(Context context, List<EDList> edLists) {
        layoutInflater = LayoutInflater.from(context);
        this.edLists = edLists;
    }

    @Override
    public int getCount() {
        return edLists.size();
    }

    @Override
    public Object getItem(int position) {
        // Unlike the position-returning adapters, this returns the EDList record itself.
        return edLists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        ViewHolder viewHolder = null;
        // Inflate and cache child views only for a new row; recycled rows get their ViewHolder
        // back from the tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            view = layoutInflater.inflate(R.layout.lv_item_weekarmlog, null);
            viewHolder.tvEquipmentID = (TextView) view.findViewById(R.id.tv_equipmentID);
            viewHolder.tvEquipmentName = (TextView) view.findViewById(R.id.tv_equipmentName);
            viewHolder.tvAlarmType = (TextView) view.findViewById(R.id.tv_alarmType);
            viewHolder.tvalarmTime = (TextView) view.findViewById(R.id.tv_alarmTime);

            viewHolder.line_common = view.findViewById(R.id.line_common);

            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (ViewHolder) convertView.getTag();
        }

        if (null != edLists && edLists.size() > 0) {
            // Each null field is written as an empty string rather than skipped, so a reused row
            // cannot show the previous record's ID or name.
            if (edLists.get(position).getID()!=null) {
                viewHolder.tvEquipmentID.setText(edLists.get(position).getID());
            }else {
                viewHolder.tvEquipmentID.setText("");
            }
            if ( edLists.get(position).getNAME()!=null) {
                viewHolder.tvEquipmentName.setText( edLists.get(position).getNAME());
            }else {
                viewHolder.tvEquipmentName.setText("");
            }
            L.i("getSTATE====>"+edLists.get(position).getSTATE());
            if (edLists.get(position).getALARM_STATUS()!=null && edLists.get(position).getALARM_STATUS().length()>0) {
                // Every square bracket is removed, not only the outer pair: for example "[A,[B]]"
                // is shown as "A,B".
                String state = edLists.get(position).getALARM_STATUS().replace("[","").replace("]", "");
                viewHolder.tvAlarmType.setText(state);
            } else if (edLists.get(position).getSTATE()!=null && edLists.get(position).getSTATE().length()>0) {
                // The match is case-sensitive: "FAULT" shows 故障 (fault), "ALARM" shows 报警 (alarm),
                // and any other non-empty STATE, including "fault", shows 离线 (offline).
                if ( edLists.get(position).getSTATE().equals("FAULT")){
                    viewHolder.tvAlarmType.setText("故障");
                }else if ( edLists.get(position).getSTATE().equals("ALARM")){
                    viewHolder.tvAlarmType.setText("报警");
                }else {
                    viewHolder.tvAlarmType.setText("离线");

                }
            }else {
                // Neither ALARM_STATUS nor STATE has text, so the type cell is cleared.
                viewHolder.tvAlarmType.setText("");
            }
            // The time is shown only when it is longer than 5 characters; a value such as "12:30"
            // (exactly 5) leaves the cell blank.
            if (edLists.get(position).getALARMTIME()!=null && edLists.get(position).getALARMTIME().length()>5) {
              viewHolder.tvalarmTime.setText(edLists.get(position).getALARMTIME());
            }else {
                viewHolder.tvalarmTime.setText("");
            }
        }
        return view;
    }

    class ViewHolder {
        private TextView tvEquipmentID;
        private TextView tvEquipmentName;
        private TextView tvAlarmType;
        private TextView tvalarmTime;
        private View line_common;
    }
}

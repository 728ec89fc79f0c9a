/*
 * Shows a fixed seven-row table for a week of alarm counts. Each row shows a date and three counts
 * taken at the same index from parallel arrays on the first EIWeekAlarmNum in the list. getCount
 * is always seven regardless of the list, so each array needs at least seven entries. The divider
 * is hidden on the first row only.
 */
package com.dalnobex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalnobex.activity.R;
import com.dalnobex.model.EIWeekAlarmNum;

import java.util.ArrayList;
import java.util.List;

public class TJt1DataAdapter extends BaseAdapter {
    private LayoutInflater layoutInflater;
    private String[] Dates;
    private String[] LDs;
    private String[] CWs;
    private String[] GZs;
    private String dataName = "";

    public TJt1DataAdapter(Context context, List<EIWeekAlarmNum> eiWeekAlarmNums) {
        layoutInflater = LayoutInflater.from(context);
        this.eiWeekAlarmNums = eiWeekAlarmNums;
        this.dataName = dataName;
    }

    /**
     * Field initializers run before the constructor body, so this default does not overwrite the
     * list the constructor assigns.
     */
    private List<EIWeekAlarmNum> eiWeekAlarmNums = new ArrayList<EIWeekAlarmNum>();

    @Override
    public int getCount() {
        // Fixed at seven rows, one per index into the week arrays.
        int size = 7;
        return size;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.lv_item_tjt1data, null);
            viewHolder.tvTime = (TextView) convertView.findViewById(R.id.tv_time);
            viewHolder.tvLD = (TextView) convertView.findViewById(R.id.tv_LD);
            viewHolder.tvCW = (TextView) convertView.findViewById(R.id.tv_CW);
            viewHolder.tvGZ = (TextView) convertView.findViewById(R.id.tv_GZ);
            viewHolder.viewLine = convertView.findViewById(R.id.view_line);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // With a null or empty list, recycled rows keep their old text and new rows stay as
        // inflated.
        if (eiWeekAlarmNums != null && eiWeekAlarmNums.size() > 0) {
            if (position == 0) {
                viewHolder.viewLine.setVisibility(View.GONE);
            } else {
                viewHolder.viewLine.setVisibility(View.VISIBLE);
            }
            // The arrays are re-read from element 0 on every getView call into shared fields;
            // later elements of the list are never shown.
            Dates = eiWeekAlarmNums.get(0).getDates();
            LDs = eiWeekAlarmNums.get(0).getLDs();
            CWs = eiWeekAlarmNums.get(0).getCWs();
            GZs = eiWeekAlarmNums.get(0).getGZs();

            // Row n shows index n of each array; an array shorter than seven throws
            // ArrayIndexOutOfBoundsException here, with no catch.
            viewHolder.tvTime.setText(Dates[position]);
            viewHolder.tvLD.setText(LDs[position]);
            viewHolder.tvCW.setText(CWs[position]);
            viewHolder.tvGZ.setText(GZs[position]);

        }
        return convertView;
    }

    class ViewHolder {
        private TextView tvTime, tvLD, tvCW, tvGZ;
        private View viewLine;
    }
}

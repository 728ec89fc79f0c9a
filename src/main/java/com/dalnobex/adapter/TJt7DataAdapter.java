/*
 * Lists town-level alarm figures taken only from the first EITownAlarm in the list, whose parallel
 * arrays getTowns, getLDs, getCWs and getGZs give one row per index. getCount sizes the list from
 * the towns array, and getView reads that same index from all four arrays, so the other three must
 * be at least as long. Rows use the lv_item_tjt1data layout and are recycled through a ViewHolder
 * tag.
 */
package com.dalnobex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalnobex.activity.R;
import com.dalnobex.model.EITownAlarm;

import java.util.ArrayList;
import java.util.List;

public class TJt7DataAdapter extends BaseAdapter {
    /**
     * These array fields are refilled from the first alarm on every getView call, so they always
     * reflect the list's current first entry.
     */
    private String[] Towns;
    private String[] LDs;
    private String[] CWs;
    private String[] GZs;

    private String dataName = "";
    private List<EITownAlarm> eiTownAlarms = new ArrayList<EITownAlarm>();
    private LayoutInflater layoutInflater;

    public TJt7DataAdapter(Context context, List<EITownAlarm> eiTownAlarms) {
        layoutInflater = LayoutInflater.from(context);
        this.eiTownAlarms = eiTownAlarms;
        this.dataName = dataName;
    }

    @Override
    public int getCount() {
        // For example, if the first alarm holds 3 towns the list shows 3 rows; a null or empty
        // list, or a null or empty towns array, gives 0 rows, and alarms after index 0 never add
        // rows.
        if(null != eiTownAlarms && eiTownAlarms.size()>0 && eiTownAlarms.get(0).getTowns()!=null  && eiTownAlarms.get(0).getTowns().length>0 ){
        return eiTownAlarms.get(0).getTowns().length;
        }else {
        return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position, not an alarm or a town.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        ViewHolder viewHolder = null;
        // Inflate and cache child views only when no recycled row is offered; otherwise reuse the
        // ViewHolder kept in the tag.
        if(convertView == null) {
            viewHolder = new ViewHolder();
            view = layoutInflater.inflate(R.layout.lv_item_tjt1data, null);
            viewHolder.tvTime = (TextView) view.findViewById(R.id.tv_time);
            viewHolder.tvLD = (TextView) view.findViewById(R.id.tv_LD);
            viewHolder.tvCW = (TextView) view.findViewById(R.id.tv_CW);
            viewHolder.tvGZ = (TextView) view.findViewById(R.id.tv_GZ);

            viewHolder.viewLine = view.findViewById(R.id.view_line);
            view.setTag(viewHolder);
        }else{
            view = convertView;
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Same condition as getCount, so any position reaching the array reads is below the towns
        // array length.
        if(null != eiTownAlarms && eiTownAlarms.size()>0 && eiTownAlarms.get(0).getTowns()!=null  && eiTownAlarms.get(0).getTowns().length>0 ){
            // Hide the divider on the first row and restore it on others, since recycled rows keep
            // their old visibility.
            if(position == 0){
                viewHolder.viewLine.setVisibility(View.GONE);
            }else{
                viewHolder.viewLine.setVisibility(View.VISIBLE);
            }
            Towns = eiTownAlarms.get(0).getTowns();
            LDs = eiTownAlarms.get(0).getLDs();
            CWs = eiTownAlarms.get(0).getCWs();
            GZs = eiTownAlarms.get(0).getGZs();
            // The town name goes into the cell cached as tvTime; index 0 of each array fills the
            // top row.
            viewHolder.tvTime.setText(Towns[position]);
            viewHolder.tvLD.setText(LDs[position]);
            viewHolder.tvCW.setText(CWs[position]);
            viewHolder.tvGZ.setText(GZs[position]);
        }
        return view;
    }

    class ViewHolder {
        private TextView tvTime;
        private TextView tvLD;
        private TextView tvCW;
        private TextView tvGZ;
        private View viewLine;
    }
}

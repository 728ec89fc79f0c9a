/*
 * Feeds a list view with one row per EICityAlarm, showing its name and its LD, CW and GZ values in
 * the lv_item_tjt8data layout. getCount and getView both read the list given to the constructor,
 * which the adapter keeps as the caller's reference rather than a copy. getView recycles rows
 * through a ViewHolder stored as the view tag, then fills the cells for the requested position.
 */
package com.dalnobex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalnobex.activity.R;
import com.dalnobex.model.EICityAlarm;

import java.util.ArrayList;
import java.util.List;

public class TJt6DataAdapter extends BaseAdapter {
    /**
     * The constructor replaces this empty default, so a null argument makes getCount fail when it
     * calls size().
     */
    private List<EICityAlarm> eiCityAlarms = new ArrayList<EICityAlarm>();
    private LayoutInflater layoutInflater;

    public TJt6DataAdapter(Context context, List<EICityAlarm> eiCityAlarms) {
        layoutInflater = LayoutInflater.from(context);
        this.eiCityAlarms = eiCityAlarms;
    }

    @Override
    public int getCount() {
        return eiCityAlarms.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position, not the alarm record, so callers must index the list
        // themselves to get the data.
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
        // With no recycled row, inflate a new one and cache its child views in a ViewHolder tag,
        // so later reuse skips the findViewById lookups.
        if(convertView == null) {
            viewHolder = new ViewHolder();
            view = layoutInflater.inflate(R.layout.lv_item_tjt8data, null);

            viewHolder.tvName = (TextView) view.findViewById(R.id.tv_name);
            viewHolder.tvLD = (TextView) view.findViewById(R.id.tv_LD);
            viewHolder.tvCW = (TextView) view.findViewById(R.id.tv_CW);
            viewHolder.tvGZ = (TextView) view.findViewById(R.id.tv_GZ);

            viewHolder.viewLine = view.findViewById(R.id.view_line);

            view.setTag(viewHolder);
        }else{
            view = convertView;
            // Recycled rows always carry a ViewHolder, because only the branch above creates rows
            // and it tags each one.
            viewHolder = (ViewHolder) convertView.getTag();
        }

        if(null != eiCityAlarms && eiCityAlarms.size()>0){
            // The divider is hidden on row 0 so it only separates rows; both branches set it
            // because a recycled view keeps the visibility from its previous position.
            if(position == 0){
                viewHolder.viewLine.setVisibility(View.GONE);
            }else{
                viewHolder.viewLine.setVisibility(View.VISIBLE);
            }
            // Reads the record for this position; the guard above makes an empty list skip filling
            // and return the bare row.
            EICityAlarm eiCityAlarm = eiCityAlarms.get(position);
            String City = eiCityAlarm.getName();
            String LDs = eiCityAlarm.getLD();
            String CWs = eiCityAlarm.getCW();
            String GZs = eiCityAlarm.getGZ();

            viewHolder.tvName.setText(City);
            viewHolder.tvLD.setText(LDs);
            viewHolder.tvCW.setText(CWs);
            viewHolder.tvGZ.setText(GZs);
        }
        return view;
    }

    class ViewHolder {
        private TextView tvName;
        private TextView tvLD;
        private TextView tvCW;
        private TextView tvGZ;
        private View viewLine;
    }
}

/*
 * Feeds a list view with one row per EIIndustryAlarm, showing its name and its LD, CW and GZ
 * values in the lv_item_tjt8data layout. getCount and getView both read the list passed to the
 * constructor, held as the caller's reference rather than a copy. getView recycles rows through a
 * ViewHolder kept as the view tag and fills the cells for the requested position.
 */
package com.dalnobex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalnobex.activity.R;
import com.dalnobex.model.EIIndustryAlarm;

import java.util.ArrayList;
import java.util.List;

public class TJt8DataAdapter extends BaseAdapter {
    /**
     * Replaced by the constructor argument; passing null makes getCount fail on size().
     */
    private List<EIIndustryAlarm> eiIndustryAlarms = new ArrayList<EIIndustryAlarm>();
    private LayoutInflater layoutInflater;

    public TJt8DataAdapter(Context context, List<EIIndustryAlarm> eiIndustryAlarms) {
        layoutInflater = LayoutInflater.from(context);
        this.eiIndustryAlarms = eiIndustryAlarms;
    }

    @Override
    public int getCount() {
        return eiIndustryAlarms.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position rather than the alarm, so the record has to be fetched from
        // the list by index.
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
        // A null convertView means a new row: inflate it and cache its four text cells and divider
        // in a ViewHolder set as the tag.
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
            // The tag is always a ViewHolder, since every row this adapter creates is tagged in
            // the branch above.
            viewHolder = (ViewHolder) convertView.getTag();
        }

        if(null != eiIndustryAlarms && eiIndustryAlarms.size()>0 ){
            // Row 0 has no divider above it; the visibility is set both ways because a recycled
            // row may have come from position 0.
            if(position == 0){
                viewHolder.viewLine.setVisibility(View.GONE);
            }else{
                viewHolder.viewLine.setVisibility(View.VISIBLE);
            }
            // Look up the alarm for this position; an empty list skips filling and returns the row
            // unchanged.
            EIIndustryAlarm eiIndustryAlarm = eiIndustryAlarms.get(position);
            String City = eiIndustryAlarm.getName();
            String LDs = eiIndustryAlarm.getLD();
            String CWs = eiIndustryAlarm.getCW();
            String GZs = eiIndustryAlarm.getGZ();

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

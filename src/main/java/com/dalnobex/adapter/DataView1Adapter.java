/*
 * Shows a table with one row per time point and up to eight value columns, one column per
 * EDDLPorts entry in datas. The row count and the time text come from the first port's DL_Time
 * list, and column k shows the entry at the same position in port k's DL_data. getView caches the
 * nine TextViews of lv_item_dataview1 in a ViewHolder tag and fills the time and the first column.
 * Through nested size checks, it then makes each further column visible and fills it only when
 * that port exists.
 */
package com.dalnobex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalnobex.activity.R;
import com.dalnobex.model.EDDLPorts;

import java.util.ArrayList;
import java.util.List;

public class DataView1Adapter extends BaseAdapter {
    private LayoutInflater layoutInflater;
    private List<EDDLPorts> datas = new ArrayList<EDDLPorts>();

    public DataView1Adapter(Context context, List<EDDLPorts> datas) {
        layoutInflater = LayoutInflater.from(context);
        this.datas = datas;
    }

    @Override
    public int getCount() {
        // A null or empty list, or a first port with a null or empty DL_Time, gives zero rows;
        // otherwise 24 times give 24 rows, whatever the other ports hold.
        if (datas != null && datas.size() > 0) {
            if (datas.get(0).getDL_Time() != null && datas.get(0).getDL_Time().size() > 0)
                return datas.get(0).getDL_Time().size();
            else
                return 0;
        } else
            return 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the row's time string.
        return datas.get(0).getDL_Time().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A view passed back for reuse already carries its holder in the tag, so the lookups are
        // skipped.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.lv_item_dataview1, null);
            holder.tvTime = (TextView) convertView.findViewById(R.id.tv_time);
            holder.tvData1 = (TextView) convertView.findViewById(R.id.tv_data1);
            holder.tvData2 = (TextView) convertView.findViewById(R.id.tv_data2);
            holder.tvData3 = (TextView) convertView.findViewById(R.id.tv_data3);
            holder.tvData4 = (TextView) convertView.findViewById(R.id.tv_data4);
            holder.tvData5 = (TextView) convertView.findViewById(R.id.tv_data5);
            holder.tvData6 = (TextView) convertView.findViewById(R.id.tv_data6);
            holder.tvData7 = (TextView) convertView.findViewById(R.id.tv_data7);
            holder.tvData8 = (TextView) convertView.findViewById(R.id.tv_data8);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Every port's DL_data must have at least as many entries as the first port's DL_Time, or
        // get(position) throws.
        if (datas != null && datas.size() > 0) {
            holder.tvTime.setText(datas.get(0).getDL_Time().get(position));
            // Always true inside the outer check, so the first column is filled on every row.
            if (datas.size() > 0) {
                holder.tvData1.setText(datas.get(0).getDL_data().get(position));
                if (datas.size() > 1) {
                    // Columns are only ever set VISIBLE here, never hidden: with 3 ports, tvData4
                    // to tvData8 keep the layout's initial visibility and text.
                    holder.tvData2.setVisibility(View.VISIBLE);
                    holder.tvData2.setText(datas.get(1).getDL_data().get(position));
                    if (datas.size() > 2) {
                        holder.tvData3.setVisibility(View.VISIBLE);
                        holder.tvData3.setText(datas.get(2).getDL_data().get(position));
                        if (datas.size() > 3) {
                            holder.tvData4.setVisibility(View.VISIBLE);
                            holder.tvData4.setText(datas.get(3).getDL_data().get(position));
                            if (datas.size() > 4) {
                                holder.tvData5.setVisibility(View.VISIBLE);
                                holder.tvData5.setText(datas.get(4).getDL_data().get(position));
                                if (datas.size() > 5) {
                                    holder.tvData6.setVisibility(View.VISIBLE);
                                    holder.tvData6.setText(datas.get(5).getDL_data().get(position));
                                    if (datas.size() > 6) {
                                        holder.tvData7.setVisibility(View.VISIBLE);
                                        holder.tvData7.setText(datas.get(6).getDL_data().get(position));
                                        // Ports beyond the eighth are not shown.
                                        if (datas.size() > 7) {
                                            holder.tvData8.setVisibility(View.VISIBLE);
                                            holder.tvData8.setText(datas.get(7).getDL_data().get(position));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return convertView;
    }

    /**
     * Looked up once per inflated row and reused when the row is recycled.
     */
    class ViewHolder {
        private TextView tvTime;
        private TextView tvData1;
        private TextView tvData2;
        private TextView tvData3;
        private TextView tvData4;
        private TextView tvData5;
        private TextView tvData6;
        private TextView tvData7;
        private TextView tvData8;
    }
}

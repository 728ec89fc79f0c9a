/*
 * Shows a table with one row per time point and up to eight value columns, one column per
 * EDLDPorts entry, in the lv_item_dataview1 row layout. The first port's LD_Time list fixes the
 * row count and the time text, and column k shows port k's LD_data entry for that row. getView
 * caches the nine TextViews in a ViewHolder tag and fills the first column. Through nested size
 * checks, it then makes each further column visible and fills it only when its port exists.
 */
package com.dalnobex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalnobex.activity.R;
import com.dalnobex.model.EDLDPorts;

import java.util.ArrayList;
import java.util.List;

public class DataViewAdapter extends BaseAdapter {
    private LayoutInflater layoutInflater;
    private List<EDLDPorts> datas=new ArrayList<EDLDPorts>();
    public DataViewAdapter(Context context,List<EDLDPorts> datas) {
        layoutInflater=LayoutInflater.from(context);
        this.datas=datas;
    }

    @Override
    public int getCount() {
        // Unlike the null checks in getView, this needs datas and the first port's LD_Time to be
        // non-null; an empty list gives 0 rows, and a first port with 30 times gives 30 rows.
        return datas.size() > 0 ? datas.get(0).getLD_Time().size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the port whose index equals position, so this works only while position is below
        // datas.size().
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
                DataViewAdapter.ViewHolder holder=null;
        // A new row is inflated and its views looked up once, while a recycled view brings its
        // holder in the tag.
        if(convertView==null)
        {
            holder=new ViewHolder();
            convertView=layoutInflater.inflate(R.layout.lv_item_dataview1, null);
            holder.tvTime=(TextView)convertView.findViewById(R.id.tv_time);
            holder.tvData1=(TextView)convertView.findViewById(R.id.tv_data1);
            holder.tvData2=(TextView)convertView.findViewById(R.id.tv_data2);
            holder.tvData3=(TextView)convertView.findViewById(R.id.tv_data3);
            holder.tvData4=(TextView)convertView.findViewById(R.id.tv_data4);
            holder.tvData5=(TextView)convertView.findViewById(R.id.tv_data5);
            holder.tvData6=(TextView)convertView.findViewById(R.id.tv_data6);
            holder.tvData7=(TextView)convertView.findViewById(R.id.tv_data7);
            holder.tvData8=(TextView)convertView.findViewById(R.id.tv_data8);
            convertView.setTag(holder);
        }
        else
        {
            holder=(DataViewAdapter.ViewHolder)convertView.getTag();
        }

       // position runs up to the first port's LD_Time size - 1, so every port's
       // LD_data list needs at least that many entries.
       if(datas!=null&&datas.size()>0) {

           holder.tvTime.setText(datas.get(0).getLD_Time().get(position));
           // Always true at this point, so the first column is filled for every row.
           if (datas.size() > 0)
           {
               holder.tvData1.setText(datas.get(0).getLD_data().get(position));
               if (datas.size() > 1)
               {
                   // Columns are made visible but never hidden here, so with 4 ports tvData5 to
                   // tvData8 keep the layout's initial visibility and text.
                   holder.tvData2.setVisibility(View.VISIBLE);
                   holder.tvData2.setText(datas.get(1).getLD_data().get(position));
                   if(datas.size()>2)
                   {
                       holder.tvData3.setVisibility(View.VISIBLE);
                       holder.tvData3.setText(datas.get(2).getLD_data().get(position));
                       if (datas.size() > 3)
                       {
                           holder.tvData4.setVisibility(View.VISIBLE);
                           holder.tvData4.setText(datas.get(3).getLD_data().get(position));
                          if (datas.size() > 4)
                          {
                               holder.tvData5.setVisibility(View.VISIBLE);
                               holder.tvData5.setText(datas.get(4).getLD_data().get(position));
                              if (datas.size() > 5)
                              {
                                  holder.tvData6.setVisibility(View.VISIBLE);
                                  holder.tvData6.setText(datas.get(5).getLD_data().get(position));
                                  if (datas.size() > 6)
                                  {
                                      holder.tvData7.setVisibility(View.VISIBLE);
                                      holder.tvData7.setText(datas.get(6).getLD_data().get(position));
                                    // Any port after the eighth has no column.
                                    if (datas.size() > 7)
                                     {
                                         holder.tvData8.setVisibility(View.VISIBLE);
                                          holder.tvData8.setText(datas.get(7).getLD_data().get(position));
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
     * Caches the row's nine TextViews so recycling skips findViewById.
     */
    class ViewHolder{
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

/*
 * Fills a ListView with rows for monthly smoke-detector records, reading SmokeMonthActivity's
 * datas list through the activity on every call instead of keeping its own. Changes to that list
 * show up once the activity notifies the adapter. Rows reuse convertView and keep their looked-up
 * views in a ViewHolder stored as the view's tag.
 */
package com.dalnobex.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalnobex.activity.R;
import com.dalnobex.activity.SmokeMonthActivity;

public class SmokeMonthAdapter extends BaseAdapter {
    private SmokeMonthActivity activity;
    private LayoutInflater layoutInflater;

    public SmokeMonthAdapter(SmokeMonthActivity activity) {
        this.activity = activity;
        layoutInflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        // A null or empty activity list gives zero rows.
        int size = 0;
        if (activity.datas!=null&&activity.datas.size()>0) {
            size = activity.datas.size();
        }
        return size;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the record; callers must index activity.datas
        // themselves.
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
            convertView = layoutInflater.inflate(R.layout.lv_item_smokemonth, null);
            viewHolder.tv_state =  convertView.findViewById(R.id.tv_state);
            viewHolder.tv_power =  convertView.findViewById(R.id.tv_power);
            viewHolder.tv_date =  convertView.findViewById(R.id.tv_date);
            viewHolder.tv_time =  convertView.findViewById(R.id.tv_time);
            viewHolder.tv_data =  convertView.findViewById(R.id.tv_data);


            // The tag lets recycled views skip findViewById on later calls.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        if (activity.datas!=null&&activity.datas.size()>0) {

            // FAULT and ALARM get their own labels; any other non-null STATE is shown as normal.
            // STATE is compared without a null check and outside any try block.
            if(activity.datas.get(position).getSTATE().equals("FAULT")){
                viewHolder.tv_state.setText("故障");
            }else if(activity.datas.get(position).getSTATE().equals("ALARM")){
                viewHolder.tv_state.setText("报警");
            }else{
                viewHolder.tv_state.setText("正常");
            }
            viewHolder.tv_power.setText(activity.datas.get(position).getPOWER()+"%");
            // The time is split on spaces: "2019-01-02 08:30" gives date "2019-01-02" and time
            // "08:30". A value with no space leaves index 1 missing, and the catch then blanks
            // both fields.
            String[] mysplit = activity.datas.get(position).getUPDATATIME_1().split(" ");
            try {
                viewHolder.tv_date.setText(mysplit[0]);
                viewHolder.tv_time.setText(mysplit[1]);
            }catch (Exception e){
                e.printStackTrace();
                viewHolder.tv_date.setText("");
                viewHolder.tv_time.setText("");
            }
            viewHolder.tv_data.setText(activity.datas.get(position).getALARM_REMARK());
        }
        return convertView;
    }

    class ViewHolder {
        private TextView tv_state, tv_power, tv_date, tv_time,tv_data;

    }
}

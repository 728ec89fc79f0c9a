/*
 * Shows the limit settings of the first EDMD_SWConfig as a fixed five-row list of label and value
 * pairs in the lv_item_loopalarm1 layout. getView chooses both the label and the value from the
 * row position alone, always reading index 0 of the list. The power and voltage rows join a high
 * and a low getter with a hyphen, while the current, leakage current and temperature rows show a
 * single high value.
 */
package com.dalnobex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalnobex.activity.R;
import com.dalnobex.model.EDMD_SWConfig;

import java.util.ArrayList;
import java.util.List;

public class UpdateLoopAlarm1Adapter extends BaseAdapter {
    private List<EDMD_SWConfig> edmd_swConfigs = new ArrayList<EDMD_SWConfig>();
    private LayoutInflater layoutInflater;

    public UpdateLoopAlarm1Adapter(Context context, List<EDMD_SWConfig> edmd_swConfigs) {
        layoutInflater = LayoutInflater.from(context);
        this.edmd_swConfigs = edmd_swConfigs;
    }

    /**
     * One row per limit of the first config, or no rows when the list is empty.
     */
    @Override
    public int getCount() {
        return edmd_swConfigs.isEmpty() ? 0 : 5;
    }

    @Override
    public Object getItem(int position) {
        // Every position returns the same first config, since all five rows describe that one
        // record.
        return edmd_swConfigs.get(0);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        ViewHolder viewHolder = null;
        if(convertView == null) {
            viewHolder = new ViewHolder();
            view = layoutInflater.inflate(R.layout.lv_item_loopalarm1, null);

            viewHolder.tvLoopName = (TextView) view.findViewById(R.id.tv_loopName);
            viewHolder.tvLoopValue = (TextView) view.findViewById(R.id.tv_loopValue);

            view.setTag(viewHolder);
        }else{
            view = convertView;
            viewHolder = (ViewHolder) convertView.getTag();
        }

            // Since getCount returns 0 or 5, positions here run from 0 to 4: power, voltage,
            // current, leakage current, then temperature; the default branch clears both cells.
            switch (position) {
                case 0:
                    viewHolder.tvLoopName.setText("功率限额");
                    // The value is built by string concatenation, so a high of 100 and a low of 10
                    // show as "100-10", and a null getter appears as the text "null".
                    viewHolder.tvLoopValue.setText(edmd_swConfigs.get(0).getPWRH()+"-"+edmd_swConfigs.get(0).getPWRL());
                    break;
                case 1:
                    viewHolder.tvLoopName.setText("电压限额");
                    viewHolder.tvLoopValue.setText(edmd_swConfigs.get(0).getVOLH()+"-"+edmd_swConfigs.get(0).getVOLL());
                    break;
                case 2:
                    viewHolder.tvLoopName.setText("电流限额");
                    // Only the high limit is shown for current, leakage current and temperature;
                    // these rows have no low bound or hyphen.
                    viewHolder.tvLoopValue.setText(edmd_swConfigs.get(0).getCURH());
                    break;
                case 3:
                    viewHolder.tvLoopName.setText("漏电流限额");
                    viewHolder.tvLoopValue.setText(edmd_swConfigs.get(0).getLKIH());
                    break;
                case 4:
                    viewHolder.tvLoopName.setText("温度限额");
                    viewHolder.tvLoopValue.setText(edmd_swConfigs.get(0).getTMPH());
                    break;
                default:
                    viewHolder.tvLoopName.setText("");
                    viewHolder.tvLoopValue.setText("");
                    break;

            }

        return view;
    }

    class ViewHolder {
        private TextView tvLoopName;
        private TextView tvLoopValue;
    }
}

/*
 * Fills a list from the month-history activity's public datas list, showing each record as a time
 * line and a message line. The adapter keeps no copy of its own: getCount and getView read
 * activity.datas on every call, so after the activity replaces or changes that list it must notify
 * the adapter. Row views are reused through a ViewHolder kept in the view's tag. ALARM records
 * show their remark in the alarm colour, and every other type is shown in black as an offline
 * span.
 */
package com.dalnobex.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dalnobex.activity.R;
import com.dalnobex.activity.ZHYDHRMonthActivity;
import com.dalnobex.model.ZhydHistoryGetById;

/*
* 报警日志历史月份
* */
public class HMonthAlarmAdapter extends BaseAdapter {
    /**
     * Created once from the activity and reused for every row that has to be inflated.
     */
    private LayoutInflater layoutInflater;
    /**
     * The activity whose datas field is the only source of rows.
     */
    private ZHYDHRMonthActivity activity;

    public HMonthAlarmAdapter(ZHYDHRMonthActivity monthActivity) {
        this.activity = monthActivity;
        layoutInflater = LayoutInflater.from(monthActivity);
    }

    @Override
    public int getCount() {
        // A null list and an empty list both count as zero rows, so getView is only asked for
        // positions below datas.size().
        if (activity.datas != null) {
            if (activity.datas.size() > 0) {
                return activity.datas.size();
            } else {
                return 0;
            }

        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, not the record; callers that need the record read
        // activity.datas at that index.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // The list passes a previously used row in view when it has one, and only then is the
        // ViewHolder taken from the tag instead of inflating a new row.
        ViewHolder holder;
        // 给组件holder赋空值
        if (view == null) {
            //new ViewHolder对象
            holder = new ViewHolder();
            //设置视图来源
            view = layoutInflater.inflate(R.layout.lv_item_alarmhisaalarm, null);
            //给viewholder赋值
            holder.tvAlarmData = view.findViewById(R.id.tv_alarm_data);
            holder.tvAlarmTime = view.findViewById(R.id.tv_alarm_time);
            //向view写入属性，相当于view.setTag
            view.setTag(holder);
            //不为空的情况
        } else {
            //取出holder的信息
            holder = (ViewHolder) view.getTag();
        }
        if (activity.datas != null) {
            if (activity.datas.size() > 0) {
                // i is below size here because getCount reported exactly datas.size() rows.
                ZhydHistoryGetById getById = activity.datas.get(i);
                if (getById.getTYPE().equals("ALARM")) {//报警
                    holder.tvAlarmData.setTextColor(0xffce0000);
                    holder.tvAlarmTime.setText(getById.getUPDATATIME_1());
                    holder.tvAlarmData.setText(getById.getALARM_REMARK());
                } else {//离线
                    holder.tvAlarmData.setTextColor(0xff000000);
                    holder.tvAlarmTime.setText(getById.getUPDATATIME_1());
                    // An end time that is null or the literal text "null" means the span is still
                    // open: with start T1 the text reads "T1至今 处于离线状态" (offline from T1 until
                    // now), and with end T2 it reads "T1至T2处于离线状态".
                    if (getById.getUPDATATIME_2() == null || getById.getUPDATATIME_2().equals("null")) {
                        holder.tvAlarmData.setText(getById.getUPDATATIME_1() + "至今 处于离线状态");
                    } else {
                        holder.tvAlarmData.setText(getById.getUPDATATIME_1() + "至" + getById.getUPDATATIME_2() + "处于离线状态");
                    }
                }
            }
        }
        return view;
    }

    //自定义ViewHolder，给组件赋空值
    class ViewHolder {
        private TextView tvAlarmData;//报警信息
        private TextView tvAlarmTime;//报警时间
    }

}

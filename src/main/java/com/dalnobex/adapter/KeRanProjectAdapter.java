/*
 * Lists customer projects with four device counts each: total, alarm, normal and offline. The
 * title given at construction decides whether the GAS_ counts or the SHUI_ counts are shown, and
 * it never changes afterwards. The caller's list is kept by reference and read on every bind and
 * count. Binding runs inside a try block that prints any exception, and taps are passed to an
 * optional listener with the row's position at the time of the tap.
 */
package com.dalnobex.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.dalnobex.activity.R;
import com.dalnobex.mInterface.RvOnItemClickLitener;
import com.dalnobex.model.SysCustomerUserGet;

import java.util.ArrayList;
import java.util.List;

public class KeRanProjectAdapter extends BaseRecyclerAdapter<KeRanProjectAdapter.ViewHolder> {

    private List<SysCustomerUserGet> datas = new ArrayList<>();
    private LayoutInflater layoutInflater;
    private RvOnItemClickLitener mOnItemClickLitener;
    /**
     * Replaced by the constructor argument; a null title makes the equals call in onBindViewHolder
     * throw, and the catch then leaves the row unfilled.
     */
    private String title = "";

    public KeRanProjectAdapter(Context context, List<SysCustomerUserGet> datas, String title) {
        layoutInflater = LayoutInflater.from(context);
        this.datas = datas;
        this.title = title;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view, false);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // attachToRoot is false so the RecyclerView attaches the row itself while the row still
        // gets the parent's layout params.
        View view = layoutInflater.inflate(R.layout.lv_item_efproject, parent, false);

        return new ViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position, boolean isItem) {
        try {
            // Rows are filled only when the list has entries; position is below size because the
            // count comes from the same list.
            if (datas != null & datas.size() > 0) {
                holder.tvProjectName.setText(datas.get(position).getC_NAME());
                // Only the exact title "可燃气体" (combustible gas) selects the GAS_ counts; any other
                // title, including an empty one, shows the SHUI_ counts.
                if (title.equals("可燃气体")) {
                    holder.tvProjectNumber.setText(datas.get(position).getGAS_TOTAL_NUM());
                    holder.tvProjectAlarm.setText(datas.get(position).getGAS_ALARM_NUM());
                    holder.tvProjectNormal.setText(datas.get(position).getGAS_NORMAL_NUM());
                    holder.tvProjectOffline.setText(datas.get(position).getGAS_OFFLINE_NUM());
                } else {
                    holder.tvProjectNumber.setText(datas.get(position).getSHUI_TOTAL_NUM());
                    holder.tvProjectAlarm.setText(datas.get(position).getSHUI_ALARM_NUM());
                    holder.tvProjectNormal.setText(datas.get(position).getSHUI_NORMAL_NUM());
                    holder.tvProjectOffline.setText(datas.get(position).getSHUI_OFFLINE_NUM());
                }

                //设置组件的点击事件

                if (mOnItemClickLitener != null) {
                    // Attached only when a listener was set before binding; the position is read
                    // at tap time so it stays current after the list changes.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //得到holder实例
                            int position = holder.getLayoutPosition();
                            mOnItemClickLitener.rvOnItemClick(holder.itemView, position);
                        }
                    });
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getAdapterItemCount() {
        return datas.size();
    }

    // 自定义接口，用于回调按钮点击事件到Activity
    public void setOnItemClickLitenter(RvOnItemClickLitener mOnItemClickLitener) {
        // Must be set before rows are bound for those rows to respond to taps.
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    //自定义ViewHolder，给组件赋空值
    public class ViewHolder extends RecyclerView.ViewHolder {

        //得到适配器的位置
        public int position;

        private TextView tvProjectName;//项目名称
        private TextView tvProjectNumber;//设备数量
        private TextView tvProjectAlarm;//设备报警
        private TextView tvProjectNormal;//设备正常
        private TextView tvProjectOffline;//设备离线

        public ViewHolder(View view, boolean isItem) {
            //给自定义viewholder组件赋值
            super(view);
            // Only item rows look up the five TextViews; for other views they stay null.
            if (isItem) {
                tvProjectName = view.findViewById(R.id.tv_project_name);//项目名称
                tvProjectNumber = view.findViewById(R.id.tv_project_number);//设备数量
                tvProjectAlarm = view.findViewById(R.id.tv_project_alarm);//设备报警
                tvProjectNormal = view.findViewById(R.id.tv_project_normal);//设备正常
                tvProjectOffline = view.findViewById(R.id.tv_project_offline);//设备离线
            }
        }
    }
}

/*
 * Feeds AlarmDetectorList records into a RecyclerView through the refresh library's
 * BaseRecyclerAdapter, one row per record. onCreateViewHolder inflates the item layout and builds
 * a holder that looks up its text views, while getViewHolder builds one that looks nothing up.
 * onBindViewHolder fills the type, project, device and alarm-status texts, splits a timestamp into
 * date and time parts, and attaches the listener given to setOnItemClickLitenter. Because the
 * listener is only attached during binding, the setter has to be called before rows are bound.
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
import com.dalnobex.model.AlarmDetectorList;
import com.dalnobex.toole.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class FMMessageAdapter extends BaseRecyclerAdapter<FMMessageAdapter.MessageViewHolder> {
    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Overwritten by the constructor's list and kept by reference; getAdapterItemCount reads its
     * size directly, so a null list throws there.
     */
    private List<AlarmDetectorList> datas = new ArrayList<>();
    private RvOnItemClickLitener mOnItemClickLitener;

    public FMMessageAdapter(Context context, List<AlarmDetectorList> datas) {
        this.layoutInflater = LayoutInflater.from(context);
        this.datas = datas;
        this.context = context;
    }

    @Override
    public MessageViewHolder getViewHolder(View view) {
        // isItem false skips every findViewById, so all text-view fields of this holder stay null.
        return new MessageViewHolder(view, false);
    }

    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View view = layoutInflater.inflate(R.layout.lv_item_hmviewchat1, parent, false);
        return new MessageViewHolder(view, true);
    }

    @Override
    public void onBindViewHolder(final MessageViewHolder holder, int position, boolean isItem) {

        try {
            if (datas != null & datas.size() > 0) {

                String[] times = null;
                // Prefers ALARMTIME and falls back to UPDATATIME; if both are null or empty, times
                // stays null, which later clears the date and time.
                if ((datas.get(position).getALARMTIME() != null) && datas.get(position).getALARMTIME().length() > 0) {
                    times = datas.get(position).getALARMTIME().split(" ");
                } else if ((datas.get(position).getUPDATATIME() != null) && datas.get(position).getUPDATATIME().length() > 0) {
                    times = datas.get(position).getUPDATATIME().split(" ");
                }

                holder.tvName.setText(datas.get(position).getTYPE() + ">");
                holder.tvProject.setText(datas.get(position).getC_NAME());
                holder.tvEquipment.setText(datas.get(position).getNAME());

                // A null value, the literal string "null" or an empty string all fall back to the
                // generic alarm label.
                if ((datas.get(position).getALARM_STATUS() != null) && !datas.get(position).getALARM_STATUS().equals("null") && datas.get(position).getALARM_STATUS().length() > 0) {
                    holder.tvAlarmType.setText(datas.get(position).getALARM_STATUS());
                } else {
                    holder.tvAlarmType.setText("报警");
                }

                if (times != null && times.length > 0) {
                    // The first space-separated part must be longer than five characters to be
                    // shown as a date. A ten-character first part is shown with the second part as
                    // the time, or blank if there is none. A five-character part such as 12:30
                    // clears both texts and hides the separator line.
                    if (times[0].length() > 5) {
                        holder.tvDate.setText(times[0]);
                        holder.tvTime.setText(times.length > 1 ? times[1] : "");
                        holder.vLine.setVisibility(View.VISIBLE);
                    } else {
                        holder.tvDate.setText("");
                        holder.tvTime.setText("");
                        holder.vLine.setVisibility(View.GONE);
                    }
                } else {
                    holder.tvDate.setText("");
                    holder.tvTime.setText("");
                    holder.vLine.setVisibility(View.GONE);
                }
                // The handler reads getLayoutPosition at tap time instead of capturing the bound
                // position, so it reports the row's current place after items shift.
                if (mOnItemClickLitener != null) {
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int position = holder.getLayoutPosition();
                            mOnItemClickLitener.rvOnItemClick(holder.itemView, position);
                        }
                    });
                }
            }

        } catch (Exception e) {
            // Any exception while binding, such as a null field on the record, is printed and
            // reported with a data-error toast, leaving the row partly filled.
            e.printStackTrace();
            ToastUtils.showToast(context, "数据异常!");
        }
    }

    @Override
    public int getAdapterItemCount() {
        return datas.size();
    }

    public class MessageViewHolder extends RecyclerView.ViewHolder {
        public int position;
        private TextView tvName;
        private TextView tvProject;
        private TextView tvEquipment;
        private TextView tvAlarmType;
        private TextView tvDate;
        private TextView tvTime;
        private View vLine;

        public MessageViewHolder(View itemView, boolean isItem) {
            super(itemView);
            if (isItem) {
                tvName = (TextView) itemView.findViewById(R.id.tv_name);
                tvProject = (TextView) itemView.findViewById(R.id.tv_project);
                tvEquipment = (TextView) itemView.findViewById(R.id.tv_equipment);
                tvAlarmType = (TextView) itemView.findViewById(R.id.tv_alarm_type);
                tvDate = (TextView) itemView.findViewById(R.id.tv_date);
                tvTime = (TextView) itemView.findViewById(R.id.tv_time);
                vLine = itemView.findViewById(R.id.v_line);
                // Marks the texts selected; a TextView with marquee ellipsizing scrolls only while
                // selected.
                tvName.setSelected(true);
                tvProject.setSelected(true);
                tvEquipment.setSelected(true);
                tvAlarmType.setSelected(true);
            }
        }
    }

    public void setOnItemClickLitenter(RvOnItemClickLitener onItemClickLitener) {
        this.mOnItemClickLitener = onItemClickLitener;
    }
}
